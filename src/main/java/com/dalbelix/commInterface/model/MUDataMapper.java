/*
 * Turns one JDBC result row into an MUData by copying each column straight into its setter, with
 * no conversion beyond the JDBC getters. Spring calls mapRow once per row and ignores rowNum here.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class MUDataMapper implements RowMapper<MUData>  
{
		@Override
		public MUData mapRow(ResultSet resultSet, int rowNum) throws SQLException 
		{
			MUData muData = new MUData();
			// getInt gives 0 for a SQL NULL id.
			muData.setMUId(resultSet.getInt("MUid"));
			muData.setMUSerialNumber(resultSet.getString("MUSerialNumber"));
			muData.setMUSiteNmae(resultSet.getString("MUSiteNmae"));
			muData.setMUCircleName(resultSet.getString("MUCircleName"));
			muData.setMUPartNumber(resultSet.getString("MUPartNumber"));
			muData.setMUPDAlarm(resultSet.getString("MUPDAlarm"));
			muData.setMULDAlarm(resultSet.getString("MULDAlarm"));
			// The RU1 and RU2 columns feed the ROU1 and ROU2 properties.
			muData.setROU1ConnectionStatus(resultSet.getString("RU1ConnectionStatus"));
			muData.setROU2ConnectionStatus(resultSet.getString("RU2ConnectionStatus"));
			muData.setMUElectricityAlarm(resultSet.getString("MUElectricityAlarm"));
			// The timestamp comes from the MUTimestamp column, and SQL NULL stays null.
			muData.setTimestamp(resultSet.getTimestamp("MUTimestamp"));
			
			return muData;
		}
}
