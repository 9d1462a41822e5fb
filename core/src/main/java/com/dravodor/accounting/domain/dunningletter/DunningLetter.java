/*
 * Holds one dunning letter as a persistent object whose references are kept as object ids. Saving
 * and deleting go through a domain persistency manager bound to the dunningletterDao bean. Getters
 * turn the session id and the grade id back into objects, and setters reduce objects to their ids,
 * mapping null to null.
 */
package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/** The letter a dunning run wrote to one personal account: its grade and the unpaid amount. */
public class DunningLetter extends PersistentObject {

	/**
	 * Its factory builds read-only letters, so the instances this manager creates for rows it
	 * reads are read-only.
	 */
	static final DomainPersistencyManager<DunningLetter, DunningletterContainer> PM =
			new DomainPersistencyManager<>("dunningletterDao", () -> new DunningLetter(true));

	private String mOidSession;
	private String mOidPersonalAcc;
	private String mOidDunningGrade;
	private Date mLetterDate;
	private BigDecimal mBaseUnpaidAmount;

	public DunningLetter() {
		super(6);
	}

	protected DunningLetter(boolean readOnly) {
		super(6, readOnly);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	public DunningLetterSession getDunningLetterSession() {
		// Builds a new session object from the stored id on each call, so callers get distinct
		// instances.
		return mOidSession == null ? null : new DunningLetterSession(mOidSession);
	}

	public void setDunningLetterSession(DunningLetterSession value) {
		mOidSession = value == null ? null : value.getObjectid();
	}

	public String getOidPersonalAccount() {
		return mOidPersonalAcc;
	}

	public void setOidPersonalAccount(String value) {
		mOidPersonalAcc = value;
	}

	public DunningGrade getDunningGrade() {
		// Resolves the grade through DunningGrade on each call; no grade object is cached here.
		return mOidDunningGrade == null ? null : DunningGrade.getDunningGrade(mOidDunningGrade);
	}

	public void setDunningGrade(DunningGrade value) {
		mOidDunningGrade = value == null ? null : value.getObjectid();
	}

	public Date getLetterDate() {
		return mLetterDate;
	}

	public void setLetterDate(Date value) {
		mLetterDate = value;
	}

	public BigDecimal getBaseUnpaidAmount() {
		return mBaseUnpaidAmount;
	}

	public void setBaseUnpaidAmount(BigDecimal value) {
		mBaseUnpaidAmount = value;
	}
}
