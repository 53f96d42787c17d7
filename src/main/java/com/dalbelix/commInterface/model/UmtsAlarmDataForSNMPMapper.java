/*
 * Maps one row of umts-prefixed alarm columns into an AlarmDataForSNMP, reading each column by
 * name and passing it to the matching setter.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class UmtsAlarmDataForSNMPMapper implements RowMapper<AlarmDataForSNMP> {

	public AlarmDataForSNMP mapRow(ResultSet rs, int rowNum) throws SQLException {

		AlarmDataForSNMP alarmData = new AlarmDataForSNMP();
		

		alarmData.setRepeaterId(rs.getInt("umtsrepeaterId"));
		alarmData.setRepeaterSerialNumber(rs.getString("umtsrepeaterSerialNo"));
		alarmData.setRepeaterSynthesizerFailDl(rs.getString("umtsSynthesizerFailDl"));
		alarmData.setRepeaterSynthesizerFailUl(rs.getString("umtsSynthesizerFailUl"));
		alarmData.setRepeaterPwrUl(rs.getString("umtsPwrUl"));
		alarmData.setRepeaterPwrDl(rs.getString("umtsPwrDl"));
		alarmData.setElectricity(rs.getString("umtselectricity"));
		// getInt yields 0 for NULL in the severity, alarm text, connected and row status columns,
		// so a NULL cannot be told apart from 0.
		alarmData.setSeverity(rs.getInt("umtsseverity"));
		alarmData.setAlarmText(rs.getInt("umtsAlarmText"));
		alarmData.setConnectionStatus(rs.getInt("umtsconnected"));
		// A NULL umtstime stays null.
		alarmData.setAlarmSnmpTimeStamp(rs.getTimestamp("umtstime"));
		alarmData.setRowStatus(rs.getInt("umtsrowstatus"));
		
		return alarmData;
		
	}

}
