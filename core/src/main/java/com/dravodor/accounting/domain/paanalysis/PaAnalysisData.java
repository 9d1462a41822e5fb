/*
 * Holds one stored payment analysis record: keys for the session, company, association, account,
 * financial year and period, a record type, a customer flag, and a long list of counts, money
 * sums, dates and references. The public constructor turns the key objects into object ids and
 * copies every figure from a PaAnalysisValues object in one pass. saveImpl and deleteImpl hand the
 * object to PaAnalysisDataPersistencyManager.PM. The accessors below read and write the fields
 * directly, with no load check and no validation.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The stored result of a payment analysis (PAANALYSISDATA_T) of a personal account, an association
 * or a company (all customers or all suppliers) for a financial period; see {@link PaAnalysisValues}
 * for the figures.
 */
public class PaAnalysisData extends PersistentObject {

	/**
	 * Copied unchanged from the constructor's sessionId, so it may be null; the other keys are
	 * object ids read once from the objects passed in, not references to those objects.
	 */
	private String mSessionID;
	private String mOidCompany;
	/**
	 * The company, association and account ids are each null when the constructor got null for
	 * that object; the class enforces no combination of them, so which ones are set is up to the
	 * caller.
	 */
	private String mOidPaAssociation;
	private String mOidPersonalAcc;
	private String mOidFinancialYear;
	private String mOidFinancialPeriod;
	/**
	 * The constructor stores whatever the caller passes, null included, and nothing here checks it
	 * against which of the key ids are set.
	 */
	private PaAnalysisDataRecordTypeEnum mRecordType;
	/**
	 * Primitive, so never null; the constructor chooses it from the account when there is one.
	 */
	private boolean mIsCustomer;

	/**
	 * The BigDecimal figures from here to mLastDunningAmount are copied one for one from
	 * PaAnalysisValues; none is rounded or defaulted to zero in this class, so each may be null
	 * wherever its getter returned null.
	 */
	private BigDecimal mNumberOfDays1;
	private BigDecimal mNumberOfDays2;
	private BigDecimal mNumberOfDays3;
	private BigDecimal mNumberOfPayments;
	private BigDecimal mNumberOfCashDiscounts;
	private BigDecimal mNumberOfReductions;
	private BigDecimal mNumberOfInvoices;
	private BigDecimal mNumberOfCreditNotes;
	/**
	 * Each money figure comes as six fields with the suffixes BC, FC and Sec1 to Sec4; only the
	 * suffix tells them apart, so a new figure needs six fields, six getter and setter pairs and
	 * six constructor lines.
	 */
	private BigDecimal mSumPaymentsBC;
	private BigDecimal mSumPaymentsFC;
	private BigDecimal mSumPaymentsSec1;
	private BigDecimal mSumPaymentsSec2;
	private BigDecimal mSumPaymentsSec3;
	private BigDecimal mSumPaymentsSec4;
	private BigDecimal mSumCashDiscAllowedBC;
	private BigDecimal mSumCashDiscAllowedFC;
	private BigDecimal mSumCashDiscAllowedSec1;
	private BigDecimal mSumCashDiscAllowedSec2;
	private BigDecimal mSumCashDiscAllowedSec3;
	private BigDecimal mSumCashDiscAllowedSec4;
	private BigDecimal mSumCashDiscInFactBC;
	private BigDecimal mSumCashDiscInFactFC;
	private BigDecimal mSumCashDiscInFactSec1;
	private BigDecimal mSumCashDiscInFactSec2;
	private BigDecimal mSumCashDiscInFactSec3;
	private BigDecimal mSumCashDiscInFactSec4;
	private BigDecimal mSumReductionsBC;
	private BigDecimal mSumReductionsFC;
	private BigDecimal mSumReductionsSec1;
	private BigDecimal mSumReductionsSec2;
	private BigDecimal mSumReductionsSec3;
	private BigDecimal mSumReductionsSec4;
	private BigDecimal mSumInvoicesBC;
	private BigDecimal mSumInvoicesFC;
	private BigDecimal mSumInvoicesSec1;
	private BigDecimal mSumInvoicesSec2;
	private BigDecimal mSumInvoicesSec3;
	private BigDecimal mSumInvoicesSec4;
	private BigDecimal mOpenOfInvoicesBC;
	private BigDecimal mOpenOfInvoicesFC;
	private BigDecimal mOpenOfInvoicesSec1;
	private BigDecimal mOpenOfInvoicesSec2;
	private BigDecimal mOpenOfInvoicesSec3;
	private BigDecimal mOpenOfInvoicesSec4;
	private BigDecimal mSumCreditNotesBC;
	private BigDecimal mSumCreditNotesFC;
	private BigDecimal mSumCreditNotesSec1;
	private BigDecimal mSumCreditNotesSec2;
	private BigDecimal mSumCreditNotesSec3;
	private BigDecimal mSumCreditNotesSec4;
	private BigDecimal mOpenOfCreditNotesBC;
	private BigDecimal mOpenOfCreditNotesFC;
	private BigDecimal mOpenOfCreditNotesSec1;
	private BigDecimal mOpenOfCreditNotesSec2;
	private BigDecimal mOpenOfCreditNotesSec3;
	private BigDecimal mOpenOfCreditNotesSec4;
	private BigDecimal mAmountOfLastInvoiceBC;
	private BigDecimal mAmountOfLastInvoiceFC;
	private BigDecimal mAmountOfLastInvoiceSec1;
	private BigDecimal mAmountOfLastInvoiceSec2;
	private BigDecimal mAmountOfLastInvoiceSec3;
	private BigDecimal mAmountOfLastInvoiceSec4;
	private BigDecimal mTurnoverBC;
	private BigDecimal mTurnoverFC;
	private BigDecimal mTurnoverSec1;
	private BigDecimal mTurnoverSec2;
	private BigDecimal mTurnoverSec3;
	private BigDecimal mTurnoverSec4;
	/**
	 * Six separate dunning counters, numbered 1 to 6; the number is the only link to the
	 * PaAnalysisValues getter each one is copied from.
	 */
	private BigDecimal mNumberOfDunnings1;
	private BigDecimal mNumberOfDunnings2;
	private BigDecimal mNumberOfDunnings3;
	private BigDecimal mNumberOfDunnings4;
	private BigDecimal mNumberOfDunnings5;
	private BigDecimal mNumberOfDunnings6;
	private BigDecimal mInterestRate;
	private BigDecimal mLastDunningAmount;
	/**
	 * Kept as a String rather than a currency object, so building or reading the record looks no
	 * currency up.
	 */
	private String mForeignCurrency;
	private String mMostlyPaidBank;
	/**
	 * Holds the id of a transaction, paired with its type in mLastPaymentTransactType; the record
	 * keeps no reference to the transaction object itself.
	 */
	private String mOIDLastPaymentTransaction;
	private TransactionType mLastPaymentTransactType;
	private Date mLastPaymentDate;
	private String mOIDLastInvoiceTransaction;
	private TransactionType mLastInvoiceTransactType;
	private String mLastInvoiceRefNo;
	private Date mDateOfLastInvoice;
	private String mOIDDunningLetter;
	private Date mLastDunningDate;
	/**
	 * A primitive short, unlike the other figures, so it cannot hold null; an instance from the
	 * package-private constructor starts with 0.
	 */
	private short mLastDunningLevel;

