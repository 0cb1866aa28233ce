/*
 * Wraps a list of ProductInfoInListBean items under OutDTOBean.productInfo. The list is null until
 * set, and its getter and setter pass it by reference, so callers share it with this bean.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;

import java.util.List;

public class OldProductListEntity extends BaseEntity {

	private OutDTOBean outDTO;

	public OutDTOBean getOutDTO() {
		return outDTO;
	}

	public void setOutDTO(OutDTOBean outDTO) {
		this.outDTO = outDTO;
	}

	public static class OutDTOBean {
		private List<ProductInfoInListBean> productInfo;

		public List<ProductInfoInListBean> getProductInfo() {
			return productInfo;
		}

		public void setProductInfo(List<ProductInfoInListBean> productInfo) {
			this.productInfo = productInfo;
		}

	}
}
