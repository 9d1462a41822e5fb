package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.assignmentcontact.AssignmentPCompanyHealthFundContact;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The assignment of a health fund to a payroll company, or to one of its plants (table COMPHEALTHFUN_T).
 * Its periods (accounts, assessments, payment of the dues) form its history.
 */
public class AssignmentPCompanyHealthFund extends PersonnelPersistenceObject<AssignmentPCompanyHealthFundTP> {

	private static final int PRIORITY = 4;

	private PCompany mPCompany;
	private Plant mPlant;
	private HealthFund mHealthFund;
	private AssignmentPCompanyHealthFundContact[] mContacts;

	/**
	 * Creates a new, unsaved assignment. A null plant means the assignment is company-wide.
	 */
	public AssignmentPCompanyHealthFund(PCompany pCompany, Plant plant, HealthFund healthFund) {
		super(PRIORITY);
		mPCompany = pCompany;
		mPlant = plant;
		mHealthFund = healthFund;
	}

	AssignmentPCompanyHealthFund(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * The version is passed in here because a query fills the object straight from its row.
	 */
	AssignmentPCompanyHealthFund(String objectid, int version) {
		super(PRIORITY, objectid, version);
	}

	@Override
	protected void load() {
		AssignmentPCompanyHealthFundPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		AssignmentPCompanyHealthFundPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		AssignmentPCompanyHealthFundPersistencyManager.delete(this);
	}

	/** removes the periods with the assignment */
	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// Loaded periods are read-only, so each one is made saveable before it is destroyed.
		for (AssignmentPCompanyHealthFundTP each : getHistory().getAll()) {
			each.makeSaveable();
			each.destroy();
		}
	}

	/**
	 * Sets the fields without requireLoaded, because this is how loading fills them in.
	 */
	void setData(PCompany pCompany, Plant plant, HealthFund healthFund) {
		mPCompany = pCompany;
		mPlant = plant;
		mHealthFund = healthFund;
	}

	public String getClassName() {
		return getClass().getName();
	}

	/** "<company> / <plant> / <health fund>", the plant left out for a company-wide assignment */
	@Override
	public String getDomainKey() {
		// For example, company "100", plant "02" and fund "HF1" give "100 / 02 / HF1". Without a
		// plant this is "100 / HF1", and without a company it is " / HF1".
		StringBuilder key = new StringBuilder(getPCompany() == null ? "" : getPCompany().getPCompanyKey());
		if (getPlant() != null) {
			key.append(" / ").append(getPlant().getPlantKey());
		}
		key.append(" / ").append(getHealthFund() == null ? "" : getHealthFund().getDomainKey());
		return key.toString();
	}

