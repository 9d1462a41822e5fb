package com.dravodor.accounting.domain.paanalysis;

import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;

public class PaAnalysisValues {

	private Object mLastDunningLevel;

	private Object mTurnoverSec4;

	private Object mTurnoverSec3;

	private Object mTurnoverSec2;

	private Object mTurnoverSec1;

	private Object mTurnoverFC;

	private Object mNumberOfDunnings6;

	private Object mNumberOfDunnings5;

	private Object mNumberOfDunnings4;

	private Object mNumberOfDunnings3;

	private Object mNumberOfDunnings2;

	private Object mNumberOfDunnings1;

	private Object mAmountOfLastInvoiceSec4;

	private Object mAmountOfLastInvoiceSec3;

	private Object mAmountOfLastInvoiceSec2;

	private Object mAmountOfLastInvoiceSec1;

	private Object mAmountOfLastInvoiceFC;

	private Object mOpenOfCreditNotesSec4;

	private Object mOpenOfCreditNotesSec3;

	private Object mOpenOfCreditNotesSec2;

	private Object mOpenOfCreditNotesSec1;

	private Object mOpenOfCreditNotesFC;

	private Object mSumCreditNotesSec4;

	private Object mSumCreditNotesSec3;

	private Object mSumCreditNotesSec2;

	private Object mSumCreditNotesSec1;

	private Object mSumCreditNotesFC;

	private Object mOpenOfInvoicesSec4;

	private Object mOpenOfInvoicesSec3;

	private Object mOpenOfInvoicesSec2;

	private Object mOpenOfInvoicesSec1;

	private Object mOpenOfInvoicesFC;

	private Object mSumInvoicesSec4;

	private Object mSumInvoicesSec3;

	private Object mSumInvoicesSec2;

	private Object mSumInvoicesSec1;

	private Object mSumInvoicesFC;

	private Object mMostlyPaidBank;

	private Object mSec4SumReductions;

	private Object mSec3SumReductions;

	private Object mSec2SumReductions;

	private Object mSec1SumReductions;

	private Object mFCSumReductions;

	private Object mSec4SumCashDiscInFact;

	private Object mSec3SumCashDiscInFact;

	private Object mSec2SumCashDiscInFact;

	private Object mSec1SumCashDiscInFact;

	private Object mFCSumCashDiscInFact;

	private Object mSec4SumCashDiscAllowed;

	private Object mSec3SumCashDiscAllowed;

	private Object mSec2SumCashDiscAllowed;

	private Object mSec1SumCashDiscAllowed;

	private Object mFCSumCashDiscAllowed;

	private Object mSec4SumPayments;

	private Object mSec3SumPayments;

	private Object mSec2SumPayments;

	private Object mSec1SumPayments;

	private Object mFCSumPayments;

	private Object mNumberOfDays3;

	private Object mForeignCurrency;

	private Object mLastDunningDate;

	private TransactionType mLastInvoiceTransactType;

	private TransactionType mLastPaymentTransactType;

	private BigDecimal mAmountOfLastInvoiceBC;

	private String mOIDLastPaymentTransaction;

	private BigDecimal mLastDunningAmount;

	private String mOIDDunningLetter;

	private Object mOpenOfCreditNotesBC;

	private Object mNumberOfCreditNotes;

	private Object mSumCreditNotesBC;

	private Object mOpenOfInvoicesBC;

	private String mLastInvoiceRefNo;

	private String mOIDLastInvoiceTransaction;

	private Date mDateOfLastInvoice;

	private Object mNumberOfInvoices;

	private Object mSumInvoicesBC;

	private BigDecimal mTurnoverBC;

	private BigDecimal mInterestRate;

	private Object mNumberOfReductions;

	private Object mSumReductions;

	private Object mSumCashDiscInFact;

	private Object mSumCashDiscAllowed;

	private Object mNumberOfCashDiscounts;

	private Object mSumPayments;

	private BigDecimal mLastPaymentBC;

	private Date mLastPaymentDate;

	private Object mNumberOfPayments;

	private Object mNumberOfDays2;

	private Object mNumberOfDays1;

	private boolean mContainsDownPayment;

