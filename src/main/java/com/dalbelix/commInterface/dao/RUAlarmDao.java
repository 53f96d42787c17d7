/*
 * Declares the storage contract for RUAlarmData: save, update, delete by serial number, and lookup
 * of one record by serial.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.RUAlarmData;

public interface RUAlarmDao {

    public int save(RUAlarmData ruAlm) throws Exception;

    public int update(RUAlarmData ruAlm) throws Exception;

    public int delete(String SerialNumber) throws Exception;

    public RUAlarmData findbyPk(String snNumber) throws Exception;

}
