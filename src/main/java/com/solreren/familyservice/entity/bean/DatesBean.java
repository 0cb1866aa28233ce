/*
 * Serializable holder for one service date kept as text; no format is checked or parsed here.
 */
package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

public class DatesBean implements Serializable{
	
	private String  serviceDate;
    public void setServiceDate(String serviceDate){
    	this.serviceDate = serviceDate;
    }
    public String getServiceDate(){
    	return this.serviceDate;
    }

}
