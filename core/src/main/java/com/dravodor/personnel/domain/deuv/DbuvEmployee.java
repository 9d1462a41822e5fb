package com.dravodor.personnel.domain.deuv;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype.AccidentInsuranceFundValuetype;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccountPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvaccount.UVRiskPeriod;
import com.dravodor.personnel.domain.deuv.deuvdbuv.DEUVDbuv;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.accidentinsurancefund.EECarriedForwardSystemAI;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.partclassofrisk.CFPartClassOfRisk;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundTP;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.uv.UvEmployee;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * The accident-insurance annual accounts (DSME with block DBUV, reason 92) of an employee within
 * one DEUVAdvice run: one account per completed calendar year with the classes of risk, the UV
 * remuneration of the journalized results and the fund's data; employees sharing an insurance
 * number are reported once, by the master. New accounts are merged against the transmitted
 * reason-92 accounts of the employee (makeResults) like DEUVAdvice does for former employees.
 */
public class DbuvEmployee extends UvEmployee<DbuvEmployee> {
	private static final String REASON_92 = DEUVAccount._92;

	private final DEUVAdvice mDeuvAdvice;
	private DEUVEmployee mDEUVEmployee;
	private final List<DEUVAccount> mCreateds = new ArrayList<>();
	private final List<DEUVAccount> mResults = new ArrayList<>();

	public DbuvEmployee(DEUVAdvice deuvAdvice, Employee employee) {
		super(employee, deuvAdvice.isPreview());
		mDeuvAdvice = deuvAdvice;
	}

	/**
	 * One reason-92 account for each calendar year from the year of the calculation start up to
	 * the last year journalized to its end, when the employee had UV-liable months in it.
	 */
	public void createAccounts() throws BusinessDomainException {
		// The last year reported is the last one journalized to its end: journalized until 31
		// December of a year gives that year, any other day gives the year before.
		Date journalized = getJournalizedUntil();
		Date lastYear = DateHelper.getFirstDayOfYear(journalized);
		if (!DateHelper.equal(journalized, DateHelper.getLastDayOfYear(journalized))) {
			lastYear = DateHelper.getFirstDayOfYear(DateHelper.yesterday(lastYear));
		}
		// The first year is the year of the later of the calculation start and the employee's
		// minimum entry date.
		Date year = DateHelper.getFirstDayOfYear(DateHelper.max(mDeuvAdvice.getCalculationStart(), getEmployee().getMinimumDateOfEntry()));
		while (!DateHelper.after(year, lastYear)) {
			DEUVAccount account = createAccount(year, DateHelper.getLastDayOfYear(year));
			if (account != null) {
				mCreateds.add(account);
				mDeuvAdvice.updateAifDate(account);
			}
			// The day after 31 December is the first day of the next year, so the loop goes one
			// calendar year at a time.
			year = DateHelper.getFirstDayOfYear(DateHelper.tomorrow(DateHelper.getLastDayOfYear(year)));
		}
	}

	private DEUVAccount createAccount(Date validFrom, Date validUntil) throws BusinessDomainException {
		List<DateInterval> uvMonths = getUvMonths(validFrom, validUntil);
		// The months are recorded on this employee before the master check, so they are kept even
		// for years in which no account is made here.
		getUvMonths().addAll(uvMonths);
		if (!isMaster(validFrom, validUntil)) {
			return null;
		}
		List<COR> cors = createClassOfRisks(validFrom, uvMonths);
		// Classes of risk of employees sharing the insurance number go into the master's list,
		// which can turn an empty list into a reportable one.
		addSameEmployees(cors, validFrom, validUntil);
		if (cors.isEmpty()) {
			return null;
		}
		// The payments are cut before they are summed below, so the account total and the DBUV
		// periods show the same cut values.
		limitByYearlyUpperLimit(cors, validFrom);

		Date from = null;
		Date until = null;
		BigDecimal payment = BigDecimal.ZERO;
		// The account covers the span of its classes of risk, not the whole year; classes without
		// a payment add nothing to the total.
		for (COR cor : cors) {
			from = from == null ? cor.getValidFrom() : DateHelper.min(from, cor.getValidFrom());
			until = until == null ? cor.getValidUntil() : DateHelper.max(until, cor.getValidUntil());
			if (cor.getPayment() != null) {
				payment = payment.add(cor.getPayment());
			}
		}
		DEUVAccount account = new DEUVAccount();
		account.init(getDEUVEmployee(), from, until);
		account.setReasonOfDelivery(Integer.parseInt(REASON_92));
		account.setLongReasonOfDeliv(REASON_92);
		account.setPCompany(getEmployee().getPCompany());
		account.setPayment(DEUVAccount.truncate(payment));
		// When the time periods cannot be set up, the account is made read-only and dropped.
		if (!account.initTimePeriods()) {
			account.makeReadOnly();
			return null;
		}
		DEUVDsme dsme = account.createDEUVDsme();
		account.createDEUVDbna();
		DEUVDbuv dbuv = dsme.attach(new DEUVDbuv());
		// The risk periods follow the list order, and isDbuvChanged compares them by position, so
		// a different order counts as a change.
		for (COR cor : cors) {
			fill(dbuv.addUVRiskPeriod(), cor, validFrom);
		}
		account.setDEUVDbuv(dbuv);
		return account;
	}

