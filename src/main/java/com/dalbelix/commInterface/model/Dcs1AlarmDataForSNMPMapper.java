/*
 * Maps one result-set row into an AlarmDataForSNMP by reading the columns prefixed dcs1, so one
 * target type can be filled from band-specific column names. Per JDBC, getInt returns 0 for a SQL
 * NULL, so a missing severity or status reads as 0. String and timestamp columns come back as
 * null.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

	public class Dcs1AlarmDataForSNMPMapper implements RowMapper<AlarmDataForSNMP> {
	@Override
	public AlarmDataForSNMP mapRow(ResultSet rs, int rowNum) throws SQLException {
		  
	AlarmDataForSNMP snmpData = new AlarmDataForSNMP();
	
	snmpData.setRepeaterId(rs.getInt("dcs1repeaterId"));
	snmpData.setRepeaterSerialNumber(rs.getString("dcs1repeaterSerialNo"));
	snmpData.setRepeaterSynthesizerFailDl(rs.getString("dcs1SynthesizerFailDl"));
	snmpData.setRepeaterSynthesizerFailUl(rs.getString("dcs1SynthesizerFailUl"));
	snmpData.setRepeaterPwrUl(rs.getString("dcs1PwrUl"));
	snmpData.setRepeaterPwrDl(rs.getString("dcs1PwrDl"));
	snmpData.setElectricity(rs.getString("dcs1electricity"));
	snmpData.setSeverity(rs.getInt("dcs1severity"));
	snmpData.setAlarmText(rs.getInt("dcs1AlarmText"));
	snmpData.setConnectionStatus(rs.getInt("dcs1connected"));
	snmpData.setAlarmSnmpTimeStamp(rs.getTimestamp("dcs1time"));
	snmpData.setRowStatus(rs.getInt("dcs1rowstatus"));
	
	return snmpData;
	}
	}
