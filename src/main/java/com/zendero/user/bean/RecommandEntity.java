package com.zendero.user.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.zendero.user.db.gen.DaoSession;
import com.zendero.user.db.gen.RecommandEntityDao;
import com.zendero.user.db.gen.RecommandListEntityDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Holds the recommended restaurants for one city, with a to-many relation to RecommandListEntity
 * rows that are loaded lazily through greenDAO.
 */
public class RecommandEntity {
    @JSONField(serialize = false)
    private String city_id;
    @JSONField(serialize = false)
    private String id = "allRecommendRestaurant";
    private int work_shop_count;
    private List<RecommandListEntity> list;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient RecommandEntityDao myDao;

    /**
     * The second argument becomes the id, which is the key used to resolve the list. It is not a
     * separate type field.
     */
    public RecommandEntity(String cityId,String typeId,int work_shop_count){
        city_id=cityId;
        id=typeId;
        this.work_shop_count=work_shop_count;
    }

    public RecommandEntity() {
    }


   

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWork_shop_count() {
        return work_shop_count;
    }

    public void setWork_shop_count(int work_shop_count) {
        this.work_shop_count = work_shop_count;
    }



    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<RecommandListEntity> getList() {
        // The query runs outside the lock, so two threads may both query. Only the first result to
        // reach the synchronized block is kept.
        if (list == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecommandListEntityDao targetDao = daoSession.getRecommandListEntityDao();
            // Looks up the related rows by this entity's id. Changing id after the list is cached
            // has no effect until resetList is called.
            List<RecommandListEntity> listNew = targetDao._queryRecommandEntity_List(id);
            synchronized (this) {
                if (list == null) {
                    list = listNew;
                }
            }
        }
        return list;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetList() {
        list = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }


    /**
     * Replaces the cached list without persisting it. A later getList returns this value and does
     * not query.
     */
    public void setList(List<RecommandListEntity> list) {
        this.list=list;
    }



    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, refresh, update and lazy loading
        // of the list all throw DaoException.
        myDao = daoSession != null ? daoSession.getRecommandEntityDao() : null;
    }
}
