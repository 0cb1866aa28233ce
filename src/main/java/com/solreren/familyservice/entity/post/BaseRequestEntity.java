/*
 * One mutable holder for dozens of optional String fields and a few lists of small nested beans,
 * filled through setters before it is handed on. Nothing in the class checks, parses or links
 * fields; each setter stores its argument as given, and any field never set stays null. Several
 * names differ only in case or spelling (userId and userID, orderNo and orderNO, lon and
 * longitude), and each of these is a separate field with its own setter. Only a handful of fields
 * have getters, so most values cannot be read back through the class's own methods.
 */
package com.solreren.familyservice.entity.post;

import java.util.List;

/**
 * There is no explicit constructor, so the default no-argument one yields an instance with every
 * field null.
 */
public class BaseRequestEntity {

    /**
     * Each field is a String or a List; numeric-looking values such as amounts, counts and
     * coordinates are kept as text, so no rounding or range check is applied.
     */
    private String forgetPwd;
    private String surname;
    private String givenName;
    private String nickname;
    private String mail;
    private String gender;
    private String uploadUrl;
    private String version;
    private String channel;
    private String accessFlg;

    private String deviceId;
    private String userTel;
    private String validCode;
    private String userId;
    private String userName;
    private String isDefault;
    /**
     * addressInfo through addressStreet form one address set, and addrInfo through addrStreet
     * further down form another; they share no storage, so filling one set leaves the other null.
     */
    private String addressInfo;
    private String addressCountry;
    private String addressProvince;
    private String addressCity;
    private String addressDistrict;
    private String addressStreet;
    private String address;
    private String couponsNo;
    /**
     * Kept as a free-form string; no set of allowed values is defined or enforced here.
     */
    private String type;
    private String point;
    private String paySum;
    private String payType;
    private String payAmount;
    private String rechargeType;
    /**
     * success is text, not a boolean, so "true", "false" and null are three different states here.
     */
    private String success;
    private String orderId;
    private String reason;
    private String workerId;
    private String status;
    private String categoryId;
    private String productId;
    private String productSpecificationId;
    private String mobile;
    /**
     * Amounts such as price and freight stay as text; "10" and "10.00" are stored as different
     * values, and no arithmetic happens here.
     */
    private String price;
    private String freight;
    private String parentOrderNo;
    private String contactName;
    private String contactTel;
    private String orderNo;
    /**
     * The list fields hold the caller's list reference directly, so changes made to that list
     * after setting show here; null means the list was never set, which differs from an empty
     * list.
     */
    private List<PicUrlsBean> picUrls;
    private List<VideoUrlsBean> videoUrls;
    private List<ProductOrderBean> productOrders;
    private List<FileUrlListBean> fileUrlList;
    private List<ChooseWorkerListBean> chooseWorkerList;
    private List<CategoryIdBean> categoryIds;
    private List<WorkerIdsBean> workerIds;
    private String flag;
    /**
     * Both are kept as strings, so a pair such as startNum "1" and endNum "20" is not checked for
     * order here.
     */
    private String startNum;
    private String endNum;
    /**
     * validId has both a getter and a setter, while validID, declared further down, has only a
     * setter; they are separate fields.
     */
    private String validId;
    private String addressId;
    private String memo;
    private String planSum;
    private String preorderTime;
    private String addrDistrict;
    private String sysCode;
    private String proFCategoryId;
    private String proCCategoryId;
    private String msgID;
    private String id;
    private String addrInfo;
    private String addrCountry;
    private String addrProvince;
    private String addrCity;
    private String addrStreet;
    /**
     * longitude and latitude have only setters, while lon and lat further down also have getters;
     * the two pairs never share values.
     */
    private String longitude;
    private String latitude;
    /**
     * Separate from referralCode; setReferCode and setReferralCode each write only their own
     * field.
     */
    private String referCode;
    /**
     * pwd and password are two fields with their own setters; neither copies into the other.
     */
    private String pwd;
    private String password;
    private String token;
    private String validID;

    /**
     * couponsId, orderCouponsId and couponsNo are three separate coupon fields, each with its own
     * setter.
     */
    private String couponsId;
    private String orderCouponsId;

    /**
     * These order values are kept as strings; productPlansum here is separate from the field of
     * the same name inside ProductOrderBean.
     */
    private String productNumber;
    private String productPlansum;
    private String paidDeposit;
    private String commonwealMoney;
    /**
     * Differs from orderNo only in case; Java treats them as different fields, written by
     * setOrderNO and setOrderNo.
     */
    private String orderNO;
    private String urgentSum;
    private String modifyReason;
    /**
     * Differs from workerId only in case, so setWorkerID and setWorkerId fill different fields.
     */
    private String workerID;
    private String feedback;
    private String purchasingGoodsSum;

    /**
     * Differs from userId only in case; each has its own setter and neither fills the other.
     */
    private String userID;
    private String lon;
    private String lat;
    private String referralCode;

