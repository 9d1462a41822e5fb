/*
 * Version 3 domestic Multicash lines. Field 52D takes the SWIFT code of the inherited bank
 * account, and field 57D takes the SWIFT code of each payment. A page separator is added after
 * each document.
 */
package bg.dravodor.accounting.domain.payment.multicash.version3;

import bg.dravodor.accounting.domain.payment.multicash.MulticashBGBasePaymentLineGeneratorImpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.TextField;

/**
 * Генератор строк платежного файла
 *         Multicash (версия 3).
 */
public class MulticashBGPaymentLineGeneratorImpl extends MulticashBGBasePaymentLineGeneratorImpl {

    public MulticashBGPaymentLineGeneratorImpl(PaymentSession[] paymentSessions, LineSeparator lineSeparator)
        throws BusinessDomainException {
        super(paymentSessions, lineSeparator);
    }

    /**
     *
     * @see bg.dravodor.accounting.domain.payment.multicash.MulticashBGBasePaymentLineGeneratorImpl#getOutputField52D()
     */
    @Override protected OutputField getOutputField52D() {
        // Example: SWIFT "ABCDBGSF" gives ":52D:ABCDBGSF"; String.concat throws
        // NullPointerException if the SWIFT code is null.
        return new TextField(":52D:".concat(bankAccount.getSwift()));
    }

    /**
     * метод получения выходного поля с информацией :57D:
     */
    @Override protected OutputField getOutputField57D(Payment payment) {
        // Same prefix pattern as 52D, but the code comes from the individual payment rather than
        // the ordering account.
        return new TextField(":57D:".concat(payment.getSwift()));
    }

    /**
     * Надо ли добавлять после документа технический символ
     * постраничной разбивки
     */
    @Override protected boolean withPageSeparator() {
        return true;
    }

}
