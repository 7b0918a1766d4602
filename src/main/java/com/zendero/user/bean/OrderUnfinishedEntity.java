package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The unfinished order answer of the home page.
 */
public class OrderUnfinishedEntity implements Serializable {
}
