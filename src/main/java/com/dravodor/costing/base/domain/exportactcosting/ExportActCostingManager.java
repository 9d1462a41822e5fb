/*
 * Builds three kinds of costing export data for one costing company: monthly quantities per cost
 * centre and cost unit taken from distribution keys, costing split entries mapped to client
 * structs, and balances per cost centre and cost unit. The quantity path runs
 * fillCostingJQuantities, which calls makeStartAndEndPeriodsForKey for each key to set the
 * startperiod and endperiod fields that its summing loops then read. For balances,
 * exportBalanceCostingSeperate picks either costing split or costing balances. Both paths resolve
 * the filters to object id lists, store their results in the balance array and read-flag fields,
 * and end in costingBalanceStructs, which reads those fields.
 */
package com.dravodor.costing.base.domain.exportactcosting;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.actcostingdata.CostingSplitPersistencyManager;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance.CostTypeCentreUnitReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance.CostingSplitKstKtrKoaBalancePersistencyManager;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitReportBalance;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreGroup;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.costing.base.domain.costingquantity.CostCentreDistribution;
import com.dravodor.costing.base.domain.costingquantity.CostUnitDistribution;
import com.dravodor.costing.base.domain.costingquantity.CostingQuantity;
import com.dravodor.costing.base.domain.costingquantity.CostingQuantityPersistencyManager;
import com.dravodor.costing.base.domain.costingquantity.DistributionKey;
import com.dravodor.costing.base.domain.costingquantity.DistributionKeyPersistencyManager;
import com.dravodor.costing.base.domain.costingquantity.QuantityElement;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingsetup.CostingConfig;
import com.dravodor.costing.base.domain.costingsetup.CostingSetup;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costingyear.CostingYearExceptionMapper;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBasePersistencyManager;
import com.dravodor.costing.base.domain.costtypebase.CostTypeGroup;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.domain.costunit.CostUnitGroup;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.costing.base.exportactcosting.CostingBalanceStruct;
import com.dravodor.costing.base.exportactcosting.CostingEntryJStruct;
import com.dravodor.costing.base.persistency.costingsplit.CostingsplitContainer;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.CompanyPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Intermediate results live in instance fields instead of being passed between methods. Two calls
 * running at the same time on one instance would therefore overwrite each other's dates, periods,
 * balances and read flags.
 */
public class ExportActCostingManager {

	private static Logger LOGGER = LoggerFactory.getLogger(ExportActCostingManager.class.getName());

	/**
	 * Costing company given to the constructor. In the quantity export it supplies the quantity,
	 * cost centre and cost unit lists when an all flag is set, while the costing years come from
	 * the Company loaded by object id.
	 */
	private final CostingCompany mCompany;
	/**
	 * Report range parsed at the start of fillCostingJQuantities. Both period helpers read it, so
	 * they give meaningful results only after that parse.
	 */
	private Date mDateFrom;
	private Date mDateUntil;
	/**
	 * First and last index, both inclusive, into a distribution's QuantityElement array. They are
	 * set again for every key before its elements are summed, and the monthly adjustment reads
	 * endperiod in one of its cases.
	 */
	private int startperiod;
	private int endperiod;
	/**
	 * Number of elements summed for the most recent distribution whose element array passed the
	 * length test. It is not reset between distributions, so a distribution that skips the loop
	 * still sees the earlier count; its sum is zero then, and dividing zero still gives zero.
	 */
	private Integer helpAverargeCount = 0;

	/**
	 * Running sum for one matching distribution; it is set to zero before and after each record is
	 * built.
	 */
	private BigDecimal amountHelp1 = BigDecimal.ZERO;

	/**
	 * Tell costingBalanceStructs which balance arrays to map. Only
	 * calculateValuesFromCostingBalances sets a flag to false, and only when a selection resolves
	 * to no object ids, so in other cases a value from an earlier call on the same instance
	 * carries over.
	 */
	private boolean isCostCentreRead;
	/**
	 * Centre balances of the latest read. The balances path replaces it with an empty array when
	 * the resolved centre selection is empty.
	 */
	private CostCentreReportBalance[] mCostCentreReportBalances;
	private boolean isCostUnitRead;
	/**
	 * Unit balances of the latest read. The split path leaves it as it is when no unit selection
	 * applies.
	 */
	private CostUnitReportBalance[] mCostUnitReportBalances;

	/**
	 * Size limit for object id lists. At or above it the query variants named with 1000 are used,
	 * and below it the standard variants; cost types also go to the balance queries in batches of
	 * this size.
	 */
	private static int MAXSELECTIN = 999;

	/**
	 * Holds the result of one cost type batch before it is appended to the collected centre
	 * balances.
	 */
	private CostCentreReportBalance[] mBalancesHelp; // Sonderbehandlung of many parameter (999)
	/**
	 * Holds the result of one cost type batch before it is appended to the collected unit
	 * balances.
	 */
	private CostUnitReportBalance[] mBalancesHelpCU; // Sonderbehandlung of many parameter (999)

	/**
	 * Constructor
	 * 
	 * @param company
	 *            the costing company
	 */
	public ExportActCostingManager(CostingCompany company) {
		this.mCompany = company;
	}

	/**
	 * Entry point of the quantity export. All arguments go unchanged to fillCostingJQuantities,
	 * which throws when the company has no costing years at all.
	 */
	public CostTypeCentreUnitReportBalance[] exportExportActCostingManager(String oidCostingCompany,
			short costingarea, String oidcostplanvariant, String[] oidCostingQuantities, String[] oidCostCentres,
			String[] oidCostUnits, String datefrom, String dateuntil, boolean isAllCostingQuantities,
			boolean isAllCostCentres, boolean isAllCostUnits) throws BusinessDomainException {
		// The result holds one record per matching cost centre distribution, then one per matching
		// cost unit distribution. It is null when no quantity is selected or when no costing year
		// holds the start or end date.
		return fillCostingJQuantities(oidCostingCompany, costingarea,
				oidcostplanvariant, oidCostingQuantities, oidCostCentres, oidCostUnits, datefrom, dateuntil,
				isAllCostingQuantities, isAllCostCentres, isAllCostUnits);
	}

