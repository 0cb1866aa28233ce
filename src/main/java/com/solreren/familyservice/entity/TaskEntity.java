/*
 * Carries a merchant's statistics reply. The outDTO holds pay and visit figures as text, plus a
 * list of evaluations, each with its user, memo and score. Nothing here sets a field, so absent
 * text values stay null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家的消费次数、访问次数和评价.
 */
public class TaskEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private String payTime;
        private String visitTime;
        private List<SellerEvaluateBean> sellerEvaluate;

        public String getPayTime() {
            return payTime;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public List<SellerEvaluateBean> getSellerEvaluate() {
            return sellerEvaluate;
        }

        /**
         * One evaluation. evaluatePoint runs to 10; the rating bar shows half of it.
         */
        public static class SellerEvaluateBean implements Serializable {
            private String userId;
            private String memo;
            /**
             * As a primitive float, a missing score reads as 0, the same as a real zero score; a
             * score of 7 would show as 3.5 on the bar.
             */
            private float evaluatePoint;

            public String getUserId() {
                return userId;
            }

            public String getMemo() {
                return memo;
            }

            public float getEvaluatePoint() {
                return evaluatePoint;
            }
        }
    }
}
