package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;
import java.util.Date;

public class CompressionKeyOfValuePosition {
	private ValueType mArg0_0;
	private Date mArg0_1;
	private BigDecimal mArg0_2;
	private BigDecimal mArg0_3;
	private CostCenter mArg0_4;
	private CostUnit mArg0_5;

	public CompressionKeyOfValuePosition(ValueType p0, Date p1, BigDecimal p2, BigDecimal p3, CostCenter p4, CostUnit p5) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
		mArg0_5 = p5;
	}
}
