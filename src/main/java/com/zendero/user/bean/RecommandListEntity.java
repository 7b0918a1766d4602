/*
 * Holds one recommended restaurant as four Strings, a recommendation id, an image, a shop id and a
 * shop name, which can be filled all at once by the constructor or one by one through the setters.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * One recommended restaurant of a RecommandEntity.
 */
public class RecommandListEntity implements Serializable {

    private String recommendEntityId;
    private String image;
    private String shop_id;
    private String shop_name;

    /**
     * Leaves every field null, so the setters must fill it afterward.
     */
    public RecommandListEntity() {
    }

    /**
     * Arguments are assigned in declaration order; all four are String, so swapping shop_id and
     * shop_name would still compile and store them in the wrong fields.
     */
    public RecommandListEntity(String recommendEntityId, String image, String shop_id, String shop_name) {
        this.recommendEntityId = recommendEntityId;
        this.image = image;
        this.shop_id = shop_id;
        this.shop_name = shop_name;
    }

    public String getRecommendEntityId() {
        return recommendEntityId;
    }

    public void setRecommendEntityId(String recommendEntityId) {
        this.recommendEntityId = recommendEntityId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
