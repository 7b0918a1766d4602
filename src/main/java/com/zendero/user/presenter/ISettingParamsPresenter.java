/*
 * Adds a setting parameters load keyed by department id.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackT;

/**
 * Setting parameters (SettingParamsPresenter).
 */
public interface ISettingParamsPresenter extends TextCallbackT {
    void loadSettingParams(String deptId);
}
