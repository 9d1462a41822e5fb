package com.dravodor.assetaccounting.domain.accountingtransaction;

public class FATransactionFromAccountingPersistencyManager {
}
