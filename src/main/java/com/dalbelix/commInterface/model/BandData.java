package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

/**
 * Holder for one band's readings. Almost every value is kept as the string it was read as. Three
 * setters replace null with "0", and setBandWidth derives its own value.
 */
public class BandData {
	
	int BandDataId;
	String MuSerialNumber;
	String SerialNumber;
	String BandName;
	String GainDl;
	String GainUl;
	String PADL;
	String PAUL;
	String PowerOutDl;
	String PowerInDl;
	String PowerOutUl;
	String PowerInUl;
	String OffsetDl;
	String OffsetUl;
	String CompensationDl;
	String CompensationUl;
	String AttenuationDl;
	String AttenuationUl;
	String AlcStatus;
	String LoEnable;
	String AlcLvlDl;
	String AlcLvlUl;
	String TotalHumpCount;
	String StartChannel;
	String StopChannel;
	String CfFreqDL;
	String CfFreqUL;
	String BandWidth;
	String SawBandwidth;
	String FirmwareVersion;
	String PwrThresholdUL;
	String PwrThresholdDL;
	Timestamp BandTimeStamp;
	String PartNo;
	String BandType;
	String AutoScaleDl;
	String AutoScaleUl;
	String MaxGainUl;
	String MaxGainDl;
	String LoFreq;
	String LoStatus;

	/**
	 * @return the bandDataId
	 */
	public int getBandDataId() {
		return BandDataId;
	}

	/**
	 * @param bandDataId the bandDataId to set
	 */
	public void setBandDataId(int bandDataId) {
		this.BandDataId = bandDataId;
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
		this.BandName = bandName;
	}

	/**
	 * @return the gainDl
	 */
	public String getGainDl() {
		return GainDl;
	}

	/**
	 * @param gainDl the gainDl to set
	 */
	public void setGainDl(String gainDl) {
		this.GainDl = gainDl;
	}

	/**
	 * @return the gainUl
	 */
	public String getGainUl() {
		return GainUl;
	}

	/**
	 * @param gainUl the gainUl to set
	 */
	public void setGainUl(String gainUl) {
		this.GainUl = gainUl;
	}

	/**
	 * @return the pADL
	 */
	public String getPADL() {
		return PADL;
	}

	/**
	 * @param pADL the pADL to set
	 */
	public void setPADL(String pADL) {
		this.PADL = pADL;
		// Null becomes "0" so readers always get a numeric string. The default applies only when
		// this setter is called; a field never set stays null.
		if(this.PADL==null){
			this.PADL="0";
		}
	}

	/**
	 * @return the pAUL
	 */
	public String getPAUL() {
		return PAUL;
	}

	/**
	 * @param pAUL the pAUL to set
	 */
	public void setPAUL(String pAUL) {
		this.PAUL = pAUL;
		// Same rule as PADL: null is stored as "0", but only when this setter runs.
		if(this.PAUL==null){
			this.PAUL="0";
		}
	}

	/**
	 * @return the powerOutDl
	 */
	public String getPowerOutDl() {
		return PowerOutDl;
	}

	/**
	 * @param powerOutDl the powerOutDl to set
	 */
	public void setPowerOutDl(String powerOutDl) {
		this.PowerOutDl = powerOutDl;
	}

	/**
	 * @return the powerInDl
	 */
	public String getPowerInDl() {
		return PowerInDl;
	}

	/**
	 * @param powerInDl the powerInDl to set
	 */
	public void setPowerInDl(String powerInDl) {
		this.PowerInDl = powerInDl;
	}

	/**
	 * @return the powerOutUl
	 */
	public String getPowerOutUl() {
		return PowerOutUl;
	}

	/**
	 * @param powerOutUl the powerOutUl to set
	 */
	public void setPowerOutUl(String powerOutUl) {
		this.PowerOutUl = powerOutUl;
	}

	/**
	 * @return the powerInUl
	 */
	public String getPowerInUl() {
		return PowerInUl;
	}

	/**
	 * @param powerInUl the powerInUl to set
	 */
	public void setPowerInUl(String powerInUl) {
		this.PowerInUl = powerInUl;
	}

	/**
	 * @return the offsetDl
	 */
	public String getOffsetDl() {
		return OffsetDl;
	}

	/**
	 * @param offsetDl the offsetDl to set
	 */
	public void setOffsetDl(String offsetDl) {
		this.OffsetDl = offsetDl;
	}

	/**
	 * @return the offsetUl
	 */
	public String getOffsetUl() {
		return OffsetUl;
	}

	/**
	 * @param offsetUl the offsetUl to set
	 */
	public void setOffsetUl(String offsetUl) {
		this.OffsetUl = offsetUl;
	}

