/*
 * Declares the business contract for hump records of a device band: storing a record, updating and
 * deleting, and reads by primary key, by name or of all records.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.model.HumpData;

import java.util.List;

public interface HumpDataBO {

	public int newHump(HumpData hd) throws Exception;
	public int updateHump(HumpData hd) throws Exception;
	public int deleteHump(HumpData hd) throws Exception;
	public HumpData searchHumpBYPK(int humpDataId) throws Exception;
	public List<HumpData> searchHumpBYName(String HumpName) throws Exception;
	public List<HumpData> fetchAllHumpparams() throws Exception;	
}
