/*
 * Builds the version 2 credit amount elements: an AmountType2Choice whose instructed amount is a
 * CurrencyAndAmount holding the currency code and value as passed, with no rounding or validation
 * here.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v2.credit;

import iso.sepa.version2.credit.AmountType2Choice;
import iso.sepa.version2.credit.CurrencyAndAmount;

import java.math.BigDecimal;

public class AmountMapper {

    public AmountType2Choice toAmountType2Choice(BigDecimal amount, String currencyCode) {
        AmountType2Choice result = new AmountType2Choice();
        result.setInstdAmt(toCurrencyAndAmountType(amount, currencyCode));

        return result;
    }

    public CurrencyAndAmount toCurrencyAndAmountType(BigDecimal amount, String currencyCode) {
        CurrencyAndAmount result = new CurrencyAndAmount();

        result.setCcy(currencyCode);
        result.setValue(amount);

        return result;
    }
}
