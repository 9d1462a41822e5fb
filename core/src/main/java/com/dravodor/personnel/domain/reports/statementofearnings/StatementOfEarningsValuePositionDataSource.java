package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsResultBean;
import java.util.Iterator;

public class StatementOfEarningsValuePositionDataSource {
	public StatementOfEarningsValuePositionDataSource() {
	}

	public StatementOfEarningsValuePositionDataSource(StatementOfEarningsReportDataSource statementOfEarningsReportDataSource, Iterator<StatementOfEarningsResultBean> iterator) {
	}
}
