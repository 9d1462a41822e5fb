/*
 * Read-only view of an association: code, name and head account.
 */
package com.dravodor.accounting.domain.personalaccount;


public interface IPersonalAccountAssociation {

	String getCode();

	String getName();

	IPersonalAccount getHeadAccount();
}