	// prepare all data
	private final CostTypeCentreUnitReportBalance[] fillCostingJQuantities(String oidCostingCompany,
			short costingarea, String oidcostplanvariant, String[] oidCostingQuantities, String[] oidCostCentres,
			String[] oidCostUnits, String datefrom, String dateuntil, boolean isAllCostingQuantities,
			boolean isAllCostCentres, boolean isAllCostUnits) throws BusinessDomainException {

		CostTypeCentreUnitReportBalance[] resultQuantityContainerKstAndKtr = null;
		// Collects the records of both passes, centre records first and unit records after them.
		List<CostTypeCentreUnitReportBalance> costTypeCentreUnitReportBalanceArrayKstAndKtr = new ArrayList();

		// Get SELECTED quantities
		CostingQuantity[] costingQuantities = null;
		// With the all flag, oidCostingQuantities is not read. Otherwise each object id is loaded
		// one by one, keeping the given order.
		if (isAllCostingQuantities) {
			costingQuantities = CostingQuantity.getCostingQuantityiesByCompany(this.mCompany);
		} else {
			costingQuantities = new CostingQuantity[oidCostingQuantities.length];
			for (int i = 0; i < oidCostingQuantities.length; i++) {
				costingQuantities[i] = CostingQuantityPersistencyManager.getCostingQuantity(oidCostingQuantities[i]);
			}
		}

		// An empty quantity selection ends the export with null rather than an empty array.
		if ((costingQuantities == null) || (costingQuantities.length == 0)) {
			return null;
		}

		// Get SELECTED CostCentres
		CostCentreBase[] kstsDerGruppe = null;
		// oidCostCentres is read only when the all flag is false, just as for quantities.
		if (isAllCostCentres == true) {
			kstsDerGruppe = CostCentreBase.getCostCentres(this.mCompany);
		} else {
			kstsDerGruppe = new CostCentreBase[oidCostCentres.length];
			for (int i = 0; i < oidCostCentres.length; i++) {
				kstsDerGruppe[i] = CostCentreBasePersistencyManager.getCostCentreBase(oidCostCentres[i]);
			}
		}

		// Gathers the distribution keys of every selected quantity before the centre and unit
		// passes start.
		List<DistributionKey> dkArray = new ArrayList();

		DistributionKey[] keys = null;
		DistributionKey[] keysPerQuantity = null;

		mDateFrom = DateMapper.toDate(datefrom);
		mDateUntil = DateMapper.toDate(dateuntil);

		// These first month values are replaced for each key in makeStartAndEndPeriodsForKey
		// before any elements are summed.
		startperiod = new VDate(mDateFrom).getMonth();
		endperiod = new VDate(mDateUntil).getMonth();

		// Costing years come from the Company loaded by oidCostingCompany, not from mCompany.
		Company company = CompanyPersistencyManager.getCompany(oidCostingCompany);
		CostingYear[] allYears = null;
		allYears = CostingYear.getCostingYears(company);

		// Having no costing year at all is an error. A range that no year covers only logs a
		// warning and returns null.
		if (allYears.length == 0) {
			throw CostingYearExceptionMapper.makeNoCostingYearDomainException();
		}

		// youngestYear is the first year in array order whose validity range holds mDateFrom; the
		// break keeps that first match if ranges overlap.
		CostingYear youngestYear = null;
		for (int i = 0; i < allYears.length; i++) {
			if (DateHelper.between(mDateFrom, allYears[i].getValidFrom(), allYears[i].getValidUntil())) {
				youngestYear = allYears[i];
				break;
			}
		}

		if (youngestYear == null) {
			LOGGER.warn("Warning! no year is selected ! This should not be from the Reporting Client "
					+ " datefrom: " + datefrom + " dateuntil: " + dateuntil);
			return null;
		}

		// oldestYear is found the same way for mDateUntil, again keeping the first match in array
		// order.
		CostingYear oldestYear = null;
		for (int i = 0; i < allYears.length; i++) {
			if (DateHelper.between(mDateUntil, allYears[i].getValidFrom(), allYears[i].getValidUntil())) {
				oldestYear = allYears[i];
				break;
			}
		}

		if (oldestYear == null) {
			LOGGER.warn("Warning! no year is selected ! This should not be from the Reporting Client "
					+ " datefrom: " + datefrom + " dateuntil: " + dateuntil);
			return null;
		}

		// Algorithmus zur korrekten Bestimmung des Perioden-Monats
		List<CostingYear> resultListTo = new ArrayList<CostingYear>();
		// A year is kept if it holds the start date, holds the end date, or starts inside the
		// range. For a range from mid year one to mid year three, years one and three pass the
		// first two tests and year two passes the third.
		for (int i = 0; i < allYears.length; i++) {
			if (DateHelper.between(mDateFrom, allYears[i].getValidFrom(), allYears[i].getValidUntil())
					|| DateHelper.between(mDateUntil, allYears[i].getValidFrom(), allYears[i].getValidUntil())
					|| DateHelper.between(allYears[i].getValidFrom(), mDateFrom, mDateUntil)) {
				resultListTo.add(allYears[i]);
			}
		}

		CostingYear[] resultTo = new CostingYear[resultListTo.size()];
		resultListTo.toArray(resultTo);
		// The object ids keep the order of allYears and go together to the key query below.
		String[] oidcostingyears = new String[resultTo.length];
		for (int i = 0; i < oidcostingyears.length; i++) {
			oidcostingyears[i] = resultTo[i].getObjectid(); // CostingYear OID
		}

		// moreThanOneYears turns on the year-specific branches in makeStartAndEndPeriodsForKey and
		// the reset of startperiod at its end.
		boolean moreThanOneYears = false;
		if (oidcostingyears.length > 1) // different years selected
		{
			moreThanOneYears = true;
		}

		// Get all DistributionKeys for the selected quantities and the costcentres:
		for (int i = 0; i < costingQuantities.length; i++) {
			// Keys are fetched for all chosen years at once. The plan variant is passed only for
			// costing area 1; every other area passes an empty string. A null answer is skipped.
			keysPerQuantity = DistributionKeyPersistencyManager.getCurrentDistributionKeys(costingQuantities[i],
					oidcostingyears, costingarea, costingarea == 1 ? oidcostplanvariant : "");
			if (keysPerQuantity != null) {
				for (int j = 0; j < keysPerQuantity.length; j++) {
					dkArray.add(keysPerQuantity[j]);
				}
			}
		}

		// keys holds the keys of every quantity in quantity order and is walked twice, once for
		// centres and once for units. With no keys at all the result is an empty array.
		keys = new DistributionKey[dkArray.size()];
		dkArray.toArray(keys);

		for (int k = 0; k < keys.length; k++) {
			// Must run before the loops below, because they read startperiod and endperiod.
			makeStartAndEndPeriodsForKey(keys, k, youngestYear, oldestYear, moreThanOneYears);

			// Each centre distribution is compared by object id with every selected centre, and
			// each match yields one record.
			CostCentreDistribution[] ds = keys[k].getCostCentreDistributions();
			for (int o = 0; o < ds.length; o++) {
				int averagecount = 0;
				for (int p = 0; p < kstsDerGruppe.length; p++) // List CostCentres group
				{
					if (ds[o].getCostCentre().getObjectid().equals(kstsDerGruppe[p].getObjectid())) {
						amountHelp1 = BigDecimalMapper.ZERO;
						QuantityElement[] es = ds[o].getQuantityElements();
						// The test compares the array length with the number of months in the
						// span. For startperiod 2 and endperiod 4 it needs at least three
						// elements; the loop then adds es[2], es[3] and es[4] and leaves
						// averagecount at 3.
						if ((es != null) && (es.length >= (endperiod + 1 - startperiod))) {
							for (int m = startperiod; m < endperiod + 1; m++) { // m <= endperiod
								averagecount = averagecount + 1;
								amountHelp1 = amountHelp1.add(es[m].getQuantity());
							}
							// The count is kept in the field, so the averaging test below also
							// sees it for a distribution that skipped the loop.
							helpAverargeCount = averagecount;
						}

						// The empty branch leaves the sum as it is, so only keys flagged as
						// average value with a positive count are divided. divide keeps the scale
						// of the sum and rounds half down: elements 4, 5 and 6 give 15 / 3 = 5,
						// while 10 over three months gives 3 at scale 0 and 3.33 at scale 2.
						if (!(keys[k].getIsAverageValue() && (helpAverargeCount > 0))) { // nur bei Summen-Menge!!
						} else {
							amountHelp1 = amountHelp1.divide(BigDecimal.valueOf(helpAverargeCount),
									RoundingMode.HALF_DOWN);
						}

						// Centre records carry an empty cost unit id, the costing quantity's
						// object id in the cost type slot and zero balances. Only mQuantity holds
						// data.
						CostTypeCentreUnitReportBalance costTypeCentreUnitReportBalance = new CostTypeCentreUnitReportBalance();
						costTypeCentreUnitReportBalance.mOidCostCentre = ds[o].getCostCentre().getObjectid();
						costTypeCentreUnitReportBalance.mOidCostUnit = "";
						costTypeCentreUnitReportBalance.mOidCostType = keys[k].getCostingQuantity().getObjectid(); // in KOA OID
						costTypeCentreUnitReportBalance.mQuantity = amountHelp1;
						costTypeCentreUnitReportBalance.mBalance = BigDecimal.ZERO;
						costTypeCentreUnitReportBalance.mBalanceFix = BigDecimal.ZERO;
						costTypeCentreUnitReportBalance.mBalanceVar = BigDecimal.ZERO;
						costTypeCentreUnitReportBalanceArrayKstAndKtr.add(costTypeCentreUnitReportBalance);
						amountHelp1 = BigDecimalMapper.ZERO;
					}
				}
			}

		}

		// Get SELECTED CostUnits
		CostUnit[] ktrsDerGruppe = null;
		// Cost units are loaded only now, after the centre pass has finished. oidCostUnits is read
		// only when the all flag is false.
		if (isAllCostUnits == true) {
			ktrsDerGruppe = CostUnit.getCostUnits(mCompany);
		} else {
			ktrsDerGruppe = new CostUnit[oidCostUnits.length];
			for (int i = 0; i < oidCostUnits.length; i++) {
				ktrsDerGruppe[i] = CostUnitPersistencyManager.getCostUnit(oidCostUnits[i]);
			}
		}

		for (int k = 0; k < keys.length; k++) {

			// In this second pass startperiod and endperiod are set for each key in the same way as
			// in the cost centre pass.
			makeStartAndEndPeriodsForKey(keys, k, youngestYear, oldestYear, moreThanOneYears);

			// Matching, summing and averaging work as in the centre pass, here against the
			// selected cost units.
			CostUnitDistribution[] ds = keys[k].getCostUnitDistributions();
			for (int o = 0; o < ds.length; o++) {
				int averagecount = 0;
				for (int p = 0; p < ktrsDerGruppe.length; p++) // List CostUnits group
				{

					if (ds[o].getCostUnit().getObjectid().equals(ktrsDerGruppe[p].getObjectid())) {
						amountHelp1 = BigDecimalMapper.ZERO;
						QuantityElement[] es = ds[o].getQuantityElements();
						if ((es != null) && (es.length >= (endperiod + 1 - startperiod))) {
							for (int m = startperiod; m < endperiod + 1; m++) { // m <= endperiod
								averagecount = averagecount + 1;
								amountHelp1 = amountHelp1.add(es[m].getQuantity());
							}
							helpAverargeCount = averagecount;
						}

						if (!(keys[k].getIsAverageValue() && (helpAverargeCount > 0))) { // nur bei Summen-Menge!!
						} else {
							amountHelp1 = amountHelp1.divide(BigDecimal.valueOf(helpAverargeCount),
									RoundingMode.HALF_DOWN);
						}

						// Unit records mirror centre records, with the centre id left empty
						// instead of the unit id.
						CostTypeCentreUnitReportBalance costTypeCentreUnitReportBalance = new CostTypeCentreUnitReportBalance();
						costTypeCentreUnitReportBalance.mOidCostUnit = ds[o].getCostUnit().getObjectid();
						costTypeCentreUnitReportBalance.mOidCostCentre = "";
						costTypeCentreUnitReportBalance.mOidCostType = keys[k].getCostingQuantity().getObjectid();
						costTypeCentreUnitReportBalance.mQuantity = amountHelp1;
						costTypeCentreUnitReportBalance.mBalance = BigDecimal.ZERO;
						costTypeCentreUnitReportBalance.mBalanceFix = BigDecimal.ZERO;
						costTypeCentreUnitReportBalance.mBalanceVar = BigDecimal.ZERO;
						costTypeCentreUnitReportBalanceArrayKstAndKtr.add(costTypeCentreUnitReportBalance);
						amountHelp1 = BigDecimalMapper.ZERO;
					}

				}
			}

		}

		// The array keeps the list order: centre records first, each group in key order and then
		// distribution order.
		resultQuantityContainerKstAndKtr = new CostTypeCentreUnitReportBalance[costTypeCentreUnitReportBalanceArrayKstAndKtr
				.size()];
		costTypeCentreUnitReportBalanceArrayKstAndKtr.toArray(resultQuantityContainerKstAndKtr);

		return resultQuantityContainerKstAndKtr;

	}

