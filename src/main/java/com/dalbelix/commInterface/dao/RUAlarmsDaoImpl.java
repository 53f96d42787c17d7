/*
 * Keeps one alarm row per RU serial number and band name in the rualarm table through Spring's
 * JdbcTemplate. newRuAlarms looks up the AlarmId for that pair and passes it to update, or calls
 * save when the lookup finds no row. save and update read the same RUAlarms getters but bind them
 * in different orders. The template must be set before any call.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.RUAlarms;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class RUAlarmsDaoImpl implements RUAlarmsDao{

	/**
	 * Filled by Spring field injection or by setJdbcTemplate; any query run before either one hits
	 * a null reference.
	 */
	@Autowired
	JdbcTemplate jdbcTemplate;
	
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {  
	    this.jdbcTemplate = jdbcTemplate;  
	}
	// Updates the alarm row for this RU serial number and band, or inserts a new one if none exists
	@Override
	public int newRuAlarms(RUAlarms ruAlarmData) throws Exception {
		  try {
			  
			  String alarmIdQuery = "select rualarm.AlarmId from rualarm where rualarm.RuSerialNumber=? and rualarm.BandName=?";
			  // queryForObject throws EmptyResultDataAccessException when no row matches, and the
			  // catch below turns that into an insert. If two rows share the pair, it throws a
			  // different exception that is not caught and reaches the caller.
			  int alarmId = jdbcTemplate.queryForObject(alarmIdQuery, Integer.class,
					  String.valueOf(ruAlarmData.getRuSerailNumber()), String.valueOf(ruAlarmData.getBandName()));
			  
			  return update(ruAlarmData,alarmId);  
			} catch (EmptyResultDataAccessException e) {  
				return save(ruAlarmData);  
			}
	}
			@Override
			public int save(RUAlarms ruAlarmData) throws Exception {
				// There is no column list, so the eleven values must follow the table's own column
				// order, starting with the object's alarm id. Every value is bound as
				// String.valueOf text.
				String query="insert into rualarm values(?,?,?,?,?,?,?,?,?,?,?)";
				return jdbcTemplate.update(query, String.valueOf(ruAlarmData.getRuAlarmID()),
				String.valueOf(ruAlarmData.getRuSerailNumber()), String.valueOf(ruAlarmData.getBandName()),
				String.valueOf(ruAlarmData.getElectricityStatus()), String.valueOf(ruAlarmData.getApcoVSWR()),
				String.valueOf(ruAlarmData.getApcoOVRPWR()), String.valueOf(ruAlarmData.getPdPWR_Optic_1()),
				String.valueOf(ruAlarmData.getLdPWR_Optic_1()), String.valueOf(ruAlarmData.getPdPWR_Optic_2()),
				String.valueOf(ruAlarmData.getLdPWR_Optic_2()),
				String.valueOf(ruAlarmData.getTimestamp()));	
			}

			@Override
			public int update(RUAlarms ruAlarmData,int alarmId) throws Exception {
				// alarmId is the AlarmId found by newRuAlarms. The returned count is 0 if that row no
				// longer exists.
				String query="update rualarm set RuSerialNumber=?, BandName= ?, ElectricityStatus= ?, VSWR= ?, OVRPWR= ?, PdPowerOptic1= ?, LdPowerOptic1= ?, PdPowerOptic2= ?, LdPowerOptic2= ?, Timestamp= ? where AlarmId=?";
				
				// alarmId goes last, for the where clause, and the alarm id held in ruAlarmData is
				// not written.
				return jdbcTemplate.update(query, String.valueOf(ruAlarmData.getRuSerailNumber()), String.valueOf(ruAlarmData.getBandName()),
						String.valueOf(ruAlarmData.getElectricityStatus()), String.valueOf(ruAlarmData.getApcoVSWR()),
						String.valueOf(ruAlarmData.getApcoOVRPWR()), String.valueOf(ruAlarmData.getPdPWR_Optic_1()),
						String.valueOf(ruAlarmData.getLdPWR_Optic_1()), String.valueOf(ruAlarmData.getPdPWR_Optic_2()),
						String.valueOf(ruAlarmData.getLdPWR_Optic_2()), String.valueOf(ruAlarmData.getTimestamp()),
						String.valueOf(alarmId));
				}

}
