package com.dravodor.personnel.domain.eubp.dsla.dbkg;

import java.math.BigDecimal;

public class EubpDbkg {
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

	public void setKennzkug(String string) {
		mKennzkug = string;
	}

	public void setSollstd(BigDecimal bigDecimal) {
		mSollstd = bigDecimal;
	}

	public void setAusfstd(BigDecimal bigDecimal) {
		mAusfstd = bigDecimal;
	}

	public void setFiktivaegkv(BigDecimal bigDecimal) {
		mFiktivaegkv = bigDecimal;
	}

	public void setFiktivaegrv(BigDecimal bigDecimal) {
		mFiktivaegrv = bigDecimal;
	}

	public void setFiktivaegpv(BigDecimal bigDecimal) {
		mFiktivaegpv = bigDecimal;
	}

	public void setFiktivaegrvbeh(BigDecimal bigDecimal) {
		mFiktivaegrvbeh = bigDecimal;
	}

	public void setAnrechistaeg(BigDecimal bigDecimal) {
		mAnrechistaeg = bigDecimal;
	}

	public void setFiktivkvby(BigDecimal bigDecimal) {
		mFiktivkvby = bigDecimal;
	}

	public void setFiktivrvby(BigDecimal bigDecimal) {
		mFiktivrvby = bigDecimal;
	}

	public void setFiktivpvby(BigDecimal bigDecimal) {
		mFiktivpvby = bigDecimal;
	}

	public void setFiktivkvbyzusatz(BigDecimal bigDecimal) {
		mFiktivkvbyzusatz = bigDecimal;
	}
}
