/*
 * Holds one record of ten fields: the reference oiddeuvdsak, the Date dtga and eight Strings;
 * nothing here checks the iban field's format.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsakdbsl;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class DeuvdsakdbslContainer extends PersistencyContainer {
	public String oiddeuvdsak;
	public String kennung;
	public Date dtga;
	public String glaeubigerid;
	public String kontoinhaber;
	public String str;
	public String hausnr;
	public String plz;
	public String ort;
	public String iban;
}
