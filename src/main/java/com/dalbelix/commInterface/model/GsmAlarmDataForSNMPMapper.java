package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

	/**
	 * Reads only columns prefixed "gsm", so several band mappers can share one joined row.
	 */
	public class GsmAlarmDataForSNMPMapper implements RowMapper<AlarmDataForSNMP> {
	@Override
	public AlarmDataForSNMP mapRow(ResultSet rs, int rowNum) throws SQLException {
		
	AlarmDataForSNMP snmpData = new AlarmDataForSNMP();
															
	snmpData.setRepeaterId(rs.getInt("gsmrepeaterId"));
	snmpData.setRepeaterSerialNumber(rs.getString("gsmrepeaterSerialNo"));
	snmpData.setRepeaterSynthesizerFailDl(rs.getString("gsmSynthesizerFailDl"));
	snmpData.setRepeaterSynthesizerFailUl(rs.getString("gsmSynthesizerFailUl"));
	snmpData.setRepeaterPwrUl(rs.getString("gsmPwrUl"));
	snmpData.setRepeaterPwrDl(rs.getString("gsmPwrDl")); 
	snmpData.setElectricity(rs.getString("gsmelectricity"));
	// Integer columns read SQL NULL as 0, so 0 cannot be told apart from a missing value.
	snmpData.setSeverity(rs.getInt("gsmseverity"));
	snmpData.setAlarmText(rs.getInt("gsmAlarmText"));
	snmpData.setConnectionStatus(rs.getInt("gsmconnected"));
	snmpData.setAlarmSnmpTimeStamp(rs.getTimestamp("gsmtime"));
	snmpData.setRowStatus(rs.getInt("gsmrowstatus"));
	
	return snmpData;
	}
	}
