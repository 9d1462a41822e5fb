/*
 * Holds one carried-forward social insurance entry of an employee: dues groups, payments and day
 * counts for HI, PI, UI, NI and InsG, plus the person group, law area, health fund, a PI flag and
 * parts per class of risk. fill copies a stored row and the parts handed in with it, and it also
 * builds one combined dues group key. The static getEECarriedForwardSystemSI loads all entries of
 * an employee through EECarriedForwardSystemSIPersistencyManager and returns the last one. The
 * class has no setters, so after fill an entry changes only through the parts array it shares with
 * its caller.
 */
package com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.partclassofrisk.CFPartClassOfRisk;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.persistency.employee.cfofsystemsi.CfofsystemsiContainer;
import java.math.BigDecimal;
import java.util.Date;

public class EECarriedForwardSystemSI {

	private String mDuesGroupHI;
	private String mDuesGroupNI;
	private String mDuesGroupPI;
	private String mDuesGroupUI;
	/**
	 * Derived by fill from the four single dues groups; with no setters, it can't drift from them.
	 */
	private String mDuesGroups;
	private BigDecimal mErAllowanceVHIAir;
	private BigDecimal mErAllowanceVNIAir;
	private BigDecimal mHIPayment;
	/**
	 * Built from the row's health fund id alone; see fill.
	 */
	private HealthFund mHealthFund;
	private boolean mIncreasedDuesMinersPISheme;
	private BigDecimal mInsGPayment;
	private String mLawArea;
	private BigDecimal mNIPayment;
	private int mNumberOfHIDays;
	private int mNumberOfInsGDays;
	private int mNumberOfNIDays;
	private int mNumberOfPIDays;
	private int mNumberOfUIDays;
	private BigDecimal mPIPayment;
	/**
	 * This is the array passed to fill, not a copy.
	 */
	private CFPartClassOfRisk[] mPartClassOfRisk;
	private int mPersonGroup;
	private BigDecimal mUIPayment;
	private Date mValidFrom;
	private Date mValidUntil;

	/** Fills this entry from its stored row and its parts per class of risk. */
	void fill(CfofsystemsiContainer c, CFPartClassOfRisk[] parts) {
		mValidFrom = c.validfrom;
		mValidUntil = c.validuntil;
		mPersonGroup = c.persongroup;
		// Only the id goes into the new HealthFund. A null id gives a null fund rather than an
		// empty one.
		mHealthFund = c.oidhealthfund == null ? null : new HealthFund(c.oidhealthfund);
		mDuesGroupHI = c.duesgrouphi;
		mDuesGroupPI = c.duesgrouppi;
		mDuesGroupUI = c.duesgroupui;
		mDuesGroupNI = c.duesgroupni;
		// the dues group key is the four single groups in the order HI, PI, UI, NI
		mDuesGroups = key(c.duesgrouphi) + key(c.duesgrouppi) + key(c.duesgroupui) + key(c.duesgroupni);
		mLawArea = c.lawarea;
		mNumberOfHIDays = c.numberofhiday;
		mNumberOfPIDays = c.numberofpiday;
		mNumberOfUIDays = c.numberofuiday;
		mNumberOfNIDays = c.numberofniday;
		mNumberOfInsGDays = c.numberofinsgday;
		mHIPayment = c.hipayment;
		mPIPayment = c.pipayment;
		mUIPayment = c.uipayment;
		mNIPayment = c.nipayment;
		mInsGPayment = c.insgpayment;
		mErAllowanceVHIAir = c.erallowancevhiair;
		mErAllowanceVNIAir = c.erallowancevniair;
		mIncreasedDuesMinersPISheme = c.increasedduesminerspi;
		// Keeps the caller's array itself; getPartClassOfRisk returns that same array, so changes
		// made through either reference show in this entry.
		mPartClassOfRisk = parts;
	}

	/**
	 * Maps a null or empty group to "0", so each group adds at least one character. For example,
	 * HI "1", PI "", UI null and NI "2" give "1002". A group longer than one character makes the
	 * key longer and moves the later groups along.
	 */
	private static String key(String duesGroup) {
		return duesGroup == null || duesGroup.isEmpty() ? "0" : duesGroup;
	}

	public String getDuesGroupHI() {
		return mDuesGroupHI;
	}

	public String getDuesGroupNI() {
		return mDuesGroupNI;
	}

	public String getDuesGroupPI() {
		return mDuesGroupPI;
	}

	public String getDuesGroupUI() {
		return mDuesGroupUI;
	}

	/**
	 * Null until fill runs; afterwards it is never null, since each of its parts is at least "0".
	 */
	public String getDuesGroups() {
		return mDuesGroups;
	}

	/** The latest carried-forward SI entry of the employee (highest valid-from), or null if there is none. */
	public static EECarriedForwardSystemSI getEECarriedForwardSystemSI(Employee employee) {
		// The employee must be non-null for the lookup; an employee without entries gives null
		// rather than an exception.
		EECarriedForwardSystemSI[] all = EECarriedForwardSystemSIPersistencyManager.getEECarriedForwardSystemSI(employee);
		// The last element is the highest valid-from only while
		// EECarriedForwardSystemSIPersistencyManager returns entries sorted ascending by
		// valid-from. For three entries this takes index 2.
		return all.length == 0 ? null : all[all.length - 1];
	}

	public BigDecimal getErAllowanceVHIAir() {
		return mErAllowanceVHIAir;
	}

	public BigDecimal getErAllowanceVNIAir() {
		return mErAllowanceVNIAir;
	}

	public BigDecimal getHIPayment() {
		return mHIPayment;
	}

	public HealthFund getHealthFund() {
		return mHealthFund;
	}

	public BigDecimal getInsGPayment() {
		return mInsGPayment;
	}

	public String getLawArea() {
		return mLawArea;
	}

	public BigDecimal getNIPayment() {
		return mNIPayment;
	}

	/**
	 * Day counts are primitives copied from the row, so each is 0 on an unfilled entry.
	 */
	public int getNumberOfHIDays() {
		return mNumberOfHIDays;
	}

	public int getNumberOfInsGDays() {
		return mNumberOfInsGDays;
	}

	public int getNumberOfNIDays() {
		return mNumberOfNIDays;
	}

	public int getNumberOfPIDays() {
		return mNumberOfPIDays;
	}

	public int getNumberOfUIDays() {
		return mNumberOfUIDays;
	}

	public BigDecimal getPIPayment() {
		return mPIPayment;
	}

	/**
	 * Returns whatever fill was given, so it is null if the caller passed null.
	 */
	public CFPartClassOfRisk[] getPartClassOfRisk() {
		return mPartClassOfRisk;
	}

	public int getPersonGroup() {
		return mPersonGroup;
	}

	public BigDecimal getUIPayment() {
		return mUIPayment;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	/**
	 * Copied from the row's increasedduesminerspi column; false on an unfilled entry.
	 */
	public boolean isIncreasedDuesMinersPISheme() {
		return mIncreasedDuesMinersPISheme;
	}
}
