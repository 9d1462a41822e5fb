/*
 * Maps open items between domain objects and rows of the open item table through a DAO looked up
 * by bean name. Reading goes through fill, called by load and buildObjectFromContainer. fill turns
 * each stored object id back into a reference through the matching persistency manager or
 * constructor, and turns each persisted int back into an enum. save runs the other way: it copies
 * every field into a fresh container, reduces each reference to its id with oid, then inserts or
 * updates. The query helpers return rows or read-only items. The update* methods write one or two
 * columns, either for one item by object id or for all open items whose entries belong to a
 * transaction.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddressPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.representative.RepresentativePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.openitem.IOpenitemDao;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps open items to OPENITEM_T. Referenced objects are stored by their object id; the entry of
 * the open item by OIDPERSACCENTRY, its transaction is found through NLENTRY_T.
 */
public class OpenItemPersistencyManager {

	/**
	 * Looks the DAO up by bean name on every call; no instance is kept in a field, so every method
	 * here goes through this lookup.
	 */
	private static IOpenitemDao dao() {
		return UtilitiesManager.getBean("openitemDao", IOpenitemDao.class);
	}

	/**
	 * User code of the current session, passed to each insert, update and delete call on the DAO.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/**
	 * Reduces a referenced object to its object id for a container column. The checks run in
	 * order: persistent object, currency, term of payment, cost unit. A null argument, or an
	 * object of any other type, yields null, and save then writes that column as null.
	 */
	private static String oid(Object object) {
		if (object instanceof com.dravodor.serverbase.persistency.PersistentObject) {
			return ((com.dravodor.serverbase.persistency.PersistentObject) object).getObjectid();
		}
		if (object instanceof com.dravodor.interfaces.ICurrency) {
			return ((com.dravodor.interfaces.ICurrency) object).getObjectid();
		}
		if (object instanceof com.dravodor.accounting.domain.termsofpayment.ITermOfPayment) {
			return ((com.dravodor.accounting.domain.termsofpayment.ITermOfPayment) object).getObjectid();
		}
		if (object instanceof com.dravodor.costing.base.domain.costunit.ICostUnit) {
			return ((com.dravodor.costing.base.domain.costunit.ICostUnit) object).getObjectid();
		}
		return null;
	}

	/** Entries of the transaction: the open items of these entries belong to the transaction. */
	private static Criterion ofTransaction(NominalTransactionBase transaction) {
		// Matches open items whose oidpersaccentry is the id of an NLENTRY_T row whose
		// oidtransaction is this transaction's id. The transaction's id is read directly, so it
		// must be set. updateOfTransaction only builds this for transactions that are not new.
		return Subqueries.in("oidpersaccentry", new SubSelect("SELECT objectid FROM NLENTRY_T",
				Restrictions.eq("oidtransaction", transaction.getObjectid())));
	}

	/** A stored open item, loaded on first access. */
	public static OpenItem getOpenItem(String objectid) {
		// Only the id is set, with version 0. A null id gives null rather than an item, so fill
		// can pass an empty oidoriginalopenitem column straight through.
		return objectid == null ? null : new OpenItem(objectid, 0);
	}

	/**
	 * Fills an item that already carries its object id from its stored row. If no row exists for
	 * that id, a data-not-found persistency exception naming the id is thrown, and the item is
	 * left as it was.
	 */
	public static void load(OpenItem item) {
		OpenitemContainer c = dao().getRowByObjectID(item.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(item.getObjectid());
		}
		fill(item, c);
	}

	/**
	 * Builds an item from a row that has already been fetched, for example by getRows, without
	 * reading the row again. The version starts at 0 in the constructor and is then overwritten by
	 * fill with the stored version.
	 */
	public static OpenItem buildObjectFromContainer(OpenitemContainer container, boolean readOnly) {
		OpenItem item = new OpenItem(readOnly, 0);
		fill(item, container);
		return item;
	}

