package com.dalbelix.commInterface.services;

import com.dalbelix.commInterface.business.AlarmBOImpl;
import com.dalbelix.commInterface.business.RepeaterBOImpl;
import com.dalbelix.commInterface.model.AlarmDataForSNMP;
import com.dalbelix.commInterface.model.MUData;
import com.dalbelix.commInterface.model.RUAlarmData;
import com.dalbelix.commInterface.model.RepeaterData;
import com.dalbelix.commInterface.util.LoggerCustum;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

/**
 * Parses fixed-width messages split by character 11 and stores repeater, MU and RU state through
 * stored procedures and SQL. Each public parser returns the serial followed by "HD".
 */
public class NmsStringParser 
{
	
	@Autowired
	private RepeaterBOImpl repBO;
	@Autowired
	private AlarmBOImpl AlarmBO;
	@Autowired
	private JdbcTemplate jdbcTemplate;			
    		
	 /*
     * This function is used to parse the string from NMS Tool and check it for different parameters
     */
	 public String criticalAlarmParserForTrinband(String recievedBuffer, boolean isConnected)
	 {
		 // One timestamp per message, so every row and log line written for it carries the same
		 // time.
		 Calendar calendar = Calendar.getInstance();
		 java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());
		 String PeriodicSerialNumber="";
		try{
			
			// Serial in characters 20 to 39 and electricity flag at 40. A buffer shorter than 41
			// characters throws, and the reply keeps whatever serial was read, possibly empty.
			PeriodicSerialNumber = recievedBuffer.substring(20, 40);
			String electricityAlarm = recievedBuffer.substring(40, 41);
			 //setting Data for Repeater data model
			RepeaterData rd1 = new RepeaterData();

			rd1.setSerialNumber(PeriodicSerialNumber.trim());
			rd1.setElectricityStatus(electricityAlarm);
			rd1.setRepTimeStamp(now1);
			//calling stored procedure to retrieve data
			SimpleJdbcCall  jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
									
			SqlParameterSource in = new MapSqlParameterSource()
					.addValue("serialNumber", rd1.getSerialNumber())
					.addValue("in_electricity", rd1.getElectricityStatus())
					.addValue("in_current_time", rd1.getRepTimeStamp());

			// The previous electricity state must be read before updateHealth runs, because the
			// comparison below needs the value from before this message is stored.
			Map<String, Object> out_retrieve_val = jdbcCall.execute(in);
									
													
			//calling stored procedure to update received status
			jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateHealth");
									
			in = new MapSqlParameterSource()
					 .addValue("serialNumber",rd1.getSerialNumber())						
					 .addValue("in_electricity",rd1.getElectricityStatus())
					 .addValue("in_current_time", rd1.getRepTimeStamp());
			jdbcCall.execute(in);
			
			//updating electricity alarm status for SNMP
			AlarmDataForSNMP adsnmp = new AlarmDataForSNMP();
			// The SNMP record gets the serial with its padding, while the repeater record gets it
			// trimmed.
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
			// An SNMP update failure is ignored so the electricity comparison still runs.
			try{
			AlarmBO.updateElectricityForSNMP(adsnmp);
			}catch(Exception e){}
				// A missing previous state makes equals throw. The outer catch then ends the
				// method without raising traps or logging.
				String electricity_prev_state = (String)out_retrieve_val.get("out_electricity_state");
				if(!electricity_prev_state.equals(electricityAlarm)){
					// Traps are raised only when electricity changed, and before the alarm log
					// line is written.
					this.raiseElectricity1(repBO.returnRepId(rd1));
				String dta =PeriodicSerialNumber+"@ "
						  +(String)out_retrieve_val.get("out_rep_name")+"@ "
						  +(String)out_retrieve_val.get("out_region_name")+"@ "
						  +electricityAlarm+"@ "
						  +(String)out_retrieve_val.get("out_connection_status")+"@ "
						  +now1;
				LoggerCustum logging = new LoggerCustum();
				logging.alarmLogWriter(dta);
				}
    		
		 }
		 catch(Exception ex)
		 {
			 ex.getMessage();
		 }
		 