	/** Remuneration above the fund's yearly upper limit is cut (reason B06 when nothing remains). */
	private static void limitByYearlyUpperLimit(List<COR> cors, Date firstDayOfYear) throws BusinessDomainException {
		// Each fund's limit is read once per year and then carried from one class of risk to the
		// next as what limitPayment returns, so later classes of the same fund get only what
		// earlier ones left. Without a limit nothing is cut.
		Map<AccidentInsuranceFund, BigDecimal> remains = new HashMap<>();
		for (COR cor : cors) {
			// Without a payment or a fund there is nothing to limit.
			if (cor.getPayment() == null || cor.getAif() == null) {
				continue;
			}
			if (!remains.containsKey(cor.getAif())) {
				remains.put(cor.getAif(), getYearlyUpperLimit(cor.getAif(), firstDayOfYear));
			}
			BigDecimal remain = remains.get(cor.getAif());
			if (remain != null) {
				remains.put(cor.getAif(), limitPayment(cor, remain));
			}
		}
	}

	private static void fill(UVRiskPeriod period, COR cor, Date validTP) {
		period.setUVGrund(cor.getUvReason());
		period.setBbnrUV(getStdCompanyNo(cor.getAif(), validTP));
		period.setMitgliedsNr(cor.getMembershipNr());
		period.setUnrs(cor.getUnrs());
		// the class of risk belongs to another fund's tariff when one is named
		period.setBbnrGTS(getStdCompanyNo(cor.getAifCor() != null ? cor.getAifCor() : cor.getAif(), validTP));
		period.setGtStelle(cor.getCor());
		// A missing payment stays empty instead of becoming zero.
		period.setUvEntgelt(cor.getPayment() == null ? null : DEUVAccount.truncate(cor.getPayment()));
		period.setArbStd(cor.getWorktime());
		period.setPaymentDescription(cor.getPaymentDescription());
	}

	private static String getStdCompanyNo(AccidentInsuranceFund aif, Date validTP) {
		if (aif == null) {
			return null;
		}
		AccidentInsuranceFundTP tp = aif.getAccidentInsuranceFundTP(VDate.getDateMax(), validTP);
		return tp == null ? null : tp.getStdCompanyNoOfAccIns();
	}

	/** Merges the new accounts with the transmitted reason-92 accounts of the employee (see mergeResults). */
	public void makeResults() throws BusinessDomainException {
		mergeResults(getEmployee(), REASON_92, mCreateds, ORDER, mDeuvAdvice, mResults);
	}

	/**
	 * Merges new accounts with the transmitted accounts of the employee for the reason into the results
	 * (both sorted by the order): a transmitted account without an equal new one is cancelled, an
	 * equal pair leaves the new account unsent, a new account without counterpart is issued.
	 */
	static void mergeResults(Employee employee, String reason, List<DEUVAccount> createds, Comparator<DEUVAccount> order,
			DEUVAdvice deuvAdvice, List<DEUVAccount> results) throws BusinessDomainException {
		// The results are rebuilt on every call.
		results.clear();
		// Both queues are sorted by the order (insurance number, then begin), so the loop walks
		// them as a sorted merge.
		final Deque<DEUVAccount> existing = new LinkedList<>(getReferences(employee, reason, createds, order));
		final List<DEUVAccount> sorted = new ArrayList<>(createds);
		Collections.sort(sorted, order);
		final Deque<DEUVAccount> news = new LinkedList<>(sorted);
		while (!news.isEmpty() && !existing.isEmpty()) {
			final DEUVAccount existent = existing.getFirst();
			final DEUVAccount created = news.getFirst();
			switch (compareAccountsWithInsNo(existent, created)) {
				// A changed account with the same key also lands here. It is cancelled first and
				// the new account is compared again with the next stored one, so the cancellation
				// gets the lower serial number than its replacement.
				case -1:
					results.add(makeCancellation(existent, deuvAdvice));
					existing.removeFirst();
					break;
				// The same content was already transmitted: the new account stays unsent and both
				// are used up.
				case 0:
					created.makeReadOnly();
					existing.removeFirst();
					news.removeFirst();
					break;
				default:
					issue(created, deuvAdvice, results);
					news.removeFirst();
					break;
			}
		}
		// Stored accounts beyond the last new one are cancelled, and new ones beyond the last
		// stored one are issued.
		for (final DEUVAccount account : existing) {
			results.add(makeCancellation(account, deuvAdvice));
		}
		for (final DEUVAccount account : news) {
			issue(account, deuvAdvice, results);
		}
	}

