/*
 * Holds one hump's channel range, frequencies, widths, switch and compensation strings and
 * timestamp, mostly through plain accessors. setBandWidth ignores its argument when both channels
 * parse as numbers and derives the width from the channel span, so StartChannel and StopChannel
 * must be set first. The serial number is trimmed on both set and get.
 */
package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

public class HumpData {
	int HumpDataId;
	int HumpId;
	String SerialNumber;
	String BandName;
	String StartChannel;
	String StopChannel;
	String CentralFreqDL;
	String CentralFreqUL;
	String BandWidth;
	String SawBandWidth;
	String InterMediateFreq;
	String Hump_On_Off;
	String Hump_Comp_Dl;
	String Hump_Comp_Ul;
	Timestamp HumpTimeStamp;
	
	public int getHumpDataId() {
		return HumpDataId;
	}
	public void setHumpDataId(int humpDataId) {
		HumpDataId = humpDataId;
	}	
	public int getHumpId() {
		return HumpId;
	}
	public void setHumpId(int humpId) {
		HumpId = humpId;
	}
	
	public String getBandName() {
		return BandName;
	}
	public void setBandName(String bandName) {
		BandName = bandName;
	}
	
	public String getStartChannel() {
		return StartChannel;
	}
	public void setStartChannel(String startChannel) {		
		StartChannel = startChannel;
	}
	public String getStopChannel() {
		return StopChannel;
	}
	public void setStopChannel(String stopChannel) {
		StopChannel = stopChannel;
	}
	public String getCentralFreqDL() {
		return CentralFreqDL;
	}
	public void setCentralFreqDL(String centralFreqDL) {
		CentralFreqDL = centralFreqDL;
	}
	public String getCentralFreqUL() {
		return CentralFreqUL;
	}
	public void setCentralFreqUL(String centralFreqUL) {
		CentralFreqUL = centralFreqUL;
	}
	public String getBandWidth() {
		return BandWidth;
	}
	// Computed from the channel span when both channels are numeric; otherwise the given value is kept
	public void setBandWidth(String bandWidth) {
		// If either channel is null or not numeric, parseFloat throws NullPointerException or
		// NumberFormatException, and the catch stores the argument unchanged.
		try{			
			float num1 = Float.parseFloat(StopChannel);
			
			float num2 = Float.parseFloat(StartChannel);
			
			// Each channel step counts as 0.2, plus one more step for the end channel. Start 10
			// and stop 14 give (4 × 0.2) + 0.2 = 1.0, stored as "1.0".
			float result = (float) (((num1-num2)*0.2) + 0.2);
			BandWidth = String.valueOf(result);			
		}catch(Exception e){BandWidth=bandWidth;}
		
		
	}
	public String getSawBandWidth() {
		return SawBandWidth;
	}
	public void setSawBandWidth(String sawBandWidth) {
		SawBandWidth = sawBandWidth;
	}
	public String getInterMediateFreq() {
		return InterMediateFreq;
	}
	public void setInterMediateFreq(String interMediateFreq) {
		InterMediateFreq = interMediateFreq;
	}
	public String getHump_On_Off() {
		return Hump_On_Off;
	}
	public void setHump_On_Off(String hump_On_Off) {
		Hump_On_Off = hump_On_Off;
	}
	public String getHump_Comp_Dl() {
		return Hump_Comp_Dl;
	}
	public void setHump_Comp_Dl(String hump_Comp_Dl) {
		Hump_Comp_Dl = hump_Comp_Dl;
	}
	public String getHump_Comp_Ul() {
		return Hump_Comp_Ul;
	}
	public void setHump_Comp_Ul(String hump_Comp_Ul) {
		Hump_Comp_Ul = hump_Comp_Ul;
	}	
	public Timestamp getHumpTimeStamp() {
		return HumpTimeStamp;
	}
	public void setHumpTimeStamp(Timestamp humpTimeStamp) {
		HumpTimeStamp = humpTimeStamp;
	}	
	public String getSerialNumber() {
		// Calling trim() on a null field throws NullPointerException, so this getter fails until a
		// serial has been set.
		return SerialNumber.trim();
	}
	public void setSerialNumber(String serialNumber) {
		// Surrounding spaces are dropped on the way in: " R12 " is stored as "R12". A null
		// argument throws here.
		SerialNumber = serialNumber.trim();
	}	
	
}
