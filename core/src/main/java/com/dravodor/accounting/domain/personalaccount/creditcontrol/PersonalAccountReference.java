package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.Customer;
import java.util.Date;

public class PersonalAccountReference implements IPersonalAccountReference {

	private boolean mReferenceType;

	private String mCreator;

	public PersonalAccountReference(Customer arg0) {
	}

	public PersonalAccountReference(String arg0, Object arg1, Customer arg2) {
	}

	public Date getDate() {
		throw new UnsupportedOperationException("PersonalAccountReference.getDate");
	}

	public Object getReferenceType() {
		throw new UnsupportedOperationException("PersonalAccountReference.getReferenceType");
	}

	public String getInformant() {
		throw new UnsupportedOperationException("PersonalAccountReference.getInformant");
	}

	public String getShortAddress() {
		throw new UnsupportedOperationException("PersonalAccountReference.getShortAddress");
	}

	public String getPhone() {
		throw new UnsupportedOperationException("PersonalAccountReference.getPhone");
	}

	public String getDetails() {
		throw new UnsupportedOperationException("PersonalAccountReference.getDetails");
	}

	public void makeReadOnly() {
		throw new UnsupportedOperationException("PersonalAccountReference.makeReadOnly");
	}

	public String getCreator() {
		return mCreator;
	}

	public boolean isNew() {
		throw new UnsupportedOperationException("PersonalAccountReference.isNew");
	}

	public void setCreator(String arg0) {
		mCreator = arg0;
	}

	public void setReferenceType(boolean arg0) {
		mReferenceType = arg0;
	}
}
