package com.dravodor.personnel.domain.eau.eauaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.eau.eaudxag.EauDxag;
import com.dravodor.personnel.domain.eau.eaudxkk.EauDxkk;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.basictypes.VDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One eAU request of an employee (the DXAG sent to the health fund) with the DXKK answers
 * received for it; stored in EAUACCOUNT_T, the records in EAUDXAG_T and EAUDXKK_T.
 * Canceled: "N" normal, "X" canceled by a later cancellation, "J" the cancellation itself.
 */
public class EauAccount extends PersistentObject implements IEmployeeReferenced {
	private static final int PRIORITY = 5;
	/**
	 * Values of mCanceled: N is normal, X is canceled by a later cancellation, J is the
	 * cancellation itself.
	 */
	private static final String N = "N";
	private static final String J = "J";
	private static final String X = "X";
	/** DXKK indicators that carry a reason instead of AU data. */
	private static final List<String> REASON_INDICATORS = Arrays.asList("1", "4", "7", "9");

	private Employee mEmployee;
	private Date mEffectiveFrom;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mCreatedOn;
	private int mReasonOfDelivery;
	private boolean mTransmitted;
	/**
	 * A new account starts as a normal, uncancelled request in state AUFGEBAUT.
	 */
	private String mCanceled = N;
	private EauAdviceStateEnum mAdviceState = EauAdviceStateEnum.AUFGEBAUT;
	private int mCurrentFileNumber;
	private String mAktenzeichenVU;
	private String mAktenzeichenSV;
	private DEUVSender mDEUVSender;
	private DEUVRecipient mDEUVRecipient;
	private String mErrorMessage;
	private ReasonOfInterruptEnum mReasonOfInterrupt = ReasonOfInterruptEnum.LEER;
	private boolean mSuccession;
	private boolean mCancelFromHF;
	private boolean mAbsentTimeChanged;
	private Date mDateOfRefreshStatusPossible;
	private Date mOriginValidFrom;

	private EauDxag mEauDxag;
	private List<EauDxkk> mEauDxkks;

	// only for the protocol of a receive run, not stored
	private String mAnswerType;
	private int mCurrentFileNumberReceive;
	private final List<EauDxkk> mEauDxkkForProtocol = new ArrayList<>();

	public EauAccount(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EauAccount(Employee employee, boolean readOnly) {
		super(PRIORITY, readOnly);
		mEmployee = employee;
	}

	/**
	 * Only sets the id. The other fields are loaded on first access through requireLoaded.
	 */
	private EauAccount(String objectid) {
		super(PRIORITY, objectid);
	}

	public static EauAccount getEauAccount(String objectid) {
		return new EauAccount(objectid);
	}

	@Override
	protected void load() {
		getPM().load(this);
	}

	@Override
	protected void saveImpl() {
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		getPM().delete(this);
	}

	/** The records go with the account; transmitted requests are never destroyed. */
	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// A transmitted request throws instead of being destroyed. specialDestroy is the only path
		// shown that removes one.
		if (mTransmitted) {
			throw new IllegalStateException("never destroy transmitted eAU accounts!");
		}
		destroyRecords();
	}

	/**
	 * The DXAG is destroyed whenever it exists. Answers are destroyed only if stored, since
	 * answers attached in this run have no row yet.
	 */
	private void destroyRecords() throws BusinessDomainException {
		EauDxag dxag = getEauDxag();
		if (dxag != null) {
			// Made writable first because the record may have been loaded read-only.
			dxag.makeSaveable();
			dxag.destroy();
		}
		for (EauDxkk each : getEauDxkk()) {
			if (!each.isNew()) {
				each.makeSaveable();
				each.destroy();
			}
		}
	}

	@Override
	public void makeSaveable() {
		super.makeSaveable();
		// Only the DXAG follows the account's mode. The answers keep their own.
		if (mEauDxag != null) {
			mEauDxag.makeSaveable();
		}
	}

	@Override
	public void makeReadOnly() {
		super.makeReadOnly();
		if (mEauDxag != null) {
			mEauDxag.makeReadOnly();
		}
	}

	/** Makes the account writable also when it is transmitted (used to remove an employee). */
	public void specialMakeSaveable() {
		// Same effect as makeSaveable. The transmitted check is only in destroyImpl, which
		// specialDestroy bypasses.
		makeSaveable();
	}

	/** Destroys the account with its records whatever its state (used to remove an employee). */
	public void specialDestroy() throws BusinessDomainException {
		// Does the destroy steps by hand instead of calling destroy, so the transmitted check in
		// destroyImpl never runs.
		requireLoaded();
		destroyRecords();
		registerForDelete();
		setDestroyed(true);
	}