	// sets startperiod and endperiod for the given key; used by the cost centre and the cost unit pass
	private void makeStartAndEndPeriodsForKey(DistributionKey[] keys, int k, CostingYear youngestYear,
			CostingYear oldestYear, boolean moreThanOneYears) {
		// The periods follow the key's costing year. In a multi-year range, the year holding the
		// start date runs from the start month to its own last month, the year holding the end
		// date runs from its own first month to the end month, and any other year uses the report
		// months.
		CostingYear costingYear = keys[k].getCostingYear();
		// Berechne von-bis Monate (auch bei nur einem Jahr)
		if (costingYear.getObjectid().equals(youngestYear.getObjectid()) && moreThanOneYears) {
			startperiod = DateHelper.getMonth(mDateFrom);
			endperiod = DateHelper.getMonth(costingYear.getValidUntil());
		} else if (costingYear.getObjectid().equals(oldestYear.getObjectid()) && moreThanOneYears) {
			startperiod = DateHelper.getMonth(costingYear.getValidFrom());
			endperiod = DateHelper.getMonth(mDateUntil);
		} else {
			startperiod = DateHelper.getMonth(mDateFrom);
			endperiod = DateHelper.getMonth(mDateUntil);
		}
		// Geschaeftsjahr liegt vollstaendig im Berichtszeitraum
		if (DateHelper.between(costingYear.getValidFrom(), mDateFrom, mDateUntil)
				&& DateHelper.between(costingYear.getValidUntil(), mDateFrom, mDateUntil)) {
			// A year lying fully inside the range overrides the choice above and takes its own
			// first and last month, as a middle year of a three-year range does.
			startperiod = DateHelper.getMonth(costingYear.getValidFrom());
			endperiod = DateHelper.getMonth(costingYear.getValidUntil());
		}
		// Passe evtl. startperiod und endperiod neu an
		makeStartAndEndPeriodsForMonthlyQuantityValues(keys, k);
		// Berechnung der relevanten Zeitspanne bei Vorjahren (z.B. Start 01.07.2016 --> dort nur Werte ab 01.07.2016 enthalten)
		if ((DateHelper.getMonth(costingYear.getValidFrom()) != 0) && moreThanOneYears
				&& !costingYear.getObjectid().equals(youngestYear.getObjectid())) {
			// In a multi-year range, every year except the one holding the start date is read from
			// element 0 when its first month value is not 0. This replaces the start the monthly
			// adjustment gave it.
			startperiod = 0;
		}
	}

	/**
	 * Turns month values into indexes counted from the first month of a costing year whose first
	 * month value is not 0. Years whose first month value is 0 keep the caller's values. Case one
	 * wraps across the year break, case two applies when the start date lies in the calendar year
	 * in which the costing year begins, and case three covers the following calendar year.
	 */
	private void makeStartAndEndPeriodsForMonthlyQuantityValues(DistributionKey[] keys, int k) {
		CostingYear costingYear = keys[k].getCostingYear();
		if ((DateHelper.getMonth(costingYear.getValidFrom()) != 0)) {
			int subtractValue = DateHelper.getMonth(costingYear.getValidFrom());
			int monthOfTransactiondate = DateHelper.getMonth(mDateFrom);
			int monthOfTransactiondateUntil = DateHelper.getMonth(mDateUntil);

			// 1. Variate of calculation start and include more than two years, and each year break, like 30.11/01.12.
			if (endperiod < startperiod) {
				// For a year whose first month value is 6, start month 10 and a caller endperiod
				// of 2 give startperiod 10 - 6 = 4 and endperiod 12 - 6 + 2 = 8.
				startperiod = monthOfTransactiondate - subtractValue;
				endperiod = 12 - subtractValue + endperiod;
			}
			// 2. Variate of calculation start and include more than two years, and each year break, like 01.07.2015/30.06.2016
			else if (DateHelper.getYear(mDateFrom) == DateHelper.getYear(costingYear.getValidFrom())) {
				// In cases two and three, the earlier start and end choices are replaced by the
				// report dates' months. With first month 6, months 8 to 11 become indexes 2 to 5.
				startperiod = monthOfTransactiondate - subtractValue;
				endperiod = monthOfTransactiondateUntil - subtractValue;
			} else {
				// With first month 6, months 1 to 3 of the next calendar year become indexes 12 -
				// 6 + 1 = 7 to 9.
				startperiod = 12 - subtractValue + monthOfTransactiondate;
				endperiod = 12 - subtractValue + monthOfTransactiondateUntil;
			}
		}
	}

	/**
	 * Entry point of the costing entry export; all the work happens in getCostingJEntries.
	 */
	public CostingEntryJStruct[] exportExportActCostingJEntries(String oidCostingCompany, String oidCostingYear,
			short costingarea, String oidcostplanvariant, String[] oidCostingQuantities, String[] oidCostCentres,
			String[] oidCostUnits, String oidCurrency, String datefrom, String dateuntil,
			boolean isAllCostingQuantities, boolean isAllCostCentres, boolean isAllCostUnits,
			ExtendedFilterStruct[] extFilter) throws BusinessDomainException {

		CostingEntryJStruct[] costingEntryJSeq = getCostingJEntries(oidCostingCompany, oidCostingYear, costingarea,
				oidcostplanvariant, oidCostingQuantities, oidCostCentres, oidCostUnits, oidCurrency, datefrom,
				dateuntil, isAllCostingQuantities, isAllCostCentres, isAllCostUnits, extFilter);

		return costingEntryJSeq;
	}