	/**
	 * Passes true as the second super argument, the same form OpenItemStatus uses for the
	 * instances its DomainPersistencyManager creates, and sets no field, so every field keeps its
	 * Java default until something fills it.
	 */
	PaAnalysisData() {
		super(5, true);
	}

	/** a new record with the figures collected in {@code values}; saved on the next flush */
	public PaAnalysisData(String sessionId, Company company, PersonalAccountAssociation association, PersonalAccount account,
			FinancialYear year, FinancialPeriod period, PaAnalysisDataRecordTypeEnum recordType, boolean isCustomer,
			PaAnalysisValues values) {
		// Uses the one-argument super constructor, unlike the package-private constructor with its
		// flag; OpenItemStatus uses the same pair of forms with the same first argument.
		super(5);
		mSessionID = sessionId;
		// Each key object may be null and then leaves a null id. The values argument must not be
		// null: its getters are called with no check, so a null throws NullPointerException at the
		// first one.
		mOidCompany = company == null ? null : company.getObjectid();
		mOidPaAssociation = association == null ? null : association.getObjectid();
		mOidPersonalAcc = account == null ? null : account.getObjectid();
		mOidFinancialYear = year == null ? null : year.getObjectid();
		mOidFinancialPeriod = period == null ? null : period.getObjectid();
		mRecordType = recordType;
		// When an account is given, its own flag wins and the parameter is ignored: a supplier
		// account passed with isCustomer true still stores false. The parameter decides the flag
		// only for records made with a null account.
		mIsCustomer = account != null ? account.isCustomer() : isCustomer;
		// From here on each field takes the PaAnalysisValues getter of the same figure, in
		// declaration order; a line left out leaves that field at its Java default in the saved
		// record.
		mNumberOfDays1 = values.getNumberOfDays1();
		mNumberOfDays2 = values.getNumberOfDays2();
		mNumberOfDays3 = values.getNumberOfDays3();
		mNumberOfPayments = values.getNumberOfPayments();
		mNumberOfCashDiscounts = values.getNumberOfCashDiscounts();
		mNumberOfReductions = values.getNumberOfReductions();
		mNumberOfInvoices = values.getNumberOfInvoices();
		mNumberOfCreditNotes = values.getNumberOfCreditNotes();
		// For payments, cash discounts and reductions the getter names put the suffix first
		// (getFCSumPayments, getSec1SumPayments), and the BC value has no suffix at all, so a new
		// column in these groups must follow that pattern.
		mSumPaymentsBC = values.getSumPayments();
		mSumPaymentsFC = values.getFCSumPayments();
		mSumPaymentsSec1 = values.getSec1SumPayments();
		mSumPaymentsSec2 = values.getSec2SumPayments();
		mSumPaymentsSec3 = values.getSec3SumPayments();
		mSumPaymentsSec4 = values.getSec4SumPayments();
		mSumCashDiscAllowedBC = values.getSumCashDiscAllowed();
		mSumCashDiscAllowedFC = values.getFCSumCashDiscAllowed();
		mSumCashDiscAllowedSec1 = values.getSec1SumCashDiscAllowed();
		mSumCashDiscAllowedSec2 = values.getSec2SumCashDiscAllowed();
		mSumCashDiscAllowedSec3 = values.getSec3SumCashDiscAllowed();
		mSumCashDiscAllowedSec4 = values.getSec4SumCashDiscAllowed();
		mSumCashDiscInFactBC = values.getSumCashDiscInFact();
		mSumCashDiscInFactFC = values.getFCSumCashDiscInFact();
		mSumCashDiscInFactSec1 = values.getSec1SumCashDiscInFact();
		mSumCashDiscInFactSec2 = values.getSec2SumCashDiscInFact();
		mSumCashDiscInFactSec3 = values.getSec3SumCashDiscInFact();
		mSumCashDiscInFactSec4 = values.getSec4SumCashDiscInFact();
		mSumReductionsBC = values.getSumReductions();
		mSumReductionsFC = values.getFCSumReductions();
		mSumReductionsSec1 = values.getSec1SumReductions();
		mSumReductionsSec2 = values.getSec2SumReductions();
		mSumReductionsSec3 = values.getSec3SumReductions();
		mSumReductionsSec4 = values.getSec4SumReductions();
		// From the invoice sums onward the PaAnalysisValues getters end in BC, FC or SecN, exactly
		// like the field names.
		mSumInvoicesBC = values.getSumInvoicesBC();
		mSumInvoicesFC = values.getSumInvoicesFC();
		mSumInvoicesSec1 = values.getSumInvoicesSec1();
		mSumInvoicesSec2 = values.getSumInvoicesSec2();
		mSumInvoicesSec3 = values.getSumInvoicesSec3();
		mSumInvoicesSec4 = values.getSumInvoicesSec4();
		mOpenOfInvoicesBC = values.getOpenOfInvoicesBC();
		mOpenOfInvoicesFC = values.getOpenOfInvoicesFC();
		mOpenOfInvoicesSec1 = values.getOpenOfInvoicesSec1();
		mOpenOfInvoicesSec2 = values.getOpenOfInvoicesSec2();
		mOpenOfInvoicesSec3 = values.getOpenOfInvoicesSec3();
		mOpenOfInvoicesSec4 = values.getOpenOfInvoicesSec4();
		mSumCreditNotesBC = values.getSumCreditNotesBC();
		mSumCreditNotesFC = values.getSumCreditNotesFC();
		mSumCreditNotesSec1 = values.getSumCreditNotesSec1();
		mSumCreditNotesSec2 = values.getSumCreditNotesSec2();
		mSumCreditNotesSec3 = values.getSumCreditNotesSec3();
		mSumCreditNotesSec4 = values.getSumCreditNotesSec4();
		mOpenOfCreditNotesBC = values.getOpenOfCreditNotesBC();
		mOpenOfCreditNotesFC = values.getOpenOfCreditNotesFC();
		mOpenOfCreditNotesSec1 = values.getOpenOfCreditNotesSec1();
		mOpenOfCreditNotesSec2 = values.getOpenOfCreditNotesSec2();
		mOpenOfCreditNotesSec3 = values.getOpenOfCreditNotesSec3();
		mOpenOfCreditNotesSec4 = values.getOpenOfCreditNotesSec4();
		mAmountOfLastInvoiceBC = values.getAmountOfLastInvoiceBC();
		mAmountOfLastInvoiceFC = values.getAmountOfLastInvoiceFC();
		mAmountOfLastInvoiceSec1 = values.getAmountOfLastInvoiceSec1();
		mAmountOfLastInvoiceSec2 = values.getAmountOfLastInvoiceSec2();
		mAmountOfLastInvoiceSec3 = values.getAmountOfLastInvoiceSec3();
		mAmountOfLastInvoiceSec4 = values.getAmountOfLastInvoiceSec4();
		mTurnoverBC = values.getTurnoverBC();
		mTurnoverFC = values.getTurnoverFC();
		mTurnoverSec1 = values.getTurnoverSec1();
		mTurnoverSec2 = values.getTurnoverSec2();
		mTurnoverSec3 = values.getTurnoverSec3();
		mTurnoverSec4 = values.getTurnoverSec4();
		mNumberOfDunnings1 = values.getNumberOfDunnings1();
		mNumberOfDunnings2 = values.getNumberOfDunnings2();
		mNumberOfDunnings3 = values.getNumberOfDunnings3();
		mNumberOfDunnings4 = values.getNumberOfDunnings4();
		mNumberOfDunnings5 = values.getNumberOfDunnings5();
		mNumberOfDunnings6 = values.getNumberOfDunnings6();
		mInterestRate = values.getInterestRate();
		mLastDunningAmount = values.getLastDunningAmount();
		// Text and reference values follow, copied as they are: the currency and bank strings are
		// not trimmed and the object ids are not looked up.
		mForeignCurrency = values.getForeignCurrency();
		mMostlyPaidBank = values.getMostlyPaidBank();
		mOIDLastPaymentTransaction = values.getOIDLastPaymentTransaction();
		mLastPaymentTransactType = values.getLastPaymentTransactType();
		mLastPaymentDate = values.getLastPaymentDate();
		mOIDLastInvoiceTransaction = values.getOIDLastInvoiceTransaction();
		mLastInvoiceTransactType = values.getLastInvoiceTransactType();
		mLastInvoiceRefNo = values.getLastInvoiceRefNo();
		mDateOfLastInvoice = values.getDateOfLastInvoice();
		mOIDDunningLetter = values.getOIDDunningLetter();
		mLastDunningDate = values.getLastDunningDate();
		mLastDunningLevel = values.getLastDunningLevel();
	}

