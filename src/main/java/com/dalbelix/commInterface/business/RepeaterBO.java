/*
 * Declares the business contract for repeaters, mostly keyed by serial number. It covers upserts
 * for the kinds of reports a repeater sends, update-only writes of applied settings, health,
 * periodic and modem data, and reads of stored repeaters, ids and connection status.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.model.RepeaterData;

import java.util.List;

public interface RepeaterBO {
	
	public int newRepeater(RepeaterData rd) throws Exception;
	public int newHidSohoRepeater(RepeaterData rd) throws Exception;
	public int updateRepeater(RepeaterData rd) throws Exception;
	public int updateRepeaterOnHealthMsg(RepeaterData rd) throws Exception;
	public int deleteRepeater(RepeaterData rd) throws Exception;
	public RepeaterData searchRepeaterBYPK(String SNumber) throws Exception;
	public List<RepeaterData> searchRepeaterNumbers(String RepName) throws Exception;
	public List<RepeaterData> fetchAllRepeaterparams() throws Exception;	
	public int returnRepId(RepeaterData rd) throws Exception;
	/**
	 * Answers from the stored ConnectionStatus of the repeater with this serial number.
	 */
	public boolean getConnectionStatus(String snumber) throws Exception;
	public int updateRepeaterPeriodically(RepeaterData rd) throws Exception;
	public int newHidRepSysDetails(RepeaterData rdsys) throws Exception;
	public int updateModemDetails(RepeaterData rd) throws Exception;
}
