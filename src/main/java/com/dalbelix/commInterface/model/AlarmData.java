package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

/**
 * Holder for one alarm record. Fields are package-private, so classes in this package can bypass
 * the trimming setters.
 */
public class AlarmData {

	int AlarmId;
	String SerialNumber;
	String BandName;
	String SynthesizerFailDl;
	String SynthesizerFailUl;
	String PowerFailDl;
	String PowerFailUl;
	Timestamp AlarmTimeStamp;

	@Override
	public String toString() {
		// Prints raw fields rather than getters, so it still works when SerialNumber is null.
		return "AlarmData [AlarmId=" + AlarmId + ", SerialNumber=" + SerialNumber + ", BandName=" + BandName
				+ ", SynthesizerFailDl=" + SynthesizerFailDl + ", SynthesizerFailUl=" + SynthesizerFailUl
				+ ", PowerFailDl=" + PowerFailDl + ", PowerFailUl=" + PowerFailUl + ", AlarmTimeStamp=" + AlarmTimeStamp
				+ "]";
	}

	/**
	 * @return the alarmId
	 */
	public int getAlarmId() {
		return AlarmId;
	}

	/**
	 * @param alarmId the alarmId to set
	 */
	public void setAlarmId(int alarmId) {
		AlarmId = alarmId;
	}

	/**
	 * @return the bandName
	 */
	public String getBandName() {
		return BandName;
	}

	/**
	 * @param bandName the bandName to set
	 */
	public void setBandName(String bandName) {
		BandName = bandName;
	}

	/**
	 * @return the synthesizerFailDl
	 */
	public String getSynthesizerFailDl() {
		return SynthesizerFailDl;
	}

	/**
	 * @param synthesizerFailDl the synthesizerFailDl to set
	 */
	public void setSynthesizerFailDl(String synthesizerFailDl) {
		SynthesizerFailDl = synthesizerFailDl;
	}

	/**
	 * @return the synthesizerFailUl
	 */
	public String getSynthesizerFailUl() {
		return SynthesizerFailUl;
	}

	/**
	 * @param synthesizerFailUl the synthesizerFailUl to set
	 */
	public void setSynthesizerFailUl(String synthesizerFailUl) {
		SynthesizerFailUl = synthesizerFailUl;
	}

	/**
	 * @return the powerFailDl
	 */
	public String getPowerFailDl() {
		return PowerFailDl;
	}

	/**
	 * @param powerFailDl the powerFailDl to set
	 */
	public void setPowerFailDl(String powerFailDl) {
		PowerFailDl = powerFailDl;
	}

	/**
	 * @return the powerFailUl
	 */
	public String getPowerFailUl() {
		return PowerFailUl;
	}

	/**
	 * @param powerFailUl the powerFailUl to set
	 */
	public void setPowerFailUl(String powerFailUl) {
		PowerFailUl = powerFailUl;
	}

	/**
	 * @return the alarmTimeStamp
	 */
	public Timestamp getAlarmTimeStamp() {
		return AlarmTimeStamp;
	}

	/**
	 * @param alarmTimeStamp the alarmTimeStamp to set
	 */
	public void setAlarmTimeStamp(Timestamp alarmTimeStamp) {
		AlarmTimeStamp = alarmTimeStamp;
	}

	/**
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		// Throws NullPointerException if the serial number was never set.
		return SerialNumber.trim();
	}

	/**
	 * @param serialNumber the serialNumber to set
	 */
	public void setSerialNumber(String serialNumber) {
		// A null argument throws NullPointerException. The stored value is always trimmed, so the
		// getter's trim changes nothing for values set here.
		SerialNumber = serialNumber.trim();
	}

}
