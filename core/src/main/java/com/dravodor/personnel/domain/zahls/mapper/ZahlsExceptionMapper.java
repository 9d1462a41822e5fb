package com.dravodor.personnel.domain.zahls.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class ZahlsExceptionMapper {
	public static BusinessDomainException makeReferenceMustBeDifferentException() {
		return null;
	}

	public static Throwable makeNoValidPseudoDateOrEmployee() {
		return null;
	}

	public static Throwable makeNoCompanyOrDueDate() {
		return null;
	}

	public static BusinessDomainException makeInventoryNotAllowedException() {
		return null;
	}

	public static BusinessDomainException makeDateOfStartZahlsMissedException() {
		return null;
	}

	public static BusinessDomainException makePreviewStockBeforeJournException(String string) {
		return null;
	}
}
