/*
 * Turns a stored integer into its AccountingSymbolEnum constant by delegating to from_int, with no
 * check of its own.
 */
package com.dravodor.personnel.domain.pcompany.allocation.assignment.mapper;

import com.dravodor.personnel.domain.pcompany.allocation.assignment.AccountingSymbolEnum;

public class AccountingSymbolEnumMapper {

	public static AccountingSymbolEnum toAccountingSymbolEnum(int value) {
		return AccountingSymbolEnum.from_int(value);
	}
}
