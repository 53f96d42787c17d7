package com.dalbelix.commInterface.services;

import com.dalbelix.commInterface.business.AlarmBOImpl;
import com.dalbelix.commInterface.business.BandDataBOImpl;
import com.dalbelix.commInterface.business.RepeaterBOImpl;
import com.dalbelix.commInterface.model.AlarmData;
import com.dalbelix.commInterface.model.AlarmDataForSNMP;
import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.BandName;
import com.dalbelix.commInterface.model.Dcs1AlarmDataForSNMPMapper2;
import com.dalbelix.commInterface.model.Dcs2AlarmDataForSNMPMapper;
import com.dalbelix.commInterface.model.EightAlarmDataForSNMPMapper;
import com.dalbelix.commInterface.model.GsmAlarmDataForSNMPMapper;
import com.dalbelix.commInterface.model.RepAlarmData;
import com.dalbelix.commInterface.model.RepeaterData;
import com.dalbelix.commInterface.model.UmtsAlarmDataForSNMPMapper;
import com.dalbelix.commInterface.util.LoggerCustum;
import java.sql.Timestamp;
import java.util.Calendar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class NmsStringParser {

	@Autowired
	private RepeaterBOImpl repBO;

	@Autowired
	private AlarmBOImpl AlarmBO;
	
	@Autowired
	private BandDataBOImpl bandDataBO;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Parses one general-alarm message. It updates band thresholds, raises SNMP traps for flags
	 * that changed, refreshes the SNMP and alarm records, and logs changes. A null or malformed
	 * buffer or a null reptype is absorbed by the outer catch, so this method never throws.
	 */
	public String generalAlarmParser(String recievedBuffer, boolean isConnected, String reptype) {

		// One timestamp is shared by the threshold, alarm and SNMP records of this message.
		Calendar calendar = Calendar.getInstance();
		java.sql.Timestamp now1 = new java.sql.Timestamp(calendar.getTime().getTime());

		String[] SplitterMain = null;
		String PeriodicSerialNumber = "";
		String snmp_pwr_fail_dl = null;
		String snmp_pwr_fail_ul = null;
		String snmp_synthesizer_fail_dl = null;
		String snmp_synthesizer_fail_ul = null;
		String snmp_electricity_fail = null;

		// Splitting the received string
		try {
			// Fields are split on character 11 (vertical tab), and only the first field is read.
			SplitterMain = recievedBuffer.split(Character.toString((char) 11));

			String sysName = SplitterMain[0];

			// Type "6" sends a 30-character head whose first 5 characters are dropped, leaving 25
			// characters with no thresholds. Other types must carry at least 31 characters. A
			// shorter field throws here, and the method then returns just "BD".
			if (!reptype.equals("6")) {
				sysName = sysName.substring(0, 31);
			} else {
				sysName = sysName.substring(0, 30);
				sysName = sysName.substring(5, 30);
			}

			// Getting Parameters
			PeriodicSerialNumber = sysName.substring(0, 20);
			try {
				PeriodicSerialNumber = PeriodicSerialNumber.trim();
			} catch (Exception e) {
			}
			// An unknown code stays as the raw character. Codes "4" and "B" both map to "800".
			// "900", "2100" and "1800" have no SNMP branch below, so they get no trap and no SNMP
			// row.
			String BandName = sysName.substring(20, 21);

			if (BandName.equals("1")) {
				BandName = "GSM";
			} else if (BandName.equals("0")) {
				BandName = "DCS1";
			} else if (BandName.equals("5")) {
				BandName = "DCS2";
			} else if (BandName.equals("2")) {
				BandName = "UMTS";
			} else if (BandName.equals("A")) {
				BandName = "900";
			} else if (BandName.equals("B")) {
				BandName = "800";
			} else if (BandName.equals("C")) {
				BandName = "2100";
			} else if (BandName.equals("D")) {
				BandName = "1800";
			} else if (BandName.equals("4")) {
				BandName = "800";
			}

			String lowPowerUL = sysName.substring(21, 22);
			String lowPowerDL = sysName.substring(22, 23);
			String synthesizerUL = sysName.substring(23, 24);
			String synthesizerDL = sysName.substring(24, 25);
			String Pwr_threshold_ul;
			String Pwr_threshold_dl;

			// Thresholds are 3 characters each, UL at 25-27 and DL at 28-30.
			if (!reptype.equals("6")) {
				Pwr_threshold_ul = sysName.substring(25, 28);
				Pwr_threshold_dl = sysName.substring(28, 31);

				BandData bd = new BandData();
				bd.setPwrThresholdUL(Pwr_threshold_ul);
				bd.setPwrThresholdDL(Pwr_threshold_dl);
				bd.setSerialNumber(PeriodicSerialNumber);
				bd.setBandName(BandName);
				bd.setBandTimeStamp(now1);

				bandDataBO.updateThreshold(bd);

			}

			// Setting Objects
			RepeaterData rd = new RepeaterData();
			rd.setSerialNumber(PeriodicSerialNumber);

			AlarmData ad = new AlarmData();
			ad.setBandName(BandName);
			ad.setSynthesizerFailDl(synthesizerDL);
			ad.setSynthesizerFailUl(synthesizerUL);
			ad.setPowerFailDl(lowPowerDL);
			ad.setPowerFailUl(lowPowerUL);
			ad.setAlarmTimeStamp(now1);
			ad.setSerialNumber(PeriodicSerialNumber);

			try {
				// Setting values to AlarmDataForSNMP for GSM
				if (BandName.equals("GSM")) {
					try {
						boolean change = false;
						String sendStrToSNMP = "a#$28" + "17" + "690931" + "$" + "00" + "002";
						AlarmDataForSNMP snmpData = null;
						String Query = "select * from " + "nms.gsmalarmtable" + " " + "where gsmrepeaterSerialNo= ?";

						// queryForObject throws when no row or several rows match the serial, and
						// a null stored flag throws at the comparisons. In either case the catch
						// drops the trap without a message.
						snmpData = jdbcTemplate.queryForObject(Query, new Object[] { PeriodicSerialNumber.trim() },
								new GsmAlarmDataForSNMPMapper());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						// Each flag that differs from its stored SNMP value is sent as "2", and
						// unchanged flags keep their stored value. For example, with stored flags
						// all "0", repeater id 17 and a received low-power DL flag of "1", the GSM
						// trap string is "a#$217$00200".
						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						// The stored SNMP row is compared before the SNMP row for this repeater is
						// rewritten further down with the received flags, so the comparison sees
						// the values from the previous message.
						if (change == true) {
							sendStrToSNMP = "a#$2" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
					}
				} // Setting values to AlarmDataForSNMP for DCS1
				else if (BandName.equals("DCS1")) {

					try {
						boolean change = false;
						String sendStrToSNMP = "a#$08" + "17" + "690931" + "$" + "00" + "002";

						String Query = "select * from " + "nms.dcs1alarmtable" + " "
								+ "where dcs1repeaterSerialNo= ?";

						AlarmDataForSNMP snmpData = jdbcTemplate.queryForObject(Query,
								new Object[] { PeriodicSerialNumber }, new Dcs1AlarmDataForSNMPMapper2());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						if (change == true) {
							sendStrToSNMP = "a#$0" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} // Setting values to AlarmDataForSNMP for DCS2
				else if (BandName.equals("DCS2")) {

					try {
						boolean change = false;
						String sendStrToSNMP = "a#$18" + "17" + "690931" + "$" + "00" + "002";

						String Query = "select * from " + "nms.dcs2alarmtable" + " "
								+ "where dcs2repeaterSerialNo= ?";

						AlarmDataForSNMP snmpData = jdbcTemplate.queryForObject(Query,
								new Object[] { PeriodicSerialNumber }, new Dcs2AlarmDataForSNMPMapper());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						if (change == true) {
							sendStrToSNMP = "a#$1" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} // Setting values to AlarmDataForSNMP for UMTS
				else if (BandName.equals("UMTS")) {
					try {
						boolean change = false;
						String sendStrToSNMP = "a#$38" + "17" + "690931" + "$" + "00" + "002";
						String Query = "select * from " + "nms.umtsalarmtable" + " "
								+ "where umtsrepeaterSerialNo= ?";

						AlarmDataForSNMP snmpData = jdbcTemplate.queryForObject(Query,
								new Object[] { PeriodicSerialNumber }, new UmtsAlarmDataForSNMPMapper());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						if (change == true) {
							sendStrToSNMP = "a#$3" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Setting values to AlarmDataForSNMP for 800
				else if (BandName.equals("800")) {
					try {
						boolean change = false;
						String sendStrToSNMP = "a#$38" + "17" + "690931" + "$" + "00" + "002";
						String Query = "select * from " + "nms.eightalarmtable" + " "
								+ "where eightrepeaterSerialNo= ?";

						AlarmDataForSNMP snmpData = jdbcTemplate.queryForObject(Query,
								new Object[] { PeriodicSerialNumber }, new EightAlarmDataForSNMPMapper());

						snmp_electricity_fail = snmpData.getElectricity();
						snmp_pwr_fail_dl = snmpData.getRepeaterPwrDl();
						snmp_pwr_fail_ul = snmpData.getRepeaterPwrUl();
						snmp_synthesizer_fail_dl = snmpData.getRepeaterSynthesizerFailDl();
						snmp_synthesizer_fail_ul = snmpData.getRepeaterSynthesizerFailUl();

						if (snmp_pwr_fail_dl.equals(lowPowerDL.trim()) == false) {
							change = true;
							snmp_pwr_fail_dl = "2";
						}
						if (snmp_pwr_fail_ul.equals(lowPowerUL.trim()) == false) {
							change = true;
							snmp_pwr_fail_ul = "2";
						}
						if (snmp_synthesizer_fail_dl.equals(synthesizerDL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_dl = "2";
						}
						if (snmp_synthesizer_fail_ul.equals(synthesizerUL.trim()) == false) {
							change = true;
							snmp_synthesizer_fail_ul = "2";
						}

						if (change == true) {
							sendStrToSNMP = "a#$4" + snmpData.getRepeaterId() + "$" + snmp_synthesizer_fail_dl
									+ snmp_synthesizer_fail_ul + snmp_pwr_fail_dl + snmp_pwr_fail_ul + "0";

							SNMPTraps snmpAlarmTriggered = new SNMPTraps();
							snmpAlarmTriggered.alarmRaised(sendStrToSNMP);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception ee) {
			}

			// Type "6" skips the SNMP row update.
			if (!reptype.equals("6")) {

				// REPLACE SNMP VALUES
				AlarmDataForSNMP adsnmp = new AlarmDataForSNMP();

				adsnmp.setRepeaterId(repBO.returnRepId(rd));
				adsnmp.setRepeaterSerialNumber(PeriodicSerialNumber);
				adsnmp.setRepeaterSynthesizerFailDl(synthesizerDL);
				adsnmp.setRepeaterSynthesizerFailUl(synthesizerUL);
				adsnmp.setRepeaterPwrUl(lowPowerUL);
				adsnmp.setRepeaterPwrDl(lowPowerDL);
				adsnmp.setSeverity(2);
				adsnmp.setAlarmText(1);
				if (isConnected == true) {
					adsnmp.setConnectionStatus(1);
				} else {
					adsnmp.setConnectionStatus(0);
				}
				adsnmp.setAlarmSnmpTimeStamp(now1);
				adsnmp.setRowStatus(1);

				// Only the five bands with a trap branch get an SNMP row.
				if (BandName.equals("GSM")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				} else if (BandName.equals("DCS1")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				} else if (BandName.equals("DCS2")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				} else if (BandName.equals("UMTS")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				} else if (BandName.equals("800")) {
					AlarmBO.newAlarmForSNMP(adsnmp, BandName);
				}

			}

			RepAlarmData previousAlarm = null;
			String pre_synthesizerDL = null;
			String pre_synthesizerUL = null;
			String pre_lowPowerDL = null;
			String pre_lowPowerUL = null;

			// The previous alarm is read before the new one is stored, so the change check
			// compares against the prior state. If the lookup throws, the pre_ values stay null.
			try {
				previousAlarm = AlarmBO.searchPreviousAlarm(PeriodicSerialNumber, BandName);
				pre_synthesizerDL = previousAlarm.getSynthesizerFailDl();
				pre_synthesizerUL = previousAlarm.getSynthesizerFailUl();
				pre_lowPowerDL = previousAlarm.getPowerFailDl();
				pre_lowPowerUL = previousAlarm.getPowerFailUl();
			} catch (Exception ex) {
				AlarmBO.newAlarm(ad);
			}

			AlarmBO.newAlarm(ad);

			LoggerCustum logging = new LoggerCustum();

			// String.equals(null) is false, so when no previous alarm was found every message
			// counts as a change and is logged.
			if (synthesizerDL.equals(pre_synthesizerDL) && synthesizerUL.equals(pre_synthesizerUL)
					&& lowPowerDL.equals(pre_lowPowerDL) && lowPowerUL.equals(pre_lowPowerUL)) {
				System.out.println("There is no changes in General Alarm...");
			} else {
				// Log fields are joined with "@ ", and the three fields after the serial are left
				// blank.
				String dta = PeriodicSerialNumber + "@ " + "@ " + "@ " + BandName + "@ " + lowPowerDL + "@ "
						+ lowPowerUL + "@ " + synthesizerDL + "@ " + synthesizerUL + "@ " + "1" + "@ " + isConnected
						+ "@ " + now1;
				logging.alarmLogWriter(dta);
			}

		}

		catch (Exception e) {
		}

		// Returns the trimmed serial followed by "BD". If parsing fails before the serial is cut,
		// the result is just "BD".
		return PeriodicSerialNumber + "BD";
	}

}
