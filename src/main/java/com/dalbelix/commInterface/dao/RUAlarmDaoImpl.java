/*
 * Implements RUAlarmDao with methods that touch no storage: save, update and delete return 0, and
 * findbyPk returns null.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.RUAlarmData;

public class RUAlarmDaoImpl implements RUAlarmDao {

    @Override
    public int save(RUAlarmData ruAlmData) throws Exception {
        return 0;
    }

    @Override
    public int update(RUAlarmData ruAlmData) throws Exception {
        return 0;
    }

    @Override
    public int delete(String SerialNumber) throws Exception {
        return 0;
    }

    @Override
    public RUAlarmData findbyPk(String snNumber) throws Exception {
        return null;
    }

}
