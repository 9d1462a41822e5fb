/*
 * Builds one EubpDsla record for a single employee from the payroll value positions stored for
 * that employee's periods. create() first collects the accident-insurance value types per period.
 * It then runs getValuePosition() to fill mValuePositionMap and mAwaArray, and
 * createLohnartEigenschaften() to fill mLohnartEigenschaftMap; every later amount and wage-type
 * lookup reads these maps, so this order must hold. For each month it builds a PartDsla with
 * Kennzart E and, when a recalculation reaches back into earlier months, a Kennzart K part for
 * each earlier month whose figures changed. addTopPartDslaList attaches the optional absence,
 * short-time and credit-account blocks before appending a part, and createPartDslaLohnarten adds
 * the per-wage-type entries to each part.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype.AccidentInsuranceFundValuetype;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.ModeOfPensionEnum;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecordWgh;
import com.dravodor.personnel.domain.eubp.dsla.EubpDsla;
import com.dravodor.personnel.domain.eubp.dsla.PartDsla;
import com.dravodor.personnel.domain.eubp.dsla.PartDslaLohnart;
import com.dravodor.personnel.domain.eubp.dsla.dbat.EubpDbat;
import com.dravodor.personnel.domain.eubp.dsla.dbfz.EubpDbfz;
import com.dravodor.personnel.domain.eubp.dsla.dbfz.PartDbfz;
import com.dravodor.personnel.domain.eubp.dsla.dbkg.EubpDbkg;
import com.dravodor.personnel.domain.eubp.dsla.dbwo.EubpDbwo;
import com.dravodor.personnel.domain.eubp.dsla.dbww.EubpDbww;
import com.dravodor.personnel.domain.global.creditmodel.TypeOfCreditEnum;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.domain.typeofvalue.foundation.general.FoundationGeneral;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;

/**
 * Creates a EUBPDSLA for one employee.
 */
public class DslaCreator
{

  /**
   * Uses the logger of the owning EubpCreator, so both classes write to the same logger.
   */
  private static final Logger LOGGER = EubpCreator.LOGGER;

  /**
   * Owning creator; its account, effective date, basic record and Betriebsnummer are read in the
   * constructor and in create().
   */
  private final EubpCreator mEubpCreator;
  //alle ValueType-Positionen zu einer bestimmten Valuetypenummer des Mitarbeiters
  // <Valuetypenummer, ValuePositionList>
  private final Map<String, List<ValuepositionContainer>> mValuePositionMap = new HashMap<>();
  /**
   * Wage-type properties keyed by value type number as decimal text; each list holds one entry per
   * validity range. Filled from the fixed table in createLohnartEigenschaften and extended lazily
   * for AWA keys in getLohnartEigenschaft.
   */
  private final Map<String, List<LohnartEigenschaft>> mLohnartEigenschaftMap = new HashMap<>();

  // Mitarbeiter für den der EUBPDSLA erstellt wird
  private final Employee mEmployee;
  /**
   * Report periods; they bound every value-position query and drive the month loop in create().
   */
  private final Periods mPeriods;
  /**
   * Account the record belongs to; its company, plant or plant place decides the restriction used
   * for the accident-insurance assignment query.
   */
  private final EubpAccount mEubpAccount;
  /**
   * Effective date taken from the creator, used for the record-level insurance lookup and for the
   * employment check of each month.
   */
  private final Date mEffectiveDate;
  /**
   * Validity date used only for the record-level insurance lookup that sets Vsnr.
   */
  private final Date mValidDate;
  // <Period, UVValueTypes>
  private final Map<Period, Set<AccidentInsuranceFundValuetype>> mUvValueTypes = new HashMap<>();
  //enthält die awa ValueTypeNummern
  private String[] mAwaArray = new String[0];


  /**
   * Copies the account and effective date from the creator and the employee and periods from the
   * wrapper; nothing is loaded until create() runs.
   */
  public DslaCreator(final EubpCreator eubpCreator, final EmployeeWithPeriods employeeWithPeriod,
                     final Date validDate)
  {
    this.mEubpCreator = eubpCreator;
    this.mEubpAccount = eubpCreator.mEubpAccount;
    this.mEffectiveDate = eubpCreator.mEffectiveDate;
    this.mEmployee = employeeWithPeriod.getEmployee();
    this.mPeriods = employeeWithPeriod.getPeriods();
    this.mValidDate = validDate;
  }

  /**
   * Returns the finished record and passes on BusinessDomainException from the domain lookups. A
   * month outside the employment window is skipped unless a recalculation reaches back before it,
   * and a current-month part is kept while the month lies within employment even if all its values
   * are zero.
   */
  public EubpDsla create() throws BusinessDomainException
  {
    LOGGER.debug("DslaCreator.create(): Begin, personnelnumber=" + this.mEmployee.getPersonnelnumber() + "; mPeriods=" +
      this.mPeriods + "; mValidDate=" + this.mValidDate);

    // Einschränkung auf Personalfirma bzw. Betrieb des Kontos
    Criterion oidRestriction;
    // Account scope: the personnel company wins over the plant, and the plant over the plant
    // place's plant; the last branch expects a plant place to be set.
    if (this.mEubpAccount.getPCompany() != null) {
      oidRestriction = Restrictions.eq("oidpcompany", this.mEubpAccount.getPCompany().getObjectid());
    }
    else if (this.mEubpAccount.getPlant() != null) {
      oidRestriction = Restrictions.eq("oidplant", this.mEubpAccount.getPlant().getObjectid());
    }
    else {
      oidRestriction = Restrictions.eq("oidplant", this.mEubpAccount.getPlantPlace().getPlant().getObjectid());
    }

    // Collects, across all periods, the keys of value types with a positive inclusion code, so
    // getValuePosition also loads their positions.
    final Set<String> uvValuePositions = new HashSet<>();

    for (Period period : this.mPeriods) {

      // Every period gets its own set even when no assignment matches, so getUvValuetypes finds an
      // entry for each period.
      this.mUvValueTypes.put(period, new HashSet<AccidentInsuranceFundValuetype>());

      // Combines the account scope with overlap on the validity and effective ranges; both
      // disjunctions span every period of mPeriods.
      final Criterion restrictions = Restrictions.conjunction(
        oidRestriction,
        this.mPeriods.toDisjunction("validfrom", "validuntil"),
        this.mPeriods.toDisjunction("effectivefrom", "effectiveuntil"));

      // Ermittlung der für die UV relevanten Valuetypenummern

      LOGGER.debug("DslaCreator.create(): AssignmentPCompanyAccidentInsuranceFundTP.queryAll(), period=" + period);
      // Every assignment returned contributes its value types to this period's set and their keys
      // to uvValuePositions.
      final AssignmentPCompanyAccidentInsuranceFundTP[] assignmentPCAIFTPs = AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.queryAll(null, restrictions);

      for (AssignmentPCompanyAccidentInsuranceFundTP aPCAIFTP : assignmentPCAIFTPs) {
        for (AccidentInsuranceFundValuetype aIFVtype : aPCAIFTP.getValueTypes()) {
          // Only inclusion codes above zero are kept; createPartDsla adds code 1 amounts to
          // uvbrutto and subtracts code 2 amounts, so other positive codes are loaded but add
          // nothing.
          if (aIFVtype.getInclusionContibutoryPayment().value() > 0) {
            this.mUvValueTypes.get(period).add(aIFVtype);
            // Keys are stored as decimal text to match the String keys of mValuePositionMap.
            uvValuePositions.add(String.valueOf(aIFVtype.getValueType().getValueTypeKey()));
          }
        }
      }
    }

    // Array form for getValuePosition, which appends these keys to its static key list.
    final String[] uvValuePositionsArray = new String[uvValuePositions.size()];
    uvValuePositions.toArray(uvValuePositionsArray);

    // Auslesen aller Valuepositions des MA die für eine Anlage zur UBP-DSLA benötigt werden
    // Aufbau Speicherstrukur: <Valuetypenummer, ValuePositionList>
    // Speicherung aller Valuetypenummern zu den AWA in der MA-Liste
    LOGGER.debug("DslaCreator.create(): getValuePosition()");
    // Must run before any part is built: every amount lookup reads mValuePositionMap, and
    // createPartDslaLohnarten reads the mAwaArray filled here.
    this.getValuePosition(uvValuePositionsArray);

    // Erzeugen DslaLohnartEigenschaften für Lohnart und zur UBP-DSLA benötigt werden
    LOGGER.debug("DslaCreator.create(): createLohnartEigenschaften()");
    // Fills mLohnartEigenschaftMap from the fixed table; getLohnartEigenschaft depends on it when
    // wage-type entries are built.
    this.createLohnartEigenschaften();

    // Erzeugen Beans:

    // Für einen Mitarbeiter gibt es Zeiträume, in der das Entgelt und
    // (weitere Daten) immer gleichbleibendes (stets abweichen) bleiben.
    // Daher wird für jeden Abrechnungsmonat der Gültigkeitszeitraum geholt und
    // im Monat nach gleichbleibenden Daten gesucht.
    // die Partdsla-Elements werden geschrieben, wenn sich Daten ändern.

    final EubpDsla dsla = new EubpDsla();

    dsla.setBasicRecord(this.mEubpCreator.mBasicRecord);
    dsla.setEubpAccount(this.mEubpAccount);
    dsla.setMandant(this.mEubpCreator.mBetriebsnummer);
    dsla.setEmployee(this.mEmployee);
    // Azvu joins the personnel company key and the personnel number with a slash, so key 12 and
    // number 345 give "12/345".
    dsla.setAzvu(this.mEmployee.getPCompany().getPCompanyKey() + "/" + Integer.toString(this.mEmployee.getPersonnelnumber()));

    final Insurance insurance = this.getInsurance(this.mEffectiveDate, this.mValidDate);

    // When no insurance exists for these dates Vsnr becomes an empty string.
    String insuranceNo = insurance != null ? insurance.getInsuranceNo() : "";

    dsla.setVsnr(insuranceNo);
    dsla.setMmvt(false);

    // Parts are appended month by month, each current-month part followed by the correction parts
    // produced in that month.
    final List<PartDsla> partDslaList = new ArrayList<>();

    for (Period period : this.mPeriods) {

      // Each element is treated as one billing month, using its from and until dates.
      for (Period month : period) {

        LOGGER.debug("DslaCreator.create(): month=" + month);

        PartDsla partDslaAktuellerMonat;

        // Rückrechnungsdatum des Abrechnungsmonats

        Date rueckrechnungsdatum = this.getRueckrechnungsdatum(month.from);

        // Erstelle keinen Part für MA, die außerhalb Eintritt-Austritts-Datum liegen
        final boolean monthWithoutEmployment = !this.mEmployee.isMonthOfEmployment(month.from, this.mEffectiveDate);

        // A month is skipped only when no recalculation reaches back before it and it lies outside
        // employment; getRueckrechnungsdatum returns month.from itself when nothing earlier is
        // found, which satisfies the first test.
        if (DateHelper.afterOrEqual(rueckrechnungsdatum, month.from) && monthWithoutEmployment) {
          continue;
        }

        // Der aktuelle Monat erhält einen Part mit Kennzart E; bei Rückrechnungen
        // werden für die geänderten Vormonate zusätzlich Parts mit Kennzart K erstellt.

        //Part 1 für den aktuellen Monat

        Insurance partInsurance = this.getInsurance(month.until, month.until);

        // Current-month part: effective and valid ranges both equal the month, and the flag false
        // gives Kennzart E.
        partDslaAktuellerMonat = this.createPartDsla(partInsurance, month.from, month.until, month.from, month.until, false);

        // EUBPDSLA nur dann in Liste speichern, wenn die in
        // Part 1 ermittelten Werte nicht alle Null sind
        // oder der Monat im Beschäftigungszeitraum liegt.

        if (!partDslaAktuellerMonat.hatNurNullWerte() || !monthWithoutEmployment) {

          // addTopPartDslaList attaches the optional blocks for the same ranges before appending
          // the part.
          this.addTopPartDslaList(partDslaList, partDslaAktuellerMonat, partInsurance,
            month.from, month.until, month.from, month.until);

        }

        // Correction branch, taken only when a calculation basis of this month was valid from an
        // earlier date. Example: for a March run with a recalculation date in January, the loop
        // handles January and February, while March is covered by the E part above.
        if (DateHelper.before(rueckrechnungsdatum, month.from)) {

          // Previous billing month; the old part reads positions whose effective range overlaps
          // it, so it shows the figures as they stood one month earlier.
          final Date vormonat = DateHelper.addMonths(month.from, -1);
          Date rueckrechnungsmonat = rueckrechnungsdatum;

          // Strict before, so the billing month itself is never handled in this loop.
          while (DateHelper.before(rueckrechnungsmonat, month.from)) {

            LOGGER.debug("DslaCreator.create(): month=" + month + "; rueckrechnungsmonat=" + DateMapper.toDDMMYYYYPointSeparationString(rueckrechnungsmonat));

            // Insurance for the new part is taken effective at the end of the current month and
            // valid at the end of the correction month.
            Insurance partInsuranceNeu = this.getInsurance(month.until, DateHelper.getLastDayOfMonth(rueckrechnungsmonat));

            // The true flag makes this a K part whose Kjin/Kmin come from month.until and whose
            // Kj/Km come from the correction month.
            PartDsla partDslaNeu = this.createPartDsla(partInsuranceNeu, month.from, month.until, rueckrechnungsmonat, DateHelper.getLastDayOfMonth(rueckrechnungsmonat), true);

            // The old part pairs the previous month's effective range with the same correction
            // month's valid range.
            Insurance partInsuranceAlt = this.getInsurance(vormonat, DateHelper.getLastDayOfMonth(rueckrechnungsmonat));

            // Built with the same correction flag as the new part, so the comparison contrasts two
            // K parts for the same correction month.
            PartDsla partDslaAlt = this.createPartDsla(partInsuranceAlt, vormonat, DateHelper.getLastDayOfMonth(vormonat), rueckrechnungsmonat, DateHelper.getLastDayOfMonth(rueckrechnungsmonat), true);

            // Only a correction month whose comparison strings differ gets a part; unchanged
            // months emit nothing, and the old part is never added.
            if (StringMapper.compareTo(partDslaNeu.printCompareString(), partDslaAlt.printCompareString()) != 0) {
              // Added with the current month's effective range, so its optional blocks also use
              // the new figures.
              this.addTopPartDslaList(partDslaList, partDslaNeu, partInsuranceNeu, month.from, month.until, rueckrechnungsmonat, DateHelper.getLastDayOfMonth(rueckrechnungsmonat));
            }

            rueckrechnungsmonat = DateHelper.addMonths(rueckrechnungsmonat, 1);

          }
        }

      }

    }

    //convert the list of partDsla to array
    PartDsla[] partDslaArray = new PartDsla[partDslaList.size()];
    partDslaArray = partDslaList.toArray(partDslaArray);
    dsla.setPartDslas(partDslaArray);

    LOGGER.debug("DslaCreator.create(): End");
    return dsla;
  }

