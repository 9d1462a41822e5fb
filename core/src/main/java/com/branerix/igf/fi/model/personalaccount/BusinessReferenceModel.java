package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.SourceType;

public class BusinessReferenceModel {

	private String mUser;

	private ObjectIdentifierModel mObjectIdentifier;

	private Optional<String> mDetails;

	private Optional<String> mPhone;

	private Optional<String> mShortAddress;

	private SourceType mSource;

	private Optional<String> mPerson;

	private Optional<LocalDate> mDate;

	public Optional<LocalDate> getDate() {
		return mDate;
	}

	public Optional<String> getPerson() {
		return mPerson;
	}

	public SourceType getSource() {
		return mSource;
	}

	public Optional<String> getShortAddress() {
		return mShortAddress;
	}

	public Optional<String> getPhone() {
		return mPhone;
	}

	public Optional<String> getDetails() {
		return mDetails;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public String getUser() {
		return mUser;
	}

	public void setSource(SourceType arg0) {
		mSource = arg0;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setPerson(Optional<String> arg0) {
		mPerson = arg0;
	}

	public void setShortAddress(Optional<String> arg0) {
		mShortAddress = arg0;
	}

	public void setPhone(Optional<String> arg0) {
		mPhone = arg0;
	}

	public void setDetails(Optional<String> arg0) {
		mDetails = arg0;
	}

	public void setUser(String arg0) {
		mUser = arg0;
	}

	public void setDate(Optional<LocalDate> arg0) {
		mDate = arg0;
	}
}
