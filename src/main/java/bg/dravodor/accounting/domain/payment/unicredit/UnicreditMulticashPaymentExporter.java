/*
 * Exports Unicredit Multicash payments by choosing between the foreign and the domestic Unicredit
 * line generator. Both generators get the same payment sessions and line separator.
 */
package bg.dravodor.accounting.domain.payment.unicredit;

import bg.dravodor.accounting.domain.payment.multicash.MulticashBGBasePaymentExporter;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;

public class UnicreditMulticashPaymentExporter
        extends MulticashBGBasePaymentExporter
{

    @Override
    public LineGenerator getLineGenerator() throws BusinessDomainException
    {
        if (isForeignPayment())
            return new UnicreditMulticashForeignPaymentLineGeneratorImpl(getPaymentSessions(), LINE_SEPARATOR);
        else
            return new UnicreditMulticashPaymentLineGeneratorImpl(getPaymentSessions(), LINE_SEPARATOR);
    }

    @Override
    protected boolean isUnicreditMulticash()
    {
        return true;
    }
}
