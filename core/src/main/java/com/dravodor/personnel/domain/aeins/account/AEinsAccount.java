package com.dravodor.personnel.domain.aeins.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.aeins.basictypes.ReasonEnum;
import com.dravodor.personnel.domain.aeins.dxa1.AEinsDxa1;
import com.dravodor.personnel.domain.aeins.dxag.AEinsDxag;
import com.dravodor.personnel.domain.aeins.dxao.AEinsDxao;
import com.dravodor.personnel.domain.aeins.dxav.AEinsDxav;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One A1 application of an employee (SI10) with its record (DXA1, DXAV, DXAO or DXAG, after the
 * reason); stored in AEINSACCOUNT_T, the record as JSON text in the same row.
 * Canceled: "N" normal, "X" canceled by a later cancellation, "J" the cancellation itself.
 */
public class AEinsAccount extends PersistentObject implements IEmployeeReferenced {
	/**
	 * All three constructors pass the same priority to PersistentObject.
	 */
	private static final int PRIORITY = 5;

	private Employee mEmployee;
	private PCompany mPCompany;
	private AEinsAdviceStateEnum mAdviceState = AEinsAdviceStateEnum.AUFGEBAUT;
	private String mAktenzeichenVU;
	/**
	 * A new account is "N"; only makeCancelation sets "J" and "X".
	 */
	private String mCanceled = "N";
	private String mCreatedOn;
	private DEUVRecipient mDEUVRecipient;
	private String mErrorMessage = "";
	private ReasonEnum mReason;
	private Date mValidFrom;
	private Date mValidUntil;
	private AEinsDxa1 mDxa1;
	private AEinsDxav mDxav;
	private AEinsDxao mDxao;
	private AEinsDxag mDxag;

