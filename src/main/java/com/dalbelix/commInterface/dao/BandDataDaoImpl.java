/*
 * Writes and reads rows of the banddata table through a Spring JdbcTemplate, and builds inventory
 * reports by joining repeaterdata, banddata and humpdata. Every write goes through asText, so each
 * value reaches the driver as a string or NULL, and the JDBC update count is returned unchanged.
 * The four update methods share one pattern: a SET list whose placeholders must line up one to one
 * with the argument list, with the row id bound last for the WHERE clause. Both report methods map
 * rows with InventoryDataMapper and pass the list through Inventory.storeInventory before
 * returning it.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.BandDataMapper;
import com.dalbelix.commInterface.model.Inventory;
import com.dalbelix.commInterface.model.InventoryDataMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Holds no state besides the template, which must be injected or set before the first method that
 * touches the database.
 */
public class BandDataDaoImpl implements BandDataDao {

    /**
     * Filled by Spring field injection when the object is a managed bean; otherwise
     * setJdbcTemplate must be called, or every database call fails with a NullPointerException.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate){
        this.jdbcTemplate=jdbcTemplate;
    }

    /**
     * Binds every argument as text, so the database must convert each value to its column type.
     * For example, id 42 becomes "42". A null stays SQL NULL.
     * The other DAOs bind their values through this method too.
     */
    static Object[] asText(Object... values) {
        Object[] args = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            // String.valueOf uses each object's toString, so the text form of a number or
            // timestamp decides what the database receives.
            args[i] = values[i] == null ? null : String.valueOf(values[i]);
        }
        return args;
    }

    @Override
    public int save(BandData bd) throws Exception {
        // Binds by position with no column list, so the 33 arguments below must follow the table's
        // own column order exactly; a column added to or moved in banddata shifts every value
        // after it.
        String query = "insert into banddata values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // Returns the affected-row count, 1 for a successful insert; a database error surfaces as
        // a Spring DataAccessException, not as 0.
        return jdbcTemplate.update(query, asText(bd.getBandDataId(), bd.getMuSerialNumber(), bd.getSerialNumber(), bd.getBandName(),
                bd.getTotalHumpCount(), bd.getGainDl(), bd.getGainUl(), bd.getPADL(), bd.getPAUL(),
                bd.getPowerOutDl(), bd.getPowerInDl(), bd.getPowerOutUl(), bd.getPowerInUl(), bd.getOffsetDl(),
                bd.getOffsetUl(), bd.getCompensationDl(), bd.getCompensationUl(), bd.getAttenuationDl(), bd.getAttenuationUl(),
                bd.getAlcStatus(), bd.getAlcLvlDl(), bd.getAlcLvlUl(), bd.getStartChannel(), bd.getStopChannel(),
                bd.getCfFreqDL(), bd.getCfFreqUL(), bd.getBandWidth(), bd.getSawBandwidth(),
                bd.getPwrThresholdUL(), bd.getPwrThresholdDL(), bd.getFirmwareVersion(), bd.getLoEnable(), bd.getBandTimeStamp()));
    }

    /*
     * Updates all band columns, including the thresholds, of the given row
     */
    @Override
    public int update(BandData bd, int bandDataId) throws Exception {

        // 32 SET placeholders plus the id; BandDataId is not in the SET list, so the key itself is
        // never rewritten.
        String query = "update banddata set SerialNumber=?,MUSerialNumber=?,BandName=?,TotalHumpCount=?"
                + ",GainDL=?,GainUL=?,PADL=?,PAUL=?,PowerOutDL=?,PowerInDL=?"
                + ",PowerOutUL=?,PowerInUL=?,OffsetDL=?,OffsetUL=?,CompensationDL=?,CompensationUL=?,AttenuationDL=?"
                + ",AttenuationUL=?,ALCStatus=?,ALCLvlDL=?,ALCLvlUL=?,StartChannel=?,StopChannel=?"
                + ",CfFreqDL=?,CfFreqUL=?,Bandwidth=?,SawBandwidth=?"
                + ",ThresholdUL=?,ThresholdDL=?,FirmwareVersion=?,LoEnable=? ,BandTimeStamp=? where BandDataId=?";
        // bandDataId comes last because it fills the WHERE placeholder; the result is the number
        // of rows changed, so 0 means no row has that id.
        return jdbcTemplate.update(query, asText(bd.getSerialNumber(), bd.getMuSerialNumber(), bd.getBandName(), bd.getTotalHumpCount(),
                bd.getGainDl(), bd.getGainUl(), bd.getPADL(), bd.getPAUL(), bd.getPowerOutDl(), bd.getPowerInDl(),
                bd.getPowerOutUl(), bd.getPowerInUl(), bd.getOffsetDl(), bd.getOffsetUl(), bd.getCompensationDl(), bd.getCompensationUl(), bd.getAttenuationDl(),
                bd.getAttenuationUl(), bd.getAlcStatus(), bd.getAlcLvlDl(), bd.getAlcLvlUl(), bd.getStartChannel(), bd.getStopChannel(),
                bd.getCfFreqDL(), bd.getCfFreqUL(), bd.getBandWidth(), bd.getSawBandwidth(),
                bd.getPwrThresholdUL(), bd.getPwrThresholdDL(), bd.getFirmwareVersion(), bd.getLoEnable(), bd.getBandTimeStamp(), bandDataId));

    }

    /*
     * Updates all band columns except the thresholds of the given row
     */
    @Override
    public int updateHid(BandData bd, int bandDataId) throws Exception {

        // With the two threshold columns left out, 30 SET values plus the id make 31 arguments,
        // and a row's stored thresholds stay as they were even if this BandData holds null
        // thresholds.
        String query = "update banddata set SerialNumber=?,MUSerialNumber=?,BandName=?,TotalHumpCount=?"
                + ",GainDL=?,GainUL=?,PADL=?,PAUL=?,PowerOutDL=?,PowerInDL=?"
                + ",PowerOutUL=?,PowerInUL=?,OffsetDL=?,OffsetUL=?,CompensationDL=?,CompensationUL=?,AttenuationDL=?"
                + ",AttenuationUL=?,ALCStatus=?,ALCLvlDL=?,ALCLvlUL=?,StartChannel=?,StopChannel=?"
                + ",CfFreqDL=?,CfFreqUL=?,Bandwidth=?,SawBandwidth=?,FirmwareVersion=?,LoEnable=? ,BandTimeStamp=? where BandDataId=?";
        // Positions match the SET list one to one; here FirmwareVersion, LoEnable and
        // BandTimeStamp come right after SawBandwidth, not after the thresholds as in update.
        return jdbcTemplate.update(query, asText(bd.getSerialNumber(), bd.getMuSerialNumber(), bd.getBandName(), bd.getTotalHumpCount(),
                bd.getGainDl(), bd.getGainUl(), bd.getPADL(), bd.getPAUL(), bd.getPowerOutDl(), bd.getPowerInDl(),
                bd.getPowerOutUl(), bd.getPowerInUl(), bd.getOffsetDl(), bd.getOffsetUl(), bd.getCompensationDl(), bd.getCompensationUl(), bd.getAttenuationDl(),
                bd.getAttenuationUl(), bd.getAlcStatus(), bd.getAlcLvlDl(), bd.getAlcLvlUl(), bd.getStartChannel(), bd.getStopChannel(),
                bd.getCfFreqDL(), bd.getCfFreqUL(), bd.getBandWidth(), bd.getSawBandwidth(), bd.getFirmwareVersion(), bd.getLoEnable(), bd.getBandTimeStamp(), bandDataId));

    }

    /*
     * Updates the applied configuration columns of the given row
     */
    @Override
    public int updateAppliedData(BandData bd, int bandDataId) throws Exception {

        // Only 17 columns are written; MUSerialNumber, TotalHumpCount, the power, compensation and
        // attenuation columns, both bandwidths, the thresholds and FirmwareVersion keep their
        // stored values.
        String query = "update banddata set SerialNumber=?,BandName=? ,GainDL=?"
                + ",GainUL=?,PADL=?,PAUL=?,OffsetDL=?"
                + ",OffsetUL=?,ALCStatus=?,ALCLvlDL=?,ALCLvlUL=?"
                + ",StartChannel=?,StopChannel=?,CfFreqDL=?,CfFreqUL=?"
                + ",LoEnable=? ,BandTimeStamp=? where BandDataId=?";
        // 18 arguments: the 17 SET values in order, then bandDataId for the WHERE clause.
        return jdbcTemplate.update(query, asText(bd.getSerialNumber(), bd.getBandName(), bd.getGainDl(),
                bd.getGainUl(), bd.getPADL(), bd.getPAUL(), bd.getOffsetDl(),
                bd.getOffsetUl(), bd.getAlcStatus(), bd.getAlcLvlDl(), bd.getAlcLvlUl(),
                bd.getStartChannel(), bd.getStopChannel(), bd.getCfFreqDL(), bd.getCfFreqUL(),
                bd.getLoEnable(), bd.getBandTimeStamp(), bandDataId));
    }

    @Override
    public int updateThreshold(BandData b, int bandDataId) throws Exception {

        // Writes only the serial, firmware version, both thresholds and the timestamp, leaving
        // gain, channel and power columns untouched; SerialNumber is rewritten as well, so a null
        // serial in b stores NULL there.
        String query = "update banddata set SerialNumber=?,FirmwareVersion=?"
                + ",ThresholdUL=?, ThresholdDL=?"
                + ", BandTimeStamp=? where BandDataId=?";

        // Six arguments with bandDataId last for the WHERE clause; returns the number of rows
        // changed.
        return jdbcTemplate.update(query, asText(b.getSerialNumber(), b.getFirmwareVersion(),
                b.getPwrThresholdUL(), b.getPwrThresholdDL(),
                b.getBandTimeStamp(), bandDataId));
    }

    @Override
    public int delete(BandData b) throws Exception {
        return 0;
    }

    @Override
    public List<BandData> findbyPk(String snNumber) throws Exception {
        // Returns every banddata row with this serial, mapped by BandDataMapper; an unknown serial
        // gives an empty list, not null. The serial is already a String, so binding it directly
        // matches what asText would produce.
        return jdbcTemplate.query("SELECT * FROM banddata where SerialNumber = ?", new Object[]{snNumber}, new BandDataMapper());
    }

    @Override
    public List<BandData> findbyBandName(String BandName) throws Exception {
        return null;
    }

    @Override
    public List<BandData> findAll() throws Exception {
        return null;
    }

    @Override
    public List<Inventory> fetchInventoryReport() throws Exception {

        // Inner joins keep only repeaters that have a band row and, for that band, a hump row with
        // the same serial and band name; the result holds one row per hump, so a band with 3 humps
        // repeats its repeater and band columns 3 times. The hump channels get the
        // HumpStartChannel and HumpStopChannel aliases so their labels differ from the band's
        // StartChannel and StopChannel.
        String SQL_FOR_INVENTORY_REPORT = "SELECT repeaterdata.RepId, repeaterdata.RepName, repeaterdata.StreetName,repeaterdata.State,repeaterdata.Country,repeaterdata.ContactName,"
                + "repeaterdata.ContactNumber,repeaterdata.RegionName,repeaterdata.City,"
                + "repeaterdata.SerialNumber,repeaterdata.RepPartNumber,repeaterdata.ConnectionStatus,"
                + "banddata.BandName,banddata.TotalHumpCount,banddata.GainDL,"
                + "banddata.GainUL,banddata.PowerOutDL,banddata.PowerOutUL,"
                + "banddata.StartChannel,banddata.StopChannel,"
                + "humpdata.HumpId,humpdata.StartChannel as HumpStartChannel,humpdata.StopChannel as HumpStopChannel "
                + "FROM ((repeaterdata INNER JOIN banddata ON repeaterdata.SerialNumber = banddata.SerialNumber ) "
                + "Inner join humpdata on repeaterdata.SerialNumber=humpdata.SerialNumber and banddata.BandName=humpdata.BandName)"
                + " order by repeaterdata.SerialNumber asc ";

        List<Inventory> inventoryList = jdbcTemplate.query(SQL_FOR_INVENTORY_REPORT, new InventoryDataMapper());
        Inventory inv = new Inventory();
        // The mapped rows are replaced by whatever storeInventory returns, and that list is the
        // result; the new Inventory instance is used only to make this call.
        inventoryList = inv.storeInventory(inventoryList);

        return inventoryList;
    }

    @Override
    public List<Inventory> fetchInventoryReportByRegionName(String uname) throws Exception {

        List<Inventory> inventoryList;
        // Chooses the query by the first character of uname, case-sensitively: R filters to
        // RAJASTHAN, H to HARYANA, G to GUJARAT, and anything else, an empty string or a lowercase
        // letter included, gets the unfiltered report. For example, "Hq1" returns only rows whose
        // RegionName is HARYANA. A null uname throws NullPointerException here.
        if (uname.startsWith("R")) {
            // Same columns and joins as the full report plus a fixed WHERE on RegionName; the
            // region is a literal in the SQL, so no argument is bound.
            String SQL_FOR_INVENTORY_REPORT_FOR_RAJASTHAN = "SELECT repeaterdata.RepId, repeaterdata.RepName, repeaterdata.StreetName,repeaterdata.State,repeaterdata.Country,repeaterdata.ContactName,"
                    + "repeaterdata.ContactNumber,repeaterdata.RegionName,repeaterdata.City,"
                    + "repeaterdata.SerialNumber,repeaterdata.RepPartNumber,repeaterdata.ConnectionStatus,"
                    + "banddata.BandName,banddata.TotalHumpCount,banddata.GainDL,"
                    + "banddata.GainUL,banddata.PowerOutDL,banddata.PowerOutUL,"
                    + "banddata.StartChannel,banddata.StopChannel,"
                    + "humpdata.HumpId,humpdata.StartChannel as HumpStartChannel,humpdata.StopChannel as HumpStopChannel "
                    + "FROM ((repeaterdata INNER JOIN banddata ON repeaterdata.SerialNumber = banddata.SerialNumber ) "
                    + "Inner join humpdata on repeaterdata.SerialNumber=humpdata.SerialNumber and banddata.BandName=humpdata.BandName)"
                    + " where repeaterdata.RegionName='RAJASTHAN' order by repeaterdata.SerialNumber asc ";

            inventoryList = jdbcTemplate.query(SQL_FOR_INVENTORY_REPORT_FOR_RAJASTHAN, new InventoryDataMapper());
        } else if (uname.startsWith("H")) {
            String SQL_FOR_INVENTORY_REPORT_FOR_HARYANA = "SELECT repeaterdata.RepId, repeaterdata.RepName, repeaterdata.StreetName,repeaterdata.State,repeaterdata.Country,repeaterdata.ContactName,"
                    + "repeaterdata.ContactNumber,repeaterdata.RegionName,repeaterdata.City,"
                    + "repeaterdata.SerialNumber,repeaterdata.RepPartNumber,repeaterdata.ConnectionStatus,"
                    + "banddata.BandName,banddata.TotalHumpCount,banddata.GainDL,"
                    + "banddata.GainUL,banddata.PowerOutDL,banddata.PowerOutUL,"
                    + "banddata.StartChannel,banddata.StopChannel,"
                    + "humpdata.HumpId,humpdata.StartChannel as HumpStartChannel,humpdata.StopChannel as HumpStopChannel "
                    + "FROM ((repeaterdata INNER JOIN banddata ON repeaterdata.SerialNumber = banddata.SerialNumber ) "
                    + "Inner join humpdata on repeaterdata.SerialNumber=humpdata.SerialNumber and banddata.BandName=humpdata.BandName)"
                    + " where repeaterdata.RegionName='HARYANA' order by repeaterdata.SerialNumber asc ";

            inventoryList = jdbcTemplate.query(SQL_FOR_INVENTORY_REPORT_FOR_HARYANA, new InventoryDataMapper());
        } else if (uname.startsWith("G")) {
            String SQL_FOR_INVENTORY_REPORT_FOR_GUJARAT = "SELECT repeaterdata.RepId, repeaterdata.RepName, repeaterdata.StreetName,repeaterdata.State,repeaterdata.Country,repeaterdata.ContactName,"
                    + "repeaterdata.ContactNumber,repeaterdata.RegionName,repeaterdata.City,"
                    + "repeaterdata.SerialNumber,repeaterdata.RepPartNumber,repeaterdata.ConnectionStatus,"
                    + "banddata.BandName,banddata.TotalHumpCount,banddata.GainDL,"
                    + "banddata.GainUL,banddata.PowerOutDL,banddata.PowerOutUL,"
                    + "banddata.StartChannel,banddata.StopChannel,"
                    + "humpdata.HumpId,humpdata.StartChannel as HumpStartChannel,humpdata.StopChannel as HumpStopChannel "
                    + "FROM ((repeaterdata INNER JOIN banddata ON repeaterdata.SerialNumber = banddata.SerialNumber ) "
                    + "Inner join humpdata on repeaterdata.SerialNumber=humpdata.SerialNumber and banddata.BandName=humpdata.BandName)"
                    + " where repeaterdata.RegionName='GUJARAT' order by repeaterdata.SerialNumber asc ";

            inventoryList = jdbcTemplate.query(SQL_FOR_INVENTORY_REPORT_FOR_GUJARAT, new InventoryDataMapper());
        } else {
            // Fallback branch: the same SQL as fetchInventoryReport, with no region filter.
            String SQL_FOR_INVENTORY_REPORT = "SELECT repeaterdata.RepId, repeaterdata.RepName, repeaterdata.StreetName,repeaterdata.State,repeaterdata.Country,repeaterdata.ContactName,"
                    + "repeaterdata.ContactNumber,repeaterdata.RegionName,repeaterdata.City,"
                    + "repeaterdata.SerialNumber,repeaterdata.RepPartNumber,repeaterdata.ConnectionStatus,"
                    + "banddata.BandName,banddata.TotalHumpCount,banddata.GainDL,"
                    + "banddata.GainUL,banddata.PowerOutDL,banddata.PowerOutUL,"
                    + "banddata.StartChannel,banddata.StopChannel,"
                    + "humpdata.HumpId,humpdata.StartChannel as HumpStartChannel,humpdata.StopChannel as HumpStopChannel "
                    + "FROM ((repeaterdata INNER JOIN banddata ON repeaterdata.SerialNumber = banddata.SerialNumber ) "
                    + "Inner join humpdata on repeaterdata.SerialNumber=humpdata.SerialNumber and banddata.BandName=humpdata.BandName)"
                    + " order by repeaterdata.SerialNumber asc ";

            inventoryList = jdbcTemplate.query(SQL_FOR_INVENTORY_REPORT, new InventoryDataMapper());
        }
        // All four branches meet here, so region reports pass through storeInventory just as the
        // full report does.
        Inventory inv = new Inventory();
        inventoryList = inv.storeInventory(inventoryList);

        return inventoryList;
    }
    @Override
    public String getFirmwareVersion(String sNumber) throws Exception{
        // A serial with several band rows gives the version of its first row. No match throws
        // EmptyResultDataAccessException.
        return jdbcTemplate.queryForObject("SELECT banddata.FirmwareVersion FROM banddata where banddata.SerialNumber= ? limit 1", new Object[]{sNumber}, String.class);
        
    }

}