	public void setContainsDownPayment(boolean arg0) {
		mContainsDownPayment = arg0;
	}

	public Object getNumberOfDays1() {
		return mNumberOfDays1;
	}

	public Object getNumberOfDays2() {
		return mNumberOfDays2;
	}

	public Object getNumberOfPayments() {
		return mNumberOfPayments;
	}

	public Date getLastPaymentDate() {
		return mLastPaymentDate;
	}

	public void setLastPaymentDate(Date arg0) {
		mLastPaymentDate = arg0;
	}

	public void setLastPaymentBC(BigDecimal arg0) {
		mLastPaymentBC = arg0;
	}

	public Object getSumPayments() {
		return mSumPayments;
	}

	public Object getSumWeightedPayments1() {
		throw new UnsupportedOperationException("PaAnalysisValues.getSumWeightedPayments1");
	}

	public Object getSumWeightedPayments2() {
		throw new UnsupportedOperationException("PaAnalysisValues.getSumWeightedPayments2");
	}

	public Object getNumberOfCashDiscounts() {
		return mNumberOfCashDiscounts;
	}

	public Object getSumCashDiscAllowed() {
		return mSumCashDiscAllowed;
	}

	public Object getSumCashDiscInFact() {
		return mSumCashDiscInFact;
	}

	public Object getSumReductions() {
		return mSumReductions;
	}

	public Object getNumberOfReductions() {
		return mNumberOfReductions;
	}

	public void setInterestRate(BigDecimal arg0) {
		mInterestRate = arg0;
	}

	public void addMostlyPaidBank(String arg0) {
		throw new UnsupportedOperationException("PaAnalysisValues.addMostlyPaidBank");
	}

	public void setTurnoverBC(BigDecimal arg0) {
		mTurnoverBC = arg0;
	}

	public Object getSumInvoicesBC() {
		return mSumInvoicesBC;
	}

	public Object getNumberOfInvoices() {
		return mNumberOfInvoices;
	}

	public Date getDateOfLastInvoice() {
		return mDateOfLastInvoice;
	}

	public void setOIDLastInvoiceTransaction(String arg0) {
		mOIDLastInvoiceTransaction = arg0;
	}

	public void setLastInvoiceRefNo(String arg0) {
		mLastInvoiceRefNo = arg0;
	}

	public Object getOpenOfInvoicesBC() {
		return mOpenOfInvoicesBC;
	}

	public Object getSumCreditNotesBC() {
		return mSumCreditNotesBC;
	}

	public Object getNumberOfCreditNotes() {
		return mNumberOfCreditNotes;
	}

	public Object getOpenOfCreditNotesBC() {
		return mOpenOfCreditNotesBC;
	}

	public void add(PaAnalysisValues arg0) {
		throw new UnsupportedOperationException("PaAnalysisValues.add");
	}

	public void setOIDDunningLetter(String arg0) {
		mOIDDunningLetter = arg0;
	}

	public void setLastDunningAmount(BigDecimal arg0) {
		mLastDunningAmount = arg0;
	}

	public void setOIDLastPaymentTransaction(String arg0) {
		mOIDLastPaymentTransaction = arg0;
	}

	public void setDateOfLastInvoice(Date arg0) {
		mDateOfLastInvoice = arg0;
	}

	public void setAmountOfLastInvoiceBC(BigDecimal arg0) {
		mAmountOfLastInvoiceBC = arg0;
	}

	public void setLastPaymentTransactType(TransactionType arg0) {
		mLastPaymentTransactType = arg0;
	}

	public void setLastInvoiceTransactType(TransactionType arg0) {
		mLastInvoiceTransactType = arg0;
	}

	public void setLastDunningDate(Object arg0) {
		mLastDunningDate = arg0;
	}

	public void setForeignCurrency(Object arg0) {
		mForeignCurrency = arg0;
	}

	public void setNumberOfDays1(Object arg0) {
		mNumberOfDays1 = arg0;
	}

	public void setNumberOfDays2(Object arg0) {
		mNumberOfDays2 = arg0;
	}

	public void setNumberOfDays3(Object arg0) {
		mNumberOfDays3 = arg0;
	}

