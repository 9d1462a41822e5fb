package pl.dravodor.accounting.domain.payment.pli;

import com.dravodor.framework.basictypes.FileExportStruct;
import com.dravodor.framework.domain.paymentbase.PaymentExporter;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputStringWriter;

import java.io.StringWriter;
import java.nio.charset.Charset;

/**
 * Exports the payments of the sessions in the Polish Elixir (PLI) format: one line per payment
 * from {@link PliPaymentSessionLineGeneratorImpl}, lines ended with CRLF, in the Polish Windows
 * code page. The caller completes the file name.
 */
public class PliPaymentExporter extends PaymentExporter {

	private static final String FILE_NAME = "Elixir.pli";
	/**
	 * windows-1250 holds the Polish letters that PliCharacterConverter keeps. Charset.forName
	 * throws at class initialisation if the JVM does not support it.
	 */
	private static final Charset CHARSET = Charset.forName("windows-1250");

	private final StringWriter mText = new StringWriter();

	@Override
	public void createExport() {
		// Lines pile up in mText, so a second call to createExport appends a second copy of every
		// line.
		new OutputStringWriter(mText, LineSeparator.CRLF).write(new PliPaymentSessionLineGeneratorImpl(getPaymentSessions()));
	}

	@Override
	public FileExportStruct[] getFileExport() {
		// Encoding happens here. Before createExport the file has no bytes, and characters outside
		// windows-1250 become the charset's replacement byte.
		return new FileExportStruct[] { new FileExportStruct(FILE_NAME, mText.toString().getBytes(CHARSET)) };
	}
}
