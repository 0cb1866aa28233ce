/*
 * Extends BaseEntity with a payload that holds a list of CategoryBean entries; both the payload
 * and the list are null until set.
 */
package com.solreren.familyservice.entity.order;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.CategoryBean;

import java.util.List;

public class ServiceCategoryListEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private List<CategoryBean> tblSysCategoryDTO;

        public List<CategoryBean> getTblSysCategoryDTO() {
            return tblSysCategoryDTO;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through the
         * getter.
         */
        public void setTblSysCategoryDTO(List<CategoryBean> tblSysCategoryDTO) {
            this.tblSysCategoryDTO = tblSysCategoryDTO;
        }
    }
}
