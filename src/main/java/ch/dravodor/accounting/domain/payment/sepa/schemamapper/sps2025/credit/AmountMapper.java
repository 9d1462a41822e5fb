/*
 * Wraps an amount and its currency code into the instructed-amount choice of the SPS 2025 credit
 * transfer schema. Both values are passed on as given, with no rounding, scaling or code check
 * here.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.credit;

import ch.sepa.sps2025.credit.ActiveOrHistoricCurrencyAndAmount;
import ch.sepa.sps2025.credit.AmountType4Choice;

import java.math.BigDecimal;

public class AmountMapper {
  
  public AmountType4Choice toAmountType4Choice(BigDecimal amount, String currencyCode) {
    AmountType4Choice result = new AmountType4Choice();
    result.setInstdAmt(toActiveOrHistoricAmountType(amount, currencyCode));
    return result;
  }
  
  private ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount,
      String currencyCode) {
    ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
    result.setCcy(currencyCode);
    result.setValue(amount);
    return result;
  }
}
