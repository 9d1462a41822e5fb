package com.dravodor.accounting.domain.payment;

import com.dravodor.framework.domain.advisor.Advisor;
import java.math.BigDecimal;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;

public class GeneratePaymentSession extends FinancePaymentSession {

	private GeneratePayment[] mPayments;

	private boolean mNewFilter;

	public Object getOpenItemStatusManager() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getOpenItemStatusManager");
	}

	public static String getName() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getName");
	}

	public boolean getIsDirectDebit() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIsDirectDebit");
	}

	public boolean getIsCustomerRepayment() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIsCustomerRepayment");
	}

	public boolean getIsReverseFactoring() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIsReverseFactoring");
	}

	public Object getCompany() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getCompany");
	}

	public FinancePayment[] getFinancePayments() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getFinancePayments");
	}

	public IAccountingCompany getAccountingCompany() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getAccountingCompany");
	}

	public Date getBaseDateSettlementDiscount() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getBaseDateSettlementDiscount");
	}

	public boolean isPayment() {
		throw new UnsupportedOperationException("GeneratePaymentSession.isPayment");
	}

	public Object getFinanceSetup() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getFinanceSetup");
	}

	public boolean getIsAssociation() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIsAssociation");
	}

	public Object getFreeForPayment() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getFreeForPayment");
	}

	public static boolean getIsBillPayable() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIsBillPayable");
	}

	public static boolean getIsBillReceivable() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIsBillReceivable");
	}

	public static boolean getIsDirectDebitAnticipated() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIsDirectDebitAnticipated");
	}

	public static Date getTransactionDate() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getTransactionDate");
	}

	public static FinancialYear getFinancialYear() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getFinancialYear");
	}

	public static boolean getIsForeignPayment() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIsForeignPayment");
	}

	public static Date getExecuteDate() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getExecuteDate");
	}

	public static Date getCreationDate() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getCreationDate");
	}

	public static boolean getNoDownPaymentRequests() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getNoDownPaymentRequests");
	}

	public static boolean isIT() {
		throw new UnsupportedOperationException("GeneratePaymentSession.isIT");
	}

	public static Date getBaseDatePayment() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getBaseDatePayment");
	}

	public GeneratePayment[] getGeneratePayments() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getGeneratePayments");
	}

	public PaymentSessionBankAccount[] getPaymentSessionBankAccounts() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getPaymentSessionBankAccounts");
	}

	public boolean getConsiderSepaArea() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getConsiderSepaArea");
	}

	public Object getUseOpenItemStatus() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getUseOpenItemStatus");
	}

	public void addPaymentSessionBankAccount(PaymentSessionBankAccount arg0) {
		throw new UnsupportedOperationException("GeneratePaymentSession.addPaymentSessionBankAccount");
	}

	public boolean getCheckBalance() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getCheckBalance");
	}

	public boolean isCustomerSession() {
		throw new UnsupportedOperationException("GeneratePaymentSession.isCustomerSession");
	}

	public void setNewFilter(boolean arg0) {
		mNewFilter = arg0;
	}

	public void setPayments(GeneratePayment[] arg0) {
		mPayments = arg0;
	}

	public OpenItem[] getOpenItems() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getOpenItems");
	}

	public PersonalAccountAssociation[] getPersonalAccountAssociations() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getPersonalAccountAssociations");
	}

	public PersonalAccount[] getPersonalAccounts() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getPersonalAccounts");
	}

	public boolean getPaymentPerOpenItem() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getPaymentPerOpenItem");
	}

	public boolean getWithSubAccounts() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getWithSubAccounts");
	}

	public Object getMinAmountPayment() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getMinAmountPayment");
	}

	public Object getTransferType() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getTransferType");
	}

	public BigDecimal getRoundPaymentAmount() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getRoundPaymentAmount");
	}

	public Object getShiftAmountForCheque() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getShiftAmountForCheque");
	}

	public Object getGeneratePaymentFormType() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getGeneratePaymentFormType");
	}

	public boolean getIgnorePayments() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIgnorePayments");
	}

	public boolean getForcedPayments() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getForcedPayments");
	}

	public boolean getInvoicesOverdue() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getInvoicesOverdue");
	}

	public boolean getInvoicesDueWithDiscount() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getInvoicesDueWithDiscount");
	}

	public boolean getCreditNotesDueImmediately() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getCreditNotesDueImmediately");
	}

	public boolean getNextDatePayment() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getNextDatePayment");
	}

	public Date getDueFromDate() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getDueFromDate");
	}

	public Date getDueToDate() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getDueToDate");
	}

	public boolean getGenerateSepa() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getGenerateSepa");
	}

	public Object getIsDone() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIsDone");
	}

	public Object getPaymentsPosted() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getPaymentsPosted");
	}

	public void calculateStatistics() {
		throw new UnsupportedOperationException("GeneratePaymentSession.calculateStatistics");
	}

	public Object getSplitPaymentType() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getSplitPaymentType");
	}

	public static boolean getIgnoreNationalPaymentFormat() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getIgnoreNationalPaymentFormat");
	}

	public Advisor getAdvisor() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getAdvisor");
	}

	public boolean getSendToDeviatingAddress() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getSendToDeviatingAddress");
	}

	public CorrespondenceText getCorrespondenceText() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getCorrespondenceText");
	}

	public static boolean getSplitEcTransfer() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getSplitEcTransfer");
	}

	public static void getOptions() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getOptions");
	}

	public static boolean isSplitPayment() {
		throw new UnsupportedOperationException("GeneratePaymentSession.isSplitPayment");
	}

	public static Date getRemittanceAdviceDate() {
		throw new UnsupportedOperationException("GeneratePaymentSession.getRemittanceAdviceDate");
	}
}