	@Override
	protected void saveImpl() {
		// Saving and deleting both delegate to PaAnalysisDataPersistencyManager.PM; this class
		// writes nothing itself.
		PaAnalysisDataPersistencyManager.PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PaAnalysisDataPersistencyManager.PM.delete(this);
	}

	/**
	 * The average payment behaviour of the account over its stored payment practice: [0] days from
	 * document date to payment, [1] days from due date to payment, [2] and [3] the same weighted by
	 * the paid amounts. {@link Integer#MIN_VALUE} where nothing is known.
	 *
	 * @param period only the practice of this period; null for all
	 */
	public static int[] getAveragePaymentPractice(PersonalAccount account, FinancialPeriod period) {
		// Static, so it reads nothing from a PaAnalysisData instance; both arguments go straight
		// to PaAnalysisPaymentPracticePersistencyManager, and a null period reaches it unchanged.
		return PaAnalysisPaymentPracticePersistencyManager.getAveragePaymentPractice(account, period);
	}

	/**
	 * The key accessors are plain field reads and writes with no requireLoaded call, unlike those
	 * of OpenItemStatus; a setter changes only this object's field.
	 */
	public String getSessionID() {
		return mSessionID;
	}

	public void setSessionID(String value) {
		mSessionID = value;
	}

	/**
	 * Holds an object id, not an object; setting one key leaves the other keys and the customer
	 * flag untouched.
	 */
	public String getOidCompany() {
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		mOidCompany = value;
	}

