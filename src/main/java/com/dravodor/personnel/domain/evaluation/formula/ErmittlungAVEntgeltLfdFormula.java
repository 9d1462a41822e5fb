/*
 * Computes the running AV wage of one value position, capped at the month's days-prorated AV
 * ceiling (avBbg), and books the resulting value positions. ermittel first finds avBbg and records
 * it as 333590, plus a 333591 ceiling for interruption days. For multiple employment with matching
 * AV groups, avBbg is the current employer's share from ErmittlungSVEntgeltMfBFormula; otherwise
 * it is the plain ceiling times AV days over 30. It then caps the wage in one of two ways. One
 * adds up the month's earlier AV wages and parks any excess in each position's buffer result. The
 * other, used when a fictitious 100-percent-employer wage exists, prorates the cumulative wage and
 * hands running totals to the next value position through its buffer fields. Finally it writes
 * result and factor to the calculation library and books output positions chosen by AV group,
 * person group and low-earner status.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ErmittlungAVEntgeltLfdFormula {

	private final CalculationLibrary mCalLib;
	private final EmployeeLibrary mEeLib;
	private final GlobalLibrary mGlLib;
	private final ValuePositionLibrary mVpLib;
	
	/**
	 * Days of a month for proration: a ceiling is scaled by days / 30 and rounded to two decimals,
	 * half up.
	 */
	private static BigDecimal DREISSIG = BigDecimal.valueOf(30);
	
	/**
	 * Total AV wage of both employers as returned by ErmittlungSVEntgeltMfBFormula; set only by
	 * avBbgEigenerRechtskreis and avBbgAbwRechtskreis, and read when ermittel books 333590 in the
	 * multiple-employment branch.
	 */
	private BigDecimal mGesAVEntgeltbeideAG = BigDecimal.ZERO;
	/**
	 * Days-prorated ceiling before the multiple-employment split (ceiling × avTage / 30); set
	 * alongside mGesAVEntgeltbeideAG and read at the same place.
	 */
	private BigDecimal mAvBBGohneMfB = BigDecimal.ZERO;
	/**
	 * Set when the current value type is 333540 and never reset in this class; steers
	 * erzeugeWertpositionen to book 335540.
	 */
	private boolean mIs100ProzentAG = false;
	
	/**
	 * 
	 * @param callib
	 *            Calculation case library.
	 * @param eelib
	 *            Employee library.
	 * @param gllib
	 *            Global library.
	 * @param wplib
	 *            Value position library.
	 */
	
	public ErmittlungAVEntgeltLfdFormula(
			CalculationLibrary callib, 
			EmployeeLibrary eelib, 
			GlobalLibrary gllib, 
			ValuePositionLibrary wplib) {

		mCalLib = callib;
		mEeLib = eelib;
		mGlLib = gllib;
		mVpLib = wplib;
	}
	
	public void ermittel() throws BusinessDomainException {
		
		// avTage drives every proration below; in the plain-ceiling branch zero AV days give avBbg
		// 0, which ends the method at step 2.
		BigDecimal avTage = mVpLib.avTageMarbLfd();
		BigDecimal avEntgeltLfd = BigDecimal.ZERO;
		BigDecimal tempRvBBG = BigDecimal.ZERO;
		BigDecimal avBbg = BigDecimal.ZERO;
		
		if (mVpLib.wertartenNummer() == 333540)
		{
			mIs100ProzentAG = true;
		}
		
		//1. Beitragsbemessungsgrenze ermitteln
		
		if(mEeLib.isMehrfachbeschaeftigt() 
				&& ((mEeLib.marbBgrAv() == 1 && mEeLib.marbBgrAvAndererAG() == 1) || (mEeLib.marbBgrAv() == 2 && mEeLib.marbBgrAvAndererAG() == 2)) ){
			// Reached only for multiple employment where both employers are in AV group 1 or both
			// in AV group 2; mixed groups take the plain-ceiling branch.
			BigDecimal dbbgAVEntgelt = BigDecimal.ZERO;
			// From the 2015 date on, the other employer's wage from the DBBG data is used only
			// when dbbgAVLBBG is "J"; before that date it is used whenever DBBG data exist;
			// otherwise it stays zero.
			if(mCalLib.dbbgVorhanden()){
				if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())){
					if(StringMapper.compareTo(mCalLib.dbbgAVLBBG(), "J") == 0){
						dbbgAVEntgelt = mCalLib.dbbgGAEGALV();
					}
				} else {
					dbbgAVEntgelt = mCalLib.dbbgGAEGALV();
				}
			}
			// Must run before the 333590 booking: besides returning the current employer's share,
			// the helper fills mAvBBGohneMfB and mGesAVEntgeltbeideAG, which that booking passes
			// on.
			avBbg = avBBGBeiBeitragsteilung(avTage, dbbgAVEntgelt);
			
			mVpLib.addNeueWertPosition(333590, BigDecimal.ZERO, BigDecimal.ZERO, avTage, BigDecimal.ZERO, avBbg, true, mAvBBGohneMfB, mGesAVEntgeltbeideAG, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
			
			//Unterbrechungstage
			if (DateHelper.between(mVpLib.gueltigAb(), 
									 DateHelper.getFirstDayOfMonth(mCalLib.berchnungGueltigAb()), 
									 DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()))
				&& mCalLib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {

				// Interruption days are booked only when the position's valid-from date lies in
				// the calculation month and the case has evaluated them; the rest ceiling comes
				// from the same split logic and goes to 333591.
				tempRvBBG = avRestBBGBeiBeitragsteilung(
						mCalLib.getCalculationCase().getSVTageUnterbrechung(),
						dbbgAVEntgelt);

				mVpLib.addNeueWertPosition(333591, BigDecimal.ZERO, BigDecimal.ZERO, mCalLib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, tempRvBBG, true);
			}
		} else {
			// Example: a ceiling of 7000 with 15 AV days gives 7000 × 15 / 30 = 3500.00; with no
			// split, the ceiling without multiple employment equals avBbg, so avBbg is passed
			// twice to 333590.
			avBbg = mGlLib.svBbgRvAv().multiply(avTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
			
			mVpLib.addNeueWertPosition(333590, BigDecimal.ZERO, BigDecimal.ZERO, avTage, BigDecimal.ZERO, avBbg, true, avBbg, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
			
			//Unterbrechungstage
			if (DateHelper.between(mVpLib.gueltigAb(), 
									 DateHelper.getFirstDayOfMonth(mCalLib.berchnungGueltigAb()), 
									 DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()))
				&& mCalLib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {

				// Same proration as above, using the interruption days instead of the AV days.
				tempRvBBG = mGlLib.svBbgRvAv().multiply(mCalLib.getCalculationCase().getSVTageUnterbrechung()).divide(DREISSIG, 2, RoundingMode.HALF_UP);

				mVpLib.addNeueWertPosition(333591, BigDecimal.ZERO, BigDecimal.ZERO, mCalLib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, tempRvBBG, true);
			}
		}
		
		BigDecimal bisherErmitteltesAVEntgeltLfd = BigDecimal.ZERO;
		
		// 2. Keine Beitragsbemessungsgrenze, kein AV-Entgelt
		if (avBbg.compareTo(BigDecimal.ZERO) == 0) {
			// A zero ceiling yields zero AV wage and a zero comparison sum, and no output value
			// positions are created.
			avEntgeltLfd = BigDecimal.ZERO;
			mCalLib.result(avEntgeltLfd);
			mCalLib.factor1(avTage);
			mCalLib.summeErgebnisseAlsBasisFuerDifferenzbildung(bisherErmitteltesAVEntgeltLfd);
			return;
		}
		
		// 3. Aufall Entscheidung auf Basis des Entgelts
		ValuePosition[] vpArray;
		
		// Wertpositionen des Monats bis zur aktuellen Wertposition
		vpArray =  mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb()
				                                      ,mVpLib.wirksamBis()
													  ,DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb())
													  ,DateHelper.getLastDayOfMonth(mVpLib.gueltigAb())
													  ,mVpLib.wertPosition()
													  ,ValueTypeHelper.getValueTypes(new int[]{333510, 333540, 333700, 130510, 130540}));
		
		// The positions fetched above are the month's positions up to the current one, limited to
		// the three AV types and the two wage types 130510 and 130540.
		boolean hatEntgeltFiktiv100AG = false;
		BigDecimal gesamtesEntgelt = BigDecimal.ZERO;
		for (ValuePosition valuePosition : vpArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
			// Case 130540 has no break: it flags a nonzero fictitious 100-percent-employer wage
			// and then falls through, so its result is also added to gesamtesEntgelt like 130510.
			case 130540: {
				if (!BigDecimalMapper.isZeroOrNull(valuePosition.getResult())) {
					hatEntgeltFiktiv100AG = true;
				}
			}
			case 130510: {
				gesamtesEntgelt = gesamtesEntgelt.add(valuePosition.getResult());
				break;
			}
			default:
				break;
			}
		}
		
		// The proportional method is taken only when such a wage exists and the month's total wage
		// exceeds avBbg; otherwise the earlier AV wages are capped against avBbg.
		if (hatEntgeltFiktiv100AG && gesamtesEntgelt.compareTo(avBbg) > 0) {
			// Ermittlung des Entgelts auf Basis des Gesamtentgelts
			avEntgeltLfd = getEntgeltAufBasisGesamtEntgelt(vpArray, avBbg);
		} else {
			// Ermittlung des Entgelts auf Basis des AV-Entgelts
			avEntgeltLfd = getEntgeltAufBasisAVEntgelt(vpArray, avBbg, avTage);
		}

		mCalLib.result(avEntgeltLfd);
		mCalLib.factor1(avTage);

		// Output positions are created only on this path; the zero-ceiling exit above skips them.
		erzeugeWertpositionen(avEntgeltLfd);
	}
	
	/**
	 * 
	 * @param vpArray Wertpositionen des Monats
	 * @param avBbg
	 * @throws BusinessDomainException 
	 */
	private BigDecimal getEntgeltAufBasisAVEntgelt(ValuePosition[] vpArray, BigDecimal avBbg, BigDecimal avTage) throws BusinessDomainException {
		// Adds up the AV wages already booked this month (types 333510, 333540, 333700) from the
		// fetched positions.
		BigDecimal bisherErmitteltesAVEntgeltLfd = BigDecimal.ZERO;
		BigDecimal avEntgeltLfd;
		ValuePosition lElement;
		
		for (ValuePosition valuePosition : vpArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
			case 333510:
			case 333540:
			case 333700: {
				bisherErmitteltesAVEntgeltLfd = bisherErmitteltesAVEntgeltLfd.add(valuePosition.getResult());
				break;
			}
			default:
				break;
			}
		}
		
		// When isBufdi holds and marbBesonderesSvMerkmal is 6, the current result is replaced: by
		// svBezugsgroesseAV, prorated by avTage / 30 if a partial pay period exists, when no AV
		// wage was booked yet this month, otherwise by zero.
		if(mEeLib.isBufdi() && mEeLib.marbBesonderesSvMerkmal().value() == 6){
			if (BigDecimalMapper.isZeroOrNull(bisherErmitteltesAVEntgeltLfd)) {
				BigDecimal svBezugsgroesseAV = mGlLib.svBezugsgroesseAV();
				if (mEeLib.isTeilLZZVorhanden()) {
					svBezugsgroesseAV = svBezugsgroesseAV.multiply(avTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
				}
				mVpLib.result(svBezugsgroesseAV);
			} else {
				mVpLib.result(BigDecimal.ZERO);
			}
		}
		
		
		// A negative result is offset against excess amounts that earlier positions stored in
		// their buffer result after going above avBbg.
		if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
			BigDecimal ueberBBG = BigDecimal.ZERO;
			
			for (ValuePosition lElement2 : vpArray) {
				lElement = lElement2;

				if (lElement.getBufferResult() != null) {
					ueberBBG = ueberBBG.add(lElement.getBufferResult());
				}
			}

			// If the stored excess is larger than the negative amount, all of it is absorbed:
			// result -100 with excess 300 stores -100 and leaves result 0. Otherwise only the
			// excess is absorbed: result -500 with excess 300 stores -300 and leaves -200.
			if (ueberBBG.compareTo(mVpLib.result().negate()) > 0) {
				mVpLib.wertPosition().setBufferResult(mVpLib.result());
				mVpLib.result(BigDecimal.ZERO);
			} else {
				mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
				mVpLib.result(mVpLib.result().add(ueberBBG));
			}
		}

		// The cumulative sum now includes the current result; this is the value handed to
		// summeErgebnisseAlsBasisFuerDifferenzbildung below.
		bisherErmitteltesAVEntgeltLfd = bisherErmitteltesAVEntgeltLfd.add(mVpLib.result());

		if (bisherErmitteltesAVEntgeltLfd.compareTo(avBbg) <= 0) {
			avEntgeltLfd = mVpLib.result();
		} else {
			// Only the part up to avBbg counts as AV wage, and the rest is stored as this
			// position's buffer result. Example: avBbg 3500, earlier 3000, result 800 gives
			// difference 300, AV wage 500 and buffer 300. With earlier 3600 the difference 900 is
			// not below 800, so AV wage is 0 and buffer 800.
			BigDecimal differenz = bisherErmitteltesAVEntgeltLfd.subtract(avBbg);
			if (differenz.compareTo(mVpLib.result()) < 0) {
				avEntgeltLfd = mVpLib.result().subtract(differenz);
				mVpLib.wertPosition().setBufferResult(mVpLib.result().subtract(avEntgeltLfd));
			} else {
				avEntgeltLfd = BigDecimal.ZERO;
				mVpLib.wertPosition().setBufferResult(mVpLib.result());
			}
		}

		mCalLib.summeErgebnisseAlsBasisFuerDifferenzbildung(bisherErmitteltesAVEntgeltLfd);
		
		return avEntgeltLfd;
	}
	
	/**
	 * 
	 * @param vpArray Wertpositionen des Monats
	 * @param avBbg
	 * @throws BusinessDomainException 
	 */
	private BigDecimal getEntgeltAufBasisGesamtEntgelt(ValuePosition[] vpArray, BigDecimal avBbg) throws BusinessDomainException {
		// Adds up the month's 130510 and 130540 wages; their total equals gesamtesEntgelt in
		// ermittel, which on this path exceeds the nonzero avBbg.
		BigDecimal bisherErmitteltesEntgeltLfd = BigDecimal.ZERO;
		BigDecimal bisherErmitteltesEntgeltLfd100AG = BigDecimal.ZERO;
		
		for (ValuePosition valuePosition : vpArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
			case 130510: {
				bisherErmitteltesEntgeltLfd = bisherErmitteltesEntgeltLfd.add(valuePosition.getResult());
				break;
			}
			case 130540: {
				bisherErmitteltesEntgeltLfd100AG = bisherErmitteltesEntgeltLfd100AG.add(valuePosition.getResult());
				break;
			}
			default:
				break;
			}
		}
		
		BigDecimal gesamtEntgelt = bisherErmitteltesEntgeltLfd.add(bisherErmitteltesEntgeltLfd100AG);
		// Cumulative wage so far: the current result plus the running total the previous position
		// left in bufferField01.
		BigDecimal aufgelaufenesGesEntgelt = mVpLib.result().add(mVpLib.wertPosition().getBufferField01());
		
		// The cumulative AV share is cumulative wage × avBbg / total wage. Example: avBbg 3500 and
		// total 5000; a first position of 2000 gets 1400. The next position of 3000 reaches 5000
		// cumulative, so its share is 3500 minus the earlier 1400, i.e. 2100, and the parts add up
		// to avBbg.
		BigDecimal avEntgeltLfd = aufgelaufenesGesEntgelt.multiply(avBbg).divide(gesamtEntgelt, 2, RoundingMode.HALF_UP);
		
		BigDecimal aufgelaufenesAnteilEntgelt = mVpLib.wertPosition().getBufferField02();
		
		//Übergabe der Werte 
		uebergabeWerte(aufgelaufenesGesEntgelt, avEntgeltLfd);
		
		// The hand-over above must use the cumulative share from before this subtraction, so the
		// next position can subtract it in turn.
		avEntgeltLfd = avEntgeltLfd.subtract(aufgelaufenesAnteilEntgelt);
		
		return avEntgeltLfd;
	}
	
	/**
	 * Übergabe der aufgelaufenen Werte
	 * @param aufgelaufenesGesEntgelt
	 * @param aufgelaufenesAnteilEntgelt
	 * @throws BusinessDomainException 
	 */
	private void uebergabeWerte(BigDecimal aufgelaufenesGesEntgelt, BigDecimal aufgelaufenesAnteilEntgelt) throws BusinessDomainException {
		ValuePosition nextVp;
		
		// Without a next position nothing is carried on.
		nextVp = mVpLib.naechsteWP();

		if (nextVp != null) {
			nextVp.setBufferField01(aufgelaufenesGesEntgelt);
			nextVp.setBufferField02(aufgelaufenesAnteilEntgelt);
		}
	}
	
	/**
	 * Erzeugen der Wertpositionen
	 * @param avEntgeltLfd
	 * @throws BusinessDomainException 
	 */
	private void erzeugeWertpositionen(BigDecimal avEntgeltLfd) throws BusinessDomainException {
		boolean GrV_im_Limit;

		// Computed up front, though only person groups 102, 105 and 121 of AV group 1 use it.
		GrV_im_Limit = checkGRVImLimit();

		// When isBehinderterMA holds and the AV group is 1 or 2, a percentage of exactly 100 books
		// only 335520, any other percentage books both 334510 and 335510; other groups book
		// nothing.
		if (mEeLib.isBehinderterMA()) {
			switch (mEeLib.marbBgrAv()) {
			case 1:
			case 2: {
				if (BigDecimalMapper.compareTo(mVpLib.prozentsatz(), BigDecimal.valueOf(100)) == 0) {
					mVpLib.addNeueWertPosition(335520,avEntgeltLfd);
				} else {
					mVpLib.addNeueWertPosition(334510,avEntgeltLfd);
					mVpLib.addNeueWertPosition(335510,avEntgeltLfd);
				}
				break;
			}
			default:
				break;
			}
		} else {
			// For value type 333540 only 335540 is booked, and only for AV group 1 or 2.
			if(mIs100ProzentAG)
			{
				switch (mEeLib.marbBgrAv()) {
				case 1:
				case 2: {
					mVpLib.addNeueWertPosition(335540,avEntgeltLfd); 
					break;
				}
				default:
					break;
				}
			}
			else
			{
				switch (mEeLib.marbBgrAv()) {
				case 1: {
					// In AV group 1 the person group decides: 102/105 and the default book 335520
					// or the 334510/335510 pair, 121 must stay within the low-earner limit, and
					// 122 depends on isPGS122Geringverdiener.
					switch (mEeLib.marbPgs()) {
					case 102:
					case 105: {
						if (BigDecimalMapper.compareTo(mVpLib.prozentsatz(), BigDecimal.valueOf(100)) == 0) {
							mVpLib.addNeueWertPosition(335520,avEntgeltLfd);
						} else {
							// Above the low-earner limit the pair is booked, after
							// checkAVBGSBeiAltersvollrentner when isMarbAltersRentner holds;
							// within the limit only 335520.
							if (!GrV_im_Limit) {
								if (mEeLib.isMarbAltersRentner()) {
									mEeLib.checkAVBGSBeiAltersvollrentner(mCalLib.berchnungGueltigAb());
								}
								mVpLib.addNeueWertPosition(334510,avEntgeltLfd);
								mVpLib.addNeueWertPosition(335510,avEntgeltLfd);
							} else {
								mVpLib.addNeueWertPosition(335520,avEntgeltLfd); 
							}
						}
						break;
					}
					case 121: {
						if (!GrV_im_Limit) {
							// Person group 121 above the limit stops the evaluation with an
							// exception carrying the AV wage and the limit.
							throw EvaluationExceptionMapper.makePersonGroupe121PermanentPaymentOverGeneralMarginalValueOfLowIncomeEarners(avEntgeltLfd, mGlLib.svGeringverdienerGrenze());
						} else {
							mVpLib.addNeueWertPosition(335520,avEntgeltLfd);
						}
						break;
					}
					case 122: {
						if (mEeLib.isPGS122Geringverdiener()) {
							mVpLib.addNeueWertPosition(335520,avEntgeltLfd);
						} else {
							mVpLib.addNeueWertPosition(334510,avEntgeltLfd); 
							mVpLib.addNeueWertPosition(335510,avEntgeltLfd);
						}
						break;
					}
					default: {
						if (mEeLib.isBufdi()) {
							mVpLib.addNeueWertPosition(335520,avEntgeltLfd);
						} else {
							if (mEeLib.isMarbAltersRentner()) {
								mEeLib.checkAVBGSBeiAltersvollrentner(mCalLib.berchnungGueltigAb());
							}
							mVpLib.addNeueWertPosition(334510, avEntgeltLfd);
							mVpLib.addNeueWertPosition(335510, avEntgeltLfd);
						}
						break;
					}
					}
					break;
				}
				case 2: {
					// In AV group 2 the pensioner check runs for valid-from dates within the two
					// VDate bounds. With marbAVBefreiungAG a pensioner gets the check again and no
					// position, while others get 334510; without it 335510 is booked.
					if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2017, 0, 1).getDate())
							&& DateHelper.beforeOrEqual(mVpLib.gueltigAb(), new VDate(2021, 11, 31).getDate())
							&& mEeLib.isMarbAltersRentner()) {
						mEeLib.checkAVBGSBeiAltersvollrentner(mCalLib.berchnungGueltigAb());
					}

					if (mEeLib.marbAVBefreiungAG()) {
						if (mEeLib.isMarbAltersRentner()) {
							mEeLib.checkAVBGSBeiAltersvollrentner(mCalLib.berchnungGueltigAb());
						} else {
							mVpLib.addNeueWertPosition(334510,avEntgeltLfd);
						}
					} else {
						mVpLib.addNeueWertPosition(335510,avEntgeltLfd);
					}
					break;
				}
				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Prüft, ob das laufende AV-Entgelt im Monat innerhalb der Geringverdienergrenze liegt.
	 * @throws BusinessDomainException 
	 */
	private boolean checkGRVImLimit() throws BusinessDomainException {

		boolean GrV_im_Limit = false;

		// Only low earners and person group 121 can be within the limit; everyone else gets false.
		if (mEeLib.isMarbGeringverdiener() || (mEeLib.marbPgs() == 121)) {
			GrV_im_Limit = true;
			ValuePosition lElement;

			BigDecimal lfdAVEntgeltImMonat = BigDecimal.ZERO;

			ValuePosition vPArray[] = mVpLib.wpAusWPListeOderDB(
					  mVpLib.wirksamAb()
					, mVpLib.wirksamBis()
					, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb())
					, DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()));

			for (ValuePosition lElement2 : vPArray) {
				lElement = lElement2;
				// Adds up the results of the month's positions of the current value type; once the
				// running sum exceeds the limit the flag turns false and is never set back.
				if (mVpLib.wertartenNummer() == lElement.getValueType().getValueTypeKey()) {
					lfdAVEntgeltImMonat = lfdAVEntgeltImMonat.add(lElement.getResult());
					if (lfdAVEntgeltImMonat.compareTo(mGlLib.svGeringverdienerGrenze()) > 0) {
						GrV_im_Limit = false;
					}
				}
			}
		}
		return GrV_im_Limit;
	}
	
	private BigDecimal avBBGBeiBeitragsteilung(BigDecimal avTage, BigDecimal dbbgAVEntgelt) throws BusinessDomainException {
		BigDecimal avBbg = BigDecimal.ZERO;

		// Chosen by calculation start. Before the first date the own Rechtskreis is always used;
		// between the dates, isBeitragsteilung picks the variant. From the second date,
		// Beitragsteilung with 'W' stays in the own Rechtskreis, while other values use the
		// differing-Rechtskreis split if the DBGZ or DBBG Rechtskreis marker differs from the
		// employee's.
		if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
			if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
				// Ab 2013
				if (isBeitragsteilung()) {
					// Beitragsteilung
					switch (mGlLib.marbRechtskreis()) {
					case 'W':
					case 'w': {
						// alles West
						avBbg = avBbgEigenerRechtskreis2013(avTage,dbbgAVEntgelt);
						break;
					}
					default: {
						// Wechsel Ost -> West
						if ((mCalLib.dbgzVorhanden() && !StringMapper.equal(Character.toString(mGlLib.marbRechtskreis()), mCalLib.dbgzRK()))
								|| (mCalLib.dbbgVorhanden() && !StringMapper.equal(Character.toString(mGlLib.marbRechtskreis()), mCalLib.dbbgKennzRK()))) {
							avBbg = avBbgAbwRechtskreis2013(avTage, dbbgAVEntgelt);
						} else {
							avBbg = avBbgEigenerRechtskreis2013(avTage,dbbgAVEntgelt);
						}
						break;
					}
					}
				} else {
					// keine Beitragsteilung
					avBbg = avBbgAbwRechtskreis2013(avTage, dbbgAVEntgelt);
				}
			} else {
				// Bis 2012
				if (isBeitragsteilung()) {
					// Beitragsteilung
					avBbg = avBbgEigenerRechtskreis(avTage, dbbgAVEntgelt);
				} else {
					// keine Beitragsteilung
					avBbg = avBbgAbwRechtskreis(avTage, dbbgAVEntgelt);
				}
			}
		} else {
			// Bis 2010
			avBbg = avBbgEigenerRechtskreis(avTage, dbbgAVEntgelt);
		}

		return avBbg;
	}
	
	/**
	 * Mirrors avBBGBeiBeitragsteilung for interruption days, but from the later date it uses the
	 * rest variants and does not compare the DBGZ or DBBG markers.
	 */
	private BigDecimal avRestBBGBeiBeitragsteilung(BigDecimal avTage, BigDecimal dbbgAVEntgelt) throws BusinessDomainException {
		BigDecimal tempRvBBG = BigDecimal.ZERO;

		if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
			if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
				// Ab 2013
				if (isBeitragsteilung()) {
					// Beitragsteilung
					tempRvBBG = avRestBbgEigenerRechtskreis2013(avTage, dbbgAVEntgelt);
				} else {
					// keine Beitragsteilung
					tempRvBBG = avRestBbgAbwRechtskreis2013(avTage, dbbgAVEntgelt);
				}
			} else {
				// Bis 2012
				if (isBeitragsteilung()) {
					// Beitragsteilung
					tempRvBBG = avBbgEigenerRechtskreis(avTage, dbbgAVEntgelt);
				} else {
					// keine Beitragsteilung
					tempRvBBG = avBbgAbwRechtskreis(avTage, dbbgAVEntgelt);
				}
			}
		} else {
			// Bis 2010
			tempRvBBG = avBbgEigenerRechtskreis(avTage, dbbgAVEntgelt);
		}

		return tempRvBBG;
	}
	
	private BigDecimal avBbgEigenerRechtskreis2013(BigDecimal avTage, BigDecimal dbbgAVEntgelt) throws BusinessDomainException 
	{
		return avBbgEigenerRechtskreis(avTage, dbbgAVEntgelt);
	}
	
	/**
	 * Sets mAvBBGohneMfB from the plain ceiling and mGesAVEntgeltbeideAG from the split result,
	 * books the other employer's running wage as 333595 when nonzero, and returns the current
	 * employer's share of the ceiling.
	 */
	private BigDecimal avBbgEigenerRechtskreis(BigDecimal avTage, BigDecimal dbbgAVEntgelt) throws BusinessDomainException 
	{
		BigDecimal svBBG = mGlLib.svBbgRvAv(); 
		mAvBBGohneMfB = svBBG.multiply(avTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
		
		ErmittlungSVEntgeltMfBFormula formula =  new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
		ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas = formula.getBBGBeiBeitragsteilungEigenerRK(svBBG, avTage, dbbgAVEntgelt);
		if (!BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
			mVpLib.addNeueWertPosition(333595, BigDecimal.ZERO, BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO, sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
		}
		mGesAVEntgeltbeideAG = sVEntgeltMfBDatas.getGesEntgeltBeideAG();
		return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
	}
	
	private BigDecimal avBbgAbwRechtskreis2013(BigDecimal avTage, BigDecimal dbbgAVEntgelt) throws BusinessDomainException 
	{
		return avBbgAbwRechtskreis(avTage, dbbgAVEntgelt);
	}
	
	/**
	 * Any Rechtskreis other than 'W' or 'w' counts as East, and the own and other ceilings swap
	 * accordingly; the base ceiling and mAvBBGohneMfB always use the West value.
	 */
	private BigDecimal avBbgAbwRechtskreis(BigDecimal avTage, BigDecimal dbbgAVEntgelt) throws BusinessDomainException 
	{
		BigDecimal avBbgEigenerAG = BigDecimal.ZERO;
		BigDecimal avBbgAndererAG = BigDecimal.ZERO;
		switch (mGlLib.marbRechtskreis()) {
		case 'W':
		case 'w': {
			// alles West
			avBbgEigenerAG = mGlLib.svBbgRvAvWest();
			avBbgAndererAG = mGlLib.svBbgRvAvOst();
			break;
		}
		default: {
			// alles Ost
			avBbgEigenerAG = mGlLib.svBbgRvAvOst();
			avBbgAndererAG = mGlLib.svBbgRvAvWest();
			break;
		}
		}
		
		BigDecimal svBBG = mGlLib.svBbgRvAvWest(); 
		mAvBBGohneMfB = svBBG.multiply(avTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
		
		ErmittlungSVEntgeltMfBFormula formula =  new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
		ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas = formula.getBBGBeiBeitragsteilungAbwRK(svBBG, avBbgEigenerAG, avBbgAndererAG, avTage, dbbgAVEntgelt);
		if (!BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
			mVpLib.addNeueWertPosition(333595, BigDecimal.ZERO, BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO, sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
		}
		mGesAVEntgeltbeideAG = sVEntgeltMfBDatas.getGesEntgeltBeideAG();
		return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
	}
	
	/**
	 * Unlike the non-rest helpers, the rest helpers book the other employer's wage as 333596 and
	 * leave the shared fields unchanged.
	 */
	private BigDecimal avRestBbgEigenerRechtskreis2013(BigDecimal avTage, BigDecimal dbbgAVEntgelt) throws BusinessDomainException 
	{
		BigDecimal svBBG = mGlLib.svBbgRvAv(); 
		
		ErmittlungSVEntgeltMfBFormula formula =  new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
		ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas = formula.getRestBBGBeiBeitragsteilungEigenerRK2013(svBBG, avTage, dbbgAVEntgelt);
		if (!BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
			mVpLib.addNeueWertPosition(333596, BigDecimal.ZERO, BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO, sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
		}
		return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
	}
	
	private BigDecimal avRestBbgAbwRechtskreis2013(BigDecimal avTage, BigDecimal dbbgAVEntgelt) throws BusinessDomainException 
	{
		BigDecimal avBbgEigenerAG = BigDecimal.ZERO;
		BigDecimal avBbgAndererAG = BigDecimal.ZERO;
		switch (mGlLib.marbRechtskreis()) {
		case 'W':
		case 'w': {
			// alles West
			avBbgEigenerAG = mGlLib.svBbgRvAvWest();
			avBbgAndererAG = mGlLib.svBbgRvAvOst();
			break;
		}
		default: {
			// alles Ost
			avBbgEigenerAG = mGlLib.svBbgRvAvOst();
			avBbgAndererAG = mGlLib.svBbgRvAvWest();
			break;
		}
		}

		BigDecimal svBBG = mGlLib.svBbgRvAvWest(); 
		ErmittlungSVEntgeltMfBFormula formula =  new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
		ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas = formula.getRestBBGBeiBeitragsteilungAbwRK2013(svBBG, avBbgEigenerAG, avBbgAndererAG, avTage,dbbgAVEntgelt);
		if (!BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
			mVpLib.addNeueWertPosition(333596, BigDecimal.ZERO, BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO, sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
		}
		return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
	}
	
	/**
	 * Both Beitragsteilung variants, with and without BV, count as Beitragsteilung; every other
	 * multiple-employment value does not.
	 */
	private boolean isBeitragsteilung() throws BusinessDomainException {
		if (mEeLib.marbMehrfachBeschaeftigung() != MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG && mEeLib.marbMehrfachBeschaeftigung() != MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_OHNE_BV) {
				return false;
			}
		return true;
	}
}
