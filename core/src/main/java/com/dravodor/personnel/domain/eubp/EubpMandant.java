package com.dravodor.personnel.domain.eubp;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;

/**
 * The client (Mandant) an euBP transmission is made for: a payroll company, a plant or a plant
 * place, exactly one of them.
 */
public class EubpMandant {
	/**
	 * Exactly one of the three objects is set, the one matching mType; the others stay null.
	 */
	private final EubpMandantTypeEnum mType;
	private final PCompany mPCompany;
	private final Plant mPlant;
	private final PlantPlace mPlantPlace;

	public EubpMandant(PCompany pCompany) {
		mType = EubpMandantTypeEnum.PCompany;
		mPCompany = pCompany;
		mPlant = null;
		mPlantPlace = null;
	}

	public EubpMandant(Plant plant) {
		mType = EubpMandantTypeEnum.Plant;
		mPCompany = null;
		mPlant = plant;
		mPlantPlace = null;
	}

	public EubpMandant(PlantPlace plantPlace) {
		mType = EubpMandantTypeEnum.PlantPlace;
		mPCompany = null;
		mPlant = null;
		mPlantPlace = plantPlace;
	}

	public EubpMandantTypeEnum getType() {
		return mType;
	}

	/** The payroll company the client belongs to: itself, or the head company of its plant. */
	public PCompany getPCompanyOfMandant() {
		switch (mType) {
		case PCompany:
			return mPCompany;
		case Plant:
			return mPlant.getHeadCompany();
		// This branch is reached only for PlantPlace; a plant place reaches its company through
		// its plant.
		default:
			return mPlantPlace.getPlant().getHeadCompany();
		}
	}

	/** The company when the client is a company, else null. */
	public PCompany getPCompany() {
		return mPCompany;
	}

	/** The plant when the client is a plant, else null. */
	public Plant getPlant() {
		return mPlant;
	}

	/** The plant place when the client is a plant place, else null. */
	public PlantPlace getPlantPlace() {
		return mPlantPlace;
	}

	/** The postal address of the client's company valid at the date. */
	public PostalAddress getPostalAdress(Date date) {
		CompanyPlantPostalAddress address;
		try {
			address = getPCompanyOfMandant().getCompanyFoundations(date, date).getFoundations().getPostalAddress();
		} catch (BusinessDomainException e) {
			// The checked exception becomes unchecked so this getter declares none; callers get
			// IllegalStateException.
			throw new IllegalStateException(e);
		}
		return new PostalAddress(address.getStreet(), address.getPostalCode(), address.getCity(), address.getDistrict());
	}

	/**
	 * The three name lines (30 characters each) of the DSAG record: the lines of the long description of the
	 * client's company or plant at the date (as the DEUV sender's name is split), the short description of a
	 * plant place; missing lines are empty.
	 */
	public String[] getDescriptions(Date date) {
		String name;
		try {
			switch (mType) {
			case PCompany:
				name = mPCompany.getCompanyFoundations(date, date).getFoundations().getLongDescriptionWithNewLine();
				break;
			case Plant:
				PlantFoundations plantFoundations = mPlant.getPlantFoundationsHistory().getItemOrNull(date);
				name = plantFoundations == null ? null : plantFoundations.getFoundations().getLongDescriptionWithNewLine();
				break;
			// A plant place has no long description, so it always falls back to the short
			// description.
			default:
				name = null;
			}
		} catch (BusinessDomainException e) {
			throw new IllegalStateException(e);
		}
		// A null or empty name falls back to the short description, as does a plant with no
		// foundations at the date.
		if (StringMapper.isNullString(name)) {
			name = EubpHelper.getShortDescription(mPCompany, mPlant, mPlantPlace, date);
		}
		// Splits at CRLF, a lone CR or a lone LF. For example, "A\r\nB\rC\nD" gives four lines, of
		// which only the first three are used.
		String[] lines = name.split("\\r\\n?|\\n");
		String[] names = new String[3];
		for (int i = 0; i < names.length; i++) {
			// Lines past the third are dropped, each line is cut to 30 characters, and missing
			// lines become "". A 40-character first line keeps its first 30.
			names[i] = StringMapper.maxLength(i < lines.length ? lines[i] : "", 30);
		}
		return names;
	}

	/** Time of the last change of the client's data. */
	public Date getTimestamp() {
		// A plant uses its head company's timestamp, not its own; only a plant place uses its own.
		return mType == EubpMandantTypeEnum.PlantPlace ? mPlantPlace.getTimestamp() : getPCompanyOfMandant().getTimestamp();
	}

	/** Betriebsnummer of the client at the date. */
	public String getSTDCompanyNumber(Date date) {
		switch (mType) {
		case PCompany:
			try {
				return StringMapper.toString(mPCompany.getCompanyEmploymentOffice(date, date).getGeneralEmploymentOffice()
						.getEmployerNumber());
			} catch (BusinessDomainException e) {
				throw new IllegalStateException(e);
			}
		case Plant:
			try {
				return StringMapper.toString(mPlant.getPlantEmploymentOffice(date, date).getGeneralEmploymentOffice()
						.getEmployerNumber());
			} catch (BusinessDomainException e) {
				throw new IllegalStateException(e);
			}
		default:
			// A plant place's number is read directly, not through an employment office, so the
			// date is not used.
			return String.valueOf(mPlantPlace.getStandardCompanyNumber());
		}
	}
}
