package com.dravodor.personnel.domain.global.recipient;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.recipient.vblu.VBLU;
import com.dravodor.personnel.domain.global.recipient.zvk.ZVK;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class RecipientTP extends PersonnelTimedPersistenceObject {
	private TypeOfRecipientEnum mTypeOfRecipientEnum;
	private Object mStandardCompanyNumber;
	private ZVK mZVK;
	private VBLU mVBLU;
	private Object mBankAccount;
	private ModeOfPaymentEnum mModeOfPaymentEnum;
	private Object mTypeOfBankTransfer;

	public TypeOfRecipientEnum getTypeOfRecipientEnum() {
		requireLoaded();
		return (TypeOfRecipientEnum) mTypeOfRecipientEnum;
	}

	public Object getStandardCompanyNumber() {
		requireLoaded();
		return (Object) mStandardCompanyNumber;
	}

	public ZVK getZVK() {
		requireLoaded();
		return (ZVK) mZVK;
	}

	public VBLU getVBLU() {
		requireLoaded();
		return (VBLU) mVBLU;
	}

	public Object getBankAccount() {
		requireLoaded();
		return (Object) mBankAccount;
	}

	public ModeOfPaymentEnum getModeOfPaymentEnum() {
		requireLoaded();
		return (ModeOfPaymentEnum) mModeOfPaymentEnum;
	}

	public Object getTypeOfBankTransfer() {
		requireLoaded();
		return (Object) mTypeOfBankTransfer;
	}

	public RecipientTP() {
		super(1);
	}

	protected RecipientTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected RecipientTP createNew() {
		RecipientTP copy = new RecipientTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mTypeOfRecipientEnum = mTypeOfRecipientEnum;
		copy.mStandardCompanyNumber = mStandardCompanyNumber;
		copy.mZVK = mZVK;
		copy.mVBLU = mVBLU;
		copy.mBankAccount = mBankAccount;
		copy.mModeOfPaymentEnum = mModeOfPaymentEnum;
		copy.mTypeOfBankTransfer = mTypeOfBankTransfer;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Recipient TP";
	}
}
