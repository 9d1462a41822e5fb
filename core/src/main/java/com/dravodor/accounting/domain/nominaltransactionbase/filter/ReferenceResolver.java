package com.dravodor.accounting.domain.nominaltransactionbase.filter;

import com.dravodor.accounting.basictypes.filter.FilterFieldValue;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.framework.domain.company.JurisdictionType;

/**
 * Decides in which column a reference typed by the user is searched. In Polish companies a
 * reference written with the prefix "KSEF" is the number of the invoice in the KSeF register
 * (column KSEFNUMBER); every other reference is the reference number of the document.
 */
public class ReferenceResolver {

	public static final String KSEF_PREFIX = "KSEF";

	private ReferenceResolver() {
	}

	/** the column and value for the reference; null for an empty reference */
	public static FilterFieldValue resolveOpenItemReferenceSearch(String reference, String companyOid) {
		// Blank input yields null, not a filter on an empty value.
		if (reference == null || reference.trim().isEmpty()) {
			return null;
		}
		String value = reference.trim();
		// Prefix matched in any case ("ksef" too); "KSEF" alone stays a reference number. The
		// company is looked up only after the prefix matched.
		if (value.length() > KSEF_PREFIX.length() && value.regionMatches(true, 0, KSEF_PREFIX, 0, KSEF_PREFIX.length())
				&& isPolishCompany(companyOid)) {
			// Blanks after the prefix are dropped: "KSEF 5200" searches "5200", never an empty
			// number.
			return new FilterFieldValue("KSEFNUMBER", value.substring(KSEF_PREFIX.length()).trim());
		}
		return new FilterFieldValue("REFERENCENUMBER", value);
	}

	private static boolean isPolishCompany(String companyOid) {
		if (companyOid == null) {
			return false;
		}
		AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(companyOid);
		return company != null && company.getJurisdictionType() == JurisdictionType.PL;
	}
}
