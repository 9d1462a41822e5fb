-- Open items: one company with a financial year, a customer and a supplier account and their open items.
MERGE INTO LANGUAGE_T (objectid, code, name, isusedforlocalizedstring, isdefault) KEY (objectid) VALUES ('LDE', 'de', 'Deutsch', 'T', 'T');
MERGE INTO COUNTRY_T (objectid, version, code, isocode, description) KEY (objectid) VALUES ('CDE', 1, 'D', 'DE', 'Deutschland');
MERGE INTO CURRENCY_T (objectid, version, code, swift, description, decimalplaces) KEY (objectid) VALUES ('EUR', 1, 'EUR', 'EUR', 'Euro', 2);
MERGE INTO COMPANY_T (objectid, version, code, name, oiddefaultlanguage, oidcountry, jurisdiction) KEY (objectid) VALUES ('CO1', 1, '100', 'Muster GmbH', 'LDE', 'CDE', 0);
MERGE INTO SEQUENCENO_T (objectid, version, oidcompany, code, description, prefix, numberlength, startnumber, assignmenttimepoint, withoutinterrupt, ascendingdate) KEY (objectid)
  VALUES ('SQA', 1, 'CO1', 'AUSGL', 'Ausgleichsnummern', 'AG', 4, 1, 0, 'F', 'F');
MERGE INTO FINANCESETUP_T (objectid, version, oidcompany, oidbasecurrency, oidseqnoalloc) KEY (objectid) VALUES ('FS1', 1, 'CO1', 'EUR', 'SQA');
MERGE INTO FINANCIALYEAR_T (objectid, version, code, oidcompany, validfrom, validuntil, closemark) KEY (objectid) VALUES ('FY24', 1, '2024', 'CO1', DATE '2024-01-01', DATE '2024-12-31', 'F');
MERGE INTO CUSTSUPADDRESS_T (objectid, version, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('AD1', 1, 'CO1', 'KUNDE1', 'Kunde Eins AG', 'Ringstr. 5', '80331', 'München', 'CDE');
MERGE INTO PERSONALACCOUNT_T (objectid, version, code, shortaddress, oidcompany, iscustomer, oidaddress, oidcurrency, stop, oneoffaccount, anonymized) KEY (objectid)
  VALUES ('PA1', 1, '10001', 'KUNDE1', 'CO1', TRUE, 'AD1', 'EUR', FALSE, FALSE, FALSE);
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersaccentry, oidpersonalacc, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished, valuedate, currentstatustype, transferredamount, paymentsettlement, completedallocdate) KEY (objectid)
  VALUES ('OI1', 1, 'CO1', 'PE1', 'PA1', 'RE-1001', '1', 'A-77', DATE '2024-02-10', DATE '2024-03-10', 3, 'EUR', 1, 1190, 1190, 1190, 1190, 'F', 'F', 'F', 'F', 'FY24', 0, DATE '2024-02-10', 'T', 'T', 'F', DATE '2024-02-10', 1, 0, 0, NULL);
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersaccentry, oidpersonalacc, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished, valuedate, currentstatustype, transferredamount, paymentsettlement, completedallocdate) KEY (objectid)
  VALUES ('OI2', 1, 'CO1', 'PE2', 'PA1', 'RE-1002', '2', 'A-78', DATE '2024-04-05', DATE '2024-05-05', 3, 'EUR', 1, 238, 238, 0, 0, 'T', 'F', 'F', 'F', 'FY24', 0, DATE '2024-04-05', 'T', 'T', 'F', DATE '2024-04-05', 9, 0, 0, DATE '2024-04-20');
-- the two invoice transactions and their personal account entries
MERGE INTO NLTRANSACTION_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, transactiontype, referencenumber, sequencenumber, documentdate, transactiondate, isjournalized, isunfinished) KEY (objectid)
  VALUES ('TR1', 1, 'CO1', 'FY24', 'PA1', 4, 'RE-1001', '1', DATE '2024-02-10', DATE '2024-02-10', 'T', 'F');
MERGE INTO NLTRANSACTION_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, transactiontype, referencenumber, sequencenumber, documentdate, transactiondate, isjournalized, isunfinished) KEY (objectid)
  VALUES ('TR2', 1, 'CO1', 'FY24', 'PA1', 4, 'RE-1002', '2', DATE '2024-04-05', DATE '2024-04-05', 'T', 'F');
MERGE INTO NLENTRY_T (objectid, version, oidtransaction, oidpersonalacc) KEY (objectid) VALUES ('PE1', 1, 'TR1', 'PA1');
MERGE INTO NLENTRY_T (objectid, version, oidtransaction, oidpersonalacc) KEY (objectid) VALUES ('PE2', 1, 'TR2', 'PA1');
