/*
 * Builds one UserDetails from the current row of a Spring JDBC result by reading each column by
 * its label. The row number that Spring passes in is not used.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.UserDetails;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * Reads one userdetails row by column label.
 */
public class UserMapper implements RowMapper<UserDetails>
{
		@Override
		public UserDetails mapRow(ResultSet resultSet, int rowNum) throws SQLException
		{
			UserDetails user = new UserDetails();
			// getInt returns 0 for SQL NULL, so a missing id, role or error count reads as 0.
			user.setUserID(resultSet.getInt("UserId"));
			user.setRoleId(resultSet.getInt("RoleId"));
			user.setUsername(resultSet.getString("UserName"));
			user.setPassword(resultSet.getString("Password"));
			user.setEmailId(resultSet.getString("EmailId"));
			user.setPhoneNumber(resultSet.getString("PhoneNumber"));
			user.setComment(resultSet.getString("Comment"));
			// The LoginError column fills the loginAttempt field. Renaming either side means
			// changing this line.
			user.setLoginAttempt(resultSet.getInt("LoginError"));
			user.setAssignedRegion(resultSet.getString("AssignedRegion"));
			return user;
		}
}
