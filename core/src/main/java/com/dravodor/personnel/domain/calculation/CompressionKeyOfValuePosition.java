/*
 * Value key over six attributes of a value position; equals and hashCode both cover all six, nulls
 * included, so equal keys find each other in hash-based maps and sets.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

public class CompressionKeyOfValuePosition {
	private ValueType mValueType;
	private Date mValidFrom;
	private BigDecimal mPerformanceFactor;
	private BigDecimal mPercentage;
	private CostCenter mCostCenter;
	private CostUnit mCostUnit;

	public CompressionKeyOfValuePosition(ValueType valueType, Date validFrom, BigDecimal performanceFactor, BigDecimal percentage, CostCenter costCenter, CostUnit costUnit) {
		mValueType = valueType;
		mValidFrom = validFrom;
		mPerformanceFactor = performanceFactor;
		mPercentage = percentage;
		mCostCenter = costCenter;
		mCostUnit = costUnit;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// getClass rather than instanceof, so an instance of a subclass never equals a plain key.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		CompressionKeyOfValuePosition other = (CompressionKeyOfValuePosition) obj;
		// BigDecimal.equals also compares scale, so a performance factor of 1.0 and one of 1.00
		// give different keys.
		return Objects.equals(mValueType, other.mValueType) && Objects.equals(mValidFrom, other.mValidFrom)
				&& Objects.equals(mPerformanceFactor, other.mPerformanceFactor) && Objects.equals(mPercentage, other.mPercentage)
				&& Objects.equals(mCostCenter, other.mCostCenter) && Objects.equals(mCostUnit, other.mCostUnit);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares; with no setters the hash stays fixed
		// after construction.
		return Objects.hash(mValueType, mValidFrom, mPerformanceFactor, mPercentage, mCostCenter, mCostUnit);
	}
}
