package com.dravodor.accounting.domain.ecsaleslistcorrection;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.ecsaleslist.ECSalesListEntry;
import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;

public class ECSalesListCorrectionEntry {

	public static BigDecimal getNewReportedAmount() {
		throw new UnsupportedOperationException("ECSalesListCorrectionEntry.getNewReportedAmount");
	}

	public static ECSalesListEntry getOldECSalesListEntry() {
		throw new UnsupportedOperationException("ECSalesListCorrectionEntry.getOldECSalesListEntry");
	}

	public String getNewECCountryCode() {
		throw new UnsupportedOperationException("ECSalesListCorrectionEntry.getNewECCountryCode");
	}

	public String getNewEUTaxNumber() {
		throw new UnsupportedOperationException("ECSalesListCorrectionEntry.getNewEUTaxNumber");
	}

	public ECSalesListTaxTypeEnum getNewTaxType() {
		throw new UnsupportedOperationException("ECSalesListCorrectionEntry.getNewTaxType");
	}
}
