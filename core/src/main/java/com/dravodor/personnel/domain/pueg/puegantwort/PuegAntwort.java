package com.dravodor.personnel.domain.pueg.puegantwort;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.pueg.AbstractPuegAntwort;
import java.util.Date;

/**
 * The answer to a PUEG request (DXPA): besides the header data, the date from which the parent
 * property is confirmed and the children block.
 */
public class PuegAntwort extends AbstractPuegAntwort {
	private Date mElterneigenschaftab;
	/**
	 * Starts as an empty array, so the getter returns null only after setPuegKinder(null).
	 */
	private PuegKind[] mPuegKinder = new PuegKind[0];

	@Override
	protected void saveImpl() {
		UtilitiesManager.getBean("puegAntwortPersistencyManager",
				IPuegAntwortPersistencyManager.class).save(this);
	}

	public void setElterneigenschaftab(Date value) {
		mElterneigenschaftab = value;
	}

	public Date getElterneigenschaftab() {
		return mElterneigenschaftab;
	}

	/**
	 * Keeps the given array itself, so later changes to it show through the getter.
	 */
	public void setPuegKinder(PuegKind[] value) {
		mPuegKinder = value;
	}

	public PuegKind[] getPuegKinder() {
		return mPuegKinder;
	}
}
