/*
 * Gathers the credit standing of one personal account, named by its object identifier: the
 * balance, a list of credit limits, a shipment-block flag with its reason and note, and a
 * disputed-open-items flag. Values are stored and returned without copying or checks, and all of
 * them start as null or false.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.math.BigDecimal;
import java.util.List;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;

public class CreditInformationModel {

	/**
	 * The note is typed as Optional<Object>, so the setter accepts a value of any type.
	 */
	private Optional<Object> mShipmentBlockNote;

	private List<PersonalAccountCreditLimitModel> mCreditLimits;

	/**
	 * mBalanceAmount is a plain BigDecimal rather than an Optional, so it is null until
	 * setBalanceAmount runs.
	 */
	private BigDecimal mBalanceAmount;

	private Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> mReasonForShipmentBlock;

	/**
	 * The flag and the reason are independent fields, so the flag can be true while the reason is
	 * empty or null.
	 */
	private boolean mShipmentBlock;

	private boolean mDisputedOpenItems;

	private ObjectIdentifierModel mPersonalAccountObjectIdentifier;

	public ObjectIdentifierModel getPersonalAccountObjectIdentifier() {
		return mPersonalAccountObjectIdentifier;
	}

	public boolean isDisputedOpenItems() {
		return mDisputedOpenItems;
	}

	public boolean isShipmentBlock() {
		return mShipmentBlock;
	}

	public Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> getReasonForShipmentBlock() {
		return mReasonForShipmentBlock;
	}

	public BigDecimal getBalanceAmount() {
		return mBalanceAmount;
	}

	/**
	 * Returns the list reference that was set, not a copy, so changes a caller makes through it
	 * affect this model. The value is null until setCreditLimits runs.
	 */
	public List<PersonalAccountCreditLimitModel> getCreditLimits() {
		return mCreditLimits;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		mBalanceAmount = balanceAmount;
	}

	public void setDisputedOpenItems(boolean disputedOpenItems) {
		mDisputedOpenItems = disputedOpenItems;
	}

	public void setShipmentBlock(boolean shipmentBlock) {
		mShipmentBlock = shipmentBlock;
	}

	public void setShipmentBlockNote(Optional<Object> shipmentBlockNote) {
		mShipmentBlockNote = shipmentBlockNote;
	}

	public void setReasonForShipmentBlock(Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> reasonForShipmentBlock) {
		mReasonForShipmentBlock = reasonForShipmentBlock;
	}

	public void setCreditLimits(List<PersonalAccountCreditLimitModel> value) {
		mCreditLimits = value;
	}

	public void setPersonalAccountObjectIdentifier(ObjectIdentifierModel personalAccountObjectIdentifier) {
		mPersonalAccountObjectIdentifier = personalAccountObjectIdentifier;
	}
}
