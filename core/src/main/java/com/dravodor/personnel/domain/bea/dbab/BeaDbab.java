/*
 * Persistent record holding the Bortldkz, Bplz and Bort text fields for one DSAB, DSEU or DSNE
 * parent. Persistence goes through the beaDbabPersistencyManager bean. The createNew methods copy
 * the text fields into a fresh record obtained from a parent, and checkAttributes validates the
 * postcode.
 */
package com.dravodor.personnel.domain.bea.dbab;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.ArrayList;
import java.util.List;

/**
 * BeaDbab
 */
public class BeaDbab extends PersistentObject {

	private final BeaDbabPersistencyManager pm = UtilitiesManager.getBean("beaDbabPersistencyManager", BeaDbabPersistencyManager.class);

	/**
	 * BeaAccount passes 1 here; this record passes 10 to every superclass constructor.
	 */
	private static final int PRIORITY = 10;

	private BeaDsab mBeaDsab;
	private BeaDseu mBeaDseu;
	private BeaDsne mBeaDsne;
	private String mBortldkz;
	private String mBplz;
	private String mBort;

	public BeaDbab() {
		super(PRIORITY);
	}

	public BeaDbab(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbab(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDbab(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Each parent constructor sets exactly one of the three parent references and leaves the other
	 * two null.
	 */
	public BeaDbab(BeaDsab beaDsab) {
		this();
		mBeaDsab = beaDsab;
	}

	public BeaDbab(BeaDseu beaDseu) {
		this();
		mBeaDseu = beaDseu;
	}

	public BeaDbab(BeaDsne beaDsne) {
		this();
		mBeaDsne = beaDsne;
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

	/**
	 * Constant record identifier; unlike the getters, it does not call requireLoaded.
	 */
	public String getKennung() {
		return "DBAB";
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

	public BeaDsne getBeaDsne() {
		requireLoaded();
		return mBeaDsne;
	}

	public void setBeaDsne(BeaDsne beaDsne) {
		mBeaDsne = beaDsne;
	}

	public String getBortldkz() {
		requireLoaded();
		return mBortldkz;
	}

	public void setBortldkz(String bortldkz) {
		mBortldkz = bortldkz;
	}

	public String getBplz() {
		requireLoaded();
		return mBplz;
	}

	public void setBplz(String bplz) {
		mBplz = bplz;
	}

	public String getBort() {
		requireLoaded();
		return mBort;
	}

	public void setBort(String bort) {
		mBort = bort;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbab createNew(BeaDsab beaDsab) {
		// requireLoaded runs first so that the copied fields are the loaded ones. Only the three
		// text fields are copied; the object id, version and parent reference are those of the
		// record that createDbab returns.
		requireLoaded();
		BeaDbab bo = beaDsab.createDbab();
		bo.mBortldkz = mBortldkz;
		bo.mBplz = mBplz;
		bo.mBort = mBort;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbab createNew(BeaDseu beaDseu) {
		requireLoaded();
		BeaDbab bo = beaDseu.createDbab();
		bo.mBortldkz = mBortldkz;
		bo.mBplz = mBplz;
		bo.mBort = mBort;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbab createNew(BeaDsne beaDsne) {
		requireLoaded();
		BeaDbab bo = beaDsne.createDbab();
		bo.mBortldkz = mBortldkz;
		bo.mBplz = mBplz;
		bo.mBort = mBort;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
		mBortldkz = "";
		mBplz = "";
		mBort = "";
	}

	/**
	 * The place of employment needs a postcode; a German one (country D or empty) has exactly five
	 * digits.
	 */
	public List<String> checkAttributes() {
		requireLoaded();
		List<String> errorList = new ArrayList<>();
		// At most one message is returned. For example, a Bplz for which isNullString holds gives
		// entry 191, and Bortldkz "D" with Bplz "1234" gives 186. Bortldkz " D " with Bplz " 12345
		// " passes because both values are trimmed, and Bortldkz "A" with "1234" passes because
		// the five-digit rule applies only to D or empty.
		if (StringMapper.isNullString(mBplz)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(191));
		} else if ((StringMapper.isNullString(mBortldkz) || "D".equals(mBortldkz.trim()))
				&& !mBplz.trim().matches("[0-9]{5}")) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(186));
		}
		return errorList;
	}

	@Override
	public String toString() {
		// Prints only the three text fields; parent references are left out and requireLoaded is
		// not called.
		return "BeaDbab [" + "bortldkz=" + mBortldkz + ", " + "bplz=" + mBplz + ", " + "bort=" + mBort + "]";
	}
}
