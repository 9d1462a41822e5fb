package com.dravodor.accounting.domain.invoiceallocation.adjustment.conversion;

import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.AdjustmentTransactionManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.BigDecimal;

/**
 * The adjustments of an allocation that post currency effects on the personal account of an item:
 * <ul>
 * <li>conversion adjustment: the conversion amount (gain or loss) of an allocation amount in base or
 * a secondary currency, between the personal account and its adjustment account;</li>
 * <li>foreign currency adjustment: a foreign-currency amount settled by the allocation is moved into
 * base currency on the same personal account (the foreign amount on one side, its base value in base
 * currency on the other), so that the account balances per currency.</li>
 * </ul>
 */
public class ConversionAdjustmentTransactionManager {

	/** the posted conversion adjustment of the allocation amount in the currency type */
	public static PersonalAccountAdjustmentTransaction createConversionAdjustmentTransaction(AllocationAmount allocationAmount, boolean post,
			CurrencyType currencyType, Object unused, OpenItemAllocation openItemAllocation, Object unused5) throws BusinessDomainException {
		PersonalAccountAdjustmentTransaction result = newConversionAdjustmentTransaction(allocationAmount, currencyType, openItemAllocation);
		// The result is posted only when post is true; otherwise it is returned unposted.
		return post ? AdjustmentTransactionManager.post(result, openItemAllocation) : result;
	}

	/**
	 * The conversion adjustment, not posted yet: the conversion amount is the part of the amount's
	 * total (what the allocation takes off the item) that the other parts do not settle; like a
	 * discount it leaves the personal account on the other side than the item (on the item's side
	 * when negative), the adjustment account of the personal account takes the other side. In base
	 * currency the entries carry the amount as entered and base amount; in a secondary currency only
	 * that currency's amount.
	 */
	public static PersonalAccountAdjustmentTransaction newConversionAdjustmentTransaction(AllocationAmount allocationAmount,
			CurrencyType currencyType, OpenItemAllocation allocation) throws BusinessDomainException {
		OpenItem openItem = allocationAmount.getOpenItem();
		PersonalAccount account = openItem.getPersonalAccount();
		NLAccountCompanySetting adjustmentAccount = account.getAdjustmentAccount();
		// Throws before anything is built, so no partial adjustment exists.
		if (adjustmentAccount == null) {
			throw ExceptionMapper.makeApplicationException("no adjustment account for personal account " + account.getCode());
		}
		BigDecimal conversion = conversionAmount(allocationAmount, currencyType);
		// Example: for a debit allocation amount, a conversion of 12.50 puts 12.50 on the credit
		// side of the personal account and on the debit side of the adjustment account. A
		// conversion of -12.50 puts it on the debit side of the personal account. A zero
		// conversion still builds two entries of zero.
		boolean paDebit = conversion.signum() > 0 ? !allocationAmount.getIsDebit() : allocationAmount.getIsDebit();
		BigDecimal amount = conversion.abs();
		ICurrency base = allocation.getFinanceSetup().getBaseCurrency();
		// Entered in base currency at rate 1, so the entered and base amounts are equal.
		PersonalAccountAdjustmentTransaction result = AdjustmentTransactionManager.newAdjustment(allocation, openItem, base,
				new ConversionRate(BigDecimal.ONE, false), true);
		// A null currency type counts as base, as in conversionAmount.
		boolean inBase = currencyType == null || currencyType == CurrencyType.BASE_CURRENCY;
		// In a secondary currency the entered and base amounts stay zero, and only that currency's
		// amount is set below. The base ledger is therefore untouched.
		PersonalAccountEntry paEntry = AdjustmentTransactionManager.addPersonalAccountEntry(result, account, paDebit,
				inBase ? amount : BigDecimal.ZERO, inBase ? amount : BigDecimal.ZERO);
		com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry nlEntry = AdjustmentTransactionManager.addNominalEntry(result,
				adjustmentAccount, !paDebit, inBase ? amount : BigDecimal.ZERO, inBase ? amount : BigDecimal.ZERO);
		if (!inBase) {
			setSeccurrAmount(paEntry, currencyType, amount);
			setSeccurrAmount(nlEntry, currencyType, amount);
		}
		return result;
	}

	private static void setSeccurrAmount(com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry entry, CurrencyType type,
			BigDecimal amount) throws BusinessDomainException {
		// Only reached with a secondary type: null and BASE_CURRENCY are handled as inBase before
		// this call. BASE_CURRENCY would fall to default and set nothing.
		switch (type) {
			case SECONDARY_CURRENCY_1: entry.setSeccurr1Amount(amount); break;
			case SECONDARY_CURRENCY_2: entry.setSeccurr2Amount(amount); break;
			case SECONDARY_CURRENCY_3: entry.setSeccurr3Amount(amount); break;
			case SECONDARY_CURRENCY_4: entry.setSeccurr4Amount(amount); break;
			default: break;
		}
	}

