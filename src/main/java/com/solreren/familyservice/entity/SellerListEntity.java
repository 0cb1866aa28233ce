/*
 * Response model for seller lists. outDTO wraps a list of the shared SellerInfoBean, so screens
 * can show results from each of these requests the same way. The list may be null when the reply
 * omits it.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.SellerInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家列表 (FsGetSellerList, FsSellerSearch, FsGetSecHandImageInfo).
 */
public class SellerListEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private List<SellerInfoBean> sellerInfo;

        public List<SellerInfoBean> getSellerInfo() {
            return sellerInfo;
        }
    }
}
