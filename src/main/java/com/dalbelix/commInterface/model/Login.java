package com.dalbelix.commInterface.model;

/**
 * The user name and password that UserDaoImpl.validateUser looks up.
 */
public class Login {
	String username;
	String password;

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
}
