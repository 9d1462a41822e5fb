/*
 * Chooses whether a foreign payment's debtor account states its currency, based only on the
 * country payment profile.
 */
package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.factory;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.DebtorAccountCurrencyPresenceStrategy;

public final class DebtorAccountCurrencyPresenceFactory {

	private DebtorAccountCurrencyPresenceFactory() {
	}

	/** German foreign payments name the currency of the debtor account */
	public static DebtorAccountCurrencyPresenceStrategy createForForeignPayment(CountryPaymentProfile profile) {
		// Only FOREIGN_DE gets required(). Every other profile, null included, gets none(), so the
		// currency is left out.
		return profile == CountryPaymentProfile.FOREIGN_DE ? DebtorAccountCurrencyPresenceStrategy.required()
				: DebtorAccountCurrencyPresenceStrategy.none();
	}
}
