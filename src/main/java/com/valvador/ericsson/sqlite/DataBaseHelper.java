/*
 * Opens the app's single SQLite database through ORMLite. It creates the VideoPlayModel table on
 * first open and rebuilds that table on any version change. Callers get the one shared helper from
 * getInstance and ask it for DAOs, which are built once per entity class and then reused from a
 * map. clearData empties a table but keeps its schema.
 */
package com.valvador.ericsson.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valvador.ericsson.sqlite.model.VideoPlayModel;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {
    //数据库名字
    private static final String DATABASE_NAME = "sql_sqlite.db";
    //更新数据库版本的时候更新该版本号
    private final static int DATABASE_VERSION = 1;
    /**
     * Shared helper. Only the context given on the first getInstance call is used; later contexts
     * are ignored.
     */
    private static DataBaseHelper instance;
    //保存dao的容器
    private Map<String, Dao<Object, Integer>> daoMap = new HashMap<>();

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * 单例获取数据库帮助类
     */
    public static DataBaseHelper getInstance(Context context) {
        synchronized (DataBaseHelper.class) {
            if (instance == null) {
                synchronized (DataBaseHelper.class) {
                    if (instance == null)
                        instance = new DataBaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            /**创建表(第二个参数是需要创建数据表的实体类，有多个可以往后面继续添加)*/
            TableUtils.createTable(connectionSource, VideoPlayModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        // The table is dropped with ignoreErrors set to true and then recreated, so any change to
        // DATABASE_VERSION discards every stored row instead of migrating it.
        try {
            //删除
            TableUtils.dropTable(connectionSource, VideoPlayModel.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(sqLiteDatabase, connectionSource);
    }

    /**
     * The cache is keyed by simple class name, so two entities with the same simple name in
     * different packages would share one DAO. If creating a DAO fails, null is stored. A null
     * entry counts as a miss, so the next call tries again.
     */
    @Override
    public synchronized Dao getDao(Class clazz) {
        Dao dao = null;
        String className = clazz.getSimpleName();

        if (daoMap.containsKey(className)) {
            dao = daoMap.get(className);
        }
        if (dao == null) {
            try {
                //使用OrmLiteSqliteOpenHelper已经封好的操作工具
                dao = super.getDao(clazz);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            daoMap.put(className, dao);
        }
        return dao;
    }

    /**
     * 清除表
     */
    public synchronized void clearData(Class clazz) {
        try {
            // Deletes all rows but leaves the table in place. connectionSource is the field
            // inherited from the ORMLite helper.
            TableUtils.clearTable(connectionSource, clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        super.close();
        for (String key : daoMap.keySet()) {
            Dao<Object, Integer> d = daoMap.get(key);
        }
    }

}
