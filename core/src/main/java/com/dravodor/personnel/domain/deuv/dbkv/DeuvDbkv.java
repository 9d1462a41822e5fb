/*
 * Holds the values of one DBKV block and leaves loading, saving and deleting to
 * DeuvDbkvPersistencyManager. The persistency manager fills the fields when a row is read.
 * createNew copies them into a fresh block attached to a DSME. compareToOld reports whether the
 * data changed against another block.
 */
package com.dravodor.personnel.domain.deuv.dbkv;

import com.dravodor.personnel.domain.deuv.DeuvRecord;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The DBKV block of a DEUV record, stored in its own row.
 */
public class DeuvDbkv extends DeuvRecord {
	private String mKennzst;
	private String mSvtg;
	private Date mZrbgkv;
	private Date mZrenkv;
	private BigDecimal mEzeg;
	private String mBygr;
	private String mKennzrk;
	private BigDecimal mLfdkv;
	private BigDecimal mLfdrv;
	private BigDecimal mLfdav;

	/**
	 * A new block whose priority comes from DeuvRecord, so it is saved after its record.
	 */
	public DeuvDbkv() {
		super();
	}

	/**
	 * Used by the persistency manager's query for rows read from the table; readOnly is handed to
	 * the base class.
	 */
	public DeuvDbkv(boolean readOnly) {
		super(readOnly);
	}

	@Override
	protected void load() {
		DeuvDbkvPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DeuvDbkvPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DeuvDbkvPersistencyManager.delete(this);
	}

	public String getKennzst() {
		return mKennzst;
	}

	public void setKennzst(String value) {
		mKennzst = value;
	}

	public String getSvtg() {
		return mSvtg;
	}

	public void setSvtg(String value) {
		mSvtg = value;
	}

	public Date getZrbgkv() {
		return mZrbgkv;
	}

	public void setZrbgkv(Date value) {
		mZrbgkv = value;
	}

	public Date getZrenkv() {
		return mZrenkv;
	}

	public void setZrenkv(Date value) {
		mZrenkv = value;
	}

	public BigDecimal getEzeg() {
		return mEzeg;
	}

	public void setEzeg(BigDecimal value) {
		mEzeg = value;
	}

	public String getBygr() {
		return mBygr;
	}

	public void setBygr(String value) {
		mBygr = value;
	}

	public String getKennzrk() {
		return mKennzrk;
	}

	public void setKennzrk(String value) {
		mKennzrk = value;
	}

	public BigDecimal getLfdkv() {
		return mLfdkv;
	}

	public void setLfdkv(BigDecimal value) {
		mLfdkv = value;
	}

	public BigDecimal getLfdrv() {
		return mLfdrv;
	}

	public void setLfdrv(BigDecimal value) {
		mLfdrv = value;
	}

	public BigDecimal getLfdav() {
		return mLfdav;
	}

	public void setLfdav(BigDecimal value) {
		mLfdav = value;
	}

	/** A new block with the same data, attached to the given DSME. */
	public DeuvDbkv createNew(DEUVDsme dsme) {
		// The block returned by dsme.attach receives the values by direct field assignment,
		// bypassing the setters. Object id, version, last user and timestamp are not copied, and
		// the Date and BigDecimal values are shared references, not copies.
		DeuvDbkv r = dsme.attach(new DeuvDbkv());
		r.mKennzst = mKennzst;
		r.mSvtg = mSvtg;
		r.mZrbgkv = mZrbgkv;
		r.mZrenkv = mZrenkv;
		r.mEzeg = mEzeg;
		r.mBygr = mBygr;
		r.mKennzrk = mKennzrk;
		r.mLfdkv = mLfdkv;
		r.mLfdrv = mLfdrv;
		r.mLfdav = mLfdav;
		return r;
	}

	/** True when the data differ from the other block. */
	public boolean compareToOld(DeuvDbkv other) {
		// A null other counts as a change. Every field goes through differs, so BigDecimal 1.0 and
		// 1.00 compare equal. mKennzst is not compared, so blocks that differ only there count as
		// unchanged.
		return other == null || differs(mSvtg, other.mSvtg) || differs(mZrbgkv, other.mZrbgkv) || differs(mZrenkv, other.mZrenkv) || differs(mEzeg, other.mEzeg) || differs(mBygr, other.mBygr) || differs(mKennzrk, other.mKennzrk) || differs(mLfdkv, other.mLfdkv) || differs(mLfdrv, other.mLfdrv) || differs(mLfdav, other.mLfdav);
	}
}
