/*
 * Holds one time-bounded period of a DEUV recipient: a standard company number, a name and four
 * file counters, tied to the DEUVRecipient it belongs to. Each getter calls requireLoaded first,
 * so a period created from an id alone is filled lazily through load. Loading, saving and deleting
 * are handed to DEUVRecipientTPPersistencyManager, which also pushes the row values in through
 * setData. createNew gives an editable copy of all period bounds and data.
 */
package com.dravodor.personnel.domain.global.deuv.recipient;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class DEUVRecipientTP extends PersonnelTimedPersistenceObject {
	private String mStdCompanyNumber;
	private String mName;
	private int mFileNumberRVBEA;
	private DEUVRecipient mDEUVRecipient;
	private int mFileNumberOfDEUV;
	private int mFileNumberEUBP;
	private int mFileNumberOfStatementOfContributions;

	public String getStdCompanyNumber() {
		requireLoaded();
		return mStdCompanyNumber;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setFileNumberRVBEA(int fileNumberRVBEA) {
		mFileNumberRVBEA = fileNumberRVBEA;
	}

	public DEUVRecipient getDEUVRecipient() {
		requireLoaded();
		return mDEUVRecipient;
	}

	public int getFileNumberRVBEA() {
		requireLoaded();
		return mFileNumberRVBEA;
	}

	/** Added by the SI-messaging helper (UV transfer files count with this number). */
	public void setFileNumberOfDEUV(int fileNumberOfDEUV) {
		mFileNumberOfDEUV = fileNumberOfDEUV;
	}

	public int getFileNumberOfDEUV() {
		requireLoaded();
		return mFileNumberOfDEUV;
	}

	public int getFileNumberEUBP() {
		requireLoaded();
		return mFileNumberEUBP;
	}

	public void setFileNumberEUBP(int fileNumberEUBP) {
		mFileNumberEUBP = fileNumberEUBP;
	}

	public int getFileNumberOfStatementOfContributions() {
		requireLoaded();
		return mFileNumberOfStatementOfContributions;
	}

	public DEUVRecipientTP() {
		super(1);
	}

	protected DEUVRecipientTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected DEUVRecipientTP createNew() {
		// The copy is built through the readOnly=false constructor and takes only the period
		// bounds and data fields; its object id and version are left as that constructor sets
		// them. The DEUVRecipient reference is shared, not copied.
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
		// Validation covers only the period bounds through checkDates; none of the data fields are
		// checked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// A period reports its own domain key as the root key, not that of its DEUVRecipient.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "DEUVRecipient TP";
	}

	/**
	 * Used by the persistency manager to build a period for a known row and version before filling
	 * it.
	 */
	DEUVRecipientTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		DEUVRecipientTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVRecipientTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVRecipientTPPersistencyManager.delete(this);
	}

	/**
	 * Assigns the row values directly, bypassing requireLoaded, which lets the persistency manager
	 * run it while it is filling a period during load.
	 */
	void setData(DEUVRecipient root, String stdCompanyNumber, String name, int fileNumberOfDEUV, int fileNumberRVBEA, int fileNumberEUBP, int fileNumberOfStatementOfContributions) {
		mDEUVRecipient = root;
		mStdCompanyNumber = stdCompanyNumber;
		mName = name;
		mFileNumberOfDEUV = fileNumberOfDEUV;
		mFileNumberRVBEA = fileNumberRVBEA;
		mFileNumberEUBP = fileNumberEUBP;
		mFileNumberOfStatementOfContributions = fileNumberOfStatementOfContributions;
	}
}
