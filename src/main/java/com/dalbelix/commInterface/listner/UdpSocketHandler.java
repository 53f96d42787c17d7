/*
 * Receives UDP datagrams on port 1001 on one background thread, records each sender's address, and
 * hands each packet to a new worker thread. A worker answers the text "Nek" with three command
 * strings. Any other text goes to the injected parser, and the worker replies "GARBAGE" or "DATA
 * VALIDATED" to the address taken from the parser's result. Every reply goes to port 1001 from a
 * short-lived socket. The constructor starts listening, so building the object opens the port.
 */
package com.dalbelix.commInterface.listner;

import com.dalbelix.commInterface.model.CommandSet;
import com.dalbelix.commInterface.services.NmsStringParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class UdpSocketHandler {

	@Autowired
	public NmsStringParser NMSstringParser;

	public void setNmsparser(NmsStringParser stringparser) {
		this.NMSstringParser = stringparser;
	}

	public NmsStringParser getStringParser() {
		return this.NMSstringParser;
	}

	/**
	 * Sender addresses. Only the accept thread adds to or reads this set, and a repeated address
	 * is stored once. Nothing in this class removes entries.
	 */
	Set<String> appRepIp = new HashSet<String>();

	/**
	 * Listening starts inside the constructor. If the socket cannot open, the failure is printed
	 * and the object is not built.
	 */
	public UdpSocketHandler() throws Exception {

		try {

			udpConnection(); // open for udp Connection
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	// connection for udp server
	public void udpConnection() throws Exception {

		DatagramSocket datagramSocket = null;

		System.out.println("UDP Server Listening......");

		try {

		    // The port is fixed. If it is already bound, the IOException is printed and rethrown,
		    // and the constructor rethrows it again.
		    datagramSocket = new DatagramSocket(1001);

			// receive loop runs on its own thread
			SocAcceptThread acceptthread = new SocAcceptThread(datagramSocket);

			Thread thread = new Thread(acceptthread);
			thread.start();

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("Server error");
			throw e;
		}
	}

	class SocAcceptThread implements Runnable {
		DatagramSocket mainds = null;

		public SocAcceptThread(DatagramSocket ds) {
			mainds = ds;

		}

		@Override
		public void run() {
			InetAddress address = null;
			try {

				address = InetAddress.getLocalHost();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
			while (true) {

				// A fresh buffer is made for each packet so the next receive cannot overwrite data
				// a worker thread is still reading.
				byte[] buf = new byte[1024];
				DatagramPacket packet = new DatagramPacket(buf, buf.length);

				try {

					// Blocks until a datagram arrives. An IOException is printed and the loop goes
					// on to wait for the next one.
					mainds.receive(packet);

					String clientIp = packet.getAddress().getHostAddress();

					// add repeater ip for get validate packet
					appRepIp.add(clientIp);

					Iterator<String> i = appRepIp.iterator();

					// Prints every address recorded so far after each packet, not just the newest.
					while (i.hasNext())

						System.out.println(i.next());

					UdpServerThread udpServerThread = new UdpServerThread(packet);
					Thread t = new Thread(udpServerThread);
					t.start();

				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}

	}

	// server thread for send data to connected udp clients
	class UdpServerThread implements Runnable {
		DatagramPacket datagramPacket = null;
		/**
		 * Read once when the worker is built. The parser must already be set by then, or the parse
		 * call below fails on null.
		 */
		NmsStringParser dataParser = getStringParser();
		String reptype;

		// constructor to inilize the UDPPacket
		public UdpServerThread(DatagramPacket datagramPacket) {

			this.datagramPacket = datagramPacket;

		}

		public void run() {
			// getData returns the whole 1024-byte buffer and the packet length is ignored. trim
			// strips the trailing NUL padding: a 3-byte "Nek" leaves 1021 zero chars, and trim
			// yields "Nek".
			String receiveData = new String(this.datagramPacket.getData()).trim();
			System.out.println("Data Received From Repeater :- " + receiveData);

			String clientIp = this.datagramPacket.getAddress().getHostAddress();

			if (receiveData.equals("Nek")) {

				String sys_details_command = "@FC" + (char) CommandSet.get_system_detail.getVal() + (char) 0
						+ (char) 0 + (char) 0 + "\r";
				String band_command = "@FC" + (char) CommandSet.get_band_detail.getVal() + (char) 2 + (char) 0
						+ (char) 1 + (char) 0 + "\r";
				String hump_command = "@FC" + (char) CommandSet.get_band_hump_detail.getVal() + (char) 2 + (char) 0
						+ (char) 1 + (char) 1 + "\r";

				// Sent in the order shown. An IOException on one send skips the sends after it.
				try {
					sendData(sys_details_command, clientIp);
					sendData(band_command, clientIp);
					sendData(hump_command, clientIp);

				} catch (IOException e) {
					e.printStackTrace();
				}

			} else {

				reptype = "9";
				String method_return = dataParser.hidTriBandParser(receiveData, clientIp, reptype);
				System.out.println(method_return);

				if (method_return.startsWith("GD")) {
					String repeaterIp = method_return.replace("GD", "");

					try {
						sendData("GARBAGE", repeaterIp);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				else {
					String repeaterIp = method_return.replace("VD", "");

					try {
						sendData("DATA VALIDATED", repeaterIp);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}

		}

	}

	// send data in udp channel
	public static void sendData(String data, String clientIp) throws IOException {
		// A new unbound socket is used per call and closed by try-with-resources. The destination
		// port is 1001, the same one the listener binds.
		try (DatagramSocket clientSocket = new DatagramSocket()) {
		// A host name may need a DNS lookup. UnknownHostException is an IOException, so it reaches
		// the caller.
		InetAddress IPAddress = InetAddress.getByName(clientIp);
		byte[] sendData = data.getBytes();
		DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, IPAddress, 1001);
		clientSocket.send(sendPacket);
		System.out.println("packet send on: " + sendPacket.getPort() + " and data is:  " + data);
		}
	}

}
