/*
 * Stores parsed frame fields in relational tables through a Spring JdbcTemplate. Each
 * retrieveByKey method runs a count query so the parser can choose insert or update. Inserts bind
 * list elements in order, updates bind selected indices to named columns, and both stamp the
 * current time. getAlarmName turns an alarm field's first character into the AlarmName used by
 * alarm lookups, inserts and updates. Wiring the template through its setter also resets the
 * status of every system row.
 */
package com.dalbelix.commInterface.triband;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class DBOperationsImpl implements DBOperations {
	/**
	 * Set either by field injection or by setJdbcTemplate; only the setter path also performs the
	 * status reset.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Marks every row in nms.t_systemdetail as not connected before frames arrive; the updates
	 * method later sets these values back. A failure is printed and swallowed, so wiring still
	 * completes.
	 */
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
		try {
			jdbcTemplate.update("update nms.t_systemdetail set ConnectionStatus='false', ElectricityStatus='0';");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int retrieveByKeyBand(String serialno, int band_id) {
		// Returns zero when no row has this serial number and band id, and bandDataParser then
		// inserts instead of updating.
		String query1 = "select count(*) from t_banddata where serialNumber=? and BandId =?";
		System.out.println("Query To Check Band Serial Number: " + query1);
		return jdbcTemplate.queryForObject(query1, Integer.class, serialno, band_id);
	}

	@Override
	public int insertForBand(int bandid, List<String> band) {
		Calendar cal = Calendar.getInstance();
		Timestamp timestamp = new Timestamp(cal.getTime().getTime());
		// Columns are filled with a literal '0', the band id, list elements 0 to 27 in order, and
		// then the timestamp. The list therefore needs at least 28 elements, or get throws before
		// any SQL runs.
		String query = "insert into t_banddata values('0',?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		System.out.println("Insert Band Data " + query);
		return jdbcTemplate.update(query, bandid, band.get(0), band.get(1), band.get(2), band.get(3), band.get(4),
				band.get(5), band.get(6), band.get(7), band.get(8), band.get(9), band.get(10), band.get(11),
				band.get(12), band.get(13), band.get(14), band.get(15), band.get(16), band.get(17), band.get(18),
				band.get(19), band.get(20), band.get(21), band.get(22), band.get(23), band.get(24), band.get(25),
				band.get(26), band.get(27), timestamp);
	}

	@Override
	public int updateBandData(int bandid, List<String> band) {
		Calendar cal = Calendar.getInstance();
		Timestamp timestamp = new Timestamp(cal.getTime().getTime());
		// Binds scattered indices rather than a contiguous range, for example PAUpLink from index
		// 5 and PADownLink from index 4. The row is keyed by the serial at index 0 plus the band
		// id, so the list needs at least 17 elements.
		String query = "update t_banddata set PAUpLink=?,PADownLink=?,AlcOnOff=?,AlcUplinkLevel=?,AlcDownlinkLevel=?"
				+ ",OffsetUpLink=?,OffsetDownLink=?,GainUpLink=?,GainDownLink=?,TimeStamp=?"
				+ " where serialNumber=? and BandId=?";
		System.out.println("Update Band Data " + query);
		return jdbcTemplate.update(query, band.get(5), band.get(4), band.get(3), band.get(8), band.get(7),
				band.get(10), band.get(9), band.get(16), band.get(15), timestamp, band.get(0), bandid);
	}

	public int deleteByKey(List<String> band_data) {
		// Deletes band data by band id
		String query = "delete from t_banddata where Bandid=?";
		// This overload is not part of the interface; the first list element is bound as the band
		// id.
		return jdbcTemplate.update(query, band_data.get(0));
	}

	@Override
	public int insertByKey(String data) {
		return 0;
	}

	@Override
	public List<String> retrieveAll() {
		return null;
	}

	@Override
	public int deleteAll() {
		return 0;
	}

	@Override
	public int retrieveByKey(String serial_no) {
		// count(serialNumber) counts matching rows with a non-null serial. Both system parsing and
		// alarm parsing use it to test whether the device is known.
		String query1 = "select count(serialNumber) from t_systemdetail where serialNumber=?";
		System.out.println("Query To Check System  Serial Number: " + query1);
		return jdbcTemplate.queryForObject(query1, Integer.class, serial_no);
	}

	@Override
	public int insertsystemData(List<String> dataParserList) {
		Calendar cal = Calendar.getInstance();
		Timestamp timestamp = new Timestamp(cal.getTime().getTime());

		// Binds list elements 0 to 18 after the literal '0', then the fixed values '1' and 'true',
		// then the timestamp, so a system frame needs at least 19 fields.
		String query = "insert into t_systemdetail values('0', ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, '1','true',?)";

		System.out.println("System  Data Insert " + query);
		return jdbcTemplate.update(query, dataParserList.get(0), dataParserList.get(1), dataParserList.get(2),
				dataParserList.get(3), dataParserList.get(4), dataParserList.get(5), dataParserList.get(6),
				dataParserList.get(7), dataParserList.get(8), dataParserList.get(9), dataParserList.get(10),
				dataParserList.get(11), dataParserList.get(12), dataParserList.get(13), dataParserList.get(14),
				dataParserList.get(15), dataParserList.get(16), dataParserList.get(17), dataParserList.get(18),
				timestamp);
	}

	@Override
	public int updates(List<String> dataParserList) {

		Calendar cal = Calendar.getInstance();
		Timestamp timestamp = new Timestamp(cal.getTime().getTime());

		// Matches the row by the serial at index 0 and rewrites only selected fields: indices 1 to
		// 4, 9 and 12 to 15. It also forces ConnectionStatus to 'true' and ElectricityStatus to
		// '1', reversing the reset done in setJdbcTemplate.
		String query = "update t_systemdetail set partNumber=?,siteName=?,siteAddress=?,maxPower=?,firmwareVersion=?"
		+ ",serverIP=?,portNo=?,apn=?,imeiNo=? ," + " ConnectionStatus='true'," + " ElectricityStatus='1'"
		+ ",TimeStamp=? where serialNumber=?";
		System.out.println("system Data UpDate: " + query);
		return jdbcTemplate.update(query, dataParserList.get(1), dataParserList.get(2), dataParserList.get(3),
				dataParserList.get(4), dataParserList.get(9), dataParserList.get(12), dataParserList.get(13),
				dataParserList.get(14), dataParserList.get(15), timestamp, dataParserList.get(0));
	}

	public int delete(List<String> dataParserList) {
		// Deletes the system detail with the given serial number
		String query = "delete from t_systemdetail where serialNumber=?";
		return jdbcTemplate.update(query, dataParserList.get(0));
	}

	@Override
	public int retrieveByKeyHump(String serialno, int bandid, int humpid) {
		// Returns zero when no hump row exists for this serial, band and hump, and the parsers
		// then insert.
		String query1 = "select count(*) from t_humpdata where serialNumber= ? and BandId = ? and HumpId =?";
		System.out.println("Query To Check Serial Number of Hump : " + query1);
		return jdbcTemplate.queryForObject(query1, Integer.class, serialno, bandid, humpid);
	}

	@Override
	public int triBandHumpData(int bandid, int humpid, List<String> Humplist) {
		Calendar cal = Calendar.getInstance();
		Timestamp timestamp = new Timestamp(cal.getTime().getTime());
		// Binds the band id, list elements 0 to 11 and the timestamp. In the all-hump path,
		// element 0 holds the hump id and element 1 the serial.
		String query = "insert into t_humpdata values('0',?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		System.out.println("Query To Check For Hump Data : " + query);
		return jdbcTemplate.update(query, bandid, Humplist.get(0), Humplist.get(1), Humplist.get(2),
				Humplist.get(3), Humplist.get(4), Humplist.get(5), Humplist.get(6), Humplist.get(7),
				Humplist.get(8), Humplist.get(9), Humplist.get(10), Humplist.get(11), timestamp);
	}

	@Override
	public int updateHump(int bandid, int humpid, List<String> Humplist) {
		Calendar cal = Calendar.getInstance();
		Timestamp timestamp = new Timestamp(cal.getTime().getTime());
		// Keys the row by the serial at index 1 together with the band and hump ids. Indices are
		// mapped out of order, for example StartChannel from 9 and CenterFreqUplink from 4.
		String query = "update t_humpdata set StartChannel=?,StopChannel=?,SawBandwidth=?,CenterFreqUplink=?"
				+ ",CenterFreqDownlink=?,UplinkComp=?,UplinkAttn=?,DownlinkComp=?,TimeStamp=?"
				+ " where serialNumber=? and BandId=? and HumpId=?";
		System.out.println("Qurey For Hump Update " + query);
		return jdbcTemplate.update(query, Humplist.get(9), Humplist.get(10), Humplist.get(11), Humplist.get(4),
				Humplist.get(3), Humplist.get(6), Humplist.get(8), Humplist.get(5), timestamp, Humplist.get(1),
				bandid, humpid);

	}

	@Override
	public int retrieveByKeyAlarm(List<String> alarm, int band_id) {

		// The alarm name is derived from element 1 through getAlarmName, so a lookup matches only
		// rows stored through the same mapping.
		String query1 = "select count(*) from t_alarm where serialNumber= ? and AlarmName = ? and BandId = ?";
		System.out.println("Query To Check Alarm Serial Number: " + query1);
		return jdbcTemplate.queryForObject(query1, Integer.class, alarm.get(0), getAlarmName(alarm.get(1)), band_id);
	}

	@Override
	public int insertAlarmData(List<String> alarm, int band_id) {
		Calendar cal = Calendar.getInstance();
		Timestamp timestamp = new Timestamp(cal.getTime().getTime());
		
		// Stores the code of the state field's first character as an int, so a field beginning
		// with 'A' stores 65; an empty field throws.
		int alarms = alarm.get(2).charAt(0);


		String query = "insert into t_alarm values('0',?, ?,?,?,?)";
		System.out.println("Qurey For Alarm Data " + query);
		return jdbcTemplate.update(query, band_id, alarm.get(0), getAlarmName(alarm.get(1)), alarms, timestamp);
	}

	@Override
	public int updatesAlarm(List<String> alarm, int band_id) {
		Calendar cal = Calendar.getInstance();
		Timestamp timestamp = new Timestamp(cal.getTime().getTime());
		// Uses the same derivation as the insert, so inserts and updates record states on one
		// scale.
		int alarms = alarm.get(2).charAt(0);
		String query = "update t_alarm set AlarmState=?,Timestamp=? where serialNumber=? and AlarmName=? and BandId=?";
		System.out.println("Qurey For Alarm Update Data" + query);
		return jdbcTemplate.update(query, alarms, timestamp, alarm.get(0), getAlarmName(alarm.get(1)), band_id);
	}

	@Override
	public int deleteByKey(String key) {
		return 0;
	}

	/**
	 * Switches on the code of the first character: code 3 yields VCO_Alarm_Dl, and any code
	 * outside 1 to 5 leaves the empty string. Empty input throws StringIndexOutOfBoundsException.
	 */
	public String getAlarmName(String s) {
		String st = "";
		int alarmValue = s.charAt(0);
		switch (alarmValue) {

		case 1:
			st = "Electricity Alarm";
			break;
		case 2:
			st = "VCO_Alarm_Ul";
			break;
		case 3:
			st = "VCO_Alarm_Dl";

			break;
		case 4:
			st = "RF_Power_Ul";

			break;
		case 5:
			st = "RF_Power_Dl";

			break;
		}
		return st;
	}
}
