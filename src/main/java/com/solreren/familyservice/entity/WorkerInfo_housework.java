/*
 * Housework worker detail reached as getOutDTO().getWorkerInfo(). It holds contact, price, rating
 * and experience text, a list of completed-order beans and a list of SkillsBean entries. Unlike
 * WorkerInfoEntityV2 it has no workerId or userHdpic field, and its skills carry a stay-home flag
 * and a measure id instead of URLs and levels. Every level is a getter/setter bean whose reference
 * fields start null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.OrdersBean_housework_complete;

import java.util.List;

public class WorkerInfo_housework extends BaseEntity {


    /**
     * Null until setOutDTO runs, so readers must check it before calling getWorkerInfo().
     */
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        private WorkerInfoBean workerInfo;

        public WorkerInfoBean getWorkerInfo() {
            return workerInfo;
        }

        public void setWorkerInfo(WorkerInfoBean workerInfo) {
            this.workerInfo = workerInfo;
        }

        public static class WorkerInfoBean {
            private String                                 addressInfo;
            /**
             * A primitive float defaulting to 0.0f, so an unset rating reads as zero.
             */
            private float                                  evaluatePoint;
            private String                                 givenname;
            /**
             * Text paired with servicePrice. This class does not tie it to any SkillsBean
             * measureId.
             */
            private String                                 measureName;
            /**
             * The price stays a string, so a value such as "50.5" needs Double.parseDouble before
             * any sum, and that call throws on null or non-numeric text.
             */
            private String                                 servicePrice;
            private String                                 surname;
            private String                                 userSign;
            private String                                 userTel;
            /**
             * Uses OrdersBean_housework_complete rather than the OrdersBean list in
             * WorkerInfoEntityV2, so the two order lists are not interchangeable.
             */
            private List<OrdersBean_housework_complete>    orders;
            private List<SkillsBean>               skills;
            private String                                 skillsIntro;
            /**
             * Worker years are text and are independent of each skill's skillYears; neither is
             * derived from the other here.
             */
            private String                                 workerYears;

            /**
             * The accessors for skillsIntro come first although the field is declared last; member
             * order has no effect on behavior.
             */
            public String getSkillsIntro() {
                return skillsIntro;
            }

            public void setSkillsIntro(String skillsIntro) {
                this.skillsIntro = skillsIntro;
            }

            public String getAddressInfo() {
                return addressInfo;
            }

            public void setAddressInfo(String addressInfo) {
                this.addressInfo = addressInfo;
            }

            public float getEvaluatePoint() {
                return evaluatePoint;
            }

            public void setEvaluatePoint(float evaluatePoint) {
                this.evaluatePoint = evaluatePoint;
            }

            public String getGivenname() {
                return givenname;
            }

            public void setGivenname(String givenname) {
                this.givenname = givenname;
            }

            public String getMeasureName() {
                return measureName;
            }

            public void setMeasureName(String measureName) {
                this.measureName = measureName;
            }

            public String getServicePrice() {
                return servicePrice;
            }

            public void setServicePrice(String servicePrice) {
                this.servicePrice = servicePrice;
            }

            public String getSurname() {
                return surname;
            }

            public void setSurname(String surname) {
                this.surname = surname;
            }

            public String getUserSign() {
                return userSign;
            }

            public void setUserSign(String userSign) {
                this.userSign = userSign;
            }

            public String getUserTel() {
                return userTel;
            }

            public void setUserTel(String userTel) {
                this.userTel = userTel;
            }

            public String getWorkerYears() {
                return workerYears;
            }

            public void setWorkerYears(String workerYears) {
                this.workerYears = workerYears;
            }

            /**
             * Returns the stored list itself, so edits through it change this bean; it is null if
             * never set.
             */
            public List<OrdersBean_housework_complete> getOrders() {
                return orders;
            }

            public void setOrders(List<OrdersBean_housework_complete> orders) {
                this.orders = orders;
            }

            public List<SkillsBean> getSkills() {
                return skills;
            }

            public void setSkills(List<SkillsBean> skills) {
                this.skills = skills;
            }

            /**
             * Separate from WorkerInfoEntityV2's SkillsBean with the same simple name, so qualify
             * it by its outer class wherever both are referenced.
             */
            public static class SkillsBean {
                /**
                 * categoryId : 20        服务项目Id
                 * categoryName : 扫地           服务项目名称
                 * isStayHome : true       是否提供住坞
                 * measureId : 23     计量方法Id
                 * skillYears : 3        从业年限
                 */

                private String  categoryId;
                private String  categoryName;
                /**
                 * A primitive boolean that is false unless set, so a missing value reads the same
                 * as an explicit false.
                 */
                private boolean isStayHome;
                private String  measureId;
                /**
                 * Years are kept as text, so "3" must be parsed to 3 before comparing experience.
                 */
                private String  skillYears;

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                /**
                 * JavaBean rules turn isIsStayHome and setIsStayHome into a boolean property named
                 * isStayHome, not stayHome, so tools keyed on property names see isStayHome.
                 */
                public boolean isIsStayHome() {
                    return isStayHome;
                }

                public void setIsStayHome(boolean isStayHome) {
                    this.isStayHome = isStayHome;
                }

                public String getMeasureId() {
                    return measureId;
                }

                public void setMeasureId(String measureId) {
                    this.measureId = measureId;
                }

                public String getSkillYears() {
                    return skillYears;
                }

                public void setSkillYears(String skillYears) {
                    this.skillYears = skillYears;
                }
            }
        }
    }
}
