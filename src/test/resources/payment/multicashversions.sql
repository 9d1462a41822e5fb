-- domestic Multicash runs on bank account BAMC3 (version 3 export, from multicashsession.sql): a BGN credit transfer
-- run PSBG3 and a BGN direct debit run PSBGD, one payment each
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype) KEY (objectid)
  VALUES ('PSBG3', 1, 'ADMIN', 'G', 'Banka', 'COMPCH', 'BAMC3', TIMESTAMP '2026-12-07 08:00:00', DATE '2026-12-08', DATE '2026-12-08',
    'F', 'F', 'F', 'F', 'F', 0, 0);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, banksortingcode, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYBG3', 1, 'ADMIN', 'G', 'PSBG3', 'BAMC3', 'CURBGN', 120.50, 120.50, DATE '2026-11-26', 'Dostavchik', '1',
    'UBB', 'BG80BNBG96611020345678', 'UBBSBGSF', 'UBBS8002', 'CTRYBG', 'Dostavchik OOD', 'ul. Vitosha 1', '1000', 'Sofia', 'CTRYBG', 'F-3004', 'Faktura 3004', 1, 0, 0, 'PASUP3');
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype) KEY (objectid)
  VALUES ('PSBGD', 1, 'ADMIN', 'G', 'Inkaso', 'COMPCH', 'BAMC3', TIMESTAMP '2026-12-07 08:30:00', DATE '2026-12-09', DATE '2026-12-09',
    'F', 'T', 'F', 'F', 'F', 0, 0);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, banksortingcode, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYBGD', 1, 'ADMIN', 'G', 'PSBGD', 'BAMC3', 'CURBGN', 80.00, 80.00, DATE '2026-11-27', 'Dostavchik', '9',
    'UBB', 'BG80BNBG96611020345678', 'UBBSBGSF', 'UBBS8002', 'CTRYBG', 'Dostavchik OOD', 'ul. Vitosha 1', '1000', 'Sofia', 'CTRYBG', 'F-3005', 'Faktura 3005', 1, 0, 0, 'PASUP3');
-- the same bank on accounts BAMC1 (version 1 export) and BAMC2 (version 2 export), a BGN credit transfer run on each:
-- PSBG1 and PSBG2, one payment each
MERGE INTO BANKACCOUNT_T (objectid, version, lastuserid, oidcompany, code, oidcurrency, oidcountry, bankname, bic, swift, banksortingcode, bankaccountnumber, otherreference, generatesepa, foreignbankaccount, exporterclass) KEY (objectid)
  VALUES ('BAMC1', 1, 'ADMIN', 'COMPCH', 'RZB1', 'CURBGN', 'CTRYBG', 'Raiffeisenbank', 'RZBBBGSF', 'RZBBBGSF', 'RZBB9155', '1234567890', 'BG18RZBB91550123456789', 'F', 'F', 'bg.dravodor.accounting.domain.payment.multicash.version1.MulticashBGPaymentExporter'),
         ('BAMC2', 1, 'ADMIN', 'COMPCH', 'RZB2', 'CURBGN', 'CTRYBG', 'Raiffeisenbank', 'RZBBBGSF', 'RZBBBGSF', 'RZBB9155', '1234567890', 'BG18RZBB91550123456789', 'F', 'F', 'bg.dravodor.accounting.domain.payment.multicash.version2.MulticashBGPaymentExporter');
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype) KEY (objectid)
  VALUES ('PSBG1', 1, 'ADMIN', 'G', 'Banka 1', 'COMPCH', 'BAMC1', TIMESTAMP '2026-12-14 08:00:00', DATE '2026-12-15', DATE '2026-12-15',
    'F', 'F', 'F', 'F', 'F', 0, 0),
         ('PSBG2', 1, 'ADMIN', 'G', 'Banka 2', 'COMPCH', 'BAMC2', TIMESTAMP '2026-12-14 08:30:00', DATE '2026-12-15', DATE '2026-12-15',
    'F', 'F', 'F', 'F', 'F', 0, 0);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, banksortingcode, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYBG4', 1, 'ADMIN', 'G', 'PSBG1', 'BAMC1', 'CURBGN', 120.50, 120.50, DATE '2026-11-26', 'Dostavchik', '1',
    'UBB', 'BG80BNBG96611020345678', 'UBBSBGSF', 'UBBS8002', 'CTRYBG', 'Dostavchik OOD', 'ul. Vitosha 1', '1000', 'Sofia', 'CTRYBG', 'F-3004', 'Faktura 3004', 1, 0, 0, 'PASUP3'),
         ('PAYBG5', 1, 'ADMIN', 'G', 'PSBG2', 'BAMC2', 'CURBGN', 120.50, 120.50, DATE '2026-11-26', 'Dostavchik', '1',
    'UBB', 'BG80BNBG96611020345678', 'UBBSBGSF', 'UBBS8002', 'CTRYBG', 'Dostavchik OOD', 'ul. Vitosha 1', '1000', 'Sofia', 'CTRYBG', 'F-3004', 'Faktura 3004', 1, 0, 0, 'PASUP3');
