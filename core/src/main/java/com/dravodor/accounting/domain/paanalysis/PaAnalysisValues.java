/*
 * Gathers the payment-analysis figures of one owner while they are collected. It holds many
 * BigDecimal sums and counts that start at zero and three "last" records (payment, invoice,
 * dunning), each a date with the values that belong to it. It also holds a few first-wins values
 * and a per-bank payment counter. Callers fill an instance through the setters and
 * addMostlyPaidBank, then fold further instances in with add. In add, sums are added, a last
 * record is taken over as a whole only when the other's date is strictly later, and the bank
 * counts are merged so the leading bank is chosen again.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The figures of a payment analysis of one personal account (or association, or company) for a
 * period while they are collected: counts, day sums and amounts start at zero and are added up;
 * "FC" and "Sec1".."Sec4" are the foreign and secondary currencies, amounts without suffix are in
 * base currency. The bank most payments came in through is counted by {@link #addMostlyPaidBank}.
 */
public class PaAnalysisValues {

	/**
	 * Day counts. Like every count here they are BigDecimal, so add can sum them with the same
	 * helper as the amounts.
	 */
	private BigDecimal mNumberOfDays1 = BigDecimal.ZERO;
	private BigDecimal mNumberOfDays2 = BigDecimal.ZERO;
	private BigDecimal mNumberOfDays3 = BigDecimal.ZERO;
	/**
	 * Payment count. It is kept apart from mPaymentsPerBank, and neither is derived from the
	 * other.
	 */
	private BigDecimal mNumberOfPayments = BigDecimal.ZERO;
	/**
	 * Weighted payment sums. add only adds them up and divides nothing, so any average is formed
	 * by whoever reads them.
	 */
	private BigDecimal mSumWeightedPayments1 = BigDecimal.ZERO;
	private BigDecimal mSumWeightedPayments2 = BigDecimal.ZERO;
	/**
	 * Most amounts come in base, foreign and four secondary variants. add sums each variant on its
	 * own, and nothing here converts between them.
	 */
	private BigDecimal mSumPayments = BigDecimal.ZERO;
	private BigDecimal mFCSumPayments = BigDecimal.ZERO;
	private BigDecimal mSec1SumPayments = BigDecimal.ZERO;
	private BigDecimal mSec2SumPayments = BigDecimal.ZERO;
	private BigDecimal mSec3SumPayments = BigDecimal.ZERO;
	private BigDecimal mSec4SumPayments = BigDecimal.ZERO;
	private BigDecimal mSumCashDiscAllowed = BigDecimal.ZERO;
	private BigDecimal mFCSumCashDiscAllowed = BigDecimal.ZERO;
	private BigDecimal mSec1SumCashDiscAllowed = BigDecimal.ZERO;
	private BigDecimal mSec2SumCashDiscAllowed = BigDecimal.ZERO;
	private BigDecimal mSec3SumCashDiscAllowed = BigDecimal.ZERO;
	private BigDecimal mSec4SumCashDiscAllowed = BigDecimal.ZERO;
	private BigDecimal mSumCashDiscInFact = BigDecimal.ZERO;
	private BigDecimal mFCSumCashDiscInFact = BigDecimal.ZERO;
	private BigDecimal mSec1SumCashDiscInFact = BigDecimal.ZERO;
	private BigDecimal mSec2SumCashDiscInFact = BigDecimal.ZERO;
	private BigDecimal mSec3SumCashDiscInFact = BigDecimal.ZERO;
	private BigDecimal mSec4SumCashDiscInFact = BigDecimal.ZERO;
	private BigDecimal mSumReductions = BigDecimal.ZERO;
	private BigDecimal mFCSumReductions = BigDecimal.ZERO;
	private BigDecimal mSec1SumReductions = BigDecimal.ZERO;
	private BigDecimal mSec2SumReductions = BigDecimal.ZERO;
	private BigDecimal mSec3SumReductions = BigDecimal.ZERO;
	private BigDecimal mSec4SumReductions = BigDecimal.ZERO;
	/**
	 * Counts of cash discounts, reductions, invoices and credit notes, summed in add.
	 */
	private BigDecimal mNumberOfCashDiscounts = BigDecimal.ZERO;
	private BigDecimal mNumberOfReductions = BigDecimal.ZERO;
	private BigDecimal mNumberOfInvoices = BigDecimal.ZERO;
	private BigDecimal mNumberOfCreditNotes = BigDecimal.ZERO;
	private BigDecimal mSumInvoicesBC = BigDecimal.ZERO;
	private BigDecimal mSumInvoicesFC = BigDecimal.ZERO;
	private BigDecimal mSumInvoicesSec1 = BigDecimal.ZERO;
	private BigDecimal mSumInvoicesSec2 = BigDecimal.ZERO;
	private BigDecimal mSumInvoicesSec3 = BigDecimal.ZERO;
	private BigDecimal mSumInvoicesSec4 = BigDecimal.ZERO;
	/**
	 * Open amounts of invoices and credit notes are summed in add in the same way as the full
	 * sums.
	 */
	private BigDecimal mOpenOfInvoicesBC = BigDecimal.ZERO;
	private BigDecimal mOpenOfInvoicesFC = BigDecimal.ZERO;
	private BigDecimal mOpenOfInvoicesSec1 = BigDecimal.ZERO;
	private BigDecimal mOpenOfInvoicesSec2 = BigDecimal.ZERO;
	private BigDecimal mOpenOfInvoicesSec3 = BigDecimal.ZERO;
	private BigDecimal mOpenOfInvoicesSec4 = BigDecimal.ZERO;
	private BigDecimal mSumCreditNotesBC = BigDecimal.ZERO;
	private BigDecimal mSumCreditNotesFC = BigDecimal.ZERO;
	private BigDecimal mSumCreditNotesSec1 = BigDecimal.ZERO;
	private BigDecimal mSumCreditNotesSec2 = BigDecimal.ZERO;
	private BigDecimal mSumCreditNotesSec3 = BigDecimal.ZERO;
	private BigDecimal mSumCreditNotesSec4 = BigDecimal.ZERO;
	private BigDecimal mOpenOfCreditNotesBC = BigDecimal.ZERO;
	private BigDecimal mOpenOfCreditNotesFC = BigDecimal.ZERO;
	private BigDecimal mOpenOfCreditNotesSec1 = BigDecimal.ZERO;
	private BigDecimal mOpenOfCreditNotesSec2 = BigDecimal.ZERO;
	private BigDecimal mOpenOfCreditNotesSec3 = BigDecimal.ZERO;
	private BigDecimal mOpenOfCreditNotesSec4 = BigDecimal.ZERO;
	/**
	 * Last-invoice amounts are not summed. add copies all six, together with the invoice date,
	 * only when the other instance's invoice is later.
	 */
	private BigDecimal mAmountOfLastInvoiceBC = BigDecimal.ZERO;
	private BigDecimal mAmountOfLastInvoiceFC = BigDecimal.ZERO;
	private BigDecimal mAmountOfLastInvoiceSec1 = BigDecimal.ZERO;
	private BigDecimal mAmountOfLastInvoiceSec2 = BigDecimal.ZERO;
	private BigDecimal mAmountOfLastInvoiceSec3 = BigDecimal.ZERO;
	private BigDecimal mAmountOfLastInvoiceSec4 = BigDecimal.ZERO;
	/**
	 * Turnover in the six variants, summed in add.
	 */
	private BigDecimal mTurnoverBC = BigDecimal.ZERO;
	private BigDecimal mTurnoverFC = BigDecimal.ZERO;
	private BigDecimal mTurnoverSec1 = BigDecimal.ZERO;
	private BigDecimal mTurnoverSec2 = BigDecimal.ZERO;
	private BigDecimal mTurnoverSec3 = BigDecimal.ZERO;
	private BigDecimal mTurnoverSec4 = BigDecimal.ZERO;
	/**
	 * Dunning counts 1 to 6, each summed in add on its own.
	 */
	private BigDecimal mNumberOfDunnings1 = BigDecimal.ZERO;
	private BigDecimal mNumberOfDunnings2 = BigDecimal.ZERO;
	private BigDecimal mNumberOfDunnings3 = BigDecimal.ZERO;
	private BigDecimal mNumberOfDunnings4 = BigDecimal.ZERO;
	private BigDecimal mNumberOfDunnings5 = BigDecimal.ZERO;
	private BigDecimal mNumberOfDunnings6 = BigDecimal.ZERO;
	/**
	 * Interest rate, which add does not sum: this value stays unless it is null or zero, and then
	 * the other instance's rate is taken.
	 */
	private BigDecimal mInterestRate = BigDecimal.ZERO;
	/**
	 * These amounts go with their dates in add and are not added up: the last payment amount goes
	 * with mLastPaymentDate, the last dunning amount with mLastDunningDate.
	 */
	private BigDecimal mLastPaymentBC = BigDecimal.ZERO;
	private BigDecimal mLastDunningAmount = BigDecimal.ZERO;
	/**
	 * add fills this only while it is null, so the first non-null currency stays.
	 */
	private String mForeignCurrency;
	/**
	 * Bank account id with the most counted payments. addMostlyPaidBank keeps it in step with
	 * mPaymentsPerBank, but setMostlyPaidBank can set it without any count.
	 */
	private String mMostlyPaidBank;
	/**
	 * Null until set. add takes a null date as no last payment yet and then takes over the other's
	 * record.
	 */
	private Date mLastPaymentDate;
	private String mOIDLastPaymentTransaction;
	private TransactionType mLastPaymentTransactType;
	private Date mDateOfLastInvoice;
	private String mOIDLastInvoiceTransaction;
	private String mLastInvoiceRefNo;
	private TransactionType mLastInvoiceTransactType;
	/**
	 * Id of the dunning letter, replaced in add only with a later dunning date.
	 */
	private String mOIDDunningLetter;
	private Date mLastDunningDate;
	/**
	 * Zero by default, because the field is a primitive short.
	 */
	private short mLastDunningLevel;
	/**
	 * False by default. add combines it with a logical or, so one instance with a down payment
	 * makes the merged result true.
	 */
	private boolean mContainsDownPayment;

