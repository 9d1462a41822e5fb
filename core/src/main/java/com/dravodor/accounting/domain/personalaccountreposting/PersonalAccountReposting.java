/*
 * Declares an empty class with no fields or methods.
 */
package com.dravodor.accounting.domain.personalaccountreposting;


public class PersonalAccountReposting {

}
