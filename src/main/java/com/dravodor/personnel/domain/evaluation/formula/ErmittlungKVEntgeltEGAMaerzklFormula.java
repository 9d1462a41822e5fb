package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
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

/**
 * Berechnung des KV-Entgelts einer Einmalzahlung (EGA) - Märzklausel Version.
 * <ul>
 * <li>Ermittelt das lfd. KV-Entgelt und das KV-Entgelt aus EGA im Monat.</li>
 * <li>Geringverdiener (ggf. mit fiktivem Arbeitsentgelt), PGS 122 Geringverdiener
 * und Bufdi werden gesondert bewertet.</li>
 * <li>Sonst wird das EGA gegen die aufgelaufene BBG-KV geprüft (ggf. unter
 * Berücksichtigung von Mehrfachbeschäftigung und DBBG).</li>
 * </ul>
 */
public class ErmittlungKVEntgeltEGAMaerzklFormula
{
  /**
   * Thirty SV days count as one full month. The Geringverdiener projection scales the running pay
   * up to this base.
   */
  private static BigDecimal DREISSIG = BigDecimal.valueOf(30);

  private final CalculationLibrary mCalLib;
  private final EmployeeLibrary mEeLib;
  private final GlobalLibrary mGlLib;
  private final ValuePositionLibrary mVpLib;

  /**
   * These sums build up across ermittel() and are never reset. Each instance should evaluate one
   * value position only; a second call would add the month's positions again.
   */
  private BigDecimal mSummeKVEntgeltLfd = BigDecimal.ZERO;
  private BigDecimal mSummeKVEntgeltEGA = BigDecimal.ZERO;
  private BigDecimal mSummeKVEntgeltLfdAndererAG = BigDecimal.ZERO;
  private BigDecimal mSummeKVEntgeltEGAAndererAG = BigDecimal.ZERO;

  public ErmittlungKVEntgeltEGAMaerzklFormula(CalculationLibrary calLib,
      EmployeeLibrary eeLib, GlobalLibrary glLib,
      ValuePositionLibrary wpLib)
  {
    mCalLib = calLib;
    mEeLib = eeLib;
    mGlLib = glLib;
    mVpLib = wpLib;
  }

  public void ermittel() throws BusinessDomainException
  {
    BigDecimal aktuellesEGA = mVpLib.parentWPErgebnis();

    ValuePosition[] vpArray = ermittleKVEntgeltImMonat();

    // ggf. BBG-Überschreitung behandeln.
    if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0)
    {
      BigDecimal ueberBBG = BigDecimal.ZERO;

      for (ValuePosition element : vpArray)
      {
        if (element.getBufferResult() != null)
        {
          ueberBBG = ueberBBG.add(element.getBufferResult());
        }
      }
      // The month's positions hold buffered surplus from earlier BBG overshoots. If that surplus
      // exceeds the negative result, the whole result goes into the buffer result and no EGA is
      // left to assess.
      if (ueberBBG.compareTo(mVpLib.result().negate()) > 0)
      {
        mVpLib.wertPosition().setBufferResult(mVpLib.result());
        aktuellesEGA = BigDecimal.ZERO;
      }
      else
      {
        // Only part of the negative result is covered by the buffered surplus. Example: result
        // -100 and ueberBBG 40 give buffer -40 and aktuellesEGA -60.
        mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
        aktuellesEGA = mVpLib.result().add(ueberBBG);
      }
    }

    BigDecimal fiktivesArbeitsentgelt = BigDecimal.ZERO;

    /*
     * Geringverdiener mit SV-Tagen ungleich 30: auf einen vollen Monat hochrechnen.
     */
    if (mEeLib.isMarbGeringverdiener() && (mVpLib.svTage().compareTo(DREISSIG) != 0))
    {
      // With zero SV days nothing can be projected, and dividing would fail.
      // fiktivesArbeitsentgelt then stays zero, and the check below uses the unprojected sum.
      if (mVpLib.svTage().compareTo(BigDecimal.ZERO) != 0)
      {
        /*
         * Fiktives Arbeitsentgelt berechnen
         */
        fiktivesArbeitsentgelt = mSummeKVEntgeltLfd.multiply(DREISSIG).divide(
              mVpLib.svTage(), 2, RoundingMode.HALF_UP).subtract(mSummeKVEntgeltLfd);

        // neue Wertart einfügen und Bufferkz setzen
        mVpLib.addNeueWertPosition(321520, BigDecimal.ZERO,
              BigDecimal.ZERO, mVpLib.svTage(), BigDecimal.ZERO, fiktivesArbeitsentgelt, true);
      }

      /*
       * Das fiktive Arbeitsentgelt wird für die Prüfung der
       * Geringverdienergrenze hinzugezählt.
       */
      mSummeKVEntgeltLfd = mSummeKVEntgeltLfd.add(fiktivesArbeitsentgelt);
    }

