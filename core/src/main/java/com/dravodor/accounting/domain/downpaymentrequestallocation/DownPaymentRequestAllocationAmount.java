/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.dravodor.accounting.domain.downpaymentrequestallocation;

public class DownPaymentRequestAllocationAmount {
}
