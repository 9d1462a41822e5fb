/*
 * Holds one DSLN wage statement record as a lazily loaded persistent object. Its scalar fields
 * load through the manager from UvCreate, and each getter calls requireLoaded. Its DBGT blocks are
 * queried separately on first use of getDbgts and then kept in memory. Destroying the record
 * destroys those blocks, and making it read-only passes that mode on to any blocks already loaded.
 * isDifferent compares the fields that matter for content, including each DBGT block by position.
 * makeCopy builds an unsaved record whose DBGT copies point to the new record.
 */
package com.dravodor.personnel.domain.uv.dsln;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.uv.receive.UvAcknowledgement;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.uv.UvCreate;
import com.dravodor.personnel.domain.uv.dsln.dbap.UvDslnDbap;
import com.dravodor.personnel.domain.uv.dsln.dbgt.UvDslnDbgt;
import com.dravodor.personnel.domain.uv.dsln.dbgt.UvDslnDbgtPersistencyManager;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import java.util.Objects;

/**
 * DSLN record: the yearly wage statement (Lohnnachweis) of one membership to the accident
 * insurance, built from the last valid DSSD of a process. The DBGT blocks hold remuneration,
 * working hours and insured persons per hazard tariff position; the DBAP block (contact person)
 * is stored with the record. The list of insured persons without UV duty is kept for the
 * protocol only.
 */
public class UvDsln extends PersistentObject implements UvAcknowledgement.Advice {
	/**
	 * Passed to the base class by every constructor; how the base class uses it is decided there.
	 */
	private static final int PRIORITY = 7;
	/**
	 * One shared manager, used only by getDbgts to query the blocks that belong to a stored
	 * record.
	 */
	private static final UvDslnDbgtPersistencyManager DBGT_PM = new UvDslnDbgtPersistencyManager();

	private PCompany mPCompany;
	private AccidentInsuranceFund mAccidentInsuranceFund;
	private String mBbnrab;
	private String mBbnrep;
	private String mEd;
	private String mDatensatzId;
	private String mVorgangsId;
	private int mJahr;
	private String mBbnruv;
	private String mMnr;
	private int mLfdNr;
	private String mBbnrlb;
	private String mBbnras;
	private String mErrorMessage;
	private String mFehlerKennz;
	private int mFehlerAnz;
	private String mProdId;
	private String mModId;
	private String mKennzst;
	private boolean mTransmitted;
	private int mCurrentFileNumber;
	/**
	 * Records start as "N", the same default as a DSAS.
	 */
	private String mCanceled = "N";
	/**
	 * New records start in the AUFGEBAUT state.
	 */
	private AdviceStateEnum mAdviceState = AdviceStateEnum.AUFGEBAUT;
	private String mMnrpin;
	private Date mValidFrom;
	private Date mValidUntil;
	private UvDssd mUvDssd;
	private String mUvgrund;
	private String mMdgrund;
	private int mAnuv;
	private int mAnzvers;
	private UvDslnDbap mDbap;
	/**
	 * Null means the blocks have not been read yet; getDbgts fills this on first call.
	 */
	private UvDslnDbgt[] mDbgts;
	/**
	 * Neither makeCopy nor isDifferent takes this list into account, so a copy starts without it.
	 */
	private UvDslnDbgt mWithoutUvDuty;

	public UvDsln() {
		super(PRIORITY);
	}

	public UvDsln(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public UvDsln(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		UvCreate.getUvDslnPM().load(this);
	}

	@Override
	protected void saveImpl() {
		UvCreate.getUvDslnPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		UvCreate.getUvDslnPM().delete(this);
	}

	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// getDbgts may first query the blocks. A new record gives an empty array, so nothing is
		// destroyed. Each block is made saveable before destroy so that read-only blocks can be
		// removed too.
		for (UvDslnDbgt each : getDbgts()) {
			each.makeSaveable();
			each.destroy();
		}
	}

