package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.AlarmData;
import com.dalbelix.commInterface.model.AlarmDataForSNMP;
import com.dalbelix.commInterface.model.RepAlarmData;

import java.util.List;

/**
 * Every method declares a plain Exception, so callers must catch or rethrow it.
 */
public interface AlarmDao {

	int save(AlarmData almData) throws Exception;

	/**
	 * Unlike save, this SNMP variant needs the band name from the caller, which picks the table.
	 */
	int saveForSnmp(AlarmDataForSNMP alarmDataForSNMP, String bandName) throws Exception;

	int update(AlarmData almData, int almKey) throws Exception;

	/**
	 * Like update, this takes the row key, here the repeater id, as a separate argument.
	 */
	int updateForSnmp(AlarmDataForSNMP alarmDataForSNMP, int repeaterId, String bandName) throws Exception;

	int delete(AlarmData almData) throws Exception;

	AlarmData findbyPk(int almKey) throws Exception;

	List<RepAlarmData> findAlarmLog() throws Exception;

	List<RepAlarmData> findAll() throws Exception;

	List<RepAlarmData> findByRegionName(String regionName) throws Exception ;

	List<RepAlarmData> findByRegionNameForDashboard(String regionName) throws Exception ;

	RepAlarmData getAlarmData(String serialNumber, String bandName) throws Exception;

	
}
