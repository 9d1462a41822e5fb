/*
 * Builds, evaluates and checks the payroll positions of one employee for one calculation period,
 * which is given by an effective-from month and a valid-from date. A caller first runs one of the
 * init methods, which settle the two dates and read DEUV summary data (DBBG or DBGZ). It then
 * calls start, which deletes or limits stored positions, collects new positions from the
 * employee's payment, deduction, absence and other records into a ValuePositionHistory, evaluates
 * them, forms summaries and net pay, and cuts positions at a withdrawal date. Throughout, later
 * recalculations are chained by constructing CalculationBasic objects, which are never kept in a
 * variable. Evaluation code elsewhere reads and writes the many flags and amounts held here
 * through the public accessors.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.BigDecimalHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.taskreminder.TaskReminder;
import com.dravodor.personnel.domain.calculation.mapper.CalculationExceptionMapper;
import com.dravodor.personnel.domain.companyplant.StatusByInsolvencyEnum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePayment;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentTP;
import com.dravodor.personnel.domain.employee.attachment.EEAttachment;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTPCalcComparator;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.deuvdskk.EEDeuvDskkTP;
import com.dravodor.personnel.domain.employee.deuvdskk.EEDeuvDskkTPPersistencyManager;
import com.dravodor.personnel.domain.employee.deuvdskk.KennzGlzEnum;
import com.dravodor.personnel.domain.employee.eewagefactor.EEWageFactorTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPayment;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPaymentTP;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.mapper.MultiplyEmploymentEnumMapper;
import com.dravodor.personnel.domain.employee.loan.EELoan;
import com.dravodor.personnel.domain.employee.loan.EELoanTP;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpenses;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeduction;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeductionTP;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionScheme;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWork;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkTP;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.relative.FlagCalculationEnum;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePayment;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionHistory;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.employee.varpayment.VarPayment;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentTP;
import com.dravodor.personnel.domain.employee.vblu.EEVBLU;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.domain.typeofvalue.foundation.general.FoundationGeneral;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.framework.DateComparator;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation für die Berechnung eines Mitarbeiters
 */
public class CalculationCase extends com.dravodor.serverbase.persistency.PersistentObject {
    /**
     * Shared zero-length array. The create methods return it when they produce nothing, and
     * createNewValuePositionHistory uses it to start an empty history for an employee who left
     * before the period.
     */
    protected static final ValuePosition[] EMPTY_VP_ARRAY = new ValuePosition[0];
    /**
     * Fixed priority value. All four constructors pass it to the PersistentObject superclass as
     * their first argument.
     */
    private static final int PRIORITY = 105;

    private static final Logger LOGGER = LoggerFactory.getLogger(CalculationCase.class);
    /**
     * Fully qualified class name. init passes it as the trigger name when it records the final
     * CalculationBasic for the corrected dates.
     */
    private static final String CLASSNAME = CalculationCase.class.getName();

    /**
     * Attribut: Mitarbeiter
     */
    protected Employee mEmployee;

    /**
     * Attribut: Wirksam ab
     */
    protected Date mEffectiveFrom;

    /**
     * Attribut: Gültigkeit ab
     */
    protected Date mValidFrom;

    /**
     * Attribut: SV-Tage auswerten
     */
    protected boolean mSVTageEvaluate;

    /**
     * Attribut: Steuer-Tage auswerten
     */
    protected boolean mSteuerTageEvaluate;

    /**
     * Attribut: SV-Tage
     */
    protected java.math.BigDecimal mSVTage = null;

    /**
     * Attribut: Steuer-Tage
     */
    protected java.math.BigDecimal mSteuerTage = null;

    /**
     * Attribut: PufferTaxDays
     */
    protected BigDecimal mBufferTaxDays = BigDecimal.ZERO;

    /**
     * Attribut: PufferSIDays
     */
    protected BigDecimal mBufferSIDays = BigDecimal.ZERO;

    /**
     * assoziierte Beziehung: Atomare Gehaltspositionen
     */
    protected ValuePositionHistory mValuePositionHistory;

    /**
     * Attribut: Schalter zum Sperren der mehrfachen Gleitzonenbehandlung Vorhanden? (JA/NEIN)
     */
    protected boolean mGleitzoneChecked = false;

    /**
     * Flags that evaluation code sets through setGleitzoneKV, -RV, -AV and -PV and reads back
     * through the matching is-methods. This class only stores them, and they start false.
     */
    protected boolean mGleitzoneKV = false;
    protected boolean mGleitzoneRV = false;
    protected boolean mGleitzoneAV = false;
    protected boolean mGleitzonePV = false;

    /**
     * Attribut: Berechnung
     */
    protected Calculation mCalculation;

    /**
     * Attribut: Bestanden
     */
    private boolean mStatus;

    /**
     * Attribut: Meldung
     */
    private String mStatusMessage;

    /**
     * Attribut: Berechnung bis
     */
    private Date mCalculationUntil;

    /**
     * Attribut: Alte Gehaltspostionen
     */
    private final List<ValuePosition> mOldValuePositionHistory = new LinkedList<ValuePosition>();

    /**
     * Attribut: Neue Alte Gehaltspostionen
     */
    private final List<ValuePosition> mNewOldValuePositionHistory = new LinkedList<ValuePosition>();

    /**
     * Attribut: Zu löschende Objekte
     */
    private List<ValuePosition> mObjectsForDelete = new LinkedList<ValuePosition>();

    /**
     * Attribut: Bruttolohnwandlungssperre
     */
    private final Map<ValueType, List<ValueType>> mGrossWageConversionMap = new HashMap<ValueType, List<ValueType>>();
    /**
     * Turned on by the first call to setGrossWageConversion. While it is true, bewertungslauf runs
     * evaluateGrossWageConversion after each position it evaluates.
     */
    protected boolean mGrossWageConversion = false;

    /**
     * Attribut: Austrittsdatum des Mitarbeiters
     */
    protected Date mDateOfWithDrawal = null;

    /**
     * Attribut: Kopie/Liste der zu begrenzenden Gehaltselemente
     */
    protected final List<ValuePosition> limitedsInEffectiveness = new LinkedList<ValuePosition>();
    /**
     * Old positions whose validity must end on the day before valid-from.
     * createOldValuePositionHistory fills this list, and start hands it to the persistency manager
     * after evaluation.
     */
    protected final List<ValuePosition> limitedsInValidness = new LinkedList<ValuePosition>();
    /**
     * Old positions limited in both effectiveness and validity. A position moves here from
     * limitedsInEffectiveness when its validity is cut as well, so each old position sits in at
     * most one of the three lists.
     */
    protected final List<ValuePosition> limitedsInEffectivenessAndValidness = new LinkedList<ValuePosition>();

    /**
     * Attribut: Vormonat mit Überzahlung und exakter Wert der Überzahlung
     */
    private boolean mOverPaymentPreviousMonthExist = false;
    /**
     * Result of the earlier 890100 position found by createOverPaymentPreviousMonth.
     * createAndEvaluateNetPay compares a period's net against the negation of this value to decide
     * whether the next month must be chained.
     */
    private BigDecimal mOverPaymentPreviousMonthResult = BigDecimal.ZERO;

    /**
     * Attribut: SV-Tage Unterbrechung
     */
    private BigDecimal mSVTageUnterbrechung = BigDecimal.ZERO;

    /**
     * Attribut: SV-Tage Unterbrechung Auswerten
     */
    private boolean mSVTageUnterbrechungEvaluate;

    /**
     * Attribut: Schalter zum Sperren der mehrfachen 23cSGBIV Behandlung Vorhanden? (JA/NEIN)
     */
    private BigDecimal mSVFrei23cSGBIV = BigDecimal.ZERO;
    private boolean mSignedAs23cSGBIV = false;
    private boolean m23cSGBIVchecked = false;
    private boolean m23cVollerMonat = false;

    /**
     * Attribut: Schalter zum Sperren der mehrfachen Fördermittel Behandlung Vorhanden? (JA/NEIN)
     */
    private boolean mZVKFoerderbetragChecked = false;
    private boolean mHasZVKFoerderbetrag = false;

    /**
     * Attribut: Höhe der Fördermittel (ZVK)
     */
    private BigDecimal mZVKFoerderbetrag = BigDecimal.ZERO;
    /**
     * Attribut: Gruppe von Hinweistexten des Mitarbeiters für die aktuelle Berechung.
     */
    private List<TaskReminder> mTaskreminders;

    /**
     * Attribut: Anzurechnende Steuer
     */
    private java.math.BigDecimal mAnzurechnendeSteuer;

    /**
     * Attribut: Gleizonenberechnung aufgetreten
     */
    private boolean mGleitzoneInsG;

    /**
     * Attribut: Überprüfen ob ZVK-pflichtige Brutto-GV sich nichte geändert hat.
     */
    private boolean mUnchangedZvkBrutto = false;

    /**
     * Attribut: Überprüfen ob ZVK-pflichtige Brutto-GV schon geprüft wurde.
     */
    private boolean mZvkBruttoCheckedForCalculation = false;

    /**
     * Attribut: Schalter zum Sperren der mehrfachen SAG Prüfung
     */
    private boolean mSAGChecked = false;

    /**
     * Attribut: Kennz GLZ
     */
    private KennzGlzEnum mDbgzKENNZGLZ;

    /**
     * Attribut: SVTG
     */
    private int mDbgzSVTG = 0;

    /**
     * Attribut: GAEG
     */
    private BigDecimal mDbgzGAEG = BigDecimal.ZERO;

    /**
     * Attribut: EGAEG
     */
    private BigDecimal mDbgzEGAEG = BigDecimal.ZERO;

    /**
     * Attribute: dbgzVorhanden
     */
    private boolean mDbgzVorhanden = false;

    /**
     * Attribute: GAEGKV
     */
    private BigDecimal mDbbgGAEGKV = BigDecimal.ZERO;

    /**
     * Attribute: GAEGRV
     */
    private BigDecimal mDbbgGAEGRV = BigDecimal.ZERO;

    /**
     * Attribute: GAEGALV
     */
    private BigDecimal mDbbgGAEGALV = BigDecimal.ZERO;

    /**
     * Attribute: EGAKV
     */
    private BigDecimal mDbbgEGAKV = BigDecimal.ZERO;

    /**
     * Attribute: EGARV
     */
    private BigDecimal mDbbgEGARV = BigDecimal.ZERO;

    /**
     * Attribute: EGAALV
     */
    private BigDecimal mDbbgEGAALV = BigDecimal.ZERO;

    /**
     * Attribute: KVLBBG
     */
    private String mDbbgKVLBBG = "";

    /**
     * Attribute: RVLBBG
     */
    private String mDbbgRVLBBG = "";

    /**
     * Attribute: AVLBBG
     */
    private String mDbbgAVLBBG = "";

    /**
     * Attribute: KVEBBG
     */
    private String mDbbgKVEBBG = "";

    /**
     * Attribute: RVEBBG
     */
    private String mDbbgRVEBBG = "";

    /**
     * Attribute: AVEBBG
     */
    private String mDbbgAVEBBG = "";

    /**
     * Attribute: KENNZRK
     */
    private String mDbbgKENNZRK;

    /**
     * Attribute: DBBGSVTG
     */
    private int mDbbgSVTG = 0;

    /**
     * Attribute: DBBG vorhanden
     */
    private boolean mDbbgVorhanden = false;

    /**
     * Attribute: DBGZ Kennzeichen RK
     */
    private String mDbgzRK;

    /**
     * Attribute: Eigener Durchschnittlicher Zusatzbeitrag
     */
    private boolean mDurchschnittlicherZusatzbeitrag = false;

    /**
     * Attribute: Entgeltbescheinigungs-Nummer
     */
    private int mCertificateNo = 0;

    /**
     * Attribute: Bereits steuerliche Rückrechnungsdifferenz aus Vorjahr überprüfen ?
     */
    private boolean mCheckIsStRRDiffVorjahrVorhanden = false;
    private boolean mZvkDiffVorjahrReset = false;
    private boolean mZvkDiffVorjahrResetDurchgefuehrt = false;

    /**
     * Attribute: Typ (Siehe {@link TypeOfCalculationCase})
     */
    protected TypeOfCalculationCase mTypeOfCalculationCase;

    /**
     * leerer Standardkonstruktor
     */
    public CalculationCase() {
        // Every constructor passes PRIORITY first. Employee, calculation and dates are set later,
        // by init, by setData or by the setters.
        super(PRIORITY);
    }

    /**
     * Objektidentifizierender Konstruktor
     *
     * @param objectid
     *         die Objektidentifizierende ID
     */
    public CalculationCase(String objectid) {
        super(PRIORITY, objectid);
    }

    /**
     * Objektidentifizierender und versionsrelevanter Konstruktor
     *
     * @param objectid
     *         die Objektidentifizierende ID
     * @param version
     *         die Version
     */
    public CalculationCase(String objectid, int version) {
        super(PRIORITY, objectid, version);
    }

    /**
     * leerer Standardkonstruktor Holt die Daten aus der Historie (Lesender Zugriff)
     *
     * @param readOnly
     *         Wenn TRUE werden die Daten aus der Historientabelle geholt
     */
    public CalculationCase(boolean readOnly) {
        // Passes the readOnly switch to the superclass. According to the Javadoc, the data is then
        // read from the history table.
        super(PRIORITY, readOnly);
    }

    /**
     * Initialisierungsroutine Diese Routine initialisiert die Berechnung und überprüft unter anderem, ob die Mitarbeiterdaten für die Berechnung akzeptabel sind. Der Calculationsperiodenstart wird
     * laut Berechnungseinstellungen bestimmt und auf diesen korrigiert.
     *
     * @param calculation
     *         die Berechnung
     * @param employee
     *         der Mitarbeiter
     * @param triggerOfCalculation
     *         Der RR Auslöser
     * @throws BusinessDomainException
     *         bei diversen Verstößen auf Datenkonsisteneznfehler
     */
    public void init(Calculation calculation, Employee employee, String triggerOfCalculation) throws BusinessDomainException {
        // Each call starts from the standard case type. The effective-from date is moved to the
        // first day of its month, while valid-from keeps its day until the corrections below
        // change it.
        this.mTypeOfCalculationCase = TypeOfCalculationCase.Standard;
        this.mCalculation = calculation;
        this.mEmployee = employee;
        this.mEffectiveFrom = DateHelper.getFirstDayOfMonth(calculation.getEffectiveFrom());
        this.mValidFrom = calculation.getValidFrom();

        // The employee's calculation basics are initialised before any of the employee queries and
        // date corrections that follow in this method.
        mEmployee.initCalculationBasics();
        // Minimale RR-Tiefe ermitteln
        final Date currentMinDateOfRetroactiveCalculation = CalculationBasicPersistencyManager.getDateOfReverseProjection(mEmployee.getObjectid(), mEmployee.getJournalizedUntil());

        // Calculations-Basis-Objekt erfassen und ggf. korrigieren, falls RR-Tiefe überschritten
        if (DateHelper.after(mValidFrom, currentMinDateOfRetroactiveCalculation)) {
            // When valid-from lies after the minimum retroactive date, the original request is
            // recorded as a CalculationBasic under the caller's trigger, and the case moves back
            // to that minimum date. Example: a request valid from month M+2 with a minimum in
            // month M stores a basis for M+2, and the case then starts at M.
            new CalculationBasic(mEmployee, mEffectiveFrom, mValidFrom, triggerOfCalculation);
            mValidFrom = currentMinDateOfRetroactiveCalculation;
        }

        // The employee may move both dates. The returned array holds the corrected effective-from
        // at index 0 and the corrected valid-from at index 1.
        Date[] datesOfCalculation = mEmployee.checkAndCorrectStartOfCalculation(mEffectiveFrom, mValidFrom);
        mEffectiveFrom = datesOfCalculation[0];
        mValidFrom = datesOfCalculation[1];

        PersonnelBasic pb = PersonnelBasic.getPersonnelBasic();

        // The check throws when valid-from lies after the personnel-basic calculation-until. A
        // true result would cancel the calculation with status true and a message, and init would
        // return before any basis is recorded.
        if (isCalculationAfterDefinedUntilAndTerminate(pb)) {
            calculation.setCancellation(true);
            this.setStatus(true);
            this.setStatusMessage("nach zukünftigem Berechnungsende");
            LOGGER.info("cancel calculation, because is after defined calculation until");

            // Berechnung abbrechnen, weil die Berechnungsperiode nach zukünftigem Berechnungsende liegt
            return;
        }

        // Checken, ob die ab-Periode hinter der maximal getätigten Rückrechnung liegt
        int months = employee.getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getMonthsOfCalculation();
        // Negating the company's configured number of months makes addMonths step backwards from
        // journalized-until. Example: 12 months and a journalized-until on the last day of month M
        // give the first day of month M-12 as the earliest allowed valid-from.
        months *= -1;
        Date minDateOfRetroactiveCalculation = DateHelper.getFirstDayOfMonth(new VDate(employee.getJournalizedUntil()).addMonths(months).getDate());

        // Moves valid-from forward to that earliest month. Equality also takes this branch, where
        // the assignment leaves the value unchanged.
        if (DateHelper.beforeOrEqual(mValidFrom, minDateOfRetroactiveCalculation)) {
            mValidFrom = minDateOfRetroactiveCalculation;
        }

        // Prüfe, ob Mitarbeiter-Sperre
        Date dateOfBanRetroactiveCalculation = employee.getDateOfBanRetroactiveCalculation();

        // An employee-level ban moves valid-from forward to the ban date. A null ban date leaves
        // valid-from as it is.
        if ((dateOfBanRetroactiveCalculation != null) && DateHelper.before(mValidFrom, dateOfBanRetroactiveCalculation)) {
            mValidFrom = dateOfBanRetroactiveCalculation;
        }

        // The three checks that follow apply only when the calculation's reason differs from the
        // employee. The last withdrawal date is read once and shared by two of them.
        boolean reasonDifferentFromEmployee = calculation.isReasonDifferentFromEmployee();
        Date dateOfWithdrawal = mEmployee.getLastDateOfWithdrawal();

        // Abbruch, falls der letzte Austritt vor der minimalen RR-Tiefe liegt
        if (reasonDifferentFromEmployee && (dateOfWithdrawal != null) && (DateHelper.before(dateOfWithdrawal, minDateOfRetroactiveCalculation))) {
            // If the last withdrawal lies before the earliest allowed month, the case ends
            // cancelled with status true and its message. init then returns, so it records no
            // CalculationBasic and does not call initDBBG.
            calculation.setCancellation(true);
            this.setStatus(true);
            this.setStatusMessage("Austritt kleiner RR-Tiefe");
            LOGGER.info("cancel retroactive calculation, because last withdrawal before minimum date Of retroactive calculation", this);

            // Berechnung abbrechen, weil der letzte Austritt kleiner als Minimales Datum der Rückrechnung ist
            return;
        }

        // This check runs only when the personnel basics do not limit retroactive calculation. A
        // valid-from before the month of the latest entry is recorded as an EmployeeCalculate with
        // deselection allowed, and the case itself starts on the first day of that entry month.
        if (reasonDifferentFromEmployee && (! pb.getLimitRetroactiveCalculation())) {
            // Prüfe, ob mValidFrom vor dem Monat des maximalen Eintritts liegt
            Date maximumDateOfEntry = mEmployee.getMaximumDateOfEntry();

            final Date firstDay = DateHelper.getFirstDayOfMonth(maximumDateOfEntry);

            if (DateHelper.before(mValidFrom, firstDay)) {
                final EmployeeCalculate employeeCalculate = new EmployeeCalculate(mEmployee, mValidFrom, triggerOfCalculation, new Date());
                employeeCalculate.setDeselectionIsAllowed(true);
                mValidFrom = firstDay;
            }
        }

        // Applies with the cancel-retroactive setting and a known withdrawal. When the withdrawal
        // month is already journalized and the period reaches back to or before its last day, the
        // request is recorded as an EmployeeCalculate and the calculation is cancelled.
        if (reasonDifferentFromEmployee && (pb.getCancelRetroactiveCalculation()) && (dateOfWithdrawal != null)) {
            Date lastDay = DateHelper.getLastDayOfMonth(dateOfWithdrawal);

            // Prüfe, ob LastJournalizedUntil >= lastDay
            if ((DateHelper.afterOrEqual(mEmployee.getJournalizedUntil(), lastDay)) && (DateHelper.beforeOrEqual(mValidFrom, lastDay))) {
                final EmployeeCalculate employeeCalculate = new EmployeeCalculate(mEmployee, mValidFrom, triggerOfCalculation, new Date());
                employeeCalculate.setDeselectionIsAllowed(true);
                calculation.setCancellation(true);
                this.setStatus(true);
                this.setStatusMessage("Rückrechnungssperre");
                LOGGER.info("cancel retroactive calculation", this);

                // Berechnung abbrechen, weil eine Rückrechnungssperre für dieses Austrittsdatum gesetzt wurde
                return;
            }
        }

        // No cancellation applied, so the Calculation's cancellation flag is cleared and the
        // status set. A basis is then recorded for the final dates, and initDBBG reads the DEUV
        // summary data. initDBBG can still throw on a multiple-employment conflict.
        calculation.setCancellation(false);
        this.setStatus(true);
        this.setStatusMessage("");
        // Vervollständige die Basis des Mitarbeiters, damit die Änderung entstehen kann
        new CalculationBasic(employee, getEffectiveFrom(), getValidFrom(), CLASSNAME);
        initDBBG();
    }

    /**
     * The method <code>IsCalculationAfterDefinedUntilAndTerminate</code>
     *
     * @param pb
     *         personal data
     *
     * @return a flag, true for yes.
     *
     *
     * @throws BusinessDomainException
     *         exception
     */
    protected boolean isCalculationAfterDefinedUntilAndTerminate(PersonnelBasic pb) throws BusinessDomainException {
        // Berechnung-bis holen
        final Date calculationUntil = pb.getCalculationUntil(mEmployee.getJournalizedUntil());

        // Berechnungsperiode ab größer als CalculationUntil
        if (DateHelper.after(mValidFrom, calculationUntil)) {
            // This implementation never returns true. A valid-from after calculation-until is
            // reported as a domain exception; in every other case the result is false.
            throw CalculationExceptionMapper.makeStartCalculationCaseAfterCalculationUntilDomainException(mValidFrom);
        }
        return false;
    }

    /**
     * Initialisierungsroutine Diese Routine initialisiert die Berechnung und überprüft unter anderem, ob die Mitarbeiterdaten für die Berechnung akzeptabel sind. Der Calculationsperiodenstart wird
     * laut Berechnungseinstellungen bestimmt und auf diesen korrigiert.
     *
     * @param calculation
     *         die Berechnung
     * @param employee
     *         der Mitarbeiter
     * @param effectiveFrom
     *         Wirksam ab
     * @param validFrom
     *         Gültigkeit ab
     * @throws BusinessDomainException
     *         bei diversen Verstößen auf Datenkonsisteneznfehler
     */
    public void init(Calculation calculation, Employee employee, Date effectiveFrom, Date validFrom) throws BusinessDomainException {
        // Entry point with explicit dates. It skips the retroactive-depth, ban, entry and
        // withdrawal checks of the other init, always sets status true and an empty message, and
        // starts an empty history.
        this.mTypeOfCalculationCase = TypeOfCalculationCase.Standard;
        this.mCalculation = calculation;
        this.mEmployee = employee;
        this.mEffectiveFrom = DateHelper.getFirstDayOfMonth(effectiveFrom);
        this.mValidFrom = validFrom;

        // Vervollständige(n) die Mitarbeiterbasisdaten
        employee.initCalculationBasics();

        final Date[] datesOfCalculation = employee.checkAndCorrectStartOfCalculation(mEffectiveFrom, mValidFrom);
        mEffectiveFrom = datesOfCalculation[0];
        mValidFrom = datesOfCalculation[1];
        this.setStatus(true);
        this.setStatusMessage("");

        // Neue Historie erzeugen
        this.mValuePositionHistory = new ValuePositionHistory(new ValuePosition[0]);

        // Vervollständige die Basis des Mitarbeiters, damit die Änderung entstehen kann
        new CalculationBasic(employee, getEffectiveFrom(), getValidFrom(), CLASSNAME);

        // The DEUV summary data is read after both dates are final, because the queries in
        // initDBBG filter on them.
        initDBBG();
    }