	/** company and health fund are required; a plant must belong to the company */
	public void checkAttributes() throws BusinessDomainException {
		// The company is checked first, so when both company and fund are missing, the company is
		// reported.
		if (getPCompany() == null) {
			throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Firma");
		}
		if (getHealthFund() == null) {
			throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Krankenkasse");
		}
		// The plant's head company must match the assignment's company. The error names the plant
		// key.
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

	public HealthFund getHealthFund() {
		requireLoaded();
		return mHealthFund;
	}

	public AssignmentPCompanyHealthFundContact[] getAssignmentPCompanyHealthFundContact() {
		// The contacts are cached after the first call. A new assignment gets an empty array
		// without touching the store.
		if (mContacts == null) {
			mContacts = isNew() ? new AssignmentPCompanyHealthFundContact[0]
					: AssignmentPCompanyHealthFundPersistencyManager.getContacts(this);
		}
		return mContacts;
	}

	@Override
	public PersonnelHistory<AssignmentPCompanyHealthFundTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// The history is built once and kept. A new assignment starts with no periods and no
			// store access.
			mHistory = new PersonnelHistory<AssignmentPCompanyHealthFundTP>(isNew() ? new AssignmentPCompanyHealthFundTP[0]
					: AssignmentPCompanyHealthFundTPPersistencyManager.getOfAssignment(this));
		}
		return mHistory;
	}

	/**
	 * the period in effect at effectiveTimePoint and valid at validTimePoint
	 *
	 * @throws BusinessDomainException (a history exception) when there is none
	 */
	public AssignmentPCompanyHealthFundTP getAssignmentPCompanyHealthFundTP(Date effectiveTimePoint, Date validTimePoint)
			throws BusinessDomainException {
		return getHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	/** all assignments of the health fund to the company or to one of its plants */
	public static AssignmentPCompanyHealthFund[] getAssignmentPCompanyHealthFund(PCompany pCompany, HealthFund healthFund) {
		// A null company or health fund throws NullPointerException. The results are sorted by the
		// plant's object id.
		return AssignmentPCompanyHealthFundPersistencyManager.query(new Order[] { Order.asc("oidplant") },
				Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidpcompany", pCompany.getObjectid()),
						Restrictions.eq("oidhealthfund", healthFund.getObjectid()) }));
	}

	/**
	 * True when one of the health funds assigned to the plant (or, without own assignments, to the company)
	 * at the given time points is a miners' guild fund (Knappschaft).
	 */
	public static boolean existsHFminersGuild(PCompany pCompany, Plant plant, Date effectiveTimePoint, Date validTimePoint) {
		List<String> oids = new ArrayList<String>();
		for (AssignmentPCompanyHealthFundTP each : AssignmentPCompanyHealthFundTP.getAssignmentHealthFundTPs(pCompany, plant, null,
				effectiveTimePoint, validTimePoint)) {
			oids.add(each.getAssignmentPCompanyHealthFund().getHealthFund().getObjectid());
		}
		// An empty list returns false at once, so HealthFund.existsHFminersGuild is never called
		// without ids. The same id may appear once for each matching period.
		return !oids.isEmpty() && HealthFund.existsHFminersGuild(oids);
	}

	/**
	 * The periods in force at both time points of the assignments selected by the filters (one
	 * filter: company, plant - "" or null for the company-wide assignment - and health fund, null for any).
	 */
	public static AssignmentPCompanyHealthFundTP[] getAssignmentPCompanyHealthFunds(AssignmentPCompanyHealthFundFilterStruct[] filters,
			Order[] order, Date effectiveTimePoint, Date validTimePoint) {
		List<AssignmentPCompanyHealthFundTP> result = new ArrayList<AssignmentPCompanyHealthFundTP>();
		// Runs one query per filter and appends the results in filter order. order therefore sorts
		// only within each filter, and a period matched by two filters appears twice. An empty
		// array of filters gives an empty result.
		for (AssignmentPCompanyHealthFundFilterStruct filter : filters) {
			List<Criterion> criteria = new ArrayList<Criterion>();
			// Both time points must lie within the closed ranges from <= point <= until. They are
			// compared in the same DateMapper.toString form that save writes.
			criteria.add(Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)));
			criteria.add(Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)));
			criteria.add(Restrictions.le("validfrom", DateMapper.toString(validTimePoint)));
			criteria.add(Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));
			criteria.add(Restrictions.eq("oidpcompany", filter.oidPCompany));
			// Both "" and null select only the company-wide rows (oidplant is null), not every
			// plant.
			criteria.add(filter.oidPlant == null || filter.oidPlant.isEmpty() ? Restrictions.isNull("oidplant")
					: Restrictions.eq("oidplant", filter.oidPlant));
			// Filters on oidhealthfundroot, which save copies from the assignment's health fund
			// into every period row.
			if (filter.oidHealthFund != null && !filter.oidHealthFund.isEmpty()) {
				criteria.add(Restrictions.eq("oidhealthfundroot", filter.oidHealthFund));
			}
			for (AssignmentPCompanyHealthFundTP each : AssignmentPCompanyHealthFundTPPersistencyManager.queryAll(order,
					Restrictions.conjunction(criteria.toArray(new Criterion[criteria.size()])))) {
				result.add(each);
			}
		}
		return result.toArray(new AssignmentPCompanyHealthFundTP[result.size()]);
	}
}
