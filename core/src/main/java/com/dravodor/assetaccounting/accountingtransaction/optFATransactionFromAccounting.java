package com.dravodor.assetaccounting.accountingtransaction;

/** IDL union */
public final class optFATransactionFromAccounting {
}
