package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.RUData;

public interface RUDataDao {

	int newRuData(RUData ruData) throws Exception;
	
	int save(RUData p) throws Exception;

	/**
	 * ruId is the RUid of the existing row to overwrite.
	 */
	int update(RUData p, int ruId) throws Exception;

	int updateMuSerialNum(RUData ruData) throws Exception;
	
	
}
