package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.costing.base.domain.costtypebase.CostAccountBase;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class NLAccountCompanySetting extends PersistentObject implements INLAccountCompanySetting {
	static final int PRIORITY = 5;

	private AccountingCompany mAccountingCompany;
	private Object mAllocationOfVehicleData;
	private Object mAnalPresets;
	private String mAnalysisCodes;
	private Object mCarriedForwardOpenItem;
	private Object mCorpAccountAsset;
	private Object mCorpAccountLiability;
	private CostAccountBase mCostAccountBase;
	private FinanceSetup mFinanceSetup;
	private ICurrency mForeignCurrency;
	private boolean mFreeCostTypeEntry;
	private boolean mHasCosting;
	private Object mMirrorAccount;
	private boolean mNoNetBalance;
	private NominalLedgerAccount mNominalLedgerAccount;
	private NominalLedgerItem mNominalLedgerItem;
	private String mNominalLedgerItemCode;
	private Date mPostingStopDate;
	private boolean mQuantityTypeIsFix;
	private QuantityUnit mQuantityUnit;
	private Company mRelatedCompany;
	private String mShortName;
	private Object mUseOpenItems;
	private Date mUseOpenItemsFromDate;
	private Object mUseOpenItemsFromFinancialYear;
	private String mXbrlDurationAccount1;
	private String mXbrlDurationAccount2;
	private String mXbrlDurationAccount3;
	private int mXbrlDurationUpTo1;
	private int mXbrlDurationUpTo2;
	private int mXbrlDurationUpTo3;
	private String mXbrlLongerDurationAccount;
	private Enum<?> mXbrlRegrouping;
	private Enum<?> mXbrlSplitType;


	public NLAccountCompanySetting() {
		super(PRIORITY);
	}

	public void addEntry(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.addEntry");
	}

	public boolean createOpenItem(FinancialYear financialYear, Date date) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.createOpenItem");
	}

	public AccountingCompany getAccountingCompany() {
		return mAccountingCompany;
	}

	public Object getAllocationOfVehicleData() {
		return mAllocationOfVehicleData;
	}

	public Object getAnalPresets() {
		return mAnalPresets;
	}

	public String getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public Object getCarriedForwardOpenItem() {
		return mCarriedForwardOpenItem;
	}

	public Object getCorpAccountAsset() {
		return mCorpAccountAsset;
	}

	public Object getCorpAccountLiability() {
		return mCorpAccountLiability;
	}

	public CostAccountBase getCostAccountBase() {
		return mCostAccountBase;
	}

	public FinanceSetup getFinanceSetup() {
		return mFinanceSetup;
	}

	public ICurrency getForeignCurrency() {
		return mForeignCurrency;
	}

	public boolean getFreeCostTypeEntry() {
		return mFreeCostTypeEntry;
	}

	public boolean getHasCosting() {
		return mHasCosting;
	}

	public Object getMirrorAccount() {
		return mMirrorAccount;
	}

	public boolean getNoNetBalance() {
		return mNoNetBalance;
	}

	public NominalLedgerAccount getNominalLedgerAccount() {
		return mNominalLedgerAccount;
	}

	public NominalLedgerItem getNominalLedgerItem() {
		return mNominalLedgerItem;
	}

	public String getNominalLedgerItemCode() {
		return mNominalLedgerItemCode;
	}

	public String getNominalLedgerItemDescription(Language language) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.getNominalLedgerItemDescription");
	}

	public Date getPostingStopDate() {
		return mPostingStopDate;
	}

	public boolean getQuantityTypeIsFix() {
		return mQuantityTypeIsFix;
	}

	public QuantityUnit getQuantityUnit() {
		return mQuantityUnit;
	}

	public Company getRelatedCompany() {
		return mRelatedCompany;
	}

	public String getShortName() {
		return mShortName;
	}

	public Object getUseOpenItems() {
		return mUseOpenItems;
	}

	public Date getUseOpenItemsFromDate() {
		return mUseOpenItemsFromDate;
	}

	public Object getUseOpenItemsFromFinancialYear() {
		return mUseOpenItemsFromFinancialYear;
	}

	public String getXbrlDurationAccount1() {
		return mXbrlDurationAccount1;
	}

	public String getXbrlDurationAccount2() {
		return mXbrlDurationAccount2;
	}

	public String getXbrlDurationAccount3() {
		return mXbrlDurationAccount3;
	}

	public int getXbrlDurationUpTo1() {
		return mXbrlDurationUpTo1;
	}

	public int getXbrlDurationUpTo2() {
		return mXbrlDurationUpTo2;
	}

	public int getXbrlDurationUpTo3() {
		return mXbrlDurationUpTo3;
	}

	public String getXbrlLongerDurationAccount() {
		return mXbrlLongerDurationAccount;
	}

	public Enum<?> getXbrlRegrouping() {
		return mXbrlRegrouping;
	}

	public Enum<?> getXbrlSplitType() {
		return mXbrlSplitType;
	}

	public boolean isSettingInLedger(Object object) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.isSettingInLedger");
	}

	public void removeEntry(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.removeEntry");
	}

	public void setAllocationOfVehicleData(Object object) {
		mAllocationOfVehicleData = object;
	}

	public void setAnalPresets(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.setAnalPresets");
	}

	public void setAnalysisCodes(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.setAnalysisCodes");
	}

	public void setForeignCurrency(ICurrency iCurrency, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.setForeignCurrency");
	}

	public void setFreeCostTypeEntry(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.setFreeCostTypeEntry");
	}

	public void setHasCosting(boolean bValue, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.setHasCosting");
	}

	public void setMirrorAccount(NLAccountCompanySetting nLAccountCompanySetting, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.setMirrorAccount");
	}

	public void setRelatedCompany(AccountingCompany accountingCompany) {
		mRelatedCompany = accountingCompany;
	}

	public void setUseOpenItems(boolean bValue, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.setUseOpenItems");
	}

	public void setUseOpenItemsFromDate(Date date, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.setUseOpenItemsFromDate");
	}

	public void setUseOpenItemsFromFinancialYear(FinancialYear financialYear, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.setUseOpenItemsFromFinancialYear");
	}

	public void setXbrlDurationAccount1(String string) {
		mXbrlDurationAccount1 = string;
	}

	public void setXbrlDurationAccount2(String string) {
		mXbrlDurationAccount2 = string;
	}

	public void setXbrlDurationAccount3(String string) {
		mXbrlDurationAccount3 = string;
	}

	public void setXbrlDurationUpTo1(int iValue) {
		mXbrlDurationUpTo1 = iValue;
	}

	public void setXbrlDurationUpTo2(int iValue) {
		mXbrlDurationUpTo2 = iValue;
	}

	public void setXbrlDurationUpTo3(int iValue) {
		mXbrlDurationUpTo3 = iValue;
	}

	public void setXbrlLongerDurationAccount(String string) {
		mXbrlLongerDurationAccount = string;
	}

	public void setXbrlRegrouping(Object object) {
		mXbrlRegrouping = object;
	}

	public void setXbrlSplitType(Object object) {
		mXbrlSplitType = object;
	}
}
