package com.dravodor.personnel.domain.pcompany;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.ims.BusinessDomain;
import com.dravodor.base.ims.InternalMessagingService;
import com.dravodor.base.integration.IntegrationException;
import com.dravodor.base.integration.bod.BusinessObjectDocument;
import com.dravodor.base.integration.bod.BusinessObjectDocumentFactory;
import com.dravodor.base.integration.bod.ConfirmDocument;
import com.dravodor.base.integration.bod.Fortress;
import com.dravodor.base.integration.bod.Noun;
import com.dravodor.base.integration.bod.ShowDocument;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.CompanyPersistencyManager;
import com.dravodor.interfaces.ICostCenter;
import com.dravodor.interfaces.ICostUnit;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager;
import com.dravodor.personnel.domain.companyplant.TaxNumberBean;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenterTP;
import com.dravodor.personnel.domain.designationtype.costcenter.CostingCostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnitTP;
import com.dravodor.personnel.domain.designationtype.costunit.CostingCostUnit;
import com.dravodor.personnel.domain.designationtype.designation.mapper.DesignationExceptionMapper;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityTP;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityTPPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.IEmploymentPersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountTPPersistencyManager;
import com.dravodor.personnel.domain.pcompany.allocation.assignment.CompanyAllocationAssignment;
import com.dravodor.personnel.domain.pcompany.allocation.assignment.CompanyAllocationAssignmentPersistencyManager;
import com.dravodor.personnel.domain.pcompany.allocation.assignment.CompanyAllocationAssignmentTP;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.CompanyAllocationFoundationsTP;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.CompanyAllocationFoundationsTPPersistencyManager;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper.CompanyAllocationFoundationsFilterStructMapper;
import com.dravodor.personnel.domain.pcompany.attributive.AttributiveCompany;
import com.dravodor.personnel.domain.pcompany.attributive.AttributiveCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.community.CompanyCommunity;
import com.dravodor.personnel.domain.pcompany.community.CompanyCommunityPersistencyManager;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyCommunityContact;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyCommunityContactPersistencyManager;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyContact;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyContactPersistencyManager;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyEmploymentOfficeContact;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyEmploymentOfficeContactPersistencyManager;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyTaxOfficeContact;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyTaxOfficeContactPersistencyManager;
import com.dravodor.personnel.domain.pcompany.disability.CompanyDisabilityTP;
import com.dravodor.personnel.domain.pcompany.disability.CompanyDisabilityTPComparator;
import com.dravodor.personnel.domain.pcompany.disability.CompanyDisabilityTPPersistencyManager;
import com.dravodor.personnel.domain.pcompany.disability.CompanyOrderDisability;
import com.dravodor.personnel.domain.pcompany.disability.CompanyOrderDisabilityPersistencyManager;
import com.dravodor.personnel.domain.pcompany.disability.contacts.CompanyDisabilityContact;
import com.dravodor.personnel.domain.pcompany.disability.contacts.CompanyDisabilityContactPersistencyManager;
import com.dravodor.personnel.domain.pcompany.disability.notes.CompanyDisabilityNote;
import com.dravodor.personnel.domain.pcompany.disability.notes.CompanyDisabilityNotePersistencyManager;
import com.dravodor.personnel.domain.pcompany.disability.transfer.CompanyDisabilityTransfer;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOfficePersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.CCompanyFoundationsFilterStruct;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundationsComparator;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundationsPersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.mapper.CompanyFoundationsFilterStructMapper;
import com.dravodor.personnel.domain.pcompany.mapper.PCompanyExceptionMapper;
import com.dravodor.personnel.domain.pcompany.notes.CompanyCommunityNote;
import com.dravodor.personnel.domain.pcompany.notes.CompanyCommunityNotePersistencyManager;
import com.dravodor.personnel.domain.pcompany.notes.CompanyEmploymentOfficeNote;
import com.dravodor.personnel.domain.pcompany.notes.CompanyEmploymentOfficeNotePersistencyManager;
import com.dravodor.personnel.domain.pcompany.notes.CompanyNote;
import com.dravodor.personnel.domain.pcompany.notes.CompanyNotePersistencyManager;
import com.dravodor.personnel.domain.pcompany.notes.CompanyTaxOfficeNote;
import com.dravodor.personnel.domain.pcompany.notes.CompanyTaxOfficeNotePersistencyManager;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettingsComparator;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettingsPersistencyManager;
import com.dravodor.personnel.domain.pcompany.taxoffice.CompanyTaxOffice;
import com.dravodor.personnel.domain.pcompany.taxoffice.CompanyTaxOfficePersistencyManager;
import com.dravodor.personnel.domain.plant.taxoffice.PlantTaxOffice;
import com.dravodor.personnel.domain.plant.taxoffice.PlantTaxOfficePersistencyManager;
import com.dravodor.personnel.domain.reports.costingreportpre.CostingReportPre;
import com.dravodor.personnel.domain.reports.costingreportpre.CostingReportPrePersistencyManager;
import com.dravodor.personnel.domain.reports.eestockreportpre.EEStockReportPre;
import com.dravodor.personnel.domain.reports.eestockreportpre.EEStockReportPrePersistencyManager;
import com.dravodor.personnel.domain.reports.qualimatrixpre.QualiMatrixPre;
import com.dravodor.personnel.domain.reports.qualimatrixpre.QualiMatrixPrePersistencyManager;
import com.dravodor.personnel.domain.reports.remaindaysreportpre.RemainDaysReportPre;
import com.dravodor.personnel.domain.reports.remaindaysreportpre.RemainDaysReportPrePersistencyManager;
import com.dravodor.personnel.domain.reports.valuetypedatasheetpre.ValueTypeDataSheetPre;
import com.dravodor.personnel.domain.reports.valuetypedatasheetpre.ValueTypeDataSheetPrePersistencyManager;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.checkup.MembershipNumberOfAIF;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The base class is typed on PersonnelTimedPersistenceObject, but getHistory below throws, so
 * dependents are reached through the typed history and array accessors further down.
 */
