/*
 * Read access to a DBGD block: its kennung, a GueltigAb date, AP contact fields and the AG name
 * and address.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbgd;

import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import java.util.Date;

public interface IDsakDbgd {
	String getKennung();
	Date getGueltigAb();
	String getNameAP();
	String getTelAP();
	String getEmailAP();
	NameAddress getNameAddressAG();
}
