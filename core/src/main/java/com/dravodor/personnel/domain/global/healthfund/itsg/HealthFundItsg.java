package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStruct;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTPComparator;
import com.dravodor.personnel.domain.global.healthfund.mapper.HealthFundFilterStructMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A health fund as delivered by the ITSG master data (GKV master data file): name and tariff
 * periods like a health fund, kept apart from the health funds in use (HEALTHFUNDITSG_T,
 * HEALTHFUNDTPITSG_T); the master-data import compares the health funds with them.
 */
public class HealthFundItsg extends HealthFund {

	public HealthFundItsg() {
		super();
	}

	/** a stored ITSG health fund, loaded on first access */
	HealthFundItsg(String objectid) {
		super(objectid);
	}

	/** the stored ITSG health fund with the object id, null for null */
	public static HealthFundItsg getHealthFundItsg(String objectid) {
		return objectid == null ? null : new HealthFundItsg(objectid);
	}

	/**
	 * The active periods (open in both dimensions) of all ITSG health funds matching the filters;
	 * without an order sorted as the health funds are.
	 */
	public static HealthFundTPItsg[] getActiveHealthFundsItsg(HealthFundFilterStruct[] filters, Order[] order) {
		// A null fund makes each period get its own HealthFundItsg.
		HealthFundTPItsg[] result = HealthFundTPItsgPersistencyManager.query(order, HealthFundFilterStructMapper.toFilter(filters), null);
		// Sorts only when the caller gave no order: case-insensitively by short description, then
		// by company number.
		if (order == null || order.length == 0) {
			Arrays.sort(result, new HealthFundTPComparator());
		}
		return result;
	}

	/** the name is the one of the master data file; it is not made unique among the health funds */
	@Override
	protected void check() {
	}

	@Override
	protected void load() {
		HealthFundTPItsgPersistencyManager.loadRoot(this);
	}

	@Override
	protected void saveImpl() {
		HealthFundTPItsgPersistencyManager.saveRoot(this);
	}

	@Override
	public HealthFundTP[] getSpecialHistory() {
		// A new fund has no stored periods, so the query is skipped.
		if (isNew()) {
			return new HealthFundTP[0];
		}
		return HealthFundTPItsgPersistencyManager.getHistory(this);
	}

	/**
	 * The periods of the master data valid on or after the date. The ITSG data are the latest file
	 * only, recorded on the day of the import: the periods are those of the current version.
	 */
	public HealthFundTP[] getHealthFundItsgHistory(Date validFrom) {
		List<HealthFundTP> result = new ArrayList<>();
		for (HealthFundTP tp : getHistory().getItems(VDate.getDateMax())) {
			// Keeps the periods that end on or after the given date.
			if (!DateHelper.before(tp.getValidUntil(), validFrom)) {
				result.add(tp);
			}
		}
		return result.toArray(new HealthFundTP[result.size()]);
	}

	/** the active period (open in both dimensions) */
	@Override
	public HealthFundTPItsg getActiveHealthFundTP() {
		// Both until columns must hold the maximum date. With no order given, the first of several
		// matches is returned.
		HealthFundTPItsg[] tps = HealthFundTPItsgPersistencyManager.query(null,
				Restrictions.conjunction(Restrictions.eq("oidhealthfund", getObjectid()),
						Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
						Restrictions.eq("validuntil", VDate.getDateMaxAsString())), this);
		if (tps.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		return tps[0];
	}

	/**
	 * When the master data announce a fusion (the company number ends on a date and has a
	 * successor), the user gets one reminder of this fund's fusion when any of the health funds does
	 * not yet know that successor (the reminder tells of this fund only, so one for each such health
	 * fund would be the same reminder again).
	 */
	public void createFusionReminder(HealthFund[] healthFunds) {
		HealthFundTPItsg active = getActiveHealthFundTP();
		// No reminder is made without a successor or an end date, or when the end date has passed.
		// An end date of today still makes one.
		if (StringMapper.isNullString(active.getStandardCompanyNumberSuccessor()) || active.getStandardCompanyNumberValidUntil() == null
				|| DateHelper.before(active.getStandardCompanyNumberValidUntil(), DateHelper.today())) {
			return;
		}
		// Each health fund needs an active period. An empty array makes no reminder, and the loop
		// stops after the first reminder.
		for (HealthFund healthFund : healthFunds) {
			HealthFundTP tp = healthFund.getActiveHealthFundTP();
			if (!StringMapper.equal(tp.getStandardCompanyNumberSuccessor(), active.getStandardCompanyNumberSuccessor())) {
				active.createFusionReminder();
				return;
			}
		}
	}
}
