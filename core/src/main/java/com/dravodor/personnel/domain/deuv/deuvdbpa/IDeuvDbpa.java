package com.dravodor.personnel.domain.deuv.deuvdbpa;

public interface IDeuvDbpa {
	Object getKennung();
	Object getName1();
	Object getName2();
	Object getName3();
	Object getPostleitzahl();
	Object getOrt();
	Object getStrasse();
	Object getHausnummer();
	Object getPlzpostfach();
	Object getPostfach();
	Object getLaenderkennzeichen();
	Object getKennzLoeschenPa();
	Object getArtPostanschrift();
}
