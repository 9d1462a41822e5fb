/*
 * Carries one credit line's values to the report: the constructor takes every value, the
 * BigDecimal getters return them unchanged, and the text getters (getAlterSaldo, getZugang,
 * getAbgang, getRueckrechnung, getNeuerSaldo) format those same fields through
 * ReportHelper.toCurrencyFormat on each call. Only the old balance and the retroactive change can
 * be replaced after construction, so a text getter reflects the latest setter value.
 */
package com.dravodor.personnel.domain.reports.statementofearnings.beans;

import com.dravodor.personnel.domain.reports.library.ReportHelper;
import java.math.BigDecimal;

/**
 * A time or money credit (working-time account) on the statement of earnings: month, credit
 * model, old balance, additions, withdrawals, changes by a retroactive calculation and the new
 * balance; amounts (money) or hours.
 */
public class StatementOfEarningsCreditInfoBean {
	private final String mGueltigAb;
	private final String mBezeichnung;
	/**
	 * Not final, unlike most fields, because setAlterSaldoBD may replace it after construction.
	 */
	private BigDecimal mAlterSaldoBD;
	private final BigDecimal mZugangBD;
	private final BigDecimal mAbgangBD;
	/**
	 * Not final: setRueckrechnungBD may replace it, and getRueckrechnung formats whatever it holds
	 * at call time.
	 */
	private BigDecimal mRueckrechnungBD;
	private final BigDecimal mNeuerSaldoBD;
	private final boolean mIsAmount;

	public StatementOfEarningsCreditInfoBean(String gueltigAb, String bezeichnung, BigDecimal alterSaldoBD,
			BigDecimal zugangBD, BigDecimal abgangBD, BigDecimal rueckrechnungBD, BigDecimal neuerSaldoBD,
			boolean isAmount) {
		mGueltigAb = gueltigAb;
		mBezeichnung = bezeichnung;
		mAlterSaldoBD = alterSaldoBD;
		mZugangBD = zugangBD;
		mAbgangBD = abgangBD;
		mRueckrechnungBD = rueckrechnungBD;
		mNeuerSaldoBD = neuerSaldoBD;
		mIsAmount = isAmount;
	}

	public String getGueltigAb() {
		return mGueltigAb;
	}

	public String getBezeichnung() {
		return mBezeichnung;
	}

	public BigDecimal getAlterSaldoBD() {
		return mAlterSaldoBD;
	}

	public void setAlterSaldoBD(BigDecimal value) {
		mAlterSaldoBD = value;
	}

	public BigDecimal getZugangBD() {
		return mZugangBD;
	}

	public BigDecimal getAbgangBD() {
		return mAbgangBD;
	}

	public BigDecimal getRueckrechnungBD() {
		return mRueckrechnungBD;
	}

	public void setRueckrechnungBD(BigDecimal value) {
		mRueckrechnungBD = value;
	}

	public BigDecimal getNeuerSaldoBD() {
		return mNeuerSaldoBD;
	}

	public boolean getIsAmount() {
		return mIsAmount;
	}

	/**
	 * Formats at each call rather than once in the constructor, so a later setAlterSaldoBD shows
	 * here.
	 */
	public String getAlterSaldo() {
		return ReportHelper.toCurrencyFormat(mAlterSaldoBD);
	}

	public String getZugang() {
		return ReportHelper.toCurrencyFormat(mZugangBD);
	}

	public String getAbgang() {
		return ReportHelper.toCurrencyFormat(mAbgangBD);
	}

	public String getRueckrechnung() {
		return ReportHelper.toCurrencyFormat(mRueckrechnungBD);
	}

	public String getNeuerSaldo() {
		return ReportHelper.toCurrencyFormat(mNeuerSaldoBD);
	}
}
