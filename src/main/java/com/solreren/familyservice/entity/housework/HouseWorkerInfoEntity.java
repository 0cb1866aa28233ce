/*
 * Carries one worker's details: outDTO.workerInfo holds personal fields and a list of skills. Each
 * skill has categoryId, gradeId, measureId, categoryName, skillYears and a stay-home flag. Every
 * class here is a plain getter and setter holder with no data binding and no Serializable. The
 * nested classes are static, so each can be created on its own, and every field is null until its
 * setter runs.
 */
package com.solreren.familyservice.entity.housework;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

public class HouseWorkerInfoEntity extends BaseEntity {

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

        /**
         * A plain nested bean, not the observable
         * com.solreren.familyservice.entity.bean.WorkerInfoBean. Names differ (userGivenName and
         * userSurName here, givenname and surname there), so copying between them goes field by
         * field.
         */
        public static class WorkerInfoBean {
            /**
             * sex is a free String; no set of allowed values is checked here.
             */
            private String sex;
            private String userGivenName;
            private String userSign;
            private String userSurName;
            private String userTel;
            private String userType;
            private String workerId;
            /**
             * workerYears is a String, as it is in the observable WorkerInfoBean, so it can be
             * copied across without conversion.
             */
            private String workerYears;
            /**
             * Null until set; getSkills returns the stored list itself.
             */
            private List<SkillsBean> skills;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getUserGivenName() {
                return userGivenName;
            }

            public void setUserGivenName(String userGivenName) {
                this.userGivenName = userGivenName;
            }

            public String getUserSign() {
                return userSign;
            }

            public void setUserSign(String userSign) {
                this.userSign = userSign;
            }

            public String getUserSurName() {
                return userSurName;
            }

            public void setUserSurName(String userSurName) {
                this.userSurName = userSurName;
            }

            public String getUserTel() {
                return userTel;
            }

            public void setUserTel(String userTel) {
                this.userTel = userTel;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public String getWorkerYears() {
                return workerYears;
            }

            public void setWorkerYears(String workerYears) {
                this.workerYears = workerYears;
            }

            public List<SkillsBean> getSkills() {
                return skills;
            }

            public void setSkills(List<SkillsBean> skills) {
                this.skills = skills;
            }

            /**
             * Holds one skill entry, in which every field is null until set, including the boxed
             * isStayHome.
             */
            public static class SkillsBean {
                /**
                 * categoryId : 0c42cb5d-8af8-497d-9bb7-2012b510c6d6
                 * gradeId : 个
                 * measureId : 初级
                 * skillYears : 0
                 * isStayHome : false
                 */

                private String categoryId;
                private String gradeId;
                private String measureId;
                /**
                 * skillYears is a String; the sample above shows it as 0.
                 */
                private String skillYears;
                /**
                 * Boxed Boolean with three states: true, false and null. Writing if
                 * (skill.isIsStayHome()) unboxes it and throws NullPointerException when it is
                 * null, whereas Boolean.TRUE.equals(skill.isIsStayHome()) treats null as false.
                 */
                private Boolean isStayHome;
                /**
                 * categoryName does not appear in the sample above, and it stays null unless set.
                 */
                private String categoryName;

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
                 * The getter adds the is prefix to a field already named isStayHome, which gives
                 * isIsStayHome.
                 */
                public Boolean isIsStayHome() {
                    return isStayHome;
                }

                public void setIsStayHome(Boolean isStayHome) {
                    this.isStayHome = isStayHome;
                }

                public String getGradeId() {
                    return gradeId;
                }

                public void setGradeId(String gradeId) {
                    this.gradeId = gradeId;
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
