package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.assignmentcontact.AssignmentPCompanyAccidentInsuranceFundContact;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;

import java.util.Date;

/**
 * The assignment of an accident insurance fund (Berufsgenossenschaft) to a payroll company, or to one
 * of its plants (table COMPACCINS_T). Its periods (membership number, company numbers, value types)
 * form its history.
 */
public class AssignmentPCompanyAccidentInsuranceFund extends PersonnelPersistenceObject<AssignmentPCompanyAccidentInsuranceFundTP> {

	/**
	 * This is a lower priority than the value types (3), which are saved after their periods.
	 */
	private static final int PRIORITY = 1;

	private PCompany mPCompany;
	private Plant mPlant;
	private AccidentInsuranceFund mAccidentInsuranceFund;
	private AssignmentPCompanyAccidentInsuranceFundContact[] mContacts;

	public AssignmentPCompanyAccidentInsuranceFund(PCompany pCompany, Plant plant, AccidentInsuranceFund accidentInsuranceFund) {
		super(PRIORITY);
		mPCompany = pCompany;
		mPlant = plant;
		mAccidentInsuranceFund = accidentInsuranceFund;
	}

	/**
	 * For a stored assignment. Its fields are read on first access, through the requireLoaded call
	 * in each getter.
	 */
	AssignmentPCompanyAccidentInsuranceFund(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * For a row that has already been read; the persistency manager's query fills the fields right
	 * after.
	 */
	AssignmentPCompanyAccidentInsuranceFund(String objectid, int version) {
		super(PRIORITY, objectid, version);
	}

	@Override
	protected void load() {
		AssignmentPCompanyAccidentInsuranceFundPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		AssignmentPCompanyAccidentInsuranceFundPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		AssignmentPCompanyAccidentInsuranceFundPersistencyManager.delete(this);
	}

	/** removes the periods with the assignment */
	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// Periods come from the store read-only, so each one must be made saveable before it can
		// be destroyed.
		for (AssignmentPCompanyAccidentInsuranceFundTP each : getHistory().getAll()) {
			each.makeSaveable();
			each.destroy();
		}
	}

	void setData(PCompany pCompany, Plant plant, AccidentInsuranceFund accidentInsuranceFund) {
		mPCompany = pCompany;
		mPlant = plant;
		mAccidentInsuranceFund = accidentInsuranceFund;
	}

	public String getClassName() {
		return getClass().getName();
	}

	/** "<company> / <plant> / <fund>", the plant left out for a company-wide assignment */
	@Override
	public String getDomainKey() {
		// A missing company or fund gives an empty segment. For example, company "C1", plant "P1"
		// and fund "F1" give "C1 / P1 / F1", and without the plant they give "C1 / F1".
		StringBuilder key = new StringBuilder(getPCompany() == null ? "" : getPCompany().getPCompanyKey());
		if (getPlant() != null) {
			key.append(" / ").append(getPlant().getPlantKey());
		}
		key.append(" / ").append(getAccidentInsuranceFund() == null ? "" : getAccidentInsuranceFund().getAccidentInsuranceFundKey());
		return key.toString();
	}

	/** company and fund are required; a plant must belong to the company */
	public void checkAttributes() throws BusinessDomainException {
		if (getPCompany() == null) {
			throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Firma");
		}
		if (getAccidentInsuranceFund() == null) {
			throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Berufsgenossenschaft");
		}
		// This runs only after company and fund are known to be set. The plant's head company must
		// equal this company.
		if (getPlant() != null && !isEqual(getPlant().getHeadCompany(), getPCompany())) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Betriebsstätte " + getPlant().getPlantKey());
		}
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	/** the key of the plant, "" for a company-wide assignment (these sort first) */
	public String getPlantKey() {
		return getPlant() == null ? "" : getPlant().getPlantKey();
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() {
		requireLoaded();
		return mAccidentInsuranceFund;
	}

	public AssignmentPCompanyAccidentInsuranceFundContact[] getAssignmentPCompanyAccidentInsuranceFundContact() {
		// Read once and then cached. A new assignment gets an empty array without a query.
		if (mContacts == null) {
			mContacts = isNew() ? new AssignmentPCompanyAccidentInsuranceFundContact[0]
					: AssignmentPCompanyAccidentInsuranceFundPersistencyManager.getContacts(this);
		}
		return mContacts;
	}

	// history

	@Override
	public PersonnelHistory<AssignmentPCompanyAccidentInsuranceFundTP> getHistory() {
		requireLoaded();
		// Built once per instance. A new assignment starts with no periods and runs no query.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<AssignmentPCompanyAccidentInsuranceFundTP>(isNew()
					? new AssignmentPCompanyAccidentInsuranceFundTP[0]
					: AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.getOfAssignment(this));
		}
		return mHistory;
	}

	/** forgets the periods read so far; the next access reads them again */
	public void clearHistory() {
		mHistory = null;
	}

	/**
	 * the period in effect at effectiveTimePoint and valid at validTimePoint
	 *
	 * @throws BusinessDomainException (a history exception) when there is none
	 */
	public AssignmentPCompanyAccidentInsuranceFundTP getAssignmentPCompanyAccidentInsuranceFundTP(Date effectiveTimePoint, Date validTimePoint)
			throws BusinessDomainException {
		return getHistory().getItem(effectiveTimePoint, validTimePoint);
	}
}
