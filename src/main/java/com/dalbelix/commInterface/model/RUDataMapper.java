/*
 * Maps one JDBC result row into an RUData for Spring's row-mapping callback, copying named columns
 * into setters in one straight pass. Fields with no column read here keep their Java defaults:
 * RuDataId and RuNumber stay 0 and ConnectionStatus stays false.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class RUDataMapper implements RowMapper<RUData>  
{
		@Override
		public RUData mapRow(ResultSet resultSet, int rowNum) throws SQLException 
		{
			RUData ruData = new RUData();
			ruData.setRuSerialNumber(resultSet.getString("RuSerialNumber"));
			ruData.setMuSerialNumber(resultSet.getString("MuSerialNumber"));
			ruData.setRuSystemName(resultSet.getString("RuSystemName"));
			ruData.setRuRegionName(resultSet.getString("RuRegionName"));
			ruData.setRuPartNumber(resultSet.getString("RuPartNumber"));
			ruData.setRuApn(resultSet.getString("RuApn"));
			ruData.setRuIp(resultSet.getString("RuIp"));
			ruData.setRuPort(resultSet.getString("RuPort"));
			// The RuIdentifier string is filled from the RuNumber column, read as text. The int
			// RuNumber field is not set from it.
			ruData.setRuIdentifier(resultSet.getString("RuNumber"));
			// A SQL NULL Timestamp column leaves the timestamp null.
			ruData.setTimestamp(resultSet.getTimestamp("Timestamp"));
			
			return ruData;
		}
}