	// ------------------------------------------------------------------ records

	public EauDxag getEauDxag() {
		requireLoaded();
		// Cached after the first hit. If no row exists, the query runs again on each call. With
		// several rows the first one is taken, in no defined order.
		if (mEauDxag == null && !isNew()) {
			EauDxag[] rows = EauDxag.query(null, Restrictions.eq("oideauaccount", getObjectid()), isReadOnly());
			if (rows.length > 0) {
				mEauDxag = rows[0];
				// Sets the back reference so the record knows its account.
				mEauDxag.setEauAccount(this);
			}
		}
		return mEauDxag;
	}

	public void setEauDxag(EauDxag eauDxag) {
		mEauDxag = eauDxag;
	}

	/** The answers of the health fund, oldest first, including new ones linked in this run. */
	public EauDxkk[] getEauDxkk() {
		// Loaded once and then kept. A new account starts empty and only gains answers through
		// attachEauDxkk.
		if (mEauDxkks == null) {
			mEauDxkks = new ArrayList<>();
			if (!isNew()) {
				mEauDxkks.addAll(Arrays.asList(EauDxkk.getEauDxkks(Restrictions.eq("oideauaccount", getObjectid()),
						new Order[] {Order.asc("ed")})));
			}
		}
		// Returns a fresh array, so changing it does not change the cached list.
		return mEauDxkks.toArray(new EauDxkk[0]);
	}

	/** Called by EauDxkk.setEauAccount for a new answer. */
	public void attachEauDxkk(EauDxkk dxkk) {
		// Fills the cache first, so a new answer is added to the stored ones and does not replace
		// them.
		getEauDxkk();
		// Guards against adding the same answer twice when setEauAccount is called more than once.
		if (!mEauDxkks.contains(dxkk)) {
			mEauDxkks.add(dxkk);
		}
	}

