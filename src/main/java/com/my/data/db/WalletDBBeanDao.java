/*
 * Maps WalletDBBean objects to rows of the WALLET_DBBEAN table through greenDAO, keyed by an
 * autoincremented Long that the database assigns. bindValues writes an entity into a 1-based
 * statement, and readEntity and readKey read it back from a cursor at a given offset. After an
 * insert, updateKeyAfterInsert copies the new rowid onto the entity, so later updates and deletes
 * by key can find its row. The Properties ordinals, the createTable column order, the bind slots
 * and the cursor offsets share one order and must change together.
 */
package com.my.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.my.data.bean.WalletDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WALLET_DBBEAN".
 */
public class WalletDBBeanDao extends AbstractDao<WalletDBBean, Long> {

    /**
     * Keyed by the Long _id column. UNIQUE_ID has its own unique index; WalletDBUtils looks
     * wallets up by USER_ID and WALLET_ID.
     */
    public static final String TABLENAME = "WALLET_DBBEAN";

    /**
     * Properties of entity WalletDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag; it maps to _id, which as an INTEGER PRIMARY KEY is
         * SQLite's rowid. UserId and WalletId are primitive long, so they are never null and pair
         * with the NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UniqueId = new Property(1, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public final static Property WalletId = new Property(3, long.class, "walletId", false, "WALLET_ID");
        public final static Property WalletName = new Property(4, String.class, "walletName", false, "WALLET_NAME");
        public final static Property Xpub = new Property(5, String.class, "xpub", false, "XPUB");
        public final static Property Hash = new Property(6, String.class, "hash", false, "HASH");
        public final static Property MpcId = new Property(7, String.class, "mpcId", false, "MPC_ID");
        public final static Property Key = new Property(8, String.class, "key", false, "KEY");
        public final static Property Phrase = new Property(9, String.class, "phrase", false, "PHRASE");
    }


    public WalletDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WalletDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix guards both the table and the UNIQUE_ID index, so a repeated call with
        // ifNotExists true skips both.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. The unique index on
        // UNIQUE_ID lets insertOrReplace overwrite: an entity with a null id but the UNIQUE_ID of
        // row 5 removes row 5 and is stored under a new id such as 9. Rows with a null UNIQUE_ID
        // never clash.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNIQUE_ID\" TEXT," + // 1: uniqueId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"WALLET_ID\" INTEGER NOT NULL ," + // 3: walletId
                "\"WALLET_NAME\" TEXT," + // 4: walletName
                "\"XPUB\" TEXT," + // 5: xpub
                "\"HASH\" TEXT," + // 6: hash
                "\"MPC_ID\" TEXT," + // 7: mpcId
                "\"KEY\" TEXT," + // 8: key
                "\"PHRASE\" TEXT);"); // 9: phrase
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WALLET_DBBEAN_UNIQUE_ID ON \"WALLET_DBBEAN\"" +
                " (\"UNIQUE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The UNIQUE_ID index is dropped with the table; with ifExists false the statement fails
        // if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletDBBean entity) {
        // Statements are reused, so old values must be cleared first. A null id then stays unbound
        // and SQLite assigns the next rowid, and any other null string is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(2, uniqueId);
        }
        // Bound without a null check because the getters return primitives, matching NOT NULL on
        // USER_ID and WALLET_ID.
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getWalletId());
 
        String walletName = entity.getWalletName();
        if (walletName != null) {
            stmt.bindString(5, walletName);
        }
 
        String xpub = entity.getXpub();
        if (xpub != null) {
            stmt.bindString(6, xpub);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(7, hash);
        }
 
        String mpcId = entity.getMpcId();
        if (mpcId != null) {
            stmt.bindString(8, mpcId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(9, key);
        }
 
        String phrase = entity.getPhrase();
        if (phrase != null) {
            stmt.bindString(10, phrase);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; the two must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(2, uniqueId);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getWalletId());
 
        String walletName = entity.getWalletName();
        if (walletName != null) {
            stmt.bindString(5, walletName);
        }
 
        String xpub = entity.getXpub();
        if (xpub != null) {
            stmt.bindString(6, xpub);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(7, hash);
        }
 
        String mpcId = entity.getMpcId();
        if (mpcId != null) {
            stmt.bindString(8, mpcId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(9, key);
        }
 
        String phrase = entity.getPhrase();
        if (phrase != null) {
            stmt.bindString(10, phrase);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WalletDBBean readEntity(Cursor cursor, int offset) {
        // Column i sits at cursor index offset + i, so with offset 0 walletId is index 3. USER_ID
        // and WALLET_ID are read without isNull because the schema forbids NULL there.
        WalletDBBean entity = new WalletDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uniqueId
            cursor.getLong(offset + 2), // userId
            cursor.getLong(offset + 3), // walletId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // walletName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // xpub
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hash
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mpcId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // key
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // phrase
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WalletDBBean entity, int offset) {
        // Refills an existing bean in place, overwriting every field, including its id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUniqueId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setWalletId(cursor.getLong(offset + 3));
        entity.setWalletName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXpub(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHash(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMpcId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhrase(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * Writes the rowid SQLite assigned back onto the entity and returns it as the key; for
     * example, if the highest id the table ever held is 8, the inserted entity gets id 9.
     */
    @Override
    protected final Long updateKeyAfterInsert(WalletDBBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(WalletDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity with an id counts as stored, so save() updates it; an entity without one is
     * inserted.
     */
    @Override
    public boolean hasKey(WalletDBBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
