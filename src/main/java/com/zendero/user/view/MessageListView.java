/*
 * View contract with one callback taking a single message bean and an isLoadMoreMode flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.MessageBean;

public interface MessageListView extends BaseView {

    void showMessageItem(MessageBean messageBean, boolean isLoadMoreMode);
}
