package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;

public class BewertungTarifvertragFormula {
	private CalculationLibrary mArg0_0;
	private EmployeeLibrary mArg0_1;
	private GlobalLibrary mArg0_2;
	private ValuePositionLibrary mArg0_3;
	private Object mArg0_4;
	private Object mArg0_5;
	private Object mArg0_6;

	public void bewerte() {
		throw new UnsupportedOperationException("BewertungTarifvertragFormula.bewerte is not implemented");
	}

	public BewertungTarifvertragFormula(CalculationLibrary p0, EmployeeLibrary p1, GlobalLibrary p2, ValuePositionLibrary p3, Object p4, Object p5, Object p6) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
		mArg0_5 = p5;
		mArg0_6 = p6;
	}
}
