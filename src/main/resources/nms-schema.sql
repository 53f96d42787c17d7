-- Schema of the database nms: every table, view and stored procedure that commInterface names.
-- Tables written by a positional "insert ... values(...)" keep that statement's column order.
-- Load: mariadb < src/main/resources/nms-schema.sql
CREATE DATABASE IF NOT EXISTS nms;
USE nms;

CREATE TABLE IF NOT EXISTS repeaterdata (
  RepId INT AUTO_INCREMENT PRIMARY KEY,
  SerialNumber VARCHAR(40), RU VARCHAR(40), RegionName VARCHAR(40), StreetName VARCHAR(100),
  City VARCHAR(40), State VARCHAR(40), Country VARCHAR(40), Latitude VARCHAR(20), Longitude VARCHAR(20),
  ContactName VARCHAR(40), ContactNumber VARCHAR(20), GsmConnected VARCHAR(5), DcsConnected VARCHAR(5),
  UmtsConnected VARCHAR(5), RepPartNumber VARCHAR(40), RepName VARCHAR(40), IpAddress VARCHAR(40),
  APN VARCHAR(40), Port VARCHAR(10), IMEI VARCHAR(20), LacId VARCHAR(10), CId VARCHAR(10),
  RepeaterModelName VARCHAR(40), ConnectionStatus VARCHAR(5), ElectricityStatus VARCHAR(5),
  reptype VARCHAR(5), RepTimeStamp DATETIME(3));

-- Some queries name the table RepeaterData; table names are case-sensitive on this server.
CREATE OR REPLACE VIEW RepeaterData AS SELECT * FROM repeaterdata;

CREATE TABLE IF NOT EXISTS banddata (
  BandDataId INT AUTO_INCREMENT PRIMARY KEY,
  MUSerialNumber VARCHAR(40), SerialNumber VARCHAR(40), BandName VARCHAR(20), TotalHumpCount VARCHAR(10),
  GainDL VARCHAR(10), GainUL VARCHAR(10), PADL VARCHAR(10), PAUL VARCHAR(10), PowerOutDL VARCHAR(10),
  PowerInDL VARCHAR(10), PowerOutUL VARCHAR(10), PowerInUL VARCHAR(10), OffsetDL VARCHAR(10),
  OffsetUL VARCHAR(10), CompensationDL VARCHAR(10), CompensationUL VARCHAR(10), AttenuationDL VARCHAR(10),
  AttenuationUL VARCHAR(10), ALCStatus VARCHAR(10), ALCLvlDL VARCHAR(10), ALCLvlUL VARCHAR(10),
  StartChannel VARCHAR(10), StopChannel VARCHAR(10), CfFreqDL VARCHAR(10), CfFreqUL VARCHAR(10),
  Bandwidth VARCHAR(10), SawBandwidth VARCHAR(10), ThresholdUL VARCHAR(10), ThresholdDL VARCHAR(10),
  FirmwareVersion VARCHAR(40), LoEnable VARCHAR(10), BandTimeStamp DATETIME(3));

CREATE TABLE IF NOT EXISTS humpdata (
  HumpDataId INT AUTO_INCREMENT PRIMARY KEY,
  SerialNumber VARCHAR(40), BandName VARCHAR(20), HumpId VARCHAR(10), StartChannel VARCHAR(10),
  StopChannel VARCHAR(10), CentralFreqDL VARCHAR(10), CentralFreqUL VARCHAR(10), BandWidth VARCHAR(10),
  SawBandWidth VARCHAR(10), InterFreqIF VARCHAR(10), CompDL VARCHAR(10), CompUL VARCHAR(10),
  On_Off VARCHAR(10), HumpTimeStamp DATETIME(3));

CREATE TABLE IF NOT EXISTS alarmdata (
  AlarmId INT AUTO_INCREMENT PRIMARY KEY,
  SerialNumber VARCHAR(40), BandName VARCHAR(20), SynthesizerFailDL VARCHAR(5), SynthesizerFailUL VARCHAR(5),
  PowerFailDL VARCHAR(5), PowerFailUL VARCHAR(5), AlarmTimeStamp DATETIME(3));