public class PCompany extends
		PersonnelPersistenceObject<PersonnelTimedPersistenceObject> {

	/**
	 * Used in getEmployerPartElsterTaxNumber, where a state number outside the listed cases is
	 * logged at debug level and the cleaned number is returned uncut.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(PCompany.class);

	/**
	 * All four constructors pass this value to the base class as their first argument. What it
	 * controls is decided by the base class.
	 */
	private static final int PRIORITY = 5;

	static final String CLASSNAME = PCompany.class.getName();

	/**
	 * Business key of the payroll company. getDomainKey returns it, toStringValues prints it, and
	 * getPCompanyByPCompanyKey looks rows up by it.
	 */
	private String mPCompanyKey;

	/**
	 * The general company behind this payroll record. getCompanyFoundationsForDEUVSender asks it
	 * whether it is stopped.
	 */
	private Company mCompany;

	/**
	 * A reference to another PCompany, stored and returned exactly as given. Nothing in this class
	 * reads its fields.
	 */
	private PCompany mSuperiorCompanyForConsolidation;

	private boolean mIsSuperiorForConsolidation;

	private boolean mIsMultiple;

	/**
	 * Like the other scalar fields, this one is read through a getter that calls requireLoaded
	 * first. Its setter writes it without that check.
	 */
	private Date mDateOfEventDsbd;
	/**
	 * Each history cache stays null until its typed getter builds it from the persisted periods.
	 * No code in this class resets a cache to null, so the cache is built at most once per object.
	 */
	private PersonnelHistory<CompanyFoundations> mCompanyFoundationsHistory;
	private PersonnelHistory<CompanySettings> mCompanySettingsHistory;
	private PersonnelHistory<CompanyDisabilityTP> mCompanyDisabilityTPHistory;
	private PersonnelHistory<CompanyTaxOffice> mCompanyTaxOfficeHistory;

	private PersonnelHistory<CompanyEmploymentOffice> mCompanyEmploymentOfficeHistory;

	private PersonnelHistory<CompanyCommunity> mCompanyCommunityHistory;

	/**
	 * Reached only through a private getter, so outside code changes this history through the add
	 * and set methods of the allocation section.
	 */
	private PersonnelHistory<CompanyAllocationFoundationsTP> mCompanyAllocationFoundationsHistory;

	/**
	 * These arrays start empty rather than null, so the length checks in the getters work. An
	 * empty array means "load again".
	 */
	private CompanyAllocationAssignment[] mCompanyAllocationAssignments = new CompanyAllocationAssignment[0];

	/**
	 * These arrays stay null until their getter loads them.
	 */
	private CompanyNote[] mCompanyNote;

	private CompanyContact[] mCompanyContact;

	private CompanyTaxOfficeNote[] mCompanyTaxOfficeNote;

	private CompanyTaxOfficeContact[] mCompanyTaxOfficeContact;

	private CompanyEmploymentOfficeNote[] mCompanyEmploymentOfficeNote;

	private CompanyEmploymentOfficeContact[] mCompanyEmploymentOfficeContact;

	private CompanyCommunityNote[] mCompanyCommunityNote;

	private CompanyCommunityContact[] mCompanyCommunityContact;

	private CompanyOrderDisability[] mCompanyOrderDisability;

	private CompanyDisabilityContact[] mCompanyDisabilityContact;

	private CompanyDisabilityNote[] mCompanyDisabilityNote;

	/**
	 * Besides its getter and setter, destroyImpl reads this array through the getter. Entries set
	 * through setAttributiveCompany but not yet saved are therefore destroyed along with the
	 * loaded ones.
	 */
	private AttributiveCompany[] mAttributiveCompanys;

	/**
	 * The report arrays follow the same empty-means-load-again rule. This class gives them no
	 * setter, so they change only when their getters refill them.
	 */
	private CostingReportPre[] mCostingReportPres = new CostingReportPre[0];

	private ValueTypeDataSheetPre[] mValueTypeDataSheetPres = new ValueTypeDataSheetPre[0];

	private RemainDaysReportPre[] mRemainDaysReportPres = new RemainDaysReportPre[0];

	private EEStockReportPre[] mEEStockReportPres = new EEStockReportPre[0];

	private QualiMatrixPre[] mQualiMatrixPres = new QualiMatrixPre[0];

	/**
	 * Builds an instance with only the priority given. No object id or version is passed to the
	 * base class.
	 */
	public PCompany() {
		super(PRIORITY);
	}

	/**
	 * The query has no ordering, so if several rows share the key, the company returned is
	 * whichever the manager delivers first.
	 */
	public static PCompany getPCompanyByPCompanyKey(final String pcompanykey) {

		final PCompany[] pcompany = PCompanyPersistencyManager.query(null,
				Restrictions.eq("pcompanykey", pcompanykey));

		if (pcompany.length == 0) {

			// The exception text carries the searched key, so the missing company can be
			// identified from the message.
			throw ExceptionMapper
					.makeDataNotFoundPersistencyException("PCompanyKey = "
							+ pcompanykey);
		}

		// The returned company is read-only. A missing key throws a data-not-found exception
		// rather than returning null.
		pcompany[0].makeReadOnly();

		return pcompany[0];
	}

	/**
	 * Delegates to the employment office manager, which checks the number against the given
	 * effective and valid points. This class adds no logic of its own.
	 */
	public static boolean existStdCompanyNumber(final String stdCompanyNumber,
			final Date effectiveFrom, final Date validFrom) {

		return CompanyEmploymentOfficePersistencyManager
				.existStdCompanyNumber(stdCompanyNumber, effectiveFrom,
						validFrom);
	}

	/**
	 * These two constructors pass an object id, and optionally a version, to the base class
	 * together with the priority.
	 */
	public PCompany(final String objectID) {
		super(PRIORITY, objectID);
	}

	public PCompany(final String objectId, final int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Protected, so only subclasses and classes in this package can create an instance with an
	 * explicit read-only flag.
	 */
	protected PCompany(final boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * saveImpl, load and deleteImpl each pass this object to the matching
	 * PCompanyPersistencyManager method and hold no logic of their own.
	 */
	protected void saveImpl() {
		PCompanyPersistencyManager.save(this);
	}

	protected void load() {
		PCompanyPersistencyManager.load(this);
	}

	protected void deleteImpl() {
		PCompanyPersistencyManager.delete(this);
	}

	/**
	 * Foundations and settings are removed only if their history was already loaded into memory.
	 * The other dependents are read fresh from persistence and made saveable before they are
	 * destroyed.
	 */
	protected void destroyImpl() throws BusinessDomainException {

		// remove is called on each cached foundation period. Unlike the dependents destroyed
		// below, these are not made saveable first.
		if (mCompanyFoundationsHistory != null) {
			List<CompanyFoundations> list = mCompanyFoundationsHistory.getAll();

			for (int i = 0; i < list.size(); i++) {
				list.get(i).remove();
			}
		}
		if (mCompanySettingsHistory != null) {

			List<CompanySettings> list = mCompanySettingsHistory.getAll();

			for (int i = 0; i < list.size(); i++) {
				list.get(i).remove();
			}

		}

		// For a company that was never saved, these reads return empty arrays, so nothing is
		// destroyed.
		CompanyDisabilityTP[] disabilityTPs = getPCompanyDisabilityTPHistory();
		// Dependents are destroyed in a fixed order: disability periods, tax offices, employment
		// offices, communities, then attributive companies. Each one is made saveable and then
		// destroyed, the same pair the array setters use.
		for (CompanyDisabilityTP each : disabilityTPs) {
			each.makeSaveable();
			each.destroy();
		}

		CompanyTaxOffice[] taxOffices = getPCompanyTaxOfficeHistory();
		for (CompanyTaxOffice each : taxOffices) {
			each.makeSaveable();
			each.destroy();
		}

		CompanyEmploymentOffice[] companyEmploymentOffices = getPCompanyEmploymentOfficeHistory();
		for (CompanyEmploymentOffice each : companyEmploymentOffices) {
			each.makeSaveable();
			each.destroy();
		}

		CompanyCommunity[] companyCommunitys = getPCompanyCommunityHistory();
		for (CompanyCommunity each : companyCommunitys) {
			each.makeSaveable();
			each.destroy();
		}

		// If the array was already loaded or set, the cached array is used. Otherwise the getter
		// reads it fresh, or returns an empty array for a new company.
		AttributiveCompany[] attributiveCompanys = getAttributiveCompany();
		for (AttributiveCompany each : attributiveCompanys) {
			each.makeSaveable();
			each.destroy();
		}
	}

	/**
	 * Uses the runtime class, so an instance of a subclass reports the subclass name rather than
	 * PCompany.
	 */
	@Override
	public String getClassName() {
		return getClass().getName();
	}

	/**
	 * Goes through the getter, so requireLoaded runs before the key is returned.
	 */
	public String getDomainKey() {
		return getPCompanyKey();
	}

	/**
	 * Unlike getPCompanyByPCompanyKey, this passes the results on as the manager delivers them,
	 * without calling makeReadOnly and without checking for an empty result.
	 */
	public static PCompany[] getPCompany(final Order[] sortierung,
			final Criterion filters) {

		return PCompanyPersistencyManager.query(sortierung, filters);
	}

	/**
	 * Sets all six scalar fields in one call and skips requireLoaded. A null company, superior
	 * company or date is stored as given.
	 */
	protected void setData(final String pCompanykey,
			final Company company, PCompany superiorCompanyForConsolidation,
			boolean isSuperiorForConsolidation, boolean isMultiple,
			Date dateOfEventDsbd) {

		mPCompanyKey = pCompanykey;
		mCompany = company;
		mSuperiorCompanyForConsolidation = superiorCompanyForConsolidation;
		mIsSuperiorForConsolidation = isSuperiorForConsolidation;
		mIsMultiple = isMultiple;
		mDateOfEventDsbd = dateOfEventDsbd;
	}

	public PersonnelHistory<PersonnelTimedPersistenceObject> getHistory() {

		// A company has no default history of its own, so callers must use the typed history
		// getters.
		throw new UnsupportedOperationException("No default");
	}

	/**
	 * Every getter in this block calls requireLoaded before reading its field. The matching
	 * setters write their fields directly and do not check load state.
	 */
	public String getPCompanyKey() {

		requireLoaded();
		return mPCompanyKey;
	}

	public void setPCompanyKey(final String pCompanyKey) {

		mPCompanyKey = pCompanyKey;
	}

	public Company getCompany() {

		requireLoaded();
		return mCompany;
	}

	public void setCompany(final Company company) {

		mCompany = company;
	}

	public PCompany getSuperiorCompanyForConsolidation() {

		requireLoaded();
		return mSuperiorCompanyForConsolidation;
	}

	public void setSuperiorCompanyForConsolidation(
			final PCompany company) {

		mSuperiorCompanyForConsolidation = company;
	}

	public boolean getIsSuperiorForConsolidation() {

		requireLoaded();
		return mIsSuperiorForConsolidation;
	}

	public void setIsSuperiorForConsolidation(final boolean isSuperiorForConsolidation) {

		mIsSuperiorForConsolidation = isSuperiorForConsolidation;
	}

	public boolean getIsMultiple() {

		requireLoaded();
		return mIsMultiple;
	}

	public void setIsMultiple(final boolean isMultiple) {

		mIsMultiple = isMultiple;
	}

	public Date getDateOfEventDsbd() {

		requireLoaded();
		return mDateOfEventDsbd;
	}

	public void setDateOfEventDsbd(final Date dateOfEventDsbd) {

		mDateOfEventDsbd = dateOfEventDsbd;
	}

	// Start of CompanyFoundations impl

	public void addCompanyFoundationsHistory(final CompanyFoundations cf,
			boolean removeNew) throws BusinessDomainException {

		// Validation comes first, so an item that fails checkAttributes throws before the cached
		// history is touched. removeNew is passed to addItem as given.
		cf.checkAttributes();

		CompanyFoundations[] changedArray = listToCompanyFoundationsArray(getCompanyFoundationsHistory()
				.addItem(cf, removeNew));
		// The clamp applies only when adding changed exactly one item, that is, the new period
		// touched nothing else. An effective start later than the valid start is then pulled back
		// to the valid start.
		if ((changedArray.length == 1)
				&& (DateHelper.after(cf.getEffectiveFrom(), cf.getValidFrom()))) {

			// Example: valid from the 1st and effective from the 10th, with no neighbour changed,
			// ends with effective from the 1st. If a neighbour was cut as well, the array holds
			// two items and the effective date stays on the 10th.
			cf.setEffectiveFrom(cf.getValidFrom());
		}

		// Every item the history changed, including the neighbours it cut, must be made saveable
		// and registered, or those changes are not persisted.
		for (CompanyFoundations element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	/**
	 * Copies the history's list into a typed array of exactly its size. An empty list yields a
	 * zero-length array, which the callers' loops simply skip.
	 */
	private static CompanyFoundations[] listToCompanyFoundationsArray(
			final List<CompanyFoundations> list) {

		CompanyFoundations[] CFdata = new CompanyFoundations[list.size()];

		return list.toArray(CFdata);
	}

	/**
	 * Public accessor for the cached foundations history. The community and allocation history
	 * getters, by contrast, are private.
	 */
	public PersonnelHistory<CompanyFoundations> getCompanyFoundationsHistory() {

		requireLoaded();
		if (mCompanyFoundationsHistory == null) {

			// The history is built once from the persisted periods and then cached. All later adds
			// and sets work on this cached copy.
			mCompanyFoundationsHistory = new PersonnelHistory(
					getPCompanyFoundationsHistory());
		}

		return mCompanyFoundationsHistory;
	}

	/**
	 * Reads the persisted periods on every call, bypasses the cache and does not call
	 * requireLoaded. The cache getter above uses it once to seed the history.
	 */
	public CompanyFoundations[] getPCompanyFoundationsHistory() {

		// A company that has never been saved has no persisted periods, so the history starts
		// empty.
		if (isNew()) {

			return new CompanyFoundations[0];
		}

		return CompanyFoundationsPersistencyManager
				.getCompanyFoundationsHistory(this);
	}

	/**
	 * Static search across companies. The filter structs are mapped to one criterion and passed to
	 * queryAll with true as the third argument.
	 */
	public static CompanyFoundations[] getActiveCompanyFoundations(
			final CCompanyFoundationsFilterStruct[] filters,
			final Order[] sortierung) {

		CompanyFoundations[] cf = CompanyFoundationsPersistencyManager.queryAll(
				sortierung, CompanyFoundationsFilterStructMapper
						.toFilter(filters), true);

		// The comparator sort applies only when the caller gave no ordering; a given ordering is
		// left to the query.
		if ((sortierung == null) || (sortierung.length == 0)) {
			Arrays.sort(cf, new CompanyFoundationsComparator());
		}

		return cf;
	}

	public CompanyFoundations getActiveCompanyFoundation() {

		// The active row is the one whose effective and valid end dates both equal the maximum
		// date. If there is none, this throws instead of returning null.
		CompanyFoundations[] cfa = CompanyFoundationsPersistencyManager.query(
				(null),
				(Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidpcompany", getObjectid()),
						Restrictions.eq("effectiveuntil", VDate
								.getDateMaxAsString()),
						Restrictions.eq("validuntil", VDate
								.getDateMaxAsString()) })), this);

		// The query carries no ordering, so if more than one row matches, which one comes first is
		// up to the manager.
		if (cfa.length == 0) {
			throw ExceptionMapper
					.makeDataNotFoundPersistencyException(this.getObjectid());
		}

		return cfa[0];
	}

	/**
	 * The lookup runs against the cached history, so items added or set in this object but not yet
	 * saved are found as well. Any BusinessDomainException from getItem reaches the caller
	 * unchanged.
	 */
	public CompanyFoundations getCompanyFoundations(final Date effectiveFrom,
			final Date validFrom) throws BusinessDomainException {

		requireLoaded();

		return this.getCompanyFoundationsHistory().getItem(
				effectiveFrom, validFrom);
	}

	/**
	 * getItems is called twice with the maximum date: the first result only sizes the array, and
	 * the second fills it. For a new company the cache was built from an empty array, so the
	 * result is empty without an isNew check.
	 */
	public CompanyFoundations[] getActiveEffectiveCompanyFoundationsHistory() {

		CompanyFoundations[] result = new CompanyFoundations[getCompanyFoundationsHistory()
				.getItems(VDate.getDateMax()).size()];

		return getCompanyFoundationsHistory().getItems(
				VDate.getDateMax()).toArray(result);
	}

	public void setCompanyFoundationsHistory(final CompanyFoundations cf,
			boolean removeNew, final Date oldEffectiveFrom)
			throws BusinessDomainException {

		cf.checkAttributes();

		CompanyFoundations[] changedArray;
		// An unchanged effective start updates the period in place. A moved start is treated as a
		// new period, with removeNew forced to true.
		if (DateHelper.equal(cf.getEffectiveFrom(), oldEffectiveFrom)) {
			// This branch does not apply the effective-to-valid clamp, so an effective start later
			// than the valid start stays as given.
			changedArray = listToCompanyFoundationsArray(getCompanyFoundationsHistory()
					.setItem(cf, removeNew));
		} else {
			// Reassigning the parameter affects only this call. The caller's own value is
			// untouched.
			removeNew = true;
			changedArray = listToCompanyFoundationsArray(getCompanyFoundationsHistory()
					.addItem(cf, removeNew));
			// The same single-item clamp as in the add method applies when a moved start is
			// re-added.
			if ((changedArray.length == 1)
					&& (DateHelper.after(cf.getEffectiveFrom(), cf
							.getValidFrom()))) {

				cf.setEffectiveFrom(cf.getValidFrom());
			}
		}

		for (CompanyFoundations element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	/**
	 * Plain alias of the overload below, with the same argument.
	 */
	public CompanyFoundations[] getEffectiveCompanyFoundationsHistory(
			final Date effectivTimePoint) {

		return getCompanyFoundationsHistory(effectivTimePoint);
	}

	/**
	 * For a new company this returns early without building the cache. Otherwise it asks the
	 * cached history for the items at the given effective point.
	 */
	public CompanyFoundations[] getCompanyFoundationsHistory(
			final Date effectivTimePoint) {

		requireLoaded();

		if (isNew()) {

			return new CompanyFoundations[0];
		}

		return listToCompanyFoundationsArray(getCompanyFoundationsHistory()
				.getItems(effectivTimePoint));
	}

	/**
	 * Returns the history's getPeriods result directly, with no copy and no isNew check.
	 */
	public CompanyFoundations[] getCompanyFoundationsTimePeriods(
			final CompanyFoundations ptpo) {

		return getCompanyFoundationsHistory().getPeriods(ptpo);
	}

	/**
	 * Pass-through query with the criterion and ordering as given. No comparator sort is applied
	 * and no third argument is passed.
	 */
	public static CompanyFoundations[] getCompanyFoundations(
			final Criterion filters, final Order[] sortierung) {

		CompanyFoundations[] tpArray = CompanyFoundationsPersistencyManager.query(
				sortierung, filters);

		return tpArray;
	}

	public static CompanyFoundations[] getCompanyFoundations(
			final CCompanyFoundationsFilterStruct[] filters,
			final Order[] sortierung, Date effectiveTimePoint,
			final Date validTimePoint) throws BusinessDomainException {

		// The valid time point is mandatory. The effective time point defaults to it and is never
		// allowed to lie before it, so an effective point of the 1st with a valid point of the 5th
		// becomes the 5th.
		if (validTimePoint == null) {
			throw PCompanyExceptionMapper
					.makeValidTimepointIsEmptyDomainException("getCompanyFoundations");
		}

		if (effectiveTimePoint == null) {
			effectiveTimePoint = validTimePoint;
		}

		if (DateHelper.before(effectiveTimePoint, validTimePoint)) {
			effectiveTimePoint = validTimePoint;
		}

		CompanyFoundations[] tpArray = CompanyFoundationsPersistencyManager
				.queryAll(sortierung, CompanyFoundationsFilterStructMapper
						.toFilter(filters, effectiveTimePoint, validTimePoint),
						true);
		// Same rule as in getActiveCompanyFoundations: when no ordering is given,
		// CompanyFoundationsComparator fixes the order of the result.
		if ((sortierung == null) || (sortierung.length == 0)) {
			Arrays.sort(tpArray, new CompanyFoundationsComparator());
		}

		return tpArray;
	}

	public static CompanyFoundations[] getCompanyFoundationsForDEUVSender(
			final String oidDEUVSender) {

		// Current settings linked to the given sender are collected first, and companies stopped
		// as of today are dropped.
		CompanySettings[] cfs = CompanySettingsPersistencyManager.query(
				(null),
				(Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidDEUVSender", oidDEUVSender),
						Restrictions.eq("effectiveuntil", VDate
								.getDateMaxAsString()),
						Restrictions.eq("validuntil", VDate
								.getDateMaxAsString()) })));

		if (cfs.length == 0) {

			return new CompanyFoundations[0];
		}

		List<CompanySettings> notStopped = new ArrayList<CompanySettings>();
		for (CompanySettings companySetting : cfs) {
			// Each setting loads its payroll company and then the general company. The stopped
			// test uses today's date, so the same data can give a different result on another day.
			Company company = companySetting.getPCompany().getCompany();
			if (!company.isStopped(DateHelper.today())) {
				notStopped.add(companySetting);
			}
		}

		List<CompanyFoundations> list = new ArrayList<CompanyFoundations>();

		for (CompanySettings element : notStopped) {

			CompanyFoundations[] cfa = CompanyFoundationsPersistencyManager
					.query((null), (Restrictions
							.conjunction(new Criterion[] {
									Restrictions.eq("oidpcompany", element
											.getPCompany().getObjectid()),
									Restrictions.eq("effectiveuntil", VDate
											.getDateMaxAsString()),
									Restrictions.eq("validuntil", VDate
											.getDateMaxAsString()) })));

			// A company without current foundations is skipped silently, so the result can be
			// shorter than the list of settings.
			if (cfa.length > 0) {
				// Only the first active foundations row per company is taken, and the result
				// follows the order of the settings query.
				list.add(cfa[0]);
			}
		}

		return listToCompanyFoundationsArray(list);
	}

	// End of CompanyFoundations impl

	// Start of CompanySettings impl

	public void addCompanySettingsHistory(final CompanySettings cs,
			boolean removeNew) throws BusinessDomainException {

		// Same flow as adding foundations, applied to the cached settings history: validate, add,
		// clamp when a single item changed, then make each changed item saveable and register it.
		cs.checkAttributes();

		CompanySettings[] changedArray = listToCompanySettingsArray(getCompanySettingsHistory()
				.addItem(cs, removeNew));
		if ((changedArray.length == 1)
				&& (DateHelper.after(cs.getEffectiveFrom(), cs.getValidFrom()))) {

			// Example: valid from the 1st and effective from the 20th, with no neighbour cut,
			// gives effective from the 1st.
			cs.setEffectiveFrom(cs.getValidFrom());
		}

		for (CompanySettings element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	/**
	 * Same typed copy as for foundations. The size-matched array is filled by toArray and
	 * returned.
	 */
	private static CompanySettings[] listToCompanySettingsArray(
			final List<CompanySettings> list) {

		CompanySettings[] CFdata = new CompanySettings[list.size()];

		return list.toArray(CFdata);
	}

	/**
	 * Built from getPCompanySettingsHistory on first use. Later add and set calls, and the point
	 * lookups, all work on this one cached history.
	 */
	public PersonnelHistory<CompanySettings> getCompanySettingsHistory() {

		requireLoaded();

		if (mCompanySettingsHistory == null) {

			mCompanySettingsHistory = new PersonnelHistory(
					getPCompanySettingsHistory());
		}

		return mCompanySettingsHistory;
	}

	/**
	 * Fresh read that returns an empty array for a new company, matching the foundations variant.
	 */
	public CompanySettings[] getPCompanySettingsHistory() {

		if (isNew()) {

			return new CompanySettings[0];
		}

		return CompanySettingsPersistencyManager
				.getCompanySettingsHistory(this);
	}

	/**
	 * The foundations filter mapper is used for settings as well, and queryAll is called without a
	 * third argument. CompanySettingsComparator orders the result when no ordering is given.
	 */
	public static CompanySettings[] getActiveCompanySettings(
			final CCompanyFoundationsFilterStruct[] filters,
			final Order[] sortierung) {

		CompanySettings[] cs = CompanySettingsPersistencyManager.queryAll(sortierung,
				CompanyFoundationsFilterStructMapper.toFilter(filters));

		if ((sortierung == null) || (sortierung.length == 0)) {
			Arrays.sort(cs, new CompanySettingsComparator());
		}

		return cs;
	}

	/**
	 * Returns the row whose effective and valid end dates both equal the maximum. If there is
	 * none, a data-not-found exception carrying the object id is thrown.
	 */
	public CompanySettings getActiveCompanySettings() {

		CompanySettings[] cst = CompanySettingsPersistencyManager
				.query(null, (Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidpcompany", getObjectid()),
						Restrictions.eq("effectiveuntil", VDate
								.getDateMaxAsString()),
						Restrictions.eq("validuntil", VDate
								.getDateMaxAsString()) })), this);

		if (cst.length == 0) {
			throw ExceptionMapper
					.makeDataNotFoundPersistencyException(this.getObjectid());
		}

		return cst[0];
	}

	/**
	 * getAssessmentHealthFund and the string overload further down call this method, so they see
	 * the exceptions of the history lookup.
	 */
	public CompanySettings getCompanySettings(final Date effectiveFrom,
			final Date validFrom) throws BusinessDomainException {

		requireLoaded();

		return this.getCompanySettingsHistory().getItem(
				effectiveFrom, validFrom);
	}

	/**
	 * Two getItems calls with the maximum date: the first only sizes the array, and the second
	 * fills it.
	 */
	public CompanySettings[] getActiveEffectiveCompanySettingsHistory() {

		CompanySettings[] result = new CompanySettings[getCompanySettingsHistory()
				.getItems(VDate.getDateMax()).size()];

		return getCompanySettingsHistory().getItems(
				VDate.getDateMax()).toArray(result);
	}

	public void setCompanySettingsHistory(final CompanySettings cs,
			boolean removeNew, final Date oldEffectiveFrom)
			throws BusinessDomainException {

		cs.checkAttributes();

		CompanySettings[] changedArray;
		// An equal start goes to setItem with the caller's removeNew. A moved start goes to
		// addItem with removeNew forced to true, followed by the clamp when only one item changed.
		if (DateHelper.equal(cs.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToCompanySettingsArray(getCompanySettingsHistory()
					.setItem(cs, removeNew));
		} else {
			removeNew = true;
			changedArray = listToCompanySettingsArray(getCompanySettingsHistory()
					.addItem(cs, removeNew));
			if ((changedArray.length == 1)
					&& (DateHelper.after(cs.getEffectiveFrom(), cs
							.getValidFrom()))) {

				cs.setEffectiveFrom(cs.getValidFrom());
			}
		}

		// Everything the history reports as changed is made saveable and registered, as in the
		// foundations setter.
		for (CompanySettings element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	/**
	 * Alias of the effective-point overload below.
	 */
	public CompanySettings[] getEffectiveCompanySettingsHistory(
			final Date effectivTimePoint) {

		return getCompanySettingsHistory(effectivTimePoint);
	}

	/**
	 * Returns an empty array for a new company before the cache is touched.
	 */
	public CompanySettings[] getCompanySettingsHistory(
			final Date effectivTimePoint) {

		requireLoaded();

		if (isNew()) {

			return new CompanySettings[0];
		}

		return listToCompanySettingsArray(getCompanySettingsHistory()
				.getItems(effectivTimePoint));
	}

	/**
	 * Returns getPeriods of the cached settings history for the given item.
	 */
	public CompanySettings[] getCompanySettingsTimePeriods(
			final CompanySettings ptpo) {

		return getCompanySettingsHistory().getPeriods(ptpo);
	}

	// End of CompanySettings impl

	// Start of CompanyDisabilityTP impl

	public void addCompanyDisabilityTPHistory(final CompanyDisabilityTP dTP,
			boolean removeNew) throws BusinessDomainException {

		// Disability periods use the same validate, add, clamp and register flow, on their own
		// cached history.
		dTP.checkAttributes();

		CompanyDisabilityTP[] changedArray = listToCompanyDisabilityTPArray(getCompanyDisabilityTPHistory()
				.addItem(dTP, removeNew));
		if ((changedArray.length == 1)
				&& (DateHelper.after(dTP.getEffectiveFrom(), dTP.getValidFrom()))) {

			// Example: effective from the 15th and valid from the 3rd, with a single change, ends
			// with effective from the 3rd.
			dTP.setEffectiveFrom(dTP.getValidFrom());
		}

		for (CompanyDisabilityTP element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private static CompanyDisabilityTP[] listToCompanyDisabilityTPArray(
			final List<CompanyDisabilityTP> list) {

		CompanyDisabilityTP[] CFdata = new CompanyDisabilityTP[list.size()];

		return list.toArray(CFdata);
	}

	/**
	 * Public cache getter. destroyImpl does not use this cache; it reads the persisted disability
	 * rows instead.
	 */
	public PersonnelHistory<CompanyDisabilityTP> getCompanyDisabilityTPHistory() {

		requireLoaded();

		if (mCompanyDisabilityTPHistory == null) {

			mCompanyDisabilityTPHistory = new PersonnelHistory(
					getPCompanyDisabilityTPHistory());
		}

		return mCompanyDisabilityTPHistory;
	}

	/**
	 * Fresh read. The empty array for a new company means destroyImpl finds no disability rows to
	 * destroy.
	 */
	public CompanyDisabilityTP[] getPCompanyDisabilityTPHistory() {

		if (isNew()) {

			return new CompanyDisabilityTP[0];
		}

		return CompanyDisabilityTPPersistencyManager
				.getCompanyDisabilityTPHistory(this);
	}

	/**
	 * Static search, sorted by CompanyDisabilityTPComparator when no ordering is given. queryAll
	 * gets no third argument here.
	 */
	public static CompanyDisabilityTP[] getActiveCompanyDisabilityTP(
			final CCompanyFoundationsFilterStruct[] filters,
			final Order[] sortierung) {

		CompanyDisabilityTP[] dTP = CompanyDisabilityTPPersistencyManager.queryAll(sortierung,
				CompanyFoundationsFilterStructMapper.toFilter(filters));

		if ((sortierung == null) || (sortierung.length == 0)) {
			Arrays.sort(dTP, new CompanyDisabilityTPComparator());
		}

		return dTP;
	}

	/**
	 * Throws with the object id when no disability row has both end dates at the maximum.
	 */
	public CompanyDisabilityTP getActiveCompanyDisabilityTP() {

		CompanyDisabilityTP[] dTPt = CompanyDisabilityTPPersistencyManager
				.query(null, (Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidpcompany", getObjectid()),
						Restrictions.eq("effectiveuntil", VDate
								.getDateMaxAsString()),
						Restrictions.eq("validuntil", VDate
								.getDateMaxAsString()) })), this);

		if (dTPt.length == 0) {
			throw ExceptionMapper
					.makeDataNotFoundPersistencyException(this.getObjectid());
		}

		return dTPt[0];
	}

	/**
	 * Point lookup in the cached disability history. Exceptions from getItem propagate.
	 */
	public CompanyDisabilityTP getCompanyDisabilityTP(final Date effectiveFrom,
			final Date validFrom) throws BusinessDomainException {

		requireLoaded();

		return this.getCompanyDisabilityTPHistory().getItem(
				effectiveFrom, validFrom);
	}

	/**
	 * Sized by a first getItems call and filled by a second, both at the maximum date.
	 */
	public CompanyDisabilityTP[] getActiveEffectiveCompanyDisabilityTPHistory() {

		CompanyDisabilityTP[] result = new CompanyDisabilityTP[getCompanyDisabilityTPHistory()
				.getItems(VDate.getDateMax()).size()];

		return getCompanyDisabilityTPHistory().getItems(
				VDate.getDateMax()).toArray(result);
	}

	public void setCompanyDisabilityTPHistory(final CompanyDisabilityTP dTP,
			boolean removeNew, final Date oldEffectiveFrom)
			throws BusinessDomainException {

		dTP.checkAttributes();

		CompanyDisabilityTP[] changedArray;
		// Same equal-versus-moved split as the other setters. Only the moved branch forces
		// removeNew to true and applies the clamp.
		if (DateHelper.equal(dTP.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToCompanyDisabilityTPArray(getCompanyDisabilityTPHistory()
					.setItem(dTP, removeNew));
		} else {
			removeNew = true;
			changedArray = listToCompanyDisabilityTPArray(getCompanyDisabilityTPHistory()
					.addItem(dTP, removeNew));
			if ((changedArray.length == 1)
					&& (DateHelper.after(dTP.getEffectiveFrom(), dTP
							.getValidFrom()))) {

				dTP.setEffectiveFrom(dTP.getValidFrom());
			}
		}

		for (CompanyDisabilityTP element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	public CompanyDisabilityTP[] getEffectiveCompanyDisabilityTPHistory(
			final Date effectivTimePoint) {

		return getCompanyDisabilityTPHistory(effectivTimePoint);
	}

	public CompanyDisabilityTP[] getCompanyDisabilityTPHistory(
			final Date effectivTimePoint) {

		requireLoaded();

		if (isNew()) {

			return new CompanyDisabilityTP[0];
		}

		return listToCompanyDisabilityTPArray(getCompanyDisabilityTPHistory()
				.getItems(effectivTimePoint));
	}

	public CompanyDisabilityTP[] getCompanyDisabilityTPTimePeriods(
			final CompanyDisabilityTP ptpo) {

		return getCompanyDisabilityTPHistory().getPeriods(
				ptpo);
	}

	/**
	 * Creates a transfer for this company with the notification year, the order range and the
	 * path, then runs it.
	 */
	public void transferRehaDatElan(String notificationYear, Date orderFrom,
			Date orderUntil, String pathName) throws BusinessDomainException {
		// Ausführen der Vorgänge für die Übergabe der Datei

		CompanyDisabilityTransfer transfer = new CompanyDisabilityTransfer(
				this, notificationYear, orderFrom, orderUntil, pathName);
		// All the work of the transfer happens inside CompanyDisabilityTransfer. This method adds
		// no checks before or after.
		transfer.transferRehaDatElan();

	}

	// Ende CompanyDisabilityTP impl

	// Start of CompanyTaxOffice impl

	/**
	 * @param cto
	 * @param removeNew
	 * @throws BusinessDomainException
	 */
	public void addCompanyTaxOfficeHistory(final CompanyTaxOffice cto,
			boolean removeNew) throws BusinessDomainException {

		// Tax office periods use the same add flow. existsCompanyTaxOffice, further down, throws
		// when any tax office row exists for the company.
		cto.checkAttributes();

		CompanyTaxOffice[] changedArray = listToCompanyTaxOfficeArray(getCompanyTaxOfficeHistory()
				.addItem(cto, removeNew));
		if ((changedArray.length == 1)
				&& (DateHelper.after(cto.getEffectiveFrom(), cto.getValidFrom()))) {

			cto.setEffectiveFrom(cto.getValidFrom());
		}

		for (CompanyTaxOffice element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	/**
	 * Typed copy of the changed list, sized to match the list.
	 */
	private static CompanyTaxOffice[] listToCompanyTaxOfficeArray(
			final List<CompanyTaxOffice> list) {

		CompanyTaxOffice[] CTOdata = new CompanyTaxOffice[list.size()];

		return list.toArray(CTOdata);
	}

	/**
	 * Public cache getter, seeded once from the persisted tax office periods.
	 */
	public PersonnelHistory<CompanyTaxOffice> getCompanyTaxOfficeHistory() {

		requireLoaded();

		if (mCompanyTaxOfficeHistory == null) {

			mCompanyTaxOfficeHistory = new PersonnelHistory(
					getPCompanyTaxOfficeHistory());
		}

		return mCompanyTaxOfficeHistory;
	}

	/**
	 * Fresh read, used to seed the cache and also by destroyImpl.
	 */
	public CompanyTaxOffice[] getPCompanyTaxOfficeHistory() {

		if (isNew()) {

			return new CompanyTaxOffice[0];
		}

		return CompanyTaxOfficePersistencyManager
				.getCompanyTaxOfficeHistory(this);
	}

	/**
	 * Instance lookup of the active tax office. Throws with the object id when none exists.
	 */
	public CompanyTaxOffice getActiveCompanyTaxOffice() {

		CompanyTaxOffice[] ctoArray = CompanyTaxOfficePersistencyManager
				.query(null, (Restrictions
						.conjunction(new Criterion[] {
								Restrictions.eq("oidpcompany", getObjectid()),
								Restrictions.eq("effectiveuntil", VDate
										.getDateMaxAsString()),
								Restrictions.eq("validuntil", VDate
										.getDateMaxAsString()) })), this);

		if (ctoArray.length == 0) {
			throw ExceptionMapper
					.makeDataNotFoundPersistencyException(this.getObjectid());
		}

		return ctoArray[0];
	}

	/**
	 * Static search with true as the third argument and no comparator sort, so the order depends
	 * on the ordering argument and the manager.
	 */
	public static CompanyTaxOffice[] getActiveCompanyTaxOffice(
			final CCompanyFoundationsFilterStruct[] filters,
			final Order[] sortierung) {

		CompanyTaxOffice[] cto = CompanyTaxOfficePersistencyManager.queryAll(
				sortierung, CompanyFoundationsFilterStructMapper.toFilter(
						filters), true);

		return cto;
	}

	/**
	 * Point lookup in the cached tax office history.
	 */
	public CompanyTaxOffice getCompanyTaxOffice(final Date effectiveFrom,
			final Date validFrom) throws BusinessDomainException {

		requireLoaded();

		return this.getCompanyTaxOfficeHistory().getItem(
				effectiveFrom, validFrom);
	}

	public CompanyTaxOffice[] getActiveEffectiveCompanyTaxOfficeHistory() {

		CompanyTaxOffice[] result = new CompanyTaxOffice[getCompanyTaxOfficeHistory()
				.getItems(VDate.getDateMax()).size()];

		return getCompanyTaxOfficeHistory().getItems(
				VDate.getDateMax()).toArray(result);
	}

	public void setCompanyTaxOfficeHistory(final CompanyTaxOffice cs,
			boolean removeNew, final Date oldEffectiveFrom)
			throws BusinessDomainException {

		cs.checkAttributes();

		CompanyTaxOffice[] changedArray;
		// Same split as the other setters: update in place for an equal start, otherwise re-add
		// with removeNew forced to true and the clamp.
		if (DateHelper.equal(cs.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToCompanyTaxOfficeArray(getCompanyTaxOfficeHistory()
					.setItem(cs, removeNew));
		} else {
			removeNew = true;
			changedArray = listToCompanyTaxOfficeArray(getCompanyTaxOfficeHistory()
					.addItem(cs, removeNew));
			if ((changedArray.length == 1)
					&& (DateHelper.after(cs.getEffectiveFrom(), cs
							.getValidFrom()))) {

				cs.setEffectiveFrom(cs.getValidFrom());
			}
		}

		for (CompanyTaxOffice element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	public CompanyTaxOffice[] getEffectiveCompanyTaxOfficeHistory(
			final Date effectivTimePoint) {

		return getCompanyTaxOfficeHistory(effectivTimePoint);
	}

	/**
	 * Returns an empty array for a new company. Otherwise it returns the cached items at the
	 * effective point.
	 */
	public CompanyTaxOffice[] getCompanyTaxOfficeHistory(
			final Date effectivTimePoint) {

		requireLoaded();

		if (isNew()) {

			return new CompanyTaxOffice[0];
		}

		return listToCompanyTaxOfficeArray(getCompanyTaxOfficeHistory().getItems(
				effectivTimePoint));
	}

	public CompanyTaxOffice[] getCompanyTaxOfficeTimePeriods(
			final CompanyTaxOffice ptpo) {

		return getCompanyTaxOfficeHistory().getPeriods(ptpo);
	}

	// End of CompanyTaxOffice impl

	// Start of CompanyEmploymentOffice impl

	public void addCompanyEmploymentOfficeHistory(
			final CompanyEmploymentOffice ceo, boolean removeNew)
			throws BusinessDomainException {

		// Employment office periods use the same flow. existsCompanyEmploymentOffice refuses when
		// any row already exists.
		ceo.checkAttributes();

		CompanyEmploymentOffice[] changedArray = listToCompanyEmploymentOfficeArray(getCompanyEmploymentOfficeHistory()
				.addItem(ceo, removeNew));
		if ((changedArray.length == 1)
				&& (DateHelper.after(ceo.getEffectiveFrom(), ceo.getValidFrom()))) {

			ceo.setEffectiveFrom(ceo.getValidFrom());
		}

		for (CompanyEmploymentOffice element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private static CompanyEmploymentOffice[] listToCompanyEmploymentOfficeArray(
			final List<CompanyEmploymentOffice> list) {

		CompanyEmploymentOffice[] CEOdata = new CompanyEmploymentOffice[list.size()];

		return list.toArray(CEOdata);
	}

	/**
	 * Public cache getter, built once from getPCompanyEmploymentOfficeHistory.
	 */
	public PersonnelHistory<CompanyEmploymentOffice> getCompanyEmploymentOfficeHistory() {

		requireLoaded();

		if (mCompanyEmploymentOfficeHistory == null) {

			mCompanyEmploymentOfficeHistory = new PersonnelHistory(
					getPCompanyEmploymentOfficeHistory());
		}

		return mCompanyEmploymentOfficeHistory;
	}

	/**
	 * Fresh read, also used by destroyImpl.
	 */
	public CompanyEmploymentOffice[] getPCompanyEmploymentOfficeHistory() {

		if (isNew()) {

			return new CompanyEmploymentOffice[0];
		}

		return CompanyEmploymentOfficePersistencyManager
				.getCompanyEmploymentOfficeHistory(this);
	}

	/**
	 * Restricted to this company's object id and to open end dates in both time dimensions.
	 */
	public CompanyEmploymentOffice getActiveCompanyEmploymentOffice() {

		CompanyEmploymentOffice[] ctoArray = CompanyEmploymentOfficePersistencyManager
				.query(null, (Restrictions
						.conjunction(new Criterion[] {
								Restrictions.eq("oidpcompany", getObjectid()),
								Restrictions.eq("effectiveuntil", VDate
										.getDateMaxAsString()),
								Restrictions.eq("validuntil", VDate
										.getDateMaxAsString()) })), this);
		if (ctoArray.length == 0) {
			throw ExceptionMapper
					.makeDataNotFoundPersistencyException(this.getObjectid());
		}

		return ctoArray[0];
	}

	/**
	 * Static search without comparator sort, using true as the third argument to queryAll.
	 */
	public static CompanyEmploymentOffice[] getActiveCompanyEmploymentOffice(
			final CCompanyFoundationsFilterStruct[] filters,
			final Order[] sortierung) {

		CompanyEmploymentOffice[] ceo = CompanyEmploymentOfficePersistencyManager
				.queryAll(sortierung, CompanyFoundationsFilterStructMapper
						.toFilter(filters), true);

		return ceo;
	}

	/**
	 * Point lookup in the cached employment office history.
	 */
	public CompanyEmploymentOffice getCompanyEmploymentOffice(
			final Date effectiveFrom, final Date validFrom)
			throws BusinessDomainException {

		requireLoaded();

		return this.getCompanyEmploymentOfficeHistory()
				.getItem(effectiveFrom, validFrom);
	}

	public CompanyEmploymentOffice[] getActiveEffectiveCompanyEmploymentOfficeHistory() {

		CompanyEmploymentOffice[] result = new CompanyEmploymentOffice[getCompanyEmploymentOfficeHistory()
				.getItems(VDate.getDateMax()).size()];

		return getCompanyEmploymentOfficeHistory()
				.getItems(VDate.getDateMax()).toArray(result);
	}

	public void setCompanyEmploymentOfficeHistory(
			final CompanyEmploymentOffice cs, boolean removeNew,
			final Date oldEffectiveFrom)
			throws BusinessDomainException {

		cs.checkAttributes();

		CompanyEmploymentOffice[] changedArray;
		// An equal start means an in-place update. A moved start means re-adding the period with
		// removeNew forced to true.
		if (DateHelper.equal(cs.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToCompanyEmploymentOfficeArray(getCompanyEmploymentOfficeHistory()
					.setItem(cs, removeNew));
		} else {
			removeNew = true;
			changedArray = listToCompanyEmploymentOfficeArray(getCompanyEmploymentOfficeHistory()
					.addItem(cs, removeNew));
			if ((changedArray.length == 1)
					&& (DateHelper.after(cs.getEffectiveFrom(), cs
							.getValidFrom()))) {

				cs.setEffectiveFrom(cs.getValidFrom());
			}
		}

		for (CompanyEmploymentOffice element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	public CompanyEmploymentOffice[] getEffectiveCompanyEmploymentOfficeHistory(
			final Date effectivTimePoint) {

		return getCompanyEmploymentOfficeHistory(effectivTimePoint);
	}

	/**
	 * Returns an empty array for a new company before the cache is built.
	 */
	public CompanyEmploymentOffice[] getCompanyEmploymentOfficeHistory(
			final Date effectivTimePoint) {

		requireLoaded();

		if (isNew()) {

			return new CompanyEmploymentOffice[0];
		}

		return listToCompanyEmploymentOfficeArray(getCompanyEmploymentOfficeHistory()
				.getItems(effectivTimePoint));
	}

	public CompanyEmploymentOffice[] getCompanyEmploymentOfficeTimePeriods(
			final CompanyEmploymentOffice ptpo) {

		return getCompanyEmploymentOfficeHistory()
				.getPeriods(ptpo);
	}

	// End of CompanyEmploymentOffice impl

	// Start of CompanyCommunity impl

	public void addCompanyCommunityHistory(final CompanyCommunity ceo,
			boolean removeNew) throws BusinessDomainException {

		// Community periods use the same flow on a private cache.
		ceo.checkAttributes();

		CompanyCommunity[] changedArray = listToCompanyCommunityArray(getCompanyCommunityHistory()
				.addItem(ceo, removeNew));
		if ((changedArray.length == 1)
				&& (DateHelper.after(ceo.getEffectiveFrom(), ceo.getValidFrom()))) {

			ceo.setEffectiveFrom(ceo.getValidFrom());
		}

		for (CompanyCommunity element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private static CompanyCommunity[] listToCompanyCommunityArray(
			final List<CompanyCommunity> list) {

		CompanyCommunity[] CEOdata = new CompanyCommunity[list.size()];

		return list.toArray(CEOdata);
	}

	/**
	 * Private, so outside code reaches the community history only through the public add, set,
	 * query and wrapper methods.
	 */
	private PersonnelHistory<CompanyCommunity> getCompanyCommunityHistory() {

		requireLoaded();

		if (mCompanyCommunityHistory == null) {

			mCompanyCommunityHistory = new PersonnelHistory(
					getPCompanyCommunityHistory());
		}

		return mCompanyCommunityHistory;
	}

	/**
	 * getPCompanyInstitutionHistory returns this result unchanged.
	 */
	public CompanyCommunity[] getPCompanyCommunityHistory() {

		if (isNew()) {

			return new CompanyCommunity[0];
		}

		return CompanyCommunityPersistencyManager
				.getCompanyCommunityHistory(this);
	}

	/**
	 * Static search without comparator sort.
	 */
	public static CompanyCommunity[] getActiveCompanyCommunity(
			final CCompanyFoundationsFilterStruct[] filters,
			final Order[] sortierung) {

		CompanyCommunity[] cc = CompanyCommunityPersistencyManager.queryAll(sortierung,
				CompanyFoundationsFilterStructMapper.toFilter(filters), true);

		return cc;
	}

	/**
	 * Throws with the object id when no community row is open in both dimensions.
	 */
	public CompanyCommunity getActiveCompanyCommunity() {

		CompanyCommunity[] cco = CompanyCommunityPersistencyManager.query(null,
				(Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidpcompany", getObjectid()),
						Restrictions.eq("effectiveuntil", VDate
								.getDateMaxAsString()),
						Restrictions.eq("validuntil", VDate
								.getDateMaxAsString()) })), this);

		if (cco.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(
					this.getObjectid());
		}

		return cco[0];
	}

	public CompanyCommunity getCompanyCommunity(final Date effectiveFrom,
			final Date validFrom) throws BusinessDomainException {

		requireLoaded();

		return this.getCompanyCommunityHistory().getItem(
				effectiveFrom, validFrom);
	}

	/**
	 * getActiveEffectiveCompanyInstitutionsHistory also delegates here.
	 */
	public CompanyCommunity[] getActiveEffectiveCompanyCommunityHistory() {

		CompanyCommunity[] result = new CompanyCommunity[getCompanyCommunityHistory()
				.getItems(VDate.getDateMax()).size()];

		return getCompanyCommunityHistory().getItems(
				VDate.getDateMax()).toArray(result);
	}

	public void setCompanyCommunityHistory(final CompanyCommunity cs,
			boolean removeNew, final Date oldEffectiveFrom)
			throws BusinessDomainException {

		cs.checkAttributes();

		CompanyCommunity[] changedArray;
		// Same equal-versus-moved split. The clamp applies only in the moved branch and only when
		// a single item changed.
		if (DateHelper.equal(cs.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToCompanyCommunityArray(getCompanyCommunityHistory()
					.setItem(cs, removeNew));
		} else {
			removeNew = true;
			changedArray = listToCompanyCommunityArray(getCompanyCommunityHistory()
					.addItem(cs, removeNew));
			if ((changedArray.length == 1)
					&& (DateHelper.after(cs.getEffectiveFrom(), cs
							.getValidFrom()))) {

				cs.setEffectiveFrom(cs.getValidFrom());
			}
		}

		for (CompanyCommunity element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	public CompanyCommunity[] getEffectiveCompanyCommunityHistory(
			final Date effectivTimePoint) {

		return getCompanyCommunityHistory(effectivTimePoint);
	}

	/**
	 * getEffectiveCompanyInstitutionsHistory reaches this method through the alias above.
	 */
	public CompanyCommunity[] getCompanyCommunityHistory(
			final Date effectivTimePoint) {

		requireLoaded();

		if (isNew()) {

			return new CompanyCommunity[0];
		}

		return listToCompanyCommunityArray(getCompanyCommunityHistory()
				.getItems(effectivTimePoint));
	}

	public CompanyCommunity[] getCompanyCommunityTimePeriods(
			final CompanyCommunity ptpo) {

		return getCompanyCommunityHistory().getPeriods(ptpo);
	}

	// End of CompanyCommunity impl

	// Start of CompanyCommunity wrapper methods

	public CompanyCommunity[] getPCompanyInstitutionHistory() {

		// These delegate unchanged to the community methods.
		return getPCompanyCommunityHistory();
	}

	public CompanyCommunity[] getEffectiveCompanyInstitutionsHistory(
			final Date effectivTimePoint) {

		return getEffectiveCompanyCommunityHistory(effectivTimePoint);
	}

	public CompanyCommunity[] getActiveEffectiveCompanyInstitutionsHistory() {

		return getActiveEffectiveCompanyCommunityHistory();
	}

	// End of CompanyCommunity wrapper methods

	// Start of CompanyFoundations
	/**
	 * 
	 * @param eTP
	 * @param vTP
	 * @return - returns the CompanyFoundations of the PCompany
	 * @throws BusinessDomainException
	 */
	@Deprecated
	public CompanyFoundations getObjectFromObjectId(Date eTP, Date vTP)
			throws BusinessDomainException {

		// The effective point is adjusted the same way before the range query. Only the first
		// matching row is returned.
		eTP = checkTimePoint(eTP, vTP);

		// Both bounds are inclusive in both dimensions: a row matches when from <= point <= until.
		// Example: a row effective from the 1st to the 31st matches an effective point on the
		// 31st.
		CompanyFoundations[] cf = CompanyFoundationsPersistencyManager
				.query(null, (Restrictions
						.conjunction(new Criterion[] {
								Restrictions.eq("oidpcompany", getObjectid()),
								Restrictions.le("effectivefrom", DateMapper
										.toString(eTP)),
								Restrictions.ge("effectiveuntil", DateMapper
										.toString(eTP)),
								Restrictions.le("validfrom", DateMapper
										.toString(vTP)),
								Restrictions.ge("validuntil", DateMapper
										.toString(vTP)) })), this);

		if (cf.length == 0) {

			throw ExceptionMapper
					.makeDataNotFoundPersistencyException(this.getObjectid());
		}

		return cf[0];
	}

	// End of CompanyFoundations

	public CompanyNote[] getCompanyNote() {

		requireLoaded();
		// Null means not yet loaded. A new company gets an empty array without any query.
		if (mCompanyNote == null) {
			if (isNew()) {
				mCompanyNote = new CompanyNote[0];
			} else {
				mCompanyNote = CompanyNotePersistencyManager
						.getCompanyNotes(this);
			}
		}
		return mCompanyNote;
	}

	public void setCompanyNote(final CompanyNote[] aPRN)
			throws BusinessDomainException {

		// Existing notes whose object id is absent from the new array are destroyed. An empty
		// array destroys them all, and a null array throws. Every entry of the new array is then
		// made saveable and replaces the cache.
		if (getCompanyNote() != null) {

			// The getter call above loads the cache if needed, so this loop compares against the
			// persisted notes even on first use. Example: cached notes A, B and C with a new array
			// of B and D destroy A and C, then B and D are made saveable and stored.
			for (CompanyNote element : mCompanyNote) {

				boolean delete = true;
				if (aPRN.length == 0) {
					delete = true;
				} else {
					for (CompanyNote other : aPRN) {

						if (StringMapper.equal(element.getObjectid(), other
								.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					element.makeSaveable();
					element.destroy();
				}
			}
		}

		// New and kept entries alike are made saveable. Unlike setCompanyOrderDisability, nothing
		// here checks their attributes.
		for (CompanyNote element : aPRN) {
			element.makeSaveable();
		}

		// The caller's array itself becomes the cache, so later changes the caller makes to that
		// array are seen by this object.
		mCompanyNote = aPRN;
	}

	public CompanyContact[] getCompanyContact() {

		requireLoaded();
		if (mCompanyContact == null) {
			if (isNew()) {
				mCompanyContact = new CompanyContact[0];
			} else {
				mCompanyContact = CompanyContactPersistencyManager
						.getCompanyContacts(this);
			}
		}
		return mCompanyContact;
	}

	public void setCompanyContact(final CompanyContact[] aPRC)
			throws BusinessDomainException {

		// Same replace rule as for notes. A cached contact survives only if some entry of the new
		// array has an equal object id by StringMapper.equal.
		if (getCompanyContact() != null) {

			for (CompanyContact element : mCompanyContact) {

				boolean delete = true;
				if (aPRC.length == 0) {
					delete = true;
				} else {
					for (CompanyContact other : aPRC) {

						if (StringMapper.equal(element.getObjectid(), other
								.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {
					element.makeSaveable();
					element.destroy();
				}
			}
		}

		// Every entry of the new array is made saveable, whether or not it matched a cached
		// contact.
		for (CompanyContact element : aPRC) {

			element.makeSaveable();
		}

		mCompanyContact = aPRC;
	}

	/**
	 * Loaded by CompanyDisabilityNotePersistencyManager on first call. A new company gets an empty
	 * array without a query.
	 */
	public CompanyDisabilityNote[] getCompanyDisabilityNote() {

		requireLoaded();
		if (mCompanyDisabilityNote == null) {
			if (isNew()) {
				mCompanyDisabilityNote = new CompanyDisabilityNote[0];
			} else {
				mCompanyDisabilityNote = CompanyDisabilityNotePersistencyManager
						.getCompanyDisabilityNotes(this);
			}
		}
		return mCompanyDisabilityNote;
	}

	public void setCompanyDisabilityNote(final CompanyDisabilityNote[] note)
			throws BusinessDomainException {

		// A cached disability note is destroyed unless some entry of the new array carries the
		// same object id.
		if (getCompanyDisabilityNote() != null) {

			for (CompanyDisabilityNote element : mCompanyDisabilityNote) {

				boolean delete = true;
				if (note.length == 0) {
					delete = true;
				} else {
					for (CompanyDisabilityNote other : note) {

						if (StringMapper.equal(element.getObjectid(), other
								.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					element.makeSaveable();
					element.destroy();
				}
			}
		}

		for (CompanyDisabilityNote element : note) {
			element.makeSaveable();
		}

		mCompanyDisabilityNote = note;
	}

	/**
	 * Loaded on first call. A null cache is the only state that triggers the load, so an empty
	 * persisted result is cached and not queried again.
	 */
	public CompanyDisabilityContact[] getCompanyDisabilityContact() {

		requireLoaded();
		if (mCompanyDisabilityContact == null) {
			if (isNew()) {
				mCompanyDisabilityContact = new CompanyDisabilityContact[0];
			} else {
				mCompanyDisabilityContact = CompanyDisabilityContactPersistencyManager
						.getCompanyDisabilityContacts(this);
			}
		}
		return mCompanyDisabilityContact;
	}

	public void setCompanyDisabilityContact(
			final CompanyDisabilityContact[] contact)
			throws BusinessDomainException {

		// Disability contacts are replaced by the same object-id rule: unmatched cached entries
		// are made saveable and destroyed before the new array is stored.
		if (getCompanyDisabilityContact() != null) {

			for (CompanyDisabilityContact element : mCompanyDisabilityContact) {

				boolean delete = true;
				if (contact.length == 0) {
					delete = true;
				} else {
					for (CompanyDisabilityContact other : contact) {

						if (StringMapper.equal(element.getObjectid(), other
								.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					element.makeSaveable();
					element.destroy();
				}
			}
		}

		for (CompanyDisabilityContact element : contact) {
			element.makeSaveable();
		}

		mCompanyDisabilityContact = contact;
	}

	/**
	 * Orders are loaded once, or set to an empty array for a new company.
	 */
	public CompanyOrderDisability[] getCompanyOrderDisability() {

		requireLoaded();
		if (mCompanyOrderDisability == null) {
			if (isNew()) {
				mCompanyOrderDisability = new CompanyOrderDisability[0];
			} else {
				mCompanyOrderDisability = CompanyOrderDisabilityPersistencyManager
						.getCompanyOrderDisabilitys(this);
			}
		}
		return mCompanyOrderDisability;
	}

	public void setCompanyOrderDisability(final CompanyOrderDisability[] order)
			throws BusinessDomainException {

		if (getCompanyOrderDisability() != null) {

			// Example: cached orders X and Y with a new array of X destroy Y here. X is then
			// checked and made saveable.
			for (CompanyOrderDisability element : mCompanyOrderDisability) {

				boolean delete = true;
				if (order.length == 0) {
					delete = true;
				} else {
					for (CompanyOrderDisability other : order) {

						if (StringMapper.equal(element.getObjectid(), other
								.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					element.makeSaveable();
					element.destroy();
				}
			}
		}

		for (CompanyOrderDisability element : order) {

			// Each order is validated before it is made saveable, so one invalid entry aborts the
			// call. By that point, entries removed from the old list have already been destroyed.
			element.checkAttributes();
			element.makeSaveable();
		}

		mCompanyOrderDisability = order;
	}

	/**
	 * Tax office notes load lazily, following the same null-means-unloaded rule.
	 */
	public CompanyTaxOfficeNote[] getCompanyTaxOfficeNote() {

		requireLoaded();
		if (mCompanyTaxOfficeNote == null) {
			if (isNew()) {
				mCompanyTaxOfficeNote = new CompanyTaxOfficeNote[0];
			} else {
				mCompanyTaxOfficeNote = CompanyTaxOfficeNotePersistencyManager
						.getCompanyTaxOfficeNotes(this);
			}
		}
		return mCompanyTaxOfficeNote;
	}

	public void setCompanyTaxOfficeNote(final CompanyTaxOfficeNote[] cTON)
			throws BusinessDomainException {

		// Unmatched cached tax office notes are destroyed, then every new entry is made saveable
		// and the array becomes the cache.
		if (getCompanyTaxOfficeNote() != null) {

			for (CompanyTaxOfficeNote element : mCompanyTaxOfficeNote) {
				boolean delete = true;
				if (cTON.length == 0) {
					delete = true;
				} else {
					for (CompanyTaxOfficeNote other : cTON) {

						if (StringMapper.equal(element.getObjectid(), other
								.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					element.makeSaveable();
					element.destroy();
				}
			}
		}

		for (CompanyTaxOfficeNote element : cTON) {
			element.makeSaveable();
		}

		mCompanyTaxOfficeNote = cTON;

	}

	/**
	 * Tax office contacts load lazily. A new company gets an empty array.
	 */
	public CompanyTaxOfficeContact[] getCompanyTaxOfficeContact() {

		requireLoaded();
		if (mCompanyTaxOfficeContact == null) {
			if (isNew()) {
				mCompanyTaxOfficeContact = new CompanyTaxOfficeContact[0];
			} else {
				mCompanyTaxOfficeContact = CompanyTaxOfficeContactPersistencyManager
						.getCompanyTaxOfficeContacts(this);
			}
		}
		return mCompanyTaxOfficeContact;
	}

	public void setCompanyTaxOfficeContact(final CompanyTaxOfficeContact[] cTOC)
			throws BusinessDomainException {

		if (getCompanyTaxOfficeContact() != null) {

			// The same replace-by-object-id rule applies here, written as an index loop.
			for (int i = 0; i < mCompanyTaxOfficeContact.length; i++) {

				boolean delete = true;
				if (cTOC.length == 0) {
					delete = true;
				} else {

					for (CompanyTaxOfficeContact element : cTOC) {

						if (StringMapper.equal(mCompanyTaxOfficeContact[i]
								.getObjectid(), element.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					// Destroy acts on the old cached element at index i, which is still the old
					// array because the field is replaced only after the loops.
					mCompanyTaxOfficeContact[i].makeSaveable();
					mCompanyTaxOfficeContact[i].destroy();
				}
			}
		}

		for (CompanyTaxOfficeContact element : cTOC) {
			element.makeSaveable();
		}

		mCompanyTaxOfficeContact = cTOC;

	}

	/**
	 * Employment office notes load lazily, with no query for a new company.
	 */
	public CompanyEmploymentOfficeNote[] getCompanyEmploymentOfficeNote() {

		requireLoaded();
		if (mCompanyEmploymentOfficeNote == null) {
			if (isNew()) {
				mCompanyEmploymentOfficeNote = new CompanyEmploymentOfficeNote[0];
			} else {
				mCompanyEmploymentOfficeNote = CompanyEmploymentOfficeNotePersistencyManager
						.getCompanyEmploymentOfficeNotes(this);
			}
		}
		return mCompanyEmploymentOfficeNote;
	}

	public void setCompanyEmploymentOfficeNote(
			final CompanyEmploymentOfficeNote[] cTON)
			throws BusinessDomainException {

		// Same destroy-unmatched, save-all, replace-cache sequence as the other note setters.
		if (getCompanyEmploymentOfficeNote() != null) {

			for (CompanyEmploymentOfficeNote element : mCompanyEmploymentOfficeNote) {
				boolean delete = true;
				if (cTON.length == 0) {
					delete = true;
				} else {
					for (CompanyEmploymentOfficeNote other : cTON) {

						if (StringMapper.equal(element.getObjectid(), other
								.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					element.makeSaveable();
					element.destroy();
				}
			}
		}

		for (CompanyEmploymentOfficeNote element : cTON) {
			element.makeSaveable();
		}

		mCompanyEmploymentOfficeNote = cTON;

	}

	/**
	 * Employment office contacts load lazily on first call.
	 */
	public CompanyEmploymentOfficeContact[] getCompanyEmploymentOfficeContact() {

		requireLoaded();
		if (mCompanyEmploymentOfficeContact == null) {
			if (isNew()) {
				mCompanyEmploymentOfficeContact = new CompanyEmploymentOfficeContact[0];
			} else {
				mCompanyEmploymentOfficeContact = CompanyEmploymentOfficeContactPersistencyManager
						.getCompanyEmploymentOfficeContacts(this);
			}
		}
		return mCompanyEmploymentOfficeContact;
	}

	public void setCompanyEmploymentOfficeContact(
			final CompanyEmploymentOfficeContact[] cTOC)
			throws BusinessDomainException {

		if (getCompanyEmploymentOfficeContact() != null) {

			// As in the tax office contact setter, destroy runs on the old cached element by index
			// before the field is replaced.
			for (int i = 0; i < mCompanyEmploymentOfficeContact.length; i++) {

				boolean delete = true;
				if (cTOC.length == 0) {
					delete = true;
				} else {

					for (CompanyEmploymentOfficeContact element : cTOC) {

						if (StringMapper.equal(mCompanyEmploymentOfficeContact[i]
								.getObjectid(), element.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					mCompanyEmploymentOfficeContact[i].makeSaveable();
					mCompanyEmploymentOfficeContact[i].destroy();
				}
			}
		}

		for (CompanyEmploymentOfficeContact element : cTOC) {
			element.makeSaveable();
		}

		mCompanyEmploymentOfficeContact = cTOC;

	}

	/**
	 * Community notes load lazily. A null field is the trigger, and a new company gets an empty
	 * array.
	 */
	public CompanyCommunityNote[] getCompanyCommunityNote() {

		requireLoaded();
		if (mCompanyCommunityNote == null) {
			if (isNew()) {
				mCompanyCommunityNote = new CompanyCommunityNote[0];
			} else {
				mCompanyCommunityNote = CompanyCommunityNotePersistencyManager
						.getCompanyCommunityNotes(this);
			}
		}
		return mCompanyCommunityNote;
	}

	public void setCompanyCommunityNote(
			final CompanyCommunityNote[] cTON) throws BusinessDomainException {

		// The getter call loads persisted community notes first, so the comparison always has the
		// stored entries to work from.
		if (getCompanyCommunityNote() != null) {

			for (CompanyCommunityNote element : mCompanyCommunityNote) {
				boolean delete = true;
				if (cTON.length == 0) {
					delete = true;
				} else {

					for (CompanyCommunityNote other : cTON) {

						if (StringMapper.equal(element.getObjectid(), other
								.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					element.makeSaveable();
					element.destroy();
				}
			}
		}

		for (CompanyCommunityNote element : cTON) {
			element.makeSaveable();
		}

		mCompanyCommunityNote = cTON;

	}

	/**
	 * Community contacts load lazily on first call.
	 */
	public CompanyCommunityContact[] getCompanyCommunityContact() {

		requireLoaded();
		if (mCompanyCommunityContact == null) {
			if (isNew()) {
				mCompanyCommunityContact = new CompanyCommunityContact[0];
			} else {
				mCompanyCommunityContact = CompanyCommunityContactPersistencyManager
						.getCompanyCommunityContacts(this);
			}
		}
		return mCompanyCommunityContact;
	}

	public void setCompanyCommunityContact(
			final CompanyCommunityContact[] cTOC)
			throws BusinessDomainException {

		if (getCompanyCommunityContact() != null) {

			// Index-based variant of the same replace rule. Matching is by object id against each
			// entry of the new array.
			for (int i = 0; i < mCompanyCommunityContact.length; i++) {

				boolean delete = true;
				if (cTOC.length == 0) {
					delete = true;
				} else {

					for (CompanyCommunityContact element : cTOC) {

						if (StringMapper.equal(mCompanyCommunityContact[i]
								.getObjectid(), element.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					mCompanyCommunityContact[i].makeSaveable();
					mCompanyCommunityContact[i].destroy();
				}
			}
		}

		for (CompanyCommunityContact element : cTOC) {
			element.makeSaveable();
		}

		mCompanyCommunityContact = cTOC;

	}

	/**
	 * Attributive companies load lazily like the notes, and destroyImpl reads them through this
	 * getter too.
	 */
	public AttributiveCompany[] getAttributiveCompany() {

		requireLoaded();
		if (mAttributiveCompanys == null) {
			if (isNew()) {
				mAttributiveCompanys = new AttributiveCompany[0];
			} else {
				mAttributiveCompanys = AttributiveCompanyPersistencyManager
						.getAttributiveCompanys(this);
			}
		}
		return mAttributiveCompanys;
	}

	public void setAttributiveCompany(final AttributiveCompany[] ac)
			throws BusinessDomainException {

		// The getter loads the persisted entries first, so even a first call with an empty array
		// destroys every stored attributive company.
		if (getAttributiveCompany() != null) {

			for (AttributiveCompany element : mAttributiveCompanys) {

				boolean delete = true;
				if (ac.length == 0) {
					delete = true;
				} else {
					for (AttributiveCompany other : ac) {

						if (StringMapper.equal(element.getObjectid(), other
								.getObjectid())) {

							delete = false;
						}
					}
				}

				if (delete) {

					element.makeSaveable();
					element.destroy();
				}
			}
		}

		for (AttributiveCompany element : ac) {

			element.makeSaveable();
		}

		// The new array becomes the cache, so destroyImpl later destroys exactly these entries.
		mAttributiveCompanys = ac;
	}

	// Start of CompanyAllocationFoundationsTP impl

	public void addCompanyAllocationFoundationsHistory(
			final CompanyAllocationFoundationsTP tp, boolean removeNew)
			throws BusinessDomainException {

		// Allocation foundation periods use the same add flow on a private cache.
		// existsCompanyAllocationFoundationTP throws as soon as any such row exists.
		tp.checkAttributes();

		CompanyAllocationFoundationsTP[] changedArray = listToCompanyAllocationFoundationsTPArray(getCompanyAllocationFoundationsHistory()
				.addItem(tp, removeNew));
		if ((changedArray.length == 1)
				&& (DateHelper.after(tp.getEffectiveFrom(), tp.getValidFrom()))) {

			tp.setEffectiveFrom(tp.getValidFrom());
		}

		for (CompanyAllocationFoundationsTP element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private static CompanyAllocationFoundationsTP[] listToCompanyAllocationFoundationsTPArray(
			final List<CompanyAllocationFoundationsTP> list) {

		CompanyAllocationFoundationsTP[] tpData = new CompanyAllocationFoundationsTP[list
				.size()];

		return list.toArray(tpData);
	}

	/**
	 * Private cache getter, seeded from the persisted allocation periods on first use.
	 */
	private PersonnelHistory<CompanyAllocationFoundationsTP> getCompanyAllocationFoundationsHistory() {

		requireLoaded();

		if (mCompanyAllocationFoundationsHistory == null) {

			mCompanyAllocationFoundationsHistory = new PersonnelHistory(
					getPCompanyAllocationFoundationsHistory());
		}

		return mCompanyAllocationFoundationsHistory;
	}

	public CompanyAllocationFoundationsTP[] getPCompanyAllocationFoundationsHistory() {

		if (isNew()) {

			return new CompanyAllocationFoundationsTP[0];
		}

		return CompanyAllocationFoundationsTPPersistencyManager
				.getCompanyAllocationFoundationsHistory(this);
	}

	/**
	 * Public instance lookup of the active allocation foundation.
	 * getCompanyAllocationAssignmentHistory passes its result on to the assignment lookup.
	 */
	public CompanyAllocationFoundationsTP getActiveCompanyAllocationFoundations() {

		CompanyAllocationFoundationsTP[] tpArray = CompanyAllocationFoundationsTPPersistencyManager
				.query(null, (Restrictions
						.conjunction(new Criterion[] {
								Restrictions.eq("oidpcompany", getObjectid()),
								Restrictions.eq("effectiveuntil", VDate
										.getDateMaxAsString()),
								Restrictions.eq("validuntil", VDate
										.getDateMaxAsString()) })), this);

		if (tpArray.length == 0) {
			throw ExceptionMapper
					.makeDataNotFoundPersistencyException(this.getObjectid());
		}

		return tpArray[0];
	}

	public static CompanyAllocationFoundationsTP[] getActiveCompanyAllocationFoundations(
			final CCompanyFoundationsFilterStruct[] filters,
			final Order[] sortierung) throws BusinessDomainException {

		PCompany pcompany = null;
		// The array must hold at least one filter, because only filters[0] is read. A null or
		// empty array throws.
		if (! StringMapper.isNullString(filters[0].pCompanyKey)) {
			// The general company is found by the code taken from the pCompanyKey field of the
			// first filter.
			Company company = CompanyPersistencyManager.getCompanyByCode(filters[0].pCompanyKey);
			// The payroll company is looked up by the object id of the general company found by
			// code, so both share the same object id. If no payroll company exists, the result is
			// empty instead of an error.
			PCompany[] pcompanys = PCompanyPersistencyManager.query(null, Restrictions
				.eq("objectid", company.getObjectid()));
			
			if (pcompanys.length == 0) {
				return new CompanyAllocationFoundationsTP[0];
			}
			pcompany = pcompanys[0];
		}

		// An empty company id is passed when no company key was given in the filter.
		Criterion filter = CompanyAllocationFoundationsFilterStructMapper
			.toFilter(pcompany == null ? "" : pcompany.getObjectid(), filters[0].location,
					filters[0].trade, filters[0].postalCode, filters[0].city);

		// queryAll gets no third argument and no comparator sort is applied, so the order comes
		// from the ordering argument and the manager.
		CompanyAllocationFoundationsTP[] tp = CompanyAllocationFoundationsTPPersistencyManager
			.queryAll(sortierung, filter);

		return tp;
	}

	/**
	 * Point lookup in the private allocation history. Exceptions from getItem propagate.
	 */
	public CompanyAllocationFoundationsTP getCompanyAllocationFoundations(
	final Date effectiveFrom, final Date validFrom)
	throws BusinessDomainException {

		requireLoaded();

		return this.getCompanyAllocationFoundationsHistory().getItem(
				effectiveFrom, validFrom);
	}

	public CompanyAllocationFoundationsTP[] getActiveEffectiveCompanyAllocationFoundationsHistory() {

		CompanyAllocationFoundationsTP[] result = new CompanyAllocationFoundationsTP[getCompanyAllocationFoundationsHistory()
				.getItems(VDate.getDateMax()).size()];

		return getCompanyAllocationFoundationsHistory()
				.getItems(VDate.getDateMax()).toArray(result);
	}

	public void setCompanyAllocationFoundationsHistory(
			final CompanyAllocationFoundationsTP tp, boolean removeNew,
			final Date oldEffectiveFrom) throws BusinessDomainException {

		tp.checkAttributes();

		CompanyAllocationFoundationsTP[] changedArray;
		// Same equal-versus-moved split as the other setters, applied to the allocation history.
		if (DateHelper.equal(tp.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToCompanyAllocationFoundationsTPArray(getCompanyAllocationFoundationsHistory()
					.setItem(tp, removeNew));
		} else {
			removeNew = true;
			changedArray = listToCompanyAllocationFoundationsTPArray(getCompanyAllocationFoundationsHistory()
					.addItem(tp, removeNew));
			if ((changedArray.length == 1)
					&& (DateHelper.after(tp.getEffectiveFrom(), tp
							.getValidFrom()))) {

				tp.setEffectiveFrom(tp.getValidFrom());
			}
		}

		for (CompanyAllocationFoundationsTP element : changedArray) {

			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	public CompanyAllocationFoundationsTP[] getEffectiveCompanyAllocationFoundationsHistory(
			final Date effectivTimePoint) {

		return getCompanyAllocationFoundationsHistory(effectivTimePoint);
	}

	/**
	 * Returns an empty array for a new company. Otherwise it returns the cached allocation items
	 * at the effective point.
	 */
	public CompanyAllocationFoundationsTP[] getCompanyAllocationFoundationsHistory(
			final Date effectivTimePoint) {

		requireLoaded();

		if (isNew()) {

			return new CompanyAllocationFoundationsTP[0];
		}

		return listToCompanyAllocationFoundationsTPArray(getCompanyAllocationFoundationsHistory()
				.getItems(effectivTimePoint));
	}

	public CompanyAllocationFoundationsTP[] getCompanyAllocationFoundationsTimePeriods(
			final CompanyAllocationFoundationsTP ptpo) {

		return getCompanyAllocationFoundationsHistory()
				.getPeriods(ptpo);
	}

	public CompanyAllocationAssignment[] getCompanyAllocationAssignments(
			CompanyAllocationFoundationsTP caFoundationTP) {
		// A new company has nothing persisted yet, so it always gets an empty array and the cache
		// is left untouched.
		if (isNew()) {

			return new CompanyAllocationAssignment[0];
		}

		// The cache is refilled only while it is empty. Once a non-empty result is stored, later
		// calls return it whatever caFoundationTP is passed. An empty result is queried again on
		// every call.
		if (mCompanyAllocationAssignments.length == 0) {

			// The company and the passed foundation go to the manager, and the result replaces the
			// cache even when it is empty.
			mCompanyAllocationAssignments = CompanyAllocationAssignmentPersistencyManager
					.getCompanyAllocationAssignments(this, caFoundationTP);

		}

		return mCompanyAllocationAssignments;
	}

	private CompanyAllocationAssignmentTP[] getCompanyAllocationAssignmentHistory() {
		// This collects the periods of every assignment belonging to the currently active
		// allocation foundation. It throws if there is no active foundation.
		CompanyAllocationAssignment[] boArray = this
				.getCompanyAllocationAssignments(this
						.getActiveCompanyAllocationFoundations());

		if (boArray.length > 0) {
			List<CompanyAllocationAssignmentTP> list = new ArrayList<CompanyAllocationAssignmentTP>();
			for (CompanyAllocationAssignment element2 : boArray) {
				// Each assignment contributes all of its periods. The flat list keeps the order of
				// the assignments, and within each one the order of its periods.
				CompanyAllocationAssignmentTP[] companyAllocationAssignmentTPs = element2
						.getCompanyAllocationAssignmentTPs();
				for (final CompanyAllocationAssignmentTP element : companyAllocationAssignmentTPs) {
					list.add(element);
				}
			}

			CompanyAllocationAssignmentTP[] array = new CompanyAllocationAssignmentTP[list
					.size()];
			return list.toArray(array);
		}

		return new CompanyAllocationAssignmentTP[0];

	}

	public CompanyAllocationAssignmentTP[] getEffectiveCompanyAllocationAssignments(
			final Date effectiveTimePoint, final Date validTimePoint) {

		// The whole history is gathered first, which loads the active allocation foundation and
		// its assignments.
		CompanyAllocationAssignmentTP[] tpArray = getCompanyAllocationAssignmentHistory();

		if (tpArray.length > 0) {

			List<CompanyAllocationAssignmentTP> list = new ArrayList<CompanyAllocationAssignmentTP>();
			for (CompanyAllocationAssignmentTP element : tpArray) {
				// An assignment period is kept when, in each time dimension, it either starts on
				// or after the given point or covers that point. So periods starting after the
				// point are included as well.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(),
						effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(),
								validTimePoint) || element
								.inValidness(validTimePoint))) {

					// Example with both points on the 1st of a month: a period starting on the
					// 15th is kept. A period that ended in the previous month is dropped unless
					// inEffectiveness and inValidness report that it covers those points.
					list.add(element);
				}
			}

			CompanyAllocationAssignmentTP[] array = new CompanyAllocationAssignmentTP[list
					.size()];
			return list.toArray(array);
		}

		return new CompanyAllocationAssignmentTP[0];
	}

	/**
	 * Static report query that passes the readOnly flag straight to the manager. The three similar
	 * static report queries below work the same way.
	 */
	public static CostingReportPre[] getCostingReportPres(
			final Criterion filter, final Order[] sortierung, boolean readOnly) {

		return CostingReportPrePersistencyManager.query(sortierung, filter,
				readOnly);
	}

	/**
	 * No requireLoaded and no isNew check here, unlike the note getters. The manager is asked with
	 * this object.
	 */
	public CostingReportPre[] getCostingReportPre() {

		// An empty result is queried again on every call, because emptiness is the only sign that
		// nothing has been loaded.
		if (mCostingReportPres.length == 0) {

			mCostingReportPres = CostingReportPrePersistencyManager
					.getCostingReportPre(this);
		}

		return mCostingReportPres;

	}

	public static ValueTypeDataSheetPre[] getValueTypeDataSheetPres(
			final Criterion filter, final Order[] sortierung, boolean readOnly) {

		return ValueTypeDataSheetPrePersistencyManager.query(sortierung, filter,
				readOnly);
	}

	/**
	 * Loaded again on every call for as long as the manager returns no rows.
	 */
	public ValueTypeDataSheetPre[] getValueTypeDataSheetPre() {

		if (mValueTypeDataSheetPres.length == 0) {

			mValueTypeDataSheetPres = ValueTypeDataSheetPrePersistencyManager
					.getValueTypeDataSheetPre(this);
		}

		return mValueTypeDataSheetPres;
	}

	public static RemainDaysReportPre[] getRemainDaysReportPres(
			final Criterion filter, final Order[] sortierung, boolean readOnly) {

		return RemainDaysReportPrePersistencyManager.query(sortierung, filter,
				readOnly);
	}

	/**
	 * Same empty-means-reload cache as the other report getters.
	 */
	public RemainDaysReportPre[] getRemainDaysReportPre() {

		if (mRemainDaysReportPres.length == 0) {

			mRemainDaysReportPres = RemainDaysReportPrePersistencyManager
					.getRemainDaysReportPre(this);
		}

		return mRemainDaysReportPres;
	}

	public static EEStockReportPre[] getEEStockReportPres(
			final Criterion filter, final Order[] sortierung, boolean readOnly) {

		return EEStockReportPrePersistencyManager.query(sortierung, filter,
				readOnly);
	}

	/**
	 * Same empty-means-reload cache, filled by getEEStockReportPres.
	 */
	public EEStockReportPre[] getEEStockReportPre() {

		if (mEEStockReportPres.length == 0) {

			mEEStockReportPres = EEStockReportPrePersistencyManager
					.getEEStockReportPres(this);
		}

		return mEEStockReportPres;
	}

	public static QualiMatrixPre[] getQualiMatrixPres(
			final Criterion filter, final Order[] sortierung, boolean readOnly) {

		return QualiMatrixPrePersistencyManager.query(sortierung, filter,
				readOnly);
	}

	/**
	 * Same empty-means-reload cache as the report getters above.
	 */
	public QualiMatrixPre[] getQualiMatrixPre() {

		if (mQualiMatrixPres.length == 0) {

			mQualiMatrixPres = QualiMatrixPrePersistencyManager
					.getQualiMatrixPre(this);
		}

		return mQualiMatrixPres;
	}

	/**
	 * The start is read from the stored foundations by object id.
	 */
	public Date getStartOfHistory() {
		// Both comparison methods use this date as the lower bound for the start of new cost
		// centers and cost units.
		return CompanyFoundationsPersistencyManager
				.getStartOfHistory(getObjectid());
	}

	/**
	 * Prüft ob die Firma die VWE-Finanzbuchhaltung nutzt
	 * 
	 * @param effectiveTimePoint
	 *            Stichtagsdatum
	 * @param validTimePoint
	 *            Stichtagsdatum
	 * @return true bei VWE-Finanzbuchhaltung
	 * @throws BusinessDomainException
	 */
	public boolean hasVWEAccounting(Date effectiveTimePoint, Date validTimePoint)
			throws BusinessDomainException {

		// A null valid point throws. A null or earlier effective point becomes the valid point,
		// the same rule as checkTimePoint, written out here.
		if (validTimePoint == null) {
			throw PCompanyExceptionMapper
					.makeValidTimepointIsEmptyDomainException("hasVWEAccounting");
		}

		if (effectiveTimePoint == null) {
			effectiveTimePoint = validTimePoint;
		} else if (DateHelper.before(effectiveTimePoint, validTimePoint)) {
			effectiveTimePoint = validTimePoint;
		}

		// Matches rows whose ranges include both points, with inclusive bounds.
		CompanyFoundations[] cf = CompanyFoundationsPersistencyManager
				.query(null, (Restrictions
						.conjunction(new Criterion[] {
								Restrictions.eq("oidpcompany", getObjectid()),
								Restrictions.le("effectivefrom", DateMapper
										.toString(effectiveTimePoint)),
								Restrictions.ge("effectiveuntil", DateMapper
										.toString(effectiveTimePoint)),
								Restrictions.le("validfrom", DateMapper
										.toString(validTimePoint)),
								Restrictions.ge("validuntil", DateMapper
										.toString(validTimePoint)) })), this);

		// Without foundations at the given time points, this reports false instead of throwing.
		boolean hasVWEAccounting = false;

		if (!(cf.length == 0)) {
			// Only the first matching row is examined, and only a financial accounting program
			// value of 1 makes the result true.
			if (cf[0].getFinancialAccountingProgram().value() == 1) {
				hasVWEAccounting = true;
			}
		}
		return hasVWEAccounting;
	}

	public void existsCompanyAllocationFoundationTP() throws BusinessDomainException {

		// This throws as soon as any allocation foundation row exists for the company.
		long countRow = CompanyAllocationFoundationsTPPersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw PCompanyExceptionMapper.makeCompanyAllocationFoundationTPAlreadyExistsDomainException();
		}
	}

	/**
	 * Liefert die umlagedurchführende Krankenkasse aus den Firmeneinstellungen.
	 * 
	 * @param effectiveTimePoint
	 * @param validTimePoint
	 * @return
	 * @throws BusinessDomainException
	 */
	public HealthFund getAssessmentHealthFund(
			final Date effectiveTimePoint, final Date validTimePoint)
			throws BusinessDomainException {

		// Both locals start as null and stay null when the settings lookup fails with a history
		// exception, so null is returned.
		HealthFund healthFund = null;
		CompanySettings companySettings = null;
		try {
			companySettings = this.getCompanySettings(effectiveTimePoint, validTimePoint);
		} catch (BusinessDomainException e) {
			// A history exception means no settings exist at that point, and the method then
			// returns null. Any other exception is rethrown.
			if (!FrameWorkExceptionMapper.isHistoryException(e)) {
				throw e;
			}
		}

		if (companySettings != null) {
			// The fund is read from the settings of the matching period and returned exactly as
			// those settings hold it.
			healthFund = companySettings.getSettings()
					.getRateAssessmentAccomplishingHealthFund();
		}
		return healthFund;
	}
	/**
	 * Gibt alle EEDisability des PCompany im gegebenen Jahr zurück.
	 * @param timePoint
	 * @return
	 */
	public EEDisabilityTP[] getDisabledEmployeesOfYear(Date timePoint) {
		// Delegates to the employee disability manager with this company and the time point.
		// Nothing is cached.
		return EEDisabilityTPPersistencyManager.getDisabledEmployeesOfYear(this, timePoint);
	}
	/**
	 * Gibt alle CompanyOrderDisabilities des PCompany im gegebenen Jahr zurück.
	 * @param year
	 * @return
	 */
	public CompanyOrderDisability[] getCompanyOrdersDisability(int year) {
		// Delegates with this company and the year. Unlike getCompanyOrderDisability, the result
		// is not cached.
		return CompanyOrderDisabilityPersistencyManager.getCompanyOrdersDisability(this, year);
	}
	/**
	 * Prüft ob die Firma schon ein Finanzamt hat
	 * @throws BusinessDomainException
	 */
	public void existsCompanyTaxOffice() throws BusinessDomainException {

		// This throws if the company already has any tax office row, in any period.
		long countRow = CompanyTaxOfficePersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw PCompanyExceptionMapper.makeCompanyTaxOfficeAlreadyExistsDomainException();
		}
	}
	/**
	 * Prüft ob die Firma schon ein Arbeitsamt hat
	 * @throws BusinessDomainException
	 */
	public void existsCompanyEmploymentOffice() throws BusinessDomainException {

		// Any employment office row counts, whether current or historic.
		long countRow = CompanyEmploymentOfficePersistencyManager
				.getRowCount(this);
		if (countRow != 0) {
			throw PCompanyExceptionMapper.makeCompanyEmploymentOfficeAlreadyExistsDomainException();
		}
	}
	/**
	 * Prüft ob die Firma schon eine Gemeinde hat
	 * @throws BusinessDomainException
	 */
	public void existsCompanyCommunity() throws BusinessDomainException {

		// The same any-row rule, applied to community rows.
		long countRow = CompanyCommunityPersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw PCompanyExceptionMapper
					.makeCompanyCommunityAlreadyExistsDomainException();
		}
	}
	/**
	 * Prüft ob die Firma schon ein Integrationsamt hat
	 * @throws BusinessDomainException
	 */
	public void existsIntegrationOffice() throws BusinessDomainException {

		// Counts disability period rows, so the integration office check rests on the disability
		// history.
		long countRow = CompanyDisabilityTPPersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw PCompanyExceptionMapper
					.makeIntegrationOfficeAlreadyExistsDomainException();
		}
	}

	public void toStringValues(final StringBuilder b) {
		
        // Only the key is appended, followed by a comma separator.
        b.append(getPCompanyKey()).append(',');		
	}

	public CompanyFoundations getCompanyFoundations(
			String effectiveTimePoint, String validTimePoint)throws BusinessDomainException {

		Date effectiveFrom = DateMapper.toDate(effectiveTimePoint);
		Date validFrom = DateMapper.toDate(validTimePoint);		
		// Both strings are parsed before the effective date is adjusted by checkTimePoint.
		return getCompanyFoundations(checkTimePoint(effectiveFrom, validFrom), validFrom);
	}

	public CompanySettings getCompanySettings(
			String effectiveTimePoint, String validTimePoint)throws BusinessDomainException {

		Date effectiveFrom = DateMapper.toDate(effectiveTimePoint);
		Date validFrom = DateMapper.toDate(validTimePoint);		
		// Same parse-then-adjust path as the foundations overload, ending in the Date-based
		// getCompanySettings with the adjusted effective point.
		return getCompanySettings(checkTimePoint(effectiveFrom, validFrom), validFrom);
	}

	/**
	 * Prüft ob die Stichtage einander nicht ausschließen
	 * 
	 * @param effectiveFrom
	 * @param validFrom
	 * @return effectiveFrom
	 * @throws BusinessDomainException
	 */
	private Date checkTimePoint(Date effectiveFrom, Date validFrom)
			throws BusinessDomainException {
		
		// A missing valid date is an error. A missing or earlier effective date is replaced by the
		// valid date, which keeps the two time points consistent.
		if (validFrom == null) {
			throw PCompanyExceptionMapper.makeValidTimepointIsEmptyDomainException("checkTimePoint");
		}

		if (effectiveFrom == null) {
			return validFrom;
		} else if (DateHelper.before(effectiveFrom, validFrom)) {
			 return validFrom;
		} 	
		
		// Example: effective on the 20th and valid on the 10th return the 20th. Effective on the
		// 5th and valid on the 10th return the 10th.
		return effectiveFrom;
	}

	/**
	 * The employment manager is looked up on each call and counts the employees of this company in
	 * the given range.
	 */
	public long getNumberOfEmployees(final Date validFrom, final Date validUntil) {
		return getEmploymentPM()
				.getNumberOfEmployees(this, validFrom, validUntil);
	}

	public String[] getApprentices(final Date validFrom, final Date validUntil) {

		// The query picks current-effective insurance rows of this company whose validity and
		// membership overlap the range from validFrom to validUntil. A missing withdrawal date
		// counts as still a member.
		Insurance[] insurances = getIInsurancePM().queryAll(
				null,
				Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidpcompany", getObjectid()),
						Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
						Restrictions.le("validfrom", DateMapper.toString (validUntil)),
						Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
						Restrictions.le("dateofentry", DateMapper.toString(validUntil)),
						Restrictions.or(
							Restrictions.ge("dateofwithdrawal", DateMapper.toString(validFrom)),
							Restrictions.isNull("dateofwithdrawal")),
						Restrictions.or(
							Restrictions.eq("persongroup", "102"),
							Restrictions.eq("persongroup", "105")) }), true);

		// With no matching rows, an empty array is returned before any map is built.
		if (insurances.length == 0) {
			return new String[0];
		}

		// A map keyed by employee id removes duplicates, because one employee can have several
		// matching insurance rows. The order of the returned ids is not defined.
		HashMap<String, String> map = new HashMap<String, String>();

		for (final Insurance insurance : insurances) {
			// Each insurance loads its employee to read the object id, which serves as both the
			// key and the value.
			String oidEmployee = insurance.getEmployee().getObjectid();
			map.put(oidEmployee, oidEmployee);
		}

		return map.keySet().toArray(new String[map.keySet().size()]);
	}

	public void checkVWECostCenter(
			final CostCenter costCenter, final Date effectiveFrom,
			final Date validFrom) throws BusinessDomainException {

		// A null cost center passes without any lookup. Otherwise the foundations at the two
		// points are read, and any exception from that lookup propagates.
		if (costCenter != null) {
			CompanyFoundations cf = getCompanyFoundations(effectiveFrom,
					validFrom);

			// The error is raised only when the foundations take cost centers from costing and the
			// center is not a VWE cost center of the costing company at validFrom.
			if (cf.useCostCenterFromCosting()
					&& !costCenter.isVWECostCenter(cf
							.getCostingCompanyForCostCenter(), validFrom)) {
				throw PCompanyExceptionMapper
						.makeVWECostCenterMissingDomainException(costCenter
								.getCostCenter());
			}
		}
	}

	/**
	 * Gleicht die Kostenstellen mit Costing ab.
	 * 
	 * @param oidCompany
	 * @param validFrom
	 * @throws BusinessDomainException
	 */
	public void comparisonCostCenterWithCosting(final String oidCompany,
			final Date validFrom) throws BusinessDomainException {

		// The same date serves as both the effective and the valid time point. Comparing is
		// refused unless the foundations valid then take cost centers from costing.
		CompanyFoundations cfs = getCompanyFoundations(validFrom, validFrom);
		if (!cfs.useCostCenterFromCosting()) {
			throw DesignationExceptionMapper
					.makeComparisonCostcenterCostunitNotAllowedDomainException();
		}
		// The request carries only oidCompany and validFrom. The remaining text fields are empty
		// strings and the other date is null.
		CostingCostCenter center = new CostingCostCenter("", oidCompany, "",
				validFrom, null, "", "");

		// The messaging bean is fetched by name on each call. sendSynchronous returns the reply
		// typed as a BusinessObjectDocument.
		InternalMessagingService ims = UtilitiesManager
				.getBean("ims", InternalMessagingService.class);
		BusinessObjectDocument result = ims
				.sendSynchronous(BusinessDomain.ManagementAccounting,
						BusinessObjectDocumentFactory.createGetDocument(
								Fortress.PAYROLL, Fortress.COSTING,
								Noun.COSTCENTER, center),
						BusinessObjectDocument.class);

		// A show document carries the cost centers from costing and leads to the comparison. A
		// confirm document is always turned into an exception: the first failure's message if
		// there are errors, otherwise an IllegalStateException.
		if (!result.isConfirmDocument()) {
			// The raw cast takes the show document's data to be ICostCenter items.
			ShowDocument<ICostCenter> sd = (ShowDocument) result;
			List<ICostCenter> data = sd.getData();
			// Passing an ICostCenter array selects the cost-center overload of comparison.
			comparison(validFrom, data.toArray(new ICostCenter[data.size()]));
		} else {
			ConfirmDocument cd = (ConfirmDocument) result;
			if (cd.hasErrors()) {
				throw new IntegrationException((cd.getErrors()
						.get(0)).getMessage());
			}
			throw new IllegalStateException(
					"Fehler bei Übernahme der Kostenstellen");
		}
	}

	private void comparison(final Date validTimePoint,
			final ICostCenter[] costCenters) throws BusinessDomainException {

		for (final ICostCenter costCenter2 : costCenters) {

			// Existing cost centers are looked up by code within this company.
			CostCenter costCenter = CostCenter.getCostCenterByDomainKey(this,
					costCenter2.getCostCentreCode());

			// Only cost centers missing in payroll are created. Existing ones are left unchanged
			// even if costing's descriptions differ.
			if (costCenter == null) {

				// The start of history and the system start are read again for every missing
				// center, inside the loop.
				Date startOfHistory = getStartOfHistory();
				Date systemStart = PersonnelBasic.getPersonnelBasic()
						.getSystemStart();
				// The start of validity is the first day of the month of the time point, moved
				// later to costing's own start and then to the company's start of history. For
				// example, a time point on the 15th gives the 1st, and if costing starts on the
				// 10th the result is the 10th.
				Date validFrom = DateHelper.getFirstDayOfMonth(validTimePoint);

				if (DateHelper.before(validFrom, costCenter2.getValidFrom())) {
					validFrom = costCenter2.getValidFrom();
				}

				// Example: a validFrom of the 10th with a history starting on the 20th becomes the
				// 20th.
				if (DateHelper.before(validFrom, startOfHistory)) {
					validFrom = startOfHistory;
				}

				// The new cost center belongs to this company and receives costing's code.
				costCenter = new CostCenter(this);
				costCenter.setCostCenter(costCenter2.getCostCentreCode());

				CostCenterTP costCenterTP = new CostCenterTP(costCenter);
				// The new period is effective from the system start and open-ended in both
				// dimensions. Payroll handling is switched off for it.
				costCenterTP.setEffectiveFrom(systemStart);
				costCenterTP.setEffectiveUntil(VDate.getDateMax());
				costCenterTP.setValidFrom(validFrom);
				costCenterTP.setValidUntil(VDate.getDateMax());
				costCenterTP.setShortDescription(costCenter2
						.getShortDescription());
				costCenterTP.setLongDescription(costCenter2
						.getLongDescription());
				costCenterTP.setPayrollHandling(false);

				// The second argument is passed as true, in line with the removeNew flag of this
				// class's own add methods.
				costCenter.addHistory(costCenterTP, true);
			}
		}
	}

	/**
	 * Gleicht die Kostenträger mit Costing ab.
	 * 
	 * @param oidCompany
	 * @param validFrom
	 * @throws BusinessDomainException
	 */
	public void comparisonCostUnitWithCosting(final String oidCompany,
			final Date validFrom) throws BusinessDomainException {

		// Same rule as for cost centers: refused unless the foundations valid at validFrom take
		// cost units from costing.
		CompanyFoundations cfs = getCompanyFoundations(validFrom, validFrom);
		if (!cfs.useCostUnitFromCosting()) {
			throw DesignationExceptionMapper
					.makeComparisonCostcenterCostunitNotAllowedDomainException();
		}
		// The cost unit request has the same shape as the cost center request: only the company id
		// and the date are filled.
		CostingCostUnit unit = new CostingCostUnit("", oidCompany, "",
				validFrom, null, "", "");
		// Same messaging path as for cost centers, but sending the cost unit noun.
		InternalMessagingService ims = UtilitiesManager
				.getBean("ims", InternalMessagingService.class);
		BusinessObjectDocument result = ims
				.sendSynchronous(BusinessDomain.ManagementAccounting,
						BusinessObjectDocumentFactory.createGetDocument(
								Fortress.PAYROLL, Fortress.COSTING,
								Noun.COSTUNIT, unit),
						BusinessObjectDocument.class);
		// The response is handled as for cost centers. A confirm document always ends in an
		// exception.
		if (!result.isConfirmDocument()) {
			ShowDocument<ICostUnit> sd = (ShowDocument) result;
			List<ICostUnit> data = sd.getData();
			// Passing an ICostUnit array selects the cost-unit overload of comparison.
			comparison(validFrom, data.toArray(new ICostUnit[data.size()]));
		} else {
			ConfirmDocument cd = (ConfirmDocument) result;
			if (cd.hasErrors()) {
				throw new IntegrationException((cd.getErrors()
						.get(0)).getMessage());
			}
			throw new IllegalStateException(
					"Fehler bei Übernahme der Kostenträger");
		}
	}

	private void comparison(final Date validTimePoint,
			final ICostUnit[] costUnits) throws BusinessDomainException {

		for (final ICostUnit costUnit2 : costUnits) {
			// Looked up by code within this company. Units that are found are left unchanged.
			CostUnit costUnit = CostUnit.getCostUnitByDomainKey(this,
					costUnit2.getCostUnitCode());

			// Only missing cost units are created, using the same date derivation as for cost
			// centers.
			if (costUnit == null) {

				Date startOfHistory = getStartOfHistory();
				Date systemStart = PersonnelBasic.getPersonnelBasic()
						.getSystemStart();
				// The start is the first of the month, moved later to costing's start and then to
				// the start of history.
				Date validFrom = DateHelper.getFirstDayOfMonth(validTimePoint);

				if (DateHelper.before(validFrom, costUnit2.getValidFrom())) {
					validFrom = costUnit2.getValidFrom();
				}

				// Example: a month start on the 1st, costing from the 5th and history from the 3rd
				// end as the 5th, because each step can only move the date later.
				if (DateHelper.before(validFrom, startOfHistory)) {
					validFrom = startOfHistory;
				}

				costUnit = new CostUnit(this);
				costUnit.setCostUnit(costUnit2.getCostUnitCode());

				CostUnitTP costUnitTP = new CostUnitTP(costUnit);
				// Effective from the system start, open-ended in both dimensions, with payroll
				// handling off, as for cost centers.
				costUnitTP.setEffectiveFrom(systemStart);
				costUnitTP.setEffectiveUntil(VDate.getDateMax());
				costUnitTP.setValidFrom(validFrom);
				costUnitTP.setValidUntil(VDate.getDateMax());
				costUnitTP.setShortDescription(costUnit2.getShortDescription());
				costUnitTP.setLongDescription(costUnit2.getLongDescription());
				costUnitTP.setPayrollHandling(false);

				// Adds the period with true as the second argument, the same call used for cost
				// centers.
				costUnit.addHistory(costUnitTP, true);
			}
		}
	}

	/**
	 * Prüft ob die Mitgliedsnummer einer UV Passt
	 * 
	 * @return Returned eine List mit Mitgliedsnummern, die nicht Passen
	 * @throws BusinessDomainException
	 */
	public List<String> specialCheckMembershipNumber()
			throws BusinessDomainException {
		// Collects the membership numbers that failed the check. The list can be empty, and it can
		// hold the same number twice if two assignments share it.
		List<String> falseMembershipnumbers = new ArrayList<String>();

		// Reads this company's current assignment rows, with both end dates at the maximum.
		AssignmentPCompanyAccidentInsuranceFundTP[] apaifTPs = AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager
				.queryAll(null,
						Restrictions.conjunction(new Criterion[] {
								Restrictions.eq("oidpcompany", getObjectid()),
								Restrictions.eq("effectiveuntil", DateMapper
										.toString(VDate.getDateMax())),
								Restrictions.eq("validuntil", DateMapper
										.toString(VDate.getDateMax())) }));

		for (AssignmentPCompanyAccidentInsuranceFundTP apaifTP : apaifTPs) {

			// Only assignments whose valid period starts on or after the fixed cutoff date in the
			// code are checked. Older ones are never reported.
			if (!DateHelper.before(apaifTP.getValidFrom(), DateHelper
					.parse("2009-01-01"))) {

				// Assignments already flagged as membership-not-valid are skipped.
				if (apaifTP.getMembershipNotValid() == false) {
					// The fund's period at the maximum points supplies the consolidation end. The
					// same lookup chain runs again below to get the standard company number.
					Date validUntilOfConsolidation = apaifTP
							.getAssignmentPCompanyAccidentInsuranceFund()
							.getAccidentInsuranceFund()
							.getAccidentInsuranceFundTP(VDate.getDateMax(),
									VDate.getDateMax())
							.getValidUntilOfConsolidation();
					// A fund with no consolidation end date, or one that ends today or later, is
					// checked. Funds whose consolidation has already ended are skipped.
					if (validUntilOfConsolidation == null || !DateHelper.before(validUntilOfConsolidation,new Date())) {

						try {

							// The checker receives the fund's standard company number, the
							// assignment's membership number and its valid-until date. A failed
							// check is reported through a BusinessDomainException.
							new MembershipNumberOfAIF(
									apaifTP
											.getAssignmentPCompanyAccidentInsuranceFund()
											.getAccidentInsuranceFund()
											.getAccidentInsuranceFundTP(
													VDate.getDateMax(),
													VDate.getDateMax())
											.getStdCompanyNoOfAccIns(), apaifTP
											.getMembershipNumber(), apaifTP
											.getValidUntil())
									.checkMemebershipNumber();

						} catch (BusinessDomainException e) {

							// Only this error number adds the membership number to the result.
							// Every other BusinessDomainException from the check is swallowed and
							// the loop moves on.
							if (e.getErrorNumber() == 5064) {

								falseMembershipnumbers.add(apaifTP
										.getMembershipNumber());
							}
						}
					}
				}
			}
		}
		return falseMembershipnumbers;
	}

	/**
	 * Prüft ob ein Standardfirmenkonto existiert
	 * 
	 * @return
	 */
	public boolean existsStandardCompanyAccount() {

		// The standard flag is compared as the string T, and the count is tested only against
		// zero.
		long rowCount = CompanyAccountTPPersistencyManager
				.getRowCount(Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidpcompany", getObjectid()),
						Restrictions.eq("effectiveuntil", VDate
								.getDateMaxAsString()),
						Restrictions.eq("validuntil", VDate
								.getDateMaxAsString()),
						Restrictions.eq("standardaccount", "T") }));

		// Only current rows flagged as the standard account are counted.
		if (rowCount == 0) {
			return false;
		}

		return true;
	}

	/**
	 * Prueft ob die Firma eine Lohnfirma ist
	 * 
	 * @param objectid
	 * @return
	 */
	public static boolean isPayrollCompany(final String objectid) {

		PCompany[] bos = PCompanyPersistencyManager.query(null,
				Restrictions.eq("objectid", objectid));

		// This is true whenever a payroll company with this object id exists.
		if (bos.length == 0) {
			return false;
		}

		return true;
	}

	/**
	 * Looked up by bean name on each call. Used by getApprentices.
	 */
	private IInsurancePersistencyManager getIInsurancePM() {
		return UtilitiesManager.getBean(
				"insurancePersistencyManager",
				IInsurancePersistencyManager.class);
	}

	/**
	 * Fetched through the generic accessor on each call. Used by getNumberOfEmployees.
	 */
	private IEmploymentPersistencyManager getEmploymentPM() {
		return UtilitiesManager
				.getGenericAccessor().getBean("employmentPersistencyManager",
						IEmploymentPersistencyManager.class);
	}

	/**
	 * Static and not tied to any one company: it covers all current company and plant tax offices.
	 */
	public static TaxNumberBean[] getTaxNumberBean() {

		List<TaxNumberBean> taxNumberBeans = new ArrayList<TaxNumberBean>();
		// Only the current rows are read, meaning both the effective and the valid end date sit at
		// the maximum date.
		CompanyTaxOffice[] companyTaxOffices = CompanyTaxOfficePersistencyManager
				.queryAll(null, Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("effectiveuntil", VDate
								.getDateMaxAsString()),
						Restrictions.eq(
								"validuntil",
								VDate.getDateMaxAsString()) }), true);

		// Every company tax office becomes a bean with a null plant, even when the converted
		// number is empty.
		for (CompanyTaxOffice companyTaxOffice : companyTaxOffices) {

			String taxNumber = companyTaxOffice.getGeneralTaxOffice()
					.getTaxNumber();
			String taxOfficeKey = companyTaxOffice.getGeneralTaxOffice()
					.getTaxOffice().getTaxOffice();
			// The first two characters of the tax office key are parsed as the state number. An
			// empty key gives 0, and the conversion below then returns an empty string. A key
			// shorter than two characters, or one that does not start with two digits, throws
			// before that point.
			int bundesland = StringMapper.isNullString(taxOfficeKey) ? 0
					: Integer.parseInt(taxOfficeKey.substring(0, 2));
			String convertedTaxNumber = getEmployerPartElsterTaxNumber(
					taxNumber, bundesland);

			taxNumberBeans.add(new TaxNumberBean(companyTaxOffice.getPCompany(),
					null, companyTaxOffice.getGeneralTaxOffice(),
					convertedTaxNumber));
		}

		// Plant tax offices are queried without the third argument that the company tax office
		// query passes.
		PlantTaxOffice[] plantTaxOffices = PlantTaxOfficePersistencyManager
				.queryAll(null, Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("effectiveuntil", VDate
								.getDateMaxAsString()),
						Restrictions.eq(
								"validuntil",
								VDate.getDateMaxAsString()) }));

		for (PlantTaxOffice plantTaxOffice : plantTaxOffices) {

			String taxNumber = plantTaxOffice.getGeneralTaxOffice()
					.getTaxNumber();

			// Plant tax offices with no tax number are skipped entirely. Company tax offices above
			// are always added, even when the converted number is empty.
			if (!StringMapper.isNullString(taxNumber)) {
				String taxOfficeKey = plantTaxOffice.getGeneralTaxOffice()
						.getTaxOffice().getTaxOffice();
				int bundesland = StringMapper.isNullString(taxOfficeKey) ? 0
						: Integer.parseInt(taxOfficeKey.substring(0, 2));
				String convertedTaxNumber = getEmployerPartElsterTaxNumber(
						taxNumber, bundesland);

				// A plant entry is attributed to the plant's head company and also carries the
				// plant. Company entries pass null for the plant.
				taxNumberBeans.add(new TaxNumberBean(plantTaxOffice.getPlant()
						.getHeadCompany(), plantTaxOffice.getPlant(),
						plantTaxOffice.getGeneralTaxOffice(),
						convertedTaxNumber));

			}
		}

		return taxNumberBeans.toArray(new TaxNumberBean[taxNumberBeans.size()]);
	}

	/**
	 * Liefert den Arbeitgeberteil der Steuernummer, ohne Trennzeichen und
	 * Bundeslandnummer
	 * 
	 * @param taxNumber
	 * @param bundesland
	 * @return
	 */
	public static String getEmployerPartElsterTaxNumber(
			String taxNumber, int bundesland) {
		// Both an empty tax number and an undetermined state (0) yield an empty string rather than
		// an error.
		if (StringMapper.isNullString(taxNumber)) {
			return "";
		}

		// Bundesland nicht bestimmt
		if (bundesland == 0) {
			return "";
		}

		// All separator characters are stripped before the state-specific cut. For example,
		// "12/345/67890" becomes "1234567890", so the prefix cuts below count digits only.
		taxNumber = StringMapper.replaceAllSubString(taxNumber, ",", "");
		taxNumber = StringMapper.replaceAllSubString(taxNumber, ".", "");
		taxNumber = StringMapper.replaceAllSubString(taxNumber, " ", "");
		taxNumber = StringMapper.replaceAllSubString(taxNumber, "/", "");
		taxNumber = StringMapper.replaceAllSubString(taxNumber, "|", "");
		taxNumber = StringMapper.replaceAllSubString(taxNumber, "-", "");
		taxNumber = StringMapper.replaceAllSubString(taxNumber, "\\", "");
		// The state number decides how many leading characters are cut from the cleaned number.
		switch (bundesland) {

		// Example: a cleaned number of 10 digits loses its first two and keeps 8. A cleaned
		// 8-digit number is kept as it is.
		case 11:
			// erste zwei Stellen nur bei mehr als 8 Stellen entfernen
			if (taxNumber.length() > 8) {
				taxNumber = taxNumber.substring(2, taxNumber.length());
			}
			break;
		// These state numbers always drop the first two characters. A cleaned number shorter than
		// two characters throws.
		case 21:
		case 22:
		case 23:
		case 24:
		case 28:
		case 27:
			// erste zwei Stellen entfernen
			taxNumber = taxNumber.substring(2, taxNumber.length());
			break;
		// These state numbers drop the first three characters. Example: 1234567890 becomes
		// 4567890.
		case 10:
		case 26:
		case 30:
		case 31:
		case 32:
		case 40:
		case 41:
		case 51:
		case 52:
		case 53:
		case 91:
		case 92:
			// erste drei Stellen entfernen
			taxNumber = taxNumber.substring(3, taxNumber.length());
			break;
		// Any other state number returns the cleaned number with no prefix removed.
		default:
			// nicht bundesland spezifisch
			LOGGER.debug(" Kein Bundesland");
		}

		// The cleaned, possibly shortened number is returned with no further check of its length
		// or content.
		return taxNumber;
	}
}
