/*
 * Wraps a list of UserOrderListBean rows inside an OutDTOBean; callers go through
 * getOutDTO().getUserOrderList(), and each level is null until set. The setter keeps the given
 * list reference, so later edits to that list show through the getter.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.UserOrderListBean;

import java.util.List;

/**
 * Des:对话实体类
 */
public class UsedOrderListEntity extends BaseEntity {


    /**
     * outDTO : {"userOrderList":[]}
     */

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private List<UserOrderListBean> userOrderList;

        public List<UserOrderListBean> getUserOrderList() {
            return userOrderList;
        }

        public void setUserOrderList(List<UserOrderListBean> userOrderList) {
            this.userOrderList = userOrderList;
        }
    }
}
