/*
 * Moves InsuranceDues objects to and from the insurancedues DAO. The instance methods query, load,
 * save and delete convert rows through fill and fillContainer. The static helpers get the manager
 * as a bean and work on the raw rows of one employee. Queries, loads, writes and deletes run
 * inside try blocks that rethrow any RuntimeException as an application exception. Every write and
 * delete passes the session user's code.
 */
package com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfPaymentEnum;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.persistency.employee.insurancedues.IInsuranceduesDao;
import com.dravodor.personnel.persistency.employee.insurancedues.InsuranceduesContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link InsuranceDues} to and from INSURANCEDUES_T rows (bean {@code insuranceDuesPersistencyManager}).
 */
public class InsuranceDuesPersistencyManager {

	/**
	 * The DAO is looked up as a bean on every call, and the class holds no fields of its own.
	 */
	private IInsuranceduesDao getDao() {
		return UtilitiesManager.getBean("insuranceduesDao", IInsuranceduesDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public InsuranceDues[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			InsuranceduesContainer[] containers = getDao().getRows(sort, filters);
			InsuranceDues[] result = new InsuranceDues[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// The constructor sets the read-only flag before fill runs, so every object from
				// one call shares that flag; the static query always passes true.
				result[i] = new InsuranceDues(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(InsuranceDues bo) {
		InsuranceduesContainer container;
		try {
			// Only the DAO lookup is inside the try. A missing row is reported separately below,
			// and fill runs outside the try, so its errors are not rewrapped.
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A null container means no row has this object id. The method then raises a
		// data-not-found exception carrying that id instead of returning with the object unfilled.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(InsuranceDues bo) {
		// This starts from the DAO's initialized container, which fillContainer then overwrites
		// with the object's values, including id, version, last user and timestamp. This runs
		// before the try, so failures here are not turned into application exceptions.
		InsuranceduesContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert or update; both return the stored container, and the values
			// copied back below come from that container.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying the returned id, version, last user and timestamp back means a later save or
		// delete passes the version the DAO just returned rather than the old one.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(InsuranceDues bo) {
		try {
			// The version is passed along with the object id; load, query and save are what set it
			// on the object.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Each column is copied by plain assignment. The two T/F flag columns and the two enum numbers
	 * are converted, and the row's id, version, last user and timestamp are copied last.
	 */
	private void fill(InsuranceDues bo, InsuranceduesContainer c) {
		bo.setAdditionalDecimal(c.additionaldecimal);
		bo.setAdditionalDuesHIER(c.additionaldueshier);
		bo.setAdditionalInteger(c.additionalinteger);
		bo.setAdditionalString(c.additionalstring);
		bo.setAddititionalDuesHI(c.addititionaldueshi);
		bo.setAddititionalDuesVHI(c.addititionalduesvhi);
		bo.setAssessmentPayment(c.assessmentpayment);
		bo.setCompanyDescription(c.companydescription);
		bo.setDateOfList(c.dateoflist);
		bo.setDuesAccountNumber(c.duesaccountnumber);
		bo.setDuesGroupHI(c.duesgrouphi);
		bo.setDuesGroupNI(c.duesgroupni);
		bo.setDuesGroupPI(c.duesgrouppi);
		bo.setDuesGroupUI(c.duesgroupui);
		bo.setEeHi1000(c.eehi1000);
		bo.setEeHi2000(c.eehi2000);
		bo.setEeHi3000(c.eehi3000);
		bo.setEeLumpSumIncomeTax(c.eelumpsumincometax);
		bo.setEeNi0001(c.eeni0001);
		bo.setEeNi0002(c.eeni0002);
		bo.setEePi0100(c.eepi0100);
		bo.setEePi0200(c.eepi0200);
		bo.setEeUi0010(c.eeui0010);
		bo.setEeUi0020(c.eeui0020);
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setErHi1000(c.erhi1000);
		bo.setErHi2000(c.erhi2000);
		bo.setErHi3000(c.erhi3000);
		bo.setErHi5000(c.erhi5000);
		bo.setErHi6000(c.erhi6000);
		bo.setErLumpSumIncomeTax(c.erlumpsumincometax);
		bo.setErNi0001(c.erni0001);
		bo.setErNi0002(c.erni0002);
		bo.setErPi0100(c.erpi0100);
		bo.setErPi0200(c.erpi0200);
		bo.setErPi0300(c.erpi0300);
		bo.setErPi0400(c.erpi0400);
		bo.setErPi0500(c.erpi0500);
		bo.setErPi0600(c.erpi0600);
		bo.setErUi0010(c.erui0010);
		bo.setErUi0020(c.erui0020);
		bo.setFirstname(c.firstname);
		bo.setHfCity(c.hfcity);
		bo.setHfDescription(c.hfdescription);
		bo.setHfStdCompanyNo(c.hfstdcompanyno);
		bo.setHfStreet(c.hfstreet);
		bo.setHiPayment(c.hipayment);
		bo.setInsolvencyAssessmentDues(c.insolvencyassessmentdues);
		bo.setInsolvencyAssessmentPayment(c.insolvencyassessmentpayment);
		bo.setInsuranceNo(c.insuranceno);
		bo.setKUGPayment(c.kugpayment);
		bo.setLawArea(c.lawarea);
		// Only the exact string "T" reads as true. "F", null or any other value such as "t" reads
		// as false, and the next save then writes that value as "F".
		bo.setNiChildEducation("T".equals(c.nichildeducation));
		bo.setNiPayment(c.nipayment);
		bo.setNumberOfHIDay(c.numberofhiday);
		bo.setNumberOfNIDay(c.numberofniday);
		bo.setNumberOfPIDay(c.numberofpiday);
		bo.setNumberOfUIDay(c.numberofuiday);
		bo.setOidEmployee(c.oidemployee);
		bo.setOidHealthFund(c.oidhealthfund);
		bo.setOidPCompany(c.oidpcompany);
		bo.setOidPlant(c.oidplant);
		bo.setPayment(c.payment);
		bo.setPersonGroup(c.persongroup);
		bo.setPersonnelnumber(c.personnelnumber);
		bo.setPiDifference(c.pidifference);
		bo.setPiPayment(c.pipayment);
		bo.setPlantDescription(c.plantdescription);
		bo.setPlantIsEmployer("T".equals(c.plantisemployer));
		bo.setSurname(c.surname);
		// fillContainer writes 0 for a null enum, so a row saved without a list or payment type
		// holds 0 here and gets whatever from_int returns for 0.
		bo.setTypeOfListEnum(TypeOfListEnum.from_int(c.typeoflistenum));
		bo.setTypeOfPaymentEnum(TypeOfPaymentEnum.from_int(c.typeofpaymentenum));
		bo.setU1(c.u1);
		bo.setU2(c.u2);
		bo.setUiPayment(c.uipayment);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setVhi(c.vhi);
		bo.setVni(c.vni);
		bo.setDravodorShortString(c.dravodorshortstring);
		bo.setStreet(c.street);
		bo.setCity(c.city);
		bo.setStdCompanyNumber(c.stdcompanynumber);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	/**
	 * This is the inverse of fill: each column gets the object's value, not the DAO's initialized
	 * default.
	 */
	private void fillContainer(InsuranceduesContainer c, InsuranceDues bo) {
		c.additionaldecimal = bo.getAdditionalDecimal();
		c.additionaldueshier = bo.getAdditionalDuesHIER();
		c.additionalinteger = bo.getAdditionalInteger();
		c.additionalstring = bo.getAdditionalString();
		c.addititionaldueshi = bo.getAddititionalDuesHI();
		c.addititionalduesvhi = bo.getAddititionalDuesVHI();
		c.assessmentpayment = bo.getAssessmentPayment();
		c.companydescription = bo.getCompanyDescription();
		c.dateoflist = bo.getDateOfList();
		c.duesaccountnumber = bo.getDuesAccountNumber();
		c.duesgrouphi = bo.getDuesGroupHI();
		c.duesgroupni = bo.getDuesGroupNI();
		c.duesgrouppi = bo.getDuesGroupPI();
		c.duesgroupui = bo.getDuesGroupUI();
		c.eehi1000 = bo.getEeHi1000();
		c.eehi2000 = bo.getEeHi2000();
		c.eehi3000 = bo.getEeHi3000();
		c.eelumpsumincometax = bo.getEeLumpSumIncomeTax();
		c.eeni0001 = bo.getEeNi0001();
		c.eeni0002 = bo.getEeNi0002();
		c.eepi0100 = bo.getEePi0100();
		c.eepi0200 = bo.getEePi0200();
		c.eeui0010 = bo.getEeUi0010();
		c.eeui0020 = bo.getEeUi0020();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.erhi1000 = bo.getErHi1000();
		c.erhi2000 = bo.getErHi2000();
		c.erhi3000 = bo.getErHi3000();
		c.erhi5000 = bo.getErHi5000();
		c.erhi6000 = bo.getErHi6000();
		c.erlumpsumincometax = bo.getErLumpSumIncomeTax();
		c.erni0001 = bo.getErNi0001();
		c.erni0002 = bo.getErNi0002();
		c.erpi0100 = bo.getErPi0100();
		c.erpi0200 = bo.getErPi0200();
		c.erpi0300 = bo.getErPi0300();
		c.erpi0400 = bo.getErPi0400();
		c.erpi0500 = bo.getErPi0500();
		c.erpi0600 = bo.getErPi0600();
		c.erui0010 = bo.getErUi0010();
		c.erui0020 = bo.getErUi0020();
		c.firstname = bo.getFirstname();
		c.hfcity = bo.getHfCity();
		c.hfdescription = bo.getHfDescription();
		c.hfstdcompanyno = bo.getHfStdCompanyNo();
		c.hfstreet = bo.getHfStreet();
		c.hipayment = bo.getHiPayment();
		c.insolvencyassessmentdues = bo.getInsolvencyAssessmentDues();
		c.insolvencyassessmentpayment = bo.getInsolvencyAssessmentPayment();
		c.insuranceno = bo.getInsuranceNo();
		c.kugpayment = bo.getKUGPayment();
		c.lawarea = bo.getLawArea();
		// Booleans are written as "T" or "F", and fill reads only "T" as true, so both true and
		// false survive a save followed by a load.
		c.nichildeducation = bo.getNiChildEducation() ? "T" : "F";
		c.nipayment = bo.getNiPayment();
		c.numberofhiday = bo.getNumberOfHIDay();
		c.numberofniday = bo.getNumberOfNIDay();
		c.numberofpiday = bo.getNumberOfPIDay();
		c.numberofuiday = bo.getNumberOfUIDay();
		c.oidemployee = bo.getOidEmployee();
		c.oidhealthfund = bo.getOidHealthFund();
		c.oidpcompany = bo.getOidPCompany();
		c.oidplant = bo.getOidPlant();
		c.payment = bo.getPayment();
		c.persongroup = bo.getPersonGroup();
		c.personnelnumber = bo.getPersonnelnumber();
		c.pidifference = bo.getPiDifference();
		c.pipayment = bo.getPiPayment();
		c.plantdescription = bo.getPlantDescription();
		c.plantisemployer = bo.getPlantIsEmployer() ? "T" : "F";
		c.surname = bo.getSurname();
		// A null enum is stored as 0 and any other enum as its value(); for example, value() 2 is
		// stored as 2 and read back through from_int(2).
		c.typeoflistenum = bo.getTypeOfListEnum() == null ? 0 : bo.getTypeOfListEnum().value();
		c.typeofpaymentenum = bo.getTypeOfPaymentEnum() == null ? 0 : bo.getTypeOfPaymentEnum().value();
		c.u1 = bo.getU1();
		c.u2 = bo.getU2();
		c.uipayment = bo.getUiPayment();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.vhi = bo.getVhi();
		c.vni = bo.getVni();
		c.dravodorshortstring = bo.getDravodorShortString();
		c.street = bo.getStreet();
		c.city = bo.getCity();
		c.stdcompanynumber = bo.getStdCompanyNumber();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}

	/**
	 * The static helpers reach the bean registered as insuranceDuesPersistencyManager through this
	 * lookup, so they use the same DAO lookup as the instance methods.
	 */
	private static InsuranceDuesPersistencyManager getInstance() {
		return UtilitiesManager.getBean("insuranceDuesPersistencyManager", InsuranceDuesPersistencyManager.class);
	}

	/** Read-only rows matching the filter, unsorted when {@code sort} is not an {@code Order[]}. */
	public static InsuranceDues[] query(Object sort, Criterion filter) {
		// Any sort argument that is not an Order[], including null, becomes null.
		return getInstance().query(sort instanceof Order[] ? (Order[]) sort : null, filter, true);
	}

	/** Number of rows matching the filter. */
	public static int getRowCount(Criterion filter) {
		try {
			return (int) getInstance().getDao().getRowCount(filter);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** Deletes every row of the employee with the given object id. */
	public static void delete(String oidEmployee) {
		// This works on raw containers rather than InsuranceDues objects. PercentOfAssessment rows
		// are found through these rows' ids, so PercentOfAssessmentPersistencyManager.delete for
		// the same employee has to run first, or it finds nothing.
		InsuranceDuesPersistencyManager pm = getInstance();
		InsuranceduesContainer[] rows;
		try {
			rows = pm.getDao().getRows(null, Restrictions.eq("oidemployee", oidEmployee));
			String user = SessionContext.getInstance().getSession().getUserCode();
			for (InsuranceduesContainer row : rows) {
				// Each row is deleted with the version read in the same call. An exception on any
				// row ends the loop and is rethrown as an application exception.
				pm.getDao().delete(user, row.getObjectid(), row.getVersion());
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** Object ids of every paid-contribution row of the employee; none gives an empty array. */
	public static String[] getObjectidsOfEmployee(String oidEmployee) {
		try {
			InsuranceduesContainer[] rows = getInstance().getDao().getRows(null, Restrictions.eq("oidemployee", oidEmployee));
			String[] oids = new String[rows.length];
			for (int i = 0; i < rows.length; i++) {
				oids[i] = rows[i].getObjectid();
			}
			return oids;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
