package com.dalbelix.commInterface;

import com.dalbelix.commInterface.services.IpcChannelServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the program once per test run as Main does after its licence check, empties the nms
 * tables, and holds the frame builders and the repeater client that the tests share.
 */
public final class Server {

	static final char VT = 11;
	private static ClassPathXmlApplicationContext context;

	public static synchronized ClassPathXmlApplicationContext start() throws Exception {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("NMSController-config.xml");
			context.getBean("socket");
			// the tests own the database: each run starts from empty tables
			JdbcTemplate jdbc = context.getBean(JdbcTemplate.class);
			for (String table : jdbc.queryForList("select table_name from information_schema.tables"
					+ " where table_schema='nms' and table_type='BASE TABLE'", String.class))
				jdbc.execute("truncate table nms." + table);
			Thread ipc = new Thread(() -> new IpcChannelServer().applyStringReceiver());
			ipc.setDaemon(true);
			ipc.start();
			await(() -> { try (Socket s = new Socket("127.0.0.1", 2005)) { return true; } catch (Exception e) { return false; } });
		}
		return context;
	}

	public static JdbcTemplate jdbc() throws Exception {
		return start().getBean(JdbcTemplate.class);
	}

	public static Map<String, Object> row(String sql, Object... args) throws Exception {
		return jdbc().queryForMap(sql, args);
	}

	public static int count(String sql, Object... args) throws Exception {
		return jdbc().queryForObject(sql, Integer.class, args);
	}

	/** Polls until the condition holds, for work the server does on its own threads. */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met in 10 s");
			Thread.sleep(100);
		}
	}

	public static String pad(String s, int n) {
		return String.format("%-" + n + "s", s).substring(0, n);
	}

	/** New-protocol band frame ('e'): band digit 1 is GSM, humps is the hump count. */
	public static String eFrame(String serial, char band, char humps) {
		StringBuilder f = new StringBuilder("100");
		for (String s : new String[] { "0094001850", "030040", "010020", "1" + band + "11", "1020", "0304", "0506",
				"0708", "0001000124", pad("SITE", 20) + pad("RAJASTHAN", 20) + pad("PART", 20) + pad(serial, 20), "0102",
				"2001", "04003001230456", "7" })
			f.append(VT).append('X').append(s);
		for (int h = 0; h < 4; h++)
			f.append(VT).append("X0094101850112233440001").append(h).append("000").append(20 + h).append("200");
		f.append(VT).append('X').append(pad("V1.0", 17)).append(VT).append('X').append(humps).append("1111");
		f.append(VT).append("X1234556789").append(VT).append("X0200301").append(pad("127.0.0.1", 15)).append(pad("apn", 12))
				.append("1002").append(pad("123456789012345", 15)).append('X');
		return f.toString();
	}

	/** Old-repeater frame ('d' / 'x'), 493 characters; band such as G1, D1, U1. */
	public static String oldFrame(String serial, String band, char powerFailDl) {
		StringBuilder f = new StringBuilder("0094001850");
		for (String s : new String[] { "000000000000", "030040", "010020", "1011", "1020", "0304", "0506", "0708",
				"0001000124", pad("SITE2", 20) + pad("RAJASTHAN", 20) + pad("PART2", 20) + pad(serial, 20), "0102",
				"200100", "04003001230456", "70000" })
			f.append(VT).append('X').append(s);
		for (int h = 0; h < 4; h++)
			f.append(VT).append("X0094101850112233440001").append(h).append("000").append(20 + h).append("2000070");
		f.append(VT).append('X').append(pad("V2.0", 17)).append(VT).append("X0000000000000000400001111").append("0".repeat(8));
		f.append(VT).append("X1234556789000000000111").append("0000").append(VT).append("X1").append(powerFailDl)
				.append("0020030 ").append(pad("127.0.0.1", 15)).append(pad("apn", 12)).append("1002")
				.append(pad("123456789012345", 15)).append('0').append(band).append(' ');
		return f.toString();
	}

	/** SOHO HID frame: "FCS", the command character, then values each led by a, b, c, ... */
	public static String soho(int command, String... values) {
		StringBuilder f = new StringBuilder("FCS").append((char) command);
		for (int i = 0; i < values.length; i++)
			f.append((char) ('a' + i)).append(values[i]);
		return f.toString();
	}

	public static String sohoSystem(String serial) {
		return soho(34, "1", "SOHONAME", "GUJARAT", "SPART", serial, "127.0.0.1", "APN", "1002", "7", "X", "SITEADDR", "2",
				"123456789012345", "1A2B", "FF", "1", "MODEL");
	}

	/** A repeater (or GUI) connection that writes frames and reads the answers line by line. */
	public static class Client implements AutoCloseable {
		final Socket socket;
		final BufferedReader in;
		final OutputStream out;

		public Client(int port) throws Exception {
			this(port, "127.0.0.1");
		}

		/** A connection from another loopback address, for a second repeater at the same time. */
		public Client(int port, String localAddress) throws Exception {
			socket = new Socket("127.0.0.1", port, InetAddress.getByName(localAddress), 0);
			socket.setSoTimeout(15000);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
			out = socket.getOutputStream();
		}

		public Client write(String text) throws Exception {
			out.write(text.getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
			return this;
		}

		public String line() throws Exception {
			return in.readLine().trim();
		}

		/** Sends one newline-terminated frame and returns the first answer line. */
		public String send(String frame) throws Exception {
			return write(frame + "\n").line();
		}

		@Override
		public void close() throws Exception {
			socket.close();
		}
	}

	private Server() {
	}
}
