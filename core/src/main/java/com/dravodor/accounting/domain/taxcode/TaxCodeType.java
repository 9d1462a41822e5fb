/*
 * Three kinds a tax code can be: INPUT, OUTPUT, OUTPUT_INPUT.
 */
package com.dravodor.accounting.domain.taxcode;

public enum TaxCodeType {
	INPUT,
	OUTPUT,
	OUTPUT_INPUT;

}
