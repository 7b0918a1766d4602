/*
 * View contract with two argument-free callbacks, one hiding progress and one signalling
 * submission.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

public interface ProgressView extends BaseView {

    void hideProgress();

    /** The submission was accepted. */
    void showSubmitSuccess();
}
