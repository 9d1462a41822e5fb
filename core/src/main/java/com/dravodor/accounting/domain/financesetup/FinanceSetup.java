/*
 * Holds the finance settings of one accounting company as a persistent row, read and loaded
 * through the shared PM manager. Most linked objects are kept as an oid next to a cached object:
 * the setter stores both, and the getter builds or loads the object from the oid on first use. A
 * few links keep only the oid and are resolved on every call. Currency questions go through
 * getBaseCurrencyType, which compares object ids with the base currency and the four secondary
 * slots; getCurrencyType and getConversionTable build on its result.
 */
package com.dravodor.accounting.domain.financesetup;

import com.dravodor.base.security.AuthorizationToken;
import java.util.List;
import com.dravodor.framework.domain.company.ICompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.framework.domain.currency.ConversionTable;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.framework.domain.currency.ConversionTablePersistencyManager;

public class FinanceSetup extends PersistentObject implements IFinanceSetup {
	/**
	 * Passed to PersistentObject by both constructors.
	 */
	static final int PRIORITY = 5;

	/**
	 * Set through the interface setters without protocol, like most fields declared up to
	 * mOidCompany; only the post block dates and the reverse charge method are protocolled.
	 */
	private ReAllocationOfReferenceNumberActionType mActionPostingPurchaseType;
	private ReAllocationOfReferenceNumberActionType mActionPostingSalesType;
	/**
	 * Cache of mOidBaseCurrency; it is filled by getFinanceSetup, getBaseCurrency or
	 * setBaseCurrency.
	 */
	private ICurrency mBaseCurrency;
	private BaseDateForConsiderationType mBaseTaxReportType;
	private boolean mBlockPurchaseRegisterInvoices;
	private boolean mDiscountForAssetAccounting;
	private Date mDocumentDateFrom;
	private Date mDocumentDateTo;
	private boolean mFinalInvoiceWithDownPaymentRequest;
	/**
	 * Built lazily from mOidIntermAccDpr as a NominalLedgerAccount wrapper;
	 * setIntermediateAccountForDownPaymentRequests sets both the object and the oid.
	 */
	private NominalLedgerAccount mIntermediateAccountForDownPaymentRequests;
	/** column OIDINTERMACCDPR: the intermediate account for down payment requests */
	private String mOidIntermAccDpr;
	private boolean mMandatoryReferenceNumber;
	private boolean mMandatorySequenceNumber;
	/**
	 * Cache for mOidNominalLedger, created as new NominalLedger(oid) on the first get.
	 */
	private NominalLedger mNominalLedger;
	private String mOidNominalLedger;
	/**
	 * The document types for opening and closing entries are held only by oid and are looked up
	 * again on every get.
	 */
	private String mOidDocTypeOpening;
	private String mOidDocTypeClosing;
	/**
	 * Only the oid is kept; getSequenceNoForNLAccountAllocation loads the sequence number on every
	 * call.
	 */
	private String mOidSeqNoNLAccAlloc;
	/**
	 * Backs the cached mSequenceNoForAllocation, which getSequenceNoForAllocation loads from this
	 * oid once.
	 */
	private String mOidSeqNoAlloc;
	/**
	 * Null means not read yet: the first getFinanceSetupIntercompanies call loads the list, and
	 * the setter replaces it.
	 */
	private List<FinanceSetupIntercompany> mIntercompanies;
	private BigDecimal mPermittedLimit;
	/**
	 * The post block applies only while both this date and mPostBlockDateTo are set.
	 */
	private Date mPostBlockDateFrom;
	private Date mPostBlockDateTo;
	private boolean mReturnPaymentWithOpenItemHistory;
	/**
	 * Transient, unlike its oid, so after deserialization it is null and the getter reloads it
	 * from mOidReverseChargeFinancialYear.
	 */
	private transient FinancialYear mReverseChargeFinancialYear;
	private String mOidReverseChargeFinancialYear;
	private boolean mReverseChargeMethod;
	/**
	 * The four secondary slots hold objects only, with no oid and no lazy loading; the slot order
	 * decides ties in getBaseCurrencyType.
	 */
	private ICurrency mSeccurrency1;
	private ICurrency mSeccurrency2;
	private ICurrency mSeccurrency3;
	private ICurrency mSeccurrency4;
	private boolean mSepaMultiCollector;
	private SequenceNo mSequenceNoForAllocation;
	/**
	 * Stored as an object only, with no oid and no protocol on change.
	 */
	private ConversionTable mTaxOfficeRatesTable;


	/**
	 * Shared by all instances. The rows it creates come from the read-only constructor, and load()
	 * delegates to it.
	 */
	static final com.dravodor.framework.domain.setting.DomainPersistencyManager<FinanceSetup, FinancesetupContainer> PM =
			new com.dravodor.framework.domain.setting.DomainPersistencyManager<>("financesetupDao", () -> new FinanceSetup(true));

	private boolean mWithoutCostCentre;
	private boolean mWithOpeningAndClosingEntries;
	private boolean mUniqueReferenceNumberSales;
	private boolean mUniqueReferenceNumberPurchase;
	private boolean mTaxInvoiceCreditnote;
	private boolean mCostingForConstructionWorkCustomers;
	private boolean mCostingForConstructionWorkSuppliers;
	private BigDecimal mDisplayCurrencyRate;
	private boolean mDocTypeRequiredForMulticompany;
	private boolean mDocTypeRequiredForTransaction;
	private BigDecimal mFictiveInterestRate;
	private boolean mMandatoryTermOfPayment;
	private boolean mOneNLAccountOpenItemForAllBacs;
	private boolean mOneNLAccountOpenItemForAllCustomers;
	/**
	 * Resolved on each call by getCompany and getCostingSetup; a null oid makes both return null.
	 */
	private String mOidCompany;

	/**
	 * Matches by object id only when both currencies are non-null, so null never matches anything.
	 * Two distinct objects with equal ids match, and so do two objects whose ids are both null.
	 */
	private static boolean sameCurrency(ICurrency a, ICurrency b) {
		return a != null && b != null && java.util.Objects.equals(a.getObjectid(), b.getObjectid());
	}

	private String mOidBaseCurrency;

	/**
	 * For a new row, built writable.
	 */
	public FinanceSetup() {
		super(PRIORITY);
	}