	/** payments per bank account object id */
	private final Map<String, Integer> mPaymentsPerBank = new HashMap<>();

	/** counts one more payment through the bank account and keeps the one with most payments */
	public void addMostlyPaidBank(String oidBankAccount) {
		addMostlyPaidBank(oidBankAccount, 1);
	}

	/**
	 * A null id is ignored and counts nothing. A bank replaces the leader only with a strictly
	 * higher count, so ties keep the earlier leader. Example: A counted twice and then B twice
	 * leaves A as leader; a third payment through B gives 3 > 2 and B becomes the leader.
	 */
	private void addMostlyPaidBank(String oidBankAccount, int payments) {
		if (oidBankAccount == null) {
			return;
		}
		// merge starts a new bank at the given number, adds it to an existing bank's count, and
		// returns the updated total.
		int count = mPaymentsPerBank.merge(oidBankAccount, payments, Integer::sum);
		// A leader set through setMostlyPaidBank has no entry, so getOrDefault gives 0 for it and
		// the first payment counted through any other bank replaces it. Counting the leader itself
		// cannot replace it, because after the merge its count equals itself.
		if (mMostlyPaidBank == null || count > mPaymentsPerBank.getOrDefault(mMostlyPaidBank, 0)) {
			mMostlyPaidBank = oidBankAccount;
		}
	}

