/*
 * Drives the repeater link on port 1002 with each frame type, chosen by the frame's first
 * character, and checks the replies and the rows, log lines and SNMP datagrams that follow. Frames
 * are built with Server helpers, and results are read back with row, count and await from the
 * database the server writes. newRepeater stores a fresh repeater and waits for its disconnect to
 * be recorded, so that late write cannot overwrite a later update. One test captures traps by
 * pointing snmp.port at a local UDP socket.
 */
package com.dalbelix.commInterface;

import static com.dalbelix.commInterface.Server.await;
import static com.dalbelix.commInterface.Server.count;
import static com.dalbelix.commInterface.Server.eFrame;
import static com.dalbelix.commInterface.Server.oldFrame;
import static com.dalbelix.commInterface.Server.pad;
import static com.dalbelix.commInterface.Server.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalbelix.commInterface.Server.Client;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The NMS link on TCP 1002, one repeater connection a test, against the real database. */
class NmsLinkTest {

	/**
	 * Lines are appended here across tests, so checks find a line by its serial rather than by
	 * position.
	 */
	static final Path ALARM_LOG = Path.of("C:\\nms\\logs\\AlarmLog/AlarmLog.txt");

	@BeforeAll
	static void start() throws Exception {
		Server.start();
	}

	static void newRepeater(String serial) throws Exception {
		try (Client c = new Client(1002)) {
			// With '1' and '4', eFrame builds a reptype 1 repeater with four humps in its GSM
			// band, as the band data test checks.
			assertEquals("UPDATED", c.send("e" + eFrame(serial, '1', '4')));
		}
		// the server stores the disconnect on its own thread: wait for it, so it cannot land after a later update
		await(() -> "false".equals(row("select ConnectionStatus from repeaterdata where SerialNumber=?", serial)
				.get("ConnectionStatus")));
	}

	@Test
	void bandDataStoresRepeaterBandAndHumps() throws Exception {
		newRepeater("E-BAND-1");
		Map<String, Object> rep = row("select * from repeaterdata where SerialNumber='E-BAND-1'");
		assertEquals("RAJASTHAN", rep.get("RegionName"));
		assertEquals("1", rep.get("reptype"));
		assertEquals("12345", rep.get("LacId"));
		assertEquals("PART", rep.get("RepPartNumber"), "fixed-width fields are stored trimmed");
		assertNull(rep.get("StreetName"), "a value the frame does not carry is NULL");
		Map<String, Object> band = row("select * from banddata where SerialNumber='E-BAND-1'");
		assertEquals("GSM", band.get("BandName"));
		assertEquals("4", band.get("TotalHumpCount"));
		assertEquals("040", band.get("GainDL"));
		assertEquals("00940", band.get("CfFreqDL"));
		assertNull(band.get("MUSerialNumber"));
		// Four hump rows, one per hump in the frame, each with no bandwidth.
		assertEquals(4, count("select count(*) from humpdata where SerialNumber='E-BAND-1' and BandName='GSM' and BandWidth is null"));
	}

	@Test
	void bandDataOfWrongLengthIsGarbage() throws Exception {
		try (Client c = new Client(1002)) {
			// Only the first 200 characters of a valid frame are sent. The server answers GARBAGE
			// and stores nothing under that serial.
			assertEquals("GARBAGE", c.send("e" + eFrame("E-SHORT-1", '1', '4').substring(0, 200)));
		}
		assertEquals(0, count("select count(*) from repeaterdata where SerialNumber='E-SHORT-1'"));
	}

