/*
 * Lists the get/set commands with fixed integer codes from 0 to 16, which getVal returns. Each get
 * has an even code and its set the next odd code, e.g. get_modem_detail 10 and set_modem_detail
 * 11. get_protocol_version (16) has no set.
 */
package com.dalbelix.commInterface.model;

public enum CommandSet {
	
	get_system_detail(0),
	set_system_detail(1),
	get_band_detail(2),
	set_band_detail(3),
	get_band_calib_uplink(4),
	set_band_calib_uplink(5),
	get_band_calib_downlink(6),
	set_band_calib_downlink(7),
	get_band_hump_detail(8),
	set_band_hump_detail(9),
	get_modem_detail(10),
	set_modem_detail(11),
	get_maintenance(12),
	set_maintenance(13),
	get_alarm_detail(14),
	set_alarm_detail(15),
	get_protocol_version(16);
	
	private int value;

	private CommandSet(int enumvalue){
		this.value = enumvalue;
	}
	
	public int getVal(){
		return this.value;
	}
}
