/*
 * Wraps the detail of one houseworker order: outDTO.userOrderInfo holds a single
 * UserOrderInfoBean_houseworker, set and read through plain accessors.
 */
package com.solreren.familyservice.entity.housework;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.UserOrderInfoBean_houseworker;

public class HouseWorkerOrderInfo extends BaseEntity{

    /**
     * outDTO : {"userOrderInfo":{"categoryName":"","comInfo":[{"categoryName":"","commentContent":"","isAnonymous":"","labelId":"","labelName":"","workerId":""}],"contactName":"","contactTel":"","measureName":"","orderNo":"","orderStatus":"","serviceDays":"","type":"","unitPrice":"","workerName":"","workerTel":""}}
     */

    private OutDTOBean outDTO;

    /**
     * Null until setOutDTO runs, so reading userOrderInfo needs a null check at both levels.
     */
    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    /**
     * Here userOrderInfo is one object, while HouseWorkerOrderListEntity uses the same name for a
     * list, so a given payload shape fits only one of the two wrappers.
     */
    public static class OutDTOBean {
        /**
         * userOrderInfo : {"categoryName":"","comInfo":[{"categoryName":"","commentContent":"","isAnonymous":"","labelId":"","labelName":"","workerId":""}],"contactName":"","contactTel":"","measureName":"","orderNo":"","orderStatus":"","serviceDays":"","type":"","unitPrice":"","workerName":"","workerTel":""}
         */

        private UserOrderInfoBean_houseworker userOrderInfo;

        public UserOrderInfoBean_houseworker getUserOrderInfo() {
            return userOrderInfo;
        }

        public void setUserOrderInfo(UserOrderInfoBean_houseworker userOrderInfo) {
            this.userOrderInfo = userOrderInfo;
        }
    }
}