	public String getOidPaAssociation() {
		return mOidPaAssociation;
	}

	public void setOidPaAssociation(String value) {
		mOidPaAssociation = value;
	}

	public String getOidPersonalAcc() {
		return mOidPersonalAcc;
	}

	/**
	 * Changing the account id after construction does not re-derive mIsCustomer; the flag changes
	 * only through setIsCustomer.
	 */
	public void setOidPersonalAcc(String value) {
		mOidPersonalAcc = value;
	}

	public String getOidFinancialYear() {
		return mOidFinancialYear;
	}

	public void setOidFinancialYear(String value) {
		mOidFinancialYear = value;
	}

	public String getOidFinancialPeriod() {
		return mOidFinancialPeriod;
	}

	public void setOidFinancialPeriod(String value) {
		mOidFinancialPeriod = value;
	}

	/**
	 * May return null, since the constructor copies the recordType argument without a check.
	 */
	public PaAnalysisDataRecordTypeEnum getRecordType() {
		return mRecordType;
	}

	public void setRecordType(PaAnalysisDataRecordTypeEnum value) {
		mRecordType = value;
	}

	/**
	 * Named getIsCustomer rather than isCustomer; returns the flag fixed by the constructor or by
	 * the last setIsCustomer call.
	 */
	public boolean getIsCustomer() {
		return mIsCustomer;
	}

	public void setIsCustomer(boolean value) {
		mIsCustomer = value;
	}

	/**
	 * The day figures are BigDecimal, not int, and no rounding happens in this class, so any
	 * fraction copied from PaAnalysisValues is kept.
	 */
	public BigDecimal getNumberOfDays1() {
		return mNumberOfDays1;
	}

	public void setNumberOfDays1(BigDecimal value) {
		mNumberOfDays1 = value;
	}

	public BigDecimal getNumberOfDays2() {
		return mNumberOfDays2;
	}

	public void setNumberOfDays2(BigDecimal value) {
		mNumberOfDays2 = value;
	}

	public BigDecimal getNumberOfDays3() {
		return mNumberOfDays3;
	}

	public void setNumberOfDays3(BigDecimal value) {
		mNumberOfDays3 = value;
	}

	/**
	 * The counts are BigDecimal too and may be null. Compare them with compareTo rather than
	 * equals, because BigDecimal.equals also compares scale, so 2 and 2.0 are not equal.
	 */
	public BigDecimal getNumberOfPayments() {
		return mNumberOfPayments;
	}

	public void setNumberOfPayments(BigDecimal value) {
		mNumberOfPayments = value;
	}

	public BigDecimal getNumberOfCashDiscounts() {
		return mNumberOfCashDiscounts;
	}

