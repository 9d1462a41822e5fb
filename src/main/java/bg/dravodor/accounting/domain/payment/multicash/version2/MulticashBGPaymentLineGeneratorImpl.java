/*
 * Credit-transfer variant that fills :52D: and :57D: with the SWIFT codes of the company account
 * and of the payment instead of sorting codes. Direct debits still use sorting codes because the
 * base class writes them inline.
 */
package bg.dravodor.accounting.domain.payment.multicash.version2;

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
		return new TextField(":52D:".concat(bankAccount.getSwift()));
	}

	@Override
	protected OutputField getOutputField57D (Payment payment) {
		return new TextField(":57D:".concat(payment.getSwift()));
	}

	/**
	 * Always true, so every header and payment message is followed by a form feed.
	 */
	@Override
	protected boolean withPageSeparator () {
		return true;
	}
}
