/*
 * Builds the DEUV advice records for one employee and one DEUVAdvice run. It collects dated
 * triggers from stored triggers, insurance and employment history, entries, withdrawals, absences,
 * year starts and RvbeaDxar records, and keeps them sorted in mDEUVTriggers. The advice turns each
 * trigger into DEUVAccount records through addCurrent and the helper methods here, which grow
 * mCreateds and move the running account mCurrent forward. makeResults then merges the created
 * accounts with the stored reference accounts and fills the result deque. mAttendance is set only
 * by initEEAbsenttimes, so that call must come before makeDEUVTriggers and any other method that
 * reads attendance. Payment value positions are loaded lazily and cached per instance as of
 * mEffectiveFrom.
 */
package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.deuv.DateInterval;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ValidityableImpl;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ValueInterval;
import com.dravodor.personnel.domain.deuv.deuvaccount.mapper.DEUVAccountExceptionMapper;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbme.DEUVDbme;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;
import com.dravodor.personnel.domain.deuv.deuvdbst.DEUVDbst;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTriggerPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.InsolvencyDsmRgnReasonEnum;
import com.dravodor.personnel.domain.employee.employment.InsolvencyEntryReasonEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.SpecialCategoryEnum;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.successor.EESuccessor;
import com.dravodor.personnel.domain.employee.successor.IEESuccessorPersistencyManager;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.rvbea.dxar.IRvbeaDxarPersistencyManager;
import com.dravodor.personnel.domain.rvbea.dxar.RvbeaDxar;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.CompareToOldUtil;
import com.dravodor.personnel.framework.D;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * All working state is kept in instance fields and changed in place. The trigger list, the created
 * accounts and the running account carry the effects of earlier calls into later ones, so the
 * order in which the public methods are called changes the outcome.
 */
public class DEUVEmployee
{
   /**
    * Defines the order of mDEUVTriggers. insert relies on binary search with this comparator, so
    * the list has to stay sorted by it, and a trigger that compares equal to one already in the
    * list is not added again.
    */
   private final static Comparator<DEUVTrigger> TRIGGER_COMPARATOR = new DEUVTriggerEmployeeComparator();
   /**
    * Sorts mCreateds before the merge in makeResults. It also places created accounts against
    * references: a smaller result means the created account is emitted before the reference, and a
    * result of zero pairs it with that reference.
    */
   private final static Comparator<DEUVAccount> ACCOUNT_COMPARATOR = new DEUVAccountEmployeeComparator();

   /**
    * Dues group codes, compared as four-character strings; getGroupindex reads characters 0 to 2
    * of such a code.
    */
   public final static String BGS_6500 = "6500";
   public final static String BGS_6100 = "6100";
   public final static String BGS_6000 = "6000";
   public final static String BGS_0500 = "0500";
   public final static String BGS_0000 = "0000";

   /**
    * Reason-of-delivery codes, compared with DEUVAccount.getReasonOfDelivery; isWithdrawal treats
    * 30 and 49 as withdrawals.
    */
   public final static int REASON_10 = 10;
   public final static int REASON_30 = 30;
   public final static int REASON_49 = 49;
   public final static int REASON_50 = 50;
   public final static int REASON_56 = 56;
   public final static int REASON_91 = 91;

   /**
    * Person group codes, compared with the person group of accounts and insurances.
    */
   public final static int PGS_101 = 101;
   public final static int PGS_102 = 102;
   public final static int PGS_103 = 103;
   public final static int PGS_105 = 105;
   public final static int PGS_106 = 106;
   public final static int PGS_107 = 107;
   public final static int PGS_108 = 108;
   public final static int PGS_109 = 109;
   public final static int PGS_110 = 110;
   public final static int PGS_111 = 111;
   public final static int PGS_116 = 116;
   public final static int PGS_121 = 121;
   public final static int PGS_122 = 122;
   public final static int PGS_123 = 123;
   public final static int PGS_127 = 127;
   public final static int PGS_141 = 141;
   public final static int PGS_144 = 144;
   public final static int PGS_190 = 190;

   /**
    * Used by getLowWageType to scale a month's pay to 30 social-insurance days.
    */
   private final static BigDecimal THIRTY = BigDecimal.valueOf(30);

   private final DEUVAdvice mDEUVAdvice;
   private final Employee mEmployee;

   /**
    * Kept sorted by TRIGGER_COMPARATOR. It is a LinkedList because triggers are inserted and moved
    * by index.
    */
   private final List<DEUVTrigger> mDEUVTriggers;
   /**
    * The earliest validFrom of any trigger accepted by insertApplicable, starting at
    * mEffectiveFrom. resumeUntransmitted and initEEAbsenttimes read it.
    */
   private Date mFirstValidFrom;
   /**
    * The last journalized day; in preview it is moved to the last day of the following month. Many
    * checks treat dates after it as future (see isInFuture).
    */
   private Date mJournalizedUntil;

   /**
    * Accounts built in this run, in creation order until makeResults sorts them with
    * ACCOUNT_COMPARATOR.
    */
   private final List<DEUVAccount> mCreateds;
   /**
    * Stored accounts, loaded on first use by getReferences and filtered by initReferences.
    */
   private List<DEUVAccount> mReferences;
   /**
    * The running account. Its validFrom is the current payment start (getPaymentFrom) and its
    * validUntil is open-ended. addCurrent feeds each new account into it through update.
    */
   private final DEUVAccount mCurrent;
   /**
    * The current absence or interruption account, set and cleared by the advice; makeLeave,
    * isDisruption and makeDifferenceATZ read it.
    */
   private DEUVAccount mDisruption;
   private Date mEffectiveFrom;
   /**
    * A one-element lookahead from mMergeIterator: a created account already taken from the
    * iterator but not yet placed against a reference during makeResults.
    */
   private DEUVAccount mMerge;
   private Iterator<DEUVAccount> mMergeIterator;

   /**
    * Value position caches, filled on first access and built with mEffectiveFrom as the effective
    * time point.
    */
   private ValueInterval mLowWagePositions;
   private ValueInterval mStoerfallMarkerPositions;
   private ValueInterval mStoerfallPositions;
   private ValueInterval mDifferencePositions;
   private ValueInterval mSIDayPositions;
   private ValueInterval mMbbglPositions;
   private ValueInterval mOtherEmployerPositions;
   private ValueInterval mAtzZbeAndKugPositions;
   private ValueInterval mVoluntaryHIPositions;
   private ValueInterval mPaymentBvPositions;
   /**
    * These arrays are indexed by the group index 0 to 3 from getGroupindex(String).
    */
   private final ValueInterval[] mEgaPositions = new ValueInterval[4];
   private final ValueInterval[] mPaymentPositions = new ValueInterval[4];
   private final ValueInterval[] mMidijobBemessungPositions = new ValueInterval[4];

   /**
    * The last day of an absence that has not been closed yet. setPaymentFrom clears it once the
    * payment start moves past it.
    */
   private Date mAbsenceUntil;
   /**
    * Set once a non-cancellation result reports errors. It is passed to later makeErrors and
    * makeCancellation calls, so results emitted later see that an earlier one failed.
    */
   private boolean mHasErrors;
   private PersonalCurrentData mPersonalCurrentData;

   /**
    * The output of makeResults, exposed read-only through getResult.
    */
   private final Deque<DEUVAccount> mResults = new LinkedList<DEUVAccount>();

   /**
    * Built in initEEAbsenttimes. isInEmployment(DEUVTrigger,…), getLastEmploymentDate, isReason34
    * and the EGA methods read it, so they need that call first.
    */
   private DEUVAttendance mAttendance;

   /**
    * mCurrent starts open-ended, with its validFrom set later through setPaymentFrom. initEmployee
    * runs last because getPersonalCurrentDate needs the employee and the advice to be assigned
    * already.
    */
   public DEUVEmployee(DEUVAdvice advice, Employee employee) throws BusinessDomainException
   {
      mEmployee = employee;
      mDEUVAdvice = advice;

      mDEUVTriggers = new LinkedList<DEUVTrigger>();
      mCreateds = new ArrayList<DEUVAccount>();
      mCurrent = new DEUVAccount(true);
      mCurrent.setValidUntil(VDate.getDateMax());
      initEmployee();
   }

   /**
    * Derives the effective time point. Example: journalized until 31.03., not a preview, minimum
    * entry 15.02. gives max(01.03., 15.02.) = 01.03. With a retroactive entry, the employee's
    * start-effective date raises it further if that date is later. mFirstValidFrom starts at the
    * same value and can only move earlier from here.
    */
   private void initEmployee() throws BusinessDomainException
   {
      mJournalizedUntil = mEmployee.getJournalizedUntil();
      if (mDEUVAdvice.isPreview())
         mJournalizedUntil = PDateHelper.getLastDayNextMonth(mJournalizedUntil);
      mEffectiveFrom = DateHelper.max(DateHelper.getFirstDayOfMonth(mJournalizedUntil), mEmployee.getMinimumDateOfEntry());
      if (getEmployee().getRetroactiveEntry())
      {
         mEffectiveFrom = DateHelper.max(mEffectiveFrom, getEmployee().getStartEffectiveFrom());
      }
      mFirstValidFrom = mEffectiveFrom;
      mPersonalCurrentData = new PersonalCurrentData(mEmployee, getPersonalCurrentDate());
   }

   public DEUVAdvice getDEUVAdvice()
   {
      return mDEUVAdvice;
   }

   public Employee getEmployee()
   {
      return mEmployee;
   }

   /**
    * Uses the employee's stored journalized date, not the preview-adjusted mJournalizedUntil. The
    * day after it, or the latest entry date if that is later, serves as the effective time point
    * for employment lookups that must see data entered after journalizing.
    */
   public Date getEffectiveAfterJournalize()
   {
      return DateHelper.max(DateHelper.tomorrow(mEmployee.getJournalizedUntil()), mEmployee.getMaximumDateOfEntry());
   }

   /**
    * The latest of the journalized date, the first entry date and the advice creation date;
    * PersonalCurrentData reads the personal data as of this date.
    */
   private Date getPersonalCurrentDate()
   {
      return DateHelper.max(new Date[] { mJournalizedUntil, mEmployee.getMinimumDateOfEntry(), mDEUVAdvice.getCreatedOnDate() });
   }

   public Date getJournalizedUntil()
   {
      return mJournalizedUntil;
   }

   public DEUVAccount getCurrent()
   {
      return mCurrent;
   }

   public DEUVAccount getDisruption()
   {
      return mDisruption;
   }

   public void setDisruption(DEUVAccount disruption)
   {
      mDisruption = disruption;
   }

   public void clearDisruption()
   {
      mDisruption = null;
   }

   /**
    * Splits the span from the ATZ disruption's validAfter to absenceUntil at year ends and creates
    * one reason-56 account per piece. Example: validAfter 01.10.2023 and absenceUntil 31.03.2025
    * give 01.10.–31.12.2023, 01.01.–31.12.2024 and 01.01.–31.03.2025. A piece whose end is after
    * mJournalizedUntil ends the run, and so does every piece after it.
    */
   public void makeDifferenceATZ(Date absenceUntil) throws BusinessDomainException
   {
      // Nothing happens without an ATZ disruption, an absence end and at least one difference
      // position.
      if ((mDisruption == null) || !mDisruption.isPersongroupATZ() || (absenceUntil == null) || getDifferencePositions().isEmpty())
         return;

      Date validFrom = mDisruption.getValidAfter();
      while (DateHelper.after(absenceUntil, DateHelper.getLastDayOfYear(validFrom)))
      {
         Date validUntil = DateHelper.getLastDayOfYear(validFrom);
         // Returning here skips the rest of the run as well, because later year ends are even
         // further in the future.
         if (isInFuture(validUntil))
            return;
         createReason56(validFrom, validUntil);
         validFrom = PDateHelper.getFirstDayNextYear(validFrom);
      }
      // The last, partial-year piece ends on absenceUntil itself and is created only if that day
      // is journalized.
      if (!isInFuture(absenceUntil))
         createReason56(validFrom, absenceUntil);
   }

   /**
    * Sums the difference positions over the span; a zero sum creates nothing. The account is a
    * copy of the disruption with reason 56.01, the truncated payment and a recomputed Dbme. It
    * then gets the health fund's standard company number (fund mergers considered), its recipient,
    * from 2023 the main employer number, and a reset Dbme Gleitzone and EntgeltRb (and from 2025
    * Rechtskreis). addCurrent runs last so the prompt and splitting rules apply to it.
    */
   private void createReason56(Date validFrom, Date validUntil) throws BusinessDomainException
   {
      BigDecimal payment = getDifferencePositions().calculate(validFrom, validUntil);
      if (!BigDecimalMapper.isZero(payment))
      {
         DEUVAccount account56 = mDisruption.createNew();
         account56.setLongReasonOfDeliv("56.01");
         account56.setReasonOfDelivery(56);
         account56.setValidFrom(validFrom);
         account56.setValidUntil(validUntil);
         account56.setPayment(DEUVAccount.truncate(payment));
         account56.updateDbme();

         // The insurance is read at the end of the piece, so a health fund change inside the year
         // uses the fund valid at its end.
         Insurance insurance = getInsurance(mEffectiveFrom, validUntil);
         HealthFund healthFund = HealthFund.getHealthFundConsiderFusions(insurance.getHealthFund(), validUntil);
         String bbnrKrk = healthFund.getHealthFundTP(mEffectiveFrom, VDate.getDateMax()).getStandardCompanyNumber();
         account56.getDEUVDsme().setBbnrKrankenkasse(bbnrKrk);
         account56.setDEUVRecipient(getDEUVAdvice().getDEUVRecipient(insurance.getHealthFund()));
         if (DateHelper.afterOrEqual(validFrom, DEUVAdvice.START_OF_2023))
         {
            String mainEmployerNumber = DEUVAdvice.getMainEmployerNumber(getEmployee(), mEffectiveFrom, account56.getValidDate());
            account56.getDEUVDsme().setHauptbetriebsnummer(mainEmployerNumber);
         }
         DEUVDbme dbme = account56.getDEUVDbme();
         if (dbme != null)
         {
            dbme.setGleitzone("0");
            dbme.setEntgeltRb(null);
            if (DateHelper.afterOrEqual(validFrom, DEUVAdvice.START_OF_2025))
               dbme.setRechtskreis(null);
         }

         addCurrent(account56);
      }
   }

   /**
    * Stored triggers pass through removeUnnecessaryTrigger and then the validity check. After them
    * come a data trigger at the first valid date, the history, entry, withdrawal and RvbeaDxar
    * triggers, and a yearly trigger on every 1 January after the first valid date and before
    * mJournalizedUntil. Example: first valid 15.03.2022 and journalized 30.06.2024 add 01.01.2023
    * and 01.01.2024.
    */
   public void initTriggers() throws BusinessDomainException
   {
      DEUVTrigger[] triggers = DEUVTriggerPersistencyManager.query(null, Restrictions.eq("oidemployee", mEmployee.getObjectid()), true);

      for (DEUVTrigger trigger : removeUnnecessaryTrigger(triggers))
      {
         insertApplicable(trigger);
      }

      insertApplicable(createTrigger(getFirstValidDate(), TypeOfDeuvTriggerEnum.MITARBEITER_DATEN));

      createDeuvTriggers();

      Date year = PDateHelper.getFirstDayNextYear(getFirstValidDate());
      while (DateHelper.before(year, mJournalizedUntil))
      {
         // Yearly triggers go through insert, not insertApplicable, so isValidTrigger does not
         // filter them and they do not lower mFirstValidFrom.
         insert(createTrigger(year, TypeOfDeuvTriggerEnum.MITARBEITER_JAHRESMELDUNG));

         year = PDateHelper.getFirstDayNextYear(year);
      }
   }

   /**
    * Builds an in-memory, read-only trigger that is open-ended and effective from mEffectiveFrom;
    * callers may narrow validUntil afterwards.
    */
   public DEUVTrigger createTrigger(Date validFrom, TypeOfDeuvTriggerEnum type)
   {
      DEUVTrigger trigger = new DEUVTrigger();
      trigger.makeReadOnly();
      trigger.setEmployee(mEmployee);
      trigger.setValidFrom(validFrom);
      trigger.setValidUntil(VDate.getDateMax());
      trigger.setEffectiveFrom(mEffectiveFrom);
      trigger.setTypeOfDeuvTrigger(type);

      return trigger;
   }

   /**
    * Lowering mFirstValidFrom here widens the range that resumeUntransmitted treats as affected.
    */
   private void insertApplicable(DEUVTrigger trigger)
   {
      if (isValidTrigger(trigger))
      {
         insert(trigger);
         mFirstValidFrom = DateHelper.min(mFirstValidFrom, trigger.getValidFrom());
      }
   }

   /**
    * binarySearch returns -(insertion point) - 1 when the trigger is not found, so the insertion
    * point is recovered here. A trigger found equal under TRIGGER_COMPARATOR is dropped silently.
    */
   private void insert(DEUVTrigger trigger)
   {
      int pos = Collections.binarySearch(mDEUVTriggers, trigger, TRIGGER_COMPARATOR);
      if (pos < 0)
      {
         pos = -pos - 1;
         mDEUVTriggers.add(pos, trigger);
      }
   }

