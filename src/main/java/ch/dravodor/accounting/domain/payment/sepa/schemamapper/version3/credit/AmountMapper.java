/*
 * Wraps a BigDecimal amount and a currency code into the schema's amount types;
 * toAmountType3Choice delegates to toActiveOrHistoricAmountType and stores its result as the
 * instructed amount.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.credit;

import ch.sepa.version3.credit.ActiveOrHistoricCurrencyAndAmount;
import ch.sepa.version3.credit.AmountType3Choice;

import java.math.BigDecimal;

/**
 * Collects money related mapping.
 */
public class AmountMapper {

	public AmountType3Choice toAmountType3Choice(BigDecimal amount, String currencyCode) {
		AmountType3Choice result = new AmountType3Choice();

		result.setInstdAmt(toActiveOrHistoricAmountType(amount, currencyCode));

		return result;
	}

	public ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {
		ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();

		result.setCcy(currencyCode);
		// Currency and amount are stored exactly as passed, with no rounding or scale change, so
		// 12.50 stays 12.50.
		result.setValue(amount);

		return result;
	}

}
