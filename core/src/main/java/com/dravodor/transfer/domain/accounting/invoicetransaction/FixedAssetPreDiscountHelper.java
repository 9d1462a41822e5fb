package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.nominalledger.AssetCategory;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

/**
 * Pre-discount for asset accounting: when the finance setup books fixed assets net of the discount
 * expected from the supplier, an imported entry on a fixed asset account is reduced by that
 * discount (the percent of the first discount of its open item): an entry on the asset account on
 * the other side, and one on the discount account for asset accounting on the entry's side, both
 * marked as fixed asset pre-discount.
 */
public class FixedAssetPreDiscountHelper {

	/** the two pre-discount entries of the entry, null when none are to be made */
	public static NominalLedgerEntry[] postFixedAssetPreDiscount(NominalLedgerEntry entry, BigDecimal percentDiscount)
			throws BusinessDomainException {
		NominalTransactionBase transaction = entry.getTransaction();
		FinanceSetup financeSetup = transaction.getFinanceSetup();
		// No entries are made when the discount is null or zero, when asset accounting books
		// without discount, or when no discount account is set. The same holds when the entry has
		// no account or amount, or its account is not a fixed asset account.
		if (percentDiscount == null || percentDiscount.signum() == 0 || !financeSetup.getDiscountForAssetAccounting()
				|| financeSetup.getAVDiscountAccount() == null || entry.getAccount() == null
				|| entry.getAccount().getNominalLedgerAccount().getAccountCategory() != AssetCategory.FIXEDASSET
				|| entry.getEnteredAmount() == null) {
			return null;
		}
		// The percent is taken of the absolute entered amount and rounded in the transaction
		// currency: 1,190.00 at 2% gives 23.80. Dividing by 100 always gives an exact BigDecimal.
		BigDecimal amount = transaction.getEnteredCurrency().round(
				entry.getEnteredAmount().abs().multiply(percentDiscount).divide(BigDecimal.valueOf(100)));
		// A discount that rounds to zero makes no entries, e.g. 0.20 at 2% is 0.004, which is 0.00
		// in a two-decimal currency.
		if (amount.signum() == 0) {
			return null;
		}
		// The asset entry takes the side opposite to the original, reducing the asset; the
		// discount entry takes the original side, so the pair balances.
		NominalLedgerEntry assetEntry = newEntry(transaction, entry.getAccount(), !entry.getIsDebit(), amount, entry);
		NominalLedgerEntry discountEntry = newEntry(transaction,
				financeSetup.getAVDiscountAccount().getNLAccountCompanySetting(transaction.getCompany()), entry.getIsDebit(), amount, entry);
		// The asset entry comes first and the discount entry second.
		return new NominalLedgerEntry[] { assetEntry, discountEntry };
	}

	private static NominalLedgerEntry newEntry(NominalTransactionBase transaction,
			com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting account, boolean isDebit, BigDecimal amount,
			NominalLedgerEntry original) throws BusinessDomainException {
		// Only account, side, amount, text and the pre-discount flag are set; the tax rate and
		// analysis codes of the original are not carried over.
		NominalLedgerEntry result = new NominalLedgerEntry(transaction);
		result.setAccount(account);
		result.setIsDebit(isDebit);
		result.setEnteredAmount(amount);
		result.setDescription(original.getDescription());
		result.setIsFixedAssetPreDiscount(true);
		return result;
	}
}
