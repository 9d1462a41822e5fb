/*
 * A dated period of a Recipient with its description, type, standard company number, payment mode,
 * bank-transfer type, bank account and optional ZVK and VBL data. RecipientTPPersistencyManager
 * fills it in two steps: setData for the row's own columns and setZvkAndVblu for the data kept in
 * separate rows. load, save and delete are handed to that manager. Each getter calls requireLoaded
 * first, so a period made from an id and version reads its row before any value is returned.
 */
package com.dravodor.personnel.domain.global.recipient;

import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.recipient.vblu.VBLU;
import com.dravodor.personnel.domain.global.recipient.zvk.ZVK;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class RecipientTP extends PersonnelTimedPersistenceObject {
	private Recipient mRecipient;
	private String mLongDescription;
	private TypeOfRecipientEnum mTypeOfRecipientEnum;
	private String mStandardCompanyNumber;
	private ZVK mZVK;
	private VBLU mVBLU;
	private RecipientBankAccount mBankAccount;
	private ModeOfPaymentEnum mModeOfPaymentEnum;
	private TypeOfBankTransferEnum mTypeOfBankTransfer;

	public TypeOfRecipientEnum getTypeOfRecipientEnum() {
		requireLoaded();
		return mTypeOfRecipientEnum;
	}

	public String getStandardCompanyNumber() {
		requireLoaded();
		return mStandardCompanyNumber;
	}

	public ZVK getZVK() {
		requireLoaded();
		return mZVK;
	}

	public VBLU getVBLU() {
		requireLoaded();
		return mVBLU;
	}

	public RecipientBankAccount getBankAccount() {
		requireLoaded();
		return mBankAccount;
	}

	public ModeOfPaymentEnum getModeOfPaymentEnum() {
		requireLoaded();
		return mModeOfPaymentEnum;
	}

	public TypeOfBankTransferEnum getTypeOfBankTransfer() {
		requireLoaded();
		return mTypeOfBankTransfer;
	}

	public RecipientTP() {
		super(1);
	}

	protected RecipientTP(boolean readOnly) {
		super(1, readOnly);
	}

	/**
	 * Gives a writable copy (readOnly false) with every field taken over by reference, so the copy
	 * and the original share the same Recipient, ZVK, VBLU and bank account objects.
	 */
	@Override
	protected RecipientTP createNew() {
		RecipientTP copy = new RecipientTP(false);
		copy.mRecipient = mRecipient;
		copy.mLongDescription = mLongDescription;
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

	/**
	 * Uses the period's own domain key, not the recipient's key.
	 */
	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Recipient TP";
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public Recipient getRecipient() {
		requireLoaded();
		return mRecipient;
	}

	/**
	 * Used by the persistency manager's query: the id and version come from the row, and fill
	 * supplies the rest.
	 */
	RecipientTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		RecipientTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		RecipientTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		RecipientTPPersistencyManager.delete(this);
	}

	/**
	 * Sets everything except ZVK and VBLU, which setZvkAndVblu sets afterwards; calling only this
	 * method leaves those two unchanged.
	 */
	void setData(Recipient root, String longDescription, TypeOfRecipientEnum typeOfRecipientEnum, String standardCompanyNumber, ModeOfPaymentEnum modeOfPaymentEnum, TypeOfBankTransferEnum typeOfBankTransfer, RecipientBankAccount bankAccount) {
		mRecipient = root;
		mLongDescription = longDescription;
		mTypeOfRecipientEnum = typeOfRecipientEnum;
		mStandardCompanyNumber = standardCompanyNumber;
		mModeOfPaymentEnum = modeOfPaymentEnum;
		mTypeOfBankTransfer = typeOfBankTransfer;
		mBankAccount = bankAccount;
	}

	void setZvkAndVblu(ZVK zvk, VBLU vblu) {
		mZVK = zvk;
		mVBLU = vblu;
	}
}
