/*
 * Reads and writes the social insurance master data, one object whose periods are all the rows of
 * the "socialinsurancetpDao" DAO. SocialInsurance.load calls loadHistory, which reads every row
 * ordered by validfrom then effectivefrom and turns each into a SocialInsuranceTP holding three
 * parts: global values, law area west and law area east, whose columns carry the prefixes g_, w_
 * and e_. Saving works per period: save writes one period's dates and all three parts and copies
 * back what the DAO assigned, and delete removes one period's row. getInstance hands out one
 * SocialInsurance per unit of work, so periods changed through repeated lookups are the same
 * objects and get stored once. DAO failures always leave as application exceptions built by
 * ExceptionMapper.
 */
package com.dravodor.personnel.domain.global.socialinsurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.global.socialinsurance.global.SocialInsuranceGlobal;
import com.dravodor.personnel.domain.global.socialinsurance.lawarea.SocialInsuranceLawArea;
import com.dravodor.personnel.persistency.global.socialinsurance.ISocialinsurancetpDao;
import com.dravodor.personnel.persistency.global.socialinsurance.SocialinsurancetpContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * The social insurance master data: one object whose periods are the rows of SOCIALINSURANCETP_T
 * (global values, law area west, law area east).
 */
public class SocialInsurancePersistencyManager {

	/**
	 * The DAO bean is looked up in the application context on each call instead of being held in a
	 * field.
	 */
	private static ISocialinsurancetpDao dao() {
		return (ISocialinsurancetpDao) UtilitiesManager.getApplicationContext().getBean("socialinsurancetpDao");
	}

	/**
	 * the social insurance master data with all its stored periods; one instance per unit of work,
	 * so that code fetching it again (the master-data import does for each period it stores)
	 * changes the same periods, which are then saved once
	 */
	public static SocialInsurance getInstance() {
		// Keyed by the class name within the current unit of work; the supplier only builds an
		// object with the fixed OBJECTID, and its periods are read later, when the object is first
		// loaded.
		return SessionContext.perUnitOfWork(SocialInsurance.class.getName(), () -> new SocialInsurance(SocialInsurance.OBJECTID));
	}

