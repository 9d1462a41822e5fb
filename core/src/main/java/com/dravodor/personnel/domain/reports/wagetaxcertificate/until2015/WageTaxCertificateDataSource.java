/*
 * Declares an empty class with no fields or methods.
 */
package com.dravodor.personnel.domain.reports.wagetaxcertificate.until2015;

public class WageTaxCertificateDataSource {
}
