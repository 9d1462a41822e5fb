package com.dravodor.accounting.domain.personalaccount;

public enum ChargeAtTheExpenseOfType {

	ORDERING_PARTY, BENEFICIARY, SHARED;
}
