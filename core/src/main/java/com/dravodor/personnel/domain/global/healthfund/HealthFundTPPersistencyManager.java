/*
 * Reads and writes health fund periods through DAOs fetched from the application context by bean
 * name. Every read goes rows → toBOs → fill: fill copies a container's columns into a HealthFundTP
 * and loads that period's assessments through AssessmentPersistencyManager. Save runs the other
 * way: it copies the getters into a fresh container, inserts or updates depending on isNew, and
 * copies the stored id, version, timestamp and user back. Each DAO failure is rethrown as an
 * application exception by ExceptionMapper. The save and delete overloads that take a DAO,
 * together with fillFrom, let other tables with the same columns reuse this mapping.
 */
package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.global.healthfund.mapper.AnswerBackEnumMapper;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.persistency.global.healthfundtp.HealthfundtpContainer;
import com.dravodor.personnel.persistency.global.healthfundtp.IHealthfundtpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Maps the periods of a health fund (HealthFundTP) with their assessments to and from HEALTHFUNDTP_T;
 * queryAll reads HEALTHFUNDALL_V, so its criterion may also name the health fund key.
 */
public class HealthFundTPPersistencyManager {

	/**
	 * Looked up on every call and never cached, so each operation uses the bean the context holds
	 * at that moment.
	 */
	private static IHealthfundtpDao dao() {
		return (IHealthfundtpDao) UtilitiesManager.getApplicationContext().getBean("healthfundtpDao");
	}

	/**
	 * Same DAO interface as dao() but a different bean, so its rows go through the same toBOs and
	 * fill.
	 */
	private static IHealthfundtpDao allDao() {
		return (IHealthfundtpDao) UtilitiesManager.getApplicationContext().getBean("healthfundtpallDao");
	}

	/** all stored periods of the health fund */
	public static HealthFundTP[] getHealthFundHistory(HealthFund healthFund) {
		// Sorted by validfrom and then effectivefrom, and every period is tied to the passed fund
		// instead of getting a new HealthFund per row.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidhealthfund", healthFund.getObjectid()), healthFund);
	}

	/** the periods matching the criterion, tied to the given health fund */
	public static HealthFundTP[] query(Order[] order, Criterion criterion, HealthFund healthFund) {
		return toBOs(rows(dao(), order, criterion), healthFund);
	}

	/** the periods matching the criterion, each tied to its own health fund */
	public static HealthFundTP[] query(Order[] order, Criterion criterion) {
		// With a null fund, toBOs builds a new HealthFund from each row's oidhealthfund, so rows
		// of the same fund still get separate HealthFund objects.
		return toBOs(rows(dao(), order, criterion), null);
	}

	/** like query, over periods joined with their health fund (criterion may use healthfundkey) */
	public static HealthFundTP[] queryAll(Order[] order, Criterion criterion) {
		return toBOs(rows(allDao(), order, criterion), null);
	}

