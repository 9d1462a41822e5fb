package com.dravodor.personnel.domain.eubp.dsla;

import com.dravodor.personnel.domain.eubp.dsla.dbat.EubpDbat;
import com.dravodor.personnel.domain.eubp.dsla.dbfz.EubpDbfz;
import com.dravodor.personnel.domain.eubp.dsla.dbkg.EubpDbkg;
import com.dravodor.personnel.domain.eubp.dsla.dbwo.EubpDbwo;
import com.dravodor.personnel.domain.eubp.dsla.dbww.EubpDbww;
import java.math.BigDecimal;

public class PartDsla {
	private String mAbrechdat;
	private int mAbrnr;
	private int mAnla;
	private int mAnwesend;
	private int mAu;
	private BigDecimal mAustd;
	private BigDecimal mAvbrutto;
	private BigDecimal mAvbruttoega;
	private BigDecimal mAvbyag;
	private BigDecimal mAvbyagega;
	private BigDecimal mAvbyan;
	private BigDecimal mAvbyanega;
	private int mAvtg;
	private BigDecimal mBbgruanbub;
	private BigDecimal mBezstd;
	private EubpDbat mDbat;
	private EubpDbfz mDbfz;
	private EubpDbkg mDbkg;
	private EubpDbwo mDbwo;
	private EubpDbww mDbww;
	private BigDecimal mDoppelst;
	private int mFehl;
	private BigDecimal mGesbrutto;
	private BigDecimal mHinzubtrg;
	private BigDecimal mInsobrutto;
	private BigDecimal mInsobruttoega;
	private BigDecimal mInsobyag;
	private BigDecimal mInsobyagega;
	private Object mKennzart;
	private Object mKennzmk;
	private String mKennzpvz;
	private BigDecimal mKirchenst;
	private BigDecimal mKirchenstega;
	private int mKj;
	private int mKjin;
	private int mKm;
	private int mKmin;
	private BigDecimal mKvbrutto;
	private BigDecimal mKvbruttoega;
	private BigDecimal mKvbyag;
	private BigDecimal mKvbyagega;
	private BigDecimal mKvbyagegazusatz;
	private BigDecimal mKvbyagzusatz;
	private BigDecimal mKvbyan;
	private BigDecimal mKvbyanega;
	private BigDecimal mKvbyanegazusatz;
	private BigDecimal mKvbyanzusatz;
	private int mKvtg;
	private BigDecimal mLohnsteuer;
	private BigDecimal mLohnsteuerega;
	private boolean mMmat;
	private boolean mMmfz;
	private boolean mMmkg;
	private boolean mMmwo;
	private boolean mMmww;
	private BigDecimal mNetto;
	private PartDslaLohnart[] mPartDslaLohnarts;
	private BigDecimal mPauschsteuergb;
	private BigDecimal mPvbrutto;
	private BigDecimal mPvbruttoega;
	private BigDecimal mPvbyag;
	private BigDecimal mPvbyagega;
	private BigDecimal mPvbyan;
	private BigDecimal mPvbyanega;
	private int mPvtg;
	private BigDecimal mRvbrutto;
	private BigDecimal mRvbruttoega;
	private BigDecimal mRvbyag;
	private BigDecimal mRvbyagega;
	private BigDecimal mRvbyan;
	private BigDecimal mRvbyanega;
	private int mRvtg;
	private BigDecimal mSoli;
	private BigDecimal mSoliega;
	private BigDecimal mStbruttoega;
	private BigDecimal mSteuerbrutto;
	private int mSttg;
	private BigDecimal mSvbrutto;
	private BigDecimal mSvbruttoega;
	private int mTagbis;
	private int mTagvon;
	private BigDecimal mU1byag;
	private BigDecimal mU2byag;
	private BigDecimal mUestd;
	private BigDecimal mUmbrutto;
	private BigDecimal mUrlgenom;
	private BigDecimal mUrlrest;
	private BigDecimal mUrlrestvj;
	private BigDecimal mUrlunbez;
	private BigDecimal mUvbrutto;
	private String mWg;
	private BigDecimal mZahlbtrg;
	private BigDecimal mZeitlohnstd;

	public boolean hatNurNullWerte() {
		return false;
	}

	public Object printCompareString() {
		return null;
	}

	public void setDbfz(EubpDbfz eubpDbfz) {
		mDbfz = eubpDbfz;
	}

	public void setMmfz(boolean bValue) {
		mMmfz = bValue;
	}

	public void setDbkg(EubpDbkg eubpDbkg) {
		mDbkg = eubpDbkg;
	}

	public void setMmkg(boolean bValue) {
		mMmkg = bValue;
	}

