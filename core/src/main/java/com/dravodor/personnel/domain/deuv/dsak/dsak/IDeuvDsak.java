package com.dravodor.personnel.domain.deuv.dsak.dsak;

import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;

public interface IDeuvDsak {
	Object getKennung();
	Object getVerfahren();
	Object getKennzStorno();
	Object getBbnrAbsender();
	Object getBbnrEmpfaenger();
	String getVersionsNr();
	Object getDatumErstellung();
	String getProdId();
	String getModId();
	String getDatensatzId();
	Object getDatensatzIdUrsprung();
	Object getBbnrVerursacher();
	Object getAzVerursacher();
	Object getBbnrAbrechnungsstelle();
	int getAbgabegrund();
	boolean hasMmGd();
	boolean hasMmKo();
	boolean hasMmDl();
	boolean hasMmWa();
	boolean hasMmSl();
	Object getDbgd();
	Object getDbko();
	Object getDbdl();
	Object getDbwu();
	Object getDbsl();
	Object getGueltigAb();
	int getFileNumber();
	String getErrorMessage();
	AdviceStateEnum getAdviceState();
	String getCanceled();
}