	public void setNumberOfCashDiscounts(BigDecimal value) {
		mNumberOfCashDiscounts = value;
	}

	public BigDecimal getNumberOfReductions() {
		return mNumberOfReductions;
	}

	public void setNumberOfReductions(BigDecimal value) {
		mNumberOfReductions = value;
	}

	public BigDecimal getNumberOfInvoices() {
		return mNumberOfInvoices;
	}

	public void setNumberOfInvoices(BigDecimal value) {
		mNumberOfInvoices = value;
	}

	public BigDecimal getNumberOfCreditNotes() {
		return mNumberOfCreditNotes;
	}

	public void setNumberOfCreditNotes(BigDecimal value) {
		mNumberOfCreditNotes = value;
	}

	/**
	 * Each payment sum getter returns its own field, and setting one currency variant leaves the
	 * other five unchanged, so the six can disagree after a partial update.
	 */
	public BigDecimal getSumPaymentsBC() {
		return mSumPaymentsBC;
	}

	public void setSumPaymentsBC(BigDecimal value) {
		mSumPaymentsBC = value;
	}

	public BigDecimal getSumPaymentsFC() {
		return mSumPaymentsFC;
	}

	public void setSumPaymentsFC(BigDecimal value) {
		mSumPaymentsFC = value;
	}

	public BigDecimal getSumPaymentsSec1() {
		return mSumPaymentsSec1;
	}

	public void setSumPaymentsSec1(BigDecimal value) {
		mSumPaymentsSec1 = value;
	}

	public BigDecimal getSumPaymentsSec2() {
		return mSumPaymentsSec2;
	}

	public void setSumPaymentsSec2(BigDecimal value) {
		mSumPaymentsSec2 = value;
	}

	public BigDecimal getSumPaymentsSec3() {
		return mSumPaymentsSec3;
	}

	public void setSumPaymentsSec3(BigDecimal value) {
		mSumPaymentsSec3 = value;
	}

	public BigDecimal getSumPaymentsSec4() {
		return mSumPaymentsSec4;
	}

	public void setSumPaymentsSec4(BigDecimal value) {
		mSumPaymentsSec4 = value;
	}

	/**
	 * Allowed cash discount and, further down, cash discount in fact are separate columns copied
	 * from different getters; nothing here relates one to the other.
	 */
	public BigDecimal getSumCashDiscAllowedBC() {
		return mSumCashDiscAllowedBC;
	}

	public void setSumCashDiscAllowedBC(BigDecimal value) {
		mSumCashDiscAllowedBC = value;
	}

	public BigDecimal getSumCashDiscAllowedFC() {
		return mSumCashDiscAllowedFC;
	}

	public void setSumCashDiscAllowedFC(BigDecimal value) {
		mSumCashDiscAllowedFC = value;
	}

	public BigDecimal getSumCashDiscAllowedSec1() {
		return mSumCashDiscAllowedSec1;
	}

	public void setSumCashDiscAllowedSec1(BigDecimal value) {
		mSumCashDiscAllowedSec1 = value;
	}

	public BigDecimal getSumCashDiscAllowedSec2() {
		return mSumCashDiscAllowedSec2;
	}

	public void setSumCashDiscAllowedSec2(BigDecimal value) {
		mSumCashDiscAllowedSec2 = value;
	}

	public BigDecimal getSumCashDiscAllowedSec3() {
		return mSumCashDiscAllowedSec3;
	}

	public void setSumCashDiscAllowedSec3(BigDecimal value) {
		mSumCashDiscAllowedSec3 = value;
	}

	public BigDecimal getSumCashDiscAllowedSec4() {
		return mSumCashDiscAllowedSec4;
	}

	public void setSumCashDiscAllowedSec4(BigDecimal value) {
		mSumCashDiscAllowedSec4 = value;
	}

	public BigDecimal getSumCashDiscInFactBC() {
		return mSumCashDiscInFactBC;
	}

	public void setSumCashDiscInFactBC(BigDecimal value) {
		mSumCashDiscInFactBC = value;
	}

	public BigDecimal getSumCashDiscInFactFC() {
		return mSumCashDiscInFactFC;
	}

	public void setSumCashDiscInFactFC(BigDecimal value) {
		mSumCashDiscInFactFC = value;
	}

	public BigDecimal getSumCashDiscInFactSec1() {
		return mSumCashDiscInFactSec1;
	}

	public void setSumCashDiscInFactSec1(BigDecimal value) {
		mSumCashDiscInFactSec1 = value;
	}

	public BigDecimal getSumCashDiscInFactSec2() {
		return mSumCashDiscInFactSec2;
	}

	public void setSumCashDiscInFactSec2(BigDecimal value) {
		mSumCashDiscInFactSec2 = value;
	}

	public BigDecimal getSumCashDiscInFactSec3() {
		return mSumCashDiscInFactSec3;
	}

	public void setSumCashDiscInFactSec3(BigDecimal value) {
		mSumCashDiscInFactSec3 = value;
	}

	public BigDecimal getSumCashDiscInFactSec4() {
		return mSumCashDiscInFactSec4;
	}

