package com.dravodor.personnel.domain.reports.wagetaxcertificate;

public interface WageTaxCertificateDataSourceInterface {
}
