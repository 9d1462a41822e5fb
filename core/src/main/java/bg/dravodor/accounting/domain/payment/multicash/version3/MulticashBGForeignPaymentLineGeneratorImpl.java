package bg.dravodor.accounting.domain.payment.multicash.version3;

import com.dravodor.serverbase.domain.textoutput.LineSeparator;

public class MulticashBGForeignPaymentLineGeneratorImpl {

	public MulticashBGForeignPaymentLineGeneratorImpl(Object object, LineSeparator lineSeparator) {
		throw new UnsupportedOperationException("MulticashBGForeignPaymentLineGeneratorImpl.<init>");
	}
}
