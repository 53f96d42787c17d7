/*
 * Keeps the repeater table in step with repeater reports through the repeater DAO. Most writes
 * first ask the stored procedure getRepId for the id matching a serial number, read from its
 * out_repid result. If that result is null, the int unboxing throws NullPointerException: the
 * upsert methods catch it and insert a new row, while the update-only methods either return 0 or
 * let it reach the caller. Calling the DAO setter also resets connection and electricity status
 * for all rows of nms.repeaterdata.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.dao.RepeaterDaoImpl;
import com.dalbelix.commInterface.model.RepeaterData;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

public class RepeaterBOImpl implements RepeaterBO {

	public RepeaterBOImpl() {
	};

	@Autowired
	private RepeaterDaoImpl Repdao;

	@Autowired
	JdbcTemplate jdbcTemplate;

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	/**
	 * The reset runs only when this setter is called, and it needs jdbcTemplate set first. If the
	 * template is still null, the exception is printed and the DAO is kept anyway. With field
	 * injection alone the setter is not called, so nothing is reset.
	 */
	public void setRepdao(RepeaterDaoImpl repdao) {
		Repdao = repdao;
		try {
			// mark every repeater as disconnected until it reports again
			jdbcTemplate.update("update nms.repeaterdata set ConnectionStatus='false', ElectricityStatus='0';");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int newRepeater(RepeaterData rd) throws Exception {

		try {

			SimpleJdbcCall    jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepId");
			SqlParameterSource in    = new MapSqlParameterSource().addValue("in_serialNumber", rd.getSerialNumber());		
			Map<String,Object> out   = jdbcCall.execute(in);		
			// If out_repid is null, this (int) cast throws NullPointerException, which the catch
			// below answers with an insert.
			int repId                = (int)out.get("out_repid");		
			return Repdao.update(rd,repId);

		} catch (EmptyResultDataAccessException e) {

			return Repdao.save(rd);
		}catch(NullPointerException e) {

			return Repdao.save(rd);
		}

	}

	/**
	 * Uses the same getRepId lookup and insert fallback as newRepeater; an existing row is updated
	 * with updateSohoHid instead.
	 */
	@Override
	public int newHidSohoRepeater(RepeaterData rd) throws Exception {

				try {

					SimpleJdbcCall    jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepId");
					SqlParameterSource in    = new MapSqlParameterSource().addValue("in_serialNumber", rd.getSerialNumber());		
					Map<String,Object> out   = jdbcCall.execute(in);		
					int repId                = (int)out.get("out_repid");		

					return Repdao.updateSohoHid(rd,repId);

				} catch (EmptyResultDataAccessException e) {

					return Repdao.save(rd);

				}catch(NullPointerException e) {
					return Repdao.save(rd);

				}
	}
	@Override
	public int updateRepeater(RepeaterData rd) throws Exception {		

		int repId=0;
		try {
			String RepIdQuery = "SELECT repeaterdata.repid FROM repeaterdata where repeaterdata.SerialNumber=?";
			repId = jdbcTemplate.queryForObject(RepIdQuery, Integer.class, rd.getSerialNumber());
			return Repdao.updateAppliedData(rd,repId);
		} catch (EmptyResultDataAccessException e) {
			// Never inserts: when the query finds no row, repId keeps its initial 0 and the DAO is
			// asked to update id 0.
			return Repdao.updateAppliedData(rd,repId);
		}		
	}

	/**
	 * Has no exception handling, so a null out_repid makes the cast throw NullPointerException,
	 * which reaches the caller.
	 */
	public int updateRepeaterOnHealthMsg(RepeaterData rd1) {

		SimpleJdbcCall    jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepId");
		SqlParameterSource in    = new MapSqlParameterSource().addValue("in_serialNumber", rd1.getSerialNumber());		
		Map<String,Object> out   = jdbcCall.execute(in);		
		int repId                = (int)out.get("out_repid");
		return Repdao.updateOnHealthMsg(rd1,repId);		
	}
	public int updateRepeaterPeriodically(RepeaterData rd1) {

		try
		{
			SimpleJdbcCall    jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepId");
			SqlParameterSource in    = new MapSqlParameterSource().addValue("in_serialNumber", rd1.getSerialNumber());		
			Map<String,Object> out   = jdbcCall.execute(in);		
			int repId                = (int)out.get("out_repid");
			return Repdao.updatePeriodically(rd1,repId);		
		}
		catch(Exception ex)
		{
			// Every failure, including a DAO error, prints this not-found message and returns 0,
			// so callers cannot tell the causes apart.
			System.out.println("Repeater not found with Serial Number:- "+rd1.getSerialNumber());
			return 0;
		}
	}


	public int deleteRepeater(RepeaterData rd) throws Exception{		
		return 1;
	}


	public RepeaterData searchRepeaterBYPK(String SNumber) throws Exception{

		return Repdao.findbyPk(SNumber);
	}

	public List<RepeaterData> searchRepeaterNumbers(String RepName) throws Exception{	
		return Repdao.findAllRepNumber();
	}

	public List<RepeaterData> fetchAllRepeaterparams() throws Exception{	
		return Repdao.findAll();
	}


	/**
	 * As in updateRepeaterOnHealthMsg, a null out_repid throws NullPointerException to the caller
	 * instead of returning a value.
	 */
	public int returnRepId(RepeaterData rd) throws Exception {

		SimpleJdbcCall    jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepId");
		SqlParameterSource in      = new MapSqlParameterSource().addValue("in_serialNumber", rd.getSerialNumber());		
		Map<String,Object> out   = jdbcCall.execute(in);		
		return (int)out.get("out_repid");
	}


	/**
	 * The getRepeaterData procedure takes its input as serialNumber, not in_serialNumber. The
	 * result is null when the repeater is not stored.
	 */
	public String returnElectricityState(String snumber) throws Exception {

		SimpleJdbcCall    jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
		SqlParameterSource in      = new MapSqlParameterSource().addValue("serialNumber", snumber);		
		Map<String,Object> out   = jdbcCall.execute(in);		
		return (String)out.get("out_electricity_state");
	}


	public boolean getConnectionStatus(String snumber) throws Exception {

		return Repdao.getConnectionStatus(snumber);

	}

	/**
	 * Follows the same lookup-then-insert pattern as newRepeater, updating the system details of
	 * an existing row with updateHidRepSysDetails.
	 */
	public int newHidRepSysDetails(RepeaterData rd) throws Exception {

		try {

			SimpleJdbcCall    jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepId");
			SqlParameterSource in    = new MapSqlParameterSource().addValue("in_serialNumber", rd.getSerialNumber());		
			Map<String,Object> out   = jdbcCall.execute(in);		
			int repId                = (int)out.get("out_repid");		

			return Repdao.updateHidRepSysDetails(rd,repId);

		} catch (EmptyResultDataAccessException e) {

			return Repdao.save(rd);

		}catch(NullPointerException e) {
			return Repdao.save(rd);

		}
	}
	
	/**
	 * Update-only: any failure, a missing id included, is printed as not found and returns 0, so a
	 * modem report never creates a repeater row.
	 */
	@Override
	public int updateModemDetails(RepeaterData rd ) throws Exception {
		
		try
		{
			SimpleJdbcCall    jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepId");
			SqlParameterSource in    = new MapSqlParameterSource().addValue("in_serialNumber", rd.getSerialNumber());		
			Map<String,Object> out   = jdbcCall.execute(in);		
			int repId                = (int)out.get("out_repid");
			
			return Repdao.updateHidRepModem(rd,repId);		
		}
		catch(Exception ex)
		{
			System.out.println("Repeater not found with Serial Number:- "+rd.getSerialNumber());
			return 0;
		}
	}
}
