package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountDEUEVBean {
}
