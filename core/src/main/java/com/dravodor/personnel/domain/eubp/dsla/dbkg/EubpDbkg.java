/*
 * Stores one indicator string and eleven BigDecimal values, each only through its own setter, with
 * no getter or check declared.
 */
package com.dravodor.personnel.domain.eubp.dsla.dbkg;

import java.math.BigDecimal;

public class EubpDbkg {
	/**
	 * All values stay null until set; Sollstd and Ausfstd are kept separately and no difference
	 * between them is derived here.
	 */
	private BigDecimal mAnrechistaeg;
	private BigDecimal mAusfstd;
	private BigDecimal mFiktivaegkv;
	private BigDecimal mFiktivaegpv;
	private BigDecimal mFiktivaegrv;
	private BigDecimal mFiktivaegrvbeh;
	private BigDecimal mFiktivkvby;
	private BigDecimal mFiktivkvbyzusatz;
	private BigDecimal mFiktivpvby;
	private BigDecimal mFiktivrvby;
	private String mKennzkug;
	private BigDecimal mSollstd;

	public void setKennzkug(String value) {
		mKennzkug = value;
	}

	public void setSollstd(BigDecimal value) {
		mSollstd = value;
	}

	public void setAusfstd(BigDecimal value) {
		mAusfstd = value;
	}

	/**
	 * The Fiktivaeg setters cover kv, rv, pv and rvbeh, while the Fiktiv...by setters cover kv, rv
	 * and pv plus a separate kvbyzusatz value.
	 */
	public void setFiktivaegkv(BigDecimal value) {
		mFiktivaegkv = value;
	}

	public void setFiktivaegrv(BigDecimal value) {
		mFiktivaegrv = value;
	}

	public void setFiktivaegpv(BigDecimal value) {
		mFiktivaegpv = value;
	}

	public void setFiktivaegrvbeh(BigDecimal value) {
		mFiktivaegrvbeh = value;
	}

	public void setAnrechistaeg(BigDecimal value) {
		mAnrechistaeg = value;
	}

	public void setFiktivkvby(BigDecimal value) {
		mFiktivkvby = value;
	}

	public void setFiktivrvby(BigDecimal value) {
		mFiktivrvby = value;
	}

	public void setFiktivpvby(BigDecimal value) {
		mFiktivpvby = value;
	}

	public void setFiktivkvbyzusatz(BigDecimal value) {
		mFiktivkvbyzusatz = value;
	}
}
