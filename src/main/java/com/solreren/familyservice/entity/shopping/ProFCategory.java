/*
 * Models a product sub-group listing. The outer entity wraps an outDTO, which holds a list of
 * category entries. Each entry gives an id, a display name and an image URL as plain strings.
 */
package com.solreren.familyservice.entity.shopping;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

/**
 * 产品子组
 */
public class ProFCategory extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        /**
         * Null when never set. The accessors return and store this exact list, so changes made
         * through the returned list show up here.
         */
        private List<ProCategoryInfoBean> proCategoryInfo;

        public List<ProCategoryInfoBean> getProCategoryInfo() {
            return proCategoryInfo;
        }

        public void setProCategoryInfo(List<ProCategoryInfoBean> proCategoryInfo) {
            this.proCategoryInfo = proCategoryInfo;
        }

        public static class ProCategoryInfoBean {
            /**
             * Ids are kept as strings, so compare them with equals rather than as numbers.
             */
            private String proCategoryId;
            private String proCategoryName;
            private String productCategoryImgurl;

            public String getProductCategoryImgurl() {
                return productCategoryImgurl;
            }

            public String getProCategoryId() {
                return proCategoryId;
            }

            public void setProCategoryId(String proCategoryId) {
                this.proCategoryId = proCategoryId;
            }

            public String getProCategoryName() {
                return proCategoryName;
            }

            public void setProCategoryName(String proCategoryName) {
                this.proCategoryName = proCategoryName;
            }
        }
    }
}
