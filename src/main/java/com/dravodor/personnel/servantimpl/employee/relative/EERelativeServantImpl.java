/*
 * Serves create, read, update and delete operations on employee relative records, each kept as a
 * root object with a history of time periods. Every public operation checks a read or update right
 * against a company, sets the token for special access, opens a query or update service and ends
 * it in a finally block. Data objects are loaded through persistency managers and converted to and
 * from structs by mappers, all fetched as beans by name. Writes either start a valuation, directly
 * or as a calculation job, or flush the context. Reads map one of the relative's period sets into
 * structs.
 */
package com.dravodor.personnel.servantimpl.employee.relative;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.idl.SortierungStructMapper;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.LazyRunnableHolder;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.relative.DegreeRelationShipEnum;
import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.relative.EERelativeFilterStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeStructCallback;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.relative.FlagCalculationEnum;
import com.dravodor.personnel.domain.employee.relative.IEERelativePersistencyManager;
import com.dravodor.personnel.domain.employee.relative.IEERelativeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.relative.mapper.EERelativeFilterStructMapper;
import com.dravodor.personnel.domain.employee.relative.mapper.IEERelativeMapper;
import com.dravodor.personnel.domain.employee.relative.mapper.IEERelativeTPMapper;
import com.dravodor.personnel.framework.IValuationManager;
import com.dravodor.personnel.framework.access.PersonnelRightList;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessServantBase;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.SortierungElementStruct;
import com.dravodor.serverbase.query.SortierungStruct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The service bracketing, getContext, setTokenForSpecialAccess and filterSpecialAccess are not
 * defined here and come from the supertypes.
 */
public class EERelativeServantImpl extends SpecialAccessServantBase implements EERelativeServantService {

	@Override
	public EERelativeStruct createEERelative(AuthorizationToken token, EERelativeStruct struct) throws BusinessDomainException {
		try {
			// Nun mit Rechteprüfung
			token.checkAccess(PersonnelRightList.getUpdateEERelativeRight(),
					struct.root.ee.oidPCompany);

			// global Access setzen
			setTokenForSpecialAccess(token);

			// Transaction beginnen
			beginUpdateService();

			// anlegen bzw. zurückholen
			Employee ee = getIEmployeePM().getEmployee(struct.root.ee.oidTs.objectid);
			// The second check uses the company of the employee as loaded from the database, not
			// the company named in the incoming struct, so a struct claiming one company for an
			// employee of another fails here.
			token.checkAccess(PersonnelRightList.getUpdateEERelativeRight(), ee.getPCompany().getObjectid());
			// The root record is created for the loaded employee first, so that fillEERelative
			// only copies the root fields from the struct onto an object that already has its
			// employee.
			EERelative eeRelative = getIEERelativePM().createEERelative(ee);
			getIEERelativeMapper().fillEERelative(eeRelative, struct);

			// History Satz anlegen
			EERelativeTP eeRelativeTP = getIEERelativeTPPM().createEERelativeTP(eeRelative);
			// The first history period is filled from struct.history and attached with
			// addHistory(…, true), the same call addEERelative uses for a new period.
			getIEERelativeTPMapper().fillEERelativeTP(eeRelativeTP, struct.history);
			eeRelative.addHistory(eeRelativeTP, true);

			// Neuberechnung bei voller Berechnung mit Zahlung oder bei Kind mit Geburtsdatum
			if( ( eeRelativeTP.getCAFlagCalculation() == FlagCalculationEnum.FCE_FULL && eeRelativeTP.getDoPayment() == true ) ||
					( eeRelativeTP.getDegreeRelationShip() == DegreeRelationShipEnum.DRSE_KIND &&
					  eeRelativeTP.getDateOfBirth() != null ) ) {

				// Reached when the calculation flag is FCE_FULL with payment on, or when the
				// relative is a child with a birth date. For example, a child with no birth date
				// and a non-full flag only gets the flush. The valid-from is corrected by the
				// employee and then cut to the first day of its month, so 17 March becomes 1 March
				// if the correction keeps it.
				Date valuateEffectiveFrom = eeRelativeTP.getEffectiveFrom();
				Date valuateValidFrom = ee.checkAndCorrectValidFromStartOfValuate(
						eeRelativeTP.getEffectiveFrom(),
						eeRelativeTP.getValidFrom());

				IValuationManager valuationManager = UtilitiesManager.
						getBean("valuationManager", IValuationManager.class);
				valuationManager.valuate(token, ee, valuateEffectiveFrom, DateHelper.getFirstDayOfMonth(valuateValidFrom), eeRelative.getClass().getName());
			} else {
				// Only the non-valuation branch flushes explicitly. The valuation branch hands
				// control to the valuation manager instead.
				getContext().flush();
			}

			// Rückgabe der aktuellen Daten
			return getIEERelativeMapper().map(eeRelative.getActiveEERelativeTP());
		} finally {
			endService();
		}
	}

