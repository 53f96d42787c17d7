/*
 * Defines the persistence contract used by the frame parsers. The retrieveByKey methods return
 * matching-row counts, which callers compare with zero to choose between the insert and update
 * methods for system, band, hump and alarm records.
 */
package com.dalbelix.commInterface.triband;

import java.util.List;

public interface DBOperations {


	 /**
	  * Interface fields are implicitly public static final, so SUCCESS and FAIL are shared
	  * constants.
	  */
	 static final int SUCCESS=1;
	 static final int FAIL=0;	
	 
	public int insertByKey(String data);
	public List<String> retrieveAll();
	public int deleteAll();
	public int deleteByKey(String id);
	public int  retrieveByKey(String id);
	public int insertsystemData(List<String> dataParserList);
	public int updates(List<String> dataParserList);
	public int insertForBand(int bandid, List<String> bandList);
	public int updateBandData(int bandid, List<String> bandList); 
	public int retrieveByKeyBand(String id, int band_id);	
	public int triBandHumpData(int bandid, int humpid, List<String> humpList);
	public int updateHump(int bandid, int humpid, List<String> humpList);
	public int retrieveByKeyHump(String id,int bandid, int humpid);
	public int retrieveByKeyAlarm(List<String> alarmList, int bandid);
	public int insertAlarmData(List<String> alarmList, int bandid);
	public int updatesAlarm(List<String> alarmList, int bandid);
}
