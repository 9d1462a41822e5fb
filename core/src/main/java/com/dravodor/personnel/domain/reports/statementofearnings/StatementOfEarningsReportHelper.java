package com.dravodor.personnel.domain.reports.statementofearnings;

public class StatementOfEarningsReportHelper {
}
