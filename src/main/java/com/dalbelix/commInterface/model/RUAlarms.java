/*
 * Holds one RU alarm record for a single named band. It stores the RU serial number, the
 * electricity status, the VSWR and over-power alarms, and the PD/LD power values for optic links 1
 * and 2, with a timestamp. Everything except the id and timestamp is kept as a string, and the
 * class has only accessors and no behaviour.
 */
package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

public class RUAlarms {
	int ruAlarmID;
	String ruSerailNumber;
	String electricityStatus;
	/**
	 * Each record carries one band name, so alarms for several bands of the same RU take several
	 * records.
	 */
	String bandName;
	String apcoVSWR;
	String apcoOVRPWR;
	/**
	 * The optic values come in PD/LD pairs, with index 1 and 2 for two optic links.
	 */
	String pdPWR_Optic_1;
	String ldPWR_Optic_1;
	String pdPWR_Optic_2;
	String ldPWR_Optic_2;
	
	/**
	 * This field shares its name with its type. The setter below assigns it through the lowercase
	 * parameter.
	 */
	Timestamp Timestamp;

	public int getRuAlarmID() {
		return ruAlarmID;
	}

	public void setRuAlarmID(int ruAlarmID) {
		this.ruAlarmID = ruAlarmID;
	}

	public String getRuSerailNumber() {
		return ruSerailNumber;
	}

	public void setRuSerailNumber(String ruSerailNumber) {
		this.ruSerailNumber = ruSerailNumber;
	}

	public String getElectricityStatus() {
		return electricityStatus;
	}

	public void setElectricityStatus(String electricityStatus) {
		this.electricityStatus = electricityStatus;
	}

	public String getApcoVSWR() {
		return apcoVSWR;
	}

	public void setApcoVSWR(String apcoVSWR) {
		this.apcoVSWR = apcoVSWR;
	}

	public String getApcoOVRPWR() {
		return apcoOVRPWR;
	}

	public void setApcoOVRPWR(String apcoOVRPWR) {
		this.apcoOVRPWR = apcoOVRPWR;
	}

	public String getPdPWR_Optic_1() {
		return pdPWR_Optic_1;
	}

	public void setPdPWR_Optic_1(String pdPWR_Optic_1) {
		this.pdPWR_Optic_1 = pdPWR_Optic_1;
	}

	public String getLdPWR_Optic_1() {
		return ldPWR_Optic_1;
	}

	public void setLdPWR_Optic_1(String ldPWR_Optic_1) {
		this.ldPWR_Optic_1 = ldPWR_Optic_1;
	}

	public String getPdPWR_Optic_2() {
		return pdPWR_Optic_2;
	}

	public void setPdPWR_Optic_2(String pdPWR_Optic_2) {
		this.pdPWR_Optic_2 = pdPWR_Optic_2;
	}

	public String getLdPWR_Optic_2() {
		return ldPWR_Optic_2;
	}

	public void setLdPWR_Optic_2(String ldPWR_Optic_2) {
		this.ldPWR_Optic_2 = ldPWR_Optic_2;
	}

	public String getBandName() {
		return bandName;
	}

	public void setBandName(String bandName) {
		this.bandName = bandName;
	}

	public Timestamp getTimestamp() {
		return Timestamp;
	}

	public void setTimestamp(Timestamp timestamp) {
		Timestamp = timestamp;
	}

	
}