	public void setNumberOfPayments(Object arg0) {
		mNumberOfPayments = arg0;
	}

	public void setSumPayments(Object arg0) {
		mSumPayments = arg0;
	}

	public void setFCSumPayments(Object arg0) {
		mFCSumPayments = arg0;
	}

	public void setSec1SumPayments(Object arg0) {
		mSec1SumPayments = arg0;
	}

	public void setSec2SumPayments(Object arg0) {
		mSec2SumPayments = arg0;
	}

	public void setSec3SumPayments(Object arg0) {
		mSec3SumPayments = arg0;
	}

	public void setSec4SumPayments(Object arg0) {
		mSec4SumPayments = arg0;
	}

	public void setNumberOfCashDiscounts(Object arg0) {
		mNumberOfCashDiscounts = arg0;
	}

	public void setSumCashDiscAllowed(Object arg0) {
		mSumCashDiscAllowed = arg0;
	}

	public void setFCSumCashDiscAllowed(Object arg0) {
		mFCSumCashDiscAllowed = arg0;
	}

	public void setSec1SumCashDiscAllowed(Object arg0) {
		mSec1SumCashDiscAllowed = arg0;
	}

	public void setSec2SumCashDiscAllowed(Object arg0) {
		mSec2SumCashDiscAllowed = arg0;
	}

	public void setSec3SumCashDiscAllowed(Object arg0) {
		mSec3SumCashDiscAllowed = arg0;
	}

	public void setSec4SumCashDiscAllowed(Object arg0) {
		mSec4SumCashDiscAllowed = arg0;
	}

	public void setSumCashDiscInFact(Object arg0) {
		mSumCashDiscInFact = arg0;
	}

	public void setFCSumCashDiscInFact(Object arg0) {
		mFCSumCashDiscInFact = arg0;
	}

	public void setSec1SumCashDiscInFact(Object arg0) {
		mSec1SumCashDiscInFact = arg0;
	}

	public void setSec2SumCashDiscInFact(Object arg0) {
		mSec2SumCashDiscInFact = arg0;
	}

	public void setSec3SumCashDiscInFact(Object arg0) {
		mSec3SumCashDiscInFact = arg0;
	}

	public void setSec4SumCashDiscInFact(Object arg0) {
		mSec4SumCashDiscInFact = arg0;
	}

	public void setNumberOfReductions(Object arg0) {
		mNumberOfReductions = arg0;
	}

	public void setSumReductions(Object arg0) {
		mSumReductions = arg0;
	}

	public void setFCSumReductions(Object arg0) {
		mFCSumReductions = arg0;
	}

	public void setSec1SumReductions(Object arg0) {
		mSec1SumReductions = arg0;
	}

	public void setSec2SumReductions(Object arg0) {
		mSec2SumReductions = arg0;
	}

	public void setSec3SumReductions(Object arg0) {
		mSec3SumReductions = arg0;
	}

	public void setSec4SumReductions(Object arg0) {
		mSec4SumReductions = arg0;
	}

	public void setMostlyPaidBank(Object arg0) {
		mMostlyPaidBank = arg0;
	}

	public void setNumberOfInvoices(Object arg0) {
		mNumberOfInvoices = arg0;
	}

	public void setNumberOfCreditNotes(Object arg0) {
		mNumberOfCreditNotes = arg0;
	}

	public void setSumInvoicesBC(Object arg0) {
		mSumInvoicesBC = arg0;
	}

	public void setSumInvoicesFC(Object arg0) {
		mSumInvoicesFC = arg0;
	}

	public void setSumInvoicesSec1(Object arg0) {
		mSumInvoicesSec1 = arg0;
	}

	public void setSumInvoicesSec2(Object arg0) {
		mSumInvoicesSec2 = arg0;
	}

	public void setSumInvoicesSec3(Object arg0) {
		mSumInvoicesSec3 = arg0;
	}

	public void setSumInvoicesSec4(Object arg0) {
		mSumInvoicesSec4 = arg0;
	}

	public void setOpenOfInvoicesBC(Object arg0) {
		mOpenOfInvoicesBC = arg0;
	}

