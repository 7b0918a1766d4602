package com.zendero.framework.library.base;

/**
 * Base of the app's screens; the lifecycle, hooks and helpers are in BaseAppCompatActivity.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {
}
