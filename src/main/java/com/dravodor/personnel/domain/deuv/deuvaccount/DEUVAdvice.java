/*
 * Holds the context for one company's DEUV run: the sender and recipient lookup, the computed DEUV
 * start, a creation stamp with a running serial counter, and lazily cached value-type groups,
 * accident insurance assignments and UV records. Accounts come from two paths. make hands a
 * trigger to the first matching Adviceable. makeWithdrawalEmpAccounts builds reason-92 accounts
 * from carried-forward accident insurance records and merges them against the transmitted ones,
 * producing cancellations and new accounts. getUntransmitteds then gathers open accounts, moves
 * erroneous ones to the front and numbers them. In preview mode nothing is deleted or renumbered
 * in storage; produced accounts collect in an in-memory list instead. updateAifDate has to run
 * before makeWithdrawalEmpAccounts, because while mMaxAifDate is null isMessageAllowed rejects
 * every carried-forward record.
 */
package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype.AccidentInsuranceFundValuetype;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.companyplant.StatusByInsolvencyEnum;
import com.dravodor.personnel.domain.companyplant.TypeOfBusinessEnum;
import com.dravodor.personnel.domain.deuv.DbuvEmployee;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.AbsenceImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Adviceable;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ChangeImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ContinuationImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.DeceasedImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.DiseasedEntryImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.DisruptionImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.EndAbsenceImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.EntryImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.IgnoreImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.WithdrawalImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.mapper.DEUVAccountExceptionMapper;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECalculationHistoric;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.accidentinsurancefund.EECarriedForwardSystemAI;
import com.dravodor.personnel.domain.employee.carriedforward.system.accidentinsurancefund.EECarriedForwardSystemAIPersistencyManager;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.uv.UvHelper;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class DEUVAdvice {

	/**
	 * When the sender's admission date is on or after this date, the constructor takes the later
	 * of admission and calculation historic as DEUV start.
	 */
	private static final Date START_OF_CALCULATION_IS_DEUV_BEGIN = DateMapper.toDate("2011-12-01");
	/**
	 * Second way into the same rule: a company calculation start on or after this date also
	 * selects the later of admission and calculation historic.
	 */
	private static final Date START_OF_CALCULATION_IS_2015 = DateMapper.toDate("2015-01-01");
	/** "01.01.2009" */
	public static final Date START_OF_2009 = DateMapper.toDate("2009-01-01");
	/** "01.01.2010" */
	public static final Date START_OF_2010 = DateMapper.toDate("2010-01-01");
	/** "01.01.2013" */
	public static final Date START_OF_2013 = DateMapper.toDate("2013-01-01");
	/** "01.01.2014" */
	public static final Date START_OF_2014 = DateMapper.toDate("2014-01-01");
	/** "01.01.2015" */
	public static final Date START_OF_2015 = DateMapper.toDate("2015-01-01");
	/** "01.01.2017" */
	public static final Date START_OF_2017 = DateMapper.toDate("2017-01-01");
	/** "01.01.2018" */
	public static final Date START_OF_2018 = DateMapper.toDate("2018-01-01");
	/** "01.07.2019" */
	public static final Date MID_OF_2019 = DateMapper.toDate("2019-07-01");
	/** "01.01.2020" */
	public static final Date START_OF_2020 = DateMapper.toDate("2020-01-01");
	/** "01.01.2022" */
	public static final Date START_OF_2022 = DateMapper.toDate("2022-01-01");
	/** "01.01.2023" */
	public static final Date START_OF_2023 = DateMapper.toDate("2023-01-01");
	/** "01.10.2022" */
	public static final Date START_BESTANDSSCHUTZ_2022 = DateMapper.toDate("2022-10-01");
	/** "01.01.2025" */
	public static final Date START_OF_2025 = DateMapper.toDate("2025-01-01");
	
	/**
	 * Computed as the day after the parsed date via DateHelper.tomorrow.
	 */
	public static final Date NO_MESSAGES_BEFORE = DateHelper.tomorrow(DateMapper.toDate("2021-01-01"));
	
	/**
	 * Order matters: make stops at the first entry whose isAdviceable accepts the trigger type, so
	 * when several would accept, the earlier one wins.
	 */
	@Deprecated
	public static final Adviceable[] ADVICEABLES = {
		new AbsenceImpl(),
		new EntryImpl(),
		new DiseasedEntryImpl(),
		new DisruptionImpl(),
		new DeceasedImpl(),
		new EndAbsenceImpl(),
		new WithdrawalImpl(),
		new ChangeImpl(),
		new ContinuationImpl(),
		new IgnoreImpl()
	};

	/**
	 * Returned by getMinijobStdCompanyNo for a normal sender; BBNR_MINIJOB_EVPT is returned
	 * instead when the sender is a test sender.
	 */
	private static final String BBNR_MINIJOB = "98000006";
	private static final String BBNR_MINIJOB_EVPT = "99300933";

	private final PCompany mPCompany;
	private final DEUVSender mDEUVSender;
	/**
	 * Replaced by a new list on each getEmployeeList call, so earlier returned deques are not
	 * refilled.
	 */
	private Deque<Employee> mEmployees;
	private boolean mAffectedBySpecialAccess;
	private final List<Employee> mSpecialAccessEmployees = new ArrayList<>();
	/**
	 * Stamp written into every untransmitted account by updateUntransmitted in getUntransmitteds,
	 * and printed by toString together with the counter.
	 */
	private final String mCreatedOn;
	/**
	 * Source of serial numbers for newly kept 92 accounts in makeResults; incrementCounter
	 * pre-increments, so the first number handed out is 1.
	 */
	private int mCounter;
	private final SocialInsurance mSocialInsurance;
	private final Date mCreatedOnDate;
	private final Date mDEUVStart;

	/**
	 * In preview, getReferences deletes nothing, and getUntransmitteds numbers the in-memory list
	 * instead of querying and updating stored accounts.
	 */
	private final boolean mPreview;
	private final List<DEUVAccount> mPreviewAccounts;

	/**
	 * These arrays are built on first use by their getters. If a value type is missing,
	 * getValueType throws before the assignment, so the field stays null and the next call tries
	 * again.
	 */
	private ValueType[] mGleitzoneValueTypes;
	private ValueType[] mEgaValueTypes;
	private ValueType[] mPaymentValueTypes;
	private ValueType[] mPaymentDeductions;
	private ValueType[] mStoerfallValueTypes;
	private ValueType[] mDifferenceValueTypes;
	private ValueType[] mMbbglValueTypes;
	private ValueType[] mEgaMkValueTypes;
	private ValueType[] mEgaMkSysValueTypes;
	private ValueType[] mAtzZbeValueTypes;
	private ValueType[] mKugValueTypes;
	private ValueType[] mQuarantineVT;
	private ValueType[] mVoluntaryHIValueTypes;
	private ValueType[] mPaymentBvValueTypes;
	private ValueType[] mMidijobBemessungValueTypes;
	private ValueType mPar23cValueType;
	private ValueType mSIDaysValueType;
	private ValueType[] mAGZuschussBeitragspflValueType;
	/**
	 * Loaded once per instance on the first getAssignmentPCompanyAccidentInsuranceFundTP call,
	 * then reused for every later lookup.
	 */
	private AssignmentPCompanyAccidentInsuranceFund[] mUVAssignments;
	/**
	 * Registry keyed by equals; getAifValueTypes returns value types from the first registered
	 * instance equal to the argument.
	 */
	private final List<AssignmentPCompanyAccidentInsuranceFundTP> mAssAifTPs;
	/**
	 * Queried once, ordered by JAHR then ED descending, so the scan in getUvDssd meets newer
	 * records first.
	 */
	private UvDssd[] mUvDssds;
	/**
	 * Latest validUntil seen through updateAifDate; stays null until the first call, which blocks
	 * every message in isMessageAllowed.
	 */
	private Date mMaxAifDate;
	private final DeuvRecipientMap mDEUVRecipients;
	private HashSet<String> mInsuranceNoBlackList;

	private final Date mPensionPayingStart;

	public DEUVAdvice(final PCompany pCompany, final boolean preview) throws BusinessDomainException {
		// Assigned first because getCalculationStart and getCalculationHistoric, called further
		// down in this constructor, read the company.
		mPCompany = pCompany;
		mCreatedOnDate = VDate.getCurrentLocalizedDateAndTime();
		mCreatedOn = DeuvBasics.getCurrentDeuvDateString();
		mSocialInsurance = SocialInsurancePersistencyManager.getInstance();
		final DEUVSenderTP tp = DeuvHelper.getDeuvSenderTP(pCompany);
		// Without an admission date no DEUV start can be derived, so construction fails with a
		// domain exception.
		if (tp.getDateOfAdmission() == null) {
			throw DEUVAccountExceptionMapper.makeMissDEUVStartException();
		}
		mDEUVSender = tp.getDEUVSender();
		mDEUVRecipients = new DeuvRecipientMap(mDEUVSender);
		// Example: admission falls on or after the first constant and the calculation historic is
		// later than admission, so DEUV start becomes the calculation historic. If admission is
		// earlier and the calculation start is before the second constant, admission is used
		// unchanged. The second condition is only evaluated when the first is false.
		if (DateHelper.afterOrEqual(tp.getDateOfAdmission(), START_OF_CALCULATION_IS_DEUV_BEGIN)
				|| DateHelper.afterOrEqual(getCalculationStart(), START_OF_CALCULATION_IS_2015)) {
			mDEUVStart = DateHelper.max(tp.getDateOfAdmission(), getCalculationHistoric());
		} else {
			mDEUVStart = tp.getDateOfAdmission();
		}
		mPensionPayingStart = tp.getDateOfStartPension();
		mPreview = preview;
		mPreviewAccounts = new ArrayList<DEUVAccount>();
		mAssAifTPs = new ArrayList<AssignmentPCompanyAccidentInsuranceFundTP>();
		// updateAifDate treats null as "nothing seen yet".
		mMaxAifDate = null;
	}

	/**
	 * Loads the company by object id and delegates to the main constructor.
	 */
	public DEUVAdvice(final String oidPCompany, final boolean preview) throws BusinessDomainException {
		this(com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager.getPCompany(oidPCompany), preview);
	}

	public Date getDEUVStart() {
		return this.mDEUVStart;
	}


	public String getCreatedOn() {
		return this.mCreatedOn;
	}

	public Date getCreatedOnDate() {
		return this.mCreatedOnDate;
	}

	public DEUVSender getDEUVSender() {
		return this.mDEUVSender;
	}

	public SocialInsuranceTP getSocialInsuranceTP(final Date validFrom) throws BusinessDomainException {
		// Looks up the social insurance at the latest effective time point for the requested
		// validity date.
		return this.mSocialInsurance.getSocialInsurance(getEffectiveTimePoint(), validFrom);
	}

	/**
	 * An empty list selects all employees of the company, sorted by personnel number. Otherwise
	 * each id is loaded in the given order, with no sorting and no removal of duplicates.
	 */
	public Deque<Employee> getEmployeeList(final List<String> oidEmployees) {
		mEmployees = new LinkedList<>();
		if (oidEmployees.isEmpty()) {
			final Order[] sort = new Order[] { Order.asc("PERSONNELNUMBER") };
			final Criterion filter = Restrictions.eq("OIDPCOMPANY", getPCompany().getObjectid());
			for (final Employee each : getIEmployeePM().query(sort, filter, true)) {
				mEmployees.add(each);
			}
		} else {
			for (final String each : oidEmployees) {
				mEmployees.add(getIEmployeePM().getEmployee(each));
			}
		}
		return mEmployees;
	}

	/**
	 * The selected employees (object ids) if any; else the company's employees whose personnel
	 * number matches the filter ("*" as wildcard); with neither, all employees of the company.
	 */
	public Deque<Employee> getEmployeeList(final String pnrFilter, final String[] employeeSelection) {
		if (employeeSelection != null && employeeSelection.length > 0) {
			return getEmployeeList(Arrays.asList(employeeSelection));
		}
		if (StringMapper.isNullString(pnrFilter)) {
			return getEmployeeList(new ArrayList<String>());
		}
		// Example: a filter of "12*" becomes a LIKE on "12%"; a filter of " 123 " becomes an
		// equality on "123". The wildcard check runs on the untrimmed filter, the conversion on
		// the trimmed one.
		mEmployees = new LinkedList<>();
		final Order[] sort = new Order[] { Order.asc("PERSONNELNUMBER") };
		final Criterion filter = Restrictions.and(Restrictions.eq("OIDPCOMPANY", getPCompany().getObjectid()),
				pnrFilter.contains("*") ? Restrictions.like("PERSONNELNUMBER", pnrFilter.trim().replace('*', '%'))
						: Restrictions.eq("PERSONNELNUMBER", pnrFilter.trim()));
		for (final Employee each : getIEmployeePM().query(sort, filter, true)) {
			mEmployees.add(each);
		}
		return mEmployees;
	}

	/** An employee left out for special access: no accounts are made for it, and the run is marked affected. */
	public void addSpecialAccessEmployee(final Employee employee) {
		mSpecialAccessEmployees.add(employee);
		mAffectedBySpecialAccess = true;
	}

	public List<Employee> getSpecialAccessEmployees() {
		return mSpecialAccessEmployees;
	}

	/**
	 * Concatenates two queries: unassigned untransmitted 92 accounts of the company first, then
	 * all untransmitted accounts of the company. With special access, the second part is limited
	 * to SPECIALACCESS "F". The readOnly flag reaches only the second query.
	 */
	private static List<DEUVAccount> getOpenAccounts(final PCompany pCompany, final boolean isSpecialAccess, final boolean readOnly) {
		final List<DEUVAccount> result = new ArrayList<>();
		// Unassigned with 92
		Criterion filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.isNull(DEUVAccountPersistencyManager.OIDEMPLOYEE),
				Restrictions.eq(DEUVAccountPersistencyManager.OIDPCOMPANYOFDEUVACCOUNT, pCompany.getObjectid()),
				Restrictions.eq(DEUVAccountPersistencyManager.REASONOFDELIVERY, "92"),
				Restrictions.eq(DEUVAccountPersistencyManager.TRANSMITTED, BooleanMapper.toString(false)) });
		Order[] sort = new Order[] { Order.asc(DEUVAccountPersistencyManager.INSURANCENO), Order.asc(DEUVAccountPersistencyManager.SERIALNUMBER) };
		final DEUVAccount[] uvyearlies = DEUVAccountPersistencyManager.query(sort, filter);
		result.addAll(Arrays.asList(uvyearlies));

		// untransmitted accounts of the company
		filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq(DEUVAccountPersistencyManager.OIDPCOMPANY, pCompany.getObjectid()),
				Restrictions.eq(DEUVAccountPersistencyManager.TRANSMITTED, BooleanMapper.toString(false)) });
		if (isSpecialAccess) {
			filter = Restrictions.and(filter, Restrictions.eq(DEUVAccountPersistencyManager.SPECIALACCESS, "F"));
		}
		sort = new Order[] { Order.asc(DEUVAccountPersistencyManager.PERSONNELNUMBER), Order.asc(DEUVAccountPersistencyManager.SERIALNUMBER) };
		final DEUVAccount[] openAccounts = DEUVAccountPersistencyManager.queryAll(sort, filter, readOnly);
		result.addAll(Arrays.asList(openAccounts));
		return result;
	}

	/**
	 * Pre-increment, so the returned value is already the new counter.
	 */
	public int incrementCounter() {
		return ++mCounter;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	/**
	 * Read-only variant that drops erroneous accounts entirely and leaves serial numbers and
	 * creation stamps untouched.
	 */
	public static List<DEUVAccount> getUntransmittedsForExternalCheck(final PCompany pCompany) {
		final List<DEUVAccount> accounts = new ArrayList<DEUVAccount>(getOpenAccounts(pCompany, false, true));
		final List<DEUVAccount> errors = new ArrayList<>();
		for (final DEUVAccount each : accounts) {
			if (each.hasError()) {
				errors.add(each);
			}
		}
		if (!errors.isEmpty()) {
			accounts.removeAll(errors);
		}
		return accounts;
	}

	/**
	 * Erroneous accounts are moved to the front, keeping their relative order, and then every
	 * account is numbered by position. Example: A ok, B erroneous, C ok gives B, A, C. Stored
	 * accounts get 1, 2, 3 together with mCreatedOn; preview accounts get 0, 1, 2.
	 */
	public List<DEUVAccount> getUntransmitteds(final boolean isSpecialAccess) {
		final List<DEUVAccount> accounts;
		if (mPreview) {
			// Transmitted preview accounts are removed before sorting and numbering, so only open
			// ones are returned.
			removeStatusAccounts(mPreviewAccounts);
			orderByPnr(mPreviewAccounts);
			accounts = mPreviewAccounts;
		} else {
			accounts = new ArrayList<DEUVAccount>(getOpenAccounts(mPCompany, isSpecialAccess, false));
		}
		final List<DEUVAccount> errors = new ArrayList<>();
		for (final DEUVAccount each : accounts) {
			if (each.hasError()) {
				errors.add(each);
			}
		}
		if (!errors.isEmpty()) {
			accounts.removeAll(errors);
			accounts.addAll(0, errors);
		}
		for (int i = 0; i < accounts.size(); i++) {
			final DEUVAccount account = accounts.get(i);
			if (mPreview) {
				account.setSerialNumber(i);
			} else {
				account.updateUntransmitted(i + 1, mCreatedOn);
			}
		}
		return accounts;
	}

	/**
	 * Removes erroneous, non-manual accounts valid before a cutoff, then sorts by name on request.
	 * The list is changed in place and returned.
	 */
	public List<DEUVAccount> updateForReport(final List<DEUVAccount> accounts, final boolean alphabetical) {
		final List<DEUVAccount> oldErrors = new ArrayList<>();
		// Cutoff: today moved to the minimum day of its year, then two years back.
		final Date hideErrorDate = new VDate().setDaysToMinimumDayOfYear().addYears(-2).getDate();
		for (final DEUVAccount each : accounts) {
			if (each.hasError() && DateHelper.before(each.getValidFrom(), hideErrorDate) && !each.getManually()) {
				oldErrors.add(each);
			}
		}
		accounts.removeAll(oldErrors);
		if (alphabetical) {
			orderByName(accounts);
		}
		return accounts;
	}

	/**
	 * Accounts without an employee count as personnel number 0. Equal personnel numbers fall back
	 * to the serial number.
	 */
	private void orderByPnr(final List<DEUVAccount> accounts) {
		Collections.sort(accounts, new Comparator<DEUVAccount>() {
			@Override
			public int compare(final DEUVAccount acc1, final DEUVAccount acc2) {
				final int pnr1 = acc1.getEmployee() == null ? 0 : acc1.getEmployee().getPersonnelnumber();
				final int pnr2 = acc2.getEmployee() == null ? 0 : acc2.getEmployee().getPersonnelnumber();
				int result = pnr1 - pnr2;
				if (result == 0) {
					result = acc1.getSerialNumber() - acc2.getSerialNumber();
				}
				return result;
			}
		});
	}

	/**
	 * Sorts by surname followed directly by first name, with no separator. Ties, including two
	 * accounts whose name resolves to the empty string, are ordered by serial number.
	 */
	private void orderByName(final List<DEUVAccount> accounts) {
		Collections.sort(accounts, new Comparator<DEUVAccount>() {
			@Override
			public int compare(final DEUVAccount acc1, final DEUVAccount acc2) {
				int result = StringMapper.compareTo(getName(acc1), getName(acc2));
				if (result == 0) {
					result = acc1.getSerialNumber() - acc2.getSerialNumber();
				}
				return result;
			}

			// Unassigned accounts take their name from the carried-forward record with the same
			// insurance number. Others take it from the employee's master at the latest time
			// point. The result is empty when neither is found.
			private String getName(final DEUVAccount account) {
				String result = "";
				if (account.getEmployee() == null) {
					final EECarriedForwardSystemAI eeCarriedForwardSystemAI = EECarriedForwardSystemAI.getEECarriedForwardSystemAIByInsuranceNo(account.getInsuranceNo());
					if (eeCarriedForwardSystemAI != null) {
						result = eeCarriedForwardSystemAI.getSurname() + eeCarriedForwardSystemAI.getFirstname();
					}
				} else {
					final Master master = account.getEmployee().getMasterHistory().getItemOrNull(VDate.getDateMax(), VDate.getDateMax());
					if (master != null) {
						result = master.getSurname() + master.getFirstname();
					}
				}
				return result;
			}
		});
	}

	/**
	 * Collects first and removes afterwards, so the list is not changed while it is being
	 * iterated.
	 */
	private void removeStatusAccounts(final List<DEUVAccount> accounts) {
		final List<DEUVAccount> toRemove = new ArrayList<>();
		for (final DEUVAccount account : accounts) {
			if (account.getTransmitted()) {
				toRemove.add(account);
			}
		}
		accounts.removeAll(toRemove);
	}

	/**
	 * Every company lookup in this class reads the latest state, since both time points are the
	 * maximum date.
	 */
	private CompanyFoundations getCompanyFoundations(final PCompany pCompany) throws BusinessDomainException {
		return pCompany.getCompanyFoundations(getEffectiveTimePoint(), getValidTimePoint());
	}

	public Date getCalculationStart() throws BusinessDomainException {
		return getCompanyFoundations(mPCompany).getCalculationStart();
	}

	public boolean isInsolvencyLeaveCompany() throws BusinessDomainException {
		final StatusByInsolvencyEnum insolvencyEnum = getCompanyFoundations(mPCompany).getFoundations().getStatusByInsolvency();
		return insolvencyEnum == StatusByInsolvencyEnum.SBIE_FUER_SOFORT_FREIGESTELLTE_AN || insolvencyEnum == StatusByInsolvencyEnum.SBIE_FUER_SPAETER_FREIGESTELLTE_AN;
	}

	/**
	 * Only a company whose business type is the given enum value has a termination date, the day
	 * before its foundations' validity starts; otherwise null.
	 */
	public Date getTerminationDate() throws BusinessDomainException {
		Date result = null;
		if (getCompanyFoundations(mPCompany).getFoundations().getTypeOfBusiness() == TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE) {
			// Foundations are fetched a second time here instead of reusing the first lookup.
			result = DateHelper.yesterday(getCompanyFoundations(mPCompany).getValidFrom());
		}
		return result;
	}

	/**
	 * Day before the insolvent-from date when the status is SBIE_INSOLVENT; null for any other
	 * status.
	 */
	public Date getInsolvencyDate() throws BusinessDomainException {
		Date result = null;
		if (getCompanyFoundations(mPCompany).getFoundations().getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_INSOLVENT) {
			result = DateHelper.yesterday(getCompanyFoundations(mPCompany).getFoundations().getInsolventlyFrom());
		}
		return result;
	}

	public ValueType[] getLowWageValueTypes() throws BusinessDomainException {
		if (mGleitzoneValueTypes == null) {
			mGleitzoneValueTypes = new ValueType[] {
					getValueType(327514),
					getValueType(327614) };
		}
		return mGleitzoneValueTypes;
	}

	public ValueType getOtherEmployerValueType() throws BusinessDomainException {
		return getValueType(129200);
	}

	/**
	 * Never returns null: a missing value type raises a domain exception carrying the requested
	 * number.
	 */
	public ValueType getValueType(final int number) throws BusinessDomainException {
		final ValueType vt = ValueType.getValueType(number);
		if (vt == null) {
			throw DEUVAccountExceptionMapper.makeMissValueTypeDomainException(number);
		}
		return vt;
	}

	public ValueType[] getEgaValueTypes() throws BusinessDomainException {
		if (mEgaValueTypes == null) {
			mEgaValueTypes = new ValueType[] {
					getValueType(327200),
					getValueType(333200),
					getValueType(321200),
					getValueType(339200) };
		}
		return mEgaValueTypes;
	}

	public ValueType[] getPaymentValueTypes() throws BusinessDomainException {
		if (mPaymentValueTypes == null) {
			mPaymentValueTypes = new ValueType[] {
					getValueType(327050),
					getValueType(333050),
					getValueType(321050),
					getValueType(339050),
					getValueType(401100),
					getValueType(401150)};
		}
		return mPaymentValueTypes;
	}

	public ValueType[] getPaymentBvValueTypes() throws BusinessDomainException {
		if (mPaymentBvValueTypes == null) {
			mPaymentBvValueTypes = new ValueType[] {
					getValueType(773050) };
		}
		return mPaymentBvValueTypes;
	}

	public ValueType[] getPaymentDeductions() throws BusinessDomainException {
		if (mPaymentDeductions == null) {
			mPaymentDeductions = new ValueType[] {
					getValueType(327680),
					getValueType(327730) };
		}
		return mPaymentDeductions;
	}

	public ValueType[] getEgaMkValueTypes() throws BusinessDomainException {
		if (mEgaMkValueTypes == null) {
			mEgaMkValueTypes = new ValueType[] {
					getValueType(327620),
					getValueType(333620),
					getValueType(321620),
					getValueType(339620),
					getValueType(773620),
			};
		}
		return mEgaMkValueTypes;
	}

	public ValueType[] getEgaMkSysValueTypes() throws BusinessDomainException {
		if (mEgaMkSysValueTypes == null) {
			mEgaMkSysValueTypes = new ValueType[] {
					getValueType(327630),
					getValueType(333630),
					getValueType(321630),
					getValueType(339630),
					getValueType(773630),
			};
		}
		return mEgaMkSysValueTypes;
	}

	public ValueType[] getMidijobBemessungValueTypes() throws BusinessDomainException {
		if (mMidijobBemessungValueTypes == null) {
			mMidijobBemessungValueTypes = new ValueType[] {
					getValueType(327616),
					getValueType(333616),
					getValueType(321616),
					getValueType(339616)
			};
		}
		return mMidijobBemessungValueTypes;
	}

	/**
	 * Resolves through the recipient map built from the sender; the flag is passed through
	 * unchanged.
	 */
	private DEUVRecipient getDEUVRecipient(final TypeOfHealthFundEnum type, final boolean considereVpT) throws BusinessDomainException {
		return mDEUVRecipients.getDeuvRecipient(type, considereVpT);
	}

	public DEUVRecipient getBuknRecipient() throws BusinessDomainException {
		return getDEUVRecipient(TypeOfHealthFundEnum.TOHF_KNAPPSCHAFT, true);
	}

	public DEUVRecipient getPensionPayingRecipient() throws BusinessDomainException {
		return getDEUVRecipient(TypeOfHealthFundEnum.TOHF_VERSORGUNG, true);
	}

	public DEUVRecipient getPromptRecipient() throws BusinessDomainException {
		return getDEUVRecipient(TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG, false);
	}

	public DEUVRecipient getDEUVRecipient(final HealthFund healthFund) throws BusinessDomainException {
		return mDEUVRecipients.getDeuvRecipient(healthFund);
	}

	/**
	 * Replaces the account's recipient with the one the map derives from the old recipient and the
	 * number from the account's DSME part, which therefore must be present.
	 */
	public void updateDeuvRecipient(final DEUVAccount account) throws BusinessDomainException {
		final String standardCompanyNumberHf = account.getDEUVDsme().getBbnrKrankenkasse();
		account.setDEUVRecipient(getupdatedDeuvRecipient(account.getDEUVRecipient(), standardCompanyNumberHf));
	}

	public DEUVRecipient getupdatedDeuvRecipient(final DEUVRecipient old, final String standardCompanyNumberHf) throws BusinessDomainException {
		return mDEUVRecipients.updateDeuvRecipient(old, standardCompanyNumberHf);
	}

	public ValueType getPar23cValueType() throws BusinessDomainException {
		if (mPar23cValueType == null) {
			mPar23cValueType = getValueType(129530);
		}
		return mPar23cValueType;
	}

	public ValueType[] getAGZuschussBeitragspflValueType() throws BusinessDomainException {
		if (mAGZuschussBeitragspflValueType == null) {
			mAGZuschussBeitragspflValueType = new ValueType[] {
					getValueType(129512),
					getValueType(129513) };
		}
		return mAGZuschussBeitragspflValueType;
	}

	private Adviceable[] getAdviceables() {
		return ADVICEABLES;
	}

	public ValueType getSIDaysValueType() throws BusinessDomainException {
		if (mSIDaysValueType == null) {
			mSIDaysValueType = getValueType(130590);
		}
		return mSIDaysValueType;
	}

	public ValueType[] getStoerfallValueTypes() throws BusinessDomainException {
		if (mStoerfallValueTypes == null) {
			mStoerfallValueTypes = new ValueType[] {
					getValueType(130750),
					getValueType(327730)
			};
		}
		return mStoerfallValueTypes;
	}

	public ValueType[] getDifferenceValueTypes() throws BusinessDomainException {
		if (mDifferenceValueTypes == null) {
			mDifferenceValueTypes = new ValueType[] {
					getValueType(327680)
			};
		}
		return mDifferenceValueTypes;
	}

	public ValueType[] getAtzZBbeValueTypes() throws BusinessDomainException {
		if (mAtzZbeValueTypes == null) {
			mAtzZbeValueTypes = new ValueType[] {
					getValueType(327550),
					getValueType(327555)
			};
		}
		return mAtzZbeValueTypes;
	}

	public ValueType[] getKugValuesTypes() throws BusinessDomainException {
		if (mKugValueTypes == null) {
			mKugValueTypes = new ValueType[] { getValueType(327720) };
		}
		return mKugValueTypes;
	}

	public ValueType[] getQuarantineValuesTypes() throws BusinessDomainException {
		if (mQuarantineVT == null) {
			mQuarantineVT = new ValueType[] { getValueType(327740) };
		}
		return mQuarantineVT;
	}

	public ValueType[] getMbbglGfBValueTypes() throws BusinessDomainException {
		if (mMbbglValueTypes == null) {
			mMbbglValueTypes = new ValueType[] {
				getValueType(328513),
				getValueType(774513)
			};
		}
		return mMbbglValueTypes;
	}

	public ValueType[] getVoluntaryHIValueTypes() throws BusinessDomainException {
		if (mVoluntaryHIValueTypes == null) {
			mVoluntaryHIValueTypes = new ValueType[] {
				getValueType(770090)
			};
		}
		return mVoluntaryHIValueTypes;
	}

	/**
	 * Two passes over the cached assignments. The first needs the same fund and an equal plant,
	 * where a null plant matches only an assignment without a plant. The second falls back to the
	 * fund's plant-less assignment. Assignments whose time-point lookup throws are skipped, and
	 * null is returned when neither pass succeeds.
	 */
	public AssignmentPCompanyAccidentInsuranceFundTP getAssignmentPCompanyAccidentInsuranceFundTP(final AccidentInsuranceFund aif, final Plant plant, final Date validFrom) {
		if (mUVAssignments == null) {
			mUVAssignments = AssignmentPCompanyAccidentInsuranceFundPersistencyManager.query(null,
					Restrictions.eq("OIDPCOMPANY", mPCompany.getObjectid()));
		}
		for (final AssignmentPCompanyAccidentInsuranceFund aaif : mUVAssignments) {
			if (aif.equals(aaif.getAccidentInsuranceFund()) && isEqual(plant, aaif.getPlant())) {
				try {
					return aaif.getAssignmentPCompanyAccidentInsuranceFundTP(VDate.getDateMax(), validFrom);
				} catch (BusinessDomainException e) {
					// go on
				}
			}
		}
		for (final AssignmentPCompanyAccidentInsuranceFund aaif : mUVAssignments) {
			if (aif.equals(aaif.getAccidentInsuranceFund()) && aaif.getPlant() == null) {
				try {
					return aaif.getAssignmentPCompanyAccidentInsuranceFundTP(VDate.getDateMax(), validFrom);
				} catch (BusinessDomainException e) {
					// go on
				}
			}
		}
		return null;
	}

	public AccidentInsuranceFundValuetype[] getAifValueTypes(final AssignmentPCompanyAccidentInsuranceFundTP tp) {
		// A second indexOf after adding finds the new entry at the end, or an earlier equal one if
		// present.
		int index = mAssAifTPs.indexOf(tp);
		if (index == -1) {
			mAssAifTPs.add(tp);
			index = mAssAifTPs.indexOf(tp);
		}
		return mAssAifTPs.get(index).getValueTypes();
	}

	/**
	 * Scans the cached records, newest first, for the same fund and matching identifiers. A record
	 * is taken when validTP lies within its validity range. A record whose Beitragsmassstab
	 * exceeds 3 and whose range ended on or before validTP is also taken. Null when nothing
	 * matches.
	 */
	public UvDssd getUvDssd(final AccidentInsuranceFund aif, final String mnr, final String unrs, final Date validTP) {
		if (mUvDssds == null) {
			mUvDssds = UvHelper.getUvDssdPM()
					.query(new Order[] { Order.desc("JAHR"), Order.desc("ED") }, Restrictions.eq("OIDPCOMPANY", mPCompany.getObjectid()), true);
		}
		UvDssd result = null;
		for (final UvDssd dssd : mUvDssds) {
			if (aif.equals(dssd.getAccidentInsuranceFund())
					&& UvHelper.areEqualMrnUnrs(dssd.getMnr(), mnr, dssd.getUnrs(), unrs, validTP)) {
				if (PDateHelper.between(validTP, dssd.getMnrgvon(), dssd.getMnrgbis())) {
					result = dssd;
					break;
				}
				if (dssd.getBeitragsmassstab() > 3 && DateHelper.beforeOrEqual(dssd.getMnrgbis(), validTP)) {
					result = dssd;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Null-safe equality: two nulls are equal, and null never equals a non-null value.
	 */
	private boolean isEqual(final Object one, final Object other) {
		return (one == other) || (one != null && one.equals(other));
	}

	/** hardcoded KK Minijob */
	public boolean isMinijobStdCompanyNo(final String bbnr) {
		// Uses the number for test senders when this run's sender is a test sender.
		return isMinijobStdCompanyNo(bbnr, mDEUVSender.isTestSender());
	}

	public String getMinijobStdCompanyNo() {
		return getMinijobStdCompanyNo(mDEUVSender.isTestSender());
	}

	/** hardcoded KK Minijob */
	public static boolean isMinijobStdCompanyNo(final DEUVAccount account) {
		// The static form always compares against the non-test number, whatever the sender is.
		return isMinijobStdCompanyNo(getBbnrKrk(account), false);
	}

	/**
	 * Reads the number from the DSME part first, then the DSFZ part, and returns an empty string
	 * when the account has neither.
	 */
	public static String getBbnrKrk(final DEUVAccount account) {
		if (account.getDEUVDsme() != null) {
			return account.getDEUVDsme().getBbnrKrankenkasse();
		} else if (account.getDeuvDsfz() != null) {
			return account.getDeuvDsfz().getEpnr();
		}
		return "";
	}

	/** hardcoded KK Minijob */
	private static boolean isMinijobStdCompanyNo(final String bbnr, final boolean isTestsender) {
		return getMinijobStdCompanyNo(isTestsender).equals(bbnr);
	}

	private static String getMinijobStdCompanyNo(final boolean isTestsender) {
		return (isTestsender ? BBNR_MINIJOB_EVPT : BBNR_MINIJOB);
	}

	public Date getPensionPayingStart() {
		return mPensionPayingStart;
	}

	/**
	 * At most one Adviceable builds an account; a trigger type none of them accepts produces
	 * nothing.
	 */
	public void make(final DEUVTrigger trigger, final DEUVEmployee de) throws BusinessDomainException {
		for (final Adviceable a : getAdviceables()) {
			if (a.isAdviceable(trigger.getTypeOfDeuvTrigger())) {
				a.makeAccount(de, trigger);
				break;
			}
		}
	}

	/**
	 * The checked exception is wrapped so callers need not declare it.
	 */
	public DEUVSenderTP getDEUVSenderTP() {
		try {
			return getDEUVSender().getDEUVSenderTP(getEffectiveTimePoint(), getValidTimePoint());
		} catch (BusinessDomainException e) {
			throw new IllegalStateException(e);
		}
	}

	private Date getValidTimePoint() {
		return VDate.getDateMax();
	}

	private Date getEffectiveTimePoint() {
		return VDate.getDateMax();
	}

	/**
	 * Keeps the latest validUntil over all reason-92 accounts passed in; isMessageAllowed uses it
	 * as the upper limit.
	 */
	public void updateAifDate(final DEUVAccount account92) {
		if (mMaxAifDate == null) {
			mMaxAifDate = account92.getValidUntil();
		} else {
			mMaxAifDate = DateHelper.max(mMaxAifDate, account92.getValidUntil());
		}
	}

	/**
	 * Builds a reason-92 account for each allowed carried-forward record. Only accounts with a
	 * DBUV part holding at least one risk period go into the comparison; the rest are made
	 * read-only and dropped. The comparison result is kept in memory only in preview.
	 */
	public void makeWithdrawalEmpAccounts() throws BusinessDomainException {
		final List<DEUVAccount> createds = new ArrayList<>();

		for (final EECarriedForwardSystemAI each : getEECfAifs()) {
			if (isMessageAllowed(each)) {
				final DEUVAccount account = DbuvEmployee.createReason92(each, this);
				if (account.getDEUVDbuv() != null && account.getDEUVDbuv().getUVRiskPeriods().length > 0) {
					createds.add(account);
					DbuvEmployee.checkCfForErrors(account, each);
				} else {
					account.makeReadOnly();
				}
			}
		}
		final List<DEUVAccount> result = makeResults(createds);
		if (isPreview()) {
			addPreviewAccounts(result);
		}
	}

	private EECarriedForwardSystemAI[] getEECfAifs() {
		final Criterion filters = Restrictions.eq("OIDPCOMPANY", mPCompany.getObjectid());
		final Order[] sort = new Order[] { Order.asc("INSURANCENO"), Order.asc("VALIDFROM") };
		return EECarriedForwardSystemAIPersistencyManager.query(sort, filters);
	}

	/**
	 * Übergibt alle vorhandenen DEUV Employee und die neu angelegten DEUV Employee.
	 *
	 * Es wird über beide Mengen gegangen, um zu sehen ob etwas storniert werden muss.
	 *
	 * @param toCompare Die neuen DEUV Employees
	 */
	private List<DEUVAccount> makeResults(final List<DEUVAccount> toCompare) throws BusinessDomainException {
		// Outside preview, getting the references also deletes untransmitted 92 accounts as a side effect.
		final Deque<DEUVAccount> existing = new LinkedList<>(getReferences());
		final Deque<DEUVAccount> createds = new LinkedList<>(toCompare);
		final List<DEUVAccount> results = new ArrayList<>();

		// Merge walk over two sorted queues. Case -1 means an existing account has no new
		// counterpart and is cancelled. Case 0 means they match, so the new one is discarded as
		// read-only. Case 1 means a new account has no existing counterpart, so it is checked for
		// errors, numbered and kept. The compare must return exactly -1, 0 or 1.
		while (!createds.isEmpty() && !existing.isEmpty()) {
			final DEUVAccount existent = existing.getFirst();
			final DEUVAccount created = createds.getFirst();
			switch (DbuvEmployee.compareAccountsWithInsNo(existent, created)) {
				case -1:
					final DEUVAccount storno = DbuvEmployee.makeCancellation(existent, this);
					results.add(storno);
					existing.removeFirst();
					break;
				case 0:
					created.makeReadOnly();

					existing.removeFirst();
					createds.removeFirst();
					break;
				case 1:
					created.makeErrors(false, this);
					created.setSerialNumber(incrementCounter());
					results.add(created);

					createds.removeFirst();
					break;
				default:
					throw new IllegalArgumentException("Compare returned invalid result");
			}
		}
		// INFO: remaining accounts
		for (final DEUVAccount account : existing) {
			final DEUVAccount storno = DbuvEmployee.makeCancellation(account, this); // remaining existing
			results.add(storno);
		}
		for (final DEUVAccount account : createds) {
			account.makeErrors(false, this);
			account.setSerialNumber(incrementCounter()); // remaining created
			results.add(account);
		}
		return results;
	}

	/**
	 * Sucht alle übertragenen, nicht zum MA gehörigen 92er-Meldungen; nicht übertragene werden gelöscht.
	 *
	 * @return Eine List<DEUVAccount>.
	 */
	private List<DEUVAccount> getReferences() throws BusinessDomainException {
		// Includes transmitted and untransmitted 92 accounts of the company that have no employee;
		// untransmitted ones are dropped from the result right after.
		Criterion filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.isNull(DEUVAccountPersistencyManager.OIDEMPLOYEE),
				Restrictions.eq(DEUVAccountPersistencyManager.OIDPCOMPANYOFDEUVACCOUNT, mPCompany.getObjectid()),
				Restrictions.eq(DEUVAccountPersistencyManager.REASONOFDELIVERY, "92") });
		final List<DEUVAccount> references = new ArrayList<DEUVAccount>(Arrays.asList(DEUVAccountPersistencyManager.query(null, filter)));

		// Iterates over a copy because matching accounts are removed from the list itself.
		for (final DEUVAccount each : new ArrayList<>(references)) {
			if (!each.getTransmitted()) {
				references.remove(each);
				if (!isPreview()) {
					each.makeSaveable();
					each.destroy();
				}
			} else {
				// Transmitted accounts whose DBME part carries the storno mark "J" get that mark
				// applied through reorgCancelled before the pairing below.
				if (each.getDEUVDbme() != null) {
					if (each.getDEUVDbme().getStornokennzeichen().equals("J")) {
						each.reorgCancelled("J");
					}
				}
			}
		}

		//sortieren
		Collections.sort(references, new Comparator<DEUVAccount>() {
			@Override
			public int compare(final DEUVAccount acc1, final DEUVAccount acc2) {
				int comp = StringMapper.compareTo(acc1.getInsuranceNo(), acc2.getInsuranceNo());
				if (comp == 0) {
					comp = DateHelper.compare(acc1.getValidFrom(), acc2.getValidFrom());
				}
				if (comp == 0) {
					comp = StringMapper.compareTo(acc1.getCreatedOn(), acc2.getCreatedOn());
				}
				return comp;
			}
		});

		// Stornos aussortieren (Originale UND dazugehörige Stornos)
		final List<DEUVAccount> toCheck = new LinkedList<DEUVAccount>(references);
		final List<DEUVAccount> obsoletes = new ArrayList<>();
		// Each account marked "X" is paired with the first later account marked "J" that compares
		// equal, and both become obsolete. An "X" account without a partner is reset to "N" and
		// stays. A "J" account left unpaired is obsolete on its own. The break right after the
		// removal ends the inner loop before it could continue over the changed list.
		while (!toCheck.isEmpty()) {
			DEUVAccount current = toCheck.remove(0);
			if (current.getCanceled().equals("X")) {
				for (final DEUVAccount each : toCheck) {
					if (each.getCanceled().equals("J") && DbuvEmployee.compareAccountsWithInsNo(current, each) == 0) {
						toCheck.remove(each);
						obsoletes.add(each);
						obsoletes.add(current);
						current = null;
						break;
					}
				}
				if (current != null) {
					current.reorgCancelled("N");
				}
			} else if (current.getCanceled().equals("J")) {
				obsoletes.add(current);
			}
		}

		// alles bereit für den Vergleich ...
		references.removeAll(obsoletes);

		// Each remaining reference gets its advised state loaded, which is what the comparison in
		// makeResults works on.
		for (final DEUVAccount each : references) {
			each.loadAdvicedState(null);
		}
		return references;
	}

	/**
	 * Example: with no max date the answer is false. A record valid until after the max date is
	 * also rejected, as is one starting before the first day of the calculation historic's year.
	 */
	private boolean isMessageAllowed(final EECarriedForwardSystemAI cfAif) throws BusinessDomainException {
		return mMaxAifDate != null && DateHelper.afterOrEqual(mMaxAifDate, cfAif.getValidUntil())
				&& DateHelper.afterOrEqual(cfAif.getValidFrom(), DateHelper.getFirstDayOfYear(getCalculationHistoric()));
	}

	// Statische Hilfsmethoden für Mehrfachauswertungen
	public static String getCompanyNumber(final PCompany pCompany, final Plant plant, final Date validTP) {
		return getGeneralEmploymentOffice(pCompany, plant, validTP).getEmployerNumber();
	}

	/**
	 * The plant's office counts only if it has a non-empty employer number; otherwise the
	 * company's office is used. Null when neither history has an entry at validTP.
	 */
	public static GeneralEmploymentOffice getGeneralEmploymentOffice(final PCompany pCompany, final Plant plant, final Date validTP) {
		GeneralEmploymentOffice result = null;
		final Date effectiveTP = VDate.getDateMax();

		if (plant != null) {
			final PlantEmploymentOffice peo = plant.getPlantEmploymentOfficeHistory().getItemOrNull(effectiveTP, validTP);
			if (peo != null && !StringMapper.isNullString(peo.getGeneralEmploymentOffice().getEmployerNumber())) {
				result = peo.getGeneralEmploymentOffice();
			}
		}
		if (result == null) { // wenn am Betrieb nicht gefüllt: die der Firma
			final CompanyEmploymentOffice ceo = pCompany.getCompanyEmploymentOfficeHistory().getItemOrNull(effectiveTP, validTP);
			if (ceo != null) {
				result = ceo.getGeneralEmploymentOffice();
			}
		}
		return result;
	}


	/**
	 * Resolves the employee's plant at the given time points and derives the number from company
	 * and plant.
	 */
	public static String getMainEmployerNumber(final Employee employee, final Date effectiveTP, final Date validTP) throws BusinessDomainException {
		final Plant plant = employee.getAppurtenantPlant(effectiveTP, validTP);
		return getMainEmployerNumber(employee.getPCompany(), plant, validTP);
	}

	/**
	 * With statements of contribution per company the plant is ignored. A different main employer
	 * number, when set on the chosen office, takes precedence over its employer number.
	 */
	public static String getMainEmployerNumber(final PCompany pCompany, final Plant plant, final Date validTP) throws BusinessDomainException {
		final boolean soCForCompany = pCompany.getCompanySettings(VDate.getDateMax(), validTP).getStatementOfContributionProCompany();

		GeneralEmploymentOffice geo = null;
		if (soCForCompany) {
			geo = getGeneralEmploymentOffice(pCompany, null, validTP);
		} else {
			geo = getGeneralEmploymentOffice(pCompany, plant, validTP);
		}
		final String mainEmployerNumber;
		if (StringMapper.isNullString(geo.getDifferentMainEmployerNumber())) {
			mainEmployerNumber = geo.getEmployerNumber();
		} else {
			mainEmployerNumber = geo.getDifferentMainEmployerNumber();
		}
		return mainEmployerNumber;
	}

	private IEmployeePersistencyManager getIEmployeePM() {
		// The persistency manager comes from the bean registry on every call instead of being held
		// in a field.
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}

	/** Die Vorschau soll keine Statusänderungen (Kopie) */
	public boolean isPreview() {
		return mPreview;
	}

	/** Alle zu erstellenden Strukturen werden als Vergleichsgegenstand gespeichert*/
	public void addPreviewAccounts(final Collection<DEUVAccount> accounts) {
		for (final DEUVAccount account : accounts) {
			account.setDEUVEmployee(null);
			account.makeReadOnly();
			mPreviewAccounts.add(account);
		}
	}

	public boolean isAffectedBySpecialAccess() {
		return this.mAffectedBySpecialAccess;
	}

	public void setAffectedBySpecialAccess(final boolean affectedBySpecialAccess) {
		this.mAffectedBySpecialAccess = affectedBySpecialAccess;
	}

	public HashSet<String> getInsuranceNoBlackList() {
		// Loaded on the first call and reused for the rest of this run.
		if (mInsuranceNoBlackList == null) {
			mInsuranceNoBlackList = DeuvHelper.getInsuranceNoBlackList();
		}
		return mInsuranceNoBlackList;
	}

	@Override
	public String toString() {
		// Creation stamp followed by the serial counter.
		return mCreatedOn + " " + mCounter;
	}

	/**
	 * The calculation historic is computed by the registered bean from the company's calculation
	 * start.
	 */
	public Date getCalculationHistoric() throws BusinessDomainException {
		final IEECalculationHistoric ch = UtilitiesManager.getBean("eeCalculationHistoric", IEECalculationHistoric.class);
		return ch.getCalculationHistoric(getCalculationStart());
	}
}
