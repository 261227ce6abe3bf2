/*
 * Base for managers that each expose one greenDAO Dao subclass.
 */
package com.cynonor.goodfm.db.manager;

import org.greenrobot.greendao.AbstractDao;

public abstract class BaseDaoManager<Dao extends AbstractDao> {
    /**
     * 获取实体对应的 Dao 对象
     */
    public abstract Dao getEntityDao();
}
