package com.dalbelix.commInterface.services;

import com.dalbelix.commInterface.business.AlarmBOImpl;
import com.dalbelix.commInterface.business.BandDataBOImpl;
import com.dalbelix.commInterface.business.HumpDataBOImpl;
import com.dalbelix.commInterface.business.RepeaterBOImpl;
import com.dalbelix.commInterface.model.AlarmData;
import com.dalbelix.commInterface.model.AlarmDataForSNMP;
import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.Dcs1AlarmDataForSNMPMapper2;
import com.dalbelix.commInterface.model.Dcs2AlarmDataForSNMPMapper;
import com.dalbelix.commInterface.model.GsmAlarmDataForSNMPMapper;
import com.dalbelix.commInterface.model.HumpData;
import com.dalbelix.commInterface.model.RepeaterData;
import com.dalbelix.commInterface.model.UmtsAlarmDataForSNMPMapper;
import com.dalbelix.commInterface.util.LoggerCustum;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

/**
 * Parses a repeater status message. It stores repeater, alarm, band and hump rows and sends an
 * SNMP trap when a stored alarm flag differs from the message.
 */
public class NmsStringParser {

	@Autowired

	private RepeaterBOImpl repBO;

	@Autowired
	private AlarmBOImpl AlarmBO;

	@Autowired
	private BandDataBOImpl bandDataBO;

