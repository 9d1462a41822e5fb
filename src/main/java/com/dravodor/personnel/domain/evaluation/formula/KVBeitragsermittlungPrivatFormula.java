/*
 * Works out the employer subsidy amount that is handed to callib.kvAGZ for the value position
 * being evaluated, starting from the employee's contribution, the contributory pay and a monthly
 * ceiling pro-rated by days. kvBeitragsermittlung first sets the shared state that every path
 * reads: the mMfB flag, the day count mKVTage and the ceiling mKvBBG. It then picks a path by the
 * position's value type number: running pay, one-off pay, short-time pay, or only marking the
 * position read-only. The paths read the positions of the evaluated month through wplib, and for
 * one-off pay also those of the earlier months of its year, and sum them in the instance fields.
 * They write back positions 770190, 770110 and 321595, either as new positions or by raising
 * existing ones. The accumulating fields start at zero and nothing resets them, so a second call
 * on the same instance adds onto the first call's sums.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * The helpers pass most intermediate values through the fields below rather than through
 * parameters, so the order in which kvBeitragsermittlung calls them decides what each field holds
 * when it is read.
 */
public class KVBeitragsermittlungPrivatFormula
{

   /**
    * Day basis for pro-rating monthly amounts: an amount times its days divided by 30, so 20 days
    * keep two thirds.
    */
   private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);

   /**
    * Multiplying by 50 and dividing by EINHUNDERT takes half of a contribution; every subsidy
    * below is derived this way.
    */
   private static final BigDecimal FUENFZIG = BigDecimal.valueOf(50);

   /**
    * getSVBSDurchschnitt returns a percentage, so rates are always divided by this constant before
    * use.
    */
   private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

   /**
    * Day basis of the yearly ceiling in zuschussErmittlungEGA, where it is scaled by the days
    * accumulated over the year.
    */
   private static final BigDecimal DREIHUNDERTSECHZIG = BigDecimal.valueOf(360);

   /**
    * The four libraries supply every input. Results leave only through callib.kvAGZ, through wplib
    * position writes, or through setResult on positions that wplib returned.
    */
   private final CalculationLibrary callib;

   private final EmployeeLibrary eelib;

   private final GlobalLibrary gllib;

   private final ValuePositionLibrary wplib;

   /**
    * Contributory amount. In zuschussErmittlungLfd it is the month's pay, capped and written to
    * 770190. In the one-off path it is the year-to-date total of 770190 and 321595.
    */
   private BigDecimal mBeitragspflichtig = BigDecimal.ZERO;

   /**
    * Sum of the factor1 values of 130590 positions. It covers earlier months with no
    * 321510/770090/770100 amount, plus the current month unconditionally.
    */
   private BigDecimal mKVTageAufgelaufen = BigDecimal.ZERO;

   /**
    * Member contribution. The running-pay paths start it from eelib.marbBeitrPKv and pro-rate it.
    * The one-off path sums 770110 results for the year.
    */
   private BigDecimal mMitarbeiterGesamtbeitrag = BigDecimal.ZERO;

   /**
    * Used only on the one-off path: the running total of monthly contributory pay times the
    * average rate, later capped at mMitarbeiterGesamtbeitrag.
    */
   private BigDecimal mAGZFaehigerGesamtbeitrag = BigDecimal.ZERO;

   /**
    * Subsidy already granted. The one-off path sums 770120 and, for earlier months, 770130. The
    * short-time path sums 770120 of the month.
    */
   private BigDecimal mAGZuschussAufgelaufen = BigDecimal.ZERO;

   /**
    * Set once per call in kvBeitragsermittlung. It switches the running-pay and one-off paths to
    * splitting contribution and ceiling between this employer and the other pay.
    */
   private boolean mMfB = false;

   /**
    * Monthly ceiling, first scaled to mKVTage. The mMfB branches may shrink it further to this
    * employer's share, and later steps then use the shrunk value.
    */
   private BigDecimal mKvBBG = BigDecimal.ZERO;

   /**
    * The larger of the local SV days and the dbbg days. It drives the ceiling scaling and the day
    * pro-rating before the earlier cutoff.
    */
   private BigDecimal mKVTage = BigDecimal.ZERO;

   public KVBeitragsermittlungPrivatFormula(CalculationLibrary pCallib, EmployeeLibrary pEElib, GlobalLibrary pGLlib, ValuePositionLibrary pWpLib)
   {
      callib = pCallib;
      eelib = pEElib;
      gllib = pGLlib;
      wplib = pWpLib;
   }

   /**
    * Entry point. It sets mMfB, mKVTage and mKvBBG before dispatching, because every path reads
    * them. Value types other than the four handled leave the subsidy unset.
    */
   public void kvBeitragsermittlung() throws BusinessDomainException
   {
      // Concatenates the decimal forms of the four codes, so codes 0, 5, 0, 0 give "0500". Any
      // code with more than one digit yields a longer string that cannot match.
      String BGSAndererAG = Integer.toString(eelib.marbBgrKvAndererAG()) + Integer.toString(eelib.marbBgrRvAndererAG()) + Integer.toString(eelib.marbBgrAvAndererAG()) + Integer.toString(eelib.marbBgrPvAndererAG());
      // mMfB is true only if the employee is multiply employed, the other employer's KV code is
      // not 6, and the four codes do not form "0500".
      mMfB = eelib.isMehrfachbeschaeftigt() && eelib.marbBgrKvAndererAG() != 6 && !StringMapper.equal(BGSAndererAG, "0500");

      // With dbbg data present the larger day count wins: 15 local days and 20 dbbg days give
      // mKVTage = 20.
      mKVTage = wplib.svTage();
      if (callib.dbbgVorhanden() && BigDecimal.valueOf(callib.dbbgSVTG()).compareTo(mKVTage) > 0)
         mKVTage = BigDecimal.valueOf(callib.dbbgSVTG());

      // Pro-rates the ceiling on a 30-day basis, for example 4500 × 20 / 30 = 3000.00. At exactly
      // 30 days the global ceiling is taken unchanged, with its own scale.
      if (mKVTage.compareTo(DREISSIG) != 0)
         mKvBBG = gllib.svBbgKvPv().multiply(mKVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
      else
         mKvBBG = gllib.svBbgKvPv();

      switch (wplib.wertartenNummer())
      {

         case 770120:
            zuschussErmittlungLfd();
            break;

         // The one-off calculation runs only when marbAGZPKv is 1; any other setting stores a zero
         // subsidy for this position.
         case 770130:
            if (eelib.marbAGZPKv() == 1)
               zuschussErmittlungEGA();
            else
               callib.kvAGZ(BigDecimal.ZERO);
            break;

         case 770140:
            zuschussErmittlungKug();
            break;

         // For this value type nothing is computed and kvAGZ is not called; the position is only
         // locked.
         case 770150:
            wplib.wertPosition().makeReadOnly();
            break;

         default:
            break;

      }

   }

   /**
    * Running-pay path. It sums the month's pay, scales it when fictitious pay pushes the total
    * over the ceiling, caps it, and writes 770190. It then calls one of the two subsidy methods
    * chosen by marbAGZPKv.
    */
   private void zuschussErmittlungLfd() throws BusinessDomainException
   {
      // Both totals start at zero, and they stay zero if no matching positions exist in the month.
      BigDecimal gesamtesFiktivesEntgelt = BigDecimal.ZERO;
      BigDecimal gesamtesKugEntgelt = BigDecimal.ZERO;

      // Reads the positions of the five listed types for the calendar month of wplib.gueltigAb.
      ValuePosition lVpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(
                new int[] { 130510, 130560, 770110, 130540, 230110 }));

      for (ValuePosition lElement : lVpArray)
         switch (lElement.getValueType().getValueTypeKey())
         {
            case 130510:
            case 130560:

               mBeitragspflichtig = mBeitragspflichtig.add(lElement.getResult());
               break;

            // A non-zero bufferField01 replaces the position's result; a zero or null one falls
            // back to getResult.
            case 130540:
               if (BigDecimalMapper.isZeroOrNull(lElement.getBufferField01()))
                  gesamtesFiktivesEntgelt = gesamtesFiktivesEntgelt.add(lElement.getResult());
               else
                  gesamtesFiktivesEntgelt = gesamtesFiktivesEntgelt.add(lElement.getBufferField01());
               break;
            // Short-time pay is collected only from the VDate cutoff in this condition onward;
            // before that cutoff gesamtesKugEntgelt stays zero for the credit step.
            case 230110:
               if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2021, 6, 1).getDate()))
                  gesamtesKugEntgelt = gesamtesKugEntgelt.add(lElement.getResult());//nur das Kurzarbeitergeldentgelt wird zwischengespeichert
               break;
            // An existing 770110 in the month deletes the current position and ends the method at
            // once. No 770190 is written and kvAGZ is not called, although amounts summed so far
            // remain in mBeitragspflichtig.
            case 770110:
               wplib.loescheWertPosition(wplib.wertPosition());
               return;
            default:
               break;
         }

      // Fictitious pay only scales the contributory amount down when it pushes the total over the
      // ceiling. For example, 3000 pay plus 2000 fictitious against a 4000 ceiling gives 3000 ×
      // 4000 / 5000 = 2400.00.
      if (!BigDecimalMapper.isZero(gesamtesFiktivesEntgelt))
      {
         BigDecimal gesamtEntgelt = mBeitragspflichtig.add(gesamtesFiktivesEntgelt);
         if (BigDecimalMapper.compareTo(gesamtEntgelt, mKvBBG) > 0)
            mBeitragspflichtig = mBeitragspflichtig.multiply(mKvBBG).divide(gesamtEntgelt, 2, RoundingMode.HALF_UP);
      }
      // With nothing contributory, a 770190 with the days and a zero 770110 are still written, and
      // the subsidy is stored as zero.
      if (mBeitragspflichtig.compareTo(BigDecimal.ZERO) == 0)
      {
         wplib.addNeueWertPosition(770190, BigDecimal.ZERO, BigDecimal.ZERO, mKVTage, BigDecimal.ZERO, mBeitragspflichtig, true);
         wplib.addNeueWertPosition(770110, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, true);
         callib.kvAGZ(BigDecimal.ZERO);
         return;
      }

      // Caps the amount at the ceiling before it is written, so 770190 never exceeds mKvBBG.
      if (mBeitragspflichtig.compareTo(mKvBBG) > 0)
         mBeitragspflichtig = mKvBBG;

      wplib.addNeueWertPosition(770190, BigDecimal.ZERO, BigDecimal.ZERO, mKVTage, BigDecimal.ZERO, mBeitragspflichtig, true);

      // Setting 1 bases the subsidy on pay, 2 on the ceiling. Any other value leaves kvAGZ
      // uncalled here, although 770190 is already written.
      switch (eelib.marbAGZPKv())
      {
         case 1:
            ermittleAGZNachEntgelt(gesamtesKugEntgelt);
            break;

         case 2:
            ermittleAGZNachBBG(gesamtesKugEntgelt);
            break;

         default:
            break;

      }

   }

   /**
    * Subsidy based on the ceiling. It takes half of mKvBBG times the average rate, capped at half
    * of the member contribution, after that contribution has been pro-rated, split for mMfB and
    * reduced by the short-time credit.
    */
   private void ermittleAGZNachBBG(BigDecimal kugEntgelt) throws BusinessDomainException
   {
      mMitarbeiterGesamtbeitrag = eelib.marbBeitrPKv();

      // From this VDate cutoff on, a month with entry or exit is pro-rated by employed calendar
      // days; before it, by mKVTage on a 30-day basis.
      if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
      {
         if (DateHelper.between(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) || eelib.marbAustritt() != null && DateHelper.between(eelib.marbAustritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
         {
            // One slot per calendar day of the month. Slots from begin to end are set to 1 and
            // summed, giving end − begin + 1 employed days.
            int days[] = new int[DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))];
            int begin = 0;
            // Entry before the month keeps begin at index 0, the first day. An entry on the 10th
            // gives begin = 9.
            if (DateHelper.afterOrEqual(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb())))
               begin = DateHelper.getDate(eelib.marbEintritt()) - 1;

            // Exit on or before month end moves end to the exit day; otherwise end is the last
            // day's index.
            int end = DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) - 1;
            if (eelib.marbAustritt() != null && DateHelper.beforeOrEqual(eelib.marbAustritt(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
               end = DateHelper.getDate(eelib.marbAustritt()) - 1;

            for (int i = begin; i <= end; i++)
               days[i] = 1;
            BigDecimal beschaeftigungstage = BigDecimal.ZERO;
            for (int i : days)
               beschaeftigungstage = beschaeftigungstage.add(BigDecimal.valueOf(i));
            BigDecimal kalendertage = BigDecimal.valueOf(DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())));
            // Example: 31-day month, entry on the 10th and no exit give 22 days, so 600 × 22 / 31
            // = 425.81.
            mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(beschaeftigungstage).divide(kalendertage, 2, RoundingMode.HALF_UP);
         }
      }
      else
      {
         // Before the cutoff, pro-rating needs both entry or exit in the month and mKVTage other
         // than 30: 600 × 20 / 30 = 400.00.
         if ((eelib.marbAustritt() != null && DateHelper.between(eelib.marbAustritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) || DateHelper.between(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) && mKVTage.compareTo(DREISSIG) != 0)
            mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(mKVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
      }

      if (mMfB)
      {
         // This employer's share is taken as the whole, possibly pro-rated, ceiling.
         BigDecimal lfdBeitragsPflFuerMfB = mKvBBG;
         BigDecimal entgeltAndererAG = BigDecimal.ZERO;
         if (callib.dbbgVorhanden())
         {
            // With dbbg data, the other employer's pay is the dbbg total minus this ceiling. It is
            // not floored, so a dbbg total below the ceiling gives a negative amount.
            entgeltAndererAG = callib.dbbgGAEGKV().subtract(lfdBeitragsPflFuerMfB);
         }
         else
         {
            ValuePosition lVpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 129200, 129205 }));
            for (ValuePosition valuePosition : lVpArray)
               switch (valuePosition.getValueType().getValueTypeKey())
               {
                  case 129200:
                  case 129205:
                     if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
                     {
                        // From the cutoff on, each 129200/129205 result counts at most mKvBBG;
                        // before it, results count in full.
                        if (BigDecimalMapper.compareTo(valuePosition.getResult(), mKvBBG) > 0)
                           entgeltAndererAG = entgeltAndererAG.add(mKvBBG);
                        else
                           entgeltAndererAG = entgeltAndererAG.add(valuePosition.getResult());
                     }
                     else
                        entgeltAndererAG = entgeltAndererAG.add(valuePosition.getResult());
                     break;

                  default:
                     break;

               }

         }

         // The other employer's pay is recorded as 321595 only from the cutoff on; the one-off
         // path later reads it back as contributory pay.
         if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
            wplib.addNeueWertPosition(321595, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, entgeltAndererAG, true);

         // A zero or null ceiling zeroes the member contribution. A non-positive total pay leaves
         // both values unchanged.
         if (BigDecimalMapper.isZeroOrNull(mKvBBG))
            mMitarbeiterGesamtbeitrag = BigDecimal.ZERO;
         else if (BigDecimalMapper.compareTo(lfdBeitragsPflFuerMfB.add(entgeltAndererAG), BigDecimal.ZERO) > 0)
         {
            // Both contribution and ceiling are scaled by this employer's share. For example,
            // ceiling 3000 and other pay 1500 turn contribution 600 into 400.00 and the ceiling
            // into 2000.00.
            mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(lfdBeitragsPflFuerMfB).divide(lfdBeitragsPflFuerMfB.add(entgeltAndererAG), 2, RoundingMode.HALF_UP);
            mKvBBG = mKvBBG.multiply(lfdBeitragsPflFuerMfB).divide(lfdBeitragsPflFuerMfB.add(entgeltAndererAG), 2, RoundingMode.HALF_UP);
         }
      }

      // The member contribution is written before the short-time credit, so 770110 holds the
      // pre-credit amount.
      wplib.addNeueWertPosition(770110, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, mMitarbeiterGesamtbeitrag, true);
      mMitarbeiterGesamtbeitrag = anrechnungKUGEntgelt(kugEntgelt, mKvBBG, mMitarbeiterGesamtbeitrag);
      // Example: ceiling 2000 at a 15.5 rate gives 310.00 total and 155.00 as half.
      BigDecimal gesamtbeitrag = mKvBBG.multiply(getSVBSDurchschnitt()).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
      BigDecimal agZuschuss = gesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
      // The half is kept at three decimals so the cutoff-dependent rounding below decides the last
      // digit, e.g. 125.005 becomes 125.00 truncated or 125.01 half-up.
      BigDecimal halberGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 3, RoundingMode.HALF_UP);
      // The subsidy only drops to half the member contribution when that half is smaller;
      // otherwise half of the ceiling total stands.
      if (agZuschuss.compareTo(halberGesamtbeitrag) > 0)
      {
         if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2019, 6, 1).getDate()))
            agZuschuss = halberGesamtbeitrag.setScale(2, RoundingMode.DOWN);//abgeschnitten
         else
            agZuschuss = halberGesamtbeitrag.setScale(2, RoundingMode.HALF_UP);//kfm. gerundet
      }
      callib.kvAGZ(agZuschuss);
   }

   /**
    * Subsidy based on pay. It caps half of the contributory pay times the rate at half of the
    * member contribution, after pro-rating, the mMfB split, the short-time credit and a 30-day
    * scaling.
    */
   private void ermittleAGZNachEntgelt(BigDecimal kugEntgelt) throws BusinessDomainException
   {
      BigDecimal beschaeftigungstage = BigDecimal.ZERO;
      mMitarbeiterGesamtbeitrag = eelib.marbBeitrPKv();

      if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
      {
         if (DateHelper.between(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) || eelib.marbAustritt() != null && DateHelper.between(eelib.marbAustritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
         {
            int days[] = new int[DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))];
            int begin = 0;
            if (DateHelper.afterOrEqual(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb())))
               begin = DateHelper.getDate(eelib.marbEintritt()) - 1;

            int end = DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) - 1;
            if (eelib.marbAustritt() != null && DateHelper.beforeOrEqual(eelib.marbAustritt(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
               end = DateHelper.getDate(eelib.marbAustritt()) - 1;

            for (int i = begin; i <= end; i++)
               days[i] = 1;
            for (int i : days)
               beschaeftigungstage = beschaeftigungstage.add(BigDecimal.valueOf(i));
            BigDecimal kalendertage = BigDecimal.valueOf(DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())));
            mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(beschaeftigungstage).divide(kalendertage, 2, RoundingMode.HALF_UP);
         }
      }
      else
      {
         if ((eelib.marbAustritt() != null && DateHelper.between(eelib.marbAustritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) || DateHelper.between(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) && mKVTage.compareTo(DREISSIG) != 0)
            mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(mKVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
      }
      // Records whether the day pro-rating changed the amount. A full month pro-rated as 31/31
      // compares equal, leaves this false, and lets the later 30-day scaling apply.
      boolean tageAnteilig = mMitarbeiterGesamtbeitrag.compareTo(eelib.marbBeitrPKv()) != 0;

      // Splits by this employer's running 130510 pay against the other employer's pay. The split
      // source is the dbbg total when present, and otherwise the 129200/129205 positions.
      if (mMfB)
      {
         BigDecimal entgeltLfdEigenerAG = BigDecimal.ZERO;
         BigDecimal entgeltLfdAndererAG = BigDecimal.ZERO;
         BigDecimal gesEntgeltBeideAG = BigDecimal.ZERO;
         // Both start at the unscaled global ceiling, unlike mKvBBG, which is already scaled to
         // mKVTage.
         BigDecimal eigeneBBG = gllib.svBbgKvPv();
         BigDecimal dbbgBBG = gllib.svBbgKvPv();
         if (callib.dbbgVorhanden())
         {
            BigDecimal dbbgEntgelt = callib.dbbgGAEGKV();
            // A zero dbbg total leaves both pay amounts at zero, so the share scaling below is
            // skipped.
            if (dbbgEntgelt.compareTo(BigDecimal.ZERO) != 0)
            {
               // Zero dbbg days are treated as a full 30-day month.
               BigDecimal dbbgSvTage = BigDecimalMapper.isZero(BigDecimal.valueOf(callib.dbbgSVTG())) ? DREISSIG : BigDecimal.valueOf(callib.dbbgSVTG());
               if (BigDecimalMapper.compareTo(dbbgSvTage, DREISSIG) != 0)
                  dbbgBBG = dbbgBBG.multiply(dbbgSvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);

               ValuePosition vpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 130510 }));
               for (ValuePosition valuePosition : vpArray)
                  entgeltLfdEigenerAG = entgeltLfdEigenerAG.add(valuePosition.getResult());

               // Own pay is capped at the global ceiling scaled by mKVTage, e.g. 4500 × 20 / 30 =
               // 3000.00.
               if (BigDecimalMapper.compareTo(mKVTage, DREISSIG) != 0)
                  eigeneBBG = eigeneBBG.multiply(mKVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);

               if (BigDecimalMapper.compareTo(entgeltLfdEigenerAG, eigeneBBG) > 0)
                  entgeltLfdEigenerAG = eigeneBBG;

               gesEntgeltBeideAG = dbbgEntgelt;
               // The other employer's pay is whatever the dbbg total leaves after own pay, floored
               // at zero.
               entgeltLfdAndererAG = gesEntgeltBeideAG.subtract(entgeltLfdEigenerAG);
               if (BigDecimalMapper.compareTo(entgeltLfdAndererAG, BigDecimal.ZERO) < 0)
                  entgeltLfdAndererAG = BigDecimal.ZERO;
            }
         }
         else
         {
            ValuePosition lVpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 130510 }));

            for (ValuePosition valuePosition : lVpArray)
               entgeltLfdEigenerAG = entgeltLfdEigenerAG.add(valuePosition.getResult());

            // Without dbbg data, the own-pay cap uses mKvBBG and applies only from the cutoff on.
            if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()) && BigDecimalMapper.compareTo(entgeltLfdEigenerAG, mKvBBG) > 0)
               entgeltLfdEigenerAG = mKvBBG;
            lVpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 129200, 129205 }));
            for (ValuePosition valuePosition : lVpArray)
            {
               if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
               {
                  if (BigDecimalMapper.compareTo(valuePosition.getResult(), mKvBBG) > 0)
                     entgeltLfdAndererAG = entgeltLfdAndererAG.add(mKvBBG);
                  else
                     entgeltLfdAndererAG = entgeltLfdAndererAG.add(valuePosition.getResult());
               }
               else
                  entgeltLfdAndererAG = entgeltLfdAndererAG.add(valuePosition.getResult());
            }

         }

         if (BigDecimalMapper.isZeroOrNull(mKvBBG))
            mMitarbeiterGesamtbeitrag = BigDecimal.ZERO;
         else
            if (BigDecimalMapper.compareTo(entgeltLfdEigenerAG.add(entgeltLfdAndererAG), BigDecimal.ZERO) > 0)
            {
               // Same share scaling as in ermittleAGZNachBBG, but with own running pay as this
               // employer's part instead of the ceiling.
               mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(entgeltLfdEigenerAG).divide(entgeltLfdEigenerAG.add(entgeltLfdAndererAG), 2, RoundingMode.HALF_UP);
               mKvBBG = mKvBBG.multiply(entgeltLfdEigenerAG).divide(entgeltLfdEigenerAG.add(entgeltLfdAndererAG), 2, RoundingMode.HALF_UP);
            }

      }

      BigDecimal gesamtbeitrag = BigDecimal.ZERO;
      // Before the cutoff the contributory amount is not capped at mKvBBG here; after it the cap
      // uses the possibly shrunk mKvBBG.
      if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
         gesamtbeitrag = mBeitragspflichtig.multiply(getSVBSDurchschnitt()).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
      else
      {
         if (mBeitragspflichtig.compareTo(mKvBBG) > 0)
            mBeitragspflichtig = mKvBBG;

         // Example of the two rounding modes: 1000.02 × 15.5 / 100 = 155.0031 gives 155.01 rounded
         // up but 155.00 half-up.
         if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2019, 6, 1).getDate()))
            gesamtbeitrag = mBeitragspflichtig.multiply(getSVBSDurchschnitt()).divide(EINHUNDERT, 2, RoundingMode.UP);//aufgerundet
         else
            gesamtbeitrag = mBeitragspflichtig.multiply(getSVBSDurchschnitt()).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);//kfm. gerundet
      }
      // The total may not exceed the member contribution as it stands before the short-time
      // credit.
      if (gesamtbeitrag.compareTo(mMitarbeiterGesamtbeitrag) > 0)
         gesamtbeitrag = mMitarbeiterGesamtbeitrag;

      // As on the ceiling path, 770110 receives the contribution before the credit and before the
      // 30-day scaling.
      wplib.addNeueWertPosition(770110, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, mMitarbeiterGesamtbeitrag, true);

      // The credit is capped against the contributory amount here, whereas the ceiling path passes
      // mKvBBG itself.
      mMitarbeiterGesamtbeitrag = anrechnungKUGEntgelt(kugEntgelt, mBeitragspflichtig, mMitarbeiterGesamtbeitrag);

      // After the credit the member contribution is pro-rated on a 30-day month using the local SV
      // days only, not the dbbg days, unless it was already pro-rated by the employed days above.
      if (!tageAnteilig && BigDecimalMapper.compareTo(wplib.svTage(), DREISSIG) != 0)
         mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);

      // The cap uses half of the credited and scaled contribution, so it can be lower than half of
      // the total computed above.
      BigDecimal agZuschuss = gesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
      BigDecimal halberGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 3, RoundingMode.HALF_UP);
      if (agZuschuss.compareTo(halberGesamtbeitrag) > 0)
         if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2019, 6, 1).getDate()))
            agZuschuss = halberGesamtbeitrag.setScale(2, RoundingMode.DOWN);//abgeschnitten
         else
            agZuschuss = halberGesamtbeitrag.setScale(2, RoundingMode.HALF_UP);//kfm. gerundet
      callib.kvAGZ(agZuschuss);
   }

   /**
    * Returns the contribution reduced by the subsidy on short-time pay, floored at zero. The
    * short-time pay counts only up to the room left under mKvBBG: base 2800 and 500 short-time pay
    * against 3000 keep 200.
    */
   private BigDecimal anrechnungKUGEntgelt(BigDecimal kugEntgelt, BigDecimal beitragspflichtig, BigDecimal mitarbeiterGesamtbeitrag) throws BusinessDomainException
   {
      if (beitragspflichtig.add(kugEntgelt).compareTo(mKvBBG) > 0)
         kugEntgelt = mKvBBG.subtract(beitragspflichtig);

      // getAGZKUG yields zero for zero or null pay, which leaves the contribution unchanged.
      BigDecimal agzKug = getAGZKUG(kugEntgelt);
      BigDecimal marbGesamtbeitrag = mitarbeiterGesamtbeitrag.subtract(agzKug);
      if (BigDecimalMapper.compareTo(marbGesamtbeitrag, BigDecimal.ZERO) < 0)
         marbGesamtbeitrag = BigDecimal.ZERO;
      return marbGesamtbeitrag;
   }

   /**
    * Short-time path. It grants the subsidy on short-time pay that still fits under the ceiling,
    * adds that pay to 770190, and limits the running subsidy total to marbBeitrPKv.
    */
   private void zuschussErmittlungKug() throws BusinessDomainException
   {
      BigDecimal kugEntgeltImMonat;
      BigDecimal aufgelaufenesEntgeltPKV;
      ValuePosition lVpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 770120, 770190, 230110 }));
      kugEntgeltImMonat = BigDecimal.ZERO;
      aufgelaufenesEntgeltPKV = BigDecimal.ZERO;
      for (ValuePosition lElement : lVpArray)
         switch (lElement.getValueType().getValueTypeKey())
         {
            case 230110:
               kugEntgeltImMonat = kugEntgeltImMonat.add(lElement.getResult());
               break;
            case 770120:
               // Subsidy already booked in this month adds into the field that the cap at the end
               // reads.
               mAGZuschussAufgelaufen = mAGZuschussAufgelaufen.add(lElement.getResult());
               break;
            case 770190:
               aufgelaufenesEntgeltPKV = aufgelaufenesEntgeltPKV.add(lElement.getResult());
               break;
            default:
               break;

         }

      // Short-time pay is cut to the room left under the ceiling and floored at zero. Pay 500 with
      // 2800 already contributory against 3000 leaves 200.
      if (aufgelaufenesEntgeltPKV.add(kugEntgeltImMonat).compareTo(mKvBBG) > 0)
         kugEntgeltImMonat = mKvBBG.subtract(aufgelaufenesEntgeltPKV);
      if (kugEntgeltImMonat.compareTo(BigDecimal.ZERO) < 0)
         kugEntgeltImMonat = BigDecimal.ZERO;
      // The accepted short-time pay is added to the month's 770190, so later evaluations in the
      // month see it as contributory.
      modifizierePKVEntgelt(kugEntgeltImMonat);

      BigDecimal agZuschuss = getAGZKUG(kugEntgeltImMonat);
      BigDecimal gesamtbeitrag = eelib.marbBeitrPKv();
      // Example: contribution 300, 250 already granted and 80 new give 300 − 250 = 50.
      if (mAGZuschussAufgelaufen.add(agZuschuss).compareTo(gesamtbeitrag) > 0)
         agZuschuss = gesamtbeitrag.subtract(mAGZuschussAufgelaufen);
      callib.kvAGZ(agZuschuss);
   }

   /**
    * Applies the full average rate in two separately rounded halves: rate 15.5 gives 7.750 per
    * half, and pay 1000 gives 77.50 + 77.50 = 155.00.
    */
   private BigDecimal getAGZKUG(BigDecimal kugEntgelt) throws BusinessDomainException
   {
      BigDecimal agzKUG = BigDecimal.ZERO;
      // Zero or null pay returns zero without reading any rate.
      if (!BigDecimalMapper.isZeroOrNull(kugEntgelt))
      {
         BigDecimal kvBeitragsVHSatz = getSVBSDurchschnitt().multiply(FUENFZIG).divide(EINHUNDERT, 3, RoundingMode.HALF_UP);
         agzKUG = kugEntgelt.multiply(kvBeitragsVHSatz).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
         agzKUG = agzKUG.add(kugEntgelt.multiply(kvBeitragsVHSatz).divide(EINHUNDERT, 2, RoundingMode.HALF_UP));
         if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2016, 0, 1).getDate()) && DateHelper.before(callib.berchnungGueltigAb(), new VDate(2019, 0, 1).getDate()))//Zusatzbeitrag von 2016 bis 2018
         {
            BigDecimal zusatzbeitrag = BigDecimal.ZERO;
            // In the window checked above, the additional rate is applied to the whole pay, not
            // halved.
            BigDecimal kvBeitragsVHSatzZusatz = gllib.kvAnaZusatzDurchVHSatz();
            zusatzbeitrag = kugEntgelt.multiply(kvBeitragsVHSatzZusatz).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
            agzKUG = agzKUG.add(zusatzbeitrag);
         }
      }
      return agzKUG;
   }

   /**
    * One-off path. It fills the year-to-date sums from earlier months, adds the current month, and
    * caps the one-off pay at the room left under the yearly ceiling for the accumulated days. It
    * then derives the subsidy either against the year-to-date half contribution or, for mMfB, by
    * the pay share.
    */
   private void zuschussErmittlungEGA() throws BusinessDomainException
   {
      // This must run first, because the current month's amounts below are added on top of the
      // earlier months' totals.
      fuelleJahresWerte();

      BigDecimal entgeltLfd = BigDecimal.ZERO;
      BigDecimal lBeitragspflichtig = BigDecimal.ZERO;
      ValuePosition lVpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 770190, 321595, 130590 }));

      for (ValuePosition vp : lVpArray)
         switch (vp.getValueType().getValueTypeKey())
         {
            // Deliberately falls through: 770190 counts as running pay and as contributory pay,
            // while 321595 counts only as contributory pay.
            case 770190:
               entgeltLfd = entgeltLfd.add(vp.getResult());
               //$FALL-THROUGH$
            case 321595:
               lBeitragspflichtig = lBeitragspflichtig.add(vp.getResult());
               mBeitragspflichtig = mBeitragspflichtig.add(vp.getResult());
               break;

            case 130590:
               // Days of the current month are added whatever its statutory KV pay;
               // fuelleJahresWerte skips months that have such pay.
               mKVTageAufgelaufen = mKVTageAufgelaufen.add(vp.getFactor1());
               break;

            default:
               break;

         }

      BigDecimal gesamtBeitragLfdAktuellerMonat = BigDecimal.ZERO;
      BigDecimal aktuellesEGA = BigDecimal.ZERO;
      BigDecimal lGesamtbeitragAG = lBeitragspflichtig.multiply(getSVBSDurchschnitt()).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
      mAGZFaehigerGesamtbeitrag = mAGZFaehigerGesamtbeitrag.add(lGesamtbeitragAG);
      // For the current month only 770120 counts as granted subsidy; earlier months also include
      // 770130.
      lVpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 770110, 770120, 130610, 130620 }));

      for (ValuePosition vp : lVpArray)
         switch (vp.getValueType().getValueTypeKey())
         {
            case 770110:
               gesamtBeitragLfdAktuellerMonat = gesamtBeitragLfdAktuellerMonat.add(vp.getResult());
               mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.add(vp.getResult());
               break;

            case 770120:
               mAGZuschussAufgelaufen = mAGZuschussAufgelaufen.add(vp.getResult());
               break;

            case 130610:
            case 130620:
               aktuellesEGA = aktuellesEGA.add(vp.getResult());
               break;

            default:
               break;

         }

      // Example: yearly ceiling 54000 and 150 accumulated days give 54000 × 150 / 360 = 22500.00.
      BigDecimal beitragsBMG = gllib.svBbgKvPvJaehrl().multiply(mKVTageAufgelaufen).divide(DREIHUNDERTSECHZIG, 2, RoundingMode.HALF_UP);
      // The room is the day-based yearly ceiling minus the year-to-date contributory pay, plus any
      // non-zero carried-forward amount.
      BigDecimal pKVLuft = beitragsBMG.subtract(mBeitragspflichtig);
      if (!BigDecimalMapper.isZero(eelib.vortragSozialVersicherungKVLuft(wplib.gueltigAb())))
         pKVLuft = pKVLuft.add(eelib.vortragSozialVersicherungKVLuft(wplib.gueltigAb()));
      // One-off pay counts up to the room and is floored at zero when the room is negative.
      if (aktuellesEGA.compareTo(pKVLuft) >= 0)
         aktuellesEGA = pKVLuft;
      if (aktuellesEGA.compareTo(BigDecimal.ZERO) < 0)
         aktuellesEGA = BigDecimal.ZERO;
      BigDecimal agZuschuss = BigDecimal.ZERO;
      if (!BigDecimalMapper.isZeroOrNull(aktuellesEGA))
      {
         // Accepted one-off pay is added to the month's 770190.
         modifizierePKVEntgelt(aktuellesEGA);
         BigDecimal gesamtbeitrag = BigDecimal.ZERO;

         if (!mMfB)
         {
            gesamtbeitrag = aktuellesEGA.multiply(getSVBSDurchschnitt()).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
            agZuschuss = gesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
            // The rated one-off pay joins the year-to-date rated pay, which is then capped at the
            // year-to-date member contribution.
            mAGZFaehigerGesamtbeitrag = mAGZFaehigerGesamtbeitrag.add(gesamtbeitrag);

            if (mAGZFaehigerGesamtbeitrag.compareTo(mMitarbeiterGesamtbeitrag) > 0)
               mAGZFaehigerGesamtbeitrag = mMitarbeiterGesamtbeitrag;

            BigDecimal halberGesamtbeitrag = mAGZFaehigerGesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);

            // Only a non-zero subsidy is limited. For example, a half cap of 900 with 850 granted
            // and 100 new gives 50; from the cutoff on, a negative result becomes zero.
            if (agZuschuss.compareTo(BigDecimal.ZERO) != 0 && mAGZuschussAufgelaufen.add(agZuschuss).compareTo(halberGesamtbeitrag) > 0)
            {
               agZuschuss = halberGesamtbeitrag.subtract(mAGZuschussAufgelaufen);
               if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()) && agZuschuss.compareTo(BigDecimal.ZERO) < 0)
                  agZuschuss = BigDecimal.ZERO;
            }
         }
         else
         {
            // For mMfB the year-to-date sums are replaced by the monthly contribution, which is
            // then shared by pay.
            mMitarbeiterGesamtbeitrag = eelib.marbBeitrPKv();
            BigDecimal beitrag = BigDecimal.ZERO;
            // Example: running pay 2000, 321595 pay 1000, one-off 600 and contribution 720 give
            // 2600 × 720 / 3600 = 520.00.
            if (!BigDecimalMapper.isZero(lBeitragspflichtig.add(aktuellesEGA)))
               beitrag = entgeltLfd.add(aktuellesEGA).multiply(mMitarbeiterGesamtbeitrag).divide(lBeitragspflichtig.add(aktuellesEGA), 2, RoundingMode.HALF_UP);
            // Subtracts the 770110 already booked this month: 520.00 − 400 = 120.00, so the
            // subsidy is 60.00.
            gesamtbeitrag = beitrag.subtract(gesamtBeitragLfdAktuellerMonat);

            if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2019, 6, 1).getDate()))
               agZuschuss = gesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.DOWN);//abgeschnitten
            else
               agZuschuss = gesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);//kfm. gerundet

            // The extra contribution is added to the month's 770110.
            modifizierePKVBeitraege(gesamtbeitrag);
         }

      }
      // Zero one-off pay leaves the subsidy at zero.
      callib.kvAGZ(agZuschuss);
   }

   /**
    * Adds an amount to the 770190 of the position's month, but only when wplib.gueltigAb lies
    * between the calculation date and the end of that date's month. If no such position exists it
    * creates one; otherwise it raises only the first one returned.
    */
   private void modifizierePKVEntgelt(BigDecimal decimal) throws BusinessDomainException
   {
      if (DateHelper.between(wplib.gueltigAb(), callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
      {
         ValuePosition lVpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), new ValueType[] { ValueType.getValueType(770190) });
         if (lVpArray.length == 0)
            wplib.addNeueWertPosition(770190, decimal);
         else
            lVpArray[0].setResult(lVpArray[0].getResult().add(decimal));
      }
   }

   /**
    * Same rule as modifizierePKVEntgelt, applied to 770110.
    */
   private void modifizierePKVBeitraege(BigDecimal decimal) throws BusinessDomainException
   {
      if (DateHelper.between(wplib.gueltigAb(), callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
      {
         ValuePosition vpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 770110 }));
         if (vpArray.length == 0)
            wplib.addNeueWertPosition(770110, decimal);
         else
            vpArray[0].setResult(vpArray[0].getResult().add(decimal));
      }
   }

   /**
    * Walks the months from January of the position's year up to, but not including, its month,
    * adding each month's amounts into the shared fields. In January the loop body does not run.
    */
   private void fuelleJahresWerte() throws BusinessDomainException
   {
      Date start = DateHelper.getFirstDayOfYear(wplib.gueltigAb());
      Date aktuellerMonat = DateHelper.getFirstDayOfMonth(wplib.gueltigAb());
      // Advances to the day after each month's last day, that is, to the first of the next month.
      for (; DateHelper.before(start, aktuellerMonat); start = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(start)))
      {
         BigDecimal svTage = BigDecimal.ZERO;
         BigDecimal kvEntgeltGKV = BigDecimal.ZERO;
         BigDecimal lBeitragspflichtig = BigDecimal.ZERO;
         ValuePosition lVpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(start), DateHelper.getLastDayOfMonth(start), ValueTypeHelper.getValueTypes(new int[] { 770190, 321595, 130590, 770090, 770100, 321510 }));
         for (ValuePosition vp : lVpArray)
            switch (vp.getValueType().getValueTypeKey())
            {
               case 321595:
               case 770190:
                  lBeitragspflichtig = lBeitragspflichtig.add(vp.getResult());
                  mBeitragspflichtig = mBeitragspflichtig.add(vp.getResult());
                  break;

               case 130590:
                  svTage = svTage.add(vp.getFactor1());
                  break;

               // Any amount of these three types marks the month as having statutory KV pay.
               case 321510:
               case 770090:
               case 770100:
                  kvEntgeltGKV = kvEntgeltGKV.add(vp.getResult());
                  break;

               default:
                  break;

            }

         // KV-Tage nur für Monate ohne gesetzliches KV-Entgelt aufsummieren
         if (BigDecimalMapper.isZero(kvEntgeltGKV))
            mKVTageAufgelaufen = mKVTageAufgelaufen.add(svTage);

         // Each earlier month is rated with getSVBSDurchschnitt, which depends on the calculation
         // date rather than on the month being summed.
         BigDecimal lGesamtbeitragAG = lBeitragspflichtig.multiply(getSVBSDurchschnitt()).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
         mAGZFaehigerGesamtbeitrag = mAGZFaehigerGesamtbeitrag.add(lGesamtbeitragAG);
         lVpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(start), DateHelper.getLastDayOfMonth(start), ValueTypeHelper.getValueTypes(new int[] { 770110, 770120, 770130 }));
         for (ValuePosition vp : lVpArray)
            switch (vp.getValueType().getValueTypeKey())
            {
               case 770110:
                  mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.add(vp.getResult());
                  break;

               // Both 770120 and 770130 of earlier months count as subsidy already granted.
               case 770120:
               case 770130:
                  mAGZuschussAufgelaufen = mAGZuschussAufgelaufen.add(vp.getResult());
                  break;

               default:
                  break;

            }

      }

   }

   /**
    * Returns the average rate as a percentage. From the cutoff on it also includes the additional
    * rate from getKVBSZusatzversicherung(true).
    */
   private BigDecimal getSVBSDurchschnitt() throws BusinessDomainException
   {
      BigDecimal sVAGBSDurchschnitt = gllib.svBsDurchschnittlich();
      if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2019, 0, 1).getDate()))//ab 2019 zuzüglich Zusatzbeitragssatz
         sVAGBSDurchschnitt = sVAGBSDurchschnitt.add(gllib.getKVBSZusatzversicherung(true));
      return sVAGBSDurchschnitt;
   }
}
