/*
 * Appends text entries to fixed log files on the C: drive and reads alarm logs back into
 * RepAlarmData lists. Each writer opens an appending FileWriter first. If the file already exceeds
 * a size limit, the writer closes it and rewrites the file from empty with only the new entry. So
 * a file holds the entries written since it last passed the limit. Alarm lines are written as
 * '@'-separated fields by alarmLogWriter or alarmTriBandLogWriter and parsed back by the matching
 * reader, which picks a layout by field count and filters by role and region. Failures inside the
 * try blocks are printed or ignored, but opening the first writer can throw to the caller.
 */
package com.dalbelix.commInterface.util;

import com.dalbelix.commInterface.model.RepAlarmData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.net.Socket;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;

public class LoggerCustum {
	
	/**
	 * Size limit in bytes for applyFun, logIntoFile, RepLogWriter and alarmLogWriter;
	 * alarmTriBandLogWriter uses 1024 instead. The length is checked before writing with a strict
	 * greater-than, so a file can grow past the limit by one entry before the next call empties
	 * it.
	 */
	public static final int fileSize = 2048;
	
	
	/**
	 * Logs a received message with the peer's IP address to apply_log.txt. Opening fw in append
	 * mode creates the file if it is missing, so the exists() check below normally holds. A
	 * failure to open it is thrown to the caller because it happens before the try.
	 */
	public void applyFun(String WriteMsg, Socket clientSocket) throws IOException{
		boolean fileSwitcher = false;
		Calendar calendar = Calendar.getInstance();
		Timestamp logDateTime = new Timestamp(calendar.getTime().getTime());
		File fileTemp = new File("C:\\NMS_Log\\apply_log.txt");
		FileWriter fw = new FileWriter(fileTemp, true);
		
		try {
			// Example: at 3000 bytes the append writer is closed and the file is reopened with
			// append false, which empties it before this entry. At 2000 bytes this block is
			// skipped and the entry is appended below instead.
			if (fileTemp.length() > fileSize) {
				fw.close();
				FileWriter fileWriter = new FileWriter(fileTemp, fileSwitcher);
				fileWriter.write(logDateTime + "\r\n");
				fileWriter.write("Received Data in String: ");
				// A null clientSocket throws here, and the empty catch swallows the exception, so
				// the call ends with no report.
				fileWriter.write(WriteMsg + "-->" + clientSocket.getInetAddress().getHostAddress());
				fileWriter.write("\r\n");
				// Closing the file writer
				fileWriter.close();
				// Records that the entry is already written, so the append branch below does not
				// write it a second time.
				fileSwitcher = true;
			} 
			if (fileTemp.exists() && fileSwitcher == false) {
				fw.write(logDateTime + "\r\n");
				fw.write("Received Data in String: ");
				fw.write(WriteMsg + "-->" + clientSocket.getInetAddress().getHostAddress());
				fw.write("\r\n");
				// Closing the file writer
				fw.close();
			} 
		} catch (FileNotFoundException ex) {
			// Display filenotfound exception logger in here
			System.out.println("Unable to open file nms_log.txt");
		} catch (Exception e) {

		}
	}
	
	
/**
 * Uses the same size check and truncate-or-append flow as applyFun on the same apply_log.txt.
 * Entries from both methods therefore share one file and one limit. Each entry here is prefixed
 * "Data Logged:" and has no peer address.
 */
public void logIntoFile(String input) throws IOException{
		
		boolean fileSwitcher = false;
		Calendar calendar = Calendar.getInstance();
		Timestamp logDateTime = new Timestamp(calendar.getTime().getTime());
		File fileTemp = new File("C:\\NMS_Log\\apply_log.txt");
		FileWriter fw = new FileWriter(fileTemp, true);
		
		try {
			if (fileTemp.length() > fileSize) {
				fw.close();
				FileWriter fileWriter = new FileWriter(fileTemp, fileSwitcher);
				fileWriter.write(logDateTime + "\r\n");
				fileWriter.write("Data Logged: ");
				fileWriter.write(input);
				fileWriter.write("\r\n");
				// Closing the file writer
				fileWriter.close();
				fileSwitcher = true;
			} 
			if (fileTemp.exists() && fileSwitcher == false) {
				fw.write(logDateTime + "\r\n");
				fw.write("Data Logged: ");
				fw.write(input);
				fw.write("\r\n");
				// Closing the file writer
				fw.close();
			} 
		} catch (FileNotFoundException ex) {
			// Display filenotfound exception logger in here
			System.out.println("Unable to open file nms_log.txt");
		} catch (Exception e) {

		}
	}
	