	/**
	 * Builds the periods only; SocialInsurance.load wraps the returned array in its history.
	 */
	static SocialInsuranceTP[] loadHistory(SocialInsurance root) {
		SocialinsurancetpContainer[] rows;
		try {
			// A null criterion selects every row, so the history holds all periods in the table;
			// rows with equal validfrom follow each other in effectivefrom order.
			rows = dao().getRows(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, null);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		SocialInsuranceTP[] result = new SocialInsuranceTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			SocialinsurancetpContainer c = rows[i];
			// Each period takes its own object id and version from its row, so it can later be
			// updated or deleted through save and delete on its own.
			SocialInsuranceTP tp = new SocialInsuranceTP(c.getObjectid(), c.getVersion());
			tp.setLastuser(c.getLastUserid());
			tp.setTimestamp(c.getObjectTS());
			// The container holds dates as strings, and DateMapper turns them into Date here; save
			// converts them back with DateMapper.toString, so both directions must keep using the
			// same mapper.
			tp.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
			tp.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
			tp.setValidFrom(DateMapper.toDate(c.validfrom));
			tp.setValidUntil(DateMapper.toDate(c.validuntil));
			// The three parts are filled purely by argument position: the g_ columns go to
			// SocialInsuranceGlobal and the w_ and e_ columns to the two SocialInsuranceLawArea
			// objects in the same order for each law area. Nothing but position ties a column to a
			// constructor parameter, so a new column must be added at the matching place here and
			// in save.
			tp.setData(new SocialInsuranceGlobal(c.g_averagegeneralcontributionrateforallowanceinphi,
				c.g_eeaveragegeneralcontributionrateforallowanceinphi,
				c.g_eraveragegeneralcontributionrateforallowanceinphi,
				c.g_averagereducedcontributionrateforallowanceinphi,
				c.g_eeaveragereducedcontributionrateforallowanceinphi,
				c.g_eraveragereducedcontributionrateforallowanceinphi,
				c.g_totalcontributionrateforpensionersinsurance,
				c.g_eetotalcontributionrateforpi,
				c.g_ertotalcontributionrateforpi,
				c.g_totalcontributionrateforunemploymentinsurance,
				c.g_eetotalcontributionrateforui,
				c.g_ertotalcontributionrateforui,
				c.g_totalcontributionratefornursinginsurance,
				c.g_eetotalcontributionrateforni,
				c.g_ertotalcontributionrateforni,
				c.g_totalcontributionrateforminerspensionersinsurance,
				c.g_eetotalcontributionrateforminerspi,
				c.g_ertotalcontributionrateforminerspi,
				c.g_blanketcontributionrateforhealthinsuranceconcerninglowincomeearners,
				c.g_eeblanketcontributionrateforhiconcerninglowincomeearners,
				c.g_erblanketcontributionrateforhiconcerninglowincomeearners,
				c.g_blanketcontributionrateforpensionersinsuranceconcerninglowincomeearners,
				c.g_eeblanketcontributionrateforpiconcerninglowincomeearners,
				c.g_erblanketcontributionrateforpiconcerninglowincomeearners,
				c.g_insignificantmaximumlimitforlowincomeearnersamount,
				c.g_minimumcalculationbasisforlowincomeearnersamount,
				c.g_factorforformula,
				c.g_lowwagefrom,
				c.g_lowwageuntil,
				c.g_surchargeni,
				c.g_eesurchargeni,
				c.g_ersurchargeni,
				c.g_surchargehi,
				c.g_eesurchargehi,
				c.g_ersurchargehi,
				c.g_surchargeui,
				c.g_eesurchargeui,
				c.g_ersurchargeui,
				c.g_surchargepi,
				c.g_eesurchargepi,
				c.g_ersurchargepi,
				c.g_percentinsolvencyassessment,
				c.g_additionaldues,
				c.g_debtlimit,
				c.g_additionaldueshi,
				c.g_additionaldueskvdr,
				c.g_additionaldueshiee,
				c.g_additionaldueshier,
				c.g_factorforformulatransition,
				c.g_nursinginsurancereduction,
				c.g_eeratepensioninsurance,
				c.g_lumpsumminijob),
				new SocialInsuranceLawArea(c.w_basicamountforhealthandnursinginsurance,
				c.w_basicamountforpensionersandunemploymentinsurance,
				c.w_maximumassessableearningsforhealthandnursinginsurance,
				c.w_maximumassessableearningsforpensionersandunemploymentinsurance,
				c.w_maximumassessableearningsforminerspensionersinsurance,
				c.w_minimumcalculationbasisforcontributionofhealthandnursinginsurance,
				c.w_minimumcalculationbasisforcontributionofpensionersinsurance,
				c.w_calculationbasisforcontributionofhealthandnursinginsurance,
				c.w_calculationbasisforcontributionofpensionersandunemploymentinsurance,
				c.w_calculationbasisforcontributionofunemploymentinsurance,
				c.w_generalmarginalvalueoflowincomeearners,
				c.w_minimumincomelimitforcontributionofhealtandnursinginsuranceconcerningretirementincome,
				c.w_annualearningslimithi),
				new SocialInsuranceLawArea(c.e_basicamountforhealthandnursinginsurance,
				c.e_basicamountforpensionersandunemploymentinsurance,
				c.e_maximumassessableearningsforhealthandnursinginsurance,
				c.e_maximumassessableearningsforpensionersandunemploymentinsurance,
				c.e_maximumassessableearningsforminerspensionersinsurance,
				c.e_minimumcalculationbasisforcontributionofhealthandnursinginsurance,
				c.e_minimumcalculationbasisforcontributionofpensionersinsurance,
				c.e_calculationbasisforcontributionofhealthandnursinginsurance,
				c.e_calculationbasisforcontributionofpensionersandunemploymentinsurance,
				c.e_calculationbasisforcontributionofunemploymentinsurance,
				c.e_generalmarginalvalueoflowincomeearners,
				c.e_minimumincomelimitforcontributionofhealtandnursinginsuranceconcerningretirementincome,
				c.e_annualearningslimithi));
			// Result entries follow the DAO's row order, which is the order of the history built
			// from them.
			result[i] = tp;
		}
		// With no rows the result is an empty array, giving SocialInsurance an empty history.
		return result;
	}

