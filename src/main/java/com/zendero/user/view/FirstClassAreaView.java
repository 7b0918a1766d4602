/*
 * View contract with one callback that receives the first-class area beans as a list.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.FirstClassAreaBean;

import java.util.List;

public interface FirstClassAreaView extends BaseView {
    void showFirstClassAreas(List<FirstClassAreaBean> areaBeanList);
}
