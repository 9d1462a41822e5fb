/*
 * Two constants with no int mapping; ordinal() follows declaration order.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum SourceType {

	MANUAL, IMPORT;
}
