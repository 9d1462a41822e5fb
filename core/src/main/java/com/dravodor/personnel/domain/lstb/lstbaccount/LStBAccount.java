/*
 * Holds one transfer account of a wage tax certificate as a persistent object, and hands every
 * read, save and delete to the lStBAccountPersistencyManager bean. Each getter calls requireLoaded
 * before returning its field, while setters write the field directly, so the persistency manager
 * can fill a fresh object through the setters. A new account gets its own KM id when it is
 * constructed, and a loaded one takes the id stored in its row. check gathers every missing
 * transfer field into one exception, and getLStB looks up the certificate whose OIDLSTBACCOUNT is
 * this account's object id.
 */
package com.dravodor.personnel.domain.lstb.lstbaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.domain.lstb.LStBPersistencyManager;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The transfer account of one wage tax certificate: employee, period, identification, the KM id the
 * tax authorities acknowledge and the state of the transfer.
 */
public class LStBAccount extends PersistentObject {

	private static final int PRIORITY = 1;

	private Employee mEmployee;
	private PCompany mPCompany;
	private Date mEffectiveFrom;
	private Date mValidFrom;
	private Date mValidUntil;
	private Date mCreatedOn;
	private boolean mTransmitted;
	private boolean mAcknowledged;
	private boolean mIncorrect;
	private boolean mManual;
	private boolean mDeleted;
	private String mErrorMessage;
	private String mTaxNumber;
	private String mOrdnungsmerkmal;
	private String mIdNr;
	private String mETIN;
	private int mPersonnelnumber;
	private String mSurname;
	private String mFirstname;
	/**
	 * Stored as its ordinal, so TOI_Neu is 1, TOI_Korrektur 2 and TOI_Storno 3; a null type is
	 * written as 0 and read back as TOI_Keine.
	 */
	private TypeOfInstructionEnum mTypeOfInstruction;
	private String mReferenzKmId;
	private String mKmId;
	/**
	 * Holds the raw database flag, "S" for a cancellation; CancelFlag reads any other value, null
	 * included, as Normal.
	 */
	private String mCanceled;

	public LStBAccount() {
		super(PRIORITY);
		// A random UUID without its four dashes, upper-cased, gives a 32-character hex id, so each
		// new account carries a distinct KM id before its first save.
		mKmId = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}

