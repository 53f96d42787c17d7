/*
 * Exercises the GUI path. A repeater registers on port 1002 with a SOHO system frame, then a GUI
 * client on port 2005 sends a serial (or ALL) and a frame. The server forwards the frame and
 * answers the GUI with a result code once the repeater replies or the wait runs out. The tests
 * cover one apply, two applies answered out of order, an unanswered broadcast, and an unknown
 * serial.
 */
package com.dalbelix.commInterface;

import static com.dalbelix.commInterface.Server.row;
import static com.dalbelix.commInterface.Server.soho;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalbelix.commInterface.Server.Client;
import com.dalbelix.commInterface.services.SocketQueue;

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
		// HARYANA differs from the GUJARAT region that the SOHO system frame registers, so the
		// final row check shows the applied values were stored.
		String applied = soho(36, "1", "NEWNAME", "HARYANA", "NEWPART", "SOHO-GUI-1", "X", "Y", "NEWSITE");
		try (Client repeater = new Client(1002); Client gui = new Client(2005)) {
			assertEquals("ACK", repeater.send("@" + Server.sohoSystem("SOHO-GUI-1")));
			gui.write("SOHO-GUI-1\n" + applied + "\n");
			char[] received = new char[applied.length()];
			// The repeater must receive exactly the applied frame, read as one block of that
			// length.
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
	void twoGuisApplyingAtOnceEachGetTheirRepeatersAnswer() throws Exception {
		try (Client a = new Client(1002); Client b = new Client(1002, "127.0.0.2"); Client guiA = new Client(2005);
				Client guiB = new Client(2005)) {
			assertEquals("ACK", a.send("@" + Server.sohoSystem("SOHO-GUI-A")));
			assertEquals("ACK", b.send("@" + Server.sohoSystem("SOHO-GUI-B")));
			String applied = soho(36, "1", "NEWNAME", "HARYANA", "NEWPART", "SOHO-GUI-A", "X", "Y", "NEWSITE");
			guiA.write("SOHO-GUI-A\n" + applied + "\n");
			guiB.write("SOHO-GUI-B\n" + applied + "\n");
			char[] received = new char[applied.length()];
			assertEquals(applied.length(), a.in.read(received));
			assertEquals(applied.length(), b.in.read(received));
			// B answers before A
			assertEquals("ACK", b.send("@" + soho(31)));
			// Each GUI gets 1 from its own repeater's answer, so replies are matched per repeater
			// rather than by arrival order.
			assertEquals("1", guiB.line());
			assertEquals("ACK", a.send("@" + soho(31)));
			assertEquals("1", guiA.line());
		}
	}

	@Test
	void broadcastThatARepeaterLeavesUnansweredAnswersTwo() throws Exception {
		// Clears the shared socket map so that ALL reaches only this test's repeater, not sockets
		// left by earlier tests.
		SocketQueue.getInstance().getSocketQueue().clear();
		try (Client repeater = new Client(1002); Client gui = new Client(2005)) {
			assertEquals("ACK", repeater.send("@" + Server.sohoSystem("SOHO-GUI-ALL")));
			// the server acknowledges a frame before it is done with it: an HL health ACK shows it is
			assertEquals("ACK", repeater.send("k"));
			gui.socket.setSoTimeout(60000); // the server waits 45 s for an answer
			// The repeater never answers the broadcast frame, so after the 45 s wait the GUI
			// receives 2.
			assertEquals("2", gui.send("ALL\n" + soho(36, "1")));
		}
	}

	@Test
	void repeaterThatIsNotConnectedAnswersMinusOne() throws Exception {
		try (Client gui = new Client(2005)) {
			// No socket is registered under this serial, so the GUI is answered -1 without any
			// wait.
			assertEquals("-1", gui.send("NOT-CONNECTED\n" + soho(36, "1")));
		}
	}
}
