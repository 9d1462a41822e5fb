/*
 * Holds one period of an employee's attachment of earnings: attaching amount, monthly instalment,
 * table, mode, ranking number, order and receipt dates, and the parent EEAttachment, with the
 * effective and valid ranges kept by the superclass. Getters call requireLoaded before reading a
 * field, while setters write it directly. load, saveImpl and deleteImpl hand the object to
 * EEAttachmentTPPersistencyManager, which maps it to and from one row. createNew copies every
 * value into a period built through the employee constructor.
 */
package com.dravodor.personnel.domain.employee.attachment;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;
import java.util.Date;

public class EEAttachmentTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private BigDecimal mAttachingAmount;
	private AttachmentTableEnum mAttachmentTable;
	private EEAttachment mEEAttachment;
	private ModeOfAttachmentEnum mModeOfAttachment;
	private BigDecimal mMonthlyInstalment;
	/**
	 * EEAttachmentTPCalcComparator ranks an assignment (mode value 0) by this date and a
	 * garnishment by mReceptDate, and an earlier date comes first. A period whose rank date is
	 * null sorts after any period with one, and equal or both-null dates fall back to effective
	 * begin.
	 */
	private Date mOrderFrom;
	/**
	 * Being an int, it is 0 until set, and that 0 is stored as is.
	 */
	private int mRankingNumber;
	private Date mReceptDate;

	private Employee mEmployee;

	public EEAttachmentTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEAttachmentTP(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * The persistency manager's query uses this constructor, then fills every field from a row.
	 */
	protected EEAttachmentTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The employee is read from the parent once, here, so a later change of the parent's employee
	 * is not followed.
	 */
	public EEAttachmentTP(EEAttachment parent) {
		super(PRIORITY);
		mEEAttachment = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEAttachmentTP createNew() {
		requireLoaded();
		// The copy is a fresh object made through the employee constructor, not the objectid one.
		// It shares the Date and BigDecimal references of this period and the same parent
		// EEAttachment.
		EEAttachmentTP copy = new EEAttachmentTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAttachingAmount = mAttachingAmount;
		copy.mAttachmentTable = mAttachmentTable;
		copy.mEEAttachment = mEEAttachment;
		copy.mModeOfAttachment = mModeOfAttachment;
		copy.mMonthlyInstalment = mMonthlyInstalment;
		copy.mOrderFrom = mOrderFrom;
		copy.mRankingNumber = mRankingNumber;
		copy.mReceptDate = mReceptDate;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date ranges are validated, so amounts, instalment, table and mode may still be
		// null.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Null when no employee is set, as after a row without an employee id.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEAttachment TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public BigDecimal getAttachingAmount() {
		requireLoaded();
		return mAttachingAmount;
	}

	public AttachmentTableEnum getAttachmentTable() {
		requireLoaded();
		return mAttachmentTable;
	}

	public EEAttachment getEEAttachment() {
		requireLoaded();
		return mEEAttachment;
	}

	public ModeOfAttachmentEnum getModeOfAttachment() {
		requireLoaded();
		return mModeOfAttachment;
	}

	public BigDecimal getMonthlyInstalment() {
		requireLoaded();
		return mMonthlyInstalment;
	}

	public Date getOrderFrom() {
		requireLoaded();
		return mOrderFrom;
	}

	public int getRankingNumber() {
		requireLoaded();
		return mRankingNumber;
	}

	public Date getReceptDate() {
		requireLoaded();
		return mReceptDate;
	}

	@Override
	protected void load() {
		EEAttachmentTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEAttachmentTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEAttachmentTPPersistencyManager.delete(this);
	}

	public void setAttachingAmount(BigDecimal pAttachingAmount) {
		mAttachingAmount = pAttachingAmount;
	}

	public void setAttachmentTable(AttachmentTableEnum pAttachmentTable) {
		mAttachmentTable = pAttachmentTable;
	}

	public void setEEAttachment(EEAttachment pEEAttachment) {
		mEEAttachment = pEEAttachment;
	}

	public void setModeOfAttachment(ModeOfAttachmentEnum pModeOfAttachment) {
		mModeOfAttachment = pModeOfAttachment;
	}

	public void setMonthlyInstalment(BigDecimal pMonthlyInstalment) {
		mMonthlyInstalment = pMonthlyInstalment;
	}

	public void setOrderFrom(Date pOrderFrom) {
		mOrderFrom = pOrderFrom;
	}

	public void setRankingNumber(int pRankingNumber) {
		mRankingNumber = pRankingNumber;
	}

	public void setReceptDate(Date pReceptDate) {
		mReceptDate = pReceptDate;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
