package com.dravodor.personnel.domain.zahls;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.EmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.deuvstatementofcontribution.DEUVCompanyStruct;
import com.dravodor.personnel.domain.reports.zahls.ZahlsProtocolReport;
import com.dravodor.personnel.domain.zahls.account.ZahlsAccount;
import com.dravodor.personnel.domain.zahls.account.ZahlsAccountPersistencyManager;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * A ZAHLS run for one DEÜV sender: either the creation of messages (start/end/inventory of the pension
 * payments of the selected employees, cancelation of transmitted messages whose payment is gone) or,
 * with the two-argument constructor, the selection of a company's untransmitted messages for the
 * transfer.
 */
public class ZahlsAdvice implements IZahlsAccountsCreator {
	/**
	 * Inventory runs against a due date are accepted until this day (exclusive). The first-commit
	 * code gives no value or source for it (ZahlsProtocolReport only compares the current date with
	 * it); 2012-01-01 is kept from the earlier draft as the end of the inventory (Bestandsmeldung)
	 * phase of the Zahlstellen-Meldeverfahren and must be confirmed by the domain owner.
	 */
	public static final Date INVENTORY_END = new VDate(2012, 1, 1).getDate();

	private final DEUVSender mDEUVSender;
	private final List<String> mOidPCompanies = new ArrayList<>();
	private final ReportSecondFilterStruct[] mFilters;
	private final DueDate mDueDate;
	private final Date mPseudoDate;
	private final boolean mTransfer;
	private final List<ZahlsAccount> mCreateds = new ArrayList<>();
	private List<ZahlsAdviceable> mAdviceables;

	/** a creation run */
	public ZahlsAdvice(DEUVSender deuvSender, DEUVCompanyStruct companyStruct, ReportSecondFilterStruct[] filters,
			DueDate dueDate, boolean preview, Date pseudoDate, boolean inAdvance) {
		mDEUVSender = deuvSender;
		// A null filter array becomes empty, which isSelected treats as selecting every employee.
		mFilters = filters == null ? new ReportSecondFilterStruct[0] : filters;
		mDueDate = dueDate;
		mPseudoDate = pseudoDate;
		mTransfer = false;
		// The companies come from the company struct, else the due date, else the distinct
		// companies of the filters in first-seen order; with none of these the run finds nothing.
		if (companyStruct != null) {
			mOidPCompanies.add(companyStruct.oidPCompany);
		} else if (dueDate != null) {
			mOidPCompanies.add(dueDate.getOidPCompany());
		} else {
			Set<String> oids = new LinkedHashSet<>();
			for (ReportSecondFilterStruct each : mFilters) {
				if (!StringMapper.isNullString(each.oidPCompany)) {
					oids.add(each.oidPCompany);
				}
			}
			mOidPCompanies.addAll(oids);
		}
	}

	/** a transfer run: the company's untransmitted accounts are the ones to send */
	public ZahlsAdvice(DEUVSender deuvSender, DEUVCompanyStruct companyStruct) {
		mDEUVSender = deuvSender;
		mFilters = new ReportSecondFilterStruct[0];
		mDueDate = null;
		mPseudoDate = null;
		mTransfer = true;
		// companyStruct must not be null here.
		mOidPCompanies.add(companyStruct.oidPCompany);
		for (ZahlsAccount each : ZahlsAccountPersistencyManager.getUntransmitted(companyStruct.oidPCompany, false)) {
			// Accounts with an error message are left out of the transfer.
			if (each.getErrorMessage() == null) {
				mCreateds.add(each);
			}
		}
	}

	public DEUVSender getDEUVSender() {
		return mDEUVSender;
	}

	public boolean isTransfer() {
		return mTransfer;
	}

	/** the sender has no start date of the Zahlstellen-Meldeverfahren */
	public boolean isDateOfStartZahlsMissed() {
		// The sender must have an active TP, otherwise this throws NullPointerException.
		return mDEUVSender.getActiveDEUVSenderTP().getDateOfStartPension() == null;
	}

