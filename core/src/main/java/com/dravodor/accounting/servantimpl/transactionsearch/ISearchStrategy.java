/*
 * An interface with no members, declared in the transaction search package.
 */
package com.dravodor.accounting.servantimpl.transactionsearch;


public interface ISearchStrategy {

}
