package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The PLUS membership page data.
 */
public class PlusInforEntity implements Serializable {
}
