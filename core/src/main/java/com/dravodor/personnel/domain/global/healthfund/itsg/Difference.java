/*
 * Records one field whose values differ, as its name plus both values in text form. The diffOne
 * overloads compare int, Object and String values by their text and append a Difference only when
 * the texts differ; diff applies the same check to the four fields of two postal addresses.
 * Results go into a list the caller supplies.
 */
package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.personnel.framework.basictypes.PostalAddress;

import java.util.List;
import java.util.Objects;

/** One field whose value differs between a stored health fund period and the ITSG master data. */
public class Difference {
	/**
	 * Not final, because setFieldName can rename a difference after it has been created.
	 */
	private String mFieldName;
	private final String mValue;
	private final String mOtherValue;

	public Difference(String fieldName, String value, String otherValue) {
		mFieldName = fieldName;
		mValue = value;
		mOtherValue = otherValue;
	}

	/** adds a difference to the list when the two values are not equal */
	public static void diffOne(String fieldName, String value, String otherValue, List<Difference> result) {
		// Objects.equals treats two nulls as equal and null against a value as different; the
		// comparison is case-sensitive.
		if (!Objects.equals(value, otherValue)) {
			result.add(new Difference(fieldName, value, otherValue));
		}
	}

	public static void diffOne(String fieldName, int value, int otherValue, List<Difference> result) {
		diffOne(fieldName, String.valueOf(value), String.valueOf(otherValue), result);
	}

	/**
	 * Compares by toString, so BigDecimal 1.0 against 1.00 counts as a difference because their
	 * texts differ.
	 */
	public static void diffOne(String fieldName, Object value, Object otherValue, List<Difference> result) {
		diffOne(fieldName, value == null ? null : value.toString(), otherValue == null ? null : otherValue.toString(), result);
	}

	/** the differences of two postal addresses, field by field */
	public static void diff(Object address, Object otherAddress, List<Difference> result) {
		// A null address compares as four null fields, so against a full address every non-null
		// field is listed; any argument that is not a PostalAddress throws ClassCastException.
		PostalAddress a = (PostalAddress) address;
		PostalAddress b = (PostalAddress) otherAddress;
		diffOne("mStreet", a == null ? null : a.getStreet(), b == null ? null : b.getStreet(), result);
		diffOne("mPostalCode", a == null ? null : a.getPostalCode(), b == null ? null : b.getPostalCode(), result);
		diffOne("mCity", a == null ? null : a.getCity(), b == null ? null : b.getCity(), result);
		diffOne("mDistrict", a == null ? null : a.getDistrict(), b == null ? null : b.getDistrict(), result);
	}

	public String getFieldName() {
		return mFieldName;
	}

	public void setFieldName(String fieldName) {
		mFieldName = fieldName;
	}

	public String getValue() {
		return mValue;
	}

	public String getOtherValue() {
		return mOtherValue;
	}

	@Override
	public String toString() {
		// For example "mCity: Bonn -> null" when the other side has no city.
		return mFieldName + ": " + mValue + " -> " + mOtherValue;
	}
}
