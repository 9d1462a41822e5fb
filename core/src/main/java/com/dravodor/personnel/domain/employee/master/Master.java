/*
 * One timed master-data period of an employee: name, address, birth date, sex, civil status,
 * communication data and self-service login fields. Getters call requireLoaded before reading, and
 * load, saveImpl and deleteImpl go to MasterPersistencyManager. createNew copies every field into
 * a fresh period for the same employee, and separate check methods test the dates, two e-mail
 * addresses and a civil-status change against the previous period. The setters for the MFA,
 * self-service, private communication and special-check fields pass the old and new value to
 * protocol before they assign; the other setters assign directly.
 */
package com.dravodor.personnel.domain.employee.master;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.SexEnum;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.checkup.EMailAddress;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;

public class Master extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private String mAddressAddendum;
	/**
	 * Kept as text, not as CivilStatusEnum; checkCivilStatus compares it with StringMapper.equal.
	 */
	private String mCivilStatus;
	private Communication mCompanyCommunication;
	private Date mDateOfBirth;
	/**
	 * Held as text next to mDateOfBirth; neither field is derived from the other, and each has its
	 * own setter.
	 */
	private String mDateOfBirthELSTAM;
	private String mDomicile;
	private Employee mEmployee;
	private String mEtinNumber;
	private String mFirstname;
	private String mMfaSecret;
	private String mNameAffix;
	private String mNamePrefix;
	/**
	 * Defaults to false until a value is set or loaded.
	 */
	private boolean mNoUseMfaForService;
	private String mPostalCode;
	private Communication mPrivateCommunication;
	private String mServiceEmailAddress;
	private String mServicePassword;
	private SexEnum mSex;
	private boolean mSpecialChecks;
	private State mState;
	private String mStreet;
	private String mStreetNumber;
	private String mSurname;
	private String mTitle;


	public Master(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Refers to a stored period by its object id; its fields are filled through load.
	 */
	public Master(String objectid) {
		super(PRIORITY, objectid);
	}

	protected Master(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public Master createNew() {
		requireLoaded();
		// Fields are copied one by one, so the Communication, State and Date objects are shared
		// between the two periods, not duplicated; object id, version, last user and timestamp are
		// left out of the copy.
		Master copy = new Master(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAddressAddendum = mAddressAddendum;
		copy.mCivilStatus = mCivilStatus;
		copy.mCompanyCommunication = mCompanyCommunication;
		copy.mDateOfBirth = mDateOfBirth;
		copy.mDateOfBirthELSTAM = mDateOfBirthELSTAM;
		copy.mDomicile = mDomicile;
		copy.mEtinNumber = mEtinNumber;
		copy.mFirstname = mFirstname;
		copy.mMfaSecret = mMfaSecret;
		copy.mNameAffix = mNameAffix;
		copy.mNamePrefix = mNamePrefix;
		copy.mNoUseMfaForService = mNoUseMfaForService;
		copy.mPostalCode = mPostalCode;
		copy.mPrivateCommunication = mPrivateCommunication;
		copy.mServiceEmailAddress = mServiceEmailAddress;
		copy.mServicePassword = mServicePassword;
		copy.mSex = mSex;
		copy.mSpecialChecks = mSpecialChecks;
		copy.mState = mState;
		copy.mStreet = mStreet;
		copy.mStreetNumber = mStreetNumber;
		copy.mSurname = mSurname;
		copy.mTitle = mTitle;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date ranges are checked here; checkCivilStatus and the e-mail checks must be
		// called on their own.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Master";
	}

	/**
	 * Hint: the civil status changed against the record of the day before this one's valid-from, so
	 * the tax bracket has to be checked from this date on.
	 */
	public void checkCivilStatus() throws BusinessDomainException {
		requireLoaded();
		// Without an employee there is no history to compare against, and without a valid-from
		// there is no day before it, so the check is skipped.
		if (mEmployee == null || mValidFrom == null) {
			return;
		}
		// Looks up the history entry for the day before mValidFrom, with VDate.getDateMax() as the
		// other date argument; for a period valid from the 1st of a month this is the entry
		// covering the last day of the previous month, and null when there is none, as for the
		// first period.
		Master before = mEmployee.getMasterHistory().getItemOrNull(VDate.getDateMax(), DateHelper.yesterday(mValidFrom));
		// The identity test skips the case where this period itself is the one found; if the
		// previous period holds "ledig" and this one "verheiratet", the strings differ and the
		// exception is thrown.
		if (before != null && before != this && !StringMapper.equal(before.getCivilStatus(), mCivilStatus)) {
			throw EmployeeExceptionMapper.makeCivilStatusForTaxbracketNotAllowedDomainException();
		}
	}

	/** The e-mail address the statements of earnings go to (the private one) must be well-formed. */
	public void checkSOEeMail() throws BusinessDomainException {
		requireLoaded();
		// A period without private communication has no address to check and passes.
		if (mPrivateCommunication != null) {
			new EMailAddress(mPrivateCommunication.getEMailAddress()).check();
		}
	}

	/** The e-mail address that controls the self service must be well-formed. */
	public void checkSelfserviceEMails() throws BusinessDomainException {
		requireLoaded();
		new EMailAddress(mServiceEmailAddress).check();
	}

	public String getAddressAddendum() {
		requireLoaded();
		return mAddressAddendum;
	}

	public String getCivilStatus() {
		requireLoaded();
		return mCivilStatus;
	}

	public Communication getCompanyCommunication() {
		requireLoaded();
		return mCompanyCommunication;
	}

	public Date getDateOfBirth() {
		requireLoaded();
		return mDateOfBirth;
	}

	public String getDateOfBirthELSTAM() {
		requireLoaded();
		return mDateOfBirthELSTAM;
	}

	public String getDomicile() {
		requireLoaded();
		return mDomicile;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public String getEtinNumber() {
		requireLoaded();
		return mEtinNumber;
	}

	public String getFirstname() {
		requireLoaded();
		return mFirstname;
	}

	public String getMfaSecret() {
		requireLoaded();
		return mMfaSecret;
	}

	public String getNameAffix() {
		requireLoaded();
		return mNameAffix;
	}

	public String getNamePrefix() {
		requireLoaded();
		return mNamePrefix;
	}

	public boolean getNoUseMfaForService() {
		requireLoaded();
		return mNoUseMfaForService;
	}

	public String getPostalCode() {
		requireLoaded();
		return mPostalCode;
	}

	public Communication getPrivateCommunication() {
		requireLoaded();
		return mPrivateCommunication;
	}

	public String getServiceEmailAddress() {
		requireLoaded();
		return mServiceEmailAddress;
	}

	public SexEnum getSex() {
		requireLoaded();
		return mSex;
	}

	public State getState() {
		requireLoaded();
		return mState;
	}

	public String getStreet() {
		requireLoaded();
		return mStreet;
	}

	public String getStreetNumber() {
		requireLoaded();
		return mStreetNumber;
	}

	public String getSurname() {
		requireLoaded();
		return mSurname;
	}

	public String getTitle() {
		requireLoaded();
		return mTitle;
	}

	public void setMfaSecret(String pString0) {
		// protocol gets the old value first, so it has to run before the assignment overwrites it.
		protocol("MfaSecret", mMfaSecret, pString0);
		mMfaSecret = pString0;
	}

	public void setNoUseMfaForService(boolean pBoolean0) {
		protocol("NoUseMfaForService", mNoUseMfaForService, pBoolean0);
		mNoUseMfaForService = pBoolean0;
	}

	public void setPrivateCommunication(Communication pString0) {
		protocol("PrivateCommunication", mPrivateCommunication, pString0);
		mPrivateCommunication = pString0;
	}

	public void setServiceEmailAddress(String pString0) {
		protocol("ServiceEmailAddress", mServiceEmailAddress, pString0);
		mServiceEmailAddress = pString0;
	}

	public void setServicePassword(String pString0) {
		protocol("ServicePassword", mServicePassword, pString0);
		mServicePassword = pString0;
	}

	public void setSpecialChecks(boolean pBoolean0) {
		protocol("SpecialChecks", mSpecialChecks, pBoolean0);
		mSpecialChecks = pBoolean0;
	}

	@Override
	protected void load() {
		MasterPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		MasterPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		MasterPersistencyManager.delete(this);
	}

	public String getServicePassword() {
		requireLoaded();
		return mServicePassword;
	}

	public boolean isSpecialChecks() {
		requireLoaded();
		return mSpecialChecks;
	}

	/**
	 * From here on the setters assign without calling protocol.
	 */
	public void setAddressAddendum(String pAddressAddendum) {
		mAddressAddendum = pAddressAddendum;
	}

	public void setCivilStatus(String pCivilStatus) {
		mCivilStatus = pCivilStatus;
	}

	public void setCompanyCommunication(Communication pCompanyCommunication) {
		mCompanyCommunication = pCompanyCommunication;
	}

	public void setDateOfBirth(Date pDateOfBirth) {
		mDateOfBirth = pDateOfBirth;
	}

	public void setDateOfBirthELSTAM(String pDateOfBirthELSTAM) {
		mDateOfBirthELSTAM = pDateOfBirthELSTAM;
	}

	public void setDomicile(String pDomicile) {
		mDomicile = pDomicile;
	}

	/**
	 * Changes the domain key returned by getRootDomainKey and the history that checkCivilStatus
	 * reads.
	 */
	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setEtinNumber(String pEtinNumber) {
		mEtinNumber = pEtinNumber;
	}

	public void setFirstname(String pFirstname) {
		mFirstname = pFirstname;
	}

	public void setNameAffix(String pNameAffix) {
		mNameAffix = pNameAffix;
	}

	public void setNamePrefix(String pNamePrefix) {
		mNamePrefix = pNamePrefix;
	}

	public void setPostalCode(String pPostalCode) {
		mPostalCode = pPostalCode;
	}

	public void setSex(SexEnum pSex) {
		mSex = pSex;
	}

	public void setStreet(String pStreet) {
		mStreet = pStreet;
	}

	public void setStreetNumber(String pStreetNumber) {
		mStreetNumber = pStreetNumber;
	}

	public void setSurname(String pSurname) {
		mSurname = pSurname;
	}

	public void setTitle(String pTitle) {
		mTitle = pTitle;
	}
}
