/*
 * Holds one monthly part of a wage statement as plain fields filled through setters and turns them
 * into one fixed-width string. print() and printCompareString() both delegate to print(boolean),
 * so the field order lives in one place and the two forms differ only in the billing fields left
 * out. hatNurNullWerte() looks at the same amounts print writes, in the same order. Every amount
 * goes through amount(), which treats null as zero, and the wage types are appended after the
 * block markers.
 */
package com.dravodor.personnel.domain.eubp.dsla;

import com.dravodor.personnel.domain.eubp.dsla.dbat.EubpDbat;
import com.dravodor.personnel.domain.eubp.dsla.dbfz.EubpDbfz;
import com.dravodor.personnel.domain.eubp.dsla.dbkg.EubpDbkg;
import com.dravodor.personnel.domain.eubp.dsla.dbwo.EubpDbwo;
import com.dravodor.personnel.domain.eubp.dsla.dbww.EubpDbww;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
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
	/**
	 * print() writes the J/N marker of each block from the matching Mm flag below; it does not
	 * check whether the block object itself is set.
	 */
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
	/**
	 * Held as Object and passed as is to the one-character alphanumeric formatter, so the type the
	 * caller stores decides the text written.
	 */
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
	/**
	 * May stay null; print() then writes a count of 0 and no wage types.
	 */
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

	/** true when every amount of the part is zero or missing (such a part is not reported) */
	public boolean hatNurNullWerte() {
		// The array holds the amounts print() passes through amount(), in the same order; a new
		// amount field has to be added both here and in print(), or this check ignores it.
		for (BigDecimal amount : new BigDecimal[] { mPauschsteuergb, mGesbrutto, mSvbrutto, mSteuerbrutto, mKvbrutto, mRvbrutto, mAvbrutto, mPvbrutto, mUmbrutto, mInsobrutto, mUvbrutto, mLohnsteuer, mSoli, mKirchenst, mKvbyag, mKvbyagzusatz, mKvbyan, mKvbyanzusatz, mRvbyag, mRvbyan, mAvbyag, mAvbyan, mPvbyag, mPvbyan, mU1byag, mU2byag, mInsobyag, mSvbruttoega, mStbruttoega, mLohnsteuerega, mSoliega, mKirchenstega, mKvbruttoega, mRvbruttoega, mAvbruttoega, mPvbruttoega, mInsobruttoega, mKvbyagega, mKvbyagegazusatz, mKvbyanega, mKvbyanegazusatz, mRvbyagega, mRvbyanega, mAvbyagega, mAvbyanega, mPvbyagega, mPvbyanega, mInsobyagega, mBbgruanbub, mHinzubtrg, mUrlrestvj, mUrlgenom, mUrlrest, mUrlunbez, mNetto, mZahlbtrg, mBezstd, mAustd, mZeitlohnstd, mUestd, mDoppelst }) {
			// signum() is used rather than equals(BigDecimal.ZERO) because equals also compares
			// scale: new BigDecimal("0.00") has signum 0 but is not equal to ZERO, and would
			// otherwise count as non-zero.
			if (amount != null && amount.signum() != 0) {
				return false;
			}
		}
		// Only the amounts are looked at: the int day and attendance counts, the markers and the
		// wage types are not, so a part whose only data is days or wage types still returns true.
		return true;
	}

	/**
	 * The part: the fields in the order DslaCreator fills them (months and days as numbers, KENNZART, ABRECHDAT
	 * (17), the indicators, the amounts as sign and 11 digits with two decimals), the markers of the data blocks
	 * DBFZ, DBKG, DBAT, DBWO, DBWW ("J"/"N"), the number of wage types (3) and the wage types.
	 */
	public String print() {
		return print(true);
	}

	/**
	 * The part without the billing month and its time stamp (KJIN, KMIN, ABRECHDAT): a recalculated month and
	 * its state before carry the same data when their strings are equal.
	 */
	public String printCompareString() {
		return print(false);
	}

	/**
	 * With withBilling false, KJIN (4), KMIN (2) and ABRECHDAT (17) are left out, so at the given
	 * widths the compare string is 4 + 2 + 17 = 23 characters shorter than print().
	 */
	private String print(boolean withBilling) {
		StringBuilder sb = new StringBuilder();
		// Integer.toString gives no leading zeros, so padding is left to
		// makeToNeededNumberLengthPEM; month 3 is passed as "3" into a two-wide field.
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mKj), 4));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mKm), 2));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mTagvon), 2));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mTagbis), 2));
		if (withBilling) {
			sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mKjin), 4));
			sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mKmin), 2));
		}
		// KENNZART sits between the two billing pieces, so it stays in both forms and a change of
		// it shows up in the compare string.
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mKennzart, 1));
		if (withBilling) {
			sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mAbrechdat, 17));
		}
		// ABRNR is kept in the compare form, so two parts that differ only in this number do not
		// compare equal.
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mAbrnr), 2));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mKennzmk, 1));
		// The five day counts follow in the order Kv, Rv, Av, Pv, St, each two wide; an unset
		// count prints from 0.
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mKvtg), 2));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mRvtg), 2));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mAvtg), 2));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mPvtg), 2));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mSttg), 2));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mKennzpvz, 1));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mWg, 1));
		// From here the amounts run in the same order as the array in hatNurNullWerte(); keep both
		// lists in step when reordering.
		sb.append(amount(mPauschsteuergb));
		sb.append(amount(mGesbrutto));
		sb.append(amount(mSvbrutto));
		sb.append(amount(mSteuerbrutto));
		sb.append(amount(mKvbrutto));
		sb.append(amount(mRvbrutto));
		sb.append(amount(mAvbrutto));
		sb.append(amount(mPvbrutto));
		sb.append(amount(mUmbrutto));
		sb.append(amount(mInsobrutto));
		sb.append(amount(mUvbrutto));
		sb.append(amount(mLohnsteuer));
		sb.append(amount(mSoli));
		sb.append(amount(mKirchenst));
		sb.append(amount(mKvbyag));
		sb.append(amount(mKvbyagzusatz));
		sb.append(amount(mKvbyan));
		sb.append(amount(mKvbyanzusatz));
		sb.append(amount(mRvbyag));
		sb.append(amount(mRvbyan));
		sb.append(amount(mAvbyag));
		sb.append(amount(mAvbyan));
		sb.append(amount(mPvbyag));
		sb.append(amount(mPvbyan));
		sb.append(amount(mU1byag));
		sb.append(amount(mU2byag));
		sb.append(amount(mInsobyag));
		sb.append(amount(mSvbruttoega));
		sb.append(amount(mStbruttoega));
		sb.append(amount(mLohnsteuerega));
		sb.append(amount(mSoliega));
		sb.append(amount(mKirchenstega));
		sb.append(amount(mKvbruttoega));
		sb.append(amount(mRvbruttoega));
		sb.append(amount(mAvbruttoega));
		sb.append(amount(mPvbruttoega));
		sb.append(amount(mInsobruttoega));
		sb.append(amount(mKvbyagega));
		sb.append(amount(mKvbyagegazusatz));
		sb.append(amount(mKvbyanega));
		sb.append(amount(mKvbyanegazusatz));
		sb.append(amount(mRvbyagega));
		sb.append(amount(mRvbyanega));
		sb.append(amount(mAvbyagega));
		sb.append(amount(mAvbyanega));
		sb.append(amount(mPvbyagega));
		sb.append(amount(mPvbyanega));
		sb.append(amount(mInsobyagega));
		sb.append(amount(mBbgruanbub));
		sb.append(amount(mHinzubtrg));
		sb.append(amount(mUrlrestvj));
		sb.append(amount(mUrlgenom));
		sb.append(amount(mUrlrest));
		sb.append(amount(mUrlunbez));
		sb.append(amount(mNetto));
		sb.append(amount(mZahlbtrg));
		// The int counts ANWESEND, FEHL and AU (three wide each) are interleaved with the hour
		// amounts, so they are not checked by hatNurNullWerte() even though they sit among
		// amounts.
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mAnwesend), 3));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mFehl), 3));
		sb.append(amount(mBezstd));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mAu), 3));
		sb.append(amount(mAustd));
		sb.append(amount(mZeitlohnstd));
		sb.append(amount(mUestd));
		sb.append(amount(mDoppelst));
		// Marker order is FZ, KG, AT, WO, WW, not the alphabetical order of the fields; with only
		// mMmkg true the five characters are "NJNNN".
		sb.append(mMmfz ? "J" : "N").append(mMmkg ? "J" : "N").append(mMmat ? "J" : "N").append(mMmwo ? "J" : "N").append(mMmww ? "J" : "N");
		// A null array is treated as empty, so the count becomes 0 and no wage types follow,
		// instead of a NullPointerException.
		PartDslaLohnart[] lohnarten = mPartDslaLohnarts == null ? new PartDslaLohnart[0] : mPartDslaLohnarts;
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(lohnarten.length), 3));
		// Wage types are written in array order, each through its own print(), after the count.
		for (PartDslaLohnart lohnart : lohnarten) {
			sb.append(lohnart.print());
		}
		// No closing "E" is written here; EubpDsla appends it once after all its parts.
		return sb.toString();
	}

	/**
	 * A null amount is written as zero, so a missing amount and an explicit zero print alike and
	 * make printCompareString() equal.
	 */
	static String amount(BigDecimal amount) {
		return EubpHelper.makeStringWithSignRight(amount == null ? BigDecimal.ZERO : amount, 11);
	}

	/**
	 * Setting the block does not set its marker; the DBFZ marker stays "N" until setMmfz(true) is
	 * called.
	 */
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

	/**
	 * The stamp is taken as text and written left-justified in 17 places; its form is not checked
	 * here.
	 */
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

	/**
	 * The array is stored as passed, not copied; null is allowed and prints as zero wage types.
	 */
	public void setPartDslaLohnarts(PartDslaLohnart[] value) {
		mPartDslaLohnarts = value;
	}

	public void setAnla(int value) {
		mAnla = value;
	}
}
