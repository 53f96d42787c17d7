package com.dalbelix.commInterface.services;
import com.dalbelix.commInterface.business.BandDataBOImpl;
import com.dalbelix.commInterface.dao.RUAlarmsDao;
import com.dalbelix.commInterface.dao.RUDataDao;
import com.dalbelix.commInterface.model.BandData;
import com.dalbelix.commInterface.model.RUAlarms;
import com.dalbelix.commInterface.model.RUData;
import java.sql.Timestamp;
import java.util.Calendar;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Turns the vertical-tab-separated status string from a remote unit into RU, per-band and alarm
 * records. The three dependencies are injected by Spring, so an instance built with new has null
 * collaborators and fails at the first save.
 */
public class NmsStringParser {
	@Autowired
	private BandDataBOImpl bandDataBO;

	@Autowired
	private RUDataDao RUDatadao;

	@Autowired
	private RUAlarmsDao RUAlarmsDao;

	/**
	 * This field is static, so one value is shared by every instance and every call. This class
	 * only reads it. A change made between calls carries into the next string that is parsed.
	 */
	static String muSerialNumber="";

	/**
	 * Parses one ROU status string and saves one RU row, seven band rows and six alarm rows, in
	 * that order. Every substring is taken before the first save, so a short or missing section
	 * throws StringIndexOutOfBounds or ArrayIndexOutOfBounds and nothing is written. The returned
	 * value is the raw 20-character serial number with "BD" appended, so untrimmed padding is
	 * kept, for example 22 characters in all.
	 */
	public String allahabadDasHandlerForROU(String data, boolean isConnected, String reptype, int length)
			throws Exception {
		RUData RUDataDto = new RUData();
		BandData bandDto1 = new BandData();
		BandData bandDto2 = new BandData();
		BandData bandDto3 = new BandData();
		BandData bandDto4 = new BandData();
		BandData bandDto5 = new BandData();
		BandData bandDto6 = new BandData();
		BandData bandDto7 = new BandData();
		RUAlarms RUAlarmsDto = new RUAlarms();

		// sections of the raw string are separated by vertical tab characters
		String SplitterMain[] = data.split(Character.toString(((char) 11)));
		// At least 12 sections are needed (indexes 0 to 11). String.split drops trailing empty
		// strings, so an empty optic section at the end makes the array shorter and fails here
		// rather than later.
		String rawStringIdentifier = SplitterMain[0];
		String firmwareVersion = SplitterMain[1];
		// The first character of the firmware section is dropped. A one-character section gives an
		// empty version, and an empty section throws.
		firmwareVersion = firmwareVersion.substring(1, firmwareVersion.length());
		String rfParameterAPCO = SplitterMain[2];
		String rfParameterCDMA = SplitterMain[3];
		String rfParameterGSM = SplitterMain[4];
		String rfParameterDCS = SplitterMain[5];
		String rfParameterUMTS = SplitterMain[6];
		String rfParameterLTE_1 = SplitterMain[7];
		String rfParameterLTE_2 = SplitterMain[8];
		String alarmsParameters = SplitterMain[9];
		String systemParameters = SplitterMain[10];
		String opticParameters = SplitterMain[11];
		String apcoDataString = rfParameterAPCO;
		// Each RF band section uses the same fixed-width layout. Characters 0 to 2 are skipped,
		// and the last field ends at index 52, so a band section needs at least 52 characters.
		// Widths are 3,3,3,3,1,2,2,2,2,2,2,3,3,4,4,4,4,1,1. For example, gain DL is at 3..6 and PA
		// UL is the single character at 51. Changing one width shifts every later offset, and the
		// other six bands copy these offsets.
		String apcoGainDL = apcoDataString.substring(3, 6);
		String apcoGainUL = apcoDataString.substring(6, 9);
		String apcoAlcDL = apcoDataString.substring(9, 12);
		String apcoAlcUL = apcoDataString.substring(12, 15);
		String apcoAlcOnOff = apcoDataString.substring(15, 16);
		String apcoCompensationDL = apcoDataString.substring(16, 18);
		String apcoCompensationUL = apcoDataString.substring(18, 20);
		String apcoAttenuationDL = apcoDataString.substring(20, 22);
		String apcoAttenuationUL = apcoDataString.substring(22, 24);
		String apcoOffsetDL = apcoDataString.substring(24, 26);
		String apcoOffsetUL = apcoDataString.substring(26, 28);
		String apcoOPDL = apcoDataString.substring(28, 31);
		String apcoOPUL = apcoDataString.substring(31, 34);
		String apcoIPDL = apcoDataString.substring(34, 38);
		String apcoIPUL = apcoDataString.substring(38, 42);
		String apcoADCDL = apcoDataString.substring(42, 46);
		String apcoADCUL = apcoDataString.substring(46, 50);
		String apcoPADL = apcoDataString.substring(50, 51);
		String apcoPAUL = apcoDataString.substring(51, 52);

		String cdmaDataString = rfParameterCDMA;
		String cdmaGainDL = cdmaDataString.substring(3, 6);
		String cdmaGainUL = cdmaDataString.substring(6, 9);
		String cdmaAlcDL = cdmaDataString.substring(9, 12);
		String cdmaAlcUL = cdmaDataString.substring(12, 15);
		String cdmaAlcOnOff = cdmaDataString.substring(15, 16);
		String cdmaCompensationDL = cdmaDataString.substring(16, 18);
		String cdmaCompensationUL = cdmaDataString.substring(18, 20);
		String cdmaAttenuationDL = cdmaDataString.substring(20, 22);
		String cdmaAttenuationUL = cdmaDataString.substring(22, 24);
		String cdmaOffsetDL = cdmaDataString.substring(24, 26);
		String cdmaOffsetUL = cdmaDataString.substring(26, 28);
		String cdmaOPDL = cdmaDataString.substring(28, 31);
		String cdmaOPUL = cdmaDataString.substring(31, 34);
		String cdmaIPDL = cdmaDataString.substring(34, 38);
		String cdmaIPUL = cdmaDataString.substring(38, 42);
		String cdmaADCDL = cdmaDataString.substring(42, 46);
		String cdmaADCUL = cdmaDataString.substring(46, 50);
		String cdmaPADL = cdmaDataString.substring(50, 51);
		String cdmaPAUL = cdmaDataString.substring(51, 52);

		String gsmDataString = rfParameterGSM;
		String gsmGainDL = gsmDataString.substring(3, 6);
		String gsmGainUL = gsmDataString.substring(6, 9);
		String gsmAlcDL = gsmDataString.substring(9, 12);
		String gsmAlcUL = gsmDataString.substring(12, 15);
		String gsmAlcOnOff = gsmDataString.substring(15, 16);
		String gsmCompensationDL = gsmDataString.substring(16, 18);
		String gsmCompensationUL = gsmDataString.substring(18, 20);
		String gsmAttenuationDL = gsmDataString.substring(20, 22);
		String gsmAttenuationUL = gsmDataString.substring(22, 24);
		String gsmOffsetDL = gsmDataString.substring(24, 26);
		String gsmOffsetUL = gsmDataString.substring(26, 28);
		String gsmOPDL = gsmDataString.substring(28, 31);
		String gsmOPUL = gsmDataString.substring(31, 34);
		String gsmIPDL = gsmDataString.substring(34, 38);
		String gsmIPUL = gsmDataString.substring(38, 42);
		String gsmADCDL = gsmDataString.substring(42, 46);
		String gsmADCUL = gsmDataString.substring(46, 50);
		String gsmPADL = gsmDataString.substring(50, 51);
		String gsmPAUL = gsmDataString.substring(51, 52);

		String dcsDataString = rfParameterDCS;
		String dcsGainDL = dcsDataString.substring(3, 6);
		String dcsGainUL = dcsDataString.substring(6, 9);
		String dcsAlcDL = dcsDataString.substring(9, 12);
		String dcsAlcUL = dcsDataString.substring(12, 15);
		String dcsAlcOnOff = dcsDataString.substring(15, 16);
		String dcsCompensationDL = dcsDataString.substring(16, 18);
		String dcsCompensationUL = dcsDataString.substring(18, 20);
		String dcsAttenuationDL = dcsDataString.substring(20, 22);
		String dcsAttenuationUL = dcsDataString.substring(22, 24);
		String dcsOffsetDL = dcsDataString.substring(24, 26);
		String dcsOffsetUL = dcsDataString.substring(26, 28);
		String dcsOPDL = dcsDataString.substring(28, 31);
		String dcsOPUL = dcsDataString.substring(31, 34);
		String dcsIPDL = dcsDataString.substring(34, 38);
		String dcsIPUL = dcsDataString.substring(38, 42);
		String dcsADCDL = dcsDataString.substring(42, 46);
		String dcsADCUL = dcsDataString.substring(46, 50);
		String dcsPADL = dcsDataString.substring(50, 51);
		String dcsPAUL = dcsDataString.substring(51, 52);

		String umtsDataString = rfParameterUMTS;
		String umtsGainDL = umtsDataString.substring(3, 6);
		String umtsGainUL = umtsDataString.substring(6, 9);
		String umtsAlcDL = umtsDataString.substring(9, 12);
		String umtsAlcUL = umtsDataString.substring(12, 15);
		String umtsAlcOnOff = umtsDataString.substring(15, 16);
		String umtsCompensationDL = umtsDataString.substring(16, 18);
		String umtsCompensationUL = umtsDataString.substring(18, 20);
		String umtsAttenuationDL = umtsDataString.substring(20, 22);
		String umtsAttenuationUL = umtsDataString.substring(22, 24);
		String umtsOffsetDL = umtsDataString.substring(24, 26);
		String umtsOffsetUL = umtsDataString.substring(26, 28);
		String umtsOPDL = umtsDataString.substring(28, 31);
		String umtsOPUL = umtsDataString.substring(31, 34);
		String umtsIPDL = umtsDataString.substring(34, 38);
		String umtsIPUL = umtsDataString.substring(38, 42);
		String umtsADCDL = umtsDataString.substring(42, 46);
		String umtsADCUL = umtsDataString.substring(46, 50);
		String umtsPADL = umtsDataString.substring(50, 51);
		String umtsPAUL = umtsDataString.substring(51, 52);

		String lte_1DataString = rfParameterLTE_1;
		String lte_1GainDL = lte_1DataString.substring(3, 6);
		String lte_1GainUL = lte_1DataString.substring(6, 9);
		String lte_1AlcDL = lte_1DataString.substring(9, 12);
		String lte_1AlcUL = lte_1DataString.substring(12, 15);
		String lte_1AlcOnOff = lte_1DataString.substring(15, 16);
		String lte_1CompensationDL = lte_1DataString.substring(16, 18);
		String lte_1CompensationUL = lte_1DataString.substring(18, 20);
		String lte_1AttenuationDL = lte_1DataString.substring(20, 22);
		String lte_1AttenuationUL = lte_1DataString.substring(22, 24);
		String lte_1OffsetDL = lte_1DataString.substring(24, 26);
		String lte_1OffsetUL = lte_1DataString.substring(26, 28);
		String lte_1OPDL = lte_1DataString.substring(28, 31);
		String lte_1OPUL = lte_1DataString.substring(31, 34);
		String lte_1IPDL = lte_1DataString.substring(34, 38);
		String lte_1IPUL = lte_1DataString.substring(38, 42);
		String lte_1ADCDL = lte_1DataString.substring(42, 46);
		String lte_1ADCUL = lte_1DataString.substring(46, 50);
		String lte_1PADL = lte_1DataString.substring(50, 51);
		String lte_1PAUL = lte_1DataString.substring(51, 52);

		String lte_2DataString = rfParameterLTE_2;
		String lte_2GainDL = lte_2DataString.substring(3, 6);
		String lte_2GainUL = lte_2DataString.substring(6, 9);
		String lte_2AlcDL = lte_2DataString.substring(9, 12);
		String lte_2AlcUL = lte_2DataString.substring(12, 15);
		String lte_2AlcOnOff = lte_2DataString.substring(15, 16);
		String lte_2CompensationDL = lte_2DataString.substring(16, 18);
		String lte_2CompensationUL = lte_2DataString.substring(18, 20);
		String lte_2AttenuationDL = lte_2DataString.substring(20, 22);
		String lte_2AttenuationUL = lte_2DataString.substring(22, 24);
		String lte_2OffsetDL = lte_2DataString.substring(24, 26);
		String lte_2OffsetUL = lte_2DataString.substring(26, 28);
		String lte_2OPDL = lte_2DataString.substring(28, 31);
		String lte_2OPUL = lte_2DataString.substring(31, 34);
		String lte_2IPDL = lte_2DataString.substring(34, 38);
		String lte_2IPUL = lte_2DataString.substring(38, 42);
		String lte_2ADCDL = lte_2DataString.substring(42, 46);
		String lte_2ADCUL = lte_2DataString.substring(46, 50);
		String lte_2PADL = lte_2DataString.substring(50, 51);
		String lte_2PAUL = lte_2DataString.substring(51, 52);

//                        Alarm parameters
		String alarmParameters = alarmsParameters;
		// Character 0 of the alarm section is skipped. The next 15 one-character flags go in a
		// fixed band order: electricity, then seven VSWR, then seven over-power, each set ordered
		// APCO, CDMA, GSM, DCS, UMTS, LTE-1, LTE-2. The four optic power values follow at 3
		// characters each, so the section needs at least 28 characters.
		String electricityState = alarmParameters.substring(1, 2);
		String apcoVSWR = alarmParameters.substring(2, 3);
		String cdmaVSWR = alarmParameters.substring(3, 4);
		String gsmVSWR = alarmParameters.substring(4, 5);
		String dcsVSWR = alarmParameters.substring(5, 6);
		String umtsVSWR = alarmParameters.substring(6, 7);
		String lte_1VSWR = alarmParameters.substring(7, 8);
		String lte_2VSWR = alarmParameters.substring(8, 9);
		String apcoOVRPWR = alarmParameters.substring(9, 10);
		String cdmaOVRPWR = alarmParameters.substring(10, 11);
		String gsmOVRPWR = alarmParameters.substring(11, 12);
		String dcsOVRPWR = alarmParameters.substring(12, 13);
		String umtsOVRPWR = alarmParameters.substring(13, 14);
		String lte_1OVRPWR = alarmParameters.substring(14, 15);
		String lte_2OVRPWR = alarmParameters.substring(15, 16);
		String pdPWR_Optic_1 = alarmParameters.substring(16, 19);
		String ldPWR_Optic_1 = alarmParameters.substring(19, 22);
		String pdPWR_Optic_2 = alarmParameters.substring(22, 25);
		String ldPWR_Optic_2 = alarmParameters.substring(25, 28);

		// System parameters
		String systemParameter = systemParameters;
		// Character 0 is skipped. The system name is therefore 19 characters (1..20), while
		// region, part number and serial are 20 each. APN is 12 characters, server IP is 15, and
		// port is 4, so the section needs at least 111 characters. None of these values are
		// trimmed, so any padding is stored and compared as received.
		String systemName = systemParameter.substring(1, 20);
		String regionName = systemParameter.substring(20, 40);
		String systemPartNumber = systemParameter.substring(40, 60);
		String serialNumber = systemParameter.substring(60, 80);
		String apn = systemParameter.substring(80, 92);
		String serverIpAddress = systemParameter.substring(92, 107);
		String port = systemParameter.substring(107, 111);

		// OpticAlarms
		String opticParameter = opticParameters;
		// The optic section starts at index 0 with no leading character to skip, unlike the other
		// sections. It needs at least 9 characters.
		String opticAlarmParams1 = opticParameter.substring(0, 1);
		String opticAlarmParams2 = opticParameter.substring(1, 2);
		String opticAlarmParams3 = opticParameter.substring(2, 3);
		String opticAlarmParams4 = opticParameter.substring(3, 4);
		String opticAlarmParams5 = opticParameter.substring(4, 9);
		Calendar calendar = Calendar.getInstance();
		// One timestamp is taken once and shared by the RU row, every band row and every alarm row
		// from this string, so all of them can be matched on the same time.
		java.sql.Timestamp actualTime = new java.sql.Timestamp(calendar.getTime().getTime());

		RUDataDto.setRuSerialNumber(serialNumber);
		try {
			// If muSerialNumber is null, trim throws, the catch swallows it, and the RU row is
			// saved without an MU serial number. The band rows below use the same static value
			// untrimmed, so the RU row and the band rows can hold different strings for the same
			// unit.
			String muSnumber = NmsStringParser.muSerialNumber.trim();
			RUDataDto.setMuSerialNumber(muSnumber);
		}catch(Exception e){}
		RUDataDto.setRuSystemName(systemName);
		RUDataDto.setRuRegionName(regionName);
		RUDataDto.setRuPartNumber(systemPartNumber);
		RUDataDto.setRuApn(apn);
		RUDataDto.setRuIp(serverIpAddress);
		RUDataDto.setRuPort(port);
		RUDataDto.setConnectionStatus(isConnected);
		RUDataDto.setRuIdentifier(rawStringIdentifier);
		RUDataDto.setTimestamp(actualTime);
		// The RU row is saved before any band or alarm row. If a later save fails, this row is
		// already written.
		RUDatadao.newRuData(RUDataDto);

		bandDto1.setBandName("APCO");
		bandDto1.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto1.setGainDl(apcoGainDL);
		bandDto1.setGainUl(apcoGainUL);
		bandDto1.setPADL(apcoPADL);
		bandDto1.setPAUL(apcoPAUL);
		bandDto1.setPowerOutDl(apcoOPDL);
		bandDto1.setPowerOutUl(apcoOPUL);
		bandDto1.setPowerInDl(apcoIPDL);
		bandDto1.setPowerInUl(apcoIPUL);
		bandDto1.setOffsetDl(apcoOffsetDL);
		bandDto1.setOffsetUl(apcoOffsetUL);
		bandDto1.setCompensationDl(apcoCompensationDL);
		bandDto1.setCompensationUl(apcoCompensationUL);
		bandDto1.setAttenuationDl(apcoAttenuationDL);
		bandDto1.setAttenuationUl(apcoAttenuationUL);
		bandDto1.setAlcStatus(apcoAlcOnOff);
		bandDto1.setAlcLvlDl(apcoAlcDL);
		bandDto1.setAlcLvlUl(apcoAlcUL);
		// The ADC downlink and uplink readings are stored in the start and stop channel fields.
		// Every band block below uses this same mapping.
		bandDto1.setStartChannel(apcoADCDL);
		bandDto1.setStopChannel(apcoADCUL);
		bandDto1.setFirmwareVersion(firmwareVersion);
		bandDto1.setBandTimeStamp(actualTime);
		bandDto1.setSerialNumber(serialNumber);
		// Each band uses its own new BandData object, so nothing carries over from one band to the
		// next.
		bandDataBO.newBandData(bandDto1);

		bandDto2.setBandName("CDMA");
		bandDto2.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto2.setGainDl(cdmaGainDL);
		bandDto2.setGainUl(cdmaGainUL);
		bandDto2.setPADL(cdmaPADL);
		bandDto2.setPAUL(cdmaPAUL);
		bandDto2.setPowerOutDl(cdmaOPDL);
		bandDto2.setPowerOutUl(cdmaOPUL);
		bandDto2.setPowerInDl(cdmaIPDL);
		bandDto2.setPowerInUl(cdmaIPUL);
		bandDto2.setOffsetDl(cdmaOffsetDL);
		bandDto2.setOffsetUl(cdmaOffsetUL);
		bandDto2.setCompensationDl(cdmaCompensationDL);
		bandDto2.setCompensationUl(cdmaCompensationUL);
		bandDto2.setAttenuationDl(cdmaAttenuationDL);
		bandDto2.setAttenuationUl(cdmaAttenuationUL);
		bandDto2.setAlcStatus(cdmaAlcOnOff);
		bandDto2.setAlcLvlDl(cdmaAlcDL);
		bandDto2.setAlcLvlUl(cdmaAlcUL);
		bandDto2.setStartChannel(cdmaADCDL);
		bandDto2.setStopChannel(cdmaADCUL);
		bandDto2.setFirmwareVersion(firmwareVersion);
		bandDto2.setBandTimeStamp(actualTime);
		bandDto2.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto2);

