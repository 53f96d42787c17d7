/*
 * Prepares locations for two JSON alarm data files under C:\nms\json but writes no content to
 * them. For electricity data it creates the file if it is absent. If that creation throws, it
 * creates the parent directories instead, so the file itself is only made on a later call. For
 * repeater data it only creates the missing parent directories.
 */
package com.dalbelix.commInterface.util;

import java.io.File;
import java.io.IOException;

public class Json_Writer{
	
	public void electricityAlarmLogWriter() throws IOException{
		
		String filePath = "C:\\nms\\json"+ "\\" + "electricityAlarmData.json" ;
		File fileTemp = new File(filePath);
		try {
			// Creating file if not exists
			if (fileTemp.exists()) {
				fileTemp.canWrite();
				fileTemp.canRead();
			} else {
				try {
					fileTemp.createNewFile();
					fileTemp.canWrite();
					fileTemp.canRead();
				} catch (IOException ex) {
					fileTemp.getParentFile().mkdirs();
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
	}
	
	public void repeaterAlarmLogWriter() throws IOException{
		
		String fileName = "C:\\nms\\json"+ "\\" + "repeaterAlarmData.json" ;
		File file = new File(fileName);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
		}
	}
	
	
	
}
