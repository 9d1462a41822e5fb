/*
 * Builds one text record each from AEinsDxa1, AEinsDxav, AEinsDxao and AEinsDxag objects. Each
 * record is built by appending their fields in a fixed order, each with a width, through the
 * DeuvBasicComponents helpers: append for text, appNum for numbers such as literal counts and
 * flags, and appDate for dates. All four public methods start with the same twelve header fields
 * and the same employee block, then go their own ways. getContentDxav and getContentDxag hand
 * their correspondence contact to the private app method. Nothing is stored between calls, so the
 * order of the calls inside each method alone defines the layout of the returned string.
 */
package com.dravodor.personnel.domain.aeins;

import com.dravodor.personnel.domain.aeins.abloesung.AEinsAbloesung;
import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.ausland.AEinsAusland;
import com.dravodor.personnel.domain.aeins.basictypes.Adresse;
import com.dravodor.personnel.domain.aeins.basictypes.Kommunikation;
import com.dravodor.personnel.domain.aeins.basictypes.Person;
import com.dravodor.personnel.domain.aeins.dxa1.AEinsDxa1;
import com.dravodor.personnel.domain.aeins.dxag.AEinsDxag;
import com.dravodor.personnel.domain.aeins.dxao.AEinsDxao;
import com.dravodor.personnel.domain.aeins.dxav.AEinsDxav;
import com.dravodor.personnel.domain.aeins.entsendung.AEinsEntsendung;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import com.dravodor.personnel.domain.aeins.stelleschiff.AEinsStelleschiff;
import com.dravodor.personnel.domain.deuv.DeuvBasicComponents;

/**
 * Has no fields, so the four builders share no state and each result depends only on the object
 * passed in.
 */
public final class AEinsComponents {

	/**
	 * Private constructor so that the class, which has only static methods, is never instantiated.
	 */
	private AEinsComponents() {}
	
