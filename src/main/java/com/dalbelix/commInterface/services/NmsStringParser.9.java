package com.dalbelix.commInterface.services;
import com.dalbelix.commInterface.business.BandDataBOImpl;
import com.dalbelix.commInterface.business.HumpDataBOImpl;
import com.dalbelix.commInterface.business.RepeaterBOImpl;
import com.dalbelix.commInterface.dao.RUDataDao;
import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.BandName;
import com.dalbelix.commInterface.model.CommandSet;
import com.dalbelix.commInterface.model.HumpData;
import com.dalbelix.commInterface.model.RUData;
import com.dalbelix.commInterface.model.RepeaterData;
import java.sql.Timestamp;
import java.util.Calendar;

import org.springframework.beans.factory.annotation.Autowired;

public class NmsStringParser {
	@Autowired
	private RepeaterBOImpl repBO;
	@Autowired
	private BandDataBOImpl bandDataBO;
	@Autowired
	private RUDataDao RUDatadao;
	@Autowired
	private HumpDataBOImpl humpDataBO;

	static String muSerialNumber = "";

	public String allahabadDasHandlerForMOU(String data, boolean isConnected,
			String reptype, int length) {
		// sections of the received string are separated by a vertical tab
		String[] SplitterMain = data.split(Character.toString((char) 11));
		// The first section is fixed-width and must be at least 172 characters long. A shorter or
		// empty section makes substring throw, and nothing in this method catches that.
		String systemDetails = SplitterMain[0];
		// Field widths are 20,20,20,20 for region, serial, name and part number, then IP 15, APN
		// 12, port 4, IMEI 15, LAC 5 and cell 5. One character each follows for electricity, PD,
		// LD and ROU 1 to 16 (offsets 136 to 154), then 17 characters of version.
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

		// The stored time is the server's receive time, not a time sent by the device.
		java.sql.Timestamp now = new java.sql.Timestamp(calendar.getTime()
				.getTime());

		// now get the object of repeater data
		int mouId = 0;

		// The field is static, so every instance and every call shares it and the last string
		// received wins. It keeps the untrimmed 20-character field; only the copy sent to
		// updateMuSerialNum and into the reply is trimmed.
		this.muSerialNumber = serialNumber;
		RepeaterData rd = new RepeaterData();
		rd.setSerialNumber(serialNumber);
		rd.setRU("");
		rd.setRegionName(regioName);
		rd.setRepPartNumber(systemPartNumber);
		rd.setRepName(systemName);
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

		// Failures here are swallowed so the serial number update and the reply below still
		// happen.
		try {
			repBO.newRepeater(rd);
		} catch (Exception e) {

		}

		// as soon as we receive this string we update the mu serial number
		try {
			RUData ruData = new RUData();
			serialNumber = serialNumber.trim();
			ruData.setMuSerialNumber(serialNumber);
			RUDatadao.updateMuSerialNum(ruData);
		} catch (Exception e) {

		}
		// now we have to generate the acknowledgement string for this
		String validString = serialNumber + "BD";

		// The reply is the trimmed serial plus "BD", so "MU12    ...    " gives "MU12BD".
		return validString;
	}

	public String hidTriBandParser(String receivedData, String repeaterIp,
			String reptype) {
		char sysEnum = (char) CommandSet.get_system_detail.getVal();
		// The message type is the fourth character. A string shorter than four characters throws
		// here uncaught. Unknown types get a bare "GD" without the IP.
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
			return "GD";
		}
	}

	public String systemDetailsParser(String sysDetails, String repeaterIp,
			String reptype) {

		try {
			int at_fcs = sysDetails.lastIndexOf("@FC");

			// The data starts five characters after the last "@FC". If the marker is absent,
			// lastIndexOf gives -1 and parsing starts at index 4.
			int data_index = at_fcs + 5;
			String parsed_String = sysDetails.substring(data_index, sysDetails
					.length());
			String delims = ",";
			// Fields are comma-separated, so no value may contain a comma. split drops trailing
			// empty fields, so a short message fails on a missing index and returns "GD".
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

			rd.setSerevrIpAddress(repeaterIp);
			rd.setLatitude(latitude);
			rd.setLongitude(longitude);
			rd.setRepeaterModel(maxPower);
			rd.setContactNumber(careTakerNumber);

			// A system details message always marks the repeater connected with electricity status
			// "1".
			rd.setConnectionStatus(true);
			rd.setRU("");

			rd.setGsmConnected("");
			rd.setDcsConnected("");
			rd.setUmtsConnected("");
			rd.setElectricityStatus("1");
			rd.setReptype(reptype);
			rd.setRepTimeStamp(now);

			repBO.newHidRepSysDetails(rd);
			// "VD" plus the IP means stored. Any exception, from parsing or from storage, gives
			// "GD" plus the IP instead.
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
			String serialNumber = tokens[0];
			String lacId = tokens[1];
			String cellId = tokens[2];
			// tokens[3] is not read, but at least seven fields are still required.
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

			// The band data starts seven characters after the last "@FC", not five as in the
			// system and modem parsers.
			int data_index = at_fcs + 7;
			String band_String = bandDetails.substring(data_index, bandDetails
					.length());

			System.out.println("valid string" + band_String);
			String delims = ",";
			// At least 26 fields are required, because tokens[25] is read.
			String[] tokens = band_String.split(delims);
			String serialNo = tokens[0];
			String bandName = tokens[1];// might be string or int
			// Codes "1" to "3" are mapped to band names. Any other value is stored exactly as
			// received.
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
			bd.setPADL(pa_ul_status);
			bd.setPAUL(pa_dl_status);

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

			// This uses the same seven-character offset as the band parser. At least 12 fields are
			// required.
			int data_index = at_fcs + 7;
			String hump_String = humpDetails.substring(data_index, humpDetails
					.length());
			System.out.println("valid hump string" + hump_String);

			String delims = ",";
			String[] tokens = hump_String.split(delims);
			String serialNumber = tokens[0];
			String humpId = tokens[1];
			// A hump id that is not an integer throws NumberFormatException and the reply is "GD".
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
			// The band name and the intermediate frequency are fixed values, whatever the message
			// contains.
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
