/*
 * Declares read access to a DSBD record and its flags, without setters or persistence methods.
 * DEUVDsbd implements it, and its getDbpa returns DeuvDbpa where this interface declares
 * IDeuvDbpa, which Java allows as a covariant return.
 */
package com.dravodor.personnel.domain.deuv.deuvdsbd;

import com.dravodor.personnel.domain.deuv.deuvdbpa.IDeuvDbpa;
import java.util.Date;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;

/**
 * Read-only view of a DSBD record.
 */
public interface IDeuvDsbd {
	String getKennung();
	String getVerfahren();
	String getBbnrAbsender();
	String getBbnrEmpfaenger();
	String getVersionNr();
	String getDatumErstellung();
	String getBbnrBeschBetrieb();
	Date getDatumEreignis();
	String getBbnrAbrstelle();
	String getAbgabegrund();
	String getName1();
	String getName2();
	String getName3();
	String getPostleitzahl();
	String getOrt();
	String getStrasse();
	String getHausnummer();
	String getRechtsform();
	String getRechtsformergaenzung();
	String getKennzBeendigung();
	String getNameAP();
	String getTelefonAP();
	String getEmailAP();
	String getAzVerursacher();
	String getDatensatzId();
	String getKennzName();
	String getKennzAnschrift();
	String getKennzAP();
	String getProdId();
	String getModId();
	/**
	 * "J" or "N" depending on whether a DBPA block is present, as computed by hasMmpa in DEUVDsbd.
	 */
	String getMmAbwanschrift();
	String getMmTeilnahmepflicht();
	boolean hasMmpa();
	/**
	 * Null when the record has no DBPA block.
	 */
	IDeuvDbpa getDbpa();
	int getCurrentFileNumber();
	String getErrorMessage();
	AdviceStateEnum getAdviceState();
	boolean getTransmitted();
}
