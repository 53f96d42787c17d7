package com.dalbelix.commInterface;

import static com.dalbelix.commInterface.Server.await;
import static com.dalbelix.commInterface.Server.count;
import static com.dalbelix.commInterface.Server.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dalbelix.commInterface.Server.Client;
import com.dalbelix.commInterface.services.SocketQueue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The triband link on TCP 1009: "@FC", command, two characters, band and hump bytes, then fields. */
class TribandTest {

	@BeforeAll
	static void start() throws Exception {
		Server.start();
	}

	static String frame(int command, int band, String... fields) {
		return "@FC" + (char) command + "nu" + (char) band + (char) 1 + String.join(",", fields);
	}

	static String system(String serial, String partNumber) {
		List<String> f = new ArrayList<>(List.of(serial, partNumber, "TSITE", "TADDR", "43"));
		for (int i = 5; i < 19; i++)
			f.add(i == 9 ? "FW1" : i == 12 ? "127.0.0.1" : "F" + i);
		return frame(1, 0, f.toArray(new String[0]));
	}

	@Test
	void framesStoreSystemBandHumpAndAlarm() throws Exception {
		List<String> band = new ArrayList<>(List.of("TRI-1"));
		List<String> hump = new ArrayList<>(List.of("1", "TRI-1"));
		for (int i = 1; i < 28; i++)
			band.add("B" + i);
		for (int i = 2; i < 12; i++)
			hump.add("H" + i);
		try (Client c = new Client(1009)) {
			c.write(system("TRI-1", "TPART") + "\n");
			c.write(system("TRI-1", "TPART2") + "\n");
			c.write(frame(3, 2, band.toArray(new String[0])) + "\n");
			c.write(frame(5, 2, hump.toArray(new String[0])) + "\n");
			hump.set(11, "H11b");
			c.write(frame(5, 2, hump.toArray(new String[0])) + "\n");
			c.write(frame(7, 2, "TRI-1", "\2", "\1") + "\n");
			c.write(frame(7, 2, "TRI-UNKNOWN", "\2", "\1") + "\n");
			c.write("no header here\n");
			c.write(frame(7, 2, "TRI-1", "\2", "\0") + "\n");
			c.write(frame(7, 3, "TRI-1", "\2", "\1") + "\n");
			await(() -> count("select count(*) from t_alarm where serialNumber='TRI-1' and BandId=3") == 1);
			assertNotNull(SocketQueue.getInstance().getSock("TRI-1"));
			// the second system frame updates the first row, it adds none
			assertEquals(1, count("select count(*) from t_systemdetail where serialNumber='TRI-1'"));
			assertEquals("TPART2", row("select partNumber from t_systemdetail where serialNumber='TRI-1'").get("partNumber"));
			assertEquals("B5", row("select PAUpLink from t_banddata where serialNumber='TRI-1' and BandId=2").get("PAUpLink"));
			// a repeated hump report updates its row
			assertEquals(1, count("select count(*) from t_humpdata where serialNumber='TRI-1' and BandId=2"));
			assertEquals("H11b", row("select SawBandwidth from t_humpdata where serialNumber='TRI-1' and BandId=2").get("SawBandwidth"));
			assertEquals("VCO_Alarm_Ul", row("select AlarmName from t_alarm where serialNumber='TRI-1' and BandId=2").get("AlarmName"));
			assertEquals(0, count("select count(*) from t_alarm where serialNumber='TRI-UNKNOWN'"));
			// the garbage line is passed over and the next alarm of the same name updates its row
			await(() -> count("select AlarmState from t_alarm where serialNumber='TRI-1' and BandId=2") == 0);
			assertEquals(1, count("select count(*) from t_alarm where serialNumber='TRI-1' and BandId=2"));
			// the same alarm on another band has a row of its own
			assertEquals(1, count("select AlarmState from t_alarm where serialNumber='TRI-1' and BandId=3"));
			// the server closes its side once the repeater has closed its own
			c.socket.shutdownOutput();
			while (c.in.read() != -1)
				;
		}
		await(() -> "false".equals(row("select ConnectionStatus from t_systemdetail where serialNumber='TRI-1'").get("ConnectionStatus")));
	}
}
