/*
 * Gives evaluation formulas read and write access to one value position inside a calculation case:
 * its dates, factors, result, percentage, persistent buffers and evaluation flags, plus queries
 * over the case's value position history that fall back to the database. Methods that add a
 * position either add the amount onto an existing position of the same value type or create a new
 * one. The choice depends on the caller's onetimecreate flag, the value type's one-time-create
 * setting, its category and its totals-formation flag, and the history is re-sorted after each
 * insertion. Day counts come from ErmittlungSVTage and ErmittlungSteuerTage, which leave their
 * results in buffers of the calculation case. The year-to-date day and Bbg totals and the EFZ day
 * count are computed on first use and kept in fields, so later calls on the same instance return
 * those first values.
 */
package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.MKPosition;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionScheme;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionHistory;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.evaluation.ErmittlungSVTage;
import com.dravodor.personnel.domain.evaluation.ErmittlungSteuerTage;
import com.dravodor.personnel.domain.evaluation.EvaluationFormula;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.global.socialinsurance.lawarea.SocialInsuranceLawArea;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TypeOfPaymentEnum;
import com.dravodor.personnel.domain.typeofvalue.foundation.ValueTypeFoundation;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Each instance wraps one ValuePosition, its CalculationCase and an EmployeeLibrary. The plain
 * getters and setters delegate straight to the wrapped position. The query and creation methods
 * work on the history that getValuePositionHistory loads lazily from the calculation case.
 */
public class ValuePositionLibraryImpl implements ValuePositionLibrary {

    /**
     * Divisor for carried-forward Bbg amounts: a limit times a day count is divided by 360 at two
     * decimals HALF_UP, e.g. a limit of 54000 and 90 days give 54000 × 90 / 360 = 13500.00.
     */
    private static final BigDecimal DREIHUNDERTSECHZIG = BigDecimal.valueOf(360);

    protected final CalculationCase        mCalculationCase;
    /**
     * The position that all relative dates, genesis and parent lookups are taken from; its create
     * methods build every new position added by this class.
     */
    protected final ValuePosition          mValuePosition;
    /**
     * Supplies the employee data used below, such as the marb* group flags, entry and exit dates,
     * current absences and carried-forward SV days.
     */
    private final EmployeeLibrary          mEeLib;
    /**
     * Cached history of the calculation case; read it only through getValuePositionHistory so the
     * loaded flag stays consistent.
     */
    private ValuePositionHistory           mValuePositionHistory;
    private boolean                        mValuePositionHistoryLoaded = false;

    /**
     * Year-to-date accumulators, one days value and one Bbg amount per branch, all starting at
     * zero. Only the first run of ermittleJahreswerteSv fills them, and the summe*TageFuerEGA and
     * aufgelBbg* getters return them as they stand.
     */
    private BigDecimal                     aufgelaufeneBbgKv           = BigDecimal.ZERO;
    private BigDecimal                     aufgelaufeneKvTage          = BigDecimal.ZERO;
    private BigDecimal                     aufgelaufeneBbgRv           = BigDecimal.ZERO;
    private BigDecimal                     aufgelaufeneRvTage          = BigDecimal.ZERO;
    private BigDecimal                     aufgelaufeneBbgAv           = BigDecimal.ZERO;
    private BigDecimal                     aufgelaufeneAvTage          = BigDecimal.ZERO;
    private BigDecimal                     aufgelaufeneBbgPv           = BigDecimal.ZERO;
    private BigDecimal                     aufgelaufenePvTage          = BigDecimal.ZERO;
    private BigDecimal                     aufgelaufeneBbgInsG         = BigDecimal.ZERO;
    private BigDecimal                     aufgelaufeneInsGTage        = BigDecimal.ZERO;

    /**
     * Set at the start of ermittleJahreswerteSv so the accumulators above are summed at most once
     * per instance; summing twice would double every total.
     */
    private boolean                        jahreswerteErmittelt        = false;

    /**
     * Cache flag and value for tageMitEFZ; mTageMitEFZ stays null until that method first runs.
     */
    private boolean                        tegeMitEFZErmittelt         = false;
    private BigDecimal                     mTageMitEFZ;


    /**
     * Only stores the three references; no history is loaded until a query first needs it.
     */
    public ValuePositionLibraryImpl(final ValuePosition valuePosition, final CalculationCase calculationCase,
        final EmployeeLibrary eelib) {
        mValuePosition = valuePosition;
        mCalculationCase = calculationCase;
        mEeLib = eelib;
    }

    @Override
    public ValuePosition wertPosition() throws BusinessDomainException {
        return mValuePosition;
    }

    protected ValuePositionHistory getValuePositionHistory() {

        // The flag is set before the fetch, so the case is asked at most once per instance and
        // even a null history is kept for later calls.
        if (!mValuePositionHistoryLoaded) {
            mValuePositionHistoryLoaded = true;
            mValuePositionHistory = mCalculationCase.getValuePositionHistory();
        }

        return mValuePositionHistory;
    }

    /**
     * The parent object is cast to ValuePosition; a parent of another type raises
     * ClassCastException here and so in parent() and parentWPErgebnis().
     */
    private ValuePosition getParentValuePosition() {
        return (ValuePosition) mValuePosition.getParentObject();
    }

    @Override
    public ValuePosition parent() throws BusinessDomainException {
        return getParentValuePosition();
    }

    @Override
    public BigDecimal parentWPErgebnis() throws BusinessDomainException {
        return getParentValuePosition().getResult();
    }

    /**
     * The genesis of the parent chain is cast the same way, so genesisParent and both
     * genesisParent* getters throw ClassCastException when it is not a ValuePosition.
     */
    private ValuePosition getGenesisParentValuePosition() {
        return (ValuePosition) mValuePosition.getGenesisOfParentObjects();
    }

    @Override
    public ValuePosition genesisParent() throws BusinessDomainException {
        return getGenesisParentValuePosition();
    }

    @Override
    public BigDecimal genesisParentWPFaktor1() throws BusinessDomainException {
        return getGenesisParentValuePosition().getFactor1();
    }

    @Override
    public BigDecimal genesisParentWPErgebnis() throws BusinessDomainException {
        return getGenesisParentValuePosition().getResult();
    }

    /**
     * The four date getters expose the effective (wirksam) and valid (gueltig) ranges of the
     * wrapped position; many queries below use them as the default period and month.
     */
    @Override
    public Date wirksamAb() throws BusinessDomainException {
        return mValuePosition.getEffectiveFrom();
    }

    @Override
    public Date wirksamBis() throws BusinessDomainException {
        return mValuePosition.getEffectiveUntil();
    }

    @Override
    public Date gueltigAb() throws BusinessDomainException {
        return mValuePosition.getValidFrom();
    }

    @Override
    public Date gueltigBis() throws BusinessDomainException {
        return mValuePosition.getValidUntil();
    }

    // P R O Z E N T S A T Z
    @Override
    public BigDecimal prozentsatz() throws BusinessDomainException {
        return mValuePosition.getPercentage();
    }

    @Override
    public void prozentsatz(final BigDecimal prozentsatz) throws BusinessDomainException {
        mValuePosition.setPercentage(prozentsatz);
    }

    // L E I S T U N G S F A K T O R
    @Override
    public BigDecimal leistungsfactor() throws BusinessDomainException {
        return mValuePosition.getPerformanceFactor();
    }

    @Override
    public void leistungsfactor(final BigDecimal leistungsfactor) throws BusinessDomainException {
        mValuePosition.setPerformanceFactor(leistungsfactor);
    }

    // E R G E B N I S
    @Override
    public BigDecimal result() throws BusinessDomainException {
        return mValuePosition.getResult();
    }

    @Override
    public void result(final BigDecimal result) throws BusinessDomainException {
        mValuePosition.setResult(result);
    }

    /**
     * The VM accessors share storage with the persistent buffers: ResultVM is buffer 3, Factor1VM
     * buffer 1 and Factor2VM buffer 2, so writing one also changes the matching persistentBuffer
     * value.
     */
    @Override
    public BigDecimal getResultVM() throws BusinessDomainException {
        return mValuePosition.getPersistentBuffer3();
    }

    @Override
    public void setResultVM(final BigDecimal result) throws BusinessDomainException {
        mValuePosition.setPersistentBuffer3(result);
    }

    // F A K T O R 1
    @Override
    public BigDecimal factor1() throws BusinessDomainException {
        return mValuePosition.getFactor1();
    }

    @Override
    public void factor1(final BigDecimal factor1) throws BusinessDomainException {
        mValuePosition.setFactor1(factor1);
    }

    @Override
    public BigDecimal getFactor1VM() throws BusinessDomainException {
        return mValuePosition.getPersistentBuffer1();
    }

    @Override
    public void setFactor1VM(final BigDecimal factor1) throws BusinessDomainException {
        mValuePosition.setPersistentBuffer1(factor1);
    }

    // F A K T O R 2
    @Override
    public BigDecimal factor2() throws BusinessDomainException {
        return mValuePosition.getFactor2();
    }

    @Override
    public void factor2(final BigDecimal factor2) throws BusinessDomainException {
        mValuePosition.setFactor2(factor2);
    }

    @Override
    public BigDecimal getFactor2VM() throws BusinessDomainException {
        return mValuePosition.getPersistentBuffer2();
    }

    @Override
    public void setFactor2VM(final BigDecimal factor2) throws BusinessDomainException {
        mValuePosition.setPersistentBuffer2(factor2);
    }

    /**
     * Direct access to the five persistent buffers; buffers 1 to 3 are the same fields the VM
     * accessors above read and write.
     */
    @Override
    public BigDecimal persistentBuffer1() throws BusinessDomainException {
        return mValuePosition.getPersistentBuffer1();
    }

    @Override
    public void persistentBuffer1(final BigDecimal pb1) throws BusinessDomainException {
        mValuePosition.setPersistentBuffer1(pb1);
    }

    @Override
    public BigDecimal persistentBuffer2() throws BusinessDomainException {
        return mValuePosition.getPersistentBuffer2();
    }

    @Override
    public void persistentBuffer2(final BigDecimal pb2) throws BusinessDomainException {
        mValuePosition.setPersistentBuffer2(pb2);
    }

    @Override
    public BigDecimal persistentBuffer3() throws BusinessDomainException {
        return mValuePosition.getPersistentBuffer3();
    }

    @Override
    public void persistentBuffer3(final BigDecimal pb3) throws BusinessDomainException {
        mValuePosition.setPersistentBuffer3(pb3);
    }

    @Override
    public BigDecimal persistentBuffer4() throws BusinessDomainException {
        return mValuePosition.getPersistentBuffer4();
    }

    @Override
    public void persistentBuffer4(final BigDecimal pb4) throws BusinessDomainException {
        mValuePosition.setPersistentBuffer4(pb4);
    }

    @Override
    public BigDecimal persistentBuffer5() throws BusinessDomainException {
        return mValuePosition.getPersistentBuffer5();
    }

    @Override
    public void persistentBuffer5(final BigDecimal pb5) throws BusinessDomainException {
        mValuePosition.setPersistentBuffer5(pb5);
    }

    // W E R T A R T E N N U M M E R
    @Override
    public int wertartenNummer() throws BusinessDomainException {
        // Returns the numeric key of the position's value type, the same key that every type
        // filter in this class compares.
        return mValuePosition.getValueType().getValueTypeKey();
    }

    /**
     * Shortcut that fills in the object id of the calculation case's employee.
     */
    @Override
    public ValuePosition[] wpAusWPListeOderDB(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom,
        final Date validUntil, final ValueType[] valueTypes) throws BusinessDomainException {
        return wpAusWPListeOderDB(mCalculationCase.getEmployee().getObjectid(), effectiveFrom, effectiveUntil,
            validFrom, validUntil, valueTypes);
    }

    /**
     * Returns the positions of the given value types whose ranges overlap the requested ones,
     * taken from the in-memory history or, when that is empty for the ranges, from the database.
     */
    @Override
    public ValuePosition[] wpAusWPListeOderDB(final String oidEmployee, final Date effectiveFrom,
            final Date effectiveUntil, final Date validFrom, final Date validUntil, final ValueType[] valueTypes)
            throws BusinessDomainException {
        // Takes every history item in the four date ranges, whatever its value type.
        ValuePosition[] vpArray = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom,
            validUntil);

