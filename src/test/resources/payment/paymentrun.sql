-- a new payment run (session PSNEW, supplier payments due up to 2027-01-31 from bank account BAISO) and a due supplier invoice of PASUP1
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype,
    basedatepayment, basedatesettlementdiscount, duefromdate, duetodate, invoicesoverdue, creditnotesdueimmediately, checkbalance, nodownpaymentrequests, iscustomersession) KEY (objectid)
  VALUES ('PSNEW', 1, 'ADMIN', 'G', 'Lauf Jan', 'COMPCH', 'BAISO', TIMESTAMP '2027-01-05 08:00:00', DATE '2027-01-06', DATE '2027-01-06',
    'F', 'F', 'F', 'F', 'F', 0, 0, DATE '2027-01-06', DATE '2027-01-06', DATE '2026-01-01', DATE '2027-01-31', 'T', 'T', 'F', 'T', 'F');
MERGE INTO PAYSESSBANKACC_T (objectid, version, lastuserid, oidsession, oidbankaccount, useopenitemstatus, bankaccountmodeofpayment, oidcurrencyofopenitems, maxtotalofpayments, issplitpayment, sortno) KEY (objectid)
  VALUES ('PSBA1', 1, 'ADMIN', 'PSNEW', 'BAISO', 'F', 'BAMPE_ALL', 'CURCHF', 100000, 'F', 1);
MERGE INTO OPENITEM_T (objectid, version, lastuserid, oidcompany, oidpersonalacc, referencenumber, documentdate, openitemtype, oidenteredcurrency,
    originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, duedate, paymenttype, isdebit, iscustomeritem, conversionrate, conversionrateinv) KEY (objectid)
  VALUES ('OINEW1', 1, 'ADMIN', 'COMPCH', 'PASUP1', 'RE-3001', DATE '2026-12-15', 0, 'CURCHF', 980.00, 980.00, 980.00, 980.00, 'F', 'F', 'F', DATE '2027-01-04', 1, 'F', 'F', 1, 'F');
-- a second run (PSSEL) for a selection of accounts: PASUP1 (due invoice), PASUP2 (nothing due), a customer and a blocked supplier
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype,
    basedatepayment, basedatesettlementdiscount, duefromdate, duetodate, invoicesoverdue, creditnotesdueimmediately, checkbalance, nodownpaymentrequests, iscustomersession) KEY (objectid)
  VALUES ('PSSEL', 1, 'ADMIN', 'G', 'Lauf Jan Auswahl', 'COMPCH', 'BAISO', TIMESTAMP '2027-01-05 09:00:00', DATE '2027-01-06', DATE '2027-01-06',
    'F', 'F', 'F', 'F', 'F', 0, 0, DATE '2027-01-06', DATE '2027-01-06', DATE '2026-01-01', DATE '2027-01-31', 'T', 'T', 'F', 'T', 'F');
MERGE INTO PAYSESSBANKACC_T (objectid, version, lastuserid, oidsession, oidbankaccount, useopenitemstatus, bankaccountmodeofpayment, oidcurrencyofopenitems, maxtotalofpayments, issplitpayment, sortno) KEY (objectid)
  VALUES ('PSBA2', 1, 'ADMIN', 'PSSEL', 'BAISO', 'F', 'BAMPE_ALL', 'CURCHF', 100000, 'F', 1);
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop, withhold, oidaddress) KEY (objectid)
  VALUES ('PACUS1', 1, 'ADMIN', '10001', 'Kunde', 'COMPCH', TRUE, FALSE, FALSE, 'ADRSUP1');
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop, withhold, oidaddress) KEY (objectid)
  VALUES ('PASUP4', 1, 'ADMIN', '70004', 'Gesperrt', 'COMPCH', FALSE, FALSE, TRUE, 'ADRSUP1');
-- a run (PSCHK) like PSNEW, with a BACS payment whose IBAN has a wrong check sum
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype,
    basedatepayment, basedatesettlementdiscount, duefromdate, duetodate, invoicesoverdue, creditnotesdueimmediately, checkbalance, nodownpaymentrequests, iscustomersession) KEY (objectid)
  VALUES ('PSCHK', 1, 'ADMIN', 'G', 'Pruefung', 'COMPCH', 'BAISO', TIMESTAMP '2027-01-05 10:00:00', DATE '2027-01-06', DATE '2027-01-06',
    'F', 'F', 'F', 'F', 'F', 0, 0, DATE '2027-01-06', DATE '2027-01-06', DATE '2026-01-01', DATE '2027-01-31', 'T', 'T', 'F', 'T', 'F');
MERGE INTO PAYSESSBANKACC_T (objectid, version, lastuserid, oidsession, oidbankaccount, useopenitemstatus, bankaccountmodeofpayment, oidcurrencyofopenitems, maxtotalofpayments, issplitpayment, sortno) KEY (objectid)
  VALUES ('PSBA3', 1, 'ADMIN', 'PSCHK', 'BAISO', 'F', 'BAMPE_ALL', 'CURCHF', 100000, 'F', 1);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYBAD', 1, 'ADMIN', 'G', 'PSCHK', 'BAISO', 'CUREUR', 120.00, 129.00, DATE '2027-01-06', 'Lieferant', '1',
    'Deutsche Bank', 'DE89370400440532013001', 'DEUTDEFF', 'CTRYDE', 'Lieferant GmbH', 'Hauptstr. 5', '10115', 'Berlin', 'CTRYDE', 'RE-2010', 1, 0, 0, 'PASUP2');
