package com.branerix.igf.fi.model.personalaccount;

import java.util.Optional;
import com.branerix.igf.ca.model.basictypes.YesNoType;

public class CustomerSpecificDataSelectionModel {

	private Optional<YesNoType> mFactoringCession;

	private Optional<YesNoType> mShipmentBlock;

	public void setShipmentBlock(Optional<YesNoType> arg0) {
		mShipmentBlock = arg0;
	}

	public void setFactoringCession(Optional<YesNoType> arg0) {
		mFactoringCession = arg0;
	}
}
