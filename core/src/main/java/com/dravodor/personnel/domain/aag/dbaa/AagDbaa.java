/*
 * Holds the employer contact block: four String fields stored by reflection in dbaa_ columns, plus
 * a communication and a postal address that AagAccountPersistencyManager writes and rebuilds by
 * hand.
 */
package com.dravodor.personnel.domain.aag.dbaa;

import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;

/** DBAA: the contact of the employer for the refund. */
public class AagDbaa {
	private String mGeschlecht;
	private String mNabe1;
	private String mNabe2;
	private String mNabe3;
	/**
	 * Not a mapped type; it is saved to the dbaa_ telephone, fax, email and contact columns and
	 * rebuilt from them on load.
	 */
	private Communication mCommunicationAag;
	private PostalAddress mAdresse;

	public String getGeschlecht() { return mGeschlecht; }
	public void setGeschlecht(String v) { mGeschlecht = v; }
	public String getNabe1() { return mNabe1; }
	public void setNabe1(String v) { mNabe1 = v; }
	public String getNabe2() { return mNabe2; }
	public void setNabe2(String v) { mNabe2 = v; }
	public String getNabe3() { return mNabe3; }
	public void setNabe3(String v) { mNabe3 = v; }
	public Communication getCommunicationAag() { return mCommunicationAag; }
	public void setCommunicationAag(Communication v) { mCommunicationAag = v; }
	public PostalAddress getAdresse() { return mAdresse; }
	public void setAdresse(PostalAddress v) { mAdresse = v; }
}
