/*
 * Builds a Multicash bank payment file in memory and hands it out as one file encoded in
 * windows-1251. createExport must run before getFileExport: it writes the subclass's line
 * generator output into the shared appender, which getFileExport then reads back and encodes. The
 * file name and the writer's line separator both depend on two flags: foreign payment and the
 * Unicredit variant. The foreign-payment flag is taken from the first payment session only.
 */
package bg.dravodor.accounting.domain.payment.multicash;

import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.FileExportStruct;
import com.dravodor.framework.domain.paymentbase.PaymentExporter;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputStringWriter;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

/**
 * Экспорт платежей в файловый банковский формат
 *         Multicash.
 */
public abstract class MulticashBGBasePaymentExporter extends PaymentExporter {
    protected static final LineSeparator LINE_SEPARATOR = LineSeparator.CRLF;
    private OutputStringWriter lineWriter;
    /**
     * Shared buffer: filled by createExport, read by getFileExport, and never cleared in this
     * class.
     */
    private final Appendable appender = new StringWriter();


    @Override
    public FileExportStruct[] getFileExport() throws BusinessDomainException, UnsupportedEncodingException {
        return new FileExportStruct[]{
            new FileExportStruct(getFileName(), appender.toString().getBytes("windows-1251"))
        };
    }

    @Override
    public void createExport() throws BusinessDomainException {
        // The writer is rebuilt on each call but wraps the same appender.
        lineWriter = new OutputStringWriter(appender, getWriterLineSeparator());
        lineWriter.write(getLineGenerator());
    }

    protected LineSeparator getWriterLineSeparator() {
        // Unicredit and domestic gives NONE; every other combination gives CRLF.
        return isUnicreditMulticash() && ! isForeignPayment() ? LineSeparator.NONE : LINE_SEPARATOR;
    }

    // имя файла
    private String getFileName() {
        // Example: Unicredit with a foreign payment gives "Unicredit_Multicash.INT"; the default
        // variant with a domestic payment gives "Multicash.BGI".
        StringBuilder b = new StringBuilder();
        // для варианта "Unicredit Multicash"
        // к имени файла спереди добавляем текст "Unicredit_"
        if (isUnicreditMulticash()) {
            b.append("Unicredit_");
        }

        // для платежей в валюте
        // приписываем "INT", иначе "BGI"
        b.append("Multicash.").append(isForeignPayment() ? "INT" : "BGI");

        return b.toString();
    }

    public abstract LineGenerator getLineGenerator() throws BusinessDomainException;

    protected boolean isForeignPayment() {
        // An empty session array throws ArrayIndexOutOfBoundsException here.
        return PaymentHelper.isForeignPayment(getPaymentSessions()[0]);
    }

    protected boolean isUnicreditMulticash () {
        return false;
    }

}
