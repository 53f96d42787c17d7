/*
 * Checks the DAO methods that the GUI calls, taking UserDaoImpl, AlarmDaoImpl, BandDataDaoImpl and
 * RepeaterDaoImpl from the context that Server.start returns. Each result is compared against rows
 * inserted directly through Server.jdbc. Each test uses its own serials or user name, so rows left
 * by other tests or earlier runs exist alongside them. That is why the assertions test membership
 * or differences rather than exact lists or totals. The helpers repeater and alarm write the
 * minimal rows the queries join on. The last two tests cover LoggerCustum's alarm log files rather
 * than the database.
 */
package com.dalbelix.commInterface;

import static com.dalbelix.commInterface.Server.jdbc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalbelix.commInterface.dao.AlarmDaoImpl;
import com.dalbelix.commInterface.dao.BandDataDaoImpl;
import com.dalbelix.commInterface.dao.RepeaterDaoImpl;
import com.dalbelix.commInterface.dao.UserDaoImpl;
import com.dalbelix.commInterface.model.Login;
import com.dalbelix.commInterface.model.RepAlarmData;
import com.dalbelix.commInterface.model.UserDetails;
import com.dalbelix.commInterface.util.LoggerCustum;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationContext;

/** The data-access calls offered to the GUI, through the DAO beans of the real context. */
class DataAccessTest {

	/**
	 * Shared by every test and set once in start before any of them runs.
	 */
	static ApplicationContext context;

	@BeforeAll
	static void start() throws Exception {
		context = Server.start();
	}

	static void repeater(String serial, String region, String connected, String electricity) throws Exception {
		// Inserts values by position, so the insert depends on the table's exact column count and
		// order. Serial and region fill the second and fourth columns, connected and electricity
		// the twenty-fifth and twenty-sixth, and the twenty-seventh is '1', which getReptype reads
		// back later.
		jdbc().update("insert into repeaterdata values (0, ?, '', ?, '', '', '', '', '', '', '', '', '1', '1', '1', 'PART', 'SITE',"
				+ " '', '', '', '', '', '', '', ?, ?, '1', now())", serial, region, connected, electricity);
	}

	static void alarm(String serial, String powerFailDl) throws Exception {
		// Inserts one GSM alarm row in which only the downlink power-fail flag varies; the other
		// three failure flags are '0'.
		jdbc().update("insert into alarmdata (SerialNumber, BandName, SynthesizerFailDL, SynthesizerFailUL, PowerFailDL,"
				+ " PowerFailUL, AlarmTimeStamp) values (?, 'GSM', '0', '0', ?, '0', now())", serial, powerFailDl);
	}

	static List<String> serials(List<RepAlarmData> alarms) {
		// Reduces alarm rows to their serial numbers so assertions can use plain string contains
		// checks.
		return alarms.stream().map(RepAlarmData::getSerialNumber).collect(Collectors.toList());
	}

	@Test
	void usersAreRegisteredFoundUpdatedAndDeleted() throws Exception {
		UserDaoImpl users = context.getBean(UserDaoImpl.class);
		UserDetails user = new UserDetails();
		user.setRoleId(5);
		user.setUsername("RAJ-USER");
		user.setPassword("secret");
		user.setEmailId("raj@example.com");
		user.setAssignedRegion("RAJASTHAN");
		assertEquals(1, users.register(user));
		assertEquals(0, users.register(user), "the same name and password is not stored twice");
		Login login = new Login();
		login.setUsername("RAJ-USER");
		login.setPassword("secret");
		// Logging in with the name and password returns the stored row, including the region set
		// before register. A wrong password gives null rather than an exception.
		assertEquals("RAJASTHAN", users.validateUser(login).getAssignedRegion());
		login.setPassword("wrong");
		assertNull(users.validateUser(login));
		// The stored id is fetched through the DAO from the user's details, and the rest of the
		// test uses it as the primary key.
		int id = users.getUserID(user);
		user.setEmailId("new@example.com");
		// updateUserDetails returns the number of rows changed, 1 here.
		assertEquals(1, users.updateUserDetails(user));
		assertEquals("new@example.com", users.findBYPK(id).get(0).getEmailId());
		assertNull(users.findBYPK(id).get(0).getPhoneNumber(), "an unset value is stored as NULL");
		// a stored user keeps its id when its password changes
		UserDetails stored = users.findBYPK(id).get(0);
		stored.setPassword("changed");
		assertEquals(1, users.updateUserDetails(stored));
		login.setPassword("changed");
		// The new password must log in to the same id, which shows the update changed the existing
		// row rather than adding another.
		assertEquals(id, users.validateUser(login).getUserID());
		assertEquals(5, users.findBYUserName("RAJ-USER", "changed").get(0).getRoleId());
		assertTrue(users.findAllUsers().stream().anyMatch(u -> u.getUserID() == id));
		// Delete returns 1 for the one row removed. Afterwards findBYPK returns an empty list, not
		// null.
		assertEquals(1, users.deleteUsers(id));
		assertTrue(users.findBYPK(id).isEmpty());
	}

