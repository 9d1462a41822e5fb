/*
 * Persistent contact record that belongs either to an AEinsDxav or to an AEinsDxag parent and
 * holds a contact type, a count, communication data, a file reference, a name and an address.
 * Saving, loading and deleting go through the PersistentObject hooks, and each hook hands the
 * object to a persistency manager bean. Every getter calls requireLoaded before it returns its
 * field, while the setters write the field directly. createNew copies the data under a new parent,
 * and check validates the data by adding error messages to an AEinsAccount.
 */
package com.dravodor.personnel.domain.aeins.kontaktsw;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.aeins.AEinsHelper;
import com.dravodor.personnel.domain.aeins.account.AEinsAccount;
import com.dravodor.personnel.domain.aeins.basictypes.Adresse;
import com.dravodor.personnel.domain.aeins.basictypes.Kommunikation;
import com.dravodor.personnel.domain.aeins.dxag.AEinsDxag;
import com.dravodor.personnel.domain.aeins.dxav.AEinsDxav;
import com.dravodor.personnel.framework.checkup.EMailAddress;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

public class AEinsKontaktSW extends PersistentObject {
    /**
     * Passed to the PersistentObject super constructor by each of the constructors below.
     */
    private static final int PRIORITY = 10;
    /**
     * Looked up per instance by bean name from UtilitiesManager; saveImpl, load and deleteImpl all
     * delegate to it.
     */
    private final IAEinsKontaktSWPersistencyManager pm = UtilitiesManager
            .getBean("aEinsKontaktSWPersistencyManager", IAEinsKontaktSWPersistencyManager.class);
    private AEinsDxav mAEinsDxav;
    private AEinsDxag mAEinsDxag;
    private int mKontaktswart;
    private int mAnzahlap;
    private Kommunikation mKommunikation;
    private String mAktenzeichen;
    private String mName;
    private Adresse mAdresse;

    public AEinsKontaktSW() {
        super(PRIORITY);
    }

    protected AEinsKontaktSW(String objectID) {
        super(PRIORITY, objectID);
    }

    public AEinsKontaktSW(String objectId, int version) {
        super(PRIORITY, objectId, version);
    }