	@Test
	void oldRepeaterFrameStoresBandAndAlarmRows() throws Exception {
		try (Client c = new Client(1002)) {
			String frame = oldFrame("D-OLD-1", "G1", '0');
			// A 'd' frame is 493 characters after its header and draws two UPDATED lines, read one
			// at a time.
			assertEquals(493, frame.length());
			c.write("d" + frame);
			assertEquals("UPDATED", c.line());
			assertEquals("UPDATED", c.line());
		}
		assertEquals("GSM", row("select BandName from banddata where SerialNumber='D-OLD-1'").get("BandName"));
		Map<String, Object> alarm = row("select * from alarmdata where SerialNumber='D-OLD-1'");
		assertEquals("GSM", alarm.get("BandName"));
		assertEquals("0", alarm.get("PowerFailDL"));
		// Besides the band and alarm rows, the frame creates one row in the GSM SNMP table.
		assertEquals(1, count("select count(*) from gsmalarmtable where gsmrepeaterSerialNo='D-OLD-1'"));
		// a repeater whose SNMP row is already doubled gets no third one, and its band is still stored
		Server.jdbc().update("insert into gsmalarmtable select * from gsmalarmtable where gsmrepeaterSerialNo='D-OLD-1'");
		try (Client c = new Client(1002)) {
			c.write("d" + oldFrame("D-OLD-1", "G1", '0'));
			assertEquals("UPDATED", c.line());
			assertEquals("UPDATED", c.line());
		}
		assertEquals(2, count("select count(*) from gsmalarmtable where gsmrepeaterSerialNo='D-OLD-1'"));
	}

	@Test
	void hlFrameWithUnknownBandIsRefused() throws Exception {
		try (Client c = new Client(1002)) {
			// With band code Z9, the 'x' header still gets UPDATED first and then the garbage
			// reply, and no repeater row is kept.
			c.write("x" + oldFrame("X-HL-1", "Z9", '0') + "\n");
			assertEquals("UPDATED", c.line());
			assertEquals("GARBAGE VALUE RECIVED FROM REPEATERFAIL", c.line());
		}
		assertEquals(0, count("select count(*) from repeaterdata where SerialNumber='X-HL-1'"));
	}

	@Test
	void healthStringsUpdateTheRepeater() throws Exception {
		newRepeater("H-HEALTH-1");
		try (Client c = new Client(1002)) {
			// write returns the client, so line reads the reply that the 'a' string draws.
			assertEquals("Welcome", c.write("a12345").line());
			assertEquals("ACK", c.send("k" + "HL health"));
			// The padded serial is followed by three flags. 101 stores GsmConnected 1 and
			// DcsConnected 0, and marks the repeater connected.
			assertEquals("ACK", c.send("h" + pad("H-HEALTH-1", 20) + "101"));
			Map<String, Object> rep = row("select * from repeaterdata where SerialNumber='H-HEALTH-1'");
			assertEquals("1", rep.get("GsmConnected"));
			assertEquals("0", rep.get("DcsConnected"));
			assertEquals("true", rep.get("ConnectionStatus"));
			// old repeater health: region 20, serial 20, electricity flag, 45 characters in all
			assertEquals("ACK", c.write("n" + pad(pad("RAJASTHAN", 20) + pad("H-HEALTH-1", 20) + "0", 45)).line());
			// Checked with await, so the test does not depend on the row being written before the
			// ACK comes back.
			await(() -> "0".equals(row("select ElectricityStatus from repeaterdata where SerialNumber='H-HEALTH-1'")
					.get("ElectricityStatus")));
			// a long health string reports an MU and its two ROUs
			String mu = pad("RAJASTHAN", 20) + pad("MU-HEALTH-1", 20) + pad("MUSITE", 20) + pad("MUPART", 20) + "10011"
					+ "0".repeat(28) + pad("ROU-A", 20) + pad("ROU-B", 20);
			// Server.VT ends the MU part. The stored site name comes from the MU string's third
			// 20-character field.
			assertEquals("ACK", c.send("h" + mu + Server.VT + "X00"));
			assertEquals("MUSITE", row("select MUSiteNmae from mu where MUSerialNumber='MU-HEALTH-1'").get("MUSiteNmae"));
		}
	}

