/*
 * Holds a list of category records as plain data. GetSellerCatEntity wraps an OutDTOBean, which
 * wraps a list of CategoryListBean items. Each item carries an id, a name, a sellerCatId, and
 * creation and modification stamps. Reading a category means calling getOutDTO, then
 * getCategoryList, then indexing into the list; either of the first two steps can yield null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

public class GetSellerCatEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        /**
         * Null until set. An empty list and a null list are different states, so callers iterating
         * it should check for null first.
         */
        private List<CategoryListBean> categoryList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public static class CategoryListBean {

            /**
             * Timestamps are kept as strings, so no date parsing or time-zone handling happens
             * here.
             */
            private String createTs;
            private String createUsr;
            /**
             * Primitive int, so an unset record reports 0 rather than null.
             */
            private int delFlg;
            /**
             * Numeric id, while sellerCatId below is a String. The two are separate fields and are
             * never compared or converted here.
             */
            private int id;
            private String modifyTs;
            private String modifyUsr;
            private String name;
            private String sellerCatId;

            public String getCreateTs() {
                return createTs;
            }

            public void setCreateTs(String createTs) {
                this.createTs = createTs;
            }

            public String getCreateUsr() {
                return createUsr;
            }

            public void setCreateUsr(String createUsr) {
                this.createUsr = createUsr;
            }

            public int getDelFlg() {
                return delFlg;
            }

            public void setDelFlg(int delFlg) {
                this.delFlg = delFlg;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getModifyTs() {
                return modifyTs;
            }

            public void setModifyTs(String modifyTs) {
                this.modifyTs = modifyTs;
            }

            public String getModifyUsr() {
                return modifyUsr;
            }

            public void setModifyUsr(String modifyUsr) {
                this.modifyUsr = modifyUsr;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSellerCatId() {
                return sellerCatId;
            }

            public void setSellerCatId(String sellerCatId) {
                this.sellerCatId = sellerCatId;
            }
        }
    }
}
