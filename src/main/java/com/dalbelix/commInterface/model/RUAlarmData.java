/*
 * Holds one RU alarm record with no logic of its own. It stores an id, a serial number, an RU
 * label, PD and LD alarm strings, and one connection string per band (LTE, GSM, DCS, UMTS). It
 * also stores downlink and uplink low-power flags for each of those four bands, plus a timestamp.
 * Every value except the id and timestamp is an unparsed string, so callers compare or display the
 * stored text as is.
 */
package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

public class RUAlarmData {
	/**
	 * The fields have package access, so other classes in this package can use them without the
	 * getters and setters.
	 */
	int ruAlarmID;
	String serailNumber;
	String ru;
	String pdAlarm;
	String ldAlarm;
	/**
	 * There is one connection-state string per band, in the same four-band set as the power-low
	 * flags below.
	 */
	String lteConnection;
	String gsmConnection;
	String dcsConnection;
	String umtsConnection;
	
	
	/**
	 * The low-power flags come in DL/UL pairs for each band. Adding a band means adding a pair
	 * here, plus its accessors.
	 */
	String umtsDlPwrLow;
	String umtsUlPwrLow;
	String dcsDlPwrLow;
	String dcsUlPwrLow;
	String gsmDlPwrLow;
	String gsmUlPwrLow;
	String lteDlPwrLow;
	String lteUlPwrLow;
	
	/**
	 * This field uses the same name as its type. The setter assigns it through the lowercase
	 * parameter.
	 */
	Timestamp Timestamp;
	
	public int getRuAlarmID() {
		return ruAlarmID;
	}
	public void setRuAlarmID(int ruAlarmID) {
		this.ruAlarmID = ruAlarmID;
	}
	public String getSerailNumber() {
		return serailNumber;
	}
	public void setSerailNumber(String serailNumber) {
		this.serailNumber = serailNumber;
	}
	public String getRu() {
		return ru;
	}
	public void setRu(String ru) {
		this.ru = ru;
	}
	public String getPdAlarm() {
		return pdAlarm;
	}
	public void setPdAlarm(String pdAlarm) {
		this.pdAlarm = pdAlarm;
	}
	public String getLdAlarm() {
		return ldAlarm;
	}
	public void setLdAlarm(String ldAlarm) {
		this.ldAlarm = ldAlarm;
	}
	public String getLteConnection() {
		return lteConnection;
	}
	public void setLteConnection(String lteConnection) {
		this.lteConnection = lteConnection;
	}
	public String getGsmConnection() {
		return gsmConnection;
	}
	public void setGsmConnection(String gsmConnection) {
		this.gsmConnection = gsmConnection;
	}
	public String getDcsConnection() {
		return dcsConnection;
	}
	public void setDcsConnection(String dcsConnection) {
		this.dcsConnection = dcsConnection;
	}
	public String getUmtsConnection() {
		return umtsConnection;
	}
	public void setUmtsConnection(String umtsConnection) {
		this.umtsConnection = umtsConnection;
	}
	public String getUmtsDlPwrLow() {
		return umtsDlPwrLow;
	}
	public void setUmtsDlPwrLow(String umtsDlPwrLow) {
		this.umtsDlPwrLow = umtsDlPwrLow;
	}
	public String getUmtsUlPwrLow() {
		return umtsUlPwrLow;
	}
	public void setUmtsUlPwrLow(String umtsUlPwrLow) {
		this.umtsUlPwrLow = umtsUlPwrLow;
	}
	public String getDcsDlPwrLow() {
		return dcsDlPwrLow;
	}
	public void setDcsDlPwrLow(String dcsDlPwrLow) {
		this.dcsDlPwrLow = dcsDlPwrLow;
	}
	public String getDcsUlPwrLow() {
		return dcsUlPwrLow;
	}
	public void setDcsUlPwrLow(String dcsUlPwrLow) {
		this.dcsUlPwrLow = dcsUlPwrLow;
	}
	public String getGsmDlPwrLow() {
		return gsmDlPwrLow;
	}
	public void setGsmDlPwrLow(String gsmDlPwrLow) {
		this.gsmDlPwrLow = gsmDlPwrLow;
	}
	public String getGsmUlPwrLow() {
		return gsmUlPwrLow;
	}
	public void setGsmUlPwrLow(String gsmUlPwrLow) {
		this.gsmUlPwrLow = gsmUlPwrLow;
	}
	public String getLteDlPwrLow() {
		return lteDlPwrLow;
	}
	public void setLteDlPwrLow(String lteDlPwrLow) {
		this.lteDlPwrLow = lteDlPwrLow;
	}
	public String getLteUlPwrLow() {
		return lteUlPwrLow;
	}
	public void setLteUlPwrLow(String lteUlPwrLow) {
		this.lteUlPwrLow = lteUlPwrLow;
	}
	public Timestamp getTimestamp() {
		return Timestamp;
	}
	public void setTimestamp(Timestamp timestamp) {
		Timestamp = timestamp;
	}
	
}
