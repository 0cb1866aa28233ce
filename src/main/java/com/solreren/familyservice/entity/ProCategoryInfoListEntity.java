/*
 * Wraps two separate category lists under one OutDTOBean. categoryInfo uses the
 * ProCategoryInfoBean nested inside ProFCategory.OutDTOBean. proCategoryInfo uses the top-level
 * ProCategoryInfoBean imported from the bean package.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.ProCategoryInfoBean;
import com.solreren.familyservice.entity.shopping.ProFCategory;

import java.util.List;

public class ProCategoryInfoListEntity extends BaseEntity {

	private OutDTOBean outDTO;

	public OutDTOBean getOutDTO() {
		return outDTO;
	}

	public void setOutDTO(OutDTOBean outDTO) {
		this.outDTO = outDTO;
	}

	public static class OutDTOBean {

		/**
		 * Fully qualified because the simple name ProCategoryInfoBean is already taken by the
		 * import. The two types share a name but are distinct classes, so their lists are not
		 * interchangeable.
		 */
		private List<ProFCategory.OutDTOBean.ProCategoryInfoBean> categoryInfo;

		private List<ProCategoryInfoBean> proCategoryInfo;

		public List<ProCategoryInfoBean> getProCategoryInfo() {
			return proCategoryInfo;
		}

		public void setProCategoryInfo(
				List<ProCategoryInfoBean> proCategoryInfo) {
			this.proCategoryInfo = proCategoryInfo;
		}

		public List<ProFCategory.OutDTOBean.ProCategoryInfoBean> getCategoryInfo() {
			return categoryInfo;
		}

		public void setCategoryInfo(List<ProFCategory.OutDTOBean.ProCategoryInfoBean> categoryInfo) {
			this.categoryInfo = categoryInfo;
		}
	}
}
