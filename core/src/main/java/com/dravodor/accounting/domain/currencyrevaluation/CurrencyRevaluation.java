/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.dravodor.accounting.domain.currencyrevaluation;

public class CurrencyRevaluation {
}
