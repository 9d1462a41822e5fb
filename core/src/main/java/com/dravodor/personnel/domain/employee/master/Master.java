package com.dravodor.personnel.domain.employee.master;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.SexEnum;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.util.Date;

public class Master extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private String mAddressAddendum;
	private String mCivilStatus;
	private String mCompanyCommunication;
	private String mDateOfBirthELSTAM;
	private String mDomicile;
	private Employee mEmployee;
	private String mEtinNumber;
	private String mMfaSecret;
	private boolean mNoUseMfaForService;
	private String mPostalCode;
	private String mPrivateCommunication;
	private String mServiceEmailAddress;
	private String mServicePassword;
	private SexEnum mSex;
	private boolean mSpecialChecks;
	private String mStreet;
	private String mStreetNumber;


	public Master(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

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
		Master copy = new Master(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAddressAddendum = mAddressAddendum;
		copy.mCivilStatus = mCivilStatus;
		copy.mCompanyCommunication = mCompanyCommunication;
		copy.mDateOfBirthELSTAM = mDateOfBirthELSTAM;
		copy.mDomicile = mDomicile;
		copy.mEtinNumber = mEtinNumber;
		copy.mMfaSecret = mMfaSecret;
		copy.mNoUseMfaForService = mNoUseMfaForService;
		copy.mPostalCode = mPostalCode;
		copy.mPrivateCommunication = mPrivateCommunication;
		copy.mServiceEmailAddress = mServiceEmailAddress;
		copy.mServicePassword = mServicePassword;
		copy.mSex = mSex;
		copy.mSpecialChecks = mSpecialChecks;
		copy.mStreet = mStreet;
		copy.mStreetNumber = mStreetNumber;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Master";
	}

	public void checkCivilStatus() {
		throw new UnsupportedOperationException("Master.checkCivilStatus");
	}

	public void checkSOEeMail() {
		throw new UnsupportedOperationException("Master.checkSOEeMail");
	}

	public void checkSelfserviceEMails() {
		throw new UnsupportedOperationException("Master.checkSelfserviceEMails");
	}

	public String getAddressAddendum() {
		requireLoaded();
		return mAddressAddendum;
	}

	public String getCivilStatus() {
		requireLoaded();
		return mCivilStatus;
	}

	public String getCompanyCommunication() {
		requireLoaded();
		return mCompanyCommunication;
	}

	public static Date getDateOfBirth() {
		throw new UnsupportedOperationException("Master.getDateOfBirth");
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

	public static String getFirstname() {
		throw new UnsupportedOperationException("Master.getFirstname");
	}

	public static String getMfaSecret() {
		throw new UnsupportedOperationException("Master.getMfaSecret");
	}

	public static String getNameAffix() {
		throw new UnsupportedOperationException("Master.getNameAffix");
	}

	public static String getNamePrefix() {
		throw new UnsupportedOperationException("Master.getNamePrefix");
	}

	public static boolean getNoUseMfaForService() {
		throw new UnsupportedOperationException("Master.getNoUseMfaForService");
	}

	public String getPostalCode() {
		requireLoaded();
		return mPostalCode;
	}

	public String getPrivateCommunication() {
		requireLoaded();
		return mPrivateCommunication;
	}

	public static String getServiceEmailAddress() {
		throw new UnsupportedOperationException("Master.getServiceEmailAddress");
	}

	public SexEnum getSex() {
		requireLoaded();
		return mSex;
	}

	public static State getState() {
		throw new UnsupportedOperationException("Master.getState");
	}

	public String getStreet() {
		requireLoaded();
		return mStreet;
	}

	public String getStreetNumber() {
		requireLoaded();
		return mStreetNumber;
	}

	public static String getSurname() {
		throw new UnsupportedOperationException("Master.getSurname");
	}

	public static String getTitle() {
		throw new UnsupportedOperationException("Master.getTitle");
	}

	public void setMfaSecret(String pString0) {
		protocol("MfaSecret", mMfaSecret, pString0);
		mMfaSecret = pString0;
	}

	public void setNoUseMfaForService(boolean pBoolean0) {
		protocol("NoUseMfaForService", mNoUseMfaForService, pBoolean0);
		mNoUseMfaForService = pBoolean0;
	}

	public void setPrivateCommunication(String pString0) {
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
}
