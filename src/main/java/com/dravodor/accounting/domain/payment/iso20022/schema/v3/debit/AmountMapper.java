/*
 * Wraps an amount and currency code into the ISO version 3 debit amount type.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.debit;

import iso.sepa.version3.debit.ActiveOrHistoricCurrencyAndAmount;

import java.math.BigDecimal;

/**
 * Fabrika tipa ActiveOrHistoricCurrencyAndAmount
 * 
 */
public class AmountMapper {

    /**
     * Both values are copied as given, with no rounding or currency check.
     */
    public ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {
        ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
        result.setCcy(currencyCode);
        result.setValue(amount);
        return result;
    }
    
}