    protected AEinsKontaktSW(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    public AEinsKontaktSW(AEinsDxav dxav) {
        this();
        // Only the Dxav parent is set here; the Dxag reference stays null unless it is set later.
        mAEinsDxav = dxav;
    }

    public AEinsKontaktSW(AEinsDxag dxag) {
        this();
        // Only the Dxag parent is set here; the Dxav reference stays null unless it is set later.
        mAEinsDxag = dxag;
    }

    @Override
    protected void saveImpl() {
        pm.save(this);
    }

    @Override
    protected void load() {
        pm.load(this);
    }

    @Override
    protected void deleteImpl() {
        pm.delete(this);
    }

    @Override
    public String getClassName() {
        return getClass().getName();
    }

    @Override
    public String getDomainKey() {
        return this.getObjectid();
    }

    public AEinsDxav getAEinsDxav() {
        requireLoaded();
        return mAEinsDxav;
    }

    public void setAEinsDxav(AEinsDxav aEinsDxav) {
        this.mAEinsDxav = aEinsDxav;
    }

    public AEinsDxag getAEinsDxag() {
        requireLoaded();
        return mAEinsDxag;
    }

    public void setAEinsDxag(AEinsDxag aEinsDxag) {
        this.mAEinsDxag = aEinsDxag;
    }

    public int getKontaktswart() {
        requireLoaded();
        return mKontaktswart;
    }

    public void setKontaktswart(int kontaktswart) {
        this.mKontaktswart = kontaktswart;
    }

    public int getAnzahlap() {
        requireLoaded();
        return mAnzahlap;
    }

    public void setAnzahlap(int anzahlap) {
        this.mAnzahlap = anzahlap;
    }

    public Kommunikation getKommunikation() {
        requireLoaded();
        return this.mKommunikation;
    }

    public void setKommunikation(Kommunikation kommunikation) {
        this.mKommunikation = kommunikation;
    }

    public String getAktenzeichen() {
        requireLoaded();
        return this.mAktenzeichen;
    }

    public void setAktenzeichen(String aktenzeichen) {
        this.mAktenzeichen = aktenzeichen;
    }

    public String getName() {
        requireLoaded();
        return this.mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public Adresse getAdresse() {
        requireLoaded();
        return this.mAdresse;
    }

    public void setAdresse(Adresse adresse) {
        this.mAdresse = adresse;
    }

    public AEinsKontaktSW createNew(AEinsDxav dxav) {
        requireLoaded();
        AEinsKontaktSW bo = new AEinsKontaktSW(dxav);
        bo.mKontaktswart = this.mKontaktswart;
        bo.mAnzahlap = this.mAnzahlap;
        // Communication data goes to the copy through Kommunikation.createNew, or stays null. The
        // address, by contrast, is the same Adresse reference assigned to both objects.
        bo.mKommunikation = this.mKommunikation == null ? null : this.mKommunikation.createNew();
        bo.mAktenzeichen = this.mAktenzeichen;
        bo.mName = this.mName;
        bo.mAdresse = this.mAdresse;
        return bo;
    }

    public AEinsKontaktSW createNew(AEinsDxag dxag) {
        requireLoaded();
        // Same copy as the Dxav variant, but the new object is attached to a Dxag parent.
        AEinsKontaktSW bo = new AEinsKontaktSW(dxag);
        bo.mKontaktswart = this.mKontaktswart;
        bo.mAnzahlap = this.mAnzahlap;
        bo.mKommunikation = this.mKommunikation == null ? null : this.mKommunikation.createNew();
        bo.mAktenzeichen = this.mAktenzeichen;
        bo.mName = this.mName;
        bo.mAdresse = this.mAdresse;
        return bo;
    }

    @Override
    public String toString() {
        // Writes the simple class name and then the six data fields, each after a comma, in
        // declaration order; the object id and a closing brace follow directly after the address.
        StringBuffer b = new StringBuffer();
        b.append(this.getClass().getSimpleName());
        b.append(',').append(mKontaktswart);
        b.append(',').append(mAnzahlap);
        b.append(',').append(mKommunikation);
        b.append(',').append(mAktenzeichen);
        b.append(',').append(mName);
        b.append(',').append(mAdresse);
        b.append(getObjectid());
        b.append('}');
        return b.toString();
    }

    /**
     * Does not throw on invalid data: each rule adds its message to the account on its own, so one
     * call can record several errors. It reads the fields through the getters, so requireLoaded
     * applies.
     */
    public void check(AEinsAccount account) {
        String akz = getAktenzeichen();
        if (!StringMapper.isNullString(akz)) {
            // In Java, \w covers only ASCII letters, digits and underscore, so "AZ 12/3-4" passes
            // while "Aktenzeichen Müller" or "AZ#1" fails. A null or empty value skips this check
            // entirely.
            if (!akz.matches("[\\w\\s\\.\\-\\/\\\\]*")) {
                account.addError("Das Aktenzeichen Kontakt enthält unzulässige Zeichen. "
                        + "Erlaubt sind nur Buchstaben ohne Umlaute, Ziffern, Leerzeichen, "
                        + "Punkte, Bindestriche oder Schrägstriche.");
            } else {
                // \w lässt auch den Unterstrich zu, der hier nicht erlaubt ist
                for (int i = 0; i < akz.length(); ++i) {
                    // Example: "AZ_1" passes the regex but fails here. The break makes sure that
                    // several underscores still add the message only once.
                    if (akz.charAt(i) == '_') {
                        account.addError("Das Aktenzeichen Kontakt enthält unzulässige Zeichen. "
                                + "Erlaubt sind nur Buchstaben ohne Umlaute, Ziffern, Leerzeichen, "
                                + "Punkte, Bindestriche oder Schrägstriche.");
                        break;
                    }
                }
            }
        }
        // For contact type 2, a name and an address with both town (Ort) and postcode (Plz) are
        // required. The null check on the address comes first, so the short-circuit protects the
        // calls to getOrt and getPlz. Example: a name with postcode but an empty town still adds
        // the error.
        if (getKontaktswart() == 2
                && (StringMapper.isNullString(getName()) || getAdresse() == null
                || StringMapper.isNullString(getAdresse().getOrt())
                || StringMapper.isNullString(getAdresse().getPlz()))) {
            account.addError("Die Angabe einer bevollmächtigten Stelle (Name, PLZ und Ort) ist Pflicht.");
        }
        // Communication data is optional, but once it is present a telephone number is mandatory,
        // and an e-mail address, if given, must pass EMailAddress.check.
        if ((getKommunikation() != null)) {
            if (StringMapper.isNullString(getKommunikation().getTelefonnummer())) {
                account.addError("Bei Angabe eines Ansprechpartners ist eine Telefonnummer notwendig.");
            }
            if (!StringMapper.isNullString(getKommunikation().getEmail())) {
                try {
                    new EMailAddress(getKommunikation().getEmail()).check();
                } catch (BusinessDomainException e) {
                    // The BusinessDomainException from the e-mail check is turned into an account
                    // error, so validation goes on.
                    account.addError("Die E-Mail-Adresse ist ungültig.");
                }
            }
        }
        // Runs whatever the contact type, also when the address is null; the meaning of the flag
        // arguments is defined in AEinsHelper.checkAddress.
        AEinsHelper.checkAddress(getAdresse(), account, true, true, false, null);
    }
}
