package com.zendero.user.bean;

import java.io.Serializable;

/**
 * @Description: 顶部信息
 */
public class HeaderInfoEntity implements Serializable{

}
