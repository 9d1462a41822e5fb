/*
 * Read access to a DBKO block: its kennung, a GueltigAb date, the correspondence address and
 * Kennzloeschen.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbko;

import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import java.util.Date;

public interface IDsakDbko {
	String getKennung();
	Date getGueltigAb();
	NameAddress getKorrespondenzAnschrift();
	String getKennzloeschen();
}
