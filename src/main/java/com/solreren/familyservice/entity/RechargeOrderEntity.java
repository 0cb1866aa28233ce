/*
 * Wraps one AlipayBean under OutDTOBean.userPayOrder. A caller reads it through getOutDTO then
 * getUserPayOrder, and both return null until their setters run.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.AlipayBean;
import com.solreren.familyservice.entity.bean.BaseEntity;

public class RechargeOrderEntity extends BaseEntity {

	private OutDTOBean outDTO;

	public OutDTOBean getOutDTO() {
		return outDTO;
	}

	public void setOutDTO(OutDTOBean outDTO) {
		this.outDTO = outDTO;
	}

	public static class OutDTOBean {
		private AlipayBean userPayOrder;

		public AlipayBean getUserPayOrder() {
			return userPayOrder;
		}

		public void setUserPayOrder(AlipayBean userPayOrder) {
			this.userPayOrder = userPayOrder;
		}
	}
}
