/*
 * Extends BaseEntity with a UserConfigBean payload and a separate nickname string; the two fields
 * are independent and both start null.
 */
package com.solreren.familyservice.entity.login;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.UserConfigBean;

public class LoginEntity extends BaseEntity {
    /**
     * Kept beside outDTO rather than inside it, so it is read from this object directly.
     */
    private String weiXinNickName;
    private UserConfigBean outDTO;

    public String getWeiXinNickName() {
        return weiXinNickName;
    }

    public void setWeiXinNickName(String weiXinNickName) {
        this.weiXinNickName = weiXinNickName;
    }

    public UserConfigBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(UserConfigBean outDTO) {
        this.outDTO = outDTO;
    }

}
