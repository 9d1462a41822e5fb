/*
 * Holds the address fields of a DBAN block; the DeuvRecord hooks load, save and delete it through
 * DEUVDbanPersistencyManager. fill takes the address from the personal master data, and createNew
 * copies it to a block under another DSME. compareToOld tells whether the address differs from an
 * earlier block.
 */
package com.dravodor.personnel.domain.deuv.deuvdban;

import com.dravodor.personnel.domain.deuv.DeuvRecord;
import com.dravodor.personnel.domain.deuv.deuvaccount.PersonalCurrentData;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;

/**
 * The DBAN block of a DEUV record, stored in its own row.
 */
public class DEUVDban extends DeuvRecord {
	private String mLaenderkennz;
	private String mPostleitzahl;
	private String mWohnort;
	private String mStrasse;
	private String mHausnummer;
	private String mAnschriftenzusatz;

	public DEUVDban() {
		super();
	}

	public DEUVDban(boolean readOnly) {
		super(readOnly);
	}

	@Override
	protected void load() {
		DEUVDbanPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVDbanPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDbanPersistencyManager.delete(this);
	}

	public String getLaenderkennz() {
		return mLaenderkennz;
	}

	public void setLaenderkennz(String value) {
		mLaenderkennz = value;
	}

	public String getPostleitzahl() {
		return mPostleitzahl;
	}

	public void setPostleitzahl(String value) {
		mPostleitzahl = value;
	}

	public String getWohnort() {
		return mWohnort;
	}

	public void setWohnort(String value) {
		mWohnort = value;
	}

	public String getStrasse() {
		return mStrasse;
	}

	public void setStrasse(String value) {
		mStrasse = value;
	}

	public String getHausnummer() {
		return mHausnummer;
	}

	public void setHausnummer(String value) {
		mHausnummer = value;
	}

	public String getAnschriftenzusatz() {
		return mAnschriftenzusatz;
	}

	public void setAnschriftenzusatz(String value) {
		mAnschriftenzusatz = value;
	}

	/** A new block with the same data, attached to the given DSME. */
	public DEUVDban createNew(DEUVDsme dsme) {
		// The fresh block is attached to dsme first, and the returned block then gets the six
		// fields. Nothing else of this block's record state is carried over.
		DEUVDban r = dsme.attach(new DEUVDban());
		r.mLaenderkennz = mLaenderkennz;
		r.mPostleitzahl = mPostleitzahl;
		r.mWohnort = mWohnort;
		r.mStrasse = mStrasse;
		r.mHausnummer = mHausnummer;
		r.mAnschriftenzusatz = mAnschriftenzusatz;
		return r;
	}

	/** True when the data differ from the other block. */
	public boolean compareToOld(DEUVDban other) {
		// A null other always counts as different. Otherwise the result is true as soon as any one
		// of the six fields differs, as DeuvRecord.differs judges it.
		return other == null || differs(mLaenderkennz, other.mLaenderkennz) || differs(mPostleitzahl, other.mPostleitzahl) || differs(mWohnort, other.mWohnort) || differs(mStrasse, other.mStrasse) || differs(mHausnummer, other.mHausnummer) || differs(mAnschriftenzusatz, other.mAnschriftenzusatz);
	}

	/** fills the block from the personal data */
	public DEUVDban fill(PersonalCurrentData data) {
		// Without master data nothing changes. In both cases the country code is left as
		// setLaenderkennz or an earlier copy set it, since the master data are not asked for it.
		if (data.getMaster() != null) {
			mPostleitzahl = data.getMaster().getPostalCode();
			mWohnort = data.getMaster().getDomicile();
			mStrasse = data.getMaster().getStreet();
			mHausnummer = data.getMaster().getStreetNumber();
			mAnschriftenzusatz = data.getMaster().getAddressAddendum();
		}
		return this;
	}
}
