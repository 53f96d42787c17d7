/*
 * Reads and writes repeater rows in the repeaterdata table through a Spring JdbcTemplate, plus one
 * read of the nms.mu table mapped by MUDataMapper. Writes are several update variants that each
 * rewrite a different subset of columns for one RepId, while single-row reads select by
 * SerialNumber. The count and list methods pick a region from the first letter of the user name:
 * R, H and G select RAJASTHAN, HARYANA and GUJARAT rows, and any other name sees every region.
 * Rows are turned into RepeaterData objects by RepeaterDataMapper.
 */
package com.dalbelix.commInterface.dao;

import static com.dalbelix.commInterface.dao.BandDataDaoImpl.asText;

import com.dalbelix.commInterface.model.MUData;
import com.dalbelix.commInterface.model.MUDataMapper;
import com.dalbelix.commInterface.model.RepeaterData;
import com.dalbelix.commInterface.model.RepeaterDataMapper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class RepeaterDaoImpl implements RepeaterDao{

    /**
     * Filled by Spring autowiring; the setter below lets it be assigned without the container.
     */
    @Autowired
    public JdbcTemplate jdbcTemplate;

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * DISTINCT applies to all three columns together, so one serial number appears twice if its
     * rows differ in RepName or ElectricityStatus.
     */
    String SQL_FIND_REP_NUMBERS = "SELECT DISTINCT SerialNumber,RepName,ElectricityStatus FROM repeaterdata ORDER BY SerialNumber";
    String SQL_GET_ALL = "SELECT * from RepeaterData";
    /**
     * An ElectricityStatus of '0' is what counts as critical, here and in the electricity-fail
     * lists.
     */
    String SQL_CRITICAL_COUNT = "SELECT COUNT(*) FROM nms.repeaterdata WHERE ElectricityStatus='0'";
    String SQL_OFFLINE_COUNT = "SELECT COUNT(*) FROM nms.repeaterdata WHERE ConnectionStatus='false'";
    String SQL_TOTAL_COUNT = "SELECT COUNT(*) FROM nms.repeaterdata ";
    /**
     * Counts distinct serial numbers with at least one of the four fail flags set to '1', so a
     * repeater with several failed flags or several alarm rows counts once.
     */
    String SQL_ALARM_COUNT = "SELECT COUNT(Distinct SerialNumber) As snumber FROM nms.alarmdata WHERE SynthesizerFailDL='1' or SynthesizerFailUL='1' or PowerFailDL='1' or PowerFailUL='1'";
    String SQL_ALARM_COUNT_FOR_RAJASTHAN = "SELECT COUNT(Distinct SerialNumber) As snumber FROM nms.alarmcount where RegionName='RAJASTHAN'";
    String SQL_ALARM_COUNT_FOR_HARYANA = "SELECT COUNT(Distinct SerialNumber) As snumber FROM nms.alarmcount where RegionName='HARYANA'";
    String SQL_ALARM_COUNT_FOR_GUJARAT = "SELECT COUNT(Distinct SerialNumber) As snumber FROM nms.alarmcount where RegionName='GUJARAT'";
    String SQL_HEALTHY_COUNT ="SELECT COUNT(Distinct SerialNumber) As snumber FROM nms.alarmdata WHERE SynthesizerFailDL='0' and SynthesizerFailUL='0' and PowerFailDL='0' and PowerFailUL='0'";
    String SQL_GET_ALL_ELECTRICITY_FAIL = "SELECT * from nms.repeaterdata WHERE ElectricityStatus='0'";
    String SQL_GET_ALL_ELECTRICITY_FAIL_FOR_RAJASTHAN = "SELECT * from nms.repeaterdata WHERE ElectricityStatus='0' and RegionName='RAJASTHAN'";
    String SQL_GET_ALL_ELECTRICITY_FAIL_FOR_HARYANA = "SELECT * from nms.repeaterdata WHERE ElectricityStatus='0' and RegionName='HARYANA'";
    String SQL_GET_ALL_ELECTRICITY_FAIL_FOR_GUJARAT = "SELECT * from nms.repeaterdata WHERE ElectricityStatus='0' and RegionName='GUJARAT'";
    String SQL_GET_ALL_ONLINE_COUNT = "SELECT COUNT(*) FROM nms.repeaterdata WHERE ConnectionStatus='true'";
    /**
     * Selects the whole row for one serial number and is used by searchCircleName.
     */
    String SQL_GET_ALL_CIRCLE_NAME = "SELECT * from RepeaterData where SerialNumber = ?";

    @Override
    public int save(RepeaterData rd){
        // The insert has no column list, so the 28 values are bound by position and must follow
        // the table's column order exactly; a column added to or reordered in the table changes
        // which value lands where.
        String query = "insert into repeaterdata values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return jdbcTemplate.update(query, asText(rd.getRepId(), rd.getSerialNumber(), rd.getRU(), rd.getRegionName(), rd.getStreetName(), rd.getCity(), rd.getState(), rd.getCountry(),
                rd.getLatitude(), rd.getLongitude(), rd.getContactName(), rd.getContactNumber(), rd.getGsmConnected(), rd.getDcsConnected(),
                rd.getUmtsConnected(), rd.getRepPartNumber(), rd.getRepName(), rd.getSerevrIpAddress(), rd.getAPN(), rd.getPort(), rd.getIMEI(),
                rd.getLACID(), rd.getCID(), rd.getRepeaterModel(), rd.isConnectionStatus(), rd.getElectricityStatus(), rd.getReptype(), rd.getRepTimeStamp()));
    }

    @Override
    public int update(RepeaterData rd, int repId) {
        // Rewrites 17 columns but leaves SerialNumber, StreetName, City, State, Country,
        // coordinates and contact fields untouched; returns the updated row count, which is 0 when
        // no row has that RepId.
        String query = "update repeaterdata set RegionName=?,GsmConnected=?,DcsConnected=?,UmtsConnected=?,RepPartNumber=?,RepName=?,IpAddress=?,"+
                "APN=?,Port=?,IMEI=?,LacId=?,CId=?,RepeaterModelName=?,ConnectionStatus=?,ElectricityStatus=?,reptype=?,RepTimeStamp=? where RepId=?";
        // IpAddress is filled from getSerevrIpAddress, and repId comes last to match the WHERE
        // placeholder.
        return jdbcTemplate.update(query, asText(rd.getRegionName(), rd.getGsmConnected(), rd.getDcsConnected(), rd.getUmtsConnected(),
                rd.getRepPartNumber(), rd.getRepName(), rd.getSerevrIpAddress(), rd.getAPN(), rd.getPort(), rd.getIMEI(), rd.getLACID(), rd.getCID(),
                rd.getRepeaterModel(), rd.isConnectionStatus(), rd.getElectricityStatus(), rd.getReptype(), rd.getRepTimeStamp(), repId));
    }

    @Override
    public int updateSohoHid(RepeaterData rd, int repId) throws Exception {
        // Same columns as update plus StreetName, State, Country, Latitude and Longitude, 22 in
        // all; City and the contact fields are still not written.
        String query = "update repeaterdata set RegionName=?,StreetName=?, State=?,Country=?,Latitude=?,Longitude=?, GsmConnected=?,DcsConnected=?"+
                ",UmtsConnected=?,RepPartNumber=?,RepName=?,IpAddress=?,APN=?,Port=?,IMEI=?,LacId=?,CId=?,RepeaterModelName=?,ConnectionStatus=?"+
                ",ElectricityStatus=?,reptype=?,RepTimeStamp=? where RepId=?";
        return jdbcTemplate.update(query, asText(rd.getRegionName(), rd.getStreetName(), rd.getState(), rd.getCountry(), rd.getLatitude(),
                rd.getLongitude(), rd.getGsmConnected(), rd.getDcsConnected(), rd.getUmtsConnected(), rd.getRepPartNumber(), rd.getRepName(),
                rd.getSerevrIpAddress(), rd.getAPN(), rd.getPort(), rd.getIMEI(), rd.getLACID(), rd.getCID(), rd.getRepeaterModel(),
                rd.isConnectionStatus(), rd.getElectricityStatus(), rd.getReptype(), rd.getRepTimeStamp(), repId));
    }

    @Override
    public int updateAppliedData(RepeaterData rd, int repId) throws Exception {
        // Writes only the region, street, part number and name, together with the timestamp.
        String query = "update repeaterdata set RegionName=?,StreetName=?,RepPartNumber=?,"+
                "RepName=?,RepTimeStamp=? where RepId=?";
        return jdbcTemplate.update(query, asText(rd.getRegionName(), rd.getStreetName(), rd.getRepPartNumber(), rd.getRepName(), rd.getRepTimeStamp(), repId));
    }

    @Override
    public int updateOnHealthMsg(RepeaterData rd1, int repId) {
        // A health message changes only the electricity status and timestamp, so ConnectionStatus
        // keeps whatever value it had.
        String query = "update repeaterdata set ElectricityStatus=?,RepTimeStamp=? where RepId=?";
        return jdbcTemplate.update(query, asText(rd1.getElectricityStatus(), rd1.getRepTimeStamp(), repId));
    }

    @Override
    public int updatePeriodically(RepeaterData rd1, int repId) {
        // ConnectionStatus is set to the text 'true' whatever rd1 holds, so each periodic report
        // marks the repeater online for the online and healthy counts, which compare against the
        // same text.
        String query = "update repeaterdata set ConnectionStatus= 'true', GsmConnected=?, DcsConnected=?,UmtsConnected=?"
                +",RepTimeStamp=? where RepId=?";
        return jdbcTemplate.update(query, asText(rd1.getGsmConnected(), rd1.getDcsConnected(), rd1.getUmtsConnected(), rd1.getRepTimeStamp(), repId));
    }

    @Override
    public int delete(String SerialNumber){
        String query = "delete from nms.repeaterdata where SerialNumber=?";
        // Removes every row with this serial number and returns how many were deleted.
        return jdbcTemplate.update(query, SerialNumber);
    }

    @Override
    public RepeaterData findbyPk(String snNumber ){
        String sql = "SELECT * FROM repeaterdata where SerialNumber = ? ";
        // queryForObject throws EmptyResultDataAccessException when no row matches and
        // IncorrectResultSizeDataAccessException when more than one does.
        RepeaterData repData = jdbcTemplate.queryForObject(sql, new Object[] { snNumber }, new RepeaterDataMapper());
        try {
            Connection connection = jdbcTemplate.getDataSource().getConnection();
            if(!connection.isClosed()) {
                connection.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return repData;
    }

    @Override
    public List<RepeaterData> findAllRepNumber() throws Exception {
        return jdbcTemplate.query(SQL_FIND_REP_NUMBERS, new RepeaterDataMapper());
    }

    @Override
    public RepeaterData searchCircleName(String snNumber){
        return jdbcTemplate.queryForObject(SQL_GET_ALL_CIRCLE_NAME, new Object[] { snNumber }, new RepeaterDataMapper());
    }

    @Override
    public List<RepeaterData> findAll() {
        return jdbcTemplate.query(SQL_GET_ALL,new RepeaterDataMapper());
    }

    @Override
    public List<RepeaterData> findAllElectricityFail(String username) {
        // The test is case-sensitive on the first character: "Rx" gets RAJASTHAN rows, while "rx"
        // or an empty name falls through to all regions; a null name throws NullPointerException.
        if(username.startsWith("R")){
            return jdbcTemplate.query(SQL_GET_ALL_ELECTRICITY_FAIL_FOR_RAJASTHAN,new RepeaterDataMapper());
        }else if(username.startsWith("H")){
            return jdbcTemplate.query(SQL_GET_ALL_ELECTRICITY_FAIL_FOR_HARYANA, new RepeaterDataMapper());
        }else if(username.startsWith("G")){
            return jdbcTemplate.query(SQL_GET_ALL_ELECTRICITY_FAIL_FOR_GUJARAT, new RepeaterDataMapper());
        }else
        return jdbcTemplate.query(SQL_GET_ALL_ELECTRICITY_FAIL,new RepeaterDataMapper());
    }

    @Override
    public int getCriticalStatus(String userName) throws Exception {
        int count = 0;
        // Same prefix mapping as findAllElectricityFail in the reverse test order; a name has only
        // one first letter, so the order does not change the result. Example: "G01" counts rows
        // with ElectricityStatus '0' in GUJARAT.
        if(userName.startsWith("G")) {
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE ElectricityStatus='0' and RegionName='GUJARAT'", Integer.class);
        }else if(userName.startsWith("H")){
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE ElectricityStatus='0' and RegionName='HARYANA'", Integer.class);
        }else if(userName.startsWith("R")){
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE ElectricityStatus='0' and RegionName='RAJASTHAN'", Integer.class);
        }else
            count = jdbcTemplate.queryForObject(SQL_CRITICAL_COUNT, Integer.class);
        Connection connection = jdbcTemplate.getDataSource().getConnection();
        if(!connection.isClosed()) {
            connection.close();
        }
        return count;
    }

    @Override
    public int getAlarmStatus(String userName) throws Exception {
        // The regional branches count from the alarmcount table by RegionName, while the fallback
        // counts flagged serial numbers in alarmdata, so regional and all-region figures come from
        // different tables.
        if(userName.startsWith("R")){
            return jdbcTemplate.queryForObject(SQL_ALARM_COUNT_FOR_RAJASTHAN, Integer.class);
        }else  if(userName.startsWith("H")){
            return jdbcTemplate.queryForObject(SQL_ALARM_COUNT_FOR_HARYANA, Integer.class);
        } else if(userName.startsWith("G")){
            return jdbcTemplate.queryForObject(SQL_ALARM_COUNT_FOR_GUJARAT, Integer.class);
        }else{
            int count = jdbcTemplate.queryForObject(SQL_ALARM_COUNT, Integer.class);
            Connection connection = jdbcTemplate.getDataSource().getConnection();
            if(!connection.isClosed()) {
                connection.close();
            }
            return count;
        }
    }

    @Override
    public int getTotalCount(String userName) throws Exception {
        int count = 0;
        // Counts every repeater row in the selected region, or the whole table for other names.
        if(userName.startsWith("G")) {
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE RegionName='GUJARAT'", Integer.class);
        }else if(userName.startsWith("H")){
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE RegionName='HARYANA'", Integer.class);
        }else if(userName.startsWith("R")){
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE RegionName='RAJASTHAN'", Integer.class);
        }else
            count = jdbcTemplate.queryForObject(SQL_TOTAL_COUNT, Integer.class);
        Connection connection = jdbcTemplate.getDataSource().getConnection();
        if(!connection.isClosed()) {
            connection.close();
        }
        return count;
    }

    @Override
    public int getHealthyStatus(String userName) throws Exception {
        int count = 0;
        // Healthy here means ConnectionStatus is 'true', the same condition as the all-region
        // online count in the fallback.
        if(userName.startsWith("G")) {
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE ConnectionStatus='true' and RegionName='GUJARAT'", Integer.class);
        }else if(userName.startsWith("H")){
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE ConnectionStatus='true' and RegionName='HARYANA'", Integer.class);
        }else if(userName.startsWith("R")){
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE ConnectionStatus='true' and RegionName='RAJASTHAN'", Integer.class);
        }else
            count = jdbcTemplate.queryForObject(SQL_GET_ALL_ONLINE_COUNT, Integer.class);
        Connection connection = jdbcTemplate.getDataSource().getConnection();
        if(!connection.isClosed()) {
            connection.close();
        }
        return count;
    }

    @Override
    public int getOfflineCount(String userName) throws Exception {
         int count = 0;
        // Offline means ConnectionStatus is the text 'false'; rows holding any other value count
        // as neither online nor offline.
        if(userName.startsWith("G")) {
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE ConnectionStatus='false' and RegionName='GUJARAT'", Integer.class);
        }else if(userName.startsWith("H")){
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE ConnectionStatus='false' and RegionName='HARYANA'", Integer.class);
        }else if(userName.startsWith("R")){
            count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nms.repeaterdata WHERE ConnectionStatus='false' and RegionName='RAJASTHAN'", Integer.class);
        }else
            count = jdbcTemplate.queryForObject(SQL_OFFLINE_COUNT, Integer.class);
        Connection connection = jdbcTemplate.getDataSource().getConnection();
        if(!connection.isClosed()) {
            connection.close();
        }
        return count;
    }

    @Override
    public List<RepeaterData> findAllByRegionName(String uname) {
        // Returns full rows for the region picked by the name's first letter, or every row
        // otherwise; an empty list when the region has none.
        if(uname.startsWith("R")){
            return jdbcTemplate.query("SELECT * from RepeaterData where RegionName='RAJASTHAN'", new RepeaterDataMapper());
        }else if(uname.startsWith("H")){
            return jdbcTemplate.query("SELECT * from RepeaterData where RegionName='HARYANA'", new RepeaterDataMapper());
        }else if(uname.startsWith("G")){
            return jdbcTemplate.query("SELECT * from RepeaterData where RegionName='GUJARAT'", new RepeaterDataMapper());
        }else
            return jdbcTemplate.query(SQL_GET_ALL, new RepeaterDataMapper());
    }

    @Override
    public String onlineStatus(String snumber) throws Exception {
        String online_status = "SELECT repeaterdata.ConnectionStatus FROM repeaterdata where repeaterdata.SerialNumber= ?";
        // Returns the stored ConnectionStatus text as is; a missing serial number throws
        // EmptyResultDataAccessException.
        return jdbcTemplate.queryForObject(online_status,String.class, snumber);
    }

    @Override
    public String getReptype(String snumber) throws Exception {
        String query = "SELECT repeaterdata.reptype FROM repeaterdata where repeaterdata.SerialNumber= ?";
        return jdbcTemplate.queryForObject(query,String.class, snumber);
    }

    @Override
    public String getRepModelType(String snumber) throws Exception {
        String query = "SELECT repeaterdata.RepeaterModelName FROM repeaterdata where repeaterdata.SerialNumber= ?";
        return jdbcTemplate.queryForObject(query,String.class, snumber);
    }

    @Override
    public boolean getConnectionStatus(String snumber) throws Exception {
        String query = "SELECT repeaterdata.ConnectionStatus FROM repeaterdata where repeaterdata.SerialNumber= ?";
        // Boolean.parseBoolean yields true only for "true" in any letter case, so a null column or
        // any other text gives false.
        return Boolean.parseBoolean(jdbcTemplate.queryForObject(query,String.class, snumber));
    }

    @Override
    public List<MUData> findAllMU(String uname)throws Exception {
        String query = "SELECT * from nms.mu";
        return jdbcTemplate.query(query, new MUDataMapper());
    }

    @Override
    public int updateHidRepSysDetails(RepeaterData rd, int repId) throws Exception {
        // Writes the system details of a repeater, including coordinates and ConnectionStatus, but
        // none of the modem or band flags.
        String query = "update repeaterdata set RegionName=?,StreetName=?,Latitude=?,Longitude=?,RepPartNumber=?,"+
                "RepName=?,IpAddress=?,RepeaterModelName=?," +
                "ConnectionStatus=?,reptype=?,RepTimeStamp=? where RepId=?";
        return jdbcTemplate.update(query, asText(rd.getRegionName(), rd.getStreetName(), rd.getLatitude(), rd.getLongitude(), rd.getRepPartNumber(),
                rd.getRepName(), rd.getSerevrIpAddress(), rd.getRepeaterModel(), rd.isConnectionStatus(), rd.getReptype(), rd.getRepTimeStamp(), repId));
    }

    @Override
    public int updateHidRepModem(RepeaterData rd, int repId) throws Exception {
        // Writes only the modem fields and timestamp, the counterpart to updateHidRepSysDetails.
        String query = "update repeaterdata set APN=?,Port=?,IMEI=?,LacId=?," +
                "CId=?,RepTimeStamp=? where RepId=?";
        return jdbcTemplate.update(query, asText(rd.getAPN(), rd.getPort(), rd.getIMEI(), rd.getLACID(), rd.getCID(), rd.getRepTimeStamp(), repId));
    }
}
