/*
 * Holds one restaurant's details as public fields: id, address, coordinates, logo, contact, and
 * integer parking, status and business_status codes.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class RestaurantInfoEntity implements Serializable {
	public String id;
	public String address;
	public String latitude;
	public String longitude;
	public String logo;
	public String name;
	public String principal_name;
	public String principal_phone;
	public int parking;
	public int status;
	public int business_status;
	public String shop_phone;
}
