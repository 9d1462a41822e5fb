/*
 * Holds selection criteria for customer-specific data: optional yes/no filters for factoring
 * cession and shipment block, a number at partners, and a from/to range of delinquency groups.
 * Every field is an Optional that starts as null rather than empty, so a caller must set a field
 * before reading it.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.util.Optional;
import com.branerix.igf.ca.model.basictypes.YesNoType;

public class CustomerSpecificDataSelectionModel {

	private Optional<YesNoType> mFactoringCession;

	private Optional<YesNoType> mShipmentBlock;

	public void setShipmentBlock(Optional<YesNoType> shipmentBlock) {
		mShipmentBlock = shipmentBlock;
	}

	public void setFactoringCession(Optional<YesNoType> factoringCession) {
		mFactoringCession = factoringCession;
	}

	private Optional<String> mNumberAtPartners;

	public Optional<String> getNumberAtPartners() {
		return mNumberAtPartners;
	}

	public void setNumberAtPartners(Optional<String> value) {
		mNumberAtPartners = value;
	}

	/**
	 * The from and to bounds are set separately; either may be empty, and nothing here checks that
	 * from does not lie after to.
	 */
	private Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> mDelinquencyGroupFrom;

	public Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> getDelinquencyGroupFrom() {
		return mDelinquencyGroupFrom;
	}

	public void setDelinquencyGroupFrom(Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> value) {
		mDelinquencyGroupFrom = value;
	}

	private Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> mDelinquencyGroupTo;

	public Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> getDelinquencyGroupTo() {
		return mDelinquencyGroupTo;
	}

	public void setDelinquencyGroupTo(Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> value) {
		mDelinquencyGroupTo = value;
	}
}
