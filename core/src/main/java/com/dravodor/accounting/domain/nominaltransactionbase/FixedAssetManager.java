package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.assetaccounting.accountingtransaction.TransactionStatusEnum;
import com.dravodor.assetaccounting.domain.accountingtransaction.FATransactionFromAccounting;
import com.dravodor.assetaccounting.domain.accountingtransaction.FATransactionFromAccountingPersistencyManager;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * Hands the entries posted on asset accounts over to asset accounting: each such entry becomes a
 * new {@link FATransactionFromAccounting} (an addition for a debit, a credit note for a credit)
 * that asset accounting takes into a fixed asset; changes and deletions of the entry follow as
 * long as the hand-over is not processed yet.
 */
public class FixedAssetManager {

	private final OpenItem mOriginalOpenItem;
	private final boolean mPostingDirectlyAllowed;

	private FixedAssetManager(OpenItem originalOpenItem, boolean postingDirectlyAllowed) {
		mOriginalOpenItem = originalOpenItem;
		mPostingDirectlyAllowed = postingDirectlyAllowed;
	}

	/** the manager of a transaction (the open item is the one the transaction was created from, or null) */
	public static FixedAssetManager getFixedAssetManager(OpenItem originalOpenItem, boolean postingDirectlyAllowed) {
		// Each call makes a new manager that holds only these two values.
		return new FixedAssetManager(originalOpenItem, postingDirectlyAllowed);
	}

	private static FAFinancialYear faYear(NominalLedgerEntry entry) {
		NominalTransactionBase transaction = entry.getTransaction();
		// This is null when the company has no asset accounting year for the transaction date;
		// create and cancel then hand nothing over.
		return FAFinancialYear.getFAFinancialYearOrNullForDate(transaction.getCompany(), transaction.getTransactionDate(), null);
	}

	/** the hand-over of the stored entry not yet taken into asset accounting, or null */
	private static FATransactionFromAccounting find(NominalLedgerEntry entry) {
		NominalTransactionBase transaction = entry.getTransaction();
		// A new transaction has no object id, so nothing can have been handed over for it yet.
		if (transaction.isNew()) {
			return null;
		}
		NominalLedgerAccount account = entry.getAccount().getNominalLedgerAccount();
		for (FATransactionFromAccounting handOver : FATransactionFromAccountingPersistencyManager
				.getCorrespFinalSettlementTransaction(transaction.getObjectid(), transaction.getReferenceNumber())) {
			// The first hand-over of the transaction whose asset account is the entry's account is
			// the one taken.
			if (handOver.getAssetAccount() != null && account != null
					&& Objects.equals(handOver.getAssetAccount().getObjectid(), account.getObjectid())) {
				return handOver;
			}
		}
		return null;
	}

	private void fill(FATransactionFromAccounting handOver, NominalLedgerEntry entry, boolean negate) {
		NominalTransactionBase transaction = entry.getTransaction();
		// Net amounts are preferred so the asset carries the amount without tax. The gross amounts
		// serve only when no net amount is set.
		BigDecimal amount = entry.getBaseNetAmount() != null ? entry.getBaseNetAmount() : entry.getBaseAmount();
		BigDecimal foreign = entry.getForeignNetAmount() != null ? entry.getForeignNetAmount() : entry.getEnteredAmount();
		if (negate) {
			amount = amount == null ? null : amount.negate();
			foreign = foreign == null ? null : foreign.negate();
		}
		// A debit means an addition, and negate swaps the sides. Example: a credit entry filled
		// with negate gives an addition.
		boolean addition = entry.getIsDebit() != negate;
		handOver.setAssetAccount(entry.getAccount().getNominalLedgerAccount());
		// Amounts are handed over as positive values, with the direction held in the transaction
		// type. The remaining amounts start equal to the full amounts.
		handOver.setAmount(amount == null ? null : amount.abs());
		handOver.setRemainingAmount(amount == null ? null : amount.abs());
		handOver.setForeignAmount(foreign == null ? null : foreign.abs());
		handOver.setRemainingForeignAmount(foreign == null ? null : foreign.abs());
		handOver.setForeignCurrency(transaction.getEnteredCurrency());
		handOver.setQuantity(entry.getQuantity());
		// The remaining quantity is kept as text in plain notation, without an exponent.
		handOver.setRemainingQuantity(entry.getQuantity() == null ? null : entry.getQuantity().toPlainString());
		handOver.setPostingText(entry.getDescription());
		handOver.setAnalysisCodes(entry.getAnalysisCodes());
		handOver.setReferenceNumber(transaction.getReferenceNumber());
		handOver.setTransactionDate(transaction.getTransactionDate());
		handOver.setTransactionType(addition ? TransactionEnum.TRE_NEW_ADDITION : TransactionEnum.TRE_CREDIT_NOTE);
	}

	/** hands the new entry on an asset account over (not when the company keeps no asset accounting for the date) */
	public void create(NominalLedgerEntry entry) throws BusinessDomainException {
		FAFinancialYear year = faYear(entry);
		if (year == null) {
			return;
		}
		FATransactionFromAccounting handOver = new FATransactionFromAccounting();
		handOver.setFinancialYear(year);
		handOver.setOidNlTransaction(entry.getTransaction().getObjectid());
		handOver.setTransactionStatus(TransactionStatusEnum.TSE_NEW);
		fill(handOver, entry, false);
	}

	/** the changed entry changes its hand-over while asset accounting has not taken it yet */
	public void update(NominalLedgerEntry entry) throws BusinessDomainException {
		FATransactionFromAccounting handOver = find(entry);
		if (handOver == null) {
			// When no hand-over is found (always so for a new transaction), the entry is handed
			// over as new.
			create(entry);
			return;
		}
		// Once asset accounting has taken the hand-over, a change to the entry leaves it alone.
		if (handOver.getTransactionStatus() == TransactionStatusEnum.TSE_NEW) {
			handOver.makeSaveable();
			fill(handOver, entry, false);
		}
	}

	/** the deleted entry takes its hand-over away while asset accounting has not taken it yet */
	public void delete(NominalLedgerEntry entry) throws BusinessDomainException {
		FATransactionFromAccounting handOver = find(entry);
		if (handOver != null && handOver.getTransactionStatus() == TransactionStatusEnum.TSE_NEW) {
			handOver.makeSaveable();
			handOver.destroy();
		}
	}

	/**
	 * The cancellation of an asset entry: a hand-over not yet taken is removed; one already taken
	 * into asset accounting is answered by a hand-over of the reverse amount.
	 */
	public void cancel(NominalLedgerEntry entry, NominalLedgerEntry entryToCancel) throws BusinessDomainException {
		FATransactionFromAccounting original = find(entryToCancel);
		// A hand-over not yet taken is just removed, and no reverse hand-over follows.
		if (original != null && original.getTransactionStatus() == TransactionStatusEnum.TSE_NEW) {
			original.makeSaveable();
			original.destroy();
			return;
		}
		FAFinancialYear year = faYear(entry);
		if (year == null) {
			return;
		}
		FATransactionFromAccounting handOver = new FATransactionFromAccounting();
		handOver.setFinancialYear(year);
		handOver.setOidNlTransaction(entry.getTransaction().getObjectid());
		handOver.setTransactionStatus(TransactionStatusEnum.TSE_NEW);
		// Filled from entry, not from entryToCancel, so the side and amounts are those of the
		// reversing entry.
		fill(handOver, entry, false);
	}

	public OpenItem getOriginalOpenItem() {
		return mOriginalOpenItem;
	}

	public boolean isPostingDirectlyAllowed() {
		return mPostingDirectlyAllowed;
	}
}
