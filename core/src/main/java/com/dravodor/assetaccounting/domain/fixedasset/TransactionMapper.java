/*
 * Gives display texts of TransactionEnum values through EnumTexts, with or without a language. It
 * also turns a stored number back into its constant through TransactionEnum.from_int.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.EnumTexts;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.serverbase.domain.language.Language;

/** Display texts of {@link TransactionEnum}. */
public class TransactionMapper {

	public static String toString(Language language, TransactionEnum value) {
		return EnumTexts.toString(language, value);
	}

	public static String toString(TransactionEnum value) {
		return EnumTexts.toString(value);
	}

	public static TransactionEnum toTransactionType(int value) {
		return TransactionEnum.from_int(value);
	}
}