	/** Answers with the given indicator (KZ aktuelle AU), newest first. */
	public EauDxkk[] getEauDxkkWithReason(String indicator) {
		List<EauDxkk> result = new ArrayList<>();
		for (EauDxkk each : getEauDxkk()) {
			// indicator must not be null. Cancellations (mark J) are left out.
			if (indicator.equals(each.getKzaktuelleau()) && !J.equals(each.getKennzstorno())) {
				result.add(each);
			}
		}
		// Newest first by creation timestamp. Because of reversed(), answers without a timestamp
		// come last, e.g. "B", "A", null.
		result.sort(Comparator.comparing(EauDxkk::getDatumerstellung, Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
		return result.toArray(new EauDxkk[0]);
	}

	/**
	 * True if an answer with AU data was created after the given creation timestamp (of an answer
	 * with indicator 4), i.e. the fund reported the AU later.
	 */
	public boolean hasDxkkWithAUAfterReason4(String datumErstellung) {
		for (EauDxkk each : getEauDxkk()) {
			// Here an answer without an indicator counts as AU data. getEauDxkkWithoutReason
			// leaves such answers out.
			if (!J.equals(each.getKennzstorno()) && !REASON_INDICATORS.contains(each.getKzaktuelleau())
					&& StringMapper.compareTo(each.getDatumerstellung(), datumErstellung) > 0) {
				return true;
			}
		}
		return false;
	}

	/** The cancelling answers (cancel mark J). */
	public EauDxkk[] getEauDxkkCanceled() {
		List<EauDxkk> result = new ArrayList<>();
		for (EauDxkk each : getEauDxkk()) {
			if (J.equals(each.getKennzstorno())) {
				result.add(each);
			}
		}
		return result.toArray(new EauDxkk[0]);
	}

	/** The answers that are neither cancellations nor cancelled by one of the given record ids. */
	public EauDxkk[] getEauDxkkWithoutCanceled(String[] canceledIds) {
		// canceledIds must not be null, because Arrays.asList throws on a null array.
		List<String> ids = Arrays.asList(canceledIds);
		List<EauDxkk> result = new ArrayList<>();
		for (EauDxkk each : getEauDxkk()) {
			if (!J.equals(each.getKennzstorno()) && !ids.contains(each.getDatensatzid())) {
				result.add(each);
			}
		}
		return result.toArray(new EauDxkk[0]);
	}

	/** The answers that carry AU data (no reason indicator), without cancellations. */
	public EauDxkk[] getEauDxkkWithoutReason() {
		List<EauDxkk> result = new ArrayList<>();
		for (EauDxkk each : getEauDxkk()) {
			// An empty indicator is excluded here, as well as the reason indicators.
			if (!J.equals(each.getKennzstorno()) && !StringMapper.isNullString(each.getKzaktuelleau())
					&& !REASON_INDICATORS.contains(each.getKzaktuelleau())) {
				result.add(each);
			}
		}
		return result.toArray(new EauDxkk[0]);
	}

	public void addEauDxkkForProtocol(EauDxkk eauDxkk) {
		mEauDxkkForProtocol.add(eauDxkk);
	}

	public EauDxkk[] getEauDxkkForProtocol() {
		return mEauDxkkForProtocol.toArray(new EauDxkk[0]);
	}

	// ------------------------------------------------------------------ related accounts

	/** Other open requests (built, ready or sent) of the employee for the same AU start. */
	public EauAccount[] getExisitingEauAccountsNotClosed() {
		return getOthersForSameStart(new EauAdviceStateEnum[] {EauAdviceStateEnum.AUFGEBAUT,
				EauAdviceStateEnum.BEREIT, EauAdviceStateEnum.UEBERMITTELT}, false);
	}

	/** Other sent requests (sent, processed, rejected) for the same AU start, newest first. */
	public EauAccount[] getExisitingEauAccountsTransmitted() {
		return getOthersForSameStart(new EauAdviceStateEnum[] {EauAdviceStateEnum.UEBERMITTELT,
				EauAdviceStateEnum.VERARBEITET, EauAdviceStateEnum.ABGELEHNT}, true);
	}

	private EauAccount[] getOthersForSameStart(EauAdviceStateEnum[] states, boolean readOnly) {
		// Without an employee or an AU start there is nothing to match, so an empty array comes
		// back.
		if (getEmployee() == null || getValidFrom() == null) {
			return new EauAccount[0];
		}
		String[] values = new String[states.length];
		for (int i = 0; i < states.length; i++) {
			// The states are filtered by their int code, written as a string.
			values[i] = String.valueOf(EauAdviceStateEnum.toInt(states[i]));
		}
		Junction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidemployee", getEmployee().getObjectid()));
		filter.add(Restrictions.eq("validfrom", DateMapper.toString(getValidFrom())));
		// Only requests with mark N count. Cancelled ones and cancellations are never returned.
		filter.add(Restrictions.eq("canceled", N));
		filter.add(Restrictions.in("advicestate", values));
		// A stored account leaves itself out. A new one has no id yet, so there is nothing to
		// exclude.
		if (!isNew()) {
			filter.add(Restrictions.ne("objectid", getObjectid()));
		}
		return getPM().query(new Order[] {Order.desc("createdon")}, filter, readOnly);
	}

	/** For a cancellation: the requests it cancels (found by the original record id). */
	public EauAccount[] getOrigin() {
		EauDxag dxag = getEauDxag();
		// Without an original record id the request is no cancellation, so there is no origin.
		if (dxag == null || StringMapper.isNullString(dxag.getDatensatzidursprung())) {
			return new EauAccount[0];
		}
		List<EauAccount> result = new ArrayList<>();
		for (EauDxag each : EauDxag.query(null, Restrictions.eq("datensatzid", dxag.getDatensatzidursprung()), true)) {
			// A DXAG without an account is skipped. Each remaining DXAG costs one more query, and
			// the results are read-only.
			if (each.getOidEauAccount() != null) {
				result.addAll(Arrays.asList(getPM().query(null, Restrictions.eq("objectid", each.getOidEauAccount()), true)));
			}
		}
		return result.toArray(new EauAccount[0]);
	}

	public static EauAccount[] getEauAccountsByFileNr(int fileNumber, DEUVRecipient recipient) {
		Junction filter = Restrictions.conjunction();
		// The file number is compared as a string.
		filter.add(Restrictions.eq("currentfilenumber", String.valueOf(fileNumber)));
		filter.add(Restrictions.eq("oiddeuvrecipient", recipient.getObjectid()));
		return getPM().query(null, filter, true);
	}

	/**
	 * Filters on the employees: one employee, the employees of a plant, or of the company. Several
	 * criteria come back when the id list must be split.
	 */
	public static List<Criterion> getEmployeeFilter(String oidPCompany, String oidPlant, String oidEmployee) {
		// A given employee wins over plant and company.
		if (!StringMapper.isNullString(oidEmployee)) {
			List<Criterion> filter = new ArrayList<>();
			filter.add(Restrictions.eq("oidemployee", oidEmployee));
			return filter;
		}
		String[] oidEmployees;
		if (!StringMapper.isNullString(oidPlant)) {
			ReportFirstFilterStruct firstFilter = new ReportFirstFilterStruct();
			firstFilter.oidPlant = oidPlant;
			firstFilter.oidPCompany = oidPCompany;
			oidEmployees = getEmployeePM().getOidEmployees(oidPCompany, firstFilter);
		} else {
			oidEmployees = getEmployeePM().getOidEmployees(oidPCompany);
		}
		// Gives null, not an empty list, when the plant or company has no employees.
		if (oidEmployees.length == 0) {
			return null;
		}
		return PRestrictions.in("oidemployee", oidEmployees);
	}

	/** The employee's absent time the request belongs to (starting at the original AU start). */
	public EEAbsentTimeTP getEEAbsentTimeTP() {
		// The original AU start is used when set, otherwise the request's own start.
		Date start = getOriginValidFrom() != null ? getOriginValidFrom() : getValidFrom();
		if (getEmployee() == null || start == null) {
			return null;
		}
		// Takes only the current, undeleted version (effectiveuntil at the maximum date) that
		// starts exactly on that day. If several match, the first is used.
		EEAbsentTimeTP[] tps = EEAbsentTimeTPPersistencyManager.queryAll(null, Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidemployee", getEmployee().getObjectid()),
				Restrictions.eq("deleted", "F"),
				Restrictions.eq("effectiveuntil", DateMapper.toString(VDate.getDateMax())),
				Restrictions.eq("validfrom", DateMapper.toString(start))}), false);
		return tps.length == 0 ? null : tps[0];
	}

