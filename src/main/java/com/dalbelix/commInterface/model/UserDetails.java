/*
 * A mutable bean with one getter and one setter per field and no logic in between, so each getter
 * returns whatever was last set. UserMapper fills every field from a row, and DataAccessTest
 * builds instances by hand before it registers or updates users.
 */
package com.dalbelix.commInterface.model;

/**
 * One row of userdetails, as read by UserMapper and written by UserDaoImpl.
 */
public class UserDetails {
	/**
	 * Stays 0 until set. DataAccessTest registers a user without setting it and fetches the stored
	 * id through the DAO instead.
	 */
	int userID;
	int roleId;
	String username;
	String password;
	String emailId;
	/**
	 * Unset strings stay null. DataAccessTest expects an unset phone number to come back from the
	 * database as NULL.
	 */
	String phoneNumber;
	String comment;
	/**
	 * UserMapper fills this from the LoginError column.
	 */
	int loginAttempt;
	String assignedRegion;

	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	public int getRoleId() {
		return roleId;
	}
	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getEmailId() {
		return emailId;
	}
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public int getLoginAttempt() {
		return loginAttempt;
	}
	public void setLoginAttempt(int loginAttempt) {
		this.loginAttempt = loginAttempt;
	}
	public String getAssignedRegion() {
		return assignedRegion;
	}
	public void setAssignedRegion(String assignedRegion) {
		this.assignedRegion = assignedRegion;
	}
}
