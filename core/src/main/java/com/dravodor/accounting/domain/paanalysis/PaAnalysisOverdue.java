/*
 * Holds one summary of overdue payments for an owner in a financial year and period. The owner is
 * a personal account, an association or a company, as the record type says. The owner, year,
 * period and record type are fixed as oids by the constructor and have no setters; the counts,
 * sums and payment date are filled in through setters. Getters turn the oids back into objects on
 * every call, and saving or deleting goes through PaAnalysisOverduePersistencyManager.PM.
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

/** The overdue invoices of an account in a period, summed up (PAANALYSISOVERDUE_T). */
public class PaAnalysisOverdue extends PersistentObject {

	/**
	 * Only object ids are kept, never the objects. Any of them may be null, because the
	 * constructor maps each null argument to a null oid.
	 */
	private String mOidCompany;
	private String mOidPaAssociation;
	private String mOidPersonalAcc;
	private String mOidFinancialYear;
	private String mOidFinancialPeriod;
	/**
	 * Decides which owner oid a row is selected by. PaAnalysisOverduePersistencyManager queries
	 * only PERSONALACCOUNT rows.
	 */
	private PaAnalysisDataRecordTypeEnum mRecordType;
	private boolean mIsCustomer;
	private Date mPaymentDate;
	private BigDecimal mNumberOfPayments;
	private BigDecimal mSumPaymentsBC;
	private BigDecimal mNumberOfDays1;
	private BigDecimal mNumberOfDays2;
	private BigDecimal mNumberOfDays3;
	private BigDecimal mSumWeightedPayments1;
	private BigDecimal mSumWeightedPayments2;

	/**
	 * Package-private factory constructor, passed to the PM as PaAnalysisOverdue::new. Unlike the
	 * public one, it gives the superclass a second argument.
	 */
	PaAnalysisOverdue() {
		super(5, true);
	}

	/** a new summary of the overdue invoices of the account in the period; saved on the next flush */
	public PaAnalysisOverdue(Company company, PersonalAccountAssociation association, PersonalAccount account,
			FinancialYear year, FinancialPeriod period, PaAnalysisDataRecordTypeEnum recordType, boolean isCustomer) {
		super(5);
		// Each link is null-checked, so a caller may pass null for the links its record type does
		// not use.
		mOidCompany = company == null ? null : company.getObjectid();
		mOidPaAssociation = association == null ? null : association.getObjectid();
		mOidPersonalAcc = account == null ? null : account.getObjectid();
		mOidFinancialYear = year == null ? null : year.getObjectid();
		mOidFinancialPeriod = period == null ? null : period.getObjectid();
		mRecordType = recordType;
		mIsCustomer = isCustomer;
	}

	@Override
	protected void saveImpl() {
		PaAnalysisOverduePersistencyManager.PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PaAnalysisOverduePersistencyManager.PM.delete(this);
	}

	public Company getAccountingCompany() {
		// Company and association are built by constructor straight from the oid, while account
		// and year are read through their persistency managers. Each call builds or reads again;
		// nothing is cached in the record.
		return mOidCompany == null ? null : new Company(mOidCompany);
	}

	public PersonalAccountAssociation getPersonalAccountAssociation() {
		return mOidPaAssociation == null ? null : new PersonalAccountAssociation(mOidPaAssociation);
	}

	public PersonalAccount getPersonalAccount() {
		return mOidPersonalAcc == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(mOidPersonalAcc);
	}

	public FinancialYear getFinancialYear() {
		return mOidFinancialYear == null ? null : FinancialYearPersistencyManager.getFinancialYear(mOidFinancialYear);
	}

	public FinancialPeriod getFinancialPeriod() {
		// The period is resolved from the year oid together with the period oid, so it depends on
		// a year having been given as well.
		return mOidFinancialPeriod == null ? null : PaAnalysisPeriods.period(mOidFinancialYear, mOidFinancialPeriod);
	}

	public boolean getIsCustomer() {
		return mIsCustomer;
	}

	public void setIsCustomer(boolean value) {
		mIsCustomer = value;
	}

	public Date getPaymentDate() {
		return mPaymentDate;
	}

	public void setPaymentDate(Date value) {
		mPaymentDate = value;
	}

	public BigDecimal getNumberOfPayments() {
		return mNumberOfPayments;
	}

	public void setNumberOfPayments(BigDecimal value) {
		mNumberOfPayments = value;
	}

	public BigDecimal getSumPaymentsBC() {
		return mSumPaymentsBC;
	}

	public void setSumPaymentsBC(BigDecimal value) {
		mSumPaymentsBC = value;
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
}
