package com.dravodor.personnel.domain.reports.wagetax;

public class WageTaxReportBean {
}
