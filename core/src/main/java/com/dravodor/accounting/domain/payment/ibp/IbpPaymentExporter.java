/*
 * A public class with no fields, constructors or methods, so it holds no state.
 */
package com.dravodor.accounting.domain.payment.ibp;


public class IbpPaymentExporter {

}
