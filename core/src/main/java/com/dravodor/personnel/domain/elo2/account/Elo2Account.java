/*
 * A persistent ELStAM account with scalar fields. Each scalar getter calls requireLoaded before
 * reading its field, while setters write straight to the field. Load, save and delete are passed
 * to the elo2AccountPersistencyManager bean. The four child records (registration, deregistration,
 * change, ELStAM data) are fetched lazily through child, which calls the matching manager's query
 * by reflection filtered on this account's id. A found record is cached in its field.
 */
package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.elo2.AdviceStateEnum;
import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.elo2.dueab.Elo2Dueab;
import com.dravodor.personnel.domain.elo2.duean.Elo2Duean;
import com.dravodor.personnel.domain.elo2.dueum.Elo2Dueum;
import com.dravodor.personnel.domain.elo2.elstam.Elo2Elstam;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An account of the ELStAM procedure: one registration, deregistration or change of an employee
 * with the employer data, the state of its transfer and its records.
 */
public class Elo2Account extends PersistentObject {

	/**
	 * Every constructor passes this priority to the superclass.
	 */
	private static final int PRIORITY = 1;

	private Employee mEmployee;
	private PCompany mPCompany;
	private Plant mPlant;
	private AdviceStateEnum mAdviceState;
	private ReasonOfDeliveryEnum mReasonOfDelivery;
	private boolean mIsManual;
	private Date mEffectiveFrom;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mCreatedOn;
	private String mTaxnumber;
	private String mOrdnungsMerkmal;
	private String mEmployerTaxNumber;
	private int mAnswerFileNumber;
	private boolean mTransmitted;
	private String mErrorMessage;

	public Elo2Account() {
		super(PRIORITY);
	}

