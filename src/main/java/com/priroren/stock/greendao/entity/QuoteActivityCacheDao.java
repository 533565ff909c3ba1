/*
 * Translates between QuoteActivityCache objects and rows of a four-column table. Writes pass
 * through bindValues, which binds each field at a fixed position. Reads pass through readKey and
 * readEntity, which take the same columns from a cursor at a given offset. After an insert, the
 * row id SQLite returns is put back into the entity, so the object and its row stay linked. Column
 * order is shared by every method here.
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
 * DAO for table "QUOTE_ACTIVITY_CACHE": the rows of {@link QuoteActivityCache}, written as the greenDAO generator writes them.
 */
public class QuoteActivityCacheDao extends AbstractDao<QuoteActivityCache, Long> {

    /**
     * Has to equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "QUOTE_ACTIVITY_CACHE";

    /**
     * Properties of entity QuoteActivityCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RequestID = new Property(1, int.class, "requestID", false, "REQUEST_ID");
        public final static Property ActivityName = new Property(2, String.class, "activityName", false, "ACTIVITY_NAME");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    /**
     * DaoConfig carries the table's columns and the statements that AbstractDao uses.
     */
    public QuoteActivityCacheDao(DaoConfig config) {
        super(config);
    }

    public QuoteActivityCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it is the SQLite row id; REQUEST_ID is the only column
        // declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QUOTE_ACTIVITY_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"REQUEST_ID\" INTEGER NOT NULL ," + //
                "\"ACTIVITY_NAME\" TEXT ," + //
                "\"DATA\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, there is no error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUOTE_ACTIVITY_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuoteActivityCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRequestID());

        String activityName = entity.getActivityName();
        if (activityName != null) {
            stmt.bindString(3, activityName);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a platform statement; keep the two
     * alike.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuoteActivityCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRequestID());

        String activityName = entity.getActivityName();
        if (activityName != null) {
            stmt.bindString(3, activityName);
        }

        // For example, id null, requestID 7, activityName "Home" and data null bind only positions
        // 2 and 3. Positions 1 and 4 stay NULL from clearBindings.
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuoteActivityCache readEntity(Cursor cursor, int offset) {
        QuoteActivityCache entity = new QuoteActivityCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // requestID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // activityName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // data
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuoteActivityCache entity, int offset) {
        // Overwrites all four fields of an existing entity, setting null wherever the cursor has
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRequestID(cursor.getInt(offset + 1));
        entity.setActivityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(QuoteActivityCache entity, long rowId) {
        // The returned rowId becomes the entity's key, and the setter makes the object point at
        // its new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuoteActivityCache entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuoteActivityCache entity) {
        // Throws on a null entity, unlike getKey; false means the entity has not been given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells greenDAO it may write into existing entities, as readEntity(cursor, entity,
        // offset) and updateKeyAfterInsert do.
        return true;
    }

}
