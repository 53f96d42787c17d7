package com.dalbelix.commInterface.services;

import com.dalbelix.commInterface.business.AlarmBOImpl;
import com.dalbelix.commInterface.business.BandDataBOImpl;
import com.dalbelix.commInterface.business.RepeaterBOImpl;
import com.dalbelix.commInterface.model.AlarmDataForSNMP;
import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.RepeaterData;
import com.dalbelix.commInterface.util.LoggerCustum;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

/**
 * Parsers that turn received buffers into electricity alarm records and repeater/band data.
 */
public class NmsStringParser {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Autowired
	private AlarmBOImpl AlarmBO;

	@Autowired
	private RepeaterBOImpl repBO;
	@Autowired
	private BandDataBOImpl bandDataBO;
	
  /**
   * Reads the serial number and electricity flag from field 0, updates the database and raises and
   * logs an alarm only when the flag differs from the stored state. Every exception is swallowed,
   * so the result is always the trimmed serial plus "BD", or just "BD" if parsing failed first.
   */
  public String criticalAlarmParser(String recievedBuffer, boolean isConnected)
  {
  	Calendar calendar = Calendar.getInstance();
		Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime()); 
		String[] SplitterMain = null;
		String PeriodicSerialNumber = "";
		try 
		{
				// fields are separated by a vertical tab
				SplitterMain = recievedBuffer.split(Character.toString((char) 11));
				String sysName = SplitterMain[0];
				// Field 0 needs at least 21 characters: 0-19 hold the padded serial and 20 holds
				// the flag, so "RPT01" padded to 20 then "1" gives serial "RPT01", flag "1".
				sysName = sysName.substring(0,21);
				
				PeriodicSerialNumber=sysName.substring(0,20);
				
						
				try
				{
						PeriodicSerialNumber = PeriodicSerialNumber.trim();
				}
				catch (Exception e) 
				{	
				}
				String electricityAlarm=sysName.substring(20,21);
				RepeaterData rd1 = new RepeaterData();
				rd1.setSerialNumber(PeriodicSerialNumber);
				rd1.setElectricityStatus(electricityAlarm);
				rd1.setRepTimeStamp(now1);
			
				// The out values compared and logged below come from this call, made before
				// updateHealth receives the same values.
				SimpleJdbcCall  jdbcCall= new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
				SqlParameterSource in = new MapSqlParameterSource()
				.addValue("serialNumber",rd1.getSerialNumber())
			    .addValue("in_electricity",rd1.getElectricityStatus())
			    .addValue("in_current_time", rd1.getRepTimeStamp());
				Map<String, Object> out_retrieve_val = jdbcCall.execute(in);
						
				jdbcCall= new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateHealth");
				in = new MapSqlParameterSource()
				.addValue("serialNumber",rd1.getSerialNumber())
			    .addValue("in_electricity",rd1.getElectricityStatus())
			    .addValue("in_current_time", rd1.getRepTimeStamp());
				jdbcCall.execute(in);
				
			 	AlarmDataForSNMP adsnmp = new AlarmDataForSNMP();
			
				adsnmp.setRepeaterSerialNumber(PeriodicSerialNumber);
				adsnmp.setElectricity(electricityAlarm);
				adsnmp.setSeverity(2);
				adsnmp.setAlarmText(1);
				if(isConnected)
				{
					adsnmp.setConnectionStatus(1);
				}
				else
				{
					adsnmp.setConnectionStatus(0);
				}
									
				adsnmp.setAlarmSnmpTimeStamp(now1);						
				adsnmp.setRowStatus(1);
        // An SNMP update failure is ignored so the state comparison below still runs.
        try 
				{				
					AlarmBO.updateElectricityForSNMP(adsnmp);
				} 
				catch (Exception e) 
				{
				}
		
			// An alarm is raised and logged only on a change, so repeated frames with the same
			// flag add no log lines.
			String electricity_prev_state=(String)out_retrieve_val.get("out_electricity_state");
			if(!electricity_prev_state.equals(electricityAlarm))
				{
					raiseElectricity(repBO.returnRepId(rd1));
					String dta = PeriodicSerialNumber+"@ "+(String)out_retrieve_val.get("out_rep_name")+"@ "+(String)out_retrieve_val.get("out_region_name")+"@ "+electricityAlarm+"@ "+(String)out_retrieve_val.get("out_connection_status")+"@ "+now1;
					LoggerCustum logging = new LoggerCustum();
					logging.alarmLogWriter(dta);
				}
				
			}
			catch (Exception ex) 
			{	
				ex.getMessage();
			}

