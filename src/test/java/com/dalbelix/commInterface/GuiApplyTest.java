package com.dalbelix.commInterface;

import static com.dalbelix.commInterface.Server.row;
import static com.dalbelix.commInterface.Server.soho;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalbelix.commInterface.Server.Client;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The GUI on TCP 2005 applies a frame to a repeater connected on TCP 1002. */
class GuiApplyTest {

	@BeforeAll
	static void start() throws Exception {
		Server.start();
	}

	@Test
	void appliedSystemDetailsReachTheRepeaterAndAreStoredOnDone() throws Exception {
		String applied = soho(36, "1", "NEWNAME", "HARYANA", "NEWPART", "SOHO-GUI-1", "X", "Y", "NEWSITE");
		try (Client repeater = new Client(1002); Client gui = new Client(2005)) {
			assertEquals("ACK", repeater.send("@" + Server.sohoSystem("SOHO-GUI-1")));
			gui.write("SOHO-GUI-1\n" + applied + "\n");
			char[] received = new char[applied.length()];
			assertEquals(applied.length(), repeater.in.read(received));
			assertEquals(applied, new String(received));
			// the repeater's done state answers the GUI and stores the applied values
			assertEquals("ACK", repeater.send("@" + soho(31)));
			assertEquals("1", gui.line());
		}
		Map<String, Object> rep = row("select * from repeaterdata where SerialNumber='SOHO-GUI-1'");
		assertEquals("NEWNAME", rep.get("RepName"));
		assertEquals("HARYANA", rep.get("RegionName"));
		assertEquals("NEWSITE", rep.get("StreetName"));
	}

	@Test
	void repeaterThatIsNotConnectedAnswersMinusOne() throws Exception {
		try (Client gui = new Client(2005)) {
			assertEquals("-1", gui.send("NOT-CONNECTED\n" + soho(36, "1")));
		}
	}
}
