package com.zendero.user.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.zendero.user.db.gen.DaoSession;
import com.zendero.user.db.gen.SecondClassAreaBeanDao;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * First-level area of a city, with its second-level business areas (a to-many relation to
 * SecondClassAreaBean rows whose area_id_first is this area_id, loaded lazily through greenDAO).
 */
public class FirstClassAreaBean implements Serializable {

    /**
     * A fixed value, so adding fields keeps previously serialized instances readable.
     */
    private static final long serialVersionUID = 1L;

    public String area_id;
    public String area_name;
    /**
     * fastjson leaves city_id out when writing JSON, but still fills it when reading.
     */
    @JSONField(serialize = false)
    private String city_id;
    private List<SecondClassAreaBean> business_areas;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public FirstClassAreaBean(String area_id, String area_name, String city_id) {
        this.area_id = area_id;
        this.area_name = area_name;
        this.city_id = city_id;
    }

    public FirstClassAreaBean() {
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<SecondClassAreaBean> getBusiness_areas() {
        // Only null triggers loading. An empty result list is kept and not re-queried, and setting
        // null through the setter forces the next call to query again.
        if (business_areas == null) {
            final DaoSession daoSession = this.daoSession;
            // daoSession is transient, so an instance restored by Java serialization or built with
            // new has no session. Reading areas that are not yet loaded then throws.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SecondClassAreaBeanDao targetDao = daoSession.getSecondClassAreaBeanDao();
            // The query runs outside the lock, so two threads may both query. The second null
            // check keeps only the first result stored.
            List<SecondClassAreaBean> business_areasNew = targetDao._queryFirstClassAreaBean_Business_areas(area_id);
            synchronized (this) {
                if (business_areas == null) {
                    business_areas = business_areasNew;
                }
            }
        }
        return business_areas;
    }

    public void setBusiness_areas(List<SecondClassAreaBean> business_areas) {
        this.business_areas = business_areas;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
