/*
 * Maps one result-set row into an AlarmDataForSNMP from the columns prefixed dcs2, mirroring the
 * dcs1 mapper field for field. getInt yields 0 for SQL NULL, so severity, alarm text, connection
 * and row status cannot be told apart from a stored zero. String and timestamp columns stay null.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Dcs2AlarmDataForSNMPMapper implements RowMapper<AlarmDataForSNMP> {
	@Override
	public AlarmDataForSNMP mapRow(ResultSet rs, int rowNum) throws SQLException {
	  
	AlarmDataForSNMP snmpData = new AlarmDataForSNMP();

	snmpData.setRepeaterId(rs.getInt("dcs2repeaterId"));
	snmpData.setRepeaterSerialNumber(rs.getString("dcs2repeaterSerialNo"));
	snmpData.setRepeaterSynthesizerFailDl(rs.getString("dcs2SynthesizerFailDl"));
	snmpData.setRepeaterSynthesizerFailUl(rs.getString("dcs2SynthesizerFailUl"));
	snmpData.setRepeaterPwrUl(rs.getString("dcs2PwrUl"));
	snmpData.setRepeaterPwrDl(rs.getString("dcs2PwrDl"));
	snmpData.setElectricity(rs.getString("dcs2electricity"));
	snmpData.setSeverity(rs.getInt("dcs2severity"));
	snmpData.setAlarmText(rs.getInt("dcs2AlarmText"));
	snmpData.setConnectionStatus(rs.getInt("dcs2connected"));
	snmpData.setAlarmSnmpTimeStamp(rs.getTimestamp("dcs2time"));
	snmpData.setRowStatus(rs.getInt("dcs2rowstatus"));
	
	return snmpData;

	}
	}
