-- On posting/company.sql and allocation2/company.sql: customer 10001 (PA1) invoiced in USD. Invoice RE-US1
-- (USD 100.00 at 0.90 = EUR 90.00) and credit note GS-US1 (USD 100.00 at 0.92 = EUR 92.00), both open;
-- the adjustment account of PA1 (exchange differences) is 2660, its discount account 7300.
INSERT INTO CURRENCY_T (objectid, version, lastuserid, code, swift, description, decimalplaces, rappenrounding) VALUES ('CURUSD', 1, 'ADMIN', 'USD', 'USD', 'US-Dollar', 2, 'F');
INSERT INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) VALUES
 ('NA2660', 1, 'ADMIN', 'NL1', '2660', 'Kursdifferenzen', 'F'),
 ('NA7300', 1, 'ADMIN', 'NL1', '7300', 'Gewaehrte Skonti', 'F');
INSERT INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) VALUES
 ('AC2660', 1, 'ADMIN', 'C1', 'NA2660', '2660', 'Kursdifferenzen'),
 ('AC7300', 1, 'ADMIN', 'C1', 'NA7300', '7300', 'Gewaehrte Skonti');
UPDATE PERSONALACCOUNT_T SET oidadjustmentacc = 'AC2660', oiddiscountacc = 'AC7300' WHERE objectid = 'PA1';
INSERT INTO NLTRANSACTION_T (objectid, version, oidcompany, oidbatch, oidfinancialyear, oidpersonalacc, oidenteredcurrency, conversionrate, transactiontype, transactiondate, documentdate, referencenumber, sequencenumber, isunfinished, isjournalized, payment)
  VALUES ('TU1', 1, 'C1', 'B1', 'FY26', 'PA1', 'CURUSD', 0.9, 4, DATE '2026-02-10', DATE '2026-02-10', 'RE-US1', '1', FALSE, TRUE, FALSE),
         ('TU2', 1, 'C1', 'B1', 'FY26', 'PA1', 'CURUSD', 0.92, 4, DATE '2026-03-05', DATE '2026-03-05', 'GS-US1', '2', FALSE, TRUE, FALSE);
INSERT INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidaccount, oidenteredcurrency, oidtransaction, entrytype, debit, baseamount, enteredamount, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber)
  VALUES ('NU1', 1, 'C1', 'FY26', 'PA1', 'AC1400', 'CURUSD', 'TU1', 4, TRUE, 90, 100, FALSE, FALSE, DATE '2026-02-10', DATE '2026-02-10', 'RE-US1'),
         ('NU2', 1, 'C1', 'FY26', 'PA1', 'AC1400', 'CURUSD', 'TU2', 4, FALSE, 92, 100, FALSE, FALSE, DATE '2026-03-05', DATE '2026-03-05', 'GS-US1');
INSERT INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, oidpersaccentry, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished)
  VALUES ('OU1', 1, 'C1', 'PA1', 'NU1', 'RE-US1', '1', 'U-1', DATE '2026-02-10', DATE '2026-03-10', 3, 'CURUSD', 0.9, 100, 90, 100, 90, 'F', 'F', 'F', 'F', 'FY26', 0, DATE '2026-02-10', 'T', 'T', 'F'),
         ('OU2', 1, 'C1', 'PA1', 'NU2', 'GS-US1', '2', 'U-2', DATE '2026-03-05', DATE '2026-03-05', 3, 'CURUSD', 0.92, 100, 92, 100, 92, 'F', 'F', 'F', 'F', 'FY26', 0, DATE '2026-03-05', 'F', 'T', 'F');
