/*
 * Holds one BEADBSA record, which can be linked to a BeaDsab, BeaDseu or BeaDsne parent, with text
 * and date values and the id, version and audit data kept by PersistentObject.
 * BeaDbsaPersistencyManager handles loading, saving and deleting through the overridden hooks.
 * Getters call requireLoaded first, and setters only assign. There is one constructor and one
 * createNew per parent type, and persgra can also be set from a number.
 */
package com.dravodor.personnel.domain.bea.dbsa;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * BeaDbsa
 */
public class BeaDbsa extends PersistentObject {

	/**
	 * Looked up once per instance, when the object is created.
	 */
	private final BeaDbsaPersistencyManager pm = UtilitiesManager.getBean("beaDbsaPersistencyManager", BeaDbsaPersistencyManager.class);

	private static final int PRIORITY = 10;

	private BeaDsab mBeaDsab;
	private BeaDseu mBeaDseu;
	private BeaDsne mBeaDsne;
	private String mBygra;
	private String mPersgra;
	private String mKnapprv;
	private Date mKnapprvbeg;
	private String mTtsc;

	public BeaDbsa() {
		super(PRIORITY);
	}

	public BeaDbsa(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbsa(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * The persistency manager, in the same package, uses this to build query results.
	 */
	protected BeaDbsa(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Each of these three constructors sets exactly one of the three parent links, so an object
	 * made this way has the other two null.
	 */
	public BeaDbsa(BeaDsab beaDsab) {
		this();
		mBeaDsab = beaDsab;
	}

	public BeaDbsa(BeaDseu beaDseu) {
		this();
		mBeaDseu = beaDseu;
	}

	public BeaDbsa(BeaDsne beaDsne) {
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

	public String getKennung() {
		// Fixed code, identical for all instances.
		return "DBSA";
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

	public String getBygra() {
		requireLoaded();
		return mBygra;
	}

	public void setBygra(String bygra) {
		mBygra = bygra;
	}

	public String getPersgra() {
		requireLoaded();
		return mPersgra;
	}

	public void setPersgra(String persgra) {
		mPersgra = persgra;
	}

	public String getKnapprv() {
		requireLoaded();
		return mKnapprv;
	}

	public void setKnapprv(String knapprv) {
		mKnapprv = knapprv;
	}

	public Date getKnapprvbeg() {
		requireLoaded();
		return mKnapprvbeg;
	}

	public void setKnapprvbeg(Date knapprvbeg) {
		mKnapprvbeg = knapprvbeg;
	}

	public String getTtsc() {
		requireLoaded();
		return mTtsc;
	}

	public void setTtsc(String ttsc) {
		mTtsc = ttsc;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbsa createNew(BeaDsab beaDsab) {
		requireLoaded();
		// The new object comes from BeaDsab's createDbsa; only the five data fields are copied,
		// and the parent links are left as that factory set them.
		BeaDbsa bo = beaDsab.createDbsa();
		bo.mBygra = mBygra;
		bo.mPersgra = mPersgra;
		bo.mKnapprv = mKnapprv;
		bo.mKnapprvbeg = mKnapprvbeg;
		bo.mTtsc = mTtsc;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbsa createNew(BeaDseu beaDseu) {
		requireLoaded();
		// Same copy as the BeaDsab overload, but the target comes from BeaDseu's createDbsa.
		BeaDbsa bo = beaDseu.createDbsa();
		bo.mBygra = mBygra;
		bo.mPersgra = mPersgra;
		bo.mKnapprv = mKnapprv;
		bo.mKnapprvbeg = mKnapprvbeg;
		bo.mTtsc = mTtsc;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbsa createNew(BeaDsne beaDsne) {
		requireLoaded();
		// Same copy again, with the target supplied by BeaDsne's createDbsa.
		BeaDbsa bo = beaDsne.createDbsa();
		bo.mBygra = mBygra;
		bo.mPersgra = mPersgra;
		bo.mKnapprv = mKnapprv;
		bo.mKnapprvbeg = mKnapprvbeg;
		bo.mTtsc = mTtsc;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
		// Only the four String fields change; the start date keeps its value, and the parent links
		// do too.
		mBygra = "";
		mPersgra = "";
		mKnapprv = "";
		mTtsc = "";
	}

	/** Personengruppe as a number (stored as its text). */
	public void setPersgra(int persgra) {
		// Stores the decimal text of the number, so for example 7 becomes "7" and -12 becomes
		// "-12", and getPersgra then returns that text.
		mPersgra = String.valueOf(persgra);
	}

	@Override
	public String toString() {
		// Shows the five data fields only, not the parent links or the bookkeeping values.
		return "BeaDbsa [" + "bygra=" + mBygra + ", " + "persgra=" + mPersgra + ", " + "knapprv=" + mKnapprv + ", " + "knapprvbeg=" + mKnapprvbeg + ", " + "ttsc=" + mTtsc + "]";
	}
}
