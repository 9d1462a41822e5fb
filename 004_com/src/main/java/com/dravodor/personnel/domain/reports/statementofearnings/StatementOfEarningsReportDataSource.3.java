package com.dravodor.personnel.domain.reports.statementofearnings;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInChargeTP;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactorTP;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.credit.BalanceMonth;
import com.dravodor.personnel.domain.employee.credit.CreditInfo;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.dataera.EEDataERAHelper;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenter;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnit;
import com.dravodor.personnel.domain.employee.tax.mapper.ChurchTaxEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.TaxacationEnumMapper;
import com.dravodor.personnel.domain.global.creditmodel.CreditModel;
import com.dravodor.personnel.domain.global.creditmodel.CreditModelTP;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldBean;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldCreator;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsAbsenttimeBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsChildAllowanceBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsCostCenterSplitBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsCostUnitSplitBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsCreditInfoBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsERABean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsHolidayBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsInfoBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsLoanBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsPayDeductionBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsScalePaymentBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsWageFactorBean;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypePersistencyManager;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimePersistencyManager;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.AbsenttimeallContainer;
import com.dravodor.personnel.persistency.designationtype.costcenterall.CostcenterallContainer;
import com.dravodor.personnel.persistency.designationtype.costunitall.CostunitallContainer;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.EmployeecirclallContainer;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.EmployeegroupallContainer;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.EmploymentgroallContainer;
import com.dravodor.personnel.persistency.designationtype.orgunitall.OrgunitallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.EebankdetailsallContainer;
import com.dravodor.personnel.persistency.employee.eewagefactorall.EewagefactorallContainer;
import com.dravodor.personnel.persistency.employee.eeworkall.EeworkallContainer;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.personnel.persistency.employee.loanall.LoanallContainer;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.scalepaymentall.ScalepaymentallContainer;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.fstateregcaall.FstateregcaallContainer;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.WorkingtimeallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfEarningsReportDataSource
  implements JRDataSource {

  protected static final BigDecimal ZERO_CURRENCY = BigDecimal.valueOf(0, 2);

  private String ARCHIV_FIRMENSCHLUESSEL;
  String FIELD_RUECKFRAGEN_AN;
  private String FIELD_DYNAMICFIELD1;
  private String FIELD_DYNAMICFIELD2;
  private String FIELD_DYNAMICFIELD3;
  private String FIELD_DYNAMICFIELD4;
  private String FIELD_DYNAMICLABEL1;
  private String FIELD_DYNAMICLABEL2;
  private String FIELD_DYNAMICLABEL3;
  private String FIELD_DYNAMICLABEL4;
  protected String FIELD_PERSONAL_NR;
  private String FIELD_EINTRITTSDATUM;
  private String FIELD_AUSTRITTSDATUM;
  private String FIELD_GEBURTSDATUM;
  private String FIELD_SV_GUELTIG_AB;
  private String FIELD_STEUERKLASSE;
  private String FIELD_STEUERFAKTOR;
  private String FIELD_STEUER_ID;
  private String FIELD_RELI_AN;
  private String FIELD_RELI_EG;
  private String FIELD_BEITR_GP_KV;
  private String FIELD_BEITR_GP_RV;
  private String FIELD_BEITR_GP_AV;
  private String FIELD_BEITR_GP_PV;
  private String FIELD_BEZ_BEITR_GP_KV;
  private String FIELD_BEZ_BEITR_GP_RV;
  private String FIELD_BEZ_BEITR_GP_AV;
  private String FIELD_BEZ_BEITR_GP_PV;
  protected String FIELD_KRANKENKASSE;
  private String FIELD_VERSICH_NR;
  private String FIELD_ARBEITSTAGE;
  protected String FIELD_KONTOINHABER;
  protected String FIELD_AN_BANK;
  private String FIELD_VERSORGUNGSFREIBETRAG;
  private String FIELD_STEUERERMITTLUNG;
  private String FIELD_PERSONENGRUPPE;
  private String FIELD_GLEITZONE;
  private String FIELD_MEHRFACHBESCHAEFTIGUNG;
  private String FIELD_KIRCHENSTEUERSATZ;
  private String FIELD_BEZ_PERSONENGRUPPE;
  protected String FIELD_ZAHLART;
  private String FIELD_ETIN;
  protected String FIELD_ELTERNEIGENSCHAFT;
  private BigDecimal FIELD_FREI_HIN_BETRAG_MON;
  private BigDecimal FIELD_FREI_HIN_BETRAG_JAHR;
  private String FIELD_BEZ_FREI_HIN_BETRAG_MON;
  private String FIELD_BEZ_FREI_HIN_BETRAG_JAHR;
  protected BigDecimal FIELD_UEBERWEISUNGSBETRAG;
  private BigDecimal FIELD_WOCHENARBEITSZEIT;
  private BigDecimal FIELD_WOCHENARBEITSTAGE;

  private AddressFieldCreator mAddressFieldCreator;

  private List<AddressFieldBean> FIELD_ADDRESSFIELDDATAS;
  private Collection<StatementOfEarningsInfoBean> FIELD_INFODATAS;
  private Collection<StatementOfEarningsHolidayBean> FIELD_HOLIDAYDATAS;
  private Collection<StatementOfEarningsPayDeductionBean> FIELD_PAYDEDUCTIONDATAS;
  private Collection<StatementOfEarningsAbsenttimeBean> FIELD_ABSENTTIMEDATAS;
  private Collection<StatementOfEarningsLoanBean> FIELD_LOANDATAS;
  private Collection<StatementOfEarningsERABean> FIELD_ERADATAS;
  private Collection<StatementOfEarningsWageFactorBean> FIELD_WAGEFACTORDATAS;
  private Collection<StatementOfEarningsScalePaymentBean> FIELD_SCALEPAYMENTDATAS;
  private Collection<StatementOfEarningsPayDeductionBean> FIELD_ATTACHMENTDATAS;
  private Collection<StatementOfEarningsChildAllowanceBean> FIELD_CHILDALLOWANCEDATAS;
  private Collection<StatementOfEarningsCreditInfoBean> FIELD_CREDITINFODATAS;
  private Collection<StatementOfEarningsCostCenterSplitBean> FIELD_COSTCENTERSPLITDATAS;
  private Collection<StatementOfEarningsCostUnitSplitBean> FIELD_COSTUNITSPLITDATAS;

  protected StatementOfEarningsCache mCache;
  protected StatementOfEarningsQueries mQueries;

  private StatementOfEarningsNoticesOfSalary mNoticesOfSalary;

  protected Date mForEffectiveDate;
  protected Date
    mForValidDate;

  // Datumgrenzen des Berechnungszeitraumes (Jahr bis zum Monatsende bzw. Austrittsdatum, Monat)
  protected Date mBeginYearDate;
  protected Date mEndYearDate;
  protected Date mBeginMonthDate;
  protected Date mEndMonthDate;
  protected Date
    mBeginOfEmployment;
  protected Date mEndOfEmployment;
  protected Date mJournalizedUntil;

  protected void getDatas(Date validFrom, Date validUntil) throws BusinessDomainException {
    final Employee employee = this.mCurrentEmployee;

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Containerwerte zurücksetzen
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    FIELD_RUECKFRAGEN_AN = "";
    FIELD_DYNAMICFIELD1 = "";
    FIELD_DYNAMICFIELD2 = "";
    FIELD_DYNAMICFIELD3 = "";
    FIELD_DYNAMICFIELD4 = "";
    FIELD_DYNAMICLABEL1 = "";
    FIELD_DYNAMICLABEL2 = "";
    FIELD_DYNAMICLABEL3 = "";
    FIELD_DYNAMICLABEL4 = "";

    FIELD_EINTRITTSDATUM = "";
    FIELD_AUSTRITTSDATUM = "";
    FIELD_GEBURTSDATUM = "";
    FIELD_SV_GUELTIG_AB = "";
    FIELD_STEUERKLASSE = "";
    FIELD_STEUERFAKTOR = "";
    FIELD_STEUER_ID = "";
    FIELD_RELI_AN = "";
    FIELD_RELI_EG = "";
    FIELD_FREI_HIN_BETRAG_MON = null;
    FIELD_FREI_HIN_BETRAG_JAHR = null;
    FIELD_BEZ_FREI_HIN_BETRAG_MON = "";
    FIELD_BEZ_FREI_HIN_BETRAG_JAHR = "";
    FIELD_BEITR_GP_KV = "";
    FIELD_BEITR_GP_RV = "";
    FIELD_BEITR_GP_AV = "";
    FIELD_BEITR_GP_PV = "";
    FIELD_BEZ_BEITR_GP_KV = "";
    FIELD_BEZ_BEITR_GP_RV = "";
    FIELD_BEZ_BEITR_GP_AV = "";
    FIELD_BEZ_BEITR_GP_PV = "";
    FIELD_KRANKENKASSE = "";
    FIELD_VERSICH_NR = "";
    FIELD_ARBEITSTAGE = "";
    FIELD_UEBERWEISUNGSBETRAG = null;
    FIELD_KONTOINHABER = "";
    FIELD_AN_BANK = "";
    FIELD_VERSORGUNGSFREIBETRAG = "";
    FIELD_STEUERERMITTLUNG = "";
    FIELD_PERSONENGRUPPE = "";
    FIELD_GLEITZONE = "";
    FIELD_MEHRFACHBESCHAEFTIGUNG = "";
    FIELD_WOCHENARBEITSZEIT = null;
    FIELD_WOCHENARBEITSTAGE = null;

    FIELD_KIRCHENSTEUERSATZ = "";
    FIELD_BEZ_PERSONENGRUPPE = "";

    FIELD_ZAHLART = "";
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    EmploymentContainer employmentContainer =
      mQueries.queryEmploymentContainer(this.mCurrentOidEmployee, validFrom, validUntil);

    MasterallContainer masterallContainer =
      mQueries.queryMasterAllContainer(this.mCurrentOidEmployee, validFrom, validUntil);

    ARCHIV_FIRMENSCHLUESSEL = employee.getPCompany().getPCompanyKey();
    // The address field data is built from the employee at the end of the period.
    FIELD_ADDRESSFIELDDATAS = Arrays
      .asList(mAddressFieldCreator.createAddressFieldBean(employee, validUntil));

    if (masterallContainer != null) {
      mPersonnelNumber = masterallContainer.personnelnumber;
      FIELD_PERSONAL_NR = Integer.toString(mPersonnelNumber);

      FIELD_GEBURTSDATUM = toString(masterallContainer.dateofbirth);
      this.mJournalizedUntil = masterallContainer.journalizeduntil;

      mEmployeeName = masterallContainer.surname + ", " + masterallContainer.firstname;

      // ETIN nur für Zeiträume nach dem 01.01.2005
      if (DateHelper.before(DateHelper.parse("2005-01-01"), mForEffectiveDate)
        && DateHelper.before(DateHelper.parse("2005-01-01"), validFrom)) {
        FIELD_ETIN = masterallContainer.etinnumber;
      }
    }

    InsuranceContainer insuranceContainer = mQueries
      .queryInsuranceContainer(mCurrentOidEmployee, validFrom, validUntil);

    if (insuranceContainer != null) {
      FIELD_BEITR_GP_KV = Integer.toString(insuranceContainer.duesgrouphi);
      FIELD_BEITR_GP_RV = Integer.toString(insuranceContainer.duesgrouppi);
      FIELD_BEITR_GP_AV = Integer.toString(insuranceContainer.duesgroupui);
      FIELD_BEITR_GP_PV = Integer.toString(insuranceContainer.duesgroupni);
      FIELD_VERSICH_NR = insuranceContainer.insuranceno;

      // Elterneigenschaft nur für Zeiträume nach dem 01.01.2005
      if (DateHelper.before(DateHelper.parse("2005-01-01"), mForEffectiveDate)
        && DateHelper.before(DateHelper.parse("2005-01-01"), validFrom)) {
        // Nicht KVdR
        if (insuranceContainer.persongroup != 981) {
          FIELD_ELTERNEIGENSCHAFT = insuranceContainer.nichildeducation ? "ja" : "nein";
        } // KVdR
        else {
          FIELD_ELTERNEIGENSCHAFT = insuranceContainer.nichildofeduckvdr ? "ja" : "nein";
        }
      }

      FIELD_PERSONENGRUPPE = Integer.toString(insuranceContainer.persongroup);
      // Only special category 2 counts as the transition zone.
      FIELD_GLEITZONE = insuranceContainer.specialcategory == 2 ? "ja" : "nein";
      // Mehrfachbeschäftigung liegt vor, wenn die Anzahl > 1 ist.
      FIELD_MEHRFACHBESCHAEFTIGUNG = insuranceContainer.multiplyemployment > 1 ? "ja" : "nein";

      String oidHealthfund =
        insuranceContainer.persongroup != 981 ? insuranceContainer.oidhealthfund : insuranceContainer.oidhealthfundkvdr;
      // The health fund's short description is cut to at most 27 characters so it fits the report
      // field.
      FIELD_KRANKENKASSE = !StringMapper.isNullString(oidHealthfund)
        ? toStringMaxLength(mCache.getHealthFundTP(oidHealthfund, validFrom).getShortDescription(), 27)
        : "";

      FIELD_BEZ_BEITR_GP_KV = toStringDuesGroupHi(insuranceContainer.duesgrouphi);
      FIELD_BEZ_BEITR_GP_RV = toStringDuesGroupPi(insuranceContainer.duesgrouppi);
      FIELD_BEZ_BEITR_GP_AV = toStringDuesGroupUiNi(insuranceContainer.duesgroupui);
      FIELD_BEZ_BEITR_GP_PV = toStringDuesGroupUiNi(insuranceContainer.duesgroupni);
      FIELD_BEZ_PERSONENGRUPPE = toStringPersonGroup(insuranceContainer.persongroup);
    }

    TaxContainer taxContainer = mQueries.queryTaxContainer(mCurrentOidEmployee, validFrom, validUntil);
    if (taxContainer != null) {
      FIELD_STEUERKLASSE = toStringTaxBracket(taxContainer.taxbracket) + " / "
        + toString(taxContainer.childrelief);
      // The tax factor is printed only when it is set and not zero; otherwise it stays empty.
      if (!BigDecimalMapper.isZeroOrNull(taxContainer.percentagesplit)) {
        FIELD_STEUERFAKTOR = toString(taxContainer.percentagesplit);
      }

      FIELD_VERSORGUNGSFREIBETRAG = taxContainer.pensionfreedues ? "ja" : "nein";

      FIELD_STEUERERMITTLUNG = TaxacationEnumMapper.valueToString(taxContainer.taxacation);
      FIELD_STEUER_ID = taxContainer.tin;
      FIELD_RELI_AN = ChurchTaxEnumMapper.valueToString(taxContainer.churchtaxee);
      FIELD_RELI_EG = ChurchTaxEnumMapper.valueToString(taxContainer.churchtaxspouse);
      // Positive means a tax-free allowance and negative an add-on amount; the sign only picks the
      // label, and the amount is then shown as a positive value. Example: 100.00 allowance minus
      // 250.00 add-on gives -150.00, printed as "Hinzu-betrag Monat" 150.00.
      FIELD_FREI_HIN_BETRAG_MON = taxContainer.freeallowancemm.subtract(taxContainer.addamountmm);
      FIELD_FREI_HIN_BETRAG_JAHR = taxContainer.freeallowanceyy.subtract(taxContainer.addamountyy);
      // Zero counts as "Freibetrag", so an employee with neither allowance nor add-on amount gets
      // the allowance label with 0.
      if (FIELD_FREI_HIN_BETRAG_MON.signum() >= 0) {
        FIELD_BEZ_FREI_HIN_BETRAG_MON = "Freibetrag Monat";
      } else {
        FIELD_BEZ_FREI_HIN_BETRAG_MON = "Hinzu-betrag Monat";
        FIELD_FREI_HIN_BETRAG_MON = FIELD_FREI_HIN_BETRAG_MON.negate();
      }
      if (FIELD_FREI_HIN_BETRAG_JAHR.signum() >= 0) {
        FIELD_BEZ_FREI_HIN_BETRAG_JAHR = "Freibetrag Jahr";
      } else {
        FIELD_BEZ_FREI_HIN_BETRAG_JAHR = "Hinzu-betrag Jahr";
        FIELD_FREI_HIN_BETRAG_JAHR = FIELD_FREI_HIN_BETRAG_JAHR.negate();
      }

      // Kirchensteuersatz aus dem Bundesland der Steuerdaten
      if (!StringMapper.isNullString(taxContainer.oidfederalstate)) {
        final FstateregcaallContainer federalStateContainer = mQueries
          .queryFederalStateAllContainer(taxContainer.oidfederalstate, validFrom, validUntil);
        FIELD_KIRCHENSTEUERSATZ =
          federalStateContainer.shortdesctaxlaw + " / " + toPercent(federalStateContainer.churchtax);
      }

    }

    // Datumgrenzen des Berechnungszeitraumes
    final Date
      calculationStart =
      mReportHelper.getCalculationStartDate(mCache.getPCompany(mCurrentEmployee.getPCompany().getObjectid())
        .getCompanyFoundations(mForEffectiveDate, validFrom));
    // The year range begins at January 1 of the month being reported, or at the company's
    // calculation start if that is later. It ends at the end of that month, not at year end.
    mBeginYearDate = DateHelper.max(DateHelper.getFirstDayOfYear(validFrom), calculationStart);
    mEndYearDate = DateHelper.getLastDayOfMonth(validFrom);

    mBeginMonthDate = DateHelper.getFirstDayOfMonth(validFrom);
    mEndMonthDate = DateHelper.getLastDayOfMonth(validFrom);

    if (employmentContainer != null) {

      // The counter goes up only for settings that are turned on, so the enabled entries fill the
      // dynamic slots from 1 upward with no gaps. setDynamicFieldValue receives the position.
      // Enabling more entries than there are label and field pairs depends on how
      // setDynamicFieldValue handles a higher index.
      int
        dynamicFieldIndex =
        1; // Index für den Zugriff auf die Dynamikfelder anhand des Zählers durchlaufender Dynamikfelder ...

      if (mCompanySettings.getPrintEmployeeCircle()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidemployeecircle)) {
          final EmployeecirclallContainer
            ecContainer =
            mQueries.queryEmployeeCircleAllContainer(employmentContainer.oidemployeecircle, validFrom,
              validUntil);
          dynamicFieldValue =
            firstNonNullString(ecContainer.shortdescription, ecContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Mitarbeiterkreis:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintEmployeeGroup()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidemployeegroup)) {
          final EmployeegroupallContainer
            egContainer =
            mQueries.queryEmployeeGroupAllContainer(employmentContainer.oidemployeegroup, validFrom,
              validUntil);
          dynamicFieldValue =
            firstNonNullString(egContainer.shortdescription, egContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Mitarbeitergruppe:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintEmploymentGroup()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidemploymentgroup)) {
          final EmploymentgroallContainer
            egContainer =
            mQueries.queryEmploymentGroupAllContainer(employmentContainer.oidemploymentgroup, validFrom,
              validUntil);
          dynamicFieldValue =
            firstNonNullString(egContainer.shortdescription, egContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Mitarbeiterfunktion:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintCostCenter()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidcostcenter)) {
          final CostcenterallContainer
            ccContainer =
            mQueries.queryCostCenterAllContainer(employmentContainer.oidcostcenter, validFrom, validUntil);
          dynamicFieldValue =
            ccContainer.costcenterkey + " "
              + firstNonNullString(ccContainer.shortdescription, ccContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Kostenstelle:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintCostUnit()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidcostunit)) {
          final CostunitallContainer
            cuContainer =
            mQueries.queryCostUnitAllContainer(employmentContainer.oidcostunit, validFrom, validUntil);
          dynamicFieldValue =
            cuContainer.costunitkey + " "
              + firstNonNullString(cuContainer.shortdescription, cuContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Kostenträger:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintDepartment()) {
        final String
          dynamicFieldValue =
          StringMapper.isNullString(employmentContainer.oiddepartment)
            ? ""
            : mCache.getDepartmentTP(employmentContainer.oiddepartment, validFrom).getShortDescription();
        setDynamicFieldValue(dynamicFieldValue, "Abteilung:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintOrgUnit()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidorgunit)) {
          final OrgunitallContainer
            ouContainer =
            mQueries.queryOrgunitAllContainer(employmentContainer.oidorgunit, validFrom, validUntil);
          dynamicFieldValue =
            firstNonNullString(ouContainer.shortdescription, ouContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Org.Einheit:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintPersonInCharge1()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidpersonincharge1)) {
          final PersonInChargeTP
            personInChargeTP = mCache.getPersonInChargeTP(employmentContainer.oidpersonincharge1, validUntil);
          dynamicFieldValue =
            firstNonNullString(personInChargeTP.getShortDescription(), personInChargeTP.getLongDescription());
        }
        setDynamicFieldValue(dynamicFieldValue, "Sachbearbeiter:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintPersonInCharge2()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidpersonincharge2)) {
          final PersonInChargeTP
            personInChargeTP = mCache.getPersonInChargeTP(employmentContainer.oidpersonincharge2, validUntil);
          dynamicFieldValue =
            firstNonNullString(personInChargeTP.getShortDescription(), personInChargeTP.getLongDescription());
        }
        setDynamicFieldValue(dynamicFieldValue, "Sachbearbeiter:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      // Kirchensteuersatz über das Bundesland der Filiale, sofern dort ein Finanzamt hinterlegt ist.
      if (FIELD_KIRCHENSTEUERSATZ == "") {
        final String oidPlant = employmentContainer.oidplant;
        if (!StringMapper.isNullString(oidPlant)) {
          final FederalState
            fs =
            mCache.getPlantFoundations(oidPlant, validFrom).getFoundations().getFederalState();
          if (fs != null) {
            // Auch gucken ob ein Finanzamt hinterlegt ist.
            if (mQueries.queryPlantTaxOfficeExists(oidPlant, validFrom, validUntil)) {
              final String oidFS = fs.getObjectid();
              final FstateregcaallContainer
                federalStateContainer =
                mQueries.queryFederalStateAllContainer(oidFS, validFrom, validUntil);
              if (federalStateContainer != null) {
                FIELD_KIRCHENSTEUERSATZ =
                  federalStateContainer.shortdesctaxlaw + " / " + toPercent(federalStateContainer.churchtax);
              }
            }
          }
        }
      }

      // Sonst Kirchensteuersatz über das Bundesland der Firma
      if (FIELD_KIRCHENSTEUERSATZ == "" && masterallContainer != null
        && !StringMapper.isNullString(masterallContainer.oidpcompany))
      {
        final FederalState fs = mCache.getPCompany(masterallContainer.oidpcompany)
          .getCompanyFoundations(mForEffectiveDate, validFrom).getFoundations().getFederalState();

        if (fs != null) {
          String oidFS = fs.getObjectid();
          final FstateregcaallContainer
            federalStateContainer =
            mQueries.queryFederalStateAllContainer(oidFS, validFrom, validUntil);
          if (federalStateContainer != null) {
            FIELD_KIRCHENSTEUERSATZ =
              federalStateContainer.shortdesctaxlaw + " / " + toPercent(federalStateContainer.churchtax);
          }
        }
      }

      FIELD_RUECKFRAGEN_AN = getRueckfragenAn(employmentContainer, validFrom);

      FIELD_EINTRITTSDATUM = toString(employmentContainer.dateofentry);
      FIELD_AUSTRITTSDATUM = toString(employmentContainer.dateofwithdrawal);
      FIELD_SV_GUELTIG_AB =
        employmentContainer.allowableentrydate != null ? toString(employmentContainer.allowableentrydate)
          : toString(employmentContainer.dateofentrysi);

      mBeginOfEmployment = employmentContainer.dateofentry;
      // With no withdrawal date, the employment is treated as ending at the end of the reporting
      // month.
      mEndOfEmployment =
        employmentContainer.dateofwithdrawal == null ? mEndYearDate : employmentContainer.dateofwithdrawal;

      // Austritt nur berücksichtigen, wenn er nicht vor dem Berechnungsmonat liegt.
      if (DateHelper.compare(mEndOfEmployment, mBeginMonthDate) >= 0) {
        mEndYearDate = DateHelper.min(mEndYearDate, mEndOfEmployment);
        mEndMonthDate = DateHelper.min(mEndMonthDate, mEndOfEmployment);
      }

      // Arbeitszeit des Mitarbeiters
      EeworkallContainer eEworkAllContainer = mQueries.queryEEWorkAllContainer(mCurrentOidEmployee, validFrom, validUntil);
      boolean printOnSoe = true;
      BigDecimal percparttimework = BigDecimal.ZERO;
      if (eEworkAllContainer != null) {
        printOnSoe = eEworkAllContainer.printonsoe;
        if (printOnSoe) {
          if (!StringMapper.isNullString(eEworkAllContainer.oidworkingtime)) {
            final WorkingtimeallContainer workingtimeallContainer = mQueries.queryWorkingTimeAllContainer(eEworkAllContainer.oidworkingtime,
                    validFrom, validUntil);
            if (workingtimeallContainer != null) {
              WorkingTime workingTime = WorkingTimePersistencyManager.getWorkingTime(eEworkAllContainer.oidworkingtime);
              fillFieldsArbeit(workingTime, validUntil, workingtimeallContainer);
            }
          } else if (!StringMapper.isNullString(eEworkAllContainer.oiddiffworkingtime)) {
            final WorkingtimeallContainer workingtimeallContainer = mQueries.queryWorkingTimeAllContainer(eEworkAllContainer.oiddiffworkingtime,
                    validFrom, validUntil);
            if (workingtimeallContainer != null) {
              WorkingTime workingTime = WorkingTimePersistencyManager.getWorkingTime(eEworkAllContainer.oiddiffworkingtime);
              fillFieldsArbeit(workingTime, validUntil, workingtimeallContainer);
            }
          }

          if (eEworkAllContainer.parttimework && !BigDecimalMapper.isZeroOrNull(eEworkAllContainer.percparttimework)) {
            // The percentage becomes a factor. Example: 75 becomes 75.00 and then 0.75. A factor
            // of zero, or no part-time flag, leaves the weekly hours unchanged.
            percparttimework =
                    eEworkAllContainer.percparttimework.setScale(2, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(100));
          }
        }
      }
      // When the employee's work data disables printing, the plant and company fallbacks and the
      // part-time factor are all skipped. With no work data at all, printOnSoe stays true and the
      // fallbacks run.
      if (printOnSoe) { // Prio 2 -> Die Arbeitszeit ist nicht am MA definiert -> WT am Filiale ermitteln
        // This is the same reference test as for the church tax rate: it is true only while no
        // working time has filled the working days field since the reset.
        if (FIELD_ARBEITSTAGE == "" && !StringMapper.isNullString(employmentContainer.oidplant)
        )
        {
          final WorkingTime
                  workingTime = mCache.getPlantFoundations(employmentContainer.oidplant, validUntil).getFoundations().getWorkingTime();
          if (workingTime != null) {
            fillFieldsArbeit(workingTime, validUntil, null);
          }
        }

        // Prio 3 -> Wenn am Filiale keine WT definiert ist, WT der Firma
        if (FIELD_ARBEITSTAGE == "" && masterallContainer != null)
        {
          final WorkingTime
                  workingTime = mCache.getPCompany(masterallContainer.oidpcompany).getCompanyFoundations(mForEffectiveDate, validUntil).getFoundations().getWorkingTime();
          if (workingTime != null) {
            fillFieldsArbeit(workingTime, validUntil, null);
          }
        }

        // der Teilzeitfaktor wird berücksichtigt
        if (FIELD_WOCHENARBEITSZEIT != null && !BigDecimalMapper.isZeroOrNull(percparttimework)) {
          // Example: 40.00 weekly hours times a factor of 0.75 gives 30.00.
          FIELD_WOCHENARBEITSZEIT = FIELD_WOCHENARBEITSZEIT.multiply(percparttimework).setScale(2, RoundingMode.HALF_UP);
        }
      }
    }

    // The list sections are cleared for each employee. Sections whose setting is off, or that are
    // skipped for a return calculation, stay null, while the ERA list is always a list, possibly
    // empty.
    FIELD_INFODATAS = null;
    FIELD_PAYDEDUCTIONDATAS = null;
    FIELD_ABSENTTIMEDATAS = null;
    FIELD_LOANDATAS = null;
    FIELD_HOLIDAYDATAS = null;
    FIELD_ERADATAS = null;
    FIELD_WAGEFACTORDATAS = null;
    FIELD_SCALEPAYMENTDATAS = null;
    FIELD_CREDITINFODATAS = null;
    FIELD_COSTCENTERSPLITDATAS = null;
    FIELD_COSTUNITSPLITDATAS = null;
    FIELD_ATTACHMENTDATAS = null;
    FIELD_CHILDALLOWANCEDATAS = null;

    // In diesem Fall sollen die Abwesenheiten dargestellt werden
    if (mCompanySettings.getBreakPeriodsOnSoE()) {
      final Collection<StatementOfEarningsAbsenttimeBean> absenttimeDatas = new ArrayList<>();

      final List<EeabsenttimeallContainer>
        absenttimeList = getEEAbsenttimeallContainerList(mCurrentOidEmployee, validFrom);
      // Schlüssel mit DEUV-Schlüssel, sofern vorhanden
      for (EeabsenttimeallContainer absenttimeContainer : absenttimeList) {

        final AbsenttimeallContainer
          absenttimeallContainer =
          mQueries.queryAbsenttimeAllContainer(absenttimeContainer.oidabsenttime,
            absenttimeContainer.validuntil, absenttimeContainer.validuntil);

        // The type is queried for every absence, including ones that are not printed.
        if (absenttimeContainer.printonsoe) {
          absenttimeDatas.add(new StatementOfEarningsAbsenttimeBean(toString(absenttimeContainer.validfrom),
            VDate.isDateMax(absenttimeContainer.validuntil) ? "offen"
              : toString(absenttimeContainer.validuntil),
            StringMapper.isNullString(absenttimeContainer.deuvabsenttimekey)
              ? absenttimeContainer.absenttimekey
              : absenttimeContainer.absenttimekey + " / " + absenttimeContainer.deuvabsenttimekey,
            absenttimeallContainer.shortdescription));
        }
      }

      FIELD_ABSENTTIMEDATAS = absenttimeDatas;
    }

    // For a return calculation, payment and account data and every total section below are left
    // out. The payment type fields keep their reset values.
    if (!mReturnCalculation) {
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Summendatenbereiche ab hier
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////

      mZahlart = "Keine Zahlungsart hinterlegt";
      FIELD_KONTOINHABER = "";
      FIELD_AN_BANK = "";

      FIELD_INFODATAS = mNoticesOfSalary.createNotices(employmentContainer, mCurrentEmployee.getPCompany().getObjectid());

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Darlehen (nur wenn in den Unternehmenseinstellungen aktiviert)
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      FIELD_LOANDATAS = null;
      final Collection<StatementOfEarningsLoanBean> loanDatas = new ArrayList<>();

      if (mCompanySettings.getLoansOnSoE()) {
        // Darlehen werden auf Werttypebene geführt
        final List<LoanallContainer> loanList = mQueries.queryLoanallContainers(this.mCurrentOidEmployee);
        for (LoanallContainer loanallContainer : loanList) {
          ValuepositionContainer
            vtTotalContainer =
            mQueries.queryValuePositionContainer(this.mCurrentOidEmployee, loanallContainer.getObjectid(),
              loanallContainer.oidvaluetype);
          if (vtTotalContainer != null) {
            // Index 0, 2 and 1 of the result array fill the columns in that order after the target
            // amount. A null or zero value in any of them prints as 0.00.
            BigDecimal[] resultset = queryLoanRateValuePositionResults(mCurrentOidEmployee, vtTotalContainer.getObjectid());
            loanDatas
              .add(new StatementOfEarningsLoanBean(loanallContainer.oidloan,
                mCache.getValueTypeFoundationsByOid(loanallContainer.oidvaluetype).getGeneral()
                  .getLongDescription(),
                toString(loanallContainer.startrepayment),
                toCurrencyFormat(BigDecimalMapper.isZeroOrNull(loanallContainer.interestrate)
                  ? ZERO_CURRENCY
                  : loanallContainer.interestrate),
                toCurrencyFormat(BigDecimalMapper.isZeroOrNull(loanallContainer.totalamount)
                  ? ZERO_CURRENCY
                  : loanallContainer.totalamount), // Sollwert
                toCurrencyFormat(
                  BigDecimalMapper.isZeroOrNull(resultset[0]) ? ZERO_CURRENCY : resultset[0]),
                toCurrencyFormat(
                  BigDecimalMapper.isZeroOrNull(resultset[2]) ? ZERO_CURRENCY : resultset[2]),
                toCurrencyFormat(
                  BigDecimalMapper.isZeroOrNull(resultset[1]) ? ZERO_CURRENCY : resultset[1])));
          }
        }
        FIELD_LOANDATAS = loanDatas;
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Abzüge und Überweisungen
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getDeductionsIncludingTransfersOnSoE()) {
        final Collection<StatementOfEarningsPayDeductionBean> payDeductionBeans = new ArrayList<>();
        addPayDeductions(payDeductionBeans, mCurrentOidEmployee);
        addPayDeductionsPensionScheme(payDeductionBeans, mCurrentOidEmployee);

        FIELD_PAYDEDUCTIONDATAS = payDeductionBeans;

        // Pfändungen
        FIELD_ATTACHMENTDATAS = getAttachmentBeans(mCurrentOidEmployee);
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Verwandte und Unterhaltszahlungen
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////

      if (mCompanySettings.getRelativeOfEarnings()) {
        FIELD_CHILDALLOWANCEDATAS = getChildAllowanceBeans(employee);
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Urlaubskonten
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getLeaveAccountsOnSoE()) {
        final StatementOfEarningsHolidayMapper
          mapper = new StatementOfEarningsHolidayMapper(mCurrentOidEmployee, mForEffectiveDate, validFrom);
        FIELD_HOLIDAYDATAS = mapper.getHolidayBeans();
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Erhält Statistikdaten und laufendes Guthaben
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getStatisticsAndRunningTotalOnSoE()) {
        final Map<String, StatementOfEarningsCreditInfoBean>
          infoBeanHashMap =
          new HashMap<>(); // Hilfs-HashMap für Korrektur-Buchungen
        final Date newEffectiveDate = mForEffectiveDate;
        final Date newValidDate = DateHelper.getLastDayOfMonth(validFrom);
        // Both dates fall on the last day of the previous month, so this pass reads the balance as
        // it stood before the current month.
        final Date oldEffectiveDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
        final Date oldValidDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(validFrom));
        final Collection<StatementOfEarningsCreditInfoBean> creditInfoDatas = new ArrayList<>();

        // ### START Gleitzeit - Logik #######################################################################
        // Dieser Teil liest die relevanten Daten für den Mitarbeiter aus
        final EEDataCreditTP[] newDataCredits = employee.getEEDataCredits(newEffectiveDate, newValidDate);
        for (EEDataCreditTP cdTP : newDataCredits) {
          CreditModel creditModel = cdTP.getEEDataCredit().getCreditModel();
          if (creditModel != null) {
            CreditModelTP creditModelTP = creditModel.getCreditModelTP(newEffectiveDate, newValidDate);
            String
              valuetypeKey =
              Integer
                .toString(toValueTypeNumber(creditModel.getTypeOfCredit()));
            ValueType vt = ValueTypePersistencyManager.getValueTypeByKey(valuetypeKey);

            if (vt != null) {
              // Daten für neuen Stichtag erfragen
              CreditInfo creditInfoNew = new CreditInfo(employee, vt, newEffectiveDate, newValidDate);
              BalanceMonth[] balanceMonths = creditInfoNew.getBalanceMonths();
              for (BalanceMonth balanceMonth : balanceMonths) {
                // Nur gueltige Monate anzeigen
                if (DateHelper
                  .between(balanceMonth.getValidFrom(), DateHelper.getFirstDayOfMonth(newValidDate),
                    newValidDate)) {

                  if (!BigDecimalMapper.isZeroOrNull(balanceMonth.getOldAmount())
                    || !BigDecimalMapper.isZeroOrNull(balanceMonth.getNewAmount())) {
                    StatementOfEarningsCreditInfoBean
                      infoBean =
                      new StatementOfEarningsCreditInfoBean(toString(balanceMonth.getValidFrom()),
                        creditModel.getCreditModelKey() + " / " + creditModelTP.getShortDescription(),
                        balanceMonth.getOldAmount(), balanceMonth.getEntryAmount(),
                        balanceMonth.getWithdrawalAmount(), BigDecimal.ZERO, balanceMonth.getNewAmount(),
                        true);
                    // The key is the value type number plus "true" for amounts or "false" for
                    // hours, so each credit type keeps at most one amount row and one hours row. A
                    // later month or data credit with the same type replaces the earlier row.
                    infoBeanHashMap.put(creditInfoNew.getValueTypeNumber() + "true", infoBean);
                  }

                  if (!BigDecimalMapper.isZeroOrNull(balanceMonth.getOldHours())
                    || !BigDecimalMapper.isZeroOrNull(balanceMonth.getNewHours())) {
                    StatementOfEarningsCreditInfoBean
                      infoBean =
                      new StatementOfEarningsCreditInfoBean(toString(balanceMonth.getValidFrom()),
                        creditModel.getCreditModelKey() + " / " + creditModelTP.getShortDescription(),
                        balanceMonth.getOldHours(), balanceMonth.getEntryHours(),
                        balanceMonth.getWithdrawalHours(), BigDecimal.ZERO, balanceMonth.getNewHours(),
                        false);
                    infoBeanHashMap.put(creditInfoNew.getValueTypeNumber() + "false", infoBean);
                  }
                }
              }
            }
          }
        }

        // Gucken ob Korrekturbuchungen enthalten sind
        final EEDataCreditTP[] oldDataCredits = employee.getEEDataCredits(oldEffectiveDate, oldValidDate);

        for (EEDataCreditTP cdTP : oldDataCredits) {
          CreditModel creditModel = cdTP.getEEDataCredit().getCreditModel();
          if (creditModel != null) {
            String
              valuetypeKey =
              Integer
                .toString(toValueTypeNumber(creditModel.getTypeOfCredit()));
            ValueType vt = ValueTypePersistencyManager.getValueTypeByKey(valuetypeKey);
            if (vt != null) {
              // Daten für alten Stichtag erfragen
              CreditInfo creditInfoOld = new CreditInfo(employee, vt, oldEffectiveDate, oldValidDate);
              final BalanceMonth[] balanceMonths = creditInfoOld.getBalanceMonths();
              for (BalanceMonth balanceMonth : balanceMonths) {
                // Nur gueltige Monate anzeigen
                if (DateHelper
                  .between(balanceMonth.getValidFrom(), DateHelper.getFirstDayOfMonth(oldValidDate),
                    oldValidDate)) {
                  StatementOfEarningsCreditInfoBean infoBean;
                  // Saldo getrennt nach Betrag und Stunden
                  if (!BigDecimalMapper.isZeroOrNull(balanceMonth.getOldAmount())
                    || !BigDecimalMapper.isZeroOrNull(balanceMonth.getNewAmount())) {
                    // Only rows created for the current month are corrected; a credit that exists
                    // only in the previous month adds no row.
                    infoBean = infoBeanHashMap.get(creditInfoOld.getValueTypeNumber() + "true");
                    if (infoBean != null) {
                      infoBean.setAlterSaldoBD(balanceMonth
                        .getNewAmount());
                    }
                  }
                  if (!BigDecimalMapper.isZeroOrNull(balanceMonth.getOldHours())
                    || !BigDecimalMapper.isZeroOrNull(balanceMonth.getNewHours())) {
                    infoBean = infoBeanHashMap.get(creditInfoOld.getValueTypeNumber() + "false");
                    if (infoBean != null) {
                      infoBean.setAlterSaldoBD(balanceMonth.getNewHours());
                    }
                  }
                }
              }
            }
          }
        }

        for (StatementOfEarningsCreditInfoBean infoBean : infoBeanHashMap.values()) {
          // The recalculation amount is whatever the new balance does not explain from entries,
          // withdrawals and the old balance. Example: new 12, entry 5, withdrawal 2, old 8 gives
          // 12 - 2 - 5 - 8 = -3. When no previous-month balance was found, the old balance stays
          // at the zero given in the constructor.
          infoBean.setRueckrechnungBD(infoBean.getNeuerSaldoBD().subtract(infoBean.getAbgangBD())
            .subtract(infoBean.getZugangBD()).subtract(infoBean.getAlterSaldoBD()));
          creditInfoDatas.add(infoBean);
        }
        // ### END Gleitzeit - Logik ###########################################################################
        FIELD_CREDITINFODATAS = creditInfoDatas;
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Aufteilung auf Kostenstellen und Kostenträger
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getAuxiliaryCostUnitsOnSoE() && employmentContainer != null) {
        final Collection<StatementOfEarningsCostCenterSplitBean>
          costCenterSplitDatas =
          new ArrayList<>();

        // The employment is read at the report's effective and valid dates, not at the period
        // start, and it is read again for the cost units.
        final PartCostCenter[] partCostCenters = (employee.getEmployment(mForEffectiveDate, mForValidDate))
          .getPartCostCenters();
        for (PartCostCenter pcc : partCostCenters) {
          String costCenterKey = pcc.getCostCenter().getCostCenter();
          String
            costCenterDescription =
            pcc.getCostCenter().getCostCenterTP(mForEffectiveDate, mForValidDate).getShortDescription();
          costCenterSplitDatas.add(new StatementOfEarningsCostCenterSplitBean(
            costCenterKey + " " + costCenterDescription, toString(pcc.getPercentage(), 3)));
        }
        FIELD_COSTCENTERSPLITDATAS = costCenterSplitDatas;

        final Collection<StatementOfEarningsCostUnitSplitBean>
          costUnitSplitDatas =
          new ArrayList<>();

        final PartCostUnit[] partCostUnits = (employee.getEmployment(mForEffectiveDate, mForValidDate))
          .getPartCostUnits();
        for (PartCostUnit pcu : partCostUnits) {

          String costUnitKey = pcu.getCostUnit().getCostUnit();
          String
            costUnitDescription = pcu.getCostUnit().getCostUnitTP(mForEffectiveDate, mForValidDate)
            .getShortDescription();
          costUnitSplitDatas.add(
            new StatementOfEarningsCostUnitSplitBean(costUnitKey + " " + costUnitDescription,
              toString(pcu.getPercentage(), 3)));
        }
        FIELD_COSTUNITSPLITDATAS = costUnitSplitDatas;
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Erhält ERA-Daten (hier wird die ERA-Logik genutzt, um den korrekten Wert zu ermitteln)
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      final Collection<StatementOfEarningsERABean> eraDatas = new ArrayList<>();
      EEDataERA
        eeDataERA =
        (EEDataERA) employee.getDataERAHistory()
          .getItemOrNull(mForEffectiveDate, DateHelper.getLastDayOfMonth(validFrom));

      EEDataERAHelper.ERAValueForDisplay
        eraValueForDisplay =
        eeDataERA == null
          ? null
          : EEDataERAHelper.getERAValueForDisplay(employee, mForEffectiveDate,
          DateHelper.getLastDayOfMonth(validFrom), eeDataERA);
      if (eraValueForDisplay != null) {
        StatementOfEarningsERABean
          eraBean =
          new StatementOfEarningsERABean(eraValueForDisplay.methodOfPaymentAsString,
            eraValueForDisplay.descriptionOfPayScaleLevel, eraValueForDisplay.descriptionOfPayScaleGroup,
            eraValueForDisplay.durationInMonth < 0 ? (Integer.toString(eraValueForDisplay.durationInMonth)
              + " Mon.") : "",
            toString(eraValueForDisplay.validFromPayScaleGroup),
            toCurrencyFormat(
              eraValueForDisplay.amountBeforConversion.setScale(2, RoundingMode.HALF_UP)),
            toString(eraValueForDisplay.correctionFactor, 3),
            toString(eraValueForDisplay.IRWAZ) + " Std.", toString(eraValueForDisplay.RTWAZ) + " Std.",
            toString(eraValueForDisplay.percOfPerformanceERA) + " %");

        eraDatas.add(eraBean);
      }
      FIELD_ERADATAS = eraDatas;

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Gehaltsentwicklung und Vergütungsfaktoren
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getPayScaleStatementsAndWagesFactorOnSoE()) {
        final Collection<StatementOfEarningsWageFactorBean> wageFactorDatas = new ArrayList<>();
        final List<EewagefactorallContainer>
          eeWageFactorList = mQueries.queryEEWageFactorAllContainers(this.mCurrentOidEmployee);
        for (EewagefactorallContainer eeWagefactorallContainer : eeWageFactorList) {
          WageFactorTP
            wageFactorTP = mCache.getWageFactorTP(eeWagefactorallContainer.oidwagefactor);
          // Nur die relevanten anzeigen!
          if (wageFactorTP.getPrintOnStatementOfEarnings()) {
            // Each wage factor is rounded half up to the number of decimal places set on its type.
            int scale = wageFactorTP.getNumberDecimalPlaces();

            wageFactorDatas.add(new StatementOfEarningsWageFactorBean(
              eeWagefactorallContainer.wagefactorkey, wageFactorTP.getLongDescription(),
              toCurrencyFormat(eeWagefactorallContainer.dues.setScale(scale, RoundingMode.HALF_UP)),
              toString(eeWagefactorallContainer.validfrom)));
          }
        }

        FIELD_WAGEFACTORDATAS = wageFactorDatas;
        final Collection<StatementOfEarningsScalePaymentBean>
          scalePaymentDatas = new ArrayList<>();
        final List<ScalepaymentallContainer>
          scalePaymentList = mQueries.queryScalePaymentAllContainers(this.mCurrentOidEmployee);
        for (ScalepaymentallContainer scalepaymentallContainer : scalePaymentList) {
          final PayScaleGroupTP payScaleGroupTP = PayScaleGroup
            .getPayScaleGroup(scalepaymentallContainer.oidpayscalegroup)
            .getPayScaleGroupTP(mForEffectiveDate, mForValidDate);
          BigDecimal wert = payScaleGroupTP.getPayScaleLevel(scalepaymentallContainer.payscalelevel)
            .getPayScaleValue();
          Date gueltigAb = payScaleGroupTP.getValidFrom();

          scalePaymentDatas.add(new StatementOfEarningsScalePaymentBean(
            mCache.getPayScale(scalepaymentallContainer.oidpayscale).getPayScaleKey(),
            mCache.getPayScaleGroup(scalepaymentallContainer.oidpayscalegroup).getPayScaleGroupKey(),
            Integer.toString(scalepaymentallContainer.payscalelevel),
            mCache.getPayScaleGroupLevelDescription(scalepaymentallContainer.oidpayscalegroup,
              scalepaymentallContainer.payscalelevel), toCurrencyFormat(wert.setScale(2)),
            toString(scalepaymentallContainer.validfrom), toString(gueltigAb),
            toString(scalepaymentallContainer.nextupgrading)));
        }
        FIELD_SCALEPAYMENTDATAS = scalePaymentDatas;
      }

      EebankdetailsallContainer
        eebankdetailsallContainer =
        mCache.getEEBankDetailsAllContainer(this.mCurrentOidEmployee);
      if (eebankdetailsallContainer != null) {
        // Zahlungsart: 0 = Überweisung, 1 = Scheck, 2 = Barzahlung
        switch (eebankdetailsallContainer.modeofpayment) {
          case 0:
            mZahlart = "Überweisungsbetrag";
            FIELD_KONTOINHABER =
              StringMapper.isNullString(eebankdetailsallContainer.ownerofaccount) ?
                eebankdetailsallContainer.surname + ", " + eebankdetailsallContainer.firstname
                : eebankdetailsallContainer.ownerofaccount;
            // With no bank oid, the bank line stays empty even for a bank transfer.
            if (eebankdetailsallContainer.oidbank
              != null)
            {
              FIELD_AN_BANK = "BIC: " + mCache.getBankFoundations(eebankdetailsallContainer.oidbank)
                .getBicCode() + "      IBAN: " + ReportHelper.toIbanFormat(eebankdetailsallContainer.iban);
            }
            break;
          case 1:
            mZahlart = "Scheckbetrag";
            break;
          case 2:
            mZahlart = "Barzahlungsbetrag";
            break;
          default:
            break;
        }
      }
    }
  }
}
