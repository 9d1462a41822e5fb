package com.dravodor.personnel.domain.deuv.deuvdbst;

import com.dravodor.personnel.domain.deuv.DeuvRecord;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;

/**
 * The DBST block of a DEUV record, stored in its own row.
 */
public class DEUVDbst extends DeuvRecord {
	/**
	 * Steuerart is an int, so an unset block holds 0 and cannot be told apart from a stored 0, in
	 * copies or in comparisons.
	 */
	private int mSteuerart;
	private String mStag;
	private String mIdnran;

	public DEUVDbst() {
		super();
	}

	public DEUVDbst(boolean readOnly) {
		super(readOnly);
	}

	@Override
	protected void load() {
		DEUVDbstPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVDbstPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDbstPersistencyManager.delete(this);
	}

	public int getSteuerart() {
		return mSteuerart;
	}

	public void setSteuerart(int value) {
		mSteuerart = value;
	}

	public String getStag() {
		return mStag;
	}

	public void setStag(String value) {
		mStag = value;
	}

	public String getIdnran() {
		return mIdnran;
	}

	public void setIdnran(String value) {
		mIdnran = value;
	}

	/** A new block with the same data, attached to the given DSME. */
	public DEUVDbst makeCopy(DEUVDsme dsme) {
		// Same contract as createNew on the other blocks: object id, version and audit fields are
		// not copied.
		DEUVDbst r = dsme.attach(new DEUVDbst());
		r.mSteuerart = mSteuerart;
		r.mStag = mStag;
		r.mIdnran = mIdnran;
		return r;
	}

	/** True when the data differ from the other block. */
	public boolean compareToOld(DEUVDbst other) {
		// A null other counts as changed; all three fields are compared.
		return other == null || differs(mSteuerart, other.mSteuerart) || differs(mStag, other.mStag) || differs(mIdnran, other.mIdnran);
	}
}
