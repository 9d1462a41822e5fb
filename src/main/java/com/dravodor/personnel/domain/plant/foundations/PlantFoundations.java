/*
 * Holds one dated version of a plant's foundation data: its Foundations, church-rate flag and an
 * optional logo with file name, plus the effective and valid date fields inherited from
 * PersonnelTimedPersistenceObject. checkAttributes runs the validations in order: dates,
 * head-company settings, plant key, foundations, ERA-implementation change, then the plant's
 * contacts. compareToOld stores the previous version in mOld and raises trigger or valuation
 * flags. checkFoundations and checkEraImplementation read mOld, so compareToOld must run before
 * checkAttributes for those comparisons to happen. Clearing a logo is deferred: setLogo parks it
 * in oldLogo, and saveImpl deletes it after the row is written.
 */
package com.dravodor.personnel.domain.plant.foundations;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;
import com.dravodor.personnel.domain.companyplant.mapper.CompanyPlantExceptionMapper;
import com.dravodor.personnel.domain.pcompany.mapper.PCompanyExceptionMapper;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.contacts.PlantContact;
import com.dravodor.personnel.domain.plant.mapper.PlantExceptionMapper;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.application.longstring.LongString;
import com.dravodor.serverbase.persistency.application.longstring.LongStringPersistencyManager;

import java.util.Date;

