/*
 * Worker detail with an order count, reached as getOutDTO().getWorkerInfo(). WorkerInfoBean holds
 * profile text, a float rating and two lists, one of shared OrdersBean objects and one of
 * SkillsBean entries. Every level is a plain getter/setter bean, so a reader walks outDTO, then
 * workerInfo, then orders or skills, checking each for null because nothing is set by default.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.OrdersBean;

import java.util.List;

public class WorkerInfoEntityV2 extends BaseEntity {

    /**
     * Null until setOutDTO runs, so every nested read must start with a null check here.
     */
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        /**
         * Single worker record, null until setWorkerInfo is called.
         */
        private WorkerInfoBean workerInfo;
        /**
         * The count is kept as text, so arithmetic on it needs Integer.parseInt, which throws
         * NumberFormatException on a non-numeric or null value.
         */
        private String workerOrderAcount;

        public WorkerInfoBean getWorkerInfo() {
            return workerInfo;
        }

        public void setWorkerInfo(WorkerInfoBean workerInfo) {
            this.workerInfo = workerInfo;
        }

        /**
         * The getter and setter keep the field's spelling, so the bean property name is exactly
         * workerOrderAcount.
         */
        public String getWorkerOrderAcount() {
            return workerOrderAcount;
        }

        public void setWorkerOrderAcount(String workerOrderAcount) {
            this.workerOrderAcount = workerOrderAcount;
        }

        public static class WorkerInfoBean {
            /**
             * A primitive float starts at 0.0f, so a rating that was never set reads as 0.0 and
             * cannot be told apart from a real zero score.
             */
            private float  evaluatePoint;
            private String                          givenname;
            private String                          surname;
            private String                          userHdpic;
            private String                          userSign;
            private String                          workerId;
            /**
             * Lists are stored and returned by reference without copying, so changes a caller
             * makes to a returned list show up in this bean.
             */
            private List<OrdersBean> orders;
            private List<SkillsBean> skills;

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

            public String getUserSign() {
                return userSign;
            }

            public void setUserSign(String userSign) {
                this.userSign = userSign;
            }

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            /**
             * Returns null when no list was set, so iterate only after a null check.
             */
            public List<OrdersBean> getOrders() {
                return orders;
            }

            public void setOrders(List<OrdersBean> orders) {
                this.orders = orders;
            }

            public List<SkillsBean> getSkills() {
                return skills;
            }

            public void setSkills(List<SkillsBean> skills) {
                this.skills = skills;
            }


            /**
             * This is a different class from the SkillsBean nested in WorkerInfo_housework despite
             * the same simple name, so code that uses both must qualify which one it means.
             */
            public static class SkillsBean {

                private String categoryId;
                private String categoryImgurl;
                private String categoryInfo;
                private String categoryName;
                private String categoryUrl;
                /**
                 * Certificate, image and category URLs are plain strings with no format check in
                 * this class.
                 */
                private String certificateUrl;
                private String shortName;
                /**
                 * Level and years are text here, so a caller comparing them numerically has to
                 * parse them first, for example "3" parsed to 3.
                 */
                private String skillLevel;
                private String skillYears;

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

                public String getCategoryInfo() {
                    return categoryInfo;
                }

                public void setCategoryInfo(String categoryInfo) {
                    this.categoryInfo = categoryInfo;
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

                public String getCertificateUrl() {
                    return certificateUrl;
                }

                public void setCertificateUrl(String certificateUrl) {
                    this.certificateUrl = certificateUrl;
                }

                public String getShortName() {
                    return shortName;
                }

                public void setShortName(String shortName) {
                    this.shortName = shortName;
                }

                public String getSkillLevel() {
                    return skillLevel;
                }

                public void setSkillLevel(String skillLevel) {
                    this.skillLevel = skillLevel;
                }

                /**
                 * Returns the raw string as stored, so an empty or null value passes through
                 * unchanged.
                 */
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
