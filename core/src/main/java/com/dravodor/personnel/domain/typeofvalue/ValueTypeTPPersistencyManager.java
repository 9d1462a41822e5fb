/*
 * Maps value type periods to and from valuetypetp rows, one wide row per period. Each row holds
 * the foundation, three coefficient blocks (f1, f2, res), the evaluation and the compression flag.
 * Reads run through query, which builds each period, binds it to a root and unpacks the row in
 * fillValueTypeTP. Writes pack the period with fillContainer, insert or update it, then copy back
 * the bookkeeping fields the DAO returns. Enum columns are stored as their int codes, flags as
 * strings through BooleanMapper, and referenced objects by object id.
 */
package com.dravodor.personnel.domain.typeofvalue;

import com.dravodor.personnel.domain.typeofvalue.basictypes.CompressionOnAccountOfMovementEnum;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ERAEvaluationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TypeOfPaymentEnum;
import com.dravodor.personnel.domain.typeofvalue.coefficient.Coefficient;
import com.dravodor.personnel.domain.typeofvalue.coefficient.assignment.AssignmentSelectionEnum;
import com.dravodor.personnel.domain.typeofvalue.coefficient.assignment.CoefficientAssignment;
import com.dravodor.personnel.domain.typeofvalue.coefficient.assignment.FixAssignmentEnum;
import com.dravodor.personnel.domain.typeofvalue.coefficient.specification.CoefficientSpecification;
import com.dravodor.personnel.domain.typeofvalue.coefficient.specification.UnitEnum;
import com.dravodor.personnel.domain.typeofvalue.evaluation.BonusValues;
import com.dravodor.personnel.domain.typeofvalue.evaluation.PieceWorkEvaluation;
import com.dravodor.personnel.domain.typeofvalue.evaluation.TypeOfPieceWorkEnum;
import com.dravodor.personnel.domain.typeofvalue.evaluation.ValueTypeEvaluation;
import com.dravodor.personnel.domain.typeofvalue.foundation.ValueTypeFoundation;
import com.dravodor.personnel.domain.typeofvalue.foundation.general.FoundationGeneral;
import com.dravodor.personnel.framework.basictypes.Interval;
import com.dravodor.personnel.persistency.typeofValue.valuetypetp.IValuetypetpDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypetp.ValuetypetpContainer;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Static gateway between ValueTypeTP periods and the valuetypetp DAO; every DAO failure is
 * rethrown as an application exception.
 */
public class ValueTypeTPPersistencyManager {

	/**
	 * Set once by the static block below and shared by every method.
	 */
	private static IValuetypetpDao dao = null;

	static {
		// Looked up by bean name when the class is first initialized, so the application context
		// must be ready before any method here runs.
		dao = (IValuetypetpDao) UtilitiesManager.getApplicationContext().getBean("valuetypetpDao");
	}

	/** all stored periods of the value type, each bound to vt */
	public static ValueTypeTP[] getValueTypeHistory(final ValueType vt) {
		// Ordered ascending by valid-from, then by effective-from. Each period gets vt itself as
		// its root, not a separate instance, and inherits vt's read-only state.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidvaluetype", vt.getObjectid()), vt, vt.isReadOnly());
	}

	public static ValueTypeTP getValueTypeTP(final String objectid) {
		// A null id returns null without reaching the DAO.
		if (objectid == null) {
			return null;
		}
		// No root is passed, so query resolves it from the row's oidvaluetype; the period is not
		// made read-only here.
		final ValueTypeTP[] result = query(null, Restrictions.eq("objectid", objectid), null, false);
		return result.length == 0 ? null : result[0];
	}

