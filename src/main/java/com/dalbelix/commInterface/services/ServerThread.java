package com.dalbelix.commInterface.services;

import com.dalbelix.commInterface.listner.SocketHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Serves one GUI connection on the IPC port until it closes. Each request is two lines: the
 * repeater's serial number (or ALL), then the frame to apply. The answer is one line with the
 * code from SocketHandler: 1 sent and answered, 2 no answer in 45 s, -1 not connected.
 */
public class ServerThread extends Thread {

	Socket s = null;

	public ServerThread(Socket s) {
		this.s = s;
	}

	public void run() {
		try (BufferedReader is = new BufferedReader(new InputStreamReader(s.getInputStream()));
				PrintWriter os = new PrintWriter(s.getOutputStream())) {
			String serialNumber;
			while ((serialNumber = is.readLine()) != null) {
				String frame = is.readLine();
				if (frame == null)
					break;
				IpcChannelServer.setAppliedString(frame);
				int result;
				if (serialNumber.trim().equalsIgnoreCase("ALL"))
					result = SocketHandler.getInstance().broadcastData(frame);
				else
					result = SocketHandler.getInstance().sendData(frame, serialNumber.trim());
				os.println(result);
				os.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("IPC Connection Error");
		}
	}
}
