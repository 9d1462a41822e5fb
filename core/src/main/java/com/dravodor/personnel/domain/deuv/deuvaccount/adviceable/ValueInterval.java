/*
 * Sums one chosen field over the dated values that overlap an asked period. Each constructor
 * copies its input into its own list. calculate filters that list by overlap and adds the non-null
 * values of the field. getValuePositions gets back the entries that are real value positions.
 */
package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The values of a set of value positions over time: calculate sums one field of every position
 * whose validity overlaps the asked period.
 */
public class ValueInterval {
	/** The field of a position that is summed. */
	public enum Field {
		RESULT, FACTOR1, FACTOR2, PB4
	}

	private final List<Validityable> mValidityables;

	public ValueInterval() {
		mValidityables = new ArrayList<>();
	}

	public ValueInterval(ValuePosition[] valuePositions) {
		mValidityables = new ArrayList<>(Arrays.asList(valuePositions));
	}

	public ValueInterval(Validityable[] validityables) {
		mValidityables = new ArrayList<>(Arrays.asList(validityables));
	}

	public BigDecimal calculate(Date validFrom, Date validUntil) {
		return calculate(validFrom, validUntil, Field.RESULT);
	}

	public BigDecimal calculate(Field field, Date validFrom, Date validUntil) {
		return calculate(validFrom, validUntil, field);
	}

	public BigDecimal calculate(Date validFrom, Date validUntil, Field field) {
		BigDecimal result = BigDecimal.ZERO;
		for (Validityable each : mValidityables) {
			// The overlap test keeps both bounds inclusive as DateHelper compares them: a value
			// from 1 March to 31 March counts for a period from 31 March to 30 April, and one
			// ending 30 March does not.
			if (DateHelper.beforeOrEqual(each.getValidFrom(), validUntil)
					&& DateHelper.afterOrEqual(each.getValidUntil(), validFrom)) {
				BigDecimal value = get(each, field);
				// A missing field adds nothing, so a ValidityableImpl contributes zero for
				// FACTOR1, FACTOR2 or PB4; an empty list or a period with no overlap gives ZERO.
				if (value != null) {
					result = result.add(value);
				}
			}
		}
		return result;
	}

	private static BigDecimal get(Validityable each, Field field) {
		switch (field) {
			case FACTOR1:
				return each.getFactor1();
			case FACTOR2:
				return each.getFactor2();
			case PB4:
				return each.getPersistentBuffer4();
			// RESULT, the only enum value not named above, lands here.
			default:
				return each.getResult();
		}
	}

	/** The value positions among the values (derived values left out). */
	public ValuePosition[] getValuePositions() {
		List<ValuePosition> result = new ArrayList<>();
		for (Validityable each : mValidityables) {
			// Entries that are not ValuePositions, such as a ValidityableImpl, are dropped; the
			// rest keep the list order.
			if (each instanceof ValuePosition) {
				result.add((ValuePosition) each);
			}
		}
		return result.toArray(new ValuePosition[0]);
	}

	public boolean isEmpty() {
		return mValidityables.isEmpty();
	}
}
