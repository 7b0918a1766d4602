/*
 * Home-page entry template with an id, a display style code and three URLs, one of which is the
 * click target per its field comment.
 */
package com.zendero.user.bean;

/**
 * [首页入驻模板实体]<br/>
 * [功能详细描述]
 */
public class TemplateEntity {

    public static final int TEMPLATE_TYPE_0 = 0;
    public static final int TEMPLATE_TYPE_1 = 1;
    public static final int TEMPLATE_TYPE_2 = 2;

    public String id;
    public int template_type; //0为小图(文字标签)样式，1为图片样式(5:3),2为图片样式(1:1)
    public String name;
    public String url;
    public String back_url; //点击跳转的url
    public String other_url;

    /**
     * Prints every field, and quotes the int template_type the same way as the strings.
     */
    @Override
    public String toString() {
        return "TemplateEntity{" +
                "id='" + id + '\'' +
                ", template_type='" + template_type + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", back_url='" + back_url + '\'' +
                ", other_url='" + other_url + '\'' +
                '}';
    }
}
