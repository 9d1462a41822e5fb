/*
 * Converts personal-account rows into Customer or Supplier objects and back, using a DAO bean
 * fetched by name on every call. getPersonalAccount, query and load all fill objects through
 * fillPersonalAccount. save fills a fresh container, then either inserts or updates depending on
 * isNew, and copies the stored id, version, user and timestamp back onto the object. Seventeen
 * shared foreign-key ids move as one positional String array, so fillPersonalAccount and
 * fillContainer must use the same index order. getBalanceSum skips the DAO and sums ledger entries
 * with plain SQL. DAO failures are wrapped by ExceptionMapper.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.domain.balance.BalanceSum;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Maps personal accounts (customers and suppliers) to and from PERSONALACCOUNT_T. The column
 * {@code iscustomer} decides which class a row becomes.
 */
public class PersonalAccountPersistencyManager {

	/**
	 * The bean is looked up again on each call; nothing is cached here.
	 */
	private static IPersonalAccountRowDao dao() {
		return UtilitiesManager.getBean("personalAccountRowDao", IPersonalAccountRowDao.class);
	}

	/**
	 * Column names used in the Restrictions filters below.
	 */
	public static final String CODE = "code";
	public static final String OIDCOMPANY = "oidcompany";
	public static final String ISCUSTOMER = "iscustomer";
	public static final String OIDPARENT = "oidparentaccount";

