package com.dravodor.personnel.domain.reports.remaindaysreportpre;

public class RemainDaysReportPre {
}
