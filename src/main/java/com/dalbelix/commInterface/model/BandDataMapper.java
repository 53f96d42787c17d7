/*
 * Turns one JDBC result-set row into a BandData object, copying each column into its matching
 * setter. Gain and channel columns pass through zeroRemoval to drop leading zeros. Offset, ALC
 * level and threshold strings lose their plus signs. Each of these clean-ups sits in its own try
 * block, so a failing read or a null value leaves null or the raw string in that field and the row
 * is still mapped.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class BandDataMapper implements RowMapper<BandData> {
	@Override
	public BandData mapRow(ResultSet rs, int rowNum) throws SQLException {
		
		BandData bandData = new BandData();
	
		bandData.setBandDataId(rs.getInt("BandDataId"));
		bandData.setSerialNumber(rs.getString("SerialNumber"));
		bandData.setBandName(rs.getString("BandName"));
		bandData.setTotalHumpCount(rs.getString("TotalHumpCount"));
						
		
		String gainDL = null;			
		// zeroRemoval turns "007" into "7". If reading the column throws, for example because the
		// column is absent, the catch leaves gainDL null rather than failing the whole row.
		try{gainDL = zeroRemoval(rs.getString("GainDL"));}catch(Exception e){}			
		bandData.setGainDl(gainDL);			
		
		
		String gainUL=null;
		try{gainUL = zeroRemoval(rs.getString("GainUL"));}catch(Exception e){}
		bandData.setGainUl(gainUL);			
		
		
		bandData.setPADL(rs.getString("PADL"));
		bandData.setPAUL(rs.getString("PAUL"));
		bandData.setPowerOutDl(rs.getString("PowerOutDL"));
		bandData.setPowerInDl(rs.getString("PowerInDL"));
		bandData.setPowerOutUl(rs.getString("PowerOutUL"));
		bandData.setPowerInUl(rs.getString("PowerInUL"));		
		
		
		String offsetdl = rs.getString("OffsetDL");	
		// A null column makes startsWith throw; the catch swallows that, so null is stored.
		// replace removes every plus sign, not only the leading one, so "+3" becomes "3".
		try{if(offsetdl.startsWith("+")){offsetdl = offsetdl.replace("+", "");}}catch(Exception e){}		
		bandData.setOffsetDl(offsetdl);			
		
		
		String offsetul = rs.getString("OffsetUL");	
		try{if(offsetul.startsWith("+")){offsetul = offsetul.replace("+", "");}}catch(Exception e){}		
		bandData.setOffsetUl(offsetul);			
				
		
		bandData.setCompensationDl(rs.getString("CompensationDL"));
		bandData.setCompensationUl(rs.getString("CompensationUL"));
		bandData.setAttenuationDl(rs.getString("AttenuationDL"));
		bandData.setAttenuationUl(rs.getString("AttenuationUL"));
		bandData.setAlcStatus(rs.getString("ALCStatus"));
		
		
		String alclvldl = rs.getString("ALCLvlDL");	
		try{if(alclvldl.startsWith("+")){alclvldl = alclvldl.replace("+", "");}}catch(Exception e){}		
		bandData.setAlcLvlDl(alclvldl);		
		
		
		
		String alclvlul = rs.getString("ALCLvlUL");	
		try{if(alclvlul.startsWith("+")){alclvlul = alclvlul.replace("+", "");}}catch(Exception e){}		
		bandData.setAlcLvlUl(alclvlul);			
		
		
		
		
		// Channel columns get the same leading-zero treatment as the gains: "0045" is stored as
		// "45", and a read failure leaves null.
		String startChannel=null;
		try{startChannel = zeroRemoval(rs.getString("StartChannel"));}catch(Exception e){}
		bandData.setStartChannel(startChannel);
		
		
		String stopChannel=null;
		try{stopChannel = zeroRemoval(rs.getString("StopChannel"));}catch(Exception e){}
		bandData.setStopChannel(stopChannel);				
		
		
		bandData.setCfFreqDL(rs.getString("CfFreqDL"));
		bandData.setCfFreqUL(rs.getString("CfFreqUL"));
		bandData.setBandWidth(rs.getString("Bandwidth"));
		bandData.setSawBandwidth(rs.getString("SawBandwidth"));
								
		
		
		
		// Thresholds follow the offset pattern: a leading "+" is removed, and a null value is
		// stored as null.
		String thresholdul = rs.getString("ThresholdUL");	
		try{if(thresholdul.startsWith("+")){thresholdul = thresholdul.replace("+", "");}}catch(Exception e){}		
		bandData.setPwrThresholdUL(thresholdul);		
		
		
		String thresholddl = rs.getString("ThresholdDL");	
		try{if(thresholddl.startsWith("+")){thresholddl = thresholddl.replace("+", "");}}catch(Exception e){}		
		bandData.setPwrThresholdDL(thresholddl);		
		
		
		
		bandData.setFirmwareVersion(rs.getString("FirmwareVersion"));
		bandData.setLoEnable(rs.getString("LoEnable"));
		bandData.setBandTimeStamp(rs.getTimestamp("BandTimeStamp"));		
		
		
		return bandData;
	}
	
	// Strips leading zeros from an integer string; non-numeric input is returned unchanged
	public String zeroRemoval(String val)throws Exception{
		// parseInt takes an optional sign and digits within int range, so "0012" becomes "12" and
		// "-05" becomes "-5". Null, blank, decimal text such as "1.5", or values above 2147483647
		// throw, and the catch returns the input as it came.
		try{int temp = Integer.parseInt(val);
		val=String.valueOf(temp);}catch(Exception e){}		
		return val;		
	}
	
}