	@Override
	public void makeReadOnly() {
		super.makeReadOnly();
		// Only blocks already in memory are changed, so this never starts a query; blocks loaded
		// later get the read-only mode from isReadOnly in getDbgts.
		if (mDbgts != null) {
			for (UvDslnDbgt each : mDbgts) {
				each.makeReadOnly();
			}
		}
	}

	public boolean hasError() {
		// Null and empty text both count as no error.
		return !StringMapper.isNullString(getErrorMessage());
	}

	public boolean hasFileError() {
		return getAdviceState() == AdviceStateEnum.FEHLER_DATEI;
	}

	/**
	 * Whether the content sent differs from {@code other}: membership, company numbers, reasons,
	 * period, number of insured and the sums per hazard tariff position.
	 */
	public boolean isDifferent(UvDsln other) {
		// Any mismatch in these header fields ends the check with true. Anuv, the PIN, the company
		// numbers ab and ep, and the company and fund objects are not compared; both reasons pass
		// through StringMapper.toString before comparing.
		if (!(StringMapper.equal(getVorgangsId(), other.getVorgangsId())
				&& getJahr() == other.getJahr()
				&& StringMapper.equal(getBbnruv(), other.getBbnruv())
				&& StringMapper.equal(getMnr(), other.getMnr())
				&& StringMapper.equal(getBbnrlb(), other.getBbnrlb())
				&& StringMapper.equal(getBbnras(), other.getBbnras())
				&& getLfdNr() == other.getLfdNr()
				&& StringMapper.equal(StringMapper.toString(getMdgrund()), StringMapper.toString(other.getMdgrund()))
				&& StringMapper.equal(StringMapper.toString(getUvgrund()), StringMapper.toString(other.getUvgrund()))
				&& Objects.equals(getValidFrom(), other.getValidFrom())
				&& Objects.equals(getValidUntil(), other.getValidUntil())
				&& getAnzvers() == other.getAnzvers())) {
			return true;
		}
		UvDslnDbgt[] mine = getDbgts();
		UvDslnDbgt[] others = other.getDbgts();
		// Different block counts mean different content, so the blocks are never compared in that
		// case.
		if (mine.length != others.length) {
			return true;
		}
		// Blocks are compared by position, not matched by key. For example, blocks [G1, G2]
		// against [G2, G1] with the same sums give true. The sums are compared with
		// BigDecimalMapper.compareTo rather than equals.
		for (int i = 0; i < mine.length; i++) {
			if (!StringMapper.equal(mine[i].getBbnrgt(), others[i].getBbnrgt())
					|| !StringMapper.equal(mine[i].getGtst(), others[i].getGtst())
					|| BigDecimalMapper.compareTo(mine[i].getUvegsumme(), others[i].getUvegsumme()) != 0
					|| BigDecimalMapper.compareTo(mine[i].getArbstdsumme(), others[i].getArbstdsumme()) != 0
					|| mine[i].getAnzversgtst() != others[i].getAnzversgtst()) {
				return true;
			}
		}
		return false;
	}

