/*
 * Holds a depreciation area of an accounting company as a persistent object whose reads and writes
 * go through the static PM manager in load, saveImpl and deleteImpl. Every instance getter and
 * setter calls requireLoaded before it touches a field. Several settings are kept as int codes and
 * converted to and from their enum types on each access. The names for all languages share one
 * string that is read and rebuilt through AssetTexts. The company is held only by its object id.
 * The static queries select areas by that id.
 */
package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.assetaccounting.domain.AssetTexts;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.depreciationarea.DepreciationareaContainer;

import com.dravodor.assetaccounting.depreciationarea.DepreciationFrequencyEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.RoundingEnum;
import com.dravodor.assetaccounting.depreciationarea.TransferAssetUnderConstructionEnum;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class DepreciationArea extends PersistentObject {

	/**
	 * The int code of a DepreciationFromUntilEnum. getAddAcquisitions decodes it with from_int and
	 * setAddAcquisitions encodes it with value().
	 */
	private int mAddAcquisitions;
	private boolean mAverage;
	private boolean mBelongsToBalanceSheet;
	private boolean mCalcRemLifeForPostCapitalization;
	private boolean mCalculative;
	private String mCode;
	private int mCompleteRetirement;
	private ICurrency mCurrency;
	private boolean mDayExact;
	private boolean mDecPlacesNetValue;
	private boolean mDepBelowZero;
	private boolean mDeprToResValueFullDisposal;
	/**
	 * Unlike the int-coded settings, this enum is held as the object itself.
	 */
	private DepreciationFrequencyEnum mDepreciationFrequencies;
	private boolean mDispInYearOfAcqu;
	private boolean mImputedInterest;
	private JurisdictionType mJurisdictionType;
	private JurisdictionType mLandOfDepreciation;
	/**
	 * Read and written through getLimit and setLimit; it stays null until it is set or loaded.
	 */
	private BigDecimal mLimitAmount;
	private String mNote;
	/**
	 * Another DepreciationFromUntilEnum code, handled the same way as mAddAcquisitions.
	 */
	private int mPartitialRetirement;
	private boolean mRestDepreciation;
	private RoundingEnum mRoundingDep;
	private boolean mSpecialDep;
	private boolean mTransferDataCost;
	private boolean mTransferDataFin;
	/**
	 * The int code of a TransferAssetUnderConstructionEnum.
	 */
	private int mTransferFAUnderConstruction;

	public DepreciationArea() {
		super(3);
	}

	/**
	 * Refers to an existing area by its object id.
	 */
	public DepreciationArea(String objectid) {
		super(3, objectid);
	}

	/**
	 * This is the constructor PM's factory uses, with true, for the objects it builds.
	 */
	public DepreciationArea(boolean readOnly) {
		super(3, readOnly);
	}

	/**
	 * Decodes the stored code again on each call, so no enum instance is cached.
	 */
	public DepreciationFromUntilEnum getAddAcquisitions() {
		requireLoaded();
		return DepreciationFromUntilEnum.from_int(mAddAcquisitions);
	}

	/**
	 * A null value throws a NullPointerException at value() before the field changes.
	 */
	public void setAddAcquisitions(DepreciationFromUntilEnum value) {
		requireLoaded();
		mAddAcquisitions = value.value();
	}

	public boolean getAverage() {
		requireLoaded();
		return mAverage;
	}

	public void setAverage(boolean value) {
		requireLoaded();
		mAverage = value;
	}

	public boolean getBelongsToBalanceSheet() {
		requireLoaded();
		return mBelongsToBalanceSheet;
	}

	public void setBelongsToBalanceSheet(boolean value) {
		requireLoaded();
		mBelongsToBalanceSheet = value;
	}

	public boolean getCalcRemLifeForPostCapitalization() {
		requireLoaded();
		return mCalcRemLifeForPostCapitalization;
	}

	public void setCalcRemLifeForPostCapitalization(boolean value) {
		requireLoaded();
		mCalcRemLifeForPostCapitalization = value;
	}

	public boolean getCalculative() {
		requireLoaded();
		return mCalculative;
	}

	public void setCalculative(boolean value) {
		requireLoaded();
		mCalculative = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	/**
	 * This takes FullDisposDeprecUntilEnum, unlike partial retirement, which uses
	 * DepreciationFromUntilEnum.
	 */
	public FullDisposDeprecUntilEnum getCompleteRetirement() {
		requireLoaded();
		return FullDisposDeprecUntilEnum.from_int(mCompleteRetirement);
	}

	public void setCompleteRetirement(FullDisposDeprecUntilEnum value) {
		requireLoaded();
		mCompleteRetirement = value.value();
	}

	public ICurrency getCurrency() {
		requireLoaded();
		return mCurrency;
	}

	public void setCurrency(ICurrency value) {
		requireLoaded();
		mCurrency = value;
	}

	public boolean getDayExact() {
		requireLoaded();
		return mDayExact;
	}

	public void setDayExact(boolean value) {
		requireLoaded();
		mDayExact = value;
	}

	public boolean getDecPlacesNetValue() {
		requireLoaded();
		return mDecPlacesNetValue;
	}

	public void setDecPlacesNetValue(boolean value) {
		requireLoaded();
		mDecPlacesNetValue = value;
	}

	public boolean getDepBelowZero() {
		requireLoaded();
		return mDepBelowZero;
	}

	public void setDepBelowZero(boolean value) {
		requireLoaded();
		mDepBelowZero = value;
	}

	public boolean getDeprToResValueFullDisposal() {
		requireLoaded();
		return mDeprToResValueFullDisposal;
	}

	public void setDeprToResValueFullDisposal(boolean value) {
		requireLoaded();
		mDeprToResValueFullDisposal = value;
	}

	public DepreciationFrequencyEnum getDepreciationFrequencies() {
		requireLoaded();
		return mDepreciationFrequencies;
	}

	public void setDepreciationFrequencies(DepreciationFrequencyEnum value) {
		requireLoaded();
		mDepreciationFrequencies = value;
	}

	public boolean getDispInYearOfAcqu() {
		requireLoaded();
		return mDispInYearOfAcqu;
	}

	public void setDispInYearOfAcqu(boolean value) {
		requireLoaded();
		mDispInYearOfAcqu = value;
	}

	public boolean getImputedInterest() {
		requireLoaded();
		return mImputedInterest;
	}

	public void setImputedInterest(boolean value) {
		requireLoaded();
		mImputedInterest = value;
	}

	public JurisdictionType getJurisdictionType() {
		requireLoaded();
		return mJurisdictionType;
	}

	public void setJurisdictionType(JurisdictionType value) {
		requireLoaded();
		mJurisdictionType = value;
	}

	/** the country whose depreciation rules the area follows (null: the company's) */
	public JurisdictionType getLandOfDepreciation() {
		requireLoaded();
		return mLandOfDepreciation;
	}

	public void setLandOfDepreciation(JurisdictionType value) {
		requireLoaded();
		mLandOfDepreciation = value;
	}

	public BigDecimal getLimit() {
		requireLoaded();
		return mLimitAmount;
	}

	public void setLimit(BigDecimal value) {
		requireLoaded();
		mLimitAmount = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		requireLoaded();
		mNote = value;
	}

	public DepreciationFromUntilEnum getPartitialRetirement() {
		requireLoaded();
		return DepreciationFromUntilEnum.from_int(mPartitialRetirement);
	}

	public void setPartitialRetirement(DepreciationFromUntilEnum value) {
		requireLoaded();
		mPartitialRetirement = value.value();
	}

	public boolean getRestDepreciation() {
		requireLoaded();
		return mRestDepreciation;
	}

	public void setRestDepreciation(boolean value) {
		requireLoaded();
		mRestDepreciation = value;
	}

	public RoundingEnum getRoundingDep() {
		requireLoaded();
		return mRoundingDep;
	}

	public void setRoundingDep(RoundingEnum value) {
		requireLoaded();
		mRoundingDep = value;
	}

	public boolean getSpecialDep() {
		requireLoaded();
		return mSpecialDep;
	}

	public void setSpecialDep(boolean value) {
		requireLoaded();
		mSpecialDep = value;
	}

	public boolean getTransferDataCost() {
		requireLoaded();
		return mTransferDataCost;
	}

	public void setTransferDataCost(boolean value) {
		requireLoaded();
		mTransferDataCost = value;
	}

	public boolean getTransferDataFin() {
		requireLoaded();
		return mTransferDataFin;
	}

	public void setTransferDataFin(boolean value) {
		requireLoaded();
		mTransferDataFin = value;
	}

	public TransferAssetUnderConstructionEnum getTransferFAUnderConstruction() {
		requireLoaded();
		return TransferAssetUnderConstructionEnum.from_int(mTransferFAUnderConstruction);
	}

	public void setTransferFAUnderConstruction(TransferAssetUnderConstructionEnum value) {
		requireLoaded();
		mTransferFAUnderConstruction = value.value();
	}


	/**
	 * Persistency manager working through the DAO named depreciationareaDao. Its factory ignores
	 * its argument and returns a new read-only area for each object it creates.
	 */
	static final AssetPersistencyManager<DepreciationArea, DepreciationareaContainer> PM = new AssetPersistencyManager<>("depreciationareaDao", r -> new DepreciationArea(true));

	@Override
	protected void load() {
		// Hands this object to PM, which fills the fields.
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}


	/**
	 * The names in all languages packed into one string. Only AssetTexts reads or writes its
	 * layout.
	 */
	private String mNames;

	/** the name in the language (the default name if there is none in it) */
	public String getName(Language language) {
		requireLoaded();
		// AssetTexts picks the entry for the language out of the combined string.
		return AssetTexts.get(mNames, language);
	}

	/**
	 * Rebuilds the combined string from the current one plus the given language and name, then
	 * replaces the field with the result.
	 */
	public void setName(Language language, String name) {
		requireLoaded();
		mNames = AssetTexts.put(mNames, language, name);
	}

	/**
	 * Only the company's object id is kept. getAccountCompany resolves it through AssetRefs on
	 * every call.
	 */
	private String mOidCompany;
	private boolean mDifferingAssetAccount;
	private int mPostWithAnalysisCode;

	/**
	 * The company must not be null, because its object id is read here. This constructor does not
	 * call requireLoaded.
	 */
	public DepreciationArea(AccountingCompany company) {
		super(3);
		mOidCompany = company.getObjectid();
	}

	public AccountingCompany getAccountCompany() {
		requireLoaded();
		return AssetRefs.byOid(AccountingCompany.class, mOidCompany);
	}

	/** true if the area posts to an asset account of its own (not the asset's) */
	public boolean getDifferingAssetAccount() {
		requireLoaded();
		return mDifferingAssetAccount;
	}

	public void setDifferingAssetAccount(boolean value) {
		requireLoaded();
		mDifferingAssetAccount = value;
	}

	/**
	 * how the area's postings carry analysis codes (0 none, 1 on the asset account side, 2 on both sides);
	 * forCancellation true gives the setting for the posting of a cancellation, which carries the codes
	 * as the original posting did
	 */
	public int getPostWithAnalysisCode(boolean forCancellation) {
		// The stored code is returned as it is.
		requireLoaded();
		return mPostWithAnalysisCode;
	}

	/**
	 * The code is stored as given, without a check of its range.
	 */
	public void setPostWithAnalysisCode(int value) {
		requireLoaded();
		mPostWithAnalysisCode = value;
	}

	/** the company's areas by code */
	public static DepreciationArea[] getDepreciationAreas(AccountingCompany company) {
		// Filters on the company's object id in the oidcompany column and orders ascending by
		// code.
		return PM.query(new Order[] { Order.asc("code") }, Restrictions.eq("oidcompany", company.getObjectid()),
				new DepreciationArea[0]);
	}

	/** the company's area that belongs to the balance sheet, or null */
	public static DepreciationArea getDepreciationAreaBelongsToBlanceSheet(AccountingCompany company) {
		// The flag is matched against the text T in the belongstobalancesheet column. If several
		// areas match, queryFirst returns the first one in ascending code order.
		return PM.queryFirst(new Order[] { Order.asc("code") }, Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()),
				Restrictions.eq("belongstobalancesheet", "T")), new DepreciationArea[0]);
	}

	/** the company's area with the code, or null */
	public static DepreciationArea getDepreciationAreaByCode(AccountingCompany company, String code) {
		// Matches both the company and the exact code, with no ordering given to queryFirst.
		return PM.queryFirst(null, Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()),
				Restrictions.eq("code", code)), new DepreciationArea[0]);
	}
}
