/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.dravodor.accounting.domain.accountstatementreport.cashbook;


public class CashBookReportSubCurrenciesSumDataSource {

}
