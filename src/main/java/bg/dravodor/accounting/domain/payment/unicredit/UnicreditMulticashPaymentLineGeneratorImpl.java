/*
 * Adapts the shared Bulgarian Multicash domestic line generator for Unicredit. Fields 52D and 57D
 * hold only the tag followed by the SWIFT code, of the ordering account and of the payment. No
 * page separator is written. Field 70 comes from the same Unicredit helper that the foreign
 * generator uses.
 */
package bg.dravodor.accounting.domain.payment.unicredit;

import bg.dravodor.accounting.domain.payment.multicash.MulticashBGBasePaymentLineGeneratorImpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.TextField;

import java.util.List;

public class UnicreditMulticashPaymentLineGeneratorImpl
        extends MulticashBGBasePaymentLineGeneratorImpl
{
    public UnicreditMulticashPaymentLineGeneratorImpl(PaymentSession[] paymentSessions, LineSeparator lineSeparator)
            throws BusinessDomainException
    {
        super(paymentSessions, lineSeparator);
    }

    @Override
    protected OutputField getOutputField52D()
    {
        // Only the bank account's SWIFT code follows the tag, with no account number.
        return new TextField(":52D:".concat(bankAccount.getSwift()));
    }

    @Override
    protected OutputField getOutputField57D(Payment payment)
    {
        // Uses the payment's own SWIFT code, not the ordering account's.
        return new TextField(":57D:".concat(payment.getSwift()));
    }

    @Override
    protected boolean withPageSeparator()
    {
        // Returning false tells the base generator to leave out the page separator.
        return false;
    }

    @Override
    protected List<OutputField> getOutputField70(Payment payment) throws BusinessDomainException
    {
        return getUnicreditOutputField70(payment);
    }
}
