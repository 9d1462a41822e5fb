package com.dravodor.personnel.domain.reports.statementofcontributionpaid;

public interface IPCompanyDataSource {
}
