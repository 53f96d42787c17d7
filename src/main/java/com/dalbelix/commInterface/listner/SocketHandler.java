/*
 * Runs two TCP listeners, one for NMS repeater connections and one for Triband connections, each
 * with its own accept thread that starts a reader thread for every accepted socket. The readers
 * parse incoming data through the injected parsers and register the socket in SocketQueue under
 * the serial number the parser yields. They record disconnects through stored procedures. sendData
 * and broadcastData write to registered sockets and then wait up to 45 seconds, using the shared
 * awaitingReply set and wait/notifyAll on the socket object; a ServerThread that processes a reply
 * removes the socket from the set and notifies. The constructor binds and starts everything before
 * it publishes itself as the static instance.
 */
package com.dalbelix.commInterface.listner;

import com.dalbelix.commInterface.services.NmsStringParser;
import com.dalbelix.commInterface.services.SocketQueue;
import com.dalbelix.commInterface.triband.DataParserImpl;
import com.dalbelix.commInterface.util.LoggerCustum;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

public class SocketHandler {

	
	public static final int PortNumberTriband = 1009; 	//Triband Port Number
	public static final int PortNumberNms = 1002; 	//General Listener Port Number
	
    /**
     * Raised on each accepted socket. Lowered when an accept or dispatch throws, and when a
     * ServerThread ends or cannot open its streams.
     */
    volatile int threadCount = 0;
    
    // sockets whose reply a sendData or broadcastData call is waiting for
    public static final Set<Socket> awaitingReply = ConcurrentHashMap.newKeySet();
	
    /**
     * Keeps one socket per remote address. When the same address connects again, the accept thread
     * closes the earlier socket, so that socket's reader loop ends, and maps the new one.
     */
    Map<InetAddress, Socket> ipsockMapper = new ConcurrentHashMap<InetAddress, Socket>();

	  @Autowired
	  private JdbcTemplate jdbcTemplate;
	
    @Autowired
    public DataParserImpl dataParserImpl;

	public DataParserImpl getDataParserImpl() {
		return dataParserImpl;
	}

	public void setDataParserImpl(DataParserImpl dataParserImpl) {
		this.dataParserImpl = dataParserImpl;
	}

	@Autowired
	public NmsStringParser NMSstringParser;
	
	public void setNmsparser(NmsStringParser stringparser) {
		NMSstringParser = stringparser;
	}
	
	public NmsStringParser getStringParser()
	{
		return NMSstringParser;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}


    /**
     * Both ports are bound and the accept threads started before the instance is stored for
     * getInstance. A bind failure propagates out of the constructor, so setMyObj is not reached.
     */
    public SocketHandler() throws Exception {
        tcpConnection();
        setMyObj(this);
    }
    @Autowired
    private static SocketHandler myObj;
     
    public static void setMyObj(SocketHandler soc) throws Exception {
        myObj = soc;
    }      
    /**
     * Returns the value last passed to setMyObj, which the constructor does with itself.
     */
    public static SocketHandler getInstance() throws Exception {
        return myObj;
    }