CREATE OR REPLACE VIEW alarmcount AS
  SELECT alarmdata.SerialNumber, repeaterdata.RegionName FROM alarmdata
  INNER JOIN repeaterdata ON alarmdata.SerialNumber = repeaterdata.SerialNumber
  WHERE alarmdata.SynthesizerFailDL='1' OR alarmdata.SynthesizerFailUL='1' OR alarmdata.PowerFailDL='1' OR alarmdata.PowerFailUL='1';

-- One SNMP alarm table per band, all of the same shape.
CREATE TABLE IF NOT EXISTS gsmalarmtable (gsmrepeaterId INT, gsmrepeaterSerialNo VARCHAR(40),
  gsmSynthesizerFailDl VARCHAR(5), gsmSynthesizerFailUl VARCHAR(5), gsmPwrUl VARCHAR(5), gsmPwrDl VARCHAR(5),
  gsmelectricity VARCHAR(5), gsmseverity VARCHAR(10), gsmAlarmText VARCHAR(100), gsmconnected VARCHAR(5),
  gsmtime VARCHAR(40), gsmrowstatus VARCHAR(10));
CREATE TABLE IF NOT EXISTS dcs1alarmtable (dcs1repeaterId INT, dcs1repeaterSerialNo VARCHAR(40),
  dcs1SynthesizerFailDl VARCHAR(5), dcs1SynthesizerFailUl VARCHAR(5), dcs1PwrUl VARCHAR(5), dcs1PwrDl VARCHAR(5),
  dcs1electricity VARCHAR(5), dcs1severity VARCHAR(10), dcs1AlarmText VARCHAR(100), dcs1connected VARCHAR(5),
  dcs1time VARCHAR(40), dcs1rowstatus VARCHAR(10));
CREATE TABLE IF NOT EXISTS dcs2alarmtable (dcs2repeaterId INT, dcs2repeaterSerialNo VARCHAR(40),
  dcs2SynthesizerFailDl VARCHAR(5), dcs2SynthesizerFailUl VARCHAR(5), dcs2PwrUl VARCHAR(5), dcs2PwrDl VARCHAR(5),
  dcs2electricity VARCHAR(5), dcs2severity VARCHAR(10), dcs2AlarmText VARCHAR(100), dcs2connected VARCHAR(5),
  dcs2time VARCHAR(40), dcs2rowstatus VARCHAR(10));
CREATE TABLE IF NOT EXISTS umtsalarmtable (umtsrepeaterId INT, umtsrepeaterSerialNo VARCHAR(40),
  umtsSynthesizerFailDl VARCHAR(5), umtsSynthesizerFailUl VARCHAR(5), umtsPwrUl VARCHAR(5), umtsPwrDl VARCHAR(5),
  umtselectricity VARCHAR(5), umtsseverity VARCHAR(10), umtsAlarmText VARCHAR(100), umtsconnected VARCHAR(5),
  umtstime VARCHAR(40), umtsrowstatus VARCHAR(10));
CREATE TABLE IF NOT EXISTS eightalarmtable (eightrepeaterId INT, eightrepeaterSerialNo VARCHAR(40),
  eightSynthesizerFailDl VARCHAR(5), eightSynthesizerFailUl VARCHAR(5), eightPwrUl VARCHAR(5), eightPwrDl VARCHAR(5),
  eightelectricity VARCHAR(5), eightseverity VARCHAR(10), eightAlarmText VARCHAR(100), eightconnected VARCHAR(5),
  eighttime VARCHAR(40), eightrowstatus VARCHAR(10));

CREATE TABLE IF NOT EXISTS userdetails (
  UserId INT AUTO_INCREMENT PRIMARY KEY,
  RoleId INT, UserName VARCHAR(40), Password VARCHAR(40), EmailId VARCHAR(60), PhoneNumber VARCHAR(20),
  Comment VARCHAR(200), LoginError INT, AssignedRegion VARCHAR(40));

