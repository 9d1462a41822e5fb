/*
 * Credit-transfer variant that fills :52D: and :57D: with the bank sorting codes of the company
 * account and of the payment, matching what the direct debit writes. It also ends every message
 * with a page break.
 */
package bg.dravodor.accounting.domain.payment.multicash.version1;

import bg.dravodor.accounting.domain.payment.multicash.MulticashBGBasePaymentLineGeneratorImpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.TextField;

public class MulticashBGPaymentLineGeneratorImpl
	extends
		MulticashBGBasePaymentLineGeneratorImpl {

	public MulticashBGPaymentLineGeneratorImpl (PaymentSession[] paymentSessions, LineSeparator lineSeparator)
		throws BusinessDomainException {
		
		super(paymentSessions, lineSeparator);
	}

	@Override
	protected OutputField getOutputField52D () {
		return new TextField(":52D:".concat(bankAccount.getBankSortingCode()));
	}

	@Override
	protected OutputField getOutputField57D (Payment payment) {
		return new TextField(":57D:".concat(payment.getBankSortingCode()));
	}

	/**
	 * Always true, so each header and payment message is followed by a form feed.
	 */
	@Override
	protected boolean withPageSeparator () {
		return true;
	}

}
