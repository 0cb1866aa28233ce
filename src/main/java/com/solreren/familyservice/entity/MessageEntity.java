/*
 * Wraps a single MsgInfoBean two levels deep: the entity holds an OutDTOBean, which holds msgInfo.
 * A reader calls getOutDTO then getMsgInfo, checking each for null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.MsgInfoBean;

public class MessageEntity extends BaseEntity {

	private OutDTOBean outDTO;

	public OutDTOBean getOutDTO() {
		return outDTO;
	}

	public void setOutDTO(OutDTOBean outDTO) {
		this.outDTO = outDTO;
	}

	public static class OutDTOBean {
		private MsgInfoBean msgInfo;

		public MsgInfoBean getMsgInfo() {
			return msgInfo;
		}

		public void setMsgInfo(MsgInfoBean msgInfo) {
			this.msgInfo = msgInfo;
		}
	}
}
