/*
 * Holds one period of values for an employee, bounded by the inherited effective and valid dates.
 * Every getter calls requireLoaded before it reads, while setters assign directly, so
 * EEDeuvDskkTPPersistencyManager can fill the object through them when it loads a row. load,
 * saveImpl and deleteImpl hand the object to that manager, which maps it to and from its row.
 * createNew copies a period into a fresh object for the same employee.
 */
package com.dravodor.personnel.domain.employee.deuvdskk;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;

public class EEDeuvDskkTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Passed to every superclass constructor; EEDisabilityTP passes the same value.
	 */
	private static final int PRIORITY = 40;

	private BigDecimal mEgaalv;
	private BigDecimal mEgaeg;
	private BigDecimal mEgakv;
	private BigDecimal mEgarv;
	private BigDecimal mGaeg;
	private BigDecimal mGaegalv;
	private BigDecimal mGaegkv;
	private BigDecimal mGaegrv;
	private String mKennzEgaALV;
	private String mKennzEgaKV;
	private String mKennzEgaRV;
	private String mKennzLfdALV;
	private String mKennzLfdKV;
	private String mKennzLfdRV;
	/**
	 * Null when the row holds a negative number, and saved as -1 when null.
	 */
	private KennzGlzEnum mKennzglz;
	private String mKennzrk;
	/**
	 * A primitive, so a fresh object holds 0 rather than null, unlike the other values.
	 */
	private int mSvtg;

	private Employee mEmployee;

	/**
	 * Sets only the employee; all other values start null and mSvtg starts at 0.
	 */
	public EEDeuvDskkTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Refers to a stored row by id; the employee and values are set only when load fills them from
	 * that row.
	 */
	public EEDeuvDskkTP(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by the persistency manager's query, which fills each object from a row right after
	 * creating it.
	 */
	protected EEDeuvDskkTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEDeuvDskkTP createNew() {
		// Built through the employee constructor, so the copy takes no object id or version from
		// this period; the BigDecimal and String values are shared, both types being immutable.
		requireLoaded();
		EEDeuvDskkTP copy = new EEDeuvDskkTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mEgaalv = mEgaalv;
		copy.mEgaeg = mEgaeg;
		copy.mEgakv = mEgakv;
		copy.mEgarv = mEgarv;
		copy.mGaeg = mGaeg;
		copy.mGaegalv = mGaegalv;
		copy.mGaegkv = mGaegkv;
		copy.mGaegrv = mGaegrv;
		copy.mKennzEgaALV = mKennzEgaALV;
		copy.mKennzEgaKV = mKennzEgaKV;
		copy.mKennzEgaRV = mKennzEgaRV;
		copy.mKennzLfdALV = mKennzLfdALV;
		copy.mKennzLfdKV = mKennzLfdKV;
		copy.mKennzLfdRV = mKennzLfdRV;
		copy.mKennzglz = mKennzglz;
		copy.mKennzrk = mKennzrk;
		copy.mSvtg = mSvtg;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the dates are checked; none of the values is validated here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Null when no employee is set, for example on an object loaded from a row that has no
		// employee id.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEDeuv Dskk TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public BigDecimal getEgaalv() {
		requireLoaded();
		return mEgaalv;
	}

	public BigDecimal getEgaeg() {
		requireLoaded();
		return mEgaeg;
	}

	public BigDecimal getEgakv() {
		requireLoaded();
		return mEgakv;
	}

	public BigDecimal getEgarv() {
		requireLoaded();
		return mEgarv;
	}

	public BigDecimal getGaeg() {
		requireLoaded();
		return mGaeg;
	}

	public BigDecimal getGaegalv() {
		requireLoaded();
		return mGaegalv;
	}

	public BigDecimal getGaegkv() {
		requireLoaded();
		return mGaegkv;
	}

	public BigDecimal getGaegrv() {
		requireLoaded();
		return mGaegrv;
	}

	public String getKennzEgaALV() {
		requireLoaded();
		return mKennzEgaALV;
	}

	public String getKennzEgaKV() {
		requireLoaded();
		return mKennzEgaKV;
	}

	public String getKennzEgaRV() {
		requireLoaded();
		return mKennzEgaRV;
	}

	public String getKennzLfdALV() {
		requireLoaded();
		return mKennzLfdALV;
	}

	public String getKennzLfdKV() {
		requireLoaded();
		return mKennzLfdKV;
	}

	public String getKennzLfdRV() {
		requireLoaded();
		return mKennzLfdRV;
	}

	public KennzGlzEnum getKennzglz() {
		requireLoaded();
		return mKennzglz;
	}

	public String getKennzrk() {
		requireLoaded();
		return mKennzrk;
	}

	public int getSvtg() {
		requireLoaded();
		return mSvtg;
	}

	@Override
	protected void load() {
		EEDeuvDskkTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEDeuvDskkTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEDeuvDskkTPPersistencyManager.delete(this);
	}

	/**
	 * Setters assign without requireLoaded; a value set here reaches the row only when the object
	 * is saved.
	 */
	public void setEgaalv(BigDecimal pEgaalv) {
		mEgaalv = pEgaalv;
	}

	public void setEgaeg(BigDecimal pEgaeg) {
		mEgaeg = pEgaeg;
	}

	public void setEgakv(BigDecimal pEgakv) {
		mEgakv = pEgakv;
	}

	public void setEgarv(BigDecimal pEgarv) {
		mEgarv = pEgarv;
	}

	public void setGaeg(BigDecimal pGaeg) {
		mGaeg = pGaeg;
	}

	public void setGaegalv(BigDecimal pGaegalv) {
		mGaegalv = pGaegalv;
	}

	public void setGaegkv(BigDecimal pGaegkv) {
		mGaegkv = pGaegkv;
	}

	public void setGaegrv(BigDecimal pGaegrv) {
		mGaegrv = pGaegrv;
	}

	public void setKennzEgaALV(String pKennzEgaALV) {
		mKennzEgaALV = pKennzEgaALV;
	}

	public void setKennzEgaKV(String pKennzEgaKV) {
		mKennzEgaKV = pKennzEgaKV;
	}

	public void setKennzEgaRV(String pKennzEgaRV) {
		mKennzEgaRV = pKennzEgaRV;
	}

	public void setKennzLfdALV(String pKennzLfdALV) {
		mKennzLfdALV = pKennzLfdALV;
	}

	public void setKennzLfdKV(String pKennzLfdKV) {
		mKennzLfdKV = pKennzLfdKV;
	}

	public void setKennzLfdRV(String pKennzLfdRV) {
		mKennzLfdRV = pKennzLfdRV;
	}

	public void setKennzglz(KennzGlzEnum pKennzglz) {
		mKennzglz = pKennzglz;
	}

	public void setKennzrk(String pKennzrk) {
		mKennzrk = pKennzrk;
	}

	public void setSvtg(int pSvtg) {
		mSvtg = pSvtg;
	}

	/**
	 * Read by getRootDomainKey and by the persistency manager, which stores its object id as the
	 * row's employee reference.
	 */
	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
