/*
 * Declares an empty class without fields, methods or a supertype.
 */
package pl.dravodor.accounting.domain.payment.santander;

public class SantanderPLPaymentExporter {
}
