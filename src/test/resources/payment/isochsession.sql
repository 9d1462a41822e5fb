-- a Swiss payment run (session PSISO) on bank account BAISO (ISO 20022 CH export) with two payments:
-- a domestic CHF payment and a EUR payment to a German bank (the payee IBAN is kept in shortaddressowner)
MERGE INTO COUNTRY_T (objectid, version, lastuserid, code, isocode, description, eucodes, sepacodeset) KEY (objectid)
  VALUES ('CTRYDE', 1, 'ADMIN', 'D', 'DE', 'Deutschland', 'T', 'T');
MERGE INTO CURRENCY_T (objectid, version, lastuserid, code, swift, description, decimalplaces, rappenrounding) KEY (objectid)
  VALUES ('CUREUR', 1, 'ADMIN', 'EUR', 'EUR', 'Euro', 2, 'F');
MERGE INTO COMPANYADDRESS_T (objectid, version, lastuserid, oidcompany, validfrom, shortname, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('CADRCH', 1, 'ADMIN', 'COMPCH', DATE '2000-01-01', 'Muster', 'Muster AG', 'Bahnhofstrasse 1', '8001', 'Zuerich', 'CTRYCH');
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype) KEY (objectid)
  VALUES ('PSISO', 1, 'ADMIN', 'G', 'Zahlung Dez', 'COMPCH', 'BAISO', TIMESTAMP '2026-12-01 10:15:30', DATE '2026-12-03', DATE '2026-12-03',
    'F', 'F', 'F', 'F', 'F', 0, 0);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype) KEY (objectid)
  VALUES ('PAYCH1', 1, 'ADMIN', 'G', 'PSISO', 'BAISO', 'CURCHF', 1250.40, 1250.40, DATE '2026-11-20', 'Holz Meier', '1',
    'ZKB', 'CH4431999123000889012', 'ZKBKCHZZ80A', 'CTRYCH', 'Holz Meier GmbH', 'Seestrasse 12', '8800', 'Thalwil', 'CTRYCH', 'RE-1001', 'Rechnung 1001', 1, 0, 0);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype) KEY (objectid)
  VALUES ('PAYDE1', 1, 'ADMIN', 'G', 'PSISO', 'BAISO', 'CUREUR', 800.00, 860.00, DATE '2026-11-21', 'Lieferant', '1',
    'Deutsche Bank', 'DE89370400440532013000', 'DEUTDEFF', 'CTRYDE', 'Lieferant GmbH', 'Hauptstr. 5', '10115', 'Berlin', 'CTRYDE', 'RE-2002', 'Rechnung 2002', 2, 0, 0);
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop) KEY (objectid)
  VALUES ('PASUP1', 1, 'ADMIN', '70001', 'Holz Meier', 'COMPCH', FALSE, FALSE);
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop) KEY (objectid)
  VALUES ('PASUP2', 1, 'ADMIN', '70002', 'Lieferant', 'COMPCH', FALSE, FALSE);
UPDATE PAYMENT_T SET oidpersonalacc = 'PASUP1' WHERE objectid = 'PAYCH1';
UPDATE PAYMENT_T SET oidpersonalacc = 'PASUP2' WHERE objectid = 'PAYDE1';
MERGE INTO CUSTSUPADDRESS_T (objectid, version, lastuserid, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('ADRSUP1', 1, 'ADMIN', 'COMPCH', 'Holz Meier', 'Holz Meier GmbH', 'Seestrasse 12', '8800', 'Thalwil', 'CTRYCH');
MERGE INTO CUSTSUPADDRESS_T (objectid, version, lastuserid, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('ADRSUP2', 1, 'ADMIN', 'COMPCH', 'Lieferant', 'Lieferant GmbH', 'Hauptstr. 5', '10115', 'Berlin', 'CTRYDE');
UPDATE PERSONALACCOUNT_T SET oidaddress = 'ADRSUP1' WHERE objectid = 'PASUP1';
UPDATE PERSONALACCOUNT_T SET oidaddress = 'ADRSUP2' WHERE objectid = 'PASUP2';
-- a Swiss direct debit run (session PSDD) collecting from a customer
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop, oidaddress) KEY (objectid)
  VALUES ('PACUSDD', 1, 'ADMIN', '10002', 'Beck', 'COMPCH', TRUE, FALSE, 'ADRSUP1');
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype, iscustomersession) KEY (objectid)
  VALUES ('PSDD', 1, 'ADMIN', 'G', 'LSV Dez', 'COMPCH', 'BAISO', TIMESTAMP '2026-12-01 11:00:00', DATE '2026-12-10', DATE '2026-12-10',
    'F', 'T', 'F', 'F', 'F', 0, 0, 'T');
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYDD1', 1, 'ADMIN', 'G', 'PSDD', 'BAISO', 'CURCHF', 310.50, 310.50, DATE '2026-11-15', 'Beck', '9',
    'Raiffeisen', 'CH5604835012345678009', 'RAIFCH22', 'CTRYCH', 'Baeckerei Beck', 'Dorfstrasse 3', '3000', 'Bern', 'CTRYCH', 'RE-5005', 'Rechnung 5005', 1, 0, 0, 'PACUSDD');
-- the LSV+ data of the bank account: the LSV identification (sender reference) and the bank clearing numbers
UPDATE BANKACCOUNT_T SET referencesenderbacs = 'MUS1W', banksortingcode = '230' WHERE objectid = 'BAISO';
UPDATE PAYMENT_T SET banksortingcode = '80808' WHERE objectid = 'PAYDD1';
