/*
 * Mutable holder for one recipient: identity, a separate text OID, optional name, notes and user
 * email, a dispatch type, a reason type and an optional validity period. Accessors store and
 * return references unchanged with no validation. Callers decide which combinations of dispatch
 * type, reason type and period are valid.
 */
package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.ca.model.common.TimePeriodModel;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.DispatchType;
import java.util.List;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.RecipientReasonType;

public class RecipientModel {

	/**
	 * Identity of the recipient itself, kept apart from mTextOid below.
	 */
	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * Same type as the recipient's own identifier but held separately, and declared with its full
	 * name although the short name is imported.
	 */
	private com.branerix.igf.ca.model.common.ObjectIdentifierModel mTextOid;

	private Optional<String> mUserEmail;

	private Optional<String> mNotes;

	private Optional<String> mName;

	private DispatchType mDispatchType;

	private RecipientReasonType mReasonType;

	/**
	 * Null until setValidPeriod runs, so an empty Optional and a never-set field are different
	 * states.
	 */
	private Optional<TimePeriodModel> mValidPeriod;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public Optional<TimePeriodModel> getValidPeriod() {
		return mValidPeriod;
	}

	public RecipientReasonType getReasonType() {
		return mReasonType;
	}

	public DispatchType getDispatchType() {
		return mDispatchType;
	}

	public com.branerix.igf.ca.model.common.ObjectIdentifierModel getTextOid() {
		return mTextOid;
	}

	public void setTextOid(com.branerix.igf.ca.model.common.ObjectIdentifierModel value) {
		mTextOid = value;
	}

	public Optional<String> getName() {
		return mName;
	}

	public Optional<String> getNotes() {
		return mNotes;
	}

	public Optional<String> getUserEmail() {
		return mUserEmail;
	}

	public void setReasonType(RecipientReasonType reasonType) {
		mReasonType = reasonType;
	}

	public void setDispatchType(DispatchType dispatchType) {
		mDispatchType = dispatchType;
	}

	public void setValidPeriod(Optional<TimePeriodModel> validPeriod) {
		mValidPeriod = validPeriod;
	}

	public void setName(Optional<String> name) {
		mName = name;
	}

	public void setNotes(Optional<String> notes) {
		mNotes = notes;
	}

	public void setUserEmail(Optional<String> userEmail) {
		mUserEmail = userEmail;
	}
}