	public void setDbat(EubpDbat eubpDbat) {
		mDbat = eubpDbat;
	}

	public void setMmat(boolean bValue) {
		mMmat = bValue;
	}

	public void setDbwo(EubpDbwo eubpDbwo) {
		mDbwo = eubpDbwo;
	}

	public void setMmwo(boolean bValue) {
		mMmwo = bValue;
	}

	public void setDbww(EubpDbww eubpDbww) {
		mDbww = eubpDbww;
	}

	public void setMmww(boolean bValue) {
		mMmww = bValue;
	}

	public void setKj(int iValue) {
		mKj = iValue;
	}

	public void setKm(int iValue) {
		mKm = iValue;
	}

	public void setTagvon(int iValue) {
		mTagvon = iValue;
	}

	public Object setTagbis(int iValue) {
		mTagbis = iValue;
		return null;
	}

	public Object setKjin(int iValue) {
		mKjin = iValue;
		return null;
	}

	public void setKmin(int iValue) {
		mKmin = iValue;
	}

	public void setKennzart(Object arg0) {
		mKennzart = arg0;
	}

	public Object setAbrechdat(String string) {
		mAbrechdat = string;
		return null;
	}

	public void setAbrnr(int iValue) {
		mAbrnr = iValue;
	}

	public void setKennzmk(Object arg0) {
		mKennzmk = arg0;
	}

	public Object setKvtg(int iValue) {
		mKvtg = iValue;
		return null;
	}

	public Object setRvtg(int iValue) {
		mRvtg = iValue;
		return null;
	}

	public void setAvtg(int iValue) {
		mAvtg = iValue;
	}

	public void setPvtg(int iValue) {
		mPvtg = iValue;
	}

	public void setSttg(int iValue) {
		mSttg = iValue;
	}

	public void setKennzpvz(String string) {
		mKennzpvz = string;
	}

	public void setWg(String string) {
		mWg = string;
	}

	public void setPauschsteuergb(BigDecimal bigDecimal) {
		mPauschsteuergb = bigDecimal;
	}

	public void setGesbrutto(BigDecimal bigDecimal) {
		mGesbrutto = bigDecimal;
	}

	public void setSvbrutto(BigDecimal bigDecimal) {
		mSvbrutto = bigDecimal;
	}

	public void setSteuerbrutto(BigDecimal bigDecimal) {
		mSteuerbrutto = bigDecimal;
	}

	public void setKvbrutto(BigDecimal bigDecimal) {
		mKvbrutto = bigDecimal;
	}

	public void setRvbrutto(BigDecimal bigDecimal) {
		mRvbrutto = bigDecimal;
	}

	public void setAvbrutto(BigDecimal bigDecimal) {
		mAvbrutto = bigDecimal;
	}

	public void setPvbrutto(BigDecimal bigDecimal) {
		mPvbrutto = bigDecimal;
	}

	public void setUmbrutto(BigDecimal bigDecimal) {
		mUmbrutto = bigDecimal;
	}

	public void setInsobrutto(BigDecimal bigDecimal) {
		mInsobrutto = bigDecimal;
	}

	public void setUvbrutto(BigDecimal bigDecimal) {
		mUvbrutto = bigDecimal;
	}

	public void setLohnsteuer(BigDecimal bigDecimal) {
		mLohnsteuer = bigDecimal;
	}

	public void setSoli(BigDecimal bigDecimal) {
		mSoli = bigDecimal;
	}

	public void setKirchenst(BigDecimal bigDecimal) {
		mKirchenst = bigDecimal;
	}

	public void setKvbyag(BigDecimal bigDecimal) {
		mKvbyag = bigDecimal;
	}

	public void setKvbyagzusatz(BigDecimal bigDecimal) {
		mKvbyagzusatz = bigDecimal;
	}

	public void setKvbyan(BigDecimal bigDecimal) {
		mKvbyan = bigDecimal;
	}

	public void setKvbyanzusatz(BigDecimal bigDecimal) {
		mKvbyanzusatz = bigDecimal;
	}

	public void setRvbyag(BigDecimal bigDecimal) {
		mRvbyag = bigDecimal;
	}

	public void setRvbyan(BigDecimal bigDecimal) {
		mRvbyan = bigDecimal;
	}

	public void setAvbyag(BigDecimal bigDecimal) {
		mAvbyag = bigDecimal;
	}

	public void setAvbyan(BigDecimal bigDecimal) {
		mAvbyan = bigDecimal;
	}

	public void setPvbyag(BigDecimal bigDecimal) {
		mPvbyag = bigDecimal;
	}

	public void setPvbyan(BigDecimal bigDecimal) {
		mPvbyan = bigDecimal;
	}

	public void setU1byag(BigDecimal bigDecimal) {
		mU1byag = bigDecimal;
	}

