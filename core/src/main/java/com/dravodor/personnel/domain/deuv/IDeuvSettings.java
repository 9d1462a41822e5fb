/*
 * Supplies the DSBD creator for a given DEUV sender; DeuvSettings implements it.
 */
package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public interface IDeuvSettings {
	DeuvDsbdCreate getDeuvDsbdCreate(DEUVSender dEUVSender);
}
