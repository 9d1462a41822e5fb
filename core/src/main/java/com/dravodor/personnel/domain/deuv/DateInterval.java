package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.exception.BusinessDomainException;
import java.util.Date;

public class DateInterval {
	public DateInterval() {
	}

	public DateInterval(Date date, Date date2) {
	}

	public DateInterval(Date date) {
	}

	public Object getValidFrom() throws BusinessDomainException {
		return null;
	}

	public Object getValidUntil() throws BusinessDomainException {
		return null;
	}

	public boolean isIntersection(Date date, Date date2) {
		return false;
	}

	public boolean isValid() {
		return false;
	}

	public boolean isIntersection(DateInterval dateInterval) {
		return false;
	}
}