CREATE TABLE IF NOT EXISTS mu (
  MUid INT AUTO_INCREMENT PRIMARY KEY,
  MUSerialNumber VARCHAR(40), MUSiteNmae VARCHAR(40), MUCircleName VARCHAR(40), MUPartNumber VARCHAR(40),
  MUPDAlarm VARCHAR(5), MULDAlarm VARCHAR(5), RU1ConnectionStatus VARCHAR(5), RU2ConnectionStatus VARCHAR(5),
  MUElectricityAlarm VARCHAR(5), MUTimestamp DATETIME(3));

CREATE TABLE IF NOT EXISTS rudata (
  RUid INT AUTO_INCREMENT PRIMARY KEY,
  RuSerialNumber VARCHAR(40), MuSerialNumber VARCHAR(40), RuSystemName VARCHAR(40), RuRegionName VARCHAR(40),
  RuPartNumber VARCHAR(40), RuApn VARCHAR(40), RuIp VARCHAR(40), RuPort VARCHAR(10),
  RuConnectionStatus VARCHAR(5), RuNumber VARCHAR(10), Timestamp DATETIME(3));

CREATE TABLE IF NOT EXISTS rualarm (
  AlarmId INT AUTO_INCREMENT PRIMARY KEY,
  RuSerialNumber VARCHAR(40), BandName VARCHAR(20), ElectricityStatus VARCHAR(5), VSWR VARCHAR(5),
  OVRPWR VARCHAR(5), PdPowerOptic1 VARCHAR(10), LdPowerOptic1 VARCHAR(10), PdPowerOptic2 VARCHAR(10),
  LdPowerOptic2 VARCHAR(10), Timestamp DATETIME(3));

-- Triband repeaters (TCP 1009). Fields without a name in the code are named by their index
-- in the comma-separated frame.
CREATE TABLE IF NOT EXISTS t_systemdetail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  serialNumber VARCHAR(40), partNumber VARCHAR(40), siteName VARCHAR(40), siteAddress VARCHAR(100),
  maxPower VARCHAR(20), field5 VARCHAR(40), field6 VARCHAR(40), field7 VARCHAR(40), field8 VARCHAR(40),
  firmwareVersion VARCHAR(40), field10 VARCHAR(40), field11 VARCHAR(40), serverIP VARCHAR(40),
  portNo VARCHAR(10), apn VARCHAR(40), imeiNo VARCHAR(20), field16 VARCHAR(40), field17 VARCHAR(40),
  field18 VARCHAR(40), ElectricityStatus VARCHAR(5), ConnectionStatus VARCHAR(5), TimeStamp DATETIME(3));

CREATE TABLE IF NOT EXISTS t_banddata (
  id INT AUTO_INCREMENT PRIMARY KEY, BandId INT,
  serialNumber VARCHAR(40), field1 VARCHAR(20), field2 VARCHAR(20), AlcOnOff VARCHAR(20),
  PADownLink VARCHAR(20), PAUpLink VARCHAR(20), field6 VARCHAR(20), AlcDownlinkLevel VARCHAR(20),
  AlcUplinkLevel VARCHAR(20), OffsetDownLink VARCHAR(20), OffsetUpLink VARCHAR(20), field11 VARCHAR(20),
  field12 VARCHAR(20), field13 VARCHAR(20), field14 VARCHAR(20), GainDownLink VARCHAR(20),
  GainUpLink VARCHAR(20), field17 VARCHAR(20), field18 VARCHAR(20), field19 VARCHAR(20), field20 VARCHAR(20),
  field21 VARCHAR(20), field22 VARCHAR(20), field23 VARCHAR(20), field24 VARCHAR(20), field25 VARCHAR(20),
  field26 VARCHAR(20), field27 VARCHAR(20), TimeStamp DATETIME(3));

