/*
 * Holds one personal account in memory and resolves what it references. Scalar settings sit in
 * plain fields; most references are kept twice, as an object id and as a cached object that the
 * getter looks up by that id on first use and the setter replaces together with the id. Child
 * collections (contacts, bank addresses, notes, plafonds, payment holidays, associations) are
 * fetched once per instance, or start empty for a new account. Loading, saving and deleting go
 * through PersonalAccountPersistencyManager, and the reference ids travel between row and object
 * through getOids and setOids.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.refusalreason.RefusalReasonPersistencyManager;
import com.dravodor.accounting.domain.sequenceno.ISequenceNo;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.balance.BalanceSum;
import com.dravodor.framework.domain.advisor.AdvisorPersistencyManager;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A personal account of an accounting company: a customer ({@link Customer}) or a supplier
 * ({@link Supplier}). Stored in PERSONALACCOUNT_T by {@link PersonalAccountPersistencyManager};
 * referenced objects are kept as object ids and looked up on first access. Contacts, bank
 * addresses and notes are child objects with their own tables.
 */
public class PersonalAccount extends PersistentObject implements IPersonalAccount, com.dravodor.accounting.domain.openitembase.IAccount {

	/**
	 * Passed as the first argument of every super constructor in this class; PeriodFreeFromPayment
	 * passes 6 in the same place.
	 */
	static final int PRIORITY = 20;

	private String mCode;
	private String mShortAddress;
	/**
	 * Set by the new-account constructor, setAccountingCompanyOid and setOids; check() refuses an
	 * account without it, getDomainKey starts with it, and the address lookups need it.
	 */
	private String mOidCompany;
	private AccountingCompany mAccountingCompany;
	private String mOidAddress;
	private CustSupAddress mAddress;
	private String mOidDeviatingAddress;
	private CustSupAddress mDeviatingAddress;
	private boolean mStop;
	private String mCommentForStop;
	private String mOidStopRefusalReason;
	private RefusalReason mStopRefusalReason;
	private String mOidNominalAccount;
	private NLAccountCompanySetting mNominalAccount;
	private String mOidDownPaymentAccount;
	private NLAccountCompanySetting mDownPaymentAccount;
	private String mOidDefaultAccount;
	private NLAccountCompanySetting mDefaultAccount;
	private String mOidDiscountAccount;
	private NLAccountCompanySetting mDiscountAccount;
	private String mOidAdjustmentAccount;
	private NLAccountCompanySetting mAdjustmentAccount;
	private String mOidTaxCode;
	private TaxCode mTaxCode;
	private String mOidTermOfPayment;
	private ITermOfPayment mTermOfPayment;
	private String mOidTermOfPaymentBill;
	private ITermOfPayment mTermOfPaymentForBillOfExchange;
	private short mToleranceForOverduePayments;
	private String mOidAdvisor;
	private Advisor mAdvisor;
	private String mOidCurrency;
	private Currency mCurrency;
	/**
	 * Held only as an object: unlike the other references it has no id field and takes no part in
	 * getOids or setOids.
	 */
	private ISequenceNo mTaxRegister;
	/**
	 * Start as empty arrays, and their setters turn null into an empty array, so callers can loop
	 * over them without a null check.
	 */
	private String[] mAnalysisCodes = new String[0];
	private String[] mAnalPresets = new String[0];
	private ChargeAtTheExpenseOfType mExpenseArrangementType;
	private DeclarationType mDeclarationType;
	private RemittanceType mRemittanceType;
	private ModeOfPayment mPaymentType;
	private boolean mWithhold;
	private String mCommentForWithhold;
	private String mOidProfitCostCenter;
	private CostCentreBase mProfitCostCenter;
	private String mOwnNumberAtPartner;
	private boolean mFactoring;
	private String mFactoringNote;
	private boolean mNegotiatedExchangeRate;
	private boolean mOneOffAccount;
	private boolean mSplitPayment;
	private boolean mExcludeFromCentralizedPayment;
	private String mOidRelatedCompany;
	private AccountingCompany mRelatedCompany;
	private String mOidParentAccount;
	private PersonalAccount mParentAccount;
	private String mPaymentDetailsCode;
	private String mPaymentDetails;
	private String mCountryCode;
	private String mCountryShortname;
	/**
	 * True for every new instance until setCheckIBAN changes it.
	 */
	private boolean mCheckIBAN = true;
	private boolean mIgnoreCheckPlafondUsedAmount;
	private boolean mIsAnonymized;
	private String mImportApplication;
	/**
	 * Null means not fetched yet: each getter fetches once per instance, or uses an empty array
	 * for a new account, and keeps the result; a setter's array replaces it.
	 */
	private PersonalAccountAssociation[] mPersonalAccountAssociations;
	private PersonalAccountContact[] mContacts;
	private PersonalAccountBankAddress[] mBankAddresses;
	private PersonalAccountNote[] mNotes;
	private PersonalAccountPlafond[] mPlafonds;
	private PeriodFreeFromPayment[] mPeriodsFreeFromPayment;
	/**
	 * Only an explicitly set contact; while null, getAdviseDefaultContact searches the contacts
	 * instead.
	 */
	private PersonalAccountContact mAdviseDefaultContact;
	/**
	 * In-memory list only, changed through addEntry and removeEntry.
	 */
	private final List<NominalLedgerEntry> mEntries = new ArrayList<>();

	/** A new account of the given company. */
	protected PersonalAccount(String oidCompany) {
		// A new account: only the company id is set, every other field keeps its default until
		// set.
		super(PRIORITY);
		mOidCompany = oidCompany;
	}

