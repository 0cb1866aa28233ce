/*
 * Public-field holder: outDTO nests another MessageCountEntity, and msgCount points to a
 * MessageCountInfoEntity carrying the counts.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class MessageCountEntity extends BaseEntity {

	private static final long serialVersionUID = -8698443170369201325L;

	public MessageCountEntity outDTO;

	public MessageCountInfoEntity msgCount;

}
