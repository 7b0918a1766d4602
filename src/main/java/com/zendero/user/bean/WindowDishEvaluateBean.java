/*
 * Wraps one page of evaluations as a list of the nested RecordsBean. Each record holds the
 * reviewer's name and head image, a score, text, an anonymous flag, a creation time and two dish
 * lists, one of praised dishes and one of dishes stepped on. PraiseListBean and StepListBean have
 * the same two fields but are separate types, so a list of one cannot be passed where the other is
 * expected.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of evaluations of a window, with the dishes praised or stepped on.
 */
public class WindowDishEvaluateBean implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements Serializable {

        private String userName;
        private String headImage;
        /**
         * A float score can hold fractions such as 4.5, and it reads 0.0 when unset.
         */
        private float score;
        private String content;
        /**
         * This is an int flag rather than a boolean, so any value is accepted; it reads 0 when
         * unset.
         */
        private int anonymous;
        private String createTime;
        /**
         * Both dish lists stay null until set, so a record with no praised dishes may carry null
         * instead of an empty list.
         */
        private List<PraiseListBean> praiseList;
        private List<StepListBean> stepList;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(int anonymous) {
            this.anonymous = anonymous;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<PraiseListBean> getPraiseList() {
            return praiseList;
        }

        public void setPraiseList(List<PraiseListBean> praiseList) {
            this.praiseList = praiseList;
        }

        public List<StepListBean> getStepList() {
            return stepList;
        }

        public void setStepList(List<StepListBean> stepList) {
            this.stepList = stepList;
        }

        /**
         * One praised dish, with its name and a remark.
         */
        public static class PraiseListBean implements Serializable {

            private String dishName;
            private String remark;

            public String getDishName() {
                return dishName;
            }

            public void setDishName(String dishName) {
                this.dishName = dishName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * This has the same shape as PraiseListBean, but as a separate class, changes to one do
         * not affect the other.
         */
        public static class StepListBean implements Serializable {

            private String dishName;
            private String remark;

            public String getDishName() {
                return dishName;
            }

            public void setDishName(String dishName) {
                this.dishName = dishName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
