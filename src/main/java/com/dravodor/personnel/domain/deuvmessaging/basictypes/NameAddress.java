/*
 * Holds a postal name-and-address record as nine mutable string fields: up to three name lines,
 * postcode, town, street and house number, plus an optional post-office box and country code. The
 * shorter constructor leaves the two optional fields null. makeCopy builds a second instance from
 * the getters, so later setter calls on either object don't change the other.
 */
package com.dravodor.personnel.domain.deuvmessaging.basictypes;

/**
 * Name und Anschrift, optional mit Postfach und Länderkennzeichen
 */
public class NameAddress
{
   private String                   mName1;
   private String                   mName2;
   private String                   mName3;
   private String                   mPostleitzahl;
   private String                   mOrt;
   private String                   mStrasse;
   private String                   mHausnummer;
   private String                   mPostfach;
   private String                   mLaenderKennz;


   /**
    * Postfach and LaenderKennz are not set here and stay null. No argument is checked, so any
    * field may be null or empty.
    */
   public NameAddress(String name1, String name2, String name3, String postleitzahl, String ort, String strasse,
                      String hausnummer)
   {
      mName1 = name1;
      mName2 = name2;
      mName3 = name3;
      mPostleitzahl = postleitzahl;
      mOrt = ort;
      mStrasse = strasse;
      mHausnummer = hausnummer;
   }   // NameAddress()

   public NameAddress(String name1, String name2, String name3, String postleitzahl, String ort, String strasse,
                      String hausnummer, String postfach, String laenderKennz)
   {
      // Chaining fills the seven common fields first and then sets the two optional ones, so both
      // constructors assign the shared fields the same way.
      this(name1, name2, name3, postleitzahl, ort, strasse, hausnummer);
      mPostfach = postfach;
      mLaenderKennz = laenderKennz;
   }   // NameAddress()


   public String getName1()
   {
      return mName1;
   }   // getName1()


   public void setName1(String value)
   {
      mName1 = value;
   }   // setName1()


   public String getName2()
   {
      return mName2;
   }   // getName2()


   public void setName2(String value)
   {
      mName2 = value;
   }   // setName2()


   public String getName3()
   {
      return mName3;
   }   // getName3()


   public void setName3(String value)
   {
      mName3 = value;
   }   // setName3()


   public String getPostleitzahl()
   {
      return mPostleitzahl;
   }   // getPostleitzahl()


   public void setPostleitzahl(String value)
   {
      mPostleitzahl = value;
   }   // setPostleitzahl()


   public String getOrt()
   {
      return mOrt;
   }   // getOrt()


   public void setOrt(String value)
   {
      mOrt = value;
   }   // setOrt()


   public String getStrasse()
   {
      return mStrasse;
   }   // getStrasse()


   public void setStrasse(String value)
   {
      mStrasse = value;
   }   // setStrasse()


   public String getHausnummer()
   {
      return mHausnummer;
   }   // getHausnummer()


   public void setHausnummer(String value)
   {
      mHausnummer = value;
   }   // setHausnummer()


   public String getPostfach()
   {
      return mPostfach;
   }   // getPostfach()


   public void setPostfach(String value)
   {
      mPostfach = value;
   }   // setPostfach()


   public String getLaenderKennz()
   {
      return mLaenderKennz;
   }   // getLaenderKennz()


   public void setLaenderKennz(String value)
   {
      mLaenderKennz = value;
   }   // setLaenderKennz()


   public NameAddress makeCopy()
   {
      // Uses the nine-argument constructor so the optional fields are carried over too. The String
      // values themselves are shared, which is harmless because Java strings are immutable.
      return new NameAddress(getName1(), getName2(), getName3(), getPostleitzahl(), getOrt(),
                                   getStrasse(), getHausnummer(), getPostfach(), getLaenderKennz());
   }   // makeCopy()
}   // Class NameAddress
