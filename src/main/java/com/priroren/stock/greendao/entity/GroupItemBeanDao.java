/*
 * Maps GroupItemBean objects to and from the GROUP_ITEM_BEAN SQLite table for greenDAO's
 * AbstractDao. AbstractDao calls these overrides to bind insert and update statements, to build or
 * refill entities from cursor rows, and to read or assign the Long primary key. Column positions
 * are shared by Properties, createTable, bindValues and readEntity, so all four must change
 * together. The optional stock list is the only field that is converted: optionalListConverter
 * turns it into text before binding and back into a list when reading.
 */
package com.priroren.stock.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "GROUP_ITEM_BEAN": the rows of {@link GroupItemBean}, written as the greenDAO generator writes them.
 */
public class GroupItemBeanDao extends AbstractDao<GroupItemBean, Long> {

    public static final String TABLENAME = "GROUP_ITEM_BEAN";

    /**
     * Properties of entity GroupItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column index relative to offset, and one less than the
         * statement bind index. Id is the primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, int.class, "groupId", false, "GROUP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property IsVisible = new Property(4, boolean.class, "isVisible", false, "IS_VISIBLE");
        public final static Property IsSystemGroup = new Property(5, boolean.class, "isSystemGroup", false, "IS_SYSTEM_GROUP");
        public final static Property Position = new Property(6, int.class, "position", false, "POSITION");
        /**
         * Typed String because the column holds the converter's text form, not the list itself.
         */
        public final static Property OptionalList = new Property(7, String.class, "optionalList", false, "OPTIONAL_LIST");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods.
     */
    private final OptionalListConverter optionalListConverter = new OptionalListConverter();

    public GroupItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GroupItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns, while NAME and OPTIONAL_LIST allow NULL because
        // their fields are references. AUTOINCREMENT keeps SQLite from reusing the ids of deleted
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"GROUP_ID\" INTEGER NOT NULL ," + //
                "\"NAME\" TEXT ," + //
                "\"COUNT\" INTEGER NOT NULL ," + //
                "\"IS_VISIBLE\" INTEGER NOT NULL ," + //
                "\"IS_SYSTEM_GROUP\" INTEGER NOT NULL ," + //
                "\"POSITION\" INTEGER NOT NULL ," + //
                "\"OPTIONAL_LIST\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupItemBean entity) {
        // The statement is reused across entities, so its bindings must be cleared first.
        // Otherwise a null name or list would leave the previous entity's value in that slot
        // instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, which means NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGroupId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getCount());
        // Booleans are stored as 1 or 0, which matches the getShort(...) != 0 test in readEntity.
        stmt.bindLong(5, entity.getIsVisible() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsSystemGroup() ? 1L: 0L);
        stmt.bindLong(7, entity.getPosition());

        List<OptionalBean> optionalList = entity.getOptionalList();
        // The converter is never called with null; a null list leaves slot 8 as NULL.
        if (optionalList != null) {
            stmt.bindString(8, optionalListConverter.convertToDatabaseValue(optionalList));
        }
    }

    /**
     * Binds the same values in the same order as the DatabaseStatement overload above. The two
     * overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupItemBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGroupId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getIsVisible() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsSystemGroup() ? 1L: 0L);
        stmt.bindLong(7, entity.getPosition());

        List<OptionalBean> optionalList = entity.getOptionalList();
        if (optionalList != null) {
            stmt.bindString(8, optionalListConverter.convertToDatabaseValue(optionalList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is where this entity's columns start in the row, and it is non-zero when they follow
     * other columns in a joined query. For example, with offset 5 the name is read from column 7.
     */
    @Override
    public GroupItemBean readEntity(Cursor cursor, int offset) {
        GroupItemBean entity = new GroupItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // count
            cursor.getShort(offset + 4) != 0, // isVisible
            cursor.getShort(offset + 5) != 0, // isSystemGroup
            cursor.getInt(offset + 6), // position
            cursor.isNull(offset + 7) ? null : optionalListConverter.convertToEntityProperty(cursor.getString(offset + 7)) // optionalList
        );
        return entity;
    }

    /**
     * Refills an existing object in place, using the same rules as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, GroupItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setIsVisible(cursor.getShort(offset + 4) != 0);
        entity.setIsSystemGroup(cursor.getShort(offset + 5) != 0);
        entity.setPosition(cursor.getInt(offset + 6));
        entity.setOptionalList(cursor.isNull(offset + 7) ? null : optionalListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }

    /**
     * Copies the new SQLite row id into the entity after an insert, so a later save updates that
     * row instead of inserting a new one.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupItemBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupItemBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Decides insert versus update in save(). Unlike getKey, it does not accept a null entity.
     */
    @Override
    public boolean hasKey(GroupItemBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true; GroupItemBean has a setter for every column, so existing objects can be
     * changed in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
