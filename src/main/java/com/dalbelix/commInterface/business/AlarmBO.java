/*
 * Declares the business contract for alarm records. Writes take an alarm object and return an int
 * result, and reads look up the previous alarm by serial number and band name or list all alarms.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.model.AlarmData;
import com.dalbelix.commInterface.model.AlarmDataForSNMP;
import com.dalbelix.commInterface.model.RepAlarmData;

import java.util.List;

public interface AlarmBO {
	
	public int newAlarm(AlarmData alarms) throws Exception;
	public int newAlarmForSNMP(AlarmDataForSNMP alarms,String bandName) throws Exception;
	public int updateAlarm(AlarmData alarms) throws Exception;
	public int deleteAlarm(AlarmData alarms) throws Exception;
	public RepAlarmData searchPreviousAlarm(String serialNumber, String bandName) throws Exception;
	public List<AlarmData> fetchAllAlarmList() throws Exception;
}
