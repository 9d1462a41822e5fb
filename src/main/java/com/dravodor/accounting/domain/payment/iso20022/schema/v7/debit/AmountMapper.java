package com.dravodor.accounting.domain.payment.iso20022.schema.v7.debit;

import iso.sepa.version7.debit.ActiveOrHistoricCurrencyAndAmount;

import java.math.BigDecimal;

/**
 * Builds the amount element for the debit schema; the value is set exactly as given, with no
 * rounding or scale change.
 */
public class AmountMapper {

	/**
	 * Create {@link ActiveOrHistoricCurrencyAndAmount} for xml conversion
	 *
	 * @param amount
	 *            The amount for the {@link ActiveOrHistoricCurrencyAndAmount}
	 * @param currencyCode
	 *            The currency code
	 * @return {@link ActiveOrHistoricCurrencyAndAmount} with amount of the
	 *         currency code set
	 */
	public ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {
		ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
		// Currency and amount are stored unchecked; a null currency code or amount passes straight
		// into the XML object.
		result.setCcy(currencyCode);
		result.setValue(amount);
		return result;
	}
}
