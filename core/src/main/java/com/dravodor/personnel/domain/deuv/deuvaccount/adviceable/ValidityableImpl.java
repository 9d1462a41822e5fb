package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import java.math.BigDecimal;
import java.util.Date;

public class ValidityableImpl {
	public ValidityableImpl() {
	}

	public ValidityableImpl(Date date, Date date2, BigDecimal bigDecimal) {
	}
}
