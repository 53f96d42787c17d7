/*
 * Builds one RepeaterData from the current row of a JDBC result set, for Spring JdbcTemplate
 * queries, which call mapRow once per row. Columns are read by name, and each value goes through
 * the RepeaterData setters, so any trimming those setters do also applies here. Only some fields
 * are filled, and the rest keep their defaults.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class RepeaterDataMapper implements RowMapper<RepeaterData>{
	


	/**
	 * rowNum is unused, and the result set must already be positioned on a row.
	 */
	public RepeaterData mapRow(ResultSet rs, int rowNum) throws SQLException {
		RepeaterData repeaterData = new RepeaterData();
		
		
		// JDBC getInt returns 0 for a NULL RepId.
		repeaterData.setRepId(rs.getInt("RepId"));
		// A NULL SerialNumber throws here, because the setter trims. Other NULL columns are kept
		// as null.
		repeaterData.setSerialNumber(rs.getString("SerialNumber"));
		repeaterData.setRegionName(rs.getString("RegionName"));
		repeaterData.setStreetName(rs.getString("StreetName"));
		repeaterData.setCity(rs.getString("City"));
		repeaterData.setState(rs.getString("State"));
		repeaterData.setCountry(rs.getString("Country"));
		repeaterData.setLatitude(rs.getString("Latitude"));
		repeaterData.setLongitude(rs.getString("Longitude"));
		repeaterData.setContactName(rs.getString("ContactName"));
		repeaterData.setContactNumber(rs.getString("ContactNumber"));
		repeaterData.setGsmConnected(rs.getString("GsmConnected"));
		repeaterData.setDcsConnected(rs.getString("DcsConnected"));
		repeaterData.setUmtsConnected(rs.getString("UmtsConnected"));
		repeaterData.setRepPartNumber(rs.getString("RepPartNumber"));
		repeaterData.setRepName(rs.getString("RepName"));
		// Column and field names differ here: IpAddress fills SerevrIpAddress, and
		// RepeaterModelName fills RepeaterModel.
		repeaterData.setSerevrIpAddress(rs.getString("IpAddress"));
		repeaterData.setAPN(rs.getString("APN"));
		repeaterData.setPort(rs.getString("Port"));
		repeaterData.setIMEI(rs.getString("IMEI"));
		repeaterData.setLACID(rs.getString("LacId"));
		repeaterData.setCID(rs.getString("CId"));
		repeaterData.setRepeaterModel(rs.getString("RepeaterModelName"));
		// The column holds the text true or false; SQL NULL reads as not connected.
		repeaterData.setConnectionStatus(Boolean.parseBoolean(rs.getString("ConnectionStatus")));
		repeaterData.setElectricityStatus(rs.getString("ElectricityStatus"));
		repeaterData.setReptype(rs.getString("reptype"));
		// getTimestamp returns null for a NULL column, which leaves RepTimeStamp null.
		repeaterData.setRepTimeStamp(rs.getTimestamp("RepTimeStamp"));
		
		return repeaterData;
		
	}

}