			String ser_num_fetch = (String)PeriodicSerialNumber+"BD";
			
			return ser_num_fetch;
		
		
  }
  
  /**
   * Parses one vertical-tab separated frame of at least 17 fields, stores the repeater and then
   * its band row, and returns the serial number plus "BD". Any exception is caught here; the frame
   * is logged and the serial number is returned without the suffix, still " " if field 10 was
   * never reached.
   */
  public String sohoParser(String recievedBuffer, boolean isConnected, boolean heartbeatCall, int length, String reptype, boolean protocolParserFlag, boolean criticalAlarmFlag, boolean generalAlarmFlag)
	{
	  	String[] SplitterMain = null;
	  	String Band_identifier = null;
		String SerialNumber=" ";
		
		Calendar calendar = Calendar.getInstance();
		Timestamp now = new java.sql.Timestamp(calendar.getTime().getTime()); 
		boolean connectionStatus=isConnected;
	
		RepeaterData rd = new RepeaterData();
		try {
				// fields are separated by a vertical tab
				SplitterMain = recievedBuffer.split(Character.toString((char) 11));
				String protocolVersion=SplitterMain[0];
				// Each field starts with one skipped character, so slicing always begins at index
				// 1 and the widths below are fixed.
				String testingBit=protocolVersion.substring(1,2);
				
				
				String centralFreqDL=SplitterMain[1];
					// Ten characters: uplink centre frequency in 0-4, downlink in 5-9.
					centralFreqDL=centralFreqDL.substring(1,11);
				String CFUL=centralFreqDL.substring(0,5);
				String CFDL=centralFreqDL.substring(5,10);
								
				String Gain=SplitterMain[2];
					Gain=Gain.substring(1,7);
				String GainDL=Gain.substring(0,3);
				String GainUL=Gain.substring(3,6);
				
				
				String ALC=SplitterMain[3];
					ALC=ALC.substring(1,7);				
				String AlcUL=ALC.substring(0,3);
				String AlcDL=ALC.substring(3,6);
				
				
				String PA=SplitterMain[4];
					PA=PA.substring(1,5);				
				String AlcOn_Off=PA.substring(0,1);
				Band_identifier=PA.substring(1,2);

				
				// Codes 0-3 become band names; any other code is stored unchanged.
				if(Band_identifier.equals("0"))
					Band_identifier="800";
				else if(Band_identifier.equals("1"))
					Band_identifier="900";
				else if(Band_identifier.equals("2"))
					Band_identifier="1800";
				else if(Band_identifier.equals("3"))
					Band_identifier="2100";
					
				String PADl=PA.substring(2,3);
				String PAUL=PA.substring(3,4);
	
				
				
				String DCA_All=SplitterMain[5];
					DCA_All=DCA_All.substring(1,5);				
				String DCACompULAll=DCA_All.substring(0,2);
				DCA_All.substring(2,4);
				

				String DCA=SplitterMain[6];
					DCA=DCA.substring(1,5);				
				String DCACompUL=DCA.substring(0,2);
				DCA.substring(2,4);
				
				String DCADL_ALL=SplitterMain[7];
					DCADL_ALL=DCADL_ALL.substring(1,5);				
				String DCACompDLAll=DCADL_ALL.substring(0,2);
				DCADL_ALL.substring(2,4);
					

				String DCADL=SplitterMain[8];
					DCADL=DCADL.substring(1,5);				
				String DCACompDL=DCADL.substring(0,2);
				DCADL.substring(2,4);
				
				

				String StartStopCh=SplitterMain[9];
					StartStopCh=StartStopCh.substring(1,11);
				String StartCh=StartStopCh.substring(0,5);
				String StopCh=StartStopCh.substring(5,10);
									
				String SysInfo=SplitterMain[10];
					// Eighty characters in four 20-character columns: name, region, part number,
					// serial.
					SysInfo=SysInfo.substring(1,81);
				String SysName=SysInfo.substring(0,20);	
				String RegionName=SysInfo.substring(20,40);
				String PartNumber=SysInfo.substring(40,60);
					SerialNumber=SysInfo.substring(60,80);
			
				
				String offset=SplitterMain[11];
					offset=offset.substring(1,5);
				String OffsetUL=offset.substring(0,2);
				String OffsetDL=offset.substring(2,4);
					
			
				String Pwr=SplitterMain[12];
					Pwr=Pwr.substring(1,15);
				String RFPwrOPDL=Pwr.substring(0,3);
				String RFPwrOPUL=Pwr.substring(3,6);
				String RFPwrIPDL=Pwr.substring(6,10);
				String RFPwrIPUL=Pwr.substring(10,14);
				
				
				String RepPwr=SplitterMain[13];
					RepPwr=RepPwr.substring(1,2);
				String RepeaterPwr=RepPwr.substring(0,1);
				
				
				
				String Version=SplitterMain[14];
					Version=Version.substring(1,16);
				
				String BandConnection=SplitterMain[15];
					BandConnection=BandConnection.substring(1,11);
				
				String LacId=BandConnection.substring(0,5);
				
				String CellId=BandConnection.substring(5,10);
				
				
				
				String Alarm=SplitterMain[16];
					// Only this field is trimmed before slicing; it must keep at least 55
					// characters after trimming.
					Alarm=Alarm.trim();
					Alarm=Alarm.substring(1,55);
				
				String Pwr_threshold_ul=Alarm.substring(0,3);
				String Pwr_threshold_dl=Alarm.substring(3,6);
				String Server_ip=Alarm.substring(6,21);
				String Apn=Alarm.substring(21,35);
				String Server_port=Alarm.substring(35,39);
				String Imei_number=Alarm.substring(39,54);
				
							 	
			 	rd.setRU("");
				rd.setRegionName(RegionName);
				// A parsed frame always marks all three bands connected and electricity on.
				rd.setGsmConnected("1");
				rd.setDcsConnected("1");
				rd.setUmtsConnected("1");
				 	
				rd.setSerialNumber(SerialNumber);
				rd.setRepPartNumber(PartNumber);
				rd.setRepName(SysName);
				rd.setSerevrIpAddress(Server_ip);
				rd.setAPN(Apn);
				
				rd.setPort(Server_port);
				rd.setIMEI(Imei_number);
				rd.setLACID(LacId);
				rd.setCID(CellId);
								
				
				rd.setRepeaterModel(RepeaterPwr);
				
				rd.setConnectionStatus(connectionStatus);
				rd.setElectricityStatus("1");
				rd.setRepTimeStamp(now);
				rd.setReptype(reptype);
				
				// The repeater is stored first; if that throws, the band row is not stored and the
				// catch below returns the bare serial.
				repBO.newRepeater(rd);
				 

				BandData bd = new BandData();
				bd.setBandName(Band_identifier);
				bd.setTotalHumpCount("");
				bd.setGainDl(GainDL);
				bd.setGainUl(GainUL);
				bd.setPADL(PADl);
				bd.setPAUL(PAUL);
				bd.setPowerOutDl(RFPwrOPDL);
				bd.setPowerOutUl(RFPwrOPUL);
				bd.setPowerInDl(RFPwrIPDL);
				bd.setPowerInUl(RFPwrIPUL);
				bd.setOffsetDl(OffsetDL);
				bd.setOffsetUl( OffsetUL);
				bd.setCompensationDl( DCACompDL);
				bd.setCompensationUl(DCACompUL);
				bd.setAttenuationDl(DCACompDLAll);
				  bd.setAttenuationUl(DCACompULAll);
				bd.setAlcStatus( AlcOn_Off);
				bd.setAlcLvlDl( AlcDL);
				bd.setAlcLvlUl(AlcUL);
				bd.setStartChannel(StartCh);
				bd.setStopChannel(StopCh);
				bd.setCfFreqDL(CFDL);
				bd.setCfFreqUL(CFUL);
				bd.setSawBandwidth("");
				bd.setFirmwareVersion(Version);
				bd.setBandTimeStamp(now);
				bd.setSerialNumber(SerialNumber);
				bd.setPwrThresholdDL(Pwr_threshold_dl);
				bd.setPwrThresholdUL(Pwr_threshold_ul);
				bd.setLoEnable(testingBit);
				
				bandDataBO.newBandData(bd);

			}
			catch (Exception ex)
			{	
				ex.getMessage();
				LoggerCustum log = new LoggerCustum();
				try 
				{
				log.RepLogWriter(recievedBuffer+" catch inside nmsparser function");
				} 
				catch (IOException e) 
				{
				
				}
						if(!SerialNumber.equals(null))
						{
					return SerialNumber;
						}
						else
						{
					return null;
						}
			}

		// The "BD" suffix marks a frame that was fully stored.
		String ser_num_fetch = (String)SerialNumber+"BD";
		
		return ser_num_fetch;

}
}
