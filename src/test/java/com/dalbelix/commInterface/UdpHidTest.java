package com.dalbelix.commInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * UDP 1001. The server answers to port 1001 of the sender, which on this machine is its own
 * socket, so the repeater runs in the test host namespace "nmsrep" (10.77.0.2) that .ci/run makes.
 */
class UdpHidTest {

	@BeforeAll
	static void start() throws Exception {
		assumeTrue(Files.exists(Path.of("/var/run/netns/nmsrep")), "needs the nmsrep namespace that .ci/run makes");
		Server.start();
	}

	/** Runs the repeater in the namespace and returns the datagrams it got back. */
	static List<String> repeater(String payload) throws Exception {
		String classes = new File(Repeater.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		Process p = new ProcessBuilder("ip", "netns", "exec", "nmsrep", System.getProperty("java.home") + "/bin/java",
				"-cp", classes, Repeater.class.getName(), "10.77.0.1", payload).redirectErrorStream(true).start();
		List<String> replies = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
			for (String line; (line = r.readLine()) != null;)
				replies.add(new String(Base64.getDecoder().decode(line), StandardCharsets.ISO_8859_1));
		}
		assertEquals(0, p.waitFor());
		return replies;
	}

	@Test
	void nekIsAnsweredWithThreeQueries() throws Exception {
		assertEquals(List.of("@FC\0\0\0\0\r", "@FC\2\2\0\1\0\r", "@FC\10\2\0\1\1\r"), repeater("Nek"));
	}

	@Test
	void systemDetailsAreStoredAndValidated() throws Exception {
		assertEquals(List.of("DATA VALIDATED"), repeater("@FCS,HID-1,GUJARAT,HPART,HSITE,HADDR,26.9,75.8,9999,43"));
		Map<String, Object> rep = Server.row("select * from repeaterdata where SerialNumber='HID-1'");
		assertEquals("GUJARAT", rep.get("RegionName"));
		assertEquals("10.77.0.2", rep.get("IpAddress"));
		assertEquals("9", rep.get("reptype"));
		// band details: serial, band code, LO, ALC, PA DL, PA UL, then 20 more values
		List<String> band = new ArrayList<>(List.of("HID-1", "1", "1", "1", "D", "U"));
		for (int i = 6; i < 26; i++)
			band.add("F" + i);
		assertEquals(List.of("DATA VALIDATED"), repeater("@FCB..." + String.join(",", band)));
		Map<String, Object> gsm = Server.row("select * from banddata where SerialNumber='HID-1' and BandName='GSM'");
		assertEquals("D", gsm.get("PADL"));
		assertEquals("U", gsm.get("PAUL"));
	}

	@Test
	void unparsablePayloadsAreGarbage() throws Exception {
		assertEquals(List.of("GARBAGE"), repeater("@FCS,HID-2"));
		assertEquals(List.of("GARBAGE"), repeater("garbage"));
	}

	/** The repeater side: sends one payload from port 1001 and prints each reply in Base64. */
	public static class Repeater {
		public static void main(String[] args) throws Exception {
			try (DatagramSocket socket = new DatagramSocket(1001)) {
				byte[] payload = args[1].getBytes(StandardCharsets.ISO_8859_1);
				socket.send(new DatagramPacket(payload, payload.length, InetAddress.getByName(args[0]), 1001));
				socket.setSoTimeout(3000);
				while (true) {
					DatagramPacket p = new DatagramPacket(new byte[1024], 1024);
					socket.receive(p);
					System.out.println(Base64.getEncoder().encodeToString(Arrays.copyOf(p.getData(), p.getLength())));
				}
			} catch (SocketTimeoutException done) {
			}
		}
	}
}