	/**
	 * Adds the figures of another analysis (e.g. of an account to those of its association): sums
	 * and counts are added, of the last payment, invoice and dunning the later one is kept, the bank
	 * counts are merged.
	 */
	public void add(PaAnalysisValues other) {
		// Every sum goes through sum, which allows fields that were set to null through the
		// setters.
		mNumberOfDays1 = sum(mNumberOfDays1, other.mNumberOfDays1);
		mNumberOfDays2 = sum(mNumberOfDays2, other.mNumberOfDays2);
		mNumberOfDays3 = sum(mNumberOfDays3, other.mNumberOfDays3);
		mNumberOfPayments = sum(mNumberOfPayments, other.mNumberOfPayments);
		mSumWeightedPayments1 = sum(mSumWeightedPayments1, other.mSumWeightedPayments1);
		mSumWeightedPayments2 = sum(mSumWeightedPayments2, other.mSumWeightedPayments2);
		mSumPayments = sum(mSumPayments, other.mSumPayments);
		mFCSumPayments = sum(mFCSumPayments, other.mFCSumPayments);
		mSec1SumPayments = sum(mSec1SumPayments, other.mSec1SumPayments);
		mSec2SumPayments = sum(mSec2SumPayments, other.mSec2SumPayments);
		mSec3SumPayments = sum(mSec3SumPayments, other.mSec3SumPayments);
		mSec4SumPayments = sum(mSec4SumPayments, other.mSec4SumPayments);
		mSumCashDiscAllowed = sum(mSumCashDiscAllowed, other.mSumCashDiscAllowed);
		mFCSumCashDiscAllowed = sum(mFCSumCashDiscAllowed, other.mFCSumCashDiscAllowed);
		mSec1SumCashDiscAllowed = sum(mSec1SumCashDiscAllowed, other.mSec1SumCashDiscAllowed);
		mSec2SumCashDiscAllowed = sum(mSec2SumCashDiscAllowed, other.mSec2SumCashDiscAllowed);
		mSec3SumCashDiscAllowed = sum(mSec3SumCashDiscAllowed, other.mSec3SumCashDiscAllowed);
		mSec4SumCashDiscAllowed = sum(mSec4SumCashDiscAllowed, other.mSec4SumCashDiscAllowed);
		mSumCashDiscInFact = sum(mSumCashDiscInFact, other.mSumCashDiscInFact);
		mFCSumCashDiscInFact = sum(mFCSumCashDiscInFact, other.mFCSumCashDiscInFact);
		mSec1SumCashDiscInFact = sum(mSec1SumCashDiscInFact, other.mSec1SumCashDiscInFact);
		mSec2SumCashDiscInFact = sum(mSec2SumCashDiscInFact, other.mSec2SumCashDiscInFact);
		mSec3SumCashDiscInFact = sum(mSec3SumCashDiscInFact, other.mSec3SumCashDiscInFact);
		mSec4SumCashDiscInFact = sum(mSec4SumCashDiscInFact, other.mSec4SumCashDiscInFact);
		mSumReductions = sum(mSumReductions, other.mSumReductions);
		mFCSumReductions = sum(mFCSumReductions, other.mFCSumReductions);
		mSec1SumReductions = sum(mSec1SumReductions, other.mSec1SumReductions);
		mSec2SumReductions = sum(mSec2SumReductions, other.mSec2SumReductions);
		mSec3SumReductions = sum(mSec3SumReductions, other.mSec3SumReductions);
		mSec4SumReductions = sum(mSec4SumReductions, other.mSec4SumReductions);
		mNumberOfCashDiscounts = sum(mNumberOfCashDiscounts, other.mNumberOfCashDiscounts);
		mNumberOfReductions = sum(mNumberOfReductions, other.mNumberOfReductions);
		mNumberOfInvoices = sum(mNumberOfInvoices, other.mNumberOfInvoices);
		mNumberOfCreditNotes = sum(mNumberOfCreditNotes, other.mNumberOfCreditNotes);
		mSumInvoicesBC = sum(mSumInvoicesBC, other.mSumInvoicesBC);
		mSumInvoicesFC = sum(mSumInvoicesFC, other.mSumInvoicesFC);
		mSumInvoicesSec1 = sum(mSumInvoicesSec1, other.mSumInvoicesSec1);
		mSumInvoicesSec2 = sum(mSumInvoicesSec2, other.mSumInvoicesSec2);
		mSumInvoicesSec3 = sum(mSumInvoicesSec3, other.mSumInvoicesSec3);
		mSumInvoicesSec4 = sum(mSumInvoicesSec4, other.mSumInvoicesSec4);
		mOpenOfInvoicesBC = sum(mOpenOfInvoicesBC, other.mOpenOfInvoicesBC);
		mOpenOfInvoicesFC = sum(mOpenOfInvoicesFC, other.mOpenOfInvoicesFC);
		mOpenOfInvoicesSec1 = sum(mOpenOfInvoicesSec1, other.mOpenOfInvoicesSec1);
		mOpenOfInvoicesSec2 = sum(mOpenOfInvoicesSec2, other.mOpenOfInvoicesSec2);
		mOpenOfInvoicesSec3 = sum(mOpenOfInvoicesSec3, other.mOpenOfInvoicesSec3);
		mOpenOfInvoicesSec4 = sum(mOpenOfInvoicesSec4, other.mOpenOfInvoicesSec4);
		mSumCreditNotesBC = sum(mSumCreditNotesBC, other.mSumCreditNotesBC);
		mSumCreditNotesFC = sum(mSumCreditNotesFC, other.mSumCreditNotesFC);
		mSumCreditNotesSec1 = sum(mSumCreditNotesSec1, other.mSumCreditNotesSec1);
		mSumCreditNotesSec2 = sum(mSumCreditNotesSec2, other.mSumCreditNotesSec2);
		mSumCreditNotesSec3 = sum(mSumCreditNotesSec3, other.mSumCreditNotesSec3);
		mSumCreditNotesSec4 = sum(mSumCreditNotesSec4, other.mSumCreditNotesSec4);
		mOpenOfCreditNotesBC = sum(mOpenOfCreditNotesBC, other.mOpenOfCreditNotesBC);
		mOpenOfCreditNotesFC = sum(mOpenOfCreditNotesFC, other.mOpenOfCreditNotesFC);
		mOpenOfCreditNotesSec1 = sum(mOpenOfCreditNotesSec1, other.mOpenOfCreditNotesSec1);
		mOpenOfCreditNotesSec2 = sum(mOpenOfCreditNotesSec2, other.mOpenOfCreditNotesSec2);
		mOpenOfCreditNotesSec3 = sum(mOpenOfCreditNotesSec3, other.mOpenOfCreditNotesSec3);
		mOpenOfCreditNotesSec4 = sum(mOpenOfCreditNotesSec4, other.mOpenOfCreditNotesSec4);
		mTurnoverBC = sum(mTurnoverBC, other.mTurnoverBC);
		mTurnoverFC = sum(mTurnoverFC, other.mTurnoverFC);
		mTurnoverSec1 = sum(mTurnoverSec1, other.mTurnoverSec1);
		mTurnoverSec2 = sum(mTurnoverSec2, other.mTurnoverSec2);
		mTurnoverSec3 = sum(mTurnoverSec3, other.mTurnoverSec3);
		mTurnoverSec4 = sum(mTurnoverSec4, other.mTurnoverSec4);
		mNumberOfDunnings1 = sum(mNumberOfDunnings1, other.mNumberOfDunnings1);
		mNumberOfDunnings2 = sum(mNumberOfDunnings2, other.mNumberOfDunnings2);
		mNumberOfDunnings3 = sum(mNumberOfDunnings3, other.mNumberOfDunnings3);
		mNumberOfDunnings4 = sum(mNumberOfDunnings4, other.mNumberOfDunnings4);
		mNumberOfDunnings5 = sum(mNumberOfDunnings5, other.mNumberOfDunnings5);
		mNumberOfDunnings6 = sum(mNumberOfDunnings6, other.mNumberOfDunnings6);
		// Only a strictly later date replaces this record, so on equal dates this instance's
		// record stays. The four fields are copied together so that amount, transaction id and
		// type keep matching the date. When other has no date, its other last-payment fields are
		// ignored.
		if (other.mLastPaymentDate != null && (mLastPaymentDate == null || other.mLastPaymentDate.after(mLastPaymentDate))) {
			mLastPaymentDate = other.mLastPaymentDate;
			mLastPaymentBC = other.mLastPaymentBC;
			mOIDLastPaymentTransaction = other.mOIDLastPaymentTransaction;
			mLastPaymentTransactType = other.mLastPaymentTransactType;
		}
		// The invoice date decides, in the same way, whether all ten last-invoice fields are
		// replaced together, including the six amounts and the reference number.
		if (other.mDateOfLastInvoice != null && (mDateOfLastInvoice == null || other.mDateOfLastInvoice.after(mDateOfLastInvoice))) {
			mDateOfLastInvoice = other.mDateOfLastInvoice;
			mOIDLastInvoiceTransaction = other.mOIDLastInvoiceTransaction;
			mLastInvoiceRefNo = other.mLastInvoiceRefNo;
			mLastInvoiceTransactType = other.mLastInvoiceTransactType;
			mAmountOfLastInvoiceBC = other.mAmountOfLastInvoiceBC;
			mAmountOfLastInvoiceFC = other.mAmountOfLastInvoiceFC;
			mAmountOfLastInvoiceSec1 = other.mAmountOfLastInvoiceSec1;
			mAmountOfLastInvoiceSec2 = other.mAmountOfLastInvoiceSec2;
			mAmountOfLastInvoiceSec3 = other.mAmountOfLastInvoiceSec3;
			mAmountOfLastInvoiceSec4 = other.mAmountOfLastInvoiceSec4;
		}
		// The dunning date decides in the same way, and level, amount and letter id move with it.
		if (other.mLastDunningDate != null && (mLastDunningDate == null || other.mLastDunningDate.after(mLastDunningDate))) {
			mLastDunningDate = other.mLastDunningDate;
			mLastDunningLevel = other.mLastDunningLevel;
			mLastDunningAmount = other.mLastDunningAmount;
			mOIDDunningLetter = other.mOIDDunningLetter;
		}
		// A zero rate counts as unset, so the first non-zero rate among the merged instances is
		// kept. The other's rate may itself be null or zero.
		if (mInterestRate == null || mInterestRate.signum() == 0) {
			mInterestRate = other.mInterestRate;
		}
		if (mForeignCurrency == null) {
			mForeignCurrency = other.mForeignCurrency;
		}
		mContainsDownPayment |= other.mContainsDownPayment;
		// Merging through the counting overload chooses the leader again from the combined counts.
		// HashMap iteration order is unspecified, so when this instance has no counts and two of
		// other's banks tie, the leader is whichever comes first.
		for (Map.Entry<String, Integer> bank : other.mPaymentsPerBank.entrySet()) {
			addMostlyPaidBank(bank.getKey(), bank.getValue());
		}
		// When other has no counts but a leader set by hand, and this instance has no leader, that
		// leader is taken over.
		if (other.mPaymentsPerBank.isEmpty() && mMostlyPaidBank == null) {
			mMostlyPaidBank = other.mMostlyPaidBank;
		}
	}

