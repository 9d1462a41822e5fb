/*
 * Wraps one value position of a calculation case and gives evaluation formulas read and write
 * access to it, to its parent and genesis positions, and to the case's value position history.
 * Lookups go to the history first, which is fetched lazily once per instance, and fall back to the
 * database only when the history returns nothing at all for the requested date window. The insert
 * helpers either add a result onto an existing position of the requested value type or create a
 * new one, and every creation is followed by a re-sort of the case's history. Social insurance day
 * counts and their yearly contribution ceilings are summed month by month into instance fields on
 * the first request, together with carried-forward values from the employee, and are then cached.
 * Several methods change the wrapped position or the history directly, so their results depend on
 * what earlier formulas in the same case have already inserted or removed.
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
 * Holds per-instance caches (the history reference, the yearly totals and the day count with
 * continued pay) that are filled on first use and never reset, so each cached value reflects the
 * history as it stood when that cache was first filled.
 */
public class ValuePositionLibraryImpl implements ValuePositionLibrary
{
	// Variablen zum Berechnen der aufgelaufenen Werte, die für die aTVx bzw. KVx-Werte benötigt werden

	private static final BigDecimal DREIHUNDERTSECHZIG = BigDecimal.valueOf(360);

	/**
	 * Case whose history, dates, day buffers and evaluation flags are used by nearly every lookup
	 * and insert below.
	 */
	protected final CalculationCase mCalculationCase;
	/**
	 * The position this library reads and writes; new positions are created through its create
	 * methods, and its dates and genesis bound most searches.
	 */
	protected final ValuePosition mValuePosition;
	/**
	 * Employee-side library queried for membership groups, entry and exit dates, absences, the
	 * previous personnel number and carried-forward SV days.
	 */
	private final EmployeeLibrary mEeLib;
	/**
	 * The cached history and a separate loaded flag, so the case is asked only once even when it
	 * returns null.
	 */
	private ValuePositionHistory mValuePositionHistory;
	private boolean mValuePositionHistoryLoaded = false;

	/**
	 * Yearly running totals filled only by ermittleJahreswerteSv: each pair holds the summed days
	 * and the summed ceiling amounts of one insurance branch. They start at zero and are never
	 * reset, so they mean something only after that method has run.
	 */
	private BigDecimal aufgelaufeneBbgKv = BigDecimal.ZERO;
	private BigDecimal aufgelaufeneKvTage = BigDecimal.ZERO;

	private BigDecimal aufgelaufeneBbgRv = BigDecimal.ZERO;
	private BigDecimal aufgelaufeneRvTage = BigDecimal.ZERO;

	private BigDecimal aufgelaufeneBbgAv = BigDecimal.ZERO;
	private BigDecimal aufgelaufeneAvTage = BigDecimal.ZERO;

	private BigDecimal aufgelaufeneBbgPv = BigDecimal.ZERO;
	private BigDecimal aufgelaufenePvTage = BigDecimal.ZERO;

    private BigDecimal aufgelaufeneBbgInsG = BigDecimal.ZERO;
    private BigDecimal aufgelaufeneInsGTage = BigDecimal.ZERO;

    private boolean jahreswerteErmittelt = false;
	/**
	 * Cache flag and value for tageMitEFZ; the count is worked out on the first call and returned
	 * unchanged afterwards.
	 */
	private boolean tegeMitEFZErmittelt = false;
	private BigDecimal mTageMitEFZ;

	// Konstruktor:

	public ValuePositionLibraryImpl(ValuePosition valuePosition, CalculationCase calculationCase, EmployeeLibrary eelib)
	{
		// Only stores the references; nothing is loaded or checked until a method needs it.
		mValuePosition = valuePosition;
		mCalculationCase = calculationCase;
		mEeLib = eelib;
	}

	// ****************************************
	// Methoden zum Bearbeiten der Wertposition
	// ****************************************
	/**
	 * Return the {@link ValuePosition} attached to that library.
	 * @return the ValuePosition
	 * @throws BusinessDomainException
	 */
	@Override
	public ValuePosition wertPosition() throws BusinessDomainException
	{
		return mValuePosition;
	}

	protected ValuePositionHistory getValuePositionHistory()
	{
		// The flag is set before the fetch, so a fetch that throws is not retried and later calls
		// return null instead.
		if (!mValuePositionHistoryLoaded)
		{
			mValuePositionHistoryLoaded = true;
			mValuePositionHistory = mCalculationCase.getValuePositionHistory();
		}
		return mValuePositionHistory;
	}

	private ValuePosition getParentValuePosition()
	{
		// The cast yields null when there is no parent and throws ClassCastException when the
		// parent is some other persistent object.
		return (ValuePosition) mValuePosition.getParentObject();
	}

	public ValuePosition parent() throws BusinessDomainException
	{
		return getParentValuePosition();
	}

	public BigDecimal parentWPErgebnis() throws BusinessDomainException
	{
		return getParentValuePosition().getResult();
	}

	private ValuePosition getGenesisParentValuePosition()
	{
		// Same cast rule for the genesis object: null stays null, a non-position genesis raises
		// ClassCastException.
		return (ValuePosition) mValuePosition.getGenesisOfParentObjects();
	}

	public ValuePosition genesisParent() throws BusinessDomainException
	{
		return getGenesisParentValuePosition();
	}

	@Override
	public BigDecimal genesisParentWPFaktor1() throws BusinessDomainException
	{
		return getGenesisParentValuePosition().getFactor1();
	}

	@Override
	public BigDecimal genesisParentWPErgebnis() throws BusinessDomainException
	{
		return getGenesisParentValuePosition().getResult();
	}

	@Override
	public Date wirksamAb() throws BusinessDomainException
	{
		return mValuePosition.getEffectiveFrom();
	}

	@Override
	public Date wirksamBis() throws BusinessDomainException
	{
		return mValuePosition.getEffectiveUntil();
	}

	@Override
	public Date gueltigAb() throws BusinessDomainException
	{
		return mValuePosition.getValidFrom();
	}

	@Override
	public Date gueltigBis() throws BusinessDomainException
	{
		return mValuePosition.getValidUntil();
	}

	public BigDecimal prozentsatz() throws BusinessDomainException
	{
		return mValuePosition.getPercentage();
	}

	public void prozentsatz(BigDecimal prozentsatz) throws BusinessDomainException
	{
		mValuePosition.setPercentage(prozentsatz);
	}

	public BigDecimal leistungsfactor() throws BusinessDomainException
	{
		return mValuePosition.getPerformanceFactor();
	}

	public void leistungsfactor(BigDecimal leistungsfactor) throws BusinessDomainException
	{
		mValuePosition.setPerformanceFactor(leistungsfactor);
	}

	@Override
	public BigDecimal result() throws BusinessDomainException
	{
		return mValuePosition.getResult();
	}

	public void result(BigDecimal result) throws BusinessDomainException
	{
		mValuePosition.setResult(result);
	}

	/**
	 * The VM accessors are aliases over persistent buffers: result VM is buffer 3, factor 1 VM is
	 * buffer 1 and factor 2 VM is buffer 2, so writing through one name overwrites the value read
	 * through the other.
	 */
	public BigDecimal getResultVM() throws BusinessDomainException
	{
		return mValuePosition.getPersistentBuffer3();
	}

	public void setResultVM(BigDecimal result) throws BusinessDomainException
	{
		mValuePosition.setPersistentBuffer3(result);
	}

	@Override
	public BigDecimal factor1() throws BusinessDomainException
	{
		return mValuePosition.getFactor1();
	}

	@Override
	public void factor1(BigDecimal factor1) throws BusinessDomainException
	{
		mValuePosition.setFactor1(factor1);
	}

	public BigDecimal getFactor1VM() throws BusinessDomainException
	{
		return mValuePosition.getPersistentBuffer1();
	}

	public void setFactor1VM(BigDecimal factor1) throws BusinessDomainException
	{
		mValuePosition.setPersistentBuffer1(factor1);
	}

	public BigDecimal factor2() throws BusinessDomainException
	{
		return mValuePosition.getFactor2();
	}

	public void factor2(BigDecimal factor2) throws BusinessDomainException
	{
		mValuePosition.setFactor2(factor2);
	}

	public BigDecimal getFactor2VM() throws BusinessDomainException
	{
		return mValuePosition.getPersistentBuffer2();
	}

	public void setFactor2VM(BigDecimal factor2) throws BusinessDomainException
	{
		mValuePosition.setPersistentBuffer2(factor2);
	}

	public BigDecimal persistentBuffer1() throws BusinessDomainException
	{
		return mValuePosition.getPersistentBuffer1();
	}

	@Override
	public void persistentBuffer1(BigDecimal pb1) throws BusinessDomainException
	{
		mValuePosition.setPersistentBuffer1(pb1);
	}

	public BigDecimal persistentBuffer2() throws BusinessDomainException
	{
		return mValuePosition.getPersistentBuffer2();
	}

	public void persistentBuffer2(BigDecimal pb2) throws BusinessDomainException
	{
		mValuePosition.setPersistentBuffer2(pb2);
	}

	public BigDecimal persistentBuffer3() throws BusinessDomainException
	{
		return mValuePosition.getPersistentBuffer3();
	}

	public void persistentBuffer3(BigDecimal pb3) throws BusinessDomainException
	{
		mValuePosition.setPersistentBuffer3(pb3);
	}

	public BigDecimal persistentBuffer4() throws BusinessDomainException
	{
		return mValuePosition.getPersistentBuffer4();
	}

	public void persistentBuffer4(BigDecimal pb4) throws BusinessDomainException
	{
		mValuePosition.setPersistentBuffer4(pb4);
	}

	public BigDecimal persistentBuffer5() throws BusinessDomainException
	{
		return mValuePosition.getPersistentBuffer5();
	}

	public void persistentBuffer5(BigDecimal pb5) throws BusinessDomainException
	{
		mValuePosition.setPersistentBuffer5(pb5);
	}

	@Override
	public int wertartenNummer() throws BusinessDomainException
	{
		return mValuePosition.getValueType().getValueTypeKey();
	}

	@Override
	public ValuePosition[] wpAusWPListeOderDB(Date effectiveFrom,
											  Date effectiveUntil,
											  Date validFrom,
											  Date validUntil,
											  ValueType[] valueTypes) throws BusinessDomainException
	{
		// Scopes the search to the employee of the calculation case and forwards the remaining
		// arguments unchanged.
		return wpAusWPListeOderDB(mCalculationCase.getEmployee().getObjectid(),
							   effectiveFrom,
							   effectiveUntil,
							   validFrom,
							   validUntil,
							   valueTypes);
	}

	public ValuePosition[] wpAusWPListeOderDB(String oidEmployee,
											  Date effectiveFrom,
											  Date effectiveUntil,
											  Date validFrom,
											  Date validUntil,
											  ValueType[] valueTypes) throws BusinessDomainException
	{
		// The history is asked first for the whole date window, without regard to value type.
		ValuePosition[] vpArray = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom, validUntil);

