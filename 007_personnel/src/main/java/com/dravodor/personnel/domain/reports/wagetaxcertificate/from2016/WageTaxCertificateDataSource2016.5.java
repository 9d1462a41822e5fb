package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntryComparator;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.EECarriedForwardZVK;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBMonate;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateContainerQueries;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateSubReport;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.mapper.WTCExceptionMapper;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface {

   private static final    BigDecimal                  EINHUNDERT              = BigDecimal.valueOf( 100 );
   private                 LStBMonate                  mLStBMonate;
   protected final         boolean                     mInternalUse;
   private final           Date                        mForEffectiveDate;
   protected               String                      mEmployeeName           = "";
   protected               String                      mEmployeeFirstName      = "";
   protected               Date                        mEmploymentStartDate;
   private                 BigDecimal                  FIELD_AGAGesRV          = ZERO2;          // Summe AG-Anteile zur gesetzL. Rentenversicherung
   private                 BigDecimal                  FIELD_AGABerufVersorg   = ZERO2;          // Summe AG-Anteile zur Versorg. berufsständ. Art
   private                 BigDecimal                  FIELD_ANAGesRV          = ZERO2;          // Summe AN-Anteile zur gesetzl. Rentenversicherung (ohne Anteile zur Berufsversorgung)
   private                 BigDecimal                  FIELD_ANABerufVersorg   = ZERO2;          // Summe AN-Anteile zur Versorg. berufsständ. Art
   private                 BigDecimal                  FIELD_KV_ANA            = ZERO2;          // Stpfl. Krankenversicherung - Arbeitnehmeranteil
   private                 BigDecimal                  FIELD_PV_ANA            = ZERO2;          // Stpfl. Pflegeversicherung - Arbeitnehmeranteil
   private                 BigDecimal                  FIELD_AV_ANA            = ZERO2;          // Nachrichtlich: Aufgenommener Arbeitnehmeranteil zur Arbeitslosenversicherung
   private                 BigDecimal                  FIELD_Kammerbeitrag_Bremen = ZERO2;          // Kammerbeitrag Bremen
   private                 BigDecimal                  FIELD_Kammerbeitrag_Saarland = ZERO2;          // Kammerbeitrag Saarland
   private                 BigDecimal                  FIELD_Fahrtkosten_Auswaertstaetigkeit = ZERO2;          // Steuerfreie Fahrtkosten bei Auswärtstätigkeit
   private                 BigDecimal                  FIELD_AGA_Zusatzversorgung = ZERO2;         // Stpfl. AG-Anteil zur Zusatzversorgung
   private                 BigDecimal                  FIELD_ANA_Zusatzversorgung = ZERO2;         // Stpfl. AN-Anteil zur Zusatzversorgung
   private                 List<String>                FIELD_Zusatztext        = new ArrayList<>();
   private                 List<String>                FIELD_Zusatzbetrag      = new ArrayList<>();
   private                 BigDecimal                  mBeitragspflichtigZVKUmlageAGA      = BigDecimal.ZERO;
   private                 BigDecimal                  mSteuerfreiZVKUmlageAGA             = BigDecimal.ZERO;
   private                 BigDecimal                  mPauschalsteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;
   private                 BigDecimal                  mSteuerpflichtigZVKUmlageAGA        = BigDecimal.ZERO;
   private                 BigDecimal                  mGesamtesKVEntgelt = BigDecimal.ZERO;
   private                 BigDecimal                  mGesamtesRVEntgelt = BigDecimal.ZERO;
   private                 BigDecimal                  mGesamtesAVEntgelt = BigDecimal.ZERO;
   private                 BigDecimal                  mGesamtesPVEntgelt = BigDecimal.ZERO;
   protected               WageTaxCertificateSubReport mSubReport;
   protected final         boolean                     mUsePerfidia;
   private final           ReportValues                mReportValues           = new ReportValues();
   private                 boolean                     mHasCFFofEntryZVK       = false;
   private final           List<StatisticalValueTP>    mStatisticalValueTPs;
   private                 List<BigDecimal>            mStatisticalValues      = new ArrayList<>();

   private String getETIN(Employee pEmployee, Date pValidDate) throws BusinessDomainException {
      final Master tempMaster = pEmployee.getMaster(mForEffectiveDate, pValidDate);
      final String etin = tempMaster.getEtinNumber();
      // The ETIN must be there for external output, or when mUsePerfidia is set. For internal use
      // without it, an empty or null value is returned as it is.
      if (!mInternalUse || mUsePerfidia) {
         if (StringMapper.isNullString(etin)) {
            String message = "Mitarbeiter: " + mEmployeeName + ", " + mEmployeeFirstName + "\n"
               + "Gültig für " + DateMapper.toDDMMYYYYPointSeparationString(pValidDate) + " aus Sicht " + DateMapper.toDDMMYYYYString(mForEffectiveDate);
                  throw WTCExceptionMapper.makeNoETINforEmployee(message);
         }
      }
      return etin;
   }

   /**
    * Runs only when both the contributory and the tax-free ZVK sums are above zero. It lowers the
    * health, pension, unemployment and care fields by the share that the contribution-liable pay
    * from tax-free ZVK has in each total pay.
    */
   private void checkBeitragspflichtigAusSteuerfreienBezuegen() {
      // ist Beitragspflichtig ZVK grösser 0 und steuerfrei ZVK grösser 0
      if ((mBeitragspflichtigZVKUmlageAGA.signum() == 1) && (mSteuerfreiZVKUmlageAGA.signum() == 1)) {
         // The base is the tax-free plus the lump-sum taxed part; only the tax-free share of it is
         // taken out of the contribution fields below.
         final BigDecimal basisbetragSVBerechnungZVKUmlage = mSteuerfreiZVKUmlageAGA.add(mPauschalsteuerpflichtigZVKUmlageAGA);
         // Worked example: contributory 300, tax-free 200, lump-sum 50, taxable 100 gives a base
         // of 250, an add-on of 200, a share of 80.0000 % and 160.00 liable pay.
         final BigDecimal svHinzurechnungsbetrag           = mBeitragspflichtigZVKUmlageAGA.subtract(mSteuerpflichtigZVKUmlageAGA);
         final BigDecimal anteilAusSteuerfrei              = divideToPercentage(mSteuerfreiZVKUmlageAGA, basisbetragSVBerechnungZVKUmlage);
         final BigDecimal beitragspflEntgeltAufSteuerfreiebBezug = multiplyPercentage(svHinzurechnungsbetrag, anteilAusSteuerfrei);

         // Each total pay is a divisor, so a zero or null total skips its fields and leaves them
         // unchanged instead of throwing ArithmeticException.
         if (!BigDecimalMapper.isZeroOrNull(mGesamtesKVEntgelt)) {
            final BigDecimal anteilStFreiZVKAmKVEntgelt = divideToPercentage(beitragspflEntgeltAufSteuerfreiebBezug, mGesamtesKVEntgelt);
            FIELD_KV_ANA = subtractPercentage(FIELD_KV_ANA, anteilStFreiZVKAmKVEntgelt);
         }
         if (!BigDecimalMapper.isZeroOrNull(mGesamtesRVEntgelt)) {
            final BigDecimal anteilStFreiZVKAmRVEntgelt = divideToPercentage(beitragspflEntgeltAufSteuerfreiebBezug, mGesamtesRVEntgelt);
            // All four pension fields use the same share because they all relate to the pension
            // pay total.
            FIELD_AGAGesRV        = subtractPercentage(FIELD_AGAGesRV, anteilStFreiZVKAmRVEntgelt);
            FIELD_ANAGesRV        = subtractPercentage(FIELD_ANAGesRV, anteilStFreiZVKAmRVEntgelt);
            FIELD_AGABerufVersorg = subtractPercentage(FIELD_AGABerufVersorg, anteilStFreiZVKAmRVEntgelt);
            FIELD_ANABerufVersorg = subtractPercentage(FIELD_ANABerufVersorg, anteilStFreiZVKAmRVEntgelt);
         }
         if (!BigDecimalMapper.isZeroOrNull(mGesamtesAVEntgelt)) {
            final BigDecimal anteilStFreiZVKAmAVEntgelt = divideToPercentage(beitragspflEntgeltAufSteuerfreiebBezug, mGesamtesAVEntgelt);
            FIELD_AV_ANA = subtractPercentage(FIELD_AV_ANA, anteilStFreiZVKAmAVEntgelt);
         }
         if (!BigDecimalMapper.isZeroOrNull(mGesamtesPVEntgelt)) {
            final BigDecimal anteilStFreiZVKAmPVEntgelt = divideToPercentage(beitragspflEntgeltAufSteuerfreiebBezug, mGesamtesPVEntgelt);
            FIELD_PV_ANA = subtractPercentage(FIELD_PV_ANA, anteilStFreiZVKAmPVEntgelt);
         }
      }
   }

   // Anteil von value an divisor in Prozent, 4 Nachkommastellen
   private static BigDecimal divideToPercentage(final BigDecimal value, final BigDecimal divisor) {
      // The input is scaled by 100 before dividing, so 160 over 4000 gives 4.0000 and not 0.04.
      // The divisor must not be zero.
      return value.multiply(EINHUNDERT).divide(divisor, 4, RoundingMode.HALF_UP);
   }

   // Prozentsatz von value, auf Cent gerundet
   private static BigDecimal multiplyPercentage(final BigDecimal value, final BigDecimal percentage) {
      return value.multiply(percentage).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
   }

   /**
    * Worked example: a value of 500.00 at 4.0000 % loses 20.00 and becomes 480.00.
    */
   private static BigDecimal subtractPercentage(final BigDecimal value, final BigDecimal percentage) {
      return value.subtract(multiplyPercentage(value, percentage));
   }

   /**
    * Fills the extra lines of the certificate in a fixed order. Zero or null amounts give no line,
    * and the lists are padded to at least nine rows but are never cut down.
    */
   private void createZusatzzeilen() {
      addZusatzzeile("Kammerbeitrag Bremen", FIELD_Kammerbeitrag_Bremen);
      addZusatzzeile("Kammerbeitrag Saarland", FIELD_Kammerbeitrag_Saarland);
      addZusatzzeile("Stpfl. AG-Anteil zur Zusatzversorgung", FIELD_AGA_Zusatzversorgung);
      if (!mHasCFFofEntryZVK) {
         // nur anzeigen, wenn es keinen CFFofEntry für ZVK gibt
         addZusatzzeile("Stpfl. AN-Anteil zur Zusatzversorgung", FIELD_ANA_Zusatzversorgung);
      }
      addZusatzzeile("steuerfreie Fahrtkosten bei Auswärtstätigkeit", FIELD_Fahrtkosten_Auswaertstaetigkeit);
      int n = mStatisticalValueTPs.size();
      // The descriptions and the values are matched by index, so the two lists must have the same
      // length and order.
      assert n==mStatisticalValues.size();
      for (int i = 0; i < n; i++) {
         StatisticalValueTP statisticalValueTP = mStatisticalValueTPs.get(i);
         BigDecimal statisticalValue = mStatisticalValues.get(i);

      addZusatzzeile(statisticalValueTP.getLongDescription(), statisticalValue);
      }
      // Text and amount lists grow together, so a row in one always has its partner at the same
      // index.
      while (FIELD_Zusatztext.size() < 9) {
         FIELD_Zusatztext.add("");
         FIELD_Zusatzbetrag.add("");
      }
   }

   private void addZusatzzeile(String text, BigDecimal betrag) {
      if (!BigDecimalMapper.isZeroOrNull(betrag)) {
         FIELD_Zusatztext.add(text);
         FIELD_Zusatzbetrag.add(LStBHelper.toCurrencyFormatCentEuroSeparated(betrag));
      }
   }

   private void generateEECarriedForwardOfEntry(EmployeeWageTaxCertificateBean eWT, Date startDate, Date eeCarriedForwardOfEntryDate) throws BusinessDomainException {
      final String     oidEmployee     = eWT.getOidEmployee();
      final Employee   ee              = mReportValues.getEmployee(oidEmployee);
             // Reset for each employee before the ZVK entries are read, because it decides whether
             // the AN-Anteil line is shown.
             mHasCFFofEntryZVK         = false;
      // Zusatzversorgung Einnahmen für Zusatzzeile ZVK
      EECarriedForwardZVK[] eECarriedForwardOfEntrysZVK = ee.getEECarriedForwardZVK();
      for (EECarriedForwardZVK entry : eECarriedForwardOfEntrysZVK) {
         if (getYear(startDate) == getYear(entry.getValidFrom())) {
                  // Only before 2017 does a ZVK entry fill the taxable AG-Anteil extra line and
                  // hide the AN-Anteil line. From 2017 on it still counts toward the four sums
                  // below.
                  if (getYear(startDate) < 2017) {
                     FIELD_AGA_Zusatzversorgung     = FIELD_AGA_Zusatzversorgung.add(entry.getTaxableAdditionalContributionER());
                     mHasCFFofEntryZVK  = true; // AN-Anteil zur Zusatzversorgung dann nicht als Zusatzzeile anzeigen
                  }
            mBeitragspflichtigZVKUmlageAGA      = mBeitragspflichtigZVKUmlageAGA.add(entry.getContributoryAssessmentER());
            // Only entries whose valid-from year equals the year of startDate count; all four ZVK
            // sums collect over every such entry, so two entries in one year add up.
            mSteuerfreiZVKUmlageAGA             = mSteuerfreiZVKUmlageAGA.add(entry.getTaxfreeAssessmentER());
            mPauschalsteuerpflichtigZVKUmlageAGA = mPauschalsteuerpflichtigZVKUmlageAGA.add(entry.getLumpsumAssessmentER());
            mSteuerpflichtigZVKUmlageAGA        = mSteuerpflichtigZVKUmlageAGA.add(entry.getTaxableAdditionalContributionER());
         }
      }

      EECarriedForwardSystemSI[] eECarriedForwardSystemSI = ee.getEECarriedForwardSystemSI();

      for (EECarriedForwardSystemSI entry :eECarriedForwardSystemSI) {
         if (getYear(startDate) == getYear(entry.getValidFrom())) {
            mGesamtesKVEntgelt = mGesamtesKVEntgelt.add(entry.getHIPayment());
            mGesamtesRVEntgelt = mGesamtesRVEntgelt.add(entry.getPIPayment());
            mGesamtesAVEntgelt = mGesamtesAVEntgelt.add(entry.getUIPayment());
            mGesamtesPVEntgelt = mGesamtesPVEntgelt.add(entry.getNIPayment());
         }
      }

      Date employmentStartDate     = null;
      Date firstDayOfYear          = DateHelper.getFirstDayOfYear(startDate);
      EECarriedForwardOfEntry[] eECarriedForwardOfEntrys = ee.getEECarriedForwardOfEntry();
      // Starts at the first day of the year. Only withdrawal dates that fall before
      // mEmploymentStartDate can move it later, and it becomes the latest of them.
      Date                      letztesAustrittsDatum    = firstDayOfYear;
      //beim Array der Arbeitsverhältnisse muss das letzte Austrittsdatum gesucht werden (wg 2 MA in einem Jahr)
      if(eECarriedForwardOfEntrys.length>0){
         // The history runs from the start of the year to the day before mEmploymentStartDate, so
         // this field must be set before this method is called.
         final Employment[] empls =
            ee.getEmploymentHistory(mForEffectiveDate, firstDayOfYear, DateHelper.yesterday(mEmploymentStartDate));
         //jetzt von allen EmploymentUnits das Austrittsdatum suchen
         for (Employment empl : empls) {
            Date tempAustritt=empl.getDateOfWithDrawal();
            //danach maximum entweder gültigkeitsbereich oder AustrittsDatum Arbeitsverhältnisl
            if(tempAustritt!=null&& DateHelper.before(tempAustritt,mEmploymentStartDate) ){
               letztesAustrittsDatum= DateHelper.after(tempAustritt, letztesAustrittsDatum)?tempAustritt:letztesAustrittsDatum;
            }
         }
      }

      // Sorted so that entries are handled in comparator order. This order decides the sub-report
      // rows and the months added to mLStBMonate.
      Arrays.sort(eECarriedForwardOfEntrys, new EECarriedForwardOfEntryComparator());
      nextEECarriedForwardOfEntry:
         for (EECarriedForwardOfEntry eECarriedForwardOfEntry : eECarriedForwardOfEntrys) {
            if (!eECarriedForwardOfEntry.getNoSignificance() ) {
               // Entries marked as without significance, and entries ending on or before the last
               // withdrawal date, are skipped without any checks. Only the entries after that date
               // are checked and used.
               if (DateHelper.after(eECarriedForwardOfEntry.getEmploymentUntil(), letztesAustrittsDatum)) {
                  final EmployeeForReport efr = eWT.getEmployeeForReport();
                  final String message = "Personalnummer: " + efr.getPersonnelNumberForPrint() + "; Name, Vorname: " + efr.getSurname() + ", " + efr.getFirstname();
                  // A year of zero means the year was never set, and this is reported apart from a
                  // year that does not match.
                  if (eECarriedForwardOfEntry.getYearOfCertificateOfWageTaxDeducation() == 0 ) {
                     throw ReportExceptionMapper.makeEECarriedForwardOfEntryMissingYearOfCertificateOfWageTaxDeducation(message);
                  }
                  if (eECarriedForwardOfEntry.getYearOfCertificateOfWageTaxDeducation() != getYear(eeCarriedForwardOfEntryDate)) {
                    throw ReportExceptionMapper.makeEECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducationNotCorrect(message);
                  }
                  final Date dienstverhaeltnisVon  = eECarriedForwardOfEntry.getEmploymentFrom();
                  final Date dienstverhaeltnisBis  = eECarriedForwardOfEntry.getEmploymentUntil();
                  if (dienstverhaeltnisVon == null || dienstverhaeltnisBis == null) {
                     throw ReportExceptionMapper.makeEECarriedForwardOfEntryMissingEmploymentFromOrUntil(message);
                  }
                  // An employment that ends before this year adds no values.
                  if (!  DateHelper.beforeOrEqual(firstDayOfYear, dienstverhaeltnisBis)) {
                     continue nextEECarriedForwardOfEntry;
                  }
                  // An employment that began in an earlier year counts from the first day of this
                  // year. The earliest start among the entries that began before startDate is
                  // kept, and it also updates mEmploymentStartDate.
                  if (DateHelper.before(dienstverhaeltnisVon, firstDayOfYear)) {
                     if (employmentStartDate == null || DateHelper.after(employmentStartDate, firstDayOfYear)) {
                        employmentStartDate = firstDayOfYear;
                        mEmploymentStartDate = employmentStartDate;
                     }
                  } else if (DateHelper.before(dienstverhaeltnisVon, startDate)) {
                     if (employmentStartDate == null || DateHelper.after(employmentStartDate, dienstverhaeltnisVon)) {
                        employmentStartDate = dienstverhaeltnisVon;
                        mEmploymentStartDate = employmentStartDate;
                     }
                  }
                  addSteuerVortraegeValues (eECarriedForwardOfEntry);
                  // A tax bracket of zero means none is set. The tax data are then copied from the
                  // tax container at the later of the entry date and the first entry date, and
                  // with no container the entry is left out of the sub-report.
                  if (eECarriedForwardOfEntry.getTaxBracket() != 0) {
                     mSubReport.add(eECarriedForwardOfEntry);
                  } else {
                     // ohne Steuerklasse die Steuerdaten aus dem TaxContainer übernehmen
                     final Date taxDate      = DateHelper.max(eeCarriedForwardOfEntryDate, ee.getMinimumDateOfEntry());
                     final TaxContainer taxContainer = WageTaxCertificateContainerQueries.queryTaxContainer(oidEmployee, taxDate, taxDate);
                     if (taxContainer != null) {
                        eECarriedForwardOfEntry.setTaxBracket(       taxContainer.taxbracket);
                        eECarriedForwardOfEntry.setChildRelief(      taxContainer.childrelief);
                        eECarriedForwardOfEntry.setFreeAllowanceYY(  taxContainer.freeallowanceyy);
                        eECarriedForwardOfEntry.setAddAmountYY(      taxContainer.addamountyy);
                        eECarriedForwardOfEntry.setTypeOfChurchTaxEmployee(ChurchTaxEnum.from_int(taxContainer.churchtaxee));
                        eECarriedForwardOfEntry.setTypeOfChurchTaxSpouse(ChurchTaxEnum.from_int(taxContainer.churchtaxspouse));
                        mSubReport.add(eECarriedForwardOfEntry);
                     }
                  }
                  // Added to the months whether or not it went into the sub-report.
                  mLStBMonate.add(eECarriedForwardOfEntry, mForEffectiveDate);
               }
            }
         }
   }





}
