package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.valueposition.Originator;
import com.dravodor.personnel.domain.employee.valueposition.OriginatorFactory;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.employeepayment.AttachmentBean;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsChildAllowanceBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsResultBean;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

import org.apache.commons.lang3.StringUtils;

public class StatementOfEarningsReportDataSource implements JRDataSource {

	private static final ICalculationbasicDao daoCalculationbasic = getDao("calculationbasicDao");
	private static final IValuepositionDao daoValueposition = getDao("valuepositionDao");

	protected static final BigDecimal ZERO_CURRENCY = BigDecimal.valueOf(0, 2);
	protected static final BigDecimal ZERO_PERCENTAGE = BigDecimal.valueOf(0, 3);

	protected StatementOfEarningsCache mCache;

	protected Date mForEffectiveDate;

	protected Date mForValidDate;


	public class EmployeeBean {

		private final String oidEmployee;
		private final Date validDate;

		public EmployeeBean(String oidEmployee, Date validDate) {
			this.oidEmployee = oidEmployee;
			this.validDate = validDate;
		}

		public String getOidEmployee() {
			return oidEmployee;
		}

		public Date getValidDate() {
			return validDate;
		}

	}

	private List<AttachmentBean> queryAttachmentBeans(String oidEmployee) {

		Map<String, AttachmentBean> vpHashMap = new HashMap<>();

		try {
			PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(
					null,
					Restrictions.conjunction(
							new Criterion[] { Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
											  Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
									Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidDate))),
									Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidDate))),
									Restrictions.eq("genesisparenttype", "13"),
									Restrictions.eq("oidemployee", oidEmployee),
							}));

			while (valuepositionDatas.hasNext()) {
				ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();

				String oidRoot = valuepositionContainer.oidgenesisparent;
				AttachmentBean attachmentBean = vpHashMap.get(oidRoot);
				// Each position's sum is computed for the report dates and added to the bean of
				// its genesis parent, so several positions of one attachment become a single
				// amount.
				BigDecimal result = queryPaymentSumResult(ValuePosition.getValuePosition(valuepositionContainer.getObjectid()), mForEffectiveDate, mForValidDate);
				if (attachmentBean == null) {
					attachmentBean = new AttachmentBean(oidRoot, result);
					vpHashMap.put(oidRoot, attachmentBean);
				} else {
					attachmentBean.addBetrag(result);
				}
			}
			// HashMap order, so the attachments come back in no fixed order.
			List<AttachmentBean> attachmentList = new ArrayList<>(vpHashMap.values());
			return attachmentList;

		} catch (RuntimeException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

	private Map<String, StatementOfEarningsChildAllowanceBean> queryChildallowanceBeans(String oidEmployee) {

		Map<String, StatementOfEarningsChildAllowanceBean> vpHashMap = new HashMap<>();

		try {
			PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(
					null,
					Restrictions.conjunction(
							new Criterion[] { Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
											  Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
									Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidDate))),
									Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidDate))),
									Restrictions.eq("valuetypenumber", Integer.toString(760510)),
									Restrictions.eq("oidemployee", oidEmployee),
							}));

			while (valuepositionDatas.hasNext()) {
				ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();

				String oidGenesisParentVP = valuepositionContainer.oidgenesisparent;
				BigDecimal result = valuepositionContainer.results;
				// Positions without a genesis parent are stored under the key "". A later such
				// position replaces the earlier one and is not added to it.
				if (StringMapper.isNullString(oidGenesisParentVP)) {
					StatementOfEarningsChildAllowanceBean childAllowanceBean = new StatementOfEarningsChildAllowanceBean("", result);
					vpHashMap.put("", childAllowanceBean);
				} else {
					String oidEERelative = null;
					ValuePosition rootVP = ValuePosition.getValuePosition(oidGenesisParentVP);
					// The relative is taken from the root genesis object when present, otherwise
					// from the direct genesis parent's relative tax period. Positions tied to any
					// other kind of object are skipped.
					PersistentObject rootObject = rootVP.getRootGenesisOfParentObjects();
					if (rootObject != null) {
						if (!(rootObject instanceof EERelative)) {
							continue;
						} else {
							EERelative eeRelative = (EERelative) rootObject;
							oidEERelative = eeRelative.getObjectid();
						}
					} else {
						PersistentObject genesisOfParentObject = rootVP.getGenesisOfParentObjects();
						if (genesisOfParentObject != null) {
							if (!(genesisOfParentObject instanceof EERelativeTP)) {
								continue;
							} else {
								EERelativeTP eeRelativeTP = (EERelativeTP) genesisOfParentObject;
								EERelative eeRelative = eeRelativeTP.getEERelative();
								if (eeRelative != null) {
									oidEERelative = eeRelative.getObjectid();
								}
							}
						}
					}
					// Positions whose relative cannot be found are skipped, not shown as an
					// unassigned amount.
					if (StringMapper.isNullString(oidEERelative)) {
						continue;
					}
					StatementOfEarningsChildAllowanceBean childAllowanceBean = vpHashMap.get(oidEERelative);
					if (childAllowanceBean == null) {
						childAllowanceBean = new StatementOfEarningsChildAllowanceBean(oidEERelative, result);
						vpHashMap.put(oidEERelative, childAllowanceBean);
					} else {
						// Several positions for the same relative add up into one child allowance
						// amount.
						childAllowanceBean.addBetrag(result);
					}

				}
			}
			return vpHashMap;

		} catch (RuntimeException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

	private List<EmployeeBean> getEmployeeBeans(String[] oidEmployees) {

		List<EmployeeBean> employeeBeans = new ArrayList<>();

		try {
			// Picks calculation bases effective from the first of the report month whose validity
			// starts before that day.
			Criterion filter = Restrictions.conjunction(
					new Criterion[] { Restrictions.eq("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
									  Restrictions.lt("validfrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))
			});


			// The employee list is split into several IN criteria, one query per chunk. Results
			// are appended in query order, and checkReturnCalculation decides which rows are kept.
			List<Criterion> list = PRestrictions.in("oidemployee", oidEmployees);
			for (Criterion c : list) {

				PersistencyDataSet calculationbasicDatas = daoCalculationbasic.getDataSet(null, Restrictions.conjunction(new Criterion[] { Restrictions.conjunction(new Criterion[] { c, filter }) }));

				while (calculationbasicDatas.hasNext()) {
					CalculationbasicContainer container = (CalculationbasicContainer) calculationbasicDatas.getNext();

					if (checkReturnCalculation(container.oidemployee, container.validfrom)) {
						employeeBeans.add(new EmployeeBean(container.oidemployee, container.validfrom));
					}
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}

		return employeeBeans;
	}

	/**
	 * Copies keys, periods, cost objects and identity including object id and version, but sets
	 * all amounts to zero. The copy keeps its compression grouping and sorting while adding
	 * nothing to sums.
	 */
	private ValuepositionContainer cloneWithZeroValues(ValuepositionContainer vpContainer) {
		ValuepositionContainer tempVPContainer = new ValuepositionContainer();

		tempVPContainer.oidemployee = vpContainer.oidemployee;
		tempVPContainer.oidvaluetype = vpContainer.oidvaluetype;
		tempVPContainer.effectivefrom = vpContainer.effectivefrom;
		tempVPContainer.effectiveuntil = vpContainer.effectiveuntil;
		tempVPContainer.validfrom = vpContainer.validfrom;
		tempVPContainer.validuntil = vpContainer.validuntil;
		tempVPContainer.oidparent = vpContainer.oidparent;
		tempVPContainer.oidgenesisparent = vpContainer.oidgenesisparent;
		tempVPContainer.parenttype = vpContainer.parenttype;
		tempVPContainer.genesisparenttype = vpContainer.genesisparenttype;

		// Amounts use scale 2 and factors use scale 3, so the zero copies print like real values.
		tempVPContainer.factor1 = ZERO_CURRENCY;
		tempVPContainer.factor2 = ZERO_CURRENCY;
		tempVPContainer.results = ZERO_CURRENCY;
		tempVPContainer.percentage = ZERO_PERCENTAGE;
		tempVPContainer.performfactor = ZERO_PERCENTAGE;
		tempVPContainer.oidcostcenter = vpContainer.oidcostcenter;
		tempVPContainer.oidcostunit = vpContainer.oidcostunit;

		tempVPContainer.valuetypenumber = vpContainer.valuetypenumber;
		tempVPContainer.rankingnumber = vpContainer.rankingnumber;
		tempVPContainer.category = vpContainer.category;

		tempVPContainer.setObjectTS(vpContainer.getObjectTS());
		tempVPContainer.setObjectid(vpContainer.getObjectid());
		tempVPContainer.setLastUserid(vpContainer.getLastUserid());
		tempVPContainer.setVersion(vpContainer.getVersion());

		return tempVPContainer;
	}

	private static String toString(String s) {
		return StringMapper.isNullString(s) ? "" : s;
	}

	/**
	 * Null-style strings become "", and longer strings are cut to maxLength characters; maxLength
	 * must not be negative.
	 */
	static String toStringMaxLength(String s, int maxLength) {
		return StringMapper.isNullString(s) ? "" : s.length() <= maxLength ? s : s.substring(0, maxLength);
	}

	static String toString(BigDecimal bigDecimal) {
		// Writes the decimal separator as a comma, e.g. 1234.50 becomes "1234,50"; there is no
		// grouping separator, and a null value throws.
		return bigDecimal.toString().replace('.', ',');
	}

	static String toString(BigDecimal bigDecimal, int scale) {
		// HALF_UP rounds 2.345 at scale 2 to "2,35".
		return toString(bigDecimal.setScale(scale, RoundingMode.HALF_UP));
	}

	private static String toPercent(BigDecimal bigDecimal) {
		return toString(bigDecimal) + "%";
	}

	static String toPercent(BigDecimal bigDecimal, int scale) {
		return toPercent(bigDecimal.setScale(scale, RoundingMode.HALF_UP));
	}

	private static String toString(Date date) {
		return DateMapper.toDDMMYYYYPointSeparationString(date);
	}

	protected static String toYYYY(Date date) {
		return DateMapper.toYYYYString(date);
	}

	private static String toMM(Date date) {
		// Takes characters 3 to 4 of the "dd.MM.yyyy" text, e.g. "05.03.2024" gives "03".
		return toString(date).substring(3, 5);
	}

	static String toMMdotYYYY(Date date) {
		// Takes characters 3 to 9 of "dd.MM.yyyy", giving "MM.yyyy".
		return toString(date).substring(3, 10);
	}

	private static int toYearInt(Date date) {
		return Integer.parseInt(toYYYY(date));
	}

	private static int toMonthInt(Date date) {
		return Integer.parseInt(toMM(date));
	}

	protected static String toMonthYYYY(Date date) {
		// getMonthDescription receives a zero-based month, so March (3) is passed as 2.
		return (ReportHelper.getMonthDescription(toMonthInt(date) - 1) + " " + toYYYY(date));
	}


	/**
	 * Builds the key by which value positions are compressed on the statement of earnings,
	 * depending on the compression setting of their value type.
	 *
	 * @param vpContainer
	 * @return
	 * @throws IllegalStateException if the value type has an unknown compression setting
	 */
	private String generateCompressionKey(ValuepositionContainer vpContainer) {

		// Zero-pads the value type number to six digits so keys of different types sort
		// numerically as strings, e.g. 4711 becomes "004711".
		String valueTypeKey = String.format("%06d", vpContainer.valuetypenumber);
		String compressionKey;

		// Value types numbered 100000 and above skip the per-type compression setting and always
		// group by value type alone, the same key shape as setting 5, so all their positions merge
		// into one line.
		if (vpContainer.valuetypenumber >= 100000) {
			// es werden ALLE Sondervorgänge nur auf Lohnart verdichtet/zusammengefasst
			compressionKey = valueTypeKey + ";" + "5";
		} else {
			ValuetypesallContainer vtContainer = mCache.getValueTypeAllContainer(vpContainer.oidvaluetype);
			// A missing value type or setting 0 means no compression: the key holds every amount
			// field, the info text and the cost center, so only identical positions merge.
			if (vtContainer == null || vtContainer.compressiononsoe == 0) {
				compressionKey = valueTypeKey + ";0;" + getInfoText(vpContainer) + ";" + toCompressionKeyPart(vpContainer.factor2) + ";" + toCompressionKeyPart(vpContainer.factor1) + ";" + toCompressionKeyPart(vpContainer.percentage) + ";" + toCompressionKeyPart(vpContainer.performfactor) + ";" + toCompressionKeyPart(vpContainer.results) + ";" + toString(vpContainer.oidcostcenter);
			} else {
				switch (vtContainer.compressiononsoe) {
					case 1:
						compressionKey = valueTypeKey + ";" + "1" + ";" + toCompressionKeyPart(vpContainer.factor2) + ";" + toCompressionKeyPart(vpContainer.percentage) + ";" + toCompressionKeyPart(vpContainer.performfactor) + ";" + toString(vpContainer.oidcostcenter);
						break;

					case 2:
						compressionKey = valueTypeKey + ";" + "2" + ";" + toCompressionKeyPart(vpContainer.factor2) + ";" + toCompressionKeyPart(vpContainer.performfactor);
						break;

					case 3:
						compressionKey = valueTypeKey + ";" + "3" + ";" + toCompressionKeyPart(vpContainer.factor2) + ";" + toCompressionKeyPart(vpContainer.percentage);
						break;

					case 4:
						compressionKey = valueTypeKey + ";" + "4" + ";" + toCompressionKeyPart(vpContainer.factor2);
						break;

					case 5:
						compressionKey = valueTypeKey + ";" + "5";
						break;

					case 6:
						// Setting 6 groups across value types by value type group; the key has no
						// value type number, so different types of one group fall together.
						compressionKey = "A" + ";" + vtContainer.oidvaluetypegroup;
						break;

					default:
						throw new IllegalStateException("Die Wertart " + vtContainer.valuetypenumber + " hat die ungültige Verdichtung " + vtContainer.compressiononsoe);
				}
			}
		}
		return compressionKey;
	}


	/**
	 * Without a cached value type the sum key falls back to the plain value type number, the same
	 * shape as setting 5.
	 */
	private String generateSumCompressionKey(ValuepositionContainer vpContainer) {

		ValuetypesallContainer valuetypesallContainer = mCache.getValueTypeAllContainer(vpContainer.oidvaluetype);
		if (valuetypesallContainer == null) {
			String valueTypeKey = String.format("%06d", vpContainer.valuetypenumber);
			return valueTypeKey + ";" + "5";
		} else {
			return generateSumCompressionKey(valuetypesallContainer);
		}
	}


	/**
	 * Sum key ignores settings 1 to 5 and groups only by value type, except setting 6, which keeps
	 * the group key so sums match the grouped lines.
	 */
	static String generateSumCompressionKey(ValuetypesallContainer valuetypesallContainer) {

		if (valuetypesallContainer.compressiononsoe == 6) {
			return "A" + ";" + valuetypesallContainer.oidvaluetypegroup;
		} else {
			String valueTypeKey = String.format("%06d", valuetypesallContainer.valuetypenumber);
			return valueTypeKey + ";" + "5";
		}
	}

	// Pads the integer part with leading blanks so that the keys sort by value
	private static String toCompressionKeyPart(BigDecimal bigDecimal) {
		if (bigDecimal == null) {
			return "";
		}
		String result = bigDecimal.toString();
		int index = result.indexOf('.');
		if (index < 0) {
			index = result.length();
		}
		// Left-pads to an integer part of 8 characters so string order matches numeric order for
		// non-negative values, e.g. "12.50" becomes six blanks plus "12.50" and sorts before
		// "100.00". A minus sign counts toward the 8, and integer parts longer than 8 get no
		// padding.
		result = StringUtils.repeat(" ", Math.max(0, 8 - index)) + result;
		return result;
	}

	/**
	 * Sorts result beans by their compression key.
	 */
	public class ResultBeanSortComparator implements Comparator<StatementOfEarningsResultBean> {


		@Override
		public int compare(StatementOfEarningsResultBean soerb1, StatementOfEarningsResultBean soerb2) {

			int comp = StringMapper.compareTo(soerb1.getCompressionKey(), soerb2.getCompressionKey());
			return comp;
		}
	}

	/**
	 * Orders first by position on the statement, then by compression key within the same position.
	 */
	private class ResultBeanPositionComparator implements Comparator<StatementOfEarningsResultBean> {

		@Override
		public int compare(StatementOfEarningsResultBean soerb1, StatementOfEarningsResultBean soerb2) {

			int comp = Integer.compare(soerb1.getPositionOnSoE(), soerb2.getPositionOnSoE());

			if (comp != 0) {
				return comp;
			}

			comp = StringMapper.compareTo(soerb1.getCompressionKey(), soerb2.getCompressionKey());
			return comp;
		}
	}

	/**
	 * Compares only the first date of each array; the arrays must have at least one element.
	 */
	public class RCDateComparator implements Comparator<Date[]> {

		@Override
		public int compare(final Date[] date1, final Date[] date2) {
			return DateHelper.compareDate(date1[0], date2[0]);
		}
	}

	/**
	 * Orders by personnel number, then year, then month of the valid date. The parts are joined as
	 * one string, so personnel numbers of different lengths may not sort numerically.
	 */
	private class EmployeeBeanSortComparator implements Comparator<EmployeeBean> {

		@Override
		public int compare(EmployeeBean eb1, EmployeeBean eb2) {

			// Both employees must be in the cache, otherwise the comparison throws.
			EmployeeForReport efr1 = mCache.getEmployeeForReport(eb1.getOidEmployee());
			EmployeeForReport efr2 = mCache.getEmployeeForReport(eb2.getOidEmployee());

			String month1 = toMM(eb1.getValidDate());
			String year1 = toYYYY(eb1.getValidDate());
			String month2 = toMM(eb2.getValidDate());
			String year2 = toYYYY(eb2.getValidDate());

			int comp = StringMapper.compareTo(efr1.getPersonnelNumber() + year1 + month1,
											  efr2.getPersonnelNumber() + year2 + month2);

			return comp;
		}
	}

	private static IEmployeePersistencyManager getIEmployeePM() {
		return (IEmployeePersistencyManager) UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}

	private static String getParentName(String containerOidParent, int containerParentType) {

		// parent types 998, 999 and 1000 are returned as their number
		switch (containerParentType) {
			// These parent types are returned as their number and skip the originator lookup.
			case 998:
			case 999:
			case 1000:
				return String.valueOf(containerParentType);
			default:
				if (!StringMapper.isNullString(containerOidParent)) {
					OriginatorFactory originatorFactory = (OriginatorFactory) UtilitiesManager.getBean("originatorFactory", OriginatorFactory.class);
					Originator originator = originatorFactory.valueOf(containerParentType);
					// An empty name means either no parent oid or no originator for the type.
					return originator != null ? originator.getClassName() : "";
				} else {
					return "";
				}
		}
	}


	/**
	 * Stays false until set elsewhere in the class.
	 */
	private boolean mHasData = false;
	public boolean hasData() {
		return mHasData;
	}

}