        // The database is queried only when the history holds no item at all in those ranges; if
        // it holds items of other types, the result is simply empty and the database is not read.
        if (vpArray.length == 0) {

            // The value type keys become strings for the IN criterion on valuetypenumber.
            final ArrayList<String> values = new ArrayList<String>(valueTypes.length);

            for (ValueType lValueType : valueTypes) {
                values.add(Integer.toString(lValueType.getValueTypeKey()));
            }

            final Criterion critOidEmp = Restrictions.eq("oidemployee", oidEmployee);
            final Criterion critVTypeNum = Restrictions.in("valuetypenumber", values);
            // Overlap conditions: a stored position matches when it starts on or before the end of
            // each requested range and ends on or after its start, e.g. a request for March
            // matches a position running from 15 February to 10 March.
            final Criterion critEffFrom = Restrictions.le("effectivefrom", DateMapper.toString(effectiveUntil));
            final Criterion critEffUntil = Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom));
            final Criterion critValidFrom = Restrictions.le("validfrom", DateMapper.toString(validUntil));
            final Criterion critValidUntil = Restrictions.ge("validuntil", DateMapper.toString(validFrom));

            vpArray = ValuePositionPersistencyManager.queryWithOutSort(Restrictions.conjunction(new Criterion[] {
                critOidEmp, critVTypeNum, critEffFrom, critEffUntil, critValidFrom, critValidUntil }));
        }

        // The type filter runs on both sources; a position is added once for each matching entry
        // in valueTypes, so a key given twice yields the position twice.
        final List<ValuePosition> resultList = new LinkedList<ValuePosition>();

        for (ValuePosition element : vpArray) {

            for (ValueType valueType : valueTypes) {

                if (element.getValueType().getValueTypeKey() == valueType.getValueTypeKey()) {
                    resultList.add(element);
                }
            }
        }

        final ValuePosition[] result = new ValuePosition[resultList.size()];
        return resultList.toArray(result);
    }

    /**
     * Same history-then-database rule, but the filter keeps positions whose genesis equals
     * genesisObject by equals(); positions without a genesis are skipped.
     */
    @Override
    public ValuePosition[] wpAusWPListeOderDB(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom,
        final Date validUntil, final PersistentObject genesisObject) throws BusinessDomainException {
        ValuePosition[] vpArray = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom,
            validUntil);

        if (vpArray.length == 0) {
            // This fallback loads all of the employee's stored positions in the ranges; the
            // genesis filter is then applied in memory.
            vpArray = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(), effectiveFrom,
                effectiveUntil, validFrom, validUntil);
        }

        final List<ValuePosition> resultList = new LinkedList<ValuePosition>();

        for (ValuePosition element : vpArray) {

            if (element.getGenesisOfParentObjects() != null
                && element.getGenesisOfParentObjects().equals(genesisObject)) {
                resultList.add(element);
            }
        }

        final ValuePosition[] result = new ValuePosition[resultList.size()];
        return resultList.toArray(result);
    }

    /**
     * Unfiltered variant: the history items in the ranges, or the employee's stored positions when
     * the history has none there.
     */
    @Override
    public ValuePosition[] wpAusWPListeOderDB(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom,
        final Date validUntil) throws BusinessDomainException {
        ValuePosition[] result = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom,
            validUntil);

        if (result.length == 0) {
            result = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(), effectiveFrom,
                effectiveUntil, validFrom, validUntil);
        }

        return result;
    }

    /**
     * Passes the history index of the given position's parent as an extra bound to getItems and
     * then keeps items whose type key appears in vtArray. The database is never consulted, and a
     * key repeated in vtArray duplicates its matches.
     */
    @Override
    public ValuePosition[] wpAusWPListeBisParentUebergebenerWP(final Date effectiveFrom, final Date effectiveUntil,
        final Date validFrom, final Date validUntil, final ValuePosition valuePosition, final ValueType[] vtArray)
        throws BusinessDomainException {
        final List<ValuePosition> result = new ArrayList<ValuePosition>();
        // getIndex receives the parent cast to ValuePosition; a parent of another type throws
        // ClassCastException before any query runs.
        final int aktuelleVP = getValuePositionHistory().getIndex((ValuePosition) valuePosition.getParentObject());
        final ValuePosition[] vpArray = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom,
            validUntil, aktuelleVP);

        for (ValuePosition element : vpArray) {

            for (ValueType element2 : vtArray) {

                if (element.getValueType().getValueTypeKey() == element2.getValueTypeKey()) {
                    result.add(element);
                }
            }
        }

        final ValuePosition[] returnArray = new ValuePosition[result.size()];
        return result.toArray(returnArray);
    }

    /**
     * Same as the parent variant, but the index bound comes from the given position's genesis,
     * cast to ValuePosition.
     */
    @Override
    public ValuePosition[] wpAusWPListeBisGenesisParentUebergebenerWP(final Date effectiveFrom,
        final Date effectiveUntil, final Date validFrom, final Date validUntil, final ValuePosition valuePosition,
        final ValueType[] vtArray) throws BusinessDomainException {
        final List<ValuePosition> result = new ArrayList<ValuePosition>();
        final int aktuelleVP = getValuePositionHistory().getIndex(
            (ValuePosition) valuePosition.getGenesisOfParentObjects());
        final ValuePosition[] vpArray = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom,
            validUntil, aktuelleVP);

        for (ValuePosition element : vpArray) {

            for (ValueType element2 : vtArray) {

                if (element.getValueType().getValueTypeKey() == element2.getValueTypeKey()) {
                    result.add(element);
                }
            }
        }

        final ValuePosition[] returnArray = new ValuePosition[result.size()];
        return result.toArray(returnArray);
    }

    /**
     * The index bound is the given position itself. An empty vtArray means no type filter, so
     * every item the bounded query yields is returned.
     */
    @Override
    public ValuePosition[] wpAusWPListeBisUebergebeneWP(final Date effectiveFrom, final Date effectiveUntil,
        final Date validFrom, final Date validUntil, final ValuePosition valuePosition, final ValueType[] vtArray)
        throws BusinessDomainException {
        final List<ValuePosition> result = new ArrayList<ValuePosition>();
        final int aktuelleVP = getValuePositionHistory().getIndex(valuePosition);
        final ValuePosition[] vpArray = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom,
            validUntil, aktuelleVP);

        if (vtArray.length == 0) {

            for (ValuePosition vPos : vpArray) {
                result.add(vPos);
            }
        } else {

            for (ValuePosition vPos : vpArray) {

                for (ValueType vType : vtArray) {

                    if (vPos.getValueType().getValueTypeKey() == vType.getValueTypeKey()) {
                        result.add(vPos);
                    }
                }
            }
        }

        final ValuePosition[] returnArray = new ValuePosition[result.size()];
        return result.toArray(returnArray);
    }

    /**
     * Keeps items whose value type has the same category value() as the category argument. The
     * type's time period is read at the query dates wirksamAb and gueltigAb, not at each item's
     * own dates.
     */
    @Override
    public ValuePosition[] wpAusWPListeBisUebergebeneWP(final Date wirksamAb, final Date wirksamBis,
        final Date gueltigAb, final Date gueltigBis, final ValuePosition position, final CategoryEnum category)
        throws BusinessDomainException {
        final List<ValuePosition> result = new ArrayList<ValuePosition>();
        final int aktuelleVP = getValuePositionHistory().getIndex(position);
        final ValuePosition[] vpArray = getValuePositionHistory().getItems(wirksamAb, wirksamBis, gueltigAb, gueltigBis,
            aktuelleVP);

        for (ValuePosition valuePosition : vpArray) {

            if (valuePosition.getValueType().getValueTypeTP(wirksamAb, gueltigAb).getValueTypeFoundation().getGeneral()
                .getCategory().value() == category.value()) {
                result.add(valuePosition);
            }
        }

        final ValuePosition[] returnArray = new ValuePosition[result.size()];
        return result.toArray(returnArray);
    }

    /**
     * Like the category variant, but the type of payment is compared with ==, so only the
     * identical TypeOfPaymentEnum instance matches.
     */
    @Override
    public ValuePosition[] wpAusWPListeBisUebergebeneWP(final Date wirksamAb, final Date wirksamBis,
        final Date gueltigAb, final Date gueltigBis, final ValuePosition position, final TypeOfPaymentEnum entgeltArt)
        throws BusinessDomainException {
        final List<ValuePosition> result = new ArrayList<ValuePosition>();
        final int aktuelleVP = getValuePositionHistory().getIndex(position);
        final ValuePosition[] vpArray = getValuePositionHistory().getItems(wirksamAb, wirksamBis, gueltigAb, gueltigBis,
            aktuelleVP);

        for (ValuePosition valuePosition : vpArray) {

            if (valuePosition.getValueType().getValueTypeTP(wirksamAb, gueltigAb).getValueTypeFoundation().getGeneral()
                .getTypeOfPayment() == entgeltArt) {
                result.add(valuePosition);
            }
        }

        final ValuePosition[] returnArray = new ValuePosition[result.size()];
        return result.toArray(returnArray);
    }

    /**
     * Sums result over positions of the given types in the wrapped position's effective range and
     * in the whole calendar month of its validFrom; e.g. validFrom 10 May searches 1 to 31 May.
     * The unfiltered history-or-database query supplies the candidates.
     */
    @Override
    public BigDecimal summeWPErgebnisVonWertarten(final ValueType[] wa) throws BusinessDomainException {
        final ValuePosition[] wpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
            mValuePosition.getEffectiveUntil(), DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()),
            DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()));
        // Starts at zero with scale 0; a type listed twice in wa adds the same result twice.
        BigDecimal result = BigDecimal.valueOf(0);

        for (ValuePosition element : wpArray) {

            for (ValueType element2 : wa) {

                if (element.getValueType().getValueTypeKey() == element2.getValueTypeKey()) {
                    result = result.add(element.getResult());
                }
            }
        }

        return result;
    }

    /**
     * Sums results of value type 700100 that getItemsInside selects from the case's effectiveFrom
     * and the wrapped position's validFrom, using the history only.
     */
    @Override
    public BigDecimal aktuellerNettolohn() throws BusinessDomainException {

        final ValuePosition[] vpArray = getValuePositionHistory().getItemsInside(700100,
            mCalculationCase.getEffectiveFrom(), mValuePosition.getValidFrom());
        // Starts at scale 2 and rounds each result HALF_UP to two places before adding, e.g.
        // 1000.005 and 200.004 become 1000.01 + 200.00 = 1200.01.
        BigDecimal result = BigDecimal.valueOf(0, 2);

        for (ValuePosition element : vpArray) {
            result = result.add(element.getResult().setScale(2, RoundingMode.HALF_UP));
        }

        return result;
    }

    /**
     * Reads stored 700100 positions from the database rather than the history. The first date is
     * the first of the month of the day before the case's effectiveFrom: effectiveFrom 1 March
     * gives 28 or 29 February and so 1 February. The second date is the wrapped position's
     * validFrom. Results are added without rounding.
     */
    @Override
    public BigDecimal alterNettolohn() throws BusinessDomainException {
        final ValuePosition[] vpArray = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(),
            ValueType.getValueType(700100).getObjectid(), DateHelper
                .getFirstDayOfMonth(DateHelper.yesterday(mCalculationCase.getEffectiveFrom())), mValuePosition
                .getValidFrom());
        BigDecimal result = BigDecimal.valueOf(0, 2);

        for (ValuePosition element : vpArray) {
            result = result.add(element.getResult());
        }

        return result;
    }

    /**
     * Returns the result of the 100200 position sharing this genesis, or zero when
     * folgeWertartVomGenesis reports none.
     */
    @Override
    public BigDecimal aktuellesBasisentgeltFuerNettoVomGenesis() throws BusinessDomainException {

        BigDecimal result = BigDecimal.ZERO;

        final ValuePosition vp = folgeWertartVomGenesis(100200);
        if (vp != null) {
            result = vp.getResult();
        }
        return result;
    }

    /**
     * Sums history positions of category CE_SYS_Gestzlicher_Abzug_vor_Nettolohn that share the
     * wrapped position's genesis.
     */
    @Override
    public BigDecimal aktuelleAbzuegeVorNettoVomGenesis() throws BusinessDomainException {

        BigDecimal result = BigDecimal.ZERO;

        final ValuePosition[] vpArray = getValuePositionHistory().getItems(
            CategoryEnum.CE_SYS_Gestzlicher_Abzug_vor_Nettolohn, mValuePosition.getGenesisOfParentObjects());

        for (ValuePosition element : vpArray) {
            result = result.add(element.getResult());
        }

        return result;
    }

    /**
     * Nets the genesis's positions: results of the first key group are added, those of the second
     * group subtracted, and any other key is ignored; e.g. 774510 = 50 and 775510 = 20 give 30.
     */
    @Override
    public BigDecimal aktuelleBVWerteVomGenesis() throws BusinessDomainException {

        BigDecimal result = BigDecimal.ZERO;

        final ValuePosition[] vpArray = getValuePositionHistory().getItems(mValuePosition.getGenesisOfParentObjects());

        for (ValuePosition element : vpArray) {

            switch (element.getValueType().getValueTypeKey()) {

            case 774510:
            case 774511:
            case 774512:
            case 774514:
            case 774550:
            case 774560:
            case 774565:
            case 774610:
            case 774620:
            case 774630:
            case 774710:
            case 774720:
            case 774730:
                result = result.add(element.getResult());
                break;

            case 775510:
            case 775512:
            case 775514:
            case 775520:
            case 775550:
            case 775555:
            case 775560:
            case 775610:
            case 775620:
            case 775630:
            case 775640:
            case 775650:
            case 775655:
            case 775720:
            case 775725:
            case 775730:
                result = result.subtract(element.getResult());
                break;
            }
        }

        return result;
    }

    /**
     * Sums history positions in the effective range, from validFrom to the end of its month, whose
     * category value is 20. The category is read from each item's own type period at that item's
     * effective and valid dates.
     */
    @Override
    public BigDecimal aktuelleAbzuegeVorNetto() throws BusinessDomainException {

        BigDecimal result = BigDecimal.ZERO;

        final ValuePosition[] vpArray = getValuePositionHistory().getItems(mValuePosition.getEffectiveFrom(),
            mValuePosition.getEffectiveUntil(), mValuePosition.getValidFrom(),
            DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()));

        for (ValuePosition element : vpArray) {

            if (element.getValueType()
                .getValueTypeTP(element.getEffectiveFrom(), element.getValidFrom())
                .getValueTypeFoundation()
                .getGeneral()
                .getCategory()
                .value() == 20) {
                result = result.add(element.getResult());
            }
        }

        return result;
    }

    /**
     * Same selection as aktuelleAbzuegeVorNetto, but for category value 19.
     */
    @Override
    public BigDecimal aktuelleBezuegeVorNetto() throws BusinessDomainException {

        BigDecimal result = BigDecimal.ZERO;

        final ValuePosition[] vpArray = getValuePositionHistory().getItems(mValuePosition.getEffectiveFrom(),
            mValuePosition.getEffectiveUntil(), mValuePosition.getValidFrom(),
            DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()));

        for (ValuePosition element : vpArray) {

            if (element.getValueType()
                .getValueTypeTP(element.getEffectiveFrom(), element.getValidFrom())
                .getValueTypeFoundation()
                .getGeneral()
                .getCategory()
                .value() == 19) {
                result = result.add(element.getResult());
            }
        }

        return result;
    }

    /**
     * Sums history positions of category CE_SYS_Gestzlicher_Bezug_vor_Nettolohn that share the
     * wrapped position's genesis.
     */
    @Override
    public BigDecimal aktuelleBezuegeVorNettoVomGenesis() throws BusinessDomainException {

        BigDecimal result = BigDecimal.ZERO;

        final ValuePosition[] vpArray = getValuePositionHistory().getItems(
            CategoryEnum.CE_SYS_Gestzlicher_Bezug_vor_Nettolohn, mValuePosition.getGenesisOfParentObjects());

        for (ValuePosition element : vpArray) {
            result = result.add(element.getResult());
        }

        return result;
    }

    /**
     * Sums history positions of category CE_SYS_Abzug_nach_Nettolohn chosen by getItemsInside
     * between the case's effectiveFrom and validFrom. Unlike aktuellerNettolohn, results are added
     * without rounding; the scale-2 start only sets the minimum scale.
     */
    @Override
    public BigDecimal aktuelleAbzuegeNachNettolohn() throws BusinessDomainException {

        final ValuePosition[] vpArray = getValuePositionHistory().getItemsInside(
            CategoryEnum.CE_SYS_Abzug_nach_Nettolohn, mCalculationCase.getEffectiveFrom(),
            mValuePosition.getValidFrom());
        BigDecimal result = BigDecimal.valueOf(0, 2);

        for (ValuePosition element : vpArray) {
            result = result.add(element.getResult());
        }

        return result;
    }

    /**
     * Database counterpart of aktuelleAbzuegeNachNettolohn over the same two dates as
     * alterNettolohn.
     */
    @Override
    public BigDecimal alteAbzuegeNachNettolohn() throws BusinessDomainException {
        final ValuePosition[] vpArray = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(),
            CategoryEnum.CE_SYS_Abzug_nach_Nettolohn, DateHelper.getFirstDayOfMonth(DateHelper
                .yesterday(mCalculationCase.getEffectiveFrom())), mValuePosition.getValidFrom());
        BigDecimal result = BigDecimal.valueOf(0, 2);

        for (ValuePosition element : vpArray) {

            // Every result is added except those of the listed keys, which the empty case block
            // skips.
            switch (element.getValueType().getValueTypeKey()) {

            case 795064:
            case 795065:
            case 795074:
            case 795084:
            case 795094:
            case 795554:
            case 861114:
            case 862114:
            case 863114:
            case 863124:
            case 863134:
            case 863144:
            case 863154:
            case 863164:
            case 880000:
            case 889991:
                break;

            default:
                result = result.add(element.getResult());
                break;
            }
        }

        return result;
    }

    /**
     * History sum for category CE_SYS_Bezug_nach_Nettolohn with the same date bounds as
     * aktuelleAbzuegeNachNettolohn.
     */
    @Override
    public BigDecimal aktuelleBezuegeNachNettolohn() throws BusinessDomainException {

        final ValuePosition[] vpArray = getValuePositionHistory().getItemsInside(
            CategoryEnum.CE_SYS_Bezug_nach_Nettolohn, mCalculationCase.getEffectiveFrom(),
            mValuePosition.getValidFrom());
        BigDecimal result = BigDecimal.valueOf(0, 2);

        for (ValuePosition element : vpArray) {
            result = result.add(element.getResult());
        }

        return result;
    }

    /**
     * Database sum for category CE_SYS_Bezug_nach_Nettolohn, skipping the listed keys and adding
     * every other result.
     */
    @Override
    public BigDecimal alteBezuegeNachNettolohn() throws BusinessDomainException {
        final ValuePosition[] vpArray = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(),
            CategoryEnum.CE_SYS_Bezug_nach_Nettolohn, DateHelper.getFirstDayOfMonth(DateHelper
                .yesterday(mCalculationCase.getEffectiveFrom())), mValuePosition.getValidFrom());
        BigDecimal result = BigDecimal.valueOf(0, 2);

        for (ValuePosition element : vpArray) {

            switch (element.getValueType().getValueTypeKey()) {

            case 795062:
            case 795063:
            case 795072:
            case 795082:
            case 795092:
            case 795552:
            case 861112:
            case 862112:
            case 863112:
            case 863122:
            case 863132:
            case 863142:
            case 863152:
            case 863162:
            case 882110:
                break;

            default:
                result = result.add(element.getResult());
                break;
            }
        }

        return result;
    }

    /**
     * Returns the result of the 770090 position sharing this genesis. When the history lookup
     * raises its history exception for a missing entry, the method returns 0.00; any other
     * business exception propagates.
     */
    @Override
    public BigDecimal kvEntgeltFKV257() throws BusinessDomainException {
        try {
            return getValuePositionHistory().getItem(770090,
                mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom(),
                mValuePosition.getGenesisOfParentObjects()).getResult();
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                return BigDecimal.valueOf(0, 2);
            }
            throw e;
        }
    }

    /**
     * Same pattern for value type 770190.
     */
    @Override
    public BigDecimal kvEntgeltPKV257() throws BusinessDomainException {
        try {
            return getValuePositionHistory().getItem(770190,
                mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom(),
                mValuePosition.getGenesisOfParentObjects()).getResult();
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                return BigDecimal.valueOf(0, 2);
            }
            throw e;
        }
    }

    /**
     * Same pattern for value type 771090. Here the history is fetched from the calculation case
     * directly, not through the cached field.
     */
    @Override
    public BigDecimal pvEntgeltFPV61() throws BusinessDomainException {
        try {
            return mCalculationCase.getValuePositionHistory().getItem(
                771090,
                mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom(),
                mValuePosition.getGenesisOfParentObjects()).getResult();
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                return BigDecimal.valueOf(0, 2);
            }
            throw e;
        }
    }

    /**
     * Same pattern for value type 771190, again read straight from the calculation case's history.
     */
    @Override
    public BigDecimal pvEntgeltPPV61() throws BusinessDomainException {
        try {
            return mCalculationCase.getValuePositionHistory().getItem(
                771190,
                mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom(),
                mValuePosition.getGenesisOfParentObjects()).getResult();
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                return BigDecimal.valueOf(0, 2);
            }
            throw e;
        }
    }

    // W E R T P O S I T I O N E N
    @Override
    public void addNeueWertPosition(final int valueTypeNumber, final BigDecimal percentage,
        final BigDecimal performanceFactor, final BigDecimal factor1, final BigDecimal factor2,
        final BigDecimal result, final boolean onetimecreate, final PersistentObject genesis) throws
        BusinessDomainException {
        // Adds an amount under valueTypeNumber for the given genesis. When onetimecreate is set or
        // the type requires one-time creation per calculation case, the existing position at the
        // wrapped position's dates is looked up and the amount is added to it. Otherwise a new
        // position is created. A lookup that raises the history exception also leads to creation.
        final ValueType vt = ValueType.getValueType(valueTypeNumber);

        try {
            // The type's foundation is read at the wrapped position's effective and valid dates,
            // not at the genesis's dates.
            final ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom()).getValueTypeFoundation();

            if (onetimecreate) {

                if (mFoundation.getOneTimeCreateForCalculationCase()) {

                    // Category 15 positions are looked up by the passed genesis, so each genesis
                    // keeps its own accumulating position, and the amount is always added.
                    if (mFoundation.getGeneral().getCategory().value() == 15) {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom(),
                            genesis);
                        oldVP.setResult(oldVP.getResult().add(result));
                    } else {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom());

                        // For other categories the amount is added only when the type's
                        // totals-formation flag is set or the key is below 100000; e.g. key 99997
                        // always accumulates, while a key of 200000 without totals formation
                        // leaves the old result unchanged and drops the new amount.
                        if ((oldVP.getValueType()
                            .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                            .getResult().getSpecification().getTotalsFormation()) || valueTypeNumber < 100000) {
                            oldVP.setResult(oldVP.getResult().add(result));
                        }
                    }
                } else {
                    // Without the type's one-time flag, onetimecreate still forces a lookup by key
                    // and dates alone, ignoring the genesis.
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition.getEffectiveFrom(),
                        mValuePosition.getValidFrom());

                    if (oldVP.getValueType()
                        .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                        .getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000) {
                        oldVP.setResult(oldVP.getResult().add(result));
                    }
                }
            } else {

                if (mFoundation.getOneTimeCreateForCalculationCase()) {

                    if (mFoundation.getGeneral().getCategory().value() == 15) {
                        // Unlike the onetimecreate branch above, this category 15 lookup uses the
                        // wrapped position's own genesis, not the genesis argument.
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom(),
                            mValuePosition
                                .getGenesisOfParentObjects());
                        oldVP.setResult(oldVP.getResult().add(result));
                    } else {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom());

                        if ((oldVP.getValueType()
                            .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                            .getResult().getSpecification().getTotalsFormation()) || valueTypeNumber < 100000) {
                            oldVP.setResult(oldVP.getResult().add(result));
                        }
                    }
                } else {
                    // Neither flag applies, so a new position is created without checking for an
                    // existing one; when create returns null, nothing is added.
                    final ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1,
                        factor2, result);

                    if (newVP != null) {
                        newVP.setGenesisOfParentObjects(genesis);

                        // Parent choice: for a wrapped position with a key below 100000 the
                        // genesis becomes the new position's parent, otherwise the wrapped
                        // position does, e.g. a wrapped 700100 position becomes the parent of what
                        // it creates.
                        if (mValuePosition.getValueType().getValueTypeKey() < 100000) {
                            newVP.setParentObject(genesis);
                        } else {
                            newVP.setParentObject(mValuePosition);
                        }

                        // Re-sorting after each insertion puts the history in order again before
                        // any index-based query such as getIndex or getNextItemWithSameValuetype.
                        getValuePositionHistory().addItem(newVP);
                        mCalculationCase.getValuePositionHistory().sort();
                    }
                }
            }
        } catch (BusinessDomainException e) {
            // Only the history's not-found exception leads to creation; in this path the parent is
            // always the genesis, whatever the wrapped position's key. Any other business
            // exception is rethrown.
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                final ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2,
                    result);

                if (newVP != null) {
                    newVP.setGenesisOfParentObjects(genesis);
                    newVP.setParentObject(genesis);
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
            } else {
                throw e;
            }
        }
    }

    /**
     * Variant without the onetimecreate and genesis arguments: the type's one-time flag alone
     * decides between adding to an existing position and creating. Category 15 lookups use the
     * wrapped position's genesis.
     */
    @Override
    public void addNeueWertPosition(final int valueTypeNumber, final BigDecimal result, final boolean summierung)
        throws BusinessDomainException {
        final ValueType vt = ValueType.getValueType(valueTypeNumber);

        try {
            final ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom()).getValueTypeFoundation();

            if (mFoundation.getOneTimeCreateForCalculationCase()) {

                if (mFoundation.getGeneral().getCategory().value() == 15) {
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition
                            .getEffectiveFrom(),
                        mValuePosition
                            .getValidFrom(),
                        mValuePosition
                            .getGenesisOfParentObjects());
                    oldVP.setResult(oldVP.getResult().add(result));
                } else {
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition
                            .getEffectiveFrom(),
                        mValuePosition
                            .getValidFrom());

                    if ((oldVP.getValueType()
                        .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                        .getResult().getSpecification().getTotalsFormation()) || (valueTypeNumber < 100000)) {

                        // In the non-15 path the amount is added only when summierung is true as
                        // well; category 15 adds regardless of summierung.
                        if (summierung) {
                            oldVP.setResult(oldVP.getResult().add(result));
                        }
                    }
                }
            } else {
                // This method sets neither parent nor genesis on the positions it creates.
                final ValuePosition newVP = mValuePosition.create(vt, result);

                if (newVP != null) {
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
            }
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                final ValuePosition newVP = mValuePosition.create(vt, result);

                if (newVP != null) {
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
            } else {
                throw e;
            }
        }
    }

    /**
     * Same decision tree as the genesis variant, but all category 15 lookups use the wrapped
     * position's own genesis and created positions get no parent or genesis set here.
     */
    @Override
    public void addNeueWertPosition(final int valueTypeNumber, final BigDecimal percentage,
        final BigDecimal performanceFactor, final BigDecimal factor1, final BigDecimal factor2,
        final BigDecimal result, final boolean onetimecreate) throws BusinessDomainException {
        final ValueType vt = ValueType.getValueType(valueTypeNumber);

        // Unlike the other variants, a value type number with no ValueType fails early with the
        // missing-value-type exception.
        if (vt == null) {
            throw EvaluationExceptionMapper.makeMissingValueTypeDomaineException(valueTypeNumber);
        }

        try {
            final ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom()).getValueTypeFoundation();

            if (onetimecreate) {

                if (mFoundation.getOneTimeCreateForCalculationCase()) {

                    if (mFoundation.getGeneral().getCategory().value() == 15) {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom(),
                            mValuePosition
                                .getGenesisOfParentObjects());
                        oldVP.setResult(oldVP.getResult().add(result));
                    } else {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom());

                        if ((oldVP.getValueType()
                            .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                            .getResult().getSpecification().getTotalsFormation()) || valueTypeNumber < 100000) {
                            oldVP.setResult(oldVP.getResult().add(result));
                        }
                    }
                } else {
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition.getEffectiveFrom(),
                        mValuePosition.getValidFrom());

                    if ((oldVP.getValueType()
                        .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                        .getResult().getSpecification().getTotalsFormation()) || (valueTypeNumber < 100000)) {
                        oldVP.setResult(oldVP.getResult().add(result));
                    }
                }
            } else {

                if (mFoundation.getOneTimeCreateForCalculationCase()) {

                    if (mFoundation.getGeneral().getCategory().value() == 15) {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom(),
                            mValuePosition
                                .getGenesisOfParentObjects());
                        oldVP.setResult(oldVP.getResult().add(result));
                    } else {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom());

                        if ((oldVP.getValueType()
                            .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                            .getResult().getSpecification().getTotalsFormation()) || valueTypeNumber < 100000) {
                            oldVP.setResult(oldVP.getResult().add(result));
                            // Only this branch also clears the evaluate-complete flag of the
                            // updated position.
                            oldVP.setEvaluateComplete(false);
                        }
                    }
                } else {
                    final ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1,
                        factor2, result);

                    if (newVP != null) {
                        getValuePositionHistory().addItem(newVP);
                        mCalculationCase.getValuePositionHistory().sort();
                    }
                }
            }
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                final ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2,
                    result);

                if (newVP != null) {
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
            } else {
                throw e;
            }
        }
    }

    /**
     * Same decision tree as the previous variant without the null check. Only newly created
     * positions receive the five persistent buffers; an existing position that gets the amount
     * added keeps its own buffers.
     */
    @Override
    public void addNeueWertPosition(final int valueTypeNumber, final BigDecimal percentage,
        final BigDecimal performanceFactor, final BigDecimal factor1, final BigDecimal factor2,
        final BigDecimal result, final boolean onetimecreate, final BigDecimal persistentBuffer1,
        final BigDecimal persistentBuffer2, final BigDecimal persistentBuffer3, final BigDecimal persistentBuffer4,
        final BigDecimal persistentBuffer5) throws BusinessDomainException {
        final ValueType vt = ValueType.getValueType(valueTypeNumber);

        try {
            final ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom()).getValueTypeFoundation();

            if (onetimecreate) {

                if (mFoundation.getOneTimeCreateForCalculationCase()) {

                    if (mFoundation.getGeneral().getCategory().value() == 15) {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom(),
                            mValuePosition
                                .getGenesisOfParentObjects());
                        oldVP.setResult(oldVP.getResult().add(result));
                    } else {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom());

                        if ((oldVP.getValueType()
                            .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                            .getResult().getSpecification().getTotalsFormation()) || valueTypeNumber < 100000) {
                            oldVP.setResult(oldVP.getResult().add(result));
                        }
                    }
                } else {
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition.getEffectiveFrom(),
                        mValuePosition.getValidFrom());

                    if (oldVP.getValueType()
                        .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                        .getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000) {
                        oldVP.setResult(oldVP.getResult().add(result));
                    }
                }
            } else {

                if (mFoundation.getOneTimeCreateForCalculationCase()) {

                    if (mFoundation.getGeneral().getCategory().value() == 15) {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom(),
                            mValuePosition
                                .getGenesisOfParentObjects());
                        oldVP.setResult(oldVP.getResult().add(result));
                    } else {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom());

                        if ((oldVP.getValueType()
                            .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                            .getResult().getSpecification().getTotalsFormation()) || valueTypeNumber < 100000) {
                            oldVP.setResult(oldVP.getResult().add(result));
                        }
                    }
                } else {
                    final ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1,
                        factor2, result);

                    if (newVP != null) {
                        newVP.setPersistentBuffer1(persistentBuffer1);
                        newVP.setPersistentBuffer2(persistentBuffer2);
                        newVP.setPersistentBuffer3(persistentBuffer3);
                        newVP.setPersistentBuffer4(persistentBuffer4);
                        newVP.setPersistentBuffer5(persistentBuffer5);
                        getValuePositionHistory().addItem(newVP);
                        mCalculationCase.getValuePositionHistory().sort();
                    }
                }
            }
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                final ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2,
                    result);

                if (newVP != null) {
                    newVP.setPersistentBuffer1(persistentBuffer1);
                    newVP.setPersistentBuffer2(persistentBuffer2);
                    newVP.setPersistentBuffer3(persistentBuffer3);
                    newVP.setPersistentBuffer4(persistentBuffer4);
                    newVP.setPersistentBuffer5(persistentBuffer5);
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
            } else {
                throw e;
            }
        }
    }

    /**
     * Delegates with zero for all five buffers and for bufferResult.
     */
    @Override
    public void addNeueWertPositionMitGleichemParent(final int valueTypeNumber, final BigDecimal percentage,
        final BigDecimal performanceFactor, final BigDecimal factor1, final BigDecimal factor2,
        final BigDecimal result, final boolean onetimecreate) throws BusinessDomainException {
        addNeueWertPositionMitGleichemParent(valueTypeNumber, percentage, performanceFactor, factor1, factor2, result,
            onetimecreate, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
            BigDecimal.ZERO);
    }

    /**
     * Delegates with zero buffers and the given bufferResult.
     */
    @Override
    public void addNeueWertPositionMitGleichemParent(final int valueTypeNumber, final BigDecimal percentage,
        final BigDecimal performanceFactor, final BigDecimal factor1, final BigDecimal factor2,
        final BigDecimal result, final boolean onetimecreate, final BigDecimal bufferResult)
        throws BusinessDomainException {

        addNeueWertPositionMitGleichemParent(valueTypeNumber, percentage, performanceFactor, factor1, factor2, result,
            onetimecreate, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
            bufferResult);
    }

    /**
     * Delegates with the given buffers and a zero bufferResult.
     */
    @Override
    public void addNeueWertPositionMitGleichemParent(final int valueTypeNumber, final BigDecimal percentage,
        final BigDecimal performanceFactor, final BigDecimal factor1, final BigDecimal factor2,
        final BigDecimal result, final boolean onetimecreate, final BigDecimal persistentBuffer1,
        final BigDecimal persistentBuffer2, final BigDecimal persistentBuffer3, final BigDecimal persistentBuffer4,
        final BigDecimal persistentBuffer5) throws BusinessDomainException {

        addNeueWertPositionMitGleichemParent(valueTypeNumber, percentage, performanceFactor, factor1, factor2, result,
            onetimecreate, persistentBuffer1, persistentBuffer2, persistentBuffer3, persistentBuffer4,
            persistentBuffer5, BigDecimal.ZERO);
    }

    /**
     * Core of the MitGleichemParent overloads. Accumulation works as in the other variants, except
     * that the non-15 paths add only when totals formation is set, with no below-100000 exception.
     * A new position, created directly or after a not-found lookup, takes the wrapped position's
     * parent and receives the buffers and bufferResult.
     */
    private void addNeueWertPositionMitGleichemParent(final int valueTypeNumber, final BigDecimal percentage,
        final BigDecimal performanceFactor, final BigDecimal factor1, final BigDecimal factor2,
        final BigDecimal result, final boolean onetimecreate, final BigDecimal persistentBuffer1,
        final BigDecimal persistentBuffer2, final BigDecimal persistentBuffer3, final BigDecimal persistentBuffer4,
        final BigDecimal persistentBuffer5, final BigDecimal bufferResult) throws BusinessDomainException {
        final ValueType vt = ValueType.getValueType(valueTypeNumber);

        try {
            final ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom()).getValueTypeFoundation();

            if (onetimecreate) {

                if (mFoundation.getOneTimeCreateForCalculationCase()) {

                    if (mFoundation.getGeneral().getCategory().value() == 15) {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom(),
                            mValuePosition
                                .getGenesisOfParentObjects());
                        oldVP.setResult(oldVP.getResult().add(result));
                    } else {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom());

                        if (oldVP.getValueType()
                            .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                            .getResult().getSpecification().getTotalsFormation()) {
                            oldVP.setResult(oldVP.getResult().add(result));
                        }
                    }
                } else {
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition.getEffectiveFrom(),
                        mValuePosition.getValidFrom());

                    if (oldVP.getValueType()
                        .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                        .getResult().getSpecification().getTotalsFormation()) {
                        oldVP.setResult(oldVP.getResult().add(result));
                    }
                }
            } else {

                if (mFoundation.getOneTimeCreateForCalculationCase()) {

                    if (mFoundation.getGeneral().getCategory().value() == 15) {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom(),
                            mValuePosition
                                .getGenesisOfParentObjects());
                        oldVP.setResult(oldVP.getResult().add(result));
                    } else {
                        final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                            mValuePosition
                                .getEffectiveFrom(),
                            mValuePosition
                                .getValidFrom());

                        if (oldVP.getValueType()
                            .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                            .getResult().getSpecification().getTotalsFormation()) {
                            oldVP.setResult(oldVP.getResult().add(result));
                        }
                    }
                } else {
                    final ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1,
                        factor2, result);

                    if (newVP != null) {
                        newVP.setParentObject(mValuePosition.getParentObject());
                        newVP.setPersistentBuffer1(persistentBuffer1);
                        newVP.setPersistentBuffer2(persistentBuffer2);
                        newVP.setPersistentBuffer3(persistentBuffer3);
                        newVP.setPersistentBuffer4(persistentBuffer4);
                        newVP.setPersistentBuffer5(persistentBuffer5);
                        newVP.setBufferResult(bufferResult);
                        getValuePositionHistory().addItem(newVP);
                        mCalculationCase.getValuePositionHistory().sort();
                    }
                }
            }
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                final ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2,
                    result);

                if (newVP != null) {
                    newVP.setParentObject(mValuePosition.getParentObject());
                    newVP.setPersistentBuffer1(persistentBuffer1);
                    newVP.setPersistentBuffer2(persistentBuffer2);
                    newVP.setPersistentBuffer3(persistentBuffer3);
                    newVP.setPersistentBuffer4(persistentBuffer4);
                    newVP.setPersistentBuffer5(persistentBuffer5);
                    newVP.setBufferResult(bufferResult);
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
            } else {
                throw e;
            }
        }
    }

    /**
     * Creates a position unconditionally, with no lookup for an existing one, and overwrites its
     * four dates with the given ones before adding it to the history.
     */
    @Override
    public void addNeueWertPositionNurMaerzklausel(final int valueTypeNumber, final Date effectiveFrom,
        final Date effectiveUntil, final Date validFrom, final Date validUntil, final BigDecimal result)
        throws BusinessDomainException {
        final ValueType vt = ValueType.getValueType(valueTypeNumber);
        final ValuePosition newVP = mValuePosition.create(vt, result);

        if (newVP != null) {
            newVP.setEffectiveFrom(effectiveFrom);
            newVP.setEffectiveUntil(effectiveUntil);
            newVP.setValidFrom(validFrom);
            newVP.setValidUntil(validUntil);
            getValuePositionHistory().addItem(newVP);
            mCalculationCase.getValuePositionHistory().sort();
        }
    }

    /**
     * Shortest variant: the type's one-time flag decides. Category 15 adds to the position sharing
     * the wrapped position's genesis, other categories add only under totals formation or a key
     * below 100000. Otherwise create(vt, result) builds a new position.
     */
    @Override
    public void addNeueWertPosition(final int valueTypeNumber, final BigDecimal result) throws BusinessDomainException {
        final ValueType vt = ValueType.getValueType(valueTypeNumber);

        try {
            final ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom()).getValueTypeFoundation();

            if (mFoundation.getOneTimeCreateForCalculationCase()) {

                if (mFoundation.getGeneral().getCategory().value() == 15) {
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition
                            .getEffectiveFrom(),
                        mValuePosition
                            .getValidFrom(),
                        mValuePosition
                            .getGenesisOfParentObjects());
                    oldVP.setResult(oldVP.getResult().add(result));
                } else {
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition
                            .getEffectiveFrom(),
                        mValuePosition
                            .getValidFrom());

                    if ((oldVP.getValueType()
                        .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                        .getResult().getSpecification().getTotalsFormation()) || valueTypeNumber < 100000) {
                        oldVP.setResult(oldVP.getResult().add(result));
                    }
                }
            } else {
                final ValuePosition newVP = mValuePosition.create(vt, result);

                if (newVP != null) {
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
            }
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                final ValuePosition newVP = mValuePosition.create(vt, result);

                if (newVP != null) {
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
            } else {
                throw e;
            }
        }
    }

    /**
     * In the one-time path the given dates are ignored and the wrapped position's dates are used.
     * Otherwise the given dates only drive an existence check by genesis: an existing position is
     * left unchanged, and a new one is created only when the check raises the not-found exception.
     * That new position comes from create(vt, result) and does not get the given dates set.
     */
    @Override
    public void addNeueWertPosition(final int valueTypeNumber, final BigDecimal result, final Date effectiveFrom,
        final Date validFrom) throws BusinessDomainException {
        final ValueType vt = ValueType.getValueType(valueTypeNumber);

        try {
            final ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom()).getValueTypeFoundation();

            if (mFoundation.getOneTimeCreateForCalculationCase()) {

                if (mFoundation.getGeneral().getCategory().value() == 15) {
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition
                            .getEffectiveFrom(),
                        mValuePosition
                            .getValidFrom(),
                        mValuePosition
                            .getGenesisOfParentObjects());
                    oldVP.setResult(oldVP.getResult().add(result));
                } else {
                    final ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                        mValuePosition
                            .getEffectiveFrom(),
                        mValuePosition
                            .getValidFrom());

                    if ((oldVP.getValueType()
                        .getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
                        .getResult().getSpecification().getTotalsFormation()) || valueTypeNumber < 100000) {
                        oldVP.setResult(oldVP.getResult().add(result));
                    }
                }
            } else {
                // Lookup only; a missing entry leads to creation in the catch block
                getValuePositionHistory().getItem(valueTypeNumber,
                    effectiveFrom, validFrom, mValuePosition
                        .getGenesisOfParentObjects());
            }
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                final ValuePosition newVP = mValuePosition.create(vt, result);

                if (newVP != null) {
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
            } else {
                throw e;
            }
        }
    }

    /**
     * Adds the same result under each listed type in order through the two-argument variant; an
     * empty array does nothing.
     */
    @Override
    public void addNeueWertPosition(final int[] valuetypes, final BigDecimal result) throws
        BusinessDomainException {

        for (int valuetype : valuetypes) {
            this.addNeueWertPosition(valuetype, result);
        }
    }

    /**
     * Removes every history position of the type that matches the wrapped position's effectiveFrom
     * and its validFrom to validUntil range; nothing happens when none match.
     */
    @Override
    public void loescheWertPositionenImMonat(final int valueTypeNumber) throws BusinessDomainException {
        final ValuePosition[] toRemove = getValuePositionHistory().getItems(valueTypeNumber,
            mValuePosition.getEffectiveFrom(),
            mValuePosition.getValidFrom(), mValuePosition.getValidUntil());

        for (ValuePosition element : toRemove) {
            getValuePositionHistory().removeItem(element);
        }
    }

    /**
     * Removes the given position from the history only; its related positions stay.
     */
    @Override
    public void loescheWertPosition(final ValuePosition toRemove) throws BusinessDomainException {
        getValuePositionHistory().removeItem(toRemove);
    }

    /**
     * Removes the position of that type sharing the wrapped position's genesis. The not-found
     * history exception is swallowed, so deleting a type that is absent does nothing.
     */
    @Override
    public void loescheWertPosition(final int valueTypeNumber) throws BusinessDomainException {
        try {
            final ValuePosition toRemove = getValuePositionHistory().getItem(valueTypeNumber,
                mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom(),
                mValuePosition.getGenesisOfParentObjects());

            getValuePositionHistory().removeItem(toRemove);
        } catch (BusinessDomainException e) {
            if (!FrameWorkExceptionMapper.isHistoryException(e)) {
                throw e;
            } // else nichts machen
        }
    }

    /**
     * Deletes each listed type in turn; missing types are skipped as in the single-type variant.
     */
    @Override
    public void loescheWertPosition(final int... valuetypes) throws BusinessDomainException {

        for (int valuetype : valuetypes) {
            this.loescheWertPosition(valuetype);
        }
    }

    // A U S W E R T U N G

    /*
     * KV-Tage des aktuellen Datensatzes
     */
    @Override
    public int kvTage() throws BusinessDomainException {
        // Reads the 130590 position of this genesis and truncates its result with intValue, e.g.
        // 29.6 becomes 29; a missing position gives 0.
        try {
            return getValuePositionHistory().getItem(130590,
                mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom(),
                mValuePosition.getGenesisOfParentObjects()).getResult().intValue();
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                return 0;
            }
            throw e;
        }
    }

    /**
     * Runs ErmittlungSVTage on every call and returns the buffer that formula leaves in the
     * calculation case, so nothing is cached here.
     */
    @Override
    public BigDecimal svTage() throws BusinessDomainException {
        final EvaluationFormula ef = new ErmittlungSVTage();
        ef.evaluate(mValuePosition, mCalculationCase);
        return mCalculationCase.getBufferSIDays();
    }

    /*
     * SV-Tage; im Abrechnungsmonat abzueglich der Unterbrechungstage
     */
    @Override
    public BigDecimal svTageLfd() throws BusinessDomainException {
        // Inside the case's accounting month, stored SV days are reused when the case marks them
        // as evaluated; otherwise the formula runs and its buffer is used. In both paths
        // interruption days are subtracted only when they are marked as evaluated, e.g. 30 - 4 =
        // 26. Outside that month the formula always runs and the buffer is returned unchanged.
        if (DateHelper.between(gueltigAb(), DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom()),
            DateHelper.getLastDayOfMonth(mCalculationCase.getValidFrom()))) {

            if (!mCalculationCase.isSVTageEvaluate()) {
                final EvaluationFormula ef = new ErmittlungSVTage();
                ef.evaluate(mValuePosition, mCalculationCase);

                if (mCalculationCase.isSVTageUnterbrechungEvaluated()) {
                    return mCalculationCase.getBufferSIDays().subtract(mCalculationCase.getSVTageUnterbrechung());
                }
                return mCalculationCase.getBufferSIDays();
            }
            if (mCalculationCase.isSVTageUnterbrechungEvaluated()) {
                return mCalculationCase.getSVTage().subtract(mCalculationCase.getSVTageUnterbrechung());
            }
            return mCalculationCase.getSVTage();
        }
        final EvaluationFormula ef = new ErmittlungSVTage();
        ef.evaluate(mValuePosition, mCalculationCase);
        return mCalculationCase.getBufferSIDays();
    }

    /*
     * Steuertage
     */
    @Override
    public BigDecimal steuerTage() throws BusinessDomainException {
        // Runs ErmittlungSteuerTage and returns its buffer only while the case does not mark tax
        // days as evaluated; after that the stored getSteuerTage value is returned.
        if (!mCalculationCase.isSteuerTageEvaluate()) {
            final EvaluationFormula ef = new ErmittlungSteuerTage();
            ef.evaluate(mValuePosition, mCalculationCase);
            return mCalculationCase.getBufferTaxDays();
        }
        return mCalculationCase.getSteuerTage();
    }

    /**
     * SV days count for KV only when marbBgrKv is non-zero; otherwise zero.
     */
    @Override
    public BigDecimal kvTageMarb() throws BusinessDomainException {
        if (mEeLib.marbBgrKv() != 0) {
            return svTage();
        }
        return BigDecimal.valueOf(0);
    }

    /**
     * The running variant returns svTageLfd when marbBgrKv is non-zero and plain svTage otherwise,
     * not zero. pvTageMarbLfd and insGTageMarbLfd follow the same scheme, while avTageMarbLfd
     * returns zero.
     */
    @Override
    public BigDecimal kvTageMarbLfd() throws BusinessDomainException {
        if (mEeLib.marbBgrKv() != 0) {
            return svTageLfd();
        }
        return svTage();
    }

    /**
     * When marbBgrRv is zero, days still count for marbVersorgungsart values 1, 2 and 3; any other
     * value leaves zero.
     */
    @Override
    public BigDecimal rvTageMarb() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;

        if (mEeLib.marbBgrRv() != 0) {
            result = svTage();
        } else {

            switch (mEeLib.marbVersorgungsart().value()) {
            case 1:
            case 2:
            case 3:
                result = svTage();
                break;
            }
        }
        return result;
    }

    /**
     * Same rule as rvTageMarb, with the running svTageLfd in place of svTage.
     */
    @Override
    public BigDecimal rvTageMarbLfd() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;

        if (mEeLib.marbBgrRv() != 0) {
            result = svTageLfd();
        } else {

            switch (mEeLib.marbVersorgungsart().value()) {
            case 1:
            case 2:
            case 3:
                result = svTageLfd();
                break;
            }
        }
        return result;
    }

    /**
     * SV days count for AV only when marbBgrAv is non-zero; otherwise zero.
     */
    @Override
    public BigDecimal avTageMarb() throws BusinessDomainException {
        if (mEeLib.marbBgrAv() != 0) {
            return svTage();
        }
        return BigDecimal.valueOf(0);
    }

    @Override
    public BigDecimal avTageMarbLfd() throws BusinessDomainException {
        if (mEeLib.marbBgrAv() != 0) {
            return svTageLfd();
        }
        return BigDecimal.valueOf(0);
    }

    /**
     * SV days count for PV only when marbBgrPv is non-zero; otherwise zero.
     */
    @Override
    public BigDecimal pvTageMarb() throws BusinessDomainException {
        if (mEeLib.marbBgrPv() != 0) {
            return svTage();
        }
        return BigDecimal.valueOf(0);
    }

    @Override
    public BigDecimal pvTageMarbLfd() throws BusinessDomainException {
        if (mEeLib.marbBgrPv() != 0) {
            return svTageLfd();
        }
        return svTage();
    }

    /**
     * InsG uses the boolean isMarbInsGPflichtig instead of a numeric group value.
     */
    @Override
    public BigDecimal insGTageMarb() throws BusinessDomainException {
        if (mEeLib.isMarbInsGPflichtig()) {
            return svTage();
        }
        return BigDecimal.valueOf(0);
    }

    @Override
    public BigDecimal insGTageMarbLfd() throws BusinessDomainException {
        if (mEeLib.isMarbInsGPflichtig()) {
            return svTageLfd();
        }
        return svTage();
    }

    /**
     * Walks the months from 1 January of the validFrom year up to, but not including, the current
     * month. In each month where isContributoryHI holds, it adds factor1 of the 321590 positions,
     * then adds the current svTage(); e.g. validFrom in April checks January, February and March.
     */
    public BigDecimal sammleKVTageFuerEGA() throws BusinessDomainException {
        BigDecimal svTage = BigDecimal.ZERO;

        Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

        // The before() test against the first of the current month leaves that month out; the
        // svTage() added at the end covers it.
        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()))) {

            if (mValuePosition.getEmployee().isContributoryHI(mValuePosition.getEffectiveFrom(), suchDatum)) {

                final ValuePosition[] vpArray = getValuePositions(suchDatum, 321590);

                for (ValuePosition element : vpArray) {
                    svTage = svTage.add(element.getFactor1());
                }
            }
            // Steps to the first day of the next month by taking the month's last day plus one.
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }

        return svTage.add(svTage());
    }

    /**
     * Same walk with isContributoryPI and value type 327590.
     */
    public BigDecimal sammleRVTageFuerEGA() throws BusinessDomainException {
        BigDecimal svTage = BigDecimal.ZERO;

        Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()))) {

            if (mValuePosition.getEmployee().isContributoryPI(mValuePosition.getEffectiveFrom(), suchDatum)) {

                final ValuePosition[] vpArray = getValuePositions(suchDatum, 327590);

                for (ValuePosition element : vpArray) {
                    svTage = svTage.add(element.getFactor1());
                }
            }
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }

        return svTage.add(svTage());
    }

    /**
     * Same walk with isContributoryUI and value type 333590.
     */
    public BigDecimal sammleAVTageFuerEGA() throws BusinessDomainException {
        BigDecimal svTage = BigDecimal.ZERO;

        Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()))) {

            if (mValuePosition.getEmployee().isContributoryUI(mValuePosition.getEffectiveFrom(), suchDatum)) {

                final ValuePosition[] vpArray = getValuePositions(suchDatum, 333590);

                for (ValuePosition element : vpArray) {
                    svTage = svTage.add(element.getFactor1());
                }
            }
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }

        return svTage.add(svTage());
    }

    /**
     * Same walk with isContributoryNI and value type 339590.
     */
    public BigDecimal sammlePVTageFuerEGA() throws BusinessDomainException {
        BigDecimal svTage = BigDecimal.ZERO;

        Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()))) {

            if (mValuePosition.getEmployee().isContributoryNI(mValuePosition.getEffectiveFrom(), suchDatum)) {

                final ValuePosition[] vpArray = getValuePositions(suchDatum, 339590);

                for (ValuePosition element : vpArray) {
                    svTage = svTage.add(element.getFactor1());
                }
            }
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }

        return svTage.add(svTage());
    }

    /**
     * Same walk with value type 365590, gated by isContributoryNI.
     */
    public BigDecimal sammleInsGTageFuerEGA() throws BusinessDomainException {
        BigDecimal svTage = BigDecimal.ZERO;

        Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()))) {

            if (mValuePosition.getEmployee().isContributoryNI(mValuePosition.getEffectiveFrom(), suchDatum)) {

                final ValuePosition[] vpArray = getValuePositions(suchDatum, 365590);

                for (ValuePosition element : vpArray) {
                    svTage = svTage.add(element.getFactor1());
                }
            }
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }

        return svTage.add(svTage());
    }

    /**
     * Same walk with isContributory and value type 130590; summeSVTageFuerEGA builds on it.
     */
    public BigDecimal sammleSVTageFuerEGA() throws BusinessDomainException {
        BigDecimal svTage = BigDecimal.ZERO;

        Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()))) {

            if (mValuePosition.getEmployee().isContributory(mValuePosition.getEffectiveFrom(), suchDatum)) {

                final ValuePosition[] vpArray = getValuePositions(suchDatum, 130590);

                for (ValuePosition element : vpArray) {
                    svTage = svTage.add(element.getFactor1());
                }
            }
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }

        return svTage.add(svTage());
    }

    /**
     * Month query for one value type in the wrapped position's effective range via the
     * history-or-database lookup; if the history has any item in that month, only the history is
     * searched.
     */
    private ValuePosition[] getValuePositions(final Date suchDatum, final int vtNumber) throws BusinessDomainException {
        final ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
            mValuePosition.getEffectiveUntil(), suchDatum,
            DateHelper.getLastDayOfMonth(suchDatum), ValueTypeHelper.getValueTypes(new int[] { vtNumber }));
        return vpArray;
    }

    /**
     * Each summe* and aufgelBbg* getter runs ermittleJahreswerteSv on first use. The
     * beitragspflichtig value of that first call fixes all ten totals, so later calls with the
     * other value return the same cached numbers.
     */
    @Override
    public BigDecimal summeKVTageFuerEGA(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufeneKvTage;
    }

    @Override
    public BigDecimal aufgelBbgKv(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufeneBbgKv;
    }

    @Override
    public BigDecimal summeRVTageFuerEGA(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufeneRvTage;
    }

    @Override
    public BigDecimal aufgelBbgRv(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufeneBbgRv;
    }

    @Override
    public BigDecimal summeInsGTageFuerEGA(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufeneInsGTage;
    }

    @Override
    public BigDecimal aufgelBbgInsG(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufeneBbgInsG;
    }

    @Override
    public BigDecimal summeAVTageFuerEGA(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufeneAvTage;
    }

    @Override
    public BigDecimal aufgelBbgAv(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufeneBbgAv;
    }

    @Override
    public BigDecimal summePVTageFuerEGA(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufenePvTage;
    }

    @Override
    public BigDecimal aufgelBbgPv(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            ermittleJahreswerteSv(beitragspflichtig);
        }

        return aufgelaufeneBbgPv;
    }

    /**
     * Adds the employee's carried-forward SV days at gueltigAb to the monthly walk of
     * sammleSVTageFuerEGA; it does not use the cached year totals.
     */
    @Override
    public BigDecimal summeSVTageFuerEGA() throws BusinessDomainException {
        return sammleSVTageFuerEGA().add(mEeLib.vortragSozialVersicherungSVTage(gueltigAb()));
    }

    /**
     * Getter and setter pairs for the evaluate flags of factor 1, factor 2 and result on the
     * wrapped position.
     */
    @Override
    public void faktor1Bewerten(final boolean bool) throws BusinessDomainException {
        mValuePosition.setEvaluateFactor1(bool);
    }

    @Override
    public boolean faktor1Bewerten() throws BusinessDomainException {
        return mValuePosition.getEvaluateFactor1();
    }

    @Override
    public void faktor2Bewerten(final boolean bool) throws BusinessDomainException {
        mValuePosition.setEvaluateFactor2(bool);
    }

    @Override
    public boolean faktor2Bewerten() throws BusinessDomainException {
        return mValuePosition.getEvaluateFactor2();
    }

    @Override
    public void resultatBewerten(final boolean bool) throws BusinessDomainException {
        mValuePosition.setEvaluateResult(bool);
    }

    @Override
    public boolean resultatBewerten() throws BusinessDomainException {
        return mValuePosition.getEvaluateResult();
    }

    /**
     * Finds the position of the given type sharing the wrapped position's genesis and turns the
     * history's not-found exception into null; other exceptions propagate.
     */
    @Override
    public ValuePosition folgeWertartVomGenesis(final int valueTypeNumber) throws BusinessDomainException {
        try {
            return getValuePositionHistory().getItem(valueTypeNumber,
                mValuePosition.getEffectiveFrom(),
                mValuePosition.getValidFrom(),
                mValuePosition.getGenesisOfParentObjects());
        } catch (BusinessDomainException e) {
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                return null;
            }
            throw e;
        }
    }

    /**
     * Database lookup by genesis object and type that bypasses the in-memory history.
     */
    @Override
    public ValuePosition folgeWertartVomGenesisDB(final PersistentObject genesis, final int valueTypeNumber)
        throws BusinessDomainException {
        return ValuePosition.getValuePosition(genesis, valueTypeNumber);
    }

    @Override
    public ValuePosition[] genesisUndFolgen() throws BusinessDomainException {
        return genesisUndFolgen(wertPosition());
    }

    /**
     * Returns the genesis position followed by all history items related to it. When the genesis
     * is not a ValuePosition, the cast throws ClassCastException and the parent chain is used
     * instead. A null genesis passes the cast and is handed on as null.
     */
    @Override
    public ValuePosition[] genesisUndFolgen(final ValuePosition vposition) throws BusinessDomainException {
        try {
            final ValuePosition vp = (ValuePosition) vposition.getGenesisOfParentObjects();
            return getConsequensesOfValuePosition(vp);
        } catch (ClassCastException e) {
            return parentUndFolgen(vposition);
        }
    }

    /**
     * Same with the parent; when the parent is not a ValuePosition, the given position itself
     * heads the list.
     */
    @Override
    public ValuePosition[] parentUndFolgen(final ValuePosition lvp) throws BusinessDomainException {
        try {
            final ValuePosition vp = (ValuePosition) lvp.getParentObject();
            return getConsequensesOfValuePosition(vp);

        } catch (ClassCastException e) {
            return getConsequensesOfValuePosition(lvp);
        }
    }

    /**
     * The head position comes first, followed by whatever getItems(vp) returns for it.
     */
    private ValuePosition[] getConsequensesOfValuePosition(final ValuePosition vp) {
        final List<ValuePosition> vpList = new ArrayList<ValuePosition>();
        vpList.add(vp);
        final ValuePosition[] vpArray = getValuePositionHistory().getItems(vp);
        vpList.addAll(Arrays.asList(vpArray));
        return vpList.toArray(new ValuePosition[vpList.size()]);
    }

    /**
     * Returns only the items whose parent is vposition, without vposition itself.
     */
    @Override
    public ValuePosition[] getFolgen(final ValuePosition vposition) throws BusinessDomainException {
        final List<ValuePosition> vpList = new ArrayList<ValuePosition>();

        final ValuePosition[] vpArray = getValuePositionHistory().getItemsOfParent(vposition);
        vpList.addAll(Arrays.asList(vpArray));

        return vpList.toArray(new ValuePosition[vpList.size()]);
    }

    /**
     * True when any 145140 or 145190 position lies in the effective range and between 1 January
     * and the day before validFrom; e.g. validFrom 1 May searches 1 January to 30 April.
     */
    @Override
    public boolean pensionszusageOderUnterstutzungskasseAusEGAVorhanden() throws BusinessDomainException {

        final ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
            mValuePosition.getEffectiveUntil(), DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
            DateHelper.yesterday(mValuePosition.getValidFrom()), ValueTypeHelper.getValueTypes(new int[] {
                145140,
                145190 }));

        if (vpArray.length != 0) {
            return true;
        }

        return false;
    }

    /**
     * Uses the calculation case's dates instead: the effective range runs from its effectiveFrom
     * to the end of that month, and the valid range from 1 January to the day before the case's
     * validFrom, for 106310 and 106320.
     */
    @Override
    public boolean vbluAltVertrAusEGAVorhanden() throws BusinessDomainException {
        boolean result = false;

        final ValuePosition[] vpArray = wpAusWPListeOderDB(mCalculationCase.getEffectiveFrom(), DateHelper
            .getLastDayOfMonth(mCalculationCase.getEffectiveFrom()), DateHelper
            .getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper
            .yesterday(mCalculationCase.getValidFrom()),
            ValueTypeHelper.getValueTypes(new int[] { 106310, 106320 }));

        if (vpArray.length != 0) {
            result = true;
        }

        return result;
    }

    /**
     * Same dates as vbluAltVertrAusEGAVorhanden, for 106330 and 106340.
     */
    @Override
    public boolean vbluNeuVertrAusEGAVorhanden() throws BusinessDomainException {
        boolean result = false;

        final ValuePosition[] vpArray = wpAusWPListeOderDB(mCalculationCase.getEffectiveFrom(), DateHelper
            .getLastDayOfMonth(mCalculationCase.getEffectiveFrom()), DateHelper
            .getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper
            .yesterday(mCalculationCase.getValidFrom()),
            ValueTypeHelper.getValueTypes(new int[] { 106330, 106340 }));

        if (vpArray.length != 0) {
            result = true;
        }

        return result;
    }

    /**
     * Same year-to-yesterday search as pensionszusageOderUnterstutzungskasseAusEGAVorhanden, for
     * 145240 alone.
     */
    @Override
    public boolean dVPauschalAusEGAVorhanden() throws BusinessDomainException {
        final ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
            mValuePosition.getEffectiveUntil(), DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
            DateHelper.yesterday(mValuePosition.getValidFrom()), ValueTypeHelper
                .getValueTypes(new int[] { 145240 }));

        if (vpArray.length != 0) {
            return true;
        }

        return false;
    }

    /**
     * Same year-to-yesterday search, for 145345 and 145320.
     */
    @Override
    public boolean pensionskasseAusEGAVorhanden() throws BusinessDomainException {

        final ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
            mValuePosition.getEffectiveUntil(), DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
            DateHelper.yesterday(mValuePosition.getValidFrom()),
            ValueTypeHelper.getValueTypes(new int[] { 145345, 145320 }));

        if (vpArray.length != 0) {
            return true;
        }

        return false;
    }

    /**
     * Same search for 101760; the type array is built from ValueType.getValueType directly, not
     * through ValueTypeHelper.
     */
    @Override
    public boolean pauschaleAusPensionskasseVorhanden() throws BusinessDomainException {

        final ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
            mValuePosition.getEffectiveUntil(), DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
            DateHelper.yesterday(mValuePosition.getValidFrom()), new ValueType[] { ValueType.getValueType(101760) });

        if (vpArray.length != 0) {
            return true;
        }

        return false;
    }

    /**
     * Same year-to-yesterday search, for 145395 and 145370.
     */
    @Override
    public boolean pensionsfondAusEGAVorhanden() throws BusinessDomainException {

        final ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
            mValuePosition.getEffectiveUntil(), DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
            DateHelper.yesterday(mValuePosition.getValidFrom()),
            ValueTypeHelper.getValueTypes(new int[] { 145395, 145370 }));

        if (vpArray.length != 0) {
            return true;
        }

        return false;
    }

    /**
     * Fills the ten year-to-date accumulators in two stages. First come the monthly day and Bbg
     * positions for each month of the gueltigAb year up to and including the current month,
     * counted only where the employee's contributory state equals beitragspflichtig. Then come the
     * employee's carried-forward records valid in that year. When no such record exists,
     * pruefePnrWechsel may throw.
     */
    private void ermittleJahreswerteSv(final boolean beitragspflichtig) throws BusinessDomainException {

        if (!jahreswerteErmittelt) {
            // The flag is set first, so any later call, direct or through a getter, leaves the
            // totals as they are.
            jahreswerteErmittelt = true;

            Date suchDatum = DateHelper.getFirstDayOfYear(gueltigAb());

            // Daten des aktuellen Jahres werden ermittelt
            while (DateHelper.beforeOrEqual(suchDatum, DateHelper.getFirstDayOfMonth(gueltigAb()))) {

                // Comparing with == beitragspflichtig lets the same loop collect either the
                // contributory or the non-contributory months.
                if (wertPosition().getEmployee().isContributory(wirksamAb(), suchDatum) == beitragspflichtig) {

                    ValueType[] vtrArray = null;

                    // The queried key set grows with the month: from the VDate(2009, 0, 1)
                    // threshold the 365590 pair is added, and from VDate(2012, 0, 1) also 773590
                    // and 773591.
                    if (DateHelper.afterOrEqual(suchDatum, new VDate(2009, 0, 1).getDate())) {

                        if (DateHelper.afterOrEqual(suchDatum, new VDate(2012, 0, 1).getDate())) {
                            vtrArray = ValueTypeHelper.getValueTypes(new int[] { 321590, 321591, 327590, 327591,
                                333590, 333591, 339590, 339591, 365590, 365591, 773590, 773591 });
                        } else {
                            vtrArray = ValueTypeHelper.getValueTypes(new int[] { 321590, 321591, 327590, 327591,
                                333590, 333591, 339590, 339591, 365590, 365591 });
                        }
                    } else {
                        vtrArray = ValueTypeHelper.getValueTypes(new int[] { 321590, 321591, 327590, 327591,
                            333590, 333591, 339590, 339591 });

                    }
                    // Per-month query within the effective range, so the history-or-database rule
                    // of wpAusWPListeOderDB applies month by month.
                    final ValuePosition[] vpArray = wpAusWPListeOderDB(wirksamAb(), wirksamBis(), suchDatum,
                        DateHelper.getLastDayOfMonth(suchDatum), vtrArray);

                    for (ValuePosition valuePosition : vpArray) {

                        switch (valuePosition.getValueType().getValueTypeKey()) {

                        // Tage
                        case 321590:
                        case 321591:
                            // factor1 holds the days, and the Bbg amount is chosen by the fallback
                            // chain below.
                            aufgelaufeneKvTage = aufgelaufeneKvTage.add(valuePosition.getFactor1());

                            // With exactly 30 days the amount is persistentBuffer1, or result when
                            // that buffer is zero or null. With any other count persistentBuffer2
                            // is preferred, then persistentBuffer1, then result; e.g. 15 days with
                            // buffer2 0, buffer1 2500 and result 1800 add 2500.
                            if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0) {
                                aufgelaufeneBbgKv = aufgelaufeneBbgKv
                                    .add(BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1());
                            } else {

                                final BigDecimal bbg = BigDecimalMapper.isZeroOrNull((valuePosition
                                    .getPersistentBuffer2()))
                                    ? (BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1())
                                    : valuePosition.getPersistentBuffer2();
                                aufgelaufeneBbgKv = aufgelaufeneBbgKv.add(bbg);
                            }

                            break;

                        case 327590:
                        case 327591:

                            // RV uses the same days and fallback chain as KV.
                            aufgelaufeneRvTage = aufgelaufeneRvTage.add(valuePosition.getFactor1());

                            if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0) {
                                aufgelaufeneBbgRv = aufgelaufeneBbgRv
                                    .add(BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1());
                            } else {
                                final BigDecimal bbg = BigDecimalMapper.isZeroOrNull((valuePosition
                                    .getPersistentBuffer2()))
                                    ? (BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1())
                                    : valuePosition.getPersistentBuffer2();
                                aufgelaufeneBbgRv = aufgelaufeneBbgRv.add(bbg);
                            }

                            break;

                        case 333590:
                        case 333591:

                            aufgelaufeneAvTage = aufgelaufeneAvTage.add(valuePosition.getFactor1());

                            if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0) {
                                aufgelaufeneBbgAv = aufgelaufeneBbgAv
                                    .add(BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1());
                            } else {
                                final BigDecimal bbg = BigDecimalMapper.isZeroOrNull((valuePosition
                                    .getPersistentBuffer2()))
                                    ? (BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1())
                                    : valuePosition.getPersistentBuffer2();
                                aufgelaufeneBbgAv = aufgelaufeneBbgAv.add(bbg);
                            }

                            break;

                        case 339590:
                        case 339591:

                            aufgelaufenePvTage = aufgelaufenePvTage.add(valuePosition.getFactor1());

                            if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0) {
                                aufgelaufeneBbgPv = aufgelaufeneBbgPv
                                    .add(BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1());
                            } else {
                                final BigDecimal bbg = BigDecimalMapper.isZeroOrNull((valuePosition
                                    .getPersistentBuffer2()))
                                    ? (BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1())
                                    : valuePosition.getPersistentBuffer2();
                                aufgelaufeneBbgPv = aufgelaufeneBbgPv.add(bbg);
                            }

                            break;

                        case 365590:
                        case 365591:

                            aufgelaufeneInsGTage = aufgelaufeneInsGTage.add(valuePosition.getFactor1());

                            if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0) {
                                aufgelaufeneBbgInsG = aufgelaufeneBbgInsG
                                    .add(BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1());
                            } else {
                                final BigDecimal bbg = BigDecimalMapper.isZeroOrNull((valuePosition
                                    .getPersistentBuffer2()))
                                    ? (BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1())
                                    : valuePosition.getPersistentBuffer2();
                                aufgelaufeneBbgInsG = aufgelaufeneBbgInsG.add(bbg);
                            }

                            break;

                        // 2012
                        case 773590:
                        case 773591:

                            // These keys also feed the RV totals, so from the 2012 threshold both
                            // the 327590 and the 773590 pairs add RV days and amounts.
                            aufgelaufeneRvTage = aufgelaufeneRvTage.add(valuePosition.getFactor1());

                            if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0) {
                                aufgelaufeneBbgRv = aufgelaufeneBbgRv
                                    .add(BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1());
                            } else {
                                final BigDecimal bbg = BigDecimalMapper.isZeroOrNull((valuePosition
                                    .getPersistentBuffer2()))
                                    ? (BigDecimalMapper.isZeroOrNull((valuePosition.getPersistentBuffer1())) ? valuePosition
                                        .getResult()
                                        : valuePosition.getPersistentBuffer1())
                                    : valuePosition.getPersistentBuffer2();
                                aufgelaufeneBbgRv = aufgelaufeneBbgRv.add(bbg);
                            }

                            break;

                        default:

                            // A returned position with any other type key aborts the whole
                            // calculation with the wrong-value-type exception, naming this class
                            // and the key.
                            throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass()
                                .getName(), valuePosition.getValueType().getValueTypeKey());
                        }
                    }
                }
                // Advances to the first of the next month; the loop ends after the current month
                // because beforeOrEqual includes it.
                suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
            }

            // Das social_insurance_carried_forward mit dem korrekten Tagesdatum
            // Vergleich, handelt es sich um einen Vortrag im
            // laufenden Kalenderjahr?
            final EECarriedForwardSystemSI[] vortraege = mValuePosition.getEmployee().getEECarriedForwardSystemSI();
            // Stays true only when no record falls in the gueltigAb year; records outside that
            // year add nothing, though their social insurance data is still looked up.
            boolean keinVortraegeGefunden = true;

            // Each record in the year adds its day counts and a Bbg share of limit × days / 360 at
            // two decimals HALF_UP, taking the limit from its law area.
            for (EECarriedForwardSystemSI vortrag : vortraege) {

                // Social insurance values are read at the wrapped position's effective date and
                // the record's own validFrom.
                final SocialInsuranceTP si = SocialInsurancePersistencyManager.getInstance().getSocialInsurance(
                    wirksamAb(), vortrag.getValidFrom());
                SocialInsuranceLawArea lSvRechtskreis = null;
                final String rk = vortrag.getLawArea();

                // Law area "W" selects the west values; any other value selects east.
                if (StringMapper.equal(rk, "W")) {
                    lSvRechtskreis = si.getLawAreaWest();
                } else {
                    lSvRechtskreis = si.getLawAreaEast();
                }

                if (DateHelper.between(vortrag.getValidFrom(), DateHelper.getFirstDayOfYear(gueltigAb()), DateHelper
                    .getLastDayOfYear(gueltigAb()))) {
                    keinVortraegeGefunden = false;

                    // Zero day counts are skipped and add neither days nor amount. Example: a
                    // health-and-nursing limit of 5000 and 45 days add 5000 × 45 / 360 = 625.00.
                    if (vortrag.getNumberOfHIDays() != 0) {
                        aufgelaufeneKvTage = aufgelaufeneKvTage.add(BigDecimal.valueOf(vortrag.getNumberOfHIDays()));

                        aufgelaufeneBbgKv = aufgelaufeneBbgKv.add(lSvRechtskreis
                            .getMaximumAssessableEarningsForHealthAndNursingInsurance().multiply(
                                BigDecimal.valueOf(vortrag.getNumberOfHIDays())).divide(DREIHUNDERTSECHZIG, 2,
                                RoundingMode.HALF_UP));
                    }

                    if (vortrag.getNumberOfPIDays() != 0) {
                        aufgelaufeneRvTage = aufgelaufeneRvTage.add(BigDecimal.valueOf(vortrag.getNumberOfPIDays()));

                        // For health fund type 6 with the increased-dues flag of the record, RV
                        // uses getMaximumAssessableEarningsForMinersPensionersInsurance; every
                        // other case uses
                        // getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance.
                        switch (vortrag.getHealthFund().getHealthFundTP(mCalculationCase.getEffectiveFrom(),
                            vortrag.getValidFrom())
                            .getTypeOfHealthFundEnum().value()) {

                        case 6:

                            if (vortrag.isIncreasedDuesMinersPISheme()) {
                                aufgelaufeneBbgRv = aufgelaufeneBbgRv.add(lSvRechtskreis
                                    .getMaximumAssessableEarningsForMinersPensionersInsurance().multiply(
                                        BigDecimal.valueOf(vortrag.getNumberOfPIDays())).divide(DREIHUNDERTSECHZIG,
                                        2, RoundingMode.HALF_UP));
                            } else {
                                aufgelaufeneBbgRv = aufgelaufeneBbgRv.add(lSvRechtskreis
                                    .getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
                                        BigDecimal.valueOf(vortrag.getNumberOfPIDays())).divide(DREIHUNDERTSECHZIG,
                                        2, RoundingMode.HALF_UP));
                            }

                            break;

                        default:
                            aufgelaufeneBbgRv = aufgelaufeneBbgRv.add(lSvRechtskreis
                                .getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
                                    BigDecimal.valueOf(vortrag.getNumberOfPIDays())).divide(DREIHUNDERTSECHZIG, 2,
                                    RoundingMode.HALF_UP));

                        }
                    }

                    if (vortrag.getNumberOfUIDays() != 0) {
                        aufgelaufeneAvTage = aufgelaufeneAvTage.add(BigDecimal.valueOf(vortrag.getNumberOfUIDays()));

                        // AV always uses the pensioners-and-unemployment limit.
                        aufgelaufeneBbgAv = aufgelaufeneBbgAv.add(lSvRechtskreis
                            .getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
                                BigDecimal.valueOf(vortrag.getNumberOfUIDays())).divide(DREIHUNDERTSECHZIG, 2,
                                RoundingMode.HALF_UP));
                    }

                    if (vortrag.getNumberOfNIDays() != 0) {
                        aufgelaufenePvTage = aufgelaufenePvTage.add(BigDecimal.valueOf(vortrag.getNumberOfNIDays()));

                        // PV uses the health-and-nursing limit, as KV does.
                        aufgelaufeneBbgPv = aufgelaufeneBbgPv.add(lSvRechtskreis
                            .getMaximumAssessableEarningsForHealthAndNursingInsurance().multiply(
                                BigDecimal.valueOf(vortrag.getNumberOfNIDays())).divide(DREIHUNDERTSECHZIG, 2,
                                RoundingMode.HALF_UP));
                    }

                    if (vortrag.getNumberOfInsGDays() != 0) {
                        aufgelaufeneInsGTage = aufgelaufeneInsGTage
                            .add(BigDecimal.valueOf(vortrag.getNumberOfInsGDays()));

                        // InsG mirrors RV, but for fund type 6 the miners' limit depends on
                        // marbErhBeitrErmKnappschRV from the employee library rather than on a
                        // flag of the record.
                        switch (vortrag.getHealthFund()
                            .getHealthFundTP(mCalculationCase.getEffectiveFrom(), vortrag.getValidFrom())
                            .getTypeOfHealthFundEnum().value()) {

                        case 6:

                            if (mEeLib.marbErhBeitrErmKnappschRV()) {
                                aufgelaufeneBbgInsG = aufgelaufeneBbgInsG.add(lSvRechtskreis
                                    .getMaximumAssessableEarningsForMinersPensionersInsurance().multiply(
                                        BigDecimal.valueOf(vortrag.getNumberOfInsGDays())).divide(DREIHUNDERTSECHZIG,
                                        2, RoundingMode.HALF_UP));

                                // continue moves on to the next record and so skips the default
                                // addition below; without it the InsG amount would be added a
                                // second time.
                                continue;
                            }

                        }
                        // Reached for all other fund types, and for type 6 when the flag is false,
                        // because case 6 then falls out of the switch.
                        aufgelaufeneBbgInsG = aufgelaufeneBbgInsG.add(lSvRechtskreis
                            .getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
                                BigDecimal.valueOf(vortrag.getNumberOfInsGDays())).divide(DREIHUNDERTSECHZIG, 2,
                                RoundingMode.HALF_UP));

                    }
                }
            }

            // The personnel number change is checked only when no carried-forward record exists
            // for the year.
            if (keinVortraegeGefunden) {
                pruefePnrWechsel();
            }
        }
    }

    /**
     * Throws when the employee's entry date lies between the day after 1 January of the case's
     * validFrom year and the case's validFrom, and a previous personnel number is set. An entry on
     * 1 January is outside the checked range.
     */
    private void pruefePnrWechsel() throws BusinessDomainException {

        // Beschäftigungsbeginn im laufenden Kalenderjahr?
        if (DateHelper.between(mEeLib.marbEintritt(),
            DateHelper.tomorrow(DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom())),
            mCalculationCase.getValidFrom())) {

            // A previous personnel number of 0 counts as none, so the exception is not thrown.
            if (mEeLib.vorherigePNR() != 0) {
                throw EvaluationExceptionMapper.makeNoCFSIAfterChangedPersonalIdAvailable();
            }
        }
    }

    @Override
    public boolean kennzFuerMaerzklausel() throws BusinessDomainException {
        return mValuePosition.getSignedAsClauseOfMarch();
    }

    /**
     * Next history item after the wrapped position's index with the same value type, searched in
     * its effective range and from the first of the validFrom month to the end of the validUntil
     * month.
     */
    @Override
    public ValuePosition naechsteWP() throws BusinessDomainException {
        return mCalculationCase.getValuePositionHistory().getNextItemWithSameValuetype(
            mCalculationCase.getValuePositionHistory().getIndex(mValuePosition), mValuePosition.getValueType(),
            mValuePosition.getEffectiveFrom(), mValuePosition.getEffectiveUntil(),
            DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()),
            DateHelper.getLastDayOfMonth(mValuePosition.getValidUntil()));
    }

    /**
     * Same search for another value type, still starting after the wrapped position's index.
     */
    @Override
    public ValuePosition naechsteWP(final ValueType valueType) {
        return mCalculationCase.getValuePositionHistory().getNextItemWithSameValuetype(
            mCalculationCase.getValuePositionHistory().getIndex(mValuePosition), valueType,
            mValuePosition.getEffectiveFrom(), mValuePosition.getEffectiveUntil(),
            DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()),
            DateHelper.getLastDayOfMonth(mValuePosition.getValidUntil()));
    }

    /**
     * Counts the days of the gueltigAb month with EFZ and caches the count for later calls on this
     * instance.
     */
    @Override
    public BigDecimal tageMitEFZ() throws BusinessDomainException {

        if (!tegeMitEFZErmittelt) {
            tegeMitEFZErmittelt = true;
            mTageMitEFZ = BigDecimal.ZERO;
            // One slot per calendar day of the gueltigAb month, all set to 1. Slots are then
            // cleared for days outside the employment and for cut absences, and the result is the
            // sum of the slots.
            final int[] tage = new int[new VDate(DateHelper.getLastDayOfMonth(gueltigAb())).getDay()];

            int index;
            int anzahlTage;

            for (index = 0; index < tage.length; index++) {
                tage[index] = 1;
            }

            if (DateHelper.between(mEeLib.marbEintritt(), DateHelper.getFirstDayOfMonth(gueltigAb()),
                DateHelper.getLastDayOfMonth(gueltigAb()))) {
                // Entry on day d clears slots 0 to d-2, the days before entry; e.g. entry on the
                // 10th clears days 1 to 9.
                index = new VDate(mEeLib.marbEintritt()).getDay() - 1;

                for (int i = 0; i < index; i++) {
                    tage[i] = 0;
                }
            }
            /*
             * Benutzer eingetragenes Austritts Datum (kann auch im nächsten Abrechnungsmonat liegen)
             */
            if (mEeLib.marbAustritt() != null
                && DateHelper.between(mEeLib.marbAustritt(), DateHelper.getFirstDayOfMonth(gueltigAb()), DateHelper
                    .getLastDayOfMonth(gueltigAb()))) {

                // Exit on day d clears slots d onward, the days after exit; e.g. exit on the 25th
                // of a 30-day month clears days 26 to 30, leaving days 10 to 25, which is 16 days
                // together with the entry above.
                for (index = new VDate(mEeLib.marbAustritt()).getDay(); index < tage.length; index++) {
                    tage[index] = 0;
                }
            }

            final EEAbsentTimeTP[] fehlzeiten = mEeLib.aktuelleFehlzeiten();

            for (EEAbsentTimeTP fehlzeit : fehlzeiten) {

                // Absence descriptions are read at the wrapped position's effective and valid
                // dates.
                final AbsentTimeTP beschreibung = fehlzeit.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(
                    wirksamAb(), gueltigAb());

                // Only absences flagged by getCutByPartTimePayPeriod clear days. One starting
                // before the month starts at slot 0, and one ending after it runs to the last
                // slot; e.g. an absence from the 15th to the 17th clears three more slots, so 16
                // becomes 13.
                if (beschreibung.getCutByPartTimePayPeriod()) {
                    int beginIndex = 0;
                    int endIndex = tage.length - 1;

                    if (DateHelper.between(fehlzeit.getValidFrom(), DateHelper.getFirstDayOfMonth(gueltigAb()),
                        DateHelper.getLastDayOfMonth(gueltigAb()))) {
                        beginIndex = new VDate((fehlzeit).getValidFrom()).getDay() - 1;
                    }

                    if (DateHelper.between(fehlzeit.getValidUntil(), DateHelper.getFirstDayOfMonth(gueltigAb()),
                        DateHelper.getLastDayOfMonth(gueltigAb()))) {
                        endIndex = new VDate((fehlzeit).getValidUntil()).getDay() - 1;
                    }

                    for (; beginIndex <= endIndex; beginIndex++) {
                        tage[beginIndex] = 0;
                    }
                }
            }

            anzahlTage = 0;

            for (int i : tage) {
                anzahlTage += i;
            }

            mTageMitEFZ = BigDecimal.valueOf(anzahlTage);
        }

        return mTageMitEFZ;
    }

    /**
     * For each history item sharing vp's genesis with one of the six keys 109290 to 109370, sets
     * the matching flag on mk and removes the item from the history; other items are left alone.
     */
    @Override
    public void pruefeEigenschaft(final ValuePosition vp, final MKPosition mk) throws BusinessDomainException {

        final ValuePosition[] vpArray = getValuePositionHistory().getItems(vp.getGenesisOfParentObjects());

        for (ValuePosition valuePosition : vpArray) {

            switch (valuePosition.getValueType().getValueTypeKey()) {

            case 109290:
                mk.setAtzEga109290Gesetzlich(true);
                loescheWertPosition(valuePosition);
                break;

            case 109310:
                mk.setAtzEga109310Vertraglich(true);
                loescheWertPosition(valuePosition);
                break;

            case 109330:
                mk.setAtzEga109330Gesetzlich(true);
                loescheWertPosition(valuePosition);
                break;

            case 109340:
                mk.setAtzEga109340Gesetzlich(true);
                loescheWertPosition(valuePosition);
                break;

            case 109360:
                mk.setAtzEga109360Vertraglich(true);
                loescheWertPosition(valuePosition);
                break;

            case 109370:
                mk.setAtzEga109370Vertraglich(true);
                loescheWertPosition(valuePosition);
                break;

            }
        }
    }

    /**
     * Marks mk as having an Umlage when a 135400 position shares this genesis; nothing is reset
     * otherwise.
     */
    @Override
    public void pruefeUmlageEntgelt(final MKPosition mk) throws BusinessDomainException {

        final ValuePosition umlagepflicht = folgeWertartVomGenesis(135400);

        if (umlagepflicht != null) {
            mk.setHatUmlage(true);
        }
    }

    /**
     * Removes the same six key types as the two-argument variant, without setting any flags.
     */
    @Override
    public void pruefeEigenschaft(final ValuePosition vp) throws BusinessDomainException {

        final ValuePosition[] vpArray = getValuePositionHistory().getItems(vp.getGenesisOfParentObjects());

        for (ValuePosition valuePosition : vpArray) {

            switch (valuePosition.getValueType().getValueTypeKey()) {

            case 109290:
                loescheWertPosition(valuePosition);
                break;

            case 109310:
                loescheWertPosition(valuePosition);
                break;

            case 109330:
                loescheWertPosition(valuePosition);
                break;

            case 109340:
                loescheWertPosition(valuePosition);
                break;

            case 109360:
                loescheWertPosition(valuePosition);
                break;

            case 109370:
                loescheWertPosition(valuePosition);
                break;

            }
        }
    }

    /**
     * Checks the genesis parent; the cast inside genesisParent throws ClassCastException when it
     * is not a ValuePosition.
     */
    @Override
    public boolean aus37b() throws BusinessDomainException {
        final ValuePosition genesis = genesisParent();
        return aus37b(genesis);
    }

    /**
     * True only when the genesis's type category at the wrapped position's dates is
     * CE_Bruttosachbezug_AG_37b_EStG; a null genesis or a null value type gives false.
     */
    @Override
    public boolean aus37b(final ValuePosition genesis) throws BusinessDomainException {
        boolean is37b = false;
        if (genesis != null) {
            final ValueType vt = genesis.getValueType();
            if (vt != null) {
                final ValueTypeTP vttp = vt.getValueTypeTP(wirksamAb(), gueltigAb());
                final CategoryEnum category = vttp.getValueTypeFoundation().getGeneral().getCategory();
                if (category == CategoryEnum.CE_Bruttosachbezug_AG_37b_EStG) {
                    is37b = true;
                }
            }
        }
        return is37b;
    }

    /**
     * Piece-rate fields of the wrapped position: setup time, yield and target are read, and total
     * target and rate of labor utilisation are written.
     */
    @Override
    public BigDecimal akkordlohnRuestzeit() throws BusinessDomainException {
        return mValuePosition.getSetupTimeAndUnit();
    }

    @Override
    public BigDecimal akkordlohnGutmenge() throws BusinessDomainException {
        return mValuePosition.getYield();
    }

    @Override
    public BigDecimal akkordlohnVorgabe() throws BusinessDomainException {
        return mValuePosition.getTargetOfTimeAndUnit();
    }

    @Override
    public void akkordlohnGesamtVorgabe(final BigDecimal gesamtVorgabe) throws BusinessDomainException {
        mValuePosition.setTotalTarget(gesamtVorgabe);
    }

    @Override
    public void akkordlohnZeitgrad(final BigDecimal zeitgrad) throws BusinessDomainException {
        mValuePosition.setRateOfLaborUtilisation(zeitgrad);
    }

    @Override
    public CostCenter kostenstelle() throws BusinessDomainException {
        return mValuePosition.getCostCenter();
    }

    /**
     * Takes the pension scheme period from the genesis of vPos's genesis. The casts throw
     * ClassCastException when the chain holds other types.
     */
    @Override
    public EEPensionSchemeTP getGenesisEEPensionSchemeTP(final ValuePosition vPos) throws BusinessDomainException {
        final ValuePosition genesisParent = (ValuePosition) vPos.getGenesisOfParentObjects();
        EEPensionSchemeTP eePSTp = (EEPensionSchemeTP) genesisParent.getGenesisOfParentObjects();

        try {
            // requireLoaded may throw Spring's IncorrectResultSizeDataAccessException when loading
            // finds an unexpected number of rows. The object is then unloaded, and the period is
            // looked up again from the root genesis scheme at vPos's dates.
            eePSTp.requireLoaded();
        } catch (IncorrectResultSizeDataAccessException e) {
            eePSTp.unload();
            final EEPensionScheme eePS = (EEPensionScheme) genesisParent.getRootGenesisOfParentObjects();
            eePSTp = eePS.getEEPensionSchemeTP(vPos.getEffectiveFrom(), vPos.getValidFrom());
        }

        return eePSTp;
    }

    /**
     * Caps a subsidy amount against the month's taxable pay and the year's amounts already paid.
     */
    @Override
    public BigDecimal checkBAVAGLeistungen(final BigDecimal foerderbetrag) throws BusinessDomainException {
        BigDecimal betrag = BigDecimal.ZERO;
        final BigDecimal grenzwert;
        final BigDecimal maxBetrag;

        // The limits depend on the date: from the VDate(2020, 0, 1) threshold they are 2575 and
        // 960, before it 2200 and 480.
        if (DateHelper.afterOrEqual(gueltigAb(), new VDate(2020, 0, 1).getDate())) {
            grenzwert = BigDecimal.valueOf(2575);
            maxBetrag = BigDecimal.valueOf(960);
        } else {
            grenzwert = BigDecimal.valueOf(2200);
            maxBetrag = BigDecimal.valueOf(480);
        }

        // Taxable pay above the limit yields zero. Otherwise foerderbetrag is granted in full
        // unless it plus the year's total reaches maxBetrag, in which case only the remainder is
        // granted, floored at zero; e.g. 300 with 800 accumulated and a max of 960 gives 160, and
        // with 1000 accumulated gives 0.
        if (BigDecimalMapper.compareTo(getSteuerpflichtigesEntgeltDesMonats(), grenzwert) <= 0) {
            betrag = foerderbetrag;
            final BigDecimal jahreswert = holeAufgelaufeneJahreswerte();

            if (BigDecimalMapper.compareTo(betrag.add(jahreswert), maxBetrag) >= 0) {
                betrag = maxBetrag.subtract(jahreswert);

                if (BigDecimalMapper.compareTo(betrag, BigDecimal.ZERO) <= 0) {
                    betrag = BigDecimal.ZERO;
                }

                new CalculationBasic(mCalculationCase.getEmployee(), mCalculationCase.getEffectiveFrom(), DateHelper
                    .tomorrow(DateHelper.getLastDayOfMonth(mCalculationCase.getValidFrom())), mCalculationCase.getClass()
                    .getName());
            }
        }

        return betrag;
    }

    /**
     * Sums results of the five listed types for the gueltigAb month within the effective range.
     */
    @Override
    public BigDecimal getSteuerpflichtigesEntgeltDesMonats() throws BusinessDomainException {
        BigDecimal entgelt = BigDecimal.ZERO;

        final ValuePosition[] vpArray = wpAusWPListeOderDB(wirksamAb(), wirksamBis(), DateHelper
            .getFirstDayOfMonth(gueltigAb()), DateHelper.getLastDayOfMonth(gueltigAb()), ValueTypeHelper
            .getValueTypes(new int[] { 101650, 101660, 101670, 101680, 110510 }));

        for (ValuePosition vp : vpArray) {
            entgelt = entgelt.add(vp.getResult());
        }

        return entgelt;
    }

    /**
     * Sums persistentBuffer2 of 145516 and 145515 positions month by month from 1 January of the
     * gueltigAb year.
     */
    private BigDecimal holeAufgelaufeneJahreswerte() throws BusinessDomainException {
        BigDecimal jahreswert = BigDecimal.ZERO;

        // The loop runs while the month start lies before the last day of the current month, so
        // the current month is included; e.g. gueltigAb in March covers January, February and
        // March.
        for (Date suchdatum = DateHelper.getFirstDayOfYear(gueltigAb()); DateHelper.before(suchdatum, DateHelper
            .getLastDayOfMonth(gueltigAb())); suchdatum = new VDate(suchdatum).addMonths(1).getDate()) {

            // Both effective bounds are wirksamAb, so only positions whose effective range
            // contains that date match.
            final ValuePosition[] vpArray = wpAusWPListeOderDB(wirksamAb(), wirksamAb(), suchdatum, DateHelper
                .getLastDayOfMonth(suchdatum), ValueTypeHelper.getValueTypes(new int[] { 145516, 145515 }));

            for (ValuePosition vPos : vpArray) {
                jahreswert = jahreswert.add(vPos.getPersistentBuffer2());
            }
        }

        return jahreswert;
    }

    /**
     * Scales pay up to a full period at two decimals HALF_UP: normally pay × 30 / kvTage, and for
     * one fixed pair of employee and company object ids pay × calendar days of the month / kvTage.
     * Example: 1000 over 20 days gives 1500.00, or 1550.00 in a 31-day month for that pair. A
     * kvTage of zero makes divide throw ArithmeticException.
     */
    @Override
    public BigDecimal hochrechnungGleitzonenEntgeltBeiLZZ(final BigDecimal entgelt, final BigDecimal kvTage)
        throws BusinessDomainException {
        final BigDecimal result;

        if (StringMapper.equal(mEeLib.marb().getObjectid(), "637773410565632772")
            && StringMapper.equal(mEeLib.marbFirma().getObjectid(), "13622910718811422")) {

            final BigDecimal anzKalenderTage = BigDecimal.valueOf(new VDate(DateHelper.getLastDayOfMonth(gueltigAb()))
                .getDay());
            result = entgelt.multiply(anzKalenderTage).divide(kvTage, 2, RoundingMode.HALF_UP);
        } else {
            result = entgelt.multiply(BigDecimal.valueOf(30)).divide(kvTage, 2, RoundingMode.HALF_UP);
        }

        return result;
    }

    /**
     * Inverse of hochrechnungGleitzonenEntgeltBeiLZZ: pay × kvTage / 30, or divided by the
     * calendar days for the same pair; e.g. 1500 over 20 days gives 1000.00.
     */
    @Override
    public BigDecimal kuerzungGleitzonenEntgeltBeiLZZ(final BigDecimal entgelt, final BigDecimal kvTage)
        throws BusinessDomainException {
        final BigDecimal result;

        if (StringMapper.equal(mEeLib.marb().getObjectid(), "637773410565632772")
            && StringMapper.equal(mEeLib.marbFirma().getObjectid(), "13622910718811422")) {

            final BigDecimal anzKalenderTage = BigDecimal.valueOf(new VDate(DateHelper.getLastDayOfMonth(gueltigAb()))
                .getDay());
            result = entgelt.multiply(kvTage).divide(anzKalenderTage, 2, RoundingMode.HALF_UP);
        } else {
            result = entgelt.multiply(kvTage).divide(BigDecimal.valueOf(30), 2, RoundingMode.HALF_UP);
        }

        return result;
    }

    /**
     * Resets the 99997 position of the gueltigAb month to a fresh zero entry.
     */
    @Override
    public void setze99997Zurueck() throws BusinessDomainException {

        ValuePosition[] vpArray = wpAusWPListeOderDB(wirksamAb(), wirksamBis(), DateHelper
            .getFirstDayOfMonth(gueltigAb()), DateHelper.getLastDayOfMonth(gueltigAb()), ValueTypeHelper
            .getValueTypes(new int[] { 99997 }));

        if (vpArray.length > 0) {
            // Only the first 99997 position found in the month is handled.
            final ValuePosition steuerDiffVP = vpArray[0];

            if (steuerDiffVP != null) {
                // The list becomes that position's genesis and the items related to it, or its
                // parent chain when the genesis is not a ValuePosition. Each entry is zeroed and
                // then removed from the history.
                vpArray = genesisUndFolgen(steuerDiffVP);

                for (final ValuePosition vp : vpArray) {
                    vp.setResult(BigDecimal.ZERO);
                    loescheWertPosition(vp);
                }

                // Recreates 99997 with zero values under the calculation as genesis. With
                // onetimecreate true, the call first looks for an existing 99997 position and
                // creates a new one, parented to the calculation, only when that lookup raises the
                // not-found exception.
                addNeueWertPosition(99997, BigDecimal.ZERO, BigDecimal.ZERO,
                    BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, true, mCalculationCase.getCalculation());

            }
        }
    }
}
