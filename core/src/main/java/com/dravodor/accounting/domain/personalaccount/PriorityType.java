/*
 * Three levels, ordered LOW below HIGH by ordinal and compareTo.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum PriorityType {

	LOW, NORMAL, HIGH;
}