	/**
	 * Writes each entry twice, as hex and as text, to nms_log.txt, using the same
	 * truncate-or-append rule as applyFun.
	 */
	public void RepLogWriter(String input) throws IOException{
		
		boolean fileSwitcher = false;
		Calendar calendar = Calendar.getInstance();
		Timestamp logDateTime = new Timestamp(calendar.getTime().getTime());
		File fileTemp = new File("C:\\NMS_Log\\nms_log.txt");
		FileWriter fw = new FileWriter(fileTemp, true);
		
		try {
			if (fileTemp.length() > fileSize) {
				fw.close();
				FileWriter fileWriter = new FileWriter(fileTemp, fileSwitcher);
				fileWriter.write(logDateTime + "\r\n");
				char[] chars = input.toCharArray();
				StringBuilder hex = new StringBuilder();
				for (char ch : chars) {
					// Hex digits are neither padded nor separated. For example, "A\n" gives 41 and
					// a, written as 41a, so the hex text cannot always be split back into
					// characters.
					hex.append(Integer.toHexString(ch));
				}
				fileWriter.write("Received Data in HEX: ");
				fileWriter.write(hex.toString());
				fileWriter.write("\r\n");
				
				fileWriter.write("Received Data in String: ");
				fileWriter.write(input);
				fileWriter.write("\r\n");
				
				// Closing the file writer
				fileWriter.close();
				fileSwitcher = true;
			} 
			if (fileTemp.exists() && fileSwitcher == false) {
				fw.write(logDateTime + "\r\n");
				char[] chars = input.toCharArray();
				StringBuilder hex = new StringBuilder();
				for (char ch : chars) {
					hex.append(Integer.toHexString(ch));
				}
				fw.write("Received Data in HEX: ");
				fw.write(hex.toString());
				fw.write("\r\n");
				
				fw.write("Received Data in String: ");
				fw.write(input);
				fw.write("\r\n");
				// Closing the file writer
				fw.close();
			} 
		} catch (FileNotFoundException ex) {
			// Display filenotfound exception logger in here
			System.out.println("Unable to open file nms_log.txt");
		} catch (Exception e) {

		}
	}
	
	static int fileCreationCounter=1;
	
