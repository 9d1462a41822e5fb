/*
 * Read and write contract for a reference on a customer, including isNew.
 * PersaccreferenceContainer has matching columns, but keeps referencetype as a String where this
 * type uses SourceType.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.SourceType;
import java.util.Date;

public interface IPersonalAccountReference {

	Date getDate();

	SourceType getReferenceType();

	String getInformant();

	String getShortAddress();

	String getPhone();

	String getDetails();

	String getCreator();

	boolean isNew();

	void setCreator(String creator);

	void setReferenceType(SourceType referenceType);

	void setDate(Date date);

	void setInformant(String informant);

	void setShortAddress(String shortAddress);

	void setPhone(String phone);

	void setDetails(String details);
}
