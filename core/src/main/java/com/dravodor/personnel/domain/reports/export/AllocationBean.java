package com.dravodor.personnel.domain.reports.export;

public class AllocationBean {
}
