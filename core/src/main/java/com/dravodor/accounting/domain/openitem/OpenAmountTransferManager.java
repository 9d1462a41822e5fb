package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominalledgertransaction.NominalLedgerTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatus;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Moves the open amount of an invoice or credit note between the control account of its personal
 * account entry and the account of transfer of its status (e.g. payments in transit), with a
 * nominal ledger transaction in base currency: when a payment file or cheque puts the item into a
 * status with a contra account the amount moves there; when the status is reset, or when the item
 * is settled by an allocation, it moves back to the control account (and the other way round when
 * an allocation is reduced).
 */
public class OpenAmountTransferManager {

	private final OpenItem mOpenItem;

	public OpenAmountTransferManager(OpenItem openItem) {
		mOpenItem = openItem;
	}

	/** the status is reset: the amount transferred by the remittance moves back to the control account */
	public void backTransfer(GeneratePaymentRemittance generatePaymentRemittance) throws BusinessDomainException {
		OpenItemCurrentStatus status = mOpenItem.getCurrentStatus();
		// Nothing moves back without an account of transfer or with no transferred amount.
		if (status == null || status.getAccountOfTransfer() == null || status.getTransferredAmount() == null
				|| status.getTransferredAmount().signum() == 0) {
			return;
		}
		GeneratePayment payment = generatePaymentRemittance.getGeneratePayment();
		// A new batch of the session user, at the payment's year and date, from the account of
		// transfer to the control account.
		post(newBatch(), payment.getFinancialYear(), payment.getTransactionDate(), status.getAccountOfTransfer(), controlAccount(),
				status.getTransferredAmount().abs());
	}

	/**
	 * Transfers the amount settled by the allocation (back) between the account of transfer and the
	 * control account, in the allocation's NL transfer batch. Nothing is to be moved when the amount
	 * is zero or the status names no account of transfer.
	 */
	public void transfer(OpenItemAllocation openItemAllocation, BigDecimal amount, boolean backTransfer) throws BusinessDomainException {
		// A null or zero amount, or a status without account of transfer, posts nothing.
		if (amount == null || amount.signum() == 0 || mOpenItem.getCurrentStatus() == null
				|| mOpenItem.getCurrentStatus().getAccountOfTransfer() == null) {
			return;
		}
		NLAccountCompanySetting accountOfTransfer = mOpenItem.getCurrentStatus().getAccountOfTransfer();
		// backTransfer false moves control to transfer account; true the reverse. The amount's
		// sign never sets the direction.
		NLAccountCompanySetting from = backTransfer ? accountOfTransfer : controlAccount();
		NLAccountCompanySetting to = backTransfer ? controlAccount() : accountOfTransfer;
		// Posted in the allocation's NL transfer batch, dated the allocation date.
		post(openItemAllocation.getNLTransferBatch(), openItemAllocation.getFinancialYear(), openItemAllocation.getAllocationDate(), from, to,
				amount.abs());
	}

	/**
	 * The item enters the status of a payment file or cheque: the amount the remittance transfers
	 * moves to the contra account of the status, which is returned (null when the status has none:
	 * nothing is moved).
	 */
	public NLAccountCompanySetting transfer(GeneratePaymentRemittance generatePaymentRemittance, OpenItemStatus openItemStatus)
			throws BusinessDomainException {
		// Without a contra account nothing is posted and null is returned.
		if (openItemStatus.getOidContraAccount() == null) {
			return null;
		}
		NLAccountCompanySetting contraAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(openItemStatus.getOidContraAccount());
		BigDecimal amount = generatePaymentRemittance.getTransferredAmount();
		// The contra account is returned even when the amount is zero and nothing is posted.
		if (amount != null && amount.signum() != 0) {
			GeneratePayment payment = generatePaymentRemittance.getGeneratePayment();
			post(newBatch(), payment.getFinancialYear(), payment.getTransactionDate(), controlAccount(), contraAccount, amount.abs());
		}
		return contraAccount;
	}

	/** the account the item is booked on: that of its personal account entry, else the control account of its personal account */
	private NLAccountCompanySetting controlAccount() {
		// The entry's account comes first, so the amount returns to the account the item is booked
		// on.
		if (mOpenItem.getPersonalAccountEntry() != null && mOpenItem.getPersonalAccountEntry().getAccount() != null) {
			return mOpenItem.getPersonalAccountEntry().getAccount();
		}
		// The control account depends on the down payment flag, transaction date and financial
		// year of the item.
		return mOpenItem.getPersonalAccount().getControlAccount(mOpenItem.getIsDownPayment(), mOpenItem.getTransactionDate(),
				mOpenItem.getFinancialYear());
	}

	private Batch newBatch() throws BusinessDomainException {
		// The batch belongs to the session user in the company of the item's personal account.
		return Batch.ofSessionUser(mOpenItem.getPersonalAccount().getAccountingCompany());
	}

	/**
	 * The item's amount (base currency) leaves the account "from" (an entry on the other side than the
	 * item) and enters the account "to" (an entry on the item's side).
	 */
	private void post(Batch batch, FinancialYear financialYear, Date date, NLAccountCompanySetting from, NLAccountCompanySetting to, BigDecimal amount)
			throws BusinessDomainException {
		NominalLedgerTransaction transaction = new NominalLedgerTransaction(batch);
		transaction.setFinancialYear(financialYear);
		transaction.setTransactionDate(date);
		transaction.setDocumentDate(date);
		// Base currency at rate 1, matching entries whose entered and base amounts are the same.
		transaction.setForeignCurrencyRateWithoutCheck(null, mOpenItem.getBaseCurrency(), new ConversionRate(BigDecimal.ONE, false));
		transaction.setReferenceNumber(mOpenItem.getReferenceNumber());
		transaction.setPersonalAccount(mOpenItem.getPersonalAccount());
		// Example: debit item of 500: "from" is credited 500, "to" debited 500, so the transaction
		// balances.
		transaction.addEntry(entry(transaction, from, !mOpenItem.getIsDebit(), amount));
		transaction.addEntry(entry(transaction, to, mOpenItem.getIsDebit(), amount));
		transaction.rework(true);
		batch.addTransaction(transaction);
	}

	private static NominalLedgerEntry entry(NominalLedgerTransaction transaction, NLAccountCompanySetting account, boolean isDebit,
			BigDecimal amount) throws BusinessDomainException {
		NominalLedgerEntry entry = new NominalLedgerEntry(transaction);
		entry.setAccount(account);
		entry.setIsDebit(isDebit);
		entry.setEnteredAmount(amount);
		// Same value in both, as the rate is 1.
		entry.setBaseAmount(amount);
		return entry;
	}
}
