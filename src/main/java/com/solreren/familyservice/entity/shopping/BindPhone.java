/*
 * Reply wrapper with a single read-only value, outDTO.userId, which stays null if the reply lacks
 * it.
 */
package com.solreren.familyservice.entity.shopping;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 绑定手机: the user id the phone belongs to.
 */
public class BindPhone extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
