package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One calculation run request: the month (effective-from / valid-from) it calculates, whether the
 * reason lies outside the employee's own data, and the state that the calculation cases of the run
 * share (cancellation, differences carried from the previous year, the "März-Klausel" positions).
 */
public class Calculation extends PersistentObject {

	/** A run request is never stored: it is read-only, only the origin (genesis) of positions. */
	private static final int PRIORITY = 0;

	private Date mEffectiveFrom;
	private Date mValidFrom;
	private boolean mReasonDifferentFromEmployee;
	private boolean mCancellation;
	private boolean mSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden;
	private boolean mZVKRueckrechnungsdifferenzAusVorjahrVorhanden;
	private Employee mSuccessor;
	private Date mSuccessorEvaluationValidFrom;
	/**
	 * Only setMaerzklausel writes this field, and nothing here sets it back to false.
	 */
	private boolean mMaerzklausel;
	private Date mMaerzklauselGueltigAb;
	private boolean mMaerzklauselExecuted;
	private final List<MKPosition> mListOfMKPositions = new ArrayList<>();

	/**
	 * Leaves both dates null and reasonDifferentFromEmployee false. These have no setters, so they
	 * keep those values for the life of this object.
	 */
	public Calculation() {
		super(PRIORITY, true);
	}

	public Calculation(Date effectiveFrom, Date validFrom, boolean reasonDifferentFromEmployee) {
		super(PRIORITY, true);
		mEffectiveFrom = effectiveFrom;
		mValidFrom = validFrom;
		mReasonDifferentFromEmployee = reasonDifferentFromEmployee;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public boolean isReasonDifferentFromEmployee() {
		return mReasonDifferentFromEmployee;
	}

	public boolean isCancellation() {
		return mCancellation;
	}

	public void setCancellation(boolean cancellation) {
		mCancellation = cancellation;
	}

	@Override
	public String getDomainKey() {
		// The key holds only the two dates, so two runs for the same months share a key whatever
		// their flags.
		return "Calculation " + DateMapper.toString(mEffectiveFrom) + " / " + DateMapper.toString(mValidFrom);
	}

	public boolean isSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden() {
		return mSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden;
	}

	public void setSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden(boolean value) {
		mSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden = value;
	}

	public boolean isZVKRueckrechnungsdifferenzAusVorjahrVorhanden() {
		return mZVKRueckrechnungsdifferenzAusVorjahrVorhanden;
	}

	public void setZVKRueckrechnungsdifferenzAusVorjahrVorhanden(boolean value) {
		mZVKRueckrechnungsdifferenzAusVorjahrVorhanden = value;
	}

	public Employee getSuccessor() {
		return mSuccessor;
	}

	public void setSuccessor(Employee successor) {
		mSuccessor = successor;
	}

	public Date getSuccessorEvaluationValidFrom() {
		return mSuccessorEvaluationValidFrom;
	}

	public void setSuccessorEvaluationValidFrom(Date validFrom) {
		mSuccessorEvaluationValidFrom = validFrom;
	}

	/** true: the run is the net-to-gross projection of a "März-Klausel" payment */
	public boolean getMaerzklausel() {
		return mMaerzklausel;
	}

	/**
	 * Marks the run as carrying "März-Klausel" positions (one-off payments of the first quarter
	 * moved to the previous year) that fall due in the month of validFrom.
	 */
	public void setMaerzklausel(Date validFrom, List<MKPosition> positions) {
		// Calling this again replaces the positions rather than adding to them, and resets the
		// executed flag to false.
		mMaerzklausel = true;
		mMaerzklauselGueltigAb = validFrom;
		mMaerzklauselExecuted = false;
		// A null list throws here, after the flag and date are already set. Only the list elements
		// are copied, so the positions themselves stay shared with the caller.
		mListOfMKPositions.clear();
		mListOfMKPositions.addAll(positions);
	}

	public Date getMaerzklauselGueltigAb() {
		return mMaerzklauselGueltigAb;
	}

	public boolean getMaerzklauselExecuted() {
		return mMaerzklauselExecuted;
	}

	public void setMaerzklauselExecuted(boolean executed) {
		mMaerzklauselExecuted = executed;
	}

	/**
	 * This is the live internal list, not a copy, so changes made by the caller alter this run's
	 * positions.
	 */
	public List<MKPosition> getListOfMKPositions() {
		return mListOfMKPositions;
	}
}