	private static BigDecimal conversionAmount(AllocationAmount a, CurrencyType type) {
		BigDecimal value;
		// A null type reads the base conversion amount.
		switch (type == null ? CurrencyType.BASE_CURRENCY : type) {
			case SECONDARY_CURRENCY_1: value = a.getSeccurr1ConversionAmount(); break;
			case SECONDARY_CURRENCY_2: value = a.getSeccurr2ConversionAmount(); break;
			case SECONDARY_CURRENCY_3: value = a.getSeccurr3ConversionAmount(); break;
			case SECONDARY_CURRENCY_4: value = a.getSeccurr4ConversionAmount(); break;
			default: value = a.getBaseConversionAmount();
		}
		// A missing conversion amount counts as zero, which gives zero entries rather than an
		// error.
		return value == null ? BigDecimal.ZERO : value;
	}

	/** the foreign currency adjustment of a settled allocation amount: its settlement leaves the foreign currency */
	public static PersonalAccountAdjustmentTransaction createForeignCurrencyAdjustmentTransaction(AllocationAmount allocationAmount,
			OpenItemAllocation allocation) throws BusinessDomainException {
		// The side is opposite the allocation amount because the settled amount leaves the foreign
		// currency.
		return createForeignCurrencyAdjustmentTransaction(allocation, allocationAmount.getOpenItem(), !allocationAmount.getIsDebit(),
				allocationAmount.getForeignSettlementAmount().abs(), allocationAmount.getBaseSettlementAmount().abs(),
				allocationAmount.getConversionRate());
	}

	/** the foreign currency adjustment of the allocation's residue adjustment: the residue leaves the foreign currency */
	public static PersonalAccountAdjustmentTransaction createForeignCurrencyAdjustmentTransaction(PersonalAccountAdjustmentTransaction residueAdjustment,
			OpenItemAllocation allocation) throws BusinessDomainException {
		PersonalAccountEntry residue = residueAdjustment.getPersonalAccountEntry();
		// The reference number comes from the payment/receipt's item. Without one it comes from
		// the residue adjustment.
		OpenItem item = allocation.getPaymentReceipt() != null ? allocation.getPaymentReceipt().getOpenItem() : null;
		// The residue's own currency and rate are used, and the side is opposite the residue
		// entry.
		return createForeignCurrencyAdjustmentTransaction(allocation, residue.getPersonalAccount(), item == null ? residueAdjustment.getReferenceNumber()
				: item.getReferenceNumber(), residueAdjustment.getEnteredCurrency(), residueAdjustment.getConversionRate(), !residue.getIsDebit(),
				residue.getEnteredAmount().abs(), residue.getBaseAmount().abs());
	}

	/** the foreign currency adjustment of a remainder open item: its open amount enters the foreign currency */
	public static PersonalAccountAdjustmentTransaction createForeignCurrencyAdjustmentTransaction(OpenItem remainder, OpenItemAllocation allocation)
			throws BusinessDomainException {
		// The remainder keeps its own side because its open amount enters the foreign currency.
		return createForeignCurrencyAdjustmentTransaction(allocation, remainder, remainder.getIsDebit(), remainder.getOpenAmount().abs(),
				remainder.getBaseOpenAmount().abs(), remainder.getConversionRate());
	}

	private static PersonalAccountAdjustmentTransaction createForeignCurrencyAdjustmentTransaction(OpenItemAllocation allocation, OpenItem openItem,
			boolean foreignDebit, BigDecimal foreignAmount, BigDecimal baseAmount, ConversionRate rate) throws BusinessDomainException {
		// A null rate falls back to the item's rate.
		return createForeignCurrencyAdjustmentTransaction(allocation, openItem.getPersonalAccount(), openItem.getReferenceNumber(),
				openItem.getEnteredCurrency(), rate != null ? rate : openItem.getConversionRate(), foreignDebit, foreignAmount, baseAmount);
	}

	/**
	 * The foreign amount (with its base value) on the given side of the personal account, and on the
	 * other side an entry carrying the base value only (entered amount zero): balanced in base
	 * currency, the foreign amount leaves (or enters) the account's foreign currency.
	 */
	private static PersonalAccountAdjustmentTransaction createForeignCurrencyAdjustmentTransaction(OpenItemAllocation allocation,
			PersonalAccount account, String referenceNumber, ICurrency currency, ConversionRate rate, boolean foreignDebit,
			BigDecimal foreignAmount, BigDecimal baseAmount) throws BusinessDomainException {
		PersonalAccountAdjustmentTransaction result = AdjustmentTransactionManager.newAdjustment(allocation, referenceNumber, currency, rate, false);
		// Example: a debit of 100 in a foreign currency with base value 90, then a credit of 0
		// entered with base 90. The base amounts net to zero, while the account's foreign balance
		// drops by 100.
		AdjustmentTransactionManager.addPersonalAccountEntry(result, account, foreignDebit, foreignAmount, baseAmount);
		PersonalAccountEntry baseEntry = AdjustmentTransactionManager.addPersonalAccountEntry(result, account, !foreignDebit, BigDecimal.ZERO,
				baseAmount);
		// Forces the entered amount back to zero after adding, so the base-only entry carries no
		// entered amount whatever was set when it was added.
		baseEntry.setEnteredAmountWithoutCheck(BigDecimal.ZERO);
		// Always posted, unlike the conversion adjustment, which posts only on request.
		return AdjustmentTransactionManager.post(result, allocation);
	}
}
