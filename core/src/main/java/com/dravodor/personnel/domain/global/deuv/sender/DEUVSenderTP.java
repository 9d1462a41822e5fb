/*
 * Holds one time-bounded period of a DEUV sender. It carries a name, a standard company number, an
 * address, admission and start dates, two flags, a general contact and sex value, and one contact
 * and sex value for each of KVDR, AAG, EEL, UV and EAU. Getters call requireLoaded, so a period
 * built from an id is filled through load. Load, save and delete are delegated to
 * DEUVSenderTPPersistencyManager, which sets the values with setData and setContact. The name is
 * kept with its line breaks, and getName derives a single-line form from it.
 */
package com.dravodor.personnel.domain.global.deuv.sender;

import java.util.Date;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInCharge;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class DEUVSenderTP extends PersonnelTimedPersistenceObject {
	private Date mDateOfAdmission;
	private DEUVSender mDEUVSender;
	private Date mDateOfStartPension;
	private String mStdCompanyNumber;
	private boolean mDeclarationByBreak;
	private boolean mServiceProvider;
	private Communication mCommunication;
	/**
	 * This is the raw name column, line breaks included; getNameWithNewLine reads a null here as
	 * the empty string.
	 */
	private String mNameWithNewLine;
	private PostalAddress mAddress;
	/**
	 * Each kind pairs a Communication with a sex value, and the two are filled from separate
	 * column groups of the same row.
	 */
	private Communication mCommunicationKVDR;
	private String mSexKVDR;
	private Communication mCommunicationAAG;
	private String mSexAAG;
	private Communication mCommunicationEEL;
	private String mSexEEL;
	private Communication mCommunicationUV;
	private String mSexUV;
	private Communication mCommunicationEAU;
	private String mSexEAU;
	private String mSex;
	private PersonInCharge mPersonInCharge;
	private Date mDateOfStartAAG;
	private String mPerfidiaPath;

	public Date getDateOfAdmission() {
		requireLoaded();
		return mDateOfAdmission;
	}

	public DEUVSender getDEUVSender() {
		requireLoaded();
		return mDEUVSender;
	}

	public Date getDateOfStartPension() {
		requireLoaded();
		return mDateOfStartPension;
	}

	public String getStdCompanyNumber() {
		requireLoaded();
		return mStdCompanyNumber;
	}

	public boolean getDeclarationByBreak() {
		requireLoaded();
		return mDeclarationByBreak;
	}

	public boolean getServiceProvider() {
		requireLoaded();
		return mServiceProvider;
	}

	public Communication getCommunication() {
		requireLoaded();
		return mCommunication;
	}

	/** the sender's name as entered: up to three name lines separated by line breaks */
	public String getNameWithNewLine() {
		requireLoaded();
		// Because null becomes "", saving a period whose name was never set writes an empty
		// string, not null.
		return mNameWithNewLine == null ? "" : mNameWithNewLine;
	}

	public PostalAddress getAddress() {
		requireLoaded();
		return mAddress;
	}

	/** the sender's name on one line: the name lines joined by a blank */
	public String getName() {
		requireLoaded();
		// Trimming first removes leading and trailing breaks. The pattern then folds each break,
		// together with the blanks around it, into one space: "Line one \r\n  Line two\nLine
		// three" becomes "Line one Line two Line three". A lone "\r" also matches, because the
		// "\n" after it is optional.
		return getNameWithNewLine().trim().replaceAll("\\s*(\\r\\n?|\\n)\\s*", " ");
	}

	public Communication getCommunicationKVDR() {
		requireLoaded();
		return mCommunicationKVDR;
	}

	public String getSexKVDR() {
		requireLoaded();
		return mSexKVDR;
	}

	public Communication getCommunicationAAG() {
		requireLoaded();
		return mCommunicationAAG;
	}

	public String getSexAAG() {
		requireLoaded();
		return mSexAAG;
	}

	public Communication getCommunicationEEL() {
		requireLoaded();
		return mCommunicationEEL;
	}

	public String getSexEEL() {
		requireLoaded();
		return mSexEEL;
	}

	public Communication getCommunicationUV() {
		requireLoaded();
		return mCommunicationUV;
	}

	public String getSexUV() {
		requireLoaded();
		return mSexUV;
	}

	public Communication getCommunicationEAU() {
		requireLoaded();
		return mCommunicationEAU;
	}

	public String getSexEAU() {
		requireLoaded();
		return mSexEAU;
	}

	public String getSex() {
		requireLoaded();
		return mSex;
	}

	public PersonInCharge getPersonInCharge() {
		requireLoaded();
		return mPersonInCharge;
	}

	public Date getDateOfStartAAG() {
		requireLoaded();
		return mDateOfStartAAG;
	}

	public String getPerfidiaPath() {
		requireLoaded();
		return mPerfidiaPath;
	}

	public DEUVSenderTP() {
		super(1);
	}

	protected DEUVSenderTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected DEUVSenderTP createNew() {
		// The copy is built with the readOnly=false constructor and takes the period bounds and
		// every data field; object id and version are not copied. Address, Communication,
		// PersonInCharge and DEUVSender values are shared references, so the copy and this period
		// refer to the same objects.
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
		// Only the period bounds are validated, through checkDates; none of the sender data is
		// checked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Returns the period's own domain key, not that of its DEUVSender.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "DEUVSender TP";
	}

	/**
	 * Used by the persistency manager to wrap a known row before fill copies its values in.
	 */
	DEUVSenderTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		DEUVSenderTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVSenderTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVSenderTPPersistencyManager.delete(this);
	}

	/**
	 * Sets the address and all six Communication values at once; the manager calls it after
	 * setData while filling a period.
	 */
	void setContact(PostalAddress address, Communication communication, Communication communicationKVDR, Communication communicationAAG,
			Communication communicationEEL, Communication communicationUV, Communication communicationEAU) {
		mAddress = address;
		mCommunication = communication;
		mCommunicationKVDR = communicationKVDR;
		mCommunicationAAG = communicationAAG;
		mCommunicationEEL = communicationEEL;
		mCommunicationUV = communicationUV;
		mCommunicationEAU = communicationEAU;
	}

	/**
	 * The name parameter is stored as the raw multi-line name. The sex and date values are taken
	 * as given, with no validation.
	 */
	void setData(DEUVSender root, String stdCompanyNumber, String name, Date dateOfAdmission, Date dateOfStartPension, Date dateOfStartAAG, boolean declarationByBreak, boolean serviceProvider, String sex, String sexKVDR, String sexAAG, String sexEEL, String sexUV, String sexEAU) {
		mDEUVSender = root;
		mStdCompanyNumber = stdCompanyNumber;
		mNameWithNewLine = name;
		mDateOfAdmission = dateOfAdmission;
		mDateOfStartPension = dateOfStartPension;
		mDateOfStartAAG = dateOfStartAAG;
		mDeclarationByBreak = declarationByBreak;
		mServiceProvider = serviceProvider;
		mSex = sex;
		mSexKVDR = sexKVDR;
		mSexAAG = sexAAG;
		mSexEEL = sexEEL;
		mSexUV = sexUV;
		mSexEAU = sexEAU;
	}
}
