package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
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

	private String mOidAccValuationDeprNew;
	private String mOidAccValuationDeprOld;
	private String mOidAccountGroupNew;
	private String mOidAccountGroupOld;
	private String mOidAccountingCompany;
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
	private String mOidFixedAsset;
	private String mOidFixedAssetTransferFrom;
	private String mOidFixedAssetTransferTo;
	private int mFullDisposDeprecUntil;
	private BigDecimal mGrant;
	private BigDecimal mIncomeOrExpense;
	private BigDecimal mIncomeOrExpenseCancel;
	private int mIncreaseLifeType;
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
	private boolean mNewAssetNumber;
	private String mNote;
	private String mOidCompany;
	private String mOldAssetNumber;
	private String mOrderNumber;
	private BigDecimal mPartDisposalNetBookValue;
	private BigDecimal mPartDisposalPercent;
	private int mPartialDisposDeprecUntil;
	private PersonalAccount mPersonalAccount;
	private String mPostingText;
	private Date mProcessingDate;
	private BigDecimal mQuantity;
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
	private int mTransactionEnum;
	private int mTransactionSeqNumber;
	private int mTransactionType;
	private boolean mWithDisposalDepr;

	public FixedAssetTransaction() {
		super(3);
	}

	public FixedAssetTransaction(String objectid) {
		super(3, objectid);
	}

	public FixedAssetTransaction(boolean readOnly) {
		super(3, readOnly);
	}

	public NominalLedgerAccount getAccValuationDeprNew() {
		requireLoaded();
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

	public void setAssetAccount(NominalLedgerAccount value) {
		requireLoaded();
		mOidAssetAccount = value == null ? null : value.getObjectid();
	}

	public NominalLedgerAccount getAssetAccountOld() {
		requireLoaded();
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidAssetAccountOld);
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
		return AssetRefs.byOid(FixedAssetData.class, mOidFixedAsset);
	}

	public void setFixedAsset(FixedAssetData value) {
		requireLoaded();
		mOidFixedAsset = value == null ? null : value.getObjectid();
	}

	public FixedAssetData getFixedAssetTransferFrom() {
		requireLoaded();
		return AssetRefs.byOid(FixedAssetData.class, mOidFixedAssetTransferFrom);
	}

	public void setFixedAssetTransferFrom(FixedAssetData value) {
		requireLoaded();
		mOidFixedAssetTransferFrom = value == null ? null : value.getObjectid();
	}

	public FixedAssetData getFixedAssetTransferTo() {
		requireLoaded();
		return AssetRefs.byOid(FixedAssetData.class, mOidFixedAssetTransferTo);
	}

	public void setFixedAssetTransferTo(FixedAssetData value) {
		requireLoaded();
		mOidFixedAssetTransferTo = value == null ? null : value.getObjectid();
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

	public boolean getNewAssetNumber() {
		requireLoaded();
		return mNewAssetNumber;
	}

	public void setNewAssetNumber(boolean value) {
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

	public BigDecimal getQuantity() {
		requireLoaded();
		return mQuantity;
	}

	public void setQuantity(BigDecimal value) {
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
		return TransactionEnum.from_int(mTransactionEnum);
	}

	public void setTransactionEnum(TransactionEnum value) {
		requireLoaded();
		mTransactionEnum = value.value();
	}

	public int getTransactionSeqNumber() {
		requireLoaded();
		return mTransactionSeqNumber;
	}

	public void setTransactionSeqNumber(int value) {
		requireLoaded();
		mTransactionSeqNumber = value;
	}

	public TransactionEnum getTransactionType() {
		requireLoaded();
		return TransactionEnum.from_int(mTransactionType);
	}

	public void setTransactionType(TransactionEnum value) {
		requireLoaded();
		mTransactionType = value.value();
	}

	public boolean getWithDisposalDepr() {
		requireLoaded();
		return mWithDisposalDepr;
	}

	public void setWithDisposalDepr(boolean value) {
		requireLoaded();
		mWithDisposalDepr = value;
	}

}