public class PlantFoundations extends PersonnelTimedPersistenceObject
	{
	/**
	 * Passed to every superclass constructor of this class.
	 */
	private static final int PRIORITY = 2;

	private Plant mPlant;
	private Foundations mFoundations;
	private boolean mChurchRateStandard;
	private LongString mLogo;
	private String mLogoFileName;
	
	/**
	 * Set only by setLogo when a logo is cleared, and read only by saveImpl.
	 */
	private LongString oldLogo = null;
	/**
	 * Previous version, set only by compareToOld; null means the version comparisons in
	 * checkFoundations and checkEraImplementation are skipped.
	 */
	private PlantFoundations mOld = null;

	public PlantFoundations(Plant plant)
		{
		super(PRIORITY);
		mPlant = plant;
		}

	/**
	 * Reached only through getPlantFoundations and sets no plant; the getters call requireLoaded
	 * before reading any field.
	 */
	private PlantFoundations(String objectID)
		{
		super(PRIORITY, objectID);
		}

	public PlantFoundations(String objectID, int version, Plant plant)
		{
		super(PRIORITY, objectID, version);
		mPlant = plant;
		}

	protected PlantFoundations(Plant plant, boolean readOnly)
		{
		super(PRIORITY, readOnly);
		mPlant = plant;
		}

	/**
	 * Builds the object from its id alone and runs no query here; data is read when a getter calls
	 * requireLoaded.
	 */
	public static PlantFoundations getPlantFoundations(String objectID)
		{
		return new PlantFoundations(objectID);
		}

	protected void load()
		{
		PlantFoundationsPersistencyManager.load(this);
		}

	protected void saveImpl()
		{
		// The replaced logo is deleted only after this record is saved, so a failing save does not
		// lose the logo still referenced by the stored row.
		PlantFoundationsPersistencyManager.save(this);
		if (oldLogo != null)
			{
			LongStringPersistencyManager.delete(oldLogo);
			}
		}

	protected void deleteImpl()
		{
		PlantFoundationsPersistencyManager.delete(this);
		}
		    
	/**
	 * Only the logo is handled here; the record itself is removed through deleteImpl.
	 */
	protected void destroyImpl()
		throws BusinessDomainException
		{
		if (mLogo != null)
			{
			// The logo is marked saveable before destroy so it can be removed along with this
			// record.
			mLogo.makeSaveable();
			mLogo.destroy();
			}
		}

	public String getClassName()
		{
		return getClass().getName();
		}

	public String getDomainKey()
		{
		requireLoaded();
		// Plant key plus both start dates identify one historic version, e.g. "P1 / 2020-01-01 /
		// 2020-03-01".
		return mPlant.getDomainKey() + " / " + DateMapper.toString(mEffectiveFrom) + " / " + DateMapper.toString(mValidFrom);
		}

	/**
	 * Assigns all fields without checks, which are left to checkAttributes. Unlike setLogo,
	 * replacing mLogo here does not record the previous logo in oldLogo.
	 */
	public void setData(
		Date effectiveFrom,
		Date effectiveUntil,
		Date validFrom,
		Date validUntil,
		Foundations foundations,
		boolean churchRateStandard,
		LongString logo,
		String logoFileName)
		{
		mEffectiveFrom = effectiveFrom;
		mEffectiveUntil = effectiveUntil;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mFoundations = foundations;
		mChurchRateStandard = churchRateStandard;
		mLogo = logo;
		mLogoFileName = logoFileName;
		}

	public void checkAttributes() throws BusinessDomainException
		{
		// Order matters: for a new plant checkDates resets effectiveFrom, and checkHeadCompany and
		// checkFoundations then read that reset date.
		checkDates();
		checkHeadCompany();
		checkPlant();
		checkFoundations();
		checkEraImplementation();
		// contacts
		for (PlantContact each : getPlant().getPlantContact())
			{
			// Each contact is checked in turn, and the first exception thrown stops the loop and
			// propagates.
			each.getAssignmentContact().checkAttributes();
			// Contacts of type A1 additionally need a contact person.
			if (each.getTypeOfContact() == TypeOfContactEnum.TOCE_A1)
				each.getAssignmentContact().checkcontactPerson();
			}
		}

	@Override
	public void checkDates() throws BusinessDomainException
		{
		// The superclass date checks run before the head-company history bound below.
		super.checkDates();

		Date minValidFrom = getPlant().getHeadCompany().getStartOfHistory();
		// Validity may not start before the head company's start of history, e.g. validFrom
		// 2019-12-01 against a history start of 2020-01-01 is rejected.
		if (DateHelper.before(getValidFrom(), minValidFrom))
			throw
				PCompanyExceptionMapper.
					makeStartHistoryBeforePCompanyFoundationValidFromDomainException
						("PlantFoundations.checkDates");

		// For a new plant the effective date is reset to the system start, overriding whatever
		// effectiveFrom was passed to setData.
		if (getPlant().isNew())
			{
			PersonnelBasic pb = PersonnelBasic.getPersonnelBasic();
			setEffectiveFrom(pb.getSystemStart());
			}
		}

	public void checkHeadCompany() throws BusinessDomainException
		{
		CompanySettings companySettings = null;
		// Only a history exception is turned into the missing-settings error. Any other
		// BusinessDomainException is caught without a rethrow, which leaves companySettings null
		// so the usePlants check is skipped.
		try
			{
			companySettings = 
				getPlant().getHeadCompany().getCompanySettings(
					getEffectiveFrom(), getValidFrom());
			}
		catch (BusinessDomainException e)
			{
			if (FrameWorkExceptionMapper.isHistoryException(e))
				throw PlantExceptionMapper.makePCompanySettingsMissingDomainException();
			}
		if (companySettings != null && (! companySettings.getUsePlants())) 
			throw PlantExceptionMapper.makeHeadCompanyDontUsePlantsDomainException();
		}

	public void checkPlant() throws BusinessDomainException
		{
		if (getPlant() == null)
			throw PlantExceptionMapper.makePLantKeyMissingDomainException();
		// A plant exists at this point, so checkKey validates its key fields.
		getPlant().checkKey();
		}

	public void checkFoundations() throws BusinessDomainException
		{
		if (getFoundations() == null)
			throw CompanyPlantExceptionMapper.makeShortDescriptionMissingDomainException();
		// The foundations are validated for this version's effective and valid start dates.
		getFoundations().checkAttributes(mEffectiveFrom, mValidFrom);
		// Without a previous version there is no type of business to compare against.
		if (mOld == null)
			return;

		// The old foundations, the old valid-from date and the new one are passed so the type of
		// business can be checked against the previous version.
		mFoundations.checkTypeOfBusiness(
			mOld.getFoundations(),
			mOld.getValidFrom(),
			mValidFrom);
		}

	/**
	 * Copies dates, flag and file name into a new unsaved version for the same plant. Foundations
	 * is shared by reference, while the logo gets a fresh LongString holding the same bytes so
	 * each version has its own logo row. mOld and oldLogo are not carried over.
	 */
	public PersonnelTimedPersistenceObject createNew()
		{
		PlantFoundations result = new PlantFoundations(mPlant);
		result.mEffectiveFrom = getEffectiveFrom();
		result.mEffectiveUntil = getEffectiveUntil();
		result.mValidFrom = getValidFrom();
		result.mValidUntil = getValidUntil();
		result.mFoundations = getFoundations();
		result.mChurchRateStandard = getChurchRateStandard();
		LongString logo = getLogoString();
		if (logo != null)
			{
			result.mLogo = new LongString();
			result.mLogo.setBytes(logo.getBytes());
			}
		result.mLogoFileName = getLogoFileName();
		return result;
		}

	public Plant getPlant()
		{
		requireLoaded();
		return mPlant;
		}

	public Foundations getFoundations()
		{
		requireLoaded();
		return mFoundations;
		}

	public void setFoundations(Foundations foundations)
		{
		mFoundations = foundations;
		}
	
	public boolean getChurchRateStandard()
		{
		requireLoaded();
		return mChurchRateStandard;
		}
		
	public void setChurchRateStandard(boolean churchRateStandard)
		{
		mChurchRateStandard = churchRateStandard;
		}
		
	/**
	 * Returns the LongString itself rather than its bytes, so createNew can copy it.
	 */
	protected LongString getLogoString()
		{
		requireLoaded();
		return mLogo;
		}
		
	public byte[] getLogo()
		{
		requireLoaded();
		// Callers get an empty array, never null, when no logo is set.
		if (mLogo == null) return new byte[0];
		return mLogo.getBytes(); 
		}
		
	/**
	 * Returns an empty array when no logo is set, otherwise whatever getPicture yields.
	 */
	public byte[] getLogoAsPicture()
		{
		requireLoaded();
		if (mLogo == null) return new byte[0];
		return mLogo.getPicture(); 
		}
		
	public void setLogo(byte[] logo)
		{
		// Called only to force loading before mLogo is inspected, so an unloaded object does not
		// mistake its logo for absent.
		getLogoString();
		if (logo == null || logo.length == 0)
			{
			// Clearing a logo keeps the old LongString in oldLogo so saveImpl can delete it; an
			// empty array is treated the same as null.
			if (mLogo != null)
				{
				oldLogo = mLogo;
				mLogo = null;
				}
			}
		else
			{
			// An existing LongString is reused and made saveable, so a new logo overwrites it in
			// place and oldLogo is not set in this branch.
			if (mLogo == null)
				mLogo = new LongString();
			else
				mLogo.makeSaveable();
			mLogo.setBytes(logo);
			}
		}
		
	public String getLogoFileName()
		{
		requireLoaded();
		return mLogoFileName;
		}
		
	public void setLogoFileName(String logoFileName)
		{
		mLogoFileName = logoFileName;
		}

	public void compareToOld(PlantFoundations old) throws BusinessDomainException
		{
		if (old == null)
			return;
		// Kept so that checkFoundations and checkEraImplementation can compare against the
		// previous state; without a call here both of those comparisons are skipped.
		mOld = old;

		// Both law areas are looked up at this version's effective and valid dates. A difference
		// only marks the DEUV trigger and does not return, so the valuation checks below still
		// run.
		if (
			! StringMapper.equal(
				old
					.getFoundations()
					.getFederalState()
					.getFederalStateTP(getEffectiveFrom(), getValidFrom())
					.getLawArea(),
				mFoundations
					.getFederalState()
					.getFederalStateTP(getEffectiveFrom(), getValidFrom())
					.getLawArea()))
			setDEUVTriggerNeededDependent(true);

		// From here on the first difference found sets the valuation flag and returns. For
		// example, a changed federal state sets it and the region, working-time and payment checks
		// are never reached.
		if (
			! PersonnelPersistenceObject.isEqual(
				old.getFoundations().getFederalState(),
				mFoundations.getFederalState()))
			{
			setValuateNeeded(true);
			return;
			}

		if (
			! PersonnelPersistenceObject.isEqual(
				old.getFoundations().getRegionForCalendar(),
				mFoundations.getRegionForCalendar()))
			{
			setValuateNeeded(true);
			return;
			}

		if (
			! PersonnelPersistenceObject.isEqual(
				old.getFoundations().getRegionForChurchTax(),
				mFoundations.getRegionForChurchTax()))
			{
			setValuateNeeded(true);
			return;
			}

		if (
			! PersonnelPersistenceObject.isEqual(
				old.getFoundations().getWorkingTime(),
				mFoundations.getWorkingTime()))
			{
			setValuateNeeded(true);
			return;
			}

		if (
			! PersonnelPersistenceObject.isEqual(
				old.getFoundations().getCalculationCurrency(),
				mFoundations.getCalculationCurrency()))
			{
			setValuateNeeded(true);
			return;
			}

		// The church-rate flag is compared directly because it is a primitive boolean.
		if (old.getChurchRateStandard() != mChurchRateStandard)
			{
			setValuateNeeded(true);
			return;
			}

		if (
			! PersonnelPersistenceObject.isEqual(
				old.getFoundations().getEraModel(),
				mFoundations.getEraModel()))
			{
			setValuateNeeded(true);
			return;
			}

		// ERA dates are compared with compareDateWithNull, and any nonzero result counts as a
		// change.
		if (
			DateHelper.compareDateWithNull(
				old.getFoundations().getEraComparisonMonth(),
				mFoundations.getEraComparisonMonth())
				!= 0)
			{
			mValuateNeeded = true;
			return;
			}

		if (
			DateHelper.compareDateWithNull(
				old.getFoundations().getEraImplementation(),
				mFoundations.getEraImplementation())
				!= 0)
			{
			mValuateNeeded = true;
			return;
			}

		// The four payment amounts are compared through BigDecimalMapper.compareTo, and a nonzero
		// result counts as a change.
		if (
			BigDecimalMapper.compareTo(
				old.getFoundations().getPayment1(),
				mFoundations.getPayment1())
				!= 0)
			{
			mValuateNeeded = true;
			return;
			}

		if (
			BigDecimalMapper.compareTo(
				old.getFoundations().getPayment2(),
				mFoundations.getPayment2())
				!= 0)
			{
			mValuateNeeded = true;
			return;
			}

		if (
			BigDecimalMapper.compareTo(
				old.getFoundations().getPayment3(),
				mFoundations.getPayment3())
				!= 0)
			{
			mValuateNeeded = true;
			return;
			}

		if (
			BigDecimalMapper.compareTo(
				old.getFoundations().getPayment4(),
				mFoundations.getPayment4())
				!= 0)
			{
			mValuateNeeded = true;
			return;
			}
		}

	/**
	 * The plant key is the root key, so all versions of one plant share it.
	 */
	public String getRootDomainKey()
		{
		return getPlant().getDomainKey();
		}

	public String getNaturalLanguageClassName()
		{
		return "Betriebsstätte - Grundlagen";
		}

	/**
	 * Rejects a changed ERA implementation date while employments of this plant are journalized
	 * past the old date. Example: old date 2021-01-01 and one employment journalized until
	 * 2021-03-31 give a count of 1, so the change is refused.
	 */
	private void checkEraImplementation() throws BusinessDomainException
		{
		if (mOld == null)
			return;
		// If the previous version had no implementation date, any new date is accepted.
		if (mOld.getFoundations().getEraImplementation() == null)
			return;

		if (
			DateHelper.equal(
				mOld.getFoundations().getEraImplementation(),
				mFoundations.getEraImplementation()))
			return;

		int employees = 0;
		try
			{
			// Counts rows in employmentall_v that match the head company, this plant and a
			// journalizeduntil after the old implementation date.
			SelectGenerator selector =
				new SelectGenerator(
					"employmentall_v",
					new String[] { "count(objectid)" },
					null,
					Restrictions
						.conjunction(
							new Criterion[] {
								Restrictions.eq(
									"oidpcompany",
									mPlant.getHeadCompany().getObjectid()),
								Restrictions.eq(
									"oidplant",
									mPlant.getObjectid()),
								Restrictions
									.gt(
										"journalizeduntil",
										DateMapper.toString(
											mOld.getFoundations().getEraImplementation()))}),
					null,
					false,
					int.class,
					new String[] { "" });
			// The count query returns a single-element array holding the number of matching
			// employments.
			int[] result = (int[]) selector.select();
			employees = result[0];
			}
		catch (Exception e)
			{
			// Any failure of the query, including the cast or the array access, is rethrown as an
			// application exception rather than a domain error.
			throw ExceptionMapper.makeApplicationException(e);
			}
		// A single matching employment is enough to block the change.
		if (employees > 0)
			throw PCompanyExceptionMapper.makeChangeOfERAImplementationImpossibleDomainException();
		}
	}
