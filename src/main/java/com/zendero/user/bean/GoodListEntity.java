package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A good of the good list.
 */
public class GoodListEntity implements Serializable {
}
