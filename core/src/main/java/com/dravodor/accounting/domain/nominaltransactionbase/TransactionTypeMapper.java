/*
 * Turns a transaction type into a short code or a long name, German when DocumentCategoryMapper
 * judges the language German and English otherwise; both methods cover the same types.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.serverbase.domain.language.Language;

public class TransactionTypeMapper {

	public static String toString(Language language, TransactionType transactionType) {
		if (transactionType == null) {
			// A null type yields an empty string instead of an exception.
			return "";
		}
		boolean german = com.dravodor.accounting.domain.documenttype.DocumentCategoryMapper.isGermanLanguage(language);
		switch (transactionType) {
			case CASH_TRANSACTION:
				return german ? "KA" : "CA";
			case CASH_TRANSFER:
				return german ? "GT" : "CT";
			case CHEQUE_DEPOSIT:
				return german ? "SE" : "CD";
			case INVOICE_PAYABLE:
				return german ? "ER" : "PI";
			case INVOICE_RECEIVABLE:
				return german ? "AR" : "SI";
			case NOMINAL_LEDGER_TRANSACTION:
				return german ? "SK" : "NL";
			case PERSONAL_ACCOUNT_ADJUSTMENT:
				// The personal account adjustment code is PA in both languages.
				return german ? "PA" : "PA";
			case PURCHASE_REGISTER_INVOICE:
				return german ? "RB" : "PR";
			// Reached only by ENTERED_CURRENCY, which has no case and so shows its constant name.
			default:
				return transactionType.name();
		}
	}

	/**
	 * Same null and fallback rules as toString, but full names instead of two-letter codes.
	 */
	public static String toStringLong(Language language, TransactionType transactionType) {
		if (transactionType == null) {
			return "";
		}
		boolean german = com.dravodor.accounting.domain.documenttype.DocumentCategoryMapper.isGermanLanguage(language);
		switch (transactionType) {
			case CASH_TRANSACTION:
				return german ? "Kasse" : "Cash transaction";
			case CASH_TRANSFER:
				return german ? "Geldtransit" : "Cash transfer";
			case CHEQUE_DEPOSIT:
				return german ? "Scheckeinreichung" : "Cheque deposit";
			case INVOICE_PAYABLE:
				return german ? "Eingangsrechnung" : "Purchase invoice";
			case INVOICE_RECEIVABLE:
				return german ? "Ausgangsrechnung" : "Sales invoice";
			case NOMINAL_LEDGER_TRANSACTION:
				return german ? "Sachkontenbuchung" : "Nominal ledger transaction";
			case PERSONAL_ACCOUNT_ADJUSTMENT:
				return german ? "Personenkontenausgleich" : "Personal account adjustment";
			case PURCHASE_REGISTER_INVOICE:
				return german ? "Rechnungseingangsbuch" : "Purchase register invoice";
			// ENTERED_CURRENCY again falls through here and gives its enum name in either
			// language.
			default:
				return transactionType.name();
		}
	}
}
