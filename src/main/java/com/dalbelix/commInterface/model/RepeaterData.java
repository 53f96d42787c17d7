package com.dalbelix.commInterface.model;

import java.sql.Timestamp;

/**
 * Mutable holder for one repeater's site, link and status details, filled by RepeaterDataMapper
 * through the setters below.
 */
public class RepeaterData {
	
	int RepId;
	String RU;
	String RegionName;
	String StreetName;
	String reptype;
	String City;
	String State;
	String Country;
	/**
	 * Latitude and Longitude stay as text exactly as read; nothing here parses or range-checks
	 * them.
	 */
	String Latitude;
	String Longitude;
	String ContactName;
	String ContactNumber;
	String GsmConnected;
	String DcsConnected;
	String UmtsConnected;
	String SerialNumber;
	String RepPartNumber;
	String RepName;
	/**
	 * The mapper fills this field from the IpAddress column, not from a column of the same name.
	 */
	String SerevrIpAddress;
	String APN;
	String Port;
	String IMEI;
	String LACID;
	String CID;
	String RepeaterModel;
	/**
	 * A primitive, so it is false until set, and the mapper also gives false for a NULL column.
	 */
	boolean ConnectionStatus;
	String ElectricityStatus;
	/**
	 * RepeaterDataMapper never sets this field, so it stays 0 after mapping unless a caller sets
	 * it.
	 */
	int RepAddressId;
	Timestamp RepTimeStamp;
	/**
	 * RepeaterDataMapper sets none of the fields from here to Max_hump4, so after mapping they
	 * stay null unless a caller fills them.
	 */
	String Commandvalue;
	String BandData;
	String HumpData;
	String DataLength;
	String PartNumber;
	String SystemName;
	String SiteName;
	String SiteAddress;
	String CareTakerNumber;
	String MaxPower;
	String Max_hump1;
	String Max_hump2;
	String Max_hump3;
	String Max_hump4;
	
	
	@Override
	public String toString() {
		// Lists every field, with unset references printed as null; a new field has to be added
		// here by hand.
		return "RepeaterData [RepId=" + RepId + ", RU=" + RU + ", RegionName=" + RegionName + ", StreetName="
				+ StreetName + ", reptype=" + reptype + ", City=" + City + ", State=" + State + ", Country=" + Country
				+ ", Latitude=" + Latitude + ", Longitude=" + Longitude + ", ContactName=" + ContactName
				+ ", ContactNumber=" + ContactNumber + ", GsmConnected=" + GsmConnected + ", DcsConnected="
				+ DcsConnected + ", UmtsConnected=" + UmtsConnected + ", SerialNumber=" + SerialNumber
				+ ", RepPartNumber=" + RepPartNumber + ", RepName=" + RepName + ", SerevrIpAddress=" + SerevrIpAddress
				+ ", APN=" + APN + ", Port=" + Port + ", IMEI=" + IMEI + ", LACID=" + LACID + ", CID=" + CID
				+ ", RepeaterModel=" + RepeaterModel + ", ConnectionStatus=" + ConnectionStatus + ", ElectricityStatus="
				+ ElectricityStatus + ", RepAddressId=" + RepAddressId + ", RepTimeStamp=" + RepTimeStamp
				+ ", Commandvalue=" + Commandvalue + ", BandData=" + BandData + ", HumpData=" + HumpData
				+ ", DataLength=" + DataLength + ", PartNumber=" + PartNumber + ", SystemName=" + SystemName
				+ ", SiteName=" + SiteName + ", SiteAddress=" + SiteAddress + ", CareTakerNumber=" + CareTakerNumber
				+ ", MaxPower=" + MaxPower + ", Max_hump1=" + Max_hump1 + ", Max_hump2=" + Max_hump2 + ", Max_hump3="
				+ Max_hump3 + ", Max_hump4=" + Max_hump4 + "]";
	}
	
	
	/**
	 * Needed by RepeaterDataMapper, which starts from an empty instance and fills it through
	 * setters. Every String field starts null and the int fields start at 0.
	 */
	public RepeaterData()
	{
		
	}
	
