/*
 * Checks whether a frame's payload holds at least nine comma-separated fields. triBandParser
 * delegates to systemDetailsParser, which returns "SD" when every field read succeeds and "GD"
 * when anything throws.
 */
package com.dalbelix.commInterface.services;

public class TribandBandDataParser {
	
	public String triBandParser(String receivedData) {
		return systemDetailsParser(receivedData);
	}

	public String systemDetailsParser(String sys_details) {
		String systemName;
		String regionName;
		String partNo;
		String siteName;
		String siteAddress;
		String latitude;
		String longitude;
		String careNumber;
		String maxPower;
		try {
			int at_fcs = sys_details.lastIndexOf("@FC");
			int end_index = sys_details.indexOf("\r");
			// The payload starts five characters after the last "@FC", so in "@FCxyA,B" it begins
			// at "A". A missing "\r", or one before that start, makes substring throw and gives
			// "GD".
			int data_index = at_fcs + 5;
			String parsed_String = sys_details.substring(data_index, end_index);
			String[] arr = parsed_String.split(",");
			systemName = arr[0];
			regionName = arr[1];
			partNo = arr[2];
			siteName = arr[3];
			siteAddress = arr[4];
			latitude = arr[5];
			longitude = arr[6];
			careNumber = arr[7];
			maxPower = arr[8];
			
			return "SD";
		} catch (Exception e) {
			return "GD";
		}
	}
}
