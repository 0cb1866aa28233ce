package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 超级优惠扫码: the discount price as text, "0" when there is none.
 */
public class superFavourableEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