	/**
	 * Copies the technical columns (id, version, last user, timestamp) onto the item, then builds
	 * a new OpenItemData and installs it with setData, so any earlier data is replaced as a whole.
	 * An empty object id column gives a null reference. Otherwise the reference comes from the
	 * owning persistency manager or constructor.
	 */
	private static void fill(OpenItem item, OpenitemContainer c) {
		item.setObjectid(c.getObjectid());
		item.setVersion(c.getVersion());
		item.setLastuser(c.getLastUserid());
		item.setTimestamp(c.getObjectTS());
		OpenItemData d = new OpenItemData();
		d.setCompany(c.oidcompany == null ? null : AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany));
		// Keeps an entry the item already holds, as set by the constructor in getOpenItems(entry),
		// so the caller's instance is shared. Only when the item has no entry and the column is
		// set is a new entry created by id with version 0. Example: item entry null and column set
		// gives a new entry; item entry set gives that same entry regardless of the column.
		d.setPersonalAccountEntry(item.getPersonalAccountEntry() != null || c.oidpersaccentry == null ? item.getPersonalAccountEntry()
				: PersonalAccountEntry.getPersonalAccountEntry(c.oidpersaccentry, 0));
		d.setPersonalAccount(c.oidpersonalacc == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(c.oidpersonalacc));
		d.setReferenceNumber(c.referencenumber);
		d.setSequenceNumber(c.sequencenumber);
		d.setProcessID(c.processid);
		d.setDocumentDate(c.documentdate);
		// Persisted int columns become enum values through PersistableEnumUtils; the same
		// conversion is used for every enum column below.
		d.setOpenItemType(PersistableEnumUtils.toEnum(OpenItemType.class, c.openitemtype));
		d.setNote(c.note);
		d.setEnteredCurrency(c.oidenteredcurrency == null ? null : CurrencyPersistencyManager.getCurrency(c.oidenteredcurrency));
		// The rate and its inverse flag sit in two columns. The flag is read only when the rate is
		// set, so a row with a null rate yields no ConversionRate at all.
		d.setConversionRate(c.conversionrate == null ? null : new ConversionRate(c.conversionrate, c.conversionrateinv));
		d.setOriginalAmount(c.originalamount);
		d.setBaseOriginalAmount(c.originalbaseamount);
		d.setOpenAmount(c.openamount);
		d.setBaseOpenAmount(c.openbaseamount);
		d.setAllocated(c.isallocated);
		d.setCompleteAllocationDate(c.completedallocdate);
		d.setCompleteAllocationYear(c.oidcomplallocyear == null ? null : FinancialYearPersistencyManager.getFinancialYear(c.oidcomplallocyear));
		d.setCancelled(c.iscanceled);
		d.setCancel(c.iscancel);
		d.setPaymentType(PersistableEnumUtils.toEnum(ModeOfPayment.class, c.paymenttype));
		d.setBankAddress(c.oidbankaddress == null ? null : PersonalAccountBankAddressPersistencyManager.getPersonalAccountBankAddress(c.oidbankaddress));
		d.setDueDate(c.duedate);
		d.setValueDate(c.valuedate);
		d.setTermOfPayment(c.oidtermofpayment == null ? null : TermOfPaymentPersistencyManager.getTermOfPayment(c.oidtermofpayment));
		d.setDiscountableAmount(c.discountableamount);
		d.setDiscountableBaseAmount(c.discountablebaseamount);
		d.setWithholdDirectDebitOrPaymentToDate(c.withholddirectdebitto);
		d.setDirectDebitOrPaymentDetails(c.directdebitdetails);
		d.setWithholdReminderToDate(c.withholdremindertodate);
		d.setForcedPayment(c.forcedpayment);
		d.setImportApplication(c.importapplication);
		d.setFactoring(c.factoring);
		d.setFactoringNote(c.factoringnote);
		d.setGeneratePaymentSession(c.oidgenpaysession == null ? null : GeneratePaymentSession.getGeneratePaymentSession(c.oidgenpaysession));
		d.setPaymentSessionExecuteDate(c.paysessionexecutedate);
		d.setLastDunningDate(c.lastdunningdate);
		d.setDunningGrade(c.oidlastdungrade == null ? null : DunningGrade.getDunningGrade(c.oidlastdungrade));
		d.setOcrBData(c.ocrbdata);
		d.setInstalmentNumber(c.instalmentnumber);
		// The ten columns ac0 to ac9 become one array of length ten, with null entries kept in
		// place; save writes them back by index.
		d.setAnalysisCodes(new String[] {c.ac0, c.ac1, c.ac2, c.ac3, c.ac4, c.ac5, c.ac6, c.ac7, c.ac8, c.ac9});
		d.setDownPayment(c.isdownpayment);
		d.setRemainderTaxCodeOID(c.oidremaindertaxcode);
		d.setDownPaymentDiscountAmount(c.dpdiscountamount);
		d.setDownPaymentBaseDiscountAmount(c.dpbasediscountamount);
		d.setDownPaymentBaseTaxAmount(c.dpbasetaxamount);
		d.setFinancialYear(c.oidfinancialyear == null ? null : FinancialYearPersistencyManager.getFinancialYear(c.oidfinancialyear));
		d.setDownPaymentTaxCodeOID(c.oiddptaxcode);
		d.setTransactionDate(c.transactiondate);
		d.setDownPaymentFinalInvoice(c.isdpfinalinvoice);
		d.setOpeningBalance(c.isopeningbalance);
		d.setHasNewConversionRate(c.hasnewconversionrate);
		d.setDownPaymentAmount(c.dpamount);
		d.setFactoringESDate(c.factoringesdate);
		d.setAbsTransferDate(c.abstransferdate);
		d.setRepresentative(c.oidrepresentative == null ? null : RepresentativePersistencyManager.getRepresentative(c.oidrepresentative));
		d.setReminderStatus(PersistableEnumUtils.toEnum(ReminderStatus.class, c.dunningstatus));
		d.setInterestOpenItem(c.isinterestopenitem);
		d.setCostCentreBase(c.oidcostcentre == null ? null : CostCentreBasePersistencyManager.getCostCentreBase(c.oidcostcentre));
		// The original open item is created from its id alone through getOpenItem, so its own row
		// is not read while this item is filled.
		d.setOriginalOpenItem(c.oidoriginalopenitem == null ? null : getOpenItem(c.oidoriginalopenitem));
		d.setAllocationNumber(c.allocationnumber);
		d.setBankStatementPostingSession(c.oidbspsession == null ? null : new BankStatementPostingSession(c.oidbspsession));
		d.setDocumentCategory(PersistableEnumUtils.toEnum(DocumentCategoryType.class, c.documentcategory));
		d.setTaxDate(c.taxdate);
		d.setBankAccount(c.oidbankaccount == null ? null : BankAccountPersistencyManager.getBankAccount(c.oidbankaccount));
		d.setDiscountType(PersistableEnumUtils.toEnum(DiscountType.class, c.discounttype));
		d.setTaxRateOID(c.oidtaxrate);
		d.setTaxAmount(c.taxamount);
		d.setBaseTaxAmount(c.basetaxamount);
		d.setNetAmount(c.netamount);
		d.setTaxRate2OID(c.oidtaxrate2);
		d.setTaxAmount2(c.taxamount2);
		d.setNetAmount2(c.netamount2);
		d.setTaxRate3OID(c.oidtaxrate3);
		d.setTaxAmount3(c.taxamount3);
		d.setNetAmount3(c.netamount3);
		d.setTaxRate4OID(c.oidtaxrate4);
		d.setTaxAmount4(c.taxamount4);
		d.setNetAmount4(c.netamount4);
		d.setTaxRate5OID(c.oidtaxrate5);
		d.setTaxAmount5(c.taxamount5);
		d.setNetAmount5(c.netamount5);
		d.setUnfinished(c.isunfinished);
		d.setTransactionType(PersistableEnumUtils.toEnum(TransactionType.class, c.transactiontype));
		d.setDownPaymentTaxAmount(c.dptaxamount);
		// Each discount tier is rebuilt from its four columns only when its percent column is set
		// (see discount). Example: disc2percent null gives getDiscount2() null even if disc2date
		// holds a date.
		d.setDiscount1(discount(c.disc1percent, c.disc1date, c.disc1amount, c.disc1baseamount));
		d.setDiscount2(discount(c.disc2percent, c.disc2date, c.disc2amount, c.disc2baseamount));
		d.setDiscount3(discount(c.disc3percent, c.disc3date, c.disc3amount, c.disc3baseamount));
		d.setDiscountable1(c.isdiscountable1);
		d.setDiscountable2(c.isdiscountable2);
		d.setDiscountable3(c.isdiscountable3);
		d.setDiscountable4(c.isdiscountable4);
		d.setDiscountable5(c.isdiscountable5);
		d.setContraNLAccount(c.oidcontranlaccount == null ? null : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidcontranlaccount));
		d.setDebit(c.isdebit);
		d.setCorrection(c.iscorrection);
		d.setInputTax(c.isinputtax);
		d.setInterestCalculationDate(c.interestcalcdate);
		d.setExcludeFromCentralizedPayment(c.excludefromcentralpay);
		d.setSeccurr1OriginalAmount(c.seccurr1originalamount);
		d.setSeccurr1OpenAmount(c.seccurr1openamount);
		// Secondary currency rates follow the same rule as the main rate: no rate column, no
		// ConversionRate.
		d.setSeccurr1ConversionRate(c.seccurr1convrate == null ? null : new ConversionRate(c.seccurr1convrate, c.seccurr1convrateinv));
		d.setSeccurr2OriginalAmount(c.seccurr2originalamount);
		d.setSeccurr2OpenAmount(c.seccurr2openamount);
		d.setSeccurr2ConversionRate(c.seccurr2convrate == null ? null : new ConversionRate(c.seccurr2convrate, c.seccurr2convrateinv));
		d.setSeccurr3OriginalAmount(c.seccurr3originalamount);
		d.setSeccurr3OpenAmount(c.seccurr3openamount);
		d.setSeccurr3ConversionRate(c.seccurr3convrate == null ? null : new ConversionRate(c.seccurr3convrate, c.seccurr3convrateinv));
		d.setSeccurr4OriginalAmount(c.seccurr4originalamount);
		d.setSeccurr4OpenAmount(c.seccurr4openamount);
		d.setSeccurr4ConversionRate(c.seccurr4convrate == null ? null : new ConversionRate(c.seccurr4convrate, c.seccurr4convrateinv));
		d.setInProcessing(c.inprocessing);
		d.setCreatedByTransfer(c.iscreatedbytransfer);
		d.setIsReturnPayment(c.isreturnpayment);
		d.setIsDownPaymentRequestAllocated(c.isdprallocated);
		d.setDownPaymentOpenAmount(c.dpopenamount);
		d.setDownPaymentBaseAmount(c.dpbaseamount);
		d.setDownPaymentBaseOpenAmount(c.dpbaseopenamount);
		d.setCostUnit(c.oidcostunit == null ? null : CostUnitPersistencyManager.getCostUnit(c.oidcostunit));
		d.setPurchaseInvoiceRegisterStatus(PersistableEnumUtils.toEnum(PurchaseInvoiceRegisterStatus.class, c.purchinvregstatus));
		// A current status is built only when currentstatustype maps to an enum value. It then
		// takes the transfer account, transferred amount, last payment status and settlement from
		// their own columns, and gets this row's id. Without a status type, those columns are not
		// read and the item gets no current status.
		OpenItemStatusType statusType = PersistableEnumUtils.toEnum(OpenItemStatusType.class, c.currentstatustype);
		OpenItemCurrentStatus currentStatus = null;
		if (statusType != null) {
			currentStatus = new OpenItemCurrentStatus(statusType,
					com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidaccountoftransfer),
					c.transferredamount, PersistableEnumUtils.toEnum(OpenItemStatusType.class, c.lastpaymentstatustype), c.paymentsettlement);
			currentStatus.setOidOpenItem(c.getObjectid());
		}
		d.setCurrentStatus(currentStatus);
		// setData runs only after every field of the data has been built. The payment effective
		// date is then set on the item itself, outside OpenItemData.
		item.setData(d);
		item.setPaymentEffectiveDate(c.paymenteffectivedate);
	}

	/**
	 * Starts from an initialized container rather than the stored row, so every listed column is
	 * written from the item's current getters. The item's version is sent along with the id.
	 */
	public static void save(OpenItem item) {
		OpenitemContainer c = dao().getInitializedInstance();
		c.setObjectid(item.getObjectid());
		c.setVersion(item.getVersion());
		c.oidcompany = oid(item.getCompany());
		c.oidpersaccentry = oid(item.getPersonalAccountEntry());
		c.oidpersonalacc = oid(item.getPersonalAccount());
		c.referencenumber = item.getReferenceNumber();
		c.sequencenumber = item.getSequenceNumber();
		c.processid = item.getProcessID();
		c.documentdate = item.getDocumentDate();
		// Enum fields are written as their persisted int; a null enum is written as 0. The same
		// pattern is used for payment type, reminder status, document category, discount type,
		// transaction type and purchase register status.
		c.openitemtype = item.getOpenItemType() == null ? 0 : (int) PersistableEnumUtils.toPersistentValue(item.getOpenItemType());
		c.note = item.getNote();
		c.oidenteredcurrency = oid(item.getEnteredCurrency());
		ConversionRate conversionrate = item.getConversionRate();
		// A null rate writes a null rate and a false inverse flag, which fill reads back as no
		// ConversionRate.
		c.conversionrate = conversionrate == null ? null : conversionrate.rate;
		c.conversionrateinv = conversionrate != null && conversionrate.isInverseRate;
		c.originalamount = item.getOriginalAmount();
		c.originalbaseamount = item.getBaseOriginalAmount();
		c.openamount = item.getOpenAmount();
		c.openbaseamount = item.getBaseOpenAmount();
		c.isallocated = item.getIsAllocated();
		c.completedallocdate = item.getCompleteAllocationDate();
		c.paymenteffectivedate = item.getPaymentEffectiveDate();
		c.oidcomplallocyear = oid(item.getCompleteAllocationYear());
		c.iscanceled = item.getIsCancelled();
		c.iscancel = item.getIsCancel();
		c.paymenttype = item.getPaymentType() == null ? 0 : (int) PersistableEnumUtils.toPersistentValue(item.getPaymentType());
		c.oidbankaddress = oid(item.getBankAddress());
		c.duedate = item.getDueDate();
		c.valuedate = item.getValueDate();
		c.oidtermofpayment = oid(item.getTermOfPayment());
		c.discountableamount = item.getDiscountableAmount();
		c.discountablebaseamount = item.getDiscountableBaseAmount();
		c.withholddirectdebitto = item.getWithholdDirectDebitOrPaymentToDate();
		c.directdebitdetails = item.getDirectDebitOrPaymentDetails();
		c.withholdremindertodate = item.getWithholdReminderToDate();
		c.forcedpayment = item.getForcedPayment();
		c.importapplication = item.getImportApplication();
		c.factoring = item.getFactoring();
		c.factoringnote = item.getFactoringNote();
		c.oidgenpaysession = oid(item.getGeneratePaymentSession());
		c.paysessionexecutedate = item.getPaymentSessionExecuteDate();
		c.lastdunningdate = item.getLastDunningDate();
		c.oidlastdungrade = oid(item.getDunningGrade());
		c.ocrbdata = item.getOcrBData();
		c.instalmentnumber = item.getInstalmentNumber();
		String[] codes = item.getAnalysisCodes();
		// Writes up to ten codes by index. A null array leaves all ten columns null, a shorter
		// array leaves the remaining columns null, and entries past index nine are not stored.
		// Example: three codes fill ac0 to ac2 and leave ac3 to ac9 null.
		c.ac0 = codes != null && codes.length > 0 ? codes[0] : null;
		c.ac1 = codes != null && codes.length > 1 ? codes[1] : null;
		c.ac2 = codes != null && codes.length > 2 ? codes[2] : null;
		c.ac3 = codes != null && codes.length > 3 ? codes[3] : null;
		c.ac4 = codes != null && codes.length > 4 ? codes[4] : null;
		c.ac5 = codes != null && codes.length > 5 ? codes[5] : null;
		c.ac6 = codes != null && codes.length > 6 ? codes[6] : null;
		c.ac7 = codes != null && codes.length > 7 ? codes[7] : null;
		c.ac8 = codes != null && codes.length > 8 ? codes[8] : null;
		c.ac9 = codes != null && codes.length > 9 ? codes[9] : null;
		c.isdownpayment = item.getIsDownPayment();
		c.oidremaindertaxcode = item.getRemainderTaxCodeOID();
		c.dpdiscountamount = item.getDownPaymentDiscountAmount();
		c.dpbasediscountamount = item.getDownPaymentBaseDiscountAmount();
		c.dpbasetaxamount = item.getDownPaymentBaseTaxAmount();
		c.oidfinancialyear = oid(item.getFinancialYear());
		c.oiddptaxcode = item.getDownPaymentTaxCodeOID();
		c.transactiondate = item.getTransactionDate();
		c.isdpfinalinvoice = item.getIsDownPaymentFinalInvoice();
		c.isopeningbalance = item.getIsOpeningBalance();
		c.hasnewconversionrate = item.getHasNewConversionRate();
		c.dpamount = item.getDownPaymentAmount();
		c.factoringesdate = item.getFactoringESDate();
		c.abstransferdate = item.getAbsTransferDate();
		c.oidrepresentative = oid(item.getRepresentative());
		c.dunningstatus = item.getReminderStatus() == null ? 0 : (int) PersistableEnumUtils.toPersistentValue(item.getReminderStatus());
		c.isinterestopenitem = item.getIsInterestOpenItem();
		c.oidcostcentre = oid(item.getCostCentreBase());
		c.oidoriginalopenitem = oid(item.getOriginalOpenItem());
		c.allocationnumber = item.getAllocationNumber();
		c.oidbspsession = oid(item.getBankStatementPostingSession());
		c.documentcategory = item.getDocumentCategory() == null ? 0 : (int) PersistableEnumUtils.toPersistentValue(item.getDocumentCategory());
		c.taxdate = item.getTaxDate();
		c.oidbankaccount = oid(item.getBankAccount());
		c.discounttype = item.getDiscountType() == null ? 0 : (int) PersistableEnumUtils.toPersistentValue(item.getDiscountType());
		c.oidtaxrate = item.getTaxRateOID();
		c.taxamount = item.getTaxAmount();
		c.basetaxamount = item.getBaseTaxAmount();
		c.netamount = item.getNetAmount();
		c.oidtaxrate2 = item.getTaxRate2OID();
		c.taxamount2 = item.getTaxAmount2();
		c.netamount2 = item.getNetAmount2();
		c.oidtaxrate3 = item.getTaxRate3OID();
		c.taxamount3 = item.getTaxAmount3();
		c.netamount3 = item.getNetAmount3();
		c.oidtaxrate4 = item.getTaxRate4OID();
		c.taxamount4 = item.getTaxAmount4();
		c.netamount4 = item.getNetAmount4();
		c.oidtaxrate5 = item.getTaxRate5OID();
		c.taxamount5 = item.getTaxAmount5();
		c.netamount5 = item.getNetAmount5();
		c.isunfinished = item.getIsUnfinished();
		c.transactiontype = item.getTransactionType() == null ? 0 : (int) PersistableEnumUtils.toPersistentValue(item.getTransactionType());
		c.dptaxamount = item.getDownPaymentTaxAmount();
		// The three discounts are gathered into an array so they can be indexed. A null discount
		// writes null into all four of its columns, which fill reads back as no discount for that
		// tier.
		OpenItemDiscount[] discounts = { item.getDiscount1(), item.getDiscount2(), item.getDiscount3() };
		c.disc1percent = discounts[0] == null ? null : discounts[0].getPercent();
		c.disc1date = discounts[0] == null ? null : discounts[0].getDueDate();
		c.disc1amount = discounts[0] == null ? null : discounts[0].getAmount();
		c.disc1baseamount = discounts[0] == null ? null : discounts[0].getBaseAmount();
		c.disc2percent = discounts[1] == null ? null : discounts[1].getPercent();
		c.disc2date = discounts[1] == null ? null : discounts[1].getDueDate();
		c.disc2amount = discounts[1] == null ? null : discounts[1].getAmount();
		c.disc2baseamount = discounts[1] == null ? null : discounts[1].getBaseAmount();
		c.disc3percent = discounts[2] == null ? null : discounts[2].getPercent();
		c.disc3date = discounts[2] == null ? null : discounts[2].getDueDate();
		c.disc3amount = discounts[2] == null ? null : discounts[2].getAmount();
		c.disc3baseamount = discounts[2] == null ? null : discounts[2].getBaseAmount();
		c.isdiscountable1 = item.getIsDiscountable1();
		c.isdiscountable2 = item.getIsDiscountable2();
		c.isdiscountable3 = item.getIsDiscountable3();
		c.isdiscountable4 = item.getIsDiscountable4();
		c.isdiscountable5 = item.getIsDiscountable5();
		c.oidcontranlaccount = oid(item.getContraNLAccount());
		c.isdebit = item.getIsDebit();
		c.iscorrection = item.getIsCorrection();
		c.isinputtax = item.getIsInputTax();
		c.interestcalcdate = item.getInterestCalculationDate();
		c.excludefromcentralpay = item.getExcludeFromCentralizedPayment();
		c.seccurr1originalamount = item.getSeccurr1OriginalAmount();
		c.seccurr1openamount = item.getSeccurr1OpenAmount();
		ConversionRate seccurr1convrate = item.getSeccurr1ConversionRate();
		c.seccurr1convrate = seccurr1convrate == null ? null : seccurr1convrate.rate;
		c.seccurr1convrateinv = seccurr1convrate != null && seccurr1convrate.isInverseRate;
		c.seccurr2originalamount = item.getSeccurr2OriginalAmount();
		c.seccurr2openamount = item.getSeccurr2OpenAmount();
		ConversionRate seccurr2convrate = item.getSeccurr2ConversionRate();
		c.seccurr2convrate = seccurr2convrate == null ? null : seccurr2convrate.rate;
		c.seccurr2convrateinv = seccurr2convrate != null && seccurr2convrate.isInverseRate;
		c.seccurr3originalamount = item.getSeccurr3OriginalAmount();
		c.seccurr3openamount = item.getSeccurr3OpenAmount();
		ConversionRate seccurr3convrate = item.getSeccurr3ConversionRate();
		c.seccurr3convrate = seccurr3convrate == null ? null : seccurr3convrate.rate;
		c.seccurr3convrateinv = seccurr3convrate != null && seccurr3convrate.isInverseRate;
		c.seccurr4originalamount = item.getSeccurr4OriginalAmount();
		c.seccurr4openamount = item.getSeccurr4OpenAmount();
		ConversionRate seccurr4convrate = item.getSeccurr4ConversionRate();
		c.seccurr4convrate = seccurr4convrate == null ? null : seccurr4convrate.rate;
		c.seccurr4convrateinv = seccurr4convrate != null && seccurr4convrate.isInverseRate;
		c.inprocessing = item.getInProcessing();
		c.iscreatedbytransfer = item.isCreatedByTransfer();
		c.isreturnpayment = item.getIsReturnPayment();
		c.isdprallocated = item.getIsDownPaymentRequestAllocated();
		c.dpopenamount = item.getDownPaymentOpenAmount();
		c.dpbaseamount = item.getDownPaymentBaseAmount();
		c.dpbaseopenamount = item.getDownPaymentBaseOpenAmount();
		c.oidcostunit = oid(item.getCostUnit());
		c.purchinvregstatus = item.getPurchaseInvoiceRegisterStatus() == null ? 0 : (int) PersistableEnumUtils.toPersistentValue(item.getPurchaseInvoiceRegisterStatus());
		PersonalAccount account = item.getPersonalAccount();
		// The customer flag is derived from the personal account at save time; with no account it
		// is false. fill does not read this column back.
		c.iscustomeritem = account != null && account.isCustomer();
		OpenItemCurrentStatus status = item.getCurrentStatus();
		// With no current status, all five status columns are written null. A status whose type is
		// null still writes its other values, but fill rebuilds a status only from
		// currentstatustype, so such a status reads back as none.
		c.oidaccountoftransfer = status == null || status.getAccountOfTransfer() == null ? null : status.getAccountOfTransfer().getObjectid();
		c.transferredamount = status == null ? null : status.getTransferredAmount();
		c.lastpaymentstatustype = status == null || status.getLastPaymentStatusType() == null ? null
				: (int) PersistableEnumUtils.toPersistentValue(status.getLastPaymentStatusType());
		c.paymentsettlement = status == null ? null : status.getPaymentSettlement();
		c.currentstatustype = item.getCurrentStatus() == null || item.getCurrentStatus().getStatusType() == null ? null
				: (int) PersistableEnumUtils.toPersistentValue(item.getCurrentStatus().getStatusType());
		// isNew decides between insert and update. The id and version from the returned container
		// are copied back, so the item carries the id assigned on insert and the version the DAO
		// wrote.
		c = item.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		item.setObjectid(c.getObjectid());
		item.setVersion(c.getVersion());
	}

	public static void delete(OpenItem item) {
		// Passes the item's version along with its id, since the DAO delete takes both.
		dao().delete(user(), item.getObjectid(), item.getVersion());
	}

	/**
	 * Returns raw rows; no domain objects and no references are built.
	 */
	public static OpenitemContainer[] getOpenItemContainers(Order[] order, Criterion criterion) {
		return dao().getRows(order, criterion);
	}

	public static OpenItem[] getOpenItems(Order[] order, Criterion criterion) {
		// Each row becomes a read-only item through buildObjectFromContainer. No rows gives an
		// empty array.
		OpenitemContainer[] rows = dao().getRows(order, criterion);
		OpenItem[] result = new OpenItem[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = buildObjectFromContainer(rows[i], true);
		}
		return result;
	}

	/** The open items of a personal account entry, in the order of their due dates. */
	public static OpenItem[] getOpenItems(PersonalAccountEntry entry) {
		// A new entry has no stored id to query by, so the DAO is not called and an empty array is
		// returned.
		if (entry.isNew()) {
			return new OpenItem[0];
		}
		// Object id is the second sort key, so items with the same due date come back in a stable
		// order.
		OpenitemContainer[] rows = dao().getRows(new Order[] {Order.asc("duedate"), Order.asc("objectid")},
				Restrictions.eq("oidpersaccentry", entry.getObjectid()));
		OpenItem[] result = new OpenItem[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// The constructor receives the entry, and fill later keeps that entry instead of
			// creating another one.
			OpenItem item = new OpenItem(rows[i].getObjectid(), rows[i].getVersion(), entry);
			// read as they are stored; the loading constructor registers an item for saving
			item.makeReadOnly();
			result[i] = item;
		}
		return result;
	}

	public static PersistencyDataSet getOpenItemsDataSet(Order[] order, Junction junction) {
		// Returns the DAO's data set for the junction as is, without building open items.
		return dao().getDataSet(order, junction);
	}

	/** Open items of the account with this reference number and document date. */
	public static OpenItem[] getTypedOpenItemByAccRefDate(PersonalAccount account, String referenceNumber, Date documentDate) {
		// Only items that are neither cancelled nor a cancellation count. The document date is
		// added only when given, so a null date matches any date. Results are sorted by document
		// date, ascending.
		Criterion criterion = Restrictions.conjunction(Restrictions.eq("oidpersonalacc", account.getObjectid()),
				Restrictions.eq("referencenumber", referenceNumber), Restrictions.eq("iscanceled", BooleanMapper.FALSE),
				Restrictions.eq("iscancel", BooleanMapper.FALSE));
		if (documentDate != null) {
			criterion = Restrictions.and(criterion, Restrictions.eq("documentdate", documentDate));
		}
		return getOpenItems(new Order[] {Order.asc("documentdate")}, criterion);
	}

	/** Down payment requests of the account that are still open. */
	public static OpenItem[] getOpenDownPaymentRequests(PersonalAccount account) {
		// Besides the account, four conditions must hold: type down payment request, open amount
		// not zero, not cancelled, and not unfinished. Results are sorted by document date.
		return getOpenItems(new Order[] {Order.asc("documentdate")}, Restrictions.conjunction(
				Restrictions.eq("oidpersonalacc", account.getObjectid()),
				Restrictions.eq("openitemtype", (int) PersistableEnumUtils.toPersistentValue(OpenItemType.DOWN_PAYMENT_REQUEST)),
				Restrictions.ne("openamount", BigDecimal.ZERO), Restrictions.eq("iscanceled", BooleanMapper.FALSE),
				Restrictions.eq("isunfinished", BooleanMapper.FALSE)));
	}

	/** True if the customer has an unpaid open item marked as disputed claim. */
	public static boolean hasUnpaidClaimOpenItems(Customer customer) {
		// Uses an existence check instead of loading rows. A non-zero open amount includes
		// negative amounts; for example, an open amount of -5 counts as unpaid here.
		return dao().exists(Restrictions.conjunction(Restrictions.eq("oidpersonalacc", customer.getObjectid()),
				Restrictions.eq("dunningstatus", (int) PersistableEnumUtils.toPersistentValue(ReminderStatus.DISPUTED_OPEN_ITEM)),
				Restrictions.ne("openamount", BigDecimal.ZERO)));
	}

	public static int countOpenItemsUsingBankAddress(PersonalAccountBankAddress bankAddress) {
		// The DAO's row count is narrowed to int.
		return (int) dao().getRowCount(Restrictions.eq("oidbankaddress", bankAddress.getObjectid()));
	}

	/**
	 * Writes only the ac0 column of the row with this item's id; the item object itself is not
	 * changed. The initialized container only carries the value for the named attribute.
	 */
	public static void updateAnalyseCode0(OpenItem item, String code) {
		OpenitemContainer c = dao().getInitializedInstance();
		c.ac0 = code;
		dao().updateAttributes(c, new String[] {"ac0"}, Restrictions.eq("objectid", item.getObjectid()));
	}

	/**
	 * Writes dunningstatus and lastdunningdate of this item's row only, taken from the item. A
	 * null reminder status is written as null.
	 */
	public static void updateDunningStatus(OpenItem item) {
		OpenitemContainer c = dao().getInitializedInstance();
		c.dunningstatus = item.getReminderStatus() == null ? null
				: (int) PersistableEnumUtils.toPersistentValue(item.getReminderStatus());
		c.lastdunningdate = item.getLastDunningDate();
		dao().updateAttributes(c, new String[] {"dunningstatus", "lastdunningdate"},
				Restrictions.eq("objectid", item.getObjectid()));
	}

	/**
	 * Shared by the update* methods below. The container carries the new value, and columns names
	 * the attributes to write to every open item of the transaction's entries. A new transaction
	 * has nothing stored yet, so nothing is written for it.
	 */
	private static void updateOfTransaction(NominalTransactionBase transaction, OpenitemContainer c, String... columns) {
		if (!transaction.isNew()) {
			dao().updateAttributes(c, columns, ofTransaction(transaction));
		}
	}

	/**
	 * Copies the transaction's document date to all of its open items in a single update, without
	 * loading them.
	 */
	public static void updateDocumentDate(NominalTransactionBase transaction) {
		OpenitemContainer c = dao().getInitializedInstance();
		c.documentdate = transaction.getDocumentDate();
		updateOfTransaction(transaction, c, "documentdate");
	}

	public static void updateDocumentType(NominalTransactionBase transaction) {
		OpenitemContainer c = dao().getInitializedInstance();
		// A null document category is written as null.
		c.documentcategory = transaction.getDocumentCategory() == null ? null
				: (int) PersistableEnumUtils.toPersistentValue(transaction.getDocumentCategory());
		updateOfTransaction(transaction, c, "documentcategory");
	}

	public static void updateFinancialYear(NominalTransactionBase transaction) {
		OpenitemContainer c = dao().getInitializedInstance();
		// The financial year is reduced to its id through oid; a null year clears the column for
		// all of the transaction's open items.
		c.oidfinancialyear = oid(transaction.getFinancialYear());
		updateOfTransaction(transaction, c, "oidfinancialyear");
	}

	public static void updateIsUnfinished(NominalTransactionBase transaction) {
		OpenitemContainer c = dao().getInitializedInstance();
		c.isunfinished = transaction.getIsUnfinished();
		updateOfTransaction(transaction, c, "isunfinished");
	}

	public static void updateProcessId(NominalTransactionBase transaction) {
		OpenitemContainer c = dao().getInitializedInstance();
		c.processid = transaction.getProcessId();
		updateOfTransaction(transaction, c, "processid");
	}

	public static void updateReferenceNumber(NominalTransactionBase transaction) {
		OpenitemContainer c = dao().getInitializedInstance();
		c.referencenumber = transaction.getReferenceNumber();
		updateOfTransaction(transaction, c, "referencenumber");
	}

	public static void updateSequenceNumber(NominalTransactionBase transaction) {
		OpenitemContainer c = dao().getInitializedInstance();
		c.sequencenumber = transaction.getSequenceNumber();
		updateOfTransaction(transaction, c, "sequencenumber");
	}

	public static void updateTransactionDate(NominalTransactionBase transaction) {
		OpenitemContainer c = dao().getInitializedInstance();
		c.transactiondate = transaction.getTransactionDate();
		updateOfTransaction(transaction, c, "transactiondate");
	}

	/**
	 * A tier exists only when its percent is set; date, amount and base amount may still be null.
	 * Example: percent 2 with a null date gives a discount whose due date is null.
	 */
	private static OpenItemDiscount discount(java.math.BigDecimal percent, java.util.Date date, java.math.BigDecimal amount, java.math.BigDecimal baseAmount) {
		return percent == null ? null : new OpenItemDiscount(percent, date, amount, baseAmount);
	}
}
