/*
 * Static helpers over the system-coin table. All of them share one DAO, obtained once at class
 * initialization from the session that DBManager.getInstance() returns.
 */
package com.my.data.db;

import com.my.data.bean.SystemCoinDBBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SystemCoinDBUtils {

    private static final SystemCoinDBBeanDao systemCoinDao = DBManager.getInstance().getDaoSession().getSystemCoinDBBeanDao();

    public static void insertSystemCoin(SystemCoinDBBean systemCoinDBBean) {
        // A coin whose ID is already stored replaces that row through the unique ID index; a coin
        // with a new ID is added.
        systemCoinDao.insertOrReplace(systemCoinDBBean);
    }

    //根据币种和币种类型获取
    public static SystemCoinDBBean querySystemCoin(String mainCoinType, String coinType) {
        try {
            QueryBuilder<SystemCoinDBBean> builder = systemCoinDao.queryBuilder().where(SystemCoinDBBeanDao.Properties.MainCoinType.eq(mainCoinType),
                    SystemCoinDBBeanDao.Properties.CoinType.eq(coinType));
            // Returns the first row matching both types, or null when none matches or the query
            // throws.
            if (builder != null && builder.list().size() > 0) {
                return builder.list().get(0);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    //获取所有币种
    public static List<SystemCoinDBBean> queryAll() {
        return systemCoinDao.queryBuilder().list();
    }

}
