/*
 * View contract whose only callback receives all classification entities as one list, with no
 * load-more flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ClassificationEntity;

import java.util.List;

public interface ClassificationView extends BaseView {
    void showClassifications(List<ClassificationEntity> classificationEntities);
}