   /**
    * A separation trigger is accepted up to one month past mJournalizedUntil (journalized 15.05.
    * allows up to 15.06.). An entry trigger is accepted in every case. Every other trigger must be
    * valid and effective by mJournalizedUntil.
    */
   private boolean isValidTrigger(DEUVTrigger trigger)
   {
      Date validUntil = mJournalizedUntil;

      if (trigger.isSeparate())
         validUntil = new VDate(mJournalizedUntil).addMonths(1).getDate();
      else if (trigger.isEntry())
         return true;
      return DateHelper.beforeOrEqual(trigger.getValidFrom(), validUntil) && DateHelper.beforeOrEqual(trigger.getEffectiveFrom(), mJournalizedUntil);
   }

   /**
    * Adds data triggers for every insurance and employment period in range. It then adds a
    * withdrawal trigger, or a death trigger, where the withdrawal date matches the employment
    * valid on that date. Entry triggers follow for entries on or after the DEUV start, with
    * employment read as seen after journalizing, and finally the RvbeaDxar triggers. All of them
    * pass through insertApplicable.
    */
   public void createDeuvTriggers() throws BusinessDomainException
   {
      createDeuvTriggers(mEmployee.getInsuranceHistory());
      createDeuvTriggers(mEmployee.getEmploymentHistory());

      for (Employment employment : mEmployee.getEmploymentHistory().getPeriods(mEffectiveFrom, getFirstValidDate(), VDate.getDateMax()))
      {
         Date leaveAt = employment.getDateOfWithDrawal();
         if ((leaveAt != null) && isDateOfWithdrawal(leaveAt))
         {
            if (employment.getWithDrawalDeath())
               insertApplicable(createTrigger(leaveAt, TypeOfDeuvTriggerEnum.FEHLZEIT_TOD));
            else
               insertApplicable(createTrigger(leaveAt, TypeOfDeuvTriggerEnum.MITARBEITER_AUSTRITT));
         }
      }
      for (Employment employment : mEmployee.getEmploymentHistory(getEffectiveAfterJournalize()))
      {
         Date entryDate = employment.getDateOfEntry();
         if ((entryDate != null) && DateHelper.afterOrEqual(entryDate, getDEUVStart()) && isDateOfEntry(entryDate))
         {
            insertApplicable(createTrigger(entryDate, TypeOfDeuvTriggerEnum.MITARBEITER_EINTRITT));
         }
      }
      createRvbeaDxarTrigger();
   }

   /**
    * Periods are taken from the first valid date to the end of time, as of mEffectiveFrom.
    */
   private <T extends PersonnelTimedPersistenceObject> void createDeuvTriggers(PersonnelHistory<T> tps)
   {
      for (T each : tps.getPeriods(mEffectiveFrom, getFirstValidDate(), VDate.getDateMax()))
      {
         insertApplicable(createTrigger(each.getValidFrom(), TypeOfDeuvTriggerEnum.MITARBEITER_DATEN));
      }
   }

   /**
    * Only records without an RvbeaDxeb produce a trigger. It falls on the first day of the month
    * after the record's until year and month. Example: year 2024, month 11 gives 01.12.2024, and
    * month 12 rolls over to 01.01. of the next year.
    */
   private void createRvbeaDxarTrigger()
   {
      for (RvbeaDxar each : getRvbeaDxarPM().query(null, Restrictions.eq("OIDEMPLOYEE", mEmployee.getObjectid())))
      {
         if (each.getRvbeaDxeb() == null)
         {
            LocalDate validFrom = LocalDate.of(each.getEbjahrbis(), each.getEbmonatbis(), 1).plusMonths(1);
            DEUVTrigger trigger = createTrigger(PDateHelper.toDate(validFrom), TypeOfDeuvTriggerEnum.RVBEAGML57);
            trigger.setRvbeaDxar(each);
            insertApplicable(trigger);
         }
      }
   }

   /**
    * Looks up records whose from year and month are those of the day before the trigger. Example:
    * trigger 01.07.2024 looks at 30.06.2024, so year "2024" and month "6" without a leading zero.
    * The first match without an RvbeaDxeb is attached to the trigger as a side effect.
    */
   public boolean hasRvbeaDxar(DEUVTrigger trigger)
   {
      LocalDate date = DateHelper.toLocalDate(trigger.getValidFrom()).minusDays(1);
      Criterion filter = Restrictions.conjunction(Restrictions.eq("OIDEMPLOYEE", mEmployee.getObjectid()), Restrictions.eq("EBJAHRVON", String.valueOf(date.getYear())), Restrictions.eq("EBMONATVON", String.valueOf(date
            .getMonthValue())));
      for (RvbeaDxar each : getRvbeaDxarPM().query(null, filter))
      {
         if (each.getRvbeaDxeb() == null)
         {
            trigger.setRvbeaDxar(each);
            return true;
         }
      }
      return false;
   }

   /**
    * Stored triggers that were not created automatically are deleted from storage; makeSaveable
    * comes first so that destroy is allowed.
    */
   private List<DEUVTrigger> removeUnnecessaryTrigger(DEUVTrigger[] triggers) throws BusinessDomainException
   {
      List<DEUVTrigger> required = new ArrayList<DEUVTrigger>();
      for (DEUVTrigger trigger : triggers)
      {
         if (trigger.IsCreatedAutomatically())
            required.add(trigger);
         else
         {
            trigger.makeSaveable();
            trigger.destroy();
         }
      }
      return required;
   }

   /**
    * Loads the references on first use; later calls return the same list, which removeOldMessages
    * shrinks in place.
    */
   private List<DEUVAccount> getReferences() throws BusinessDomainException
   {
      if (mReferences == null)
         initReferences();
      return mReferences;
   }

   /**
    * Cleans up the stored accounts, marks each one with a reorgCancelled code and keeps one
    * reference per resume key. The markers are J for a cancellation, X for a cancelled or
    * superseded account and N for one that is kept or out of range. The surviving references then
    * load their advice state.
    */
   private void initReferences() throws BusinessDomainException
   {
      // Reads all accounts of the employee that pass the DSME filter, in the stored sort order.
      Criterion filters = Restrictions.conjunction(Restrictions.eq(DEUVAccountPersistencyManager.OIDEMPLOYEE, mEmployee.getObjectid()), DEUVAccount.getFilterForDsme());
      DEUVAccount[] allAccounts = DEUVAccountPersistencyManager.query(DEUVAccount.getSortStruct(), filters);

      List<DEUVAccount> references = new ArrayList<DEUVAccount>();
      references.addAll(Arrays.asList(allAccounts));
      for (DEUVAccount each : new ArrayList<DEUVAccount>(references))
      {
         // Untransmitted accounts and accounts in the DEUV-begin state are deleted. Transmitted
         // accounts rejected in the core check for an insurance number, law area or recipient
         // error stay stored but are no longer used as references.
         if (each.getTransmitted() && !each.isStateAtDeuvBegin())
         {
            if (hasVsnrError(each) || hasLawAreaError(each) || hasDeuvRecipientError(each))
               references.remove(each);
         }
         else
         {
            references.remove(each);
            each.makeSaveable();
            each.destroy();
         }
      }
      for (DEUVAccount each : new ArrayList<DEUVAccount>(references))
      {
         // Dbkv and UV reasons are not compared against new accounts.
         if (each.isReasonDbkv() || each.isUvReason())
            references.remove(each);
      }
      // Pairs an account with a later cancellation that has the same resume key. Both are marked
      // and removed, and an account is paired with at most one cancellation. Removing from inputs
      // inside the loop is followed directly by break, so the loop does not step on after the list
      // changes.
      List<DEUVAccount> inputs = new LinkedList<DEUVAccount>(references);
      while (!inputs.isEmpty())
      {
         DEUVAccount current = inputs.remove(0);
         for (DEUVAccount each : inputs)
         {
            if (each.isCancellation() && (current.compareToResume(each) == 0))
            {
               each.reorgCancelled("J");
               inputs.remove(each);
               current.reorgCancelled("X");

               references.remove(each);
               references.remove(current);
               break;
            }
         }
      }
      // Cancellations left without a partner are marked and dropped.
      for (DEUVAccount each : new ArrayList<DEUVAccount>(references))
      {
         if (each.isCancellation())
         {
            each.reorgCancelled("J");
            references.remove(each);
         }
      }
      Date calculationStart = getCalculationStart();
      for (DEUVAccount each : new ArrayList<DEUVAccount>(references))
      {
         // Payments are judged by their end and other accounts by their start. An account is
         // dropped only if that date is before both the calculation start and the DEUV start.
         Date untilDate = each.isPayment() ? each.getValidUntil() : each.getValidFrom();
         if (DateHelper.before(untilDate, calculationStart) && DateHelper.before(untilDate, getDEUVStart()))
         {
            each.reorgCancelled("N");

            references.remove(each);
         }
      }
      // Sorts by resume key and then by creation time string, so the newest account with a given
      // key comes last.
      Collections.sort(references, new Comparator<DEUVAccount>()
      {
         @Override
         public int compare(DEUVAccount o1, DEUVAccount o2)
         {
            int result = o1.compareToResume(o2);
            if (result == 0)
               return StringMapper.compareTo(o1.getCreatedOn(), o2.getCreatedOn());
            return result;
         }
      });
      // Walks backwards, so the newest account with a key is seen first. Every older one with the
      // same key is marked X and removed. Example: three accounts with one key created at t1, t2
      // and t3 keep t3 and mark t2 and t1.
      DEUVAccount prev = null;
      ListIterator<DEUVAccount> it = references.listIterator(references.size());
      List<DEUVAccount> obsoletes = new ArrayList<DEUVAccount>();
      while (it.hasPrevious())
      {
         DEUVAccount each = it.previous();
         if ((prev != null) && (each.compareToResume(prev) == 0))
         {
            each.reorgCancelled("X");
            obsoletes.add(each);
         }
         prev = each;
      }
      references.removeAll(obsoletes);
      for (DEUVAccount each : references)
      {
         each.reorgCancelled("N");
      }

      mReferences = new ArrayList<DEUVAccount>(references.size());
      for (DEUVAccount account : references)
      {
         account.loadAdvicedState(this);
         mReferences.add(account);
      }
   }

   /**
    * True for a core-check failure whose error message DeuvHelper classifies as an insurance
    * number error.
    */
   private boolean hasVsnrError(DEUVAccount account)
   {
      return (account.getAdviceState() == AdviceStateEnum.FEHLER_KERNPRUEFUNG) && DeuvHelper.isVsnrError(account.getErrorMessage());
   }

   private boolean hasLawAreaError(DEUVAccount account)
   {
      // Applies only to accounts valid from 2025 on whose core-check message starts with the
      // DBME166 code.
      return (account.getAdviceState() == AdviceStateEnum.FEHLER_KERNPRUEFUNG) && DateHelper.afterOrEqual(account.getValidFrom(), DEUVAdvice.START_OF_2025) && account.getErrorMessage().startsWith("DBME166");
   }

   private boolean hasDeuvRecipientError(DEUVAccount account)
   {
      // Applies to accounts created from 2025 on. The regular expression matches any message that
      // contains DSME, any one character and then 20.
      return (account.getAdviceState() == AdviceStateEnum.FEHLER_KERNPRUEFUNG) && DateHelper.afterOrEqual(account.getCreatedOnDate(), DEUVAdvice.START_OF_2025) && account.getErrorMessage().matches(".*DSME.20.*");
   }

   /**
    * The advice handles the triggers in sorted order, and each call may change mCurrent,
    * mDisruption and mAbsenceUntil for the next one. The markers are updated only after all
    * triggers are done, so they see every created account.
    */
   public void makeAdviceables() throws BusinessDomainException
   {
      for (DEUVTrigger trigger : mDEUVTriggers)
         mDEUVAdvice.make(trigger, this);

      for (DEUVAccount each : mCreateds)
         each.updateKennzeichen();
   }

   /**
    * The prompt copy is stored before the account itself. created.update(mCurrent) runs last, so
    * the running state moves forward only after the account and its copies are stored.
    */
   public void addCurrent(DEUVAccount created) throws BusinessDomainException
   {
      if (created.isPromptRequired())
      {
         DEUVAccount prompt = created.createPrompt();
         mCreateds.add(prompt);
      }
      addWithSplitting(created);
      created.update(mCurrent);
   }

   /**
    * Accounts in the DEUV-begin state only feed mCurrent through addCurrent and are not stored.
    * Otherwise mCreateds receives, in this order, a splitting copy, a Bestandsschutz copy, a
    * pension-paying copy with the pension recipient, and then the account itself.
    */
   private void addWithSplitting(DEUVAccount created) throws BusinessDomainException
   {
      if (created.isStateAtDeuvBegin())
         return;
      if (created.checkSplitting())
      {
         DEUVAccount split = created.createNew();
         split.updateSplitting();
         mCreateds.add(split);
         created.stripSplitting();
      }
      checkAndSplitBestandsschutz2022(created);
      if (created.isPensionPayingInstitution())
      {
         DEUVAccount bv = created.createNew();
         bv.setDEUVRecipient(mDEUVAdvice.getPensionPayingRecipient());

         bv.updatePensionPayingInstitution();
         mCreateds.add(bv);

         // For person groups 110 and 190 the pay is reported only on the pension-paying copy, so
         // the original's payment and Dbme pay are set to zero.
         if (isPGSIncluded(created.getPersongroup(), PGS_110, PGS_190) && !BigDecimalMapper.isZeroOrNull(created.getPayment()))
         {
            created.setPayment(BigDecimal.ZERO);
            created.getDEUVDbme().setEntgelt(BigDecimal.ZERO);
         }
      }
      createDeuvDbst(created);
      mCreateds.add(created);
   }

   /**
    * Applies only when isBestandsschutz2022 holds at the account's valid date. The BuKn copy keeps
    * the first dues digit only if it is 6, keeps the second digit and sets the last two to 0.
    * Example: "6500" stays "6500" and "1111" becomes "0100". A result of "0000" switches the copy
    * to person group 190 with zero pay. The original then gets getAdjustedDuesGroups2022 and, if
    * it is nonzero, the 2022 midijob payment.
    */
   private void checkAndSplitBestandsschutz2022(DEUVAccount created) throws BusinessDomainException
   {
      if (isBestandsschutz2022(created.getValidDate()))
      {
         // generate Eintrag Bestandsschutz Gleitzonenregelung 2022
         DEUVAccount splitBuKn = created.createNew();
         splitBuKn.setSplitting(true);
         splitBuKn.getDEUVDsme().setBbnrKrankenkasse(getDEUVAdvice().getMinijobStdCompanyNo());
         splitBuKn.setDEUVRecipient(getDEUVAdvice().getBuknRecipient());

         // adopt insurance data to generate BuKn Bestandsschutz Gleitzonenregelung 2022
         String duesGroupHI = "0";
         if (splitBuKn.getDuesgroups().charAt(0) == '6')
         {
            duesGroupHI = "6";
         }

         String duesgroupsBuKn = duesGroupHI + splitBuKn.getDuesgroups().charAt(1) + "00";

         // adopt payment and INR for BuKn Bestandsschutz Gleitzonenregelung 2022
         if (DEUVEmployee.BGS_0000.equals(duesgroupsBuKn))
         {
            splitBuKn.setPersongroup(190);
            splitBuKn.getDEUVDsme().setPersonengruppe(190);

            if (!BigDecimalMapper.isZeroOrNull(splitBuKn.getPayment()))
            {
               splitBuKn.setPayment(BigDecimal.ZERO);
               splitBuKn.getDEUVDbme().setEntgelt(BigDecimal.ZERO);
            }
         }
         splitBuKn.setDuesgroups(duesgroupsBuKn);
         splitBuKn.getDEUVDbme().setBeitragsgruppe(duesgroupsBuKn);

         createDeuvDbst(splitBuKn);
         mCreateds.add(splitBuKn);

         // adopt insurance data and payment for current DEUV Vorgang
         String adjustedDuesGroup = getAdjustedDuesGroups2022(created.getDuesgroups());
         created.setDuesgroups(adjustedDuesGroup);
         created.getDEUVDbme().setBeitragsgruppe(adjustedDuesGroup);
         BigDecimal paymentMidijob2022 = created.getPaymentMidijob2022();
         if (!BigDecimalMapper.isZeroOrNull(created.getPaymentMidijob2022()))
         {
            created.setPayment(paymentMidijob2022);
            created.getDEUVDbme().setEntgelt(paymentMidijob2022);
         }
      }
   }

   /**
    * True for person group 109 with the Gleitzone special category and the
    * transition-by-31.12.2022 flag set, read from the insurance valid at that time point.
    */
   public boolean isBestandsschutz2022(Date validTP) throws BusinessDomainException

   {
      Insurance insurance = getInsurance(mEffectiveFrom, validTP);
      return (insurance.getPersonGroup() == DEUVEmployee.PGS_109) &&
            (insurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_GLEITZONENREGELUNG) &&
            insurance.getUseTransitionBy31122022();
   }

