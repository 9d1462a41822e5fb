package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.claimpaymentdifferences.ClaimPaymentDifferences;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitemallocationbase.IAllocationBase;
import com.dravodor.accounting.domain.openitembase.IOpenItemBase;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class InvoiceAllocationBase extends PersistentObject implements IAllocationBase {
	static final int PRIORITY = 5;

	private Date mAllocationDate;
	private Object mAssociation;
	private Object mCompany;
	private FinanceSetup mFinanceSetup;
	private FinancialYear mFinancialYear;
	private PersonalAccount mPersonalAccount;
	private boolean mWithSubAccounts;
	private boolean mCancellation;
	private boolean mCurrencyRevaluation;
	private boolean mPlaceholder;
	private boolean mReposting;
	private Object mData;


	public InvoiceAllocationBase() {
		super(PRIORITY);
	}

	public InvoiceAllocationBase(AccountingCompany accountingCompany, FinancialYear financialYear, Date date, PersonalAccountAssociation personalAccountAssociation, PersonalAccount personalAccount, boolean bValue, int iValue) {
		super(PRIORITY);
		throw new UnsupportedOperationException("InvoiceAllocationBase.<init>");
	}

	public InvoiceAllocationBase(int iValue, boolean bValue) {
		super(PRIORITY);
		throw new UnsupportedOperationException("InvoiceAllocationBase.<init>");
	}

	public InvoiceAllocationBase(int iValue, String string, int iValue2) {
		super(PRIORITY);
		throw new UnsupportedOperationException("InvoiceAllocationBase.<init>");
	}

	public void checkTransactionDateAfterAllocationDate(IOpenItemBase iOpenItemBase, boolean bValue) {
		throw new UnsupportedOperationException("InvoiceAllocationBase.checkTransactionDateAfterAllocationDate");
	}

	public Date getAllocationDate() {
		return mAllocationDate;
	}

	public Object getAssociation() {
		return mAssociation;
	}

	public Object getCompany() {
		return mCompany;
	}

	public FinanceSetup getFinanceSetup() {
		return mFinanceSetup;
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public PersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public boolean getWithSubAccounts() {
		return mWithSubAccounts;
	}

	public boolean isCancellation() {
		return mCancellation;
	}

	public boolean isCurrencyRevaluation() {
		return mCurrencyRevaluation;
	}

	public boolean isPlaceholder() {
		return mPlaceholder;
	}

	public boolean isReposting() {
		return mReposting;
	}

	public void setData(Object object) {
		mData = object;
	}

	public IInvoiceAllocationAmountBase[] getAllocationAmountBases() {
		throw new UnsupportedOperationException("InvoiceAllocationBase.getAllocationAmountBases");
	}

	public AllocationAmount[] getAllocationAmounts() {
		throw new UnsupportedOperationException("InvoiceAllocationBase.getAllocationAmounts");
	}

	public ClaimPaymentDifferences getClaimPaymentDifferences() {
		throw new UnsupportedOperationException("InvoiceAllocationBase.getClaimPaymentDifferences");
	}

	public AllocationAmount getPaymentReceipt() {
		throw new UnsupportedOperationException("InvoiceAllocationBase.getPaymentReceipt");
	}

	public IInvoiceAllocationAmountBase getPaymentReceiptBase() {
		throw new UnsupportedOperationException("InvoiceAllocationBase.getPaymentReceiptBase");
	}

	public RemainderOpenItem[] getRemainderOpenItems() {
		throw new UnsupportedOperationException("InvoiceAllocationBase.getRemainderOpenItems");
	}

	public AllocationAmount[] getSortedAllocationAmounts() {
		throw new UnsupportedOperationException("InvoiceAllocationBase.getSortedAllocationAmounts");
	}
}
