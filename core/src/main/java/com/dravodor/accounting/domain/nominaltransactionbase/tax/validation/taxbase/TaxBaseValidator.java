/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.taxbase;

public class TaxBaseValidator {
}