	/**
	 * Reads the costing entries for the given selection and maps them to the structs returned to the client.
	 */
	private static CostingEntryJStruct[] getCostingJEntries(String oidCostingCompany, String oidCostingYear,
			short costingarea, String oidcostplanvariant, String[] oidCostTypes, String[] oidCostCentres,
			String[] oidCostUnits, String oidCurrency, String datefromS, String dateuntilS, boolean isAllCostTypes,
			boolean isAllCostCentres, boolean isAllCostUnits, ExtendedFilterStruct[] extFilter)
					throws BusinessDomainException {

		// No instance field is used here. The company is loaded by object id and its setup
		// supplies the currency.
		CostingCompany costingCompany = CostingCompanyPersistencyManager.getCostingCompany(oidCostingCompany);
		CostingSetup costingSetup = costingCompany.getCostingSetup();

		// Entries are mapped in the setup's base currency.
		ICurrency baseCurrency = costingSetup.getBaseCurrency();

		Date datefrom = DateMapper.toDate(datefromS);
		Date dateuntil = DateMapper.toDate(dateuntilS);

		CostingEntryJStruct[] result = null;
		
		//  Gesamtlesen des uebergebenen Mandanten
		CostTypeBase.preloadEverythingToCostTypeBase(costingCompany);

		String[] strings = new String[1];
		strings[0] = "";

		SelectGeneratorDataSet dataSet = null;

		CostingsplitContainer[] mCostingsplitContainer = null;
		// Both lists below MAXSELECTIN take the standard query. oidCostUnits and oidCostCentres
		// must not be null, because their lengths are read even when the all flags are set. When
		// both reach the limit, the cost unit variant is chosen.
		if ((oidCostUnits.length < MAXSELECTIN) && (oidCostCentres.length < MAXSELECTIN)) { // Standard
			dataSet = ExportActCostingPersistencyManager.getActCostingJEntries(costingCompany, datefrom, dateuntil,
					oidCostCentres, oidCostTypes, oidCostUnits, costingarea, oidcostplanvariant, isAllCostTypes,
					isAllCostCentres, isAllCostUnits, extFilter);

			List<CostingsplitContainer> listCS = new LinkedList<CostingsplitContainer>();

			// The first column of each row is taken as a CostingsplitContainer. The data set is
			// disposed once all rows are copied into the list.
			while (dataSet.hasNext()) {
				Object[] o = dataSet.getNext();
				CostingsplitContainer costingsplitContainer = (CostingsplitContainer) o[0];

				listCS.add(costingsplitContainer);
			}
			dataSet.dispose();
			mCostingsplitContainer = new CostingsplitContainer[listCS.size()];
			// convert again to Array
			listCS.toArray(mCostingsplitContainer);
		}

		// Mengen-Sonderbehandlung of many parameter (999)
		else if (oidCostUnits.length >= MAXSELECTIN) {
			// At least MAXSELECTIN cost units: this query variant returns the containers directly.
			mCostingsplitContainer = ExportActCostingPersistencyManager.getActCostingJEntriesCU1000(costingCompany,
					datefrom, dateuntil, oidCostCentres, oidCostTypes, oidCostUnits, costingarea, oidcostplanvariant,
					isAllCostTypes, isAllCostCentres, isAllCostUnits, extFilter);
		} else {
			// Reached only when the cost centres alone reach MAXSELECTIN.
			mCostingsplitContainer = ExportActCostingPersistencyManager.getActCostingJEntriesCC1000(costingCompany,
					datefrom, dateuntil, oidCostCentres, oidCostTypes, oidCostUnits, costingarea, oidcostplanvariant,
					isAllCostTypes, isAllCostCentres, isAllCostUnits, extFilter);
		}

		// The mapper's result must be non-null, since its length is logged next.
		result = ExportActCostingMapper.toCostingEntryJStructIdl(mCostingsplitContainer, baseCurrency);
		LOGGER.debug(
				"Ergebnis EXPORT ACT COSTING , Funktion:  ALLE ActCosting-S"
						+ "\u00e4"
						+ "tze : Es werden {} S"
						+ "\u00e4"
						+ "tze " + "ausgegeben ",
				 result.length);

		return result;
	}

	/**
	 * Only the balance path takes the cost type analysis codes and cost type groups into account.
	 * The split path passes oidCostTypes on as given. The company parameter goes on as the costing
	 * company in both cases.
	 */
	public CostingBalanceStruct[] exportBalanceCostingSeperate(String oidCostingCompany, short costingarea,
			String[] oidCostTypes, String[] oidCostCentres, String[] oidCostUnits, boolean isAllCostTypes,
			boolean isAllCostCentres, boolean isAllCostUnits, ExtendedFilterStruct[] extFilter, ICurrency currency,
			Date from, Date until, CostPlanVariant costPlanVariant, CostingCompany company,
			ExtendedFilterStruct[] analysisCodesCostTypes, ExtendedFilterStruct[] analysisCodesCostCentres,
			ExtendedFilterStruct[] analysisCodesCostUnits, String costCentreFrom, String costCentreTo,
			String costUnitFrom, String costUnitTo, String unitDateValidFrom, String unitDateValidTo,
			String[] managerCostCentreSeq, String[] managerCentreGroupSeq, String[] managerCostUnitSeq,
			String[] managerUnitGroupSeq, String[] oidCostUnitStateEnums, String[] oidCostUnitCustomers,
			String[] orderNoTypeCodes, String orderNoFrom, String orderNoTo, String[] oidCostTypeGroups,
			String[] oidCostCentreGroups, String[] oidCostUnitGroups) throws BusinessDomainException {

		if ((extFilter != null) && (extFilter.length > 0)) { // extended filter of the detail reporting defined --> use only the data from postings
			return calculateValuesFromCostingSplit(oidCostingCompany, costingarea, oidCostTypes, oidCostCentres,
					oidCostUnits, isAllCostTypes, isAllCostCentres, isAllCostUnits, extFilter, currency, from, until,
					costPlanVariant, company, analysisCodesCostCentres, analysisCodesCostUnits, // without analyse codes of cost types!!!
					costCentreFrom, costCentreTo, costUnitFrom, costUnitTo, unitDateValidFrom, unitDateValidTo,
					managerCostCentreSeq, managerCentreGroupSeq, managerCostUnitSeq, managerUnitGroupSeq,
					oidCostUnitStateEnums, oidCostUnitCustomers, orderNoTypeCodes, orderNoFrom, orderNoTo,
					oidCostCentreGroups, oidCostUnitGroups);
		} else { // no extended filter --> use the data from the costing balances
			return calculateValuesFromCostingBalances(oidCostingCompany, costingarea, oidCostTypes, oidCostCentres,
					oidCostUnits, isAllCostTypes, isAllCostCentres, isAllCostUnits, currency, from, until,
					costPlanVariant, company, analysisCodesCostTypes, analysisCodesCostCentres, analysisCodesCostUnits, // with analyse codes of cost types
					costCentreFrom, costCentreTo, costUnitFrom, costUnitTo, unitDateValidFrom, unitDateValidTo,
					managerCostCentreSeq, managerCentreGroupSeq, managerCostUnitSeq, managerUnitGroupSeq,
					oidCostUnitStateEnums, oidCostUnitCustomers, orderNoTypeCodes, orderNoFrom, orderNoTo,
					oidCostTypeGroups, oidCostCentreGroups, oidCostUnitGroups);
		}
	}

