package com.dalbelix.commInterface.services;

import com.dalbelix.commInterface.business.AlarmBOImpl;
import com.dalbelix.commInterface.business.BandDataBOImpl;
import com.dalbelix.commInterface.business.RepeaterBOImpl;
import com.dalbelix.commInterface.model.AlarmData;
import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.RepAlarmData;
import com.dalbelix.commInterface.model.RepeaterData;
import com.dalbelix.commInterface.util.LoggerCustum;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

// Reads a received device message, picks its type from the command codes,
// and stores the parsed band, system, threshold, alarm and health data.
public class NmsStringParser {
	
	@Autowired
	private RepeaterBOImpl repBO;
	
	@Autowired
	private AlarmBOImpl AlarmBO;

	@Autowired
	private BandDataBOImpl bandDataBO;
	
	@Autowired
    private JdbcTemplate jdbcTemplate;
	
	/**
	 * Parses one received message and stores its data. reptype is stored with system details, and
	 * isConnected goes into system and health records and the alarm log. Returns the serial number
	 * with "SHD" appended, or the bare serial or null when an exception reaches the outer catch. A
	 * null buffer ends there and returns null.
	 */
	public String validateSohoHidData(String recievedBuffer, boolean isConnected,String reptype){
		String[] SplitterMain = null;
		String SerialNumber = null;
		String RepeaterPwr = null;
		Calendar calendar = Calendar.getInstance();
	    // One timestamp for the whole call, so every record written from this message carries the
	    // same time.
	    Timestamp now = new Timestamp(calendar.getTime().getTime());
	    boolean connectionStatus = isConnected;
	    // Each message type is tagged "FCS" followed by the character whose code is the command
	    // value.
	    char band_char1 = (char)CommandList.get_band_detail_nms.getVal();
	    String band_char= String.valueOf(band_char1);
	   
	    char system_char1 = (char)CommandList.get_system_detail_nms.getVal();
	    String system_char= String.valueOf(system_char1);
	    
	    char alarm_detail_1 = (char)CommandList.alarm_status.getVal();
	    String alarm_detail = String.valueOf(alarm_detail_1);
	    
	    char band_threshold1 = (char)CommandList.get_band_threshold_nms.getVal();
	    String band_threshold= String.valueOf(band_threshold1);
	    
	    char critical_alarm1 = (char)CommandList.critical_alarm_status.getVal();
	    String critical_alarm= String.valueOf(critical_alarm1);
	    
	    char health1 = (char)CommandList.modem_health_time.getVal();
	    String health= String.valueOf(health1);
	    
	    char state = (char)CommandList.done_state.getVal();
	    String done_state= String.valueOf(state);
	    
	    char apply_band_char1 = (char)CommandList.set_band_detail_nms.getVal();
	    String apply_band_char= String.valueOf(apply_band_char1);
	   
	    char apply_system_char1 = (char)CommandList.set_system_detail_nms.getVal();
	    String apply_system_char= String.valueOf(apply_system_char1);
	    
	    char apply_band_threshold1 = (char)CommandList.set_band_threshold_nms.getVal();
	    String apply_band_threshold= String.valueOf(apply_band_threshold1);
		try {
			
			// The first tag found anywhere in the buffer decides the type, checked in this order:
			// band, system, threshold, done state, alarm, critical alarm, health.
			if(recievedBuffer.contains("FCS"+band_char)){
			try{
				
			String StartCh = "";
			String StopCh= "";
			String CFDL="";
			String CFUL="";
			String ALCLevelDL="";
			String ALCLevelUL="";
			String RFPwrOPDL="";
			String RFPwrOPUL="";
			String RFPwrIPDL="";
			String RFPwrIPUL="";
			String DCACompDL="";
			String DCACompUL="";
			String GainDL="";
			String GainUL="";
			String OffsetDL="";
			String OffsetUL="";
			String PAUL="";
			String PADl="";
			String isolation="";
			String DCAAttnDL="";
			String ADAttnDL="";
			String DCAAttnUL="";
			String ADAttnUL="";
			String Band_identifier="";
			String DCACompDLAll="";
			String DCACompULAll="";
	         String band_enumaration="";
	         String testing ="";
	         String AlcOn_Off="";
	         String Max_GainDL="";
	         String Max_GainUL="";
	            // Fields are the text between delimiter characters, so a value must not contain a
	            // lower-case letter, '!' or '#'. Adjacent delimiters give an empty field and keep
	            // later indexes aligned. Trailing empty fields are dropped by split, so a short
	            // message throws on an index and the catch below stores nothing.
	            String delims = "[abcdefghijklmnopqrstuvwxyz!#]";
	            SplitterMain = recievedBuffer.split(delims);
	            String band_enumaration1 = SplitterMain[0];
	            // Takes the fifth character of the header before the first delimiter. This holds
	            // only when the buffer starts with the tag, while contains() above matches it
	            // anywhere.
	            band_enumaration = band_enumaration1.substring(4, 5);
	            
	            StartCh = SplitterMain[1];				//Start Channel

				StopCh = SplitterMain[2];				//Stop Channel

				CFDL = SplitterMain[3];					//Center Frequency DL

				CFUL = SplitterMain[4];					//Center Frequency UL

				DCACompDL = SplitterMain[5];			//DCA Compansation DL

				DCACompDLAll = SplitterMain[6];			//DCA Compansation DL All

				DCACompUL = SplitterMain[7];			//DCA Compansation UL

				DCACompULAll = SplitterMain[8];			//DCA Compansation UL All

				GainDL = SplitterMain[9];				//Gain Max DL

				GainUL = SplitterMain[10];				//Gain Max UL

				OffsetDL = SplitterMain[11];			//Offset DL

				OffsetUL = SplitterMain[12];			//Offset UL

				String all_true_false = SplitterMain[13];// LO Enable

				// bits of the status field, most significant first, each byte followed by a space
				StringBuilder sb = null;
				try {
					byte[] bytes = all_true_false.getBytes();
					sb = new StringBuilder();
					for (byte b : bytes) {
						// The byte is sign-extended, but only bit 7 is tested after each shift, so
						// the eight characters are exactly the byte's own bits.
						int val = b;
						for (int i = 0; i < 8; i++) {
							sb.append((val & 128) == 0 ? 0 : 1);
							val <<= 1;
						}
						sb.append(' ');
					}
				} catch (Exception e) {

				}
				sb.substring(0, 1);
				sb.substring(1, 2);
				sb.substring(2, 3);
				
				// Only the first byte of the field is read, and indexes 3 to 7 are its bits 4 down
				// to 0. For a field "5" (0x35, "00110101 ") this gives LO boost 1, UL PA 0, DL PA
				// 1, ALC 0 and saw bandwidth 1. An empty field leaves the builder empty, so the
				// substring calls throw and nothing is stored.
				isolation = sb.substring(3, 4); //LO Boost status
				
				PAUL = sb.substring(4, 5);   // UL PA Status
				
				PADl = sb.substring(5, 6);  // DL PA Status
				
				AlcOn_Off = sb.substring(6, 7);  //ALC On/Off
				
				testing = sb.substring(7, 8);    //Saw Bandwidth
				
				ALCLevelDL = SplitterMain[14];			// ALC Level DL

				ALCLevelUL = SplitterMain[15];			// ALC Level UL

				RepeaterPwr = SplitterMain[16];			// Repeater Power Status

				Max_GainDL = SplitterMain[17];			//Max Gain DL

				Max_GainUL = SplitterMain[18];			// Max Gain UL

				Band_identifier = SplitterMain[19];		// Band Name for Registration

				// Band codes 1 to 5 become band names. Any other value is stored as received.
				if (Band_identifier.equals("1")) {
					Band_identifier = "800";
				} else if (Band_identifier.equals("2")) {
					Band_identifier = "850";
				} else if (Band_identifier.equals("3")) {
					Band_identifier = "900";
				} else if (Band_identifier.equals("4")) {
					Band_identifier = "1800";
				} else if (Band_identifier.equals("5")) {
					Band_identifier = "2100";
				}
				
				DCAAttnDL = SplitterMain[20];			//DCA Attenuation DL

				ADAttnDL = SplitterMain[21];				//AD Attenuation DL

				DCAAttnUL = SplitterMain[22];				// DCA AttenuationUL

				ADAttnUL = SplitterMain[23];				//AD Attenuation UL

				RFPwrOPDL = SplitterMain[24];			//RF power out DL

				RFPwrOPUL = SplitterMain[25];				//RF power out UL

				RFPwrIPDL = SplitterMain[26];				//RF power in DL

				RFPwrIPUL = SplitterMain[27];				//RF power in UL

				SerialNumber = SplitterMain[28];			//Hardware Identifier
				
				// Some fields go to setters of other names: repeater power to TotalHumpCount, the
				// DCA compensation "All" values to Attenuation DL/UL, max gain DL to
				// MuSerialNumber and the band enumeration to FirmwareVersion.
				BandData bd=  new BandData();
				bd.setBandName(Band_identifier);
				bd.setTotalHumpCount(RepeaterPwr);
				bd.setGainDl(GainDL);
				bd.setGainUl(GainUL);
				bd.setPADL(PADl);
				bd.setPAUL(PAUL);
				
				bd.setPowerOutDl(RFPwrOPDL);
				bd.setPowerOutUl(RFPwrOPUL);
				bd.setPowerInDl(RFPwrIPDL);
				bd.setPowerInUl(RFPwrIPUL);
				bd.setOffsetDl(OffsetDL);
				bd.setOffsetUl(OffsetUL);
				bd.setCompensationDl(DCACompDL);
				bd.setCompensationUl(DCACompUL);
				bd.setAttenuationDl(DCACompDLAll);
				bd.setAttenuationUl(DCACompULAll);
				bd.setAlcStatus(AlcOn_Off);
				bd.setAlcLvlDl(ALCLevelDL);
				bd.setAlcLvlUl(ALCLevelUL);
				bd.setStartChannel(StartCh);
				bd.setStopChannel(StopCh);
				bd.setCfFreqDL(CFDL);
				bd.setCfFreqUL(CFUL);
				bd.setSawBandwidth(testing);	
				bd.setFirmwareVersion(band_enumaration);
				bd.setMuSerialNumber(Max_GainDL);
				bd.setSerialNumber(SerialNumber);
				bd.setLoEnable(isolation);
				bd.setBandTimeStamp(now);
				bandDataBO.newBandDataHid(bd);
			}
			catch(Exception e){
				
			}
				
			}else if (recievedBuffer.contains("FCS"+system_char)) {
				try{
				String Protocol_version = "";
				String Firmware_version = "";
				String PartNumber = "";
				String Server_ip = "";
				String Server_port= "";
				String Apn = "";
				String SysName = "";
				String modem_band_sim = "";
				String Imei_number = "";
				String LacId = null;
				String LacId_hex = "";
				String CellId = null;
				String CellId_hex ="";
				String modem_status = "";
				String RegionName = "";
				String siteAddress ="";
				String bandAvailable="";
				
				// Index 10 is not read. Index 16 is the modem status and 17 the modem model name,
				// which is stored as State.
				String delims = "[abcdefghijklmnopqrs]";
				SplitterMain = recievedBuffer.split(delims);

				Protocol_version = SplitterMain[1];				//Protocol version
				
				SysName = SplitterMain[2];				//Repeater Name 
				
				RegionName = SplitterMain[3];           //Repeater Region Name
				
				PartNumber = SplitterMain[4];	    		//Part Number
				
				SerialNumber = SplitterMain[5];				 //Serial Number
				
				Server_ip = SplitterMain[6];		         //Server IP
				
				Apn = SplitterMain[7];						//Apn
				
				Server_port = SplitterMain[8];				//Server Port
				
				bandAvailable = SplitterMain[9];				//Band Availablity

				siteAddress = SplitterMain[11];			    //Site or Location Address

				modem_band_sim = SplitterMain[12];			//Modem band sim

				// Modem band codes 2, 13, 14 and 38 become text. Other codes are stored as
				// received.
				if(modem_band_sim.equals("2")){
					modem_band_sim ="Automatic";
				}else if(modem_band_sim.equals("13")){
					modem_band_sim ="GSM Only";
				}else if(modem_band_sim.equals("14")){
					modem_band_sim ="WCDMA Only";
				}else if(modem_band_sim.equals("38")){
					modem_band_sim ="LTE Only";
				}
				Imei_number = SplitterMain[13];		//Need to convert into Imei Number
				
				Firmware_version = SplitterMain[17];             //Modem Model name
				
				LacId_hex = SplitterMain[14];
				
				try{
					// LAC and cell id arrive in hex and are stored in decimal, so "1A2B" becomes
					// "6699". A value that does not parse, or is above 7FFFFFFF, leaves the id
					// null in the stored record.
					LacId = String.valueOf(Integer.parseInt(LacId_hex, 16));
				}catch(Exception e){}
				
				CellId_hex = SplitterMain[15];
				try{
					CellId = String.valueOf(Integer.parseInt(CellId_hex ,16));	
				}
				catch(Exception e){}
				
				modem_status = SplitterMain[16];			//Modem Model
				RepeaterData rd = new RepeaterData();
				rd.setRU(Protocol_version);
				rd.setRegionName(RegionName);
				
				rd.setGsmConnected("1");//currently having default values
				rd.setDcsConnected("1");//currently having default values
				rd.setUmtsConnected("1");//currently having default values
				
				rd.setSerialNumber(SerialNumber);
				rd.setRepPartNumber(PartNumber);
				rd.setRepName(SysName);
				rd.setSerevrIpAddress(Server_ip);
				rd.setAPN(Apn);
				rd.setPort(Server_port);
				rd.setIMEI(Imei_number);
				rd.setLACID(LacId);
				rd.setCID(CellId);
				rd.setRepeaterModel("1");
				rd.setConnectionStatus(connectionStatus);
				rd.setElectricityStatus("1");
				rd.setReptype(reptype);
				// Band availability, modem band setting and modem model are held in StreetName's
				// neighbours City, Country and State.
				rd.setStreetName(siteAddress);
				rd.setCity(bandAvailable);
				rd.setCountry(modem_band_sim);
				rd.setState(Firmware_version);
				rd.setRepTimeStamp(now);
				repBO.newHidSohoRepeater(rd);
				}
				catch(Exception e){
					
				}
			} 
			else if (recievedBuffer.contains("FCS" + band_threshold)) {
				try{
				String Pwr_threshold_dl = "";
				String Pwr_threshold_ul = "";
				String band_enumaration="";
				// Threshold message layout: header, threshold DL, threshold UL, serial.
				String delims = "[abc]";
				SplitterMain = recievedBuffer.split(delims);

				String band_enumaration1 = SplitterMain[0];
				band_enumaration = band_enumaration1.substring(4, 5);
				Pwr_threshold_dl = SplitterMain[1]; //Power Threshold DL
				Pwr_threshold_ul = SplitterMain[2]; //Power Threshold UL
				SerialNumber = SplitterMain[3];
					
					BandData bd=  new BandData();
					bd.setSerialNumber(SerialNumber);
					bd.setFirmwareVersion(band_enumaration);
					bd.setPwrThresholdDL(Pwr_threshold_dl);
					bd.setPwrThresholdUL(Pwr_threshold_ul);
					bd.setBandTimeStamp(now);
					
					bandDataBO.updateThreshold(bd);
					
				}
				catch(Exception e){
					
				}
			}// end of band threshold data
			else if(recievedBuffer.contains("FCS"+done_state)){
				
				
				try{
					// Here the fields come from IpcChannelServer.getAppliedString(), and the
					// received buffer only selects this branch. The tag in the applied string,
					// built from the set command codes, picks the update. If that string is null,
					// the catch below ends the branch silently.
					String appliedString =IpcChannelServer.getAppliedString();
					LoggerCustum logger = new LoggerCustum();

			if(appliedString.contains("FCS"+apply_band_char)){
				logger.logIntoFile("value received inside done state of band data: "+appliedString);
			try{	String StartCh = "";
			String StopCh= "";
			String CFDL="";
			String CFUL="";
			String ALCLevelDL="";
			String ALCLevelUL="";
			String GainDL="";
			String GainUL="";
			String OffsetDL="";
			String OffsetUL="";
			String PAUL="";
			String PADl="";
			String isolation="";
			String Band_identifier="";
	         String testing ="";
	         String AlcOn_Off="";
	           
	            	// Applied band strings also split on 'z'. The band code and serial sit at 17
	            	// and 18, not at 19 and 28 as in received band data.
	            	String delims = "[abcdefghijklmnopqrsz]";
	            	SplitterMain = appliedString.split(delims);
	            	StartCh = SplitterMain[1];				//Start Channel

					StopCh = SplitterMain[2];				//Stop Channel
					
					CFDL = SplitterMain[3];					//Center Frequency DL

					CFUL = SplitterMain[4];					//Center Frequency UL

					GainDL = SplitterMain[9];				//Gain Max DL

					GainUL = SplitterMain[10];				//Gain Max UL

					OffsetDL = SplitterMain[11];			//Offset DL

					OffsetUL = SplitterMain[12];			//Offset UL

					String all_true_false = SplitterMain[13];// LO Enable

					// bits of the status field, most significant first, each byte followed by a space
					StringBuilder sb = null;
					try {
						byte[] bytes = all_true_false.getBytes();
						sb = new StringBuilder();
						for (byte b : bytes) {
							int val = b;
							for (int i = 0; i < 8; i++) {
								sb.append((val & 128) == 0 ? 0 : 1);
								val <<= 1;
							}
							sb.append(' ');
						}
					} catch (Exception e) {

					}
					sb.substring(0, 1);
					sb.substring(1, 2);
					sb.substring(2, 3);
					
					isolation = sb.substring(3, 4); //LO Boost status
					
					PAUL = sb.substring(4, 5);   // UL PA Status
					
					PADl = sb.substring(5, 6);  // DL PA Status
					
					AlcOn_Off = sb.substring(6, 7);  //ALC On/Off
					
					testing = sb.substring(7, 8);    //Saw Bandwidth
					
					ALCLevelDL = SplitterMain[14];			// ALC Level DL

					ALCLevelUL = SplitterMain[15];			// ALC Level UL

					Band_identifier = SplitterMain[17];		// Band Name for Registration


					if (Band_identifier.equals("1"))
					{
					Band_identifier = "800";
					}
					else if (Band_identifier.equals("2"))
					{
					Band_identifier = "850";
					}
					else if (Band_identifier.equals("3"))
					{
						Band_identifier = "900";
					}
					else if (Band_identifier.equals("4")) 
					{
						
						Band_identifier = "1800";
					}
					else if (Band_identifier.equals("5"))
					{
						
					Band_identifier = "2100";
					}
				
					SerialNumber = SplitterMain[18];			//Hardware Identifier

					BandData bd=  new BandData();
					bd.setBandName(Band_identifier);
					bd.setSerialNumber(SerialNumber);
					bd.setGainDl(GainDL);
					bd.setGainUl(GainUL);
					bd.setPADL(PADl);
					bd.setPAUL(PAUL);
					bd.setOffsetDl(OffsetDL);
					bd.setOffsetUl(OffsetUL);
				
					bd.setAlcStatus(AlcOn_Off);
					bd.setAlcLvlDl(ALCLevelDL);
					bd.setAlcLvlUl(ALCLevelUL);
					bd.setStartChannel(StartCh);
					bd.setStopChannel(StopCh);
					bd.setCfFreqDL(CFDL);
					bd.setCfFreqUL(CFUL);
					bd.setLoEnable(isolation);
					
					bd.setBandTimeStamp(now);
					bandDataBO.updateBandData(bd);

			}
			catch(Exception e){
				
				
				}
			}else if(appliedString.contains("FCS"+apply_system_char)){
				
		
				logger.logIntoFile("value received inside done state of system details: "+appliedString);
				try{
				String PartNumber = "";
				String SysName = "";
				String region = "";
				String site_address = "";
				
				String delims = "[abcdefghijklmnoz]";
			
				// Applied system layout: name at 2, region 3, part number 4, serial 5, site
				// address 8.
				SplitterMain = appliedString.split(delims);

				SysName = SplitterMain[2];
				region = SplitterMain[3];
				PartNumber = SplitterMain[4];
				SerialNumber = SplitterMain[5];
				site_address= SplitterMain[8];
				
				RepeaterData rd = new RepeaterData();
				
				rd.setSerialNumber(SerialNumber);
				rd.setRepName(SysName);
				rd.setRepPartNumber(PartNumber);
				rd.setStreetName(site_address);
				rd.setRegionName(region);
				rd.setRepTimeStamp(now);
				repBO.updateRepeater(rd);
				
				}
				catch(Exception e){}
			}// end of inner else
			
			else if(appliedString.contains("FCS"+apply_band_threshold)){
				try{
					String Pwr_threshold_dl = "";
					String Pwr_threshold_ul = "";
					String band_enumaration="";
					String delims = "[abz]";
					SplitterMain = appliedString.split(delims);

					String band_enumaration1 = SplitterMain[0];
					// The band enumeration is the sixth header character here, but the fifth in
					// the received threshold message.
					band_enumaration = band_enumaration1.substring(5, 6);
					Pwr_threshold_dl = SplitterMain[1]; //Power Threshold DL
					Pwr_threshold_ul = SplitterMain[2]; //Power Threshold UL
					SerialNumber = SplitterMain[3];
						
						BandData bd=  new BandData();
						bd.setSerialNumber(SerialNumber);
						bd.setFirmwareVersion(band_enumaration);
						bd.setPwrThresholdDL(Pwr_threshold_dl);
						bd.setPwrThresholdUL(Pwr_threshold_ul);
					
						bd.setBandTimeStamp(now);
						
						bandDataBO.updateThreshold(bd);
						
					}
					catch(Exception e){
						e.printStackTrace();
					}
			}
			
				
				}
				catch(Exception e){
					
				}
			}
			else if (recievedBuffer.contains("FCS"+alarm_detail)) {
				try{
				String Band_identifier = "";
				String  Central_Frequency_VCO_DL ="";
				String Central_Frequency_VCO_UL ="";
				String Threshold_DL ="";
				String Threshold_UL ="";

				String delims = "[abcdef]";
				SplitterMain = recievedBuffer.split(delims);

				Band_identifier = SplitterMain[1];
				// Same band code mapping as the band data branch.
				if (Band_identifier.equals("1"))
				{
				Band_identifier = "800";
				}
				else if (Band_identifier.equals("2"))
				{
				Band_identifier = "850";
				}
				else if (Band_identifier.equals("3"))
				{
					Band_identifier = "900";
				}
				else if (Band_identifier.equals("4")) 
				{
					
					Band_identifier = "1800";
				}
				else if (Band_identifier.equals("5"))
				{
					
				Band_identifier = "2100";
				}
				Central_Frequency_VCO_DL = SplitterMain[2];
				Central_Frequency_VCO_UL = SplitterMain[3];

				Threshold_DL = SplitterMain[4];
				Threshold_UL = SplitterMain[5];
				SerialNumber = SplitterMain[6];
				
				// The record is filled with the raw values before the comparison below, so the
				// stored alarm keeps them. The "2" substitutions only reach the alarm log line.
				AlarmData ad = new AlarmData();
				ad.setBandName(Band_identifier);
				ad.setSynthesizerFailDl(Central_Frequency_VCO_DL);
				ad.setSynthesizerFailUl(Central_Frequency_VCO_UL);
				ad.setPowerFailDl(Threshold_DL);
				ad.setPowerFailUl(Threshold_UL);
				ad.setAlarmTimeStamp(now);
				ad.setSerialNumber(SerialNumber);
				RepAlarmData previousAlarm =null;
				try{
				previousAlarm = AlarmBO.searchPreviousAlarm(SerialNumber,Band_identifier);
				
				// a value unchanged since the previous alarm is logged as "2"
				String pre_Central_Frequency_VCO_DL = previousAlarm.getSynthesizerFailDl();
				if(pre_Central_Frequency_VCO_DL.equals(Central_Frequency_VCO_DL))
				{
					Central_Frequency_VCO_DL ="2";
				}
				
				String pre_Central_Frequency_VCO_UL = previousAlarm.getSynthesizerFailUl();
				if(pre_Central_Frequency_VCO_UL.equals(Central_Frequency_VCO_UL))
				{
					Central_Frequency_VCO_UL ="2";
				}
				
				String pre_Threshold_DL = previousAlarm.getPowerFailDl();
				if(pre_Threshold_DL.equals(Threshold_DL))
				{
					Threshold_DL ="2";
				}
				
				String pre_Threshold_UL = previousAlarm.getPowerFailUl();
				if(pre_Threshold_UL.equals(Threshold_UL))
				{
					Threshold_UL ="2";
				}
				
				}
				catch(Exception e){
					// If the previous alarm lookup or one of its getters throws, the alarm is
					// stored here and again after the block. Substitutions made before the failure
					// are kept.
					AlarmBO.newAlarm(ad);
				}
				
				AlarmBO.newAlarm(ad);
				
				LoggerCustum logging = new LoggerCustum();
				
				// When all four values match the previous alarm, nothing is written to the alarm
				// log.
				if(Central_Frequency_VCO_DL.equals("2")&&
						Central_Frequency_VCO_UL.equals("2")&&
						Threshold_DL.equals("2")&&
						Threshold_UL.equals("2"))
				{
					System.out.println("Inside else of HID AlarmLog....");
				}else{
					
				
				// Log record fields are split by "@ ": serial, three blank fields, band name,
				// threshold DL and UL, VCO DL and UL, a constant 2, the connection flag and the
				// timestamp.
				String dta = SerialNumber+"@ @ @ "
								+Band_identifier
								+"@ "
								+Threshold_DL
								+"@ "
								+Threshold_UL
								+"@ "
								+Central_Frequency_VCO_DL
								+"@ "
								+Central_Frequency_VCO_UL
								+"@ 2"
								+"@ "
								+isConnected
								+"@ "
								+now;
				logging.alarmLogWriter(dta);
				
				}
				
				
				}
				catch(Exception e){
					
				}

			}
			else if (recievedBuffer.contains("FCS"+critical_alarm)){
				
				String electricityAlarm ="";
		
				// This branch has no inner try. A short message or a failed procedure call goes to
				// the outer catch, and the method returns without the "SHD" suffix.
				String delims = "[ab]";
				SplitterMain = recievedBuffer.split(delims);

				electricityAlarm = SplitterMain[1];
				SerialNumber = SplitterMain[2];
			
				
				RepeaterData rd1 = new RepeaterData();
				rd1.setSerialNumber(SerialNumber);
				rd1.setElectricityStatus(electricityAlarm);
				rd1.setRepTimeStamp(now);
				 SimpleJdbcCall jdbcCall;
				 jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateHealth");
				 
				 SqlParameterSource in = new MapSqlParameterSource()
						 .addValue("serialNumber", rd1.getSerialNumber())
						 .addValue("in_electricity", rd1.getElectricityStatus())
						 .addValue("in_current_time", rd1.getRepTimeStamp());	
				 jdbcCall.execute(in);
				 // updateHealth stores the status first. getRepeaterData is then called with the
				 // same inputs to fetch out_rep_name and out_region_name for the log line.
				 jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
				 in = new MapSqlParameterSource()
						 .addValue("serialNumber", rd1.getSerialNumber())
						 .addValue("in_electricity", rd1.getElectricityStatus())
						 .addValue("in_current_time", rd1.getRepTimeStamp());	
				Map<String, Object> out = jdbcCall.execute(in);
				 // Log record: serial, repeater name, region, electricity status, constant true,
				 // timestamp.
				 String dta= SerialNumber
							+"@ "+ (String)out.get("out_rep_name")
							+"@ "+(String)out.get("out_region_name")
							+"@ "+electricityAlarm
							+"@ "+true
							+"@ "+ now;
		

				LoggerCustum logging = new LoggerCustum();
				logging.alarmLogWriter(dta);
				
			}
			else if (recievedBuffer.contains("FCS"+health)) {
				// A health message carries only the serial after the first 'a'. The connection
				// flag comes from isConnected.
				String delims = "[a]";
				SplitterMain = recievedBuffer.split(delims);
				
				SerialNumber = SplitterMain[1];
				
				  RepeaterData rd1 = new RepeaterData();
				  rd1.setConnectionStatus(connectionStatus);
				  rd1.setSerialNumber(SerialNumber);
				  rd1.setRepTimeStamp(now);
				  SimpleJdbcCall jdbcCall;
					jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateConnectionStatus");
					SqlParameterSource in = new MapSqlParameterSource()
							.addValue("in_connection_status", rd1.isConnectionStatus())
							.addValue("in_current_time",  rd1.getRepTimeStamp())
						    .addValue("in_serialNumber",  rd1.getSerialNumber());
		
					jdbcCall.execute(in);
				}
			}
		 catch (Exception e) {
			 // Only failures outside the inner try blocks land here, such as a null buffer or a
			 // failed procedure call in the critical alarm and health branches. The result then
			 // has no "SHD" suffix: the serial if it was already read, otherwise null.
			 e.getMessage();
			 LoggerCustum log = new LoggerCustum();
			 try {
				log.RepLogWriter(recievedBuffer+" catch inside nmsparser function");
			} catch (IOException e1) {
			}
			if(SerialNumber != null){
				
				return SerialNumber;
			}
			
			return null;

		}
		
	// When no message type matched, or a branch failed before reading the serial, SerialNumber is
	// still null and the result is the text "nullSHD".
	return SerialNumber+"SHD";
}

}