	/** true when one of the health funds is a miners' guild fund (Knappschaft) in its current period */
	public static boolean existsHFminersGuild(List<String> oidHealthFunds) {
		// A null or empty list answers false without reaching the DAO.
		if (oidHealthFunds == null || oidHealthFunds.isEmpty()) {
			return false;
		}
		// Matches rows whose oidhealthfund is in the list and whose typeofhealthfund equals 6, the
		// ordinal of TOHF_KNAPPSCHAFT; any count above zero gives true.
		return getRowCount(Restrictions.conjunction(
			Restrictions.in("oidhealthfund", oidHealthFunds.toArray()),
			Restrictions.eq("typeofhealthfund", TypeOfHealthFundEnum.TOHF_KNAPPSCHAFT.value()))) != 0;
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Refreshes an existing period in place from the row with its object id; if no row exists it
	 * throws data-not-found with that id instead of leaving the period empty.
	 */
	public static void load(HealthFundTP bo) {
		HealthfundtpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	/**
	 * Shared by all query paths, so both DAOs wrap failures in the same way.
	 */
	private static HealthfundtpContainer[] rows(IHealthfundtpDao dao, Order[] order, Criterion criterion) {
		try {
			return dao.getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * One period per row, in the DAO's order; no rows give an empty array, never null.
	 */
	private static HealthFundTP[] toBOs(HealthfundtpContainer[] rows, HealthFund healthFund) {
		HealthFundTP[] result = new HealthFundTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			HealthfundtpContainer c = rows[i];
			// The passed fund wins; otherwise the row's fund id is used, and a row without one
			// gives a period with no fund.
			result[i] = new HealthFundTP(c.getObjectid(), c.getVersion(), healthFund != null ? healthFund
				: c.oidhealthfund == null ? null : new HealthFund(c.oidhealthfund));
			fill(result[i], c);
		}
		return result;
	}

	/** Fills a period read through another DAO of the same columns from its row. */
	public static void fillFrom(HealthFundTP bo, HealthfundtpContainer c) {
		// Public entry to the private fill, so readers of other tables with the same columns map
		// rows exactly as this class does.
		fill(bo, c);
	}

	/**
	 * Sets the bookkeeping fields first and then passes every value in one setData call. The
	 * argument order must match setData's parameters, and since many of them share a type, a swap
	 * would still compile.
	 */
	private static void fill(HealthFundTP bo, HealthfundtpContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		// A flag counts as true only for exactly "T", while null or any other text reads false.
		// Stored type and refund numbers index the enum's values(), so a number outside its range
		// throws, and a null or blank answerback gives a null enum.
		bo.setData(c.effectivefrom,
			c.effectiveuntil,
			c.validfrom,
			c.validuntil,
			c.shortdescription,
			c.longdescription,
			TypeOfHealthFundEnum.from_int(c.typeofhealthfund),
			AnswerBackEnumMapper.toEnum(c.answerback),
			c.stdcompanyno,
			c.standardcompanynumbersuccessor,
			c.standardcompanynumbervaliduntil,
			new PostalAddress(c.street, c.postalcode, c.city, c.district),
			c.contributionforpensionerspercentage,
			c.contributionforpensionerspercentageee,
			c.contributionforpensionerspercentageer,
			c.percentagegeneral,
			c.percentagereduced,
			c.percentageincreased,
			c.percentagegeneralee,
			c.percentagereducedee,
			c.percentageincreasedee,
			c.percentagegeneraler,
			c.percentagereduceder,
			c.percentageincreaseder,
			c.duesvhigeneral,
			c.duesvhireduced,
			c.duesvhiincreased,
			c.duesvhigeneralgrant,
			c.duesvhireducedgrant,
			c.duesvhiincreasedgrant,
			c.duesvnigeneral,
			AssessmentPersistencyManager.load(c.getObjectid(), bo),
			c.vniableforgrantgen,
			"T".equals(c.administratebyuser),
			c.oidhealthfunddav == null ? null : new HealthFund(c.oidhealthfunddav),
			"T".equals(c.u1limitation),
			RefundSIEREnum.from_int(c.u1refundsocialinsuranceer),
			c.u1refundpercentagefact,
			"T".equals(c.u2limittationmother),
			"T".equals(c.u2limitationprohibitiontoemploy),
			RefundSIEREnum.from_int(c.u2refundsocialinsuranceer),
			c.u2refundpercentagefact,
			c.additionaldues,
			c.additionalduesee,
			c.additionaldueser,
			c.additionalduesvalidfrom,
			c.creditorid);
	}

	public static void save(HealthFundTP bo) {
		save(bo, dao());
	}

	/**
	 * Saves the period into the table of the DAO (the ITSG master data keep their periods in a
	 * table of the same columns).
	 */
	public static void save(HealthFundTP bo, IHealthfundtpDao dao) {
		// Starts from the DAO's initialized container, so any column not set below keeps the DAO's
		// initial value.
		HealthfundtpContainer c = dao.getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidhealthfund = bo.getHealthFund() == null ? null : bo.getHealthFund().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.shortdescription = bo.getShortDescription();
		c.longdescription = bo.getLongDescription();
		// A missing type is stored as 0, which reads back as TOHF_AOK (ordinal 0); the two refund
		// fields below likewise store 0, which reads back as RS_0.
		c.typeofhealthfund = bo.getTypeOfHealthFundEnum() == null ? 0 : bo.getTypeOfHealthFundEnum().value();
		c.answerback = AnswerBackEnumMapper.toString(bo.getAnswerBackEnum());
		c.stdcompanyno = bo.getStandardCompanyNumber();
		c.standardcompanynumbersuccessor = bo.getStandardCompanyNumberSuccessor();
		c.standardcompanynumbervaliduntil = bo.getStandardCompanyNumberValidUntil();
		// Without an address, the four address columns keep the initialized container's values.
		if (bo.getAddress() != null) {
			c.street = bo.getAddress().getStreet();
			c.postalcode = bo.getAddress().getPostalCode();
			c.city = bo.getAddress().getCity();
			c.district = bo.getAddress().getDistrict();
		}
		c.contributionforpensionerspercentage = bo.getContributionForPensionersPercentage();
		c.contributionforpensionerspercentageee = bo.getContributionForPensionersPercentageEE();
		c.contributionforpensionerspercentageer = bo.getContributionForPensionersPercentageER();
		c.percentagegeneral = bo.getPercentageGeneral();
		c.percentagereduced = bo.getPercentageReduced();
		c.percentageincreased = bo.getPercentageIncreased();
		c.percentagegeneralee = bo.getPercentageGeneralEE();
		c.percentagereducedee = bo.getPercentageReducedEE();
		c.percentageincreasedee = bo.getPercentageIncreasedEE();
		c.percentagegeneraler = bo.getPercentageGeneralER();
		c.percentagereduceder = bo.getPercentageReducedER();
		c.percentageincreaseder = bo.getPercentageIncreasedER();
		c.duesvhigeneral = bo.getDuesVHIGeneral();
		c.duesvhireduced = bo.getDuesVHIReduced();
		c.duesvhiincreased = bo.getDuesVHIIncreased();
		c.duesvhigeneralgrant = bo.getDuesVHIGeneralGrant();
		c.duesvhireducedgrant = bo.getDuesVHIReducedGrant();
		c.duesvhiincreasedgrant = bo.getDuesVHIIncreasedGrant();
		c.duesvnigeneral = bo.getDuesVNIGeneral();
		c.vniableforgrantgen = bo.getVNIableForGrantGen();
		// Booleans are stored as "T" or "F", matching fill's test for "T".
		c.administratebyuser = bo.getAdministrateByUser() ? "T" : "F";
		c.oidhealthfunddav = bo.getHealthFundDAV() == null ? null : bo.getHealthFundDAV().getObjectid();
		c.u1limitation = bo.getU1Limitation() ? "T" : "F";
		c.u1refundsocialinsuranceer = bo.getU1RefundSocialInsuranceER() == null ? 0 : bo.getU1RefundSocialInsuranceER().value();
		c.u1refundpercentagefact = bo.getU1RefundPercentageFact();
		c.u2limittationmother = bo.getU2LimittationMother() ? "T" : "F";
		c.u2limitationprohibitiontoemploy = bo.getU2LimitationProhibitionToEmploy() ? "T" : "F";
		c.u2refundsocialinsuranceer = bo.getU2RefundSocialInsuranceER() == null ? 0 : bo.getU2RefundSocialInsuranceER().value();
		c.u2refundpercentagefact = bo.getU2RefundPercentageFact();
		c.additionaldues = bo.getAdditionalDues();
		c.additionalduesee = bo.getAdditionalDuesEE();
		c.additionaldueser = bo.getAdditionalDuesER();
		c.additionalduesvalidfrom = bo.getAdditionalDuesValidFrom();
		c.creditorid = bo.getCreditorId();
		try {
			// isNew picks insert or update; the returned container carries the stored id, version,
			// timestamp and user, which are copied back so the object matches its row.
			c = bo.isNew() ? dao.insert(user(), c) : dao.update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(HealthFundTP bo) {
		delete(bo, dao());
	}

	/** Deletes the period (with its assessments) from the table of the DAO. */
	public static void delete(HealthFundTP bo, IHealthfundtpDao dao) {
		try {
			// Assessments are deleted before the period row; null entries and unsaved ones are
			// skipped because they have no row to delete.
			for (Assessment each : bo.getAssessments()) {
				if (each != null && !each.isNew()) {
					AssessmentPersistencyManager.delete(each);
				}
			}
			// Removes the row by object id, passing the period's version and the session user.
			dao.delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * The current session's user code, passed to every DAO write.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
