package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype;

import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;

public class AccidentInsuranceFundValuetype {
	private Object mInclusionContibutoryPayment;
	private ValueType mValueType;

	public static void makeSaveable() {
		throw new UnsupportedOperationException("AccidentInsuranceFundValuetype.makeSaveable is not implemented");
	}

	public static void unregisterLastExecute() {
		throw new UnsupportedOperationException("AccidentInsuranceFundValuetype.unregisterLastExecute is not implemented");
	}

	public static void destroy() {
		throw new UnsupportedOperationException("AccidentInsuranceFundValuetype.destroy is not implemented");
	}

	public static void registerForLastExecute() {
		throw new UnsupportedOperationException("AccidentInsuranceFundValuetype.registerForLastExecute is not implemented");
	}

	public static void makeReadOnly() {
		throw new UnsupportedOperationException("AccidentInsuranceFundValuetype.makeReadOnly is not implemented");
	}

	public static void checkAttributes() {
		throw new UnsupportedOperationException("AccidentInsuranceFundValuetype.checkAttributes is not implemented");
	}

	public static Object createNew(AssignmentPCompanyAccidentInsuranceFundTP p0) {
		throw new UnsupportedOperationException("AccidentInsuranceFundValuetype.createNew is not implemented");
	}

	public Object getInclusionContibutoryPayment() {
		return (Object) mInclusionContibutoryPayment;
	}

	public ValueType getValueType() {
		return (ValueType) mValueType;
	}
}
