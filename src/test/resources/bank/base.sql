-- Bank statements and allocation: a company with its finance setup (allocation number sequence), a
-- financial year, a customer account, a house bank account and a bank statement posting session.
MERGE INTO LANGUAGE_T (objectid, code, name, isusedforlocalizedstring, isdefault) KEY (objectid) VALUES ('LDE', 'de', 'Deutsch', 'T', 'T');
MERGE INTO COUNTRY_T (objectid, version, code, isocode, description) KEY (objectid) VALUES ('CNL', 1, 'NL', 'NL', 'Niederlande');
MERGE INTO CURRENCY_T (objectid, version, code, swift, description, decimalplaces) KEY (objectid) VALUES ('EUR', 1, 'EUR', 'EUR', 'Euro', 2);
MERGE INTO COMPANY_T (objectid, version, code, name, oiddefaultlanguage, oidcountry, jurisdiction) KEY (objectid) VALUES ('CO1', 1, '100', 'Dravodor BV', 'LDE', 'CNL', 0);
MERGE INTO SEQUENCENO_T (objectid, version, oidcompany, code, description, prefix, numberlength, startnumber, assignmenttimepoint, withoutinterrupt, ascendingdate) KEY (objectid)
  VALUES ('SQA', 1, 'CO1', 'AUSGL', 'Ausgleichsnummern', 'A', 5, 1, 0, 'F', 'F');
MERGE INTO FINANCESETUP_T (objectid, version, oidcompany, oidbasecurrency, oidseqnoalloc, returnpaymentwithopenitemhistory) KEY (objectid)
  VALUES ('FS1', 1, 'CO1', 'EUR', 'SQA', 'F');
MERGE INTO FINANCIALYEAR_T (objectid, version, code, oidcompany, validfrom, validuntil, closemark) KEY (objectid)
  VALUES ('FY26', 1, '2026', 'CO1', DATE '2026-01-01', DATE '2026-12-31', 'F');
MERGE INTO CUSTSUPADDRESS_T (objectid, version, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('AD1', 1, 'CO1', 'JANSEN', 'Jansen Handel BV', 'Kerkstraat 1', '1017', 'Amsterdam', 'CNL');
MERGE INTO PERSONALACCOUNT_T (objectid, version, code, shortaddress, oidcompany, iscustomer, oidaddress, oidcurrency, stop, oneoffaccount, anonymized) KEY (objectid)
  VALUES ('PA1', 1, '10001', 'JANSEN', 'CO1', TRUE, 'AD1', 'EUR', FALSE, FALSE, FALSE);
MERGE INTO BANKACCOUNT_T (objectid, version, oidcompany, code, oidcurrency, bankname, bankaccountnumber, bic) KEY (objectid)
  VALUES ('BA1', 1, 'CO1', 'ABN', 'EUR', 'ABN AMRO', 'NL91ABNA0417164300', 'ABNANL2A');
MERGE INTO BANKSTATSESSION_T (objectid, version, name, oidcompany, oidbankaccount, currentyear, bankstatementformat, transferformattype) KEY (objectid)
  VALUES ('BS1', 1, 'Auszug 42', 'CO1', 'BA1', '2026', 'Camt053Nl00102TransferImporterImpl', 4);
MERGE INTO BATCH_T (objectid, version, lastuserid, oidcompany, oiduser, isclosed, isjournalized, hasimportedfinalinvoices, processed) KEY (objectid)
  VALUES ('B1', 1, 'ADMIN', 'CO1', 'ADMIN', 'T', 'T', 'F', 'F');
-- an open invoice RE-0816 of 250.00 (for the matching of a receipt)
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished) KEY (objectid)
  VALUES ('OI7', 1, 'CO1', 'PA1', 'RE-0816', '7', 'A-7', DATE '2026-02-20', DATE '2026-03-20', 3, 'EUR', 1, 250, 250, 250, 250, 'F', 'F', 'F', 'F', 'FY26', 0, DATE '2026-02-20', 'T', 'T', 'F');
