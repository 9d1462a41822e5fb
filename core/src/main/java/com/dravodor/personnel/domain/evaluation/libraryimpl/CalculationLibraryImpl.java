package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import java.math.BigDecimal;

public class CalculationLibraryImpl {
	private ValuePosition mArg0_0;
	private CalculationCase mArg0_1;

	public CalculationLibraryImpl(ValuePosition p0, CalculationCase p1) {
		mArg0_0 = p0;
		mArg0_1 = p1;
	}

	public boolean fehlzeitNichtBeruecksichtigen(AbsentTime p0) {
		throw new UnsupportedOperationException("CalculationLibraryImpl.fehlzeitNichtBeruecksichtigen is not implemented");
	}

	public void result(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibraryImpl.result is not implemented");
	}

	public void factor1(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibraryImpl.factor1 is not implemented");
	}

	public void factor2(BigDecimal p0) {
		throw new UnsupportedOperationException("CalculationLibraryImpl.factor2 is not implemented");
	}

	public ValuePosition[] berchnungWirksamAb() {
		throw new UnsupportedOperationException("CalculationLibraryImpl.berchnungWirksamAb is not implemented");
	}

	public Object berchnungGueltigAb() {
		throw new UnsupportedOperationException("CalculationLibraryImpl.berchnungGueltigAb is not implemented");
	}

	public void resetValuepositionHistoryIndex() {
		throw new UnsupportedOperationException("CalculationLibraryImpl.resetValuepositionHistoryIndex is not implemented");
	}
}
