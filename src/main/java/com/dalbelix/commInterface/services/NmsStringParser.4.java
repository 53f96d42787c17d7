package com.dalbelix.commInterface.services;

import com.dalbelix.commInterface.business.BandDataBOImpl;
import com.dalbelix.commInterface.business.HumpDataBOImpl;
import com.dalbelix.commInterface.business.RepeaterBOImpl;
import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.HumpData;
import com.dalbelix.commInterface.model.RepeaterData;
import com.dalbelix.commInterface.util.LoggerCustum;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Calendar;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Parses NMS strings received from repeaters. The updated protocol parser
 * splits a received buffer into fields and stores the repeater, band and
 * hump data.
 */
public class NmsStringParser {

	@Autowired
	private RepeaterBOImpl repBO;
	
	@Autowired
	private BandDataBOImpl bandDataBO;
	
	@Autowired
	private HumpDataBOImpl humpDataBO;
	
	/**
	 * Dispatches one received frame. Order matters: the soho check runs first, then the
	 * short-frame heartbeat check, then critical alarms, then general alarms, and only then the
	 * full field parse. The full parse returns the serial number plus "BD" on success, the serial
	 * number alone on failure, and " BD" when heartbeatCall is true and nothing is parsed.
	 */
	public String parserForUpdatedProtocol(String recievedBuffer, boolean isConnected, boolean heartbeatCall,int length,String reptype,boolean protocolParserFlag,boolean criticalAlarmFlag,boolean generalAlarmFlag) {

		try {
			// Reptype "6" goes to the soho parser only when neither alarm flag is set. Any
			// exception here, including a null reptype, is swallowed and the frame falls through
			// to the later checks.
			if(reptype.equals("6") && criticalAlarmFlag==false && generalAlarmFlag==false)
			return sohoParser(recievedBuffer, isConnected, heartbeatCall, length, reptype, protocolParserFlag, criticalAlarmFlag, generalAlarmFlag);
		} catch (Exception e) {
			
		}
		
		try {
		// Frames shorter than 60 with the protocol flag and no alarm flags are treated as
		// heartbeats. An exception from the validator also falls through to the checks below.
		if(length<60 && protocolParserFlag == true && criticalAlarmFlag==false && generalAlarmFlag==false)
		return this.HeartBeatValidator(recievedBuffer, length,protocolParserFlag);
		} catch (Exception e) {
			
		}
		
		
		// Critical is tested before general, so a frame with both alarm flags set is handled only
		// as critical.
		if(protocolParserFlag && criticalAlarmFlag){
			return criticalAlarmParser(recievedBuffer,isConnected);
		}
		
		if(protocolParserFlag && generalAlarmFlag){
			return generalAlarmParser(recievedBuffer,isConnected,reptype);
		}

		
		String SplitterMain[] = null;
		String CF_DL = ""; String band_connected=null, snmp_pwr_fail_dl=null, snmp_pwr_fail_ul=null,	snmp_synthesizer_fail_dl=null, snmp_synthesizer_fail_ul=null;	String snmp_electricity_fail=null;
		
		boolean heartBeat = heartbeatCall;
		// A single space, so a heartbeat call returns " BD", and a parse that fails before the
		// serial slot is read returns " ".
		String SerialNumber =" ";		

		Calendar calendar = Calendar.getInstance();
		// One timestamp is shared by the repeater, band and hump rows written for this frame.
		Timestamp now = new Timestamp(calendar.getTime().getTime());
		boolean connectionStatus = isConnected;
		
		RepeaterData rd = new RepeaterData();
		
		if (heartBeat == false) 
			{
							
			try {

				// fields are separated by the vertical tab character
				SplitterMain = recievedBuffer.split(Character
						.toString((char) 11));			
				
				String ProtocolVersion = SplitterMain[0];

				String CF = SplitterMain[1];

				// Every field starts with one leading character that substring(1, ...) skips. For
				// example, an 11-character CF field gives characters 1-5 as the DL part and 6-10
				// as the UL part. A field shorter than its fixed width throws and aborts the whole
				// parse.
				CF = CF.substring(1, 11);

				if (CF.equals("6553565535")) 
					{
					CF_DL = CF.substring(0, 5);
				}
				String CF_UL = CF.substring(5, 10);
				String Gain = SplitterMain[2];
				Gain = Gain.substring(1, 7);
				// UL comes first in this field, the reverse of CF, which puts DL first.
				String GainUL = Gain.substring(0, 3);
				String GainDL = Gain.substring(3, 6);
				String ALC = SplitterMain[3];
				ALC = ALC.substring(1, 7);
				String AlcUL = ALC.substring(0, 3);
				String AlcDL = ALC.substring(3, 6);
				String PA = SplitterMain[4];
				// The 4 PA characters are the ALC on/off flag, the band id, PA DL and PA UL, one
				// character each.
				PA = PA.substring(1, 5);
				String AlcOn_Off = PA.substring(0, 1);
				String Band_identifier = PA.substring(1, 2);

				// A band digit not listed here is stored as the raw digit.
				if (Band_identifier.equals("1")) {
					Band_identifier = "GSM";
				} else if (Band_identifier.equals("0")) {
					Band_identifier = "DCS1";
				} else if (Band_identifier.equals("5")) {
					Band_identifier = "DCS2";
				} else if (Band_identifier.equals("2")) {
					Band_identifier = "UMTS";
				}else if (Band_identifier.equals("4")) {
					Band_identifier = "800";
				}
				String PADl = PA.substring(2, 3);
				String PAUL = PA.substring(3, 4);

				String DCA_All = SplitterMain[5];
				DCA_All = DCA_All.substring(1, 5);
				String DCACompULAll = DCA_All.substring(0, 2);
				String DCAATTULAll = DCA_All.substring(2, 4);

				String DCA = SplitterMain[6];
				DCA = DCA.substring(1, 5);
				String DCACompUL = DCA.substring(0, 2);
				String DCAATTUL = DCA.substring(2, 4);

				String DCADL_ALL = SplitterMain[7];
				DCADL_ALL = DCADL_ALL.substring(1, 5);
				String DCACompDLAll = DCADL_ALL.substring(0, 2);
				String DCAATTDLAll = DCADL_ALL.substring(2, 4);

				String DCADL = SplitterMain[8];
				DCADL = DCADL.substring(1, 5);
				String DCACompDL = DCADL.substring(0, 2);
				String DCAATTDL = DCADL.substring(2, 4);

				String StartStopCh = SplitterMain[9];
				StartStopCh = StartStopCh.substring(1, 11);
				String StartCh = StartStopCh.substring(0, 5);
				String StopCh = StartStopCh.substring(5, 10);

				String SysInfo = SplitterMain[10];
				// Four 20-character slots: system name, region, part number and serial. Only the
				// serial is trimmed; the others keep their padding.
				SysInfo = SysInfo.substring(1, 81);
				String SysName = SysInfo.substring(0, 20);
				String RegionName = SysInfo.substring(20, 40);
				String PartNumber = SysInfo.substring(40, 60);
				SerialNumber = SysInfo.substring(60, 80);
				try {
					SerialNumber = SerialNumber.trim();
				} catch (Exception e1) {
				}

				String offset = SplitterMain[11];
				offset = offset.substring(1, 5);
				String OffsetUL = offset.substring(0, 2);
				String OffsetDL = offset.substring(2, 4);

				String SAW = SplitterMain[12];
				SAW = SAW.substring(1, 5);
				String SawBW = SAW.substring(0, 3);
				String Lo_Enable_Disable = SAW.substring(3, 4);

				String Pwr = SplitterMain[13];
				// The 14 characters split as output DL (3), output UL (3), input DL (4) and input
				// UL (4).
				Pwr = Pwr.substring(1, 15);
				String RFPwrOPDL = Pwr.substring(0, 3);
				String RFPwrOPUL = Pwr.substring(3, 6);
				String RFPwrIPDL = Pwr.substring(6, 10);
				String RFPwrIPUL = Pwr.substring(10, 14);

				String RepMdl = SplitterMain[14];
				RepMdl = RepMdl.substring(1, 2);
				String RpMdlNumber = RepMdl.substring(0, 1);

				
				String FirstHump = SplitterMain[15];
				// Each hump field holds 31 characters after the lead: cf DL 5, cf UL 5, comp UL 2,
				// attn UL 2, comp DL 2, attn DL 2, start channel 5, stop channel 5, saw bandwidth
				// 3.
				FirstHump = FirstHump.substring(1, 32);
				String First_hump_cf_dl = FirstHump.substring(0, 5);
				String First_hump_cf_ul = FirstHump.substring(5, 10);
				String First_hump_Comp_ul = FirstHump.substring(10, 12);
				String First_hump_AttnUL = FirstHump.substring(12, 14);
				String First_hump_Comp_dl = FirstHump.substring(14, 16);
				String First_hump_AttnDL = FirstHump.substring(16, 18);
				String First_hump_start_chnl = FirstHump.substring(18, 23);
				String First_hump_stop_chnl = FirstHump.substring(23, 28);
				String First_hump_saw_bw = FirstHump.substring(28,31);				
				
				String SecondHump = SplitterMain[16];
				SecondHump = SecondHump.substring(1, 32);
				String Second_hump_cf_dl = SecondHump.substring(0, 5);
				String Second_hump_cf_ul = SecondHump.substring(5, 10);
				String Second_hump_Comp_ul = SecondHump.substring(10, 12);
				String Second_hump_AttnUL = SecondHump.substring(12, 14);
				String Second_hump_Comp_dl = SecondHump.substring(14, 16);
				String Second_hump_AttnDL = SecondHump.substring(16, 18);
				String Second_hump_start_chnl = SecondHump.substring(18, 23);
				String Second_hump_stop_chnl = SecondHump.substring(23, 28);
				String Second_hump_saw_bw = SecondHump.substring(28, 31);
				
				String ThirdHump = SplitterMain[17];
				ThirdHump = ThirdHump.substring(1, 32);
				String Third_hump_cf_dl = ThirdHump.substring(0, 5);
				String Third_hump_cf_ul = ThirdHump.substring(5, 10);
				String Third_hump_Comp_ul = ThirdHump.substring(10, 12);
				String Third_hump_AttnUL = ThirdHump.substring(12, 14);
				String Third_hump_Comp_dl = ThirdHump.substring(14, 16);
				String Third_hump_AttnDL = ThirdHump.substring(16, 18);
				String Third_hump_start_chnl = ThirdHump.substring(18, 23);
				String Third_hump_stop_chnl = ThirdHump.substring(23, 28);
				String Third_hump_saw_bw = ThirdHump.substring(28,31);
				
				String FourthHump = SplitterMain[18];
				FourthHump = FourthHump.substring(1, 32);
				String Fourth_hump_cf_dl = FourthHump.substring(0, 5);
				String Fourth_hump_cf_ul = FourthHump.substring(5, 10);
				String Fourth_hump_Comp_ul = FourthHump.substring(10, 12);
				String Fourth_hump_AttnUL = FourthHump.substring(12, 14);
				String Fourth_hump_Comp_dl = FourthHump.substring(14, 16);
				String Fourth_hump_AttnDL = FourthHump.substring(16, 18);
				String Fourth_hump_start_chnl = FourthHump.substring(18, 23);
				String Fourth_hump_stop_chnl = FourthHump.substring(23, 28);
				String Fourth_hump_saw_bw = FourthHump.substring(28, 31);
				
				String Version = SplitterMain[19];
				Version = Version.substring(1, 18);
				
				String Synthesizer = SplitterMain[20];
				Synthesizer = Synthesizer.substring(1, 6);
				// The first character is the hump count that selects how many hump rows are stored
				// below. The next four are the on/off flags for humps 1 to 4.
				String Total_hump = Synthesizer.substring(0, 1);
				String First_hump_on_off = Synthesizer.substring(1, 2);
				String Second_hump_on_off = Synthesizer.substring(2,3);
				String Third_hump_on_off = Synthesizer.substring(3,4);
				String Fourth_hump_on_off = Synthesizer.substring(4,5);
				

				String BandConnection = SplitterMain[21];
				BandConnection = BandConnection.substring(1, 11);
				String LacId = BandConnection.substring(0, 5);
				String CellId = BandConnection.substring(5, 10);
				
				
				String Alarm  = SplitterMain[22];
				// Trimming happens before the offsets are applied, so index 0 is the first
				// non-blank character. At least 54 characters must remain: thresholds 3+3,
				// electricity 1, server IP 15, APN 12, port 4, IMEI 15.
				Alarm = Alarm.trim();
				Alarm = Alarm.substring(1,54);
				String Pwr_threshold_ul = Alarm.substring(0,3);
				String Pwr_threshold_dl = Alarm.substring(3,6);
				String electricity_value = Alarm.substring(6,7);
				String Server_ip = Alarm.substring(7,22);
				String Apn = Alarm.substring(22,34);
				String Server_port = Alarm.substring(34,38);
				String Imei_number = Alarm.substring(38,53);
		
				// RU and the per-band connected flags are written as empty strings.
				rd.setRU("");
				rd.setRegionName(RegionName);
				
				rd.setGsmConnected("");
				rd.setDcsConnected("");
				rd.setUmtsConnected("");
				
				rd.setSerialNumber(SerialNumber);
				rd.setRepPartNumber(PartNumber);
				rd.setRepName(SysName);
				rd.setSerevrIpAddress(Server_ip);
				rd.setAPN(Apn);
				rd.setPort(Server_port);
				rd.setIMEI(Imei_number);
				rd.setLACID(LacId);
				rd.setCID(CellId);
				rd.setRepeaterModel(RpMdlNumber);
				rd.setConnectionStatus(connectionStatus);
				// Written as "1". The parsed electricity_value is not stored.
				rd.setElectricityStatus("1");
				rd.setRepTimeStamp(now);
				rd.setReptype(reptype);
				
				// All substring parsing is finished before the first store, so a malformed frame
				// writes no rows. The repeater row is written before its band and hump rows.
				repBO.newRepeater(rd);
				
				
				BandData bd = new BandData();
				bd.setBandName(Band_identifier);
				bd.setTotalHumpCount(Total_hump);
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
				bd.setAlcLvlDl(AlcDL);
				bd.setAlcLvlUl(AlcUL);
				bd.setStartChannel(StartCh);
				bd.setStopChannel(StopCh);
				bd.setCfFreqDL(CF_DL);
				bd.setCfFreqUL(CF_UL);
				bd.setSawBandwidth(SawBW);
				bd.setFirmwareVersion(Version);
				bd.setBandTimeStamp(now);
				bd.setSerialNumber(SerialNumber);
				bd.setPwrThresholdDL(Pwr_threshold_dl);
				bd.setPwrThresholdUL(Pwr_threshold_ul);
				bd.setLoEnable(Lo_Enable_Disable);
				bandDataBO.newBandData(bd);
				
				
				// A single HumpData instance is reused for every hump. Each newHump call receives
				// the same object with its fields overwritten, so any field not set for a hump
				// keeps the previous hump's value.
				HumpData hd = new HumpData();
				
				// Count "4" or "7" stores humps 1 to 4. Counts "3", "2" and "1" store that many
				// humps. Any other count stores band data with no hump rows.
				if(bd.getTotalHumpCount().equals("4")){
					
					hd.setStartChannel(First_hump_start_chnl);
					hd.setStopChannel(First_hump_stop_chnl);
					hd.setCentralFreqDL(First_hump_cf_dl);
					hd.setCentralFreqUL(First_hump_cf_ul);
					hd.setHumpId(1);					
					hd.setSawBandWidth(First_hump_saw_bw);
					hd.setHump_Comp_Dl(First_hump_Comp_dl);
					hd.setHump_Comp_Ul(First_hump_Comp_ul);
					hd.setHump_On_Off(First_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
					
					hd.setStartChannel(Second_hump_start_chnl);
					hd.setStopChannel(Second_hump_stop_chnl);
					hd.setCentralFreqDL(Second_hump_cf_dl);
					hd.setCentralFreqUL(Second_hump_cf_ul);	
					hd.setHumpId(2);					
					hd.setSawBandWidth(Second_hump_saw_bw);
					hd.setHump_Comp_Dl(Second_hump_Comp_dl);
					hd.setHump_Comp_Ul(Second_hump_Comp_ul);
					hd.setHump_On_Off(Second_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);						
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
					
					
					hd.setStartChannel(Third_hump_start_chnl);
					hd.setStopChannel(Third_hump_stop_chnl);
					hd.setCentralFreqDL(Third_hump_cf_dl);
					hd.setCentralFreqUL(Third_hump_cf_ul);	
					hd.setHumpId(3);
					hd.setSawBandWidth(Third_hump_saw_bw);
					hd.setHump_Comp_Dl(Third_hump_Comp_dl);
					hd.setHump_Comp_Ul(Third_hump_Comp_ul);
					hd.setHump_On_Off(Third_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);						
					humpDataBO.newHump(hd);
					
					
					
					hd.setStartChannel(Fourth_hump_start_chnl);
					hd.setStopChannel(Fourth_hump_stop_chnl);
					hd.setCentralFreqDL(Fourth_hump_cf_dl);
					hd.setCentralFreqUL(Fourth_hump_cf_ul);	
					hd.setHumpId(4);
					hd.setSawBandWidth(Fourth_hump_saw_bw);
					hd.setHump_Comp_Dl(Fourth_hump_Comp_dl);
					hd.setHump_Comp_Ul(Fourth_hump_Comp_ul);
					hd.setHump_On_Off(Fourth_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);

				}
				
				else if(bd.getTotalHumpCount().equals("3")){
					
					hd.setStartChannel(First_hump_start_chnl);
					hd.setStopChannel(First_hump_stop_chnl);
					hd.setCentralFreqDL(First_hump_cf_dl);
					hd.setCentralFreqUL(First_hump_cf_ul);
					hd.setHumpId(1);					
					hd.setSawBandWidth(First_hump_saw_bw);
					hd.setHump_Comp_Dl(First_hump_Comp_dl);
					hd.setHump_Comp_Ul(First_hump_Comp_ul);
					hd.setHump_On_Off(First_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
					
					
					hd.setStartChannel(Second_hump_start_chnl);
					hd.setStopChannel(Second_hump_stop_chnl);
					hd.setCentralFreqDL(Second_hump_cf_dl);
					hd.setCentralFreqUL(Second_hump_cf_ul);	
					hd.setHumpId(2);					
					hd.setSawBandWidth(Second_hump_saw_bw);
					hd.setHump_Comp_Dl(Second_hump_Comp_dl);
					hd.setHump_Comp_Ul(Second_hump_Comp_ul);
					hd.setHump_On_Off(Second_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
					
					
					hd.setStartChannel(Third_hump_start_chnl);
					hd.setStopChannel(Third_hump_stop_chnl);
					hd.setCentralFreqDL(Third_hump_cf_dl);
					hd.setCentralFreqUL(Third_hump_cf_ul);	
					hd.setHumpId(3);					
					hd.setSawBandWidth(Third_hump_saw_bw);
					hd.setHump_Comp_Dl(Third_hump_Comp_dl);
					hd.setHump_Comp_Ul(Third_hump_Comp_ul);
					hd.setHump_On_Off(Third_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);				
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
				}
				else if(bd.getTotalHumpCount().equals("2")){
					
					hd.setStartChannel(First_hump_start_chnl);
					hd.setStopChannel(First_hump_stop_chnl);
					hd.setCentralFreqDL(First_hump_cf_dl);
					hd.setCentralFreqUL(First_hump_cf_ul);
					hd.setHumpId(1);					
					hd.setSawBandWidth(First_hump_saw_bw);
					hd.setHump_Comp_Dl(First_hump_Comp_dl);
					hd.setHump_Comp_Ul(First_hump_Comp_ul);
					hd.setHump_On_Off(First_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
					
					
					hd.setStartChannel(Second_hump_start_chnl);
					hd.setStopChannel(Second_hump_stop_chnl);
					hd.setCentralFreqDL(Second_hump_cf_dl);
					hd.setCentralFreqUL(Second_hump_cf_ul);	
					hd.setHumpId(2);					
					hd.setSawBandWidth(Second_hump_saw_bw);
					hd.setHump_Comp_Dl(Second_hump_Comp_dl);
					hd.setHump_Comp_Ul(Second_hump_Comp_ul);
					hd.setHump_On_Off(Second_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
				}
				else if(bd.getTotalHumpCount().equals("1")){
					
					hd.setStartChannel(First_hump_start_chnl);
					hd.setStopChannel(First_hump_stop_chnl);
					hd.setCentralFreqDL(First_hump_cf_dl);
					hd.setCentralFreqUL(First_hump_cf_ul);
					hd.setHumpId(1);					
					hd.setSawBandWidth(First_hump_saw_bw);
					hd.setHump_Comp_Dl(First_hump_Comp_dl);
					hd.setHump_Comp_Ul(First_hump_Comp_ul);
					hd.setHump_On_Off(First_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
					
				}
				
				
				
				else if(bd.getTotalHumpCount().equals("7")){
					
					hd.setStartChannel(First_hump_start_chnl);
					hd.setStopChannel(First_hump_stop_chnl);
					hd.setCentralFreqDL(First_hump_cf_dl);
					hd.setCentralFreqUL(First_hump_cf_ul);
					hd.setHumpId(1);					
					hd.setSawBandWidth(First_hump_saw_bw);
					hd.setHump_Comp_Dl(First_hump_Comp_dl);
					hd.setHump_Comp_Ul(First_hump_Comp_ul);
					hd.setHump_On_Off(First_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
					
					
					hd.setStartChannel(Second_hump_start_chnl);
					hd.setStopChannel(Second_hump_stop_chnl);
					hd.setCentralFreqDL(Second_hump_cf_dl);
					hd.setCentralFreqUL(Second_hump_cf_ul);	
					hd.setHumpId(2);					
					hd.setSawBandWidth(Second_hump_saw_bw);
					hd.setHump_Comp_Dl(Second_hump_Comp_dl);
					hd.setHump_Comp_Ul(Second_hump_Comp_ul);
					hd.setHump_On_Off(Second_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);
					
					
					
					hd.setStartChannel(Third_hump_start_chnl);
					hd.setStopChannel(Third_hump_stop_chnl);
					hd.setCentralFreqDL(Third_hump_cf_dl);
					hd.setCentralFreqUL(Third_hump_cf_ul);	
					hd.setHumpId(3);					
					hd.setSawBandWidth(Third_hump_saw_bw);
					hd.setHump_Comp_Dl(Third_hump_Comp_dl);
					hd.setHump_Comp_Ul(Third_hump_Comp_ul);
					hd.setHump_On_Off(Third_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					humpDataBO.newHump(hd);
					
					
					
					hd.setStartChannel(Fourth_hump_start_chnl);
					hd.setStopChannel(Fourth_hump_stop_chnl);
					hd.setCentralFreqDL(Fourth_hump_cf_dl);
					hd.setCentralFreqUL(Fourth_hump_cf_ul);	
					hd.setHumpId(4);
					hd.setSawBandWidth(Fourth_hump_saw_bw);
					hd.setHump_Comp_Dl(Fourth_hump_Comp_dl);
					hd.setHump_Comp_Ul(Fourth_hump_Comp_ul);
					hd.setHump_On_Off(Fourth_hump_on_off);
					hd.setBandName(Band_identifier);					
					hd.setHumpTimeStamp(now);					
					hd.setSerialNumber(SerialNumber);
					humpDataBO.newHump(hd);

				}

			}catch (Exception e) {
				// Any parse or store failure is logged with the raw buffer, and a failure while
				// logging is ignored.
				try {					
					e.getMessage();
					LoggerCustum log = new LoggerCustum();
					log.RepLogWriter(recievedBuffer + " catch inside nmsparser function");
				} catch (IOException e1) {
				}
				// The returned value is whatever serial was reached before the failure: " " if the
				// system-info field was never parsed, otherwise the trimmed serial.
				if (!SerialNumber.equals(null))
					return SerialNumber;
				else
					return null;
			}

		}
		// The "BD" suffix marks a completed full parse, or a heartbeat call, as distinct from the
		// failure return above.
		return SerialNumber+"BD";

	}// end of parser as a whole
	
}
