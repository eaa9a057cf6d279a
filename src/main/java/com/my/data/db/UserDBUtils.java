/*
 * Static helpers over the current-user table. All of them share one DAO, obtained once at class
 * initialization from the DBManager session.
 */
package com.my.data.db;

import com.my.data.bean.CurrentUserBean;

import java.util.List;

public class UserDBUtils {

    private static final CurrentUserBeanDao userDao = DBManager.getInstance().getDaoSession().getCurrentUserBeanDao();

    public static void insertUser(CurrentUserBean currentUserBean) {
        userDao.insertOrReplace(currentUserBean);
    }

    public static List<CurrentUserBean> queryUsers() {
        // Highest user id first.
        return userDao.queryBuilder().orderDesc(CurrentUserBeanDao.Properties.UserId).list();
    }

    public static CurrentUserBean queryUserById(long userId) {
        // unique() gives null when no row matches and throws when more than one does; the same
        // holds for the email lookup below.
        return userDao.queryBuilder().where(CurrentUserBeanDao.Properties.UserId.eq(userId)).unique();
    }

    public static CurrentUserBean queryUserByEmail(String email) {
        return userDao.queryBuilder().where(CurrentUserBeanDao.Properties.Email.eq(email)).unique();
    }

    public static void deleteUser(CurrentUserBean currentUserBean) {
        userDao.deleteByKey(currentUserBean.getId());
    }

    public static void detachUser(){
        // Clears greenDAO's cache of loaded users, so later queries build fresh objects from the
        // database.
        userDao.detachAll();
    }

}
