package com.dravodor.personnel.domain.reports;

public class ReportThirdFilterStruct {
}
