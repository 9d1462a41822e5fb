/*
 * Works out how much of a one-off payment, called EGA here, is subject to PV in the current month
 * and records the outcome through the calculation and value-position libraries. ermittel picks the
 * EGA amount and fills the month sums through ermittlePVEntgeltImMonat. It then offsets a negative
 * result against buffers and, for a partial month, extrapolates running pay before choosing
 * bewerteGfB or bewerteNormal. bewerteNormal adds other-employer and year-to-date pay, caps the
 * EGA by the remaining room under the accumulated BBG and writes the result, factor1 and follow-up
 * positions. The four sum fields only ever grow, so a second ermittel call on one instance would
 * count the month again.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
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
import java.util.Date;

public class ErmittlungPVEntgeltEGAMaerzklFormula
{
  /**
   * Number of SV days treated as a full month when running pay is extrapolated for a partial
   * month.
   */
  private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);
  /**
   * Running PV pay from this month's earlier positions; for a Geringverdiener with a partial month
   * it also receives the extrapolated amount.
   */
  private BigDecimal mSummePVEntgeltLfd = BigDecimal.ZERO;
  /**
   * EGA already assessed earlier this month, summed from the 339610 and 339620 positions.
   */
  private BigDecimal mSummePVEntgeltEGA = BigDecimal.ZERO;
  /**
   * Other employer's running pay; it stays zero unless bewerteNormal finds multiple employment
   * without a usable DBBG.
   */
  private BigDecimal mSummePVEntgeltLfdAndererAG = BigDecimal.ZERO;
  /**
   * Other employer's EGA, filled under the same condition as the running-pay sum above.
   */
  private BigDecimal mSummePVEntgeltEGAAndererAG = BigDecimal.ZERO;
  private final CalculationLibrary mCalLib;
  private final EmployeeLibrary mEeLib;
  private final GlobalLibrary mGlLib;
  private final ValuePositionLibrary mVpLib;

  public ErmittlungPVEntgeltEGAMaerzklFormula(CalculationLibrary calculationLibrary, EmployeeLibrary employeeLibrary, GlobalLibrary globalLibrary,
      ValuePositionLibrary valuePositionLibrary)
  {
    this.mCalLib = calculationLibrary;
    this.mEeLib = employeeLibrary;
    this.mGlLib = globalLibrary;
    this.mVpLib = valuePositionLibrary;
  }

  public void ermittel()
    throws BusinessDomainException
  {
    BigDecimal aktuellesEGA = BigDecimal.ZERO;

    // A disabled employee is assessed on this position's own result; everyone else on the parent
    // position's result.
    if (this.mEeLib.isBehinderterMA())
      aktuellesEGA = this.mVpLib.result();
    else {
      aktuellesEGA = this.mVpLib.parentWPErgebnis();
    }
    // Must run before the steps below, because the offset, the extrapolation and the path choice
    // all read the sums it fills.
    ValuePosition[] vpArray = ermittlePVEntgeltImMonat();

    // A negative result of the current position is first set against the amounts above the BBG
    // buffered earlier this month. If those buffers more than cover it, the negative value becomes
    // the buffer result and no EGA is assessed. Otherwise the buffer is used up and only the rest
    // remains as EGA.
    if (this.mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
      BigDecimal ueberBBG = BigDecimal.ZERO;
      for (ValuePosition lElement : vpArray) {
        if (lElement.getBufferResult() != null) {
          ueberBBG = ueberBBG.add(lElement.getBufferResult());
        }
      }
      // Example: result -100 with buffers of 150 keeps -100 as buffer result and gives EGA 0. With
      // buffers of 40 it writes buffer -40 and gives EGA -60.
      if (ueberBBG.compareTo(this.mVpLib.result().negate()) > 0) {
        this.mVpLib.wertPosition().setBufferResult(this.mVpLib.result());
        aktuellesEGA = BigDecimal.ZERO;
      } else {
        this.mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
        aktuellesEGA = this.mVpLib.result().add(ueberBBG);
      }
    }
    // Geringverdiener with a partial month: extrapolate the running pay to 30 SV days
    BigDecimal fiktivesArbeitsentgelt = BigDecimal.valueOf(0);
    // Example: running pay 400 over 15 SV days extrapolates to 400 * 30 / 15 = 800, so 400 is
    // added as a fictitious position and the sum becomes 800. With zero SV days no position is
    // added and the sum is unchanged.
    if ((this.mEeLib.isMarbGeringverdiener()) && (this.mVpLib.svTage().compareTo(DREISSIG) != 0)) {
      if (this.mVpLib.svTage().compareTo(BigDecimal.ZERO) != 0) {
        fiktivesArbeitsentgelt = this.mSummePVEntgeltLfd.multiply(DREISSIG).divide(this.mVpLib.svTage(), 2, RoundingMode.HALF_UP)
            .subtract(this.mSummePVEntgeltLfd);
        this.mVpLib.addNeueWertPosition(339520, BigDecimal.ZERO, BigDecimal.ZERO,
            this.mVpLib.svTage(), BigDecimal.ZERO, fiktivesArbeitsentgelt, true);
      }
      this.mSummePVEntgeltLfd = this.mSummePVEntgeltLfd.add(fiktivesArbeitsentgelt);
    }
    // The GfB path applies to a Geringverdiener whose extrapolated running pay stays at or below
    // the limit, to PGS 122 Geringverdiener, and to Bufdi; every other case uses the BBG-based
    // assessment.
    if (((this.mEeLib.isMarbGeringverdiener()) && (this.mSummePVEntgeltLfd.compareTo(this.mGlLib.svGeringverdienerGrenze()) <= 0))
        || ((this.mEeLib.marbPgs() == 122) && (this.mEeLib.isPGS122Geringverdiener())) || (this.mEeLib.isBufdi()))
      bewerteGfB(aktuellesEGA);
    else
      bewerteNormal(aktuellesEGA);
  }

  /**
   * Writes positions only for marbBgrPv 1 to 3; for any other value it reports a result of zero.
   * In both cases factor1 is set to pvTageMarb.
   */
  private void bewerteGfB(BigDecimal aktuellesEGA)
    throws BusinessDomainException
  {
    BigDecimal pvEntgeltEGA = BigDecimal.ZERO;
    if ((this.mEeLib.marbBgrPv() == 1) || (this.mEeLib.marbBgrPv() == 2) || (this.mEeLib.marbBgrPv() == 3)) {
      // For PGS 122 and Bufdi, the whole EGA goes to 341620 without any check against the limit.
      if ((this.mEeLib.marbPgs() == 122) || (this.mEeLib.isBufdi())) {
        this.mVpLib.addNeueWertPosition(341620, aktuellesEGA);
      } else if (this.mSummePVEntgeltLfd.add(this.mSummePVEntgeltEGA).compareTo(this.mGlLib.svGeringverdienerGrenze()) <= 0) {
        BigDecimal pvLuft = this.mGlLib.svGeringverdienerGrenze().subtract(this.mSummePVEntgeltLfd.add(this.mSummePVEntgeltEGA));
        if (pvLuft.compareTo(BigDecimal.ZERO) < 0) {
          pvLuft = BigDecimal.ZERO;
        }
        if (pvLuft.compareTo(aktuellesEGA) >= 0) {
          this.mVpLib.addNeueWertPosition(341620, aktuellesEGA);
        } else {
          this.mVpLib.addNeueWertPosition(341620, pvLuft);
          this.mVpLib.addNeueWertPosition(340620, aktuellesEGA.subtract(pvLuft));

          erzeugeZusatzbeitrag(aktuellesEGA.subtract(pvLuft), false);
          this.mVpLib.addNeueWertPosition(341630, aktuellesEGA.subtract(pvLuft));
        }
      } else {
        // Earlier pay already exceeds the limit, so the whole EGA is assessed normally; the
        // booking type depends on whether gueltigAb falls before the 2008 date.
        this.mVpLib.addNeueWertPosition(340620, aktuellesEGA);
        erzeugeZusatzbeitrag(aktuellesEGA, false);

        if (DateHelper.before(this.mVpLib.gueltigAb(), new VDate(2008, 0, 1).getDate()))
          this.mVpLib.addNeueWertPosition(341610, aktuellesEGA);
        else {
          this.mVpLib.addNeueWertPosition(341630, aktuellesEGA);
        }
      }
      // The reported result is the whole EGA, even when it was split above.
      pvEntgeltEGA = aktuellesEGA;
    }
    this.mCalLib.result(pvEntgeltEGA);
    this.mCalLib.factor1(this.mVpLib.pvTageMarb());
  }

  private void bewerteNormal(BigDecimal aktuellesEGA)
    throws BusinessDomainException
  {
    boolean mfb = false;
    // Multiple employment counts only when the other employer's marbBgrPv is 1 or marbPPVv is set.
    if ((this.mEeLib.isMehrfachbeschaeftigt()) && ((this.mEeLib.marbBgrPvAndererAG() == 1) || (this.mEeLib.marbPPVv()))) {
      mfb = true;
    }
    boolean dbbgVorhanden = false;
    boolean mfbOhneDBBG = false;
    if (mfb) {
      // From the 2013 date a DBBG notice is taken into account. From the 2015 date it counts only
      // when dbbgKVEBBG equals "J".
      if (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
        dbbgVorhanden = this.mCalLib.dbbgVorhanden();
        if ((dbbgVorhanden) && (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2015, 0, 1).getDate()))
            && (!StringMapper.equal(this.mCalLib.dbbgKVEBBG(), "J")))
          dbbgVorhanden = false;
      }
      // Without a usable DBBG, the other employer's pay for this month is collected into the two
      // other-employer sums.
      if (!dbbgVorhanden) {
        mfbOhneDBBG = true;
        if (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
          ermittleFremdentgelt2013();
        else {
          ermittleFremdentgelt();
        }
      }
    }

    BigDecimal aufgelaufenesPVPflichtigeEntgelt = BigDecimal.ZERO;
    if (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
      // From 2013, own earlier EGA is left out here and taken off the room below; before 2013 it
      // is part of the accumulated pay instead.
      aufgelaufenesPVPflichtigeEntgelt = holeAufgelaufenesPVPflichtigesEntgelt2013(mfb).add(this.mSummePVEntgeltLfd)
          .add(this.mSummePVEntgeltEGAAndererAG);
    }
    else {
      aufgelaufenesPVPflichtigeEntgelt = holeAufgelaufenesPVPflichtigesEntgelt(mfbOhneDBBG).add(this.mSummePVEntgeltLfd)
          .add(this.mSummePVEntgeltLfdAndererAG).add(this.mSummePVEntgeltEGA);
    }

    BigDecimal pvTage = this.mVpLib.summePVTageFuerEGA(true);
    BigDecimal pvBBG = this.mVpLib.aufgelBbgPv(true);

    // The room left under the accumulated PV BBG; it may be negative here and is clamped further
    // down.
    BigDecimal pvLuft = pvBBG.subtract(aufgelaufenesPVPflichtigeEntgelt);

    if (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
      if (dbbgVorhanden) {
        // When the DBBG EGA limit is below earlier plus current EGA, the room becomes that limit
        // minus earlier EGA. Example: limit 500, earlier EGA 100, current 600 and general room 450
        // after earlier EGA give room 400 and diff 200. The general room falls 150 short of the
        // EGA (450 - 600), so diff becomes 50 and is written as 339695.
        if (BigDecimalMapper.compareTo(this.mCalLib.dbbgEGAKV(), this.mSummePVEntgeltEGA.add(aktuellesEGA)) < 0) {
          BigDecimal temp1 = pvLuft.subtract(this.mSummePVEntgeltEGA);
          pvLuft = this.mCalLib.dbbgEGAKV().subtract(this.mSummePVEntgeltEGA);
          if (aktuellesEGA.compareTo(pvLuft) > 0) {
            BigDecimal diff = aktuellesEGA.subtract(pvLuft);
            BigDecimal diff2 = temp1.subtract(aktuellesEGA);
            if (diff2.compareTo(BigDecimal.ZERO) < 0) {
              diff = diff.add(diff2);
            }
            if (!BigDecimalMapper.isZero(diff))
              this.mVpLib.addNeueWertPosition(339695, BigDecimal.ZERO, BigDecimal.ZERO,
                  BigDecimal.ZERO, BigDecimal.ZERO, diff, false);
          }
        }
        else {
          pvLuft = pvLuft.subtract(this.mSummePVEntgeltEGA);
        }
      }
      else pvLuft = pvLuft.subtract(this.mSummePVEntgeltEGA);

    }

    // The room never goes below zero, so the assessed EGA is at least zero.
    if (pvLuft.compareTo(BigDecimal.ZERO) < 0) {
      pvLuft = BigDecimal.ZERO;
    }
    // before 2013 without DBBG: share the remaining BBG proportionally with the other employer's EGA
    if ((mfbOhneDBBG) && (DateHelper.before(this.mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
        && (pvLuft.compareTo(aktuellesEGA.add(this.mSummePVEntgeltEGA).add(this.mSummePVEntgeltEGAAndererAG)) < 0))
    {
      // Example: room 300, own EGA 200 plus earlier 100, other employer's EGA 300 gives 300 * 300
      // / 600 = 150 as this employer's share.
      pvLuft = pvLuft.multiply(aktuellesEGA.add(this.mSummePVEntgeltEGA))
          .divide(aktuellesEGA.add(this.mSummePVEntgeltEGA).add(this.mSummePVEntgeltEGAAndererAG), 2, RoundingMode.HALF_UP);
    }

    BigDecimal pvEntgeltEGA = BigDecimal.ZERO;
    // Excess above the room is kept as the buffer result of the current position. ermittel sums
    // this field over the month's positions when it offsets a negative result.
    if (pvLuft.compareTo(aktuellesEGA) >= 0) {
      pvEntgeltEGA = aktuellesEGA;
    } else {
      pvEntgeltEGA = pvLuft;

      this.mVpLib.wertPosition().setBufferResult(aktuellesEGA.subtract(pvLuft));
    }
    this.mCalLib.result(pvEntgeltEGA);
    // factor1 gets the PV days summed for the EGA, not pvTageMarb as on the GfB path.
    this.mCalLib.factor1(pvTage);

    // For a disabled employee only marbBgrPv 1 and 2 write positions. At 100 percent the amount
    // goes to 341620, and the surcharge call may book 341616 instead of 340616. Below 100 percent
    // it goes to 340610 and 341610. PGS 111 gets no surcharge in either case.
    if (this.mEeLib.isBehinderterMA()) {
      BigDecimal percentage = this.mVpLib.prozentsatz();

      switch (this.mEeLib.marbBgrPv()) {
      case 1:
      case 2:
        if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100)) == 0) {
          this.mVpLib.addNeueWertPosition(341620, pvEntgeltEGA);
          if (this.mEeLib.marbPgs() != 111) {
            erzeugeZusatzbeitrag(pvEntgeltEGA, true);
          }
        } else {
          this.mVpLib.addNeueWertPosition(340610, pvEntgeltEGA);
          this.mVpLib.addNeueWertPosition(341610, pvEntgeltEGA);
          if (this.mEeLib.marbPgs() != 111)
            erzeugeZusatzbeitrag(pvEntgeltEGA, false);
        }
        break;
      default:
        break;
      }
    }
    else
      switch (this.mEeLib.marbBgrPv()) {
      case 1:
      case 2:
      case 3:
        // Records the PV days and the accumulated PV BBG used for the cap as a separate position
        // before the EGA itself is booked.
        this.mVpLib.addNeueWertPosition(339590, BigDecimal.ZERO, BigDecimal.ZERO, pvTage, BigDecimal.ZERO,
            pvBBG, true);
        this.mVpLib.addNeueWertPosition(340620, pvEntgeltEGA);

        erzeugeZusatzbeitrag(pvEntgeltEGA);
        this.mVpLib.addNeueWertPosition(341630, pvEntgeltEGA);
        break;
      // marbBgrPv 5 and 6 book only 341630, with no 340620 and no surcharge.
      case 5:
      case 6:
        this.mVpLib.addNeueWertPosition(339590, BigDecimal.ZERO, BigDecimal.ZERO, pvTage, BigDecimal.ZERO,
            pvBBG, true);

        this.mVpLib.addNeueWertPosition(341630, pvEntgeltEGA);
        break;
      default:
        break;
      }
  }

  /**
   * Reads this month's positions up to the current one and adds each into the running-pay or the
   * EGA sum. Any other value type raises a domain exception. The array is returned so that
   * ermittel can read the buffer results from it.
   */
  private ValuePosition[] ermittlePVEntgeltImMonat()
    throws BusinessDomainException
  {
    ValuePosition[] vpArray = this.mVpLib.wpAusWPListeBisUebergebeneWP(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(),
        DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(this.mVpLib.gueltigAb()), this.mVpLib.wertPosition(),
        ValueTypeHelper.getValueTypes(new int[] { 339510, 339610, 339620, 339720, 339740, 339725 }));

    for (ValuePosition vPos : vpArray) {
      switch (vPos.getValueType().getValueTypeKey()) {
      case 339510:
      case 339720:
      case 339725:
      case 339740:
        this.mSummePVEntgeltLfd = this.mSummePVEntgeltLfd.add(vPos.getResult());
        break;
      case 339610:
      case 339620:
        this.mSummePVEntgeltEGA = this.mSummePVEntgeltEGA.add(vPos.getResult());
        break;
      default:
        throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(getClass().getName(), vPos.getValueType().getValueTypeKey());
      }
    }
    return vpArray;
  }

  /**
   * Sums PV pay of each earlier month of the year. Example: with gueltigAb in April the loop reads
   * January, February and March. In January it runs zero times and only the carry-over is
   * returned.
   */
  private BigDecimal holeAufgelaufenesPVPflichtigesEntgelt2013(boolean mfb)
    throws BusinessDomainException
  {
    BigDecimal result = BigDecimal.ZERO;
    for (Date suchDatum = DateHelper.getFirstDayOfYear(this.mVpLib.gueltigAb()); DateHelper.before(suchDatum, 
        DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb())); suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {
      ValuePosition[] alteVP = this.mVpLib.wpAusWPListeOderDB(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(), suchDatum, 
        DateHelper.getLastDayOfMonth(suchDatum),
        ValueTypeHelper.getValueTypes(new int[] { 339510, 339610, 339616, 339720, 339740, 339725, 339730 }));

      for (ValuePosition vp : alteVP)
      {
        // Positions effective after wirksamAb are ignored, so later recalculations are not
        // counted.
        if (DateHelper.after(vp.getEffectiveFrom(), this.mVpLib.wirksamAb())) {
          continue;
        }
        switch (vp.getValueType().getValueTypeKey()) {
        case 339730:
          // only the part not covered by persistent buffer 1 counts
          result = result.add(vp.getResult().subtract(vp.getPersistentBuffer1()));
          break;
        default:
          result = result.add(vp.getResult());
          break;
        }
      }

      // With multiple employment, the other employer's 339595, 339596 and 339695 positions of that
      // month are added too.
      if (mfb) {
        alteVP = this.mVpLib.wpAusWPListeOderDB(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(), suchDatum, DateHelper.getLastDayOfMonth(suchDatum), 
          ValueTypeHelper.getValueTypes(new int[] { 339595, 339596, 339695 }));

        for (ValuePosition vPos : alteVP) {
          result = result.add(vPos.getResult());
        }
      }

    }

    // Adds the carry-over PV pay returned by the employee library for gueltigAb.
    result = result.add(this.mEeLib.vortragSozialVersicherungPVEntgelt(this.mVpLib.gueltigAb()));

    return result;
  }

  /**
   * For each category, the 339595/339596 total replaces the 129200/129205 total when it is
   * non-zero; 339695 likewise replaces 129210/129215. Unlisted types are ignored here, whereas the
   * pre-2013 variant throws on them.
   */
  private void ermittleFremdentgelt2013()
    throws BusinessDomainException
  {
    ValuePosition[] aufgelaufenesEntgeltImMonat = this.mVpLib.wpAusWPListeBisUebergebeneWP(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(), 
      DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(this.mVpLib.gueltigAb()), this.mVpLib.wertPosition(), 
      ValueTypeHelper.getValueTypes(new int[] { 129200, 129205, 129210, 129215, 339595, 339596, 339695 }));

    BigDecimal temp1 = BigDecimal.ZERO;
    BigDecimal temp2 = BigDecimal.ZERO;
    BigDecimal temp3 = BigDecimal.ZERO;
    BigDecimal temp4 = BigDecimal.ZERO;
    for (ValuePosition vPos : aufgelaufenesEntgeltImMonat) {
      switch (vPos.getValueType().getValueTypeKey()) {
      case 129200:
      case 129205:
        temp1 = temp1.add(vPos.getResult());
        break;
      case 129210:
      case 129215:
        temp2 = temp2.add(vPos.getResult());
        break;
      case 339595:
      case 339596:
        temp3 = temp3.add(vPos.getResult());
        break;
      case 339695:
        temp4 = temp4.add(vPos.getResult());
        break;
      default:
        break;
      }

    }

    if (BigDecimalMapper.isZero(temp3))
      this.mSummePVEntgeltLfdAndererAG = this.mSummePVEntgeltLfdAndererAG.add(temp1);
    else {
      this.mSummePVEntgeltLfdAndererAG = this.mSummePVEntgeltLfdAndererAG.add(temp3);
    }
    if (BigDecimalMapper.isZero(temp4))
      this.mSummePVEntgeltEGAAndererAG = this.mSummePVEntgeltEGAAndererAG.add(temp2);
    else {
      this.mSummePVEntgeltEGAAndererAG = this.mSummePVEntgeltEGAAndererAG.add(temp4);
    }
  }

  private void ermittleFremdentgelt()
    throws BusinessDomainException
  {
    // Unlike the 2013 variant, this reads positions only up to the parent of the current position.
    ValuePosition[] vpArray = this.mVpLib.wpAusWPListeBisParentUebergebenerWP(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(),
      DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(this.mVpLib.gueltigAb()), this.mVpLib.wertPosition(),
      ValueTypeHelper.getValueTypes(new int[] { 129200, 129205, 129210, 129215 }));

    for (ValuePosition valuePosition : vpArray) {
      switch (valuePosition.getValueType().getValueTypeKey()) {
      case 129200:
      case 129205:
        this.mSummePVEntgeltLfdAndererAG = this.mSummePVEntgeltLfdAndererAG.add(valuePosition.getResult());
        break;
      case 129210:
      case 129215:
        this.mSummePVEntgeltEGAAndererAG = this.mSummePVEntgeltEGAAndererAG.add(valuePosition.getResult());
        break;
      default:
        throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(getClass().getName(),
          valuePosition.getValueType().getValueTypeKey());
      }
    }
  }

  /**
   * Same year-to-date loop as the 2013 variant, but without a DBBG it adds the other employer's
   * 129200 to 129215 positions of each month.
   */
  private BigDecimal holeAufgelaufenesPVPflichtigesEntgelt(boolean mfbOhneDBBG)
    throws BusinessDomainException
  {
    BigDecimal result = BigDecimal.ZERO;
    for (Date suchDatum = DateHelper.getFirstDayOfYear(this.mVpLib.gueltigAb()); DateHelper.before(suchDatum, 
        DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb())); suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {
      ValuePosition[] alteVP = this.mVpLib.wpAusWPListeOderDB(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(), suchDatum, 
        DateHelper.getLastDayOfMonth(suchDatum),
        ValueTypeHelper.getValueTypes(new int[] { 339510, 339610, 339616, 339720, 339740, 339725, 339730 }));

      for (ValuePosition vp : alteVP)
      {
        if (DateHelper.after(vp.getEffectiveFrom(), this.mVpLib.wirksamAb())) {
          continue;
        }
        switch (vp.getValueType().getValueTypeKey()) {
        case 339730:
          // only the part not covered by persistent buffer 1 counts
          result = result.add(vp.getResult().subtract(vp.getPersistentBuffer1()));
          break;
        default:
          result = result.add(vp.getResult());
          break;
        }
      }

      if (mfbOhneDBBG) {
        alteVP = this.mVpLib.wpAusWPListeOderDB(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(), suchDatum, DateHelper.getLastDayOfMonth(suchDatum), 
          ValueTypeHelper.getValueTypes(new int[] { 129200, 129205, 129210, 129215 }));

        for (ValuePosition vPos : alteVP) {
          result = result.add(vPos.getResult());
        }
      }

    }

    result = result.add(this.mEeLib.vortragSozialVersicherungPVEntgelt(this.mVpLib.gueltigAb()));

    return result;
  }

  /**
   * From the 2005 date, someone older than 23, born on or after the 1940 date and without
   * isMarbKindErz gets 340626. Someone not yet 23 gets a CalculationBasic dated the first day of
   * the month after the month of the 23rd birthday. Before the 2005 date, a CalculationBasic dated
   * at that date is created instead.
   */
  private void erzeugeZusatzbeitrag(BigDecimal pvEntgeltEGA)
    throws BusinessDomainException
  {
    if (DateHelper.afterOrEqual(this.mVpLib.gueltigAb(), new VDate(2005, 0, 1).getDate())) {
      if ((this.mEeLib.marbAelterDreiUndZwanzig()) && 
        (DateHelper.afterOrEqual(this.mEeLib.marbGeburtstag(), new VDate(1940, 0, 1).getDate()))) {
        if (!this.mEeLib.isMarbKindErz()) {
          this.mVpLib.addNeueWertPosition(340626, pvEntgeltEGA);
        }
      }
      else if (!this.mEeLib.marbAelterDreiUndZwanzig()) {
        new CalculationBasic(this.mEeLib.marb(), this.mVpLib.wirksamAb(), 
          DateHelper.tomorrow(DateHelper.getLastDayOfMonth(new VDate(this.mEeLib.marbGeburtstag()).addYears(23).getDate())), "erreichen des 23. Lebensjahres für PV Zusatzbeitrag");
      }
    }
    else
    {
      new CalculationBasic(this.mEeLib.marb(), this.mVpLib.wirksamAb(), new VDate(2005, 0, 1).getDate(), "Zusatzbeitrag PV");
    }
  }

  /**
   * Follows the same age, birth-date and 2005 rules as the single-argument form, but books 340616.
   * It books 341616 only when the employer takes over the PV surcharge and the call comes from the
   * 100 percent disabled case.
   */
  private void erzeugeZusatzbeitrag(BigDecimal entgelt, boolean behindertenAbrechnung100AGA)
    throws BusinessDomainException
  {
    if (DateHelper.afterOrEqual(this.mVpLib.gueltigAb(), new VDate(2005, 0, 1).getDate())) {
      if ((this.mEeLib.marbAelterDreiUndZwanzig()) && 
        (DateHelper.afterOrEqual(this.mEeLib.marbGeburtstag(), new VDate(1940, 0, 1).getDate()))) {
        if (!this.mEeLib.isMarbKindErz())
          if ((this.mEeLib.isUebernahmePVZuschlag()) && (behindertenAbrechnung100AGA)) {
            this.mVpLib.addNeueWertPosition(341616, entgelt);
          }
          else {
            this.mVpLib.addNeueWertPosition(340616, entgelt);
          }
      }
      else if (!this.mEeLib.marbAelterDreiUndZwanzig()) {
        new CalculationBasic(this.mEeLib.marb(), 
          this.mVpLib.wirksamAb(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(new VDate(this.mEeLib.marbGeburtstag()).addYears(23).getDate())), "erreichen des 23. Lebensjahres für PV Zusatzbeitrag");
      }
    }
    else
    {
      new CalculationBasic(this.mEeLib.marb(), this.mVpLib.wirksamAb(), new VDate(2005, 0, 1).getDate(), "Zusatzbeitrag PV");
    }
  }
}
