package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;

public class CalculationCheckImpl {
	private CalculationLibrary mArg0_0;
	private EmployeeLibrary mArg0_1;
	private GlobalLibrary mArg0_2;
	private ValuePositionLibrary mArg0_3;
	private CalculationLibraryImpl mArg1_0;
	private EmployeeLibraryImpl mArg1_1;
	private GlobalLibraryImpl mArg1_2;
	private ValuePositionLibraryImpl mArg1_3;

	public CalculationCheckImpl(CalculationLibrary p0, EmployeeLibrary p1, GlobalLibrary p2, ValuePositionLibrary p3) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
	}

	public boolean checkGleitzoneInsG() {
		throw new UnsupportedOperationException("CalculationCheckImpl.checkGleitzoneInsG is not implemented");
	}

	public boolean checkGleitzonePV() {
		throw new UnsupportedOperationException("CalculationCheckImpl.checkGleitzonePV is not implemented");
	}

	public boolean checkGleitzoneAV() {
		throw new UnsupportedOperationException("CalculationCheckImpl.checkGleitzoneAV is not implemented");
	}

	public boolean checkGleitzoneRV() {
		throw new UnsupportedOperationException("CalculationCheckImpl.checkGleitzoneRV is not implemented");
	}

	public boolean checkGleitzoneKV() {
		throw new UnsupportedOperationException("CalculationCheckImpl.checkGleitzoneKV is not implemented");
	}

	public CalculationCheckImpl(CalculationLibraryImpl p0, EmployeeLibraryImpl p1, GlobalLibraryImpl p2, ValuePositionLibraryImpl p3) {
		mArg1_0 = p0;
		mArg1_1 = p1;
		mArg1_2 = p2;
		mArg1_3 = p3;
	}

	public boolean ausschlussLSTJA() {
		throw new UnsupportedOperationException("CalculationCheckImpl.ausschlussLSTJA is not implemented");
	}
}
