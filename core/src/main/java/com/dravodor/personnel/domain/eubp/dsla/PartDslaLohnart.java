package com.dravodor.personnel.domain.eubp.dsla;

import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import java.math.BigDecimal;

/** One wage type (Lohnart) of a DSLA part: number, name, indicators, quantity, factor and amounts. */
public class PartDslaLohnart {
	private String mLa;
	private BigDecimal mBezmenge;
	private BigDecimal mFaktor;
	private String mKennzbruttonetto;
	private String mKennzherkunft;
	private String mKennzpauschsteuer;
	private String mKennzsteuer;
	private String mKennzstpfl;
	private String mKennzsv;
	private String mKennzuv;
	private String mKennzverw;
	private BigDecimal mLabtrgges;
	/**
	 * Typed Object, but print casts it to BigDecimal, so setting anything else makes print fail
	 * with a ClassCastException.
	 */
	private Object mLabtrgst;
	private Object mLabtrgsv;
	private String mName;
	private BigDecimal mZuschlag;

	/** the wage type (Lohnart) number */
	public void setLa(String value) {
		mLa = value;
	}

	public void setKennzherkunft(String value) {
		mKennzherkunft = value;
	}

	public void setKennzverw(String value) {
		mKennzverw = value;
	}

	public void setKennzbruttonetto(String value) {
		mKennzbruttonetto = value;
	}

	public void setKennzsv(String value) {
		mKennzsv = value;
	}

	public void setKennzuv(String value) {
		mKennzuv = value;
	}

	public void setKennzsteuer(String value) {
		mKennzsteuer = value;
	}

	public void setKennzstpfl(String value) {
		mKennzstpfl = value;
	}

	public void setKennzpauschsteuer(String value) {
		mKennzpauschsteuer = value;
	}

	public void setBezmenge(BigDecimal value) {
		mBezmenge = value;
	}

	public void setFaktor(BigDecimal value) {
		mFaktor = value;
	}

	public void setZuschlag(BigDecimal value) {
		mZuschlag = value;
	}

	public void setLabtrgges(BigDecimal value) {
		mLabtrgges = value;
	}

	/**
	 * Stores the value and always returns null, unlike the void setters around it.
	 */
	public Object setLabtrgst(Object labtrgst) {
		mLabtrgst = labtrgst;
		return null;
	}

	public void setLabtrgsv(Object value) {
		mLabtrgsv = value;
	}

	public void setName(String value) {
		mName = value;
	}

	/**
	 * The wage type in the order DslaCreator fills it: LA (6), NAME (30), the indicators origin, use, gross/net,
	 * SV, UV, tax, tax liability, lump-sum tax (1 each), quantity, factor, supplement and the amounts in total,
	 * for tax and for SV (sign and 11 digits with two decimals each).
	 */
	public String print() {
		StringBuilder sb = new StringBuilder();
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(mLa, 6));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mName, 30));
		// The array order is the field order in the printed record; reordering it shifts every
		// later column.
		for (String kennz : new String[] { mKennzherkunft, mKennzverw, mKennzbruttonetto, mKennzsv, mKennzuv, mKennzsteuer, mKennzstpfl,
				mKennzpauschsteuer }) {
			sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(kennz, 1));
		}
		// Same for the amounts: quantity, factor, supplement, then total, tax and SV amounts. Each
		// element is cast to BigDecimal, including the two Object fields.
		for (Object amount : new Object[] { mBezmenge, mFaktor, mZuschlag, mLabtrgges, mLabtrgst, mLabtrgsv }) {
			sb.append(PartDsla.amount((BigDecimal) amount));
		}
		return sb.toString();
	}
}
