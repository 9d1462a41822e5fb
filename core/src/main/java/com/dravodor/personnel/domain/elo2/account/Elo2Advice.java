package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.companyplant.GeneralTaxOffice;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;

import com.dravodor.personnel.domain.elo2.DetailMarker;
import com.dravodor.personnel.domain.elo2.ProtocolContentEmployeeData;
import com.dravodor.personnel.domain.elo2.ProtocolDetailContent;
import com.dravodor.personnel.domain.elo2.ProtocolPriority;
import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.taxoffice.PlantTaxOffice;
import com.dravodor.serverbase.basictypes.VDate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * A run that builds the ELStAM requests of one reason (registration, deregistration, change,
 * ELStAM enquiry) for the employees of a company or of one of its plants: one {@link Elo2Employee}
 * per employee, which checks the employee and fills its account; the entries of the run are
 * collected as its protocol.
 */
public class Elo2Advice {
	/**
	 * The point in time in GMT with milliseconds, e.g. 20250701123045123 (as the PUEG and A1
	 * advices format theirs).
	 */
	public static Object formatElo2Timestamp(Date date) {
		// SimpleDateFormat keeps state while it formats, so each call gets its own instance. The
		// fixed GMT zone keeps the result the same whatever the server's zone is: a moment of
		// 14:30:45.123 at UTC+2 is written ending in 123045123.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(date);
	}

	/**
	 * Like formatElo2Timestamp, but to the second, e.g. 20250701123045, for comparing in queries.
	 */
	public static Object formatElo2TimestampForQuery(Date date) {
		// Same zone rule, cut at the seconds so it compares with stored values of this length:
		// 14:30:45.999 at UTC+2 ends in 123045.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(date);
	}

	private final PCompany mPCompany;
	private final Plant mPlant;
	private final ReasonOfDeliveryEnum mReasonOfDelivery;
	private final boolean mReRegisterBecauseSystemChange;
	private final Date mElo2Start;
	private final String mTaxOfficeKey;
	private final String mCompanyTaxNumber;
	private final String mPlantTaxNumber;
	private final Date mCompanyCalculationStart;
	/** tax id → personnel numbers of the employees in employment that carry it */
	private final Map<String, List<String>> mPersNrsPerSteuerId = new LinkedHashMap<String, List<String>>();
	/**
	 * getProtocolContents hands out this list itself, so callers read and change the run's own
	 * entries.
	 */
	private final List<ProtocolDetailContent> mProtocolContents = new ArrayList<ProtocolDetailContent>();

	/**
	 * The run for the company, or for the plant when one is given: the employer data come from the
	 * current tax office of the company (tax office key, tax number, ELStAM start); a plant with a
	 * tax office of its own brings its tax office and tax number. The ELStAM start of the run is the
	 * later of the tax office's ELStAM start and the company's calculation start.
	 */
	public Elo2Advice(PCompany pCompany, Plant plant, ReasonOfDeliveryEnum reasonOfDelivery,
			boolean reRegisterBecauseSystemChange) throws BusinessDomainException {
		mPCompany = pCompany;
		mPlant = plant;
		mReasonOfDelivery = reasonOfDelivery;
		mReRegisterBecauseSystemChange = reRegisterBecauseSystemChange;
		mCompanyCalculationStart = pCompany.getActiveCompanyFoundation().getCalculationStart();
		GeneralTaxOffice companyOffice = pCompany.getActiveCompanyTaxOffice().getGeneralTaxOffice();
		mCompanyTaxNumber = companyOffice.getTaxNumber();
		GeneralTaxOffice office = companyOffice;
		String plantTaxNumber = null;
		if (plant != null) {
			// Asked at the maximum date for both arguments. The plant tax number stays null unless
			// a plant office with a general tax office is found, and then the company's office
			// serves the run.
			PlantTaxOffice plantOffice = plant.getPlantTaxOffice(VDate.getDateMax(), VDate.getDateMax());
			if (plantOffice != null && plantOffice.getGeneralTaxOffice() != null) {
				office = plantOffice.getGeneralTaxOffice();
				plantTaxNumber = office.getTaxNumber();
			}
		}
		mPlantTaxNumber = plantTaxNumber;
		// Null when the office has no tax office assigned.
		mTaxOfficeKey = office.getTaxOffice() == null ? null : office.getTaxOffice().getTaxOffice();
		// A company that took up its payroll here after the tax office's ELStAM start begins the
		// procedure with its calculation start (then both are equal: the system change that
		// Elo2Employee answers with a change request instead of a registration).
		Date elstamStart = office.getDateStartELSTAM();
		// Tax office start in January and calculation start in March give March. A null
		// calculation start keeps the tax office start, and a null tax office start gives null
		// whatever the calculation start is.
		mElo2Start = elstamStart != null && mCompanyCalculationStart != null && mCompanyCalculationStart.after(elstamStart)
				? mCompanyCalculationStart : elstamStart;
	}