   /**
    * Sets the second digit to 0, and the first digit to 0 if it was 6. Example: "6500" becomes
    * "0000" and "1111" becomes "1011". The code must have at least two characters.
    */
   public String getAdjustedDuesGroups2022(String duesGroups)
   {
      StringBuilder duesgroups = new StringBuilder(duesGroups);
      if (duesGroups.charAt(0) == '6')
      {
         duesgroups.setCharAt(0, '0');
      }
      duesgroups.setCharAt(1, '0');
      return duesgroups.toString();
   }

   /**
    * An invalid mCurrent raises the missing-reference exception with the DEUV start date. Example
    * of the shift: payment from 01.01., absence until 31.01. and withdrawal from 15.03. move the
    * payment start to 01.02. and clear the absence. The withdrawal then starts at the payment
    * start and builds its period from mCurrent.
    */
   public void makeAdvicePeriod(DEUVAccount withdrawal) throws BusinessDomainException
   {
      if (mCurrent.isInvalid())
         throw DEUVAccountExceptionMapper.makeMissReferenceException(DateMapper.toDDMMYYYYPointSeparationString(getDEUVStart()));
      Date validFrom = getPaymentFrom();
      if (isDisruptionAtDeuvBegin(validFrom, withdrawal.getValidFrom()))
      {
         validFrom = DateHelper.tomorrow(mAbsenceUntil);
         setPaymentFrom(validFrom);
         mAbsenceUntil = null;
      }
      withdrawal.setValidFrom(validFrom);
      withdrawal.createAdvicePeriod(mCurrent);
   }

   /**
    * True when an open absence reaches at least the payment start and the given date is later than
    * the day after the absence.
    */
   private boolean isDisruptionAtDeuvBegin(Date validFrom, Date validAfter)
   {
      if (mAbsenceUntil == null)
         return false;
      if (DateHelper.before(mAbsenceUntil, validFrom))
         return false;
      return DateHelper.after(validAfter, DateHelper.tomorrow(mAbsenceUntil));
   }

   /**
    * Joins adjacent absent times into runs and handles each run by its key. A run goes on while
    * the next item starts on the day after the previous one ends and the keys are the same or in
    * the same class (calendary or month-limit). Runs that start after the DEUV start and end no
    * earlier than mFirstValidFrom become triggers; the rest only move the payment start.
    */
   public void initEEAbsenttimes() throws BusinessDomainException
   {
      mAttendance = new DEUVAttendance(this);

      DEUVAbsentTime[] ats = mAttendance.getDEUVAbsentTimes();
      Date next = null;
      Date begin = null;
      String key = null;
      int i = 0;
      while (i < ats.length)
      {
         begin = ats[i].getValidFrom();
         // On the first item of a run next is null, so isSeparateAbsenttime returns false and each
         // run takes at least one item; the outer loop cannot stall.
         while ((i < ats.length) && !isSeparateAbsenttime(next, ats[i], key))
         {
            key = getKeyAtLimit(ats[i], begin, key);
            next = DateHelper.tomorrow(ats[i].getValidUntil());
            ++i;
         }
         // next is the day after the run's last item, so the second test checks that the run ends
         // on or after the first valid date.
         if (DateHelper.after(begin, getDEUVStart()) && !DateHelper.before(next, mFirstValidFrom))
            makeAbsenttime(key, begin, next);
         else
            makeAbsenceUntil(key, begin, next);
         next = null;
      }
   }

   /**
    * Handles absences before the range covered by triggers. Key 1.1 is ignored. Re-entry after
    * illness, undelayed keys, and month-limit keys whose run passes a month move the payment start
    * to the day after the absence and add a trigger. Calendary runs move the payment start and
    * leave mAbsenceUntil open for later steps.
    */
   private void makeAbsenceUntil(String key, Date begin, Date next)
   {
      if ("1.1".equals(key))
      {
         return;
      }
      else if (DEUVAttendance.FZ_EL_4_7.equals(key))
      {
         setPaymentFrom(next);
         insertAbsenceTrigger(next, key, TypeOfDeuvTriggerEnum.EINTRITT_NACH_KRANK);
      }
      else if (DEUVAttendance.isUndelayed(key))
      {
         setPaymentFrom(next);
         insertAbsenceTrigger(next, key, TypeOfDeuvTriggerEnum.ANMELDUNG_FEHLZEIT);
      }
      else if (isMonthlimit(key))
      {
         Date validFrom = getTimeMonth(begin, next);
         if (validFrom != null)
         {
            setPaymentFrom(next);
            insertAbsenceTrigger(next, key, TypeOfDeuvTriggerEnum.ANMELDUNG_FEHLZEIT);
         }
      }
      else if (isCalendary(key) && isCalendary(begin, next))
      {
         setPaymentFrom(next);
         mAbsenceUntil = DateHelper.yesterday(next);
      }
   }

   /**
    * Returns false to keep the item in the current run. A gap, or a change to a key of another
    * class, starts a new run.
    */
   private boolean isSeparateAbsenttime(Date next, DEUVAbsentTime at, String key)
   {
      if (next == null)
         return false;
      if (!DateHelper.equal(next, at.getValidFrom()))
         return true;
      if (key.equals(at.getDEUVAbsentTimeKey()))
         return false;
      else if (isCalendary(key))
         return !isCalendary(at.getDEUVAbsentTimeKey());
      else if (isMonthlimit(key))
         return !isMonthlimit(at.getDEUVAbsentTimeKey());
      return true;
   }

   /**
    * Death keys give a death trigger, which is the only trigger here that passes through
    * isValidTrigger. Undelayed keys give a withdrawal trigger for the span and a re-registration
    * on the day after it. Month-limit keys start the withdrawal one month in. Other keys lasting
    * at least a whole month give interruption start and end triggers, with the end moved to the
    * day after mJournalizedUntil if it lies in the future.
    */
   private void makeAbsenttime(String key, Date begin, Date next)
   {
      if (StringMapper.isNullString(key))
         return;
      if (DEUVAttendance.FZ_T_9_9.equals(key))
      {
         DEUVTrigger t = createTrigger(begin, TypeOfDeuvTriggerEnum.FEHLZEIT_TOD);
         t.setDEUVAbsentTimeKey(key);
         insertApplicable(t);
      }
      else if (DEUVAttendance.FZ_EL_4_7.equals(key))
      {
         if (!isInFuture(next))
            insertAbsenceTrigger(next, key, TypeOfDeuvTriggerEnum.EINTRITT_NACH_KRANK);
      }
      else if (DEUVAttendance.isUndelayed(key))
      {
         Date absenceUntil = DateHelper.yesterday(next);
         insertAbsenceTrigger(begin, absenceUntil, key, TypeOfDeuvTriggerEnum.ABMELDUNG_FEHLZEIT);
         // For keys where the absence is itself a withdrawal, the re-registration depends on the
         // absence start being journalized; for other undelayed keys it depends on the absence
         // end.
         if (DEUVAttendance.isWithdrawalByAbsence(key))
         {
            if (!isInFuture(begin))
               insertAbsenceTrigger(next, key, TypeOfDeuvTriggerEnum.ANMELDUNG_FEHLZEIT);
         }
         else if (!isInFuture(absenceUntil))
            insertAbsenceTrigger(next, key, TypeOfDeuvTriggerEnum.ANMELDUNG_FEHLZEIT);
      }
      else if (isMonthlimit(key))
      {
         Date validFrom = getTimeMonth(begin, next);
         if (validFrom != null)
         {
            Date absenceUntil = DateHelper.yesterday(next);
            insertAbsenceTrigger(validFrom, absenceUntil, key, TypeOfDeuvTriggerEnum.ABMELDUNG_FEHLZEIT);
            if (!isInFuture(absenceUntil))
               insertAbsenceTrigger(next, key, TypeOfDeuvTriggerEnum.ANMELDUNG_FEHLZEIT);
         }
      }
      else if (!lesserThanMonth(begin, DateHelper.yesterday(next)))
      {
         insertAbsenceTrigger(begin, DateHelper.yesterday(next), key, TypeOfDeuvTriggerEnum.UNTERBRECHUNG_BEGINN);
         Date triggerDate = next;
         if (isInFuture(triggerDate))
            triggerDate = DateHelper.tomorrow(mJournalizedUntil);
         insertAbsenceTrigger(triggerDate, key, TypeOfDeuvTriggerEnum.UNTERBRECHUNG_ENDE);
      }
   }

   /**
    * True for a span inside one calendar month that is not the whole month. Example: 05.03.–20.03.
    * is true, 01.03.–31.03. is false, and 20.03.–05.04. is false because it crosses into another
    * month.
    */
   private boolean lesserThanMonth(Date from, Date until)
   {
      return PDateHelper.inSameMonth(from, until) && !(PDateHelper.isFirstDayOfMonth(from) && PDateHelper.isLastDayOfMonth(until));
   }

   /**
    * Strictly after mJournalizedUntil; the journalized day itself is not future.
    */
   private boolean isInFuture(Date after)
   {
      return DateHelper.before(mJournalizedUntil, after);
   }

   /**
    * Membership in a fixed key set; a null key is not calendary.
    */
   public boolean isCalendary(String deuvAbsenttimeKey)
   {
      if (deuvAbsenttimeKey == null)
         return false;
      return "4.1".equals(deuvAbsenttimeKey) || "4.2".equals(deuvAbsenttimeKey) || "4.3".equals(deuvAbsenttimeKey) || "4.4".equals(deuvAbsenttimeKey) || "4.5".equals(deuvAbsenttimeKey) || "5.1".equals(deuvAbsenttimeKey)
            || "6.1".equals(deuvAbsenttimeKey) || "6.2".equals(deuvAbsenttimeKey) || "6.3".equals(deuvAbsenttimeKey) || "6.4".equals(deuvAbsenttimeKey) || "8.1".equals(deuvAbsenttimeKey)
            || DEUVAttendance.FZ_KKG_10_9.equals(deuvAbsenttimeKey) || DEUVAttendance.FZ_EO_10_10.equals(deuvAbsenttimeKey) || DEUVAttendance.FZ_KGK_4_11.equals(deuvAbsenttimeKey) || "1.1".equals(deuvAbsenttimeKey);
   }

   /**
    * Keys starting with "2." or "3.", plus FZ_FUQ_1_9_4; null gives false.
    */
   public boolean isMonthlimit(String deuvAbsenttimeKey)
   {
      if (deuvAbsenttimeKey == null)
         return false;
      if (!(deuvAbsenttimeKey.startsWith("2.") || deuvAbsenttimeKey.startsWith("3.") || DEUVAttendance.FZ_FUQ_1_9_4.equals(deuvAbsenttimeKey)))
         return false;
      return true;
   }

   /**
    * Finds the day one month after begin. When the day of month differs after adding the month
    * (the target month is too short for that day), one day is added. Example: begin 15.01. gives
    * 15.02., which is returned only if min(dayAfter, the day after mJournalizedUntil) is strictly
    * later; otherwise the result is null.
    */
   private Date getTimeMonth(Date begin, Date dayAfter)
   {
      VDate vd1 = new VDate(begin);
      VDate vd2 = new VDate(begin).addMonths(1);

      Date validFrom;
      if (vd1.getDay() == vd2.getDay())
         validFrom = vd2.getDate();
      else
         validFrom = vd2.addDays(1).getDate();
      Date checkEnd = DateHelper.min(dayAfter, DateHelper.tomorrow(mJournalizedUntil));
      return DateHelper.after(checkEnd, validFrom) ? validFrom : null;
   }

   /**
    * Absence triggers go through insert, not insertApplicable, so they skip isValidTrigger and
    * leave mFirstValidFrom as it is.
    */
   private void insertAbsenceTrigger(Date validFrom, String key, TypeOfDeuvTriggerEnum type)
   {
      insertAbsenceTrigger(validFrom, null, key, type);
   }

   private void insertAbsenceTrigger(Date validFrom, Date validUntil, String key, TypeOfDeuvTriggerEnum type)
   {
      DEUVTrigger trigger = createTrigger(validFrom, type);
      trigger.setDEUVAbsentTimeKey(key);
      if (validUntil != null)
         trigger.setValidUntil(validUntil);
      insert(trigger);
   }

   /**
    * True for reasons 30 and 49 in the running account.
    */
   public boolean isWithdrawal()
   {
      if (mCurrent == null)
      {
         D.at("miss mCurrent");
         return true;
      }
      int reason = mCurrent.getReasonOfDelivery();
      return (reason == REASON_30) || (reason == REASON_49);
   }

   public boolean isLeaved()
   {
      return mCurrent.isLeave();
   }

   public boolean isAbsenceHidden()
   {
      return (mDisruption != null) && mDisruption.isAbsenceHidden();
   }

   private Employment getEmploymentOrNull(Date effectiveFrom, Date validFrom)
   {
      return mEmployee.getEmploymentHistory().getItemOrNull(effectiveFrom, validFrom);
   }

   /**
    * On the historic calculation date only an employment entry counts; on other dates an insurance
    * that becomes adviceable also counts as an entry.
    */
   public boolean isEntryOrEntrySI(Date validFrom) throws BusinessDomainException
   {
      if (validFrom == null)
         return false;
      if (DateHelper.equal(validFrom, getCalculationHistoric()))
         return isDateOfEntry(validFrom);
      if (isEntrySi(validFrom))
         return true;
      return isDateOfEntry(validFrom);
   }

   /**
    * Reads the employment as seen after journalizing; with no employment on the date the answer is
    * false.
    */
   private boolean isDateOfEntry(Date validFrom)
   {
      Employment independ = getEmploymentOrNull(getEffectiveAfterJournalize(), validFrom);
      if (independ == null)
         return false;
      return DateHelper.equal(validFrom, independ.getDateOfEntry());
   }

   /**
    * True when an adviceable insurance starts on the date and the day before had a non-adviceable
    * insurance. If there was no insurance the day before, the result is whether the employee was
    * employed that day.
    */
   private boolean isEntrySi(Date validTimePoint) throws BusinessDomainException
   {
      boolean result = false;
      Insurance insurance = getInsuranceOrNull(mEffectiveFrom, validTimePoint);
      if ((insurance != null) && DateHelper.equal(insurance.getValidFrom(), validTimePoint))
      {
         if (insurance.isDEUVAdviceable())
         {
            Insurance last = getInsuranceOrNull(mEffectiveFrom, DateHelper.yesterday(validTimePoint));
            if (last == null)
               return isInEmployment(DateHelper.yesterday(validTimePoint));
            if (!last.isDEUVAdviceable())
               result = true;
         }
      }
      return result;
   }

   public Insurance getInsurance(Date effectiveFrom, Date validFrom) throws BusinessDomainException
   {
      return mEmployee.getInsurance(effectiveFrom, validFrom);
   }

   public Insurance getInsuranceOrNull(Date effectiveFrom, Date validFrom)
   {
      return mEmployee.getInsuranceHistory().getItemOrNull(effectiveFrom, validFrom);
   }

   public Master getMaster(Date effectiveFrom, Date validFrom) throws BusinessDomainException
   {
      return mEmployee.getMaster(effectiveFrom, validFrom);
   }

   /**
    * No insurance at the date counts as not adviceable.
    */
   public boolean isDeuvAdviceable(Date validTP)
   {
      Insurance insurance = getInsuranceOrNull(mEffectiveFrom, validTP);
      return (insurance == null) ? false : insurance.isDEUVAdviceable();
   }

   public HealthFundTP getHealthFundTP(HealthFund healthfund, Date effectiveFrom, Date validFrom) throws BusinessDomainException
   {
      return HealthFundPersistencyManager.getHealthFund(healthfund.getObjectid()).getHealthFundTP(effectiveFrom, validFrom);
   }

   /**
    * Uses the employment valid on that date as of mEffectiveFrom and compares its withdrawal date
    * exactly.
    */
   public boolean isDateOfWithdrawal(Date dateOfWithdrawal) throws BusinessDomainException
   {
      Employment employment = getEmploymentOrNull(mEffectiveFrom, dateOfWithdrawal);
      return (employment != null) && DateHelper.equal(employment.getDateOfWithDrawal(), dateOfWithdrawal);
   }

   /**
    * Maps E1 to "13" and E2 to "10"; every other value gives an empty string. An employment must
    * exist at the date, since the lookup result is used without a null check.
    */
   public String getInsolvencyEntryReason(Date validTimePoint)
   {
      InsolvencyEntryReasonEnum entryReasonEnum = getEmploymentOrNull(getEffectiveAfterJournalize(), validTimePoint).getInsolvencyEntryReason();
      String entryReason = "";
      if (entryReasonEnum == InsolvencyEntryReasonEnum.IERE_E1)
         entryReason = "13";
      else if (entryReasonEnum == InsolvencyEntryReasonEnum.IERE_E2)
         entryReason = "10";
      return entryReason;
   }

   public boolean isInsolvencyLeaveEntry(Date validTimePoint)
   {
      return getEmploymentOrNull(getEffectiveAfterJournalize(), validTimePoint).getInsolvencyEntryReason() == InsolvencyEntryReasonEnum.IERE_E3;
   }

