package com.dravodor.accounting.domain.payment;

import com.dravodor.base.exception.BusinessDomainException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Splits a payment whose number of open items exceeds the run's entry limit (split type "as of a
 * number of items") into payments of at most that many items each, in remittance order; the first
 * part stays in the given payment.
 */
public class SplitAsOfNumberOfItemsManager {

	public Collection<? extends GeneratePayment> split(GeneratePayment payment) throws BusinessDomainException {
		List<GeneratePayment> result = new ArrayList<>();
		result.add(payment);
		GeneratePaymentSession session = payment.getGeneratePaymentSession();
		int limit = session.getEntryLimit();
		GeneratePaymentRemittance[] remittances = payment.getGeneratePaymentRemittances();
		// Nothing is split unless this is a split run, the limit is positive and there are more
		// items than the limit. For example, limit 3 with 3 items returns the payment alone.
		if (!session.isSplitPayment() || limit <= 0 || remittances.length <= limit) {
			return result;
		}
		// Example: with limit 3 and 8 remittances, the payment keeps items 0..2, and new parts get
		// 3..5 and 6..7.
		for (int start = limit; start < remittances.length; start += limit) {
			GeneratePayment part = new GeneratePayment(payment, false);
			int end = Math.min(start + limit, remittances.length);
			for (int i = start; i < end; i++) {
				part.addRemittance(remittances[i].copyTo(part));
			}
			part.calculatePaymentDetails();
			result.add(part);
		}
		// Truncation must come after all parts are built, because the parts copy from the full
		// array.
		payment.setGeneratePaymentRemittances(Arrays.copyOf(remittances, limit));
		payment.calculatePaymentDetails();
		return result;
	}
}