	/**
	 * Both values are trimmed before they are stored, so a null for either argument throws
	 * NullPointerException.
	 */
	public RepeaterData(String SerialNumber, String RepName)
	{
		this.SerialNumber=SerialNumber.trim();
		this.RepName=RepName.trim();
	}
	
	/**
	 * @return the repId
	 */
	public int getRepId() {
		return RepId;
	}
	/**
	 * @param repId the repId to set
	 */
	public void setRepId(int repId) {
		RepId = repId;
	}
	
	
	/**
	 * @return the regionName
	 */
	public String getRegionName() {
		// The value is trimmed on every read. If RegionName was never set, or was set to null (the
		// mapper passes null for a NULL column), this getter returns null.
		return RegionName == null ? null : RegionName.trim();
	}
	/**
	 * @param regionName the regionName to set
	 */
	public void setRegionName(String regionName) {
		RegionName = regionName;
		if (RegionName != null) RegionName = RegionName.trim();
	}
	/**
	 * @return the streetName
	 */
	public String getStreetName() {
		return StreetName;
	}
	/**
	 * @param streetName the streetName to set
	 */
	public void setStreetName(String streetName) {
		StreetName = streetName;
	}
	/**
	 * @return the city
	 */
	public String getCity() {
		return City;
	}
	/**
	 * @param city the city to set
	 */
	public void setCity(String city) {
		City = city;
	}
	/**
	 * @return the state
	 */
	public String getState() {
		return State;
	}
	/**
	 * @param State the state to set
	 */
	public void setState(String State) {
		this.State = State;
	}
	/**
	 * @return the country
	 */
	public String getCountry() {
		return Country;
	}
	/**
	 * @param country the country to set
	 */
	public void setCountry(String country) {
		Country = country;
	}
	/**
	 * @return the latitude
	 */
	public String getLatitude() {
		return Latitude;
	}
	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(String latitude) {
		Latitude = latitude;
	}
	/**
	 * @return the longitude
	 */
	public String getLongitude() {
		return Longitude;
	}
	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(String longitude) {
		Longitude = longitude;
	}
	/**
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		// Trimmed again on read, so a caller that assigns the package-private field directly still
		// gets a trimmed value. Throws NullPointerException if the field was never set, for
		// example after the no-arg constructor alone.
		return SerialNumber.trim();
	}
	/**
	 * @param serialNumber the serialNumber to set
	 */
	public void setSerialNumber(String serialNumber) {
		// A null argument throws NullPointerException. Since ResultSet.getString gives null for
		// SQL NULL, a row with a NULL SerialNumber makes the whole mapRow call fail.
		SerialNumber = serialNumber.trim();
	}
	/**
	 * @return the repPartNumber
	 */
	public String getRepPartNumber() {
		return RepPartNumber;
	}
	/**
	 * @param repPartNumber the repPartNumber to set
	 */
	public void setRepPartNumber(String repPartNumber) {
		RepPartNumber = repPartNumber;
		if (RepPartNumber != null) RepPartNumber = RepPartNumber.trim();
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
		if (RepName != null) RepName = RepName.trim();
	}
	/**
	 * @return the serevrIpAddress
	 */
	public String getSerevrIpAddress() {
		return SerevrIpAddress;
	}
	/**
	 * @param serevrIpAddress the serevrIpAddress to set
	 */
	public void setSerevrIpAddress(String serevrIpAddress) {
		SerevrIpAddress = serevrIpAddress;
		if (SerevrIpAddress != null) SerevrIpAddress = SerevrIpAddress.trim();
	}
	/**
	 * @return the aPN
	 */
	public String getAPN() {
		return APN;
	}
	/**
	 * @param aPN the aPN to set
	 */
	public void setAPN(String aPN) {
		APN = aPN;
		if (APN != null) APN = APN.trim();
	}
	/**
	 * @return the port
	 */
	public String getPort() {
		return Port;
	}
	/**
	 * @param port the port to set
	 */
	public void setPort(String port) {
		Port = port;
		if (Port != null) Port = Port.trim();
	}
	/**
	 * @return the iMEI
	 */
	public String getIMEI() {
		return IMEI;
	}
	/**
	 * @param iMEI the iMEI to set
	 */
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
		if (IMEI != null) IMEI = IMEI.trim();
	}
	/**
	 * @return the lACID
	 */
	public String getLACID() {
		return LACID;
	}
	/**
	 * @param lACID the lACID to set
	 */
	public void setLACID(String lACID) {
		LACID = lACID;
		if (LACID != null) LACID = LACID.trim();
	}
	/**
	 * @return the cID
	 */
	public String getCID() {
		return CID;
	}
	/**
	 * @param cID the cID to set
	 */
	public void setCID(String cID) {
		CID = cID;
		if (CID != null) CID = CID.trim();
	}
	/**
	 * @return the repeaterModel
	 */
	public String getRepeaterModel() {
		return RepeaterModel;
	}
	/**
	 * @param repeaterModel the repeaterModel to set
	 */
	public void setRepeaterModel(String repeaterModel) {
		RepeaterModel = repeaterModel;
		if (RepeaterModel != null) RepeaterModel = RepeaterModel.trim();
	}
	/**
	 * @return the connectionStatus
	 */
	public boolean isConnectionStatus() {
		return ConnectionStatus;
	}
	/**
	 * @param connectionStatus the connectionStatus to set
	 */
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
		if (ElectricityStatus != null) ElectricityStatus = ElectricityStatus.trim();
	}
	/**
	 * @return the repAddressId
	 */
	public int getRepAddressId() {
		return RepAddressId;
	}
	/**
	 * @param repAddressId the repAddressId to set
	 */
	public void setRepAddressId(int repAddressId) {
		RepAddressId = repAddressId;
	}
	/**
	 * @return the gsmConnected
	 */
	public String getGsmConnected() {
		return GsmConnected;
	}
	/**
	 * @param gsmConnected the gsmConnected to set
	 */
	public void setGsmConnected(String gsmConnected) {
		GsmConnected = gsmConnected;
	}
	/**
	 * @return the dcsConnected
	 */
	public String getDcsConnected() {
		return DcsConnected;
	}
	/**
	 * @param dcsConnected the dcsConnected to set
	 */
	public void setDcsConnected(String dcsConnected) {
		DcsConnected = dcsConnected;
	}
	/**
	 * @return the umtsConnected
	 */
	public String getUmtsConnected() {
		return UmtsConnected;
	}
	/**
	 * @param umtsConnected the umtsConnected to set
	 */
	public void setUmtsConnected(String umtsConnected) {
		UmtsConnected = umtsConnected;
	}
	/**
	 * @return the repTimeStamp
	 */
	public Timestamp getRepTimeStamp() {
		return RepTimeStamp;
	}
	/**
	 * @param repTimeStamp the repTimeStamp to set
	 */
	public void setRepTimeStamp(Timestamp repTimeStamp) {
		RepTimeStamp = repTimeStamp;
	}

	/**
	 * @return the reptype
	 */
	public String getReptype() {
		return reptype;
	}

	/**
	 * @param reptype the reptype to set
	 */
	public void setReptype(String reptype) {
		this.reptype = reptype;
	}
	/**
	 * @return the RU
	 */
	public String getRU() {
		return RU;
	}

	/**
	 * @param rU the RU to set
	 */
	public void setRU(String rU) {
		RU = rU;
	}
	/**
	 * @return the contactName
	 */
	public String getContactName() {
		return ContactName;
	}

	/**
	 * @param contactName the contactName to set
	 */
	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	/**
	 * @return the contactNumber
	 */
	public String getContactNumber() {
		return ContactNumber;
	}

	/**
	 * @param contactNumber the contactNumber to set
	 */
	public void setContactNumber(String contactNumber) {
		ContactNumber = contactNumber;
	}

	/**
	 * @return the commandvalue
	 */
	public String getCommandvalue() {
		return Commandvalue;
	}

	/**
	 * @param commandvalue the commandvalue to set
	 */
	public void setCommandvalue(String commandvalue) {
		Commandvalue = commandvalue;
	}

	/**
	 * @return the bandData
	 */
	public String getBandData() {
		return BandData;
	}

	/**
	 * @param bandData the bandData to set
	 */
	public void setBandData(String bandData) {
		BandData = bandData;
	}

	/**
	 * @return the humpData
	 */
	public String getHumpData() {
		return HumpData;
	}

	/**
	 * @param humpData the humpData to set
	 */
	public void setHumpData(String humpData) {
		HumpData = humpData;
	}

	/**
	 * @return the dataLength
	 */
	public String getDataLength() {
		return DataLength;
	}

	/**
	 * @param dataLength the dataLength to set
	 */
	public void setDataLength(String dataLength) {
		DataLength = dataLength;
	}
	
	public String getPartNumber() {
		return PartNumber;
	}

	/**
	 * @param partNumber the partNumber to set
	 */
	public void setPartNumber(String partNumber) {
		PartNumber = partNumber;
	}

	/**
	 * @return the systemName
	 */
	public String getSystemName() {
		return SystemName;
	}

	/**
	 * @param systemName the systemName to set
	 */
	public void setSystemName(String systemName) {
		SystemName = systemName;
	}

	/**
	 * @return the siteName
	 */
	public String getSiteName() {
		return SiteName;
	}

	/**
	 * @param siteName the siteName to set
	 */
	public void setSiteName(String siteName) {
		SiteName = siteName;
	}

	/**
	 * @return the siteAddress
	 */
	public String getSiteAddress() {
		return SiteAddress;
	}

	/**
	 * @param siteAddress the siteAddress to set
	 */
	public void setSiteAddress(String siteAddress) {
		SiteAddress = siteAddress;
	}

	/**
	 * @return the careTakerNumber
	 */
	public String getCareTakerNumber() {
		return CareTakerNumber;
	}

	/**
	 * @param careTakerNumber the careTakerNumber to set
	 */
	public void setCareTakerNumber(String careTakerNumber) {
		CareTakerNumber = careTakerNumber;
	}

	/**
	 * @return the maxPower
	 */
	public String getMaxPower() {
		return MaxPower;
	}

	/**
	 * @param maxPower the maxPower to set
	 */
	public void setMaxPower(String maxPower) {
		MaxPower = maxPower;
	}

	/**
	 * @return the max_hump1
	 */
	public String getMax_hump1() {
		return Max_hump1;
	}

	/**
	 * @param max_hump1 the max_hump1 to set
	 */
	public void setMax_hump1(String max_hump1) {
		Max_hump1 = max_hump1;
	}

	/**
	 * @return the max_hump2
	 */
	public String getMax_hump2() {
		return Max_hump2;
	}

	/**
	 * @param max_hump2 the max_hump2 to set
	 */
	public void setMax_hump2(String max_hump2) {
		Max_hump2 = max_hump2;
	}

	/**
	 * @return the max_hump3
	 */
	public String getMax_hump3() {
		return Max_hump3;
	}

	/**
	 * @param max_hump3 the max_hump3 to set
	 */
	public void setMax_hump3(String max_hump3) {
		Max_hump3 = max_hump3;
	}

	/**
	 * @return the max_hump4
	 */
	public String getMax_hump4() {
		return Max_hump4;
	}

	/**
	 * @param max_hump4 the max_hump4 to set
	 */
	public void setMax_hump4(String max_hump4) {
		Max_hump4 = max_hump4;
	}
	
	
	
	
}
