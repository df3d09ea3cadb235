/*
 * Wraps one ORMLite DAO with integer ids behind insert, update, delete and query helpers for a
 * single entity type. The constructor takes the shared helper and its cached DAO for the given
 * class, so a subclass only passes its model class. Each method that calls the DAO catches
 * SQLException, prints it and signals failure through its return value (false, 0 or null), so
 * callers must check results instead of expecting exceptions. The condition-based deletes run a
 * query first and then delete the rows it returned.
 */
package com.valvador.ericsson.sqlite.dao;

import android.content.Context;

import com.valvador.ericsson.sqlite.DataBaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.List;

public abstract class BaseModelDao<T> {
    private Dao<T, Integer> tDao;
    private DataBaseHelper dataBaseHelper;

    /**
     * clazz should be the class of T, because the helper looks up the cached DAO by that class's
     * simple name.
     */
    BaseModelDao(Context context, Class clazz) {
        dataBaseHelper = DataBaseHelper.getInstance(context);
        tDao = dataBaseHelper.getDao(clazz);
    }

    public boolean addCreate(T t) {
        boolean isSuccess = true;
        try {
            tDao.create(t);
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    public boolean addCreate(List<T> list) {
        boolean isSuccess = true;
        try {
            tDao.create(list);
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Inserts each element on one thread connection under a savepoint. savePoint is cleared only
     * after commit, and that tells the finally block the work succeeded. If any create throws,
     * savePoint is still set, so the inserts are rolled back to it. If releasing the connection
     * fails, the result is also false.
     */
    public boolean addMassCreate(List<T> list) {
        boolean isSuccess = true;
        DatabaseConnection conn = null;
        Savepoint savePoint = null;
        try {
            conn = tDao.startThreadConnection();
            savePoint = conn.setSavePoint(null);
            for (T t : list) {
                tDao.create(t);
            }
            conn.commit(savePoint);
            savePoint = null;
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            if (conn != null) {
                if (savePoint != null) {
                    try {
                        conn.rollback(savePoint);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    tDao.endThreadConnection(conn);
                } catch (SQLException e) {
                    e.printStackTrace();
                    isSuccess = false;
                }
            }
        }
        return isSuccess;
    }

    /**
     * Returns nothing, so a failed insert shows up only in the log.
     */
    public void addCreateIfNotExists(T t) {
        try {
            tDao.createIfNotExists(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts elements one by one with no transaction. A failing element is logged and the loop
     * moves on to the next.
     */
    public void addCreateIfNotExistsBatch(List<T> tsList) {
        for (int i = 0; i < tsList.size(); i++) {
            addCreateIfNotExists(tsList.get(i));
        }
    }

    public Boolean createOrUpdate(T t) {
        boolean isSuccess = true;
        try {
            tDao.createOrUpdate(t);
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    public boolean deleteById(int id) {
        boolean isSuccess = true;
        try {
            tDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Loads every row whose column equals data and passes that list to the DAO for deletion.
     * Returns the number of rows removed, or 0 when nothing matches, the query fails or the delete
     * fails.
     */
    public int delete(String column, String data) {
        int isSuccess = 0;
        List<T> list = conditionQuery(column, data);
        if (list != null && !list.isEmpty()) {
            try {
                isSuccess = tDao.delete(list);
            } catch (SQLException e) {
                e.printStackTrace();
                isSuccess = 0;
            }
        }
        return isSuccess;
    }

    /**
     * Works like the single-pair delete, but every pair must match. If the arrays differ in
     * length, the query returns null and this returns 0.
     */
    public int delete(String[] column, String[] data) {
        int isSuccess = 0;
        List<T> list = conditionQuery(column, data);
        if (list != null && !list.isEmpty()) {
            try {
                isSuccess = tDao.delete(list);
            } catch (SQLException e) {
                e.printStackTrace();
                isSuccess = 0;
            }
        }
        return isSuccess;
    }

    public boolean update(T t) {
        boolean isSuccess = true;
        try {
            tDao.update(t);
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    public T queryForId(int id) {
        T t = null;
        try {
            t = tDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return t;
    }

    public List<T> queryAll() {
        List<T> list = null;
        try {
            list = tDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<T> conditionQuery(String column, String data) {
        List<T> list = null;
        try {
            QueryBuilder<T, Integer> builder = tDao.queryBuilder();
            builder.where().eq(column, data);
            list = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Joins each column[i] = data[i] with AND. If the lengths differ, the result is null. At least
     * one pair is needed, because column[0] is read directly and only SQLException is caught.
     */
    public List<T> conditionQuery(String[] column, String[] data) {
        List<T> list = null;
        if (column.length != data.length) return null;
        try {
            QueryBuilder<T, Integer> build = tDao.queryBuilder();
            Where<T, Integer> where = build.where().eq(column[0], data[0]);
            for (int i = 1; i < column.length; i++) {
                where.and().eq(column[i], data[i]);
            }
            list = build.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * orderBy true sorts ascending. All rows are fetched and only the first is kept. Returns null
     * when the table is empty or the query fails.
     */
    public T orderByQueryFirst(String column, boolean orderBy) {
        T t = null;
        try {
            QueryBuilder<T, Integer> builder = tDao.queryBuilder();
            builder.orderBy(column, orderBy);
            List<T> list = builder.query();
            if (!list.isEmpty()) {
                t = list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return t;
    }

    public List<T> excludeQuery(String column, String data) {
        List<T> list = null;
        try {
            QueryBuilder<T, Integer> builder = tDao.queryBuilder();
            Where<T, Integer> where = builder.where();
            where.ne(column, data);
            list = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The first pair is matched with equality and each later pair with inequality, all joined by
     * AND. The same length rule as conditionQuery applies.
     */
    public List<T> excludeQuery(String[] column, String[] data) {
        List<T> list = null;
        if (column.length != data.length) return null;
        try {
            QueryBuilder<T, Integer> builder = tDao.queryBuilder();
            Where<T, Integer> where = builder.where().eq(column[0], data[0]);
            for (int i = 1; i < column.length; i++) {
                where.and().ne(column[i], data[i]);
            }
            list = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Wraps data in % for a substring match. Any % or _ inside data also acts as a LIKE wildcard.
     */
    public List<T> likeQuery(String column, String data) {
        List<T> list = null;
        try {
            QueryBuilder<T, Integer> builder = tDao.queryBuilder();
            builder.where().like(column, "%" + data + "%");
            list = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Clears the table for t's runtime class, so t must not be null; any instance of the entity
     * will do.
     */
    public void clearTable(T t) {
        dataBaseHelper.clearData(t.getClass());
    }

    /**
     * Runs raw SQL and returns the row count the DAO reports, or 0 on error.
     */
    public int executeSql(String sql) {
        int result = 0;
        try {
            result = tDao.executeRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}
