/*
 * Declares the storage contract for BandData rows: one insert, four updates keyed by an integer
 * row id that each write a different set of columns, a delete, lookups by serial number or band
 * name, a firmware version query by string key, and two inventory reports, one of them narrowed by
 * a string argument.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.Inventory;

import java.util.List;

public interface BandDataDao {

    public int save(BandData b) throws Exception;

    public int update(BandData b, int id) throws Exception;

    public int updateHid(BandData b, int id) throws Exception;

    public int updateAppliedData(BandData b, int id) throws Exception;

    public int updateThreshold(BandData b, int id) throws Exception;

    public int delete(BandData b) throws Exception;

    public String getFirmwareVersion(String s) throws Exception;

    public List<BandData> findbyPk(String snNumber) throws Exception;

    public List<BandData> findbyBandName(String bandName) throws Exception;

    public List<BandData> findAll() throws Exception;

	public List<Inventory> fetchInventoryReport() throws Exception;

	public List<Inventory> fetchInventoryReportByRegionName(String uname) throws Exception;
}
