/*
 * Supplies fixed request codes: each method returns "@FC" followed by a digit from 1 to 6, and the
 * class keeps no state.
 */
package com.dalbelix.commInterface.triband;

public class CommandRequest {
	public String getSystemDetails() {
		return "@FC1";
	}

	public String setSystemDetails() {
		return "@FC2";
	}

	public String getBandData() {
		return "@FC3";
	}

	public String setBandData() {
		return "@FC4";
	}

	public String getHumpData() {
		return "@FC5";
	}

	public String setHumpsData() {
		return "@FC6";
	}

}
