package com.dravodor.framework.domain.country.vatcheck;

import com.dravodor.base.vat.VATException;
import com.dravodor.base.vat.VATMatch;
import com.dravodor.base.vat.VATResponseCode;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.time.OffsetDateTime;
import java.util.Date;

/**
 * Base of the services that check a VAT id qualified (with name and address) against an
 * authority (BZSt, VIES); each implements {@link IVATQualifiedCheckService}. Holds the mapping of
 * the client answers to {@link VATQualifiedCheck}.
 */
public abstract class VATQualifiedCheckService {

	/** A (match) is valid, B (no match) invalid; a field not asked for or not answered stays unchecked. */
	protected VATQualifiedCheckResultType toCheckResultType(VATMatch match) {
		if (match == null) {
			return VATQualifiedCheckResultType.UNCHECKED;
		}
		switch (match) {
			case MATCH:
				return VATQualifiedCheckResultType.VALID;
			case NO_MATCH:
				return VATQualifiedCheckResultType.INVALID;
			// Any other VATMatch value counts as unchecked, not as invalid.
			default:
				return VATQualifiedCheckResultType.UNCHECKED;
		}
	}

	/** The VAT id itself: valid, invalid, or unchecked when the request could not be handled. */
	protected VATQualifiedCheckResultType toCheckResultType(VATResponseCode code) {
		if (code == null) {
			return VATQualifiedCheckResultType.UNCHECKED;
		}
		switch (code) {
			case VALID:
				return VATQualifiedCheckResultType.VALID;
			case INVALID:
				return VATQualifiedCheckResultType.INVALID;
			// Any other code, such as INVALID_REQUEST, counts as unchecked.
			default:
				return VATQualifiedCheckResultType.UNCHECKED;
		}
	}

	protected Date toDate(OffsetDateTime dateTime) {
		// The offset is dropped and the instant kept, so 10:00+02:00 and 08:00Z give the same
		// Date.
		return dateTime == null ? null : Date.from(dateTime.toInstant());
	}

	/**
	 * A check the client refused or could not make: every field unchecked, checked now, with the
	 * answer code of an invalid request.
	 */
	protected VATQualifiedCheck toVATQualifiedCheckResponse(VATException e, VATQualifiedCheckRequest request) {
		// The exception is logged and not rethrown; the caller receives a result instead.
		ExceptionMapper.printException(e);
		// Five unchecked results, the current time, the error id of INVALID_REQUEST, the VAT id or
		// "", and the letter flag taken from the request.
		return new VATQualifiedCheck(
			VATQualifiedCheckResultType.UNCHECKED,
			VATQualifiedCheckResultType.UNCHECKED,
			VATQualifiedCheckResultType.UNCHECKED,
			VATQualifiedCheckResultType.UNCHECKED,
			VATQualifiedCheckResultType.UNCHECKED,
			new Date(),
			VATResponseCode.INVALID_REQUEST.getErrorId(),
			request.getLookupVAT() == null ? "" : request.getLookupVAT().toString(),
			null,
			null,
			null,
			request.isWithCofirmationLetter());
	}
}
