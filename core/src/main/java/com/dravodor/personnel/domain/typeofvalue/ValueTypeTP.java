/*
 * Holds one time-bounded period of a value type and its link back to the ValueType root.
 * ValueTypeTPPersistencyManager fills the period fields when it reads a row and reads them back
 * when it saves. Getters pass through requireLoaded; setters do not. The value types that follow
 * from the period are read separately, on first request, and cached in the period.
 */
package com.dravodor.personnel.domain.typeofvalue;

import com.dravodor.personnel.domain.typeofvalue.basictypes.CompressionOnAccountOfMovementEnum;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.typeofvalue.coefficient.Coefficient;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueTypePersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.evaluation.ValueTypeEvaluation;
import com.dravodor.personnel.domain.typeofvalue.foundation.ValueTypeFoundation;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/**
 * One period of a value type: its foundation data, the three coefficients (factor 1, factor 2,
 * result), its evaluation data and the value types that follow from it.
 */
public class ValueTypeTP extends PersonnelTimedPersistenceObject {

	/**
	 * Passed to the superclass by every constructor; the root ValueType passes 10.
	 */
	static final int PRIORITY = 11;

	/**
	 * The owning root; the persistence manager sets it when a period is read, and getRootDomainKey
	 * derives its key from it.
	 */
	private ValueType mValueType;
	private ValueTypeFoundation mValueTypeFoundation;
	private Coefficient mFactor1;
	private Coefficient mFactor2;
	private Coefficient mResult;
	private ValueTypeEvaluation mValueTypeEvaluation;
	private CompressionOnAccountOfMovementEnum mCompressionOnAccountOfMovement;
	/**
	 * Cache for getConsequenceForOrientation; null means the rows have not been read yet.
	 */
	private ConsequenceOfValueType[] mConsequenceForOrientation;

	public ValueTypeTP() {
		super(PRIORITY);
	}

	public ValueTypeTP(String objectid) {
		super(PRIORITY, objectid);
	}

	public ValueTypeTP(String objectid, int version) {
		super(PRIORITY, objectid, version);
	}

	public ValueTypeTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** the stored period with the given object id */
	public static ValueTypeTP getValueTypeTP(String objectid) {
		return ValueTypeTPPersistencyManager.getValueTypeTP(objectid);
	}

	@Override
	protected void load() {
		ValueTypeTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		ValueTypeTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		ValueTypeTPPersistencyManager.delete(this);
	}

	public ValueType getValueType() {
		requireLoaded();
		return mValueType;
	}

	public void setValueType(ValueType valueType) {
		mValueType = valueType;
	}

	public ValueTypeFoundation getValueTypeFoundation() {
		requireLoaded();
		return mValueTypeFoundation;
	}

	public void setValueTypeFoundation(ValueTypeFoundation foundation) {
		mValueTypeFoundation = foundation;
	}

	public Coefficient getFactor1() {
		requireLoaded();
		return mFactor1;
	}

	public void setFactor1(Coefficient factor1) {
		mFactor1 = factor1;
	}

	public Coefficient getFactor2() {
		requireLoaded();
		return mFactor2;
	}

	public void setFactor2(Coefficient factor2) {
		mFactor2 = factor2;
	}

	public Coefficient getResult() {
		requireLoaded();
		return mResult;
	}

	public void setResult(Coefficient result) {
		mResult = result;
	}

	public ValueTypeEvaluation getValueTypeEvaluation() {
		requireLoaded();
		return mValueTypeEvaluation;
	}

	public void setValueTypeEvaluation(ValueTypeEvaluation evaluation) {
		mValueTypeEvaluation = evaluation;
	}

	/** how the value type is compressed on the account of movement (wage account); null: not compressed */
	public CompressionOnAccountOfMovementEnum getCompressionOnAccountOfMovement() {
		requireLoaded();
		return mCompressionOnAccountOfMovement;
	}

	public void setCompressionOnAccountOfMovement(CompressionOnAccountOfMovementEnum value) {
		mCompressionOnAccountOfMovement = value;
	}

	/** the value types that follow from this period (stored in CONSEQUENCEVT_T), read on first use */
	public ConsequenceOfValueType[] getConsequenceForOrientation() {
		requireLoaded();
		// Read once: after the first call, the cached array is returned even if the stored rows
		// change. A new period gets an empty array without a database query. Otherwise the rows
		// are filtered by this period's object id, with no sort order given.
		if (mConsequenceForOrientation == null) {
			mConsequenceForOrientation = isNew() ? new ConsequenceOfValueType[0]
					: ConsequenceOfValueTypePersistencyManager.query(null,
							Restrictions.eq("oidvaluetypetp", getObjectid()), this, true);
		}
		return mConsequenceForOrientation;
	}

	/**
	 * all value types that follow from this period, in their stored order (the same rows as for
	 * orientation); read-only, the calculation only reads them
	 */
	public ConsequenceOfValueType[] getAllConsequenceOfValueType() {
		// clone copies only the array, so callers may reorder or replace entries without touching
		// the cache; the ConsequenceOfValueType objects themselves are shared.
		return getConsequenceForOrientation().clone();
	}

	@Override
	protected ValueTypeTP createNew() {
		// The copy is built with the no-argument constructor, so it gets no object id or version
		// from this period and its consequence cache starts unset. Foundation, coefficients and
		// evaluation are shared by reference, not duplicated.
		ValueTypeTP copy = new ValueTypeTP();
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mValueType = mValueType;
		copy.mValueTypeFoundation = mValueTypeFoundation;
		copy.mFactor1 = mFactor1;
		copy.mFactor2 = mFactor2;
		copy.mResult = mResult;
		copy.mValueTypeEvaluation = mValueTypeEvaluation;
		copy.mCompressionOnAccountOfMovement = mCompressionOnAccountOfMovement;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date fields are checked; coefficients, foundation and evaluation are not
		// validated here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// The root's number as text: for example, value type 42 gives "42". Null when no root is
		// set.
		return getValueType() == null ? null : getValueType().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Wertart";
	}
}
