package com.dravodor.personnel.domain.reports.valuetypedatasheetpre;

public class ValueTypeDataSheetPre {
}
