/*
 * Holds the birth data of a DEUV record: birth name, prefix, affix, date, sex, place and country.
 * Persistence goes through DEUVDbgbPersistencyManager via the three overridden hooks. fill takes
 * values from PersonalCurrentData, createNew copies the block under another DSME, and compareToOld
 * tells whether any birth field changed.
 */
package com.dravodor.personnel.domain.deuv.deuvdbgb;

import com.dravodor.personnel.domain.deuv.DeuvRecord;
import com.dravodor.personnel.domain.deuv.deuvaccount.PersonalCurrentData;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import java.util.Date;

/**
 * The DBGB block of a DEUV record, stored in its own row.
 */
public class DEUVDbgb extends DeuvRecord {
	private String mGebname;
	private String mGebvorsatzwort;
	private String mGebnamenszusatz;
	private Date mGebdatum;
	private String mGeschlecht;
	private String mGebort;
	private String mGebland;

	public DEUVDbgb() {
		super();
	}

	public DEUVDbgb(boolean readOnly) {
		super(readOnly);
	}

	/**
	 * These are persistence hooks declared by DeuvRecord, and each hands this object to the static
	 * manager in the same package.
	 */
	@Override
	protected void load() {
		DEUVDbgbPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVDbgbPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDbgbPersistencyManager.delete(this);
	}

	public String getGebname() {
		return mGebname;
	}

	public void setGebname(String value) {
		mGebname = value;
	}

	public String getGebvorsatzwort() {
		return mGebvorsatzwort;
	}

	public void setGebvorsatzwort(String value) {
		mGebvorsatzwort = value;
	}

	public String getGebnamenszusatz() {
		return mGebnamenszusatz;
	}

	public void setGebnamenszusatz(String value) {
		mGebnamenszusatz = value;
	}

	public Date getGebdatum() {
		return mGebdatum;
	}

	public void setGebdatum(Date value) {
		mGebdatum = value;
	}

	public String getGeschlecht() {
		return mGeschlecht;
	}

	public void setGeschlecht(String value) {
		mGeschlecht = value;
	}

	public String getGebort() {
		return mGebort;
	}

	public void setGebort(String value) {
		mGebort = value;
	}

	public String getGebland() {
		return mGebland;
	}

	public void setGebland(String value) {
		mGebland = value;
	}

	/** A new block with the same data, attached to the given DSME. */
	public DEUVDbgb createNew(DEUVDsme dsme) {
		// Only the seven birth fields are copied, not the object id or version, so the copy is a
		// separate record. The birth date shares the same Date instance and is not cloned.
		DEUVDbgb r = dsme.attach(new DEUVDbgb());
		r.mGebname = mGebname;
		r.mGebvorsatzwort = mGebvorsatzwort;
		r.mGebnamenszusatz = mGebnamenszusatz;
		r.mGebdatum = mGebdatum;
		r.mGeschlecht = mGeschlecht;
		r.mGebort = mGebort;
		r.mGebland = mGebland;
		return r;
	}

	/** True when the data differ from the other block. */
	public boolean compareToOld(DEUVDbgb other) {
		// A null other counts as different. Otherwise evaluation stops at the first differing
		// field, and all seven birth fields take part.
		return other == null || differs(mGebname, other.mGebname) || differs(mGebvorsatzwort, other.mGebvorsatzwort) || differs(mGebnamenszusatz, other.mGebnamenszusatz) || differs(mGebdatum, other.mGebdatum) || differs(mGeschlecht, other.mGeschlecht) || differs(mGebort, other.mGebort) || differs(mGebland, other.mGebland);
	}

	/** fills the block from the personal data */
	public DEUVDbgb fill(PersonalCurrentData data) {
		// Without insurance data, the three birth-name fields keep their previous values instead
		// of being cleared.
		if (data.getInsurance() != null) {
			mGebname = data.getInsurance().getNameAtBirth();
			mGebvorsatzwort = data.getInsurance().getNamePrefixAtBirth();
			mGebnamenszusatz = data.getInsurance().getNameAffixAtBirth();
		}
		// The date of birth is always overwritten, even with null. fill never touches the
		// birthplace or birth country.
		mGebdatum = data.getDateOfBirth();
		if (data.getMaster() != null && data.getMaster().getSex() != null) {
			// Keeps only the first letter of the enum constant's name, so a constant named, say,
			// FEMALE gives "F". A missing master or sex leaves the old value in place.
			mGeschlecht = data.getMaster().getSex().name().substring(0, 1);
		}
		return this;
	}
}