	/**
	 * Used by the factory of PM with readOnly set to true.
	 */
	protected FinanceSetup(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** the settings row of the company, null when the company has none */
	public static FinanceSetup getFinanceSetup(String oidCompany) {
		// The first row whose oidcompany equals the argument, or null.
		FinanceSetup setup = PM.queryFirst(null,
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidcompany", oidCompany), new FinanceSetup[0]);
		// The base currency is loaded eagerly here, so getBaseCurrency on this result needs no
		// further lookup.
		if (setup != null && setup.mOidBaseCurrency != null) {
			setup.mBaseCurrency = com.dravodor.framework.domain.currency.CurrencyPersistencyManager.getCurrency(setup.mOidBaseCurrency);
		}
		return setup;
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	public ReAllocationOfReferenceNumberActionType getActionPostingPurchaseType() {
		return mActionPostingPurchaseType;
	}

	public ReAllocationOfReferenceNumberActionType getActionPostingSalesType() {
		return mActionPostingSalesType;
	}

	public ICurrency getBaseCurrency() {
		// Lazy: the currency is loaded once from the oid and kept. A null oid keeps returning
		// null, and so does a lookup that finds nothing, which is then retried on every call.
		if (mBaseCurrency == null && mOidBaseCurrency != null) {
			mBaseCurrency = com.dravodor.framework.domain.currency.CurrencyPersistencyManager.getCurrency(mOidBaseCurrency);
		}
		return mBaseCurrency;
	}

	public BaseDateForConsiderationType getBaseTaxReportType() {
		return mBaseTaxReportType;
	}

	public boolean getBlockPurchaseRegisterInvoices() {
		return mBlockPurchaseRegisterInvoices;
	}

	public boolean getCostingForConstructionWork(Object object) {
		// the account decides by its side: customers and suppliers each have their own switch
		if (!(object instanceof com.dravodor.accounting.domain.personalaccount.PersonalAccount)) {
			// Anything that is not a PersonalAccount, null included, gets false.
			return false;
		}
		// Customers read the customer switch and every other personal account reads the supplier
		// switch; unlike the dedicated getters further down, there is no requireLoaded here.
		return ((com.dravodor.accounting.domain.personalaccount.PersonalAccount) object).isCustomer()
				? mCostingForConstructionWorkCustomers : mCostingForConstructionWorkSuppliers;
	}

	public FinanceSetup.FinanceCurrencyType getCurrencyType(ICurrency iCurrency) {
		// Checked before getBaseCurrencyType, which would otherwise count a null currency as
		// foreign and yield ENTERED_CURRENCY.
		if (iCurrency == null) {
			return FinanceCurrencyType.NO_FINANCE_CURRENCY;
		}
		switch (getBaseCurrencyType(iCurrency)) {
		case BASE_CURRENCY:
			return FinanceCurrencyType.BASECURRENCY;
		case SECONDARY_CURRENCY_1:
			return FinanceCurrencyType.SECONDARY_1_CURRENCY;
		case SECONDARY_CURRENCY_2:
			return FinanceCurrencyType.SECONDARY_2_CURRENCY;
		case SECONDARY_CURRENCY_3:
			return FinanceCurrencyType.SECONDARY_3_CURRENCY;
		case SECONDARY_CURRENCY_4:
			return FinanceCurrencyType.SECONDARY_4_CURRENCY;
		// FOREIGN_CURRENCY lands here, i.e. a currency whose id matches neither the base currency
		// nor any secondary slot.
		default:
			return FinanceCurrencyType.ENTERED_CURRENCY;
		}
	}

	public boolean getDiscountForAssetAccounting() {
		return mDiscountForAssetAccounting;
	}

	public Date getDocumentDateFrom() {
		return mDocumentDateFrom;
	}

	public Date getDocumentDateTo() {
		return mDocumentDateTo;
	}

	public boolean getFinalInvoiceWithDownPaymentRequest() {
		return mFinalInvoiceWithDownPaymentRequest;
	}

	public NominalLedgerAccount getIntermediateAccountForDownPaymentRequests() {
		if (mIntermediateAccountForDownPaymentRequests == null && mOidIntermAccDpr != null) {
			mIntermediateAccountForDownPaymentRequests = new NominalLedgerAccount(mOidIntermAccDpr);
		}
		return mIntermediateAccountForDownPaymentRequests;
	}

	public boolean getIsBaseOrSecondaryCurrency(ICurrency iCurrency) {
		// True for the base currency and for each secondary one; a null currency counts as foreign
		// and gives false.
		return getBaseCurrencyType(iCurrency) != CurrencyType.FOREIGN_CURRENCY;
	}

	public boolean getMandatoryReferenceNumber() {
		return mMandatoryReferenceNumber;
	}

	public boolean getMandatorySequenceNumber() {
		return mMandatorySequenceNumber;
	}

	public NominalLedger getNominalLedger() {
		if (mNominalLedger == null && mOidNominalLedger != null) {
			mNominalLedger = new NominalLedger(mOidNominalLedger);
		}
		return mNominalLedger;
	}

	public BigDecimal getPermittedLimit() {
		return mPermittedLimit;
	}

	public Date getPostBlockDateFrom() {
		return mPostBlockDateFrom;
	}

	public Date getPostBlockDateTo() {
		return mPostBlockDateTo;
	}

	public boolean getReturnPaymentWithOpenItemHistory() {
		return mReturnPaymentWithOpenItemHistory;
	}

	public FinancialYear getReverseChargeFinancialYear() {
		// Calls requireLoaded, then loads the financial year from its oid once and keeps it.
		requireLoaded();
		if (mReverseChargeFinancialYear == null && mOidReverseChargeFinancialYear != null) {
			mReverseChargeFinancialYear = com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager
					.getFinancialYear(mOidReverseChargeFinancialYear);
		}
		return mReverseChargeFinancialYear;
	}

	/**
	 * The rates table for converting into the given currency kind: the table of the transaction kind
	 * for the base or a foreign currency, the per-currency table for a secondary currency.
	 */
	public ConversionTable getConversionTable(CurrencyType currencyType, ConversionTableType tableType) {
		// Builds a key from the two enums. For example, NLTRANSACTION with SECONDARY_CURRENCY_3
		// gives NLTransactionRatesTable3, which selects getNLTransactionRatesTableSeccurrency3.
		String prefix;
		switch (tableType) {
			case BANKTRANSACTION: prefix = "BankRatesTable"; break;
			case NLTRANSACTION: prefix = "NLTransactionRatesTable"; break;
			case PURCHASEINVOICE: prefix = "PurchaseInvoiceRatesTable"; break;
			// SALESINVOICE is the only value left for the default.
			default: prefix = "SalesInvoiceRatesTable"; break;
		}
		int secondary;
		switch (currencyType) {
			case SECONDARY_CURRENCY_1: secondary = 1; break;
			case SECONDARY_CURRENCY_2: secondary = 2; break;
			case SECONDARY_CURRENCY_3: secondary = 3; break;
			case SECONDARY_CURRENCY_4: secondary = 4; break;
			// BASE_CURRENCY and FOREIGN_CURRENCY both map to 0, which selects the transaction
			// kind's table without a secondary suffix.
			default: secondary = 0; break;
		}
		switch (prefix + secondary) {
			case "BankRatesTable0": return getBankRatesTable();
			case "BankRatesTable1": return getBankRatesTableSeccurrency1();
			case "BankRatesTable2": return getBankRatesTableSeccurrency2();
			case "BankRatesTable3": return getBankRatesTableSeccurrency3();
			case "BankRatesTable4": return getBankRatesTableSeccurrency4();
			case "NLTransactionRatesTable0": return getNLTransactionRatesTable();
			case "NLTransactionRatesTable1": return getNLTransactionRatesTableSeccurrency1();
			case "NLTransactionRatesTable2": return getNLTransactionRatesTableSeccurrency2();
			case "NLTransactionRatesTable3": return getNLTransactionRatesTableSeccurrency3();
			case "NLTransactionRatesTable4": return getNLTransactionRatesTableSeccurrency4();
			case "PurchaseInvoiceRatesTable0": return getPurchaseInvoiceRatesTable();
			case "PurchaseInvoiceRatesTable1": return getPurchaseInvoiceRatesTableSeccurrency1();
			case "PurchaseInvoiceRatesTable2": return getPurchaseInvoiceRatesTableSeccurrency2();
			case "PurchaseInvoiceRatesTable3": return getPurchaseInvoiceRatesTableSeccurrency3();
			case "PurchaseInvoiceRatesTable4": return getPurchaseInvoiceRatesTableSeccurrency4();
			case "SalesInvoiceRatesTable0": return getSalesInvoiceRatesTable();
			case "SalesInvoiceRatesTable1": return getSalesInvoiceRatesTableSeccurrency1();
			case "SalesInvoiceRatesTable2": return getSalesInvoiceRatesTableSeccurrency2();
			case "SalesInvoiceRatesTable3": return getSalesInvoiceRatesTableSeccurrency3();
			// With 19 of the 20 possible keys listed, only SalesInvoiceRatesTable4 reaches the
			// default.
			default: return getSalesInvoiceRatesTableSeccurrency4();
		}
	}

	public boolean getReverseChargeMethod() {
		return mReverseChargeMethod;
	}

	public ICurrency getSeccurrency1() {
		return mSeccurrency1;
	}

	public ICurrency getSeccurrency2() {
		return mSeccurrency2;
	}

	public ICurrency getSeccurrency3() {
		return mSeccurrency3;
	}

	public ICurrency getSeccurrency4() {
		return mSeccurrency4;
	}

	public ICurrency[] getSecondaryCurrencies() {
		// Empty slots are dropped, so indexes need not match slot numbers: with slots 2 and 4 set,
		// the array has length 2 and holds them at 0 and 1.
		return java.util.stream.Stream.of(mSeccurrency1, mSeccurrency2, mSeccurrency3, mSeccurrency4)
				.filter(java.util.Objects::nonNull).toArray(ICurrency[]::new);
	}

	public boolean getSepaMultiCollector() {
		return mSepaMultiCollector;
	}

	public SequenceNo getSequenceNoForAllocation() {
		if (mSequenceNoForAllocation == null && mOidSeqNoAlloc != null) {
			mSequenceNoForAllocation = com.dravodor.accounting.domain.sequenceno.SequenceNoPersistencyManager.getSequenceNo(mOidSeqNoAlloc);
		}
		return mSequenceNoForAllocation;
	}

	public ConversionTable getTaxOfficeRatesTable() {
		return mTaxOfficeRatesTable;
	}

	public boolean hasParallelCurrencies() {
		// True exactly when getSecondaryCurrencies would return a non-empty array.
		return mSeccurrency1 != null || mSeccurrency2 != null || mSeccurrency3 != null || mSeccurrency4 != null;
	}

	public boolean isDocumentDateValid(Date date) {
		// A null date is always valid.
		if (date == null) {
			return true;
		}
		// Both bounds are inclusive and each applies only when set; instanceof also rules out
		// null. With only a from date of 1 Jan, 31 Dec of the year before is invalid and 1 Jan
		// itself is valid.
		if (mDocumentDateFrom instanceof Date && date.before(mDocumentDateFrom)) {
			return false;
		}
		return !(mDocumentDateTo instanceof Date && date.after(mDocumentDateTo));
	}

	public boolean isTransactionDateValid(Date date) {
		// the post block is a closed range; a date inside it may not be posted
		if (date == null || mPostBlockDateFrom == null || mPostBlockDateTo == null) {
			return true;
		}
		// With a block from 1 to 31 March, both 15 March and 31 March are refused while 1 April
		// passes; setting just one bound blocks nothing.
		return date.before(mPostBlockDateFrom) || date.after(mPostBlockDateTo);
	}

	/**
	 * Result of getCurrencyType: NO_FINANCE_CURRENCY only for a null currency, ENTERED_CURRENCY
	 * for any foreign one.
	 */
	public static enum FinanceCurrencyType {
		BASECURRENCY,
		ENTERED_CURRENCY,
		NO_FINANCE_CURRENCY,
		SECONDARY_1_CURRENCY,
		SECONDARY_2_CURRENCY,
		SECONDARY_3_CURRENCY,
		SECONDARY_4_CURRENCY;

	}

	/**
	 * These interface setters assign directly, with neither requireLoaded nor protocol, unlike the
	 * setters of the named settings at the end of the class.
	 */
	@Override
	public void setWithoutCostCentre(boolean value) {
		mWithoutCostCentre = value;
	}

	@Override
	public void setWithOpeningAndClosingEntries(boolean value) {
		mWithOpeningAndClosingEntries = value;
	}

	@Override
	public void setUniqueReferenceNumberSales(boolean value) {
		mUniqueReferenceNumberSales = value;
	}

	@Override
	public void setUniqueReferenceNumberPurchase(boolean value) {
		mUniqueReferenceNumberPurchase = value;
	}





	@Override
	public void setTaxOfficeRatesTable(ConversionTable object) {
		// Only the object is kept; no oid is stored for this table.
		mTaxOfficeRatesTable = object;
	}

	@Override
	public void setTaxInvoiceCreditnote(boolean value) {
		mTaxInvoiceCreditnote = value;
	}





	@Override
	public CurrencyType getBaseCurrencyType(ICurrency iCurrency) {
		// Checked in slot order with the base first, so a currency that also sits in a secondary
		// slot counts as base, and a lower slot wins over a higher one. getBaseCurrency may load
		// the base currency at this point.
		if (sameCurrency(iCurrency, getBaseCurrency())) {
			return CurrencyType.BASE_CURRENCY;
		} else if (sameCurrency(iCurrency, mSeccurrency1)) {
			return CurrencyType.SECONDARY_CURRENCY_1;
		} else if (sameCurrency(iCurrency, mSeccurrency2)) {
			return CurrencyType.SECONDARY_CURRENCY_2;
		} else if (sameCurrency(iCurrency, mSeccurrency3)) {
			return CurrencyType.SECONDARY_CURRENCY_3;
		} else if (sameCurrency(iCurrency, mSeccurrency4)) {
			return CurrencyType.SECONDARY_CURRENCY_4;
		}
		return CurrencyType.FOREIGN_CURRENCY;
	}



	@Override
	public ICompany getCompany() {
		requireLoaded();
		// Resolved anew on every call; null when no company oid is set.
		return mOidCompany == null ? null : com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager.getAccountingCompany(mOidCompany);
	}




	@Override
	public boolean getCostingForConstructionWorkCustomers() {
		requireLoaded();
		// Same flag that getCostingForConstructionWork picks for customers, but read here only
		// after requireLoaded.
		return mCostingForConstructionWorkCustomers;
	}

	@Override
	public boolean getCostingForConstructionWorkSuppliers() {
		requireLoaded();
		return mCostingForConstructionWorkSuppliers;
	}

	/** the costing setup of the company valid today, or null if the company keeps no cost accounting */
	@Override
	public com.dravodor.costing.base.domain.costingsetup.CostingSetup getCostingSetup() {
		requireLoaded();
		// The date is taken at each call, so the costing setup returned can differ from one day to
		// the next.
		return mOidCompany == null ? null : com.dravodor.costing.base.domain.costingsetup.CostingSetup.getCostingSetup(mOidCompany, new Date());
	}


	@Override
	public ITolerance getCurrencyTolerance() {
		// A new ITolerance per call holds the amount and percentage read now; later setter calls
		// do not change an object already returned.
		return tolerance(getCurrencyToleranceAmount(), getCurrencyTolerancePercentage());
	}

	private static ITolerance tolerance(BigDecimal amount, BigDecimal percentage) {
		// The anonymous class captures the two values, so its getters never read the row again.
		return new ITolerance() {
			public BigDecimal getAmount() {
				return amount;
			}

			public BigDecimal getPercentage() {
				return percentage;
			}
		};
	}


	@Override
	public ITolerance getDiscountTolerance() {
		// Same pattern as getCurrencyTolerance, built from the discount amount and percentage.
		return tolerance(getDiscountToleranceAmount(), getDiscountTolerancePercentage());
	}

	@Override
	public BigDecimal getDisplayCurrencyRate() {
		requireLoaded();
		return mDisplayCurrencyRate;
	}

	@Override
	public boolean getDocTypeRequiredForMulticompany() {
		requireLoaded();
		return mDocTypeRequiredForMulticompany;
	}

	@Override
	public boolean getDocTypeRequiredForTransaction() {
		requireLoaded();
		return mDocTypeRequiredForTransaction;
	}

	@Override
	public com.dravodor.accounting.domain.documenttype.DocumentType getDocumentTypeForClosingEntries() {
		requireLoaded();
		// No cache: the document type is looked up from its oid on every call, for the opening
		// entries below as well.
		return com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager.getDocumentType(mOidDocTypeClosing);
	}

	@Override
	public com.dravodor.accounting.domain.documenttype.DocumentType getDocumentTypeForOpeningEntries() {
		requireLoaded();
		return com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager.getDocumentType(mOidDocTypeOpening);
	}


	@Override
	public BigDecimal getFictiveInterestRate() {
		requireLoaded();
		return mFictiveInterestRate;
	}

	@Override
	public List<FinanceSetupIntercompany> getFinanceSetupIntercompanies() {
		requireLoaded();
		// Loaded once; later calls return the same list until setFinanceSetupIntercompanies
		// replaces it.
		if (mIntercompanies == null) {
			mIntercompanies = FinanceSetupIntercompany.getIntercompanies(this);
		}
		return mIntercompanies;
	}



	@Override
	public boolean getMandatoryTermOfPayment() {
		requireLoaded();
		return mMandatoryTermOfPayment;
	}


	@Override
	public boolean getOneNLAccountOpenItemForAllBacs() {
		requireLoaded();
		return mOneNLAccountOpenItemForAllBacs;
	}

	@Override
	public boolean getOneNLAccountOpenItemForAllCustomers() {
		requireLoaded();
		return mOneNLAccountOpenItemForAllCustomers;
	}







	@Override
	public SequenceNo getSequenceNoForNLAccountAllocation() {
		requireLoaded();
		// Looked up from the stored oid on every call; the setter keeps only that oid.
		return com.dravodor.accounting.domain.sequenceno.SequenceNoPersistencyManager.getSequenceNo(mOidSeqNoNLAccAlloc);
	}


	@Override
	public boolean getTaxInvoiceCreditnote() {
		requireLoaded();
		return mTaxInvoiceCreditnote;
	}

	@Override
	public ITolerance getTaxTolerance() {
		// Built from getTaxToleranceAmount and getTaxTolerancePercentage, both of which call
		// requireLoaded.
		return tolerance(getTaxToleranceAmount(), getTaxTolerancePercentage());
	}



	@Override
	public boolean getUniqueReferenceNumberPurchase() {
		requireLoaded();
		return mUniqueReferenceNumberPurchase;
	}

	@Override
	public boolean getUniqueReferenceNumberSales() {
		requireLoaded();
		return mUniqueReferenceNumberSales;
	}

	@Override
	public boolean getWithOpeningAndClosingEntries() {
		requireLoaded();
		return mWithOpeningAndClosingEntries;
	}

	@Override
	public boolean getWithoutCostCentre() {
		requireLoaded();
		return mWithoutCostCentre;
	}


	@Override
	public void setActionPostingPurchaseType(ReAllocationOfReferenceNumberActionType object) {
		mActionPostingPurchaseType = object;
	}

	@Override
	public void setActionPostingSalesType(ReAllocationOfReferenceNumberActionType object) {
		mActionPostingSalesType = object;
	}







	@Override
	public void setBaseCurrency(ICurrency object) {
		// Keeps the cached object and its oid in step. The setters of the nominal ledger, the
		// intermediate account and the allocation sequence number follow the same pattern.
		mBaseCurrency = object;
		mOidBaseCurrency = object == null ? null : object.getObjectid();
	}

	@Override
	public void setBaseTaxReportType(BaseDateForConsiderationType object) {
		mBaseTaxReportType = object;
	}

	@Override
	public void setBlockPurchaseRegisterInvoices(boolean bValue) {
		mBlockPurchaseRegisterInvoices = bValue;
	}





	@Override
	public void setCostingForConstructionWorkCustomers(boolean value) {
		mCostingForConstructionWorkCustomers = value;
	}

	@Override
	public void setCostingForConstructionWorkSuppliers(boolean value) {
		mCostingForConstructionWorkSuppliers = value;
	}





	@Override
	public void setDiscountForAssetAccounting(boolean bValue) {
		mDiscountForAssetAccounting = bValue;
	}



	@Override
	public void setDisplayCurrencyRate(BigDecimal value) {
		mDisplayCurrencyRate = value;
	}

	@Override
	public void setDocTypeRequiredForMulticompany(boolean value) {
		mDocTypeRequiredForMulticompany = value;
	}

	@Override
	public void setDocTypeRequiredForTransaction(boolean value) {
		mDocTypeRequiredForTransaction = value;
	}

	@Override
	public void setDocumentDateFrom(Date object) {
		mDocumentDateFrom = object;
	}

	@Override
	public void setDocumentDateTo(Date object) {
		mDocumentDateTo = object;
	}

	@Override
	public void setDocumentTypeForClosingEntries(com.dravodor.accounting.domain.documenttype.DocumentType documentType) {
		requireLoaded();
		// Only the oid is stored; the getter looks the object up afresh.
		mOidDocTypeClosing = documentType == null ? null : documentType.getObjectid();
	}

	@Override
	public void setDocumentTypeForOpeningEntries(com.dravodor.accounting.domain.documenttype.DocumentType documentType) {
		requireLoaded();
		mOidDocTypeOpening = documentType == null ? null : documentType.getObjectid();
	}


	@Override
	public void setFictiveInterestRate(BigDecimal value) {
		mFictiveInterestRate = value;
	}

	@Override
	public void setFinalInvoiceWithDownPaymentRequest(boolean bValue) {
		mFinalInvoiceWithDownPaymentRequest = bValue;
	}

	/** the intercompany entries; stored entries no longer among them are deleted with the next save */
	@Override
	public void setFinanceSetupIntercompanies(List<FinanceSetupIntercompany> intercompanies) throws com.dravodor.base.exception.BusinessDomainException {
		// Reads the current list first, loading it if needed. Entries already stored whose id is
		// absent from the new list are made saveable and destroyed; new, never stored ones are
		// just dropped. With stored A and B and a new list of B and C, A is destroyed and the list
		// becomes B, C.
		for (FinanceSetupIntercompany old : getFinanceSetupIntercompanies()) {
			if (!old.isNew() && intercompanies.stream().noneMatch(i -> java.util.Objects.equals(i.getObjectid(), old.getObjectid()))) {
				old.makeSaveable();
				old.destroy();
			}
		}
		// A copy, so later changes to the caller's list do not reach this object.
		mIntercompanies = new java.util.ArrayList<>(intercompanies);
	}


	@Override
	public void setIntermediateAccountForDownPaymentRequests(NominalLedgerAccount object) {
		mIntermediateAccountForDownPaymentRequests = object;
		mOidIntermAccDpr = object == null ? null : object.getObjectid();
	}


	@Override
	public void setMandatoryReferenceNumber(boolean bValue) {
		mMandatoryReferenceNumber = bValue;
	}

	@Override
	public void setMandatorySequenceNumber(boolean bValue) {
		mMandatorySequenceNumber = bValue;
	}

	@Override
	public void setMandatoryTermOfPayment(boolean value) {
		mMandatoryTermOfPayment = value;
	}






	@Override
	public void setNominalLedger(NominalLedger object) {
		mNominalLedger = object;
		mOidNominalLedger = object == null ? null : object.getObjectid();
	}

	@Override
	public void setOneNLAccountOpenItemForAllBacs(boolean value) {
		mOneNLAccountOpenItemForAllBacs = value;
	}

	@Override
	public void setOneNLAccountOpenItemForAllCustomers(boolean value) {
		mOneNLAccountOpenItemForAllCustomers = value;
	}



	@Override
	public void setPermittedLimit(BigDecimal object) {
		mPermittedLimit = object;
	}

	@Override
	public void setPostBlockDateFrom(Date date, AuthorizationToken authorizationToken) {
		requireLoaded();
		// Protocolled under its column name before assigning. Set it together with the to date,
		// since isTransactionDateValid ignores a block that has only one bound.
		protocol("postblockdatefrom", mPostBlockDateFrom, date);
		mPostBlockDateFrom = date;
	}

	@Override
	public void setPostBlockDateTo(Date date, AuthorizationToken authorizationToken) {
		requireLoaded();
		// The counterpart of the from date; a null here switches the whole block off.
		protocol("postblockdateto", mPostBlockDateTo, date);
		mPostBlockDateTo = date;
	}








	@Override
	public void setReturnPaymentWithOpenItemHistory(boolean bValue) {
		mReturnPaymentWithOpenItemHistory = bValue;
	}

	@Override
	public void setReverseChargeMethod(boolean reverseChargeMethod, FinancialYear financialYear) {
		requireLoaded();
		// Only the method flag is protocolled. The year is kept only while the method is on, so
		// switching the method off clears both the year and its oid, whatever year is passed.
		protocol("reversechargemethod", mReverseChargeMethod, reverseChargeMethod);
		mReverseChargeMethod = reverseChargeMethod;
		mReverseChargeFinancialYear = reverseChargeMethod ? financialYear : null;
		mOidReverseChargeFinancialYear = mReverseChargeFinancialYear == null ? null : mReverseChargeFinancialYear.getObjectid();
	}






	@Override
	public void setSeccurrency1(ICurrency object) {
		// The secondary slots are set without an oid, requireLoaded or protocol.
		mSeccurrency1 = object;
	}

	@Override
	public void setSeccurrency2(ICurrency object) {
		mSeccurrency2 = object;
	}

	@Override
	public void setSeccurrency3(ICurrency object) {
		mSeccurrency3 = object;
	}

	@Override
	public void setSeccurrency4(ICurrency object) {
		mSeccurrency4 = object;
	}

	@Override
	public void setSepaMultiCollector(boolean bValue) {
		mSepaMultiCollector = bValue;
	}

	@Override
	public void setSequenceNoForAllocation(SequenceNo object) {
		mSequenceNoForAllocation = object;
		mOidSeqNoAlloc = object == null ? null : object.getObjectid();
	}

	@Override
	public void setSequenceNoForNLAccountAllocation(SequenceNo sequenceNo) {
		requireLoaded();
		// Stores only the oid, which getSequenceNoForNLAccountAllocation resolves on each call.
		mOidSeqNoNLAccAlloc = sequenceNo == null ? null : sequenceNo.getObjectid();
	}

	// ---- settings mapped by name to FINANCESETUP_T

	private BigDecimal mTaxToleranceAmount;

	/**
	 * Each setting from here on follows one pattern: the getter calls requireLoaded, and the
	 * setter calls requireLoaded, passes column name, old value and new value to protocol, then
	 * assigns.
	 */
	public BigDecimal getTaxToleranceAmount() {
		requireLoaded();
		return mTaxToleranceAmount;
	}

	public void setTaxToleranceAmount(BigDecimal value) {
		requireLoaded();
		// The column name handed to protocol is the lower-case field name, as for every setting
		// below.
		protocol("taxtoleranceamount", mTaxToleranceAmount, value);
		mTaxToleranceAmount = value;
	}

	private BigDecimal mTaxTolerancePercentage;

	public BigDecimal getTaxTolerancePercentage() {
		requireLoaded();
		return mTaxTolerancePercentage;
	}

	public void setTaxTolerancePercentage(BigDecimal value) {
		requireLoaded();
		protocol("taxtolerancepercentage", mTaxTolerancePercentage, value);
		mTaxTolerancePercentage = value;
	}

	private BigDecimal mCurrencyToleranceAmount;

	/**
	 * Paired with the percentage below by getCurrencyTolerance.
	 */
	public BigDecimal getCurrencyToleranceAmount() {
		requireLoaded();
		return mCurrencyToleranceAmount;
	}

	public void setCurrencyToleranceAmount(BigDecimal value) {
		requireLoaded();
		protocol("currencytoleranceamount", mCurrencyToleranceAmount, value);
		mCurrencyToleranceAmount = value;
	}

	private BigDecimal mCurrencyTolerancePercentage;

	public BigDecimal getCurrencyTolerancePercentage() {
		requireLoaded();
		return mCurrencyTolerancePercentage;
	}

	public void setCurrencyTolerancePercentage(BigDecimal value) {
		requireLoaded();
		protocol("currencytolerancepercentage", mCurrencyTolerancePercentage, value);
		mCurrencyTolerancePercentage = value;
	}

	private BigDecimal mDiscountToleranceAmount;

	/**
	 * Paired with the percentage below by getDiscountTolerance.
	 */
	public BigDecimal getDiscountToleranceAmount() {
		requireLoaded();
		return mDiscountToleranceAmount;
	}

	public void setDiscountToleranceAmount(BigDecimal value) {
		requireLoaded();
		protocol("discounttoleranceamount", mDiscountToleranceAmount, value);
		mDiscountToleranceAmount = value;
	}

	private BigDecimal mDiscountTolerancePercentage;

	public BigDecimal getDiscountTolerancePercentage() {
		requireLoaded();
		return mDiscountTolerancePercentage;
	}

	public void setDiscountTolerancePercentage(BigDecimal value) {
		requireLoaded();
		protocol("discounttolerancepercentage", mDiscountTolerancePercentage, value);
		mDiscountTolerancePercentage = value;
	}

	private short mToleranceForOverduePaymentsCustomer;

	/**
	 * Short-valued settings return the stored number as it is; nothing here checks a range.
	 */
	public short getToleranceForOverduePaymentsCustomer() {
		requireLoaded();
		return mToleranceForOverduePaymentsCustomer;
	}

	public void setToleranceForOverduePaymentsCustomer(short value) {
		requireLoaded();
		protocol("toleranceforoverduepaymentscustomer", mToleranceForOverduePaymentsCustomer, value);
		mToleranceForOverduePaymentsCustomer = value;
	}

	private short mToleranceForOverduePaymentsSupplier;

	/**
	 * Supplier counterpart of the customer tolerance above, under its own column.
	 */
	public short getToleranceForOverduePaymentsSupplier() {
		requireLoaded();
		return mToleranceForOverduePaymentsSupplier;
	}

	public void setToleranceForOverduePaymentsSupplier(short value) {
		requireLoaded();
		protocol("toleranceforoverduepaymentssupplier", mToleranceForOverduePaymentsSupplier, value);
		mToleranceForOverduePaymentsSupplier = value;
	}

	private short mSortTaxRegisterType;

	public short getSortTaxRegisterType() {
		requireLoaded();
		return mSortTaxRegisterType;
	}

	public void setSortTaxRegisterType(short value) {
		requireLoaded();
		protocol("sorttaxregistertype", mSortTaxRegisterType, value);
		mSortTaxRegisterType = value;
	}

	private short mAnalyseCodeOrderInNLSplit;

	public short getAnalyseCodeOrderInNLSplit() {
		requireLoaded();
		return mAnalyseCodeOrderInNLSplit;
	}

	public void setAnalyseCodeOrderInNLSplit(short value) {
		requireLoaded();
		protocol("analysecodeorderinnlsplit", mAnalyseCodeOrderInNLSplit, value);
		mAnalyseCodeOrderInNLSplit = value;
	}

	private short mCancellationAllocationType;

	public short getCancellationAllocationType() {
		requireLoaded();
		return mCancellationAllocationType;
	}

	public void setCancellationAllocationType(short value) {
		requireLoaded();
		protocol("cancellationallocationtype", mCancellationAllocationType, value);
		mCancellationAllocationType = value;
	}

	private CurrencyMethodType mCurrencyMethod;

	/**
	 * CurrencyMethodType declares one constant, so the value is either that constant or null.
	 */
	public CurrencyMethodType getCurrencyMethod() {
		requireLoaded();
		return mCurrencyMethod;
	}

	public void setCurrencyMethod(CurrencyMethodType value) {
		requireLoaded();
		protocol("currencymethod", mCurrencyMethod, value);
		mCurrencyMethod = value;
	}

	private boolean mDeliveryStopAutomaticRemove;

	public boolean getDeliveryStopAutomaticRemove() {
		requireLoaded();
		return mDeliveryStopAutomaticRemove;
	}

	public void setDeliveryStopAutomaticRemove(boolean value) {
		requireLoaded();
		protocol("deliverystopautomaticremove", mDeliveryStopAutomaticRemove, value);
		mDeliveryStopAutomaticRemove = value;
	}

	private short mECSalesSendType;

	public short getECSalesSendType() {
		requireLoaded();
		return mECSalesSendType;
	}

	public void setECSalesSendType(short value) {
		requireLoaded();
		protocol("ecsalessendtype", mECSalesSendType, value);
		mECSalesSendType = value;
	}

	private short mJournalizationFrequency;

	public short getJournalizationFrequency() {
		requireLoaded();
		return mJournalizationFrequency;
	}

	public void setJournalizationFrequency(short value) {
		requireLoaded();
		protocol("journalizationfrequency", mJournalizationFrequency, value);
		mJournalizationFrequency = value;
	}

	private String mPerfidiaPath;

	/**
	 * Kept as given, with no trimming or check.
	 */
	public String getPerfidiaPath() {
		requireLoaded();
		return mPerfidiaPath;
	}

	public void setPerfidiaPath(String value) {
		requireLoaded();
		protocol("perfidiapath", mPerfidiaPath, value);
		mPerfidiaPath = value;
	}

	private short mReconciliationType;

	public short getReconciliationType() {
		requireLoaded();
		return mReconciliationType;
	}

	public void setReconciliationType(short value) {
		requireLoaded();
		protocol("reconciliationtype", mReconciliationType, value);
		mReconciliationType = value;
	}

	/**
	 * From here on, account and table links use an oid field plus a transient cache: the oid is
	 * what protocol sees and what the getter rebuilds from.
	 */
	private String mOidAVDiscountAccount;
	private transient NominalLedgerAccount mAVDiscountAccount;

	public NominalLedgerAccount getAVDiscountAccount() {
		requireLoaded();
		if (mAVDiscountAccount == null && mOidAVDiscountAccount != null) {
			// Built as a NominalLedgerAccount wrapper around the oid rather than loaded through a
			// persistency manager.
			mAVDiscountAccount = new NominalLedgerAccount(mOidAVDiscountAccount);
		}
		return mAVDiscountAccount;
	}

	public void setAVDiscountAccount(NominalLedgerAccount value) {
		requireLoaded();
		// protocol receives the old and the new oid, not the account objects; null clears both
		// fields.
		String oid = value == null ? null : value.getObjectid();
		protocol("oidavdiscountaccount", mOidAVDiscountAccount, oid);
		mOidAVDiscountAccount = oid;
		mAVDiscountAccount = value;
	}

	private String mOidRetainedEarningsAccount;
	private transient NominalLedgerAccount mRetainedEarningsAccount;

	public NominalLedgerAccount getRetainedEarningsAccount() {
		requireLoaded();
		if (mRetainedEarningsAccount == null && mOidRetainedEarningsAccount != null) {
			// Same lazy wrapper as the discount account, built from its own oid.
			mRetainedEarningsAccount = new NominalLedgerAccount(mOidRetainedEarningsAccount);
		}
		return mRetainedEarningsAccount;
	}

	public void setRetainedEarningsAccount(NominalLedgerAccount value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidretainedearningsaccount", mOidRetainedEarningsAccount, oid);
		mOidRetainedEarningsAccount = oid;
		mRetainedEarningsAccount = value;
	}

	private String mOidClosingBalanceSheetAccount;
	private transient NominalLedgerAccount mClosingBalanceSheetAccount;

	public NominalLedgerAccount getClosingBalanceSheetAccount() {
		requireLoaded();
		if (mClosingBalanceSheetAccount == null && mOidClosingBalanceSheetAccount != null) {
			// The same pattern again: the wrapper is built on first use and kept until the setter
			// replaces it.
			mClosingBalanceSheetAccount = new NominalLedgerAccount(mOidClosingBalanceSheetAccount);
		}
		return mClosingBalanceSheetAccount;
	}

	public void setClosingBalanceSheetAccount(NominalLedgerAccount value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidclosingbalancesheetaccount", mOidClosingBalanceSheetAccount, oid);
		mOidClosingBalanceSheetAccount = oid;
		mClosingBalanceSheetAccount = value;
	}

	private String mOidOpeningBalanceSheetAccount;
	private transient NominalLedgerAccount mOpeningBalanceSheetAccount;

	public NominalLedgerAccount getOpeningBalanceSheetAccount() {
		requireLoaded();
		if (mOpeningBalanceSheetAccount == null && mOidOpeningBalanceSheetAccount != null) {
			mOpeningBalanceSheetAccount = new NominalLedgerAccount(mOidOpeningBalanceSheetAccount);
		}
		return mOpeningBalanceSheetAccount;
	}

	public void setOpeningBalanceSheetAccount(NominalLedgerAccount value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidopeningbalancesheetaccount", mOidOpeningBalanceSheetAccount, oid);
		mOidOpeningBalanceSheetAccount = oid;
		mOpeningBalanceSheetAccount = value;
	}

	private String mOidCostCentre;
	private transient CostCentreBase mCostCentre;

	public CostCentreBase getCostCentre() {
		requireLoaded();
		if (mCostCentre == null && mOidCostCentre != null) {
			// Unlike the ledger accounts above, the cost centre is loaded through
			// CostCentreBasePersistencyManager.
			mCostCentre = CostCentreBasePersistencyManager.getCostCentreBase(mOidCostCentre);
		}
		return mCostCentre;
	}

	public void setCostCentre(CostCentreBase value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidcostcentre", mOidCostCentre, oid);
		mOidCostCentre = oid;
		mCostCentre = value;
	}

	private String mOidConversionTable;
	private transient ConversionTable mConversionTable;

	/**
	 * The table without arguments; it is separate from the one chosen by
	 * getConversionTable(CurrencyType, ConversionTableType).
	 */
	public ConversionTable getConversionTable() {
		requireLoaded();
		// A lookup that returns null is not cached, so it is tried again on the next call.
		if (mConversionTable == null && mOidConversionTable != null) {
			mConversionTable = ConversionTablePersistencyManager.getConversionTable(mOidConversionTable);
		}
		return mConversionTable;
	}

	public void setConversionTable(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidconversiontable", mOidConversionTable, oid);
		mOidConversionTable = oid;
		mConversionTable = value;
	}

	private String mOidIntercompanyRatesTable;
	private transient ConversionTable mIntercompanyRatesTable;

	/**
	 * Not reachable through getConversionTable(CurrencyType, ConversionTableType); callers must
	 * ask for it by name.
	 */
	public ConversionTable getIntercompanyRatesTable() {
		requireLoaded();
		if (mIntercompanyRatesTable == null && mOidIntercompanyRatesTable != null) {
			mIntercompanyRatesTable = ConversionTablePersistencyManager.getConversionTable(mOidIntercompanyRatesTable);
		}
		return mIntercompanyRatesTable;
	}

	public void setIntercompanyRatesTable(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidintercompanyratestable", mOidIntercompanyRatesTable, oid);
		mOidIntercompanyRatesTable = oid;
		mIntercompanyRatesTable = value;
	}

	private String mOidBankRatesTable;
	private transient ConversionTable mBankRatesTable;

	/**
	 * The bank transaction table for the base or a foreign currency, selected by the key
	 * BankRatesTable0.
	 */
	public ConversionTable getBankRatesTable() {
		requireLoaded();
		if (mBankRatesTable == null && mOidBankRatesTable != null) {
			mBankRatesTable = ConversionTablePersistencyManager.getConversionTable(mOidBankRatesTable);
		}
		return mBankRatesTable;
	}

	public void setBankRatesTable(ConversionTable value) {
		requireLoaded();
		// Setting null clears the oid and the cache, so the getter returns null until a table is
		// set again.
		String oid = value == null ? null : value.getObjectid();
		protocol("oidbankratestable", mOidBankRatesTable, oid);
		mOidBankRatesTable = oid;
		mBankRatesTable = value;
	}

	private String mOidBankRatesTableSeccurrency1;
	private transient ConversionTable mBankRatesTableSeccurrency1;

	/**
	 * Selected by the key BankRatesTable1 for a currency in secondary slot 1.
	 */
	public ConversionTable getBankRatesTableSeccurrency1() {
		requireLoaded();
		if (mBankRatesTableSeccurrency1 == null && mOidBankRatesTableSeccurrency1 != null) {
			mBankRatesTableSeccurrency1 = ConversionTablePersistencyManager.getConversionTable(mOidBankRatesTableSeccurrency1);
		}
		return mBankRatesTableSeccurrency1;
	}

	public void setBankRatesTableSeccurrency1(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidbankratestableseccurrency1", mOidBankRatesTableSeccurrency1, oid);
		mOidBankRatesTableSeccurrency1 = oid;
		mBankRatesTableSeccurrency1 = value;
	}

	private String mOidBankRatesTableSeccurrency2;
	private transient ConversionTable mBankRatesTableSeccurrency2;

	/**
	 * Selected by the key BankRatesTable2 for secondary slot 2.
	 */
	public ConversionTable getBankRatesTableSeccurrency2() {
		requireLoaded();
		if (mBankRatesTableSeccurrency2 == null && mOidBankRatesTableSeccurrency2 != null) {
			mBankRatesTableSeccurrency2 = ConversionTablePersistencyManager.getConversionTable(mOidBankRatesTableSeccurrency2);
		}
		return mBankRatesTableSeccurrency2;
	}

	public void setBankRatesTableSeccurrency2(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidbankratestableseccurrency2", mOidBankRatesTableSeccurrency2, oid);
		mOidBankRatesTableSeccurrency2 = oid;
		mBankRatesTableSeccurrency2 = value;
	}

	private String mOidBankRatesTableSeccurrency3;
	private transient ConversionTable mBankRatesTableSeccurrency3;

	/**
	 * Selected by the key BankRatesTable3 for secondary slot 3.
	 */
	public ConversionTable getBankRatesTableSeccurrency3() {
		requireLoaded();
		if (mBankRatesTableSeccurrency3 == null && mOidBankRatesTableSeccurrency3 != null) {
			mBankRatesTableSeccurrency3 = ConversionTablePersistencyManager.getConversionTable(mOidBankRatesTableSeccurrency3);
		}
		return mBankRatesTableSeccurrency3;
	}

	public void setBankRatesTableSeccurrency3(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidbankratestableseccurrency3", mOidBankRatesTableSeccurrency3, oid);
		mOidBankRatesTableSeccurrency3 = oid;
		mBankRatesTableSeccurrency3 = value;
	}

	private String mOidBankRatesTableSeccurrency4;
	private transient ConversionTable mBankRatesTableSeccurrency4;

	/**
	 * Selected by the key BankRatesTable4 for secondary slot 4.
	 */
	public ConversionTable getBankRatesTableSeccurrency4() {
		requireLoaded();
		if (mBankRatesTableSeccurrency4 == null && mOidBankRatesTableSeccurrency4 != null) {
			mBankRatesTableSeccurrency4 = ConversionTablePersistencyManager.getConversionTable(mOidBankRatesTableSeccurrency4);
		}
		return mBankRatesTableSeccurrency4;
	}

	public void setBankRatesTableSeccurrency4(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidbankratestableseccurrency4", mOidBankRatesTableSeccurrency4, oid);
		mOidBankRatesTableSeccurrency4 = oid;
		mBankRatesTableSeccurrency4 = value;
	}

	private String mOidSalesInvoiceRatesTable;
	private transient ConversionTable mSalesInvoiceRatesTable;

	/**
	 * The sales invoice table for the base or a foreign currency, key SalesInvoiceRatesTable0.
	 */
	public ConversionTable getSalesInvoiceRatesTable() {
		requireLoaded();
		if (mSalesInvoiceRatesTable == null && mOidSalesInvoiceRatesTable != null) {
			mSalesInvoiceRatesTable = ConversionTablePersistencyManager.getConversionTable(mOidSalesInvoiceRatesTable);
		}
		return mSalesInvoiceRatesTable;
	}

	public void setSalesInvoiceRatesTable(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidsalesinvoiceratestable", mOidSalesInvoiceRatesTable, oid);
		mOidSalesInvoiceRatesTable = oid;
		mSalesInvoiceRatesTable = value;
	}

	private String mOidSalesInvoiceRatesTableSeccurrency1;
	private transient ConversionTable mSalesInvoiceRatesTableSeccurrency1;

	/**
	 * Selected by the key SalesInvoiceRatesTable1 for secondary slot 1.
	 */
	public ConversionTable getSalesInvoiceRatesTableSeccurrency1() {
		requireLoaded();
		if (mSalesInvoiceRatesTableSeccurrency1 == null && mOidSalesInvoiceRatesTableSeccurrency1 != null) {
			mSalesInvoiceRatesTableSeccurrency1 = ConversionTablePersistencyManager.getConversionTable(mOidSalesInvoiceRatesTableSeccurrency1);
		}
		return mSalesInvoiceRatesTableSeccurrency1;
	}

	public void setSalesInvoiceRatesTableSeccurrency1(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidsalesinvoiceratestableseccurrency1", mOidSalesInvoiceRatesTableSeccurrency1, oid);
		mOidSalesInvoiceRatesTableSeccurrency1 = oid;
		mSalesInvoiceRatesTableSeccurrency1 = value;
	}

	private String mOidSalesInvoiceRatesTableSeccurrency2;
	private transient ConversionTable mSalesInvoiceRatesTableSeccurrency2;

	/**
	 * Selected by the key SalesInvoiceRatesTable2 for secondary slot 2.
	 */
	public ConversionTable getSalesInvoiceRatesTableSeccurrency2() {
		requireLoaded();
		if (mSalesInvoiceRatesTableSeccurrency2 == null && mOidSalesInvoiceRatesTableSeccurrency2 != null) {
			mSalesInvoiceRatesTableSeccurrency2 = ConversionTablePersistencyManager.getConversionTable(mOidSalesInvoiceRatesTableSeccurrency2);
		}
		return mSalesInvoiceRatesTableSeccurrency2;
	}

	public void setSalesInvoiceRatesTableSeccurrency2(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidsalesinvoiceratestableseccurrency2", mOidSalesInvoiceRatesTableSeccurrency2, oid);
		mOidSalesInvoiceRatesTableSeccurrency2 = oid;
		mSalesInvoiceRatesTableSeccurrency2 = value;
	}

	private String mOidSalesInvoiceRatesTableSeccurrency3;
	private transient ConversionTable mSalesInvoiceRatesTableSeccurrency3;

	/**
	 * Selected by the key SalesInvoiceRatesTable3 for secondary slot 3.
	 */
	public ConversionTable getSalesInvoiceRatesTableSeccurrency3() {
		requireLoaded();
		if (mSalesInvoiceRatesTableSeccurrency3 == null && mOidSalesInvoiceRatesTableSeccurrency3 != null) {
			mSalesInvoiceRatesTableSeccurrency3 = ConversionTablePersistencyManager.getConversionTable(mOidSalesInvoiceRatesTableSeccurrency3);
		}
		return mSalesInvoiceRatesTableSeccurrency3;
	}

	public void setSalesInvoiceRatesTableSeccurrency3(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidsalesinvoiceratestableseccurrency3", mOidSalesInvoiceRatesTableSeccurrency3, oid);
		mOidSalesInvoiceRatesTableSeccurrency3 = oid;
		mSalesInvoiceRatesTableSeccurrency3 = value;
	}

	private String mOidSalesInvoiceRatesTableSeccurrency4;
	private transient ConversionTable mSalesInvoiceRatesTableSeccurrency4;

	/**
	 * Reached through the default branch of getConversionTable, for SALESINVOICE with
	 * SECONDARY_CURRENCY_4.
	 */
	public ConversionTable getSalesInvoiceRatesTableSeccurrency4() {
		requireLoaded();
		if (mSalesInvoiceRatesTableSeccurrency4 == null && mOidSalesInvoiceRatesTableSeccurrency4 != null) {
			mSalesInvoiceRatesTableSeccurrency4 = ConversionTablePersistencyManager.getConversionTable(mOidSalesInvoiceRatesTableSeccurrency4);
		}
		return mSalesInvoiceRatesTableSeccurrency4;
	}

	public void setSalesInvoiceRatesTableSeccurrency4(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidsalesinvoiceratestableseccurrency4", mOidSalesInvoiceRatesTableSeccurrency4, oid);
		mOidSalesInvoiceRatesTableSeccurrency4 = oid;
		mSalesInvoiceRatesTableSeccurrency4 = value;
	}

	private String mOidPurchaseInvoiceRatesTable;
	private transient ConversionTable mPurchaseInvoiceRatesTable;

	/**
	 * The purchase invoice table for the base or a foreign currency, key
	 * PurchaseInvoiceRatesTable0.
	 */
	public ConversionTable getPurchaseInvoiceRatesTable() {
		requireLoaded();
		if (mPurchaseInvoiceRatesTable == null && mOidPurchaseInvoiceRatesTable != null) {
			mPurchaseInvoiceRatesTable = ConversionTablePersistencyManager.getConversionTable(mOidPurchaseInvoiceRatesTable);
		}
		return mPurchaseInvoiceRatesTable;
	}

	public void setPurchaseInvoiceRatesTable(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidpurchaseinvoiceratestable", mOidPurchaseInvoiceRatesTable, oid);
		mOidPurchaseInvoiceRatesTable = oid;
		mPurchaseInvoiceRatesTable = value;
	}

	private String mOidPurchaseInvoiceRatesTableSeccurrency1;
	private transient ConversionTable mPurchaseInvoiceRatesTableSeccurrency1;

	/**
	 * Selected by the key PurchaseInvoiceRatesTable1 for secondary slot 1.
	 */
	public ConversionTable getPurchaseInvoiceRatesTableSeccurrency1() {
		requireLoaded();
		if (mPurchaseInvoiceRatesTableSeccurrency1 == null && mOidPurchaseInvoiceRatesTableSeccurrency1 != null) {
			mPurchaseInvoiceRatesTableSeccurrency1 = ConversionTablePersistencyManager.getConversionTable(mOidPurchaseInvoiceRatesTableSeccurrency1);
		}
		return mPurchaseInvoiceRatesTableSeccurrency1;
	}

	public void setPurchaseInvoiceRatesTableSeccurrency1(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidpurchaseinvoiceratestableseccurrency1", mOidPurchaseInvoiceRatesTableSeccurrency1, oid);
		mOidPurchaseInvoiceRatesTableSeccurrency1 = oid;
		mPurchaseInvoiceRatesTableSeccurrency1 = value;
	}

	private String mOidPurchaseInvoiceRatesTableSeccurrency2;
	private transient ConversionTable mPurchaseInvoiceRatesTableSeccurrency2;

	/**
	 * Selected by the key PurchaseInvoiceRatesTable2 for secondary slot 2.
	 */
	public ConversionTable getPurchaseInvoiceRatesTableSeccurrency2() {
		requireLoaded();
		if (mPurchaseInvoiceRatesTableSeccurrency2 == null && mOidPurchaseInvoiceRatesTableSeccurrency2 != null) {
			mPurchaseInvoiceRatesTableSeccurrency2 = ConversionTablePersistencyManager.getConversionTable(mOidPurchaseInvoiceRatesTableSeccurrency2);
		}
		return mPurchaseInvoiceRatesTableSeccurrency2;
	}

	public void setPurchaseInvoiceRatesTableSeccurrency2(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidpurchaseinvoiceratestableseccurrency2", mOidPurchaseInvoiceRatesTableSeccurrency2, oid);
		mOidPurchaseInvoiceRatesTableSeccurrency2 = oid;
		mPurchaseInvoiceRatesTableSeccurrency2 = value;
	}

	private String mOidPurchaseInvoiceRatesTableSeccurrency3;
	private transient ConversionTable mPurchaseInvoiceRatesTableSeccurrency3;

	/**
	 * Selected by the key PurchaseInvoiceRatesTable3 for secondary slot 3.
	 */
	public ConversionTable getPurchaseInvoiceRatesTableSeccurrency3() {
		requireLoaded();
		if (mPurchaseInvoiceRatesTableSeccurrency3 == null && mOidPurchaseInvoiceRatesTableSeccurrency3 != null) {
			mPurchaseInvoiceRatesTableSeccurrency3 = ConversionTablePersistencyManager.getConversionTable(mOidPurchaseInvoiceRatesTableSeccurrency3);
		}
		return mPurchaseInvoiceRatesTableSeccurrency3;
	}

	public void setPurchaseInvoiceRatesTableSeccurrency3(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidpurchaseinvoiceratestableseccurrency3", mOidPurchaseInvoiceRatesTableSeccurrency3, oid);
		mOidPurchaseInvoiceRatesTableSeccurrency3 = oid;
		mPurchaseInvoiceRatesTableSeccurrency3 = value;
	}

	private String mOidPurchaseInvoiceRatesTableSeccurrency4;
	private transient ConversionTable mPurchaseInvoiceRatesTableSeccurrency4;

	/**
	 * Selected by the key PurchaseInvoiceRatesTable4 for secondary slot 4.
	 */
	public ConversionTable getPurchaseInvoiceRatesTableSeccurrency4() {
		requireLoaded();
		if (mPurchaseInvoiceRatesTableSeccurrency4 == null && mOidPurchaseInvoiceRatesTableSeccurrency4 != null) {
			mPurchaseInvoiceRatesTableSeccurrency4 = ConversionTablePersistencyManager.getConversionTable(mOidPurchaseInvoiceRatesTableSeccurrency4);
		}
		return mPurchaseInvoiceRatesTableSeccurrency4;
	}

	public void setPurchaseInvoiceRatesTableSeccurrency4(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidpurchaseinvoiceratestableseccurrency4", mOidPurchaseInvoiceRatesTableSeccurrency4, oid);
		mOidPurchaseInvoiceRatesTableSeccurrency4 = oid;
		mPurchaseInvoiceRatesTableSeccurrency4 = value;
	}

	private String mOidNLTransactionRatesTable;
	private transient ConversionTable mNLTransactionRatesTable;

	/**
	 * The nominal ledger transaction table for the base or a foreign currency, key
	 * NLTransactionRatesTable0.
	 */
	public ConversionTable getNLTransactionRatesTable() {
		requireLoaded();
		if (mNLTransactionRatesTable == null && mOidNLTransactionRatesTable != null) {
			mNLTransactionRatesTable = ConversionTablePersistencyManager.getConversionTable(mOidNLTransactionRatesTable);
		}
		return mNLTransactionRatesTable;
	}

	public void setNLTransactionRatesTable(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidnltransactionratestable", mOidNLTransactionRatesTable, oid);
		mOidNLTransactionRatesTable = oid;
		mNLTransactionRatesTable = value;
	}

	private String mOidNLTransactionRatesTableSeccurrency1;
	private transient ConversionTable mNLTransactionRatesTableSeccurrency1;

	/**
	 * Selected by the key NLTransactionRatesTable1 for secondary slot 1.
	 */
	public ConversionTable getNLTransactionRatesTableSeccurrency1() {
		requireLoaded();
		if (mNLTransactionRatesTableSeccurrency1 == null && mOidNLTransactionRatesTableSeccurrency1 != null) {
			mNLTransactionRatesTableSeccurrency1 = ConversionTablePersistencyManager.getConversionTable(mOidNLTransactionRatesTableSeccurrency1);
		}
		return mNLTransactionRatesTableSeccurrency1;
	}

	public void setNLTransactionRatesTableSeccurrency1(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidnltransactionratestableseccurrency1", mOidNLTransactionRatesTableSeccurrency1, oid);
		mOidNLTransactionRatesTableSeccurrency1 = oid;
		mNLTransactionRatesTableSeccurrency1 = value;
	}

	private String mOidNLTransactionRatesTableSeccurrency2;
	private transient ConversionTable mNLTransactionRatesTableSeccurrency2;

	/**
	 * Selected by the key NLTransactionRatesTable2 for secondary slot 2.
	 */
	public ConversionTable getNLTransactionRatesTableSeccurrency2() {
		requireLoaded();
		if (mNLTransactionRatesTableSeccurrency2 == null && mOidNLTransactionRatesTableSeccurrency2 != null) {
			mNLTransactionRatesTableSeccurrency2 = ConversionTablePersistencyManager.getConversionTable(mOidNLTransactionRatesTableSeccurrency2);
		}
		return mNLTransactionRatesTableSeccurrency2;
	}

	public void setNLTransactionRatesTableSeccurrency2(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidnltransactionratestableseccurrency2", mOidNLTransactionRatesTableSeccurrency2, oid);
		mOidNLTransactionRatesTableSeccurrency2 = oid;
		mNLTransactionRatesTableSeccurrency2 = value;
	}

	private String mOidNLTransactionRatesTableSeccurrency3;
	private transient ConversionTable mNLTransactionRatesTableSeccurrency3;

	/**
	 * Selected by the key NLTransactionRatesTable3 for secondary slot 3.
	 */
	public ConversionTable getNLTransactionRatesTableSeccurrency3() {
		requireLoaded();
		if (mNLTransactionRatesTableSeccurrency3 == null && mOidNLTransactionRatesTableSeccurrency3 != null) {
			mNLTransactionRatesTableSeccurrency3 = ConversionTablePersistencyManager.getConversionTable(mOidNLTransactionRatesTableSeccurrency3);
		}
		return mNLTransactionRatesTableSeccurrency3;
	}

	public void setNLTransactionRatesTableSeccurrency3(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		protocol("oidnltransactionratestableseccurrency3", mOidNLTransactionRatesTableSeccurrency3, oid);
		mOidNLTransactionRatesTableSeccurrency3 = oid;
		mNLTransactionRatesTableSeccurrency3 = value;
	}

	private String mOidNLTransactionRatesTableSeccurrency4;
	private transient ConversionTable mNLTransactionRatesTableSeccurrency4;

	/**
	 * Selected by the key NLTransactionRatesTable4 for secondary slot 4.
	 */
	public ConversionTable getNLTransactionRatesTableSeccurrency4() {
		requireLoaded();
		if (mNLTransactionRatesTableSeccurrency4 == null && mOidNLTransactionRatesTableSeccurrency4 != null) {
			mNLTransactionRatesTableSeccurrency4 = ConversionTablePersistencyManager.getConversionTable(mOidNLTransactionRatesTableSeccurrency4);
		}
		return mNLTransactionRatesTableSeccurrency4;
	}

	public void setNLTransactionRatesTableSeccurrency4(ConversionTable value) {
		requireLoaded();
		String oid = value == null ? null : value.getObjectid();
		// Like every table setter, it protocols the oid change before replacing both the oid and
		// the cached table.
		protocol("oidnltransactionratestableseccurrency4", mOidNLTransactionRatesTableSeccurrency4, oid);
		mOidNLTransactionRatesTableSeccurrency4 = oid;
		mNLTransactionRatesTableSeccurrency4 = value;
	}
}
