/*
 * Wraps one UserInfoBean payload on top of BaseEntity; getOutDTO returns null until setOutDTO
 * stores one.
 */
package com.solreren.familyservice.entity.login;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.UserInfoBean;

public class GetUserInfoEntity extends BaseEntity {
    private UserInfoBean outDTO;

    public UserInfoBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(UserInfoBean outDTO) {
        this.outDTO = outDTO;
    }
}
