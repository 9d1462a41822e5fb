/*
 * A class with no fields or methods in the transaction search package.
 */
package com.dravodor.accounting.servantimpl.transactionsearch;


public class NltransactionContainerMap {

}
