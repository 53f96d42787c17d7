/*
 * Runs a few small entry points once each. It checks the tri-band parser's answers for a ten-field
 * and a two-field @FC1 frame. It then runs the main methods of GeneralAlarms and services.Test
 * with standard output captured, and checks what they print.
 */
package com.dalbelix.commInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalbelix.commInterface.model.GeneralAlarms;
import com.dalbelix.commInterface.services.TribandBandDataParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class EntryPointsTest {

	@Test
	void smallEntryPointsRun() throws Exception {
		TribandBandDataParser parser = new TribandBandDataParser();
		assertEquals("SD", parser.triBandParser("@FC1,NAME,REGION,PART,SITE,ADDR,26.9,75.8,9999,43\r"));
		assertEquals("GD", parser.triBandParser("@FC1,NAME\r"));

		Path json = Path.of("C:\\nms\\json\\repeaterAlarmData.json");
		// The JSON written here is what the captured output is expected to show as
		// serialNumber=JSON-1.
		Files.writeString(json, "{\"serialNumber\":\"JSON-1\",\"bandName\":\"GSM\",\"pwrFailDL\":\"1\"}");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, so a failing main cannot
		// leave later tests printing into it.
		System.setOut(new PrintStream(printed));
		try {
			GeneralAlarms.main(new String[0]);
			com.dalbelix.commInterface.services.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("serialNumber=JSON-1, "), printed.toString());
		// The output must end with this fixed number on its own final line.
		assertTrue(printed.toString().endsWith("1908166705" + System.lineSeparator()), printed.toString());
	}
}
