/*
 * Persistent object for one DBGT block of a DSLN, holding its owning UvDsln, the tariff position
 * codes, two sums that start at zero, an insured count and a list of employee beans. Loading,
 * saving and deleting all go through one shared static UvDslnDbgtPersistencyManager. That manager
 * maps neither the beans nor any other list, so beans exist only in memory and a block read from
 * the database starts with none.
 */
package com.dravodor.personnel.domain.uv.dsln.dbgt;

import com.dravodor.personnel.domain.uv.UvelnEmployeeBean;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DBGT block of a DSLN: remuneration (UV-Entgelt), working hours and number of insured persons of
 * one hazard tariff position. The persons counted are kept as beans for the protocol.
 */
public class UvDslnDbgt extends PersistentObject {
	private static final int PRIORITY = 10;
	/**
	 * Shared by every block; the manager has no fields, so one instance serves all of them.
	 */
	private static final UvDslnDbgtPersistencyManager PM = new UvDslnDbgtPersistencyManager();

	private UvDsln mUvDsln;
	private String mBbnrgt;
	private String mGtst;
	/**
	 * Both sums start at zero so a new block has defined amounts; fill replaces them with whatever
	 * the row holds.
	 */
	private BigDecimal mUvegsumme = BigDecimal.ZERO;
	private BigDecimal mArbstdsumme = BigDecimal.ZERO;
	private int mAnzversgtst;
	/**
	 * Final and only grown through addEmployeeBean; makeCopy copies its entries into the copy's
	 * own list.
	 */
	private final List<UvelnEmployeeBean> mEmployeeBeans = new ArrayList<>();

	public UvDslnDbgt() {
		super(PRIORITY);
	}

	public UvDslnDbgt(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new block of the given DSLN. */
	public UvDslnDbgt(UvDsln uvDsln) {
		// The block is created through the no-argument constructor and only then linked to its
		// owner.
		this();
		mUvDsln = uvDsln;
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/** A new block with the data of this one for the DSLN {@code owner}. */
	public UvDslnDbgt makeCopy(UvDsln owner) {
		// Fields are read directly below, bypassing the getters, so the loaded check is made once
		// here. The copy is built through the owner constructor, so none of this block's identity
		// is carried over; it shares the BigDecimal values and bean objects, but adding to one
		// list later does not change the other.
		requireLoaded();
		UvDslnDbgt copy = new UvDslnDbgt(owner);
		copy.mBbnrgt = mBbnrgt;
		copy.mGtst = mGtst;
		copy.mUvegsumme = mUvegsumme;
		copy.mArbstdsumme = mArbstdsumme;
		copy.mAnzversgtst = mAnzversgtst;
		copy.mEmployeeBeans.addAll(mEmployeeBeans);
		return copy;
	}

	public void addEmployeeBean(UvelnEmployeeBean bean) {
		mEmployeeBeans.add(bean);
	}

	public List<UvelnEmployeeBean> getEmployeeBeans() {
		// A read-only view that still shows beans added afterwards; changes must go through
		// addEmployeeBean.
		return Collections.unmodifiableList(mEmployeeBeans);
	}

	public UvDsln getUvDsln() {
		// Getters call requireLoaded first; setters assign directly, which is what fill in the
		// persistency manager uses.
		requireLoaded();
		return mUvDsln;
	}

	public void setUvDsln(UvDsln value) {
		mUvDsln = value;
	}

	public String getBbnrgt() {
		requireLoaded();
		return mBbnrgt;
	}

	public void setBbnrgt(String value) {
		mBbnrgt = value;
	}

	public String getGtst() {
		requireLoaded();
		return mGtst;
	}

	public void setGtst(String value) {
		mGtst = value;
	}

	public BigDecimal getUvegsumme() {
		requireLoaded();
		return mUvegsumme;
	}

	public void setUvegsumme(BigDecimal value) {
		mUvegsumme = value;
	}

	public BigDecimal getArbstdsumme() {
		requireLoaded();
		return mArbstdsumme;
	}

	public void setArbstdsumme(BigDecimal value) {
		mArbstdsumme = value;
	}

	public int getAnzversgtst() {
		requireLoaded();
		return mAnzversgtst;
	}

	public void setAnzversgtst(int value) {
		mAnzversgtst = value;
	}
}
