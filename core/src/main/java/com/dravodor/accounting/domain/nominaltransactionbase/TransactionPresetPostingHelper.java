package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.sequenceno.SequenceNoMappingManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.transactionpreset.NominalEntryPreset;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;
import com.dravodor.accounting.domain.transactionpreset.TransactionPresetSplitType;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/** Postings made from a transaction preset. */
public class TransactionPresetPostingHelper {

	/**
	 * An adjustment of a personal account posted by a preset, into the batch: the personal account
	 * entry (on its control account, on the side given, with the one-off address) for the amount,
	 * against the lines of the preset on their own sides, sharing the amount by percent (the last
	 * line takes the rest) or by the amounts of the preset; a line with a tax code posts the tax
	 * contained in its part too. The base amount is the one given when asked (setBaseAmount),
	 * else the amount at the rate. The adjustment is posted (reworked with the amounts as set).
	 *
	 * @param object the date, object3 the financial year, object11 the finance setup
	 * @throws BusinessDomainException (error 310) when a line of the preset is on the side of the personal account
	 */
	public static PersonalAccountAdjustmentTransaction createPersonalAccountAdjustmentTransaction(Batch batch, TransactionPreset transactionPreset, Object object, Object object3, ICurrency iCurrency, BigDecimal bigDecimal, ConversionRate conversionRate, boolean bValue, String string, PersonalAccount personalAccount, CustSupAddress custSupAddress, Object object11, SequenceNoMappingManager sequenceNoMappingManager, BigDecimal bigDecimal13, boolean bValue14) throws BusinessDomainException {
		Date date = (Date) object;
		FinanceSetup financeSetup = (FinanceSetup) object11;
		ICurrency baseCurrency = financeSetup.getBaseCurrency();
		// The sign of the amount is dropped; the side comes from bValue alone.
		BigDecimal amount = bigDecimal.abs();
		// If bValue14 is set but bigDecimal13 is null, the base amount is still converted at the
		// rate.
		BigDecimal baseAmount = bValue14 && bigDecimal13 != null ? bigDecimal13 : TransactionUtils.toBaseAmount(amount, iCurrency, baseCurrency, conversionRate);

		PersonalAccountAdjustmentTransaction result = new PersonalAccountAdjustmentTransaction(batch);
		result.setFinancialYear((FinancialYear) object3);
		result.setTransactionDate(date);
		result.setDocumentDate(date);
		result.setForeignCurrencyRateWithoutCheck(null, iCurrency, conversionRate);
		result.setReferenceNumber(string);
		result.setAdjustmentData(null, false, false);
		result.setTotal(amount);

		PersonalAccountEntry paEntry = new PersonalAccountEntry(result);
		paEntry.setPersonalAccount(personalAccount, bValue);
		paEntry.setAccount(personalAccount.getControlAccount(false, date, result.getFinancialYear()));
		if (custSupAddress != null) {
			paEntry.setOneOffAccountAddress(custSupAddress, false);
		}
		paEntry.setEnteredAmount(amount);
		paEntry.setBaseAmount(baseAmount);
		paEntry.setDescription(transactionPreset.getDescription());
		result.addEntry(paEntry);

		NominalEntryPreset[] lines = transactionPreset.getSortedNominalEntryPresets();
		// Every split type but AMOUNT shares by percent.
		boolean byPercent = transactionPreset.getTypeOfSplit() != TransactionPresetSplitType.AMOUNT;
		// rest and baseRest keep what is left for the last line, so the parts add up exactly to
		// the total and base total despite rounding.
		BigDecimal rest = amount;
		BigDecimal baseRest = baseAmount;
		for (int i = 0; i < lines.length; i++) {
			NominalEntryPreset line = lines[i];
			// A line on the personal account's side fails the whole posting. Nothing reaches the
			// batch, since the batch is only added to at the end.
			if (line.isDebit() == bValue) {
				throw TransactionExceptionMapper.makePresetOnSideOfPersonalAccountDomainException(transactionPreset.getCode());
			}
			// A line without a share counts as zero.
			BigDecimal share = line.getShare() == null ? BigDecimal.ZERO : line.getShare();
			// 100.00 split over three lines at 33.33 percent gives 33.33, 33.33 and 100.00 - 66.66
			// = 33.34. The last line's own share is never read.
			BigDecimal part = i == lines.length - 1 ? rest
					: byPercent ? iCurrencyOrBase(iCurrency, baseCurrency).round(amount.multiply(share).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP)) : share;
			// The base part is in proportion to the entered part. A base of 110.00 for 100.00
			// gives 36.663 for part 33.33, rounded by the base currency (36.66 with two decimals).
			// A zero amount gives zero, so there is no division by zero.
			BigDecimal basePart = i == lines.length - 1 ? baseRest
					: amount.signum() == 0 ? BigDecimal.ZERO : baseCurrency.round(baseAmount.multiply(part).divide(amount, 10, RoundingMode.HALF_UP));
			rest = rest.subtract(part);
			baseRest = baseRest.subtract(basePart);
			// Without a tax code the line is posted as it is. With a tax code the part is taken as
			// gross.
			TaxCode taxCode = line.getOidTaxCode() == null ? null : TaxCodePersistencyManager.getTaxCode(line.getOidTaxCode());
			if (taxCode == null) {
				NominalLedgerEntry entry = new NominalLedgerEntry(result);
				entry.setAccount(line.getAccount());
				entry.setIsDebit(line.isDebit());
				entry.setEnteredAmount(part);
				entry.setBaseAmount(basePart);
				entry.setDescription(line.getText());
				entry.setAnalysisCodes(new String[0]);
				result.addEntry(entry);
			} else {
				// the part includes the tax: a gross line and its tax entry
				NLAccountSplit split = NominalLedgerEntryManager.createNLEntries(result, taxCode, date, true, !personalAccount.isCustomer(),
						line.getText(), line.getAccount(), line.isDebit(), part, false, true, true, false, null, null, null, false);
				for (NominalLedgerEntry entry : split.getNominalEntries()) {
					// Each nominal entry of the split takes the base part of the whole line.
					entry.setBaseAmount(basePart);
					result.addEntry(entry);
				}
				for (NominalTaxEntry entry : split.getTaxEntries()) {
					// The tax entries are converted at the rate, even when the base amount was
					// given.
					entry.setBaseAmount(TransactionUtils.toBaseAmount(entry.getEnteredAmount(), iCurrency, baseCurrency, conversionRate));
					result.addEntry(entry);
				}
			}
		}
		// Reworked only after all entries are added, so it sees the complete posting.
		result.rework(true);
		batch.addTransaction(result);
		return result;
	}

	/**
	 * Shares are rounded in the entered currency, or in the base currency when none was entered.
	 */
	private static ICurrency iCurrencyOrBase(ICurrency currency, ICurrency base) {
		return currency != null ? currency : base;
	}
}
