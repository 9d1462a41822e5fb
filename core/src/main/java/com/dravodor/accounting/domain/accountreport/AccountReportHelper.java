package com.dravodor.accounting.domain.accountreport;

public class AccountReportHelper {
}
