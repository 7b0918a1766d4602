/*
 * Accepts a text pair and does nothing with either value.
 */
package com.zendero.user.presenter.impl;

import com.zendero.user.callback2.TextPairCallbackG;

public class EmptyPresenter implements TextPairCallbackG {
	@Override
	public void onTextPair(String str, String usertoken) {

	}
}
