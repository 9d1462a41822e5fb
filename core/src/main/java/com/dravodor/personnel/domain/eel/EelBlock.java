package com.dravodor.personnel.domain.eel;

import com.dravodor.personnel.domain.eel.eeldslw.EelDslw;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Base of the data blocks (Bausteine) of an EEL DSLW record. A block lives inside its DSLW and is
 * saved with it; read-only and destroyed states follow the DSLW.
 */
public abstract class EelBlock {
	/**
	 * The back reference and the state flags are runtime state and are kept out of JSON.
	 */
	@JsonIgnore
	private EelDslw mEelDslw;
	@JsonIgnore
	private boolean mReadOnly;
	@JsonIgnore
	private boolean mDestroyed;

	protected EelBlock() {
	}

	protected EelBlock(EelDslw dslw) {
		mEelDslw = dslw;
	}

	@JsonIgnore
	public EelDslw getEelDslw() {
		return mEelDslw;
	}

	public void setEelDslw(EelDslw dslw) {
		mEelDslw = dslw;
	}

	public void makeReadOnly() {
		mReadOnly = true;
	}

	/** the block is saved with its DSLW: a read-only DSLW becomes saveable with it */
	public void makeSaveable() {
		// Only this direction propagates. Making a block read-only or destroyed leaves its DSLW
		// unchanged.
		mReadOnly = false;
		if (mEelDslw != null && mEelDslw.isReadOnly()) {
			mEelDslw.makeSaveable();
		}
	}

	@JsonIgnore
	public boolean isReadOnly() {
		return mReadOnly;
	}

	public void destroy() {
		mDestroyed = true;
	}

	@JsonIgnore
	public boolean isDestroyed() {
		return mDestroyed;
	}
}
