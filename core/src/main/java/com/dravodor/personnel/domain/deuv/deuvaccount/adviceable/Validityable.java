package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import java.math.BigDecimal;
import java.util.Date;

/** A value valid over a period (value positions and values derived from them). */
public interface Validityable {
	Date getValidFrom();

	Date getValidUntil();

	BigDecimal getResult();

	/**
	 * The factors and the buffer default to null. ValueInterval.calculate skips null, so they add
	 * nothing to a sum.
	 */
	default BigDecimal getFactor1() {
		return null;
	}

	default BigDecimal getFactor2() {
		return null;
	}

	default BigDecimal getPersistentBuffer4() {
		return null;
	}
}
