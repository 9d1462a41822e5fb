package com.dravodor.personnel.domain.employee.varpayment.mapper;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.MatchMode;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentFilterStruct;
import com.dravodor.personnel.framework.mapper.EmployeeFilterStructMapper;
import com.dravodor.serverbase.basictypes.VDate;

public final class VarPaymentFilterStructMapper {

	private VarPaymentFilterStructMapper() {
		// nothing to do here
	}

	/**
	 * Function returns the criterion for a VarPaymentFilterStruct.
	 *
	 * @param fs
	 *            VarPaymentFilterStruct describes the selection
	 * @return the criterion corresponding to the given
	 *         VarPaymentFilterStruct
	 */
	public static Criterion toFilter(VarPaymentFilterStruct fs) {
		Junction mList = Restrictions.conjunction();
		// The fresh conjunction above is replaced here, so all base restrictions come from
		// toArrayList.
		mList = toArrayList(fs);

		// Withdrawal is open when its date lies after the fixed date or is not set at all, so null
		// rows still match.
		if (!fs.fixedDateOfWithDrawal.equals("")) {
			Criterion fes = Restrictions.or(
					Restrictions.gt("dateofwithdrawal",
							fs.fixedDateOfWithDrawal),
					Restrictions.isNull("dateofwithdrawal"));
			mList.add(fes);
		}
		return mList;
	}

	/**
	 * Function returns the criterion for an array of
	 * VarPaymentFilterStructs.
	 *
	 * @param filterStructArray
	 *            array of VarPaymentFilterStruct describes the selection
	 * @return the criterion corresponding to the given
	 *         VarPaymentFilterStructs
	 */
	public static Criterion toFilter(VarPaymentFilterStruct[] filterStructArray) {
		// An empty array still restricts to rows whose effectiveuntil is the maximum date, not to
		// everything.
		if (filterStructArray.length == 0) {
			return Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString());
		} else {
			// Each struct yields its own conjunction and a row matches when any one of them does.
			Disjunction disjunction = Restrictions.disjunction();
			for (int i = 0; i < filterStructArray.length; i++) {
				disjunction.add(toFilter(filterStructArray[i]));
			}
			return disjunction;
		}
	}

	/**
	 * Function returns the conjunction of restrictions for a
	 * VarPaymentFilterStruct, without the date of withdrawal restriction.
	 *
	 * @param fs
	 *            VarPaymentFilterStruct describes the selection
	 * @return the conjunction corresponding to the given
	 *         VarPaymentFilterStruct
	 */
	public static Junction toArrayList(VarPaymentFilterStruct fs) {

		Junction mList = Restrictions.conjunction();
		Criterion fes;
		if (fs.optVtn.discriminator()) {
			fes = Restrictions.eq("valuetypenumber",
					Integer.toString(fs.optVtn.vtn()));
			mList.add(fes);
		} // END vtn

		if (fs.optPnr.discriminator()) {
			fes = Restrictions.eq("personnelnumber", Integer.toString(fs.optPnr
					.pnr()));
			mList.add(fes);
		}
		if (!fs.surname.equals("")) {
			fes = Restrictions.like("surname", fs.surname, MatchMode.START);
			mList.add(fes);
		} // END surname

		if (!fs.oidPCompany.equals("")) {
			fes = Restrictions.eq("oidpcompany", fs.oidPCompany + "");
			mList.add(fes);
		} // END pcompany

		mList.add(EmployeeFilterStructMapper
				.toFilterWithDuplicateCostCenterAndCostUnitInView(fs.extendedFilter));

		// Only rows with the maximum effectiveuntil date are selected, for every struct.
		fes = Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString());
		mList.add(fes);
		// Keeps rows whose effectivefrom lies after journalizeduntil, or lies at or before it
		// while validfrom lies after it; the date range is then ignored.
		if (fs.afterJournalized) {
			fes = Restrictions
					.or(Restrictions.gtProperty("effectivefrom",
							"journalizeduntil"), Restrictions.and(Restrictions
							.leProperty("effectivefrom", "journalizeduntil"),
							Restrictions.gtProperty("validfrom",
									"journalizeduntil")));

			mList.add(fes);
		} else {
			// Ranges overlap when validfrom is not after untilDate and validuntil is not before
			// fromDate; an empty bound drops that side.
			if (!fs.fromDate.equals("") || !fs.untilDate.equals("")) {
				if (fs.fromDate.equals("")) {
					fes = Restrictions.le("validfrom", fs.untilDate);
				} else if (fs.untilDate.equals("")) {
					fes = Restrictions.ge("validuntil", fs.fromDate);
				} else {
					fes = Restrictions.le("validfrom", fs.untilDate);
					// Both bounds set: the first bound is added here and the second below.
					mList.add(fes);
					fes = Restrictions.ge("validuntil", fs.fromDate);
				}
				mList.add(fes);
			}
		}
		// END fromDate/untilDate

		return mList;
	}
}