	// ------------------------------------------------------------------ copies

	/** A new, unsent copy of this request with a copy of its DXAG (no answers, no errors). */
	public EauAccount createNew() {
		requireLoaded();
		EauAccount account = new EauAccount(getEmployee());
		account.mEffectiveFrom = mEffectiveFrom;
		account.mValidFrom = mValidFrom;
		account.mValidUntil = mValidUntil;
		// The creation value is copied as it is, not renewed.
		account.mCreatedOn = mCreatedOn;
		account.mReasonOfDelivery = mReasonOfDelivery;
		// The mark is copied as well, so makeCancelation has to override it afterwards.
		account.mCanceled = mCanceled;
		// The copy starts unsent in state AUFGEBAUT. Transmitted, error, file number, refresh
		// date, cancel from HF and absent time changed stay at their defaults.
		account.mAdviceState = EauAdviceStateEnum.AUFGEBAUT;
		account.mAktenzeichenVU = mAktenzeichenVU;
		account.mAktenzeichenSV = mAktenzeichenSV;
		account.mDEUVSender = getDEUVSender();
		account.mDEUVRecipient = getDEUVRecipient();
		account.mReasonOfInterrupt = mReasonOfInterrupt;
		account.mSuccession = mSuccession;
		account.mOriginValidFrom = mOriginValidFrom;
		EauDxag dxag = getEauDxag();
		if (dxag != null) {
			// The DXAG copy is bound to the new account.
			account.mEauDxag = dxag.copy(account);
		}
		return account;
	}

	/** Marks this request canceled ("X") and returns its cancellation ("J", DXAG cancel mark J). */
	public EauAccount makeCancelation() {
		makeSaveable();
		// X is set before createNew, so the copy first takes X, and the next line but one turns it
		// into J.
		mCanceled = X;
		EauAccount storno = createNew();
		storno.mCanceled = J;
		storno.mErrorMessage = null;
		if (storno.mEauDxag != null) {
			storno.mEauDxag.setKennzstorno(J);
		}
		return storno;
	}

	public boolean isCancelled() {
		// Both X and J count as cancelled.
		return !N.equals(getCanceled());
	}

	// ------------------------------------------------------------------ errors

	public boolean hasErrors() {
		return !StringMapper.isNullString(getErrorMessage());
	}

	/** Appends an error; the text is cut to the 254 characters the column holds. */
	public void addError(String errorMessage) {
		// The first error is taken as it is. Later ones are appended with ", ", e.g. "A" then "B"
		// gives "A, B".
		if (StringMapper.isNullString(getErrorMessage())) {
			mErrorMessage = errorMessage;
		} else {
			mErrorMessage = mErrorMessage.trim() + ", " + errorMessage;
		}
		// The cut can drop the end of the newest message. For example, 250 characters + ", " + 10
		// characters is 262, cut to 254.
		if (mErrorMessage != null && mErrorMessage.length() > 254) {
			mErrorMessage = mErrorMessage.substring(0, 254);
		}
	}

