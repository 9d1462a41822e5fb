package com.dravodor.personnel.domain.reports.deuvaccountprotocol;

import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import java.util.List;
import java.util.Map;

public class DeuvAccountProtocolReportDataSource {
	public DeuvAccountProtocolReportDataSource() {
	}

	public DeuvAccountProtocolReportDataSource(DEUVAdvice dEUVAdvice, List<DEUVAccount> list, List<DEUVDsbd> list2) {
	}

	public Map<String, Object> getParameters() {
		return null;
	}
}
