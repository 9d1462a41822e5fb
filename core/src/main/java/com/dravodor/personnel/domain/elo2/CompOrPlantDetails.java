/*
 * Keeps, for one employer tax id, four lists: company keys, company short names, plant keys and
 * plant short names. Each single getter returns the first entry of its list, or null when the list
 * is empty. Each setter replaces its list with exactly one value. The adders append: key adders
 * skip values already present, short-name adders do not.
 */
package com.dravodor.personnel.domain.elo2;

import java.util.ArrayList;
import java.util.List;

/**
 * The companies and plants registered under one employer tax id of the ELStAM procedure, with
 * their keys and short names, for the receipt protocol.
 */
public class CompOrPlantDetails {
	/**
	 * The tax id is fixed at construction; ReceiveProtocolHandler groups these objects by it.
	 */
	private final String mTaxId;
	private final List<String> mCompanyKeys = new ArrayList<String>();
	private final List<String> mCompanyShortNames = new ArrayList<String>();
	private final List<String> mPlantKeys = new ArrayList<String>();
	private final List<String> mPlantShortNames = new ArrayList<String>();

	public CompOrPlantDetails(String taxId) {
		mTaxId = taxId;
	}

	public String getTaxId() {
		return mTaxId;
	}

	/**
	 * Clearing first means that after a set the list holds that one value only, even when the
	 * value is null.
	 */
	private static void set(List<String> list, String value) {
		list.clear();
		list.add(value);
	}

	/**
	 * Returns null for an empty list, so a getter never throws for a missing value.
	 */
	private static String first(List<String> list) {
		return list.isEmpty() ? null : list.get(0);
	}

	/** The (first) company key. */
	public String getCompanyKey() {
		return first(mCompanyKeys);
	}

	public void setCompanyKey(String value) {
		set(mCompanyKeys, value);
	}

	public void addCompanyKey(String value) {
		// Duplicates are found with equals. Example: addCompanyKey("A") twice leaves ["A"].
		if (!mCompanyKeys.contains(value)) {
			mCompanyKeys.add(value);
		}
	}

	public String getCompanyShortName() {
		return first(mCompanyShortNames);
	}

	public void setCompanyShortName(String value) {
		set(mCompanyShortNames, value);
	}

	public void addCompanyShortName(String value) {
		// Short names are appended without a duplicate check, so after a skipped duplicate key
		// their positions no longer line up with those of the keys.
		mCompanyShortNames.add(value);
	}

	/** The (first) plant key; null for a company without plants. */
	public String getPlantKey() {
		return first(mPlantKeys);
	}

	public void setPlantKey(String value) {
		set(mPlantKeys, value);
	}

	public void addPlantKey(String value) {
		// The plant key list is kept free of duplicates by the same equals check as the company
		// keys.
		if (!mPlantKeys.contains(value)) {
			mPlantKeys.add(value);
		}
	}

	public String getPlantShortName() {
		return first(mPlantShortNames);
	}

	public void setPlantShortName(String value) {
		set(mPlantShortNames, value);
	}

	public void addPlantShortName(String value) {
		mPlantShortNames.add(value);
	}

	/**
	 * The live list is returned; a caller's changes alter this object.
	 */
	public List<String> getCompanyKeys() {
		return mCompanyKeys;
	}

	public List<String> getPlantKeys() {
		return mPlantKeys;
	}
}
