/*
 * Runs as a Runnable that streams relative rows to an EERelativeStructCallback. run() fetches all
 * matching rows from the DAO bean in one call, drops hidden ones and converts the rest through
 * toStruct. It sends an array whenever the pending block reaches mMaxRows. A final putData always
 * follows the loop. Any RuntimeException is turned into a DatabaseExceptionStruct for the callback
 * rather than thrown from run().
 */
package com.dravodor.personnel.servantimpl.employee.relative;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.personnel.domain.employee.EERootStruct;
import com.dravodor.personnel.domain.employee.EETimePeriodStruct;
import com.dravodor.personnel.domain.employee.relative.DegreeRelationShipEnum;
import com.dravodor.personnel.domain.employee.relative.EERelativeHistoryStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeRootStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeStructCallback;
import com.dravodor.personnel.domain.employee.relative.FlagCalculationEnum;
import com.dravodor.personnel.framework.SpecialAccess;
import com.dravodor.personnel.persistency.employee.eerelativeallv.EerelativeallvContainer;
import com.dravodor.personnel.persistency.employee.eerelativeallv.IEerelativeallvDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the relatives' periods selected by the criterion from EERELATIVEALL_V and hands them to the
 * callback in blocks of at most maxRows; rows of special-access employees are left out for callers
 * without the special-access right. Errors go to the callback.
 */
public class EERelativeQueryCommand implements Runnable {

	private final AuthorizationToken mToken;
	private final Order[] mOrder;
	private final Criterion mCriterion;
	private final EERelativeStructCallback mCallback;
	/**
	 * Block size. A value of 1 or less, 0 and negatives included, makes every block hold one row,
	 * because the size check runs after each add.
	 */
	private final int mMaxRows;

	public EERelativeQueryCommand(AuthorizationToken token, Order[] order, Criterion criterion, EERelativeStructCallback callback,
			int maxRows) {
		mToken = token;
		mOrder = order;
		mCriterion = criterion;
		mCallback = callback;
		mMaxRows = maxRows;
	}

	@Override
	public void run() {
		try {
			// The bean is looked up inside the try, so a RuntimeException from the lookup also
			// reaches the callback.
			IEerelativeallvDao dao = UtilitiesManager.getBean("eerelativeallvDao", IEerelativeallvDao.class);
			// Decided once per run. When active, a row is skipped only if specialaccess is exactly
			// "T"; null or any other value keeps it.
			boolean hideSpecial = new SpecialAccess(mToken, true).isActive();
			List<EERelativeStruct> block = new ArrayList<EERelativeStruct>();
			for (EerelativeallvContainer row : dao.getRows(mOrder, mCriterion)) {
				if (hideSpecial && "T".equals(row.specialaccess)) {
					continue;
				}
				block.add(toStruct(row));
				// Sends a full block. For example, with maxRows 2 and 5 visible rows, two blocks
				// of 2 go out here and the last row goes out after the loop.
				if (block.size() >= mMaxRows) {
					mCallback.putData(block.toArray(new EERelativeStruct[0]));
					block.clear();
				}
			}
			// Always runs, so the callback receives an empty array when no row is visible or the
			// rows divide evenly, e.g. 4 rows with maxRows 2.
			mCallback.putData(block.toArray(new EERelativeStruct[0]));
		} catch (RuntimeException e) {
			// Blocks already sent stay with the callback. The error struct carries the exception's
			// string form, its message mapped through StringMapper, and an empty third field.
			mCallback.setException(new DatabaseExceptionStruct(String.valueOf(e), StringMapper.toString(e.getMessage()), ""));
		}
	}

	/**
	 * Builds the nested struct from one view row. The employee and relative roots get empty
	 * timestamp and user strings; only the history ObjectStruct carries the row's own timestamp
	 * and last user.
	 */
	static EERelativeStruct toStruct(EerelativeallvContainer c) {
		EERootStruct ee = new EERootStruct(new ObjectStruct(StringMapper.toString(c.oidemployee), c.versionemployee, "", ""),
				c.personnelnumber, StringMapper.toString(c.oidpcompany));
		EERelativeRootStruct root = new EERelativeRootStruct(
				new ObjectStruct(StringMapper.toString(c.oideerelative), c.versioneerelative, "", ""), ee);
		EERelativeHistoryStruct h = new EERelativeHistoryStruct();
		h.oidTs = new ObjectStruct(StringMapper.toString(c.getObjectid()), c.getVersion(),
				TimestampMapper.toIdlString(c.getObjectTS()), StringMapper.toString(c.getLastUserid()));
		h.timePeriod = new EETimePeriodStruct(DateMapper.toString(c.effectivefrom), DateMapper.toString(c.effectiveuntil),
				new TimePeriodStruct(DateMapper.toString(c.validfrom), DateMapper.toString(c.validuntil)));
		h.surName = StringMapper.toString(c.surname);
		h.firstName = StringMapper.toString(c.firstname);
		h.dateOfBirth = DateMapper.toString(c.dateofbirth);
		// A negative code maps to null and skips from_int: -1 gives null, while 0 goes to
		// DegreeRelationShipEnum.from_int(0). The next line applies the same rule.
		h.degreeRelationShip = c.degreerelationship < 0 ? null : DegreeRelationShipEnum.from_int(c.degreerelationship);
		h.caFlagCalculation = c.caflagcalculation < 0 ? null : FlagCalculationEnum.from_int(c.caflagcalculation);
		// Only the exact string "T" gives true; "F", null or any other text gives false.
		// caCertProvided follows the same rule.
		h.doPayment = "T".equals(c.dopayment);
		h.caPaymentUntil = DateMapper.toString(c.capaymentuntil);
		h.caCertProvided = "T".equals(c.cacertprovided);
		return new EERelativeStruct(root, h);
	}
}
