package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;
import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Filters the accounts of the balance list by the selections of the preset (in Java instead of
 * the database query): chosen accounts and the accounts of chosen associations, representatives,
 * advisors, countries.
 */
public class PersonalAccountBalanceReportDataSelector {

	private final PersonalAccountReportPresetData mPreset;

	/** (the start passes a selector as its preset) */
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	public PersonalAccountBalanceReportDataSelector(PersonalAccountReportPresetData preset) {
		mPreset = preset;
	}

	/** whether the row (row[0] the personal account) belongs to the selection; the flags tell which selections are used */
	public boolean validateDatasetElement(Object[] row, boolean corporateSelection, boolean accountSelection, boolean representativeSelection,
			boolean advisorSelection, boolean countrySelection, Date keyDate, FinancialYear year) {
		Set<String> accounts = null;
		if (accountSelection || corporateSelection) {
			accounts = new HashSet<>();
			if (accountSelection) {
				accounts.addAll(PersonalAccountSelectionCheck.oids(mPreset.getPersonalAccounts()));
			}
			if (corporateSelection) {
				accounts.addAll(PersonalAccountSelectionCheck.accountOids(mPreset.getPersonalAccountAssociations()));
			}
		}
		return PersonalAccountSelectionCheck.matches((PersonalaccountContainer) row[0], accounts,
				representativeSelection ? PersonalAccountSelectionCheck.oids(mPreset.getRepresentatives()) : null,
				advisorSelection ? PersonalAccountSelectionCheck.oids(mPreset.getAdvisors()) : null,
				countrySelection ? PersonalAccountSelectionCheck.countryCodes(mPreset.getCountries()) : null);
	}

	/** the rows of the balance list: the personal accounts (row[0]) of the preset's company and account type, by code */
	public SelectGeneratorDataSet getDataSet() {
		return generator(new Order[] { Order.asc("pa.code"), Order.asc("pa.objectid") }).makeDataset();
	}

	public int getRowCount() {
		return generator(null).getRowCount();
	}

	private SelectGenerator generator(Order[] order) {
		Junction where = Restrictions.conjunction();
		where.add(Restrictions.eq("pa.oidcompany", mPreset.getCompany().getObjectid()));
		if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER) {
			where.add(Restrictions.eq("pa.iscustomer", Boolean.TRUE));
		} else if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_SUPPLIER) {
			where.add(Restrictions.eq("pa.iscustomer", Boolean.FALSE));
		}
		return new SelectGenerator(new SelectGeneratorViewDescription[] {
				new SelectGeneratorViewDescription("PERSONALACCOUNT_T", "pa", PersonalaccountContainer.class) }, order, where, null, false);
	}
}
