package com.zendero.framework.library.base;

/**
 * Fragment whose content is loaded when it first becomes visible (onFirstVisible), for the
 * pages of a ViewPager; same hooks as BaseFragment.
 */
public abstract class BaseLazyFragment extends BaseFragment {
}