	/** The account with the object id (customer or supplier as stored); null for a null id. */
	public static PersonalAccount getPersonalAccount(String objectid) {
		// A null or empty id returns null with no lookup, whereas an unknown id throws below.
		if (objectid == null || objectid.isEmpty()) {
			return null;
		}
		PersonalaccountContainer container;
		// Any exception from the DAO, checked or not, is rethrown as an application exception.
		try {
			container = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		// Accounts read this way are read-only.
		return buildObjectFromContainer(container, true);
	}

	/** The supplier with the object id; a data-not-found error if the account is no supplier. */
	public static Supplier getSupplier(String objectid) {
		PersonalAccount pa = getPersonalAccount(objectid);
		// A null result passes through; a customer is rejected with the same data-not-found error
		// as a missing row.
		if (pa != null && !(pa instanceof Supplier)) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		// Here pa is either null or a Supplier, so the cast cannot throw.
		return (Supplier) pa;
	}

	/** The customer ({@code customer}) or supplier account of the company with the code; null if none. */
	public static PersonalAccount getTypedPersonalAccountByCode(AccountingCompany company, boolean customer, String code) {
		// company must not be null; the results are unsorted and read-only, so when several rows
		// match, the first in DAO order is returned.
		PersonalAccount[] found = query(null, Restrictions.conjunction(
			Restrictions.eq(OIDCOMPANY, company.getObjectid()),
			Restrictions.eq(ISCUSTOMER, customer),
			Restrictions.eq(CODE, code)), true);
		return found.length == 0 ? null : found[0];
	}

	public static PersonalAccount[] query(Order[] sort, Criterion filter, boolean readOnly) {
		// Each container becomes a Customer or Supplier through buildObjectFromContainer; only
		// runtime exceptions are wrapped here.
		try {
			PersonalaccountContainer[] containers = dao().getRows(sort, filter);
			PersonalAccount[] result = new PersonalAccount[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = buildObjectFromContainer(containers[i], readOnly);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static int getRowCount(Criterion filter) {
		try {
			// The DAO's count is narrowed to int by a plain cast.
			return (int) dao().getRowCount(filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static PersistencyDataSet getDataSet(Order[] sort, Criterion filter) {
		try {
			return dao().getDataSet(sort, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static boolean hasChildAccounts(String objectid) {
		// True when at least one row names objectid as its parent account.
		return dao().exists(Restrictions.eq(OIDPARENT, objectid));
	}

	static List<PersonalAccount> getChildAccounts(String objectid) {
		// The array is copied into an ArrayList because Arrays.asList alone gives a fixed-size
		// list that callers could not add to or remove from.
		return new ArrayList<>(Arrays.asList(query(null, Restrictions.eq(OIDPARENT, objectid), true)));
	}

	/** A customer or supplier filled from the row. */
	public static PersonalAccount buildObjectFromContainer(PersonalaccountContainer container, boolean readOnly) {
		// A true iscustomer column gives a Customer and false gives a Supplier; readOnly goes to
		// the constructor.
		PersonalAccount pa = container.iscustomer ? new Customer(readOnly) : new Supplier(readOnly);
		fillPersonalAccount(pa, container);
		return pa;
	}

	/**
	 * As {@link #buildObjectFromContainer(PersonalaccountContainer, boolean)}; with
	 * {@code withChildren} the contacts, bank addresses and notes are read at once.
	 */
	public static PersonalAccount buildObjectFromContainer(PersonalaccountContainer container, boolean readOnly, boolean withChildren) {
		PersonalAccount pa = buildObjectFromContainer(container, readOnly);
		if (withChildren) {
			// The three getters are called only for their effect; their results are dropped.
			pa.getContacts();
			pa.getBankAddresses();
			pa.getNotes();
		}
		return pa;
	}

	/**
	 * Refills an existing object in place, with the same error handling as getPersonalAccount.
	 */
	static void load(PersonalAccount pa) {
		PersonalaccountContainer container;
		try {
			container = dao().getRowByObjectID(pa.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(pa.getObjectid());
		}
		fillPersonalAccount(pa, container);
	}

	static void save(PersonalAccount pa) {
		// The container starts freshly initialized, so every column comes from pa, except the
		// reverse-factoring columns when the supplier has none.
		PersonalaccountContainer container = dao().getInitializedInstance();
		fillContainer(container, pa);
		try {
			// The current session's user code is passed with the write.
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert or update; the container the DAO returns holds the stored id and
			// version.
			container = pa.isNew() ? dao().insert(user, container) : dao().update(user, container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back gives a new object its id, and since fillContainer sends pa's version, the
		// next update carries the version just stored.
		pa.setObjectid(container.getObjectid());
		pa.setVersion(container.getVersion());
		pa.setLastuser(container.getLastUserid());
		pa.setTimestamp(container.getObjectTS());
	}

	static void delete(PersonalAccount pa) {
		try {
			// The version is passed along with the id and user code.
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), pa.getObjectid(), pa.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Debit and credit of the account's ledger entries (NLENTRY_T, column oidpersonalacc): base
	 * amounts, or for {@code BCTE_ENTERED_CURRENCY} the entered amounts of that currency; limited to
	 * the financial year and the key date where given.
	 */
	static BalanceSum getBalanceSum(PersonalAccount pa, ICurrency currency, BalanceCurrencyTypeEnum type,
			FinancialYear financialYear, java.util.Date keyDate) {
		// A new account is not queried; it gets zero debit and zero credit.
		if (pa.isNew()) {
			return new BalanceSum(BigDecimal.ZERO, BigDecimal.ZERO);
		}
		// Only BCTE_ENTERED_CURRENCY sums enteredamount; every other type sums baseamount.
		boolean entered = type == BalanceCurrencyTypeEnum.BCTE_ENTERED_CURRENCY;
		String amount = entered ? "enteredamount" : "baseamount";
		// Each row adds its amount to d when debit is true and to c otherwise, and COALESCE turns
		// an empty set into 0 instead of NULL; for example, debit 100, credit 40 and debit 25 give
		// d = 125 and c = 40.
		StringBuilder sql = new StringBuilder("SELECT COALESCE(SUM(CASE WHEN debit THEN " + amount
			+ " ELSE 0 END), 0) AS d, COALESCE(SUM(CASE WHEN debit THEN 0 ELSE " + amount
			+ " END), 0) AS c FROM NLENTRY_T WHERE oidpersonalacc = ?");
		List<Object> params = new ArrayList<>();
		params.add(pa.getObjectid());
		// The currency filter applies only to entered amounts and only with a currency given; for
		// base amounts the currency argument is ignored.
		if (entered && currency != null) {
			sql.append(" AND oidenteredcurrency = ?");
			params.add(currency.getObjectid());
		}
		// Without a financial year, entries of all years are summed.
		if (financialYear != null) {
			sql.append(" AND oidfinancialyear = ?");
			params.add(financialYear.getObjectid());
		}
		if (keyDate != null) {
			// The key date is inclusive, and it is bound as a java.sql.Date for JDBC.
			sql.append(" AND transactiondate <= ?");
			params.add(new java.sql.Date(keyDate.getTime()));
		}
		// Parameters are bound by position, in the same order as the "?" placeholders were
		// appended.
		Map<String, Object> row = PersonalAccount.jdbc().queryForMap(sql.toString(), params.toArray());
		return new BalanceSum(toBigDecimal(row.get("D")), toBigDecimal(row.get("C")));
	}

	private static BigDecimal toBigDecimal(Object o) {
		// A null value gives zero; any other value goes through toString, so a driver Long 125
		// becomes BigDecimal 125.
		return o == null ? BigDecimal.ZERO : new BigDecimal(o.toString());
	}

	/**
	 * Fills the fields shared by both kinds first, then the Customer or Supplier fields.
	 */
	private static void fillPersonalAccount(PersonalAccount pa, PersonalaccountContainer c) {
		pa.setObjectid(c.getObjectid());
		pa.setVersion(c.getVersion());
		pa.setLastuser(c.getLastUserid());
		pa.setTimestamp(c.getObjectTS());
		// The index order here (company 0, address 1 through parent account 16) must match the
		// indices read in fillContainer.
		pa.setOids(new String[] { c.oidcompany, c.oidaddress, c.oiddevaddress, c.oidstoprefusal, c.oidnominalacc,
			c.oiddownpaymacc, c.oiddefaultacc, c.oiddiscountacc, c.oidadjustmentacc, c.oidtaxcode, c.oidtermofpayment,
			c.oidtermofpaybill, c.oidadvisor, c.oidcurrency, c.oidcostcenter, c.oidrelatedcompany, c.oidparentaccount });
		pa.setCode(c.code);
		pa.setShortAddress(c.shortaddress);
		pa.setStop(c.stop);
		pa.setCommentForStop(c.commentforstop);
		pa.setToleranceForOverduePayments(c.toleranceoverdue);
		// "|"-separated text becomes an array, as split shows.
		pa.setAnalysisCodes(split(c.analysiscodes));
		pa.setAnalPresets(split(c.analpresets));
		// Enum columns hold constant names; null gives null, and an unknown name makes valueOf
		// throw IllegalArgumentException.
		pa.setExpenseArrangementType(c.expensearrangement == null ? null : ChargeAtTheExpenseOfType.valueOf(c.expensearrangement));
		pa.setDeclarationType(c.declarationtype == null ? null : DeclarationType.valueOf(c.declarationtype));
		pa.setRemittanceType(c.remittancetype == null ? null : RemittanceType.valueOf(c.remittancetype));
		pa.setPaymentType(c.paymenttype == null ? null : ModeOfPayment.valueOf(c.paymenttype));
		pa.setWithhold(c.withhold);
		pa.setCommentForWithhold(c.commentforwithhold);
		pa.setOwnNumberAtPartner(c.ownnumberatpartner);
		pa.setFactoring(c.factoring);
		pa.setFactoringNote(c.factoringnote);
		pa.setNegotiatedExchangeRate(c.negotiatedexchrate);
		pa.setOneOffAccount(c.oneoffaccount);
		pa.setSplitPayment(c.splitpayment);
		pa.setExcludeFromCentralizedPayment(c.exclcentralpayment);
		pa.setPaymentDetailsCode(c.paymentdetailscode);
		pa.setPaymentDetails(c.paymentdetails);
		pa.setCheckIBAN(c.checkiban);
		pa.setIgnoreCheckPlafondUsedAmount(c.ignorecheckplafond);
		pa.setIsAnonymized(c.anonymized);
		pa.setImportApplication(c.importapplication);
		// Any account that is not a Customer is handled as a Supplier, and the cast in the else
		// branch relies on that.
		if (pa instanceof Customer) {
			Customer cu = (Customer) pa;
			cu.setCustomerOids(new String[] { c.oiddelivrefusal, c.oiddunninggroup, c.oidrepresentative });
			cu.setIsTransitoryCustomer(c.transitorycustomer);
			cu.setDeliveryStop(c.deliverystop);
			cu.setDeliveryStopComment(c.deliverystopcomment);
			cu.setReminderByPhone(c.reminderphone);
			cu.setReminderByLetter(c.reminderletter);
			cu.setReminderByFax(c.reminderfax);
			cu.setReminderByEmail(c.reminderemail);
			cu.setCreditControl(c.creditcontrol);
			cu.setInsCustNumber(c.inscustnumber);
			cu.setToleranceForBillOfExchangeRisk(c.tolerancebillrisk);
			cu.setOidCession(c.oidcession);
			cu.setOidCessionBank(c.oidcessionbank);
			cu.setNotificationCustomerRegister(c.notifcustregister);
			cu.setCREFONumber(c.crefonumber);
		} else {
			Supplier su = (Supplier) pa;
			su.setForcedPayment(c.forcedpayment);
			su.setLiableForTaxation(c.liablefortaxation);
			su.setCertificateOfExemption(c.certofexemption);
			su.setCertificateValidTo(c.certvalidto);
			su.setOidRitenutaTaxCode(c.oidritenutataxcode);
			su.setReverseFactoring(toReverseFactoring(c));
		}
	}

	/** The reverse factoring of the row: its factoring supplier (loaded on first access), the number there and the term of payment; null without any. */
	private static ReverseFactoring toReverseFactoring(PersonalaccountContainer c) {
		// When all three columns are null, there is no reverse factoring.
		if (c.oidfactoringsupplier == null && c.numberatfactoringcompany == null && c.oidtermofpayfactoring == null) {
			return null;
		}
		ReverseFactoring rf = new ReverseFactoring();
		// The factoring supplier is created from its id alone and is not read here.
		rf.setFactoringSupplier(c.oidfactoringsupplier == null ? null : new Supplier(c.oidfactoringsupplier, 0));
		rf.setNumberAtFactoringCompany(c.numberatfactoringcompany);
		rf.setTermOfPayment(TermOfPaymentPersistencyManager.getTermOfPayment(c.oidtermofpayfactoring));
		return rf;
	}

	/**
	 * Mirrors fillPersonalAccount; iscustomer comes from isCustomer rather than from the object's
	 * class.
	 */
	private static void fillContainer(PersonalaccountContainer c, PersonalAccount pa) {
		c.setObjectid(pa.getObjectid());
		c.setVersion(pa.getVersion());
		// The array must have at least 17 entries, or indexing throws
		// ArrayIndexOutOfBoundsException.
		String[] o = pa.getOids();
		c.oidcompany = o[0];
		c.oidaddress = o[1];
		c.oiddevaddress = o[2];
		c.oidstoprefusal = o[3];
		c.oidnominalacc = o[4];
		c.oiddownpaymacc = o[5];
		c.oiddefaultacc = o[6];
		c.oiddiscountacc = o[7];
		c.oidadjustmentacc = o[8];
		c.oidtaxcode = o[9];
		c.oidtermofpayment = o[10];
		c.oidtermofpaybill = o[11];
		c.oidadvisor = o[12];
		c.oidcurrency = o[13];
		c.oidcostcenter = o[14];
		c.oidrelatedcompany = o[15];
		c.oidparentaccount = o[16];
		c.iscustomer = pa.isCustomer();
		c.code = pa.getCode();
		c.shortaddress = pa.getShortAddress();
		c.stop = pa.getStop();
		c.commentforstop = pa.getCommentForStop();
		c.toleranceoverdue = pa.getToleranceForOverduePayments();
		c.analysiscodes = join(pa.getAnalysisCodes());
		c.analpresets = join(pa.getAnalPresets());
		// Enums are stored by name, which valueOf in fillPersonalAccount turns back into the
		// constant.
		c.expensearrangement = pa.getExpenseArrangementType() == null ? null : pa.getExpenseArrangementType().name();
		c.declarationtype = pa.getDeclarationType() == null ? null : pa.getDeclarationType().name();
		c.remittancetype = pa.getRemittanceType() == null ? null : pa.getRemittanceType().name();
		c.paymenttype = pa.getPaymentType() == null ? null : pa.getPaymentType().name();
		c.withhold = pa.getWithhold();
		c.commentforwithhold = pa.getCommentForWithhold();
		c.ownnumberatpartner = pa.getOwnNumberAtPartner();
		c.factoring = pa.getFactoring();
		c.factoringnote = pa.getFactoringNote();
		c.negotiatedexchrate = pa.getNegotiatedExchangeRate();
		c.oneoffaccount = pa.getOneOffAccount();
		c.splitpayment = pa.isSplitPayment();
		c.exclcentralpayment = pa.getExcludeFromCentralizedPayment();
		c.paymentdetailscode = pa.getPaymentDetailsCode();
		c.paymentdetails = pa.getPaymentDetails();
		c.checkiban = pa.getCheckIBAN();
		c.ignorecheckplafond = pa.getIgnoreCheckPlafondUsedAmount();
		c.anonymized = pa.getIsAnonymized();
		c.importapplication = pa.getImportApplication();
		if (pa instanceof Customer) {
			Customer cu = (Customer) pa;
			// Indices 0 to 2 must match the order used in setCustomerOids.
			String[] co = cu.getCustomerOids();
			c.oiddelivrefusal = co[0];
			c.oiddunninggroup = co[1];
			c.oidrepresentative = co[2];
			c.transitorycustomer = cu.getIsTransitoryCustomer();
			c.deliverystop = cu.getDeliveryStop();
			c.deliverystopcomment = cu.getDeliveryStopComment();
			c.reminderphone = cu.getReminderByPhone();
			c.reminderletter = cu.getReminderByLetter();
			c.reminderfax = cu.getReminderByFax();
			c.reminderemail = cu.getReminderByEmail();
			c.creditcontrol = cu.getCreditControl();
			c.inscustnumber = cu.getInsCustNumber();
			c.tolerancebillrisk = cu.getToleranceForBillOfExchangeRisk();
			c.oidcession = cu.getOidCession();
			c.oidcessionbank = cu.getOidCessionBank();
			c.notifcustregister = cu.getNotificationCustomerRegister();
			c.crefonumber = cu.getCREFONumber();
		} else {
			Supplier su = (Supplier) pa;
			c.forcedpayment = su.getForcedPayment();
			c.liablefortaxation = su.getLiableForTaxation();
			c.certofexemption = su.getCertificateOfExemption();
			c.certvalidto = su.getCertificateValidTo();
			c.oidritenutataxcode = su.getOidRitenutaTaxCode();
			// Without reverse factoring, the three factoring columns keep the values of the
			// freshly initialized container.
			ReverseFactoring rf = su.getReverseFactoring();
			if (rf != null) {
				c.oidfactoringsupplier = rf.getFactoringSupplier() == null ? null : rf.getFactoringSupplier().getObjectid();
				c.numberatfactoringcompany = rf.getNumberAtFactoringCompany();
				c.oidtermofpayfactoring = rf.getTermOfPayment() == null ? null : rf.getTermOfPayment().getObjectid();
			}
		}
	}

	/** Analysis codes are stored as one text, separated by "|". */
	private static String join(String[] codes) {
		// A null or empty array gives a null column; {"A","B"} gives "A|B".
		return codes == null || codes.length == 0 ? null : String.join("|", codes);
	}

	private static String[] split(String codes) {
		// The limit -1 keeps trailing empty entries, so "A||" gives {"A","",""}; null or empty
		// text gives an empty array, which makes an empty list round-trip through a null column.
		return codes == null || codes.isEmpty() ? new String[0] : codes.split("\\|", -1);
	}
}
