/*
 * Moves tax periods between Tax objects and TaxContainer rows through the shared static DAO,
 * mapping query results with fillTax and saves with fillContainer. Enumerated fields are stored as
 * their ordinal, with -1 for null, flags as the text T or F, and references as object ids. The two
 * mapping methods cover the same columns in the same order, so a new column must be added to both.
 * TaxPersistencyManagerImpl exposes these static methods as a bean.
 */
package com.dravodor.personnel.domain.employee.tax;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;
import com.dravodor.personnel.persistency.employee.tax.ITaxDao;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps Tax objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class TaxPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static ITaxDao dao =
		UtilitiesManager.getApplicationContext().getBean("taxDao", ITaxDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static Tax[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// No employee is given, so each row loads its employee from its stored id.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static Tax[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		try {
			// Sort and filter go to the DAO unchanged; the row mapping also sits inside the try,
			// so an enum number outside a constant list (from_int indexes values() and throws
			// ArrayIndexOutOfBoundsException) also comes out as an application exception.
			TaxContainer[] containers = dao.getRows(sort, filters);
			Tax[] result = new Tax[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new Tax(readOnly);
				fillTax(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static Tax[] queryByEmployee(Employee employee) {
		// Valid begin first, effective begin on ties; the rows share the given employee and its
		// read-only flag, which saves one employee lookup per row.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(Tax x) {
		TaxContainer container = null;
		try {
			// The object must already carry its id; a null result becomes the not-found exception
			// below rather than going through the generic mapping.
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// Called outside the try, so an error while filling, such as an enum number with no
		// constant, is not converted; the employee is re-resolved from the row.
		fillTax(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(Tax x) {
		// The container is created and filled before the try, so failures there are not converted.
		TaxContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew selects insert or update; both are stamped with the current session's user
			// code, so a session must be active.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back the DAO's version lets the next save or delete send the stored version;
		// after an insert the object also gets its assigned id.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(Tax x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts matching rows without mapping them; TaxPersistencyManagerImpl calls it with the
	 * employee-id filter.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Maps one row onto an existing Tax; it serves both fresh query results and the in-place
	 * refresh done by load.
	 */
	private static void fillTax(Tax x, TaxContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// A passed employee is reused; otherwise the stored id is resolved, and a null id leaves
		// the employee null.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setTaxOffice(TaxOfficePersistencyManager.getTaxOffice(c.oidtaxoffice));
		// A flag reads true only for the exact text T; F, null or anything else gives false.
		x.setTaxCardPresented("T".equals(c.taxcardpresented));
		x.setIssueYearTaxCard(c.issueyeartaxcard);
		x.setEntryDateTaxCard(c.entrydatetaxcard);
		x.setDateDelivered(c.datedelivered);
		x.setDateReturned(c.datereturned);
		x.setIssueDateTaxCard(c.issuedatetaxcard);
		x.setPseudonym(c.pseudonym);
		x.setTaxBracket(c.taxbracket);
		x.setChildRelief(c.childrelief);
		// A negative number means no value: -1 gives null, while 2 gives
		// ChurchTaxEnum.from_int(2), which is CTE_ev; every enum column below follows the same
		// rule.
		x.setChurchTaxEE(c.churchtaxee < 0 ? null : ChurchTaxEnum.from_int(c.churchtaxee));
		x.setChurchTaxSpouse(c.churchtaxspouse < 0 ? null : ChurchTaxEnum.from_int(c.churchtaxspouse));
		x.setTaxacation(c.taxacation < 0 ? null : TaxacationEnum.from_int(c.taxacation));
		x.setPayeTaxFindings(c.payetaxfindings < 0 ? null : PAYETaxFindingsEnum.from_int(c.payetaxfindings));
		x.setPayeTax("T".equals(c.payetax));
		x.setChurchTax("T".equals(c.churchtax));
		x.setSolidarityCharge("T".equals(c.solidaritycharge));
		x.setIncomeTaxReturnYY(c.incometaxreturnyy < 0 ? null : IncomeTaxReturnYYEnum.from_int(c.incometaxreturnyy));
		x.setComputationOfUnderpaymentIncomeTax("T".equals(c.computationofunderpaymentincometax));
		x.setComputationOfUnderpaymentSolidarityCharge("T".equals(c.computationofunderpaymentsolidaritycharge));
		x.setComputationOfUnderpaymentChurchTax("T".equals(c.computationofunderpaymentchurchtax));
		x.setChurchTaxDomicile("T".equals(c.churchtaxdomicile));
		x.setERpaysContribut("T".equals(c.erpayscontribut));
		x.setDevRedHHBenfGrp(c.devredhhbenfgrp < 0 ? null : DevRedHHBenfGrpEnum.from_int(c.devredhhbenfgrp));
		x.setDevRedHHBenfRate(c.devredhhbenfrate < 0 ? null : DevRedHHBenfRateEnum.from_int(c.devredhhbenfrate));
		x.setCtfcGfBwoutTax("T".equals(c.ctfcgfbwouttax));
		x.setCtfcYYGfBwoutTax(c.ctfcyygfbwouttax);
		x.setRegistrGfBwoutTax(c.registrgfbwouttax);
		x.setDateCtfcGfBwoutTax(c.datectfcgfbwouttax);
		x.setTaxNumber(c.taxnumber);
		x.setCtfcDBAwoutTax("T".equals(c.ctfcdbawouttax));
		x.setRegistrDBAwoutTax(c.registrdbawouttax);
		x.setFromDBAwoutTax(c.fromdbawouttax);
		x.setUntilDBAwoutTax(c.untildbawouttax);
		x.setDateCtfcDBAwoutTax(c.datectfcdbawouttax);
		x.setOldAgeReliefAmount("T".equals(c.oldagereliefamount));
		x.setWageTaxCertificate("T".equals(c.wagetaxcertificate));
		x.setRedOfChurchTax("T".equals(c.redofchurchtax));
		x.setMonthlyEarnings(c.monthlyearnings);
		x.setMemo(c.memo);
		x.setPension(c.pension);
		x.setStartDateOfPension(c.startdateofpension);
		x.setBonusOfPension(c.bonusofpension);
		x.setChurchTaxDeduction("T".equals(c.churchtaxdeduction));
		x.setEvaluationTargetOfPayment(c.evaluationtargetofpayment < 0 ? null : EvaluationTargetOfPaymentEnum.from_int(c.evaluationtargetofpayment));
		x.setTaxOfSwitzerland(c.taxofswitzerland);
		x.setTin(c.tin);
		x.setPercentageSplit(c.percentagesplit);
		x.setSidelineEmployer("T".equals(c.sidelineemployer));
		x.setAddAmountWeekly(c.addamountweekly);
		x.setAddAmountDaily(c.addamountdaily);
		x.setFreeAllowanceWeekly(c.freeallowanceweekly);
		x.setFreeAllowanceDaily(c.freeallowancedaily);
		x.setNoElstam("T".equals(c.noelstam));
		x.setReregister("T".equals(c.reregister));
		x.setCrossBorderEmployeeFrance("T".equals(c.crossborderemployeefrance));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	/**
	 * Copies every Tax field into the container, the reverse of fillTax; id and version are copied
	 * as well, so update receives them.
	 */
	private static void fillContainer(TaxContainer c, Tax x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// References are stored as object ids, or null when the reference is missing.
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.oidtaxoffice = x.getTaxOffice() == null ? null : x.getTaxOffice().getObjectid();
		// Flags become T or F, the values fillTax reads back.
		c.taxcardpresented = x.getTaxCardPresented() ? "T" : "F";
		c.issueyeartaxcard = x.getIssueYearTaxCard();
		c.entrydatetaxcard = x.getEntryDateTaxCard();
		c.datedelivered = x.getDateDelivered();
		c.datereturned = x.getDateReturned();
		c.issuedatetaxcard = x.getIssueDateTaxCard();
		c.pseudonym = x.getPseudonym();
		c.taxbracket = x.getTaxBracket();
		c.childrelief = x.getChildRelief();
		// A null enum is written as -1, which fillTax reads back as null; otherwise the ordinal is
		// stored, so CTE_ev becomes 2.
		c.churchtaxee = x.getChurchTaxEE() == null ? -1 : x.getChurchTaxEE().value();
		c.churchtaxspouse = x.getChurchTaxSpouse() == null ? -1 : x.getChurchTaxSpouse().value();
		c.taxacation = x.getTaxacation() == null ? -1 : x.getTaxacation().value();
		c.payetaxfindings = x.getPayeTaxFindings() == null ? -1 : x.getPayeTaxFindings().value();
		c.payetax = x.getPayeTax() ? "T" : "F";
		c.churchtax = x.getChurchTax() ? "T" : "F";
		c.solidaritycharge = x.getSolidarityCharge() ? "T" : "F";
		c.incometaxreturnyy = x.getIncomeTaxReturnYY() == null ? -1 : x.getIncomeTaxReturnYY().value();
		c.computationofunderpaymentincometax = x.isComputationOfUnderpaymentIncomeTax() ? "T" : "F";
		c.computationofunderpaymentsolidaritycharge = x.isComputationOfUnderpaymentSolidarityCharge() ? "T" : "F";
		c.computationofunderpaymentchurchtax = x.isComputationOfUnderpaymentChurchTax() ? "T" : "F";
		c.churchtaxdomicile = x.getChurchTaxDomicile() ? "T" : "F";
		c.erpayscontribut = x.getERpaysContribut() ? "T" : "F";
		c.devredhhbenfgrp = x.getDevRedHHBenfGrp() == null ? -1 : x.getDevRedHHBenfGrp().value();
		// DevRedHHBenfRateEnum has a single constant, so this column holds either -1 or 0.
		c.devredhhbenfrate = x.getDevRedHHBenfRate() == null ? -1 : x.getDevRedHHBenfRate().value();
		c.ctfcgfbwouttax = x.getCtfcGfBwoutTax() ? "T" : "F";
		c.ctfcyygfbwouttax = x.getCtfcYYGfBwoutTax();
		c.registrgfbwouttax = x.getRegistrGfBwoutTax();
		c.datectfcgfbwouttax = x.getDateCtfcGfBwoutTax();
		c.taxnumber = x.getTaxNumber();
		c.ctfcdbawouttax = x.getCtfcDBAwoutTax() ? "T" : "F";
		c.registrdbawouttax = x.getRegistrDBAwoutTax();
		c.fromdbawouttax = x.getFromDBAwoutTax();
		c.untildbawouttax = x.getUntilDBAwoutTax();
		c.datectfcdbawouttax = x.getDateCtfcDBAwoutTax();
		c.oldagereliefamount = x.getOldAgeReliefAmount() ? "T" : "F";
		c.wagetaxcertificate = x.getWageTaxCertificate() ? "T" : "F";
		c.redofchurchtax = x.getRedOfChurchTax() ? "T" : "F";
		c.monthlyearnings = x.getMonthlyEarnings();
		c.memo = x.getMemo();
		c.pension = x.getPension();
		c.startdateofpension = x.getStartDateOfPension();
		c.bonusofpension = x.getBonusOfPension();
		c.churchtaxdeduction = x.getChurchTaxDeduction() ? "T" : "F";
		c.evaluationtargetofpayment = x.getEvaluationTargetOfPayment() == null ? -1 : x.getEvaluationTargetOfPayment().value();
		c.taxofswitzerland = x.getTaxOfSwitzerland();
		c.tin = x.getTin();
		c.percentagesplit = x.getPercentageSplit();
		c.sidelineemployer = x.getSidelineEmployer() ? "T" : "F";
		c.addamountweekly = x.getAddAmountWeekly();
		c.addamountdaily = x.getAddAmountDaily();
		c.freeallowanceweekly = x.getFreeAllowanceWeekly();
		c.freeallowancedaily = x.getFreeAllowanceDaily();
		c.noelstam = x.getNoElstam() ? "T" : "F";
		c.reregister = x.getReregister() ? "T" : "F";
		c.crossborderemployeefrance = x.getCrossBorderEmployeeFrance() ? "T" : "F";
		// The four period dates are copied unchanged; queryByEmployee sorts on the two begin
		// dates.
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
