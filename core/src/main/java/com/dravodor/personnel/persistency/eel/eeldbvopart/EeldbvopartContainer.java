/*
 * Holds one row with six Date fields, two int fields and a String key, handled through
 * IEeldbvopartDao. The Dates are mutable, so a shared instance changed by one holder changes for
 * the other too.
 */
package com.dravodor.personnel.persistency.eel.eeldbvopart;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class EeldbvopartContainer extends PersistencyContainer {
	public String oideeldbvo;
	public Date beginnau;
	public Date endeau;
	public int kznachweis;
	public Date teilnachweisaubeginn;
	public Date teilnachweisauende;
	public int kzau;
	public Date teilanraubeginn;
	public Date teilanrauende;
}