	public void setSumCashDiscInFactSec4(BigDecimal value) {
		mSumCashDiscInFactSec4 = value;
	}

	/**
	 * Reductions follow the same six-variant pattern, with the same suffix-first getters in
	 * PaAnalysisValues as payments.
	 */
	public BigDecimal getSumReductionsBC() {
		return mSumReductionsBC;
	}

	public void setSumReductionsBC(BigDecimal value) {
		mSumReductionsBC = value;
	}

	public BigDecimal getSumReductionsFC() {
		return mSumReductionsFC;
	}

	public void setSumReductionsFC(BigDecimal value) {
		mSumReductionsFC = value;
	}

	public BigDecimal getSumReductionsSec1() {
		return mSumReductionsSec1;
	}

	public void setSumReductionsSec1(BigDecimal value) {
		mSumReductionsSec1 = value;
	}

	public BigDecimal getSumReductionsSec2() {
		return mSumReductionsSec2;
	}

	public void setSumReductionsSec2(BigDecimal value) {
		mSumReductionsSec2 = value;
	}

	public BigDecimal getSumReductionsSec3() {
		return mSumReductionsSec3;
	}

	public void setSumReductionsSec3(BigDecimal value) {
		mSumReductionsSec3 = value;
	}

	public BigDecimal getSumReductionsSec4() {
		return mSumReductionsSec4;
	}

	public void setSumReductionsSec4(BigDecimal value) {
		mSumReductionsSec4 = value;
	}

	/**
	 * Invoice sums here and the open part of the invoices below are two independent figures per
	 * currency; this class never computes one from the other.
	 */
	public BigDecimal getSumInvoicesBC() {
		return mSumInvoicesBC;
	}

	public void setSumInvoicesBC(BigDecimal value) {
		mSumInvoicesBC = value;
	}

	public BigDecimal getSumInvoicesFC() {
		return mSumInvoicesFC;
	}

	public void setSumInvoicesFC(BigDecimal value) {
		mSumInvoicesFC = value;
	}

	public BigDecimal getSumInvoicesSec1() {
		return mSumInvoicesSec1;
	}

	public void setSumInvoicesSec1(BigDecimal value) {
		mSumInvoicesSec1 = value;
	}

	public BigDecimal getSumInvoicesSec2() {
		return mSumInvoicesSec2;
	}

	public void setSumInvoicesSec2(BigDecimal value) {
		mSumInvoicesSec2 = value;
	}

	public BigDecimal getSumInvoicesSec3() {
		return mSumInvoicesSec3;
	}

	public void setSumInvoicesSec3(BigDecimal value) {
		mSumInvoicesSec3 = value;
	}

	public BigDecimal getSumInvoicesSec4() {
		return mSumInvoicesSec4;
	}

	public void setSumInvoicesSec4(BigDecimal value) {
		mSumInvoicesSec4 = value;
	}

	public BigDecimal getOpenOfInvoicesBC() {
		return mOpenOfInvoicesBC;
	}

	public void setOpenOfInvoicesBC(BigDecimal value) {
		mOpenOfInvoicesBC = value;
	}

	public BigDecimal getOpenOfInvoicesFC() {
		return mOpenOfInvoicesFC;
	}

	public void setOpenOfInvoicesFC(BigDecimal value) {
		mOpenOfInvoicesFC = value;
	}

	public BigDecimal getOpenOfInvoicesSec1() {
		return mOpenOfInvoicesSec1;
	}

	public void setOpenOfInvoicesSec1(BigDecimal value) {
		mOpenOfInvoicesSec1 = value;
	}

	public BigDecimal getOpenOfInvoicesSec2() {
		return mOpenOfInvoicesSec2;
	}

	public void setOpenOfInvoicesSec2(BigDecimal value) {
		mOpenOfInvoicesSec2 = value;
	}

	public BigDecimal getOpenOfInvoicesSec3() {
		return mOpenOfInvoicesSec3;
	}

	public void setOpenOfInvoicesSec3(BigDecimal value) {
		mOpenOfInvoicesSec3 = value;
	}

	public BigDecimal getOpenOfInvoicesSec4() {
		return mOpenOfInvoicesSec4;
	}

	public void setOpenOfInvoicesSec4(BigDecimal value) {
		mOpenOfInvoicesSec4 = value;
	}

	/**
	 * Credit note sums and their open parts mirror the invoice pair column by column, each copied
	 * as given.
	 */
	public BigDecimal getSumCreditNotesBC() {
		return mSumCreditNotesBC;
	}

	public void setSumCreditNotesBC(BigDecimal value) {
		mSumCreditNotesBC = value;
	}

	public BigDecimal getSumCreditNotesFC() {
		return mSumCreditNotesFC;
	}

	public void setSumCreditNotesFC(BigDecimal value) {
		mSumCreditNotesFC = value;
	}

	public BigDecimal getSumCreditNotesSec1() {
		return mSumCreditNotesSec1;
	}

	public void setSumCreditNotesSec1(BigDecimal value) {
		mSumCreditNotesSec1 = value;
	}

