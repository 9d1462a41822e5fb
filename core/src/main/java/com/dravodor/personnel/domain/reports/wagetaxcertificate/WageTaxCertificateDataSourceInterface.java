package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * A data source of wage tax certificates: one record per certificate for the report (the
 * from-2016 data source serves the fields, its year class moves from certificate to certificate).
 */
public interface WageTaxCertificateDataSourceInterface extends JRDataSource {
}