	/**
	 * Writes a DXA1 object in this order: header, employee, first address, posting data, work
	 * places, ships, earlier postings, an optional replacement person, the employer and trailing
	 * answers. Every nested object read here (AEinsAn and its Person, AEinsFirma with its Adresse
	 * and Kommunikation) and every iterated array is dereferenced without a check. Only the
	 * AEinsAbloesung array is tested for null.
	 */
	public static String getContentDxa1 (AEinsDxa1 dxa1) {
		StringBuilder str = new StringBuilder();

		// Header widths 4, 6, 15, 15, 20, 7, 8, 32, 32, 20, 1 and 32 add up to 192. So if each
		// call writes exactly its width, the employee block starts at offset 192.
		DeuvBasicComponents.append(str, dxa1.getKennung(), 4);
		DeuvBasicComponents.appNum(str, dxa1.getVersionsnummer(), 6);
		DeuvBasicComponents.append(str, dxa1.getAbsendernummer(), 15);
		DeuvBasicComponents.append(str, dxa1.getEmpfaengernummer(), 15);
		DeuvBasicComponents.appNum(str, dxa1.getDatumErstellung(), 20);
		DeuvBasicComponents.append(str, dxa1.getProdid(), 7);
		DeuvBasicComponents.append(str, dxa1.getModid(), 8);
		DeuvBasicComponents.append(str, dxa1.getDatensatzid(), 32);
		DeuvBasicComponents.append(str, dxa1.getVorgangsid(), 32);
		DeuvBasicComponents.append(str, dxa1.getAktenzeichenverurs(), 20);
		DeuvBasicComponents.append(str, dxa1.getStornokennzeichen(), 1);
		DeuvBasicComponents.append(str, dxa1.getDatensatzidursprung(), 32);
		
		AEinsAn an = dxa1.getAEinsAn();
		Person p = an.getPerson();
		
		// Employee block of twelve fields totalling 211 widths: the name parts come from the
		// Person, and birth data and identifiers come from the AEinsAn itself.
		DeuvBasicComponents.append(str, p.getGeschlecht(), 1);
		DeuvBasicComponents.append(str, p.getVorname(), 30);
		DeuvBasicComponents.append(str, p.getName(), 30);
		DeuvBasicComponents.append(str, p.getVorsatz(), 20);
		DeuvBasicComponents.append(str, p.getNamenszusatz(), 20);
		DeuvBasicComponents.append(str, p.getTitel(), 20);
		DeuvBasicComponents.append(str, an.getGeburtsname(), 30);
		DeuvBasicComponents.appDate(str, an.getGeburtsdatum(), 8);
		DeuvBasicComponents.append(str, an.getGeburtsort(), 34);
		DeuvBasicComponents.append(str, an.getGeburtsland(), 3);
		DeuvBasicComponents.append(str, an.getVersicherungsnummer(), 12);
		DeuvBasicComponents.append(str, an.getStaatsangehoerigkeit(), 3);
		
		// The address count is the literal 1, not the array length. The loop below breaks after
		// its first pass, so at most one address follows. An empty array leaves the count with no
		// address fields after it, and a null array throws at length.
		DeuvBasicComponents.appNum(str, 1, 1); // anzahl anschriften
		AEinsAnschrift[] andschriften = dxa1.getAEinsAnschrift();
		for (int i = 0, max = andschriften.length; i < max; i++) {
			AEinsAnschrift andschrift = andschriften[i];
			Adresse adr = andschrift.getAdresse();
			
			// Type digit, then street, house number, addition, postcode and town (126 widths), the
			// country key and a 100-wide blank field.
			DeuvBasicComponents.appNum(str, andschrift.getAnschriftsart(), 1);
			DeuvBasicComponents.append(str, adr.getStrasse(), 33);
			DeuvBasicComponents.append(str, adr.getHausnr(), 9);
			DeuvBasicComponents.append(str, adr.getZusatz(), 40);
			DeuvBasicComponents.append(str, adr.getPlz(), 10);
			DeuvBasicComponents.append(str, adr.getOrt(), 34);
			
			DeuvBasicComponents.append(str, adr.getLaenderschluessel(), 3);
			DeuvBasicComponents.append(str, "", 100);

			// only the first address is written
			break;
		}
		
		DeuvBasicComponents.append(str, dxa1.getMitgliedsnummerabv(), 17);
		DeuvBasicComponents.append(str, dxa1.getStaatentsendung(), 3);
		DeuvBasicComponents.appDate(str, dxa1.getBeginnentsendung(), 8);
		DeuvBasicComponents.appDate(str, dxa1.getEndeentsendung(), 8);

		DeuvBasicComponents.appNum(str, dxa1.getTaetigkeitausland(), 5);
		
		// The work-place count comes from getAnzahlstelle and is written independently of the
		// array. Every array element is written in full whatever the count says, so the caller
		// must keep the two equal.
		DeuvBasicComponents.appNum(str, dxa1.getAnzahlstelle(), 2);

		// Each work place writes its name, five address fields and a 100-wide blank field, but no
		// country key, unlike the employee address.
		for (AEinsStelle einsatzsstelle : dxa1.getAEinsStelle()){
			
			Adresse adr = einsatzsstelle.getAdresse();
			
			DeuvBasicComponents.append(str, einsatzsstelle.getName(), 50);
			
			DeuvBasicComponents.append(str, adr.getStrasse(), 33);
			DeuvBasicComponents.append(str, adr.getHausnr(), 9);
			DeuvBasicComponents.append(str, adr.getZusatz(), 40);
			DeuvBasicComponents.append(str, adr.getPlz(), 10);
			DeuvBasicComponents.append(str, adr.getOrt(), 34);

			DeuvBasicComponents.append(str, "", 100);
		}
		
			// Single-digit ship count from the getter, then every array element with its 50-wide
			// name and 10-wide getImonummer value, again regardless of the count.
			DeuvBasicComponents.appNum(str, dxa1.getAnzahlStelleschiff(), 1);

			for (AEinsStelleschiff schiff : dxa1.getAEinsStelleschiff()){
				DeuvBasicComponents.append(str, schiff.getName(), 50);
				DeuvBasicComponents.append(str, schiff.getImonummer(), 10);
		}
			
			
		// Earlier-posting answer, then the posting count and one begin/end date pair per array
		// element.
		DeuvBasicComponents.append(str, dxa1.getBisherigerEinsatz(), 1);
		DeuvBasicComponents.appNum(str, dxa1.getAnzahlentsendung(), 1);

		for (AEinsEntsendung entsendung : dxa1.getAEinsEntsendung()){
			DeuvBasicComponents.appDate(str, entsendung.getBeginn(), 8);
			DeuvBasicComponents.appDate(str, entsendung.getEnde(), 8);
		}
			
		DeuvBasicComponents.append(str, dxa1.getAnUeberlassung(), 1);

		
		// The replacement block is written only when the array has at least one element. A J flag
		// precedes the first element's data, and later elements are ignored. A null or empty array
		// writes only the N flag, leaving out 121 person widths, 40 date widths, one reason digit
		// and 100 blank, 262 in all.
		if (dxa1.getAEinsAbloesung() != null && dxa1.getAEinsAbloesung().length > 0){
			DeuvBasicComponents.append(str, "J", 1);
			AEinsAbloesung abloesung = dxa1.getAEinsAbloesung()[0];
			
			// Reassigns the local p, which from here on refers to the replacement person rather
			// than the employee.
			p = abloesung.getPerson();
			DeuvBasicComponents.append(str, p.getGeschlecht(), 1);
			DeuvBasicComponents.append(str, p.getVorname(), 30);
			DeuvBasicComponents.append(str, p.getName(), 30);
			DeuvBasicComponents.append(str, p.getVorsatz(), 20);
			DeuvBasicComponents.append(str, p.getNamenszusatz(), 20);
			DeuvBasicComponents.append(str, p.getTitel(), 20);

			DeuvBasicComponents.appDate(str, abloesung.getGeburtsdatum(), 8);
			DeuvBasicComponents.appDate(str, abloesung.getGeplanterbeginn(), 8);
			DeuvBasicComponents.appDate(str, abloesung.getGeplanterbeginn(), 8);
			DeuvBasicComponents.appDate(str, abloesung.getTatsachenbeginn(), 8);
			DeuvBasicComponents.appDate(str, abloesung.getTatsachenende(), 8);
			
			DeuvBasicComponents.appNum(str, abloesung.getAbloesungsgrund(), 1);
			
			DeuvBasicComponents.append(str, "", 100);
			
		}else{
			DeuvBasicComponents.append(str, "N", 1);
		}
			
		
		// Five-wide activity value, then six one-character answers taken straight from the
		// getters.
		DeuvBasicComponents.appNum(str, dxa1.getTaetigkeitdeutsch(), 5);
		
		DeuvBasicComponents.append(str, dxa1.getZahlungsvdavor(), 1);
		DeuvBasicComponents.append(str, dxa1.getEntgeltanspruchag(), 1);
		DeuvBasicComponents.append(str, dxa1.getAnwerbungan(), 1);
		DeuvBasicComponents.append(str, dxa1.getEntscheidungarbver(), 1);
		DeuvBasicComponents.append(str, dxa1.getEntlassung(), 1);
		DeuvBasicComponents.append(str, dxa1.getEntscheidungaufg(), 1);
		
		
		// Employer block: name and address take 179 widths, followed by phone 20, a 20-wide blank,
		// email 70, the legal-form digit and a 15-wide number.
		AEinsFirma firma = dxa1.getAEinsFirma();
		Adresse firmAddr = firma.getAdresse();
		Kommunikation kommu = firma.getKommunikation();
		

		DeuvBasicComponents.append(str, firma.getName(), 50);
		DeuvBasicComponents.append(str, firmAddr.getStrasse(), 33);
		DeuvBasicComponents.append(str, firmAddr.getHausnr(), 9);
		DeuvBasicComponents.append(str, firmAddr.getZusatz(), 40);
		DeuvBasicComponents.append(str, firmAddr.getPlz(), 10);
		DeuvBasicComponents.append(str, firmAddr.getOrt(), 34);

		DeuvBasicComponents.append(str, firmAddr.getLaenderschluessel(), 3);
		DeuvBasicComponents.append(str, kommu.getTelefonnummer(), 20);
		DeuvBasicComponents.append(str, "", 20);
		DeuvBasicComponents.append(str, kommu.getEmail(), 70);

		DeuvBasicComponents.appNum(str, firma.getRechtsform(), 1);
		DeuvBasicComponents.append(str, firma.getBetriebsnummervu(), 15);

		// Constant 0 digit; no input value reaches this field.
		DeuvBasicComponents.appNum(str, 0, 1);

		DeuvBasicComponents.append(str, dxa1.getNennenswerttaetig(), 1);
		
		DeuvBasicComponents.append(str, dxa1.getWeiterespersonal(), 1);
		
		DeuvBasicComponents.appNum(str, dxa1.getWirtschaftssektor(), 2);
		
		// Constant J followed by four blank one-character fields, none of them taken from the
		// input.
		DeuvBasicComponents.append(str, "J", 1);
		
		DeuvBasicComponents.append(str, "", 1);
		DeuvBasicComponents.append(str, "", 1);
		DeuvBasicComponents.append(str, "", 1);
		DeuvBasicComponents.append(str, "", 1);

		DeuvBasicComponents.append(str, dxa1.getGeringfuegigebeschaeftigung(), 1);

		// Closing 499-wide blank field after the last data value.
		DeuvBasicComponents.append(str, "", 499);

		return str.toString();
	}
	