	/**
	 * @return the compensationDl
	 */
	public String getCompensationDl() {
		return CompensationDl;
	}

	/**
	 * @param compensationDl the compensationDl to set
	 */
	public void setCompensationDl(String compensationDl) {
		this.CompensationDl = compensationDl;
	}   

	/**
	 * @return the compensationUl
	 */
	public String getCompensationUl() {
		return CompensationUl;
	}

	/**
	 * @param compensationUl the compensationUl to set
	 */
	public void setCompensationUl(String compensationUl) {
		this.CompensationUl = compensationUl;
	}   

	/**
	 * @return the attenuationDl
	 */
	public String getAttenuationDl() {
		return AttenuationDl;
	}

	/**
	 * @param attenuationDl the attenuationDl to set
	 */
	public void setAttenuationDl(String attenuationDl) {
		this.AttenuationDl = attenuationDl;
	}   

	/**
	 * @return the attenuationUl
	 */
	public String getAttenuationUl() {
		return AttenuationUl;
	}

	/**
	 * @param attenuationUl the attenuationUl to set
	 */
	public void setAttenuationUl(String attenuationUl) {
		this.AttenuationUl = attenuationUl;
	}   

	/**
	 * @return the alcStatus
	 */
	public String getAlcStatus() {
		return AlcStatus;
	}

	/**
	 * @param alcStatus the alcStatus to set
	 */
	public void setAlcStatus(String alcStatus) {
		this.AlcStatus = alcStatus;
		// Same rule as PADL: null is stored as "0", but only when this setter runs.
		if(this.AlcStatus==null){
			this.AlcStatus="0";
		}
	}   

	/**
	 * @return the alcLvlDl
	 */
	public String getAlcLvlDl() {
		return AlcLvlDl;
	}

	/**
	 * @param alcLvlDl the alcLvlDl to set
	 */
	public void setAlcLvlDl(String alcLvlDl) {
		this.AlcLvlDl = alcLvlDl;
	}   

	/**
	 * @return the alcLvlUl
	 */
	public String getAlcLvlUl() {
		return AlcLvlUl;
	}

	/**
	 * @param alcLvlUl the alcLvlUl to set
	 */
	public void setAlcLvlUl(String alcLvlUl) {
		this.AlcLvlUl = alcLvlUl;

	}   

	/**
	 * @return the totalHumpCount
	 */
	public String getTotalHumpCount() {
		return TotalHumpCount;
	}

	/**
	 * @param totalHumpCount the totalHumpCount to set
	 */
	public void setTotalHumpCount(String totalHumpCount) {
		this.TotalHumpCount = totalHumpCount;
	}

	/**
	 * @return the startChannel
	 */
	public String getStartChannel() {
		return StartChannel;
	}

	/**
	 * @param startChannel the startChannel to set
	 */
	public void setStartChannel(String startChannel) {
		this.StartChannel = startChannel;
	}

	/**
	 * @return the stopChannel
	 */
	public String getStopChannel() {
		return StopChannel;
	}

	/**
	 * @param stopChannel the stopChannel to set
	 */
	public void setStopChannel(String stopChannel) {
		this.StopChannel = stopChannel;

	}

	/**
	 * @return the cfFreqDL
	 */
	public String getCfFreqDL() {
		return CfFreqDL;
	}

	/**
	 * @param cfFreqDL the cfFreqDL to set
	 */
	public void setCfFreqDL(String cfFreqDL) {
		this.CfFreqDL = cfFreqDL;
	}

	/**
	 * @return the cfFreqUL
	 */
	public String getCfFreqUL() {
		return CfFreqUL;
	}

	/**
	 * @param cfFreqUL the cfFreqUL to set
	 */
	public void setCfFreqUL(String cfFreqUL) {
		this.CfFreqUL = cfFreqUL;
	}

	/**
	 * @return the bandwidth
	 */
	public String getBandWidth() {
		return BandWidth;
	}

	/**
	 * @param bandwidth the bandwidth to set
	 */
	public void setBandWidth(String bandwidth) {
		
		// The argument is ignored whenever both channels parse. This setter must therefore run
		// after setStartChannel and setStopChannel, or the width falls back to the argument.
		try {
			float num1 = Float.parseFloat(this.StopChannel);
			float num2 = Float.parseFloat(this.StartChannel);
			// Each channel step counts 0.2, and the +0.2 makes the range inclusive. For example,
			// start 10 and stop 34 give 24 × 0.2 + 0.2 = 5.0. A reversed pair gives zero or a
			// negative width, since stop is not checked against start.
			float result = (float) (((num1 - num2) * 0.2) + 0.2);

			this.BandWidth = String.valueOf(result);
			
		} catch (Exception e) {
			
			// Used when either channel is null or not numeric. Every exception is caught here, not
			// only parse errors.
			this.BandWidth = bandwidth;
		}
		
	}

