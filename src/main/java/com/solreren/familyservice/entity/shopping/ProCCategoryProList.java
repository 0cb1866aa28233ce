/*
 * Holds one response for a product sub-group: an outDTO wrapper whose single list carries the
 * products as ProductInfoInListBean items, on top of whatever BaseEntity contributes.
 */
package com.solreren.familyservice.entity.shopping;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;

import java.util.List;

/**
 * 商品子组产品列表
 */
public class ProCCategoryProList extends BaseEntity {

    /**
     * Null until set, and the getter returns it unguarded, so read the product list only after
     * checking both the wrapper and the list for null.
     */
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private List<ProductInfoInListBean> productInfoDTO;

        public List<ProductInfoInListBean> getProductInfoDTO() {
            return productInfoDTO;
        }

        public void setProductInfoDTO(List<ProductInfoInListBean> productInfoDTO) {
            this.productInfoDTO = productInfoDTO;
        }
    }

}
