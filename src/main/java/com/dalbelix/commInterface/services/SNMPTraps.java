package com.dalbelix.commInterface.services;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Hands an alarm string such as "a#$017$00002" to the SNMP agent as one UDP datagram. The agent's
 * address comes from the system properties snmp.host and snmp.port (default this machine, 1162).
 */
public class SNMPTraps {

	public void alarmRaised(String alarm) throws IOException {
		InetAddress agent = InetAddress.getByName(System.getProperty("snmp.host", "localhost"));
		byte[] sendData = alarm.getBytes();
		try (DatagramSocket clientSocket = new DatagramSocket()) {
			clientSocket.send(new DatagramPacket(sendData, sendData.length, agent, Integer.getInteger("snmp.port", 1162)));
		}
		System.out.println("SNMP trap sent: " + alarm);
	}
}
