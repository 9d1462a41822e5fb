package com.dravodor.framework.domain.reports;

import com.dravodor.base.exception.BusinessDomainException;

import java.util.Map;

/** a report data source whose report can go by fax: it tells the fax number and its parameters */
public interface JasperReportFaxDataSource {

	/**
	 * JasperReportManager treats a null number as empty and keeps only digits and '+'.
	 */
	String getFaxNumber();

	Map<String, Object> getParameters() throws BusinessDomainException;
}
