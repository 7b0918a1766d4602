package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

import java.util.List;

/**
 * View with two separate string lists, one for names and one for tags.
 */
public interface StringListView extends BaseView {
    /**
     * showNames
     * @param names  List<String>
     */
    void showNames(List<String> names);
    /**
     * tags
     *
     * @param tags List<String>
     */
    void showTags(List<String> tags);
}
