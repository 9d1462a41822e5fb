/*
 * Builds the domain exception raised when a mirror account needs the control account flag.
 */
package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.base.exception.BusinessDomainException;

public class NominalLedgerExceptionMapper {

	public static BusinessDomainException makeFlagControlAccountForMirrorAccountDomainException(String string) {
		// String.valueOf turns a null argument into the text "null" rather than failing.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("NominalLedger", "NominalLedgerExceptionMapper.makeFlagControlAccountForMirrorAccountDomainException", String.valueOf(string), 1, "Flag control account for mirror account");
	}
}