    /**
     * Binds the NMS port first and then the Triband port. Each ServerSocket gets its own accept
     * thread, tagged with the link type that chooses the reader class. An IOException is printed
     * and rethrown to the caller.
     */
    public void tcpConnection() throws Exception {

        ServerSocket SocketNumberNms = null;
        ServerSocket SocketNumberTriband = null;

        System.out.println("Server Listening......");
        try {
            SocketNumberNms = new ServerSocket(PortNumberNms);
            SocketNumberTriband = new ServerSocket(PortNumberTriband);
            
            SocAcceptThread acceptthread = new SocAcceptThread(SocketNumberNms, "nms");
            acceptthread.start();
            
            SocAcceptThread tribandAcceptThread = new SocAcceptThread(SocketNumberTriband, "triband");
            tribandAcceptThread.start();
            
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Server error..");
            throw e;
        }
    }
	
	
	/**
	 * Looks up the socket registered for snumber, writes data as platform-default bytes, then
	 * blocks up to 45 s on the socket's monitor. Returns -1 when the socket is closed or
	 * unconnected or the write fails. Returns 1 when the reader removed the socket from
	 * awaitingReply first, or when the wait is interrupted. Returns 2 when the socket is still in
	 * the set after the wait.
	 */
	public int sendData(String data, String snumber) throws IOException, InterruptedException {

		LoggerCustum logger = new LoggerCustum();
		
		Socket s = null;
		try {

		s = SocketQueue.getInstance().getSock(snumber);
		
		System.out.println("Data Send List to Socket" + data);
		
		// A null socket from the lookup makes s.equals throw NullPointerException, which the outer
		// catch turns into -1.
		if (s.equals(null) || s.isClosed()) 
		{
			logger.applyFun("connection error inside else of socket is equals to null@@", s);
			return -1;
		}
		DataOutputStream dos = new DataOutputStream(s.getOutputStream());
		byte[] send_dta = data.getBytes();

		
		try 
		{
			// Reached only for a socket that is not closed, so in_connection_status is passed as
			// true here. The status row is updated before -1 is returned.
			if (!s.isConnected())
			{
				
				Calendar calendar1 = Calendar.getInstance();
				java.sql.Timestamp now1 = new java.sql.Timestamp(calendar1.getTime().getTime());
				
		
				SimpleJdbcCall jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateConnectionStatus");

				SqlParameterSource in = new MapSqlParameterSource().addValue("in_connection_status", !s.isClosed()).addValue("in_current_time", now1).addValue("in_serialNumber", snumber);
				jdbcCall.execute(in);

			logger.applyFun("connection error inside else of socket not connected!!", s);
			return -1;
		} 
		else 
		{
		    // The socket goes into awaitingReply before the write. A reply that ServerThread
		    // processes before this thread reaches wait() still removes it, so the reply is not
		    // missed.
		    awaitingReply.add(s);
		    dos.write(send_dta);
		}
		}    
		catch(Exception ex) 
		{
			// Dropping the serial from SocketQueue stops later sends from picking the socket whose
			// write just failed.
			SocketQueue.getInstance().deleteElement(snumber);
			logger.applyFun("connection error inside catch "+ex.getMessage(), s);
			return -1;
		}
	
		
        // wait for the repeater's reply, signalled by its ServerThread
        synchronized (s) {
            try {
                // wait() needs s's monitor, the same one ServerThread holds for notifyAll. If the
                // reply was handled first, contains is false, no wait happens, remove returns
                // false and 1 is returned. If 45 s pass with no reply, remove returns true and 2
                // is returned. Any other notify on s also ends the wait early.
                if (awaitingReply.contains(s))
                    s.wait(45000);
                if (awaitingReply.remove(s))
                	return 2;
            }     
            catch (InterruptedException e) {
            }
        }
		// Also reached when the wait is interrupted. The remove is then skipped and s stays in
		// awaitingReply.
		return 1;

		} catch (NullPointerException e) {
			logger.applyFun("connection error inside main catch nullpointer exception....", s);
			return -1;
		}
	}
 
	
	/**
	 * Sends data to every socket in SocketQueue one after another. It waits up to 45 s on each
	 * with the same awaitingReply handshake as sendData and pauses 5 s after every 20th socket.
	 * With 40 silent sockets, a call takes about 40 × 45 + 2 × 5 = 1810 s. Each socket can
	 * overwrite returnVal with -1 or 2, so the result reflects the last such outcome; if none set
	 * it, it becomes 1.
	 */
	public int broadcastData(String data) throws IOException, InterruptedException {

		LoggerCustum logger = new LoggerCustum();

		int count = 0;
		Socket s = null;
		
		int returnVal=0;
		int broadcastCount = 0;
		
		// The map is a ConcurrentHashMap, so its iterator does not throw
		// ConcurrentModificationException when entries change during the broadcast.
		ConcurrentHashMap<String, Socket> tempSocketQueue = SocketQueue.getInstance().getSocketQueue();
		Iterator<Socket> itr = tempSocketQueue.values().iterator();
		try {
			while(itr.hasNext()) {
				s = itr.next();
				if (s.equals(null) == false) {
					
					try 
					{
						if (s.isConnected())
					 	{
					 		awaitingReply.add(s);
					 		DataOutputStream dos = new DataOutputStream(s.getOutputStream());
							byte[] send_dta = data.getBytes();
							dos.write(send_dta);
					 	}
						else 
						{
							logger.applyFun("while broadcasting connection error inside else of socket not connected!!", s);
						 returnVal=-1;	
						}
						
					} 
					catch(Exception e) {
					 // Closing the failed socket makes its reader's blocking read fail, so that
					 // reader runs its disconnect handling. The wait below still runs for this
					 // socket.
					 s.close();
					 logger.applyFun("while broadcasting connection error inside catch "+e.getMessage(), s);
					
					 returnVal=-1;
					}
				
					
			        synchronized (s) {
			            try {
			                if (awaitingReply.contains(s))
			                    s.wait(45 * 1000);
			            if (awaitingReply.remove(s))
			            	returnVal=2;
			            }
			            
			            catch (InterruptedException e) {
			            }
			        }
					count++;
					// The sleep can throw InterruptedException; the generic catch then returns -1
					// and the remaining sockets are skipped.
					if (count % 20 == 0){
						Thread.sleep(5000);
					}
					System.out.println("Total Site Count for Broadcast: " + count);
				}

			}
			broadcastCount++;
			System.out.println("Successfully Broadcasted Sites Counts: " + broadcastCount);
			if (returnVal == 0)
				returnVal =1;
			
		}
			
		catch(SocketException se) {
			returnVal =-1;	
		}  
		catch (IOException io){
			returnVal =-1;
		}
		catch (NullPointerException e) {
			returnVal =-1;
		}
		catch (Exception e) {
			returnVal =-1;
		}		
		
		return returnVal;
	}
	
	
	/**
	 * Accept loop for one listening port. A linkType of "nms" hands each connection to
	 * ServerThread and "triband" to TriBandServerThread. Any other value leaves the socket mapped
	 * but unread.
	 */
	class SocAcceptThread extends Thread{
	
