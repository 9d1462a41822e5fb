/*
 * An enumeration of the three constants ALL, DEBIT and CREDIT, without any fields or methods.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum DRDSelectionType {

	ALL, DEBIT, CREDIT;
}
