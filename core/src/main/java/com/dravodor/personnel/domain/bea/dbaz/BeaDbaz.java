/*
 * Holds one DBAZ record: a link to its parent BeaDsab, the weekly working time, the reason of the
 * change and two further values. Loading, saving and deletion go to the BeaDbazPersistencyManager
 * bean. Every getter calls requireLoaded before returning its field, while setters only assign, so
 * the manager's fill can set values without going through it. checkAttributes returns messages
 * instead of throwing.
 */
package com.dravodor.personnel.domain.bea.dbaz;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BeaDbaz
 */
public class BeaDbaz extends PersistentObject {

	/**
	 * Resolved once per instance, when the object is constructed.
	 */
	private final BeaDbazPersistencyManager pm = UtilitiesManager.getBean("beaDbazPersistencyManager", BeaDbazPersistencyManager.class);

	private static final int PRIORITY = 10;

	private BeaDsab mBeaDsab;
	private BigDecimal mAzwoech;
	private BigDecimal mAzvg;
	private int mAzaegr;
	private Date mAzaebeg;

	public BeaDbaz() {
		super(PRIORITY);
	}

	public BeaDbaz(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbaz(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDbaz(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Chains to this() so the base is set up as in the no-argument constructor, then links the
	 * parent.
	 */
	public BeaDbaz(BeaDsab beaDsab) {
		this();
		mBeaDsab = beaDsab;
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
		return "DBAZ";
	}

	public BeaDsab getBeaDsab() {
		requireLoaded();
		return mBeaDsab;
	}

	public void setBeaDsab(BeaDsab beaDsab) {
		mBeaDsab = beaDsab;
	}

	public BigDecimal getAzwoech() {
		requireLoaded();
		return mAzwoech;
	}

	public void setAzwoech(BigDecimal azwoech) {
		mAzwoech = azwoech;
	}

	public BigDecimal getAzvg() {
		requireLoaded();
		return mAzvg;
	}

	public void setAzvg(BigDecimal azvg) {
		mAzvg = azvg;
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

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbaz createNew(BeaDsab beaDsab) {
		// The copy shares the same BigDecimal and Date instances. The parent link, object id and
		// version are not copied; they are whatever createDbaz gives the new object.
		requireLoaded();
		BeaDbaz bo = beaDsab.createDbaz();
		bo.mAzwoech = mAzwoech;
		bo.mAzvg = mAzvg;
		bo.mAzaegr = mAzaegr;
		bo.mAzaebeg = mAzaebeg;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
	}

	/**
	 * DBAZ070: the weekly working time is required unless the reason of the change is 2 or 11.
	 */
	public List<String> checkAttributes() {
		requireLoaded();
		List<String> errorList = new ArrayList<>();
		// Example: reason 5 with a null or zero weekly time adds the message; reason 2 or 11 adds
		// nothing, whatever the weekly time.
		if (mAzaegr != 2 && mAzaegr != 11 && BigDecimalMapper.isZeroOrNull(mAzwoech)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(156));
		}
		// An empty list means the record passed.
		return errorList;
	}

	@Override
	public String toString() {
		return "BeaDbaz [" + "azwoech=" + mAzwoech + ", " + "azvg=" + mAzvg + ", " + "azaegr=" + mAzaegr + ", " + "azaebeg=" + mAzaebeg + "]";
	}
}
