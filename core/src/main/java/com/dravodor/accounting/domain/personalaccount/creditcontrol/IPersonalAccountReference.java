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

	void setCreator(String arg0);

	void setReferenceType(SourceType arg0);

	void setDate(Date arg0);

	void setInformant(String arg0);

	void setShortAddress(String arg0);

	void setPhone(String arg0);

	void setDetails(String arg0);
}
