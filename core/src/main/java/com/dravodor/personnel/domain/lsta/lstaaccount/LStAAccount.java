/*
 * Holds the fields of one wage tax return account and hands loading, saving and deleting to the
 * lStAAccountPersistencyManager bean through the PersistentObject hooks. Each field getter calls
 * requireLoaded before returning its field, while setters only assign. getLStA looks up the LStA
 * row whose account column holds this account's object id.
 */
package com.dravodor.personnel.domain.lsta.lstaaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.lsta.LStA;
import com.dravodor.personnel.domain.lsta.LStAPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.reports.wagetax.RetroActiveTreatmentEnum;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One wage tax return (LStA) sent for a company (or plant), tax office, tax number and period,
 * with the number of the transfer file and whether it corrected an earlier one.
 */
public class LStAAccount extends PersistentObject {

	/**
	 * Passed unchanged to every super constructor of this class; its use is up to
	 * PersistentObject.
	 */
	private static final int PRIORITY = 1;

	/**
	 * The company, plant and tax office are set by the persistency manager when a row is read.
	 * Each is null when the row holds no id for it.
	 */
	private PCompany mPCompany;
	private Plant mPlant;
	private TaxOffice mTaxOffice;
	private Date mEffectiveFrom;
	private Date mValidFrom;
	private int mYear;
	private int mPeriod;
	private int mAdviceState;
	private String mTaxNumber;
	private String mOrdnungsmerkmal;
	private String mCreatedOn;
	private int mCurrentFileNumber;
	private boolean mCorrected;
	private RetroActiveTreatmentEnum mRetroActiveTreatment;

	public LStAAccount() {
		super(PRIORITY);
	}

	/**
	 * Refers to an existing row by id and version. LStAPersistencyManager.fill uses this with
	 * version 0 to link a return to its account without reading the account row.
	 */
	public LStAAccount(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * LStAAccountPersistencyManager.query calls this for each row, passing on the caller's
	 * readOnly flag.
	 */
	protected LStAAccount(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The bean is looked up on each call. load, saveImpl and deleteImpl each pass this object to
	 * it.
	 */
	private static LStAAccountPersistencyManager getPM() {
		return UtilitiesManager.getBean("lStAAccountPersistencyManager", LStAAccountPersistencyManager.class);
	}

	@Override
	protected void load() {
		getPM().load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		getPM().delete(this);
	}

	public String getDomainKey() {
		return getObjectid();
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public void setPCompany(PCompany value) {
		mPCompany = value;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	public void setPlant(Plant value) {
		mPlant = value;
	}

	public TaxOffice getTaxOffice() {
		requireLoaded();
		return mTaxOffice;
	}

	public void setTaxOffice(TaxOffice value) {
		mTaxOffice = value;
	}

	public Date getEffectiveFrom() {
		requireLoaded();
		return mEffectiveFrom;
	}

	public void setEffectiveFrom(Date value) {
		mEffectiveFrom = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public int getYear() {
		requireLoaded();
		return mYear;
	}

	public void setYear(int value) {
		mYear = value;
	}

	public int getPeriod() {
		requireLoaded();
		return mPeriod;
	}

	public void setPeriod(int value) {
		mPeriod = value;
	}

	public int getAdviceState() {
		requireLoaded();
		return mAdviceState;
	}

	public void setAdviceState(int value) {
		mAdviceState = value;
	}

	public String getTaxNumber() {
		requireLoaded();
		return mTaxNumber;
	}

	public void setTaxNumber(String value) {
		mTaxNumber = value;
	}

	public String getOrdnungsmerkmal() {
		requireLoaded();
		return mOrdnungsmerkmal;
	}

	public void setOrdnungsmerkmal(String value) {
		mOrdnungsmerkmal = value;
	}

	public String getCreatedOn() {
		requireLoaded();
		return mCreatedOn;
	}

	public void setCreatedOn(String value) {
		mCreatedOn = value;
	}

	public int getCurrentFileNumber() {
		requireLoaded();
		return mCurrentFileNumber;
	}

	public void setCurrentFileNumber(int value) {
		mCurrentFileNumber = value;
	}

	/**
	 * The manager stores this flag as "T" or "F" and reads any other column value as false.
	 */
	public boolean getCorrected() {
		requireLoaded();
		return mCorrected;
	}

	public void setCorrected(boolean value) {
		mCorrected = value;
	}

	public RetroActiveTreatmentEnum getRetroActiveTreatment() {
		requireLoaded();
		return mRetroActiveTreatment;
	}

	public void setRetroActiveTreatment(RetroActiveTreatmentEnum value) {
		mRetroActiveTreatment = value;
	}

	/** The return written for this account, or null. */
	public LStA getLStA() {
		// A new account has no row yet, so no query is run and null is returned.
		if (isNew()) {
			return null;
		}
		// Filters LStA rows on OIDLSTAACCOUNT equal to this id, with an empty sort array and
		// read-only results. When several rows match, the first one in the DAO's order is
		// returned.
		LStA[] result = UtilitiesManager.getBean("lStAPersistencyManager", LStAPersistencyManager.class).query(
				new com.dravodor.base.persistency.criterion.Order[0],
				com.dravodor.base.persistency.criterion.Restrictions.eq("OIDLSTAACCOUNT", getObjectid()), true);
		return result.length == 0 ? null : result[0];
	}
}
