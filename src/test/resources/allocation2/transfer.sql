-- On posting/company.sql and allocation2/company.sql: invoice RE-DD1 (EUR 119.00, debit) of customer 10001
-- collected by a direct debit file: its open amount was moved to 1360 (money in transit), status
-- "file for collection created" (6) with 119.00 transferred; the receipt ZE-DD1 (EUR 119.00, credit) is open.
INSERT INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) VALUES ('NA1360', 1, 'ADMIN', 'NL1', '1360', 'Geldtransit', 'F');
INSERT INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) VALUES ('AC1360', 1, 'ADMIN', 'C1', 'NA1360', '1360', 'Geldtransit');
INSERT INTO NLTRANSACTION_T (objectid, version, oidcompany, oidbatch, oidfinancialyear, oidpersonalacc, oidenteredcurrency, conversionrate, transactiontype, transactiondate, documentdate, referencenumber, sequencenumber, isunfinished, isjournalized, payment)
  VALUES ('TD1', 1, 'C1', 'B1', 'FY26', 'PA1', 'CUREUR', 1, 4, DATE '2026-02-10', DATE '2026-02-10', 'RE-DD1', '1', FALSE, TRUE, FALSE),
         ('TD2', 1, 'C1', 'B1', 'FY26', 'PA1', 'CUREUR', 1, 0, DATE '2026-03-05', DATE '2026-03-05', 'ZE-DD1', '2', FALSE, TRUE, TRUE);
INSERT INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidaccount, oidenteredcurrency, oidtransaction, entrytype, debit, baseamount, enteredamount, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber)
  VALUES ('ND1', 1, 'C1', 'FY26', 'PA1', 'AC1400', 'CUREUR', 'TD1', 4, TRUE, 119, 119, FALSE, FALSE, DATE '2026-02-10', DATE '2026-02-10', 'RE-DD1'),
         ('ND2', 1, 'C1', 'FY26', 'PA1', 'AC1400', 'CUREUR', 'TD2', 4, FALSE, 119, 119, FALSE, FALSE, DATE '2026-03-05', DATE '2026-03-05', 'ZE-DD1');
INSERT INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, oidpersaccentry, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished,
  currentstatustype, oidaccountoftransfer, transferredamount, lastpaymentstatustype, paymentsettlement)
  VALUES ('OD1', 1, 'C1', 'PA1', 'ND1', 'RE-DD1', '1', 'D-1', DATE '2026-02-10', DATE '2026-03-10', 3, 'CUREUR', 1, 119, 119, 119, 119, 'F', 'F', 'F', 'F', 'FY26', 0, DATE '2026-02-10', 'T', 'T', 'F',
          6, 'AC1360', 119, 6, 119),
         ('OD2', 1, 'C1', 'PA1', 'ND2', 'ZE-DD1', '2', 'D-2', DATE '2026-03-05', DATE '2026-03-05', 5, 'CUREUR', 1, 119, 119, 119, 119, 'F', 'F', 'F', 'F', 'FY26', 0, DATE '2026-03-05', 'F', 'T', 'F',
          NULL, NULL, NULL, NULL, NULL);
