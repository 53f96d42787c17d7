/*
 * Holds one alarm record for a repeater: its serial number, band, the Dl and Ul synthesizer and
 * power fail values, region, name, connection and electricity state, alarm name and alarm time.
 * Every field is set and read through plain accessors, and only setSerialNumber changes its input,
 * by trimming it. toString renders all fields on one line.
 */
package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

public class RepAlarmData {
	
	/**
	 * Fields have package access, so code in this package can read and write them directly, which
	 * bypasses the setters and the trim in setSerialNumber.
	 */
	int AlarmId;
	String SerialNumber;
	String BandName;
	String SynthesizerFailDl;
	String SynthesizerFailUl;
	String PowerFailDl;
	String PowerFailUl;
	/**
	 * A java.sql.Timestamp carries fractional seconds down to nanoseconds, as read from JDBC.
	 */
	Timestamp AlarmTimeStamp;
	String RegionName;
	String RepName;
	/**
	 * This is a primitive boolean, so an instance that was never set reports false, not null.
	 */
	boolean ConnectionStatus;
	String ElectricityStatus;
	String AlarmName;
	
	
	@Override
	public String toString() {
		// Null fields print as the text null, and AlarmTimeStamp prints through
		// Timestamp.toString.
		return "RepAlarmData [AlarmId=" + AlarmId + ", SerialNumber=" + SerialNumber + ", BandName=" + BandName
				+ ", SynthesizerFailDl=" + SynthesizerFailDl + ", SynthesizerFailUl=" + SynthesizerFailUl
				+ ", PowerFailDl=" + PowerFailDl + ", PowerFailUl=" + PowerFailUl + ", AlarmTimeStamp="
				+ AlarmTimeStamp + ", RegionName=" + RegionName + ", RepName=" + RepName + ", ConnectionStatus="
				+ ConnectionStatus + ", ElectricityStatus=" + ElectricityStatus + ", AlarmName=" + AlarmName + "]";
	}
	
	public int getAlarmId() {
		return AlarmId;
	}
	public void setAlarmId(int alarmId) {
		AlarmId = alarmId;
	}
	public String getBandName() {
		return BandName;
	}
	public void setBandName(String bandName) {
		BandName = bandName;
	}
	public String getSynthesizerFailDl() {
		return SynthesizerFailDl;
	}
	public void setSynthesizerFailDl(String synthesizerFailDl) {
		SynthesizerFailDl = synthesizerFailDl;
	}
	public String getSynthesizerFailUl() {
		return SynthesizerFailUl;
	}
	public void setSynthesizerFailUl(String synthesizerFailUl) {
		SynthesizerFailUl = synthesizerFailUl;
	}
	public String getPowerFailDl() {
		return PowerFailDl;
	}
	public void setPowerFailDl(String powerFailDl) {
		PowerFailDl = powerFailDl;
	}
	public String getPowerFailUl() {
		return PowerFailUl;
	}
	public void setPowerFailUl(String powerFailUl) {
		PowerFailUl = powerFailUl;
	}
	public Timestamp getAlarmTimeStamp() {
		return AlarmTimeStamp;
	}
	public void setAlarmTimeStamp(Timestamp alarmTimeStamp) {
		AlarmTimeStamp = alarmTimeStamp;
	}
	
	/**
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		return SerialNumber;
	}
	/**
	 * @param serialNumber the serialNumber to set
	 */
	public void setSerialNumber(String serialNumber) {
		// Trimming strips leading and trailing whitespace, so " SN01 " is stored as "SN01". A null
		// argument throws NullPointerException.
		SerialNumber = serialNumber.trim();
	}
	/**
	 * @return the regionName
	 */
	public String getRegionName() {
		return RegionName;
	}
	/**
	 * @param regionName the regionName to set
	 */
	public void setRegionName(String regionName) {
		RegionName = regionName;
	}
	
	/**
	 * The is- prefix follows the JavaBeans rule for boolean properties, so bean-based tools see a
	 * property named connectionStatus.
	 */
	public boolean isConnectionStatus() {
		return ConnectionStatus;
	}
	public void setConnectionStatus(boolean connectionStatus) {
		ConnectionStatus = connectionStatus;
	}
	/**
	 * @return the electricityStatus
	 */
	public String getElectricityStatus() {
		return ElectricityStatus;
	}
	/**
	 * @param electricityStatus the electricityStatus to set
	 */
	public void setElectricityStatus(String electricityStatus) {
		ElectricityStatus = electricityStatus;
	}
	
	/**
	 * @return the repName
	 */
	public String getRepName() {
		return RepName;
	}
	/**
	 * @param repName the repName to set
	 */
	public void setRepName(String repName) {
		RepName = repName;
	}
	/**
	 * @return the alarmName
	 */
	public String getAlarmName() {
		return AlarmName;
	}
	/**
	 * @param alarmName the alarmName to set
	 */
	public void setAlarmName(String alarmName) {
		AlarmName = alarmName;
	}
	
	
}