	/** a new account of the employee, saved on the next flush */
	public AEinsAccount(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/** an account its persistency manager fills from a row */
	AEinsAccount(Employee employee, boolean readOnly) {
		super(PRIORITY, readOnly);
		mEmployee = employee;
	}

	/**
	 * Only through getAEinsAccount: the employee stays null until load sets it from the row.
	 */
	private AEinsAccount(String objectid) {
		super(PRIORITY, objectid);
	}

	/** a stored account, loaded on first access */
	public static AEinsAccount getAEinsAccount(String objectid) {
		return new AEinsAccount(objectid);
	}

	static IAEinsAccountPersistencyManager getPM() {
		return UtilitiesManager.getBean("aEinsAccountPersistencyManager", IAEinsAccountPersistencyManager.class);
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

	/**
	 * The cancellation of this account: a new account with a copy of the record, canceled "J" and
	 * the record's cancellation flag "J"; this account is marked "X" (canceled by a later
	 * cancellation). AEinsAdvice.makeCancellation sets the record's date, ids and state.
	 */
	public AEinsAccount makeCancelation() {
		// The fields below are read directly, not through the getters that call requireLoaded, so
		// the load is forced here first.
		requireLoaded();
		// The cancellation starts in state AUFGEBAUT with no error text; created-on is not copied.
		AEinsAccount storno = new AEinsAccount(mEmployee);
		storno.mPCompany = mPCompany;
		storno.mAktenzeichenVU = mAktenzeichenVU;
		storno.mDEUVRecipient = mDEUVRecipient;
		// The reason must be copied before the record: setRecordJson does nothing without a reason
		// and picks the record type by it.
		storno.mReason = mReason;
		storno.mValidFrom = mValidFrom;
		storno.mValidUntil = mValidUntil;
		storno.mCanceled = "J";
		// The record is copied through JSON, so the cancellation holds its own object and setting
		// its cancellation flag leaves this account's record as it was.
		storno.setRecordJson(getRecordJson());
		// Only the record of the reason was read back, so only one of these four is set.
		if (storno.mDxa1 != null) {
			storno.mDxa1.setStornokennzeichen("J");
		}
		if (storno.mDxav != null) {
			storno.mDxav.setStornokennzeichen("J");
		}
		if (storno.mDxao != null) {
			storno.mDxao.setStornokennzeichen("J");
		}
		if (storno.mDxag != null) {
			storno.mDxag.setStornokennzeichen("J");
		}
		// This account is changed too (mark "X"), not only the new one.
		makeSaveable();
		mCanceled = "X";
		return storno;
	}

	public void addError(String string) {
		requireLoaded();
		// Messages are joined with "; ": "a" then "b" gives "a; b".
		mErrorMessage = StringMapper.isNullString(mErrorMessage) ? string : mErrorMessage + "; " + string;
	}

	public boolean hasErrors() {
		requireLoaded();
		return !StringMapper.isNullString(mErrorMessage);
	}

	/** the employee's health fund (of the insurance) at the date */
	public HealthFund getHealthFund(Date date) {
		requireLoaded();
		// Null when the insurance history has no item for the date.
		Insurance insurance = mEmployee.getInsuranceHistory().getItemOrNull(VDate.getDateMax(), date);
		return insurance == null ? null : insurance.getHealthFund();
	}

	@Override
	public Employee getEmployee() {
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

	public AEinsAdviceStateEnum getAdviceState() {
		requireLoaded();
		return mAdviceState;
	}

	public void setAdviceState(AEinsAdviceStateEnum value) {
		mAdviceState = value;
	}

	public String getAktenzeichenVU() {
		requireLoaded();
		return mAktenzeichenVU;
	}

	public void setAktenzeichenVU(String value) {
		mAktenzeichenVU = value;
	}

	public String getCanceled() {
		requireLoaded();
		return mCanceled;
	}

	public void setCanceled(String value) {
		mCanceled = value;
	}

	public String getCreatedOn() {
		requireLoaded();
		return mCreatedOn;
	}

	public void setCreatedOn(String value) {
		mCreatedOn = value;
	}

	public DEUVRecipient getDEUVRecipient() {
		requireLoaded();
		return mDEUVRecipient;
	}

	public void setDEUVRecipient(DEUVRecipient value) {
		mDEUVRecipient = value;
	}

	public String getErrorMessage() {
		requireLoaded();
		return mErrorMessage;
	}

	public void setErrorMessage(String value) {
		mErrorMessage = value;
	}

	public ReasonEnum getReason() {
		requireLoaded();
		return mReason;
	}

	public void setReason(ReasonEnum value) {
		mReason = value;
	}

	/** the begin as text yyyy-MM-dd (the order of the accounts for sending) */
	public String getValidFrom() {
		requireLoaded();
		// A new formatter each call, as SimpleDateFormat is not thread-safe. Zero-padded
		// year-month-day text sorts in the same order as the dates it stands for.
		return mValidFrom == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(mValidFrom);
	}

	public Date getValidFromDate() {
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

	public AEinsDxa1 getDxa1() {
		requireLoaded();
		return mDxa1;
	}

	public void setDxa1(AEinsDxa1 value) {
		mDxa1 = value;
	}

	public AEinsDxav getDxav() {
		requireLoaded();
		return mDxav;
	}

	public void setDxav(AEinsDxav value) {
		mDxav = value;
	}

	public AEinsDxao getDxao() {
		requireLoaded();
		return mDxao;
	}

	public void setDxao(AEinsDxao value) {
		mDxao = value;
	}

	public AEinsDxag getDxag() {
		requireLoaded();
		return mDxag;
	}

	public void setDxag(AEinsDxag value) {
		mDxag = value;
	}

	/** the record of the account's reason as JSON text (null without record) */
	String getRecordJson() {
		// The null check comes first because a switch on a null enum throws. GRUND3 and GRUND4
		// have no record, so nothing is stored for them; records of other types are not written
		// even if set.
		Object record = mReason == null ? null : switch (mReason) {
			case DXA1 -> mDxa1;
			case DXAV -> mDxav;
			case DXAO -> mDxao;
			case DXAG -> mDxag;
			default -> null;
		};
		return AEinsRecordJson.write(record);
	}

	void setRecordJson(String json) {
		// No text or no reason leaves all four records as they are.
		if (json == null || mReason == null) {
			return;
		}
		switch (mReason) {
			case DXA1 -> mDxa1 = AEinsRecordJson.read(json, AEinsDxa1.class);
			case DXAV -> mDxav = AEinsRecordJson.read(json, AEinsDxav.class);
			case DXAO -> mDxao = AEinsRecordJson.read(json, AEinsDxao.class);
			case DXAG -> mDxag = AEinsRecordJson.read(json, AEinsDxag.class);
			default -> { }
		}
	}

	@Override
	public String getDomainKey() {
		// A missing file number or begin shows as the text "null".
		return mAktenzeichenVU + " " + getValidFrom();
	}
}
