/*
 * Declares repeater data operations: an insert and several partial updates keyed by a repeater id,
 * deletion and lookups by serial number, counts and lists taking a user name, and listings by
 * region. Callers get row counts, strings, flags or result objects, and every method may throw a
 * checked Exception.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.MUData;
import com.dalbelix.commInterface.model.RepeaterData;

import java.util.List;

public interface RepeaterDao 
{
	int save(RepeaterData p) throws Exception;

	int update(RepeaterData p,int repId) throws Exception;

	
	/**
	 * Each update variant takes the data object plus repId naming the row to change, so callers
	 * must already hold that id.
	 */
	int updateSohoHid(RepeaterData repeaterData, int repId) throws Exception;

	int updateAppliedData(RepeaterData repeaterdata, int repId) throws Exception;
	
	int updateOnHealthMsg(RepeaterData repeaterData, int repId) throws Exception;
	
	int delete(String sn) throws Exception;

	/**
	 * The int counters here take only a user name, while findAll and findAllRepNumber take no
	 * argument.
	 */
	int getCriticalStatus(String userName) throws Exception;

	int getAlarmStatus(String userName) throws Exception;

	int getTotalCount(String userName) throws Exception;
		
	int getHealthyStatus(String userName) throws Exception;
	
	int getOfflineCount(String userName) throws Exception;

	RepeaterData searchCircleName(String name) throws Exception;

	RepeaterData findbyPk(String serialNumber) throws Exception;

	List<RepeaterData> findAllRepNumber() throws Exception;

	List<RepeaterData> findAll() throws Exception;

	List<RepeaterData> findAllByRegionName(String RegionName) throws Exception;

	List<RepeaterData> findAllElectricityFail(String userName) throws Exception;
		
	String onlineStatus(String serialNumber) throws Exception;
	
	String getReptype(String SerialNumber) throws Exception;

	String getRepModelType(String SerialNumber) throws Exception;

	boolean getConnectionStatus(String SerialNumber) throws Exception;

	/**
	 * Returns MUData rather than RepeaterData, which is why this interface also imports the MU
	 * model.
	 */
	List<MUData> findAllMU(String userName) throws Exception;

	int updatePeriodically(RepeaterData repeaterData, int repId) throws Exception;

	int updateHidRepSysDetails(RepeaterData repeaterData, int repId) throws Exception;

	int updateHidRepModem(RepeaterData repeaterData, int repId) throws Exception;
	
}