	/**
	 * Writes a DXAV object with the same header, employee and first-address blocks as DXA1. It
	 * then writes the employer, the correspondence kind with its contact, answers and dates, two
	 * 1000-wide free texts, foreign employments and work places. The firm's Kommunikation is read
	 * only near the end.
	 */
	public static String getContentDxav(AEinsDxav dxav) {
		StringBuilder str = new StringBuilder();
		
		DeuvBasicComponents.append(str, dxav.getKennung(), 4);
		DeuvBasicComponents.appNum(str, dxav.getVersionsnummer(), 6);
		DeuvBasicComponents.append(str, dxav.getAbsendernummer(), 15);
		DeuvBasicComponents.append(str, dxav.getEmpfaengernummer(), 15);
		DeuvBasicComponents.appNum(str, dxav.getDatumerstellung(), 20);
		DeuvBasicComponents.append(str, dxav.getProdid(), 7);
		DeuvBasicComponents.append(str, dxav.getModid(), 8);
		DeuvBasicComponents.append(str, dxav.getDatensatzid(), 32);
		DeuvBasicComponents.append(str, dxav.getVorgangsid(), 32);
		DeuvBasicComponents.append(str, dxav.getAktenzeichenverurs(), 20);
		DeuvBasicComponents.append(str, dxav.getStornokennzeichen(), 1);
		DeuvBasicComponents.append(str, dxav.getDatensatzidursprung(), 32);
		
		// Same employee block as in getContentDxa1, 211 widths.
		AEinsAn an = dxav.getAEinsAn();
		Person p = an.getPerson();
		
		DeuvBasicComponents.append(str, p.getGeschlecht(), 1);
		DeuvBasicComponents.append(str, p.getVorname(), 30);
		DeuvBasicComponents.append(str, p.getName(), 30);
		DeuvBasicComponents.append(str, p.getVorsatz(), 20);
		DeuvBasicComponents.append(str, p.getNamenszusatz(), 20);
		DeuvBasicComponents.append(str, p.getTitel(), 20);
		DeuvBasicComponents.append(str, an.getGeburtsname(), 30);
		DeuvBasicComponents.appDate(str, an.getGeburtsdatum(), 8);
		DeuvBasicComponents.append(str, an.getGeburtsort(), 34);
		DeuvBasicComponents.append(str, an.getGeburtsland(), 3);
		DeuvBasicComponents.append(str, an.getVersicherungsnummer(), 12);
		DeuvBasicComponents.append(str, an.getStaatsangehoerigkeit(), 3);
		
		// Same fixed count of 1 and single-address loop as in getContentDxa1.
		DeuvBasicComponents.appNum(str, 1, 1); // anzahl anschriften
		AEinsAnschrift[] andschriften = dxav.getAEinsAnschrift();
		for (int i = 0, max = andschriften.length; i < max; i++) {
			AEinsAnschrift andschrift = andschriften[i];
			Adresse adr = andschrift.getAdresse();
			
			DeuvBasicComponents.appNum(str, andschrift.getAnschriftsart(), 1);
			DeuvBasicComponents.append(str, adr.getStrasse(), 33);
			DeuvBasicComponents.append(str, adr.getHausnr(), 9);
			DeuvBasicComponents.append(str, adr.getZusatz(), 40);
			DeuvBasicComponents.append(str, adr.getPlz(), 10);
			DeuvBasicComponents.append(str, adr.getOrt(), 34);
			
			DeuvBasicComponents.append(str, adr.getLaenderschluessel(), 3);
			DeuvBasicComponents.append(str, "", 100);

			// only the first address is written
			break;
		}
		
		// No phone or email follows the firm's address here. Both are written near the end of the
		// record from the same Kommunikation.
		AEinsFirma firma = dxav.getAEinsFirma();
		Adresse firmAddr = firma.getAdresse();
		
		DeuvBasicComponents.append(str, firma.getName(), 50);
		DeuvBasicComponents.append(str, firmAddr.getStrasse(), 33);
		DeuvBasicComponents.append(str, firmAddr.getHausnr(), 9);
		DeuvBasicComponents.append(str, firmAddr.getZusatz(), 40);
		DeuvBasicComponents.append(str, firmAddr.getPlz(), 10);
		DeuvBasicComponents.append(str, firmAddr.getOrt(), 34);

		DeuvBasicComponents.append(str, firmAddr.getLaenderschluessel(), 3);
		
		DeuvBasicComponents.appNum(str, firma.getRechtsform(), 1);
		DeuvBasicComponents.append(str, firma.getBetriebsnummervu(), 15);
		
		// The correspondence kind is written as one digit and then decides which contact, if any,
		// app serializes below.
		int art = dxav.getArtschriftwechsel();
		DeuvBasicComponents.appNum(str, art, 1);
		
		AEinsKontaktSW ag = null;
		AEinsKontaktSW bevollm = null;
		
		// Picks contacts by kind: 1 fills ag, 2 fills bevollm, and any other kind is skipped. If
		// several contacts share a kind, the last one in the array wins. An empty array leaves
		// both null, which sends app into its null branch.
		for (AEinsKontaktSW ks : dxav.getAEinsKontaktSW()) {
			switch (ks.getKontaktswart()) {
			case 1: ag = ks; break;
			case 2: bevollm = ks; break;
			}
		}

		// Kind 1 writes ag without a name, and kind 2 writes bevollm with its 50-wide name. Any
		// other kind matches no case and writes nothing here. Example: art 2 with a kind-2 contact
		// present adds 424 widths through app; art 2 without one adds 185.
		switch (art) {
		case 1: app(str, ag, false); break;
		case 2: app(str, bevollm, true); break;
		}
		
		DeuvBasicComponents.append(str, dxav.getNennenswerttaetig(), 1);
		DeuvBasicComponents.append(str, dxav.getWeiterespersonal(), 1);

		
		// Activity value in five digits, five one-character answers, then three dates.
		DeuvBasicComponents.appNum(str, dxav.getTaetigkeiteutsch(), 5);
		DeuvBasicComponents.append(str, dxav.getRechtsvorschrift(), 1);
		DeuvBasicComponents.append(str, dxav.getAussagearbvertrag(), 1);
		DeuvBasicComponents.append(str, dxav.getBerichtspflichten(), 1);
		DeuvBasicComponents.append(str, dxav.getFortfuehrungbav(), 1);
		DeuvBasicComponents.append(str, dxav.getEinsatzgleichbesch(), 1);
		
		DeuvBasicComponents.appDate(str, dxav.getEndebesch(), 8);
		DeuvBasicComponents.appDate(str, dxav.getBeginnantrag(), 8);
		DeuvBasicComponents.appDate(str, dxav.getEndeantrag(), 8);
		
		DeuvBasicComponents.appNum(str, dxav.getTaetigkeitausland(), 5);
		
		DeuvBasicComponents.append(str, dxav.getAbloesung(), 1);
		DeuvBasicComponents.append(str, dxav.getGesamtdauer(), 1);
		
		// Two free-text fields of 1000 widths each, written whatever the length of the text.
		DeuvBasicComponents.append(str, dxav.getBegruendung(), 1000);
		DeuvBasicComponents.append(str, dxav.getBegruendungbesonders(), 1000);
		
		// Single-digit count of foreign employments, then every element with two dates, a
		// one-character value, place name 50, town 34, country 3 and 100 blank.
		DeuvBasicComponents.appNum(str, dxav.getAnzauslandbesch(), 1);
		for (AEinsAusland auslandBesch : dxav.getAEinsAusland()) {
			DeuvBasicComponents.appDate(str, auslandBesch.getBeginneinsatz(), 8);
			DeuvBasicComponents.appDate(str, auslandBesch.getEndeeinsatz(), 8);
			DeuvBasicComponents.append(str, auslandBesch.getRechtsvorschrift(), 1);
			DeuvBasicComponents.append(str, auslandBesch.getNamestelle(), 50);
			DeuvBasicComponents.append(str, auslandBesch.getOrtstelle(), 34);
			DeuvBasicComponents.append(str, auslandBesch.getLandstelle(), 3);
			DeuvBasicComponents.append(str, "", 100);
		}
		
		

		// Two-digit work-place count from the getter. Each place here includes its country key,
		// unlike the DXA1 work places.
		DeuvBasicComponents.appNum(str, dxav.getAnzeinsatzorte(), 2);
		for (AEinsStelle einsatzort : dxav.getEinsatzort()) {
			Adresse adr = einsatzort.getAdresse();
			
			DeuvBasicComponents.append(str, einsatzort.getName(), 50);
			DeuvBasicComponents.append(str, adr.getStrasse(), 33);
			DeuvBasicComponents.append(str, adr.getHausnr(), 9);
			DeuvBasicComponents.append(str, adr.getZusatz(), 40);
			DeuvBasicComponents.append(str, adr.getPlz(), 10);
			DeuvBasicComponents.append(str, adr.getOrt(), 34);
			DeuvBasicComponents.append(str, adr.getLaenderschluessel(), 3);
			
			DeuvBasicComponents.append(str, "", 100);
		}
		
		DeuvBasicComponents.append(str, dxav.getBeschverbunden(), 1);
		
		DeuvBasicComponents.append(str, dxav.getBetriebsnummer(), 15);
		
		DeuvBasicComponents.append(str, dxav.getAntragspflicht(), 1);
		
		// Constant J; two fields later come two blank one-character fields that carry no input.
		DeuvBasicComponents.append(str, "J", 1);
		
		DeuvBasicComponents.append(str, dxav.getErfuellungmeldepfl(), 1);
		
		DeuvBasicComponents.append(str, "", 1);
		DeuvBasicComponents.append(str, "", 1);
		
		DeuvBasicComponents.append(str, dxav.getErklaerungan(), 1);
		
		// Two-digit cancellation reason, then the firm's phone and email. getKommunikation must be
		// non-null even though nothing earlier in this method read it.
		DeuvBasicComponents.appNum(str, dxav.getStornogrund(), 2);
		DeuvBasicComponents.append(str, firma.getKommunikation().getTelefonnummer(), 20);
		DeuvBasicComponents.append(str, firma.getKommunikation().getEmail(), 70);
		DeuvBasicComponents.append(str, dxav.getMehrerestaaten(), 1);
		
		// Closing 407-wide blank field.
		DeuvBasicComponents.append(str, "", 407);
		return str.toString();
	}
	
	
	/**
	 * Writes a DXAO object: header, employee and first address as in the other records, then the
	 * posting period, work places with an optional fixed-site block, a branch chosen by
	 * getBeamter, and the employer.
	 */
	public static String getContentDxao(AEinsDxao dxao) {
		StringBuilder sb = new StringBuilder();
		
		DeuvBasicComponents.append(sb, dxao.getKennung(), 4);
		DeuvBasicComponents.appNum(sb, dxao.getVersionsnummer(), 6);
		DeuvBasicComponents.append(sb, dxao.getAbsendernummer(), 15);
		DeuvBasicComponents.append(sb, dxao.getEmpfaengernummer(), 15);
		DeuvBasicComponents.appNum(sb, dxao.getDatumerstellung(), 20);
		DeuvBasicComponents.append(sb, dxao.getProdid(), 7);
		DeuvBasicComponents.append(sb, dxao.getModid(), 8);
		DeuvBasicComponents.append(sb, dxao.getDatensatzid(), 32);
		DeuvBasicComponents.append(sb, dxao.getVorgangsid(), 32);
		DeuvBasicComponents.append(sb, dxao.getAktenzeichenverurs(), 20);
		DeuvBasicComponents.append(sb, dxao.getStornokennzeichen(), 1);
		DeuvBasicComponents.append(sb, dxao.getDatensatzidursprung(), 32);
		
		AEinsAn an = dxao.getAEinsAn();
		Person p = an.getPerson();
		
		DeuvBasicComponents.append(sb, p.getGeschlecht(), 1);
		DeuvBasicComponents.append(sb, p.getVorname(), 30);
		DeuvBasicComponents.append(sb, p.getName(), 30);
		DeuvBasicComponents.append(sb, p.getVorsatz(), 20);
		DeuvBasicComponents.append(sb, p.getNamenszusatz(), 20);
		DeuvBasicComponents.append(sb, p.getTitel(), 20);
		DeuvBasicComponents.append(sb, an.getGeburtsname(), 30);
		DeuvBasicComponents.appDate(sb, an.getGeburtsdatum(), 8);
		DeuvBasicComponents.append(sb, an.getGeburtsort(), 34);
		DeuvBasicComponents.append(sb, an.getGeburtsland(), 3);
		DeuvBasicComponents.append(sb, an.getVersicherungsnummer(), 12);
		DeuvBasicComponents.append(sb, an.getStaatsangehoerigkeit(), 3);
		
		DeuvBasicComponents.appNum(sb, 1, 1); // anzahl anschriften
		AEinsAnschrift[] andschriften = dxao.getAEinsAnschrift();
		for (int i = 0, max = andschriften.length; i < max; i++) {
			AEinsAnschrift andschrift = andschriften[i];
			Adresse adr = andschrift.getAdresse();
			
			DeuvBasicComponents.appNum(sb, andschrift.getAnschriftsart(), 1);
			DeuvBasicComponents.append(sb, adr.getStrasse(), 33);
			DeuvBasicComponents.append(sb, adr.getHausnr(), 9);
			DeuvBasicComponents.append(sb, adr.getZusatz(), 40);
			DeuvBasicComponents.append(sb, adr.getPlz(), 10);
			DeuvBasicComponents.append(sb, adr.getOrt(), 34);
			
			DeuvBasicComponents.append(sb, adr.getLaenderschluessel(), 3);
			DeuvBasicComponents.append(sb, "", 100);

			// only the first address is written
			break;
		}
		
		// Member number 17, posting begin and end dates and one answer. Unlike DXA1, no
		// country-of-posting or activity field sits between them.
		DeuvBasicComponents.append(sb, dxao.getMitgliedsnummerabv(), 17);
		DeuvBasicComponents.appDate(sb, dxao.getBeginnentsendung(), 8);
		DeuvBasicComponents.appDate(sb, dxao.getEndeentsendung(), 8);
		DeuvBasicComponents.append(sb, dxao.getWeiteretaetigkeit(), 1);
		
		// Einsatzstellen
		DeuvBasicComponents.appNum(sb, dxao.getAnzahlstelle(), 2);
		// Each work place always writes its 3-wide country key. A fixed site then adds digit 1,
		// name, address without country key and 100 blank, 280 widths in all. A non-fixed site
		// writes only digit 0, 4 widths in all.
		for (AEinsStelle einsatzstelle : dxao.getAEinsStelle()) {
			Adresse adr = einsatzstelle.getAdresse();
			DeuvBasicComponents.append(sb, adr.getLaenderschluessel(), 3);
			if (einsatzstelle.getFesteeinsatzstelle()) {
				DeuvBasicComponents.appNum(sb, 1, 1);
				DeuvBasicComponents.append(sb, einsatzstelle.getName(), 50);
				DeuvBasicComponents.append(sb, adr.getStrasse(), 33);
				DeuvBasicComponents.append(sb, adr.getHausnr(), 9);
				DeuvBasicComponents.append(sb, adr.getZusatz(), 40);
				DeuvBasicComponents.append(sb, adr.getPlz(), 10);
				DeuvBasicComponents.append(sb, adr.getOrt(), 34);
				DeuvBasicComponents.append(sb, "", 100);
			} else {
				DeuvBasicComponents.appNum(sb, 0, 1);
			}
		}

		// getBeamter is tested twice. For true, the first branch writes 1, an answer, the leave
		// choice and a blank, and the second adds another blank: 5 widths. For false, the first
		// writes 2 and an answer, and the second adds getGeltung: 3 widths.
		if (dxao.getBeamter()) {
			DeuvBasicComponents.appNum(sb, 1, 1);
			DeuvBasicComponents.append(sb, dxao.getAktivesbeamtenverh(), 1);
			DeuvBasicComponents.appNum(sb, dxao.getBeurlaubungauswahl(), 1);
			DeuvBasicComponents.append(sb, "", 1);
		} else {
			DeuvBasicComponents.appNum(sb, 2, 1);
			DeuvBasicComponents.append(sb, dxao.getAktivesoevverh(), 1);
		}
		
		if (dxao.getBeamter()) {
			DeuvBasicComponents.append(sb, "", 1);
		} else {
			DeuvBasicComponents.append(sb, dxao.getGeltung(), 1);
		}
		
		
		// Employer name and full address, phone, a 20-wide blank, email and the 15-wide number. No
		// legal-form digit is written in this record.
		AEinsFirma firma = dxao.getAEinsFirma();
		Adresse firmAddr = firma.getAdresse();
		
		DeuvBasicComponents.append(sb, firma.getName(), 50);
		DeuvBasicComponents.append(sb, firmAddr.getStrasse(), 33);
		DeuvBasicComponents.append(sb, firmAddr.getHausnr(), 9);
		DeuvBasicComponents.append(sb, firmAddr.getZusatz(), 40);
		DeuvBasicComponents.append(sb, firmAddr.getPlz(), 10);
		DeuvBasicComponents.append(sb, firmAddr.getOrt(), 34);
		DeuvBasicComponents.append(sb, firmAddr.getLaenderschluessel(), 3);
		
		Kommunikation kommu = firma.getKommunikation();
		DeuvBasicComponents.append(sb, kommu.getTelefonnummer(), 20);
		DeuvBasicComponents.append(sb, "", 20);
		DeuvBasicComponents.append(sb, kommu.getEmail(), 70);
		DeuvBasicComponents.append(sb, firma.getBetriebsnummervu(), 15);
		
		// Constant 0 digit, then the consent answer and a closing 500-wide blank field.
		DeuvBasicComponents.appNum(sb, 0, 1);
		DeuvBasicComponents.append(sb, dxao.getAngabeneinverstanden(), 1);
		DeuvBasicComponents.append(sb, "", 500);
		
		return sb.toString();
	}