		ServerSocket mainsoc = null;
		String linkType ="";
		
		public SocAcceptThread(ServerSocket s, String linkType) {
			
			mainsoc = s;
			this.linkType = linkType;
			
		}
		 
		public void run(){
			while (true) {
				try {
					// accept blocks until a client connects. The loop has no exit: exceptions are
					// caught and accepting continues.
					Socket mysoc = mainsoc.accept();
					
					System.out.println("connection Established: "+mysoc);
					
					threadCount++;
					
		            // Closing the previous socket from this address makes its reader thread's read
		            // fail, so that thread runs its disconnect handling while the new socket takes
		            // the map entry.
		            if(ipsockMapper.containsKey(mysoc.getInetAddress()))
		            {
		                Socket cursoc= ipsockMapper.get(mysoc.getInetAddress());
		                        
		                cursoc.close();
		                ipsockMapper.remove(mysoc.getInetAddress());
		                ipsockMapper.put(mysoc.getInetAddress(),mysoc);
		            }
		            else
		            {       
		                ipsockMapper.put(mysoc.getInetAddress(),mysoc);
		            } 
					
					if (linkType.equalsIgnoreCase("nms")) 
					{
						ServerThread st= new ServerThread(mysoc);
						st.start();
					}
					else if(linkType.equalsIgnoreCase("triband"))
					{
						TriBandServerThread st = new TriBandServerThread(mysoc);
						st.start();
					}
					

				}

				catch (Exception e) {
					System.out.println("Connection Error.................................................................");
					threadCount--;
				}
			}

		} 

		
		/**
		 * Started by a TriBandServerThread when the command is 1 and the checkData count is 0.
		 * Sends two fixed command strings, the first after 15 s and the second 30 s later. It
		 * reads no answer here, because replies arrive on the reader thread.
		 */
		class ServerThreadRequest implements Runnable
		{
				 private Socket socket =null;
				 
				 public ServerThreadRequest(Socket s)
				 {
					this.socket = s; 
				 }
				 
				 public void run()
				 {
					 try
					 {
						 DataOutputStream dos = new DataOutputStream(socket.getOutputStream());
						 
						 System.out.println("Inside sending request to device");
			
							 
							    try
							    {
								 // An interrupt during either sleep is only printed, so the next
								 // command is sent early rather than skipped.
								 Thread.sleep(15000);
							    } 
							    catch (InterruptedException e) 
							    {
								 e.printStackTrace();
							    }
							 
							 String getBand  = "@FC"+Character.toString((char)8)+"nu"+Character.toString((char)1)+Character.toString((char)1)+Character.toString((char)13);
							 byte[] command = getBand.getBytes();
							 // An IOException on either write, for example after the socket
							 // closed, is printed and ends this runnable, so any remaining command
							 // is not sent.
							 dos.write(command);
							 
							    try
							    {
								 Thread.sleep(30000);
							    } 
							    catch (InterruptedException e) 
							    {
								 e.printStackTrace();
							    }
							    
							 String getHump  = "@FC"+Character.toString((char)9)+"nu"+Character.toString((char)1)+Character.toString((char)1)+Character.toString((char)13);
							 byte [] command1 = getHump.getBytes();
							 dos.write(command1);
							 
							 
					 }
					 catch (IOException e) 
					 {
						e.printStackTrace();
					 }
					
			}
		}
		
		
		
