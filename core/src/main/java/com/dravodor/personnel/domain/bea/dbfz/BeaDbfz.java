/*
 * Holds one stored record with optional links to a BeaDsab and a BeaDseu parent, plus a start
 * date, a kind code and an end date. Load, save and delete go to the BeaDbfzPersistencyManager
 * bean. Getters call requireLoaded first, while setters assign directly. There is one createNew
 * per parent kind, and each copies the three data values into a record made by that parent.
 * checkAttributes checks the end date and kind against an end limit supplied by the caller.
 */
package com.dravodor.personnel.domain.bea.dbfz;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BeaDbfz
 */
public class BeaDbfz extends PersistentObject {

	private final BeaDbfzPersistencyManager pm = UtilitiesManager.getBean("beaDbfzPersistencyManager", BeaDbfzPersistencyManager.class);

	private static final int PRIORITY = 10;

	private BeaDsab mBeaDsab;
	private BeaDseu mBeaDseu;
	private Date mFehlbeg;
	private String mFehlart;
	private Date mFehlend;

	public BeaDbfz() {
		super(PRIORITY);
	}

	public BeaDbfz(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbfz(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDbfz(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Each parent constructor sets only its own link and leaves the other one null.
	 */
	public BeaDbfz(BeaDsab beaDsab) {
		this();
		mBeaDsab = beaDsab;
	}

	public BeaDbfz(BeaDseu beaDseu) {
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
		return "DBFZ";
	}

	public BeaDsab getBeaDsab() {
		requireLoaded();
		return mBeaDsab;
	}

	public void setBeaDsab(BeaDsab beaDsab) {
		mBeaDsab = beaDsab;
	}

	public BeaDseu getBeaDseu() {
		requireLoaded();
		return mBeaDseu;
	}

	public void setBeaDseu(BeaDseu beaDseu) {
		mBeaDseu = beaDseu;
	}

	public Date getFehlbeg() {
		requireLoaded();
		return mFehlbeg;
	}

	public void setFehlbeg(Date fehlbeg) {
		mFehlbeg = fehlbeg;
	}

	public String getFehlart() {
		requireLoaded();
		return mFehlart;
	}

	public void setFehlart(String fehlart) {
		mFehlart = fehlart;
	}

	public Date getFehlend() {
		requireLoaded();
		return mFehlend;
	}

	public void setFehlend(Date fehlend) {
		mFehlend = fehlend;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbfz createNew(BeaDsab beaDsab) {
		requireLoaded();
		// Only the three data fields are copied; the new record's parent links come from
		// beaDsab.createDbfz(), not from this record.
		BeaDbfz bo = beaDsab.createDbfz();
		bo.mFehlbeg = mFehlbeg;
		bo.mFehlart = mFehlart;
		bo.mFehlend = mFehlend;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbfz createNew(BeaDseu beaDseu) {
		requireLoaded();
		// Same copy as the BeaDsab overload, but the new record is made by beaDseu.createDbfz().
		BeaDbfz bo = beaDseu.createDbfz();
		bo.mFehlbeg = mFehlbeg;
		bo.mFehlart = mFehlart;
		bo.mFehlend = mFehlend;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
		mFehlart = "";
	}

	/**
	 * DBFZ120: an absence must not end after the end of the employment; DBFZ140: an open absence
	 * (no end) is only allowed with kind 11.
	 */
	public List<String> checkAttributes(Date end) {
		requireLoaded();
		List<String> errorList = new ArrayList<>();
		// A null end date and the VDate maximum date both count as an open absence.
		if (mFehlend == null || VDate.isDateMax(mFehlend)) {
			// Written as "11".equals so that a null kind fails the check instead of throwing. An
			// open record with kind null or "05" adds message 167, and kind "11" adds nothing.
			if (!"11".equals(mFehlart)) {
				errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(167));
			}
		} else if (end != null && DateHelper.after(mFehlend, end)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(166));
		}
		return errorList;
	}

	@Override
	public String toString() {
		// Shows only the three data values; the parent links and ids are left out.
		return "BeaDbfz [" + "fehlbeg=" + mFehlbeg + ", " + "fehlart=" + mFehlart + ", " + "fehlend=" + mFehlend + "]";
	}
}
