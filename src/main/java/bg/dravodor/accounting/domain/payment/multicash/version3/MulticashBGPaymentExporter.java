/*
 * Multicash version 3 export. It chooses a foreign or a domestic line generator from the first
 * session's currency check and passes CRLF to both generators. Its writer is given no separator of
 * its own.
 */
package bg.dravodor.accounting.domain.payment.multicash.version3;

import bg.dravodor.accounting.domain.payment.multicash.MulticashBGBasePaymentExporter;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;

/**
 * Экспорт платежей в файловый банковский формат
 *         Multicash (версия 3).
 */
public class MulticashBGPaymentExporter extends MulticashBGBasePaymentExporter {

    @Override
    public LineGenerator getLineGenerator() throws BusinessDomainException {

        if (isForeignPayment()) {
            // Both generators get the full session array, not just the first session.
            return new MulticashBGForeignPaymentLineGeneratorImpl(getPaymentSessions(), LINE_SEPARATOR);
        } else {
            return new MulticashBGPaymentLineGeneratorImpl(getPaymentSessions(), LINE_SEPARATOR);
        }
    }

    @Override
    protected LineSeparator getWriterLineSeparator() {
        // Overrides the base rule, so the Unicredit flag has no effect on the writer separator
        // here.
        return LineSeparator.NONE;
    }

}
