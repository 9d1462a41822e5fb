package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ErmittlungSVEntgeltMfBFormula {
	private CalculationLibrary mCalLib;
	private ValuePositionLibrary mVpLib;

	/**
	 * Every ceiling is prorated to a 30-day month, whatever the length of the calendar month.
	 */
	private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);

	public ErmittlungSVEntgeltMfBFormula(CalculationLibrary calLib, ValuePositionLibrary vpLib) {
		mCalLib = calLib;
		mVpLib = vpLib;
	}

	/**
	 * Anteilige BBG des aktuellen AG bei Beitragsteilung im eigenen Rechtskreis (§ 22 Abs. 2 SGB IV):
	 * the ceiling prorated to the SV days; when the running SV pay of this employer (130510 of the
	 * month) and that of the other employer (the GAEG of the DBBG) together exceed it, this
	 * employer's share is the ceiling in the ratio of its pay to the pay of both.
	 *
	 * @param bbg the monthly contribution ceiling
	 * @param tage the SV days of the month
	 * @param entgeltAndererAG the running pay of the other employer (0: not known)
	 */
	public SVEntgeltMfBDatas getBBGBeiBeitragsteilungEigenerRK(BigDecimal bbg, BigDecimal tage, BigDecimal entgeltAndererAG)
			throws BusinessDomainException {
		return teileBBG(bbg, bbg, tage, entgeltAndererAG);
	}

	/**
	 * As {@link #getBBGBeiBeitragsteilungEigenerRK}, for employments in two legal areas: the split is
	 * made when the pay of both exceeds the (West) ceiling svBbg; this employer's share is then
	 * taken from the ceiling of its own legal area.
	 *
	 * @param svBbg the ceiling against which the pay of both is checked
	 * @param bbgEigenerAG the ceiling of this employer's legal area
	 * @param bbgAndererAG the ceiling of the other employer's legal area
	 */
	public SVEntgeltMfBDatas getBBGBeiBeitragsteilungAbwRK(BigDecimal svBbg, BigDecimal bbgEigenerAG, BigDecimal bbgAndererAG,
			BigDecimal tage, BigDecimal entgeltAndererAG) throws BusinessDomainException {
		return teileBBG(svBbg, bbgEigenerAG, tage, entgeltAndererAG);
	}

	/** The share of the ceiling for the remaining (interruption) days of the month, from 2013. */
	public SVEntgeltMfBDatas getRestBBGBeiBeitragsteilungEigenerRK2013(BigDecimal bbg, BigDecimal tage, BigDecimal entgeltAndererAG)
			throws BusinessDomainException {
		// This is the same computation as the whole-month variant; only the days passed in differ.
		return getBBGBeiBeitragsteilungEigenerRK(bbg, tage, entgeltAndererAG);
	}

	/** The share of the ceiling for the remaining (interruption) days, two legal areas, from 2013. */
	public SVEntgeltMfBDatas getRestBBGBeiBeitragsteilungAbwRK2013(BigDecimal svBbg, BigDecimal bbgEigenerAG, BigDecimal bbgAndererAG,
			BigDecimal tage, BigDecimal entgeltAndererAG) throws BusinessDomainException {
		return getBBGBeiBeitragsteilungAbwRK(svBbg, bbgEigenerAG, bbgAndererAG, tage, entgeltAndererAG);
	}

	/**
	 * pruefBbg decides whether to split, and bbgEigenerAG is what gets split. A null pay of the
	 * other employer counts as 0.
	 */
	private SVEntgeltMfBDatas teileBBG(BigDecimal pruefBbg, BigDecimal bbgEigenerAG, BigDecimal tage, BigDecimal entgeltAndererAG)
			throws BusinessDomainException {
		BigDecimal anderer = entgeltAndererAG == null ? BigDecimal.ZERO : entgeltAndererAG;
		// This employer's running SV pay is the sum of the month's results of value type 130510.
		BigDecimal eigenes = mVpLib.summeWPErgebnisVonWertarten(ValueTypeHelper.getValueTypes(new int[] { 130510 }));
		BigDecimal beide = eigenes.add(anderer);
		BigDecimal anteiligeBBG = anteilig(bbgEigenerAG, tage);
		// The split happens only when both pays are positive and together exceed the prorated
		// check ceiling, which also keeps beide from being 0. For example, with a ceiling of 4000,
		// 30 days, own pay 3000 and other pay 2000, the total 5000 exceeds 4000, so the share is
		// 4000 × 3000 / 5000 = 2400.00.
		if (anderer.signum() > 0 && eigenes.signum() > 0 && beide.compareTo(anteilig(pruefBbg, tage)) > 0) {
			// Rounding happens twice: the prorated ceiling to 2 places first, then the share.
			anteiligeBBG = anteiligeBBG.multiply(eigenes).divide(beide, 2, RoundingMode.HALF_UP);
		}
		// The returned total is own plus other pay, also when no split happened.
		return new SVEntgeltMfBDatas(anteiligeBBG, anderer, beide);
	}

	/** the ceiling prorated to the days of a 30-day month, 2 places */
	private static BigDecimal anteilig(BigDecimal bbg, BigDecimal tage) {
		// Multiplies before dividing, so 4000 × 15 / 30 gives 2000.00.
		return bbg.multiply(tage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
	}

	/** the split contribution ceilings and earnings of a multiple employment */
	public static class SVEntgeltMfBDatas {
		private final BigDecimal mAnteiligeBBGAktuellerAG;
		private final BigDecimal mEntgeltLfdAndererAG;
		private final BigDecimal mGesEntgeltBeideAG;

		public SVEntgeltMfBDatas(BigDecimal anteiligeBBGAktuellerAG, BigDecimal entgeltLfdAndererAG, BigDecimal gesEntgeltBeideAG) {
			mAnteiligeBBGAktuellerAG = anteiligeBBGAktuellerAG;
			mEntgeltLfdAndererAG = entgeltLfdAndererAG;
			mGesEntgeltBeideAG = gesEntgeltBeideAG;
		}

		public BigDecimal getAnteiligeBBGAktuellerAG() {
			return mAnteiligeBBGAktuellerAG;
		}

		public BigDecimal getEntgeltLfdAndererAG() {
			return mEntgeltLfdAndererAG;
		}

		public BigDecimal getGesEntgeltBeideAG() {
			return mGesEntgeltBeideAG;
		}
	}
}
