/*
 * Converts one JDBC result row into an Inventory object: site, contact and repeater columns are
 * copied first, then the row's BandName decides which band's power, gain and hump-count fields get
 * the row's band columns. Within that band, the row's HumpId picks one of four start/stop channel
 * slots. Each call fills at most one band and one hump slot, so a row only ever fills part of the
 * band and hump fields. A Spring JdbcTemplate query calls mapRow once per row, and every call
 * builds a fresh Inventory with no state kept between rows.
 */
package com.dalbelix.commInterface.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class InventoryDataMapper implements RowMapper<Inventory>  
{
	@Override
	public Inventory mapRow(ResultSet resultSet, int rowNum) throws SQLException 
	{
		Inventory inv = new Inventory();
		
		// getInt returns 0 when RepId is SQL NULL, so a missing id cannot be told apart from a
		// real 0.
		inv.setRepId(resultSet.getInt("RepId"));
		
		// Column names differ from the property names: RepName feeds siteName, StreetName feeds
		// siteAddress, RegionName feeds circle and RepPartNumber feeds repeaterType.
		inv.setSiteName(resultSet.getString("RepName"));
		inv.setSiteAddress(resultSet.getString("StreetName"));
		inv.setContactName(resultSet.getString("ContactName"));
		inv.setContactNumber(resultSet.getString("ContactNumber"));
		inv.setCircle(resultSet.getString("RegionName"));
		inv.setCity(resultSet.getString("City"));
		inv.setRepeaterSerialNumber(resultSet.getString("SerialNumber"));
		inv.setRepeaterType(resultSet.getString("RepPartNumber"));
		// The column holds the text true or false; SQL NULL reads as false.
		inv.setConnectionStatus(Boolean.parseBoolean(resultSet.getString("ConnectionStatus")));

			// Band-specific values go to the fields of the band named in this row
			inv.setBandName(resultSet.getString("BandName"));
			// If BandName is SQL NULL, the equals call on the next line throws
			// NullPointerException and aborts mapping of this row.
			String bandName = inv.getBandName();
			// The match is exact and case-sensitive: only GSM, DCS1, DCS2 and UMTS fill band
			// fields. Any other value, for example gsm or LTE, leaves every band field unset and
			// returns only the common fields.
			if(bandName.equals("GSM")){
				inv.setGsmForwardPwr(resultSet.getString("PowerOutDL"));
				inv.setGsmReversePwr(resultSet.getString("PowerOutUL"));
				inv.setGsmGaindl(resultSet.getString("GainDL"));
				inv.setGsmGainul(resultSet.getString("GainUL"));
				inv.setGsmTotalHumpCount(resultSet.getString("TotalHumpCount"));
				// HumpId is read again in each band branch. A SQL NULL HumpId reads as 0 and falls
				// to the default case.
				inv.setHumpId(resultSet.getInt("HumpId"));
				int humpId = inv.getHumpId();
				// HumpId 1 to 4 selects the matching start/stop pair. For example, a DCS1 row with
				// HumpId 3 sets Dcs1StartH3 and Dcs1StopH3 from HumpStartChannel and
				// HumpStopChannel.
				switch (humpId) {
				case 1:
					inv.setGsmStartH1(resultSet.getString("HumpStartChannel")); inv.setGsmStopH1(resultSet.getString("HumpStopChannel"));
					break;
				case 2:
					inv.setGsmStartH2(resultSet.getString("HumpStartChannel")); inv.setGsmStopH2(resultSet.getString("HumpStopChannel"));
					break;
				case 3:
					inv.setGsmStartH3(resultSet.getString("HumpStartChannel")); inv.setGsmStopH3(resultSet.getString("HumpStopChannel"));
					break;
				case 4:
					inv.setGsmStartH4(resultSet.getString("HumpStartChannel")); inv.setGsmStopH4(resultSet.getString("HumpStopChannel"));
					break;
				default:
					// Any id outside 1 to 4 only prints to standard output. The hump slots stay
					// unset, and the band fields already copied above are kept.
					System.out.println("no humpid recvd"+humpId);
				}
				
			}else if(bandName.equals("DCS1")){
				inv.setDcs1ForwardPwr(resultSet.getString("PowerOutDL"));
				inv.setDcs1ReversePwr(resultSet.getString("PowerOutUL"));
				inv.setDcs1Gaindl(resultSet.getString("GainDL"));
				inv.setDcs1Gainul(resultSet.getString("GainUL"));
				inv.setDcs1TotalHumpCount(resultSet.getString("TotalHumpCount"));
				inv.setHumpId(resultSet.getInt("HumpId"));
				int humpId = inv.getHumpId();
				switch (humpId) {
				case 1:
					// The same four-way hump selection repeats for each band. Only the setter
					// prefix changes.
					inv.setDcs1StartH1(resultSet.getString("HumpStartChannel")); inv.setDcs1StopH1(resultSet.getString("HumpStopChannel"));
					break;
				case 2:
					inv.setDcs1StartH2(resultSet.getString("HumpStartChannel")); inv.setDcs1StopH2(resultSet.getString("HumpStopChannel"));
					break;
				case 3:
					inv.setDcs1StartH3(resultSet.getString("HumpStartChannel")); inv.setDcs1StopH3(resultSet.getString("HumpStopChannel"));
					break;
				case 4:
					inv.setDcs1StartH4(resultSet.getString("HumpStartChannel")); inv.setDcs1StopH4(resultSet.getString("HumpStopChannel"));
					break;
				default:
					System.out.println("no humpid recvd"+humpId);
				}
				
			}else if(bandName.equals("DCS2")){
				inv.setDcs2ForwardPwr(resultSet.getString("PowerOutDL"));
				inv.setDcs2ReversePwr(resultSet.getString("PowerOutUL"));
				inv.setDcs2Gaindl(resultSet.getString("GainDL"));
				inv.setDcs2Gainul(resultSet.getString("GainUL"));
				inv.setDcs2TotalHumpCount(resultSet.getString("TotalHumpCount"));
				inv.setHumpId(resultSet.getInt("HumpId"));
				int humpId = inv.getHumpId();
				switch (humpId) {
				case 1:
					inv.setDcs2StartH1(resultSet.getString("HumpStartChannel")); inv.setDcs2StopH1(resultSet.getString("HumpStopChannel"));
					break;
				case 2:
					inv.setDcs2StartH2(resultSet.getString("HumpStartChannel")); inv.setDcs2StopH2(resultSet.getString("HumpStopChannel"));
					break;
				case 3:
					inv.setDcs2StartH3(resultSet.getString("HumpStartChannel")); inv.setDcs2StopH3(resultSet.getString("HumpStopChannel"));
					break;
				case 4:
					inv.setDcs2StartH4(resultSet.getString("HumpStartChannel")); inv.setDcs2StopH4(resultSet.getString("HumpStopChannel"));				
					break;
				default:
					System.out.println("no humpid recvd"+humpId);
				}
				
			}
			else if(bandName.equals("UMTS")){
				// The UMTS band name maps onto the Wcdma-prefixed setters.
				inv.setWcdmaForwardPwr(resultSet.getString("PowerOutDL"));
				inv.setWcdmaReversePwr(resultSet.getString("PowerOutUL"));
				inv.setWcdmaGaindl(resultSet.getString("GainDL"));
				inv.setWcdmaGainul(resultSet.getString("GainUL"));
				inv.setWcdmaTotalHumpCount(resultSet.getString("TotalHumpCount"));
				inv.setHumpId(resultSet.getInt("HumpId"));
				int humpId = inv.getHumpId();
				switch (humpId) {
				case 1:
					inv.setWcdmaStartH1(resultSet.getString("HumpStartChannel")); inv.setWcdmaStopH1(resultSet.getString("HumpStopChannel"));
					break;
				case 2:
					inv.setWcdmaStartH2(resultSet.getString("HumpStartChannel")); inv.setWcdmaStopH2(resultSet.getString("HumpStopChannel"));
					break;
				case 3:
					inv.setWcdmaStartH3(resultSet.getString("HumpStartChannel")); inv.setWcdmaStopH3(resultSet.getString("HumpStopChannel"));
					break;
				case 4:
					inv.setWcdmaStartH4(resultSet.getString("HumpStartChannel")); inv.setWcdmaStopH4(resultSet.getString("HumpStopChannel"));
					break;
				default:
					System.out.println("no humpid recvd"+humpId);
				}
				
			}
		// The object is returned even when no band or hump branch matched.
		return inv;
	}
}
