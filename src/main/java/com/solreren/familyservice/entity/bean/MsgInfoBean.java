/*
 * Observable message record with an id, title, readFlg and body. Only title and body are @Bindable
 * and fire change events; the id and readFlg are plain fields that bound views are not told about.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

import java.io.Serializable;

public class MsgInfoBean extends BaseObservable implements Serializable{
	private String msgID;
	private String msgTitle;
	private String readFlg;
	private String msgContext;

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	@Bindable
	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
		notifyPropertyChanged(BR.msgTitle);
	}

	public String getReadFlg() {
		return readFlg;
	}
	
	/**
	 * Stored as text; this class does not interpret its value.
	 */
	public void setReadFlg(String readFlg){
		this.readFlg = readFlg;
	}
	@Bindable
	public String getMsgContext() {
		return msgContext;
	}

	public void setMsgContext(String msgContext) {
		this.msgContext = msgContext;
		notifyPropertyChanged(BR.msgContext);
	}

}
