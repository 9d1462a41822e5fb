package com.dravodor.accounting.domain.nominaltransactionbase;

/** The EU VAT number an entry is reported under. */
public class EUVATNumberHelper {

	/**
	 * The entry's EU VAT number in normal form (country prefix, number without separators); null
	 * when the entry has none or it has no number.
	 */
	public static IEUVATNumber getEUVATNumber(NominalLedgerEntry entry) {
		IEuVatNumber number = entry.getEuVatNumber();
		// A blank number counts as none, so an empty VAT number is never reported.
		if (number == null || number.getNumber() == null || number.getNumber().trim().isEmpty()) {
			return null;
		}
		// The copy goes through EuVatNumber, which strips blanks, dots and dashes and upper-cases
		// both parts.
		return new EuVatNumber(number);
	}
}
