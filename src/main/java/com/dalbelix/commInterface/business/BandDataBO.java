/*
 * Declares the business contract for per-band repeater data: upserts keyed by serial number and
 * band name, updates of applied settings and thresholds, and reads by primary key or of all rows.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.model.BandData;

import java.util.List;

public interface BandDataBO {

	public int newBandData(BandData bd) throws Exception;
	public int newBandDataHid(BandData banddata) throws Exception;
	public int updateBandData(BandData banddata) throws Exception;
	public int updateThreshold(BandData banddata) throws Exception;
	public int deleteBandData(BandData banddata) throws Exception;
	public BandData searchBandDataBYPK(int bandDataId) throws Exception;
	public List<BandData> fetchAllBandData() throws Exception;	
}
