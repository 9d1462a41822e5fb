package com.dravodor.accounting.domain.taxregisterreport;

public class TaxRegisterReportHelper {
}
