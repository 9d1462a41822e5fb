/*
 * Holds one hazard tariff row of a DSSD in memory and hands loading, saving and deleting to one
 * shared UvDssdDbgtPersistencyManager. Every getter calls requireLoaded before it returns a field,
 * while setters assign directly, so the manager can fill an object field by field.
 */
package com.dravodor.personnel.domain.uv.dssd.dbgt;

import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/** DBGT block of a DSSD: one hazard tariff position (Gefahrtarifstelle) of the membership. */
public class UvDssdDbgt extends PersistentObject {
	/**
	 * Passed to PersistentObject by the no-argument and read-only constructors; the DSSD
	 * constructor reaches it through this().
	 */
	private static final int PRIORITY = 10;
	/**
	 * One manager shared by all instances; it keeps no state and fetches its DAO on every call.
	 */
	private static final UvDssdDbgtPersistencyManager PM = new UvDssdDbgtPersistencyManager();

	/**
	 * Owning DSSD; when filled from a row, this is a UvDssd built from the stored object id alone.
	 */
	private UvDssd mUvDssd;
	private String mBbnrgt;
	private String mGtst;
	private String mGtstName;
	private Date mGtstVon;
	private Date mGtstBis;

	public UvDssdDbgt() {
		super(PRIORITY);
	}

	public UvDssdDbgt(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new block of the given DSSD. */
	public UvDssdDbgt(UvDssd uvDssd) {
		// Chains to the no-argument constructor so the priority is set before the owning DSSD is
		// stored.
		this();
		mUvDssd = uvDssd;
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

	public UvDssd getUvDssd() {
		requireLoaded();
		return mUvDssd;
	}

	public void setUvDssd(UvDssd value) {
		mUvDssd = value;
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

	public String getGtstName() {
		requireLoaded();
		return mGtstName;
	}

	public void setGtstName(String value) {
		mGtstName = value;
	}

	public Date getGtstVon() {
		requireLoaded();
		return mGtstVon;
	}

	public void setGtstVon(Date value) {
		mGtstVon = value;
	}

	public Date getGtstBis() {
		requireLoaded();
		return mGtstBis;
	}

	public void setGtstBis(Date value) {
		mGtstBis = value;
	}
}