   /**
    * Maps A1 to "33", A2 to "30", A3 to "71.01" and A4 to "72.01"; anything else gives an empty
    * string. An employment must exist at the date.
    */
   public String getInsolvencyWithdrawalReason(Date validTimePoint)
   {
      InsolvencyDsmRgnReasonEnum withdrawalReasonEnum = getEmploymentOrNull(getEffectiveAfterJournalize(), validTimePoint).getInsolvencyDsmRgnReason();
      String withdrawalReason = "";
      if (withdrawalReasonEnum == InsolvencyDsmRgnReasonEnum.IDRRE_A1)
         withdrawalReason = "33";
      else if (withdrawalReasonEnum == InsolvencyDsmRgnReasonEnum.IDRRE_A2)
         withdrawalReason = "30";
      else if (withdrawalReasonEnum == InsolvencyDsmRgnReasonEnum.IDRRE_A3)
         withdrawalReason = "71.01";
      else if (withdrawalReasonEnum == InsolvencyDsmRgnReasonEnum.IDRRE_A4)
         withdrawalReason = "72.01";
      return withdrawalReason;
   }

   public boolean isInsolvencyLeaveCompany() throws BusinessDomainException
   {
      return mDEUVAdvice.isInsolvencyLeaveCompany();
   }

   /**
    * Cleans up the sorted trigger list before the advice handles it. Triggers are dropped if they
    * lie before the first valid date, outside employment, or on the same date as the trigger kept
    * before them. Interruption starts are kept but left out of the duplicate check. A withdrawal
    * right after an entry-like trigger is kept even on the same date.
    */
   public void makeDEUVTriggers() throws BusinessDomainException
   {
      Date previous = null;
      boolean wasEntry = false;
      Date first = getFirstValidDate();
      List<DEUVTrigger> trash = new ArrayList<DEUVTrigger>();
      for (DEUVTrigger trigger : mDEUVTriggers)
      {
         TypeOfDeuvTriggerEnum type = trigger.getTypeOfDeuvTrigger();
         Date validFrom = trigger.getValidFrom();
         // Data triggers other than the one on the first valid date move to the first of their
         // month, so several changes within a month give one date, and the duplicate-date check
         // below then drops the extra triggers.
         if ((type == TypeOfDeuvTriggerEnum.MITARBEITER_DATEN) && !DateHelper.equal(validFrom, first))
         {
            validFrom = DateHelper.getFirstDayOfMonth(validFrom);
            trigger.setValidFrom(validFrom);
         }
         if (DateHelper.before(validFrom, first) && (type != TypeOfDeuvTriggerEnum.UNTERBRECHUNG_BEGINN))
         {
            trash.add(trigger);
            continue;
         }
         else if (type == TypeOfDeuvTriggerEnum.UNTERBRECHUNG_BEGINN)
            continue;
         boolean isEntry = trigger.isEntry();
         if (!isInEmployment(trigger, isEntry))
         {
            trash.add(trigger);
            continue;
         }
         else if (wasEntry && (type == TypeOfDeuvTriggerEnum.MITARBEITER_AUSTRITT))
         {
            wasEntry = false;
            continue;
         }
         // Re-registration after absence and re-entry after illness count as entries for the next
         // step.
         wasEntry = isEntry || (type == TypeOfDeuvTriggerEnum.ANMELDUNG_FEHLZEIT) || (type == TypeOfDeuvTriggerEnum.EINTRITT_NACH_KRANK);
         if ((previous != null) && DateHelper.equal(previous, validFrom))
         {
            trash.add(trigger);
            continue;
         }
         previous = validFrom;
      }
      // An interruption end on the same date as the withdrawal just before it is moved ahead of
      // that withdrawal and taken out of trash, so it is handled first and kept.
      DEUVTrigger last = null;
      for (DEUVTrigger trigger : new ArrayList<DEUVTrigger>(mDEUVTriggers))
      {
         if ((trigger.getTypeOfDeuvTrigger() == TypeOfDeuvTriggerEnum.UNTERBRECHUNG_ENDE) && (last != null) && (last.getTypeOfDeuvTrigger() == TypeOfDeuvTriggerEnum.MITARBEITER_AUSTRITT) && DateHelper.equal(trigger
               .getValidFrom(), last.getValidFrom()))
         {
            int index = mDEUVTriggers.indexOf(trigger);
            mDEUVTriggers.remove(index);
            mDEUVTriggers.add(index - 1, trigger);

            trash.remove(trigger);
         }
         last = trigger;
      }
      mDEUVTriggers.removeAll(trash);
      // When the list starts with an interruption that began on or before the DEUV start, a data
      // trigger at the DEUV start is put in front of it.
      if (!mDEUVTriggers.isEmpty())
      {
         DEUVTrigger firstTrigger = mDEUVTriggers.get(0);
         if ((firstTrigger.getTypeOfDeuvTrigger() == TypeOfDeuvTriggerEnum.UNTERBRECHUNG_BEGINN) && (DateHelper.beforeOrEqual(firstTrigger.getValidFrom(), getDEUVStart())))
         {
            DEUVTrigger startTrigger = createTrigger(getDEUVStart(), TypeOfDeuvTriggerEnum.MITARBEITER_DATEN);
            startTrigger.makeReadOnly();
            mDEUVTriggers.add(0, startTrigger);
         }
      }
      // A withdrawal on the first day of a month that is not also an entry date gets a data
      // trigger on the same date placed just before it.
      for (DEUVTrigger deuvTrigger : new LinkedList<DEUVTrigger>(mDEUVTriggers))
      {
         if (isWithdrawalOnFirstDayOfMonth(deuvTrigger) && !isDateOfEntry(deuvTrigger.getValidFrom()))
         {
            DEUVTrigger additionalTrigger = createTrigger(deuvTrigger.getValidFrom(), TypeOfDeuvTriggerEnum.MITARBEITER_DATEN);
            additionalTrigger.makeReadOnly();
            mDEUVTriggers.add(mDEUVTriggers.indexOf(deuvTrigger), additionalTrigger);
         }
      }
   }

   private boolean isWithdrawalOnFirstDayOfMonth(DEUVTrigger deuvTrigger)
   {
      if ((deuvTrigger.getTypeOfDeuvTrigger() == TypeOfDeuvTriggerEnum.MITARBEITER_AUSTRITT) && new VDate(deuvTrigger.getValidFrom()).isFirstDayOfMonth())
         return true;

      return false;
   }

   /**
    * For an absence withdrawal whose key means withdrawal by absence, employment is checked on the
    * day before the trigger. Entry triggers skip the employment check. All triggers fail on a date
    * that attendance marks as withdrawal by absence.
    */
   private boolean isInEmployment(DEUVTrigger trigger, boolean isEntry)
   {
      Date validDate = trigger.getValidFrom();
      if ((trigger.getTypeOfDeuvTrigger() == TypeOfDeuvTriggerEnum.ABMELDUNG_FEHLZEIT) && DEUVAttendance.isWithdrawalByAbsence(trigger.getDEUVAbsentTimeKey()))
         validDate = DateHelper.yesterday(validDate);

      return (isEntry || isInEmployment(validDate)) && !mAttendance.isWithdrawalByAbsence(validDate);
   }

   /**
    * True when the date lies between the employment's entry and its withdrawal, both included;
    * without a withdrawal date the employment is open-ended.
    */
   public boolean isInEmployment(Date validDate)
   {
      boolean result = false;
      Employment employment = getEmploymentOrNull(mEffectiveFrom, validDate);
      if (employment != null)
      {
         Date end = employment.getDateOfWithDrawal();
         if (DateHelper.afterOrEqual(validDate, employment.getDateOfEntry()) && ((end == null) || DateHelper.beforeOrEqual(validDate, end)))
            result = true;
      }
      return result;
   }

   /**
    * Steps back one day at a time from the date to the first valid date and returns the first day
    * that is employed and not withdrawn by absence, or null if there is none.
    */
   private Date getLastEmploymentDate(Date validDate)
   {
      Date firstDate = getFirstValidDate();
      Date result = null;
      Date checkDate = validDate;
      while (DateHelper.afterOrEqual(checkDate, firstDate))
      {
         if (isInEmployment(checkDate) && !mAttendance.isWithdrawalByAbsence(checkDate))
         {
            result = checkDate;
            break;
         }
         checkDate = DateHelper.yesterday(checkDate);
      }
      return result;
   }

   /**
    * Reason 34 applies only from 2014 on and when attendance reports it for that date.
    */
   public boolean isReason34(Date validTP)
   {
      return DateHelper.afterOrEqual(validTP, DEUVAdvice.START_OF_2014) && mAttendance.isReason34(validTP);
   }

   public boolean isEelAbsence(Date validTP)
   {
      return mAttendance.isEelAbsence(validTP);
   }

   /**
    * Only the first absent time that contains validTP is examined. The answer is true when a full
    * month from that absence's start has passed before validTP, with validTP capped at the day
    * after mJournalizedUntil, as worked out by getTimeMonth.
    */
   public boolean isAfterTimeMonth(Date validTP) throws BusinessDomainException
   {
      boolean result = false;
      DEUVAbsentTime[] absentTimes = mAttendance.getDEUVAbsentTimes();
      for (DEUVAbsentTime absentTime : absentTimes)
      {
         if (!DateHelper.between(validTP, absentTime.getValidFrom(), absentTime.getValidUntil()))
            continue;
         Date timePoint = getTimeMonth(absentTime.getValidFrom(), validTP);
         if (timePoint != null)
            result = true;
         break;
      }
      return result;
   }

   /**
    * Merges the sorted created accounts with the references in one pass. For each reference, the
    * created accounts ordered before it are emitted as new, and the created account equal to it is
    * resumed against it. Leftover created accounts follow. After that come the obsolete-results,
    * personal-data and EGA-cancellation passes, in that order.
    */
   public void makeResults() throws BusinessDomainException
   {
      removeOldMessages();
      mResults.clear();

      Collections.sort(mCreateds, ACCOUNT_COMPARATOR);
      mMergeIterator = mCreateds.iterator();

      Iterator<DEUVAccount> it = getReferences().iterator();
      while (it.hasNext())
      {
         DEUVAccount reference = it.next();
         // Modification references are stepped over to the next reference; a modification is used
         // as the reference only if it is the last one.
         reference = skipModifications(it, reference);

         DEUVAccount[] inserts = getInsertsTo(reference);
         for (int i = 0; i < inserts.length; ++i)
            resume(inserts[i]);
         resume(getCreatedAt(reference), reference);
      }
      // A lookahead still pending after the last reference is emitted before the rest of the
      // iterator.
      if (mMerge != null)
      {
         resume(mMerge);
         mMerge = null;
      }
      while (mMergeIterator.hasNext())
      {
         resume(mMergeIterator.next());
         mMerge = null;
      }
      makeObsoleteResults();
      makePersonalData();
      removeSeparatedEgaCancellations();
   }

   /**
    * Works on a copy ordered by recipient. A created account, a cancellation of its earlier
    * version and a reason-54 cancellation for the same month may follow each other there. If the
    * reduced payment plus the separated EGA makes the cancelled account match the new one again,
    * all three are destroyed and dropped. The deque is then rebuilt from the copy in its original
    * order.
    */
   private void removeSeparatedEgaCancellations() throws BusinessDomainException
   {
      Deque<DEUVAccount> stored = new LinkedList<DEUVAccount>(mResults);
      orderByRecipient(mResults);
      while (!mResults.isEmpty())
      {
         DEUVAccount created = mResults.removeFirst();
         if (hasSeparatedEgaReduced(created))
         {
            DEUVAccount reduced = mResults.removeFirst();
            if (hasSeparatedEga(created))
            {
               DEUVAccount separated = mResults.removeFirst();
               BigDecimal payment = reduced.getPayment();
               BigDecimal total = payment.add(separated.getPayment());
               reduced.setPayment(total);
               reduced.getDEUVDbme().setEntgelt(total);
               // compareToOld is false when the combined old account no longer differs from the
               // created one, so the three accounts cancel each other out.
               if (!reduced.compareToOld(created))
               {
                  reduced.destroy();
                  separated.destroy();
                  created.destroy();
                  stored.remove(reduced);
                  stored.remove(separated);
                  stored.remove(created);
               }
               else
               {
                  /* sum of separate ega cancellations is different to created */
                  reduced.setPayment(payment);
                  reduced.getDEUVDbme().setEntgelt(payment);
               }
            }
         }
      }

      mResults.addAll(stored);
   }

   /**
    * True when the next element is a reason-54 cancellation whose start falls in the month of the
    * created payment's end; the created account must be a payment.
    */
   private boolean hasSeparatedEga(DEUVAccount created)
   {
      if (mResults.isEmpty())
         return false;
      if (!created.isPayment())
         return false;

      DEUVAccount separated = mResults.getFirst();
      if ((separated.getReasonOfDelivery() == 54) && separated.isCancellation())
      {
         Date egaMonth = separated.getValidFrom();
         Date lastMonth = created.getValidUntil();
         return PDateHelper.getDiffInMonths(lastMonth, egaMonth) == 0;
      }
      return false;
   }

   /**
    * True when the next element is a cancellation with the same resume key as the created account.
    */
   private boolean hasSeparatedEgaReduced(DEUVAccount created)
   {
      if (mResults.isEmpty())
         return false;
      DEUVAccount reduced = mResults.getFirst();
      return reduced.isCancellation() && (created.compareToResume(reduced) == 0);
   }

   /**
    * Sorts by the recipient's health fund type value and then by ACCOUNT_COMPARATOR, and writes
    * the result back into the given collection.
    */
   private void orderByRecipient(Collection<DEUVAccount> list)
   {
      List<DEUVAccount> results = new ArrayList<DEUVAccount>(list);
      Collections.sort(results, new Comparator<DEUVAccount>()
      {
         @Override
         public int compare(DEUVAccount acc1, DEUVAccount acc2)
         {
            int type1 = acc1.getDEUVRecipient().getTypeOfHealthFund().value();
            int type2 = acc2.getDEUVRecipient().getTypeOfHealthFund().value();
            int result = type1 < type2 ? -1 : (type1 == type2 ? 0 : 1);
            if (result == 0)
            {
               result = ACCOUNT_COMPARATOR.compare(acc1, acc2);
            }
            return result;
         }
      });

      list.clear();
      for (DEUVAccount deuvAccount : results)
      {
         list.add(deuvAccount);
      }
   }

   /**
    * The cutoff is the later of the DEUV start and NO_MESSAGES_BEFORE. Created accounts before it
    * are made read-only and removed; references before it are removed from the cached list only
    * and stay stored.
    */
   private void removeOldMessages() throws BusinessDomainException
   {
      Date firstDate = DateHelper.max(getDEUVStart(), DEUVAdvice.NO_MESSAGES_BEFORE);

      List<DEUVAccount> trash = new ArrayList<DEUVAccount>();
      for (DEUVAccount created : mCreateds)
      {
         if (DateHelper.before(created.getValidDate(), firstDate))
         {
            created.makeReadOnly();
            trash.add(created);
         }
      }
      mCreateds.removeAll(trash);
      trash.clear();
      for (DEUVAccount reference : getReferences())
      {
         if (DateHelper.before(reference.getValidDate(), firstDate))
            trash.add(reference);
      }
      getReferences().removeAll(trash);
   }

   /**
    * References and created accounts update their resume state from mCurrent. Created accounts
    * whose validAfter is before the DEUV start, and all read-only ones, are removed from
    * mCreateds.
    */
   private void makeObsoleteResults() throws BusinessDomainException
   {
      List<DEUVAccount> trash = new ArrayList<DEUVAccount>();
      for (DEUVAccount reference : getReferences())
         reference.updateResume(mCurrent);
      for (DEUVAccount created : mCreateds)
      {
         if (DateHelper.before(created.getValidAfter(), getDEUVStart()))
            created.makeReadOnly();
         if (created.isReadOnly())
         {
            trash.add(created);
            continue;
         }
         created.updateResume(mCurrent);
      }
      mCreateds.removeAll(trash);
   }

   /**
    * Personal data goes to the last created account. If that account declines it, the one before
    * it gets it, but only if it is a splitting copy.
    */
   private void makePersonalData()
   {
      int index = mCreateds.size() - 1;
      if (index < 0)
         return;

      DEUVAccount last = mCreateds.get(index);
      if (last.makePersonalData(mCurrent))
         return;
      if (--index < 0)
         return;
      DEUVAccount split = mCreateds.get(index);
      if (split.isSplitting())
         split.makePersonalData(mCurrent);
   }

   private DEUVAccount skipModifications(Iterator<DEUVAccount> it, DEUVAccount reference)
   {
      while (it.hasNext() && reference.isModification())
      {
         reference = it.next();
      }
      return reference;
   }

   /**
    * Returns the newest created account that is not a special case, or null.
    */
   public DEUVAccount getLastCreated()
   {
      ListIterator<DEUVAccount> it = mCreateds.listIterator(mCreateds.size());
      while (it.hasPrevious())
      {
         DEUVAccount a = it.previous();
         if (!a.isSpecialCase())
            return a;
      }
      return null;
   }

