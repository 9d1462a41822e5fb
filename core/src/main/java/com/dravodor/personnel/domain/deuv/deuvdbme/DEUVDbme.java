package com.dravodor.personnel.domain.deuv.deuvdbme;

import com.dravodor.personnel.domain.deuv.DeuvRecord;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The DBME block of a DEUV record, stored in its own row.
 */
public class DEUVDbme extends DeuvRecord {
	/**
	 * The cancellation flag is compared only by compareToOldState.
	 */
	private String mStornokennzeichen;
	private String mGleitzone;
	private Date mBeginn;
	private Date mEnde;
	private String mWaehrung;
	private BigDecimal mEntgelt;
	private String mBeitragsgruppe;
	private String mTaetigkeitssl;
	private String mRechtskreis;
	private String mMehrfachbesch;
	private String mKennzSaisonarbeitnehmer;
	private BigDecimal mEntgeltRb;

	public DEUVDbme() {
		super();
	}

	public DEUVDbme(boolean readOnly) {
		super(readOnly);
	}

	/**
	 * Each block reads, writes and deletes its own row through DEUVDbmePersistencyManager.
	 */
	@Override
	protected void load() {
		DEUVDbmePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVDbmePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDbmePersistencyManager.delete(this);
	}

	public String getStornokennzeichen() {
		return mStornokennzeichen;
	}

	public void setStornokennzeichen(String value) {
		mStornokennzeichen = value;
	}

	public String getGleitzone() {
		return mGleitzone;
	}

	public void setGleitzone(String value) {
		mGleitzone = value;
	}

	public Date getBeginn() {
		return mBeginn;
	}

	public void setBeginn(Date value) {
		mBeginn = value;
	}

	public Date getEnde() {
		return mEnde;
	}

	public void setEnde(Date value) {
		mEnde = value;
	}

	public String getWaehrung() {
		return mWaehrung;
	}

	public void setWaehrung(String value) {
		mWaehrung = value;
	}

	public BigDecimal getEntgelt() {
		return mEntgelt;
	}

	public void setEntgelt(BigDecimal value) {
		mEntgelt = value;
	}

	public String getBeitragsgruppe() {
		return mBeitragsgruppe;
	}

	public void setBeitragsgruppe(String value) {
		mBeitragsgruppe = value;
	}

	public String getTaetigkeitssl() {
		return mTaetigkeitssl;
	}

	public void setTaetigkeitssl(String value) {
		mTaetigkeitssl = value;
	}

	public String getRechtskreis() {
		return mRechtskreis;
	}

	public void setRechtskreis(String value) {
		mRechtskreis = value;
	}

	public String getMehrfachbesch() {
		return mMehrfachbesch;
	}

	public void setMehrfachbesch(String value) {
		mMehrfachbesch = value;
	}

	public String getKennzSaisonarbeitnehmer() {
		return mKennzSaisonarbeitnehmer;
	}

	public void setKennzSaisonarbeitnehmer(String value) {
		mKennzSaisonarbeitnehmer = value;
	}

	public BigDecimal getEntgeltRb() {
		return mEntgeltRb;
	}

	public void setEntgeltRb(BigDecimal value) {
		mEntgeltRb = value;
	}

	/** A new block with the same data, attached to the given DSME. */
	public DEUVDbme createNew(DEUVDsme dsme) {
		// Only the data fields are copied; object id, version and audit fields are not. The Date
		// objects are shared with this block, so replace them with new ones rather than changing
		// them in place.
		DEUVDbme r = dsme.attach(new DEUVDbme());
		r.mStornokennzeichen = mStornokennzeichen;
		r.mGleitzone = mGleitzone;
		r.mBeginn = mBeginn;
		r.mEnde = mEnde;
		r.mWaehrung = mWaehrung;
		r.mEntgelt = mEntgelt;
		r.mBeitragsgruppe = mBeitragsgruppe;
		r.mTaetigkeitssl = mTaetigkeitssl;
		r.mRechtskreis = mRechtskreis;
		r.mMehrfachbesch = mMehrfachbesch;
		r.mKennzSaisonarbeitnehmer = mKennzSaisonarbeitnehmer;
		r.mEntgeltRb = mEntgeltRb;
		return r;
	}

	/** True when the data differ from the other block. */
	public boolean compareToOld(DEUVDbme other) {
		// A null other counts as changed. The cancellation flag is left out here, so two blocks
		// differing only in it compare as equal; compareToOldState does include it.
		return other == null || differs(mGleitzone, other.mGleitzone) || differs(mBeginn, other.mBeginn) || differs(mEnde, other.mEnde) || differs(mWaehrung, other.mWaehrung) || differs(mEntgelt, other.mEntgelt) || differs(mBeitragsgruppe, other.mBeitragsgruppe) || differs(mTaetigkeitssl, other.mTaetigkeitssl) || differs(mRechtskreis, other.mRechtskreis) || differs(mMehrfachbesch, other.mMehrfachbesch) || differs(mKennzSaisonarbeitnehmer, other.mKennzSaisonarbeitnehmer) || differs(mEntgeltRb, other.mEntgeltRb);
	}

	/**
	 * The state data differ (DEUVAccount.compareToOldState, DEUVEmployee.checkChangeAdvice: a state
	 * from a later day replaces the current one when its content differs): the cancellation flag
	 * counts too; the period and payment (begin, end, payment, midijob marker and payment) do not,
	 * as a new state always begins on a later day than the current one and carries no payment yet.
	 */
	public boolean compareToOldState(DEUVDbme other) {
		// A null other counts as changed, as in compareToOld. Begin, end, Gleitzone, Entgelt and
		// EntgeltRb are not compared here.
		return other == null || differs(mStornokennzeichen, other.mStornokennzeichen) || differs(mWaehrung, other.mWaehrung) || differs(mBeitragsgruppe, other.mBeitragsgruppe) || differs(mTaetigkeitssl, other.mTaetigkeitssl) || differs(mRechtskreis, other.mRechtskreis) || differs(mMehrfachbesch, other.mMehrfachbesch) || differs(mKennzSaisonarbeitnehmer, other.mKennzSaisonarbeitnehmer);
	}
}
