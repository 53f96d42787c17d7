package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

/**
 * Alarm values in the form used for SNMP. Severity, text, connection and row status are ints here,
 * unlike the string flags in AlarmData.
 */
public class AlarmDataForSNMP {
	
	int repeaterId;
	String repeaterSerialNumber;
	String repeaterSynthesizerFailDl;
	String repeaterSynthesizerFailUl;
	String repeaterPwrUl;
	String repeaterPwrDl;
	String electricity;
	/**
	 * The int fields read 0 until set, so 0 cannot be told apart from "never set". The timestamp
	 * reads null instead.
	 */
	int severity;
	int alarmText;
	int connectionStatus;
	Timestamp AlarmSnmpTimeStamp;
	int rowStatus;



	/**
	 * @return the repeaterId
	 */
	public int getRepeaterId() {
		return repeaterId;
	}

	/**
	 * @param repeaterId the repeaterId to set
	 */
	public void setRepeaterId(int repeaterId) {
		this.repeaterId = repeaterId;
	}

	/**
	 * @return the repeaterSerialNumber
	 */
	public String getRepeaterSerialNumber() {
		// Throws NullPointerException if the serial number was never set, since nothing gives it a
		// default.
		return repeaterSerialNumber.trim();
	}

	/**
	 * @param repeaterSerialNumber the repeaterSerialNumber to set
	 */
	public void setRepeaterSerialNumber(String repeaterSerialNumber) {
		// A null argument throws NullPointerException before anything is stored. The stored value
		// is always trimmed.
		this.repeaterSerialNumber = repeaterSerialNumber.trim();
	}

	/**
	 * @return the repeaterSynthesizerFailDl
	 */
	public String getRepeaterSynthesizerFailDl() {
		return repeaterSynthesizerFailDl;
	}

	/**
	 * @param repeaterSynthesizerFailDl the repeaterSynthesizerFailDl to set
	 */
	public void setRepeaterSynthesizerFailDl(String repeaterSynthesizerFailDl) {
		this.repeaterSynthesizerFailDl = repeaterSynthesizerFailDl;
	}

	/**
	 * @return the repeaterSynthesizerFailUl
	 */
	public String getRepeaterSynthesizerFailUl() {
		return repeaterSynthesizerFailUl;
	}

	/**
	 * @param repeaterSynthesizerFailUl the repeaterSynthesizerFailUl to set
	 */
	public void setRepeaterSynthesizerFailUl(String repeaterSynthesizerFailUl) {
		this.repeaterSynthesizerFailUl = repeaterSynthesizerFailUl;
	}

	/**
	 * @return the repeaterPwrUl
	 */
	public String getRepeaterPwrUl() {
		return repeaterPwrUl;
	}

	/**
	 * @param repeaterPwrUl the repeaterPwrUl to set
	 */
	public void setRepeaterPwrUl(String repeaterPwrUl) {
		this.repeaterPwrUl = repeaterPwrUl;
	}

	/**
	 * @return the repeaterPwrDl
	 */
	public String getRepeaterPwrDl() {
		return repeaterPwrDl;
	}

	/**
	 * @param repeaterPwrDl the repeaterPwrDl to set
	 */
	public void setRepeaterPwrDl(String repeaterPwrDl) {
		this.repeaterPwrDl = repeaterPwrDl;
	}

	/**
	 * @return the electricity
	 */
	public String getElectricity() {
		return electricity;
	}

	/**
	 * @param electricity the electricity to set
	 */
	public void setElectricity(String electricity) {
		this.electricity = electricity;
	}




	/**
	 * @return the alarmSeverity
	 */
	public int getSeverity() {
		return severity;
	}

	/**
	 * @param alarmSeverity the alarmSeverity to set
	 */
	public void setSeverity(int alarmSeverity) {
		this.severity = alarmSeverity;
	}

	/**
	 * @return the alarmText
	 */
	public int getAlarmText() {
		return alarmText;
	}

	/**
	 * @param alarmText the alarmText to set
	 */
	public void setAlarmText(int alarmText) {
		this.alarmText = alarmText;
	}

	/**
	 * @return the connectionStatus
	 */
	public int getConnectionStatus() {
		return connectionStatus;
	}

	/**
	 * @param connectionStatus the connectionStatus to set
	 */
	public void setConnectionStatus(int connectionStatus) {
		this.connectionStatus = connectionStatus;
	}

	/**
	 * @return the alarmSnmpTimeStamp
	 */
	public Timestamp getAlarmSnmpTimeStamp() {
		return AlarmSnmpTimeStamp;
	}

	/**
	 * @param alarmSnmpTimeStamp the alarmSnmpTimeStamp to set
	 */
	public void setAlarmSnmpTimeStamp(Timestamp alarmSnmpTimeStamp) {
		AlarmSnmpTimeStamp = alarmSnmpTimeStamp;
	}

	/**
	 * @return the rowStatus
	 */
	public int getRowStatus() {
		return rowStatus;
	}

	/**
	 * @param rowStatus the rowStatus to set
	 */
	public void setRowStatus(int rowStatus) {
		this.rowStatus = rowStatus;
	}

}
