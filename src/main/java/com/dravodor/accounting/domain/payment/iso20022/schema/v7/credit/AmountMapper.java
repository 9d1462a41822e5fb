/*
 * Turns a decimal amount and a currency code into the version 7 credit transfer amount types,
 * wrapping the currency-tagged amount as the instructed-amount choice.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.credit;

import iso.sepa.version7.credit.ActiveOrHistoricCurrencyAndAmount;
import iso.sepa.version7.credit.AmountType4Choice;

import java.math.BigDecimal;

public class AmountMapper {

    public AmountType4Choice toAmountType4Choice(BigDecimal amount, String currencyCode) {
        final AmountType4Choice result = new AmountType4Choice();

        result.setInstdAmt(toActiveOrHistoricAmountType(amount, currencyCode));

        return result;
    }

    /**
     * Neither argument is checked, so a null amount or currency code is stored unchanged.
     */
    public ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {
        final ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();

        result.setCcy(currencyCode);
        result.setValue(amount);

        return result;
    }
}
