/*
 * Collects the parameters a request might carry into one mutable object whose fields are all
 * optional and start as null. Scalar values are kept as strings, including ones that look numeric
 * such as prices, coordinates, counts and flags, so callers format them before assigning.
 * List-valued parameters use the nested static classes as element types: most wrap a single
 * comString value, while ChooseWorkerListBean and ProductOrderBean hold several values per entry.
 * Fields are public, so callers may assign them directly or through the few setters, which only
 * store what they are given.
 */
package com.solreren.familyservice.core.retrofit;

import java.util.List;

/**
 * No constructor is declared, so a new instance has every field null and only the fields a caller
 * assigns hold values.
 */
public class BaseRequestEntity {
    public String pwd;
    public String password;
    public String userId;
    /**
     * orderNo and orderNO are separate fields, so assigning one leaves the other null and the
     * chosen spelling decides which field holds the value.
     */
    public String orderNo;
    public String orderNO;
    public String userName;
    public String headImage;
    public String orderId;
    public String categoryId;
    /**
     * Coordinates are strings here and also have a second, independent pair in lon and lat, so
     * filling latitude does not fill lat.
     */
    public String latitude;
    public String longitude;
    public String proCCategoryId;
    public String paySum;
    /**
     * workerId is distinct from workerID and from the workerIds list, and each must be set on its
     * own.
     */
    public String workerId;
    public String proCaregory;
    public String addrInfo;
    public String lon;
    public String lat;
    public String errorInfo;
    public String sysCode;
    public String version;
    public String addrProvince;
    public String addrCity;
    public String addrDistrict;
    public String addrStreet;
    public String addrCountry;
    public String type;
    public String typeId;
    public String psword;
    public String userTel;
    public String isUseBill;
    public String price;
    public String sign;
    public String appointmentTime;
    public String memo;
    public String appointmentPhone;
    public String sellerId;
    public String sellerOpenBankName;
    public String sellerBankName;
    public String sellerBankNo;
    public String sellerUpdateFlag;
    public String userType;
    public String newOrOld;
    public String forgetPwd;
    /**
     * validID, validId and vallidId are three independent fields that differ only in spelling, so
     * a value set in one is not visible in the others.
     */
    public String validID;
    public String deviceCode;
    public String deviceId;
    public String validId;
    public String vallidId;
    public String accessFlg;
    /**
     * token, sign and the system and device fields are plain strings with no checks, so any value,
     * including null, is kept as given.
     */
    public String token;
    public String systemCode;
    public String cost;
    public String terminalType;
    public String couponsId;
    public String status;
    public String paidDeposit;
    public String id;
    public String workerID;
    public String sortFlag;
    /**
     * nickName and the lowercase nickname further down are separate fields, so both stay null
     * unless each is assigned.
     */
    public String nickName;
    public String feedback;
    public String reason;
    public String applyInfo;
    public String userAddressStreet;
    public String revocationCause;
    public String planSum;
    public String channel;
    public String evaluatePoint;
    public String imageUrl;
    public String isFavorableFlag;
    public String isDefault;
    public String payType;
    public String orderCouponsId;
    public String isUseCoupon;
    public String couponId;
    public String payNo;
    public String payAmount;
    public String priceUse;
    public String isNewFlag;
    public String couponStartTime;
    public String couponEndTime;
    public String point;
    public String favSellerId;
    public String sellerCatId;
    /**
     * userid is separate from userId and userID, so the three can hold different values at the
     * same time.
     */
    public String userid;
    public String validCode;
    public String msgID;
    public String userKind;
    /**
     * Each CategoryIdBean carries its value in comString, so a list of N categories needs N
     * wrapper objects rather than N plain strings.
     */
    public List<CategoryIdBean> categoryIds;
    public String addressStreet;
    public String addressId;
    public String addressCity;
    public String addressDistrict;
    public String addressCountry;
    public String isCancelFlag;
    public String carportFlag;
    public String commonwealFlag;
    public String plotFlag;
    public String contactName;
    public List<FileUrlListBean> fileUrlList;
    public String gradeId;
    public String name;
    public String nickname;
    public String address;
    public String uploadUrl;
    public String preCategoryId;
    public String productId;
    public String productPatternId;
    /**
     * productPlansum differs only in case from productPlanSum below, and the two are separate
     * fields.
     */
    public String productPlansum;
    public String productPrice;
    public String productCredits;
    public String productSpecificationId;
    public String productFavPrice;
    public String productImageUrl;
    public String favorableMemo;
    public String favPrice;
    public String productName;
    public String specificationName;
    public String addressProvince;
    public String addressInfo;
    public String userAdressInfo;
    public String contactTel;
    public String priceStatus;
    public String success;
    public String preorderTime;
    public String isDayFav;
    public String urgentSum;
    public String isUrgentFlg;
    /**
     * startNum and endNum are strings, so a range such as 0 to 20 must be assigned as "0" and
     * "20".
     */
    public String startNum;
    public String endNum;
    public String priceReal;
    public String modifyReason;
    public List<PicUrlsBean> picUrls;
    public String priceType;
    public String userID;
    public String priceAll;
    public List<ChooseWorkerListBean> chooseWorkerList;
    public String productNumber;
    public String productPlanSum;
    public String productCategoryId;
    public List<ProductOrderBean> productOrders;
    public String carportNumber;
    public String measurement;
    public String mobile;
    public String areaId;
    public String priceAllSum;
    public List<WorkerIdsBean> workerIds;
    public String sendPushFlag;
    public String specificationMemo;
    public String parentOrderNo;
    public String proFCategoryId;
    public String isMail;
    public String isNowDayFav;
    public List<VideoUrlsBean> videoUrls;
    public String isServiceProtocol;
    public String isSellFlag;
    public String gender;
    public String givenName;
    public String orderStatus;
    public String couponsNo;
    public String couponAmount;
    public String isPopularizeProtocol;
    public String openId;
    public String unionId;
    public String referralCode;
    public String referCode;
    public String isPreciseLocalization;
    public String surname;
    public String mail;
    public String couponWay;
    public String rechargeType;
    public String mannerId;
    public String styleId;

