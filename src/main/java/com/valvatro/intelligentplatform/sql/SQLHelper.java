/*
 * Opens the greenDAO database and, when the schema version changes, hands the upgrade to
 * MigrationHelper, which calls back into this class to drop and recreate the DaoMaster tables.
 */
package com.valvatro.intelligentplatform.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.valvatro.intelligentplatform.greendao.DaoMaster;
import com.valvatro.intelligentplatform.greendao.TemplateTypeDetailSqlBeanDao;

import org.greenrobot.greendao.database.Database;

public class SQLHelper extends DaoMaster.OpenHelper implements MigrationHelper.ReCreateAllTableListener {

    public SQLHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only this DAO's table is passed to the migration, so only its rows are carried across an
        // upgrade.
        MigrationHelper.migrate(db, this,
                TemplateTypeDetailSqlBeanDao.class);
    }

    @Override
    public void onCreateAllTables(Database database, boolean ifNotExists) {
        // Delegates to DaoMaster so the listener recreates every generated table.
        DaoMaster.createAllTables(database, ifNotExists);
    }

    @Override
    public void onDropAllTables(Database database, boolean ifExists) {
        DaoMaster.dropAllTables(database, ifExists);
    }


}
