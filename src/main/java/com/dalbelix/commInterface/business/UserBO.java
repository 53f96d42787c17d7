/*
 * Declares the business contract for user accounts: creating a user returns an int, updating and
 * deleting return a boolean, and reads fetch one user by id or all users.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.model.UserDetails;

import java.util.List;

public interface UserBO {
	
	public int newUser(UserDetails user) throws Exception;
	public boolean updateUser(UserDetails user) throws Exception;
	public boolean deleteUser(UserDetails user) throws Exception;
	public UserDetails searchUserBYPK(int userId) throws Exception;
	public List<UserDetails> fetchAllUserList() throws Exception;

}