	/** A new, unsaved DSLN with the data and blocks of this one (used for cancelations). */
	public UvDsln makeCopy() {
		// Fields are read directly, so this call makes sure the record is filled first. The
		// objectid, DatensatzId, error message and the list without UV duty are not copied, so the
		// copy has no errors.
		requireLoaded();
		UvDsln copy = new UvDsln();
		copy.mPCompany = mPCompany;
		copy.mAccidentInsuranceFund = mAccidentInsuranceFund;
		copy.mUvDssd = mUvDssd;
		copy.mBbnrab = mBbnrab;
		copy.mBbnrep = mBbnrep;
		copy.mEd = mEd;
		copy.mVorgangsId = mVorgangsId;
		copy.mJahr = mJahr;
		copy.mBbnruv = mBbnruv;
		copy.mMnr = mMnr;
		copy.mMnrpin = mMnrpin;
		copy.mLfdNr = mLfdNr;
		copy.mBbnrlb = mBbnrlb;
		copy.mBbnras = mBbnras;
		copy.mFehlerKennz = mFehlerKennz;
		copy.mFehlerAnz = mFehlerAnz;
		copy.mProdId = mProdId;
		copy.mModId = mModId;
		copy.mKennzst = mKennzst;
		copy.mTransmitted = mTransmitted;
		copy.mCurrentFileNumber = mCurrentFileNumber;
		copy.mCanceled = mCanceled;
		copy.mAdviceState = mAdviceState;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mUvgrund = mUvgrund;
		copy.mMdgrund = mMdgrund;
		copy.mAnuv = mAnuv;
		copy.mAnzvers = mAnzvers;
		if (mDbap != null) {
			// The copy gets its own block wrapper, but it shares the same Dbap data object with
			// this record.
			copy.createDbap().setDbapData(mDbap.getDbapData());
		}
		// getDbgts may load the stored blocks first. Each block copy is made with the new record
		// as its owner, so the copied blocks refer to the copy.
		UvDslnDbgt[] dbgts = getDbgts();
		UvDslnDbgt[] copies = new UvDslnDbgt[dbgts.length];
		for (int i = 0; i < dbgts.length; i++) {
			copies[i] = dbgts[i].makeCopy(copy);
		}
		copy.mDbgts = copies;
		return copy;
	}

	public UvDslnDbap createDbap() {
		mDbap = new UvDslnDbap();
		return mDbap;
	}

	public UvDslnDbap getDbap() {
		requireLoaded();
		return mDbap;
	}

	public void setDbap(UvDslnDbap dbap) {
		mDbap = dbap;
	}

	/** The DBGT blocks, loaded with the stored record. */
	public UvDslnDbgt[] getDbgts() {
		if (mDbgts == null) {
			// A new record gets an empty array, not null, so callers can always loop over the
			// result. A stored record queries the blocks whose oiduvdsln is its objectid, in
			// ascending objectid order and in the record's read-only mode. The result is cached,
			// so later changes in storage are not seen.
			mDbgts = isNew() ? new UvDslnDbgt[0]
					: DBGT_PM.query(new Order[] { Order.asc("objectid") },
							Restrictions.eq("oiduvdsln", getObjectid()), isReadOnly());
		}
		return mDbgts;
	}

	public void setDbgts(UvDslnDbgt[] dbgts) {
		// Passing null clears the cache, so the next getDbgts call queries the stored blocks
		// again.
		mDbgts = dbgts;
	}

	/** The insured persons without UV duty (protocol only, not stored). */
	public UvDslnDbgt getWithoutUvDuty() {
		// Unlike the stored fields, this getter does not call requireLoaded, because the list is
		// only ever set in memory.
		return mWithoutUvDuty;
	}