    /*
     * Bestimme, ob andere Bewertung (also Geringfügig beschäftigt oder Geringverdiener)
     * vorzunehmen ist
     */
    if ((mEeLib.isMarbGeringverdiener() && (mSummeKVEntgeltLfd.compareTo(mGlLib.svGeringverdienerGrenze()) <= 0))
          || (mEeLib.marbPgs() == 122 && mEeLib.isPGS122Geringverdiener())
          || mEeLib.isBufdi())
    {
      // This path applies to a Geringverdiener whose running pay (plus any fictitious pay) is at
      // or below the limit, to PGS 122 with the Geringverdiener flag, and to Bufdi.
      bewerteGfB(aktuellesEGA);
    }
    else
    {
      bewerteNormal(aktuellesEGA);
    }
  }

  private void bewerteGfB(BigDecimal aktuellesEGA) throws BusinessDomainException
  {
    BigDecimal kvEntgeltEGA = BigDecimal.ZERO;

    if (mEeLib.marbBgrKv() == 1 || mEeLib.marbBgrKv() == 2
          || mEeLib.marbBgrKv() == 3)
    {
      if (mEeLib.marbPgs() != 122 && !mEeLib.isBufdi())
      {
        // The EGA is split only while running pay plus earlier EGA is still within the
        // Geringverdiener limit. Otherwise the whole EGA is assessed normally.
        if (mSummeKVEntgeltLfd.add(mSummeKVEntgeltEGA).compareTo(
              mGlLib.svGeringverdienerGrenze()) <= 0)
        {
          BigDecimal kvLuft = mGlLib.svGeringverdienerGrenze().subtract(
                mSummeKVEntgeltLfd.add(mSummeKVEntgeltEGA));

          if (kvLuft.compareTo(BigDecimal.ZERO) < 0)
          {
            kvLuft = BigDecimal.ZERO;
          }

          // The part of the EGA that fits under the limit is booked as Geringverdiener; only the
          // remainder is booked as normal KV pay.
          if (kvLuft.compareTo(aktuellesEGA) >= 0)
          {
            mVpLib.addNeueWertPosition(323620, aktuellesEGA);
          }
          else
          {
            // Value positions effective before 2008 use the older value-type set for the split.
            if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2008, 0, 1).getDate()))
            {
              mVpLib.addNeueWertPosition(322620, kvLuft);
              mVpLib.addNeueWertPosition(322610, aktuellesEGA.subtract(kvLuft));

              mVpLib.addNeueWertPosition(323610, aktuellesEGA.subtract(kvLuft));
            }
            else
            {
              // geringfügig losgelöst und PV
              mVpLib.addNeueWertPosition(323620, kvLuft);
              mVpLib.addNeueWertPosition(323625, kvLuft);

              // KV hV, PV hV, KVZ, PVZ, UV
              mVpLib.addNeueWertPosition(322620, aktuellesEGA.subtract(kvLuft));
              mVpLib.addNeueWertPosition(322626, aktuellesEGA.subtract(kvLuft));
              // From 2019, the remainder also gets value type 323635.
              if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate()))
              {
                mVpLib.addNeueWertPosition(323635, aktuellesEGA.subtract(kvLuft));
              }
              mVpLib.addNeueWertPosition(323630, aktuellesEGA.subtract(kvLuft));
            }
          }
        }
        else
        {
          // keine Geringv.
          if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2008, 0, 1).getDate()))
          {
            mVpLib.addNeueWertPosition(322610, aktuellesEGA);
            if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2005, 6, 1).getDate()))
            {
              mVpLib.addNeueWertPosition(322616, aktuellesEGA);
            }
            mVpLib.addNeueWertPosition(323610, aktuellesEGA);
          }
          else
          {
            // KV hV, PV hV, KVZ, PVZ, UV
            mVpLib.addNeueWertPosition(322620, aktuellesEGA);
            mVpLib.addNeueWertPosition(322626, aktuellesEGA);
            if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate()))
            {
              mVpLib.addNeueWertPosition(323635, aktuellesEGA);
            }
            mVpLib.addNeueWertPosition(323630, aktuellesEGA);
          }
        }
      }
      else
      {
        // PGS 122 oder Bufdi: alles im GFB Bereich
        mVpLib.addNeueWertPosition(323620, aktuellesEGA);
        mVpLib.addNeueWertPosition(323625, aktuellesEGA);

      }
      // The full EGA is reported as KV pay only for Beitragsgruppe KV 1 to 3. Any other group
      // reports zero.
      kvEntgeltEGA = aktuellesEGA;
    }
    mCalLib.result(kvEntgeltEGA);
    BigDecimal kvTage = mVpLib.kvTageMarb();
    mCalLib.factor1(kvTage);
  }

  private void bewerteNormal(BigDecimal aktuellesEGA) throws BusinessDomainException
  {
    boolean mfb = false;

    // Multiple employment counts only when both this employer and the other employer are
    // KV-liable. That means group 1, 3 or 9, or the marbPKv flag, on each side.
    if (mEeLib.isMehrfachbeschaeftigt() // Prüfe ob MFB
          && (mEeLib.marbBgrKvAndererAG() == 1 || mEeLib.marbBgrKvAndererAG() == 3
          || mEeLib.marbBgrKvAndererAG() == 9 || mEeLib.marbPKv()) // Fremdeinstufung KV-pflichtig
          && (mEeLib.marbBgrKv() == 1 || mEeLib.marbBgrKv() == 3
          || mEeLib.marbBgrKv() == 9 || mEeLib.marbPKv())) // KV-pflichtig
    {
      mfb = true;
    }

    boolean dbbgVorhanden = false;
    boolean mfbOhneDBBG = false;

    // KV-pflichtig und MFB
    if (mfb)
    {
      // DBBG data is consulted only for calculations valid from 2013. Before that, the other
      // employer's pay is always read directly.
      if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(),
            new VDate(2013, 0, 1).getDate()))
      {
        dbbgVorhanden = mCalLib.dbbgVorhanden();

        // Ab 2015-01 ist die DBBG-KV nur mit Kennzeichen "J" relevant
        if (dbbgVorhanden && DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(),
              new VDate(2015, 0, 1).getDate()))
        {
          // From 2015 a present DBBG counts only with the flag "J". Otherwise the other employer's
          // pay is used as without DBBG.
          if (!StringMapper.equal(mCalLib.dbbgKVEBBG(), "J"))
          {
            dbbgVorhanden = false; // DBBG-KV nicht relevant
          }
        }
      }

      // Keine DBBG-KV vorhanden
      if (!dbbgVorhanden)
      {
        mfbOhneDBBG = true;
        // Ermittle das Entgelt des anderen AG
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(),
              new VDate(2013, 0, 1).getDate()))
        {
          ermittleFremdentgelt2013();
        }
        else
        {
          ermittleFremdentgelt();
        }
      }
    }

    // Ermittle das bisher aufgelaufene KV-pflichtige Entgelt aus den Vormonaten
    // zuzüglich des lfd. Entgelts. Bei Mehrfachbeschäftigung wird das
    // KV-Entgelt des anderen AG einbezogen.
    BigDecimal aufgelaufenesKVPflichtigeEntgelt = BigDecimal.ZERO;

    boolean beitragspflichtig = mEeLib.marb().isContributory(mCalLib.berchnungWirksamAb(),
          mCalLib.berchnungGueltigAb());

    if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
    {
      // From 2013, earlier EGA in the current month is not part of this sum. It is subtracted from
      // the KV-Luft further down instead.
      aufgelaufenesKVPflichtigeEntgelt = holeAufgelaufenesKVPflichtigesEntgelt2013(beitragspflichtig, mfb).
            add(mSummeKVEntgeltLfd).add(mSummeKVEntgeltLfdAndererAG);
    }
    else
    {
      // Before 2013, this month's earlier EGA goes straight into the accumulated pay, so no later
      // subtraction is needed.
      aufgelaufenesKVPflichtigeEntgelt = holeAufgelaufenesKVPflichtigesEntgelt(mfbOhneDBBG).
            add(mSummeKVEntgeltLfd).add(mSummeKVEntgeltLfdAndererAG).add(mSummeKVEntgeltEGA);
    }

    // Hole die aufgelaufenen KVTage und die BBG-KV
    BigDecimal kvTage = mVpLib.summeKVTageFuerEGA(true);
    BigDecimal kvBBG = mVpLib.aufgelBbgKv(true);

    // KV-Luft enthält die "ungenutzte" BBG
    BigDecimal kVLuft = kvBBG.subtract(aufgelaufenesKVPflichtigeEntgelt);

    if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
    {
      if (dbbgVorhanden)
      {
        // DBBG spezifische Einschränkung

        /*
         * Wenn das bereits gezahlte EGA und das aktuelle EGA größer als das DBBG-EGA ist
         */
        if (BigDecimalMapper.compareTo(mCalLib.dbbgEGAKV(),
              mSummeKVEntgeltEGA.add(aktuellesEGA)) < 0)
        {
          /*
           * Sichere die bisherige KV-Luft und begrenze die KV-Luft auf das DBBG-EGA.
           * Übersteigt das aktuelle EGA diese KV-Luft, wird die Differenz
           * als eigene Wertposition festgehalten.
           */
          BigDecimal temp1 = kVLuft.subtract(mSummeKVEntgeltEGA);
          // temp1 keeps the BBG-based KV-Luft before the cap, so the surplus can be limited by it.
          kVLuft = mCalLib.dbbgEGAKV().subtract(mSummeKVEntgeltEGA);
          if (aktuellesEGA.compareTo(kVLuft) > 0)
          {
            // Example: aktuellesEGA 500, capped KV-Luft 200 and temp1 400 give diff 300 and diff2
            // -100. The stored surplus is then 200, the part above the cap but within the BBG.
            BigDecimal diff = aktuellesEGA.subtract(kVLuft);
            BigDecimal diff2 = temp1.subtract(aktuellesEGA);
            if (diff2.compareTo(BigDecimal.ZERO) < 0)
            {
              diff = diff.add(diff2);
            }

            // neue Wertart einfügen, die das zu viel gezahlte EGA enthält.
            if (!BigDecimalMapper.isZero(diff))
            {
              // The surplus is stored only when nonzero, as its own value type 321695 in the
              // buffer field.
              mVpLib.addNeueWertPosition(321695, BigDecimal.ZERO, BigDecimal.ZERO,
                    BigDecimal.ZERO, BigDecimal.ZERO, diff, false);
            }
          }
        }
        else
        {
          kVLuft = kVLuft.subtract(mSummeKVEntgeltEGA);
        }
      }
      else
      {
        kVLuft = kVLuft.subtract(mSummeKVEntgeltEGA);
      }
    }

    // A BBG that is already used up yields zero KV pay, never a negative amount.
    if (kVLuft.compareTo(BigDecimal.ZERO) < 0)
    {
      kVLuft = BigDecimal.ZERO;
    }

    // Vor 2013: bei MFB ohne DBBG die KV-Luft anteilig auf das eigene EGA aufteilen
    if (mfbOhneDBBG && DateHelper.before(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())
          && kVLuft.compareTo(aktuellesEGA.add(mSummeKVEntgeltEGA).add(mSummeKVEntgeltEGAAndererAG)) < 0)
    {
      // Example: KV-Luft 1000, own EGA 2000 + 1000, other employer's EGA 1000 give 1000*3000/4000
      // = 750.00. The divisor is positive whenever this branch runs with a positive EGA.
      kVLuft = kVLuft.multiply(mSummeKVEntgeltEGA.add(aktuellesEGA)).divide(
            mSummeKVEntgeltEGA.add(aktuellesEGA).add(mSummeKVEntgeltEGAAndererAG),
            2, RoundingMode.HALF_UP);
    }

    // Bestimme jetzt das KV-Entgelt.
    BigDecimal kvEntgeltEGA = BigDecimal.ZERO;

    // Wenn KV-Luft größer/gleich dem EGA ist, setze alles ein Sonst Anteilig
    if (kVLuft.compareTo(aktuellesEGA) >= 0)
    {
      kvEntgeltEGA = aktuellesEGA;
    }
    else
    {
      // Only the part up to the KV-Luft is KV-liable. The excess is kept in the buffer result for
      // the overshoot handling shown in ermittel().
      kvEntgeltEGA = kVLuft; // Bezahle bis zur Grenze

      // Merke dir den Unterschied zwischen ausgeführter EGA Leistung und den kV-pflichtigen
      // Entgelt im BufferResult.
      mVpLib.wertPosition().setBufferResult(aktuellesEGA.subtract(kVLuft));
    }

    mCalLib.result(kvEntgeltEGA);
    mCalLib.factor1(kvTage);

    /*
     * Trage das KV-Entgelt je nach Beitragsgruppe KV in die Wertearten ein
     */
    if (mEeLib.isBehinderterMA())
    {
      BigDecimal percentage = mVpLib.prozentsatz();
      switch (mEeLib.marbBgrKv())
      {
        case 1:
        case 2:
        case 3:
          // KV-Entgelt mit Prozentsatz
          if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100)) == 0)
          {
            // Ab 2015-01 zusätzlich PV
            if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate()))
            {

              mVpLib.addNeueWertPosition(323620, kvEntgeltEGA);
              mVpLib.addNeueWertPosition(323625, kvEntgeltEGA);

            }
            else
            {
              mVpLib.addNeueWertPosition(323620, kvEntgeltEGA);
            }
          }
          else
          {
            mVpLib.addNeueWertPosition(322610, kvEntgeltEGA);
            if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2005, 6, 1).getDate()))
            {
              mVpLib.addNeueWertPosition(322616,
                    kvEntgeltEGA);
            }
            mVpLib.addNeueWertPosition(323610, kvEntgeltEGA);
          }
          break;
        default:
          break;
      }
    }
    else
    {
      // Groups 1 to 3 book the KV days and the accumulated BBG with the pay. Group 5 books them
      // with 323620. Group 6 books only 323512. Other groups book nothing.
      switch (mEeLib.marbBgrKv())
      {
        case 1:
        case 2:
        case 3:

          // Addiere die KVTage und die KVBBG.
          mVpLib.addNeueWertPosition(321690,
                BigDecimal.ZERO, BigDecimal.ZERO, kvTage, BigDecimal.ZERO, kvBBG, true);

          // KV hV, PV hV, KVZ, PVZ, UV
          mVpLib.addNeueWertPosition(322620, kvEntgeltEGA);
          if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2005, 6, 1).getDate()))
          {
            mVpLib.addNeueWertPosition(322626, kvEntgeltEGA);

            // 323635 is booked only from 2019, and only inside the 2005 branch.
            if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate()))
            {
              mVpLib.addNeueWertPosition(323635, kvEntgeltEGA);
            }
          }

          mVpLib.addNeueWertPosition(323630, kvEntgeltEGA);
          break;
        case 5:
          // KV-Brutto
          // Addiere die KVTage und die KVBBG
          mVpLib.addNeueWertPosition(321690,
                BigDecimal.ZERO, BigDecimal.ZERO, kvTage, BigDecimal.ZERO, kvBBG, true);

          mVpLib.addNeueWertPosition(323620, kvEntgeltEGA);
          break;
        case 6:
          // KV-Brutto
          mVpLib.addNeueWertPosition(323512, kvEntgeltEGA);
          break;
        default:
          break;
      }
    }
  }

  private ValuePosition[] ermittleKVEntgeltImMonat() throws BusinessDomainException
  {
    // Hole die Wertearten für Berechnung der KV-lfd. aus der aktuellen WP-Liste
    ValuePosition[] vpArray = mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb(), mVpLib.
          wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
          DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(),
          ValueTypeHelper.getValueTypes(new int[]
          {
            321510, 321610, 321620,
            321720, 321740, 321725
          }));

    // Iteriere über vpArray
    for (ValuePosition vPos : vpArray)
    {
      switch (vPos.getValueType().getValueTypeKey())
      {
        case 321510:
        case 321720:
        case 321725:
        case 321740:
          mSummeKVEntgeltLfd = mSummeKVEntgeltLfd.add(vPos.getResult());
          break;
        case 321610:
        case 321620:
          mSummeKVEntgeltEGA = mSummeKVEntgeltEGA.add(vPos.getResult());
          break;
        default:
          // Any value type outside the requested list is treated as an error instead of being
          // ignored.
          throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(getClass().
                getName(), vPos.getValueType().getValueTypeKey());
      }
    }
    return vpArray;
  }

  /**
   * The loop runs from the first month of the year up to, but not including, the EGA month. An EGA
   * in January therefore adds only the carried-over amount.
   */
  private BigDecimal holeAufgelaufenesKVPflichtigesEntgelt2013(boolean beitragspflichtig, boolean mfb) throws BusinessDomainException
  {
    // Hole den aufgelaufenen KV-Anteil des lfd. Entgelt ...
    BigDecimal result = BigDecimal.ZERO;

    // Für alle Monate des Jahres bis zum Monat des EGA ...
    for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb()); DateHelper.before(suchDatum, DateHelper.
          getFirstDayOfMonth(mVpLib.gueltigAb())); suchDatum = DateHelper.tomorrow(DateHelper.
                getLastDayOfMonth(suchDatum)))
    {
      // Only months whose contribution status matches the current one are summed.
      if (mEeLib.marb().isContributory(mCalLib.berchnungWirksamAb(), suchDatum) == beitragspflichtig)
      {
        // ... hole die Wertpositionen von suchDatum aus der WP-Liste oder DB.
        ValuePosition[] alteVP = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
              suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
              ValueTypeHelper.getValueTypes(new int[]
              {
                321510,
                321610,
                321616,
                321720,
                321740,
                321725,
                321730
              }));

        // Iteriere über die aktuellen WP
        for (ValuePosition vPos : alteVP)
        {
          // Positions that take effect after the current wirksamAb are left out.
          if (!DateHelper.after(vPos.getEffectiveFrom(), mVpLib.wirksamAb()))
          {
            switch (vPos.getValueType().getValueTypeKey())
            {
              case 321730:
                // Hole die nicht abgeschmolzene ungenutzte AlrvLuft
                result = result.add(vPos.getResult().subtract(vPos.getPersistentBuffer1()));
                break;
              default:
                result = result.add(vPos.getResult());
                break;
            }
          }
        }
        // Bei Mehrfachbeschäftigung zusätzlich die DBBG-Wertearten des Monats einbeziehen
        if (mfb)
        {
          // ... hole die Wertpositionen von suchDatum aus der WP-Liste oder DB.
          alteVP = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
                suchDatum, DateHelper.getLastDayOfMonth( suchDatum),
                ValueTypeHelper.getValueTypes(new int[]
                {
                  321595,
                  321596,
                  321695
                }));
          // With multiple employment from 2013, the monthly DBBG values add to the accumulated
          // pay.
          for (ValuePosition vPos : alteVP)
          {
            result = result.add(vPos.getResult());
          }
        }
      }
    } // Schleife über alle Monate

    // Addiere den Vortrag des SV-KV-Entgelts
    result = result.add(mEeLib.vortragSozialVersicherungKVEntgelt(mVpLib.gueltigAb()));

    return result;
  }

  private void ermittleFremdentgelt2013() throws BusinessDomainException
  {
    // Hole die Wertearten für Berechnung der KV-Pflicht des anderen AG.
    ValuePosition[] vpArray = mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb(), mVpLib.
          wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
          DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(),
          ValueTypeHelper.getValueTypes(new int[]
          {
            129200,
            129205,
            129210,
            129215,
            321595,
            321596,
            321695
          }));

    BigDecimal temp1 = BigDecimal.ZERO, temp2 = BigDecimal.ZERO, temp3 = BigDecimal.ZERO, temp4 =
          BigDecimal.ZERO;
    // Iteriere über vpArray
    for (ValuePosition vPos : vpArray)
    {
      switch (vPos.getValueType().getValueTypeKey())
      {
        case 129200:
        case 129205:
          temp1 = temp1.add(vPos.getResult());
          break;
        case 129210:
        case 129215:
          temp2 = temp2.add(vPos.getResult());
          break;
        case 321595:
        case 321596:
          temp3 = temp3.add(vPos.getResult());
          break;
        case 321695:
        {
          temp4 = temp4.add(vPos.getResult());
          break;
        }
        default:
          break;

      }
    }

    // A DBBG value for running pay takes precedence; the other employer's reported running pay is
    // used only when it is zero.
    if (BigDecimalMapper.isZero(temp3))
    {
      mSummeKVEntgeltLfdAndererAG = mSummeKVEntgeltLfdAndererAG.add(temp1);
    }
    else
    {
      mSummeKVEntgeltLfdAndererAG = mSummeKVEntgeltLfdAndererAG.add(temp3);
    }

    if (BigDecimalMapper.isZeroOrNull(temp4))
    {
      mSummeKVEntgeltEGAAndererAG = mSummeKVEntgeltEGAAndererAG.add(temp4);
    }
    else
    {
      mSummeKVEntgeltEGAAndererAG = mSummeKVEntgeltEGAAndererAG.add(temp2);
    }

  }

  private void ermittleFremdentgelt() throws BusinessDomainException
  {

    // Hole die Wertearten für Berechnung der KV-Pflicht des anderen AG bis zur Parent-WP.
    ValuePosition[] vpArray = mVpLib.wpAusWPListeBisParentUebergebenerWP(mVpLib.wirksamAb(), mVpLib.
          wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
          DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(),
          ValueTypeHelper.getValueTypes(new int[]
          {
            129200,
            129205,
            129210,
            129215
          }));

    // Iteriere über vpArray
    for (ValuePosition vPos : vpArray)
    {
      switch (vPos.getValueType().getValueTypeKey())
      {
        case 129200:
        case 129205:
          mSummeKVEntgeltLfdAndererAG = mSummeKVEntgeltLfdAndererAG.add(vPos.getResult());
          break;
        case 129210:
        case 129215:
          mSummeKVEntgeltEGAAndererAG = mSummeKVEntgeltEGAAndererAG.add(vPos.getResult());
          break;
        default:
          break;
      }
    }
  }

  private BigDecimal holeAufgelaufenesKVPflichtigesEntgelt(boolean mfbOhneDBBG) throws BusinessDomainException
  {
    // Hole den aufgelaufenen KV-Anteil des lfd. Entgelt ...
    BigDecimal result = BigDecimal.ZERO;

    // Für alle Monate des Jahres bis zum Monat des EGA ...
    for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb()); DateHelper.before(suchDatum, DateHelper.
          getFirstDayOfMonth(mVpLib.gueltigAb())); suchDatum = DateHelper.tomorrow(DateHelper.
                getLastDayOfMonth(suchDatum)))
    {
      // ... hole die Wertpositionen von suchDatum aus der WP-Liste oder DB.
      ValuePosition[] alteVP = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
            suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
            ValueTypeHelper.getValueTypes(new int[]
            {
              321510,
              321610,
              321616,
              321720,
              321740,
              321725,
              321730
            }));

      // Iteriere über die aktuellen WP
      for (ValuePosition vPos : alteVP)
      {
        // Positions that take effect after the current wirksamAb are left out.
        if (!DateHelper.after(vPos.getEffectiveFrom(), mVpLib.wirksamAb()))
        {
          switch (vPos.getValueType().getValueTypeKey())
          {
            case 321730:
              // Hole die nicht abgeschmolzene ungenutzte AlrvLuft
              result = result.add(vPos.getResult().subtract(vPos.getPersistentBuffer1()));
              break;
            default:
              result = result.add(vPos.getResult());
              break;
          }
        }
      }

      // Bei Mehrfachbeschäftigung ohne DBBG das Entgelt des anderen AG einbeziehen
      if (mfbOhneDBBG)
      {
        // ... hole die Wertpositionen von suchDatum aus der WP-Liste oder DB.
        alteVP = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
              suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
              ValueTypeHelper.getValueTypes(new int[]
              {
                129200,
                129205,
                129210,
                129215
              }));
        for (ValuePosition vPos : alteVP)
        {
          result = result.add(vPos.getResult());
        }
      }
    }
    // Schleife über alle Monate

    // Addiere den Vortrag des SV-KV-Entgelts
    result = result.add(mEeLib.vortragSozialVersicherungKVEntgelt(mVpLib.gueltigAb()));

    return result;
  }

}
