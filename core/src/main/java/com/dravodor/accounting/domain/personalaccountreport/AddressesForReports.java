package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportNameModeEnum;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.serverbase.domain.language.Language;

/**
 * The name (and as asked the street, town and country) of a personal account as the personal account reports print
 * it: the name of the account's address in name mode "address", otherwise its short address; with the EU VAT number
 * when asked. The parts are joined by the separator (a line break when none is given, a blank for CSV output).
 */
public class AddressesForReports {

	private final String mAddress;

	public AddressesForReports(AccountingCompany company, PersonalAccountReportNameModeEnum nameMode, PersonalAccount account,
			Language language, boolean withStreet, boolean withTown, boolean withCountry, boolean withPhone, String separator,
			boolean withEuVatNo, boolean forCsv) {
		// An explicit separator always wins, even when forCsv is set. The default is a blank for
		// CSV and a line break otherwise.
		String sep = separator != null ? separator : (forCsv ? " " : "\n");
		CustSupAddress address = account.getAddress();
		IPostalAddress postal = address == null ? null : address.getPostalAddress();
		StringBuilder b = new StringBuilder();
		// Falls back to the account's short address when the name mode is not "address", when
		// there is no postal address, or when its name is null.
		String name = nameMode == PersonalAccountReportNameModeEnum.PARNME_ADDRESS && postal != null && postal.getName() != null
				? postal.getName() : account.getShortAddress();
		append(b, name, sep);
		if (postal != null) {
			if (withStreet) {
				append(b, postal.getStreet(), sep);
			}
			if (withTown) {
				// Postal code and town are joined by a blank and then trimmed. Code "1010" with no
				// town gives "1010"; with neither, the result is "", which append skips.
				append(b, ((postal.getPostalCode() == null ? "" : postal.getPostalCode()) + " "
						+ (postal.getTown() == null ? "" : postal.getTown())).trim(), sep);
			}
			if (withCountry && postal.getCountry() != null) {
				// Only the country code is printed, not the country name.
				append(b, postal.getCountry().getCode(), sep);
			}
		}
		// Phone and VAT number come from the address, not the postal address, so they can print
		// even when the postal address is null.
		if (withPhone && address != null) {
			append(b, address.getPhone(), sep);
		}
		if (withEuVatNo && address != null) {
			// The VAT number with prefix is preferred; the plain EC tax number is used only when
			// the prefixed one is null.
			append(b, address.getEcTaxNumberWithPrefix() != null ? address.getEcTaxNumberWithPrefix() : address.getEcTaxNumber(), sep);
		}
		mAddress = b.toString();
	}

	public String getAddress() {
		return mAddress;
	}

	private static void append(StringBuilder b, String part, String sep) {
		if (part != null && !part.isEmpty()) {
			// A separator goes only between non-empty parts, so skipped parts leave no doubled
			// separators. For example, name "A", no street and town "B" give "A\nB".
			b.append(b.length() == 0 ? "" : sep).append(part);
		}
	}
}