	// select a realized or planned costing from the table CostingBalances instead CostingSplit!
	private CostingBalanceStruct[] calculateValuesFromCostingBalances(String oidCostingCompany, short costingarea,
			String[] allOidCostTypes, String[] oidCostCentres, String[] oidCostUnits, boolean isAllCostTypes,
			boolean isAllCostCentres, boolean isAllCostUnits, ICurrency currency, Date from, Date until,
			CostPlanVariant costPlanVariant, CostingCompany costingCompany,
			ExtendedFilterStruct[] analysisCodesCostTypes, ExtendedFilterStruct[] analysisCodesCostCentres,
			ExtendedFilterStruct[] analysisCodesCostUnits, String costCentreFrom, String costCentreTo,
			String costUnitFrom, String costUnitTo, String unitDateValidFrom, String unitDateValidTo,
			String[] managerCostCentreSeq, String[] managerCentreGroupSeq, String[] managerCostUnitSeq,
			String[] managerUnitGroupSeq, String[] costUnitStateEnumCodes, String[] costUnitCustomerCodes,
			String[] orderNoTypeCodes, String orderNoFrom, String orderNoTo, String[] oidCostTypeGroups,
			String[] oidCostCentreGroups, String[] oidCostUnitGroups) throws BusinessDomainException {

		// resolve all selection arrays for centres and units and add to master array

		if (((oidCostCentres != null) && (oidCostCentres.length > 0)) || (isAllCostCentres == true)
				|| ((analysisCodesCostCentres != null) && (analysisCodesCostCentres.length > 0))
				|| !(StringMapper.isNullString(costCentreFrom)) || !(StringMapper.isNullString(costCentreTo))
				|| ((oidCostCentreGroups != null) && (oidCostCentreGroups.length > 0))
				|| ((managerCostCentreSeq != null) && (managerCostCentreSeq.length > 0))
				|| ((managerCentreGroupSeq != null) && (managerCentreGroupSeq.length > 0))) {

			// Entered when any centre criterion is set. The flag is cleared again below if the
			// criteria resolve to no object ids.
			isCostCentreRead = true;

			// counter counts the cost types gathered in ctbList since the last query.
			int counter = 0;
			List<String> ctbList = new ArrayList<String>();
			List<CostCentreReportBalance> returnList = new ArrayList<CostCentreReportBalance>();

			List<String> allCostCentresList = new ArrayList<String>();
			String[] allOIDsCostCentres = null;

			if (isAllCostCentres == false) { // nicht alle KSt
				// Create valid filter OIDs
				allOIDsCostCentres = makeCostCentreObjectIDsForGivenFilter(oidCostingCompany, oidCostCentres,
						analysisCodesCostCentres, costCentreFrom, costCentreTo, managerCostCentreSeq,
						managerCentreGroupSeq, oidCostCentreGroups, allCostCentresList);
			}

			// Cost types are resolved from analysis codes and groups only when no explicit types
			// are given and the all flag is off. A non-null analysis code array is enough to start
			// this, even an empty one.
			if (((allOidCostTypes == null) || (allOidCostTypes.length == 0))
					&& ((analysisCodesCostTypes != null)
							|| ((allOidCostTypes != null) && (allOidCostTypes.length > 0))
							|| ((oidCostTypeGroups != null) && (oidCostTypeGroups.length > 0)))
					&& (isAllCostTypes == false)) { // not "All cost types" flag

				// Because allOidCostTypes is reassigned here, the cost unit block below reuses
				// this result instead of resolving it again.
				allOidCostTypes = makeOIDCostTypesForSelection(oidCostingCompany, analysisCodesCostTypes,
						oidCostTypeGroups);
			}

			// With the all centre flag, allOIDsCostCentres stays null. The queries below then get
			// null for the centres and take the variants without 1000.
			if (((allOIDsCostCentres != null) && (allOIDsCostCentres.length != 0)) || (isAllCostCentres == true)) {

				if (isAllCostTypes == false) { // not "All cost types" flag

					// A query runs when counter reaches a multiple of MAXSELECTIN, or at the last
					// type, which is added just before that query. With 1001 types, index 999
					// sends types 0 to 998, and types 999 and 1000 go out together at the last
					// index.
					for (int i = 0; i < allOidCostTypes.length; i++) {
						// MAXSELECTIN 999
						if ((0 != counter && (0 == counter % MAXSELECTIN))
								|| (i == allOidCostTypes.length - 1)) {

							if (i == allOidCostTypes.length - 1) {
								ctbList.add(allOidCostTypes[i]);
							}

							String[] ctbs = new String[ctbList.size()];
							ctbList.toArray(ctbs);

							mBalancesHelp = null;
							// The size of the centre list, not the size of the cost type batch,
							// picks the query variant.
							if ((allOIDsCostCentres != null) && (allOIDsCostCentres.length >= MAXSELECTIN)) {
								mBalancesHelp = CostingSplitKstKtrKoaBalancePersistencyManager
										.getBalancesArraySelectedCC1000(isAllCostCentres ? null : allOIDsCostCentres,
												ctbs, currency, null, from, until,
												PersistableEnumUtils.toEnum(CostingAreaType.class,
														costingarea),
												costPlanVariant, oidCostingCompany, isAllCostCentres, isAllCostUnits);
							}

							else { // less than MAXSELECTIN cost centres
								mBalancesHelp = CostingSplitKstKtrKoaBalancePersistencyManager.getBalancesArraySelected(
										isAllCostCentres ? null : allOIDsCostCentres, ctbs, currency, null, from, until,
										PersistableEnumUtils.toEnum(CostingAreaType.class, costingarea),
										costPlanVariant, oidCostingCompany, isAllCostCentres, isAllCostUnits);
							}

							// Batch results are appended, so the final array is grouped batch by
							// batch.
							returnList.addAll(Arrays.asList(mBalancesHelp)); // collect all CC balances

							ctbList = new ArrayList<String>();
							counter = 0;
						}

						// A type that triggered a query in mid list is added after the reset, so
						// it opens the next batch with counter at 1.
						if (i != (allOidCostTypes.length - 1)) {
							ctbList.add(allOidCostTypes[i]);
						}
						counter++;
					}

					// With an empty cost type array the loop never runs, and the result is an
					// empty array.
					mCostCentreReportBalances = new CostCentreReportBalance[returnList.size()];
					returnList.toArray(mCostCentreReportBalances);
				} else { // all cost types
					// For all cost types, null is passed for the types, and the centre list size
					// again chooses the variant; a null list means the all centre flag is set.
					mBalancesHelp = null;

					// make large balances for centres

					if ((allOIDsCostCentres == null) || (allOIDsCostCentres.length < MAXSELECTIN)) {
						mCostCentreReportBalances = CostingSplitKstKtrKoaBalancePersistencyManager.getBalancesArraySelected(
								isAllCostCentres ? null : allOIDsCostCentres, null, currency, null, from, until,
								PersistableEnumUtils.toEnum(CostingAreaType.class, costingarea),
								costPlanVariant, oidCostingCompany, isAllCostCentres, isAllCostUnits);
					} else // Nur selected einlesen
					{
						mCostCentreReportBalances = CostingSplitKstKtrKoaBalancePersistencyManager
								.getBalancesArraySelectedCC1000(isAllCostCentres ? null : allOIDsCostCentres, null,
										currency, null, from, until,
										PersistableEnumUtils.toEnum(CostingAreaType.class, costingarea),
										costPlanVariant, oidCostingCompany, isAllCostCentres, isAllCostUnits);
					}
				}
			} else {
				// No centre resolved: an empty array and a cleared flag, so costingBalanceStructs
				// leaves centres out.
				mCostCentreReportBalances = new CostCentreReportBalance[0]; // keine
				isCostCentreRead = false;
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("JM-KST-Filter :  Keine KST-Selektion  ! ");
				}
			}
		}

