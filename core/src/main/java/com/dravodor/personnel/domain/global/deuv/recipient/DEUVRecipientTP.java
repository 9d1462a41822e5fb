package com.dravodor.personnel.domain.global.deuv.recipient;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class DEUVRecipientTP extends PersonnelTimedPersistenceObject {
	private Object mStdCompanyNumber;
	private String mName;
	private int mFileNumberRVBEA;
	private DEUVRecipient mDEUVRecipient;
	private int mFileNumberOfDEUV;
	private int mFileNumberEUBP;
	private int mFileNumberOfStatementOfContributions;

	public Object getStdCompanyNumber() {
		requireLoaded();
		return (Object) mStdCompanyNumber;
	}

	public String getName() {
		requireLoaded();
		return (String) mName;
	}

	public void setFileNumberRVBEA(int p0) {
		mFileNumberRVBEA = (int) p0;
	}

	public DEUVRecipient getDEUVRecipient() {
		requireLoaded();
		return (DEUVRecipient) mDEUVRecipient;
	}

	public int getFileNumberRVBEA() {
		requireLoaded();
		return (int) mFileNumberRVBEA;
	}

	public int getFileNumberOfDEUV() {
		requireLoaded();
		return (int) mFileNumberOfDEUV;
	}

	public int getFileNumberEUBP() {
		requireLoaded();
		return (int) mFileNumberEUBP;
	}

	public void setFileNumberEUBP(int p0) {
		mFileNumberEUBP = (int) p0;
	}

	public int getFileNumberOfStatementOfContributions() {
		requireLoaded();
		return (int) mFileNumberOfStatementOfContributions;
	}

	public DEUVRecipientTP() {
		super(1);
	}

	protected DEUVRecipientTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected DEUVRecipientTP createNew() {
		DEUVRecipientTP copy = new DEUVRecipientTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mStdCompanyNumber = mStdCompanyNumber;
		copy.mName = mName;
		copy.mFileNumberRVBEA = mFileNumberRVBEA;
		copy.mDEUVRecipient = mDEUVRecipient;
		copy.mFileNumberOfDEUV = mFileNumberOfDEUV;
		copy.mFileNumberEUBP = mFileNumberEUBP;
		copy.mFileNumberOfStatementOfContributions = mFileNumberOfStatementOfContributions;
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
		return "DEUVRecipient TP";
	}
}
