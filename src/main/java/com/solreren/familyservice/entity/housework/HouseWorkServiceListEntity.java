/*
 * Describes a response that lists housekeeping service options: outDTO.houseKeepingServiceInfo
 * holds three lists, of categories, grades and measures. Categories and measures are id and name
 * pairs declared here with public fields, while grades use the shared GradeInfoBean. Only
 * HouseKeepingServiceInfoBean is declared Serializable; the outer wrapper and OutDTOBean are not.
 * Values are reached through getOutDTO(), then getHouseKeepingServiceInfo(), then a list getter,
 * and any step may be null until set.
 */
package com.solreren.familyservice.entity.housework;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.GradeInfoBean;

import java.io.Serializable;
import java.util.List;

public class HouseWorkServiceListEntity extends BaseEntity {

    /**
     * outDTO : {"houseKeepingServiceInfo":{"categoryInfo":[{"categoryId":"0c42cb5d-8af8-497d-9bb7-2012b510c6d6","categoryName":"科目一"},{"categoryId":"b73588f0-97e3-4417-9fce-74cce6e89e0d","categoryName":"科目二"},{"categoryId":"d962e1d0-fb20-4b6e-b5f1-29065f743515","categoryName":"科目三"},{"categoryId":"e40f6fb3-37ec-4638-8b6c-8b4f4c5008ff","categoryName":"科目四"}],"gradeInfo":[{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"初级","price":"10","unit":"个"},{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"中级","price":"20","unit":"时"},{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"高级","price":"30","unit":"日"},{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"特级","price":"40","unit":"次"},{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"VIP","price":"50","unit":"月"}],"measureInfo":[{"measureId":"50cb12cc-ced3-4831-ad8b-0b047ca00bba","measureName":"次"},{"measureId":"652573aa-5c25-4151-b41e-277f47046712","measureName":"时"},{"measureId":"80741241-0df2-4c9a-a9ac-5f34c5c07db5","measureName":"日"},{"measureId":"910ff1b4-96eb-497d-ac26-8f3b10166251","measureName":"个"}]}}
     */

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    /**
     * Static, so it can be created with new OutDTOBean() without an outer
     * HouseWorkServiceListEntity.
     */
    public static class OutDTOBean {
        /**
         * houseKeepingServiceInfo : {"categoryInfo":[{"categoryId":"0c42cb5d-8af8-497d-9bb7-2012b510c6d6","categoryName":"科目一"},{"categoryId":"b73588f0-97e3-4417-9fce-74cce6e89e0d","categoryName":"科目二"},{"categoryId":"d962e1d0-fb20-4b6e-b5f1-29065f743515","categoryName":"科目三"},{"categoryId":"e40f6fb3-37ec-4638-8b6c-8b4f4c5008ff","categoryName":"科目四"}],"gradeInfo":[{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"初级","price":"10","unit":"个"},{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"中级","price":"20","unit":"时"},{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"高级","price":"30","unit":"日"},{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"特级","price":"40","unit":"次"},{"categoryId":"b799935a-fdd8-493b-ac2c-a77d46f2b36d","categoryName":"VIP","price":"50","unit":"月"}],"measureInfo":[{"measureId":"50cb12cc-ced3-4831-ad8b-0b047ca00bba","measureName":"次"},{"measureId":"652573aa-5c25-4151-b41e-277f47046712","measureName":"时"},{"measureId":"80741241-0df2-4c9a-a9ac-5f34c5c07db5","measureName":"日"},{"measureId":"910ff1b4-96eb-497d-ac26-8f3b10166251","measureName":"个"}]}
         */

        private HouseKeepingServiceInfoBean houseKeepingServiceInfo;

        public HouseKeepingServiceInfoBean getHouseKeepingServiceInfo() {
            return houseKeepingServiceInfo;
        }

        public void setHouseKeepingServiceInfo(HouseKeepingServiceInfoBean houseKeepingServiceInfo) {
            this.houseKeepingServiceInfo = houseKeepingServiceInfo;
        }

        /**
         * Declared without static, so each instance holds a reference to an enclosing OutDTOBean,
         * and outside code can only create one as outerBean.new MeasureInfoBean().
         */
        public class MeasureInfoBean {
          /**
           * Public fields with no accessors, read and written directly.
           */
          public String measureId;
          public String measureName;
        }

        /**
         * Also an inner, non-static class, with the same construction rule as MeasureInfoBean.
         */
        public class CategoryInfoBean {
          public String categoryId;
          public String categoryName;
        }

        public static class HouseKeepingServiceInfoBean implements Serializable {
            private List<CategoryInfoBean> categoryInfo;
            /**
             * Grade entries reuse the shared GradeInfoBean instead of a class nested here.
             */
            private List<GradeInfoBean> gradeInfo;
            private List<MeasureInfoBean> measureInfo;

            /**
             * Each getter returns the list it holds, without a copy; each list is null until its
             * setter runs.
             */
            public List<CategoryInfoBean> getCategoryInfo() {
                return categoryInfo;
            }

            public void setCategoryInfo(List<CategoryInfoBean> categoryInfo) {
                this.categoryInfo = categoryInfo;
            }

            public List<GradeInfoBean> getGradeInfo() {
                return gradeInfo;
            }

            public void setGradeInfo(List<GradeInfoBean> gradeInfo) {
                this.gradeInfo = gradeInfo;
            }

            public List<MeasureInfoBean> getMeasureInfo() {
                return measureInfo;
            }

            public void setMeasureInfo(List<MeasureInfoBean> measureInfo) {
                this.measureInfo = measureInfo;
            }
        }
    }
}