	public void setOpenOfInvoicesFC(Object arg0) {
		mOpenOfInvoicesFC = arg0;
	}

	public void setOpenOfInvoicesSec1(Object arg0) {
		mOpenOfInvoicesSec1 = arg0;
	}

	public void setOpenOfInvoicesSec2(Object arg0) {
		mOpenOfInvoicesSec2 = arg0;
	}

	public void setOpenOfInvoicesSec3(Object arg0) {
		mOpenOfInvoicesSec3 = arg0;
	}

	public void setOpenOfInvoicesSec4(Object arg0) {
		mOpenOfInvoicesSec4 = arg0;
	}

	public void setSumCreditNotesBC(Object arg0) {
		mSumCreditNotesBC = arg0;
	}

	public void setSumCreditNotesFC(Object arg0) {
		mSumCreditNotesFC = arg0;
	}

	public void setSumCreditNotesSec1(Object arg0) {
		mSumCreditNotesSec1 = arg0;
	}

	public void setSumCreditNotesSec2(Object arg0) {
		mSumCreditNotesSec2 = arg0;
	}

	public void setSumCreditNotesSec3(Object arg0) {
		mSumCreditNotesSec3 = arg0;
	}

	public void setSumCreditNotesSec4(Object arg0) {
		mSumCreditNotesSec4 = arg0;
	}

	public void setOpenOfCreditNotesBC(Object arg0) {
		mOpenOfCreditNotesBC = arg0;
	}

	public void setOpenOfCreditNotesFC(Object arg0) {
		mOpenOfCreditNotesFC = arg0;
	}

	public void setOpenOfCreditNotesSec1(Object arg0) {
		mOpenOfCreditNotesSec1 = arg0;
	}

	public void setOpenOfCreditNotesSec2(Object arg0) {
		mOpenOfCreditNotesSec2 = arg0;
	}

	public void setOpenOfCreditNotesSec3(Object arg0) {
		mOpenOfCreditNotesSec3 = arg0;
	}

	public void setOpenOfCreditNotesSec4(Object arg0) {
		mOpenOfCreditNotesSec4 = arg0;
	}

	public void setAmountOfLastInvoiceFC(Object arg0) {
		mAmountOfLastInvoiceFC = arg0;
	}

	public void setAmountOfLastInvoiceSec1(Object arg0) {
		mAmountOfLastInvoiceSec1 = arg0;
	}

	public void setAmountOfLastInvoiceSec2(Object arg0) {
		mAmountOfLastInvoiceSec2 = arg0;
	}

	public void setAmountOfLastInvoiceSec3(Object arg0) {
		mAmountOfLastInvoiceSec3 = arg0;
	}

	public void setAmountOfLastInvoiceSec4(Object arg0) {
		mAmountOfLastInvoiceSec4 = arg0;
	}

	public void setNumberOfDunnings1(Object arg0) {
		mNumberOfDunnings1 = arg0;
	}

	public void setNumberOfDunnings2(Object arg0) {
		mNumberOfDunnings2 = arg0;
	}

	public void setNumberOfDunnings3(Object arg0) {
		mNumberOfDunnings3 = arg0;
	}

	public void setNumberOfDunnings4(Object arg0) {
		mNumberOfDunnings4 = arg0;
	}

	public void setNumberOfDunnings5(Object arg0) {
		mNumberOfDunnings5 = arg0;
	}

	public void setNumberOfDunnings6(Object arg0) {
		mNumberOfDunnings6 = arg0;
	}

	public void setTurnoverFC(Object arg0) {
		mTurnoverFC = arg0;
	}

	public void setTurnoverSec1(Object arg0) {
		mTurnoverSec1 = arg0;
	}

	public void setTurnoverSec2(Object arg0) {
		mTurnoverSec2 = arg0;
	}

	public void setTurnoverSec3(Object arg0) {
		mTurnoverSec3 = arg0;
	}

	public void setTurnoverSec4(Object arg0) {
		mTurnoverSec4 = arg0;
	}

	public void setLastDunningLevel(Object arg0) {
		mLastDunningLevel = arg0;
	}
}
