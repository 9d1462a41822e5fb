/*
 * Statuses of a credit limit; Customer.getApprovedLimitForDate counts only APPROVED limits.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum CreditLimitStatusType {

	REQUESTED, APPROVED, REJECTED;
}
