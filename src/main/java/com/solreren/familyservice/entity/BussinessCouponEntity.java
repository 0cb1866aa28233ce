/*
 * Carries a list of seller offers nested in outDTO, reached through
 * getOutDTO().getSellerFavList(); wrapper and list stay null until set, so callers check each
 * level.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

/**
 * 获取商家优惠信息
 */
public class BussinessCouponEntity extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        /**
         * The list keeps entries as given, so two entries with the same sellerId both remain.
         */
        private List<SellerFavListBean> sellerFavList;

        public List<SellerFavListBean> getSellerFavList() {
            return sellerFavList;
        }

        public void setSellerFavList(List<SellerFavListBean> sellerFavList) {
            this.sellerFavList = sellerFavList;
        }

        /**
         * One seller entry pairing a sellerId with its name and offer price; every field is a
         * String and null until set, so favPrice must be parsed before any arithmetic.
         */
        public static class SellerFavListBean {

            private String favPrice;

            private String sellerName;

            private String sellerId;

            public String getFavPrice() {
                return favPrice;
            }

            public void setFavPrice(String favPrice) {
                this.favPrice = favPrice;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public String getSellerId() {
                return sellerId;
            }

            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }
        }
    }
}
