/*
 * Plain three-value enum: ALL, ZERO and NOT_ZERO; no behaviour of its own.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum PaymentDaysZeroType {

	ALL, ZERO, NOT_ZERO;
}
