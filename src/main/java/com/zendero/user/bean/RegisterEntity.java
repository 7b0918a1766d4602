/*
 * Holds a token and a user_id string as public fields.
 */
package com.zendero.user.bean;

public class RegisterEntity {
	public String token;
	public String user_id;

}
