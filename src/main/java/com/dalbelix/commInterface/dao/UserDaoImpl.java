/*
 * Stores and looks up user accounts in the userdetails table through a JdbcTemplate, mapping rows
 * with UserMapper. Account identity in register, validateUser, getUserID and findBYUserName is the
 * pair of user name and password, and updateUserDetails falls back to getUserID when the caller
 * supplies no id.
 */
package com.dalbelix.commInterface.dao;

import static com.dalbelix.commInterface.dao.BandDataDaoImpl.asText;

import com.dalbelix.commInterface.model.Login;
import com.dalbelix.commInterface.model.UserDetails;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class UserDaoImpl implements UserDao{

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public int register(UserDetails user){
            // Returns 0 when a row with the same name and password already exists; a name with a
            // different password does not count as existing. More than one match throws
            // IncorrectResultSizeDataAccessException, which is not caught here.
            int IsUserExist=0;
            try {
                String SQL_QUERY = "SELECT userdetails.UserId FROM nms.userdetails where userdetails.UserName=? and userdetails.Password=?";
                jdbcTemplate.queryForObject(SQL_QUERY, Integer.class, user.getUsername(), user.getPassword());
                return IsUserExist;
            }catch(EmptyResultDataAccessException e){
                // no existing user matched, so insert a new one
                String sql = "insert into userdetails values(?,?,?,?,?,?,?,?,?)";
                // The nine values are bound by position to the table's columns, so their order
                // must follow the table definition; a successful insert returns 1.
                return jdbcTemplate.update(sql,user.getUserID(),user.getRoleId(),user.getUsername(),user.getPassword(),user.getEmailId(),user.getPhoneNumber(),user.getComment(),user.getLoginAttempt(),user.getAssignedRegion());
            }
    }

    @Override
    public UserDetails validateUser(Login login) throws Exception {
        String sql ="select * from userdetails where UserName=? and Password=?";
        List<UserDetails> users = jdbcTemplate.query(sql, new UserMapper(), login.getUsername(), login.getPassword());
        // Null rather than an exception signals no match; with duplicate matches the first row
        // returned wins.
        return users.size() > 0 ? users.get(0) : null;
    }

    @Override
    public int updateUserDetails(UserDetails user) throws Exception {
        // An id of 0 means unknown, so the id is resolved from name and password, and getUserID
        // throws EmptyResultDataAccessException if nothing matches. Example: id 0 with a name and
        // password that match row 7 updates row 7.
        int userId = user.getUserID() != 0 ? user.getUserID() : getUserID(user);
        String QUERY_TO_UPDATE_USER_DETAIL = "update userdetails set RoleId=?, UserName=?,Password=?,EmailId=?,PhoneNumber=?,"+
                "Comment=?, LoginError=?, AssignedRegion=? where UserId = ?";
        // The login attempt value is written into the LoginError column.
        return jdbcTemplate.update(QUERY_TO_UPDATE_USER_DETAIL, asText(user.getRoleId(), user.getUsername(), user.getPassword(), user.getEmailId(),
                user.getPhoneNumber(), user.getComment(), user.getLoginAttempt(), user.getAssignedRegion(), userId));
    }

    @Override
    public int getUserID(UserDetails userDetail) throws Exception {
        return jdbcTemplate.queryForObject("select userdetails.UserId from nms.userdetails where UserName = ? and Password = ?", Integer.class, userDetail.getUsername(), userDetail.getPassword());
    }

    @Override
    public List<UserDetails> findAllUsers() throws Exception {
        String QUERY_FOR_ALL_USERS = "select * from nms.userdetails";
        return jdbcTemplate.query(QUERY_FOR_ALL_USERS, new UserMapper());
    }

    @Override
    public int deleteUsers(int userId) throws Exception {
        // Returns the number of deleted rows, 0 when no user has that id.
        String QUERY_FOR_DELETE_USERS = "delete from nms.userdetails where UserId= '"+userId+"'";
        return jdbcTemplate.update(QUERY_FOR_DELETE_USERS);
    }

    @Override
    public List<UserDetails> findBYPK(int userId) throws Exception {
        // Returns an empty list when no user has that id.
        String QUERY_FOR_SELECTED_USERS = "select * from nms.userdetails where UserId='"+userId+"'";
        return jdbcTemplate.query(QUERY_FOR_SELECTED_USERS, new UserMapper());
    }

    @Override
    public List<UserDetails> findBYUserName(String userName, String Password) throws Exception {
        String QUERY_FOR_SELECTED_USERS = "select * from nms.userdetails where UserName=? and Password=?";
        return jdbcTemplate.query(QUERY_FOR_SELECTED_USERS, new UserMapper(), userName, Password);
    }
}