	@Test
	void alarmListsFollowFlagsRegionAndElectricity() throws Exception {
		AlarmDaoImpl alarms = context.getBean(AlarmDaoImpl.class);
		// DAO-ALM-1 is connected, has electricity on and a raised downlink power failure.
		// DAO-ALM-2 is disconnected, has electricity off and no failure flag set.
		repeater("DAO-ALM-1", "HARYANA", "true", "1");
		alarm("DAO-ALM-1", "1");
		repeater("DAO-ALM-2", "HARYANA", "false", "0");
		alarm("DAO-ALM-2", "0");
		// findAll lists the repeater with a raised flag and leaves out the other, while
		// findAlarmLog returns both.
		assertTrue(serials(alarms.findAll()).contains("DAO-ALM-1"));
		assertFalse(serials(alarms.findAll()).contains("DAO-ALM-2"));
		assertTrue(serials(alarms.findAlarmLog()).containsAll(List.of("DAO-ALM-1", "DAO-ALM-2")));
		// Roles in these tests are a region followed by -USER. The HARYANA repeater is listed for
		// HARYANA-USER and not for RAJASTHAN-USER.
		assertTrue(serials(alarms.findByRegionName("HARYANA-USER")).contains("DAO-ALM-1"));
		assertFalse(serials(alarms.findByRegionName("RAJASTHAN-USER")).contains("DAO-ALM-1"));
		// The dashboard also lists DAO-ALM-2, whose failure flags are all 0, and reports its
		// connection status as false.
		List<String> dashboard = serials(alarms.findByRegionNameForDashboard("HARYANA-USER"));
		assertTrue(dashboard.containsAll(List.of("DAO-ALM-1", "DAO-ALM-2")), "electricity off counts as an alarm");
		assertFalse(alarms.findByRegionNameForDashboard("HARYANA-USER").stream()
				.filter(a -> "DAO-ALM-2".equals(a.getSerialNumber())).findFirst().get().isConnectionStatus());
		// getAlarmData picks one band's row, and a band with no row gives null.
		assertEquals("1", alarms.getAlarmData("DAO-ALM-1", "GSM").getPowerFailDl());
		assertNull(alarms.getAlarmData("DAO-ALM-1", "UMTS"));
	}

