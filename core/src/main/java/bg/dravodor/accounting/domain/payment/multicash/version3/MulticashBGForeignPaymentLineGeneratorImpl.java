/*
 * Supplies the version 3 form of two fields of a foreign MultiCash payment line and leaves the
 * rest of the line to the inherited generator. Field 52A identifies the ordering bank by its SWIFT
 * code, and field 59 identifies the payee account by an IBAN in electronic form.
 */
package bg.dravodor.accounting.domain.payment.multicash.version3;

import bg.dravodor.accounting.domain.payment.multicash.MulticashBGBaseForeignPaymentLineGeneratorImpl;

import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.TextField;

import java.util.ArrayList;
import java.util.List;

/** MultiCash version 3, foreign payments: ordering bank by SWIFT (52A), payee by IBAN (59). */
public class MulticashBGForeignPaymentLineGeneratorImpl extends MulticashBGBaseForeignPaymentLineGeneratorImpl {

	public MulticashBGForeignPaymentLineGeneratorImpl(PaymentSession[] paymentSessions, LineSeparator lineSeparator)
			throws BusinessDomainException {
		// Sessions and separator go unchanged to the base constructor; this class adds no state of
		// its own.
		super(paymentSessions, lineSeparator);
	}

	@Override
	protected List<OutputField> getOutputField52A() {
		List<OutputField> fields = new ArrayList<>();
		// bankAccount is inherited. Tag and code form a single text field, e.g. ":52A:" followed
		// by the bank's SWIFT code. String.concat throws if getSwift returns null.
		fields.add(new TextField(":52A:".concat(bankAccount.getSwift())));
		return fields;
	}

	@Override
	protected String getValueOfField59(Payment payment) {
		// The payee value is the IBAN of the payment's short address owner, in the form
		// PaymentHelper gives for electronic files.
		return PaymentHelper.getIbanForElectronicFormat(payment.getShortAddressOwner());
	}
}
