/*
 * Binds no views for SortPop, so both bind and unbind do nothing.
 */
package com.zendero.user.util;

import butterknife.ButterKnife;

/**
 * 
 * <p>描述：布局变量赋值</p>
 */

public class SortPop$$ViewBinder<T extends SortPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

  }

  @Override public void unbind(T target) {
  }
}