	/**
	 * Writes a DXAG object: header and employee as elsewhere, a bare first address, the insurance
	 * choice, employer, correspondence contact and legal form. Posting data, domestic and foreign
	 * work places and closing contact data follow.
	 */
	public static String getContentDxag(AEinsDxag dxag) {
		StringBuilder sb = new StringBuilder();

		DeuvBasicComponents.append(sb, dxag.getKennung(), 4);
		DeuvBasicComponents.appNum(sb, dxag.getVersionsnummer(), 6);
		DeuvBasicComponents.append(sb, dxag.getAbsendernummer(), 15);
		DeuvBasicComponents.append(sb, dxag.getEmpfaengernummer(), 15);
		DeuvBasicComponents.appNum(sb, dxag.getDatumerstellung(), 20);
		DeuvBasicComponents.append(sb, dxag.getProdid(), 7);
		DeuvBasicComponents.append(sb, dxag.getModid(), 8);
		DeuvBasicComponents.append(sb, dxag.getDatensatzid(), 32);
		DeuvBasicComponents.append(sb, dxag.getVorgangsid(), 32);
		DeuvBasicComponents.append(sb, dxag.getAktenzeichenverurs(), 20);
		DeuvBasicComponents.append(sb, dxag.getStornokennzeichen(), 1);
		DeuvBasicComponents.append(sb, dxag.getDatensatzidursprung(), 32);
		
		AEinsAn an = dxag.getAEinsAn();
		Person p = an.getPerson();
		
		DeuvBasicComponents.append(sb, p.getGeschlecht(), 1);
		DeuvBasicComponents.append(sb, p.getVorname(), 30);
		DeuvBasicComponents.append(sb, p.getName(), 30);
		DeuvBasicComponents.append(sb, p.getVorsatz(), 20);
		DeuvBasicComponents.append(sb, p.getNamenszusatz(), 20);
		DeuvBasicComponents.append(sb, p.getTitel(), 20);
		DeuvBasicComponents.append(sb, an.getGeburtsname(), 30);
		DeuvBasicComponents.appDate(sb, an.getGeburtsdatum(), 8);
		DeuvBasicComponents.append(sb, an.getGeburtsort(), 34);
		DeuvBasicComponents.append(sb, an.getGeburtsland(), 3);
		DeuvBasicComponents.append(sb, an.getVersicherungsnummer(), 12);
		DeuvBasicComponents.append(sb, an.getStaatsangehoerigkeit(), 3);
		
		// No count precedes this loop and no type digit appears inside it. Only street through
		// country key of the first address, 129 widths, are written, and nothing at all for an
		// empty array.
		AEinsAnschrift[] andschriften = dxag.getAEinsAnschrift();
		for (int i = 0, max = andschriften.length; i < max; i++) {
			AEinsAnschrift andschrift = andschriften[i];
			Adresse adr = andschrift.getAdresse();
			
			DeuvBasicComponents.append(sb, adr.getStrasse(), 33);
			DeuvBasicComponents.append(sb, adr.getHausnr(), 9);
			DeuvBasicComponents.append(sb, adr.getZusatz(), 40);
			DeuvBasicComponents.append(sb, adr.getPlz(), 10);
			DeuvBasicComponents.append(sb, adr.getOrt(), 34);
			DeuvBasicComponents.append(sb, adr.getLaenderschluessel(), 3);

			// only the first address is written
			break;
		}
		
		// Constant 0 digit written before the insurance block.
		DeuvBasicComponents.appNum(sb, 0, 1);
		
		// die krankenversicherung in deutschland
		switch(dxag.getArtsv()) {
		// getArtsv 0 writes digit 1 and getBetriebsnummerkkgkv. Values 1 and 2 both write digit 2
		// with getBetriebsnummerkkpkv, the fund name and member number (1 + 15 + 50 + 17 = 83
		// widths). Any other value writes nothing at this place.
		case 0:
			DeuvBasicComponents.appNum(sb, 1, 1);
			DeuvBasicComponents.append(sb, dxag.getBetriebsnummerkkgkv(), 15);
			break;
		case 1:
			DeuvBasicComponents.appNum(sb, 2, 1);
			DeuvBasicComponents.append(sb, dxag.getBetriebsnummerkkpkv(), 15);
			DeuvBasicComponents.append(sb, dxag.getNameversorgungswerk(), 50);
			DeuvBasicComponents.append(sb, dxag.getMitgliedsnummerversorgungswerk(), 17);
			break;
		case 2:
			DeuvBasicComponents.appNum(sb, 2, 1);
			DeuvBasicComponents.append(sb, dxag.getBetriebsnummerkkpkv(), 15);
			DeuvBasicComponents.append(sb, dxag.getNameversorgungswerk(), 50);
			DeuvBasicComponents.append(sb, dxag.getMitgliedsnummerversorgungswerk(), 17);
			break;
		}
		
		
		// Employer name, full address and 15-wide number. The legal form comes only after the
		// contact block, and phone and email only at the very end.
		AEinsFirma firma = dxag.getAEinsFirma();
		Adresse firmaAdr = firma.getAdresse();
		DeuvBasicComponents.append(sb, firma.getName(), 50);
		DeuvBasicComponents.append(sb, firmaAdr.getStrasse(), 33);
		DeuvBasicComponents.append(sb, firmaAdr.getHausnr(), 9);
		DeuvBasicComponents.append(sb, firmaAdr.getZusatz(), 40);
		DeuvBasicComponents.append(sb, firmaAdr.getPlz(), 10);
		DeuvBasicComponents.append(sb, firmaAdr.getOrt(), 34);
		DeuvBasicComponents.append(sb, firmaAdr.getLaenderschluessel(), 3);
		DeuvBasicComponents.append(sb, firma.getBetriebsnummervu(), 15);
		
		// Same kind digit, contact selection and app dispatch as in getContentDxav: other kinds
		// are ignored, the last duplicate wins, and an unknown art writes nothing.
		int art = dxag.getArtschriftwechsel();
		DeuvBasicComponents.appNum(sb, art, 1);
		
		AEinsKontaktSW ag = null;
		AEinsKontaktSW bevollm = null;
		
		for (AEinsKontaktSW ks : dxag.getAEinsKontaktSW()) {
			switch (ks.getKontaktswart()) {
			case 1: ag = ks; break;
			case 2: bevollm = ks; break;
			}
		}

		switch (art) {
		case 1: app(sb, ag, false); break;
		case 2: app(sb, bevollm, true); break;
		}
		
		// The legal-form digit comes after the contact block here, whereas DXA1 and DXAV place it
		// right after the firm's address.
		DeuvBasicComponents.appNum(sb, dxag.getAEinsFirma().getRechtsform(), 1);
		



		// One answer, posting begin and end dates and a further answer before the domestic work
		// places.
		DeuvBasicComponents.append(sb, dxag.getWeiteretaetigkeit(), 1);
		DeuvBasicComponents.appDate(sb, dxag.getBeginnentsendung(), 8);
		DeuvBasicComponents.appDate(sb, dxag.getEndeentsendung(), 8);
		DeuvBasicComponents.append(sb, dxag.getTaetigkeitauchdeutsch(), 1);

		// Domestic work places: single-digit count, then each element with name, address without
		// country key and 100 blank.
		DeuvBasicComponents.appNum(sb, dxag.getAnzahlstelledeutsch(), 1);
		for (AEinsStelle einsatzort : dxag.getAEinsStelledeutsch()) {
			Adresse adr = einsatzort.getAdresse();
			
			DeuvBasicComponents.append(sb, einsatzort.getName(), 50);
			DeuvBasicComponents.append(sb, adr.getStrasse(), 33);
			DeuvBasicComponents.append(sb, adr.getHausnr(), 9);
			DeuvBasicComponents.append(sb, adr.getZusatz(), 40);
			DeuvBasicComponents.append(sb, adr.getPlz(), 10);
			DeuvBasicComponents.append(sb, adr.getOrt(), 34);
			DeuvBasicComponents.append(sb, "", 100);
		}
		
		// Two-digit count, then the foreign work places in the same country-key-first layout as in
		// getContentDxao.
		DeuvBasicComponents.appNum(sb, dxag.getAnzahlstelle(), 2);
		// Einsatzstellen
		for (AEinsStelle einsatzstelle : dxag.getAEinsStelle()) {
			Adresse adr = einsatzstelle.getAdresse();
			DeuvBasicComponents.append(sb, adr.getLaenderschluessel(), 3);
			if (einsatzstelle.getFesteeinsatzstelle()) {
				DeuvBasicComponents.appNum(sb, 1, 1);
				DeuvBasicComponents.append(sb, einsatzstelle.getName(), 50);
				DeuvBasicComponents.append(sb, adr.getStrasse(), 33);
				DeuvBasicComponents.append(sb, adr.getHausnr(), 9);
				DeuvBasicComponents.append(sb, adr.getZusatz(), 40);
				DeuvBasicComponents.append(sb, adr.getPlz(), 10);
				DeuvBasicComponents.append(sb, adr.getOrt(), 34);
				DeuvBasicComponents.append(sb, "", 100);
			} else {
				DeuvBasicComponents.appNum(sb, 0, 1);
			}
		}
		
		// Closing fields: consent, cancellation reason, firm phone and email, sector and one
		// answer, then a 405-wide blank field.
		DeuvBasicComponents.append(sb, dxag.getAngabeneinverstanden(), 1);
		DeuvBasicComponents.appNum(sb, dxag.getStornogrund(), 2);
		DeuvBasicComponents.append(sb, firma.getKommunikation().getTelefonnummer(), 20);
		DeuvBasicComponents.append(sb, firma.getKommunikation().getEmail(), 70);
		DeuvBasicComponents.append(sb, dxag.getWirtschaftssektor(), 2);
		DeuvBasicComponents.append(sb, dxag.getGeringfuegigebeschaeftigung(), 1);

		DeuvBasicComponents.append(sb, "", 405);

		return sb.toString();
	}
	