	@Override
	public EERelativeStruct getObjectFromObjectId(AuthorizationToken token,
			String oidEERelative, String effectiveTimePoint,
			String validTimePoint) throws BusinessDomainException {
		try {
			// global Access setzen
			setTokenForSpecialAccess(token);

			// Transaction beginnen
			beginQueryService();

			EERelative eeRelative = getIEERelativePM().getEERelative(oidEERelative);
			token.checkAccess(PersonnelRightList.getReadEERelativeRight(), eeRelative.getEmployee().getPCompany().getObjectid());
			// Both time points arrive as strings and are converted with DateMapper.toDate. The
			// relative then picks the period that matches that effective and valid time.
			return getIEERelativeMapper().map(eeRelative.getObjectFromObjectId(DateMapper.toDate(effectiveTimePoint), DateMapper.toDate(validTimePoint)));
		} finally {
			endService();
		}
	}


	/**
	 * Stellt die wirksamen historischen Datensätze eines Familiendatensatzes bereit.
	 * @param destinationTimePoint - der Tag, für den die Daten (abstrakt) benötigt werden
	 * @throws BusinessDomainException
	 */
	@Override
	public EERelativeStruct[] getEffectiveEERelativeHistory(AuthorizationToken token,
			String oidEERelative, String destinationTimePoint)
	throws BusinessDomainException {
		try {
			// global Access setzen
			setTokenForSpecialAccess(token);

			// Transaction beginnen
			beginQueryService();

			// Read access can only be checked after loading, because the company is reached
			// through the relative's employee. The same order is used by every read that starts
			// from a relative id.
			EERelative eeRelative = getIEERelativePM().getEERelative(oidEERelative);
			token.checkAccess(PersonnelRightList.getReadEERelativeRight(), eeRelative.getEmployee().getPCompany().getObjectid());

			// final Result
			return getIEERelativeMapper().map(eeRelative.getEffectivEERelativeTP(DateMapper.toDate(destinationTimePoint)));
		} finally {
			endService();
		}

	}

	/**
	 * Liefert die gesamte Historie eines Familiendatensatzes.
	 */
	@Override
	public EERelativeStruct[] getAllEERelativeHistory(AuthorizationToken token,
			String oidEERelative) throws BusinessDomainException {
		try {
			// global Access setzen
			setTokenForSpecialAccess(token);

			// Transaction beginnen
			beginQueryService();

			EERelative eeRelative = getIEERelativePM().getEERelative(oidEERelative);
			token.checkAccess(PersonnelRightList.getReadEERelativeRight(), eeRelative.getEmployee().getPCompany().getObjectid());

			// Result
			return getIEERelativeMapper().map(eeRelative.getSpecialHistory());
		} finally {
			endService();
		}
	}

	/**
	 * Hole alle Familiendaten zu den AE über einen Callback.
	 * Je Familiendatensatz wird der Satz mit dem höchsten validUntil bei maximalem effectiveUntil gefunden.
	 * @throws BusinessDomainException
	 */

