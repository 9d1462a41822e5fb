package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.insurance.ModeOfCalculationEnum;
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

/**
 * Formel zur Ermittlung des RV-Entgelt laufend
 */
public class ErmittlungRVEntgeltLfdFormula {

  /**
   * Divisor for prorating monthly ceilings by days: every month counts as 30 days, so 12 RV days
   * of a 7000.00 ceiling give 7000.00 * 12 / 30 = 2800.00, rounded HALF_UP to two places.
   */
  private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);

  private final CalculationLibrary mCalLib;
  private final EmployeeLibrary mEeLib;
  private final GlobalLibrary mGlLib;
  private final ValuePositionLibrary mVpLib;
  /**
   * Total pay of both employers as reported by ErmittlungSVEntgeltMfBFormula; it stays zero unless
   * a contribution-splitting ceiling helper ran, and it is handed to the 327590 ceiling position.
   */
  private BigDecimal mGesRvEntgeltBeideAG = BigDecimal.ZERO;
  /**
   * Prorated ceiling as it would be without multiple employment, set by the contribution-splitting
   * helpers and also handed to the 327590 position.
   */
  private BigDecimal mRvBBGOhneMfB = BigDecimal.ZERO;

  /**
   * Set by ermittel when the current value type is 327740 (marked as 100ProzentAG) and read by
   * erzeugeWertpositionenLautBGS to choose its middle branch.
   */
  private boolean mIs100ProzentAG = false;


  /**
   * Only stores the four libraries; every calculation reads and writes through them when ermittel
   * runs.
   */
  public ErmittlungRVEntgeltLfdFormula(final CalculationLibrary pCalculationLibrary,
          final EmployeeLibrary pEmployeeLibrary,
          final GlobalLibrary pGlobalLibrary,
          final ValuePositionLibrary pValuePositionLibrary) {
    mCalLib = pCalculationLibrary;
    mEeLib = pEmployeeLibrary;
    mGlLib = pGlobalLibrary;
    mVpLib = pValuePositionLibrary;
  }


  /**
   * Ermittelt das laufende RV-Entgelt der aktuellen Wertposition unter Beruecksichtigung der RV-BBG (mit oder ohne
   * Beitragsteilung) und erzeugt anschliessend die Wertpositionen laut Beitragsgruppenschluessel.
   * 
   * @throws BusinessDomainException
   */
  public void ermittel() throws BusinessDomainException {
    // Result capped by the ceiling of the BV employer; when no such ceiling is computed it ends up
    // equal to lRVEntgeltLfd.
    BigDecimal lRVEntgeltLfd = BigDecimal.ZERO;
    BigDecimal lRVEntgeltLfdBVAG = BigDecimal.ZERO;
    BigDecimal lRVBBG = BigDecimal.ZERO;
    BigDecimal lRVBBGBVAG = BigDecimal.ZERO;
    BigDecimal lRestRVbbg = BigDecimal.ZERO;

    // RV days of the current position, the day count behind every days/30 proration below.
    final BigDecimal lRVTage = mVpLib.rvTageMarbLfd();
    boolean mfb = false;
    boolean isMfBUndVersorgung = false;

    // Marker setzen, wenn die aktuelle Wertposition eine 100ProzentAG ist
    if (mVpLib.wertartenNummer() == 327740) {
      mIs100ProzentAG = true;
    }

    // mfb marks any multiple employment. isMfBUndVersorgung is only set for supply types 1 to 3
    // when both RV group keys are 0 and the splitting mode is neither of the two "ohne BV"
    // variants.
    if (mEeLib.isMehrfachbeschaeftigt()) {
      switch (mEeLib.marbVersorgungsart().value()) {
        case 1, 2, 3:
          if ((mEeLib.marbBgrRvAndererAG() == 0) && (mEeLib.marbBgrRv() == 0)
                  && (mEeLib.marbMehrfachBeschaeftigung() != MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_OHNE_BV) && (mEeLib
                  .marbMehrfachBeschaeftigung() != MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS_OHNE_BV)) {
            isMfBUndVersorgung = true;
          }
          break;

        default:

          break;
      }
      mfb = true;
    }

    // Because && binds tighter than ||, isMfBUndVersorgung alone selects the splitting path.
    // Otherwise it needs multiple employment, both RV keys equal to 1 or both equal to 3, and the
    // two KV keys not both 6.
    if ((((mEeLib.marbBgrRvAndererAG() == 1) && (mEeLib.marbBgrRv() == 1)) || ((mEeLib.marbBgrRvAndererAG() == 3) && (mEeLib
            .marbBgrRv()
            == 3))) && (!((mEeLib.marbBgrKvAndererAG() == 6)
            && (mEeLib.marbBgrKv() == 6)))
            && mfb
            || isMfBUndVersorgung) {
      // The DBBG flag on the shared calculation library is read by rvBBGBeiBeitragsteilung, so it
      // is switched off temporarily here and restored at the end of this branch; skipping the
      // restore would leak the change to later formulas.
      final boolean lTempDbbgVorhanden = mCalLib.dbbgVorhanden();

      // Ab 2020 bei MfB mit Versorgung die DBBG nicht nutzen
      if (isMfBUndVersorgung && DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2020, 0, 1).getDate())) {
        mCalLib.setDbbgVorhanden(false);
      }

      BigDecimal lDBBGEntgelt = BigDecimal.ZERO;
      // DBBG pay stays zero unless a DBBG exists. From the threshold date on, the RV-BBG flag must
      // also equal "J"; positions valid earlier take the DBBG pay unconditionally.
      if (mCalLib.dbbgVorhanden()) {
        // Ab 2015 nur, wenn das Kennzeichen BBG nach RV gesetzt ist
        if (DateHelper.afterOrEqual(
                mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
          if (StringMapper.compareTo(mCalLib.dbbgRVLBBG(), "J") == 0) {
            lDBBGEntgelt = mCalLib.dbbgGAEGRV();
          }
        } else {
          lDBBGEntgelt = mCalLib.dbbgGAEGRV();
        }
      }

      // Ermitteln RV-BBG bei Beitragsteilung
      lRVBBG = getRVBBGMitBeitragsteilung(lRVTage, lDBBGEntgelt);

      // Anlegen Wertposition der RV-BBG
      mVpLib.addNeueWertPosition(327590, BigDecimal.ZERO, BigDecimal.ZERO, lRVTage, BigDecimal.ZERO, lRVBBG, true,
              mRvBBGOhneMfB, mGesRvEntgeltBeideAG, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);

      // Ausgabe Rest-BBG
      if (DateHelper.between(mVpLib.gueltigAb(), DateHelper.getFirstDayOfMonth(mCalLib.berchnungGueltigAb()),
              DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()))) {
        // A remaining ceiling is only produced when the position starts within the calculation
        // month and the interruption days have been evaluated; it is prorated by those
        // interruption days and stored as a 327591 position.
        if (mCalLib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {
          lRestRVbbg = getRVRestBBGMitBeitragsteilung(lRVTage, lDBBGEntgelt);

          // Anlegen Wertposition der Rest-RV-BBG
          mVpLib.addNeueWertPosition(327591, BigDecimal.ZERO, BigDecimal.ZERO,
                  mCalLib.getCalculationCase()
                          .getSVTageUnterbrechung(), BigDecimal.ZERO, lRestRVbbg, true);
        }
      }

      // Restores the flag saved above, undoing the temporary switch-off.
      mCalLib.setDbbgVorhanden(lTempDbbgVorhanden);
    } else {
      // Ermittlung RV-BBG ohne Beitragsteilung
      lRVBBG = getRVBBGOhneBeitragsteilung(lRVTage);

      // bei Beitragsteilung ohne BV die BBG des BV-AG ermitteln
      if (((mEeLib.marbMehrfachBeschaeftigung() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_OHNE_BV) || (mEeLib
              .marbMehrfachBeschaeftigung() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS_OHNE_BV)) &&
              DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2020, 0, 1).getDate())) {
        // For the two "ohne BV" modes from the threshold date on, the BV employer's ceiling is
        // computed with DBBG disabled and zero DBBG pay, then the flag is restored; in every other
        // case lRVBBGBVAG stays zero.
        final boolean lTempDbbgVorhanden = mCalLib.dbbgVorhanden();
        mCalLib.setDbbgVorhanden(false);
        lRVBBGBVAG = getRVBBGMitBeitragsteilung(lRVTage, BigDecimal.ZERO);
        mCalLib.setDbbgVorhanden(lTempDbbgVorhanden);
      }
      // Ausgabe Rest-BBG
      if (DateHelper.between(mVpLib.gueltigAb(), DateHelper.getFirstDayOfMonth(mCalLib.berchnungGueltigAb()),
              DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()))) {
        // The helper adds its own 327591 position; the returned amount is only kept in a local
        // here.
        if (mCalLib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {
          lRestRVbbg = getRVRestBBGOhneBeitragsteilung(lRVTage);
        }
      }
    }

    // Wenn die RV-BBG 0,00 ist, wird auch das RV-Entgelt 0,00 gesetzt
    if (lRVBBG.compareTo(BigDecimal.ZERO) == 0) {
      // With a zero ceiling the result, the difference base and the levy amount are zero and
      // factor1 still gets the days; the early return means no positions by contribution group key
      // are created.
      lRVEntgeltLfd = BigDecimal.ZERO;
      mCalLib.result(lRVEntgeltLfd);
      mCalLib.factor1(lRVTage);
      mCalLib.summeErgebnisseAlsBasisFuerDifferenzbildung(BigDecimal.ZERO);

      if (mVpLib.wertPosition().getValueType().getValueTypeKey() != 327740) {
        // Anpassung auf die Genesisposition der Umlage (360100) vornehmen
        modifiziereUmlage(lRVEntgeltLfd, lRVTage);
      }

      return;
    }
    // Wertpositionen des Monats bis zur aktuellen Wertposition suchen
    final ValuePosition[] lVPArray = mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
            DateHelper.getFirstDayOfMonth(
                    mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
            mVpLib.wertPosition(), ValueTypeHelper.getValueTypes(
                    new int[] {
                            327510, 327740, 327700,
                            130510, 130540}));

    // Summe des Entgeltes / [100ProzentAG + regulaeres Entgelt]
    boolean lHatEntgeltFiktiv100AG = false;
    BigDecimal lGesamtesEntgelt = BigDecimal.ZERO;

    // 130540 positions with a non-zero result set the fictitious-pay flag and then fall through,
    // so both 130540 and 130510 results add to the total; the 327xxx positions fetched in the same
    // array are ignored in this loop.
    for (final ValuePosition lElement : lVPArray) {
      switch (lElement.getValueType().getValueTypeKey()) {
        case 130540:
          // Entgelt muss ungleich Null sein.
          if (!BigDecimalMapper.isZeroOrNull(lElement.getResult())) {
            lHatEntgeltFiktiv100AG = true;
          }
          // fall through: auch dieses Entgelt zaehlt zum Gesamtentgelt
        case 130510:
          lGesamtesEntgelt = lGesamtesEntgelt.add(lElement.getResult());
          break;

        default:
          break;
      }
    }
    // Bei fiktivem Entgelt 100ProzentAG ueber der RV-BBG anteilig auf Basis des Gesamtentgelts, sonst auf Basis des RV-Entgelts
    if (lHatEntgeltFiktiv100AG && lGesamtesEntgelt.compareTo(lRVBBG) > 0) {
      // The proportional method is used only when fictitious 100ProzentAG pay exists and the
      // month's total exceeds the ceiling; otherwise the ceiling is filled position by position in
      // order. Either way the BV variant runs only when a BV ceiling was computed.
      lRVEntgeltLfd = getEntgeltAufBasisGesamtEntgelt(lVPArray, lRVBBG);

      if (!BigDecimalMapper.isZeroOrNull(lRVBBGBVAG)) {
        lRVEntgeltLfdBVAG = getEntgeltBVAGAufBasisGesamtEntgelt(lVPArray, lRVBBGBVAG);
      } else {
        lRVEntgeltLfdBVAG = lRVEntgeltLfd;
      }
    } else {
      lRVEntgeltLfd = getEntgeltAufBasisRVEntgelt(lVPArray, lRVBBG);

      if (!BigDecimalMapper.isZeroOrNull(lRVBBGBVAG)) {
        lRVEntgeltLfdBVAG = getEntgeltBVAGAufBasisRVEntgelt(lVPArray, lRVBBGBVAG);
      } else {
        lRVEntgeltLfdBVAG = lRVEntgeltLfd;
      }
    }

    // The current position's result becomes the capped amount and factor1 the RV days.
    mCalLib.result(lRVEntgeltLfd);
    mCalLib.factor1(lRVTage);

    // The levy position receives the BV-capped amount, except when the current value type is
    // 327700.
    if (mVpLib.wertPosition().getValueType().getValueTypeKey() != 327700) {
      // Anpassung auf die Genesisposition der Umlage (360100) vornehmen
      modifiziereUmlage(lRVEntgeltLfdBVAG, lRVTage);
    }

    // Must come after the capping above, since it books the already capped amounts.
    erzeugeWertpositionenLautBGS(lRVEntgeltLfd, lRVEntgeltLfdBVAG);
  }


  /**
   * Methode zur Ermittlung des anteiligen Entgeltes auf Basis der Entgelte der in Frage kommenden Wertpositionen.
   * 
   * @param pVPArray
   *          Array der VP
   * @param pRVBBG
   *          Rentenversicherungsbeitragsbemessungsgrenze des kompletten Planmonat
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal getEntgeltAufBasisRVEntgelt(final ValuePosition[] pVPArray, final BigDecimal pRVBBG) throws BusinessDomainException {
    // Fills the ceiling in order: earlier RV results of the month count first, and the current
    // position gets only what is still free; the excess is parked in its buffer result so later
    // negative corrections can draw on it.
    BigDecimal lRVEntgeltLfd;
    BigDecimal lBisherErmitteltesRVEntgeltLfd = BigDecimal.ZERO;

    // Sums the results of the fetched RV positions of types 327510, 327700 and 327740 before the
    // current result is added.
    for (final ValuePosition lElement : pVPArray) {
      switch (lElement.getValueType().getValueTypeKey()) {
        case 327510:
        case 327700:
        case 327740:
          lBisherErmitteltesRVEntgeltLfd = lBisherErmitteltesRVEntgeltLfd.add(lElement.getResult());
          break;

        default:
          break;
      }
    }

    // Wenn das aktuelle Ergebnis kleiner Null ist, Korrektur abbilden
    if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
      // A negative current result is first set against amounts parked above the ceiling. Example:
      // result -300 and buffers summing to 500 give buffer -300 and result 0. With buffers of 200,
      // the buffer becomes -200 and the result -100.
      BigDecimal lUeberBBG = BigDecimal.ZERO;

      // Betrag ueber BBG berechnen
      for (final ValuePosition lElement : pVPArray) {
        if (lElement.getBufferResult() != null) {
          lUeberBBG = lUeberBBG.add(lElement.getBufferResult());
        }
      }
      // Strictly greater: when the parked amount equals the correction, the else branch runs; it
      // also ends with result 0 but stores the negated parked amount.
      if (lUeberBBG.compareTo(mVpLib.result().negate()) > 0) {
        // Korrektur vollstaendig ueber BBG verrechnen
        mVpLib.wertPosition().setBufferResult(mVpLib.result());

        mVpLib.result(BigDecimal.ZERO);
      } else {
        // Betrag ueber BBG abbuchen, Rest verrechnen
        mVpLib.wertPosition().setBufferResult(lUeberBBG.negate());

        mVpLib.result(mVpLib.result().add(lUeberBBG));
      }
    }

    // Addiere das aktuelle Gesamt RV Entgelt Lfd
    lBisherErmitteltesRVEntgeltLfd = lBisherErmitteltesRVEntgeltLfd.add(mVpLib.result());

    // Wenn die Summe <= RV-BBG, Anteil == Ergebnis wp
    if (lBisherErmitteltesRVEntgeltLfd.compareTo(pRVBBG) <= 0) {
      // The whole current result fits under the ceiling, and its buffer result is left as it was.
      lRVEntgeltLfd = mVpLib.result();
    } else {
      // Ansonsten die Differenz zur BBG verrechnen
      final BigDecimal lDifferenz = lBisherErmitteltesRVEntgeltLfd.subtract(pRVBBG);
      // Example: earlier 5000, current 2000, ceiling 6000 give a sum of 7000 and a difference of
      // 1000. Because 1000 < 2000, the RV pay is 1000 and 1000 is parked. A difference of 2000 or
      // more leaves 0 and parks the whole result.
      if (lDifferenz.compareTo(mVpLib.result()) < 0) {
        // Wenn aktuelles Ergebnis groesser als die Differenz, nur die Differenz abziehen
        lRVEntgeltLfd = mVpLib.result().subtract(lDifferenz);

        mVpLib.wertPosition().setBufferResult(mVpLib.result().subtract(lRVEntgeltLfd));
      } else {
        lRVEntgeltLfd = BigDecimal.ZERO;
        mVpLib.wertPosition().setBufferResult(mVpLib.result());
      }
    }
    // Stores the running sum, including the current result, as the base for later difference
    // calculations; the BV variant does not touch this value.
    mCalLib.summeErgebnisseAlsBasisFuerDifferenzbildung(lBisherErmitteltesRVEntgeltLfd);
    return lRVEntgeltLfd;
  }

  /**
   * Methode zur Ermittlung des anteiligen Entgeltes auf Basis der Entgelte der in Frage kommenden Wertpositionen, aber mit der BBG
   * des BV-Arbeitgebers.
   * 
   * @param pVPArray
   *          Array der VP
   * @param pRVBBG
   *          Rentenversicherungsbeitragsbemessungsgrenze des kompletten Planmonat
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal getEntgeltBVAGAufBasisRVEntgelt(final ValuePosition[] pVPArray, final BigDecimal pRVBBG) throws BusinessDomainException {
    // Runs after getEntgeltAufBasisRVEntgelt inside ermittel, so it sees the current result and
    // buffer result as already adjusted by that call, and its own buffer writes replace the
    // earlier ones.
    BigDecimal lRVEntgeltLfd;
    BigDecimal lBisherErmitteltesRVEntgeltLfd = BigDecimal.ZERO;

    for (final ValuePosition lElement : pVPArray) {
      switch (lElement.getValueType().getValueTypeKey()) {
        case 327510:
        case 327700:
        case 327740:
          lBisherErmitteltesRVEntgeltLfd = lBisherErmitteltesRVEntgeltLfd.add(lElement.getResult());
          break;

        default:
          break;
      }
    }

    // Wenn das aktuelle Ergebnis kleiner Null ist, Korrektur abbilden
    if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
      BigDecimal lUeberBBG = BigDecimal.ZERO;

      // Betrag ueber BBG berechnen
      for (final ValuePosition lElement : pVPArray) {
        if (lElement.getBufferResult() != null) {
          lUeberBBG = lUeberBBG.add(lElement.getBufferResult());
        }
      }
      if (lUeberBBG.compareTo(mVpLib.result().negate()) > 0) {
        // Korrektur vollstaendig ueber BBG verrechnen
        mVpLib.wertPosition().setBufferResult(mVpLib.result());

        mVpLib.result(BigDecimal.ZERO);
      } else {
        // Betrag ueber BBG abbuchen, Rest verrechnen
        mVpLib.wertPosition().setBufferResult(lUeberBBG.negate());

        mVpLib.result(mVpLib.result().add(lUeberBBG));
      }
    }

    // Gleicher Code wie in getEntgeltAufBasisRVEntgelt
    lBisherErmitteltesRVEntgeltLfd = lBisherErmitteltesRVEntgeltLfd.add(mVpLib.result());

    // Wenn die Summe <= RV-BBG, Anteil == Ergebnis wp
    if (lBisherErmitteltesRVEntgeltLfd.compareTo(pRVBBG) <= 0) {
      lRVEntgeltLfd = mVpLib.result();
    } else {
      final BigDecimal lDifferenz = lBisherErmitteltesRVEntgeltLfd.subtract(pRVBBG);

      if (lDifferenz.compareTo(mVpLib.result()) < 0) {
        lRVEntgeltLfd = mVpLib.result().subtract(lDifferenz);
        mVpLib.wertPosition().setBufferResult(mVpLib.result().subtract(lRVEntgeltLfd));
      } else {
        lRVEntgeltLfd = BigDecimal.ZERO;
        mVpLib.wertPosition().setBufferResult(mVpLib.result());
      }
    }
    return lRVEntgeltLfd;
  }


  /**
   * Methode zur Ermittlung des anteiligen Entgeltes auf Basis der Summe der erfassten Gesamtentgelte.
   * 
   * @param pVPArray
   * @param pRVBBG
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal getEntgeltAufBasisGesamtEntgelt(final ValuePosition[] pVPArray, final BigDecimal pRVBBG) throws BusinessDomainException {
    // Splits the ceiling in proportion to total pay, accumulated over the month: each position
    // gets the ceiling share of all pay up to itself, minus the share already handed to earlier
    // positions.
    BigDecimal lGesamtEntgelt;
    BigDecimal lRVEntgeltLfd;
    BigDecimal lBisherErmitteltesEntgeltLfd = BigDecimal.ZERO;
    BigDecimal lBisherErmitteltesEntgeltLfd100AG = BigDecimal.ZERO;

    for (final ValuePosition lElement : pVPArray) {
      switch (lElement.getValueType().getValueTypeKey()) {
        case 130540:
          // Anteil an "fiktives Entgelt bei 100ProzentAG".
          lBisherErmitteltesEntgeltLfd100AG = lBisherErmitteltesEntgeltLfd100AG.add(lElement.getResult());
          break;

        case 130510:
          lBisherErmitteltesEntgeltLfd = lBisherErmitteltesEntgeltLfd.add(lElement.getResult());
          break;

        default:
          break;
      }
    }

    // Total of regular (130510) and fictitious 100ProzentAG (130540) pay; the division below
    // assumes it is not zero.
    lGesamtEntgelt = lBisherErmitteltesEntgeltLfd.add(lBisherErmitteltesEntgeltLfd100AG);

    // Aufgelaufenes Gesamtentgelt inkl. der von der vorherigen Position uebergebenen Werte
    final BigDecimal lAufgelaufenesGesEntgelt = mVpLib.result().add(mVpLib.wertPosition().getBufferField01());

    // Example: totals 6000 + 2000 = 8000, ceiling 6000, current result 3000 plus 2000 carried in
    // buffer field 01 give 5000, and 5000 * 6000 / 8000 = 3750.00.
    lRVEntgeltLfd = lAufgelaufenesGesEntgelt.multiply(pRVBBG).divide(lGesamtEntgelt, 2, RoundingMode.HALF_UP);

    // Share already assigned to earlier positions, read before the new running values are handed
    // on.
    final BigDecimal lAufgelaufenesAnteilEntgelt = mVpLib.wertPosition().getBufferField02();

    // Uebergabe der aufgelaufenen Werte an die naechste Position
    uebergabeWerte(lAufgelaufenesGesEntgelt, lRVEntgeltLfd);

    // Continuing the example, an earlier share of 1500 leaves 3750 - 1500 = 2250 for this
    // position, while 5000 and 3750 go to the next position.
    lRVEntgeltLfd = lRVEntgeltLfd.subtract(lAufgelaufenesAnteilEntgelt);

    return lRVEntgeltLfd;
  }

  /**
   * Ermittelt das anteilige RV-Entgelt des BV-Arbeitgebers auf Basis des Gesamtentgelts.
   * 
   * @throws BusinessDomainException
   */
  private BigDecimal getEntgeltBVAGAufBasisGesamtEntgelt(final ValuePosition[] pVPArray, final BigDecimal pRVBBG) throws BusinessDomainException {
    // Unlike the non-BV version it uses only the current result, with no carried totals, no
    // subtraction of earlier shares and no handover; example: 3000 * 5000 / 8000 = 1875.00.
    BigDecimal lGesamtEntgelt;
    BigDecimal lRVEntgeltLfd;
    BigDecimal lBisherErmitteltesEntgeltLfd = BigDecimal.ZERO;
    BigDecimal lBisherErmitteltesEntgeltLfd100AG = BigDecimal.ZERO;

    for (final ValuePosition lElement : pVPArray) {
      switch (lElement.getValueType().getValueTypeKey()) {
        case 130540:
          // Anteil an "fiktives Entgelt bei 100ProzentAG".
          lBisherErmitteltesEntgeltLfd100AG = lBisherErmitteltesEntgeltLfd100AG.add(lElement.getResult());
          break;

        case 130510:
          lBisherErmitteltesEntgeltLfd = lBisherErmitteltesEntgeltLfd.add(lElement.getResult());
          break;

        default:
          break;
      }
    }

    lGesamtEntgelt = lBisherErmitteltesEntgeltLfd.add(lBisherErmitteltesEntgeltLfd100AG);

    lRVEntgeltLfd = mVpLib.result().multiply(pRVBBG).divide(lGesamtEntgelt, 2, RoundingMode.HALF_UP);

    return lRVEntgeltLfd;
  }


  /**
   * Writes the running pay total into buffer field 01 and the running ceiling share into field 02
   * of the next position; when there is none, the values are dropped.
   */
  private void uebergabeWerte(final BigDecimal pAufgelaufenesGesEntgeltAktuellerMonat, final BigDecimal pAufgelaufenesAnteilEntgelt)
          throws BusinessDomainException {
    final ValuePosition lNextVP = mVpLib.naechsteWP();
    if (lNextVP != null) {
      lNextVP.setBufferField01(pAufgelaufenesGesEntgeltAktuellerMonat);// Gesamtentgelt
      lNextVP.setBufferField02(pAufgelaufenesAnteilEntgelt); // Anteil RV Entgelt laufend
    }

  }


  /**
   * Erzeugt die Wertpositionen des RV-Entgelts laut Beitragsgruppenschluessel.
   * 
   * @param pRVEntgeltLfd
   * @param pRVEntgeltLfdBVAG
   * @throws BusinessDomainException
   */
  @SuppressWarnings("JavaDoc")
  private void erzeugeWertpositionenLautBGS(final BigDecimal pRVEntgeltLfd, final BigDecimal pRVEntgeltLfdBVAG) throws BusinessDomainException {
    // Computed once up front because several group-key branches below depend on it.
    boolean geringVerdienerImLimit = checkGRVImLimit();

    // For disabled employees only RV keys 1 and 2 produce positions: a rate of exactly 100 gives
    // 329520 alone, any other rate gives the pair 328510 and 329510.
    if (mEeLib.isBehinderterMA()) {
      switch (mEeLib.marbBgrRv()) {
        case 1, 2:
          if ((BigDecimalMapper.compareTo(mVpLib.prozentsatz(), BigDecimal.valueOf(100)) == 0)) {
            mVpLib.addNeueWertPosition(329520, pRVEntgeltLfd);
          } else {
            mVpLib.addNeueWertPosition(328510, pRVEntgeltLfd);
            mVpLib.addNeueWertPosition(329510, pRVEntgeltLfd);
          }
          break;

        default:
          break;
      }
    } else if (mIs100ProzentAG) {
      // 100ProzentAG positions: key 0 books 328510 and 329740 only for supply types 1 to 3, keys 1
      // to 6 book 329740 alone, and any other key books nothing.
      switch (mEeLib.marbBgrRv()) {
        case 0:
          switch (mEeLib.marbVersorgungsart().value()) {
            case 1, 2, 3:
              mVpLib.addNeueWertPosition(328510, pRVEntgeltLfd);
              mVpLib.addNeueWertPosition(329740, pRVEntgeltLfd);

              break;

            default:
              break;
          }
          break;

        case 1, 2, 3, 4, 5, 6:
          mVpLib.addNeueWertPosition(329740, pRVEntgeltLfd);
          break;

        default:
          break;
      }
    } else {
      // Regular case, switched on the RV contribution group key; unlisted keys produce no
      // positions.
      switch (mEeLib.marbBgrRv()) {
        case 0:
          // Key 0 only books from the threshold date on and only for supply types 1 to 3.
          if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
            switch (mEeLib.marbVersorgungsart().value()) {
              case 1, 2, 3:
                switch (mEeLib.marbBgrKv()) {
                  case 6:
                    // With KV key 6, person group 109 always books 329512 and adds 328512 only
                    // when the RV reduction is waived; other groups book 329510.
                    if (mEeLib.marbPgs() == 109) {
                      if (mEeLib.marbVerzichtRvReduzierung()) {
                        mVpLib.addNeueWertPosition(328512, pRVEntgeltLfd);
                      }
                      mVpLib.addNeueWertPosition(329512, pRVEntgeltLfd);
                    } else {
                      mVpLib.addNeueWertPosition(329510, pRVEntgeltLfd);
                    }
                    break;

                  default:
                    // Person group 190 with the flat GfB calculation mode books 329512 alone;
                    // otherwise the pair is booked, with 329510 taking the BV-capped amount, the
                    // only place that amount becomes a position.
                    if ((mEeLib.marbPgs() == 190) &&
                            (mEeLib.marbBerechnungsArtBefreiendeLV() == ModeOfCalculationEnum.MOCE_PAUSCHALER_BEITRAG_GFB)) {
                      mVpLib.addNeueWertPosition(329512, pRVEntgeltLfd);
                    } else {
                      mVpLib.addNeueWertPosition(328510, pRVEntgeltLfd);
                      mVpLib.addNeueWertPosition(329510, pRVEntgeltLfdBVAG);
                    }
                    break;
                }
                break;

              default:
                break;
            }
          }
          break;

        case 1, 2:
          // Keys 1 and 2 branch further on the person group key.
          switch (mEeLib.marbPgs()) {
            case 102, 105:
              // A rate of exactly 100 wins first; otherwise a low earner within the limit gets
              // 329520 alone, and everyone else gets the pair 328510 and 329510.
              if ((BigDecimalMapper.compareTo(mVpLib.prozentsatz(), BigDecimal.valueOf(100)) == 0)) {
                mVpLib.addNeueWertPosition(329520, pRVEntgeltLfd);
              } else if (!geringVerdienerImLimit) {
                mVpLib.addNeueWertPosition(328510, pRVEntgeltLfd);
                mVpLib.addNeueWertPosition(329510, pRVEntgeltLfd);

              } else {
                mVpLib.addNeueWertPosition(329520, pRVEntgeltLfd);
              }
              break;

            case 109:
              mVpLib.addNeueWertPosition(328512, pRVEntgeltLfd);
              mVpLib.addNeueWertPosition(329512, pRVEntgeltLfd);
              break;

            case 121:
              // Liegt das Entgelt ueber der Geringverdienergrenze, wird die Berechnung mit einem Fehler abgebrochen
              if (!(geringVerdienerImLimit)) {
                // For person group 121, pay above the low-earner limit stops the calculation with
                // a domain exception carrying the pay and the limit; within it, 329520 is booked.
                throw EvaluationExceptionMapper
                        .makePersonGroupe121PermanentPaymentOverGeneralMarginalValueOfLowIncomeEarners(pRVEntgeltLfd,
                                mGlLib.svGeringverdienerGrenze());
              }
              mVpLib.addNeueWertPosition(329520, pRVEntgeltLfd);
              break;

            case 122:
              // Group 122 books 329520 alone when the employee library reports a low earner,
              // otherwise the usual pair.
              if (mEeLib.isPGS122Geringverdiener()) {
                mVpLib.addNeueWertPosition(329520, pRVEntgeltLfd);
              } else {
                mVpLib.addNeueWertPosition(328510, pRVEntgeltLfd);
                mVpLib.addNeueWertPosition(329510, pRVEntgeltLfd);
              }

              break;

            default:
              // Any other person group: Bufdi gets 329520 alone, the stock flag gets 328512 and
              // 329512, all others 328510 and 329510.
              if (mEeLib.isBufdi()) {
                mVpLib.addNeueWertPosition(329520, pRVEntgeltLfd);
              } else if (mEeLib.kennzBestandGleitzone2022()) {
                mVpLib.addNeueWertPosition(328512, pRVEntgeltLfd);
                mVpLib.addNeueWertPosition(329512, pRVEntgeltLfd);
              } else {
                mVpLib.addNeueWertPosition(328510, pRVEntgeltLfd);
                mVpLib.addNeueWertPosition(329510, pRVEntgeltLfd);

              }
              break;
          }
          break;

        // Keys 3 and 4 book 329510 only.
        case 3, 4:
          mVpLib.addNeueWertPosition(329510, pRVEntgeltLfd);
          break;

        // Keys 5 and 6 book 329512 for person group 109 and 329510 for any other group.
        case 5, 6:
          if (mEeLib.marbPgs() == 109) {
            mVpLib.addNeueWertPosition(329512, pRVEntgeltLfd);
          } else {
            mVpLib.addNeueWertPosition(329510, pRVEntgeltLfd);
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Prueft, ob das RV-Entgelt des Monats eines Geringverdieners innerhalb der Geringverdienergrenze liegt.
   * 
   * @return
   * @throws BusinessDomainException
   */
  private boolean checkGRVImLimit() throws BusinessDomainException {
    // False unless the employee is a low earner or in person group 121. It then sums the results
    // of the current value type across the month and turns false once the running sum exceeds the
    // limit, never returning to true. Example: a limit of 500.00 with results 300 and 250 gives
    // 550, which is above the limit, so false.
    boolean lGeringVerdienerImLimit = false;

    if (mEeLib.isMarbGeringverdiener() || mEeLib.marbPgs() == 121) {
      lGeringVerdienerImLimit = true;

      // RV-Entgelt fuer den gesamten Monat bilden
      BigDecimal lRVEntgeltLfdImMonat = BigDecimal.ZERO;
      final ValuePosition[] vPArray =
              mVpLib.wpAusWPListeOderDB(
                      mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(
                              mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()));

      for (final ValuePosition valuePosition : vPArray) {
        if (mVpLib.wertartenNummer() == valuePosition.getValueType().getValueTypeKey()) {
          lRVEntgeltLfdImMonat = lRVEntgeltLfdImMonat.add(valuePosition.getResult());

          // Wenn das aufgelaufene RV-Entgelt ueber der Geringverdienergrenze liegt, nicht mehr im Limit
          if (lRVEntgeltLfdImMonat.compareTo(mGlLib.svGeringverdienerGrenze()) > 0) {
            lGeringVerdienerImLimit = false;
          }

        }
      }
    }

    return lGeringVerdienerImLimit;
  }

  /**
   * Setzt Entgelt und RV-Tage auf der Folgewertposition 360100 der Genesis.
   * 
   * @param pRvEntgelt
   * @param pRVTage
   * @throws BusinessDomainException
   */
  private void modifiziereUmlage(final BigDecimal pRvEntgelt, final BigDecimal pRVTage) throws BusinessDomainException {
    // Copies amount and days onto the 360100 follow-up position; when none exists nothing happens.
    final ValuePosition lVP = mVpLib.folgeWertartVomGenesis(360100);

    if (lVP != null) {
      lVP.setResult(pRvEntgelt);
      lVP.setFactor1(pRVTage);
    }

  }

  /**
   * Ermitteln der Rest RV BBG
   * 
   * @param pRVTage
   * @param pDBBGEntgelt
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal rvRestBBGBeiBeitragsteilung(final BigDecimal pRVTage, final BigDecimal pDBBGEntgelt) throws BusinessDomainException {
    // Picks the remaining-ceiling helper by calculation date: from the later threshold the 2013
    // rest variants, chosen by isBeitragsteilung; between the thresholds and before them the
    // regular ceiling helpers, whose days come from the caller.
    BigDecimal lTempRvBBG = BigDecimal.ZERO;

    if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
      if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {

        if (isBeitragsteilung()) {
          lTempRvBBG = rvRestBbgBeiBeitragsteilungEigenerRK2013(pRVTage, pDBBGEntgelt);
        } else {
          lTempRvBBG = rvRestBbgBeiBeitragsteilungAbwRK2013(pRVTage, pDBBGEntgelt);
        }
      } else {
        if (isBeitragsteilung()) {
          lTempRvBBG = rvBbgBeiBeitragsteilungEigenerRK(pRVTage, pDBBGEntgelt);
        } else {
          lTempRvBBG = rvBbgBeiBeitragsteilungAbwRK(pRVTage, pDBBGEntgelt);
        }
      }
    } else {
      // Vor 2011 immer eigener RK
      lTempRvBBG = rvBbgBeiBeitragsteilungEigenerRK(pRVTage, pDBBGEntgelt);
    }

    return lTempRvBBG;
  }

  /**
   * Ermitteln der RV BBG bei Beitragsteilung
   * 
   * @param pRVTage
   * @param pDBBGEntgelt
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal rvBBGBeiBeitragsteilung(final BigDecimal pRVTage, final BigDecimal pDBBGEntgelt) throws BusinessDomainException {
    // From the later threshold date with splitting, legal circuit 'W' or 'w' uses the own-circuit
    // helper. Any other circuit switches to the deviating helper when a DBGZ or DBBG is present
    // whose circuit code differs from the employee's.
    BigDecimal lRVBBG = BigDecimal.ZERO;

    if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
      if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
        if (isBeitragsteilung()) {
          switch (mGlLib.marbRechtskreis()) {
            case 'W', 'w':
              lRVBBG = rvBbgBeiBeitragsteilungEigenerRK2013(pRVTage, pDBBGEntgelt);

              break;

            default:
              // Abweichender RK, wenn DBGZ oder DBBG mit anderem Rechtskreis vorliegt
              if (
                      (mCalLib.dbgzVorhanden() && !StringMapper.equal(Character.toString(mGlLib.marbRechtskreis()),
                              mCalLib.dbgzRK()))
                              ||
                              (mCalLib.dbbgVorhanden() && !StringMapper.equal(
                                      Character.toString(mGlLib.marbRechtskreis()), mCalLib.dbbgKennzRK()))) {
                lRVBBG = rvBbgBeiBeitragsteilungAbwRK2013(pRVTage, pDBBGEntgelt);
              } else {
                lRVBBG = rvBbgBeiBeitragsteilungEigenerRK2013(pRVTage, pDBBGEntgelt);
              }
              break;
          }

        } else {
          lRVBBG = rvBbgBeiBeitragsteilungAbwRK2013(pRVTage, pDBBGEntgelt);
        }
      } else {
        if (isBeitragsteilung()) {
          lRVBBG = rvBbgBeiBeitragsteilungEigenerRK(pRVTage, pDBBGEntgelt);
        } else {
          lRVBBG = rvBbgBeiBeitragsteilungAbwRK(pRVTage, pDBBGEntgelt);
        }
      }
    } else {
      // Vor 2011 immer eigener RK
      lRVBBG = rvBbgBeiBeitragsteilungEigenerRK(pRVTage, pDBBGEntgelt);
    }

    return lRVBBG;

  }


  /**
   * RV BBG bei Beitragsteilung im eigenen RK ab 2013
   * 
   * @param pRVTage
   * @param pDBBGEntgelt
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal rvBbgBeiBeitragsteilungEigenerRK2013(final BigDecimal pRVTage, final BigDecimal pDBBGEntgelt)
          throws BusinessDomainException {
    // Delegates unchanged to rvBbgBeiBeitragsteilungEigenerRK.
    return rvBbgBeiBeitragsteilungEigenerRK(pRVTage, pDBBGEntgelt);
  }


  /**
   * Ermittelt RV BBG bei Beitragsteilung im eigenen RK
   * 
   * @throws BusinessDomainException
   */
  private BigDecimal rvBbgBeiBeitragsteilungEigenerRK(final BigDecimal pRVTage, final BigDecimal pDBBGEntgelt) throws BusinessDomainException {
    // Stores the general ceiling prorated by days as the no-multiple-employment ceiling and lets
    // ErmittlungSVEntgeltMfBFormula split the unprorated ceiling between the employers. A non-zero
    // running pay of the other employer is booked as 327595, and the combined pay is kept for
    // ermittel.
    final BigDecimal lSVBBG;
    // anteilige RV-BBG ohne Mehrfachbeschaeftigung
    lSVBBG = mGlLib.svBbgRvAv();
    mRvBBGOhneMfB = lSVBBG.multiply(pRVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);

    final ErmittlungSVEntgeltMfBFormula lErmSVEETeilung = new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
    final ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas lSVEntgeltMfBDatas = lErmSVEETeilung.getBBGBeiBeitragsteilungEigenerRK(
            lSVBBG, pRVTage, pDBBGEntgelt);

    if (!BigDecimalMapper.isZeroOrNull(lSVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
      // RV
      mVpLib.addNeueWertPosition(327595, BigDecimal.ZERO,
              BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lSVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
    }
    mGesRvEntgeltBeideAG = lSVEntgeltMfBDatas.getGesEntgeltBeideAG();
    return lSVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();

  }

  /**
   * RV BBG bei Beitragsteilung im abweichenden RK ab 2013
   * 
   * @param pRVTage
   * @param pDBBGEntgelt
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal rvBbgBeiBeitragsteilungAbwRK2013(final BigDecimal pRVTage, final BigDecimal pDBBGEntgelt)
          throws BusinessDomainException {
    // Delegates unchanged to rvBbgBeiBeitragsteilungAbwRK.
    return rvBbgBeiBeitragsteilungAbwRK(pRVTage, pDBBGEntgelt);
  }


  /**
   * Ermittelt RV BBG bei abweichendem RK. Die BBG des eigenen und des anderen AG haengen vom Rechtskreis des MA ab.
   * 
   * @param pTage
   * @param pDBBGEntgelt
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal rvBbgBeiBeitragsteilungAbwRK(final BigDecimal pTage, final BigDecimal pDBBGEntgelt) throws BusinessDomainException {
    // Circuit 'W' or 'w' makes West the own employer's ceiling and East the other's; any other
    // character swaps them. The no-multiple-employment ceiling below always uses West.
    BigDecimal lBBGEigenerAG = BigDecimal.ZERO;
    BigDecimal lBBGAndererAG = BigDecimal.ZERO;
    switch (mGlLib.marbRechtskreis()) {
      case 'W', 'w':
        lBBGEigenerAG = mGlLib.svBbgRvAvWest();
        lBBGAndererAG = mGlLib.svBbgRvAvOst();
        break;

      default:
        lBBGEigenerAG = mGlLib.svBbgRvAvOst();
        lBBGAndererAG = mGlLib.svBbgRvAvWest();
        break;
    }
    final BigDecimal lSVBBG;
    // anteilige RV-BBG ohne Mehrfachbeschaeftigung
    lSVBBG = mGlLib.svBbgRvAvWest();
    mRvBBGOhneMfB = lSVBBG.multiply(pTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);

    final ErmittlungSVEntgeltMfBFormula lErmSVEETeilung = new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
    final ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas lSVEntgeltMfBDatas = lErmSVEETeilung.getBBGBeiBeitragsteilungAbwRK(lSVBBG,
            lBBGEigenerAG, lBBGAndererAG, pTage, pDBBGEntgelt);

    // Same booking and field updates as in the own-circuit helper.
    if (!BigDecimalMapper.isZeroOrNull(lSVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
      // RV
      mVpLib.addNeueWertPosition(327595, BigDecimal.ZERO,
              BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lSVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
    }
    mGesRvEntgeltBeideAG = lSVEntgeltMfBDatas.getGesEntgeltBeideAG();
    return lSVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
  }

  /**
   * Ermitteln restliche RV BBG bei Beitragsteilung im eigenen RK ab 2013.
   * 
   * @param pRVTage
   * @param pDBBGEntgelt
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal rvRestBbgBeiBeitragsteilungEigenerRK2013(final BigDecimal pRVTage, final BigDecimal pDBBGEntgelt)
          throws BusinessDomainException {
    // Remaining ceiling in the own circuit; unlike the regular helper it leaves mRvBBGOhneMfB and
    // mGesRvEntgeltBeideAG untouched, and it books 327595 only for non-zero pay of the other
    // employer.
    final BigDecimal lRVBBG = mGlLib.svBbgRvAv();

    final ErmittlungSVEntgeltMfBFormula lErmSVEETeilung = new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
    final ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas lSVEntgeltMfBDatas = lErmSVEETeilung.getRestBBGBeiBeitragsteilungEigenerRK2013(
            lRVBBG, pRVTage, pDBBGEntgelt);
    if (!BigDecimalMapper.isZeroOrNull(lSVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
      // RV
      mVpLib.addNeueWertPosition(327595, BigDecimal.ZERO,
              BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lSVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
    }

    return lSVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
  }

  /**
   * Ermitteln restliche RV BBG bei Beitragsteilung im abweichenden RK ab 2013.
   * 
   * @param pRVTage
   * @param pDBBGEntgelt
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal rvRestBbgBeiBeitragsteilungAbwRK2013(final BigDecimal pRVTage, final BigDecimal pDBBGEntgelt)
          throws BusinessDomainException {
    // Same West/East assignment by legal circuit as rvBbgBeiBeitragsteilungAbwRK, with West as the
    // base ceiling, but without updating the shared fields.
    BigDecimal lRVBBGEigenerAG = BigDecimal.ZERO;
    final BigDecimal lSVBBG;
    BigDecimal lRVBBGAndererAG = BigDecimal.ZERO;
    switch (mGlLib.marbRechtskreis()) {
      case 'W', 'w':
        lRVBBGEigenerAG = mGlLib.svBbgRvAvWest();
        lRVBBGAndererAG = mGlLib.svBbgRvAvOst();
        break;

      default:
        lRVBBGEigenerAG = mGlLib.svBbgRvAvOst();
        lRVBBGAndererAG = mGlLib.svBbgRvAvWest();
        break;
    }
    lSVBBG = mGlLib.svBbgRvAvWest();

    final ErmittlungSVEntgeltMfBFormula lErmSVEETeilung = new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
    final ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas lSVEntgeltMfBDatas = lErmSVEETeilung.getRestBBGBeiBeitragsteilungAbwRK2013(
            lSVBBG, lRVBBGEigenerAG, lRVBBGAndererAG, pRVTage, pDBBGEntgelt);

    if (!BigDecimalMapper.isZeroOrNull(lSVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
      // RV
      mVpLib.addNeueWertPosition(327595, BigDecimal.ZERO,
              BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lSVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
    }

    return lSVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
  }

  /**
   * Beitragsteilung liegt vor, wenn die Mehrfachbeschaeftigung Beitragsteilung oder Beitragsteilung ohne BV ist.
   * 
   * @return
   * @throws BusinessDomainException
   */
  private boolean isBeitragsteilung() throws BusinessDomainException {
    // True only for the two listed modes; MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS_OHNE_BV and
    // every other mode return false.
    if (((mEeLib.marbMehrfachBeschaeftigung() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG) || (mEeLib
            .marbMehrfachBeschaeftigung() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_OHNE_BV))) {
      return true;
    }
    return false;

  }

  /**
   * Ermittelt die RV BBG mit Beitragsteilung
   * 
   * @param pRVTage
   * @param pDBBGEntgelt
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal getRVBBGMitBeitragsteilung(final BigDecimal pRVTage, final BigDecimal pDBBGEntgelt) throws BusinessDomainException {
    // Delegates to rvBBGBeiBeitragsteilung.
    return rvBBGBeiBeitragsteilung(pRVTage, pDBBGEntgelt);
  }

  /**
   * Ermittelt die Rest RV BBG mit Beitragsteilung
   * 
   * @param pRVTage
   * @param pDBBGEntgelt
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal getRVRestBBGMitBeitragsteilung(final BigDecimal pRVTage, final BigDecimal pDBBGEntgelt) throws BusinessDomainException {
    // Delegates to rvRestBBGBeiBeitragsteilung.
    return rvRestBBGBeiBeitragsteilung(pRVTage, pDBBGEntgelt);
  }

  /**
   * Ermittelt BBG ohne Beitragsteilung
   * 
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal getRVBBGOhneBeitragsteilung(final BigDecimal pRVTage) throws BusinessDomainException {
    // Key 0 yields a ceiling only from the threshold date on and for supply types 1 to 3;
    // otherwise it returns zero, and ermittel then takes its zero-ceiling exit. Every non-zero
    // path books a 327590 position with the ceiling. Example: 7000.00 * 15 / 30 = 3500.00.
    BigDecimal lRVBBG = BigDecimal.ZERO;

    switch (mEeLib.marbBgrRv()) {
      case 0:
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
          switch (mEeLib.marbVersorgungsart().value()) {
            case 1, 2, 3:
              lRVBBG = mGlLib.svBbgRvAv().multiply(pRVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);

              mVpLib.addNeueWertPosition(327590, BigDecimal.ZERO, BigDecimal.ZERO, pRVTage, BigDecimal.ZERO,
                      lRVBBG, true, lRVBBG, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
              break;

            default:
              break;
          }
        }
        break;

      default:
        // A health insurer of type 6 (Knappschaft) with the miners' RV flag uses the Knappschaft
        // ceiling and returns at once; every other case falls to the general ceiling below.
        switch (mGlLib.krkTyp()) {
          case 6:
            // Knappschaft
            if (mEeLib.marbErhBeitrErmKnappschRV()) {
              lRVBBG = mGlLib.svBbgKnappschaft().multiply(pRVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);

              mVpLib.addNeueWertPosition(327590, BigDecimal.ZERO, BigDecimal.ZERO, pRVTage, BigDecimal.ZERO, lRVBBG,
                      true, lRVBBG, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
              return lRVBBG;
            }
            break;

          default:
            break;
        }

        lRVBBG = mGlLib.svBbgRvAv().multiply(pRVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);

        mVpLib.addNeueWertPosition(327590, BigDecimal.ZERO, BigDecimal.ZERO, pRVTage, BigDecimal.ZERO, lRVBBG,
                true, lRVBBG, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
        break;
    }
    return lRVBBG;
  }

  /**
   * Ermittelt die Rest RV BBG ohne Beitragsteilung auf Basis der SV-Tage der Unterbrechung
   * 
   * @param pRVTage
   * @return
   * @throws BusinessDomainException
   */
  private BigDecimal getRVRestBBGOhneBeitragsteilung(final BigDecimal pRVTage) throws BusinessDomainException {
    // Mirrors getRVBBGOhneBeitragsteilung, but prorates by the interruption days from the
    // calculation case instead of pRVTage, which goes unused, and books the result as 327591.
    BigDecimal lRVBBG = BigDecimal.ZERO;

    switch (mEeLib.marbBgrRv()) {
      case 0:
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
          switch (mEeLib.marbVersorgungsart().value()) {
            case 1, 2, 3:
              lRVBBG = mGlLib.svBbgRvAv().multiply(mCalLib.getCalculationCase().getSVTageUnterbrechung()).divide(DREISSIG, 2,
                      RoundingMode.HALF_UP);

              mVpLib.addNeueWertPosition(327591, BigDecimal.ZERO, BigDecimal.ZERO,
                      mCalLib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, lRVBBG, true);
              break;

            default:
              break;
          }
        }
        break;

      default:
        switch (mGlLib.krkTyp()) {
          case 6:
            // Knappschaft
            if (mEeLib.marbErhBeitrErmKnappschRV()) {
              lRVBBG = mGlLib.svBbgKnappschaft().multiply(mCalLib.getCalculationCase().getSVTageUnterbrechung()).divide(DREISSIG, 2,
                      RoundingMode.HALF_UP);

              mVpLib.addNeueWertPosition(327591, BigDecimal.ZERO, BigDecimal.ZERO,
                      mCalLib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, lRVBBG, true);
              return lRVBBG;
            }
            break;

          default:
            break;
        }

        lRVBBG = mGlLib.svBbgRvAv().multiply(mCalLib.getCalculationCase().getSVTageUnterbrechung()).divide(DREISSIG, 2,
                RoundingMode.HALF_UP);

        mVpLib.addNeueWertPosition(327591, BigDecimal.ZERO, BigDecimal.ZERO,
                mCalLib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, lRVBBG, true);
        break;
    }
    return lRVBBG;
  }
}