    /**
     * One of the few getters: freight, price, validId, purchasingGoodsSum, flag, lon and lat are
     * the only fields readable through methods.
     */
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValidId() {
        return validId;
    }

    public void setValidId(String validId) {
        this.validId = validId;
    }

    public String getPurchasingGoodsSum() {
        return purchasingGoodsSum;
    }

    public void setPurchasingGoodsSum(String purchasingGoodsSum) {
        this.purchasingGoodsSum = purchasingGoodsSum;
    }

    /**
     * From here on most fields get only a setter, so values written by callers cannot be read back
     * through this class's methods.
     */
    public void setUrgentSum(String urgentSum) {
        this.urgentSum = urgentSum;
    }

    public void setModifyReason(String modifyReason) {
        this.modifyReason = modifyReason;
    }

    public void setWorkerID(String workerID) {
        this.workerID = workerID;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setProductPlansum(String productPlansum) {
        this.productPlansum = productPlansum;
    }

    public void setProFCategoryId(String proFCategoryId) {
        this.proFCategoryId = proFCategoryId;
    }

    public void setProCCategoryId(String proCCategoryId) {
        this.proCCategoryId = proCCategoryId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public void setCouponsNo(String couponsNo) {
        this.couponsNo = couponsNo;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public void setPaidDeposit(String paidDeposit) {
        this.paidDeposit = paidDeposit;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPaySum(String paySum) {
        this.paySum = paySum;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Writes validID, not validId; a caller that uses setValidId instead fills the other field.
     */
    public void setValidID(String validID) {
        this.validID = validID;
    }

    /**
     * setUserID and setUserId below write different fields; one call does not fill both.
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Each address setter writes only its own part; nothing builds the single address field from
     * these parts.
     */
    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAddressCountry(String addressCountry) {
        this.addressCountry = addressCountry;
    }

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public void setAddressDistrict(String addressDistrict) {
        this.addressDistrict = addressDistrict;
    }

    public void setCommonwealMoney(String commonwealMoney) {
        this.commonwealMoney = commonwealMoney;
    }

    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setAccessFlg(String accessFlg) {
        this.accessFlg = accessFlg;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductSpecificationId(String productSpecificationId) {
        this.productSpecificationId = productSpecificationId;
    }

    public void setForgetPwd(String forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    /**
     * The addr setters write the short-named address set, not the address fields above.
     */
    public void setAddrInfo(String addrInfo) {
        this.addrInfo = addrInfo;
    }

    public void setAddrCountry(String addrCountry) {
        this.addrCountry = addrCountry;
    }

    public void setAddrProvince(String addrProvince) {
        this.addrProvince = addrProvince;
    }

    public void setAddrCity(String addrCity) {
        this.addrCity = addrCity;
    }

    public void setAddrDistrict(String addrDistrict) {
        this.addrDistrict = addrDistrict;
    }

    public void setAddrStreet(String addrStreet) {
        this.addrStreet = addrStreet;
    }

    /**
     * Stores the text unchanged; setLon and setLat write the other coordinate pair.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setPreorderTime(String preorderTime) {
        this.preorderTime = preorderTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPlanSum(String planSum) {
        this.planSum = planSum;
    }

    /**
     * address is a single string independent of the address parts; setting it changes no other
     * field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderCouponsId(String orderCouponsId) {
        this.orderCouponsId = orderCouponsId;
    }

    /**
     * Stores the given list reference; passing null resets the field to null rather than to an
     * empty list.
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

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     * Returns null until setFlag is called; there is no default flag value.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * A per-category entry that also holds a list of its own type, so entries can nest to any
     * depth; nothing here limits the depth or stops an entry from appearing in its own list.
     */
    public static class ChooseWorkerListBean {
        private String categoryID;
        /**
         * workerNumber is a primitive int, so an entry that was never given a count reads 0, the
         * same as an explicit 0.
         */
        private int workerNumber;
        private String margin;
        private List<ChooseWorkerListBean> chooseWorkerList;
        private String comString;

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
     * Wraps a single string; the other one-string beans below have the same shape but are distinct
     * types, so a List of one cannot be passed where a List of another is declared.
     */
    public static class FileUrlListBean {

        private String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }

    /**
     * Element type of categoryIds; unlike the single categoryId string field, this list can carry
     * several ids, one per element.
     */
    public static class CategoryIdBean {

        private String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }

    /**
     * Element type of workerIds, separate from the workerId and workerID strings; each element
     * holds one id.
     */
    public static class WorkerIdsBean {

        private String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }

    /**
     * productPlansum has a setter but no getter, while the specification id and number have both;
     * all three are strings stored as given.
     */
    public static class ProductOrderBean {
        private String productPlansum;

        public void setProductPlansum(String productPlansum) {
            this.productPlansum = productPlansum;
        }

        private String productSpecificationId;
        private String productSpecificationNumber;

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

    public static class VideoUrlsBean {

        private String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }

    public static class PicUrlsBean {

        private String comString;

        public String getComString() {
            return comString;
        }

        public void setComString(String comString) {
            this.comString = comString;
        }
    }
}