	public static ValueTypeTP[] query(final Order[] sortierung, final Criterion filters, final ValueType vt,
			final boolean readOnly) {
		try {
			// Everything inside this try, including the unpacking of each row, goes through
			// ExceptionMapper, so an exception thrown while building a period surfaces the same
			// way as a DAO failure.
			final ValuetypetpContainer[] containers = dao.getRows(sortierung, filters);
			final ValueTypeTP[] result = new ValueTypeTP[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				result[i] = new ValueTypeTP(containers[i].getObjectid(), containers[i].getVersion());
				// With no root given, ValueType.getValueType(String) builds a new ValueType from
				// the row's oid for each period, so periods from one call do not share a root
				// instance.
				result[i].setValueType(vt != null ? vt : ValueType.getValueType(containers[i].oidvaluetype));
				fillValueTypeTP(result[i], containers[i]);
				// Read-only is applied only after the period has been filled from the row.
				if (readOnly) {
					result[i].makeReadOnly();
				}
			}
			return result;
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(final ValueTypeTP tp) {
		ValuetypetpContainer container = null;
		try {
			container = dao.getRowByObjectID(tp.getObjectid());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data-not-found with the id; a DAO failure is mapped
		// separately above.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(tp.getObjectid());
		}
		// load always resolves the root from the row, replacing any root the period had before.
		tp.setValueType(ValueType.getValueType(container.oidvaluetype));
		fillValueTypeTP(tp, container);
	}

	public static void save(final ValueTypeTP tp) {
		// fillContainer runs before the try, so an exception from it is not passed through
		// ExceptionMapper.
		ValuetypetpContainer container = dao.getInitializedInstance();
		fillContainer(container, tp);
		try {
			// isNew chooses between insert and update; both pass the session user's code.
			if (tp.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Bookkeeping fields come from the container the DAO returned, so an id or version it sets
		// reaches the period.
		tp.setLastuser(container.getLastUserid());
		tp.setObjectid(container.getObjectid());
		tp.setTimestamp(container.getObjectTS());
		tp.setVersion(container.getVersion());
	}

	public static void delete(final ValueTypeTP tp) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), tp.getObjectid(), tp.getVersion());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillValueTypeTP(final ValueTypeTP tp, final ValuetypetpContainer c) {
		tp.setLastuser(c.getLastUserid());
		tp.setObjectid(c.getObjectid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
		tp.setEffectiveFrom(c.effectivefrom);
		tp.setEffectiveUntil(c.effectiveuntil);
		tp.setValidFrom(c.validfrom);
		tp.setValidUntil(c.validuntil);
		// The foundation is rebuilt from flat columns: string flags go through BooleanMapper and
		// int codes through each enum's from_int.
		tp.setValueTypeFoundation(new ValueTypeFoundation(new FoundationGeneral(c.shortdescription,
				c.longdescription, c.description, CategoryEnum.from_int(c.category),
				ERAEvaluationEnum.from_int(c.eraevaluation), TypeOfPaymentEnum.from_int(c.typeofpayment),
				c.rankingnumber, BooleanMapper.toBoolean(c.paidovertimehour),
				BooleanMapper.toBoolean(c.compresstosummary), BooleanMapper.toBoolean(c.useinterval),
				new Interval(c.intervalmonths)), BooleanMapper.toBoolean(c.onetimecreate)));
		// The three coefficients share one column layout, with the prefixes f1, f2 and res, and
		// each goes through coefficient below.
		tp.setFactor1(coefficient(c.f1unit, c.f1totals, c.f1formula, c.f1selection, c.f1fix, c.f1fixvalue,
				c.f1oidwagefactor, c.f1oidpayscale, c.f1oidpayscalegroup, c.f1payscalelevel));
		tp.setFactor2(coefficient(c.f2unit, c.f2totals, c.f2formula, c.f2selection, c.f2fix, c.f2fixvalue,
				c.f2oidwagefactor, c.f2oidpayscale, c.f2oidpayscalegroup, c.f2payscalelevel));
		tp.setResult(coefficient(c.resunit, c.restotals, c.resformula, c.resselection, c.resfix, c.resfixvalue,
				c.resoidwagefactor, c.resoidpayscale, c.resoidpayscalegroup, c.respayscalelevel));
		// Bonus value types are resolved by object id; ValueType.getValueType(String) gives null
		// for a null oid, so an empty column leaves that bonus value type null.
		tp.setValueTypeEvaluation(new ValueTypeEvaluation(
				new BonusValues(ValueType.getValueType(c.oidtaxablevt), ValueType.getValueType(c.oidvtcontributory)),
				new PieceWorkEvaluation(TypeOfPieceWorkEnum.from_int(c.typeofpiecework))));
		// Only a flag is stored: true loads as the group-compression constant, false as null.
		tp.setCompressionOnAccountOfMovement(BooleanMapper.toBoolean(c.compressonaccountofmovement)
				? CompressionOnAccountOfMovementEnum.COAOME_Verdichtung_auf_Wertartengruppe : null);
	}

	private static Coefficient coefficient(int unit, String totals, String formula, int selection, int fix,
			java.math.BigDecimal fixValue, String oidWageFactor, String oidPayScale, String oidPayScaleGroup, int payScaleLevel) {
		// The specification holds the unit, totals flag and formula name. The assignment holds the
		// selection, the fix kind and value, the pay scale level, and the wage factor, pay scale
		// and pay scale group, which are looked up by object id.
		return new Coefficient(new CoefficientSpecification(UnitEnum.from_int(unit), BooleanMapper.toBoolean(totals), formula),
				new CoefficientAssignment(AssignmentSelectionEnum.from_int(selection), FixAssignmentEnum.from_int(fix), fixValue,
						WageFactor.getWageFactor(oidWageFactor), PayScale.getPayScale(oidPayScale),
						PayScaleGroup.getPayScaleGroup(oidPayScaleGroup), payScaleLevel));
	}

	private static void fillContainer(final ValuetypetpContainer c, final ValueTypeTP tp) {
		c.setObjectid(tp.getObjectid());
		c.setObjectTS(tp.getTimestamp());
		c.setLastUserid(tp.getLastuser());
		c.setVersion(tp.getVersion());
		// Precondition: the root, the foundation, all three coefficients and the evaluation must
		// be set, since each is dereferenced below without a null check.
		c.oidvaluetype = tp.getValueType().getObjectid();
		c.effectivefrom = tp.getEffectiveFrom();
		c.effectiveuntil = tp.getEffectiveUntil();
		c.validfrom = tp.getValidFrom();
		c.validuntil = tp.getValidUntil();
		final FoundationGeneral g = tp.getValueTypeFoundation().getGeneral();
		c.shortdescription = g.getShortDescription();
		c.longdescription = g.getLongDescription();
		c.description = g.getDescription();
		c.category = g.getCategory().value();
		c.eraevaluation = g.getEraEvaluation().value();
		c.typeofpayment = g.getTypeOfPayment().value();
		c.rankingnumber = g.getRankingNumber();
		c.paidovertimehour = BooleanMapper.toString(g.getPaidOvertimeHour());
		c.compresstosummary = BooleanMapper.toString(g.isCompressToSummary());
		c.useinterval = BooleanMapper.toString(g.getUseIntervalInCalculation());
		// A missing interval is stored as null rather than as a month count.
		c.intervalmonths = g.getInterval() == null ? null : g.getInterval().toMonths();
		c.onetimecreate = BooleanMapper.toString(tp.getValueTypeFoundation().getOneTimeCreateForCalculationCase());
		// Stores true only for the group-compression constant; null or any other constant is
		// stored as false, and false loads back as null.
		c.compressonaccountofmovement = BooleanMapper.toString(tp.getCompressionOnAccountOfMovement() == CompressionOnAccountOfMovementEnum.COAOME_Verdichtung_auf_Wertartengruppe);
		// The same variable is reused for factor 1, factor 2 and result, and each is written to
		// its own prefixed set of columns.
		Coefficient f = tp.getFactor1();
		c.f1unit = f.getSpecification().getUnit().value();
		c.f1totals = BooleanMapper.toString(f.getSpecification().getTotalsFormation());
		c.f1formula = f.getSpecification().getFormulaName();
		c.f1selection = f.getAssignment().getAssignmentSelection().value();
		c.f1fix = f.getAssignment().getFixAssignment().value();
		c.f1fixvalue = f.getAssignment().getFixValue();
		c.f1oidwagefactor = PersistentObjectUtils.getObjectidForContainer(f.getAssignment().getWageFactor());
		c.f1oidpayscale = PersistentObjectUtils.getObjectidForContainer(f.getAssignment().getPayScale());
		c.f1oidpayscalegroup = PersistentObjectUtils.getObjectidForContainer(f.getAssignment().getPayScaleGroup());
		c.f1payscalelevel = f.getAssignment().getPayScaleLevel();
		f = tp.getFactor2();
		c.f2unit = f.getSpecification().getUnit().value();
		c.f2totals = BooleanMapper.toString(f.getSpecification().getTotalsFormation());
		c.f2formula = f.getSpecification().getFormulaName();
		c.f2selection = f.getAssignment().getAssignmentSelection().value();
		c.f2fix = f.getAssignment().getFixAssignment().value();
		c.f2fixvalue = f.getAssignment().getFixValue();
		c.f2oidwagefactor = PersistentObjectUtils.getObjectidForContainer(f.getAssignment().getWageFactor());
		c.f2oidpayscale = PersistentObjectUtils.getObjectidForContainer(f.getAssignment().getPayScale());
		c.f2oidpayscalegroup = PersistentObjectUtils.getObjectidForContainer(f.getAssignment().getPayScaleGroup());
		c.f2payscalelevel = f.getAssignment().getPayScaleLevel();
		f = tp.getResult();
		c.resunit = f.getSpecification().getUnit().value();
		c.restotals = BooleanMapper.toString(f.getSpecification().getTotalsFormation());
		c.resformula = f.getSpecification().getFormulaName();
		c.resselection = f.getAssignment().getAssignmentSelection().value();
		c.resfix = f.getAssignment().getFixAssignment().value();
		c.resfixvalue = f.getAssignment().getFixValue();
		c.resoidwagefactor = PersistentObjectUtils.getObjectidForContainer(f.getAssignment().getWageFactor());
		c.resoidpayscale = PersistentObjectUtils.getObjectidForContainer(f.getAssignment().getPayScale());
		c.resoidpayscalegroup = PersistentObjectUtils.getObjectidForContainer(f.getAssignment().getPayScaleGroup());
		c.respayscalelevel = f.getAssignment().getPayScaleLevel();
		final ValueTypeEvaluation ev = tp.getValueTypeEvaluation();
		// A missing bonus value type is stored as a null oid, which fillValueTypeTP reads back as
		// null.
		c.oidtaxablevt = ev.getBonusValues().getTaxableVT() == null ? null : ev.getBonusValues().getTaxableVT().getObjectid();
		c.oidvtcontributory = ev.getBonusValues().getVTContributory() == null ? null
				: ev.getBonusValues().getVTContributory().getObjectid();
		// The piece-work type is stored as its int code and read back through
		// TypeOfPieceWorkEnum.from_int.
		c.typeofpiecework = ev.getPieceWork().getPieceWork().value();
	}
}
