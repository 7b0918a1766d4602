package com.zendero.framework.library.base;

/**
 * Base of screens that host fragments (the guide pages); same lifecycle and hooks as
 * BaseAppCompatActivity.
 */
public abstract class BaseFragmentActivity extends BaseAppCompatActivity {
}
