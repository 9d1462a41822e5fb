package bg.dravodor.accounting.domain.payment.multicash.version2;

import bg.dravodor.accounting.domain.payment.multicash.MulticashBGBasePaymentExporter;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;

/**
 * Экспорт платежей в файловый банковский формат
 *         Multicash (версия 2).
 */
public class MulticashBGPaymentExporter extends MulticashBGBasePaymentExporter {

    /**
     * Version 2 has only the domestic generator, so foreign-currency sessions get it too. It receives
     * CRLF, so line breaks come from the generator.
     */
    @Override
    public LineGenerator getLineGenerator() throws BusinessDomainException {
        // A new generator is built on every call.
        return new MulticashBGPaymentLineGeneratorImpl(getPaymentSessions(), LINE_SEPARATOR);
    }

    /**
     * The generator ends its lines itself, so the writer adds no separators and lines are not
     * terminated twice.
     */
    @Override
    protected LineSeparator getWriterLineSeparator() {
        // Must stay paired with the LINE_SEPARATOR passed to the generator; switching only one of
        // them gives lines without breaks or with doubled breaks.
        return LineSeparator.NONE;
    }

}
