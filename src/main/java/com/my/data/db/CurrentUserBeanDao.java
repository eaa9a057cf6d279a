/*
 * Maps CurrentUserBean objects to rows of one SQLite table for greenDAO. createTable and dropTable
 * manage the table, bindValues writes an entity into an insert or update statement, and readEntity
 * builds or refreshes an entity from a cursor. All of these rely on one fixed column order, 0 for
 * _id through 13 for TRADE_FILTER, matching the Property ordinals: bind positions are the ordinal
 * plus one, and cursor positions are offset plus the ordinal. Adding or moving a column means
 * changing Properties, the DDL, both bindValues methods and both readEntity methods together.
 */
package com.my.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.my.data.bean.CurrentUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENT_USER_BEAN".
 */
public class CurrentUserBeanDao extends AbstractDao<CurrentUserBean, Long> {

    /**
     * createTable and dropTable spell the table name inline rather than using TABLENAME, so
     * renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "CURRENT_USER_BEAN";

    /**
     * Properties of entity CurrentUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the "_id" column and is the primary key; its boxed Long type is what lets it
         * be null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userId is a primitive long backed by a NOT NULL UNIQUE column, so an unset bean stores
         * 0, and inserting a second row with the same userId fails the constraint.
         */
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property TokenName = new Property(4, String.class, "tokenName", false, "TOKEN_NAME");
        public final static Property TokenValue = new Property(5, String.class, "tokenValue", false, "TOKEN_VALUE");
        public final static Property DeviceId = new Property(6, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property TeamUrl = new Property(7, String.class, "teamUrl", false, "TEAM_URL");
        public final static Property WsUrl = new Property(8, String.class, "wsUrl", false, "WS_URL");
        public final static Property TransPwd = new Property(9, String.class, "transPwd", false, "TRANS_PWD");
        public final static Property ProfilePhoto = new Property(10, String.class, "profilePhoto", false, "PROFILE_PHOTO");
        /**
         * isBandGoogle is primitive, so it is always written as 1 or 0 into a NOT NULL column.
         * TradeFilter is a boxed Boolean over a nullable column, so it can also be null.
         */
        public final static Property IsBandGoogle = new Property(11, boolean.class, "isBandGoogle", false, "IS_BAND_GOOGLE");
        public final static Property DisplayEmail = new Property(12, String.class, "displayEmail", false, "DISPLAY_EMAIL");
        public final static Property TradeFilter = new Property(13, Boolean.class, "tradeFilter", false, "TRADE_FILTER");
    }


