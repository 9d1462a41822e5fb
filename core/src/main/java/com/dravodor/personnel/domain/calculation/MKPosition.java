/*
 * Holds one moved payment: the value position and amount fixed at construction, and seven boolean
 * flags that start false and are set afterwards one by one through their setters. No checks are
 * made, so a null position or amount is stored as given; only getGenesisOfParentObjects guards
 * against a null position.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * A one-off payment moved by the "März-Klausel" into the previous year: the value position it
 * comes from, its amount and the levy / partial-retirement flags found for it.
 */
public class MKPosition {
	/**
	 * May be null; getGenesisOfParentObjects then answers null, while getGenesisVP hands the null
	 * on.
	 */
	private final ValuePosition mGenesisVP;
	private final BigDecimal mMValue;
	/**
	 * Each flag is independent of the others: setting one changes no other, and a fresh instance
	 * reports false for all seven.
	 */
	private boolean mHatUmlage;
	private boolean mAtzEga109290Gesetzlich;
	private boolean mAtzEga109310Vertraglich;
	private boolean mAtzEga109330Gesetzlich;
	private boolean mAtzEga109340Gesetzlich;
	private boolean mAtzEga109360Vertraglich;
	private boolean mAtzEga109370Vertraglich;

	public MKPosition(ValuePosition genesisVP, BigDecimal value) {
		mGenesisVP = genesisVP;
		mMValue = value;
	}

	public ValuePosition getGenesisVP() {
		return mGenesisVP;
	}

	/** the business object the moved payment originates from */
	public PersistentObject getGenesisOfParentObjects() {
		// Delegates to the value position, so the result is whatever that position reports as its
		// genesis of parent objects.
		return mGenesisVP == null ? null : mGenesisVP.getGenesisOfParentObjects();
	}

	public BigDecimal getMValue() {
		return mMValue;
	}

	public boolean getHatUmlage() {
		return mHatUmlage;
	}

	public void setHatUmlage(boolean value) {
		mHatUmlage = value;
	}

	public boolean isAtzEga109290Gesetzlich() {
		return mAtzEga109290Gesetzlich;
	}

	public void setAtzEga109290Gesetzlich(boolean value) {
		mAtzEga109290Gesetzlich = value;
	}

	public boolean isAtzEga109310Vertraglich() {
		return mAtzEga109310Vertraglich;
	}

	public void setAtzEga109310Vertraglich(boolean value) {
		mAtzEga109310Vertraglich = value;
	}

	public boolean isAtzEga109330Gesetzlich() {
		return mAtzEga109330Gesetzlich;
	}

	public void setAtzEga109330Gesetzlich(boolean value) {
		mAtzEga109330Gesetzlich = value;
	}

	public boolean isAtzEga109340Gesetzlich() {
		return mAtzEga109340Gesetzlich;
	}

	public void setAtzEga109340Gesetzlich(boolean value) {
		mAtzEga109340Gesetzlich = value;
	}

	public boolean isAtzEga109360Vertraglich() {
		return mAtzEga109360Vertraglich;
	}

	public void setAtzEga109360Vertraglich(boolean value) {
		mAtzEga109360Vertraglich = value;
	}

	public boolean isAtzEga109370Vertraglich() {
		return mAtzEga109370Vertraglich;
	}

	public void setAtzEga109370Vertraglich(boolean value) {
		mAtzEga109370Vertraglich = value;
	}
}