	/** An error that goes away at the given date: from then on the request may be made. */
	public void addError(String errorMessage, Date possibleFrom) {
		addError(errorMessage);
		// The date is set even when the text is empty, and it replaces any earlier date.
		mDateOfRefreshStatusPossible = possibleFrom;
	}

	// ------------------------------------------------------------------ attributes

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public Date getEffectiveFrom() { requireLoaded(); return mEffectiveFrom; }
	public void setEffectiveFrom(Date v) { mEffectiveFrom = v; }
	public Date getValidFrom() { requireLoaded(); return mValidFrom; }
	public void setValidFrom(Date v) { mValidFrom = v; }
	public Date getValidUntil() { requireLoaded(); return mValidUntil; }
	public void setValidUntil(Date v) { mValidUntil = v; }
	public String getCreatedOn() { requireLoaded(); return mCreatedOn; }
	public void setCreatedOn(String v) { mCreatedOn = v; }
	public int getReasonOfDelivery() { requireLoaded(); return mReasonOfDelivery; }
	public void setReasonOfDelivery(int v) { mReasonOfDelivery = v; }
	public boolean getTransmitted() { requireLoaded(); return mTransmitted; }
	public void setTransmitted(boolean v) { mTransmitted = v; }
	public String getCanceled() { requireLoaded(); return mCanceled; }
	public void setCanceled(String v) { mCanceled = v; }
	public EauAdviceStateEnum getAdviceState() { requireLoaded(); return mAdviceState; }
	public void setAdviceState(EauAdviceStateEnum v) { mAdviceState = v; }
	public int getCurrentFileNumber() { requireLoaded(); return mCurrentFileNumber; }
	public void setCurrentFileNumber(int v) { mCurrentFileNumber = v; }
	public String getAktenzeichenVU() { requireLoaded(); return mAktenzeichenVU; }
	public void setAktenzeichenVU(String v) { mAktenzeichenVU = v; }
	public String getAktenzeichenSV() { requireLoaded(); return mAktenzeichenSV; }
	public void setAktenzeichenSV(String v) { mAktenzeichenSV = v; }
	public String getErrorMessage() { requireLoaded(); return mErrorMessage; }
	public void setErrorMessage(String v) { mErrorMessage = v; }
	public ReasonOfInterruptEnum getReasonOfInterrupt() { requireLoaded(); return mReasonOfInterrupt; }
	public void setReasonOfInterrupt(ReasonOfInterruptEnum v) { mReasonOfInterrupt = v; }
	public boolean isSuccession() { requireLoaded(); return mSuccession; }
	public void setSuccession(boolean v) { mSuccession = v; }
	public boolean isCancelFromHF() { requireLoaded(); return mCancelFromHF; }
	public void setCancelFromHF(boolean v) { mCancelFromHF = v; }
	public boolean isAbsentTimeChanged() { requireLoaded(); return mAbsentTimeChanged; }
	public void setAbsentTimeChanged(boolean v) { mAbsentTimeChanged = v; }
	public Date getDateOfRefreshStatusPossible() { requireLoaded(); return mDateOfRefreshStatusPossible; }
	public void setDateOfRefreshStatusPossible(Date v) { mDateOfRefreshStatusPossible = v; }
	public Date getOriginValidFrom() { requireLoaded(); return mOriginValidFrom; }
	public void setOriginValidFrom(Date v) { mOriginValidFrom = v; }
	public DEUVSender getDEUVSender() { requireLoaded(); return mDEUVSender; }
	public void setDEUVSender(DEUVSender v) { mDEUVSender = v; }
	public DEUVRecipient getDEUVRecipient() { requireLoaded(); return mDEUVRecipient; }
	public void setDEUVRecipient(DEUVRecipient v) { mDEUVRecipient = v; }

	public String getAnswerType() { return mAnswerType; }
	public void setAnswerType(String v) { mAnswerType = v; }
	public int getCurrentFileNumberReceive() { return mCurrentFileNumberReceive; }
	public void setCurrentFileNumberReceive(int v) { mCurrentFileNumberReceive = v; }

	/**
	 * The bean is looked up again on every call.
	 */
	private static IEauAccountPersistencyManager getPM() {
		return UtilitiesManager.getBean("eauAccountPersistencyManager", IEauAccountPersistencyManager.class);
	}

	private static IEmployeePersistencyManager getEmployeePM() {
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}
}
