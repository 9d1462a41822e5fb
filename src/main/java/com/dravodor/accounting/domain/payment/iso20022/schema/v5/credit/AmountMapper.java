/*
 * Wraps a decimal amount and a currency code in the credit-transfer schema's amount types, copying
 * both unchanged with no rounding, scaling or validation.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.credit;

import iso.sepa.version5.credit.ActiveOrHistoricCurrencyAndAmount;
import iso.sepa.version5.credit.AmountType3Choice;

import java.math.BigDecimal;

public class AmountMapper {

    /**
     * Only the instructed-amount branch of the choice is filled, so this is the form used for each
     * credit transaction's amount.
     */
    public AmountType3Choice toAmountType3Choice(BigDecimal amount, String currencyCode) {

        AmountType3Choice result = new AmountType3Choice();

        result.setInstdAmt(toActiveOrHistoricAmountType(amount, currencyCode));

        return result;

    }

    public ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {

        ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();

        result.setCcy(currencyCode);
        result.setValue(amount);

        return result;

    }

}
