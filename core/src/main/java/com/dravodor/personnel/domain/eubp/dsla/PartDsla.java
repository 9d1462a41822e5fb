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

	public String printCompareString() {
		return null;
	}

	public void setDbfz(EubpDbfz value) {
		mDbfz = value;
	}

	public void setMmfz(boolean value) {
		mMmfz = value;
	}

	public void setDbkg(EubpDbkg value) {
		mDbkg = value;
	}

	public void setMmkg(boolean value) {
		mMmkg = value;
	}

	public void setDbat(EubpDbat value) {
		mDbat = value;
	}

	public void setMmat(boolean value) {
		mMmat = value;
	}

	public void setDbwo(EubpDbwo value) {
		mDbwo = value;
	}

	public void setMmwo(boolean value) {
		mMmwo = value;
	}

	public void setDbww(EubpDbww value) {
		mDbww = value;
	}

	public void setMmww(boolean value) {
		mMmww = value;
	}

	public void setKj(int value) {
		mKj = value;
	}

	public void setKm(int value) {
		mKm = value;
	}

	public void setTagvon(int value) {
		mTagvon = value;
	}

	public Object setTagbis(int iValue) {
		mTagbis = iValue;
		return null;
	}

	public Object setKjin(int iValue) {
		mKjin = iValue;
		return null;
	}

	public void setKmin(int value) {
		mKmin = value;
	}

	public void setKennzart(Object value) {
		mKennzart = value;
	}

	public Object setAbrechdat(String string) {
		mAbrechdat = string;
		return null;
	}

	public void setAbrnr(int value) {
		mAbrnr = value;
	}

	public void setKennzmk(Object value) {
		mKennzmk = value;
	}

	public Object setKvtg(int iValue) {
		mKvtg = iValue;
		return null;
	}

	public Object setRvtg(int iValue) {
		mRvtg = iValue;
		return null;
	}

	public void setAvtg(int value) {
		mAvtg = value;
	}

	public void setPvtg(int value) {
		mPvtg = value;
	}

	public void setSttg(int value) {
		mSttg = value;
	}

	public void setKennzpvz(String value) {
		mKennzpvz = value;
	}

	public void setWg(String value) {
		mWg = value;
	}

	public void setPauschsteuergb(BigDecimal value) {
		mPauschsteuergb = value;
	}

	public void setGesbrutto(BigDecimal value) {
		mGesbrutto = value;
	}

	public void setSvbrutto(BigDecimal value) {
		mSvbrutto = value;
	}

	public void setSteuerbrutto(BigDecimal value) {
		mSteuerbrutto = value;
	}

	public void setKvbrutto(BigDecimal value) {
		mKvbrutto = value;
	}

	public void setRvbrutto(BigDecimal value) {
		mRvbrutto = value;
	}

	public void setAvbrutto(BigDecimal value) {
		mAvbrutto = value;
	}

	public void setPvbrutto(BigDecimal value) {
		mPvbrutto = value;
	}

	public void setUmbrutto(BigDecimal value) {
		mUmbrutto = value;
	}

	public void setInsobrutto(BigDecimal value) {
		mInsobrutto = value;
	}

	public void setUvbrutto(BigDecimal value) {
		mUvbrutto = value;
	}

	public void setLohnsteuer(BigDecimal value) {
		mLohnsteuer = value;
	}

	public void setSoli(BigDecimal value) {
		mSoli = value;
	}

	public void setKirchenst(BigDecimal value) {
		mKirchenst = value;
	}

	public void setKvbyag(BigDecimal value) {
		mKvbyag = value;
	}

	public void setKvbyagzusatz(BigDecimal value) {
		mKvbyagzusatz = value;
	}

	public void setKvbyan(BigDecimal value) {
		mKvbyan = value;
	}

	public void setKvbyanzusatz(BigDecimal value) {
		mKvbyanzusatz = value;
	}

	public void setRvbyag(BigDecimal value) {
		mRvbyag = value;
	}

	public void setRvbyan(BigDecimal value) {
		mRvbyan = value;
	}

	public void setAvbyag(BigDecimal value) {
		mAvbyag = value;
	}

	public void setAvbyan(BigDecimal value) {
		mAvbyan = value;
	}

	public void setPvbyag(BigDecimal value) {
		mPvbyag = value;
	}

	public void setPvbyan(BigDecimal value) {
		mPvbyan = value;
	}

	public void setU1byag(BigDecimal value) {
		mU1byag = value;
	}

	public void setU2byag(BigDecimal value) {
		mU2byag = value;
	}

	public void setInsobyag(BigDecimal value) {
		mInsobyag = value;
	}

	public void setSvbruttoega(BigDecimal value) {
		mSvbruttoega = value;
	}

	public void setStbruttoega(BigDecimal value) {
		mStbruttoega = value;
	}

	public void setLohnsteuerega(BigDecimal value) {
		mLohnsteuerega = value;
	}

	public void setSoliega(BigDecimal value) {
		mSoliega = value;
	}

	public void setKirchenstega(BigDecimal value) {
		mKirchenstega = value;
	}

	public void setKvbruttoega(BigDecimal value) {
		mKvbruttoega = value;
	}

	public void setRvbruttoega(BigDecimal value) {
		mRvbruttoega = value;
	}

	public void setAvbruttoega(BigDecimal value) {
		mAvbruttoega = value;
	}

	public void setPvbruttoega(BigDecimal value) {
		mPvbruttoega = value;
	}

	public void setInsobruttoega(BigDecimal value) {
		mInsobruttoega = value;
	}

	public void setKvbyagega(BigDecimal value) {
		mKvbyagega = value;
	}

	public void setKvbyagegazusatz(BigDecimal value) {
		mKvbyagegazusatz = value;
	}

	public void setKvbyanega(BigDecimal value) {
		mKvbyanega = value;
	}

	public void setKvbyanegazusatz(BigDecimal value) {
		mKvbyanegazusatz = value;
	}

	public void setRvbyagega(BigDecimal value) {
		mRvbyagega = value;
	}

	public void setRvbyanega(BigDecimal value) {
		mRvbyanega = value;
	}

	public void setAvbyagega(BigDecimal value) {
		mAvbyagega = value;
	}

	public void setAvbyanega(BigDecimal value) {
		mAvbyanega = value;
	}

	public void setPvbyagega(BigDecimal value) {
		mPvbyagega = value;
	}

	public void setPvbyanega(BigDecimal value) {
		mPvbyanega = value;
	}

	public void setInsobyagega(BigDecimal value) {
		mInsobyagega = value;
	}

	public void setBbgruanbub(BigDecimal value) {
		mBbgruanbub = value;
	}

	public void setHinzubtrg(BigDecimal value) {
		mHinzubtrg = value;
	}

	public void setUrlrestvj(BigDecimal value) {
		mUrlrestvj = value;
	}

	public void setUrlgenom(BigDecimal value) {
		mUrlgenom = value;
	}

	public void setUrlrest(BigDecimal value) {
		mUrlrest = value;
	}

	public void setUrlunbez(BigDecimal value) {
		mUrlunbez = value;
	}

	public void setNetto(BigDecimal value) {
		mNetto = value;
	}

	public void setZahlbtrg(BigDecimal value) {
		mZahlbtrg = value;
	}

	public void setAnwesend(int value) {
		mAnwesend = value;
	}

	public void setFehl(int value) {
		mFehl = value;
	}

	public void setBezstd(BigDecimal value) {
		mBezstd = value;
	}

	public void setAu(int value) {
		mAu = value;
	}

	public void setAustd(BigDecimal value) {
		mAustd = value;
	}

	public void setZeitlohnstd(BigDecimal value) {
		mZeitlohnstd = value;
	}

	public void setUestd(BigDecimal value) {
		mUestd = value;
	}

	public void setDoppelst(BigDecimal value) {
		mDoppelst = value;
	}

	public void setPartDslaLohnarts(PartDslaLohnart[] value) {
		mPartDslaLohnarts = value;
	}

	public void setAnla(int value) {
		mAnla = value;
	}
}
