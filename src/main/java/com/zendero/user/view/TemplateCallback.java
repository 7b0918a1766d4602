package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.TemplateEntity;

import java.util.List;

/**
 * View that renders a list of template entities.
 */
public interface TemplateCallback extends BaseView {
    /**
     * show content list.
     * @param contents list of contents.
     */
    void showTemplates(List<TemplateEntity> contents);
}
