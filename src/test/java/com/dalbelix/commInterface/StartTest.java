/*
 * Starts the shared server once, then checks that TCP 1002, 1009 and 2005 accept connections, that
 * UDP 1001 is already bound, and that a second GUI server returns within five seconds instead of
 * blocking.
 */
package com.dalbelix.commInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.dalbelix.commInterface.services.IpcChannelServer;

import java.net.BindException;
import java.net.DatagramSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void contextStartsAllFourListeners() throws Exception {
		Server.start();
		// The check is that each connect succeeds; a closed port throws before the assertion runs.
		for (int port : new int[] { 1002, 1009, 2005 })
			try (Socket s = new Socket("127.0.0.1", port)) {
				assertEquals(port, s.getPort());
			}
		assertThrows(BindException.class, () -> new DatagramSocket(1001).close());
		// a second GUI server on the taken port gives up at once
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> new IpcChannelServer().applyStringReceiver());
	}
}