  /**
   * Attaches the optional DBFZ and DBKG blocks and either DBAT or DBWO/DBWW to partDsla for the
   * given ranges, sets the matching Mm flag for each block that exists, then appends the part.
   * createPartDsla starts all these flags as false, so a block that is not built leaves its flag
   * false.
   */
  private void addTopPartDslaList(final List<PartDsla> partDslaList,
                                  final PartDsla partDsla,
                                  final Insurance insurance,
                                  final Date effectiveFrom,
                                  final Date effectiveUntil,
                                  final Date validFrom,
                                  final Date validUntil
  )
    throws BusinessDomainException
  {

    // Absence block, present only when at least one DEUV-relevant absence overlaps the ranges.
    final EubpDbfz dbfz = this.createDbfz(effectiveFrom, effectiveUntil, validFrom, validUntil);

    if (dbfz != null) {
      partDsla.setDbfz(dbfz);
      partDsla.setMmfz(true);
    }

    // Short-time block, present only when the 150110 result sum or its factor1 is non-zero.
    final EubpDbkg dbkg = this.createDbkg(effectiveFrom, effectiveUntil, validFrom, validUntil);

    if (dbkg != null) {
      partDsla.setDbkg(dbkg);
      partDsla.setMmkg(true);
    }

    //fuer pers.gruppe=103 nur dbat erstellen
    if (insurance != null && insurance.getPersonGroup() == 103) {

      // Person group 103 gets only DBAT and skips the credit-account blocks; a null insurance
      // takes the else branch.
      final EubpDbat dbat = this.createDbat(effectiveFrom, effectiveUntil, validFrom, validUntil);

      if (dbat != null) {
        partDsla.setDbat(dbat);
        partDsla.setMmat(true);
      }

    }
    else {

      // dbwo und dbww nur zu beitragspflichtigen Guthabenkonten

      final List<EEDataCreditTP> eeDataCreditList = new ArrayList<>();

      //liste aller eedatacredittps zu einem mitarbeiter
      //eedatacredittps liegen im entsprechenden gueltigkeitszeitraum des abrechnungsmonats
      final EEDataCreditTP[] wghKonten = this.mEmployee.getEEDataCredits(effectiveFrom, validFrom);
      // Keeps only accounts whose credit type is TOCBE_SV_PFLICHTIG or
      // TOCBE_WERTSTEIGERUNG_STEUER_UND_SV_PFLICHTIG.
      for (EEDataCreditTP dataCreditTP : wghKonten) {
        TypeOfCreditEnum typeOfCreditEnum = dataCreditTP.getEEDataCredit().getCreditModel().getTypeOfCredit();
        //beitragspflichtige und wertsteigerungs-behandelte Guthabenkonten beruecksichtigen
        if (typeOfCreditEnum == TypeOfCreditEnum.TOCBE_SV_PFLICHTIG || typeOfCreditEnum == TypeOfCreditEnum.TOCBE_WERTSTEIGERUNG_STEUER_UND_SV_PFLICHTIG) {
          eeDataCreditList.add(dataCreditTP);
        }
      }

      EEDataCreditTP[] eeDataCreditTPArray;

      // An empty list yields an empty array, so the stream filters below simply produce empty
      // lists.
      if (!eeDataCreditList.isEmpty()) {
        eeDataCreditTPArray = new EEDataCreditTP[eeDataCreditList.size()];
        eeDataCreditTPArray = eeDataCreditList.toArray(eeDataCreditTPArray);
      }
      else {
        eeDataCreditTPArray = new EEDataCreditTP[0];
      }

      // Guthabenkonten, die bis zum Ende des Zeitraums in den neuen Bundesländern begonnen haben
      List<EEDataCreditTP> dataCreditTPOstList = Arrays.stream(eeDataCreditTPArray)
        .filter(eeDataCreditTP -> eeDataCreditTP.getBeginEast() != null &&
          DateHelper.beforeOrEqual(eeDataCreditTP.getBeginEast(), validUntil))
        .collect(Collectors.toList());

      // The number of east accounts begun by validUntil is passed on as the account count; DBWO is
      // still left out when its summed east balance is zero.
      if (!dataCreditTPOstList.isEmpty()) {
        final EubpDbwo dbwo = this.createDbwo(effectiveFrom, effectiveUntil, validFrom, validUntil, dataCreditTPOstList.size());
        if (dbwo != null) {
          partDsla.setDbwo(dbwo);
          partDsla.setMmwo(true);
        }
      }

      // Guthabenkonten, die bis zum Ende des Zeitraums in den alten Bundesländern begonnen haben
      List<EEDataCreditTP> dataCreditTPWestList = Arrays.stream(eeDataCreditTPArray)
        .filter(eeDataCreditTP -> eeDataCreditTP.getBeginWest() != null &&
          DateHelper.beforeOrEqual(eeDataCreditTP.getBeginWest(), validUntil))
        .collect(Collectors.toList());

      // Same rule for west accounts, with DBWW left out when the west balance is zero.
      if (!dataCreditTPWestList.isEmpty()) {
        final EubpDbww dbww = this.createDbww(effectiveFrom, effectiveUntil, validFrom, validUntil, dataCreditTPWestList.size());
        if (dbww != null) {
          partDsla.setDbww(dbww);
          partDsla.setMmww(true);
        }
      }

    }

    // Appended in every case, whether or not any optional block was built.
    partDslaList.add(partDsla);
  }