		bandDto3.setBandName("GSM");
		bandDto3.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto3.setGainDl(gsmGainDL);
		bandDto3.setGainUl(gsmGainUL);
		bandDto3.setPADL(gsmPADL);
		bandDto3.setPAUL(gsmPAUL);
		bandDto3.setPowerOutDl(gsmOPDL);
		bandDto3.setPowerOutUl(gsmOPUL);
		bandDto3.setPowerInDl(gsmIPDL);
		bandDto3.setPowerInUl(gsmIPUL);
		bandDto3.setOffsetDl(gsmOffsetDL);
		bandDto3.setOffsetUl(gsmOffsetUL);
		bandDto3.setCompensationDl(gsmCompensationDL);
		bandDto3.setCompensationUl(gsmCompensationUL);
		bandDto3.setAttenuationDl(gsmAttenuationDL);
		bandDto3.setAttenuationUl(gsmAttenuationUL);
		bandDto3.setAlcStatus(gsmAlcOnOff);
		bandDto3.setAlcLvlDl(gsmAlcDL);
		bandDto3.setAlcLvlUl(gsmAlcUL);
		bandDto3.setStartChannel(gsmADCDL);
		bandDto3.setStopChannel(gsmADCUL);
		bandDto3.setFirmwareVersion(firmwareVersion);
		bandDto3.setBandTimeStamp(actualTime);
		bandDto3.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto3);

		bandDto4.setBandName("DCS");
		bandDto4.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto4.setGainDl(dcsGainDL);
		bandDto4.setGainUl(dcsGainUL);
		bandDto4.setPADL(dcsPADL);
		bandDto4.setPAUL(dcsPAUL);
		bandDto4.setPowerOutDl(dcsOPDL);
		bandDto4.setPowerOutUl(dcsOPUL);
		bandDto4.setPowerInDl(dcsIPDL);
		bandDto4.setPowerInUl(dcsIPUL);
		bandDto4.setOffsetDl(dcsOffsetDL);
		bandDto4.setOffsetUl(dcsOffsetUL);
		bandDto4.setCompensationDl(dcsCompensationDL);
		bandDto4.setCompensationUl(dcsCompensationUL);
		bandDto4.setAttenuationDl(dcsAttenuationDL);
		bandDto4.setAttenuationUl(dcsAttenuationUL);
		bandDto4.setAlcStatus(dcsAlcOnOff);
		bandDto4.setAlcLvlDl(dcsAlcDL);
		bandDto4.setAlcLvlUl(dcsAlcUL);
		bandDto4.setStartChannel(dcsADCDL);
		bandDto4.setStopChannel(dcsADCUL);
		bandDto4.setFirmwareVersion(firmwareVersion);
		bandDto4.setBandTimeStamp(actualTime);
		bandDto4.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto4);

		bandDto5.setBandName("UMTS");
		bandDto5.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto5.setGainDl(umtsGainDL);
		bandDto5.setGainUl(umtsGainUL);
		bandDto5.setPADL(umtsPADL);
		bandDto5.setPAUL(umtsPAUL);
		bandDto5.setPowerOutDl(umtsOPDL);
		bandDto5.setPowerOutUl(umtsOPUL);
		bandDto5.setPowerInDl(umtsIPDL);
		bandDto5.setPowerInUl(umtsIPUL);
		bandDto5.setOffsetDl(umtsOffsetDL);
		bandDto5.setOffsetUl(umtsOffsetUL);
		bandDto5.setCompensationDl(umtsCompensationDL);
		bandDto5.setCompensationUl(umtsCompensationUL);
		bandDto5.setAttenuationDl(umtsAttenuationDL);
		bandDto5.setAttenuationUl(umtsAttenuationUL);
		bandDto5.setAlcStatus(umtsAlcOnOff);
		bandDto5.setAlcLvlDl(umtsAlcDL);
		bandDto5.setAlcLvlUl(umtsAlcUL);
		bandDto5.setStartChannel(umtsADCDL);
		bandDto5.setStopChannel(umtsADCUL);
		bandDto5.setFirmwareVersion(firmwareVersion);
		bandDto5.setBandTimeStamp(actualTime);
		bandDto5.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto5);

		bandDto6.setBandName("LTE-1");
		bandDto6.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto6.setGainDl(lte_1GainDL);
		bandDto6.setGainUl(lte_1GainUL);
		bandDto6.setPADL(lte_1PADL);
		bandDto6.setPAUL(lte_1PAUL);
		bandDto6.setPowerOutDl(lte_1OPDL);
		bandDto6.setPowerOutUl(lte_1OPUL);
		bandDto6.setPowerInDl(lte_1IPDL);
		bandDto6.setPowerInUl(lte_1IPUL);
		bandDto6.setOffsetDl(lte_1OffsetDL);
		bandDto6.setOffsetUl(lte_1OffsetUL);
		bandDto6.setCompensationDl(lte_1CompensationDL);
		bandDto6.setCompensationUl(lte_1CompensationUL);
		bandDto6.setAttenuationDl(lte_1AttenuationDL);
		bandDto6.setAttenuationUl(lte_1AttenuationUL);
		bandDto6.setAlcStatus(lte_1AlcOnOff);
		bandDto6.setAlcLvlDl(lte_1AlcDL);
		bandDto6.setAlcLvlUl(lte_1AlcUL);
		bandDto6.setStartChannel(lte_1ADCDL);
		bandDto6.setStopChannel(lte_1ADCUL);
		bandDto6.setFirmwareVersion(firmwareVersion);
		bandDto6.setBandTimeStamp(actualTime);
		bandDto6.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto6);

		bandDto7.setBandName("LTE-2");
		bandDto7.setMuSerialNumber(NmsStringParser.muSerialNumber);
		bandDto7.setGainDl(lte_2GainDL);
		bandDto7.setGainUl(lte_2GainUL);
		bandDto7.setPADL(lte_2PADL);
		bandDto7.setPAUL(lte_2PAUL);
		bandDto7.setPowerOutDl(lte_2OPDL);
		bandDto7.setPowerOutUl(lte_2OPUL);
		bandDto7.setPowerInDl(lte_2IPDL);
		bandDto7.setPowerInUl(lte_2IPUL);
		bandDto7.setOffsetDl(lte_2OffsetDL);
		bandDto7.setOffsetUl(lte_2OffsetUL);
		bandDto7.setCompensationDl(lte_2CompensationDL);
		bandDto7.setCompensationUl(lte_2CompensationUL);
		bandDto7.setAttenuationDl(lte_2AttenuationDL);
		bandDto7.setAttenuationUl(lte_2AttenuationUL);
		bandDto7.setAlcStatus(lte_2AlcOnOff);
		bandDto7.setAlcLvlDl(lte_2AlcDL);
		bandDto7.setAlcLvlUl(lte_2AlcUL);
		bandDto7.setStartChannel(lte_2ADCDL);
		bandDto7.setStopChannel(lte_2ADCUL);
		bandDto7.setFirmwareVersion(firmwareVersion);
		bandDto7.setBandTimeStamp(actualTime);
		bandDto7.setSerialNumber(serialNumber);
		bandDataBO.newBandData(bandDto7);

		// A single RUAlarms object is reused for every alarm row. Each block sets the same nine
		// fields again, so no value from the previous band carries over. Every band's VSWR and
		// over-power flags go through the Apco setters. Electricity and the four optic power
		// values are the same in every row.
		RUAlarmsDto.setBandName("APCO");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(apcoVSWR);
		RUAlarmsDto.setApcoOVRPWR(apcoOVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("CDMA");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(cdmaVSWR);
		RUAlarmsDto.setApcoOVRPWR(cdmaOVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("GSM");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(gsmVSWR);
		RUAlarmsDto.setApcoOVRPWR(gsmOVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("DCS");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(dcsVSWR);
		RUAlarmsDto.setApcoOVRPWR(dcsOVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("LTE-1");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(lte_1VSWR);
		RUAlarmsDto.setApcoOVRPWR(lte_1OVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		RUAlarmsDto.setBandName("LTE-2");
		RUAlarmsDto.setRuSerailNumber(serialNumber);
		RUAlarmsDto.setElectricityStatus(electricityState);
		RUAlarmsDto.setApcoVSWR(lte_2VSWR);
		RUAlarmsDto.setApcoOVRPWR(lte_2OVRPWR);
		RUAlarmsDto.setPdPWR_Optic_1(pdPWR_Optic_1);
		RUAlarmsDto.setLdPWR_Optic_1(ldPWR_Optic_1);
		RUAlarmsDto.setPdPWR_Optic_2(pdPWR_Optic_2);
		RUAlarmsDto.setLdPWR_Optic_2(ldPWR_Optic_2);
		RUAlarmsDto.setTimestamp(actualTime);
		      RUAlarmsDao.newRuAlarms(RUAlarmsDto);

		return serialNumber + "BD";
	}
}