	/**
	 * @return the sawBandwidth
	 */
	public String getSawBandwidth() {
		return SawBandwidth;
	}

	/**
	 * @param sawBandwidth the sawBandwidth to set
	 */
	public void setSawBandwidth(String sawBandwidth) {
		this.SawBandwidth = sawBandwidth;
	}

	/**
	 * @return the firmwareVersion
	 */
	public String getFirmwareVersion() {
		return FirmwareVersion;
	}

	/**
	 * @param firmwareVersion the firmwareVersion to set
	 */
	public void setFirmwareVersion(String firmwareVersion) {
		this.FirmwareVersion = firmwareVersion;
	}

	/**
	 * @return the bandTimeStamp
	 */
	public Timestamp getBandTimeStamp() {
		return BandTimeStamp;
	}

	/**
	 * @param bandTimeStamp the bandTimeStamp to set
	 */
	public void setBandTimeStamp(Timestamp bandTimeStamp) {
		this.BandTimeStamp = bandTimeStamp;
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
		// A null argument throws NullPointerException before anything is stored.
		SerialNumber = serialNumber.trim();
	}

	/**
	 * @return the pwrThresholdUL
	 */
	public String getPwrThresholdUL() {
		return PwrThresholdUL;
	}

	/**
	 * @param pwrThresholdUL the pwrThresholdUL to set
	 */
	public void setPwrThresholdUL(String pwrThresholdUL) {
		PwrThresholdUL = pwrThresholdUL;
	}

	/**
	 * @return the pwrThresholdDL
	 */
	public String getPwrThresholdDL() {
		return PwrThresholdDL;
	}

	/**
	 * @param pwrThresholdDL the pwrThresholdDL to set
	 */
	public void setPwrThresholdDL(String pwrThresholdDL) {
		PwrThresholdDL = pwrThresholdDL;
	}

	/**
	 * @return the loEnable
	 */
	public String getLoEnable() {
		return LoEnable;
	}

	/**
	 * @param loEnable the loEnable to set
	 */
	public void setLoEnable(String loEnable) {
		this.LoEnable = loEnable;
	}

	/**
	 * @return the muSerialNumber
	 */
	public String getMuSerialNumber() {
		return MuSerialNumber;
	}

	/**
	 * @param muSerialNumber the muSerialNumber to set
	 */
	public void setMuSerialNumber(String muSerialNumber) {
		MuSerialNumber = muSerialNumber;
	}

	/**
	 * @return the partNo
	 */
	public String getPartNo() {
		return PartNo;
	}

	/**
	 * @param partNo the partNo to set
	 */
	public void setPartNo(String partNo) {
		PartNo = partNo;
	}

	/**
	 * @return the bandType
	 */
	public String getBandType() {
		return BandType;
	}

	/**
	 * @param bandType the bandType to set
	 */
	public void setBandType(String bandType) {
		BandType = bandType;
	}

	/**
	 * @return the autoScaleDl
	 */
	public String getAutoScaleDl() {
		return AutoScaleDl;
	}

	/**
	 * @param autoScaleDl the autoScaleDl to set
	 */
	public void setAutoScaleDl(String autoScaleDl) {
		AutoScaleDl = autoScaleDl;
	}

	/**
	 * @return the autoScaleUl
	 */
	public String getAutoScaleUl() {
		return AutoScaleUl;
	}

	/**
	 * @param autoScaleUl the autoScaleUl to set
	 */
	public void setAutoScaleUl(String autoScaleUl) {
		AutoScaleUl = autoScaleUl;
	}

	/**
	 * @return the maxGainUl
	 */
	public String getMaxGainUl() {
		return MaxGainUl;
	}

	/**
	 * @param maxGainUl the maxGainUl to set
	 */
	public void setMaxGainUl(String maxGainUl) {
		MaxGainUl = maxGainUl;
	}

	/**
	 * @return the maxGainDl
	 */
	public String getMaxGainDl() {
		return MaxGainDl;
	}

	/**
	 * @param maxGainDl the maxGainDl to set
	 */
	public void setMaxGainDl(String maxGainDl) {
		MaxGainDl = maxGainDl;
	}

	/**
	 * @return the loFreq
	 */
	public String getLoFreq() {
		return LoFreq;
	}

	/**
	 * @param loFreq the loFreq to set
	 */
	public void setLoFreq(String loFreq) {
		LoFreq = loFreq;
	}

	/**
	 * @return the loStatus
	 */
	public String getLoStatus() {
		return LoStatus;
	}

	/**
	 * @param loStatus the loStatus to set
	 */
	public void setLoStatus(String loStatus) {
		LoStatus = loStatus;
	}

	

}