	public void setU2byag(BigDecimal bigDecimal) {
		mU2byag = bigDecimal;
	}

	public void setInsobyag(BigDecimal bigDecimal) {
		mInsobyag = bigDecimal;
	}

	public void setSvbruttoega(BigDecimal bigDecimal) {
		mSvbruttoega = bigDecimal;
	}

	public void setStbruttoega(BigDecimal bigDecimal) {
		mStbruttoega = bigDecimal;
	}

	public void setLohnsteuerega(BigDecimal bigDecimal) {
		mLohnsteuerega = bigDecimal;
	}

	public void setSoliega(BigDecimal bigDecimal) {
		mSoliega = bigDecimal;
	}

	public void setKirchenstega(BigDecimal bigDecimal) {
		mKirchenstega = bigDecimal;
	}

	public void setKvbruttoega(BigDecimal bigDecimal) {
		mKvbruttoega = bigDecimal;
	}

	public void setRvbruttoega(BigDecimal bigDecimal) {
		mRvbruttoega = bigDecimal;
	}

	public void setAvbruttoega(BigDecimal bigDecimal) {
		mAvbruttoega = bigDecimal;
	}

	public void setPvbruttoega(BigDecimal bigDecimal) {
		mPvbruttoega = bigDecimal;
	}

	public void setInsobruttoega(BigDecimal bigDecimal) {
		mInsobruttoega = bigDecimal;
	}

	public void setKvbyagega(BigDecimal bigDecimal) {
		mKvbyagega = bigDecimal;
	}

	public void setKvbyagegazusatz(BigDecimal bigDecimal) {
		mKvbyagegazusatz = bigDecimal;
	}

	public void setKvbyanega(BigDecimal bigDecimal) {
		mKvbyanega = bigDecimal;
	}

	public void setKvbyanegazusatz(BigDecimal bigDecimal) {
		mKvbyanegazusatz = bigDecimal;
	}

	public void setRvbyagega(BigDecimal bigDecimal) {
		mRvbyagega = bigDecimal;
	}

	public void setRvbyanega(BigDecimal bigDecimal) {
		mRvbyanega = bigDecimal;
	}

	public void setAvbyagega(BigDecimal bigDecimal) {
		mAvbyagega = bigDecimal;
	}

	public void setAvbyanega(BigDecimal bigDecimal) {
		mAvbyanega = bigDecimal;
	}

	public void setPvbyagega(BigDecimal bigDecimal) {
		mPvbyagega = bigDecimal;
	}

	public void setPvbyanega(BigDecimal bigDecimal) {
		mPvbyanega = bigDecimal;
	}

	public void setInsobyagega(BigDecimal bigDecimal) {
		mInsobyagega = bigDecimal;
	}

	public void setBbgruanbub(BigDecimal bigDecimal) {
		mBbgruanbub = bigDecimal;
	}

	public void setHinzubtrg(BigDecimal bigDecimal) {
		mHinzubtrg = bigDecimal;
	}

	public void setUrlrestvj(BigDecimal bigDecimal) {
		mUrlrestvj = bigDecimal;
	}

	public void setUrlgenom(BigDecimal bigDecimal) {
		mUrlgenom = bigDecimal;
	}

	public void setUrlrest(BigDecimal bigDecimal) {
		mUrlrest = bigDecimal;
	}

	public void setUrlunbez(BigDecimal bigDecimal) {
		mUrlunbez = bigDecimal;
	}

	public void setNetto(BigDecimal bigDecimal) {
		mNetto = bigDecimal;
	}

	public void setZahlbtrg(BigDecimal bigDecimal) {
		mZahlbtrg = bigDecimal;
	}

	public void setAnwesend(int iValue) {
		mAnwesend = iValue;
	}

	public void setFehl(int iValue) {
		mFehl = iValue;
	}

	public void setBezstd(BigDecimal bigDecimal) {
		mBezstd = bigDecimal;
	}

	public void setAu(int iValue) {
		mAu = iValue;
	}

	public void setAustd(BigDecimal bigDecimal) {
		mAustd = bigDecimal;
	}

	public void setZeitlohnstd(BigDecimal bigDecimal) {
		mZeitlohnstd = bigDecimal;
	}

	public void setUestd(BigDecimal bigDecimal) {
		mUestd = bigDecimal;
	}

	public void setDoppelst(BigDecimal bigDecimal) {
		mDoppelst = bigDecimal;
	}

	public void setPartDslaLohnarts(PartDslaLohnart[] partDslaLohnarts) {
		mPartDslaLohnarts = partDslaLohnarts;
	}

	public void setAnla(int iValue) {
		mAnla = iValue;
	}
}
