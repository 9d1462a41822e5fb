package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;

public class LohnsteuerErmittlung2010Formula {
	private CalculationLibrary mArg0_0;
	private EmployeeLibrary mArg0_1;
	private boolean mArg0_2;

	public LohnsteuerErmittlung2010Formula(CalculationLibrary p0, EmployeeLibrary p1, boolean p2) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
	}

	public void lst() {
		throw new UnsupportedOperationException("LohnsteuerErmittlung2010Formula.lst is not implemented");
	}
}
