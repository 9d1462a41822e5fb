package com.dravodor.accounting.domain.ecsaleslist;

import java.math.BigDecimal;
import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;

public class ECSalesListEntry {

	public static BigDecimal getCalculatedResult() {
		throw new UnsupportedOperationException("ECSalesListEntry.getCalculatedResult");
	}

	public String getEcCountryCode() {
		throw new UnsupportedOperationException("ECSalesListEntry.getEcCountryCode");
	}

	public String getVatNumber() {
		throw new UnsupportedOperationException("ECSalesListEntry.getVatNumber");
	}

	public ECSalesListTaxTypeEnum getTaxType() {
		throw new UnsupportedOperationException("ECSalesListEntry.getTaxType");
	}
}
