package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;
import static java.math.RoundingMode.HALF_UP;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.mapper.SexEnumMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.global.federalstate.FederalStatePersistencyManager;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldBean;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldCreator;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBMonate;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.until2015.WageTaxCertificateDataSource;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.persistency.company.comptaxofficeall.ComptaxofficeallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.plant.plantfoundations.PlantfoundationsContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.PlanttaofficeallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface {

   private static final WageTaxCertificateHelper mWageTaxCertificateHelper = (WageTaxCertificateHelper) UtilitiesManager.getBean("wageTaxCertificateHelper", WageTaxCertificateHelper.class);
   private static final Logger LOGGER = LoggerFactory.getLogger(WageTaxCertificateDataSource.class);
   protected static final BigDecimal ZERO2 = BigDecimal.valueOf(0L, 2);

   private final Date mCalculationStartDate;
   private final Map<String, List<TaxContainer>> mTaxMap;
   private LStBMonate mLStBMonate;
   private boolean mHasDBAorATE = false;
   private boolean mHasNurDBAorATE = false;
   private final List<String> mDbaOrAteVPList = new ArrayList<>();
   private List<ValuepositionContainer> mValuePositionsMKFJLi;
   private List<ValuepositionContainer> mValuePositionsMKFJSWLi;
   protected String mCurrentOidPlant;
   protected String mCurrentOidPlantTemp;
   protected String mPlantTaxNumber = "";
   private final Date mForEffectiveDate;
   private final Date mForValidDate;
   private final Date mListFirstDate;
   private final Date mListEndDate;
   protected final int mYearInt;
   private String mEmployerWageTaxOfficeDescription = "";
   private String mWageTaxOfficeNumber = "";
   private String mEmployeeWageTaxOfficeDescription = "";
   private String mEmployeeWageTaxOfficeNumber = "";
   private String mElsterEmployerNumber = "";
   private String mEmployerDescription = "";
   private String mEmployerStreetStreetNumber = "";
   private String mEmployerPostalCode = "";
   private String mEmployerCity = "";
   private String mEmployerStateTag = "";
   private String mEmployerStateDescription = "";
   private int mEmployerFederalStateKey = 0;
   private String mEmployerTaxNumber = "";
   private String mPlantKey = "";
   private String mEmployeeTitle = "";
   private String mEmployeeAdressAddition1 = "";
   private String mEmployeeAdressAddition2 = "";
   private String mEmployeeAdressAddition3 = "";
   private String mEmployeeNameAffix = "";
   private String mEmployeeNamePrefix = "";
   private String mEmployeeSex = "";
   protected String mEmployeeName = "";
   protected String mEmployeeFirstName = "";
   private final AddressFieldCreator mAddressFieldCreator;
   private List<AddressFieldBean> mAddressFieldBeans;
   private String mSortiermerkmal = "";
   private String mEmployeeDomicilStreet = "";
   private String mEmployeeDomicilStreetNumber = "";
   private String mEmployeeDomicilPostalCode = "";
   private String mEmployeeDomicile = "";
   private String mEmployeeAdressAddendum = "";
   private String mEmployeeDomicilStateTag = "";
   private int mEmployeePersonnelNumber = 0;
   private String mEmployeePersonnelNumberForPrint = "";
   private Date mEmployeeDateOfBirth = null;
   private String mEmployeeDateOfBirthELSTAM = null;
   private String mEmployeeETIN = "";
   private String mEmployeeIDENT = "";
   protected String mEmployeeShortDescSocialInsuranceLaw = "";
   protected Date mEmploymentStartDate;
   protected Date mEmploymentEndDate;
   private LStBCapitalLetters mCapitalLetters = new LStBCapitalLetters();
   private BigDecimal FIELD_z_3_arbeitslohn_brutto = WageTaxCertificateDataSource2016.ZERO2;
   protected BigDecimal FIELD_StBegVBez = WageTaxCertificateDataSource2016.ZERO2;
   protected BigDecimal FIELD_StBegVBezMKalJahr = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal FIELD_ErmStBetrMKalJahr = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal FIELD_StFreiArbLohnDBA = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal FIELD_StFreiArbLohnATE = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal FIELD_AGAGesRV = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal FIELD_AGABerufVersorg = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal FIELD_ANAGesRV = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal FIELD_KV_ANA = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal mKVFreiwBeitrag = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal FIELD_PV_ANA = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal mPVFreiwBeitrag = WageTaxCertificateDataSource2016.ZERO2;
   private BigDecimal FIELD_AV_ANA = WageTaxCertificateDataSource2016.ZERO2;
   private final Foundations mCompanyFoundations;
   private final PCompany mPCompany;

   /**
    * Ermittelt Arbeitgeber-, Arbeitnehmer- und Wertpositionsdaten fuer die Bescheinigung eines Arbeitnehmers.
    */
   protected void getDataFor(final EmployeeWageTaxCertificateBean iEWTData) throws BusinessDomainException, PutDataException {
      final String oidEmployee = toString(iEWTData.getOidEmployee());
      final String oidPlant = toString(iEWTData.getOidPlant());
      // In consolidation mode the superior company is used for all employees, and the plant is
      // left blank so the employer data is built at company level.
      final String oidPCompany = mIsSuperiorForConsolidation ? mPCompany.getObjectid() : toString(iEWTData.getOidPCompany());
      mCurrentOidPlant = mIsSuperiorForConsolidation ? "" : oidPlant;

      final Date employeeStartDate = iEWTData.getEmployeeStartDate();
      final Date employeeEndDate = iEWTData.getEmployeeEndDate();

      final Employee employee = mReportValues.getEmployee(oidEmployee);
      setEmployeeProperties(iEWTData);

      final Master master = getMaster(employee);
      if (mProgressBar != null) {
         mProgressBar.update(employee.getPersonnelnumber() + " / " + master.getSurname() + ", " + master.getFirstname());
      }

      final Foundations foundation = (StringMapper.isNullString(oidPlant)) ? mReportValues.getPCompany(iEWTData.getOidPCompany()).getCompanyFoundations(mForEffectiveDate, mForValidDate).getFoundations() : mReportValues.getPlant(oidPlant).getPlantFoundations(mForEffectiveDate, mForValidDate).getFoundations();

      mEmployerFederalStateKey = foundation.getFederalState().getFederalState();

      // With licence "AK" the plant tax number is ignored, so the company branch below is taken.
      mPlantTaxNumber = (StringMapper.equal(iEWTData.getLicense(), "AK")) ? "" : toString(iEWTData.getPlantTaxNumber());

      final ComptaxofficeallContainer comptaxofficeallContainer = iEWTData.getComptaxofficeallContainer();
      final EmploymentallContainer employmentallContainer = iEWTData.getEmploymentallContainer();

      // Missing data is only logged here and processing continues. Later uses of
      // comptaxofficeallContainer and master are guarded by separate checks.
      if (   employmentallContainer == null
          || master == null
          || comptaxofficeallContainer == null)
      {
         LOGGER.error("Could not get required value from {}", iEWTData);
      }
      mPlantKey = "";

      final EmployerBean empBean = (EmployerBean) UtilitiesManager.getBean("employerBean", EmployerBean.class);
      empBean.setOidEmployee(oidEmployee);
      empBean.setOidPCompany(oidPCompany);
      empBean.setOidPlant(mCurrentOidPlant);
      empBean.setEffectiveDate(mForEffectiveDate);
      empBean.setValidDate(mListEndDate);

      if (mIsSuperiorForConsolidation) {
         empBean.setOidPCompanyForFoundations(mPCompanyForFoundations.getObjectid());
         empBean.setOidPCompanyForSettings(mPCompanyForSettings.getObjectid());
      }

      empBean.createEmployerBeanWithoutPlantPlace();

      // An empty plant tax number means the certificate is issued for the company. Otherwise it is
      // issued for the plant.
      if (StringMapper.isNullString(mPlantTaxNumber)) {
         // ========================================
         // die eWT-Bescheinigung erfolgt NICHT für
         // eine Betriebsstaette
         // ========================================
         mEmployerWageTaxOfficeDescription = "";
         mWageTaxOfficeNumber = "";
         mEmployerDescription = empBean.getCompanyLongDescription();
         mEmployerStreetStreetNumber = empBean.getCompanyStreet();
         mEmployerPostalCode = empBean.getCompanyPostalcode();
         mEmployerCity = empBean.getCompanyCity();
         mEmployerStateTag = getStateTag(mCompanyFoundations.getState());
         mEmployerStateDescription = empBean.getCompanyFederalstateLongdescription();
         if (comptaxofficeallContainer != null) {
            final String oidTaxOffice = comptaxofficeallContainer.oidtaxoffice;
            if (!StringMapper.isNullString(oidTaxOffice)) {
               final TaxOfficeTP taxOfficeTP = getTaxOfficeTP(oidTaxOffice, comptaxofficeallContainer.validfrom);
               mEmployerWageTaxOfficeDescription = taxOfficeTP.getLongDescription();
               mWageTaxOfficeNumber = taxOfficeTP.getTaxOffice().getTaxOffice();
            }
         }
         mEmployerTaxNumber = toString(iEWTData.getPCompanyTaxNumber());

         // Bundesland aus den ersten beiden Stellen der Finanzamtsnummer
         final int bundesland = (StringMapper.isNullString(mWageTaxOfficeNumber)) ? 0
                                                                               : Integer.parseInt(mWageTaxOfficeNumber.substring(0, 2));

         final String employerTaxNumber = ReportDataTransfer.getEmployerPartElsterTaxNumber(mEmployerTaxNumber, bundesland);
         // The ELSTER employer number is the tax office number, a literal "0", and the employer
         // part of the tax number, concatenated in that order.
         mElsterEmployerNumber = mWageTaxOfficeNumber + "0" + employerTaxNumber;
      } else {
         // ========================================
         // die eWT-Bescheinigung erfolgt für
         // eine Betriebsstaette
         // ========================================
         final PlanttaofficeallContainer planttaofficeallContainer = iEWTData.getPlanttaofficeallContainer();
         // When a plant key exists, it is stored with a " / " suffix for later concatenation.
         mPlantKey = (StringMapper.isNullString(planttaofficeallContainer.plantkey)) ? "" : planttaofficeallContainer.plantkey + " / ";

         // Plant employer data is rebuilt only when the plant differs from mCurrentOidPlantTemp.
         // Otherwise the values from the previous employee are reused.
         if (!StringMapper.equal(oidPlant, mCurrentOidPlantTemp)) {
            final PlantfoundationsContainer plantfoundationsContainer = iEWTData.getPlantfoundationsContainer();
            final Plant plant = mReportValues.getPlant(plantfoundationsContainer.oidplant);
            final Foundations foundations = plant.getPlantFoundations(mForEffectiveDate, mListEndDate).getFoundations();

            mEmployerDescription = mWageTaxCertificateHelper.getPlantDescription(empBean);
            mEmployerStreetStreetNumber = mWageTaxCertificateHelper.getPlantStreetStreetNumber(empBean);
            mEmployerPostalCode = mWageTaxCertificateHelper.getPlantPostalCode(empBean);
            mEmployerCity = mWageTaxCertificateHelper.getPlantCity(empBean);
            mEmployerTaxNumber = toString(mPlantTaxNumber);
            final TaxOfficeTP taxOfficeTP = (StringMapper.isNullString(planttaofficeallContainer.oidtaxoffice)) ? null : getTaxOfficeTP(planttaofficeallContainer.oidtaxoffice, planttaofficeallContainer.validfrom);
            mEmployerWageTaxOfficeDescription = (taxOfficeTP == null) ? "" : taxOfficeTP.getLongDescription();
            mWageTaxOfficeNumber = (taxOfficeTP == null) ? "" : taxOfficeTP.getTaxOffice().getTaxOffice();

            // Bundesland aus den ersten beiden Stellen der Finanzamtsnummer
            final int bundesland = (StringMapper.isNullString(mWageTaxOfficeNumber)) ? 0
                                                                                  : Integer.parseInt(mWageTaxOfficeNumber.substring(0, 2));

            final String employerTaxNumber = ReportDataTransfer.getEmployerPartElsterTaxNumber(mEmployerTaxNumber, bundesland);
            mElsterEmployerNumber = mWageTaxOfficeNumber + "0" + employerTaxNumber;
            mEmployerStateTag = getStateTag(foundations.getState());
            mEmployerStateDescription = StringMapper.isNullString(plantfoundationsContainer.oidfederalstate) ? "" : FederalStatePersistencyManager.getFederalState(plantfoundationsContainer.oidfederalstate).getFederalStateTP(mForEffectiveDate, mListEndDate).getLongDescription();
         }
      }
      resetDataEmployee();
      mEmployeeAdressAddition1 = iEWTData.getEmployeeForReport().getAnschriftenZusatzKurz1();
      mEmployeeAdressAddition2 = iEWTData.getEmployeeForReport().getAnschriftenZusatzKurz2();
      mEmployeeAdressAddition3 = iEWTData.getEmployeeForReport().getAnschriftenZusatzKurz3();

      mEmployeeShortDescSocialInsuranceLaw = iEWTData.getEmployeeShortDescSocialInsuranceLaw();

      Date myBeginnDate = new Date();

      mSortiermerkmal = iEWTData.getSortiermerkmal();

      if (master != null) {
         mEmployeeTitle = toString(master.getTitle());
         mEmployeeNameAffix = toString(master.getNameAffix());
         mEmployeeNamePrefix = toString(master.getNamePrefix());
         mEmployeeSex = SexEnumMapper.toUpperCaseLetter(master.getSex());
         mEmployeeName = toString(master.getSurname());
         mEmployeeFirstName = toString(master.getFirstname());
         mEmployeeDomicilStreet = toString(master.getStreet());
         mEmployeeDomicilStreetNumber = toString(master.getStreetNumber());
         mEmployeeDomicilPostalCode = toString(master.getPostalCode());
         mEmployeeDomicilStateTag = getStateTag(master.getState());
         final String domicile = master.getDomicile();
         // Non-"D" domiciles are upper-cased.
         mEmployeeDomicile = (StringMapper.isNullString(domicile)) ? "" : ("D".equals(mEmployeeDomicilStateTag)) ? domicile : domicile.toUpperCase();
         mEmployeeAdressAddendum = toString(master.getAddressAddendum());
         mEmployeePersonnelNumber = employee.getPersonnelnumber();
         // In consolidation mode the personnel number is prefixed with the company key, because
         // numbers from different companies are combined.
         mEmployeePersonnelNumberForPrint = (mIsSuperiorForConsolidation) ?
                                          employee.getPCompany().getPCompanyKey() + "/" + Integer.toString(mEmployeePersonnelNumber)
                                        : Integer.toString(mEmployeePersonnelNumber);
         mEmployeeDateOfBirth = master.getDateOfBirth();
         mEmployeeDateOfBirthELSTAM = master.getDateOfBirthELSTAM();

         // The start is the later of entry date and employee start date. If master is null, it
         // stays at the current date.
         myBeginnDate = DateHelper.max(iEWTData.getDateOfEntery(), employeeStartDate);

         mEmployeeETIN = getETIN(employee, myBeginnDate);
      }

      // --- Adressfeld:
      mAddressFieldBeans = Arrays.asList(mAddressFieldCreator.createAddressFieldBean((employee)));

      // --- Steuerdaten pruefen ---
      // Start bzw. Endedatum der Beschaeftigung
      // wird für das Ermitteln vom Steuerdatum gebraucht
      final Date endOfEmployment = (employmentallContainer != null && employmentallContainer.dateofwithdrawal != null) ? employmentallContainer.dateofwithdrawal : employeeEndDate;

      Date myEndDate = employeeEndDate;
      // The withdrawal date shortens the period only when it lies after the start. Otherwise the
      // employee end date is kept.
      if (DateHelper.after(endOfEmployment, myBeginnDate)) {
         myEndDate = DateHelper.min(endOfEmployment, employeeEndDate);
      }

      // If employment ended before the list period starts, the evaluation window collapses to the
      // month of the valid date, and the loops below read only that month.
      mVorjahr = DateHelper.before(myEndDate, mListFirstDate);
      if (mVorjahr) {
         myBeginnDate = DateHelper.getFirstDayOfMonth(mForValidDate);
         myEndDate = DateHelper.getLastDayOfMonth(mForValidDate);
      }

      mEmploymentStartDate = myBeginnDate;
      mEmploymentEndDate = myEndDate;

      // The tax identifier is read with the maximum effective date. The tax office and the
      // cross-border flag below use the report's effective date.
      Tax eETax = employee.getTaxOrNull(VDate.getDateMax(), myEndDate);
      if (eETax != null) {
         mEmployeeIDENT = eETax.getTin();
      }

      eETax = employee.getTaxOrNull(mForEffectiveDate, myEndDate);
      if (eETax != null) {
         // The FR letter is set only from year 2017 on.
         if (   (eETax.getCrossBorderEmployeeFrance())
             && (mYearInt >= 2017))
         {
            mCapitalLetters.setFR(mEmployerFederalStateKey);
         }
         final TaxOffice taxOffice = eETax.getTaxOffice();
         if (taxOffice != null) {
            mEmployeeWageTaxOfficeNumber = taxOffice.getTaxOffice();
            mEmployeeWageTaxOfficeDescription = taxOffice.getTaxOfficeTP(mForEffectiveDate, myEndDate).getLongDescription();
         }
      }

      // --- Wertpositionsdaten monatsweise auslesen -----------------------------------
      Date startDate = myBeginnDate;
      // Walks the period month by month. The first slice starts at myBeginnDate and the last one
      // is cut at myEndDate. For example, 15 March to 10 May gives 15–31 March, 1–30 April and
      // 1–10 May.
      while (DateHelper.beforeOrEqual(startDate, myEndDate)) {
         final Date endDate = DateHelper.min(DateHelper.getLastDayOfMonth(startDate), myEndDate);

         final List<ValuepositionContainer> valuePositionli = ReportEmployeesHandlingHelper.getValuePositionsLi(iEWTData.getOidEmployee(), WageTaxCertificateDataSource2016.VALUETYPENUMBERS, mForEffectiveDate, startDate, endDate);

         // This is re-evaluated per month, so it reflects only the positions of the month
         // currently being processed.
         mValueTypeNumber220400 = false;
         for (final ValuepositionContainer valuepositionContainer : valuePositionli) {
            if (valuepositionContainer.valuetypenumber == 220400) {
               mValueTypeNumber220400 = true;
               break;
            }
         }

         // The DBA/ATE detection applies only when employment in this report begins before 2020.
         // From 2020 on, the proportional scaling below takes its place.
         if (DateHelper.before(myBeginnDate, new VDate(2020, Calendar.JANUARY, 1).getDate())) {
            BigDecimal stpflEntgelt = BigDecimal.ZERO;

            // These are reset for each month. mHasNurDBAorATE is never reset here, so once one
            // month has DBA/ATE and no taxable pay, it stays true for the rest of the employee.
            mHasDBAorATE = false;
            mDbaOrAteVPList.clear();

            for (final ValuepositionContainer valuepositionContainer : valuePositionli) {
               switch (valuepositionContainer.valuetypenumber) {
                  case 103510:
                  case 103520:
                     mHasDBAorATE = true;
                     mDbaOrAteVPList.add(valuepositionContainer.oidgenesisparent);
                     break;

                  case 110510:
                  case 110610:
                  case 110630:
                     stpflEntgelt = stpflEntgelt.add(valuepositionContainer.results);
                     break;


                  default:
                     // nix

               }
            }

            // ist DBA/ATE enthalten UND kein steuerpflichtiges Entgelt?
            if (mHasDBAorATE && BigDecimalMapper.isZero(stpflEntgelt)) {
               mHasNurDBAorATE = true;
            } // ... if DBA / ATE
         } // before 2020-01-01

         // ---------------------------
         // --- VALUEPOSITION durchmustern ---
         for (final ValuepositionContainer valuepositionContainer : valuePositionli) {
            getValuesFromValuePositionData(startDate, endDate, valuepositionContainer);
         }

         calculate23b(valuePositionli, new Period(startDate, endDate), true);

         if (mYearInt < 2025) {
            // --- ermäßigt besteuerte Beträge ---
            getValuesFromVPDataForErmaessigtSBZ(iEWTData.getOidEmployee(), startDate, endDate);
         }

         // This is recomputed in every month from the running totals. It keeps only the excess of
         // ErmStBetrMKalJahr over StBegVBezMKalJahr and is never negative. For example, 500.00
         // against 300.00 gives 200.00, while 300.00 against 500.00 gives 0.00.
         FIELD_ErmStBetrMKalJahr = (FIELD_ErmStBetrMKalJahr.compareTo(FIELD_StBegVBezMKalJahr) > 0) ?
                                FIELD_ErmStBetrMKalJahr.subtract(FIELD_StBegVBezMKalJahr) : ZERO2;

         // ---------------------------

         startDate = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(startDate));
      } // while

      // Monate nach dem Beschaeftigungsende bis zum Monat des Gueltigkeitsdatums
      if (DateHelper.after(mForValidDate, iEWTData.getEmployeeEndDate())) {
         final String[] valueTypeNumbers = {"110630", "220630", "223630", "226630", "227630"};

         // This starts the day after myEndDate. That can be the start of a mid-month slice,
         // because the end date of each month is taken as the month's last day and is not limited.
         startDate = DateHelper.tomorrow(myEndDate);
         final Date tempEndDate = DateHelper.getLastDayOfMonth(mForValidDate);

         while (DateHelper.beforeOrEqual(startDate, tempEndDate)) {
            final Date endDate = DateHelper.getLastDayOfMonth(startDate);
            final List<ValuepositionContainer> valuePositionli = ReportEmployeesHandlingHelper.getValuePositionsLi(iEWTData.getOidEmployee(), valueTypeNumbers, mForEffectiveDate, startDate, endDate);

            for (final ValuepositionContainer valuepositionContainer : valuePositionli) {
               getValuesFromValuePositionData(startDate, endDate, valuepositionContainer);
            }

            startDate = DateHelper.tomorrow(endDate);
         }
      }

      mLStBMonate = new LStBMonate();


      // The MKFJ lists are consumed once and then set to null, so a later call does not process
      // them again.
      if (   (mValuePositionsMKFJLi != null)
          && !mValuePositionsMKFJLi.isEmpty())
      {
         for (final ValuepositionContainer vPContainer : mValuePositionsMKFJLi) {
            getValuesFromValuePositionDataMaerzKlausel(vPContainer);
         }
         mValuePositionsMKFJLi = null;
      }

      if (   (mValuePositionsMKFJSWLi != null)
          && !mValuePositionsMKFJSWLi.isEmpty())
      {
         for (final ValuepositionContainer vPContainer : mValuePositionsMKFJSWLi) {
            getValuesFromValuePositionDataMaerzKlausel(vPContainer);
         }
         mValuePositionsMKFJSWLi = null;
      }

      // ------------------------------------

      // ab 2020-01-01: Vorsorgebeitraege anteilig auf das steuerpflichtige Entgelt umrechnen
      if (DateHelper.afterOrEqual(myBeginnDate, new VDate(2020, Calendar.JANUARY, 1).getDate())) {
         // The taxable share is gross pay minus the StBegVBez amount. The tax-free share is the
         // DBA plus ATE amounts.
         final BigDecimal steuerpflichtigesEntgelt = FIELD_z_3_arbeitslohn_brutto.subtract(FIELD_StBegVBez);
         final BigDecimal steuerfreiesEntgelt = FIELD_StFreiArbLohnDBA.add(FIELD_StFreiArbLohnATE);
         final BigDecimal gesamtesEntgelt = steuerpflichtigesEntgelt.add(steuerfreiesEntgelt);

         // When taxable plus tax-free pay is zero there is nothing to divide by, and the
         // contributions stay unscaled.
         if (!BigDecimalMapper.isZeroOrNull(gesamtesEntgelt)) {
            // Faktor 2-stellig gerundet
            final BigDecimal faktorSteuerpflichtig = steuerpflichtigesEntgelt.divide(gesamtesEntgelt, 2, HALF_UP);
            FIELD_AGAGesRV = FIELD_AGAGesRV.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);
            FIELD_AGABerufVersorg = FIELD_AGABerufVersorg.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);
            FIELD_ANAGesRV = FIELD_ANAGesRV.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);

            FIELD_AV_ANA = FIELD_AV_ANA.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);

            // hier werden die freiwilligen Beträge für KV *abgezogen*, weil dann für diese der Faktor
            // NICHT gebraucht wird !!!
            FIELD_KV_ANA = FIELD_KV_ANA.subtract(mKVFreiwBeitrag);
            // The voluntary part is removed before scaling and added back after it, so only the
            // remainder is reduced. For example, 1000.00 in total with 200.00 voluntary and a
            // factor of 0.75 gives 800.00 × 0.75 + 200.00 = 800.00.
            FIELD_KV_ANA = FIELD_KV_ANA.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);
            FIELD_KV_ANA = FIELD_KV_ANA.add(mKVFreiwBeitrag);

            // dito PV
            FIELD_PV_ANA = FIELD_PV_ANA.subtract(mPVFreiwBeitrag);
            // Same subtract, scale, add-back order as for KV, so the voluntary PV amount is never
            // reduced by the factor.
            FIELD_PV_ANA = FIELD_PV_ANA.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);
            FIELD_PV_ANA = FIELD_PV_ANA.add(mPVFreiwBeitrag);
         }
      }

      calculateSVRueckrechnungDifferenzen(iEWTData);
      // ---------------------------------------------------------------------

      if (!mIsForCarriedForward) {
         boolean generateEECarriedForwardOfEntry = false;
         Date eeCarriedForwardOfEntryDate = mCalculationStartDate;
         if (DateHelper.before(iEWTData.getDateOfEntery(), mCalculationStartDate)) {
            generateEECarriedForwardOfEntry = true;
         }
         if (employee.getPredecessor() != null) {
            generateEECarriedForwardOfEntry = true;
            eeCarriedForwardOfEntryDate = DateHelper.getFirstDayOfYear(mForValidDate);
         }
         if (generateEECarriedForwardOfEntry) {
            generateEECarriedForwardOfEntry(iEWTData, myBeginnDate, eeCarriedForwardOfEntryDate);
         }
      }

      final List<TaxContainer> listeTax = mTaxMap.get(oidEmployee);
      if (listeTax != null) {
         // Tax records are filtered to the evaluated period before their values are taken.
         // Employees without an entry in the map get no tax values.
         getTaxValues(filterRelevant(listeTax, myBeginnDate, myEndDate), myBeginnDate, myEndDate);
      }

      for (final StatisticalValueTP statisticalValueTP : mStatisticalValueTPs) {
         final BigDecimal[] statisticalValues = statisticalValueTP.calculateStatisticalValue(oidEmployee, mForEffectiveDate, mListFirstDate, mListEndDate);

         // Only the second element of each calculated result is kept, one per statistical value,
         // in list order.
         mStatisticalValues.add(statisticalValues[1]);
      }

      // ---------------------------------------------------------------------

      createZusatzzeilen();

      // --------------
      // --- Prüfungen
      checkBeitragspflichtigAusSteuerfreienBezuegen();

   } // *** Ende getDataFor()

}
