/*
 * Keeps a small key-value cache of page data in the local database, where each row is a PageCache
 * whose PageName is one of the KEY_ constants and whose JsonData is a fastjson serialization of a
 * list. getCacheData looks a row up by name through the shared DbManager. Each set…Cache method
 * calls getCacheData first, then updates the row it found or inserts a new one. Readers get the
 * raw PageCache back and must parse JsonData into the list type that the matching setter wrote.
 */
package com.zendero.user.db.manager;

import com.alibaba.fastjson.JSONObject;
import com.zendero.user.bean.AppBannerBean;
import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.bean.ShopListReqEntity;
import com.zendero.user.db.DbManager;
import com.zendero.user.db.entity.PageCache;
import com.zendero.user.db.gen.PageCacheDao;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

public class PageCacheManager {
    /**
     * Each value is the PageName under which one setter stores its list; changing a value means
     * rows already saved under the old name are no longer found.
     */
    public static final String KEY_HOME_SHOP_LIST = "home";//外卖首页列表(商铺)
    public static final String KEY_HOME_BANNER = "home_banner";//首页Banner
    public static final String KEY_PERSONAL_ORDER_LIST = "personal_order_list";//个人配送列表
    public static final String KEY_ORGANIZATION_ORDER_LIST = "organization_order_list";//机构配送订单列表
    private static PageCacheManager instance;

    /**
     * Lazy singleton with a double check: the unlocked null test skips locking once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * building one. The lock object is DbManager.class, not this class.
     */
    public static PageCacheManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new PageCacheManager();
                }
            }
        }
        return instance;
    }

    private DbManager getDbManager() {
        return DbManager.getInstance();
    }


    /**
     * 根据key获取到缓存
     */
    public PageCache getCacheData(String key) {
        // DbManager.query takes parallel lists of columns and values, so the property at index 0
        // is matched against the value at index 0; here the only condition is PageName equal to
        // key.
        List<Property> properties = new ArrayList();
        properties.add(PageCacheDao.Properties.PageName);
        List<Object> objects = new ArrayList();
        objects.add(key);
        // The result is cast to PageCache and is null when no row has this name, which is the case
        // each setter tests for.
        PageCache cache = (PageCache) getDbManager().query(PageCache.class, properties, objects);
        return cache;
    }

    /**
     * 存储外卖列表缓存
     */
    public void setShopListCache(List<ShopListReqEntity.RecordsBean> shopListReqBeen) {
        // Read-then-write: an existing row keeps its identity and only its JsonData is replaced,
        // so one name keeps pointing at one row across saves.
        PageCache cache = getCacheData(KEY_HOME_SHOP_LIST);
        if (cache != null) {
            cache.setJsonData(JSONObject.toJSONString(shopListReqBeen));
            getDbManager().update(PageCache.class, cache);
        } else {
            // First save for this key, so a new row is created with its name set before insertion;
            // without the name, later getCacheData calls would not find it.
            cache = new PageCache();
            cache.setPageName(KEY_HOME_SHOP_LIST);
            cache.setJsonData(JSONObject.toJSONString(shopListReqBeen));
            getDbManager().insert(PageCache.class, cache);
        }
    }

    /**
     * 存储外卖首页Banner缓存
     */
    public void setHomeBannerCache(List<AppBannerBean> shopListReqBeen) {
        PageCache cache = getCacheData(KEY_HOME_BANNER);
        if (cache != null) {
            cache.setJsonData(JSONObject.toJSONString(shopListReqBeen));
            getDbManager().update(PageCache.class, cache);
        } else {
            cache = new PageCache();
            cache.setPageName(KEY_HOME_BANNER);
            cache.setJsonData(JSONObject.toJSONString(shopListReqBeen));
            getDbManager().insert(PageCache.class, cache);
        }
    }

    /**
     * 个人配送缓存
     */
    public void setPersonalOrderListCache(List<PersonOrderDataEntity.RecordsBean> shopListReqBeen) {
        PageCache cache = getCacheData(KEY_PERSONAL_ORDER_LIST);
        if (cache != null) {
            cache.setJsonData(JSONObject.toJSONString(shopListReqBeen));
            getDbManager().update(PageCache.class, cache);
        } else {
            cache = new PageCache();
            cache.setPageName(KEY_PERSONAL_ORDER_LIST);
            cache.setJsonData(JSONObject.toJSONString(shopListReqBeen));
            getDbManager().insert(PageCache.class, cache);
        }
    }

    /**
     * 机构配送缓存
     */
    public void setOrganizationOrderListCache(List<OrganizationOrderEntity> shopListReqBeen) {
        PageCache cache = getCacheData(KEY_ORGANIZATION_ORDER_LIST);
        if (cache != null) {
            cache.setJsonData(JSONObject.toJSONString(shopListReqBeen));
            getDbManager().update(PageCache.class, cache);
        } else {
            cache = new PageCache();
            cache.setPageName(KEY_ORGANIZATION_ORDER_LIST);
            cache.setJsonData(JSONObject.toJSONString(shopListReqBeen));
            getDbManager().insert(PageCache.class, cache);
        }
    }
}
