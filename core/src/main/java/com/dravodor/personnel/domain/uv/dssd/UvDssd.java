/*
 * Persistent DSSD record whose own columns are loaded, saved and deleted through the manager
 * returned by UvCreate.getUvDssdPM(). Its DBGT blocks come from a separate static manager:
 * getDbgts queries them on first use and caches the array in mDbgts, which makeReadOnly and
 * destroyImpl then work through. getDssds returns the read-only answers linked to one DSAS, and
 * isEqual decides whether two records carry the same answer by comparing head fields and the
 * blocks position by position. Saving the record does not save its blocks.
 */
package com.dravodor.personnel.domain.uv.dssd;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.uv.UvCreate;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dssd.dbgt.UvDssdDbgt;
import com.dravodor.personnel.domain.uv.dssd.dbgt.UvDssdDbgtPersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import java.util.Objects;

/**
 * DSSD record: the accident insurance's answer to a DSAS query (membership, period, contribution
 * scale and its hazard tariff positions, the DBGT blocks). Read from the receive files and linked
 * to the DSAS it answers.
 */
public class UvDssd extends PersistentObject {
	private static final int PRIORITY = 6;
	/**
	 * One instance shared by every record, used only by getDbgts.
	 */
	private static final UvDssdDbgtPersistencyManager DBGT_PM = new UvDssdDbgtPersistencyManager();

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
	private UvDsas mUvDsas;
	private int mVersionsNr;
	private Date mMnrgvon;
	private Date mMnrgbis;
	private int mBeitragsmassstab;
	private int mAnzGtst;
	private UvDssdDbgt[] mDbgts;

	public UvDssd() {
		super(PRIORITY);
	}

	public UvDssd(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Builds a reference to a stored record by id, as UvDslnPersistencyManager.fill does for its
	 * DSSD link.
	 */
	public UvDssd(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		UvCreate.getUvDssdPM().load(this);
	}

	@Override
	protected void saveImpl() {
		UvCreate.getUvDssdPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		UvCreate.getUvDssdPM().delete(this);
	}

	/** The DBGT blocks go with the record. */
	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// getDbgts loads the blocks here if they are not cached yet. Blocks of a read-only record
		// may themselves be read-only, since getDbgts queries with isReadOnly() and makeReadOnly
		// passes the flag on, so each block is switched with makeSaveable before destroy.
		for (UvDssdDbgt each : getDbgts()) {
			each.makeSaveable();
			each.destroy();
		}
	}

	@Override
	public void makeReadOnly() {
		super.makeReadOnly();
		// Only blocks already cached are switched; blocks queried later get the flag from
		// isReadOnly() in getDbgts.
		if (mDbgts != null) {
			for (UvDssdDbgt each : mDbgts) {
				each.makeReadOnly();
			}
		}
	}

	/** All DSSDs that answer the given DSAS. */
	public static UvDssd[] getDssds(UvDsas uvDsas) {
		// The results are read-only and ordered by ED descending; uvDsas must not be null because
		// its objectid is read.
		return UvCreate.getUvDssdPM().query(new Order[] { Order.desc("ED") },
				Restrictions.eq("oiduvdsas", uvDsas.getObjectid()), true);
	}

	/** The UNRS of the query this record answers (the DSSD itself carries none). */
	public String getUnrs() {
		// null when no DSAS is linked.
		UvDsas dsas = getUvDsas();
		return dsas == null ? null : dsas.getUnrs();
	}

	public boolean hasErrors() {
		// Depends on StringMapper.isNullString, the same test the persistency manager uses to
		// store NULL, so a loaded record without a stored message reports no errors.
		return !StringMapper.isNullString(getErrorMessage());
	}

	/** The same answer received again: same process, membership, period, scale and tariff positions. */
	public boolean isEqual(UvDssd other) {
		// ED, DatensatzId, ErrorMessage, VersionsNr, AnzGtst, company, fund, bbnrab and bbnrep are
		// not compared. Both dates compare through Objects.equals, so two null dates match; other
		// must not be null.
		if (!(StringMapper.equal(getVorgangsId(), other.getVorgangsId())
				&& StringMapper.equal(getBbnruv(), other.getBbnruv())
				&& StringMapper.equal(getMnr(), other.getMnr())
				&& StringMapper.equal(getBbnrlb(), other.getBbnrlb())
				&& StringMapper.equal(getBbnras(), other.getBbnras())
				&& getLfdNr() == other.getLfdNr()
				&& getJahr() == other.getJahr()
				&& getBeitragsmassstab() == other.getBeitragsmassstab()
				&& Objects.equals(getMnrgvon(), other.getMnrgvon())
				&& Objects.equals(getMnrgbis(), other.getMnrgbis()))) {
			return false;
		}
		// Blocks are matched by position on bbnrgt and gtst only. For example, [(A,1),(B,2)]
		// against [(B,2),(A,1)] gives false even though the sets agree, and differing sums are
		// never seen.
		UvDssdDbgt[] mine = getDbgts();
		UvDssdDbgt[] others = other.getDbgts();
		if (mine.length != others.length) {
			return false;
		}
		for (int i = 0; i < mine.length; i++) {
			if (!StringMapper.equal(mine[i].getBbnrgt(), others[i].getBbnrgt())
					|| !StringMapper.equal(mine[i].getGtst(), others[i].getGtst())) {
				return false;
			}
		}
		return true;
	}

	/** The DBGT blocks (hazard tariff positions), loaded with the stored record. */
	public UvDssdDbgt[] getDbgts() {
		if (mDbgts == null) {
			// A new record caches an empty array without a query. A stored one queries its blocks
			// by oiduvdssd in ascending objectid order with its own read-only flag. The array is
			// kept until setDbgts replaces it, so rows added later are not picked up.
			mDbgts = isNew() ? new UvDssdDbgt[0]
					: DBGT_PM.query(new Order[] { Order.asc("objectid") },
							Restrictions.eq("oiduvdssd", getObjectid()), isReadOnly());
		}
		return mDbgts;
	}

	public void setDbgts(UvDssdDbgt[] dbgts) {
		// Passing null clears the cache, and the next getDbgts call queries again.
		mDbgts = dbgts;
	}

	public PCompany getPCompany() {
		// Getters call requireLoaded first; setters assign directly so the persistency manager's
		// fill can set every field.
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

	public UvDsas getUvDsas() {
		requireLoaded();
		return mUvDsas;
	}

	public void setUvDsas(UvDsas value) {
		mUvDsas = value;
	}

	public int getVersionsNr() {
		requireLoaded();
		return mVersionsNr;
	}

	public void setVersionsNr(int value) {
		mVersionsNr = value;
	}

	public Date getMnrgvon() {
		requireLoaded();
		return mMnrgvon;
	}

	public void setMnrgvon(Date value) {
		mMnrgvon = value;
	}

	public Date getMnrgbis() {
		requireLoaded();
		return mMnrgbis;
	}

	public void setMnrgbis(Date value) {
		mMnrgbis = value;
	}

	public int getBeitragsmassstab() {
		requireLoaded();
		return mBeitragsmassstab;
	}

	public void setBeitragsmassstab(int value) {
		mBeitragsmassstab = value;
	}

	public int getAnzGtst() {
		requireLoaded();
		return mAnzGtst;
	}

	public void setAnzGtst(int value) {
		mAnzGtst = value;
	}
}
