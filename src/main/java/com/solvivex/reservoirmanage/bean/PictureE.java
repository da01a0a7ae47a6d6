/*
 * Carries the pictures of one reservoir, identified by reservoirCode, as a list of picture URLs
 * with their update times. Image1ListAdapter lists the PictureListBean entries.
 */
package com.solvivex.reservoirmanage.bean;

import java.util.List;

public class PictureE extends BaseEntity {

    private String reservoirCode;
    /**
     * Null until set, unlike an empty list.
     */
    private List<PictureListBean> pictureList;

    public String getReservoirCode() {
        return reservoirCode;
    }

    public void setReservoirCode(String reservoirCode) {
        this.reservoirCode = reservoirCode;
    }

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public static class PictureListBean {

        private String picUrl;
        private String updateTime;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
