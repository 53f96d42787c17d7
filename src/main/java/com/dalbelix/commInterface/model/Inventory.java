/*
 * Holds one repeater's site details along with per-band gain, power and hump start/stop readings,
 * and folds a flat list of per-band, per-hump rows into one such object per repeater. The same
 * class is both the input row type and the merged output type. Each input row carries a band name,
 * a hump id and that hump's values in the matching numbered fields, and storeInventory copies
 * those values into a fresh object for the repeater. Merging only looks at runs of equal serial
 * numbers, so each repeater's rows must sit next to each other. Results accumulate in a list owned
 * by the instance on which storeInventory is called.
 */
package com.dalbelix.commInterface.model;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	/**
	 * Identity and site details come only from the first row of each serial-number run during
	 * merging; later rows in the run leave them unchanged.
	 */
	int RepId;
	String SiteName;
	String SiteAddress;
	String ContactName;
	String ContactNumber;
	String Circle;
	String City;
	String RepeaterSerialNumber;
	String RepeaterType;
	boolean ConnectionStatus;
	/**
	 * On an input row, this picks which numbered start/stop pair (1 to 4) storeInventory copies.
	 * The merged object never has it set, so it keeps the default 0.
	 */
	int HumpId;
	/**
	 * Matched exactly and case-sensitively against GSM, DCS1, DCS2 and UMTS. A row with any other
	 * value still counts toward its repeater's run but adds no band data. A null value throws
	 * NullPointerException in storeInventory. The merged object never has this set.
	 */
	String BandName ;
	/**
	 * GSM group: downlink and uplink gain, forward and reverse power, four start/stop pairs and a
	 * hump count. The DCS1, DCS2 and Wcdma groups below follow the same layout.
	 */
	String GsmGaindl;					
	String GsmGainul;                   
	String GsmForwardPwr ;              
	String GsmReversePwr  ;             
	String GsmStartH1           ;        
	String GsmStartH2           ;        
	String GsmStartH3             ;      
	String GsmStartH4 ;                  
	String GsmStopH1   ;                 
	String GsmStopH2    ;                
	String GsmStopH3     ;               
	String GsmStopH4        ;   
	/**
	 * Kept as text and compared with string literals such as "4", so a value like "04" or " 4"
	 * matches no branch and leaves the hump fields unset.
	 */
	String GsmTotalHumpCount;
	String Dcs1Gaindl;                        
	String Dcs1Gainul ;                       
	String Dcs1ForwardPwr;                    
	String Dcs1ReversePwr ;                   
	String Dcs1StartH1  ;                     
	String Dcs1StartH2  ;                     
	String Dcs1StartH3   ;                    
	String Dcs1StartH4    ;                   
	String Dcs1StopH1                      ;  
	String Dcs1StopH2                         ;
	String Dcs1StopH3;                    
	String Dcs1StopH4  ;               
	String Dcs1TotalHumpCount;
	String Dcs2Gaindl ;               
	String Dcs2Gainul  ;               
	String Dcs2ForwardPwr                   ;  
	String Dcs2ReversePwr    ;              
	String Dcs2StartH1                         ;
	String Dcs2StartH2                    ;    
	String Dcs2StartH3     ;           
	String Dcs2StartH4                    ;    
	String Dcs2StopH1                  ;      
	String Dcs2StopH2       ;          
	String Dcs2StopH3                  ; 
	String Dcs2StopH4;
	String Dcs2TotalHumpCount;
	/**
	 * Filled from rows whose band name is UMTS; no branch reads a band named WCDMA.
	 */
	String WcdmaGaindl;               
	String WcdmaGainul;               
	String WcdmaForwardPwr;              
	String WcdmaReversePwr;             
	String WcdmaStartH1;        
	String WcdmaStartH2;        
	String WcdmaStartH3 ;         
	String WcdmaStartH4      ;           
	String WcdmaStopH1         ;         
	String WcdmaStopH2      ;            
	String WcdmaStopH3         ;         
	String	WcdmaStopH4;           
	String WcdmaTotalHumpCount;
	 
	 /**
	  * Scratch fields that storeInventory overwrites for each row it reads. They live on the
	  * instance rather than in the method, so after a call they still hold values from the last
	  * rows read.
	  */
	 String snumber ;            
	 String  bname ;               
	 String hnumber;
	 
	 
	public int getRepId() {
		return RepId;
	}
	public void setRepId(int repId) {
		RepId = repId;
	}
	public String getSiteName() {
		return SiteName;
	}
	public void setSiteName(String siteName) {
		SiteName = siteName;
	}
	public String getSiteAddress() {
		return SiteAddress;
	}
	public void setSiteAddress(String siteAddress) {
		SiteAddress = siteAddress;
	}
	public String getContactName() {
		return ContactName;
	}
	public void setContactName(String contactName) {
		ContactName = contactName;
	}
	public String getContactNumber() {
		return ContactNumber;
	}
	public void setContactNumber(String contactNumber) {
		ContactNumber = contactNumber;
	}
	public String getCircle() {
		return Circle;
	}
	public void setCircle(String circle) {
		Circle = circle;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	/**
	 * Trims on read as well as on write. A null serial number makes this throw
	 * NullPointerException, and storeInventory hits that for any input row without one.
	 */
	public String getRepeaterSerialNumber() {
		return RepeaterSerialNumber.trim();
	}
	public void setRepeaterSerialNumber(String repeaterSerialNumber) {
		// Stored trimmed, so serials that differ only by surrounding spaces compare equal during
		// merging.
		RepeaterSerialNumber = repeaterSerialNumber.trim();
	}
	/**
	 * The remaining accessors store and return values unchanged; only the serial-number pair above
	 * trims.
	 */
	public String getRepeaterType() {
		return RepeaterType;
	}
	public void setRepeaterType(String repeaterType) {
		RepeaterType = repeaterType;
	}
	
	public String getGsmForwardPwr() {
		return GsmForwardPwr;
	}
	public void setGsmForwardPwr(String gsmForwardPwr) {
		GsmForwardPwr = gsmForwardPwr;
	}
	public String getGsmReversePwr() {
		return GsmReversePwr;
	}
	public void setGsmReversePwr(String gsmReversePwr) {
		GsmReversePwr = gsmReversePwr;
	}
	public String getGsmStartH1() {
		return GsmStartH1;
	}
	public void setGsmStartH1(String gsmStartH1) {
		GsmStartH1 = gsmStartH1;
	}
	public String getGsmStartH2() {
		return GsmStartH2;
	}
	public void setGsmStartH2(String gsmStartH2) {
		GsmStartH2 = gsmStartH2;
	}
	public String getGsmStartH3() {
		return GsmStartH3;
	}
	public void setGsmStartH3(String gsmStartH3) {
		GsmStartH3 = gsmStartH3;
	}
	public String getGsmStartH4() {
		return GsmStartH4;
	}
	public void setGsmStartH4(String gsmStartH4) {
		GsmStartH4 = gsmStartH4;
	}
	public String getGsmStopH1() {
		return GsmStopH1;
	}
	public void setGsmStopH1(String gsmStopH1) {
		GsmStopH1 = gsmStopH1;
	}
	public String getGsmStopH2() {
		return GsmStopH2;
	}
	public void setGsmStopH2(String gsmStopH2) {
		GsmStopH2 = gsmStopH2;
	}
	public String getGsmStopH3() {
		return GsmStopH3;
	}
	public void setGsmStopH3(String gsmStopH3) {
		GsmStopH3 = gsmStopH3;
	}
	public String getGsmStopH4() {
		return GsmStopH4;
	}
	public void setGsmStopH4(String gsmStopH4) {
		GsmStopH4 = gsmStopH4;
	}
	public String getDcs1ForwardPwr() {
		return Dcs1ForwardPwr;
	}
	public void setDcs1ForwardPwr(String dcs1ForwardPwr) {
		Dcs1ForwardPwr = dcs1ForwardPwr;
	}
	public String getDcs1ReversePwr() {
		return Dcs1ReversePwr;
	}
	public void setDcs1ReversePwr(String dcs1ReversePwr) {
		Dcs1ReversePwr = dcs1ReversePwr;
	}
	public String getDcs1StartH1() {
		return Dcs1StartH1;
	}
	public void setDcs1StartH1(String dcs1StartH1) {
		Dcs1StartH1 = dcs1StartH1;
	}
	public String getDcs1StartH2() {
		return Dcs1StartH2;
	}
	public void setDcs1StartH2(String dcs1StartH2) {
		Dcs1StartH2 = dcs1StartH2;
	}
	public String getDcs1StartH3() {
		return Dcs1StartH3;
	}
	public void setDcs1StartH3(String dcs1StartH3) {
		Dcs1StartH3 = dcs1StartH3;
	}
	public String getDcs1StartH4() {
		return Dcs1StartH4;
	}
	public void setDcs1StartH4(String dcs1StartH4) {
		Dcs1StartH4 = dcs1StartH4;
	}
	public String getDcs1StopH1() {
		return Dcs1StopH1;
	}
	public void setDcs1StopH1(String dcs1StopH1) {
		Dcs1StopH1 = dcs1StopH1;
	}
	public String getDcs1StopH2() {
		return Dcs1StopH2;
	}
	public void setDcs1StopH2(String dcs1StopH2) {
		Dcs1StopH2 = dcs1StopH2;
	}
	public String getDcs1StopH3() {
		return Dcs1StopH3;
	}
	public void setDcs1StopH3(String dcs1StopH3) {
		Dcs1StopH3 = dcs1StopH3;
	}
	public String getDcs1StopH4() {
		return Dcs1StopH4;
	}
	public void setDcs1StopH4(String dcs1StopH4) {
		Dcs1StopH4 = dcs1StopH4;
	}
	public String getDcs2ForwardPwr() {
		return Dcs2ForwardPwr;
	}
	public void setDcs2ForwardPwr(String dcs2ForwardPwr) {
		Dcs2ForwardPwr = dcs2ForwardPwr;
	}
	public String getDcs2ReversePwr() {
		return Dcs2ReversePwr;
	}
	public void setDcs2ReversePwr(String dcs2ReversePwr) {
		Dcs2ReversePwr = dcs2ReversePwr;
	}
	public String getDcs2StartH1() {
		return Dcs2StartH1;
	}
	public void setDcs2StartH1(String dcs2StartH1) {
		Dcs2StartH1 = dcs2StartH1;
	}
	public String getDcs2StartH2() {
		return Dcs2StartH2;
	}
	public void setDcs2StartH2(String dcs2StartH2) {
		Dcs2StartH2 = dcs2StartH2;
	}
	public String getDcs2StartH3() {
		return Dcs2StartH3;
	}
	public void setDcs2StartH3(String dcs2StartH3) {
		Dcs2StartH3 = dcs2StartH3;
	}
	public String getDcs2StartH4() {
		return Dcs2StartH4;
	}
	public void setDcs2StartH4(String dcs2StartH4) {
		Dcs2StartH4 = dcs2StartH4;
	}
	public String getDcs2StopH1() {
		return Dcs2StopH1;
	}
	public void setDcs2StopH1(String dcs2StopH1) {
		Dcs2StopH1 = dcs2StopH1;
	}
	public String getDcs2StopH2() {
		return Dcs2StopH2;
	}
	public void setDcs2StopH2(String dcs2StopH2) {
		Dcs2StopH2 = dcs2StopH2;
	}
	public String getDcs2StopH3() {
		return Dcs2StopH3;
	}
	public void setDcs2StopH3(String dcs2StopH3) {
		Dcs2StopH3 = dcs2StopH3;
	}
	public String getDcs2StopH4() {
		return Dcs2StopH4;
	}
	public void setDcs2StopH4(String dcs2StopH4) {
		Dcs2StopH4 = dcs2StopH4;
	}
	
	public String getWcdmaForwardPwr() {
		return WcdmaForwardPwr;
	}
	public void setWcdmaForwardPwr(String wcdmaForwardPwr) {
		WcdmaForwardPwr = wcdmaForwardPwr;
	}
	public String getWcdmaReversePwr() {
		return WcdmaReversePwr;
	}
	public void setWcdmaReversePwr(String wcdmaReversePwr) {
		WcdmaReversePwr = wcdmaReversePwr;
	}
	public String getWcdmaStartH1() {
		return WcdmaStartH1;
	}
	public void setWcdmaStartH1(String wcdmaStartH1) {
		WcdmaStartH1 = wcdmaStartH1;
	}
	public String getWcdmaStartH2() {
		return WcdmaStartH2;
	}
	public void setWcdmaStartH2(String wcdmaStartH2) {
		WcdmaStartH2 = wcdmaStartH2;
	}
	public String getWcdmaStartH3() {
		return WcdmaStartH3;
	}
	public void setWcdmaStartH3(String wcdmaStartH3) {
		WcdmaStartH3 = wcdmaStartH3;
	}
	public String getWcdmaStartH4() {
		return WcdmaStartH4;
	}
	public void setWcdmaStartH4(String wcdmaStartH4) {
		WcdmaStartH4 = wcdmaStartH4;
	}
	public String getWcdmaStopH1() {
		return WcdmaStopH1;
	}
	public void setWcdmaStopH1(String wcdmaStopH1) {
		WcdmaStopH1 = wcdmaStopH1;
	}
	public String getWcdmaStopH2() {
		return WcdmaStopH2;
	}
	public void setWcdmaStopH2(String wcdmaStopH2) {
		WcdmaStopH2 = wcdmaStopH2;
	}
	public String getWcdmaStopH3() {
		return WcdmaStopH3;
	}
	public void setWcdmaStopH3(String wcdmaStopH3) {
		WcdmaStopH3 = wcdmaStopH3;
	}
	public String getWcdmaStopH4() {
		return WcdmaStopH4;
	}
	public void setWcdmaStopH4(String wcdmaStopH4) {
		WcdmaStopH4 = wcdmaStopH4;
	}
	public boolean isConnectionStatus() {
		return ConnectionStatus;
	}
	public void setConnectionStatus(boolean connectionStatus) {
		ConnectionStatus = connectionStatus;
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
	
	public String getGsmGaindl() {
		return GsmGaindl;
	}
	public void setGsmGaindl(String gsmGaindl) {
		GsmGaindl = gsmGaindl;
	}
	public String getGsmGainul() {
		return GsmGainul;
	}
	public void setGsmGainul(String gsmGainul) {
		GsmGainul = gsmGainul;
	}
	public String getDcs1Gaindl() {
		return Dcs1Gaindl;
	}
	public void setDcs1Gaindl(String dcs1Gaindl) {
		Dcs1Gaindl = dcs1Gaindl;
	}
	public String getDcs1Gainul() {
		return Dcs1Gainul;
	}
	public void setDcs1Gainul(String dcs1Gainul) {
		Dcs1Gainul = dcs1Gainul;
	}
	public String getDcs2Gaindl() {
		return Dcs2Gaindl;
	}
	public void setDcs2Gaindl(String dcs2Gaindl) {
		Dcs2Gaindl = dcs2Gaindl;
	}
	public String getDcs2Gainul() {
		return Dcs2Gainul;
	}
	public void setDcs2Gainul(String dcs2Gainul) {
		Dcs2Gainul = dcs2Gainul;
	}
	public String getWcdmaGaindl() {
		return WcdmaGaindl;
	}
	public void setWcdmaGaindl(String wcdmaGaindl) {
		WcdmaGaindl = wcdmaGaindl;
	}
	public String getWcdmaGainul() {
		return WcdmaGainul;
	}
	public void setWcdmaGainul(String wcdmaGainul) {
		WcdmaGainul = wcdmaGainul;
	}
	
	
	/**
	 * Hump counts are strings. Only "1", "2", "3", "4" and, for some bands, "7" have any effect in
	 * storeInventory.
	 */
	public String getGsmTotalHumpCount() {
		return GsmTotalHumpCount;
	}
	public void setGsmTotalHumpCount(String gsmTotalHumpCount) {
		GsmTotalHumpCount = gsmTotalHumpCount;
	}
	public String getDcs1TotalHumpCount() {
		return Dcs1TotalHumpCount;
	}
	public void setDcs1TotalHumpCount(String dcs1TotalHumpCount) {
		Dcs1TotalHumpCount = dcs1TotalHumpCount;
	}
	public String getDcs2TotalHumpCount() {
		return Dcs2TotalHumpCount;
	}
	public void setDcs2TotalHumpCount(String dcs2TotalHumpCount) {
		Dcs2TotalHumpCount = dcs2TotalHumpCount;
	}
	public String getWcdmaTotalHumpCount() {
		return WcdmaTotalHumpCount;
	}
	public void setWcdmaTotalHumpCount(String wcdmaTotalHumpCount) {
		WcdmaTotalHumpCount = wcdmaTotalHumpCount;
	}
	
	 /**
	  * Output of storeInventory. It is never cleared, so each call on the same instance appends to
	  * the entries from earlier calls. Callers receive this very list, not a copy.
	  */
	 List<Inventory> InventoryList = new ArrayList<Inventory>();
	
	// Merges consecutive rows sharing a repeater serial number into one entry per repeater.
	public List<Inventory> storeInventory(List<Inventory> invList) throws Exception{
		 // k marks the start of the current run and j scans forward from it. i always equals j and
		 // serves only as the index for field reads. Example: serials A, A, A, B give a run over
		 // rows 0 to 2; j stops at 3 and k becomes 3. The second run covers row 3, j reaches 4,
		 // and the loop ends with two entries added. An empty input adds nothing and returns the
		 // list as it stands.
		 Inventory inv ;
		 int i = 0,j = 0, k =0 ;
		while(k<invList.size()){
			 // A fresh object per run, so band fields that no row in the run supplies stay null in
			 // that entry.
			 inv =  new Inventory();
		 String prevNumber = "";
			 // Reads the run's key from its first row; a null serial throws here.
			 snumber = invList.get(k).getRepeaterSerialNumber();
			 // Site and contact details, type and connection status are copied from the first row
			 // only.
			 inv.setRepId(invList.get(k).getRepId());
			 inv.setSiteName(invList.get(k).getSiteName());
			 inv.setSiteAddress(invList.get(k).getSiteAddress());
			 inv.setContactName(invList.get(k).getContactName());
			 inv.setContactNumber(invList.get(k).getContactNumber());
			 inv.setCircle(invList.get(k).getCircle());
			 inv.setCity(invList.get(k).getCity());
			 inv.setRepeaterSerialNumber(invList.get(k).getRepeaterSerialNumber());
			 inv.setRepeaterType(invList.get(k).getRepeaterType());
			 inv.setConnectionStatus(invList.get(k).isConnectionStatus());
			 // prevNumber fixes the run's key, while snumber is reused below for each scanned row.
			 prevNumber = snumber;
			 // Starting at j = k means the first row always matches its own key. So j advances at
			 // least one step and the outer loop always makes progress.
			 for(j=k;j<invList.size();j++){
				 i = j;
				 snumber= invList.get(j).getRepeaterSerialNumber();
				 // The first row whose serial differs ends the run; j then points at it and
				 // becomes the next k. Equal serials split by a different one become separate
				 // entries, so the input must be grouped by serial.
				 if(!prevNumber.equals(snumber)){
					 
					 break;
				 }
				 
				 // Every row in the run, including the first, is dispatched on its band name.
				 bname = invList.get(i).getBandName();
				
				if(bname.equals("GSM")){
					 // Gain and power are copied from every GSM row in the run, so the last GSM
					 // row's values win. Example: two GSM rows for humps 1 and 2 both carry gain,
					 // and the entry ends up with the hump 2 row's gain.
					 inv.setGsmGaindl(invList.get(i).getGsmGaindl());
					 inv.setGsmGainul(invList.get(i).getGsmGainul());
					 inv.setGsmForwardPwr(invList.get(i).getGsmForwardPwr());
					 inv.setGsmReversePwr(invList.get(i).getGsmReversePwr());
					 // A null hump count throws NullPointerException at the comparisons below.
					 hnumber = invList.get(i).getGsmTotalHumpCount();
					 if(hnumber.equals("4")){
						 // Each count accepts only hump ids up to that count: "4" takes ids 1 to
						 // 4, "3" takes ids 1 to 3, and so on. An id outside the range, or a count
						 // with no branch, copies no start/stop values. Each row supplies the pair
						 // whose number matches its own hump id, read from the same-numbered
						 // fields of that row.
						 if(invList.get(i).getHumpId() == 1){
							 inv.setGsmStartH1(invList.get(i).getGsmStartH1());
							 inv.setGsmStopH1(invList.get(i).getGsmStopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setGsmStartH2(invList.get(i).getGsmStartH2());
							 inv.setGsmStopH2(invList.get(i).getGsmStopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setGsmStartH3(invList.get(i).getGsmStartH3());
							 inv.setGsmStopH3(invList.get(i).getGsmStopH3());
						 }
						 else if(invList.get(i).getHumpId() == 4){
							 inv.setGsmStartH4(invList.get(i).getGsmStartH4());
							 inv.setGsmStopH4(invList.get(i).getGsmStopH4());
						 }
					 }
					 else if(hnumber.equals("3")){
						 // Example: count "3" with hump id 4 matches none of these branches. That
						 // row's start/stop values are dropped, though its gain and power were
						 // already copied above.
						 if(invList.get(i).getHumpId() == 1){
							 inv.setGsmStartH1(invList.get(i).getGsmStartH1());
							 inv.setGsmStopH1(invList.get(i).getGsmStopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setGsmStartH2(invList.get(i).getGsmStartH2());
							 inv.setGsmStopH2(invList.get(i).getGsmStopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setGsmStartH3(invList.get(i).getGsmStartH3());
							 inv.setGsmStopH3(invList.get(i).getGsmStopH3());
						 }
					 }
					 else if(hnumber.equals("2")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setGsmStartH1(invList.get(i).getGsmStartH1());
							 inv.setGsmStopH1(invList.get(i).getGsmStopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setGsmStartH2(invList.get(i).getGsmStartH2());
							 inv.setGsmStopH2(invList.get(i).getGsmStopH2());
						 }
					 
					 }
					 else if(hnumber.equals("1")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setGsmStartH1(invList.get(i).getGsmStartH1());
							 inv.setGsmStopH1(invList.get(i).getGsmStopH1());
						 }
					 }
					 else if(hnumber.equals("7")){
						 // Count "7" accepts the same ids 1 to 4 as count "4". Only the GSM and
						 // UMTS branches test for it, so DCS1 and DCS2 rows with count "7" keep no
						 // start/stop values.
						 if(invList.get(i).getHumpId() == 1){
							 inv.setGsmStartH1(invList.get(i).getGsmStartH1());
							 inv.setGsmStopH1(invList.get(i).getGsmStopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setGsmStartH2(invList.get(i).getGsmStartH2());
							 inv.setGsmStopH2(invList.get(i).getGsmStopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setGsmStartH3(invList.get(i).getGsmStartH3());
							 inv.setGsmStopH3(invList.get(i).getGsmStopH3());
						 }
						 else if(invList.get(i).getHumpId() == 4){
							 inv.setGsmStartH4(invList.get(i).getGsmStartH4());
							 inv.setGsmStopH4(invList.get(i).getGsmStopH4());
						 }
					 }
			 }
				else if(bname.equals("DCS1")){
					 // DCS1 follows the GSM pattern on the DCS1 fields, but only for counts "1" to
					 // "4"; gain and power again come from the last DCS1 row in the run.
					 inv.setDcs1Gaindl(invList.get(i).getDcs1Gaindl());
					 inv.setDcs1Gainul(invList.get(i).getDcs1Gainul());
					 inv.setDcs1ForwardPwr(invList.get(i).getDcs1ForwardPwr());
					 inv.setDcs1ReversePwr(invList.get(i).getDcs1ReversePwr());
					 hnumber = invList.get(i).getDcs1TotalHumpCount();

					 if(hnumber.equals("4")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setDcs1StartH1(invList.get(i).getDcs1StartH1());
							 inv.setDcs1StopH1(invList.get(i).getDcs1StopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setDcs1StartH2(invList.get(i).getDcs1StartH2());
							 inv.setDcs1StopH2(invList.get(i).getDcs1StopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setDcs1StartH3(invList.get(i).getDcs1StartH3());
							 inv.setDcs1StopH3(invList.get(i).getDcs1StopH3());
						 }
						 else if(invList.get(i).getHumpId() == 4){
							 inv.setDcs1StartH4(invList.get(i).getDcs1StartH4());
							 inv.setDcs1StopH4(invList.get(i).getDcs1StopH4());
						 }
					 }
					 else if(hnumber.equals("3")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setDcs1StartH1(invList.get(i).getDcs1StartH1());
							 inv.setDcs1StopH1(invList.get(i).getDcs1StopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setDcs1StartH2(invList.get(i).getDcs1StartH2());
							 inv.setDcs1StopH2(invList.get(i).getDcs1StopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setDcs1StartH3(invList.get(i).getDcs1StartH3());
							 inv.setDcs1StopH3(invList.get(i).getDcs1StopH3());
						 }
					 }
					 else if(hnumber.equals("2")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setDcs1StartH1(invList.get(i).getDcs1StartH1());
							 inv.setDcs1StopH1(invList.get(i).getDcs1StopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setDcs1StartH2(invList.get(i).getDcs1StartH2());
							 inv.setDcs1StopH2(invList.get(i).getDcs1StopH2());
						 }
					 
					 }
					 else if(hnumber.equals("1")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setDcs1StartH1(invList.get(i).getDcs1StartH1());
							 inv.setDcs1StopH1(invList.get(i).getDcs1StopH1());
						 }
					 }
			 }
				else if(bname.equals("DCS2")){
					// DCS2 mirrors DCS1, reading the DCS2 fields and the DCS2 hump count.
					inv.setDcs2Gaindl(invList.get(i).getDcs2Gaindl());
					 inv.setDcs2Gainul(invList.get(i).getDcs2Gainul());
					 inv.setDcs2ForwardPwr(invList.get(i).getDcs2ForwardPwr());
					 inv.setDcs2ReversePwr(invList.get(i).getDcs2ReversePwr());
					 hnumber = invList.get(i).getDcs2TotalHumpCount();

					 if(hnumber.equals("4")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setDcs2StartH1(invList.get(i).getDcs2StartH1());
							 inv.setDcs2StopH1(invList.get(i).getDcs2StopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setDcs2StartH2(invList.get(i).getDcs2StartH2());
							 inv.setDcs2StopH2(invList.get(i).getDcs2StopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setDcs2StartH3(invList.get(i).getDcs2StartH3());
							 inv.setDcs2StopH3(invList.get(i).getDcs2StopH3());
						 }
						 else if(invList.get(i).getHumpId() == 4){
							 inv.setDcs2StartH4(invList.get(i).getDcs2StartH4());
							 inv.setDcs2StopH4(invList.get(i).getDcs2StopH4());
						 }
					 }
					 else if(hnumber.equals("3")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setDcs2StartH1(invList.get(i).getDcs2StartH1());
							 inv.setDcs2StopH1(invList.get(i).getDcs2StopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setDcs2StartH2(invList.get(i).getDcs2StartH2());
							 inv.setDcs2StopH2(invList.get(i).getDcs2StopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setDcs2StartH3(invList.get(i).getDcs2StartH3());
							 inv.setDcs2StopH3(invList.get(i).getDcs2StopH3());
						 }
					 }
					 else if(hnumber.equals("2")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setDcs2StartH1(invList.get(i).getDcs2StartH1());
							 inv.setDcs2StopH1(invList.get(i).getDcs2StopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setDcs2StartH2(invList.get(i).getDcs2StartH2());
							 inv.setDcs2StopH2(invList.get(i).getDcs2StopH2());
						 }
					 
					 }
					 else if(hnumber.equals("1")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setDcs2StartH1(invList.get(i).getDcs2StartH1());
							 inv.setDcs2StopH1(invList.get(i).getDcs2StopH1());
						 }
					 }
			 }
				else if(bname.equals("UMTS")){
					 // A UMTS row feeds the Wcdma fields and uses the Wcdma hump count to choose
					 // the branch.
					 inv.setWcdmaGaindl(invList.get(i).getWcdmaGaindl());
					 inv.setWcdmaGainul(invList.get(i).getWcdmaGainul());
					 inv.setWcdmaForwardPwr(invList.get(i).getWcdmaForwardPwr());
					 inv.setWcdmaReversePwr(invList.get(i).getWcdmaReversePwr());
					 hnumber = invList.get(i).getWcdmaTotalHumpCount();

					 if(hnumber.equals("4")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setWcdmaStartH1(invList.get(i).getWcdmaStartH1());
							 inv.setWcdmaStopH1(invList.get(i).getWcdmaStopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setWcdmaStartH2(invList.get(i).getWcdmaStartH2());
							 inv.setWcdmaStopH2(invList.get(i).getWcdmaStopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setWcdmaStartH3(invList.get(i).getWcdmaStartH3());
							 inv.setWcdmaStopH3(invList.get(i).getWcdmaStopH3());
						 }
						 else if(invList.get(i).getHumpId() == 4){
							 inv.setWcdmaStartH4(invList.get(i).getWcdmaStartH4());
							 inv.setWcdmaStopH4(invList.get(i).getWcdmaStopH4());
						 }
					 }
					 else if(hnumber.equals("3")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setWcdmaStartH1(invList.get(i).getWcdmaStartH1());
							 inv.setWcdmaStopH1(invList.get(i).getWcdmaStopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setWcdmaStartH2(invList.get(i).getWcdmaStartH2());
							 inv.setWcdmaStopH2(invList.get(i).getWcdmaStopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setWcdmaStartH3(invList.get(i).getWcdmaStartH3());
							 inv.setWcdmaStopH3(invList.get(i).getWcdmaStopH3());
						 }
					 }
					 else if(hnumber.equals("2")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setWcdmaStartH1(invList.get(i).getWcdmaStartH1());
							 inv.setWcdmaStopH1(invList.get(i).getWcdmaStopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setWcdmaStartH2(invList.get(i).getWcdmaStartH2());
							 inv.setWcdmaStopH2(invList.get(i).getWcdmaStopH2());
						 }
					 
					 }
					 else if(hnumber.equals("1")){
						 if(invList.get(i).getHumpId() == 1){
							 inv.setWcdmaStartH1(invList.get(i).getWcdmaStartH1());
							 inv.setWcdmaStopH1(invList.get(i).getWcdmaStopH1());
						 }
					 }
					 else if(hnumber.equals("7")){
						 // As in the GSM count "7" branch, ids 1 to 4 are taken and any higher id
						 // is ignored.
						 if(invList.get(i).getHumpId() == 1){
							 inv.setWcdmaStartH1(invList.get(i).getWcdmaStartH1());
							 inv.setWcdmaStopH1(invList.get(i).getWcdmaStopH1());
						 }
						 else if(invList.get(i).getHumpId() == 2){
							 inv.setWcdmaStartH2(invList.get(i).getWcdmaStartH2());
							 inv.setWcdmaStopH2(invList.get(i).getWcdmaStopH2());
						 }
						 else if(invList.get(i).getHumpId() == 3){
							 inv.setWcdmaStartH3(invList.get(i).getWcdmaStartH3());
							 inv.setWcdmaStopH3(invList.get(i).getWcdmaStopH3());
						 }
						 else if(invList.get(i).getHumpId() == 4){
							 inv.setWcdmaStartH4(invList.get(i).getWcdmaStartH4());
							 inv.setWcdmaStopH4(invList.get(i).getWcdmaStopH4());
						 }
					 }
			 }
			 }
			 // Added once the inner loop ends, whether a differing serial stopped it or the input
			 // ran out, so the final run is stored too.
			 InventoryList.add(inv);
			 // j is now either the index of the next run's first row or the input size, and the
			 // input size ends the outer loop.
			 k=j;
		}
				// Returns the accumulated list field itself, with merged entries in the order
				// their runs appear in the input.
				return InventoryList;
	}
	
}
