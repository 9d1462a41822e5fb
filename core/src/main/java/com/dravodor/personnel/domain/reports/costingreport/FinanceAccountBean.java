/*
 * Declares an empty public class with only the implicit default constructor.
 */
package com.dravodor.personnel.domain.reports.costingreport;

public class FinanceAccountBean {
}