  /**
   * Builds one PartDsla from positions that overlap both the effective range and the valid range.
   * Kj/Km come from validUntil; Kjin/Kmin come from effectiveUntil for a correction and from
   * validUntil otherwise. Money fields are sums over the listed keys, while day counts take the
   * factor1 of the last matching position.
   */
  private PartDsla createPartDsla(
    final Insurance insurance,
    final Date effectiveFrom,
    final Date effectiveUntil,
    final Date validFrom,
    final Date validUntil,
    final boolean isRueckrechnung
  ) throws BusinessDomainException
  {

    final PartDsla partDsla = new PartDsla();

    final Calendar validCalendar = Calendar.getInstance();
    validCalendar.setTime(validUntil);

    final Calendar effectiveCalendar = Calendar.getInstance();
    effectiveCalendar.setTime(effectiveUntil);

    // Calendar.MONTH is zero-based, hence the +1; a validUntil in December gives Km 12.
    partDsla.setKj(validCalendar.get(Calendar.YEAR));
    partDsla.setKm(validCalendar.get(Calendar.MONTH) + 1);
    partDsla.setTagvon(1);                                      // tagvon muss immer = 1 sein
    // Tagbis is the day of month of validUntil, for example 30 for a valid range ending on the
    // 30th.
    partDsla.setTagbis(validCalendar.get(Calendar.DAY_OF_MONTH));
    partDsla.setKjin(isRueckrechnung ? effectiveCalendar.get(Calendar.YEAR) : validCalendar.get(Calendar.YEAR));
    partDsla.setKmin(isRueckrechnung ? effectiveCalendar.get(Calendar.MONTH) + 1 : validCalendar.get(Calendar.MONTH) + 1);
    partDsla.setKennzart(isRueckrechnung ? "K" : "E");
    // In the java.util.Date text form "EEE MMM dd HH:mm:ss zzz yyyy", offsets 11, 14 and 17 hold
    // hour, minute and second, so Abrechdat is yyyyMMdd followed by HHmmss and a fixed "000"; an
    // effectiveUntil at 23:59:59 ends in "235959000".
    String abbrechdatString = effectiveUntil.toString();
    partDsla.setAbrechdat(DateMapper.toYYYYMMDDString(effectiveUntil) + abbrechdatString.substring(11, 13) +
      abbrechdatString.substring(14, 16) + abbrechdatString.substring(17, 19) + "000");
    partDsla.setAbrnr(0);
    // Kennzmk is J when the two keys sum to anything non-zero, and N when they sum to zero or have
    // no positions.
    BigDecimal resultMK = getResultFromValuepositions(new String[]{"130630", "130640"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKennzmk(BigDecimalMapper.isZeroOrNull(resultMK) ? "N" : "J");
    // Factor1 of 130590 becomes the KV, AV and PV day counts; intValue drops any fraction, and no
    // position gives 0.
    BigDecimal svtg = getFaktor1FromValuepositions(new String[]{"130590"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvtg(svtg.intValue());
    int rvBGS = 0;
    int pgs = 0;
    boolean hatBV = false;
    // Without insurance, rvBGS and pgs stay 0 and hatBV stays false.
    if (insurance != null) {
      // hatBV needs a recipient and a pension mode other than MOPE_KEINE.
      if (insurance.getRecipient() != null && insurance.getModeOfPension() != ModeOfPensionEnum.MOPE_KEINE) {
        hatBV = true;
      }
      rvBGS = insurance.getDuesGroupPI();
      pgs = insurance.getPersonGroup();
    }
    // Rvtg is 0 when the dues group is 0 and the person group is neither 110 nor 190, or when
    // hatBV holds; otherwise it equals svtg. Example: dues group 0 with person group 110 keeps
    // svtg, and no insurance gives 0 because both values are 0.
    partDsla.setRvtg((rvBGS == 0 && pgs != 110 && pgs != 190) || hatBV ? 0 : svtg.intValue());
    partDsla.setAvtg(svtg.intValue());
    partDsla.setPvtg(svtg.intValue());
    BigDecimal sttg = getFaktor1FromValuepositions(new String[]{"110590"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setSttg(sttg.intValue());
    String kennzpvz = "N";
    // For safety, if there is no insurance, set child(=kind) status 'N'
    if (insurance != null) {
      kennzpvz = insurance.getNIChildEducation() ? "N" : "J";
    }
    partDsla.setKennzpvz(kennzpvz);
    partDsla.setWg("EUR");

    // From here on, each amount comes from getResultFromValuepositions over the listed keys; all
    // overlapping positions of all keys are added, so a key without positions adds zero rather
    // than failing.
    BigDecimal pauschsteuergb = getResultFromValuepositions(new String[]{"710280"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setPauschsteuergb(pauschsteuergb);

    BigDecimal gesbrutto = getResultFromValuepositions(new String[]{"100100"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setGesbrutto(gesbrutto);

    BigDecimal svbrutto = getResultFromValuepositions(new String[]{"130110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setSvbrutto(svbrutto);

    BigDecimal steuerbrutto = getResultFromValuepositions(new String[]{"110100"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setSteuerbrutto(steuerbrutto);

    BigDecimal kvbrutto = getResultFromValuepositions(new String[]{"321110", "321740"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbrutto(kvbrutto);

    BigDecimal rvbrutto = getResultFromValuepositions(new String[]{"327110", "327740"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setRvbrutto(rvbrutto);

    BigDecimal avbrutto = getResultFromValuepositions(new String[]{"333110", "333540"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setAvbrutto(avbrutto);

    BigDecimal pvbrutto = getResultFromValuepositions(new String[]{"339110", "339740"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setPvbrutto(pvbrutto);

    BigDecimal umbrutto = getResultFromValuepositions(new String[]{"360050"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setUmbrutto(umbrutto);

    BigDecimal insobrutto = getResultFromValuepositions(new String[]{"365100"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setInsobrutto(insobrutto);

    // UV-Brutto: Valuetypes je nach Einbeziehung addieren (1) oder abziehen (2)
    BigDecimal uvbrutto = BigDecimal.ZERO;

    // UV types come from the period that contains validFrom; if none contains it the set is empty
    // and uvbrutto stays zero. Example: a code 1 type with 1000 and a code 2 type with 200 give
    // 800.
    for (AccidentInsuranceFundValuetype aIFVt : this.getUvValuetypes(validFrom)) {

      switch (aIFVt.getInclusionContibutoryPayment().value()) {
        case 1:
          uvbrutto = uvbrutto.add(getResultFromValuepositions(new String[]{String.valueOf(aIFVt.getValueType().getValueTypeKey())}, effectiveFrom, effectiveUntil, validFrom, validUntil));
          break;
        case 2:
          uvbrutto = uvbrutto.subtract(getResultFromValuepositions(new String[]{String.valueOf(aIFVt.getValueType().getValueTypeKey())}, effectiveFrom, effectiveUntil, validFrom, validUntil));
          break;
        // Codes other than 1 and 2 leave uvbrutto unchanged.
        default:
      }

    }

    partDsla.setUvbrutto(uvbrutto);

    BigDecimal lohnsteuer = getResultFromValuepositions(new String[]{"220100"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setLohnsteuer(lohnsteuer);

    BigDecimal soli = getResultFromValuepositions(new String[]{"223100"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setSoli(soli);

    BigDecimal kirchenst = getResultFromValuepositions(new String[]{"226100"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKirchenst(kirchenst);

    BigDecimal kvbyag = getResultFromValuepositions(new String[]{"323510", "323514", "323520", "323512", "323740"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbyag(kvbyag);

    BigDecimal kvbyagzusatz = getResultFromValuepositions(new String[]{"323515", "323516", "323525", "323741"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbyagzusatz(kvbyagzusatz);

    BigDecimal kvbyan = getResultFromValuepositions(new String[]{"322510", "322514"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbyan(kvbyan);

    BigDecimal kvbyanzusatz = getResultFromValuepositions(new String[]{"322516", "322518"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbyanzusatz(kvbyanzusatz);

    BigDecimal rvbyag = getResultFromValuepositions(new String[]{"329110", "329740"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setRvbyag(rvbyag);

    BigDecimal rvbyan = getResultFromValuepositions(new String[]{"328110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setRvbyan(rvbyan);

    BigDecimal avbyag = getResultFromValuepositions(new String[]{"335110", "335540"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setAvbyag(avbyag);

    BigDecimal avbyan = getResultFromValuepositions(new String[]{"334110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setAvbyan(avbyan);

    BigDecimal pvbyag = getResultFromValuepositions(new String[]{"341110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setPvbyag(pvbyag);

    BigDecimal pvbyan = getResultFromValuepositions(new String[]{"340110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setPvbyan(pvbyan);

    BigDecimal u1byag = getResultFromValuepositions(new String[]{"361100"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setU1byag(u1byag);

    BigDecimal u2byag = getResultFromValuepositions(new String[]{"362100"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setU2byag(u2byag);

    BigDecimal insobyag = getResultFromValuepositions(new String[]{"366100"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setInsobyag(insobyag);

    BigDecimal svbruttoega = getResultFromValuepositions(new String[]{"130200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setSvbruttoega(svbruttoega);

    BigDecimal stbruttoega = getResultFromValuepositions(new String[]{"110200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setStbruttoega(stbruttoega);

    BigDecimal lohnsteuerega = getResultFromValuepositions(new String[]{"220200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setLohnsteuerega(lohnsteuerega);

    BigDecimal soliega = getResultFromValuepositions(new String[]{"223200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setSoliega(soliega);

    BigDecimal kirchenstega = getResultFromValuepositions(new String[]{"226200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKirchenstega(kirchenstega);

    BigDecimal kvbruttoega = getResultFromValuepositions(new String[]{"321200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbruttoega(kvbruttoega);

    BigDecimal rvbruttoega = getResultFromValuepositions(new String[]{"327200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setRvbruttoega(rvbruttoega);

    BigDecimal avbruttoega = getResultFromValuepositions(new String[]{"333200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setAvbruttoega(avbruttoega);

    BigDecimal pvbruttoega = getResultFromValuepositions(new String[]{"339200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setPvbruttoega(pvbruttoega);

    BigDecimal insobruttoega = getResultFromValuepositions(new String[]{"365200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setInsobruttoega(insobruttoega);

    BigDecimal kvbyagega = getResultFromValuepositions(new String[]{"323610", "323620", "323630", "323640"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbyagega(kvbyagega);

    BigDecimal kvbyagegazusatz = getResultFromValuepositions(new String[]{"323615", "323625", "323635", "323645"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbyagegazusatz(kvbyagegazusatz);

    BigDecimal kvbyanega = getResultFromValuepositions(new String[]{"322610", "322620", "322630"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbyanega(kvbyanega);

    BigDecimal kvbyanegazusatz = getResultFromValuepositions(new String[]{"322616", "322626", "322636"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setKvbyanegazusatz(kvbyanegazusatz);

    BigDecimal rvbyagega = getResultFromValuepositions(new String[]{"329200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setRvbyagega(rvbyagega);

    BigDecimal rvbyanega = getResultFromValuepositions(new String[]{"328200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setRvbyanega(rvbyanega);

    BigDecimal avbyagega = getResultFromValuepositions(new String[]{"335200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setAvbyagega(avbyagega);

    BigDecimal avbyanega = getResultFromValuepositions(new String[]{"334200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setAvbyanega(avbyanega);

    BigDecimal pvbyagega = getResultFromValuepositions(new String[]{"341200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setPvbyagega(pvbyagega);

    BigDecimal pvbyanega = getResultFromValuepositions(new String[]{"340200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setPvbyanega(pvbyanega);

    BigDecimal insobyagega = getResultFromValuepositions(new String[]{"366200"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setInsobyagega(insobyagega);

    // BBG aus RV, ersatzweise aus AV, sonst aus KV
    BigDecimal bbgruanbueb = getResultFromValuepositions(new String[]{"327060"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    // A zero or missing 327060 sum falls back to 333060, and a zero there falls back to 321060; if
    // all three are zero the field ends up zero.
    if (BigDecimalMapper.isZeroOrNull(bbgruanbueb)) {
      bbgruanbueb = getResultFromValuepositions(new String[]{"333060"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    }
    if (BigDecimalMapper.isZeroOrNull(bbgruanbueb)) {
      bbgruanbueb = getResultFromValuepositions(new String[]{"321060"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    }
    partDsla.setBbgruanbub(bbgruanbueb);

    // Supplement and holiday fields are fixed at zero; no positions are read for them.
    partDsla.setHinzubtrg(BigDecimal.ZERO);
    partDsla.setUrlrestvj(BigDecimal.ZERO);
    partDsla.setUrlgenom(BigDecimal.ZERO);
    partDsla.setUrlrest(BigDecimal.ZERO);
    partDsla.setUrlunbez(BigDecimal.ZERO);

    BigDecimal netto = getResultFromValuepositions(new String[]{"700000"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setNetto(netto);

    BigDecimal zahlbtrg = getResultFromValuepositions(new String[]{"890000"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setZahlbtrg(zahlbtrg);

    // Attendance, absence and hour counts are likewise fixed at zero.
    partDsla.setAnwesend(0);
    partDsla.setFehl(0);
    partDsla.setBezstd(BigDecimal.ZERO);
    partDsla.setAu(0);
    partDsla.setAustd(BigDecimal.ZERO);
    partDsla.setZeitlohnstd(BigDecimal.ZERO);
    partDsla.setUestd(BigDecimal.ZERO);
    partDsla.setDoppelst(BigDecimal.ZERO);

    partDsla.setMmfz(false);                        //gibt an, ob DBFZ existiert - set in addTopPartDslaList
    // The other block flags also start false; addTopPartDslaList sets each one only when its block
    // is actually built.
    partDsla.setMmkg(false);
    partDsla.setMmat(false);
    partDsla.setMmwo(false);
    partDsla.setMmww(false);

    // Anla counts the wage-type entries built for these ranges, so an empty array gives Anla 0.
    PartDslaLohnart[] partDslaLohnarten = this.createPartDslaLohnarten(effectiveFrom, effectiveUntil, validFrom, validUntil);
    partDsla.setPartDslaLohnarts(partDslaLohnarten);
    partDsla.setAnla(partDslaLohnarten.length);

    return partDsla;
  }

  /**
   * Returns null when no relevant absence overlaps, which keeps Mmfz false in the caller;
   * otherwise Anfz equals the number of absence entries.
   */
  private EubpDbfz createDbfz(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom, final Date validUntil)
    throws BusinessDomainException
  {
    EubpDbfz dbfz = null;

    PartDbfz[] partDbfzArray = this.getPartDbfz(effectiveFrom, effectiveUntil, validFrom, validUntil);

    // An empty array gives null, the same as no absences at all.
    if (partDbfzArray != null && partDbfzArray.length > 0) {
      dbfz = new EubpDbfz();
      dbfz.setPartDbfz(partDbfzArray);
      dbfz.setAnfz(partDbfzArray.length);
    }

    return dbfz;
  }

  /**
   * Returns a block whenever it is called; amounts without positions come out as zero, and
   * Atzmodell is fixed to "0".
   */
  private EubpDbat createDbat(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom, final Date validUntil)
    throws BusinessDomainException
  {

    EubpDbat dbat = null;

    dbat = new EubpDbat();

    dbat.setAtzmodell("0");

    // 99971 is also in getValuePosition's static list, which is what makes its positions available
    // here.
    BigDecimal asbtrg = getResultFromValuepositions(new String[]{"99971"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setAsbtrg(asbtrg);

    BigDecimal bypfleinrv = getResultFromValuepositions(new String[]{"130120"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setBypfleinrv(bypfleinrv);

    BigDecimal bypfleinrvbyag = getResultFromValuepositions(new String[]{"329310"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setBypfleinrvbyag(bypfleinrvbyag);

    // Summe meldepflichtiges Entgelt
    BigDecimal summemeldepflendgelt = getResultFromValuepositions(new String[]{"130240"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setEg(summemeldepflendgelt);

    // Summe angesparten Wertguthaben
    BigDecimal summeangespartwgh = getResultFromValuepositions(new String[]{"801000", "806000"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setSum(summeangespartwgh);

    // Summe Guthaben SV-pflichtig Ost
    BigDecimal summeost = getResultFromValuepositions(new String[]{"801025", "801020", "806020"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    // The east and west sums use the same key sets that createDbwo and createDbww test for zero.
    dbat.setSumost(summeost);

    // Summe Guthaben SV-pflichtig West
    BigDecimal summewest = getResultFromValuepositions(new String[]{"801015", "801010", "806010"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setSumwest(summewest);

    // Contribution-liable sums are fixed at zero; only the amounts read from positions vary.
    dbat.setKvpflaegsum(BigDecimal.ZERO);
    dbat.setRvpflaegsum(BigDecimal.ZERO);
    dbat.setAvpflaegsum(BigDecimal.ZERO);
    dbat.setPvpflaegsum(BigDecimal.ZERO);
    dbat.setUvpflaegsum(BigDecimal.ZERO);

    // Unterschiedsbetrag

    BigDecimal unterschiedsbtrg = getResultFromValuepositions(new String[]{"327310"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setUnterschiedsbtrg(unterschiedsbtrg);

    // Regelarbeitsentgelt
    BigDecimal regelaeg = getResultFromValuepositions(new String[]{"125000"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setRegelaeg(regelaeg);

    BigDecimal kvsvluft = getResultFromValuepositions(new String[]{"324110", "324150"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setKvsvluft(kvsvluft);

    BigDecimal rvsvluft = getResultFromValuepositions(new String[]{"330110", "330150"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setRvsvluft(rvsvluft);

    BigDecimal avsvluft = getResultFromValuepositions(new String[]{"336110", "336150"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setAvsvluft(avsvluft);

    BigDecimal pvsvluft = getResultFromValuepositions(new String[]{"342110", "342150"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    dbat.setPvsvluft(pvsvluft);

    dbat.setKvabgegrsvluftsum(BigDecimal.ZERO);
    dbat.setRvabgegrsvluftsum(BigDecimal.ZERO);
    dbat.setAvabgegrsvluftsum(BigDecimal.ZERO);
    dbat.setPvabgegrsvluftsum(BigDecimal.ZERO);

    return dbat;
  }

  /**
   * Returns null when the east credit sum is zero or absent, so the caller leaves the block out.
   * anzahlWertguthaben is the caller's count of east accounts begun by validUntil, and it becomes
   * Anzvt only when the employee's law area at effectiveFrom/validFrom is "O"; otherwise Anzvt is
   * 0.
   */
  private EubpDbwo createDbwo(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom, final Date validUntil,
                              final int anzahlWertguthaben)
    throws BusinessDomainException
  {

    BigDecimal sumgeso = getResultFromValuepositions(new String[]{"801025", "801020", "806020"}, effectiveFrom, effectiveUntil, validFrom, validUntil);

    // With a zero or null sum there is no DBWO at all, even when the east account list was not
    // empty.
    if (!BigDecimalMapper.isZeroOrNull(sumgeso)) {

      final EubpDbwo dbwo = new EubpDbwo();

      dbwo.setWgmodell("0");

      BasicRecordWgh dbwoBasic = new BasicRecordWgh();

      dbwoBasic.setSumges(sumgeso);

      // Every contribution and base sum except those read from positions below is fixed at zero.
      dbwoBasic.setKvpflaegsum(BigDecimal.ZERO);
      dbwoBasic.setRvpflaegsum(BigDecimal.ZERO);
      dbwoBasic.setKnvpflaegsum(BigDecimal.ZERO);
      dbwoBasic.setAvpflaegsum(BigDecimal.ZERO);
      dbwoBasic.setPvpflaegsum(BigDecimal.ZERO);
      dbwoBasic.setUvpflaegsum(BigDecimal.ZERO);
      dbwoBasic.setKvbyansum(BigDecimal.ZERO);
      dbwoBasic.setKvbyanzusatzsum(BigDecimal.ZERO);
      dbwoBasic.setRvbyansum(BigDecimal.ZERO);
      dbwoBasic.setKnvbyansum(BigDecimal.ZERO);
      dbwoBasic.setAvbyansum(BigDecimal.ZERO);
      dbwoBasic.setPvbyansum(BigDecimal.ZERO);
      dbwoBasic.setKvbyagsum(BigDecimal.ZERO);
      dbwoBasic.setKvbyagzusatzsum(BigDecimal.ZERO);
      dbwoBasic.setRvbyagsum(BigDecimal.ZERO);
      dbwoBasic.setKnvbyagsum(BigDecimal.ZERO);
      dbwoBasic.setAvbyagsum(BigDecimal.ZERO);
      dbwoBasic.setPvbyagsum(BigDecimal.ZERO);
      dbwoBasic.setStfrsum(BigDecimal.ZERO);

      // Only the 150 keys of the pairs that createDbat sums are read here.
      BigDecimal kvsvlufto = getResultFromValuepositions(new String[]{"324150"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwoBasic.setKvsvluft(kvsvlufto);

      BigDecimal rvsvlufto = getResultFromValuepositions(new String[]{"330150"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwoBasic.setRvsvluft(rvsvlufto);

      dbwoBasic.setKnvsvluft(BigDecimal.ZERO);

      BigDecimal avsvlufto = getResultFromValuepositions(new String[]{"336150"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwoBasic.setAvsvluft(avsvlufto);

      BigDecimal pvsvlufto = getResultFromValuepositions(new String[]{"342150"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwoBasic.setPvsvluft(pvsvlufto);

      dbwoBasic.setKvabgegrsvluftsum(BigDecimal.ZERO);
      dbwoBasic.setRvabgegrsvluftsum(BigDecimal.ZERO);
      dbwoBasic.setKnvabgegrsvluftsum(BigDecimal.ZERO);
      dbwoBasic.setAvabgegrsvluftsum(BigDecimal.ZERO);
      dbwoBasic.setPvabgegrsvluftsum(BigDecimal.ZERO);

      BigDecimal entgeltguthabenaufbauost = getResultFromValuepositions(new String[]{"801250"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwoBasic.setEgauf(entgeltguthabenaufbauost);

      BigDecimal entgeltguthabenabbauost = getResultFromValuepositions(new String[]{"801330", "801335"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwoBasic.setEgab(entgeltguthabenabbauost);

      dbwoBasic.setKvega(BigDecimal.ZERO);
      dbwoBasic.setRvega(BigDecimal.ZERO);
      dbwoBasic.setKnvega(BigDecimal.ZERO);
      dbwoBasic.setAvega(BigDecimal.ZERO);
      dbwoBasic.setPvega(BigDecimal.ZERO);

      // 130750 is read by both DBWO and DBWW, so both blocks carry the same Eg.
      BigDecimal entgeltbeistoerfallost = getResultFromValuepositions(new String[]{"130750"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwoBasic.setEg(entgeltbeistoerfallost);

      BigDecimal gsvagsum = getResultFromValuepositions(new String[]{"801400"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwoBasic.setGsvagsum(gsvagsum);

      BigDecimal anzvt = BigDecimal.ZERO;

      // The law area at effectiveFrom/validFrom decides whether the account count is reported.
      String rk = this.mEmployee.getAppurtenantLawArea(effectiveFrom, validFrom);

      if (StringMapper.equal(rk, "O")) {
        // BigDecimal.valueOf keeps the count exact, so 2 accounts give Anzvt 2.
        anzvt = BigDecimal.valueOf(anzahlWertguthaben);
      }
      dbwoBasic.setAnzvt(anzvt);

      dbwo.setBasicRecordWgh(dbwoBasic);

      return dbwo;
    }
    return null;
  }

  /**
   * Counterpart of createDbwo for the west keys; returns null on a zero west sum, and Anzvt is set
   * only for law area "W".
   */
  private EubpDbww createDbww(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom, final Date validUntil,
                              final int anzahlWertguthaben)
    throws BusinessDomainException
  {

    BigDecimal sumgesw = getResultFromValuepositions(new String[]{"801015", "801010", "806010"}, effectiveFrom, effectiveUntil, validFrom, validUntil);

    if (!BigDecimalMapper.isZeroOrNull(sumgesw)) {

      final EubpDbww dbww = new EubpDbww();

      BasicRecordWgh dbwwBasic = new BasicRecordWgh();

      dbww.setWgmodell("0");

      dbwwBasic.setSumges(sumgesw);

      dbwwBasic.setKvpflaegsum(BigDecimal.ZERO);
      dbwwBasic.setRvpflaegsum(BigDecimal.ZERO);
      dbwwBasic.setKnvpflaegsum(BigDecimal.ZERO);
      dbwwBasic.setAvpflaegsum(BigDecimal.ZERO);
      dbwwBasic.setPvpflaegsum(BigDecimal.ZERO);
      dbwwBasic.setUvpflaegsum(BigDecimal.ZERO);
      dbwwBasic.setKvbyansum(BigDecimal.ZERO);
      dbwwBasic.setKvbyanzusatzsum(BigDecimal.ZERO);
      dbwwBasic.setRvbyansum(BigDecimal.ZERO);
      dbwwBasic.setKnvbyansum(BigDecimal.ZERO);
      dbwwBasic.setAvbyansum(BigDecimal.ZERO);
      dbwwBasic.setPvbyansum(BigDecimal.ZERO);
      dbwwBasic.setKvbyagsum(BigDecimal.ZERO);
      dbwwBasic.setKvbyagzusatzsum(BigDecimal.ZERO);
      dbwwBasic.setRvbyagsum(BigDecimal.ZERO);
      dbwwBasic.setKnvbyagsum(BigDecimal.ZERO);
      dbwwBasic.setAvbyagsum(BigDecimal.ZERO);
      dbwwBasic.setPvbyagsum(BigDecimal.ZERO);
      dbwwBasic.setStfrsum(BigDecimal.ZERO);

      // West side reads the 110 keys of the pairs that createDbat sums.
      BigDecimal kvsvluftw = getResultFromValuepositions(new String[]{"324110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwwBasic.setKvsvluft(kvsvluftw);

      BigDecimal rvsvluftw = getResultFromValuepositions(new String[]{"330110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwwBasic.setRvsvluft(rvsvluftw);

      dbwwBasic.setKnvsvluft(BigDecimal.ZERO);

      BigDecimal avsvluftw = getResultFromValuepositions(new String[]{"336110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwwBasic.setAvsvluft(avsvluftw);

      BigDecimal pvsvluftw = getResultFromValuepositions(new String[]{"342110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwwBasic.setPvsvluft(pvsvluftw);

      dbwwBasic.setKvabgegrsvluftsum(BigDecimal.ZERO);
      dbwwBasic.setRvabgegrsvluftsum(BigDecimal.ZERO);
      dbwwBasic.setKnvabgegrsvluftsum(BigDecimal.ZERO);
      dbwwBasic.setAvabgegrsvluftsum(BigDecimal.ZERO);
      dbwwBasic.setPvabgegrsvluftsum(BigDecimal.ZERO);

      BigDecimal entgeltguthabenaufbauwest = getResultFromValuepositions(new String[]{"801210"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwwBasic.setEgauf(entgeltguthabenaufbauwest);

      BigDecimal entgeltguthabenabbauwest = getResultFromValuepositions(new String[]{"801220", "801225"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwwBasic.setEgab(entgeltguthabenabbauwest);

      dbwwBasic.setKvega(BigDecimal.ZERO);
      dbwwBasic.setRvega(BigDecimal.ZERO);
      dbwwBasic.setKnvega(BigDecimal.ZERO);
      dbwwBasic.setAvega(BigDecimal.ZERO);
      dbwwBasic.setPvega(BigDecimal.ZERO);

      BigDecimal entgeltbeistoerfallwest = getResultFromValuepositions(new String[]{"130750"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwwBasic.setEg(entgeltbeistoerfallwest);

      // 801400 is shared with DBWO, so both blocks carry the same Gsvagsum.
      BigDecimal gsvagsumw = getResultFromValuepositions(new String[]{"801400"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbwwBasic.setGsvagsum(gsvagsumw);

      BigDecimal anzvt = BigDecimal.ZERO;

      String rk = this.mEmployee.getAppurtenantLawArea(effectiveFrom, validFrom);

      if (StringMapper.equal(rk, "W")) {
        anzvt = BigDecimal.valueOf(anzahlWertguthaben);
      }
      dbwwBasic.setAnzvt(anzvt);

      dbww.setBasicRecordWgh(dbwwBasic);

      return dbww;
    }

    return null;
  }

  /**
   * Turns each DEUV-relevant absence that overlaps the ranges into one entry with its key, short
   * text and day span clipped to the valid range. Returns an empty array, never null, when nothing
   * qualifies.
   */
  private PartDbfz[] getPartDbfz(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom, final Date validUntil)
    throws BusinessDomainException
  {

    List<PartDbfz> partDbfzList = new ArrayList<>();

    // Absence versions that overlap all four bounds, with deleted absences already removed.
    final EEAbsentTimeTP[] eeAbsentTimes = this.fehlzeitenBerechnungsZeitraum(effectiveFrom, effectiveUntil, validFrom, validUntil);

    for (EEAbsentTimeTP eeAbsentTime : eeAbsentTimes) {

      AbsentTime absentTime = eeAbsentTime.getEEAbsentTime().getAbsentTime();
      // Absences not flagged as DEUV-relevant are skipped.
      boolean signe = absentTime.getDEUVRelevant();

      if (signe) {

        String fzKennz = absentTime.getDEUVAbsentTimeKey();
        // The short text comes from the absence version effective at effectiveUntil and valid at
        // validUntil.
        AbsentTimeTP absentTimeTP = absentTime.getAbsentTimeTP(effectiveUntil, validUntil);
        String fzName = absentTimeTP.getShortDescription();

        Calendar validCalendar = Calendar.getInstance();
        // Start day is the later of the absence start and validFrom, end day the earlier of its
        // end and validUntil, keeping only the day of month. Example: an absence from the 20th of
        // the previous month to the 5th, with a valid range from the 1st to the 31st, gives tagVon
        // 1 and tagBis 5.
        validCalendar.setTime(DateHelper.afterOrEqual(eeAbsentTime.getValidFrom(), validFrom) ? eeAbsentTime.getValidFrom() : validFrom);
        int tagVon = validCalendar.get(Calendar.DAY_OF_MONTH);

        validCalendar.setTime(DateHelper.beforeOrEqual(eeAbsentTime.getValidUntil(), validUntil) ? eeAbsentTime.getValidUntil() : validUntil);
        int tagBis = validCalendar.get(Calendar.DAY_OF_MONTH);

        // Entries follow the order returned by the absence query.
        partDbfzList.add(new PartDbfz(fzKennz, fzName, tagVon, tagBis));

      }

    }

    PartDbfz[] partDbfzArray = new PartDbfz[partDbfzList.size()];
    partDbfzArray = partDbfzList.toArray(partDbfzArray);

    return partDbfzArray;
  }

  /**
   * Builds the block only when 150110 has a non-zero result sum or, failing that, a non-zero
   * factor1; Kennzkug is fixed to "0" and Fiktivaegrvbeh to zero.
   */
  private EubpDbkg createDbkg(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom, final Date validUntil)
    throws BusinessDomainException
  {

    EubpDbkg dbkg = null;

    BigDecimal ausfstd = getResultFromValuepositions(new String[]{"150110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);

    // Result sum first, factor1 as fallback, so a position that carries only a factor1 value still
    // triggers the block.
    if (BigDecimalMapper.isZeroOrNull(ausfstd)) {
      ausfstd = getFaktor1FromValuepositions(new String[]{"150110"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
    }

    if (!BigDecimalMapper.isZeroOrNull(ausfstd)) {

      dbkg = new EubpDbkg();

      dbkg.setKennzkug("0");

      // Target hours use effectiveFrom as the effective point and the valid range as the counting
      // window.
      dbkg.setSollstd(this.getSollStunden(effectiveFrom, validFrom, validUntil));

      dbkg.setAusfstd(ausfstd);

      BigDecimal fiktivaegkv = getResultFromValuepositions(new String[]{"321720"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbkg.setFiktivaegkv(fiktivaegkv);

      BigDecimal fiktivaegrv = getResultFromValuepositions(new String[]{"327720"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbkg.setFiktivaegrv(fiktivaegrv);

      BigDecimal fiktivaegpv = getResultFromValuepositions(new String[]{"339720"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbkg.setFiktivaegpv(fiktivaegpv);

      dbkg.setFiktivaegrvbeh(BigDecimal.ZERO);

      BigDecimal anrechistaeg = getResultFromValuepositions(new String[]{"150510"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbkg.setAnrechistaeg(anrechistaeg);

      BigDecimal fiktivkvby = getResultFromValuepositions(new String[]{"323720", "770040", "770140"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbkg.setFiktivkvby(fiktivkvby);

      BigDecimal fiktivrvby = getResultFromValuepositions(new String[]{"329720"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbkg.setFiktivrvby(fiktivrvby);

      BigDecimal fiktivpvby = getResultFromValuepositions(new String[]{"341720", "771040", "771140"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbkg.setFiktivpvby(fiktivpvby);

      BigDecimal fiktivkvbyzusatz = getResultFromValuepositions(new String[]{"323721", "770045"}, effectiveFrom, effectiveUntil, validFrom, validUntil);
      dbkg.setFiktivkvbyzusatz(fiktivkvbyzusatz);

    }

    return dbkg;
  }

  /**
   * Returns zero when the employee has no working time at that point. Otherwise it asks the
   * working time for concrete target hours between from and until, passing the paid-public-holiday
   * setting of the version in force at from.
   */
  private BigDecimal getSollStunden(final Date effectiveTimePoint, final Date from, final Date until) throws BusinessDomainException
  {

    BigDecimal hourOfAbsence;

    // Working time in force at effectiveTimePoint and from; null means no target hours.
    final WorkingTime workingTime = this.mEmployee.getAppurtenantWorkingTime(effectiveTimePoint, from);

    if (workingTime == null) {
      return BigDecimal.ZERO;
    }

    final WorkingTimeTP wttp = workingTime.getWorkingTimeTP(effectiveTimePoint, from);
    hourOfAbsence = workingTime.getConcreteTargetHours(from, until, this.mEmployee, effectiveTimePoint, from, wttp.getPaidPublicHoliday());

    return hourOfAbsence;
  }

  //Summiert die Ergebnisse der Valuepositions zu den übergebenen Valuetypenummern
  private BigDecimal getResultFromValuepositions(final String[] valueTypes,
                                                 final Date effectiveFrom, final Date effectiveUntil,
                                                 final Date validFrom, final Date validUntil)
  {

    // Starts at zero, so keys without overlapping positions yield ZERO, never null. Example: keys
    // 321110 and 321740 with positions of 1500 and 200 give 1700.
    BigDecimal result = BigDecimal.ZERO;

    for (String valueType : valueTypes) {

      //enthält evtl. nur einen Container
      final List<ValuepositionContainer> vpList = this.getValuepositionContainerList(valueType, effectiveFrom, effectiveUntil, validFrom, validUntil);

      if (!vpList.isEmpty()) {
        final Iterator<ValuepositionContainer> vpIterator = vpList.iterator();
        while (vpIterator.hasNext()) {
          final ValuepositionContainer vpContainer = vpIterator.next();
          // Every overlapping container of a key is added, including several containers of the
          // same key.
          result = result.add(vpContainer.results);
        }
      }
    }
    return result;
  }

  /**
   * Unlike the result sum, factor1 is not added: the last matching container of the last key with
   * matches wins, and ZERO is returned when nothing matches. Example: two overlapping containers
   * with factor1 20 and then 22 give 22.
   */
  private BigDecimal getFaktor1FromValuepositions(final String[] valueTypeKeys,
                                                  final Date effectiveFrom, final Date effectiveUntil,
                                                  final Date validFrom, final Date validUntil)
  {

    BigDecimal factor1 = BigDecimal.ZERO;

    for (String valueTypeKey : valueTypeKeys) {

      //enthält evtl. nur einen Container
      final List<ValuepositionContainer> vpList = this.getValuepositionContainerList(valueTypeKey, effectiveFrom, effectiveUntil, validFrom, validUntil);

      if (!vpList.isEmpty()) {
        final Iterator<ValuepositionContainer> vpIterator = vpList.iterator();
        while (vpIterator.hasNext()) {
          final ValuepositionContainer vpContainer = vpIterator.next();
          factor1 = vpContainer.factor1;
        }
      }

    }
    return factor1;
  }

  /**
   * Same last-match rule as getFaktor1FromValuepositions but reading factor2; it supplies the
   * Faktor of a wage-type entry.
   */
  private BigDecimal getFaktor2FromValuepositions(final String[] valueTypeKeys,
                                                  final Date effectiveFrom, final Date effectiveUntil,
                                                  final Date validFrom, final Date validUntil)
  {

    BigDecimal factor2 = BigDecimal.ZERO;

    for (String valueTypeKey : valueTypeKeys) {

      //enthält evtl. nur einen Container
      final List<ValuepositionContainer> vpList = this.getValuepositionContainerList(valueTypeKey, effectiveFrom, effectiveUntil, validFrom, validUntil);

      if (!vpList.isEmpty()) {
        final Iterator<ValuepositionContainer> vpIterator = vpList.iterator();
        while (vpIterator.hasNext()) {
          final ValuepositionContainer vpContainer = vpIterator.next();
          factor2 = vpContainer.factor2;
        }
      }

    }
    return factor2;
  }

  //Holt aus der mValuePositionMap alle Valuepositions zu einer bestimmten ValuetypeNumber und innerhalb eines Gültigkeitszeitraums
  private List<ValuepositionContainer> getValuepositionContainerList(final String valueTypeNumber,
                                                                     final Date effectiveFrom, final Date effectiveUntil,
                                                                     final Date validFrom, final Date validUntil)
  {
    // Returns a new list, empty when the key was never loaded. A container is kept when its
    // effective range and its valid range both overlap the requested ones, with inclusive bounds.
    // Example: a position valid from the 15th to the month end matches a valid range of the 1st to
    // the 31st but not the previous month.
    List<ValuepositionContainer> containerList = new ArrayList<>();

    final List<ValuepositionContainer> vpList = this.mValuePositionMap.get(valueTypeNumber);

    if (vpList != null) {
      final Iterator<ValuepositionContainer> vpIterator = vpList.iterator();
      while (vpIterator.hasNext()) {
        ValuepositionContainer vpContainer = vpIterator.next();
        if (DateHelper.beforeOrEqual(vpContainer.effectivefrom, effectiveUntil) && DateHelper.afterOrEqual(vpContainer.effectiveuntil, effectiveFrom)) {
          if (DateHelper.beforeOrEqual(vpContainer.validfrom, validUntil) && DateHelper.afterOrEqual(vpContainer.validuntil, validFrom)) {
            containerList.add(vpContainer);
          }
        }
      }
    }

    return containerList;
  }

  /**
   * Parses the fixed table into mLohnartEigenschaftMap. The text after the colon is split into
   * single characters read by position, and characters 8 to 10 are blanks that are never read.
   * Every fixed entry is marked Bruttolohn, so useForANLA accepts all of them.
   */
  private void createLohnartEigenschaften() throws BusinessDomainException
  {
    //Lohnarten mit festen Eigenschaften
    //ValueTypeNummer:Zeichenkette, je Zeichen ein Kennzeichen
    //0: Herkunft
    //1: Verwendung
    //2: Brutto/Netto
    //3: SV
    //4: UV
    //5: Steuer
    //6: StPfl
    //7: Pauschsteuer
    //11: Vorzeichen BTRGGES
    //12: Vorzeichen BTRGST
    //13: Vorzeichen BTRGSV

    String[] dslaLohnarten = {
      "99971:12000000   +++",
      "100900:12000000   +++",
      "100930:12000000   +++",
      "100940:121        +++",
      "100950:12000000   +++",
      "100960:12000000   +++",
      "100970:12000000   +++",
      "101750:12000000   +++",
      "101780:12000025   +++",
      "101790:12000025   +++",
      "102590:12000210   +++",
      "103100:12000000   +++",
      "103110:12000000   +++",
      "103120:12000000   +++",
      "103130:12000000   +++",
      "103140:12000000   +++",
      "103150:12000000   +++",
      "103160:12000000   +++",
      "103170:12000000   +++",
      "103180:12000000   +++",
      "104000:12000000   +++",
      "104500:12000000   +++",
      "104700:12000000   +++",
      "104800:12000000   +++",
      "105000:12000000   +++",
      "106010:121        -++",
      "106020:12000000   +++",
      "106130:12010110   +--",
      "110510:12000110   +++",
      "110610:12000210   +++",
      "111110:12000000   +++",
      "111120:12000000   +++",
      "111210:12000025   +++",
      "111220:12000025   +++",
      "111310:12000110   +++",
      "111320:12000110   +++",
      "111410:12000000   +++",
      "111420:12000000   +++",
      "111510:12011000   +++",
      "111520:12011000   +++",
      "128000:12000000   +++",
      "129100:12000000   +++",
      "129110:12000000   +++",
      "129500:12000000   +++",
      "129600:12011000   ++-",
      "130510:12011000   +++",
      "130610:12021000   +++",
      "145110:12000000   +++",
      "145120:12000000   +++",
      "145130:12000000   +++",
      "145140:12000000   +++",
      "145160:12000000   +++",
      "145170:12000000   +++",
      "145180:12000000   +++",
      "145190:12000000   +++",
      "145210:12000000   +++",
      "145215:12000000   +++",
      "145220:12000000   +++",
      "145225:12000000   +++",
      "145230:12000000   +++",
      "145235:12000000   +++",
      "145240:12000000   +++",
      "145245:12000000   +++",
      "145260:12000000   +++",
      "145270:12000000   +++",
      "145280:12000000   +++",
      "145290:12000000   +++",
      "145310:12000000   +++",
      "145320:12000000   +++",
      "145330:12000000   +++",
      "145335:12000000   +++",
      "145340:12000000   +++",
      "145345:12000000   +++",
      "145360:12000000   +++",
      "145370:12000000   +++",
      "145380:12000000   +++",
      "145385:12000000   +++",
      "145390:12000000   +++",
      "145395:12000000   +++",
      "145500:12000000   +++",
      "150420:12000110   +++",
      "150510:12000000   +++",
      "151900:12000000   +++",
      "230500:12000000   +++",
      "250510:121        -++",
      "250610:121        -++",
      "321700:12010000   +++",
      "327700:12010000   +++",
      "333700:12010000   +++",
      "339700:12010000   +++",
      "702000:121        -++",
      "710020:121        -++",
      "750210:121        +++",
      "760000:121        +++",
      "760500:121        +++",
      "770000:121        -++",
      "770005:121        -++",
      "770020:121        +++",
      "770025:121        +++",
      "770030:121        +++",
      "770035:121        +++",
      "770050:121        +++",
      "770055:121        +++",
      "770120:121        +++",
      "770130:121        +++",
      "770150:121        +++",
      "771000:121        -++",
      "771020:121        +++",
      "771030:121        +++",
      "771050:121        +++",
      "771120:121        +++",
      "771130:121        +++",
      "771150:121        +++",
      "773110:12000000   +++",
      "773200:12000000   +++",
      "773514:12000000   +++",
      "773614:12000000   +++",
      "774050:121        -++",
      "775050:121        +++",
      "795000:121        -++",
      "795002:121        +++",
      "860000:121        +++",
      "861000:121        -++",
      "861004:121        +++",
      "861006:121        -++",
      "862000:121        -++",
      "862004:121        +++",
      "862006:121        -++",
      "863000:121        -++",
      "863004:121        +++",
      "863006:121        -++",
      "864000:121        -++",
      "870000:121        -++",
      "871000:121        -++",
      "880000:121        -++",
      "881000:121        +++",
      "882000:121        +++",
      "886200:121        -++",
      "889990:121        +++"
    };

    // Example: "106130:12010110   +--" yields key 106130 with Kennzsv "1" and Kennzsteuer "1", a
    // plus sign for Btrgges, and minus signs for Btrgst and Btrgsv.
    for (String dslaLohnart : dslaLohnarten) {

      List<LohnartEigenschaft> lohnartEigenschaftList = new LinkedList<>();

      String[] lohnart = dslaLohnart.split(":");

      // Resolves the numeric key to its ValueType; the version at the maximum dates supplies the
      // long description stored as the name.
      final ValueType vt = ValueType.getValueType(Integer.parseUnsignedInt(lohnart[0]));
      final ValueTypeTP vttp = vt.getValueTypeTP(VDate.getDateMax(), VDate.getDateMax());
      final FoundationGeneral foundationGeneral = vttp.getValueTypeFoundation().getGeneral();

      // String.split("") returns one element per character. In entries such as "121        -++"
      // the flags from index 3 on are blanks, so Kennzsv and Kennzsteuer become " ", which the
      // wage-type builder treats as not relevant.
      String[] signs = lohnart[1].split("");

      // LA 150420 hat drei Gültigkeitsabschnitte, im mittleren ohne Steuerkennzeichen
      if (vt.getValueTypeKey() != 150420) {
        // One open-ended entry covering all dates, used for every key except 150420.
        LohnartEigenschaft lohnartEigenschaft = this.new LohnartEigenschaft();
        lohnartEigenschaft.setLa(Integer.toString(vt.getValueTypeKey()));
        lohnartEigenschaft.setName(foundationGeneral.getLongDescription());
        lohnartEigenschaft.setEffectiveFrom(VDate.getDateMin());
        lohnartEigenschaft.setEffectiveUntil(VDate.getDateMax());
        lohnartEigenschaft.setValidFrom(VDate.getDateMin());
        lohnartEigenschaft.setValidUntil(VDate.getDateMax());
        lohnartEigenschaft.setKennzherkunft(signs[0]);
        lohnartEigenschaft.setKennzverw(signs[1]);
        lohnartEigenschaft.setKennzbruttonetto(signs[2]);
        lohnartEigenschaft.setKennzsv(signs[3]);
        lohnartEigenschaft.setKennzuv(signs[4]);
        lohnartEigenschaft.setKennzsteuer(signs[5]);
        lohnartEigenschaft.setKennzstpfl(signs[6]);
        lohnartEigenschaft.setKennzpauschsteuer(signs[7]);
        lohnartEigenschaft.setVzBtrgges(signs[11]);
        lohnartEigenschaft.setVzBtrgst(signs[12]);
        lohnartEigenschaft.setVzBtrgsv(signs[13]);
        lohnartEigenschaft.setIsBruttolohn(true);
        lohnartEigenschaftList.add(lohnartEigenschaft);
      }
      else {
        // 150420 gets three consecutive valid ranges with fixed cut-over dates;
        // getLohnartEigenschaft returns the first entry whose ranges overlap the request.
        LohnartEigenschaft lohnartEigenschaft = this.new LohnartEigenschaft();
        lohnartEigenschaft.setLa(Integer.toString(vt.getValueTypeKey()));
        lohnartEigenschaft.setName(foundationGeneral.getLongDescription());
        lohnartEigenschaft.setEffectiveFrom(VDate.getDateMin());
        lohnartEigenschaft.setEffectiveUntil(VDate.getDateMax());
        lohnartEigenschaft.setValidFrom(VDate.getDateMin());
        lohnartEigenschaft.setValidUntil(new VDate(2020, 1, 29).getDate());
        lohnartEigenschaft.setKennzherkunft(signs[0]);
        lohnartEigenschaft.setKennzverw(signs[1]);
        lohnartEigenschaft.setKennzbruttonetto(signs[2]);
        lohnartEigenschaft.setKennzsv(signs[3]);
        lohnartEigenschaft.setKennzuv(signs[4]);
        lohnartEigenschaft.setKennzsteuer(signs[5]);
        lohnartEigenschaft.setKennzstpfl(signs[6]);
        lohnartEigenschaft.setKennzpauschsteuer(signs[7]);
        lohnartEigenschaft.setVzBtrgges(signs[11]);
        lohnartEigenschaft.setVzBtrgst(signs[12]);
        lohnartEigenschaft.setVzBtrgsv(signs[13]);
        lohnartEigenschaft.setIsBruttolohn(true);
        lohnartEigenschaftList.add(lohnartEigenschaft);

        lohnartEigenschaft = this.new LohnartEigenschaft();
        lohnartEigenschaft.setLa(Integer.toString(vt.getValueTypeKey()));
        lohnartEigenschaft.setName(foundationGeneral.getLongDescription());
        lohnartEigenschaft.setEffectiveFrom(VDate.getDateMin());
        lohnartEigenschaft.setEffectiveUntil(VDate.getDateMax());
        lohnartEigenschaft.setValidFrom(new VDate(2020, 2, 1).getDate());
        lohnartEigenschaft.setValidUntil(new VDate(2022, 5, 30).getDate());
        lohnartEigenschaft.setKennzherkunft(signs[0]);
        lohnartEigenschaft.setKennzverw(signs[1]);
        lohnartEigenschaft.setKennzbruttonetto(signs[2]);
        lohnartEigenschaft.setKennzsv(signs[3]);
        lohnartEigenschaft.setKennzuv(signs[4]);
        // Because both tax flags are "0" in this range, the wage-type builder reports a zero tax
        // amount for it.
        lohnartEigenschaft.setKennzsteuer("0");
        lohnartEigenschaft.setKennzstpfl("0");
        lohnartEigenschaft.setKennzpauschsteuer(signs[7]);
        lohnartEigenschaft.setVzBtrgges(signs[11]);
        lohnartEigenschaft.setVzBtrgst(signs[12]);
        lohnartEigenschaft.setVzBtrgsv(signs[13]);
        lohnartEigenschaft.setIsBruttolohn(true);
        lohnartEigenschaftList.add(lohnartEigenschaft);

        lohnartEigenschaft = this.new LohnartEigenschaft();
        lohnartEigenschaft.setLa(Integer.toString(vt.getValueTypeKey()));
        lohnartEigenschaft.setName(foundationGeneral.getLongDescription());
        lohnartEigenschaft.setEffectiveFrom(VDate.getDateMin());
        lohnartEigenschaft.setEffectiveUntil(VDate.getDateMax());
        lohnartEigenschaft.setValidFrom(new VDate(2022, 6, 1).getDate());
        lohnartEigenschaft.setValidUntil(VDate.getDateMax());
        lohnartEigenschaft.setKennzherkunft(signs[0]);
        lohnartEigenschaft.setKennzverw(signs[1]);
        lohnartEigenschaft.setKennzbruttonetto(signs[2]);
        lohnartEigenschaft.setKennzsv(signs[3]);
        lohnartEigenschaft.setKennzuv(signs[4]);
        lohnartEigenschaft.setKennzsteuer(signs[5]);
        lohnartEigenschaft.setKennzstpfl(signs[6]);
        lohnartEigenschaft.setKennzpauschsteuer(signs[7]);
        lohnartEigenschaft.setVzBtrgges(signs[11]);
        lohnartEigenschaft.setVzBtrgst(signs[12]);
        lohnartEigenschaft.setVzBtrgsv(signs[13]);
        lohnartEigenschaft.setIsBruttolohn(true);
        lohnartEigenschaftList.add(lohnartEigenschaft);
      }

      // The map key is the literal text before the colon, which matches the String keys that
      // createPartDslaLohnarten looks up.
      mLohnartEigenschaftMap.put(lohnart[0], lohnartEigenschaftList);

    }
  }

  //Ermittel alle LohnartenEigenschaften zu den mitgegebenen Valuetypenummern (Bekannte DSLA Lohnarten oder im MA existierende AWA's)
  //EUBPDSLA/*/PartDslaLohnart/anla
  private PartDslaLohnart[] createPartDslaLohnarten(final Date effectiveFrom, final Date effectiveUntil,
                                                    final Date validFrom, final Date validUntil)
    throws BusinessDomainException
  {
    //Lohnarten, die in der DSLA gemeldet werden dürfen
    String[] swaArray = {
      "99971", "100900", "100930", "100940", "100950", "100960",
      "100970", "101750", "101780", "101790", "102590", "103100",
      "103110", "103120", "103130", "103140", "103150", "103160",
      "103170", "103180", "104000", "104500", "104700", "104800",
      "105000", "106010", "106020", "106130", "111110", "111120",
      "111210", "111220", "111310", "111320", "111410", "111420",
      "111510", "111520", "128000", "129100", "129110", "129500",
      "129600", "145110", "145120", "145130", "145140", "145160",
      "145170", "145180", "145190", "145210", "145215", "145220",
      "145225", "145230", "145235", "145240", "145245", "145260",
      "145270", "145280", "145290", "145310", "145320", "145330",
      "145335", "145340", "145345", "145360", "145370", "145380",
      "145385", "145390", "145395", "145500", "150420", "150510",
      "151900", "230500", "250510", "250610", "321700", "327700",
      "333700", "339700", "702000", "710020", "750210", "760000",
      "760500", "770000", "770005", "770020", "770025", "770030",
      "770035", "770050", "770055", "770120", "770130", "770150",
      "771000", "771020", "771030", "771050", "771120", "771130",
      "771150", "773110", "773200", "773514", "773614", "774050",
      "775050", "795000", "795002", "860000", "861000", "861004",
      "861006", "862000", "862004", "862006", "863000", "863004",
      "863006", "864000", "870000", "871000", "880000", "881000",
      "882000", "886200", "889990"
    };

    // bAV's
    String[] lohnartenBAV = {"110510", "110610", "130510", "130610"};

    // AWA keys found for the employee come first, then the fixed list, and entries are produced in
    // that order. The bAV keys are not in swaArray, so they are reported only through the
    // genesis-parent link below.
    String[] dslaLohnarten = ArrayUtils.addAll(mAwaArray, swaArray);

    List<PartDslaLohnart> partList = new ArrayList<>();

    for (String dslaLohnart : dslaLohnarten) {
      // Positions that overlap both ranges for this key; a key without loaded positions yields an
      // empty list.
      List<ValuepositionContainer> containerList = this.getValuepositionContainerList(dslaLohnart, effectiveFrom, effectiveUntil, validFrom, validUntil);

      if (containerList != null && !containerList.isEmpty()) {
        //auswertung aller containers für eine dslalohnart
        BigDecimal result = BigDecimal.ZERO;

        // Speicher die Genesisparents der ValueType-Positionen 145215, 145235 und 145240, damit
        // zugehörige bAV-Positionen mit gleichem Genesisparent mitgemeldet werden können.
        List<String> genesisparentList = new LinkedList<>();

        Iterator<ValuepositionContainer> containerIterator = containerList.iterator();
        while (containerIterator.hasNext()) {

          ValuepositionContainer container = containerIterator.next();

          //Ermittle betrag aus valuepositions
          result = result.add(container.results);

          if (StringMapper.equal(dslaLohnart, "145215") || StringMapper.equal(dslaLohnart, "145235") || StringMapper.equal(dslaLohnart, "145240")) {
            genesisparentList.add(container.oidgenesisparent);
          }

        }

        // A key whose overlapping results sum to zero gets no entry, and neither do its linked bAV
        // positions.
        if (!BigDecimalMapper.isZeroOrNull(result)) {

          // The builder returns null when the key has no properties or useForANLA rejects it; in
          // that case there is no entry and no bAV lookup.
          PartDslaLohnart partDslaLohnart = this.createPartDsla(dslaLohnart, result, effectiveFrom, effectiveUntil, validFrom, validUntil);

          if (partDslaLohnart != null) {

            partList.add(partDslaLohnart);

            if (!genesisparentList.isEmpty()) {

              // Suche zu jedem Genesisparent die bAV-Positionen mit gleichem Genesisparent.

              Iterator<String> genesisIterator = genesisparentList.iterator();
              while (genesisIterator.hasNext()) {

                String oidGenesisparent = genesisIterator.next();

                for (String lohnartBAV : lohnartenBAV) {
                  List<ValuepositionContainer> containerListBAV = this.getValuepositionContainerList(lohnartBAV, effectiveFrom, effectiveUntil, validFrom, validUntil);

                  if (containerListBAV != null && !containerListBAV.isEmpty()) {
                    Iterator<ValuepositionContainer> containerIteratorBAV = containerListBAV.iterator();
                    while (containerIteratorBAV.hasNext()) {
                      ValuepositionContainer containerBAV = containerIteratorBAV.next();
                      if (StringMapper.equal(oidGenesisparent, containerBAV.oidgenesisparent)) {
                        // Each bAV container with a matching genesis parent becomes its own entry,
                        // carrying that container's result rather than a sum over the key.
                        // Example: a 145215 position with parent P and a 110510 position with
                        // parent P add a 110510 entry right after the 145215 entry.
                        PartDslaLohnart partDslaLohnartBAV = this.createPartDsla(lohnartBAV, containerBAV.results, effectiveFrom, effectiveUntil, validFrom, validUntil);
                        partList.add(partDslaLohnartBAV);
                      }
                    }
                  }
                }
              }
            }
          }
        }

      }
    }

    PartDslaLohnart[] partDslaLohnarten;

    if (!partList.isEmpty()) {
      partDslaLohnarten = new PartDslaLohnart[partList.size()];
      partDslaLohnarten = partList.toArray(partDslaLohnarten);
    }
    else {
      partDslaLohnarten = new PartDslaLohnart[0];
    }

    return partDslaLohnarten;
  }

  //Erzeuge einen PartDslaLohnart zu einer Lohnart und ihrem Betrag, falls die Lohnart für die ANLA relevant ist
  private PartDslaLohnart createPartDsla(final String lohnart,
                                         final BigDecimal result,
                                         final Date effectiveFrom, final Date effectiveUntil,
                                         final Date validFrom, final Date validUntil)
    throws BusinessDomainException
  {

    // Builds the entry for one wage type: the ValueType version at effectiveUntil/validUntil
    // supplies the name, and the properties supply the flags and signs.
    final ValueType vt = ValueType.getValueType(Integer.parseUnsignedInt(lohnart));
    final ValueTypeTP vttp = vt.getValueTypeTP(effectiveUntil, validUntil);
    final FoundationGeneral foundationGeneral = vttp.getValueTypeFoundation().getGeneral();

    LohnartEigenschaft lohnartEigenschaft = this.getLohnartEigenschaft(lohnart, effectiveFrom, effectiveUntil, validFrom, validUntil);

    // Returns null when there are no properties, which happens for a non-AWA key missing from the
    // table, or when useForANLA is false.
    if (lohnartEigenschaft != null && lohnartEigenschaft.useForANLA()) {
      PartDslaLohnart partDslaLohnart = new PartDslaLohnart();

      partDslaLohnart.setLa(Integer.toString(vt.getValueTypeKey()));
      partDslaLohnart.setName(foundationGeneral.getLongDescription());

      partDslaLohnart.setKennzherkunft(lohnartEigenschaft.getKennzherkunft());
      partDslaLohnart.setKennzverw(lohnartEigenschaft.getKennzverw());
      partDslaLohnart.setKennzbruttonetto(lohnartEigenschaft.getKennzbruttonetto());
      partDslaLohnart.setKennzsv(lohnartEigenschaft.getKennzsv());
      partDslaLohnart.setKennzuv(lohnartEigenschaft.getKennzuv());
      partDslaLohnart.setKennzsteuer(lohnartEigenschaft.getKennzsteuer());
      partDslaLohnart.setKennzstpfl(lohnartEigenschaft.getKennzstpfl());
      partDslaLohnart.setKennzpauschsteuer(lohnartEigenschaft.getKennzpauschsteuer());

      // Bezmenge and Faktor follow the last-match rule of the factor helpers, not a sum.
      partDslaLohnart.setBezmenge(this.getFaktor1FromValuepositions(new String[]{lohnart}, effectiveFrom, effectiveUntil, validFrom, validUntil));
      partDslaLohnart.setFaktor(this.getFaktor2FromValuepositions(new String[]{lohnart}, effectiveFrom, effectiveUntil, validFrom, validUntil));

      partDslaLohnart.setZuschlag(BigDecimal.ZERO);

      // Vorzeichen der Beträge eventuell ändern

      BigDecimal btrgges = result;
      // A sign character "-" negates its amount, and all three amounts start from the same result.
      // Example for 106130 with result 100: Labtrgges 100, Labtrgst -100, Labtrgsv -100.
      if (lohnartEigenschaft.getVzBtrgges().equals("-")) {
        btrgges = btrgges.multiply(new BigDecimal(-1));
      }

      BigDecimal btrgst = result;
      if (lohnartEigenschaft.getVzBtrgst().equals("-")) {
        btrgst = btrgst.multiply(new BigDecimal(-1));
      }

      BigDecimal btrgsv = result;
      if (lohnartEigenschaft.getVzBtrgsv().equals("-")) {
        btrgsv = btrgsv.multiply(new BigDecimal(-1));
      }

      partDslaLohnart.setLabtrgges(btrgges);
      // Tax and SV amounts are reported only when the matching flag is a digit above zero, and a
      // blank or "0" flag gives zero. Example for 106010, whose flags are blank and whose total
      // sign is "-", with result 50: Labtrgges -50, Labtrgst 0, Labtrgsv 0.
      partDslaLohnart.setLabtrgst(!StringMapper.equal(lohnartEigenschaft.getKennzsteuer(), " ") && Integer.parseInt(lohnartEigenschaft.getKennzsteuer()) > 0 ? btrgst : BigDecimal.ZERO);
      partDslaLohnart.setLabtrgsv(!StringMapper.equal(lohnartEigenschaft.getKennzsv(), " ") && Integer.parseInt(lohnartEigenschaft.getKennzsv()) > 0 ? btrgsv : BigDecimal.ZERO);

      return partDslaLohnart;
    }
    else {
      return null;
    }
  }

  /**
   * Returns the first cached entry whose four ranges overlap the request, with inclusive bounds.
   * Otherwise, for a key up to 99999, it builds an entry from the value type's consequences and
   * appends it to the cache for later calls; any other key yields null.
   */
  private LohnartEigenschaft getLohnartEigenschaft(final String lohnart,
                                                   final Date effectiveFrom, final Date effectiveUntil,
                                                   final Date validFrom, final Date validUntil)
    throws BusinessDomainException
  {

    List<LohnartEigenschaft> lohnartEigenschaftList = this.mLohnartEigenschaftMap.get(lohnart);

    if (lohnartEigenschaftList != null && !lohnartEigenschaftList.isEmpty()) {
      Iterator<LohnartEigenschaft> lohnartEigenschaftIterator = lohnartEigenschaftList.iterator();
      while (lohnartEigenschaftIterator.hasNext()) {
        LohnartEigenschaft lohnartEigenschaft = lohnartEigenschaftIterator.next();

        if (DateHelper.beforeOrEqual(lohnartEigenschaft.getEffectiveFrom(), effectiveUntil)) {
          if (DateHelper.afterOrEqual(lohnartEigenschaft.getEffectiveUntil(), effectiveFrom)) {
            if (DateHelper.beforeOrEqual(lohnartEigenschaft.getValidFrom(), validUntil)) {
              if (DateHelper.afterOrEqual(lohnartEigenschaft.getValidUntil(), validFrom)) {
                return lohnartEigenschaft;
              }
            }
          }
        }

      }
    }

    int lohnartINT = Integer.parseInt(lohnart);

    // Keys up to 99999 are treated as AWA. The new entry takes the ranges of the value type
    // version found, so a later request outside them builds and appends another entry.
    if (lohnartINT <= 99999) {
      // ist ein AWA und muss -neu- mitgemacht werden
      LohnartEigenschaft lohnartEigenschaft = this.getLohnartEigenschaftAWA(lohnartINT, effectiveFrom, validFrom);

      lohnartEigenschaftList = this.mLohnartEigenschaftMap.get(lohnart);
      if (lohnartEigenschaftList == null) {
        // The first AWA entry for a key creates its list; later ones append to that list.
        lohnartEigenschaftList = new LinkedList<>();
        lohnartEigenschaftList.add(lohnartEigenschaft);
        this.mLohnartEigenschaftMap.put(lohnart, lohnartEigenschaftList);
      }
      else {
        lohnartEigenschaftList.add(lohnartEigenschaft);
        this.mLohnartEigenschaftMap.put(lohnart, lohnartEigenschaftList);
      }

      return lohnartEigenschaft;
    }

    return null;
  }

  /**
   * Derives the flags of an AWA from the consequences of its version at effectiveFrom/validFrom.
   * Flags start at "0", each consequence key may set some of them, and a later consequence
   * overwrites an earlier value of the same flag. Origin, usage and gross/net are fixed, and all
   * three signs are "+".
   */
  private LohnartEigenschaft getLohnartEigenschaftAWA(int lohnart, Date effectiveFrom, Date validFrom)
    throws BusinessDomainException
  {
    // The key arrives as an int that the caller has already parsed from its decimal text.
    final ValueType vt = ValueType.getValueType(lohnart);
    final ValueTypeTP vttp = vt.getValueTypeTP(effectiveFrom, validFrom);
    ConsequenceOfValueType[] consArray = vttp.getConsequenceForOrientation();

    //ermittlung kennzeichen zur el-abrechnung aus den Konsequenzen
    boolean hatBruttolohn = false;
    String kennzSV = "0";
    String kennzUV = "0";
    String kennzSteuer = "0";
    String kennzStPfl = "0";
    String kennzPauschsteuer = "0";

    // Consequences are handled in array order; for example 130530 after 130610 leaves Kennzsv "1"
    // while Kennzuv stays "1".
    for (ConsequenceOfValueType cons : consArray) {
      switch (cons.getConsequenceOfValueType().getValueTypeKey()) {
        // Example: consequences 100200 and 130610 give Bruttolohn true, Kennzuv "1" and Kennzsv
        // "2".
        case 100200:
          hatBruttolohn = true;
          break;
        case 130610:
        case 130620:
          kennzUV = "1";
          // fall-through: zusätzlich SV-Kennzeichen setzen
        case 130635:
        case 130750:
          kennzSV = "2";
          break;
        case 129510:
        case 129511:
        case 129512:
        case 129513:
        case 130510:
        case 130515:
        case 130520:
        case 130560:
          kennzUV = "1";
          // fall-through: zusätzlich SV-Kennzeichen setzen
        case 130530:
          kennzSV = "1";
          break;
        // Example: 101610 alone sets Kennzpauschsteuer "1" and then Kennzstpfl "2".
        case 101610:
          kennzPauschsteuer = "1";
          // fall-through: zusätzlich StPfl-Kennzeichen setzen
        case 101510:
        case 101550:
        case 101560:
        case 101570:
        case 101580:
        case 101590:
        case 101600:
        case 101750:
        case 101760:
        case 101770:
        case 101780:
        case 101790:
          kennzStPfl = "2";
          break;
        // Tax consequences also set Kennzstpfl to "1", replacing a "2" left by an earlier
        // consequence.
        case 110510:
        case 110630:
          kennzSteuer = "1";
          kennzStPfl = "1";
          break;
        case 110610:
          kennzSteuer = "2";
          kennzStPfl = "1";
          break;
        case 110620:
          kennzSteuer = "5";
          kennzStPfl = "1";
          break;
        default:
          break;
      }
    }

    // The ranges are the version's own, unlike the open-ended entries of the fixed table.
    LohnartEigenschaft lohnartEigenschaft = this.new LohnartEigenschaft();
    lohnartEigenschaft.setLa(Integer.toString(vt.getValueTypeKey()));
    lohnartEigenschaft.setName(vttp.getValueTypeFoundation().getGeneral().getLongDescription());
    lohnartEigenschaft.setEffectiveFrom(vttp.getEffectiveFrom());
    lohnartEigenschaft.setEffectiveUntil(vttp.getEffectiveUntil());
    lohnartEigenschaft.setValidFrom(vttp.getValidFrom());
    lohnartEigenschaft.setValidUntil(vttp.getValidUntil());
    lohnartEigenschaft.setKennzherkunft("2");
    lohnartEigenschaft.setKennzverw("1");
    lohnartEigenschaft.setKennzbruttonetto("0");
    lohnartEigenschaft.setKennzsv(kennzSV);
    lohnartEigenschaft.setKennzuv(kennzUV);
    lohnartEigenschaft.setKennzsteuer(kennzSteuer);
    lohnartEigenschaft.setKennzstpfl(kennzStPfl);
    lohnartEigenschaft.setKennzpauschsteuer(kennzPauschsteuer);
    lohnartEigenschaft.setVzBtrgges("+");
    lohnartEigenschaft.setVzBtrgst("+");
    lohnartEigenschaft.setVzBtrgsv("+");
    // Bruttolohn is true only with a 100200 consequence; without it, and with the SV, tax and
    // flat-tax flags all "0", useForANLA rejects the wage type. Example: a single 101510
    // consequence sets only Kennzstpfl, so the AWA is not reported.
    lohnartEigenschaft.setIsBruttolohn(hatBruttolohn);

    return lohnartEigenschaft;
  }

  /**
   * Queries the employee's absence versions that overlap both ranges, with inclusive bounds, and
   * drops those whose absence is flagged as deleted. Returns an empty array, never null, when
   * nothing matches.
   */
  private EEAbsentTimeTP[] fehlzeitenBerechnungsZeitraum(final Date effectiveFrom, final Date effectiveUntil,
                                                          final Date validFrom, final Date validUntil)
  {
    EEAbsentTimeTP[] tpArray = this.mEmployee.getEEAbsentTimesTP(null, Restrictions.conjunction(
      Restrictions.eq("oidemployee", this.mEmployee.getObjectid()),
      Restrictions.le("effectivefrom", DateMapper.toString(effectiveUntil)),
      Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)),
      Restrictions.le("validfrom", DateMapper.toString(validUntil)),
      Restrictions.ge("validuntil", DateMapper.toString(validFrom))),
      true);

    // An empty query result short-circuits to an empty array.
    if (tpArray.length > 0) {
      List<EEAbsentTimeTP> list = new ArrayList<>();
      for (EEAbsentTimeTP absentTimeTP : tpArray) {
        if (!absentTimeTP.getEEAbsentTime().getIsDeleted()) {
          list.add(absentTimeTP);
        }
      }
      EEAbsentTimeTP[] array = new EEAbsentTimeTP[list.size()];
      return list.toArray(array);
    }
    else {
      return new EEAbsentTimeTP[0];
    }

  }

  /**
   * Finds the earliest valid-from among the employee's calculation bases that are effective from
   * the first of the billing month and valid from before it. Returns abrechnungsMonat itself when
   * none exist, which create() treats as no recalculation. Example: for a March run, bases valid
   * from January and from February give January.
   */
  private Date getRueckrechnungsdatum(final Date abrechnungsMonat)
  {

    Date rueckrechnungsdatum = abrechnungsMonat;

    // The DAO is fetched by bean name on every call.
    final ICalculationbasicDao daoCalculationbasic = UtilitiesManager.getBean(
      "calculationbasicDao", ICalculationbasicDao.class);

    // effectivefrom must equal the first of the month exactly, and validfrom must be strictly
    // earlier than it.
    final PersistencyDataSet calculationbasicDatas = daoCalculationbasic.getDataSet(null,
      Restrictions.conjunction(
        Restrictions.eq("oidemployee", this.mEmployee.getObjectid()),
        Restrictions.eq("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(abrechnungsMonat))),
        Restrictions.lt("validfrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(abrechnungsMonat)))
      )
    );

    while (calculationbasicDatas.hasNext()) {
      final CalculationbasicContainer container = (CalculationbasicContainer) calculationbasicDatas.getNext();

      // Keeps the minimum, because the query requests no order.
      if (DateHelper.before(container.validfrom, rueckrechnungsdatum)) {
        rueckrechnungsdatum = container.validfrom;
      }
    }

    return rueckrechnungsdatum;
  }

  /**
   * Insurance version at the given date pair, or null when the history has none; every caller in
   * this class checks for null.
   */
  private Insurance getInsurance(final Date effectiveUntil, final Date validUntil)
  {

    return this.mEmployee.getInsuranceHistory().getItemOrNull(effectiveUntil, validUntil);

  }

  /**
   * Returns the set of the first period, in HashMap iteration order, that contains validFrom, or a
   * new empty set when none does, so callers need no null check.
   */
  private Set<AccidentInsuranceFundValuetype> getUvValuetypes(final Date validFrom)
  {
    for (Period period : this.mUvValueTypes.keySet()) {
      if (period.contains(validFrom)) {
        return this.mUvValueTypes.get(period);
      }
    }
    return new HashSet<>();
  }

  /**
   * Loads the employee's value positions that overlap the report periods in two queries and files
   * them in mValuePositionMap by key, skipping a container whose object id is already in that
   * key's list. The first query covers the static keys plus additionalValuePositions. The second
   * covers keys up to 99900 and records each distinct one, in the order first returned, in
   * mAwaArray.
   */
  private void getValuePosition(final String[] additionalValuePositions)
  {
    // The DAO is fetched by bean name.
    final IValuepositionDao daoValueposition = UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);

    // Every fixed key read by the amount helpers must be in this list, because a key that was
    // never loaded has no map entry and its amount silently comes out as zero.
    final String[] staticValueTypes = {
      "99971", "100100", "110100", "110200", "110590", "130110",
      "130200", "130590", "130630", "130640", "220100", "223100",
      "220200", "223200", "226100", "226200", "321060", "321110",
      "321200", "321740", "327110", "322510", "322514", "322516",
      "322518", "322610", "322616", "322620", "322626", "322630",
      "322636", "323510", "323512", "323514", "323515", "323516",
      "323520", "323525", "323610", "323615", "323620", "323625",
      "323630", "323635", "323640", "323645", "323740", "323741",
      "327060", "327200", "327740", "328110", "328200", "329110",
      "329200", "329740", "333060", "333110", "333200", "333540",
      "334110", "334200", "335110", "335200", "335540", "339110",
      "339200", "339740", "340110", "340200", "341110", "341200",
      "360050", "365100", "361100", "362100", "366100", "365200",
      "366200", "700000", "710280", "890000", "100900", "100930",
      "100940", "100950", "100960", "100970", "101750", "101780",
      "101790", "102590", "103100", "103110", "103120", "103130",
      "103140", "103150", "103160", "103170", "103180", "104000",
      "104500", "104700", "104800", "105000", "106010", "106020",
      "106130", "111110", "111120", "111210", "111220", "111310",
      "111320", "111410", "111420", "111510", "111520", "128000",
      "129100", "129110", "129500", "129600", "145110", "145120",
      "145130", "145140", "145160", "145170", "145180", "145190",
      "145210", "145215", "145220", "145225", "145230", "145235",
      "145240", "145245", "145260", "145270", "145280", "145290",
      "145310", "145320", "145330", "145335", "145340", "145345",
      "145360", "145370", "145380", "145385", "145390", "145395",
      "145500", "150420", "150510", "151900", "230500", "250510",
      "250610", "321700", "327700", "333700", "339700", "702000",
      "710020", "750210", "760000", "760500", "770000", "770005",
      "770020", "770025", "770030", "770035", "770050", "770055",
      "770120", "770130", "770150", "771000", "771020", "771030",
      "771050", "771120", "771130", "771150", "773110", "773200",
      "773514", "773614", "774050", "775050", "795000", "795002",
      "860000", "861000", "861004", "861006", "862000", "862004",
      "862006", "863000", "863004", "863006", "864000", "870000",
      "871000", "880000", "881000", "882000", "886200", "889990",
      "150110", "321720", "323720", "323721", "327720", "329720",
      "339720", "341720", "770040", "770045", "770140", "771040",
      "771140", "125000", "130120", "130240",
      "324110", "324150", "327310", "329310", "330110", "330150",
      "336110", "336150", "342110", "342150", "801000", "801010",
      "801015", "801020", "801025", "806000", "806010", "806020",
      "130750", "801210", "801220", "801225", "801250", "801330", "801335",
      "801400",
      "110510", "110610", "130510", "130610"
    };

    // Combined key list: static keys first, then the accident-insurance keys passed in.
    final String[] valueTypes = new String[staticValueTypes.length + additionalValuePositions.length];
    System.arraycopy(staticValueTypes, 0, valueTypes, 0, staticValueTypes.length);
    System.arraycopy(additionalValuePositions, 0, valueTypes, staticValueTypes.length, additionalValuePositions.length);

    //Auslesen alle Valuepositions für einen Mitarbeiter und pro Valuetypenummer
    PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(new Order[]{Order.asc("valuetypenumber")},
      Restrictions.conjunction(
        Restrictions.eq("oidemployee", this.mEmployee.getObjectid()),
        this.mPeriods.toDisjunction("effectivefrom", "effectiveuntil"),
        this.mPeriods.toDisjunction("validfrom", "validuntil"),
        Restrictions.in("valuetypenumber", valueTypes)
      )
    );

    // Results arrive ordered by valuetypenumber as requested, and each container is filed under
    // its key's decimal text.
    while (valuePositionDatas.hasNext()) {

      final ValuepositionContainer vp = (ValuepositionContainer) valuePositionDatas.getNext();
      // Keys are the decimal text of valuetypenumber, the same form the amount helpers look up.
      List<ValuepositionContainer> vpList = this.mValuePositionMap.get(Integer.toString(vp.valuetypenumber));
      if (vpList == null) {
        vpList = new ArrayList<>();
        vpList.add(vp);
        this.mValuePositionMap.put(Integer.toString(vp.valuetypenumber), vpList);
      }
      else {
        // The object-id check keeps a container from being listed twice for its key; it scans the
        // whole list each time.
        boolean isContainerVorhanden = false;
        Iterator<ValuepositionContainer> vpIterator = vpList.iterator();
        while (vpIterator.hasNext()) {
          ValuepositionContainer tempContainer = vpIterator.next();
          if (tempContainer.getObjectid().equals(vp.getObjectid())) {
            isContainerVorhanden = true;
          }
        }
        if (!isContainerVorhanden) {
          vpList.add(vp);
        }
      }
    }

    // Jetzt müssen wir noch die awa mitmachen
    valuePositionDatas = daoValueposition.getDataSet(new Order[]{Order.asc("valuetypenumber")},
      Restrictions.conjunction(
        Restrictions.eq("oidemployee", this.mEmployee.getObjectid()),
        this.mPeriods.toDisjunction("effectivefrom", "effectiveuntil"),
        this.mPeriods.toDisjunction("validfrom", "validuntil"),
        Restrictions.le("valuetypenumber", "99900")
      )
    );

    // Distinct AWA keys, kept in the order the ordered query first returns them.
    List<String> awaList = new ArrayList<>();

    while (valuePositionDatas.hasNext()) {

      final ValuepositionContainer vp = (ValuepositionContainer) valuePositionDatas.getNext();

      String valuetypeNumber = Integer.toString(vp.valuetypenumber);
      if (!awaList.contains(valuetypeNumber)) {
        awaList.add(valuetypeNumber);
      }

      // The same object-id check applies, so a key present in both queries keeps one container per
      // object id.
      List<ValuepositionContainer> vpList = this.mValuePositionMap.get(valuetypeNumber);
      if (vpList == null) {
        vpList = new ArrayList<>();
        vpList.add(vp);
        this.mValuePositionMap.put(Integer.toString(vp.valuetypenumber), vpList);
      }
      else {
        boolean isContainerVorhanden = false;
        Iterator<ValuepositionContainer> vpIterator = vpList.iterator();
        while (vpIterator.hasNext()) {
          ValuepositionContainer tempContainer = vpIterator.next();
          if (tempContainer.getObjectid().equals(vp.getObjectid())) {
            isContainerVorhanden = true;
          }
        }
        if (!isContainerVorhanden) {
          vpList.add(vp);
        }
      }
    }

    // Replaces the empty default array; createPartDslaLohnarten reads it for every part it builds.
    this.mAwaArray = new String[awaList.size()];
    this.mAwaArray = awaList.toArray(this.mAwaArray);

  }

  //Properties einer Lohnart für die Anlage zur UBP-DSLA
  //Diese müssen individuell bestimmt und/oder min/max Gültigkeitsdaten gesetzt werden
  private class LohnartEigenschaft
  {
    private String mLa;               //Valuetypenummer
    private String mName;
    /**
     * The four date bounds give the effective and valid ranges in which getLohnartEigenschaft
     * accepts this entry.
     */
    private Date mEffectiveFrom;
    private Date mEffectiveUntil;
    private Date mValidFrom;
    private Date mValidUntil;
    private String mKennzherkunft;    //Signatur aus dem Key
    private String mKennzverw;        //Signatur aus dem Key
    private String mKennzbruttonetto; //Signatur aus dem Key
    private String mKennzsv;          //Signatur aus dem Key/ ggf. ermittelt aus cons
    private String mKennzuv;          //Signatur aus dem Key/ ggf. ermittelt aus cons
    private String mKennzsteuer;      //Signatur aus dem Key/ ggf. ermittelt aus cons
    private String mKennzstpfl;       //Signatur aus dem Key/ ggf. ermittelt aus cons
    private String mKennzpauschsteuer;//Signatur aus dem Key/ ggf. ermittelt aus cons
    /**
     * Sign characters for the total, tax and SV amounts; "-" negates the amount in the wage-type
     * builder, and any other value leaves it unchanged.
     */
    private String mVzBtrgges;
    private String mVzBtrgst;
    private String mVzBtrgsv;
    private boolean mIsBruttolohn;    //bei festen Lohnarten true, sonst ermittelt durch Konsequenzen

    public LohnartEigenschaft()
    {
    }

    public String getLa()
    {
      return this.mLa;
    }

    public void setLa(String la)
    {
      this.mLa = la;
    }

    public String getName()
    {
      return this.mName;
    }

    public void setName(String name)
    {
      this.mName = name;
    }

    public Date getEffectiveFrom()
    {
      return this.mEffectiveFrom;
    }

    public void setEffectiveFrom(Date effectiveFrom)
    {
      this.mEffectiveFrom = effectiveFrom;
    }

    public Date getEffectiveUntil()
    {
      return this.mEffectiveUntil;
    }

    public void setEffectiveUntil(Date effectiveUntil)
    {
      this.mEffectiveUntil = effectiveUntil;
    }

    public Date getValidFrom()
    {
      return this.mValidFrom;
    }

    public void setValidFrom(Date validFrom)
    {
      this.mValidFrom = validFrom;
    }

    public Date getValidUntil()
    {
      return this.mValidUntil;
    }

    public void setValidUntil(Date validUntil)
    {
      this.mValidUntil = validUntil;
    }

    public String getKennzherkunft()
    {
      return this.mKennzherkunft;
    }

    public void setKennzherkunft(String kennzherkunft)
    {
      this.mKennzherkunft = kennzherkunft;
    }

    public String getKennzverw()
    {
      return this.mKennzverw;
    }

    public void setKennzverw(String kennzverw)
    {
      this.mKennzverw = kennzverw;
    }

    public String getKennzbruttonetto()
    {
      return this.mKennzbruttonetto;
    }

    public void setKennzbruttonetto(String kennzbruttonetto)
    {
      this.mKennzbruttonetto = kennzbruttonetto;
    }

    public String getKennzsv()
    {
      return this.mKennzsv;
    }

    public void setKennzsv(String kennzsv)
    {
      this.mKennzsv = kennzsv;
    }

    public String getKennzuv()
    {
      return this.mKennzuv;
    }

    public void setKennzuv(String kennzuv)
    {
      this.mKennzuv = kennzuv;
    }

    public String getKennzsteuer()
    {
      return this.mKennzsteuer;
    }

    public void setKennzsteuer(String kennzsteuer)
    {
      this.mKennzsteuer = kennzsteuer;
    }

    public String getKennzstpfl()
    {
      return this.mKennzstpfl;
    }

    public void setKennzstpfl(String kennzstpfl)
    {
      this.mKennzstpfl = kennzstpfl;
    }

    public String getKennzpauschsteuer()
    {
      return this.mKennzpauschsteuer;
    }

    public void setKennzpauschsteuer(String kennzpauschsteuer)
    {
      this.mKennzpauschsteuer = kennzpauschsteuer;
    }

    public String getVzBtrgges()
    {
      return this.mVzBtrgges;
    }

    public void setVzBtrgges(String vzBtrgges)
    {
      this.mVzBtrgges = vzBtrgges;
    }

    public String getVzBtrgst()
    {
      return this.mVzBtrgst;
    }

    public void setVzBtrgst(String vzBtrgst)
    {
      this.mVzBtrgst = vzBtrgst;
    }

    public String getVzBtrgsv()
    {
      return this.mVzBtrgsv;
    }

    public void setVzBtrgsv(String vzBtrgsv)
    {
      this.mVzBtrgsv = vzBtrgsv;
    }

    /**
     * gibt an, ob die LA bruttorelevant ist
     */
    public boolean isBruttolohn()
    {
      return mIsBruttolohn;
    }

    public void setIsBruttolohn(boolean isBruttolohn)
    {
      this.mIsBruttolohn = isBruttolohn;
    }

    /**
     * gibt an, ob die lohnart für die ANLA pruefungen relevant ist oder nicht
     */
    public boolean useForANLA()
    {
      // Rejects the wage type only when it is not gross-relevant and the SV, tax and flat-tax
      // flags are all "0"; Kennzuv and Kennzstpfl are not consulted. A blank flag is not "0", so a
      // blank SV flag alone keeps the wage type.
      if (!this.mIsBruttolohn &&
        this.mKennzsv.equals("0") &&
        this.mKennzsteuer.equals("0") &&
        this.mKennzpauschsteuer.equals("0")) {
        return false;
      }

      return true;
    }

  }

}
