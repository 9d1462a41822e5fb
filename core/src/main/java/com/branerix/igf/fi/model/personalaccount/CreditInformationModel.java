package com.branerix.igf.fi.model.personalaccount;

import java.math.BigDecimal;
import java.util.List;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;

public class CreditInformationModel {

	private Optional<Object> mShipmentBlockNote;

	private List<PersonalAccountCreditLimitModel> mCreditLimits;

	private BigDecimal mBalanceAmount;

	private Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> mReasonForShipmentBlock;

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

	public List<PersonalAccountCreditLimitModel> getCreditLimits() {
		return mCreditLimits;
	}

	public void setBalanceAmount(BigDecimal arg0) {
		mBalanceAmount = arg0;
	}

	public void setDisputedOpenItems(boolean arg0) {
		mDisputedOpenItems = arg0;
	}

	public void setShipmentBlock(boolean arg0) {
		mShipmentBlock = arg0;
	}

	public void setShipmentBlockNote(Optional<Object> arg0) {
		mShipmentBlockNote = arg0;
	}

	public void setReasonForShipmentBlock(Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> arg0) {
		mReasonForShipmentBlock = arg0;
	}

	public void setCreditLimits(List<PersonalAccountCreditLimitModel> value) {
		mCreditLimits = value;
	}

	public void setPersonalAccountObjectIdentifier(ObjectIdentifierModel arg0) {
		mPersonalAccountObjectIdentifier = arg0;
	}
}