	private Date getDateOfStartZahls() {
		return mDEUVSender.getActiveDEUVSenderTP().getDateOfStartPension();
	}

	/** the untransmitted accounts of the selected employees (an earlier run's, to be rebuilt) */
	public List<ZahlsAccount> getUntransmitteds() {
		List<ZahlsAccount> result = new ArrayList<>();
		for (String oidPCompany : mOidPCompanies) {
			for (ZahlsAccount each : ZahlsAccountPersistencyManager.getUntransmitted(oidPCompany, false)) {
				if (isSelected(each.getPersonnelNumber(), oidPCompany)) {
					result.add(each);
				}
			}
		}
		return result;
	}

	/** the pension payments with a ZAHLS reference of the selected employees */
	public List<ZahlsAdviceable> getAdviceables() throws BusinessDomainException {
		// Built once and cached; later calls, including makeCancelations, see the same list.
		if (mAdviceables == null) {
			mAdviceables = new ArrayList<>();
			for (String oidPCompany : mOidPCompanies) {
				Criterion filter = Restrictions.eq("oidpcompany", oidPCompany);
				// Sorted by personnel number, so within each company the adviceables follow that
				// order.
				for (Employee employee : EmployeePersistencyManager.query(new Order[] { Order.asc("personnelnumber") }, filter, true)) {
					if (!isSelected(employee.getPersonnelnumber(), oidPCompany)) {
						continue;
					}
					for (Insurance insurance : employee.getInsuranceHistory(VDate.getDateMax())) {
						// One insurance can give two adviceables: the pension payment and the
						// capital payment, each with its own reference.
						if (!StringMapper.isNullString(insurance.getReferenceNumberZahls())) {
							mAdviceables.add(new ZahlsAdviceable(employee, insurance, false));
						}
						if (!StringMapper.isNullString(insurance.getReferenceNumberZahlsCapitalPayment())) {
							mAdviceables.add(new ZahlsAdviceable(employee, insurance, true));
						}
					}
				}
			}
		}
		return mAdviceables;
	}

