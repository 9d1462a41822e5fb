/*
 * Three fixed values: ALL, DEBIT_BALANCE and CREDIT_BALANCE; no behaviour of its own.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum OnlyWhenDebCredBalanceType {

	ALL, DEBIT_BALANCE, CREDIT_BALANCE;
}