	public BigDecimal getSumCreditNotesSec2() {
		return mSumCreditNotesSec2;
	}

	public void setSumCreditNotesSec2(BigDecimal value) {
		mSumCreditNotesSec2 = value;
	}

	public BigDecimal getSumCreditNotesSec3() {
		return mSumCreditNotesSec3;
	}

	public void setSumCreditNotesSec3(BigDecimal value) {
		mSumCreditNotesSec3 = value;
	}

	public BigDecimal getSumCreditNotesSec4() {
		return mSumCreditNotesSec4;
	}

	public void setSumCreditNotesSec4(BigDecimal value) {
		mSumCreditNotesSec4 = value;
	}

	public BigDecimal getOpenOfCreditNotesBC() {
		return mOpenOfCreditNotesBC;
	}

	public void setOpenOfCreditNotesBC(BigDecimal value) {
		mOpenOfCreditNotesBC = value;
	}

	public BigDecimal getOpenOfCreditNotesFC() {
		return mOpenOfCreditNotesFC;
	}

	public void setOpenOfCreditNotesFC(BigDecimal value) {
		mOpenOfCreditNotesFC = value;
	}

	public BigDecimal getOpenOfCreditNotesSec1() {
		return mOpenOfCreditNotesSec1;
	}

	public void setOpenOfCreditNotesSec1(BigDecimal value) {
		mOpenOfCreditNotesSec1 = value;
	}

	public BigDecimal getOpenOfCreditNotesSec2() {
		return mOpenOfCreditNotesSec2;
	}

	public void setOpenOfCreditNotesSec2(BigDecimal value) {
		mOpenOfCreditNotesSec2 = value;
	}

	public BigDecimal getOpenOfCreditNotesSec3() {
		return mOpenOfCreditNotesSec3;
	}

	public void setOpenOfCreditNotesSec3(BigDecimal value) {
		mOpenOfCreditNotesSec3 = value;
	}

	public BigDecimal getOpenOfCreditNotesSec4() {
		return mOpenOfCreditNotesSec4;
	}

	public void setOpenOfCreditNotesSec4(BigDecimal value) {
		mOpenOfCreditNotesSec4 = value;
	}

	/**
	 * The last invoice's reference number, date, transaction id and type are separate fields
	 * further down, all copied from the same PaAnalysisValues as this amount.
	 */
	public BigDecimal getAmountOfLastInvoiceBC() {
		return mAmountOfLastInvoiceBC;
	}

	public void setAmountOfLastInvoiceBC(BigDecimal value) {
		mAmountOfLastInvoiceBC = value;
	}

	public BigDecimal getAmountOfLastInvoiceFC() {
		return mAmountOfLastInvoiceFC;
	}

	public void setAmountOfLastInvoiceFC(BigDecimal value) {
		mAmountOfLastInvoiceFC = value;
	}

	public BigDecimal getAmountOfLastInvoiceSec1() {
		return mAmountOfLastInvoiceSec1;
	}

	public void setAmountOfLastInvoiceSec1(BigDecimal value) {
		mAmountOfLastInvoiceSec1 = value;
	}

	public BigDecimal getAmountOfLastInvoiceSec2() {
		return mAmountOfLastInvoiceSec2;
	}

	public void setAmountOfLastInvoiceSec2(BigDecimal value) {
		mAmountOfLastInvoiceSec2 = value;
	}

	public BigDecimal getAmountOfLastInvoiceSec3() {
		return mAmountOfLastInvoiceSec3;
	}

	public void setAmountOfLastInvoiceSec3(BigDecimal value) {
		mAmountOfLastInvoiceSec3 = value;
	}

	public BigDecimal getAmountOfLastInvoiceSec4() {
		return mAmountOfLastInvoiceSec4;
	}

	public void setAmountOfLastInvoiceSec4(BigDecimal value) {
		mAmountOfLastInvoiceSec4 = value;
	}

	/**
	 * Turnover is stored like the other money figures, six variants copied as given, and is not
	 * recomputed from the invoice or credit note sums.
	 */
	public BigDecimal getTurnoverBC() {
		return mTurnoverBC;
	}

	public void setTurnoverBC(BigDecimal value) {
		mTurnoverBC = value;
	}

	public BigDecimal getTurnoverFC() {
		return mTurnoverFC;
	}

	public void setTurnoverFC(BigDecimal value) {
		mTurnoverFC = value;
	}

	public BigDecimal getTurnoverSec1() {
		return mTurnoverSec1;
	}

	public void setTurnoverSec1(BigDecimal value) {
		mTurnoverSec1 = value;
	}

	public BigDecimal getTurnoverSec2() {
		return mTurnoverSec2;
	}

	public void setTurnoverSec2(BigDecimal value) {
		mTurnoverSec2 = value;
	}

	public BigDecimal getTurnoverSec3() {
		return mTurnoverSec3;
	}

	public void setTurnoverSec3(BigDecimal value) {
		mTurnoverSec3 = value;
	}

	public BigDecimal getTurnoverSec4() {
		return mTurnoverSec4;
	}