    /**
     * Accessors exist only for some fields, so most fields are read and written through their
     * public declarations.
     */
    public String getProductCredits() {
        return productCredits;
    }

    public void setProductCredits(String productCredits) {
        this.productCredits = productCredits;
    }

    /**
     * These accessors read and write planSum only and never touch productPlanSum or
     * productPlansum.
     */
    public String getPlanSum() {
        return planSum;
    }

    public void setPlanSum(String planSum) {
        this.planSum = planSum;
    }

    /**
     * Each list setter stores the caller's list reference as is, so later changes to that list
     * appear in this object, and passing null clears the field.
     */
    public void setWorkerIds(List<WorkerIdsBean> workerIds) {
        this.workerIds = workerIds;
    }

    public void setPicUrls(List<PicUrlsBean> picUrls) {
        this.picUrls = picUrls;
    }

    public void setVideoUrls(List<VideoUrlsBean> videoUrls) {
        this.videoUrls = videoUrls;
    }

    public void setProductOrders(List<ProductOrderBean> productOrders) {
        this.productOrders = productOrders;
    }

    public void setFileUrlList(List<FileUrlListBean> fileUrlList) {
        this.fileUrlList = fileUrlList;
    }

    public void setChooseWorkerList(List<ChooseWorkerListBean> chooseWorkerList) {
        this.chooseWorkerList = chooseWorkerList;
    }

    public void setCategoryIds(List<CategoryIdBean> categoryIds) {
        this.categoryIds = categoryIds;
    }

    /**
     * Describes one worker-selection entry, which can hold its own chooseWorkerList and so form a
     * tree of entries.
     */
    public static class ChooseWorkerListBean {
        public String categoryID;
        /**
         * workerNumber is an int, so an entry that is never set reads as 0 rather than null,
         * unlike the string fields.
         */
        public int workerNumber;
        public String margin;
        /**
         * Holds child entries of the same type, so code walking the selection must expect nesting
         * and a null list at the leaves.
         */
        public List<ChooseWorkerListBean> chooseWorkerList;
        public String comString;

        public String getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public int getWorkerNumber() {
            return workerNumber;
        }

        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }

        public String getMargin() {
            return margin;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public List<ChooseWorkerListBean> getChooseWorkerList() {
            return chooseWorkerList;
        }

        public void setChooseWorkerList(List<ChooseWorkerListBean> chooseWorkerList) {
            this.chooseWorkerList = chooseWorkerList;
        }

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }

    /**
     * Wraps one value in comString; FileUrlListBean, WorkerIdsBean, VideoUrlsBean and PicUrlsBean
     * have the same single-field shape.
     */
    public static class FileUrlListBean {
        public String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }

    public static class CategoryIdBean {
        public String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }

    public static class WorkerIdsBean {
        public String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }

    /**
     * Groups one product line's credits, quantity, specification and planned sum, all kept as
     * strings.
     */
    public static class ProductOrderBean {
        public String productCredits;
        public String productSpecificationNumber;
        public String productSpecificationId;
        public String productPlansum;

        public String getProductCredits() {
            return productCredits;
        }

        public void setProductCredits(String productCredits) {
            this.productCredits = productCredits;
        }

        /**
         * productPlansum has a setter but no getter here, so reads go through the public field.
         */
        public void setProductPlansum(String productPlansum) {
            this.productPlansum = productPlansum;
        }

        public String getProductSpecificationNumber() {
            return productSpecificationNumber;
        }

        public void setProductSpecificationNumber(String productSpecificationNumber) {
            this.productSpecificationNumber = productSpecificationNumber;
        }

        public String getProductSpecificationId() {
            return productSpecificationId;
        }

        public void setProductSpecificationId(String productSpecificationId) {
            this.productSpecificationId = productSpecificationId;
        }
    }

    /**
     * Single comString wrapper used as the element type of videoUrls.
     */
    public static class VideoUrlsBean {
        public String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }

    /**
     * Single comString wrapper used as the element type of picUrls.
     */
    public static class PicUrlsBean {
        public String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }
}