	@Test
	void inventoryReportJoinsRepeaterBandAndHumps() throws Exception {
		BandDataDaoImpl bands = context.getBean(BandDataDaoImpl.class);
		// A disconnected GUJARAT repeater with one GSM band and one hump, so the inventory join
		// has a row on every side.
		repeater("DAO-INV-1", "GUJARAT", "false", "1");
		jdbc().update("insert into banddata (SerialNumber, BandName, TotalHumpCount, GainDL, GainUL, PowerOutDL, PowerOutUL,"
				+ " StartChannel, StopChannel, FirmwareVersion) values ('DAO-INV-1', 'GSM', '1', '040', '030', '10', '20',"
				+ " '00010', '00124', 'V9')");
		jdbc().update("insert into humpdata (SerialNumber, BandName, HumpId, StartChannel, StopChannel)"
				+ " values ('DAO-INV-1', 'GSM', '1', '00010', '00020')");
		assertTrue(bands.fetchInventoryReport().stream().anyMatch(i -> "DAO-INV-1".equals(i.getRepeaterSerialNumber())));
		// The region-filtered report carries the GSM downlink gain of 040 and the false connection
		// status taken from repeaterdata.
		assertTrue(bands.fetchInventoryReportByRegionName("GUJARAT-USER").stream()
				.anyMatch(i -> "DAO-INV-1".equals(i.getRepeaterSerialNumber()) && "040".equals(i.getGsmGaindl())
						&& !i.isConnectionStatus()));
		assertFalse(bands.fetchInventoryReportByRegionName("HARYANA-USER").stream()
				.anyMatch(i -> "DAO-INV-1".equals(i.getRepeaterSerialNumber())));
		// Adds a second band with the same firmware, so getFirmwareVersion must still return one
		// value for a repeater that now has two bands.
		jdbc().update("insert into banddata (SerialNumber, BandName, FirmwareVersion) values ('DAO-INV-1', 'DCS1', 'V9')");
		assertEquals("V9", bands.getFirmwareVersion("DAO-INV-1"), "one version for a repeater with two bands");
		// The GSM row, inserted first, is expected at index 0 of findbyPk's list.
		assertEquals("GSM", bands.findbyPk("DAO-INV-1").get(0).getBandName());
	}

	@Test
	void repeaterCountsAndLookups() throws Exception {
		RepeaterDaoImpl repeaters = context.getBean(RepeaterDaoImpl.class);
		Thread.sleep(1000); // connections closed by earlier tests finish storing their status
		// The counts are taken before the inserts because GUJARAT rows from other tests and runs
		// already exist, so each assertion checks only the change.
		int total = repeaters.getTotalCount("GUJARAT-USER");
		int critical = repeaters.getCriticalStatus("GUJARAT-USER");
		int online = repeaters.getHealthyStatus("GUJARAT-USER");
		int offline = repeaters.getOfflineCount("GUJARAT-USER");
		int alarmed = repeaters.getAlarmStatus("GUJARAT-USER");
		// CNT-1 is connected with electricity off; CNT-2 is disconnected with electricity on and a
		// power failure. Together they raise total by 2 and critical, healthy, offline and alarmed
		// by 1 each.
		repeater("DAO-CNT-1", "GUJARAT", "true", "0");
		repeater("DAO-CNT-2", "GUJARAT", "false", "1");
		alarm("DAO-CNT-2", "1");
		assertEquals(total + 2, repeaters.getTotalCount("GUJARAT-USER"));
		assertEquals(critical + 1, repeaters.getCriticalStatus("GUJARAT-USER"));
		assertEquals(online + 1, repeaters.getHealthyStatus("GUJARAT-USER"));
		assertEquals(offline + 1, repeaters.getOfflineCount("GUJARAT-USER"));
		assertEquals(alarmed + 1, repeaters.getAlarmStatus("GUJARAT-USER"));
		// onlineStatus returns the stored text "true", while getConnectionStatus returns the same
		// value as a boolean.
		assertEquals("true", repeaters.onlineStatus("DAO-CNT-1"));
		assertTrue(repeaters.getConnectionStatus("DAO-CNT-1"));
		assertFalse(repeaters.findbyPk("DAO-CNT-2").isConnectionStatus());
		assertEquals("1", repeaters.getReptype("DAO-CNT-2"));
		assertTrue(repeaters.findAllByRegionName("GUJARAT-USER").stream().anyMatch(r -> "DAO-CNT-2".equals(r.getSerialNumber())));
		// Inserts an MU row by position under region GUJARAT, which findAllMU then lists for the
		// GUJARAT role.
		jdbc().update("insert into mu values (0, 'DAO-MU-1', 'SITE', 'GUJARAT', 'PART', '0', '0', '1', '1', '1', now())");
		assertTrue(repeaters.findAllMU("GUJARAT-USER").stream().anyMatch(m -> "DAO-MU-1".equals(m.getMUSerialNumber())));
		// CNT-1, the repeater with electricity 0, appears in the electricity-fail list.
		assertTrue(repeaters.findAllElectricityFail("GUJARAT-USER").stream().anyMatch(r -> "DAO-CNT-1".equals(r.getSerialNumber())));
		// a row not yet provisioned maps with its NULL columns
		jdbc().update("insert into repeaterdata (SerialNumber, reptype) values ('DAO-NULL-1', '1')");
		assertNull(repeaters.findbyPk("DAO-NULL-1").getRegionName());
		// the counts and lookups give back the connections they borrow
		int connections = connections();
		// Ten rounds of six calls, using a role that matches nothing. If each call kept its
		// connection, the count would rise by about 60, so a rise under 10 still allows for other
		// activity on the server.
		for (int i = 0; i < 10; i++) {
			repeaters.getTotalCount("X");
			repeaters.getCriticalStatus("X");
			repeaters.getHealthyStatus("X");
			repeaters.getOfflineCount("X");
			repeaters.getAlarmStatus("X");
			repeaters.findbyPk("DAO-CNT-1");
		}
		assertTrue(connections() - connections < 10, "connections left open");
	}

