/*
 * Declares the persistence operations for user accounts: registration, lookup by id or by user
 * name and password, listing, updating, deletion and login validation against a Login.
 */
package com.dalbelix.commInterface.dao;

import com.dalbelix.commInterface.model.Login;
import com.dalbelix.commInterface.model.UserDetails;

import java.util.List;

public interface UserDao {
    int register(UserDetails user);

    int updateUserDetails(UserDetails user) throws Exception;

    int getUserID(UserDetails userDetail)throws Exception;

    List<UserDetails> findAllUsers() throws Exception;

    int deleteUsers(int userId) throws Exception;

    UserDetails validateUser(Login login) throws Exception;

    List<UserDetails> findBYPK(int userId) throws Exception;

    List<UserDetails> findBYUserName(String userName, String Password) throws Exception;
}