	/**
	 * Null-tolerant addition: null plus b gives b, a plus null gives a, and null plus null stays
	 * null.
	 */
	private static BigDecimal sum(BigDecimal a, BigDecimal b) {
		if (a == null) {
			return b;
		}
		return b == null ? a : a.add(b);
	}

	/**
	 * BigDecimal is immutable, so the stored value can be returned directly without exposing
	 * state.
	 */
	public BigDecimal getNumberOfDays1() {
		return mNumberOfDays1;
	}

	/**
	 * A null set here stays null through add until a non-null value is added, because sum returns
	 * the other operand unchanged when one side is null.
	 */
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

	public BigDecimal getNumberOfPayments() {
		return mNumberOfPayments;
	}

	/**
	 * Replaces the count. It does not touch the per-bank counts or the leading bank.
	 */
	public void setNumberOfPayments(BigDecimal value) {
		mNumberOfPayments = value;
	}

	public BigDecimal getSumWeightedPayments1() {
		return mSumWeightedPayments1;
	}

	public void setSumWeightedPayments1(BigDecimal value) {
		mSumWeightedPayments1 = value;
	}

	public BigDecimal getSumWeightedPayments2() {
		return mSumWeightedPayments2;
	}

	public void setSumWeightedPayments2(BigDecimal value) {
		mSumWeightedPayments2 = value;
	}

