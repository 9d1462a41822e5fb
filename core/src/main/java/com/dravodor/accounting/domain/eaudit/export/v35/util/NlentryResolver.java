package com.dravodor.accounting.domain.eaudit.export.v35.util;

import com.dravodor.accounting.domain.eaudit.export.eauditdata.dto.TaxRateDetails;
import com.dravodor.accounting.domain.eaudit.validation.EAuditErrorMessage;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Map;

/** Looks up what a transaction record needs of a nominal ledger entry in the maps read before the export. */
public final class NlentryResolver {

	private NlentryResolver() {
	}

	/** the tax rate of the entry (its fixed tax rate if it has one), null for an entry without tax */
	public static TaxRateDetails getTaxRateDetails(NlentryContainer entry, Map<String, TaxRateDetails> taxRates) {
		// The fixed rate wins whenever it is set, even if a normal rate is set too. An oid missing
		// from the map also gives null, the same as an entry without tax.
		String oid = entry.oidfixtaxrate != null ? entry.oidfixtaxrate : entry.oidtaxrate;
		return oid == null ? null : taxRates.get(oid);
	}

	/** the code of the account; an account missing from the map is an error */
	public static String getAccountCode(String oidAccount, Map<String, String> accountCodes) throws BusinessDomainException {
		// A null account oid is treated like an unknown one and raises ACCOUNT_NOT_FOUND with null
		// as the value.
		String code = oidAccount == null ? null : accountCodes.get(oidAccount);
		if (code == null) {
			throw ExceptionMapper.makeDomainException(EAuditErrorMessage.ACCOUNT_NOT_FOUND, oidAccount);
		}
		return code;
	}
}