    public CurrentUserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CurrentUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "CURRENT_USER_BEAN" and does nothing on an existing table. With false, it begins CREATE
        // TABLE "CURRENT_USER_BEAN", and execSQL fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so the ids of
        // deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENT_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL UNIQUE ," + // 1: userId
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"EMAIL\" TEXT," + // 3: email
                "\"TOKEN_NAME\" TEXT," + // 4: tokenName
                "\"TOKEN_VALUE\" TEXT," + // 5: tokenValue
                "\"DEVICE_ID\" TEXT," + // 6: deviceId
                "\"TEAM_URL\" TEXT," + // 7: teamUrl
                "\"WS_URL\" TEXT," + // 8: wsUrl
                "\"TRANS_PWD\" TEXT," + // 9: transPwd
                "\"PROFILE_PHOTO\" TEXT," + // 10: profilePhoto
                "\"IS_BAND_GOOGLE\" INTEGER NOT NULL ," + // 11: isBandGoogle
                "\"DISPLAY_EMAIL\" TEXT," + // 12: displayEmail
                "\"TRADE_FILTER\" INTEGER);"); // 13: tradeFilter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, this yields DROP TABLE IF EXISTS "CURRENT_USER_BEAN", which does
        // nothing when the table is missing; with false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENT_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentUserBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into SQL
        // NULL; without it, a reused statement would keep the previous entity's value in that
        // position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the new row id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String tokenName = entity.getTokenName();
        if (tokenName != null) {
            stmt.bindString(5, tokenName);
        }
 
        String tokenValue = entity.getTokenValue();
        if (tokenValue != null) {
            stmt.bindString(6, tokenValue);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(7, deviceId);
        }
 
        String teamUrl = entity.getTeamUrl();
        if (teamUrl != null) {
            stmt.bindString(8, teamUrl);
        }
 
        String wsUrl = entity.getWsUrl();
        if (wsUrl != null) {
            stmt.bindString(9, wsUrl);
        }
 
        String transPwd = entity.getTransPwd();
        if (transPwd != null) {
            stmt.bindString(10, transPwd);
        }
 
        String profilePhoto = entity.getProfilePhoto();
        if (profilePhoto != null) {
            stmt.bindString(11, profilePhoto);
        }
        stmt.bindLong(12, entity.getIsBandGoogle() ? 1L: 0L);
 
        String displayEmail = entity.getDisplayEmail();
        if (displayEmail != null) {
            stmt.bindString(13, displayEmail);
        }
 
        Boolean tradeFilter = entity.getTradeFilter();
        // Only a non-null tradeFilter is bound, as 1 or 0; null stays unbound and is stored as
        // NULL, which keeps three distinct states.
        if (tradeFilter != null) {
            stmt.bindLong(14, tradeFilter ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentUserBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String tokenName = entity.getTokenName();
        if (tokenName != null) {
            stmt.bindString(5, tokenName);
        }
 
        String tokenValue = entity.getTokenValue();
        if (tokenValue != null) {
            stmt.bindString(6, tokenValue);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(7, deviceId);
        }
 
        String teamUrl = entity.getTeamUrl();
        if (teamUrl != null) {
            stmt.bindString(8, teamUrl);
        }
 
        String wsUrl = entity.getWsUrl();
        if (wsUrl != null) {
            stmt.bindString(9, wsUrl);
        }
 
        String transPwd = entity.getTransPwd();
        if (transPwd != null) {
            stmt.bindString(10, transPwd);
        }
 
        String profilePhoto = entity.getProfilePhoto();
        if (profilePhoto != null) {
            stmt.bindString(11, profilePhoto);
        }
        stmt.bindLong(12, entity.getIsBandGoogle() ? 1L: 0L);
 
        String displayEmail = entity.getDisplayEmail();
        if (displayEmail != null) {
            stmt.bindString(13, displayEmail);
        }
 
        Boolean tradeFilter = entity.getTradeFilter();
        if (tradeFilter != null) {
            stmt.bindLong(14, tradeFilter ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is read at
        // offset plus 0, and a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CurrentUserBean readEntity(Cursor cursor, int offset) {
        // Passes the fourteen columns in order to the all-fields constructor, so the argument
        // order here must match that constructor's parameter order. Strings and tradeFilter map
        // NULL to null, while userId and isBandGoogle are read directly.
        CurrentUserBean entity = new CurrentUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tokenName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tokenValue
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // teamUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wsUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // transPwd
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // profilePhoto
            cursor.getShort(offset + 11) != 0, // isBandGoogle
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // displayEmail
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0 // tradeFilter
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CurrentUserBean entity, int offset) {
        // Overwrites every field of an existing entity from the cursor instead of creating a new
        // one, using the same columns and null rules as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTokenName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTokenValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTeamUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWsUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTransPwd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProfilePhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsBandGoogle(cursor.getShort(offset + 11) != 0);
        entity.setDisplayEmail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A NULL column gives null and any nonzero value gives true, so a row stored from a null
        // tradeFilter reads back as null rather than false.
        entity.setTradeFilter((cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CurrentUserBean entity, long rowId) {
        // Copies the row id that SQLite returned into the entity, so later updates and deletes by
        // key reach the same row. For example, the first insert into a newly created table gets
        // row id 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CurrentUserBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurrentUserBean entity) {
        // Unlike getKey, this reads the id with no null check on the entity, so it expects a
        // non-null bean; it returns false only while the id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows entities of this table to be updated through the DAO.
        return true;
    }
    
}
