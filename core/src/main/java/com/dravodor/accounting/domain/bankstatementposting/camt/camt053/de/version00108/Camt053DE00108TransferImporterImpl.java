/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravodor.accounting.domain.bankstatementposting.camt.camt053.de.version00108;


public class Camt053DE00108TransferImporterImpl {

}
