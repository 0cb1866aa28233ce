/*
 * Same shape as MessageEntity but holding a list. The entity wraps an OutDTOBean whose msgInfoList
 * carries MsgInfoBean items. A reader reaches them with getOutDTO then getMsgInfoList, and either
 * call may return null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.MsgInfoBean;

import java.util.List;

public class MessageListEntity extends BaseEntity {

	private OutDTOBean outDTO;

	public OutDTOBean getOutDTO() {
		return outDTO;
	}

	public void setOutDTO(OutDTOBean outDTO) {
		this.outDTO = outDTO;
	}

	public static class OutDTOBean {
		private List<MsgInfoBean> msgInfoList;

		public List<MsgInfoBean> getMsgInfoList() {
			return msgInfoList;
		}

		public void setMsgInfoList(List<MsgInfoBean> msgInfoList) {
			this.msgInfoList = msgInfoList;
		}
	}
}
