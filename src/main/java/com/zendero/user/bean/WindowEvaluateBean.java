/*
 * Evaluation summary for one shop window: an overall score, four sub-scores for safety, flavor,
 * environment and service, a step value and a praise code. Scores are doubles and ids are ints,
 * all defaulting to zero, so an unset bean reads as score 0 with praise 0, the positive code.
 */
package com.zendero.user.bean;

public class WindowEvaluateBean {

    private double safeScore;
    private double score;
    private String shopWindowName;
    private double environmentScore;
    private double serviceScore;
    private int step;
    private int shopWindowId;
    private double flavorScore;
    private int praise;//0：正面；1：中性；2：负面


    public double getSafeScore() {
        return safeScore;
    }

    public void setSafeScore(double safeScore) {
        this.safeScore = safeScore;
    }

    /**
     * score is stored on its own; nothing here computes it from the four sub-scores.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getFlavorScore() {
        return flavorScore;
    }

    public void setFlavorScore(double flavorScore) {
        this.flavorScore = flavorScore;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public double getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(double environmentScore) {
        this.environmentScore = environmentScore;
    }

    public double getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(double serviceScore) {
        this.serviceScore = serviceScore;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getShopWindowId() {
        return shopWindowId;
    }

    public void setShopWindowId(int shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public int getPraise() {
        return praise;
    }

    /**
     * No range check; values outside the 0 to 2 codes in the field comment are stored as is.
     */
    public void setPraise(int praise) {
        this.praise = praise;
    }
}
