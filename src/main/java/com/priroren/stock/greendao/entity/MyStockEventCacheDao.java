/*
 * Persists MyStockEventCache objects in the MY_STOCK_EVENT_CACHE table for greenDAO's AbstractDao.
 * Unlike the cache DAOs, the two text columns come first and the int STATUS comes last, so bind
 * index 4 and cursor offset+3 hold the status. This column order runs through Properties,
 * createTable, both bindValues overloads and both readEntity methods. updateKeyAfterInsert and
 * hasKey tie the id field to the _id column.
 */
package com.priroren.stock.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_STOCK_EVENT_CACHE": the rows of {@link MyStockEventCache}, written as the greenDAO generator writes them.
 */
public class MyStockEventCacheDao extends AbstractDao<MyStockEventCache, Long> {

    public static final String TABLENAME = "MY_STOCK_EVENT_CACHE";

    /**
     * Properties of entity MyStockEventCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column index after offset, and one less than the bind index; Status
         * therefore binds at 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Innercode = new Property(1, String.class, "innercode", false, "INNERCODE");
        public final static Property Eventid = new Property(2, String.class, "eventid", false, "EVENTID");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }

    public MyStockEventCacheDao(DaoConfig config) {
        super(config);
    }

    public MyStockEventCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INNERCODE and EVENTID may be NULL, while STATUS is NOT NULL since status is an int. No
        // UNIQUE constraint is declared, so the table accepts several rows with the same
        // innercode.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_STOCK_EVENT_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"INNERCODE\" TEXT ," + //
                "\"EVENTID\" TEXT ," + //
                "\"STATUS\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_STOCK_EVENT_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyStockEventCache entity) {
        // Clears bindings from the previous entity on the reused statement, so a null innercode or
        // eventid is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, and SQLite picks the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String innercode = entity.getInnercode();
        if (innercode != null) {
            stmt.bindString(2, innercode);
        }

        String eventid = entity.getEventid();
        if (eventid != null) {
            stmt.bindString(3, eventid);
        }
        // status is bound last, unlike REQUEST_ID in the cache tables, which comes second.
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyStockEventCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String innercode = entity.getInnercode();
        if (innercode != null) {
            stmt.bindString(2, innercode);
        }

        String eventid = entity.getEventid();
        if (eventid != null) {
            stmt.bindString(3, eventid);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Strings are null-checked because their columns allow NULL; status is read directly from its
     * NOT NULL column.
     */
    @Override
    public MyStockEventCache readEntity(Cursor cursor, int offset) {
        MyStockEventCache entity = new MyStockEventCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // innercode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eventid
            cursor.getInt(offset + 3) // status
        );
        return entity;
    }

    /**
     * Overwrites all four fields of an existing object in place, with the same positions as the
     * read above.
     */
    @Override
    public void readEntity(Cursor cursor, MyStockEventCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInnercode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEventid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
     }

    /**
     * Copies the row id that SQLite assigned into the object, so a later save() updates this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MyStockEventCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of failing.
     */
    @Override
    public Long getKey(MyStockEventCache entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * save() inserts when this returns false (id is null) and updates when it returns true.
     */
    @Override
    public boolean hasKey(MyStockEventCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
