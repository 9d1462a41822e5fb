package com.dravodor.accounting.domain.monitoringpersonalaccount;


public class MonitoringComplaintSortType {

}
