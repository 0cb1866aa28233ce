/*
 * Maps a response whose outDTO carries a list of service categories, each with an id, a name, an
 * image URL and a URL. Every class here is a plain getter and setter holder with no data binding.
 * The nested classes are static, so each can be created without an enclosing instance.
 */
package com.solreren.familyservice.entity.housework;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

public class HouseWorkServiceListAnotherEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private List<TblSysCategoryDTOBean> tblSysCategoryDTO;

        /**
         * Returns the stored list as it is; the list stays null until setTblSysCategoryDTO is
         * called.
         */
        public List<TblSysCategoryDTOBean> getTblSysCategoryDTO() {
            return tblSysCategoryDTO;
        }

        public void setTblSysCategoryDTO(List<TblSysCategoryDTOBean> tblSysCategoryDTO) {
            this.tblSysCategoryDTO = tblSysCategoryDTO;
        }

        public static class TblSysCategoryDTOBean {
            private String categoryId;
            /**
             * The image and link addresses are kept as raw Strings; nothing here checks or
             * resolves them.
             */
            private String categoryImgurl;
            private String categoryName;
            private String categoryUrl;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryImgurl() {
                return categoryImgurl;
            }

            public void setCategoryImgurl(String categoryImgurl) {
                this.categoryImgurl = categoryImgurl;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getCategoryUrl() {
                return categoryUrl;
            }

            public void setCategoryUrl(String categoryUrl) {
                this.categoryUrl = categoryUrl;
            }
        }
    }
}
