/*
 * Carries decoration style pictures two levels deep: outDTO holds advertisemenInfo, which holds a
 * list of PicInfoBean. Reading them takes getOutDTO().getAdvertisemenInfo().getPicInfo(), and each
 * of the three levels is null until set, so every step needs a null check.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.PicInfoBean;

import java.util.List;

/**
 * 获取装修风格图片列表
 */
public class DecorationStyleImageListEntity extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        private AdvertisemenInfoBean advertisemenInfo;

        public AdvertisemenInfoBean getAdvertisemenInfo() {
            return advertisemenInfo;
        }

        public void setAdvertisemenInfo(AdvertisemenInfoBean advertisemenInfo) {
            this.advertisemenInfo = advertisemenInfo;
        }

        /**
         * Middle layer whose only content is the picture list.
         */
        public static class AdvertisemenInfoBean {
            private List<PicInfoBean> picInfo;

            public List<PicInfoBean> getPicInfo() {
                return picInfo;
            }

            public void setPicInfo(List<PicInfoBean> picInfo) {
                this.picInfo = picInfo;
            }

        }
    }
}
