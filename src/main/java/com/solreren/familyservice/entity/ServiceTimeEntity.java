/*
 * Deprecated, self-nesting holder of service dates and times: outDTO, times and dates all contain
 * ServiceTimeEntity objects with serviceDate and serviceTime strings.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

//服务时间
@Deprecated
public class ServiceTimeEntity extends BaseEntity 
{  
	private static final long serialVersionUID = -6064373102408586531L;
	
	public String serviceDate;
	
	public String serviceTime;
	
	public ArrayList<ServiceTimeEntity> times;
	
	/**获取产品服务日期*/
	public ArrayList<ServiceTimeEntity> dates;
	
	public ServiceTimeEntity outDTO;
}
