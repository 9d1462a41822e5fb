package com.dravodor.personnel.domain.deuv.deuvdsbd;

import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;

public interface IDeuvDsbd {
	Object getKennung();
	Object getVerfahren();
	Object getBbnrAbsender();
	Object getBbnrEmpfaenger();
	String getVersionNr();
	Object getDatumErstellung();
	Object getBbnrBeschBetrieb();
	Object getDatumEreignis();
	Object getBbnrAbrstelle();
	int getAbgabegrund();
	Object getName1();
	Object getName2();
	Object getName3();
	Object getPostleitzahl();
	Object getOrt();
	Object getStrasse();
	Object getHausnummer();
	Object getRechtsform();
	Object getRechtsformergaenzung();
	Object getKennzBeendigung();
	Object getNameAP();
	Object getTelefonAP();
	Object getEmailAP();
	Object getAzVerursacher();
	String getDatensatzId();
	String getKennzName();
	Object getKennzAnschrift();
	Object getKennzAP();
	String getProdId();
	String getModId();
	Object getMmAbwanschrift();
	Object getMmTeilnahmepflicht();
	boolean hasMmpa();
	Object getDbpa();
	int getCurrentFileNumber();
	String getErrorMessage();
	AdviceStateEnum getAdviceState();
	boolean getTransmitted();
}
