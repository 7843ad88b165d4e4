/*
 * Builds one greenDAO session over a database, with its own copy of the TemplateTypeDetailSqlBean
 * DAO configuration and identity scope. The DAO is registered under its entity class so that
 * generic session calls reach it, and clear() empties that scope.
 */
package com.valvatro.intelligentplatform.greendao;

import com.valvatro.intelligentplatform.invAdjDoc.bean.sql.TemplateTypeDetailSqlBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig templateTypeDetailSqlBeanDaoConfig;

    private final TemplateTypeDetailSqlBeanDao templateTypeDetailSqlBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The config is cloned so this session's identity scope is separate from other sessions
        // built from the same map. The map must hold an entry for this DAO class, or the clone
        // call fails on null.
        templateTypeDetailSqlBeanDaoConfig = daoConfigMap.get(TemplateTypeDetailSqlBeanDao.class).clone();
        templateTypeDetailSqlBeanDaoConfig.initIdentityScope(type);

        templateTypeDetailSqlBeanDao = new TemplateTypeDetailSqlBeanDao(templateTypeDetailSqlBeanDaoConfig, this);

        registerDao(TemplateTypeDetailSqlBean.class, templateTypeDetailSqlBeanDao);
    }

    public void clear() {
        templateTypeDetailSqlBeanDaoConfig.clearIdentityScope();
    }

    public TemplateTypeDetailSqlBeanDao getTemplateTypeDetailSqlBeanDao() {
        return templateTypeDetailSqlBeanDao;
    }

}
