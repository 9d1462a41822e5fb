/*
 * Holds one DBEN record: a link to its parent BeaDsab, a month range, kennzrk, several amounts, a
 * fictitious gross with its reason enum, and a mia flag with its own begin and end dates.
 * Persistence goes to the BeaDbenPersistencyManager bean. Getters call requireLoaded, while
 * setters only assign. checkAttributes takes the change dates with reasons 04/09 and an optional
 * end date from the caller, runs every check without stopping at the first failure, and returns
 * all messages found.
 */
package com.dravodor.personnel.domain.bea.dben;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.bea.basics.GrundFiktivBruttoEnum;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BeaDben
 */
public class BeaDben extends PersistentObject {

	private final BeaDbenPersistencyManager pm = UtilitiesManager.getBean("beaDbenPersistencyManager", BeaDbenPersistencyManager.class);

	private static final int PRIORITY = 10;

	private BeaDsab mBeaDsab;
	private Date mMonatbeg;
	private Date mMonatend;
	private String mKennzrk;
	private BigDecimal mSvbreglf;
	private BigDecimal mSvbrege;
	private BigDecimal mFibr;
	private GrundFiktivBruttoEnum mFibgr;
	private String mMia;
	private Date mMiabeg;
	private Date mMiaend;

	public BeaDben() {
		super(PRIORITY);
	}

	public BeaDben(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDben(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDben(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Chains to this() for the base setup, then links the parent BeaDsab.
	 */
	public BeaDben(BeaDsab beaDsab) {
		this();
		mBeaDsab = beaDsab;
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

	public String getDomainKey() {
		return getObjectid();
	}

	public String getKennung() {
		return "DBEN";
	}

	public BeaDsab getBeaDsab() {
		requireLoaded();
		return mBeaDsab;
	}

	public void setBeaDsab(BeaDsab beaDsab) {
		mBeaDsab = beaDsab;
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

	public String getKennzrk() {
		requireLoaded();
		return mKennzrk;
	}

	public void setKennzrk(String kennzrk) {
		mKennzrk = kennzrk;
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

	public BigDecimal getFibr() {
		requireLoaded();
		return mFibr;
	}

	public void setFibr(BigDecimal fibr) {
		mFibr = fibr;
	}

	public GrundFiktivBruttoEnum getFibgr() {
		requireLoaded();
		return mFibgr;
	}

	public void setFibgr(GrundFiktivBruttoEnum fibgr) {
		mFibgr = fibgr;
	}

	public String getMia() {
		requireLoaded();
		return mMia;
	}

	public void setMia(String mia) {
		mMia = mia;
	}

	public Date getMiabeg() {
		requireLoaded();
		return mMiabeg;
	}

	public void setMiabeg(Date miabeg) {
		mMiabeg = miabeg;
	}

	public Date getMiaend() {
		requireLoaded();
		return mMiaend;
	}

	public void setMiaend(Date miaend) {
		mMiaend = miaend;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDben createNew(BeaDsab beaDsab) {
		requireLoaded();
		// The parent link, object id and version are not copied, and the Date and BigDecimal
		// instances are shared with the source.
		BeaDben bo = beaDsab.createDben();
		bo.mMonatbeg = mMonatbeg;
		bo.mMonatend = mMonatend;
		bo.mKennzrk = mKennzrk;
		bo.mSvbreglf = mSvbreglf;
		bo.mSvbrege = mSvbrege;
		bo.mFibr = mFibr;
		bo.mFibgr = mFibgr;
		bo.mMia = mMia;
		bo.mMiabeg = mMiabeg;
		bo.mMiaend = mMiaend;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
		// An empty kennzrk fails the O/W check, so an initialized record reports that message
		// until kennzrk is set; an empty mia is neither J nor N.
		mKennzrk = "";
		mMia = "";
	}

	/**
	 * Checks of one DBEN: Rechtskreis O/W (DBEN045), a logical month inside the reporting month and
	 * not after the end of employment (DBEN612_622), a reason for a fictitious gross (NO_REASON_FICT),
	 * the care-time reduction for DBAZ changes with reason 04/09 in this month (NO_DBEN) and the
	 * begin/end of that reduction (DBEN730, 745, 760).
	 */
	public List<String> checkAttributes(List<Date> dateWithReason04and09, Date end) {
		requireLoaded();
		List<String> errorList = new ArrayList<>();
		// equals is called on the literal, so a null kennzrk counts as invalid and does not throw.
		if (!"O".equals(mKennzrk) && !"W".equals(mKennzrk)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(157));
		}
		// Example: begin on the 5th and end on the 20th of one month pass. A begin in one month
		// with an end in the next fails even though the order is right. A begin after the given
		// end fails; a null end skips that part.
		if (mMonatbeg == null || mMonatend == null || DateHelper.after(mMonatbeg, mMonatend)
				|| DateHelper.getYear(mMonatbeg) != DateHelper.getYear(mMonatend)
				|| DateHelper.getMonth(mMonatbeg) != DateHelper.getMonth(mMonatend)
				|| (end != null && DateHelper.after(mMonatbeg, end))) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(158));
		}
		// A zero or null fictitious gross needs no reason; a non-zero one with fibgr null or KEIN
		// adds the message.
		if (!BigDecimalMapper.isZeroOrNull(mFibr) && (mFibgr == null || mFibgr == GrundFiktivBruttoEnum.KEIN)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(10));
		}
		// The loop is skipped when mia is J, when the list is null, or when either month bound is
		// missing.
		if (dateWithReason04and09 != null && mMonatbeg != null && mMonatend != null && !"J".equals(mMia)) {
			for (Date date : dateWithReason04and09) {
				// Bounds are inclusive. Example: month from the 1st to the 30th, a date on the
				// 15th and mia N give the message; break makes it appear only once however many
				// dates match.
				if (date != null && !DateHelper.after(mMonatbeg, date) && !DateHelper.after(date, mMonatend)) {
					errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(9));
					break;
				}
			}
		}
		if ("J".equals(mMia) && mMiabeg == null) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(181));
		}
		// Exactly one of begin and end being set fails; both set or both null passes.
		if ((mMiabeg == null) != (mMiaend == null)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(182));
		}
		// The reduction must lie inside the month. A begin before monatbeg or an end after
		// monatend fails, and a null end checks only the begin.
		if (mMiabeg != null && mMonatbeg != null && mMonatend != null
				&& (DateHelper.after(mMonatbeg, mMiabeg) || (mMiaend != null && DateHelper.after(mMiaend, mMonatend)))) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(183));
		}
		// With mia N neither date may be set; any other mia value, including empty, skips this
		// check.
		if ("N".equals(mMia) && (mMiabeg != null || mMiaend != null)) {
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(187));
		}
		return errorList;
	}

	@Override
	public String toString() {
		return "BeaDben [" + "monatbeg=" + mMonatbeg + ", " + "monatend=" + mMonatend + ", " + "kennzrk=" + mKennzrk + ", " + "svbreglf=" + mSvbreglf + ", " + "svbrege=" + mSvbrege + ", " + "fibr=" + mFibr + ", " + "fibgr=" + mFibgr + ", " + "mia=" + mMia + ", " + "miabeg=" + mMiabeg + ", " + "miaend=" + mMiaend + "]";
	}
}
