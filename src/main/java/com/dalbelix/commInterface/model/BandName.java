/*
 * Enumerates the band identifiers; each carries the display string that getBand returns, such as
 * "900" for nine.
 */
package com.dalbelix.commInterface.model;

public enum BandName {
	gsm("GSM"),
	dcs1("DCS1"),
	dcs2("DCS2"),
	umts("UMTS"),
	eight("800"),
	eightFifty("850"),
	nine("900"),
	eighteen("1800"),
	twentyOne("2100"),
	twentyThree("2300");
	
	private String name;

	private BandName(String bandName){
		this.name = bandName;
	}
	
	public String getBand(){
		return this.name;
	}
}
