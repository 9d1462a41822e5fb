/*
 * An empty class in the export package, declaring no fields or methods.
 */
package com.dravodor.accounting.domain.payment.export;


public class PaymentExportHelper {

}
