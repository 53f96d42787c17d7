package com.dalbelix.commInterface.services;

import com.dalbelix.commInterface.business.AlarmBOImpl;
import com.dalbelix.commInterface.business.BandDataBOImpl;
import com.dalbelix.commInterface.business.HumpDataBOImpl;
import com.dalbelix.commInterface.business.RepeaterBOImpl;
import com.dalbelix.commInterface.dao.RUAlarmsDao;
import com.dalbelix.commInterface.dao.RUDataDao;
import com.dalbelix.commInterface.model.AlarmData;
import com.dalbelix.commInterface.model.AlarmDataForSNMP;
import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.BandName;
import com.dalbelix.commInterface.model.CommandSet;
import com.dalbelix.commInterface.model.Dcs1AlarmDataForSNMPMapper;
import com.dalbelix.commInterface.model.Dcs2AlarmDataForSNMPMapper;
import com.dalbelix.commInterface.model.EightAlarmDataForSNMPMapper;
import com.dalbelix.commInterface.model.GsmAlarmDataForSNMPMapper;
import com.dalbelix.commInterface.model.HumpData;
import com.dalbelix.commInterface.model.MUData;
import com.dalbelix.commInterface.model.RUAlarmData;
import com.dalbelix.commInterface.model.RUAlarms;
import com.dalbelix.commInterface.model.RUData;
import com.dalbelix.commInterface.model.RepAlarmData;
import com.dalbelix.commInterface.model.RepeaterData;
import com.dalbelix.commInterface.model.UmtsAlarmDataForSNMPMapper;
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

// Injected collaborators, the enum of command names with their numeric codes,
// and the setters used to replace the collaborators.
public class NmsStringParser {

	/**
	 * Spring fills these collaborators by field injection; the setters below overwrite the same
	 * fields, so whichever assignment runs last is the one the parsers use.
	 */
	@Autowired
	private RepeaterBOImpl repBO;
	@Autowired
	private AlarmBOImpl AlarmBO;
	@Autowired
	private BandDataBOImpl bandDataBO;
	@Autowired
	private RUDataDao RUDatadao;
	@Autowired
	private RUAlarmsDao RUAlarmsDao;
	@Autowired
	private HumpDataBOImpl humpDataBO;
	/**
	 * Used directly for plain SQL in the health and SNMP paths, and wrapped in a new
	 * SimpleJdbcCall for each stored-procedure call, alongside the business objects above.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Sets the RU data DAO that the ROU and MOU handlers write through; the method name differs
	 * from the field it assigns.
	 */
	public void setRuData(RUDataDao ruDatadao) {
		RUDatadao = ruDatadao;
	}

	public void setRepBO(RepeaterBOImpl repbO) {
		this.repBO = repbO;
	}

	public void setAlarmBO(AlarmBOImpl AlarmBO) {
		this.AlarmBO = AlarmBO;
	}

	public void setBandDataBO(BandDataBOImpl bandDataBO) {
		this.bandDataBO = bandDataBO;
	}

	public void setHumpDataBO(HumpDataBOImpl humpDataBO) {
		this.humpDataBO = humpDataBO;

	}

	/**
	 * Replaces the template used for direct queries and for every SimpleJdbcCall created
	 * afterwards; calls already built keep the template they were given.
	 */
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Each command's numeric code is cast to a char in validateSohoHidData and searched for right
	 * after the text "FCS", so changing a code here changes which received messages each branch
	 * matches. Example: get_band_detail_nms carries 38, so its branch fires on "FCS" followed by
	 * the character whose code is 38.
	 */
	public enum CommandList {
		idle_state(30),
		done_state(31),
		get_complete_data(32),
		get_system_detail_gui(33),
		get_system_detail_nms(34),
		set_system_detail_gui(35),
		set_system_detail_nms(36),
		get_band_detail_gui(37),
		get_band_detail_nms(38),
		set_band_detail_gui(39),
		set_band_detail_nms(40),
		set_band_bandwidth_gui(41),
		set_band_bandwidth_nms(42),
		set_band_threshold_gui(43),
		set_band_threshold_nms(44),
		get_band_threshold_gui(45),
		get_band_threshold_nms(46),
		get_band_refresh(47),
		get_band_AD_power(48),
		set_band_AD_power(49),
		set_band_calib_uplink(50),
		set_band_calib_downlink(51),
		get_modem_detail(52),
		set_modem_detail(53),
		get_alarm_detail_gui(54),
		get_alarm_detail_nms(55),
		set_alarm_detail(56),
		alarm_status(57),
		critical_alarm_status(58),
		ready_state(59),
		modem_state(60),
		handshake(61),
		modem_reset(62),
		modem_health_time(63),
		ip_port(64),
		imei_(65),
		lac_id(66),
		cell_id(67),
		network_mode(68),
		apn_detail(69),
		serial_number(70);
		/**
		 * The numeric command code, fixed at construction and read only through getVal.
		 */
		private int value;

		private CommandList(int enmVal) {
			value = enmVal;

		}

		/**
		 * Callers cast this value to char; every code listed here lies between 30 and 70, so each
		 * maps to one distinct character.
		 */
		public int getVal() {
			return value;
		}
	}

	/**
	 * Static, so a single value is shared by every instance and thread: allahabadDasHandlerForMOU
	 * writes the serial of the latest MOU message and allahabadDasHandlerForROU reads it when
	 * storing RU and band rows. Until an MOU message has been handled it is the empty string.
	 */
	static String muSerialNumber = "";

