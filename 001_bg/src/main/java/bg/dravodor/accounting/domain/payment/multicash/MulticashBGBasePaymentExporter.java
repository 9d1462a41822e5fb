/*
 * Collects a Multicash payment file in memory and hands it out as one windows-1251 encoded export.
 * createExport opens a line writer over a shared StringWriter and writes the lines of the
 * subclass's line generator into it. getFileExport only reads that buffer, so createExport must
 * run first or the export is empty. The file name and the line separator both depend on whether
 * the first payment session is foreign and on the Unicredit flag.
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

public abstract class MulticashBGBasePaymentExporter extends PaymentExporter {

	private OutputStringWriter fLineWriter;
	private final Appendable fAppender;
	protected static final LineSeparator LINE_SEPARATOR = LineSeparator.CRLF;

	public MulticashBGBasePaymentExporter() {
		super();
		this.fAppender = new StringWriter();
	}

	public FileExportStruct[] getFileExport() throws BusinessDomainException,
					UnsupportedEncodingException {
		return new FileExportStruct[] { new FileExportStruct(
						this.getFileName(), this.fAppender.toString().getBytes(
										"windows-1251")) };
	}

	public void createExport() throws BusinessDomainException {
		// Unicredit domestic files get LineSeparator.NONE; every other case, foreign or not
		// Unicredit, gets CRLF.
		this.fLineWriter = new OutputStringWriter(this.fAppender,
						this.isUnicreditMulticash() && !this.isForeignPayment()
										? LineSeparator.NONE
										: MulticashBGBasePaymentExporter.LINE_SEPARATOR);

		this.fLineWriter.write(this.getLineGenerator());
	}

	private String getFileName() {
		StringBuilder builder = new StringBuilder();

		// Example: Unicredit with a foreign payment gives Unicredit_Multicash.INT, while the
		// default domestic case gives Multicash.BGI.
		if (this.isUnicreditMulticash()) {
			builder.append("Unicredit_");
		}

		builder.append("Multicash.").append(
						this.isForeignPayment()
										? "INT"
										: "BGI");
		return builder.toString();
	}

	protected boolean isForeignPayment() {
		// Only the first session decides; an empty session array throws
		// ArrayIndexOutOfBoundsException here.
		return PaymentHelper.isForeignPayment(this.getPaymentSessions()[0]);
	}

	protected boolean isUnicreditMulticash() {
		return false;
	}

	public abstract LineGenerator getLineGenerator() throws BusinessDomainException;
}
