package com.dravodor.interfaces;

import java.math.BigDecimal;

/** A (German) tax rate valid at a date. */
public interface ITaxRateDE {

	BigDecimal getRate();
}
