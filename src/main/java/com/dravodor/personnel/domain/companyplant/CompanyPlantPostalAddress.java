/*
 * Holds the postal parts of a company plant address and, on request, splits the street line into a
 * street name and a house number. The inner splitter reads the outer street field when it is
 * built. The outer class caches the splitter lazily, and setStreet drops that cache so the next
 * getSeparateStreet or getSeparateNumber call rebuilds it from the new value. The other fields are
 * plain mutable values.
 */
package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.global.state.State;

public final class CompanyPlantPostalAddress {

	// ---------------------------------------------------------------------------------------------
	// StreetNumberSplitter (sub class)
	// ---------------------------------------------------------------------------------------------

	private class StreetNumberSplitter {

		/**
		 * Name part: the pieces before the first number-like piece, joined by single spaces, or
		 * the whole street when no split applies.
		 */
		private final String mSeparateStreet;
		/**
		 * Everything from the first number-like piece to the end, or empty when no split applies.
		 */
		private final String mSeparateNumber;

		public StreetNumberSplitter() {

			// Runs of whitespace become one separator, so a leading space yields an empty first
			// piece while split drops trailing empties; the street must be non-null here.
			String[] pieces = mStreet.split("\\s+");

			// Zero means no split: it stays zero when no piece qualifies, and also when the first
			// qualifying piece is the very first one.
			int index = 0;

			// ends with the index of the first piece that is empty or starts with a digit
			for (int i = pieces.length - 1; i >= 0; --i) {
				String piece = pieces[i];
				if (piece.length() == 0 || Character.isDigit(piece.charAt(0))) {
					index = i;
				}
			}

			// Example: "Hauptstr. 5 - 7" gives pieces [Hauptstr., 5, -, 7] and index 1, so the
			// street is "Hauptstr." and the number is "5 - 7"; "12 Main St" gives index 0 and
			// stays whole as the street.
			mSeparateStreet = street(pieces, index);
			mSeparateNumber = number(pieces, index);
		}

		private String street(String[] pieces, int index) {
			if (index > 0) {
				return result(pieces, 0, index);
			} else {
				return result(pieces, 0, pieces.length);
			}
		}

		private String number(String[] pieces, int index) {
			if (index == 0) {
				return "";
			} else {
				return result(pieces, index, pieces.length);
			}
		}

		private String result(String[] pieces, int start, int end) {

			StringBuilder b = new StringBuilder();

			for (int i = start; i < end; ++i) {
				b.append(pieces[i]).append(' ');
			}

			// Each piece gets a trailing space, and trim removes the last one along with any blank
			// left by an empty leading piece.
			return b.toString().trim();
		}
	}

	// ---------------------------------------------------------------------------------------------
	// members
	// ---------------------------------------------------------------------------------------------

	private String mStreet;
	private String mPostalCode;
	private String mCity;
	private String mDistrict;
	private String mPostalCodeForPigeonHole;
	private String mPigeonHole;
	private State mState;

	/**
	 * Lazily built cache of the split; it is null until first requested and becomes null again
	 * after setStreet.
	 */
	private StreetNumberSplitter mStreetNumberSplitter;

	// ---------------------------------------------------------------------------------------------
	// constructor
	// ---------------------------------------------------------------------------------------------

	public CompanyPlantPostalAddress(
			String street,
			String postalcode,
			String city,
			String district,
			String postalcodeForPigeonHole,
			String pigeonHole,
			State state) {

		this.mStreet = street;
		this.mPostalCode = postalcode;
		this.mCity = city;
		this.mDistrict = district;
		this.mPostalCodeForPigeonHole = postalcodeForPigeonHole;
		this.mPigeonHole = pigeonHole;
		this.mState = state;
	}

	// ---------------------------------------------------------------------------------------------
	// getters
	// ---------------------------------------------------------------------------------------------

	public String getStreet() {
		return this.mStreet;
	}

	public String getPostalCode() {
		return this.mPostalCode;
	}

	public String getCity() {
		return this.mCity;
	}

	public String getDistrict() {
		return this.mDistrict;
	}

	public String getPostalCodeForPigeonHole() {
		return this.mPostalCodeForPigeonHole;
	}

	public String getPigeonHole() {
		return this.mPigeonHole;
	}

	public State getState() {
		return this.mState;
	}

	// ---------------------------------------------------------------------------------------------
	// setters
	// ---------------------------------------------------------------------------------------------

	public void setStreet(String street) {
		// Clearing the cache makes the next split use the new street instead of the old one.
		this.mStreetNumberSplitter = null;
		this.mStreet = street;
	}

	public void setPostalCode(String postalCode) {
		this.mPostalCode = postalCode;
	}

	public void setCity(String city) {
		this.mCity = city;
	}

	public void setDistrict(String district) {
		this.mDistrict = district;
	}

	public void setPostalCodeForPigeonHole(String postalCodeForPigeonHole) {
		this.mPostalCodeForPigeonHole = postalCodeForPigeonHole;
	}

	public void setPigeonHole(String pigeonHole) {
		this.mPigeonHole = pigeonHole;
	}

	public void setState(State state) {
		this.mState = state;
	}

	// ---------------------------------------------------------------------------------------------
	// Helpers
	// ---------------------------------------------------------------------------------------------

	private StreetNumberSplitter getStreetNumberSplitter() {

		// The splitter is built from the street current at this call, and only setStreet
		// invalidates it.
		if (this.mStreetNumberSplitter == null) {
			this.mStreetNumberSplitter = new StreetNumberSplitter();
		}

		return this.mStreetNumberSplitter;
	}

	public String getSeparateStreet() {
		StreetNumberSplitter splitter = getStreetNumberSplitter();
		return (splitter.mSeparateStreet);
	}

	public String getSeparateNumber() {
		StreetNumberSplitter splitter = getStreetNumberSplitter();
		return (splitter.mSeparateNumber);
	}

}
