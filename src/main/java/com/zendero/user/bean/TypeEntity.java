/*
 * Named type with an id; the one-argument constructor sets only the name.
 */
package com.zendero.user.bean;

/**
 * [类型实体]<br/>
 * [功能详细描述]
 */
public class TypeEntity {

    public String name;
    public String id;

    public TypeEntity() {

    }

    public TypeEntity(String name) {
        this.name = name;
    }

}