		 // Unlike the other parsers, this reply keeps the serial untrimmed.
		 return PeriodicSerialNumber+"HD";
	 }
   
    /**
     * Messages of 60 or more characters always go to odasHealthParser, whatever protocolParserFlag
     * says. Shorter ones are parsed by one of two layouts chosen by the flag.
     */
    public String HeartBeatValidator(String rcvBuffer,int len, boolean protocolParserFlag) throws Exception
    {
    	if(len<60&&(protocolParserFlag == false)){
    		Calendar calendar = Calendar.getInstance();
    		java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());
    		 String[] SplitterMain = null;
    		 String prev_periodic_electricity_state = null;
			 String PeriodicSerialNumber="";

		   try
    	   {

			 // Segment 0 holds the fixed-width fields and segment 1 the terminator. A buffer
			 // without character 11 fails at SplitterMain[1], after the database work above is
			 // done.
			 SplitterMain= rcvBuffer.split(Character.toString((char)11));
			 String sysName= SplitterMain[0];
			 // Layout: region 0 to 19, serial 20 to 39, electricity flag at 40. Fewer than 41
			 // characters throws before anything is stored.
			 sysName = sysName.substring(0, 41);
			 String PeriodicRegionName = sysName.substring(0,20);
			 PeriodicSerialNumber = sysName.substring(20, 40);
			 PeriodicSerialNumber = PeriodicSerialNumber.trim();
			 String PeriodicElectricity_alarm = sysName.substring(40, 41);

			 String EndHeader= SplitterMain[1];
    		 EndHeader= EndHeader.substring(1, 3);
    		 
			 String HealthTerminator= EndHeader;
			 
    		 RepeaterData rd1= new RepeaterData();

    		 rd1.setSerialNumber(PeriodicSerialNumber);
    		 rd1.setElectricityStatus(PeriodicElectricity_alarm);
    		 rd1.setRepTimeStamp(now1);
    		 
  		   //calling stored procedure to retrieve data
  		   SimpleJdbcCall  jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("getRepeaterData");
  									
  		   // Only the serial is passed here, while criticalAlarmParserForTrinband also passes
  		   // electricity and time.
  		   SqlParameterSource in = new MapSqlParameterSource()
  		   		.addValue("serialNumber", rd1.getSerialNumber());

  		   Map<String, Object> out = jdbcCall.execute(in);
  		 
  		  prev_periodic_electricity_state = (String)out.get("out_electricity_state");
  		   // updateHealth runs only when the electricity flag differs from the stored one, so an
  		   // unchanged heartbeat writes nothing.
  		   if(prev_periodic_electricity_state.equals(PeriodicElectricity_alarm))
  		   {
  		    }
  		   else
  		   {
  			 try
  			 {
  		     /*
  		      * Log the electricity change and update database
  		      */
  				String dta =PeriodicSerialNumber+"@ "
  				  			  +(String)out.get("out_rep_name")+"@ "
  				  			  +PeriodicRegionName+"@ "
  				  			  +PeriodicElectricity_alarm+"@ "
  				  			  +(String)out.get("out_connection_status")+"@ "
  				  			  +now1;
  				LoggerCustum logging = new LoggerCustum();
  				logging.alarmLogWriter(dta);
  				
  			 //calling stored procedure to update received status
		     jdbcCall = new SimpleJdbcCall(jdbcTemplate).withProcedureName("updateHealth");

		     in = new MapSqlParameterSource()
					 .addValue("serialNumber",rd1.getSerialNumber())						
					 .addValue("in_electricity",rd1.getElectricityStatus())
					 .addValue("in_current_time", rd1.getRepTimeStamp());
		     
		     out = jdbcCall.execute(in);

		     boolean update_ack = (boolean) out.get("out_update_ack");
		      if(update_ack){
		    	 // do nothing
		     }
		     else{
		     // do nothing
		     }
  		    }catch(Exception ex){}
  		   }
  		 
  		 }catch( Exception ex)
  		 {
  			 // Parse and database errors are printed and the reply is still sent. It carries an
  			 // empty serial if the failure came before the serial was read.
  			 System.out.println(ex.getMessage());
  		 }
  		   	   return  PeriodicSerialNumber.trim()+"HD";
    	}
    	else if (len<60&&(protocolParserFlag == true))
    	{
    		Calendar calendar = Calendar.getInstance();
    		java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());
    		 String[] SplitterMain = null;
			 String PeriodicSerialNumber="";
			 
			 try{
			 SplitterMain = rcvBuffer.split(Character.toString((char)11));
			 String sysName= SplitterMain[0];
			 // Layout: serial 0 to 19, then one connectivity flag each for GSM, DCS and UMTS at
			 // 20, 21 and 22.
			 sysName = sysName.substring(0, 23);
			 PeriodicSerialNumber = sysName.substring(0, 20);
			 String GSMBandConnectivity = sysName.substring(20, 21);
			 String DCSBandConnectivity = sysName.substring(21, 22);
			 String UMTSBandConnectivity = sysName.substring(22, 23);
						RepeaterData rd1 = new RepeaterData();

						rd1.setSerialNumber(PeriodicSerialNumber);
						rd1.setGsmConnected(GSMBandConnectivity);
						rd1.setDcsConnected(DCSBandConnectivity);
						rd1.setUmtsConnected(UMTSBandConnectivity);
						rd1.setRepTimeStamp(now1);
						repBO.updateRepeaterPeriodically(rd1);
			 }catch(Exception ex){}
    		// Failures in this branch are swallowed silently. The reply is built from whatever
    		// serial was read.
    		return  PeriodicSerialNumber.trim()+"HD";
    	}else{
    	return odasHealthParser(rcvBuffer);}
		 
    }
    
    public String odasHealthParser(String inputBuffer)
    {
    	Calendar calendar = Calendar.getInstance();
		 java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());
		 String PeriodicSerialNumber="";
		 String[] SplitterMain = null;
		 try{
			 SplitterMain= inputBuffer.split(Character.toString((char)11));
			 String sysName= SplitterMain[0];

		 // Everything below expects a first segment of at least 153 characters. A shorter one
		 // throws here, nothing is stored, and the method returns only "HD".
		 sysName = sysName.substring(0, 153);
		 // Layout: region 0 to 19, serial 20 to 39, site 40 to 59, part number 60 to 79, then
		 // single-character flags from 80 to 84.
		 String PeriodicRegionName = sysName.substring(0, 20);
		 PeriodicSerialNumber = sysName.substring(20, 40);
		 String PeriodicSiteName = sysName.substring(40, 60);
		 String PeriodicPartNumber = sysName.substring(60, 80);
		 String PeriodicElectricity_alarm = sysName.substring(80, 81);
		 String MOU_PD_ALM = sysName.substring(81, 82);
		 String MOU_LD_ALM = sysName.substring(82, 83);
		 String ROU_1_CONNECTION_STATUS = sysName.substring(83, 84);
		 String ROU_2_CONNECTION_STATUS = sysName.substring(84, 85);
		 MUData muDta = new MUData();
			muDta.setMUSerialNumber(PeriodicSerialNumber.trim());
			muDta.setMUCircleName(PeriodicRegionName.trim());
			muDta.setMUSiteNmae(PeriodicSiteName.trim());
			muDta.setMUPartNumber(PeriodicPartNumber.trim());
			muDta.setMUElectricityAlarm(PeriodicElectricity_alarm.trim());
			muDta.setMUPDAlarm(MOU_PD_ALM.trim());
			muDta.setMULDAlarm(MOU_LD_ALM.trim());
			muDta.setROU1ConnectionStatus(ROU_1_CONNECTION_STATUS.trim());
			muDta.setROU2ConnectionStatus(ROU_2_CONNECTION_STATUS.trim());
		 // MU failures are swallowed here, so the RU fields below are still processed.
		 try{
			 try{
			 //get the id of the MU with this serial number and store it in variable i
			   String query = "SELECT mu."+"MUid"+" FROM mu where mu.MUSerialNumber=?";
			   // queryForObject throws when the serial matches no row or more than one row. Either
			   // case falls through to the insert below.
			   int i = jdbcTemplate.queryForObject(query, Integer.class, muDta.getMUSerialNumber());
			 String queryForMUupdation = "update nms.mu set MUSiteNmae=?,MUCircleName=?,MUPartNumber=?,MUPDAlarm=?,MULDAlarm=?,RU1ConnectionStatus=?,RU2ConnectionStatus=?,MUElectricityAlarm=?,MUTimestamp=? where MUid=?";
			 jdbcTemplate.update(queryForMUupdation,
							muDta.getMUSiteNmae(),
							muDta.getMUCircleName(),
							muDta.getMUPartNumber(),
							muDta.getMUPDAlarm(),
							muDta.getMULDAlarm(),
							muDta.getROU1ConnectionStatus(),
							muDta.getROU2ConnectionStatus(),
							muDta.getMUElectricityAlarm(),
							now1,
							i);}
			 catch(Exception e){
			 // The values are positional, so their order must match the column order of nms.mu,
			 // eleven columns in all.
			 String queryForMUInsertion = "insert into nms.mu values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
				jdbcTemplate.update(queryForMUInsertion,
							muDta.getMUId(),
							muDta.getMUSerialNumber(),
							muDta.getMUSiteNmae(),
							muDta.getMUCircleName(),
							muDta.getMUPartNumber(),
							muDta.getMUPDAlarm(),
							muDta.getMULDAlarm(),
							muDta.getROU1ConnectionStatus(),
							muDta.getROU2ConnectionStatus(),
							muDta.getMUElectricityAlarm(),
							now1);
			 }
		 }catch(Exception e){}
			
			 // Fourteen single-character flags for ROU1 at 85 to 98 and for ROU2 at 99 to 112, in
			 // the same order. The RU serials take 113 to 132 and 133 to 152.
			 String rou1_pd_alm = sysName.substring(85, 86);
			 String rou1_ld_alm = sysName.substring(86, 87);
			 String rou1_lte_connection = sysName.substring(87, 88);
			 String rou1_gsm_connection = sysName.substring(88, 89);
			 String rou1_dcs_connection = sysName.substring(89, 90);
			 String rou1_umts_connection = sysName.substring(90, 91);
			 String rou1_umts_dlp_low = sysName.substring(91, 92);
			 String rou1_umts_ulp_low = sysName.substring(92, 93);
			 String rou1_dcs_dlp_low = sysName.substring(93, 94);
			 String rou1_dcs_ulp_low = sysName.substring(94, 95);
			 String rou1_gsm_dlp_low = sysName.substring(95, 96);
			 String rou1_gsm_ulp_low = sysName.substring(96, 97);
			 String rou1_lte_dlp_low = sysName.substring(97, 98);
			 String rou1_lte_ulp_low = sysName.substring(98, 99);
			 
			 String rou2_pd_alm = sysName.substring(99, 100);
			 String rou2_ld_alm = sysName.substring(100, 101);
			 String rou2_lte_connection = sysName.substring(101, 102);
			 String rou2_gsm_connection = sysName.substring(102, 103);
			 String rou2_dcs_connection = sysName.substring(103, 104);
			 String rou2_umts_connection = sysName.substring(104, 105);
			 String rou2_umts_dlp_low = sysName.substring(105, 106);
			 String rou2_umts_ulp_low = sysName.substring(106, 107);
			 String rou2_dcs_dlp_low = sysName.substring(107, 108);
			 String rou2_dcs_ulp_low = sysName.substring(108, 109);
			 String rou2_gsm_dlp_low = sysName.substring(109, 110);
			 String rou2_gsm_ulp_low = sysName.substring(110, 111);
			 String rou2_lte_dlp_low = sysName.substring(111, 112);
			 String rou2_lte_ulp_low = sysName.substring(112, 113);
			 String rou1_serialNumber = sysName.substring(113, 133);
			 String rou2_serialNumber = sysName.substring(133,153);
			 
			 RUAlarmData ruAlarmDta = new RUAlarmData();
			 // ROU1 and ROU2 share this try. If the ROU1 insert throws, ROU2 is skipped for this
			 // message.
			 try{
			 // An RU serial beginning with "R" is neither updated nor inserted.
			 if(((rou1_serialNumber.length())==20)&&(!rou1_serialNumber.startsWith("R"))){
				 	try{
				 	String query = "SELECT rualarm."+"Alarmid"+" FROM rualarm where rualarm.SerialNumber=?";
					int i = jdbcTemplate.queryForObject(query, Integer.class, rou1_serialNumber);
					 
					 String queryForRUupdation = "update nms.rualarm set PDAlarm=?,LDAlarm=?,LTEConnection=?,GSMConnection=?,DCSConnection=?,UMTSConnection=?,UMTSDLPWRLOW=?,UMTSULPWRLOW=?,DCSDLPWRLOW=?,DCSULPWRLOW=?,GSMDLPWRLOW=?,GSMULPWRLOW=?,LTEDLPWRLOW=?,LTEULPWRLOW=?,Timestamp=? where MUid=?";
					 jdbcTemplate.update(queryForRUupdation,
			 				rou1_pd_alm,
			 				rou1_ld_alm,
			 				rou1_lte_connection,
			 				rou1_gsm_connection,
			 				rou1_dcs_connection,
			 				rou1_umts_connection,
			 				rou1_umts_dlp_low,
			 				rou1_umts_ulp_low,
			 				rou1_dcs_dlp_low,
			 				rou1_dcs_ulp_low,
			 				rou1_gsm_dlp_low,
			 				rou1_gsm_ulp_low,
			 				rou1_lte_dlp_low,
			 				rou1_lte_ulp_low,
			 				now1,
			 				i);}
			 catch(Exception e){
			 String queryForRUInsertion = "insert into nms.rualarm values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			 				jdbcTemplate.update(queryForRUInsertion,
			 				ruAlarmDta.getRuAlarmID(),
			 				rou1_serialNumber,
			 				1,
			 				rou1_pd_alm,
			 				rou1_ld_alm,
			 				rou1_lte_connection,
			 				rou1_gsm_connection,
			 				rou1_dcs_connection,
			 				rou1_umts_connection,
			 				rou1_umts_dlp_low,
			 				rou1_umts_ulp_low,
			 				rou1_dcs_dlp_low,
			 				rou1_dcs_ulp_low,
			 				rou1_gsm_dlp_low,
			 				rou1_gsm_ulp_low,
			 				rou1_lte_dlp_low,
			 				rou1_lte_ulp_low,
			 				now1);	
			 }
			 }
			 
			if(((rou2_serialNumber.length())==20)&&(!rou2_serialNumber.startsWith("R"))){
				try{
				String query2 = "SELECT rualarm."+"Alarmid"+" FROM rualarm where rualarm.SerialNumber=?";
				int i2 = jdbcTemplate.queryForObject(query2, Integer.class, rou2_serialNumber);
				
				 String queryForRUupdation = "update nms.rualarm set PDAlarm=?,LDAlarm=?,LTEConnection=?,GSMConnection=?,DCSConnection=?,UMTSConnection=?,UMTSDLPWRLOW=?,UMTSULPWRLOW=?,DCSDLPWRLOW=?,DCSULPWRLOW=?,GSMDLPWRLOW=?,GSMULPWRLOW=?,LTEDLPWRLOW=?,LTEULPWRLOW=?,Timestamp=? where MUid=?";
				 jdbcTemplate.update(queryForRUupdation,
			 				rou2_pd_alm,
			 				rou2_ld_alm,
			 				rou2_lte_connection,
			 				rou2_gsm_connection,
			 				rou2_dcs_connection,
			 				rou2_umts_connection,
			 				rou2_umts_dlp_low,
			 				rou2_umts_ulp_low,
			 				rou2_dcs_dlp_low,
			 				rou2_dcs_ulp_low,
			 				rou2_gsm_dlp_low,
			 				rou2_gsm_ulp_low,
			 				rou2_lte_dlp_low,
			 				rou2_lte_ulp_low,
			 				now1,
			 				i2);}catch(Exception e){
			 String queryForRUInsertion = "insert into nms.rualarm values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			 				jdbcTemplate.update(queryForRUInsertion,
			 				ruAlarmDta.getRuAlarmID(),
			 				rou2_serialNumber,
			 				2,
			 				rou2_pd_alm,
			 				rou2_ld_alm,
			 				rou2_lte_connection,
			 				rou2_gsm_connection,
			 				rou2_dcs_connection,
			 				rou2_umts_connection,
			 				rou2_umts_dlp_low,
			 				rou2_umts_ulp_low,
			 				rou2_dcs_dlp_low,
			 				rou2_dcs_ulp_low,
			 				rou2_gsm_dlp_low,
			 				rou2_gsm_ulp_low,
			 				rou2_lte_dlp_low,
			 				rou2_lte_ulp_low,
			 				now1);	
			 }
			}}catch(Exception e){}
    			String EndHeader= SplitterMain[1];
    			EndHeader= EndHeader.substring(1, 3);
    			String HealthTerminator= EndHeader;}catch(Exception e){}
		
	return PeriodicSerialNumber.trim()+"HD";
    }
    
    /**
     * Sends five traps for one repeater with prefixes 0 to 4. raiseElectricity1 sends only the
     * first four.
     */
    public void raiseElectricity(int repid) throws IOException{
		String sendStrToSNMPDCS1 = "a#$0"+repid+"$00002";
		String sendStrToSNMPDCS2 = "a#$1"+repid+"$00002";
		String sendStrToSNMPGSM  = "a#$2"+repid+"$00002";
		String sendStrToSNMPUMTS = "a#$3"+repid+"$00002";
		String sendStrToSNMP800  = "a#$4"+repid+"$00002";
		SNMPTraps snmpAlarmTriggered = new SNMPTraps();
		snmpAlarmTriggered.alarmRaised(sendStrToSNMPDCS1);
		snmpAlarmTriggered.alarmRaised(sendStrToSNMPDCS2);
		snmpAlarmTriggered.alarmRaised(sendStrToSNMPGSM);
		snmpAlarmTriggered.alarmRaised(sendStrToSNMPUMTS);
		snmpAlarmTriggered.alarmRaised(sendStrToSNMP800);
	}
	
    public void raiseElectricity1(int repid) throws IOException{
  	// repid is appended without padding, so 17 gives "a#$017$00002" and 117 gives "a#$0117$00002".
  	// The leading digit 0 to 3 is the only difference between these strings.
  	String sendStrToSNMPDCS1 = "a#$0"+repid+"$00002";
  	String sendStrToSNMPDCS2 = "a#$1"+repid+"$00002";
  	String sendStrToSNMPGSM  = "a#$2"+repid+"$00002";
  	String sendStrToSNMPUMTS = "a#$3"+repid+"$00002";
  	SNMPTraps snmpAlarmTriggered = new SNMPTraps();
  	snmpAlarmTriggered.alarmRaised(sendStrToSNMPDCS1);
  	snmpAlarmTriggered.alarmRaised(sendStrToSNMPDCS2);
  	snmpAlarmTriggered.alarmRaised(sendStrToSNMPGSM);
  	snmpAlarmTriggered.alarmRaised(sendStrToSNMPUMTS);
  	}
   
}
