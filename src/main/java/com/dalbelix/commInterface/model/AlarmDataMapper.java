/*
 * Spring's JDBC support calls mapRow once per result row. It copies each named column into a new
 * RepAlarmData and returns it.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AlarmDataMapper implements RowMapper<RepAlarmData>{

	/**
	 * Each column label must appear in the query's result set, or getInt, getString or
	 * getTimestamp throws SQLException and no object is returned for that row.
	 */
	public RepAlarmData mapRow(ResultSet resultSet, int i) throws SQLException {
    
		
		RepAlarmData alarmData = new RepAlarmData();
		alarmData.setAlarmId(resultSet.getInt("AlarmId"));
		alarmData.setSerialNumber(resultSet.getString("SerialNumber"));
		alarmData.setBandName(resultSet.getString("BandName"));
		alarmData.setSynthesizerFailDl(resultSet.getString("SynthesizerFailDL"));
		alarmData.setSynthesizerFailUl(resultSet.getString("SynthesizerFailUL"));
		alarmData.setPowerFailDl(resultSet.getString("PowerFailDL"));
		alarmData.setPowerFailUl(resultSet.getString("PowerFailUL"));
		alarmData.setAlarmTimeStamp(resultSet.getTimestamp("AlarmTimeStamp"));
		alarmData.setRegionName(resultSet.getString("RegionName"));
		alarmData.setRepName(resultSet.getString("RepName"));
		// The column holds the text true or false; SQL NULL reads the same as false.
		alarmData.setConnectionStatus(Boolean.parseBoolean(resultSet.getString("ConnectionStatus")));
		alarmData.setElectricityStatus(resultSet.getString("ElectricityStatus"));
		return alarmData;
	}

}