	/**
	 * Entry point for one received buffer. The legacy path returns the untrimmed serial plus "BD"
	 * once everything is stored, "FAIL" when the alarm field length or band code does not fit, and
	 * the bare serial (" " if the failure came before the system-info section) when any other step
	 * throws in the main try. length is the total message length measured by the caller and
	 * selects the alarm layout.
	 */
	public String nmsProtocol(String inputBuffer, boolean isConnected, boolean heartbeatCall, int length,
			String reptype, boolean protocolParserFlag, boolean criticalAlarmFlag, boolean generalAlarmFlag)
			throws Exception {

		// Routing order matters: with protocolParserFlag set, any reptype other than "7" goes to
		// the updated-protocol parser or, for heartbeats, to HeartBeatValidator, before the
		// reptype "3" tests are reached. Without the flag, reptype "3" goes to the ROU handler
		// (data) or the MOU handler (heartbeat), and everything else, including reptype "7", falls
		// through to the legacy parse below. reptype must not be null, because equals is called on
		// it outside any try.
		if (protocolParserFlag && heartbeatCall == false && !(reptype.equals("7"))) {

			return parserForUpdatedProtocol(inputBuffer, isConnected, heartbeatCall, length, reptype,
					protocolParserFlag, criticalAlarmFlag, generalAlarmFlag);

		} else if (protocolParserFlag && heartbeatCall == true && !(reptype.equals("7"))) {

			// Called with protocolParserFlag true, so HeartBeatValidator takes its
			// band-connectivity branch when length is under 60 and hands the buffer to
			// odasHealthParser otherwise.
			return HeartBeatValidator(inputBuffer, length, protocolParserFlag);

		} else if (reptype.equals("3") && heartbeatCall == false) {
			// The ROU handler has no catch of its own, so a malformed buffer surfaces here as an
			// exception to the caller instead of a reply string.
			return allahabadDasHandlerForROU(inputBuffer, isConnected, reptype, length);
		} else if (reptype.equals("3") && heartbeatCall == true) {
			// Besides storing the MOU repeater row, this updates the static MU serial that later
			// ROU messages are linked to.
			return allahabadDasHandlerForMOU(inputBuffer, isConnected, reptype, length);
		}

		String[] SplitterMain = null;
		// Split the message recieved from the Main controller

		String SerialNumber = " ";
		String bandConnected = null;

		// Bring the date of the insertion of data and the timestamp of the
		// server machine
		Calendar myCalendar = Calendar.getInstance();
		// A single timestamp taken here stamps every repeater, alarm, band and hump row this call
		// writes, so all rows from one message share the same time.
		Timestamp now = new Timestamp(myCalendar.getTime().getTime());

		// variable to set the board online or offline
		boolean connectionStatus = isConnected;

		// These start null and are first filled from the stored procedures below; if that lookup
		// throws they stay null, and the equals calls on them later throw inside their own try
		// blocks, skipping the electricity trap and the alarm log.
		String snmp_pwr_fail_dl = null;
		String snmp_pwr_fail_ul = null;
		String snmp_synthesizer_fail_dl = null;
		String snmp_synthesizer_fail_ul = null;
		String snmp_electricity_fail = null;

		// Setting Repeater class to be set from here

		RepeaterData rd = new RepeaterData();

		// Everything up to the last hump write sits in this try; any exception, such as a
		// substring past the end of a field or a missing section index, ends the parse and returns
		// the serial read so far without "BD".
		try {

			// Split the message on the vertical tab character (hex 0B)
			SplitterMain = inputBuffer.split(Character.toString((char) 0x0B));
			String centralFreq;

			// ************* Central frequency division from the Main Splitter *********//

			// *** Total Length 10****

			centralFreq = SplitterMain[0];
			// The first section is cut from index 0, unlike every later section, which skips its
			// first character; a first section shorter than 10 characters throws here.
			centralFreq = centralFreq.substring(0, 10);

			// DL comes first. Example: a first section beginning "0947509025" gives CFDL "09475"
			// and CFUL "09025".
			String CFDL = centralFreq.substring(0, 5);
			String CFUL = centralFreq.substring(5, 10);

			// ********** Finishing Central frequency Division **************//

			// ************** Reserved Division in format ******************//

			String Reserved;

			Reserved = SplitterMain[1];
			// From here on each section is cut from index 1, so its first character is never
			// stored; the end bound of each cut is the field width plus one and doubles as a
			// minimum length, so a shorter section throws into the outer catch.
			Reserved = Reserved.substring(1, 13);

			// ************** Ended Division Here ******************/

			// ************** Gain Division in format ******************//

			// *** Total Length 6****

			String Gain;

			Gain = SplitterMain[2];
			// Six digits with UL first: "045050" gives GainUL "045" and GainDL "050". ALC below
			// uses the same UL-then-DL order.
			Gain = Gain.substring(1, 7);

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
			// Four characters: ALC on/off at 0, DL PA status at 2 and UL PA status at 3; position
			// 1 is not read in this layout.
			PA = PA.substring(1, 5);

			String AlcOn_Off = PA.substring(0, 1);

			String PADl = PA.substring(2, 3);

			String PAUL = PA.substring(3, 4);

			// ************** Ended Pa on off Division Here ******************/

			// ************** DCA all Division in format ******************//

			// ** Total Length 4****

			String DCA_All;
			DCA_All = SplitterMain[5];
			// This and the next three sections each hold two two-character values; the first pair
			// of each is what reaches BandData below as compensation or attenuation.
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
			String DCACompULDL = DCA.substring(2, 4);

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
			// Ten characters holding two five-character channel numbers, start first and stop
			// second.
			StartStopCh = StartStopCh.substring(1, 11);

			String StartCh = StartStopCh.substring(0, 5);
			String StopCh = StartStopCh.substring(5, 10);

			// ************** Ended Start Stop Channel Division Here ******************/

			// ************** System info in format ******************//

			// ** Total Length 80****

			String SysInfo;

			SysInfo = SplitterMain[10];
			// Eighty characters in four 20-character blocks: system name, region, part number and
			// serial. Each block keeps its padding; values are trimmed when written to the
			// repeater row, but the reply and several queries below use the padded serial.
			SysInfo = SysInfo.substring(1, 81);

			String SysName = SysInfo.substring(0, 20);
			String RegionName = SysInfo.substring(20, 40);
			String PartNumber = SysInfo.substring(40, 60);
			String SerialNumberSplitter = SysInfo.substring(60, 80);
			// Assigned as soon as it is known so the outer catch can return it when a later step
			// throws.
			SerialNumber = SerialNumberSplitter;

			// ************** Ended System Info Division here ******************/

			// ************** OFFSET Division in format ******************//

			// ** Total Length 4****

			String offset;
			String OffsetUL;
			String OffsetDL;

			offset = SplitterMain[11];
			// Offset puts UL in the first pair and DL in the second, while the RF power section
			// below puts DL first; the setters further down follow these positions, not a common
			// order.
			offset = offset.substring(1, 5);
			OffsetUL = offset.substring(0, 2);
			OffsetDL = offset.substring(2, 4);

			// ************** Ended OFFSET Division Here ******************/

			// ************** LO ON/OFF + Saw BW Division in format ******************//

			// ** Total Length 6****

			String SAW;
			String SawBW;
			String Lo_Enable_Disable;
			String Reserved_bits;

			SAW = SplitterMain[12];
			// Six characters: SAW bandwidth (3), LO enable (1), then two characters that are
			// stored as the repeater's RU value.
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
			// Fourteen characters: output power DL then UL (three each), then input power DL then
			// UL (four each).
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
			// Only the first of the five characters is used, as the repeater model number.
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
			// Each hump section is 35 characters after its skipped first one: CF DL and UL (5
			// each), compensation UL, all-UL, DL and all-DL (2 each), start and stop channel (5
			// each), SAW bandwidth (3) and IF frequency (4). Sections 16 to 18 hold humps 2 to 4
			// with the same offsets.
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
			// Seventeen characters of firmware version, stored as cut without trimming.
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
			// Thirty-three characters: synthesizer UL fail flag at 0 and DL at 1, a span at 2 to
			// 16, the one-character total hump count at 16, a span at 17 to 21, the on/off flags
			// of humps 1 to 4 at 21 to 24 and a span at 25 to 33. Note UL comes before DL here.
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
			// Twenty-six characters: LAC and cell id (5 each), two four-character fields at 10 and
			// 14, one character at 18, then the GSM, DCS and UMTS connected flags at 19, 20 and
			// 21, and four characters at 22.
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
			// The section is trimmed before its length is tested, so surrounding whitespace does
			// not count. Only two combinations are accepted: a 493-long message whose trimmed
			// section is 46 to 60 long, and a 478-long message whose section is at most 45;
			// anything else returns "FAIL" before any database write.
			Alarm = SplitterMain[22].trim();

			if (length == 493 && Alarm.length() > 45 && Alarm.length() <= 60) {
				// substring(1, 60) needs all 60 characters, so only a 60-long section parses; a 46
				// to 59 long one throws into the outer catch. Offsets of the cut string:
				// electricity 0, power-low DL and UL at 1 and 2, UL then DL thresholds at 3 to 9,
				// one skipped character, server IP 10 to 25, APN 25 to 37, port 37 to 41, IMEI 41
				// to 56, and the band code at 57 to 59 after one more skipped character.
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
				// Same layout without the IMEI: substring(1, 45) needs exactly 45 characters, and
				// the band code sits at 42 to 44 of the cut string, after the port and one skipped
				// character.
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

				System.out.println("wrong value of alarm length  :" + Alarm.length());
				return "FAIL";
			}

			String BandName = null;

			// For Gsm 1,2 for Dcs 1, Dcs 2 and for Umts 1,2
			if (Band_identifier.equals("G1") || Band_identifier.equals("G2")) {
				// The two-character band code picks the per-band SNMP table and trap digit: G1 or
				// G2 is GSM, D1 is DCS1, D2 is DCS2, U1 or U2 is UMTS. Any other code discards the
				// message with "FAIL", and nothing has been written to the database by this point.
				BandName = "GSM";
			} else if (Band_identifier.equals("D1")) {
				BandName = "DCS1";
			} else if (Band_identifier.equals("D2")) {
				BandName = "DCS2";
			} else if (Band_identifier.equals("U1") || Band_identifier.equals("U2")) {
				BandName = "UMTS";
			} else {
				System.out.println("Data Discarded :" + Band_identifier + " " + SerialNumber);
				return "FAIL";
			}

			try {
				// getRepeaterData supplies the electricity state stored for this serial and
				// getAlarmData the stored DL/UL power and synthesizer flags for this band; both
				// are read before newRepeater and newAlarm below write this message.
				SimpleJdbcCall jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
				SqlParameterSource in = new MapSqlParameterSource().addValue("serialNumber", SerialNumber.trim());

				Map<String, Object> out = jdbcCall.execute(in);

				String priv_electricity_state = (String) out.get("out_electricity_state");

				// The serial goes to getRepeaterData trimmed but to getAlarmData as cut, with its
				// padding.
				jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getAlarmData");
				in = new MapSqlParameterSource().addValue("serialNumber", SerialNumber).addValue("bandName", BandName);
				out = jdbcCall.execute(in);

				String priv_power_fail_dl = (String) out.get("out_powerfaildl");
				String priv_power_fail_ul = (String) out.get("out_powerfailul");
				String priv_synthesizer_fail_dl = (String) out.get("out_synthesizerfaildl");
				String priv_synthesizer_fail_ul = (String) out.get("out_synthesizerfailul");

				// Stored values are used only when all five came back non-null; otherwise all five
				// fall back to the values just parsed, so the electricity comparison below sees no
				// change and a repeater with no stored state raises no electricity trap.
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
				// A failed lookup only prints the trace; parsing and storing continue with the
				// snmp_ values still null.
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

					this.raiseElectricityWithout800(repBO.returnRepId(rd));

					// Logging

					String tit = SerialNumber.trim() + "@ " + SysName.trim() + "@ " + RegionName.trim() + "@ "
							+ Electricity_alarm.trim() + "@ " + connectionStatus + "@ " + now;
					LoggerCustum logging = new LoggerCustum();
					logging.alarmLogWriter(tit);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Stores or updates the repeater row; it is outside any inner try, so a failure here
			// ends the parse and returns the serial through the outer catch.
			repBO.newRepeater(rd);

			// **************** Repeater Database Activity Ends*****************************/

			boolean change;
			String sendStrToSNMP;
			String Query;

			// For the chosen band, reads its SNMP alarm row by serial and compares each stored
			// flag with the new one; every flag that differs is replaced by "2", and if any
			// differed the trap "a#$" + band digit + repeater id + "$" + synth DL, synth UL, power
			// DL, power UL, electricity is sent. Example: GSM digit 2, id 17, stored flags all
			// "0", new synth DL "1": "a#$217$20000". Any exception, including a missing row, skips
			// the trap silently.
			try {
				AlarmDataForSNMP snmpData;
			
				if (BandName.equals("GSM")) {

					change = false;
					sendStrToSNMP = "a#$2817690931$00002";
					Query = "select * from nms.gsmalarmtable where gsmrepeaterSerialNo= ?";

					snmpData = jdbcTemplate.queryForObject(Query, new Object[] { SerialNumber.trim() },
							new GsmAlarmDataForSNMPMapper());
					snmp_electricity_fail = snmpData.getElectricity();
					snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
					snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();

					snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
					snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

					// The GSM branch compares trimmed new values; the DCS1, DCS2 and UMTS branches
					// compare the substrings exactly as cut.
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
							new Dcs1AlarmDataForSNMPMapper());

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

						// DCS1 traps use digit 0, DCS2 1, GSM 2 and UMTS 3, the same digits
						// raiseElectricity uses for these bands.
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
			// The band alarm row gets the trimmed synthesizer and power flags and the band name
			// chosen from the band code.
			ad.setSynthesizerFailDl(Synthesizerdl.trim());
			ad.setSynthesizerFailUl(Synthesizerul.trim());
			ad.setPowerFailDl(Pwr_low_alarm_dl.trim());
			ad.setPowerFailUl(Pwr_low_alarm_ul.trim());
			ad.setAlarmTimeStamp(now);
			ad.setSerialNumber(SerialNumber.trim());

			// The SNMP row is built from the newly parsed flags, not the "2" markers, with fixed
			// severity 2, alarm text 1 and row status 1; connection status becomes 1 or 0 from the
			// caller's flag.
			AlarmDataForSNMP adsnmp = new AlarmDataForSNMP();
			// returnRepId is looked up again here, outside any inner try, so a failure now ends
			// the parse through the outer catch before the alarm and band rows are written.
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

			// BandName can only be one of these four names here, since every other code returned
			// "FAIL" earlier.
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

				// The snmp_ values here are what the SNMP block left: "2" where a flag changed,
				// otherwise the stored value, so a changed electricity or synthesizer flag shows
				// up as a mismatch and the alarm is logged; a change of power flags alone does not
				// produce this log line.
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

			// Compensation comes from the first pairs of the DCA and DCADL sections and
			// attenuation from the first pairs of the two "All" sections; CF, SAW, version and
			// threshold values are stored untrimmed.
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

			// One hump row is written per configured hump, reusing a single HumpData object that
			// is refilled between newHump calls. Count "4" and count "7" both write humps 1 to 4;
			// "3", "2" and "1" write that many humps; any other count writes none.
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

				// Hump 3 is stored without its own setSerialNumber call; it carries the trimmed
				// serial already set for hump 2 on the shared object.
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

			// Any failure above replies with the serial read so far, without "BD", or " " when it
			// came before the system-info section; rows already written before the failure stay
			// written.
			if (!SerialNumber.equals(null)) {
				return SerialNumber;
			} else {
				return null;
			}

		}
		// Success reply: the padded 20-character serial followed by "BD".
		return SerialNumber + "BD";
	}

	 /*
     * This function is used to parse the string from NMS Tool and check it for different parameters
     */
	 public String criticalAlarmParserForTrinband(String recievedBuffer, boolean isConnected)
	 {
		 // Reads the serial at 20 to 40 and the electricity flag at 40 of the raw buffer; the
		 // first 20 characters are not read and no section splitting is done.
		 Calendar calendar = Calendar.getInstance();
		 java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());
		 String PeriodicSerialNumber="";
		try{
			
			// A buffer shorter than 41 characters throws here; the catch prints the trace and the
			// reply becomes "HD" with an empty serial.
			PeriodicSerialNumber = recievedBuffer.substring(20, 40);
			String electricityAlarm = recievedBuffer.substring(40, 41);
			 //setting Data for Repeater data model
			RepeaterData rd1 = new RepeaterData();

			rd1.setSerialNumber(PeriodicSerialNumber.trim());
			rd1.setElectricityStatus(electricityAlarm);
			rd1.setRepTimeStamp(now1);
			//calling stored procedure to retrieve data
			SimpleJdbcCall  jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
									
			// getRepeaterData runs before updateHealth, so its out_electricity_state is read
			// before this call's update; the change test below compares against that value.
			SqlParameterSource in = new MapSqlParameterSource()
					.addValue("serialNumber", rd1.getSerialNumber())
					.addValue("in_electricity", rd1.getElectricityStatus())
					.addValue("in_current_time", rd1.getRepTimeStamp());

			Map<String, Object> out_retrieve_val = jdbcCall.execute(in);
									
													
			//calling stored procedure to update received status
			jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateHealth");
									
			in = new MapSqlParameterSource()
					 .addValue("serialNumber",rd1.getSerialNumber())						
					 .addValue("in_electricity",rd1.getElectricityStatus())
					 .addValue("in_current_time", rd1.getRepTimeStamp());
			jdbcCall.execute(in);
			
			//updating electricity alarm status for SNMP
			AlarmDataForSNMP adsnmp = new AlarmDataForSNMP();
			adsnmp.setRepeaterSerialNumber(PeriodicSerialNumber);
			adsnmp.setElectricity(electricityAlarm);
			adsnmp.setSeverity(2);
			adsnmp.setAlarmText(1);
			if(isConnected)
			{
				adsnmp.setConnectionStatus(1);
			}
			else
			{
				adsnmp.setConnectionStatus(0);
			}
			adsnmp.setAlarmSnmpTimeStamp(now1);
			adsnmp.setRowStatus(1);
			// The SNMP electricity update is best effort; its failure is swallowed and the change
			// check still runs.
			try{
			AlarmBO.updateElectricityForSNMP(adsnmp);
			}catch(Exception e){}
				// A missing previous state counts as a change.
				String electricity_prev_state = (String)out_retrieve_val.get("out_electricity_state");
				if(!electricityAlarm.equals(electricity_prev_state)){
					// On a change, sends the four electricity traps without the prefix-4 one, then
					// logs serial, name, region, electricity, connection status and time; a failed
					// trap send skips the log line.
					this.raiseElectricityWithout800(repBO.returnRepId(rd1));
				String dta =PeriodicSerialNumber+"@ "
						  +(String)out_retrieve_val.get("out_rep_name")+"@ "
						  +(String)out_retrieve_val.get("out_region_name")+"@ "
						  +electricityAlarm+"@ "
						  +(String)out_retrieve_val.get("out_connection_status")+"@ "
						  +now1;
				LoggerCustum logging = new LoggerCustum();
				logging.alarmLogWriter(dta);
				}
    		
		 }
		 catch(Exception ex)
		 {
			 ex.printStackTrace();
		 }
		 
		 // The reply uses the padded serial, while the database calls above received it trimmed.
		 return PeriodicSerialNumber+"HD";
	 }
   
    /**
     * Handles short health messages by length and protocol flag: under 60 without the flag it is
     * the electricity heartbeat, under 60 with the flag the band-connectivity heartbeat, and 60 or
     * more goes to odasHealthParser. Example: a 45-character buffer with the flag set takes the
     * second branch; a 153-character one goes to odasHealthParser whatever the flag.
     */
    public String HeartBeatValidator(String rcvBuffer,int len, boolean protocolParserFlag) throws Exception
    {
    	if(len<60&&(protocolParserFlag == false)){
    		Calendar calendar = Calendar.getInstance();
    		java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());
    		 String[] SplitterMain = null;
    		 String prev_periodic_electricity_state = null;
			 String PeriodicSerialNumber="";

		   try
    	   {

			 // The first section holds region (20), serial (20) and the electricity flag, so it
			 // needs at least 41 characters.
			 SplitterMain= rcvBuffer.split(Character.toString((char)11));
			 String sysName= SplitterMain[0];
			 sysName = sysName.substring(0, 41);
			 String PeriodicRegionName = sysName.substring(0,20);
			 PeriodicSerialNumber = sysName.substring(20, 40);
			 PeriodicSerialNumber = PeriodicSerialNumber.trim();
			 String PeriodicElectricity_alarm = sysName.substring(40, 41);

			 // A missing or short second section throws here, before any database call; the reply
			 // is then the trimmed serial already read plus "HD".
			 String EndHeader= SplitterMain[1];
    		 EndHeader= EndHeader.substring(1, 3);
    		 
			 String HealthTerminator= EndHeader;
			 
    		 RepeaterData rd1= new RepeaterData();

    		 rd1.setSerialNumber(PeriodicSerialNumber);
    		 rd1.setElectricityStatus(PeriodicElectricity_alarm);
    		 rd1.setRepTimeStamp(now1);
    		 
  		   //calling stored procedure to retrieve data
  		   SimpleJdbcCall  jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
  									
  		   SqlParameterSource in = new MapSqlParameterSource()
  		   		.addValue("serialNumber", rd1.getSerialNumber());

  		   Map<String, Object> out = jdbcCall.execute(in);
  		 
  		  prev_periodic_electricity_state = (String)out.get("out_electricity_state");
  		   // Only a changed electricity state is logged and written through updateHealth; an
  		   // unchanged heartbeat writes nothing, and a serial with no stored state (null) counts
  		   // as changed.
  		   if(PeriodicElectricity_alarm.equals(prev_periodic_electricity_state))
  		   {
  		    }
  		   else
  		   {
  			 try
  			 {
  		     /*
  		      * Log the electricity change and update database
  		      */
  				String dta =PeriodicSerialNumber+"@ "
  				  			  +(String)out.get("out_rep_name")+"@ "
  				  			  +PeriodicRegionName+"@ "
  				  			  +PeriodicElectricity_alarm+"@ "
  				  			  +(String)out.get("out_connection_status")+"@ "
  				  			  +now1;
  				LoggerCustum logging = new LoggerCustum();
  				logging.alarmLogWriter(dta);
  				
  			 //calling stored procedure to update received status
		     jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateHealth");

		     in = new MapSqlParameterSource()
					 .addValue("serialNumber",rd1.getSerialNumber())						
					 .addValue("in_electricity",rd1.getElectricityStatus())
					 .addValue("in_current_time", rd1.getRepTimeStamp());
		     
		     out = jdbcCall.execute(in);

		     boolean update_ack = (boolean) out.get("out_update_ack");
		      if(update_ack){
		    	 // do nothing
		     }
		     else{
		     // do nothing
		     }
  		    }catch(Exception ex){}
  		   }
  		 
  		 }catch( Exception ex)
  		 {
  			 // Failures print only the exception message; the reply is still the trimmed serial
  			 // read so far plus "HD".
  			 System.out.println(ex.getMessage());
  		 }
  		   	   return  PeriodicSerialNumber.trim()+"HD";
    	}
    	else if (len<60&&(protocolParserFlag == true))
    	{
    		Calendar calendar = Calendar.getInstance();
    		java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());
    		 String[] SplitterMain = null;
			 String PeriodicSerialNumber="";
			 
			 try{
			 // The first section holds the serial (20) followed by the GSM, DCS and UMTS
			 // connectivity flags, so it needs at least 23 characters.
			 SplitterMain = rcvBuffer.split(Character.toString((char)11));
			 String sysName= SplitterMain[0];
			 sysName = sysName.substring(0, 23);
			 PeriodicSerialNumber = sysName.substring(0, 20);
			 String GSMBandConnectivity = sysName.substring(20, 21);
			 String DCSBandConnectivity = sysName.substring(21, 22);
			 String UMTSBandConnectivity = sysName.substring(22, 23);
						RepeaterData rd1 = new RepeaterData();

						rd1.setSerialNumber(PeriodicSerialNumber);
						rd1.setGsmConnected(GSMBandConnectivity);
						rd1.setDcsConnected(DCSBandConnectivity);
						rd1.setUmtsConnected(UMTSBandConnectivity);
						rd1.setRepTimeStamp(now1);
						// Writes just the serial, the three flags and the time through
						// updateRepeaterPeriodically; failures are swallowed and the reply still
						// ends in "HD".
						repBO.updateRepeaterPeriodically(rd1);
			 }catch(Exception ex){}
    		// The row is written with the padded serial while the reply trims it.
    		return  PeriodicSerialNumber.trim()+"HD";
    	}else{
    	// Messages of 60 or more characters are treated as main-unit health messages whatever the
    	// protocol flag.
    	return odasHealthParser(rcvBuffer);}
		 
    }
    
    public String odasHealthParser(String inputBuffer)
    {
    	Calendar calendar = Calendar.getInstance();
		 java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());
		 String PeriodicSerialNumber="";
		 String[] SplitterMain = null;
		 try{
			 SplitterMain= inputBuffer.split(Character.toString((char)11));
			 String sysName= SplitterMain[0];

		 // The first section must hold at least 153 characters: region, serial, site and part
		 // number (20 each), MU electricity, PD and LD flags at 80 to 82, the two RU connection
		 // flags at 83 and 84, fourteen flags per RU at 85 to 113, and two 20-character RU serials
		 // at 113 to 153.
		 sysName = sysName.substring(0, 153);
		 String PeriodicRegionName = sysName.substring(0, 20);
		 PeriodicSerialNumber = sysName.substring(20, 40);
		 String PeriodicSiteName = sysName.substring(40, 60);
		 String PeriodicPartNumber = sysName.substring(60, 80);
		 String PeriodicElectricity_alarm = sysName.substring(80, 81);
		 String MOU_PD_ALM = sysName.substring(81, 82);
		 String MOU_LD_ALM = sysName.substring(82, 83);
		 String ROU_1_CONNECTION_STATUS = sysName.substring(83, 84);
		 String ROU_2_CONNECTION_STATUS = sysName.substring(84, 85);
		 MUData muDta = new MUData();
			muDta.setMUSerialNumber(PeriodicSerialNumber.trim());
			muDta.setMUCircleName(PeriodicRegionName.trim());
			muDta.setMUSiteNmae(PeriodicSiteName.trim());
			muDta.setMUPartNumber(PeriodicPartNumber.trim());
			muDta.setMUElectricityAlarm(PeriodicElectricity_alarm.trim());
			muDta.setMUPDAlarm(MOU_PD_ALM.trim());
			muDta.setMULDAlarm(MOU_LD_ALM.trim());
			muDta.setROU1ConnectionStatus(ROU_1_CONNECTION_STATUS.trim());
			muDta.setROU2ConnectionStatus(ROU_2_CONNECTION_STATUS.trim());
		 // Update-or-insert through exceptions: queryForObject throws when no MU row matches the
		 // trimmed serial (Spring raises EmptyResultDataAccessException for zero rows) and the
		 // catch inserts a new row. Any other failure in the lookup or update, such as several
		 // matching rows, also takes the insert path, and a failed insert is swallowed by the
		 // outer empty catch.
		 try{
			 try{
			 //get the id of the MU with this serial number and store it in variable i
			   String query = "SELECT mu."+"MUid"+" FROM mu where mu.MUSerialNumber=?";
			   int i = jdbcTemplate.queryForObject(query, Integer.class, muDta.getMUSerialNumber());
			 String queryForMUupdation = "update nms.mu set MUSiteNmae=?,MUCircleName=?,MUPartNumber=?,MUPDAlarm=?,MULDAlarm=?,RU1ConnectionStatus=?,RU2ConnectionStatus=?,MUElectricityAlarm=?,MUTimestamp=? where MUid=?";
			 jdbcTemplate.update(queryForMUupdation,
							muDta.getMUSiteNmae(),
							muDta.getMUCircleName(),
							muDta.getMUPartNumber(),
							muDta.getMUPDAlarm(),
							muDta.getMULDAlarm(),
							muDta.getROU1ConnectionStatus(),
							muDta.getROU2ConnectionStatus(),
							muDta.getMUElectricityAlarm(),
							now1,
							i);}
			 catch(Exception e){
			 // Positional insert of eleven values; it relies on nms.mu having exactly these
			 // columns in this order, starting with the id of a freshly built MUData and ending
			 // with the timestamp.
			 String queryForMUInsertion = "insert into nms.mu values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
				jdbcTemplate.update(queryForMUInsertion,
							muDta.getMUId(),
							muDta.getMUSerialNumber(),
							muDta.getMUSiteNmae(),
							muDta.getMUCircleName(),
							muDta.getMUPartNumber(),
							muDta.getMUPDAlarm(),
							muDta.getMULDAlarm(),
							muDta.getROU1ConnectionStatus(),
							muDta.getROU2ConnectionStatus(),
							muDta.getMUElectricityAlarm(),
							now1);
			 }
		 }catch(Exception e){}
			
			 // These cuts cannot run past the end, because sysName was cut to exactly 153
			 // characters above.
			 String rou1_pd_alm = sysName.substring(85, 86);
			 String rou1_ld_alm = sysName.substring(86, 87);
			 String rou1_lte_connection = sysName.substring(87, 88);
			 String rou1_gsm_connection = sysName.substring(88, 89);
			 String rou1_dcs_connection = sysName.substring(89, 90);
			 String rou1_umts_connection = sysName.substring(90, 91);
			 String rou1_umts_dlp_low = sysName.substring(91, 92);
			 String rou1_umts_ulp_low = sysName.substring(92, 93);
			 String rou1_dcs_dlp_low = sysName.substring(93, 94);
			 String rou1_dcs_ulp_low = sysName.substring(94, 95);
			 String rou1_gsm_dlp_low = sysName.substring(95, 96);
			 String rou1_gsm_ulp_low = sysName.substring(96, 97);
			 String rou1_lte_dlp_low = sysName.substring(97, 98);
			 String rou1_lte_ulp_low = sysName.substring(98, 99);
			 
			 String rou2_pd_alm = sysName.substring(99, 100);
			 String rou2_ld_alm = sysName.substring(100, 101);
			 String rou2_lte_connection = sysName.substring(101, 102);
			 String rou2_gsm_connection = sysName.substring(102, 103);
			 String rou2_dcs_connection = sysName.substring(103, 104);
			 String rou2_umts_connection = sysName.substring(104, 105);
			 String rou2_umts_dlp_low = sysName.substring(105, 106);
			 String rou2_umts_ulp_low = sysName.substring(106, 107);
			 String rou2_dcs_dlp_low = sysName.substring(107, 108);
			 String rou2_dcs_ulp_low = sysName.substring(108, 109);
			 String rou2_gsm_dlp_low = sysName.substring(109, 110);
			 String rou2_gsm_ulp_low = sysName.substring(110, 111);
			 String rou2_lte_dlp_low = sysName.substring(111, 112);
			 String rou2_lte_ulp_low = sysName.substring(112, 113);
			 String rou1_serialNumber = sysName.substring(113, 133);
			 String rou2_serialNumber = sysName.substring(133,153);
			 
			 RUAlarmData ruAlarmDta = new RUAlarmData();
			 try{
			 // An RU slot whose serial starts with "R" is not written. Otherwise the same
			 // update-or-insert pattern runs on nms.rualarm, keyed by the padded 20-character RU
			 // serial, with slot number 1 stored in the third column when a row is inserted.
			 if(((rou1_serialNumber.length())==20)&&(!rou1_serialNumber.startsWith("R"))){
				 	try{
				 	String query = "SELECT rualarm."+"Alarmid"+" FROM rualarm where rualarm.SerialNumber=?";
					int i = jdbcTemplate.queryForObject(query, Integer.class, rou1_serialNumber);
					 
					 String queryForRUupdation = "update nms.rualarm set PDAlarm=?,LDAlarm=?,LTEConnection=?,GSMConnection=?,DCSConnection=?,UMTSConnection=?,UMTSDLPWRLOW=?,UMTSULPWRLOW=?,DCSDLPWRLOW=?,DCSULPWRLOW=?,GSMDLPWRLOW=?,GSMULPWRLOW=?,LTEDLPWRLOW=?,LTEULPWRLOW=?,Timestamp=? where Alarmid=?";
					 jdbcTemplate.update(queryForRUupdation,
			 				rou1_pd_alm,
			 				rou1_ld_alm,
			 				rou1_lte_connection,
			 				rou1_gsm_connection,
			 				rou1_dcs_connection,
			 				rou1_umts_connection,
			 				rou1_umts_dlp_low,
			 				rou1_umts_ulp_low,
			 				rou1_dcs_dlp_low,
			 				rou1_dcs_ulp_low,
			 				rou1_gsm_dlp_low,
			 				rou1_gsm_ulp_low,
			 				rou1_lte_dlp_low,
			 				rou1_lte_ulp_low,
			 				now1,
			 				i);}
			 catch(Exception e){
			 // Positional insert of eighteen values: the RUAlarmData id as constructed, the
			 // serial, the slot number, the fourteen flags and the time.
			 String queryForRUInsertion = "insert into nms.rualarm values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			 				jdbcTemplate.update(queryForRUInsertion,
			 				ruAlarmDta.getRuAlarmID(),
			 				rou1_serialNumber,
			 				1,
			 				rou1_pd_alm,
			 				rou1_ld_alm,
			 				rou1_lte_connection,
			 				rou1_gsm_connection,
			 				rou1_dcs_connection,
			 				rou1_umts_connection,
			 				rou1_umts_dlp_low,
			 				rou1_umts_ulp_low,
			 				rou1_dcs_dlp_low,
			 				rou1_dcs_ulp_low,
			 				rou1_gsm_dlp_low,
			 				rou1_gsm_ulp_low,
			 				rou1_lte_dlp_low,
			 				rou1_lte_ulp_low,
			 				now1);	
			 }
			 }
			 
			// Slot 2 repeats the slot 1 logic with its own offsets and slot number 2; because both
			// share the enclosing try, a failed slot 1 insert skips slot 2.
			if(((rou2_serialNumber.length())==20)&&(!rou2_serialNumber.startsWith("R"))){
				try{
				String query2 = "SELECT rualarm."+"Alarmid"+" FROM rualarm where rualarm.SerialNumber=?";
				int i2 = jdbcTemplate.queryForObject(query2, Integer.class, rou2_serialNumber);
				
				 String queryForRUupdation = "update nms.rualarm set PDAlarm=?,LDAlarm=?,LTEConnection=?,GSMConnection=?,DCSConnection=?,UMTSConnection=?,UMTSDLPWRLOW=?,UMTSULPWRLOW=?,DCSDLPWRLOW=?,DCSULPWRLOW=?,GSMDLPWRLOW=?,GSMULPWRLOW=?,LTEDLPWRLOW=?,LTEULPWRLOW=?,Timestamp=? where Alarmid=?";
				 jdbcTemplate.update(queryForRUupdation,
			 				rou2_pd_alm,
			 				rou2_ld_alm,
			 				rou2_lte_connection,
			 				rou2_gsm_connection,
			 				rou2_dcs_connection,
			 				rou2_umts_connection,
			 				rou2_umts_dlp_low,
			 				rou2_umts_ulp_low,
			 				rou2_dcs_dlp_low,
			 				rou2_dcs_ulp_low,
			 				rou2_gsm_dlp_low,
			 				rou2_gsm_ulp_low,
			 				rou2_lte_dlp_low,
			 				rou2_lte_ulp_low,
			 				now1,
			 				i2);}catch(Exception e){
			 String queryForRUInsertion = "insert into nms.rualarm values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			 				jdbcTemplate.update(queryForRUInsertion,
			 				ruAlarmDta.getRuAlarmID(),
			 				rou2_serialNumber,
			 				2,
			 				rou2_pd_alm,
			 				rou2_ld_alm,
			 				rou2_lte_connection,
			 				rou2_gsm_connection,
			 				rou2_dcs_connection,
			 				rou2_umts_connection,
			 				rou2_umts_dlp_low,
			 				rou2_umts_ulp_low,
			 				rou2_dcs_dlp_low,
			 				rou2_dcs_ulp_low,
			 				rou2_gsm_dlp_low,
			 				rou2_gsm_ulp_low,
			 				rou2_lte_dlp_low,
			 				rou2_lte_ulp_low,
			 				now1);	
			 }
			}}catch(Exception e){}
    			// A missing or short second section throws here and is swallowed; the MU and RU
    			// rows above are already written and the reply is unaffected.
    			String EndHeader= SplitterMain[1];
    			EndHeader= EndHeader.substring(1, 3);
    			String HealthTerminator= EndHeader;}catch(Exception e){}
		
	// Reply is the trimmed MU serial plus "HD", or just "HD" when the first section was too short
	// to yield a serial.
	return PeriodicSerialNumber.trim()+"HD";
    }
    
    /**
     * Sends five traps for one repeater with prefixes 0 to 4. raiseElectricityWithout800 sends
     * only the first four.
     */
    public void raiseElectricity(int repid) throws IOException{
		// Example: repid 42 gives "a#$042$00002" up to "a#$442$00002", one string per prefix digit
		// 0 to 4, sent in that order. An IOException from any send stops the remaining sends and
		// propagates to the caller.
		String sendStrToSNMPDCS1 = "a#$0"+repid+"$00002";
		String sendStrToSNMPDCS2 = "a#$1"+repid+"$00002";
		String sendStrToSNMPGSM  = "a#$2"+repid+"$00002";
		String sendStrToSNMPUMTS = "a#$3"+repid+"$00002";
		String sendStrToSNMP800  = "a#$4"+repid+"$00002";
		SNMPTraps snmpAlarmTriggered = new SNMPTraps();
		snmpAlarmTriggered.alarmRaised(sendStrToSNMPDCS1);
		snmpAlarmTriggered.alarmRaised(sendStrToSNMPDCS2);
		snmpAlarmTriggered.alarmRaised(sendStrToSNMPGSM);
		snmpAlarmTriggered.alarmRaised(sendStrToSNMPUMTS);
		snmpAlarmTriggered.alarmRaised(sendStrToSNMP800);
	}
	
    public void raiseElectricityWithout800(int repid) throws IOException{
  	// Same strings as raiseElectricity for prefixes 0 to 3, leaving out the prefix-4 trap; the
  	// callers in this class wrap it in a try, so a failed send skips the rest of that caller's try
  	// block.
  	String sendStrToSNMPDCS1 = "a#$0"+repid+"$00002";
  	String sendStrToSNMPDCS2 = "a#$1"+repid+"$00002";
  	String sendStrToSNMPGSM  = "a#$2"+repid+"$00002";
  	String sendStrToSNMPUMTS = "a#$3"+repid+"$00002";
  	SNMPTraps snmpAlarmTriggered = new SNMPTraps();
  	snmpAlarmTriggered.alarmRaised(sendStrToSNMPDCS1);
  	snmpAlarmTriggered.alarmRaised(sendStrToSNMPDCS2);
  	snmpAlarmTriggered.alarmRaised(sendStrToSNMPGSM);
  	snmpAlarmTriggered.alarmRaised(sendStrToSNMPUMTS);
  	}

	/**
	 * Parses NMS strings received from repeaters. The updated protocol parser
	 * splits a received buffer into fields and stores the repeater, band and
	 * hump data.
	 */
	public String parserForUpdatedProtocol(String recievedBuffer, boolean isConnected, boolean heartbeatCall,int length,String reptype,boolean protocolParserFlag,boolean criticalAlarmFlag,boolean generalAlarmFlag) {

		// Sub-dispatch in a fixed order: reptype "6" without alarm flags goes to sohoParser, a
		// message under 60 characters without alarm flags to HeartBeatValidator, then critical
		// alarms, then general alarms. An exception thrown out of either of the first two calls is
		// swallowed and the checks continue.
		try {
			if(reptype.equals("6") && criticalAlarmFlag==false && generalAlarmFlag==false)
			return sohoParser(recievedBuffer, isConnected, heartbeatCall, length, reptype, protocolParserFlag, criticalAlarmFlag, generalAlarmFlag);
		} catch (Exception e) {
			
		}
		
		try {
		if(length<60 && protocolParserFlag == true && criticalAlarmFlag==false && generalAlarmFlag==false)
		return this.HeartBeatValidator(recievedBuffer, length,protocolParserFlag);
		} catch (Exception e) {
			
		}
		
		
		// The critical flag is tested first, so a message with both alarm flags is parsed as a
		// critical alarm only.
		if(protocolParserFlag && criticalAlarmFlag){
			return criticalAlarmParser(recievedBuffer,isConnected);
		}
		
		if(protocolParserFlag && generalAlarmFlag){
			return generalAlarmParser(recievedBuffer,isConnected,reptype);
		}

		
		String SplitterMain[] = null;
		String CF_DL = ""; String band_connected=null, snmp_pwr_fail_dl=null, snmp_pwr_fail_ul=null,	snmp_synthesizer_fail_dl=null, snmp_synthesizer_fail_ul=null;	String snmp_electricity_fail=null;
		
		boolean heartBeat = heartbeatCall;
		String SerialNumber =" ";		

		Calendar calendar = Calendar.getInstance();
		Timestamp now = new Timestamp(calendar.getTime().getTime());
		boolean connectionStatus = isConnected;
		
		RepeaterData rd = new RepeaterData();
		
		// When heartbeatCall is true nothing below runs and the reply is " BD", the initial serial
		// " " plus "BD".
		if (heartBeat == false) 
			{
							
			try {

				// fields are separated by the vertical tab character
				SplitterMain = recievedBuffer.split(Character
						.toString((char) 11));			
				
				// Section 0 is the protocol version; unlike the legacy layout, CF sits in section
				// 1, and sections 1 to 22 each skip their first character.
				String ProtocolVersion = SplitterMain[0];

				String CF = SplitterMain[1];

				CF = CF.substring(1, 11);

				// When the ten CF characters equal "6553565535" exactly, CF_DL stays "" while
				// CF_UL still gets the last five characters; any other value splits 5 and 5 with
				// DL first.
				if (!CF.equals("6553565535")) 
					{
					CF_DL = CF.substring(0, 5);
				}
				String CF_UL = CF.substring(5, 10);
				String Gain = SplitterMain[2];
				Gain = Gain.substring(1, 7);
				String GainUL = Gain.substring(0, 3);
				String GainDL = Gain.substring(3, 6);
				String ALC = SplitterMain[3];
				ALC = ALC.substring(1, 7);
				String AlcUL = ALC.substring(0, 3);
				String AlcDL = ALC.substring(3, 6);
				String PA = SplitterMain[4];
				PA = PA.substring(1, 5);
				String AlcOn_Off = PA.substring(0, 1);
				// The second PA character is the band code in this layout: "1" GSM, "0" DCS1, "5"
				// DCS2, "2" UMTS, "4" 800; any other code is stored as the raw digit.
				String Band_identifier = PA.substring(1, 2);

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
				// This SAW section is four characters (SAW bandwidth 3, LO enable 1), two shorter
				// than in the legacy layout.
				SAW = SAW.substring(1, 5);
				String SawBW = SAW.substring(0, 3);
				String Lo_Enable_Disable = SAW.substring(3, 4);

				String Pwr = SplitterMain[13];
				Pwr = Pwr.substring(1, 15);
				String RFPwrOPDL = Pwr.substring(0, 3);
				String RFPwrOPUL = Pwr.substring(3, 6);
				String RFPwrIPDL = Pwr.substring(6, 10);
				String RFPwrIPUL = Pwr.substring(10, 14);

				String RepMdl = SplitterMain[14];
				// Only one model character is read from section 14.
				RepMdl = RepMdl.substring(1, 2);
				String RpMdlNumber = RepMdl.substring(0, 1);

				
				String FirstHump = SplitterMain[15];
				// Hump sections here are 31 characters: the legacy layout without the
				// four-character IF frequency, so the hump rows below get no IF value.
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
				// Five characters: the total hump count, then the on/off flags of humps 1 to 4.
				Synthesizer = Synthesizer.substring(1, 6);
				String Total_hump = Synthesizer.substring(0, 1);
				String First_hump_on_off = Synthesizer.substring(1, 2);
				String Second_hump_on_off = Synthesizer.substring(2,3);
				String Third_hump_on_off = Synthesizer.substring(3,4);
				String Fourth_hump_on_off = Synthesizer.substring(4,5);
				

				String BandConnection = SplitterMain[21];
				// Only LAC and cell id (5 each) are carried here; the repeater row gets empty
				// strings for the band connection flags.
				BandConnection = BandConnection.substring(1, 11);
				String LacId = BandConnection.substring(0, 5);
				String CellId = BandConnection.substring(5, 10);
				
				
				String Alarm  = SplitterMain[22];
				Alarm = Alarm.trim();
				// Trimmed, then substring(1, 54) needs at least 54 characters: UL and DL
				// thresholds (3 each), electricity, server IP (15), APN (12), port (4) and IMEI
				// (15). There is no band code here; the band comes from the PA section.
				Alarm = Alarm.substring(1,54);
				String Pwr_threshold_ul = Alarm.substring(0,3);
				String Pwr_threshold_dl = Alarm.substring(3,6);
				String electricity_value = Alarm.substring(6,7);
				String Server_ip = Alarm.substring(7,22);
				String Apn = Alarm.substring(22,34);
				String Server_port = Alarm.substring(34,38);
				String Imei_number = Alarm.substring(38,53);
		
				// RU and the three band-connected fields are stored as empty strings and
				// electricity as the constant "1" rather than the parsed digit.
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
				rd.setElectricityStatus("1");
				rd.setRepTimeStamp(now);
				rd.setReptype(reptype);
				
				// This path writes repeater, band and hump rows only; no alarm or SNMP rows are
				// touched.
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
				// CF_DL is "" when the CF field held the special value tested above.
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
				
				
				HumpData hd = new HumpData();
				
				// Same count rules as the legacy parser: "4" and "7" write humps 1 to 4, "3" to
				// "1" write that many, other counts none; one HumpData object is refilled between
				// calls, and hump 3 keeps the serial set for hump 2.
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
				// Logs the whole buffer through RepLogWriter and replies with the serial read so
				// far, trimmed once section 10 was parsed, without "BD"; " " if the failure came
				// earlier.
				try {					
					e.getMessage();
					LoggerCustum log = new LoggerCustum();
					log.RepLogWriter(recievedBuffer + " catch inside nmsparser function");
				} catch (IOException e1) {
				}
				if (!SerialNumber.equals(null))
					return SerialNumber;
				else
					return null;
			}

		}
		return SerialNumber+"BD";

	}// end of parser as a whole

	/**
	 * Stores a general alarm (low-power and synthesizer flags) for one band, updates thresholds
	 * and the SNMP row for non-SOHO repeaters, sends a trap when flags changed and logs changed
	 * alarms. Any exception is swallowed, so the reply is the serial read so far plus "BD".
	 */
	public String generalAlarmParser(String recievedBuffer, boolean isConnected, String reptype) {

		Calendar calendar = Calendar.getInstance();
		java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());

		String[] SplitterMain = null;
		String PeriodicSerialNumber = "";
		String snmp_pwr_fail_dl = null;
		String snmp_pwr_fail_ul = null;
		String snmp_synthesizer_fail_dl = null;
		String snmp_synthesizer_fail_ul = null;
		String snmp_electricity_fail = null;

		// Splitting the received string
		try {
			// Only the first section is read; anything after the first vertical tab is ignored.
			SplitterMain = recievedBuffer.split(Character.toString((char) 11));

			String sysName = SplitterMain[0];

			// Non-SOHO layout (reptype other than "6"): 31 characters of serial (20), band code,
			// UL and DL low-power flags, UL and DL synthesizer flags, and UL and DL thresholds (3
			// each). For reptype "6" the first five characters of a 30-character cut are dropped,
			// leaving the same first 25 characters without thresholds.
			if (!reptype.equals("6")) {
				sysName = sysName.substring(0, 31);
			} else {
				sysName = sysName.substring(0, 30);
				sysName = sysName.substring(5, 30);
			}

			// Getting Parameters
			PeriodicSerialNumber = sysName.substring(0, 20);
			try {
				PeriodicSerialNumber = PeriodicSerialNumber.trim();
			} catch (Exception e) {
			}
			String BandName = sysName.substring(20, 21);

			// Band code mapping: "1", "0", "5", "2" give GSM, DCS1, DCS2 and UMTS; "4" and "B"
			// both give 800; "A", "C", "D" give 900, 2100 and 1800; anything else stays the raw
			// character and matches no SNMP branch below.
			if (BandName.equals("1")) {
				BandName = "GSM";
			} else if (BandName.equals("0")) {
				BandName = "DCS1";
			} else if (BandName.equals("5")) {
				BandName = "DCS2";
			} else if (BandName.equals("2")) {
				BandName = "UMTS";
			} else if (BandName.equals("A")) {
				BandName = "900";
			} else if (BandName.equals("B")) {
				BandName = "800";
			} else if (BandName.equals("C")) {
				BandName = "2100";
			} else if (BandName.equals("D")) {
				BandName = "1800";
			} else if (BandName.equals("4")) {
				BandName = "800";
			}

			String lowPowerUL = sysName.substring(21, 22);
			String lowPowerDL = sysName.substring(22, 23);
			String synthesizerUL = sysName.substring(23, 24);
			String synthesizerDL = sysName.substring(24, 25);
			String Pwr_threshold_ul;
			String Pwr_threshold_dl;

			// Only non-SOHO messages carry thresholds, so only they update the band threshold row.
			if (!reptype.equals("6")) {
				Pwr_threshold_ul = sysName.substring(25, 28);
				Pwr_threshold_dl = sysName.substring(28, 31);

				BandData bd = new BandData();
				bd.setPwrThresholdUL(Pwr_threshold_ul);
				bd.setPwrThresholdDL(Pwr_threshold_dl);
				bd.setSerialNumber(PeriodicSerialNumber);
				bd.setBandName(BandName);
				bd.setBandTimeStamp(now1);

				bandDataBO.updateThreshold(bd);

			}

			// Setting Objects
			RepeaterData rd = new RepeaterData();
			rd.setSerialNumber(PeriodicSerialNumber);

			// The alarm row keeps the received flags; the SNMP block below replaces only its own
			// copies with "2".
			AlarmData ad = new AlarmData();
			ad.setBandName(BandName);
			ad.setSynthesizerFailDl(synthesizerDL);
			ad.setSynthesizerFailUl(synthesizerUL);
			ad.setPowerFailDl(lowPowerDL);
			ad.setPowerFailUl(lowPowerUL);
			ad.setAlarmTimeStamp(now1);
			ad.setSerialNumber(PeriodicSerialNumber);

			// Same change detection as nmsProtocol, but the electricity position of the trap is
			// always "0" because this message carries no electricity flag; the stored electricity
			// value is read without being compared. Bands 900, 2100 and 1800 have no branch and
			// send no trap. Each branch swallows its own failures.
			try {
				// Setting values to AlarmDataForSNMP for GSM
				if (BandName.equals("GSM")) {
					try {
						boolean change = false;
						String sendStrToSNMP = "a#$28" + "17" + "690931" + "$" + "00" + "002";
						AlarmDataForSNMP snmpData = null;
						String Query = "select * from " + "nms.gsmalarmtable" + " " + "where gsmrepeaterSerialNo= ?";

						snmpData = jdbcTemplate.queryForObject(Query, new Object[] { PeriodicSerialNumber.trim() },
								new GsmAlarmDataForSNMPMapper());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						if (change == true) {
							sendStrToSNMP = "a#$2" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
					}
				} // Setting values to AlarmDataForSNMP for DCS1
				else if (BandName.equals("DCS1")) {

					try {
						boolean change = false;
						String sendStrToSNMP = "a#$08" + "17" + "690931" + "$" + "00" + "002";

						String Query = "select * from " + "nms.dcs1alarmtable" + " "
								+ "where dcs1repeaterSerialNo= ?";

						AlarmDataForSNMP snmpData = jdbcTemplate.queryForObject(Query,
								new Object[] { PeriodicSerialNumber }, new Dcs1AlarmDataForSNMPMapper());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						if (change == true) {
							sendStrToSNMP = "a#$0" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} // Setting values to AlarmDataForSNMP for DCS2
				else if (BandName.equals("DCS2")) {

					try {
						boolean change = false;
						String sendStrToSNMP = "a#$18" + "17" + "690931" + "$" + "00" + "002";

						String Query = "select * from " + "nms.dcs2alarmtable" + " "
								+ "where dcs2repeaterSerialNo= ?";

						AlarmDataForSNMP snmpData = jdbcTemplate.queryForObject(Query,
								new Object[] { PeriodicSerialNumber }, new Dcs2AlarmDataForSNMPMapper());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						if (change == true) {
							sendStrToSNMP = "a#$1" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} // Setting values to AlarmDataForSNMP for UMTS
				else if (BandName.equals("UMTS")) {
					try {
						boolean change = false;
						String sendStrToSNMP = "a#$38" + "17" + "690931" + "$" + "00" + "002";
						String Query = "select * from " + "nms.umtsalarmtable" + " "
								+ "where umtsrepeaterSerialNo= ?";

						AlarmDataForSNMP snmpData = jdbcTemplate.queryForObject(Query,
								new Object[] { PeriodicSerialNumber }, new UmtsAlarmDataForSNMPMapper());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						if (change == true) {
							sendStrToSNMP = "a#$3" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Setting values to AlarmDataForSNMP for 800
				else if (BandName.equals("800")) {
					try {
						boolean change = false;
						String sendStrToSNMP = "a#$38" + "17" + "690931" + "$" + "00" + "002";
						String Query = "select * from " + "nms.eightalarmtable" + " "
								+ "where eightrepeaterSerialNo= ?";

						AlarmDataForSNMP snmpData = jdbcTemplate.queryForObject(Query,
								new Object[] { PeriodicSerialNumber }, new EightAlarmDataForSNMPMapper());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						if (change == true) {
							sendStrToSNMP = "a#$4" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception ee) {
			}

			// The SNMP alarm row is written only for non-SOHO messages and only for the five band
			// names that have SNMP tables; its electricity field is left unset.
			if (!reptype.equals("6")) {

				// REPLACE SNMP VALUES
				AlarmDataForSNMP adsnmp = new AlarmDataForSNMP();

				// returnRepId gets a RepeaterData holding only the serial; a failure here ends the
				// method through the outer empty catch, skipping the alarm write and the log.
				adsnmp.setRepeaterId(repBO.returnRepId(rd));
				adsnmp.setRepeaterSerialNumber(PeriodicSerialNumber);
				adsnmp.setRepeaterSynthesizerFailDl(synthesizerDL);
				adsnmp.setRepeaterSynthesizerFailUl(synthesizerUL);
				adsnmp.setRepeaterPwrUl(lowPowerUL);
				adsnmp.setRepeaterPwrDl(lowPowerDL);
				adsnmp.setSeverity(2);
				adsnmp.setAlarmText(1);
				if (isConnected == true) {
					adsnmp.setConnectionStatus(1);
				} else {
					adsnmp.setConnectionStatus(0);
				}
				adsnmp.setAlarmSnmpTimeStamp(now1);
				adsnmp.setRowStatus(1);

				if (BandName.equals("GSM")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				} else if (BandName.equals("DCS1")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				} else if (BandName.equals("DCS2")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				} else if (BandName.equals("UMTS")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				} else if (BandName.equals("800")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				}

			}

			RepAlarmData previousAlarm = null;
			String pre_synthesizerDL = null;
			String pre_synthesizerUL = null;
			String pre_lowPowerDL = null;
			String pre_lowPowerUL = null;

			// If searchPreviousAlarm throws (no previous row or any other failure), the pre_
			// values stay null and the comparison below treats every flag as changed, so the alarm
			// is logged.
			try {
				previousAlarm = AlarmBO.searchPreviousAlarm(PeriodicSerialNumber, BandName);
				pre_synthesizerDL = previousAlarm.getSynthesizerFailDl();
				pre_synthesizerUL = previousAlarm.getSynthesizerFailUl();
				pre_lowPowerDL = previousAlarm.getPowerFailDl();
				pre_lowPowerUL = previousAlarm.getPowerFailUl();
			} catch (Exception ex) {
				AlarmBO.newAlarm(ad);
			}

			// The new alarm is written only after the previous one was fetched, so the comparison
			// below uses the row from before this message.
			AlarmBO.newAlarm(ad);

			LoggerCustum logging = new LoggerCustum();

			// The log line leaves name and region empty and writes "1" in the electricity slot; an
			// unchanged alarm only prints to standard output.
			if (synthesizerDL.equals(pre_synthesizerDL) && synthesizerUL.equals(pre_synthesizerUL)
					&& lowPowerDL.equals(pre_lowPowerDL) && lowPowerUL.equals(pre_lowPowerUL)) {
				System.out.println("There is no changes in General Alarm...");
			} else {
				String dta = PeriodicSerialNumber + "@ " + "@ " + "@ " + BandName + "@ " + lowPowerDL + "@ "
						+ lowPowerUL + "@ " + synthesizerDL + "@ " + synthesizerUL + "@ " + "1" + "@ " + isConnected
						+ "@ " + now1;
				logging.alarmLogWriter(dta);
			}

		}

		catch (Exception e) {
		}

		// Returns the serial read so far plus "BD" even after a swallowed failure, or just "BD"
		// when the serial was never read.
		return PeriodicSerialNumber + "BD";
	}

	/**
	 * Parsers that turn received buffers into electricity alarm records and repeater/band data.
	 */
  public String criticalAlarmParser(String recievedBuffer, boolean isConnected)
  {
  	Calendar calendar = Calendar.getInstance();
		Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime()); 
		String[] SplitterMain = null;
		String PeriodicSerialNumber = "";
		try 
		{
				// fields are separated by a vertical tab
				SplitterMain = recievedBuffer.split(Character.toString((char) 11));
				String sysName = SplitterMain[0];
				// Only the first section is read, and it needs at least 21 characters: the serial
				// (20) and the electricity flag.
				sysName = sysName.substring(0,21);
				
				PeriodicSerialNumber=sysName.substring(0,20);
				
						
				try
				{
						PeriodicSerialNumber = PeriodicSerialNumber.trim();
				}
				catch (Exception e) 
				{	
				}
				String electricityAlarm=sysName.substring(20,21);
				RepeaterData rd1 = new RepeaterData();
				rd1.setSerialNumber(PeriodicSerialNumber);
				rd1.setElectricityStatus(electricityAlarm);
				rd1.setRepTimeStamp(now1);
			
				// getRepeaterData runs before updateHealth, so out_electricity_state is read
				// before this call's update; the change test below compares against it.
				SimpleJdbcCall  jdbcCall= new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
				SqlParameterSource in = new MapSqlParameterSource()
				.addValue("serialNumber",rd1.getSerialNumber())
			    .addValue("in_electricity",rd1.getElectricityStatus())
			    .addValue("in_current_time", rd1.getRepTimeStamp());
				Map<String, Object> out_retrieve_val = jdbcCall.execute(in);
						
				jdbcCall= new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateHealth");
				in = new MapSqlParameterSource()
				.addValue("serialNumber",rd1.getSerialNumber())
			    .addValue("in_electricity",rd1.getElectricityStatus())
			    .addValue("in_current_time", rd1.getRepTimeStamp());
				jdbcCall.execute(in);
				
			 	AlarmDataForSNMP adsnmp = new AlarmDataForSNMP();
			
				adsnmp.setRepeaterSerialNumber(PeriodicSerialNumber);
				adsnmp.setElectricity(electricityAlarm);
				adsnmp.setSeverity(2);
				adsnmp.setAlarmText(1);
				if(isConnected)
				{
					adsnmp.setConnectionStatus(1);
				}
				else
				{
					adsnmp.setConnectionStatus(0);
				}
									
				adsnmp.setAlarmSnmpTimeStamp(now1);						
				adsnmp.setRowStatus(1);
        // SNMP electricity update failures are swallowed; the change check below still runs.
        try 
				{				
					AlarmBO.updateElectricityForSNMP(adsnmp);
				} 
				catch (Exception e) 
				{
				}
		
			String electricity_prev_state=(String)out_retrieve_val.get("out_electricity_state");
			if(!electricityAlarm.equals(electricity_prev_state))
				{
					// Unlike criticalAlarmParserForTrinband, a change here sends all five
					// electricity traps including prefix 4, then logs serial, name, region,
					// electricity, connection and time.
					raiseElectricity(repBO.returnRepId(rd1));
					String dta = PeriodicSerialNumber+"@ "+(String)out_retrieve_val.get("out_rep_name")+"@ "+(String)out_retrieve_val.get("out_region_name")+"@ "+electricityAlarm+"@ "+(String)out_retrieve_val.get("out_connection_status")+"@ "+now1;
					LoggerCustum logging = new LoggerCustum();
					logging.alarmLogWriter(dta);
				}
				
			}
			catch (Exception ex) 
			{	
				// Any failure, including a short buffer or a failed trap send, prints the trace;
				// the reply is still the trimmed serial read so far plus "BD".
				ex.printStackTrace();
			}

			return PeriodicSerialNumber+"BD";
		
		
  }
  
  public String sohoParser(String recievedBuffer, boolean isConnected, boolean heartbeatCall, int length, String reptype, boolean protocolParserFlag, boolean criticalAlarmFlag, boolean generalAlarmFlag)
	{
	  	String[] SplitterMain = null;
	  	String Band_identifier = null;
		String SerialNumber=" ";
		
		Calendar calendar = Calendar.getInstance();
		Timestamp now = new java.sql.Timestamp(calendar.getTime().getTime()); 
		boolean connectionStatus=isConnected;
	
		RepeaterData rd = new RepeaterData();
		try {
				// fields are separated by a vertical tab
				SplitterMain = recievedBuffer.split(Character.toString((char) 11));
				// The second character of section 0 is kept as a testing bit and stored later in
				// the band row's LO enable field; section 0 needs at least two characters.
				String protocolVersion=SplitterMain[0];
				String testingBit=protocolVersion.substring(1,2);
				
				
				String centralFreqDL=SplitterMain[1];
					centralFreqDL=centralFreqDL.substring(1,11);
				// In this layout the CF section lists UL before DL and the gain section lists DL
				// before UL, the reverse of the other parsers; ALC keeps UL first.
				String CFUL=centralFreqDL.substring(0,5);
				String CFDL=centralFreqDL.substring(5,10);
								
				String Gain=SplitterMain[2];
					Gain=Gain.substring(1,7);
				String GainDL=Gain.substring(0,3);
				String GainUL=Gain.substring(3,6);
				
				
				String ALC=SplitterMain[3];
					ALC=ALC.substring(1,7);				
				String AlcUL=ALC.substring(0,3);
				String AlcDL=ALC.substring(3,6);
				
				
				String PA=SplitterMain[4];
					PA=PA.substring(1,5);				
				String AlcOn_Off=PA.substring(0,1);
				Band_identifier=PA.substring(1,2);

				
				// Band code here: "0" is 800, "1" is 900, "2" is 1800, "3" is 2100; other digits
				// stay raw. The same digits name different bands in parserForUpdatedProtocol and
				// generalAlarmParser.
				if(Band_identifier.equals("0"))
					Band_identifier="800";
				else if(Band_identifier.equals("1"))
					Band_identifier="900";
				else if(Band_identifier.equals("2"))
					Band_identifier="1800";
				else if(Band_identifier.equals("3"))
					Band_identifier="2100";
					
				String PADl=PA.substring(2,3);
				String PAUL=PA.substring(3,4);
	
				
				
				String DCA_All=SplitterMain[5];
					DCA_All=DCA_All.substring(1,5);				
				String DCACompULAll=DCA_All.substring(0,2);
				DCA_All.substring(2,4);
				

				String DCA=SplitterMain[6];
					DCA=DCA.substring(1,5);				
				String DCACompUL=DCA.substring(0,2);
				DCA.substring(2,4);
				
				String DCADL_ALL=SplitterMain[7];
					DCADL_ALL=DCADL_ALL.substring(1,5);				
				String DCACompDLAll=DCADL_ALL.substring(0,2);
				DCADL_ALL.substring(2,4);
					

				String DCADL=SplitterMain[8];
					DCADL=DCADL.substring(1,5);				
				String DCACompDL=DCADL.substring(0,2);
				DCADL.substring(2,4);
				
				

				String StartStopCh=SplitterMain[9];
					StartStopCh=StartStopCh.substring(1,11);
				String StartCh=StartStopCh.substring(0,5);
				String StopCh=StartStopCh.substring(5,10);
									
				String SysInfo=SplitterMain[10];
					SysInfo=SysInfo.substring(1,81);
				String SysName=SysInfo.substring(0,20);	
				String RegionName=SysInfo.substring(20,40);
				String PartNumber=SysInfo.substring(40,60);
					SerialNumber=SysInfo.substring(60,80);
			
				
				String offset=SplitterMain[11];
					offset=offset.substring(1,5);
				String OffsetUL=offset.substring(0,2);
				String OffsetDL=offset.substring(2,4);
					
			
				// There is no SAW section and there are no hump sections, so RF power is section
				// 12, a one-character repeater power flag section 13, a 15-character version
				// section 14, LAC/cell section 15 and the alarm section 16.
				String Pwr=SplitterMain[12];
					Pwr=Pwr.substring(1,15);
				String RFPwrOPDL=Pwr.substring(0,3);
				String RFPwrOPUL=Pwr.substring(3,6);
				String RFPwrIPDL=Pwr.substring(6,10);
				String RFPwrIPUL=Pwr.substring(10,14);
				
				
				String RepPwr=SplitterMain[13];
					RepPwr=RepPwr.substring(1,2);
				String RepeaterPwr=RepPwr.substring(0,1);
				
				
				
				String Version=SplitterMain[14];
					Version=Version.substring(1,16);
				
				String BandConnection=SplitterMain[15];
					BandConnection=BandConnection.substring(1,11);
				
				String LacId=BandConnection.substring(0,5);
				
				String CellId=BandConnection.substring(5,10);
				
				
				
				String Alarm=SplitterMain[16];
					Alarm=Alarm.trim();
					// Trimmed, then substring(1, 55) needs at least 55 characters: UL and DL
					// thresholds (3 each), server IP (15), APN (14, two more than the other
					// layouts), port (4) and IMEI (15).
					Alarm=Alarm.substring(1,55);
				
				String Pwr_threshold_ul=Alarm.substring(0,3);
				String Pwr_threshold_dl=Alarm.substring(3,6);
				String Server_ip=Alarm.substring(6,21);
				String Apn=Alarm.substring(21,35);
				String Server_port=Alarm.substring(35,39);
				String Imei_number=Alarm.substring(39,54);
				
							 	
			 	rd.setRU("");
				rd.setRegionName(RegionName);
				// The band-connected flags and electricity are all stored as "1", and the
				// one-character repeater power flag goes into the model field.
				rd.setGsmConnected("1");
				rd.setDcsConnected("1");
				rd.setUmtsConnected("1");
				 	
				rd.setSerialNumber(SerialNumber);
				rd.setRepPartNumber(PartNumber);
				rd.setRepName(SysName);
				rd.setSerevrIpAddress(Server_ip);
				rd.setAPN(Apn);
				
				rd.setPort(Server_port);
				rd.setIMEI(Imei_number);
				rd.setLACID(LacId);
				rd.setCID(CellId);
								
				
				rd.setRepeaterModel(RepeaterPwr);
				
				rd.setConnectionStatus(connectionStatus);
				rd.setElectricityStatus("1");
				rd.setRepTimeStamp(now);
				rd.setReptype(reptype);
				
				repBO.newRepeater(rd);
				 

				BandData bd = new BandData();
				bd.setBandName(Band_identifier);
				// Hump count and SAW bandwidth are stored as empty strings because this layout
				// carries neither; no hump rows are written.
				bd.setTotalHumpCount("");
				bd.setGainDl(GainDL);
				bd.setGainUl(GainUL);
				bd.setPADL(PADl);
				bd.setPAUL(PAUL);
				bd.setPowerOutDl(RFPwrOPDL);
				bd.setPowerOutUl(RFPwrOPUL);
				bd.setPowerInDl(RFPwrIPDL);
				bd.setPowerInUl(RFPwrIPUL);
				bd.setOffsetDl(OffsetDL);
				bd.setOffsetUl( OffsetUL);
				bd.setCompensationDl( DCACompDL);
				bd.setCompensationUl(DCACompUL);
				bd.setAttenuationDl(DCACompDLAll);
				  bd.setAttenuationUl(DCACompULAll);
				bd.setAlcStatus( AlcOn_Off);
				bd.setAlcLvlDl( AlcDL);
				bd.setAlcLvlUl(AlcUL);
				bd.setStartChannel(StartCh);
				bd.setStopChannel(StopCh);
				bd.setCfFreqDL(CFDL);
				bd.setCfFreqUL(CFUL);
				bd.setSawBandwidth("");
				bd.setFirmwareVersion(Version);
				bd.setBandTimeStamp(now);
				bd.setSerialNumber(SerialNumber);
				bd.setPwrThresholdDL(Pwr_threshold_dl);
				bd.setPwrThresholdUL(Pwr_threshold_ul);
				bd.setLoEnable(testingBit);
				
				bandDataBO.newBandData(bd);

			}
			catch (Exception ex)
			{	
				// Same failure reply as the updated parser: the buffer is logged and the padded
				// serial is returned without "BD", or " " if it was not yet read.
				ex.getMessage();
				LoggerCustum log = new LoggerCustum();
				try 
				{
				log.RepLogWriter(recievedBuffer+" catch inside nmsparser function");
				} 
				catch (IOException e) 
				{
				
				}
						if(!SerialNumber.equals(null))
						{
					return SerialNumber;
						}
						else
						{
					return null;
						}
			}

		return SerialNumber+"BD";

}

	// Reads a received device message, picks its type from the command codes,
	// and stores the parsed band, system, threshold, alarm and health data.
	public String validateSohoHidData(String recievedBuffer, boolean isConnected,String reptype){
		String[] SplitterMain = null;
		String SerialNumber = null;
		String RepeaterPwr = null;
		Calendar calendar = Calendar.getInstance();
	    Timestamp now = new Timestamp(calendar.getTime().getTime());
	    boolean connectionStatus = isConnected;
	    // Builds one-character markers from CommandList codes; a message matches a branch when it
	    // contains "FCS" followed by that marker. The chain tests band, system, threshold, done,
	    // alarm, critical and health in that order, so the first marker found wins.
	    String band_char = String.valueOf((char)CommandList.get_band_detail_nms.getVal());
	   
	    String system_char = String.valueOf((char)CommandList.get_system_detail_nms.getVal());
	    
	    String alarm_detail = String.valueOf((char)CommandList.alarm_status.getVal());
	    
	    String band_threshold = String.valueOf((char)CommandList.get_band_threshold_nms.getVal());
	    
	    String critical_alarm = String.valueOf((char)CommandList.critical_alarm_status.getVal());
	    
	    String health = String.valueOf((char)CommandList.modem_health_time.getVal());
	    
	    String done_state = String.valueOf((char)CommandList.done_state.getVal());
	    
	    String apply_band_char = String.valueOf((char)CommandList.set_band_detail_nms.getVal());
	   
	    String apply_system_char = String.valueOf((char)CommandList.set_system_detail_nms.getVal());
	    
	    String apply_band_threshold = String.valueOf((char)CommandList.set_band_threshold_nms.getVal());
		try {
			
			if(recievedBuffer.contains("FCS"+band_char)){
			try{
				
			// All fields start empty and are stored only after every piece has been read, so
			// nothing is written unless the split yields at least 29 pieces (indices 0 to 28).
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
	            // Every lowercase letter and the characters ! and # are separators, so each value
	            // is closed by a tag letter and no value may itself contain one of them.
	            String delims = "[abcdefghijklmnopqrstuvwxyz!#]";
	            SplitterMain = recievedBuffer.split(delims);
	            String band_enumaration1 = SplitterMain[0];
	            // The fifth character of the text before the first separator is the band
	            // enumeration, later stored in the firmware version field; that leading text needs
	            // at least five characters.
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
					// getBytes uses the platform default charset, so a non-ASCII status character
					// may give more than one byte; only the first byte's bits are read below.
					byte[] bytes = all_true_false.getBytes();
					sb = new StringBuilder();
					for (byte b : bytes) {
						// b is sign-extended when widened to int, but each pass tests bit 7 of the
						// shifted value and only eight passes run, so the bits come out right even
						// for byte values above 127. Example: a status character with code 5 gives
						// "00000101 ", so isolation "0", PA UL "0", PA DL "1", ALC "0" and the SAW
						// flag "1".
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

				RepeaterPwr = SplitterMain[16];			// Repeater Power Status

				Max_GainDL = SplitterMain[17];			//Max Gain DL

				Max_GainUL = SplitterMain[18];			// Max Gain UL

				// Band codes 1 to 5 map to 800, 850, 900, 1800 and 2100, and other values are
				// stored raw; the done-state and alarm branches below use the same mapping, which
				// differs from sohoParser's.
				Band_identifier = SplitterMain[19];		// Band Name for Registration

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
				
				BandData bd=  new BandData();
				bd.setBandName(Band_identifier);
				// Several BandData fields carry other values in this branch: hump count holds the
				// repeater power status, MU serial the max gain DL, firmware version the band
				// enumeration, SAW bandwidth the status bit and LO enable the isolation bit.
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
				// Stored through newBandDataHid rather than newBandData. A failure in this branch
				// is swallowed and the reply becomes the serial read so far plus "SHD", or
				// "nullSHD" when the serial piece was never reached.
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
				
				// Separators here are the letters a to s only; index 10 is skipped and index 17 is
				// read into the firmware version variable.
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

				// Modem band codes 2, 13, 14 and 38 become readable names; any other code is
				// stored as received.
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
					// LAC and cell id arrive in hex and are stored in decimal, e.g. "1A2B" becomes
					// "6699"; a value that does not parse leaves the field null. Lowercase a to f
					// are separators in this branch, so hex letters only survive in uppercase.
					LacId = String.valueOf(Integer.parseInt(LacId_hex, 16));
				}catch(Exception e){}
				
				CellId_hex = SplitterMain[15];
				try{
					CellId = String.valueOf(Integer.parseInt(CellId_hex ,16));	
				}
				catch(Exception e){}
				
				modem_status = SplitterMain[16];			//Modem Model
				// Several RepeaterData fields carry other values here: RU holds the protocol
				// version, street name the site address, city the band availability, country the
				// modem band mode and state the index-17 text.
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
				rd.setStreetName(siteAddress);
				rd.setCity(bandAvailable);
				rd.setCountry(modem_band_sim);
				rd.setState(Firmware_version);
				rd.setRepTimeStamp(now);
				// Written through newHidSohoRepeater; any failure is swallowed and the reply is
				// built from whatever serial was read.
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
				// Separators a, b and c: the fifth character of the leading text is the band
				// enumeration, followed by the DL threshold, UL threshold and serial; the
				// enumeration travels in the firmware version field, as in the band branch.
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
					// The done state carries no data of its own: the string returned by
					// IpcChannelServer.getAppliedString() is parsed instead, chosen by which
					// set-command marker it contains. A null result throws on contains and the
					// whole branch is skipped by its empty catch.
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
	           
	            	// Same tag letters as the band reply plus z; indices 5 to 8 and 16 are not
	            	// read, the band code sits at 17 and the serial at 18, and the same bit
	            	// expansion decodes index 13.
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
					// Updates the existing band row through updateBandData rather than inserting;
					// gains come from indices 9 and 10.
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
				
				// Tags a to o plus z: name at 2, region 3, part number 4, serial 5 and site
				// address 8; only these and the time are updated.
				String delims = "[abcdefghijklmnoz]";
			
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
					// Tags a, b and z; the band enumeration is the sixth character of the leading
					// text here, one position further than in the threshold reply.
					String delims = "[abz]";
					SplitterMain = appliedString.split(delims);

					String band_enumaration1 = SplitterMain[0];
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

				// Tags a to f: band code, VCO DL and UL flags, threshold DL and UL flags and the
				// serial sit at indices 1 to 6.
				String delims = "[abcdef]";
				SplitterMain = recievedBuffer.split(delims);

				Band_identifier = SplitterMain[1];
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
				
				// The alarm row is built before the comparison, so it keeps the received flags
				// even when the local variables are replaced by "2" below.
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
					// With no previous alarm, or a null field in it, the remaining flags are not
					// replaced and count as changed.
					AlarmBO.newAlarm(ad);
				}
				
				AlarmBO.newAlarm(ad);
				
				LoggerCustum logging = new LoggerCustum();
				
				// Nothing is logged when all four flags are unchanged; the log line writes "2" in
				// the electricity slot and leaves name and region empty.
				if(Central_Frequency_VCO_DL.equals("2")&&
						Central_Frequency_VCO_UL.equals("2")&&
						Threshold_DL.equals("2")&&
						Threshold_UL.equals("2"))
				{
					System.out.println("Inside else of HID AlarmLog....");
				}else{
					
				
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
				
				// This branch has no inner try, so a missing piece goes to the outer catch, which
				// returns the bare serial or null. updateHealth runs before getRepeaterData here,
				// so the log reads name and region after the update, and every critical message is
				// logged whether or not the state changed.
				String electricityAlarm ="";
		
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
				 jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
				 in = new MapSqlParameterSource()
						 .addValue("serialNumber", rd1.getSerialNumber())
						 .addValue("in_electricity", rd1.getElectricityStatus())
						 .addValue("in_current_time", rd1.getRepTimeStamp());	
				Map<String, Object> out = jdbcCall.execute(in);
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
				// Only tag a separates fields, and the serial is the text after the first a;
				// updateConnectionStatus records the caller's connection flag and time for it.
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
			 e.getMessage();
			 LoggerCustum log = new LoggerCustum();
			 try {
				log.RepLogWriter(recievedBuffer+" catch inside nmsparser function");
			} catch (IOException e1) {
			}
			// Failures outside the branch try blocks reply with the bare serial when one was read,
			// otherwise null.
			if(SerialNumber != null){
				
				return SerialNumber;
			}
			
			return null;

		}
		
	// When no marker matched, SerialNumber is still null and the reply is "nullSHD".
	return SerialNumber+"SHD";
}

	/**
	 * Parses a remote-unit message carrying seven bands of RF data, alarms, system details and
	 * optic alarms, and writes one RU row, seven band rows and seven RU alarm rows; with no try,
	 * any short section throws to the caller after part of the rows may already be written.
	 */
	public String allahabadDasHandlerForROU(String data, boolean isConnected, String reptype, int length)
			throws Exception {
		RUData RUDataDto = new RUData();
		BandData bandDto1 = new BandData();
		BandData bandDto2 = new BandData();
		BandData bandDto3 = new BandData();
		BandData bandDto4 = new BandData();
		BandData bandDto5 = new BandData();
		BandData bandDto6 = new BandData();
		BandData bandDto7 = new BandData();
		RUAlarms RUAlarmsDto = new RUAlarms();

		// sections of the raw string are separated by vertical tab characters
		String SplitterMain[] = data.split(Character.toString(((char) 11)));
		// Sections: 0 identifier, 1 firmware version (without its first character), 2 to 8 the RF
		// parameters of APCO, CDMA, GSM, DCS, UMTS, LTE-1 and LTE-2, 9 alarms, 10 system
		// parameters and 11 optic alarms, so at least 12 sections are needed.
		String rawStringIdentifier = SplitterMain[0];
		String firmwareVersion = SplitterMain[1];
		firmwareVersion = firmwareVersion.substring(1, firmwareVersion.length());
		String rfParameterAPCO = SplitterMain[2];
		String rfParameterCDMA = SplitterMain[3];
		String rfParameterGSM = SplitterMain[4];
		String rfParameterDCS = SplitterMain[5];
		String rfParameterUMTS = SplitterMain[6];
		String rfParameterLTE_1 = SplitterMain[7];
		String rfParameterLTE_2 = SplitterMain[8];
		String alarmsParameters = SplitterMain[9];
		String systemParameters = SplitterMain[10];
		String opticParameters = SplitterMain[11];
		String apcoDataString = rfParameterAPCO;
		// Each RF section is read from index 3 to 52: gain DL/UL and ALC DL/UL (3 each), ALC
		// on/off, compensation, attenuation and offset DL/UL (2 each), output power DL/UL (3
		// each), input power DL/UL (4 each), ADC DL/UL (4 each) and the PA DL/UL flags. The six
		// other band sections use the same offsets.
		String apcoGainDL = apcoDataString.substring(3, 6);
		String apcoGainUL = apcoDataString.substring(6, 9);
		String apcoAlcDL = apcoDataString.substring(9, 12);
		String apcoAlcUL = apcoDataString.substring(12, 15);
		String apcoAlcOnOff = apcoDataString.substring(15, 16);
		String apcoCompensationDL = apcoDataString.substring(16, 18);
		String apcoCompensationUL = apcoDataString.substring(18, 20);
		String apcoAttenuationDL = apcoDataString.substring(20, 22);
		String apcoAttenuationUL = apcoDataString.substring(22, 24);
		String apcoOffsetDL = apcoDataString.substring(24, 26);
		String apcoOffsetUL = apcoDataString.substring(26, 28);
		String apcoOPDL = apcoDataString.substring(28, 31);
		String apcoOPUL = apcoDataString.substring(31, 34);
		String apcoIPDL = apcoDataString.substring(34, 38);
		String apcoIPUL = apcoDataString.substring(38, 42);
		String apcoADCDL = apcoDataString.substring(42, 46);
		String apcoADCUL = apcoDataString.substring(46, 50);
		String apcoPADL = apcoDataString.substring(50, 51);
		String apcoPAUL = apcoDataString.substring(51, 52);

		String cdmaDataString = rfParameterCDMA;
		String cdmaGainDL = cdmaDataString.substring(3, 6);
		String cdmaGainUL = cdmaDataString.substring(6, 9);
		String cdmaAlcDL = cdmaDataString.substring(9, 12);
		String cdmaAlcUL = cdmaDataString.substring(12, 15);
		String cdmaAlcOnOff = cdmaDataString.substring(15, 16);
		String cdmaCompensationDL = cdmaDataString.substring(16, 18);
		String cdmaCompensationUL = cdmaDataString.substring(18, 20);
		String cdmaAttenuationDL = cdmaDataString.substring(20, 22);
		String cdmaAttenuationUL = cdmaDataString.substring(22, 24);
		String cdmaOffsetDL = cdmaDataString.substring(24, 26);
		String cdmaOffsetUL = cdmaDataString.substring(26, 28);
		String cdmaOPDL = cdmaDataString.substring(28, 31);
		String cdmaOPUL = cdmaDataString.substring(31, 34);
		String cdmaIPDL = cdmaDataString.substring(34, 38);
		String cdmaIPUL = cdmaDataString.substring(38, 42);
		String cdmaADCDL = cdmaDataString.substring(42, 46);
		String cdmaADCUL = cdmaDataString.substring(46, 50);
		String cdmaPADL = cdmaDataString.substring(50, 51);
		String cdmaPAUL = cdmaDataString.substring(51, 52);

		String gsmDataString = rfParameterGSM;
		String gsmGainDL = gsmDataString.substring(3, 6);
		String gsmGainUL = gsmDataString.substring(6, 9);
		String gsmAlcDL = gsmDataString.substring(9, 12);
		String gsmAlcUL = gsmDataString.substring(12, 15);
		String gsmAlcOnOff = gsmDataString.substring(15, 16);
		String gsmCompensationDL = gsmDataString.substring(16, 18);
		String gsmCompensationUL = gsmDataString.substring(18, 20);
		String gsmAttenuationDL = gsmDataString.substring(20, 22);
		String gsmAttenuationUL = gsmDataString.substring(22, 24);
		String gsmOffsetDL = gsmDataString.substring(24, 26);
		String gsmOffsetUL = gsmDataString.substring(26, 28);
		String gsmOPDL = gsmDataString.substring(28, 31);
		String gsmOPUL = gsmDataString.substring(31, 34);
		String gsmIPDL = gsmDataString.substring(34, 38);
		String gsmIPUL = gsmDataString.substring(38, 42);
		String gsmADCDL = gsmDataString.substring(42, 46);
		String gsmADCUL = gsmDataString.substring(46, 50);
		String gsmPADL = gsmDataString.substring(50, 51);
		String gsmPAUL = gsmDataString.substring(51, 52);

		String dcsDataString = rfParameterDCS;
		String dcsGainDL = dcsDataString.substring(3, 6);
		String dcsGainUL = dcsDataString.substring(6, 9);
		String dcsAlcDL = dcsDataString.substring(9, 12);
		String dcsAlcUL = dcsDataString.substring(12, 15);
		String dcsAlcOnOff = dcsDataString.substring(15, 16);
		String dcsCompensationDL = dcsDataString.substring(16, 18);
		String dcsCompensationUL = dcsDataString.substring(18, 20);
		String dcsAttenuationDL = dcsDataString.substring(20, 22);
		String dcsAttenuationUL = dcsDataString.substring(22, 24);
		String dcsOffsetDL = dcsDataString.substring(24, 26);
		String dcsOffsetUL = dcsDataString.substring(26, 28);
		String dcsOPDL = dcsDataString.substring(28, 31);
		String dcsOPUL = dcsDataString.substring(31, 34);
		String dcsIPDL = dcsDataString.substring(34, 38);
		String dcsIPUL = dcsDataString.substring(38, 42);
		String dcsADCDL = dcsDataString.substring(42, 46);
		String dcsADCUL = dcsDataString.substring(46, 50);
		String dcsPADL = dcsDataString.substring(50, 51);
		String dcsPAUL = dcsDataString.substring(51, 52);

		String umtsDataString = rfParameterUMTS;
		String umtsGainDL = umtsDataString.substring(3, 6);
		String umtsGainUL = umtsDataString.substring(6, 9);
		String umtsAlcDL = umtsDataString.substring(9, 12);
		String umtsAlcUL = umtsDataString.substring(12, 15);
		String umtsAlcOnOff = umtsDataString.substring(15, 16);
		String umtsCompensationDL = umtsDataString.substring(16, 18);
		String umtsCompensationUL = umtsDataString.substring(18, 20);
		String umtsAttenuationDL = umtsDataString.substring(20, 22);
		String umtsAttenuationUL = umtsDataString.substring(22, 24);
		String umtsOffsetDL = umtsDataString.substring(24, 26);
		String umtsOffsetUL = umtsDataString.substring(26, 28);
		String umtsOPDL = umtsDataString.substring(28, 31);
		String umtsOPUL = umtsDataString.substring(31, 34);
		String umtsIPDL = umtsDataString.substring(34, 38);
		String umtsIPUL = umtsDataString.substring(38, 42);
		String umtsADCDL = umtsDataString.substring(42, 46);
		String umtsADCUL = umtsDataString.substring(46, 50);
		String umtsPADL = umtsDataString.substring(50, 51);
		String umtsPAUL = umtsDataString.substring(51, 52);

		String lte_1DataString = rfParameterLTE_1;
		String lte_1GainDL = lte_1DataString.substring(3, 6);
		String lte_1GainUL = lte_1DataString.substring(6, 9);
		String lte_1AlcDL = lte_1DataString.substring(9, 12);
		String lte_1AlcUL = lte_1DataString.substring(12, 15);
		String lte_1AlcOnOff = lte_1DataString.substring(15, 16);
		String lte_1CompensationDL = lte_1DataString.substring(16, 18);
		String lte_1CompensationUL = lte_1DataString.substring(18, 20);
		String lte_1AttenuationDL = lte_1DataString.substring(20, 22);
		String lte_1AttenuationUL = lte_1DataString.substring(22, 24);
		String lte_1OffsetDL = lte_1DataString.substring(24, 26);
		String lte_1OffsetUL = lte_1DataString.substring(26, 28);
		String lte_1OPDL = lte_1DataString.substring(28, 31);
		String lte_1OPUL = lte_1DataString.substring(31, 34);
		String lte_1IPDL = lte_1DataString.substring(34, 38);
		String lte_1IPUL = lte_1DataString.substring(38, 42);
		String lte_1ADCDL = lte_1DataString.substring(42, 46);
		String lte_1ADCUL = lte_1DataString.substring(46, 50);
		String lte_1PADL = lte_1DataString.substring(50, 51);
		String lte_1PAUL = lte_1DataString.substring(51, 52);

		String lte_2DataString = rfParameterLTE_2;
		String lte_2GainDL = lte_2DataString.substring(3, 6);
		String lte_2GainUL = lte_2DataString.substring(6, 9);
		String lte_2AlcDL = lte_2DataString.substring(9, 12);
		String lte_2AlcUL = lte_2DataString.substring(12, 15);
		String lte_2AlcOnOff = lte_2DataString.substring(15, 16);
		String lte_2CompensationDL = lte_2DataString.substring(16, 18);
		String lte_2CompensationUL = lte_2DataString.substring(18, 20);
		String lte_2AttenuationDL = lte_2DataString.substring(20, 22);
		String lte_2AttenuationUL = lte_2DataString.substring(22, 24);
		String lte_2OffsetDL = lte_2DataString.substring(24, 26);
		String lte_2OffsetUL = lte_2DataString.substring(26, 28);
		String lte_2OPDL = lte_2DataString.substring(28, 31);
		String lte_2OPUL = lte_2DataString.substring(31, 34);
		String lte_2IPDL = lte_2DataString.substring(34, 38);
		String lte_2IPUL = lte_2DataString.substring(38, 42);
		String lte_2ADCDL = lte_2DataString.substring(42, 46);
		String lte_2ADCUL = lte_2DataString.substring(46, 50);
		String lte_2PADL = lte_2DataString.substring(50, 51);
		String lte_2PAUL = lte_2DataString.substring(51, 52);

//                        Alarm parameters
		String alarmParameters = alarmsParameters;
		// Electricity at 1, the VSWR flags of the seven bands at 2 to 8, their over-power flags at
		// 9 to 15 in the same band order, then PD and LD power of optic 1 and optic 2 as
		// three-character values at 16 to 28.
		String electricityState = alarmParameters.substring(1, 2);
		String apcoVSWR = alarmParameters.substring(2, 3);
		String cdmaVSWR = alarmParameters.substring(3, 4);
		String gsmVSWR = alarmParameters.substring(4, 5);
		String dcsVSWR = alarmParameters.substring(5, 6);
		String umtsVSWR = alarmParameters.substring(6, 7);
		String lte_1VSWR = alarmParameters.substring(7, 8);
		String lte_2VSWR = alarmParameters.substring(8, 9);
		String apcoOVRPWR = alarmParameters.substring(9, 10);
		String cdmaOVRPWR = alarmParameters.substring(10, 11);
		String gsmOVRPWR = alarmParameters.substring(11, 12);
		String dcsOVRPWR = alarmParameters.substring(12, 13);
		String umtsOVRPWR = alarmParameters.substring(13, 14);
		String lte_1OVRPWR = alarmParameters.substring(14, 15);
		String lte_2OVRPWR = alarmParameters.substring(15, 16);
		String pdPWR_Optic_1 = alarmParameters.substring(16, 19);
		String ldPWR_Optic_1 = alarmParameters.substring(19, 22);
		String pdPWR_Optic_2 = alarmParameters.substring(22, 25);
		String ldPWR_Optic_2 = alarmParameters.substring(25, 28);

		// System parameters
		String systemParameter = systemParameters;
		// The name is cut from 1 to 20 (19 characters) while each later field starts where the
		// previous one ends: region, part number and serial 20 each, APN 12, IP 15, port 4, so the
		// section needs at least 111 characters.
		String systemName = systemParameter.substring(1, 20);
		String regionName = systemParameter.substring(20, 40);
		String systemPartNumber = systemParameter.substring(40, 60);
		String serialNumber = systemParameter.substring(60, 80);
		String apn = systemParameter.substring(80, 92);
		String serverIpAddress = systemParameter.substring(92, 107);
		String port = systemParameter.substring(107, 111);

		// OpticAlarms
		String opticParameter = opticParameters;
		String opticAlarmParams1 = opticParameter.substring(0, 1);
		String opticAlarmParams2 = opticParameter.substring(1, 2);
		String opticAlarmParams3 = opticParameter.substring(2, 3);
		String opticAlarmParams4 = opticParameter.substring(3, 4);
		String opticAlarmParams5 = opticParameter.substring(4, 9);
		Calendar calendar = Calendar.getInstance();
		java.sql.Timestamp actualTime = new java.sql.Timestamp(calendar.getTime().getTime());

		RUDataDto.setRuSerialNumber(serialNumber);
		// The shared MU serial is trimmed for the RU row; the band rows below take it untrimmed.
		try {
			String muSnumber = NmsStringParser.muSerialNumber.trim();
			RUDataDto.setMuSerialNumber(muSnumber);
		}catch(Exception e){}
		RUDataDto.setRuSystemName(systemName);
		RUDataDto.setRuRegionName(regionName);
		RUDataDto.setRuPartNumber(systemPartNumber);
		RUDataDto.setRuApn(apn);
		RUDataDto.setRuIp(serverIpAddress);
		RUDataDto.setRuPort(port);
		RUDataDto.setConnectionStatus(isConnected);
		RUDataDto.setRuIdentifier(rawStringIdentifier);
		RUDataDto.setTimestamp(actualTime);
		// The RU row is written first, then the seven band rows, then the seven alarm rows.
		RUDatadao.newRuData(RUDataDto);

		bandDto1.setBandName("APCO");
		bandDto1.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto1.setGainDl(apcoGainDL);
		bandDto1.setGainUl(apcoGainUL);
		bandDto1.setPADL(apcoPADL);
		bandDto1.setPAUL(apcoPAUL);
		bandDto1.setPowerOutDl(apcoOPDL);
		bandDto1.setPowerOutUl(apcoOPUL);
		bandDto1.setPowerInDl(apcoIPDL);
		bandDto1.setPowerInUl(apcoIPUL);
		bandDto1.setOffsetDl(apcoOffsetDL);
		bandDto1.setOffsetUl(apcoOffsetUL);
		bandDto1.setCompensationDl(apcoCompensationDL);
		bandDto1.setCompensationUl(apcoCompensationUL);
		bandDto1.setAttenuationDl(apcoAttenuationDL);
		bandDto1.setAttenuationUl(apcoAttenuationUL);
		bandDto1.setAlcStatus(apcoAlcOnOff);
		bandDto1.setAlcLvlDl(apcoAlcDL);
		bandDto1.setAlcLvlUl(apcoAlcUL);
		// In this handler the start and stop channel fields carry the ADC DL and UL values.
		bandDto1.setStartChannel(apcoADCDL);
		bandDto1.setStopChannel(apcoADCUL);
		bandDto1.setFirmwareVersion(firmwareVersion);
		bandDto1.setBandTimeStamp(actualTime);
		bandDto1.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto1);

		bandDto2.setBandName("CDMA");
		bandDto2.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto2.setGainDl(cdmaGainDL);
		bandDto2.setGainUl(cdmaGainUL);
		bandDto2.setPADL(cdmaPADL);
		bandDto2.setPAUL(cdmaPAUL);
		bandDto2.setPowerOutDl(cdmaOPDL);
		bandDto2.setPowerOutUl(cdmaOPUL);
		bandDto2.setPowerInDl(cdmaIPDL);
		bandDto2.setPowerInUl(cdmaIPUL);
		bandDto2.setOffsetDl(cdmaOffsetDL);
		bandDto2.setOffsetUl(cdmaOffsetUL);
		bandDto2.setCompensationDl(cdmaCompensationDL);
		bandDto2.setCompensationUl(cdmaCompensationUL);
		bandDto2.setAttenuationDl(cdmaAttenuationDL);
		bandDto2.setAttenuationUl(cdmaAttenuationUL);
		bandDto2.setAlcStatus(cdmaAlcOnOff);
		bandDto2.setAlcLvlDl(cdmaAlcDL);
		bandDto2.setAlcLvlUl(cdmaAlcUL);
		bandDto2.setStartChannel(cdmaADCDL);
		bandDto2.setStopChannel(cdmaADCUL);
		bandDto2.setFirmwareVersion(firmwareVersion);
		bandDto2.setBandTimeStamp(actualTime);
		bandDto2.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto2);

		bandDto3.setBandName("GSM");
		bandDto3.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto3.setGainDl(gsmGainDL);
		bandDto3.setGainUl(gsmGainUL);
		bandDto3.setPADL(gsmPADL);
		bandDto3.setPAUL(gsmPAUL);
		bandDto3.setPowerOutDl(gsmOPDL);
		bandDto3.setPowerOutUl(gsmOPUL);
		bandDto3.setPowerInDl(gsmIPDL);
		bandDto3.setPowerInUl(gsmIPUL);
		bandDto3.setOffsetDl(gsmOffsetDL);
		bandDto3.setOffsetUl(gsmOffsetUL);
		bandDto3.setCompensationDl(gsmCompensationDL);
		bandDto3.setCompensationUl(gsmCompensationUL);
		bandDto3.setAttenuationDl(gsmAttenuationDL);
		bandDto3.setAttenuationUl(gsmAttenuationUL);
		bandDto3.setAlcStatus(gsmAlcOnOff);
		bandDto3.setAlcLvlDl(gsmAlcDL);
		bandDto3.setAlcLvlUl(gsmAlcUL);
		bandDto3.setStartChannel(gsmADCDL);
		bandDto3.setStopChannel(gsmADCUL);
		bandDto3.setFirmwareVersion(firmwareVersion);
		bandDto3.setBandTimeStamp(actualTime);
		bandDto3.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto3);

		bandDto4.setBandName("DCS");
		bandDto4.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto4.setGainDl(dcsGainDL);
		bandDto4.setGainUl(dcsGainUL);
		bandDto4.setPADL(dcsPADL);
		bandDto4.setPAUL(dcsPAUL);
		bandDto4.setPowerOutDl(dcsOPDL);
		bandDto4.setPowerOutUl(dcsOPUL);
		bandDto4.setPowerInDl(dcsIPDL);
		bandDto4.setPowerInUl(dcsIPUL);
		bandDto4.setOffsetDl(dcsOffsetDL);
		bandDto4.setOffsetUl(dcsOffsetUL);
		bandDto4.setCompensationDl(dcsCompensationDL);
		bandDto4.setCompensationUl(dcsCompensationUL);
		bandDto4.setAttenuationDl(dcsAttenuationDL);
		bandDto4.setAttenuationUl(dcsAttenuationUL);
		bandDto4.setAlcStatus(dcsAlcOnOff);
		bandDto4.setAlcLvlDl(dcsAlcDL);
		bandDto4.setAlcLvlUl(dcsAlcUL);
		bandDto4.setStartChannel(dcsADCDL);
		bandDto4.setStopChannel(dcsADCUL);
		bandDto4.setFirmwareVersion(firmwareVersion);
		bandDto4.setBandTimeStamp(actualTime);
		bandDto4.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto4);

		bandDto5.setBandName("UMTS");
		bandDto5.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto5.setGainDl(umtsGainDL);
		bandDto5.setGainUl(umtsGainUL);
		bandDto5.setPADL(umtsPADL);
		bandDto5.setPAUL(umtsPAUL);
		bandDto5.setPowerOutDl(umtsOPDL);
		bandDto5.setPowerOutUl(umtsOPUL);
		bandDto5.setPowerInDl(umtsIPDL);
		bandDto5.setPowerInUl(umtsIPUL);
		bandDto5.setOffsetDl(umtsOffsetDL);
		bandDto5.setOffsetUl(umtsOffsetUL);
		bandDto5.setCompensationDl(umtsCompensationDL);
		bandDto5.setCompensationUl(umtsCompensationUL);
		bandDto5.setAttenuationDl(umtsAttenuationDL);
		bandDto5.setAttenuationUl(umtsAttenuationUL);
		bandDto5.setAlcStatus(umtsAlcOnOff);
		bandDto5.setAlcLvlDl(umtsAlcDL);
		bandDto5.setAlcLvlUl(umtsAlcUL);
		bandDto5.setStartChannel(umtsADCDL);
		bandDto5.setStopChannel(umtsADCUL);
		bandDto5.setFirmwareVersion(firmwareVersion);
		bandDto5.setBandTimeStamp(actualTime);
		bandDto5.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto5);

		bandDto6.setBandName("LTE-1");
		bandDto6.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto6.setGainDl(lte_1GainDL);
		bandDto6.setGainUl(lte_1GainUL);
		bandDto6.setPADL(lte_1PADL);
		bandDto6.setPAUL(lte_1PAUL);
		bandDto6.setPowerOutDl(lte_1OPDL);
		bandDto6.setPowerOutUl(lte_1OPUL);
		bandDto6.setPowerInDl(lte_1IPDL);
		bandDto6.setPowerInUl(lte_1IPUL);
		bandDto6.setOffsetDl(lte_1OffsetDL);
		bandDto6.setOffsetUl(lte_1OffsetUL);
		bandDto6.setCompensationDl(lte_1CompensationDL);
		bandDto6.setCompensationUl(lte_1CompensationUL);
		bandDto6.setAttenuationDl(lte_1AttenuationDL);
		bandDto6.setAttenuationUl(lte_1AttenuationUL);
		bandDto6.setAlcStatus(lte_1AlcOnOff);
		bandDto6.setAlcLvlDl(lte_1AlcDL);
		bandDto6.setAlcLvlUl(lte_1AlcUL);
		bandDto6.setStartChannel(lte_1ADCDL);
		bandDto6.setStopChannel(lte_1ADCUL);
		bandDto6.setFirmwareVersion(firmwareVersion);
		bandDto6.setBandTimeStamp(actualTime);
		bandDto6.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto6);

		bandDto7.setBandName("LTE-2");
		bandDto7.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto7.setGainDl(lte_2GainDL);
		bandDto7.setGainUl(lte_2GainUL);
		bandDto7.setPADL(lte_2PADL);
		bandDto7.setPAUL(lte_2PAUL);
		bandDto7.setPowerOutDl(lte_2OPDL);
		bandDto7.setPowerOutUl(lte_2OPUL);
		bandDto7.setPowerInDl(lte_2IPDL);
		bandDto7.setPowerInUl(lte_2IPUL);
		bandDto7.setOffsetDl(lte_2OffsetDL);
		bandDto7.setOffsetUl(lte_2OffsetUL);
		bandDto7.setCompensationDl(lte_2CompensationDL);
		bandDto7.setCompensationUl(lte_2CompensationUL);
		bandDto7.setAttenuationDl(lte_2AttenuationDL);
		bandDto7.setAttenuationUl(lte_2AttenuationUL);
		bandDto7.setAlcStatus(lte_2AlcOnOff);
		bandDto7.setAlcLvlDl(lte_2AlcDL);
		bandDto7.setAlcLvlUl(lte_2AlcUL);
		bandDto7.setStartChannel(lte_2ADCDL);
		bandDto7.setStopChannel(lte_2ADCUL);
		bandDto7.setFirmwareVersion(firmwareVersion);
		bandDto7.setBandTimeStamp(actualTime);
		bandDto7.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto7);

		// One RUAlarms object is refilled for each band: each band's VSWR and over-power flags go
		// into the Apco-named fields, and the band name tells the rows apart. Electricity and the
		// optic values are the same on all seven rows.
		RUAlarmsDto.setBandName("APCO");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(apcoVSWR);
		RUAlarmsDto.setApcoOVRPWR(apcoOVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("CDMA");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(cdmaVSWR);
		RUAlarmsDto.setApcoOVRPWR(cdmaOVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("GSM");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(gsmVSWR);
		RUAlarmsDto.setApcoOVRPWR(gsmOVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("DCS");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(dcsVSWR);
		RUAlarmsDto.setApcoOVRPWR(dcsOVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("UMTS");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(umtsVSWR);
		RUAlarmsDto.setApcoOVRPWR(umtsOVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("LTE-1");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(lte_1VSWR);
		RUAlarmsDto.setApcoOVRPWR(lte_1OVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("LTE-2");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(lte_2VSWR);
		RUAlarmsDto.setApcoOVRPWR(lte_2OVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		// The reply uses the padded serial plus "BD".
		return serialNumber + "BD";
	}

	/**
	 * Parses a main-unit message, stores it as a repeater row, records its serial as the shared MU
	 * serial and links stored RU rows to it.
	 */
	public String allahabadDasHandlerForMOU(String data, boolean isConnected,
			String reptype, int length) {
		// sections of the received string are separated by a vertical tab
		String[] SplitterMain = data.split(Character.toString((char) 11));
		// A single section of at least 172 characters: region, serial, name, part number (20
		// each), IP (15), APN (12), port (4), IMEI (15), LAC and cell id (5 each), electricity, PD
		// and LD flags, sixteen ROU states at 139 to 155 and a 17-character version.
		String systemDetails = SplitterMain[0];
		String regioName = systemDetails.substring(0, 20);
		String serialNumber = systemDetails.substring(20, 40);
		String systemName = systemDetails.substring(40, 60);
		String systemPartNumber = systemDetails.substring(60, 80);
		String serverIpAddress = systemDetails.substring(80, 95);
		String apn = systemDetails.substring(95, 107);
		String port = systemDetails.substring(107, 111);
		String imei = systemDetails.substring(111, 126);
		String lacId = systemDetails.substring(126, 131);
		String cellId = systemDetails.substring(131, 136);
		String electricityState = systemDetails.substring(136, 137);
		String pdState = systemDetails.substring(137, 138);
		String ldState = systemDetails.substring(138, 139);
		String rou_1State = systemDetails.substring(139, 140);
		String rou_2State = systemDetails.substring(140, 141);
		String rou_3State = systemDetails.substring(141, 142);
		String rou_4State = systemDetails.substring(142, 143);
		String rou_5State = systemDetails.substring(143, 144);
		String rou_6State = systemDetails.substring(144, 145);
		String rou_7State = systemDetails.substring(145, 146);
		String rou_8State = systemDetails.substring(146, 147);
		String rou_9State = systemDetails.substring(147, 148);
		String rou_10State = systemDetails.substring(148, 149);
		String rou_11State = systemDetails.substring(149, 150);
		String rou_12State = systemDetails.substring(150, 151);
		String rou_13State = systemDetails.substring(151, 152);
		String rou_14State = systemDetails.substring(152, 153);
		String rou_15State = systemDetails.substring(153, 154);
		String rou_16State = systemDetails.substring(154, 155);
		String mouVersion = systemDetails.substring(155, 172);

		// now calculate the gateway event time and store it into database
		Calendar calendar = Calendar.getInstance();

		java.sql.Timestamp now = new java.sql.Timestamp(calendar.getTime()
				.getTime());

		// now get the object of repeater data
		int mouId = 0;

		// Sets the static MU serial, untrimmed, before anything is stored, so later ROU messages
		// are linked to this unit even if the repeater write fails; accessed through this but
		// shared by all instances.
		this.muSerialNumber = serialNumber;
		RepeaterData rd = new RepeaterData();
		rd.setSerialNumber(serialNumber);
		rd.setRU("");
		rd.setRegionName(regioName);
		rd.setRepPartNumber(systemPartNumber);
		rd.setRepName(systemName);
		// RepeaterData fields carry MOU values here: state holds the version, latitude and
		// longitude the PD and LD flags, and the GSM, DCS and UMTS connected fields plus country
		// the first four ROU states.
		rd.setState(mouVersion);
		rd.setLatitude(pdState);
		rd.setLongitude(ldState);
		rd.setGsmConnected(rou_1State);
		rd.setDcsConnected(rou_2State);
		rd.setUmtsConnected(rou_3State);
		rd.setCountry(rou_4State);

		rd.setLACID(lacId);
		rd.setCID(cellId);
		rd.setRepeaterModel("");
		rd.setSerevrIpAddress(serverIpAddress);
		rd.setAPN(apn);
		rd.setPort(port);
		rd.setIMEI(imei);
		rd.setReptype(reptype);
		rd.setElectricityStatus(electricityState);
		rd.setConnectionStatus(isConnected);
		rd.setRepTimeStamp(now);

		try {
			// A failure is swallowed so that the MU serial update below still runs.
			repBO.newRepeater(rd);
		} catch (Exception e) {

		}

		// as soon as we receive this string we update the mu serial number
		try {
			RUData ruData = new RUData();
			serialNumber = serialNumber.trim();
			ruData.setMuSerialNumber(serialNumber);
			// Passes the trimmed MU serial to updateMuSerialNum; a failure is swallowed.
			RUDatadao.updateMuSerialNum(ruData);
		} catch (Exception e) {

		}
		// now we have to generate the acknowledgement string for this
		String validString = serialNumber + "BD";

		// The reply uses the trimmed serial, unlike the ROU handler's padded one.
		return validString;
	}

	/**
	 * Routes a HID tri-band message by its type letter; the chosen parser replies "VD" or "GD"
	 * followed by the repeater IP.
	 */
	public String hidTriBandParser(String receivedData, String repeaterIp,
			String reptype) {
		char sysEnum = (char) CommandSet.get_system_detail.getVal();
		// The message type is the fourth character. A string shorter than four characters throws
		// here uncaught. Unknown types get "GD" plus the IP, like a failed parse.
		char identifier = receivedData.charAt(3);
		switch (identifier) {
		case 'S':
			return systemDetailsParser(receivedData, repeaterIp, reptype);
		case 'M':
			return modemDetailsParser(receivedData, repeaterIp, reptype);
		case 'B':
			return bandDetailsParser(receivedData, repeaterIp, reptype);
		case 'H':
			return humpDetailsParser(receivedData, repeaterIp, reptype);
		default:
			return "GD" + repeaterIp;
		}
	}

	public String systemDetailsParser(String sysDetails, String repeaterIp,
			String reptype) {

		try {
			// The payload starts five characters after the last "@FC", skipping the marker and two
			// more characters; with "@FC" at index 10 it starts at 15. Without "@FC" lastIndexOf
			// gives -1 and the payload starts at index 4.
			int at_fcs = sysDetails.lastIndexOf("@FC");

			int data_index = at_fcs + 5;
			String parsed_String = sysDetails.substring(data_index, sysDetails
					.length());
			String delims = ",";
			// Nine comma-separated fields are required; String.split drops trailing empty strings,
			// so empty trailing fields also count as missing and lead to "GD".
			String[] tokens = parsed_String.split(delims);
			String serialNumber = tokens[0];
			String regionName = tokens[1];
			String partNumber = tokens[2];
			String siteName = tokens[3];
			String siteAddress = tokens[4];
			String latitude = tokens[5];
			String longitude = tokens[6];
			String careTakerNumber = tokens[7];
			String maxPower = tokens[8];

			// now calculate the gateway event time and store it into database
			Calendar calendar = Calendar.getInstance();
			java.sql.Timestamp now = new java.sql.Timestamp(calendar.getTime()
					.getTime());

			RepeaterData rd = new RepeaterData();
			rd.setSerialNumber(serialNumber.trim());
			rd.setRegionName(regionName);
			rd.setRepPartNumber(partNumber);
			rd.setRepName(siteName);

			rd.setStreetName(siteAddress);

			// The caller's repeater IP is stored as the server IP, the max power in the model
			// field and the caretaker number as contact; connection is set to true and electricity
			// to "1".
			rd.setSerevrIpAddress(repeaterIp);
			rd.setLatitude(latitude);
			rd.setLongitude(longitude);
			rd.setRepeaterModel(maxPower);
			rd.setContactNumber(careTakerNumber);

			rd.setConnectionStatus(true);
			rd.setRU("");

			rd.setGsmConnected("");
			rd.setDcsConnected("");
			rd.setUmtsConnected("");
			rd.setElectricityStatus("1");
			rd.setReptype(reptype);
			rd.setRepTimeStamp(now);

			repBO.newHidRepSysDetails(rd);
			// "VD" plus the IP acknowledges a stored message; any exception, including a missing
			// field, returns "GD" plus the IP.
			return "VD" + repeaterIp;
		} catch (Exception e) {
			return "GD" + repeaterIp;

		}

	}

	public String modemDetailsParser(String modemDetails, String repeaterIp,
			String reptype) {

		try {
			int at_fcs = modemDetails.lastIndexOf("@FC");

			int data_index = at_fcs + 5;
			String parsed_String = modemDetails.substring(data_index,
					modemDetails.length());
			String delims = ",";
			String[] tokens = parsed_String.split(delims);
			// Fields 0 to 6 are required and field 3 is skipped; only serial, LAC, cell id, port,
			// APN and IMEI are passed to updateModemDetails.
			String serialNumber = tokens[0];
			String lacId = tokens[1];
			String cellId = tokens[2];
			String port = tokens[4];
			String apn = tokens[5];
			String imei = tokens[6];

			// now calculate the gateway event time and store it into database
			Calendar calendar = Calendar.getInstance();
			java.sql.Timestamp now = new java.sql.Timestamp(calendar.getTime()
					.getTime());

			RepeaterData rd = new RepeaterData();
			rd.setSerialNumber(serialNumber);

			rd.setLACID(lacId);
			rd.setCID(cellId);
			rd.setPort(port);
			rd.setAPN(apn);
			rd.setIMEI(imei);

			rd.setRepTimeStamp(now);

			repBO.updateModemDetails(rd);
			return "VD" + repeaterIp;
		} catch (Exception e) {
			return "GD" + repeaterIp;
		}

	}

	public String bandDetailsParser(String bandDetails, String repeaterIp,
			String reptype) {

		try {
			int at_fcs = bandDetails.lastIndexOf("@FC");

			// The band payload starts seven characters after the last "@FC", two more than for
			// system and modem messages.
			int data_index = at_fcs + 7;
			String band_String = bandDetails.substring(data_index, bandDetails
					.length());

			System.out.println("valid string" + band_String);
			String delims = ",";
			String[] tokens = band_String.split(delims);
			String serialNo = tokens[0];
			String bandName = tokens[1];// might be string or int
			// Band codes 1, 2 and 3 map to the BandName entries gsm, nine and twentyOne; other
			// values are stored as received. Twenty-six fields are required.
			if (bandName.equals("1")) {
				bandName = BandName.gsm.getBand();
			} else if (bandName.equals("2")) {
				bandName = BandName.nine.getBand();
			} else if (bandName.equals("3")) {
				bandName = BandName.twentyOne.getBand();
			}
			String loStatus = tokens[2];
			String alcStatus = tokens[3];
			String pa_dl_status = tokens[4];
			String pa_ul_status = tokens[5];
			String totalHump = tokens[6];
			String alc_dl_lvl = tokens[7];
			String alc_ul_lvl = tokens[8];
			String auto_scale_dl = tokens[9];
			String auto_scale_ul = tokens[10];
			String offset_dl = tokens[11];
			String offset_ul = tokens[12];
			String attn_dl = tokens[13];
			String attn_ul = tokens[14];
			String attn_comp_dl = tokens[15];
			String attn_comp_ul = tokens[16];
			String gain_dl = tokens[17];
			String gain_ul = tokens[18];
			String max_gain_dl = tokens[19];
			String max_gain_ul = tokens[20];
			String cf_dl = tokens[21];
			String cf_ul = tokens[22];
			String start_freq = tokens[23];
			String stop_freq = tokens[24];
			String ad_lo_freq = tokens[25];

			// now calculate the gateway event time and store it into database
			Calendar calendar = Calendar.getInstance();
			java.sql.Timestamp now = new java.sql.Timestamp(calendar.getTime()
					.getTime());

			BandData bd = new BandData();
			bd.setSerialNumber(serialNo);

			// The MU serial field holds the max gain DL value in this record.
			bd.setMuSerialNumber(max_gain_dl);// mu_serial_number saved here

			bd.setBandName(bandName);

			bd.setAlcLvlDl(alc_dl_lvl);
			bd.setAlcLvlUl(alc_ul_lvl);
			bd.setAlcStatus(alcStatus);
			bd.setAttenuationDl(attn_dl);
			bd.setAttenuationUl(attn_ul);
			bd.setCfFreqDL(cf_dl);
			bd.setCfFreqUL(cf_ul);
			bd.setCompensationDl(attn_comp_dl);
			bd.setCompensationUl(attn_comp_ul);
			bd.setGainDl(gain_dl);
			bd.setGainUl(gain_ul);

			bd.setLoEnable(loStatus);
			bd.setOffsetDl(offset_dl);
			bd.setOffsetUl(offset_ul);
			bd.setPADL(pa_dl_status);
			bd.setPAUL(pa_ul_status);

			bd.setStartChannel(start_freq);
			bd.setStopChannel(stop_freq);
			bd.setTotalHumpCount(totalHump);

			bd.setBandTimeStamp(now);

			bandDataBO.newBandData(bd);
			
		
			return "VD" + repeaterIp;
		} catch (Exception e) {
			return "GD" + repeaterIp;
		}

	}

	public String humpDetailsParser(String humpDetails, String repeaterIp,
			String reptype) {

		try {
			System.out.println("hump parser is called");
			int at_fcs = humpDetails.lastIndexOf("@FC");
			int exclamation = humpDetails.indexOf("\r");

			// Same seven-character offset as band messages; twelve fields are required, and the
			// hump id must parse as an integer or the reply is "GD".
			int data_index = at_fcs + 7;
			String hump_String = humpDetails.substring(data_index, humpDetails
					.length());
			System.out.println("valid hump string" + hump_String);

			String delims = ",";
			String[] tokens = hump_String.split(delims);
			String serialNumber = tokens[0];
			String humpId = tokens[1];
			Integer hId = Integer.parseInt(humpId);
			String humpStatus = tokens[2];
			String CFDL = tokens[3];
			String CFUL = tokens[4];
			String compDL = tokens[5];
			String compUL = tokens[6];
			String attnDL = tokens[7];
			String attnUL = tokens[8];
			String startChannel = tokens[9];
			String stopChannel = tokens[10];
			String sawBw = tokens[11];

			// now calculate the gateway event time and store it into database
			Calendar calendar = Calendar.getInstance();
			java.sql.Timestamp now = new java.sql.Timestamp(calendar.getTime()
					.getTime());

			HumpData hd = new HumpData();
			hd.setSerialNumber(serialNumber);// serial is added here
			// Every hump row from this parser gets band name GSM and intermediate frequency
			// "1200", whatever the message carries.
			hd.setBandName("GSM");
			hd.setHumpId(hId);
			hd.setStartChannel(startChannel);
			hd.setStopChannel(stopChannel);
			hd.setCentralFreqDL(CFDL);
			hd.setCentralFreqUL(CFUL);
			hd.setSawBandWidth(sawBw);
			hd.setInterMediateFreq("1200");
			hd.setHump_Comp_Dl(compDL);
			hd.setHump_Comp_Ul(compUL);
			hd.setHump_On_Off(humpStatus);
			hd.setHumpTimeStamp(now);
			
			humpDataBO.newHump(hd);
			return "VD" + repeaterIp;
		} catch (Exception e) {
			return "GD" + repeaterIp;
		}

	}
}