	public void setTurnoverSec4(BigDecimal value) {
		mTurnoverSec4 = value;
	}

	/**
	 * The dunning counters have no currency variants; the number in each name is their only
	 * ordering.
	 */
	public BigDecimal getNumberOfDunnings1() {
		return mNumberOfDunnings1;
	}

	public void setNumberOfDunnings1(BigDecimal value) {
		mNumberOfDunnings1 = value;
	}

	public BigDecimal getNumberOfDunnings2() {
		return mNumberOfDunnings2;
	}

	public void setNumberOfDunnings2(BigDecimal value) {
		mNumberOfDunnings2 = value;
	}

	public BigDecimal getNumberOfDunnings3() {
		return mNumberOfDunnings3;
	}

	public void setNumberOfDunnings3(BigDecimal value) {
		mNumberOfDunnings3 = value;
	}

	public BigDecimal getNumberOfDunnings4() {
		return mNumberOfDunnings4;
	}

	public void setNumberOfDunnings4(BigDecimal value) {
		mNumberOfDunnings4 = value;
	}

	public BigDecimal getNumberOfDunnings5() {
		return mNumberOfDunnings5;
	}

	public void setNumberOfDunnings5(BigDecimal value) {
		mNumberOfDunnings5 = value;
	}

	public BigDecimal getNumberOfDunnings6() {
		return mNumberOfDunnings6;
	}

	public void setNumberOfDunnings6(BigDecimal value) {
		mNumberOfDunnings6 = value;
	}

	/**
	 * A single value with no currency variants, unlike the money figures around it.
	 */
	public BigDecimal getInterestRate() {
		return mInterestRate;
	}

	public void setInterestRate(BigDecimal value) {
		mInterestRate = value;
	}

	/**
	 * Also a single value with no currency variants, copied as given from PaAnalysisValues.
	 */
	public BigDecimal getLastDunningAmount() {
		return mLastDunningAmount;
	}

	public void setLastDunningAmount(BigDecimal value) {
		mLastDunningAmount = value;
	}

	/**
	 * A plain String that is neither looked up nor validated when set.
	 */
	public String getForeignCurrency() {
		return mForeignCurrency;
	}

	public void setForeignCurrency(String value) {
		mForeignCurrency = value;
	}

	public String getMostlyPaidBank() {
		return mMostlyPaidBank;
	}

	public void setMostlyPaidBank(String value) {
		mMostlyPaidBank = value;
	}

	/**
	 * The id and type of the last payment transaction have separate setters, so changing one
	 * leaves the other as it was.
	 */
	public String getOIDLastPaymentTransaction() {
		return mOIDLastPaymentTransaction;
	}

	public void setOIDLastPaymentTransaction(String value) {
		mOIDLastPaymentTransaction = value;
	}

	public TransactionType getLastPaymentTransactType() {
		return mLastPaymentTransactType;
	}

	public void setLastPaymentTransactType(TransactionType value) {
		mLastPaymentTransactType = value;
	}

	/**
	 * A java.util.Date is mutable, and this class makes no copy: the getter hands out the stored
	 * object itself and the setter keeps the object it is given.
	 */
	public Date getLastPaymentDate() {
		return mLastPaymentDate;
	}

	public void setLastPaymentDate(Date value) {
		mLastPaymentDate = value;
	}

	public String getOIDLastInvoiceTransaction() {
		return mOIDLastInvoiceTransaction;
	}

	public void setOIDLastInvoiceTransaction(String value) {
		mOIDLastInvoiceTransaction = value;
	}

	public TransactionType getLastInvoiceTransactType() {
		return mLastInvoiceTransactType;
	}

	public void setLastInvoiceTransactType(TransactionType value) {
		mLastInvoiceTransactType = value;
	}

	public String getLastInvoiceRefNo() {
		return mLastInvoiceRefNo;
	}

	public void setLastInvoiceRefNo(String value) {
		mLastInvoiceRefNo = value;
	}

	/**
	 * Same as the payment date: the stored Date object is shared with the caller, not copied.
	 */
	public Date getDateOfLastInvoice() {
		return mDateOfLastInvoice;
	}

	public void setDateOfLastInvoice(Date value) {
		mDateOfLastInvoice = value;
	}

	public String getOIDDunningLetter() {
		return mOIDDunningLetter;
	}

	public void setOIDDunningLetter(String value) {
		mOIDDunningLetter = value;
	}

	/**
	 * Also a shared mutable Date with no copy made in this class.
	 */
	public Date getLastDunningDate() {
		return mLastDunningDate;
	}

	public void setLastDunningDate(Date value) {
		mLastDunningDate = value;
	}

	/**
	 * Returns 0 on an instance whose level was never set, since a short field cannot be null.
	 */
	public short getLastDunningLevel() {
		return mLastDunningLevel;
	}

	/**
	 * Takes a short, so an int level needs a cast at the call site, and a value outside the short
	 * range wraps on that cast.
	 */
	public void setLastDunningLevel(short value) {
		mLastDunningLevel = value;
	}
}
