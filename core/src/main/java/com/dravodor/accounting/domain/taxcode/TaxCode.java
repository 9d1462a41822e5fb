package com.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * A tax code of a jurisdiction (TAXCODE_T) with its rates over time (TAXRATE_T). Jurisdictions with
 * their own kinds of tax types (CZ, ES, PL) have subclasses that derive type and handling from them;
 * for the others the type, the handling and the flags are stored with the code.
 */
public class TaxCode extends PersistentObject implements ITaxCode {
	static final int PRIORITY = 5;

	private String mCode;
	private String mImportCode;
	private String mDescription;
	private JurisdictionType mJurisdiction;
	private TaxCodeType mTaxCodeType;
	private TaxHandlingType mTaxHandlingType;
	private boolean mStop;
	private boolean mEditTaxBase;
	private boolean mEuErwerb;
	private boolean mSplitPayment;
	private boolean mTaxOnImport;
	private boolean mWithCorrEntry;

	public TaxCode() {
		super(PRIORITY);
	}

	/** a tax code read from a row; with deferredLoad its data is read on first use */
	public TaxCode(boolean readOnly, boolean deferredLoad) {
		super(PRIORITY, readOnly);
	}

	public TaxCode(String objectid, int version) {
		super(PRIORITY, objectid, version);
	}

	@Override
	protected void load() {
		TaxCodePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		TaxCodePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		TaxCodePersistencyManager.delete(this);
	}

	/** the base columns of the row */
	void setBaseData(TaxcodeContainer c) {
		mCode = c.code;
		mImportCode = c.importcode;
		mDescription = c.description;
		mJurisdiction = JurisdictionType.values()[c.jurisdiction];
		mTaxCodeType = c.taxcodetype == null ? null : TaxCodeType.values()[c.taxcodetype];
		mTaxHandlingType = c.taxhandlingtype == null ? null : TaxHandlingType.values()[c.taxhandlingtype];
		mStop = "T".equals(c.stop);
		mEditTaxBase = "T".equals(c.edittaxbase);
		mEuErwerb = "T".equals(c.euerwerb);
		mSplitPayment = "T".equals(c.splitpayment);
		mTaxOnImport = "T".equals(c.taxonimport);
		mWithCorrEntry = "T".equals(c.withcorrentry);
	}

	/** the base columns into the row; type and handling as this kind of code derives them */
	void fillBaseContainer(TaxcodeContainer c) {
		c.code = mCode;
		c.importcode = mImportCode;
		c.description = mDescription;
		c.jurisdiction = getJurisdictionType().ordinal();
		c.taxcodetype = getTaxCodeType() == null ? null : getTaxCodeType().ordinal();
		c.taxhandlingtype = getTaxHandlingType() == null ? null : getTaxHandlingType().ordinal();
		c.stop = mStop ? "T" : "F";
		c.edittaxbase = mEditTaxBase ? "T" : "F";
		c.euerwerb = isEuErwerb() ? "T" : "F";
		c.splitpayment = mSplitPayment ? "T" : "F";
		c.taxonimport = isTaxOnImport() ? "T" : "F";
		c.withcorrentry = mWithCorrEntry ? "T" : "F";
	}

	/**
	 * A stored code may be changed in its kind only while no posted entry uses one of its rates.
	 */
	public void checkForAmending() throws BusinessDomainException {
		if (isNew()) {
			return;
		}
		TaxRate[] rates = TaxRatePersistencyManager.getTaxRates(this);
		if (rates.length == 0) {
			return;
		}
		String[] oids = new String[rates.length];
		for (int i = 0; i < rates.length; i++) {
			oids[i] = rates[i].getObjectid();
		}
		INlentryDao entries = UtilitiesManager.getBean("nlentryDao", INlentryDao.class);
		if (entries.getRows(null, Restrictions.in("oidtaxrate", oids)).length > 0) {
			throw ExceptionMapper.makeDomainException("TaxCode", "TaxCode.checkForAmending", getCode(), 1,
					"The tax code is used in postings and cannot be amended");
		}
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String code) {
		requireLoaded();
		protocol("code", mCode, code);
		mCode = code;
	}

	public String getImportCode() {
		requireLoaded();
		return mImportCode;
	}

	public void setImportCode(String importCode) {
		requireLoaded();
		protocol("importcode", mImportCode, importCode);
		mImportCode = importCode;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String description) {
		requireLoaded();
		mDescription = description;
	}

	public boolean getStop() {
		requireLoaded();
		return mStop;
	}

	public void setStop(boolean stop) {
		requireLoaded();
		mStop = stop;
	}

	/** the code of the jurisdiction with the import code (or, without such, the code), or null */
	public static TaxCode getTaxCodeByImportCode(String importCode, JurisdictionType jurisdictionType) {
		return TaxCodePersistencyManager.getTaxCodeByImportCode(importCode, jurisdictionType);
	}

	/** the rate valid at the date, or null if the code has none yet */
	public TaxRate getTaxRate(Date date) {
		if (isNew()) {
			return null;
		}
		return TaxRatePersistencyManager.getTaxRate(this, date);
	}

	public TaxRate[] getTaxRates() {
		return isNew() ? new TaxRate[0] : TaxRatePersistencyManager.getTaxRates(this);
	}

	public boolean isEditTaxBase() {
		requireLoaded();
		return mEditTaxBase;
	}

	public boolean isEuErwerb() {
		requireLoaded();
		return mEuErwerb;
	}

	public boolean isSplitPayment() {
		requireLoaded();
		return mSplitPayment;
	}

	public boolean isTaxOnImport() {
		requireLoaded();
		return mTaxOnImport;
	}

	public void setTaxData(TaxCodeType type, TaxHandlingType handling, boolean euErwerb, boolean taxOnImport,
			boolean splitPayment, boolean editTaxBase, boolean withCorrespondingEntry) {
		requireLoaded();
		mTaxCodeType = type;
		mTaxHandlingType = handling;
		mEuErwerb = euErwerb;
		mTaxOnImport = taxOnImport;
		mSplitPayment = splitPayment;
		mEditTaxBase = editTaxBase;
		mWithCorrEntry = withCorrespondingEntry;
	}

	/**
	 * Whether a tax entry of this code gets a corresponding (contra) tax entry: EU acquisitions
	 * always, reverse charge codes when the finance setup posts reverse charge by the reverse charge
	 * method, and codes marked so.
	 */
	public boolean isWithCorrespondingEntry(boolean reverseChargeMethod) {
		requireLoaded();
		if (mWithCorrEntry || isEuErwerb()) {
			return true;
		}
		return reverseChargeMethod && getTaxHandlingType() == TaxHandlingType.REVERSE_CHARGE;
	}

	public JurisdictionType getJurisdictionType() {
		requireLoaded();
		return mJurisdiction;
	}

	public void setJurisdictionType(JurisdictionType jurisdiction) {
		requireLoaded();
		mJurisdiction = jurisdiction;
	}

	public TaxCodeType getTaxCodeType() {
		requireLoaded();
		return mTaxCodeType;
	}

	public TaxHandlingType getTaxHandlingType() {
		requireLoaded();
		return mTaxHandlingType;
	}

	public boolean isEuErwerbType() {
		return isEuErwerb();
	}

	/** output tax: the code is charged on sales */
	public boolean isMehrwertsteuer() {
		return getTaxCodeType() == TaxCodeType.OUTPUT;
	}

	/** input tax: the code is deducted on purchases */
	public boolean isVorsteuer() {
		return getTaxCodeType() == TaxCodeType.INPUT;
	}
}
