/*
 * Extends the base split with setters for the entered amount and its fixed and variable parts, the
 * closing period marks and the cost activity, plus two flags that can only be read.
 */
package com.dravodor.costing.base.domain.actcostingdata;

import com.dravodor.costing.base.domain.costingbase.ICostingSplitBase;
import com.dravodor.costing.base.domain.costingquantity.CostActivity;
import java.math.BigDecimal;
import java.util.Date;

/** A split of a posted costing with its amounts. */
public interface ICostingSplit extends ICostingSplitBase {

	void setEnteredAmount(BigDecimal amount);

	void setEnteredAmountFix(BigDecimal amount);

	void setEnteredAmountVar(BigDecimal amount);

	void setIsFromEndPeriod(boolean value);

	void setEndPeriodNumber(int number);

	void setEndPeriodTransDate(Date date);

	boolean getIsRecurring();

	boolean getIsBankStatementPosting();

	void setCostActivity(CostActivity costActivity);
}
