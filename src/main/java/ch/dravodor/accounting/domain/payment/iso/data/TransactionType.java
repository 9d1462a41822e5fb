package ch.dravodor.accounting.domain.payment.iso.data;

/**
 * <p>Java class for TransactionType6Code
 *
 * <pre>
 * &lt;simpleType name="TransactionType6Code"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="TA"/&gt;
 *     &lt;enumeration value="DD"/&gt;
 *     &lt;enumeration value="1"/&gt;
 *     &lt;enumeration value="2-1"/&gt;
 *     &lt;enumeration value="2-2"/&gt;
 *     &lt;enumeration value="3"/&gt;
 *     &lt;enumeration value="4"/&gt;
 *     &lt;enumeration value="6"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
public enum TransactionType {

    /**
     * <p>
     * Платеж в валюте.
     * <p>
     * Оплата счетов
     * Payments in Foreign Currencies
     * Invoices Payments
     * Zahlungen in Fremdwährung
     * Rechnungszahlungen
     */
    TYPE_1(false),

    /**
     * <p>
     * Credit Advice
     * Бюджетный перевод (пункты 2-1 и 2-2) — это, например, выплата заработной платы и пенсий
     * Budget transfer payments (items 2-1 and 2-2) are for example transfers of wages or pensions
     * Budgetüberweisungen (Punkte 2-1 und 2-2) sind beipielsweise Auszahlungen von Löhnen und Renten
     */
    TYPE_21(false),

    /**
     * <p>
     * Debit Advice
     * Budget transfer payments (items 2-1 and 2-2) are for example transfers of wages or pensions
     * Budgetüberweisungen (Punkte 2-1 und 2-2) sind beipielsweise Auszahlungen von Löhnen und Renten
     */
    TYPE_22(false),

    /**
     * <p>
     * Single fees payments (payment type Transactions with ISR participant number (15 digits facsimile number) and
     *                       Transactions with ISOS participant number (11 digits facsimile number))
     * Einzelgebührenzahlungen (Buchungsarten Transaktionen mit ESR-Teilnehmer-Nummer (15-stellige Faksimilenummer)
     *                           und Transaktionen mit ESR+-Teilnehmer-Nummer (11-stellige Faksimilenummer))
     */
    TYPE_3(false),

    /**
     * <p>
     * Single fees payments (payment type Transactions with ISR participant number (9 digits facsimile number))
     * Einzelgebührenzahlungen (Buchungsart  Transaktionen mit ESR-Teilnehmer-Nummer (9-stellige Faksimilenummer))
     */
    TYPE_4(false),

    /**
     * <p>
     * Коллективные платежи без QR.
     * <p>
     * Batch payment information without QR
     * Sammelzahlungsinformation ohne QR
     */
    TYPE_6(false),

    /**
     * <p>
     * Поручение на инкассо (прямое дебитование) Direct Debit
     */
    TYPE_DD(true),

    /**
     * <p>
     * SIX Payment Services only supports transactions that are debit transfers in transaction type DD (direct debit).
     * Financial transactions, where data only is collected (DA) as well as credit transfers (TA) reject.
     */
    TYPE_TA(true);

    /**
     * True only for TYPE_DD and TYPE_TA. All the other types are credit transfers.
     */
    private final boolean debitTransfer;

    /**
     * Each constant fixes its flag here; adding a type means choosing the debit flag explicitly.
     */
    TransactionType(boolean debitTransfer) {
        this.debitTransfer = debitTransfer;
    }

    /**
     * Признак дебетового перевода.
     */
    public boolean isDebitTransfer() {
        return debitTransfer;
    }

    /**
     * Returns the Java constant name, not the schema code listed above. For example, TYPE_21 gives
     * "TYPE_21", not "2-1", and TYPE_DD gives "TYPE_DD", not "DD".
     */
    public String value() {
        return name();
    }

    /**
     * Local Instrumente
     * <p>
     * <p>
     * <p>Java class for LocalInstrument2Code
     *
     * <pre>
     * &lt;simpleType name="LocalInstrument2Code"&gt;
     *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
     *     &lt;enumeration value="CH01"/&gt;
     *     &lt;enumeration value="CH02"/&gt;
     *     &lt;enumeration value="CH03"/&gt;
     *     &lt;enumeration value="CPP"/&gt;
     *     &lt;enumeration value="DDCOR1"/&gt;
     *     &lt;enumeration value="DDB2B"/&gt;
     *     &lt;enumeration value="LSV+"/&gt;
     *     &lt;enumeration value="BDD"/&gt;
     *   &lt;/restriction&gt;
     * &lt;/simpleType&gt;
     * </pre>
     */
    public enum LocalInstrument {

        /**
         * <p>
         * Direct Debit with ESR number – for TA
         * Lastschriftverfahren mit ESR-Nummer – for TA
         */
        CH01,
        /**
         * <p>
         * Direct Debit with ESR+ number – for TA
         * Lastschriftverfahren mit ESR+-Nummer – for TA
         */
        CH02,
        /**
         * <p>
         * Direct Debit based on agreement with creditor or Knoten-tax authority and debtor
         * Lastschriftverfahren auf Grund der Vereinbarung zwischen Gläubiger resp. Steuerbehörde des Knotens und Zahlungspflichtigem
         */
        CH03,
        /**
         * <p>
         * Cheque Payment with BIC at creditor – for TA
         * Checkzahlung mit ESR-BIC beim Zahlungsempfänger – for TA
         */
        CPP,
        /**
         * <p>
         * LSV Specification if debtor is company (others take DDB2B) – for TA
         * LSV Vorgabe, wenn Debitor Firma (sonst DDB2B) – for TA
         */
        DDCOR1,

        /**
         * <p>
         * LSV Specification if debtor is private or company – for TA
         * LSV Vorgabe, wenn Debitor Privat oder Firma- for TA
         */
        DDB2B,
        /**
         * <p>
         * LSV with subscription member number in reference field (SUB2 posting key) – for TA
         * LSV mit Teilnehmernummer im Alternativreferenzfeld (SUB2-Buchungsart) – for TA
         */
        LSV_PLUS,
        /**
         * <p>
         * Direct Debit with subscription member number as BESR-ID and subscription member number in reference field (SUB2 posting key) – for TA
         * BESR-Lastschriftverfahren mit Teilnehmernummer als BESR-Nummer und Teilnehmernummer im Alternativreferenzfeld (SUB2-Buchungsart) – for TA
         */
        BDD;

        /**
         * Only LSV_PLUS differs from its constant name, because '+' cannot appear in a Java
         * identifier. It maps to the schema code "LSV+". Every other constant returns its name,
         * e.g. CH01 gives "CH01" and DDB2B gives "DDB2B".
         */
        public String schemaValue() {
            return name().equals("LSV_PLUS") ? "LSV+" : name();
        }

        /**
         * Returns the raw constant name, so LSV_PLUS gives "LSV_PLUS". schemaValue gives the code
         * listed in the schema above.
         */
        public String value() {
            return name();
        }
    }

    /**
     * <p>
     * Виды передаваемой информации о платеже.
     * <p>
     * <p>Java class for ReferenceType2Code
     *
     * <pre>
     * &lt;simpleType name="ReferenceType2Code"&gt;
     *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
     *     &lt;enumeration value="ESR"/&gt;
     *     &lt;enumeration value="IPI"/&gt;
     *     &lt;enumeration value="UNSTRUCTURED"/&gt;
     *     &lt;enumeration value="SCOR"/&gt;
     *     &lt;enumeration value="QRR"/&gt;
     *   &lt;/restriction&gt;
     * &lt;/simpleType&gt;
     * </pre>
     */
    public enum ReferenceType {

        /**
         * <p>
         * ESR or ESR+ reference.
         * Ссылка ESR или ESR +.
         */
        ESR,
        /**
         * <p>
         * Invoice Partner Ident.
         */
        IPI,
        /**
         * <p>
         * Plain Text.
         */
        UNSTRUCTURED,
        /**
         * <p>
         * Creditor Reference (ISO 11649).
         */
        SCOR,
        /**
         * <p>
         * QR Reference.
         */
        QRR;

        /**
         * Every constant name here is the same as its schema code, e.g. QRR gives "QRR". Renaming
         * a constant changes the value written.
         */
        public String value() {
            return name();
        }
    }
}
