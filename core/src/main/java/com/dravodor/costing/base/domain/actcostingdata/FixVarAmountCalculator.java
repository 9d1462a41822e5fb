package com.dravodor.costing.base.domain.actcostingdata;

import com.dravodor.costing.base.domain.costcentrebase.ICostCentreBase;
import com.dravodor.costing.base.domain.costingsetup.CostingSetup;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

/**
 * Splits an amount into its fixed and variable part: a cost type with fix/var split takes its fix
 * percentage as the fixed part (rounded to the currency), the rest is variable; other cost types
 * are fully variable.
 */
public class FixVarAmountCalculator {

	private final BigDecimal mAmountFix;
	private final BigDecimal mAmountVar;

	public FixVarAmountCalculator(CostingSetup costingSetup, CostTypeBase costType, ICostCentreBase costCentre, BigDecimal amount,
			ICurrency currency) {
		// A null amount counts as zero, which gives zero for both parts.
		BigDecimal total = amount == null ? BigDecimal.ZERO : amount;
		BigDecimal fix = BigDecimal.ZERO;
		if (costType != null && costType.getFixVarSplit() && costType.getFixPercentage() != null) {
			// Dividing by 100 always terminates, so no rounding mode is needed. E.g. 33.33 at
			// 12.5% gives 4.166250, which becomes 4.17 when no currency is given.
			fix = total.multiply(costType.getFixPercentage()).divide(BigDecimal.valueOf(100));
			fix = currency == null ? fix.setScale(2, java.math.RoundingMode.HALF_UP) : currency.round(fix);
		}
		mAmountFix = fix;
		// The variable part is what is left after rounding, so fix plus var always equals the
		// amount: 33.33 - 4.17 = 29.16.
		mAmountVar = total.subtract(fix);
	}

	public BigDecimal getAmountFix() {
		return mAmountFix;
	}

	public BigDecimal getAmountVar() {
		return mAmountVar;
	}
}
