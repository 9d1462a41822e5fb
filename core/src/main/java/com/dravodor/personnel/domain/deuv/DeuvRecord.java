package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.deuv.deuvdsfz.DEUVDsfz;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A data block (DBME, DBNA, DBGB, ...) of a DSME or DSFZ record. It keeps the object id of its
 * record; a new record gets its object id on save, which runs before the blocks (lower priority
 * number), so the block reads the id from the record when it is saved itself.
 */
public abstract class DeuvRecord extends PersistentObject {
	/**
	 * Blocks are saved after their record, which has a lower priority number, so the record
	 * already holds its object id.
	 */
	public static final int PRIORITY = 3;

	private DEUVDsme mDEUVDsme;
	private String mOidDEUVDsme;
	private DEUVDsfz mDEUVDsfz;
	private String mOidDEUVDsfz;

	/** A new block. */
	protected DeuvRecord() {
		super(PRIORITY);
	}

	/** A block read from its row. */
	protected DeuvRecord(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public DEUVDsme getDEUVDsme() {
		return mDEUVDsme;
	}

	public void setDEUVDsme(DEUVDsme dsme) {
		mDEUVDsme = dsme;
		// A record that is set replaces a stored id, so the id is read from the record once it is
		// saved.
		mOidDEUVDsme = null;
	}

	public String getOidDEUVDsme() {
		// A linked record wins over the stored id, because a new record only gets its id on save.
		return mDEUVDsme != null ? mDEUVDsme.getObjectid() : mOidDEUVDsme;
	}

	public void setOidDEUVDsme(String oid) {
		mOidDEUVDsme = oid;
	}

	public DEUVDsfz getDEUVDsfz() {
		return mDEUVDsfz;
	}

	public void setDEUVDsfz(DEUVDsfz dsfz) {
		mDEUVDsfz = dsfz;
		mOidDEUVDsfz = null;
	}

	public String getOidDEUVDsfz() {
		return mDEUVDsfz != null ? mDEUVDsfz.getObjectid() : mOidDEUVDsfz;
	}

	public void setOidDEUVDsfz(String oid) {
		mOidDEUVDsfz = oid;
	}

	/** Detaches the block from its DSME: a new block is no longer saved, a stored one is deleted. */
	public void clearDsmeAssociation() {
		if (mDEUVDsme != null) {
			mDEUVDsme.detach(this);
		}
		discard();
	}

	/** Takes a new block out of the unit of work, or deletes a stored one on the next flush. */
	public void discard() {
		// A new block was never stored, so it is only taken out. A stored block is registered for
		// deletion once.
		if (isNew()) {
			unregister();
			setDestroyed(true);
		} else if (!isDestroyed()) {
			registerForDelete();
			setDestroyed(true);
		}
	}

	@Override
	public void destroy() {
		// The guard keeps a block from being registered for deletion twice.
		if (!isDestroyed()) {
			registerForDelete();
			setDestroyed(true);
		}
	}

	protected static boolean differs(Object a, Object b) {
		// BigDecimal values are compared by compareTo so that 1.0 and 1.00 do not count as a
		// difference, as equals would make them.
		if (a instanceof java.math.BigDecimal && b instanceof java.math.BigDecimal) {
			return ((java.math.BigDecimal) a).compareTo((java.math.BigDecimal) b) != 0;
		}
		return a == null ? b != null : !a.equals(b);
	}
}
