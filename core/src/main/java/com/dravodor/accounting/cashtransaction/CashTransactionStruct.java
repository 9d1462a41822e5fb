package com.dravodor.accounting.cashtransaction;

public class CashTransactionStruct {
}
