/*
 * Turns each payment of a payment session into its own text file. For every GeneratePayment, a
 * subclass supplies the line generator and the file name. The base class writes the lines with
 * CRLF endings into memory and encodes them as UTF-8 bytes. getFileExport drives the loop and
 * returns the files in the same order as the session's payments.
 */
package com.dravodor.accounting.domain.payment.reversefactoring;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.export.FinancePaymentExporter;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.FileExportStruct;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputStringWriter;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

public abstract class ReverseFactoringExporter
        extends
        FinancePaymentExporter {

	protected ReverseFactoringExporter(GeneratePaymentSession paymentSession) {
		super(paymentSession);
	}

	public FileExportStruct[] getFileExport()
	        throws BusinessDomainException {
		GeneratePayment[] generatePayments = getPaymentSession().getGeneratePayments();
		FileExportStruct[] files = new FileExportStruct[generatePayments.length];
		for (int i = 0; i < generatePayments.length; i++) {
			// The index passed on is 1-based, so the third payment gets 3 in its file name
			// context.
			files[i] = createFileExport(generatePayments[i], i + 1);
		}

		return files;
	}

	private FileExportStruct createFileExport(GeneratePayment payment, int index) throws BusinessDomainException {
		Appendable appender = new StringWriter();
		// Lines gather in the StringWriter and are read back only after the whole generator has
		// been written.
		OutputStringWriter lineWriter = new OutputStringWriter(appender, LineSeparator.CRLF);
		lineWriter.write(getLineGenerator(payment));

		ReverseFactoringFileNameContext context = new ReverseFactoringFileNameContext(index, payment);
		return new FileExportStruct(getFileName(context), appender.toString().getBytes(StandardCharsets.UTF_8));
	}

	protected abstract LineGenerator getLineGenerator(GeneratePayment payment) throws BusinessDomainException;

	protected abstract String getFileName(ReverseFactoringFileNameContext context);

	/**
	 * Returns false in this class; subclasses may override it.
	 */
	public boolean completeFileName() {
		return false;
	}
}
