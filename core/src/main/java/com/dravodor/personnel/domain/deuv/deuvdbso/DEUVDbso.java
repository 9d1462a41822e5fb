package com.dravodor.personnel.domain.deuv.deuvdbso;

import com.dravodor.personnel.domain.deuv.DeuvRecord;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import java.util.Date;

/**
 * The DBSO block of a DEUV record, stored in its own row.
 */
public class DEUVDbso extends DeuvRecord {
	private String mStornokennzeichen;
	private Date mBeginn;

	public DEUVDbso() {
		super();
	}

	public DEUVDbso(boolean readOnly) {
		super(readOnly);
	}

	@Override
	protected void load() {
		DEUVDbsoPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVDbsoPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDbsoPersistencyManager.delete(this);
	}

	public String getStornokennzeichen() {
		return mStornokennzeichen;
	}

	public void setStornokennzeichen(String value) {
		mStornokennzeichen = value;
	}

	public Date getBeginn() {
		return mBeginn;
	}

	public void setBeginn(Date value) {
		mBeginn = value;
	}

	/** A new block with the same data, attached to the given DSME. */
	public DEUVDbso createNew(DEUVDsme dsme) {
		// Copies the cancellation flag and the beginning; identity and version are not copied, and
		// the Date is shared with this block.
		DEUVDbso r = dsme.attach(new DEUVDbso());
		r.mStornokennzeichen = mStornokennzeichen;
		r.mBeginn = mBeginn;
		return r;
	}

	/** True when the data differ from the other block. */
	public boolean compareToOld(DEUVDbso other) {
		// A null other counts as changed. Only the beginning is compared, so a block that differs
		// only in the cancellation flag counts as unchanged.
		return other == null || differs(mBeginn, other.mBeginn);
	}
}
