/*
 * Wraps a BigDecimal amount and a currency code into the version 3 credit schema's amount types.
 * toAmountType3Choice builds the inner ActiveOrHistoricCurrencyAndAmount through the second method
 * and sets it as the instructed-amount choice.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common;

import iso.sepa.version3.credit.ActiveOrHistoricCurrencyAndAmount;
import iso.sepa.version3.credit.AmountType3Choice;

import java.math.BigDecimal;

public class AmountMapper {

    public AmountType3Choice toAmountType3Choice(BigDecimal amount, String currencyCode) {
        AmountType3Choice result = new AmountType3Choice();
        result.setInstdAmt(toActiveOrHistoricAmountType(amount, currencyCode));
        return result;
    }

    public ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {
        ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
        result.setCcy(currencyCode);
        // This method does no rounding or scale change, so 10.5 with "EUR" is passed on as 10.5.
        result.setValue(amount);
        return result;
    }

}
