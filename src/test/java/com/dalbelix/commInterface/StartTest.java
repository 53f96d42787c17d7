package com.dalbelix.commInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.BindException;
import java.net.DatagramSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void contextStartsAllFourListeners() throws Exception {
		Server.start();
		for (int port : new int[] { 1002, 1009, 2005 })
			try (Socket s = new Socket("127.0.0.1", port)) {
				assertEquals(port, s.getPort());
			}
		assertThrows(BindException.class, () -> new DatagramSocket(1001).close());
	}
}