	public void getActiveEERelativesCB(AuthorizationToken token,
			EERelativeFilterStruct[] filter, SortierungStruct sortierung,
			EERelativeStructCallback callback,LazyRunnableHolder lazyRunnable)
	throws BusinessDomainException {

		// The rights check uses only the company of the first filter entry. An empty filter array
		// throws ArrayIndexOutOfBoundsException before the service is begun.
		try {
			// global Access setzen
			setTokenForSpecialAccess(token);

			// Rechteprüfung
			token.checkAccess(PersonnelRightList.getReadEERelativeRight(), filter[0].oidPCompany);

			// Transaction beginnen
			beginQueryService();

			// An empty sort list is replaced by a single sort on personnel number. A list with
			// elements is passed through unchanged.
			if (sortierung.sortierungElements.length==0){

				//Defaultsortierung, wenn keine über Struct mitgeliefert
				sortierung =
					new SortierungStruct(new SortierungElementStruct[]{
							new SortierungElementStruct("personnelnumber",true)});
			}

			// The struct filter is AND-ed with a SQL condition on the view eerelativeall_v. It
			// keeps rows whose validuntil equals the largest validuntil among that relative's
			// periods whose effectiveuntil is the maximum date. The ? is bound to
			// VDate.getDateMaxAsString(). For a relative with two open-effective periods valid
			// until 31 December and until the max date, only the row valid until the max date
			// passes.
			Criterion builder = Restrictions.conjunction()
			.add(EERelativeFilterStructMapper.toFilter(filter))
			//neue Abfrage hinzufügen
			.add(Restrictions.sqlRestriction(
					"validuntil = ( select max(validuntil) from eerelativetp_T A where A.oideerelative = eerelativeall_v.oideerelative and A.effectiveuntil  = ? )",
					VDate.getDateMaxAsString()));

			// maximale Anzahl Zeilen
			int maxRows = 50;

			// The query is not executed in this method. The command, limited to 50 rows and
			// carrying the callback, is only stored in lazyRunnable as its standard runnable.
			EERelativeQueryCommand command = new EERelativeQueryCommand(token, SortierungStructMapper.map(sortierung), builder,  callback,maxRows);
			lazyRunnable.setStandardRunnable(command);
		}
		finally{
			endService();
		}
	}

	/**
	 * Hole alle aktiven Familiendaten zu den AE.
	 * @throws BusinessDomainException
	 */

	@Override
	public EERelativeStruct[] getActiveEERelatives(AuthorizationToken token,
			EERelativeFilterStruct[] filter, SortierungStruct sortierung)
	throws BusinessDomainException {

		try {
			// global Access setzen
			setTokenForSpecialAccess(token);

			// Rechteprüfung
			token.checkAccess(PersonnelRightList.getReadEERelativeRight(), filter[0].oidPCompany);

			// Transaction beginnen
			beginQueryService();

			EERelativeTP[] relativeArray = getIEERelativePM().getActiveEERelatives(filter, SortierungStructMapper.map(sortierung));
			// The array is cast through Object to IEmployeeReferenced[] so filterSpecialAccess can
			// drop entries hidden from this token. The cast back to EERelativeTP[] only succeeds
			// if the returned array has that runtime type.
			return getIEERelativeMapper().map((EERelativeTP[]) filterSpecialAccess((IEmployeeReferenced[]) (Object) relativeArray));
		} finally {
			endService();
		}
	}

	@Override
	public EERelativeStruct setEERelative(AuthorizationToken token, EERelativeStruct struct, boolean removeNew) throws BusinessDomainException {
		try {
			// Nun mit Rechteprüfung
			token.checkAccess(
					PersonnelRightList.getUpdateEERelativeRight(),
					struct.root.ee.oidPCompany);

			// global Access setzen
			setTokenForSpecialAccess(token);

			// Transaction beginnen
			beginUpdateService();

			// The root is looked up by the struct's root id, and the update right is checked again
			// against the stored employee's company.
			EERelative eeRelative = getIEERelativePM().getEERelative(struct.root.oidTs.objectid);
			token.checkAccess(PersonnelRightList.getUpdateEERelativeRight(), eeRelative.getEmployee().getPCompany().getObjectid());
			getIEERelativeMapper().fillEERelative(eeRelative, struct);

			// The period is rebuilt with the object id and version of the edited history record.
			// It is therefore a replacement for an existing period, not an additional one.
			EERelativeTP eeRelativeTP = getIEERelativeTPPM().createEERelativeTP(struct.history.oidTs.objectid, struct.history.oidTs.version, eeRelative);
			getIEERelativeTPMapper().fillEERelativeTP(eeRelativeTP, struct.history);
			// The stored period is loaded after the new one is filled. Both are given to
			// compareToOld before setHistory, and the old one is also passed to the calculation
			// job.
			EERelativeTP eeRelativeTPold = getIEERelativeTPPM().getEERelativeTP(struct.history.oidTs.objectid);
			eeRelativeTP.compareToOld(eeRelativeTPold);
			// setHistory receives flag false and the effective-from parsed from the struct's time
			// period. This differs from addEERelative, which uses addHistory with true.
			eeRelative.setHistory(eeRelativeTP, false, DateMapper.toDate(struct.history.timePeriod.effectiveFrom));

			// Unlike create and delete, which call the valuation manager directly, an update
			// schedules the recalculation as a job through the period itself.
			if (eeRelativeTP.getValuateNeeded()) {
				// Neuberechnung als Job
				eeRelativeTP.createCalculationJobExtended(token, eeRelative.getEmployee(), eeRelativeTPold, eeRelative.getClass().getName());
			} else {
				getContext().flush();
			}

			return getIEERelativeMapper().map(eeRelative.getActiveEERelativeTP());
		} finally {
			endService();
		}
	}

