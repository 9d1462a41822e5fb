package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

public class Calculation {
	private Date mEffectiveFrom;
	private Date mValidFrom;
	private boolean mCancellation;
	private boolean mReasonDifferentFromEmployee;
	private String mDomainKey;
	private boolean mSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden;
	private boolean mZVKRueckrechnungsdifferenzAusVorjahrVorhanden;
	private Employee mSuccessor;
	private Date mSuccessorEvaluationValidFrom;
	private boolean mMaerzklausel;

	public Date getEffectiveFrom() {
		return (Date) mEffectiveFrom;
	}

	public Date getValidFrom() {
		return (Date) mValidFrom;
	}

	public void setCancellation(boolean p0) {
		mCancellation = (boolean) p0;
	}

	public boolean isReasonDifferentFromEmployee() {
		return (boolean) mReasonDifferentFromEmployee;
	}

	public String getDomainKey() {
		return (String) mDomainKey;
	}

	public static void setSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden(boolean p0) {
		throw new UnsupportedOperationException("Calculation.setSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden is not implemented");
	}

	public static void setZVKRueckrechnungsdifferenzAusVorjahrVorhanden(boolean p0) {
		throw new UnsupportedOperationException("Calculation.setZVKRueckrechnungsdifferenzAusVorjahrVorhanden is not implemented");
	}

	public boolean isSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden() {
		return (boolean) mSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden;
	}

	public boolean isZVKRueckrechnungsdifferenzAusVorjahrVorhanden() {
		return (boolean) mZVKRueckrechnungsdifferenzAusVorjahrVorhanden;
	}

	public static boolean getMaerzklauselGueltigAb() {
		throw new UnsupportedOperationException("Calculation.getMaerzklauselGueltigAb is not implemented");
	}

	public static boolean getMaerzklauselExecuted() {
		throw new UnsupportedOperationException("Calculation.getMaerzklauselExecuted is not implemented");
	}

	public static void setMaerzklauselExecuted(boolean p0) {
		throw new UnsupportedOperationException("Calculation.setMaerzklauselExecuted is not implemented");
	}

	public static Object getListOfMKPositions() {
		throw new UnsupportedOperationException("Calculation.getListOfMKPositions is not implemented");
	}

	public void setSuccessor(Employee p0) {
		mSuccessor = (Employee) p0;
	}

	public void setSuccessorEvaluationValidFrom(Date p0) {
		mSuccessorEvaluationValidFrom = (Date) p0;
	}

	public boolean getMaerzklausel() {
		return (boolean) mMaerzklausel;
	}
}
