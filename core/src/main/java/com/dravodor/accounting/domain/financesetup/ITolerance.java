/*
 * Pairs a tolerance amount with a tolerance percentage so the two are read together.
 */
package com.dravodor.accounting.domain.financesetup;

import java.math.BigDecimal;

public interface ITolerance {

	BigDecimal getAmount();

	BigDecimal getPercentage();
}
