/*
 * Records one business reference of a personal account as a mutable bean without logic: a source,
 * a person, a short address and phone, details, the user and a date. mUser, mSource and
 * mObjectIdentifier are plain references and the rest are Optionals; all of them are null until
 * their setters run.
 */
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

	/**
	 * getSource returns null until setSource is called, because the field has no default.
	 */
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

	public void setSource(SourceType source) {
		mSource = source;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setPerson(Optional<String> person) {
		mPerson = person;
	}

	public void setShortAddress(Optional<String> shortAddress) {
		mShortAddress = shortAddress;
	}

	public void setPhone(Optional<String> phone) {
		mPhone = phone;
	}

	public void setDetails(Optional<String> details) {
		mDetails = details;
	}

	public void setUser(String user) {
		mUser = user;
	}

	/**
	 * setDate stores the Optional as given, so passing null instead of Optional.empty() leaves
	 * getDate returning null.
	 */
	public void setDate(Optional<LocalDate> date) {
		mDate = date;
	}
}
