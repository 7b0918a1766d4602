package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.SettingParamsEntity;

/**
 * 获取设置参数接口
 */

public interface SettingParamsCallback extends BaseView {
    //保存（地址存入偏好设置）
    void saveSettingParams(SettingParamsEntity data);
}