CREATE TABLE IF NOT EXISTS t_humpdata (
  id INT AUTO_INCREMENT PRIMARY KEY, BandId INT,
  HumpId VARCHAR(40), serialNumber VARCHAR(40), field2 VARCHAR(20), CenterFreqDownlink VARCHAR(20),
  CenterFreqUplink VARCHAR(20), DownlinkComp VARCHAR(20), UplinkComp VARCHAR(20), field7 VARCHAR(20),
  UplinkAttn VARCHAR(20), StartChannel VARCHAR(20), StopChannel VARCHAR(20), SawBandwidth VARCHAR(20),
  TimeStamp DATETIME(3));

CREATE TABLE IF NOT EXISTS t_alarm (
  id INT AUTO_INCREMENT PRIMARY KEY, BandId INT,
  serialNumber VARCHAR(40), AlarmName VARCHAR(40), AlarmState INT, Timestamp DATETIME(3));

DELIMITER //

CREATE OR REPLACE PROCEDURE getRepId(IN in_serialNumber VARCHAR(40), OUT out_repid INT)
BEGIN
  SET out_repid = (SELECT MAX(RepId) FROM repeaterdata WHERE SerialNumber = in_serialNumber);
END //

CREATE OR REPLACE PROCEDURE getRepeaterData(IN serialNumber VARCHAR(40), OUT out_electricity_state VARCHAR(5),
  OUT out_rep_name VARCHAR(40), OUT out_region_name VARCHAR(40), OUT out_connection_status VARCHAR(5))
BEGIN
  SELECT r.ElectricityStatus, r.RepName, r.RegionName, r.ConnectionStatus
    INTO out_electricity_state, out_rep_name, out_region_name, out_connection_status
    FROM repeaterdata r WHERE r.SerialNumber = serialNumber ORDER BY r.RepId DESC LIMIT 1;
END //

CREATE OR REPLACE PROCEDURE updateHealth(IN serialNumber VARCHAR(40), IN in_electricity VARCHAR(5),
  IN in_current_time DATETIME(3), OUT out_update_ack BOOLEAN)
BEGIN
  UPDATE repeaterdata r SET r.ElectricityStatus = in_electricity, r.RepTimeStamp = in_current_time
    WHERE r.SerialNumber = serialNumber;
  SET out_update_ack = ROW_COUNT() > 0;
END //

CREATE OR REPLACE PROCEDURE updateConnectionStatus(IN in_connection_status BOOLEAN,
  IN in_current_time DATETIME(3), IN in_serialNumber VARCHAR(40))
BEGIN
  UPDATE repeaterdata SET ConnectionStatus = IF(in_connection_status, 'true', 'false'), RepTimeStamp = in_current_time
    WHERE SerialNumber = in_serialNumber;
END //

CREATE OR REPLACE PROCEDURE updateTriBandConnectionStatus(IN in_connection_status BOOLEAN,
  IN in_current_time DATETIME(3), IN in_serialNumber VARCHAR(40))
BEGIN
  UPDATE t_systemdetail SET ConnectionStatus = IF(in_connection_status, 'true', 'false'), TimeStamp = in_current_time
    WHERE serialNumber = in_serialNumber;
END //

-- How many band rows a triband repeater has stored; 0 makes the server ask it for band and hump data.
CREATE OR REPLACE PROCEDURE checkData(IN in_serialNumber VARCHAR(40), OUT out_count INT)
BEGIN
  SET out_count = (SELECT COUNT(*) FROM t_banddata WHERE serialNumber = in_serialNumber);
END //

CREATE OR REPLACE PROCEDURE getAlarmData(IN serialNumber VARCHAR(40), IN bandName VARCHAR(20),
  OUT out_powerfaildl VARCHAR(5), OUT out_powerfailul VARCHAR(5),
  OUT out_synthesizerfaildl VARCHAR(5), OUT out_synthesizerfailul VARCHAR(5))
BEGIN
  SELECT a.PowerFailDL, a.PowerFailUL, a.SynthesizerFailDL, a.SynthesizerFailUL
    INTO out_powerfaildl, out_powerfailul, out_synthesizerfaildl, out_synthesizerfailul
    FROM alarmdata a WHERE a.SerialNumber = serialNumber AND a.BandName = bandName ORDER BY a.AlarmId DESC LIMIT 1;
END //

DELIMITER ;