	static int connections() throws Exception {
		// THREADS_CONNECTED in information_schema.global_status is the server's number of open
		// client connections, read as one integer through Server.count.
		return Server.count("select variable_value from information_schema.global_status where variable_name='THREADS_CONNECTED'");
	}

	@Test
	void alarmLogReadsBackEveryLineForTheRole() throws Exception {
		// Starts from a missing log file, so only this test's lines are read back.
		Files.deleteIfExists(Path.of("C:\\nms\\logs\\AlarmLog/AlarmLog.txt"));
		LoggerCustum log = new LoggerCustum();
		// Fields are joined by "@ ". This line has six fields and no band, while the next has
		// eleven fields with GSM as its fourth.
		log.alarmLogWriter("LOG-1@ SITE@ GUJARAT@ 0@ true@ 2026-01-01 10:00:00.0");
		log.alarmLogWriter("LOG-2@ SITE@ GUJARAT@ GSM@ 1@ 0@ 0@ 0@ 1@ true@ 2026-01-01 10:00:01.0");
		log.alarmLogWriter("LOG-3@ SITE@ HARYANA@ 0@ true@ 2026-01-01 10:00:02.0");
		// Also writes an empty line, which the reads below must pass over without failing.
		log.alarmLogWriter("");
		// The second argument chooses what is returned. With 5, only lines for the role's region
		// come back, LOG-1 and LOG-2. With 4, all three lines come back whatever their region.
		// With 1, nothing comes back. With 6, the second entry is LOG-2 with its band name.
		List<String> region = serials(log.alarmLogReader("GUJARAT@user", 5));
		assertTrue(region.containsAll(List.of("LOG-1", "LOG-2")));
		assertFalse(region.contains("LOG-3"));
		assertTrue(serials(log.alarmLogReader("GUJARAT", 4)).containsAll(List.of("LOG-1", "LOG-2", "LOG-3")));
		assertTrue(log.alarmLogReader("GUJARAT", 1).isEmpty());
		assertEquals("GSM", log.alarmLogReader("GUJARAT", 6).get(1).getBandName());
	}

	@Test
	void triBandAlarmLogReadsBackEveryLine() throws Exception {
		// Clears the tri-band log, which is a separate file from the main alarm log.
		Files.deleteIfExists(Path.of("C:\\nms_TriBand\\logs\\AlarmLogTriBand/AlarmLogTriBand.txt"));
		LoggerCustum log = new LoggerCustum();
		log.alarmTriBandLogWriter("TLOG-1@ SITE@ GUJARAT@ 0@ true@ 2026-01-01 10:00:00.0");
		log.alarmTriBandLogWriter("TLOG-2@ SITE@ HARYANA@ 0@ true@ 2026-01-01 10:00:01.0");
		// Unlike the main log test, these assertions require exact lists, so the reader must
		// return lines in file order and no others.
		assertEquals(List.of("TLOG-1"), serials(log.alarmTriBandLogReader("GUJARAT", 5)));
		assertEquals(List.of("TLOG-1", "TLOG-2"), serials(log.alarmTriBandLogReader("GUJARAT", 4)));
		// The blank line is written only after the first reads, so the last read checks that it is
		// skipped.
		log.alarmTriBandLogWriter("");
		assertEquals(List.of("TLOG-1"), serials(log.alarmTriBandLogReader("GUJARAT", 5)), "a blank line is passed over");
	}
}
