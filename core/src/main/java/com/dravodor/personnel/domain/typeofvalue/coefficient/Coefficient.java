/*
 * Pairs what a coefficient means (unit, totals, formula) with how it gets its value.
 */
package com.dravodor.personnel.domain.typeofvalue.coefficient;

import com.dravodor.personnel.domain.typeofvalue.coefficient.assignment.CoefficientAssignment;
import com.dravodor.personnel.domain.typeofvalue.coefficient.specification.CoefficientSpecification;

/** One coefficient (factor 1, factor 2 or result) of a value type. */
public class Coefficient {
	/**
	 * Both parts are set once in the constructor, are not checked for null, and are returned by
	 * the getters as they are.
	 */
	private final CoefficientSpecification mSpecification;
	private final CoefficientAssignment mAssignment;

	public Coefficient(CoefficientSpecification specification, CoefficientAssignment assignment) {
		mSpecification = specification;
		mAssignment = assignment;
	}

	public CoefficientSpecification getSpecification() {
		return mSpecification;
	}

	public CoefficientAssignment getAssignment() {
		return mAssignment;
	}
}
