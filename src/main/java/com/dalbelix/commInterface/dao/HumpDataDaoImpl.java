/*
 * Writes humpdata rows and reads them back for one serial number through a Spring JdbcTemplate.
 * Both writes bind their values with BandDataDaoImpl.asText, so every value goes to the driver as
 * text or NULL, and the affected-row count is returned. Reads go through the inner HumpDataMapper,
 * which passes the two channel columns through BandDataMapper.zeroRemoval and maps all others
 * directly.
 */
package com.dalbelix.commInterface.dao;

import static com.dalbelix.commInterface.dao.BandDataDaoImpl.asText;

import com.dalbelix.commInterface.model.BandDataMapper;
import com.dalbelix.commInterface.model.HumpData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

public class HumpDataDaoImpl implements HumpDataDao {

    /**
     * Injected by Spring or set through setJdbcTemplate; any method that queries needs it set
     * first.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public int save(HumpData hd) throws Exception {

        // Positional insert with no column list: the 15 values below must follow humpdata's column
        // order, starting with the row id.
        String query = "insert into humpdata values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        return jdbcTemplate.update(query, asText(hd.getHumpDataId(), hd.getSerialNumber(), hd.getBandName(),
                hd.getHumpId(), hd.getStartChannel(), hd.getStopChannel(), hd.getCentralFreqDL(),
                hd.getCentralFreqUL(), hd.getBandWidth(), hd.getSawBandWidth(), hd.getInterMediateFreq(),
                hd.getHump_Comp_Dl(), hd.getHump_Comp_Ul(), hd.getHump_On_Off(), hd.getHumpTimeStamp()));
    }

    @Override
    public int update(HumpData hd, int humpDataId) throws Exception {

        // 14 SET values plus the id, bound last; getter names differ from the columns, as
        // getInterMediateFreq writes InterFreqIF and getHump_On_Off writes On_Off.
        String query = "update humpdata set SerialNumber=?,BandName=?"
                + ",HumpId=?,StartChannel=?"
                + ",StopChannel=?,CentralFreqDL=?"
                + ",CentralFreqUL=?,BandWidth=?"
                + ",SawBandWidth=?,InterFreqIF=?"
                 + ",CompDL=?,CompUL=?,On_Off=?"
                + ",HumpTimeStamp=? where HumpDataId=?";

        return jdbcTemplate.update(query, asText(hd.getSerialNumber(), hd.getBandName(),
                hd.getHumpId(), hd.getStartChannel(),
                hd.getStopChannel(), hd.getCentralFreqDL(),
                hd.getCentralFreqUL(), hd.getBandWidth(),
                hd.getSawBandWidth(), hd.getInterMediateFreq(),
                hd.getHump_Comp_Dl(), hd.getHump_Comp_Ul(), hd.getHump_On_Off(),
                hd.getHumpTimeStamp(), humpDataId));

    }

    @Override
    public int delete(HumpData hd) throws Exception {
        return 0;
    }

    @Override
    public HumpData findbyPk(int HumpDataId) throws Exception {
        return null;
    }

    @Override
    public List<HumpData> findbyBandName(String snNumber) throws Exception {
        // Filters on SerialNumber, not band name, so it returns the humps of every band of that
        // serial; no match gives an empty list.
        return jdbcTemplate.query("SELECT * FROM humpdata where SerialNumber = ?", new Object[]{snNumber}, new HumpDataMapper());
    }

    @Override
    public List<HumpData> findAll() throws Exception {
        return null;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing HumpDataDaoImpl;
     * findbyBandName creates a new one for every query.
     */
    public class HumpDataMapper implements RowMapper<HumpData> {

        @Override
        public HumpData mapRow(ResultSet rs, int i) throws SQLException {

            HumpData humpData = new HumpData();
            // getInt returns 0 when the column is SQL NULL.
            humpData.setHumpDataId(rs.getInt("HumpDataId"));
            humpData.setSerialNumber(rs.getString("SerialNumber"));
            humpData.setBandName(rs.getString("BandName"));
            humpData.setHumpId(rs.getInt("HumpId"));
            String startChannel = null;
            // Any failure reading the column or inside zeroRemoval is swallowed, leaving the
            // channel null instead of aborting the whole query.
            try {
                BandDataMapper bdMapper = new BandDataMapper();
                startChannel = bdMapper.zeroRemoval(rs.getString("StartChannel"));
            } catch (Exception e) {
            }
            humpData.setStartChannel(startChannel);
            String stopChannel = null;
            try {
                BandDataMapper bdMapper = new BandDataMapper();
                stopChannel = bdMapper.zeroRemoval(rs.getString("StopChannel"));
            } catch (Exception e) {
            }
            humpData.setStopChannel(stopChannel);
            humpData.setCentralFreqDL(rs.getString("CentralFreqDL"));
            humpData.setCentralFreqUL(rs.getString("CentralFreqUL"));
            humpData.setBandWidth(rs.getString("BandWidth"));
            humpData.setSawBandWidth(rs.getString("SawBandWidth"));
            humpData.setInterMediateFreq(rs.getString("InterFreqIF"));
            humpData.setHump_Comp_Dl(rs.getString("CompDL"));
            humpData.setHump_Comp_Ul(rs.getString("CompUL"));
            humpData.setHump_On_Off(rs.getString("On_Off"));
            humpData.setHumpTimeStamp(rs.getTimestamp("HumpTimeStamp"));
            return humpData;
        }
    }

}
