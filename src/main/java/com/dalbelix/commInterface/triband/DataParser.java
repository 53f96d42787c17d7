/*
 * Declares the frame-handling contract: receiveData routes a whole frame, each parser stores one
 * record type keyed by band or hump id, and validateData counts header occurrences.
 */
package com.dalbelix.commInterface.triband;

public interface DataParser {	
	
	boolean receiveData(String data) throws Exception;
	boolean sendData(String data) throws Exception;
	int bandDataParser(String data,int bandId) throws Exception;
	int humpDataParser(String data,int bandId,int humpId) throws Exception;
	int allHumpDataParser(String data,int bandId) throws Exception;
	int systemDataParser(String data) throws Exception;
	int alarmDataParser(String data,int bandId) throws Exception;
	int validateData(String data) throws Exception;
}
