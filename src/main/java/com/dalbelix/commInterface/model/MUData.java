/*
 * Holds one MU status record as plain fields with matching getters and setters, with no validation
 * or logic. Serial number, site, circle, part number, alarms and the two ROU connection states are
 * all kept as strings. A java.sql.Timestamp records when the record applies. MUDataMapper fills it
 * from a result row.
 */
package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

public class MUData {
	/**
	 * The fields have package access, so any class in this package can read or write them directly
	 * without the accessors.
	 */
	int MUId;
	String MUSerialNumber;
	String MUSiteNmae;
	String MUCircleName;
	String MUPartNumber;
	/**
	 * Alarm values are stored as raw strings, so whatever text the source column holds is passed
	 * through unchanged.
	 */
	String MUPDAlarm;
	String MULDAlarm;
	/**
	 * ROU connection states stay strings here, while RUData keeps its connection status as a
	 * boolean.
	 */
	String ROU1ConnectionStatus;
	String ROU2ConnectionStatus;
	String MUElectricityAlarm;
	/**
	 * The field shares its name with its type. In expressions the name refers to this field, and
	 * in declarations it refers to java.sql.Timestamp.
	 */
	Timestamp Timestamp;
	
	
	public int getMUId() {
		return MUId;
	}
	public void setMUId(int mUId) {
		MUId = mUId;
	}
	public String getMUSerialNumber() {
		return MUSerialNumber;
	}
	public void setMUSerialNumber(String mUSerialNumber) {
		MUSerialNumber = mUSerialNumber;
	}
	public String getMUSiteNmae() {
		return MUSiteNmae;
	}
	public void setMUSiteNmae(String mUSiteNmae) {
		MUSiteNmae = mUSiteNmae;
	}
	public String getMUCircleName() {
		return MUCircleName;
	}
	public void setMUCircleName(String mUCircleName) {
		MUCircleName = mUCircleName;
	}
	public String getMUPartNumber() {
		return MUPartNumber;
	}
	public void setMUPartNumber(String mUPartNumber) {
		MUPartNumber = mUPartNumber;
	}
	public String getMUPDAlarm() {
		return MUPDAlarm;
	}
	public void setMUPDAlarm(String mUPDAlarm) {
		MUPDAlarm = mUPDAlarm;
	}
	public String getMULDAlarm() {
		return MULDAlarm;
	}
	public void setMULDAlarm(String mULDAlarm) {
		MULDAlarm = mULDAlarm;
	}
	public String getROU1ConnectionStatus() {
		return ROU1ConnectionStatus;
	}
	public void setROU1ConnectionStatus(String rOU1ConnectionStatus) {
		ROU1ConnectionStatus = rOU1ConnectionStatus;
	}
	public String getROU2ConnectionStatus() {
		return ROU2ConnectionStatus;
	}
	public void setROU2ConnectionStatus(String rOU2ConnectionStatus) {
		ROU2ConnectionStatus = rOU2ConnectionStatus;
	}
	public String getMUElectricityAlarm() {
		return MUElectricityAlarm;
	}
	public void setMUElectricityAlarm(String mUElectricityAlarm) {
		MUElectricityAlarm = mUElectricityAlarm;
	}
	public Timestamp getTimestamp() {
		return Timestamp;
	}
	public void setTimestamp(Timestamp timestamp) {
		// The lowercase parameter keeps the field name distinct from the parameter, so the
		// assignment targets the field.
		Timestamp = timestamp;
	}
	
}