		/**
		 * Reader for one Triband connection. It reads newline-terminated lines, validates and
		 * parses each through dataParserImpl, and registers the socket under the serial taken from
		 * the line. On disconnect it stores a false status via updateTriBandConnectionStatus.
		 */
		class TriBandServerThread extends Thread {

			Socket s = null;
			BufferedReader is = null;
			PrintWriter os = null;
			String data = null;
			int requestCounter = 1;
			String snNumber;
			
			public TriBandServerThread(Socket s) {
				this.s = s;
			}

			public void run() 
			{

				try 
				{
					is = new BufferedReader(new InputStreamReader(s.getInputStream()));
					os = new PrintWriter(s.getOutputStream());
				} 
				catch (IOException e) {
					// If the streams cannot open, is stays null and the first readLine throws
					// NullPointerException, which the outer catch handles by closing the socket.
					System.out.println("IO error in receive thread");
				}
						
				try 
				{
					while (!s.isClosed() && s.isConnected() ) 
					{
						// Each read waits at most 3 minutes (180000 ms). A silent peer causes
						// SocketTimeoutException, the socket is closed and the loop ends.
						s.setSoTimeout(3*60*1000);
						
						try {
								
							String receivedDataFromTriband = is.readLine();	
							if (receivedDataFromTriband == null) {
								// the repeater closed the connection
								s.close();
								// continue re-tests the loop condition, which is now false because
								// the socket was closed.
								continue;
							}
							
							System.out.println("Received Data From Triband "+ receivedDataFromTriband);
							
							// Only a validateData result of exactly 1 is processed. Any other
							// value is only printed as garbage.
							int headerCount = dataParserImpl.validateData(receivedDataFromTriband);
							
							if(headerCount == 1 ){
								
								boolean status =  dataParserImpl.receiveData(receivedDataFromTriband);
								
								// The character code at index 3 is the command. A validated line
								// shorter than four characters throws here, and the connection
								// ends through the outer catch.
								int command = receivedDataFromTriband.charAt(3);
								System.out.println("Command Receved From  Repeater :"+ command);
								
								if(status == true ) {
								
								// The serial is the first comma-separated field without its first
								// 8 characters; for example, a 12-character field leaves its last
								// 4. A field under 8 characters throws.
								String[] arr = receivedDataFromTriband.split(",");
								arr[0] = arr[0].substring(8);
								
								 snNumber = arr[0];
								
								System.out.println("Serial Number :- "+ snNumber);
								
								// Registering under the serial lets sendData and broadcastData
								// reach this connection. Every later valid line registers again.
								SocketQueue.getInstance().insertElement(snNumber, s);
								
								System.out.println("Socket: " + s.getLocalSocketAddress() + " successfully added for: " + snNumber);
								
								int count =0;
							 	
						         
								try
								{

									// checkData returns out_count for the serial. Any failure,
									// including a missing or non-Integer out_count, is swallowed
									// and leaves count at 0.
									SimpleJdbcCall jdbcCall1 = new SimpleJdbcCall(jdbcTemplate).withProcedureName("checkData");
						            Map<String, Object> out;
										SqlParameterSource in1 = new MapSqlParameterSource().addValue("in_serialNumber", snNumber);
										out = jdbcCall1.execute(in1);
										count = (Integer) out.get("out_count");
										System.out.println("Data Check Count "+count);
								
								}
								catch (Exception e) {				

								}
								
								
								// The delayed command sender runs on its own thread, so this
								// reader keeps reading meanwhile.
								if (command == 1 && count == 0) 
								{
									 System.out.println("Let's send request to device");
									 ServerThreadRequest serverThreadRequest  = new ServerThreadRequest(s);
									 Thread thread = new Thread(serverThreadRequest);
									 thread.start();
									 count=0;
								}
								}
								
							}
							
							else 
							{
								System.out.println("Garbage Data Received");
							}
							
							
						} 
						catch (SocketTimeoutException e) 
						{

							s.close();
						}

					}	
					
					
					try {
						
						// Runs after a normal loop exit. Connections that never sent a valid line
						// have no serial and store nothing.
						if (snNumber!=null) {

							Calendar calendar1 = Calendar.getInstance();
					        	java.sql.Timestamp now1 = new java.sql.Timestamp(calendar1.getTime().getTime());
					        
					        Boolean connectionStatus = false;
						    System.out.println("Inside connection close condition...:"+connectionStatus);
						    
						    
							SimpleJdbcCall jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateTriBandConnectionStatus");
							SqlParameterSource in = new MapSqlParameterSource().addValue("in_connection_status", connectionStatus).addValue("in_current_time", now1).addValue("in_serialNumber", snNumber);

				            jdbcCall.execute(in);

						}
							
						
						}catch (Exception e) {
							e.getMessage();
					}	
					
					
					
				} 
				catch (Exception e)
				{
					// Exceptions from the loop land here: the socket is closed and the same false
					// status is stored. A failure of that database call propagates out of run.
					try {
						s.close();
					} catch (IOException ce) {
					}
					if (snNumber!=null) {

						Calendar calendar1 = Calendar.getInstance();
				        	java.sql.Timestamp now1 = new java.sql.Timestamp(calendar1.getTime().getTime());
				        
				        Boolean connectionStatus = false;
					    System.out.println("Inside connection close condition...:"+connectionStatus);
					    
					    
						SimpleJdbcCall jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateTriBandConnectionStatus");
						SqlParameterSource in = new MapSqlParameterSource().addValue("in_connection_status", connectionStatus).addValue("in_current_time", now1).addValue("in_serialNumber", snNumber);

			            jdbcCall.execute(in);

					}	
					
				}
						
			

	    	}
		}
		
		
		
