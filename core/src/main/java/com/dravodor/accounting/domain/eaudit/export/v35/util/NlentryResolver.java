package com.dravodor.accounting.domain.eaudit.export.v35.util;

import java.util.Map;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.domain.eaudit.export.eauditdata.dto.TaxRateDetails;

public class NlentryResolver {

	public static Object getTaxRateDetails(NlentryContainer arg0, Map<String,TaxRateDetails> arg1) {
		throw new UnsupportedOperationException("NlentryResolver.getTaxRateDetails");
	}

	public static String getAccountCode(String arg0, Map<String,String> arg1) {
		throw new UnsupportedOperationException("NlentryResolver.getAccountCode");
	}
}
