package com.dravodor.personnel.domain.typeofvalue.coefficient.assignment;

import java.math.BigDecimal;

/** How a coefficient (factor 1, factor 2, result) of a value type gets its value. */
public class CoefficientAssignment {
	private final AssignmentSelectionEnum mAssignmentSelection;
	private final FixAssignmentEnum mFixAssignment;
	private final BigDecimal mFixValue;

	public CoefficientAssignment(AssignmentSelectionEnum assignmentSelection, FixAssignmentEnum fixAssignment,
			BigDecimal fixValue) {
		mAssignmentSelection = assignmentSelection;
		mFixAssignment = fixAssignment;
		mFixValue = fixValue;
	}

	public AssignmentSelectionEnum getAssignmentSelection() {
		return mAssignmentSelection;
	}

	public FixAssignmentEnum getFixAssignment() {
		return mFixAssignment;
	}

	public BigDecimal getFixValue() {
		return mFixValue;
	}
}
