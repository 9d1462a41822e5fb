package com.dravodor.personnel.domain.global.deuv.sender;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInCharge;
import com.dravodor.personnel.framework.basictypes.Communication;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class DEUVSenderTP extends PersonnelTimedPersistenceObject {
	private Object mDateOfAdmission;
	private DEUVSender mDEUVSender;
	private Object mDateOfStartPension;
	private String mStdCompanyNumber;
	private boolean mDeclarationByBreak;
	private Object mServiceProvider;
	private Communication mCommunication;
	private Object mNameWithNewLine;
	private Object mAddress;
	private String mName;
	private Object mCommunicationKVDR;
	private Object mSexKVDR;
	private Object mCommunicationAAG;
	private Object mSexAAG;
	private Object mCommunicationEEL;
	private Object mSexEEL;
	private Object mCommunicationUV;
	private Object mSexUV;
	private Object mCommunicationEAU;
	private Object mSexEAU;
	private Object mSex;
	private PersonInCharge mPersonInCharge;
	private Object mDateOfStartAAG;
	private String mPerfidiaPath;

	public Object getDateOfAdmission() {
		requireLoaded();
		return (Object) mDateOfAdmission;
	}

	public DEUVSender getDEUVSender() {
		requireLoaded();
		return (DEUVSender) mDEUVSender;
	}

	public Object getDateOfStartPension() {
		requireLoaded();
		return (Object) mDateOfStartPension;
	}

	public String getStdCompanyNumber() {
		requireLoaded();
		return (String) mStdCompanyNumber;
	}

	public boolean getDeclarationByBreak() {
		requireLoaded();
		return (boolean) mDeclarationByBreak;
	}

	public Object getServiceProvider() {
		requireLoaded();
		return (Object) mServiceProvider;
	}

	public Communication getCommunication() {
		requireLoaded();
		return (Communication) mCommunication;
	}

	public Object getNameWithNewLine() {
		requireLoaded();
		return (Object) mNameWithNewLine;
	}

	public Object getAddress() {
		requireLoaded();
		return (Object) mAddress;
	}

	public String getName() {
		requireLoaded();
		return (String) mName;
	}

	public Object getCommunicationKVDR() {
		requireLoaded();
		return (Object) mCommunicationKVDR;
	}

	public Object getSexKVDR() {
		requireLoaded();
		return (Object) mSexKVDR;
	}

	public Object getCommunicationAAG() {
		requireLoaded();
		return (Object) mCommunicationAAG;
	}

	public Object getSexAAG() {
		requireLoaded();
		return (Object) mSexAAG;
	}

	public Object getCommunicationEEL() {
		requireLoaded();
		return (Object) mCommunicationEEL;
	}

	public Object getSexEEL() {
		requireLoaded();
		return (Object) mSexEEL;
	}

	public Object getCommunicationUV() {
		requireLoaded();
		return (Object) mCommunicationUV;
	}

	public Object getSexUV() {
		requireLoaded();
		return (Object) mSexUV;
	}

	public Object getCommunicationEAU() {
		requireLoaded();
		return (Object) mCommunicationEAU;
	}

	public Object getSexEAU() {
		requireLoaded();
		return (Object) mSexEAU;
	}

	public Object getSex() {
		requireLoaded();
		return (Object) mSex;
	}

	public PersonInCharge getPersonInCharge() {
		requireLoaded();
		return (PersonInCharge) mPersonInCharge;
	}

	public Object getDateOfStartAAG() {
		requireLoaded();
		return (Object) mDateOfStartAAG;
	}

	public String getPerfidiaPath() {
		requireLoaded();
		return (String) mPerfidiaPath;
	}

	public DEUVSenderTP() {
		super(1);
	}

	protected DEUVSenderTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected DEUVSenderTP createNew() {
		DEUVSenderTP copy = new DEUVSenderTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mDateOfAdmission = mDateOfAdmission;
		copy.mDEUVSender = mDEUVSender;
		copy.mDateOfStartPension = mDateOfStartPension;
		copy.mStdCompanyNumber = mStdCompanyNumber;
		copy.mDeclarationByBreak = mDeclarationByBreak;
		copy.mServiceProvider = mServiceProvider;
		copy.mCommunication = mCommunication;
		copy.mNameWithNewLine = mNameWithNewLine;
		copy.mAddress = mAddress;
		copy.mName = mName;
		copy.mCommunicationKVDR = mCommunicationKVDR;
		copy.mSexKVDR = mSexKVDR;
		copy.mCommunicationAAG = mCommunicationAAG;
		copy.mSexAAG = mSexAAG;
		copy.mCommunicationEEL = mCommunicationEEL;
		copy.mSexEEL = mSexEEL;
		copy.mCommunicationUV = mCommunicationUV;
		copy.mSexUV = mSexUV;
		copy.mCommunicationEAU = mCommunicationEAU;
		copy.mSexEAU = mSexEAU;
		copy.mSex = mSex;
		copy.mPersonInCharge = mPersonInCharge;
		copy.mDateOfStartAAG = mDateOfStartAAG;
		copy.mPerfidiaPath = mPerfidiaPath;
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
		return "DEUVSender TP";
	}
}
