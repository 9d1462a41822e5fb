package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A value type of one period of a company's accident insurance fund assignment and how it goes into
 * the contributory payment (table COMPACCINSVT_T). Saved after its period (priority 3).
 */
public class AccidentInsuranceFundValuetype extends PersistentObject {

	private static final int PRIORITY = 3;

	private AssignmentPCompanyAccidentInsuranceFundTP mAssignmentTP;
	private ValueType mValueType;
	private InclusionContibutoryPaymentEnum mInclusionContibutoryPayment;

	public AccidentInsuranceFundValuetype(AssignmentPCompanyAccidentInsuranceFundTP assignmentTP, ValueType valueType,
			InclusionContibutoryPaymentEnum inclusion) {
		super(PRIORITY);
		mAssignmentTP = assignmentTP;
		mValueType = valueType;
		mInclusionContibutoryPayment = inclusion;
	}

	/** a stored row that the persistency manager fills at once; read-only until made saveable */
	AccidentInsuranceFundValuetype(String objectid, int version) {
		super(PRIORITY, true);
		setObjectid(objectid);
		setVersion(version);
	}

	@Override
	protected void load() {
		AccidentInsuranceFundValuetypePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		AccidentInsuranceFundValuetypePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		AccidentInsuranceFundValuetypePersistencyManager.delete(this);
	}

	void setData(AssignmentPCompanyAccidentInsuranceFundTP assignmentTP, ValueType valueType, InclusionContibutoryPaymentEnum inclusion) {
		mAssignmentTP = assignmentTP;
		mValueType = valueType;
		mInclusionContibutoryPayment = inclusion;
	}

	/**
	 * Takes the object out of the last-execute run of the unit of work. The session has no list of
	 * its own for that, so the object leaves the unit of work altogether; callers destroy it next.
	 */
	public void unregisterLastExecute() {
		unregister();
	}

	/** the same value type and inclusion for another period */
	public AccidentInsuranceFundValuetype createNew(AssignmentPCompanyAccidentInsuranceFundTP assignmentTP) {
		// A new unsaved object for the given period, with this object's value type instance and
		// inclusion.
		return new AccidentInsuranceFundValuetype(assignmentTP, getValueType(), getInclusionContibutoryPayment());
	}

	/** value type and inclusion are required */
	public void checkAttributes() throws BusinessDomainException {
		if (getValueType() == null) {
			throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Lohnart");
		}
		if (getInclusionContibutoryPayment() == null) {
			throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Einbeziehung UV-Entgelt");
		}
	}

	public AssignmentPCompanyAccidentInsuranceFundTP getAssignmentTP() {
		requireLoaded();
		return mAssignmentTP;
	}

	public ValueType getValueType() {
		requireLoaded();
		return mValueType;
	}

	public InclusionContibutoryPaymentEnum getInclusionContibutoryPayment() {
		requireLoaded();
		return mInclusionContibutoryPayment;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AccidentInsuranceFundValuetype)) {
			return false;
		}
		AccidentInsuranceFundValuetype other = (AccidentInsuranceFundValuetype) o;
		// Equality goes by value type key and inclusion only, not by period or object id, so value
		// types of different periods can be equal. An object without a value type equals nothing,
		// not even itself. The getters may trigger a load.
		return getValueType() != null && other.getValueType() != null
				&& getValueType().getValueTypeKey() == other.getValueType().getValueTypeKey()
				&& getInclusionContibutoryPayment() == other.getInclusionContibutoryPayment();
	}

	@Override
	public int hashCode() {
		// Objects that are equal share the key and so the hash. Objects without a value type hash
		// to 0.
		return getValueType() == null ? 0 : getValueType().getValueTypeKey();
	}
}
