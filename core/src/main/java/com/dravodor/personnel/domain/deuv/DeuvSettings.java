package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

/** Bean {@code deuvSettings}: the DSBD creator of a DEUV sender. */
public class DeuvSettings implements IDeuvSettings {

	/**
	 * A new creator is made on every call; nothing is kept per sender.
	 */
	@Override
	public DeuvDsbdCreate getDeuvDsbdCreate(DEUVSender dEUVSender) {
		return new DeuvDsbdCreate(dEUVSender);
	}
}
