/*
 * Writes per-band repeater data through the band data DAO, resolving the target row id first with
 * a JdbcTemplate query. newBandData and newBandDataHid are upserts keyed by serial number and band
 * name. The applied-data and threshold updates never insert, and they pass id 0 to the DAO when no
 * row is found.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.dao.BandDataDaoImpl;
import com.dalbelix.commInterface.model.BandData;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class BandDataBOImpl implements BandDataBO {
	public BandDataBOImpl() {
	};
	@Autowired
	private BandDataDaoImpl bandDataDao;

	public void setBandDataDao(BandDataDaoImpl bandDataDao) {
		this.bandDataDao = bandDataDao;
	}
	@Autowired
	JdbcTemplate jdbcTemplate;

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public int newBandData(BandData bd) throws Exception{
		try {
			
			String bandDataIdQuery = "select banddata.BandDataId from banddata where banddata.SerialNumber=? and banddata.BandName=?";
			// Zero rows raise EmptyResultDataAccessException, which turns the update into an
			// insert; two matching rows raise a different exception that is not caught.
			int bandDataId = jdbcTemplate.queryForObject(bandDataIdQuery, Integer.class, bd.getSerialNumber(), bd.getBandName());
			return bandDataDao.update(bd,bandDataId);			
		} catch (EmptyResultDataAccessException e) {

			return bandDataDao.save(bd);
		}
	}
	/**
	 * Uses the same lookup and insert fallback as newBandData; only the update of an existing row
	 * differs, going through updateHid.
	 */
	public int newBandDataHid(BandData bd) throws Exception{
		try {
			
			String bandDataIdQuery = "select banddata.BandDataId from banddata where banddata.SerialNumber=? and banddata.BandName=?";			
			int bandDataId = jdbcTemplate.queryForObject(bandDataIdQuery, Integer.class, bd.getSerialNumber(), bd.getBandName());
			return bandDataDao.updateHid(bd,bandDataId);			
		} catch (EmptyResultDataAccessException e) {

			return bandDataDao.save(bd);
		}
	}

	public int updateBandData(BandData bd) throws Exception{		
		int bandDataId=0;
		try {
			String bandDataIdQuery = "select banddata.BandDataId from banddata where banddata.SerialNumber=? and banddata.BandName=?";		    
			bandDataId = jdbcTemplate.queryForObject(bandDataIdQuery, Integer.class, bd.getSerialNumber(), bd.getBandName());
			return bandDataDao.updateAppliedData(bd,bandDataId);			
		} catch (EmptyResultDataAccessException e) {

			// With no row found, bandDataId still holds its initial 0, so the DAO is asked to
			// update id 0 instead of inserting.
			return bandDataDao.updateAppliedData(bd,bandDataId);
		}		
	}
	
	@Override
	public int updateThreshold(BandData bd) throws Exception{
		
		int bandDataId=0;
		try {
			// Matches on serial number and firmware version, not band name. If several bands of
			// one device share a firmware version, the query fails and the id stays 0.
			String bandDataIdQuery = "select banddata.BandDataId from banddata where banddata.SerialNumber=? and banddata.FirmwareVersion=?";	
			
			bandDataId = jdbcTemplate.queryForObject(bandDataIdQuery, Integer.class, bd.getSerialNumber(), bd.getFirmwareVersion());
		} catch (Exception e) {
			// lookup failure leaves the id at 0
		}
		return bandDataDao.updateThreshold(bd,bandDataId);
	}

	public int deleteBandData(BandData bd) throws Exception{		
		return 0;
	}


	public BandData searchBandDataBYPK(int bandDataId) throws Exception{
		return null;
	}

	public List<BandData> fetchAllBandData() throws Exception{	
		return null;
	}
}