	@Override
	public EERelativeStruct addEERelative(AuthorizationToken token, EERelativeStruct struct, boolean removeNew) throws BusinessDomainException {
		try {
			// Nun mit Rechteprüfung
			token.checkAccess(
					PersonnelRightList.getUpdateEERelativeRight(),
					struct.root.ee.oidPCompany);

			// global Access setzen
			setTokenForSpecialAccess(token);

			// Transaction beginnen
			beginUpdateService();

			EERelative eeRelative = getIEERelativePM().getEERelative(struct.root.oidTs.objectid);
			token.checkAccess(PersonnelRightList.getUpdateEERelativeRight(), eeRelative.getEmployee().getPCompany().getObjectid());
			getIEERelativeMapper().fillEERelative(eeRelative, struct);

			// A fresh period is created without the struct's history id, so it is added beside the
			// existing ones. The period with that id is still loaded as the old one for
			// comparison.
			EERelativeTP eeRelativeTP = getIEERelativeTPPM().createEERelativeTP(eeRelative);
			getIEERelativeTPMapper().fillEERelativeTP(eeRelativeTP, struct.history);
			EERelativeTP eeRelativeTPold = getIEERelativeTPPM().getEERelativeTP(struct.history.oidTs.objectid);
			eeRelativeTP.compareToOld(eeRelativeTPold);
			eeRelative.addHistory(eeRelativeTP, true);

			if (eeRelativeTP.getValuateNeeded()) {
				// Neuberechnung als Job
				eeRelativeTP.createCalculationJobExtended(token, eeRelative.getEmployee(), eeRelativeTPold, eeRelative.getClass().getName());
			} else {
				getContext().flush();
			}

			return getIEERelativeMapper().map(eeRelative.getActiveEERelativeTP());
		} finally {
			endService();
		}
	}

	/**
	 * Lösche einen Familiendatensatz.
	 */

	@Override
	public void deleteEERelative(AuthorizationToken token, String oidEmployee, String oidEERelative, int versionEERelative)
	throws BusinessDomainException {
		// The update service is begun before the rights check, because the employee must be loaded
		// first to know its company.
		try {
			// Transaction beginnen
			beginUpdateService();

			// Nun mit Rechteprüfung
			Employee ee = getIEmployeePM().getEmployee(oidEmployee);
			token.checkAccess(PersonnelRightList.getUpdateEERelativeRight(), ee.getPCompany().getObjectid());

			// global Access setzen
			setTokenForSpecialAccess(token);

			// The relative is built from id and version rather than looked up, so the employee is
			// set explicitly afterwards.
			EERelative eeRelative = getIEERelativePM().createEERelative(oidEERelative, versionEERelative);
			eeRelative.setEmployee(ee);

			// Zeit für Valuate ermitteln
			EERelativeTP eeRelativeTP = eeRelative.getActiveEERelativeTP();
			// Valuation starts the day after the employee's journalized-until date, for example 31
			// May gives 1 June.
			Date valuateEffectiveFrom = DateHelper.tomorrow(ee.getJournalizedUntil());
			// Valid-from is taken from the first active effective period and moved to the first of
			// its month. An empty history makes [0] throw ArrayIndexOutOfBoundsException.
			Date valuateValidFrom = DateHelper.getFirstDayOfMonth(eeRelative.getActiveEffectiveEERelativeHistory()[0].getValidFrom());

			// The corrected value may no longer be a month start, which is why it is cut to the
			// month start once more in the valuate call.
			valuateValidFrom = ee.checkAndCorrectValidFromStartOfValuate(valuateEffectiveFrom, valuateValidFrom);

			// The active period was read before deletion, because the valuation condition below
			// still tests its flags.
			eeRelative.deleteEERelative();

			if( ( eeRelativeTP.getCAFlagCalculation() == FlagCalculationEnum.FCE_FULL && eeRelativeTP.getDoPayment() == true ) ||
					( eeRelativeTP.getDegreeRelationShip() == DegreeRelationShipEnum.DRSE_KIND &&
							eeRelativeTP.getDateOfBirth() != null ) ) {

				IValuationManager valuationManager = UtilitiesManager.
				getBean("valuationManager", IValuationManager.class);
				valuationManager.valuate(token, ee, valuateEffectiveFrom, DateHelper.getFirstDayOfMonth(valuateValidFrom), eeRelative.getClass().getName());
			} else {
				getContext().flush();
			}
		} finally {
			endService();
		}
	}


