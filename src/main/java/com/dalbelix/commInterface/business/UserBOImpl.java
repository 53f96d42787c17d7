/*
 * Implements the user business contract with a user DAO injected by autowiring or through
 * setUserDetailsDao. The methods return fixed values (0, false or null) without consulting the
 * DAO, so callers get no stored user data from this class.
 */
package com.dalbelix.commInterface.business;

import com.dalbelix.commInterface.dao.UserDaoImpl;
import com.dalbelix.commInterface.model.UserDetails;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class UserBOImpl implements  UserBO {
	
	public UserBOImpl() {
	}
	
	@Autowired
	private UserDaoImpl UserDetailsDao;
    public void setUserDetailsDao(UserDaoImpl userDetailsDao) {
		UserDetailsDao = userDetailsDao;
	}
  

	
	public int newUser(UserDetails ud) throws Exception {
		return 0;
		
	}

	
	public boolean updateUser(UserDetails ud) throws Exception {
		return false;
	}

	
	public boolean deleteUser(UserDetails ud) throws Exception {
		return false;
	}


	
	public UserDetails searchUserBYPK(int userId) throws Exception {
		return null;
	}

	
	public List<UserDetails> fetchAllUserList() throws Exception {
		return null;
	}

}