	/**
	 * Stores one period: it is inserted while still new and updated afterwards, using the version
	 * it carries.
	 */
	public static void save(SocialInsuranceTP tp) {
		SocialinsurancetpContainer c = dao().getInitializedInstance();
		c.setObjectid(tp.getObjectid());
		c.setObjectTS(tp.getTimestamp());
		c.setLastUserid(tp.getLastuser());
		// The version is sent along with the row for the update.
		c.setVersion(tp.getVersion());
		// Dates go back to their string form with the same DateMapper used when reading.
		c.effectivefrom = DateMapper.toString(tp.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(tp.getEffectiveUntil());
		c.validfrom = DateMapper.toString(tp.getValidFrom());
		c.validuntil = DateMapper.toString(tp.getValidUntil());
		// A period lacking a part is stored with the values of a freshly constructed part instead
		// of failing on a null reference; the same holds for both law areas below.
		SocialInsuranceGlobal g = tp.getGlobal() == null ? new SocialInsuranceGlobal() : tp.getGlobal();
		SocialInsuranceLawArea w = tp.getLawAreaWest() == null ? new SocialInsuranceLawArea() : tp.getLawAreaWest();
		SocialInsuranceLawArea e = tp.getLawAreaEast() == null ? new SocialInsuranceLawArea() : tp.getLawAreaEast();
		// The g_ columns are filled from the global part in the same order loadHistory passes them
		// to the constructor, which makes it easy to check both lists against each other.
		c.g_averagegeneralcontributionrateforallowanceinphi = g.getAverageGeneralContributionRateForAllowanceInPHI();
		c.g_eeaveragegeneralcontributionrateforallowanceinphi = g.getEEaverageGeneralContributionRateForAllowanceInPHI();
		c.g_eraveragegeneralcontributionrateforallowanceinphi = g.getERaverageGeneralContributionRateForAllowanceInPHI();
		c.g_averagereducedcontributionrateforallowanceinphi = g.getAverageReducedContributionRateForAllowanceInPHI();
		c.g_eeaveragereducedcontributionrateforallowanceinphi = g.getEEaverageReducedContributionRateForAllowanceInPHI();
		c.g_eraveragereducedcontributionrateforallowanceinphi = g.getERaverageReducedContributionRateForAllowanceInPHI();
		c.g_totalcontributionrateforpensionersinsurance = g.getTotalContributionRateForPensionersInsurance();
		c.g_eetotalcontributionrateforpi = g.getEEtotalContributionRateForPI();
		c.g_ertotalcontributionrateforpi = g.getERtotalContributionRateForPI();
		c.g_totalcontributionrateforunemploymentinsurance = g.getTotalContributionRateForUnemploymentInsurance();
		c.g_eetotalcontributionrateforui = g.getEEtotalContributionRateForUI();
		c.g_ertotalcontributionrateforui = g.getERtotalContributionRateForUI();
		c.g_totalcontributionratefornursinginsurance = g.getTotalContributionRateForNursingInsurance();
		c.g_eetotalcontributionrateforni = g.getEEtotalContributionRateForNI();
		c.g_ertotalcontributionrateforni = g.getERtotalContributionRateForNI();
		c.g_totalcontributionrateforminerspensionersinsurance = g.getTotalContributionRateForMinersPensionersInsurance();
		c.g_eetotalcontributionrateforminerspi = g.getEEtotalContributionRateForMinersPI();
		c.g_ertotalcontributionrateforminerspi = g.getERtotalContributionRateForMinersPI();
		c.g_blanketcontributionrateforhealthinsuranceconcerninglowincomeearners = g.getBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners();
		c.g_eeblanketcontributionrateforhiconcerninglowincomeearners = g.getEEblanketContributionRateForHIConcerningLowIncomeEarners();
		c.g_erblanketcontributionrateforhiconcerninglowincomeearners = g.getERblanketContributionRateForHIConcerningLowIncomeEarners();
		c.g_blanketcontributionrateforpensionersinsuranceconcerninglowincomeearners = g.getBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners();
		c.g_eeblanketcontributionrateforpiconcerninglowincomeearners = g.getEEblanketContributionRateForPIConcerningLowIncomeEarners();
		c.g_erblanketcontributionrateforpiconcerninglowincomeearners = g.getERblanketContributionRateForPIConcerningLowIncomeEarners();
		c.g_insignificantmaximumlimitforlowincomeearnersamount = g.getInsignificantMaximumLimitForLowIncomeEarnersAmount();
		c.g_minimumcalculationbasisforlowincomeearnersamount = g.getMinimumCalculationBasisForLowIncomeEarnersAmount();
		c.g_factorforformula = g.getFactorForFormula();
		c.g_lowwagefrom = g.getLowWageFrom();
		c.g_lowwageuntil = g.getLowWageUntil();
		c.g_surchargeni = g.getSurchargeNI();
		c.g_eesurchargeni = g.getEESurchargeNI();
		c.g_ersurchargeni = g.getERSurchargeNI();
		c.g_surchargehi = g.getSurchargeHI();
		c.g_eesurchargehi = g.getEESurchargeHI();
		c.g_ersurchargehi = g.getERSurchargeHI();
		c.g_surchargeui = g.getSurchargeUI();
		c.g_eesurchargeui = g.getEESurchargeUI();
		c.g_ersurchargeui = g.getERSurchargeUI();
		c.g_surchargepi = g.getSurchargePI();
		c.g_eesurchargepi = g.getEESurchargePI();
		c.g_ersurchargepi = g.getERSurchargePI();
		c.g_percentinsolvencyassessment = g.getPercentInsolvencyAssessment();
		c.g_additionaldues = g.getAdditionalDues();
		c.g_debtlimit = g.getDebtLimit();
		c.g_additionaldueshi = g.getAdditionalDuesHI();
		c.g_additionaldueskvdr = g.getAdditionalDuesKVDR();
		c.g_additionaldueshiee = g.getAdditionalDuesHIEE();
		c.g_additionaldueshier = g.getAdditionalDuesHIER();
		c.g_factorforformulatransition = g.getFactorForFormulaTransition();
		c.g_nursinginsurancereduction = g.getNursingInsuranceReduction();
		c.g_eeratepensioninsurance = g.getEEratePensionInsurance();
		c.g_lumpsumminijob = g.getLumpsumMinijob();
		// The w_ columns take the west law area's values; the e_ block below mirrors it exactly
		// with the east law area.
		c.w_basicamountforhealthandnursinginsurance = w.getBasicAmountForHealthAndNursingInsurance();
		c.w_basicamountforpensionersandunemploymentinsurance = w.getBasicAmountForPensionersAndUnemploymentInsurance();
		c.w_maximumassessableearningsforhealthandnursinginsurance = w.getMaximumAssessableEarningsForHealthAndNursingInsurance();
		c.w_maximumassessableearningsforpensionersandunemploymentinsurance = w.getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance();
		c.w_maximumassessableearningsforminerspensionersinsurance = w.getMaximumAssessableEarningsForMinersPensionersInsurance();
		c.w_minimumcalculationbasisforcontributionofhealthandnursinginsurance = w.getMinimumCalculationBasisForContributionOfHealthAndNursingInsurance();
		c.w_minimumcalculationbasisforcontributionofpensionersinsurance = w.getMinimumCalculationBasisForContributionOfPensionersInsurance();
		c.w_calculationbasisforcontributionofhealthandnursinginsurance = w.getCalculationBasisForContributionOfHealthAndNursingInsurance();
		c.w_calculationbasisforcontributionofpensionersandunemploymentinsurance = w.getCalculationBasisForContributionOfPensionersAndUnemploymentInsurance();
		c.w_calculationbasisforcontributionofunemploymentinsurance = w.getCalculationBasisForContributionOfUnemploymentInsurance();
		c.w_generalmarginalvalueoflowincomeearners = w.getGeneralMarginalValueOfLowIncomeEarners();
		c.w_minimumincomelimitforcontributionofhealtandnursinginsuranceconcerningretirementincome = w.getMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome();
		c.w_annualearningslimithi = w.getAnnualEarningsLimitHI();
		// The east part uses the same getters as the west, so the two blocks must stay in step
		// when a law area value is added.
		c.e_basicamountforhealthandnursinginsurance = e.getBasicAmountForHealthAndNursingInsurance();
		c.e_basicamountforpensionersandunemploymentinsurance = e.getBasicAmountForPensionersAndUnemploymentInsurance();
		c.e_maximumassessableearningsforhealthandnursinginsurance = e.getMaximumAssessableEarningsForHealthAndNursingInsurance();
		c.e_maximumassessableearningsforpensionersandunemploymentinsurance = e.getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance();
		c.e_maximumassessableearningsforminerspensionersinsurance = e.getMaximumAssessableEarningsForMinersPensionersInsurance();
		c.e_minimumcalculationbasisforcontributionofhealthandnursinginsurance = e.getMinimumCalculationBasisForContributionOfHealthAndNursingInsurance();
		c.e_minimumcalculationbasisforcontributionofpensionersinsurance = e.getMinimumCalculationBasisForContributionOfPensionersInsurance();
		c.e_calculationbasisforcontributionofhealthandnursinginsurance = e.getCalculationBasisForContributionOfHealthAndNursingInsurance();
		c.e_calculationbasisforcontributionofpensionersandunemploymentinsurance = e.getCalculationBasisForContributionOfPensionersAndUnemploymentInsurance();
		c.e_calculationbasisforcontributionofunemploymentinsurance = e.getCalculationBasisForContributionOfUnemploymentInsurance();
		c.e_generalmarginalvalueoflowincomeearners = e.getGeneralMarginalValueOfLowIncomeEarners();
		c.e_minimumincomelimitforcontributionofhealtandnursinginsuranceconcerningretirementincome = e.getMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome();
		c.e_annualearningslimithi = e.getAnnualEarningsLimitHI();
		try {
			// The DAO's returned container replaces c so that the id, version and timestamp it set
			// are what the period gets below.
			c = tp.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
		// Copying these back lets the next save of this period count as an update carrying the
		// current version.
		tp.setObjectid(c.getObjectid());
		tp.setVersion(c.getVersion());
		tp.setTimestamp(c.getObjectTS());
		tp.setLastuser(c.getLastUserid());
	}

	/**
	 * Removes one period's row; SocialInsurance.deleteImpl calls this for every period of its
	 * history.
	 */
	public static void delete(SocialInsuranceTP tp) {
		try {
			dao().delete(user(), tp.getObjectid(), tp.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * The user code of the current session is the user handed to every write on the DAO.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