	/**
	 * Unlike the no-argument constructor this sets no KM id, so the account carries the one stored
	 * in its row once it is loaded.
	 */
	public LStBAccount(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by the persistency manager's query, which fills every field through the setters right
	 * after construction.
	 */
	protected LStBAccount(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	private static LStBAccountPersistencyManager getPM() {
		return UtilitiesManager.getBean("lStBAccountPersistencyManager", LStBAccountPersistencyManager.class);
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

	public Date getCreatedOn() {
		requireLoaded();
		return mCreatedOn;
	}

	public void setCreatedOn(Date value) {
		mCreatedOn = value;
	}

	public boolean getTransmitted() {
		requireLoaded();
		return mTransmitted;
	}

	public void setTransmitted(boolean value) {
		mTransmitted = value;
	}

	public boolean getAcknowledged() {
		requireLoaded();
		return mAcknowledged;
	}

	public void setAcknowledged(boolean value) {
		mAcknowledged = value;
	}

	public boolean getIncorrect() {
		requireLoaded();
		return mIncorrect;
	}

	public void setIncorrect(boolean value) {
		mIncorrect = value;
	}

	public boolean getManual() {
		requireLoaded();
		return mManual;
	}

	public void setManual(boolean value) {
		mManual = value;
	}

	public boolean getDeleted() {
		requireLoaded();
		return mDeleted;
	}

	public void setDeleted(boolean value) {
		mDeleted = value;
	}

	public String getErrorMessage() {
		requireLoaded();
		return mErrorMessage;
	}

	public void setErrorMessage(String value) {
		mErrorMessage = value;
	}

	public String getTaxNumber() {
		requireLoaded();
		return mTaxNumber;
	}

	public void setTaxNumber(String value) {
		mTaxNumber = value;
	}

	public String getOrdnungsmerkmal() {
		requireLoaded();
		return mOrdnungsmerkmal;
	}

	public void setOrdnungsmerkmal(String value) {
		mOrdnungsmerkmal = value;
	}

	public String getIdNr() {
		requireLoaded();
		return mIdNr;
	}

	public void setIdNr(String value) {
		mIdNr = value;
	}

	public String getETIN() {
		requireLoaded();
		return mETIN;
	}

	public void setETIN(String value) {
		mETIN = value;
	}

	public int getPersonnelnumber() {
		requireLoaded();
		return mPersonnelnumber;
	}

	public void setPersonnelnumber(int value) {
		mPersonnelnumber = value;
	}

	public String getSurname() {
		requireLoaded();
		return mSurname;
	}

	public void setSurname(String value) {
		mSurname = value;
	}

	public String getFirstname() {
		requireLoaded();
		return mFirstname;
	}

	public void setFirstname(String value) {
		mFirstname = value;
	}

	public TypeOfInstructionEnum getTypeOfInstruction() {
		requireLoaded();
		return mTypeOfInstruction;
	}

	public void setTypeOfInstruction(TypeOfInstructionEnum value) {
		mTypeOfInstruction = value;
	}

	public String getReferenzKmId() {
		requireLoaded();
		return mReferenzKmId;
	}

	public void setReferenzKmId(String value) {
		mReferenzKmId = value;
	}

	public String getKmId() {
		requireLoaded();
		return mKmId;
	}

	public void setKmId(String value) {
		mKmId = value;
	}

	public String getCanceled() {
		requireLoaded();
		return mCanceled;
	}

	public void setCanceled(String value) {
		mCanceled = value;
	}

	/** Whether the account is a normal certificate or the cancellation of one. */
	public enum CancelFlag {
		Normal("N"),
		Stornosatz("S");

		private final String mDBString;

		CancelFlag(String dbString) {
			mDBString = dbString;
		}

		public String toDBString() {
			return mDBString;
		}

		public static CancelFlag fromDBString(String value) {
			// Only the exact string "S" maps to Stornosatz; "N", null or any other value yields
			// Normal, so an unset flag reads as a normal certificate.
			return "S".equals(value) ? Stornosatz : Normal;
		}
	}

	public CancelFlag getCancelflag() {
		return CancelFlag.fromDBString(getCanceled());
	}

	public void setCancelflag(CancelFlag flag) {
		setCanceled(flag.toDBString());
	}

	/** The certificate written for this account, or null. */
	public LStB getLStB() {
		// An unsaved account has no stored object id to match, so no query is run.
		if (isNew()) {
			return null;
		}
		LStB[] result = UtilitiesManager.getBean("lStBPersistencyManager", LStBPersistencyManager.class).query(
				new com.dravodor.base.persistency.criterion.Order[0],
				com.dravodor.base.persistency.criterion.Restrictions.eq("OIDLSTBACCOUNT", getObjectid()), true);
		// The query has no sort order, so when more than one certificate refers to this account
		// the first row returned is taken.
		return result.length == 0 ? null : result[0];
	}

	/**
	 * Checks that the account can be transferred: employee, company, period, tax number and an
	 * identification (IdNr or eTIN) must be there, the type of instruction must be set and a
	 * correction or cancellation must name the KM id it refers to.
	 */
	public void check() throws BusinessDomainException {
		// The checks below read the fields directly rather than through the getters, so the object
		// must be loaded first.
		requireLoaded();
		java.util.List<String> missing = new java.util.ArrayList<String>();
		if (mEmployee == null) {
			missing.add("Mitarbeiter");
		}
		if (mPCompany == null) {
			missing.add("Firma");
		}
		// Equal from and until dates pass; the period fails only when a date is missing or the
		// until date lies before the from date.
		if (mValidFrom == null || mValidUntil == null || mValidUntil.before(mValidFrom)) {
			missing.add("Besch\u00e4ftigungszeitraum");
		}
		if (mTaxNumber == null || mTaxNumber.trim().isEmpty()) {
			missing.add("Steuernummer");
		}
		// One identification is enough: the check fails only when both IdNr and eTIN are null or
		// whitespace.
		if ((mIdNr == null || mIdNr.trim().isEmpty()) && (mETIN == null || mETIN.trim().isEmpty())) {
			missing.add("IdNr/eTIN");
		}
		// A missing or TOI_Keine type is reported alone. The reference check runs only for a set
		// type other than TOI_Neu, so a correction or cancellation needs a non-empty reference,
		// and that reference is checked without trimming.
		if (mTypeOfInstruction == null || mTypeOfInstruction == TypeOfInstructionEnum.TOI_Keine) {
			missing.add("Anweisungsart");
		} else if (mTypeOfInstruction != TypeOfInstructionEnum.TOI_Neu
				&& (mReferenzKmId == null || mReferenzKmId.isEmpty())) {
			missing.add("Referenz-KM-Id");
		}
		// All problems go into one message; for example, a missing tax number on a TOI_Korrektur
		// without a reference gives "Lohnsteuerbescheinigung unvollständig: Steuernummer,
		// Referenz-KM-Id".
		if (!missing.isEmpty()) {
			throw com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("LStB", "LStBAccount.check", "",
					1, "Lohnsteuerbescheinigung unvollst\u00e4ndig: " + String.join(", ", missing));
		}
	}
}
