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
	public NominalLedgerItem mNominalLedgerItem;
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


	static final com.dravodor.framework.domain.setting.DomainPersistencyManager<NLAccountCompanySetting, com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer> PM =
			new com.dravodor.framework.domain.setting.DomainPersistencyManager<NLAccountCompanySetting, com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer>(
					"nlitemcompanysetDao", () -> new NLAccountCompanySetting(true)) {
				@Override
				protected void fill(NLAccountCompanySetting o, com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer c) {
					super.fill(o, c);
					o.mAccountingCompany = com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany);
					o.mNominalLedgerAccount = c.oidnominalledgeraccount == null ? null : new NominalLedgerAccount(c.oidnominalledgeraccount);
					o.mForeignCurrency = c.oidforeigncurrency == null ? null
							: com.dravodor.framework.domain.currency.CurrencyPersistencyManager.getCurrency(c.oidforeigncurrency);
				}
			};

	public NLAccountCompanySetting() {
		super(PRIORITY);
	}

	public NLAccountCompanySetting(String objectid) {
		super(PRIORITY, objectid);
	}

	protected NLAccountCompanySetting(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	public void addEntry(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.addEntry");
	}

	public boolean createOpenItem(FinancialYear financialYear, Date date) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.createOpenItem");
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return mAccountingCompany;
	}

	public Object getAllocationOfVehicleData() {
		requireLoaded();
		return mAllocationOfVehicleData;
	}

	public Object getAnalPresets() {
		requireLoaded();
		return mAnalPresets;
	}

	public String getAnalysisCodes() {
		requireLoaded();
		return mAnalysisCodes;
	}

	public Object getCarriedForwardOpenItem() {
		requireLoaded();
		return mCarriedForwardOpenItem;
	}

	public Object getCorpAccountAsset() {
		requireLoaded();
		return mCorpAccountAsset;
	}

	public Object getCorpAccountLiability() {
		requireLoaded();
		return mCorpAccountLiability;
	}

	public CostAccountBase getCostAccountBase() {
		requireLoaded();
		return mCostAccountBase;
	}

	public FinanceSetup getFinanceSetup() {
		requireLoaded();
		return mFinanceSetup;
	}

	public ICurrency getForeignCurrency() {
		requireLoaded();
		return mForeignCurrency;
	}

	public boolean getFreeCostTypeEntry() {
		requireLoaded();
		return mFreeCostTypeEntry;
	}

	public boolean getHasCosting() {
		requireLoaded();
		return mHasCosting;
	}

	public Object getMirrorAccount() {
		requireLoaded();
		return mMirrorAccount;
	}

	public boolean getNoNetBalance() {
		requireLoaded();
		return mNoNetBalance;
	}

	public NominalLedgerAccount getNominalLedgerAccount() {
		requireLoaded();
		return mNominalLedgerAccount;
	}

	public NominalLedgerItem getNominalLedgerItem() {
		requireLoaded();
		return mNominalLedgerItem;
	}

	public String getNominalLedgerItemCode() {
		requireLoaded();
		return mNominalLedgerItemCode;
	}

	public String getNominalLedgerItemDescription(Language language) {
		throw new UnsupportedOperationException("NLAccountCompanySetting.getNominalLedgerItemDescription");
	}

	public Date getPostingStopDate() {
		requireLoaded();
		return mPostingStopDate;
	}

	public boolean getQuantityTypeIsFix() {
		requireLoaded();
		return mQuantityTypeIsFix;
	}

	public QuantityUnit getQuantityUnit() {
		requireLoaded();
		return mQuantityUnit;
	}

	public Company getRelatedCompany() {
		requireLoaded();
		return mRelatedCompany;
	}

	public String getShortName() {
		requireLoaded();
		return mShortName;
	}

	public Object getUseOpenItems() {
		requireLoaded();
		return mUseOpenItems;
	}

	public Date getUseOpenItemsFromDate() {
		requireLoaded();
		return mUseOpenItemsFromDate;
	}

	public Object getUseOpenItemsFromFinancialYear() {
		requireLoaded();
		return mUseOpenItemsFromFinancialYear;
	}

	public String getXbrlDurationAccount1() {
		requireLoaded();
		return mXbrlDurationAccount1;
	}

	public String getXbrlDurationAccount2() {
		requireLoaded();
		return mXbrlDurationAccount2;
	}

	public String getXbrlDurationAccount3() {
		requireLoaded();
		return mXbrlDurationAccount3;
	}

	public int getXbrlDurationUpTo1() {
		requireLoaded();
		return mXbrlDurationUpTo1;
	}

	public int getXbrlDurationUpTo2() {
		requireLoaded();
		return mXbrlDurationUpTo2;
	}

	public int getXbrlDurationUpTo3() {
		requireLoaded();
		return mXbrlDurationUpTo3;
	}

	public String getXbrlLongerDurationAccount() {
		requireLoaded();
		return mXbrlLongerDurationAccount;
	}

	public Enum<?> getXbrlRegrouping() {
		requireLoaded();
		return mXbrlRegrouping;
	}

	public Enum<?> getXbrlSplitType() {
		requireLoaded();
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

	public void setXbrlRegrouping(Enum<?> object) {
		mXbrlRegrouping = object;
	}

	public void setXbrlSplitType(Enum<?> object) {
		mXbrlSplitType = object;
	}
}
