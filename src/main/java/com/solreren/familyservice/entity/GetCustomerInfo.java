/*
 * Carries one customer or seller profile as plain data. The outer class extends BaseEntity and
 * holds a single nested OutDTOBean under outDTO, and every profile value lives inside that bean.
 * Nothing is computed: each getter returns exactly what its setter last stored. A caller reads a
 * value by calling getOutDTO and then the matching getter on the bean. Most values are kept as
 * strings, including lat, lon and the is-prefixed values; carportFlag is the one primitive
 * boolean. Through picUrls, the bean can also refer to further beans of its own type.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

public class GetCustomerInfo extends BaseEntity{
    /**
     * Null until setOutDTO is called. A caller chaining getOutDTO().getX() must check for null
     * first, or the chain throws NullPointerException.
     */
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    /**
     * Static nested, so it can be created without an outer GetCustomerInfo instance and attached
     * afterwards through setOutDTO.
     */
    public static class OutDTOBean {

        /**
         * These five fields are public while the rest are private. They can be read or written
         * either directly or through their accessors, and both routes touch the same field with
         * the same effect.
         */
        public String isServiceProtocol;
        public String isPopularizeProtocol;
        public String sellerBankNo;
        public String sellerBankName;
        public String sellerOpenBankName;
        /**
         * From here on every field is private and reachable only through the getters and setters
         * below.
         */
        private String sellerName;
        private String surname;
        private String userHdpic;
        private String userTel;
        private String gender;
        private String isVip;
        private String mail;
        private String nickname;
        private String fileUrl;
        /**
         * Holds beans of this same OutDTOBean type, so the structure can nest. Each element
         * carries the full field set of this bean, and the list stays null until setPicUrls stores
         * one.
         */
        private ArrayList<OutDTOBean> picUrls;
        private String userSign;
        private String categoryName;
        private String categoryId;
        private String isFavorableFlag;
        private String favorableMemo;
        private String carportNumber;
        /**
         * Coordinates are stored as text, not numbers. A caller needing arithmetic must parse
         * them, for example with Double.parseDouble, and must handle null or non-numeric text
         * itself.
         */
        private String lat;
        private String lon;
        /**
         * The only primitive field here. It defaults to false rather than null, so an unset bean
         * cannot be told apart from one explicitly set to false.
         */
        private boolean carportFlag;
        private String appointmentPhone;
        private String userAddressInfo;
        private String preCategoryName;
        private String preCategoryId;
        private String givenName;



        public String getIsServiceProtocol() {
            return isServiceProtocol;
        }

        public void setIsServiceProtocol(String isServiceProtocol) {
            this.isServiceProtocol = isServiceProtocol;
        }

        public String getIsPopularizeProtocol() {
            return isPopularizeProtocol;
        }

        public void setIsPopularizeProtocol(String isPopularizeProtocol) {
            this.isPopularizeProtocol = isPopularizeProtocol;
        }

        public String getSellerBankNo() {
            return sellerBankNo;
        }

        public void setSellerBankNo(String sellerBankNo) {
            this.sellerBankNo = sellerBankNo;
        }

        public String getSellerBankName() {
            return sellerBankName;
        }

        public void setSellerBankName(String sellerBankName) {
            this.sellerBankName = sellerBankName;
        }

        public String getSellerOpenBankName() {
            return sellerOpenBankName;
        }

        public void setSellerOpenBankName(String sellerOpenBankName) {
            this.sellerOpenBankName = sellerOpenBankName;
        }

        /**
         * Uses the is- prefix because the field is a primitive boolean, following the JavaBeans
         * naming rule for boolean getters.
         */
        public boolean isCarportFlag() {
            return carportFlag;
        }

        public void setCarportFlag(boolean carportFlag) {
            this.carportFlag = carportFlag;
        }

        public String getAppointmentPhone() {
            return appointmentPhone;
        }

        public void setAppointmentPhone(String appointmentPhone) {
            this.appointmentPhone = appointmentPhone;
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

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Despite the Flag name, the value is a String, not a boolean, so comparisons must use
         * equals on the text.
         */
        public String getIsFavorableFlag() {
            return isFavorableFlag;
        }

        public void setIsFavorableFlag(String isFavorableFlag) {
            this.isFavorableFlag = isFavorableFlag;
        }

        public String getFavorableMemo() {
            return favorableMemo;
        }

        public void setFavorableMemo(String favorableMemo) {
            this.favorableMemo = favorableMemo;
        }

        public String getCarportNumber() {
            return carportNumber;
        }

        public void setCarportNumber(String carportNumber) {
            this.carportNumber = carportNumber;
        }

        public String getUserSign() {
            return userSign;
        }

        public void setUserSign(String userSign) {
            this.userSign = userSign;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getUserAddressInfo() {
            return userAddressInfo;
        }

        public void setUserAddressInfo(String userAddressInfo) {
            this.userAddressInfo = userAddressInfo;
        }

        public String getPreCategoryName() {
            return preCategoryName;
        }

        public void setPreCategoryName(String preCategoryName) {
            this.preCategoryName = preCategoryName;
        }

        public String getPreCategoryId() {
            return preCategoryId;
        }

        public void setPreCategoryId(String preCategoryId) {
            this.preCategoryId = preCategoryId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * this bean.
         */
        public ArrayList<OutDTOBean> getPicUrls() {
            return picUrls;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show through
         * getPicUrls.
         */
        public void setPicUrls(ArrayList<OutDTOBean> picUrls) {
            this.picUrls = picUrls;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGivenName() {
            return givenName;
        }

        public void setGivenName(String givenName) {
            this.givenName = givenName;
        }

        /**
         * Returned as stored text, so callers compare it as a string rather than testing it as a
         * boolean.
         */
        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }


        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getUserHdpic() {
            return userHdpic;
        }

        public void setUserHdpic(String userHdpic) {
            this.userHdpic = userHdpic;
        }

        public String getUserTel() {
            return userTel;
        }

        public void setUserTel(String userTel) {
            this.userTel = userTel;
        }
    }
}
