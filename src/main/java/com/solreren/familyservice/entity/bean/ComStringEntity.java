/*
 * Reply envelope carrying a single string payload, which is set only through the one-argument
 * constructor.
 */
package com.solreren.familyservice.entity.bean;

public class ComStringEntity extends BaseEntity {
	private static final long serialVersionUID = -8698443170969201325L;
	public String comString;

	public ComStringEntity(String comString) {
		this.comString = comString;
	}

}
