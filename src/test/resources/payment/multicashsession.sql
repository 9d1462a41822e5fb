-- a Bulgarian payment run (session PSBG) on bank account BAUNI (Unicredit Multicash export), one BGN payment
MERGE INTO COUNTRY_T (objectid, version, lastuserid, code, isocode, description, eucodes, sepacodeset) KEY (objectid)
  VALUES ('CTRYBG', 1, 'ADMIN', 'BG', 'BG', 'Bulgaria', 'T', 'T');
MERGE INTO CURRENCY_T (objectid, version, lastuserid, code, swift, description, decimalplaces, rappenrounding) KEY (objectid)
  VALUES ('CURBGN', 1, 'ADMIN', 'BGN', 'BGN', 'Lev', 2, 'F');
UPDATE BANKACCOUNT_T SET oidcountry = 'CTRYBG', oidcurrency = 'CURBGN' WHERE objectid = 'BAUNI';
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop) KEY (objectid)
  VALUES ('PASUP3', 1, 'ADMIN', '70003', 'Dostavchik', 'COMPCH', FALSE, FALSE);
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype) KEY (objectid)
  VALUES ('PSBG', 1, 'ADMIN', 'G', 'Plashtane', 'COMPCH', 'BAUNI', TIMESTAMP '2026-12-01 09:00:00', DATE '2026-12-04', DATE '2026-12-04',
    'F', 'F', 'F', 'F', 'F', 0, 0);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYBG1', 1, 'ADMIN', 'G', 'PSBG', 'BAUNI', 'CURBGN', 300.25, 300.25, DATE '2026-11-25', 'Dostavchik', '1',
    'UBB', 'BG18RZBB91550123456789', 'UBBSBGSF', 'CTRYBG', 'Dostavchik OOD', 'ul. Vitosha 1', '1000', 'Sofia', 'CTRYBG', 'F-3003', 'Faktura 3003', 1, 0, 0, 'PASUP3');
-- a foreign payment run (session PSBGF, EUR to Germany) on bank account BAMC3 (Multicash version 3 export)
MERGE INTO BANKACCOUNT_T (objectid, version, lastuserid, oidcompany, code, oidcurrency, oidcountry, bankname, bic, swift, banksortingcode, bankaccountnumber, otherreference, generatesepa, foreignbankaccount, exporterclass) KEY (objectid)
  VALUES ('BAMC3', 1, 'ADMIN', 'COMPCH', 'RZB', 'CURBGN', 'CTRYBG', 'Raiffeisenbank', 'RZBBBGSF', 'RZBBBGSF', 'RZBB9155', '1234567890', 'BG18RZBB91550123456789', 'F', 'F', 'bg.dravodor.accounting.domain.payment.multicash.version3.MulticashBGPaymentExporter');
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype) KEY (objectid)
  VALUES ('PSBGF', 1, 'ADMIN', 'G', 'Valutno', 'COMPCH', 'BAMC3', TIMESTAMP '2026-12-02 09:30:00', DATE '2026-12-05', DATE '2026-12-05',
    'T', 'F', 'F', 'F', 'F', 0, 0);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYBGF1', 1, 'ADMIN', 'G', 'PSBGF', 'BAMC3', 'CUREUR', 1500.00, 2933.75, DATE '2026-11-30', 'Lieferant', '1',
    'Deutsche Bank', 'DE89370400440532013000', 'DEUTDEFF', 'CTRYDE', 'Lieferant GmbH', 'Hauptstr. 5', '10115', 'Berlin', 'CTRYDE', 'RE-2020', 'Rechnung 2020', 1, 0, 0, 'PASUP2');
