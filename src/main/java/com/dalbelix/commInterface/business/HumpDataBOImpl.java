/*
 * Stores hump records through the hump DAO. newHump looks up an existing row id with the injected
 * JdbcTemplate and updates that row, or inserts a new one when no row matches. The remaining
 * operations return fixed values without touching the database.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.dao.HumpDataDaoImpl;
import com.dalbelix.commInterface.model.HumpData;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class HumpDataBOImpl implements HumpDataBO {

	public HumpDataBOImpl() {
	};

	@Autowired
	private HumpDataDaoImpl humpDataDao;

	public void setHumpDataDao(HumpDataDaoImpl humpDataDao) {
		this.humpDataDao = humpDataDao;
	}

	@Autowired
	JdbcTemplate jdbcTemplate;

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}


	public int newHump(HumpData hd) throws Exception{

		try {

			String humpDataIdQuery = "SELECT humpdata.HumpDataId FROM humpdata where humpdata.BandName=? and humpdata.SerialNumber=? and humpdata.HumpId=?";		

			// A row is identified by band name, serial number and hump id together, so hump 1 and
			// hump 2 on the same band of one device are separate rows. An empty result is caught
			// below and becomes an insert.
			int humpDataId = jdbcTemplate.queryForObject(humpDataIdQuery, Integer.class, hd.getBandName(), hd.getSerialNumber(), hd.getHumpId());
			return humpDataDao.update(hd,humpDataId);			
		} catch (EmptyResultDataAccessException e) {

			return humpDataDao.save(hd);
		}
	}

	public int updateHump(HumpData hd) throws Exception{		
		return 0;
	}

	public int deleteHump(HumpData hd) throws Exception{		
		return 0;
	}


	public HumpData searchHumpBYPK(int humpDataId) throws Exception{
		return null;
	}

	public List<HumpData> searchHumpBYName(String HumpName) throws Exception{	
		return null;
	}

	public List<HumpData> fetchAllHumpparams() throws Exception{	
		return null;
	}
}
