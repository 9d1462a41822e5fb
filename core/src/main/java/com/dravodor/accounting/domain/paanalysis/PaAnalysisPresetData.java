/*
 * Mutable holder of the selection for one payment-analysis run: company, financial year and
 * period, the chosen customers, suppliers and associations, the recalculation mode and three
 * include flags. PaAnalysisProtocolHelper reads it to print the run's preset lines. The setters
 * store the given values, arrays included, without checks.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.paanalysis.RecalculationEnum;

public class PaAnalysisPresetData {

	private AccountingCompany mAccountingCompany;

	private FinancialYear mFinancialYear;

	private FinancialPeriod mFinancialPeriod;

	/**
	 * A null or empty array is printed as "all" in the protocol. The array reference is stored and
	 * returned as it is, so later changes to the caller's array show here.
	 */
	private PersonalAccount[] mCustomers;

	private PersonalAccount[] mSuppliers;

	private PersonalAccountAssociation[] mPaAssociations;

	/**
	 * Null is printed in the protocol the same way as RECE_NO.
	 */
	private RecalculationEnum mRecalculation;

	/**
	 * The three include flags start as false until they are set.
	 */
	private boolean mInclLockedAccounts;

	private boolean mInclDownPayments;

	private boolean mInclOverdueInvoices;

	public AccountingCompany getAccountingCompany() {
		return mAccountingCompany;
	}

	public void setAccountingCompany(AccountingCompany value) {
		mAccountingCompany = value;
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(FinancialYear value) {
		mFinancialYear = value;
	}

	public FinancialPeriod getFinancialPeriod() {
		return mFinancialPeriod;
	}

	public void setFinancialPeriod(FinancialPeriod value) {
		mFinancialPeriod = value;
	}

	public PersonalAccount[] getCustomers() {
		return mCustomers;
	}

	public void setCustomers(PersonalAccount[] value) {
		mCustomers = value;
	}

	public PersonalAccount[] getSuppliers() {
		return mSuppliers;
	}

	public void setSuppliers(PersonalAccount[] value) {
		mSuppliers = value;
	}

	public PersonalAccountAssociation[] getPaAssociations() {
		return mPaAssociations;
	}

	public void setPaAssociations(PersonalAccountAssociation[] value) {
		mPaAssociations = value;
	}

	public RecalculationEnum getRecalculation() {
		return mRecalculation;
	}

	public void setRecalculation(RecalculationEnum value) {
		mRecalculation = value;
	}

	public boolean getInclLockedAccounts() {
		return mInclLockedAccounts;
	}

	public void setInclLockedAccounts(boolean value) {
		mInclLockedAccounts = value;
	}

	public boolean getInclDownPayments() {
		return mInclDownPayments;
	}

	public void setInclDownPayments(boolean value) {
		mInclDownPayments = value;
	}

	public boolean getInclOverdueInvoices() {
		return mInclOverdueInvoices;
	}

	public void setInclOverdueInvoices(boolean value) {
		mInclOverdueInvoices = value;
	}
}