	/**
	 * Hole die aktiven, wirksamen Historiensätze eines Familiendatensatzes.
	 */
	@Override
	public EERelativeStruct[] getActiveEffectiveEERelativeHistory(
			AuthorizationToken token, String oidEERelative)
	throws BusinessDomainException {
		try {
			// global Access setzen
			setTokenForSpecialAccess(token);

			// Transaction beginnen
			beginQueryService();

			EERelative eeRelative = getIEERelativePM().getEERelative(oidEERelative);
			token.checkAccess(
					PersonnelRightList.getReadEERelativeRight(),
					eeRelative.getEmployee().getPCompany().getObjectid());

			// final Result
			return getIEERelativeMapper().map(eeRelative.getActiveEffectiveEERelativeHistory());
		} finally {
			endService();
		}
	}


	/**
	 * Holt sich alle relevanten Daten (Familiendaten) für ein Arbeitsverhältnis für den Kopiervorgang
	 * @param validFrom - ab dieser Gültigkeit werden die Historiensätze geholt
	 * @throws BusinessDomainException
	 */
	@Override
	public EERelativeStruct[] getRelativesForEmployeeCopy(
			AuthorizationToken token, String oidEmployee, String validFrom)
	throws BusinessDomainException {
		try {
			// global Access setzen
			setTokenForSpecialAccess(token);

			// Transaction beginnen
			beginQueryService();

			Employee ee = getIEmployeePM().getEmployee(oidEmployee);
			// Nun mit Rechteprüfung
			token.checkAccess(
					PersonnelRightList.getReadEERelativeRight(),
					ee.getPCompany().getObjectid());

			EERelative[] boArray = ee.getEERelatives();
			List<EERelativeTP> result = new ArrayList<EERelativeTP>();
			for (EERelative element : boArray) {
				// For each relative of the employee, the periods returned by getPeriods are taken,
				// with the maximum date as the first and third argument and the requested
				// validFrom in between. They are all collected into one flat list. An employee
				// without relatives yields an empty array.
				List<EERelativeTP> tpArray = element.getHistory().getPeriods(VDate.getDateMax(), DateMapper.toDate(validFrom), VDate.getDateMax());

				for (EERelativeTP element2 : tpArray) {
					result.add(element2);
				}
			}
			// final Result
			return getIEERelativeMapper().map(result.toArray(new EERelativeTP[result.size()]));
		} finally {
			endService();
		}
	}

	// =========================================================================================

	private IEmployeePersistencyManager getIEmployeePM() {
		// Each helper fetches its bean by name on every call, and no field keeps the result.
		return UtilitiesManager.
		getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}


	private IEERelativePersistencyManager getIEERelativePM() {
		return UtilitiesManager.
		getBean("eeRelativePersistencyManager", IEERelativePersistencyManager.class);
	}

	private IEERelativeTPPersistencyManager getIEERelativeTPPM() {
		return UtilitiesManager.
		getBean("eeRelativeTPPersistencyManager", IEERelativeTPPersistencyManager.class);
	}

	private IEERelativeMapper getIEERelativeMapper() {
		return UtilitiesManager.
			getBean("eeRelativeIdlMapper",IEERelativeMapper.class);
	}

	private IEERelativeTPMapper getIEERelativeTPMapper() {
		return UtilitiesManager.
			getBean("eeRelativeTPIdlMapper",IEERelativeTPMapper.class);
	}

}
