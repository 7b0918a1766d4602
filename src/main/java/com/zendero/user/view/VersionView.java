/*
 * View contract with one callback that receives the app version entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.AppVersionEntity;

/**
 * Description: 查询当前版本的接口视图
 */
public interface VersionView extends BaseView {
    void showVersion(AppVersionEntity data);
}