	/**
	 * Writes one correspondence contact; b adds a 50-wide name slot and is passed as true only for
	 * kind 2. A present contact, whose Adresse and Kommunikation must be non-null, writes 0, digit
	 * 1, its address (129), file reference 32, digit 1, phone, 20 blank, email and 100 blank: 374
	 * widths without the name. A null contact keeps the leading 0, the name slot and the 32 and
	 * 100 blank slots, but writes 0 in both flags and drops the address and communication fields:
	 * 135 widths.
	 */
	private static void app(StringBuilder s, AEinsKontaktSW schrift, boolean b) {
		if (schrift != null) {
			DeuvBasicComponents.appNum(s, 0, 1);
			if (b)
				DeuvBasicComponents.append(s, schrift.getName(), 50);
			DeuvBasicComponents.appNum(s, 1, 1);
			DeuvBasicComponents.append(s, schrift.getAdresse().getStrasse(), 33);
			DeuvBasicComponents.append(s, schrift.getAdresse().getHausnr(), 9);
			DeuvBasicComponents.append(s, schrift.getAdresse().getZusatz(), 40);
			DeuvBasicComponents.append(s, schrift.getAdresse().getPlz(), 10);
			DeuvBasicComponents.append(s, schrift.getAdresse().getOrt(), 34);
			DeuvBasicComponents.append(s, schrift.getAdresse().getLaenderschluessel(), 3);
			DeuvBasicComponents.append(s, schrift.getAktenzeichen(), 32);
			DeuvBasicComponents.appNum(s, 1, 1);
			DeuvBasicComponents.append(s, schrift.getKommunikation().getTelefonnummer(), 20);
			DeuvBasicComponents.append(s, "", 20);
			DeuvBasicComponents.append(s, schrift.getKommunikation().getEmail(), 70);
			DeuvBasicComponents.append(s, "", 100);
			
		} else {
			DeuvBasicComponents.appNum(s, 0, 1);
			if (b)
				DeuvBasicComponents.append(s, "", 50);
			DeuvBasicComponents.appNum(s, 0, 1);
			DeuvBasicComponents.append(s, "", 32);
			DeuvBasicComponents.appNum(s, 0, 1);
			DeuvBasicComponents.append(s, "", 100);
			
		}
	}

}