   /**
    * Moves created accounts ordered strictly before the reference into the insert list, taking
    * from the iterator while the lookahead is empty. It stops with the first account not before
    * the reference kept in mMerge.
    */
   private DEUVAccount[] getInsertsTo(DEUVAccount reference)
   {
      List<DEUVAccount> inserts = new ArrayList<DEUVAccount>();
      insertCreated(reference, inserts);
      while ((mMerge == null) && mMergeIterator.hasNext())
      {
         mMerge = mMergeIterator.next();
         insertCreated(reference, inserts);
      }
      return inserts.toArray(new DEUVAccount[inserts.size()]);
   }

   private void insertCreated(DEUVAccount reference, List<DEUVAccount> inserts)
   {
      if ((mMerge != null) && (ACCOUNT_COMPARATOR.compare(mMerge, reference) < 0))
      {
         inserts.add(mMerge);
         mMerge = null;
      }
   }

   /**
    * Hands over the lookahead only if it compares equal to the reference, so at most one created
    * account is paired with a reference.
    */
   private DEUVAccount getCreatedAt(DEUVAccount reference)
   {
      DEUVAccount result = null;
      if ((mMerge != null) && (ACCOUNT_COMPARATOR.compare(mMerge, reference) == 0))
      {
         result = mMerge;
         mMerge = null;
      }
      return result;
   }

   /**
    * A pending lookahead at or before this reference is cleared so that it is not emitted a second
    * time.
    */
   private void resume(DEUVAccount created, DEUVAccount reference) throws BusinessDomainException
   {
      if ((mMerge != null) && (ACCOUNT_COMPARATOR.compare(mMerge, reference) <= 0))
         mMerge = null;

      if (reference.getTransmitted())
         resumeTransmitted(created, reference);
      else
         resumeUntransmitted(created, reference);
   }

   /**
    * If the untransmitted reference is outside the range affected by mFirstValidFrom, it is
    * emitted again and the new account is discarded. Otherwise the reference is deleted and the
    * new account, if any, is emitted.
    */
   private void resumeUntransmitted(DEUVAccount created, DEUVAccount reference) throws BusinessDomainException
   {
      D.enter();
      reference.makeSaveable();

      if (!reference.isAffectedBy(mFirstValidFrom))
      {
         resume(reference);
         if (created != null)
            created.makeReadOnly();
      }
      else
      {
         reference.destroy();
         if (created != null)
         {
            resume(created);
         }
      }
      D.leave();
   }

   /**
    * A reference outside the range affected by the DEUV start stays valid and the new account is
    * dropped. A modification that compareToOldAll marks as changed lets the new account through. A
    * modification without such a change, or a reference equal to the new account, drops the new
    * one. In every other case the new account is emitted, followed by a cancellation of the
    * reference.
    */
   private void resumeTransmitted(DEUVAccount created, DEUVAccount reference) throws BusinessDomainException
   {
      if (!reference.isAffectedBy(getDEUVStart()))
      {
         if (created != null)
            created.makeReadOnly();
      }
      else if (reference.isModification() && reference.compareToOldAll(created))
      {
         if (created != null)
            resume(created);
      }
      else if (reference.isModification() || !reference.compareToOld(created))
      {
         if (created != null)
            created.makeReadOnly();
      }
      else
      {
         if (created != null)
            resume(created);
         // The cancellation is emitted after the new account, so it gets the later serial number
         // before invertSerialNumber is applied. Its insurance number is replaced with the current
         // one if it had one.
         DEUVAccount storno = reference.makeCancellation(mHasErrors, mDEUVAdvice);
         resume(storno);
         if (!StringMapper.isNullString(storno.getInsuranceNo()))
         {
            storno.setInsuranceNo(getInsuranceNo());
            storno.getDEUVDsme().setVersicherungsnr(storno.getInsuranceNo());
         }
         storno.invertSerialNumber();
      }
   }

   /**
    * Every account passed here uses up a serial number and gets the run's creation stamp, even if
    * it is discarded afterwards. Invalid accounts are made read-only and dropped. An error on a
    * non-cancellation sets mHasErrors for every later account.
    */
   private void resume(DEUVAccount created)
   {
      if (mMerge == created)
         mMerge = null;
      created.setSerialNumber(mDEUVAdvice.incrementCounter());
      created.setCreatedOn(mDEUVAdvice.getCreatedOn());
      if (created.isInvalid())
      {
         created.makeReadOnly();
         return;
      }
      if (!created.isCancellation() && created.makeErrors(mHasErrors) && !created.isReadOnly())
         mHasErrors = true;
      if (!created.isReadOnly())
         mResults.add(created);
   }

   public Date getEffectiveFrom()
   {
      return mEffectiveFrom;
   }

   /**
    * Reports a marriage when the civil status changed from the day before and the surname changed
    * too. A failed master lookup counts as no marriage.
    */
   public boolean isMarriage(Date validFrom)
   {
      try
      {
         Master yesterday = getMaster(mPersonalCurrentData.getEffectiveFrom(), DateHelper.yesterday(validFrom));
         Master today = getMaster(mPersonalCurrentData.getEffectiveFrom(), validFrom);

         if (today.getCivilStatus() == yesterday.getCivilStatus())
            return false;

         if (!StringMapper.equal(today.getSurname(), yesterday.getSurname()))
            return true;

         return false;
      }
      catch (BusinessDomainException e)
      {

         return false;
      }
   }

   public String getCreatedOn()
   {
      return mDEUVAdvice.getCreatedOn();
   }

   public Date getCreatedOnDate()
   {
      return mDEUVAdvice.getCreatedOnDate();
   }

   /**
    * Dues group "9001" uses the voluntary health insurance positions. Any other code uses
    * positions cached per group index: the payment type for the group plus the last two payment
    * types, with deductions added as negative values so the interval's sum subtracts them.
    */
   public ValueInterval getPaymentPositions(String duesgroups) throws BusinessDomainException
   {
      if ("9001".equals(duesgroups))
         return getVoluntaryHIPositions();
      else
      {
         int groupindex = getGroupindex(duesgroups);
         if (mPaymentPositions[groupindex] == null)
         {
            List<Validityable> vs = new ArrayList<Validityable>();
            addSummaryValueTypes(groupindex, vs);
            addDeductionValueTypes(groupindex, vs);
            mPaymentPositions[groupindex] = new ValueInterval(vs.toArray(new Validityable[vs.size()]));
         }
         return mPaymentPositions[groupindex];
      }
   }

   private void addSummaryValueTypes(int groupindex, List<Validityable> validityables) throws BusinessDomainException
   {
      ValueType[] vts = mDEUVAdvice.getPaymentValueTypes();
      // Reads the group's entry and the last two entries of the payment value type array, so the
      // array needs at least five entries for group index 3 not to overlap them.
      Criterion filters = Restrictions.disjunction(createValuePositionFilterStruct(vts[groupindex]), createValuePositionFilterStruct(vts[vts.length - 2]), createValuePositionFilterStruct(vts[vts.length - 1]));
      ValuePosition[] summaries = ValuePositionPersistencyManager.query(null, filters);
      validityables.addAll(Arrays.asList(summaries));
   }

