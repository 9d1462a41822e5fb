/*
 * Abstract persistent header shared by the allocation kinds. It stores company, financial year,
 * allocation date, account association, personal account and two flags, and leaves the type and
 * the amounts to subclasses through abstract methods. The is... predicates each compare
 * getAllocationType() with one InvoiceAllocationType constant. The field getters and setters call
 * requireLoaded() from PersistentObject before touching a field, except setIsCancellation.
 * getBaseData and setData convert between object references and the plain
 * InvoiceAllocationBaseData record of object ids; setData looks the ids up again through the
 * persistency managers.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.claimpaymentdifferences.ClaimPaymentDifferences;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitemallocationbase.IAllocationBase;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * Header of an allocation: company, financial year, allocation date and the personal account (or
 * association of accounts) whose open items are allocated against each other.
 */
public abstract class InvoiceAllocationBase extends PersistentObject implements IAllocationBase, IInvoiceAllocation {

	private Date mAllocationDate;
	private AccountingCompany mCompany;
	private FinancialYear mFinancialYear;
	private PersonalAccountAssociation mAssociation;
	private PersonalAccount mPersonalAccount;
	private boolean mWithSubAccounts;
	/**
	 * Not a constructor parameter, so a header built through any constructor starts with false
	 * until setIsCancellation or setData sets it.
	 */
	private boolean mCancellation;

	/**
	 * Fills every header field except the cancellation flag; priority is passed on to
	 * PersistentObject unchanged.
	 */
	protected InvoiceAllocationBase(AccountingCompany company, FinancialYear financialYear, Date allocationDate,
			PersonalAccountAssociation association, PersonalAccount personalAccount, boolean withSubAccounts,
			int priority) {
		super(priority);
		mCompany = company;
		mFinancialYear = financialYear;
		mAllocationDate = allocationDate;
		mAssociation = association;
		mPersonalAccount = personalAccount;
		mWithSubAccounts = withSubAccounts;
	}

	/**
	 * Leaves all header fields null or false; setData can fill them afterwards.
	 */
	protected InvoiceAllocationBase(int priority, boolean readOnly) {
		super(priority, readOnly);
	}

	protected InvoiceAllocationBase(int priority, String objectid) {
		super(priority, objectid);
	}

	protected InvoiceAllocationBase(int priority, String objectid, int version) {
		super(priority, objectid, version);
	}

	/**
	 * Subclasses decide the type, and every predicate below depends on it. A null type makes all
	 * of those predicates return false.
	 */
	public abstract InvoiceAllocationType getAllocationType();

	public abstract AllocationAmount[] getAllocationAmounts();

	public abstract AllocationAmount getPaymentReceipt();

	public abstract RemainderOpenItem[] getRemainderOpenItems();

	public abstract AllocationAmount[] getSortedAllocationAmounts();

	public abstract ClaimPaymentDifferences getClaimPaymentDifferences();

	public abstract IInvoiceAllocationAmountBase getPaymentReceiptBase();

	public abstract IInvoiceAllocationAmountBase[] getAllocationAmountBases();

	public Date getAllocationDate() {
		requireLoaded();
		return mAllocationDate;
	}

	public void setAllocationDate(Date allocationDate) {
		requireLoaded();
		mAllocationDate = allocationDate;
	}

	public PersonalAccountAssociation getAssociation() {
		requireLoaded();
		return mAssociation;
	}

	public AccountingCompany getCompany() {
		requireLoaded();
		return mCompany;
	}

	/**
	 * Goes through getCompany, so it also calls requireLoaded. A null company makes this throw
	 * NullPointerException.
	 */
	public FinanceSetup getFinanceSetup() {
		return getCompany().getFinanceSetup();
	}

	public FinancialYear getFinancialYear() {
		requireLoaded();
		return mFinancialYear;
	}

	public PersonalAccount getPersonalAccount() {
		requireLoaded();
		return mPersonalAccount;
	}

	public boolean getWithSubAccounts() {
		requireLoaded();
		return mWithSubAccounts;
	}

	public boolean isCancellation() {
		requireLoaded();
		return mCancellation;
	}

	/**
	 * Unlike the other setters it does not call requireLoaded, so it writes the flag whatever the
	 * load state.
	 */
	public void setIsCancellation(boolean cancellation) {
		mCancellation = cancellation;
	}

	public boolean isCurrencyRevaluation() {
		return getAllocationType() == InvoiceAllocationType.CURRENCY_REVALUATION;
	}

	public boolean isPlaceholder() {
		return getAllocationType() == InvoiceAllocationType.PLACEHOLDER;
	}

	/** an allocation created empty (no amounts allocated yet) */
	public boolean isEmpty() {
		return getAllocationType() == InvoiceAllocationType.EMPTY;
	}

	/** a placeholder allocation standing for a payment that is not allocated yet */
	public boolean isPaymentPlaceholder() {
		// Returns isPlaceholder unchanged, so both answer true for exactly the same allocations.
		return isPlaceholder();
	}

	public boolean isReposting() {
		return getAllocationType() == InvoiceAllocationType.REPOSTING;
	}

	public void setAssociation(PersonalAccountAssociation association) {
		requireLoaded();
		mAssociation = association;
	}

	public void setWithSubAccounts(boolean withSubAccounts) {
		requireLoaded();
		mWithSubAccounts = withSubAccounts;
	}

	/** the header fields as stored */
	public InvoiceAllocationBaseData getBaseData() {
		// Each reference becomes its object id, or null when the reference is null. The date is
		// passed on as the same Date reference.
		requireLoaded();
		InvoiceAllocationBaseData d = new InvoiceAllocationBaseData();
		d.allocationDate = mAllocationDate;
		d.oidCompany = mCompany == null ? null : mCompany.getObjectid();
		d.oidFinancialYear = mFinancialYear == null ? null : mFinancialYear.getObjectid();
		d.oidAssociation = mAssociation == null ? null : mAssociation.getObjectid();
		d.oidPersonalAccount = mPersonalAccount == null ? null : mPersonalAccount.getObjectid();
		d.withSubAccounts = mWithSubAccounts;
		d.cancellation = mCancellation;
		return d;
	}

	/**
	 * Company and financial year are looked up even when their id is null, while association and
	 * personal account are null-checked first. The association is built anew from its id rather
	 * than looked up. For example, an oidAssociation of null leaves mAssociation null. No
	 * requireLoaded call is made here.
	 */
	protected void setData(InvoiceAllocationBaseData d) {
		mAllocationDate = d.allocationDate;
		mCompany = AccountingCompanyPersistencyManager.getAccountingCompany(d.oidCompany);
		mFinancialYear = FinancialYearPersistencyManager.getFinancialYear(d.oidFinancialYear);
		mAssociation = d.oidAssociation == null ? null : new PersonalAccountAssociation(d.oidAssociation);
		mPersonalAccount = d.oidPersonalAccount == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(d.oidPersonalAccount);
		mWithSubAccounts = d.withSubAccounts;
		mCancellation = d.cancellation;
	}
}
