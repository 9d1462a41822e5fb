/*
 * Holds one analysed payment of an open item for an owner (a personal account, an association or a
 * company) in a financial year and period. It carries three day counts, two weighted amounts and
 * the payment amounts BC, FC and Sec1 to Sec4. The owner, year, period and record type are fixed
 * as oids at construction. The open item is set afterwards, and the remaining figures through
 * setters. Getters resolve oids on every call; save and delete go through
 * PaAnalysisPaymentPracticePersistencyManager.PM.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/** One payment of an open item as analysed (PAANALYSISPAYPRA_T): days from document and due date to the payment, and the paid amounts. */
public class PaAnalysisPaymentPractice extends PersistentObject {

	private String mOidCompany;
	private String mOidPaAssociation;
	private String mOidPersonalAcc;
	private String mOidFinancialYear;
	private String mOidFinancialPeriod;
	private String mOidOpenItem;
	/**
	 * Read back through getRecordType, which neither the overdue nor the expectation record has.
	 */
	private PaAnalysisDataRecordTypeEnum mRecordType;
	/**
	 * Derived from the account in the constructor rather than passed in, and can be changed
	 * afterwards through setIsCustomer.
	 */
	private boolean mIsCustomer;
	private BigDecimal mNumberOfDays1;
	private BigDecimal mNumberOfDays2;
	private BigDecimal mNumberOfDays3;
	private BigDecimal mWeightedPA1_BC;
	private BigDecimal mWeightedPA2_BC;
	private BigDecimal mPaymentAmountBC;
	private BigDecimal mPaymentAmountFC;
	private BigDecimal mPaymentAmountSec1;
	private BigDecimal mPaymentAmountSec2;
	private BigDecimal mPaymentAmountSec3;
	private BigDecimal mPaymentAmountSec4;

	/**
	 * Package-private factory constructor used as PaAnalysisPaymentPractice::new, with the extra
	 * superclass argument that the public one omits.
	 */
	PaAnalysisPaymentPractice() {
		super(5, true);
	}

	/** a new payment of an open item (of the account, or copied to an association); saved on the next flush */
	public PaAnalysisPaymentPractice(Company company, PersonalAccountAssociation association, PersonalAccount account,
			FinancialYear year, FinancialPeriod period, PaAnalysisDataRecordTypeEnum recordType) {
		// The open item is not a parameter. getOpenItem returns null until setOpenItem is called.
		super(5);
		mOidCompany = company == null ? null : company.getObjectid();
		mOidPaAssociation = association == null ? null : association.getObjectid();
		mOidPersonalAcc = account == null ? null : account.getObjectid();
		mOidFinancialYear = year == null ? null : year.getObjectid();
		mOidFinancialPeriod = period == null ? null : period.getObjectid();
		mRecordType = recordType;
		// With no account, as in an association or company record, the flag starts false. A
		// customer association record therefore reads false until setIsCustomer(true) is called.
		mIsCustomer = account != null && account.isCustomer();
	}

	@Override
	protected void saveImpl() {
		PaAnalysisPaymentPracticePersistencyManager.PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PaAnalysisPaymentPracticePersistencyManager.PM.delete(this);
	}

	public Company getAccountingCompany() {
		return mOidCompany == null ? null : new Company(mOidCompany);
	}

	public PersonalAccountAssociation getPersonalAccountAssociation() {
		return mOidPaAssociation == null ? null : new PersonalAccountAssociation(mOidPaAssociation);
	}

	public PersonalAccount getPersonalAccount() {
		// Account and year are read through their persistency managers on each call, while company
		// and association are built by constructor from the oid.
		return mOidPersonalAcc == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(mOidPersonalAcc);
	}

	public FinancialYear getFinancialYear() {
		return mOidFinancialYear == null ? null : FinancialYearPersistencyManager.getFinancialYear(mOidFinancialYear);
	}

	public FinancialPeriod getFinancialPeriod() {
		// The period is resolved from the year oid together with the period oid, so a record given
		// a period but no year passes a null year oid.
		return mOidFinancialPeriod == null ? null : PaAnalysisPeriods.period(mOidFinancialYear, mOidFinancialPeriod);
	}

	public OpenItem getOpenItem() {
		// Reads the item by oid on each call; a null oid gives null without a lookup.
		return mOidOpenItem == null ? null : OpenItemPersistencyManager.getOpenItem(mOidOpenItem);
	}

	public void setOpenItem(OpenItem openItem) {
		// Only the oid is kept; null clears the link.
		mOidOpenItem = openItem == null ? null : openItem.getObjectid();
	}

	public PaAnalysisDataRecordTypeEnum getRecordType() {
		return mRecordType;
	}

	public boolean getIsCustomer() {
		return mIsCustomer;
	}

	public void setIsCustomer(boolean value) {
		mIsCustomer = value;
	}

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
	 * The weighted amounts are only stored; the class computes nothing from the day counts itself.
	 */
	public BigDecimal getWeightedPA1_BC() {
		return mWeightedPA1_BC;
	}

	public void setWeightedPA1_BC(BigDecimal value) {
		mWeightedPA1_BC = value;
	}

	public BigDecimal getWeightedPA2_BC() {
		return mWeightedPA2_BC;
	}

	public void setWeightedPA2_BC(BigDecimal value) {
		mWeightedPA2_BC = value;
	}

	public BigDecimal getPaymentAmountBC() {
		return mPaymentAmountBC;
	}

	public void setPaymentAmountBC(BigDecimal value) {
		mPaymentAmountBC = value;
	}

	public BigDecimal getPaymentAmountFC() {
		return mPaymentAmountFC;
	}

	public void setPaymentAmountFC(BigDecimal value) {
		mPaymentAmountFC = value;
	}

	public BigDecimal getPaymentAmountSec1() {
		return mPaymentAmountSec1;
	}

	public void setPaymentAmountSec1(BigDecimal value) {
		mPaymentAmountSec1 = value;
	}

	public BigDecimal getPaymentAmountSec2() {
		return mPaymentAmountSec2;
	}

	public void setPaymentAmountSec2(BigDecimal value) {
		mPaymentAmountSec2 = value;
	}

	public BigDecimal getPaymentAmountSec3() {
		return mPaymentAmountSec3;
	}

	public void setPaymentAmountSec3(BigDecimal value) {
		mPaymentAmountSec3 = value;
	}

	public BigDecimal getPaymentAmountSec4() {
		return mPaymentAmountSec4;
	}

	public void setPaymentAmountSec4(BigDecimal value) {
		mPaymentAmountSec4 = value;
	}
}
