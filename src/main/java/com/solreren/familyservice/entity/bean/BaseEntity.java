/*
 * Common reply envelope: subclasses add payload fields to a success flag and an error list, and
 * getErrorMsg picks the text to show.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class BaseEntity extends BaseObservable implements Serializable{
	private static final long serialVersionUID = 2336647566504414823L;

	public boolean success;
	
	public List<Exceptions> msgList;
	
	public static class Exceptions implements Serializable{
		public String message;
	}
	public String getErrorMsg(){
		// Only the first entry's message is used. A null or empty list gives the fixed text, which
		// reads roughly "network or server error, please try again later".
		if(msgList != null && ! msgList.isEmpty()) return msgList.get(0).message;
		return "网络或服务器异常,请稍后再试";
	}
}
