/*
 * Read access to a DBDL block of a DSAK: its kennung, a GueltigAb date, AP contact fields and an
 * address.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbdl;

import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import java.util.Date;

public interface IDsakDbdl {
	String getKennung();
	Date getGueltigAb();
	String getNameAP();
	String getTelAP();
	String getEmailAP();
	NameAddress getAnschriftDL();
	String getKennzloeschen();
}
