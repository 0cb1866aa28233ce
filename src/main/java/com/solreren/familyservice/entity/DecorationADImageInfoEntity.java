/*
 * Response model for one decoration style. outDTO wraps the style's id, name and picture list,
 * with the pictures typed by the shared PicInfoBean. The fields have no setters, so only
 * reflection-based parsing fills them.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.PicInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个装修风格的图片 (getDecoraionAdvertisementInfo). The picture with flag "1" is the main one.
 */
public class DecorationADImageInfoEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private AdvertisementInfoBean advertisementInfo;

        public AdvertisementInfoBean getAdvertisementInfo() {
            return advertisementInfo;
        }

        public static class AdvertisementInfoBean implements Serializable {
            private String styleId;
            private String styleName;
            /**
             * To find the main picture, scan this list for the entry whose flag is "1"; the list
             * itself may be null when the reply omits it.
             */
            private List<PicInfoBean> picInfo;

            public String getStyleId() {
                return styleId;
            }

            public String getStyleName() {
                return styleName;
            }

            public List<PicInfoBean> getPicInfo() {
                return picInfo;
            }
        }
    }
}