	public BigDecimal getSumPayments() {
		return mSumPayments;
	}

	/**
	 * Only the base variant is set here; the foreign and secondary variants have their own
	 * setters.
	 */
	public void setSumPayments(BigDecimal value) {
		mSumPayments = value;
	}

	public BigDecimal getFCSumPayments() {
		return mFCSumPayments;
	}

	public void setFCSumPayments(BigDecimal value) {
		mFCSumPayments = value;
	}

	public BigDecimal getSec1SumPayments() {
		return mSec1SumPayments;
	}

	public void setSec1SumPayments(BigDecimal value) {
		mSec1SumPayments = value;
	}

	public BigDecimal getSec2SumPayments() {
		return mSec2SumPayments;
	}

	public void setSec2SumPayments(BigDecimal value) {
		mSec2SumPayments = value;
	}

	public BigDecimal getSec3SumPayments() {
		return mSec3SumPayments;
	}

	public void setSec3SumPayments(BigDecimal value) {
		mSec3SumPayments = value;
	}

	public BigDecimal getSec4SumPayments() {
		return mSec4SumPayments;
	}

	public void setSec4SumPayments(BigDecimal value) {
		mSec4SumPayments = value;
	}

	public BigDecimal getSumCashDiscAllowed() {
		return mSumCashDiscAllowed;
	}

