/*
 * Holds one DSAS master data query record as a lazily loaded persistent object. Its load, save and
 * delete steps each go through the manager that UvCreate returns. Every getter calls
 * requireLoaded, so a record created from an objectid is read from storage on its first access,
 * while setters only assign. UvsddTransfer sends only records for which hasErrors is false. On
 * writing, it sets the advice state, the transmitted flag, the file number and the DatensatzId of
 * each record. The remaining helpers derive flags from the stored fields, match cancelations and
 * build unsaved copies.
 */
package com.dravodor.personnel.domain.uv.dsas;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.uv.receive.UvAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.uv.UvCreate;
import com.dravodor.personnel.domain.uv.dsas.dbap.UvDsasDbap;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * DSAS record of the UV master data query (procedure UVSDD): asks the accident insurance for the
 * master data of one membership of a company for one report year. A duplicate of an already built
 * membership is kept as a dummy (not master) that shares the master's VorgangsId and is not sent.
 * The DBAP block (contact person) is stored with the record (columns ap*).
 */
public class UvDsas extends PersistentObject implements UvAcknowledgement.Advice {
	/**
	 * Passed to the base class by every constructor; how the base class uses it is decided there.
	 */
	private static final int PRIORITY = 5;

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
	 * Records start as "N"; only "S" makes isCanceledManually true, and any other value counts as
	 * not canceled by hand.
	 */
	private String mCanceled = "N";
	/**
	 * New records start as AUFGEBAUT; UvsddTransfer moves a record to UEBERMITTELT when it writes
	 * it into a file.
	 */
	private AdviceStateEnum mAdviceState = AdviceStateEnum.AUFGEBAUT;
	private String mMnrpin;
	private Date mValidFrom;
	private Date mValidUntil;
	private AssignmentPCompanyAccidentInsuranceFund mAssignmentPCompanyAIF;
	private String mUnrs;
	private String mAfgrund;
	/**
	 * True by default, so a record is a master unless a caller marks it as a duplicate with
	 * setMaster(false).
	 */
	private boolean mMaster = true;
	/**
	 * Null means the record has no DBAP block; the persistency manager stores this as a false mmap
	 * flag and leaves the ap columns unfilled.
	 */
	private UvDsasDbap mDbap;

	public UvDsas() {
		super(PRIORITY);
	}

