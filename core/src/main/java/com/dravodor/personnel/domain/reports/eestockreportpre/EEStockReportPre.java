package com.dravodor.personnel.domain.reports.eestockreportpre;

public class EEStockReportPre {
}
