/*
 * Extends BaseEntity with a payload of five values: an end flag, an item id, result text, an angle
 * and a roll count.
 */
package com.solreren.familyservice.entity.luck;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class LuckResultEntity extends BaseEntity {
    /**
     * Fixed stream version, used only if BaseEntity makes the class Serializable; changing it
     * stops previously serialized instances from being read back.
     */
    private static final long serialVersionUID = 3052336751572004944L;

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private boolean isEnd;
        private String itemId;
        private String result;
        /**
         * Primitive ints default to 0, so an angle or count that was never set cannot be told
         * apart from a real 0.
         */
        private int rollAngle;
        private int rolltimes;

        /**
         * Named isIsEnd because the field is isEnd; bean introspection derives the property isEnd
         * from this getter, and an unset value reads false.
         */
        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getRollAngle() {
            return rollAngle;
        }

        public void setRollAngle(int rollAngle) {
            this.rollAngle = rollAngle;
        }

        public int getRolltimes() {
            return rolltimes;
        }

        public void setRolltimes(int rolltimes) {
            this.rolltimes = rolltimes;
        }
    }
}
