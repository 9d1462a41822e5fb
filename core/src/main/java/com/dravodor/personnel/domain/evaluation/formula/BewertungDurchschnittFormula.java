package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;

public class BewertungDurchschnittFormula {
	private CalculationLibrary mArg0_0;
	private EmployeeLibrary mArg0_1;
	private GlobalLibrary mArg0_2;
	private ValuePositionLibrary mArg0_3;
	private Object mArg0_4;
	private Object mArg0_5;
	private Object mArg0_6;
	private Object mArg0_7;
	private Object mArg0_8;
	private boolean mArg0_9;
	private Object mArg0_10;
	private Object mArg0_11;
	private Object mArg0_12;
	private Object mArg0_13;
	private Object mArg0_14;
	private Object mArg0_15;

	public void bewerte(boolean p0) {
		throw new UnsupportedOperationException("BewertungDurchschnittFormula.bewerte is not implemented");
	}

	public BewertungDurchschnittFormula(CalculationLibrary p0, EmployeeLibrary p1, GlobalLibrary p2, ValuePositionLibrary p3, Object p4, Object p5, Object p6, Object p7, Object p8, boolean p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
		mArg0_5 = p5;
		mArg0_6 = p6;
		mArg0_7 = p7;
		mArg0_8 = p8;
		mArg0_9 = p9;
		mArg0_10 = p10;
		mArg0_11 = p11;
		mArg0_12 = p12;
		mArg0_13 = p13;
		mArg0_14 = p14;
		mArg0_15 = p15;
	}
}
