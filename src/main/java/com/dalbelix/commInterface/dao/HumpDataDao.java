/*
 * Declares storage operations for HumpData rows: save, update and delete, lookup by integer key, a
 * list lookup by a string argument, and listing all.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.HumpData;

import java.util.List;

public interface HumpDataDao {

    public int save(HumpData h) throws Exception;

    public int update(HumpData h, int id) throws Exception;

    public int delete(HumpData h) throws Exception;

    public HumpData findbyPk(int humpDataId) throws Exception;

    public List<HumpData> findbyBandName(String snNumber) throws Exception;

    public List<HumpData> findAll() throws Exception;

}
