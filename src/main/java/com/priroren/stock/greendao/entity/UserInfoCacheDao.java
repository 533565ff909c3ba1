/*
 * Maps UserInfoCache objects to the nine-column USER_INFO_CACHE table through greenDAO's
 * AbstractDao, keyed by the Long _id. The base class calls bindValues to write an entity into a
 * prepared statement, readEntity and readKey to rebuild it from a cursor, and updateKeyAfterInsert
 * to give a newly inserted entity its row id. The two booleans are stored as INTEGER 1 or 0 and
 * the int userId as INTEGER, all NOT NULL, while the five text fields may be NULL. Properties
 * ordinals 0 to 8, the CREATE TABLE columns, bind indexes 1 to 9 and cursor offsets 0 to 8 must
 * keep the same order.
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
 * DAO for table "USER_INFO_CACHE": the rows of {@link UserInfoCache}, written as the greenDAO generator writes them.
 */
public class UserInfoCacheDao extends AbstractDao<UserInfoCache, Long> {

    public static final String TABLENAME = "USER_INFO_CACHE";

    /**
     * Properties of entity UserInfoCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key. Each ordinal is the column's position and is
         * used as the cursor offset when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property PhoneNumber = new Property(3, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property IsLogin = new Property(5, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property UserToken = new Property(6, String.class, "userToken", false, "USER_TOKEN");
        public final static Property FundAccountId = new Property(7, String.class, "fundAccountId", false, "FUND_ACCOUNT_ID");
        public final static Property IsDelete = new Property(8, boolean.class, "isDelete", false, "IS_DELETE");
    }

    public UserInfoCacheDao(DaoConfig config) {
        super(config);
    }

    public UserInfoCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is AUTOINCREMENT, so inserting with a NULL key makes SQLite assign an id larger than
        // any used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"USER_ID\" INTEGER NOT NULL ," + //
                "\"USER_NAME\" TEXT ," + //
                "\"PHONE_NUMBER\" TEXT ," + //
                "\"ICON\" TEXT ," + //
                "\"IS_LOGIN\" INTEGER NOT NULL ," + //
                "\"USER_TOKEN\" TEXT ," + //
                "\"FUND_ACCOUNT_ID\" TEXT ," + //
                "\"IS_DELETE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoCache entity) {
        // Clearing matters because the statement is reused. A null userName, for instance, would
        // otherwise be sent with the previous entity's value.
        stmt.clearBindings();

        // Leaving parameter 1 unbound inserts NULL into _id, so SQLite picks the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        // true is written as 1 and false as 0, matching the INTEGER NOT NULL column; the flags are
        // always bound and never left NULL.
        stmt.bindLong(6, entity.getIsLogin() ? 1L: 0L);

        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(7, userToken);
        }

        String fundAccountId = entity.getFundAccountId();
        if (fundAccountId != null) {
            stmt.bindString(8, fundAccountId);
        }
        stmt.bindLong(9, entity.getIsDelete() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        // Must stay in step with the DatabaseStatement overload above, which binds the same nine
        // parameters.
        stmt.bindLong(6, entity.getIsLogin() ? 1L: 0L);

        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(7, userToken);
        }

        String fundAccountId = entity.getFundAccountId();
        if (fundAccountId != null) {
            stmt.bindString(8, fundAccountId);
        }
        stmt.bindLong(9, entity.getIsDelete() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoCache readEntity(Cursor cursor, int offset) {
        // Columns are read from offset, the start of this table's columns in the cursor. The NOT
        // NULL columns are read without null checks.
        UserInfoCache entity = new UserInfoCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phoneNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.getShort(offset + 5) != 0, // isLogin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userToken
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fundAccountId
            cursor.getShort(offset + 8) != 0 // isDelete
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoCache entity, int offset) {
        // Overwrites every field of an existing entity, including resetting text fields to null
        // when their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoneNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getShort(...) != 0 turns any nonzero value into true, so a stored 1 reads as true and 0
        // as false.
        entity.setIsLogin(cursor.getShort(offset + 5) != 0);
        entity.setUserToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFundAccountId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsDelete(cursor.getShort(offset + 8) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoCache entity, long rowId) {
        // Puts the assigned row id into the entity so later updates and deletes by key can find
        // it. For example, after rows with ids 1 to 3 have existed, the next insert sets id to 4.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoCache entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoCache entity) {
        // Dereferences entity directly, so it must not be null; false means no id has been set
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of this type by key.
        return true;
    }

}
