package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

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

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		CompressionKeyOfValuePosition other = (CompressionKeyOfValuePosition) obj;
		return Objects.equals(mArg0_0, other.mArg0_0) && Objects.equals(mArg0_1, other.mArg0_1)
				&& Objects.equals(mArg0_2, other.mArg0_2) && Objects.equals(mArg0_3, other.mArg0_3)
				&& Objects.equals(mArg0_4, other.mArg0_4) && Objects.equals(mArg0_5, other.mArg0_5);
	}

	@Override
	public int hashCode() {
		return Objects.hash(mArg0_0, mArg0_1, mArg0_2, mArg0_3, mArg0_4, mArg0_5);
	}
}
