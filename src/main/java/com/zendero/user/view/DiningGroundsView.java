/*
 * View contract with one callback that receives the dining grounds as a list.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.DiningGrounds;

import java.util.List;

public interface DiningGroundsView extends BaseView {
    void showDiningGrounds(List<DiningGrounds> data);
}
