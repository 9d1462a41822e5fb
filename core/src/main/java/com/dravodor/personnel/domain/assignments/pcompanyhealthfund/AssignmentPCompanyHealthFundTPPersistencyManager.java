/*
 * Reads, writes and deletes health fund assignment periods through the comphealthfuntpDao bean,
 * converting between ComphealthfuntpContainer rows and AssignmentPCompanyHealthFundTP objects.
 * Reads go through query or load into fill, which turns string dates, "T"/"F" flags, stored enum
 * numbers and object ids into the period's data. save does the reverse field by field, then copies
 * the DAO's bookkeeping back onto the period. The tax code map is the only shared state: save can
 * find a tax code's id only there, and fill adds to it through getTaxCodeDE on every read. Every
 * DAO failure is rethrown as an application exception.
 */
package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.interfaces.IPersonalAccount;
import com.dravodor.interfaces.ITaxCodeDE;
import com.dravodor.interfaces.factory.TaxCodeDEFactory;
import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountPersistencyManager;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;
import com.dravodor.personnel.persistency.assignments.comphealthfuntp.ComphealthfuntpContainer;
import com.dravodor.personnel.persistency.assignments.comphealthfuntp.IComphealthfuntpDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Maps the periods of health fund assignments to and from COMPHEALTHFUNTP_T. Each row also carries the
 * company, plant and health fund of its assignment (oidpcompany, oidplant, oidhealthfundroot), so that
 * periods can be selected by them.
 */
public class AssignmentPCompanyHealthFundTPPersistencyManager {

	/** tax codes handed out by this manager, with their object ids (ITaxCodeDE does not tell its own) */
	private static final Map<ITaxCodeDE, String> TAX_CODE_OIDS = Collections.synchronizedMap(new WeakHashMap<ITaxCodeDE, String>());

	/**
	 * The bean is looked up in the application context on every call; no field keeps it.
	 */
	private static IComphealthfuntpDao dao() {
		return (IComphealthfuntpDao) UtilitiesManager.getApplicationContext().getBean("comphealthfuntpDao");
	}

	/** the German tax code with the given object id, as a period stores it (null for null) */
	public static ITaxCodeDE getTaxCodeDE(String oidTaxCode) {
		if (oidTaxCode == null) {
			return null;
		}
		// If the factory returns null, nothing is remembered and null is returned.
		ITaxCodeDE taxCode = TaxCodeDEFactory.getFactory().getTaxCodeDE(oidTaxCode);
		if (taxCode != null) {
			// The id is kept so that save can write the tax code back as oidtaxcode. The map holds
			// its keys weakly, so an entry lasts only while the tax code object is referenced
			// somewhere, such as in a period's data.
			TAX_CODE_OIDS.put(taxCode, oidTaxCode);
		}
		return taxCode;
	}

	/** the periods matching the criterion (read-only until made saveable) */
	public static AssignmentPCompanyHealthFundTP[] queryAll(Order[] order, Criterion criterion) {
		// Passing no assignment makes query look up each row's owner by its oidcomphealthfun.
		return query(order, criterion, null);
	}

	/** all periods of the assignment */
	static AssignmentPCompanyHealthFundTP[] getOfAssignment(AssignmentPCompanyHealthFund assignment) {
		// Rows come sorted by validfrom, then effectivefrom, and every period gets the given
		// assignment as owner without looking it up again.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidcomphealthfun", assignment.getObjectid()), assignment);
	}

