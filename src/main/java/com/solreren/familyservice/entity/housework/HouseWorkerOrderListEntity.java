/*
 * Wraps a houseworker's order list: outDTO.userOrderInfo holds UserOrderListBean_houseworker rows,
 * and each row is an observable bean that list items can bind to.
 */
package com.solreren.familyservice.entity.housework;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.UserOrderListBean_houseworker;

import java.util.List;

public class HouseWorkerOrderListEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        /**
         * Holds a list despite the singular name userOrderInfo; it is null until set and is
         * returned without a copy.
         */
        private List<UserOrderListBean_houseworker> userOrderInfo;

        public List<UserOrderListBean_houseworker> getUserOrderInfo() {
            return userOrderInfo;
        }

        public void setUserOrderInfo(List<UserOrderListBean_houseworker> userOrderInfo) {
            this.userOrderInfo = userOrderInfo;
        }
    }
}
