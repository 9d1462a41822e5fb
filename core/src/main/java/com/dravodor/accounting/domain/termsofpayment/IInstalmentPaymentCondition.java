/*
 * Marker type with no methods; TermOfPayment hands out none.
 */
package com.dravodor.accounting.domain.termsofpayment;

public interface IInstalmentPaymentCondition {
}
