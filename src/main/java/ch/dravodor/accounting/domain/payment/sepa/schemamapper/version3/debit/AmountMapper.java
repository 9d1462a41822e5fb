/*
 * Builds the schema's currency-and-amount element from a BigDecimal and a currency code string,
 * and resolves the code through the schema's currency enum.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit;

import ch.sepa.version3.debit.ActiveOrHistoricCurrencyAndAmountCHEUR;
import ch.sepa.version3.debit.ActiveOrHistoricCurrencyCodeCHEUR;

import java.math.BigDecimal;

public class AmountMapper {
  public ActiveOrHistoricCurrencyAndAmountCHEUR toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {
    ActiveOrHistoricCurrencyAndAmountCHEUR result = new ActiveOrHistoricCurrencyAndAmountCHEUR();
    // valueOf throws an IllegalArgumentException for an unknown currency code
    result.setCcy(ActiveOrHistoricCurrencyCodeCHEUR.valueOf(currencyCode));
    // The amount is set as given, with no scaling or rounding.
    result.setValue(amount);
    return result;
  }
}
