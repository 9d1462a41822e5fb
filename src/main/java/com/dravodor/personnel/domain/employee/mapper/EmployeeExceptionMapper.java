package com.dravodor.personnel.domain.employee.mapper;
import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.workflow.WorkflowFunctionEnum;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.io.File;
import java.util.Date;
import java.util.List;

/*
 * Factory methods that build business domain exceptions for employee master data checks,
 * each taking its message text from the shared error list by code.
 */
// Factory methods that build business domain exceptions for personnel master data checks.
/**
 * Static factory methods that build the business domain exceptions for the PYMitarbeiter validation rules.
 */
// Factory methods that build business domain exceptions for personnel employee checks,
// each with its own error key.
/**
 * Factory methods that build business domain exceptions for employee personnel errors.
 */
/**
 * Error codes of the employee validation and their German message texts.
 */
public class EmployeeExceptionMapper {

    /**
     * The list name "PYMitarbeiter" is the same string most factories below pass first to
     * makeDomainException. Codes are not in ascending order, and the same text can sit under two
     * codes (100244 and 100347). Each factory looks its text up by the code it also reports.
     */
    @Errors
    private static final ErrorList mErrorList = new ErrorList("PYMitarbeiter", new ErrorMessage[]{

            /* Fehler betreffend Firma */
            new ErrorMessage(100, "Dem Mitarbeiter ist keine Firma zugeordnet"),
            new ErrorMessage(103, "Ein G\u00fcltig ab nach dem Austritt ist nicht erlaubt"),
            new ErrorMessage(102, "Der Zeitpunkt der Wirksamkeit wurde nicht \u00fcbergeben"),

            /* Fehler betreffend T\u00e4tigkeit */
            new ErrorMessage(300, "Die T\u00e4tigkeit (A) fehlt"),
            new ErrorMessage(301, "Die T\u00e4tigkeit (1.-3. Stelle) und die Berufsgruppe stimmen  nicht \u00fcberein"),
            
            /* Fehler betreffend KV RV AV PV */
            new ErrorMessage(401, "Die Krankenkasse ist nicht der Firma bzw. der Betriebsst\u00e4tte  zugeordnet"),
            new ErrorMessage(402, "Die Umlagekasse ist nicht der Firma bzw. der Betriebsst\u00e4tte  zugeordnet"),
            new ErrorMessage(403, "Die KVdR-Krankenkasse ist nicht der Firma bzw. der Betriebsst\u00e4tte zugeordnet"),
            new ErrorMessage(404, "Wenn eine Umlagekasse ausgew\u00e4hlt wurde, ist die Auswahl 'keine' bei der Umlagepflicht nicht zul\u00e4ssig"),
            new ErrorMessage(405, "Wenn im Firmenstamm keine Umlagekasse hinterlegt ist, ist die Zuordnung einer Umlagekasse pflicht"),
            
            /* Fehler betreffend Status */
            new ErrorMessage(500, "Der Mitarbeiter befindet sich in Berechnung"),
            
            /*Bestand*/
            new ErrorMessage(999, "Der Mitarbeiter kann nicht gel\u00f6scht werden, da er bereits journalisiert wurde"),
            
            /*Historie*/
            new ErrorMessage(31650, "Ein \u00c4ndern des gueltigAb-Datums ist nicht erlaubt. Bitte den Satz l\u00f6schen und neu erfassen"),
            
            /* Fehler betreffend pers\u00f6nliche Angaben - Name */
            new ErrorMessage(1000, "Der Familienname fehlt"),
            new ErrorMessage(1100, "Der Familienname muss aus mindestens 2 Buchstaben bestehen"),
            new ErrorMessage(1200, "Im Familiennamen d\u00fcrfen gleiche Sonder- und Leerzeichen nicht  mehrfach aufeinander folgen"),
            new ErrorMessage(1300, "Zu Beginn des Familiennamens sind mehr als zwei gleiche aufeinanderfolgende Buchstaben unzul\u00e4ssig"),
            new ErrorMessage(1400, "Im Familiennamen sind vor oder nach Bindestrichen keine  Leerzeichen erlaubt"),
            new ErrorMessage(1500, "Im Familiennamen sind nur Buchstaben, Leerzeichen, Bindestriche,"
                    + " Apostrophe, Hochkamma, Ziffern, Klammern, ein Punkt oder ein Pluszeichen zul\u00e4ssig"),
            new ErrorMessage(1600, "Der Familienname enth\u00e4lt mehr als 2 Ziffern bzw. 2 Ziffern, die nicht unmittelbar aufeinander folgen"),
            new ErrorMessage(1700, "Ein Punkt ist im Familiennamen nur nach einer Ziffer am Ende des Namens zul\u00e4ssig"),
            new ErrorMessage(1800, "Im Familiennamen muss vor einer Ziffer ein Leerzeichen stehen"),
            new ErrorMessage(1900, "Der Familienname beginnt nicht mit einen Buchstaben ungleich \u00df oder einem Hochkomma oder Pluszeichen"),
            new ErrorMessage(2000, "An der letzten Stelle des Familiennamens ist nur ein Buchstabe, eine Ziffer, eine sclie\u00dfende Klammer, ein Punkt oder ein Hochkamma zul\u00e4ssig"),
            new ErrorMessage(2100, "Der Vorname fehlt"),
            new ErrorMessage(2200, "Der Vorname muss aus mindestens 2 Buchstaben bestehen"),
            new ErrorMessage(2300, "Im Vornamen d\u00fcrfen gleiche Sonder- und Leerzeichen nicht mehrfach aufeinander folgen"),
            new ErrorMessage(2400, "Zu Beginn des Vornamens sind mehr als zwei gleiche aufeinanderfolgende Buchstaben unzul\u00e4ssig"),
            new ErrorMessage(2500, "Im Vornamen sind vor oder nach Bindestrichen keine Leerzeichen erlaubt"),
            new ErrorMessage(2600, "Im Vornamen sind nur Buchstaben, Bindestriche, Leerzeichen "
                    + "und am Ende Hochkomma und Punkt zul\u00e4ssig"),
            new ErrorMessage(2700, "Der Vorname beginnt nicht mit einen Buchstaben ungleich \u00df oder einem"
                    + " Pluszeichen und endet nicht mit einem Buchstaben oder Hochkomma oder Punkt"),
            new ErrorMessage(2800, "Im Titel d\u00fcrfen gleiche Sonder- und Leerzeichen nicht mehrfach aufeinander folgen"),
            new ErrorMessage(2900, "Zu Beginn des Titels sind mehr als zwei gleiche aufeinanderfolgende Buchstaben unzul\u00e4ssig"),
            new ErrorMessage(3000, "Im Titel sind vor oder nach Bindestrichen keine Leerzeichen erlaubt"),
            new ErrorMessage(3100, "Im Titel sind nur Buchstaben, Leerzeichen, Bindestriche, Klammern und Punkte zul\u00e4ssig"),
            new ErrorMessage(3200, "Der Titel muss mit einen Buchstaben beginnen"),
            new ErrorMessage(3300, "Im Titel ist vor einem Punkt mindestens ein Buchstabe erforderlich"),
            new ErrorMessage(3400, "An der letzten Stelle des Titels ist nur ein Buchstabe,"
                    + " Punkt oder eine rechte Klammer zul\u00e4ssig"),
            new ErrorMessage(3500, "Das Vorsatzwort ist unzul\u00e4ssig"),
            new ErrorMessage(3600, "Der Namenszusatz ist unzul\u00e4ssig"),

            /* Fehler betreffend pers\u00f6nliche Angaben - Allgemein */
            new ErrorMessage(3700, "Das Eintrittsdatum fehlt"),
            new ErrorMessage(3720, "Das Austrittsdatum fehlt"),
            new ErrorMessage(3725, "Ein Widerruf des Ausritts ist nicht m\u00f6glich"),
            new ErrorMessage(3730, "Der Mitarbeiter ist nicht ausgetreten. Ein Wiedereintritt ist nicht m\u00f6glich."),
            new ErrorMessage(3731, "Ein neuer Zeitraum ist notwendig"),
            new ErrorMessage(3732, "Das Wiedereintrittsdatum ist nicht gr\u00f6\u00dfer dem letzten Eintrittsdatum."),
            new ErrorMessage(3733, "Das Wiedereintrittsdatum ist nicht gr\u00f6\u00dfer dem letzten Austrittsdatum"),
            new ErrorMessage(3734, "Wiedereintritt im Monat des Austrittsdatum ist nicht erlaubt"),
            new ErrorMessage(3800, "Das Austrittsdatum arbeitsrechtlich liegt vor dem Eintrittsdatum"),
            new ErrorMessage(3900, "Das Austrittsdatum SV-rechtlich liegt vor dem Eintrittsdatum"),
            new ErrorMessage(4000, "Das Datum 'gek\u00fcndigt am' liegt vor dem Eintrittsdatum"),
            new ErrorMessage(4100, "Das Datum 'gek\u00fcndigt zum' liegt vor dem Eintrittsdatum"),
            new ErrorMessage(4110, "Das Austrittsdatum liegt vor dem G\u00fcltig ab"),
            new ErrorMessage(4115, "Der Mitarbeiter ist bereits wieder ausgetreten. Ein Widerruf des Wiedereintritts ist nicht m\u00f6glich"),
            new ErrorMessage(4114, "Der Mitarbeiter ist bereits ausgetreten. Eine Korrektur des Ersteintritt ist nicht m\u00f6glich"),
            new ErrorMessage(4116, "Die folgende Kostenstelle wurde mehrmals erfasst "),
            new ErrorMessage(4117, "Die Kostenstelle fehlt in Zeile "),
            new ErrorMessage(4118, "Die folgende Mitarbeitergruppe wurde mehrmals erfasst "),
            new ErrorMessage(4119, "Die Mitarbeitergruppe fehlt in Zeile "),
            new ErrorMessage(4120, "Der folgende Kostentr\u00e4ger wurde mehrmals erfasst "),
            new ErrorMessage(4121, "Der Kostentr\u00e4ger fehlt in Zeile "),

            new ErrorMessage(4200, " fehlt"),
            new ErrorMessage(4300, " ist f\u00fcr diese Firma unzul\u00e4ssig"),

            /* Fehler betreffend pers\u00f6nliche Angaben - Geburtsdatum */
            new ErrorMessage(4400, "Das Geburtsdatum fehlt"),
            new ErrorMessage(4700, "Ein Geburtsdatum, das nach dem 'G\u00fcltig ab' liegt, ist nicht zul\u00e4ssig"),

            /* Fehler betreffend pers\u00f6nliche Angaben - Inlandsadresse */
            new ErrorMessage(5700, "Postleitzahlen sind bei Inlandsanschriften nur im Rahmen"
                    + " der Ziffern 01000 bis 99999 zul\u00e4ssig) "),

            /* Fehler betreffend pers\u00f6nliche Angaben - Auslandssadresse */
            new ErrorMessage(5800, "In der Postleitzahl bei Auslandsanschriften sind nur Buchstaben, Ziffern, Bindestrich und Leerzeichen zul\u00e4ssig"),
            new ErrorMessage(5900, "Die Postleitzahl bei Auslandsanschriften enth\u00e4lt "
                    + " aufeinanderfolgende Bindestriche"),

            /* Fehler betreffend pers\u00f6nliche Angaben - Anschrift */
            new ErrorMessage(4900, "In der Hausnummer d\u00fcrfen gleiche Sonder- und Leerzeichen "
                    + " nicht mehrfach aufeinander folgen"),
            new ErrorMessage(5000, "In der Hausnummer sind nur Buchstaben, Ziffern, Leerzeichen, Kommata, Binde- oeder Schr\u00e4gstriche zul\u00e4ssig"),
            new ErrorMessage(5100, "Das erste und das letzte Zeichen der Hausnummer muss ein  Buchstabe oder eine Ziffer sein"),
            new ErrorMessage(5200, "Im Anschriftenzusatz d\u00fcrfen gleiche Sonder- und Leerzeichen nicht mehrfach aufeinander folgen"),
            new ErrorMessage(5300, "Zu Beginn des Anschriftenzusatzes sind mehr als zwei gleiche aufeinanderfolgende "
                    + "Buchstaben unzul\u00e4ssig, au\u00dfer III"),
            new ErrorMessage(5400, "Im Anschriftenzusatz sind nur Buchstaben, Ziffern, Leerzeichen, Punkte, Kommata, Bindestriche, "
                    + "Schr\u00e4gstriche, Apostrophe  und Klammern zul\u00e4ssig"),
            new ErrorMessage(5500, "Der Anschriftenzusatz muss mit einen Buchstaben oder einer  Ziffer beginnen"),
            new ErrorMessage(5600, "Im Anschriftenzusatz muss vor einem Punkt ein Buchstabe oder  eine Ziffer stehen"),

            /* Fehler betreffend pers\u00f6nliche Angaben - Wohnort */
            new ErrorMessage(6000, "Anrede und Geschlecht sind nicht aufeinander abgestimmt"),
            new ErrorMessage(6100, "Der Wohnort fehlt"),
            new ErrorMessage(6200, "Im Wohnort d\u00fcrfen gleiche Sonder- und Leerzeichen "
                    + "nicht  mehrfach aufeinander folgen"),
            new ErrorMessage(6300, "Zu Beginn des Wohnortes sind mehr als zwei gleiche aufeinanderfolgende Buchstaben unzul\u00e4ssig"),
            new ErrorMessage(6400, "Der Wohnort muss mit einem Buchstaben beginnen"),
            new ErrorMessage(6500, "Im Wohnort sind nur Buchstaben, Ziffern, Leerzeichen, Punkte, Kommata, "
                    + "Bindestriche, Schr\u00e4gstriche, Apostrophe oder  Klammern zul\u00e4ssig"),
            new ErrorMessage(6600, "Im Wohnort ist vor einem Punkt nur ein Buchstabe zul\u00e4ssig"),
            new ErrorMessage(6700, "Der Wohnort muss aus mindestens 2 Buchstaben bestehen"),
            new ErrorMessage(6800, "An der letzten Stelle des Wohnortes (Inland) "
                    + "ist nur ein Buchstabe, ein Punkt oder eine rechte Klammer zul\u00e4ssig"),
            new ErrorMessage(6900, "An der letzten Stelle des Wohnortes (Ausland) "
                    + "ist nur ein Buchstabe, eine Ziffer, ein Punkt oder eine rechte Klammer  zul\u00e4ssig"),

            /* Fehler betreffend pers\u00f6nliche Angaben -  Stra\u00dfe */
            new ErrorMessage(7000, "In der Stra\u00dfe d\u00fcrfen gleiche Sonder- und Leerzeichen "
                    + "nicht  mehrfach aufeinander folgen"),
            new ErrorMessage(7100, "Zu Beginn der Stra\u00dfe sind mehr als zwei gleiche aufeinanderfolgende "
                    + "Buchstaben unzul\u00e4ssig, es sei denn, die Stra\u00dfe beginnt mit III "
                    + "und an der 4. Stelle folgt ein Punkt, der nicht letztes Zeichen der Stra\u00dfe ist "
                    + "oder die Stra\u00dfe beginnt mit der Zeichenfolge MMM-Str"),
            new ErrorMessage(7200, "Bei Auslandsanschriften muss die Stra\u00dfe angegeben werden"),
            new ErrorMessage(7300, "In der Stra\u00dfe sind nur Buchstaben, Ziffern, Leerzeichen, "
                    + "Punkte, Kommata, Bindestriche, Schr\u00e4gstriche, Apostrophe, "
                    + "Klammern, Hochkommata oder Anf\u00fchrungszeichen zul\u00e4ssig"),
            new ErrorMessage(7400, "Die Stra\u00dfe muss aus mindestens 2 Zeichen bestehen"),
            new ErrorMessage(7401, "Die Stra\u00dfe muss aus mindestens 1 Gro\u00dfbuchstaben bestehen"),
            new ErrorMessage(7500, "Die Stra\u00dfe muss mit einem Buchstaben, einer Ziffer, einem Hochkomma, "
                    + "einem Apostroph oder Anf\u00fchrungszeichen beginnen"),
            new ErrorMessage(7600, "Beginnt die Stra\u00dfe mit einer Ziffer, muss  "
                    + "dieser ein Buchstabe, ein Punkt, ein Leerzeichen, ein Komma oder ein  Bindestrich folgen"),
            new ErrorMessage(7700, "In der Stra\u00dfe muss vor der ersten Ziffer, die nicht am Anfang steht, "
                    + "ein Buchstabe, ein Leerzeichen oder ein Punkt  stehen"),
            new ErrorMessage(7800, "In der Stra\u00dfe muss vor einem Punkt ein Buchstabe oder eine  Ziffer stehen"),
            new ErrorMessage(7900, "An der letzten Stelle der Stra\u00dfe ist nur ein Buchstabe, eine Ziffer, ein Punkt, eine schlie\u00dfende Klammer,"
                    + " ein Anf\u00fchrungszeichen, ein Hochkomma oder ein Bindestrich zul\u00e4ssig"),

            /* Fehler betreffend pers\u00f6nliche Angaben - Geburtsort */
            new ErrorMessage(8000, "Der Geburtsort und/oder das Geburtsland fehlen"),
            new ErrorMessage(8100, "Im Geburtsort d\u00fcrfen gleiche Sonder- und Leerzeichen nicht "
                    + " mehrfach aufeinander folgen"),
            new ErrorMessage(8200, "Zu Beginn des Geburtsortes sind mehr als zwei gleiche aufeinanderfolgende Buchstaben unzul\u00e4ssig"),
            new ErrorMessage(8300, "Im Geburtsort sind nur Buchstaben, Ziffern, Leerzeichen, Punkte, Kommata, Bindestriche,"
                    + " Schr\u00e4gstriche, Apostrophe  oder Klammern zul\u00e4ssig"),
            new ErrorMessage(8400, "Der Geburtsort muss mit einem Buchstaben beginnen"),
            new ErrorMessage(8500, "Der Geburtsort muss aus mindestens 2 Buchstaben bestehen"),
            new ErrorMessage(8600, "Der Geburtsort enth\u00e4lt einen unzul\u00e4ssigen fiktiven Ort (z.B. unbekannt, ohne)"),
            new ErrorMessage(8700, "An der letzten Stelle des Geburtsortes ist nur ein Buchstabe, ein Punkt, eine schlie\u00dfende Klammer oder eine Ziffer zul\u00e4ssig "),

            /* Fehler betreffend Meldedaten Sozialversicherung */
            new ErrorMessage(8800, "Wenn 'Befreiung vom AG-Beitrag zur AV' = Nein ist, ist der BGS AV = 2 nur zul\u00e4ssig nach Ablauf des Monats des Erreichens des Renteneintrittsalters"),
            new ErrorMessage(8850, "'Befreiung vom AG-Beitrag zur AV' = Ja ist nur bei BGS AV = 2 zul\u00e4ssig"),
            new ErrorMessage(8900, "Wenn 'Befreiung vom AG-Beitrag zur AV' = Ja ist, ist der BGS AV = 2 nur zul\u00e4ssig "
                    + "wenn der Mitarbeiter beim erstmaligen Eintritt zwischen 55 und 64 Jahr alt ist"),
            new ErrorMessage(9000, "Der BGS KV RV AV PV anderer AG nur zul\u00e4ssig, wenn  Mehrfachbesch\u00e4ftigung ungleich 'keine' ist"),
            new ErrorMessage(9100, "Als BGS KV (anderer Arbeitgeber) ist nur 0 bis 6 oder 9 zul\u00e4ssig"),
            new ErrorMessage(9200, "Als BGS RV (anderer Arbeitgeber) ist nur 0 bis 6 zul\u00e4ssig"),
            new ErrorMessage(9300, "Als BGS AV (anderer Arbeitgeber) ist nur 0 bis 2 zul\u00e4ssig"),
            new ErrorMessage(9400, "Als BGS PV (anderer Arbeitgeber) ist nur 0 bis 2 zul\u00e4ssig"),
            new ErrorMessage(9500, "Als Rentenart sind nur 0 bis 10 zul\u00e4ssig"),
            new ErrorMessage(9600, "Bei Rentenart 2 sind die BGS KV = 3, RV = 3, 4, AV = 2  unzul\u00e4ssig"),
            new ErrorMessage(9700, "Bei Rentenart 3 sind die BGS KV = 1, 2, RV = 3, 4, AV = 1, 2  unzul\u00e4ssig"),
            new ErrorMessage(9800, "Bei Rentenart 4 sind die BGS KV = 1, 2, RV = 1, 2  unzul\u00e4ssig"),
            new ErrorMessage(9900, "Bei Rentenart 5 sind die BGS KV = 3, RV = 3 bis 6  unzul\u00e4ssig"),
            new ErrorMessage(10000, "Bei Rentenart 6 und 7 sind die BGS RV = 3, 4 unzul\u00e4ssig"),
            new ErrorMessage(10100, "Bei Rentenart 8 und 9 sind die BGS RV = 3, 4, AV = 2  unzul\u00e4ssig"),
            new ErrorMessage(10200, "Bei Personengruppe 103 ist die Rentenart 4 und 5   unzul\u00e4ssig"),
            new ErrorMessage(10300, "Bei umlagepflichtigen Firmen / Betriebsst\u00e4tten ist bei "
                    + "der Personengruppe 102 nur Umlagepflicht 'U1 und U2' zul\u00e4ssig"),
            new ErrorMessage(10400, "Bei umlagepflichtigen Firmen / Betriebsst\u00e4tten ist bei "
                    + "der Personengruppe 105 und Stellung im Beruf = 0 nur Umlagepflicht 'U1 und U2' zul\u00e4ssig"),
            new ErrorMessage(10500, "Bei umlagepflichtigen Firmen / Betriebsst\u00e4tten ist bei "
                    + "der Personengruppe 109 nur Umlagepflicht 'U1 und U2' zul\u00e4ssig"),
            new ErrorMessage(10600, "Bei umlagepflichtigen Firmen / Betriebsst\u00e4tten ist bei "
                    + "der Personengruppe 110 nur Umlagepflicht 'U1 und U2' zul\u00e4ssig"),
            new ErrorMessage(10700, "Die Personengruppe 103 ist unzul\u00e4ssig, wenn das 55. Lebensjahr "
                    + "zum Zeitpunkt des 'Beginn der Altersteilzeitarbeit'  nicht vollendet ist"),
            new ErrorMessage(10800, "Bei Personengruppe 101 sind nur die BGS KV = 0,1,2,3,6,9, RV = 0,1,2,3,4, AV = 0,1,2, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(10900, "Bei Personengruppe 102 sind nur die BGS KV = 0,1,3,4,9, RV = 0,1,2, AV = 0,1, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(11000, "Bei Personengruppe 103 sind nur die BGS KV = 0,1,2,3,4,9, RV = 0,1,2,3 AV = 0,1,2, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(11100, "Bei Personengruppe 104 sind nur die BGS KV = 0, RV = 1,3, AV = 0, PV = 0 zul\u00e4ssig"),
            new ErrorMessage(11200, "Bei Personengruppe 105 sind nur die BGS KV = 0,1,2,3 RV = 0,1,2 AV = 0,1, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(11300, "Bei Personengruppe 106 sind nur die BGS KV = 0,6, RV = 0,1,2,3,4, AV = 0, PV = 0 zul\u00e4ssig"),
            new ErrorMessage(11400, "Bei Personengruppe 107 sind nur die BGS KV = 0,1,2,3, RV = 0,1,2, AV = 0,1, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(11500, "Bei Personengruppe 108 sind die BGS KV = 0,3,4,9, RV = 0,1,2, AV = 0, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(11600, "Bei Personengruppe 109 sind nur die BGS KV = 0,1,3,6, RV = 0,1,2,5,6( die 6 vom 1.1.1999 bis 31.12.2004), AV = 0,1,2  PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(11700, "Bei Personengruppe 110 und 190 sind nur die BGS KV = 0, RV = 0, AV = 0, PV = 0 zul\u00e4ssig"),
            new ErrorMessage(11800, "Bei Personengruppe 111 sind nur die BGS KV = 0,1,2,3, RV = 1,2, AV = 0,1, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(11900, "Bei Personengruppe 112 sind nur die BGS KV = 0,4, RV = 0,1,2,3,4, AV = 0,1,2, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(12000, "Bei Personengruppe 113 sind nur die BGS KV = 0,1,3,9, RV = 0,1,2,3,4, AV = 0,1,2, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(12100, "Bei Personengruppe 114 sind nur die BGS KV = 5, RV = 0,1,2,3,4, AV = 0,1,2, PV = 0 zul\u00e4ssig"),
            new ErrorMessage(12200, "Bei Personengruppe 116 sind nur die BGS KV = 0,3, RV = 0,1,2, AV = 0, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(12300, "Bei Personengruppe 118 sind nur die BGS KV = 0,1,2,3,9, RV = 0,1,2,3,4, AV = 0, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(12400, "Bei Personengruppe 119 sind nur die BGS KV = 0,3,9, RV = 0,3,4, AV = 0,1,2, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(12500, "Das besondere SV-Merkmal 'Geringverdiener' ist nur bei  Personengruppe 102, 105 und 119 zul\u00e4ssig"),
            new ErrorMessage(12600, "Das besondere SV-Merkmal '\u00dcbergangsbereich' ist bei den Personengruppen "
                    + "102, 105, 107, 109, 110, 111, 116, 121, 122, 123 und 127 unzul\u00e4ssig"),
            new ErrorMessage(12700, "Das besondere SV-Merkmal '\u00dcbergangsbereich nur AV' ist bei den Personengruppen "
                    + "102, 103, 105, 107, 108, 109, 110, 111, 116, 121, 122 und 123 unzul\u00e4ssig"),
            new ErrorMessage(12800, "Als B1-Stellung im Beruf sind nur 0 bis 9 zul\u00e4ssig"),
            new ErrorMessage(12801, "Nur die Kombination B1-Stellung im Beruf gleich 0 und PGS 102 oder 105 oder gr\u00f6\u00dfer 899 ist erlaubt"),
            new ErrorMessage(12900, "Als B2-Ausbildung sind nur 1 bis 7 zul\u00e4ssig"),
            new ErrorMessage(13000, "Ein Verzicht auf RV-Freiheit bzw. Antrag auf RV-Freiheit ohne Eingangsdatum ist unzul\u00e4ssig"),
            new ErrorMessage(13100, "Ein Eingangsdatum  ist ohne Verzicht auf RV-Freiheit bzw. Antrag auf RV-Freiheit unzul\u00e4ssig"),
            new ErrorMessage(13200, "Ein Verzicht auf RV-Freiheit ist nur bei dem BGS RV = 1 zul\u00e4ssig"),
            new ErrorMessage(13250, "Wenn kein Verzicht auf RV-Freiheit, ist bei PGS 109 nur BGS RV = 0, 5 "
                    + "oder vom 01.04.1999 bis 31.12.2004 6 zul\u00e4ssig"),
            new ErrorMessage(13300, "Ein Verzicht auf RV-Freiheit ist nur bei PGS 109 zul\u00e4ssig "
                    + "oder wenn Besonderes SV-Merkmal den \u00dcbergangsbereich betrifft"),
            new ErrorMessage(13400, "Die private KV ist nur bei dem BGS KV = 0 zul\u00e4ssig"),
            new ErrorMessage(13500, "Die Auswahl private KV ohne Angabe des Gesamtbeitrages ist  unzul\u00e4ssig"),
            new ErrorMessage(13600, "Wenn private KV nicht ausgew\u00e4hlt, sind die Angabe eines Gesamtbeitrages und eines AG-Zuschusses unzul\u00e4ssig"),
            new ErrorMessage(13700, "Die freiwillige KV und PV ist nur bei dem BGS KV = 0 und 9 zul\u00e4ssig"),
            new ErrorMessage(13800, "Die freiwillige KV ist nicht zul\u00e4ssig, wenn private KV ausgew\u00e4hlt wurde"),
            new ErrorMessage(13900, "Nur bei der Auswahl 'individueller Beitrag' der freiwilligen KV muss und darf ein Gesamtbeitrag angegeben werden"),
            new ErrorMessage(14000, "Wenn freiwillige KV nicht ausgew\u00e4hlt, sind die Angabe eines Gesamtbeitrages und eines AG-Zuschusses unzul\u00e4ssig"),
            new ErrorMessage(14100, "Die private PV ist nur bei dem BGS PV = 0 zul\u00e4ssig"),
            new ErrorMessage(14200, "Die Auswahl private PV ohne Angabe des Gesamtbeitrages ist  unzul\u00e4ssig"),
            new ErrorMessage(14300, "Wenn private PV nicht ausgew\u00e4hlt, sind die Angabe eines Gesamtbeitrages und eines AG-Zuschusses unzul\u00e4ssig"),
            new ErrorMessage(14400, "Die freiwillige PV ist nur bei dem BGS PV = 1 zul\u00e4ssig"),
            new ErrorMessage(14500, "Die freiwillige PV ist nicht zul\u00e4ssig, wenn private PV  ausgew\u00e4hlt wurde"),
            new ErrorMessage(14600, "Nur bei der Auswahl 'individueller Beitrag' der freiwilligen PV muss und darf ein Gesamtbeitrag angegeben werden"),
            new ErrorMessage(14700, "Wenn freiwillige PV nicht ausgew\u00e4hlt, sind die Angabe eines Gesamtbeitrages und eines AG-Zuschusses unzul\u00e4ssig"),
            new ErrorMessage(14800, "Die \u00dcbereistimmung von abweichender Betriebs-Nr. und AG-Betriebs-Nr. der Betriebsst\u00e4tte ist unzul\u00e4ssig"),
            new ErrorMessage(14900, "Es ist unzul\u00e4ssig, da\u00df die abweichender Betriebs-Nr. und AG-Betriebs-Nr. der Firma \u00fcbereinstimmen"),
            new ErrorMessage(15000, "Es ist unzul\u00e4ssig, da\u00df die  abweichender Betriebs-Nr. und Betriebs-Nr. der Krankenkasse \u00fcbereinstimmen"),
            new ErrorMessage(15100, "Es ist unzul\u00e4ssig, da\u00df die abweichender Betriebs-Nr. und Betriebs-Nr. der KVdR-Krankenkasse \u00fcbereinstimmen"),
            new ErrorMessage(15200, "Es ist unzul\u00e4ssig, da\u00df die abweichender Betriebs-Nr. und Betriebs-Nr. eines Empf\u00e4ngers (DE\u00dcV) in der Firma  \u00fcbereinstimmen"),
            new ErrorMessage(15400, "Es ist unzul\u00e4ssig, da\u00df die abweichender Betriebs-Nr. und Betriebs-Nr. des Absenders (DE\u00dcV) in der Firma  \u00fcbereinstimmen"),
            new ErrorMessage(15600, "Die \u00dcbernahme SV-ANA KV durch AG ist nur zul\u00e4ssig, wenn der  BGS KV nicht 0 ist"),
            new ErrorMessage(15700, "Die \u00dcbernahme SV-ANA RV durch AG ist nur zul\u00e4ssig, wenn der  BGS RV nicht 0 ist"),
            new ErrorMessage(15800, "Die \u00dcbernahme SV-ANA AV durch AG ist nur zul\u00e4ssig, wenn der  BGS AV nicht 0 ist"),
            new ErrorMessage(15900, "Die \u00dcbernahme SV-ANA PV durch AG ist nur zul\u00e4ssig, wenn der  BGS PV nicht 0 ist"),
            new ErrorMessage(20000, "Ein Eingangsdatum ohne SV-Ausweis vorgelegt ist unzul\u00e4ssig"),
            new ErrorMessage(20100, "Ein SV-Ausweis vorgelegt ohne Eingangsdatum ist unzul\u00e4ssig"),
            new ErrorMessage(20200, "Die Personengruppe ist unzul\u00e4ssig bzw. entspricht nicht den Schl\u00fcsselziffern f\u00fcr Personengruppen (101-114, 116, 118,  119, 121, 122, 127, 190)"),
            new ErrorMessage(20300, "Wenn der BGS KV RV AV PV 0000 ist, ist f\u00fcr die Mehrfachbesch\u00e4ftigung nur die Auswahl 'keine' zul\u00e4ssig"),
            new ErrorMessage(20400, "Die Betriebsst\u00e4tte und die Firma sind keine KVdR-Zahlstellen, deshalb ist die Auswahl einer KVdR-Krankenkasse unzul\u00e4ssig"),
            new ErrorMessage(20500, "Die Betriebsst\u00e4tte und die Firma sind keine KVdR-Zahlstellen, deshalb ist die Angabe einer KVdR-Mitglieds-Nr. unzul\u00e4ssig"),
            new ErrorMessage(20600, "Die Betriebsst\u00e4tte und die Firma sind keine KVdR-Zahlstellen, deshalb ist die Angabe einer KVdR-Beitragsobergrenze  (VB-Max) unzul\u00e4ssig"),
            new ErrorMessage(20700, "Die Betriebsst\u00e4tte und die Firma sind keine KVdR-Zahlstellen, deshalb ist die Angabe einer KVdR-Gesetzliche Rente  unzul\u00e4ssig"),
            new ErrorMessage(20800, "Die Betriebsst\u00e4tte und die Firma sind keine KVdR-Zahlstellen, deshalb ist die Auswahl einer KVdR-KV-Berechnung  unzul\u00e4ssig"),
            new ErrorMessage(20900, "Die Betriebsst\u00e4tte und die Firma sind keine KVdR-Zahlstellen, deshalb ist die Angabe eines KVdR-KV-Beitrages unzul\u00e4ssig"),
            new ErrorMessage(21000, "Die Betriebsst\u00e4tte und die Firma sind keine KVdR-Zahlstellen, deshalb ist die Auswahl einer KVdR-PV-Berechnung  unzul\u00e4ssig"),
            new ErrorMessage(21100, "Die Betriebsst\u00e4tte und die Firma sind keine KVdR-Zahlstellen, deshalb ist die Angabe einer KVdR-PV-Beitrages unzul\u00e4ssig"),
            new ErrorMessage(21200, "Die Auswahl KVdR-KV-Berechnung 'individueller Beitrag' ohne Angabe des Beitrages ist unzul\u00e4ssig"),
            new ErrorMessage(21300, "Die Auswahl KVdR-PV-Berechnung 'individueller Beitrag' ohne Angabe des Beitrages ist unzul\u00e4ssig"),
            new ErrorMessage(21400, "Der Altersentlastungsbetrag ist nur zul\u00e4ssig, wenn der Mitarbeiter vor Beginn des aktuellen Kalenderjahres das  64. Lebensjahr vollendet hat"),
            new ErrorMessage(21500, "Wenn die Versicherungs-Nr. angegeben ist, ist die Angabe der  EU-Versicherungs-Nr. unzul\u00e4ssig"),
            new ErrorMessage(21600, "Die Angabe der EU-Versicherungs-Nr. ist nur bei den Staatsangeh\u00f6rigkeiten zul\u00e4ssig, "
                    + "die in der Tabelle Staatsangeh\u00f6rigkeiten als EU/EWR-Land gekennzeichnet sind"),
            new ErrorMessage(21700, "Die Angabe der EU-Versicherungs-Nr. ist ohne die Angabe des Geburtslandes unzul\u00e4ssig"),
            new ErrorMessage(21750, "Es fehlt die "),
            new ErrorMessage(21751, "Der Beginn oder das Ende der Altersteilzeit fehlt. "),
            new ErrorMessage(21850, "In der Zuordnung Firma-Krankenkasse ist kein '% Umlageerstattung U1' "
                    + "ausgew\u00e4hlt, deshalb ist die  Umlageplicht f\u00fcr U1 unzul\u00e4ssig "),
            new ErrorMessage(21851, "In der Zuordnung Firma-Krankenkasse ist kein '% Umlageerstattung U2' "
                    + "ausgew\u00e4hlt, deshalb ist die  Umlageplicht f\u00fcr U2 unzul\u00e4ssig "),
            new ErrorMessage(21950, "In der Zuordnung Firma-Krankenkasse ist kein '% Umlageerstattung U1' und U2 ausgew\u00e4hlt, deshalb ist die Umlageplicht f\u00fcr U1 und U2 unzul\u00e4ssig "),
            new ErrorMessage(21951, "Ein Personengruppenschl\u00fcssel 109 oder 110 kann nur angegeben werden, wenn der Firma bzw. Betriebsst\u00e4tte eine Krankenkasse mit der Kassenart Knappschaft zugeordnet ist"),
            new ErrorMessage(21952, "Die Staatsangeh\u00f6rigkeit fehlt "),
            new ErrorMessage(21954, "Ein Eingangsdatum ist nur zul\u00e4ssig, wenn Elterneigenschaft PV angehakt ist"),
            new ErrorMessage(21955, "Personen, die das 23. Lebensjahr noch nicht vollendet haben und Personen, die vor dem 1.1.1940 geboren sind m\u00fcssen die Eigenschaft 'PV-Kindererziehung' erhalten"),
            new ErrorMessage(21957, "Ein Eingangsdatum KVdR ist nur zul\u00e4ssig, wenn Elterneigenschaft PV KVdR angehakt ist"),
            new ErrorMessage(21958, "Wenn der BGS KV = 9, muss eine Beitragsklasse freiw. KV ausgew\u00e4hlt werden"),
            new ErrorMessage(22000, "Als Steuerklasse ist nur 1, 2, 3, 4, 5 oder 6 zul\u00e4ssig"),
            new ErrorMessage(21900, "Wenn der Mitarbeiter verheiratet ist, sind nur die  Steuerklassen 3, 4, 5 und 6 zul\u00e4ssig"),
            new ErrorMessage(22001, "Wenn der Mitarbeiter ledig ist, sind nur die  Steuerklassen 1, 2 und 6 zul\u00e4ssig"),
            new ErrorMessage(22100, "Als Nachkommastelle der ZKF ist nur 0 oder 5 zul\u00e4ssig"),
            new ErrorMessage(22200, "Wenn die Steuerklasse 5 oder 6 ist, ist nur eine ZKF = 0,0  zul\u00e4ssig"),
            new ErrorMessage(22300, "Wenn die Steuerklasse 2 ist, ist nur eine ZKF gr\u00f6\u00dfer 0,0  zul\u00e4ssig"),
            new ErrorMessage(22400, "Zur KiSt-Erhebung lt. Wohnsitz des Mitarbeiters fehlt das  Bundesland"),
            new ErrorMessage(22500, "KiSt-Erhebung lt. Wohnsitz des Mitarbeiters ist nur zul\u00e4ssig, wenn das Bundesland der Firma NS, NW oder RP ist"),
            new ErrorMessage(22700, "Bei der Steuerklasse 1 und 2 ist bei der Auswahl KiSt-Abzug Ehegatte nur '-- kein Eintrag' zul\u00e4ssig"),
            new ErrorMessage(22800, "Eine Auswahl des KiSt-Abzuges Ehegatte ist nur zul\u00e4ssig, wenn der KiSt-Abzug "
                    + "des Steuerpflichtigen nicht  '-- kein Eintrag' ist"),
            new ErrorMessage(22900, "Eine Auswahl des KiSt-Abzuges Ehegatte ist nur zul\u00e4ssig, wenn sie sich von der Auswahl "
                    + "KiSt-Abzug des Steuerpflichtigen  unterscheidet"),
            new ErrorMessage(23000, "Bei der gew\u00e4hlten Steuerpflicht ist nur die Auswahl:  LSt-Tabelle 'kein Eintrag' zul\u00e4ssig"),
            new ErrorMessage(23001, "Ist eine g\u00fcltige Steuerklasse angegeben, ist 'kein Eintrag'  in LSt-Tabelle unzul\u00e4ssig"),
            new ErrorMessage(23002, "Ist keine g\u00fcltige Steuerklasse angegeben, ist in  LSt-Tabelle nur 'kein Eintrag' zul\u00e4ssig"),
            new ErrorMessage(23003, "'G\u00fcnstigerpr\u00fcfung Vorsorgepauschale' ist in LSt-Tabelle  erst ab 01.01.2008 zul\u00e4ssig"),
            new ErrorMessage(23100, "Die Lohnsteuer kann nur bei pauschalen Besteuerungen auf den  Arbeitnehmer \u00fcbergew\u00e4lzt werden"),
            new ErrorMessage(23200, "Die Kirchensteuer kann nur bei pauschalen Besteuerungen auf den Arbeitnehmer \u00fcbergew\u00e4lzt werden"),
            new ErrorMessage(23300, "Der Solidarit\u00e4tszuschlag kann nur bei pauschalen Besteuerungen auf den Arbeitnehmer \u00fcbergew\u00e4lzt werden"),
            new ErrorMessage(23400, "Nur dann, wenn Steuerpflicht 'unbeschr\u00e4nkte Steuerplicht' ist, kann ein Lohnsteuer-Jahresausgleich ausgew\u00e4hlt werden "),
            new ErrorMessage(23500, "Wenn die Hinzurechnungsbetr\u00e4ge nicht 0 sind, darf kein Lohnsteuer-Jahresausgleich ausgew\u00e4hlt werden"),
            new ErrorMessage(23550, "Wenn die Freibetr\u00e4ge nicht 0 sind, darf kein  Lohnsteuer-Jahresausgleich ausgew\u00e4hlt werden"),
            new ErrorMessage(23600, "Der AG darf den LStJa nicht durchf\u00fchren, "
                    + "wenn der AN f\u00fcr einen Teil des Jahres nach den Stkl. 2 oder 3 oder 4 "
                    + "bzw. f\u00fcr einen Teil oder das ganze Jahr nach den Stkl. 5 oder 6 zu  besteuern war"),
            new ErrorMessage(23700, "Der AG darf den LStJa nicht durchf\u00fchren, wenn der Arbeitslohn im Jahr nach der Besonderen Lohnsteuertabelle zu besteuern  war"),
            new ErrorMessage(23800, "Der Kammerbeitrag ist nur zul\u00e4ssig, wenn das Bundesland der Firma/Betriebsst\u00e4tte Bremen oder Saarland ist"),
            new ErrorMessage(23900, "Wenn der monatliche Freibetrag vorhanden ist, muss auch der j\u00e4hrliche Freibetrag vorhanden sein"),
            new ErrorMessage(24000, "Es k\u00f6nnen entweder Freibetr\u00e4ge oder Hinzurechnungsbetr\u00e4ge f\u00fcr eine Besch\u00e4ftigung erfasst werden"),
            new ErrorMessage(24100, "Ein negativer j\u00e4hrlicher Freibetrag ist unzul\u00e4ssig"),
            new ErrorMessage(24200, "Ein negativer monatlicher Freibetrag ist unzul\u00e4ssig"),
            new ErrorMessage(24300, "Ein monatlicher Freibetrag gr\u00f6\u00dfer als der j\u00e4hrliche  Freibetrag ist unzul\u00e4ssig"),
            new ErrorMessage(24400, "Wenn der monatliche Hinzurechnungsbetrag vorhanden ist, muss auch der j\u00e4hrliche Hinzurechnungsbetrag vorhanden sein"),
            new ErrorMessage(24500, "Hinzurechnungsbetr\u00e4ge sind nur bei den Steuerklassen 1 bis 5  zul\u00e4ssig"),
            new ErrorMessage(24600, "Ein negativer j\u00e4hrlicher Hinzurechnungsbetrag ist unzul\u00e4ssig"),
            new ErrorMessage(24700, "Ein negativer monatlicher Hinzurechnungsbetrag ist unzul\u00e4ssig"),
            new ErrorMessage(24800, "Ein monatlicher Hinzurechnungsbetrag gr\u00f6\u00dfer als der j\u00e4hrliche Hinzurechnungsbetrag ist unzul\u00e4ssig"),
            new ErrorMessage(24810, "Die Finanzamts-Nr. fehlt"),
            new ErrorMessage(24820, "Der Gemeinde-AGS fehlt"),

            /* Fehler betreffend Verg\u00fctung */
            new ErrorMessage(24900, "Die Angaben zur Verg\u00fctung sind unvollst\u00e4ndig, Tariftabelle oder -gruppe oder -stufe fehlt"),

            /* Fehler betreffend Arbeitszeit und Fehlzeiten */
            new ErrorMessage(25000, "Die Angabe von Stunden ist nur m\u00f6glich, wenn die Fehlzeit innerhalb einen Tages liegt"),
            new ErrorMessage(25100, "Die Fehlzeit ist eine Vorg\u00e4ngerfehlzeit. Das Datum 'G\u00fcltig bis' muss vor dem folgenden Datum liegen: "),
            new ErrorMessage(25200, "Die Fehlzeiten-Schl\u00fcssel dieser Fehlzeit und der Vorg\u00e4ngerfehlzeit stimmen nicht \u00fcberein"),
            new ErrorMessage(25300, "Das Datum 'G\u00fcltig bis' fehlt "),
            new ErrorMessage(25400, "Diese Fehlzeit ist als Mitarbeiterfehlzeit unzul\u00e4ssig"),
            new ErrorMessage(25500, "Die zeitliche \u00dcberlappung zweier Fehlzeiten ist unzul\u00e4ssig"),
            new ErrorMessage(25600, "Bei DE\u00dcV-relevanten Fehlzeiten ist eine Vorfehlzeit unzul\u00e4ssig"),
            new ErrorMessage(25700, "Ein jahres\u00fcbergreifender Urlaub ist unzul\u00e4ssig"),
            new ErrorMessage(25800, "Das 'G\u00fcltig ab' fehlt f\u00fcr die Ermittlung der vorherigen Fehlzeiten"),
            new ErrorMessage(25900, "Der Mitarbeiter fehlt f\u00fcr die Ermittlung der vorherigen  Fehlzeiten"),
            new ErrorMessage(26000, "Ohne die Angabe der Fehlzeit k\u00f6nnen keine vorherigen Fehlzeiten ermittelt werden"),
            new ErrorMessage(26010, "Der Betrag Netto-SL/kal.tgl. fehlt"),
            new ErrorMessage(26020, "Der Vergleichsnettobetrag fehlt"),
            new ErrorMessage(26021, "Es wurde keine Fehlzeit mit dem angegebenen Vorsystem-Schl\u00fcssel gefunden."),

            /* Fehler betreffend Pf\u00e4ndungen */
            new ErrorMessage(26100, "Eine \u00c4nderung der Pf\u00e4ndungstabelle ist unzul\u00e4ssig"),
            new ErrorMessage(26200, "Der Pf\u00e4ndungsbetrag fehlt"),
            new ErrorMessage(26300, "Bei der Wertart Pf\u00e4ndung ZPO ist nur eine Wertart mit der Kategorie"
                    + " 'Pers\u00f6nlicher Abzug' zul\u00e4ssig"),
            new ErrorMessage(26400, "Die Wertart Pf\u00e4ndung ZPO fehlt"),
            new ErrorMessage(26410, "Bei Abtretungen ist das Datum 'Beschluss vom' eine Pflichteingabe"),
            new ErrorMessage(26420, "Bei Pf\u00e4ndungen ist das Datum 'Eingangsdatum eine Pflichteingabe"),
            new ErrorMessage(26500, "Als Nachkommastelle der Anzahl unterhaltsberechtigter Personen ist nur 0 oder 5 zul\u00e4ssig"),
            new ErrorMessage(26600, "Die Auswahl 'monatl. Pf\u00e4ndungsrate' der Pf\u00e4ndungstabelle ist nur mit Angabe der monatl. Pf\u00e4ndungsrate zul\u00e4ssig"),
            new ErrorMessage(26700, "F\u00fcr die Auswahl 'gesetzlich ZPO' der Pf\u00e4ndungstabelle ist die Angabe der monatl. Pf\u00e4ndungsrate unzul\u00e4ssig"),
            new ErrorMessage(26800, "Bei der Wertart monatl. Rate ist nur eine Wertart mit der Eigenschaft"
                    + " 'Pers\u00f6nlicher Abzug' zul\u00e4ssig"),
            new ErrorMessage(26900, "Die Wertart monatl. Rate fehlt"),
            new ErrorMessage(27000, "Bei der Wertart Gl\u00e4ubigergeb\u00fchr ist nur eine Wertart mit"
                    + " der Eigenschaft 'Pers\u00f6nlicher Abzug' zul\u00e4ssig"),
            new ErrorMessage(27100, "Eine Wertart Gl\u00e4ubigergeb\u00fchr ist ohne die Angabe einer Gl\u00e4ubigergeb\u00fchr unzul\u00e4ssig"),
            new ErrorMessage(27200, "Die Angabe einer Gl\u00e4ubigergeb\u00fchr ist ohne eine Wertart Gl\u00e4ubigergeb\u00fchr unzul\u00e4ssig"),
            new ErrorMessage(27300, "Bei der Wertart AG-Geb\u00fchr ist nur eine Wertart mit der Eigenschaft 'Pers\u00f6nlicher Abzug' zul\u00e4ssig"),
            new ErrorMessage(27400, "Eine Wertart AG-Geb\u00fchr ist ohne die Angabe einer Arbeitgebergeb\u00fchr unzul\u00e4ssig"),
            new ErrorMessage(27500, "Die Angabe einer Arbeitgebergeb\u00fchr ist ohne eine Wertart AG-Geb\u00fchr unzul\u00e4ssig"),
            new ErrorMessage(27600, "Bei der Wertart Zinsen ist nur eine Wertart mit der Eigenschaft 'Pers\u00f6nlicher Abzug' zul\u00e4ssig"),
            new ErrorMessage(27700, "Eine Wertart Zinsen ist ohne die Angabe der Gl\u00e4ubigerzinsen  unzul\u00e4ssig"),
            new ErrorMessage(27800, "Die Angabe der Gl\u00e4ubigerzinsen ist ohne eine Wertart Zinsen  unzul\u00e4ssig"),
            new ErrorMessage(27900, "Diese Wertart ist nicht zul\u00e4ssig, da nicht 'Pers\u00f6nlicher Abzug'"),
            new ErrorMessage(28100, "Die Auswahl 'fester Betrag' und 'Sammel\u00fcberweisung fester Betrag' des Modus ist nur mit Angabe des Festen Betrages zul\u00e4ssig"),
            new ErrorMessage(28200, "Bei der Wertart monatl. Rate ist nur eine Wertart mit der Eigenschaft 'Pers\u00f6nlicher Abzug' zul\u00e4ssig"),
            new ErrorMessage(28300, "Bei der Wertart monatl. Zinsen ist nur eine Wertart mit der Eigenschaft 'Pers\u00f6nlicher Abzug' zul\u00e4ssig"),
            new ErrorMessage(28400, "Die Auswahl der Zahlungsart '\u00dcberweisung' ist nur mit Angabe der Bankverbindung zul\u00e4ssig"),
            new ErrorMessage(28500, "Die Auswahl der Zahlungsart '\u00dcberweisung' ist nur mit Angabe der Bankleitzahl zul\u00e4ssig"),
            new ErrorMessage(28600, "Die Auswahl der Zahlungsart '\u00dcberweisung' ist nur mit Angabe der Bankkonto-Nr. zul\u00e4ssig"),
            new ErrorMessage(28700, "Zum eingegeben Zeitpunkt existiert kein Standardfirmenbankkonto, die Auswahl der Zahlungsart '\u00dcberweisung' ist nur mit Angabe des Bankkontos zul\u00e4ssig"),
            new ErrorMessage(28701, "Die Auswahl der Zahlungsart '\u00dcberweisung' ist nur mit Angabe eines Empf\u00e4ngers oder Angabe der Bankleitzahl und Kontonummer zul\u00e4ssig"),
            new ErrorMessage(28800, "Es ist unzul\u00e4ssig, einen Betrag und einen Prozentsatz als Einbehalt vom Auszahlungsbetrag anzugeben"),
            new ErrorMessage(28900, "Die Angabe einer zweiten Bankverbindung beim Mitarbeiter ist nur mit Angabe eines Einbehalts (Betrag oder Prozentsatz)  zul\u00e4ssig"),
            new ErrorMessage(29000, "Die Angabe einer zweiten Bankverbindung beim Mitarbeiter ist nur mit Angabe eines Verwendungszwecks zul\u00e4ssig"),
            new ErrorMessage(29100, "Die Angabe einer zweiten Bankverbindung beim Mitarbeiter ist nur mit Angabe des Kontoinhabers / Empf\u00e4ngers zul\u00e4ssig"),

            /* Fehler betreffend Informationen zu Meldungen */
            new ErrorMessage(29200, "Die Angaben f\u00fcr den BGS KV, die KV-Tage und das KV-Entgelt  sind nur einheitlich zul\u00e4ssig"),
            new ErrorMessage(29300, "Die Angaben f\u00fcr den BGS RV, die RV-Tage und das RV-Entgelt  sind nur einheitlich zul\u00e4ssig"),
            new ErrorMessage(29400, "Die Angaben f\u00fcr den BGS AV, die AV-Tage und das AV-Entgelt  sind nur einheitlich zul\u00e4ssig"),
            new ErrorMessage(29500, "Die Angaben f\u00fcr den BGS PV, die PV-Tage und das PV-Entgelt  sind nur einheitlich zul\u00e4ssig"),
            new ErrorMessage(29600, "Die Eingabe des Zeitraum von fehlt oder liegt vor dem minimalem oder nach dem maximalen Systemdatum"),
            new ErrorMessage(29700, "Die Eingabe des Zeitraum bis fehlt oder liegt vor dem minimalem oder nach dem maximalen Systemdatum"),
            new ErrorMessage(29800, "Der T\u00e4tigkeitsschl\u00fcssel fehlt"),
            new ErrorMessage(29900, "Der T\u00e4tigkeitsschl\u00fcssel ist unzul\u00e4ssig"),
            new ErrorMessage(30000, "Der T\u00e4tigkeitsgruppenschl\u00fcssel ist unzul\u00e4ssig"),
            new ErrorMessage(30100, "An der vierten Stelle des T\u00e4tigkeitsschl\u00fcssels (B1-Stellung im Beruf) sind nur die Werte 0 bis 9  zul\u00e4ssig"),
            new ErrorMessage(30200, "An der f\u00fcnften Stelle des T\u00e4tigkeitsschl\u00fcssels (B2-Ausbildung) sind nur die Werte 1 bis 7 zul\u00e4ssig"),
            new ErrorMessage(30300, "Die Angaben f\u00fcr den BGS KV, die kumulierten KV-Tage und das kumulierte KV-Entgelt sind nur einheitlich zul\u00e4ssig"),
            new ErrorMessage(30400, "Die Angaben f\u00fcr den BGS RV, die kumulierten RV-Tage und das kumulierte RV-Entgelt sind nur einheitlich zul\u00e4ssig"),
            new ErrorMessage(30500, "Die Angaben f\u00fcr den BGS AV, die kumulierten AV-Tage und das kumulierte AV-Entgelt sind nur einheitlich zul\u00e4ssig"),
            new ErrorMessage(30600, "Die Angaben f\u00fcr den BGS PV, die kumulierten PV-Tage und das kumulierte PV-Entgelt sind nur einheitlich zul\u00e4ssig"),
            new ErrorMessage(30700, "Die Eingabe des Vorjahres fehlt oder liegt vor dem minimalem oder nach dem maximalen Systemdatum"),

            new ErrorMessage(31100, "Die Wertart fehlt"),
            new ErrorMessage(31300, "Das Jahr des Datums 'G\u00fcltig ab' und das des Datums 'G\u00fcltig bis' sind nicht identisch"),
            new ErrorMessage(31400, "Der Monat des Datums 'G\u00fcltig ab' und der des Datums 'G\u00fcltig bis' sind nicht identisch"),
            new ErrorMessage(31600, "Das Datum 'G\u00fcltig bis' liegt vor Beginn der Historie des Mitarbeiters"),
            
            new ErrorMessage(31700, "Das Urlaubsjahr ist gr\u00f6\u00dfer als das Jahr des maximal zugelassenen Datums"),
            new ErrorMessage(31800, "Das Urlaubsjahr liegt vor dem Eintritt des Mitarbeiters"),
            
            new ErrorMessage(31900, "Das Jahr des Datums 'G\u00fcltig ab' ist nicht identisch mit dem  Jahr des Urlaubsanspruchs"),
            new ErrorMessage(31910, "Ein Datum 'G\u00fcltig ab' vor dem ersten 'G\u00fcltig ab' der Pers\u00f6nlichen Angaben des Mitarbeiters ist unzul\u00e4ssig"),
            new ErrorMessage(32000, "Das Jahr des Datums 'G\u00fcltig bis' ist nicht identisch mit dem  Jahr des Urlaubsanspruchs"),
            new ErrorMessage(32100, "Die zeitliche \u00dcberlappung zweier Urlaubsanspr\u00fcche f\u00fcr ein  Jahr ist unzul\u00e4ssig"),
            new ErrorMessage(32200, "Ein Urlaubskonto ohne Urlaubsanspruch ist unzul\u00e4ssig"),
            
            new ErrorMessage(32300, "Ein Urlaubsanspruch ohne Zuordnung einer Fehlzeit ist unzul\u00e4ssig"),
            new ErrorMessage(32400, "Die Fehlzeit ist f\u00fcr den gew\u00e4hlten Zeitraum ung\u00fcltig"),
            new ErrorMessage(32500, "Eine Fehlzeit, die kein Urlaub ist, ist unzul\u00e4ssig"),
            
            new ErrorMessage(32700, "Eintrittsdatum in BAV-Vertrag vor Start der Historie des  BAV-Vertrages"),
            new ErrorMessage(32800, "Eintrittsdatum BAV fehlt"),
            new ErrorMessage(32850, "Eintrittsdatum BAV liegt nicht vor dem Austrittsdatum BAV"),
            new ErrorMessage(32900, "Bruttolohnumwandlung ohne zugeordnete Bruttowertart"),
            new ErrorMessage(32501, "BAV Vortrag Direktzusage und Unterst\u00fctzungskasse ist gr\u00f6\u00dfer als 4% der j\u00e4hrlichen BBG der RV West"),
            new ErrorMessage(32600, "BAV Vortrag Pensionskasse und Pensionsfond ist gr\u00f6\u00dfer als 4%  der j\u00e4hrlichen BBG der RV West"),
            new ErrorMessage(32650, "Die Beitragsbemessungsgrenze f\u00fcr KV aus den globalen SV-Vorgaben ist f\u00fcr die eingegebenen KV-Tage \u00fcberschritten"),
            new ErrorMessage(32651, "Die Beitragsbemessungsgrenze f\u00fcr PV aus den globalen SV-Vorgaben ist f\u00fcr die eingegebenen PV-Tage \u00fcberschritten"),
            new ErrorMessage(32652, "Die Beitragsbemessungsgrenze f\u00fcr RV aus den globalen SV-Vorgaben ist f\u00fcr die eingegebenen RV-Tage \u00fcberschritten"),
            new ErrorMessage(32653, "Die Beitragsbemessungsgrenze f\u00fcr AV aus den globalen SV-Vorgaben ist f\u00fcr die eingegebenen AV-Tage \u00fcberschritten"),
            
            new ErrorMessage(100296, "Die \u00c4nderung von Wertarten in betrieblichen Altersversorgungen ist r\u00fcckwirkend nicht erlaubt. \u00c4nderungen der Wertart nur im aktuellen Monat m\u00f6glich."),
            
            new ErrorMessage(105, "Das Anlegen eines Datensatzes f\u00fcr den Mitarbeiter ist unzul\u00e4ssig, da bereits vorhanden"),
            new ErrorMessage(110, "F\u00fcr das angegebene Datum 'G\u00fcltig ab' fehlen die Einstellungen in der Firma"),
            
            /* Fehler betreffend Lohnfaktor */
            new ErrorMessage(33000, "Das L\u00f6schen eines Lohnfaktors, der in journalisierten Abrechnungen verwendet wurde, ist unzul\u00e4ssig"),

            /*Fehler betreffend Nachweis*/
            new ErrorMessage(50000, "Der G\u00fcltigkeitszeitraum des Nachweises f\u00fchrt zu \u00dcberlappung mit einem bereits vorhandenen Nachweis"),
            new ErrorMessage(50100, "Die Personengruppe der Behinderung fehlt"),
            new ErrorMessage(50200, "Die Ausstellende Dienststelle des Nachweises fehlt"),
            new ErrorMessage(50300, "Der Ort der Dienststelle fehlt"),
            new ErrorMessage(50400, "Der G\u00fcltigkeitsbeginn des Nachweises fehlt"),
            new ErrorMessage(50500, "Ausbildungsbeginn und/oder -ende fehlen/fehlt "),
            new ErrorMessage(50600, "Das Ausbildungsende liegt vor dem Ausbildungsbeginn"),
            new ErrorMessage(50700, "Das G\u00fcltigkeitsende des Nachweises liegt vor dem  G\u00fcltigkeitsbeginn"),
            new ErrorMessage(50750, "Personengruppe, Ausstellende Dienststelle und Arbeitszeit harmonieren nicht"),
            new ErrorMessage(50751, "SB-Ausweis-Nr. fehlt"),
            
            new ErrorMessage(50800, "Die Summe der Prozente der Kostenstellen ist gr\u00f6\u00dfer als 100%"),
            new ErrorMessage(50900, "Die Summe der Prozente der Mitarbeitergruppen ist gr\u00f6\u00dfer als  100%"),
            new ErrorMessage(51000, "Die Summe der Prozente der Kostentr\u00e4ger ist gr\u00f6\u00dfer als 100%"),
            
            new ErrorMessage(90001, "Die Kostenstelle ist unbekannt"),
            new ErrorMessage(90002, "Der Kostentr\u00e4ger ist unbekannt"),
            new ErrorMessage(90003, "Das G\u00fcltig ab fehlt"),
            new ErrorMessage(90004, "Das Einrechnungs- und das R\u00fcckrechnungsdatum sind "
                    + " unvollst\u00e4ndig"),
            new ErrorMessage(90005, "Das Einrechnungs- und das R\u00fcckrechnungsdatum sind "
                    + " falsch"),
            new ErrorMessage(90006, "Die zugeh\u00f6rige Fehlzeit wurde nicht gefunden: "),
            new ErrorMessage(90007, "Die Wertart wurde mehreren Fehlzeiten zugeordnet"),
            
            new ErrorMessage(91000, "Die Objektidentifikation des Mitarbeiters wurde "
                    + "nicht an die Methode getCheckBoxNIChildEducationActive \u00fcbergeben"),
            new ErrorMessage(91010, "Der Zeitpunkt wurde nicht an die Methode getCheckBoxNIChildEducationActive \u00fcbergeben"),
            
            new ErrorMessage(100000, "Die SV-Daten des Mitarbeiters fehlen f\u00fcr den angegebenen Zeitpunkt"),
            new ErrorMessage(100010, "Die Besch\u00e4ftigungsdaten des Mitarbeiters fehlen f\u00fcr den angegebenen Zeitpunkt"),
            new ErrorMessage(100020, "Ein ausgeschiedener Mitarbeiter kann nicht \u00fcber Eintritt mit Folgepnr eintreten."),
            new ErrorMessage(100030, "Bei Arbeitern kann die Leistungsgruppe nur 1, 2 oder 3  sein, bei Angestellten nur 2 bis 5"),
            new ErrorMessage(100040, "Die Kostenstelle ist zum Zeitpunkt 'G\u00fcltig ab' nicht verf\u00fcgbar"),
            new ErrorMessage(100050, "Der Kostentr\u00e4ger ist zum Zeitpunkt 'G\u00fcltig ab' nicht  verf\u00fcgbar"),
            new ErrorMessage(100060, "Die Krankenkasse ist zum Zeitpunkt 'G\u00fcltig ab' nicht verf\u00fcgbar"),
            new ErrorMessage(100080, "Die Umlagekrankenkasse ist zum Zeitpunkt 'G\u00fcltig ab' nicht  verf\u00fcgbar"),
            new ErrorMessage(100090, "Zu einem Zeitpunkt nach Beginn einer Besch\u00e4ftigung darf das Feld Befreiung von AV-AG-Anteil nicht mehr von Nein auf Ja ge\u00e4ndert werden."),
            new ErrorMessage(100091, "Korrektur des Austritts nur mit g\u00fcltig ab kleiner dem alten Austritt erlaubt. "),
            new ErrorMessage(100092, "Die Eingabe halber Tage ist nicht erlaubt "),
            new ErrorMessage(100093, "Das Sperrdatum R\u00fcckrechnung ist gr\u00f6\u00dfer als das Journalisiert bis des Mitarbeiters "),
            new ErrorMessage(100094, "Die Vertragliche ATZ ist nicht erlaubt, denn dem Mitarbeiter, der Firma und der Betriebsst\u00e4tte ist kein ATZ-Model zugeordnet "),
            new ErrorMessage(100095, "Wenn bei Altersteilzeit das Blockmodell als Verteilungsprinzip gew\u00e4hlt wurde, so muss auch das Datum 'Beginn der Freistellung' eingegeben werden"),
            new ErrorMessage(100096, "Bei Geringf\u00fcgig Besch\u00e4ftigten mit PGS 109, BGS-KV = 6 und/oder BGS-RV = 5, bzw. BGS-RV 1 und Verzicht auf die RV-Freiheit, und Kurzfristig Besch\u00e4ftigten mit PGS 110"
                    + " m\u00fcssen Krankenkasse  und Umlagekasse bzw. InsG-Umlagekasse die Minijob-Zentrale (Betriebs-Nr. 98000006) sein"),
            new ErrorMessage(100097, "Keine Unterbrechung, der Wiedereintritt darf nicht am Folgetag des Austritts erfolgen, Bitte Austritt widerrufen"),
            new ErrorMessage(100098, "Die Anzahl der SV-Tage ist gr\u00f6\u00dfer als der von-bis-Zeitraum an SV-Tagen haben kann"),
            new ErrorMessage(100099, "Die Personalnummer des Wiederbesetzers ist in der Firma nicht vorhanden"),
            new ErrorMessage(100100, "Die Personengruppe des Wiederbesetzers ist falsch, der Wiederbesetzer muss SV-pflichtig sein"),
            new ErrorMessage(100101, "Bei DE\u00dcV-Fehlzeiten sind keine halben Tage erlaubt"),
            new ErrorMessage(100102, "Das besondere SV-Merkmal <Geringverdiener> muss gesetzt sein, wenn der PGS 102 oder 105 und der B1-T\u00e4tigkeitsschl\u00fcssel = 0 ist"),
            new ErrorMessage(100103, "Bei einem PGS > 127 und <> 190 ist ein BGS <> 0000 nicht erlaubt"),
            new ErrorMessage(100104, "Nur ein Vortrag je Mitarbeiter und Krankenkasse erlaubt"),
            new ErrorMessage(100105, "Die erforderliche Krankenkasse fehlt"),
            new ErrorMessage(100106, "Die Fehlzeit - Krankentagegeld PKV - ist nur f\u00fcr Mitarbeiter, die privat versichert sind, erlaubt"),
            new ErrorMessage(100107, "Die Fehlzeit - Krankengeld - ist f\u00fcr Mitarbeiter, die privat versichert sind, nicht erlaubt"),
            new ErrorMessage(100108, "Die Fehlzeit - AU-Zeiten GfB \u00fc. EFZ - ist nur f\u00fcr Mitarbeiter mit PGS = 109 oder BGS-KV = 6 oder BGS-RV = 5 erlaubt"),
            new ErrorMessage(100109, "Letzter Abrechnungsmonat muss der Monat sein, der vor dem Berechnungsbeginn WE im Firmenstamm liegt"),
            new ErrorMessage(100110, "Die Angabe des Rechtskreises fehlt"),
            new ErrorMessage(100111, "Die Angaben des Wiederbesetzers sind unvollst\u00e4ndig"),
            new ErrorMessage(100112, "Der Mitarbeiter wartet auf Berechnung: "),
            new ErrorMessage(100113, "Die erforderliche Umlagekasse fehlt"),
            new ErrorMessage(100114, "PKV-AGZ-Luft ist nur bei KV-Beitragsgruppe = 0 erlaubt"),
            new ErrorMessage(100115, "PRV-AGZ-Luft ist nur bei RV-Beitragsgruppe = 0 erlaubt"),
            new ErrorMessage(100116, "PPV-AGZ-Luft ist nur bei PV-Beitragsgruppe = 0 erlaubt"),
            new ErrorMessage(100117, "Bei PGS 103 ist als B1-Stellung im Beruf nur 8 oder 9 zul\u00e4ssig"),
            new ErrorMessage(100118, "R\u00fccksetzen der RV-Beitragsgruppe von 1 nach 5 nur bei Rentenart gleich Altersvollrente zul\u00e4ssig"),
            new ErrorMessage(100119, "Ein Geburtsdatum kleiner Verarbeitungsdatum minus 150 Jahre ist unzul\u00e4ssig"),
            new ErrorMessage(100120, "Der Staatsangeh\u00f6rigkeitsschl\u00fcssel 138 (YU, Jugoslawien, jugoslawisch) ist ab dem "
                + "01.01.2007 nicht mehr zul\u00e4ssig"),
            new ErrorMessage(100121, "Die Krankenkasse Bundesknappschaft mit der Betriebs-Nr. 98000001 muss verwendet werden"),
            new ErrorMessage(100122, "Nach \u00c4nderung des Familienstandes muss mit diesem G\u00fcltig ab-Datum die Steuerklasse des Mitarbeiters gepr\u00fcft werden."),
            new ErrorMessage(100123, "Das G\u00fcltigkeitsende des Nachweises fehlt"),
            new ErrorMessage(100124, "Die PV-Elterneigenschaft aus den SV-Daten und der ZKF aus den Besteuerungsdaten passen nicht zueinander"),
            new ErrorMessage(100125, "Die Krankenkasse und die Umlagenkrankenkasse m\u00fcssen \u00fcbereinstimmen"),
            new ErrorMessage(100126, "Ab Beginn der Freistellungphase ist nur die KV-Beitragsgruppe 3 erlaubt, wenn diese vorher 1 war"),
            new ErrorMessage(100128, "R\u00fccksetzen der KV-Beitragsgruppe von 1 nach 3 nach Beginn der Freistellungsphase nicht erlaubt"),
            new ErrorMessage(100127, "Bitte \u00fcberpr\u00fcfen Sie die Beitragsgruppenschl\u00fcssel zu Beginn der Freistellungsphase"),
            new ErrorMessage(100129, "Die Pr\u00fcfung der Mitarbeiterdaten wurde durchgef\u00fchrt."),
            new ErrorMessage(100131, "Ein G\u00fcltig ab vor dem Monat des letzten Eintrittsdatum nicht erlaubt"),
            new ErrorMessage(100132, "Ein G\u00fcltig ab vor dem Monat des letzten Austrittsdatum nicht erlaubt"),
            new ErrorMessage(100133, " ist als DE\u00dcV-Fehlzeit f\u00fcr das G\u00fcltig ab unzul\u00e4ssig, verwendbar ist "),
            new ErrorMessage(100134, "Mitarbeiter ist Versorgungsbezugsempf\u00e4nger. Ein Versorgungsbezug monatlich oder j\u00e4hrlich muss eingegeben werden"),
            new ErrorMessage(100135, "Mitarbeiter ist Versorgungsbezugsempf\u00e4nger. Das Versorgungsbeginndatum fehlt"),
            new ErrorMessage(100136, "Der Versorgungsbezug muss als Entgelt erfasst werden. Und diese Wertart muss in der Eigenschaft LST-Bescheinigung mit der Wertart 102500 geschl\u00fcsselt sein"),
            new ErrorMessage(100137, "Die mehrfache Zuordnung einer Wertart in einem Vertrag ist nicht erlaubt "),
            new ErrorMessage(100138, "Das Intervall ist aktiv, aber die Wertart als lfd. Entgelt f\u00fcr AG-finanzierte Aufwendung fehlt "),
            new ErrorMessage(100139, "Das Intervall ist aktiv, aber die Wertart als Sonderzahlung f\u00fcr AG-finanzierte Aufwendung fehlt "),
            new ErrorMessage(100140, "Das Intervall ist aktiv, aber die Wertart als lfd. Entgelt f\u00fcr AN-finanzierte Aufwendung fehlt "),
            new ErrorMessage(100141, "Das Intervall ist aktiv, aber die Wertart als Sonderzahlung f\u00fcr AN-finanzierte Aufwendung fehlt "),
            new ErrorMessage(100142, "Die Wertart als lfd. Entgelt f\u00fcr AG-finanzierte Aufwendung ist eingegeben, aber das Intervall fehlt "),
            new ErrorMessage(100143, "Die Wertart als Sonderzahlung f\u00fcr AG-finanzierte Aufwendung ist eingegeben, aber das Intervall fehlt "),
            new ErrorMessage(100144, "Die Wertart als lfd. Entgelt f\u00fcr AN-finanzierte Aufwendung ist eingegeben, aber das Intervall fehlt "),
            new ErrorMessage(100145, "Die Wertart als Sonderzahlung f\u00fcr AN-finanzierte Aufwendung ist eingegeben, aber das Intervall fehlt "),
            new ErrorMessage(100146, "Bei der Wertart lfd. Entgelt f\u00fcr AG-finanzierte Aufwendung ist die Eingabe eines Resultats unzul\u00e4ssig"),
            new ErrorMessage(100147, "Bei der Wertart Sonderzahlung f\u00fcr AG-finanzierte Aufwendung ist die Eingabe eines Resultats unzul\u00e4ssig"),
            new ErrorMessage(100148, "Bei der Wertart lfd. Entgelt f\u00fcr AN-finanzierte Aufwendung ist die Eingabe eines Resultats unzul\u00e4ssig"),
            new ErrorMessage(100149, "Bei der Wertart Sonderzahlung f\u00fcr AN-finanzierte Aufwendung ist die Eingabe eines Resultats unzul\u00e4ssig"),
            new ErrorMessage(100150, "G\u00fcltig ab gr\u00f6\u00dfer dem Wiedereintrittsmonat nicht erlaubt"),
            new ErrorMessage(100151, "Auch ab diesem G\u00fcltig ab die Adressdaten in den Meldedaten der Mitarbeiter-Sozialversicherung anpassen"),
            new ErrorMessage(100152, "Auch ab diesem G\u00fcltig ab die Adressdaten in den pers\u00f6nlichen Angaben anpassen"),
            new ErrorMessage(100153, " "),
            new ErrorMessage(100154, " "),
            new ErrorMessage(100155, "R\u00fcckwirkende \u00c4nderungen von steuerlichen Daten nach der Journalisierung des Januar nur noch f\u00fcr das aktuelle Berechnungsjahr erlaubt"),
            new ErrorMessage(100156, "R\u00fcckwirkende \u00c4nderungen von steuerlichen Daten nach der Journalisierung des Dezembers nur noch f\u00fcr das folgende Berechnungsjahr erlaubt"),
            new ErrorMessage(100157, "Die Umlage U1 ist ab dem 01.01.2006 nur noch in Verbindung mit U2 zul\u00e4ssig"),
            new ErrorMessage(100158, "Die anzurechnende Steuer mtl. f\u00fcr den Schweizer Grenzg\u00e4nger Abwanderer fehlt"),
            new ErrorMessage(100159, "Die Auswahl permanenter Lohnsteuer-Jahresausgleich ist nicht erlaubt, da diese noch nicht implementiert ist"),
            new ErrorMessage(100161, "Arbeitet der Mitarbeiter Teilzeit, so kann entweder ein Prozentsatz f\u00fcr Teilzeit erfasst werden oder eine individuelle Arbeitszeittabelle"),
            new ErrorMessage(100160, "Tariferh\u00f6hung nicht m\u00f6glich. Die Tarifgruppe fehlt oder ist mehrmals vorhanden oder zum Zeitpunkt der Erh\u00f6hung noch nicht g\u00fcltig"),
            new ErrorMessage(100163, "Bei einem GfB-Mischfall darf die Krankenkasse nicht die Minijob-Zentrale sein und die Umlagekasse bzw. "
                    + "InsG-Umlagekasse muss die Minijob-Zentrale (Betriebs-Nr. 98000006) sein "),
            new ErrorMessage(100164, "Wenn der BGS-KV = 4 oder 5 ist, muss die zugeordnete Krankenkasse von der Kassenart\"LKK\" sein"),
            new ErrorMessage(100165, "Bei der Wertart Pf\u00e4ndung ZPO ist die Eingabe eines Resultats unzul\u00e4ssig"),
            new ErrorMessage(100166, "Bei der Wertart monatl. Rate ist die Eingabe eines Resultats unzul\u00e4ssig"),
            new ErrorMessage(100167, "Bei dieser Wertart der Tarifstufe ist die Eingabe eines Resultats unzul\u00e4ssig; "),
            new ErrorMessage(100460, "Die ausgew\u00e4hlte Religionsgemeinschaft ist im zugeordneten Bundesland zur Erhebung der Kirchensteuer nicht zugelassen. "
                    + "Bitte die Auswahlen der Religionszugeh\u00f6rigkeiten \u00e4ndern oder den Haken im Feld Kirchensteuerabzug entfernen"),
            new ErrorMessage(100169, "Die Umlagekasse darf nie die Kassenart LKK haben, weil diese Kassenart das Umlageverfahren nicht durchf\u00fchrt "),
            new ErrorMessage(100170, "Bei Geringf\u00fcgig Besch\u00e4ftigten mit PGS 109 und Kurzfristig Besch\u00e4ftigten"
                    + " mit PGS 110 oder Mischf\u00e4llen, muss die Umlagekasse die Minijob-Zentrale (Betriebs-Nr. 98000006) sein "),
            new ErrorMessage(100171, "Es sind Mitarbeiter enthalten, f\u00fcr die spezielles Zugriffsrecht erforderlich ist "),
            new ErrorMessage(100172, "Das System erlaubt keinen speziellen Zugriffsschutz, siehe Systemvorgaben "),
            new ErrorMessage(100173, "Sie ben\u00f6tigen spezielles Zugriffsrecht um speziellen Zugriffsschutz zu setzten "),
            new ErrorMessage(100174, " "),
            new ErrorMessage(100175, "Mit drei gleichen Buchstaben MMM ist nur MMM-Str zul\u00e4ssig"),
            new ErrorMessage(100176, "Die Eingabe eines Geburtslandes ist bei dieser Staatsangeh\u00f6rigkeit nicht erforderlich"),
            new ErrorMessage(100177, "Die Adressdaten in den Mitarbeiter Sozialversicherungsdaten auch ge\u00e4ndert; g\u00fcltig ab: "),
            new ErrorMessage(100178, "Die Adressdaten in den Mitarbeiter Sozialversicherungsdaten wurden nicht ge\u00e4ndert, weil der Zeitraum nicht vorhanden oder "
                    + "die Adressdaten nicht DE\u00dcV-Konform oder eine Datenpr\u00fcfung fehlerhaft ist. Der Fehler in diesem Fall ist: "),
            new ErrorMessage(100179, "Die Adressdaten in den Mitarbeiter Pers\u00f6nliche Angaben auch ge\u00e4ndert; g\u00fcltig ab: "),
            new ErrorMessage(100180, "Die Adressdaten in den Mitarbeiter Pers\u00f6nliche Angaben nicht ge\u00e4ndert, weil:  "),
            new ErrorMessage(100181, "Die Berufsgenossenschaft ist nicht der Firma bzw. der Betriebsst\u00e4tte zugeordnet: "),
            new ErrorMessage(100182, "Der Gefahrtarif fehlt"),
            new ErrorMessage(100183, "Der ausgew\u00e4hlte Gefahrtarif fehlt in der Institution Berufsgenossenschaft"),
            new ErrorMessage(100184, "Die Fehlzeit ist bereits gel\u00f6scht"),
            new ErrorMessage(100185, "Das Eintrittsdatum und das eingegebene Journalisiert bis ergeben keinen r\u00fcckwirkenden Eintritt"),
            new ErrorMessage(100186, "Das Journalisiert bis muss immer der letzte Tag eines Monats sein"),
            new ErrorMessage(100187, "Das besondere SV-Merkmal F\u00f6rderung nach \u00a7 16a SGB II ist nur mit BGS AV = 0 erlaubt"),
            new ErrorMessage(100188, "Das besondere SV-Merkmal Pflichtversicherung \u00a7 5 Abs.1 Nr. 13 SGB V ist nur mit BGS KV = 0 und Beitragskl. freiw. KV = allgemein und "
                    + "AG-Zuschuss freiw. KV = tats\u00e4chliches Entgelt und BGS PV = 0 und Beitragskl. freiw. PV = allgemein und AG-Zuschuss freiw. PV = tats\u00e4chliches Entgelt erlaubt"),
            new ErrorMessage(100190, "Das L\u00f6schen der ERA-Tarifregelungen, die in journalisierten Abrechnungen verwendet wurden, ist unzul\u00e4ssig"),
            new ErrorMessage(100192, "Als Beitragsklasse freiw. KV sind ab dem 01.01.2009 nur keine, allgemein und erm\u00e4\u00dfigt zul\u00e4ssig"),
            new ErrorMessage(100193, "Der Staatsangeh\u00f6rigkeitsschl\u00fcssel 133 (SRB, Serbien) ist ab dem 01.01.2009 nicht mehr zul\u00e4ssig"),
            new ErrorMessage(100194, "Die Steuer-Identifikationsnummer muss aus 11 Ziffern bestehen"),
            new ErrorMessage(100195, "Die Steuer-Identifikationsnummer ist nicht numerisch"),
            new ErrorMessage(100196, "Die Pr\u00fcfziffer der Steuer-Identifikationsnummer ist falsch"),
            new ErrorMessage(100197, "Die Personalnummer existiert bereits in ausgew\u00e4hlter Firma"),
            new ErrorMessage(100198, "Nicht-Permanente Zahlungen k\u00f6nnen nur im Monat der n\u00e4chsten Zahlung r\u00fcckwirkend ver\u00e4ndert werden."),
            new ErrorMessage(100199, "In einem BAV-Satz ist nur eine Finanzierungsart erlaubt"),
            new ErrorMessage(100220, "Die InsG-Umlagekasse ist nicht der Firma bzw. der Betriebsst\u00e4tte  zugeordnet"),
            new ErrorMessage(100200, "In einem BAV-Satz ist die Kombination der Finanzierungsarten AG-finanzierte Aufwendung lfd. Entgelt und "
                    + "AN-finanzierte Aufwendungen lfd. Entgelt nur erlaubt, wenn das Intervall gleich ist"),
            new ErrorMessage(100201, "In einem BAV-Satz ist die Kombination der Finanzierungsarten AG-finanzierte Aufwendung Sonderzahlung und "
                    + "AN-finanzierte Aufwendungen Sonderzahlung nur erlaubt, wenn das Intervall gleich ist"),
            new ErrorMessage(100202, "Als Haupt-BG darf nur eine BG eingegeben werden, die in Zuordnungen Firma/Bestriebsst\u00e4tten Berufsgenossenschaft als Haupt-BG gekennzeichnet ist"),
            new ErrorMessage(100203, "Als Neben-BG darf nur eine BG eingegeben werden, die in Zuordnungen Firma/Bestriebsst\u00e4tten Berufsgenossenschaft nicht als Haupt-BG gekennzeichnet ist"),
            new ErrorMessage(100204, "Die Summe der Prozente der Gefahrtarife ist ungleich 100%"),
            new ErrorMessage(100205, "Die Berufsgenossenschaft fehlt"),
            new ErrorMessage(100206, "Der Gefahrtarif der Berufsgenossenschaft fehlt"),
            new ErrorMessage(100207, "Zuordnung von Neben-BG erst ab 01.01.2009 erlaubt"),
            new ErrorMessage(100208, "Es fehlen die Vortr\u00e4ge SV-Luft bei Wertguthabenf\u00fchrung f\u00fcr den Zeitraum vor 01.01.2009"),
            new ErrorMessage(100209, "Es fehlen die Angaben zur Arbeit / Wertguthabenf\u00fchrung ab 01.01.2009"),
            new ErrorMessage(100210, "Die zeitliche \u00dcberlappung zweier Vortr\u00e4ge ist unzul\u00e4ssig"),
            new ErrorMessage(100211, "Bei Geringf\u00fcgig Besch\u00e4ftigten mit PGS 109, BGS-KV = 6 und/oder "
                    + "BGS-RV = 5, bzw. BGS-RV 1 und Verzicht auf die RV-Freiheit, und "
                    + "Kurzfristig Besch\u00e4ftigten mit PGS 110 m\u00fcssen InsG-Umlage- und "
                    + "Krankenkasse die Minijob-Zentrale (Betriebs-Nr. 98000006) sein"),
            new ErrorMessage(100212, "Bei Geringf\u00fcgig Besch\u00e4ftigten mit PGS 109 und "
                    + "Kurzfristig Besch\u00e4ftigten mit PGS 110 oder Mischf\u00e4llen, "
                    + "muss die InsG-Umlagekasse die Minijob-Zentrale (Betriebs-Nr. 98000006) sein "),
            new ErrorMessage(100213,    "Die Krankenkasse und die Insolvenzkrankenkasse m\u00fcssen \u00fcbereinstimmen"),
            new ErrorMessage(100214,      "Es fehlt die Eingabe des Betrags f\u00fcr "),
            new ErrorMessage(100215,      "Sie sind nicht berechtigt, diese Funktion auszuf\u00fchren "),
            new ErrorMessage(100216,      "Die Rangfolge muss zwischen 1 und 99 sein. Bei Vorhandensein nur einer Bankverbindung muss die Rangfolge gleich 99 sein "),
            new ErrorMessage(100217,      "Bei Vorhandensein nur einer Bankverbindung ist nur der Einbehalt Prozentsatz erlaubt "),
            new ErrorMessage(100218,      "Bei Vorhandensein von mehreren Bankverbindungen muss eine die Rangfolge 99 haben "),
            new ErrorMessage(100219,      "Eine Bankverbindungen mit dieser Rangfolge existiert bereits "),
            new ErrorMessage(100221,      "Eine Erfassung von Zeitakkord-Wertarten ist in dieser Funktion nicht erlaubt. Bitte nutzen Sie die Akkordlohnerfassung "),
            new ErrorMessage(100222, "Das g\u00fcltig ab der Fehlzeit EL muss gleich dem Eintrittsdatum sein"),
            new ErrorMessage(100223, "Eintrittsdatum ZVK liegt nicht vor dem Austrittsdatum ZVK"),
            new ErrorMessage(100224, "Der Staatsangeh\u00f6rigkeitsschl\u00fcssel 132 (SCG, Serbien/Montenegro) ist ab dem 01.07.2007 nicht mehr zul\u00e4ssig"),
            new ErrorMessage(100225, "Der Eintritt dieses Mitarbeiters erfolgte nicht mit Vorgaben aus der Migration"),
            new ErrorMessage(100226, "Migrationsdatei nicht gefunden: "),
            new ErrorMessage(100227, "Im Feld ZVK darf nur ein Empf\u00e4nger vom Typ ZVK hinterlegt sein"),
            new ErrorMessage(100228, "Es muss ein ZVK-Empf\u00e4nger beim Mitarbeiter zugeordnet sein"),
            new ErrorMessage(100229, "Das Migrationsverzeichnis ist nicht definiert (single.cfg)"),
            new ErrorMessage(100230, "Das Migrationsverzeichnis kann nicht gelesen werden: "),
            new ErrorMessage(100231, "Dem Mitarbeiter ist keine Haupt-Berufsgenossenschaft zugeordnet "),
            new ErrorMessage(100232, "Der Eintrag G\u00fcnstigerpr\u00fcfung Vorsorgepauschale in Lst-Tabelle ist ab 01.01.2010 nicht mehr erlaubt  "),
            new ErrorMessage(100233, "Die Eingabe eines Faktors ist erst ab 01.01.2010 und nur bei Steuerklasse 4 erlaubt"),
            new ErrorMessage(100234, "Der Wert des Faktors muss zwischen 0,001 und 0,999 sein "),
            new ErrorMessage(100235, "Bei Eingabe eines Faktors ungleich 0,000 ist kein Lohnsteuer-Jahresausgleich m\u00f6glich"),
            new ErrorMessage(100236, "Rentner mit PGS 119 und Mitarbeiter mit einem PGS > 899 sind nicht als ELENA-Besch\u00e4ftigte zu verschl\u00fcsseln,"
                        + " da diese nicht meldepflichtig sind"),
            new ErrorMessage(100237, "Ausgew\u00e4hlter Mitarbeiter ist kein Auszubildender, das Erfassen von Daten wird nicht erlaubt"),
            new ErrorMessage(100238, "Das L\u00f6schen der Mitarbeiter / ELENA-Meldewesen / Ausbildung - Daten, "
                    + "die bereits journalisiert und gemeldet wurden, ist unzul\u00e4ssig"),
            new ErrorMessage(100239, "Das L\u00f6schen der Mitarbeiter / ELENA-Meldewesen / K\u00fcndigung / Entlassung - Daten, "
                    + "die gemeldet wurden, ist unzul\u00e4ssig"),
            new ErrorMessage(100240, "Die Eingabe des PKV-/PPV-Basisabsicherung ist erst ab 01.01.2010 erlaubt"),
            new ErrorMessage(100241, "Es fehlen die Mitarbeiter / ELENA-Meldewesen / Ausbildung - Daten"),
            new ErrorMessage(100242, "Bei DE\u00dcV-relevanten BGS/PGS Schl\u00fcsselungen muss eine Krankenkasse (ggf. beitragsfrei) angegeben werden. "),
            new ErrorMessage(100243, "F\u00fcr die Auswahl der Zahlungsart '\u00dcberweisung' fehlt der Name des Empf\u00e4ngers "),
            new ErrorMessage(21959, "Der Empf\u00e4nger ist nicht der Firma bzw. der Betriebsst\u00e4tte zugeordnet"),
            new ErrorMessage(100244, "Die E-Mail privat auf dem Reiter Kontakte und das Passwort sind bei Versand des "
                    + "Verdienstnachweises per E-Mail in Kombination einzugeben"),
            new ErrorMessage(100246, "InsG-Umlagepflicht ist nur in Kombination mit einer InsG-Umlagekasse erlaubt, und umgekehrt "),
            new ErrorMessage(100247, "Ung\u00fcltige Mitgliedsnummer Versorgungseinrichtung: "),
            new ErrorMessage(100248, "Die ausgew\u00e4hlte ZVK wurde nicht in der Firma oder Betriebsst\u00e4tte zugeordnet"),
            new ErrorMessage(100254, "Das Datum Ende Arbeitsverh\u00e4ltnis am entspricht nicht dem Austrittsdatum arbeitsrechtlich in den Besch\u00e4ftigungsdaten des Mitarbeiters"),
            new ErrorMessage(100255, "Der Mitarbeiter ist nicht ausgetreten "),
            new ErrorMessage(100256, "F\u00fcr Mitarbeiter mit PGS gleich 000, 109, 110 oder 190 oder AV = 0 oder Ein- und Austritt im selben "
                    + "Monat oder Eintritt in den Ruhestand oder Altersrentenbezug oder Ausscheiden wegen Tod wird kein DBKE erstattet"),
            new ErrorMessage(100253, "Unzul\u00e4ssiger Staat, die Angabe abh\u00e4ngiger Gebiete ist ab dem 01.06.2009 nicht mehr zul\u00e4ssig"),
            new ErrorMessage(100257, "Das Datum Ende Arbeitsverh\u00e4ltnis darf nicht vor 01.01.2010 sein"),
            new ErrorMessage(100258, "Die Angaben zur Befristung sind nicht plausibel, Wenn befristetes Arrbeitsverh\u00e4ltnis = nein, dann m\u00fcssen nachfolgenden Felder leer sein"),
            new ErrorMessage(100259, "Das folgende Datum liegt nicht zwischen dem letzten Besch\u00e4ftigungsbeginn (Eintritt) und -ende (Austritt): "),
            new ErrorMessage(100260, "Das Datum Ende/K\u00fcndigung - letzte vollst\u00e4ndige Entgeltabrechnung muss kleiner als das Datum Ende Arbeitsverh\u00e4ltnis am sein "),
            new ErrorMessage(100261, "Das Datum  Zusatzleistungen - Arbeitsentgelt nach Ende des AV bis zum muss gr\u00f6\u00dfer als das Datum Ende Arbeitsverh\u00e4ltnis am sein "),
            new ErrorMessage(100262, "Das Datum Ende der Ausbildung muss gr\u00f6\u00dfer als der 01.01.2010 sein "),
            new ErrorMessage(100263, "Das Datum  Zusatzleistungen - Urlaubsdauer bis muss gr\u00f6\u00dfer als das Datum Ende Arbeitsverh\u00e4ltnis am sein "),
            new ErrorMessage(100264, "Mitarbeiter wurde noch nicht abgerechnet, es sind keine Sozialversicherungsdaten vorhanden:  "),
            new ErrorMessage(100265, "Die Eingabe Gesamtbeitrag ist bei der Versorgungsart berufsst\u00e4ndische Versorgung nicht erlaubt:  "),
            new ErrorMessage(100266, "Eine \u00c4nderung gezahlter Abschl\u00e4ge ist nicht m\u00f6glich"),
            new ErrorMessage(100267, "Die ausgew\u00e4hlte Anwenderwertart muss die Eigenschaft \"Einordnung\" mit der Auspr\u00e4gung '870110 Abschlag' bzw. mit der Auspr\u00e4gung '870115 automatischer Abschlag' besitzen."),
            new ErrorMessage(100268, "Als Schulabschluss sind nur 1,2,3,4 und 9 zul\u00e4ssig"),
            new ErrorMessage(100269, "Als Ausbildungsabschluss sind nur 1,2,3,4,5,6 und 9 zul\u00e4ssig"),
            new ErrorMessage(100270, "Als Arbeitnehmer\u00fcberlassung sind nur 1 oder 2 zul\u00e4ssig"),
            new ErrorMessage(100271, "Als Vertragsform sind nur 1,2,3 und 4 zul\u00e4ssig"),
            new ErrorMessage(100272, "Ab dem 01.01.2011 ist die Auswahl individueller Beitrag f\u00fcr die KV- und PV-Berechnung in der KVdR nicht mehr erlaubt"),
            new ErrorMessage(100274, "Die Eingabe eines nichtpf\u00e4ndbaren Netto's in Verbindung mit einem unpf\u00e4ndbaren Prozentsatzes ist nicht erlaubt"),
            new ErrorMessage(100273, "Bei der Erfassung des Enddatum Versorgungsbezug muss das g\u00fcltig ab Datum kleiner oder gleich diesem sein."),
            new ErrorMessage(100275, "Die Angabe der Postleitzahl ist erforderlich "),
            new ErrorMessage(100276, "Bitte eine der neuen Fehlzeiten EFK, EFS oder EFU verwenden "),
            new ErrorMessage(100277, "Bei ausgew\u00e4hlter Berufsgenossenschaft ist die Zuordnung einer Fremd-Gefahrtarifstelle nicht erlaubt "),
            new ErrorMessage(100278, "Der Wiederruf des Wiedereintritts ist nicht mehr erlaubt, da der Mitarbeiter nach dem Wiedereintritt schon journalisiert wurde "),
            new ErrorMessage(100279, "Bei Beitragsherabsetzung bei KUG sind nur die KV-Beitragsgruppe 9 und f\u00fcr AG-Zuschuss freiw. KV und -PV die Auswahl tats\u00e4chliches Entgelt zul\u00e4ssig!"),
            new ErrorMessage(100280, "Es muss ein VBLU-Empf\u00e4nger beim Mitarbeiter zugeordnet sein"),
            new ErrorMessage(100281, "Im Feld ZVK darf nur ein Empf\u00e4nger vom Typ VBLU hinterlegt sein"),
            new ErrorMessage(100282, "Kalenderjahr und Vortrag passen nicht zueinander"),
            new ErrorMessage(100283, "Die ausgew\u00e4hlte VBLU wurde nicht in der Firma oder Betriebsst\u00e4tte zugeordnet"),
            new ErrorMessage(100284, "Bitte pr\u00fcfen Sie die Eingaben f\u00fcr die Auswahl Steuerpflicht und den PGS. Die Auswahl Steuerpflicht = 2%-Pauschal: Einheitliche Pauschalsteuer (GfB) "
                    + "ist nur bei Geringf\u00fcgig Besch\u00e4ftigten (PGS 109, Krankenkasse = Minijob-Zentrale, Betriebs-Nr. 98000006) erlaubt"),
            new ErrorMessage(100290, "Ein negativer w\u00f6chentlicher Freibetrag ist unzul\u00e4ssig"),
            new ErrorMessage(100291, "Ein negativer t\u00e4glicher Freibetrag ist unzul\u00e4ssig"),
            new ErrorMessage(100292, "Ein negativer w\u00f6chentlicher Hinzurechnungsbetrag ist unzul\u00e4ssig"),
            new ErrorMessage(100293, "Ein negativer t\u00e4glicher Hinzurechnungsbetrag ist unzul\u00e4ssig"),
            new ErrorMessage(100298, "Die zeitliche \u00dcberlappung zweier Datens\u00e4tze mit gleicher Kennung ist unzul\u00e4ssig"),
            new ErrorMessage(100299, "Der Mitarbeiter DEUV-DSKK ist bereits gel\u00f6scht"),
            new ErrorMessage(100300, "Als Kennung sind nur DBMM, DBGZ oder DBBG erlaubt"),
            new ErrorMessage(100301, "F\u00fcr eingebenene Kennung falsche Auswahl f\u00fcr: "),
            new ErrorMessage(100302, "F\u00fcr die Personengruppen 108, 116 sind f\u00fcr die Angaben der T\u00e4tigkeit keine Eingaben erlaubt "),
            new ErrorMessage(100303, "Das besondere SV-Merkmal <Geringverdiener> muss gesetzt sein, wenn der PGS 102 oder 105 ist"),
            new ErrorMessage(100304, "Datenannahmestellen sind als Empf\u00e4nger nicht zul\u00e4ssig"),
            new ErrorMessage(100305, "neue Klasse im Ursprung oder Erzeuger der Wertposition (ValuePositionMapper \u00fcberarbeiten)!"),
            new ErrorMessage(100306, "Die Eingaben f\u00fcr die Kennung DBMM sind falsch, nur Eingaben f\u00fcr das Kennzeichen Abgabe Monatsmeldung sind zul\u00e4ssig"),
            new ErrorMessage(100307, "Die Eingaben f\u00fcr die Kennung DBGZ sind falsch, nur Eingaben f\u00fcr das Kennzeichen Gleitzone, Gesamtentgelt lfd, Gesamtentgelt EGA und SV-Tage sind zul\u00e4ssig"),
            new ErrorMessage(100308, "Die Kennzeichnung nach \u00a73 Nr 63 ist unzul\u00e4ssig, wenn es sich nicht um einen Neuvertrag handelt"),
            new ErrorMessage(100309, "Das Kennzeichen Aufzehrung j\u00e4hrliche Freigrenze stimmt nicht mit den Einstellungen zur BAV in den Einstellungen der Firma oder Betriebsst\u00e4tte \u00fcberein"),
            new ErrorMessage(100310, "Die Zusage einer Nettolohnvereinbarung als Bestandteil einer betrieblichen Altersversorgung ist nicht zul\u00e4ssig. Ausgel\u00f6st durch die Kategorie der Wertart "),
            new ErrorMessage(100311, "M\u00f6glicher Beginn der VBLU-Versicherung fr\u00fchestens zum "),
            new ErrorMessage(100312, "Bitte eine der neuen Fehlzeiten BTG oder BTI verwenden "),
            new ErrorMessage(100313, "Der zu l\u00f6schende Akkordlohn wird durch einen Import-Datensatz referenziert! Bitte entnehmen Sie den Details die betreffende Import-Session-OID"
                                                + " und l\u00f6schen dann zun\u00e4chst den Import-Akkordlohn."),
            new ErrorMessage(100314, "Die zu l\u00f6schende Fehlzeit wird durch einen Import-Datensatz referenziert! Bitte entnehmen Sie den Details die betreffende"
                                                + " Import-Session-OID und l\u00f6schen dann zun\u00e4chst die Import-Fehlzeit."),
            new ErrorMessage(100315, "Die Eingabe eines Austrittsdatum vor dem Berechnungsstart ist nicht erlaubt"),
            new ErrorMessage(100318, "F\u00fcr den Mitarbeiter existieren schon Vortragswerte. Diese m\u00fcssen ggf. manuell korrigiert werden"),
            new ErrorMessage(100317, "Die Eingabe eines Eintrittsdatums zur ZVK ist zwingend erforderlich"),
            new ErrorMessage(100319, "Die Eingaben f\u00fcr die Kennung DBBG sind falsch, nur Eingaben f\u00fcr den Rechtskreis, lfd. beitragspfl. Gesamtentgelte "
                    + "sowie beitragspfl. Teile des EGAs sind zul\u00e4ssig"),
            new ErrorMessage(100320, "Die Eingabe dieser Fehlzeit ist nicht f\u00fcr m\u00e4nnliche Mitarbeiter erlaubt"),
            new ErrorMessage(100321, "Diese Fehlzeit ist in der Freistellungsphase Atz nicht erlaubt; "),
            new ErrorMessage(100322, "Diese Fehlzeit muss wegen Beginn der Freistellungsphase begrenzt werden"),
            new ErrorMessage(100324, "Als g\u00fcltig ab bei einer Zeitraumverwaltung ist nur der erste des Monats erlaubt. Bitte g\u00fcltig bis verwalten und ein neues Entgelt erfassen"),
            new ErrorMessage(100323, "Diese Funktion ist nur nach Umsetzung eines Mitarbeiters nutzbar!"),
            new ErrorMessage(100325, "Bei umlagepflichtigen Firmen / Betriebsst\u00e4tten ist bei der Personengruppe 123 nur Umlagepflicht 'U2' zul\u00e4ssig"),
            new ErrorMessage(100327, "Bei \u00dcbergangsbereich und Mehrfachbesch\u00e4ftigung muss ein regelm\u00e4\u00dfiges Jahresentgelt erfasst werden"),
            new ErrorMessage(100328, "Der zugeordnete Besch\u00e4ftigungsort ist geschlossen. Bitte einen anderen Besch\u00e4ftigungsort zuordnen"),
            new ErrorMessage(100329, "Bitte pr\u00fcfen Sie Ihre Eingaben f\u00fcr die Probezeit, diese sind unvollst\u00e4ndig oder nicht plausibel"),
            new ErrorMessage(100330, "Der Staatsangeh\u00f6rigkeitsschl\u00fcssel 276 (SUD, Sudan) ist ab dem 01.01.2013 nicht mehr zul\u00e4ssig"),
            new ErrorMessage(100331, "Bei \u00dcbergangsregelung Gleitzone 2012 gleich Ja und keiner berufsst\u00e4ndischen Versorgung ist ab dem 01.01.2013 ist die RV_Beitragsgruppe = 0 nicht erlaubt"),
            new ErrorMessage(100332, "Wenn Antrag auf RV-Freiheit, ist bei PGS 109 nur BGS 0 oder 5 zul\u00e4ssig"),
            new ErrorMessage(100333, "Wenn kein Antrag auf RV-Freiheit, dann ist bei PGS 109 nur BGS 0 oder 1 zul\u00e4ssig"),
            new ErrorMessage(100334, "Die Korrektur des Ersteintritts auf ein sp\u00e4teres Datum kann nach der Journalisierung der Berechnung nur \u00fcber die Fehlzeit BZ gel\u00f6st werden"),
            new ErrorMessage(100335, "Der Kammerbeitrag ist nur zul\u00e4ssig, wenn das Bundesland des Besch\u00e4ftigungsortes Bremen oder Saarland ist"),
            new ErrorMessage(100425, "Wenn das Bundesland des Besch\u00e4ftigungsortes Bremen oder Saarland ist, muss der Haken f\u00fcr Kammerbeitrag in den Besteuerungsangaben gesetzt sein."),
            new ErrorMessage(100336, "Die Kombination von Art des Entgelts und Art der Ausfallzeit ist falsch; Bei der Art des Entgelts = Stundenlohn ist nur die Art der Ausfallzeit = Arbeitsstunden "
                    + "und bei der Art des Entgelts = mtl. Bruttoarbeitsentgelt ist nur die Art der Ausfallzeit = Kalendertage oder Arbeitstage erlaubt"),
            new ErrorMessage(100337, "Der Mitarbeiter ist zum G\u00fcltig ab nicht besch\u00e4ftigt, Erfassung nicht erlaubt"),
            new ErrorMessage(100338, "Bei Steuerklasse 4 und einem Faktor ist die Eingabe eines Freibetrages nicht erlaubt"),
            new ErrorMessage(100339, "Unzul\u00e4ssiger Staat, die Angabe Cookinseln, Niue ab dem 01.12.2013 nicht mehr zul\u00e4ssig, die Angabe Taiwan vom 01.12.2013 bis 30.11.2014 nicht zul\u00e4ssig"),
            new ErrorMessage(100340, "Die Besonderheit, ein Pluszeichen im Vor- oder Familiennamen, ist erst ab 01.06.2014 zul\u00e4ssig"),
            new ErrorMessage(100341, "Der fiktive Gefahrtarif 77777777 ist bei dieser AG-Betriebs-Nr. nicht zul\u00e4ssig "),
            new ErrorMessage(100342, "Bei dieser Betriebs-Nr. der BG ist nur der fiktive Gefahrtarif 88888888 zul\u00e4ssig "),
            new ErrorMessage(100343, "Der fiktive Gefahrtarif 99999999 ist bei dieser Betriebs-Nr. der BG nicht zul\u00e4ssig "),
            new ErrorMessage(100344, "Der Wechsel auf eine andere Personalnummer ist wegen offener ELSTAM-Meldekonten nicht erlaubt "),
            new ErrorMessage(100345, "Journalisierung nicht m\u00f6glich, weil nicht gezahlte Abschl\u00e4ge existieren "),
            new ErrorMessage(100346, "Bei BGS KV = 6 und RV = 1 ist nur der PGS 109 erlaubt "),
            new ErrorMessage(100347, "Die E-Mail privat auf dem Reiter Kontakte und das Passwort sind bei Versand des Verdienstnachweises per E-Mail in Kombination einzugeben"),
            new ErrorMessage(100348, "Der dem Mitarbeiter zugeordnete Benutzer f\u00fcr den Selfservice ist nicht mehr vorhanden"),
            new ErrorMessage(100349, "Die maximale L\u00e4nge der ZV-Mitglieds-Nr. ist 12."),
            new ErrorMessage(100350, "ZV-Mitglieds-Nr. unzul\u00e4ssig. Bei Erstanmeldung Geburtsdatum in der Form TTMMJJ eingeben."),
            new ErrorMessage(100351, "Die Besonderheit, ein Pluszeichen im Vor- oder Familiennamen, ist nur im Vor- oder Familiennamen zul\u00e4ssig"),
            new ErrorMessage(100352, "Bei Personengruppe 127 sind nur die BGS KV = 0,1,2,3 RV = 1,2,3,4 AV = 0,1 PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(100353, "Je Mitarbeiter ist nur eine eine Zuordnung eines sv-pflichtigen Wertguthabenmodells erlaubt "),
            new ErrorMessage(100354, "Ein Prozentsatz von 0 ist nicht erlaubt, Gefahrtarifstelle: "),
            new ErrorMessage(100355, "Wenn ein Austrittsdatum ZVK erfasst ist, muss auch ein ZVE-Abmeldegrund erfasst werde."),
            new ErrorMessage(100356, "Bitte pr\u00fcfen Sie die Verschl\u00fcsselung im Feld InsG-Umlagepflicht "),
            new ErrorMessage(100357, "Ab dem 01.01.2015 sind als Kennung nur DBMM oder DBBG erlaubt."),
            new ErrorMessage(100358, "Es existieren noch offene R\u00fcckmeldungen der Krankenkasse (SAG-Meldungen), bitte begrenzen"),
            new ErrorMessage(100359, "Bei Betriebsnummern beginnend mit 985 oder 987, sind nur die PGS 102, 103, 107, 111, 121 und 122 zul\u00e4ssig."),
            new ErrorMessage(100360, "Die PGS 107 und 111 sind nur bei Betriebsnummern beginnend mit 985 oder 987 zul\u00e4ssig."),
            new ErrorMessage(100361, "Die PGS 107, 111 und 127 sind erst f\u00fcr Zeitr\u00e4ume ab 1.1.2015 zul\u00e4ssig."),
            new ErrorMessage(100362, "Die Betriebsst\u00e4tte geh\u00f6rt nicht zur Firma"),
            new ErrorMessage(100363, "Der Besch\u00e4ftigungsort geh\u00f6rt nicht zur Betriebsst\u00e4tte"),
            new ErrorMessage(100364, "Es existieren Daten f\u00fcr Mitarbeiter ERA-Tarifregelungen. Aber es existiert kein zugeh\u00f6riges ERA-Modell in Betriebsst\u00e4tte "
                    + "oder Firma f\u00fcr Pnr., wirksam ab, g\u00fcltig ab: "),
            new ErrorMessage(100365, "Bitte pr\u00fcfen sie die Eingaben f\u00fcr g\u00fcltig ab und g\u00fcltig bis auf dem Reiter Berechnung. Die Datumsangaben betreffen nicht das Jahr des unterj\u00e4hrigen Berechnungsstarts. "),
            new ErrorMessage(100366, "Bitte pr\u00fcfen sie die Eingaben f\u00fcr g\u00fcltig ab und g\u00fcltig bis auf dem Reiter Meldungen. Die Datumsangaben der Meldungen passen nicht in den Zeitraum der Datumsangaben der Berechnung. "),
            new ErrorMessage(100367, "Die Krankenkasse ist nicht der Betriebsst\u00e4tte zugeordnet: "),
            new ErrorMessage(100368, "Die Umlage-Krankenkasse ist nicht der Betriebsst\u00e4tte zugeordnet: "),
            new ErrorMessage(100369, "Die InsG-Umlagekasse ist nicht der Betriebsst\u00e4tte zugeordnet: "),
            new ErrorMessage(100370, "Das Pluszeichen ist im Namen nur an der ersten Stelle erlaubt"),
            new ErrorMessage(100371, "Das Pluszeichen ist nur im Vornamen oder im Familiennamen erlaubt"),
            new ErrorMessage(100372, "Das Pluszeichen ist nur an der ersten Stelle zul\u00e4ssig und die restlichen Stellen m\u00fcssen Grundstellung (Leerzeichen) sein."),
            new ErrorMessage(100373, "Mit einem PGS 102, 105, 109, 121 oder 122, sowie f\u00fcr kurzfristig Besch\u00e4ftigte (PGS = 110) und Praktikanten (BGS = 000 und PGS = 190)  "
                    + "ist der Haken Kammerbeitrag trotz Zugeh\u00f6rigkeit zum Bundesland Saarland zu entfernen"),
            new ErrorMessage(100374, "Nachfolgender Staatsangeh\u00f6rigkeitsschl\u00fcssel ist ab dem angegebenen Datum nicht mehr zul\u00e4ssig: "),
            new ErrorMessage(100375, "Bei KV-Beitragsgruppe = 9 und KV-Beitragsgruppe anderer AG = 9 ist die Auswahl kein AG-Zuschuss zur freiw. KV nicht erlaubt "),
            new ErrorMessage(100376, "Bei KV-Beitragsgruppe = 9 und KV-Beitragsgruppe anderer AG = 9 ist die Auswahl kein AG-Zuschuss zur freiw. PV nicht erlaubt "),
            new ErrorMessage(100377, "Die Kostenstelle geh\u00f6rt nicht zur Firma"),
            new ErrorMessage(100378, "Der Kostentr\u00e4ger geh\u00f6rt nicht zur Firma"),
            new ErrorMessage(100379, "Das Geschlecht -unbestimmt- ist nur f\u00fcr Personen mit einem Geburtsdatum ab dem 01.11.2013 erlaubt"),
            new ErrorMessage(100380, "Je Versicherungsnummer ist nur ein Vortrag erlaubt"),
            new ErrorMessage(100381, "Die Berufsgenossenschaft der Gefahrtarifstelle fehlt"),
            new ErrorMessage(100382, "Die Nutzung von weiteren Berufsgenossenschaften ohne Haupt-BG ist nicht erlaubt"),
            new ErrorMessage(100383, "Die Auswahl Steuerpflicht = DBA T\u00fcrkei ist nur bei Versorgungsbezugsempf\u00e4ngern und der Steuerklasse I oder VI erlaubt"),
            new ErrorMessage(100385, "Beim Besonderen SV-Merkmal 2 oder 3 darf das monatliche beitragspflichtige lfd. Arbeitsentgelt nicht die Niedriglohn-\u00dcbergangsbereichsobergrenze \u00fcberschreiten. Bitte pr\u00fcfen."),
            new ErrorMessage(100384, "Diese Zeitraumverwaltung ist nicht erlaubt! Mit dem neuen g\u00fcltig ab wird der Austritt einer abgeschlossenen Besch\u00e4ftigungshistorie \u00fcberschrieben."),
            new ErrorMessage(100386, "Bei r\u00fcckwirkender \u00c4nderung auf Versorgungsbezugsempf\u00e4nger muss der Mitarbeiter bis zur n\u00e4chsten Journalisierung auf Selbstzahler geschl\u00fcsselt sein"),
            new ErrorMessage(100387, "Die freiwillige PV ist nicht zul\u00e4ssig, wenn keine freiwillige KV ausgew\u00e4hlt ist"),
            new ErrorMessage(100388, "Es ist nur die Eingabe von Fehlstunden oder Arbeitsstunden m\u00f6glich "),
            new ErrorMessage(100389, "Bei Nebenarbeitgeber ist nur die Steuerklassen 6 zul\u00e4ssig"),
            new ErrorMessage(100390, "Bei Hauptarbeitgeber sind nur die Steuerklassen 1, 2, 3, 4 und 5 zul\u00e4ssig"),
            new ErrorMessage(100391, "Die Zuordnung auf Firmen- bzw. Betriebsst\u00e4ttenebene der Berufsgenossenschaft fehlt: "),
            new ErrorMessage(100392, "Keine Abfrage Stammdaten (DSAS) vom Arbeitgeber f\u00fcr verwendete Berufsgenossenschaft und Jahr gefunden: "),
            new ErrorMessage(100393, "Keine R\u00fcckmeldung Stammdaten (DSSD) f\u00fcr verwendete Firma, Berufsgenossenschaft und Jahr gefunden: "),
            new ErrorMessage(100394, "Keine R\u00fcckmeldung Stammdaten (DSSD) f\u00fcr verwendete Betriebsst\u00e4tte, Berufsgenossenschaft und Jahr gefunden: "),
            new ErrorMessage(100395, "In der R\u00fcckmeldung Stammdaten (DSSD) sind keine Gefahrtarifstellen zur Verwendung gemeldet worden "),
            new ErrorMessage(100396, "Die verwendete Gefahrtarifstelle darf laut R\u00fcckmeldung Stammdaten (DSSD) nicht verwendet werden: "),
            new ErrorMessage(100397, "Die Zuordnung des PGS 120 ist erst wirksam ab 1.7.2017 zul\u00e4ssig."),
            new ErrorMessage(100398, "Nicht erlaubte mehrfache Zuordnung der Berufsgenossenschaft des Mitarbeiters auf Ebene der "),
            new ErrorMessage(100399, "Nicht erlaubtes Vorhandensein mehrfacher Abfragen f\u00fcr die Berufsgenossenschaft des Mitarbeiters auf Ebene der "),
            new ErrorMessage(100401, "In dieser Firma ist nur die Erfassung von sv-pflichtigen Insolvenzentgelten erlaubt"),
            new ErrorMessage(100402, "In dieser Firma ist die Erfassung von Eintrittsgr\u00fcnden bei Insolvenz nicht erlaubt"),
            new ErrorMessage(100403, "In dieser Firma ist die Erfassung von Austrittsgr\u00fcnden bei Insolvenz nicht erlaubt"),
            new ErrorMessage(100404, "In dieser Firma ist der Wechsel des Status der Insolvenz nicht erlaubt"),
            new ErrorMessage(100405, "Ab dem 01.01.2017 bis 31.12.2021 ist nach Erreichen der Regelaltersgrenze nur der BGS AV = 0 erlaubt; RAG erreicht seit: "),
            new ErrorMessage(100406, "Unzul\u00e4ssiger Eintrittsgrund bei Insolvenz"),
            new ErrorMessage(100407, "Unzul\u00e4ssiger Austrittsgrund bei Insolvenz"),
            new ErrorMessage(100408, "Das Befristungsdatum liegt vor dem Eintrittsdatum; "),
            new ErrorMessage(100409, "Das besondere SV-Merkmal = AV-Beitrag 1-%-Bezugsgr\u00f6\u00dfe erst ab 01.07.2016 und nur mit PGS = 111 erlaubt "),
            new ErrorMessage(100410, "Bei Personengruppe 120 sind nur die BGS KV = 0,3,9, RV = 1, AV = 0,1,2, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(100411, "Nutzen Sie ab 01.07.2017 f\u00fcr den BGS 3101 den PGS 120 anstelle des PGS 101"),
            new ErrorMessage(100412, "Die Auswahl Steuerpflicht = 25%-Pauschal: Kurzfristige Besch\u00e4ftigung (KfB) oder "
                    + "20%-Pauschal: Geringf\u00fcgige Besch\u00e4ftigung (GfB) ist f\u00fcr Besch\u00e4ftigte mit PGS = 109 nicht erlaubt"),
            new ErrorMessage(100413, "Bei KVdR ist die Zuordnung einer Umlage-Krankenkasse und Umlagepflicht nicht erlaubt"),
            new ErrorMessage(100414, "Der zugeordnete T\u00e4tigkeitsschl\u00fcssel ist nicht mehr zul\u00e4ssig, bitte ordnen Sie einen Nachfolger zu, wie: "),
            new ErrorMessage(100415, "Bei Personengruppe 121 sind nur die BGS KV = 1,3, RV = 0,1, AV = 0,1, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(100416, "Bei Personengruppe 122 sind nur die BGS KV = 0,1,3,9, RV = 0,1, AV = 0,1, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(100417, "Bei Personengruppe 123 sind nur die BGS KV = 0,1,3,9, RV = 0,1, AV = 0,1,2, PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(100418, "Bei Personengruppe 124 sind nur die BGS KV = 0,1,3,9, RV = 0,1,3 AV = 0,1,2 PV = 0,1,2 zul\u00e4ssig"),
            new ErrorMessage(100419, "Die Eingabe einer F\u00f6rderung ist nur bei den Durchf\u00fchrungswegen Direktversicherung, Pensionskasse und Pensionsfond "
                    + "und der Vertragsart verschieden von Altvertrag m\u00f6glich"),
            new ErrorMessage(100420, "Die Eingabe einer F\u00f6rderung ist erst g\u00fcltig ab dem 01.01.2018 erlaubt"),
            new ErrorMessage(100421, "Die Eingabe einer F\u00f6rderung ist bei Mitarbeitern mit Steuerklasse VI sowie bei der Auswahl Steuerpflicht = steuerfrei "
                    + "oder DBA T\u00fcrkei oder Auslandst\u00e4tigkeitserlass nicht erlaubt"),
            new ErrorMessage(100422, "Die Eingabe eines F\u00f6rderbetrages ist "),
            new ErrorMessage(100423, "Der Mitarbeiter ist aktuell nicht ausgetreten bzw. der aktuelle Austritt ist noch nicht journalisert, die Ausf\u00fchrung wird beendet "),
            new ErrorMessage(100424, "Eintrittsdatum ZVK/VBLU kleiner als g\u00fcltig ab des ersten Datensatzes der Historie ist nicht erlaubt"),
            new ErrorMessage(100426, "Die Verarbeitung wird abgebrochen. Es gibt mehr als eine direkte Vorg\u00e4nger-Pnr. f\u00fcr den Mitarbeiter: "),
            new ErrorMessage(100427, "Die Verarbeitung wird abgebrochen. Es gibt mehr als eine direkte Nachfolge-Pnr. f\u00fcr den Mitarbeiter: "),
            new ErrorMessage(100428, "Ein Widerruf des Ausritts ist nicht m\u00f6glich, weil bereits ein Nachfolger f\u00fcr die Mehrfachabrechnung existiert"),
            new ErrorMessage(100429, "Eine Korrektur des Ersteintritt ist nicht m\u00f6glich, weil ein Vorg\u00e4nger f\u00fcr die Mehrfachabrechnung existiert"),
            new ErrorMessage(100430, "Bei der Personalnummernteilung darf nicht die Firma gewechselt werden."),
            new ErrorMessage(100431, "Es gibt bereits eine direkte Nachfolger-Pnr. f\u00fcr den Mitarbeiter: "),
            new ErrorMessage(100432, "Keinen Vorg\u00e4nger zum Mitarbeiter gefunden."),
            new ErrorMessage(100433, "Nichtimplementierter Workflow-Schritt "),
            new ErrorMessage(100434, "Der Nachfolger hat bereits "),
            new ErrorMessage(100435, "Das Journalisierungsdatum beim Vorg\u00e4nger und Nachfolger ist unterschiedlich."),
            new ErrorMessage(100436, "Das Austrittsdatum des Vorg\u00e4ngers passt nicht zum Eintrittsdatum des Nachfolgers."),
            new ErrorMessage(100437, "Erzeugen von Steuervortr\u00e4gen erst ab 2016 m\u00f6glich."),
            new ErrorMessage(100438, "Die Mitgliedschaft in der zugeordneten Haupt-BG ist beendet, bitte eine g\u00fcltige Haupt-BG zuordnen, g\u00fcltig ab: "),
            new ErrorMessage(100439, "Postleitzahlen aus Kanada sind nur im Format ANA NAN erlaubt"),
            new ErrorMessage(100440, "; Hinweis: f\u00fcr die Mitarbeiteranschrift ist das L\u00e4nderkennzeichen in den pers\u00f6nlichen Angaben zugeordnet"),
            new ErrorMessage(100441, "Eintritt mit Folgepnr. darf nur im aktuellen Abrechnungsmonat der Vorg\u00e4ngerpnr. erfolgen"),
            new ErrorMessage(100442, "unzul\u00e4ssiger "),
            new ErrorMessage(100443, "Als Geschlecht darf nur M, W, D oder X angegeben werden. "),
            new ErrorMessage(100444, "Ein Wiedereintritt ist nicht m\u00f6glich, weil bereits ein Nachfolger f\u00fcr die Mehrfachabrechnung existiert"),
            new ErrorMessage(100445, "Die Steuer-ID-Nr. ist falsch. In den ersten 10 Stellen muss genau eine Ziffer doppelt"
                    + " oder dreifach vorkommen und die 3 gleichen Ziffern d\u00fcrfen nicht aufeinander folgen."),
            new ErrorMessage(100446, "Der Mitarbeiter ist bereits ausgetreten. Ein Umsetzen ist nicht m\u00f6glich"),
            new ErrorMessage(100447, "Die Historie der ZVK-Ein- und -Austritte ist falsch; "),
            new ErrorMessage(100448, "Bei umlagepflichtigen Firmen / Betriebsst\u00e4tten ist bei der Personengruppe 122 und dem "
                    + "besonderen SV-Merkmal 'F\u00f6rderung nach \u00a7 76 Abs. 7 SGB III' nur Umlagepflicht 'keine' zul\u00e4ssig"),
            new ErrorMessage(100449, "Bei umlagepflichtigen Firmen / Betriebsst\u00e4tten ist bei der Personengruppe 122 und dem "
                    + "besonderen SV-Merkmal ungleich 'F\u00f6rderung nach \u00a7 76 Abs. 7 SGB III' nur Umlagepflicht 'U1 und U2' oder 'U2' zul\u00e4ssig"),
            new ErrorMessage(100450, "Bei Eingabe einer KVdR-Krankenkasse ist die Eingabe einer Krankenkasse auf dem Tabreiter KV RV AV PV nicht erlaubt."),
            new ErrorMessage(100451, "Bei KVdR ist die Zuordnung einer InsG-Umlage-Krankenkasse und InsG-Umlagepflicht nicht erlaubt"),
            new ErrorMessage(100452, "Bei Personengruppe 110 ist private KV und PV nicht zul\u00e4ssig"),
            new ErrorMessage(100453, "Mitarbeiter hat eine KVdR-Krankenkasse und ein Beginndatum Versorgungsbezug zugeordnet. "
                    + "Bitte pr\u00fcfen Sie die Verschl\u00fcsselungen f\u00fcr den Versorgungsbezug in der Besteuerung"),
            new ErrorMessage(100454, "\u00dcbernahme r\u00fcckwirkender \u00c4nderungen steuerlicher Daten nach der Journalisierung des Februars nur noch f\u00fcr das aktuelle Berechnungsjahr erlaubt"),
            new ErrorMessage(100455, "Bitte pr\u00fcfen Sie die Verschl\u00fcsselung des Zeitraums des Kug-Bezugs der Firma bzw. Betriebsst\u00e4tte und des Feldes Beitragsherabsetzung bei Kug. "
                    + "Diese ist nur innerhalb des eingegebenen Zeitraums des Kug-Bezugs der Firma bzw. Betriebsst\u00e4tte erlaubt"),
            new ErrorMessage(100456, "Bitte pr\u00fcfen Sie die Verschl\u00fcsselung des Zeitraums des Kug-Bezugs der Firma bzw. Betriebsst\u00e4tte und die Erfassung der Fehlzeit "
                    + "Kug/Saison-Kug krank (8.1). Diese ist nur innerhalb des eingegebenen Zeitraums des Kug-Bezugs der Firma bzw. Betriebsst\u00e4tte erlaubt"),
            new ErrorMessage(100457, "Bei Personengruppe 107 und 111 ist nur Umlagepflicht 'Keine' zul\u00e4ssig"),
            new ErrorMessage(100458, "Das Eintrittsdatum liegt mehr als 1 Monat nach dem Datum der Journalisierung."),
            new ErrorMessage(100459, "Bei umlagepflichtigen Firmen / Betriebsst\u00e4tten ist bei der Personengruppe 102 "
                    + "und KV-Beitragsgruppe = 4 oder Personengruppe 112 nur Umlagepflicht 'keine' zul\u00e4ssig"),
            new ErrorMessage(100461, "Die ausl\u00e4ndische Postleitzahl hat ein unerlaubtes Format. Erlaubt ist f\u00fcr "),
            new ErrorMessage(100462, "Ab dem 01.01.2022 ist nach Erreichen der Regelaltersgrenze nur der BGS AV = 2 erlaubt; RAG erreicht seit: "),
            new ErrorMessage(100463, "Die Eingabe vom voraus. Geburtstermin/Geburtstag fehlt"),
            new ErrorMessage(100464, "F\u00fcr die Meldeverfahren AAG, A1 und EAU wird bei den Persongruppen 106, 109 oder 110 auf der Tabpage KV RV AV PV die Eingabe im Feld gesetzliche KV bei o"
                    + "der auf der Tabpage KV PV privat/freiwillig die Eingabe eines privaten KV-Unternehmens verlangt"),
            new ErrorMessage(100465, "Die gleichzeitige Eingabe im Feld gesetzliche KV bei (Tabpage  KV RV AV PV) und die Eingabe eines privaten "
                    + "KV-Unternehmens(Tabpage KV PV privat/freiwillig) ist unzul\u00e4ssig."),
            new ErrorMessage(100466, "Bei Personengruppe 119 oder 120 und BGS KV = 9 muss die Beitragsklasse freiw. KV = erm\u00e4\u00dfigt ausgew\u00e4hlt werden"),
            new ErrorMessage(100467, "Bei der Wertart monatl. Rate muss die Eigenschaft 'Einordnung' mit der Auspr\u00e4gung '886110 AG-Darlehen' zugeordnet sein."),
            new ErrorMessage(100468, "Bei Rentenart = 4 oder = 9, 10 muss Verzicht auf Versicherungsfreiheit Par.5 Abs.4 S.2 SGBVI = Ja oder = Nein sein."),
            new ErrorMessage(100469, "Bei Rentenart = 4 oder 9, 10 muss die Personengruppe 119 oder 120 sein und umgekehrt"),
            new ErrorMessage(100470, "Die Rentenart = 4 ist erst nach Erreichen der Regelaltersgrenze erlaubt"),
            new ErrorMessage(100471, "Bei Rentenart = 4 oder 9, 10 und Verzicht auf Versicherungsfreiheit in der RV muss die Personengruppe PGS 120 verwendet werden"),
            new ErrorMessage(100472, "Die untermonatigen Datumsangaben der AZ-\u00c4nderung m\u00fcssen verschieden vom ersten und letzten Tag des Monats sein, m\u00fcssen gr\u00f6\u00dfer als das Datum g\u00fcltig ab sein und der Beginn muss kleiner dem Ende sein"),
            new ErrorMessage(100743, "Die untermonatige Begin der AZ-\u00c4nderung muss im Monat des Datums g\u00fcltig ab sein"),
            new ErrorMessage(100744, "Die Eingabe eines untermonatigen Endes der AZ-\u00c4nderung ist nur bei den Gr\u00fcnden 'Pflegezeit' oder 'Familienpflegezeit' erlaubt"),
            new ErrorMessage(100745, "Bei Bestandsschutz \u00dcbergangsbereich 2022 = 'J' muss die Personengruppe 109 verwendet werden"),
            new ErrorMessage(100746, "F\u00fcr versicherungspflichtige Gesch\u00e4ftsf\u00fchrer darf als Umlagepflicht nur 'keine' oder 'U2' zugeordnet werden."),
            new ErrorMessage(100747, "Bei Rentenart = 4 oder = 9, 10 und PGS = 120 muss Verzicht auf Versicherungsfreiheit Par.5 Abs.4 S.2 SGBVI = Ja sein."),
            new ErrorMessage(100748, "Der Name des Kindes enth\u00e4lt nicht erlaubte Zeichen, z.B. Sonderzeichen verschieden von Minuszeichen, Punkt oder Komma"),
            new ErrorMessage(100749, "Die Verwendung und Bewertung der Fehlzeiten EZK und EZQ ist ab dem 01.07.2023 nicht mehr zul\u00e4ssig"),
            new ErrorMessage(100750, "F\u00fcr den Mitarbeiter sind bereits Stammdaten vorhanden"),
            new ErrorMessage(100751, "F\u00fcr den Mitarbeiter sind bereits Steuerdaten vorhanden"),
            new ErrorMessage(100752, "F\u00fcr den Mitarbeiter sind bereits Versicherungsdaten vorhanden"),
            new ErrorMessage(100753, "F\u00fcr den Mitarbeiter sind bereits Besch\u00e4ftigungsdaten vorhanden"),
            new ErrorMessage(100754, "F\u00fcr den Mitarbeiter sind bereits Arbeitszeitdaten vorhanden"),
            new ErrorMessage(100755, "F\u00fcr den Mitarbeiter sind keine Versicherungsdaten vorhanden: "),
            new ErrorMessage(100756, "F\u00fcr den Mitarbeiter ist noch ein nicht verrechneter Vorschuss vorhanden: "),
            new ErrorMessage(100757, "Die Kinderangaben zur Pflegeversicherung k\u00f6nnen nicht gel\u00f6scht werden, g\u00fcltig ab "),
            new ErrorMessage(100758, "Die einheitliche Pauschsteuer f\u00fcr geringf\u00fcgig Besch\u00e4ftigte ist nur bei Personengruppe 109 zul\u00e4ssig"),
            new ErrorMessage(100759, "Der Jahresfreibetrag darf nicht negativ sein"),
            new ErrorMessage(100760, "Der Monatsfreibetrag darf nicht negativ sein"),
            new ErrorMessage(100761, "Der Monatsfreibetrag darf nicht gr\u00f6\u00dfer als der Jahresfreibetrag sein"),
            new ErrorMessage(100762, "Ist ein Jahreshinzurechnungsbetrag erfasst, muss auch ein Monatshinzurechnungsbetrag erfasst werden"),
            new ErrorMessage(100763, "Der Jahreshinzurechnungsbetrag darf nicht negativ sein"),
            new ErrorMessage(100764, "Der Monatshinzurechnungsbetrag darf nicht negativ sein"),
            new ErrorMessage(100765, "Der Monatshinzurechnungsbetrag darf nicht gr\u00f6\u00dfer als der Jahreshinzurechnungsbetrag sein"),
            new ErrorMessage(100766, "Ein Hinzurechnungsbetrag ist bei dieser Steuerklasse nicht zul\u00e4ssig"),
            new ErrorMessage(100767, "Bei vorgelegter Lohnsteuerkarte und Steuerklasse 1 bis 6 muss vor 2013 die Gemeinde angegeben werden"),
            new ErrorMessage(100768, "Bei Steuerklasse 4 mit Faktor ist ein Freibetrag nicht zul\u00e4ssig"),
            new ErrorMessage(100769, "F\u00fcr eine Datenannahmestelle (VBL/AKA) als Zusatzversorgungskasse ist diese Erfassung nicht zul\u00e4ssig"),
            new ErrorMessage(100770, "Ein Zuschlag nach \u00a7 3 Nr. 63 EStG ist ohne Neuzusage nicht zul\u00e4ssig"),
            new ErrorMessage(100771, "Das Eintrittsdatum in die Zusatzversorgungskasse fehlt"),
            new ErrorMessage(100772, "Die Angabe zum Verzicht ist nur bei der Fehlzeit EFS zul\u00e4ssig"),
            new ErrorMessage(100773, "Die Fehlzeit EFZ ist vor dem 01.01.2016 nicht zul\u00e4ssig"),
            new ErrorMessage(100774, "Die Fehlzeit BT darf nicht mehr neu erfasst werden"),
            new ErrorMessage(100775, "Diese Fehlzeit ist nur f\u00fcr weibliche Mitarbeiter zul\u00e4ssig"),
            new ErrorMessage(100776, "Die Fehlzeit ist bei Altersteilzeit nicht zul\u00e4ssig:"),
            new ErrorMessage(100777, "Das Ende der Fehlzeit liegt vor dem Beginn der Historie des Mitarbeiters"),
            new ErrorMessage(100778, "Diese Fehlzeit dient nur der Zusammenfassung und darf nicht erfasst werden"),
            new ErrorMessage(100779, "Eine Stundenanzahl ist nur bei einer eint\u00e4gigen Fehlzeit zul\u00e4ssig"),
            new ErrorMessage(100780, "Ein Urlaub muss im selben Kalenderjahr beginnen und enden"),
            new ErrorMessage(100781, "Das Ende der Fehlzeit muss vor dem Beginn der Folgefehlzeit liegen: "),
            new ErrorMessage(100782, "Eine Vorg\u00e4ngerfehlzeit ist bei DE\u00dcV-relevanten Fehlzeiten nicht zul\u00e4ssig"),
            new ErrorMessage(100783, "Halbe Tage sind bei DE\u00dcV-relevanten Fehlzeiten nicht zul\u00e4ssig"),
            new ErrorMessage(100784, "Ein halber Urlaubstag ist bei dieser Fehlzeit nicht zul\u00e4ssig"),
            new ErrorMessage(100785, "Diese Fehlzeit ist nur bei privat krankenversicherten Mitarbeitern zul\u00e4ssig"),
            new ErrorMessage(100786, "Diese Fehlzeit ist bei privat krankenversicherten Mitarbeitern vor 2008 nicht zul\u00e4ssig"),
            new ErrorMessage(100787, "Zum Zeitpunkt der Fehlzeit sind keine Versicherungsdaten vorhanden"),
            new ErrorMessage(100788, "Zwei Fehlzeiten d\u00fcrfen sich zeitlich nicht \u00fcberschneiden"),
            new ErrorMessage(100789, "Ein \u00c4ndern des Beginns der Fehlzeit ist nicht erlaubt. Bitte den Satz l\u00f6schen und neu erfassen"),
            new ErrorMessage(100790, "Die Postleitzahl fehlt"),
            new ErrorMessage(100791, "Bei geringf\u00fcgig Besch\u00e4ftigten m\u00fcssen Krankenkasse und Umlagekasse die Minijob-Zentrale sein"),
            new ErrorMessage(100792, "Bei dieser Personengruppe ist nur der Beitragsgruppenschl\u00fcssel 0000 zul\u00e4ssig"),
            new ErrorMessage(100793, "Zusch\u00fcsse zur landwirtschaftlichen Kranken- und Pflegeversicherung sind ohne Beitragsgruppe nicht zul\u00e4ssig"),
            new ErrorMessage(100794, "Die Personengruppe 113 ist nur bei einer landwirtschaftlichen Krankenkasse zul\u00e4ssig"),
            new ErrorMessage(100795, "Ab dem 01.12.2011 ist bei Personengruppe 102 und 105 die besondere Personengruppe Geringverdiener erforderlich"),
            new ErrorMessage(100796, "Bei Personengruppe 102 und 105 ist die besondere Personengruppe Geringverdiener erforderlich"),
            new ErrorMessage(100797, "Bei Befreiung von der Rentenversicherungspflicht ist nur die Beitragsgruppe RV 0 oder 5 zul\u00e4ssig"),
            new ErrorMessage(100798, "Ohne Befreiung von der Rentenversicherungspflicht ist diese Beitragsgruppe RV nicht zul\u00e4ssig"),
            new ErrorMessage(100799, "Das G\u00fcltig ab liegt nach dem Ende der KVdR"),
            new ErrorMessage(100800, "Ab dem 01.01.2011 ist ein individueller Beitrag zur Krankenversicherung nicht zul\u00e4ssig"),
            new ErrorMessage(100801, "Beginn und Ende der Altersteilzeit m\u00fcssen gemeinsam angegeben werden"),
            new ErrorMessage(100802, "F\u00fcr die Altersteilzeit ist kein Altersteilzeitmodell zugeordnet"),
            new ErrorMessage(100803, "Beim Blockmodell muss der Beginn der Freistellung angegeben werden"),
            new ErrorMessage(100804, "Die Personalnummer des vertretenen Mitarbeiters wurde nicht eindeutig gefunden"),
            new ErrorMessage(100805, "Der vertretene Mitarbeiter muss die Personengruppe 101 oder 102 haben"),
            new ErrorMessage(100806, "Das Merkmal + im Namen ist vor dem 01.06.2014 nicht zul\u00e4ssig"),
            new ErrorMessage(100807, "Bei Gleitzonenregelung mit Beitragsteilung muss das Jahresarbeitsentgelt angegeben werden"),
            new ErrorMessage(100808, "Bei Besch\u00e4ftigung im \u00dcbergangsbereich nach altem Recht ist die Beitragsgruppe RV 0 nicht zul\u00e4ssig"),
            new ErrorMessage(100809, "Die Beitragsminderung bei Kurzarbeit ist nur bei Beitragsgruppe KV 9 zul\u00e4ssig"),
            new ErrorMessage(100810, "Der h\u00f6chste Schulabschluss ist nicht zul\u00e4ssig (1, 2, 3, 4 oder 9)"),
            new ErrorMessage(100811, "Der h\u00f6chste berufliche Ausbildungsabschluss ist nicht zul\u00e4ssig (1 bis 6 oder 9)"),
            new ErrorMessage(100812, "Die Angabe zur Arbeitnehmer\u00fcberlassung ist nicht zul\u00e4ssig (1 oder 2)"),
            new ErrorMessage(100813, "Die Vertragsform ist nicht zul\u00e4ssig (1 bis 4)"),
            new ErrorMessage(100814, "Angaben zum erweiterten T\u00e4tigkeitsschl\u00fcssel sind hier nicht zul\u00e4ssig"),
            new ErrorMessage(100815, "Ein Gesamtbeitrag ist bei berufsst\u00e4ndischer Versorgung nicht zul\u00e4ssig"),
            new ErrorMessage(100816, "Bei Umlagepflicht muss dem Mitarbeiter eine Umlagekasse zugeordnet werden"),
            new ErrorMessage(100817, "F\u00fcr die Umlagekasse sind zum Zeitpunkt der Versicherungsdaten keine Daten vorhanden"),
            new ErrorMessage(100818, "Ohne Versorgungsbezug nach \u00a7 229 SGB V ist beim Ausschlusstatbestand nur die Grundstellung zul\u00e4ssig"),
            new ErrorMessage(100819, "Bei Versorgungsbezug nach \u00a7 229 SGB V muss ein Ausschlusstatbestand angegeben werden"),
            new ErrorMessage(100820, "Die Angabe zur Waisenrente ist nur ohne Versorgungsbezug nach \u00a7 229 SGB V zul\u00e4ssig"),
            new ErrorMessage(100821, "Die \u00dcbergangsregelung ist nach dem 31.12.2022 nicht mehr zul\u00e4ssig")
    });

    /**
     * Code 100, no company assigned. Like most factories, this passes the code twice, as the error
     * number and as the lookup key; changing only one pairs the number with another code's text.
     * Depth 1 names this factory's direct caller as the origin.
     */
    public static BusinessDomainException makePCompanyMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100, mErrorList.getDefaultString(100));
    }

    /**
     * Code 102: the effective point in time was not passed.
     */
    public static BusinessDomainException makeEffectiveTimepointIsEmptyDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                102, mErrorList.getDefaultString(102));
    }

    /**
     * Code 103: a valid-from after the withdrawal date is not allowed.
     */
    public static BusinessDomainException makeValidFromIsAfterWithdrawalDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                103, mErrorList.getDefaultString(103));
    }

    /**
     * Code 300: occupation (A) missing.
     */
    public static BusinessDomainException makeOccupationMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                300, mErrorList.getDefaultString(300));
    }

    /**
     * Code 301: digits 1 to 3 of the occupation and the occupation group do not match.
     */
    public static BusinessDomainException makeOccupationAndOccupationGroupDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                301, mErrorList.getDefaultString(301));
    }

    /**
     * Code 401: the health fund is not assigned to the company or plant.
     */
    public static BusinessDomainException makeHealthFundIsNotAssignedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                401, mErrorList.getDefaultString(401));
    }

    /**
     * Code 402: the assessment fund is not assigned to the company or plant.
     */
    public static BusinessDomainException makeAssessmentHealthFundIsNotAssignedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                402, mErrorList.getDefaultString(402));
    }

    /**
     * Code 403: the KVdR health fund is not assigned to the company or plant.
     */
    public static BusinessDomainException makeKVdRHealthFundIsNotAssignedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                403, mErrorList.getDefaultString(403));
    }

    /**
     * Code 404: once an assessment fund is chosen, assessment duty 'keine' is not allowed.
     */
    public static BusinessDomainException makeAssessmentDutyEnumAndAssessmentHealthFundDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                404, mErrorList.getDefaultString(404));
    }

    /**
     * Code 500: the employee is currently in calculation.
     */
    public static BusinessDomainException makeEmployeeInValuationDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                500, mErrorList.getDefaultString(500));
    }

    /**
     * Code 999: an employee who was already journalized cannot be deleted. The annotation only
     * silences the spell checker.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static BusinessDomainException makeUndeletableEEDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                999, mErrorList.getDefaultString(999));
    }

    /**
     * Code 1000: surname missing.
     */
    public static BusinessDomainException makeSurnameMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1000, mErrorList.getDefaultString(1000));
    }

    /**
     * Code 1100: the surname needs at least two letters.
     */
    public static BusinessDomainException makeSurnameMustConsistOfLeastTwoLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1100, mErrorList.getDefaultString(1100));
    }

    /**
     * Code 1200: the same special character or space must not repeat back to back in the surname.
     */
    public static BusinessDomainException makeSurnameContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1200, mErrorList.getDefaultString(1200));
    }

    /**
     * Code 1300: more than two equal letters at the start of the surname.
     */
    public static BusinessDomainException makeSurnameStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1300, mErrorList.getDefaultString(1300));
    }

    /**
     * Code 1400: no spaces before or after hyphens in the surname.
     */
    public static BusinessDomainException makeSurnameContainsHyphenWithSpaceDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1400, mErrorList.getDefaultString(1400));
    }

    /**
     * Code 1500: the surname holds a character outside the allowed set.
     */
    public static BusinessDomainException makeSurnameContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1500, mErrorList.getDefaultString(1500));
    }

    /**
     * Code 1600: more than two digits, or two digits not next to each other, in the surname.
     */
    public static BusinessDomainException makeSurnameContainsFalseSuccessionOfNumeralsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1600, mErrorList.getDefaultString(1600));
    }

    /**
     * Code 1700: a full stop is only allowed after a digit at the end of the surname.
     */
    public static BusinessDomainException makeSurnameContainsFalsePositionOfFullStopDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1700, mErrorList.getDefaultString(1700));
    }

    /**
     * Code 1800: a digit in the surname must follow a space.
     */
    public static BusinessDomainException makeSurnameWithoutSpaceInFrontOfNumeralDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1800, mErrorList.getDefaultString(1800));
    }

    /**
     * Code 1900: the surname must start with a letter other than ß, an apostrophe or a plus sign.
     */
    public static BusinessDomainException makeSurnameStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1900, mErrorList.getDefaultString(1900));
    }

    /**
     * Code 2000: rules for the last character of the surname.
     */
    public static BusinessDomainException makeSurnameFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2000, mErrorList.getDefaultString(2000));
    }

    /**
     * Code 2100: first name missing.
     */
    public static BusinessDomainException makeFirstnameMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2100, mErrorList.getDefaultString(2100));
    }

    /**
     * Code 2200: the first name needs at least two letters.
     */
    public static BusinessDomainException makeFirstnameMustConsistOfLeastTwoLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2200, mErrorList.getDefaultString(2200));
    }

    /**
     * Code 2300: repeated equal special characters or spaces in the first name.
     */
    public static BusinessDomainException makeFirstnameContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2300, mErrorList.getDefaultString(2300));
    }

    /**
     * Code 2400: more than two equal letters at the start of the first name.
     */
    public static BusinessDomainException makeFirstnameStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2400, mErrorList.getDefaultString(2400));
    }

    /**
     * Code 2500: spaces around hyphens in the first name.
     */
    public static BusinessDomainException makeFirstnameContainsHyphenWithSpaceDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2500, mErrorList.getDefaultString(2500));
    }

    /**
     * Code 2600: disallowed characters in the first name.
     */
    public static BusinessDomainException makeFirstnameContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2600, mErrorList.getDefaultString(2600));
    }

    /**
     * Code 2700: one code covers both a wrong first and a wrong last character of the first name.
     */
    public static BusinessDomainException makeFirstnameStartsOrEndsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2700, mErrorList.getDefaultString(2700));
    }

    /**
     * Code 2800: repeated equal special characters or spaces in the title.
     */
    public static BusinessDomainException makeTitleContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2800, mErrorList.getDefaultString(2800));
    }

    /**
     * Code 2900: more than two equal letters at the start of the title.
     */
    public static BusinessDomainException makeTitleStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2900, mErrorList.getDefaultString(2900));
    }

    /**
     * Code 3000: spaces around hyphens in the title.
     */
    public static BusinessDomainException makeTitleContainsHyphenWithSpaceDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3000, mErrorList.getDefaultString(3000));
    }

    /**
     * Code 3100: disallowed characters in the title.
     */
    public static BusinessDomainException makeTitleContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3100, mErrorList.getDefaultString(3100));
    }

    /**
     * Code 3200: the title must start with a letter.
     */
    public static BusinessDomainException makeTitleStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3200, mErrorList.getDefaultString(3200));
    }

    /**
     * Code 3300: a full stop in the title needs at least one letter before it.
     */
    public static BusinessDomainException makeTitleContainsFalseSignBeforeFullStopDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3300, mErrorList.getDefaultString(3300));
    }

    /**
     * Code 3400: the title may only end with a letter, a full stop or a right bracket.
     */
    public static BusinessDomainException makeTitleFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3400, mErrorList.getDefaultString(3400));
    }

    /**
     * Code 3500, name prefix not allowed. Unlike its neighbours this uses depth 2, so the origin
     * is the caller's caller; called directly from a check method, the frame above that method is
     * reported.
     */
    public static BusinessDomainException makeNamePrefixFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(2), "",
                3500, mErrorList.getDefaultString(3500));
    }

    /**
     * Code 3600, name affix not allowed. Depth 2 like the prefix factory above, so the origin lies
     * two frames above this method.
     */
    public static BusinessDomainException makeNameAffixFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(2), "",
                3600, mErrorList.getDefaultString(3600));
    }

    /**
     * Code 3700: entry date missing.
     */
    public static BusinessDomainException makeDateOfEntryMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3700, mErrorList.getDefaultString(3700));
    }

    /**
     * Code 3720: withdrawal date missing.
     */
    public static BusinessDomainException makeDateOfWithDrawalMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3720, mErrorList.getDefaultString(3720));
    }

    /**
     * Code 3725: the withdrawal cannot be revoked.
     */
    public static BusinessDomainException makeCancellationOfWithDrawalNotPossibleDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3725, mErrorList.getDefaultString(3725));
    }

    /**
     * Code 4115, not in the 37xx range of its neighbours: the employee has withdrawn again, so a
     * re-entry cannot be revoked.
     */
    public static BusinessDomainException makeCancellationOfReEntryNotPossibleDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4115, mErrorList.getDefaultString(4115));
    }

    /**
     * Code 3730: the employee has not withdrawn, so re-entry is impossible.
     */
    public static BusinessDomainException makeEmployeeNotWithdrawDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3730, mErrorList.getDefaultString(3730));
    }

    /**
     * Code 3731: a new period is required.
     */
    public static BusinessDomainException makeNewTimePeriodIsNecessaryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3731, mErrorList.getDefaultString(3731));
    }

    /**
     * Code 3732: the re-entry date is not later than the last entry date.
     */
    public static BusinessDomainException makeDateOfReEntryBeforeOldDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3732, mErrorList.getDefaultString(3732));
    }

    /**
     * Code 3733: the re-entry date is not later than the last withdrawal date.
     */
    public static BusinessDomainException makeDateOfReEntryBeforeOldDateOfWithdrawalDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3733, mErrorList.getDefaultString(3733));
    }

    /**
     * Code 3734: re-entry in the month of withdrawal is not allowed.
     */
    public static BusinessDomainException makeMonthOfReEntryNotGreaterMonthOfWithdrawalDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3734, mErrorList.getDefaultString(3734));
    }

    /**
     * Code 3800: the labour-law withdrawal date lies before the entry date.
     */
    public static BusinessDomainException makeDateOfWithDrawalBeforeDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3800, mErrorList.getDefaultString(3800));
    }

    /**
     * Code 3900: the social-insurance withdrawal date lies before the entry date.
     */
    public static BusinessDomainException makeDateOfWithDrawalSIBeforeDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3900, mErrorList.getDefaultString(3900));
    }

    /**
     * Code 4000: the 'gekündigt am' date lies before the entry date.
     */
    public static BusinessDomainException makeDateDsmRgnBeforeDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4000, mErrorList.getDefaultString(4000));
    }

    /**
     * Code 4100: the 'gekündigt zum' date lies before the entry date.
     */
    public static BusinessDomainException makeDsmRgnByBeforeDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4100, mErrorList.getDefaultString(4100));
    }

    /**
     * Code 4110: the withdrawal date lies before the valid-from date.
     */
    public static BusinessDomainException makeDateOfWithDrawalBeforeValidFromDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4110, mErrorList.getDefaultString(4110));
    }

    /**
     * Code 4116. The repeated cost centre is appended after the text's trailing space, e.g.
     * "...mehrmals erfasst K100".
     */
    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makePartCostCentersDontDifferentDomainException(String costCenter) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4116, mErrorList.getDefaultString(4116) + costCenter);
    }

    /**
     * Code 4117. The row indicator follows "fehlt in Zeile ", e.g. "...in Zeile 3".
     */
    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeCostCenterMissingDomainException(String ind) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4117, mErrorList.getDefaultString(4117) + ind);
    }

    /**
     * Code 4118: an employee group was entered more than once; its name is appended.
     */
    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makePartEmployeeGroupsDontDifferentDomainException(String employeeGroup) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4118, mErrorList.getDefaultString(4118) + employeeGroup);
    }

    /**
     * Code 4119: employee group missing in the row given by ind.
     */
    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeEmployeeGroupMissingDomainException(String ind) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4119, mErrorList.getDefaultString(4119) + ind);
    }

    /**
     * Code 4120: a cost unit was entered more than once; its name is appended.
     */
    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makePartCostUnitsDontDifferentDomainException(String costUnit) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4120, mErrorList.getDefaultString(4120) + costUnit);
    }

    /**
     * Code 4121: cost unit missing in the row given by ind.
     */
    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeCostUnitMissingDomainException(String ind) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4121, mErrorList.getDefaultString(4121) + ind);
    }

    // the assignment name goes in front of the message text
    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeAssignmentMissingDomainException(String assignment) {
        // For an assignment "Krankenkasse" the text reads "Krankenkasse fehlt", since 4200 starts
        // with a space. A null assignment is concatenated as "null".
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4200, assignment + mErrorList.getDefaultString(4200));
    }

    /**
     * Code 4300. The assignment goes in front of a text that starts with a space: "<assignment>
     * ist für diese Firma unzulässig".
     */
    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeAssignmentNotPermittedDomainException(String assignment) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4300, assignment + mErrorList.getDefaultString(4300));
    }

    /**
     * Code 4400: date of birth missing.
     */
    public static BusinessDomainException makeDateOfBirthMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4400, mErrorList.getDefaultString(4400));
    }

    /**
     * Code 4700: a date of birth after the valid-from date is not allowed.
     */
    public static BusinessDomainException makeDateOfBirthGreaterTodayDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4700, mErrorList.getDefaultString(4700));
    }

    /**
     * Code 5700, inland postal code outside 01000 to 99999. The 100440 hint, which starts with ";
     * Hinweis:", is appended so the user learns where the country code is set.
     */
    public static BusinessDomainException makePostalCodeInlandDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5700, mErrorList.getDefaultString(5700) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 5800: foreign postal code with characters other than letters, digits, hyphen and space.
     * The 100440 country hint is appended.
     */
    public static BusinessDomainException makePostalCodeForeignCountriesWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5800, mErrorList.getDefaultString(5800) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 5900: consecutive hyphens in a foreign postal code. The 100440 hint is appended.
     */
    public static BusinessDomainException makePostalCodeForeignCountriesWithSuccessiveHyphenDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5900, mErrorList.getDefaultString(5900) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 4900: repeated equal special characters or spaces in the house number.
     */
    public static BusinessDomainException makeStreetNumberContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4900, mErrorList.getDefaultString(4900));
    }

    /**
     * Code 5000: disallowed characters in the house number.
     */
    public static BusinessDomainException makeStreetNumberContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5000, mErrorList.getDefaultString(5000));
    }

    /**
     * Code 5100: the house number must start and end with a letter or digit.
     */
    public static BusinessDomainException makeStreetNumberStartsOrFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5100, mErrorList.getDefaultString(5100));
    }

    /**
     * Code 5200: repeated equal special characters or spaces in the address addendum.
     */
    public static BusinessDomainException makeAddressAddendumContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5200, mErrorList.getDefaultString(5200));
    }

    /**
     * Code 5300: more than two equal letters at the start of the addendum, except III.
     */
    public static BusinessDomainException makeAddressAddendumStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5300, mErrorList.getDefaultString(5300));
    }

    /**
     * Code 5400: disallowed characters in the address addendum.
     */
    public static BusinessDomainException makeAddressAddendumContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5400, mErrorList.getDefaultString(5400));
    }

    /**
     * Code 5500: the addendum must start with a letter or digit.
     */
    public static BusinessDomainException makeAddressAddendumStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5500, mErrorList.getDefaultString(5500));
    }

    /**
     * Code 5600: a full stop in the addendum must follow a letter or digit.
     */
    public static BusinessDomainException makeAddressAddendumContainsFalsePredecessorOfFullStopDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5600, mErrorList.getDefaultString(5600));
    }

    /**
     * Code 6000: salutation and sex do not match.
     */
    public static BusinessDomainException makeFormOfAddressAndSexDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                6000, mErrorList.getDefaultString(6000));
    }

    /**
     * Code 6100, place of residence missing. Unlike the other residence factories, this one does
     * not append the 100440 country hint.
     */
    public static BusinessDomainException makeDomicileMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                6100, mErrorList.getDefaultString(6100));
    }

    /**
     * Code 6200: repeated equal special characters or spaces in the place of residence; the 100440
     * hint is appended.
     */
    public static BusinessDomainException makeDomicileContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                6200, mErrorList.getDefaultString(6200) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 6300: more than two equal letters at the start of the place of residence; the 100440
     * hint is appended.
     */
    public static BusinessDomainException makeDomicileStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                6300, mErrorList.getDefaultString(6300) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 6400: the place of residence must start with a letter; the 100440 hint is appended.
     */
    public static BusinessDomainException makeDomicileStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6400,
                mErrorList.getDefaultString(6400) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 6500: disallowed characters in the place of residence; the 100440 hint is appended.
     */
    public static BusinessDomainException makeDomicileContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6500,
                mErrorList.getDefaultString(6500) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 6600: only a letter may come before a full stop in the place of residence; the 100440
     * hint is appended.
     */
    public static BusinessDomainException makeDomicileContainsFullStopNotFollowingLetterDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6600,
                mErrorList.getDefaultString(6600) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 6700: the place of residence needs at least two letters; the 100440 hint is appended.
     */
    public static BusinessDomainException makeDomicileMustConsistOfLeastTwoLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6700,
                mErrorList.getDefaultString(6700) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 6800: last character of an inland place of residence; the 100440 hint is appended.
     */
    public static BusinessDomainException makeDomicileInlandFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6800,
                mErrorList.getDefaultString(6800) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 6900 is the foreign (Ausland) variant of the last-character rule, which also allows a
     * digit; the 100440 hint is appended.
     */
    public static BusinessDomainException makeDomicileFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6900,
                mErrorList.getDefaultString(6900) + mErrorList.getDefaultString(100440));
    }

    /**
     * Code 7000: repeated equal special characters or spaces in the street. The street factories
     * do not append the 100440 hint.
     */
    public static BusinessDomainException makeStreetContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7000,
                mErrorList.getDefaultString(7000));
    }

    /**
     * Code 7100: more than two equal letters at the start of the street, with the III and MMM-Str
     * exceptions in the text.
     */
    public static BusinessDomainException makeStreetStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7100,
                mErrorList.getDefaultString(7100));
    }

    /**
     * Code 7200: a street must be given for foreign addresses.
     */
    public static BusinessDomainException makeStreetMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7200,
                mErrorList.getDefaultString(7200));
    }

    /**
     * Code 7300: disallowed characters in the street.
     */
    public static BusinessDomainException makeStreetContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7300,
                mErrorList.getDefaultString(7300));
    }

    /**
     * Code 7400: the street needs at least two characters.
     */
    public static BusinessDomainException makeStreetMustConsistOfLeastTwoSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7400,
                mErrorList.getDefaultString(7400));
    }

    /**
     * Code 7401: the street needs at least one capital letter.
     */
    public static BusinessDomainException makeStreetMustConsistOfOneUpperCharDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7401,
                mErrorList.getDefaultString(7401));
    }

    /**
     * Code 7500: rules for the first character of the street.
     */
    public static BusinessDomainException makeStreetStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7500,
                mErrorList.getDefaultString(7500));
    }

    /**
     * Code 7600: a leading digit in the street must be followed by a letter, full stop, space,
     * comma or hyphen.
     */
    public static BusinessDomainException makeStreetContainsFalseSuccessionOfNumeralsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7600,
                mErrorList.getDefaultString(7600));
    }

    /**
     * Code 7700: the first digit not at the start needs a letter, space or full stop before it.
     */
    public static BusinessDomainException makeStreetContainsFalseSignBeforeNumeralsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7700,
                mErrorList.getDefaultString(7700));
    }

    /**
     * Code 7800: a full stop in the street needs a letter or digit before it.
     */
    public static BusinessDomainException makeStreetContainsFalseSignBeforeFullStopDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7800,
                mErrorList.getDefaultString(7800));
    }

    /**
     * Code 7900: rules for the last character of the street.
     */
    public static BusinessDomainException makeStreetFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7900,
                mErrorList.getDefaultString(7900));
    }

    /**
     * Code 8000: place of birth and/or country of birth missing.
     */
    public static BusinessDomainException makePlaceOfBirthMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8000,
                mErrorList.getDefaultString(8000));
    }

    /**
     * Code 8100: repeated equal special characters or spaces in the place of birth.
     */
    public static BusinessDomainException makePlaceOfBirthContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8100,
                mErrorList.getDefaultString(8100));
    }

    /**
     * Code 8200: more than two equal letters at the start of the place of birth.
     */
    public static BusinessDomainException makePlaceOfBirthStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8200,
                mErrorList.getDefaultString(8200));
    }

    /**
     * Code 8300: disallowed characters in the place of birth.
     */
    public static BusinessDomainException makePlaceOfBirthContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8300,
                mErrorList.getDefaultString(8300));
    }

    /**
     * Code 8400: the place of birth must start with a letter.
     */
    public static BusinessDomainException makePlaceOfBirthStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8400,
                mErrorList.getDefaultString(8400));
    }

    /**
     * Code 8500: the place of birth needs at least two letters.
     */
    public static BusinessDomainException makePlaceOfBirthMustConsistOfLeastTwoLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8500,
                mErrorList.getDefaultString(8500));
    }

    /**
     * Code 8600: the place of birth is a fictitious entry such as "unbekannt" or "ohne".
     */
    public static BusinessDomainException makePlaceOfBirthFictiousDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8600,
                mErrorList.getDefaultString(8600));
    }

    /**
     * Code 8700: rules for the last character of the place of birth.
     */
    public static BusinessDomainException makePlaceOfBirthFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8700,
                mErrorList.getDefaultString(8700));
    }

    /**
     * Code 8800: without the employer AV exemption, BGS AV = 2 only after the month the retirement
     * age is reached.
     */
    public static BusinessDomainException makeDuesGroupUITwoFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8800,
                mErrorList.getDefaultString(8800));
    }

    /**
     * Code 8850: AV exemption 'Ja' is only allowed with BGS AV = 2.
     */
    public static BusinessDomainException makeFreeingOfERDuesUIFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8850,
                mErrorList.getDefaultString(8850));
    }

    /**
     * Code 8900: with the exemption, BGS AV = 2 requires an age of 55 to 64 at first entry.
     */
    public static BusinessDomainException makeDuesGroupUITwoFalseERpaysUIDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8900,
                mErrorList.getDefaultString(8900));
    }

    /**
     * Code 9000: BGS of another employer only when multiple employment is not 'keine'.
     */
    public static BusinessDomainException makeGroupKeyHIOfOtherAndMultiplyEmploymentDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9000,
                mErrorList.getDefaultString(9000));
    }

    /**
     * Code 9100: BGS KV of another employer must be 0 to 6 or 9.
     */
    public static BusinessDomainException makeGroupKeyHIOfOtherFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9100,
                mErrorList.getDefaultString(9100));
    }

    /**
     * Code 9200: BGS RV of another employer must be 0 to 6.
     */
    public static BusinessDomainException makeGroupKeyPIOfOtherFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9200,
                mErrorList.getDefaultString(9200));
    }

    /**
     * Code 9300: BGS AV of another employer must be 0 to 2.
     */
    public static BusinessDomainException makeGroupKeyUIOfOtherFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9300,
                mErrorList.getDefaultString(9300));
    }

    /**
     * Code 9400: BGS PV of another employer must be 0 to 2.
     */
    public static BusinessDomainException makeGroupKeyNIOfOtherFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9400,
                mErrorList.getDefaultString(9400));
    }

    /**
     * Code 9500: pension type must be 0 to 10.
     */
    public static BusinessDomainException makeTypeOfPensionFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9500,
                mErrorList.getDefaultString(9500));
    }

    /**
     * Code 9600: BGS values that are not allowed with pension type 2.
     */
    public static BusinessDomainException makeTypeOfPensionTwoFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9600,
                mErrorList.getDefaultString(9600));
    }

    /**
     * Code 9700: BGS values that are not allowed with pension type 3.
     */
    public static BusinessDomainException makeTypeOfPensionThreeFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9700,
                mErrorList.getDefaultString(9700));
    }

    /**
     * Code 9800: BGS values that are not allowed with pension type 4.
     */
    public static BusinessDomainException makeTypeOfPensionForeFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9800,
                mErrorList.getDefaultString(9800));
    }

    /**
     * Code 9900: BGS values that are not allowed with pension type 5.
     */
    public static BusinessDomainException makeTypeOfPensionFifeFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9900,
                mErrorList.getDefaultString(9900));
    }

    /**
     * Code 10000: BGS RV 3 and 4 are not allowed with pension types 6 and 7.
     */
    public static BusinessDomainException makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10000,
                mErrorList.getDefaultString(10000));
    }

    /**
     * Code 10100: BGS values that are not allowed with pension types 8 and 9.
     */
    public static BusinessDomainException makeTypeOfPensionEightOrNineFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10100,
                mErrorList.getDefaultString(10100));
    }

    /**
     * Code 10200: person group 103 excludes pension types 4 and 5.
     */
    public static BusinessDomainException makePersonGroupAndTypeOfPensionDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10200,
                mErrorList.getDefaultString(10200));
    }

    /**
     * Picks the assessment-duty message by person group. Only 110, 107, 111 and 123 have their own
     * cases. Every other group, including ones with their own list text, gets 20200, the general
     * "person group not allowed" text.
     */
    public static BusinessDomainException makePersonGroupAndAssessmentDutyDontCorrespondingDomainException(
            final int personGroup) {
        switch (personGroup) {
            // Group 110: with assessment duty, only 'U1 und U2' is allowed (10600).
            case 110:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10600,
                        mErrorList.getDefaultString(10600));
            // 111 and 107 fall through to one message, 100457: only assessment duty 'Keine'.
            case 111:
            case 107:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100457,
                        mErrorList.getDefaultString(100457));
            // Group 123 only allows 'U2' (100325).
            case 123:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100325,
                        mErrorList.getDefaultString(100325));

            // Any unlisted group, negative or zero values included, yields the person group key
            // text 20200.
            default:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20200,
                        mErrorList.getDefaultString(20200));
        }
    }

    /**
     * Code 10700: group 103 requires the 55th birthday at the start of partial retirement.
     */
    public static BusinessDomainException makePersonGroupAndDateOfBirthDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10700,
                mErrorList.getDefaultString(10700));
    }

    /**
     * Maps a person group to its list of allowed BGS values, e.g. 116 gives 12200 and 120 gives
     * 100410. 115, 117, 125, 126 and any other value have no case and get 20200.
     */
    public static BusinessDomainException makePersonGroupAndDuesGroupDontCorrespondingDomainException(final int personGroup) {
        switch (personGroup) {
            case 101:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10800,
                        mErrorList.getDefaultString(10800));
            case 102:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10900,
                        mErrorList.getDefaultString(10900));
            case 103:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11000,
                        mErrorList.getDefaultString(11000));
            case 104:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11100,
                        mErrorList.getDefaultString(11100));
            case 105:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11200,
                        mErrorList.getDefaultString(11200));
            case 106:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11300,
                        mErrorList.getDefaultString(11300));
            case 107:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11400,
                        mErrorList.getDefaultString(11400));
            case 108:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11500,
                        mErrorList.getDefaultString(11500));
            case 109:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11600,
                        mErrorList.getDefaultString(11600));
            case 110:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11700,
                        mErrorList.getDefaultString(11700));
            case 111:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11800,
                        mErrorList.getDefaultString(11800));
            case 112:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11900,
                        mErrorList.getDefaultString(11900));
            case 113:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12000,
                        mErrorList.getDefaultString(12000));
            case 114:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12100,
                        mErrorList.getDefaultString(12100));
            case 116:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12200,
                        mErrorList.getDefaultString(12200));
            case 118:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12300,
                        mErrorList.getDefaultString(12300));
            case 119:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12400,
                        mErrorList.getDefaultString(12400));
            case 120:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100410,
                        mErrorList.getDefaultString(100410));
            case 121:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100415,
                        mErrorList.getDefaultString(100415));
            case 122:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100416,
                        mErrorList.getDefaultString(100416));
            case 123:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100417,
                        mErrorList.getDefaultString(100417));
            case 124:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100418,
                        mErrorList.getDefaultString(100418));
            case 127:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100352,
                        mErrorList.getDefaultString(100352));

            // Unlisted groups get the general person group text 20200 rather than a BGS list.
            default:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20200,
                        mErrorList.getDefaultString(20200));
        }
    }

    /**
     * Code 12500: the Geringverdiener feature only for groups 102, 105 and 119.
     */
    public static BusinessDomainException makeSpecialCategoryAndPersonGroupDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12500,
                mErrorList.getDefaultString(12500));
    }

    /**
     * Code 12600: the Übergangsbereich feature is excluded for the listed groups.
     */
    public static BusinessDomainException makeSpecialCategoryAndPersonGroupDontCorresponding2DomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12600,
                mErrorList.getDefaultString(12600));
    }

    /**
     * Code 12700: 'Übergangsbereich nur AV' is excluded for the listed groups.
     */
    public static BusinessDomainException makeSpecialCategoryAndPersonGroupDontCorresponding3DomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12700,
                mErrorList.getDefaultString(12700));
    }

    /**
     * Code 12800: B1 position in job must be 0 to 9.
     */
    public static BusinessDomainException makePositionOfJobFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12800,
                mErrorList.getDefaultString(12800));
    }

    /**
     * Code 12801: B1 = 0 is only allowed with PGS 102, 105 or above 899.
     */
    public static BusinessDomainException makePositionOfJobAndPersongroupDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12801,
                mErrorList.getDefaultString(12801));
    }

    /**
     * Code 12900: B2 education must be 1 to 7.
     */
    public static BusinessDomainException makeEducationFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12900,
                mErrorList.getDefaultString(12900));
    }

    /**
     * Code 13000: RV exemption waiver or application without a receipt date.
     */
    public static BusinessDomainException makeDateNoExemptionPFMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13000,
                mErrorList.getDefaultString(13000));
    }

    /**
     * Code 13100: receipt date without an RV exemption waiver or application.
     */
    public static BusinessDomainException makeNoExemptionPFMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13100,
                mErrorList.getDefaultString(13100));
    }

    /**
     * Code 13200: an RV waiver is only allowed with BGS RV = 1.
     */
    public static BusinessDomainException makeNoExemptionPFAndDuesGroupPIDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13200,
                mErrorList.getDefaultString(13200));
    }

    /**
     * Code 13250: PGS 109 without a waiver restricts BGS RV to the values in the text.
     */
    public static BusinessDomainException makeNoExemptionPFAndDuesGroupPIfalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13250,
                mErrorList.getDefaultString(13250));
    }

    /**
     * Code 13300: a waiver only for PGS 109 or an Übergangsbereich feature.
     */
    public static BusinessDomainException makeNoExemptionPFAndPersonGroupOrSpecialCategoryDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13300,
                mErrorList.getDefaultString(13300));
    }

    /**
     * Code 13400: private KV only with BGS KV = 0.
     */
    public static BusinessDomainException makePrivateHIandDuesGroupHIdontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13400,
                mErrorList.getDefaultString(13400));
    }

    /**
     * Code 13500: private KV without a total contribution.
     */
    public static BusinessDomainException makePrivateHIandTotalRateToPHIdontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13500,
                mErrorList.getDefaultString(13500));
    }

	/**
	 * Code 13600: without private KV, no total contribution and no employer allowance.
	 */
	public static BusinessDomainException makePrivateHIandOtherDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13600,
				mErrorList.getDefaultString(13600));
	}

	/**
	 * Code 13700: voluntary KV and PV only with BGS KV 0 or 9.
	 */
	public static BusinessDomainException makeContScaleVHIandDuesGroupHIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13700,
				mErrorList.getDefaultString(13700));
	}

	/**
	 * Code 13800: voluntary KV is excluded when private KV is chosen.
	 */
	public static BusinessDomainException makeContScaleVHIandPrivateHIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13800,
				mErrorList.getDefaultString(13800));
	}

	/**
	 * Code 13900: a total contribution only, and always, with 'individueller Beitrag' for
	 * voluntary KV.
	 */
	public static BusinessDomainException makeContScaleVHIandTotalRateToVHIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13900,
				mErrorList.getDefaultString(13900));
	}

	/**
	 * Code 14000: without voluntary KV, no total contribution and no employer allowance.
	 */
	public static BusinessDomainException makeContScaleVHIandOtherDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14000,
				mErrorList.getDefaultString(14000));
	}

	/**
	 * Code 14100: private PV only with BGS PV = 0.
	 */
	public static BusinessDomainException makePrivateNIandDuesGroupNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14100,
				mErrorList.getDefaultString(14100));
	}

	/**
	 * Code 14200: private PV without a total contribution.
	 */
	public static BusinessDomainException makePrivateNIandTotalRateToPNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14200,
				mErrorList.getDefaultString(14200));
	}

	/**
	 * Code 14300: without private PV, no total contribution and no allowance.
	 */
	public static BusinessDomainException makePrivateNIandOtherDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14300,
				mErrorList.getDefaultString(14300));
	}

	/**
	 * Code 14400: voluntary PV only with BGS PV = 1.
	 */
	public static BusinessDomainException makeContScaleVNIandDuesGroupNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14400,
				mErrorList.getDefaultString(14400));
	}

	/**
	 * Code 14500: voluntary PV is excluded with private PV.
	 */
	public static BusinessDomainException makeContScaleVNIandPrivateNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14500,
				mErrorList.getDefaultString(14500));
	}

	/**
	 * Code 14600: 'individueller Beitrag' for voluntary PV requires and alone permits a total
	 * contribution.
	 */
	public static BusinessDomainException makeContScaleVNIandTotalRateToVNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14600,
				mErrorList.getDefaultString(14600));
	}

	/**
	 * Code 14700: without voluntary PV, no total contribution and no allowance.
	 */
	public static BusinessDomainException makeContScaleVNIandOtherDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14700,
				mErrorList.getDefaultString(14700));
	}

	/**
	 * Code 14800: the differing company number equals the plant's employer number.
	 */
	public static BusinessDomainException makeDiffEmployerNumberNotDifferentFromPlantStdCompanyNumberDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14800,
				mErrorList.getDefaultString(14800));
	}

	/**
	 * Code 14900: the differing company number equals the company's employer number.
	 */
	public static BusinessDomainException makeDiffEmployerNumberNotDifferentFromCompanyStdCompanyNumberDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14900,
				mErrorList.getDefaultString(14900));
	}

	/**
	 * Code 15000: the differing company number equals the health fund's number.
	 */
	public static BusinessDomainException makeDiffEmployerNumberNotDifferentFromKrKStdCompanyNumberDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15000,
				mErrorList.getDefaultString(15000));
	}

	/**
	 * Code 15100: the differing company number equals the KVdR fund's number.
	 */
	public static BusinessDomainException makeDiffEmployerNumberNotDifferentFromKVdRStdCompanyNumberDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15100,
				mErrorList.getDefaultString(15100));
	}

	/**
	 * Code 15200: the differing company number equals a DEÜV recipient's number in the company.
	 */
	public static BusinessDomainException makeDiffERnoNotDiffFromDEUVRecipientStdCompanyNoDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15200,
				mErrorList.getDefaultString(15200));
	}

	/**
	 * Code 15400: the differing company number equals the DEÜV sender's number.
	 */
	public static BusinessDomainException makeDiffERnoNotDiffFromDEUVSenderStdCompanyNoDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15400,
				mErrorList.getDefaultString(15400));
	}

	/**
	 * Code 15600: employer takeover of SV-ANA KV requires BGS KV other than 0.
	 */
	public static BusinessDomainException makeERpaysHIAndDuesGroupHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15600,
				mErrorList.getDefaultString(15600));
	}

	/**
	 * Code 15700: employer takeover of SV-ANA RV requires BGS RV other than 0.
	 */
	public static BusinessDomainException makeERpaysPIAndDuesGroupPIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15700,
				mErrorList.getDefaultString(15700));
	}

	/**
	 * Code 15800: employer takeover of SV-ANA AV requires BGS AV other than 0.
	 */
	public static BusinessDomainException makeERpaysUIAndDuesGroupUIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15800,
				mErrorList.getDefaultString(15800));
	}

	/**
	 * Code 15900: employer takeover of SV-ANA PV requires BGS PV other than 0.
	 */
	public static BusinessDomainException makeERpaysNIAndDuesGroupNIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15900,
				mErrorList.getDefaultString(15900));
	}

	/**
	 * Code 20000: receipt date without the SV card presented.
	 */
	public static BusinessDomainException makeSIidCardMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20000,
				mErrorList.getDefaultString(20000));
	}

	/**
	 * Code 20100: SV card presented without a receipt date.
	 */
	public static BusinessDomainException makeRegistrSIidCardMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20100,
				mErrorList.getDefaultString(20100));
	}

	/**
	 * Code 20300: with BGS 0000, multiple employment must be 'keine'.
	 */
	public static BusinessDomainException makeMultiplyEmploymentAndDuesGroupKeyDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20300,
				mErrorList.getDefaultString(20300));
	}

	/**
	 * Code 20400: neither plant nor company is a KVdR paying office, so no KVdR health fund.
	 */
	public static BusinessDomainException makePayingOfficeKVdRAndHealthFundKVdRDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20400,
				mErrorList.getDefaultString(20400));
	}

	/**
	 * Code 20500: no KVdR paying office, so no KVdR membership number.
	 */
	public static BusinessDomainException makePayingOfficeKVdRAndMembershipKVdRDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20500,
				mErrorList.getDefaultString(20500));
	}

	/**
	 * Code 20600: no KVdR paying office, so no KVdR contribution ceiling.
	 */
	public static BusinessDomainException makePayingOfficeKVdRAndLimitOfDuesDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20600,
				mErrorList.getDefaultString(20600));
	}

	/**
	 * Code 20700: no KVdR paying office, so no statutory pension amount.
	 */
	public static BusinessDomainException makePayingOfficeKVdRAndLegalPensionDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20700,
				mErrorList.getDefaultString(20700));
	}

	/**
	 * Code 20800: no KVdR paying office, so no KVdR KV calculation choice.
	 */
	public static BusinessDomainException makePayingOfficeKVdRAndChoiseOfDuesHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20800,
				mErrorList.getDefaultString(20800));
	}

	/**
	 * Code 20900: no KVdR paying office, so no KVdR KV contribution.
	 */
	public static BusinessDomainException makePayingOfficeKVdRAndDuesHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20900,
				mErrorList.getDefaultString(20900));
	}

	/**
	 * Code 21000: no KVdR paying office, so no KVdR PV calculation choice.
	 */
	public static BusinessDomainException makePayingOfficeKVdRAndChoiseOfDuesNIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21000,
				mErrorList.getDefaultString(21000));
	}

	/**
	 * Code 21100: no KVdR paying office, so no KVdR PV contribution.
	 */
	public static BusinessDomainException makePayingOfficeKVdRAndDuesNIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21100,
				mErrorList.getDefaultString(21100));
	}

	/**
	 * Code 21200: KVdR KV 'individueller Beitrag' without an amount.
	 */
	public static BusinessDomainException makeDuesHIAndChoiseOfDuesHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21200,
				mErrorList.getDefaultString(21200));
	}

	/**
	 * Code 21300: KVdR PV 'individueller Beitrag' without an amount.
	 */
	public static BusinessDomainException makeDuesNIAndChoiseOfDuesNIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21300,
				mErrorList.getDefaultString(21300));
	}

	/**
	 * Code 21400: age relief only if the 64th year was completed before the current calendar year.
	 */
	public static BusinessDomainException makeFalseAgeDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21400,
				mErrorList.getDefaultString(21400));
	}

	/**
	 * Code 21500: an EU insurance number is not allowed when an insurance number is given.
	 */
	public static BusinessDomainException makeInsuranceNoAndEuInsuranceNoDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21500,
				mErrorList.getDefaultString(21500));
	}

	/**
	 * Code 21600: an EU insurance number only for nationalities flagged EU/EEA.
	 */
	public static BusinessDomainException makeEuInsuranceNoAndNationalityDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21600,
				mErrorList.getDefaultString(21600));
	}

	/**
	 * Code 21700: an EU insurance number requires a country of birth.
	 */
	public static BusinessDomainException makeEuStateOfBirthMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21700,
				mErrorList.getDefaultString(21700));
	}

	/**
	 * Code 21750: the missing fund's name follows "Es fehlt die "; null is written as "null".
	 */
	public static BusinessDomainException makeHealthFundMissingDomainException(final String healthfund) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21750,
				mErrorList.getDefaultString(21750) + healthfund);
	}

	/**
	 * Code 21850: U1 duty without a U1 refund percentage in the company-fund assignment.
	 */
	public static BusinessDomainException makeAssessment1IsNotInHealthFundDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21850,
				mErrorList.getDefaultString(21850));
	}

	/**
	 * Code 21851: U2 duty without a U2 refund percentage.
	 */
	public static BusinessDomainException makeAssessment2IsNotInHealthFundDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21851,
				mErrorList.getDefaultString(21851));
	}

	/**
	 * Code 21950: U1 and U2 duty without either refund percentage.
	 */
	public static BusinessDomainException makeAssessment1or2IsNotInHealthFundDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21950,
				mErrorList.getDefaultString(21950));
	}

	/**
	 * Code 21951: PGS 109 or 110 needs a fund of type Knappschaft assigned.
	 */
	public static BusinessDomainException makeMinersGuildMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21951,
				mErrorList.getDefaultString(21951));
	}

	/**
	 * Code 21952: nationality missing.
	 */
	public static BusinessDomainException makeNationalityMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21952,
				mErrorList.getDefaultString(21952));
	}

	/**
	 * Code 21954: receipt date only with the PV parent property ticked.
	 */
	public static BusinessDomainException makeDateOfReceiptFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21954,
				mErrorList.getDefaultString(21954));
	}

	/**
	 * Code 21955: the PV child-raising property is required for the ages named in the text.
	 */
	public static BusinessDomainException makeNIChildEducationFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21955,
				mErrorList.getDefaultString(21955));
	}

	/**
	 * Code 21957: KVdR receipt date only with the PV KVdR parent property.
	 */
	public static BusinessDomainException makeDateOfReceiptKVdRFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21957,
				mErrorList.getDefaultString(21957));
	}

	/**
	 * Code 21958: BGS KV = 9 requires a voluntary KV contribution class.
	 */
	public static BusinessDomainException makeVHIRateMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21958,
				mErrorList.getDefaultString(21958));
	}

	/**
	 * Code 22000: tax class must be 1 to 6.
	 */
	public static BusinessDomainException makeTaxBracketFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22000,
				mErrorList.getDefaultString(22000));
	}

	/**
	 * Code 21900, outside the 220xx range of its neighbours: married allows only tax classes 3 to
	 * 6.
	 */
	public static BusinessDomainException makeTaxBracketFalseWhenCivilStatusMarriedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21900,
				mErrorList.getDefaultString(21900));
	}

	/**
	 * Code 22001: single allows only tax classes 1, 2 and 6.
	 */
	public static BusinessDomainException makeTaxBracketFalseWhenCivilStatusUnmarriedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22001,
				mErrorList.getDefaultString(22001));
	}

	/**
	 * Code 22100: the child allowance decimal must be 0 or 5.
	 */
	public static BusinessDomainException makeChildReliefFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22100,
				mErrorList.getDefaultString(22100));
	}

	/**
	 * Code 22200: tax class 5 or 6 requires a child allowance of 0.0.
	 */
	public static BusinessDomainException makeChildReliefAndTaxBracketDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22200,
				mErrorList.getDefaultString(22200));
	}

	/**
	 * Code 22300: tax class 2 requires a child allowance above 0.0.
	 */
	public static BusinessDomainException makeChildReliefAndTaxBracket2DontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22300,
				mErrorList.getDefaultString(22300));
	}

	/**
	 * Code 22400: church tax by residence without a federal state.
	 */
	public static BusinessDomainException makeChurchTaxDomicileAndFederalStateDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22400,
				mErrorList.getDefaultString(22400));
	}

	/**
	 * Code 22500: church tax by residence only for the company states named in the text.
	 */
	public static BusinessDomainException makeChurchTaxDomicileAndFederalStatePCompanyDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22500,
				mErrorList.getDefaultString(22500));
	}

	/**
	 * Code 22700: tax class 1 or 2 allows only '-- kein Eintrag' for spouse church tax.
	 */
	public static BusinessDomainException makeChurchTaxSpouseFalseTaxBracketDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22700,
				mErrorList.getDefaultString(22700));
	}

	/**
	 * Code 22800: spouse church tax needs the taxpayer's church tax entry to be set.
	 */
	public static BusinessDomainException makeChurchTaxSpouseAndChurchTaxEEDontCorresponding1DomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22800,
				mErrorList.getDefaultString(22800));
	}

	/**
	 * Code 22900: spouse church tax must differ from the taxpayer's.
	 */
	public static BusinessDomainException makeChurchTaxSpouseAndChurchTaxEEDontCorresponding2DomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22900,
				mErrorList.getDefaultString(22900));
	}

	/**
	 * Code 23000: the chosen tax liability allows only LSt table 'kein Eintrag'.
	 */
	public static BusinessDomainException makePayeTaxFindingsAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23000,
				mErrorList.getDefaultString(23000));
	}

	/**
	 * Code 23001: a valid tax class excludes 'kein Eintrag' in the LSt table.
	 */
	public static BusinessDomainException makePayeTaxFindingsAndTaxBracketValidDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23001,
				mErrorList.getDefaultString(23001));
	}

	/**
	 * Code 23003: the 'Günstigerprüfung' table entry is only allowed from the cutoff in the text.
	 */
	public static BusinessDomainException makePayeTaxFindingsAndValidFromDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23003,
				mErrorList.getDefaultString(23003));
	}

	/**
	 * Code 23002: without a valid tax class, only 'kein Eintrag'.
	 */
	public static BusinessDomainException makePayeTaxFindingsAndTaxBracketDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23002,
				mErrorList.getDefaultString(23002));
	}

	/**
	 * Code 23100: income tax can only be shifted to the employee with flat-rate taxation.
	 */
	public static BusinessDomainException makePayeTaxAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23100,
				mErrorList.getDefaultString(23100));
	}

	/**
	 * Code 23200: church tax can only be shifted with flat-rate taxation.
	 */
	public static BusinessDomainException makeChurchTaxAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23200,
				mErrorList.getDefaultString(23200));
	}

	/**
	 * Code 23300: the solidarity charge can only be shifted with flat-rate taxation.
	 */
	public static BusinessDomainException makeSolidarityChargeAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23300,
				mErrorList.getDefaultString(23300));
	}

	/**
	 * Code 23400: annual adjustment only with unlimited tax liability.
	 */
	public static BusinessDomainException makeIncomeTaxReturnYYAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23400,
				mErrorList.getDefaultString(23400));
	}

	/**
	 * Code 23500: no annual adjustment when add-on amounts are non-zero.
	 */
	public static BusinessDomainException makeIncomeTaxReturnYYAndAddAmountsDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23500,
				mErrorList.getDefaultString(23500));
	}

	/**
	 * Code 23550: no annual adjustment when allowances are non-zero.
	 */
	public static BusinessDomainException makeIncomeTaxReturnYYAndFreeAllowancesDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23550,
				mErrorList.getDefaultString(23550));
	}

	/**
	 * Code 23600: no annual adjustment after taxation under the tax classes named in the text.
	 */
	public static BusinessDomainException makeIncomeTaxReturnYYAndTaxBracketDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23600,
				mErrorList.getDefaultString(23600));
	}

	/**
	 * Code 23700: no annual adjustment after taxation under the special table.
	 */
	public static BusinessDomainException makeIncomeTaxReturnYYAndPayeTaxFindingsDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23700,
				mErrorList.getDefaultString(23700));
	}

	/**
	 * Code 23800: chamber contribution only when the company or plant lies in Bremen or Saarland.
	 */
	public static BusinessDomainException makeAssociationEEAndFederalStateDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23800,
				mErrorList.getDefaultString(23800));
	}

	/**
	 * Code 23900: a monthly allowance requires a yearly allowance.
	 */
	public static BusinessDomainException makeFreeAllowanceYYAndMMDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23900,
				mErrorList.getDefaultString(23900));
	}

	/**
	 * Code 24000: allowances and add-on amounts are mutually exclusive.
	 */
	public static BusinessDomainException makeFreeAllowanceAndAddAmountDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 24000,
				mErrorList.getDefaultString(24000));
	}
	
	/**
	 * Code 100108: this absence only for PGS 109, BGS KV 6 or BGS RV 5. The local index keeps code
	 * and lookup key equal.
	 */
	public static BusinessDomainException makeOnlyByGfBDomainException() {
		int errorIndex = 100108;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				    									  StacktraceUtils.getCallingClassAndMethod(1),
				    									  "",
				    									  errorIndex,
				    									  mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100109: the last billing month must be the month before the calculation start in the
	 * company master.
	 */
	public static BusinessDomainException makeInvalidDuesMonthDomainException() {
		int errorIndex = 100109;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100110: legal area missing.
	 */
	public static BusinessDomainException makeMissLawAreaDomainException() {
		int errorIndex = 100110;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100111: the replacement employee's data are incomplete.
	 */
	public static BusinessDomainException makeDataOfReplacerAreUncompletedDomainException() {
		int errorIndex = 100111;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100112, employee waiting for calculation. info is appended after the text's trailing ":
	 * "; a CharSequence is converted with its toString at this point.
	 */
	public static BusinessDomainException makeWaitForSchedulerDomainException(final CharSequence info) {
		int errorIndex = 100112;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + info);
	}
	
	/**
	 * Code 100113: the required assessment fund is missing.
	 */
	public static BusinessDomainException makeAssessmentHealthFundMissingDomainException() {
		int errorIndex = 100113;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100114: PKV-AGZ-Luft only with KV group 0.
	 */
	public static BusinessDomainException makeErAllowanceVHIAirNotAllowedDomainException() {
		int errorIndex = 100114;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100115: PRV-AGZ-Luft only with RV group 0.
	 */
	public static BusinessDomainException makeErAllowanceVPIAirNotAllowedDomainException() {
		int errorIndex = 100115;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100116: PPV-AGZ-Luft only with PV group 0.
	 */
	public static BusinessDomainException makeErAllowanceVNIAirNotAllowedDomainException() {
		int errorIndex = 100116;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100117: PGS 103 allows only B1 8 or 9.
	 */
	public static BusinessDomainException makePositionOfJobBY103FalseDomainException() {
		int errorIndex = 100117;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100118: RV group 1 to 5 only for a full old-age pension.
	 */
	public static BusinessDomainException makeResetDuesGroupPIFrom1To5NotAllowedDomainException() {
		int errorIndex = 100118;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	/**
	 * Code 100119: a birth date more than 150 years before the processing date is rejected.
	 */
	public static BusinessDomainException makeDateOfBirthToOldDomainException() {
		int errorIndex = 100119;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100120: nationality key 138 is no longer allowed from the date in the text.
	 */
	public static BusinessDomainException makeStateYugoslaviaInvalidDomainException() {
		int errorIndex = 100120;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100121: the fund with the company number in the text must be used.
	 */
	public static BusinessDomainException makeBuKnaWestDomainException() {
		int errorIndex = 100121;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100122: after a marital status change, the tax class must be checked from that
	 * valid-from date.
	 */
	public static BusinessDomainException makeCivilStatusForTaxbracketNotAllowedDomainException() {
		int errorIndex = 100122;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	/**
	 * Code 100123: the proof's end of validity is missing.
	 */
	public static BusinessDomainException makeProofValisUntilMissingDomainException() {
		int errorIndex = 100123;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100124: PV parent status and child allowance (ZKF) disagree. Both dates are formatted
	 * by DateMapper.toDDMMYYYYPointSeparationString and placed into a fixed German sentence after
	 * the code's text. The first date is for insurance (PV parent status no), the second for tax
	 * (ZKF > 0).
	 */
	public static BusinessDomainException makeChildReliefExistsDomainException(final Date validFromOfInsurance, final Date validFromOfTax) {
		int errorIndex = 100124;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + 
				  									". G\u00fcltig ab: " + DateMapper.toDDMMYYYYPointSeparationString(validFromOfInsurance) + 
				  									" ist in der SV die PV-Elterneigenschaft = nein geschl\u00fcsselt und g\u00fcltig ab: " +
				  									DateMapper.toDDMMYYYYPointSeparationString(validFromOfTax) +
				  									" ist in der Besteuerung der ZKF > 0 geschl\u00fcsselt.");
	}

	/**
	 * Code 100125: health fund and assessment fund must be the same.
	 */
	public static BusinessDomainException makeAssessmentHealthFundMustSameDomainException() {
		int errorIndex = 100125;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100126: from the release phase, only KV group 3, if it was 1 before.
	 */
	public static BusinessDomainException makeOnlyDuesGroupHI3AllowedDomainException() {
		int errorIndex = 100126;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100128, listed after 100126 but numbered past 100127: KV group 1 to 3 reset after the
	 * release phase starts.
	 */
	public static BusinessDomainException makeResetDuesGroupHIFrom3To1NotAllowedDomainException() {
		int errorIndex = 100128;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100127: check the BGS values at the start of the release phase.
	 */
	public static BusinessDomainException makeCheckDuesGroupNecessaryDomainException() {
		int errorIndex = 100127;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}	
	
	/**
	 * Code 100129 is a notice that the check ran, carried as an exception. The caller's message
	 * follows after one space.
	 */
	public static BusinessDomainException makeEmployeeCheckUpSuccessfulDomainException(final String message) {
		int errorIndex = 100129;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + " " + message);
	}
	
	/**
	 * Code 100131. ", " and the entry date are appended, giving "...Eintrittsdatum nicht erlaubt,
	 * <date>".
	 */
	public static BusinessDomainException makeValidFromBeforeEntryNotAllowedDomainException(final String dateOfEntry) {
		int errorIndex = 100131;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + ", " + dateOfEntry);
	}
	
	/**
	 * Code 100132. ", " and the withdrawal date are appended.
	 */
	public static BusinessDomainException makeValidFromBeforeWithdrawalNotAllowedDomainException(final String dateOfWithdrawal) {
		int errorIndex = 100132;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + ", " + dateOfWithdrawal);
	}
	
	/**
	 * Code 100133: the invalid key goes first and the valid key last. The text starts with a space
	 * and ends with "verwendbar ist ", giving "<invalid> ist als DEÜV-Fehlzeit ... verwendbar ist
	 * <valid>".
	 */
	public static BusinessDomainException makeAbsentTimeKeyInvalidDomainException(final String invalidKey, final String validKey) {
		int errorIndex = 100133;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									invalidKey + mErrorList.getDefaultString(errorIndex) + validKey);
	}
	
	/**
	 * Code 100134: a pension recipient needs a monthly or yearly pension amount.
	 */
	public static BusinessDomainException makePensionMissingDomainException() {
		int errorIndex = 100134;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100135: a pension recipient's pension start date is missing.
	 */
	public static BusinessDomainException makeStartdateOfPensionMissingDomainException() {
		int errorIndex = 100135;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	/**
	 * Code 100136: the pension must be entered as pay with the tax-certificate key in the text.
	 */
	public static BusinessDomainException makePensionPaymentToEnterDomainException() {
		int errorIndex = 100136;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}	
	
	/**
	 * Code 100137: the same value type twice in one contract.
	 */
	public static BusinessDomainException makeValueTypeDoubleDomainException() {
		int errorIndex = 100137;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100138: interval active but employer-financed current-pay value type missing.
	 */
	public static BusinessDomainException makeValueTypeERPaysAsCtPayMissingDomainException() {
		int errorIndex = 100138;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100139: interval active but employer-financed special-payment value type missing.
	 */
	public static BusinessDomainException makeValueTypeERPaysAsExtraMissingDomainException() {
		int errorIndex = 100139;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100140: interval active but employee-financed current-pay value type missing.
	 */
	public static BusinessDomainException makeValueTypeEEPaysAsCtPayMissingDomainException() {
		int errorIndex = 100140;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	/**
	 * Code 100141: interval active but employee-financed special-payment value type missing.
	 */
	public static BusinessDomainException makeValueTypeEEPaysAsExtraMissingDomainException() {
		int errorIndex = 100141;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100142: employer-financed current-pay value type given without an interval.
	 */
	public static BusinessDomainException makeIntervalERPaysAsCtPayMissingDomainException() {
		int errorIndex = 100142;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100143: employer-financed special-payment value type without an interval.
	 */
	public static BusinessDomainException makeIntervalERPaysAsExtraMissingDomainException() {
		int errorIndex = 100143;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100144: employee-financed current-pay value type without an interval.
	 */
	public static BusinessDomainException makeIntervalEEPaysAsCtPayMissingDomainException() {
		int errorIndex = 100144;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	/**
	 * Code 100145: employee-financed special-payment value type without an interval.
	 */
	public static BusinessDomainException makeIntervalEEPaysAsExtraMissingDomainException() {
		int errorIndex = 100145;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}	
	
	/**
	 * Code 100148, the employee current-pay case: no result may be entered. The four result
	 * factories are not in code order.
	 */
	public static BusinessDomainException makeResultAndVTEEpaysAsCTPaysDontCorrespondingDomainException() {
		int errorIndex = 100148;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	/**
	 * Code 100149: no result for the employee-financed special payment.
	 */
	public static BusinessDomainException makeResultAndVTEEpaysAsExtraDontCorrespondingDomainException() {
		int errorIndex = 100149;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100146: no result for the employer-financed current pay.
	 */
	public static BusinessDomainException makeResultAndVTERpaysAsCTPaysDontCorrespondingDomainException() {
		int errorIndex = 100146;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	/**
	 * Code 100147: no result for the employer-financed special payment.
	 */
	public static BusinessDomainException makeResultAndVTERpaysAsExtraDontCorrespondingDomainException() {
		int errorIndex = 100147;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 26010: the net sick-pay daily amount is missing.
	 */
	public static BusinessDomainException makeStickPayMissingDomainException() {
		int errorIndex = 26010;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 26020: the comparison net amount is missing.
	 */
	public static BusinessDomainException makeComparisonNetMissingDomainException() {
		int errorIndex = 26020;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 26021: no absence with the given legacy-system key.
	 */
	public static BusinessDomainException makeNoAbsentTimeWithFittingPreSystemKeyDomainException() {
		int errorIndex = 26021;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100150: valid-from after the re-entry month is not allowed.
	 */
	public static BusinessDomainException makeMonthOfValidfromAndDateofentryDontCorrespondingDomainException() {
		int errorIndex = 100150;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	/**
	 * Code 100151: also update the address in the SV reporting data from this valid-from.
	 */
	public static BusinessDomainException makeDEUEVAddressToUpdateOfInsuranceDomainException() {
		int errorIndex = 100151;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100152: also update the address in the personal data from this valid-from.
	 */
	public static BusinessDomainException makeDEUEVAddressToUpdateOfMasterDomainException() {
		int errorIndex = 100152;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100153, whose text is a single space. Each entry is followed by '\n', so ["a", "b"]
	 * gives " a\nb\n". An empty list leaves just the space. A null list throws
	 * NullPointerException at size().
	 */
	public static BusinessDomainException makeCheckInsuranceForAdviceDomainException(final List<String> errorList) {
		int errorIndex = 100153;
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<errorList.size(); i++) {
			buffer.append(errorList.get(i)).append('\n');
		}
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + buffer.toString()
				  									);
	}
	
	/**
	 * Code 100154, same layout as the insurance variant: a leading space, then every entry with a
	 * trailing newline. A null list fails at size().
	 */
	public static BusinessDomainException makeCheckMasterForAdviceDomainException(final List<String> errorList) {
		int errorIndex = 100154;
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<errorList.size(); i++) {
			buffer.append(errorList.get(i)).append('\n');
		}
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + buffer.toString());
	}

	/**
	 * Code 100155: retroactive tax changes after the January journalizing only for the current
	 * year.
	 */
	public static BusinessDomainException makeChangeOfTaxNotAllowedDomainException() {
		int errorIndex = 100155;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100156: after the December journalizing only for the following year.
	 */
	public static BusinessDomainException makeChangeOfPM2TaxNotAllowedDomainException() {
		int errorIndex = 100156;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100157: U1 only together with U2 from the date in the text.
	 */
	public static BusinessDomainException makeAssessment1IsInvalidDomainException() {
		int errorIndex = 100157;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100158: the creditable monthly tax for the Swiss cross-border case is missing.
	 */
	public static BusinessDomainException makeTaxOfSwitzerlandMissingDomainException() {
		int errorIndex = 100158;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100159: permanent annual adjustment is rejected because it is not implemented.
	 */
	public static BusinessDomainException makePermanentIncomeTaxReturnYYNotAllowedDomainException() {
		int errorIndex = 100159;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	/**
	 * Code 100161: part-time is either a percentage or an individual working-time table.
	 */
	public static BusinessDomainException makePartTimeWorkDomainException() {
		int errorIndex = 100161;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 105, record already exists. Code 105 is shared with the education, dismissal and
	 * accident insurance factories, so callers cannot tell these cases apart by code alone.
	 */
	public static BusinessDomainException makeEEDataAlreadyExistsDomainException() {
		int errorIndex = 105;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100160: pay rate increase impossible: tariff group missing, duplicated or not yet
	 * valid.
	 */
	public static BusinessDomainException makeIncreaseInPayRatesNotPossibleDomainException() {
		int errorIndex = 100160;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}		
	
	/**
	 * Code 100163: in a GfB mixed case, the assessment fund must be the Minijob-Zentrale but the
	 * health fund must not.
	 */
	public static BusinessDomainException makeMixedCaseGfBAssessmentHealthFundDomainException() {
		final int errorIndex = 100163;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				  				  			       "",
				  				  			       errorIndex,
				  				  			       mErrorList.getDefaultString(errorIndex));
	}	
	
	/**
	 * Code 100164: BGS KV 4 or 5 requires a fund of type LKK.
	 */
	public static BusinessDomainException makeDuesGroupLkkDomainException() {
		final int errorIndex = 100164;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				  				  			       "",
				  				  			       errorIndex,
				  				  			       mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100165: no result for the Pfändung ZPO value type.
	 */
	public static BusinessDomainException makeResultAndValueTypeOfAttachmentDontCorrespondingDomainException() {
		final int errorIndex = 100165;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			   	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100166: no result for the monthly instalment value type.
	 */
	public static BusinessDomainException makeResultAndValueTypeOfLoanDontCorrespondingDomainException() {
		final int errorIndex = 100166;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			   	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100167. The value type number follows the text's trailing "; ", e.g. "...unzulässig;
	 * 1200".
	 */
	public static BusinessDomainException makeResultAndValueTypeOfPayscalelevelDontCorrespondingDomainException(final int valueTypeNumber) {
		final int errorIndex = 100167;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex) + Integer.toString(valueTypeNumber));
	}
	
	/**
	 * Code 100460, far from its 1001xx neighbours: the religion is not eligible for church tax in
	 * that state.
	 */
	public static BusinessDomainException makeChurchtaxNotRelevantInFederalstateDomainException() {
		final int errorIndex = 100460;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  								   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	
	/**
	 * Code 100169: an assessment fund must never be of type LKK.
	 */
	public static BusinessDomainException makeLkkAssessmentInvalidDomainException() {
		final int errorIndex = 100169;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100170: for PGS 109, 110 or mixed cases, the assessment fund must be the
	 * Minijob-Zentrale.
	 */
	public static BusinessDomainException makeAssessmentMustBknDomainException() {
		final int errorIndex = 100170;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100171: the selection contains employees that need special access rights.
	 */
	public static BusinessDomainException makeSpecialAccessRequiredDomainException() {
		final int errorIndex = 100171;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100172: the system settings do not allow special access protection.
	 */
	public static BusinessDomainException makeSpecialAccessNotAllowedDomainException() {
		final int errorIndex = 100172;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100173: setting special protection needs special access rights.
	 */
	public static BusinessDomainException makeSpecialAccessChangeDomainException() {
		final int errorIndex = 100173;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100174, also a single-space text followed by newline-terminated entries. An empty list
	 * gives " ".
	 */
	public static BusinessDomainException makeCheckTaxForAdviceDomainException(final List<String> errorList) {
		int errorIndex = 100174;
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<errorList.size(); i++) {
			buffer.append(errorList.get(i)).append('\n');
		}
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + buffer.toString()
				  									);
	}
	
	/**
	 * Code 100175: three equal letters MMM only in MMM-Str.
	 */
	public static BusinessDomainException makeStreetStartsWithMMMDomainException() {
		int errorIndex = 100175;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	/**
	 * Code 100176: a country of birth is not required for this nationality.
	 */
	public static BusinessDomainException makeEuStateOfBirthIsNotNecessaryDomainException() {
		int errorIndex = 100176;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}	
	
	/**
	 * Code 100177: the address was also changed in SV data; the valid-from follows "gültig ab: ".
	 */
	public static BusinessDomainException makeChangeOfAdressInInsuranceExceutedDomainException(final String validFrom) {
		int errorIndex = 100177;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + validFrom);
	}
	
	/**
	 * Code 100178: the SV address was not changed; the cause follows "Der Fehler in diesem Fall
	 * ist: ".
	 */
	public static BusinessDomainException makeChangeOfAdressInInsuranceNotExceutedDomainException(final String message) {
		int errorIndex = 100178;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + message);
	}
	
	/**
	 * Code 100179: the address was also changed in personal data; the valid-from text is appended.
	 */
	public static BusinessDomainException makeChangeOfAdressInMasterExceutedDomainException(final String validFrom) {
		int errorIndex = 100179;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + validFrom);
	}

	/**
	 * Code 100180: the personal-data address was not changed; the reason follows "weil: ".
	 */
	public static BusinessDomainException makeChangeOfAdressInMasterNotExceutedDomainException(
			String message) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100180,
						mErrorList.getDefaultString(100180)
								+ message);
	}

	/**
	 * Code 100181: the text is followed by the fund key, ", " and the formatted date, e.g.
	 * "...zugeordnet: <key>, <dd.mm.yyyy>".
	 */
	public static BusinessDomainException makeAccidentInsuranceFundIsNotAssignedDomainException(
			String AifKey,Date validTP) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100181,
						mErrorList.getDefaultString(100181)
								+ AifKey
								+ ", "
								+ DateMapper.toDDMMYYYYPointSeparationString(validTP));
	}

	/**
	 * Code 100182, hazard tariff missing. The origin is a fixed string naming
	 * Employment.checkAssignementaccidentInsuranceFund(), not the stack, so every caller is
	 * reported as that method. The overload taking a String uses code 100206 instead.
	 */
	public static BusinessDomainException makeClassOfRiskMissingDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						"Employment.checkAssignementaccidentInsuranceFund()",
						"",
						100182,
						mErrorList.getDefaultString(100182));

	}

	/**
	 * Code 100183, selected hazard tariff not in the accident insurance institution. The origin is
	 * the same fixed method string as above, whoever calls this.
	 */
	public static BusinessDomainException makeClassOfRiskNotInAccInsFundDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						"Employment.checkAssignementaccidentInsuranceFund()",
						"",
						100183,
						mErrorList
								.getDefaultString(100183));
	
	}

	/**
	 * Code 100184: the absence is already deleted.
	 */
	public static BusinessDomainException makeEEAbsenttimeAlreadyDeletedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100184, mErrorList
						.getDefaultString(100184));
	}

	/**
	 * Code 100185: entry date and 'Journalisiert bis' do not make a retroactive entry.
	 */
	public static BusinessDomainException makeIsNotRetroactiveEntryDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100185,
				mErrorList.getDefaultString(100185));
	}

	/**
	 * Code 100186: 'Journalisiert bis' must be the last day of a month.
	 */
	public static BusinessDomainException makeJournalizedUntilIsNotLastDayOfMonthDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100186,
				mErrorList.getDefaultString(100186));
	}

	/**
	 * Code 100187: the SGB II § 16a feature only with BGS AV = 0.
	 */
	public static BusinessDomainException makeSpecialCategoryAndDuesgroupUIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100187,
				mErrorList.getDefaultString(100187));
	}

	/**
	 * Code 100188: the SGB V § 5 feature requires the KV/PV combination listed in the text.
	 */
	public static BusinessDomainException makeSpecialCategoryAndDuesgroupHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100188,
				mErrorList.getDefaultString(100188));
	}

	/**
	 * Code 100190: ERA tariff rules used in journalized payrolls cannot be deleted.
	 */
	public static BusinessDomainException makeEEDataERANotDeletableDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100190,
				mErrorList.getDefaultString(100190));
	}

	/**
	 * Code 100192: only keine, allgemein and ermäßigt as voluntary KV class from the date in the
	 * text.
	 */
	public static BusinessDomainException makeContScaleVHIFalse2009DomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100192,
				mErrorList.getDefaultString(100192));
	}

	/**
	 * Code 100193: nationality key 133 is no longer allowed.
	 */
	public static BusinessDomainException makeStateSerbiaInvalidDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100193,
				mErrorList.getDefaultString(100193));
	}

	/**
	 * Code 100194: the tax ID must have 11 digits.
	 */
	public static BusinessDomainException makeLengthOfTinInvalidDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100194,
				mErrorList.getDefaultString(100194));
	}

	/**
	 * Code 100195: the tax ID is not numeric.
	 */
	public static BusinessDomainException makeNonNumericTinDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100195,
				mErrorList.getDefaultString(100195));
	}

	/**
	 * Code 100196: the tax ID check digit is wrong.
	 */
	public static BusinessDomainException makeCheckDigitErrorTinDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100196,
				mErrorList.getDefaultString(100196));
	}

	/**
	 * Code 100445: in the first 10 tax ID digits exactly one digit appears twice or three times,
	 * and three equal digits must not be adjacent.
	 */
	public static BusinessDomainException makeTinRepeatErrorDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100445,
				mErrorList.getDefaultString(100445));
	}

	/**
	 * Code 100197: the personnel number already exists in the company.
	 */
	public static BusinessDomainException makePersonnelnumberAlreadyExitsDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100197,
				mErrorList.getDefaultString(100197));
	}

	/**
	 * Code 100198: non-permanent payments can only be changed retroactively in the month of the
	 * next payment.
	 */
	public static BusinessDomainException makeRetroactiveModificationNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100198,
				mErrorList.getDefaultString(100198));
	}

	/**
	 * Code 100199: only one financing type per BAV record.
	 */
	public static BusinessDomainException makeOnlyOneFinancialTypeIsAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100199,
				mErrorList.getDefaultString(100199));
	}

	/**
	 * Code 100200: employer and employee current-pay financing together only with the same
	 * interval.
	 */
	public static BusinessDomainException makeIntervallNotEqualInBAVLFDDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100200,
				mErrorList.getDefaultString(100200));
	}

	/**
	 * Code 100201: the same rule for special payments.
	 */
	public static BusinessDomainException makeIntervallNotEqualInBAVSZDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100201,
				mErrorList.getDefaultString(100201));
	}

	/**
	 * Code 100202: the main BG must be flagged as main BG in the company/plant assignment.
	 */
	public static BusinessDomainException makeNotGenerallyResponsibleAIFDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100202,
				mErrorList.getDefaultString(100202));
	}

	/**
	 * Code 100203: a secondary BG must not be flagged as main BG.
	 */
	public static BusinessDomainException makeNotSecondaryAIFDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100203,
				mErrorList.getDefaultString(100203));
	}

	/**
	 * Code 100220: the InsG assessment fund is not assigned to the company or plant.
	 */
	public static BusinessDomainException makeInsolvencyHealthFundIsNotAssignedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100220,
				mErrorList.getDefaultString(100220));
	}

	/**
	 * Code 100204: hazard tariff percentages must add up to exactly 100.
	 */
	public static BusinessDomainException makeClassOfRiskPercentageFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100204,
				mErrorList.getDefaultString(100204));
	}

	/**
	 * Code 100205: BG missing; ind is appended right after "fehlt" with no separator.
	 */
	public static BusinessDomainException  makeAIFMissingDomainException(String ind) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100205,
                 mErrorList.getDefaultString(100205)+
                 ind );
	}

	/**
	 * Code 100206: overload of the parameterless factory above, which uses 100182. The indicator
	 * is appended with no separator.
	 */
	public static BusinessDomainException  makeClassOfRiskMissingDomainException(String indicator) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100206,
                 mErrorList.getDefaultString(100206)+
                 indicator );
	}

	/**
	 * Code 100207: secondary BGs only from the date in the text.
	 */
	public static BusinessDomainException  makePartClassOfRiskNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100207,
                 mErrorList.getDefaultString(100207));
	}

	/**
	 * Code 100208: SV-Luft carry-forwards before the value credit start are missing.
	 */
	public static BusinessDomainException makeEECarriedForwardSIDistanceIsMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100208,
                 mErrorList.getDefaultString(100208));
	}

	/**
	 * Code 100209: work/value credit data from that start are missing.
	 */
	public static BusinessDomainException makeEEDataCreditIsMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100209,
                 mErrorList.getDefaultString(100209));
	}

	/**
	 * Code 100210: two carry-forwards must not overlap in time.
	 */
	public static BusinessDomainException makeTwoCFToTheSameTimeDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100210,
                 mErrorList.getDefaultString(100210));
	}

	/**
	 * Code 100211: for the listed minor-job cases, InsG assessment fund and health fund must be
	 * the Minijob-Zentrale.
	 */
	public static BusinessDomainException makeInsolvencyAndHealthFundMustBknDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100211,
                 mErrorList.getDefaultString(100211));
	}

	/**
	 * Code 100212: for PGS 109, 110 or mixed cases, the InsG assessment fund must be the
	 * Minijob-Zentrale.
	 */
	public static BusinessDomainException makeInsolvencyMustBknDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100212,
                 mErrorList.getDefaultString(100212));
	}

	/**
	 * Code 100213: health fund and insolvency fund must be the same.
	 */
	public static BusinessDomainException makeInsolvencyHealthFundMustSameDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100213,
                 mErrorList.getDefaultString(100213));
	}

	/**
	 * Code 100214: the item whose amount is missing follows "für "; null becomes "null".
	 */
	public static BusinessDomainException makePensionSchemDuesIsMissingDomainException(String string) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100214,
                 mErrorList.getDefaultString(100214)+string);
	}

	/**
	 * Code 100215: not authorised for this function.
	 */
	public static BusinessDomainException makeSpecialAccessGenerallyRequiredDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100215,
                 mErrorList.getDefaultString(100215));
	}

	/**
	 * Code 100216: bank rank must be 1 to 99, and 99 when there is only one account.
	 */
	public static BusinessDomainException makeRankingNumberInEEBankDetailsIsFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100216,
                 mErrorList.getDefaultString(100216));
	}

	/**
	 * Code 100217: with a single account only a percentage retention is allowed.
	 */
	public static BusinessDomainException makeOnlyRetentionPercentIsAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100217,
                 mErrorList.getDefaultString(100217));
	}

	/**
	 * Code 100218: with several accounts, one must have rank 99.
	 */
	public static BusinessDomainException makeEEBankDetailWith99IsMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100218,
                 mErrorList.getDefaultString(100218));
	}

	/**
	 * Code 100219: that rank is already taken.
	 */
	public static BusinessDomainException makeRankingNumberExistsDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100219,
                 mErrorList.getDefaultString(100219));
	}

	/**
	 * Code 100221: piece-rate value types must be entered in the piece-rate function.
	 */
	public static BusinessDomainException makePieceWorkInputNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100221,
                 mErrorList.getDefaultString(100221));
	}

	/**
	 * Code 100222: the EL absence must start on the entry date.
	 */
	public static BusinessDomainException makeBeginMustDateofEntryDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100222,
                 mErrorList.getDefaultString(100222));
	}

	/**
	 * Code 100223: the ZVK entry date is not before the ZVK withdrawal date.
	 */
	public static BusinessDomainException makeZVKDatesFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100223,
                 mErrorList.getDefaultString(100223));
	}

	/**
	 * Code 100224: nationality key 132 is no longer allowed.
	 */
	public static BusinessDomainException makeStateSerbiaMontenegroInvalidDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100224,
                 mErrorList.getDefaultString(100224));
	}

	/**
	 * Code 100225: this employee's entry did not come from migration defaults.
	 */
	public static BusinessDomainException makeNoMigrationEmployeeDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100225,
                 mErrorList.getDefaultString(100225));
	}

	/**
	 * Code 100226: the missing migration file name is appended after ": ".
	 */
	public static BusinessDomainException makeNoMigrationDataDomainException(String fileName) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100226,
                 mErrorList.getDefaultString(100226)+fileName);
	}

	/**
	 * Code 100227: only a recipient of type ZVK in the ZVK field.
	 */
	public static BusinessDomainException makeOnlyRecipientsOfTypeZVKAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100227,
                 mErrorList.getDefaultString(100227));
	}

	/**
	 * Code 100228: a ZVK recipient must be assigned.
	 */
	public static BusinessDomainException makeNoRecipientForZvkDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100228,
                 mErrorList.getDefaultString(100228));
	}

	/**
	 * Code 105, shared with other "already exists" factories.
	 */
	public static BusinessDomainException makeEducationAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",105,
                 mErrorList.getDefaultString(105));
	}

	/**
	 * Code 105 again, so an existing dismissal record is reported with the same code as education
	 * data.
	 */
	public static BusinessDomainException makeDismissalAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",105,
                 mErrorList.getDefaultString(105));
	}

	/**
	 * Code 100229: the migration directory is not defined.
	 */
	public static BusinessDomainException makeMigrationDirectoryUndefinedDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100229,
						mErrorList.getDefaultString(100229));
	}

	/**
	 * Code 100230. The File is concatenated through its toString, which gives its path.
	 */
	public static BusinessDomainException makeMigrationDirectoryLockedDomainException(
			 File folder) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100230,
						mErrorList.getDefaultString(100230) + folder);
	}

	/**
	 * Code 100231: no main BG. The formatted date and ", who" are appended.
	 */
	public static BusinessDomainException makeAccidentInsuranceFundMissingDomainException(
			Date validTimePoint, String who) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1), "",
						100231,
						mErrorList.getDefaultString(100231)
								+ DateMapper.toDDMMYYYYPointSeparationString(validTimePoint)
								+ ", " + who);
	}

	/**
	 * Code 100232: the Günstigerprüfung entry is no longer allowed from the date in the text.
	 */
	public static BusinessDomainException makeGuenstigerpruefungNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100232,
				mErrorList.getDefaultString(100232));
	}

	/**
	 * Code 100233: a factor only from the date in the text and only with tax class 4.
	 */
	public static BusinessDomainException makePercentageSplitNotAllowed(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100233,
						mErrorList.getDefaultString(100233));
	}

	/**
	 * Code 100234: the factor must lie between 0.001 and 0.999.
	 */
	public static BusinessDomainException makeValueOfPercentageSplitFalse(
		) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100234,
						mErrorList.getDefaultString(100234));
	}

	/**
	 * Code 100235: a factor other than 0.000 excludes the annual adjustment.
	 */
	public static BusinessDomainException makePercentagesplitAndIncometaxreturnyyDontCorresponding(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100235,
						mErrorList.getDefaultString(100235));
	}

	/**
	 * Code 100236: PGS 119 and PGS above 899 are not coded as ELENA employees.
	 */
	public static BusinessDomainException makeTypeOfEmploymentAndPGSDontCorresponding(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100236,
						mErrorList.getDefaultString(100236));
	}

	/**
	 * Code 100237: the selected employee is not an apprentice, so data entry is refused.
	 */
	public static BusinessDomainException makeNotApprenticeDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100237,
						mErrorList.getDefaultString(100237));
	}

	/**
	 * Code 100238: ELENA education data already journalized and reported cannot be deleted.
	 */
	public static BusinessDomainException makeEducationNotDeletableDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"", 100238, mErrorList
								.getDefaultString(100238));
	}

	/**
	 * Code 100239: reported ELENA dismissal data cannot be deleted.
	 */
	public static BusinessDomainException makeDismissalNotDeletableDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"", 100239, mErrorList
								.getDefaultString(100239));
	}

	/**
	 * Code 100240: PKV/PPV basic cover only from the date in the text.
	 */
	public static BusinessDomainException makeBaseRatePHINotAllowedDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"", 100240, mErrorList
								.getDefaultString(100240));
	}

	/**
	 * Code 100241: ELENA education data missing.
	 */
	public static BusinessDomainException makeEducationMissingDomainException() {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100241,
						mErrorList
								.getDefaultString(100241));
	
	}

	/**
	 * Code 100242: DEÜV-relevant BGS/PGS keys need a health fund.
	 */
	public static BusinessDomainException makeMissedHealthfundForDeuvDomainException() {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100242,
						mErrorList
								.getDefaultString(100242));
	
	}

	/**
	 * Code 100243: the recipient name for a transfer is missing.
	 */
	public static BusinessDomainException makeNameOfRecipientMissingDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100243,
						mErrorList.getDefaultString(100243));
	}

	/**
	 * Code 21959, numbered outside the 1002xx range of its neighbours: the recipient is not
	 * assigned to company or plant.
	 */
	public static BusinessDomainException makeRecipientIsNotAssignedDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						21959, mErrorList
								.getDefaultString(21959));
	}

	/**
	 * Code 100244: private e-mail and password must be given together for e-mailed payslips.
	 */
	public static BusinessDomainException makeEMailAddressMissingDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100244,
						mErrorList.getDefaultString(100244));
	}

	/**
	 * Code 100246: InsG assessment duty and InsG assessment fund only together.
	 */
	public static BusinessDomainException makeInsolvencyHealthfundMissingDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100246,
						mErrorList
								.getDefaultString(100246));
	
	}

	/**
	 * Code 100247: the membership number detail follows ": ".
	 */
	public static BusinessDomainException makePpMembershipNumberInvalidDomainException(
			String errorMessage) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100247,
						mErrorList
								.getDefaultString(100247)
								+ errorMessage);
	}

	/**
	 * Code 100248, ZVK not assigned in company or plant. The valid-from date goes into the third
	 * argument of makeDomainException, where other factories pass "", and not into the message
	 * text. A null date goes to DateMapper.toString as is.
	 */
	public static BusinessDomainException makeNoAssignementOfZvkToPCompanyOrPlant(
			Date validFrom) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				DateMapper.toString(validFrom), 100248, mErrorList
						.getDefaultString(100248));
	}

	/**
	 * Code 100254: the end-of-employment date differs from the labour-law withdrawal date.
	 */
	public static BusinessDomainException makeEndOfEmploymentIsNotDateOfWithdrawal() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100254, mErrorList
						.getDefaultString(100254));
	}

	/**
	 * Code 100255: the employee has not withdrawn.
	 */
	public static BusinessDomainException makeDateOfWithdrawalIsNull() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100255, mErrorList
						.getDefaultString(100255));
	}

	/**
	 * Code 100256: no DBKE refund in the cases listed in the text.
	 */
	public static BusinessDomainException makeDBKENotAllowed() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100256, mErrorList
						.getDefaultString(100256));
	}

	/**
	 * Code 100253: dependent territories are no longer allowed as state.
	 */
	public static BusinessDomainException makeInvalidStateDependingAreasDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100253, mErrorList
						.getDefaultString(100253));
	}

	/**
	 * Code 100257: the end of employment must not be before the cutoff in the text.
	 */
	public static BusinessDomainException makeEndOfEmploymentIsNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100257, mErrorList
						.getDefaultString(100257));
	}

	/**
	 * Code 100258: without a fixed-term contract, the following fields must be empty.
	 */
	public static BusinessDomainException makeDatasOfLimitedWorkPermitNotPlausibleException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100258, mErrorList
						.getDefaultString(100258));
	}

	/**
	 * Code 100259: the out-of-range date text is appended after ": ".
	 */
	public static BusinessDomainException makeNotBetweenEntryAndWithdrawalException(String date) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100259, mErrorList
						.getDefaultString(100259)+date);
	}
	
	/**
	 * Code 100260: the last full payroll date must be before the end of employment.
	 */
	public static BusinessDomainException makeLastPaymentFalseException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100260, mErrorList
						.getDefaultString(100260));
	}
	
	/**
	 * Code 100261: pay after the end of employment must end after that end.
	 */
	public static BusinessDomainException makeAlongPaymentUntilFalseException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100261, mErrorList
						.getDefaultString(100261));
	}
    /**
     * Code 100347 has the same text as 100244 but a different code, so callers see two numbers for
     * one rule.
     */
    public static BusinessDomainException makeSelfServiceDatasNotValidDomainException()
    {
        int errorKey = 100347;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100348: the self-service user assigned to the employee no longer exists.
     */
    public static BusinessDomainException makeSelfServiceUserNotFoundDomainException()
    {
        int errorKey = 100348;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100349: the ZV membership number is at most 12 long.
     */
    public static BusinessDomainException makeZvkMembershipNumberTooLongDomainException()
    {
        int errorKey = 100349;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100350: invalid ZV membership number; first registration expects the birth date as
     * TTMMJJ.
     */
    public static BusinessDomainException makeZvkVblMembershipNumberEmptyDomainException()
    {
        int errorKey = 100350;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100351: the plus feature only in first name or surname.
     */
    public static BusinessDomainException makeFeaturePlusNotDuplicateAllowedDomainException()
    {
        int errorKey = 100351;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 105 again, shared with the other "already exists" factories.
     */
    public static BusinessDomainException makeEEAccidentInsuranceFundAlreadyExistsDomainException()
    {
        int errorKey = 105;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100353: only one SV-liable value credit model per employee.
     */
    public static BusinessDomainException makeSingularCreditModelDomainException()
    {
        int errorKey = 100353;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100354: zero percent is not allowed; the hazard tariff is appended after ": ".
     */
    public static BusinessDomainException makeAifPercentDomainException(String cor)
    {
        int errorKey = 100354;
        String message = mErrorList.getDefaultString(errorKey) + cor;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100355: a ZVK withdrawal date needs a ZVE deregistration reason.
     */
    public static BusinessDomainException makeZvkWithdrawalReasonMissingDomainException()
    {
        int errorKey = 100355;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100356: check the InsG assessment duty coding.
     */
    public static BusinessDomainException makeCheckInsolvencyDomainException()
    {
        int errorKey = 100356;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100357: from a cutoff date only DBMM or DBBG are allowed as identifiers. This group
     * passes null, not "", as the third argument, so code reading that argument must handle both.
     */
    public static BusinessDomainException makeEEDeuvDskkKennung2015FalseDomainException()
    {
        int errorKey = 100357;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);

    }

    /**
     * Code 100358: open health fund replies (SAG) still exist. Passes null as the third argument.
     */
    public static BusinessDomainException makeOpenEEDeuvDskkExistDomainException()
    {
        int errorKey = 100358;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100359: company numbers starting 985 or 987 allow only the listed PGS. Third argument
     * null.
     */
    public static BusinessDomainException makePersongroupFalseForDisabilityDomainException()
    {
        int errorKey = 100359;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100360: PGS 107 and 111 only with those company numbers. Third argument null.
     */
    public static BusinessDomainException makePersongroupOnlyForDisabilityDomainException()
    {
        int errorKey = 100360;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100361: PGS 107, 111 and 127 only from the date in the text. Third argument null.
     */
    public static BusinessDomainException makePersongroupNotValidBefore2015DomainException()
    {
        int errorKey = 100361;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100362: the plant does not belong to the company.
     */
    public static BusinessDomainException makePlantIsNotAssignedDomainException()
    {
        int errorKey = 100362;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100377: the cost centre does not belong to the company.
     */
    public static BusinessDomainException makeCostCenterIsNotAssignedDomainException()
    {
        int errorKey = 100377;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100378: the cost unit does not belong to the company.
     */
    public static BusinessDomainException makeCostUnitIsNotAssignedDomainException()
    {
        int errorKey = 100378;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100363: the place of employment does not belong to the plant.
     */
    public static BusinessDomainException makePlantPlaceIsNotAssignedDomainException()
    {
        int errorKey = 100363;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100364: ERA data exist without a matching ERA model. From here to 100376 the first
     * argument is getCallingClassAndMethod() rather than "PYMitarbeiter", and the third is null.
     * These exceptions do not carry the list name the other factories pass first. who follows a
     * comma and a space.
     */
    public static BusinessDomainException makeAppurtenantEAModellNotExistDomainException(String who)
    {
        int errorKey = 100364;
        String message = mErrorList.getDefaultString(errorKey) + ", " + who;

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100365: the valid-from/valid-until on the calculation tab miss the year of the mid-year
     * start. Caller description first, null third.
     */
    public static BusinessDomainException makeFalsePeriodForCfZVKDomainException()
    {
        int errorKey = 100365;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100366: the reporting dates do not fit the calculation dates. Same argument layout as
     * above.
     */
    public static BusinessDomainException makeFalsePeriodForCfZVKAccountDomainException()
    {
        int errorKey = 100366;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100367: the health fund is not assigned to the plant. Caller description first, null
     * third.
     */
    public static BusinessDomainException makeHealthFundIsNotAssignedToPlantDomainException()
    {
        int errorKey = 100367;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100368: the assessment fund is not assigned to the plant.
     */
    public static BusinessDomainException makeAssessmentHealthFundIsNotAssignedToPlantDomainException()
    {
        int errorKey = 100368;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100369: the InsG assessment fund is not assigned to the plant.
     */
    public static BusinessDomainException makeInsolvencyHealthFundIsNotAssignedToPlantDomainException()
    {
        int errorKey = 100369;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100370: the plus sign only in the first position of the name.
     */
    public static BusinessDomainException makePlusOnlyInTheFirstPlaceDomainException()
    {
        int errorKey = 100370;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100371: the plus sign only in first name or surname.
     */
    public static BusinessDomainException makePlusOnlyInFirstnameOrSurnameDomainException()
    {
        int errorKey = 100371;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100372: plus first, and the remaining positions must be spaces.
     */
    public static BusinessDomainException makeOnlyPlusInNameAllowedDomainException()
    {
        int errorKey = 100372;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100373: remove the chamber contribution tick for the PGS listed in the text.
     */
    public static BusinessDomainException makeAssociateneeAndPGSdontCorrespondingDomainException()
    {
        int errorKey = 100373;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100374: ", " and who are appended after the text's closing ": ".
     */
    public static BusinessDomainException makeStateInvalidDomainException(String who)
    {
        int errorKey = 100374;
        String message = mErrorList.getDefaultString(errorKey) + ", " + who;

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100375: KV group 9 with other employer's 9 forbids 'no employer allowance' for
     * voluntary KV.
     */
    public static BusinessDomainException makeERAllowanceVHIFalseDomainException()
    {
        int errorKey = 100375;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100376: the same rule for voluntary PV.
     */
    public static BusinessDomainException makeERAllowanceVNIFalseDomainException()
    {
        int errorKey = 100376;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100379: sex 'unbestimmt' only for birth dates from the cutoff in the text.
     */
    public static BusinessDomainException makeThisSexNotAllowedDomainException()
    {
        int errorKey = 100379;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100380: only one carry-forward per insurance number.
     */
    public static BusinessDomainException makeOnlyOneOfCfOfAIisAllowedDomainException()
    {
        int errorKey = 100380;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    /**
     * Code 100381: the BG of the hazard tariff is missing; ind is appended with no separator.
     */
    public static BusinessDomainException makeAIFClassOfRiskMissingDomainException(String ind)
    {
        int errorKey = 100381;
        String message = mErrorList.getDefaultString(errorKey) + ind;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100382: further BGs without a main BG are not allowed.
     */
    public static BusinessDomainException makeUsePartClassOfRiskNotAllowedDomainException()
    {
        int errorKey = 100382;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeDBATuerkeiNotAllowedDomainException()
    {
        int errorKey = 100383;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100384: the new valid-from would overwrite the withdrawal of a closed employment
     * history.
     */
    public static BusinessDomainException makeOldAndNewWithdrawalNotEqualDomainException()
    {
        int errorKey = 100384;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100385: with SV feature 2 or 3, monthly liable pay must not exceed the low-wage upper
     * limit.
     */
    public static BusinessDomainException makeLowWageUpperLimitExceededDomainException()
    {
        int errorKey = 100385;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100386: a retroactive switch to pension recipient requires self-payer coding until the
     * next journalizing.
     */
    public static BusinessDomainException makeBVOnlySelfPayPatientAllowedDomainException()
    {
        int errorKey = 100386;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100387: voluntary PV requires voluntary KV.
     */
    public static BusinessDomainException makeContScaleVHIandContScaleVNIdontCorrespondingDomainException()
    {
        int errorKey = 100387;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100388: either absence hours or working hours, not both.
     */
    public static BusinessDomainException makeNumberOfHoursOrNumberOforkingHoursDomainException()
    {
        int errorKey = 100388;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100389: a secondary employer allows only tax class 6.
     */
    public static BusinessDomainException makeTaxBraketFalseWhenSidelineEmployerDomainException()
    {
        int errorKey = 100389;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100390: a main employer allows tax classes 1 to 5.
     */
    public static BusinessDomainException makeTaxBracketFalseWhenNotSidelineEmployerDomainException()
    {
        int errorKey = 100390;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100391: the BG key is appended after ": ".
     */
    public static BusinessDomainException makeAssignmentAifIsMissingDomainException(String aifKey)
    {
        int errorKey = 100391;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + aifKey;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, modificatedMessage);
    }

    /**
     * Code 100392: the text is followed by "<aifKey>, <jahr>".
     */
    public static BusinessDomainException makeNoDsasFoundDomainException(String aifKey, int jahr)
    {
        int errorKey = 100392;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + aifKey + ", " + String.valueOf(jahr);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, modificatedMessage);
    }

    /**
     * Code 100393: the text is followed by "<companyKey>, <aifKey>, <jahr>".
     */
    public static BusinessDomainException makeNoDssdFoundForCompanyDomainException(String companyKey, String aifKey, int jahr)
    {
        int errorKey = 100393;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + companyKey + ", " + aifKey + ", " + String.valueOf(jahr);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, modificatedMessage);
    }

    /**
     * Code 100394: the same layout as 100393 with the plant key first.
     */
    public static BusinessDomainException makeNoDssdFoundForPlantDomainException(String plantKey, String aifKey, int jahr)
    {
        int errorKey = 100394;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + plantKey + ", " + aifKey + ", " + String.valueOf(jahr);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, modificatedMessage);
    }

    /**
     * Code 100395: the DSSD reply lists no hazard tariffs.
     */
    public static BusinessDomainException makeNoDssdDbgtFoundDomainException()
    {
        int errorKey = 100395;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100396, hazard tariff not allowed by the DSSD reply. classOfRisk is used twice:
     * appended to the message and passed as the third argument, which is "" in most other
     * factories.
     */
    public static BusinessDomainException makeByReasonOfDssdDbgtGtNotAllowedDomainException(String classOfRisk)
    {
        int errorKey = 100396;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + classOfRisk;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), classOfRisk, errorKey, modificatedMessage);
    }

    /**
     * Code 100397: PGS 120 only from the date in the text.
     */
    public static BusinessDomainException makePersongroup120NotValidBeforeJul2017DomainException()
    {
        int errorKey = 100397;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100398: the level (company or plant) is appended to "...auf Ebene der ".
     */
    public static BusinessDomainException makeMultipleAssignmentAccInsDomainException(String key)
    {
        int errorKey = 100398;
        String message = mErrorList.getDefaultString(errorKey) + key;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100399: level, ", " and the year are appended.
     */
    public static BusinessDomainException makeMultipleRequestAccInsDomainException(String key, int jahr)
    {
        int errorKey = 100399;
        String message = mErrorList.getDefaultString(errorKey) + key + ", " + String.valueOf(jahr);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100401: only SV-liable insolvency pay in this company.
     */
    public static BusinessDomainException makeOnlyInsolvenyPaymentDomainException()
    {
        int errorKey = 100401;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100402: insolvency entry reasons are not allowed in this company.
     */
    public static BusinessDomainException makeInsolvenyEntryReasonNotAllowedDomainException()
    {
        int errorKey = 100402;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100403: insolvency withdrawal reasons are not allowed in this company.
     */
    public static BusinessDomainException makeInsolvenyWithdrawalReasonNotAllowedDomainException()
    {
        int errorKey = 100403;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100404: changing the insolvency status is not allowed in this company.
     */
    public static BusinessDomainException makeChangeStatusOfInsolvenyNotAllowedDomainException()
    {
        int errorKey = 100404;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100405: after the standard retirement age, only BGS AV = 0 in the period in the text;
     * the date follows "RAG erreicht seit: ".
     */
    public static BusinessDomainException makeDuesGroupUIZeroFalseDomainException(Date timePoint)
    {
        int errorKey = 100405;
        String message = mErrorList.getDefaultString(errorKey);
        String message2 = message + DateMapper.toDDMMYYYYPointSeparationString(timePoint);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message2);
    }

    /**
     * Code 100406: entry reason not allowed for insolvency.
     */
    public static BusinessDomainException makeInsolvenyEntryReasonNotValidDomainException()
    {
        int errorKey = 100406;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100407: withdrawal reason not allowed for insolvency.
     */
    public static BusinessDomainException makeInsolvenyWithdrawalReasonNotValidDomainException()
    {
        int errorKey = 100407;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100408: the fixed-term date lies before the entry date; message follows the text's ";
     * ".
     */
    public static BusinessDomainException makeDependencyFromDateOfEntryFalseDomainException(String message)
    {
        int errorKey = 100408;
        String messageTemp = mErrorList.getDefaultString(errorKey) + message;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, messageTemp);
    }

    /**
     * Code 100409: the AV 1% feature only from the date in the text and with PGS 111.
     */
    public static BusinessDomainException makeAvBeitragEinProzentNotAllowedDomainException()
    {
        int errorKey = 100409;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100410, the same code the person-group switch uses for group 120.
     */
    public static BusinessDomainException makePersongroup120DuesGroupFalseDomainException()
    {
        int errorKey = 100410;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100411: use PGS 120 instead of 101 for BGS 3101 from the date in the text.
     */
    public static BusinessDomainException makeUsePersongroup120DomainException()
    {
        int errorKey = 100411;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100412: 25% or 20% flat tax is not allowed for PGS 109.
     */
    public static BusinessDomainException makePauschsteuer20Or25NotAllowedDomainException()
    {
        int errorKey = 100412;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100413: no assessment fund and no assessment duty with KVdR.
     */
    public static BusinessDomainException makeAssessmentIsNotAllowedDomainException()
    {
        int errorKey = 100413;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100414: the occupation key is no longer valid and a successor should be assigned. Key
     * and description follow the text's trailing "wie: ", separated by a space.
     */
    public static BusinessDomainException makeUseNewOccupationDomainException(String key, String description)
    {
        int errorKey = 100414;
        String message = mErrorList.getDefaultString(errorKey) + key + " " + description;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Same code 100414 as the two-argument form. The valid-from date is added in brackets after
     * key and description: "<key> <description> (<dd.mm.yyyy>)".
     */
    public static BusinessDomainException makeUseNewOccupationDomainException(String key, String description, Date validFrom)
    {
        int errorKey = 100414;
        String message = mErrorList.getDefaultString(errorKey) + key + " " + description + " ("
                + DateMapper.toDDMMYYYYPointSeparationString(validFrom) + ")";

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100419: promotion only for the listed pension vehicles and not for old contracts.
     */
    public static BusinessDomainException makeBavAdvancementNotAllowedDomainException()
    {
        int errorKey = 100419;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100420: promotion only from the date in the text.
     */
    public static BusinessDomainException makeAdvancementNotAllowedBefore2018DomainException()
    {
        int errorKey = 100420;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100421: no promotion for tax class VI or the listed tax liabilities.
     */
    public static BusinessDomainException makeBavAdvancementNotAllowedForEmployeetaxDomainException()
    {
        int errorKey = 100421;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100422: the caller's word (required or allowed) completes "Die Eingabe eines
     * Förderbetrages ist ".
     */
    public static BusinessDomainException makeInputBavAdvancementDomainException(String erforderlichOderErlaubt)
    {
        int errorKey = 100422;
        String message = mErrorList.getDefaultString(errorKey) + erforderlichOderErlaubt;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100310: a net wage agreement is not allowed in a pension scheme; value type and
     * category follow the text.
     */
    public static BusinessDomainException makeNetwageAgreementInPensionSchemeDomainException(String valueTypeAndCategory)
    {
        int errorKey = 100310;
        String message = mErrorList.getDefaultString(errorKey) + valueTypeAndCategory;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100423: the employee has not withdrawn, or the withdrawal is not journalized, so
     * processing stops.
     */
    public static BusinessDomainException makeAnonymizationNotAllowedDomainException()
    {
        int errorKey = 100423;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100424: a ZVK/VBLU entry before the first history valid-from is not allowed.
     */
    public static BusinessDomainException makeDateOfEntryZvkVbluFalseDomainException()
    {
        int errorKey = 100424;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    /**
     * Code 100426: more than one direct predecessor personnel number; the detail follows ": ".
     */
    public static BusinessDomainException makeMoreThanOnePredecessorDomainException(String message)
    {
        int errorKey = 100426;
        String messageTemp = mErrorList.getDefaultString(errorKey) + message;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, messageTemp);
    }

    /**
     * Code 100427: more than one direct successor personnel number.
     */
    public static BusinessDomainException makeMoreThanOneSuccessorDomainException(String message)
    {
        int errorKey = 100427;
        String messageTemp = mErrorList.getDefaultString(errorKey) + message;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, messageTemp);
    }

	/**
	 * Code 100428: the withdrawal cannot be revoked because a successor for multiple billing
	 * exists.
	 */
	public static BusinessDomainException makeNoCancellationOfWithdrawalSuccessorExistDomainException() {

		int errorNo = 100428;
		return ExceptionMapper
				.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo, mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100429: the first entry cannot be corrected because a predecessor exists.
	 */
	public static BusinessDomainException makeNoCorrectionOfEntryPredecessorExistDomainException() {

		int errorNo = 100429;
		return ExceptionMapper
				.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo, mErrorList.getDefaultString(errorNo));
	}

	// level is the stack depth of the method reported as the origin of the exception
	private static BusinessDomainException makeException(int errorno, int level, String message) {
		// Level counts frames above this method, the same way the public factories use 1 for their
		// direct caller. Chain: caller, then factory, then the one- or two-argument overload, then
		// this method, so 3 names the factory's caller. A factory calling this form directly would
		// need 2 for the same frame. The message is appended right after the code's text, so an
		// empty message leaves the text unchanged.
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(level), "", errorno,
				mErrorList.getDefaultString(errorno) + message);
	}

	/**
	 * Level 3 holds only while this overload is called straight from a public factory; an extra
	 * wrapper in between shifts the reported origin by one frame.
	 */
	private static BusinessDomainException makeException(int errorno, String message) {
		return makeException(errorno, 3, message);
	}

	/**
	 * Passes an empty message so the exception carries exactly the list text for the code.
	 */
	private static BusinessDomainException makeException(int errorno) {
		return makeException(errorno, 3, "");
	}

	/**
	 * Code 100430: splitting a personnel number must not change the company. Built through
	 * makeException, so the origin is this factory's caller.
	 */
	public static BusinessDomainException makeSuccessorWithDifferentPCompanyException() {

		int errorNo = 100430;
		return makeException(errorNo);
	}

	/**
	 * Code 100431. Both numbers are appended after the text's trailing ": ", e.g. "...Mitarbeiter:
	 * Personalnummer: 4711; Nachfolge-Personalnummer: 4712".
	 */
	public static BusinessDomainException makeHasAlreadySuccessorException(int personnelNumber, int successorPersonnelNumber) {

		int errorNo = 100431;
		return makeException(errorNo, "Personalnummer: " + personnelNumber + "; Nachfolge-Personalnummer: " + successorPersonnelNumber);
	}

	/**
	 * Code 100432: no predecessor found.
	 */
	public static BusinessDomainException makeMissingPredecessorException() {

		int errorNo = 100432;
		return makeException(errorNo);
	}

	/**
	 * Code 100433, workflow step not implemented. The enum's toString is appended; a null argument
	 * throws NullPointerException before any exception is built.
	 */
	public static BusinessDomainException makeUnknownWorkflowFunctionException(WorkflowFunctionEnum mFunction) {

		int errorNo = 100433;
		return makeException(errorNo, mFunction.toString());
	}

	/**
	 * Code 100434: the class name completes "Der Nachfolger hat bereits "; null becomes "null".
	 */
	public static BusinessDomainException makeSuccessorHasAlreadyObjectsException(String className) {

		int errorNo = 100434;
		return makeException(errorNo, className);
	}

	/**
	 * Code 100435: predecessor and successor have different journalizing dates.
	 */
	public static BusinessDomainException makeDifferentJournalizedDatesException() {

		int errorNo = 100435;
		return makeException(errorNo);
	}

	/**
	 * Code 100436: the predecessor's withdrawal does not fit the successor's entry.
	 */
	public static BusinessDomainException makeDateOfWithdrawalNotAppropriateToDateOfEntryException() {

		int errorNo = 100436;
		return makeException(errorNo);
	}

	/**
	 * Code 100437: tax carry-forwards only from the year in the text.
	 */
	public static BusinessDomainException makeCalculateEECarriedForwardOfEntryNotBefore2016Exception() {

		int errorNo = 100437;
		return makeException(errorNo);
	}

	/**
	 * Code 100438: the main BG membership has ended; the valid-from text follows "gültig ab: ".
	 */
	public static BusinessDomainException makeAifMemebershipNotValidDomainException(String validFrom) {

		int errorNo = 100438;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + validFrom);
	}

	/**
	 * Code 100439: Canadian postal codes need the form ANA NAN; the 100440 country hint is
	 * appended.
	 */
	public static BusinessDomainException makePostalCodeWithFormatANAspaceNANrequiredDomainException() {

		int errorNo = 100439;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + mErrorList.getDefaultString(100440));
	}

	/**
	 * Code 100441: entry with a successor number only in the predecessor's current billing month.
	 */
	public static BusinessDomainException makePredecessorNotSufficientlyJournalizedDomainException() {

		int errorNo = 100441;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100442: the field name completes "unzulässiger ", e.g. "unzulässiger Vorname".
	 */
	public static BusinessDomainException makeIllegalNameDomainException(String field) {

		int errorNo = 100442;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + field);
	}

	/**
	 * Code 100443: sex must be M, W, D or X.
	 */
	public static BusinessDomainException makeSexNotAllowedDomainException() {

		int errorNo = 100443;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100444: re-entry impossible because a successor for multiple billing exists.
	 */
	public static BusinessDomainException makeReentryNotPossibleDomainException() {

		int errorNo = 100444;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100446: an employee who has withdrawn cannot be moved.
	 */
	public static BusinessDomainException makeCopyOfEmployeeNotPossibleDomainException() {

		int errorNo = 100446;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100447: the ZVK entry/withdrawal history is wrong; the detail follows "; ".
	 */
	public static BusinessDomainException makeZvkEntryWithdrawalHistoryFalseDomainException(String message) {

		int errorNo = 100447;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + message);
	}

	/**
	 * Code 100448: PGS 122 with the § 76 SGB III feature allows only assessment duty 'keine'.
	 */
	public static BusinessDomainException makePgs122OnlyNoAssessmentDutyAllowedDomainException() {

		int errorNo = 100448;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100449: PGS 122 without that feature allows only 'U1 und U2' or 'U2'.
	 */
	public static BusinessDomainException makePgs122OnlyAssessmentDutyAllowedDomainException() {

		int errorNo = 100449;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100450: a KVdR fund excludes a health fund on the KV RV AV PV tab.
	 */
	public static BusinessDomainException makeAssignementHealtfundNotAllowedDomainException() {

		int errorNo = 100450;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100451: no InsG assessment fund and no InsG duty with KVdR.
	 */
	public static BusinessDomainException makeInsolvencyAssessmentNotAllowedDomainException() {

		int errorNo = 100451;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100452: no private KV and PV for group 110.
	 */
	public static BusinessDomainException makePersongroupAndPrivateSiDontCorrespondigDomainException() {

		int errorNo = 100452;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100453: KVdR fund and pension start date are both set; check the pension tax coding.
	 */
	public static BusinessDomainException makeKVDRandVBZDontCorrespondigDomainException() {

		int errorNo = 100453;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100454: retroactive tax changes after the February journalizing only for the current
	 * year.
	 */
	public static BusinessDomainException makeChangeOfTaxByElstamNotAllowedDomainException() {

		int errorNo = 100454;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100455: the Kug contribution reduction only within the company's Kug period.
	 */
	public static BusinessDomainException makeCheckDecreaseOfDuesInReduceHoursdDomainException() {

		int errorNo = 100455;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100456: the Kug sick absence (8.1) only within the company's Kug period.
	 */
	public static BusinessDomainException makeWrongPeriodForAbsenttime81DomainException() {

		int errorNo = 100456;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100458: the entry date is more than one month after journalizing.
	 */
	public static BusinessDomainException makeDateOfEntryMoreOneMonthAfterJournalizedDomainException() {

		int errorNo = 100458;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100459: PGS 102 with KV group 4, or PGS 112, allows only assessment duty 'keine'.
	 */
	public static BusinessDomainException makePgs102and112AgainstAssessmetDutyFalseDomainException() {

		int errorNo = 100459;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100461: the allowed format follows "Erlaubt ist für ".
	 */
	public static BusinessDomainException makePostalCodeWithWrongFormatDomainException(String message) {

		int errorNo = 100461;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + message);
	}

	/**
	 * Code 100462: after the standard retirement age, only BGS AV = 2 from the date in the text;
	 * the date follows "seit: ".
	 */
	public static BusinessDomainException makeFollowingDuesGroupUIZeroFalseDomainException(Date timePoint) {

		int errorNo = 100462;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + DateMapper.toDDMMYYYYPointSeparationString(timePoint));
	}

	/**
	 * Code 100463: the expected or actual birth date is missing.
	 */
	public static BusinessDomainException makeInputOfDueDateIsMissingDomainException() {

		int errorNo = 100463;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100464: for the listed procedures and groups, a statutory KV or a private KV insurer is
	 * required.
	 */
	public static BusinessDomainException makeLeagalOrPrivateHFIsMissingDomainException() {

		int errorNo = 100464;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100465: statutory KV and a private KV insurer together are not allowed.
	 */
	public static BusinessDomainException makeLeagalAndPrivateHFNotAllowedDomainException() {

		int errorNo = 100465;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100466: PGS 119 or 120 with BGS KV 9 requires the reduced voluntary KV class.
	 */
	public static BusinessDomainException makeForPgsVhiRateFalseDomainException() {

		int errorNo = 100466;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100467: the monthly instalment value type must carry the 'AG-Darlehen' classification.
	 */
	public static BusinessDomainException makeNoLoanPaymentDomainException() {

		int errorNo = 100467;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100468: pension types 4, 9 or 10 require the SGB VI waiver to be Ja or Nein.
	 */
	public static BusinessDomainException makeNoExcemptionOfInsuranceSGBVIFalse0DomainException() {

		int errorNo = 100468;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100747, numbered apart from 100468: with PGS 120 the waiver must be Ja.
	 */
	public static BusinessDomainException makeNoExcemptionOfInsuranceSGBVIFalse1DomainException() {

		int errorNo = 100747;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100469: pension types 4, 9 or 10 if and only if PGS 119 or 120.
	 */
	public static BusinessDomainException makeTypeOfPensionAndPersongroupDontCorrespondingDomainException() {

		int errorNo = 100469;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100470: pension type 4 only after the standard retirement age.
	 */
	public static BusinessDomainException makeTypeOfPension4FalseDomainException() {

		int errorNo = 100470;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100471: those pension types with an RV waiver require PGS 120.
	 */
	public static BusinessDomainException makeOnlyPersonGroup120AllowedDomainException() {

		int errorNo = 100471;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100472: mid-month working-time change dates must avoid the first and last day, lie
	 * after valid-from, and begin before end.
	 */
	public static BusinessDomainException makeDuringMonthsFalseDomainException() {

		int errorNo = 100472;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100743: the mid-month start must lie in the valid-from month.
	 */
	public static BusinessDomainException makeDuringMonthBeginFalseDomainException() {

		int errorNo = 100743;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100744: a mid-month end only for care leave or family care leave.
	 */
	public static BusinessDomainException makeDuringMonthEndNotAllowedDomainException() {

		int errorNo = 100744;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100745: the Übergangsbereich protection requires PGS 109.
	 */
	public static BusinessDomainException makeOnlyPersonGroup109AllowedDomainException() {

		int errorNo = 100745;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100746: liable managing directors allow only 'keine' or 'U2'.
	 */
	public static BusinessDomainException makeAssessmentU1andU2NotAllowedDomainException() {

		int errorNo = 100746;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100748: the child's name contains characters other than minus, full stop or comma.
	 */
	public static BusinessDomainException makeChildnameContainsNotAllowedCharsDomainException() {

		int errorNo = 100748;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	/**
	 * Code 100749: absences EZK and EZQ are no longer allowed from the date in the text.
	 */
	public static BusinessDomainException makeEZKandEZQnotAllowedDomainException() {

		int errorNo = 100749;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}


    /**
     * Code 100750: master data already exist for the employee.
     */
    public static BusinessDomainException makeMasterAlreadyExistsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100750, mErrorList.getDefaultString(100750));
    }

    /**
     * Code 100751: tax data already exist.
     */
    public static BusinessDomainException makeTaxAlreadyExistsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100751, mErrorList.getDefaultString(100751));
    }

    /**
     * Code 100752: insurance data already exist.
     */
    public static BusinessDomainException makeInsuranceAlreadyExistsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100752, mErrorList.getDefaultString(100752));
    }

    /**
     * Code 100753: employment data already exist.
     */
    public static BusinessDomainException makeEmploymentAlreadyExistsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100753, mErrorList.getDefaultString(100753));
    }

    /**
     * Code 100754: working-time data already exist.
     */
    public static BusinessDomainException makeEEWorkAlreadyExistsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100754, mErrorList.getDefaultString(100754));
    }

    /**
     * Code 100755, no insurance data. The StringBuffer is turned into text at concatenation time,
     * so later changes to the buffer do not reach the message.
     */
    public static BusinessDomainException makeNoInsuranceDatatExistsException(StringBuffer pDescription) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100755, mErrorList.getDefaultString(100755) + pDescription);
    }

    /**
     * Code 100756: an unsettled advance exists. The buffer's content is read at concatenation.
     */
    public static BusinessDomainException makeUnpaidAdvancePaymentExistsDomainException(StringBuffer pDescription) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100756, mErrorList.getDefaultString(100756) + pDescription);
    }

    /**
     * Code 100757, PV child data cannot be deleted. Unlike most date factories, this uses
     * DateMapper.toString, so the date format follows that method.
     */
    public static BusinessDomainException makeInsuranceChildNotDeletableDomainException(Date pDate) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100757, mErrorList.getDefaultString(100757) + DateMapper.toString(pDate));
    }

    /**
     * Code 100758: the uniform flat tax only for PGS 109.
     */
    public static BusinessDomainException makePauschsteuerGfBNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100758, mErrorList.getDefaultString(100758));
    }

    /**
     * Code 100759: the yearly allowance must not be negative.
     */
    public static BusinessDomainException makeFreeAllowanceYYFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100759, mErrorList.getDefaultString(100759));
    }

    /**
     * Code 100760: the monthly allowance must not be negative.
     */
    public static BusinessDomainException makeFreeAllowanceMMFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100760, mErrorList.getDefaultString(100760));
    }

    /**
     * Code 100761: the monthly allowance must not exceed the yearly one.
     */
    public static BusinessDomainException makeFreeAllowanceMMGreaterFreeAllowanceYYDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100761, mErrorList.getDefaultString(100761));
    }

    /**
     * Code 100762: a yearly add-on amount requires a monthly one.
     */
    public static BusinessDomainException makeAddAmountYYAndMMDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100762, mErrorList.getDefaultString(100762));
    }

    /**
     * Code 100763: the yearly add-on amount must not be negative.
     */
    public static BusinessDomainException makeAddAmountYYFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100763, mErrorList.getDefaultString(100763));
    }

    /**
     * Code 100764: the monthly add-on amount must not be negative.
     */
    public static BusinessDomainException makeAddAmountMMFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100764, mErrorList.getDefaultString(100764));
    }

    /**
     * Code 100765: the monthly add-on amount must not exceed the yearly one.
     */
    public static BusinessDomainException makeAddAmountMMGreaterAddAmountYYDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100765, mErrorList.getDefaultString(100765));
    }

    /**
     * Code 100766: add-on amounts are not allowed with this tax class.
     */
    public static BusinessDomainException makeAddAmountAndTaxBracketDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100766, mErrorList.getDefaultString(100766));
    }

    /**
     * Code 100767: before the year in the text, a tax card with classes 1 to 6 requires the
     * municipality.
     */
    public static BusinessDomainException makeCommunityMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100767, mErrorList.getDefaultString(100767));
    }

    /**
     * Code 100768: tax class 4 with a factor excludes an allowance.
     */
    public static BusinessDomainException makeCombinationTaxbraketAndFreeallowanceNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100768, mErrorList.getDefaultString(100768));
    }

    /**
     * Code 100769: not allowed for a data acceptance office as ZVK.
     */
    public static BusinessDomainException makeOnlyZveAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100769, mErrorList.getDefaultString(100769));
    }

    /**
     * Code 100770: the § 3 Nr. 63 supplement requires a new agreement.
     */
    public static BusinessDomainException makeNo3Nr36IfNoNewAgreementDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100770, mErrorList.getDefaultString(100770));
    }

    /**
     * Code 100771: the ZVK entry date is missing.
     */
    public static BusinessDomainException makeNoDateOfEntryZVKDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100771, mErrorList.getDefaultString(100771));
    }

    /**
     * Code 100772: the waiver field only with absence EFS.
     */
    public static BusinessDomainException makeOnlyByEFSDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100772, mErrorList.getDefaultString(100772));
    }

    /**
     * Code 100773: absence EFZ is not allowed before the date in the text.
     */
    public static BusinessDomainException makeEFZNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100773, mErrorList.getDefaultString(100773));
    }

    /**
     * Code 100774: absence BT may no longer be newly entered.
     */
    public static BusinessDomainException makeBTNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100774, mErrorList.getDefaultString(100774));
    }

    /**
     * Code 100775: this absence only for female employees.
     */
    public static BusinessDomainException makeEEAbsenttimeOnlyFemaleDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100775, mErrorList.getDefaultString(100775));
    }

    /**
     * Code 100776: the absence is not allowed in partial retirement; pText follows the text's
     * trailing colon without a space.
     */
    public static BusinessDomainException makeEFUNotAllowedDomainException(String pText) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100776, mErrorList.getDefaultString(100776) + pText);
    }

    /**
     * Code 100777: the absence ends before the employee's history begins.
     */
    public static BusinessDomainException makeValidUntilBeforeStartOfHistoryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100777, mErrorList.getDefaultString(100777));
    }

    /**
     * Code 100778: the absence only aggregates others and cannot be entered.
     */
    public static BusinessDomainException makeAbsentTimeForAggregationOnlyDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100778, mErrorList.getDefaultString(100778));
    }

    /**
     * Code 100779: hours only for a one-day absence.
     */
    public static BusinessDomainException makeNumberOfHoursFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100779, mErrorList.getDefaultString(100779));
    }

    /**
     * Code 100780: a holiday must start and end in the same calendar year.
     */
    public static BusinessDomainException makeHolidayNotInOneYearDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100780, mErrorList.getDefaultString(100780));
    }

    /**
     * Code 100781: the absence must end before its successor begins; pText follows ": ".
     */
    public static BusinessDomainException makeEEAbsentTimeAndSuccessorDontCorrespondingDomainException(String pText) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100781, mErrorList.getDefaultString(100781) + pText);
    }

    /**
     * Code 100782: no predecessor absence for DEÜV-relevant absences.
     */
    public static BusinessDomainException makePredecessorEEAbsentTimeFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100782, mErrorList.getDefaultString(100782));
    }

    /**
     * Code 100783: no half days for DEÜV-relevant absences.
     */
    public static BusinessDomainException makeHalfDaysOfDeuvNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100783, mErrorList.getDefaultString(100783));
    }

    /**
     * Code 100784: no half holiday day for this absence.
     */
    public static BusinessDomainException makeHalfLeaveDayNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100784, mErrorList.getDefaultString(100784));
    }

    /**
     * Code 100785: this absence only for privately insured employees.
     */
    public static BusinessDomainException makeOnlyByPrivateHIDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100785, mErrorList.getDefaultString(100785));
    }

    /**
     * Code 100786: this absence is not allowed for privately insured employees before the year in
     * the text.
     */
    public static BusinessDomainException makeByPrivateHINotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100786, mErrorList.getDefaultString(100786));
    }

    /**
     * Code 100787: no insurance data at the absence date.
     */
    public static BusinessDomainException makeInsuranceMissingForDateDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100787, mErrorList.getDefaultString(100787));
    }

    /**
     * Code 100788: two absences must not overlap.
     */
    public static BusinessDomainException makeTwoAbsentTimesToTheSameTimeDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100788, mErrorList.getDefaultString(100788));
    }

    /**
     * Code 100789: the absence start cannot be changed; delete and re-enter instead.
     */
    public static BusinessDomainException makeChangeValidnessDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100789, mErrorList.getDefaultString(100789));
    }

    /**
     * Code 100790: postal code missing.
     */
    public static BusinessDomainException makePostalCodeRequiredDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100790, mErrorList.getDefaultString(100790));
    }

    /**
     * Code 100791: minor jobs need the Minijob-Zentrale as health and assessment fund.
     */
    public static BusinessDomainException makeAssessmentAndHealthFundMustBknDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100791, mErrorList.getDefaultString(100791));
    }

    /**
     * Code 100792: this person group allows only BGS 0000.
     */
    public static BusinessDomainException makePersongroupNotAllowedBGS0000DomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100792, mErrorList.getDefaultString(100792));
    }

    /**
     * Code 100793: farm KV/PV allowances require a contribution group.
     */
    public static BusinessDomainException makeNoAllowanceFarmDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100793, mErrorList.getDefaultString(100793));
    }

    /**
     * Code 100794: PGS 113 only with an agricultural fund.
     */
    public static BusinessDomainException makePgsOnlyByLkkAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100794, mErrorList.getDefaultString(100794));
    }

    /**
     * Code 100795: from the date in the text, PGS 102 and 105 require the Geringverdiener feature.
     */
    public static BusinessDomainException makeSpecialCategoryAfter20111201DomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100795, mErrorList.getDefaultString(100795));
    }

    /**
     * Code 100796: PGS 102 and 105 require the Geringverdiener feature.
     */
    public static BusinessDomainException makePersongroupAgainstSpecialCategoryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100796, mErrorList.getDefaultString(100796));
    }

    /**
     * Code 100797: RV exemption allows only RV group 0 or 5.
     */
    public static BusinessDomainException makeOfferForExcemptionAndDuesGroupPIFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100797, mErrorList.getDefaultString(100797));
    }

    /**
     * Code 100798: without exemption, this RV group is not allowed.
     */
    public static BusinessDomainException makeNoOfferForExcemptionAndDuesGroupPIFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100798, mErrorList.getDefaultString(100798));
    }

    /**
     * Code 100799: valid-from lies after the end of KVdR.
     */
    public static BusinessDomainException makeValidFromIsAfterEndKVDRDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100799, mErrorList.getDefaultString(100799));
    }

    /**
     * Code 100800: an individual KV contribution is not allowed from the date in the text.
     */
    public static BusinessDomainException makeIndividualAmountNotAllowedException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100800, mErrorList.getDefaultString(100800));
    }

    /**
     * Code 100801: begin and end of partial retirement must be given together.
     */
    public static BusinessDomainException makeBeginAndEndOfAgePartTimeDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100801, mErrorList.getDefaultString(100801));
    }

    /**
     * Code 100802: no partial retirement model assigned.
     */
    public static BusinessDomainException makeAgePartTimeIsMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100802, mErrorList.getDefaultString(100802));
    }

    /**
     * Code 100803: the block model requires a release start.
     */
    public static BusinessDomainException makeBlockzeitWithoutDateOfWorkExemptionDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100803, mErrorList.getDefaultString(100803));
    }

    /**
     * Code 100804: the represented employee's personnel number is not unique.
     */
    public static BusinessDomainException makePersonnelnumberReplacerNotFound() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100804, mErrorList.getDefaultString(100804));
    }

    /**
     * Code 100805: the represented employee must have PGS 101 or 102.
     */
    public static BusinessDomainException makePersonGroupOfReplacerIsFalse() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100805, mErrorList.getDefaultString(100805));
    }

    /**
     * Code 100806: the plus feature in names is not allowed before the date in the text.
     */
    public static BusinessDomainException makeFeaturePlusNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100806, mErrorList.getDefaultString(100806));
    }

    /**
     * Code 100807: the sliding-zone split requires annual earnings.
     */
    public static BusinessDomainException makeAnnaulEarningsGLZisMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100807, mErrorList.getDefaultString(100807));
    }

    /**
     * Code 100808: RV group 0 is not allowed in the old-law Übergangsbereich.
     */
    public static BusinessDomainException makeDuesGroupPIAandGLZFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100808, mErrorList.getDefaultString(100808));
    }

    /**
     * Code 100809: the short-time contribution reduction only with KV group 9.
     */
    public static BusinessDomainException makeInvalidDecreaseOfDuesInReducedHours() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100809, mErrorList.getDefaultString(100809));
    }

    /**
     * Code 100810: highest school leaving certificate must be 1, 2, 3, 4 or 9.
     */
    public static BusinessDomainException makeSchollLeavingFalseException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100810, mErrorList.getDefaultString(100810));
    }

    /**
     * Code 100811: highest vocational qualification must be 1 to 6 or 9.
     */
    public static BusinessDomainException makeProfessionalEductionFalseException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100811, mErrorList.getDefaultString(100811));
    }

    /**
     * Code 100812: employee leasing must be 1 or 2.
     */
    public static BusinessDomainException makeManPowerProvisionFalseException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100812, mErrorList.getDefaultString(100812));
    }

    /**
     * Code 100813: contract form must be 1 to 4.
     */
    public static BusinessDomainException makeTypeOfContractFalseException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100813, mErrorList.getDefaultString(100813));
    }

    /**
     * Code 100814: extended occupation key data are not allowed here.
     */
    public static BusinessDomainException makeOccupationLongNotAllowedNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100814, mErrorList.getDefaultString(100814));
    }

    /**
     * Code 100815: no total contribution with professional pension provision.
     */
    public static BusinessDomainException makeTotalDuesNotAllowedException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100815, mErrorList.getDefaultString(100815));
    }

    /**
     * Code 100816: assessment duty requires an assessment fund.
     */
    public static BusinessDomainException makeNoAssessmentHelthfundForEmployeeDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100816, mErrorList.getDefaultString(100816));
    }

    /**
     * Code 100817: no assessment fund data at the insurance date.
     */
    public static BusinessDomainException makeAssessmentHealthfundTPmissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100817, mErrorList.getDefaultString(100817));
    }

    /**
     * Code 100818: without a § 229 SGB V pension, only the default exclusion value.
     */
    public static BusinessDomainException makeExclusionFactsFalse1DomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100818, mErrorList.getDefaultString(100818));
    }

    /**
     * Code 100819: a § 229 SGB V pension requires an exclusion value.
     */
    public static BusinessDomainException makeExclusionFactsFalse2DomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100819, mErrorList.getDefaultString(100819));
    }

    /**
     * Code 100820: the orphan pension flag only without a § 229 SGB V pension.
     */
    public static BusinessDomainException makeOrphanBenefitFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100820, mErrorList.getDefaultString(100820));
    }

    /**
     * Code 100821: the transition rule is not allowed after the date in the text.
     */
    public static BusinessDomainException makeUseTransitioNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100821, mErrorList.getDefaultString(100821));
    }
}