	/**
	 * Used by UvDsasPersistencyManager.query so that every object of one result has the same
	 * read-only mode.
	 */
	public UvDsas(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A stored DSAS, loaded on first access. */
	public UvDsas(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		// With UvDsasPersistencyManager as the manager, this fills every field from the row with
		// this objectid, and a missing row raises a data-not-found exception.
		UvCreate.getUvDsasPM().load(this);
	}

	@Override
	protected void saveImpl() {
		UvCreate.getUvDsasPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		UvCreate.getUvDsasPM().delete(this);
	}

	public boolean hasErrors() {
		// Null and empty text both count as no error, which matches the manager storing an empty
		// message as NULL; UvsddTransfer leaves out any record where this is true.
		return !StringMapper.isNullString(getErrorMessage());
	}

	/** The transfer file was refused as a whole; the record never reached the receiver. */
	public boolean hasFileError() {
		// The state is an enum constant, so identity comparison is enough; any other state,
		// including a null one, gives false.
		return getAdviceState() == AdviceStateEnum.FEHLER_DATEI;
	}

	/** Canceled by the user (flag "S"), not by a new run. */
	public boolean isCanceledManually() {
		// A null flag gives false, because the constant is the receiver of equals.
		return "S".equals(getCanceled());
	}

	/** Key of the plant of the assignment; empty for an assignment of the whole company. */
	public String getPlantKey() {
		AssignmentPCompanyAccidentInsuranceFund ass = getAssignmentPCompanyAIF();
		Plant plant = ass == null ? null : ass.getPlant();
		// A missing assignment and an assignment without a plant both give "", so callers cannot
		// tell these two cases apart from the result.
		return plant == null ? "" : StringMapper.toString(plant.getPlantKey());
	}

	/**
	 * Whether {@code other} (a cancelation) cancels this message: same process, fund, company
	 * numbers, membership, running number and year.
	 */
	public boolean equalForCancellation(UvDsas other) {
		// The fund object, the company numbers ab and ep, the validity dates, the PIN and the
		// reason are not compared. For example, two records alike in all checked fields except
		// LfdNr 1 and 2 do not cancel each other; other must not be null.
		return StringMapper.equal(getVorgangsId(), other.getVorgangsId())
				&& getJahr() == other.getJahr()
				&& StringMapper.equal(getBbnruv(), other.getBbnruv())
				&& StringMapper.equal(getBbnras(), other.getBbnras())
				&& StringMapper.equal(getBbnrlb(), other.getBbnrlb())
				&& StringMapper.equal(getMnr(), other.getMnr())
				&& StringMapper.equal(getUnrs(), other.getUnrs())
				&& getLfdNr() == other.getLfdNr();
	}

	/** A new, unsaved DSAS with the data of this one (used for cancelations). */
	public UvDsas makeCopy() {
		// Fields are read directly, so this call makes sure a lazily loaded record is filled
		// before copying. The objectid, version, DatensatzId and error message are not copied, so
		// the copy has no errors, and UvsddTransfer sets its DatensatzId when it writes it.
		requireLoaded();
		UvDsas copy = new UvDsas();
		copy.mPCompany = mPCompany;
		copy.mAccidentInsuranceFund = mAccidentInsuranceFund;
		copy.mAssignmentPCompanyAIF = mAssignmentPCompanyAIF;
		copy.mBbnrab = mBbnrab;
		copy.mBbnrep = mBbnrep;
		copy.mEd = mEd;
		copy.mVorgangsId = mVorgangsId;
		copy.mJahr = mJahr;
		copy.mBbnruv = mBbnruv;
		copy.mMnr = mMnr;
		copy.mUnrs = mUnrs;
		copy.mMnrpin = mMnrpin;
		copy.mLfdNr = mLfdNr;
		copy.mBbnrlb = mBbnrlb;
		copy.mBbnras = mBbnras;
		copy.mFehlerKennz = mFehlerKennz;
		copy.mFehlerAnz = mFehlerAnz;
		copy.mProdId = mProdId;
		copy.mModId = mModId;
		copy.mKennzst = mKennzst;
		// Transmission state, file number, cancel flag and advice state are taken over unchanged,
		// so the copy starts in the same state as this record until the caller changes them.
		copy.mTransmitted = mTransmitted;
		copy.mCurrentFileNumber = mCurrentFileNumber;
		copy.mCanceled = mCanceled;
		copy.mAdviceState = mAdviceState;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAfgrund = mAfgrund;
		copy.mMaster = mMaster;
		if (mDbap != null) {
			// The copy gets its own block wrapper, but it holds the same Dbap data object, so
			// changing the contact data through either record changes it for both.
			copy.createDbap().setDbapData(mDbap.getDbapData());
		}
		return copy;
	}

	/** Creates the (empty) DBAP block of this record. */
	public UvDsasDbap createDbap() {
		// Any earlier block is dropped, and the new one has no data until setDbapData is called.
		mDbap = new UvDsasDbap();
		return mDbap;
	}

	public UvDsasDbap getDbap() {
		requireLoaded();
		return mDbap;
	}

	public void setDbap(UvDsasDbap dbap) {
		mDbap = dbap;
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

	/**
	 * UvsddTransfer sets this to the record's own objectid when it writes the record into a
	 * transfer file.
	 */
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

	/**
	 * UvsddTransfer sets this to true for each record it writes; makeCopy passes the value on
	 * unchanged.
	 */
	public boolean getTransmitted() {
		requireLoaded();
		return mTransmitted;
	}

	public void setTransmitted(boolean value) {
		mTransmitted = value;
	}

	/**
	 * Holds the number of the last transfer file that contained this record, set by UvsddTransfer
	 * from the recipient's DEUV file counter.
	 */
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

	public AssignmentPCompanyAccidentInsuranceFund getAssignmentPCompanyAIF() {
		requireLoaded();
		return mAssignmentPCompanyAIF;
	}

	public void setAssignmentPCompanyAIF(AssignmentPCompanyAccidentInsuranceFund value) {
		mAssignmentPCompanyAIF = value;
	}

	public String getUnrs() {
		requireLoaded();
		return mUnrs;
	}

	public void setUnrs(String value) {
		mUnrs = value;
	}

	public String getAfgrund() {
		requireLoaded();
		return mAfgrund;
	}

	public void setAfgrund(String value) {
		mAfgrund = value;
	}

	/**
	 * False marks a duplicate that is not sent, as the class comment describes.
	 */
	public boolean isMaster() {
		requireLoaded();
		return mMaster;
	}

	public void setMaster(boolean value) {
		mMaster = value;
	}
}
