/*
 * Holds one BEADBNE record: an optional BeaDsne parent, date, decimal, integer and text values,
 * and the id, version and audit data kept by PersistentObject. BeaDbnePersistencyManager does the
 * loading, saving and deleting through the three overridden hooks. Getters call requireLoaded
 * before returning, and setters only assign. createNew copies the data into a record obtained from
 * a parent, init replaces the two text fields with empty strings, and checkAttributes reports a
 * missing weekly working time.
 */
package com.dravodor.personnel.domain.bea.dbne;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BeaDbne
 */
public class BeaDbne extends PersistentObject {

	/**
	 * Each instance looks up its manager bean once, when it is constructed.
	 */
	private final BeaDbnePersistencyManager pm = UtilitiesManager.getBean("beaDbnePersistencyManager", BeaDbnePersistencyManager.class);

	private static final int PRIORITY = 10;

	private BeaDsne mBeaDsne;
	private Date mAvend;
	private Date mMonatbeg;
	private Date mMonatend;
	private BigDecimal mSvbreglf;
	private BigDecimal mSvbrege;
	private Date mSvbregebeg;
	private Date mSvbregeend;
	private BigDecimal mNettolfd;
	private BigDecimal mNettoeinmal;
	private BigDecimal mAzwoech;
	/**
	 * A primitive int, so it holds 0 until it is set and can never be null, unlike the other value
	 * fields.
	 */
	private int mTtaufent;
	private String mBvunfort;
	private String mBvunfortu;

	public BeaDbne() {
		super(PRIORITY);
	}

	public BeaDbne(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbne(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by the persistency manager in this package when it builds query results.
	 */
	protected BeaDbne(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Creates an unsaved record that is already tied to the given parent.
	 */
	public BeaDbne(BeaDsne beaDsne) {
		this();
		mBeaDsne = beaDsne;
	}

	@Override
	protected void load() {
		pm.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		pm.save(this);
	}

	@Override
	protected void deleteImpl() {
		pm.delete(this);
	}

	/**
	 * Returns the object id unchanged as the domain key.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	/**
	 * Same type code for every instance.
	 */
	public String getKennung() {
		return "DBNE";
	}

	public BeaDsne getBeaDsne() {
		requireLoaded();
		return mBeaDsne;
	}

	public void setBeaDsne(BeaDsne beaDsne) {
		mBeaDsne = beaDsne;
	}

	public Date getAvend() {
		requireLoaded();
		return mAvend;
	}

	public void setAvend(Date avend) {
		mAvend = avend;
	}

	public Date getMonatbeg() {
		requireLoaded();
		return mMonatbeg;
	}

	public void setMonatbeg(Date monatbeg) {
		mMonatbeg = monatbeg;
	}

	public Date getMonatend() {
		requireLoaded();
		return mMonatend;
	}

	public void setMonatend(Date monatend) {
		mMonatend = monatend;
	}

	public BigDecimal getSvbreglf() {
		requireLoaded();
		return mSvbreglf;
	}

	public void setSvbreglf(BigDecimal svbreglf) {
		mSvbreglf = svbreglf;
	}

	public BigDecimal getSvbrege() {
		requireLoaded();
		return mSvbrege;
	}

	public void setSvbrege(BigDecimal svbrege) {
		mSvbrege = svbrege;
	}

	public Date getSvbregebeg() {
		requireLoaded();
		return mSvbregebeg;
	}

	public void setSvbregebeg(Date svbregebeg) {
		mSvbregebeg = svbregebeg;
	}

	public Date getSvbregeend() {
		requireLoaded();
		return mSvbregeend;
	}

	public void setSvbregeend(Date svbregeend) {
		mSvbregeend = svbregeend;
	}

	public BigDecimal getNettolfd() {
		requireLoaded();
		return mNettolfd;
	}

	public void setNettolfd(BigDecimal nettolfd) {
		mNettolfd = nettolfd;
	}

	public BigDecimal getNettoeinmal() {
		requireLoaded();
		return mNettoeinmal;
	}

	public void setNettoeinmal(BigDecimal nettoeinmal) {
		mNettoeinmal = nettoeinmal;
	}

	public BigDecimal getAzwoech() {
		requireLoaded();
		return mAzwoech;
	}

	public void setAzwoech(BigDecimal azwoech) {
		mAzwoech = azwoech;
	}

	public int getTtaufent() {
		requireLoaded();
		return mTtaufent;
	}

	public void setTtaufent(int ttaufent) {
		mTtaufent = ttaufent;
	}

	public String getBvunfort() {
		requireLoaded();
		return mBvunfort;
	}

	public void setBvunfort(String bvunfort) {
		mBvunfort = bvunfort;
	}

	public String getBvunfortu() {
		requireLoaded();
		return mBvunfortu;
	}

	public void setBvunfortu(String bvunfortu) {
		mBvunfortu = bvunfortu;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbne createNew(BeaDsne beaDsne) {
		requireLoaded();
		// The parent's createDbne supplies the target object, and all thirteen data fields are
		// then copied directly without their getters.
		BeaDbne bo = beaDsne.createDbne();
		bo.mAvend = mAvend;
		bo.mMonatbeg = mMonatbeg;
		bo.mMonatend = mMonatend;
		bo.mSvbreglf = mSvbreglf;
		bo.mSvbrege = mSvbrege;
		bo.mSvbregebeg = mSvbregebeg;
		bo.mSvbregeend = mSvbregeend;
		bo.mNettolfd = mNettolfd;
		bo.mNettoeinmal = mNettoeinmal;
		bo.mAzwoech = mAzwoech;
		// Copied by value, since the field is an int.
		bo.mTtaufent = mTtaufent;
		bo.mBvunfort = mBvunfort;
		bo.mBvunfortu = mBvunfortu;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
		// Only the two String fields are set; the date and decimal fields stay as they are, and so
		// does the int field.
		mBvunfort = "";
		mBvunfortu = "";
	}

	/** DBNE130: the agreed weekly working time is required. */
	public List<String> checkAttributes() {
		// Runs requireLoaded once and then reads the field directly.
		requireLoaded();
		List<String> errorList = new ArrayList<>();
		// Only the weekly working time is checked. When it is null, one message from
		// BeaExceptionMapper's error list is added, so a record with every other field empty still
		// passes.
		if (mAzwoech == null) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(155));
		}
		// An empty list means the check passed; the list is never null.
		return errorList;
	}

	@Override
	public String toString() {
		// Covers the thirteen data fields but not the parent link or the bookkeeping values.
		return "BeaDbne [" + "avend=" + mAvend + ", " + "monatbeg=" + mMonatbeg + ", " + "monatend=" + mMonatend + ", " + "svbreglf=" + mSvbreglf + ", " + "svbrege=" + mSvbrege + ", " + "svbregebeg=" + mSvbregebeg + ", " + "svbregeend=" + mSvbregeend + ", " + "nettolfd=" + mNettolfd + ", " + "nettoeinmal=" + mNettoeinmal + ", " + "azwoech=" + mAzwoech + ", " + "ttaufent=" + mTtaufent + ", " + "bvunfort=" + mBvunfort + ", " + "bvunfortu=" + mBvunfortu + "]";
	}
}
