/*
 * The single credit-limit type, which getApprovedLimitForDate compares against each limit's type.
 */
package com.dravodor.accounting.domain.personalaccount;


public enum CreditLimitType {

	CREDIT_LIMIT;
}
