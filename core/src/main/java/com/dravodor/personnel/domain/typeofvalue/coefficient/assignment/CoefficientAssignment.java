package com.dravodor.personnel.domain.typeofvalue.coefficient.assignment;

import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import java.math.BigDecimal;

/**
 * How a coefficient (factor 1, factor 2, result) of a value type gets its value: the selection,
 * the fixed kind and constant (selection 0), the wage factor (selection 1), the pay scale, group
 * and level (selection 3).
 */
public class CoefficientAssignment {
	/**
	 * Only the fields of the chosen selection are meant to be read; for example, the pay scale
	 * fields matter with selection 3 only.
	 */
	private final AssignmentSelectionEnum mAssignmentSelection;
	private final FixAssignmentEnum mFixAssignment;
	private final BigDecimal mFixValue;
	private final WageFactor mWageFactor;
	private final PayScale mPayScale;
	private final PayScaleGroup mPayScaleGroup;
	/**
	 * This is a plain int, so it holds no null, and a level of 0 cannot be told apart from no
	 * level.
	 */
	private final int mPayScaleLevel;

	/**
	 * Every field is set once here and is final, so an assignment never changes; the fields unused
	 * by the selection are stored as given.
	 */
	public CoefficientAssignment(AssignmentSelectionEnum assignmentSelection, FixAssignmentEnum fixAssignment,
			BigDecimal fixValue, WageFactor wageFactor, PayScale payScale, PayScaleGroup payScaleGroup, int payScaleLevel) {
		mAssignmentSelection = assignmentSelection;
		mFixAssignment = fixAssignment;
		mFixValue = fixValue;
		mWageFactor = wageFactor;
		mPayScale = payScale;
		mPayScaleGroup = payScaleGroup;
		mPayScaleLevel = payScaleLevel;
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

	public WageFactor getWageFactor() {
		return mWageFactor;
	}

	public PayScale getPayScale() {
		return mPayScale;
	}

	public PayScaleGroup getPayScaleGroup() {
		return mPayScaleGroup;
	}

	/** the number of the pay-scale level */
	public int getPayScaleLevel() {
		return mPayScaleLevel;
	}
}
