/*
 * Getters for a DSAK's DBSL block, from its identifier and valid-from date to the account holder's
 * address and IBAN.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbsl;

import java.util.Date;

public interface IDsakDbsl {
	String getKennung();
	Date getGueltigAb();
	String getGlaeubigerId();
	String getKontoinhaber();
	String getStrasse();
	String getHausnummer();
	String getPostleitzahl();
	String getOrt();
	String getIban();
}