	public void setSumCashDiscAllowed(BigDecimal value) {
		mSumCashDiscAllowed = value;
	}

	public BigDecimal getFCSumCashDiscAllowed() {
		return mFCSumCashDiscAllowed;
	}

	public void setFCSumCashDiscAllowed(BigDecimal value) {
		mFCSumCashDiscAllowed = value;
	}

	public BigDecimal getSec1SumCashDiscAllowed() {
		return mSec1SumCashDiscAllowed;
	}

	public void setSec1SumCashDiscAllowed(BigDecimal value) {
		mSec1SumCashDiscAllowed = value;
	}

	public BigDecimal getSec2SumCashDiscAllowed() {
		return mSec2SumCashDiscAllowed;
	}

	public void setSec2SumCashDiscAllowed(BigDecimal value) {
		mSec2SumCashDiscAllowed = value;
	}

	public BigDecimal getSec3SumCashDiscAllowed() {
		return mSec3SumCashDiscAllowed;
	}

	public void setSec3SumCashDiscAllowed(BigDecimal value) {
		mSec3SumCashDiscAllowed = value;
	}

	public BigDecimal getSec4SumCashDiscAllowed() {
		return mSec4SumCashDiscAllowed;
	}

	public void setSec4SumCashDiscAllowed(BigDecimal value) {
		mSec4SumCashDiscAllowed = value;
	}

