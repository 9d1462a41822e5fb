package com.dravodor.personnel.domain.deuv.dsak.dbsl;

public interface IDsakDbsl {
	Object getKennung();
	Object getGueltigAb();
	String getGlaeubigerId();
	Object getKontoinhaber();
	Object getStrasse();
	Object getHausnummer();
	Object getPostleitzahl();
	Object getOrt();
	Object getIban();
}