   /**
    * Adds the first two deduction types and the group's EGA Mk and system EGA Mk types, with every
    * result negated.
    */
   private void addDeductionValueTypes(int groupindex, List<Validityable> validityables) throws BusinessDomainException
   {
      ValueType[] vts = mDEUVAdvice.getPaymentDeductions();
      ValueType[] vtsMk = mDEUVAdvice.getEgaMkValueTypes();
      ValueType[] vtsMkSys = mDEUVAdvice.getEgaMkSysValueTypes();
      Criterion filters = Restrictions.disjunction(createValuePositionFilterStruct(vts[0]), createValuePositionFilterStruct(vts[1]), createValuePositionFilterStruct(vtsMk[groupindex]), createValuePositionFilterStruct(vtsMkSys[groupindex]));
      ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filters);
      for (int i = 0; i < vps.length; i++)
      {
         ValuePosition vp = vps[i];
         validityables.add(new ValidityableImpl(vp.getValidFrom(), vp.getValidUntil(), vp.getResult().negate()));
      }
   }

   /**
    * Payment positions for the pension-paying copy, minus the EGA Mk and system EGA Mk types at
    * index 4, which lies past the four dues-group indices.
    */
   public ValueInterval getPaymentBvPositions() throws BusinessDomainException
   {
      if (mPaymentBvPositions == null)
      {
         List<Validityable> validityables = new ArrayList<Validityable>();
         Criterion filter = createValuePositionFilterStruct(mDEUVAdvice.getPaymentBvValueTypes());
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filter);
         validityables.addAll(Arrays.asList(vps));
         ValueType[] vtsMk = mDEUVAdvice.getEgaMkValueTypes();
         ValueType[] vtsMkSys = mDEUVAdvice.getEgaMkSysValueTypes();
         Criterion filters = Restrictions.disjunction(createValuePositionFilterStruct(vtsMk[4]), createValuePositionFilterStruct(vtsMkSys[4]));
         ValuePosition[] vpdeductions = ValuePositionPersistencyManager.query(null, filters);
         for (ValuePosition vp : vpdeductions)
         {
            validityables.add(new ValidityableImpl(vp.getValidFrom(), vp.getValidUntil(), vp.getResult().negate()));
         }
         mPaymentBvPositions = new ValueInterval(validityables.toArray(new Validityable[validityables.size()]));
      }
      return mPaymentBvPositions;
   }

   private ValueInterval getLowWagePositions() throws BusinessDomainException
   {
      if (mLowWagePositions == null)
      {
         ValueType[] vts = mDEUVAdvice.getLowWageValueTypes();
         Criterion filters = Restrictions.disjunction(createValuePositionFilterStruct(vts[0]), createValuePositionFilterStruct(vts[1]));
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filters);
         mLowWagePositions = new ValueInterval(vps);
      }
      return mLowWagePositions;
   }

   private ValueInterval getOtherEmployerPositions() throws BusinessDomainException
   {
      if (mOtherEmployerPositions == null)
      {
         Criterion filter = createValuePositionFilterStruct(mDEUVAdvice.getOtherEmployerValueType());
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filter);
         mOtherEmployerPositions = new ValueInterval(vps);
      }
      return mOtherEmployerPositions;
   }

   /**
    * Cached per group as of mEffectiveFrom; the overload below is not cached and takes any
    * effective time point.
    */
   private ValueInterval getEgaPositions(int groupindex) throws BusinessDomainException
   {
      if (mEgaPositions[groupindex] == null)
      {
         mEgaPositions[groupindex] = getEgaPositions(groupindex, mEffectiveFrom);
      }
      return mEgaPositions[groupindex];
   }

   /**
    * EGA positions for the group, sorted by start, with the system EGA Mk positions of the group
    * added as negative values.
    */
   private ValueInterval getEgaPositions(int groupindex, Date effectiveTimePoint) throws BusinessDomainException
   {
      Order[] sort = { Order.asc("validfrom") };
      List<Validityable> valuePositions = new ArrayList<Validityable>();
      ValueType[] valueTypes = mDEUVAdvice.getEgaValueTypes();
      Criterion filter = createValuePositionFilterStruct(valueTypes[groupindex], effectiveTimePoint);
      for (ValuePosition vp : ValuePositionPersistencyManager.query(sort, filter))
         valuePositions.add(vp);
      valueTypes = mDEUVAdvice.getEgaMkSysValueTypes();
      filter = createValuePositionFilterStruct(valueTypes[groupindex], effectiveTimePoint);
      ValuePosition[] vps = ValuePositionPersistencyManager.query(sort, filter);
      for (ValuePosition each : vps)
      {
         valuePositions.add(new ValidityableImpl(each.getValidFrom(), each.getValidUntil(), each.getResult().negate()));
      }
      return new ValueInterval(valuePositions.toArray(new Validityable[valuePositions.size()]));
   }

   /**
    * Queries the two value types that DEUVAdvice returns for these numbers, sorted by start; the
    * result is not cached.
    */
   private ValueInterval getEgaMk() throws BusinessDomainException
   {
      Order[] sort = { Order.asc("validfrom") };
      Criterion filters = Restrictions.disjunction(createValuePositionFilterStruct(mDEUVAdvice.getValueType(130620)), createValuePositionFilterStruct(mDEUVAdvice.getValueType(130650)));
      ValuePosition[] vps = ValuePositionPersistencyManager.query(sort, filters);
      return new ValueInterval(vps);
   }

   private ValueInterval getEgaMk(int groupindex) throws BusinessDomainException
   {
      Order[] sort = { Order.asc("validfrom") };
      Criterion filter = createValuePositionFilterStruct(mDEUVAdvice.getEgaMkValueTypes()[groupindex]);
      ValuePosition[] vps = ValuePositionPersistencyManager.query(sort, filter);
      return new ValueInterval(vps);
   }

   private ValueInterval getEgaMkSys() throws BusinessDomainException
   {
      Order[] sort = { Order.asc("validfrom") };
      Criterion filter = createValuePositionFilterStruct(mDEUVAdvice.getValueType(130640));
      ValuePosition[] vps = ValuePositionPersistencyManager.query(sort, filter);
      return new ValueInterval(vps);
   }

   private ValueInterval getEgaMkSys(int groupindex) throws BusinessDomainException
   {
      Order[] sort = { Order.asc("validfrom") };
      Criterion filter = createValuePositionFilterStruct(mDEUVAdvice.getEgaMkSysValueTypes()[groupindex]);
      ValuePosition[] vps = ValuePositionPersistencyManager.query(sort, filter);
      return new ValueInterval(vps);
   }

   private ValueInterval getMidijobBemessungPositions(int groupindex) throws BusinessDomainException
   {
      if (mMidijobBemessungPositions[groupindex] == null)
      {
         Criterion filter = createValuePositionFilterStruct(mDEUVAdvice.getMidijobBemessungValueTypes()[groupindex]);
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filter);
         mMidijobBemessungPositions[groupindex] = new ValueInterval(vps);
      }
      return mMidijobBemessungPositions[groupindex];
   }

   /**
    * A single type gives its own filter; several types are combined with OR.
    */
   public Criterion createValuePositionFilterStruct(ValueType[] valueTypes)
   {
      if (valueTypes.length == 1)
         return createValuePositionFilterStruct(valueTypes[0]);
      Criterion[] filters = new Criterion[valueTypes.length];
      for (int i = 0; i < valueTypes.length; i++)
         filters[i] = createValuePositionFilterStruct(valueTypes[i]);
      return Restrictions.disjunction(filters);
   }

   public Criterion createValuePositionFilterStruct(ValueType valueType)
   {
      return createValuePositionFilterStruct(valueType, mEffectiveFrom);
   }

   /**
    * Matches positions of this employee and value type whose effective range contains the time
    * point, both ends included, with the dates compared in the form DateMapper.toString writes
    * them.
    */
   public Criterion createValuePositionFilterStruct(ValueType valueType, Date effectiveTimePoint)
   {
      return Restrictions.conjunction(Restrictions.eq("oidemployee", mEmployee.getObjectid()), Restrictions.eq("oidvaluetype", valueType.getObjectid()),
         Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)), Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)));
   }

   /**
    * Goes month by month from the month of the first valid date up to mJournalizedUntil. For a
    * month without social-insurance days while employed on its first day, the group's EGA is
    * reported with reason 54.01. From mid-2019 a midijob with zero EGA uses the midijob Bemessung
    * positions instead. In a month that is entirely a withdrawal by absence, the amount is
    * collected under the last employment day and returned.
    */
   private Map<Date, BigDecimal> makeEgaInAbsence() throws BusinessDomainException
   {
      Date validFrom = DateHelper.getFirstDayOfMonth(getFirstValidDate());
      Date validUntil = getJournalizedUntil();
      Map<Date, BigDecimal> egaBz = new HashMap<Date, BigDecimal>();
      int count = PDateHelper.countAffectedMonths(validUntil, validFrom);
      for (int i = 0; i < count; i++)
      {
         Date from = new VDate(validFrom).addMonths(i).getDate();
         Date until = DateHelper.getLastDayOfMonth(from);
         if (isSocialInsuranceFree(from, until) && isInEmployment(from))
         {
            int index = getGroupindex(from);
            if (index > -1)
            {
               BigDecimal payment = getEgaPositions(index).calculate(from, until);
               boolean midijob = false;
               if (BigDecimalMapper.isZero(payment) && isMidijobRv(until) && DateHelper.afterOrEqual(from, DEUVAdvice.MID_OF_2019))
               {
                  payment = getMidijobBemessungPositions(index).calculate(from, until);
                  midijob = true;
               }
               if (!BigDecimalMapper.isZero(payment))
               {
                  if (isCompleteWithdrawalByAbsence(from, until))
                  {
                     makeEgaInBz(from, payment, egaBz);
                     // The month's own 54.01 account is suppressed, because makeSpecialMonth
                     // creates nothing for a zero payment.
                     payment = BigDecimal.ZERO;
                  }
               }
               makeSpecialMonth(from, until, payment, "54.01", midijob);
            }
         }
      }

      return egaBz;
   }

   /**
    * True when every employed day in the range is withdrawn by absence. Days without employment
    * are ignored, so a range with no employed day is also true.
    */
   private boolean isCompleteWithdrawalByAbsence(Date validFrom, Date validUntil)
   {
      boolean result = true;
      Date checkDate = validFrom;
      while (DateHelper.beforeOrEqual(checkDate, validUntil))
      {
         if (isInEmployment(checkDate))
         {
            if (!mAttendance.isWithdrawalByAbsence(checkDate))
            {
               result = false;
               break;
            }
         }
         checkDate = DateHelper.tomorrow(checkDate);
      }
      return result;
   }

   /**
    * Without any earlier employment day, a separate EGA-in-BZ account is created for this month.
    * Otherwise the amount is added under the exact last employment date, and processEgas later
    * reports it in that date's month.
    */
   private void makeEgaInBz(Date from, BigDecimal payment, Map<Date, BigDecimal> egaBz) throws BusinessDomainException
   {
      Date lastEmploymentDate = getLastEmploymentDate(from);
      if (lastEmploymentDate == null)
      {
         makeEgaBeforeCalculation(from, payment, false);
      }
      else
      {
         BigDecimal ega = payment;
         if (egaBz.containsKey(lastEmploymentDate))
         {
            ega = payment.add(egaBz.get(lastEmploymentDate));
         }
         egaBz.put(lastEmploymentDate, ega);
      }
   }

   /**
    * Builds one entry per month in which the interval has a position. The amount is the system EGA
    * Mk over that whole month for the group of the carried-forward dues group.
    */
   private Map<Date, BigDecimal> makeEgaMonths(ValueInterval interval, String duesgroup) throws BusinessDomainException
   {
      Map<Date, BigDecimal> result = new HashMap<Date, BigDecimal>();
      for (ValuePosition each : interval.getValuePositions())
      {
         Date from = DateHelper.getFirstDayOfMonth(each.getValidFrom());
         if (!result.containsKey(from))
         {
            ValueInterval ega = getEgaMkSys(getGroupindex(duesgroup));
            Date until = DateHelper.getLastDayOfMonth(from);
            BigDecimal payment = ega.calculate(from, until);
            result.put(from, payment);
         }
      }
      return result;
   }

   /**
    * Creates a 54.01 account for the whole month with the given EGA and flags it as a system
    * change or as EGA in BZ. Invalid accounts are discarded. The Dbme begin and end are cleared.
    * The account is added directly to mCreateds, bypassing splitting and Dbst creation.
    */
   private void makeEgaBeforeCalculation(Date month, BigDecimal ega, boolean systemChange) throws BusinessDomainException
   {
      Date from = DateHelper.getFirstDayOfMonth(month);
      Date until = DateHelper.getLastDayOfMonth(month);

      DEUVAccount account54 = new DEUVAccount();
      account54.init(this, from, until);
      account54.update(ega, "54.01");
      if (account54.isInvalid())
      {
         account54.makeReadOnly();
         return;
      }

      if (systemChange)
         account54.setSystemChangeEga(true);
      else
         account54.setEgaInBZ(true);
      account54.getDEUVDbme().setBeginn(null);
      account54.getDEUVDbme().setEnde(null);
      mCreateds.add(account54);
   }

   /**
    * Both dates are required. For every month from the month of validFrom on where the marker
    * positions sum to nonzero, the Stoerfall amount is reported with reason 55.01.
    */
   public void makeStoerfall(Date validFrom, Date validUntil) throws BusinessDomainException
   {
      if ((validFrom == null) || (validUntil == null))
         throw new IllegalArgumentException("Must not be null, arguments: " + validFrom + ", " + validUntil);
      if (getStoerfallMarkerPositions().isEmpty())
         return;
      Date first = DateHelper.getFirstDayOfMonth(validFrom);
      int count = PDateHelper.countAffectedMonths(validUntil, first);
      for (int i = 0; i < count; i++)
      {
         Date from = new VDate(first).addMonths(i).getDate();
         Date until = DateHelper.getLastDayOfMonth(from);
         if (!BigDecimalMapper.isZero(getStoerfallMarkerPositions().calculate(from, until)))
         {
            BigDecimal payment = getStoerfallPositions().calculate(from, until);
            makeSpecialMonth(from, until, payment, "55.01");
         }
      }
   }

   private void makeSpecialMonth(Date from, Date until, BigDecimal payment, String reason) throws BusinessDomainException
   {
      makeSpecialMonth(from, until, payment, reason, false);
   }

   /**
    * The payment is truncated first, and a truncated zero creates nothing. Accounts that are
    * invalid or already created with the same resume key are discarded. For a midijob from
    * mid-2019, Gleitzone becomes "1" if the untruncated payment lies between the low-wage limits
    * (both included) and "2" if it lies outside them, and EntgeltRb is set from
    * getPaymentRvMidijob.
    */
   private void makeSpecialMonth(Date from, Date until, BigDecimal payment, String reason, boolean considerMidijob) throws BusinessDomainException
   {
      BigDecimal paymentTruncated = DEUVAccount.truncate(payment);
      if (BigDecimalMapper.isZero(paymentTruncated))
         return;
      DEUVAccount account = new DEUVAccount();
      account.init(this, from, until);
      account.update(paymentTruncated, reason);
      if (!account.isInvalid() && !isCreated(account))
      {
         if (considerMidijob && DateHelper.afterOrEqual(from, DEUVAdvice.MID_OF_2019) && isMidijobRv(until))
         {
            SocialInsuranceTP siTp = mDEUVAdvice.getSocialInsuranceTP(from);

            BigDecimal min = siTp.getGlobal().getLowWageFrom();
            BigDecimal max = siTp.getGlobal().getLowWageUntil();
            boolean outside = false;
            if ((BigDecimalMapper.compareTo(payment, min) < 0) || (BigDecimalMapper.compareTo(payment, max) > 0))
               outside = true;
            DEUVDbme dbme = account.getDEUVDbme();
            dbme.setGleitzone(outside ? "2" : "1");
            dbme.setEntgeltRb(getPaymentRvMidijob(from, until));
         }
         addWithSplitting(account);
      }
      else
         account.makeReadOnly();
   }

   /**
    * Linear search of mCreateds by resume key.
    */
   private boolean isCreated(DEUVAccount a)
   {
      for (DEUVAccount each : mCreateds)
      {
         if (each.compareToResume(a) == 0)
            return true;
      }
      return false;
   }

   /**
    * Returns -1 when no insurance is valid at the date.
    */
   private int getGroupindex(Date validFrom) throws BusinessDomainException
   {
      int result = -1;
      Insurance insurance = getInsuranceOrNull(mEffectiveFrom, validFrom);
      if (insurance != null)
         result = getGroupindex(insurance.getDuesGroups());
      return result;
   }

   /**
    * Checks the second character, then the third, then the first. Examples: "1111", "6500" and
    * "0500" give 0, "0010" gives 1, "6000" gives 2 and "0000" gives 3.
    */
   private final static int getGroupindex(String duesgroups)
   {
      if (duesgroups.charAt(1) != '0')
         return 0;
      if (duesgroups.charAt(2) != '0')
         return 1;
      if (duesgroups.charAt(0) != '0')
         return 2;
      return 3;
   }

   /**
    * If a hidden absence exists and it does not end right before the leave, the disruption is
    * stored first and the leave starts after it. The leave then takes the open absence end, goes
    * through addCurrent, and the absence is cleared.
    */
   public void makeLeave(DEUVAccount leave) throws BusinessDomainException
   {
      if (isAbsenceHidden())
      {
         Date absenceFrom = DateHelper.tomorrow(mDisruption.getValidUntil());
         if (!DateHelper.equal(absenceFrom, leave.getValidFrom()))
         {
            mDisruption.makeSaveable();
            addCurrent(mDisruption);
            leave.setValidAfter(mDisruption.getValidUntil());
         }
      }
      leave.makeLeave(mAbsenceUntil);
      addCurrent(leave);
      mAbsenceUntil = null;
   }

   public Date getAbsenceUntil()
   {
      return mAbsenceUntil;
   }

   public void setAbsenceUntil(Date absenceUntil)
   {
      mAbsenceUntil = absenceUntil;
   }

   public void clearAbsenceUntil()
   {
      mAbsenceUntil = null;
   }

  public Date getPaymentFrom()
   {
      return mCurrent.getValidFrom();
   }

   /**
    * Moves the payment start to the day after the absence only if that day is later than the
    * current start; it never moves the start back.
    */
   public void setPaymentFromByAbsenceUntil()
   {
      if (mAbsenceUntil == null)
         return;
      Date afterAbsence = DateHelper.tomorrow(mAbsenceUntil);
      if (DateHelper.after(afterAbsence, mCurrent.getValidFrom()))
         setPaymentFrom(afterAbsence);
   }

   /**
    * Example: with absence until 31.01., a new start on 01.02. clears the absence, while a start
    * on 31.01. keeps it.
    */
   public void setPaymentFrom(Date nextBegin)
   {
      mCurrent.setValidFrom(nextBegin);
      if ((mAbsenceUntil != null) && DateHelper.after(nextBegin, mAbsenceUntil))
         mAbsenceUntil = null;
   }

   /**
    * True for dates more than one day after mJournalizedUntil; the day right after it still
    * counts.
    */
   public boolean ignoreFuture(Date validFrom)
   {
      Date after = DateHelper.tomorrow(mJournalizedUntil);
      if (DateHelper.compare(validFrom, after) > 0)
      {
         D.at(DateMapper.toString(validFrom) + " validFrom > journalizedUntil + 1 day");
         return true;
      }
      return false;
   }

   public Date getCalculationStart() throws BusinessDomainException
   {
      return mDEUVAdvice.getCalculationStart();
   }

   /**
    * The end is capped at the day after mJournalizedUntil. An absence starting on the 1st must
    * reach the same day one month later (01.03. needs 01.04.). An absence starting on another day
    * must reach the first day of the month two months on (10.03. needs 01.05.).
    */
   public boolean isCalendary(Date beginDate, Date dayAfter)
   {
      boolean result = false;
      Date checkEnd = DateHelper.min(dayAfter, DateHelper.tomorrow(mJournalizedUntil));
      VDate beginn = new VDate(beginDate);
      if ((beginn.getDay() == 1) && DateHelper.afterOrEqual(checkEnd, beginn.addMonths(1).getDate()))
         result = true;
      else if (DateHelper.afterOrEqual(checkEnd, DateHelper.getFirstDayOfMonth(beginn.addMonths(2).getDate())))
         result = true;
      return result;
   }

   public Date getDEUVStart()
   {
      return mDEUVAdvice.getDEUVStart();
   }

   /**
    * The later of the DEUV start and the first entry date.
    */
   private Date getFirstValidDate()
   {
      return DateHelper.max(getDEUVStart(), mEmployee.getMinimumDateOfEntry());
   }

   /**
    * Keeps the low-wage positions that overlap the span and have a nonzero result.
    */
   private ValueInterval getLowWagePositions(Date validFrom, Date validUntil) throws BusinessDomainException
   {
      List<ValuePosition> vps = new ArrayList<ValuePosition>();
      for (ValuePosition vp : getLowWagePositions().getValuePositions())
      {
         if (PDateHelper.isIntersection(vp.getValidFrom(), vp.getValidUntil(), validFrom, validUntil) && !BigDecimalMapper.isZeroOrNull(vp.getResult()))
         {
            vps.add(vp);
         }
      }
      return new ValueInterval(vps.toArray(new ValuePosition[vps.size()]));
   }

   /**
    * Returns "0" if the span has no low-wage pay. Otherwise it checks one month at a time: pay is
    * scaled to 30 social-insurance days, for example 1000 over 15 days becomes 1000 × 30 / 15 =
    * 2000, and pay from other employers is added. The first month outside the low-wage limits
    * gives "2", and "1" means every month was inside. A month with zero pay counts as outside
    * whenever the lower limit is above zero.
    */
   public String getLowWageType(Date validFrom, Date validUntil) throws BusinessDomainException
   {
      ValueInterval lowWageVi = getLowWagePositions(validFrom, validUntil);
      if (lowWageVi.isEmpty())
         return "0";

      boolean outside = false;
      Date from = validFrom;
      while (DateHelper.beforeOrEqual(from, validUntil))
      {
         SocialInsuranceTP siTp = mDEUVAdvice.getSocialInsuranceTP(from);

         BigDecimal min = siTp.getGlobal().getLowWageFrom();
         BigDecimal max = siTp.getGlobal().getLowWageUntil();
         Date until = DateHelper.getLastDayOfMonth(from);
         BigDecimal payment = lowWageVi.calculate(from, until);
         if (!BigDecimalMapper.isZeroOrNull(payment))
         {
            BigDecimal siDays = getSIDayPositions().calculate(ValueInterval.Field.FACTOR1, DateHelper.getFirstDayOfMonth(from), until);
            if (BigDecimalMapper.compareTo(THIRTY, siDays) != 0)
               payment = payment.multiply(THIRTY).divide(siDays, RoundingMode.HALF_UP);
            payment = payment.add(getOtherEmployerPositions().calculate(from, until));
         }
         if ((BigDecimalMapper.compareTo(payment, min) < 0) || (BigDecimalMapper.compareTo(payment, max) > 0))
         {
            outside = true;
            break;
         }
         // The first piece runs from validFrom to its month end, and every later piece starts on
         // the first of the month.
         from = PDateHelper.getFirstDayNextMonth(from);
      }
      if (outside)
         return "2";
      return "1";
   }

   /**
    * Adds up month pieces capped at validUntil. A piece with low-wage pay also gets the ATZ ZBE,
    * KUG and quarantine positions; a piece without it uses the payment positions for dues group
    * "0100", which is group index 0.
    */
   public BigDecimal getPaymentRvMidijob(Date validFrom, Date validUntil) throws BusinessDomainException
   {
      BigDecimal result = BigDecimal.ZERO;
      ValueInterval lowWageVi = getLowWagePositions(validFrom, validUntil);
      ValueInterval lowWageAdditionalVi = getAtzZbeAndKugPositions();
      ValueInterval viPayment = getPaymentPositions("0100");
      Date from = validFrom;
      while (DateHelper.beforeOrEqual(from, validUntil))
      {
         Date until = DateHelper.min(DateHelper.getLastDayOfMonth(from), validUntil);
         BigDecimal payment = lowWageVi.calculate(from, until);
         if (BigDecimalMapper.isZero(payment))
            payment = viPayment.calculate(from, until);
         else
            payment = payment.add(lowWageAdditionalVi.calculate(from, until));
         result = result.add(payment);
         from = PDateHelper.getFirstDayNextMonth(from);
      }
      return result;
   }

   /**
    * Starts on 1 January of the year containing the day before the DEUV start, or on the payment
    * start if that is later. Example: DEUV start 01.01.2024 gives 01.01.2023. A new account is
    * then tried on every distinct employment or insurance start strictly between that date and the
    * DEUV start, and the later one wins when it is an entry or its state differs.
    */
   public DEUVAccount makeContinuedDEUVBegin() throws BusinessDomainException
   {
      D.enter();
      Date validFrom = getDEUVStart();

      Date first = DateHelper.getFirstDayOfYear(new VDate(validFrom).addDays(-1).getDate());
      Date afterAbsence = getPaymentFrom();
      if ((afterAbsence != null) && DateHelper.after(afterAbsence, first))
         first = afterAbsence;
      DEUVAccount result = new DEUVAccount();
      result.init(this, first);
      result.create();
      List<Date> dates = new ArrayList<Date>();
      Employment[] es = mEmployee.getEmploymentHistory(mEffectiveFrom);
      for (int i = 0; i < es.length; ++i)
         insertBetween(dates, es[i].getValidFrom(), first, validFrom);
      Insurance[] is = mEmployee.getInsuranceHistory(mEffectiveFrom);
      for (int i = 0; i < is.length; ++i)
         insertBetween(dates, is[i].getValidFrom(), first, validFrom);
      for (Date date : dates)
      {
         result = checkChangeAdvice(result, date);
      }
      D.leave();
      return result;
   }

   /**
    * Keeps the list sorted and free of duplicates; dates equal to either bound are left out.
    */
   private void insertBetween(List<Date> dates, Date date, Date before, Date after)
   {
      if (!(DateHelper.after(date, before) && DateHelper.before(date, after)))
         return;
      int pos = Collections.binarySearch(dates, date);
      if (pos < 0)
      {
         pos = -pos - 1;
         dates.add(pos, date);
      }
   }

   /**
    * The candidate replaces the previous account, which is made read-only, when it could be
    * created and it is an entry or compareToOldState reports a difference. Otherwise the candidate
    * is discarded.
    */
   private DEUVAccount checkChangeAdvice(DEUVAccount previous, Date validFrom) throws BusinessDomainException
   {
      DEUVAccount result = new DEUVAccount();
      result.init(this, validFrom);
      if (result.create())
      {
         if (isEntryOrEntrySI(validFrom) || result.compareToOldState(previous))
         {
            previous.makeReadOnly();
            return result;
         }
      }
      result.makeReadOnly();
      return previous;
   }

   /**
    * True for a hidden absence when the date is not its start and the absence either lasts a
    * calendar span or ends on the withdrawal date.
    */
   public boolean isDisruption(Date validFrom) throws BusinessDomainException
   {
      if (!isAbsenceHidden())
         return false;
      Date absenceFrom = mDisruption.getValidAfter();
      if (DateHelper.equal(validFrom, absenceFrom))
         return false;
      return isCalendary(absenceFrom, DateHelper.tomorrow(mAbsenceUntil)) || isDateOfWithdrawal(mAbsenceUntil);
   }

   public boolean isLeavedOrInvalid()
   {
      return isLeaved() || mCurrent.isInvalid();
   }

   public boolean isCalendaryReason()
   {
      if (mDisruption == null)
         return false;
      return mDisruption.isCalendaryReason();
   }

   public DEUVRecipient getPromptRecipient() throws BusinessDomainException
   {
      return mDEUVAdvice.getPromptRecipient();
   }

   public boolean isPromptRequired(Date validFrom) throws BusinessDomainException
   {
      return getPlantOrCompanySettings(validFrom).getPromptDEUVAccount();
   }

   public boolean isInvalid()
   {
      return mCurrent.isInvalid();
   }

   public boolean isInvalidOrInsignificant()
   {
      return mCurrent.isInvalidOrInsignificant();
   }

   /**
    * Copies the disruption's reasons onto the payment when both start on the same day and the
    * absence lasts at least until one month after the payment's end.
    */
   public void makeAnnualDisruption(DEUVAccount payment)
   {
      Date minimumAbsence = new VDate(payment.getValidUntil()).addMonths(1).getDate();
      if ((mDisruption == null) || !DateHelper.equal(mDisruption.getValidFrom(), payment.getValidFrom()) || DateHelper.before(mAbsenceUntil, minimumAbsence))
         return;
      payment.setLongReasonOfDeliv(mDisruption.getLongReasonOfDeliv());
      payment.setReasonOfDelivery(mDisruption.getReasonOfDelivery());
   }

   public String getInsuranceNo()
   {
      return mPersonalCurrentData.getInsuranceNo();
   }

   public DEUVDbna fill(DEUVDbna dbna, Date validFrom)
   {
      // "A" marks a name change through marriage at that date; otherwise the field is cleared.
      dbna.setAenderung(isMarriage(validFrom) ? "A" : null);
      return mPersonalCurrentData.fill(dbna);
   }

   public DEUVDbgb fill(DEUVDbgb dbgb)
   {
      return mPersonalCurrentData.fill(dbgb);
   }

   public Date getValidAfter()
   {
      return mCurrent.getValidAfter();
   }

   /**
    * True only for 01.01.2008 together with the single company that has this fixed object id.
    */
   public boolean isEntryAs13(Date validFrom)
   {
      if (!DateHelper.equal(DateMapper.toDate("2008-01-01"), validFrom))
         return false;
      if (!"243939204663955438".equals(mEmployee.getPCompany().getObjectid()))
         return false;

      return true;
   }

   public DEUVDban fill(DEUVDban dban)
   {
      return mPersonalCurrentData.fill(dban);
   }

   /**
    * Checks Stoerfall months from mCurrent's validAfter through mJournalizedUntil; without a
    * validAfter nothing is done.
    */
   public void makeStoerfall() throws BusinessDomainException
   {
      Date validAfter = mCurrent.getValidAfter();
      if (validAfter == null)
         return;
      makeStoerfall(validAfter, mJournalizedUntil);
   }

   private ValueInterval getStoerfallMarkerPositions() throws BusinessDomainException
   {
      if (mStoerfallMarkerPositions == null)
      {
         // Index 0 of the Stoerfall value types gives the marker and index 1 the amount.
         ValueType[] vts = mDEUVAdvice.getStoerfallValueTypes();
         Criterion filters = createValuePositionFilterStruct(vts[0]);
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filters);
         mStoerfallMarkerPositions = new ValueInterval(vps);
      }
      return mStoerfallMarkerPositions;
   }

   private ValueInterval getStoerfallPositions() throws BusinessDomainException
   {
      if (mStoerfallPositions == null)
      {
         ValueType[] vts = mDEUVAdvice.getStoerfallValueTypes();
         Criterion filters = createValuePositionFilterStruct(vts[1]);
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filters);
         mStoerfallPositions = new ValueInterval(vps);
      }
      return mStoerfallPositions;
   }

   private ValueInterval getDifferencePositions() throws BusinessDomainException
   {
      if (mDifferencePositions == null)
      {
         Criterion filters = createValuePositionFilterStruct(mDEUVAdvice.getDifferenceValueTypes());
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filters);
         mDifferencePositions = new ValueInterval(vps);
      }
      return mDifferencePositions;
   }

   private ValueInterval getAtzZbeAndKugPositions() throws BusinessDomainException
   {
      if (mAtzZbeAndKugPositions == null)
      {
         Criterion filters = Restrictions.disjunction(createValuePositionFilterStruct(mDEUVAdvice.getAtzZBbeValueTypes()), createValuePositionFilterStruct(mDEUVAdvice.getKugValuesTypes()),
            createValuePositionFilterStruct(mDEUVAdvice.getQuarantineValuesTypes()));
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filters);
         mAtzZbeAndKugPositions = new ValueInterval(vps);
      }
      return mAtzZbeAndKugPositions;
   }

   public ValueInterval getMbbglPositions() throws BusinessDomainException
   {
      if (mMbbglPositions == null)
      {
         Criterion filters = createValuePositionFilterStruct(mDEUVAdvice.getMbbglGfBValueTypes());
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filters);
         mMbbglPositions = new ValueInterval(vps);
      }
      return mMbbglPositions;
   }

   public ValueInterval getVoluntaryHIPositions() throws BusinessDomainException
   {
      if (mVoluntaryHIPositions == null)
      {
         Criterion filters = createValuePositionFilterStruct(mDEUVAdvice.getVoluntaryHIValueTypes());
         ValuePosition[] vps = ValuePositionPersistencyManager.query(null, filters);
         mVoluntaryHIPositions = new ValueInterval(vps);
      }
      return mVoluntaryHIPositions;
   }

   public BigDecimal getMinPaymentGfB(Date validTP) throws BusinessDomainException

   {
      SocialInsuranceTP siTp = mDEUVAdvice.getSocialInsuranceTP(validTP);
      return siTp.getGlobal().getMinimumCalculationBasisForLowIncomeEarnersAmount();
   }

   /**
    * Reads the employment at the latest effective state. The plant settings valid at that date are
    * used if present, otherwise the company settings.
    */
   private Settings getPlantOrCompanySettings(Date validFrom) throws BusinessDomainException
   {
      Employment em = mEmployee.getEmployment(VDate.getDateMax(), validFrom);

      Plant plant = em.getPlant();
      if (plant != null)
      {
         PlantSettings ps = plant.getPlantSettingOrNull(VDate.getDateMax(), validFrom);
         if (ps != null)
            return ps.getSettings();
      }
      PCompany pc = mEmployee.getPCompany();
      CompanySettings cs = pc.getCompanySettings(VDate.getDateMax(), validFrom);
      return cs.getSettings();
   }

   /**
    * Keeps the run's earlier key once the run from begin to this item already passes the limit of
    * the item's key class; otherwise the run takes the item's key.
    */
   private String getKeyAtLimit(DEUVAbsentTime at, Date begin, String oldKey)
   {
      if (isCalendary(at.getDEUVAbsentTimeKey()) && isCalendary(begin, at.getValidFrom()))
         return oldKey;
      else if (isMonthlimit(at.getDEUVAbsentTimeKey()) && isMonthlimit(begin, at.getValidFrom()))
         return oldKey;
      return at.getDEUVAbsentTimeKey();
   }

   private boolean isMonthlimit(Date begin, Date after)
   {
      return getTimeMonth(begin, after) != null;
   }

   public boolean isEmployee(int personnelNumber)
   {
      return mEmployee.getPersonnelnumber() == personnelNumber;
   }

   /**
    * An invalid start date disables pension paying.
    */
   public boolean isPensionPayingEnabled(Date validFrom)
   {
      Date start = mDEUVAdvice.getPensionPayingStart();
      if (DateHelper.validate(start))
      {
         return DateHelper.afterOrEqual(validFrom, start);
      }
      else
         return false;
   }

   /**
    * Linear search for an interruption-start trigger on exactly that date.
    */
   public boolean isBeginDisruption(Date validFrom)
   {
      for (DEUVTrigger each : mDEUVTriggers)
      {
         if ((each.getTypeOfDeuvTrigger() == TypeOfDeuvTriggerEnum.UNTERBRECHUNG_BEGINN) && DateHelper.equal(each.getValidFrom(), validFrom))
            return true;
      }
      return false;
   }

   public ValueInterval getSIDayPositions() throws BusinessDomainException
   {
      if (mSIDayPositions != null)
         return mSIDayPositions;
      Criterion filters = createValuePositionFilterStruct(mDEUVAdvice.getSIDaysValueType());
      Validityable[] vps = ValuePositionPersistencyManager.query(null, filters);
      mSIDayPositions = new ValueInterval(vps);
      return mSIDayPositions;
   }

   /**
    * Widens the span to whole months and is true when the social-insurance days sum to zero.
    */
   public boolean isSocialInsuranceFree(Date validFrom, Date validUntil) throws BusinessDomainException
   {
      Date from = DateHelper.getFirstDayOfMonth(validFrom);
      Date until = DateHelper.getLastDayOfMonth(validUntil);
      return BigDecimalMapper.isZero(getSIDayPositions().calculate(ValueInterval.Field.FACTOR1, from, until));
   }

   private boolean isSocialInsFreeMonth(Date month) throws BusinessDomainException
   {
      return isSocialInsuranceFree(month, month);
   }

   /**
    * True for the Gleitzone special category without the transition-by-31.12.2022 flag, so the
    * midijob rules apply rather than Bestandsschutz 2022.
    */
   private boolean isMidijobRv(Date validTP)
   {
      boolean result = false;
      Insurance insurance = getInsuranceOrNull(mEffectiveFrom, validTP);
      if (insurance != null)
         result = (insurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_GLEITZONENREGELUNG) && !insurance.getUseTransitionBy31122022();
      return result;
   }

   /**
    * From 2022, for person group 110 with reason 10, the result is 1 when the insurance names a
    * legal health fund and 2 otherwise, including when no insurance exists; in every other case it
    * is 0.
    */
   public int getKennzkv(DEUVAccount account)
   {
      int result = 0;
      if (DateHelper.afterOrEqual(account.getValidFrom(), DEUVAdvice.START_OF_2022) && (account.getPersongroup() == PGS_110)
            && (account.getReasonOfDelivery() == REASON_10))
      {
         Insurance insurance = getInsuranceOrNull(getEffectiveAfterJournalize(), account.getValidDate());
         if ((insurance != null) && (insurance.getLegalHealthFund() != null))
            result = 1;
         else
            result = 2;
      }
      return result;
   }

   /**
    * Adds a DBST block for person group 109 when the receiving company number is the minijob one.
    * Non-entry accounts qualify from 2022 on, or with reason 50 on 31.12.2021. Reason 56 is left
    * out. The tax type is 1 for the flat-rate single minijob tax and 0 otherwise; the tax number
    * comes from the company plant and the identification number from the latest tax record.
    */
   public void createDeuvDbst(DEUVAccount account) throws BusinessDomainException
   {
      Date validTP = account.getValidDate();
      if (account.getPersongroup() == DEUVEmployee.PGS_109 && mDEUVAdvice.isMinijobStdCompanyNo(account.getDEUVDsme().getBbnrEmpfaenger()) &&
            (DateHelper.afterOrEqual(validTP, DEUVAdvice.START_OF_2022) || 
            (account.getReasonOfDelivery() == DEUVEmployee.REASON_50 && DateHelper.equal(validTP, DateHelper.yesterday(DEUVAdvice.START_OF_2022)))) && !account.isEntry())
      {
         if (account.getReasonOfDelivery() == DEUVEmployee.REASON_56)
            return;
         DEUVDbst dbst = account.getDEUVDsme().createDbst();
         account.setDeuvDbst(dbst);
         Tax tax = mEmployee.getTaxOrNull(mEffectiveFrom, validTP);
         if (tax != null && tax.getTaxacation() == TaxacationEnum.TE_PAUSCHAL_EINHEITLICHE_PAUSCHSTEUER_GFB)
            dbst.setSteuerart(1);
         else 
            dbst.setSteuerart(0);
         dbst.setStag(getEECompanyPlant(mEmployee, validTP).getCompanyTaxNumber());
         tax = mEmployee.getTaxOrNull(VDate.getDateMax(), VDate.getDateMax());
         if (tax != null)
            dbst.setIdnran(tax.getTin());
      }
   }
   
   /**
    * The order matters: EGA in absence months, EGA Mk, the separate reason-54 EGA, then the
    * collected EGA-in-BZ amounts in their last employment month. After that every payment is
    * truncated and copied to the Dbme pay, so later steps see final amounts.
    */
   public void processEgas() throws BusinessDomainException
   {
      Map<Date, BigDecimal> egaBz = makeEgaInAbsence();
      makeEgaMk();
      makeEgaSeparateGd54();
      for (Map.Entry<Date, BigDecimal> each : egaBz.entrySet())
      {
         Date lastEmploymentDate = each.getKey();
         makeSpecialMonth(DateHelper.getFirstDayOfMonth(lastEmploymentDate), DateHelper.getLastDayOfMonth(lastEmploymentDate), each.getValue(), "54.01");
      }
      for (DEUVAccount account : mCreateds)
      {
         if (account.getDEUVDbme() != null)
         {
            account.setPayment(DEUVAccount.truncate(account.getPayment()));
            account.getDEUVDbme().setEntgelt(account.getPayment());
         }
      }
   }

   /**
    * Looks at withdrawal accounts (reason 30 from the separate-EGA start, or reason 49) in months
    * with social-insurance days, with a matching reference and a payment of at least 1.00. The
    * current EGA of the end month is compared with the EGA the reference was built on, less any
    * EGA already split off in an earlier 54 account. A positive truncated difference is moved into
    * a new 54 account.
    */
   private void makeEgaSeparateGd54() throws BusinessDomainException
   {
      for (DEUVAccount each : getEgaSeparateGd54Accounts())
      {
         Date egaSeparateMonth = DateHelper.getFirstDayOfMonth(each.getValidUntil());
         DEUVAccount reference = findReference(each);
         if (reference != null && isGreaterOrEqualOneCent(each.getPayment()))
         {
            BigDecimal currentEga = getEgaPositions(getGroupindex(each.getValidUntil())).calculate(egaSeparateMonth, each.getValidUntil());
            if (!BigDecimalMapper.isZero(currentEga))
            {
               BigDecimal oldEga = getReferenceEga(reference, egaSeparateMonth, each.getValidUntil());
               DEUVAccount reference54 = findReference54(reference);
               if (reference54 != null)
               {
                  // If the 54 reference is not newer than the payment reference, its split-off EGA
                  // is subtracted from the old EGA. Otherwise the old EGA is read as of the 54
                  // reference's state before subtracting.
                  if (DateHelper.beforeOrEqual(reference54.getEffectiveFrom(), reference.getEffectiveFrom()))
                  {
                     oldEga = oldEga.subtract(getSeparatedEga(reference54));
                  }
                  else
                  {
                     oldEga = getReferenceEga(reference54, egaSeparateMonth, each.getValidUntil());
                     oldEga = oldEga.subtract(getSeparatedEga(reference54));
                  }
               }
               BigDecimal difference = currentEga.subtract(oldEga);
               if (DEUVAccount.truncate(difference).signum() == 1)
               {
                  makeEgaSeparateGd54(each, egaSeparateMonth, difference);
               }
            }
         }
      }
   }

   /**
    * The old 54 payment minus the part that was EGA in BZ for its month, as of its effective
    * state; results below 1.00 count as zero.
    */
   private BigDecimal getSeparatedEga(DEUVAccount reference54) throws BusinessDomainException
   {
      BigDecimal result = reference54.getPayment();
      if (isGreaterOrEqualOneCent(result))
      {
         Map<Date, BigDecimal> egas = getEgaInBz(reference54.getEffectiveFrom());
         BigDecimal egaInBz = egas.get(reference54.getValidFrom());
         if (egaInBz != null)
            result = result.subtract(egaInBz);
      }
      return isGreaterOrEqualOneCent(result) ? result : BigDecimal.ZERO;
   }

   /**
    * Rebuilds the EGA-in-BZ amounts as of an earlier effective state, keyed by the first day of
    * the last employment month, unlike makeEgaInAbsence, which keys by the exact day.
    */
   private Map<Date, BigDecimal> getEgaInBz(Date effectiveTimePoint) throws BusinessDomainException
   {
      Map<Date, BigDecimal> egaBz = new HashMap<Date, BigDecimal>();
      Order[] sort = { Order.asc("validfrom") };
      ValueType valueType = mDEUVAdvice.getValueType(130200);
      Criterion filter = createValuePositionFilterStruct(valueType, effectiveTimePoint);
      for (ValuePosition valuePosition : ValuePositionPersistencyManager.query(sort, filter))
      {
         Date from = DateHelper.getFirstDayOfMonth(valuePosition.getValidFrom());
         Date until = DateHelper.getLastDayOfMonth(from);
         if (isSocialInsuranceFree(from, until) && isCompleteWithdrawalByAbsence(from, until))
         {
            int index = getGroupindex(from);
            if (index >= 0)
            {
               BigDecimal payment = getEgaPositions(index, effectiveTimePoint).calculate(from, until);
               if (!BigDecimalMapper.isZero(payment))
               {
                  Date lastEmploymentDate = getLastEmploymentDate(from);
                  if (lastEmploymentDate != null)
                  {
                     Date lastEmploymentMonth = DateHelper.getFirstDayOfMonth(lastEmploymentDate);
                     if (egaBz.containsKey(lastEmploymentMonth))
                     {
                        payment = payment.add(egaBz.get(lastEmploymentMonth));
                     }
                     egaBz.put(lastEmploymentMonth, payment);
                  }
               }
            }
         }
      }
      return egaBz;
   }

   /**
    * Groups EGA Mk positions by period and takes the amount for the group valid at the period end.
    * Periods ending before 2015 go to checkOldAccounts. If the newest created payment for a period
    * is a withdrawal (reason 30), the EGA is added to those payments unless the period is free of
    * social insurance, in which case it is dropped. Any other period gets a 54.01 account.
    */
   private void makeEgaMk() throws BusinessDomainException
   {
      ValueInterval egaMkSv = getEgaMk();
      Map<DateInterval, BigDecimal> egaMks = new HashMap<DateInterval, BigDecimal>();
      for (ValuePosition vp : egaMkSv.getValuePositions())
      {
         DateInterval period = new DateInterval(vp.getValidFrom(), vp.getValidUntil());
         if (!egaMks.containsKey(period))
         {
            ValueInterval egaMk = getEgaMk(getGroupindex(vp.getValidUntil()));
            BigDecimal payment = egaMk.calculate(period.getValidFrom(), period.getValidUntil());
            egaMks.put(period, payment);
         }
      }
      for (Map.Entry<DateInterval, BigDecimal> each : egaMks.entrySet())
      {
         if (!BigDecimalMapper.isZero(each.getValue()))
         {
            Date validfrom = each.getKey().getValidFrom();
            Date validuntil = each.getKey().getValidUntil();
            if (DateHelper.before(validuntil, DEUVAdvice.START_OF_2015))
            {
               checkOldAccounts(each);
               continue;
            }
            List<DEUVAccount> createds = getCreatedForPeriod(each.getKey());
            if (!createds.isEmpty() && (createds.get(0).getReasonOfDelivery() == DEUVEmployee.REASON_30))
            {
               if (!isSocialInsuranceFree(validfrom, validuntil))
               {
                  for (DEUVAccount account : createds)
                  {
                     BigDecimal payment = account.getPayment().add(each.getValue());
                     account.setPayment(payment);
                     account.updateDbme();
                  }
               }
               continue;
            }
            makeSpecialMonth(DateHelper.getFirstDayOfMonth(validfrom), DateHelper.getLastDayOfMonth(validuntil), each.getValue(), "54.01");
         }
      }
      // System-change EGA needs a carried-forward social-insurance record, and its dues group
      // chooses the group index.
      ValueInterval egaSystemChange = getEgaMkSys();
      if (!egaSystemChange.isEmpty())
      {
         EECarriedForwardSystemSI cfi = EECarriedForwardSystemSI.getEECarriedForwardSystemSI(mEmployee);
         if (cfi != null)
         {
            Map<Date, BigDecimal> egaMonths = makeEgaMonths(egaSystemChange, cfi.getDuesGroups());
            for (Map.Entry<Date, BigDecimal> each : egaMonths.entrySet())
            {
               BigDecimal ega = each.getValue();
               if (!BigDecimalMapper.isZero(ega))
               {
                  makeEgaBeforeCalculation(each.getKey(), each.getValue(), true);
               }
            }
         }
      }
   }

   /**
    * With no reference, the whole amount becomes a 54 account. A reference with reason 30 gets the
    * whole amount as a correction to the payments. Otherwise current and old EGA are compared: if
    * they differ, the amount goes into a 54 account. If they are equal, the earlier 54 payment is
    * reported again and the rest is a correction. Example: amount 300, equal EGA and an earlier 54
    * of 100 give a new 54 of 100 and +200 on the payments.
    */
   private void checkOldAccounts(Map.Entry<DateInterval, BigDecimal> each) throws BusinessDomainException
   {
      DateInterval period = each.getKey();
      List<DEUVAccount> createds = getCreatedForPeriod(period);
      if (!createds.isEmpty())
      {
         DEUVAccount reference = findReference(createds.get(0));
         BigDecimal ega54 = BigDecimalMapper.ZERO;
         BigDecimal egaCorretion = BigDecimalMapper.ZERO;
         if (reference != null)
         {
            if (reference.getReasonOfDelivery() != REASON_30)
            {
               BigDecimal currentEga = getEgaPositions(getGroupindex(period.getValidUntil())).calculate(period.getValidFrom(), period.getValidUntil());
               BigDecimal oldEga = getReferenceEga(reference, period);
               DEUVAccount reference54 = findReference54(reference);
               if (reference54 != null && DateHelper.after(reference54.getEffectiveFrom(), reference.getEffectiveFrom()))
               {
                  oldEga = oldEga.add(reference54.getPayment());
               }
               switch (BigDecimalMapper.compareTo(currentEga, oldEga))
               {
               case -1:
               case 1:
                  ega54 = each.getValue();
                  egaCorretion = each.getValue().subtract(ega54);
                  break;
               case 0:
                  if (reference54 != null)
                     ega54 = reference54.getPayment();
                  egaCorretion = each.getValue().subtract(ega54);
               }
            }
            else
               egaCorretion = each.getValue();
         }
         else
         {
            ega54 = each.getValue();
         }
         if (!BigDecimalMapper.isZero(ega54))
            makeSpecialMonth(DateHelper.getFirstDayOfMonth(period.getValidFrom()), DateHelper.getLastDayOfMonth(period.getValidUntil()), ega54, "54.01");
         if (!BigDecimalMapper.isZero(egaCorretion))
         {
            for (DEUVAccount account : createds)
            {
               BigDecimal payment = account.getPayment().add(egaCorretion);
               account.setPayment(payment);
               account.updateDbme();
            }
         }
      }
   }

   /**
    * Returns the first reference with the same resume key, or null.
    */
   private DEUVAccount findReference(DEUVAccount account) throws BusinessDomainException
   {
      for (DEUVAccount each : getReferences())
      {
         if (account.compareToResume(each) == 0)
            return each;
      }
      return null;
   }

   private BigDecimal getReferenceEga(DEUVAccount reference, DateInterval period) throws BusinessDomainException
   {
      return getReferenceEga(reference, period.getValidFrom(), period.getValidUntil());         
   }
   
   /**
    * Reads the EGA as of the later of the reference's effective date and its end, which is the
    * data state that reference was built on.
    */
   private BigDecimal getReferenceEga(DEUVAccount reference, Date validFrom, Date validUntil) throws BusinessDomainException
   {
      Date effectiveOld = DateHelper.max(reference.getEffectiveFrom(), reference.getValidUntil());
      return getEgaPositions(getGroupindex(validUntil), effectiveOld).calculate(validFrom, validUntil);
   }
         
   /**
    * Returns the first reference with reason 54 that ends on the last day of the account's end
    * month.
    */
   private DEUVAccount findReference54(DEUVAccount account) throws BusinessDomainException
   {
      for (DEUVAccount each : getReferences())
      {
         if ((each.getReasonOfDelivery() == 54) && DateHelper.equal(each.getValidUntil(), DateHelper.getLastDayOfMonth(account.getValidUntil())))
         {
            return each;
         }
      }
      return null;
   }

   /**
    * Searches backwards from the newest created account for a payment that overlaps the period and
    * either starts by the first of its end month or has a nonzero payment. It also collects the
    * accounts directly before it that have the same span but another health fund company number,
    * and stops at the first that does not.
    */
   private List<DEUVAccount> getCreatedForPeriod(DateInterval period)
   {
      List<DEUVAccount> result = new ArrayList<DEUVAccount>();
      ListIterator<DEUVAccount> iterator = mCreateds.listIterator(mCreateds.size());
      while (iterator.hasPrevious())
      {
         DEUVAccount current = iterator.previous();
         if (current.isPayment() && period.isIntersection(current.getValidFrom(), current.getValidUntil())
               && (!DateHelper.after(current.getValidFrom(), DateHelper.getFirstDayOfMonth(current.getValidUntil())) ||
                  !BigDecimalMapper.isZero(current.getPayment())))
         {
            result.add(current);
            while (iterator.hasPrevious())
            {
               DEUVAccount previous = iterator.previous();
               if (DateHelper.equal(current.getValidFrom(), previous.getValidFrom()) &&
                     DateHelper.equal(current.getValidUntil(), previous.getValidUntil()) &&
                     !current.getDEUVDsme().getBbnrKrankenkasse().equals(previous.getDEUVDsme().getBbnrKrankenkasse()))
               {
                  result.add(previous);
               }
               else
                  break;
            }
            break;
         }
      }
      return result;
   }

   /**
    * Compares with 1.00, that is one whole unit.
    */
   private boolean isGreaterOrEqualOneCent(BigDecimal ega)
   {
      return BigDecimalMapper.compareTo(ega, BigDecimal.ONE.setScale(2)) >= 0;
   }

   /**
    * Creates a 54.01 account for the month with the given EGA and lowers the source account's
    * payment by the truncated EGA. A splitting account with a TOHF_KNAPPSCHAFT recipient gets a
    * splitting 54 account. A TOHF_VERSORGUNG recipient is copied and the 54 account is marked
    * pension-paying.
    */
   private void makeEgaSeparateGd54(DEUVAccount account, Date validDate, BigDecimal ega) throws BusinessDomainException
   {
      Date from = DateHelper.getFirstDayOfMonth(validDate);
      Date until = DateHelper.getLastDayOfMonth(validDate);
      DEUVAccount account54 = new DEUVAccount();
      account54.init(this, from, until);
      account54.update(ega, "54.01");
      if (account54.isInvalid())
      {
         account54.makeReadOnly();
         return;
      }
      if (account.isSplitting() && (account.getDEUVRecipient().getTypeOfHealthFund() == TypeOfHealthFundEnum.TOHF_KNAPPSCHAFT))
         account54.updateSplitting();

      if (account.getDEUVRecipient().getTypeOfHealthFund() == TypeOfHealthFundEnum.TOHF_VERSORGUNG)
      {
         account54.setDEUVRecipient(account.getDEUVRecipient());
         account54.updatePensionPayingInstitution();
      }
      mCreateds.add(account54);
      BigDecimal payment = account.getPayment().subtract(DEUVAccount.truncate(ega));
      account.setPayment(payment);
      account.updateDbme();
   }

   private List<DEUVAccount> getEgaSeparateGd54Accounts() throws BusinessDomainException
   {
      List<DEUVAccount> results = new ArrayList<DEUVAccount>();
      for (DEUVAccount each : mCreateds)
      {
         if (isEgaSeparateGd54(each) && !isSocialInsFreeMonth(each.getValidUntil()))
            results.add(each);
      }
      return results;
   }

   /**
    * Reason 30 counts only from the separate-EGA start date; reason 49 counts at any date.
    */
   public boolean isEgaSeparateGd54(DEUVAccount account)
   {
      return ((DateHelper.afterOrEqual(account.getValidUntil(), DEUVAccount.BEGIN_OF_SEPARATE_EGA_GD54) && (account.getReasonOfDelivery() == REASON_30)) || (account.getReasonOfDelivery() == REASON_49));
   }

   /**
    * On an entry on the first entry date, the one predecessor linked to this employee as successor
    * is used, with its insurance on the day before. On the last withdrawal date, the one successor
    * is used, with its insurance on the day after. No link, or more than one, gives null.
    */
   public Insurance getSplittedInsurance(Date insuranceDate, boolean entry)
   {
      Employee splitEmployee = null;
      if (entry)
      {
         if (DateHelper.equal(insuranceDate, getEmployee().getMinimumDateOfEntry()))
         {
            EESuccessor[] successor = getEESuccessorPM().query(null, Restrictions.eq("OIDSUCCESSOR", getEmployee().getObjectid()));
            if (successor.length == 1)
               splitEmployee = successor[0].getEmployee();
         }
      }
      else
      {
         if (DateHelper.equal(insuranceDate, getEmployee().getLastDateOfWithdrawal()))
         {
            EESuccessor[] successor = getEESuccessorPM().query(null, Restrictions.eq("OIDEMPLOYEE", getEmployee().getObjectid()));
            if (successor.length == 1)
               splitEmployee = successor[0].getSuccessor();
         }
      }
      Insurance result = null;
      if (splitEmployee != null)
      {
         Date splitDate;
         if (entry)
            splitDate = DateHelper.yesterday(insuranceDate);
         else
            splitDate = DateHelper.tomorrow(insuranceDate);
         result = splitEmployee.getInsuranceHistory().getItemOrNull(mEffectiveFrom, splitDate);
      }
      return result;
   }

   /**
    * Compares the linked employee's insurance with this one: 1 if the health fund differs, 2 if
    * the dues groups differ, 3 if the person group, recipient or law area differs, 0 if none of
    * these differ. An insurance must exist at the date.
    */
   public int reasonBy(Insurance splitted, Date insuranceDate, boolean entry)
   {
      Insurance insurance = getInsuranceOrNull(mEffectiveFrom, insuranceDate);
      // health fund differs
      if (!equals(splitted.getHealthFund(), insurance.getHealthFund()))
         return 1;
      // dues groups differ
      if (CompareToOldUtil.isDifferent(splitted.getDuesGroups(), insurance.getDuesGroups()))
         return 2;
      // person group or recipient differs
      if (CompareToOldUtil.isDifferent(splitted.getPersonGroup(), insurance.getPersonGroup()))
         return 3;
      if (!equals(splitted.getRecipient(), insurance.getRecipient()))
         return 3;

      Date splitDate;
      if (entry)
         splitDate = DateHelper.yesterday(insuranceDate);
      else
         splitDate = DateHelper.tomorrow(insuranceDate);

      String lawArea = getLawArea(getEmployee(), insuranceDate);
      String lawAreaSplitted = getLawArea(splitted.getEmployee(), splitDate);
      // Rechtskreis Neubegruendung
      if (CompareToOldUtil.isDifferent(lawArea, lawAreaSplitted))
         return 3;
      return 0;
   }

   /**
    * Two nulls count as equal; a single null does not equal anything.
    */
   private boolean equals(Object value1, Object value2)
   {
      if (value1 == value2)
         return true;
      return (value1 != null) && value1.equals(value2);
   }

   public boolean isPGSIncluded(int pgsToCheck, int... validPgs)
   {
      for (int pgs : validPgs)
      {
         if (pgsToCheck == pgs)
            return true;
      }
      return false;
   }

   private String getLawArea(Employee employee, Date validDate)
   {
      return getEECompanyPlant(employee, validDate).getLawArea();
   }

   /**
    * Sets the bean from UtilitiesManager to the given employee and date, with mEffectiveFrom as
    * the effective time point.
    */
   private IEECompanyPlant getEECompanyPlant(Employee employee, Date validDate)
   {
      IEECompanyPlant companyPlant = UtilitiesManager.getBean("eeCompanyPlant", IEECompanyPlant.class);
      companyPlant.setEmployee(employee);
      companyPlant.setEffectiveFrom(getEffectiveFrom());
      companyPlant.setValidFrom(validDate);
      return companyPlant;
   }
   
   public boolean getDeclarationByBreak()
   {
      DEUVSenderTP tp = mDEUVAdvice.getDEUVSenderTP();
      return tp.getDeclarationByBreak();
   }

   public Date getCalculationHistoric() throws BusinessDomainException
   {
      return mDEUVAdvice.getCalculationHistoric();
   }
   
   /**
    * A read-only live view: it shows later changes that makeResults makes to mResults.
    */
   public Collection<DEUVAccount> getResult()
   {
      return Collections.unmodifiableCollection(mResults);
   }

   private IEESuccessorPersistencyManager getEESuccessorPM()
   {
      return UtilitiesManager.getBean("eeSuccessorPersistencyManager", IEESuccessorPersistencyManager.class);
   }

   private final static IRvbeaDxarPersistencyManager getRvbeaDxarPM()
   {
      return UtilitiesManager.getBean("rvbeaDxarPersistencyManager", IRvbeaDxarPersistencyManager.class);
   }

   @Override
   public String toString()
   {
      StringBuffer b = new StringBuffer(80);
      b.append(getClass().getSimpleName());
      b.append('[').append(mEmployee);
      b.append(',').append(mDEUVTriggers);
      b.append(',').append(mCurrent);
      b.append(',').append(mCreateds);
      b.append(']');
      return b.toString();
   }

}
