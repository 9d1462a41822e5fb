package com.dravodor.personnel.domain.aag;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.deuv.deuvaccount.PersonalCurrentData;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ValueInterval;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreak;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.AssessmentDutyEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The employee as seen by the AAG refund: absent times relevant for U1/U2, insurance and
 * employment at a day, and the journalized payroll values of the refund value types.
 */
public class AagEmployee {
	/**
	 * One-digit values returned by getArtVersicherung.
	 */
	private static final int ART_VERSICHERUNG_GESETZLICH = 0;
	private static final int ART_VERSICHERUNG_PRIVAT = 1;
	private static final int ART_VERSICHERUNG_FREIWILLIG = 2;
	private static final int ART_VERSICHERUNG_BESTANDSSCHUTZ = 3;

	private final Employee mEmployee;
	private final AagAdvice mAagAdvice;
	private PersonalCurrentData mPersonalData;

	public AagEmployee(Employee employee, AagAdvice aagAdvice) {
		mEmployee = employee;
		mAagAdvice = aagAdvice;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public Date getJournalizedUntil() {
		return mEmployee.getJournalizedUntil();
	}

	public String getIDString() {
		return mEmployee.getIDString();
	}

	/**
	 * The absent times whose absent time type carries an AAG key as DEUV key, in order of their
	 * start, as valid at the journalized state.
	 */
	public AagAbsentTime[] getRelevantAbsentTimes() throws BusinessDomainException {
		List<AagAbsentTime> result = new ArrayList<>();
		// the absences valid on or after the AAG start (getEffectiveEEAbsentTimes selects by a valid-from on or after the day)
		for (EEAbsentTimeTP tp : mEmployee.getEffectiveEEAbsentTimes(VDate.getDateMax(), mAagAdvice.getAagCompany().getDateOfAagStart())) {
			AbsentTime absentTime = tp.getEEAbsentTime().getAbsentTime();
			// Absent times without an absent time type, or whose key is not an AAG key, are
			// skipped.
			AagAbsentTime.AagType type = absentTime == null ? null : AagAbsentTime.AagType.fromDeuvKey(absentTime.getDEUVAbsentTimeKey());
			if (type != null) {
				result.add(new AagAbsentTime(type, tp.getValidFrom(), tp.getValidUntil(), tp.getAbandonment(),
						tp.getWaitingDay(), tp.getDueDate(), tp.getTypeOfBirth(), tp.getObjectid()));
			}
		}
		// List.sort is stable, so absent times with the same start keep the order of the query.
		result.sort((a, b) -> DateHelper.compare(a.getFrom(), b.getFrom()));
		return result.toArray(new AagAbsentTime[0]);
	}

	private Insurance getInsurance(Date date) throws BusinessDomainException {
		return mEmployee.getInsurance(VDate.getDateMax(), date);
	}

	/** U1 duty: the employee is assessed for the U1 levy on that day. */
	public boolean hasU1Duty(Date date) throws BusinessDomainException {
		Insurance insurance = getInsurance(date);
		// Without an insurance on the day there is no U1 duty. Only ADE_KEINE excludes an existing
		// insurance.
		return insurance != null && insurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE;
	}

	/** U2 duty: every employee with an assessing health fund. */
	public boolean hasU2Duty(Date date) throws BusinessDomainException {
		return getAssessmentHealthFund(date) != null;
	}

	private ValueInterval getValues(int valueTypeNumber, Date from, Date until) {
		// Positions of the journalized state whose effective period contains the journalized day
		// and whose validity overlaps from..until. Dates are compared in their DateMapper text
		// form.
		Criterion filters = Restrictions.conjunction(
				Restrictions.eq("oidemployee", mEmployee.getObjectid()),
				Restrictions.le("effectivefrom", DateMapper.toString(getJournalizedUntil())),
				Restrictions.ge("effectiveuntil", DateMapper.toString(getJournalizedUntil())),
				Restrictions.le("validfrom", DateMapper.toString(until)),
				Restrictions.ge("validuntil", DateMapper.toString(from)),
				Restrictions.eq("valuetypenumber", Integer.toString(valueTypeNumber)));
		ValuePosition[] vps = ValuePositionPersistencyManager.query(new Order[] { Order.asc("validfrom") }, filters);
		return new ValueInterval(vps);
	}

	public BigDecimal calculateValue(int valueTypeNumber, Date from, Date until) {
		return getValues(valueTypeNumber, from, until).calculate(from, until);
	}

	public BigDecimal calculateValue(int valueTypeNumber, Date from, Date until, ValueInterval.Field field) {
		return getValues(valueTypeNumber, from, until).calculate(from, until, field);
	}

	/** The value of the positions of the absent time type (key) only. */
	public BigDecimal calculateValue(int valueTypeNumber, Date from, Date until, String key) {
		return calculateValue(valueTypeNumber, from, until, key, ValueInterval.Field.RESULT);
	}

	public BigDecimal calculateValue(int valueTypeNumber, Date from, Date until, String key, ValueInterval.Field field) {
		List<ValuePosition> matching = new ArrayList<>();
		for (ValuePosition vp : getValues(valueTypeNumber, from, until).getValuePositions()) {
			// A null key takes all positions. Positions without a parent always count, even when a
			// key is given.
			if (key == null || vp.getParentObject() == null || key.equals(keyOf(vp))) {
				matching.add(vp);
			}
		}
		return new ValueInterval(matching.toArray(new ValuePosition[0])).calculate(from, until, field);
	}

	private static String keyOf(ValuePosition vp) {
		// Only absent time parents have a key. A position with any other parent is excluded when a
		// key is given.
		if (vp.getParentObject() instanceof EEAbsentTimeTP) {
			AbsentTime at = ((EEAbsentTimeTP) vp.getParentObject()).getEEAbsentTime().getAbsentTime();
			return at == null ? null : at.getDEUVAbsentTimeKey();
		}
		return null;
	}

	/** The field of the value type; where it is zero, the result of the value type is taken. */
	public BigDecimal calculateValueWithFallback(int valueTypeNumber, Date from, Date until, ValueInterval.Field field) {
		ValueInterval values = getValues(valueTypeNumber, from, until);
		BigDecimal result = values.calculate(from, until, field);
		// A zero field, whether from no positions or a true zero, falls back to the result of the
		// same positions without a second query.
		return result.signum() == 0 ? values.calculate(from, until) : result;
	}

	/** Newly calculated: the value type has positions in the period. */
	public boolean isNewCalculated(int valueTypeNumber, Date from, Date until) {
		return !getValues(valueTypeNumber, from, until).isEmpty();
	}

	public Employment getEmployment(Date date) throws BusinessDomainException {
		return mEmployee.getEmployment(VDate.getDateMax(), date);
	}

	public Employment getActiveEmployment(Date date) throws BusinessDomainException {
		return getEmployment(date);
	}

	/** The carried-forward SI break the absent time continues, or null. */
	public EECarriedForwardSystemSIBreak getCFAbsentTime(AagAbsentTime absentTime) {
		for (EECarriedForwardSystemSIBreak each : mEmployee.getEECarriedForwardSystemSIBreak()) {
			// A break ending on day N matches an absence from day N or day N+1. The first match in
			// the list is returned.
			if (DateHelper.equal(DateHelper.tomorrow(each.getValidUntil()), absentTime.getFrom())
					|| DateHelper.equal(each.getValidUntil(), absentTime.getFrom())) {
				return each;
			}
		}
		return null;
	}

	public PersonalCurrentData getPersonalData() throws BusinessDomainException {
		if (mPersonalData == null) {
			// Cached on first use; later changes to the employee are not seen by this instance.
			mPersonalData = new PersonalCurrentData(mEmployee, VDate.getDateMax(), VDate.getDateMax());
		}
		return mPersonalData;
	}

	public BigDecimal getWeeklyWorkingTime(Date date) throws BusinessDomainException {
		WorkingTimeTP tp = mEmployee.getWorkingTimeTP(VDate.getDateMax(), date);
		return tp == null ? null : tp.getWeeklyWorkingTime();
	}

	/** Daily working time: the weekly time shared over five working days. */
	public BigDecimal getDailyWorkingTime(Date date) throws BusinessDomainException {
		BigDecimal weekly = getWeeklyWorkingTime(date);
		// Two decimals, HALF_UP. Weekly 38.5 gives 7.70, and weekly 40 gives 8.00.
		return weekly == null ? null : weekly.divide(BigDecimal.valueOf(5), 2, java.math.RoundingMode.HALF_UP);
	}

	public HealthFund getAssessmentHealthFund(Date date) throws BusinessDomainException {
		return mEmployee.getAssessmentHealthFund(VDate.getDateMax(), date);
	}

	public Plant getPlant(Date date) throws BusinessDomainException {
		Employment employment = getEmployment(date);
		return employment == null ? null : employment.getPlant();
	}

	public HealthFund getHealthFund(Date date) throws BusinessDomainException {
		// An insurance must exist on the day; unlike hasU1Duty, these insurance getters do not
		// check for null.
		return getInsurance(date).getHealthFund();
	}

	public HealthFund getLegalHealthFund(Date date) throws BusinessDomainException {
		return getInsurance(date).getLegalHealthFund();
	}

	/** Kept in the statutory insurance by the transition rule of 31.12.2022. */
	public boolean isBestandsschutz2022(Date date) throws BusinessDomainException {
		return getInsurance(date).getUseTransitionBy31122022();
	}

	/** 0 statutory, 1 private, 2 voluntary, 3 protected by the transition rule. */
	public int getArtVersicherung(Date date) throws BusinessDomainException {
		Insurance insurance = getInsurance(date);
		// The transition rule wins over private insurance, and private wins over voluntary.
		// Voluntary means the health fund differs from the assessment fund.
		if (insurance.getUseTransitionBy31122022()) {
			return ART_VERSICHERUNG_BESTANDSSCHUTZ;
		}
		if (insurance.getPrivateHI()) {
			return ART_VERSICHERUNG_PRIVAT;
		}
		if (insurance.getHealthFund() != null && !insurance.getHealthFund().equals(insurance.getAssessmentHealthFund())) {
			return ART_VERSICHERUNG_FREIWILLIG;
		}
		return ART_VERSICHERUNG_GESETZLICH;
	}

	public Date getDateOfEntry(Date date) throws BusinessDomainException {
		// An employment must exist on the day.
		return getEmployment(date).getDateOfEntry();
	}

	/** Working days (Monday to Friday) in the period. */
	public BigDecimal getWorkDays(Date from, Date until) {
		int days = 0;
		Calendar cal = Calendar.getInstance();
		cal.setTime(from);
		// Both ends are counted, and a start after the end gives 0. Monday to Sunday gives 5.
		// Holidays count as working days.
		while (!cal.getTime().after(until)) {
			int dow = cal.get(Calendar.DAY_OF_WEEK);
			if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY) {
				days++;
			}
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return BigDecimal.valueOf(days);
	}

	/**
	 * The lost time in the period: hours (type 3, by the daily working time) or else days; working
	 * days for type 2, calendar days otherwise.
	 */
	public BigDecimal getAbsentTime(int artAusfallzeit, Date from, Date until) throws BusinessDomainException {
		if (artAusfallzeit == 3) {
			// The daily time of the first day applies to the whole period. Weekly 40 over Monday
			// to Wednesday gives 8.00 × 3 = 24.00. No working time gives zero.
			BigDecimal daily = getDailyWorkingTime(from);
			return daily == null ? BigDecimal.ZERO : daily.multiply(getWorkDays(from, until));
		}
		if (artAusfallzeit == 2) {
			return getWorkDays(from, until);
		}
		// The +1 counts both ends, so a one-day absence gives 1.
		return BigDecimal.valueOf(DateHelper.getDiffInDays(until, from) + 1L);
	}

	/** The last working day before the absence (not before the calculation start). */
	public Date getLastWorkingDay(Date absenceFrom, Date calculationStart) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(absenceFrom);
		// Steps back at least one day and skips weekends, so an absence from Monday gives the
		// Friday before. Holidays are not skipped.
		do {
			cal.add(Calendar.DAY_OF_MONTH, -1);
		} while (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
		Date result = cal.getTime();
		// A day before the calculation start becomes the day before the calculation start, even
		// when that is a weekend.
		return calculationStart != null && result.before(calculationStart) ? DateHelper.yesterday(calculationStart) : result;
	}

	public void fillDbna(Dbna dbna) throws BusinessDomainException {
		PersonalCurrentData data = getPersonalData();
		dbna.setFamilienname(data.getSurname());
		dbna.setVorname(data.getFirstname());
		// Without master data the prefix, affix and title stay unset.
		if (data.getMaster() != null) {
			dbna.setVorsatzwort(data.getMaster().getNamePrefix());
			dbna.setNamenszusatz(data.getMaster().getNameAffix());
			dbna.setTitel(data.getMaster().getTitle());
		}
	}
}
