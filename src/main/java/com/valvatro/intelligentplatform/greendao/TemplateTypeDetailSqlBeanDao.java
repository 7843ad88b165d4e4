/*
 * Maps TemplateTypeDetailSqlBean entities to a single-column SQLite table whose only column, _id,
 * is an INTEGER PRIMARY KEY. greenDAO calls bindValues to fill insert and update statements, and
 * readKey and readEntity to build entities from cursor rows starting at a given column offset.
 * After an insert, updateKeyAfterInsert writes the generated row id back into the entity.
 * createTable and dropTable are static, so schema code can run them without a DAO instance.
 */
package com.valvatro.intelligentplatform.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvatro.intelligentplatform.invAdjDoc.bean.sql.TemplateTypeDetailSqlBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TemplateTypeDetailSqlBeanDao extends AbstractDao<TemplateTypeDetailSqlBean, Long> {

    public static final String TABLENAME = "TEMPLATE_TYPE_DETAIL_SQL_BEAN";

    /**
     * Properties of entity TemplateTypeDetailSqlBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column index 0, type Long, property name id, marked as the primary key and stored in
         * column _id. The index matches the offset + 0 reads below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public TemplateTypeDetailSqlBeanDao(DaoConfig config) {
        super(config);
    }

    public TemplateTypeDetailSqlBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS
        // "TEMPLATE_TYPE_DETAIL_SQL_BEAN" (...), so running it again on an existing table does not
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so an insert with no id bound gets
        // a row id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TemplateTypeDetailSqlBean entity) {
        // Bindings are cleared first so that a reused statement does not keep an id bound for a
        // previous entity when this entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it is inserted as NULL and SQLite picks the row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplateTypeDetailSqlBean entity) {
        // Same binding as above, for the platform SQLiteStatement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. isNull is checked so that
        // a NULL _id gives a null key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TemplateTypeDetailSqlBean readEntity(Cursor cursor, int offset) {
        TemplateTypeDetailSqlBean entity = new TemplateTypeDetailSqlBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemplateTypeDetailSqlBean entity, int offset) {
        // Refreshes an existing instance in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TemplateTypeDetailSqlBean entity, long rowId) {
        // Stores the row id that SQLite generated. For example, an entity inserted with a null id
        // into an empty table gets rowId 1, and getId() then returns 1, so hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TemplateTypeDetailSqlBean entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TemplateTypeDetailSqlBean entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates for this entity type.
        return true;
    }

}
