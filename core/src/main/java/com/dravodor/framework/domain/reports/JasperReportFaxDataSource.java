package com.dravodor.framework.domain.reports;


public interface JasperReportFaxDataSource {

}
