/*
 * Checks a license file before the server starts, then loads the Spring XML context, takes the
 * "socket" bean from it and starts the IPC string receiver. Only the last line of the file decides
 * the result: the file is rewritten, a welcome is printed, or the process exits. Because the check
 * runs first, a failed check stops the process before any context or socket is created.
 */
package com.dalbelix.commInterface.listner;

import com.dalbelix.commInterface.services.IpcChannelServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Main {

	public static void main(String[] args) throws Exception {

		try {

			String path = "C:\\nms\\license.lic"; // path of license file
			FileInputStream inputStream = new FileInputStream(path);
			Scanner sc = new Scanner(inputStream, "UTF-8");
			String line = "";
			String constString = "";
			// Only the final line is kept. An empty file leaves line as "", which does not end
			// with "1", so it takes the rewrite branch.
			while (sc.hasNextLine()) // this loop is for read the last line
			{
				line = sc.nextLine();
			}

			if (!line.endsWith("1")) // license file not updated yet
			{
				File file = new File(path);
				// Passing false opens the file for overwrite, so its old contents are replaced
				// rather than added to.
				FileWriter fw = new FileWriter(file, false);
				constString = "Example Vendor Limited";
				// The written line ends in "1", so on the next start this branch is skipped and
				// the other two checks decide.
				constString = "00-00-5E-00-53-01:" + constString.hashCode() + "1";
				if (file.exists()) {
					fw.write(constString);

				}
				fw.close();
			} else if (line.contains("5706")) {
				System.out.println("Welcome to the Example Vendor NMS Application!");
			} else {
				System.out.println("Invalid License File!\nKindly Contact to : helpdesk@vendor.example");
				System.exit(0);
			}
		} catch (IOException io) {
			System.out.println("License not found!\nKindly Contact to : helpdesk@vendor.example");
			System.exit(0);
		}

		ApplicationContext context = new ClassPathXmlApplicationContext("NMSController-config.xml");
		SocketHandler socketHandler = (SocketHandler) context.getBean("socket");
		IpcChannelServer ipcCommunicationStart = new IpcChannelServer();

		// for all communication querying
		ipcCommunicationStart.applyStringReceiver();

	}

}