	@Test
	void alarmsAreStoredLoggedAndTrappedOnlyWhenTheyChange() throws Exception {
		newRepeater("F-ALARM-1");
		// count returns the single integer of its query, here the repeater's id, which appears
		// inside every trap string.
		int repId = count("select RepId from repeaterdata where SerialNumber='F-ALARM-1'");
		try (DatagramSocket agent = new DatagramSocket(0); Client c = new Client(1002)) {
			agent.setSoTimeout(3000);
			// Sends traps to this socket's random port. The property is cleared in finally so
			// later senders return to the default port.
			System.setProperty("snmp.port", String.valueOf(agent.getLocalPort()));
			// a first general alarm on 800 stores its SNMP row without a trap
			assertEquals("UPDATED", c.send("g" + pad("F-ALARM-1", 20) + "4" + "0000" + "020030"));
			// electricity goes from 1 to 0: five traps, one per band table, and an alarm log line
			assertEquals("UPDATED", c.send("f" + pad("F-ALARM-1", 20) + "0"));
			// Each trap is a#$, the band index 0 to 4, the repeater id, then $00002. For repId 7,
			// the first trap is a#$07$00002.
			for (int band = 0; band < 5; band++)
				assertEquals("a#$" + band + repId + "$00002", receive(agent));
			assertEquals("0", row("select ElectricityStatus from repeaterdata where SerialNumber='F-ALARM-1'")
					.get("ElectricityStatus"));
			assertEquals("0", row("select eightelectricity from eightalarmtable where eightrepeaterSerialNo='F-ALARM-1'")
					.get("eightelectricity"));
			assertTrue(Files.readAllLines(ALARM_LOG).stream().anyMatch(l -> l.startsWith("F-ALARM-1@ SITE") && l.contains("@ RAJASTHAN@ 0@")));
			// the same flag again changes nothing, so no trap
			assertEquals("UPDATED", c.send("f" + pad("F-ALARM-1", 20) + "0"));
			// An unchanged flag sends nothing, so receive times out after the 3 s set above.
			assertThrows(SocketTimeoutException.class, () -> receive(agent));
			// general alarm on GSM: the first report stores the flags, the next one traps what changed
			assertEquals("UPDATED", c.send("g" + pad("F-ALARM-1", 20) + "1" + "0000" + "020030"));
			// This second GSM report raises the first of the four flags. The trap carries band 2
			// and code 00020, and alarmdata stores PowerFailUL 1 with PowerFailDL 0.
			assertEquals("UPDATED", c.send("g" + pad("F-ALARM-1", 20) + "1" + "1000" + "020030"));
			assertEquals("a#$2" + repId + "$00020", receive(agent));
			Map<String, Object> alarm = row("select * from alarmdata where SerialNumber='F-ALARM-1' and BandName='GSM'");
			assertEquals("1", alarm.get("PowerFailUL"));
			assertEquals("0", alarm.get("PowerFailDL"));
			// The trailing 020030 of the report also sets ThresholdUL to 020 in banddata.
			assertEquals("020", row("select ThresholdUL from banddata where SerialNumber='F-ALARM-1'").get("ThresholdUL"));
		} finally {
			System.clearProperty("snmp.port");
		}
	}

	static String receive(DatagramSocket agent) throws Exception {
		// Blocks until one datagram arrives or the timeout fires, and decodes only the received
		// length.
		DatagramPacket p = new DatagramPacket(new byte[1024], 1024);
		agent.receive(p);
		return new String(p.getData(), 0, p.getLength());
	}

