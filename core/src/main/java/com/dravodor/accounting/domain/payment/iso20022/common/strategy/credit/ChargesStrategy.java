package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.export.xml.util.PaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.common.util.IsoChargesType;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;

import java.util.Optional;

/** Who bears the charges of a credit transfer (ChrgBr); empty leaves the element out. */
public interface ChargesStrategy {

	Optional<IsoChargesType> getChargesType(TransactionInfoData payment, PaymentInfoData paymentInfo);

	/** foreign payments: from the payee's arrangement and the country of the company bank account */
	class ForeignPaymentChargesStrategy implements ChargesStrategy {
		@Override
		public Optional<IsoChargesType> getChargesType(TransactionInfoData payment, PaymentInfoData paymentInfo) {
			// A block without a bank account country passes null. Null is not "CH", so without an
			// arrangement the result is SHAR.
			String country = paymentInfo.getBankAccountCountry() == null ? null : paymentInfo.getBankAccountCountry().getIsoCode();
			return Optional.of(IsoChargesType.getChargesTypeForNonSepaForeignPayment(payment, country));
		}
	}

	/** SEPA: SLEV, unless charges go to a separate charges IBAN, then from the payee's arrangement */
	class SepaCreditChargesStrategy implements ChargesStrategy {
		private final CountryPaymentProfile mProfile;

		public SepaCreditChargesStrategy(CountryPaymentProfile profile) {
			mProfile = profile;
		}

		@Override
		public Optional<IsoChargesType> getChargesType(TransactionInfoData payment, PaymentInfoData paymentInfo) {
			// A missing or non-SEPA profile, or no charges IBAN, gives SLEV whatever the payee's
			// arrangement says.
			if (mProfile == null || !mProfile.isSepa() || !PaymentDataUtils.isChargesIBANSet(paymentInfo)) {
				return Optional.of(IsoChargesType.SLEV);
			}
			// Only with a charges IBAN does the arrangement count: DEBTOR gives DEBT, CREDITOR
			// gives CRED, others give SHAR and none gives SLEV.
			return Optional.of(IsoChargesType.getChargesTypeWithSlev(payment));
		}
	}
}
