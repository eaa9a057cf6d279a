package com.my.data.db;

import android.content.Context;

/**
 * Opens the app's greenDAO database once (init, from the Application) and hands out its session.
 */
public class DBManager {

    private static final String DB_NAME = "wallet.db";
    private static DBManager instance;
    private final DaoSession daoSession;

    private DBManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static void init(Context context) {
        instance = new DBManager(context.getApplicationContext());
    }

    /**
     * Null until init has run.
     */
    public static DBManager getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
