package com.priroren.stock.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priroren.stock.greendao.entity.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the cache database. The tables hold only caches, so a new schema version drops them and
 * creates them anew.
 */
public class DbHelper extends DaoMaster.OpenHelper {

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