	public BigDecimal getSumCashDiscInFact() {
		return mSumCashDiscInFact;
	}

	public void setSumCashDiscInFact(BigDecimal value) {
		mSumCashDiscInFact = value;
	}

	public BigDecimal getFCSumCashDiscInFact() {
		return mFCSumCashDiscInFact;
	}

	public void setFCSumCashDiscInFact(BigDecimal value) {
		mFCSumCashDiscInFact = value;
	}

	public BigDecimal getSec1SumCashDiscInFact() {
		return mSec1SumCashDiscInFact;
	}

	public void setSec1SumCashDiscInFact(BigDecimal value) {
		mSec1SumCashDiscInFact = value;
	}

	public BigDecimal getSec2SumCashDiscInFact() {
		return mSec2SumCashDiscInFact;
	}

	public void setSec2SumCashDiscInFact(BigDecimal value) {
		mSec2SumCashDiscInFact = value;
	}

	public BigDecimal getSec3SumCashDiscInFact() {
		return mSec3SumCashDiscInFact;
	}

	public void setSec3SumCashDiscInFact(BigDecimal value) {
		mSec3SumCashDiscInFact = value;
	}

	public BigDecimal getSec4SumCashDiscInFact() {
		return mSec4SumCashDiscInFact;
	}

	public void setSec4SumCashDiscInFact(BigDecimal value) {
		mSec4SumCashDiscInFact = value;
	}

	public BigDecimal getSumReductions() {
		return mSumReductions;
	}

	public void setSumReductions(BigDecimal value) {
		mSumReductions = value;
	}

	public BigDecimal getFCSumReductions() {
		return mFCSumReductions;
	}

	public void setFCSumReductions(BigDecimal value) {
		mFCSumReductions = value;
	}

	public BigDecimal getSec1SumReductions() {
		return mSec1SumReductions;
	}

	public void setSec1SumReductions(BigDecimal value) {
		mSec1SumReductions = value;
	}

	public BigDecimal getSec2SumReductions() {
		return mSec2SumReductions;
	}

	public void setSec2SumReductions(BigDecimal value) {
		mSec2SumReductions = value;
	}

	public BigDecimal getSec3SumReductions() {
		return mSec3SumReductions;
	}

	public void setSec3SumReductions(BigDecimal value) {
		mSec3SumReductions = value;
	}

	public BigDecimal getSec4SumReductions() {
		return mSec4SumReductions;
	}

