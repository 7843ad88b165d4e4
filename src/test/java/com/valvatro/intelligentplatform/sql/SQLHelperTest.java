package com.valvatro.intelligentplatform.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.valvatro.intelligentplatform.greendao.DaoMaster;
import com.valvatro.intelligentplatform.greendao.DaoSession;
import com.valvatro.intelligentplatform.invAdjDoc.bean.sql.TemplateTypeDetailSqlBean;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's database: its open helper creates the template-detail table, and rows survive a schema upgrade. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SQLHelperTest {

    @Test
    public void rowsAreStoredAndKeptAcrossAnUpgrade() {
        SQLHelper helper = new SQLHelper(RuntimeEnvironment.getApplication(), "inventory.db", null);
        Database db = helper.getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        long id = session.getTemplateTypeDetailSqlBeanDao().insert(new TemplateTypeDetailSqlBean());

        helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);

        DaoSession fresh = new DaoMaster(db).newSession();
        assertNotNull(fresh.getTemplateTypeDetailSqlBeanDao().load(id));
        assertEquals(1, fresh.getTemplateTypeDetailSqlBeanDao().count());
    }
}
