/*
 * Holds one alarm snapshot: serial number, repeater and region names, band, power and synthesizer
 * failure flags for DL and UL, electricity and connection state, and a timestamp, with a getter
 * and setter per field. toString prints every field in declaration order. main reads a JSON file
 * from a fixed Windows path into this class with Jackson's ObjectMapper and prints the result to
 * standard output.
 */
package com.dalbelix.commInterface.model;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class GeneralAlarms {

    String serialNumber;
    String repeaterName;
    String regionName;
    String bandName;
    String pwrFailDL;
    String pwrFailUL;
    String synthesizerFailDL;
    String synthesizerFailUL;
    String electricityState;
    String connectionState;
    Date currentTime;
	
    public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getRepeaterName() {
		return repeaterName;
	}
	public void setRepeaterName(String repeaterName) {
		this.repeaterName = repeaterName;
	}
	public String getRegionName() {
		return regionName;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public String getBandName() {
		return bandName;
	}
	public void setBandName(String bandName) {
		this.bandName = bandName;
	}
	public String getPwrFailDL() {
		return pwrFailDL;
	}
	public void setPwrFailDL(String pwrFailDL) {
		this.pwrFailDL = pwrFailDL;
	}
	public String getPwrFailUL() {
		return pwrFailUL;
	}
	public void setPwrFailUL(String pwrFailUL) {
		this.pwrFailUL = pwrFailUL;
	}
	public String getSynthesizerFailDL() {
		return synthesizerFailDL;
	}
	public void setSynthesizerFailDL(String synthesizerFailDL) {
		this.synthesizerFailDL = synthesizerFailDL;
	}
	public String getSynthesizerFailUL() {
		return synthesizerFailUL;
	}
	public void setSynthesizerFailUL(String synthesizerFailUL) {
		this.synthesizerFailUL = synthesizerFailUL;
	}
	public String getElectricityState() {
		return electricityState;
	}
	public void setElectricityState(String electricityState) {
		this.electricityState = electricityState;
	}
	public String getConnectionState() {
		return connectionState;
	}
	public void setConnectionState(String connectionState) {
		this.connectionState = connectionState;
	}
	public Date getCurrentTime() {
		return currentTime;
	}
	public void setCurrentTime(Date currentTime) {
		this.currentTime = currentTime;
	}
	
	/**
	 * StringBuilder.append writes the text "null" for a null field, so an unset object prints
	 * without throwing. currentTime is printed through Date.toString.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GeneralAlarms [serialNumber=");
		builder.append(serialNumber);
		builder.append(", repeaterName=");
		builder.append(repeaterName);
		builder.append(", regionName=");
		builder.append(regionName);
		builder.append(", bandName=");
		builder.append(bandName);
		builder.append(", pwrFailDL=");
		builder.append(pwrFailDL);
		builder.append(", pwrFailUL=");
		builder.append(pwrFailUL);
		builder.append(", synthesizerFailDL=");
		builder.append(synthesizerFailDL);
		builder.append(", synthesizerFailUL=");
		builder.append(synthesizerFailUL);
		builder.append(", electricityState=");
		builder.append(electricityState);
		builder.append(", connectionState=");
		builder.append(connectionState);
		builder.append(", currentTime=");
		builder.append(currentTime);
		builder.append("]");
		return builder.toString();
	}
    
	/**
	 * Jackson binds JSON keys to setters by property name; for example a "bandName" key calls
	 * setBandName. By default an unknown key makes readValue throw, and a numeric currentTime is
	 * read as epoch milliseconds.
	 */
	public static void main(String[] args) throws JsonParseException, JsonMappingException, IOException {
		ObjectMapper obj = new ObjectMapper();
		// A missing or unreadable file surfaces as the declared IOException, and malformed JSON as
		// JsonParseException.
		GeneralAlarms genAlarms=obj.readValue(new File("C:\\nms\\json\\repeaterAlarmData.json"),GeneralAlarms.class);		
		System.out.println(genAlarms.toString());
	}
    
}
