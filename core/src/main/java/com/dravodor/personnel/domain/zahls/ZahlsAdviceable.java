package com.dravodor.personnel.domain.zahls;

import com.dravodor.base.exception.BusinessDomainException;

public class ZahlsAdviceable {
	public String getAzVu() {
		return null;
	}

	public Object getValidFrom() throws BusinessDomainException {
		return null;
	}

	public Object getAfterJournalized() {
		return null;
	}
}