    protected void initDBBG() throws BusinessDomainException {
        // The record kind depends on valid-from. DBBG records are read from the latest cutoff
        // onward, DBGZ records between the earlier cutoff and that one, and nothing before. Both
        // queries keep this employee's undeleted records whose effective range contains
        // mEffectiveFrom and whose validity overlaps the valid-from month.
        if (DateHelper.afterOrEqual(mValidFrom, new VDate(2013, 0, 1).getDate())) {
            final EEDeuvDskkTP[] dskktpArray = EEDeuvDskkTPPersistencyManager.queryAll(null,
                new Conjunction(new Criterion[] { Restrictions.eq("oidemployee", mEmployee.getObjectid()), Restrictions.eq("kennung", "DBBG"),
                    Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveFrom)), Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveFrom)),
                    Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mValidFrom))),
                    Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mValidFrom))), Restrictions.eq("deleted", "F") }),
                true);
            // Amounts are summed across all matching records, and zero or null fields are skipped.
            // Example: two records with GAEGKV 100 and 50 give a total of 150.
            for (EEDeuvDskkTP dskktp : dskktpArray) {
                if (! BigDecimalMapper.isZeroOrNull(dskktp.getGaegkv())) {
                    mDbbgGAEGKV = mDbbgGAEGKV.add(dskktp.getGaegkv());
                }
                if (! BigDecimalMapper.isZeroOrNull(dskktp.getGaegrv())) {
                    mDbbgGAEGRV = mDbbgGAEGRV.add(dskktp.getGaegrv());
                }
                if (! BigDecimalMapper.isZeroOrNull(dskktp.getGaegalv())) {
                    mDbbgGAEGALV = mDbbgGAEGALV.add(dskktp.getGaegalv());
                }
                if (! BigDecimalMapper.isZeroOrNull(dskktp.getEgakv())) {
                    mDbbgEGAKV = mDbbgEGAKV.add(dskktp.getEgakv());
                }
                if (! BigDecimalMapper.isZeroOrNull(dskktp.getEgarv())) {
                    mDbbgEGARV = mDbbgEGARV.add(dskktp.getEgarv());
                }
                if (! BigDecimalMapper.isZeroOrNull(dskktp.getEgaalv())) {
                    mDbbgEGAALV = mDbbgEGAALV.add(dskktp.getEgaalv());
                }
                // The test uses the running totals. Once an earlier record has made them non-zero,
                // every later record also overwrites KENNZRK (and SVTG where allowed), sets the
                // flag and records another basis for the following month. The codes therefore come
                // from the last matching record.
                if (! BigDecimalMapper.isZeroOrNull(
                    mDbbgGAEGKV.add(mDbbgGAEGRV).add(mDbbgGAEGALV).add(mDbbgEGAKV).add(mDbbgEGARV).add(mDbbgEGAALV))) {

                    // SVTG is taken only from records valid from the middle cutoff onward. Older
                    // records leave it at 0.
                    if (DateHelper.afterOrEqual(dskktp.getValidFrom(), new VDate(2014, 5, 1).getDate())) {
                        mDbbgSVTG = dskktp.getSvtg();
                    }

                    mDbbgKENNZRK = dskktp.getKennzrk();
                    mDbbgVorhanden = true;

                    // Vervollständige die Basis des Mitarbeiters, damit die Änderung entstehen kann
                    new CalculationBasic(this.getEmployee(), this.getEffectiveFrom(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(this.getValidFrom())), dskktp.getClassName());
                }

                // The six marker strings are taken regardless of the amounts, from any record
                // valid from the latest cutoff onward, so the last such record wins.
                if (DateHelper.afterOrEqual(dskktp.getValidFrom(), new VDate(2015, 0, 1).getDate())) {
                    mDbbgKVLBBG = dskktp.getKennzLfdKV();
                    mDbbgRVLBBG = dskktp.getKennzLfdRV();
                    mDbbgAVLBBG = dskktp.getKennzLfdALV();
                    mDbbgKVEBBG = dskktp.getKennzEgaKV();
                    mDbbgRVEBBG = dskktp.getKennzEgaRV();
                    mDbbgAVEBBG = dskktp.getKennzEgaALV();
                }
            }
        }
        else if (DateHelper.afterOrEqual(mValidFrom, new VDate(2012, 0, 1).getDate())) {
            final EEDeuvDskkTP[] dskktpArray = EEDeuvDskkTPPersistencyManager.queryAll(null,
                new Conjunction(new Criterion[] { Restrictions.eq("oidemployee", mEmployee.getObjectid()), Restrictions.eq("kennung", "DBGZ"),
                    Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveFrom)), Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveFrom)),
                    Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mValidFrom))),
                    Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mValidFrom))), Restrictions.eq("deleted", "F") }),
                true);
            for (EEDeuvDskkTP dskktp : dskktpArray) {
                if (! BigDecimalMapper.isZeroOrNull(dskktp.getGaeg())) {
                    mDbgzGAEG = mDbgzGAEG.add(dskktp.getGaeg());
                }
                if (! BigDecimalMapper.isZeroOrNull(dskktp.getEgaeg())) {
                    mDbgzEGAEG = mDbgzEGAEG.add(dskktp.getEgaeg());
                }
                // As in the DBBG branch, the running sum decides. The last record read while the
                // total is non-zero supplies SVTG, KENNZGLZ and RK, and each such record chains
                // the month after valid-from.
                if (! BigDecimalMapper.isZeroOrNull(mDbgzGAEG.add(mDbgzEGAEG))) {
                    mDbgzSVTG = dskktp.getSvtg();
                    mDbgzKENNZGLZ = dskktp.getKennzglz();
                    mDbgzRK = dskktp.getKennzrk();
                    mDbgzVorhanden = true;

                    // Vervollständige die Basis des Mitarbeiters, damit die Änderung entstehen kann
                    new CalculationBasic(this.getEmployee(), this.getEffectiveFrom(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(this.getValidFrom())), dskktp.getClassName());
                }
            }
        }

        // A DBBG record requires an insurance record whose multiple-employment value is neither 0
        // nor 1. A missing insurance is reported with the text "keine"; otherwise the error
        // carries the mapped text of the value.
        if (mDbbgVorhanden) {
            Insurance insurance = mEmployee.getInsurance(mEffectiveFrom, mValidFrom);

            if (insurance == null) {
                throw EvaluationExceptionMapper.makeSAG_MehrfachbeschaeftigungDomainException(mValidFrom, "keine");
            }

            switch (insurance.getMultiplyEmployment().value()) {
                case 0:
                case 1: {
                    throw EvaluationExceptionMapper.makeSAG_MehrfachbeschaeftigungDomainException(mValidFrom,
                        MultiplyEmploymentEnumMapper.valueToString(insurance.getMultiplyEmployment().value()));
                }

                default: {
                    break;
                }
            }
        }
    }

    /**
     * statische Methode für den Aufruf des Konstruktors
     *
     * @param objectid
     *         Objektid.
     *
     * @return die Instanz Objektid.
     */
    public static CalculationCase getCalculationCase(String objectid) {
        // Only binds the object id. No field of the case is filled by this factory.
        return new CalculationCase(objectid);
    }

    /**
     * Methode: load. Laden der CalculationCase mit der CalculationCasePersistencyManager.
     */
    @SuppressWarnings("synthetic-access")
    protected void load() {
        CalculationCasePersistencyManager.load(this);
    }

    /**
     * Methode: save. Speichern der CalculationCase mit der CalculationCasePersistencyManager.
     */
    @SuppressWarnings("synthetic-access")
    protected void saveImpl() {
        CalculationCasePersistencyManager.save(this);
    }

    /**
     * Methode: delete. Löschen der CalculationCase mit der CalculationCasePersistencyManager.
     */
    @SuppressWarnings("synthetic-access")
    protected void deleteImpl() {
        CalculationCasePersistencyManager.delete(this);
    }

    /**
     * Methode: getClassName.
     *
     * @return java.lang.String.
     */
    @Override
    public String getClassName() {
        return getClass().getName();
    }

    /**
     * Gibt den Domänenschlüssel des CalculationCase zurück
     *
     * @return Der Domänenschlüssel des CalculationCase
     */
    @Override
    @SuppressWarnings("synthetic-access")
    public String getDomainKey() {
        requireLoaded();
        // The key is the calculation key, the employee key, effective-from and valid-from, joined
        // by " / ", with the dates formatted by DateMapper.
        return mCalculation.getDomainKey() + " / " + mEmployee.getDomainKey() + " / " + DateMapper.toString(mEffectiveFrom) + " / "
            + DateMapper.toString(mValidFrom);
    }

    /**
     * Methode: setData.
     *
     * @param data
     *         von Typ Calculationcasedata.
     */
    protected void setData(CalculationCaseData data) {
        // Only the two dates, the status and the message are restored from stored data. Employee,
        // calculation and all evaluation state keep whatever they held before.
        this.mEffectiveFrom = data.getEffectiveFrom();
        this.mValidFrom = data.getValidFrom();
        this.mStatus = data.getStatus();
        this.mStatusMessage = data.getStatusMessage();
    }

    /**
     * Methode: getCalculation.
     *
     * @return Calculation.
     */
    public Calculation getCalculation() {
        // Getters for the persisted fields call requireLoaded first. The evaluation flags and
        // amounts further down are returned without that call.
        requireLoaded();
        return mCalculation;
    }

    /**
     * Methode: setCalculation.
     *
     * @param calculation
     *         Die Berechnung
     */
    public void setCalculation(Calculation calculation) {
        this.mCalculation = calculation;
    }

    /**
     * Methode: getEmployee.
     *
     * @return Employee.
     */
    public Employee getEmployee() {
        requireLoaded();
        return mEmployee;
    }

    /**
     * Methode: setEmployee.
     *
     * @param employee
     *         Der Mitarbeiter
     */
    public void setEmployee(Employee employee) {
        this.mEmployee = employee;
    }

    /**
     * Methode: getEffectiveFrom.
     *
     * @return Date.
     */
    public Date getEffectiveFrom() {
        requireLoaded();
        return this.mEffectiveFrom;
    }

    /**
     * Methode: setEffectiveFrom.
     *
     * @param effectiveFrom
     *         Wirksam ab
     */
    public void setEffectiveFrom(Date effectiveFrom) {
        this.mEffectiveFrom = effectiveFrom;
    }

    /**
     * Methode: getValidFrom.
     *
     * @return Date.
     */
    public Date getValidFrom() {
        requireLoaded();
        return this.mValidFrom;
    }

    /**
     * Methode: setValidFrom.
     *
     * @param validFrom
     *         Gültig ab
     */
    public void setValidFrom(Date validFrom) {
        this.mValidFrom = validFrom;
    }

    /**
     * Methode: getStatus.
     *
     * @return boolean.
     */
    public boolean getStatus() {
        requireLoaded();
        return this.mStatus;
    }

    /**
     * Methode: setStatus.
     *
     * @param status
     *         der auszuführende Status
     */
    public void setStatus(boolean status) {
        this.mStatus = status;
    }

    /**
     * Methode: getStatusMessage.
     *
     * @return String.
     */
    public String getStatusMessage() {
        requireLoaded();
        return this.mStatusMessage;
    }

    /**
     * Methode: setStatusMessage.
     *
     * @param meldung
     *         die Statusmeldung
     */
    public void setStatusMessage(String meldung) {
        this.mStatusMessage = meldung;
    }

    /**
     * Methode: getSVFrei23cSGBIV.
     *
     * @return das Attribut SVFrei23cSGBIV
     */
    public BigDecimal getSVFrei23cSGBIV() {
        return mSVFrei23cSGBIV;
    }

    /**
     * Methode: setSVFrei23cSGBIV.
     *
     * @param frei23cSGBIV
     *         das Attribut SVFrei23cSGBIV
     */
    public void setSVFrei23cSGBIV(BigDecimal frei23cSGBIV) {
        mSVFrei23cSGBIV = frei23cSGBIV;
    }

    /**
     * Whether this case calculates a period after the employee's withdrawal: the withdrawal date
     * read at start lies before the valid-from date of the case.
     */
    public boolean isBerechnungNachAustritt() {
        // Stays false until start has read the withdrawal date from the employment, because
        // mDateOfWithDrawal starts as null.
        return (mDateOfWithDrawal != null) && DateHelper.before(mDateOfWithDrawal, getValidFrom());
    }

    /**
     * Methode: isSignedAs23cSGBIV.
     *
     * @return das Attribut SignedAs23cSGBIV
     */
    public boolean isSignedAs23cSGBIV() {
        return mSignedAs23cSGBIV;
    }

    /**
     * Methode: setSignedAs23cSGBIV).
     *
     * @param signedAs23cSGBIV
     *         das Attribut SignedAs23cSGBIV
     */
    public void setSignedAs23cSGBIV(boolean signedAs23cSGBIV) {
        mSignedAs23cSGBIV = signedAs23cSGBIV;
    }

    /**
     * Methode: is23cVollerMonat.
     *
     * @return das Attribut 23cVollerMonat
     */
    public boolean is23cVollerMonat() {
        return m23cVollerMonat;
    }

    /**
     * Methode: set23cVollerMonat.
     *
     * @param is23cVollerMonat
     *         das Attribut M23cVollerMonat
     */
    public void set23cVollerMonat(boolean is23cVollerMonat) {
        m23cVollerMonat = is23cVollerMonat;
    }

    /**
     * Methode: isSVTageEvaluate.
     *
     * @return boolean.
     */
    public boolean isSVTageEvaluate() {
        return mSVTageEvaluate;
    }

    /**
     * Methode: setSVTageEvaluate.
     *
     * @param svTageEvaluate
     *         auswertbar
     */
    public void setSVTageEvaluate(boolean svTageEvaluate) {
        this.mSVTageEvaluate = svTageEvaluate;
    }

    /**
     * Methode: isSVTageUnterbrechungEvaluated.
     *
     * @return boolean.
     */
    public boolean isSVTageUnterbrechungEvaluated() {
        return mSVTageUnterbrechungEvaluate;
    }

    /**
     * Methode: setSVTageUnterbrechungEvaluated.
     *
     * @param b
     *         auswertbar
     */
    public void setSVTageUnterbrechungEvaluated(boolean b) {
        this.mSVTageUnterbrechungEvaluate = b;
    }

    /**
     * Methode: isSteuerTageEvaluate.
     *
     * @return boolean.
     */
    public boolean isSteuerTageEvaluate() {
        return mSteuerTageEvaluate;
    }

    /**
     * Methode: setSteuerTageEvaluate.
     *
     * @param steuerTageEvaluate
     *         Auswertbar
     */
    public void setSteuerTageEvaluate(boolean steuerTageEvaluate) {
        this.mSteuerTageEvaluate = steuerTageEvaluate;
    }

    /**
     * Methode: getSVTage.
     *
     * @return BigDecimal.
     */
    public BigDecimal getSVTage() {
        // Starts as null, unlike the buffer days and interruption days, which start at zero.
        // checkSocialInsuranceDays treats both null and zero as no days.
        return mSVTage;
    }

    /**
     * Methode: setSVTage.
     *
     * @param svTage
     *         die SV-Tage
     */
    public void setSVTage(BigDecimal svTage) {
        this.mSVTage = svTage;
    }

    /**
     * Methode: getSVTageUnterbrechung.
     *
     * @return BigDecimal.
     */
    public BigDecimal getSVTageUnterbrechung() {
        return mSVTageUnterbrechung;
    }

    /**
     * Methode: setSVTageUnterbrechung.
     *
     * @param decimal
     *         die SV-Tage
     */
    public void setSVTageUnterbrechung(BigDecimal decimal) {
        mSVTageUnterbrechung = decimal;
    }

    /**
     * Methode: getSteuerTage.
     *
     * @return BigDecimal.
     */
    public BigDecimal getSteuerTage() {
        return mSteuerTage;
    }

    /**
     * Methode: setSteuerTage.
     *
     * @param steuerTage
     *         die Steuer-Tage
     */
    public void setSteuerTage(BigDecimal steuerTage) {
        this.mSteuerTage = steuerTage;
    }

    /**
     * Methode: getValuePositionHistory.
     *
     * @return ValuePositionHistory.
     */
    public ValuePositionHistory getValuePositionHistory() {
        // Stays null after the first init until createNewValuePositionHistory assigns it. The init
        // with explicit dates sets an empty history right away.
        return mValuePositionHistory;
    }

    /**
     * Starten der atomaren Gehaltsberechnung (Step3) an dieser Stelle werden alle Gehaltserzeugungsfunktionen ausgeführt und die Wertanweisungen abgearbeitet
     *
     * @throws BusinessDomainException
     *         bei diversen Datenkonsistenzfehlern
     */
    public void start() throws BusinessDomainException {
        // The company's calculation start and the withdrawal date from the employment valid at
        // this case's dates decide whether there is anything to calculate.
        Date calculationStart = getCalculationStart();

        mDateOfWithDrawal = getEmployee().getEmployment(getEffectiveFrom(), getValidFrom()).getDateOfWithDrawal();

        // An employee who left before the company's calculation start gets no positions at all.
        // start returns before touching the history, so it stays as init left it.
        if ((mDateOfWithDrawal != null) && (DateHelper.before(mDateOfWithDrawal, calculationStart))) {
            return; // Austritt vor dem Startdatum der Gehaltsabrechnung
        }

        // When valid-from is not after effective-from, existing 99998 positions for this effective
        // month set a flag on the shared Calculation. createNewValuePositionHistory later consumes
        // that flag and clears it.
        if (!DateHelper.after(getValidFrom(), getEffectiveFrom())) {
            final ValuePosition[] vpArray = ValuePosition.getVPsOf99998(mEmployee.getObjectid(), getEffectiveFrom());

            if (vpArray.length != 0) {
                getCalculation().setSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden(true);
            }
        }

        // Same test for 99992 positions, which set the ZVK counterpart of the flag.
        if (!DateHelper.after(getValidFrom(), getEffectiveFrom())) {
            final ValuePosition[] vpArray = ValuePosition.getVPsOf99992(mEmployee.getObjectid(), getEffectiveFrom());

            if (vpArray.length != 0) {
                getCalculation().setZVKRueckrechnungsdifferenzAusVorjahrVorhanden(true);
            }
        }

        // Step 1 (1) und (2): Erzeugen der OldValuePosition-Historie
        createOldValuePositionHistory();

        // Step 2 (3) Prüfen, ob Berechnung gestartet werden kann
        checkBeforeCalculation();

        // Step 3 (4), (6), (7) und (8) Erzeugen des Elementen des ValuePositionHistory
        createNewValuePositionHistory();

        // Step 3 (9) Limit of Validity wg. Austritt innerhalb der Berechnungsperiode
        // Aufruf vor dem Bewertungslauf
        if (mDateOfWithDrawal != null) {
            // Before evaluation, validity is cut to the withdrawal date wherever that date falls
            // inside a position. limitOfValuePositions applies a second, different cut after net
            // pay has been formed.
            limitOfValidityOfValuePositions();
        }

        // Step 3 (11) : Sortieren des MewValuePositionhHistory
        mValuePositionHistory.sort();

        // Step 3 (12) Bewertung des ValuePositionHistories
        evaluateValuePositionHistory();

        // prüfe die SV-Tage vs. Bruttolohnzahlung
        checkAfterCalculation();

        // Step 4 (13): Begrenzung der Historie wenn notwendig
        if (!this.limitedsInEffectiveness.isEmpty()) {
            // Persists the limits collected in createOldValuePositionHistory. The positions in
            // this list get an effective-until of the day before effective-from.
            ValuePositionPersistencyManager.limitedforEffectiveness(this.limitedsInEffectiveness, DateHelper.yesterday(getEffectiveFrom()));
        }

        // Step 4 (14) Begrenzung der Historie wenn notwendig
        if (!this.limitedsInValidness.isEmpty()) {
            // Positions in this list get a valid-until of the day before valid-from.
            ValuePositionPersistencyManager.limitedforValidness(this.limitedsInValidness, DateHelper.yesterday(getValidFrom()));
        }

        // Step 4 (15) Begrenzung der Historie wenn notwendig
        if (!this.limitedsInEffectivenessAndValidness.isEmpty()) {
            // Both cuts at once, for the positions that createOldValuePositionHistory moved into
            // the combined list.
            ValuePositionPersistencyManager.limitedforEffectivenessAndValidness(this.limitedsInEffectivenessAndValidness, DateHelper.yesterday(getEffectiveFrom()),
                DateHelper.yesterday(getValidFrom()));
        }

        // Step 5 (16): Bilde die Gesamtsummen
        // Vor Step 5 sortieren
        mValuePositionHistory.sort();
        // The second sort orders the positions added during evaluation and the checks before
        // category 15 summaries are rebuilt.
        calculateSummary();

        // Step 7 (19) Aktualisieren der Ausgleichsposten der Netto Bezüge (882000)
        calculateSumOfBalanceOfNet();

        // Step 8 (20) Netto Abrechnung
        createAndEvaluateNetPay();

        // Limit of ValuePositions wegen Austritt innerhalb der Berechungsperiode
        // Aufruf nach dem Bewertungslauf
        if (mDateOfWithDrawal != null) {
            // Runs after net pay, so the overpayment positions 890100 and 880000 created there
            // already exist and can be exempted by their keys.
            limitOfValuePositions();
        }

        registerForFirstExecute();
    }

    /**
     * Liefert das Berechnungsstartdatum für den Mitarbeiter zurück
     *
     * @return Date Berechnungsstartdatum für den Mitarbeiter
     *
     * @throws BusinessDomainException
     *         bei technischen Fehlern
     */
    protected Date getCalculationStart() throws BusinessDomainException {
        // Overridable source of the calculation start. start compares the withdrawal date against
        // it.
        return mEmployee.getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getCalculationStart();
    }

    /**
     * Prüfungen nach der Bewertung: bezahlte Überstunden, SV-Tage und negatives SV-Brutto
     */
    protected void checkAfterCalculation() throws BusinessDomainException {
        // The overtime check runs for every case. The social-insurance-day check runs only for
        // contributory employees whose attendance check passes. The negative-payment check runs
        // only up to the month after journalized-until.
        checkPaidOvertime();

        if (getEmployee().isContributory(mEffectiveFrom, mValidFrom)) {
            // Check for attendance of year check
            if (mEmployee.checkattendance(mEffectiveFrom, mValidFrom)) {
                // Check SV-Tage vs. Bruttolohn
                checkSocialInsuranceDaysVSGrossWage();
            }
        }

        // Last day of the month that follows journalized-until, which is the month currently being
        // calculated. Example: journalized until the last day of month M gives the last day of
        // M+1; valid-froms in M+1 or earlier pass, and later future months skip the check.
        Date aktBerechnungsMonatEnde = DateHelper.getLastDayOfMonth(DateHelper.tomorrow(mEmployee.getJournalizedUntil()));

        // Nur bei Hochrückrechnung oder aktueller Monatsberechnung
        if (DateHelper.beforeOrEqual(mValidFrom, aktBerechnungsMonatEnde)) {
            checkNegativeContributoryPayment();
        }
    }

    /**
     * Prüft SV-Tage gegen das laufende SV-Brutto
     */
    protected void checkSocialInsuranceDaysVSGrossWage() throws BusinessDomainException {
        BigDecimal lfdSVBrutto = BigDecimal.ZERO;
        ValuePosition vP;
        // Scans the history until the sum becomes non-zero. Keys 130510 and 130520 add their
        // result only when both of their dates fall in this case's months. Meeting 230510, 870110,
        // 870115 or 871110 first ends the check without any error.
        for (int i = 0; (i < mValuePositionHistory.getSize()) && (BigDecimalMapper.isZero(lfdSVBrutto)); i++) {
            switch (mValuePositionHistory.getItem(i).getValueType().getValueTypeKey()) {
                case 130510:
                case 130520: {
                    {
                        vP = mValuePositionHistory.getItem(i);
                        if (DateHelper.between(vP.getEffectiveFrom(), DateHelper.getFirstDayOfMonth(getEffectiveFrom()), DateHelper.getLastDayOfMonth(getEffectiveFrom()))
                            && DateHelper.between(vP.getValidFrom(), DateHelper.getFirstDayOfMonth(getValidFrom()), DateHelper.getLastDayOfMonth(getValidFrom()))) {
                            lfdSVBrutto = lfdSVBrutto.add(vP.getResult());
                        }
                        // This break leaves the switch, not the loop. The loop condition then
                        // stops the scan once the sum is non-zero.
                        break;
                    }
                }
                case 230510: {
                    return; // nicht prüfen
                }
                case 870110:
                case 870115:
                case 871110: {
                    return;
                }
                default: {
                }
            }
        }
        // Only a zero running sum leads to the day check. That check is again limited to months up
        // to the one after journalized-until.
        if (BigDecimalMapper.isZero(lfdSVBrutto)) {
            Date aktBerechnungsMonatEnde = DateHelper.getLastDayOfMonth(DateHelper.tomorrow(mEmployee.getJournalizedUntil()));

            // Nur bei Hochrückrechnung oder aktueller Monatsberechnung
            if (DateHelper.beforeOrEqual(mValidFrom, aktBerechnungsMonatEnde)) {
                checkSocialInsuranceDays();
            }
        }
    }

    /**
     * Methode: Prüft, ob SV-Tage ohne laufendes SV-Brutto vorhanden sind, und stößt ggf. die Folgeberechnung an.
     *
     * @throws BusinessDomainException
     *         Exception
     */
    private void checkSocialInsuranceDays() throws BusinessDomainException {
        // Throws when SV days are set, non-zero and greater than the interruption days, unless the
        // person group is 102, 107 or 111. Example: 30 SV days against 0 interruption days raise
        // the error for any other group, while 30 against 30 does not.
        int pgs = (mEmployee.getInsurance(mEffectiveFrom, mValidFrom)).getPersonGroup();

        if (((! BigDecimalMapper.isZeroOrNull(mSVTage)) && (mSVTage.compareTo(mSVTageUnterbrechung) > 0))
            && ((pgs != 107) && (pgs != 111)
            && (pgs != 102))) {
            throw EvaluationExceptionMapper.makeNoPaymentWithSocialInsuranceDaysDomainException(getValidFrom());
        }
        // Otherwise the month after valid-from is chained as a new basis, but only while it does
        // not lie after effective-from, so a future month is not chained from here.
        Date neuesBerechnungsAb = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(mValidFrom));
        // Hoch Rückrechnung Kettung neu anstossen
        if (DateHelper.beforeOrEqual(neuesBerechnungsAb, mEffectiveFrom)) {
            new CalculationBasic(mEmployee, mEffectiveFrom, neuesBerechnungsAb, getClassName());
        }
    }

    /**
     * Methode: evaluateValuePositionHistory diese Funktion ausfüren.
     *
     * @throws BusinessDomainException
     *         Fehler
     */
    protected void evaluateValuePositionHistory() throws BusinessDomainException {
        // First evaluation pass. Balance positions may be added next, and the second pass then
        // evaluates only those, because bewertungslauf skips positions already marked complete.
        this.bewertungslauf();

        // Balance positions are created when valid-from lies more than one day before
        // effective-from. They are also created when it lies exactly one day before and that day
        // is the employee's earliest entry date.
        if (DateHelper.beforeOrEqual(getValidFrom(), DateHelper.yesterday(getEffectiveFrom()))) {
            if (DateHelper.before(getValidFrom(), DateHelper.yesterday(getEffectiveFrom()))) {
                // Erstellen der vorbereitenden ValuePositions 882110 und 881000
                // in Abhängigkeit von getValidFrom() bis getEffectiveFrom-1 Monat
                createBalanceOfNet();
            }
            if (DateHelper.equal(getValidFrom(), DateHelper.yesterday(getEffectiveFrom()))) {
                Date minimumDateOfEntry = getEmployee().getMinimumDateOfEntry();

                if (DateHelper.equal(getValidFrom(), minimumDateOfEntry)) {
                    // Erstellen der vorbereitenden ValuePositions 882110 und 881000
                    // in Abhängigkeit von gültig ab
                    createBalanceOfNet();
                }
            }
        }
        this.bewertungslauf();
    }

    /**
     * Bewertet alle noch nicht bewerteten Positionen der Historie
     */
    private void bewertungslauf() throws BusinessDomainException {
        // The size is read again on every round, because evaluation and addConsequenceOfValueType
        // can add positions to the list while the loop runs.
        for (int i = 0; i < mValuePositionHistory.getAll().size(); i++) {
            ValuePosition vp = mValuePositionHistory.getAll().get(i);
            if (vp != null) {
                ValueTypeTP vttp = vp.getValueType().getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom());

                // Category 15 positions are never evaluated here; calculateSummary fills them
                // later. Positions already marked complete are skipped, so repeated passes only
                // touch new positions.
                if ((vttp.getValueTypeFoundation().getGeneral().getCategory().value() != 15) && (! vp.getEvaluateComplete())) {
                    vp.evaluate(this);

                    if (mGrossWageConversion) {
                        this.evaluateGrossWageConversion(vp);
                    }
                    // Completion is set before the consequences are added, so any later pass skips
                    // this position.
                    vp.setEvaluateComplete(true);
                    mValuePositionHistory.addConsequenceOfValueType(vp, this);
                }

                // The position's index is looked up again, so the loop continues right after it
                // even when insertions have shifted it.
                i = mValuePositionHistory.getIndex(vp);
            }
        }
    }

    /**
     * Bruttolohnwandlung
     *
     * @param vp
     *         die zu bewertende Lohnposition
     */
    @SuppressWarnings("synthetic-access")
    protected void evaluateGrossWageConversion(ValuePosition vp) throws BusinessDomainException {

        // Only gross positions registered through setGrossWageConversion are processed. Each
        // matching deduction in the history is evaluated first if needed, then offset against the
        // gross result through its buffer.
        if (mGrossWageConversionMap.containsKey(vp.getValueType())) {
            List<?> valueTypeList = (mGrossWageConversionMap.get(vp.getValueType()));
            for (int i = 0; i < mValuePositionHistory.getAll().size(); i++) {
                ValuePosition vpFromHistory = mValuePositionHistory.getAll().get(i);

                for (Iterator<?> valueTypeListIterator = valueTypeList.iterator(); valueTypeListIterator.hasNext();) {
                    ValueType vt = (ValueType) (valueTypeListIterator.next());
                    if (StringMapper.equal(vpFromHistory.getValueType().getObjectid(), vt.getObjectid())) {
                        if (! vpFromHistory.getEvaluateComplete()) {
                            vpFromHistory.evaluate(this);
                            vpFromHistory.setEvaluateComplete(true);
                            mValuePositionHistory.addConsequenceOfValueType(vpFromHistory, this);
                        }

                        // The buffer records how much of the deduction has already been covered.
                        // Once the buffer equals the result, the deduction is left alone.
                        if (vpFromHistory.getBufferResult().compareTo(vpFromHistory.getResult()) != 0) {
                            // First coverage. Example: gross 500 against deduction 200 leaves a
                            // gross of 300 and a buffer of 200. A gross of 100 instead raises the
                            // buffer to 100 and sets the gross to 0.
                            if (BigDecimalMapper.isZeroOrNull(vpFromHistory.getBufferResult())) {
                                vpFromHistory.setBufferResult(BigDecimal.ZERO);
                                if (vp.getResult().compareTo(vpFromHistory.getResult()) < 0) {
                                    vpFromHistory.setBufferResult(vp.getResult());
                                    vp.setResult(BigDecimal.ZERO);
                                }
                                else {
                                    vp.setResult(vp.getResult().subtract(vpFromHistory.getResult()));
                                    vpFromHistory.setBufferResult(vpFromHistory.getResult());
                                }
                            }
                            else {
                                // diff is the part of the deduction not yet covered. Example:
                                // deduction 200 with buffer 100 gives diff 100; a gross of 150
                                // becomes 50 with the buffer at 200, while a gross of 60 becomes 0
                                // with the buffer at 160.
                                BigDecimal diff = vpFromHistory.getResult().subtract(vpFromHistory.getBufferResult());

                                if (vp.getResult().compareTo(diff) < 0) {
                                    // In this branch the buffer of the deduction is raised by the
                                    // gross amount.
                                    vpFromHistory.setBufferResult((vpFromHistory.getBufferResult()).add(vp.getResult()));
                                    vp.setResult(BigDecimal.ZERO);
                                }
                                else {
                                    vp.setResult(vp.getResult().subtract(diff));
                                    vpFromHistory.setBufferResult(vpFromHistory.getResult());
                                }
                            }
                        }
                    }
                }
                // The index is read again for the same reason as in bewertungslauf, since
                // evaluating a deduction may add consequence positions.
                i = mValuePositionHistory.getIndex(vpFromHistory);
            }
        }
    }

    /**
     * Berechnen der Kategorie der Zusammenfassung Erstellen der Zusammenfassung, wenn notwendig.
     *
     * @throws BusinessDomainException
     *         bei diversen Fehlern auf Datenkonsistenszugriffe
     */
    @SuppressWarnings("synthetic-access")
    protected void calculateSummary() throws BusinessDomainException {

        // Walks the history backwards and rebuilds each category 15 position from its consequence
        // positions. Factors are summed only where the consequence's factor specification sets
        // totals formation; results are always summed. Example: consequences with results 100 and
        // -30 give a summary result of 70.
        List<ValuePosition> mList = mValuePositionHistory.getAll();
        ValuePosition[] vps = new ValuePosition[mList.size()];
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (ValuePosition.getCategory(mList.get(i), mList.get(i).getEffectiveFrom(), mList.get(i).getValidFrom()).value() == 15) {

                ValuePosition[] vpArray = ValuePosition.getConsequencesOfValueType(mList.toArray(vps), mList.get(i).getValueType().getObjectid(),
                    mList.get(i).getEffectiveFrom(), mList.get(i).getEffectiveUntil(), mList.get(i).getValidFrom(), mList.get(i).getValidUntil());

                // The three values are reset to zero first, so the summary is recomputed from
                // scratch rather than added onto an earlier value.
                mList.get(i).setFactor1(BigDecimal.valueOf(0));
                mList.get(i).setFactor2(BigDecimal.valueOf(0));
                mList.get(i).setResult(BigDecimal.valueOf(0));

                for (ValuePosition vp : vpArray) {
                    // The consequence's value type is resolved at the summary position's dates,
                    // not at the consequence's own dates.
                    if ((vp.getValueType().getValueTypeTP(mList.get(i).getEffectiveFrom(), mList.get(i).getValidFrom()).getFactor1().getSpecification().getTotalsFormation())) {
                        mList.get(i).setFactor1((mList.get(i).getFactor1()).add(vp.getFactor1()));
                    }

                    if ((vp.getValueType().getValueTypeTP(mList.get(i).getEffectiveFrom(), mList.get(i).getValidFrom()).getFactor2().getSpecification().getTotalsFormation())) {
                        mList.get(i).setFactor2((mList.get(i).getFactor2()).add(vp.getFactor2()));
                    }

                    mList.get(i).setResult((mList.get(i).getResult()).add(vp.getResult()));
                }
            }
        }
    }

    /**
     * Erstellung (Step1) der Historie alter bei Mitarbeiter gebuchten Musterlohnpositionen
     *
     * @return Liste der Alten Gehaltspositionen
     * @throws BusinessDomainException
     *         Fehler
     */
    protected List<ValuePosition> createOldValuePositionHistory() throws BusinessDomainException {

        // Alle bisher bestehenden, gleichen Muster-Gehaltspositionen zu löschen (Step 1 Ziff. 1)
        ValuePosition.deleteValuePositions(getEffectiveFrom(), getValidFrom(), mEmployee.getObjectid());

        // Positions not yet journalized within this period. The loop marks each one for deletion,
        // effectiveness limiting or validity limiting, and copies the limited ones into the
        // old-history lists.
        ValuePosition[] oldVPArray = ValuePosition.getNotJournalizeVPs(mEmployee.getObjectid(), getEffectiveFrom(), getValidFrom());
        for (int i = 0; i < oldVPArray.length; i++) {
            // Überprüfe neue Gehaltspositionen ob deren gültig ab im selben RRMonat liegt
            if (!DateHelper.equal(DateHelper.getFirstDayOfMonth(getValidFrom()), getValidFrom())) {
                // With a mid-month valid-from, positions from effective-from on that are valid
                // from the first of that month are deleted. With a first-of-month valid-from, the
                // bound is valid-from itself. Example: valid-from on the 15th also deletes a
                // position valid from the 1st of that month.
                if (DateHelper.afterOrEqual(oldVPArray[i].getEffectiveFrom(), getEffectiveFrom())
                    && (DateHelper.afterOrEqual(oldVPArray[i].getValidFrom(), DateHelper.getFirstDayOfMonth(getValidFrom())))) {
                    addObjectForDelete(oldVPArray[i]);
                }
            }
            else if ((DateHelper.afterOrEqual(oldVPArray[i].getEffectiveFrom(), getEffectiveFrom()))
                && (DateHelper.afterOrEqual(oldVPArray[i].getValidFrom(), getValidFrom()))) {
                addObjectForDelete(oldVPArray[i]);
            }

            // Sonderfall 2. Rückrechnung
            if ((DateHelper.beforeOrEqual(oldVPArray[i].getEffectiveFrom(), getEffectiveFrom())) && (DateHelper.afterOrEqual(oldVPArray[i].getEffectiveUntil(), getEffectiveFrom()))
                && (DateHelper.afterOrEqual(oldVPArray[i].getValidUntil(), getValidFrom()))
                && (!DateHelper.equal(oldVPArray[i].getEffectiveFrom(), getEffectiveFrom()))) {
                // Second retroactive run: a position that started earlier in effectiveness, still
                // reaches effective-from and still covers valid-from ends on the day before
                // effective-from and is queued for effectiveness limiting.
                oldVPArray[i].setEffectiveUntil(DateHelper.yesterday(getEffectiveFrom()));
                oldVPArray[i].setIsLimitedInCalculationCase(true);
                addObjectForLimitInEffectivness(oldVPArray[i]);
                oldVPArray[i].setIsLimitedInEffectivenessInCalculationCase(true);
            }

            // Begrenzung der Gültigkeit bei Überlappung mit der Berechnungsperiode
            if (DateHelper.equal(oldVPArray[i].getEffectiveFrom(), getEffectiveFrom()) && (DateHelper.before(oldVPArray[i].getValidFrom(), getValidFrom()))
                && (DateHelper.afterOrEqual(oldVPArray[i].getValidUntil(), getValidFrom()))) {
                // A position of this same effective month that began before valid-from and runs
                // past it now ends on the day before valid-from. If it was already queued for
                // effectiveness, it moves to the combined list instead.
                oldVPArray[i].setValidUntil(DateHelper.yesterday(getValidFrom()));
                if (oldVPArray[i].getIsLimitedInEffectivenessInCalculationCase()) {
                    removeObjectForLimitInEffectivness(oldVPArray[i]);
                    addObjectForLimitInEffectivenessAndValidness(oldVPArray[i]);
                    oldVPArray[i].setIsLimitedInValidnessInCalculationCase(true);
                }
                else {
                    addObjectForLimitInValidness(oldVPArray[i]);
                    oldVPArray[i].setIsLimitedInValidnessInCalculationCase(true);
                }
            }

            // A limited position that began before the valid-from month is copied for the current
            // effective month. The copy is open-ended in effectiveness and valid from the old
            // start up to the day before valid-from, and it goes into both old-history lists.
            if (oldVPArray[i].getIsLimitedInCalculationCase() && DateHelper.before(oldVPArray[i].getValidFrom(), DateHelper.getFirstDayOfMonth(getValidFrom()))) {
                ValuePosition oldVP = oldVPArray[i].create(getEffectiveFrom(), VDate.getDateMax(), oldVPArray[i].getValidFrom(), DateHelper.yesterday(getValidFrom()));
                oldVP.setToAnalyze(oldVPArray[i].isToAnalyze());
                mOldValuePositionHistory.add(oldVP);
                mNewOldValuePositionHistory.add(oldVP);
            }
        }
        // Überprüfe ob mObjectsForDelete noch gespeicherte Objekte enthält
        if (!mObjectsForDelete.isEmpty()) {
            // Deletions left over below the batch size of 250 are flushed here.
            ValuePositionPersistencyManager.delete(mObjectsForDelete);
        }
        // Umkettungen der Neuen Objekte vor RR
        for (int i = 0; i < mNewOldValuePositionHistory.size(); i++) {
            // Both lists received the same copies in the same order above, so index i addresses
            // the same object in each. New copies outside category 15 have their parent and
            // genesis links moved from the stored originals to the matching copies.
            ValuePosition vp = mOldValuePositionHistory.get(i);
            if (vp.isNew()
                && vp.getValueType().getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom()).getValueTypeFoundation().getGeneral().getCategory().value()
                != 15) {
                if ((vp.getParentObject() != null) && (vp.getParentObject() instanceof ValuePosition)) {
                    // getOldValuePositionByObjectid returns null when no copy remembers that
                    // object id, and the link is then set to null.
                    vp.setParentObject(getOldValuePositionByObjectid((vp.getParentObject()).getObjectid()));
                }

                if ((vp.getGenesisOfParentObjects() != null) && (vp.getGenesisOfParentObjects() instanceof ValuePosition)) {
                    vp.setGenesisOfParentObjects(getOldValuePositionByObjectid((vp.getGenesisOfParentObjects()).getObjectid()));
                }
            }
        }
        return mOldValuePositionHistory;
    }

    /**
     * Hinzufügen einer Gehalsposition zur Löschliste
     * <p/>
     * Gelöscht wird in Blöcken von 250 Objekten
     */
    private void addObjectForDelete(ValuePosition vp) {
        // Deletes in batches. When 250 positions are queued, they are deleted together and a new
        // list is started before the 251st is queued.
        if (this.mObjectsForDelete.size() >= 250) {
            ValuePositionPersistencyManager.delete(mObjectsForDelete);
            mObjectsForDelete = new LinkedList<ValuePosition>();
        }

        mObjectsForDelete.add(vp);
        vp.setIsDeleteInCalculationCase(true);
    }

    /**
     * Hinzufügen einer Gehalsposition zur Begrenzungsliste fuer effectiveness
     */
    private void addObjectForLimitInEffectivness(ValuePosition vp) {
        limitedsInEffectiveness.add(vp);
    }

    /**
     * Entfernen einer Gehalsposition zur Begrenzungsliste fuer effectiveness
     */
    private void removeObjectForLimitInEffectivness(ValuePosition vp) {
        limitedsInEffectiveness.remove(vp);
    }

    /**
     * Hinzufügen einer Gehalsposition zur Begrenzungsliste fuer validness
     */
    private void addObjectForLimitInValidness(ValuePosition vp) {
        limitedsInValidness.add(vp);
    }

    /**
     * Hinzufügen einer Gehalsposition zur Begrenzungsliste fuer effectiveness and validness
     */
    private void addObjectForLimitInEffectivenessAndValidness(ValuePosition vp) {
        limitedsInEffectivenessAndValidness.add(vp);
    }

    /**
     * Holt sich eine alte Gehaltsposition nach der Objekt id
     */
    private ValuePosition getOldValuePositionByObjectid(String objectid) {

        // Linear search by the old object id that each copy records. The first match wins, and
        // null means no copy came from that object.
        for (int i = 0; i < mNewOldValuePositionHistory.size(); i++) {
            ValuePosition vp = mNewOldValuePositionHistory.get(i);
            if (StringMapper.equal(vp.getOldObjectid(), objectid)) {
                return vp;
            }
        }
        return null;
    }

    /**
     * Erstellt die eigentliche ValuePositionHistory. Beinhaltet die alten Objekte, alle Elemente des EMployees, welche im Betrachtungszeitraum gültig sind. Auswertung rückwirkender Sperre
     */
    protected void createNewValuePositionHistory() throws BusinessDomainException {

        // Rückrechnungssperre nur für Steuerdifferenz in den Aktuellen Monat kommen lassen
        Date monatRRSperre = getMonatFuerRRSperre();

        // ZVK differences use the same year-end month as tax, but only when the employee is
        // ZVK-liable in the valid-from month. Otherwise the maximum date applies, and the first
        // ZVK branch below then requires journalized-until to reach that maximum.
        Date monatZVKRRSperre = VDate.getDateMax();
        if (isZVKpflichtig()) {
            monatZVKRRSperre = DateHelper.tomorrow(DateHelper.getLastDayOfYear(mValidFrom));
        }

        // The employee already left before valid-from, so the history holds only carried-over
        // differences: 99997 and 99998 for tax, 99991 and 99992 for ZVK. No payment records are
        // read.
        if ((mDateOfWithDrawal != null) && DateHelper.before(mDateOfWithDrawal, getValidFrom())) {
            // Für Mitarbeiter, die schon vor Berechnungsperiode ausgetreten sind, brauche nur die Differenzen berechnen, die in der Berechnungsperiode übernommen werden
            mValuePositionHistory = new ValuePositionHistory(EMPTY_VP_ARRAY);

            // 99998
            if (DateHelper.afterOrEqual(getValidFrom(), new VDate(2009, 0, 1).getDate())) { // Ab 01.01.2009
                // Once the employee is journalized through the first month after valid-from's
                // year, both 99997 and the 99998 seen from the previous month are added. A
                // retroactive valid-from takes over only 99998. Otherwise a new 99998 is created
                // when start flagged one, and the flag is cleared.
                if (DateHelper.afterOrEqual(mEmployee.getJournalizedUntil(), DateHelper.getLastDayOfMonth(monatRRSperre))) {
                    mValuePositionHistory.addItem(createValuePosition99997FromCalculationCase());
                    mValuePositionHistory.addItem(createValuePosition99998FromOldValueposition());
                }
                else if (DateHelper.before(mValidFrom, mEffectiveFrom)) {
                    mValuePositionHistory.addItem(createValuePosition99998FromOldValueposition());
                }
                else if (mCalculation.isSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden()) {
                    mValuePositionHistory.addItem(createValuePosition99998FromCalculationCase());
                    mCalculation.setSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden(false);
                }
            }

            // 99992
            if (DateHelper.afterOrEqual(getValidFrom(), new VDate(2016, 0, 1).getDate())) { // Ab 01.01.2016
                // The same three-way choice for ZVK, with 99991 and 99992, applied from the latest
                // cutoff onward.
                if (DateHelper.afterOrEqual(mEmployee.getJournalizedUntil(), DateHelper.getLastDayOfMonth(monatZVKRRSperre))) {
                    mValuePositionHistory.addItem(createValuePosition99991FromCalculationCase());
                    mValuePositionHistory.addItem(createValuePosition99992FromOldValueposition());
                }
                else if (DateHelper.before(mValidFrom, mEffectiveFrom)) {
                    mValuePositionHistory.addItem(createValuePosition99992FromOldValueposition());
                }
                else if (mCalculation.isZVKRueckrechnungsdifferenzAusVorjahrVorhanden()) {
                    mValuePositionHistory.addItem(createValuePosition99992FromCalculationCase());
                    mCalculation.setZVKRueckrechnungsdifferenzAusVorjahrVorhanden(false);
                }

            }

        }
        else {
            // Erzeugen der VPs aus den ValueTypeTPs (8)
            // Nur die VPs deren EF kleiner oder gleich der maximal historisierten Monat ist, werden übernommen

            ValuePosition[] vpArray = createValuePositionFromFixedPayment(); // Aus dem FixedPayment.
            // Fixed payments form the initial history. The filter matches
            // addValuePositionToHistory, except that rejected positions are dropped without being
            // made read-only.
            Date lastDayOfMonth = DateHelper.getLastDayOfMonth(getValidFrom());
            List<ValuePosition> myList = new LinkedList<ValuePosition>();

            for (ValuePosition vp : vpArray) {
                // <= des maximal historisierten Monats sich die VPs ansehen, welche von EF her gleich oder später und GUA von der VP dem aktuellen Monat entspricht
                if (!DateHelper.after(vp.getEffectiveFrom(), getEffectiveFrom())) {
                    if (DateHelper.before(getValidFrom(), getEffectiveFrom())) {
                        if (DateHelper.beforeOrEqual(vp.getValidFrom(), lastDayOfMonth)) {
                            myList.add(vp);
                        }
                    }
                    else {
                        myList.add(vp);
                    }
                }
            }

            vpArray = new ValuePosition[myList.size()];
            vpArray = myList.toArray(vpArray);

            mValuePositionHistory = new ValuePositionHistory(vpArray);

            // Variable payments go through compression, which merges like positions. Every other
            // source below is added through the plain date filter.
            vpArray = createValuePositionFromVarPayment(); // Aus dem VarPayment.
            addValuePositionCompressedToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromAdvancePayment(); // Aus dem AdvancePayment.
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromEEPieceWork(); // Aus dem Akkord.
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromERASettings(); // Aus dem ERASettings.
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromScalePayment(); // Aus der Leistungsgruppe.
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromEEPaymentDeduction(); // Aus den Bezugsabzügen
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromEEAbsentTime(); // Aus Fehlzeiten
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromEEPensionScheme(); // Aus Versorgungsordnungen.
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            // VBLU positions are created only for valid-froms from this cutoff onward.
            if (DateHelper.afterOrEqual(getValidFrom(), new VDate(2011, 0, 1).getDate())) {
                vpArray = createValuePositionFromEEVblu(); // Aus dem VBLU
                addValuePositionToHistory(vpArray, lastDayOfMonth);
            }

            vpArray = createValuePositionFromEEAttachment(); // Aus den Pfändungen.
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromEELoan(); // Aus Darlehen.
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromEEMaterielExpenses(); // Materialaufwendungen.
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            vpArray = createValuePositionFromRelative(); // Angehörige.
            addValuePositionToHistory(vpArray, lastDayOfMonth);

            // For person group 103 before the earlier cutoff, the age-part-time positions replace
            // the data-credit positions. These and the 110595 positions are kept only when their
            // valid-from equals the case's exactly and their effective-from is not later.
            if (mEmployee.getInsurance(mEffectiveFrom, mValidFrom).getPersonGroup() == 103) {
                if (DateHelper.afterOrEqual(mValidFrom, new VDate(2009, 0, 1).getDate())) {
                    vpArray = createValuePositionFromEEDataCredit(); // Aus Wertkonten.
                } else {
                    vpArray = createValuePositionForAgePartTime();
                }
            }
            else {
                vpArray = createValuePositionFromEEDataCredit(); // Aus Wertkonten.
            }

            for (ValuePosition vp : vpArray) {
                // <= des maximal historisierten Monats sich die VPs ansehen, welche von EF her gleich oder später und GUA von der VP dem aktuellen Monat entspricht
                if (!DateHelper.after(vp.getEffectiveFrom(), getEffectiveFrom()) && DateHelper.equal(vp.getValidFrom(), getValidFrom())) {
                    mValuePositionHistory.addItem(vp);
                }
            }

            // Erzeugen der 110595
            vpArray = createValuePosition110595FromCalculationCase();
            for (ValuePosition vp : vpArray) {
                // <= des maximal historisierten Monats sich die VPs ansehen, welche von EF her gleich oder später und GUA von der VP dem aktuellen Monat entspricht
                if (!DateHelper.after(vp.getEffectiveFrom(), getEffectiveFrom()) && DateHelper.equal(vp.getValidFrom(), getValidFrom())) {
                    mValuePositionHistory.addItem(vp);
                }
            }

            // Märzklausel, falls sie im Monat der Berechnungsperiode gilt und noch nicht ausgeführt wurde
            if (!(getCalculation().getMaerzklauselGueltigAb() == null)) {
                // The March clause runs at most once per Calculation. The executed flag is set
                // before the 99999 positions are built from the Calculation's MK positions.
                if ((DateHelper.equal(DateHelper.getFirstDayOfMonth(getValidFrom()),
                    DateHelper.getFirstDayOfMonth(getCalculation().getMaerzklauselGueltigAb())))
                    && (!getCalculation().getMaerzklauselExecuted())) {
                    getCalculation().setMaerzklauselExecuted(true);
                    MKPosition[] mk = new MKPosition[getCalculation().getListOfMKPositions().size()];
                    getCalculation().getListOfMKPositions().toArray(mk);
                    vpArray = createValuePosition99999FromCalculationCase(mk);
                    for (ValuePosition valueposition : vpArray) {
                        mValuePositionHistory.addItem(valueposition);
                    }
                }
            }
            // Erzeugen der Historieneinschränkungsdifferenz (10)
            if (DateHelper.afterOrEqual(mEmployee.getJournalizedUntil(), DateHelper.getLastDayOfMonth(monatRRSperre))) {
                // Same 99997/99998 rule as in the withdrawal branch, here added after all payment
                // sources.
                mValuePositionHistory.addItem(createValuePosition99997FromCalculationCase());
                mValuePositionHistory.addItem(createValuePosition99998FromOldValueposition());
            }
            else if (DateHelper.before(mValidFrom, mEffectiveFrom)) {
                mValuePositionHistory.addItem(createValuePosition99998FromOldValueposition());
            }
            else if (mCalculation.isSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden()) {
                mValuePositionHistory.addItem(createValuePosition99998FromCalculationCase());
                mCalculation.setSteuerlicheRueckrechnungsdifferenzAusVorjahrVorhanden(false);
            }

            // Prüfung bei Insolvenz
            checkOnlyInsolvenyPaymentAllowed();

            // The insolvency check just above sees only positions added before it. The ZVK, 99993
            // and transfer-difference positions added below are not inspected.
            if (DateHelper.afterOrEqual(getValidFrom(), new VDate(2016, 0, 1).getDate())) { // Ab 01.01.2016
                if (DateHelper.afterOrEqual(mEmployee.getJournalizedUntil(), DateHelper.getLastDayOfMonth(monatZVKRRSperre))) {
                    mValuePositionHistory.addItem(createValuePosition99991FromCalculationCase());
                    mValuePositionHistory.addItem(createValuePosition99992FromOldValueposition());
                }
                else if (DateHelper.before(mValidFrom, mEffectiveFrom)) {
                    mValuePositionHistory.addItem(createValuePosition99992FromOldValueposition());
                }
                else if (mCalculation.isZVKRueckrechnungsdifferenzAusVorjahrVorhanden()) {
                    mValuePositionHistory.addItem(createValuePosition99992FromCalculationCase());
                    mCalculation.setZVKRueckrechnungsdifferenzAusVorjahrVorhanden(false);
                }

            }

            // 99993
            if (DateHelper.afterOrEqual(mValidFrom, new VDate(2008, 0, 1).getDate())) { // Ab 01.01.2008 wird 99993 erzeugt, wenn kein permanenter Wert vorliegt
                // 99993 is added only when checkForPermanentValue finds no position whose
                // orientation consequence is 130510 or 130520.
                if (!checkForPermanentValue()) {
                    if (mValuePositionHistory == null) {
                        mValuePositionHistory = new ValuePositionHistory(createValuePosition99993FromCalculationCase());
                    }
                    else {
                        mValuePositionHistory.addItem(createValuePosition99993FromCalculationCase());
                    }
                }
            }

            // Summe der Übertragsdifferenzen (11)
            vpArray = createValuePositionFromTransferDifferences(); // Summierten Übertragsdifferenzen
            // Adds the zero-result copies that createValuePositionFromTransferDifferences built
            // from transfer positions of earlier months.
            for (ValuePosition vp : vpArray) {
                mValuePositionHistory.addItem(vp);
            }

            // Later wage-factor changes are chained only in this branch. Employment changes are
            // chained for both branches by the call below.
            this.createCalculationBasicsFromEEWagefactor();
        }

        this.createCalculationBasicsFromEmployment();
    }

    /**
     * Methode: checkOnlyInsolvenyPaymentAllowed
     *
     * @throws BusinessDomainException Ausnahme
     */
    private void checkOnlyInsolvenyPaymentAllowed() throws BusinessDomainException {
        // Applies only under the two insolvency statuses tested here. Every position whose value
        // type has orientation consequences must have one keyed 130530 or 130635, or the case
        // fails. Positions with no orientation consequence pass.
        StatusByInsolvencyEnum insolvencyStatus = mEmployee.getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getFoundations().getStatusByInsolvency();

        if ((insolvencyStatus == StatusByInsolvencyEnum.SBIE_FUER_SOFORT_FREIGESTELLTE_AN) ||
            (insolvencyStatus == StatusByInsolvencyEnum.SBIE_FUER_SPAETER_FREIGESTELLTE_AN)) {

            for (ValuePosition vp : mValuePositionHistory.getAll()) {
                // Uses the value type's active TP, not the TP at this case's dates.
                ConsequenceOfValueType[] consequenceForOrientations = vp.getValueType().getActiveValueTypeTP().getConsequenceForOrientation();

                if (consequenceForOrientations.length == 0) {
                    // Keine Folgewertart als Orientierung vorhanden
                    continue;
                }

                boolean found = false;
                for (ConsequenceOfValueType each : consequenceForOrientations) {
                    final int vtKey = each.getConsequenceOfValueType().getValueTypeKey();
                    if ((vtKey == 130530)
                        || (vtKey == 130635)) {

                        found = true;
                        break;
                    }
                }

                if (!found) {
                    throw EmployeeExceptionMapper.makeOnlyInsolvenyPaymentDomainException();
                }
            }
        }
    }

    /**
     * Methode: isZVKpflichtig
     *
     * @return boolean
     * @throws BusinessDomainException Ausnahme
     */
    protected boolean isZVKpflichtig() throws BusinessDomainException {
        boolean zvkPflichtig = false;

        try {
            // The employee is liable when the ZVK membership overlaps the valid-from month, with
            // an open withdrawal counted as the maximum date. Example: entry on the 20th of the
            // month and no withdrawal makes that month liable.
            EEZVK eeZVK = mEmployee.getEEZVK(mEffectiveFrom, mValidFrom);
            if (eeZVK != null) {
                Date eintrittZVK = eeZVK.getDateOfEntry();
                Date austrittZVK = eeZVK.getDateOfWithdrawl() != null ? eeZVK.getDateOfWithdrawl() : VDate.getDateMax();

                if (DateHelper.afterOrEqual(austrittZVK, DateHelper.getFirstDayOfMonth(mValidFrom)) && DateHelper.beforeOrEqual(eintrittZVK, DateHelper.getLastDayOfMonth(mValidFrom))) {
                    zvkPflichtig = true;
                }
            }
        } catch (BusinessDomainException e) {
            // A missing ZVK history means the employee is not liable. Any other exception
            // propagates.
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                // keine Daten vorhanden.
            } else {
                throw e;
            }
        }

        return zvkPflichtig;
    }

    /**
     * Methode: getMonatFuerRRSperre
     *
     * @return Date
     */
    protected Date getMonatFuerRRSperre() {
        // Rückrechnungssperre nur für Steuerdifferenz in den Aktuellen Monat kommen lassen
        return DateHelper.tomorrow(DateHelper.getLastDayOfYear(mValidFrom));
    }

    /**
     * Methode: checkForPermanentValue
     *
     * @return boolean
     * @throws BusinessDomainException Ausnahme
     */
    @SuppressWarnings("synthetic-access")
    protected boolean checkForPermanentValue() throws BusinessDomainException {

        // Looks at the history positions valid at both case dates, resolving each value type at
        // those dates. Returns true on the first orientation consequence keyed 130510 or 130520.
        ValuePosition[] items = mValuePositionHistory.getItems(mEffectiveFrom, mValidFrom);
        for (ValuePosition valuePosition : items) {
            if (valuePosition != null) {
                ConsequenceOfValueType[] covtArray = valuePosition.getValueType().getValueTypeTP(mEffectiveFrom, mValidFrom).getConsequenceForOrientation();
                for (ConsequenceOfValueType covt : covtArray) {
                    switch (covt.getConsequenceOfValueType().getValueTypeKey()) {
                        case 130510:
                        case 130520: {
                            return true;
                        }
                        default: {
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Erzeugen der VP 99993
     *
     * @return atomare Gehaltsposition
     */
    protected ValuePosition createValuePosition99993FromCalculationCase() throws BusinessDomainException {
        return ValuePosition.create(this, 99993);
    }

    /**
     * Addieren der Neuen VPs in die akutelle ValuePositionHistory
     *
     * @param vpArray
     *         Hinzuzufügende Positionen
     * @param lastDayOfMonth
     *         Gültig BIS
     */
    @SuppressWarnings("synthetic-access")
    protected void addValuePositionToHistory(ValuePosition[] vpArray, Date lastDayOfMonth) {
        // A position is kept when its effective-from is not after the case's. In a retroactive
        // case (valid-from before effective-from), it must also start validity by the end of the
        // valid-from month. Rejected positions are made read-only. Example: case valid from the
        // 10th of month M with effective month M+2; a position valid from M+1 is rejected.
        for (ValuePosition vp : vpArray) {
            // <= des maximal historisierten Monats sich die VPs ansehen, welche von EF her gleich oder später und GUA von der VP dem aktuellen Monat entspricht
            if (!DateHelper.after(vp.getEffectiveFrom(), getEffectiveFrom())) {
                if (DateHelper.before(getValidFrom(), getEffectiveFrom())) {
                    if (DateHelper.beforeOrEqual(vp.getValidFrom(), lastDayOfMonth)) {
                        mValuePositionHistory.addItem(vp);
                    }
                    else {
                        vp.makeReadOnly();
                    }
                }
                else {
                    mValuePositionHistory.addItem(vp);
                }
            }
            else {
                vp.makeReadOnly();
            }
        }
    }

    /**
     * Methode: addValuePositionCompressedToHistory
     *
     * @param vpArray        Array ValuePosition
     * @param lastDayOfMonth Datum
     * @throws BusinessDomainException Ausnahme
     */
    @SuppressWarnings("synthetic-access")
    protected void addValuePositionCompressedToHistory(ValuePosition[] vpArray, Date lastDayOfMonth) throws BusinessDomainException {
        // Map der zu verdichtenden Positionen
        Map<CompressionKeyOfValuePosition, ValuePosition> mMap = new HashMap<CompressionKeyOfValuePosition, ValuePosition>();
        // The value type's general foundation is cached, and read again only when the value type
        // key differs from the previous position's.
        ValuePosition oldVp = null;
        FoundationGeneral fg = null;
        for (ValuePosition vp : vpArray) {

            // Grundlagen der Wertart nur bei Wechsel der Wertart neu ermitteln
            if (oldVp == null) {
                oldVp = vp;
                fg = vp.getValueType().getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom()).getValueTypeFoundation().getGeneral();
            }
            else if (oldVp.getValueType().getValueTypeKey() != vp.getValueType().getValueTypeKey()) {
                oldVp = vp;
                fg = vp.getValueType().getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom()).getValueTypeFoundation().getGeneral();
            }
            // <= des maximal historisierten Monats sich die VPs ansehen, welche von EF her gleich oder später und GUA von der VP dem aktuellen Monat entspricht
            if (!DateHelper.after(vp.getEffectiveFrom(), getEffectiveFrom())) {
                if (DateHelper.before(getValidFrom(), getEffectiveFrom())) {
                    if (DateHelper.beforeOrEqual(vp.getValidFrom(), lastDayOfMonth)) {
                        // Compressible positions are merged per key of value type, valid-from,
                        // performance factor, percentage, cost center and cost unit. The first
                        // position with a key becomes the holder, and later ones are added into
                        // it.
                        if (fg != null && fg.isCompressToSummary()) {
                            CompressionKeyOfValuePosition keyOfValuePosition = new CompressionKeyOfValuePosition(vp.getValueType(), vp.getValidFrom(), vp.getPerformanceFactor(), vp.getPercentage(), vp.getCostCenter(), vp.getCostUnit());
                            if (mMap.containsKey(keyOfValuePosition)) {
                                addValueToValuePosition(mMap.get(keyOfValuePosition), vp);
                            }
                            else {
                                mMap.put(keyOfValuePosition, vp);
                            }
                        }
                        else {
                            mValuePositionHistory.addItem(vp);
                        }
                    }
                    else {
                        vp.makeReadOnly();
                    }
                }
                else {
                    if (fg != null && fg.isCompressToSummary()) {
                        CompressionKeyOfValuePosition keyOfValuePosition = new CompressionKeyOfValuePosition(vp.getValueType(), vp.getValidFrom(), vp.getPerformanceFactor(), vp.getPercentage(), vp.getCostCenter(), vp.getCostUnit());
                        if (mMap.containsKey(keyOfValuePosition)) {
                            addValueToValuePosition(mMap.get(keyOfValuePosition), vp);
                        }
                        else {
                            mMap.put(keyOfValuePosition, vp);
                        }
                    }
                    else {
                        mValuePositionHistory.addItem(vp);
                    }
                }
            }
            else {
                vp.makeReadOnly();
            }
        }
        // Fuege die verdichteten Zeilen in die Historie
        Iterator<CompressionKeyOfValuePosition> i = mMap.keySet().iterator();
        while (i.hasNext()) {
            CompressionKeyOfValuePosition key = i.next();
            mValuePositionHistory.addItem(mMap.get(key));
        }
    }

    /**
     * Kumulieren der Werte
     *
     * @param orgVp
     *         übernehmen VP
     * @param vp
     *         Abzuarbeitede VP
     * @throws BusinessDomainException
     *         Exception
     */
    @SuppressWarnings("synthetic-access")
    private void addValueToValuePosition(ValuePosition orgVp, ValuePosition vp) throws BusinessDomainException {
        ValueTypeTP vttp = vp.getValueType().getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom());
        boolean addiert = false;
        // The value type is resolved at the absorbed position's dates. Factor 1, factor 2 and
        // result are each accumulated only when their assignment's fix-assignment value is 1.
        // Units 3 and 5 go through kumulationEchtzeit; others are added directly. Example: holder
        // result 100 plus absorbed result 50 gives 150.
        if (vttp.getFactor1().getAssignment().getFixAssignment().value() == 1) {
            switch (vttp.getFactor1().getSpecification().getUnit().value()) {
                case 3:
                case 5: {
                    orgVp.setBasicFactor1(kumulationEchtzeit(orgVp.getBasicFactor1(), vp.getBasicFactor1()));
                    orgVp.setFactor1(kumulationEchtzeit(orgVp.getFactor1(), vp.getFactor1()));
                    break;
                }
                default: {
                    orgVp.setBasicFactor1(orgVp.getBasicFactor1().add(vp.getBasicFactor1()));
                    orgVp.setFactor1(orgVp.getFactor1().add(vp.getFactor1()));
                    break;
                }
            }
            addiert = true;
        }
        if (vttp.getFactor2().getAssignment().getFixAssignment().value() == 1) {
            switch (vttp.getFactor2().getSpecification().getUnit().value()) {
                case 3:
                case 5: {
                    orgVp.setBasicFactor2(kumulationEchtzeit(orgVp.getBasicFactor2(), vp.getBasicFactor2()));
                    orgVp.setFactor2(kumulationEchtzeit(orgVp.getFactor2(), vp.getFactor2()));
                    break;
                }
                default: {
                    orgVp.setBasicFactor2(orgVp.getBasicFactor2().add(vp.getBasicFactor2()));
                    orgVp.setFactor2(orgVp.getFactor2().add(vp.getFactor2()));
                    break;
                }
            }
            addiert = true;
        }
        if (vttp.getResult().getAssignment().getFixAssignment().value() == 1) {
            switch (vttp.getResult().getSpecification().getUnit().value()) {
                case 3:
                case 5: {
                    orgVp.setBasicResult(kumulationEchtzeit(orgVp.getBasicResult(), vp.getBasicResult()));
                    orgVp.setResult(kumulationEchtzeit(orgVp.getResult(), vp.getResult()));
                    break;
                }
                default: {
                    orgVp.setBasicResult(orgVp.getBasicResult().add(vp.getBasicResult()));
                    orgVp.setResult(orgVp.getResult().add(vp.getResult()));
                    break;
                }
            }
            addiert = true;
        }
        // The absorbed position is made read-only. If none of the three parts was accumulated, it
        // is kept as a separate history entry instead.
        if (addiert) {
            vp.makeReadOnly();
        }
        else {
            mValuePositionHistory.addItem(vp);
        }
    }

    /**
     * Methode: kumulationEchtzeit
     *
     * @param orgStunden BigDecimal
     * @param addStunden BigDecimal
     * @return BigDecimal
     */
    private BigDecimal kumulationEchtzeit(BigDecimal orgStunden, BigDecimal addStunden) {
        // BigDecimalMapper converts both values from real time to decimal time. The two are added,
        // and the sum is converted back to real time.
        BigDecimal result = BigDecimal.ZERO;
        result = BigDecimalMapper.realTimeToDecimalTime(orgStunden).add(BigDecimalMapper.realTimeToDecimalTime(addStunden));
        result = BigDecimalMapper.decimalTimeToRealTime(result);
        return result;
    }

    /**
     * Altersteilzeit (Nur wenn Freistellungsmodell)
     *
     * @return eine Liste aus ValuePositions
     * @throws BusinessDomainException
     *         Fehler
     */
    protected ValuePosition[] createValuePositionForAgePartTime() throws BusinessDomainException {
        // Überprüfe, ob ich Daten der Sozialversichrungsdaten zur Berechnung gibt
        checkSocialInsuranceDataForCalculationExist();

        Insurance ins = mEmployee.getInsurance(mEffectiveFrom, mValidFrom);

        if (ins != null) {
            // Only person group 103 with age-part-time type 1 produces positions. Every other
            // combination, or a missing insurance, returns the empty array.
            if ((ins.getPersonGroup() == 103) && (ins.getTypeAgePartTime().value() == 1)) {
                // Validity starts at the exemption begin when that is a first of month, otherwise
                // on the first of the next month. Example: a begin on the 16th gives the 1st of
                // the following month, and a basis is chained at that date.
                Date gueltigAb;

                // Pr.: Beginn der Freistellung == 1 Tag im Monat?
                if (DateHelper.compare(ins.getBeginWorkExemption(), DateHelper.getFirstDayOfMonth(ins.getBeginWorkExemption())) == 0) {
                    gueltigAb = ins.getBeginWorkExemption();
                }
                else {
                    gueltigAb = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(ins.getBeginWorkExemption()));
                }

                new CalculationBasic(getEmployee(), mEffectiveFrom, gueltigAb, this.getClassName());

                ValuePosition[] result =
                    ValuePosition
                        .create(this, new int[] { 324130, 324170, 324210, 324250, 330130, 330170, 330210, 330250, 336130, 336170, 336210, 336250, 342130, 342170, 342210, 342250,
                            801140, 801180 });

                return result;
            }
            else {
                return EMPTY_VP_ARRAY;
            }
        }
        else {
            return EMPTY_VP_ARRAY;
        }
    }

    /**
     * Methode: createValuePositionFromEEVblu
     *
     * @return ValuePosition[]
     * @throws BusinessDomainException Ausnahme
     */
    protected ValuePosition[] createValuePositionFromEEVblu() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        // Creates 99960 when valid-from is on or after the VBLU entry date. This holds whether or
        // not a withdrawal date is recorded.
        EEVBLU vblu = mEmployee.getVBLUHistory().getItemOrNull(getEffectiveFrom(), getValidFrom());
        if (vblu != null) {
            if (vblu.getDateOfWithdrawal() != null) {
                if (DateHelper.between(getValidFrom(), vblu.getDateOfEntry(), vblu.getDateOfWithdrawal())
                    || DateHelper.afterOrEqual(getValidFrom(), vblu.getDateOfEntry())) {
                    vpArray = new ValuePosition[] { ValuePosition.create(this, 99960) };
                }
            }
            else {
                if (DateHelper.afterOrEqual(mValidFrom, vblu.getDateOfEntry())) {
                    vpArray = new ValuePosition[] { ValuePosition.create(this, 99960) };
                }
            }

            // An entry after the valid-from month chains a basis on the first of the entry month.
            // With no VBLU record valid now, a history that starts later chains a basis at its
            // start.
            if (DateHelper.after(vblu.getDateOfEntry(), DateHelper.getLastDayOfMonth(getValidFrom()))) {
                new CalculationBasic(getEmployee(), getEffectiveFrom(), DateHelper.getFirstDayOfMonth(vblu.getDateOfEntry()), EEVBLU.class.getName());
            }
        }
        else {
            Date startOfHistory = mEmployee.getVBLUHistory().getMinValidFromOfHistory();
            if ((startOfHistory != null) && DateHelper.after(startOfHistory, getValidFrom())) {
                new CalculationBasic(getEmployee(), getEffectiveFrom(), startOfHistory, EEVBLU.class.getName());
            }
        }

        return vpArray;
    }

    /**
     * Methode: createValuePositionFromEEDataCredit
     *
     * @return eine Liste aus ValuePositions
     * @throws BusinessDomainException bei technischen Fehlern
     */
    protected ValuePosition[] createValuePositionFromEEDataCredit() throws BusinessDomainException {
        EEDataCreditTP[] wghKonten = mEmployee.getEEDataCredits(mEffectiveFrom, mValidFrom);

        List<ValuePosition> mList = new ArrayList<ValuePosition>();
        for (EEDataCreditTP dataCreditTP : wghKonten) {
            // Credit model type 0 creates the larger key set, extended by three keys from the
            // earlier cutoff on. Types 1 to 6 each create a pair of keys, and any other type adds
            // nothing. Positions are gathered over all credits in the order they are read.
            switch (dataCreditTP.getEEDataCredit().getCreditModel().getTypeOfCredit().value()) {
                case 0: {

                    ValuePosition[] vpArray;
                    if (DateHelper.afterOrEqual(mValidFrom, new VDate(2009, 0, 1).getDate())) {
                        vpArray = ValuePosition.create(this, new int[] { 324130, 324170, 324210, 324250, 330130, 330170, 330210, 330250, 336130, 336170, 336210, 336250, 342130, 342170,
                            342210, 342250, 801180, 801140, 801185,
                            801145, 801410 });
                    }
                    else {
                        vpArray = ValuePosition.create(this, new int[] { 324130, 324170, 324210, 324250, 330130, 330170, 330210, 330250, 336130, 336170, 336210, 336250, 342130, 342170,
                            342210, 342250, 801180, 801140 });
                    }
                    for (ValuePosition valuePosition : vpArray) {
                        mList.add(valuePosition);
                    }
                    break;
                }

                case 1: {
                    ValuePosition[] vpArray = ValuePosition.create(this, new int[] { 802140, 802180 });
                    for (ValuePosition valuePosition : vpArray) {
                        mList.add(valuePosition);
                    }
                    break;
                }

                case 2: {
                    ValuePosition[] vpArray = ValuePosition.create(this, new int[] { 803140, 803180 });
                    for (ValuePosition valuePosition : vpArray) {
                        mList.add(valuePosition);
                    }
                    break;
                }

                case 3: {
                    ValuePosition[] vpArray = ValuePosition.create(this, new int[] { 804140, 804180 });
                    for (ValuePosition valuePosition : vpArray) {
                        mList.add(valuePosition);
                    }
                    break;
                }

                case 4: {
                    ValuePosition[] vpArray = ValuePosition.create(this, new int[] { 805140, 805180 });
                    for (ValuePosition valuePosition : vpArray) {
                        mList.add(valuePosition);
                    }
                    break;
                }

                case 5: {
                    ValuePosition[] vpArray = ValuePosition.create(this, new int[] { 806140, 806180 });
                    for (ValuePosition valuePosition : vpArray) {
                        mList.add(valuePosition);
                    }
                    break;
                }

                case 6: {
                    ValuePosition[] vpArray = ValuePosition.create(this, new int[] { 807140, 807180 });
                    for (ValuePosition valuePosition : vpArray) {
                        mList.add(valuePosition);
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        }

        if (mList.isEmpty()) {
            return new ValuePosition[0];
        }
        else {
            return mList.toArray(new ValuePosition[mList.size()]);
        }
    }

    /**
     * Prüfen, ob alle notwendigen (aktuellen) Lohnsteuerdatei und Sozialversichrungsdatei Daten für die Berechnung existieren
     *
     * @throws BusinessDomainException
     *         bei Fehlern
     */
    protected void checkBeforeCalculation() throws BusinessDomainException {
        // Überprüfe, ob ich Daten der Lohnsteuerkartendaten zur Berechnung gibt
        checkTaxDataForCalculationExist();
        // Überprüfe, ob ich Daten der Sozialversichrungsdaten zur Berechnung gibt
        checkSocialInsuranceDataForCalculationExist();
    }

    /**
     * A null insurance and a missing-history exception both become the same no-data error for
     * valid-from. Any other exception propagates unchanged.
     */
    private void checkSocialInsuranceDataForCalculationExist() throws BusinessDomainException {
        try {
            Insurance ins = mEmployee.getInsurance(mEffectiveFrom, mValidFrom);
            if (ins == null) {
                throw CalculationExceptionMapper.makeNoSocialInsuranceDataForCalculationExistDomainException(mValidFrom);
            }
            return;
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                throw CalculationExceptionMapper.makeNoSocialInsuranceDataForCalculationExistDomainException(mValidFrom);
            }
            throw e;
        }
    }

    /**
     * Same handling for the tax record. checkBeforeCalculation calls this before the insurance
     * check, so a missing tax record is reported first.
     */
    private void checkTaxDataForCalculationExist() throws BusinessDomainException {
        try {
            Tax tax = mEmployee.getTax(mEffectiveFrom, mValidFrom);
            if (tax == null) {
                throw CalculationExceptionMapper.makeNoTaxDataForCalculationExistDomainException(mValidFrom);
            }
            return;
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                throw CalculationExceptionMapper.makeNoTaxDataForCalculationExistDomainException(mValidFrom);
            }

            throw e;
        }
    }

    /**
     * Prüft, ob das laufende oder das einmalige SV-Brutto im Berechnungsmonat negativ ist
     * Wenn ja --> Fehlermeldung
     *
     * @throws BusinessDomainException Ausnahme
     */
    protected void checkNegativeContributoryPayment() throws BusinessDomainException {
        final BigDecimal ZERO = BigDecimal.ZERO;
        BigDecimal lfdSVBrutto = ZERO;
        BigDecimal svBruttoEGA = ZERO;

        // Only positions inside this case's effective and valid months count. 130510 and 130520 go
        // into the running sum and 130610 into the one-off sum, each only when a genesis parent
        // exists and is not 99992 or 99991. Example: running results +300 and -500 sum to -200 and
        // raise the running-payment error.
        ValuePosition[] contributoryValuePositions = mValuePositionHistory.getItemsInside(mEffectiveFrom, DateHelper.getLastDayOfMonth(mEffectiveFrom), mValidFrom,
            DateHelper.getLastDayOfMonth(mValidFrom));

        for (ValuePosition contributoryValuePosition : contributoryValuePositions) {
            switch (contributoryValuePosition.getValueType().getValueTypeKey()) {
                case 130510:
                case 130520: {
                    {
                        ValuePosition genesisVPLfd = contributoryValuePosition.getValuePositionFromGenesisParent();

                        if ((genesisVPLfd != null) && genesisVPLfd.getValueType().getValueTypeKey() != 99992
                            && genesisVPLfd.getValueType().getValueTypeKey() != 99991) {
                            lfdSVBrutto = lfdSVBrutto.add(contributoryValuePosition.getResult()); // Summe der laufenden SV-Brutto-GV
                        }

                        // This break leaves the switch only, and the loop moves on to the next
                        // position.
                        break;
                    }
                }
                case 130610: {
                    {
                        ValuePosition genesisVPEGA = contributoryValuePosition.getValuePositionFromGenesisParent();

                        if ((genesisVPEGA != null) && genesisVPEGA.getValueType().getValueTypeKey() != 99992
                            && genesisVPEGA.getValueType().getValueTypeKey() != 99991) {
                            svBruttoEGA = svBruttoEGA.add(contributoryValuePosition.getResult()); // Summe der einmaligen SV-Brutto-GV (=SVEGA)
                        }

                        break;
                    }
                }

                default: {
                    break;
                }
            }
        }

        // Betragsprüfung für lfd. Zahlung
        if (lfdSVBrutto.compareTo(BigDecimal.ZERO) < 0) {
            throw CalculationExceptionMapper.makeNegativeContributoryPaymentLfdDomainException(mValidFrom);
        }

        // Betragsprüfung für einm. Zahlung
        if (svBruttoEGA.compareTo(BigDecimal.ZERO) < 0) {
            throw CalculationExceptionMapper.makeNegativeContributoryPaymentEGADomainException(mValidFrom);
        }
    }

    /**
     * Methode: createValuePosition110595FromCalculationCase
     *
     * @return ValuePosition[]
     * @throws BusinessDomainException Ausnahme
     */
    protected ValuePosition[] createValuePosition110595FromCalculationCase() throws BusinessDomainException {
        return new ValuePosition[] { ValuePosition.create(this, 110595) };
    }

    /**
     * Methode: createValuePosition99999FromCalculationCase
     *
     * @param mkPositions MKPosition[]
     * @return ValuePosition[]
     */
    @SuppressWarnings("synthetic-access")
    protected ValuePosition[] createValuePosition99999FromCalculationCase(MKPosition[] mkPositions) {
        // Erstelle Werte

        return ValuePosition.create(this, 99999, mkPositions);
    }

    /**
     * Methode: createValuePosition99998FromCalculationCase
     *
     * @return ValuePosition
     * @throws BusinessDomainException Ausnahme
     */
    protected ValuePosition createValuePosition99998FromCalculationCase() throws BusinessDomainException {
        return ValuePosition.create(this, 99998);
    }

    /**
     * Methode: createValuePosition99992FromCalculationCase
     *
     * @return ValuePosition
     * @throws BusinessDomainException Ausnahme
     */
    protected ValuePosition createValuePosition99992FromCalculationCase() throws BusinessDomainException {
        return ValuePosition.create(this, 99992);
    }

    /**
     * Übernimmt die 99998 aus der Vormonatssicht in die aktuelle Berechnungsperiode
     */
    protected ValuePosition createValuePosition99998FromOldValueposition() {
        // Looks up 99998 as the previous effective month saw it: the effective range starts no
        // later than that month's first day and reaches the day before effective-from, and the
        // validity covers valid-from. The first match is copied, moved to the current
        // effective-from and left open-ended. No match gives null.
        ValuePosition[] vpArray = ValuePosition.getValuePositions(null,
            Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", getEmployee().getObjectid()),
                Restrictions.le("effectiveFrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(DateHelper.yesterday(mEffectiveFrom)))),
                Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.yesterday(mEffectiveFrom))), Restrictions.le("validfrom", DateMapper.toString(mValidFrom)),
                Restrictions.ge("validuntil", DateMapper.toString(mValidFrom)), Restrictions.eq("oidvaluetype", (ValueType.getValueType(99998)).getObjectid()) }));
        if (vpArray.length == 0) {
            return null;
        }

        final ValuePosition vp = (ValuePosition) vpArray[0].createNew();
        vp.setEffectiveFrom(mEffectiveFrom);
        vp.setEffectiveUntil(VDate.getDateMax());
        return vp;
    }

    /**
     * Übernimmt die 99992 aus der Vormonatssicht in die aktuelle Berechnungsperiode
     */
    protected ValuePosition createValuePosition99992FromOldValueposition() {
        // Same lookup and copy for 99992, also returning null when none is stored.
        ValuePosition[] vpArray = ValuePosition.getValuePositions(null,
            Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", getEmployee().getObjectid()),
                Restrictions.le("effectiveFrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(DateHelper.yesterday(mEffectiveFrom)))),
                Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.yesterday(mEffectiveFrom))), Restrictions.le("validfrom", DateMapper.toString(mValidFrom)),
                Restrictions.ge("validuntil", DateMapper.toString(mValidFrom)), Restrictions.eq("oidvaluetype", (ValueType.getValueType(99992)).getObjectid()) }));
        if (vpArray.length == 0) {
            return null;
        }

        final ValuePosition vp = (ValuePosition) vpArray[0].createNew();
        vp.setEffectiveFrom(mEffectiveFrom);
        vp.setEffectiveUntil(VDate.getDateMax());
        return vp;
    }

    /**
     * Erzeugen der VP 99997 (steuerliche Rückrechnungsdifferenz)
     */
    protected ValuePosition createValuePosition99997FromCalculationCase() throws BusinessDomainException {
        final ValuePosition vp = ValuePosition.create(this, 99997);

        return vp;
    }

    /**
     * Erzeugen der VP 99991 (ZVK-Rückrechnungsdifferenz)
     */
    protected ValuePosition createValuePosition99991FromCalculationCase() throws BusinessDomainException {
        final ValuePosition vp = ValuePosition.create(this, 99991);

        return vp;
    }

    private void ifNecessaryCreateFutureCalculationBasics(PersonnelTimedPersistenceObject boTP, String className) throws BusinessDomainException {
        // Chains a recalculation at each date where this record changes: its valid-from if that is
        // later than the case's, and the first of the month after its valid-until unless that is
        // open-ended.
        if (DateHelper.after(boTP.getValidFrom(), getValidFrom())) {
            new CalculationBasic(getEmployee(), getEffectiveFrom(), boTP.getValidFrom(), className);
        }

        if (!(DateHelper.equal(boTP.getValidUntil(), VDate.getDateMax()))) {
            new CalculationBasic(getEmployee(), getEffectiveFrom(), PDateHelper.getFirstDayNextMonth(boTP.getValidUntil()), className);
        }

        // Fixed, variable, scale, absence and advance records also chain the first of their start
        // month and the first of the following month, the latter only before calculation-until.
        // Example: a record valid from the 10th of month M, seen by a case valid from an earlier
        // month, chains the 10th of M, the 1st of M and the 1st of M+1.
        if (boTP instanceof VarPaymentTP || boTP instanceof FixedPaymentTP || boTP instanceof ScalePaymentTP || boTP instanceof EEAbsentTimeTP
            || boTP instanceof AdvancePaymentTP) {
            if (DateHelper.before(getValidFrom(), DateHelper.getFirstDayOfMonth((boTP).getValidFrom()))) {
                new CalculationBasic(getEmployee(), getEffectiveFrom(), DateHelper.getFirstDayOfMonth((boTP).getValidFrom()), className);
            }

            Date from = PDateHelper.getFirstDayNextMonth((boTP).getValidFrom());
            Date until = (boTP).getValidUntil();

            if (DateHelper.equal(until, VDate.getDateMax())) {
                until = getCalculationUntil(getEmployee().getJournalizedUntil());
            }

            if (DateHelper.before(getValidFrom(), from) && DateHelper.before(from, getCalculationUntil(getEmployee().getJournalizedUntil()))) {
                new CalculationBasic(getEmployee(), getEffectiveFrom(), from, className);
            }

            if ((DateHelper.after((boTP).getValidUntil(), from)) && (DateHelper.before((boTP).getValidUntil(), until))) {
                new CalculationBasic(getEmployee(), getEffectiveFrom(), DateHelper.getFirstDayOfMonth((boTP).getValidUntil()), className);
            }

            if ((DateHelper.before((boTP).getValidUntil(), until))) {
                new CalculationBasic(getEmployee(), getEffectiveFrom(), PDateHelper.getFirstDayNextMonth((boTP).getValidUntil()), className);
            }
        }
    }

    /**
     * Erzeugen der VP für den EEPensionScheme-TP
     *
     * @return atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromEEPensionScheme() throws BusinessDomainException {
        // Each scheme may yield several positions. Bases are chained for every scheme, including
        // those that yield none.
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        EEPensionSchemeTP[] array = mEmployee.getEffectivePensionSchemes(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {

            List<ValuePosition> vpList = new ArrayList<ValuePosition>();
            for (EEPensionSchemeTP each : array) {
                vpArray = ValuePosition.create(each, this);
                for (ValuePosition vPos : vpArray) {
                    vpList.add(vPos);
                }
                ifNecessaryCreateFutureCalculationBasics(each, EEPensionScheme.class.getName());
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der VP für den EEDataERATP
     *
     * @return ValuePosition[]
     * @throws BusinessDomainException BusinessDomainException
     */
    @SuppressWarnings("synthetic-access")
    protected ValuePosition[] createValuePositionFromERASettings() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        // An ERA record valid at the case dates gives its positions. Without one, a history that
        // starts later chains a basis at its start.
        EEDataERA dataERA = mEmployee.getDataERAHistory().getItemOrNull(getEffectiveFrom(), getValidFrom());
        if (dataERA != null) {
            vpArray = ValuePosition.create(dataERA, this);
        }
        else {
            Date startOfHistory = mEmployee.getDataERAHistory().getMinValidFromOfHistory();
            if ((startOfHistory != null) && DateHelper.after(startOfHistory, getValidFrom())) {
                new CalculationBasic(getEmployee(), getEffectiveFrom(), startOfHistory, EEDataERA.class.getName());
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der VP für den FixedPaymentTP
     *
     * @return atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromFixedPayment() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        FixedPaymentTP[] array = mEmployee.getEffectiveFixedPayments(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {

            List<ValuePosition> vpList = new ArrayList<ValuePosition>();
            for (FixedPaymentTP each : array) {
                // Null positions are dropped, but each fixed payment's future dates are chained
                // either way.
                ValuePosition vp = ValuePosition.create(each, this);
                if (vp != null) {
                    vpList.add(vp);
                }
                ifNecessaryCreateFutureCalculationBasics(each, FixedPayment.class.getName());

            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der VP für den VarPaymentTP
     *
     * @return atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromVarPayment() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        VarPaymentTP[] array = mEmployee.getEffectiveVarPayments(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {

            List<ValuePosition> vpList = new ArrayList<ValuePosition>();
            for (VarPaymentTP each : array) {

                // As with fixed payments, a record without a position still chains its change
                // dates; compression happens later, in addValuePositionCompressedToHistory.
                ValuePosition vp = ValuePosition.create(each, this);
                if (vp != null) {
                    vpList.add(vp);
                }
                ifNecessaryCreateFutureCalculationBasics(each, VarPayment.class.getName());
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der VP für den AdvancePaymentTP
     *
     * @return atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromAdvancePayment() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        AdvancePaymentTP[] array = mEmployee.getEffectiveAdvancePayments(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {

            List<ValuePosition> vpList = new ArrayList<ValuePosition>();
            for (AdvancePaymentTP each : array) {
                // Advance payments follow the same pattern: null results are skipped and the dates
                // are chained regardless.
                ValuePosition vp = ValuePosition.create(each, this);
                if (vp != null) {
                    vpList.add(vp);
                }
                ifNecessaryCreateFutureCalculationBasics(each, AdvancePayment.class.getName());
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der VP für den EEPieceWorkTP
     *
     * @return atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromEEPieceWork() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        EEPieceWorkTP[] array = mEmployee.getEffectiveEEPieceWorkTP(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {

            List<ValuePosition> vpList = new ArrayList<ValuePosition>();
            for (EEPieceWorkTP each : array) {
                // Piece-work records use the generic chaining, which omits the extra month bases
                // that payment and absence records get.
                ValuePosition vp = ValuePosition.create(each, this);
                if (vp != null) {
                    vpList.add(vp);
                }

                ifNecessaryCreateFutureCalculationBasics(each, EEPieceWork.class.getName());
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der VP für den ScalePaymentTP
     *
     * @return ValuePosition[] ValuePosition[]
     */
    protected ValuePosition[] createValuePositionFromScalePayment() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        ScalePaymentTP[] array = mEmployee.getEffectiveScalePayments(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {
            List<ValuePosition> vpList = new ArrayList<ValuePosition>();
            for (ScalePaymentTP each : array) {
                // Scale payments are among the record types that also chain their start and
                // following months inside ifNecessaryCreateFutureCalculationBasics.
                ValuePosition vp = ValuePosition.create(each, this);
                if (vp != null) {
                    vpList.add(vp);
                }
                ifNecessaryCreateFutureCalculationBasics(each, ScalePayment.class.getName());
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der VP für den EEPaymentDeductionTP
     *
     * @return ValuePosition[] atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromEEPaymentDeduction() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        EEPaymentDeductionTP[] array = mEmployee.getEffectiveEEPaymentDeductions(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {
            List<ValuePosition> vpList = new ArrayList<ValuePosition>();
            for (EEPaymentDeductionTP each : array) {

                // Payment deductions use only the generic chaining of valid-from and the month
                // after valid-until.
                ValuePosition vp = ValuePosition.create(each, this);
                if (vp != null) {
                    vpList.add(vp);
                }

                ifNecessaryCreateFutureCalculationBasics(each, EEPaymentDeduction.class.getName());
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der VP für den EELoanTP
     *
     * @return atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromEELoan() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;

        EELoanTP[] array = mEmployee.getEffectiveEELoans(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {

            List<ValuePosition> vpList = new ArrayList<ValuePosition>();
            for (EELoanTP each : array) {
                // Loans are collected like the other sources; the order of the returned array
                // follows the order of the loan records.
                ValuePosition vp = ValuePosition.create(each, this);
                if (vp != null) {
                    vpList.add(vp);
                }
                ifNecessaryCreateFutureCalculationBasics(each, EELoan.class.getName());
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der VP für den EEAttachmentTP
     *
     * @return atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromEEAttachment() throws BusinessDomainException {
        ValuePosition[] vpArray;
        EEAttachmentTP[] array = this.mEmployee.getEffectiveEEAttachments(this.getEffectiveFrom(), this.getValidFrom());
        if (array.length > 0) {

            // Mode 0 requires an order date, and every other mode requires a receipt date. One
            // missing date fails the whole case before any attachment position is created.
            for (EEAttachmentTP eatp : array) {
                switch (eatp.getModeOfAttachment().value()) {
                    case 0: {
                        if (eatp.getOrderFrom() == null) {
                            throw EvaluationExceptionMapper.makeNoOrderDateInAttachment(eatp, this.getValidFrom());
                        }
                        break;
                    }
                    default: {
                        if (eatp.getReceptDate() == null) {
                            throw EvaluationExceptionMapper.makeNoReceptDateInAttachment(eatp, this.getValidFrom());
                        }
                        break;
                    }
                }
            }

            // Prio zum Berechnen
            Arrays.sort(array, new EEAttachmentTPCalcComparator());

            // rowCount numbers the created positions 1, 2, 3 … in comparator order as their
            // secondary ranking. Attachments that yield no position do not use up a number.
            int rowCount = 1;
            List<ValuePosition> vpList = new LinkedList<ValuePosition>();
            for (EEAttachmentTP eeATP : array) {
                ValuePosition vp = ValuePosition.create(eeATP, this);
                // An attachment starting after valid-from chains its start. A bounded one chains
                // the first of the month after its position's validity.
                if (DateHelper.after(eeATP.getValidFrom(), this.getValidFrom())) {
                    new CalculationBasic(this.mEmployee, this.getEffectiveFrom(), eeATP.getValidFrom(), eeATP.getClassName());
                }

                if ((vp != null) && DateHelper.before(eeATP.getValidUntil(), VDate.getDateMax())) {
                    // Chains the month after the position's validity when the attachment's
                    // validity is not open-ended.
                    new CalculationBasic(this.getEmployee(), vp.getEffectiveFrom(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(vp.getValidUntil())),
                        eeATP.getClassName());
                }
                if (vp != null) {
                    vp.setSecondaryRankingnumber(rowCount);
                    vpList.add(vp);
                    rowCount++;
                }
            }
            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
            else {
                vpArray = EMPTY_VP_ARRAY;
            }
        }
        else {
            vpArray = EMPTY_VP_ARRAY;
        }
        return vpArray;
    }


    /**
     * Erzeugen der VP für den EEMaterialExpensesTP
     *
     * @return atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromEEMaterielExpenses() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;

        EEMaterialExpensesTP[] array = mEmployee.getEffectiveEEMaterialExpenses(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {
            List<ValuePosition> vpList = new LinkedList<ValuePosition>();
            for (EEMaterialExpensesTP each : array) {
                // Only records with monetary benefit create positions, but every record chains its
                // change dates.
                if (each.getMonetaryBenefit()) {
                    vpList.addAll(ValuePosition.create(each, this));
                }
                ifNecessaryCreateFutureCalculationBasics(each, EEMaterialExpenses.class.getName());
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }

        return vpArray;
    }

    /**
     * Methode: createValuePositionFromEEAbsentTime
     *
     * @return ValuePosition[]
     * @throws BusinessDomainException Ausnahme
     */
    @SuppressWarnings("synthetic-access")
    protected ValuePosition[] createValuePositionFromEEAbsentTime() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        EEAbsentTimeTP[] array = mEmployee.getEffectiveEEAbsentTimes(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {

            List<ValuePosition> vpList = new LinkedList<ValuePosition>();

            for (EEAbsentTimeTP each : array) {
                // The absence type is looked up at the later of the absence's own valid-from and
                // the case's. Only types configured with a value type create a position and chain
                // their dates.
                Date validFrom = DateHelper.beforeOrEqual(each.getValidFrom(), getValidFrom()) ? getValidFrom() : each.getValidFrom();
                if (each.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(getEffectiveFrom(), validFrom).getValueType() != null) {
                    ValuePosition vp = ValuePosition.create(each, this);
                    if (vp != null) {
                        vpList.add(vp);
                    }

                    ifNecessaryCreateFutureCalculationBasics(each, each.getEEAbsentTime().getClassName());

                }

                // from is the first day of the month after the absence starts. An open-ended
                // absence is bounded by calculation-until.
                Date from = DateHelper.getFirstDayOfMonth(new VDate(each.getValidFrom()).addMonths(1).getDate());
                Date until = each.getValidUntil();

                if (DateHelper.equal(until, VDate.getDateMax())) {
                    until = getCalculationUntil(getEmployee().getJournalizedUntil());
                }

                // Ab dem 2. Monat der Abwesenheitszeit wird bei Monatsabgrenzung je Monat eine eigene Basis erzeugt
                if (each.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(each.getEffectiveFrom(), each.getValidFrom()).getDeliminationOfMonth()) {
                    // With month delimitation, each month from the second onward gets its own
                    // basis if it lies after valid-from and before calculation-until. Candidates
                    // start at from and step one month at a time, as many times as
                    // countAffectedMonths returns.
                    if (DateHelper.before(from, until)) {
                        int monthDiff = PDateHelper.countAffectedMonths(until, from);
                        for (int j = 0; j < monthDiff; j++) {
                            if (DateHelper.before(getValidFrom(), new VDate(from).addMonths(j).getDate())
                                && DateHelper.before(new VDate(from).addMonths(j).getDate(), getCalculationUntil(getEmployee().getJournalizedUntil())) ) {
                                new CalculationBasic(getEmployee(), getEffectiveFrom(), new VDate(from).addMonths(j).getDate(), each.getClassName());
                            }
                        }
                    }
                }
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }
        return vpArray;
    }

    /**
     * Erzeugen der Summe aus allen Wertübertragsdifferenzen
     *
     * @return Liste von ValuePositions, die aus den Ursprungsobjekten der Übertragsdifferenzen neu angelegt werden
     */
    @SuppressWarnings("synthetic-access")
    protected ValuePosition[] createValuePositionFromTransferDifferences() throws BusinessDomainException {
        List<ValuePosition> resultList = new LinkedList<ValuePosition>();

        // Kategorie BAV/GLZ
        ValueType[] valueTypes =
            ValueTypeHelper.getValueTypes(new int[] { 795062, 795063, 795072, 795082, 795092, 795552, 863112, 863122, 863132, 863142, 863152, 863162, 861112, 862112 });

        // Bereits verwendete Ursprungsobjekte
        Set<PersistentObject> usedObjectSet = new HashSet<PersistentObject>();

        // Tiefste Rückrechnung ermitteln
        Date maxRR = tiefsteRR();

        // Walks month by month from the deepest retroactive basis up to, but not including,
        // valid-from. Example: deepest basis in month M and valid-from in M+3 check M, M+1 and
        // M+2.
        for (Date suchdatum = maxRR; DateHelper.before(suchdatum, mValidFrom); suchdatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchdatum))) {
            Date validFrom = DateHelper.getFirstDayOfMonth(suchdatum);
            Date validUntil = DateHelper.getLastDayOfMonth(suchdatum);

            // Hole alle aktuell berechneten VPs (inkl. Wertübertragsdifferenzen)
            ValuePosition[] vpArray = getValuePositionHistory().getItems(mEffectiveFrom, mEffectiveFrom, validFrom, validUntil);

            // Suche die VPs in den Vormonaten in der Historie mit diesem Parameter
            ArrayList<String> values = new ArrayList<String>(valueTypes.length);
            for (ValueType lValueType : valueTypes) {
                values.add(Integer.toString(lValueType.getValueTypeKey()));
            }

            // When this calculation holds nothing at all for that month, the stored positions of
            // the listed keys, as seen from this effective-from, are used instead.
            if (vpArray.length == 0) {
                vpArray = ValuePositionPersistencyManager.queryWithOutSort(
                    Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", mEmployee.getObjectid()), Restrictions.in("valuetypenumber", values),
                        Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveFrom)), Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveFrom)),
                        Restrictions.le("validfrom", DateMapper.toString(validUntil)), Restrictions.ge("validuntil", DateMapper.toString(validFrom)) }));
            }

            if (vpArray.length > 0) {
                // Positionen aus Sicht des Vormonats
                ValuePosition[] vpArrayVormonat = getValuePostionsSichtVormonat(values, validFrom, validUntil);

                // For each listed transfer position, a zero-result copy of its genesis parent is
                // made for this month, open in effectiveness and ranked -1. A copy is made only
                // when the root object is not already booked and has not been used for an earlier
                // copy.
                for (ValuePosition element : vpArray) {
                    for (ValueType valueType : valueTypes) {
                        if (element.getValueType().getValueTypeKey() == valueType.getValueTypeKey()) {
                            final ValuePosition genesisParent = (ValuePosition) element.getGenesisOfParentObjects();

                            // Objekt, aus dem die VP gebildet wurde, betrachten
                            PersistentObject rootObject = getRootObject(genesisParent);

                            // Prüfe, ob die Genesis bereits in dieser Berechnung enthalten ist
                            // und ob das Ausgangsobjekt dieser VP nicht schon verwendet wurde

                            if ((!isGenesisInThisCalculation(rootObject, genesisParent, element, vpArrayVormonat)) && (!usedObjectSet.contains(rootObject))) {
                                ValuePosition vp = (ValuePosition) genesisParent.createNew();
                                vp.setEffectiveFrom(mEffectiveFrom);
                                vp.setEffectiveUntil(VDate.getDateMax());
                                vp.setValidFrom(mValidFrom);
                                vp.setValidUntil(DateHelper.getLastDayOfMonth(mValidFrom));
                                vp.setResult(BigDecimal.ZERO);
                                vp.setBasicResult(BigDecimal.ZERO);

                                vp.setRanking(-1);
                                resultList.add(vp);

                                usedObjectSet.add(rootObject);
                            }
                        }
                    }
                }
            }
        }

        ValuePosition[] result = new ValuePosition[resultList.size()];

        return resultList.toArray(result);
    }

    /**
     * Methode: tiefsteRR.
     *
     * @return Date.
     * @throws BusinessDomainException
     *         Ausnahme
     */
    private Date tiefsteRR() throws BusinessDomainException {
        // Earliest valid-from among this employee's bases for this effective-from, sorted
        // ascending. With no basis found, the case's own valid-from is returned, and the month
        // loop then runs zero times.
        CalculationBasic[] basics = CalculationBasicPersistencyManager.query(new Order[] { Order.asc("validfrom") },
            Restrictions.and(Restrictions.eq("oidemployee", mEmployee.getObjectid()), Restrictions.eq("effectivefrom", DateMapper.toString(mEffectiveFrom))), true);

        // Früheste Berechnungsbasis
        if (basics.length != 0) {
            return basics[0].getValidFrom();
        }
        return mValidFrom;
    }

    /**
     * Methode: getValuePostionsSichtVormonat
     *
     * @param values    values
     * @param validFrom validFrom
     * @param validTo   validTo
     * @return ValuePosition[] Array ValuePosition
     */
    @SuppressWarnings("synthetic-access")
    private ValuePosition[] getValuePostionsSichtVormonat(ArrayList<String> values, Date validFrom, Date validTo) {
        // Sicht des Vormonats
        Date effectiveFrom = DateHelper.addMonths(mEffectiveFrom, -1);

        // Same filter as the fallback query, but seen from one month earlier in effectiveness.
        return ValuePositionPersistencyManager.queryWithOutSort(Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", mEmployee.getObjectid()),
            Restrictions.in("valuetypenumber", values), Restrictions.le("effectivefrom", DateMapper.toString(effectiveFrom)),
            Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)), Restrictions.le("validfrom", DateMapper.toString(validTo)),
            Restrictions.ge("validuntil", DateMapper.toString(validFrom)) }));
    }

    /**
     * Methode: isGenesisInThisCalculation
     *
     * @param po            PersistentObject
     * @param genesisParent ValuePosition
     * @param valuePosition ValuePosition
     * @param vpArrayVormonat ValuePosition[] Array ValuePosition
     * @return boolean
     */
    @SuppressWarnings("synthetic-access")
    private boolean isGenesisInThisCalculation(PersistentObject po, ValuePosition genesisParent, ValuePosition valuePosition, ValuePosition[] vpArrayVormonat) {
        boolean isGenesisInThisCalculation = false;

        // True when the previous-month view already booked the same key with an equal result from
        // the same root object. It is also true when this month's history already holds a position
        // of the genesis parent's key from that root.
        for (ValuePosition vp : vpArrayVormonat) {
            // Diese Art von VP schon im Vormonat gebucht wurde?
            if ((valuePosition.getValueType().getValueTypeKey() == vp.getValueType().getValueTypeKey())
                && (BigDecimalMapper.compareTo(valuePosition.getResult(), vp.getResult()) == 0)) {
                final ValuePosition genesis = (ValuePosition) vp.getGenesisOfParentObjects();

                // Wenn ja, wurden auch im Vormonat gebucht, da das Urspungsobjekt dasselbe ist
                if (PersonnelPersistenceObject.isEqual(po, getRootObject(genesis))) {
                    isGenesisInThisCalculation = true;
                }
            }
        }

        if (!isGenesisInThisCalculation) {
            ValuePosition[] vpArray = getValuePositionHistory().getItems(mEffectiveFrom, mEffectiveFrom, mValidFrom, mValidFrom);

            for (ValuePosition element : vpArray) {
                if (genesisParent.getValueType().getValueTypeKey() == element.getValueType().getValueTypeKey()) {
                    // Diese Art von VP schon in diesem Monat mit demselben Ursprungsobjekt vorhanden?
                    if (PersonnelPersistenceObject.isEqual(po, getRootObject(element))) {
                        isGenesisInThisCalculation = true;
                    }
                }
            }
        }
        return isGenesisInThisCalculation;
    }

    /**
     * Methode: getRootObject
     *
     * @param valuePosition ValuePosition
     * @return PersistentObject
     */
    private PersistentObject getRootObject(ValuePosition valuePosition) {
        final PersistentObject genesisRoot = valuePosition.getRootGenesisOfParentObjects();
        final PersistentObject genesis = valuePosition.getGenesisOfParentObjects();

        // Attachments are their own root. Pension-scheme and payment-deduction TPs map to their
        // parent record, preferring the stored root genesis when it is set. Anything else returns
        // the genesis itself, which may be null.
        if (genesis instanceof EEAttachment) {
            return genesis;
        }
        else if (genesis instanceof EEPensionSchemeTP) {
            EEPensionScheme pensionScheme = null;

            if (genesisRoot != null) {
                pensionScheme = (EEPensionScheme) genesisRoot;
            }
            else {
                pensionScheme = ((EEPensionSchemeTP) genesis).getEEPensionScheme();
            }

            return pensionScheme;
        }
        else if (genesis instanceof EEPaymentDeductionTP) {
            EEPaymentDeduction paymentDeduction = null;

            if (genesisRoot != null) {
                paymentDeduction = (EEPaymentDeduction) genesisRoot;
            }
            else {
                paymentDeduction = ((EEPaymentDeductionTP) genesis).getEEPaymentDeduction();
            }

            return paymentDeduction;
        }
        else {
            return genesis;
        }
    }

    /**
     * Erstellen der Überzahlungs Übertragposition (alt), falls diese noch nicht existiert.
     *
     * @param effectiveFrom
     *         effektiv ab
     * @param validFrom
     *         gültig ab
     */
    private void createOverPaymentPreviousMonth(Date effectiveFrom, Date validFrom) {
        Date ef = null;
        Date vf = null;
        // Picks the day before as the view. For a forward period only valid-from moves back a day;
        // otherwise both dates do. Example: effective-from and valid-from on the 1st of month M
        // look at the last day of M-1.
        if (DateHelper.after(validFrom, effectiveFrom)) {
            ef = effectiveFrom;
            vf = DateHelper.yesterday(validFrom);
        }
        else {
            ef = DateHelper.yesterday(effectiveFrom);
            vf = DateHelper.yesterday(validFrom);
        }
        ValuePosition[] vpArray = ValuePosition.getValuePositions(null,
            Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", getEmployee().getObjectid()),
                Restrictions.le("effectiveFrom", DateMapper.toString(ef)), Restrictions.ge("effectiveuntil", DateMapper.toString(ef)),
                Restrictions.le("validfrom", DateMapper.toString(vf)), Restrictions.ge("validuntil", DateMapper.toString(vf)),
                Restrictions.eq("valuetypenumber", "890100") }));
        // Records the found 890100 result, carries it into the valid-from month as an 880000
        // position, and chains the month after valid-from.
        if (vpArray.length > 0) {
            mOverPaymentPreviousMonthExist = true;
            mOverPaymentPreviousMonthResult = vpArray[0].getResult();
            ValuePosition newVP = new ValuePosition(getEmployee(), ValueType.getValueType(880000), null, null);
            newVP.setEffectiveFrom(effectiveFrom);
            newVP.setEffectiveUntil(VDate.getDateMax());
            newVP.setValidFrom(validFrom);
            newVP.setValidUntil(DateHelper.getLastDayOfMonth(validFrom));
            newVP.setFactor1(BigDecimal.ZERO);
            newVP.setFactor2(BigDecimal.ZERO);
            newVP.setResult(vpArray[0].getResult());
            mValuePositionHistory.addItem(newVP);

            new CalculationBasic(mEmployee, getEffectiveFrom(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(mValidFrom)), getClassName());
        }
    }

    /**
     * Erstellt für jeden Monat zwischen gültig ab und dem Monat von wirksam ab die Ausgleichsposten 882110 und 881000 ohne Inhalt
     */
    protected void createBalanceOfNet() {
        // Creates one empty 882110 and one empty 881000 per month, from valid-from up to but
        // excluding the effective month. Example: valid-from on the 1st of M and effective-from in
        // M+3 create six positions, for M, M+1 and M+2.
        Date until = DateHelper.getFirstDayOfMonth(getEffectiveFrom());
        for (Date from = getValidFrom(); DateHelper.before(from, until); from = addMonth(from, 1)) {
            Date validUntil = DateHelper.getLastDayOfMonth(from);

            // Ausgleichsposten brutto
            ValuePosition newVP = new ValuePosition(getEmployee(), ValueType.getValueType(882110), null, null);
            newVP.setEffectiveFrom(getEffectiveFrom());
            newVP.setEffectiveUntil(VDate.getDateMax());
            newVP.setValidFrom(from);
            newVP.setValidUntil(validUntil);
            newVP.setFactor1(BigDecimal.ZERO);
            newVP.setFactor2(BigDecimal.ZERO);
            newVP.setResult(BigDecimal.ZERO);
            mValuePositionHistory.addItem(newVP);

            // Ausgleichsposten netto
            newVP = new ValuePosition(getEmployee(), ValueType.getValueType(881000), null, null);
            newVP.setEffectiveFrom(getEffectiveFrom());
            newVP.setEffectiveUntil(VDate.getDateMax());
            newVP.setValidFrom(from);
            newVP.setValidUntil(validUntil);
            newVP.setFactor1(BigDecimal.ZERO);
            newVP.setFactor2(BigDecimal.ZERO);
            newVP.setResult(BigDecimal.ZERO);
            mValuePositionHistory.addItem(newVP);
        }
    }

    /**
     * Aktualisieren der Ausgleichsposten der Netto Bezüge (882000). Hole die Summe alle Alten Höhen die in den entsprechenden Monaten liegen
     */
    protected void calculateSumOfBalanceOfNet() {
        ValuePosition[] newVPs = EMPTY_VP_ARRAY;
        ValuePosition[] oldVPs = EMPTY_VP_ARRAY;
        BigDecimal result = BigDecimal.valueOf(0);

        // Forward case: the 882000 positions built so far are made read-only and summed together
        // with the stored net differences up to the end of the month before valid-from.
        if (DateHelper.after(getEffectiveFrom(), getValidFrom())) {
            // Summe der neuen 882000-Positionen bilden
            newVPs = mValuePositionHistory.getItems(882000);
            for (ValuePosition newVP : newVPs) {
                newVP.makeReadOnly();
                result = result.add(newVP.getResult());
            }

            // Summe der historischen Nettodifferenzen bis zum Vormonat bilden
            oldVPs = ValuePosition.getDifferencesOfNet(getEmployee().getObjectid(), getEffectiveFrom(), DateHelper.getLastDayOfMonth(new VDate(getValidFrom()).addMonths(-1).getDate()));
            for (ValuePosition oldVP : oldVPs) {
                result = result.add(oldVP.getResult());
            }
        }

        // When the effective month is valid-from's month, the stored net differences of that month
        // up to valid-from are added as well.
        if (DateHelper.equal(getEffectiveFrom(), DateHelper.getFirstDayOfMonth(getValidFrom()))) {
            // Summe der historischen Nettodifferenzen im selben Monat bilden
            oldVPs = ValuePosition.getDifferencesOfNet(getEmployee().getObjectid(), getEffectiveFrom(), getValidFrom());
            for (ValuePosition oldVP : oldVPs) {
                result = result.add(oldVP.getResult());
            }
        }
        // A new 882000 for the effective month is created whenever any position went into the sum,
        // even if the sum is zero.
        if ((newVPs.length > 0) || (oldVPs.length > 0)) {
            ValuePosition newVP = new ValuePosition(getEmployee(), ValueType.getValueType(882000), null, null);

            newVP.setEffectiveFrom(getEffectiveFrom());
            newVP.setEffectiveUntil(VDate.getDateMax());
            newVP.setValidFrom(getEffectiveFrom());
            newVP.setValidUntil(DateHelper.getLastDayOfMonth(getEffectiveFrom()));
            newVP.setFactor1(BigDecimal.ZERO);
            newVP.setFactor2(BigDecimal.ZERO);
            newVP.setResult(result);

            mValuePositionHistory.addItem(newVP);
        }
    }

    /**
     * Bildet je Gültigkeitszeitraum die Nettoposition (890000) und bei negativem Ergebnis die Überzahlungspositionen (890100 und 880000).
     *
     * @throws BusinessDomainException Fehler
     */
    @SuppressWarnings("synthetic-access")
    protected void createAndEvaluateNetPay() throws BusinessDomainException {
        // potentialStart is the later of the earliest entry date and the company calculation
        // start. No net period may begin before it.
        Date maximumDateOfEntry = getEmployee().getMinimumDateOfEntry();

        Date calculationStart = getEmployee().getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getCalculationStart();
        Date potentialStart = null;
        if (DateHelper.beforeOrEqual(maximumDateOfEntry, calculationStart)) {
            potentialStart = calculationStart;
        }
        else {
            potentialStart = maximumDateOfEntry;
        }

        // A map keyed and valued by the same date, used only as a set of period boundaries.
        HashMap<Date, Date> map = new HashMap<Date, Date>(); // Menge der Gültig-ab-Daten
        Date mDate = null;

        // Suche nun die Daten die gültig
        for (int i = 0; i < mValuePositionHistory.getSize(); i++) {
            ValuePosition vp = mValuePositionHistory.getAll().get(i);
            // Collects period boundaries. Each position other than 881000 and 882110 contributes
            // the first of its start month, taking effective-from when validity starts earlier,
            // and the first of the month after its valid-until.
            if ((vp.getValueType().getValueTypeKey() != 881000) && (vp.getValueType().getValueTypeKey() != 882110)) {
                if (DateHelper.before(vp.getValidFrom(), vp.getEffectiveFrom())) {
                    mDate = DateHelper.getFirstDayOfMonth(vp.getEffectiveFrom());
                }
                else {
                    mDate = DateHelper.getFirstDayOfMonth(vp.getValidFrom());
                }

                // Wenn Datum vor dem frühestmöglichen Start
                if (DateHelper.before(mDate, potentialStart)) {
                    // A boundary before potentialStart is moved to it, and the first of the
                    // following month is added as a further boundary.
                    mDate = potentialStart;

                    Date mDate1 = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(potentialStart));
                    if (!map.containsKey(mDate1)) {
                        map.put(mDate1, mDate1);
                    }
                }

                // GülitgAb der Position im Auge behalten
                if (!map.containsKey(mDate)) {
                    map.put(mDate, mDate);
                }

                // gültigBis um eins erhöhen, beachte dabei aber das längstmögliche Datum (2099/12)
                if (new VDate(vp.getValidUntil()).getYear() != 2099) {
                    Date mDate1 = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(vp.getValidUntil()));

                    if (!map.containsKey(mDate1)) {
                        map.put(mDate1, mDate1);
                    }
                }
            }
        }

        // Sonderfall über den Monatswechsel
        if (DateHelper.afterOrEqual(getEffectiveFrom(), getValidFrom())) {
            // When effective-from is not before valid-from, the month after effective-from is
            // always added as a boundary.
            mDate = new VDate(getEffectiveFrom()).addMonths(1).getDate();
            if (!map.containsKey(mDate)) {
                map.put(mDate, mDate);
            }
        }

        // Start
        Date effective = getEffectiveFrom();

        // Dummy, wird nachher gesetzt
        Date valid = null;

        // Hashmap in eine Arraylist verpacken
        List<Date> mList = new ArrayList<Date>(map.keySet());

        // After a withdrawal, boundaries past the withdrawal date are removed, or boundaries past
        // effective-from when that already lies after the withdrawal. j is decremented so that the
        // element shifted into index j is tested next.
        if (mDateOfWithDrawal != null) {
            // Falls Austrittsdatum innerhalb der Berechungsperiode liegt, dann alle Datensätze eliminieren, die nicht mehr hineinpassen
            for (int j = 0; j < mList.size(); j++) {
                // RR-Monat kleiner als Austritt und Daten-Monat größer als Austritt (kann Dezember sein)
                // oder EFROM-Monat größer als Austritt und Daten-Monat größer als der EFROM-Monat
                if (((DateHelper.beforeOrEqual(getEffectiveFrom(), mDateOfWithDrawal)) && (DateHelper.after(mList.get(j), mDateOfWithDrawal)))
                    || ((DateHelper.after(getEffectiveFrom(), mDateOfWithDrawal)) && (DateHelper.after(mList.get(j), getEffectiveFrom())))) {
                    mList.remove(j);
                    j--;
                }
            }
        }

        // ValidFrom sortieren
        Date[] datesFrom = new Date[mList.size()];
        datesFrom = mList.toArray(datesFrom);
        Arrays.sort(datesFrom, new DateComparator());

        // Daten-Feld für ValidUntil
        Date datesUntil[] = new Date[datesFrom.length];

        // UngültigBis Daten zum jeweiligen Zeitpunkt aufbauen und einspeichern
        if (datesFrom.length > 0) {
            // Each period ends on the day before the next boundary, and the last period is
            // open-ended. Example: boundaries on the 1st of M and of M+1 give one period up to the
            // last day of M and one from M+1 to the maximum date.
            for (int j = 0; j < datesFrom.length - 1; j++) {
                datesUntil[j] = DateHelper.yesterday(datesFrom[j + 1]);
            }

            // Das eigentliche VU Datum des letzten Elements ist immer offen
            datesUntil[datesUntil.length - 1] = VDate.getDateMax();
        }

        // Je Gültigkeitszeitraum die Nettoposition bilden
        for (int j = 0; j < datesFrom.length; j++) {
            valid = datesFrom[j];

            // Erstelle Übertragsposition für Vormonat, falls diese noch nicht vorhanden ist.
            if (DateHelper.beforeOrEqual(effective, datesFrom[j])) {
                // Before each period starting on or after effective-from, any overpayment stored
                // for the day before is carried into this period.
                createOverPaymentPreviousMonth(effective, datesFrom[j]);
            }

            ValuePosition vpnp = new ValuePosition(getEmployee(), ValueType.getValueType(890000), null, null);
            vpnp.setEffectiveFrom(effective);
            vpnp.setEffectiveUntil(VDate.getDateMax());
            vpnp.setValidFrom(datesFrom[j]);
            vpnp.setValidUntil(datesUntil[j]);
            vpnp.setFactor1(BigDecimal.ZERO);
            vpnp.setFactor2(BigDecimal.ZERO);
            vpnp.setResult(BigDecimal.ZERO);

            // Net equals the sum of 700100 results, minus after-net deductions, plus after-net
            // payments, within the effective month and the period's month. Example: net 2000,
            // deduction 150 and payment 50 give 1900.
            ValuePosition[] vpArray =
                mValuePositionHistory.getItemsInside(DateHelper.getFirstDayOfMonth(effective), DateHelper.getLastDayOfMonth(effective), DateHelper.getFirstDayOfMonth(valid),
                    DateHelper.getLastDayOfMonth(valid));

            // Nettolohn (700100) übernehmen
            for (ValuePosition vPos : vpArray) {
                if (vPos.getValueType().getValueTypeKey() == 700100) {
                    vpnp.setResult((vpnp.getResult()).add(vPos.getResult()));
                }
            }

            ValuePosition[] dedVPArray =
                ValuePosition.getValuePositionsCategory(vpArray, CategoryEnum.CE_SYS_Abzug_nach_Nettolohn, effective, valid);

            for (ValuePosition vPos : dedVPArray) {
                vpnp.setResult((vpnp.getResult()).subtract(vPos.getResult()));
            }

            ValuePosition[] subVPArray =
                ValuePosition.getValuePositionsCategory(vpArray, CategoryEnum.CE_SYS_Bezug_nach_Nettolohn, effective, valid);

            for (ValuePosition vPos : subVPArray) {
                vpnp.setResult((vpnp.getResult()).add(vPos.getResult()));
            }

            // Nur im echten Monat die Nettodifferenzen der Historie hinzurechnen
            if (DateHelper.afterOrEqual(getEffectiveFrom(), DateHelper.getFirstDayOfMonth(getValidFrom())) && (DateHelper.equal(getEffectiveFrom(), DateHelper.getFirstDayOfMonth(valid)))) {
                List<ValuePosition> list = new LinkedList<ValuePosition>();
                ValuePosition[] array = ValuePosition.getDifferencesOfNet(getEmployee().getObjectid(), getEffectiveFrom(), valid);

                for (ValuePosition vPos : array) {
                    list.add(vPos);
                }

                // Betragshistorie summieren
                array = mValuePositionHistory.getItems(882000);

                for (int i = 0; i < array.length; i++) {
                    if (!DateHelper.equal(array[i].getEffectiveFrom(), array[i].getValidFrom())) {
                        list.add(array[i]);
                    }
                }

                ValuePosition[] vpDiffOfNetArray = new ValuePosition[list.size()];
                vpDiffOfNetArray = list.toArray(vpDiffOfNetArray);

                for (ValuePosition vPos : vpDiffOfNetArray) {
                    vpnp.setResult((vpnp.getResult()).add(vPos.getResult()));
                }


            }

            // With a carried overpayment, a net that differs from the negated carry chains the
            // next month and clears the flag. Without one, any negative net chains the next month.
            // Example: a carry of 100 with a net of -100 chains nothing.
            if (mOverPaymentPreviousMonthExist) {
                if ((vpnp.getResult()).compareTo(mOverPaymentPreviousMonthResult.negate()) != 0) { // kein Nullsatz (Übertrag und Überzahlung gleichen sich nicht aus)
                    new CalculationBasic(getEmployee(), getEffectiveFrom(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(vpnp.getValidFrom())), getClassName());
                    mOverPaymentPreviousMonthExist = false;
                }
            }
            else {
                // Neuer Überzahlungsmonat gefunden
                if ((vpnp.getResult()).compareTo(BigDecimal.ZERO) < 0) {
                    new CalculationBasic(getEmployee(), getEffectiveFrom(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(vpnp.getValidFrom())), getClassName());
                }
            }

            // Falls die Nettoposition negativ ist --> Überzahlungspositionen aufbauen
            if ((vpnp.getResult()).compareTo(BigDecimal.ZERO) < 0) {
                // A negative net is not stored itself. For a non-retroactive period it becomes an
                // 890100 with the positive amount plus an 880000 that carries the same amount into
                // the next month. Example: net -250 gives 890100 and 880000, each at 250.
                vpnp.makeReadOnly();

                if (DateHelper.beforeOrEqual(vpnp.getEffectiveFrom(), vpnp.getValidFrom())) {
                    ValuePosition vpop = new ValuePosition(getEmployee(), ValueType.getValueType(890100), null, null);
                    vpop.setEffectiveFrom(vpnp.getEffectiveFrom());
                    vpop.setEffectiveUntil(vpnp.getEffectiveUntil());
                    vpop.setValidFrom(vpnp.getValidFrom());
                    vpop.setValidUntil(VDate.getDateMax());
                    vpop.setFactor1(BigDecimal.ZERO);
                    vpop.setFactor2(BigDecimal.ZERO);
                    vpop.setResult(BigDecimal.ZERO);
                    vpop.setResult(vpnp.getResult().negate());
                    addNetPayToValuePositionHistory(vpop);

                    // Überzahlung in den Folgemonat übertragen
                    Date ef = vpop.getEffectiveFrom();
                    Date eu = VDate.getDateMax();
                    Date vf = new VDate(vpop.getValidFrom()).addMonths(1).getDate();
                    Date vu = VDate.getDateMax();
                    ValuePosition vpopPreviousMonth = new ValuePosition(getEmployee(), ValueType.getValueType(880000), null, null);
                    vpopPreviousMonth.setEffectiveFrom(ef);
                    vpopPreviousMonth.setEffectiveUntil(eu);
                    vpopPreviousMonth.setValidFrom(vf);
                    vpopPreviousMonth.setValidUntil(vu);
                    vpopPreviousMonth.setFactor1(BigDecimal.ZERO);
                    vpopPreviousMonth.setFactor2(BigDecimal.ZERO);
                    vpopPreviousMonth.setResult(BigDecimal.ZERO);
                    vpopPreviousMonth.setResult(vpop.getResult());
                    mValuePositionHistory.addItem(vpopPreviousMonth);
                }
            }
            else {
                // A non-negative net is stored only for periods that do not start before
                // effective-from.
                if (DateHelper.beforeOrEqual(vpnp.getEffectiveFrom(), vpnp.getValidFrom())) {
                    addNetPayToValuePositionHistory(vpnp);
                }
            }
        }

        // Ohne Gültigkeitszeiträume: Überzahlungsübertrag und Nullsatz anlegen
        if (DateHelper.afterOrEqual(getValidFrom(), new VDate(2013, 0, 1).getDate()))
        {
            // From the latest cutoff on, a case without any period still takes over a carry. If
            // the history is not empty, it adds an 890100 whose result copies that of the
            // history's first item.
            if (datesFrom.length == 0) {
                createOverPaymentPreviousMonth(getEffectiveFrom(), getValidFrom());

                if (mValuePositionHistory.getSize() > 0) {
                    ValuePosition vpop = new ValuePosition(getEmployee(), ValueType.getValueType(890100), null, null);
                    vpop.setEffectiveFrom(getEffectiveFrom());
                    vpop.setEffectiveUntil(VDate.getDateMax());
                    vpop.setValidFrom(getValidFrom());
                    vpop.setValidUntil(VDate.getDateMax());
                    vpop.setFactor1(BigDecimal.ZERO);
                    vpop.setFactor2(BigDecimal.ZERO);
                    vpop.setResult(BigDecimal.ZERO);

                    ValuePosition vpnp = mValuePositionHistory.getItem(0);

                    vpop.setResult(vpnp.getResult());
                    mValuePositionHistory.addItem(vpop);
                }
            }
        }
    }

    /**
     * Hinzufügen der Netto-Position zur neuen ValuePositionHistory; bei Austritt mit Nachfolger wird der Betrag an den Nachfolger übertragen
     */
    private void addNetPayToValuePositionHistory(ValuePosition vp) throws BusinessDomainException {
        // The successor transfer applies when the withdrawal lies on or after the cutoff and on or
        // before the position's valid-until, a successor exists, and the position is not
        // retroactive.
        if ((mDateOfWithDrawal != null) && DateHelper.afterOrEqual(mDateOfWithDrawal, new VDate(2019, 0, 1).getDate())
            && DateHelper.beforeOrEqual(mDateOfWithDrawal, vp.getValidUntil())) {
            Employee successor = mEmployee.getSuccessor();
            if (successor != null && DateHelper.beforeOrEqual(vp.getEffectiveFrom(), vp.getValidFrom())) {
                // Übergangsauszahlung
                BigDecimal uebertrag = BigDecimal.ZERO;
                // Net positions transfer their result and overpayments their negated result,
                // rounded half up to two places. Example: an 890100 of 80.004 transfers -80.00.
                switch (vp.getValueType().getValueTypeKey()) {
                    case 890000: {
                        uebertrag = vp.getResult();
                        break;
                    }

                    case 890100: {
                        uebertrag = (vp.getResult()).negate();
                        break;
                    }

                    default: {
                        break;
                    }
                }

                Date successorValidFrom = getSucceccorValidFrom(successor, vp);
                // Non-zero amount: 889991 and 889990 record it in this case, the successor gets a
                // 99950 variable payment of it, and the position's own result is set to zero. Zero
                // amount: the successor's 99950 payment for its next effective date is deleted.
                if (!BigDecimalMapper.isZeroOrNull(uebertrag)) {
                    uebertrag = uebertrag.setScale(2, BigDecimal.ROUND_HALF_UP);
                    // Übertrag
                    ValuePosition uebergabeVP = new ValuePosition(getEmployee(), ValueType.getValueType(889991), null, null);
                    uebergabeVP.setEffectiveFrom(getEffectiveFrom());
                    uebergabeVP.setEffectiveUntil(VDate.getDateMax());
                    uebergabeVP.setValidFrom(vp.getValidFrom());
                    uebergabeVP.setValidUntil(vp.getValidUntil());
                    uebergabeVP.setFactor1(BigDecimal.ZERO);
                    uebergabeVP.setFactor2(BigDecimal.ZERO);
                    uebergabeVP.setResult(uebertrag);
                    mValuePositionHistory.addItem(uebergabeVP);
                    // Summe des Übertrags
                    ValuePosition summeUebergabe = new ValuePosition(getEmployee(), ValueType.getValueType(889990), null, null);
                    summeUebergabe.setEffectiveFrom(getEffectiveFrom());
                    summeUebergabe.setEffectiveUntil(VDate.getDateMax());
                    summeUebergabe.setValidFrom(vp.getValidFrom());
                    summeUebergabe.setValidUntil(vp.getValidUntil());
                    summeUebergabe.setFactor1(BigDecimal.ZERO);
                    summeUebergabe.setFactor2(BigDecimal.ZERO);
                    summeUebergabe.setResult(uebertrag);
                    mValuePositionHistory.addItem(summeUebergabe);

                    createVarPayment(successor, uebertrag, successorValidFrom);

                    // Übertrag auf Null setzen
                    vp.setResult(BigDecimal.ZERO);
                }
                else {
                    deleteVarPayment(successor, uebertrag, successorValidFrom);
                }
                // The Calculation records the successor and the successor's start date in both
                // cases.
                mCalculation.setSuccessor(successor);
                mCalculation.setSuccessorEvaluationValidFrom(successorValidFrom);
            }
        }
        // The position itself is always added, with its result zeroed when an amount was
        // transferred.
        mValuePositionHistory.addItem(vp);
    }

    private Date getSucceccorValidFrom(Employee successor, ValuePosition vp) {
        Date validFrom = vp.getValidFrom();

        // Gültig ab beim Nachfolger anhand seiner Beschäftigungsverhältnisse bestimmen
        Employment[] empls = successor.getEmploymentHistory(vp.getEffectiveFrom(), vp.getValidFrom(), vp.getValidUntil());
        // Each successor employment that ended before the current valid-from moves it back: to the
        // entry date when entry and withdrawal share a month, else to the first of the withdrawal
        // month. Example: entry on the 3rd and withdrawal on the 20th of month M, position from
        // M+1: the result is the 3rd of M.
        for (Employment empl : empls) {
            Date dateOfWithDrawal = empl.getDateOfWithDrawal();

            // Austritt vor dem bisherigen gültig ab
            if (dateOfWithDrawal != null && DateHelper.before(dateOfWithDrawal, validFrom)) {
                Date dateOfEntry = empl.getDateOfEntry();

                if (DateHelper.between(dateOfEntry, DateHelper.getFirstDayOfMonth(dateOfWithDrawal), DateHelper.getLastDayOfMonth(dateOfWithDrawal))) {
                    // Eintritt im selben Monat wie der Austritt
                    validFrom = dateOfEntry;
                } else {
                    // Monatsanfang des Austrittsmonats
                    validFrom = DateHelper.getFirstDayOfMonth(dateOfWithDrawal);
                }
            }
        }

        return validFrom;
    }

    private void createVarPayment(Employee successor, BigDecimal uebertrag, Date validFrom) throws BusinessDomainException {
        // Vorhandenes VarPayment ändern
        boolean hatVarpayment = updateVarPayment(successor, uebertrag, validFrom);
        // A new 99950 payment starts in effectiveness on the day after the successor's
        // journalized-until and is valid only for the month of validFrom.
        if (!hatVarpayment) {
            // Neues anlegen
            VarPayment varPayment = new VarPayment(successor);
            varPayment.setValueType(ValueType.getValueType(99950));
            VarPaymentTP varPaymentTP = new VarPaymentTP(varPayment);
            varPaymentTP.setEffectiveFrom(DateHelper.tomorrow(successor.getJournalizedUntil()));
            varPaymentTP.setEffectiveUntil(VDate.getDateMax());
            varPaymentTP.setValidFrom(validFrom);
            varPaymentTP.setValidUntil(DateHelper.getLastDayOfMonth(validFrom));
            varPaymentTP.setResult(uebertrag);
            varPayment.addHistory(varPaymentTP, true);
        }
    }

    private boolean updateVarPayment(Employee successor, BigDecimal uebertrag, Date validFrom) throws BusinessDomainException {
        Date effectiveDateSuccessor = DateHelper.tomorrow(successor.getJournalizedUntil());

        VarPaymentTP[] array = successor.getEffectiveVarPayments(effectiveDateSuccessor, validFrom);
        boolean hatVarpayment = false;
        for (VarPaymentTP vptp : array) {
            // Only 99950 payments whose effective-from is exactly that next day are overwritten.
            // Every such match is updated and stored again in its history.
            if ((vptp.getVarPayment().getValueType().getValueTypeKey() == 99950) && DateHelper.equal(vptp.getEffectiveFrom(), effectiveDateSuccessor)) {
                vptp.setResult(uebertrag);
                vptp.getVarPayment().setHistory(vptp, false, effectiveDateSuccessor);
                hatVarpayment = true;
            }
        }
        return hatVarpayment;
    }

    private void deleteVarPayment(Employee successor, BigDecimal uebertrag, Date validFrom) throws BusinessDomainException {
        Date effectiveDateSuccessor = DateHelper.tomorrow(successor.getJournalizedUntil());

        VarPaymentTP[] array = successor.getEffectiveVarPayments(effectiveDateSuccessor, validFrom);

        for (VarPaymentTP vptp : array) {
            VarPayment varPayment = vptp.getVarPayment();
            // Every 99950 payment effective from that next day is made saveable and deleted.
            // validFrom only selects which payments are read.
            if ((varPayment.getValueType().getValueTypeKey() == 99950) && DateHelper.equal(vptp.getEffectiveFrom(), effectiveDateSuccessor)) {
                varPayment.makeSaveable();
                varPayment.deleteVarPayment();
            }
        }
    }

    /**
     * Methode: limitOfValidityOfValuePositions
     */
    protected void limitOfValidityOfValuePositions() {
        if (mValuePositionHistory.getSize() > 0) {
            // Each position whose validity contains the withdrawal date ends on it. Positions
            // lying wholly before or after the date keep their ranges.
            for (int i = mValuePositionHistory.getSize() - 1; i >= 0; i--) {
                ValuePosition vp = mValuePositionHistory.getItem(i);

                if (DateHelper.between(mDateOfWithDrawal, vp.getValidFrom(), vp.getValidUntil())) {
                    vp.setValidUntil(mDateOfWithDrawal);
                }
            }
        }
    }

    /**
     * Austritt des Mitarbeiters innerhalb der Berechnungsperiode für alle Abrechnungspositionen begrenzen. Überzahlungspositionen (890100, 880000) davon ausnehmen.
     */
    @SuppressWarnings("synthetic-access")
    protected void limitOfValuePositions() {
        if (mValuePositionHistory.getSize() > 0) {
            Iterator<ValuePosition> iterator = mValuePositionHistory.getAll().iterator();
            ValuePosition vp;
            while (iterator.hasNext()) {
                vp = iterator.next();
                // Positions starting after the withdrawal are cut to the end of their own month,
                // and earlier ones containing the withdrawal end on it. 890100 and 880000 keep
                // their ranges in both cases.
                if (DateHelper.after(vp.getValidFrom(), mDateOfWithDrawal)) {
                    // Bei Datum hinter dem Austritt, GÜ = Ende des Monats
                    if (vp.getValueType().getValueTypeKey() != 890100 && vp.getValueType().getValueTypeKey() != 880000) {
                        vp.setValidUntil(DateHelper.getLastDayOfMonth(vp.getValidFrom()));
                    }
                }
                else {
                    // Position auf Austrittsdatum kürzen
                    if (vp.getValueType().getValueTypeKey() != 890100 && vp.getValueType().getValueTypeKey() != 880000
                        && DateHelper.between(mDateOfWithDrawal, vp.getValidFrom(), vp.getValidUntil())) {
                        vp.setValidUntil(mDateOfWithDrawal);
                    }
                }
            }
        }
    }

    private Date addMonth(Date date, int month) {
        return new VDate(date).addMonths(month).getDate();
    }

    private void checkPaidOvertime() throws BusinessDomainException {
        WorkingTimeTP workingTimeTP = null;

        int months = 0;
        BigDecimal stunden = BigDecimal.ZERO;
        BigDecimal sollArbeitsStunden = BigDecimal.ZERO;
        BigDecimal wochenDurchschnitt = BigDecimal.ZERO;

        List<ValueType> paidOvertimeVTList = new LinkedList<ValueType>(); // Alle Überstunden sammeln in Liste
        Map<String, ValueType> vtHashMap = new HashMap<String, ValueType>();

        int checkArbZG = 0;
        try {
            // A missing work record means the setting stays 0 and no check runs. Any other
            // exception propagates.
            checkArbZG = ((mEmployee.getEEWork(mEffectiveFrom, mValidFrom)).getControlOvertimeHour()).value();
        }
        catch (BusinessDomainException de) {
            if (!isHistoryException(de)) {
                throw de;
            }
        }

        if (checkArbZG > 0) {
            // Settings 1, 2 and 3 look at 1, 6 and 12 months ending with the valid-from month.
            // Other positive values leave months at 0, so nothing is summed and no error is
            // raised.
            switch (checkArbZG) {
                case 1:
                    months = 1;
                    break;
                case 2:
                    months = 6;
                    break;
                case 3:
                    months = 12;
                    break;
            }

            ValuePosition[] vpArray = mValuePositionHistory.getItems(mEffectiveFrom, mValidFrom);
            for (ValuePosition vPos : vpArray) {
                ValueType vt = vPos.getValueType();
                ValueTypeTP vttp = vt.getValueTypeTP(mEffectiveFrom, mValidFrom);

                // Collects the distinct value types flagged as paid overtime among the positions
                // of this case's dates.
                if (vttp.getValueTypeFoundation().getGeneral().getPaidOvertimeHour() && (vtHashMap.get(vt.getObjectid()) == null)) {
                    vtHashMap.put(vt.getObjectid(), vt);
                }
            }

            if (!vtHashMap.isEmpty()) {
                paidOvertimeVTList = new LinkedList<ValueType>(vtHashMap.values());

                Date validTimePoint = mValidFrom;
                for (int i = 0; i < months; i++) {

                    // hole ALLE Überstunden aus der Historie
                    vpArray = getValuePositionHistory().getItems(mEffectiveFrom, mEffectiveFrom, validTimePoint, validTimePoint);

                    // Months not held in this calculation are read from storage as seen from this
                    // effective-from. Factor 1 of each matching position is taken as its hour
                    // count.
                    if (vpArray.length == 0) {
                        ArrayList<String> values = new ArrayList<String>(paidOvertimeVTList.size());
                        for (ValueType lValueType : paidOvertimeVTList) {
                            values.add(Integer.toString(lValueType.getValueTypeKey()));
                        }

                        vpArray =
                            ValuePositionPersistencyManager.queryWithOutSort(Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", getEmployee().getObjectid()),
                                Restrictions.in("valuetypenumber", values), Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveFrom)),
                                Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveFrom)),
                                Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
                                Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)) }));
                    }

                    // zusammensummieren
                    for (ValuePosition element : vpArray) {
                        for (ValueType valueType : paidOvertimeVTList) {
                            if (element.getValueType().getValueTypeKey() == valueType.getValueTypeKey()) {
                                stunden = stunden.add(element.getFactor1()); // Überstunden sind Faktor 1
                            }
                        }
                    }

                    // Steps back to the last day of the previous month for the next round.
                    validTimePoint = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(validTimePoint));
                }

                if (!BigDecimalMapper.isZero(stunden)) {
                    // Sollarbeitsstunden der Monate ermitteln
                    validTimePoint = mValidFrom;
                    for (int i = 0; i < months; i++) {
                        workingTimeTP = mEmployee.getWorkingTimeTP(mEffectiveFrom, validTimePoint);
                        if (workingTimeTP != null) {
                            sollArbeitsStunden = sollArbeitsStunden.add(workingTimeTP.getMonthlyTargetHours());
                        }

                        validTimePoint = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(validTimePoint));
                    }
                }

                // Weekly average = (target hours + overtime) / months / 4.333, each division
                // rounded to two places. Example: 6 months, 1020 target and 300 overtime give
                // 220.00 per month and 50.77 per week; the excess of 2.77 × 4.333 × 6 reports
                // 72.01 hours.
                if (!BigDecimalMapper.isZero(sollArbeitsStunden)) {
                    // Wochendurchschnitt berechnen
                    BigDecimal stundenSumme = sollArbeitsStunden.add(stunden);
                    BigDecimal monatsDurchschnitt = stundenSumme.divide(BigDecimal.valueOf(months), 2, BigDecimal.ROUND_HALF_UP);
                    wochenDurchschnitt = monatsDurchschnitt.divide(BigDecimal.valueOf(4333, 3), 2, BigDecimal.ROUND_HALF_UP);
                }

                if (BigDecimalMapper.compareTo(wochenDurchschnitt, BigDecimal.valueOf(48)) > 0) {
                    BigDecimal anzahl = wochenDurchschnitt.subtract(BigDecimal.valueOf(48));
                    anzahl = anzahl.multiply(BigDecimal.valueOf(4333, 3));
                    anzahl = anzahl.multiply(BigDecimal.valueOf(months));
                    anzahl = anzahl.setScale(2, BigDecimal.ROUND_HALF_UP);

                    // The month text is the formatted date without its first three characters,
                    // which drops the day and its separator.
                    String monat = DateMapper.toDDMMYYYYPointSeparationString(mValidFrom).substring(3);

                    throw
                        EvaluationExceptionMapper.makeNumberOfPaidOvertimeExceededDomainException(BigDecimalHelper.toString(anzahl).replace('.', ',')
                            + " Std. für den Monat " + monat);
                }
            }
        }

    }

    /**
     * Bruttolohnwandlungssperre durchführen
     *
     * @param lGrossWage
     *         Bezug
     * @param lGrossWageCut
     *         Abzug
     */
    public void setGrossWageConversion(ValueType lGrossWage, ValueType lGrossWageCut) {

        // Registers one deduction type per call under the gross type. A repeated pair is appended
        // again rather than merged, and the first call also turns on the conversion switch.
        if (!mGrossWageConversion) {
            mGrossWageConversion = true;
            List<ValueType> grossWageCutList = new LinkedList<ValueType>();
            grossWageCutList.add(lGrossWageCut);

            mGrossWageConversionMap.put(lGrossWage, grossWageCutList);
        }
        else {
            if (mGrossWageConversionMap.containsKey(lGrossWage)) {
                List<ValueType> grossWageCutList = mGrossWageConversionMap.get(lGrossWage);

                grossWageCutList.add(lGrossWageCut);
            }
            else {
                List<ValueType> grossWageCutList = new LinkedList<ValueType>();
                grossWageCutList.add(lGrossWageCut);

                mGrossWageConversionMap.put(lGrossWage, grossWageCutList);
            }
        }
    }

    /**
     * Methode: getBufferSIDays.
     *
     * @return BigDecimal.
     */
    public BigDecimal getBufferSIDays() {
        return mBufferSIDays;
    }

    /**
     * Methode: setBufferSIDays.
     *
     * @param bufferSIDays
     *         Puffer SV-Tage
     */
    public void setBufferSIDays(BigDecimal bufferSIDays) {
        this.mBufferSIDays = bufferSIDays;
    }

    /**
     * Methode: getBufferTaxDays.
     *
     * @return BigDecimal.
     */
    public BigDecimal getBufferTaxDays() {
        return mBufferTaxDays;
    }

    /**
     * Methode: setBufferTaxDays.
     *
     * @param bufferTaxDays
     *         Puffer Steuer-Tage
     */
    public void setBufferTaxDays(BigDecimal bufferTaxDays) {
        this.mBufferTaxDays = bufferTaxDays;
    }

    /**
     * Methode: getCalculationUntil.
     *
     * @param journalizedUntil
     *         fortgeschriebenbis
     * @return Date.
     * @throws BusinessDomainException
     *         Ausnahme
     */
    public Date getCalculationUntil(Date journalizedUntil) throws BusinessDomainException {
        // Cached on the first call. Later calls return that value whatever journalizedUntil they
        // pass.
        if (mCalculationUntil == null) {
            PersonnelBasic pb = PersonnelBasic.getPersonnelBasic();
            mCalculationUntil = pb.getCalculationUntil(journalizedUntil);
        }
        return mCalculationUntil;
    }

    /**
     * Methode: isGleitzoneChecked().
     *
     * @return the mGleitzoneChecked
     */
    public boolean isGleitzoneChecked() {
        return mGleitzoneChecked;
    }

    /**
     * Methode: setGleitzoneChecked()
     *
     * @param b the mGleitzoneChecked to set
     */
    public void setGleitzoneChecked(boolean b) {
        mGleitzoneChecked = b;
    }

    /**
     * Methode: setGleitzoneKV()
     *
     * @param b the mGleitzoneKV to set
     */
    public void setGleitzoneKV(boolean b) {
        mGleitzoneKV = b;
    }

    /**
     * Methode: setGleitzoneRV()
     *
     * @param b the mGleitzoneRV to set
     */
    public void setGleitzoneRV(boolean b) {
        mGleitzoneRV = b;
    }

    /**
     * Methode: setGleitzoneAV()
     *
     * @param b the mGleitzoneAV to set
     */
    public void setGleitzoneAV(boolean b) {
        mGleitzoneAV = b;
    }

    /**
     * Methode: setGleitzonePV()
     *
     * @param b the mGleitzonePV to set
     */
    public void setGleitzonePV(boolean b) {
        mGleitzonePV = b;
    }

    /**
     * Methode: setGleitzoneInsG()
     *
     * @param b the mGleitzoneInsG to set
     */
    public void setGleitzoneInsG(boolean b) {
        mGleitzoneInsG = b;
    }

    /**
     * Methode: isGleitzoneKV()
     *
     * @return boolean
     */
    public boolean isGleitzoneKV() {
        return mGleitzoneKV;
    }

    /**
     * Methode: isGleitzoneRV()
     *
     * @return boolean
     */
    public boolean isGleitzoneRV() {
        return mGleitzoneRV;
    }

    /**
     * Methode: isGleitzoneAV()
     *
     * @return boolean
     */
    public boolean isGleitzoneAV() {
        return mGleitzoneAV;
    }

    /**
     * Methode: isGleitzonePV()
     *
     * @return boolean
     */
    public boolean isGleitzonePV() {
        return mGleitzonePV;
    }

    /**
     * Methode: isGleitzoneInsG()
     *
     * @return boolean
     */
    public boolean isGleitzoneInsG() {
        return mGleitzoneInsG;
    }

    /**
     * Methode: set23cSGBIVchecked
     *
     * @param b b
     */
    public void set23cSGBIVchecked(boolean b) {
        this.m23cSGBIVchecked = b;
    }

    /**
     * Methode: is23cSGBIVchecked
     *
     * @return boolean
     */
    public boolean is23cSGBIVchecked() {
        return m23cSGBIVchecked;
    }

    /**
     * Methode: setZVKFoerderbetragChecked
     *
     * @param b b
     */
    public void setZVKFoerderbetragChecked(boolean b) {
        this.mZVKFoerderbetragChecked = b;
    }

    /**
     * Methode: isZVKFoerderbetragChecked
     *
     * @return boolean
     */
    public boolean isZVKFoerderbetragChecked() {
        return mZVKFoerderbetragChecked;
    }

    /**
     * Methode: setHasZVKFoerderbetrag
     *
     * @param b b
     */
    public void setHasZVKFoerderbetrag(boolean b) {
        mHasZVKFoerderbetrag = b;
    }

    /**
     * Methode: hasZVKFoerderbetrag
     *
     * @return boolean
     */
    public boolean hasZVKFoerderbetrag() {
        return mHasZVKFoerderbetrag;
    }

    /**
     * Methode: setZVKFoerderbetrag
     *
     * @param betrag betrag
     */
    public void setZVKFoerderbetrag(BigDecimal betrag) {
        mZVKFoerderbetrag = betrag;
    }

    /**
     * Methode: getZVKFoerderbetrag
     *
     * @return BigDecimal
     */
    public BigDecimal getZVKFoerderbetrag() {
        return mZVKFoerderbetrag;
    }

    /**
     * Methode: getTaskReminderList
     *
     * @return List
     */
    public List<TaskReminder> getTaskReminderList() {
        // Created on first use, so callers always receive a list and can add to it directly.
        if (mTaskreminders == null) {
            mTaskreminders = new ArrayList<TaskReminder>();
        }
        return mTaskreminders;
    }

    /**
     * Methode: addTaskreminder
     *
     * @param reminder reminder
     */
    public void addTaskreminder(TaskReminder reminder) {
        if (mTaskreminders == null) {
            mTaskreminders = new ArrayList<TaskReminder>();
        }
        this.mTaskreminders.add(reminder);
    }

    /**
     * Methode: setAnzurechnendeSteuer
     *
     * @param anzurechnendeSteuer anzurechnendeSteuer
     */
    public void setAnzurechnendeSteuer(BigDecimal anzurechnendeSteuer) {
        this.mAnzurechnendeSteuer = anzurechnendeSteuer;
    }

    /**
     * Methode: getAnzurechnendeSteuer
     *
     * @return BigDecimal
     */
    public BigDecimal getAnzurechnendeSteuer() {
        return mAnzurechnendeSteuer;
    }

    /**
     * Hängt Mitarbeiter, wirksam ab und gültig ab an die toString-Ausgabe an
     */
    protected void toStringValues(StringBuilder b) {
        b.append(this.mEmployee).append(',');
        b.append(DateMapper.toString(this.mEffectiveFrom)).append(',');
        b.append(DateMapper.toString(this.mValidFrom)).append(',');
    }

    /**
     * Liefert das Flag, ob sich der ZVK-Brutto nicht geändert hat.
     *
     * @return true, wenn unverändert
     */
    public boolean isUnchangedZVKBrutto() {
        return mUnchangedZvkBrutto;
    }

    /**
     * Setzen des Flags, ob sich der ZVK-Brutto nicht geändert hat.
     *
     * @param b Flag
     */
    public void setUnchangedZVKBrutto(boolean b) {
        mUnchangedZvkBrutto = b;
    }

    /**
     * Ob schon Überprüfung auf den ZVK-Bruttolohn durchgeführt wurde.
     *
     * @return true, wenn geprüft
     */
    public boolean isZVKBruttoCheckedForCalculationCase() {
        return mZvkBruttoCheckedForCalculation;
    }

    /**
     * Setzen des Flags, ob Überprüfung auf den ZVK-Bruttolohn durchgeführt wurde.
     *
     * @param b Flag
     */
    public void setZVKBruttoCheckedForCalculationCase(boolean b) {
        mZvkBruttoCheckedForCalculation = b;
    }

    /**
     * Methode: isSAGChecked
     *
     * @return boolean
     */
    public boolean isSAGChecked() {
        return mSAGChecked;
    }

    /**
     * Methode: setSAGChecked
     *
     * @param check check
     */
    public void setSAGChecked(boolean check) {
        mSAGChecked = check;
    }

    private boolean isHistoryException(BusinessDomainException e) {
        return FrameWorkExceptionMapper.isHistoryException(e);
    }


    /**
     * Methode: getDbgzKENNZGLZ
     *
     * @return the KENNZGLZ
     */
    public KennzGlzEnum getDbgzKENNZGLZ() {
        return mDbgzKENNZGLZ;
    }

    /**
     * Methode: getDbgzSVTG
     *
     * @return the SVTG
     */
    public int getDbgzSVTG() {
        return mDbgzSVTG;
    }

    /**
     * Methode: getDbgzGAEG
     *
     * @return the GAEG
     */
    public BigDecimal getDbgzGAEG() {
        return mDbgzGAEG;
    }

    /**
     * Methode: getDbgzEGAEG
     *
     * @return the EGAEG
     */
    public BigDecimal getDbgzEGAEG() {
        return mDbgzEGAEG;
    }

    /**
     * Methode: getDbgzRK
     *
     * @return the KENNZRK
     */
    public String getDbgzRK() {
        return mDbgzRK;
    }

    /**
     * Methode: isDbgzVorhanden
     *
     * @return the dbgzVorhanden
     */
    public boolean isDbgzVorhanden() {
        return mDbgzVorhanden;
    }

    /**
     * Methode: getDbbgGAEGKV
     *
     * @return the GAEGKV
     */
    public BigDecimal getDbbgGAEGKV() {
        return mDbbgGAEGKV;
    }

    /**
     * Methode: getDbbgGAEGRV
     *
     * @return the GAEGRV
     */
    public BigDecimal getDbbgGAEGRV() {
        return mDbbgGAEGRV;
    }

    /**
     * Methode: getDbbgGAEGALV
     *
     * @return the GAEGAlV
     */
    public BigDecimal getDbbgGAEGALV() {
        return mDbbgGAEGALV;
    }

    /**
     * Methode: getDbbgEGAKV
     *
     * @return the EGAKV
     */
    public BigDecimal getDbbgEGAKV() {
        return mDbbgEGAKV;
    }

    /**
     * Methode: getDbbgEGARV
     *
     * @return the EGARV
     */
    public BigDecimal getDbbgEGARV() {
        return mDbbgEGARV;
    }

    /**
     * Methode: getDbbgEGAALV
     *
     * @return the EGAAlV
     */
    public BigDecimal getDbbgEGAALV() {
        return mDbbgEGAALV;
    }

    /**
     * Methode: getDbbgKVLBBG
     *
     * @return the KVLBBG
     */
    public String getDbbgKVLBBG() {
        return mDbbgKVLBBG;
    }

    /**
     * Methode: getDbbgRVLBBG
     *
     * @return the RVLBBG
     */
    public String getDbbgRVLBBG() {
        return mDbbgRVLBBG;
    }

    /**
     * Methode: getDbbgAVLBBG
     *
     * @return the AVLBBG
     */
    public String getDbbgAVLBBG() {
        return mDbbgAVLBBG;
    }

    /**
     * Methode: getDbbgKVEBBG
     *
     * @return the KVEBBG
     */
    public String getDbbgKVEBBG() {
        return mDbbgKVEBBG;
    }

    /**
     * Methode: getDbbgRVEBBG
     *
     * @return the RVEBBG
     */
    public String getDbbgRVEBBG() {
        return mDbbgRVEBBG;
    }

    /**
     * Methode: getDbbgAVEBBG
     *
     * @return the AVEBBG
     */
    public String getDbbgAVEBBG() {
        return mDbbgAVEBBG;
    }

    /**
     * Methode: getDbbgSVTG
     *
     * @return the SVTG
     */
    public int getDbbgSVTG() {
        return mDbbgSVTG;
    }

    /**
     * Methode: getDbbgKENNZRK
     *
     * @return the KENNZRK
     */
    public String getDbbgKENNZRK() {
        return mDbbgKENNZRK;
    }

    /**
     * Methode: isDbbgVorhanden
     *
     * @return the dbbgVorhanden
     */
    public boolean isDbbgVorhanden() {
        return mDbbgVorhanden;
    }

    /**
     * Methode: setDurchschnittlicherZusatzbeitrag
     *
     * @param durchschnittlicherZusatzbeitrag the durchschnittlicherZusatzbeitrag to set
     */
    public void setDurchschnittlicherZusatzbeitrag(boolean durchschnittlicherZusatzbeitrag) {
        mDurchschnittlicherZusatzbeitrag = durchschnittlicherZusatzbeitrag;
    }

    /**
     * Methode: isDurchschnittlicherZusatzbeitrag
     *
     * @return the durchschnittlicherZusatzbeitrag
     */
    public boolean isDurchschnittlicherZusatzbeitrag() {
        return mDurchschnittlicherZusatzbeitrag;
    }

    /**
     * Methode: GetCertificateNo
     *
     * @return the certificateNo
     */
    public int GetCertificateNo() {
        return mCertificateNo;
    }

    /**
     * Methode: SetCertificateNo
     *
     * @param certificateNo the certificateNo to set
     */
    public void SetCertificateNo(int certificateNo) {
        mCertificateNo = certificateNo;
    }

    /**
     * Methode: isCheckIsStRRDiffVorjahrVorhandenDurchgefuehrt
     *
     * @return CheckIsStRRDiffVorjahrVorhanden
     */
    public boolean isCheckIsStRRDiffVorjahrVorhandenDurchgefuehrt() {
        return mCheckIsStRRDiffVorjahrVorhanden;
    }

    /**
     * Methode: setCheckIsStRRDiffVorjahrVorhandenDurchgefuehrt
     *
     * @param checkIsStRRDiffVorjahrVorhanden CheckIsStRRDiffVorjahrVorhanden
     */
    public void setCheckIsStRRDiffVorjahrVorhandenDurchgefuehrt(boolean checkIsStRRDiffVorjahrVorhanden) {
        mCheckIsStRRDiffVorjahrVorhanden = checkIsStRRDiffVorjahrVorhanden;
    }

    /** whether the reset of the ZVK difference of the previous year (99991) was done for this case */
    public boolean hatZvkDiffVorjahrResetDurchgefuehrt() {
        return mZvkDiffVorjahrResetDurchgefuehrt;
    }

    public void setZvkDiffVorjahrResetDurchgefuehrt(boolean durchgefuehrt) {
        mZvkDiffVorjahrResetDurchgefuehrt = durchgefuehrt;
    }

    /** whether the reset of the ZVK difference of the previous year is still requested */
    public void setZvkDiffVorjahrReset(boolean reset) {
        mZvkDiffVorjahrReset = reset;
    }

    /**
     * Brings the value position history back in order after positions were removed or added;
     * the evaluation loop looks the current position up again by its index.
     */
    public void resetValuepositionHistoryIndex() {
        mValuePositionHistory.sort();
    }

    /**
     * Methode: checkVblu
     *
     * @param arbVbluEintritt Vblueintritt
     * @param arbGeburtstag   geburtstag
     * @param berchnungGueltigAb jahrab
     * @throws BusinessDomainException Ausnahme
     */
    public void checkVblu(Date arbVbluEintritt, Date arbGeburtstag, Date berchnungGueltigAb) throws BusinessDomainException {
        // Konflikt, wenn der Eintritt nach dem Monat des 64. Geburtstags oder vor dem 17. Geburtstag liegt
        if ((DateHelper.afterOrEqual(arbVbluEintritt, DateHelper.tomorrow(DateHelper.getLastDayOfMonth(new VDate(arbGeburtstag).addYears(64).getDate()))))
            || (DateHelper.before(arbVbluEintritt, new VDate(arbGeburtstag).addYears(17).getDate()))) {
            // Example: for someone born on the 10th of month M, an entry on or after the 1st of
            // M+1 in the year of the 64th birthday fails, as does an entry before the 17th
            // birthday.
            throw EvaluationExceptionMapper.makeVBLUAlterskonfliktDomainException(berchnungGueltigAb);
        }
    }

    /**
     * Erzeugen der VP für den EERelativeTP
     *
     * @return ValuePosition[] atomare Gehaltsposition
     */
    protected ValuePosition[] createValuePositionFromRelative() throws BusinessDomainException {
        ValuePosition[] vpArray = EMPTY_VP_ARRAY;
        EERelativeTP[] array = mEmployee.getEffectiveEERelativesForEvaluation(getEffectiveFrom(), getValidFrom());
        if (array.length > 0) {
            BigDecimal sequence = BigDecimal.ZERO;

            List<ValuePosition> vpList = new LinkedList<ValuePosition>();
            for (EERelativeTP each : array) {
                // The sequence counts every relative, paid or not, so positions carry their place
                // in the input. Example: relatives that are paid, unpaid, paid get 1 and 3.
                sequence = sequence.add(BigDecimal.ONE);
                // Only relatives with payment switched on and the full calculation flag create a
                // position. Every relative chains its change dates.
                if (each.getDoPayment() && (each.getCAFlagCalculation() == FlagCalculationEnum.FCE_FULL)) {
                    ValuePosition vp = ValuePosition.create(each, this);
                    if (vp != null) {
                        vp.setBufferField01(sequence);
                        vpList.add(vp);
                    }
                }

                ifNecessaryCreateFutureCalculationBasics(each, each.getEERelative().getClassName());
            }

            if (vpList.size() > 0) {
                vpArray = vpList.toArray(new ValuePosition[vpList.size()]);
            }
        }

        return vpArray;
    }

    /**
     * Liefert den Typ des Berechnungsfalls
     */
    public TypeOfCalculationCase getTypeOfCalculationCase() {
        return mTypeOfCalculationCase;
    }

    /**
     * Erstellt die CalculationBasis auf Basis des EEWageFactorTP
     */
    protected void createCalculationBasicsFromEEWagefactor() throws BusinessDomainException {
        EEWageFactorTP[] array = this.getEmployee().getEffectiveEEWageFactors(this.getEffectiveFrom(), this.getValidFrom());
        for (int i = 0; i < array.length; i++) {
            // Each wage factor that starts after valid-from chains a basis at its start, named
            // after the wage factor's runtime class.
            if (DateHelper.after(array[i].getValidFrom(), this.getValidFrom())) {
                new CalculationBasic(this.getEmployee(), this.getEffectiveFrom(), array[i].getValidFrom(), array[i].getEEWageFactor().getClass().getName());
            }
        }
    }

    /**
     * Erstellt die CalculationBasis auf Basis des gültig ab des Beschäftigungsverhältnis
     */
    protected void createCalculationBasicsFromEmployment() throws BusinessDomainException {
        Employment[] array = this.getEmployee().getEmploymentHistory(this.getEffectiveFrom());
        for (int i = 0; i < array.length; i++) {
            if (DateHelper.after(array[i].getValidFrom(), this.getValidFrom())) {
                // Each employment record that starts after valid-from chains a basis at its start,
                // named after the employment's runtime class.
                new CalculationBasic(this.getEmployee(), this.getEffectiveFrom(), array[i].getValidFrom(), array[i].getClass().getName());
            }
        }
    }
}
