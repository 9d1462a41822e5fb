/*
 * Holds one persisted Pueg account entry for an employee: sender, recipient, creation time,
 * delivery reason, advice state, file number and accumulated error text. It is loaded, saved and
 * deleted through a persistency manager bean. Scalar getters call requireLoaded before returning a
 * field. The dependent PuegAnfrage and PuegKuendigung are fetched lazily by this account's oid or
 * created in memory, and the read-only or saveable switch is passed on to whichever of them is
 * cached. Static query methods build one conjunction of criteria and run it once per employee
 * criterion, concatenating the rows. Deletion is gated by advice state: deleteAccount accepts only
 * AUFGEBAUT or BEREIT, and destroyImpl refuses the four transmitted states.
 */
package com.dravodor.personnel.domain.pueg.puegaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pueg.mapper.PuegExceptionMapper;
import com.dravodor.personnel.domain.pueg.pueganfrage.IPuegAnfragePersistencyManager;
import com.dravodor.personnel.domain.pueg.pueganfrage.PuegAnfrage;
import com.dravodor.personnel.domain.pueg.puegkuendigung.IPuegKuendigungPersistencyManager;
import com.dravodor.personnel.domain.pueg.puegkuendigung.PuegKuendigung;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PuegAccount extends PersistentObject implements IEmployeeReferenced {

	/**
	 * Bean looked up when each instance is built; the static helpers below fetch their own bean
	 * because static methods cannot reach this field.
	 */
	private final IPuegAccountPersistencyManager pm = UtilitiesManager.getBean("puegAccountPersistencyManager",
			IPuegAccountPersistencyManager.class);

	public static final String N = "N";
	public static final String J = "J";
	public static final String X = "X";
	/**
	 * Priority handed to the PersistentObject superclass by every constructor except the one
	 * taking an explicit priority.
	 */
	private static final int PRIORITY = 1;

	private Employee mEmployee;
	private DEUVSender mDEUVSender;
	private DEUVRecipient mDEUVRecipient;
	private Date mCreatedOn;
	private PuegReasonOfDeliveryEnum mReasonOfDelivery;
	private PuegAdviceStateEnum mAdviceState;
	private int mCurrentFileNumber;
	private String mErrorMessage;
	private PuegAnfrage mPuegAnfrage;
	private PuegKuendigung mPuegKuendigung;
	private Date mValidDate;
	private boolean mAbo;

	public PuegAccount(int priority) {
		super(priority);
	}

	/**
	 * Factory equivalent to the objectID constructor; no data is read here.
	 */
	public static PuegAccount getPuegAccount(String objectID) {
		return new PuegAccount(objectID);
	}

	/**
	 * Creates a new PuegAccount
	 */
	public PuegAccount(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Creates a new PuegAccount
	 * 
	 * @param employee
	 * @param readOnly
	 */
	public PuegAccount(Employee employee, boolean readOnly) {
		super(PRIORITY, readOnly);
		mEmployee = employee;
	}

	// TODO: make private
	public PuegAccount(String objectID) {
		super(PRIORITY, objectID);
	}

	// TODO: make private
	public PuegAccount(String objectID, int version) {
		super(PRIORITY, objectID, version);
	}

	public PuegAccount(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Loads the object from persistent storage.
	 */
	@Override
	protected void load() {
		pm.load(this);
	}

	/**
	 * This method is called to store a changed object to persistent storage.
	 */
	@Override
	protected void saveImpl() throws BusinessDomainException {
		pm.save(this);
	}

	/**
	 * This method is called to delete an object from persistent storage.
	 */
	@Override
	protected void deleteImpl() {
		pm.delete(this);
	}

	/**
	 * Destroys the dependent request and cancellation; transmitted accounts
	 * must not be destroyed.
	 */
	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// The load must come first so that mAdviceState holds the stored state before the
		// transmitted check reads it.
		requireLoaded();
		if (isTransmitted()) {
			throw new IllegalStateException("never destroy transmitted accounts!");
		}
		partialDestroyImpl();
	}

	/**
	 * Each dependent is made saveable before destroy, because makeReadOnly on this account also
	 * marks the cached dependents read-only. The getters are used so that dependents not yet
	 * cached are queried first.
	 */
	private void partialDestroyImpl() throws BusinessDomainException {
		if (getPuegAnfrage() != null) {
			mPuegAnfrage.makeSaveable();
			mPuegAnfrage.destroy();
		}
		if (getPuegKuendigung() != null) {
			mPuegKuendigung.makeSaveable();
			mPuegKuendigung.destroy();
		}
	}

	/**
	 * Any of these four states counts as transmitted; a null or any other state returns false.
	 */
	private boolean isTransmitted() {
		if (PuegAdviceStateEnum.UEBERMITTELT.equals(mAdviceState)
				|| PuegAdviceStateEnum.VERARBEITET.equals(mAdviceState)
				|| PuegAdviceStateEnum.ABGELEHNT.equals(mAdviceState)
				|| PuegAdviceStateEnum.FEHLER_DATEI.equals(mAdviceState)) {
			return true;
		}
		return false;
	}

	@Override
	public void makeReadOnly() {
		super.makeReadOnly();
		// Only dependents already cached in the fields are affected; nothing is queried here.
		if (mPuegAnfrage != null) {
			mPuegAnfrage.makeReadOnly();
		}
		if (mPuegKuendigung != null) {
			mPuegKuendigung.makeReadOnly();
		}
	}

	@Override
	public void makeSaveable() {
		super.makeSaveable();
		if (mPuegAnfrage != null) {
			mPuegAnfrage.makeSaveable();
		}
		if (mPuegKuendigung != null) {
			mPuegKuendigung.makeSaveable();
		}
	}

	/**
	 * Returns the fully qualified class name.
	 */
	@Override
	public String getClassName() {
		return getClass().getName();
	}

	@Override
	public String getDomainKey() {
		return getObjectid();
	}

	@Override
	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public DEUVSender getDEUVSender() {
		requireLoaded();
		return mDEUVSender;
	}

	public void setDEUVSender(DEUVSender dEUVSender) {
		mDEUVSender = dEUVSender;
	}

	public DEUVRecipient getDEUVRecipient() {
		requireLoaded();
		return mDEUVRecipient;
	}

	public void setDEUVRecipient(DEUVRecipient deuvRecipient) {
		mDEUVRecipient = deuvRecipient;
	}

	public Date getCreatedOn() {
		requireLoaded();
		return mCreatedOn;
	}

	public void setCreatedOn(Date createdOn) {
		mCreatedOn = createdOn;
	}

	public PuegReasonOfDeliveryEnum getReasonOfDelivery() {
		requireLoaded();
		return mReasonOfDelivery;
	}

	public void setReasonOfDelivery(PuegReasonOfDeliveryEnum reasonOfDelivery) {
		mReasonOfDelivery = reasonOfDelivery;
	}

	public PuegAdviceStateEnum getAdviceState() {
		requireLoaded();
		return mAdviceState;
	}

	public void setAdviceState(PuegAdviceStateEnum adviceState) {
		mAdviceState = adviceState;
	}

	public int getCurrentFileNumber() {
		requireLoaded();
		return mCurrentFileNumber;
	}

	public void setCurrentFileNumber(int currentFileNumber) {
		mCurrentFileNumber = currentFileNumber;
	}

	public String getErrorMessage() {
		requireLoaded();
		return mErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		mErrorMessage = errorMessage;
	}

	public Date getValidDate() {
		return mValidDate;
	}

	public void setValidDate(Date mValidDate) {
		this.mValidDate = mValidDate;
	}

	public boolean getAbo() {
		return mAbo;
	}

	public void setAbo(boolean mAbo) {
		this.mAbo = mAbo;
	}

	public PuegAnfrage getPuegAnfrage() {

		if (mPuegAnfrage == null) {
			// Looks up requests whose oidPuegAccount equals this account's oid. Only the first row
			// is kept and cached. With no rows the field stays null, so the query repeats on the
			// next call.
			Criterion filter = Restrictions.eq("oidPuegAccount", getObjectid());
			PuegAnfrage[] rs = getIPuegAnfragePM().query(null, filter, true);
			if (rs.length > 0) {
				mPuegAnfrage = rs[0];
			}
		}
		return mPuegAnfrage;
	}

	public PuegKuendigung getPuegKuendigung() {

		// Same lazy lookup as for the request: the first matching cancellation is cached, and an
		// empty result is queried again next time.
		if (mPuegKuendigung == null) {
			Criterion filter = Restrictions.eq("oidPuegAccount", getObjectid());
			PuegKuendigung[] rs = getIPuegKuendigungPM().query(null, filter, true);
			if (rs.length > 0) {
				mPuegKuendigung = rs[0];
			}
		}
		return mPuegKuendigung;
	}

	public static PuegAccount[] getPuegAccounts(String oidPCompany, String oidEmployee, Date validFrom,
			int reasonOfDelivery, boolean abo, String[] states) {

		// query on persistency manager
		Order[] sort = new Order[] { Order.asc("ADDITIONALSTRING") };

		final Junction filter = Restrictions.conjunction();
		Criterion fes;

		// Compares against the string form produced by DateMapper, so the stored column must use
		// the same format for the ordering to match dates.
		fes = Restrictions.ge("ADDITIONALSTRING", DateMapper.toString(validFrom));
		filter.add(fes);

		// A reasonOfDelivery of 0 means any reason, and then the abo flag is not filtered either.
		if (reasonOfDelivery != 0) {
			fes = Restrictions.eq("ADDITIONALSTRING1", BooleanMapper.toString(abo));
			filter.add(fes);

			fes = Restrictions.eq("reasonofdelivery", "" + reasonOfDelivery);
			filter.add(fes);
		}

		// A null states array leaves the advice state unrestricted.
		if (states != null) {
			fes = Restrictions.in("advicestate", states);
			filter.add(fes);
		}

		List<PuegAccount> accounts = new ArrayList<PuegAccount>();
		// getEmployeeFilter may return several criteria; each is ANDed with the shared filter and
		// queried on its own.
		for (Criterion empFilter : getEmployeeFilter(oidPCompany, null, oidEmployee)) {
			PuegAccount[] rows = getIPuegAccountPM().queryAll(sort, Restrictions.and(filter, empFilter), true);
			accounts.addAll(Arrays.asList(rows));
		}
		return accounts.toArray(new PuegAccount[accounts.size()]);
	}

	public static PuegAccount[] getPuegAccount(String oidPCompany, String oidPlant, String oidEmployee, // $codepro.audit.disable.excessiveParameterList
			Date fromDate, Date untilDate, int reasonOfDelivery, int adviceState) {

		Order[] sort = new Order[] { Order.asc("personnelnumber"), Order.asc("createdon") };
		final Junction filter = Restrictions.conjunction();
		Criterion fes;

		// The upper bound uses the day after untilDate with a less-or-equal test. For example,
		// untilDate on the 10th becomes a bound on the 11th, so rows created at any time on the
		// 10th still match.
		if ((fromDate != null) && (untilDate != null)) {
			fes = Restrictions.le("createdon", DateMapper.toString(DateHelper.tomorrow(untilDate)));
			filter.add(fes);
			fes = Restrictions.ge("createdon", DateMapper.toString(fromDate));
			filter.add(fes);
		} else if ((fromDate != null) && (untilDate == null)) {
			fes = Restrictions.ge("createdon", DateMapper.toString(fromDate));
			filter.add(fes);
		} else if ((fromDate == null) && (untilDate != null)) {
			fes = Restrictions.le("createdon", DateMapper.toString(DateHelper.tomorrow(untilDate)));
			filter.add(fes);
		}
		if (reasonOfDelivery != 0) {
			fes = Restrictions.eq("reasonofdelivery", "" + reasonOfDelivery);
			filter.add(fes);
		}

		// A negative adviceState means any state; 0 and above are matched by their string form.
		if (adviceState >= 0) {
			fes = Restrictions.eq("advicestate", "" + adviceState);
			filter.add(fes);
		}

		List<PuegAccount> accounts = new ArrayList<PuegAccount>();
		// A null plant is passed, so getEmployeeFilter selects by employee or else by company.
		for (Criterion empFilter : getEmployeeFilter(oidPCompany, null, oidEmployee)) {
			PuegAccount[] rows = getIPuegAccountPM().queryAll(sort, Restrictions.and(filter, empFilter), true);
			accounts.addAll(Arrays.asList(rows));
		}
		return accounts.toArray(new PuegAccount[accounts.size()]);
	}

	/**
	 * A non-empty employee oid wins and yields a single equality criterion. Otherwise the
	 * employees of the plant, or failing that of the whole company, are fetched and turned into
	 * criteria by PRestrictions.in.
	 */
	public static List<Criterion> getEmployeeFilter(String oidPCompany, String oidPlant, String oidEmployee) {
		String[] oidEmployees;
		if (!StringMapper.isNullString((oidEmployee))) {
			List<Criterion> filter = new ArrayList<Criterion>();
			filter.add(Restrictions.eq("oidEmployee", oidEmployee));
			return filter;
		} else if (!StringMapper.isNullString((oidPlant))) {
			ReportFirstFilterStruct filter = new ReportFirstFilterStruct();
			filter.oidPlant = oidPlant;
			filter.oidPCompany = oidPCompany;
			oidEmployees = getIEmployeePM().getOidEmployees(oidPCompany, filter);
			return PRestrictions.in("oidemployee", oidEmployees);
		} else {
			oidEmployees = getIEmployeePM().getOidEmployees(oidPCompany);
			return PRestrictions.in("oidemployee", oidEmployees);
		}
	}

	public void deleteAccount() throws BusinessDomainException {

		// Only accounts still AUFGEBAUT or BEREIT may be deleted. Other states raise a domain
		// exception whose text holds the personnel number and creation date.
		if ((!getAdviceState().equals(PuegAdviceStateEnum.AUFGEBAUT))
				&& (!getAdviceState().equals(PuegAdviceStateEnum.BEREIT))) {
			throw PuegExceptionMapper
					.makeNoDeleteOrCancellationAllowedDomainException(getEmployee().getPersonnelnumber() + " "
							+ getCreatedOn());
		}
		// The account is switched to saveable first, and makeSaveable also switches the cached
		// dependents.
		makeSaveable();
		destroy();

	}

	@Override
	public String toString() {
		return "PuegAccount [mEmployee = " + mEmployee.getIDString() + ", mCreatedOn = " + mCreatedOn
				+ ", mAdviceState = " + mAdviceState + "]";
	}

	private static IEmployeePersistencyManager getIEmployeePM() {
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}

	private static IPuegAccountPersistencyManager getIPuegAccountPM() {
		return UtilitiesManager.getBean("puegAccountPersistencyManager", IPuegAccountPersistencyManager.class);
	}

	private static IPuegAnfragePersistencyManager getIPuegAnfragePM() {
		return UtilitiesManager.getBean("puegAnfragePersistencyManager", IPuegAnfragePersistencyManager.class);
	}

	private static IPuegKuendigungPersistencyManager getIPuegKuendigungPM() {
		return UtilitiesManager.getBean("puegKuendigungPersistencyManager",
				IPuegKuendigungPersistencyManager.class);
	}

	/**
	 * The existing text is trimmed and joined with one space. For example, "A " plus "B" gives "A
	 * B". A null or empty current message is simply replaced.
	 */
	public void addError(String errorMessage) {
		if (StringMapper.isNullString(getErrorMessage())) {
			mErrorMessage = errorMessage;
		} else {
			mErrorMessage = mErrorMessage.trim() + " " + errorMessage;
		}
	}

	public boolean hasErrors() {
		// getErrorMessage runs first so that requireLoaded has filled mErrorMessage before it is
		// tested for emptiness.
		return (getErrorMessage() != null) && (!mErrorMessage.isEmpty());
	}

	public String getName() throws BusinessDomainException {
		if (getEmployee() == null) {
			return "";
		}
		// Uses the master record valid at the maximum date for both arguments. The result reads as
		// "Surname, Firstname".
		Master master = getEmployee().getMaster(com.dravodor.serverbase.basictypes.VDate.getDateMax(),
				com.dravodor.serverbase.basictypes.VDate.getDateMax());
		return master.getSurname() + ", " + master.getFirstname();
	}

	public PuegAnfrage createAnfrage() {
		// Only the cached field is checked, so a stored request never loaded through
		// getPuegAnfrage does not trigger this exception.
		if (mPuegAnfrage != null) {
			throw new IllegalStateException("PeugAnfrage already exists");
		}
		// The new request is linked back to this account and cached, so later calls to
		// getPuegAnfrage return it without a query.
		mPuegAnfrage = new PuegAnfrage();
		mPuegAnfrage.setPuegAccount(this);
		return mPuegAnfrage;
	}

	public PuegKuendigung createKuendigung() {
		if (mPuegKuendigung != null) {
			throw new IllegalStateException("PuegKuendigung already exists");
		}
		mPuegKuendigung = new PuegKuendigung();
		mPuegKuendigung.setPuegAccount(this);
		return mPuegKuendigung;
	}

	/**
	 * Reads only the cached dependents, so "" comes back unless one was loaded or created. If both
	 * exist, the cancellation's value wins.
	 */
	public String getIdnr() {
		String idnr = "";
		if (mPuegAnfrage != null) {
			idnr = mPuegAnfrage.getIdnr();
		}
		if (mPuegKuendigung != null) {
			idnr = mPuegKuendigung.getIdnr();
		}
		return idnr;
	}

	/**
	 * Same precedence as getIdnr: the cancellation's date overrides the request's. The result is
	 * null when neither is cached.
	 */
	public Date getGeburtsdatum() {
		Date birthDay = null;
		if (mPuegAnfrage != null) {
			birthDay = mPuegAnfrage.getGeburtsdatum();
		}
		if (mPuegKuendigung != null) {
			birthDay = mPuegKuendigung.getGeburtsdatum();
		}
		return birthDay;
	}

	public String getGrund() {
		if (getEmployee() == null) {
			return "";
		}
		// KUENDIGUNG gives the cancellation label. Every other reason, including null, gives
		// "Anfrage".
		if (PuegReasonOfDeliveryEnum.KUENDIGUNG.equals(getReasonOfDelivery())) {
			return "K\u00fcndigung";
		} else {
			return "Anfrage";
		}
	}

	public String getPersonnelNumber() {
		if (getEmployee() == null) {
			return "";
		}
		return "" + getEmployee().getPersonnelnumber();
	}

	/**
	 * True only when the error text contains the "Rückstellung: " marker and the account was
	 * created on the current day.
	 */
	public boolean isCancelationProvisionActual() {
		return hasErrors() && getErrorMessage().contains("R\u00fcckstellung: ") && isCreatedToday();
	}

	private boolean isCreatedToday() {

		// A missing creation time, or one later than now, counts as not today.
		if ((getCreatedOn() == null)
				|| (DateHelper.after(getCreatedOn(), VDate.getCurrentLocalizedDateAndTime()))) {
			return false;
		}
		// A day difference of zero between now and the creation time means the account was created
		// today.
		return DateHelper.getDiffInDays(VDate.getCurrentLocalizedDateAndTime(), getCreatedOn()) == 0;
	}
}