	private static void issue(DEUVAccount created, DEUVAdvice deuvAdvice, List<DEUVAccount> results) {
		// Errors are noted before the serial number is taken from the advice counter.
		created.makeErrors(false, deuvAdvice);
		created.setSerialNumber(deuvAdvice.incrementCounter());
		results.add(created);
	}

	private static final Comparator<DEUVAccount> ORDER = new Comparator<DEUVAccount>() {
		@Override
		public int compare(DEUVAccount acc1, DEUVAccount acc2) {
			// The creation time only breaks ties between accounts with the same insurance number
			// and begin.
			int comp = StringMapper.compareTo(acc1.getInsuranceNo(), acc2.getInsuranceNo());
			if (comp == 0) {
				comp = DateHelper.compare(acc1.getValidFrom(), acc2.getValidFrom());
			}
			if (comp == 0) {
				comp = StringMapper.compareTo(acc1.getCreatedOn(), acc2.getCreatedOn());
			}
			return comp;
		}
	};

	/**
	 * The transmitted accounts of the employee for the reason that are still in force, by the order;
	 * untransmitted ones are deleted, cancellations and the accounts they cancelled are left out.
	 */
	private static List<DEUVAccount> getReferences(Employee employee, String reason, List<DEUVAccount> createds,
			Comparator<DEUVAccount> order) throws BusinessDomainException {
		Criterion filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq(DEUVAccountPersistencyManager.OIDEMPLOYEE, employee.getObjectid()),
				Restrictions.eq(DEUVAccountPersistencyManager.REASONOFDELIVERY, reason) });
		List<DEUVAccount> references = new ArrayList<>();
		for (DEUVAccount each : DEUVAccountPersistencyManager.query(null, filter)) {
			// The accounts of this run are already stored and must not be merged against
			// themselves.
			if (createds.contains(each)) {
				continue;
			}
			// Untransmitted accounts are deleted. Only uncancelled transmitted ones remain as
			// references.
			if (!each.getTransmitted()) {
				each.makeSaveable();
				each.destroy();
			} else if (DEUVAccount.N.equals(each.getCanceled())) {
				each.loadAdvicedState(null);
				references.add(each);
			}
		}
		Collections.sort(references, order);
		return references;
	}

	public Collection<DEUVAccount> getResult() throws BusinessDomainException {
		return Collections.unmodifiableCollection(mResults);
	}

	private DEUVEmployee getDEUVEmployee() throws BusinessDomainException {
		// One DEUVEmployee is shared by all accounts of this employee.
		if (mDEUVEmployee == null) {
			mDEUVEmployee = new DEUVEmployee(mDeuvAdvice, getEmployee());
		}
		return mDEUVEmployee;
	}

	/**
	 * The reason-92 account of a former employee carried forward from an earlier system: insurance
	 * number and period of the carried-forward entry, reported to the company's health fund data
	 * receiving office. The carried-forward entry holds no UV data, so the account has no DBUV
	 * block (the caller then leaves it unsent).
	 */
	public static DEUVAccount createReason92(EECarriedForwardSystemAI carriedForward, DEUVAdvice deuvAdvice) {
		DEUVAccount account = new DEUVAccount();
		account.setReasonOfDelivery(Integer.parseInt(REASON_92));
		account.setLongReasonOfDeliv(REASON_92);
		account.setPCompany(deuvAdvice.getPCompany());
		account.setDEUVSender(deuvAdvice.getDEUVSender());
		account.setCreatedOn(deuvAdvice.getCreatedOn());
		account.setInsuranceNo(carriedForward.getInsuranceNo());
		account.setValidFrom(carriedForward.getValidFrom());
		account.setValidUntil(carriedForward.getValidUntil());
		account.setCanceled(DEUVAccount.N);
		account.setTransmitted(false);
		return account;
	}

	/** Notes on the account what the carried-forward entry lacks for a message; true when something is missing. */
	public static boolean checkCfForErrors(DEUVAccount account, EECarriedForwardSystemAI carriedForward) {
		StringBuilder errors = new StringBuilder();
		if (StringMapper.isNullString(carriedForward.getInsuranceNo())) {
			errors.append("Versicherungsnummer fehlt. ");
		}
		if (StringMapper.isNullString(carriedForward.getSurname())) {
			errors.append("Familienname fehlt. ");
		}
		if (errors.length() > 0) {
			account.setErrorMessage(errors.toString().trim());
			return true;
		}
		return false;
	}

	/**
	 * Merge order of reason-92 accounts: by insurance number, then begin and end of the period.
	 * Returns -1 when the stored account sorts first or has the same key but other contents (it
	 * must be cancelled), 0 when both report the same, 1 when the new account sorts first.
	 */
	public static int compareAccountsWithInsNo(DEUVAccount existent, DEUVAccount created) {
		int result = StringMapper.compareTo(existent.getInsuranceNo(), created.getInsuranceNo());
		if (result == 0) {
			result = DateHelper.compare(existent.getValidFrom(), created.getValidFrom());
		}
		if (result == 0) {
			result = DateHelper.compare(existent.getValidUntil(), created.getValidUntil());
		}
		if (result == 0) {
			return existent.compareToOld(created) || isDbuvChanged(existent.getDEUVDbuv(), created.getDEUVDbuv()) ? -1 : 0;
		}
		return result < 0 ? -1 : 1;
	}

	/** Whether the UV periods (funds, memberships, classes of risk, remuneration) of the two blocks differ. */
	private static boolean isDbuvChanged(DEUVDbuv existent, DEUVDbuv created) {
		// Two missing blocks are equal, and one missing block is a change.
		if (existent == null || created == null) {
			return existent != created;
		}
		UVRiskPeriod[] olds = existent.getUVRiskPeriods();
		UVRiskPeriod[] news = created.getUVRiskPeriods();
		if (olds.length != news.length) {
			return true;
		}
		for (int i = 0; i < olds.length; i++) {
			UVRiskPeriod o = olds[i];
			UVRiskPeriod n = news[i];
			if (StringMapper.compareTo(o.getUVGrund(), n.getUVGrund()) != 0 || StringMapper.compareTo(o.getBbnrUV(), n.getBbnrUV()) != 0
					|| StringMapper.compareTo(o.getMitgliedsNr(), n.getMitgliedsNr()) != 0 || StringMapper.compareTo(o.getUnrs(), n.getUnrs()) != 0
					|| StringMapper.compareTo(o.getBbnrGTS(), n.getBbnrGTS()) != 0 || StringMapper.compareTo(o.getGtStelle(), n.getGtStelle()) != 0
					|| compare(o.getUvEntgelt(), n.getUvEntgelt()) != 0) {
				return true;
			}
		}
		return false;
	}

	private static int compare(BigDecimal a, BigDecimal b) {
		if (a == null || b == null) {
			// With one value missing the result is 1. It only signals a difference and does not
			// give an order.
			return a == b ? 0 : 1;
		}
		return a.compareTo(b);
	}

	/** the cancellation of a transmitted reason-92 account, numbered as the next message of the advice */
	public static DEUVAccount makeCancellation(DEUVAccount account, DEUVAdvice deuvAdvice) throws BusinessDomainException {
		DEUVAccount storno = account.makeCancellation(false, deuvAdvice);
		storno.setSerialNumber(deuvAdvice.incrementCounter());
		return storno;
	}

	// UvEmployee

	@Override
	protected DbuvEmployee createUvEmployee(Employee employee) {
		return new DbuvEmployee(mDeuvAdvice, employee);
	}

	@Override
	protected boolean hasCfClassOfRisk(Date validFrom) throws BusinessDomainException {
		// The carried-forward classes of risk are looked up for the year of the date.
		List<COR> cf = getCFClassOfRisks(DateHelper.getFirstDayOfYear(validFrom));
		return cf != null && !cf.isEmpty();
	}

	/** Carried-forward remuneration of a former system counts in the annual account. */
	@Override
	protected boolean useCFForPayment() {
		return true;
	}

	/** The company has an assignment to the employee's fund at the date. */
	@Override
	protected boolean isAssAifValid(Date validTP) throws BusinessDomainException {
		return getValidAssPCompanyAIFTP(validTP) != null;
	}

	@Override
	protected Date getCalculationStart() throws BusinessDomainException {
		return mDeuvAdvice.getCalculationStart();
	}

	/** A carried-forward entry counts when it has classes of risk and starts before this system's history. */
	@Override
	protected boolean isCFValid(CFPartClassOfRisk[] cfPartClassOfRisks, Date startOfHistory, Date validFrom) {
		// An entry that starts on the first day of the history still counts.
		return cfPartClassOfRisks != null && cfPartClassOfRisks.length > 0
				&& DateHelper.beforeOrEqual(validFrom, startOfHistory);
	}

	@Override
	protected AssignmentPCompanyAccidentInsuranceFundTP getAssignmentPCompanyAIFTP(AccidentInsuranceFund aif, Plant plant, Date validTimePoint) {
		return mDeuvAdvice.getAssignmentPCompanyAccidentInsuranceFundTP(aif, plant, validTimePoint);
	}

	@Override
	public AccidentInsuranceFundValuetype[] getAifValueTypes(AssignmentPCompanyAccidentInsuranceFundTP assAifTp) {
		return mDeuvAdvice.getAifValueTypes(assAifTp);
	}
}
