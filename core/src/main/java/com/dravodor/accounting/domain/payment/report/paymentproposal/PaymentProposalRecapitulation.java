/*
 * Instances are created from a BigDecimalFormatter; the class declares no fields or other methods.
 */
package com.dravodor.accounting.domain.payment.report.paymentproposal;

import com.dravodor.serverbase.mapper.BigDecimalFormatter;

public class PaymentProposalRecapitulation {

	public PaymentProposalRecapitulation(BigDecimalFormatter formatter) {
	}
}
