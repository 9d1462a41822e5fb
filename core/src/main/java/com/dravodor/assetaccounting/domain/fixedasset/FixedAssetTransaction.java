/*
 * Holds one fixed-asset transaction in a depreciation area as a persistent object, and offers
 * static queries, orderings and a processing-date rule over such transactions. Most references are
 * kept as object ids and resolved with AssetRefs.byOid on each get, and enums are kept as their
 * int values. Each field accessor calls requireLoaded before touching its field. Loading, saving,
 * deleting and querying all go through the shared manager PM, whose factory gives read-only
 * instances for query results. Some queries re-sort their rows in memory with the comparators
 * defined here.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import java.util.Comparator;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.assetaccounting.fixedasset.FixedAssetStruct;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.accountingtransaction.FATransactionFromAccounting;
import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fixedassettransaction.FixedassettransactionContainer;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.fixedasset.AutomaticDepreciationTypeEnum;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.IncreaseLifeEnum;
import com.dravodor.assetaccounting.fixedasset.ReserveCreationEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

public class FixedAssetTransaction extends PersistentObject {

	/**
	 * Reference fields hold object ids only. Getters resolve them on every call through
	 * AssetRefs.byOid, and setters store null when given null.
	 */
	private String mOidAccValuationDeprNew;
	private String mOidAccValuationDeprOld;
	private String mOidAccountGroupNew;
	private String mOidAccountGroupOld;
	private String mOidAccountingCompany;
	/**
	 * Amount fields start as null and are stored as given; nothing here defaults them to zero.
	 */
	private BigDecimal mAccumDepr;
	private BigDecimal mAccumDeprCancel;
	private BigDecimal mAccumGrant;
	private BigDecimal mAccumSpecDepr;
	private BigDecimal mAccumSpecDeprCancel;
	private BigDecimal mAccumWriteDown;
	private BigDecimal mAccumWriteUp;
	private BigDecimal mAcquisitionAmount;
	private BigDecimal mAmount;
	private BigDecimal mAmountNotUsedDeprIT;
	private String[] mAnalysisCodes;
	private String mOidAssetAccount;
	private String mOidAssetAccountOld;
	private String mOidAssetGroupNew;
	private String mOidAssetGroupOld;
	/**
	 * Enum-typed properties are stored as their int value. Their setters call value() on the
	 * argument, so a null argument throws.
	 */
	private int mAutomaticDepreciationTyp;
	private String mBarcodeNumber;
	private boolean mBasedOnExternalAudit;
	private String mOidCalcMethod;
	private boolean mChangeAssetNumber;
	private String mOidCostCentreNew;
	private String mOidCostCentreOld;
	private String mOidDeprArea;
	private BigDecimal mDepreciationAmount;
	private String mDerivation;
	private int mDeterminationDisposalValueType;
	private Date mDocumentDate;
	private String mOidFinanceSetup;
	private String mOidFinancialYear;
	// the assets are kept as objects (stored by their object id when saved), so that a new asset
	// saved in the same flush gives the transaction its object id
	private FixedAssetData mFixedAsset;
	/**
	 * The transfer source and target are held as asset objects, like the main asset, rather than
	 * as ids.
	 */
	private FixedAssetData mFixedAssetTransferFrom;
	private FixedAssetData mFixedAssetTransferTo;
	private int mFullDisposDeprecUntil;
	private BigDecimal mGrant;
	private BigDecimal mIncomeOrExpense;
	private BigDecimal mIncomeOrExpenseCancel;
	private int mIncreaseLifeType;
	/**
	 * Month counts are shorts, so they cannot exceed 32767.
	 */
	private short mIncreasePeriodInMonth;
	private boolean mIsBooked;
	private boolean mIsCancelation;
	private boolean mIsCanceled;
	private boolean mIsQuantityFor_ToFixedAsset;
	private Date mLastDeprDate;
	private short mLifeInMonth;
	private String mOidLocationNew;
	private String mOidLocationOld;
	private BigDecimal mNetBookValue;
	private BigDecimal mNetBookValueBeginFY;
	private String mNewAssetNumber;
	private String mNote;
	private String mOidCompany;
	private String mOldAssetNumber;
	private String mOrderNumber;
	private BigDecimal mPartDisposalNetBookValue;
	private BigDecimal mPartDisposalPercent;
	private int mPartialDisposDeprecUntil;
	/**
	 * The personal account and the quantity unit are held as the objects themselves, unlike most
	 * other references.
	 */
	private PersonalAccount mPersonalAccount;
	private String mPostingText;
	private Date mProcessingDate;
	private String mQuantity;
	private QuantityUnit mQuantityUnit;
	private String mReferenceNumber;
	private short mResLifeInMonth;
	private BigDecimal mReserveAmount;
	private int mReserveCreationType;
	private BigDecimal mSalesAmount;
	private String mSequenceNumber;
	private boolean mShowAsAddition;
	private BigDecimal mSpecDepreciationAmount;
	private String mSummarizedPostingText;
	private Date mTransactionDate;
	// column transactenum, as the areas' queries name it
	private int mTransactEnum;
	private int mTransactionSeqNumber;
	private boolean mWithDisposalDepr;

	public FixedAssetTransaction() {
		super(3);
	}

	public FixedAssetTransaction(String objectid) {
		super(3, objectid);
	}

	/**
	 * PM's factory uses this constructor, so every transaction returned by a query is read-only.
	 */
	public FixedAssetTransaction(boolean readOnly) {
		super(3, readOnly);
	}

	public NominalLedgerAccount getAccValuationDeprNew() {
		requireLoaded();
		// Resolved from the stored id on every call, so the result always follows the latest
		// setter.
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidAccValuationDeprNew);
	}

	public void setAccValuationDeprNew(NominalLedgerAccount value) {
		requireLoaded();
		mOidAccValuationDeprNew = value == null ? null : value.getObjectid();
	}

	public NominalLedgerAccount getAccValuationDeprOld() {
		requireLoaded();
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidAccValuationDeprOld);
	}

	public void setAccValuationDeprOld(NominalLedgerAccount value) {
		requireLoaded();
		mOidAccValuationDeprOld = value == null ? null : value.getObjectid();
	}

	public AccountGroup getAccountGroupNew() {
		requireLoaded();
		return AssetRefs.byOid(AccountGroup.class, mOidAccountGroupNew);
	}

	public void setAccountGroupNew(AccountGroup value) {
		requireLoaded();
		mOidAccountGroupNew = value == null ? null : value.getObjectid();
	}

	public AccountGroup getAccountGroupOld() {
		requireLoaded();
		return AssetRefs.byOid(AccountGroup.class, mOidAccountGroupOld);
	}

	public void setAccountGroupOld(AccountGroup value) {
		requireLoaded();
		mOidAccountGroupOld = value == null ? null : value.getObjectid();
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return AssetRefs.byOid(AccountingCompany.class, mOidAccountingCompany);
	}

	public void setAccountingCompany(AccountingCompany value) {
		requireLoaded();
		mOidAccountingCompany = value == null ? null : value.getObjectid();
	}

	public BigDecimal getAccumDepr() {
		requireLoaded();
		return mAccumDepr;
	}

	public void setAccumDepr(BigDecimal value) {
		requireLoaded();
		mAccumDepr = value;
	}

	public BigDecimal getAccumDeprCancel() {
		requireLoaded();
		return mAccumDeprCancel;
	}

	public void setAccumDeprCancel(BigDecimal value) {
		requireLoaded();
		mAccumDeprCancel = value;
	}

	public BigDecimal getAccumGrant() {
		requireLoaded();
		return mAccumGrant;
	}

	public void setAccumGrant(BigDecimal value) {
		requireLoaded();
		mAccumGrant = value;
	}

	public BigDecimal getAccumSpecDepr() {
		requireLoaded();
		return mAccumSpecDepr;
	}

	public void setAccumSpecDepr(BigDecimal value) {
		requireLoaded();
		mAccumSpecDepr = value;
	}

	public BigDecimal getAccumSpecDeprCancel() {
		requireLoaded();
		return mAccumSpecDeprCancel;
	}

	public void setAccumSpecDeprCancel(BigDecimal value) {
		requireLoaded();
		mAccumSpecDeprCancel = value;
	}

	public BigDecimal getAccumWriteDown() {
		requireLoaded();
		return mAccumWriteDown;
	}

	public void setAccumWriteDown(BigDecimal value) {
		requireLoaded();
		mAccumWriteDown = value;
	}

	public BigDecimal getAccumWriteUp() {
		requireLoaded();
		return mAccumWriteUp;
	}

	public void setAccumWriteUp(BigDecimal value) {
		requireLoaded();
		mAccumWriteUp = value;
	}

	public BigDecimal getAcquisitionAmount() {
		requireLoaded();
		return mAcquisitionAmount;
	}

	public void setAcquisitionAmount(BigDecimal value) {
		requireLoaded();
		mAcquisitionAmount = value;
	}

	public BigDecimal getAmount() {
		requireLoaded();
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		requireLoaded();
		mAmount = value;
	}

	public BigDecimal getAmountNotUsedDeprIT() {
		requireLoaded();
		return mAmountNotUsedDeprIT;
	}

	public void setAmountNotUsedDeprIT(BigDecimal value) {
		requireLoaded();
		mAmountNotUsedDeprIT = value;
	}

	public String[] getAnalysisCodes() {
		requireLoaded();
		// The array is stored and returned as is, without a copy, so changes the caller makes to
		// it show in the transaction.
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] value) {
		requireLoaded();
		mAnalysisCodes = value;
	}

	public NominalLedgerAccount getAssetAccount() {
		requireLoaded();
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidAssetAccount);
	}

	/** the asset account of the company setting (none for null) */
	public void setAssetAccount(NLAccountCompanySetting value) {
		requireLoaded();
		// Stores the setting's ledger account id. A non-null setting must therefore have a ledger
		// account, and the getter returns that NominalLedgerAccount, not the setting.
		mOidAssetAccount = value == null ? null : value.getNominalLedgerAccount().getObjectid();
	}

	public NominalLedgerAccount getAssetAccountOld() {
		requireLoaded();
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidAssetAccountOld);
	}

	/** the asset account (of the company setting) the asset had before the transaction */
	public void setAssetAccountOld(NLAccountCompanySetting value) {
		setAssetAccountOld(value == null ? null : value.getNominalLedgerAccount());
	}

	public void setAssetAccountOld(NominalLedgerAccount value) {
		requireLoaded();
		mOidAssetAccountOld = value == null ? null : value.getObjectid();
	}

	public FixedAssetGroupData getAssetGroupNew() {
		requireLoaded();
		return AssetRefs.byOid(FixedAssetGroupData.class, mOidAssetGroupNew);
	}

	public void setAssetGroupNew(FixedAssetGroupData value) {
		requireLoaded();
		mOidAssetGroupNew = value == null ? null : value.getObjectid();
	}

	public FixedAssetGroupData getAssetGroupOld() {
		requireLoaded();
		return AssetRefs.byOid(FixedAssetGroupData.class, mOidAssetGroupOld);
	}

	public void setAssetGroupOld(FixedAssetGroupData value) {
		requireLoaded();
		mOidAssetGroupOld = value == null ? null : value.getObjectid();
	}

	public AutomaticDepreciationTypeEnum getAutomaticDepreciationTyp() {
		requireLoaded();
		return AutomaticDepreciationTypeEnum.from_int(mAutomaticDepreciationTyp);
	}

	public void setAutomaticDepreciationTyp(AutomaticDepreciationTypeEnum value) {
		requireLoaded();
		// value() is called on the argument, so a type must always be given; the same holds for
		// every enum setter below.
		mAutomaticDepreciationTyp = value.value();
	}

	public String getBarcodeNumber() {
		requireLoaded();
		return mBarcodeNumber;
	}

	public void setBarcodeNumber(String value) {
		requireLoaded();
		mBarcodeNumber = value;
	}

	public boolean getBasedOnExternalAudit() {
		requireLoaded();
		return mBasedOnExternalAudit;
	}

	public void setBasedOnExternalAudit(boolean value) {
		requireLoaded();
		mBasedOnExternalAudit = value;
	}

	public CalcMethod getCalcMethod() {
		requireLoaded();
		return AssetRefs.byOid(CalcMethod.class, mOidCalcMethod);
	}

	public void setCalcMethod(CalcMethod value) {
		requireLoaded();
		mOidCalcMethod = value == null ? null : value.getObjectid();
	}

	public boolean getChangeAssetNumber() {
		requireLoaded();
		return mChangeAssetNumber;
	}

	public void setChangeAssetNumber(boolean value) {
		requireLoaded();
		mChangeAssetNumber = value;
	}

	public CostCentreBase getCostCentreNew() {
		requireLoaded();
		return AssetRefs.byOid(CostCentreBase.class, mOidCostCentreNew);
	}

	public void setCostCentreNew(CostCentreBase value) {
		requireLoaded();
		mOidCostCentreNew = value == null ? null : value.getObjectid();
	}

	public CostCentreBase getCostCentreOld() {
		requireLoaded();
		return AssetRefs.byOid(CostCentreBase.class, mOidCostCentreOld);
	}

	public void setCostCentreOld(CostCentreBase value) {
		requireLoaded();
		mOidCostCentreOld = value == null ? null : value.getObjectid();
	}

	public DepreciationArea getDeprArea() {
		requireLoaded();
		return AssetRefs.byOid(DepreciationArea.class, mOidDeprArea);
	}

	public void setDeprArea(DepreciationArea value) {
		requireLoaded();
		mOidDeprArea = value == null ? null : value.getObjectid();
	}

	public BigDecimal getDepreciationAmount() {
		requireLoaded();
		return mDepreciationAmount;
	}

	public void setDepreciationAmount(BigDecimal value) {
		requireLoaded();
		mDepreciationAmount = value;
	}

	public String getDerivation() {
		requireLoaded();
		return mDerivation;
	}

	public void setDerivation(String value) {
		requireLoaded();
		mDerivation = value;
	}

	public DeterminationDisposalValueEnum getDeterminationDisposalValueType() {
		requireLoaded();
		return DeterminationDisposalValueEnum.from_int(mDeterminationDisposalValueType);
	}

	public void setDeterminationDisposalValueType(DeterminationDisposalValueEnum value) {
		requireLoaded();
		mDeterminationDisposalValueType = value.value();
	}

	public Date getDocumentDate() {
		requireLoaded();
		return mDocumentDate;
	}

	public void setDocumentDate(Date value) {
		requireLoaded();
		mDocumentDate = value;
	}

	public FinanceSetup getFinanceSetup() {
		requireLoaded();
		return AssetRefs.byOid(FinanceSetup.class, mOidFinanceSetup);
	}

	public void setFinanceSetup(FinanceSetup value) {
		requireLoaded();
		mOidFinanceSetup = value == null ? null : value.getObjectid();
	}

	public FAFinancialYear getFinancialYear() {
		requireLoaded();
		return AssetRefs.byOid(FAFinancialYear.class, mOidFinancialYear);
	}

	public void setFinancialYear(FAFinancialYear value) {
		requireLoaded();
		mOidFinancialYear = value == null ? null : value.getObjectid();
	}

	public FixedAssetData getFixedAsset() {
		requireLoaded();
		// Returns the held object rather than rereading it, so unsaved changes to that asset
		// object are visible here.
		return mFixedAsset;
	}

	public void setFixedAsset(FixedAssetData value) {
		requireLoaded();
		mFixedAsset = value;
	}

	public FixedAssetData getFixedAssetTransferFrom() {
		requireLoaded();
		return mFixedAssetTransferFrom;
	}

	public void setFixedAssetTransferFrom(FixedAssetData value) {
		requireLoaded();
		mFixedAssetTransferFrom = value;
	}

	public FixedAssetData getFixedAssetTransferTo() {
		requireLoaded();
		return mFixedAssetTransferTo;
	}

	public void setFixedAssetTransferTo(FixedAssetData value) {
		requireLoaded();
		mFixedAssetTransferTo = value;
	}

	public FullDisposDeprecUntilEnum getFullDisposDeprecUntil() {
		requireLoaded();
		return FullDisposDeprecUntilEnum.from_int(mFullDisposDeprecUntil);
	}

	public void setFullDisposDeprecUntil(FullDisposDeprecUntilEnum value) {
		requireLoaded();
		mFullDisposDeprecUntil = value.value();
	}

	public BigDecimal getGrant() {
		requireLoaded();
		return mGrant;
	}

	public void setGrant(BigDecimal value) {
		requireLoaded();
		mGrant = value;
	}

	public BigDecimal getIncomeOrExpense() {
		requireLoaded();
		return mIncomeOrExpense;
	}

	public void setIncomeOrExpense(BigDecimal value) {
		requireLoaded();
		mIncomeOrExpense = value;
	}

	public BigDecimal getIncomeOrExpenseCancel() {
		requireLoaded();
		return mIncomeOrExpenseCancel;
	}

	public void setIncomeOrExpenseCancel(BigDecimal value) {
		requireLoaded();
		mIncomeOrExpenseCancel = value;
	}

	public IncreaseLifeEnum getIncreaseLifeType() {
		requireLoaded();
		return IncreaseLifeEnum.from_int(mIncreaseLifeType);
	}

	public void setIncreaseLifeType(IncreaseLifeEnum value) {
		requireLoaded();
		mIncreaseLifeType = value.value();
	}

	public short getIncreasePeriodInMonth() {
		requireLoaded();
		return mIncreasePeriodInMonth;
	}

	public void setIncreasePeriodInMonth(short value) {
		requireLoaded();
		mIncreasePeriodInMonth = value;
	}

	public boolean getIsBooked() {
		requireLoaded();
		return mIsBooked;
	}

	public void setIsBooked(boolean value) {
		requireLoaded();
		mIsBooked = value;
	}

	public boolean getIsCancelation() {
		requireLoaded();
		return mIsCancelation;
	}

	public void setIsCancelation(boolean value) {
		requireLoaded();
		mIsCancelation = value;
	}

	public boolean getIsCanceled() {
		requireLoaded();
		return mIsCanceled;
	}

	public void setIsCanceled(boolean value) {
		requireLoaded();
		mIsCanceled = value;
	}

	public boolean getIsQuantityFor_ToFixedAsset() {
		requireLoaded();
		return mIsQuantityFor_ToFixedAsset;
	}

	public void setIsQuantityFor_ToFixedAsset(boolean value) {
		requireLoaded();
		mIsQuantityFor_ToFixedAsset = value;
	}

	public Date getLastDeprDate() {
		requireLoaded();
		return mLastDeprDate;
	}

	public void setLastDeprDate(Date value) {
		requireLoaded();
		mLastDeprDate = value;
	}

	public short getLifeInMonth() {
		requireLoaded();
		return mLifeInMonth;
	}

	public void setLifeInMonth(short value) {
		requireLoaded();
		mLifeInMonth = value;
	}

	public Falocation getLocationNew() {
		requireLoaded();
		return AssetRefs.byOid(Falocation.class, mOidLocationNew);
	}

	public void setLocationNew(Falocation value) {
		requireLoaded();
		mOidLocationNew = value == null ? null : value.getObjectid();
	}

	public Falocation getLocationOld() {
		requireLoaded();
		return AssetRefs.byOid(Falocation.class, mOidLocationOld);
	}

	public void setLocationOld(Falocation value) {
		requireLoaded();
		mOidLocationOld = value == null ? null : value.getObjectid();
	}

	public BigDecimal getNetBookValue() {
		requireLoaded();
		return mNetBookValue;
	}

	public void setNetBookValue(BigDecimal value) {
		requireLoaded();
		mNetBookValue = value;
	}

	public BigDecimal getNetBookValueBeginFY() {
		requireLoaded();
		return mNetBookValueBeginFY;
	}

	public void setNetBookValueBeginFY(BigDecimal value) {
		requireLoaded();
		mNetBookValueBeginFY = value;
	}

	/** the asset number the asset gets with the transaction (empty: it keeps its number) */
	public String getNewAssetNumber() {
		requireLoaded();
		return mNewAssetNumber;
	}

	public void setNewAssetNumber(String value) {
		requireLoaded();
		mNewAssetNumber = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		requireLoaded();
		mNote = value;
	}

	public String getOidCompany() {
		requireLoaded();
		// A plain company id, kept apart from mOidAccountingCompany, which backs the accounting
		// company reference.
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		requireLoaded();
		mOidCompany = value;
	}

	public String getOldAssetNumber() {
		requireLoaded();
		return mOldAssetNumber;
	}

	public void setOldAssetNumber(String value) {
		requireLoaded();
		mOldAssetNumber = value;
	}

	public String getOrderNumber() {
		requireLoaded();
		return mOrderNumber;
	}

	public void setOrderNumber(String value) {
		requireLoaded();
		mOrderNumber = value;
	}

	public BigDecimal getPartDisposalNetBookValue() {
		requireLoaded();
		return mPartDisposalNetBookValue;
	}

	public void setPartDisposalNetBookValue(BigDecimal value) {
		requireLoaded();
		mPartDisposalNetBookValue = value;
	}

	public BigDecimal getPartDisposalPercent() {
		requireLoaded();
		return mPartDisposalPercent;
	}

	public void setPartDisposalPercent(BigDecimal value) {
		requireLoaded();
		mPartDisposalPercent = value;
	}

	public DepreciationFromUntilEnum getPartialDisposDeprecUntil() {
		requireLoaded();
		return DepreciationFromUntilEnum.from_int(mPartialDisposDeprecUntil);
	}

	public void setPartialDisposDeprecUntil(DepreciationFromUntilEnum value) {
		requireLoaded();
		mPartialDisposDeprecUntil = value.value();
	}

	public PersonalAccount getPersonalAccount() {
		requireLoaded();
		// Returned as the object the setter was given; no id lookup takes place.
		return mPersonalAccount;
	}

	public void setPersonalAccount(PersonalAccount value) {
		requireLoaded();
		mPersonalAccount = value;
	}

	public String getPostingText() {
		requireLoaded();
		return mPostingText;
	}

	public void setPostingText(String value) {
		requireLoaded();
		mPostingText = value;
	}

	public Date getProcessingDate() {
		requireLoaded();
		return mProcessingDate;
	}

	public void setProcessingDate(Date value) {
		requireLoaded();
		mProcessingDate = value;
	}

	/** the quantity the transaction adds (negative: takes away), as text */
	public String getQuantity() {
		requireLoaded();
		return mQuantity;
	}

	public void setQuantity(String value) {
		requireLoaded();
		mQuantity = value;
	}

	public QuantityUnit getQuantityUnit() {
		requireLoaded();
		return mQuantityUnit;
	}

	public void setQuantityUnit(QuantityUnit value) {
		requireLoaded();
		mQuantityUnit = value;
	}

	public String getReferenceNumber() {
		requireLoaded();
		return mReferenceNumber;
	}

	public void setReferenceNumber(String value) {
		requireLoaded();
		mReferenceNumber = value;
	}

	public short getResLifeInMonth() {
		requireLoaded();
		return mResLifeInMonth;
	}

	public void setResLifeInMonth(short value) {
		requireLoaded();
		mResLifeInMonth = value;
	}

	public BigDecimal getReserveAmount() {
		requireLoaded();
		return mReserveAmount;
	}

	public void setReserveAmount(BigDecimal value) {
		requireLoaded();
		mReserveAmount = value;
	}

	public ReserveCreationEnum getReserveCreationType() {
		requireLoaded();
		return ReserveCreationEnum.from_int(mReserveCreationType);
	}

	public void setReserveCreationType(ReserveCreationEnum value) {
		requireLoaded();
		mReserveCreationType = value.value();
	}

	public BigDecimal getSalesAmount() {
		requireLoaded();
		return mSalesAmount;
	}

	public void setSalesAmount(BigDecimal value) {
		requireLoaded();
		mSalesAmount = value;
	}

	public String getSequenceNumber() {
		requireLoaded();
		return mSequenceNumber;
	}

	public void setSequenceNumber(String value) {
		requireLoaded();
		mSequenceNumber = value;
	}

	public boolean getShowAsAddition() {
		requireLoaded();
		return mShowAsAddition;
	}

	public void setShowAsAddition(boolean value) {
		requireLoaded();
		mShowAsAddition = value;
	}

	public BigDecimal getSpecDepreciationAmount() {
		requireLoaded();
		return mSpecDepreciationAmount;
	}

	public void setSpecDepreciationAmount(BigDecimal value) {
		requireLoaded();
		mSpecDepreciationAmount = value;
	}

	public String getSummarizedPostingText() {
		requireLoaded();
		return mSummarizedPostingText;
	}

	public void setSummarizedPostingText(String value) {
		requireLoaded();
		mSummarizedPostingText = value;
	}

	public Date getTransactionDate() {
		requireLoaded();
		return mTransactionDate;
	}

	public void setTransactionDate(Date value) {
		requireLoaded();
		mTransactionDate = value;
	}

	public TransactionEnum getTransactionEnum() {
		requireLoaded();
		// A transaction whose type was never set holds 0, so this returns whatever from_int gives
		// for 0.
		return TransactionEnum.from_int(mTransactEnum);
	}

	public void setTransactionEnum(TransactionEnum value) {
		requireLoaded();
		mTransactEnum = value.value();
	}

	public int getTransactionSeqNumber() {
		requireLoaded();
		return mTransactionSeqNumber;
	}

	public void setTransactionSeqNumber(int value) {
		requireLoaded();
		mTransactionSeqNumber = value;
	}

	/** the type under its second name (FixedAssetServantImpl's messages read it): the same as getTransactionEnum */
	public TransactionEnum getTransactionType() {
		// Delegates to getTransactionEnum, so requireLoaded still runs before the field is read.
		return getTransactionEnum();
	}

	public void setTransactionType(TransactionEnum value) {
		setTransactionEnum(value);
	}

	public boolean getWithDisposalDepr() {
		requireLoaded();
		return mWithDisposalDepr;
	}

	public void setWithDisposalDepr(boolean value) {
		requireLoaded();
		mWithDisposalDepr = value;
	}


	/**
	 * One manager shared by all transactions, reaching the DAO bean by the given name. Its factory
	 * ignores its argument and returns a new read-only instance.
	 */
	static final AssetPersistencyManager<FixedAssetTransaction, FixedassettransactionContainer> PM = new AssetPersistencyManager<>("fixedassettransactionDao", r -> new FixedAssetTransaction(true));

	@Override
	protected void load() {
		// load, saveImpl and deleteImpl are PersistentObject overrides that hand the whole object
		// to PM.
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

	private BigDecimal mAccumulatedAcquisitionAmount;
	private BigDecimal mAccumulatedDepreciationAmount;
	private BigDecimal mAccumulatedGrant;
	private BigDecimal mAccumulatedInterest;
	private String mAccumulatedQuantity;
	private BigDecimal mAccumulatedSpecDepreciationAmount;
	private String mOidFATransactionFromAccounting;

	public FixedAssetTransaction(FixedAssetTransaction source) {
		super(3);
		// A new, writable transaction whose values PM copies from source.
		PM.fillContainerCopy(source, this);
	}

	public void setAccumulatedAcquisitionAmount(BigDecimal value) {
		requireLoaded();
		mAccumulatedAcquisitionAmount = value;
	}

	public BigDecimal getAccumulatedAcquisitionAmount() {
		requireLoaded();
		return mAccumulatedAcquisitionAmount;
	}

	public void setAccumulatedDepreciationAmount(BigDecimal value) {
		requireLoaded();
		mAccumulatedDepreciationAmount = value;
	}

	public BigDecimal getAccumulatedDepreciationAmount() {
		requireLoaded();
		return mAccumulatedDepreciationAmount;
	}

	public void setAccumulatedGrant(BigDecimal value) {
		requireLoaded();
		mAccumulatedGrant = value;
	}

	public void setAccumulatedInterest(BigDecimal value) {
		requireLoaded();
		mAccumulatedInterest = value;
	}

	public void setAccumulatedQuantity(String value) {
		requireLoaded();
		mAccumulatedQuantity = value;
	}

	public void setAccumulatedSpecDepreciationAmount(BigDecimal value) {
		requireLoaded();
		mAccumulatedSpecDepreciationAmount = value;
	}

	public void setPartDisposNetBookValue(BigDecimal value) {
		// Writes the same field as setPartDisposalNetBookValue.
		setPartDisposalNetBookValue(value);
	}

	public void setAutomaticDepreciationType(AutomaticDepreciationTypeEnum value) {
		// Writes the same field as setAutomaticDepreciationTyp, so the two setters are
		// interchangeable.
		requireLoaded();
		mAutomaticDepreciationTyp = value.value();
	}

	public void setOidFATransactionFromAccounting(String value) {
		// Kept as a plain id; nothing in this class resolves it to an object.
		requireLoaded();
		mOidFATransactionFromAccounting = value;
	}

	public String getOidFATransactionFromAccounting() {
		requireLoaded();
		return mOidFATransactionFromAccounting;
	}

	// ---- queries

	private static Criterion ofAsset(FixedAsset fa) {
		return Restrictions.eq("oidfixedasset", fa.getObjectid());
	}

	private static Criterion ofArea(FixedAsset fa, DepreciationArea area) {
		// Both the asset and the area must be given, because each one's object id is read.
		return Restrictions.and(ofAsset(fa), Restrictions.eq("oiddeprarea", area.getObjectid()));
	}

	private static Criterion notCancelled() {
		// Both flags must be stored as "F", so a cancelling transaction and a cancelled one are
		// both excluded.
		return Restrictions.and(Restrictions.eq("iscancelation", "F"), Restrictions.eq("iscanceled", "F"));
	}

	private static Criterion ofTypes(TransactionEnum... types) {
		Criterion c = null;
		for (TransactionEnum t : types) {
			Criterion e = Restrictions.eq("transactenum", t.value());
			// ORs one equality per type. Example: two types give (transactenum = t1 or
			// transactenum = t2), and no types give null.
			c = c == null ? e : Restrictions.or(c, e);
		}
		return c;
	}

	/**
	 * The shared order for these queries; within one processing date, the sequence number breaks
	 * ties.
	 */
	private static final Order[] BY_DATE = { Order.asc("processingdate"), Order.asc("transactionseqnumber") };

	/** the transactions the criterion selects (of the asset and area, where given) by processing date */
	public static FixedAssetTransaction[] getTransactions(FixedAssetData fa, DepreciationArea area, Criterion criterion) {
		// The criterion is used as given, possibly null. With fa null it alone decides the
		// selection, across all assets.
		Criterion c = criterion;
		if (fa != null) {
			// With area null, the query covers the asset's transactions in every area.
			Criterion own = area == null ? ofAsset(fa) : ofArea(fa, area);
			c = c == null ? own : Restrictions.and(own, c);
		}
		return PM.query(BY_DATE, c, new FixedAssetTransaction[0]);
	}

	public static FixedAssetTransaction[] getTransactions(FixedAssetData fa, DepreciationArea area) {
		return getTransactions(fa, area, null);
	}

	public static FixedAssetTransaction[] getTransactionsOfTypeAddition(FixedAssetData fa, DepreciationArea area) {
		// Four addition types count here, and both cancelled and cancelling transactions are left
		// out.
		return getTransactions(fa, area, Restrictions.and(notCancelled(), ofTypes(TransactionEnum.TRE_NEW_ADDITION,
				TransactionEnum.TRE_EXISTING_ADDITION, TransactionEnum.TRE_NEW_ADDITION_SPLIT, TransactionEnum.TRE_REPOST_ADDITION)));
	}

	/** the area's transactions up to the date (all if null), by processing date or by document date */
	public static FixedAssetTransaction[] getFixedAssetTransactions(FixedAssetArea area, Date untilDate, boolean sortWithDocumentDate) {
		// The area must carry both its asset and its depreciation area, because each one's object
		// id is read.
		Criterion c = ofArea(area.getFixedAsset(), area.getDeprArea());
		if (untilDate != null) {
			// Inclusive: a transaction processed on untilDate itself is included.
			c = Restrictions.and(c, Restrictions.le("processingdate", untilDate));
		}
		FixedAssetTransaction[] result = PM.query(BY_DATE, c, new FixedAssetTransaction[0]);
		// Arrays.sort is stable for objects, so ties under the chosen comparator keep the query
		// order. The default comparator puts same-day transactions in type order; the other uses
		// document-date order.
		java.util.Arrays.sort(result, sortWithDocumentDate ? getFATDefaultComparatorDocumentDate() : getFATDefaultComparator());
		return result;
	}

	public static boolean checkTransactionExistence(FixedAsset fa) {
		// Counts any transaction of the asset in any area, cancelled ones included.
		return PM.exists(ofAsset(fa));
	}

	public static boolean checkDeprAreaTransactionExistence(FixedAsset fa, DepreciationArea area) {
		// Cancelled and cancelling transactions count here too, unlike in the next method.
		return PM.exists(ofArea(fa, area));
	}

	public static boolean checkTransactionExistenceForFixedAssetArea(FixedAsset fa, DepreciationArea area) {
		return PM.exists(Restrictions.and(ofArea(fa, area), notCancelled()));
	}

	/** true if the area has a post-capitalisation in the financial year */
	public static boolean checkTransactionExistence(FixedAssetArea area, FAFinancialYear year) {
		// The year's validFrom and validUntil bound the processing date inclusively. The cast
		// requires the area's asset to be a FixedAssetData.
		return checkExistenceOfPostCapitalizationForPeriod((FixedAssetData) area.getFixedAsset(), area.getDeprArea(),
				year.getValidFrom(), year.getValidUntil());
	}

	public static boolean checkExistenceOfPostCapitalizationForPeriod(FixedAssetData fa, DepreciationArea area, Date from, Date until) {
		// Only post-capitalisations, partial additions and split partial additions match. Both
		// period bounds are inclusive.
		return PM.exists(Restrictions.and(Restrictions.and(ofArea(fa, area), notCancelled()), Restrictions.and(
				ofTypes(TransactionEnum.TRE_POST_CAPITALIZATION, TransactionEnum.TRE_PARTIAL_ADDITION, TransactionEnum.TRE_PARTIAL_ADDITION_SPLIT),
				Restrictions.and(Restrictions.ge("processingdate", from), Restrictions.le("processingdate", until)))));
	}

	/** true if the area has transactions (not cancelled) after the date */
	public static boolean checkTransactionsAfterDisposal(FixedAssetData fa, DepreciationArea area, Date date) {
		// Strictly after: a transaction processed on the date itself does not count.
		return PM.exists(Restrictions.and(Restrictions.and(ofArea(fa, area), notCancelled()), Restrictions.gt("processingdate", date)));
	}

	public static boolean checkTransactionsAfterActivateAssetUnderConstruction(FixedAssetData fa, DepreciationArea area, Date date) {
		// Uses the same test as after a disposal.
		return checkTransactionsAfterDisposal(fa, area, date);
	}

	public static boolean checkTransactionsOfTypeRepost(FixedAsset fa) {
		// Checks every area of the asset, and any of the three repost types matches.
		return PM.exists(Restrictions.and(Restrictions.and(ofAsset(fa), notCancelled()),
				ofTypes(TransactionEnum.TRE_PARTIAL_REPOST, TransactionEnum.TRE_FULL_REPOST, TransactionEnum.TRE_REPOST_ADDITION)));
	}

	/**
	 * the asset's data the transactions were made with must still hold: an asset with transactions keeps
	 * its areas, and an area with transactions keeps its depreciation start
	 */
	public static void checkAndUpdateTransaction(FixedAsset fa, FixedAssetArea[] areas, FixedAssetStruct faStruct)
			throws BusinessDomainException {
		// A new asset, or a call without areas, has nothing to check.
		if (areas == null || fa.isNew()) {
			return;
		}
		for (FixedAssetArea area : areas) {
			FixedAssetTransaction[] transactions = getTransactions((FixedAssetData) fa, area.getDeprArea(), notCancelled());
			for (FixedAssetTransaction t : transactions) {
				// Rejects an automatic or manual depreciation processed before the area's
				// depreciation start. Example: with the start in month 3, a depreciation in month
				// 1 throws, while one in month 3 passes because before is strict. Areas without a
				// start date are not checked.
				if (area.getDeprStartDate() != null && t.getTransactionEnum() != null
						&& (t.getTransactionEnum() == TransactionEnum.TRE_AUTOMATIC_DEPR || t.getTransactionEnum() == TransactionEnum.TRE_MANUAL_DEPR)
						&& t.getProcessingDate().before(area.getDeprStartDate())) {
					throw FixedAssetTransactionExceptionMapper.transactionDateNotAllowedDomainException("FixedAssetTransaction.checkAndUpdateTransaction");
				}
			}
		}
	}

	/** the automatic depreciation type of the method's depreciation type (declining balance, residual life, performance), else straight line */
	public static AutomaticDepreciationTypeEnum determineAutomaticDepreciationType(CalcMethod method) {
		// Only a DepreciationMethodData carries a depreciation type. Any other method, or null,
		// leaves the type null and falls through to straight line.
		DepreciationTypeEnum type = method instanceof DepreciationMethodData ? ((DepreciationMethodData) method).getDepreciationType() : null;
		if (type == DepreciationTypeEnum.DTE_DECLINING_BAL) {
			return AutomaticDepreciationTypeEnum.ADTE_DECLINING_BAL;
		}
		if (type == DepreciationTypeEnum.DTE_RESIDUAL_LIFE) {
			return AutomaticDepreciationTypeEnum.ADTE_RESIDUAL_LIFE;
		}
		if (type == DepreciationTypeEnum.DTE_PERFORMANCE) {
			return AutomaticDepreciationTypeEnum.ADTE_PERFORMANCE;
		}
		return AutomaticDepreciationTypeEnum.ADTE_STRAIGHT_LINE;
	}

	/** the transaction of the area that belongs to the balance sheet, or null */
	public static FixedAssetTransaction getTransactionForBelongsToBalanceSheetArea(FixedAssetTransaction[] transactions) {
		// Returns the first match in array order; transactions without an area are skipped.
		for (FixedAssetTransaction t : transactions) {
			if (t.getDeprArea() != null && t.getDeprArea().getBelongsToBalanceSheet()) {
				return t;
			}
		}
		return null;
	}

	/** the transaction of an area kept in the foreign currency of the accounting transaction, or null */
	public static FixedAssetTransaction getTransactionForForeignArea(FixedAssetTransaction[] transactions, FATransactionFromAccounting fromAccounting) {
		// Without an accounting transaction or a foreign currency, there is nothing to match
		// against.
		if (fromAccounting == null || fromAccounting.getForeignCurrency() == null) {
			return null;
		}
		for (FixedAssetTransaction t : transactions) {
			// Currencies are compared by object id, and the first matching transaction in array
			// order wins.
			if (t.getDeprArea() != null && t.getDeprArea().getCurrency() != null
					&& t.getDeprArea().getCurrency().getObjectid().equals(fromAccounting.getForeignCurrency().getObjectid())) {
				return t;
			}
		}
		return null;
	}

	private static int cmp(Date a, Date b) {
		if (a == null || b == null) {
			// Orders null dates first: (null, d) gives -1, (d, null) gives 1, and (null, null)
			// gives 0. Two real dates use Date.compareTo.
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		return a.compareTo(b);
	}

	private static int rank(FixedAssetTransaction t) {
		// Ranks by the enum's int value, counting a missing type as 0.
		return t.getTransactionEnum() == null ? 0 : t.getTransactionEnum().value();
	}

	/** by processing date, then sequence number */
	public static Comparator<FixedAssetTransaction> getFATComparator() {
		// Example: on the same processing date, sequence numbers 5 and 2 sort as 2 then 5. A
		// transaction without a processing date sorts before both.
		return (a, b) -> {
			int c = cmp(a.getProcessingDate(), b.getProcessingDate());
			return c != 0 ? c : Integer.compare(a.mTransactionSeqNumber, b.mTransactionSeqNumber);
		};
	}

	/** by processing date, then transaction type, then sequence number */
	public static Comparator<FixedAssetTransaction> getFATDefaultComparator() {
		// Example: on the same date, types with values 4 and 1 and sequence numbers 1 and 9 sort
		// by type first, so the type-1 transaction with number 9 comes first.
		return (a, b) -> {
			int c = cmp(a.getProcessingDate(), b.getProcessingDate());
			if (c == 0) {
				c = Integer.compare(rank(a), rank(b));
			}
			return c != 0 ? c : Integer.compare(a.mTransactionSeqNumber, b.mTransactionSeqNumber);
		};
	}

	/** by processing date, then sequence number only (the order before types were ranked) */
	public static Comparator<FixedAssetTransaction> getFATDefaultComparatorOld() {
		return getFATComparator();
	}

	/** by processing date, then document date, then sequence number */
	public static Comparator<FixedAssetTransaction> getFATDefaultComparatorDocumentDate() {
		// Document dates follow the same null-first rule; two transactions without a document date
		// fall through to the sequence number.
		return (a, b) -> {
			int c = cmp(a.getProcessingDate(), b.getProcessingDate());
			if (c == 0) {
				c = cmp(a.getDocumentDate(), b.getDocumentDate());
			}
			return c != 0 ? c : Integer.compare(a.mTransactionSeqNumber, b.mTransactionSeqNumber);
		};
	}

	/**
	 * The processing date of a transaction: the given processing date, else the document date. An
	 * addition (post-capitalisation, partial addition, credit note, write-down/up, revaluation) counts
	 * from the beginning of its financial year, its document date or its posting date as the area's
	 * setting for additions says; a partial disposal or repost likewise by the area's setting for partial
	 * retirements (or the given one). Null arguments are not used: lastDeprDate (kept for the
	 * callers), faArea (the area is found from fa and area), partialUntil (the area's setting).
	 */
	public static Date calculateProcessingDate(FixedAssetData fa, TransactionEnum type, DepreciationArea area,
	                                           Date documentDate, Date processingDate, Date lastDeprDate,
	                                           FAFinancialYear year, FixedAssetArea faArea, boolean fromTransfer,
	                                           FullDisposDeprecUntilEnum fullDisposalUntil,
	                                           DepreciationFromUntilEnum partialUntil, Date postingDate) {
		// The base date is the given processing date, else the document date. It is the result
		// when type or area is null, or when the type is not one of the rule types below.
		Date date = processingDate != null ? processingDate : documentDate;
		if (type == null || area == null) {
			return date;
		}
		DepreciationFromUntilEnum rule = null;
		switch (type) {
			case TRE_POST_CAPITALIZATION:
			case TRE_PARTIAL_ADDITION:
			case TRE_PARTIAL_ADDITION_SPLIT:
			case TRE_CREDIT_NOTE:
			case TRE_CREDIT_NOTE_SPLIT:
			case TRE_WRITE_DOWN_CURR_VALUE:
			case TRE_WRITE_UP:
			case TRE_REVALUATION:
				// Additions, credit notes, write-downs, write-ups and revaluations follow the
				// area's setting for added acquisitions.
				rule = area.getAddAcquisitions();
				break;
			case TRE_PARTIAL_DISPOSAL:
			case TRE_PARTIAL_REPOST:
				// A non-null partialUntil overrides the area's partial-retirement setting.
				rule = partialUntil != null ? partialUntil : area.getPartitialRetirement();
				break;
			default:
				return date;
		}
		// Example: a write-up whose area rule is begin of financial year, called with a year,
		// gives that year's validFrom. With year null, it falls through to the lines below.
		if (rule == DepreciationFromUntilEnum.DFUE_BEGIN_FINANCIAL_YEAR && year != null) {
			return year.getValidFrom();
		}
		if (rule == DepreciationFromUntilEnum.DFUE_POSTING_DATE && postingDate != null) {
			return postingDate;
		}
		// The posting-date rule needs a posting date. Without one, or under any other rule, the
		// result is the document date, and the base date only if the document date is null. So for
		// these types a given processing date is used only when there is no document date.
		return documentDate != null ? documentDate : date;
	}
}
