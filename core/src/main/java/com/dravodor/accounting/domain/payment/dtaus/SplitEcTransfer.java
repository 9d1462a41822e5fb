package com.dravodor.accounting.domain.payment.dtaus;

import com.dravodor.accounting.domain.payment.FinancePaymentUtils;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.Payment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * EU standard transfers may not exceed the EU limit ({@link GeneratePayment#getEUSplittGrenze()}).
 * Where splitting is allowed, a generated payment above the limit is split into read-only parts
 * by its remittances, each part staying within the limit as far as single items allow.
 */
public class SplitEcTransfer {

	public static Payment[] splitEcTransfers(Payment[] payments, boolean splitAllowed) throws BusinessDomainException {
		// The same array comes back unchanged when splitting is off or the array is null.
		if (!splitAllowed || payments == null) {
			return payments;
		}
		List<Payment> result = new ArrayList<>();
		for (Payment payment : payments) {
			// Other payments keep their position in the result.
			if (payment instanceof GeneratePayment && ((GeneratePayment) payment).getSplittEUStandard()) {
				result.addAll(split((GeneratePayment) payment));
			} else {
				result.add(payment);
			}
		}
		return result.toArray(new Payment[0]);
	}

	private static List<GeneratePayment> split(GeneratePayment payment) throws BusinessDomainException {
		BigDecimal limit = payment.getEUSplittGrenze();
		List<GeneratePayment> parts = new ArrayList<>();
		GeneratePayment part = null;
		BigDecimal sum = BigDecimal.ZERO;
		for (GeneratePaymentRemittance remittance : payment.getGeneratePaymentRemittances()) {
			// A missing amount counts as zero.
			BigDecimal amount = remittance.getAmountOfPayment() == null ? BigDecimal.ZERO : remittance.getAmountOfPayment();
			// A new part starts when the next item would exceed the limit, but never while the
			// part is empty, so a single item above the limit gets a part of its own. For example,
			// with limit 50000, items 30000, 30000 and 60000 give three parts. A sum exactly at
			// the limit stays in the part.
			if (part == null || (!part.hasNoRemittances() && sum.add(amount).compareTo(limit) > 0)) {
				part = payment.getAReadOnlyCopyWithoutRemittances();
				parts.add(part);
				sum = BigDecimal.ZERO;
			}
			part.addRemittance(remittance.copyTo(part));
			sum = sum.add(amount);
		}
		for (GeneratePayment each : parts) {
			// Totals are recalculated only after all remittances are added. The original payment
			// is not in the result; only its copies are.
			FinancePaymentUtils.recalculate(each);
		}
		return parts;
	}
}
