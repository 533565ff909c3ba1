package com.priroren.stock.db.base;

import android.content.Context;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.greendao.entity.DaoMaster;
import com.priroren.stock.greendao.entity.DaoSession;

import java.util.List;

/**
 * Base of the cache managers: the app's greenDAO session and the plain row operations on it.
 * The session is the application's; when the application has none yet, one is opened on the same
 * "cache.db".
 */
public class BaseCacheManager<T> {

    private static DaoSession fallbackSession;

    public DaoSession daoSession;

    public BaseCacheManager(Context context) {
        daoSession = session(context);
    }

    private static synchronized DaoSession session(Context context) {
        MyApplicationLike app = MyApplicationLike.getInstance();
        if (app != null && app.getDaoSession() != null) {
            return app.getDaoSession();
        }
        if (fallbackSession == null) {
            fallbackSession = DaoMaster.newDevSession(context.getApplicationContext(), "cache.db");
        }
        return fallbackSession;
    }

    /** Inserts the row, or replaces the row with the same key. */
    public void save(T entity) {
        daoSession.insertOrReplace(entity);
    }

    public void delete(T entity) {
        daoSession.delete(entity);
    }

    public void deleteList(List<T> list, Class<T> clazz) {
        daoSession.runInTx(() -> {
            for (T entity : list) {
                daoSession.delete(entity);
            }
        });
    }

    public <E> void deleteAll(Class<E> clazz) {
        daoSession.deleteAll(clazz);
    }

    public <E> List<E> loadAll(Class<E> clazz) {
        return daoSession.loadAll(clazz);
    }

    public <E> List<E> queryAll(Class<E> clazz) {
        return daoSession.loadAll(clazz);
    }
}
