package com.dravodor.personnel.framework.personnelbasic;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.persistency.personnelbasic.IPersonnelbasicDao;
import com.dravodor.personnel.persistency.personnelbasic.PersonnelbasicContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BooleanMapper;

import java.util.Date;

/**
 * The installation-wide payroll settings, read from the one row of PERSONNELBASIC_T. Without a
 * row the system starts at {@link VDate#getDateMin()}, may calculate 12 months beyond the
 * journalized month, and neither limits nor cancels retroactive calculations.
 */
public class PersonnelBasic {
	/** months after the journalized month that may be calculated when the row does not say */
	private static final int DEFAULT_CALCULATION_MONTHS = 12;

	private Date mSystemStart;
	private int mCalculationMonths = DEFAULT_CALCULATION_MONTHS;
	private String mEmployeeSelfServiceAdmin;
	private boolean mLimitRetroactiveCalculation;
	private boolean mCancelRetroactiveCalculation;
	private Date mSchedulerTimeOfHealthFund;

	/**
	 * Builds a new instance and asks the DAO on every call. Only the first row is used.
	 */
	public static PersonnelBasic getPersonnelBasic() {
		final PersonnelBasic pb = new PersonnelBasic();
		// The call passes no order and no filter, so with several rows, which one comes first is
		// not fixed here.
		final PersonnelbasicContainer[] rows = UtilitiesManager.getBean("personnelbasicDao", IPersonnelbasicDao.class).getRows(null, null);
		if (rows.length == 0) {
			pb.mSystemStart = VDate.getDateMin();
			return pb;
		}
		final PersonnelbasicContainer c = rows[0];
		// A null system start is replaced, so instances from this factory never return null from
		// getSystemStart.
		pb.mSystemStart = c.systemstart == null ? VDate.getDateMin() : c.systemstart;
		// Zero or a negative count keeps the default of 12.
		if (c.calculationmonths > 0) {
			pb.mCalculationMonths = c.calculationmonths;
		}
		pb.mEmployeeSelfServiceAdmin = c.employeeselfserviceadmin;
		pb.mLimitRetroactiveCalculation = BooleanMapper.toBoolean(c.limitretroactivecalc);
		pb.mCancelRetroactiveCalculation = BooleanMapper.toBoolean(c.cancelretroactivecalc);
		pb.mSchedulerTimeOfHealthFund = c.schedulertimehealthfund;
		return pb;
	}

	public Date getSystemStart() {
		return mSystemStart;
	}

	/**
	 * The last day that may be calculated: the end of the month lying the configured number of
	 * months after the journalized month (after the system start's month when nothing is journalized).
	 */
	public Date getCalculationUntil(Date journalizedUntil) {
		// Only the month of the base counts. For example, any day journalized in March with 12
		// months gives the last day of March one year later.
		final Date base = journalizedUntil == null ? mSystemStart : journalizedUntil;
		return DateHelper.getLastDayOfMonth(new VDate(DateHelper.getFirstDayOfMonth(base)).addMonths(mCalculationMonths).getDate());
	}

	public String getEmployeeSelfServiceAdmin() {
		return mEmployeeSelfServiceAdmin;
	}

	public boolean getLimitRetroactiveCalculation() {
		return mLimitRetroactiveCalculation;
	}

	public boolean getCancelRetroactiveCalculation() {
		return mCancelRetroactiveCalculation;
	}

	/** when the health-fund update job is scheduled: the time of the settings, else now */
	public Date getSchedulerTimeOfHealthFund() {
		// A new Date is made on each call, so without a configured time two calls return different
		// instants.
		return mSchedulerTimeOfHealthFund == null ? new Date() : mSchedulerTimeOfHealthFund;
	}
}
