/*
 * Pairs an account in short form with four flags: representative, association, kore and anbu.
 */
package com.dravodor.accounting.personalaccount;


public class PersonalAccountAnonymizationStruct {

	public PersonalAccountShortStruct personalAccountShort;

	public boolean representative;

	public boolean association;

	public boolean kore;

	public boolean anbu;
}
