/*
 * Accepts TCP connections on port 2005 in an endless loop and starts a new ServerThread for each
 * socket, so accept resumes at once. If binding fails, it prints an error and returns.
 * appliedString is static, so its accessors share one value across all instances.
 */
package com.dalbelix.commInterface.services;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class IpcChannelServer{
	static String appliedString;
	
	public static String getAppliedString() {
		return appliedString;
	}

	public static void setAppliedString(String appliedString) {
		IpcChannelServer.appliedString = appliedString;
	}

	public void applyStringReceiver(){
		Socket s = null;
		ServerSocket serverSocket = null;
		try {
			serverSocket = new ServerSocket(2005);
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("IPC Server error");
			return;
		}
		while(true)
		{	try {
				s = serverSocket.accept();
				ServerThread st = new ServerThread(s);
				st.start();
				
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("IPC Connection Error");
			}	
		}
	}
}
