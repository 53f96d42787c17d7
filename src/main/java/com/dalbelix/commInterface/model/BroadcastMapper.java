/*
 * Plain holder for one band hump's settings: humpState, bandName, selectedHumpNumber, the start
 * and stop channels, cfUL, cfDL, bw and saw. It has no logic. The fields are package-visible as
 * well as reachable through getter and setter pairs, so code in the same package can bypass the
 * accessors.
 */
package com.dalbelix.commInterface.model;

public class BroadcastMapper {
    /**
     * This is a boxed Boolean, so it is null until set. Unboxing a null getHumpState() into a
     * primitive boolean throws NullPointerException.
     */
    Boolean humpState;
    String bandName;
    String selectedHumpNumber;
    String startchannel;
    String stopchannel;
    String cfUL;
    String cfDL;
    String bw;
    String saw;
    public Boolean getHumpState() {
        return humpState;
    }
    public void setHumpState(Boolean humpState) {
        this.humpState = humpState;
    }
    public String getBandName() {
        return bandName;
    }
    public void setBandName(String bandName) {
        this.bandName = bandName;
    }
   
    public String getStartchannel() {
        return startchannel;
    }
    public void setStartchannel(String startchannel) {
        this.startchannel = startchannel;
    }
    public String getStopchannel() {
        return stopchannel;
    }
    public void setStopchannel(String stopchannel) {
        this.stopchannel = stopchannel;
    }
    public String getCfUL() {
        return cfUL;
    }
    public void setCfUL(String cfUL) {
        this.cfUL = cfUL;
    }
    public String getCfDL() {
        return cfDL;
    }
    public void setCfDL(String cfDL) {
        this.cfDL = cfDL;
    }
    public String getBw() {
        return bw;
    }
    public void setBw(String bw) {
        this.bw = bw;
    }
    public String getSaw() {
        return saw;
    }
    public void setSaw(String saw) {
        this.saw = saw;
    }
    public String getSelectedHumpNumber() {
        return selectedHumpNumber;
    }
    public void setSelectedHumpNumber(String selectedHumpNumber) {
        this.selectedHumpNumber = selectedHumpNumber;
    }
   
  
}
