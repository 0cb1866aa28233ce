/*
 * Models a three-level nested result. RecommendEntity wraps an OutDTOBean, which wraps one
 * PresenteeCompleteOrderListBean holding a planSums string and a list of
 * PresenteeCompleteOrderList1Bean rows. Each row holds an order number, plan sum, user id,
 * completion time and priceReal, all as strings. Reaching a row means calling getOutDTO(), then
 * getPresenteeCompleteOrderList(), then getPresenteeCompleteOrderList1(), and each step returns
 * null if that level was never set. No accessor copies or converts anything, so numbers arrive as
 * text.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

public class RecommendEntity extends BaseEntity {


    /**
     * outDTO : {"presenteeCompleteOrderList":{"planSums":"200","presenteeCompleteOrderList1":[{"orderNo":"123456","planSum":"100","userId":"123456","completionTime":"20160606","priceReal": 212.5}]}}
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
         * presenteeCompleteOrderList : {"planSums":"200","presenteeCompleteOrderList1":[{"orderNo":"123456","planSum":"100","userId":"123456","completionTime":"20160606","priceReal": 212.5}]}
         */

        private PresenteeCompleteOrderListBean presenteeCompleteOrderList;

        public PresenteeCompleteOrderListBean getPresenteeCompleteOrderList() {
            return presenteeCompleteOrderList;
        }

        public void setPresenteeCompleteOrderList(PresenteeCompleteOrderListBean presenteeCompleteOrderList) {
            this.presenteeCompleteOrderList = presenteeCompleteOrderList;
        }

        /**
         * No constructor fills this bean, so both fields start as null until the setters run.
         */
        public static class PresenteeCompleteOrderListBean{
            /**
             * planSums : 200
             * presenteeCompleteOrderList1 : [{"orderNo":"123456","planSum":"100","userId":"123456","completionTime":"20160606"}]
             */

            private String planSums;
            /**
             * The getter returns the exact list passed to the setter; a null list and an empty
             * list stay distinct here, because nothing turns one into the other.
             */
            private List<PresenteeCompleteOrderList1Bean> presenteeCompleteOrderList1;

            public String getPlanSums() {
                return planSums;
            }

            public void setPlanSums(String planSums) {
                this.planSums = planSums;
            }

            public List<PresenteeCompleteOrderList1Bean> getPresenteeCompleteOrderList1() {
                return presenteeCompleteOrderList1;
            }

            public void setPresenteeCompleteOrderList1(List<PresenteeCompleteOrderList1Bean> presenteeCompleteOrderList1) {
                this.presenteeCompleteOrderList1 = presenteeCompleteOrderList1;
            }

            public static class PresenteeCompleteOrderList1Bean {
                /**
                 * orderNo : 123456
                 * planSum : 100
                 * userId : 123456
                 * completionTime : 20160606
                 *priceReal  实付金额
                 */

                private String orderNo;
                /**
                 * Kept as a String, so adding rows needs parsing first: two planSum values "100"
                 * and "100" joined with + give "100100", while parsed they give 200.
                 */
                private String planSum;
                private String userId;
                private String completionTime;
                /**
                 * Stored as text, so a caller that needs the paid amount as a number must parse it
                 * and handle a null or non-numeric value itself.
                 */
                private String priceReal;

                public String getPriceReal() {
                    return priceReal;
                }

                public void setPriceReal(String priceReal) {
                    this.priceReal = priceReal;
                }

                public String getCompletionTime() {
                    return completionTime;
                }

                public void setCompletionTime(String completionTime) {
                    this.completionTime = completionTime;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getPlanSum() {
                    return planSum;
                }

                public void setPlanSum(String planSum) {
                    this.planSum = planSum;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
