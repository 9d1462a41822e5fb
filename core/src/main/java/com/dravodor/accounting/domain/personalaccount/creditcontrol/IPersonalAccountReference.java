package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import java.util.Date;

public interface IPersonalAccountReference {

	Date getDate();

	boolean getReferenceType();

	String getInformant();

	String getShortAddress();

	String getPhone();

	String getDetails();

	String getCreator();

	boolean isNew();

	void setCreator(String arg0);

	void setReferenceType(boolean arg0);
}
