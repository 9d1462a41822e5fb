package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.serverbase.domain.language.Language;
import java.util.Map;

public class PersonalAccountBalanceStatisticSubReportDataSource {

	public PersonalAccountBalanceStatisticSubReportDataSource(Language arg0) {
	}

	public void setContainers(Map<String,SumControlAccountPDO> arg0, Map<String,SumControlAccountPDO> arg1) {
		throw new UnsupportedOperationException("PersonalAccountBalanceStatisticSubReportDataSource.setContainers");
	}
}
