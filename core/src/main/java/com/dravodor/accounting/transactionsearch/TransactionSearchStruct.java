/*
 * A class with no fields or methods, placed in the transaction search package.
 */
package com.dravodor.accounting.transactionsearch;

public class TransactionSearchStruct {
}