		// A cost unit "from" or "to" value turns on cost unit reading.
		if (((oidCostUnits != null) && (oidCostUnits.length > 0)) || (isAllCostUnits == true)
				|| ((analysisCodesCostUnits != null) && (analysisCodesCostUnits.length > 0))
				|| !(StringMapper.isNullString(costUnitFrom)) || !(StringMapper.isNullString(costUnitTo))
				|| ((oidCostUnitGroups != null) && (oidCostUnitGroups.length > 0))
				|| ((managerCostUnitSeq != null) && (managerCostUnitSeq.length > 0))
				|| ((managerUnitGroupSeq != null) && (managerUnitGroupSeq.length > 0))
				|| !(StringMapper.isNullString(unitDateValidFrom)) || !(StringMapper.isNullString(unitDateValidTo))
				|| ((costUnitStateEnumCodes != null) && (costUnitStateEnumCodes.length > 0))
				|| ((costUnitCustomerCodes != null) && (costUnitCustomerCodes.length > 0))
				|| ((orderNoTypeCodes != null) && (orderNoTypeCodes.length > 0))
				|| !(StringMapper.isNullString(orderNoFrom)) || !(StringMapper.isNullString(orderNoTo))) {

			// **** KTRs ***************************************************************

			isCostUnitRead = true;
			// Cost units use the same batching as the centres, with their own counter and list.
			int counterCU = 0;

			List<String> ctbListCU = new ArrayList<String>();
			List<CostUnitReportBalance> returnListCU = new ArrayList<CostUnitReportBalance>();

			List<String> allCostUnitsList = new ArrayList<String>();
			String[] allOIDsCostUnits = null;

			if (isAllCostUnits == false) { // nicht alle KTR
				// Create valid KTR array filter OIDs
				allOIDsCostUnits = makeCostUnitObjectIDsForGivenFilter(oidCostingCompany, oidCostUnits,
						analysisCodesCostUnits, costCentreFrom, costUnitFrom, costUnitTo, unitDateValidFrom,
						unitDateValidTo, managerCostUnitSeq, managerUnitGroupSeq, costUnitStateEnumCodes,
						costUnitCustomerCodes, orderNoTypeCodes, orderNoFrom, orderNoTo, oidCostUnitGroups,
						allCostUnitsList);
			}

			// Skipped when the centre block has already resolved cost types, since allOidCostTypes
			// then holds them.
			if (((allOidCostTypes == null) || (allOidCostTypes.length == 0))
					&& ((analysisCodesCostTypes != null)
							|| ((allOidCostTypes != null) && (allOidCostTypes.length > 0))
							|| ((oidCostTypeGroups != null) && (oidCostTypeGroups.length > 0)))
					&& (isAllCostTypes == false)) { // not "All cost types" flag

				allOidCostTypes = makeOIDCostTypesForSelection(oidCostingCompany, analysisCodesCostTypes,
						oidCostTypeGroups);
			}

			if (((allOIDsCostUnits != null) && (allOIDsCostUnits.length != 0)) || (isAllCostUnits == true)) {

				if (isAllCostTypes == false) { // not "All cost types" flag

					for (int i = 0; i < allOidCostTypes.length; i++) {
						// MAXSELECTIN = 999
						if ((0 != counterCU && (0 == counterCU % MAXSELECTIN))
								|| (i == allOidCostTypes.length - 1)) {

							if (i == allOidCostTypes.length - 1) {
								ctbListCU.add(allOidCostTypes[i]);
							}

							String[] ctbs = new String[ctbListCU.size()];
							ctbListCU.toArray(ctbs);

							mBalancesHelpCU = null; // Sonderbehandlung of many parameter (999)

							// Read before each unit query and passed to it. Unlike the centre
							// queries, the unit queries get no all flags.
							boolean isPieceNumberAddidtion = CostingConfig.getIsSpecialQuantityAdditionForReporting();
							// allOIDsCostUnits is null with the all unit flag, which leads to the
							// variant without 1000.
							if ((allOIDsCostUnits != null) && (allOIDsCostUnits.length >= MAXSELECTIN)) {
								mBalancesHelpCU = CostingSplitKstKtrKoaBalancePersistencyManager
										.getBalancesArraySelectedCU1000(allOIDsCostUnits, ctbs, currency, null, from,
												until,
												PersistableEnumUtils.toEnum(CostingAreaType.class,
														costingarea),
												costPlanVariant, oidCostingCompany, isPieceNumberAddidtion);
							} else // KTR less than 999
							{
								mBalancesHelpCU = CostingSplitKstKtrKoaBalancePersistencyManager
										.getBalancesArraySelectedCU(allOIDsCostUnits, ctbs, currency, null, from, until,
												PersistableEnumUtils.toEnum(CostingAreaType.class,
														costingarea),
												costPlanVariant, oidCostingCompany, isPieceNumberAddidtion);
							}

							returnListCU.addAll(Arrays.asList(mBalancesHelpCU)); // collect all KTR balances

							ctbListCU = new ArrayList<String>();
							counterCU = 0;
						}

						if (i != (allOidCostTypes.length - 1)) {
							ctbListCU.add(allOidCostTypes[i]);
						}
						counterCU++;
					}

					mCostUnitReportBalances = new CostUnitReportBalance[returnListCU.size()];
					returnListCU.toArray(mCostUnitReportBalances);
				} else { // all cost types
					mCostUnitReportBalances = null;

					// make large balances for KTRs

					boolean isPieceNumberAddidtion = CostingConfig.getIsSpecialQuantityAdditionForReporting();
					// For all cost types, null is passed for the types, and the unit list size
					// picks the variant.
					if ((allOIDsCostUnits == null) || (allOIDsCostUnits.length < MAXSELECTIN)) {
						mCostUnitReportBalances = CostingSplitKstKtrKoaBalancePersistencyManager
								.getBalancesArraySelectedCU(allOIDsCostUnits, null, currency, null, from, until,
										PersistableEnumUtils.toEnum(CostingAreaType.class, costingarea),
										costPlanVariant, oidCostingCompany, isPieceNumberAddidtion);
					} else // Nur selected einlesen
					{
						mCostUnitReportBalances = CostingSplitKstKtrKoaBalancePersistencyManager
								.getBalancesArraySelectedCU1000(allOIDsCostUnits, null, currency, null, from, until,
										PersistableEnumUtils.toEnum(CostingAreaType.class, costingarea),
										costPlanVariant, oidCostingCompany, isPieceNumberAddidtion);
					}
				}
			} else {
				// No unit resolved: an empty array and a cleared flag, so costingBalanceStructs
				// leaves units out.
				mCostUnitReportBalances = new CostUnitReportBalance[0]; // leere Daten
				isCostUnitRead = false;
			}
		}
		// The mapping reads the instance fields set above, not local results.
		return costingBalanceStructs(costingCompany, currency);

	}

	// make the selection list of ktr which will be explored in the filter
	private String[] makeCostUnitObjectIDsForGivenFilter(String oidCostingCompany, String[] oidCostUnits,
			ExtendedFilterStruct[] analysisCodesCostUnits, String costCentreFrom, String costUnitFrom,
			String costUnitTo, String unitDateValidFrom, String unitDateValidTo, String[] managerCostUnitSeq,
			String[] managerUnitGroupSeq, String[] costUnitStateEnumCodes, String[] costUnitCustomerCodes,
			String[] orderNoTypeCodes, String orderNoFrom, String orderNoTo, String[] oidCostUnitGroups,
			List<String> allCostUnitsList) throws BusinessDomainException {

		// ***** KTR 1 Schritt
		if ((oidCostUnits != null) && (oidCostUnits.length > 0)) {
			// Step one copies the explicit ids into the caller's list, which this method fills and
			// then returns as an array. Later steps append their ids without removing duplicates,
			// so an id found by two steps appears twice.
			for (int i = 0; i < oidCostUnits.length; i++) {
				allCostUnitsList.add(oidCostUnits[i]);
			}
		}

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("JM-KTR-Filter 1 (KTRS) L" + "\u00e4" + "nge =  {} ",
					((oidCostUnits != null) && (oidCostUnits.length > 0)) ? (Integer) oidCostUnits.length
							: "keine einzelnen KTRS ");
		}

		// Step two runs when any extended unit criterion is set. The unit groups are also handed
		// to this criterion, while step four reads them separately.
		if (((analysisCodesCostUnits != null) && (analysisCodesCostUnits.length > 0))
				|| !(StringMapper.isNullString(costUnitFrom)) || !(StringMapper.isNullString(costUnitTo))
				|| ((managerCostUnitSeq != null) && (managerCostUnitSeq.length > 0))
				|| !(StringMapper.isNullString(unitDateValidFrom)) || !(StringMapper.isNullString(unitDateValidTo))
				|| ((costUnitStateEnumCodes != null) && (costUnitStateEnumCodes.length > 0))
				|| ((costUnitCustomerCodes != null) && (costUnitCustomerCodes.length > 0))
				|| ((orderNoTypeCodes != null) && (orderNoTypeCodes.length > 0))
				|| !(StringMapper.isNullString(orderNoFrom)) || !(StringMapper.isNullString(orderNoTo))) { // ***** KTR 2 Schritt: extended filter
			// special criterion
			Criterion costUnitssFromEnhancedFilters = CostUnitPersistencyManager
					.makeBaseFilterCriterionForCostUnitSelection(oidCostingCompany, analysisCodesCostUnits,
							costUnitFrom, costUnitTo, unitDateValidFrom, unitDateValidTo, managerCostUnitSeq,
							costUnitStateEnumCodes, costUnitCustomerCodes, orderNoTypeCodes, orderNoFrom, orderNoTo,
							oidCostUnitGroups);

			CostUnit[] costUnitsFromEnhancedFilter = CostUnitPersistencyManager.query(null,
					costUnitssFromEnhancedFilters);

			String[] costUnitOIDsFromEnhancedFilter = new String[costUnitsFromEnhancedFilter.length];
			for (int i = 0; i < costUnitsFromEnhancedFilter.length; i++) {
				costUnitOIDsFromEnhancedFilter[i] = costUnitsFromEnhancedFilter[i].getObjectid();
			}

			if ((costUnitOIDsFromEnhancedFilter != null) && (costUnitOIDsFromEnhancedFilter.length > 0)) {
				for (int i = 0; i < costUnitOIDsFromEnhancedFilter.length; i++) {
					allCostUnitsList.add(costUnitOIDsFromEnhancedFilter[i]);
				}
			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("JM-KTR-Filter 2 (erw. Filter) L" + "\u00e4" + "nge =  {} ",
						((costUnitOIDsFromEnhancedFilter != null)
								&& (costUnitOIDsFromEnhancedFilter.length > 0))
										? (Integer) costUnitOIDsFromEnhancedFilter.length
										: "keine einzelnen KSTS aus erw. Filter");
			}
		}

		// ***** KTR 3 Schritt
		if ((managerUnitGroupSeq != null) && (managerUnitGroupSeq.length > 0)) {
			// special criterion of KTR-Groups

			Criterion criterionForCostUnitGroupManagersFilter = CostUnitPersistencyManager
					.makeBaseFilterCriterionForCostUnitGroupManagerSelection(managerUnitGroupSeq, oidCostingCompany);

			// Step three adds the object ids of the costing groups found for the group managers,
			// sorted by code. It does not add the ids of the cost units in those groups.
			CostingGroup[] costingGroups = CostingGroupPersistencyManager.query(new Order[] { Order.asc("code") },
					criterionForCostUnitGroupManagersFilter);

			String[] costunitOIDsForKTRGroupManager = new String[costingGroups.length];
			for (int i = 0; i < costingGroups.length; i++) {
				costunitOIDsForKTRGroupManager[i] = costingGroups[i].getObjectid();
			}

			if ((costunitOIDsForKTRGroupManager != null) && (costunitOIDsForKTRGroupManager.length > 0)) {
				for (int i = 0; i < costunitOIDsForKTRGroupManager.length; i++) {
					allCostUnitsList.add(costunitOIDsForKTRGroupManager[i]);
				}
			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("JM-KTR-Filter 3 (erw. Filter) L" + "\u00e4" + "nge =  {} ",
						((costunitOIDsForKTRGroupManager != null)
								&& (costunitOIDsForKTRGroupManager.length > 0))
										? (Integer) costunitOIDsForKTRGroupManager.length
										: "keine einzelnen KSTS aus KST-Gruppen-Leiter");
			}
		}

		// ***** KTR 4 Schritt
		CostUnitGroup costUnitGruoups[] = null;
		if ((oidCostUnitGroups != null) && (oidCostUnitGroups.length > 0)) {
			// special criterion of KTR-Group
			costUnitGruoups = new CostUnitGroup[oidCostUnitGroups.length];
			for (int j = 0; j < costUnitGruoups.length; j++) {
				// Each group id is loaded and cast to CostUnitGroup, so the id of another kind of
				// group fails with a ClassCastException.
				costUnitGruoups[j] = (CostUnitGroup) CostingGroupPersistencyManager
						.getCostingGroup(oidCostUnitGroups[j]);
			}

			// now read KTR OIDs
			String oidCostUnitBasesFromAllGroups[] = CostUnitPersistencyManager
					.readCostUnitOIDsForAllGroups(costUnitGruoups);

			// Step four adds the cost unit ids read for all given groups together.
			if ((oidCostUnitBasesFromAllGroups != null) && (oidCostUnitBasesFromAllGroups.length > 0)) {
				for (int i = 0; i < oidCostUnitBasesFromAllGroups.length; i++) {
					allCostUnitsList.add(oidCostUnitBasesFromAllGroups[i]);
				}
			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("JM-KTR-Filter 4 (erw. Filter) L" + "\u00e4" + "nge =  {} ",
						((oidCostUnitBasesFromAllGroups != null)
								&& (oidCostUnitBasesFromAllGroups.length > 0))
										? (Integer) oidCostUnitBasesFromAllGroups.length
										: "keine einzelnen KSTS aus einzelnen mitg. KST-Gruppen");
			}
		}

		// The result holds explicit ids, then extended filter matches, then group manager groups,
		// then group members.
		String[] allOIDsCostUnits = new String[allCostUnitsList.size()];
		allCostUnitsList.toArray(allOIDsCostUnits);
		return allOIDsCostUnits;
	}

	// make the selection list of kst which will be explored in the filter
	private String[] makeCostCentreObjectIDsForGivenFilter(String oidCostingCompany, String[] oidCostCentres,
			ExtendedFilterStruct[] analysisCodesCostCentres, String costCentreFrom, String costCentreTo,
			String[] managerCostCentreSeq, String[] managerCentreGroupSeq, String[] oidCostCentreGroups,
			List<String> allCostCentresList) throws BusinessDomainException {

		// ***** KST 1 Schritt
		if ((oidCostCentres != null) && (oidCostCentres.length > 0)) {
			// Works in the same four steps as for cost units, appending to the caller's list and
			// keeping duplicates.
			for (int i = 0; i < oidCostCentres.length; i++) {
				allCostCentresList.add(oidCostCentres[i]);
			}
		}

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("JM-KST-Filter 1 (KSTS) L" + "\u00e4" + "nge =  {} ",
					((oidCostCentres != null) && (oidCostCentres.length > 0)) ? (Integer) oidCostCentres.length
							: "keine einzelnen KSTS ");
		}

		// ***** KST 2 Schritt: extended filter
		if (((analysisCodesCostCentres != null) && (analysisCodesCostCentres.length > 0))
				|| !(StringMapper.isNullString(costCentreFrom)) || !(StringMapper.isNullString(costCentreTo))
				|| ((managerCostCentreSeq != null) && (managerCostCentreSeq.length > 0))) {
			// Step two covers analysis codes, the code range and the centre managers only; the
			// centre groups are read in step four.
			Criterion costCentresFromEnhancedFilters = CostCentreBasePersistencyManager
					.makeBaseFilterForCostCentreSelectionStatement(oidCostingCompany, analysisCodesCostCentres,
							managerCostCentreSeq, costCentreFrom, costCentreTo);

			CostCentreBase[] costCentreBasesFromEnhancedFilter = CostCentreBasePersistencyManager
					.query(null, costCentresFromEnhancedFilters);

			String[] costcentreOIDsFromEnhancedFilter = new String[costCentreBasesFromEnhancedFilter.length];
			for (int i = 0; i < costCentreBasesFromEnhancedFilter.length; i++) {
				costcentreOIDsFromEnhancedFilter[i] = costCentreBasesFromEnhancedFilter[i].getObjectid();
			}

			if ((costcentreOIDsFromEnhancedFilter != null) && (costcentreOIDsFromEnhancedFilter.length > 0)) {
				for (int i = 0; i < costcentreOIDsFromEnhancedFilter.length; i++) {
					allCostCentresList.add(costcentreOIDsFromEnhancedFilter[i]);
				}
			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("JM-KST-Filter 2 (erw. Filter) L" + "\u00e4" + "nge =  {} ",
						((costcentreOIDsFromEnhancedFilter != null) && (costcentreOIDsFromEnhancedFilter.length > 0))
								? (Integer) costcentreOIDsFromEnhancedFilter.length
								: "keine einzelnen KSTS aus erw. Filter");
			}
		}

		// ***** KST 3 Schritt
		if ((managerCentreGroupSeq != null) && (managerCentreGroupSeq.length > 0)) { // special criterion of
																						// KST-Gruppen

			Criterion criterionForCostCentreGroupManagersFilter = CostCentreBasePersistencyManager
					.makeBaseFilterCriterionForCostCentreGroupManagerSelection(managerCentreGroupSeq, oidCostingCompany);

			// Step three adds costing group ids sorted by code, not the ids of the cost centres in
			// them.
			CostingGroup[] costingGroups = CostingGroupPersistencyManager.query(new Order[] { Order.asc("code") },
					criterionForCostCentreGroupManagersFilter);

			String[] costcentreOIDsForKSTGroupManager = new String[costingGroups.length];
			for (int i = 0; i < costingGroups.length; i++) {
				costcentreOIDsForKSTGroupManager[i] = costingGroups[i].getObjectid();
			}

			if ((costcentreOIDsForKSTGroupManager != null) && (costcentreOIDsForKSTGroupManager.length > 0)) {
				for (int i = 0; i < costcentreOIDsForKSTGroupManager.length; i++) {
					allCostCentresList.add(costcentreOIDsForKSTGroupManager[i]);
				}
			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("JM-KST-Filter 3 (erw. Filter) L" + "\u00e4" + "nge =  {} ",
						((costcentreOIDsForKSTGroupManager != null)
								&& (costcentreOIDsForKSTGroupManager.length > 0))
										? (Integer) costcentreOIDsForKSTGroupManager.length
										: "keine einzelnen KSTS aus KST-Gruppen-Leiter");
			}
		}

		// ***** KST 4 Schritt
		CostCentreGroup costCentreGruoups[] = null;
		if ((oidCostCentreGroups != null) && (oidCostCentreGroups.length > 0)) {
			// special criterion of KST-Gruppen
			costCentreGruoups = new CostCentreGroup[oidCostCentreGroups.length];
			for (int j = 0; j < costCentreGruoups.length; j++) {
				// Each group is cast to CostCentreGroup, so the id of another kind of group fails
				// with a ClassCastException.
				costCentreGruoups[j] = (CostCentreGroup) CostingGroupPersistencyManager
						.getCostingGroup(oidCostCentreGroups[j]);
			}

			// now read KST OIDs
			String oidCostCentreBasesFromAllGroups[] = CostCentreBasePersistencyManager
					.readCostCentreOIDsForAllGroups(costCentreGruoups);

			// Step four adds the cost centre ids read for all given groups together.
			if ((oidCostCentreBasesFromAllGroups != null) && (oidCostCentreBasesFromAllGroups.length > 0)) {
				for (int i = 0; i < oidCostCentreBasesFromAllGroups.length; i++) {
					allCostCentresList.add(oidCostCentreBasesFromAllGroups[i]);
				}
			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("JM-KST-Filter 4 (erw. Filter) L" + "\u00e4" + "nge =  {} ",
						((oidCostCentreBasesFromAllGroups != null)
								&& (oidCostCentreBasesFromAllGroups.length > 0))
										? (Integer) oidCostCentreBasesFromAllGroups.length
										: "keine einzelnen KSTS aus einzelnen mitg. KST-Gruppen");
			}
		}

		String[] allOIDsCostCentres = new String[allCostCentresList.size()];
		allCostCentresList.toArray(allOIDsCostCentres);
		return allOIDsCostCentres;
	}

	// make the selection list of cost types and the union all types from single groups (KOA), which will be explored in the filter
	private String[] makeOIDCostTypesForSelection(String oidCostingCompany,
			ExtendedFilterStruct[] analysisCodesCostTypes, String[] oidCostTypeGroups) throws BusinessDomainException {

		// Combines the cost types matching the analysis codes with those of the given groups,
		// keeping duplicates. An empty array is returned when neither filter is set.
		List<String> allCostTypesList = new ArrayList<String>();

		// extended filter
		if ((analysisCodesCostTypes != null) && (analysisCodesCostTypes.length > 0)) {
			// special criterion

			Criterion criterionForCostTypesAnalysecodes = CostTypeBasePersistencyManager
					.makeBaseFilterForCostTypeSelectionStatement(oidCostingCompany, analysisCodesCostTypes);

			CostTypeBase[] costTypeBases = CostTypeBasePersistencyManager
					.query(null, criterionForCostTypesAnalysecodes);

			if ((costTypeBases != null) && (costTypeBases.length > 0)) {
				for (int i = 0; i < costTypeBases.length; i++) {
					allCostTypesList.add(costTypeBases[i].getObjectid());
				}
			}
		}

		// cost type groups
		CostTypeGroup costTypeGruoups[] = null;
		if ((oidCostTypeGroups != null) && (oidCostTypeGroups.length > 0)) {
			// special criterion of KOA-Gruppen
			costTypeGruoups = new CostTypeGroup[oidCostTypeGroups.length];
			for (int j = 0; j < costTypeGruoups.length; j++) {
				// Each group is cast to CostTypeGroup, so the id of another kind of group fails
				// with a ClassCastException.
				costTypeGruoups[j] = (CostTypeGroup) CostingGroupPersistencyManager
						.getCostingGroup(oidCostTypeGroups[j]);
			}

			// now read KOA OIDs
			String oidCostTypeBasesFromAllGroups[] = CostTypeBasePersistencyManager
					.readCostTypeOIDsForAllGroups(costTypeGruoups);

			if ((oidCostTypeBasesFromAllGroups != null) && (oidCostTypeBasesFromAllGroups.length > 0)) {
				allCostTypesList.addAll(Arrays.asList(oidCostTypeBasesFromAllGroups));
			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("JM-KOA-Filter 4 (erw. Filter) L" + "\u00e4" + "nge =  {} ",
						((oidCostTypeBasesFromAllGroups != null)
								&& (oidCostTypeBasesFromAllGroups.length > 0))
										? (Integer) oidCostTypeBasesFromAllGroups.length
										: "keine einzelnen KOAs aus einzelnen mitg. KOA-Gruppen");
			}
		}

		String[] allOidCostTypes = new String[allCostTypesList.size()];
		allCostTypesList.toArray(allOidCostTypes);
		return allOidCostTypes;
	}

	// select a realized or planned costing from the table CostingSplit
	private CostingBalanceStruct[] calculateValuesFromCostingSplit(String oidCostingCompany, short costingarea,
			String[] oidCostTypes, String[] oidCostCentres, String[] oidCostUnits, boolean isAllCostTypes,
			boolean isAllCostCentres, boolean isAllCostUnits, ExtendedFilterStruct[] extFilter, ICurrency currency,
			Date from, Date until, CostPlanVariant costPlanVariant, CostingCompany costingCompany,
			ExtendedFilterStruct[] analysisCodesCostCentres, ExtendedFilterStruct[] analysisCodesCostUnits,
			String costCentreFrom, String costCentreTo, String costUnitFrom, String costUnitTo,
			String unitDateValidFrom, String unitDateValidTo, String[] managerCostCentreSeq,
			String[] managerCentreGroupSeq, String[] managerCostUnitSeq, String[] managerUnitGroupSeq,
			String[] costUnitStateEnumCodes, String[] costUnitCustomerCodes, String[] orderNoTypeCodes,
			String orderNoFrom, String orderNoTo, String[] oidCostCentreGroups, String[] oidCostUnitGroups)
					throws BusinessDomainException {

		// Unlike the balance path, this path does no cost type resolution and no batching.
		// oidCostTypes goes to the split queries as given, together with the extended filter.
		String[] allOIDsCostCentres = null;
		List<String> allCostCentresList = new ArrayList<String>();

		if (isAllCostCentres == false) { // nicht alle KSt
			// Create valid filter OIDs             
			allOIDsCostCentres = makeCostCentreObjectIDsForGivenFilter(oidCostingCompany, oidCostCentres,
					analysisCodesCostCentres, costCentreFrom, costCentreTo, managerCostCentreSeq,
					managerCentreGroupSeq, oidCostCentreGroups, allCostCentresList);
		}

		if (((allOIDsCostCentres != null) && (allOIDsCostCentres.length > 0)) || (isAllCostCentres == true)) {

			// The flags are only ever set to true here. When a selection resolves to nothing, the
			// flag and the array keep their earlier values.
			isCostCentreRead = true;

			// allOIDsCostCentres is null with the all centre flag, and the cost unit slot is
			// passed as null.
			mCostCentreReportBalances = CostingSplitPersistencyManager.getCostCentreReportBalancesAreasStringArray(
					oidCostTypes, allOIDsCostCentres, null, currency, null, from, until,
					PersistableEnumUtils.toEnum(CostingAreaType.class, costingarea), costPlanVariant,
					extFilter, isAllCostTypes, isAllCostCentres, isAllCostUnits, oidCostingCompany);
		}

		List<String> allCostUnitsList = new ArrayList<String>();
		String[] allOIDsCostUnits = null;

		if (isAllCostUnits == false) { // nicht alle KTR
			// Create valid filter OIDs
			allOIDsCostUnits = makeCostUnitObjectIDsForGivenFilter(oidCostingCompany, oidCostUnits,
					analysisCodesCostUnits, costCentreFrom, costUnitFrom, costUnitTo, unitDateValidFrom,
					unitDateValidTo, managerCostUnitSeq, managerUnitGroupSeq, costUnitStateEnumCodes,
					costUnitCustomerCodes, orderNoTypeCodes, orderNoFrom, orderNoTo, oidCostUnitGroups,
					allCostUnitsList);
		}

		if (((allOIDsCostUnits != null) && (allOIDsCostUnits.length > 0)) || (isAllCostUnits == true)) {
			// Units
			isCostUnitRead = true;

			// The unit query mirrors the centre query, with the centre slot passed as null.
			mCostUnitReportBalances = CostingSplitPersistencyManager.getCostUnitReportBalancesAreasStringArray(
					oidCostTypes, null, allOIDsCostUnits, currency, null, from, until,
					PersistableEnumUtils.toEnum(CostingAreaType.class, costingarea), costPlanVariant,
					extFilter, isAllCostTypes, isAllCostCentres, isAllCostUnits, oidCostingCompany);
		}

		return costingBalanceStructs(costingCompany, currency);
	}

	// map the read centre and unit balances to the structs returned to the client
	private CostingBalanceStruct[] costingBalanceStructs(CostingCompany costingCompany, ICurrency currency) {
		// centres and units
		if (isCostCentreRead && isCostUnitRead) {
			// With both flags set, centre structs come first and unit structs follow. A null array
			// on either side is skipped.
			List<CostingBalanceStruct> costingBalanceStructArray = new ArrayList<CostingBalanceStruct>();

			CostingBalanceStruct[] returnCentres = null;
			if (mCostCentreReportBalances != null) {
				returnCentres = ExportActCostingMapper.toCostingCostingBalanceStructIdl(mCostCentreReportBalances,
						costingCompany, currency);
			}

			CostingBalanceStruct[] returnUnits = null;
			if (mCostUnitReportBalances != null) {
				returnUnits = ExportActCostingMapper.toCostingCostingBalanceCostUnitStructIdl(mCostUnitReportBalances,
						costingCompany, currency);
			}

			if (returnCentres != null) {
				costingBalanceStructArray.addAll(Arrays.asList(returnCentres));
			}
			if (returnUnits != null) {
				costingBalanceStructArray.addAll(Arrays.asList(returnUnits));
			}

			CostingBalanceStruct[] returnCostCentresAndCostUnits = null;
			if (costingBalanceStructArray != null) {
				returnCostCentresAndCostUnits = new CostingBalanceStruct[costingBalanceStructArray.size()];
				costingBalanceStructArray.toArray(returnCostCentresAndCostUnits);

				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("KoRe-Reporting return {} CostCentres and {} CostCentres",
							returnCentres == null ? "CC = null" : (Integer) returnCentres.length,
							returnUnits == null ? "CU = null" : (Integer) returnUnits.length);
				}
			}
			return returnCostCentresAndCostUnits;
		} else if (isCostCentreRead) {
			// Only centres read: their mapped structs are returned on their own.
			CostingBalanceStruct[] returnCentres = null;
			if (mCostCentreReportBalances != null) {
				returnCentres = new CostingBalanceStruct[mCostCentreReportBalances.length];
				returnCentres = ExportActCostingMapper.toCostingCostingBalanceStructIdl(mCostCentreReportBalances,
						costingCompany, currency);
			}
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("KoRe-Reporting return {} CostCentres ", (Integer) returnCentres.length);
			}
			return returnCentres;
		} else if (isCostUnitRead) {
			// Only units read: their mapped structs are returned on their own.
			CostingBalanceStruct[] returnUnits = null;
			if (mCostUnitReportBalances != null) {
				returnUnits = new CostingBalanceStruct[mCostUnitReportBalances.length];
				returnUnits = ExportActCostingMapper.toCostingCostingBalanceCostUnitStructIdl(mCostUnitReportBalances,
						costingCompany, currency);
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("KoRe-Reporting return {} CostUnits ", (Integer) returnUnits.length);
				}
			}
			return returnUnits;
		} else {
			// With neither flag set, the result is null.
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("KoRe-Reporting no values, wrong calling from client (KoRe-Reporting)");
			}
			return null;
		}
	}

}
