package com.dravodor.personnel.domain.reports.costingreportpre;

public class CostingReportPre {
}
