package com.dravodor.personnel.domain.evaluation.mapper;

import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;

import java.util.ArrayList;
import java.util.List;

/** Value types by their numbers, as the formulas name them. */
public class ValueTypeHelper {

	/** the value types with the given numbers, in the given order; numbers without a value type are left out */
	public static ValueType[] getValueTypes(int... valueTypeKeys) {
		// The list is sized for the case where every key is found. Keys with no value type are
		// skipped, so the array can be shorter than the input, and a duplicate key gives a
		// duplicate entry.
		List<ValueType> result = new ArrayList<ValueType>(valueTypeKeys.length);
		for (int key : valueTypeKeys) {
			ValueType vt = ValueType.getValueType(key);
			if (vt != null) {
				result.add(vt);
			}
		}
		return result.toArray(new ValueType[result.size()]);
	}

	/** the value type with the given number, null if there is none */
	public static ValueType getValueType(int valueTypeKey) {
		return ValueType.getValueType(valueTypeKey);
	}

	/**
	 * True when valueType is one of the follow-up value types (consequences for orientation) of the
	 * current period of orientation.
	 */
	public static boolean isConsequenceForOrientation(ValueType valueType, ValueType orientation) {
		if (valueType == null || orientation == null) {
			return false;
		}
		// Only the period active now is consulted, not one for an evaluation date, and a missing
		// period gives false.
		ValueTypeTP tp = orientation.getActiveValueTypeTP();
		if (tp == null) {
			return false;
		}
		for (ConsequenceOfValueType each : tp.getConsequenceForOrientation()) {
			ValueType consequence = each.getConsequenceOfValueType();
			// The match is by number, not by identity, so two instances of the same value type
			// still match. Entries without a consequence are skipped.
			if (consequence != null && consequence.getValueTypeKey() == valueType.getValueTypeKey()) {
				return true;
			}
		}
		return false;
	}
}
