/*
 * Settings of a nominal ledger account within one accounting company, loaded and saved through the
 * static PM, which maps them to and from an NlitemcompanysetContainer. Each getter except the XBRL
 * ones calls requireLoaded first. The mirror account, quantity unit, open-items start year, cost
 * account and nominal ledger item are resolved lazily on first get and cached. Most setters record
 * the old and new value with protocol before assigning. The class also keeps the entries posted on
 * the account in the current unit of work and decides whether an entry gets an open item.
 */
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
	/**
	 * Passed to every PersistentObject constructor of this class.
	 */
	static final int PRIORITY = 5;

	private AccountingCompany mAccountingCompany;
	private AllocationOfVehicleData mAllocationOfVehicleData;
	/**
	 * Never null after fill or setAnalPresets; an empty array stands for no presets.
	 */
	private String[] mAnalPresets = new String[0];
	private String mAnalysisCodes;
	private String mOidCorpAccAsset;
	private String mOidCorpAccLiab;
	private CostAccountBase mCostAccountBase;
	private FinanceSetup mFinanceSetup;
	private ICurrency mForeignCurrency;
	private boolean mFreeCostTypeEntry;
	private boolean mHasCosting;
	private NLAccountCompanySetting mMirrorAccount;
	private String mOidMirrorAccount;
	private boolean mNoNetBalance;
	private NominalLedgerAccount mNominalLedgerAccount;
	/**
	 * Cache filled by getNominalLedgerItem from the nominal ledger account's objectid.
	 */
	public NominalLedgerItem mNominalLedgerItem;
	private String mNominalLedgerItemCode;
	private Date mPostingStopDate;
	private boolean mQuantityTypeIsFix;
	private QuantityUnit mQuantityUnit;
	private Company mRelatedCompany;
	private String mShortName;
	private boolean mUseOpenItems;
	private Date mUseOpenItemsFromDate;
	private FinancialYear mUseOpenItemsFromFinancialYear;
	private String mOidUseFromYear;
	/**
	 * Held in memory only; fillContainer does not write these entries.
	 */
	private final java.util.List<NominalLedgerEntry> mEntries = new java.util.ArrayList<>();
	private String mNote;
	private boolean mIsPrivate;
	private boolean mPostingStop;
	private String mPostingStopNote;
	private String mOidQuantityUnit;
	private String mXbrlDurationAccount1;
	private String mXbrlDurationAccount2;
	private String mXbrlDurationAccount3;
	private int mXbrlDurationUpTo1;
	private int mXbrlDurationUpTo2;
	private int mXbrlDurationUpTo3;
	private String mXbrlLongerDurationAccount;
	private Enum<?> mXbrlRegrouping;
	private Enum<?> mXbrlSplitType;


	/**
	 * Creates read-only instances through the boolean constructor when loading; fill and
	 * fillContainer add the mapping of fields the base mapper does not handle.
	 */
	static final com.dravodor.framework.domain.setting.DomainPersistencyManager<NLAccountCompanySetting, com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer> PM =
			new com.dravodor.framework.domain.setting.DomainPersistencyManager<NLAccountCompanySetting, com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer>(
					"nlitemcompanysetDao", () -> new NLAccountCompanySetting(true)) {
				@Override
				protected void fill(NLAccountCompanySetting o, com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer c) {
					super.fill(o, c);
					// The accounting company is resolved at load time, unlike the lazily resolved
					// references.
					o.mAccountingCompany = com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany);
					// Only a reference holding the objectid is built here; its data is not read at
					// this point.
					o.mNominalLedgerAccount = c.oidnominalledgeraccount == null ? null : new NominalLedgerAccount(c.oidnominalledgeraccount);
					o.mForeignCurrency = c.oidforeigncurrency == null ? null
							: com.dravodor.framework.domain.currency.CurrencyPersistencyManager.getCurrency(c.oidforeigncurrency);
					// Split with limit -1 so trailing empty presets survive: "a||" gives three
					// presets, "a", "" and "". A null or empty column gives an empty array.
					o.mAnalPresets = c.analpresets == null || c.analpresets.isEmpty() ? new String[0] : c.analpresets.split("\\|", -1);
					// Clears the cached objects so their getters resolve them again from the
					// stored oids.
					o.mMirrorAccount = null;
					o.mQuantityUnit = null;
					o.mUseOpenItemsFromFinancialYear = null;
				}

				@Override
				protected void fillContainer(com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer c, NLAccountCompanySetting o) {
					super.fillContainer(c, o);
					c.oidcompany = o.mAccountingCompany == null ? null : o.mAccountingCompany.getObjectid();
					c.oidnominalledgeraccount = o.mNominalLedgerAccount == null ? null : o.mNominalLedgerAccount.getObjectid();
					c.oidforeigncurrency = o.mForeignCurrency == null ? null : o.mForeignCurrency.getObjectid();
					// Mirrors the split in fill: ["a","b"] is written as "a|b", and an empty array
					// is written as null, which reads back as an empty array.
					c.analpresets = o.mAnalPresets == null || o.mAnalPresets.length == 0 ? null : String.join("|", o.mAnalPresets);
					// A resolved mirror account's objectid wins; the stored oid is kept when the
					// object was never resolved.
					c.oidmirroraccount = o.mMirrorAccount != null ? o.mMirrorAccount.getObjectid() : o.mOidMirrorAccount;
					// Same rule as for the mirror account: the resolved year's objectid wins over
					// the stored oid.
					c.oidusefromyear = o.mUseOpenItemsFromFinancialYear != null ? o.mUseOpenItemsFromFinancialYear.getObjectid() : o.mOidUseFromYear;
				}
			};

	public NLAccountCompanySetting() {
		super(PRIORITY);
	}

	public NLAccountCompanySetting(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by the PM factory for loaded instances.
	 */
	protected NLAccountCompanySetting(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	/** Entries posted on the account in this unit of work. */
	public void addEntry(NominalLedgerEntry entry) {
		// A list, so adding the same entry twice keeps both; removeEntry removes only the first
		// occurrence.
		mEntries.add(entry);
	}

	public void removeEntry(NominalLedgerEntry entry) {
		mEntries.remove(entry);
	}

	/**
	 * Whether an entry of the year and date gets an open item: the account is kept by open items
	 * and the date is on or after the date (and the year not before the year) open items start.
	 */
	public boolean createOpenItem(FinancialYear financialYear, Date date) {
		// An account not kept by open items never creates them, whatever the date.
		if (!getUseOpenItems()) {
			return false;
		}
		// before is strict, so an entry dated exactly on the start date gets an open item; a null
		// date or a null start date skips this check.
		if (mUseOpenItemsFromDate != null && date != null && date.before(mUseOpenItemsFromDate)) {
			return false;
		}
		FinancialYear fromYear = getUseOpenItemsFromFinancialYear();
		// Compares the valid-from dates of the years; if either year or either valid-from date is
		// null the check is skipped and the result is true.
		if (fromYear != null && financialYear != null && fromYear.getValidFrom() != null && financialYear.getValidFrom() != null
				&& financialYear.getValidFrom().before(fromYear.getValidFrom())) {
			return false;
		}
		return true;
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return mAccountingCompany;
	}

	public AllocationOfVehicleData getAllocationOfVehicleData() {
		requireLoaded();
		return mAllocationOfVehicleData;
	}

	public String[] getAnalPresets() {
		requireLoaded();
		return mAnalPresets;
	}

	public String getAnalysisCodes() {
		requireLoaded();
		return mAnalysisCodes;
	}

	/** the open item that collects the entries posted before the account was kept by open items, or null */
	public com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem getCarriedForwardOpenItem() {
		requireLoaded();
		// The lookup is done on each call, not cached on this object.
		return com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItemPersistencyManager.getCarriedForwardOpenItem(this);
	}

	/** the account of the corporate chart the debit balance of this account is reported on, or null */
	public NLAccountCompanySetting getCorpAccountAsset() {
		requireLoaded();
		return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mOidCorpAccAsset);
	}

	/** the account of the corporate chart the credit balance of this account is reported on, or null */
	public NLAccountCompanySetting getCorpAccountLiability() {
		requireLoaded();
		return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mOidCorpAccLiab);
	}

	/** the cost account of an account with costing: its cost types are those stored under the account setting */
	public CostAccountBase getCostAccountBase() {
		requireLoaded();
		// Created only when costing is on and the setting already has an objectid; once created it
		// is cached and returned on later calls.
		if (mCostAccountBase == null && mHasCosting && getObjectid() != null) {
			mCostAccountBase = new CostAccountBase(getObjectid());
		}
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

	public NLAccountCompanySetting getMirrorAccount() {
		requireLoaded();
		// Resolved once from the stored oid; after that the cached object is returned until
		// setMirrorAccount or a reload replaces it.
		if (mMirrorAccount == null && mOidMirrorAccount != null) {
			mMirrorAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mOidMirrorAccount);
		}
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
		if (mNominalLedgerItem == null && mNominalLedgerAccount != null) {
			// Looked up through the cache by the nominal ledger account's objectid, then kept
			// here.
			mNominalLedgerItem = NominalLedgerItemPersistencyManager.getNominalLedgerItemWithCache(mNominalLedgerAccount.getObjectid());
		}
		return mNominalLedgerItem;
	}

	public String getNominalLedgerItemCode() {
		requireLoaded();
		return mNominalLedgerItemCode;
	}

	/** the short name of the account in the company, else that of the nominal ledger account */
	public String getNominalLedgerItemDescription(Language language) {
		requireLoaded();
		// An empty short name counts as missing, so the account's own short name is used; null
		// when there is no account either.
		if (mShortName != null && !mShortName.isEmpty()) {
			return mShortName;
		}
		return mNominalLedgerAccount == null ? null : mNominalLedgerAccount.getShortName();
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
		if (mQuantityUnit == null && mOidQuantityUnit != null) {
			// Resolved once from the oid and kept; setItemQuantityUnit keeps object and oid in
			// step.
			mQuantityUnit = com.dravodor.framework.domain.quantityunit.QuantityUnitPersistencyManager.getQuantityUnit(mOidQuantityUnit);
		}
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

	public boolean getUseOpenItems() {
		requireLoaded();
		return mUseOpenItems;
	}

	public Date getUseOpenItemsFromDate() {
		requireLoaded();
		return mUseOpenItemsFromDate;
	}

	public FinancialYear getUseOpenItemsFromFinancialYear() {
		requireLoaded();
		if (mUseOpenItemsFromFinancialYear == null && mOidUseFromYear != null) {
			// Resolved once from the stored oid and kept; createOpenItem reads the year through
			// this getter.
			mUseOpenItemsFromFinancialYear = com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager.getFinancialYear(mOidUseFromYear);
		}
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

	/** whether the account belongs to the nominal ledger of the finance setup */
	// ------------------------------------------------------------------ item settings (NLItemCompanySetting)

	protected String getItemNote() {
		requireLoaded();
		return mNote;
	}

	protected void setItemNote(String note) {
		requireLoaded();
		// Records the field name with the old and new value before assigning; the same pattern
		// holds for the setters below that call protocol.
		protocol("note", mNote, note);
		mNote = note;
	}

	protected boolean getItemPrivate() {
		requireLoaded();
		return mIsPrivate;
	}

	protected void setItemPrivate(boolean value) {
		requireLoaded();
		protocol("private", mIsPrivate, value);
		mIsPrivate = value;
	}

	protected boolean getItemPostingStop() {
		requireLoaded();
		return mPostingStop;
	}

	protected void setItemPostingStop(boolean value) {
		requireLoaded();
		protocol("postingstop", mPostingStop, value);
		mPostingStop = value;
	}

	protected String getItemPostingStopNote() {
		requireLoaded();
		return mPostingStopNote;
	}

	protected void setItemPostingStopNote(String note) {
		requireLoaded();
		// Unlike the posting stop flag and date, the note is assigned without a protocol entry.
		mPostingStopNote = note;
	}

	protected void setItemPostingStopDate(Date date) {
		requireLoaded();
		protocol("postingstopdate", mPostingStopDate, date);
		mPostingStopDate = date;
	}

	protected void setItemNoNetBalance(boolean value) {
		requireLoaded();
		protocol("nonetbalance", mNoNetBalance, value);
		mNoNetBalance = value;
	}

	protected void setItemQuantityTypeIsFix(boolean value) {
		requireLoaded();
		// Assigned without a protocol entry.
		mQuantityTypeIsFix = value;
	}

	protected void setItemQuantityUnit(QuantityUnit unit) {
		requireLoaded();
		mQuantityUnit = unit;
		// Keeps the oid in step with the object, so getQuantityUnit does not resolve a different
		// unit.
		mOidQuantityUnit = unit == null ? null : unit.getObjectid();
	}

	protected void setItemShortName(String shortName) {
		requireLoaded();
		protocol("shortname", mShortName, shortName);
		mShortName = shortName;
	}

	public boolean isSettingInLedger(FinanceSetup financeSetup) {
		// Goes through getNominalLedgerAccount, so the setting must be loadable here too.
		NominalLedgerAccount account = getNominalLedgerAccount();
		NominalLedger ledger = financeSetup == null ? null : financeSetup.getNominalLedger();
		if (account == null || ledger == null) {
			return false;
		}
		// True only when both the account and the finance setup's ledger exist and the account's
		// ledger oid equals the ledger's objectid.
		return java.util.Objects.equals(account.getOidNominalLedger(), ledger.getObjectid());
	}

	public void setAllocationOfVehicleData(AllocationOfVehicleData data) {
		// Assigned without requireLoaded or a protocol entry.
		mAllocationOfVehicleData = data;
	}

	public void setAnalPresets(String[] presets, AuthorizationToken authorizationToken) {
		requireLoaded();
		// The arrays are joined with "|" for the protocol; a null array is stored as an empty
		// array so getAnalPresets never returns null.
		protocol("analpresets", mAnalPresets == null ? null : String.join("|", mAnalPresets), presets == null ? null : String.join("|", presets));
		mAnalPresets = presets == null ? new String[0] : presets;
	}

	public void setAnalysisCodes(String codes, AuthorizationToken authorizationToken) {
		requireLoaded();
		protocol("analysiscodes", mAnalysisCodes, codes);
		mAnalysisCodes = codes;
	}

	public void setForeignCurrency(ICurrency currency, AuthorizationToken authorizationToken) {
		requireLoaded();
		protocol("oidforeigncurrency", mForeignCurrency == null ? null : mForeignCurrency.getObjectid(), currency == null ? null : currency.getObjectid());
		// The protocol records currency objectids, not the currency objects.
		mForeignCurrency = currency;
	}

	public void setFreeCostTypeEntry(boolean value, AuthorizationToken authorizationToken) {
		requireLoaded();
		protocol("freecosttypeentry", mFreeCostTypeEntry, value);
		mFreeCostTypeEntry = value;
	}

	public void setHasCosting(boolean value, AuthorizationToken authorizationToken) {
		requireLoaded();
		protocol("hascosting", mHasCosting, value);
		mHasCosting = value;
	}

	public void setMirrorAccount(NLAccountCompanySetting mirrorAccount, AuthorizationToken authorizationToken) {
		requireLoaded();
		mMirrorAccount = mirrorAccount;
		// Object and oid are set together; no protocol entry is written for this change.
		mOidMirrorAccount = mirrorAccount == null ? null : mirrorAccount.getObjectid();
	}

	public void setRelatedCompany(AccountingCompany accountingCompany) {
		// An AccountingCompany is stored in the Company field, without requireLoaded.
		mRelatedCompany = accountingCompany;
	}

	public void setUseOpenItems(boolean value, AuthorizationToken authorizationToken) {
		requireLoaded();
		protocol("useopenitems", mUseOpenItems, value);
		mUseOpenItems = value;
	}

	public void setUseOpenItemsFromDate(Date date, AuthorizationToken authorizationToken) {
		requireLoaded();
		protocol("useopenitemsfromdate", mUseOpenItemsFromDate, date);
		mUseOpenItemsFromDate = date;
	}

	public void setUseOpenItemsFromFinancialYear(FinancialYear financialYear, AuthorizationToken authorizationToken) {
		requireLoaded();
		mUseOpenItemsFromFinancialYear = financialYear;
		// Object and oid are set together; no protocol entry is written for this change.
		mOidUseFromYear = financialYear == null ? null : financialYear.getObjectid();
	}

	public void setXbrlDurationAccount1(String string) {
		// The XBRL setters below assign directly, with neither requireLoaded nor protocol.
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
