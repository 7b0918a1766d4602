/*
 * Exception that carries its own message field; getMessage returns it, so the no-argument
 * constructor yields null.
 */
package com.zendero.user.common.response;

import com.zendero.framework.library.http.exception.BaseException;

/**
 * API错误实现类
 *
 */
public class ApiException extends BaseException {

    private String message;

    public ApiException(){

    }

    public ApiException(String message){
        this.message = message;
    }

	@Override
	public String getMessage() {
		return message;
	}

}
