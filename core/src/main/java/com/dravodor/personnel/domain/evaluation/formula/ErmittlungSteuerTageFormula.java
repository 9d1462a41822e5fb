package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;

public class ErmittlungSteuerTageFormula {
	private CalculationLibrary mArg0_0;
	private EmployeeLibrary mArg0_1;
	private ValuePositionLibrary mArg0_2;

	public ErmittlungSteuerTageFormula(CalculationLibrary p0, EmployeeLibrary p1, ValuePositionLibrary p2) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
	}
}
