/*
 * A discount, read as its amount, base amount, due date and percent.
 */
package com.dravodor.accounting.domain.openitem;

import java.math.BigDecimal;
import java.util.Date;

public interface IOpenItemDiscount {

	BigDecimal getAmount();

	BigDecimal getBaseAmount();

	Date getDueDate();

	BigDecimal getPercent();
}