	public Elo2Account(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected Elo2Account(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The manager bean is looked up on each call; load, saveImpl and deleteImpl all go through it.
	 */
	private static Elo2AccountPersistencyManager getPM() {
		return UtilitiesManager.getBean("elo2AccountPersistencyManager", Elo2AccountPersistencyManager.class);
	}

	@Override
	protected void load() {
		getPM().load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		getPM().delete(this);
	}

	public String getDomainKey() {
		return getObjectid();
	}

	public Employee getEmployee() {
		// Each scalar getter goes through requireLoaded before returning its field.
		requireLoaded();
		return mEmployee;
	}

	public void setEmployee(Employee value) {
		mEmployee = value;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public void setPCompany(PCompany value) {
		mPCompany = value;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	public void setPlant(Plant value) {
		mPlant = value;
	}

	public AdviceStateEnum getAdviceState() {
		requireLoaded();
		return mAdviceState;
	}

	public void setAdviceState(AdviceStateEnum value) {
		mAdviceState = value;
	}

	public ReasonOfDeliveryEnum getReasonOfDelivery() {
		requireLoaded();
		return mReasonOfDelivery;
	}

	public void setReasonOfDelivery(ReasonOfDeliveryEnum value) {
		mReasonOfDelivery = value;
	}

	public boolean getIsManual() {
		requireLoaded();
		return mIsManual;
	}

	public void setIsManual(boolean value) {
		mIsManual = value;
	}

	public Date getEffectiveFrom() {
		requireLoaded();
		return mEffectiveFrom;
	}

	public void setEffectiveFrom(Date value) {
		mEffectiveFrom = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	public String getCreatedOn() {
		requireLoaded();
		return mCreatedOn;
	}

	public void setCreatedOn(String value) {
		mCreatedOn = value;
	}

	public String getTaxnumber() {
		requireLoaded();
		return mTaxnumber;
	}

	public void setTaxnumber(String value) {
		mTaxnumber = value;
	}

	public String getOrdnungsMerkmal() {
		requireLoaded();
		return mOrdnungsMerkmal;
	}

	public void setOrdnungsMerkmal(String value) {
		mOrdnungsMerkmal = value;
	}

	public String getEmployerTaxNumber() {
		requireLoaded();
		return mEmployerTaxNumber;
	}

	public void setEmployerTaxNumber(String value) {
		mEmployerTaxNumber = value;
	}

	public int getAnswerFileNumber() {
		requireLoaded();
		return mAnswerFileNumber;
	}

	public void setAnswerFileNumber(int value) {
		mAnswerFileNumber = value;
	}

	public boolean getTransmitted() {
		requireLoaded();
		return mTransmitted;
	}

	public void setTransmitted(boolean value) {
		mTransmitted = value;
	}

	public String getErrorMessage() {
		requireLoaded();
		return mErrorMessage;
	}

	public void setErrorMessage(String value) {
		mErrorMessage = value;
	}

	/**
	 * Only the employee is set; every other field keeps its default until it is set.
	 */
	public Elo2Account(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	private Elo2Duean mElo2Duean;
	private Elo2Dueab mElo2Dueab;
	private Elo2Dueum mElo2Dueum;
	private Elo2Elstam mElo2Elstam;

	/**
	 * The stored record of the account, read-only: the account is read more than once in a run (per
	 * reason, as the last registration ...), and each copy of a writable record would be saved; who
	 * changes a record makes it saveable.
	 */
	private <T extends PersistentObject> T child(T known, String bean, Class<?> pm) {
		// A cached or set record is returned without a query. A new account gets no query and
		// returns whatever is held, possibly null. An empty result is stored as null, so a later
		// call queries again.
		if (known != null || isNew()) {
			return known;
		}
		try {
			Object manager = UtilitiesManager.getBean(bean, pm);
			// Invokes query(Order[], Criterion, boolean) on the manager with no ordering, the
			// filter OIDELO2ACCOUNT equal to this account's id, and true as the flag. Only the
			// first row is used.
			Object[] rows = (Object[]) pm.getMethod("query", com.dravodor.base.persistency.criterion.Order[].class,
					com.dravodor.base.persistency.criterion.Criterion.class, boolean.class).invoke(manager,
					new com.dravodor.base.persistency.criterion.Order[0],
					com.dravodor.base.persistency.criterion.Restrictions.eq("OIDELO2ACCOUNT", getObjectid()), true);
			@SuppressWarnings("unchecked")
			T result = rows.length == 0 ? null : (T) rows[0];
			return result;
		} catch (ReflectiveOperationException e) {
			// A missing query method or a failure inside the reflective call is wrapped in an
			// IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	/** The registration of this account, or null. */
	public Elo2Duean getElo2Duean() {
		// The result is written back to the field, so a found record is queried only once.
		mElo2Duean = child(mElo2Duean, "elo2DueanPersistencyManager", com.dravodor.personnel.domain.elo2.duean.Elo2DueanPersistencyManager.class);
		return mElo2Duean;
	}

	public void setElo2Duean(Elo2Duean value) {
		mElo2Duean = value;
	}

	/** The deregistration of this account, or null. */
	public Elo2Dueab getElo2Dueab() {
		mElo2Dueab = child(mElo2Dueab, "elo2DueabPersistencyManager", com.dravodor.personnel.domain.elo2.dueab.Elo2DueabPersistencyManager.class);
		return mElo2Dueab;
	}

	public void setElo2Dueab(Elo2Dueab value) {
		mElo2Dueab = value;
	}

	/** The change notification of this account, or null. */
	public Elo2Dueum getElo2Dueum() {
		mElo2Dueum = child(mElo2Dueum, "elo2DueumPersistencyManager", com.dravodor.personnel.domain.elo2.dueum.Elo2DueumPersistencyManager.class);
		return mElo2Dueum;
	}

	public void setElo2Dueum(Elo2Dueum value) {
		mElo2Dueum = value;
	}

	/** The ELStAM data received for this account, or null. */
	public Elo2Elstam getElo2Elstam() {
		mElo2Elstam = child(mElo2Elstam, "elo2ElstamPersistencyManager", com.dravodor.personnel.domain.elo2.elstam.Elo2ElstamPersistencyManager.class);
		return mElo2Elstam;
	}

	public void setElo2Elstam(Elo2Elstam value) {
		mElo2Elstam = value;
	}

	/** Adds an error text to the account's error message (one per line). */
	public void addError(String error) {
		// Reading through the getter runs requireLoaded, so an existing account is loaded before
		// the text is extended.
		String current = getErrorMessage();
		// A null or empty message becomes the error alone; otherwise the error is appended on a
		// new line. Example: "A" followed by addError("B") gives "A\nB".
		setErrorMessage(current == null || current.isEmpty() ? error : current + "\n" + error);
	}
}
