/*
 * Maps SystemCoinDBBean objects to rows of the SYSTEM_COIN_DBBEAN table through greenDAO, with
 * eleven nullable text columns and no primary key. Writes go through bindValues, which copies each
 * getter into a 1-based statement slot. Reads go through readEntity, which pulls the same columns
 * back from a cursor starting at a caller-given offset. The Properties ordinals, the column order
 * in createTable, the bind slots and the cursor offsets follow one shared order, so a column added
 * or moved must change in all four places together. Row identity rests only on the unique index
 * over ID, because every key method reports no key.
 */
package com.my.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.my.data.bean.SystemCoinDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYSTEM_COIN_DBBEAN".
 */
public class SystemCoinDBBeanDao extends AbstractDao<SystemCoinDBBean, Void> {

    /**
     * Must match the quoted name in createTable and dropTable, which spell the table out instead
     * of reading this constant.
     */
    public static final String TABLENAME = "SYSTEM_COIN_DBBEAN";

    /**
     * Properties of entity SystemCoinDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each first argument is the column's position, so Id is read at cursor offset + 0 and
         * bound at slot 1. The false fourth argument means no column here is a primary key. All
         * eleven properties are mapped as String and stored as TEXT.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property CoinName = new Property(1, String.class, "coinName", false, "COIN_NAME");
        public final static Property MainCoinType = new Property(2, String.class, "mainCoinType", false, "MAIN_COIN_TYPE");
        public final static Property CoinType = new Property(3, String.class, "coinType", false, "COIN_TYPE");
        public final static Property Symbol = new Property(4, String.class, "symbol", false, "SYMBOL");
        public final static Property MainSymbol = new Property(5, String.class, "mainSymbol", false, "MAIN_SYMBOL");
        public final static Property Decimals = new Property(6, String.class, "decimals", false, "DECIMALS");
        public final static Property Alias = new Property(7, String.class, "alias", false, "ALIAS");
        public final static Property Logo = new Property(8, String.class, "logo", false, "LOGO");
        public final static Property Series = new Property(9, String.class, "series", false, "SERIES");
        public final static Property GasLimit = new Property(10, String.class, "gasLimit", false, "GAS_LIMIT");
    }


    public SystemCoinDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SystemCoinDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix guards both the table and the index statement, so a repeated call with
        // ifNotExists true skips both instead of failing on the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL and none is a primary key, so SQLite gives each row a hidden rowid
        // that this DAO never reads. The unique index built next is what lets insertOrReplace
        // overwrite: a second row with ID "x1" replaces the first, while rows whose ID is null
        // never collide, since SQLite treats each NULL as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_COIN_DBBEAN\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"COIN_NAME\" TEXT," + // 1: coinName
                "\"MAIN_COIN_TYPE\" TEXT," + // 2: mainCoinType
                "\"COIN_TYPE\" TEXT," + // 3: coinType
                "\"SYMBOL\" TEXT," + // 4: symbol
                "\"MAIN_SYMBOL\" TEXT," + // 5: mainSymbol
                "\"DECIMALS\" TEXT," + // 6: decimals
                "\"ALIAS\" TEXT," + // 7: alias
                "\"LOGO\" TEXT," + // 8: logo
                "\"SERIES\" TEXT," + // 9: series
                "\"GAS_LIMIT\" TEXT);"); // 10: gasLimit
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SYSTEM_COIN_DBBEAN_ID ON \"SYSTEM_COIN_DBBEAN\"" +
                " (\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the unique ID index along with the table; with ifExists false the statement
        // fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_COIN_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemCoinDBBean entity) {
        // greenDAO reuses compiled statements, so earlier values must be cleared first; a field
        // skipped below because it is null then stays unbound, which SQLite stores as NULL.
        stmt.clearBindings();
 
        // Slot numbers run one above the Properties ordinals: id is ordinal 0 and slot 1, gasLimit
        // is ordinal 10 and slot 11.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String coinName = entity.getCoinName();
        if (coinName != null) {
            stmt.bindString(2, coinName);
        }
 
        String mainCoinType = entity.getMainCoinType();
        if (mainCoinType != null) {
            stmt.bindString(3, mainCoinType);
        }
 
        String coinType = entity.getCoinType();
        if (coinType != null) {
            stmt.bindString(4, coinType);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(5, symbol);
        }
 
        String mainSymbol = entity.getMainSymbol();
        if (mainSymbol != null) {
            stmt.bindString(6, mainSymbol);
        }
 
        String decimals = entity.getDecimals();
        if (decimals != null) {
            stmt.bindString(7, decimals);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(8, alias);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(9, logo);
        }
 
        String series = entity.getSeries();
        if (series != null) {
            stmt.bindString(10, series);
        }
 
        String gasLimit = entity.getGasLimit();
        if (gasLimit != null) {
            stmt.bindString(11, gasLimit);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, used when greenDAO holds a raw Android
     * statement; the two must stay identical or rows would be written differently depending on the
     * path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemCoinDBBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String coinName = entity.getCoinName();
        if (coinName != null) {
            stmt.bindString(2, coinName);
        }
 
        String mainCoinType = entity.getMainCoinType();
        if (mainCoinType != null) {
            stmt.bindString(3, mainCoinType);
        }
 
        String coinType = entity.getCoinType();
        if (coinType != null) {
            stmt.bindString(4, coinType);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(5, symbol);
        }
 
        String mainSymbol = entity.getMainSymbol();
        if (mainSymbol != null) {
            stmt.bindString(6, mainSymbol);
        }
 
        String decimals = entity.getDecimals();
        if (decimals != null) {
            stmt.bindString(7, decimals);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(8, alias);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(9, logo);
        }
 
        String series = entity.getSeries();
        if (series != null) {
            stmt.bindString(10, series);
        }
 
        String gasLimit = entity.getGasLimit();
        if (gasLimit != null) {
            stmt.bindString(11, gasLimit);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row reads back a null key.
        return null;
    }    

    @Override
    public SystemCoinDBBean readEntity(Cursor cursor, int offset) {
        // Column i of the entity sits at cursor index offset + i: with offset 0, symbol is index
        // 4, and if the entity's columns start at 11 in a wider row, gasLimit is index 21. The
        // isNull checks turn SQL NULL into Java null.
        SystemCoinDBBean entity = new SystemCoinDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // coinName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mainCoinType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coinType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // symbol
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mainSymbol
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // decimals
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // alias
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // series
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // gasLimit
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SystemCoinDBBean entity, int offset) {
        // Fills an existing bean in place with the same offsets as the constructor form,
        // overwriting every field, including those whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCoinName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMainCoinType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoinType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSymbol(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMainSymbol(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDecimals(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlias(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSeries(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGasLimit(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * The rowid SQLite returns is dropped because the bean has no field to hold it, and the null
     * result leaves the entity without a key.
     */
    @Override
    protected final Void updateKeyAfterInsert(SystemCoinDBBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, so key-based calls such as load or deleteByKey have nothing to match for this
     * type.
     */
    @Override
    public Void getKey(SystemCoinDBBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(SystemCoinDBBean entity) {
        // Reporting no key makes greenDAO's save() take its insert branch every time.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
