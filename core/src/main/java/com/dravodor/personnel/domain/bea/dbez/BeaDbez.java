/*
 * Holds one stored record with a link to a BeaDseu parent and five data values, and hands load,
 * save and delete to the BeaDbezPersistencyManager bean. Getters call requireLoaded before they
 * return a field. Setters assign directly, and the persistency manager uses them to fill a record
 * from its row. createNew copies the data values into a record obtained from a parent's
 * createDbez. checkAttributes gathers error texts for invalid combinations instead of throwing.
 */
package com.dravodor.personnel.domain.bea.dbez;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BeaDbez
 */
public class BeaDbez extends PersistentObject {

	/**
	 * Fetched from UtilitiesManager each time an instance is constructed, so every BeaDbez gets
	 * the bean, including the read-only ones built row by row during a query.
	 */
	private final BeaDbezPersistencyManager pm = UtilitiesManager.getBean("beaDbezPersistencyManager", BeaDbezPersistencyManager.class);

	/**
	 * Passed to every PersistentObject super constructor in this class.
	 */
	private static final int PRIORITY = 10;

	private BeaDseu mBeaDseu;
	private BigDecimal mAzwoech;
	private int mAzaegr;
	private Date mAzaebeg;
	private BigDecimal mAzduwoech;
	private BigDecimal mAtduwoe;

	public BeaDbez() {
		super(PRIORITY);
	}

	public BeaDbez(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbez(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDbez(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Sets only the parent link; the data values keep their Java defaults, which are null, or 0
	 * for mAzaegr.
	 */
	public BeaDbez(BeaDseu beaDseu) {
		this();
		mBeaDseu = beaDseu;
	}

	@Override
	protected void load() {
		pm.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		pm.save(this);
	}

	@Override
	protected void deleteImpl() {
		pm.delete(this);
	}

	public String getDomainKey() {
		return getObjectid();
	}

	public String getKennung() {
		return "DBEZ";
	}

	public BeaDseu getBeaDseu() {
		requireLoaded();
		return mBeaDseu;
	}

	public void setBeaDseu(BeaDseu beaDseu) {
		mBeaDseu = beaDseu;
	}

	public BigDecimal getAzwoech() {
		requireLoaded();
		return mAzwoech;
	}

	public void setAzwoech(BigDecimal azwoech) {
		mAzwoech = azwoech;
	}

	public int getAzaegr() {
		requireLoaded();
		return mAzaegr;
	}

	public void setAzaegr(int azaegr) {
		mAzaegr = azaegr;
	}

	public Date getAzaebeg() {
		requireLoaded();
		return mAzaebeg;
	}

	public void setAzaebeg(Date azaebeg) {
		mAzaebeg = azaebeg;
	}

	public BigDecimal getAzduwoech() {
		requireLoaded();
		return mAzduwoech;
	}

	public void setAzduwoech(BigDecimal azduwoech) {
		mAzduwoech = azduwoech;
	}

	public BigDecimal getAtduwoe() {
		requireLoaded();
		return mAtduwoe;
	}

	public void setAtduwoe(BigDecimal atduwoe) {
		mAtduwoe = atduwoe;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbez createNew(BeaDseu beaDseu) {
		// The parent link is not copied, because bo comes from beaDseu.createDbez(). The five data
		// fields are assigned directly on bo, bypassing its setters.
		requireLoaded();
		BeaDbez bo = beaDseu.createDbez();
		bo.mAzwoech = mAzwoech;
		bo.mAzaegr = mAzaegr;
		bo.mAzaebeg = mAzaebeg;
		bo.mAzduwoech = mAzduwoech;
		bo.mAtduwoe = mAtduwoe;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
	}

	/**
	 * DBEZ070 weekly hours required; DBEZ: a change date only with a reason 1..12 and no reason
	 * without a date (DBEZ219); average hours and days per week only together (days 0.01..7.00, DBEZ250).
	 */
	public List<String> checkAttributes() {
		requireLoaded();
		// Each failed rule adds one text, so several problems are reported together; an empty list
		// means every rule passed.
		List<String> errorList = new ArrayList<>();
		if (mAzwoech == null) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(159));
		}
		// The date and the reason must come together. A null date with reason 3 fails, and so does
		// a date with reason 0 or with a negative reason.
		if ((mAzaebeg == null && mAzaegr != 0) || (mAzaebeg != null && mAzaegr <= 0)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(160));
		}
		// This range check is separate from the one above. Reason -1 without a date adds both
		// message 160 and message 161, while reason 13 with a date adds only 161.
		if (mAzaegr < 0 || mAzaegr > 12) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(161));
		}
		// Zero counts the same as null here. Hours 38.5 with days 0 adds message 162, while both
		// null, or both zero, pass.
		if (BigDecimalMapper.isZeroOrNull(mAzduwoech) != BigDecimalMapper.isZeroOrNull(mAtduwoe)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(162));
		}
		// Applied only when days are set; the bounds are inclusive. Days 0.005 or 7.5 add message
		// 163, while 0.01 and 7 pass.
		if (!BigDecimalMapper.isZeroOrNull(mAtduwoe)
				&& (mAtduwoe.compareTo(new java.math.BigDecimal("0.01")) < 0 || mAtduwoe.compareTo(java.math.BigDecimal.valueOf(7)) > 0)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(163));
		}
		return errorList;
	}

	@Override
	public String toString() {
		// Shows only the data values; the parent link and the object id are left out.
		return "BeaDbez [" + "azwoech=" + mAzwoech + ", " + "azaegr=" + mAzaegr + ", " + "azaebeg=" + mAzaebeg + ", " + "azduwoech=" + mAzduwoech + ", " + "atduwoe=" + mAtduwoe + "]";
	}
}
