/*
 * A persistent row holding one named value of a wage tax certificate: its certificate, a running
 * number, a name and an amount. Persistence goes to LStBWertPersistencyManager. Getters call
 * requireLoaded, and setters write directly.
 */
package com.dravodor.personnel.domain.lstb.lstbwert;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One statistical value printed on a wage tax certificate.
 */
public class LStBWert extends PersistentObject {

	private static final int PRIORITY = 3;

	private LStB mLStB;
	/**
	 * An int field, so it is 0 until set or filled from a row.
	 */
	private int mLfdNr;
	private String mWertName;
	private BigDecimal mWert;

	public LStBWert() {
		super(PRIORITY);
	}

	public LStBWert(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected LStBWert(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	private static LStBWertPersistencyManager getPM() {
		return UtilitiesManager.getBean("lStBWertPersistencyManager", LStBWertPersistencyManager.class);
	}

	@Override
	protected void load() {
		getPM().load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		getPM().delete(this);
	}

	public String getDomainKey() {
		return getObjectid();
	}

	public LStB getLStB() {
		requireLoaded();
		return mLStB;
	}

	public void setLStB(LStB value) {
		mLStB = value;
	}

	public int getLfdNr() {
		requireLoaded();
		return mLfdNr;
	}

	public void setLfdNr(int value) {
		mLfdNr = value;
	}

	public String getWertName() {
		requireLoaded();
		return mWertName;
	}

	public void setWertName(String value) {
		mWertName = value;
	}

	public BigDecimal getWert() {
		requireLoaded();
		return mWert;
	}

	public void setWert(BigDecimal value) {
		mWert = value;
	}

	/**
	 * A new value for the given certificate. The other fields keep their defaults until set.
	 */
	public LStBWert(LStB lStB) {
		super(PRIORITY);
		mLStB = lStB;
	}
}