	public void setWithoutUvDuty(UvDslnDbgt withoutUvDuty) {
		mWithoutUvDuty = withoutUvDuty;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public void setPCompany(PCompany value) {
		mPCompany = value;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() {
		requireLoaded();
		return mAccidentInsuranceFund;
	}

	public void setAccidentInsuranceFund(AccidentInsuranceFund value) {
		mAccidentInsuranceFund = value;
	}

	public String getBbnrab() {
		requireLoaded();
		return mBbnrab;
	}

	public void setBbnrab(String value) {
		mBbnrab = value;
	}

	public String getBbnrep() {
		requireLoaded();
		return mBbnrep;
	}

	public void setBbnrep(String value) {
		mBbnrep = value;
	}

	public String getEd() {
		requireLoaded();
		return mEd;
	}

	public void setEd(String value) {
		mEd = value;
	}

	public String getDatensatzId() {
		requireLoaded();
		return mDatensatzId;
	}

	public void setDatensatzId(String value) {
		mDatensatzId = value;
	}

	public String getVorgangsId() {
		requireLoaded();
		return mVorgangsId;
	}

	public void setVorgangsId(String value) {
		mVorgangsId = value;
	}

	public int getJahr() {
		requireLoaded();
		return mJahr;
	}

	public void setJahr(int value) {
		mJahr = value;
	}

	public String getBbnruv() {
		requireLoaded();
		return mBbnruv;
	}

	public void setBbnruv(String value) {
		mBbnruv = value;
	}

	public String getMnr() {
		requireLoaded();
		return mMnr;
	}

	public void setMnr(String value) {
		mMnr = value;
	}

	public int getLfdNr() {
		requireLoaded();
		return mLfdNr;
	}

	public void setLfdNr(int value) {
		mLfdNr = value;
	}

	public String getBbnrlb() {
		requireLoaded();
		return mBbnrlb;
	}

	public void setBbnrlb(String value) {
		mBbnrlb = value;
	}

	public String getBbnras() {
		requireLoaded();
		return mBbnras;
	}

	public void setBbnras(String value) {
		mBbnras = value;
	}

	public String getErrorMessage() {
		requireLoaded();
		return mErrorMessage;
	}

	public void setErrorMessage(String value) {
		mErrorMessage = value;
	}

	public String getFehlerKennz() {
		requireLoaded();
		return mFehlerKennz;
	}

	public void setFehlerKennz(String value) {
		mFehlerKennz = value;
	}

	public int getFehlerAnz() {
		requireLoaded();
		return mFehlerAnz;
	}

	public void setFehlerAnz(int value) {
		mFehlerAnz = value;
	}

	public String getProdId() {
		requireLoaded();
		return mProdId;
	}

	public void setProdId(String value) {
		mProdId = value;
	}

	public String getModId() {
		requireLoaded();
		return mModId;
	}

	public void setModId(String value) {
		mModId = value;
	}

	public String getKennzst() {
		requireLoaded();
		return mKennzst;
	}

	public void setKennzst(String value) {
		mKennzst = value;
	}

	public boolean getTransmitted() {
		requireLoaded();
		return mTransmitted;
	}

	public void setTransmitted(boolean value) {
		mTransmitted = value;
	}

	public int getCurrentFileNumber() {
		requireLoaded();
		return mCurrentFileNumber;
	}

	public void setCurrentFileNumber(int value) {
		mCurrentFileNumber = value;
	}

	public String getCanceled() {
		requireLoaded();
		return mCanceled;
	}

	public void setCanceled(String value) {
		mCanceled = value;
	}

	public AdviceStateEnum getAdviceState() {
		requireLoaded();
		return mAdviceState;
	}

	public void setAdviceState(AdviceStateEnum value) {
		mAdviceState = value;
	}

	public String getMnrpin() {
		requireLoaded();
		return mMnrpin;
	}

	public void setMnrpin(String value) {
		mMnrpin = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	/**
	 * makeCopy passes this reference to the copy as is.
	 */
	public UvDssd getUvDssd() {
		requireLoaded();
		return mUvDssd;
	}

	public void setUvDssd(UvDssd value) {
		mUvDssd = value;
	}

	public String getUvgrund() {
		requireLoaded();
		return mUvgrund;
	}

	public void setUvgrund(String value) {
		mUvgrund = value;
	}

	public String getMdgrund() {
		requireLoaded();
		return mMdgrund;
	}

	public void setMdgrund(String value) {
		mMdgrund = value;
	}

	public int getAnuv() {
		// Not part of isDifferent, so two records that differ only here count as equal in content.
		requireLoaded();
		return mAnuv;
	}

	public void setAnuv(int value) {
		mAnuv = value;
	}

	public int getAnzvers() {
		// Compared in isDifferent together with the per-block count of insured persons.
		requireLoaded();
		return mAnzvers;
	}

	public void setAnzvers(int value) {
		mAnzvers = value;
	}
}
