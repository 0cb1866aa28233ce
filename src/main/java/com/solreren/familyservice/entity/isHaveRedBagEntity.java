/*
 * Holds a flag string and a login-way string under outDTO and then weChatRedPacketAmoun, so
 * reading either one takes two null checks.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class isHaveRedBagEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private WeChatRedPacketAmounBean weChatRedPacketAmoun;

        public WeChatRedPacketAmounBean getWeChatRedPacketAmoun() {
            return weChatRedPacketAmoun;
        }

        public void setWeChatRedPacketAmoun(WeChatRedPacketAmounBean weChatRedPacketAmoun) {
            this.weChatRedPacketAmoun = weChatRedPacketAmoun;
        }

        public static class WeChatRedPacketAmounBean {
            /**
             * flag : y
             * loginWay : 2
             */

            private String flag;
            /**
             * The login way is a string too, so a value such as "2" needs parsing before any
             * numeric comparison.
             */
            private String loginWay;

            /**
             * The flag is text, so compare it with equals, for example "y".equals(getFlag()),
             * which returns false rather than throwing when the flag is null.
             */
            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getLoginWay() {
                return loginWay;
            }

            public void setLoginWay(String loginWay) {
                this.loginWay = loginWay;
            }
        }
    }
}
