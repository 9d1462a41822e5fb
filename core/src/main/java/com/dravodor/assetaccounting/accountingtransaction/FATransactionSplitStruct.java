package com.dravodor.assetaccounting.accountingtransaction;

public class FATransactionSplitStruct {
}
