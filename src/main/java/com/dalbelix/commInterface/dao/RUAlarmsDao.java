/*
 * Declares storage operations for RUAlarms records: creating new alarms, saving, and updating by
 * id.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.RUAlarms;

public interface RUAlarmsDao {

    public int newRuAlarms(RUAlarms r) throws Exception;

    public int save(RUAlarms r) throws Exception;

    public int update(RUAlarms r, int id) throws Exception;
}
