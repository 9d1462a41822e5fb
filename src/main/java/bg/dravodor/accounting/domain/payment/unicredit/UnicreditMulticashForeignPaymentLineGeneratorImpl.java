/*
 * Builds the Unicredit form of the Multicash foreign-payment lines by overriding hooks of the
 * shared Bulgarian Multicash foreign generator. Field 52A carries the ordering account's IBAN and
 * SWIFT code on two lines. Field 59 takes the payment's short-address-owner value in electronic
 * IBAN format. Field 50 is switched off, and field 70 comes from the Unicredit helper in the base
 * class.
 */
package bg.dravodor.accounting.domain.payment.unicredit;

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

public class UnicreditMulticashForeignPaymentLineGeneratorImpl
        extends MulticashBGBaseForeignPaymentLineGeneratorImpl
{
    public UnicreditMulticashForeignPaymentLineGeneratorImpl(PaymentSession[] paymentSessions, LineSeparator lineSeparator)
            throws BusinessDomainException
    {
        super(paymentSessions, lineSeparator);
    }

    @Override
    protected List<OutputField> getOutputField52A()
    {
        List<OutputField> fields = new ArrayList<>();
        // The IBAN comes from the bank account's other reference, prefixed with the literal tag
        // and /D/ marker. The line separator then puts the SWIFT code on its own line.
        fields.add(new TextField(":52A:/D/".concat(PaymentHelper.getIbanForElectronicFormat(bankAccount.getOtherReference()))));
        fields.add(lineSeparator);
        fields.add(new TextField(bankAccount.getSwift()));
        return fields;
    }

    @Override
    protected String getValueOfField59(Payment payment)
    {
        return PaymentHelper.getIbanForElectronicFormat(payment.getShortAddressOwner());
    }

    @Override
    protected boolean withField50()
    {
        // Returning false from this base-class hook switches field 50 off for this format.
        return false;
    }

    @Override
    protected List<OutputField> getOutputField70(Payment payment) throws BusinessDomainException
    {
        return getUnicreditOutputField70(payment);
    }
}
