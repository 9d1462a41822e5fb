/*
 * Holds, for one open item of an owner (a personal account, an association or a company), two
 * expected payment dates and a set of amounts. The amounts are the blocked, dubious and REB
 * amounts and the payment amounts BC, FC and Sec1 to Sec4. Unlike the overdue and practice records
 * it has no financial year or period, so its persistency manager deletes it by owner alone.
 * Association, account and record type are fixed at construction, while the open item and company
 * can be changed through setters. Getters resolve oids on every call; save and delete go through
 * PaAnalysisPaymentExpectationPersistencyManager.PM.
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

/** When an open item is expected to be paid, by the average days (PaymentExpected) and the amount-weighted days (WA), with its amount (PAANALYSISPAYEXP_T). */
public class PaAnalysisPaymentExpectation extends PersistentObject {

	private String mOidCompany;
	private String mOidPaAssociation;
	private String mOidPersonalAcc;
	/**
	 * Set through setOpenItem, which the constructor also calls. getOpenItem reads the item by
	 * this oid on every call.
	 */
	private String mOidOpenItem;
	/**
	 * Has no getter. The constructor writes it, and the record-type conditions in the persistency
	 * manager's deletes match against it.
	 */
	private PaAnalysisDataRecordTypeEnum mRecordType;
	private boolean mIsCustomer;
	private Date mPaymentExpected;
	private Date mPaymentExpectedWA;
	private BigDecimal mBlockedAmountBC;
	private BigDecimal mDubiousAmountBC;
	private BigDecimal mREBAmountBC;
	private BigDecimal mPaymentAmountBC;
	private BigDecimal mPaymentAmountFC;
	private BigDecimal mPaymentAmountSec1;
	private BigDecimal mPaymentAmountSec2;
	private BigDecimal mPaymentAmountSec3;
	private BigDecimal mPaymentAmountSec4;

	/**
	 * Factory constructor passed to the PM as PaAnalysisPaymentExpectation::new. It gives the
	 * superclass a second argument that the public constructor omits.
	 */
	PaAnalysisPaymentExpectation() {
		super(5, true);
	}

	/** a new expectation when the open item will be paid; saved on the next flush */
	public PaAnalysisPaymentExpectation(Company company, PersonalAccountAssociation association, PersonalAccount account,
			PaAnalysisDataRecordTypeEnum recordType, OpenItem openItem, boolean isCustomer) {
		super(5);
		mOidCompany = company == null ? null : company.getObjectid();
		mOidPaAssociation = association == null ? null : association.getObjectid();
		mOidPersonalAcc = account == null ? null : account.getObjectid();
		mRecordType = recordType;
		mIsCustomer = isCustomer;
		// Reuses the setter so the null check for the open item lives in one place; a null item
		// leaves the oid null.
		setOpenItem(openItem);
	}

	@Override
	protected void saveImpl() {
		PaAnalysisPaymentExpectationPersistencyManager.PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PaAnalysisPaymentExpectationPersistencyManager.PM.delete(this);
	}

	public Company getAccountingCompany() {
		// The company is built by constructor from the oid, while the account and open item
		// getters read through their persistency managers.
		return mOidCompany == null ? null : new Company(mOidCompany);
	}

	public PersonalAccountAssociation getPersonalAccountAssociation() {
		return mOidPaAssociation == null ? null : new PersonalAccountAssociation(mOidPaAssociation);
	}

	public PersonalAccount getPersonalAccount() {
		return mOidPersonalAcc == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(mOidPersonalAcc);
	}

	public OpenItem getOpenItem() {
		return mOidOpenItem == null ? null : OpenItemPersistencyManager.getOpenItem(mOidOpenItem);
	}

	public void setOpenItem(OpenItem openItem) {
		mOidOpenItem = openItem == null ? null : openItem.getObjectid();
	}

	public void setAccountingCompany(Company company) {
		// Replaces the company link after construction; null clears it. The COMPANY delete matches
		// on this oid, so once the record is saved, changing the oid changes which company's
		// delete removes it.
		mOidCompany = company == null ? null : company.getObjectid();
	}

	public boolean getIsCustomer() {
		return mIsCustomer;
	}

	public void setIsCustomer(boolean value) {
		mIsCustomer = value;
	}

	public Date getPaymentExpected() {
		return mPaymentExpected;
	}

	public void setPaymentExpected(Date value) {
		mPaymentExpected = value;
	}

	public Date getPaymentExpectedWA() {
		return mPaymentExpectedWA;
	}

	public void setPaymentExpectedWA(Date value) {
		mPaymentExpectedWA = value;
	}

	public BigDecimal getBlockedAmountBC() {
		return mBlockedAmountBC;
	}

	public void setBlockedAmountBC(BigDecimal value) {
		mBlockedAmountBC = value;
	}

	public BigDecimal getDubiousAmountBC() {
		return mDubiousAmountBC;
	}

	public void setDubiousAmountBC(BigDecimal value) {
		mDubiousAmountBC = value;
	}

	public BigDecimal getREBAmountBC() {
		return mREBAmountBC;
	}

	public void setREBAmountBC(BigDecimal value) {
		mREBAmountBC = value;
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