	@Test
	void dasUnitsStoreMuRuBandAndAlarmRows() throws Exception {
		// Fixed-width MOU fields: region, serial, site and part at 20 characters each, then padded
		// address and further fields.
		String mou = pad("RAJASTHAN", 20) + pad("MOU-DAS-1", 20) + pad("MOUSITE", 20) + pad("MPART", 20)
				+ pad("127.0.0.1", 15) + pad("apn", 12) + "1002" + pad("123456789012345", 15) + "12345" + "56789" + "100"
				+ "1".repeat(16) + pad("MV1", 17);
		// The ROU frame is made of VT-separated sections: a header, seven band sections B00 to
		// B06, then further sections, including the identity section carrying ROU-DAS-1.
		StringBuilder rou = new StringBuilder("RU1").append(Server.VT).append("X1.0");
		for (int band = 0; band < 7; band++)
			rou.append(Server.VT).append("B0").append(band).append("0400300200101010203040506040030012304560011002211");
		rou.append(Server.VT).append("X1").append("0".repeat(14)).append("012034056078");
		rou.append(Server.VT).append('X').append(pad("ROUSITE", 19)).append(pad("RAJASTHAN", 20)).append(pad("RPART", 20))
				.append(pad("ROU-DAS-1", 20)).append(pad("apn", 12)).append(pad("127.0.0.1", 15)).append("1002");
		rou.append(Server.VT).append("000000001");
		try (Client c = new Client(1002)) {
			// The 'b' frame stores the MOU as reptype 3. The 'c' frame links the RU to it and
			// stores seven band rows and seven alarm rows.
			assertEquals("UPDATED", c.send("b" + mou));
			assertEquals("UPDATED", c.send("c" + rou));
		}
		assertEquals("3", row("select reptype from repeaterdata where SerialNumber='MOU-DAS-1'").get("reptype"));
		// Matched with trim so that padding around the stored RU serial does not matter.
		Map<String, Object> ru = row("select * from rudata where trim(RuSerialNumber)='ROU-DAS-1'");
		assertEquals("MOU-DAS-1", ru.get("MuSerialNumber"));
		assertEquals("RU1", ru.get("RuNumber"));
		assertEquals(7, count("select count(*) from banddata where SerialNumber='ROU-DAS-1'"));
		// Every alarm row carries 012, the first three of the trailing digits in the alarm
		// section.
		assertEquals(7, count("select count(*) from rualarm where trim(RuSerialNumber)='ROU-DAS-1' and PdPowerOptic1='012'"));
	}

	@Test
	void sohoHidFramesAreStoredAndAcknowledged() throws Exception {
		try (Client c = new Client(1002)) {
			// The SOHO system frame stores region GUJARAT, LacId 6699 and reptype 7 for this
			// serial.
			assertEquals("ACK", c.send("@" + Server.sohoSystem("SOHO-HID-1")));
			Map<String, Object> rep = row("select * from repeaterdata where SerialNumber='SOHO-HID-1'");
			assertEquals("GUJARAT", rep.get("RegionName"));
			assertEquals("6699", rep.get("LacId"));
			assertEquals("7", rep.get("reptype"));
			// critical alarm (command 58) through the 't' header: electricity, then serial
			assertEquals("ACK", c.send("t" + Server.soho(58, "0", "SOHO-HID-1")));
			assertEquals("0", row("select ElectricityStatus from repeaterdata where SerialNumber='SOHO-HID-1'")
					.get("ElectricityStatus"));
		}
	}

	@Test
	void disconnectStoresConnectionStatusAndLogs() throws Exception {
		newRepeater("Z-CLOSE-1");
		// Closing newRepeater's connection appends a log line with 1 and false after the region.
		await(() -> Files.readAllLines(ALARM_LOG).stream().anyMatch(l -> l.startsWith("Z-CLOSE-1@ SITE") && l.contains("@ RAJASTHAN@ 1@ false@")));
		// a repeater that goes away in the middle of a message is closed and stored as disconnected
		try (Client c = new Client(1002)) {
			assertEquals("UPDATED", c.send("e" + eFrame("Z-CLOSE-2", '1', '4')));
			// Sends only the 'h' header, then half-closes. The server must close the socket, so
			// readLine returns null, and then store the repeater as disconnected.
			c.write("h").socket.shutdownOutput();
			assertNull(c.in.readLine());
		}
		await(() -> "false".equals(row("select ConnectionStatus from repeaterdata where SerialNumber='Z-CLOSE-2'")
				.get("ConnectionStatus")));
	}
}