	/**
	 * Builds the requests for every employee of the company (of the plant, when the run has one),
	 * in the order of their personnel numbers, for the day given (null: today).
	 *
	 * @return the accounts created or refilled
	 */
	public List<Elo2Account> createAccounts(Date validFrom, boolean isSpecialAccess) throws BusinessDomainException {
		IEmployeePersistencyManager pm = IEmployeePersistencyManager.getInstance();
		// A plant run reads the plant's employees. A company run queries by company, sorted by
		// personnel number.
		Employee[] employees = mPlant != null ? pm.getAllEEPlant(mPlant.getObjectid(), VDate.getDateMax(), VDate.getDateMax())
				: pm.query(new Order[] { Order.asc("PERSONNELNUMBER") }, Restrictions.eq("OIDPCOMPANY", mPCompany.getObjectid()), true);
		List<Elo2Account> result = new ArrayList<Elo2Account>();
		for (Employee employee : employees) {
			// An automatic request. Employees that need no account give null and are left out of
			// the result.
			Elo2Account account = createAccount(employee, validFrom, false, isSpecialAccess);
			if (account != null) {
				result.add(account);
			}
		}
		return result;
	}

	/**
	 * Builds the request of one employee: none when the employee is not employed at the ELStAM
	 * start, or when the checks of {@link Elo2Employee#initElo2Account} give none (their reasons
	 * are in the protocol). A manual request fails with the reasons instead.
	 */
	public Elo2Account createAccount(Employee employee, Date validFrom, boolean forManual, boolean isSpecialAccess)
			throws BusinessDomainException {
		// Built with protocolling on, so the checks add their entries to this run's protocol.
		Elo2Employee element = new Elo2EmployeeImpl(new Elo2EmplData(employee, this, validFrom, forManual, false));
		// A manual request skips the necessity check and always reaches initElo2Account.
		if (!forManual && !element.checkIfAccountInitIsNecessary()) {
			return null;
		}
		return element.initElo2Account(isSpecialAccess);
	}

	public Date getElo2Start() {
		return mElo2Start;
	}

	public ReasonOfDeliveryEnum getReasonOfDelivery() {
		return mReasonOfDelivery;
	}

	/**
	 * Notes the tax id of an employee in employment under his personnel number and returns the
	 * personnel numbers (comma separated) of the other employees in employment noted with the same
	 * tax id before, or null when there are none. An employee not in employment is only compared,
	 * not noted.
	 */
	public String appendPersNrToSteuerId(String steuerId, String persNr, boolean inEmployment) {
		// Calls ("X", "100", true), ("X", "200", true), ("X", "300", false) return null, then
		// "100", then "100, 200". Only 100 and 200 are noted.
		List<String> persNrs = mPersNrsPerSteuerId.get(steuerId);
		String result = persNrs == null || persNrs.isEmpty() ? null : String.join(", ", persNrs);
		if (inEmployment) {
			if (persNrs == null) {
				persNrs = new ArrayList<String>();
				mPersNrsPerSteuerId.put(steuerId, persNrs);
			}
			persNrs.add(persNr);
		}
		return result;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public Plant getPlant() {
		return mPlant;
	}

	public String getTaxOfficeKey() {
		return mTaxOfficeKey;
	}

	public String getPlantTaxNumber() {
		return mPlantTaxNumber;
	}

	public String getCompanyTaxNumber() {
		return mCompanyTaxNumber;
	}

	public Date getCompanyCalucationStart() {
		return mCompanyCalculationStart;
	}

	public boolean getReRegisterBecauseSystemChange() {
		return mReRegisterBecauseSystemChange;
	}

	/** An entry of the run's protocol: the employee, a message (an error) or the record built. */
	public void addProtocolContent(ProtocolContentEmployeeData employeeData, String message, DetailMarker detail, ProtocolPriority priority) {
		mProtocolContents.add(new ProtocolDetailContent(employeeData, message, detail, priority));
	}

	public List<ProtocolDetailContent> getProtocolContents() {
		return mProtocolContents;
	}
}
