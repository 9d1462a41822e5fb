package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.serverbase.domain.language.Language;

public class TransactionTranslatableResourceUtils {

	public static String getNonDeductibleTaxDescription(Language language) {
		throw new UnsupportedOperationException("TransactionTranslatableResourceUtils.getNonDeductibleTaxDescription");
	}
}
