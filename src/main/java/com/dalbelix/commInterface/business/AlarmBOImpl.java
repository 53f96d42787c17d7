/*
 * Stores alarm records as upserts. newAlarm and newAlarmForSNMP first look up an existing row id
 * with the injected JdbcTemplate and update that row through the alarm DAO; when Spring's
 * EmptyResultDataAccessException reports no match, they insert instead. Both the DAO and the
 * template are filled by autowiring or by the setters, and both must be present before any call.
 * The other operations delegate to the DAO or return fixed values.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.dao.AlarmDaoImpl;
import com.dalbelix.commInterface.model.AlarmData;
import com.dalbelix.commInterface.model.AlarmDataForSNMP;
import com.dalbelix.commInterface.model.RepAlarmData;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class AlarmBOImpl implements  AlarmBO{
	
	public AlarmBOImpl() {
	};

	@Autowired
	private AlarmDaoImpl Alarmdao;
	
    public void setAlarmdao(AlarmDaoImpl alarmdao) {
		Alarmdao = alarmdao;
	}
	
	@Autowired
	JdbcTemplate jdbcTemplate;

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	
	
	public int newAlarm(AlarmData ad) throws Exception {
		
		try {
			
			String alarmIdQuery = "select alarmdata.AlarmId from alarmdata where alarmdata.SerialNumber=? and alarmdata.BandName=?";
			// The row is matched on serial number and band name together, so one device has a
			// separate alarm row for each band. Zero rows raise EmptyResultDataAccessException,
			// which the catch below turns into an insert; more than one row raises a different
			// exception that reaches the caller.
			int alarmId = jdbcTemplate.queryForObject(alarmIdQuery, Integer.class, ad.getSerialNumber(), ad.getBandName());
			return Alarmdao.update(ad, alarmId);
		}catch(EmptyResultDataAccessException e){
			
			return Alarmdao.save(ad);
		}
	}
	
	
/**
 * Calls the DAO and, if that throws, calls it once more. A successful retry returns 1 instead of
 * the DAO's count, and a second failure propagates.
 */
public int updateElectricityForSNMP(AlarmDataForSNMP adsnmp) throws Exception {
		
		try {	
			
			return Alarmdao.updateElectricityForSNMP(adsnmp);
		}catch(Exception e){
			
			Alarmdao.updateElectricityForSNMP(adsnmp);
			return 1;
		}
	}
	
/**
 * The band name selects which per-band alarm table is searched for the repeater serial number. The
 * match is case-sensitive, so "gsm" falls through to the final return. A found id is passed to
 * updateForSnmp together with the band name.
 */
public int newAlarmForSNMP(AlarmDataForSNMP adsnmp,String bandName) throws Exception {
		
		try {	
			
			if(bandName.equals("GSM")) {
				
				String RepIdQuery = "select gsmalarmtable.gsmrepeaterId from gsmalarmtable where gsmalarmtable.gsmrepeaterSerialNo=?";
				int repeaterId = jdbcTemplate.queryForObject(RepIdQuery, Integer.class, adsnmp.getRepeaterSerialNumber());
				return Alarmdao.updateForSnmp(adsnmp, repeaterId,bandName);
			}else if(bandName.equals("DCS1")) {
				
				String RepIdQuery = "select dcs1alarmtable.dcs1repeaterId from dcs1alarmtable where dcs1alarmtable.dcs1repeaterSerialNo=?";
				int repeaterId = jdbcTemplate.queryForObject(RepIdQuery, Integer.class, adsnmp.getRepeaterSerialNumber());
				return Alarmdao.updateForSnmp(adsnmp, repeaterId,bandName);
			}else if(bandName.equals("DCS2")) {
				
                String RepIdQuery = "select dcs2alarmtable.dcs2repeaterId from dcs2alarmtable where dcs2alarmtable.dcs2repeaterSerialNo=?";
				int repeaterId = jdbcTemplate.queryForObject(RepIdQuery, Integer.class, adsnmp.getRepeaterSerialNumber());
				return Alarmdao.updateForSnmp(adsnmp, repeaterId,bandName);
			}else if(bandName.equals("UMTS")) {
				
                String RepIdQuery = "select umtsalarmtable.umtsrepeaterId from umtsalarmtable where umtsalarmtable.umtsrepeaterSerialNo=?";
				int repeaterId = jdbcTemplate.queryForObject(RepIdQuery, Integer.class, adsnmp.getRepeaterSerialNumber());
				return Alarmdao.updateForSnmp(adsnmp, repeaterId,bandName);
			}else if(bandName.equals("800")) {
				
                String RepIdQuery = "select eightalarmtable.eightrepeaterId from eightalarmtable where eightalarmtable.eightrepeaterSerialNo=?";
				int repeaterId = jdbcTemplate.queryForObject(RepIdQuery, Integer.class, adsnmp.getRepeaterSerialNumber());
				return Alarmdao.updateForSnmp(adsnmp, repeaterId,bandName);
			}
			// Reached only for a band name outside the five handled ones; nothing is written, yet
			// 1 is returned.
			return 1;
			
		}catch(EmptyResultDataAccessException e){
			
			// no row for this repeater yet, so insert one
			return Alarmdao.saveForSnmp(adsnmp,bandName);
		}catch(Exception e){
			// several matching rows, a failing update or a null bandName: nothing is inserted
			e.printStackTrace();
			// Failures are reported only through this 0 and the printed trace, never rethrown.
			return 0;
		}
	}
	
	public int updateAlarm(AlarmData ad) throws Exception {
		return 0;
		
	}



	public int deleteAlarm(AlarmData ad) throws Exception {
		return 0;
	}



	public List<AlarmData> fetchAllAlarmList() throws Exception {
		return null;
	}

	public RepAlarmData searchPreviousAlarm(String sNumber,String bandName) throws Exception
	{
		return Alarmdao.getAlarmData(sNumber,bandName);
		
	}

}
