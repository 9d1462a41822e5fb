package com.dravodor.accounting.domain.personalaccountreport;

import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;

public class PersonalAccountBalanceReportDataSelector {

	public boolean validateDatasetElement(Object[] arg0, boolean arg1, boolean arg2, boolean arg3, boolean arg4, boolean arg5, Date arg6, FinancialYear arg7) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportDataSelector.validateDatasetElement");
	}
}
