package com.dravodor.accounting.domain.nominalledger;

public enum AccountType {
	ASSET;

}
