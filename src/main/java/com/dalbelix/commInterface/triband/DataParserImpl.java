/*
 * Routes incoming protocol frames to per-type parsers that store them through DBOperationsImpl.
 * receiveData strips an eight-character header, queues the payload in the shared bounded
 * dataContainer, takes it back for the command chosen by the header, then clears the queue. Each
 * parser splits the payload on commas and asks for a count by key. It inserts when the count is
 * zero and updates otherwise, returning the affected-row count. Parser exceptions are printed and
 * turned into a return of 0.
 */
package com.dalbelix.commInterface.triband;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class DataParserImpl implements DataParser{
	/**
	 * Injected by Spring or set through the setters below; the parsers need dbOperations before
	 * the first frame arrives.
	 */
	@Autowired
	private DBOperationsImpl dbOperations;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	public DataParserImpl(){
	}
	public void setDbOperations(DBOperationsImpl dbOperations) {
		this.dbOperations = dbOperations;
	}
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	public static final int GetSystemDetail = 1;public static final int SetSystemDetail = 2;
	public static final int GetBandData = 3; public static final int SetBandData = 4;
	public static final int GetHumpData = 5; public static final int SetHumpData = 6;
	public static final int GetAlarmData = 7;public static final int GetAllHumpData = 9;
	public static final String protocolHeader = "@FC"; public static final String invalidData = "invalid data received";
	public static final int blockingQueueMaxSize = 10;
	/**
	 * Shared by every call on this instance. Once ten payloads are waiting, add throws
	 * IllegalStateException instead of blocking, and take blocks while the queue is empty.
	 */
	public BlockingQueue<String> dataContainer = new ArrayBlockingQueue<>(blockingQueueMaxSize);
	public boolean receiveData(String data) throws Exception {
		String headerData = ""; String event = "";
		int command = 0; int bandIdentifierByte = 0; int humpIdentifierByte = 0;
		if(data.startsWith(protocolHeader)){
				// The header is the first eight characters: "@FC" at 0 to 2, the command at 3, two
				// characters at 4 and 5, the band id at 6 and the hump id at 7. A frame shorter
				// than eight characters throws out of receiveData.
				headerData = data.substring(0, 8);
				// replace removes every occurrence of those eight characters, not only the leading
				// one.
				String temp_data = data.replace(headerData,"");
				temp_data.trim();
				dataContainer.add(temp_data);
				// The command, band id and hump id are character codes, not parsed digits, and the
				// command is matched against the constants declared above.
				command = headerData.charAt(3);
				headerData.substring(4,6);
				bandIdentifierByte = headerData.charAt(6);
				humpIdentifierByte = headerData.charAt(7);
				System.out.println("Valid New TriBand Data: "+temp_data);
		switch(command){
		case GetSystemDetail :systemDataParser(dataContainer.take()); break;			
		case SetSystemDetail :sendData(event); break;
		case GetBandData :bandDataParser(dataContainer.take(),bandIdentifierByte); break;			
		case SetBandData :sendData(event); break;	
		case GetHumpData :humpDataParser(dataContainer.take(),bandIdentifierByte,humpIdentifierByte); break;
		case SetHumpData :sendData(event); break;
		case GetAlarmData :alarmDataParser(dataContainer.take(),bandIdentifierByte); break;
		case GetAllHumpData :allHumpDataParser(dataContainer.take(),bandIdentifierByte); break;
		default:data="Health String.....";
		}
		// Drops any payload left by a set command or an unknown code, so a later take cannot pick
		// up this frame's data.
		dataContainer.clear();
		return true;
	  }
		// Frames without the "@FC" prefix are ignored and reported as false.
		return false;
	}
	
	private int getNumericValue(String headerData) {
		return 0;
	}
	public boolean sendData(String data) {
		return false;
	}
	/**
	 * Index 0 is the serial number; the band id comes from the header rather than from the
	 * payload.
	 */
	public int bandDataParser(String data,int bandId) throws Exception {
		int bd_return_val = 0;	
		try {
			if (data != null) {
				data.trim();
				List<String> bandDataList = Arrays.asList(data.split(","));
				if (bandDataList != null) {
					int count = dbOperations.retrieveByKeyBand(bandDataList.get(0),bandId);
					 System.out.println("Band Serial Number Count: "+count);
					if (count == 0) {
						bd_return_val = dbOperations.insertForBand(bandId, bandDataList);
					} else {
						bd_return_val = dbOperations.updateBandData(bandId, bandDataList);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bd_return_val;
	}
	public int humpDataParser(String data, int bandId, int humpId) throws Exception {
		int hd_return_val = 0;
		try{
			if (data != null) {
				data.trim();
				List<String> humpDataList = Arrays.asList(data.split(","));				
				if (humpDataList != null) {
					// Hump payloads carry the serial at index 1, not at index 0.
					int count = dbOperations.retrieveByKeyHump(humpDataList.get(1), bandId, humpId);					
					System.out.println("Hump Serial Number Count: "+count);
					if (count == 0) {
						hd_return_val = dbOperations.triBandHumpData(bandId, humpId, humpDataList);
					} else {
						hd_return_val = dbOperations.updateHump(bandId, humpId, humpDataList); 
					}
				}
			}
			}catch (Exception e) {
				e.printStackTrace();
			}
		return hd_return_val;
	}
	/**
	 * Cuts the payload into twelve-field humps and upserts each one, returning only the last
	 * result.
	 */
	public int allHumpDataParser(String data, int bandId) throws Exception {
		int hd_return_val = 0;	
		try{
			List<String> humpDataList1 = new ArrayList<String>();
			if (data != null) {
				data.trim();
				List<String> humpDataList = Arrays.asList(data.split(","));
				if (humpDataList != null) {	
						int totalHumpCount = (humpDataList.size()-1)/12;
						int a = 0;
				     // Each hump occupies 12 consecutive fields
				     for (int i = 0; i<=humpDataList.size(); i++) {
				    // The inner loop stops at the next multiple of 12. From i = 0 it stops at j =
				    // 12 and takes fields 0 to 11. The outer increment then makes i 13, so the
				    // later branch uses i - 1 and takes fields 12 to 23, then 24 to 35.
				    for(int j = i; j<=humpDataList.size(); j++){
				      a = j/12;
					    if (j % 12 ==0 && a==1){
						    humpDataList1 = humpDataList.subList(i, j);
						    i=j;
							break;
							}
					   else if (j % 12 ==0 && a>1){
						    humpDataList1 = humpDataList.subList(i-1, j);
						    i=j;
							break;
							}
						   }
						// Element 0 of each chunk is parsed as the hump id and element 1 is the
						// serial. With fewer than twelve fields the chunk stays empty, get throws,
						// and 0 is returned.
						int count = dbOperations.retrieveByKeyHump(humpDataList1.get(1), bandId, Integer.parseInt(humpDataList1.get(0)));				
						 System.out.println("All Hump Serial Number Count: "+count);
							if (count == 0) {
								hd_return_val = dbOperations.triBandHumpData(bandId, Integer.parseInt(humpDataList1.get(0)), humpDataList1);
							} else {
								hd_return_val = dbOperations.updateHump(bandId, Integer.parseInt(humpDataList1.get(0)), humpDataList1);
							}
						   		   }
					      			    }
				 	
				
				      }
				     }
			catch (Exception e) {
				e.printStackTrace();
			}
		return hd_return_val;
	} 
	/**
	 * Index 0 is the serial. A new system needs at least 19 fields for the insert, and an update
	 * needs 16.
	 */
	public int systemDataParser(String data) throws Exception {
		int db_return_val = 0;
		try {
		if (data != null) {
			data.trim();
			List<String> dataList = Arrays.asList(data.split(","));
			System.out.println("Data List Size "+dataList.size());
			if (dataList != null) {
				int count = dbOperations.retrieveByKey(dataList.get(0));
				System.out.println("System Serial Number Count: "+count);
				if (count == 0) {
					db_return_val = dbOperations.insertsystemData(dataList);
				} else {
					db_return_val = dbOperations.updates(dataList);
				}
			}
		}
					}catch(Exception e){
							e.printStackTrace();
							}
		return db_return_val;
	 }
	
	/**
	 * Alarms are stored only for a serial already present in t_systemdetail; otherwise nothing is
	 * written and 0 is returned.
	 */
	public int alarmDataParser(String data,int bandId) throws Exception {
		int db_return_valalrm = 0;
		try {
		if (data != null) {
			data.trim();
			List<String> alarmdataList = Arrays.asList(data.split(","));
			if (alarmdataList != null) {
				int count = dbOperations.retrieveByKey(alarmdataList.get(0));
				System.out.println("System Details Count "+count);
				if (count !=0) {
					int alarmCount = dbOperations.retrieveByKeyAlarm(alarmdataList, bandId);
					System.out.println("Alarm Data Serial Number Count: "+alarmCount);
					if(alarmCount ==0){
					db_return_valalrm = dbOperations.insertAlarmData(alarmdataList, bandId);
				}
					else{
						db_return_valalrm = dbOperations.updatesAlarm(alarmdataList, bandId);
					}
					
				}
				else{
					System.out.println("Do Nothing ,Data Not available in System Details");
				}
			}
			else{
				System.out.println("Invalid Alarm Data");
			}
				
		}
		
					}catch(Exception e){
							e.printStackTrace();
							}
		return db_return_valalrm;
	 }
	public int validateData(String data)throws Exception {
		int count = 0;
		for (int index = 0;
			    (index = data.indexOf(protocolHeader, index)) != -1; 
			    index = index + 1) {
			    // A match occurred at index. Increment count 
			    ++count; 
			}
		System.out.println("Total Header Count: "+count);
		return count;
	 }
}
