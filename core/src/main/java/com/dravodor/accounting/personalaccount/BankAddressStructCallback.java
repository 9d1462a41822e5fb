/*
 * Declares an empty interface with no methods, named for BankAddressStruct.
 */
package com.dravodor.accounting.personalaccount;


public interface BankAddressStructCallback {

}
