/*
 * Holds five string fields, all null initially, with no accessors or behaviour.
 */
package com.dalbelix.commInterface.model;

public class ElectricityAlarmModel {
    String serialNumber=null;
    String siteName=null;
    String circleName=null;
    String connectionStatus=null;
    String alarmTime=null;
}