	@Autowired
	private HumpDataBOImpl humpDataBO;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Returns serial number + "BD" on success and "FAIL" for a bad alarm length or an unknown band
	 * identifier. On any exception it returns SerialNumber as parsed so far. reptype must be
	 * non-null, since equals is called on it before the try block.
	 */
	public String nmsProtocol(String inputBuffer, boolean isConnected, boolean heartbeatCall, int length,
			String reptype, boolean protocolParserFlag, boolean criticalAlarmFlag, boolean generalAlarmFlag)
			throws Exception {

		// The order of the checks matters. With protocolParserFlag set, reptype "7" skips the
		// first two branches, so it reaches the fixed-layout parse unless it matches "3".
		if (protocolParserFlag && heartbeatCall == false && !(reptype.equals("7"))) {

			return parserForUpdatedProtocol(inputBuffer, isConnected, heartbeatCall, length, reptype,
					protocolParserFlag, criticalAlarmFlag, generalAlarmFlag);

		} else if (protocolParserFlag && heartbeatCall == true && !(reptype.equals("7"))) {

			return HeartBeatValidator(inputBuffer, length, protocolParserFlag);

		} else if (reptype.equals("3") && heartbeatCall == false) {
			// reptype "3" goes to the ROU handler for data messages and to the MOU handler for
			// heartbeats.
			return allahabadDasHandlerForROU(inputBuffer, isConnected, reptype, length);
		} else if (reptype.equals("3") && heartbeatCall == true) {
			return allahabadDasHandlerForMOU(inputBuffer, isConnected, reptype, length);
		}

		String[] SplitterMain = null;
		// Split the message recieved from the Main controller

		String SerialNumber = " ";
		String bandConnected = null;

		// Bring the date of the insertion of data and the timestamp of the
		// server machine
		Calendar myCalendar = Calendar.getInstance();
		// One timestamp is shared by every repeater, alarm, band and hump row written from this
		// message.
		Timestamp now = new Timestamp(myCalendar.getTime().getTime());

		// variable to set the board online or offline
		boolean connectionStatus = isConnected;

		String snmp_pwr_fail_dl = null;
		String snmp_pwr_fail_ul = null;
		String snmp_synthesizer_fail_dl = null;
		String snmp_synthesizer_fail_ul = null;
		String snmp_electricity_fail = null;

		// Setting Repeater class to be set from here

		RepeaterData rd = new RepeaterData();

		try {

			// Split the message on the vertical tab character (hex 0B)
			SplitterMain = inputBuffer.split(Character.toString((char) 0x0B));
			String centralFreq;

			// ************* Central frequency division from the Main Splitter *********//

			// *** Total Length 10****

			centralFreq = SplitterMain[0];
			// Segment 0 has no leading character. Its first 10 characters are the 5-character DL
			// and 5-character UL central frequency.
			centralFreq = centralFreq.substring(0, 10);

			String CFDL = centralFreq.substring(0, 5);
			String CFUL = centralFreq.substring(5, 10);

			// ********** Finishing Central frequency Division **************//

			// ************** Reserved Division in format ******************//

			String Reserved;

			Reserved = SplitterMain[1];
			Reserved = Reserved.substring(1, 13);

			// ************** Ended Division Here ******************/

			// ************** Gain Division in format ******************//

			// *** Total Length 6****

			String Gain;

			Gain = SplitterMain[2];
			Gain = Gain.substring(1, 7);

			// Gain is UL first, then DL, 3 characters each.
			String GainUL = Gain.substring(0, 3);
			String GainDL = Gain.substring(3, 6);

			// ************** Ended Gain Division Here ******************/

			// ************** AGC Division in format *******************//

			// *** Total Length 6****

			String ALC;
			ALC = SplitterMain[3];
			ALC = ALC.substring(1, 7);

			String AlcUL = ALC.substring(0, 3);
			String AlcDL = ALC.substring(3, 6);

			// ************** Ended AGC Division Here ******************/

			// ************** PA on/off Division ******************//

			// ** Total Length 4****

			String PA;

			PA = SplitterMain[4];
			// Of the 4 characters, index 0 is ALC on/off, index 1 is not read, index 2 is PA DL
			// and index 3 is PA UL.
			PA = PA.substring(1, 5);

			String AlcOn_Off = PA.substring(0, 1);

			String PADl = PA.substring(2, 3);

			String PAUL = PA.substring(3, 4);

			// ************** Ended Pa on off Division Here ******************/

			// ************** DCA all Division in format ******************//

			// ** Total Length 4****

			String DCA_All;
			DCA_All = SplitterMain[5];
			DCA_All = DCA_All.substring(1, 5);

			String DCACompULAll = DCA_All.substring(0, 2);
			String DCACompULAllDL = DCA_All.substring(2, 4);

			// ************** Ended DCA all Division Here ******************/

			// ************** DCA Division in format ******************//

			// ** Total Length 4****

			String DCA;

			DCA = SplitterMain[6];
			DCA = DCA.substring(1, 5);

			String DCACompUL = DCA.substring(0, 2);
			;
			String DCACompULDL = DCA.substring(2, 4);
			;

			// ************** Ended DCA Division Here ******************/

			// ************** DCADLALL Division in format ******************//

			// ** Total Length 4****

			String DCADL_ALL;

			DCADL_ALL = SplitterMain[7];
			DCADL_ALL = DCADL_ALL.substring(1, 5);

			String DCACompDLAll = DCADL_ALL.substring(0, 2);
			String DCACompDLALLDL = DCADL_ALL.substring(2, 4);

			// ************** Ended DCADLALL Division Here ******************/

			// ************** DCADL Division in format ******************//

			// ** Total Length 4****

			String DCADL;

			DCADL = SplitterMain[8];
			DCADL = DCADL.substring(1, 5);

			String DCACompDL = DCADL.substring(0, 2);
			String DCACompDLDL = DCADL.substring(2, 4);

			// ************** Ended DCADL Division Here ******************/

			// ************** Start Stop Channel Division in format ******************//

			// ** Total Length 10****

			String StartStopCh;

			StartStopCh = SplitterMain[9];
			StartStopCh = StartStopCh.substring(1, 11);

			String StartCh = StartStopCh.substring(0, 5);
			String StopCh = StartStopCh.substring(5, 10);

			// ************** Ended Start Stop Channel Division Here ******************/

			// ************** System info in format ******************//

			// ** Total Length 80****

			String SysInfo;

			SysInfo = SplitterMain[10];
			// The system info field holds 80 characters: four 20-character fields (name, region,
			// part number, serial). Each is padded and trimmed where it is stored.
			SysInfo = SysInfo.substring(1, 81);

			String SysName = SysInfo.substring(0, 20);
			String RegionName = SysInfo.substring(20, 40);
			String PartNumber = SysInfo.substring(40, 60);
			String SerialNumberSplitter = SysInfo.substring(60, 80);
			// From here on, a failure makes the outer catch return this padded serial instead of "
			// ".
			SerialNumber = SerialNumberSplitter;

			// ************** Ended System Info Division here ******************/

			// ************** OFFSET Division in format ******************//

			// ** Total Length 4****

			String offset;
			String OffsetUL;
			String OffsetDL;

			offset = SplitterMain[11];
			offset = offset.substring(1, 5);
			OffsetUL = offset.substring(0, 2);
			;
			OffsetDL = offset.substring(2, 4);
			;

			// ************** Ended OFFSET Division Here ******************/

			// ************** LO ON/OFF + Saw BW Division in format ******************//

			// ** Total Length 6****

			String SAW;
			String SawBW;
			String Lo_Enable_Disable;
			String Reserved_bits;

			SAW = SplitterMain[12];
			// 3 characters SAW bandwidth, 1 LO enable, 2 reserved bits. The reserved bits are
			// stored through setRU.
			SAW = SAW.substring(1, 7);
			SawBW = SAW.substring(0, 3);
			Lo_Enable_Disable = SAW.substring(3, 4);
			Reserved_bits = SAW.substring(4, 6);

			// ************** Ended Saw BW + LO ON/OFF Division Here ******************/

			// ************** RF power Division in format ******************//

			// ** Total Length 14**** 3+3+4+4

			String Pwr;
			String RFPwrOPUL;
			String RFPwrOPDL;
			String RFPwrIPUL;
			String RFPwrIPDL;

			Pwr = SplitterMain[13];
			// This field is laid out DL first (3 out DL, 3 out UL, 4 in DL, 4 in UL), unlike gain
			// and ALC, which are UL first.
			Pwr = Pwr.substring(1, 15);

			RFPwrOPDL = Pwr.substring(0, 3);
			RFPwrOPUL = Pwr.substring(3, 6);
			RFPwrIPDL = Pwr.substring(6, 10);
			RFPwrIPUL = Pwr.substring(10, 14);

			// ************** Ended RF power Division Here ******************/

			// ******************* Repeater Model number Division starts here
			// ******************/

			// ** Total Length 5****

			String RepMdl;

			String RpMdlNumber;

			RepMdl = SplitterMain[14];
			RepMdl = RepMdl.substring(1, 6);

			RpMdlNumber = RepMdl.substring(0, 1);
			String ReservedBitsRpMdl = RepMdl.substring(1, 5);

			// ******************* Repeater Model number Division ends here ******************/

			// ******************* First Hump Division starts here ******************/

			// CFDL (.1Mhz) CFUL (.1Mhz) COMPUL COMPDL Start ch Stop ch Saw Bw IF frequency

			String FirstHump;

			String First_hump_cf_dl;
			String First_hump_cf_ul;
			String First_hump_Comp_ul;
			String First_hump_Comp_dl;
			String First_hump_start_chnl;
			String First_hump_stop_chnl;
			String First_hump_saw_bw;
			String First_hump_ifFreq;
			String First_hump_on_off;

			FirstHump = SplitterMain[15];
			// A hump segment holds 35 characters: 5 CF DL, 5 CF UL, 2 comp UL, 2 comp all UL, 2
			// comp DL, 2 comp all DL, 5 start, 5 stop, 3 SAW BW, 4 IF. The hump on/off flags come
			// from the synthesizer segment.
			FirstHump = FirstHump.substring(1, 36);
			First_hump_cf_dl = FirstHump.substring(0, 5);

			First_hump_cf_ul = FirstHump.substring(5, 10);

			First_hump_Comp_ul = FirstHump.substring(10, 12);

			String First_hump_Comp_all_UL = FirstHump.substring(12, 14);

			First_hump_Comp_dl = FirstHump.substring(14, 16);

			String First_hump_Comp_all_DL = FirstHump.substring(16, 18);

			First_hump_start_chnl = FirstHump.substring(18, 23);

			First_hump_stop_chnl = FirstHump.substring(23, 28);

			First_hump_saw_bw = FirstHump.substring(28, 31);

			First_hump_ifFreq = FirstHump.substring(31, 35);

			// ******************* First Hump ends here ************************************/

			// ******************* Second Hump starts here *********************************/

			String SecondHump;

			String Second_hump_cf_dl;
			String Second_hump_cf_ul;
			String Second_hump_Comp_ul;
			String Second_hump_Comp_dl;
			String Second_hump_start_chnl;
			String Second_hump_stop_chnl;
			String Second_hump_saw_bw;
			String Second_hump_ifFreq;
			String Second_hump_on_off;

			SecondHump = SplitterMain[16];
			SecondHump = SecondHump.substring(1, 36);
			Second_hump_cf_dl = SecondHump.substring(0, 5);

			Second_hump_cf_ul = SecondHump.substring(5, 10);

			Second_hump_Comp_ul = SecondHump.substring(10, 12);

			String Second_hump_Comp_all_UL = SecondHump.substring(12, 14);

			Second_hump_Comp_dl = SecondHump.substring(14, 16);

			String Second_hump_Comp_all_DL = SecondHump.substring(16, 18);

			Second_hump_start_chnl = SecondHump.substring(18, 23);

			Second_hump_stop_chnl = SecondHump.substring(23, 28);

			Second_hump_saw_bw = SecondHump.substring(28, 31);

			Second_hump_ifFreq = SecondHump.substring(31, 35);

			// ******************* Second Hump ends here ***********************************/

			// ******************* Third Hump starts here **********************************/

			String ThirdHump;

			String Third_hump_cf_dl;
			String Third_hump_cf_ul;
			String Third_hump_Comp_ul;
			String Third_hump_Comp_dl;
			String Third_hump_start_chnl;
			String Third_hump_stop_chnl;
			String Third_hump_saw_bw;
			String Third_hump_ifFreq;
			String Third_hump_on_off;

			ThirdHump = SplitterMain[17];
			ThirdHump = ThirdHump.substring(1, 36);
			Third_hump_cf_dl = ThirdHump.substring(0, 5);

			Third_hump_cf_ul = ThirdHump.substring(5, 10);

			Third_hump_Comp_ul = ThirdHump.substring(10, 12);

			String Third_hump_Comp_all_UL = ThirdHump.substring(12, 14);

			Third_hump_Comp_dl = ThirdHump.substring(14, 16);

			String Third_hump_Comp_all_DL = ThirdHump.substring(16, 18);

			Third_hump_start_chnl = ThirdHump.substring(18, 23);

			Third_hump_stop_chnl = ThirdHump.substring(23, 28);

			Third_hump_saw_bw = ThirdHump.substring(28, 31);

			Third_hump_ifFreq = ThirdHump.substring(31, 35);

			// ******************* Third Hump ends here ************************************/

			// ******************* Fourth Hump starts here *********************************/

			String FourthHump;

			String Fourth_hump_cf_dl;
			String Fourth_hump_cf_ul;
			String Fourth_hump_Comp_ul;
			String Fourth_hump_Comp_dl;
			String Fourth_hump_start_chnl;
			String Fourth_hump_stop_chnl;
			String Fourth_hump_saw_bw;
			String Fourth_hump_ifFreq;
			String Fourth_hump_on_off;

			FourthHump = SplitterMain[18];
			FourthHump = FourthHump.substring(1, 36);
			Fourth_hump_cf_dl = FourthHump.substring(0, 5);

			Fourth_hump_cf_ul = FourthHump.substring(5, 10);

			Fourth_hump_Comp_ul = FourthHump.substring(10, 12);

			String Fourth_hump_Comp_all_UL = FourthHump.substring(12, 14);

			Fourth_hump_Comp_dl = FourthHump.substring(14, 16);

			String Fourth_hump_Comp_all_DL = FourthHump.substring(16, 18);

			Fourth_hump_start_chnl = FourthHump.substring(18, 23);

			Fourth_hump_stop_chnl = FourthHump.substring(23, 28);

			Fourth_hump_saw_bw = FourthHump.substring(28, 31);

			Fourth_hump_ifFreq = FourthHump.substring(31, 35);

			// ******************* Fourth Hump ends here ***********************************/

			// ######################## firmware version starts here
			// #########################/

			// *** total length 17***

			String Version;

			Version = SplitterMain[19];
			Version = Version.substring(1, 18);

			// ######################## firmware version ends here
			// #########################/

			// ******************* Synthesizer Fail starts here ******************/

			String Synthesizer;

			String Synthesizerul;
			String Synthesizerdl;

			String Synthesizer1;
			String Synthesizer2;
			String Synthesizer3;

			String Total_hump;

			Synthesizer = SplitterMain[20];
			// The synthesizer field holds 33 characters: 1 UL fail, 1 DL fail, 14, 1 hump count,
			// 4, four 1-character hump on/off flags, 8.
			Synthesizer = Synthesizer.substring(1, 34);

			Synthesizerul = Synthesizer.substring(0, 1);

			Synthesizerdl = Synthesizer.substring(1, 2);

			Synthesizer1 = Synthesizer.substring(2, 16);

			Total_hump = Synthesizer.substring(16, 17);

			Synthesizer2 = Synthesizer.substring(17, 21);

			First_hump_on_off = Synthesizer.substring(21, 22);

			Second_hump_on_off = Synthesizer.substring(22, 23);

			Third_hump_on_off = Synthesizer.substring(23, 24);

			Fourth_hump_on_off = Synthesizer.substring(24, 25);

			Synthesizer3 = Synthesizer.substring(25, 33);

			// ******************* Synthesizer ends here ***********************************/

			// *************** Band Connection & LAC CELL ID starts
			// here********************************/

			String BandConnection;

			String LacId;
			String CellId;
			String Gsm_connected;
			String Dcs_connected;
			String Umts_connected;

			String Band;
			String Feel;
			String Reserved_bicb;
			String Tx_bandSwap;

			BandConnection = SplitterMain[21];
			// The band connection field holds 26 characters: 5 LAC, 5 cell id, 4, 4, 1, then GSM,
			// DCS and UMTS connected flags of 1 character each, then 4.
			BandConnection = BandConnection.substring(1, 27);

			LacId = BandConnection.substring(0, 5);
			CellId = BandConnection.substring(5, 10);

			Band = BandConnection.substring(10, 14);
			Feel = BandConnection.substring(14, 18);

			Reserved_bicb = BandConnection.substring(18, 19);

			Gsm_connected = BandConnection.substring(19, 20);
			Dcs_connected = BandConnection.substring(20, 21);
			Umts_connected = BandConnection.substring(21, 22);
			Tx_bandSwap = BandConnection.substring(22, 26);

			// ******************* Band Connection & LAC CELL ID ends here
			// ************************** /

			// ********************* Alarm starts here
			// *************************************************/

			String Electricity_alarm;

			String Pwr_low_alarm_dl;
			String Pwr_low_alarm_ul;

			String Pwr_threshold_dl;
			String Pwr_threshold_ul;
			String Server_ip;
			String Apn;
			String Server_port;
			String Imei_number;
			String Band_identifier;

			// The total message length decides the alarm layout: a 493 long message
			// carries the IMEI number (478 + 15), a 478 long message does not.

			String Alarm;
			// The alarm segment is trimmed before its length is checked. The layout is chosen by
			// the length argument, not by inputBuffer.length().
			Alarm = SplitterMain[22].trim();

			// A 493 message needs a trimmed alarm segment of 46 to 60 characters. substring(1, 60)
			// then throws unless it holds exactly 60, so only 60 passes. The 59 kept characters
			// split as 1+1+1+3+3+1+15+12+4+15 = 56. Index 56 is skipped and 57-58 hold the band
			// identifier.
			if (length == 493 && Alarm.length() > 45 && Alarm.length() <= 60) {
				Alarm = Alarm.substring(1, 60);

				Electricity_alarm = Alarm.substring(0, 1);

				Pwr_low_alarm_dl = Alarm.substring(1, 2);
				Pwr_low_alarm_ul = Alarm.substring(2, 3);

				Pwr_threshold_ul = Alarm.substring(3, 6);
				Pwr_threshold_dl = Alarm.substring(6, 9);
				String Blank = Alarm.substring(9, 10);

				Server_ip = Alarm.substring(10, 25);
				Apn = Alarm.substring(25, 37);
				Server_port = Alarm.substring(37, 41);
				Imei_number = Alarm.substring(41, 56);
				Band_identifier = Alarm.substring(57, 59);

			} else if (length == 478 && Alarm.length() <= 45) {
				Alarm = Alarm.substring(1, 45);

				Electricity_alarm = Alarm.substring(0, 1);

				Pwr_low_alarm_dl = Alarm.substring(1, 2);
				Pwr_low_alarm_ul = Alarm.substring(2, 3);

				Pwr_threshold_ul = Alarm.substring(3, 6);
				Pwr_threshold_dl = Alarm.substring(6, 9);
				String Blank = Alarm.substring(9, 10);

				Server_ip = Alarm.substring(10, 25);
				Apn = Alarm.substring(25, 37);
				Server_port = Alarm.substring(37, 41);

				Band_identifier = Alarm.substring(42, 44);

				Imei_number = "No Number"; // This message carries no IMEI number

			} else {

				// Any other pairing of message length and alarm length returns "FAIL" before the
				// database is touched.
				System.out.println("wrong value of alarm length  :" + Alarm.length());
				return "FAIL";
			}

			String BandName = null;

			// For Gsm 1,2 for Dcs 1, Dcs 2 and for Umts 1,2
			if (Band_identifier.equals("G1") || Band_identifier.equals("G2")) {
				BandName = "GSM";
			} else if (Band_identifier.equals("D1")) {
				BandName = "DCS1";
			} else if (Band_identifier.equals("D2")) {
				BandName = "DCS2";
			} else if (Band_identifier.equals("U1") || Band_identifier.equals("U2")) {
				BandName = "UMTS";
			} else {
				// Unknown identifiers are discarded with "FAIL" before anything is written.
				System.out.println("Data Discarded :" + Band_identifier + " " + SerialNumber);
				return "FAIL";
			}

			// If either procedure call throws, the stack trace is printed and the snmp_* values
			// stay null. Later equals calls on them then throw inside their own try blocks.
			try {
				SimpleJdbcCall jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
				SqlParameterSource in = new MapSqlParameterSource().addValue("serialNumber", SerialNumber.trim());

				Map<String, Object> out = jdbcCall.execute(in);

				String priv_electricity_state = null;
				priv_electricity_state = (String) out.get("out_electricitystate");

				jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getAlarmData");
				in = new MapSqlParameterSource().addValue("serialNumber", SerialNumber).addValue("bandName", BandName);
				out = jdbcCall.execute(in);

				String priv_power_fail_dl = (String) out.get("out_powerfaildl");
				String priv_power_fail_ul = (String) out.get("out_powerfailul");
				String priv_synthesizer_fail_dl = (String) out.get("out_synthesizerfaildl");
				String priv_synthesizer_fail_ul = (String) out.get("out_synthesizerfailul");

				// When any previous value from the procedures is null, the current message values
				// are used instead, so the comparisons below find no change for this message.
				if (priv_electricity_state != null && priv_power_fail_dl != null && priv_power_fail_ul != null
						&& priv_synthesizer_fail_dl != null && priv_synthesizer_fail_ul != null) {

					snmp_electricity_fail = priv_electricity_state;
					snmp_pwr_fail_dl = priv_power_fail_dl;
					snmp_pwr_fail_ul = priv_power_fail_ul;
					snmp_synthesizer_fail_dl = priv_synthesizer_fail_dl;
					snmp_synthesizer_fail_ul = priv_synthesizer_fail_ul;

				} else {
					snmp_electricity_fail = Electricity_alarm;
					snmp_pwr_fail_dl = Pwr_low_alarm_dl;
					snmp_pwr_fail_ul = Pwr_low_alarm_ul;
					snmp_synthesizer_fail_dl = Synthesizerdl;
					snmp_synthesizer_fail_ul = Synthesizerul;

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// **************** Repeater Database Activity
			// Starts***************************** */

			rd.setRU(Reserved_bits.trim());
			rd.setRegionName(RegionName.trim());
			rd.setGsmConnected(Gsm_connected.trim());
			rd.setDcsConnected(Dcs_connected.trim());
			rd.setUmtsConnected(Umts_connected.trim());
			rd.setSerialNumber(SerialNumber.trim());
			rd.setRepPartNumber(PartNumber.trim());
			rd.setRepName(SysName.trim());
			rd.setSerevrIpAddress(Server_ip.trim());
			rd.setAPN(Apn.trim());
			rd.setPort(Server_port.trim());
			rd.setIMEI(Imei_number.trim());
			rd.setLACID(LacId.trim());
			rd.setCID(CellId.trim());
			rd.setRepeaterModel(RpMdlNumber.trim());
			rd.setConnectionStatus(connectionStatus);
			rd.setElectricityStatus(Electricity_alarm.trim());
			rd.setRepTimeStamp(now);
			rd.setReptype(reptype.trim());

			try {

				// ***** Electricity Alarm Pushed From Here when the electricity state has
				// changed.*******************/
				if (!snmp_electricity_fail.equals(Electricity_alarm)) {

					// Now if the Alarm occurs the condition is true and then the electricity alarm
					// table is also updated.

					this.raiseElectricity1(repBO.returnRepId(rd));

					// Logging

					String tit = SerialNumber.trim() + "@ " + SysName.trim() + "@ " + RegionName.trim() + "@ "
							+ Electricity_alarm.trim() + "@ " + connectionStatus + "@ " + now;
					LoggerCustum logging = new LoggerCustum();
					logging.alarmLogWriter(tit);
				}

			} catch (Exception e) {
				e.getMessage();
			}

			// The electricity alarm above uses the id returnRepId gives for rd before this
			// message's repeater row is written.
			repBO.newRepeater(rd);

			// **************** Repeater Database Activity Ends*****************************/

			boolean change;
			String sendStrToSNMP;
			String Query;

			try {
				AlarmDataForSNMP snmpData;
			
				// The stored alarm row for this band is compared with the message flags. Each flag
				// that differs is replaced by "2" and marks a change. A flag that matches keeps
				// its stored value, which equals the message value.
				if (BandName.equals("GSM")) {

					change = false;
					sendStrToSNMP = "a#$2817690931$00002";
					Query = "select * from nms.gsmalarmtable where gsmrepeaterSerialNo= ?";

					// queryForObject throws when the band table has no row or more than one row
					// for the serial. The empty catch below then skips the trap and continues with
					// the database writes.
					snmpData = jdbcTemplate.queryForObject(Query, new Object[] { SerialNumber.trim() },
							new GsmAlarmDataForSNMPMapper());
					snmp_electricity_fail = snmpData.getElectricity();
					;
					snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
					snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();

					snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
					snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

					if (!snmp_electricity_fail.equals(Electricity_alarm.trim())) {
						change = true;
						snmp_electricity_fail = "2";
					}

					if (!snmp_pwr_fail_dl.equals(Pwr_low_alarm_dl.trim())) {
						change = true;
						snmp_pwr_fail_dl = "2";
					}

					if (!snmp_pwr_fail_ul.equals(Pwr_low_alarm_ul.trim())) {
						change = true;
						snmp_pwr_fail_ul = "2";
					}

					if (!snmp_synthesizer_fail_dl.equals(Synthesizerdl.trim())) {
						change = true;
						snmp_synthesizer_fail_dl = "2";
					}

					if (!snmp_synthesizer_fail_ul.equals(Synthesizerul.trim())) {
						change = true;
						snmp_synthesizer_fail_ul = "2";
					}

					if (change == true) {

						// The trap string is "a#$", a band digit (2 GSM, 0 DCS1, 1 DCS2, 3 UMTS),
						// the repeater id, "$", then synth DL, synth UL, power DL, power UL and
						// electricity. Example: repeater id 15, stored flags all "0", message
						// power DL "1": "a#$215$00200".
						sendStrToSNMP = "a#$2" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
								+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul
								+ snmp_electricity_fail;

						SNMPTraps snmpAlarmTriggered = new SNMPTraps();
						snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
					}

				} else if (BandName.equals("DCS1")) {

					change = false;
					sendStrToSNMP = "a#$0817690931$00002";

					Query = "select * from nms.dcs1alarmtable where dcs1repeaterSerialNo= ?";

					snmpData = jdbcTemplate.queryForObject(Query, new Object[] { SerialNumber },
							new Dcs1AlarmDataForSNMPMapper2());

					snmp_electricity_fail = snmpData.getElectricity();
					snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
					snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();

					snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
					snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

					if (!snmp_electricity_fail.equals(Electricity_alarm)) {
						change = true;
						snmp_electricity_fail = "2";
					}

					if (!snmp_pwr_fail_dl.equals(Pwr_low_alarm_dl)) {
						change = true;
						snmp_pwr_fail_dl = "2";
					}

					if (!snmp_pwr_fail_ul.equals(Pwr_low_alarm_ul)) {
						change = true;
						snmp_pwr_fail_ul = "2";
					}

					if (!snmp_synthesizer_fail_dl.equals(Synthesizerdl)) {
						change = true;
						snmp_synthesizer_fail_dl = "2";
					}

					if (!snmp_synthesizer_fail_ul.equals(Synthesizerul)) {
						change = true;
						snmp_synthesizer_fail_ul = "2";
					}

					if (change == true) {

						sendStrToSNMP = "a#$0" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
								+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul
								+ snmp_electricity_fail;

						SNMPTraps snmpAlarmTriggered = new SNMPTraps();
						snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
					}

				} else if (BandName.equals("DCS2")) {

					change = false;
					sendStrToSNMP = "a#$1817690931$00002";

					Query = "select * from nms.dcs2alarmtable where dcs2repeaterSerialNo= ?";

					snmpData = jdbcTemplate.queryForObject(Query, new Object[] { SerialNumber },
							new Dcs2AlarmDataForSNMPMapper());

					snmp_electricity_fail = snmpData.getElectricity();
					snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
					snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();

					snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
					snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

					if (!snmp_electricity_fail.equals(Electricity_alarm)) {
						change = true;
						snmp_electricity_fail = "2";
					}

					if (!snmp_pwr_fail_dl.equals(Pwr_low_alarm_dl)) {
						change = true;
						snmp_pwr_fail_dl = "2";
					}

					if (!snmp_pwr_fail_ul.equals(Pwr_low_alarm_ul)) {
						change = true;
						snmp_pwr_fail_ul = "2";
					}

					if (!snmp_synthesizer_fail_dl.equals(Synthesizerdl)) {
						change = true;
						snmp_synthesizer_fail_dl = "2";
					}

					if (!snmp_synthesizer_fail_ul.equals(Synthesizerul)) {
						change = true;
						snmp_synthesizer_fail_ul = "2";
					}

					if (change == true) {

						sendStrToSNMP = "a#$1" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
								+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul
								+ snmp_electricity_fail;

						SNMPTraps snmpAlarmTriggered = new SNMPTraps();
						snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
					}

				} else if (BandName.equals("UMTS")) {

					change = false;
					sendStrToSNMP = "a#$3817690931$00002";

					Query = "select * from nms.umtsalarmtable where umtsrepeaterSerialNo= ?";

					snmpData = jdbcTemplate.queryForObject(Query, new Object[] { SerialNumber },
							new UmtsAlarmDataForSNMPMapper());

					snmp_electricity_fail = snmpData.getElectricity();
					snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
					snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();

					snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
					snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

					if (!snmp_electricity_fail.equals(Electricity_alarm)) {
						change = true;
						snmp_electricity_fail = "2";
					}

					if (!snmp_pwr_fail_dl.equals(Pwr_low_alarm_dl)) {
						change = true;
						snmp_pwr_fail_dl = "2";
					}

					if (!snmp_pwr_fail_ul.equals(Pwr_low_alarm_ul)) {
						change = true;
						snmp_pwr_fail_ul = "2";
					}

					if (!snmp_synthesizer_fail_dl.equals(Synthesizerdl)) {
						change = true;
						snmp_synthesizer_fail_dl = "2";
					}

					if (!snmp_synthesizer_fail_ul.equals(Synthesizerul)) {
						change = true;
						snmp_synthesizer_fail_ul = "2";
					}

					if (change == true) {

						sendStrToSNMP = "a#$3" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
								+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul
								+ snmp_electricity_fail;

						SNMPTraps snmpAlarmTriggered = new SNMPTraps();
						snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
					}
				}

			} catch (Exception e) {
			}
			// **************** Band Alarm Database Activity
			// Starts**************************/

			AlarmData ad = new AlarmData();

			ad.setBandName(BandName);
			ad.setSynthesizerFailDl(Synthesizerdl.trim());
			ad.setSynthesizerFailUl(Synthesizerul.trim());
			ad.setPowerFailDl(Pwr_low_alarm_dl.trim());
			ad.setPowerFailUl(Pwr_low_alarm_ul.trim());
			ad.setAlarmTimeStamp(now);
			ad.setSerialNumber(SerialNumber.trim());

			AlarmDataForSNMP adsnmp = new AlarmDataForSNMP();
			// Severity 2, alarm text 1 and row status 1 are fixed. The connection status is stored
			// as 1 or 0.
			adsnmp.setRepeaterId(repBO.returnRepId(rd));
			adsnmp.setRepeaterSerialNumber(SerialNumber);
			adsnmp.setRepeaterSynthesizerFailDl(Synthesizerdl);
			adsnmp.setRepeaterSynthesizerFailUl(Synthesizerul);
			adsnmp.setRepeaterPwrUl(Pwr_low_alarm_ul);
			adsnmp.setRepeaterPwrDl(Pwr_low_alarm_dl);
			adsnmp.setElectricity(Electricity_alarm);

			adsnmp.setSeverity(2);
			adsnmp.setAlarmText(1);

			if (connectionStatus) {
				adsnmp.setConnectionStatus(1);
			} else {
				adsnmp.setConnectionStatus(0);
			}

			adsnmp.setAlarmSnmpTimeStamp(now);
			adsnmp.setRowStatus(1);

			if (BandName.equals("GSM")) {
				AlarmBO.newAlarmForSNMP(adsnmp, BandName);
			} else if (BandName.equals("DCS1")) {
				AlarmBO.newAlarmForSNMP(adsnmp, BandName);
			} else if (BandName.equals("DCS2")) {
				AlarmBO.newAlarmForSNMP(adsnmp, BandName);
			} else if (BandName.equals("UMTS")) {
				AlarmBO.newAlarmForSNMP(adsnmp, BandName);
			}

			// *****************************************************************************************************************************************/

			AlarmBO.newAlarm(ad);

			try {

				// After the comparison block, each snmp_* value is either "2" or equal to the
				// message value. So this logs only when electricity or a synthesizer flag changed.
				// Power flags do not trigger the log.
				if (!snmp_electricity_fail.equals(Electricity_alarm) || !snmp_synthesizer_fail_dl.equals(Synthesizerdl)
						|| !snmp_synthesizer_fail_ul.equals(Synthesizerul)) {
					String dta = SerialNumber.trim() + "@ " + SysName.trim() + "@ " + RegionName.trim() + "@ "
							+ BandName + "@ " + Pwr_low_alarm_dl + "@ " + Pwr_low_alarm_ul + "@ " + Synthesizerdl
							+ "@ " + Synthesizerul + "@ " + Electricity_alarm + "@ " + connectionStatus + "@ " + now;

					LoggerCustum logging = new LoggerCustum();
					logging.alarmLogWriter(dta);
				}

			} catch (Exception e) {
			}

			// *************** Band Data Activity Starts*************************/

			BandData bd = new BandData();

			bd.setBandName(BandName);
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
			bd.setCfFreqDL(CFDL);
			bd.setCfFreqUL(CFUL);
			bd.setSawBandwidth(SawBW);
			bd.setFirmwareVersion(Version);
			bd.setBandTimeStamp(now);
			bd.setSerialNumber(SerialNumber);

			bd.setPwrThresholdDL(Pwr_threshold_dl);
			bd.setPwrThresholdUL(Pwr_threshold_ul);
			bd.setLoEnable(Lo_Enable_Disable);

			bandDataBO.newBandData(bd);

			// ***********************Band data activity ends
			// here*************************/

			// *********************** Synthesizer Hump activity starts Starts*************************/

			HumpData hd = new HumpData();

			// The hump count comes from the synthesizer segment. "4" and "7" both store four
			// humps, and "3", "2" and "1" store that many. Any other value stores no hump rows.
			// The same HumpData object is reused for each newHump call, so a field not set again
			// for a hump keeps the value from the hump before it.
			if (bd.getTotalHumpCount().equals("4")) {

				hd.setStartChannel(First_hump_start_chnl);
				hd.setStopChannel(First_hump_stop_chnl);
				hd.setCentralFreqDL(First_hump_cf_dl);
				hd.setCentralFreqUL(First_hump_cf_ul);
				hd.setHumpId(1);
				hd.setSawBandWidth(First_hump_saw_bw);
				hd.setInterMediateFreq(First_hump_ifFreq);
				hd.setHump_Comp_Dl(First_hump_Comp_dl);
				hd.setHump_Comp_Ul(First_hump_Comp_ul);
				hd.setHump_On_Off(First_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

				hd.setStartChannel(Second_hump_start_chnl);
				hd.setStopChannel(Second_hump_stop_chnl);
				hd.setCentralFreqDL(Second_hump_cf_dl);
				hd.setCentralFreqUL(Second_hump_cf_ul);
				hd.setHumpId(2);
				hd.setSawBandWidth(Second_hump_saw_bw);
				hd.setInterMediateFreq(Second_hump_ifFreq);
				hd.setHump_Comp_Dl(Second_hump_Comp_dl);
				hd.setHump_Comp_Ul(Second_hump_Comp_ul);
				hd.setHump_On_Off(Second_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

				hd.setStartChannel(Third_hump_start_chnl);
				hd.setStopChannel(Third_hump_stop_chnl);
				hd.setCentralFreqDL(Third_hump_cf_dl);
				hd.setCentralFreqUL(Third_hump_cf_ul);
				hd.setHumpId(3);
				hd.setSawBandWidth(Third_hump_saw_bw);
				hd.setInterMediateFreq(Third_hump_ifFreq);
				hd.setHump_Comp_Dl(Third_hump_Comp_dl);
				hd.setHump_Comp_Ul(Third_hump_Comp_ul);
				hd.setHump_On_Off(Third_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);

				humpDataBO.newHump(hd);

				hd.setStartChannel(Fourth_hump_start_chnl);
				hd.setStopChannel(Fourth_hump_stop_chnl);
				hd.setCentralFreqDL(Fourth_hump_cf_dl);
				hd.setCentralFreqUL(Fourth_hump_cf_ul);
				hd.setHumpId(4);
				hd.setSawBandWidth(Fourth_hump_saw_bw);
				hd.setInterMediateFreq(Fourth_hump_ifFreq);
				hd.setHump_Comp_Dl(Fourth_hump_Comp_dl);
				hd.setHump_Comp_Ul(Fourth_hump_Comp_ul);
				hd.setHump_On_Off(Fourth_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);
			} else if (bd.getTotalHumpCount().equals("3")) {

				hd.setStartChannel(First_hump_start_chnl);
				hd.setStopChannel(First_hump_stop_chnl);
				hd.setCentralFreqDL(First_hump_cf_dl);
				hd.setCentralFreqUL(First_hump_cf_ul);
				hd.setHumpId(1);
				hd.setSawBandWidth(First_hump_saw_bw);
				hd.setInterMediateFreq(First_hump_ifFreq);
				hd.setHump_Comp_Dl(First_hump_Comp_dl);
				hd.setHump_Comp_Ul(First_hump_Comp_ul);
				hd.setHump_On_Off(First_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

				hd.setStartChannel(Second_hump_start_chnl);
				hd.setStopChannel(Second_hump_stop_chnl);
				hd.setCentralFreqDL(Second_hump_cf_dl);
				hd.setCentralFreqUL(Second_hump_cf_ul);
				hd.setHumpId(2);
				hd.setSawBandWidth(Second_hump_saw_bw);
				hd.setInterMediateFreq(Second_hump_ifFreq);
				hd.setHump_Comp_Dl(Second_hump_Comp_dl);
				hd.setHump_Comp_Ul(Second_hump_Comp_ul);
				hd.setHump_On_Off(Second_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

				hd.setStartChannel(Third_hump_start_chnl);
				hd.setStopChannel(Third_hump_stop_chnl);
				hd.setCentralFreqDL(Third_hump_cf_dl);
				hd.setCentralFreqUL(Third_hump_cf_ul);
				hd.setHumpId(3);
				hd.setSawBandWidth(Third_hump_saw_bw);
				hd.setInterMediateFreq(Third_hump_ifFreq);
				hd.setHump_Comp_Dl(Third_hump_Comp_dl);
				hd.setHump_Comp_Ul(Third_hump_Comp_ul);
				hd.setHump_On_Off(Third_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

			} else if (bd.getTotalHumpCount().equals("2")) {

				hd.setStartChannel(First_hump_start_chnl);
				hd.setStopChannel(First_hump_stop_chnl);
				hd.setCentralFreqDL(First_hump_cf_dl);
				hd.setCentralFreqUL(First_hump_cf_ul);
				hd.setHumpId(1);
				hd.setSawBandWidth(First_hump_saw_bw);
				hd.setInterMediateFreq(First_hump_ifFreq);
				hd.setHump_Comp_Dl(First_hump_Comp_dl);
				hd.setHump_Comp_Ul(First_hump_Comp_ul);
				hd.setHump_On_Off(First_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

				hd.setStartChannel(Second_hump_start_chnl);
				hd.setStopChannel(Second_hump_stop_chnl);
				hd.setCentralFreqDL(Second_hump_cf_dl);
				hd.setCentralFreqUL(Second_hump_cf_ul);
				hd.setHumpId(2);
				hd.setSawBandWidth(Second_hump_saw_bw);
				hd.setInterMediateFreq(Second_hump_ifFreq);
				hd.setHump_Comp_Dl(Second_hump_Comp_dl);
				hd.setHump_Comp_Ul(Second_hump_Comp_ul);
				hd.setHump_On_Off(Second_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

			} else if (bd.getTotalHumpCount().equals("1")) {
				hd.setStartChannel(First_hump_start_chnl);
				hd.setStopChannel(First_hump_stop_chnl);
				hd.setCentralFreqDL(First_hump_cf_dl);
				hd.setCentralFreqUL(First_hump_cf_ul);
				hd.setHumpId(1);
				hd.setSawBandWidth(First_hump_saw_bw);
				hd.setInterMediateFreq(First_hump_ifFreq);
				hd.setHump_Comp_Dl(First_hump_Comp_dl);
				hd.setHump_Comp_Ul(First_hump_Comp_ul);
				hd.setHump_On_Off(First_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);
			} else if (bd.getTotalHumpCount().equals("7")) {

				hd.setStartChannel(First_hump_start_chnl);
				hd.setStopChannel(First_hump_stop_chnl);
				hd.setCentralFreqDL(First_hump_cf_dl);
				hd.setCentralFreqUL(First_hump_cf_ul);
				hd.setHumpId(1);
				hd.setSawBandWidth(First_hump_saw_bw);
				hd.setInterMediateFreq(First_hump_ifFreq);
				hd.setHump_Comp_Dl(First_hump_Comp_dl);
				hd.setHump_Comp_Ul(First_hump_Comp_ul);
				hd.setHump_On_Off(First_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

				hd.setStartChannel(Second_hump_start_chnl);
				hd.setStopChannel(Second_hump_stop_chnl);
				hd.setCentralFreqDL(Second_hump_cf_dl);
				hd.setCentralFreqUL(Second_hump_cf_ul);
				hd.setHumpId(2);
				hd.setSawBandWidth(Second_hump_saw_bw);
				hd.setInterMediateFreq(Second_hump_ifFreq);
				hd.setHump_Comp_Dl(Second_hump_Comp_dl);
				hd.setHump_Comp_Ul(Second_hump_Comp_ul);
				hd.setHump_On_Off(Second_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

				hd.setStartChannel(Third_hump_start_chnl);
				hd.setStopChannel(Third_hump_stop_chnl);
				hd.setCentralFreqDL(Third_hump_cf_dl);
				hd.setCentralFreqUL(Third_hump_cf_ul);
				hd.setHumpId(3);
				hd.setSawBandWidth(Third_hump_saw_bw);
				hd.setInterMediateFreq(Third_hump_ifFreq);
				hd.setHump_Comp_Dl(Third_hump_Comp_dl);
				hd.setHump_Comp_Ul(Third_hump_Comp_ul);
				hd.setHump_On_Off(Third_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);

				humpDataBO.newHump(hd);

				hd.setStartChannel(Fourth_hump_start_chnl);
				hd.setStopChannel(Fourth_hump_stop_chnl);
				hd.setCentralFreqDL(Fourth_hump_cf_dl);
				hd.setCentralFreqUL(Fourth_hump_cf_ul);
				hd.setHumpId(4);
				hd.setSawBandWidth(Fourth_hump_saw_bw);
				hd.setInterMediateFreq(Fourth_hump_ifFreq);
				hd.setHump_Comp_Dl(Fourth_hump_Comp_dl);
				hd.setHump_Comp_Ul(Fourth_hump_Comp_ul);
				hd.setHump_On_Off(Fourth_hump_on_off);
				hd.setBandName(BandName);
				hd.setHumpTimeStamp(now);
				hd.setSerialNumber(SerialNumber.trim());

				humpDataBO.newHump(hd);

			}

		} catch (Exception e) {

			// SerialNumber is never null here. It is " " if the failure came before segment 10 was
			// read, and the 20-character padded serial after that.
			if (!SerialNumber.equals(null)) {
				return SerialNumber;
			} else {
				return null;
			}

		}
		return SerialNumber + "BD";
	}

}
