/*
 * Maps one result row to a RepAlarmData by reading the alarm id, serial, band name, the two
 * SynthesizerFail and two PowerFail columns and the timestamp by label, so any query it serves
 * must select all eight columns under these names.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.RepAlarmData;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

class PreviousAlarmDataMapper implements RowMapper<RepAlarmData> {

    @Override
    public RepAlarmData mapRow(ResultSet rs, int i) throws SQLException {
        RepAlarmData alarmData = new RepAlarmData();
        alarmData.setAlarmId(rs.getInt("AlarmId"));
        alarmData.setSerialNumber(rs.getString("SerialNumber"));
        alarmData.setBandName(rs.getString("BandName"));
        alarmData.setSynthesizerFailDl(rs.getString("SynthesizerFailDL"));
        alarmData.setSynthesizerFailUl(rs.getString("SynthesizerFailUL"));
        alarmData.setPowerFailDl(rs.getString("PowerFailDL"));
        alarmData.setPowerFailUl(rs.getString("PowerFailUL"));
        alarmData.setAlarmTimeStamp(rs.getTimestamp("AlarmTimeStamp"));

        return alarmData;
    }
}
