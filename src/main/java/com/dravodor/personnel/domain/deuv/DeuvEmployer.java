/*
 * Wraps an employer number, its Foundations record and a ContactPerson, all checked as non-null,
 * into the employer data for DEÜV messages, optionally tied to a PCompany or a Plant. The
 * constructors chain into the four-argument one, which validates and builds a main address and an
 * optional second CorrespondenceAddress from the Foundations. The remaining getters map
 * Foundations enums and numbers to message codes or pass contact fields through. Callers fill the
 * UNRS list through getUnrsList and then set the main or error flag, and getUnrs reads all three.
 * Equality and hashing use only the employer number.
 */
package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.companyplant.TypeOfAddress;
import com.dravodor.personnel.domain.companyplant.TypeOfBusinessEnum;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.ContactPerson;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeuvEmployer
{
	private PCompany mPCompany;
	private Plant mPlant;
	private final String mEmployerNumber;
	private final Foundations mFoundations;
	private final CorrespondenceAddress mMainAddress;
	private final CorrespondenceAddress mOtherAddress;
	private final ContactPerson mContact;
	private boolean mDeuvSenderContactUsed;
	private final String mIdentifier;
	private Date mChangeDate;
	private boolean mDiffMainEmployerNumber;
	private final List<String> mUnrsList = new ArrayList<>();
	private boolean mMainUnrs;
	private boolean mMainUnrsError;

	/**
	 * The employer number comes from the employment office; the change date and the sender-contact
	 * flag are set only by these office-based constructors, so the others leave them null and
	 * false.
	 */
	public DeuvEmployer(GeneralEmploymentOffice geo, Foundations fnd,
			ContactPerson contact, String identifier, Date changeDate, boolean deuvSenderContactUsed)
	{
		this(geo.getEmployerNumber(), fnd, contact, identifier);
		mChangeDate = changeDate;
		mDeuvSenderContactUsed = deuvSenderContactUsed;
	}

	public DeuvEmployer(PCompany pCompany, GeneralEmploymentOffice geo, Foundations fnd,
			ContactPerson contact, String identifier, Date changeDate, boolean deuvSenderContactUsed)
	{
		this(geo, fnd, contact, identifier, changeDate, deuvSenderContactUsed);
		mPCompany = pCompany;
	}

	public DeuvEmployer(Plant plant, GeneralEmploymentOffice geo, Foundations fnd,
			ContactPerson contact, String identifier, Date changeDate, boolean deuvSenderContactUsed)
	{
		this(geo, fnd, contact, identifier, changeDate, deuvSenderContactUsed);
		mPlant = plant;
	}

	/**
	 * The differing-main-employer-number flag is set only here and in the matching Plant
	 * constructor.
	 */
	public DeuvEmployer(PCompany pCompany, String employerNumber, Foundations fnd,
			ContactPerson contact, String identifier, boolean diffMainEmployerNumer)
	{
		this(employerNumber, fnd, contact, identifier);
		mPCompany = pCompany;
		mDiffMainEmployerNumber = diffMainEmployerNumer;
	}

	public DeuvEmployer(Plant plant, String employerNumber, Foundations fnd,
			ContactPerson contact, String identifier, boolean diffMainEmployerNumer)
	{
		this(employerNumber, fnd, contact, identifier);
		mPlant = plant;
		mDiffMainEmployerNumber = diffMainEmployerNumer;
	}

	/**
	 * Every constructor ends up here, so any employer always has a number, Foundations, contact
	 * and non-empty identifier; a failed check throws before any field is assigned.
	 */
	public DeuvEmployer(String employerNumber, Foundations fnd,
			ContactPerson contact, String identifier)
	{
		if (employerNumber == null)
		{
			throw new IllegalArgumentException("EmployerNumber must not be null");
		}
		if (fnd == null)
		{
			throw new IllegalArgumentException("Foundations must not be null");
		}
		if (contact == null)
		{
			throw new IllegalArgumentException("Contact must not be null");
		}
		if (StringMapper.isNullString(identifier))
		{
			throw new IllegalArgumentException("Identifier must not be empty");
		}
		mEmployerNumber = employerNumber;

		mMainAddress = new CorrespondenceAddress(fnd.getLongDescriptionWithNewLine(),
				fnd.getPostalAddress(), true);
		// Null when Foundations holds no second description, postal code or pigeon-hole postal
		// code, which makes hasOtherAddress return false.
		mOtherAddress = createOtherAdress(fnd);

		mFoundations = fnd;
		mContact = contact;
		mIdentifier = identifier;
	}

	private CorrespondenceAddress createOtherAdress(Foundations fnd)
	{
		CorrespondenceAddress result = null;

		// Any one of the three filled values is enough to create the second address.
		if (!StringMapper.isNullString(fnd.getOtherDescriptionWithNewLine())
				|| !StringMapper.isNullString(fnd.getOtherPostalAddress().getPostalCode())
				|| !StringMapper.isNullString(fnd.getOtherPostalAddress().getPostalCodeForPigeonHole()))
		{
			// falls back to the main description when no separate one is given
			String otherDescription = StringMapper.isNullString(fnd
					.getOtherDescriptionWithNewLine()) ? fnd.getLongDescriptionWithNewLine() : fnd
					.getOtherDescriptionWithNewLine();

			result = new CorrespondenceAddress(otherDescription, fnd.getOtherPostalAddress(), false);
		}

		return result;
	}

	public String getStdCompanyNo()
	{
		return mEmployerNumber;
	}

	/**
	 * UNRS numbers of the accident insurance funds; a main UNRS, if any, stands at index 0.
	 */
	public List<String> getUnrsList()
	{
		return mUnrsList;
	}

	/**
	 * The main UNRS: the marked one, or the only one; null when none or ambiguous.
	 */
	public String getUnrs()
	{
		// The error flag overrides everything, even a single entry or a set main flag.
		if (mMainUnrsError || mUnrsList.isEmpty())
		{
			return null;
		}
		// For example, with ["A", "B"] and no main flag the result is null, because neither entry
		// is marked; with ["A"] alone it is "A".
		if (mMainUnrs || mUnrsList.size() == 1)
		{
			return mUnrsList.get(0);
		}
		return null;
	}

	public boolean hasMainUnrs()
	{
		return mMainUnrs;
	}

	public void setMainUnrs()
	{
		mMainUnrs = true;
	}

	public boolean hasMainUnrsError()
	{
		return mMainUnrsError;
	}

	public void setMainUnrsError()
	{
		mMainUnrsError = true;
	}

	public String getIdentifier()
	{
		return mIdentifier;
	}

	public CorrespondenceAddress getMainAddress()
	{
		return mMainAddress;
	}

	public CorrespondenceAddress getOtherAddress()
	{
		return mOtherAddress;
	}

	public String getTypeOfOtherPostalAddress()
	{
		// Converts the address-type enum to its int code and returns it as a decimal string.
		return String.valueOf(TypeOfAddress.toInt(mFoundations.getTypeOfOtherPostalAddress()));
	}

	public boolean hasOtherAddress()
	{
		return mOtherAddress != null;
	}

	public String getContactPerson()
	{
		return mContact.getContactPerson();
	}

	public String getTelephoneNumber()
	{
		return mContact.getTelephoneNumber();
	}

	public String getEMailAddress()
	{
		return mContact.getEMailAddress();
	}

	public String getFormOfAddress()
	{
		return mContact.getFormOfAddressDsbd();
	}

	public String getTypeOfBusiness()
	{
		TypeOfBusinessEnum tob = mFoundations.getTypeOfBusiness();

		// An active business gets an empty code and a business being given up gets "B"; any other
		// value, null included, throws.
		if (TypeOfBusinessEnum.TYBE_AKTIVER_BETRIEB == tob)
		{
			return "";
		}
		else
			if (TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE == tob)
			{
				return "B";
			}
			else
			{
				throw new IllegalStateException(String.valueOf(tob));
			}
	}

	public String getReasonOfDelivery()
	{
		// Only three delivery reasons have a code; every other value throws IllegalStateException.
		switch (mFoundations.getReasonOfDelivery())
		{
			case KEIN:
				return "01";
			case BESTANDSABGLEICH:
				return "05";
			case WECHSEL_ABRECHNUNGSSYSTEM:
				return "06";
			default:
				throw new IllegalStateException(String.valueOf(mFoundations.getReasonOfDelivery()));
		}
	}

	public String getLegalFormDsbd()
	{
		// Zero means no legal form is set and yields null; other values are zero-filled to three
		// characters by StringMapper, and the addition below to two.
		return mFoundations.getLegalFormDsbd() == 0 ? null : StringMapper
				.fillUpWithZero(String.valueOf(mFoundations.getLegalFormDsbd()), 3);
	}

	public String getLegalFormAdditionDsbd()
	{
		return mFoundations.getLegalFormAdditionDsbd() == 0 ? null : StringMapper
				.fillUpWithZero(String.valueOf(mFoundations.getLegalFormAdditionDsbd()), 2);
	}

	public State getState()
	{
		return mFoundations.getState();
	}

	public FederalState getFederalState()
	{
		return mFoundations.getFederalState();
	}

	public Date getChangeDate()
	{
		return mChangeDate;
	}

	public boolean isDeuvSenderContactUsed()
	{
		return mDeuvSenderContactUsed;
	}

	public boolean isPlant()
	{
		// True only when a constructor that takes a Plant received a non-null one.
		return mPlant != null;
	}

	public PCompany getPCompany()
	{
		return mPCompany;
	}

	public Plant getPlant()
	{
		return mPlant;
	}

	public boolean hasDiffMainEmployerNumber()
	{
		return mDiffMainEmployerNumber;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Only the employer number is hashed, matching equals; a number that StringMapper counts
		// as null contributes 0, giving 31 * 1 + 0 = 31.
		result =
				prime * result
						+ (StringMapper.isNullString(mEmployerNumber) ? 0 : mEmployerNumber.hashCode());

		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		DeuvEmployer other = (DeuvEmployer) obj;
		// Two numbers that both count as null strings are equal; otherwise the numbers must match
		// exactly, and company, plant and addresses are ignored, so a Set keeps one employer per
		// number.
		if (StringMapper.isNullString(mEmployerNumber))
		{
			if (!StringMapper.isNullString(other.getStdCompanyNo()))
			{
				return false;
			}
		}
		else if (!mEmployerNumber.equals(other.getStdCompanyNo()))
		{
			return false;
		}

		return true;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" + getStdCompanyNo() + "]";
	}

	/**
	 * Inner class, so each instance is created through a DeuvEmployer; it splits the description
	 * into name lines and hides street or pigeon-hole fields depending on address kind.
	 */
	public class CorrespondenceAddress
	{
		private final CompanyPlantPostalAddress mPostalAddress;
		private final String[] mNames;
		private final boolean mIsMainAdress;

		public CorrespondenceAddress(String description, CompanyPlantPostalAddress address,
				boolean isMainAddress)
		{
			mPostalAddress = address;
			// one name line per line of the description
			mNames = description.split("\\r\\n?|\\n");
			mIsMainAdress = isMainAddress;
		}

		public String getName1()
		{
			return mNames[0];
		}

		public String getName2()
		{
			return mNames.length > 1 ? mNames[1] : "";
		}

		public String getName3()
		{
			return mNames.length > 2 ? mNames[2] : "";
		}

		public String getPostalCode()
		{
			// A pigeon-hole address has no postal code, street or number; those getters return
			// null and the pigeon-hole getters carry the data instead.
			if (isPingeonHole())
			{
				return null;
			}
			else
			{
				return mPostalAddress.getPostalCode();
			}
		}

		public String getDomicile()
		{
			return mPostalAddress.getCity();
		}

		public String getStreetName()
		{
			if (isPingeonHole())
			{
				return null;
			}
			else
			{
				return mPostalAddress.getSeparateStreet();
			}
		}

		public String getStreetNumber()
		{
			if (isPingeonHole())
			{
				return null;
			}
			else
			{
				return mPostalAddress.getSeparateNumber();
			}
		}

		public String getPostalCodePingeonHole()
		{
			// The main address never reports pigeon-hole data, even if its postal address has
			// some.
			if (mIsMainAdress)
			{
				return null;
			}
			else
			{
				return mPostalAddress.getPostalCodeForPigeonHole();
			}
		}

		public String getPingeonHole()
		{
			if (mIsMainAdress)
			{
				return null;
			}
			else
			{
				return mPostalAddress.getPigeonHole();
			}
		}

		public State getState()
		{
			return mPostalAddress.getState();
		}

		private boolean isPingeonHole()
		{
			// Only a second address with a non-empty pigeon hole counts as a pigeon-hole address.
			return !mIsMainAdress && !StringMapper.isNullString(mPostalAddress.getPigeonHole());
		}

		public boolean isNameValid()
		{
			boolean valid = true;

			// Valid means at most three lines of at most 30 characters each; four lines, or one
			// 31-character line, fail.
			if (mNames.length > 3)
			{
				valid = false;
			}
			else
			{
				for (String line : mNames)
				{
					if (line.length() > 30)
					{
						valid = false;
						break;
					}
				}
			}

			return valid;
		}
	}
}
