/*
 * Read-only view of a DBPA address block: it has getters only, so holders of this type cannot
 * change fields.
 */
package com.dravodor.personnel.domain.deuv.deuvdbpa;

public interface IDeuvDbpa {
	String getKennung();
	String getName1();
	String getName2();
	String getName3();
	String getPostleitzahl();
	String getOrt();
	String getStrasse();
	String getHausnummer();
	String getPlzpostfach();
	String getPostfach();
	String getLaenderkennzeichen();
	String getKennzLoeschenPa();
	String getArtPostanschrift();
}
