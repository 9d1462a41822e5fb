/*
 * Read-only view of a DSAK message. It covers the header fields (procedure, cancel mark, sender
 * and receiver company numbers, record ids, delivery reason), five has-flags for message parts,
 * and getters for the DBGD, DBKO, DBDL, DBWU and DBSL blocks. It also gives the valid-from date,
 * file number, error text and advice state.
 */
package com.dravodor.personnel.domain.deuv.dsak.dsak;

import com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdl;
import com.dravodor.personnel.domain.deuv.dsak.dbgd.IDsakDbgd;
import com.dravodor.personnel.domain.deuv.dsak.dbko.IDsakDbko;
import com.dravodor.personnel.domain.deuv.dsak.dbsl.IDsakDbsl;
import com.dravodor.personnel.domain.deuv.dsak.dbwu.IDsakDbwu;
import java.util.Date;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;

public interface IDeuvDsak {
	String getKennung();
	String getVerfahren();
	String getKennzStorno();
	String getBbnrAbsender();
	String getBbnrEmpfaenger();
	String getVersionsNr();
	String getDatumErstellung();
	String getProdId();
	String getModId();
	String getDatensatzId();
	String getDatensatzIdUrsprung();
	String getBbnrVerursacher();
	String getAzVerursacher();
	String getBbnrAbrechnungsstelle();
	/**
	 * An int here, while ReasonOfDeliveryStringMapper looks its texts up by string code.
	 */
	int getAbgabegrund();
	boolean hasMmGd();
	boolean hasMmKo();
	boolean hasMmDl();
	boolean hasMmWa();
	boolean hasMmSl();
	IDsakDbgd getDbgd();
	IDsakDbko getDbko();
	IDsakDbdl getDbdl();
	IDsakDbwu getDbwu();
	IDsakDbsl getDbsl();
	Date getGueltigAb();
	int getFileNumber();
	String getErrorMessage();
	AdviceStateEnum getAdviceState();
	String getCanceled();
}