		// The database is queried only when the history has nothing at all in the window; if the
		// history holds positions of other types only, no DB lookup happens and the type filter
		// below returns an empty array.
		if (vpArray.length == 0)
		{
			// The DB criterion compares value type numbers as text, so each key is converted with
			// Integer.toString before the IN restriction is built.
			ArrayList<String> values = new ArrayList<>(valueTypes.length);

			for (ValueType lValueType : valueTypes)
			{
				values.add(Integer.toString(lValueType.getValueTypeKey()));
			}

			// The four date restrictions keep stored positions whose effective and valid periods
			// overlap the requested ones: a period qualifies when it starts on or before the
			// requested end and ends on or after the requested start. Dates pass through
			// DateMapper.toString to match the column format.
			vpArray = ValuePositionPersistencyManager.queryWithOutSort
					(
							Restrictions.conjunction(new Criterion[]{
									Restrictions.eq("oidemployee", oidEmployee),
									Restrictions.in("valuetypenumber", values),
									Restrictions.le("effectivefrom", DateMapper.toString(effectiveUntil)),
									Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)),
									Restrictions.le("validfrom", DateMapper.toString(validUntil)),
									Restrictions.ge("validuntil", DateMapper.toString(validFrom))
							})
					);
		}

		// Both sources are filtered by key afterwards. A position is added once per matching
		// entry, so a key listed twice in valueTypes adds it twice; null entries are skipped.
		List<ValuePosition> resultList = new LinkedList<>();

		for (ValuePosition element : vpArray)
		{
			for (ValueType valueType : valueTypes)
			{
				if (valueType != null)
				{
					if (element.getValueType().getValueTypeKey() == valueType.getValueTypeKey())
					{
						resultList.add(element);
					}
				}
			}
		}

		ValuePosition[] result = new ValuePosition[resultList.size()];

		return resultList.toArray(result);
	}

	public ValuePosition[] wpAusWPListeOderDB(Date effectiveFrom,
											  Date effectiveUntil,
											  Date validFrom,
											  Date validUntil,
											  PersistentObject genesisObject) throws BusinessDomainException
	{
		// Same history-first rule; the DB fallback here reads all positions of the case's employee
		// in the window through ValuePosition.getValuePositionen instead of a criterion query.
		ValuePosition[] vpArray = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom, validUntil);

		if (vpArray.length == 0)
		{
			vpArray = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(),
													   effectiveFrom,
													   effectiveUntil,
													   validFrom,
													   validUntil);
		}

		List<ValuePosition> resultList = new LinkedList<>();

		for (ValuePosition element : vpArray)
		{
			// Keeps only positions whose genesis equals genesisObject by equals(); positions
			// without a genesis are skipped, so a null genesisObject matches nothing.
			if (element.getGenesisOfParentObjects() != null)
			{
				if (element.getGenesisOfParentObjects().equals(genesisObject))
				{
					resultList.add(element);
				}
			}
		}

		ValuePosition[] result = new ValuePosition[resultList.size()];

		return resultList.toArray(result);
	}

	public ValuePosition[] wpAusWPListeOderDB(Date effectiveFrom,
											  Date effectiveUntil,
											  Date validFrom,
											  Date validUntil) throws BusinessDomainException
	{
		// Unfiltered variant: returns whatever the history holds in the window, or the DB result
		// when the history holds nothing there.
		ValuePosition[] result = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom, validUntil);


		if (result.length == 0)
		{
			result = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(),
													  effectiveFrom,
													  effectiveUntil,
													  validFrom,
													  validUntil);
		}

		return result;
	}

	public ValuePosition[] wpAusWPListeBisParentUebergebenerWP(Date effectiveFrom,
															   Date effectiveUntil,
															   Date validFrom,
															   Date validUntil,
															   ValuePosition valuePosition,
															   ValueType[] vtArray) throws BusinessDomainException
	{
		List<ValuePosition> result = new ArrayList<>();

		// History index of the given position's parent; the bounded getItems call limits the
		// search by position in the sorted history, which is why every insert below re-sorts it.
		int aktuelleVP = getValuePositionHistory().getIndex((ValuePosition) valuePosition.getParentObject());

		ValuePosition[] vpArray = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom, validUntil, aktuelleVP);

		for (ValuePosition element : vpArray)
		{
			// Filters by key with no null check on the entries; each matching entry adds the
			// position again.
			for (ValueType element2 : vtArray)
			{
				if (element.getValueType().getValueTypeKey() == element2.getValueTypeKey())
				{
					result.add(element);
				}
			}
		}

		ValuePosition[] returnArray = new ValuePosition[result.size()];


		return result.toArray(returnArray);
	}

	public ValuePosition[] wpAusWPListeBisGenesisParentUebergebenerWP(Date effectiveFrom,
																	  Date effectiveUntil,
																	  Date validFrom,
																	  Date validUntil,
																	  ValuePosition valuePosition,
																	  ValueType[] vtArray) throws BusinessDomainException
	{
		List<ValuePosition> result = new ArrayList<>();

		// Same as the parent variant, except that the bound is the history index of the given
		// position's genesis object.
		int aktuelleVP = getValuePositionHistory().getIndex((ValuePosition) valuePosition.getGenesisOfParentObjects());

		ValuePosition[] vpArray = getValuePositionHistory().getItems(
				effectiveFrom,
				effectiveUntil,
				validFrom,
				validUntil,
                aktuelleVP);

		for (ValuePosition element : vpArray)
		{
			for (ValueType element2 : vtArray)
			{
				if (element.getValueType().getValueTypeKey() == element2.getValueTypeKey())
				{
					result.add(element);
				}
			}
		}

		ValuePosition[] returnArray = new ValuePosition[result.size()];

		return result.toArray(returnArray);
	}

	@Override
	public ValuePosition[] wpAusWPListeBisUebergebeneWP(Date effectiveFrom,
														Date effectiveUntil,
														Date validFrom,
														Date validUntil,
														ValuePosition valuePosition,
														ValueType[] vtArray) throws BusinessDomainException
	{
		List<ValuePosition> result = new ArrayList<>();

		// Here the bound is the history index of the given position itself.
		int aktuelleVP = getValuePositionHistory().getIndex(valuePosition);

		ValuePosition[] vpArray = getValuePositionHistory().getItems(effectiveFrom, effectiveUntil, validFrom, validUntil, aktuelleVP);

		// An empty type array means no type filter: every position in the bounded window is
		// returned.
		if (vtArray.length == 0)
		{
			for (ValuePosition vPos : vpArray)
			{
				result.add(vPos);
			}
		}
		else
		{
			for (ValuePosition vPos : vpArray)
			{
				for (ValueType vType : vtArray)
				{
					if (vPos.getValueType().getValueTypeKey() == vType.getValueTypeKey())
					{
						result.add(vPos);
					}
				}
			}
		}

		ValuePosition[] returnArray = new ValuePosition[result.size()];

		return result.toArray(returnArray);
	}

	public ValuePosition[] wpAusWPListeBisUebergebeneWP(Date wirksamAb,
														Date wirksamBis,
														Date gueltigAb,
														Date gueltigBis,
														ValuePosition position,
														CategoryEnum category) throws BusinessDomainException
	{
		List<ValuePosition> result = new ArrayList<>();

		int aktuelleVP = getValuePositionHistory().getIndex(position);
		ValuePosition[] vpArray = getValuePositionHistory().getItems(wirksamAb, wirksamBis, gueltigAb, gueltigBis, aktuelleVP);

		for (ValuePosition valuePosition : vpArray)
		{
			// The category is read from each value type's time-dependent record at the requested
			// effective and valid start, not at the element's own dates, and compared by its int
			// value.
			if (valuePosition.getValueType().getValueTypeTP(wirksamAb, gueltigAb).getValueTypeFoundation().getGeneral().getCategory().value() == category.value())
			{
				result.add(valuePosition);
			}
		}

		ValuePosition[] returnArray = new ValuePosition[result.size()];

		return result.toArray(returnArray);
	}

	public ValuePosition[] wpAusWPListeBisUebergebeneWP(Date wirksamAb,
														Date wirksamBis,
														Date gueltigAb,
														Date gueltigBis,
														ValuePosition position,
														TypeOfPaymentEnum entgeltArt) throws BusinessDomainException
	{
		List<ValuePosition> result = new ArrayList<>();

		int aktuelleVP = getValuePositionHistory().getIndex(position);
		ValuePosition[] vpArray = getValuePositionHistory().getItems(wirksamAb, wirksamBis, gueltigAb, gueltigBis, aktuelleVP);

		for (ValuePosition valuePosition : vpArray)
		{
			// The type of payment is read at the requested dates, like the category above, and
			// compared with == against entgeltArt.
			if (valuePosition.getValueType().getValueTypeTP(wirksamAb, gueltigAb).getValueTypeFoundation().getGeneral().getTypeOfPayment() == entgeltArt)
			{
				result.add(valuePosition);
			}
		}

		ValuePosition[] returnArray = new ValuePosition[result.size()];

		return result.toArray(returnArray);
	}

	public BigDecimal summeWPErgebnisVonWertarten(ValueType[] wa) throws BusinessDomainException
	{
		// Window is the wrapped position's effective period and the whole calendar month of its
		// valid start.
		ValuePosition[] wpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
													 mValuePosition.getEffectiveUntil(),
													 DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()),
													 DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()));

		BigDecimal result = BigDecimal.valueOf(0);

		for (ValuePosition element : wpArray)
		{
			for (ValueType element2 : wa)
			{
				// Every result of a matching position is added; a key listed twice in wa counts
				// that position twice.
				if (element.getValueType().getValueTypeKey() == element2.getValueTypeKey())
				{
					result = result.add(element.getResult());
				}
			}
		}

		return result;
	}

	public BigDecimal aktuellerNettolohn() throws BusinessDomainException
	{
		// Collects positions of key 700100 via getItemsInside, bounded by the case's effective
		// start and the wrapped position's valid start.
		ValuePosition[] vpArray = getValuePositionHistory().getItemsInside(
				700100,
				mCalculationCase.getEffectiveFrom(),
				mValuePosition.getValidFrom());

		// Starting at 0.00 keeps a scale of two even when nothing is found.
		BigDecimal result = BigDecimal.valueOf(0, 2);

		for (ValuePosition element : vpArray)
		{
			// Each result is rounded to two decimals, half up, before adding, so 10.005 and 20.004
			// give 10.01 + 20.00 = 30.01.
			result = result.add(element.getResult().setScale(2, RoundingMode.HALF_UP));
		}

		return result;
	}

	public BigDecimal alterNettolohn() throws BusinessDomainException
	{
		// Reads key 700100 from the database, from the first day of the month that holds the day
		// before the case's effective start up to the wrapped position's valid start; unlike
		// aktuellerNettolohn, the results are added without rounding.
		ValuePosition[] vpArray = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(),
																   ValueType.getValueType(700100).getObjectid(),
																   DateHelper.getFirstDayOfMonth(DateHelper.yesterday(mCalculationCase.getEffectiveFrom())),
																   mValuePosition.getValidFrom());

		BigDecimal result = BigDecimal.valueOf(0, 2);

		for (ValuePosition element : vpArray)
		{
			result = result.add(element.getResult());
		}

		return result;
	}

	public BigDecimal aktuellesBasisentgeltFuerNettoVomGenesis() throws BusinessDomainException
	{
		BigDecimal result = BigDecimal.ZERO;

		// The lookup returns null when no position of key 100200 exists under the wrapped
		// position's genesis, and the method then answers zero.
		ValuePosition vp = folgeWertartVomGenesis(100200);

		if (vp != null)
		{
			result = vp.getResult();
		}
		return result;
	}

	public BigDecimal aktuelleAbzuegeVorNettoVomGenesis() throws BusinessDomainException
	{
		BigDecimal result = BigDecimal.ZERO;

		// History positions of the given category that belong to the wrapped position's genesis,
		// summed without rounding.
		ValuePosition[] vpArray = getValuePositionHistory().getItems(
				CategoryEnum.CE_SYS_Gestzlicher_Abzug_vor_Nettolohn,
				mValuePosition.getGenesisOfParentObjects());

		for (ValuePosition element : vpArray)
		{
			result = result.add(element.getResult());
		}

		return result;
	}

	public BigDecimal aktuelleBVWerteVomGenesis() throws BusinessDomainException
	{
		BigDecimal result = BigDecimal.ZERO;

		ValuePosition[] vpArray = getValuePositionHistory().getItems(mValuePosition.getGenesisOfParentObjects());

		for (ValuePosition element : vpArray)
		{
			// Keys of the first group are added, keys of the second group are subtracted and all
			// other keys are ignored; for example, 200 under 774510 and 50 under 775510 give 150.
			switch (element.getValueType().getValueTypeKey())
			{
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
				default:
                    break;
			}
		}

		return result;
	}

	public BigDecimal aktuelleAbzuegeVorNetto() throws BusinessDomainException
	{
		BigDecimal result = BigDecimal.ZERO;

		// The window starts at the wrapped position's valid start and ends on the last day of that
		// month, so entries earlier in the month are not read.
		ValuePosition[] vpArray = getValuePositionHistory().getItems(mValuePosition.getEffectiveFrom(),
																	 mValuePosition.getEffectiveUntil(),
																	 mValuePosition.getValidFrom(),
																	 DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()));

		for (ValuePosition element : vpArray)
		{
			// The category is read at each element's own effective and valid start and matched by
			// the int value 20.
			if (element.getValueType().getValueTypeTP(element.getEffectiveFrom(), element.getValidFrom()).getValueTypeFoundation().getGeneral().getCategory().value() == 20)
			{
				result = result.add(element.getResult());
			}
		}

		return result;
	}

	public BigDecimal aktuelleBezuegeVorNetto() throws BusinessDomainException
	{
		BigDecimal result = BigDecimal.ZERO;

		ValuePosition[] vpArray = getValuePositionHistory().getItems(mValuePosition.getEffectiveFrom(),
																	 mValuePosition.getEffectiveUntil(),
																	 mValuePosition.getValidFrom(),
																	 DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()));

		for (ValuePosition element : vpArray)
		{
			// Same as aktuelleAbzuegeVorNetto but for the category int value 19.
			if (element.getValueType().getValueTypeTP(element.getEffectiveFrom(), element.getValidFrom()).getValueTypeFoundation().getGeneral().getCategory().value() == 19)
			{
				result = result.add(element.getResult());
			}
		}

		return result;
	}

	public BigDecimal aktuelleBezuegeVorNettoVomGenesis() throws BusinessDomainException
	{
		BigDecimal result = BigDecimal.ZERO;

		ValuePosition[] vpArray = getValuePositionHistory().getItems(
				CategoryEnum.CE_SYS_Gestzlicher_Bezug_vor_Nettolohn,
				mValuePosition.getGenesisOfParentObjects());

		for (ValuePosition element : vpArray)
		{
			result = result.add(element.getResult());
		}

		return result;
	}

	public BigDecimal aktuelleAbzuegeNachNettolohn() throws BusinessDomainException
	{
		// Positions of the category within the bounds given by the case's effective start and the
		// wrapped position's valid start; the sum starts at scale two.
		ValuePosition[] vpArray = getValuePositionHistory().getItemsInside(CategoryEnum.CE_SYS_Abzug_nach_Nettolohn,
																		   mCalculationCase.getEffectiveFrom(),
																		   mValuePosition.getValidFrom());

		BigDecimal result = BigDecimal.valueOf(0, 2);

		for (ValuePosition element : vpArray)
		{
			result = result.add(element.getResult());
		}

		return result;
	}

	public BigDecimal alteAbzuegeNachNettolohn() throws BusinessDomainException
	{
		// DB lookup by category from the first of the month that holds the day before the case's
		// effective start up to the wrapped position's valid start, as in alterNettolohn.
		ValuePosition[] vpArray = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(),
																   CategoryEnum.CE_SYS_Abzug_nach_Nettolohn,
																   DateHelper.getFirstDayOfMonth(DateHelper.yesterday(mCalculationCase.getEffectiveFrom())),
																   mValuePosition.getValidFrom());

		BigDecimal result = BigDecimal.valueOf(0, 2);

		for (ValuePosition element : vpArray)
		{
			// Every position is summed except those whose key is in the listed set; listed keys
			// are skipped without effect.
			switch (element.getValueType().getValueTypeKey())
			{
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

	public BigDecimal aktuelleBezuegeNachNettolohn() throws BusinessDomainException
	{
		ValuePosition[] vpArray = getValuePositionHistory().getItemsInside(
				CategoryEnum.CE_SYS_Bezug_nach_Nettolohn,
				mCalculationCase.getEffectiveFrom(),
				mValuePosition.getValidFrom());

		BigDecimal result = BigDecimal.valueOf(0, 2);

		for (ValuePosition element : vpArray)
		{
			result = result.add(element.getResult());
		}

		return result;
	}

	public BigDecimal alteBezuegeNachNettolohn() throws BusinessDomainException
	{
		ValuePosition[] vpArray = ValuePosition.getValuePositionen(mCalculationCase.getEmployee().getObjectid(),
																   CategoryEnum.CE_SYS_Bezug_nach_Nettolohn,
																   DateHelper.getFirstDayOfMonth(DateHelper.yesterday(mCalculationCase.getEffectiveFrom())),
																   mValuePosition.getValidFrom());

		BigDecimal result = BigDecimal.valueOf(0, 2);

		for (ValuePosition element : vpArray)
		{
			// Same exclusion scheme as alteAbzuegeNachNettolohn, with its own list of skipped
			// keys.
			switch (element.getValueType().getValueTypeKey())
			{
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

	public BigDecimal kvEntgeltFKV257() throws BusinessDomainException
	{
		try
		{
			// Looks up key 770090 for the wrapped position's dates and genesis; a history
			// exception is treated as "not present" and turned into 0.00, any other error is
			// passed on.
			return getValuePositionHistory().getItem(770090,
													 mValuePosition.getEffectiveFrom(),
													 mValuePosition.getValidFrom(),
													 mValuePosition.getGenesisOfParentObjects()).getResult();
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				return BigDecimal.valueOf(0, 2);
			}
			else
			{
				throw e;
			}
		}
	}

	public BigDecimal kvEntgeltPKV257() throws BusinessDomainException
	{
		try
		{
			// Same as kvEntgeltFKV257 for key 770190.
			return getValuePositionHistory().getItem(770190,
													 mValuePosition.getEffectiveFrom(),
													 mValuePosition.getValidFrom(),
													 mValuePosition.getGenesisOfParentObjects()).getResult();
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				return BigDecimal.valueOf(0, 2);
			}
			else
			{
				throw e;
			}
		}
	}

	public BigDecimal pvEntgeltFPV61() throws BusinessDomainException
	{
		try
		{
			// Goes to the case's history directly instead of the lazily cached reference; missing
			// positions give 0.00 as above.
			return mCalculationCase.getValuePositionHistory().getItem(771090,
																	  mValuePosition.getEffectiveFrom(),
																	  mValuePosition.getValidFrom(),
																	  mValuePosition.getGenesisOfParentObjects()).getResult();
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				return BigDecimal.valueOf(0, 2);
			}
			else
			{
				throw e;
			}
		}
	}

	public BigDecimal pvEntgeltPPV61() throws BusinessDomainException
	{
		try
		{
			// Same as pvEntgeltFPV61 for key 771190.
			return mCalculationCase.getValuePositionHistory().getItem(771190,
																	  mValuePosition.getEffectiveFrom(),
																	  mValuePosition.getValidFrom(),
																	  mValuePosition.getGenesisOfParentObjects()).getResult();
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				return BigDecimal.valueOf(0, 2);
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * Adds result onto an existing position of the type, or creates a new one. The type's
	 * foundation at the wrapped position's dates decides: for one-time types, category 15 looks
	 * the position up under a genesis and always adds; other categories look it up by type and
	 * dates only and add only when the type forms totals or its key is below 100000. With
	 * onetimecreate set but a non-one-time type, the same add-only lookup runs. Only when both
	 * flags are off is a new position created.
	 */
	@Override
	public void addNeueWertPosition(int valueTypeNumber,
									BigDecimal percentage,
									BigDecimal performanceFactor,
									BigDecimal factor1,
									BigDecimal factor2,
									BigDecimal result,
									boolean onetimecreate,
									PersistentObject genesis) throws BusinessDomainException
	{
		ValueType vt = ValueType.getValueType(valueTypeNumber);

		try
		{
			ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom()).getValueTypeFoundation();

			if (onetimecreate)
			{
				if (mFoundation.getOneTimeCreateForCalculationCase())
				{
					if (mFoundation.getGeneral().getCategory().value() == 15)
					{
						// In the onetimecreate branch the genesis argument is used for the lookup,
						// while the branch further below uses the wrapped position's own genesis.
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom(),
																				genesis);

						oldVP.setResult(oldVP.getResult().add(result));
					}
					else
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom());

                        // Example: adding 50 to an existing result of 100 gives 150 when totals
                        // formation is on or the key is below 100000; otherwise the existing 100
                        // stays and the 50 is dropped.
                        if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                                mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
						{
							oldVP.setResult(oldVP.getResult().add(result));
						}
					}
				}
				else
				{
					ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																			mValuePosition.getEffectiveFrom(),
																			mValuePosition.getValidFrom());

                    if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                            mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
					{
						oldVP.setResult(oldVP.getResult().add(result));
					}
				}
			}
			else
			{
				if (mFoundation.getOneTimeCreateForCalculationCase())
				{
					if (mFoundation.getGeneral().getCategory().value() == 15)
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom(),
																				mValuePosition.getGenesisOfParentObjects());

						oldVP.setResult(oldVP.getResult().add(result));
					}
					else
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom());

                        if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                                mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
						{
							oldVP.setResult(oldVP.getResult().add(result));
						}
					}
				}
				else
				{
					ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2, result);

					if (newVP != null)
					{
						newVP.setGenesisOfParentObjects(genesis);
						// The parent depends on the wrapped position's key: below 100000 the new
						// position hangs under genesis, otherwise under the wrapped position
						// itself.
						if (mValuePosition.getValueType().getValueTypeKey() < 100000)
						{
							newVP.setParentObject(genesis);
						}
						else
						{
							newVP.setParentObject(mValuePosition);
						}
						// Re-sorting after the insert keeps the history in order for the
						// index-bounded lookups and naechsteWP.
						getValuePositionHistory().addItem(newVP);
						mCalculationCase.getValuePositionHistory().sort();
					}
				}
			}
		}
		catch (BusinessDomainException e)
		{
			// A history exception from any lookup above means the position is missing, so it is
			// created here; any other error is rethrown.
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				// On this path the new position always gets genesis as both genesis and parent,
				// whatever the wrapped position's key.
				ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2, result);

				if (newVP != null)
				{
					newVP.setGenesisOfParentObjects(genesis);
					newVP.setParentObject(genesis);
					getValuePositionHistory().addItem(newVP);
					mCalculationCase.getValuePositionHistory().sort();
				}
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * summierung adds a third condition: for types outside category 15 the add happens only when
	 * it is true. Positions created here get no genesis or parent set by this method.
	 */
	public void addNeueWertPosition(int valueTypeNumber, BigDecimal result, boolean summierung) throws BusinessDomainException
	{
		ValueType vt = ValueType.getValueType(valueTypeNumber);

		try
		{
			ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom()).getValueTypeFoundation();

			if (mFoundation.getOneTimeCreateForCalculationCase())
			{
				if (mFoundation.getGeneral().getCategory().value() == 15)
				{
					ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																			mValuePosition.getEffectiveFrom(),
																			mValuePosition.getValidFrom(),
																			mValuePosition.getGenesisOfParentObjects());

					oldVP.setResult(oldVP.getResult().add(result));
				}
				else
				{
					ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																			mValuePosition.getEffectiveFrom(),
																			mValuePosition.getValidFrom());
					if ((oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000) && summierung)
					{
						oldVP.setResult(oldVP.getResult().add(result));
					}
				}
			}
			else
			{
				// The two-argument create is used, so percentage, performance factor and factors
				// are left to create.
				ValuePosition newVP = mValuePosition.create(vt, result);

				if (newVP != null)
				{
					getValuePositionHistory().addItem(newVP);
					mCalculationCase.getValuePositionHistory().sort();
				}
			}
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				ValuePosition newVP = mValuePosition.create(vt, result);

				if (newVP != null)
				{
					getValuePositionHistory().addItem(newVP);
					mCalculationCase.getValuePositionHistory().sort();
				}
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * Same decision tree as the genesis variant, but every lookup uses the wrapped position's
	 * genesis and created positions get no explicit genesis or parent.
	 */
	@Override
	public void addNeueWertPosition(int valueTypeNumber,
									BigDecimal percentage,
									BigDecimal performanceFactor,
									BigDecimal factor1,
									BigDecimal factor2,
									BigDecimal result,
									boolean onetimecreate) throws BusinessDomainException
	{
		ValueType vt = ValueType.getValueType(valueTypeNumber);

		// This overload rejects an unknown key up front with a missing-value-type exception
		// instead of proceeding with a null type.
		if (vt == null)
		{
			throw EvaluationExceptionMapper.makeMissingValueTypeDomaineException(valueTypeNumber);
		}

		try
		{
			ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom()).getValueTypeFoundation();

			if (onetimecreate)
			{
				if (mFoundation.getOneTimeCreateForCalculationCase())
				{
					if (mFoundation.getGeneral().getCategory().value() == 15)
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom(),
																				mValuePosition.getGenesisOfParentObjects());

						oldVP.setResult(oldVP.getResult().add(result));
					}
					else
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom());

                        if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                                mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
						{
							oldVP.setResult(oldVP.getResult().add(result));
						}
					}
				}
				else
				{
					ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																			mValuePosition.getEffectiveFrom(),
																			mValuePosition.getValidFrom());

                    if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                            mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
					{
						oldVP.setResult(oldVP.getResult().add(result));
					}
				}
			}
			else
			{
				if (mFoundation.getOneTimeCreateForCalculationCase())
				{
					if (mFoundation.getGeneral().getCategory().value() == 15)
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom(),
																				mValuePosition.getGenesisOfParentObjects());

						oldVP.setResult(oldVP.getResult().add(result));
					}
					else
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom());

                        if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                                mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
						{
							// Of all insert paths in this class, only this one also clears the
							// evaluate-complete mark on the updated position.
							oldVP.setResult(oldVP.getResult().add(result));
							oldVP.setEvaluateComplete(false);    // muss immer komplett neu berechnet werden
						}
					}
				}
				else
				{
                    ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2, result);

                    if (newVP != null)
                    {
                        getValuePositionHistory().addItem(newVP);
                        mCalculationCase.getValuePositionHistory().sort();
                    }
				}
			}
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
                ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2, result);

                if (newVP != null)
                {
                    getValuePositionHistory().addItem(newVP);
                    mCalculationCase.getValuePositionHistory().sort();
                }
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * Like the seven-argument form, but without the unknown-key check; a newly created position
	 * also receives the five persistent buffer values, while an update of an existing position
	 * leaves its buffers untouched.
	 */
	public void addNeueWertPosition(int valueTypeNumber,
									BigDecimal percentage,
									BigDecimal performanceFactor,
									BigDecimal factor1,
									BigDecimal factor2,
									BigDecimal result,
									boolean onetimecreate,
									BigDecimal persistentBuffer1,
									BigDecimal persistentBuffer2,
									BigDecimal persistentBuffer3,
									BigDecimal persistentBuffer4,
									BigDecimal persistentBuffer5) throws BusinessDomainException
	{
		ValueType vt = ValueType.getValueType(valueTypeNumber);

		try
		{
			ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom()).getValueTypeFoundation();

			if (onetimecreate)
			{
				if (mFoundation.getOneTimeCreateForCalculationCase())
				{
					if (mFoundation.getGeneral().getCategory().value() == 15)
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom(),
																				mValuePosition.getGenesisOfParentObjects());

						oldVP.setResult(oldVP.getResult().add(result));
					}
					else
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom());

                        if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                                mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
						{
							oldVP.setResult(oldVP.getResult().add(result));
						}
					}
				}
				else
				{
					ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																			mValuePosition.getEffectiveFrom(),
																			mValuePosition.getValidFrom());

                    if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                            mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
					{
						oldVP.setResult(oldVP.getResult().add(result));
					}
				}
			}
			else
			{
				if (mFoundation.getOneTimeCreateForCalculationCase())
				{
					if (mFoundation.getGeneral().getCategory().value() == 15)
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom(),
																				mValuePosition.getGenesisOfParentObjects());

						oldVP.setResult(oldVP.getResult().add(result));
					}
					else
					{
						ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																				mValuePosition.getEffectiveFrom(),
																				mValuePosition.getValidFrom());

                        if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                                mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
						{
							oldVP.setResult(oldVP.getResult().add(result));
						}
					}
				}
				else
				{
					ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2, result);

					if (newVP != null)
					{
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
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2, result);

				if (newVP != null)
				{
					newVP.setPersistentBuffer1(persistentBuffer1);
					newVP.setPersistentBuffer2(persistentBuffer2);
					newVP.setPersistentBuffer3(persistentBuffer3);
					newVP.setPersistentBuffer4(persistentBuffer4);
					newVP.setPersistentBuffer5(persistentBuffer5);
					getValuePositionHistory().addItem(newVP);
					mCalculationCase.getValuePositionHistory().sort();
				}
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * Convenience form that passes all five buffers and bufferResult as zero.
	 */
	@Override
	public void addNeueWertPositionMitGleichemParent(int valueTypeNumber,
													 BigDecimal percentage,
													 BigDecimal performanceFactor,
													 BigDecimal factor1,
													 BigDecimal factor2,
													 BigDecimal result,
													 boolean onetimecreate) throws BusinessDomainException
	{
		addNeueWertPositionMitGleichemParent(valueTypeNumber,
											 percentage,
											 performanceFactor,
											 factor1,
											 factor2,
											 result,
											 onetimecreate,
											 BigDecimal.ZERO,
											 BigDecimal.ZERO,
											 BigDecimal.ZERO,
											 BigDecimal.ZERO,
											 BigDecimal.ZERO,
											 BigDecimal.ZERO);
	}

	/**
	 * Passes bufferResult through and all five buffers as zero.
	 */
	public void addNeueWertPositionMitGleichemParent(int valueTypeNumber,
													 BigDecimal percentage,
													 BigDecimal performanceFactor,
													 BigDecimal factor1,
													 BigDecimal factor2,
													 BigDecimal result,
													 boolean onetimecreate,
													 BigDecimal bufferResult) throws BusinessDomainException
	{
		addNeueWertPositionMitGleichemParent(valueTypeNumber,
											 percentage,
											 performanceFactor,
											 factor1,
											 factor2,
											 result,
											 onetimecreate,
											 BigDecimal.ZERO,
											 BigDecimal.ZERO,
											 BigDecimal.ZERO,
											 BigDecimal.ZERO,
											 BigDecimal.ZERO,
											 bufferResult);
	}


	/**
	 * Passes the five buffers through and bufferResult as zero.
	 */
	public void addNeueWertPositionMitGleichemParent(int valueTypeNumber,
													 BigDecimal percentage,
													 BigDecimal performanceFactor,
													 BigDecimal factor1,
													 BigDecimal factor2,
													 BigDecimal result,
													 boolean onetimecreate,
													 BigDecimal persistentBuffer1,
													 BigDecimal persistentBuffer2,
													 BigDecimal persistentBuffer3,
													 BigDecimal persistentBuffer4,
													 BigDecimal persistentBuffer5) throws BusinessDomainException
	{
		addNeueWertPositionMitGleichemParent(valueTypeNumber,
											 percentage,
											 performanceFactor,
											 factor1,
											 factor2,
											 result,
											 onetimecreate,
											 persistentBuffer1,
											 persistentBuffer2,
											 persistentBuffer3,
											 persistentBuffer4,
											 persistentBuffer5,
											 BigDecimal.ZERO);
	}

    /**
     * Differs from addNeueWertPosition in two ways: updates of non-category-15 types require
     * totals formation alone, with no exception for keys below 100000, and a created position is
     * placed under the wrapped position's parent, so it becomes a sibling. Buffers and
     * bufferResult are set only on creation.
     */
    private void addNeueWertPositionMitGleichemParent(int valueTypeNumber,
                                                      BigDecimal percentage,
                                                      BigDecimal performanceFactor,
                                                      BigDecimal factor1,
                                                      BigDecimal factor2,
                                                      BigDecimal result,
                                                      boolean onetimecreate,
                                                      BigDecimal persistentBuffer1,
                                                      BigDecimal persistentBuffer2,
                                                      BigDecimal persistentBuffer3,
                                                      BigDecimal persistentBuffer4,
                                                      BigDecimal persistentBuffer5,
                                                      BigDecimal bufferResult) throws BusinessDomainException
    {
        ValueType vt = ValueType.getValueType(valueTypeNumber);

        try
        {
            ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom()).getValueTypeFoundation();

            if (onetimecreate)
            {
                if (mFoundation.getOneTimeCreateForCalculationCase())
                {
                    if (mFoundation.getGeneral().getCategory().value() == 15)
                    {
                        ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                                                                                mValuePosition.getEffectiveFrom(),
                                                                                mValuePosition.getValidFrom(),
                                                                                mValuePosition.getGenesisOfParentObjects());

                        oldVP.setResult(oldVP.getResult().add(result));
                    }
                    else
                    {
                        ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                                                                                mValuePosition.getEffectiveFrom(),
                                                                                mValuePosition.getValidFrom());

                        if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                                mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation())
                        {
                            oldVP.setResult(oldVP.getResult().add(result));
                        }
                    }
                }
                else
                {
                    ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                                                                            mValuePosition.getEffectiveFrom(),
                                                                            mValuePosition.getValidFrom());

                    if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                            mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation())
                    {
                        oldVP.setResult(oldVP.getResult().add(result));
                    }
                }
            }
            else
            {
                if (mFoundation.getOneTimeCreateForCalculationCase())
                {
                    if (mFoundation.getGeneral().getCategory().value() == 15)
                    {
                        ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                                                                                mValuePosition.getEffectiveFrom(),
                                                                                mValuePosition.getValidFrom(),
                                                                                mValuePosition.getGenesisOfParentObjects());

                        oldVP.setResult(oldVP.getResult().add(result));
                    }
                    else
                    {
                        ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
                                                                                mValuePosition.getEffectiveFrom(),
                                                                                mValuePosition.getValidFrom());

                        if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                                mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation())
                        {
                            oldVP.setResult(oldVP.getResult().add(result));
                         }

                    }
                }
                else
                {
                    ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2, result);

                    if (newVP != null)
                    {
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
        }
        catch (BusinessDomainException e)
        {
            // A missing position is created as a sibling here too, with the same buffer values as
            // the regular creation path.
            if (FrameWorkExceptionMapper.isHistoryException(e))
            {
                ValuePosition newVP = mValuePosition.create(vt, percentage, performanceFactor, factor1, factor2, result);

                if (newVP != null)
                {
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
            else
            {
                throw e;
            }
        }
    }

	/**
	 * Always creates a new position without looking for an existing one, then overrides its four
	 * dates with the arguments before inserting it.
	 */
	public void addNeueWertPositionNurMaerzklausel(int valueTypeNumber,
												   Date effectiveFrom,
												   Date effectiveUntil,
												   Date validFrom,
												   Date validUntil,
												   BigDecimal result) throws BusinessDomainException
	{
		ValueType vt = ValueType.getValueType(valueTypeNumber);

		ValuePosition newVP = mValuePosition.create(vt, result);

		if (newVP != null)
		{
			newVP.setEffectiveFrom(effectiveFrom);
			newVP.setEffectiveUntil(effectiveUntil);
			newVP.setValidFrom(validFrom);
			newVP.setValidUntil(validUntil);
			getValuePositionHistory().addItem(newVP);
			mCalculationCase.getValuePositionHistory().sort();
		}
	}

	/**
	 * Same tree as the summierung variant, without that extra condition.
	 */
	@Override
	public void addNeueWertPosition(int valueTypeNumber, BigDecimal result) throws BusinessDomainException
	{
		ValueType vt = ValueType.getValueType(valueTypeNumber);

		try
		{
			ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(),
																mValuePosition.getValidFrom()).getValueTypeFoundation();

			if (mFoundation.getOneTimeCreateForCalculationCase())
			{
				if (mFoundation.getGeneral().getCategory().value() == 15)
				{
					ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																			mValuePosition.getEffectiveFrom(),
																			mValuePosition.getValidFrom(),
																			mValuePosition.getGenesisOfParentObjects());

					oldVP.setResult(oldVP.getResult().add(result));
				}
				else
				{
					ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																			mValuePosition.getEffectiveFrom(),
																			mValuePosition.getValidFrom());
                    if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                            mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
					{
						oldVP.setResult(oldVP.getResult().add(result));
					}
				}
			}
			else
			{
				ValuePosition newVP = mValuePosition.create(vt, result);

				if (newVP != null)
				{
					getValuePositionHistory().addItem(newVP);
					mCalculationCase.getValuePositionHistory().sort();
				}
			}
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				ValuePosition newVP = mValuePosition.create(vt, result);

				if (newVP != null)
				{
					getValuePositionHistory().addItem(newVP);
					mCalculationCase.getValuePositionHistory().sort();
				}
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * The effectiveFrom and validFrom arguments are used only in the lookup for non-one-time
	 * types, whose result is discarded; a position is created only when a lookup raises a history
	 * exception, and these arguments are not applied to it.
	 */
	public void addNeueWertPosition(int valueTypeNumber,
									BigDecimal result,
									Date effectiveFrom,
									Date validFrom) throws BusinessDomainException
	{
		ValueType vt = ValueType.getValueType(valueTypeNumber);

		try
		{
			ValueTypeFoundation mFoundation = vt.getValueTypeTP(mValuePosition.getEffectiveFrom(),
																mValuePosition.getValidFrom()).getValueTypeFoundation();
			if (mFoundation.getOneTimeCreateForCalculationCase())
			{
				if (mFoundation.getGeneral().getCategory().value() == 15)
				{
					ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																			mValuePosition.getEffectiveFrom(),
																			mValuePosition.getValidFrom(),
																			mValuePosition.getGenesisOfParentObjects());

					oldVP.setResult(oldVP.getResult().add(result));
				}
				else
				{
					ValuePosition oldVP = getValuePositionHistory().getItem(valueTypeNumber,
																			mValuePosition.getEffectiveFrom(),
																			mValuePosition.getValidFrom());
                    if (oldVP.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(),
                            mValuePosition.getValidFrom()).getResult().getSpecification().getTotalsFormation() || valueTypeNumber < 100000)
					{
						oldVP.setResult(oldVP.getResult().add(result));
					}
				}
			}
			else
			{
				getValuePositionHistory().getItem(valueTypeNumber,
												  effectiveFrom,
												  validFrom,
												  mValuePosition.getGenesisOfParentObjects());
			}
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				ValuePosition newVP = mValuePosition.create(vt, result);

				if (newVP != null)
				{
					getValuePositionHistory().addItem(newVP);
					mCalculationCase.getValuePositionHistory().sort();
				}
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * Adds the same result under each key in order; an exception stops the loop with earlier keys
	 * already processed.
	 */
	public void addNeueWertPosition(int[] valuetypes, BigDecimal result) throws BusinessDomainException
	{
		for (int valuetype : valuetypes)
		{
			addNeueWertPosition(valuetype, result);
		}
	}

	public void loescheWertPositionenImMonat(int valueTypeNumber) throws BusinessDomainException
	{
		// Removes every position of the key in the wrapped position's effective start and valid
		// range, not only one.
		ValuePosition[] toRemove = getValuePositionHistory().getItems(valueTypeNumber,
																	  mValuePosition.getEffectiveFrom(),
																	  mValuePosition.getValidFrom(),
																	  mValuePosition.getValidUntil());

		for (ValuePosition element : toRemove)
		{
			getValuePositionHistory().removeItem(element);
		}
	}

	@Override
	public void loescheWertPosition(ValuePosition toRemove) throws BusinessDomainException
	{
		getValuePositionHistory().removeItem(toRemove);
	}

	public void loescheWertPosition(int valueTypeNumber) throws BusinessDomainException
	{
			try
			{
				// Removes only the single position with the key, the wrapped position's dates and
				// its genesis; a missing one leaves the history unchanged.
				ValuePosition toRemove = getValuePositionHistory().getItem(valueTypeNumber,
																		   mValuePosition.getEffectiveFrom(),
																		   mValuePosition.getValidFrom(),
																		   mValuePosition.getGenesisOfParentObjects());

				getValuePositionHistory().removeItem(toRemove);
			}
			catch (BusinessDomainException e)
			{
				if (FrameWorkExceptionMapper.isHistoryException(e))
				{
					return;    // es gibt nichts zu tun
				}
				else
				{
					throw e;
				}
			}
	}

	/**
	 * Each key is removed independently through the single-key form, so missing keys are skipped.
	 */
	public void loescheWertPosition(int... valuetypes) throws BusinessDomainException
	{
		for (int valuetype : valuetypes)
		{
			loescheWertPosition(valuetype);
		}
	}

	// ******************************************************************
	// Zugriff auf die KV-Tage.
	// ******************************************************************

	public int kvTage() throws BusinessDomainException
	{
		try
		{
			// Reads the result of key 130590 for this genesis; intValue drops the decimals, so
			// 14.6 becomes 14. A missing position gives 0.
			return getValuePositionHistory().getItem(
													 130590,
													 mValuePosition.getEffectiveFrom(),
													 mValuePosition.getValidFrom(),
													 mValuePosition.getGenesisOfParentObjects()).getResult().intValue();
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				return 0;
			}
			else
			{
				throw e;
			}
		}
	}

	// ******************************************************************
	// Zugriff auf die SV- und Steuertage.
	// ******************************************************************

	public BigDecimal svTage() throws BusinessDomainException
	{
		// Runs the SV days formula on every call; the value is then read from the case's SI days
		// buffer.
		EvaluationFormula ef = new ErmittlungSVTage();
		ef.evaluate(mValuePosition, mCalculationCase);
		return mCalculationCase.getBufferSIDays();
	}

	public BigDecimal svTageLfd() throws BusinessDomainException
	{
		// Distinguishes whether the wrapped position's valid start lies in the calculation case's
		// own month.
		if (DateHelper.between(gueltigAb(), DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom()),
							   DateHelper.getLastDayOfMonth(mCalculationCase.getValidFrom())))
		{
			// Inside that month the formula runs only while the case has not yet marked SV days as
			// evaluated; afterwards the stored SV days of the case are returned.
			if (!mCalculationCase.isSVTageEvaluate())
			{
				EvaluationFormula ef = new ErmittlungSVTage();
				ef.evaluate(mValuePosition, mCalculationCase);
				return mCalculationCase.getBufferSIDays();
			}
			return mCalculationCase.getSVTage();
		}
		else
		{
			// Outside that month the formula is rerun on every call.
			EvaluationFormula ef = new ErmittlungSVTage();
			ef.evaluate(mValuePosition, mCalculationCase);
			return mCalculationCase.getBufferSIDays();
		}
	}

	public BigDecimal steuerTage() throws BusinessDomainException
	{
		// Tax days are computed by their formula only while the case has not marked them as
		// evaluated; afterwards the case's stored value is returned.
		if (!mCalculationCase.isSteuerTageEvaluate())
		{
			EvaluationFormula ef = new ErmittlungSteuerTage();
			ef.evaluate(mValuePosition, mCalculationCase);
			return mCalculationCase.getBufferTaxDays();
		}

		return mCalculationCase.getSteuerTage();
	}

	// ******************************************************************
	// Zugriff auf die Bereiche Krankenversichung bzw. bezogene Kalendertage
	// ******************************************************************

	public BigDecimal kvTageMarb() throws BusinessDomainException
	{
		// A non-zero KV contribution group selects the SV days; otherwise the result is zero.
		if (mEeLib.marbBgrKv() != 0)
		{
			return svTage();
		}
		else
		{
			return BigDecimal.valueOf(0);
		}
	}

	public BigDecimal kvTageMarbLfd() throws BusinessDomainException
	{
		// Unlike kvTageMarb, a zero group falls back to svTage instead of zero.
		if (mEeLib.marbBgrKv() != 0)
		{
			return svTageLfd();
		}
		else
		{
			return svTage();
		}
	}

	public BigDecimal rvTageMarb() throws BusinessDomainException
	{
		BigDecimal result = BigDecimal.ZERO;

		if (mEeLib.marbBgrRv() != 0)
		{
			result = svTage();
		}
		else
		{
			// Without an RV contribution group, supply kind values 1, 2 and 3 still count the SV
			// days; those cases fall through to the default break after setting the result, and
			// any other value leaves zero.
			switch (mEeLib.marbVersorgungsart().value())
			{
				case (1):
				case (2):
				case (3):
					result = svTage();
				default:
                    break;
			}

		}
		return result;
	}

	public BigDecimal rvTageMarbLfd() throws BusinessDomainException
	{
		BigDecimal result = BigDecimal.ZERO;

		if (mEeLib.marbBgrRv() != 0)
		{
			result = svTageLfd();
		}
		else
		{
			// Same rule as rvTageMarb, using svTageLfd in both branches.
			switch (mEeLib.marbVersorgungsart().value())
			{
				case (1):
				case (2):
				case (3):
					result = svTageLfd();
				default:
                    break;
			}
		}
		return result;
	}

	public BigDecimal avTageMarb() throws BusinessDomainException
	{
		// Same pattern as kvTageMarb for the AV contribution group.
		if (mEeLib.marbBgrAv() != 0)
		{
			return svTage();
		}
		else
		{
			return BigDecimal.valueOf(0);
		}
	}

	public BigDecimal avTageMarbLfd() throws BusinessDomainException
	{
		// Unlike the KV and PV variants, a zero AV group gives zero here.
		if (mEeLib.marbBgrAv() != 0)
		{
			return svTageLfd();
		}
		else
		{
			return BigDecimal.valueOf(0);
		}
	}

	public BigDecimal pvTageMarb() throws BusinessDomainException
	{
		if (mEeLib.marbBgrPv() != 0)
		{
			return svTage();
		}
		else
		{
			return BigDecimal.valueOf(0);
		}
	}

	public BigDecimal pvTageMarbLfd() throws BusinessDomainException
	{
		// As in kvTageMarbLfd, a zero PV group falls back to svTage.
		if (mEeLib.marbBgrPv() != 0)
		{
			return svTageLfd();
		}
		else
		{
			return svTage();
		}
	}

	public BigDecimal insGTageMarb() throws BusinessDomainException
	{
		// Uses the employee library's InsG liability flag instead of a contribution group.
		if (mEeLib.isMarbInsGPflichtig())
		{
			return svTage();
		}
		else
		{
			return BigDecimal.valueOf(0);
		}
	}

	public BigDecimal insGTageMarbLfd() throws BusinessDomainException
	{
		if (mEeLib.isMarbInsGPflichtig())
		{
			return svTageLfd();
		}
		else
		{
			// Non-liable employments fall back to svTage, as in the KV and PV variants.
			return svTage();
		}
	}

	// ******************************************************************
	// Aufsaddierung der KV-Tage über das ganze Jahr bis zum Ende des aktuellen Monats.
    // Ermittlung der Beitragsbemessungsgrenze zu den KV-Tagen.
	// Parameter ist beitragspflichtig: falls true werden die beitragspflichtigen
	// Sozialversicherungstage ermittelt; false die nicht beitragspflichtigen
	// ******************************************************************

	public BigDecimal sammleKVTageFuerEGA() throws BusinessDomainException
	{
		// Adds factor 1 of key 321590 for each earlier month of the year in which the employee is
		// contributory for HI, then adds this month's svTage. Example: for a position in April,
		// January to March are read from history or DB, and April comes from svTage.
		BigDecimal svTage = BigDecimal.ZERO;

		// Einzelschleife über jeden Monat des Kalenderjahres bis zum aktuellen Monat

		Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

		// The condition is strictly before the first of the current month, so the loop never reads
		// the current month.
		while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())))
		{
			if (mValuePosition.getEmployee().isContributoryHI(mValuePosition.getEffectiveFrom(), suchDatum))
			{
				ValuePosition[] vpArray = getValuePositions(suchDatum, 321590);

				for (ValuePosition element : vpArray)
				{
					svTage = svTage.add(element.getFactor1());
				}
			}
			// Steps to the first day of the next month.
			suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
		}

		return svTage.add(svTage());
	}

	public BigDecimal sammleRVTageFuerEGA() throws BusinessDomainException
	{
		// Same pattern as the KV sum, with key 327590 and the PI check.
		BigDecimal svTage = BigDecimal.ZERO;

		// Einzelschleife über jeden Monat des Kalenderjahres bis zum aktuellen Monat

		Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

		while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())))
		{
			if (mValuePosition.getEmployee().isContributoryPI(mValuePosition.getEffectiveFrom(), suchDatum))
			{
				ValuePosition[] vpArray = getValuePositions(suchDatum, 327590);

				for (ValuePosition element : vpArray)
				{
					svTage = svTage.add(element.getFactor1());
				}
			}
			suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
		}

		return svTage.add(svTage());
	}

	public BigDecimal sammleAVTageFuerEGA() throws BusinessDomainException
	{
		// Same pattern, with key 333590 and the UI check.
		BigDecimal svTage = BigDecimal.ZERO;

		// Einzelschleife über jeden Monat des Kalenderjahres bis zum aktuellen Monat

		Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

		while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())))
		{
			if (mValuePosition.getEmployee().isContributoryUI(mValuePosition.getEffectiveFrom(), suchDatum))
			{
				ValuePosition[] vpArray = getValuePositions(suchDatum, 333590);

				for (ValuePosition element : vpArray)
				{
					svTage = svTage.add(element.getFactor1());
				}
			}
			suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
		}

		return svTage.add(svTage());
	}

	public BigDecimal sammlePVTageFuerEGA() throws BusinessDomainException
	{
		// Same pattern, with key 339590 and the NI check.
		BigDecimal svTage = BigDecimal.ZERO;

		// Einzelschleife über jeden Monat des Kalenderjahres bis zum aktuellen Monat

		Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

		while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())))
		{
			if (mValuePosition.getEmployee().isContributoryNI(mValuePosition.getEffectiveFrom(), suchDatum))
			{
				ValuePosition[] vpArray = getValuePositions(suchDatum, 339590);

				for (ValuePosition element : vpArray)
				{
					svTage = svTage.add(element.getFactor1());
				}
			}
			suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
		}

		return svTage.add(svTage());
	}

    public BigDecimal sammleInsGTageFuerEGA() throws BusinessDomainException
    {
        // Same pattern, with key 365590, gated by the same NI check as the PV sum.
        BigDecimal svTage = BigDecimal.ZERO;

        // Einzelschleife über jeden Monat des Kalenderjahres bis zum aktuellen Monat

        Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());

        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())))
        {
            if (mValuePosition.getEmployee().isContributoryNI(mValuePosition.getEffectiveFrom(), suchDatum))
            {
                ValuePosition[] vpArray = getValuePositions(suchDatum, 365590);

                for (ValuePosition element : vpArray)
                {
                    svTage = svTage.add(element.getFactor1());
                }
            }
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }

        return svTage.add(svTage());
    }

	public BigDecimal sammleSVTageFuerEGA() throws BusinessDomainException
	{
		// Same pattern, with key 130590 and the general contributory check.
		BigDecimal svTage = BigDecimal.ZERO;

		// Einzelschleife über jeden Monat des Kalenderjahres bis zum aktuellen Monat
		Date suchDatum = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());
        
		while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())))
        {
            if (mValuePosition.getEmployee().isContributory(mValuePosition.getEffectiveFrom(), suchDatum))
            {
                ValuePosition[] vpArray = getValuePositions(suchDatum, 130590);

                for (ValuePosition element : vpArray)
                {
                    svTage = svTage.add(element.getFactor1());
                }
            }
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
		}

		return svTage.add(svTage());
	}

	// Hilfsmethode zum Holen gewünschter Wertpositionen aus Historie oder DB

	private ValuePosition[] getValuePositions(Date suchDatum, int vtNumber) throws BusinessDomainException
	{
		// One calendar month and one key, using the wrapped position's effective period and the
		// history-first lookup.
		return wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
														mValuePosition.getEffectiveUntil(),
														suchDatum,
														DateHelper.getLastDayOfMonth(suchDatum),
														ValueTypeHelper.getValueTypes(new int[]{vtNumber}));
	}

	public BigDecimal summeKVTageFuerEGA(boolean beitragspflichtig) throws BusinessDomainException
	{
		{
			if (!jahreswerteErmittelt)
			{
				ermittleJahreswerteSv(beitragspflichtig);
			}

			return aufgelaufeneKvTage;
		}
	}

	public BigDecimal aufgelBbgKv(boolean beitragspflichtig) throws BusinessDomainException
	{
		{
			if (!jahreswerteErmittelt)
			{
				ermittleJahreswerteSv(beitragspflichtig);
			}

			return aufgelaufeneBbgKv;
		}
	}

	public BigDecimal summeRVTageFuerEGA(boolean beitragspflichtig) throws BusinessDomainException
	{
		{
			if (!jahreswerteErmittelt)
			{
				ermittleJahreswerteSv(beitragspflichtig);
			}

			return aufgelaufeneRvTage;
		}
	}

	public BigDecimal aufgelBbgRv(boolean beitragspflichtig) throws BusinessDomainException
	{
		{
			if (!jahreswerteErmittelt)
			{
				ermittleJahreswerteSv(beitragspflichtig);
			}

			return aufgelaufeneBbgRv;
		}
	}

    public BigDecimal summeInsGTageFuerEGA(boolean beitragspflichtig) throws BusinessDomainException
    {
        {
            if (!jahreswerteErmittelt)
            {
                ermittleJahreswerteSv(beitragspflichtig);
            }

            return aufgelaufeneInsGTage;
        }
    }

    public BigDecimal aufgelBbgInsG(boolean beitragspflichtig) throws BusinessDomainException
    {
        {
            if (!jahreswerteErmittelt)
            {
                ermittleJahreswerteSv(beitragspflichtig);
            }

            return aufgelaufeneBbgInsG;
        }
    }

	public BigDecimal summeAVTageFuerEGA(boolean beitragspflichtig) throws BusinessDomainException
	{
		{
			if (!jahreswerteErmittelt)
			{
				ermittleJahreswerteSv(beitragspflichtig);
			}

			return aufgelaufeneAvTage;
		}
	}

	public BigDecimal aufgelBbgAv(boolean beitragspflichtig) throws BusinessDomainException
	{
		{
			if (!jahreswerteErmittelt)
			{
				ermittleJahreswerteSv(beitragspflichtig);
			}

			return aufgelaufeneBbgAv;
		}
	}

	public BigDecimal summePVTageFuerEGA(boolean beitragspflichtig) throws BusinessDomainException
	{
		{
			if (!jahreswerteErmittelt)
			{
				ermittleJahreswerteSv(beitragspflichtig);
			}

			return aufgelaufenePvTage;
		}
	}

	public BigDecimal aufgelBbgPv(boolean beitragspflichtig) throws BusinessDomainException
	{
		{
			if (!jahreswerteErmittelt)
			{
				ermittleJahreswerteSv(beitragspflichtig);
			}

			return aufgelaufeneBbgPv;
		}
	}

	public BigDecimal summeSVTageFuerEGA() throws BusinessDomainException
	{
		// The year's SV days from sammleSVTageFuerEGA plus the carried-forward SV days the
		// employee library reports for the wrapped position's valid start.
		return sammleSVTageFuerEGA().add(mEeLib.vortragSozialVersicherungSVTage(gueltigAb()));
	}

	// ****************************************************
	// Methoden zum Behandeln der Bewertungskennzeichen
	// ****************************************************

	public void faktor1Bewerten(boolean bool) throws BusinessDomainException
	{
		mValuePosition.setEvaluateFactor1(bool);
	}

	public boolean faktor1Bewerten() throws BusinessDomainException
	{
		return mValuePosition.getEvaluateFactor1();
	}

	public void faktor2Bewerten(boolean bool) throws BusinessDomainException
	{
		mValuePosition.setEvaluateFactor2(bool);
	}

	public boolean faktor2Bewerten() throws BusinessDomainException
	{
		return mValuePosition.getEvaluateFactor2();
	}

	public void resultatBewerten(boolean bool) throws BusinessDomainException
	{
		mValuePosition.setEvaluateResult(bool);
	}

	public boolean resultatBewerten() throws BusinessDomainException
	{
		return mValuePosition.getEvaluateResult();
	}

	// ******************************************************************************************************
	// Methoden zum Handling von Folge- und Genesiswertarten
	// ******************************************************************************************************

	public ValuePosition folgeWertartVomGenesis(int valueTypeNumber) throws BusinessDomainException
	{
		try
		{
			// Uses the wrapped position's genesis; a missing position gives null.
			return folgeWertartVomGenesis(mValuePosition.getGenesisOfParentObjects(), valueTypeNumber);
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				return null;
			}
			else
			{
				throw e;
			}
		}
	}

	public ValuePosition folgeWertartVomGenesis(PersistentObject genesis, int valueTypeNumber) throws BusinessDomainException
	{
		try
		{
			// The genesis argument may differ from the wrapped position's; a history exception
			// means no such position and yields null.
			return getValuePositionHistory().getItem(valueTypeNumber,
													 mValuePosition.getEffectiveFrom(),
													 mValuePosition.getValidFrom(),
													 genesis);
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				return null;
			}
			else
			{
				throw e;
			}
		}
	}

	public ValuePosition folgeWertartVomGenesisDB(PersistentObject genesis, int valueTypeNumber) throws BusinessDomainException
	{
		// Database lookup that bypasses the history, so positions added in this run are not seen.
		return ValuePosition.getValuePosition(genesis, valueTypeNumber);
	}

	@Override
	public ValuePosition[] genesisUndFolgen() throws BusinessDomainException
	{
		return genesisUndFolgen(wertPosition());
	}

	public ValuePosition[] genesisUndFolgen(ValuePosition vposition) throws BusinessDomainException
	{
		try
		{
			// The genesis is cast to ValuePosition; when it is some other persistent object the
			// cast fails and the parent chain is used instead.
			ValuePosition vp = (ValuePosition) vposition.getGenesisOfParentObjects();
			return getConsequensesOfValuePosition(vp);
		}
		catch (ClassCastException e)
		{
			return parentUndFolgen(vposition);
		}
	}

	@Override
	public ValuePosition[] parentUndFolgen(ValuePosition lvp) throws BusinessDomainException
	{
		try
		{
			ValuePosition vp = (ValuePosition) lvp.getParentObject();
			// Without a parent the position itself is the anchor; a parent that is not a position
			// also falls back to it.
			return getConsequensesOfValuePosition(vp != null ? vp : lvp);
		}
		catch (ClassCastException e)
		{
			return getConsequensesOfValuePosition(lvp);
		}
	}

	/**
	 * The result starts with vp itself, followed by the positions the history returns for vp, so
	 * it holds at least one element.
	 */
	private ValuePosition[] getConsequensesOfValuePosition(ValuePosition vp)
	{
		List<ValuePosition> vpList = new ArrayList<>();
		vpList.add(vp);
		ValuePosition[] vpArray = getValuePositionHistory().getItems(vp);    // folgen
		vpList.addAll(Arrays.asList(vpArray));

		return vpList.toArray(new ValuePosition[vpList.size()]);
	}

	public ValuePosition[] getFolgen(ValuePosition vposition) throws BusinessDomainException
	{
		List<ValuePosition> vpList = new ArrayList<>();
		// Only the children found through getItemsOfParent, without the position itself.
		ValuePosition[] vpArray = getValuePositionHistory().getItemsOfParent(vposition);    // folgen
		vpList.addAll(Arrays.asList(vpArray));

		return vpList.toArray(new ValuePosition[vpList.size()]);
	}

	// ******************************************************************************************************
	// Mehode zum Prüfen auf vorhandene Werte im EGA-Übernahmeblock
	// ******************************************************************************************************

	public boolean pensionszusageOderUnterstutzungskasseAusEGAVorhanden() throws BusinessDomainException
	{
		// The window runs from the first day of the year to the day before the wrapped position's
		// valid start, so only earlier entries of the year count; any position of key 145140 or
		// 145190 makes the result true.
		ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
													 mValuePosition.getEffectiveUntil(),
													 DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
													 DateHelper.yesterday(mValuePosition.getValidFrom()),
													 ValueTypeHelper.getValueTypes(new int[]{145140, 145190}));

		if (vpArray.length != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean vbluAltVertrAusEGAVorhanden() throws BusinessDomainException
	{
		boolean result = false;

		// Uses the case's dates instead of the position's: the effective period is the month of
		// the case's effective start, and the valid window ends the day before the case's valid
		// start.
		ValuePosition[] vpArray = wpAusWPListeOderDB(mCalculationCase.getEffectiveFrom(),
													 DateHelper.getLastDayOfMonth(mCalculationCase.getEffectiveFrom()),
													 DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()),
													 DateHelper.yesterday(mCalculationCase.getValidFrom()),
													 ValueTypeHelper.getValueTypes(new int[]{106310, 106320}));

		if (vpArray.length != 0)
		{
			result = true;
		}

		return result;
	}

	public boolean vbluNeuVertrAusEGAVorhanden() throws BusinessDomainException
	{
		boolean result = false;

		// Same check as vbluAltVertrAusEGAVorhanden for keys 106330 and 106340.
		ValuePosition[] vpArray = wpAusWPListeOderDB(mCalculationCase.getEffectiveFrom(),
													 DateHelper.getLastDayOfMonth(mCalculationCase.getEffectiveFrom()),
													 DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()),
													 DateHelper.yesterday(mCalculationCase.getValidFrom()),
													 ValueTypeHelper.getValueTypes(new int[]{106330, 106340}));

		if (vpArray.length != 0)
		{
			result = true;
		}

		return result;
	}

	public boolean dVPauschalAusEGAVorhanden() throws BusinessDomainException
	{
		// Same year-to-date window as pensionszusageOderUnterstutzungskasseAusEGAVorhanden, for
		// key 145240.
		ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
													 mValuePosition.getEffectiveUntil(),
													 DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
													 DateHelper.yesterday(mValuePosition.getValidFrom()),
													 ValueTypeHelper.getValueTypes(new int[]{145240}));

		if (vpArray.length != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean pensionskasseAusEGAVorhanden() throws BusinessDomainException
	{
		ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
													 mValuePosition.getEffectiveUntil(),
													 DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
													 DateHelper.yesterday(mValuePosition.getValidFrom()),
													 ValueTypeHelper.getValueTypes(new int[]{145345, 145320}));

		if (vpArray.length != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean pauschaleAusPensionskasseVorhanden() throws BusinessDomainException
	{
		// Builds the type array directly from key 101760 instead of through ValueTypeHelper.
		ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
													 mValuePosition.getEffectiveUntil(),
													 DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
													 DateHelper.yesterday(mValuePosition.getValidFrom()),
													 new ValueType[]{ValueType.getValueType(101760)});

		if (vpArray.length != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean pensionsfondAusEGAVorhanden() throws BusinessDomainException
	{
		ValuePosition[] vpArray = wpAusWPListeOderDB(mValuePosition.getEffectiveFrom(),
													 mValuePosition.getEffectiveUntil(),
													 DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()),
													 DateHelper.yesterday(mValuePosition.getValidFrom()),
													 ValueTypeHelper.getValueTypes(new int[]{145395, 145370}));

		if (vpArray.length != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	// Hilfsmethode zum Ermitteln der Jahreswerte für RV, KV, AV, PV und InsG
	private void ermittleJahreswerteSv(boolean beitragspflichtig) throws BusinessDomainException
	{
		if (!jahreswerteErmittelt)
		{
			// The flag is set first, so a failure part way through is not retried and later calls
			// return whatever had been summed so far.
			jahreswerteErmittelt = true;

			// Walks every month of the year up to and including the month of the valid start
			// (beforeOrEqual), unlike the sammle* methods that stop before it.
			Date suchDatum = DateHelper.getFirstDayOfYear(gueltigAb());

			// Einzelschleife über jeden Monat des Kalenderjahres bis zum aktuellen Monat

			while (DateHelper.beforeOrEqual(suchDatum, DateHelper.getFirstDayOfMonth(gueltigAb())))
			{
				// alles was mit beitragspflichtig übereinstimmt wird verrechnet: isContributory
				if (wertPosition().getEmployee().isContributory(wirksamAb(), suchDatum) == beitragspflichtig)
				{
					ValueType[] vtrArray;

                    // The keys read depend on the month: before the first threshold four keys,
                    // from it five (adding 365590), from the later threshold six (adding 773590).
                    if (DateHelper.afterOrEqual(suchDatum, new VDate(2009, 0, 1).getDate()))
                    {
                        if (DateHelper.afterOrEqual(suchDatum, new VDate(2012, 0, 1).getDate()))
                        {
                            vtrArray = ValueTypeHelper.getValueTypes(new int[]{321590, 327590, 333590, 339590, 365590, 773590});
                        }
                        else
                        {
                            vtrArray = ValueTypeHelper.getValueTypes(new int[]{321590, 327590, 333590, 339590, 365590});
                        }
                    }
                    else
                    {
                        vtrArray = ValueTypeHelper.getValueTypes(new int[]{321590, 327590, 333590, 339590});
                    }

					ValuePosition[] vpArray = wpAusWPListeOderDB(wirksamAb(),
																 wirksamBis(),
																 suchDatum,
																 DateHelper.getLastDayOfMonth(suchDatum),
																 vtrArray);

					BigDecimal bbg;

					for (ValuePosition valuePosition : vpArray)
					{
						// Each key adds factor 1 to its day counter. With exactly 30 days the
						// ceiling is buffer 1, or the result when buffer 1 is zero or null; with
						// any other day count buffer 2 is preferred, then buffer 1, then the
						// result. Example: 15 days with buffer 2 = 0 and buffer 1 = 2400 add 15
						// days and 2400.
						switch (valuePosition.getValueType().getValueTypeKey())
						{
							case (321590):
								aufgelaufeneKvTage = aufgelaufeneKvTage.add(valuePosition.getFactor1());
								if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0)
								{
									aufgelaufeneBbgKv = aufgelaufeneBbgKv.add(BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1());
								}
								else
								{
									bbg = BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer2())? BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1() : valuePosition.getPersistentBuffer2();
									aufgelaufeneBbgKv = aufgelaufeneBbgKv.add(bbg);
								}
								break;
							case (327590):
								aufgelaufeneRvTage = aufgelaufeneRvTage.add(valuePosition.getFactor1());
								if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0)
								{
									aufgelaufeneBbgRv = aufgelaufeneBbgRv.add(BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1());
								}
								else
								{
									bbg = BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer2())? BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1() : valuePosition.getPersistentBuffer2();
									aufgelaufeneBbgRv = aufgelaufeneBbgRv.add(bbg);
								}
								break;
							case (333590):
								aufgelaufeneAvTage = aufgelaufeneAvTage.add(valuePosition.getFactor1());
								if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0)
								{
									aufgelaufeneBbgAv = aufgelaufeneBbgAv.add(BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1());
								}
								else
								{
									bbg = BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer2())? BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1() : valuePosition.getPersistentBuffer2();
									aufgelaufeneBbgAv = aufgelaufeneBbgAv.add(bbg);
								}
								break;
							case (339590):
								aufgelaufenePvTage = aufgelaufenePvTage.add(valuePosition.getFactor1());
								if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0)
								{
									aufgelaufeneBbgPv = aufgelaufeneBbgPv.add(BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1());
								}
								else
								{
									bbg = BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer2())? BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1() : valuePosition.getPersistentBuffer2();
									aufgelaufeneBbgPv = aufgelaufeneBbgPv.add(bbg);
								}
								break;
                            case (365590):
                                aufgelaufeneInsGTage = aufgelaufeneInsGTage.add(valuePosition.getFactor1());
                                if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0)
                                {
                                    aufgelaufeneBbgInsG = aufgelaufeneBbgInsG.add(BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1());
                                }
                                else
                                {
                                    bbg = BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer2())? BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1() : valuePosition.getPersistentBuffer2();
                                    aufgelaufeneBbgInsG = aufgelaufeneBbgInsG.add(bbg);
                                }
                                break;
                            // Key 773590 feeds the same RV counters as 327590.
                            case (773590):
                                aufgelaufeneRvTage = aufgelaufeneRvTage.add(valuePosition.getFactor1());
                                if (BigDecimalMapper.compareTo(valuePosition.getFactor1(), BigDecimal.valueOf(30)) == 0)
                                {
                                    aufgelaufeneBbgRv = aufgelaufeneBbgRv.add(BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1());
                                }
                                else
                                {
                                    bbg = BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer2())? BigDecimalMapper.isZeroOrNull(valuePosition.getPersistentBuffer1())? valuePosition.getResult() : valuePosition.getPersistentBuffer1() : valuePosition.getPersistentBuffer2();
                                    aufgelaufeneBbgRv = aufgelaufeneBbgRv.add(bbg);
                                }
                                break;
							// Any key outside the requested set raises a wrong-value-type
							// exception naming this class.
							default:
                                throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), valuePosition.getValueType().getValueTypeKey());
                        }
					}
				}
				// Advances to the first day of the next month.
				suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
			}

			// Die Vortragswerte des Jahres werden ebenfalls berücksichtigt

			EECarriedForwardSystemSI[] vortraege = mValuePosition.getEmployee().getEECarriedForwardSystemSI();

			boolean keinVortraegeGefunden = true;    // ohne Vorträge im Jahr wird auf einen PNR-Wechsel geprüft

			for (EECarriedForwardSystemSI vortrag : vortraege)
			{
				// Ceiling tables are read for each carry-forward at its own valid start, before
				// the year check below.
				SocialInsuranceTP si = SocialInsurancePersistencyManager.getInstance().getSocialInsurance(wirksamAb(), vortrag.getValidFrom());
				SocialInsuranceLawArea lSvRechtskreis = null;

				String rk = vortrag.getLawArea();

				// Law area "W" selects the west tables; every other value selects east.
				if (StringMapper.equal(rk, "W"))
				{
					lSvRechtskreis = si.getLawAreaWest();
				}
				else
				{
					lSvRechtskreis = si.getLawAreaEast();
				}

				// Only carry-forwards valid within the calendar year of the position count, and
				// finding one suppresses the personnel number check.
				if (DateHelper.between(vortrag.getValidFrom(),
									   DateHelper.getFirstDayOfYear(gueltigAb()),
									   DateHelper.getLastDayOfYear(gueltigAb())))
				{
					keinVortraegeGefunden = false;

					// Each branch adds the carried days and a pro-rata ceiling: annual ceiling ×
					// days / 360, rounded half up to cents. Example: ceiling 60000 with 90 days
					// adds 15000.00.
					if (vortrag.getNumberOfHIDays() != 0)
					{
						aufgelaufeneKvTage = aufgelaufeneKvTage.add(BigDecimal.valueOf(vortrag.getNumberOfHIDays()));
						aufgelaufeneBbgKv = aufgelaufeneBbgKv.add
								(
										lSvRechtskreis.getMaximumAssessableEarningsForHealthAndNursingInsurance().multiply
												(
														BigDecimal.valueOf(vortrag.getNumberOfHIDays())
												).divide(DREIHUNDERTSECHZIG,
														 2,
														 RoundingMode.HALF_UP));
					}

					if (vortrag.getNumberOfPIDays() != 0)
					{
						aufgelaufeneRvTage = aufgelaufeneRvTage.add(BigDecimal.valueOf(vortrag.getNumberOfPIDays()));
						// Health fund type value 6 switches RV to the miners' pension ceiling when
						// the carry-forward is flagged for increased miners' dues; other types and
						// the unflagged case use the pension and unemployment ceiling.
						switch (vortrag.getHealthFund().getHealthFundTP(mCalculationCase.getEffectiveFrom(), vortrag.getValidFrom()).getTypeOfHealthFundEnum().value())
						{
							case (6):
								if (vortrag.isIncreasedDuesMinersPISheme())
								{
									aufgelaufeneBbgRv = aufgelaufeneBbgRv.add
											(
													lSvRechtskreis.getMaximumAssessableEarningsForMinersPensionersInsurance().multiply
															(
																	BigDecimal.valueOf(vortrag.getNumberOfPIDays())
															).divide(DREIHUNDERTSECHZIG,
																	 2,
																	 RoundingMode.HALF_UP));
								}
								else
								{
									aufgelaufeneBbgRv = aufgelaufeneBbgRv.add
											(
													lSvRechtskreis.getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply
															(
																	BigDecimal.valueOf(vortrag.getNumberOfPIDays())
															).divide(DREIHUNDERTSECHZIG,
																	 2,
																	 RoundingMode.HALF_UP));
								}
								break;
							default:
								aufgelaufeneBbgRv = aufgelaufeneBbgRv.add
										(
												lSvRechtskreis.getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply
														(
																BigDecimal.valueOf(vortrag.getNumberOfPIDays())
														).divide(DREIHUNDERTSECHZIG,
																 2,
																 RoundingMode.HALF_UP));
                                break;
                        }

					}

					if (vortrag.getNumberOfUIDays() != 0)
					{
						// Unemployment uses the same ceiling as pensions in the default case.
						aufgelaufeneAvTage = aufgelaufeneAvTage.add(BigDecimal.valueOf(vortrag.getNumberOfUIDays()));
						aufgelaufeneBbgAv = aufgelaufeneBbgAv.add
								(
										lSvRechtskreis.getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply
												(
														BigDecimal.valueOf(vortrag.getNumberOfUIDays())
												).divide(DREIHUNDERTSECHZIG,
														 2,
														 RoundingMode.HALF_UP));
					}

					if (vortrag.getNumberOfNIDays() != 0)
					{
						// Nursing shares the health ceiling.
						aufgelaufenePvTage = aufgelaufenePvTage.add(BigDecimal.valueOf(vortrag.getNumberOfNIDays()));
						aufgelaufeneBbgPv = aufgelaufeneBbgPv.add
								(
										lSvRechtskreis.getMaximumAssessableEarningsForHealthAndNursingInsurance().multiply
												(
														BigDecimal.valueOf(vortrag.getNumberOfNIDays())
												).divide(DREIHUNDERTSECHZIG,
														 2,
														 RoundingMode.HALF_UP));
					}

                    if (vortrag.getNumberOfInsGDays() != 0)
                    {
                        aufgelaufeneInsGTage = aufgelaufeneInsGTage.add(BigDecimal.valueOf(vortrag.getNumberOfInsGDays()));
                        // For InsG, type 6 uses the miners' ceiling only when the employee
                        // library's flag is set; otherwise control falls through from case 6 into
                        // default, which uses the pension and unemployment ceiling. Unlike RV, the
                        // flag comes from the employee library, not from the carry-forward.
                        switch (vortrag.getHealthFund().getHealthFundTP(mCalculationCase.getEffectiveFrom(), vortrag.getValidFrom()).getTypeOfHealthFundEnum().value())
                        {
                            case (6): {
                                if (mEeLib.marbErhBeitrErmKnappschRV())
                                {
                                    aufgelaufeneBbgInsG = aufgelaufeneBbgInsG.add
                                            (
                                                    lSvRechtskreis.getMaximumAssessableEarningsForMinersPensionersInsurance().multiply
                                                                    (
                                                                            BigDecimal.valueOf(vortrag.getNumberOfInsGDays())
                                                                    ).divide(DREIHUNDERTSECHZIG,
                                                                    2,
                                                                    RoundingMode.HALF_UP));
                                    break;
                                }
                            }
                            default: {
                                aufgelaufeneBbgInsG = aufgelaufeneBbgInsG.add
                                        (
                                                lSvRechtskreis.getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply
                                                        (
                                                                BigDecimal.valueOf(vortrag.getNumberOfInsGDays())
                                                        ).divide(DREIHUNDERTSECHZIG,
                                                        2,
                                                        RoundingMode.HALF_UP));
                            }
                        }
                    }
				}
			}

			if (keinVortraegeGefunden)    // prüfe PNR-Wechsel
			{
				pruefePnrWechsel();
			}
		}
	}

	private void pruefePnrWechsel() throws BusinessDomainException
	{
		// An entry strictly after the first day of the year (the window starts the day after) and
		// up to the case's valid start, combined with a non-zero previous personnel number, raises
		// an exception because no carried social insurance values are available after the change.
		if (DateHelper.between(mEeLib.marbEintritt(),
							   DateHelper.tomorrow(DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom())),
							   mCalculationCase.getValidFrom()))
		{
			if (mEeLib.vorherigePNR() != 0)
			{
				throw EvaluationExceptionMapper.makeNoCFSIAfterChangedPersonalIdAvailable();
			}
		}
	}

	public boolean kennzFuerMaerzklausel() throws BusinessDomainException
	{
		return mValuePosition.getSignedAsClauseOfMarch();
	}

	public ValuePosition naechsteWP() throws BusinessDomainException
	{
	    // Searches forward from the wrapped position's history index for the next position of the
	    // same type whose dates fall within its effective period and the whole months spanned by
	    // its valid period.
	    return mCalculationCase.getValuePositionHistory().getNextItemWithSameValuetype(
                mCalculationCase.getValuePositionHistory().getIndex(mValuePosition),
                mValuePosition.getValueType(),
                mValuePosition.getEffectiveFrom(),
                mValuePosition.getEffectiveUntil(),
                DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()),
                DateHelper.getLastDayOfMonth(mValuePosition.getValidUntil()));
	}

    public ValuePosition naechsteWP(ValueType valueType)
    {
        // Same forward search, for any given type.
        return mCalculationCase.getValuePositionHistory().getNextItemWithSameValuetype(
                    mCalculationCase.getValuePositionHistory().getIndex(mValuePosition),
                    valueType,
                    mValuePosition.getEffectiveFrom(),
                    mValuePosition.getEffectiveUntil(),
                    DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()),
                    DateHelper.getLastDayOfMonth(mValuePosition.getValidUntil()));
    }

    /**
     * Counts the days of the current month on which the employment is active and not covered by a
     * qualifying absence, computed once per instance.
     */
    public BigDecimal tageMitEFZ() throws BusinessDomainException
    {
		if (!tegeMitEFZErmittelt)
		{
			tegeMitEFZErmittelt = true;

			mTageMitEFZ = BigDecimal.ZERO;

			// One slot per calendar day of the month of the valid start, so 28 to 31 slots.
			int[] tage = new int[new VDate(DateHelper.getLastDayOfMonth(gueltigAb())).getDay()];

			for (int i = 0; i < tage.length; i++)
			{
				tage[i] = 1;    // erstmal alle aktiv
			}

			// Eintritt im Monat?
			if (DateHelper.between(mEeLib.marbEintritt(),
								   DateHelper.getFirstDayOfMonth(gueltigAb()),
								   DateHelper.getLastDayOfMonth(gueltigAb())))
			{
				// An entry on day 10 gives index 9 and clears slots 0 to 8, leaving day 10 onward
				// active.
				int index = new VDate(mEeLib.marbEintritt()).getDay() - 1; // 0-basierte Zählung

				for (int i = 0; i < index; i++)
				{
					tage[i] = 0;    // bis zum Eintritt alle inaktiv
				}
			}

			if (mEeLib.marbAustritt() != null)        // nur beenedete Marbverhältnisse
			{
				if (DateHelper.between(mEeLib.marbAustritt(),
									   DateHelper.getFirstDayOfMonth(gueltigAb()),
									   DateHelper.getLastDayOfMonth(gueltigAb())))
				{
					// The loop starts at the exit day number used as an index, so the exit day
					// itself (slot day − 1) stays active; exit on day 25 of a 30-day month clears
					// slots 25 to 29, i.e. days 26 to 30.
					for (int index = new VDate(mEeLib.marbAustritt()).getDay(); index < tage.length; index++)
					{
						tage[index] = 0;        // ab Austritt alle inaktiv
					}
				}
			}

			// Nun alle Fehlzeiten holen und gucken ob die auch margeblich sind.

			EEAbsentTimeTP[] fehlzeiten = mEeLib.aktuelleFehlzeiten();

			for (EEAbsentTimeTP fehlzeit : fehlzeiten)
			{
				AbsentTimeTP beschreibung = fehlzeit.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(wirksamAb(), gueltigAb());
				// Only absences whose type is cut by the part-time pay period count. An absence
				// starting before the month starts at slot 0, one ending after it ends at the last
				// slot, so an absence with both ends outside the month clears the whole month.
				if (beschreibung.getCutByPartTimePayPeriod())
				{
					int beginIndex = 0;
					int endIndex = tage.length - 1;

					if (DateHelper.between(fehlzeit.getValidFrom(),
										   DateHelper.getFirstDayOfMonth(gueltigAb()),
										   DateHelper.getLastDayOfMonth(gueltigAb())))
					{
						beginIndex = new VDate(fehlzeit.getValidFrom()).getDay() - 1;
					}
					if (DateHelper.between(fehlzeit.getValidUntil(),
										   DateHelper.getFirstDayOfMonth(gueltigAb()),
										   DateHelper.getLastDayOfMonth(gueltigAb())))
					{
						endIndex = new VDate(fehlzeit.getValidUntil()).getDay() - 1;
					}

					for (int i = beginIndex; i <= endIndex; i++)
					{
						tage[i] = 0;
					}
				}
			}

			// The result is the number of slots still set to 1. Example: 30-day month, entry on
			// day 10, absence on days 15 to 19 gives 21 − 5 = 16.
			int anzahlTage = 0;
			for (int i : tage)
			{
				anzahlTage += i;
			}

			mTageMitEFZ = BigDecimal.valueOf(anzahlTage);
		}

		return mTageMitEFZ;
	}

    // ************************************************************
    // Methode zum Feststellen ob eine bestimmte Eigenschaft hat => speziell für NV
    // ************************************************************

	public void pruefeEigenschaft(ValuePosition vp, MKPosition mk) throws BusinessDomainException
	{
		// Wichtig: hier wird weitergesucht, damit nicht an anderer Stelle weitere Eigenschaften festgestellt werden!

		ValuePosition[] vpArray = getValuePositionHistory().getItems(vp.getGenesisOfParentObjects());

		// Each of six keys under vp's genesis sets its matching flag on mk and then removes the
		// position from the history, so a second run finds nothing and sets no flag.
		for (ValuePosition valuePosition : vpArray)
		{
			switch (valuePosition.getValueType().getValueTypeKey())
			{
				case (109290):
					mk.setAtzEga109290Gesetzlich(true);
					loescheWertPosition(valuePosition);
					break;
				case (109310):
					mk.setAtzEga109310Vertraglich(true);
					loescheWertPosition(valuePosition);
					break;
				case (109330):
					mk.setAtzEga109330Gesetzlich(true);
					loescheWertPosition(valuePosition);
					break;
				case (109340):
					mk.setAtzEga109340Gesetzlich(true);
					loescheWertPosition(valuePosition);
					break;
				case (109360):
					mk.setAtzEga109360Vertraglich(true);
					loescheWertPosition(valuePosition);
					break;
				case (109370):
					mk.setAtzEga109370Vertraglich(true);
					loescheWertPosition(valuePosition);
					break;
                default:
                    // Wir wollen ja hier nicht alles abfangen

            }
		}
	}

    // ************************************************************
    // Methode zum Feststellen ob eine Umlagepflicht besteht
    // ************************************************************

    public void pruefeUmlageEntgelt(MKPosition mk) throws BusinessDomainException
    {
        // Looks for key 135400 under the genesis of mk's genesis position; presence sets the flag,
        // absence leaves it unchanged rather than setting it to false.
        ValuePosition umlagepflicht = folgeWertartVomGenesis(mk.getGenesisVP().getGenesisOfParentObjects(), 135400);

        if (umlagepflicht != null)
        {
            mk.setHatUmlage(true);
        }
    }

    // ************************************************************
    // Methode zum Bereinigen von Wertpositionen die Informationen
	// enthalten. 
    // ************************************************************


	public void pruefeEigenschaft(ValuePosition vp) throws BusinessDomainException
	{
		// Wichtig: hier wird weitergesucht, damit nicht an anderer Stelle weitere Eigenschaften festgestellt werden!

		ValuePosition[] vpArray = getValuePositionHistory().getItems(vp.getGenesisOfParentObjects());

		// Removes the same six keys as the two-argument form without setting any flags.
		for (ValuePosition valuePosition : vpArray)
		{
			switch (valuePosition.getValueType().getValueTypeKey())
			{
				case (109290):
					loescheWertPosition(valuePosition);
					break;
				case (109310):
					loescheWertPosition(valuePosition);
					break;
				case (109330):
					loescheWertPosition(valuePosition);
					break;
				case (109340):
					loescheWertPosition(valuePosition);
					break;
				case (109360):
					loescheWertPosition(valuePosition);
					break;
				case (109370):
					loescheWertPosition(valuePosition);
					break;
                default:
                    // hier wir wieder nicht alles aufschreiben
            }
		}
	}

	// Hilfsmethode zum Ermitteln ob als Wertart-Genesis eine §37b Wertart geliefert wurde.

	public boolean aus37b() throws BusinessDomainException
	{
		// A null genesis or a genesis without a value type gives false.
		ValuePosition genesis = genesisParent();
		return aus37b(genesis);
	}

	public boolean aus37b(ValuePosition genesis) throws BusinessDomainException
	{
		boolean is37b = false;

		if (genesis != null)
		{
			ValueType vt = genesis.getValueType();
			if (vt != null)
			{
				// The category is read at the wrapped position's dates, not at the genesis
				// position's.
				ValueTypeTP vttp = vt.getValueTypeTP(wirksamAb(), gueltigAb());
				CategoryEnum category = vttp.getValueTypeFoundation().getGeneral().getCategory();
				if (category == CategoryEnum.CE_Bruttosachbezug_AG_37b_EStG)
				{
					is37b = true;
				}
			}
		}
		return is37b;
	}

    // ************************************************************
    // Zugriff auf Akkordlohndaten
    // ************************************************************


	public BigDecimal akkordlohnRuestzeit() throws BusinessDomainException
	{
		return mValuePosition.getSetupTimeAndUnit();
	}

	public BigDecimal akkordlohnGutmenge() throws BusinessDomainException
	{
		return mValuePosition.getYield();
	}

	public BigDecimal akkordlohnVorgabe() throws BusinessDomainException
	{
		return mValuePosition.getTargetOfTimeAndUnit();
	}

	public void akkordlohnGesamtVorgabe(BigDecimal gesamtVorgabe) throws BusinessDomainException
	{
		mValuePosition.setTotalTarget(gesamtVorgabe);
	}

	public void akkordlohnZeitgrad(BigDecimal zeitgrad) throws BusinessDomainException
	{
		mValuePosition.setRateOfLaborUtilisation(zeitgrad);
	}

    public CostCenter kostenstelle() throws BusinessDomainException
    {
        return mValuePosition.getCostCenter();
    }

    public EEPensionSchemeTP getGenesisEEPensionSchemeTP(ValuePosition vPos) throws BusinessDomainException
    {
        // Walks two genesis levels: the position's genesis position, then that position's genesis,
        // cast to the pension scheme time period.
        ValuePosition genesisParent = (ValuePosition) vPos.getGenesisOfParentObjects();
        EEPensionSchemeTP eePSTp = (EEPensionSchemeTP) genesisParent.getGenesisOfParentObjects();
        try
        {
            // When loading reports an unexpected result size, the time period is unloaded and
            // replaced by the one the root pension scheme returns for the position's effective and
            // valid start.
            eePSTp.requireLoaded();
        }
        catch (IncorrectResultSizeDataAccessException e)
        {
            eePSTp.unload();
            EEPensionScheme eePS = (EEPensionScheme) genesisParent.getRootGenesisOfParentObjects();

            eePSTp = eePS.getEEPensionSchemeTP(vPos.getEffectiveFrom(), vPos.getValidFrom());
        }
        return eePSTp;
    }

    // **************************************************************************************
    // Zugriff auf BAV und BAVAG Funktionen
    // **************************************************************************************

    public BigDecimal checkBAVAGLeistungen(BigDecimal foerderbetrag) throws BusinessDomainException
    {
        BigDecimal betrag = BigDecimal.ZERO;

        BigDecimal grenzwert;
        BigDecimal maxBetrag;

        // The limits switch at a fixed validity threshold: from then on a pay limit of 2575 and an
        // annual maximum of 960, before it 2200 and 480.
        if (DateHelper.afterOrEqual(gueltigAb(), new VDate(2020,0,1).getDate()))
        {
            grenzwert = BigDecimal.valueOf(2575);
            maxBetrag = BigDecimal.valueOf(960);
        }
        else
        {
            grenzwert = BigDecimal.valueOf(2200);
            maxBetrag = BigDecimal.valueOf(480);
        }

        // The subsidy is granted only when the month's taxable pay is at or below the limit.
        // Example with the later values: pay 2500, subsidy 300, year-to-date 800; 300 + 800 ≥ 960,
        // so the amount becomes 960 − 800 = 160.
        if (BigDecimalMapper.compareTo(getSteuerpflichtigesEntgeltDesMonats(), grenzwert) <= 0)
        {
            betrag = foerderbetrag;

            BigDecimal jahreswert = holeAufgelaufeneJahreswerte();

            if (BigDecimalMapper.compareTo(betrag.add(jahreswert), maxBetrag) >= 0)
            {
                // When the cap is reached, a CalculationBasic is also constructed for the day
                // after the case's month; the object itself is not kept.
                betrag = maxBetrag.subtract(jahreswert);
                // Cut to zero when the year's maximum is already used, e.g. a year-to-date of 1000
                // gives 960 − 1000 = −40, which becomes 0.
                if (BigDecimalMapper.compareTo(betrag, BigDecimal.ZERO) <= 0)
                {
                    betrag = BigDecimal.ZERO;
                }
                // nachberechnung anstoßen
                new CalculationBasic(mCalculationCase.getEmployee(),
                                     mCalculationCase.getEffectiveFrom(),
                                     DateHelper.tomorrow(DateHelper.getLastDayOfMonth(mCalculationCase.getValidFrom())),
                                     mCalculationCase.getClass().getName());
            }

        }
        return betrag;
    }

    public BigDecimal getSteuerpflichtigesEntgeltDesMonats() throws BusinessDomainException
    {
        BigDecimal entgelt = BigDecimal.ZERO;

        // Sums the results of five keys over the month of the valid start.
        ValuePosition[] vpArray = wpAusWPListeOderDB(wirksamAb(),
                                                     wirksamBis(),
                                                     DateHelper.getFirstDayOfMonth(gueltigAb()),
                                                     DateHelper.getLastDayOfMonth(gueltigAb()),
                                                     ValueTypeHelper.getValueTypes(new int[]{101650, 101660, 101670, 101680, 110510}));

        for (ValuePosition vp : vpArray)
        {
            entgelt = entgelt.add(vp.getResult());
        }

        return entgelt;
    }

    private BigDecimal holeAufgelaufeneJahreswerte() throws BusinessDomainException
    {
        BigDecimal jahreswert = BigDecimal.ZERO;
        // Steps from the first day of the year with addMonths(1) while before the last day of the
        // valid-start month, so the current month is included: for a March position, January,
        // February and March are read.
        for (Date suchdatum = DateHelper.getFirstDayOfYear(gueltigAb());
             DateHelper.before(suchdatum, DateHelper.getLastDayOfMonth(gueltigAb()));
             suchdatum = new VDate(suchdatum).addMonths(1).getDate())
        {
            // Both effective bounds are the wrapped position's effective start.
            ValuePosition[] vpArray = wpAusWPListeOderDB(wirksamAb(),
                                                         wirksamAb(),
                                                         suchdatum,
                                                         DateHelper.getLastDayOfMonth(suchdatum),
                                                         ValueTypeHelper.getValueTypes(new int[]{145516, 145515}));
            for (ValuePosition vPos: vpArray)
            {
                // Sums persistent buffer 2 of each position, not its result.
                jahreswert = jahreswert.add(vPos.getPersistentBuffer2());
            }
        }
        return jahreswert;
    }

    // **************************************************************************************
    // Spezielle Hochrechnung
    // **************************************************************************************

    public BigDecimal hochrechnungGleitzonenEntgeltBeiLZZ(BigDecimal entgelt, BigDecimal kvTage) throws BusinessDomainException
    {
        BigDecimal result;
        // For one fixed pair of employment and company object ids, the month's calendar days
        // replace 30. Example: pay 500 over 15 KV days gives 500 × 30 / 15 = 1000.00, or 1033.33
        // in a 31-day month for those ids. A kvTage of zero makes divide throw
        // ArithmeticException.
        if (StringMapper.equal(mEeLib.marb().getObjectid(), "637773410565632772") &&
            StringMapper.equal(mEeLib.marbFirma().getObjectid(), "13622910718811422"))
        {
            BigDecimal anzKalenderTage = BigDecimal.valueOf(new VDate(DateHelper.getLastDayOfMonth(gueltigAb())).getDay());
            result = entgelt.multiply(anzKalenderTage).divide(kvTage, 2, RoundingMode.HALF_UP);
        }
        else
        {
            result = entgelt.multiply(BigDecimal.valueOf(30)).divide(kvTage, 2, RoundingMode.HALF_UP);
        }
        return result;
    }

    public BigDecimal kuerzungGleitzonenEntgeltBeiLZZ(BigDecimal entgelt, BigDecimal kvTage) throws BusinessDomainException
    {
        BigDecimal result;
        // Inverse of the projection above: 1000 over 15 KV days gives 1000 × 15 / 30 = 500.00,
        // with the same fixed-id exception and zero-divisor rule.
        if (StringMapper.equal(mEeLib.marb().getObjectid(), "637773410565632772") &&
            StringMapper.equal(mEeLib.marbFirma().getObjectid(), "13622910718811422"))
        {
            BigDecimal anzKalenderTage = BigDecimal.valueOf(new VDate(DateHelper.getLastDayOfMonth(gueltigAb())).getDay());
            result = entgelt.multiply(kvTage).divide(anzKalenderTage, 2, RoundingMode.HALF_UP);
        }
        else
        {
            result = entgelt.multiply(kvTage).divide(BigDecimal.valueOf(30), 2, RoundingMode.HALF_UP);
        }
        return result;    }

    // **************************************************************************************
    // Spezielle Zurücksetzen der 99991
    // **************************************************************************************
    public void setze99991Zurueck() throws BusinessDomainException
    {
        // Diese 99991 setzen wir auf null zurück.

        if (!mCalculationCase.hatZvkDiffVorjahrResetDurchgefuehrt())
        {
            // Runs once per case, guarded by the case's done flag, and reads key 99991 for the
            // month of the valid start.
            ValuePosition[] vpArray = wpAusWPListeOderDB(wirksamAb(),
                                                         wirksamBis(),
                                                         DateHelper.getFirstDayOfMonth(gueltigAb()),
                                                         DateHelper.getLastDayOfMonth(gueltigAb()),
                                                         ValueTypeHelper.getValueTypes(new int[]{99991}));

            if (vpArray.length > 0)
            {
                // Only the first match is handled; its genesis group, or its parent group when the
                // genesis is not a position, is zeroed and removed from the history.
                ValuePosition steuerDiffVP = vpArray[0];
                if (steuerDiffVP != null)
                {
                    vpArray = genesisUndFolgen(steuerDiffVP);

                    for (ValuePosition vp : vpArray)
                    {
                        vp.setResult(BigDecimal.ZERO);
                        loescheWertPosition(vp);
                    }

                    // Re-adds an empty 99991 with onetimecreate set and the case's calculation as
                    // genesis; when no other such position remains, the lookup raises a history
                    // exception and a new zero position is created under that genesis.
                    addNeueWertPosition(99991,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            true,
                            mCalculationCase.getCalculation());
                }
            }
            // The index reset and the flags run even when no position was found, so the reset
            // counts as done for the case either way.
            mCalculationCase.resetValuepositionHistoryIndex();
            mCalculationCase.setZvkDiffVorjahrReset(false);
            mCalculationCase.setZvkDiffVorjahrResetDurchgefuehrt(true);
        }
    }

    /**
     * Same reset for key 99997, but without the once-per-case guard, so every call repeats it and
     * no index or flag is reset.
     */
    public void setze99997Zurueck() throws BusinessDomainException
    {
        // Diese 99997 setzen wir auf null zurück.

        ValuePosition[] vpArray = wpAusWPListeOderDB(wirksamAb(),
                wirksamBis(),
                DateHelper.getFirstDayOfMonth(gueltigAb()),
                DateHelper.getLastDayOfMonth(gueltigAb()),
                ValueTypeHelper.getValueTypes(new int[]{99997}));

        if (vpArray.length > 0)
        {
            ValuePosition steuerDiffVP = vpArray[0];
            if (steuerDiffVP != null)
            {
                vpArray = genesisUndFolgen(steuerDiffVP);

                for (ValuePosition vp : vpArray)
                {
                    vp.setResult(BigDecimal.ZERO);
                    loescheWertPosition(vp);
                }

                addNeueWertPosition(99997,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        true,
                        mCalculationCase.getCalculation());
            }
        }
    }
}
