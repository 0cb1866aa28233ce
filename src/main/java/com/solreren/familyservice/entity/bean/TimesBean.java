/*
 * Serializable holder for one service time kept as text; the value is stored and returned
 * unchanged.
 */
package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

public class TimesBean implements Serializable{
	
	private String  serviceTime;
    public void setServiceTime(String serviceTime){
    	this.serviceTime = serviceTime;
    }
    public String getServiceTime(){
    	return this.serviceTime;
    }

}
