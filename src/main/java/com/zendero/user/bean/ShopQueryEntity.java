/*
 * Serializable set of shop query filters, with the coordinates kept as strings.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class ShopQueryEntity implements Serializable{
    public String  repast_style;
    public String  dish_style;
    public String  dine_time;
    public String  lat;
    public String  lng;
}
