/*
 * Reads and writes repeater alarm rows through a Spring JdbcTemplate. Core alarm records go into
 * alarmdata by a positional insert and an id-keyed update. SNMP-side records are routed by band
 * name to one of five per-band tables, whose column names carry the band prefix. Read methods join
 * alarmdata with repeaterdata on SerialNumber, choose a fixed SQL string by region, and map each
 * row into RepAlarmData with AlarmDataMapper. The only shared state is the JdbcTemplate, which
 * must be injected by autowiring or the setter before any method runs.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.AlarmData;
import com.dalbelix.commInterface.model.AlarmDataForSNMP;
import com.dalbelix.commInterface.model.AlarmDataMapper;
import com.dalbelix.commInterface.model.RepAlarmData;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class AlarmDaoImpl implements AlarmDao {
	
	/**
	 * Autowiring and the setter write the same field, so a template passed to the setter after the
	 * context starts replaces the autowired one.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	
	String SQL_GET_ALL = "SELECT * from alarmdata";
	/**
	 * A row qualifies when any of the four fail flags holds the string '1'. The inner join drops
	 * any alarm row whose serial number has no matching repeaterdata row.
	 */
	String SQL_GET_ALL_ALARM_FAIL = "SELECT alarmdata.AlarmId, alarmdata.SerialNumber, alarmdata.BandName, alarmdata.SynthesizerFailDL, alarmdata.SynthesizerFailUL, alarmdata.PowerFailDL, alarmdata.PowerFailUL, alarmdata.AlarmTimeStamp, repeaterdata.RegionName, repeaterdata.RepName, repeaterdata.ConnectionStatus, repeaterdata.ElectricityStatus  from alarmdata inner join repeaterdata on alarmdata.SerialNumber = repeaterdata.SerialNumber   where alarmdata.SynthesizerFailDL='1' or alarmdata.SynthesizerFailUL='1' or alarmdata.PowerFailDL='1' or alarmdata.PowerFailUL='1'";
	/**
	 * This uses the same joined column list with no WHERE clause, so every alarm row that has a
	 * matching repeater is returned, failing or not.
	 */
	String SQL_GET_ALARM_LOGS = "SELECT alarmdata.AlarmId, alarmdata.SerialNumber, alarmdata.BandName, alarmdata.SynthesizerFailDL, alarmdata.SynthesizerFailUL, alarmdata.PowerFailDL, alarmdata.PowerFailUL,alarmdata.AlarmTimeStamp, repeaterdata.RegionName, repeaterdata.RepName, repeaterdata.ConnectionStatus, repeaterdata.ElectricityStatus  from alarmdata inner join repeaterdata on alarmdata.SerialNumber = repeaterdata.SerialNumber  ";
	/**
	 * The parentheses around the OR chain make the region test apply to all four flags. Without
	 * them, AND binds tighter than OR, so a Haryana row with PowerFailUL='1' would also match this
	 * Rajasthan query.
	 */
	String SQL_GET_ALARM_FOR_RAJASTHAN = "SELECT alarmdata.AlarmId, alarmdata.SerialNumber, alarmdata.BandName, alarmdata.SynthesizerFailDL, alarmdata.SynthesizerFailUL, alarmdata.PowerFailDL, alarmdata.PowerFailUL, alarmdata.AlarmTimeStamp, repeaterdata.RegionName, repeaterdata.RepName, repeaterdata.ConnectionStatus, repeaterdata.ElectricityStatus  from alarmdata inner join repeaterdata on alarmdata.SerialNumber = repeaterdata.SerialNumber   where repeaterdata.RegionName='RAJASTHAN' and (alarmdata.SynthesizerFailDL='1' or alarmdata.SynthesizerFailUL='1' or alarmdata.PowerFailDL='1' or alarmdata.PowerFailUL='1')";
	/**
	 * This is the same query as the Rajasthan one, with only the region literal changed; the same
	 * parenthesis rule applies here and in the Gujarat string.
	 */
	String SQL_GET_ALARM_FOR_HARYANA = "SELECT alarmdata.AlarmId, alarmdata.SerialNumber, alarmdata.BandName, alarmdata.SynthesizerFailDL, alarmdata.SynthesizerFailUL, alarmdata.PowerFailDL, alarmdata.PowerFailUL, alarmdata.AlarmTimeStamp, repeaterdata.RegionName, repeaterdata.RepName, repeaterdata.ConnectionStatus, repeaterdata.ElectricityStatus  from alarmdata inner join repeaterdata on alarmdata.SerialNumber = repeaterdata.SerialNumber   where repeaterdata.RegionName='HARYANA' and (alarmdata.SynthesizerFailDL='1' or alarmdata.SynthesizerFailUL='1' or alarmdata.PowerFailDL='1' or alarmdata.PowerFailUL='1')";
	String SQL_GET_ALARM_FOR_GUJARAT = "SELECT alarmdata.AlarmId, alarmdata.SerialNumber, alarmdata.BandName, alarmdata.SynthesizerFailDL, alarmdata.SynthesizerFailUL, alarmdata.PowerFailDL, alarmdata.PowerFailUL, alarmdata.AlarmTimeStamp, repeaterdata.RegionName, repeaterdata.RepName, repeaterdata.ConnectionStatus, repeaterdata.ElectricityStatus  from alarmdata inner join repeaterdata on alarmdata.SerialNumber = repeaterdata.SerialNumber   where repeaterdata.RegionName='GUJARAT' and (alarmdata.SynthesizerFailDL='1' or alarmdata.SynthesizerFailUL='1' or alarmdata.PowerFailDL='1' or alarmdata.PowerFailUL='1')";
	/**
	 * The insert has eight placeholders and no column list, so the arguments must follow the
	 * table's column order: id, serial, band, the four fail flags, then the timestamp. The result
	 * is the row count from JdbcTemplate.update, and a DataAccessException propagates to the
	 * caller.
	 */
	public int save(AlarmData ad) throws Exception {
		String sqlQuery="insert into alarmdata values(?,?,?,?,?,?,?,?)";
		return jdbcTemplate.update(sqlQuery, ad.getAlarmId(), ad.getSerialNumber(), ad.getBandName(), ad.getSynthesizerFailDl(), ad.getSynthesizerFailUl(), ad.getPowerFailDl(), ad.getPowerFailUl(), ad.getAlarmTimeStamp());
	}

	/**
	 * alarmId is bound last to fill the WHERE placeholder. When no row has that id, the update
	 * returns 0 rather than throwing.
	 */
	public int update(AlarmData ad, int alarmId) throws Exception {
		String query="update alarmdata set SerialNumber=?,BandName=?,SynthesizerFailDL=?,SynthesizerFailUL=?,PowerFailDL=?,PowerFailUL=?,AlarmTimeStamp=? where AlarmId=?";
		return jdbcTemplate.update(query, ad.getSerialNumber(), ad.getBandName(), ad.getSynthesizerFailDl(), ad.getSynthesizerFailUl(), ad.getPowerFailDl(), ad.getPowerFailUl(), ad.getAlarmTimeStamp(), alarmId);
	}
	
	/**
	 * The band name is matched case-sensitively with equals, so "gsm" falls through to the final
	 * else, and a null band name throws NullPointerException. The twelve values go in by position
	 * with uplink power before downlink, in the same order for every band table. An unrecognised
	 * band writes nothing and returns 1, the same value a one-row insert gives.
	 */
	public int saveForSnmp(AlarmDataForSNMP adsnmp,String bandName)throws Exception{
		
		if(bandName.equals("GSM")){
			// repeaterId fills the first column of each band table, ahead of the serial number.
			String sqlQuery="insert into gsmalarmtable values(?,?,?,?,?,?,?,?,?,?,?,?)";
			return jdbcTemplate.update(sqlQuery, adsnmp.getRepeaterId(), adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus());
		}else if(bandName.equals("DCS1")){
			String sqlQuery="insert into dcs1alarmtable values(?,?,?,?,?,?,?,?,?,?,?,?)";
			return jdbcTemplate.update(sqlQuery, adsnmp.getRepeaterId(), adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus());
		}else if(bandName.equals("DCS2")){
			String sqlQuery="insert into dcs2alarmtable values(?,?,?,?,?,?,?,?,?,?,?,?)";
			return jdbcTemplate.update(sqlQuery, adsnmp.getRepeaterId(), adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus());
		}else if(bandName.equals("UMTS")){
			String sqlQuery="insert into umtsalarmtable values(?,?,?,?,?,?,?,?,?,?,?,?)";
			return jdbcTemplate.update(sqlQuery, adsnmp.getRepeaterId(), adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus());
		}else if(bandName.equals("800")){
			// The band name "800" maps to eightalarmtable, whose columns carry the prefix "eight".
			String sqlQuery="insert into eightalarmtable values(?,?,?,?,?,?,?,?,?,?,?,?)";
			return jdbcTemplate.update(sqlQuery, adsnmp.getRepeaterId(), adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus());
		}else
			return 1;
	}
	
	/**
	 * This uses the same band dispatch as saveForSnmp, but rows are matched by repeaterId and the
	 * serial number is overwritten along with the status fields. An unrecognised band touches no
	 * table and returns 1.
	 */
	public int updateForSnmp(AlarmDataForSNMP adsnmp,int repeaterId,String bandName)throws Exception{
		
		if(bandName.equals("GSM")){
			// The placeholder order is serial, synthesizer DL, synthesizer UL, PwrUl, PwrDl,
			// electricity, severity, alarm text, connected, time, row status, and finally
			// repeaterId for the WHERE clause. The argument list below must follow that order.
			String query="update gsmalarmtable set gsmrepeaterSerialNo=?,gsmSynthesizerFailDl=?,gsmSynthesizerFailUl=?,gsmPwrUl=?,gsmPwrDl=?,gsmelectricity=?,gsmseverity=?, gsmAlarmText=?, gsmconnected=?, gsmtime=?, gsmrowstatus=? where gsmrepeaterId=?";
			return jdbcTemplate.update(query, adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus(), repeaterId);
		}else if(bandName.equals("DCS1")){
			String query="update dcs1alarmtable set dcs1repeaterSerialNo=?,dcs1SynthesizerFailDl=?,dcs1SynthesizerFailUl=?,dcs1PwrUl=?,dcs1PwrDl=?,dcs1electricity=?,dcs1severity=?, dcs1AlarmText=?, dcs1connected=?, dcs1time=?, dcs1rowstatus=? where dcs1repeaterId=?";
			return jdbcTemplate.update(query, adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus(), repeaterId);
		}else if(bandName.equals("DCS2")){
			String query="update dcs2alarmtable set dcs2repeaterSerialNo=?,dcs2SynthesizerFailDl=?,dcs2SynthesizerFailUl=?,dcs2PwrUl=?,dcs2PwrDl=?,dcs2electricity=?,dcs2severity=?, dcs2AlarmText=?, dcs2connected=?, dcs2time=?, dcs2rowstatus=? where dcs2repeaterId=?";
			return jdbcTemplate.update(query, adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus(), repeaterId);
		}else if(bandName.equals("UMTS")){
			String query="update umtsalarmtable set umtsrepeaterSerialNo=?,umtsSynthesizerFailDl=?,umtsSynthesizerFailUl=?,umtsPwrUl=?,umtsPwrDl=?,umtselectricity=?,umtsseverity=?, umtsAlarmText=?, umtsconnected=?, umtstime=?, umtsrowstatus=? where umtsrepeaterId=?";
			return jdbcTemplate.update(query, adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus(), repeaterId);
		}else if(bandName.equals("800")){
			String query="update eightalarmtable set eightrepeaterSerialNo=?,eightSynthesizerFailDl=?,eightSynthesizerFailUl=?,eightPwrUl=?,eightPwrDl=?,eightelectricity=?,eightseverity=?, eightAlarmText=?, eightconnected=?, eighttime=?, eightrowstatus=? where eightrepeaterId=?";
			return jdbcTemplate.update(query, adsnmp.getRepeaterSerialNumber(), adsnmp.getRepeaterSynthesizerFailDl(), adsnmp.getRepeaterSynthesizerFailUl(), adsnmp.getRepeaterPwrUl(), adsnmp.getRepeaterPwrDl(), adsnmp.getElectricity(), adsnmp.getSeverity(), adsnmp.getAlarmText(), adsnmp.getConnectionStatus(), adsnmp.getAlarmSnmpTimeStamp(), adsnmp.getRowStatus(), repeaterId);
		}else
			return 1;
	}
	
	/**
	 * Pushes one electricity value to every band table for the repeater's serial number. Failures
	 * on the GSM, DCS1, DCS2 and UMTS tables are ignored, and their row counts are dropped. The
	 * result is the 800 row count, or 1 when that update fails.
	 */
	public int updateElectricityForSNMP(AlarmDataForSNMP adsnmp){
		// Each band update sits in its own try block, so a DataAccessException on one table does
		// not stop the later tables from being updated. The match is on serial number, so every
		// row with that serial in a table is changed.
		String query="update gsmalarmtable set gsmelectricity=? where gsmrepeaterSerialNo=?";
		try{
		jdbcTemplate.update(query, adsnmp.getElectricity(), adsnmp.getRepeaterSerialNumber());
		}catch(DataAccessException dae){
			
		}
		
		String query1="update dcs1alarmtable set dcs1electricity=? where dcs1repeaterSerialNo=?";
		try{
		jdbcTemplate.update(query1, adsnmp.getElectricity(), adsnmp.getRepeaterSerialNumber());
		}catch(DataAccessException dae){
			
		}
		
		String query2="update dcs2alarmtable set dcs2electricity=? where dcs2repeaterSerialNo=?";
		try{
		jdbcTemplate.update(query2, adsnmp.getElectricity(), adsnmp.getRepeaterSerialNumber());
		}catch(DataAccessException dae){
			
		}
		
		String query3="update umtsalarmtable set umtselectricity=? where umtsrepeaterSerialNo=?";
		try{
		jdbcTemplate.update(query3, adsnmp.getElectricity(), adsnmp.getRepeaterSerialNumber());
		}catch(DataAccessException dae){
			
		}
		
		// Only this update's count reaches the caller. For example, a serial that exists only in
		// gsmalarmtable updates one GSM row, yet the method returns 0, because eightalarmtable
		// matched nothing.
		String query4="update eightalarmtable set eightelectricity=? where eightrepeaterSerialNo=?";
		try{
		return jdbcTemplate.update(query4, adsnmp.getElectricity(), adsnmp.getRepeaterSerialNumber());
		}catch(DataAccessException d5){
			
		}
		// Reached only when the 800 update threw, so 1 here does not mean a row changed.
		return 1;
	}

	public int delete(AlarmData ad) throws Exception {
		return 1;
	}

	public AlarmData findbyPk(int alarmid) throws Exception {
		return null;
	}

	/**
	 * JdbcTemplate.query returns an empty list, not null, when no rows match, and AlarmDataMapper
	 * builds one RepAlarmData per joined row.
	 */
	public List<RepAlarmData> findAlarmLog() throws Exception {
		
		return 	jdbcTemplate.query(SQL_GET_ALARM_LOGS, new AlarmDataMapper());	
	}
	
	/**
	 * This runs the fail-only query, so rows with all four flags clear are excluded, whatever the
	 * method name suggests.
	 */
	public List<RepAlarmData> findAll() throws Exception {
		
		return 	jdbcTemplate.query(SQL_GET_ALL_ALARM_FAIL, new AlarmDataMapper());	
	}
	
	
	/**
	 * Only the first character is tested, case-sensitively. "Rajasthan" and "R" both select
	 * Rajasthan, while "rajasthan", "" or "Punjab" fall through to the all-regions fail query. A
	 * null region throws NullPointerException.
	 */
	public List<RepAlarmData> findByRegionName(String regionName) throws Exception {
		
		if(regionName.startsWith("R"))
			return 	jdbcTemplate.query(SQL_GET_ALARM_FOR_RAJASTHAN, new AlarmDataMapper());
		else if(regionName.startsWith("H"))
			return 	jdbcTemplate.query(SQL_GET_ALARM_FOR_HARYANA, new AlarmDataMapper());
		
		else if(regionName.startsWith("G"))
			return 	jdbcTemplate.query(SQL_GET_ALARM_FOR_GUJARAT, new AlarmDataMapper());
		
		else
		return 	jdbcTemplate.query(SQL_GET_ALL_ALARM_FAIL, new AlarmDataMapper());	
	}
	
	/**
	 * This uses the same first-letter dispatch as findByRegionName, but each query adds
	 * repeaterdata.ElectricityStatus='0' to the OR chain. A repeater with that status is therefore
	 * listed even when all four fail flags are clear.
	 */
	public List<RepAlarmData> findByRegionNameForDashboard(String regionName) throws Exception {
		
		if(regionName.startsWith("R")){
			// The OR chain stays inside parentheses so the region filter still covers the added
			// electricity condition.
			String GET_ALL_ALARM_INCLUDING_ELECTRICITY_FOR_RAJASTHAN_CIRCLE = "SELECT alarmdata.AlarmId, alarmdata.SerialNumber, alarmdata.BandName, alarmdata.SynthesizerFailDL, alarmdata.SynthesizerFailUL, alarmdata.PowerFailDL, alarmdata.PowerFailUL, alarmdata.AlarmTimeStamp, repeaterdata.RegionName, repeaterdata.RepName, repeaterdata.ConnectionStatus, repeaterdata.ElectricityStatus  from alarmdata inner join repeaterdata on alarmdata.SerialNumber = repeaterdata.SerialNumber   where repeaterdata.RegionName='RAJASTHAN' and (alarmdata.SynthesizerFailDL='1' or alarmdata.SynthesizerFailUL='1' or alarmdata.PowerFailDL='1' or alarmdata.PowerFailUL='1' or repeaterdata.ElectricityStatus='0')";
			return 	jdbcTemplate.query(GET_ALL_ALARM_INCLUDING_ELECTRICITY_FOR_RAJASTHAN_CIRCLE, new AlarmDataMapper());
		}
		else if(regionName.startsWith("H")){
			String GET_ALL_ALARM_INCLUDING_ELECTRICITY_FOR_HARYANA_CIRCLE = "SELECT alarmdata.AlarmId, alarmdata.SerialNumber, alarmdata.BandName, alarmdata.SynthesizerFailDL, alarmdata.SynthesizerFailUL, alarmdata.PowerFailDL, alarmdata.PowerFailUL, alarmdata.AlarmTimeStamp, repeaterdata.RegionName, repeaterdata.RepName, repeaterdata.ConnectionStatus, repeaterdata.ElectricityStatus  from alarmdata inner join repeaterdata on alarmdata.SerialNumber = repeaterdata.SerialNumber   where repeaterdata.RegionName='HARYANA' and (alarmdata.SynthesizerFailDL='1' or alarmdata.SynthesizerFailUL='1' or alarmdata.PowerFailDL='1' or alarmdata.PowerFailUL='1' or repeaterdata.ElectricityStatus='0')";
			return 	jdbcTemplate.query(GET_ALL_ALARM_INCLUDING_ELECTRICITY_FOR_HARYANA_CIRCLE, new AlarmDataMapper());
		}
		else if(regionName.startsWith("G")){
			String GET_ALL_ALARM_INCLUDING_ELECTRICITY_FOR_GUJARAT_CIRCLE = "SELECT alarmdata.AlarmId, alarmdata.SerialNumber, alarmdata.BandName, alarmdata.SynthesizerFailDL, alarmdata.SynthesizerFailUL, alarmdata.PowerFailDL, alarmdata.PowerFailUL, alarmdata.AlarmTimeStamp, repeaterdata.RegionName, repeaterdata.RepName, repeaterdata.ConnectionStatus, repeaterdata.ElectricityStatus  from alarmdata inner join repeaterdata on alarmdata.SerialNumber = repeaterdata.SerialNumber   where repeaterdata.RegionName='GUJARAT' and (alarmdata.SynthesizerFailDL='1' or alarmdata.SynthesizerFailUL='1' or alarmdata.PowerFailDL='1' or alarmdata.PowerFailUL='1' or repeaterdata.ElectricityStatus='0')";
			return 	jdbcTemplate.query(GET_ALL_ALARM_INCLUDING_ELECTRICITY_FOR_GUJARAT_CIRCLE, new AlarmDataMapper());
		}
		else{
			// With no region filter there is nothing for AND to bind to, so this query needs no
			// parentheses.
			String GET_ALL_ALARM_FAIL_INCULDING_ELECTRICITY = "SELECT alarmdata.AlarmId, alarmdata.SerialNumber, alarmdata.BandName, alarmdata.SynthesizerFailDL, alarmdata.SynthesizerFailUL, alarmdata.PowerFailDL, alarmdata.PowerFailUL, alarmdata.AlarmTimeStamp, repeaterdata.RegionName, repeaterdata.RepName, repeaterdata.ConnectionStatus, repeaterdata.ElectricityStatus  from alarmdata inner join repeaterdata on alarmdata.SerialNumber = repeaterdata.SerialNumber   where alarmdata.SynthesizerFailDL='1' or alarmdata.SynthesizerFailUL='1' or alarmdata.PowerFailDL='1' or alarmdata.PowerFailUL='1' or repeaterdata.ElectricityStatus='0' ";
			return 	jdbcTemplate.query(GET_ALL_ALARM_FAIL_INCULDING_ELECTRICITY, new AlarmDataMapper());
		}	
	}
	/**
	 * The table name is qualified with the nms schema, and the rows come from alarmdata alone,
	 * without the repeaterdata join. Each row is mapped by PreviousAlarmDataMapper.
	 */
	public RepAlarmData getAlarmData(String serialNumber, String bandName) throws  Exception {
		
		String SQL_GET_ALARM_DATA = "SELECT * from nms.alarmdata where SerialNumber=? and Bandname=?";
		List<RepAlarmData> alarms = jdbcTemplate.query(SQL_GET_ALARM_DATA, new PreviousAlarmDataMapper(), serialNumber, bandName);
		// The query has no ORDER BY, so when several rows share the serial and band, which one
		// comes first is up to the database. The method returns null when no row matches.
		return alarms.size() > 0 ? alarms.get(0): null;
	}
}
