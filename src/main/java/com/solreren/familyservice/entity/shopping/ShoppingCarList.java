/*
 * Models the item list of the shopping cart. The entity wraps an outDTO holding a list of cart
 * lines, each with audit fields, a product id, name and image, a quantity, a plan sum, a
 * ProductSpecificationInfo and a selected flag. Every class here declares Serializable, directly
 * or through its parent, so the list can be passed as one value. ProductListBean reuses the
 * cart-line type unchanged under another name.
 */
package com.solreren.familyservice.entity.shopping;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车里的商品列表
 */

public class ShoppingCarList extends BaseEntity implements Serializable {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean implements Serializable {
        /**
         * Null until set; the getter returns this same list, so selection changes made on its
         * items stay in it.
         */
        private List<OrderProInfoListBean> orderProInfoList;

        public List<OrderProInfoListBean> getOrderProInfoList() {
            return orderProInfoList;
        }

        public void setOrderProInfoList(List<OrderProInfoListBean> orderProInfoList) {
            this.orderProInfoList = orderProInfoList;
        }

        public static class OrderProInfoListBean implements Serializable {

            /**
             * createTs and modifyTs are strings with no parsing, so any date handling falls to the
             * caller.
             */
            private String createTs;
            private String createUsr;
            /**
             * delFlg and id are ints that default to 0, so a line never given them reads as 0
             * rather than as missing.
             */
            private int delFlg;
            private int id;
            private String modifyTs;
            private String modifyUsr;
            private String productId;
            private String productName;
            /**
             * Quantity is held as a string while productPlansum below is a float; for example a
             * quantity of "2" needs Integer.parseInt before it can be multiplied by a plan sum of
             * 9.9f, and because of float rounding that product comes out near 19.8 rather than
             * exactly 19.8.
             */
            private String productNumber;
            private float productPlansum;
            /**
             * Package-private, so classes in this package can read and write it directly as well
             * as through the accessors; it holds the whole entity, outDTO included, not just the
             * inner DTO.
             */
            ProductSpecificationInfo productSpecificationInfo;
            private String userId;
            /**
             * Starts false for every new line. The accessors name the bean property seleted, so a
             * mapper that binds through getters and setters sees the key seleted, while one that
             * binds fields sees isSeleted.
             */
            private boolean isSeleted = false;
            private String productImgUrl;
            /**
             * Package-private int that defaults to 0, with no rule on its values beyond what
             * callers set.
             */
            int nonCartAdded;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductImgUrl() {
                return productImgUrl;
            }

            public void setProductImgUrl(String productImgUrl) {
                this.productImgUrl = productImgUrl;
            }

            public int getNonCartAdded() {
                return nonCartAdded;
            }

            public void setNonCartAdded(int nonCartAdded) {
                this.nonCartAdded = nonCartAdded;
            }

            public boolean isSeleted() {
                return isSeleted;
            }

            public void setSeleted(boolean seleted) {
                isSeleted = seleted;
            }

            public ProductSpecificationInfo getProductSpecificationInfo() {
                return productSpecificationInfo;
            }

            public void setProductSpecificationInfo(ProductSpecificationInfo productSpecificationInfo) {
                this.productSpecificationInfo = productSpecificationInfo;
            }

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

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductNumber() {
                return productNumber;
            }

            public void setProductNumber(String productNumber) {
                this.productNumber = productNumber;
            }

            public float getProductPlansum() {
                return productPlansum;
            }

            public void setProductPlansum(float productPlansum) {
                this.productPlansum = productPlansum;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }

    /** The element type CreateServiceOrderActivityV2_vm posts to clear the goods: a cart line. */
    public static class ProductListBean extends OutDTOBean.OrderProInfoListBean {
    }
}
