/*
 * Keeps one row per RU serial number in the rudata table through Spring's JdbcTemplate. newRuData
 * finds the RUid for the serial number and overwrites that row with update, or calls save when
 * none is found. updateMuSerialNum is separate: it rewrites only the MU serial number on rows
 * matched by IP address.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.RUData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class RUDataDaoImpl implements RUDataDao {


	@Autowired
	private JdbcTemplate jdbcTemplate;

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {  
	    this.jdbcTemplate = jdbcTemplate;  
	}
	// Updates the row for this RU serial number, or inserts a new one if none exists
	@Override
	 public int newRuData(RUData ruData) throws Exception{  
		  try {
			  
			  String ruIdQuery = "select rudata.RUid from rudata where rudata.RuSerialNumber=?";
			  // A missing serial number raises EmptyResultDataAccessException, which is routed to
			  // save. Duplicate matches raise an exception that is not caught here.
			  int ruId = jdbcTemplate.queryForObject(ruIdQuery, Integer.class, String.valueOf(ruData.getRuSerialNumber()));
			  
			  return update(ruData,ruId);  
			} catch (EmptyResultDataAccessException e) {  
				return save(ruData);  
			}
	}
	@Override  
	public int save(RUData ruData) throws Exception {
		// The twelve values are positional with no column list, so argument order must match the
		// table's columns. The connection flag is stored as the text true or false.
		String query="insert into rudata values(?,?,?,?,?,?,?,?,?,?,?,?)";
			
		return jdbcTemplate.update(query, String.valueOf(ruData.getRuDataId()),
				String.valueOf(ruData.getRuSerialNumber()), String.valueOf(ruData.getMuSerialNumber()),
				String.valueOf(ruData.getRuSystemName()), String.valueOf(ruData.getRuRegionName()),
				String.valueOf(ruData.getRuPartNumber()), String.valueOf(ruData.getRuApn()),
				String.valueOf(ruData.getRuIp()), String.valueOf(ruData.getRuPort()),
				String.valueOf(ruData.isConnectionStatus()), String.valueOf(ruData.getRuIdentifier()), String.valueOf(ruData.getTimestamp()));	
		
	}

	@Override
	public int update(RUData ruData,int ruId) throws Exception {
		// RuNumber is filled from getRuIdentifier, and ruId is bound last for the where clause.
		// The RUid carried in ruData is not written.
		String query="update rudata set RuSerialNumber=?, MuSerialNumber= ?, RuSystemName= ?, RuRegionName= ?, RuPartNumber= ?, RuApn= ?, RuIp= ?, RuPort= ?, RuConnectionStatus= ?, RuNumber= ?, Timestamp= ? where RUid=?";
		
		return jdbcTemplate.update(query, String.valueOf(ruData.getRuSerialNumber()), String.valueOf(ruData.getMuSerialNumber()),
				String.valueOf(ruData.getRuSystemName()), String.valueOf(ruData.getRuRegionName()),
				String.valueOf(ruData.getRuPartNumber()), String.valueOf(ruData.getRuApn()),
				String.valueOf(ruData.getRuIp()), String.valueOf(ruData.getRuPort()),
				String.valueOf(ruData.isConnectionStatus()), String.valueOf(ruData.getRuIdentifier()),
				String.valueOf(ruData.getTimestamp()), String.valueOf(ruId));
	}

	@Override
	public int updateMuSerialNum(RUData ruData) throws Exception {
		// Matches on RuIp, not RUid, so every row with that IP gets the new MU serial number and
		// the returned count covers all of them. Zero means no row had that IP.
		String query="update rudata set MuSerialNumber= ? where RuIp=?";
		
		return jdbcTemplate.update(query, String.valueOf(ruData.getMuSerialNumber()), String.valueOf(ruData.getRuIp()));
	}

}
