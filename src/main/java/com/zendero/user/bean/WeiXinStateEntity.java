package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The WeChat binding state of the user.
 */
public class WeiXinStateEntity implements Serializable {
}
