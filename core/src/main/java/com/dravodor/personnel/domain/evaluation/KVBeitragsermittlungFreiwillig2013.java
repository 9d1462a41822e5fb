/*
 * Wires four libraries for one value position and calculation case and hands them to the voluntary
 * health-insurance subsidy formula. New libraries are made on every evaluate call, so nothing
 * carries over between positions. The employee library comes first because the global library
 * factory and the value-position library both take it.
 */
package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.formula.KVBeitragsermittlungFreiwillig2013Formula;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.EmployeeLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.GlobalLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.IGlobalLibraryImplFactory;
import com.dravodor.personnel.domain.evaluation.libraryimpl.ValuePositionLibraryImpl;

/**
 * Formula "KVBeitragsermittlungFreiwillig2013": the employer subsidy (Zuschuss) to the health insurance of a
 * voluntarily insured employee (KV contribution group 0), by {@link KVBeitragsermittlungFreiwillig2013Formula}.
 */
public class KVBeitragsermittlungFreiwillig2013 implements EvaluationFormula {

	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
		EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(vPos, cCase);
		// Fetched from the globalLibraryImplFactory bean on each call and bound to this position,
		// case and employee library.
		GlobalLibraryImpl gllib = UtilitiesManager.getBean("globalLibraryImplFactory", IGlobalLibraryImplFactory.class)
				.create(vPos, cCase, eelib);
		ValuePositionLibraryImpl wplib = new ValuePositionLibraryImpl(vPos, cCase, eelib);
		// Only kvBeitragsermittlung is called, and its exceptions propagate.
		new KVBeitragsermittlungFreiwillig2013Formula(callib, eelib, gllib, wplib).kvBeitragsermittlung();
	}
}
