/*
 * Returns the non-deductible input tax text, German when the language's locale is German and
 * English otherwise, including for null.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.serverbase.domain.language.Language;

public class TransactionTranslatableResourceUtils {

	public static String getNonDeductibleTaxDescription(Language language) {
		return TransactionTranslatableResource.NON_DEDUCTIBLE_TAX.getValue(language);
	}
}