	public void setSec4SumReductions(BigDecimal value) {
		mSec4SumReductions = value;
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

	/**
	 * The open amount is stored apart from the invoice sum, and nothing here checks one against
	 * the other.
	 */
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

	public BigDecimal getAmountOfLastInvoiceBC() {
		return mAmountOfLastInvoiceBC;
	}

	/**
	 * Set this together with setDateOfLastInvoice. add looks only at that date, so an amount
	 * stored without a date is overwritten by any dated invoice in another instance.
	 */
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

	public BigDecimal getTurnoverBC() {
		return mTurnoverBC;
	}

	/**
	 * Replaces the turnover; add later adds other instances' turnover onto this value.
	 */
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

	public BigDecimal getNumberOfDunnings1() {
		return mNumberOfDunnings1;
	}

	/**
	 * Each dunning count is set and summed on its own; nothing ties the six counts to
	 * mLastDunningLevel.
	 */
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

	public BigDecimal getInterestRate() {
		return mInterestRate;
	}

	/**
	 * Setting zero or null lets the next add take the other instance's rate.
	 */
	public void setInterestRate(BigDecimal value) {
		mInterestRate = value;
	}

	public BigDecimal getLastPaymentBC() {
		return mLastPaymentBC;
	}

	/**
	 * Only the date decides in add whether this amount is kept, so set it together with
	 * setLastPaymentDate.
	 */
	public void setLastPaymentBC(BigDecimal value) {
		mLastPaymentBC = value;
	}

	public BigDecimal getLastDunningAmount() {
		return mLastDunningAmount;
	}

	/**
	 * Replaced in add only with a later dunning date, never summed.
	 */
	public void setLastDunningAmount(BigDecimal value) {
		mLastDunningAmount = value;
	}

	public String getForeignCurrency() {
		return mForeignCurrency;
	}

	/**
	 * Once non-null, add does not replace it with another instance's currency.
	 */
	public void setForeignCurrency(String value) {
		mForeignCurrency = value;
	}

	/**
	 * Null until a non-null bank id is counted, set here, or taken over in add.
	 */
	public String getMostlyPaidBank() {
		return mMostlyPaidBank;
	}

	/**
	 * Leaves the per-bank counts unchanged, so the next payment counted through any other bank
	 * replaces this value, even if it is that bank's first.
	 */
	public void setMostlyPaidBank(String value) {
		mMostlyPaidBank = value;
	}

	/**
	 * The stored Date itself is returned, and add copies the reference from other. Changing the
	 * returned Date therefore changes every instance sharing it and the later-than tests in add.
	 */
	public Date getLastPaymentDate() {
		return mLastPaymentDate;
	}

	/**
	 * A null date lets the next add take over any dated last payment of the other instance.
	 */
	public void setLastPaymentDate(Date value) {
		mLastPaymentDate = value;
	}

	public String getOIDLastPaymentTransaction() {
		return mOIDLastPaymentTransaction;
	}

	/**
	 * add replaces this id only together with a later payment date.
	 */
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
	 * Returns the stored Date, the same instance that add compares and shares between merged
	 * objects.
	 */
	public Date getDateOfLastInvoice() {
		return mDateOfLastInvoice;
	}

	/**
	 * This is the date add compares. A later date in another instance replaces all last-invoice
	 * fields, and an equal date keeps them.
	 */
	public void setDateOfLastInvoice(Date value) {
		mDateOfLastInvoice = value;
	}

	public String getOIDLastInvoiceTransaction() {
		return mOIDLastInvoiceTransaction;
	}

	/**
	 * Belongs to the record of mDateOfLastInvoice and is replaced in add only together with it.
	 */
	public void setOIDLastInvoiceTransaction(String value) {
		mOIDLastInvoiceTransaction = value;
	}

	public String getLastInvoiceRefNo() {
		return mLastInvoiceRefNo;
	}

	/**
	 * Replaced in add together with the invoice date, never merged with another reference number.
	 */
	public void setLastInvoiceRefNo(String value) {
		mLastInvoiceRefNo = value;
	}

	public TransactionType getLastInvoiceTransactType() {
		return mLastInvoiceTransactType;
	}

	/**
	 * Moves with the invoice date in add, like the other last-invoice fields.
	 */
	public void setLastInvoiceTransactType(TransactionType value) {
		mLastInvoiceTransactType = value;
	}

	public String getOIDDunningLetter() {
		return mOIDDunningLetter;
	}

	/**
	 * Moves with the last dunning date in add.
	 */
	public void setOIDDunningLetter(String value) {
		mOIDDunningLetter = value;
	}

	/**
	 * The stored Date is returned as is, the same instance add compares and passes on.
	 */
	public Date getLastDunningDate() {
		return mLastDunningDate;
	}

	/**
	 * A null date lets the next add take over any dated dunning of the other instance.
	 */
	public void setLastDunningDate(Date value) {
		mLastDunningDate = value;
	}

	/**
	 * 0 until set, because the field is a primitive.
	 */
	public short getLastDunningLevel() {
		return mLastDunningLevel;
	}

	/**
	 * add copies the level only together with a later dunning date.
	 */
	public void setLastDunningLevel(short value) {
		mLastDunningLevel = value;
	}

	/**
	 * Once true, add cannot turn it back to false, because add uses a logical or; only the setter
	 * can.
	 */
	public boolean getContainsDownPayment() {
		return mContainsDownPayment;
	}

	/**
	 * Overrides whatever earlier merges produced; later merges can only make it true again.
	 */
	public void setContainsDownPayment(boolean value) {
		mContainsDownPayment = value;
	}
}
