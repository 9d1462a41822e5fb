/*
 * Three constants with no int mapping; ordinal() follows declaration order.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum PersonalAccountZeroBalanceType {

	ALL, WITHOUT_ZERO_BALANCE, ONLY_ZERO_BALANCE;
}