	/**
	 * Writes one raw '@'-separated alarm line, with no timestamp, for alarmLogReader to parse
	 * later. mkdir creates only the last directory level, so C:\nms\logs must already exist.
	 * Otherwise the FileWriter open throws to the caller.
	 */
	public void alarmLogWriter(String input) throws IOException{
		
		String dirPath = "C:\\nms\\logs\\";
		String dirName = dirPath.concat("AlarmLog");
		String fileName ="AlarmLog.txt";
		
		File dirTemp = new File(dirName);
		if(!dirTemp.exists()){
			dirTemp.mkdir();
		}
		File fileTemp = new File(dirName+"/"+fileName);
		FileWriter fw = new FileWriter(fileTemp, true);
		try {
			boolean fileSwitcher = false;
			// Here the two branches are exclusive through else-if, so exactly one of them writes
			// the entry.
			if (fileTemp.length() > fileSize) {
				fw.close();
				FileWriter fileWriter = new FileWriter(fileTemp, fileSwitcher);
				fileWriter.write(input);
				fileWriter.write("\r\n");
				
				// Closing the file writer
				fileWriter.close();
				fileSwitcher = true;
			} else if (fileTemp.exists() && fileSwitcher == false) {
				fw.write(input);
				fw.write("\r\n");
				// Closing the file writer
				fw.close();
			} 
		} catch (FileNotFoundException ex) {
			// Display filenotfound exception logger in here
			System.out.println("Unable to open file AlarmLog.txt");
		} catch (Exception e) {

		}
	}
	
	
/**
 * Reads every line of AlarmLog.txt and maps the lines the role may see. Only the text before the
 * first '@' of input is used as the region to match. Role 5 gets lines whose third field equals
 * that region. Roles 4 and 6 get every line, blank ones included, and any other role gets an empty
 * list. A missing or unreadable file prints a message and returns the list built so far, never
 * null.
 */
public List<RepAlarmData> alarmLogReader(String input , int roleId) throws IOException{
	input = input.split("@")[0];
	
	String fileName = "C:\\nms\\logs\\AlarmLog/AlarmLog.txt" ;
    List <RepAlarmData> listalarmData = new ArrayList<>();
    try {
    FileInputStream inputStream = null;
    Scanner sc = null;
    String line;
    RepAlarmData dta = null;
    try {
        inputStream = new FileInputStream(fileName);
        sc = new Scanner(inputStream, "UTF-8");
        while (sc.hasNextLine()) {
             line = sc.nextLine();
             boolean electricityAlarm = true;
             String[] lineSplitter = line.split("@");
             // More than six fields selects the repeater layout of logMapper, and six or fewer
             // selects the electricity layout. Example: "S1@SiteA@North@OFF@true@ts" splits into 6
             // fields, so electricityAlarm stays true.
             if(lineSplitter.length>6)
            	 electricityAlarm = false;
            
            // A blank line, or one with fewer than three '@' fields, matches no region.
            if(lineSplitter.length > 2 && lineSplitter[2].trim().equals(input.trim()) && roleId == 5){
            	dta = logMapper(line, electricityAlarm);
            	listalarmData.add(dta);
            }
            else if(roleId == 4 || roleId == 6){
            	dta = logMapper(line, electricityAlarm);
            	listalarmData.add(dta);
            }
        }
        // note that Scanner suppresses exceptions
        if (sc.ioException() != null) {
            // Rethrows the read error that Scanner held back so the outer catch reports it; lines
            // mapped before the error stay in the returned list.
            throw sc.ioException();
        }
    } finally {
        if (inputStream != null) {
            inputStream.close();
        }
        if (sc != null) {
            sc.close();
        }

    }
    }catch (FileNotFoundException ex) {
        // Display filenotfound exception logger in here
        System.out.println("Unable to open file '" + fileName + "'");

    } catch (IOException ex) {
        System.out.println("Error reading file '" + fileName + "'");
    }
	return listalarmData;

}


/**
 * Parses one '@'-separated alarm line into a RepAlarmData. The electricity layout reads six
 * fields: serial, site, region, electricity status, connection status and timestamp. The other
 * layout reads eleven: serial, site, region, band, power fail dl and ul, synthesizer fail dl and
 * ul, electricity status, connection status and timestamp.
 */
public RepAlarmData logMapper(String input, boolean electricityAlarm ){
	// Parsing the content of data/request
	
	RepAlarmData alarmData = new RepAlarmData();
	
	if(electricityAlarm)
	{
    try {
    	String[] splitter = input.split("@");
		String serialNumber = splitter[0].trim();
		String siteName = splitter[1].trim();
		String regionName = splitter[2].trim();
		String electricityStatus = splitter[3].trim();
		// Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
		// including "1", gives false.
		boolean connectionStatus  = Boolean.parseBoolean(splitter[4].trim());
		String timeStamp = splitter[5].trim();
		// Timestamp.valueOf needs the yyyy-[m]m-[d]d hh:mm:ss[.f...] form and throws otherwise,
		// which sends parsing to the catch below.
		Timestamp timestamp = Timestamp.valueOf(timeStamp);
		
		// All setters run only after every field has parsed, so a line that fails anywhere returns
		// an object with none of them called.
		alarmData.setSerialNumber(serialNumber);
		alarmData.setAlarmTimeStamp(timestamp);
		alarmData.setRegionName(regionName);
		alarmData.setRepName(siteName);
		alarmData.setConnectionStatus(connectionStatus);
		alarmData.setElectricityStatus(electricityStatus);
		
		
    }catch(Exception e){
			return alarmData;
		}
	}
	else{
	try {
		// A line of seven to ten fields reaches this branch but fails on a missing index, so it
		// gives an unfilled object.
		String[] splitter = input.split("@");
		String serialNumber = splitter[0].trim();
		String siteName = splitter[1].trim();
		String regionName = splitter[2].trim();
		String bandName = splitter[3].trim();
		String powerFaildl = splitter[4].trim();
		String powerFailul = splitter[5].trim();
		String synthesizerFaildl = splitter[6].trim();
		String synthesizerFailul = splitter[7].trim();
		String electricityStatus = splitter[8].trim();
		boolean connectionStatus  = Boolean.parseBoolean(splitter[9].trim());
		String timeStamp = splitter[10].trim();
		Timestamp timestamp = Timestamp.valueOf(timeStamp);
		
		alarmData.setSerialNumber(serialNumber);
		alarmData.setBandName(bandName);
		alarmData.setSynthesizerFailDl(synthesizerFaildl);
		alarmData.setSynthesizerFailUl(synthesizerFailul);
		alarmData.setPowerFailDl(powerFaildl);
		alarmData.setPowerFailUl(powerFailul);
		alarmData.setAlarmTimeStamp(timestamp);
		alarmData.setRegionName(regionName);
		alarmData.setRepName(siteName);
		alarmData.setConnectionStatus(connectionStatus);
		alarmData.setElectricityStatus(electricityStatus);
		
	} catch (Exception e) {
		return alarmData;
	}
	
	}


	return alarmData;
	
}

public int checkFileSize(){
	return 1;
}

/**
 * Follows the same flow as alarmLogWriter, but for AlarmLogTriBand.txt under C:\nms_TriBand\logs
 * and with a fixed 1024-byte limit instead of fileSize. C:\nms_TriBand\logs must already exist for
 * mkdir to succeed.
 */
public void alarmTriBandLogWriter(String input) throws IOException{
	
	String dirPath = "C:\\nms_TriBand\\logs\\";
	String dirName = dirPath.concat("AlarmLogTriBand");
	String fileName ="AlarmLogTriBand.txt";
	
	File dirTemp = new File(dirName);
	if(!dirTemp.exists()){
		dirTemp.mkdir();
	}
	File fileTemp = new File(dirName+"/"+fileName);
	FileWriter fw = new FileWriter(fileTemp, true);
	try {
		boolean fileSwitcher = false;
		if (fileTemp.length() > 1024) {
			fw.close();
			FileWriter fileWriter = new FileWriter(fileTemp, fileSwitcher);
			fileWriter.write(input);
			fileWriter.write("\r\n");
			
			// Closing the file writer
			fileWriter.close();
			fileSwitcher = true;
		} else if (fileTemp.exists() && fileSwitcher == false) {
			fw.write(input);
			fw.write("\r\n");
			// Closing the file writer
			fw.close();
		} 
	} catch (FileNotFoundException ex) {
		// Display filenotfound exception logger in here
		System.out.println("Unable to open file AlarmLogTriBand.txt");
	} catch (Exception e) {

	}
}


/**
 * Applies the same region and role filtering as alarmLogReader to AlarmLogTriBand.txt and maps
 * lines with logMapperTriBand.
 */
public List<RepAlarmData> alarmTriBandLogReader(String input , int roleId) throws IOException{
input = input.split("@")[0];

String fileName = "C:\\nms_TriBand\\logs\\AlarmLogTriBand/AlarmLogTriBand.txt" ;
List <RepAlarmData> listalarmData = new ArrayList<>();
try {
FileInputStream inputStream = null;
Scanner sc = null;
String line;
RepAlarmData dta = null;
try {
    inputStream = new FileInputStream(fileName);
    sc = new Scanner(inputStream, "UTF-8");
    while (sc.hasNextLine()) {
         line = sc.nextLine();
         boolean electricityAlarm = true;
         String[] lineSplitter = line.split("@");
         if(lineSplitter.length>6)
        	 electricityAlarm = false;
        	
        // For lines of more than six fields, logMapperTriBand reads this third field as the alarm
        // name; for six-field lines it reads it as the region.
        if(lineSplitter.length > 2 && lineSplitter[2].trim().equals(input.trim()) && roleId == 5){
        	dta = logMapperTriBand(line, electricityAlarm);
        	listalarmData.add(dta);
        }
        else if(roleId == 4 || roleId == 6){
        	dta = logMapperTriBand(line, electricityAlarm);
        	listalarmData.add(dta);
        }
    }
    // note that Scanner suppresses exceptions
    if (sc.ioException() != null) {
        throw sc.ioException();
    }
} finally {
    if (inputStream != null) {
        inputStream.close();
    }
    if (sc != null) {
        sc.close();
    }

}
}catch (FileNotFoundException ex) {
    // Display filenotfound exception logger in here
    System.out.println("Unable to open file '" + fileName + "'");

} catch (IOException ex) {
    System.out.println("Error reading file '" + fileName + "'");
}
return listalarmData;

}


/**
 * Lines of more than six fields use the tri-band layout: band id, serial, alarm name, timestamp
 * and site, with no region or connection status set. Shorter lines use the same six-field layout
 * as logMapper's electricity branch.
 */
public RepAlarmData logMapperTriBand(String input, boolean electricityAlarm ){
// Parsing the content of data/request

RepAlarmData alarmData = new RepAlarmData();

if(!electricityAlarm)
{
try {
	String[] splitter = input.split("@");
	
	String BandId = splitter[0].trim();
	String serialNumber = splitter[1].trim();
	String AlarmName = splitter[2].trim();
	String timeStamp = splitter[3].trim();
	String siteName = splitter[4].trim();
	splitter[5].trim();
	// In this layout the timestamp is the fourth field, not the sixth as in the electricity
	// layout.
	Timestamp timestamp = Timestamp.valueOf(timeStamp);
	
	alarmData.setBandName(BandId);
	alarmData.setSerialNumber(serialNumber);
	alarmData.setAlarmTimeStamp(timestamp);
	alarmData.setAlarmName(AlarmName);
	alarmData.setRepName(siteName);
	
	
} catch (Exception e) {
	return alarmData;
}
}
else{
try {
	String[] splitter = input.split("@");
	String serialNumber = splitter[0].trim();
	String siteName = splitter[1].trim();
	String regionName = splitter[2].trim();
	String electricityStatus = splitter[3].trim();
	boolean connectionStatus  = Boolean.parseBoolean(splitter[4].trim());
	String timeStamp = splitter[5].trim();
	Timestamp timestamp = Timestamp.valueOf(timeStamp);
	
	alarmData.setSerialNumber(serialNumber);
	alarmData.setAlarmTimeStamp(timestamp);
	alarmData.setRegionName(regionName);
	alarmData.setRepName(siteName);
	alarmData.setConnectionStatus(connectionStatus);
	alarmData.setElectricityStatus(electricityStatus);
	
} catch (Exception e) {
	return alarmData;
}

}


// The same object is returned whether or not parsing succeeded, so a failed line can be told apart
// only by its unset fields.
return alarmData;

}

}
