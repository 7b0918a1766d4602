package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

import java.util.List;

/**
 * View that shows either a list of strings or a single string.
 */
public interface TextListView extends BaseView {
    /**
     * show texts
     * @param texts List<String>
     */
    void showTextList(List<String> texts);
    /**
     * show text
     * @param text string
     */
    void showText(String text);
}