	/** An account filled from its row by the persistency manager. */
	protected PersonalAccount(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A stored account, loaded on first access. */
	protected PersonalAccount(String objectid, int version) {
		super(PRIORITY, objectid, version);
	}

	@Override
	protected void load() {
		PersonalAccountPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PersonalAccountPersistencyManager.save(this);
		// The row is written first, the associations after it, and only when the array was fetched
		// or set in this instance, so an account whose associations were never touched leaves them
		// as stored.
		if (mPersonalAccountAssociations != null) {
			PersonalAccountAssociationPersistencyManager.saveAssociationsOfAccount(this, mPersonalAccountAssociations);
		}
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PersonalAccountPersistencyManager.delete(this);
	}

	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// Each child is destroyed in turn; for an account whose children were never read,
		// getContacts, getBankAddresses and getNotes fetch them first, so this step reads the
		// child tables before destroying.
		for (PersonalAccountContact c : getContacts()) {
			c.destroy();
		}
		for (PersonalAccountBankAddress b : getBankAddresses()) {
			b.destroy();
		}
		for (PersonalAccountNote n : getNotes()) {
			n.destroy();
		}
	}

	@Override
	protected void check() throws BusinessDomainException {
		// A code of only spaces counts as missing, since trim() leaves it empty. The code is
		// checked before the company so the company message can name the account.
		if (mCode == null || mCode.trim().isEmpty()) {
			throw ExceptionMapper.makeApplicationException("A personal account needs a code");
		}
		if (mOidCompany == null) {
			throw ExceptionMapper.makeApplicationException("The personal account " + mCode + " has no company");
		}
	}

	@Override
	public String getDomainKey() {
		requireLoaded();
		// Example: company id X and a Customer with code 1000 give X/C/1000; every instance that
		// is not a Customer gets S in the middle.
		return mOidCompany + "/" + (isCustomer() ? "C" : "S") + "/" + mCode;
	}

	// ------------------------------------------------------------------ kind

	public boolean isCustomer() {
		// Decided by the runtime class, not by a stored flag, so an instance of plain
		// PersonalAccount is neither customer nor supplier.
		return this instanceof Customer;
	}

	public boolean isSupplier() {
		return this instanceof Supplier;
	}

