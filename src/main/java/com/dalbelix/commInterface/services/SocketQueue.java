package com.dalbelix.commInterface.services;

import java.net.Socket;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one map of connected repeaters, serial number to Socket. A serial that connects again
 * replaces its old socket.
 */
public class SocketQueue {

	private static final SocketQueue instance = new SocketQueue();

	private ConcurrentHashMap<String, Socket> socketQueue = new ConcurrentHashMap<String, Socket>();

	public static SocketQueue getInstance() {
		return instance;
	}

	public void insertElement(String serialNumber, Socket s) {
		socketQueue.put(serialNumber, s);
	}

	public Socket getSock(String serialNumber) {
		return socketQueue.get(serialNumber);
	}

	public void deleteElement(String serialNumber) {
		socketQueue.remove(serialNumber);
	}

	public ConcurrentHashMap<String, Socket> getSocketQueue() {
		return socketQueue;
	}
}
