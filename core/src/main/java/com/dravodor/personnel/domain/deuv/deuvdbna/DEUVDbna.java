/*
 * Holds the name data of a DEUV record: surname, first name, prefix, affix, title and a change
 * field. The persistence hooks delegate to DEUVDbnaPersistencyManager. fill takes names from
 * PersonalCurrentData, createNew copies the block under another DSME, and compareToOld checks the
 * five name fields for changes.
 */
package com.dravodor.personnel.domain.deuv.deuvdbna;

import com.dravodor.personnel.domain.deuv.DeuvRecord;
import com.dravodor.personnel.domain.deuv.deuvaccount.PersonalCurrentData;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;

/**
 * The DBNA block of a DEUV record, stored in its own row.
 */
public class DEUVDbna extends DeuvRecord {
	private String mFamilienname;
	private String mVorname;
	private String mVorsatzwort;
	private String mNamenszusatz;
	private String mTitel;
	private String mAenderung;

	public DEUVDbna() {
		super();
	}

	public DEUVDbna(boolean readOnly) {
		super(readOnly);
	}

	/**
	 * Overrides of DeuvRecord's hooks that pass this object to the static manager.
	 */
	@Override
	protected void load() {
		DEUVDbnaPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVDbnaPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDbnaPersistencyManager.delete(this);
	}

	public String getFamilienname() {
		return mFamilienname;
	}

	public void setFamilienname(String value) {
		mFamilienname = value;
	}

	public String getVorname() {
		return mVorname;
	}

	public void setVorname(String value) {
		mVorname = value;
	}

	public String getVorsatzwort() {
		return mVorsatzwort;
	}

	public void setVorsatzwort(String value) {
		mVorsatzwort = value;
	}

	public String getNamenszusatz() {
		return mNamenszusatz;
	}

	public void setNamenszusatz(String value) {
		mNamenszusatz = value;
	}

	public String getTitel() {
		return mTitel;
	}

	public void setTitel(String value) {
		mTitel = value;
	}

	public String getAenderung() {
		return mAenderung;
	}

	public void setAenderung(String value) {
		mAenderung = value;
	}

	/** A new block with the same data, attached to the given DSME. */
	public DEUVDbna createNew(DEUVDsme dsme) {
		// All six data fields, mAenderung included, are copied, but the object id and version are
		// not, so the copy is stored as a separate row.
		DEUVDbna r = dsme.attach(new DEUVDbna());
		r.mFamilienname = mFamilienname;
		r.mVorname = mVorname;
		r.mVorsatzwort = mVorsatzwort;
		r.mNamenszusatz = mNamenszusatz;
		r.mTitel = mTitel;
		r.mAenderung = mAenderung;
		return r;
	}

	/** True when the data differ from the other block. */
	public boolean compareToOld(DEUVDbna other) {
		// mAenderung is not compared, so a change only there reports no difference. A null other
		// always counts as different.
		return other == null || differs(mFamilienname, other.mFamilienname) || differs(mVorname, other.mVorname) || differs(mVorsatzwort, other.mVorsatzwort) || differs(mNamenszusatz, other.mNamenszusatz) || differs(mTitel, other.mTitel);
	}

	/** fills the block from the personal data */
	public DEUVDbna fill(PersonalCurrentData data) {
		// Sets the five name fields from data and leaves mAenderung unchanged.
		mFamilienname = surname(data);
		mVorname = data.getFirstname();
		// Without a master record, prefix, affix and title are cleared to null, while the first
		// name always comes straight from data.
		mVorsatzwort = data.getMaster() == null ? null : data.getMaster().getNamePrefix();
		mNamenszusatz = data.getMaster() == null ? null : data.getMaster().getNameAffix();
		mTitel = data.getMaster() == null ? null : data.getMaster().getTitle();
		return this;
	}

	/**
	 * Turns the checked BusinessDomainException from getSurname into an IllegalStateException with
	 * it as cause, so fill declares no checked exception.
	 */
	private static String surname(PersonalCurrentData data) {
		try {
			return data.getSurname();
		} catch (com.dravodor.base.exception.BusinessDomainException e) {
			throw new IllegalStateException(e);
		}
	}
}
