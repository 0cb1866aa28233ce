/*
 * Wraps one OutDTOBean that holds a list typed List<?>, so its elements carry no declared type and
 * must be cast by whoever reads them.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

public class RedBagEntity extends BaseEntity {


    /**
     * outDTO : {"weChatRedPacketAmoun":[]}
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
         * Through a List<?> reference only null can be added, so the contents change by replacing
         * the whole list via the setter.
         */
        private List<?> weChatRedPacketAmoun;

        public List<?> getWeChatRedPacketAmoun() {
            return weChatRedPacketAmoun;
        }

        public void setWeChatRedPacketAmoun(List<?> weChatRedPacketAmoun) {
            this.weChatRedPacketAmoun = weChatRedPacketAmoun;
        }
    }
}
