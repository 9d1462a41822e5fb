package bg.dravodor.accounting.domain.payment.multicash;

import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;

public class MultiCashSKCharacterConverter implements OutputCharacterConverter {

	@Override
	public String convert(String text) {
		throw new UnsupportedOperationException("MultiCashSKCharacterConverter.convert");
	}
}
