/*
 * Three fixed values for an account's declaration type: NONE, GOODS and SERVICES.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum DeclarationType {

	NONE, GOODS, SERVICES;
}