		/**
		 * Reader for one NMS connection. Each pass reads one header character, picks the payload
		 * format from it, sets flags that steer nmsProtocol and answers the device over os. It
		 * registers the socket under the serial the parser returns and releases a sender waiting
		 * on this socket. On exit it closes the socket and records the disconnect.
		 */
		class ServerThread extends Thread {

			String snNumber = null;
			String line = null;

			BufferedReader is = null;
			PrintWriter os = null;
			Socket s = null;
			/**
			 * Taken from isConnected at construction and passed to every parser call. It is set to
			 * false only during cleanup.
			 */
			volatile boolean connectionStatus = false;

			/**
			 * Read from the enclosing handler when the thread object is created, so a parser set
			 * later through setNmsparser is not seen by existing threads.
			 */
			NmsStringParser stringParser = getStringParser();


			public ServerThread(Socket s) {
				this.s = s;
				connectionStatus = s.isConnected(); 
			}

			public void run() {

				try {
					is = new BufferedReader(new InputStreamReader(s.getInputStream()));
					os = new PrintWriter(s.getOutputStream());
				} catch (IOException e) {
					threadCount--;
					System.out.println("IO error in receive thread");
				}
						
				// The whole loop sits inside this try. Uncaught exceptions, such as
				// NullPointerException from a null line when the peer closes during readLine, end
				// the loop and fall through to the cleanup after the catches.
				try {
					
					while (!s.isClosed() && s.isConnected() ) {
						String reptype = "";
						char[] header = new char[10];
						int rcvLen=0,readval=0;
						boolean heartbeatCall = false;
						boolean furtherProcess =false;
						boolean protocolParserFlag = false;
						boolean generalAlarmFlag = false;
						boolean criticalAlarmFlag = false;
						char[] cbuf = new char[1500];
						// Each read waits at most 3 minutes. On timeout or SocketException the
						// socket is closed and continue re-tests the loop condition, which then
						// fails.
						s.setSoTimeout(3*60*1000);
						
						try {
						    // Clearing the header first means an end-of-stream read leaves 0 here.
						    // That takes the default branch, whose read also returns -1 and closes
						    // the socket.
						    header[0] = 0;
							readval = is.read(header,0,1);		
							// An 'a' header is a greeting: 5 more characters are read into
							// cbuf[1..5] and discarded, "Welcome" is sent, and the real header is
							// read next.
							if (header[0] == 'a') 
							{
								is.read(cbuf,1,5);
								os.println("Welcome");
								os.flush();
								readval = is.read(header,0,1);
							}
							
						} 
						catch (SocketTimeoutException e) {
							s.close();
							continue;
						}
						catch (SocketException e) {
							s.close();
							continue;
						}
					    // A header character of 13 is skipped without reading a payload.
					    if (header[0] ==13)
					    {
					    	System.out.println("-->"+readval);
					    	continue;
					    }
					    else {
					    switch (header[0]){
					    case '#': {
							line = is.readLine();
							rcvLen = line.length();
							System.out.println("inside #.............");
							furtherProcess = true;
							protocolParserFlag = true;
							generalAlarmFlag = true;
							// reptype becomes "6" when the alarm line contains any of A, B, C or
							// D; otherwise it stays empty.
							if (line.contains("A") || line.contains("B") || line.contains("C") || line.contains("D"))
								reptype = "6";
							break;
					    } //case '#'
					    case '$': {
							line = is.readLine();
							rcvLen = line.length();
							System.out.println("inside $.............");
							furtherProcess = true;
							protocolParserFlag = true;
							generalAlarmFlag = true;
							if (line.contains("A") || line.contains("B") || line.contains("C") || line.contains("D"))
								reptype = "6";
							break;
					    } //case '$'
					    case '@': {
							line = is.readLine();
							rcvLen = line.length();
							System.out.println(this.getName()+" SOHO HID Band Data.............");
							furtherProcess = true;
							// Only lines starting with FCS are parsed here. For those, reptype "7"
							// also suppresses the GARBAGE reply in the nmsProtocol branch below.
							if (line.startsWith("FCS")) {
								System.out.println(line);
							    reptype = "7";
							String fun_return = stringParser.validateSohoHidData(line,connectionStatus, reptype);
							// A result ending in SHD carries the serial: every "SHD" is removed
							// and the rest trimmed, so "12345 SHD" becomes "12345".
							if(fun_return.endsWith("SHD")){
								snNumber = fun_return;
								snNumber = snNumber.replace("SHD", "");
								snNumber = snNumber.trim();
								SocketQueue.getInstance().insertElement(snNumber, s);

								os.println("ACK\r");
								System.out.println("ACK send...");
								os.flush();
							}
							else {
								 os.println("GARBAGE "+fun_return);
						    	 os.flush(); 
							}
							
							}
							break;
							} //case '@' SOHO HID data
					    case 'e': {
							line = is.readLine();
							System.out.println(this.getName()+" Band Data.............");
							rcvLen = line.length();
							// The leading digit picks reptype. A line starting with "1" whose
							// third character is '6', such as "106…" or "116…", reaches the "6"
							// test. Anything else defaults to "1".
							if (line.startsWith("1") && line.charAt(2)!='6')
								reptype = "1";
							else if (line.startsWith("2"))
								reptype = "2";
							else if (line.startsWith("3"))
								reptype = "3";
							else if (line.startsWith("4"))
								reptype = "4";
							else if (line.startsWith("5"))
								reptype = "5";
							else if (line.startsWith("106")||line.startsWith("116"))
								reptype = "6";
							else
								reptype = "1";
							// Only payloads over 350 characters or of 251 to 279 characters go on
							// to nmsProtocol. For example, a length of 300 gets a GARBAGE reply
							// and is dropped.
							if (rcvLen > 350 ) {
								furtherProcess = true;
								protocolParserFlag = true;
								}
							else if (rcvLen > 250 && rcvLen < 280) {
								furtherProcess = true;
								protocolParserFlag = true;
								}
							else {
								os.println("GARBAGE\r");
						    	os.flush();
							}
							break;
				        } //case 'e'
					    case 'b': {
							line = is.readLine();
							furtherProcess = true;
							// 'b' and 'c' leave rcvLen at 0 and protocolParserFlag false; 'b' also
							// marks the line as a heartbeat.
							heartbeatCall = true;
							reptype = "3";
							break;
						} // case 'b'
					    case 'c': {
							line = is.readLine();
							furtherProcess = true;
							reptype = "3";
							break;
						} // case 'c'
					    case 'f': {
					    	os.flush();
							line = is.readLine();
							rcvLen = line.length();
							System.out.println("Electricity Alarm .............");
							furtherProcess = true;
							protocolParserFlag = true;
							criticalAlarmFlag = true;
							break;
				         } //case 'f'
					    case 'g': {
							line = is.readLine();
							rcvLen = line.length();
							System.out.println("General Alarm .............");
							furtherProcess = true;
							protocolParserFlag = true;
							generalAlarmFlag = true;
							break;
				         } //case 'g'
					    case 'h': {
							line = is.readLine();
							rcvLen = line.length();
							System.out.println(this.getName()+" Health String.............");
							heartbeatCall = true;
							furtherProcess = true;
							protocolParserFlag = true;
							break;
						} //case 'h'
					    case 'k': {
					    	// 'k' is acknowledged before its line is read. The line is not passed
					    	// on, because furtherProcess stays false.
					    	os.println("ACK");
							os.flush();
							line = is.readLine();
							System.out.println(this.getName()+"HL Health String.............");
							rcvLen = line.length();
							break;
						}// case 'k'
					    case 't': {
							line = is.readLine();
							rcvLen = line.length();
							System.out.println(this.getName()+" TryBand Data.............");
							furtherProcess = true;
							if (line.startsWith("FCS")) {
								System.out.println(line);
							    reptype = "7";
							String fun_return = stringParser.validateSohoHidData(line,connectionStatus,reptype);
							if(fun_return.endsWith("SHD")){
								snNumber = fun_return;
								snNumber = snNumber.replace("SHD", "");
								snNumber = snNumber.trim();
								SocketQueue.getInstance().insertElement(snNumber, s);

								os.println("ACK\r");
								System.out.println("ACK send...");
								os.flush();
							}
							else {
								 os.println("GARBAGE "+fun_return);
						    	 os.flush(); 
							}
							
							}
							break;
							} //case 't' tryband data receive
					    case 'd': {
							reptype = "1";
							os.println("UPDATED");
							os.flush();
							// One read returns at most 493 characters and may return fewer;
							// anything other than 493 or 478 is rejected. line is built from the
							// whole fresh 1500-character buffer, so the 478 case and the untrimmed
							// 493 case also carry the unread '\0' positions.
							rcvLen = is.read(cbuf,0,493);
							System.out.println("Old Rep Band Data.............");
							if (rcvLen == 493)
							{
								// With D, G or U at index 476, only the first 478 characters are
								// kept.
								if (cbuf[476] == 'D' || cbuf[476] == 'G' || cbuf[476] == 'U') {
									line = String.valueOf(cbuf);
									line = line.substring(0, 478);
									 
								}
								else 
									line = String.valueOf(cbuf);
								furtherProcess = true;
							}
							else if (rcvLen == 478)
							{
							     line = String.valueOf(cbuf);
							     furtherProcess = true;
							}
							else {
								os.println("GARBAGE");
						    	os.flush();
							}
							break;
						} // case 'd'
					    case 'x': {
							reptype = "2";
							os.println("UPDATED");
							os.flush();
							line = is.readLine();
							System.out.println(this.getName()+"HL Band Data.............");
							rcvLen = line.length();
							
							// Uses the same length rules as 'd', applied to a full line. A
							// 493-character line is trimmed to 478 when index 476 is D, G or U, a
							// 478-character line is kept, and anything else is answered with
							// GARBAGE.
							if (line.length()==493) {
								if (line.charAt(476) == 'D' || line.charAt(476) == 'G' || line.charAt(476) == 'U') {	
									line = line.substring(0, 478);
									}
								furtherProcess = true;
							}
							else if (line.length()==478) {
								furtherProcess = true;
							}
							else {
								os.println("GARBAGE");
						    	os.flush();
							}
							break;
						} // case 'x' HL Band Data
					    case 'n':{
					    	os.println("ACK");
							os.flush();
							// Up to 45 characters are read after the ACK and passed straight to
							// criticalAlarmParserForTrinband. The rest of line is '\0' padding
							// from the fresh buffer.
							rcvLen = is.read(cbuf,0,45);
							line = String.valueOf(cbuf);
							System.out.println(line.trim());
							System.out.println("Old Rep Health.............");
							stringParser.criticalAlarmParserForTrinband(line,connectionStatus);
							break;
					    } //case 'n' Old Repeater Health
					    default: {
					    	// For an unknown header, whatever is available is read and ignored. A
					    	// result of -1 means end of stream and closes the socket.
					    	rcvLen = is.read(cbuf);
							line = String.valueOf(cbuf);
							if (rcvLen==-1) {
								s.close();
							}
						} // default
				    }  // Switch   
					    if (furtherProcess) 
						{
						        LoggerCustum log = new LoggerCustum();
						        try {
									log.RepLogWriter(line+"Received Data From Repeater");
								} catch (IOException e) {
									
								} 			
							System.out.println("Received Data From Repeater:- "+line);
							String fun_return = "";
							try{
							
							// wake up a sendData/broadcastData waiting for this socket's reply
							if ( awaitingReply.remove(s) ) {

								// The socket is removed from the set first and notified only if
								// that succeeded, so a waiting sender is woken once per pending
								// request. notifyAll needs s's monitor, the same one the sender
								// waits on.
								synchronized (s) {
									s.notifyAll();
						        }
								
							}
							
							// Parsing and replying happen under this ServerThread object's own
							// monitor.
							synchronized (this) { 
								fun_return = stringParser.nmsProtocol(line,connectionStatus, heartbeatCall, rcvLen,reptype,protocolParserFlag,criticalAlarmFlag,generalAlarmFlag);
								
								// A result ending in BD registers the socket under the serial and
								// answers UPDATED. One ending in HD answers ACK and registers. Any
								// other result is answered with GARBAGE unless reptype is "7".
								// Every occurrence of the marker is removed, not only the suffix.
								if(fun_return.endsWith("BD")) {
										snNumber = fun_return;
										snNumber = snNumber.replace("BD", "");
										snNumber = snNumber.trim();
										
										SocketQueue.getInstance().insertElement(snNumber, s);
										System.out.println("UPDATED\r");
										os.println("UPDATED\r");
										os.flush();
								}
								else if(fun_return.endsWith("HD")) {
									
									snNumber = fun_return;
									snNumber = snNumber.replace("HD", "");
									snNumber = snNumber.trim();
									
									os.println("ACK\r");
									os.flush();
									SocketQueue.getInstance().insertElement(snNumber,s);
								
								}

								else if(!reptype.equals("7")){
							    	 os.println("GARBAGE VALUE RECIVED FROM REPEATER"+fun_return);
							    	 os.flush();
								}
								
							}
							
							
							} 
							catch(Exception ex) {
								ex.printStackTrace();
							}
						}
						else if (rcvLen==-1)
						{	
							s.close();
						}
					} //else close
					} // while 
				} 
				catch(SocketException se){
					System.out.println(s.getInetAddress()+" : is closed, due to "+se.getMessage());
					se.printStackTrace(); 
				}catch (Exception e) {
					System.out.println(s.getInetAddress()+" : is closed, due to "+e.getMessage());
					e.printStackTrace();
				}
				
				// however the loop ended, the socket is closed and the disconnect stored
				try {
					// Closing here also covers sockets the loop already closed. The status update
					// passes snNumber, which is null if no serial was ever parsed.
					s.close();
					Calendar calendar1 = Calendar.getInstance();
			        	java.sql.Timestamp now1 = new java.sql.Timestamp(calendar1.getTime().getTime());
			        
			   			connectionStatus = false;
						
						
						SimpleJdbcCall jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateConnectionStatus");
			            Map<String, Object> out;
						SqlParameterSource in;
							in = new MapSqlParameterSource().addValue("in_connection_status", connectionStatus).addValue("in_current_time", now1).addValue("in_serialNumber", snNumber);

							out = jdbcCall.execute(in);
							
							jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
							in = new MapSqlParameterSource().addValue("serialNumber", snNumber);
							out = jdbcCall.execute(in);
							// getRepeaterData supplies the alarm log fields. A null electricity
							// state makes equals throw, which the catch swallows, so nothing is
							// logged.
							String local_electricity_state = (String) out.get("out_electricity_state");
					
					  if((!local_electricity_state.equals(null)) && (!snNumber.equals(null)))
				        {
					       // Builds the log line from the serial, repeater name, region,
					       // electricity state, the now-false status and the timestamp, separated
					       // by "@ ".
					       String dta= snNumber+"@ "+(String) out.get("out_rep_name")+"@ "+(String) out.get("out_region_name")+"@ "+(String) out.get("out_electricity_state")+"@ "+connectionStatus+"@ "+now1;
					       LoggerCustum logging = new LoggerCustum();
		                   logging.alarmLogWriter(dta);
				        }
				} catch (Exception e) {
					e.getMessage();
				}
				// Runs whatever path ended the loop: removes the address entry and lowers the live
				// count.
				ipsockMapper.remove(s.getInetAddress());
				threadCount--;
			}
			
		
		} //child class close

		

	} //parent class close
	
	
	
}