	// ------------------------------------------------------------------ identity and company

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String code) {
		requireLoaded();
		mCode = code;
	}

	public String getShortAddress() {
		requireLoaded();
		// The account's own short address wins, even an empty string; only null falls back to the
		// address's short address, which may trigger the address lookup.
		if (mShortAddress == null && getAddress() != null) {
			return getAddress().getShortAddress();
		}
		return mShortAddress;
	}

	public void setShortAddress(String shortAddress) {
		requireLoaded();
		mShortAddress = shortAddress;
	}

	public String getAccountingCompanyOid() {
		requireLoaded();
		return mOidCompany;
	}

	void setAccountingCompanyOid(String oidCompany) {
		// Clearing the cached company makes the next getAccountingCompany look up the new id;
		// unlike most setters this one skips requireLoaded.
		mOidCompany = oidCompany;
		mAccountingCompany = null;
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		// Looked up once by id and then cached; a null id gives null without a lookup. The other
		// references follow the same pattern.
		if (mAccountingCompany == null && mOidCompany != null) {
			mAccountingCompany = AccountingCompanyPersistencyManager.getAccountingCompany(mOidCompany);
		}
		return mAccountingCompany;
	}

	public FinanceSetup getCurrentFinanceSetup() {
		AccountingCompany company = getAccountingCompany();
		// Null when the account has no company, instead of throwing.
		return company == null ? null : company.getFinanceSetup();
	}

	// ------------------------------------------------------------------ addresses

	public CustSupAddress getAddress() {
		requireLoaded();
		if (mAddress == null && mOidAddress != null) {
			// The lookup needs the company id as well as the address id; the result stays cached
			// until setAddress or setOids replaces or clears it.
			mAddress = CustSupAddressPersistencyManagerBase.getCustSupAddress(mOidCompany, mOidAddress);
		}
		return mAddress;
	}

	public void setAddress(CustSupAddress address) {
		requireLoaded();
		mAddress = address;
		// Object and id are set together; for an address not yet stored the id may still be null,
		// which getOids covers by asking the object again when mapping the row.
		mOidAddress = address == null ? null : address.getObjectid();
	}

	public CustSupAddress getDeviatingAddress() {
		requireLoaded();
		if (mDeviatingAddress == null && mOidDeviatingAddress != null) {
			mDeviatingAddress = CustSupAddressPersistencyManagerBase.getCustSupAddress(mOidCompany, mOidDeviatingAddress);
		}
		return mDeviatingAddress;
	}

	public void setDeviatingAddress(CustSupAddress address) {
		requireLoaded();
		mDeviatingAddress = address;
		mOidDeviatingAddress = address == null ? null : address.getObjectid();
	}

	public String getCountryCode() {
		requireLoaded();
		return mCountryCode;
	}

	public void setCountryCode(String countryCode) {
		mCountryCode = countryCode;
	}

	public String getCountryShortname() {
		requireLoaded();
		return mCountryShortname;
	}

	public void setCountryShortname(String countryShortname) {
		mCountryShortname = countryShortname;
	}

	// ------------------------------------------------------------------ children

	public PersonalAccountContact[] getContacts() {
		requireLoaded();
		if (mContacts == null) {
			// A new account has no stored contacts, so it starts with an empty array and no query;
			// a stored one fetches once and keeps the array, and callers get that array itself,
			// not a copy.
			mContacts = isNew() ? new PersonalAccountContact[0]
				: PersonalAccountContactPersistencyManager.getContacts(this);
		}
		return mContacts;
	}

	public void setContacts(PersonalAccountContact[] contacts) {
		requireLoaded();
		mContacts = contacts;
	}

	void addContact(PersonalAccountContact contact) {
		PersonalAccountContact[] old = getContacts();
		// Grows by copying into an array one longer, so an array handed out by an earlier
		// getContacts call does not see the added contact.
		PersonalAccountContact[] n = Arrays.copyOf(old, old.length + 1);
		n[old.length] = contact;
		mContacts = n;
	}

	public PersonalAccountContact getAdviseDefaultContact() {
		// Only when no contact was set explicitly: the first contact marked reminder default is
		// returned without being stored; with none marked the result is null.
		if (mAdviseDefaultContact == null) {
			for (PersonalAccountContact c : getContacts()) {
				if (c.getReminderDefault()) {
					return c;
				}
			}
		}
		return mAdviseDefaultContact;
	}

	/**
	 * Kept in memory only, outside getOids; setting null switches back to searching the contacts.
	 */
	public void setAdviseDefaultContact(PersonalAccountContact contact) {
		mAdviseDefaultContact = contact;
	}

	public PersonalAccountBankAddress[] getBankAddresses() {
		requireLoaded();
		if (mBankAddresses == null) {
			mBankAddresses = isNew() ? new PersonalAccountBankAddress[0]
				: PersonalAccountBankAddressPersistencyManager.getBankAddresses(this);
		}
		return mBankAddresses;
	}

	public void setBankAddresses(PersonalAccountBankAddress[] bankAddresses) {
		requireLoaded();
		mBankAddresses = bankAddresses;
	}

	/**
	 * Same growth by copying as addContact.
	 */
	void addBankAddress(PersonalAccountBankAddress address) {
		PersonalAccountBankAddress[] old = getBankAddresses();
		PersonalAccountBankAddress[] n = Arrays.copyOf(old, old.length + 1);
		n[old.length] = address;
		mBankAddresses = n;
	}

	public IPersonalAccountBankAddress[] getAllBankAddresses() {
		// The same cached array as getBankAddresses, typed for the interface.
		return getBankAddresses();
	}

	/** The default bank address, else the first one; null without bank addresses. */
	public IPersonalAccountBankAddress getDefaultBankAddress() {
		PersonalAccountBankAddress[] all = getBankAddresses();
		// Example: addresses A, B (default), C give B; A and C with no default give A; no
		// addresses give null. Validity dates are not looked at here.
		for (PersonalAccountBankAddress b : all) {
			if (b.getIsDefault()) {
				return b;
			}
		}
		return all.length > 0 ? all[0] : null;
	}

	/**
	 * The bank address for payments in the given currency: a valid address of that currency
	 * (the default one first), else the default bank address.
	 */
	public IPersonalAccountBankAddress getBankAddress(ICurrency currency) {
		// validUntil is compared with this instant, time of day included.
		Date today = new Date();
		PersonalAccountBankAddress found = null;
		for (PersonalAccountBankAddress b : getBankAddresses()) {
			if (b.getValidUntil() != null && b.getValidUntil().before(today)) {
				continue;
			}
			// Matches by currency object id; a null currency, an address without currency or a
			// currency without id never matches. The first match is kept unless a later match is
			// the default. Example: A (EUR), B (EUR, default), C (USD) asked for EUR give B; asked
			// for CHF they give the result of getDefaultBankAddress, which does not look at
			// validUntil.
			if (currency != null && b.getCurrency() != null
				&& currency.getObjectid() != null && currency.getObjectid().equals(b.getCurrency().getObjectid())) {
				if (found == null || b.getIsDefault()) {
					found = b;
				}
			}
		}
		return found != null ? found : getDefaultBankAddress();
	}

	public PersonalAccountNote[] getNotes() {
		requireLoaded();
		if (mNotes == null) {
			mNotes = isNew() ? new PersonalAccountNote[0] : PersonalAccountNotePersistencyManager.getNotes(this);
		}
		return mNotes;
	}

	public void setNotes(PersonalAccountNote[] notes) {
		requireLoaded();
		mNotes = notes;
	}

	void addNote(PersonalAccountNote note) {
		PersonalAccountNote[] old = getNotes();
		PersonalAccountNote[] n = Arrays.copyOf(old, old.length + 1);
		n[old.length] = note;
		mNotes = n;
	}

	public PersonalAccountPlafond[] getPlafonds() {
		requireLoaded();
		if (mPlafonds == null) {
			// Fetched by account id in ascending validfrom order, which decides which plafond
			// getValidPlafond returns when several match.
			mPlafonds = isNew() ? new PersonalAccountPlafond[0]
				: PersonalAccountPlafond.PM.query(new Order[] { Order.asc("validfrom") },
					Restrictions.eq("oidpersonalaccount", getObjectid()), new PersonalAccountPlafond[0]);
		}
		return mPlafonds;
	}

	public void setPlafonds(PersonalAccountPlafond[] plafonds) {
		requireLoaded();
		mPlafonds = plafonds == null ? new PersonalAccountPlafond[0] : plafonds;
	}

	/** The tax-exemption certificate (plafond) valid on the date, or null. */
	public PersonalAccountPlafond getValidPlafond(Date date) {
		// Both bounds are inclusive and a null bound is open: with validFrom 1 January and validTo
		// 31 March, both 1 January and 31 March match, and a plafond with both bounds null matches
		// any date. Overlapping plafonds give the one that comes first in validfrom order.
		for (PersonalAccountPlafond p : getPlafonds()) {
			if ((p.getValidFrom() == null || !p.getValidFrom().after(date))
				&& (p.getValidTo() == null || !p.getValidTo().before(date))) {
				return p;
			}
		}
		return null;
	}

	public PeriodFreeFromPayment[] getPeriodsFreeFromPayment() {
		requireLoaded();
		if (mPeriodsFreeFromPayment == null) {
			// Ordered by start month, then start day.
			mPeriodsFreeFromPayment = isNew() ? new PeriodFreeFromPayment[0]
				: PeriodFreeFromPayment.PM.query(new Order[] { Order.asc("frommonth"), Order.asc("fromday") },
					Restrictions.eq("oidpersonalaccount", getObjectid()), new PeriodFreeFromPayment[0]);
		}
		return mPeriodsFreeFromPayment;
	}

	public void setPeriodsFreeFromPayment(PeriodFreeFromPayment[] periods) {
		requireLoaded();
		mPeriodsFreeFromPayment = periods == null ? new PeriodFreeFromPayment[0] : periods;
	}

	/** True if the day and month of the date lie in one of the account's payment holidays. */
	public boolean isDateInPeriodFreeFromPayments(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Day and month folded into one number, month times 100 plus day, so integer order follows
		// the calendar within a year: 15 March gives 315, 2 December gives 1202. Calendar.MONTH
		// counts from zero, hence the plus one, and the period bounds add one to the MonthType
		// ordinal in the same way; the date is read in the default time zone.
		int dm = (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
		for (PeriodFreeFromPayment p : getPeriodsFreeFromPayment()) {
			if (p.getFrom() == null || p.getTo() == null) {
				continue;
			}
			int from = (p.getFrom().getMonth().ordinal() + 1) * 100 + p.getFrom().getDay();
			int to = (p.getTo().getMonth().ordinal() + 1) * 100 + p.getTo().getDay();
			// A period whose end lies before its start wraps over the new year: from 1215 to 110
			// covers 20 December (1220) and 5 January (105) but not 1 March (301). Equal bounds
			// cover that single day.
			boolean in = from <= to ? (dm >= from && dm <= to) : (dm >= from || dm <= to);
			if (in) {
				return true;
			}
		}
		return false;
	}

	public PersonalAccountAssociation[] getPersonalAccountAssociations() {
		requireLoaded();
		if (mPersonalAccountAssociations == null) {
			mPersonalAccountAssociations = isNew() ? new PersonalAccountAssociation[0]
				: PersonalAccountAssociationPersistencyManager.getAssociationsOfAccount(this);
		}
		return mPersonalAccountAssociations;
	}

	public void setPersonalAccountAssociations(PersonalAccountAssociation[] associations) {
		mPersonalAccountAssociations = associations;
	}

	public boolean getIsInCorpAccount() {
		// Fetches the associations if needed; true as soon as there is at least one.
		return getPersonalAccountAssociations().length > 0;
	}

	// ------------------------------------------------------------------ parent / child accounts

	public PersonalAccount getParentAccount() {
		requireLoaded();
		if (mParentAccount == null && mOidParentAccount != null) {
			mParentAccount = PersonalAccountPersistencyManager.getPersonalAccount(mOidParentAccount);
		}
		return mParentAccount;
	}

	public void setParentAccount(PersonalAccount parent) {
		requireLoaded();
		mParentAccount = parent;
		mOidParentAccount = parent == null ? null : parent.getObjectid();
	}

	public boolean getIsChildAccount() {
		requireLoaded();
		// Decided by the stored parent id alone, without loading the parent account.
		return mOidParentAccount != null;
	}

	public boolean getIsParentAccount() {
		// Asks the persistency manager on every call, nothing is cached; a new account is never a
		// parent and makes no query.
		return !isNew() && PersonalAccountPersistencyManager.hasChildAccounts(getObjectid());
	}

	public List<PersonalAccount> getChildAccounts() {
		// A fresh query on every call; a new account gets an empty list without a query.
		return isNew() ? new ArrayList<>() : PersonalAccountPersistencyManager.getChildAccounts(getObjectid());
	}

	// ------------------------------------------------------------------ blocks

	public boolean getStop() {
		requireLoaded();
		return mStop;
	}

	public void setStop(boolean stop) {
		requireLoaded();
		mStop = stop;
	}

	public String getCommentForStop() {
		requireLoaded();
		return mCommentForStop;
	}

	public void setCommentForStop(String comment) {
		requireLoaded();
		mCommentForStop = comment;
	}

	public RefusalReason getStopRefusalReason() {
		requireLoaded();
		if (mStopRefusalReason == null && mOidStopRefusalReason != null) {
			mStopRefusalReason = RefusalReasonPersistencyManager.getRefusalReason(mOidStopRefusalReason);
		}
		return mStopRefusalReason;
	}

	public void setStopRefusalReason(RefusalReason reason) {
		requireLoaded();
		mStopRefusalReason = reason;
		mOidStopRefusalReason = reason == null ? null : reason.getObjectid();
	}

	public boolean getWithhold() {
		requireLoaded();
		return mWithhold;
	}

	public void setWithhold(boolean withhold) {
		requireLoaded();
		mWithhold = withhold;
	}

	public String getCommentForWithhold() {
		requireLoaded();
		return mCommentForWithhold;
	}

	public void setCommentForWithhold(String comment) {
		requireLoaded();
		mCommentForWithhold = comment;
	}

	// ------------------------------------------------------------------ accounts

	/** The control account valid now (its history is kept by the nominal ledger). */
	public NLAccountCompanySetting getCurrentNominalAccount() {
		requireLoaded();
		if (mNominalAccount == null && mOidNominalAccount != null) {
			mNominalAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mOidNominalAccount);
		}
		return mNominalAccount;
	}

	public NLAccountCompanySetting getCurrentDownPaymentAccount() {
		requireLoaded();
		if (mDownPaymentAccount == null && mOidDownPaymentAccount != null) {
			mDownPaymentAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mOidDownPaymentAccount);
		}
		return mDownPaymentAccount;
	}

	/** The current control account, or the down-payment control account when asked for. */
	public NLAccountCompanySetting getCurrentControlAccount(boolean downPayment) {
		// True picks the down-payment control account, false the ordinary one; both are looked up
		// lazily by id.
		return downPayment ? getCurrentDownPaymentAccount() : getCurrentNominalAccount();
	}

	/** The control account for postings on the date (the current one; down-payment one if asked). */
	public NLAccountCompanySetting getControlAccount(boolean downPayment, Date date, FinancialYear financialYear) {
		return getCurrentControlAccount(downPayment);
	}

	public void setNominalAccount(NLAccountCompanySetting account, boolean repostOpenItems, FinancialYear financialYear,
			Date date, String transactionText, String referenceNumber) {
		requireLoaded();
		mNominalAccount = account;
		mOidNominalAccount = account == null ? null : account.getObjectid();
	}

	public void setDownPaymentAccount(NLAccountCompanySetting account, FinancialYear financialYear, Date date,
			String transactionText, String referenceNumber) {
		requireLoaded();
		mDownPaymentAccount = account;
		mOidDownPaymentAccount = account == null ? null : account.getObjectid();
	}

	public String getNominalAccountCode() {
		NLAccountCompanySetting a = getCurrentNominalAccount();
		// Null when there is no control account or it has no nominal ledger account; otherwise
		// that ledger account's code, and the shortname in the next method.
		return a == null || a.getNominalLedgerAccount() == null ? null : a.getNominalLedgerAccount().getCode();
	}

	public String getNominalAccountShortname() {
		NLAccountCompanySetting a = getCurrentNominalAccount();
		return a == null || a.getNominalLedgerAccount() == null ? null : a.getNominalLedgerAccount().getShortname();
	}

	public NLAccountCompanySetting getDefaultAccount() {
		requireLoaded();
		if (mDefaultAccount == null && mOidDefaultAccount != null) {
			mDefaultAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mOidDefaultAccount);
		}
		return mDefaultAccount;
	}

	public void setDefaultAccount(NLAccountCompanySetting account) {
		requireLoaded();
		mDefaultAccount = account;
		mOidDefaultAccount = account == null ? null : account.getObjectid();
	}

	public NLAccountCompanySetting getDiscountAccount() {
		requireLoaded();
		if (mDiscountAccount == null && mOidDiscountAccount != null) {
			mDiscountAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mOidDiscountAccount);
		}
		return mDiscountAccount;
	}

	public void setDiscountAccount(NLAccountCompanySetting account) {
		requireLoaded();
		mDiscountAccount = account;
		mOidDiscountAccount = account == null ? null : account.getObjectid();
	}

	public NLAccountCompanySetting getAdjustmentAccount() {
		requireLoaded();
		if (mAdjustmentAccount == null && mOidAdjustmentAccount != null) {
			mAdjustmentAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mOidAdjustmentAccount);
		}
		return mAdjustmentAccount;
	}

	public void setAdjustmentAccount(NLAccountCompanySetting account) {
		requireLoaded();
		mAdjustmentAccount = account;
		mOidAdjustmentAccount = account == null ? null : account.getObjectid();
	}

	/** Entries posted on the account in this unit of work (kept for the balance checks of postings). */
	public void addEntry(NominalLedgerEntry entry) {
		// Plain list add: the same entry added twice is held twice, and removeEntry then drops
		// only its first occurrence, found by equals.
		mEntries.add(entry);
	}

	public void removeEntry(NominalLedgerEntry entry) {
		mEntries.remove(entry);
	}

	/**
	 * The balance of the account: debit minus credit of its ledger entries (NLENTRY_T), in the
	 * base currency or, for {@code BCTE_ENTERED_CURRENCY}, in the given currency only; limited to the
	 * financial year if one is given.
	 */
	public BigDecimal getBalanceOfCurrentBalance(ICurrency currency, BalanceCurrencyTypeEnum type, FinancialYear financialYear) {
		// The null key date means all dates; the amount is the balance of the BalanceSum that
		// getCurrentBalance builds.
		return getCurrentBalance(currency, type, financialYear, null).getBalance();
	}

	/**
	 * The balance of the account in the base currency of the financial year (debit minus credit);
	 * the payment runs ask it to find accounts with a negative balance.
	 */
	public BigDecimal getBaseBalance(FinancialYear financialYear, ICurrency baseCurrency) throws BusinessDomainException {
		// Always the base-currency variant, with baseCurrency passed as the currency.
		return getCurrentBalance(baseCurrency, BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY, financialYear).getBalance();
	}

	/** Debit and credit of the account up to the key date (all dates without one). */
	public BalanceSum getCurrentBalance(ICurrency currency, BalanceCurrencyTypeEnum type, FinancialYear financialYear, Date keyDate) {
		// Every call goes to PersonalAccountPersistencyManager.getBalanceSum; nothing is cached
		// here.
		return PersonalAccountPersistencyManager.getBalanceSum(this, currency, type, financialYear, keyDate);
	}

	public BalanceSum getCurrentBalance(ICurrency currency, BalanceCurrencyTypeEnum type, FinancialYear financialYear) {
		return getCurrentBalance(currency, type, financialYear, null);
	}

	/** The contact that receives balance statements: the reminder-default contact, else the first one. */
	public PersonalAccountContact getBalanceStatementDefaultContact() {
		PersonalAccountContact[] all = getContacts();
		// Example: contacts A, B (reminder default) give B; A and C with none marked give A; no
		// contacts give null.
		for (PersonalAccountContact c : all) {
			if (c.getReminderDefault()) {
				return c;
			}
		}
		return all.length > 0 ? all[0] : null;
	}

	// ------------------------------------------------------------------ terms, tax, currency

	public TaxCode getTaxCode() {
		requireLoaded();
		if (mTaxCode == null && mOidTaxCode != null) {
			mTaxCode = TaxCodePersistencyManager.getTaxCode(mOidTaxCode);
		}
		return mTaxCode;
	}

	public void setTaxCode(TaxCode taxCode) {
		requireLoaded();
		mTaxCode = taxCode;
		mOidTaxCode = taxCode == null ? null : taxCode.getObjectid();
	}

	public ITermOfPayment getTermOfPayment() {
		requireLoaded();
		if (mTermOfPayment == null && mOidTermOfPayment != null) {
			mTermOfPayment = TermOfPaymentPersistencyManager.getTermOfPayment(mOidTermOfPayment);
		}
		return mTermOfPayment;
	}

	public void setTermOfPayment(ITermOfPayment term) {
		requireLoaded();
		mTermOfPayment = term;
		// oidOf takes the id only from a PersistentObject, so a term of another ITermOfPayment
		// type is held as the cached object while its id, and the value getOids hands on, stays
		// null.
		mOidTermOfPayment = oidOf(term);
	}

	public ITermOfPayment getTermOfPaymentForBillOfExchange() {
		requireLoaded();
		if (mTermOfPaymentForBillOfExchange == null && mOidTermOfPaymentBill != null) {
			mTermOfPaymentForBillOfExchange = TermOfPaymentPersistencyManager.getTermOfPayment(mOidTermOfPaymentBill);
		}
		return mTermOfPaymentForBillOfExchange;
	}

	public void setTermOfPaymentForBillOfExchange(ITermOfPayment term) {
		requireLoaded();
		mTermOfPaymentForBillOfExchange = term;
		mOidTermOfPaymentBill = oidOf(term);
	}

	/**
	 * The due date for a payment of the base date: the base date, moved to the first day after the
	 * account's payment holidays (periods free from payment) if it falls into one.
	 */
	public Date getDueDate(ITermOfPayment term, Date baseDate) {
		// A null base date gives null.
		if (baseDate == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(baseDate);
		// Moves forward one day at a time while the date lies in a payment holiday, at most 366
		// steps, so holidays that cover every day of the year end the loop after a year instead of
		// running on. Example: a holiday from 20 December to 10 January and base date 28 December
		// give 11 January.
		for (int i = 0; i < 366 && isDateInPeriodFreeFromPayments(cal.getTime()); i++) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return cal.getTime();
	}

	private static String oidOf(Object bo) {
		// Null for null and for any object that is not a PersistentObject.
		return bo instanceof PersistentObject ? ((PersistentObject) bo).getObjectid() : null;
	}

	public short getToleranceForOverduePayments() {
		requireLoaded();
		return mToleranceForOverduePayments;
	}

	public void setToleranceForOverduePayments(short days) {
		requireLoaded();
		mToleranceForOverduePayments = days;
	}

	public Currency getCurrency() {
		requireLoaded();
		if (mCurrency == null && mOidCurrency != null) {
			mCurrency = CurrencyPersistencyManager.getCurrency(mOidCurrency);
		}
		return mCurrency;
	}

	public void setCurrency(Currency currency) {
		requireLoaded();
		mCurrency = currency;
		mOidCurrency = currency == null ? null : currency.getObjectid();
	}

	public boolean getNegotiatedExchangeRate() {
		requireLoaded();
		return mNegotiatedExchangeRate;
	}

	public void setNegotiatedExchangeRate(boolean negotiated) {
		requireLoaded();
		mNegotiatedExchangeRate = negotiated;
	}

	public ISequenceNo getTaxRegister() {
		requireLoaded();
		return mTaxRegister;
	}

	public void setTaxRegister(ISequenceNo taxRegister) {
		requireLoaded();
		mTaxRegister = taxRegister;
	}

	// ------------------------------------------------------------------ other settings

	public Advisor getAdvisor() {
		requireLoaded();
		if (mAdvisor == null && mOidAdvisor != null) {
			mAdvisor = AdvisorPersistencyManager.getAdvisor(mOidAdvisor);
		}
		return mAdvisor;
	}

	public void setAdvisor(Advisor advisor) {
		requireLoaded();
		mAdvisor = advisor;
		mOidAdvisor = advisor == null ? null : advisor.getObjectid();
	}

	public CostCentreBase getProfitCostCenter() {
		requireLoaded();
		if (mProfitCostCenter == null && mOidProfitCostCenter != null) {
			mProfitCostCenter = CostCentreBasePersistencyManager.getCostCentreBase(mOidProfitCostCenter);
		}
		return mProfitCostCenter;
	}

	public void setProfitCostCenter(CostCentreBase costCenter) {
		requireLoaded();
		mProfitCostCenter = costCenter;
		mOidProfitCostCenter = costCenter == null ? null : costCenter.getObjectid();
	}

	public AccountingCompany getRelatedCompany() {
		requireLoaded();
		if (mRelatedCompany == null && mOidRelatedCompany != null) {
			mRelatedCompany = AccountingCompanyPersistencyManager.getAccountingCompany(mOidRelatedCompany);
		}
		return mRelatedCompany;
	}

	public void setRelatedCompany(AccountingCompany company) {
		requireLoaded();
		mRelatedCompany = company;
		mOidRelatedCompany = company == null ? null : company.getObjectid();
	}

	public String[] getAnalysisCodes() {
		requireLoaded();
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] codes) {
		requireLoaded();
		mAnalysisCodes = codes == null ? new String[0] : codes;
	}

	/** The analysis codes preset for the account's open items. */
	public String[] getAnalPresets() {
		requireLoaded();
		return mAnalPresets;
	}

	public void setAnalPresets(String[] presets) {
		requireLoaded();
		mAnalPresets = presets == null ? new String[0] : presets;
	}

	/** Keeps the codes that are not empty; with {@code trim} trimmed, with {@code upper} in upper case. */
	public static String[] checkPersonalAccountOpenItemCodes(String[] codes, boolean trim, boolean upper) {
		List<String> out = new ArrayList<>();
		// A null array counts as empty and null entries are dropped. The emptiness test follows
		// the optional trim: with trim a blank entry is dropped, without it a blank entry is kept.
		// Example: " ab ", null and "" with trim and upper give just AB. toUpperCase uses the
		// default locale.
		for (String c : codes == null ? new String[0] : codes) {
			if (c == null) {
				continue;
			}
			String v = trim ? c.trim() : c;
			if (v.isEmpty()) {
				continue;
			}
			out.add(upper ? v.toUpperCase() : v);
		}
		return out.toArray(new String[0]);
	}

	public ChargeAtTheExpenseOfType getExpenseArrangementType() {
		requireLoaded();
		return mExpenseArrangementType;
	}

	public void setExpenseArrangementType(ChargeAtTheExpenseOfType type) {
		requireLoaded();
		mExpenseArrangementType = type;
	}

	public DeclarationType getDeclarationType() {
		requireLoaded();
		return mDeclarationType;
	}

	public void setDeclarationType(DeclarationType type) {
		requireLoaded();
		mDeclarationType = type;
	}

	public RemittanceType getRemittanceType() {
		requireLoaded();
		return mRemittanceType;
	}

	public void setRemittanceType(RemittanceType type) {
		requireLoaded();
		mRemittanceType = type;
	}

	public ModeOfPayment getPaymentType() {
		requireLoaded();
		return mPaymentType;
	}

	public void setPaymentType(ModeOfPayment type) {
		requireLoaded();
		mPaymentType = type;
	}

	public String getPaymentDetailsCode() {
		requireLoaded();
		return mPaymentDetailsCode;
	}

	public void setPaymentDetailsCode(String code) {
		requireLoaded();
		mPaymentDetailsCode = code;
	}

	public String getPaymentDetails() {
		requireLoaded();
		return mPaymentDetails;
	}

	public void setPaymentDetails(String details) {
		requireLoaded();
		mPaymentDetails = details;
	}

	public String getOwnNumberAtPartner() {
		requireLoaded();
		return mOwnNumberAtPartner;
	}

	public void setOwnNumberAtPartner(String number) {
		requireLoaded();
		mOwnNumberAtPartner = number;
	}

	public boolean getFactoring() {
		requireLoaded();
		return mFactoring;
	}

	public void setFactoring(boolean factoring) {
		requireLoaded();
		mFactoring = factoring;
	}

	public String getFactoringNote() {
		requireLoaded();
		return mFactoringNote;
	}

	public void setFactoringNote(String note) {
		requireLoaded();
		mFactoringNote = note;
	}

	public boolean getOneOffAccount() {
		requireLoaded();
		return mOneOffAccount;
	}

	public void setOneOffAccount(boolean oneOff) {
		requireLoaded();
		mOneOffAccount = oneOff;
	}

	public boolean isSplitPayment() {
		requireLoaded();
		return mSplitPayment;
	}

	public void setSplitPayment(boolean splitPayment) {
		requireLoaded();
		mSplitPayment = splitPayment;
	}

	public boolean getExcludeFromCentralizedPayment() {
		requireLoaded();
		return mExcludeFromCentralizedPayment;
	}

	public void setExcludeFromCentralizedPayment(boolean exclude) {
		requireLoaded();
		mExcludeFromCentralizedPayment = exclude;
	}

	public boolean getCheckIBAN() {
		requireLoaded();
		return mCheckIBAN;
	}

	public void setCheckIBAN(boolean check) {
		requireLoaded();
		mCheckIBAN = check;
	}

	public boolean getIgnoreCheckPlafondUsedAmount() {
		requireLoaded();
		return mIgnoreCheckPlafondUsedAmount;
	}

	public void setIgnoreCheckPlafondUsedAmount(boolean ignore) {
		requireLoaded();
		mIgnoreCheckPlafondUsedAmount = ignore;
	}

	public boolean getIsAnonymized() {
		requireLoaded();
		return mIsAnonymized;
	}

	public void setIsAnonymized(boolean anonymized) {
		requireLoaded();
		mIsAnonymized = anonymized;
	}

	public String getImportApplication() {
		requireLoaded();
		return mImportApplication;
	}

	public void setImportApplication(String application) {
		requireLoaded();
		mImportApplication = application;
	}

	/**
	 * How the statement of account goes to the contacts: the balance-statement send type of each
	 * contact marked as reminder default (all contacts when {@code allContacts}), else the account's
	 * remittance type.
	 */
	/**
	 * How a statement of account goes to the account: {ShippmentTypeEnum, e-mail address or fax number, e-mail copy
	 * address}. The contact given (else the account's default reminder contact, else its first contact with a balance
	 * statement send type) decides by that send type: e-mail or fax when it has the address or number, otherwise a
	 * letter (PDF). Whether letters are wanted at all is left to the caller (sendByLetter).
	 */
	public Object[] getShippmentTypeForStatementOfAccount(PersonalAccountContact contact, boolean sendByLetter) {
		// Picks a contact when none is given: the first contact marked reminder default wins and
		// ends the search; until one is found, the first contact with a balance statement send
		// type is held. Example: A (send type, not default) and B (default) give B; A and C (both
		// with send type, neither default) give A.
		if (contact == null) {
			for (PersonalAccountContact c : getContacts()) {
				if (c.getReminderDefault() || (contact == null && c.getBalanceStatementSendType() != null)) {
					contact = c;
					if (c.getReminderDefault()) {
						break;
					}
				}
			}
		}
		// A contact chosen as reminder default but without a send type gives null here and ends in
		// the PDF branch.
		RemittanceType type = contact == null ? null : contact.getBalanceStatementSendType();
		// E-mail only with a non-blank address; the copy address is passed on as stored, null
		// included.
		if (type == RemittanceType.EMAIL && contact.getEmail() != null && !contact.getEmail().trim().isEmpty()) {
			return new Object[] { com.dravodor.accounting.domain.personalaccountreport.ShippmentTypeEnum.EMAIL, contact.getEmail(),
					contact.getEmailCC() };
		}
		if (type == RemittanceType.FAX && contact.getFax() != null && !contact.getFax().trim().isEmpty()) {
			return new Object[] { com.dravodor.accounting.domain.personalaccountreport.ShippmentTypeEnum.FAX, contact.getFax(), null };
		}
		// Fallback for no contact, a send type other than e-mail or fax, or a blank address or fax
		// number.
		return new Object[] { com.dravodor.accounting.domain.personalaccountreport.ShippmentTypeEnum.PDF, null, null };
	}

	// ------------------------------------------------------------------ row mapping (persistency manager)

	String[] getOids() {
		// an address set before it was stored gets its object id only when it is saved
		String oidAddress = mAddress != null && mAddress.getObjectid() != null ? mAddress.getObjectid() : mOidAddress;
		// Same rule for the deviating address as for the address above.
		String oidDeviatingAddress = mDeviatingAddress != null && mDeviatingAddress.getObjectid() != null
				? mDeviatingAddress.getObjectid() : mOidDeviatingAddress;
		// The order of these 17 ids is the contract with setOids, index by index: 0 company, 1
		// address, 2 deviating address, 4 nominal account, 9 tax code, 16 parent account; a new
		// reference must be added to both methods at the same position.
		return new String[] { mOidCompany, oidAddress, oidDeviatingAddress, mOidStopRefusalReason, mOidNominalAccount,
			mOidDownPaymentAccount, mOidDefaultAccount, mOidDiscountAccount, mOidAdjustmentAccount, mOidTaxCode,
			mOidTermOfPayment, mOidTermOfPaymentBill, mOidAdvisor, mOidCurrency, mOidProfitCostCenter, mOidRelatedCompany,
			mOidParentAccount };
	}

	void setOids(String[] o) {
		// Expects at least 17 entries in getOids order; a shorter array throws
		// ArrayIndexOutOfBoundsException with the first ids already replaced and no cache cleared.
		mOidCompany = o[0];
		mOidAddress = o[1];
		mOidDeviatingAddress = o[2];
		mOidStopRefusalReason = o[3];
		mOidNominalAccount = o[4];
		mOidDownPaymentAccount = o[5];
		mOidDefaultAccount = o[6];
		mOidDiscountAccount = o[7];
		mOidAdjustmentAccount = o[8];
		mOidTaxCode = o[9];
		mOidTermOfPayment = o[10];
		mOidTermOfPaymentBill = o[11];
		mOidAdvisor = o[12];
		mOidCurrency = o[13];
		mOidProfitCostCenter = o[14];
		mOidRelatedCompany = o[15];
		mOidParentAccount = o[16];
		// Every cached object is dropped so each getter looks its object up again by the new id;
		// the child arrays and the tax register are left as they are.
		mAccountingCompany = null;
		mAddress = null;
		mDeviatingAddress = null;
		mStopRefusalReason = null;
		mNominalAccount = null;
		mDownPaymentAccount = null;
		mDefaultAccount = null;
		mDiscountAccount = null;
		mAdjustmentAccount = null;
		mTaxCode = null;
		mTermOfPayment = null;
		mTermOfPaymentForBillOfExchange = null;
		mAdvisor = null;
		mCurrency = null;
		mProfitCostCenter = null;
		mRelatedCompany = null;
		mParentAccount = null;
	}

	static JdbcTemplate jdbc() {
		// Builds a new JdbcTemplate over the dataSource bean on every call.
		return new JdbcTemplate(UtilitiesManager.getBean("dataSource", DataSource.class));
	}

	/** Two objects of the same stored account (same object id) are equal, however often it was read. */
	@Override
	public boolean equals(Object o) {
		// Equality by object id only, across subclasses: two accounts without an id are equal only
		// when they are the same instance.
		return this == o || o instanceof PersonalAccount && getObjectid() != null && getObjectid().equals(((PersonalAccount) o).getObjectid());
	}

	@Override
	public int hashCode() {
		// Matches equals: identity hash while the id is null, the id's hash afterwards, so the
		// hash changes when the id is first set and a new account must not sit in a hash set or as
		// a map key across that moment.
		return getObjectid() == null ? System.identityHashCode(this) : getObjectid().hashCode();
	}
}
