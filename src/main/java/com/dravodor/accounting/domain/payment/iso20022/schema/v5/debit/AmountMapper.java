/*
 * Wraps an amount and its currency code into the debit schema's ActiveOrHistoricCurrencyAndAmount,
 * with no rounding, scaling or checks on either value.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.debit;

import iso.sepa.version5.debit.ActiveOrHistoricCurrencyAndAmount;

import java.math.BigDecimal;

public class AmountMapper
{
	public ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode)
	{
		ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
		result.setCcy(currencyCode);
		result.setValue(amount);
		return result;
	}
}