	private boolean isSelected(int personnelNumber, String oidPCompany) {
		// No filters select everyone.
		if (mFilters.length == 0) {
			return true;
		}
		for (ReportSecondFilterStruct each : mFilters) {
			// A filter without a company applies to every company; one with a company applies only
			// to it.
			if (!StringMapper.isNullString(each.oidPCompany) && !each.oidPCompany.equals(oidPCompany)) {
				continue;
			}
			// A bound of 0 is open: from 100 and until 0 selects 100 and above.
			if ((each.fromPersonnelNumber == 0 || personnelNumber >= each.fromPersonnelNumber)
				&& (each.untilPersonnelNumber == 0 || personnelNumber <= each.untilPersonnelNumber)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates the messages of an adviceable that were not transmitted yet: the inventory message when
	 * a due date is given, otherwise the start message and, for a period that has ended, the end message.
	 * Periods before the sender's ZMV start date are not reported.
	 */
	public void create(ZahlsAdviceable adviceable) throws BusinessDomainException {
		Date validFrom = adviceable.getValidFrom();
		Date validUntil = adviceable.getValidUntil();
		// In an inventory run every adviceable gets an inventory message without checking
		// transmitted ones, and the due date counts it.
		if (hasDuesDate()) {
			createAccount(adviceable, ZahlsAccount.REASON_INVENTORY, validFrom, validUntil);
			mDueDate.increment();
			return;
		}
		Date start = getDateOfStartZahls();
		// A period ending before the start date is skipped; an open one, or one ending on or after
		// the start, is reported.
		if (start != null && validUntil != null && DateHelper.before(validUntil, start)) {
			return;
		}
		List<ZahlsAccount> transmitted = getTransmitted(adviceable);
		// A message counts as sent when a transmitted, uncanceled account of the same AZVU has
		// this reason and start date.
		if (!contains(transmitted, ZahlsAccount.REASON_BEGIN, validFrom)) {
			createAccount(adviceable, ZahlsAccount.REASON_BEGIN, validFrom, null);
		}
		// Periods ending at the maximum date are treated as open and get no end message.
		if (validUntil != null && DateHelper.before(validUntil, VDate.getDateMax())
			&& !contains(transmitted, ZahlsAccount.REASON_END, validFrom)) {
			createAccount(adviceable, ZahlsAccount.REASON_END, validFrom, validUntil);
		}
	}

	private static boolean contains(List<ZahlsAccount> accounts, String reason, Date validFrom) {
		for (ZahlsAccount each : accounts) {
			if (reason.equals(each.getReason()) && DateHelper.equal(validFrom, each.getValidFrom())) {
				return true;
			}
		}
		return false;
	}

	private List<ZahlsAccount> getTransmitted(ZahlsAdviceable adviceable) {
		List<ZahlsAccount> result = new ArrayList<>();
		Employee employee = adviceable.getEmployee();
		for (ZahlsAccount each : ZahlsAccountPersistencyManager.query(null,
				Restrictions.eq(ZahlsAccountPersistencyManager.OIDEMPLOYEE, employee.getObjectid()), true)) {
			// Canceled and untransmitted accounts are ignored, so a canceled message is created
			// again.
			if (each.isTransmitted() && !each.isCanceled() && Objects.equals(each.getAzVu(), adviceable.getAzVu())) {
				result.add(each);
			}
		}
		return result;
	}

	private void createAccount(ZahlsAdviceable adviceable, String reason, Date validFrom, Date validUntil)
			throws BusinessDomainException {
		Employee employee = adviceable.getEmployee();
		ZahlsAccount account = new ZahlsAccount();
		account.setOidEmployee(employee.getObjectid());
		// The company is the employee's current one, not necessarily the one the run selected by.
		account.setOidPCompany(employee.getPCompany().getObjectid());
		account.setOidDEUVSender(mDEUVSender.getObjectid());
		HealthFund healthFund = adviceable.getHealthFund();
		if (healthFund != null) {
			account.setOidHealthFund(healthFund.getObjectid());
			// Without a health fund, both the fund and the receiving company number stay unset.
			account.setBbnrRecipient(healthFund.getActiveHealthFundTP().getStandardCompanyNumber());
		}
		account.setPersonnelNumber(employee.getPersonnelnumber());
		// The name is taken from the master data valid at the start of the period.
		Master master = employee.getMaster(VDate.getDateMax(), validFrom);
		account.setName(master.getSurname() + ", " + master.getFirstname());
		account.setAzVu(adviceable.getAzVu());
		account.setKvnr(adviceable.getKvnr());
		account.setZahlNummer(ZahlsProtocolReport.getZahlsNumber(employee, VDate.getDateMax(), validFrom));
		account.setReason(reason);
		account.setValidFrom(validFrom);
		account.setValidUntil(validUntil);
		// The due month is the due date's month in an inventory run, else the first of
		// pseudoDate's month, else null.
		account.setDueMonth(hasDuesDate() ? mDueDate.getMonth() : mPseudoDate == null ? null : DateHelper.getFirstDayOfMonth(mPseudoDate));
		account.setCapitalPayment(adviceable.isCapitalPayment());
		account.setCreatedOn(VDate.getCurrentLocalizedDateAndTime());
		// Collected only in memory; nothing is saved here.
		mCreateds.add(account);
	}

	public boolean hasDuesDate() {
		return mDueDate != null;
	}

	public DueDate getDueDate() {
		return mDueDate;
	}

	/** the adviceable belongs to the due date: same health fund and paid in the due month */
	public boolean isInventory(ZahlsAdviceable adviceable) throws BusinessDomainException {
		HealthFund healthFund = adviceable.getHealthFund();
		// Only for runs with a due date; mDueDate null throws NullPointerException.
		if (healthFund == null || !healthFund.getObjectid().equals(mDueDate.getHealthFund().getObjectid())) {
			return false;
		}
		Date month = mDueDate.getMonth();
		Date until = adviceable.getValidUntil();
		// Overlap with the due month: the period starts before the first day of the following
		// month and is open or ends on or after the due month's date.
		return DateHelper.before(adviceable.getValidFrom(), DateHelper.addMonths(month, 1))
			&& (until == null || DateHelper.afterOrEqual(until, month));
	}

	/**
	 * Cancels transmitted start and end messages whose pension payment (AZVU and start month) no
	 * longer exists among the adviceables: the message gets the state STORNIERT and a cancelation
	 * message is created for it.
	 */
	public void makeCancelations() throws BusinessDomainException {
		Set<String> current = new LinkedHashSet<>();
		for (ZahlsAdviceable each : getAdviceables()) {
			// Every adviceable needs a start date; a null one throws NullPointerException.
			current.add(each.getEmployee().getObjectid() + "|" + each.getAzVu() + "|" + each.getValidFrom().getTime());
		}
		for (String oidPCompany : mOidPCompanies) {
			for (ZahlsAccount each : ZahlsAccountPersistencyManager.getOfPCompany(oidPCompany, false)) {
				// Only transmitted, uncanceled start and end messages of selected employees can be
				// canceled.
				if (!each.isTransmitted() || each.isCanceled() || ZahlsAccount.REASON_CANCELATION.equals(each.getReason())
					|| ZahlsAccount.REASON_INVENTORY.equals(each.getReason())
					|| !isSelected(each.getPersonnelNumber(), oidPCompany)) {
					continue;
				}
				// Must be built exactly like the keys above, or every message would be canceled.
				String key = each.getOidEmployee() + "|" + each.getAzVu() + "|" + each.getValidFrom().getTime();
				if (current.contains(key)) {
					continue;
				}
				// The original is marked STORNIERT in memory only; saving is left to the caller.
				each.makeSaveable();
				each.setAdviceState(com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum.STORNIERT);
				ZahlsAccount cancel = new ZahlsAccount();
				cancel.setOidEmployee(each.getOidEmployee());
				cancel.setOidPCompany(each.getOidPCompany());
				cancel.setOidDEUVSender(mDEUVSender.getObjectid());
				cancel.setOidHealthFund(each.getOidHealthFund());
				// Links the cancelation to the message it cancels.
				cancel.setOidCanceled(each.getObjectid());
				cancel.setPersonnelNumber(each.getPersonnelNumber());
				cancel.setName(each.getName());
				cancel.setAzVu(each.getAzVu());
				cancel.setKvnr(each.getKvnr());
				cancel.setZahlNummer(each.getZahlNummer());
				cancel.setBbnrRecipient(each.getBbnrRecipient());
				cancel.setReason(ZahlsAccount.REASON_CANCELATION);
				cancel.setValidFrom(each.getValidFrom());
				cancel.setValidUntil(each.getValidUntil());
				cancel.setCapitalPayment(each.isCapitalPayment());
				cancel.setCreatedOn(VDate.getCurrentLocalizedDateAndTime());
				mCreateds.add(cancel);
			}
		}
	}

	/**
	 * True when no account was created, or in a transfer run none was found.
	 */
	public boolean isEmpty() throws PutDataException {
		return mCreateds.isEmpty();
	}

	@Override
	public ZahlsAccount[] getCreateds() {
		// The array is a copy; changing it does not change the run's list.
		return mCreateds.toArray(new ZahlsAccount[0]);
	}

	/**
	 * Returns the live list; changes to it change what the run holds.
	 */
	List<ZahlsAccount> getCreatedList() {
		return mCreateds;
	}

}