	private static AssignmentPCompanyHealthFundTP[] query(Order[] order, Criterion criterion, AssignmentPCompanyHealthFund assignment) {
		ComphealthfuntpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AssignmentPCompanyHealthFundTP[] result = new AssignmentPCompanyHealthFundTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Without a given assignment, as from queryAll, each row's owner is fetched on its
			// own, so n rows cost n lookups. A row without oidcomphealthfun gets a null owner.
			AssignmentPCompanyHealthFund owner = assignment != null ? assignment : owner(rows[i]);
			result[i] = new AssignmentPCompanyHealthFundTP(owner, true);
			// fill never sets the object id, so it is taken from the row here.
			result[i].setObjectid(rows[i].getObjectid());
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static void load(AssignmentPCompanyHealthFundTP tp) {
		ComphealthfuntpContainer c;
		try {
			// The period must already carry the object id of its row.
			c = dao().getRowByObjectID(tp.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			// A missing row raises a data-not-found exception that carries the object id.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(tp.getObjectid());
		}
		// The owner is looked up again from the row and replaces whatever assignment the period
		// had before.
		fill(tp, c, owner(c));
	}

	public static void save(AssignmentPCompanyHealthFundTP tp) {
		// The container starts as the DAO's initialized instance. Fields not set below, such as
		// the contact fields when there is no Communication or the address fields when there is no
		// PostalAddress, keep its initial values.
		ComphealthfuntpContainer c = dao().getInitializedInstance();
		c.setObjectid(tp.getObjectid());
		c.setObjectTS(tp.getTimestamp());
		c.setLastUserid(tp.getLastuser());
		c.setVersion(tp.getVersion());
		AssignmentPCompanyHealthFund assignment = tp.getAssignmentPCompanyHealthFund();
		c.oidcomphealthfun = assignment.getObjectid();
		// Company, plant and health fund are copied from the assignment so that periods can be
		// selected by them; each is null when the assignment has none.
		c.oidpcompany = assignment.getPCompany() == null ? null : assignment.getPCompany().getObjectid();
		c.oidplant = assignment.getPlant() == null ? null : assignment.getPlant().getObjectid();
		c.oidhealthfundroot = assignment.getHealthFund() == null ? null : assignment.getHealthFund().getObjectid();
		c.effectivefrom = DateMapper.toString(tp.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(tp.getEffectiveUntil());
		c.validfrom = DateMapper.toString(tp.getValidFrom());
		c.validuntil = DateMapper.toString(tp.getValidUntil());
		c.oidbank = tp.getBank() == null ? null : tp.getBank().getObjectid();
		c.accountnumber = tp.getAccountNumber();
		Communication comm = tp.getCommunication();
		if (comm != null) {
			c.telephonenumber = comm.getTelephoneNumber();
			c.mobilenumber = comm.getMobileNumber();
			c.faxnumber = comm.getFaxNumber();
			c.emailaddress = comm.getEMailAddress();
			c.homepage = comm.getHomepage();
			c.contactperson = comm.getContactPerson();
		}
		c.assessment1 = tp.getAssessment1();
		c.assessment2 = tp.getAssessment2();
		c.assessment3 = tp.getAssessment3();
		c.duesaccountnumber = tp.getDuesAccountNumber();
		// Flags are stored as "T" or "F". fill reads only "T" as true, so any other stored value,
		// null included, comes back as false.
		c.headduesvalidation = bool(tp.getHeadDuesValidation());
		c.oidhealthfundofcollection = tp.getHealthFundOfCollection() == null ? null : tp.getHealthFundOfCollection().getObjectid();
		c.signatureatproof = bool(tp.getSignatureAtProof());
		c.settlementrefundassessments = bool(tp.getSettlementRefundAssessments());
		c.oidcompaccountrefund = oid(tp.getCompanyAccountForSetlementRefundAssessments());
		// A null enum is stored as 0, which from_int reads back as the first constant. For
		// example, a null payment mode returns as PME_UEBERWEISUNG and a null report as UNDEFINED.
		c.socialinsuranceduesreport = tp.getSocialInsuranceDuesReport() == null ? 0 : tp.getSocialInsuranceDuesReport().value();
		c.modeofpaymentsi = tp.getModeOfPaymentOfSocialInsurance() == null ? 0 : tp.getModeOfPaymentOfSocialInsurance().value();
		c.reasonofsidues = tp.getReasonOfSocialInsuranceDues();
		c.kvdrduesreport = tp.getKVdRDuesReport() == null ? 0 : tp.getKVdRDuesReport().value();
		c.modeofpaymentkvdr = tp.getModeOfPaymentOfKVdR() == null ? 0 : tp.getModeOfPaymentOfKVdR().value();
		c.reasonofkvdrdues = tp.getReasonOfKVdRDues();
		c.oidcompaccountdues = oid(tp.getCompanyAccountForSocialInsuranceAndKVdRDues());
		c.entrytextforaccounting = tp.getEntryTextForAccounting();
		c.entrytextforcosting = tp.getEntryTextForCosting();
		c.diffaddresshf = bool(tp.getDiffAddressHF());
		c.nameofhealthfund = tp.getNameOfHealthfund();
		PostalAddress address = tp.getAddress();
		if (address != null) {
			c.street = address.getStreet();
			c.postalcode = address.getPostalCode();
			c.city = address.getCity();
			c.district = address.getDistrict();
		}
		c.iban = tp.getIban();
		c.typeofbanktransfersi = tp.getTypeOfBankTransferOfSocialInsuranceDues() == null ? 0 : tp.getTypeOfBankTransferOfSocialInsuranceDues().value();
		c.typeofbanktransferkvdr = tp.getTypeOfBankTransferOfKVdRDues() == null ? 0 : tp.getTypeOfBankTransferOfKVdRDues().value();
		c.oidpersonalaccount = tp.getPersonalAccount() == null ? null : tp.getPersonalAccount().getObjectid();
		// The id is found only for tax codes handed out by getTaxCodeDE that are still in the map;
		// for any other tax code, null is stored.
		c.oidtaxcode = tp.getTaxCodeDE() == null ? null : TAX_CODE_OIDS.get(tp.getTaxCodeDE());
		c.typeofrefund = tp.getTypeOfRefund() == null ? 0 : tp.getTypeOfRefund().value();
		try {
			// isNew decides between insert and update, and both record the session's user code.
			c = tp.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container carries the stored lastuser, objectid, timestamp and version.
		// Copying them back keeps the period in step for its next update or delete.
		tp.setLastuser(c.getLastUserid());
		tp.setObjectid(c.getObjectid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
	}

	public static void delete(AssignmentPCompanyHealthFundTP tp) {
		try {
			// The row is deleted by object id together with the version the period currently
			// holds.
			dao().delete(user(), tp.getObjectid(), tp.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static AssignmentPCompanyHealthFund owner(ComphealthfuntpContainer c) {
		return c.oidcomphealthfun == null ? null : AssignmentPCompanyHealthFundPersistencyManager.getAssignment(c.oidcomphealthfun);
	}

	private static void fill(AssignmentPCompanyHealthFundTP tp, ComphealthfuntpContainer c, AssignmentPCompanyHealthFund assignment) {
		tp.setLastuser(c.getLastUserid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
		tp.setAssignmentPCompanyHealthFund(assignment);
		// from_int indexes values(), so a stored number outside an enum's range throws
		// ArrayIndexOutOfBoundsException; ReportEnum has one constant, so it accepts only 0. Bank
		// and health fund of collection are built from their ids alone, while company accounts are
		// loaded through CompanyAccountPersistencyManager.
		tp.setData(new AssignmentPCompanyHealthFundTPData(DateMapper.toDate(c.effectivefrom), DateMapper.toDate(c.effectiveuntil),
				DateMapper.toDate(c.validfrom), DateMapper.toDate(c.validuntil),
				c.oidbank == null ? null : new Bank(c.oidbank), c.accountnumber,
				new Communication(c.telephonenumber, c.mobilenumber, c.faxnumber, c.emailaddress, c.homepage, c.contactperson),
				c.assessment1, c.assessment2, c.assessment3, c.duesaccountnumber, "T".equals(c.headduesvalidation),
				c.oidhealthfundofcollection == null ? null : new HealthFund(c.oidhealthfundofcollection),
				"T".equals(c.signatureatproof), "T".equals(c.settlementrefundassessments), companyAccount(c.oidcompaccountrefund),
				ReportEnum.from_int(c.socialinsuranceduesreport), PaymentModeEnum.from_int(c.modeofpaymentsi), c.reasonofsidues,
				ReportEnum.from_int(c.kvdrduesreport), PaymentModeEnum.from_int(c.modeofpaymentkvdr), c.reasonofkvdrdues,
				companyAccount(c.oidcompaccountdues), c.entrytextforaccounting, c.entrytextforcosting, "T".equals(c.diffaddresshf),
				c.nameofhealthfund, new PostalAddress(c.street, c.postalcode, c.city, c.district), c.iban,
				TypeOfBankTransferEnum.from_int(c.typeofbanktransfersi), TypeOfBankTransferEnum.from_int(c.typeofbanktransferkvdr),
				personalAccount(c.oidpersonalaccount),
				getTaxCodeDE(c.oidtaxcode), TypeOfRefundEnum.from_int(c.typeofrefund)));
	}

	/** the personal account with the given object id as payroll sees it; its code is read on first use */
	private static IPersonalAccount personalAccount(String oid) {
		if (oid == null) {
			return null;
		}
		// getCode looks the personal account up again on every call; nothing is cached.
		return new IPersonalAccount() {
			@Override
			public String getObjectid() {
				return oid;
			}

			@Override
			public String getCode() {
				return PersonalAccountPersistencyManager.getPersonalAccount(oid).getCode();
			}
		};
	}

	private static CompanyAccount companyAccount(String oid) {
		return oid == null ? null : CompanyAccountPersistencyManager.getCompanyAccount(oid);
	}

	private static String oid(CompanyAccount account) {
		return account == null ? null : account.getObjectid();
	}

	private static String bool(boolean b) {
		return b ? "T" : "F";
	}

	private static String user() {
		// This is the current session's user code, which insert, update and delete record.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
