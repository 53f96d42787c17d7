/*
 * Fills an AlarmDataForSNMP from one result-set row whose columns carry the prefix eight,
 * following the same field order as the other band alarm mappers. Integer columns read through
 * getInt become 0 when the database holds NULL. String and timestamp columns become null, and a
 * column name missing from the query makes the read throw SQLException.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class EightAlarmDataForSNMPMapper implements RowMapper<AlarmDataForSNMP> {
	@Override
	public AlarmDataForSNMP mapRow(ResultSet rs, int rowNum) throws SQLException {
		  
			AlarmDataForSNMP snmpData = new AlarmDataForSNMP();
			
			snmpData.setRepeaterId(rs.getInt("eightrepeaterId"));
			snmpData.setRepeaterSerialNumber(rs.getString("eightrepeaterSerialNo"));
			snmpData.setRepeaterSynthesizerFailDl(rs.getString("eightSynthesizerFailDl"));
			snmpData.setRepeaterSynthesizerFailUl(rs.getString("eightSynthesizerFailUl"));
			snmpData.setRepeaterPwrUl(rs.getString("eightPwrUl"));
			snmpData.setRepeaterPwrDl(rs.getString("eightPwrDl"));
			snmpData.setElectricity(rs.getString("eightelectricity"));
			snmpData.setSeverity(rs.getInt("eightseverity"));
			snmpData.setAlarmText(rs.getInt("eightAlarmText"));
			snmpData.setConnectionStatus(rs.getInt("eightconnected"));
			snmpData.setAlarmSnmpTimeStamp(rs.getTimestamp("eighttime"));
			snmpData.setRowStatus(rs.getInt("eightrowstatus"));
			
			return snmpData;
	}
}
