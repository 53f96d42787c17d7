/*
 * Holds one RU record: its own serial number, the serial number of the MU it belongs to, and
 * system, region, part number, APN, IP, port and identifier strings. It also has a numeric RU
 * number, a boolean connection status and a timestamp. It is a plain accessor bean, and
 * RUDataMapper fills some of its fields from a result row.
 */
package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

public class RUData {
	int RuDataId;
	String RuSerialNumber;
	String MuSerialNumber;
	String RuSystemName;
	String RuRegionName;
	String RuPartNumber;
	String RuApn;
	/**
	 * The IP and port are kept as strings, so nothing checks their format.
	 */
	String RuIp;
	String RuPort;
	String RuIdentifier;
	/**
	 * ConnectionStatus is a primitive boolean, so it cannot be null. When nothing sets it, it
	 * reads as false.
	 */
	boolean ConnectionStatus;
	/**
	 * RuNumber is an int and RuIdentifier is a String. They are separate properties with separate
	 * accessors.
	 */
	int RuNumber;
	Timestamp Timestamp;
	
	public int getRuDataId() {
		return RuDataId;
	}
	public void setRuDataId(int ruDataId) {
		RuDataId = ruDataId;
	}
	public String getRuSerialNumber() {
		return RuSerialNumber;
	}
	public void setRuSerialNumber(String ruSerialNumber) {
		RuSerialNumber = ruSerialNumber;
	}
	public String getMuSerialNumber() {
		return MuSerialNumber;
	}
	public void setMuSerialNumber(String muSerialNumber) {
		MuSerialNumber = muSerialNumber;
	}
	public String getRuSystemName() {
		return RuSystemName;
	}
	public void setRuSystemName(String ruSystemName) {
		RuSystemName = ruSystemName;
	}
	public String getRuRegionName() {
		return RuRegionName;
	}
	public void setRuRegionName(String ruRegionName) {
		RuRegionName = ruRegionName;
	}
	public String getRuPartNumber() {
		return RuPartNumber;
	}
	public void setRuPartNumber(String ruPartNumber) {
		RuPartNumber = ruPartNumber;
	}
	public String getRuApn() {
		return RuApn;
	}
	public void setRuApn(String ruApn) {
		RuApn = ruApn;
	}
	public String getRuIp() {
		return RuIp;
	}
	public void setRuIp(String ruIp) {
		RuIp = ruIp;
	}
	public String getRuPort() {
		return RuPort;
	}
	public void setRuPort(String ruPort) {
		RuPort = ruPort;
	}
	public String getRuIdentifier() {
		return RuIdentifier;
	}
	public void setRuIdentifier(String ruIdentifier) {
		RuIdentifier = ruIdentifier;
	}
	public int getRuNumber() {
		return RuNumber;
	}
	public void setRuNumber(int ruNumber) {
		RuNumber = ruNumber;
	}
	public Timestamp getTimestamp() {
		return Timestamp;
	}
	public void setTimestamp(Timestamp timestamp) {
		Timestamp = timestamp;
	}
	/**
	 * The getter uses the is prefix because the property is a primitive boolean, as the JavaBeans
	 * naming convention allows.
	 */
	public boolean isConnectionStatus() {
		return ConnectionStatus;
	}
	public void setConnectionStatus(boolean connectionStatus) {
		ConnectionStatus = connectionStatus;
	}
	
}
