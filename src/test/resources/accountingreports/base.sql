-- Accounting reports: one company with a financial year, a customer and a supplier account and their open items.
MERGE INTO USER_T (objectid, code, name, email) KEY (objectid) VALUES ('UADMIN', 'ADMIN', 'Administrator', NULL);
MERGE INTO LANGUAGE_T (objectid, code, name, isusedforlocalizedstring, isdefault) KEY (objectid) VALUES ('LDE', 'de', 'Deutsch', 'T', 'T');
MERGE INTO COUNTRY_T (objectid, version, code, isocode, description) KEY (objectid) VALUES ('CDE', 1, 'D', 'DE', 'Deutschland');
MERGE INTO CURRENCY_T (objectid, version, code, swift, description, decimalplaces) KEY (objectid) VALUES ('EUR', 1, 'EUR', 'EUR', 'Euro', 2);
MERGE INTO COMPANY_T (objectid, version, code, name, oiddefaultlanguage, oidcountry, jurisdiction) KEY (objectid) VALUES ('CO1', 1, '100', 'Muster GmbH', 'LDE', 'CDE', 0);
MERGE INTO COMPANYADDRESS_T (objectid, version, oidcompany, validfrom, shortname, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('CA1', 1, 'CO1', DATE '2000-01-01', 'MUSTER', 'Muster GmbH', 'Hauptstr. 1', '10115', 'Berlin', 'CDE');
MERGE INTO FINANCESETUP_T (objectid, version, oidcompany, oidbasecurrency) KEY (objectid) VALUES ('FS1', 1, 'CO1', 'EUR');
MERGE INTO FINANCIALYEAR_T (objectid, version, code, oidcompany, validfrom, validuntil, closemark) KEY (objectid) VALUES ('FY24', 1, '2024', 'CO1', DATE '2024-01-01', DATE '2024-12-31', 'F');
MERGE INTO CUSTSUPADDRESS_T (objectid, version, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('AD1', 1, 'CO1', 'KUNDE1', 'Kunde Eins AG', 'Ringstr. 5', '80331', 'München', 'CDE');
MERGE INTO CUSTSUPADDRESS_T (objectid, version, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('AD2', 1, 'CO1', 'LIEF1', 'Lieferant Eins KG', 'Weg 2', '50667', 'Köln', 'CDE');
MERGE INTO PERSONALACCOUNT_T (objectid, version, code, shortaddress, oidcompany, iscustomer, oidaddress, oidcurrency, stop, oneoffaccount, anonymized) KEY (objectid)
  VALUES ('PA1', 1, '10001', 'KUNDE1', 'CO1', TRUE, 'AD1', 'EUR', FALSE, FALSE, FALSE);
MERGE INTO PERSONALACCOUNT_T (objectid, version, code, shortaddress, oidcompany, iscustomer, oidaddress, oidcurrency, stop, oneoffaccount, anonymized) KEY (objectid)
  VALUES ('PA2', 1, '70001', 'LIEF1', 'CO1', FALSE, 'AD2', 'EUR', FALSE, FALSE, FALSE);
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, referencenumber, sequencenumber, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit) KEY (objectid)
  VALUES ('OI1', 1, 'CO1', 'PA1', 'RE-1001', '1', DATE '2024-02-10', DATE '2024-03-10', 3, 'EUR', 1, 1190, 1190, 1190, 1190, 'F', 'F', 'F', 'F', 'FY24', 0, DATE '2024-02-10', 'T');
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, referencenumber, sequencenumber, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit) KEY (objectid)
  VALUES ('OI2', 1, 'CO1', 'PA1', 'RE-1002', '2', DATE '2024-04-05', DATE '2024-05-05', 3, 'EUR', 1, 595, 595, 300, 300, 'F', 'F', 'F', 'F', 'FY24', 0, DATE '2024-04-05', 'T');
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, referencenumber, sequencenumber, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, completedallocdate) KEY (objectid)
  VALUES ('OI3', 1, 'CO1', 'PA1', 'RE-1003', '3', DATE '2024-01-15', DATE '2024-02-15', 3, 'EUR', 1, 238, 238, 0, 0, 'T', 'F', 'F', 'F', 'FY24', 0, DATE '2024-01-15', 'T', DATE '2024-02-01');
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, referencenumber, sequencenumber, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit) KEY (objectid)
  VALUES ('OI4', 1, 'CO1', 'PA2', 'ER-77', '4', DATE '2024-03-01', DATE '2024-03-31', 3, 'EUR', 1, -500, -500, -500, -500, 'F', 'F', 'F', 'F', 'FY24', 0, DATE '2024-03-01', 'F');
MERGE INTO ANALYSISCODECATEGORY_T (objectid, version, oidcompany, categorytype) KEY (objectid) VALUES ('ACC1', 1, 'CO1', 0);
MERGE INTO ANALYSISCODECATEGORY_T (objectid, version, oidcompany, categorytype) KEY (objectid) VALUES ('ACC3', 1, 'CO1', 3);
MERGE INTO NOMINALLEDGER_T (objectid, version, code, description) KEY (objectid) VALUES ('NL1', 1, 'SKR', 'Kontenrahmen');
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, oidnominalledger, code, shortname, controlaccount) KEY (objectid) VALUES ('NLA1400', 1, 'NL1', '1400', 'Forderungen', 'T');
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, oidnominalledger, code, shortname, controlaccount) KEY (objectid) VALUES ('NLA1600', 1, 'NL1', '1600', 'Verbindlichkeiten', 'T');
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, oidnominalledger, code, shortname, controlaccount) KEY (objectid) VALUES ('NLA8400', 1, 'NL1', '8400', 'Erloese', 'F');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid) VALUES ('NS1400', 1, 'CO1', 'NLA1400', '1400', 'Forderungen');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid) VALUES ('NS1600', 1, 'CO1', 'NLA1600', '1600', 'Verbindlichkeiten');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid) VALUES ('NS8400', 1, 'CO1', 'NLA8400', '8400', 'Erloese');
UPDATE PERSONALACCOUNT_T SET oidnominalacc = 'NS1400' WHERE objectid = 'PA1';
UPDATE PERSONALACCOUNT_T SET oidnominalacc = 'NS1600' WHERE objectid = 'PA2';
UPDATE FINANCESETUP_T SET oidnominalledger = 'NL1' WHERE objectid = 'FS1';
MERGE INTO SORT_T (objectid) KEY (objectid) VALUES ('SORTCODE');
MERGE INTO SORTELEMENT_T (oidsort, position, attribute) KEY (oidsort, position) VALUES ('SORTCODE', 0, 'CODE');
MERGE INTO SORT_T (objectid) KEY (objectid) VALUES ('SORTNONE');
MERGE INTO FINANCIALPERIOD_T (objectid, version, oidfinancialyear, code, description, validfrom, validuntil, iscustomersclosed, issuppliersclosed, isnominalledgerclosed, isendperiod) KEY (objectid)
  VALUES ('FP2406', 1, 'FY24', '06', 'Juni 2024', DATE '2024-06-01', DATE '2024-06-30', 'F', 'F', 'F', 'F');
-- the personal account entries behind the open items (control accounts 1400 / 1600)
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, basetaxtotal, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description) KEY (objectid)
  VALUES ('NE1', 1, 'CO1', 'FY24', 'PA1', 'NS1400', 'EUR', TRUE, 238, 238, 38, FALSE, FALSE, TIMESTAMP '2024-01-15 00:00:00', TIMESTAMP '2024-01-15 00:00:00', 'RE-1003', 'Rechnung 1003');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, basetaxtotal, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description) KEY (objectid)
  VALUES ('NE2', 1, 'CO1', 'FY24', 'PA1', 'NS1400', 'EUR', FALSE, 238, 238, 0, FALSE, FALSE, TIMESTAMP '2024-02-01 00:00:00', TIMESTAMP '2024-02-01 00:00:00', 'RE-1003', 'Zahlung 1003');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, basetaxtotal, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description) KEY (objectid)
  VALUES ('NE3', 1, 'CO1', 'FY24', 'PA1', 'NS1400', 'EUR', TRUE, 1190, 1190, 190, FALSE, FALSE, TIMESTAMP '2024-02-10 00:00:00', TIMESTAMP '2024-02-10 00:00:00', 'RE-1001', 'Rechnung 1001');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, basetaxtotal, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description) KEY (objectid)
  VALUES ('NE4', 1, 'CO1', 'FY24', 'PA1', 'NS1400', 'EUR', TRUE, 595, 595, 95, FALSE, FALSE, TIMESTAMP '2024-04-05 00:00:00', TIMESTAMP '2024-04-05 00:00:00', 'RE-1002', 'Rechnung 1002');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, basetaxtotal, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description) KEY (objectid)
  VALUES ('NE5', 1, 'CO1', 'FY24', 'PA1', 'NS1400', 'EUR', FALSE, 295, 295, 0, FALSE, FALSE, TIMESTAMP '2024-05-01 00:00:00', TIMESTAMP '2024-05-01 00:00:00', 'RE-1002', 'Teilzahlung 1002');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, basetaxtotal, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description) KEY (objectid)
  VALUES ('NE6', 1, 'CO1', 'FY24', 'PA2', 'NS1600', 'EUR', FALSE, 500, 500, 80, FALSE, FALSE, TIMESTAMP '2024-03-01 00:00:00', TIMESTAMP '2024-03-01 00:00:00', 'ER-77', 'Eingangsrechnung 77');
UPDATE NLENTRY_T SET usetype = '0' WHERE usetype IS NULL;
-- a posted invoice (batch B1): the transaction head and its rows as the posting journal reads them
MERGE INTO NLTRANSACTION_T (objectid, version, oidcompany, oidbatch, oidfinancialyear, oidpersonalacc, oidenteredcurrency, referencenumber, sequencenumber, documentdate, transactiondate, taxdate, transactiontype, total, basetotal, payment, isunfinished) KEY (objectid)
  VALUES ('T1', 1, 'CO1', 'B1', 'FY24', 'PA1', 'EUR', 'RE-1001', '1', '2024-02-10', '2024-02-10', '2024-02-10', '4', 1190, 1190, 'F', FALSE);
MERGE INTO NLACCTRANSACT_T (objectid, version, t_objectid, e_objectid, oidbatch, referencenumber, oidfinancialyear, oidpersonalacc, code, shortname, controlaccount, debit, baseamount, enteredamount, entryno, creationdate, transactiondate, transactiontype, iscustomer) KEY (objectid)
  VALUES ('T1E1', 1, 'T1', 'NE3', 'B1', 'RE-1001', 'FY24', 'PA1', '10001', 'KUNDE1', FALSE, TRUE, 1190, 1190, 1, TIMESTAMP '2024-02-10 10:00:00', TIMESTAMP '2024-02-10 00:00:00', 4, 'T');
MERGE INTO NLACCTRANSACT_T (objectid, version, t_objectid, e_objectid, oidbatch, referencenumber, oidfinancialyear, oidnomledgeritem, code, shortname, controlaccount, debit, baseamount, enteredamount, netamount, entryno, creationdate, transactiondate, transactiontype) KEY (objectid)
  VALUES ('T1E2', 1, 'T1', 'NE3B', 'B1', 'RE-1001', 'FY24', 'NS8400', '8400', 'Erloese', FALSE, FALSE, 1000, 1000, 1000, 2, TIMESTAMP '2024-02-10 10:00:00', TIMESTAMP '2024-02-10 00:00:00', 4);
MERGE INTO NLACCTRANSACT_T (objectid, version, t_objectid, e_objectid, oidbatch, referencenumber, oidfinancialyear, oidnomledgeritem, code, shortname, controlaccount, debit, baseamount, enteredamount, entryno, creationdate, transactiondate, transactiontype) KEY (objectid)
  VALUES ('T1E3', 1, 'T1', 'NE3C', 'B1', 'RE-1001', 'FY24', 'NS1776', '1776', 'Umsatzsteuer', FALSE, FALSE, 190, 190, 3, TIMESTAMP '2024-02-10 10:00:00', TIMESTAMP '2024-02-10 00:00:00', 4);
UPDATE NLENTRY_T SET oidtransaction = 'T1' WHERE objectid = 'NE3';
UPDATE OPENITEM_T SET oidpersaccentry = 'NE3' WHERE objectid = 'OI1';
-- a dunning run (session D1) with one letter of grade 1 to the customer, for its overdue invoice RE-1001
MERGE INTO DUNNINGGROUP_T (objectid, version, oidcompany, code, description) KEY (objectid) VALUES ('DG1', 1, 'CO1', 'STD', 'Standard');
MERGE INTO DUNNINGGRADE_T (objectid, version, oiddunninggroup, processnumber, description) KEY (objectid) VALUES ('DGR1', 1, 'DG1', 1, 'Erste Mahnung');
MERGE INTO DUNNINGSESSION_T (objectid, version, oidcompany, code, oiddunninggroup, withitemsduenextforreport, withallopenitemforreport, customerselection, baseduedate) KEY (objectid)
  VALUES ('D1', 1, 'CO1', 'M-2024-06', 'DG1', 'F', 'F', 'T', TIMESTAMP '2024-06-30 00:00:00');
MERGE INTO DUNNINGLETTER_T (objectid, version, oidsession, oidpersonalacc, oiddunninggrade, letterdate, baseunpaidamount) KEY (objectid)
  VALUES ('DL1', 1, 'D1', 'PA1', 'DGR1', TIMESTAMP '2024-06-30 00:00:00', 1190);
MERGE INTO DUNNINGOICOPY_T (objectid, version, oidsession, oidletter, oidopenitem, oidpersonalacc, oiddunninggrade, referencenumber, documentdate, duedate, originalamount, openamount, baseopenamount, oidcurrency, reminderbyletter, reminderbyemail, reminderbyfax, reminderbysales, reminderbycollect) KEY (objectid)
  VALUES ('DC1', 1, 'D1', 'DL1', 'OI1', 'PA1', 'DGR1', 'RE-1001', TIMESTAMP '2024-02-10 00:00:00', TIMESTAMP '2024-03-10 00:00:00', 1190, 1190, 1190, 'EUR', 'T', 'F', 'F', 'F', 'F');
-- the part payment of 295.00 (receipt OI5, allocation number Z-1) allocated to invoice RE-1002 (allocation A1)
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, referencenumber, sequencenumber, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, completedallocdate, allocationnumber) KEY (objectid)
  VALUES ('OI5', 1, 'CO1', 'PA1', 'RE-1002', '5', DATE '2024-05-01', DATE '2024-05-01', 5, 'EUR', 1, -295, -295, 0, 0, 'T', 'F', 'F', 'F', 'FY24', 0, DATE '2024-05-01', 'F', DATE '2024-05-01', 'Z-1');
UPDATE OPENITEM_T SET allocationnumber = 'Z-1' WHERE objectid = 'OI2';
MERGE INTO OPENITEMALLOC_T (objectid, version, oidpayreceipt, allocationdate, oidcompany, oidfinancialyear, oidpersonalacc, withsubaccounts, iscancellation, allocationtype, claimfollowupaction, status, retpaymstatus) KEY (objectid)
  VALUES ('A1', 1, 'AA0', TIMESTAMP '2024-05-01 00:00:00', 'CO1', 'FY24', 'PA1', 'F', 'F', 0, 0, 0, 0);
MERGE INTO ALLOCATIONAMOUNT_T (objectid, version, oidopenitemalloc, oidopenitem, allocationamountnumber, retpaymstatus, isdebit, basetotalamount, foreigntotalamount, basesettlement, foreignsettlement, basediscount, foreigndiscount, baseresidue, foreignresidue, conversionrate, inverserate) KEY (objectid)
  VALUES ('AA0', 1, 'A1', 'OI5', 0, 0, 'F', 295, 295, 295, 295, 0, 0, 0, 0, 1, 'F');
MERGE INTO ALLOCATIONAMOUNT_T (objectid, version, oidopenitemalloc, oidopenitem, allocationamountnumber, retpaymstatus, isdebit, basetotalamount, foreigntotalamount, basesettlement, foreignsettlement, basediscount, foreigndiscount, baseresidue, foreignresidue, conversionrate, inverserate) KEY (objectid)
  VALUES ('AA1', 1, 'A1', 'OI2', 1, 0, 'T', 295, 295, 295, 295, 0, 0, 0, 0, 1, 'F');
-- costing on the revenue account 8400: cost types 100 (Produkte) and 200 (Service) of the account; the revenue entries
-- of invoices RE-1001 (1000.00, split 600/400) and RE-1002 (500.00, 400 to Produkte, 100 without cost type)
UPDATE NLITEMCOMPANYSET_T SET hascosting = 'T' WHERE objectid = 'NS8400';
MERGE INTO COSTTYPEBASE_T (objectid, version, oidcompany, oidcostaccount, code, subcode, description) KEY (objectid) VALUES ('KOA100', 1, 'CO1', 'NS8400', '100', '', 'Produkte');
MERGE INTO COSTTYPEBASE_T (objectid, version, oidcompany, oidcostaccount, code, subcode, description) KEY (objectid) VALUES ('KOA200', 1, 'CO1', 'NS8400', '200', '', 'Service');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidaccount, oidtransaction, oidenteredcurrency, debit, baseamount, enteredamount, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description, usetype) KEY (objectid)
  VALUES ('NE3B', 1, 'CO1', 'FY24', 'NS8400', 'T1', 'EUR', FALSE, 1000, 1000, FALSE, FALSE, TIMESTAMP '2024-02-10 00:00:00', TIMESTAMP '2024-02-10 00:00:00', 'RE-1001', 'Erloese 1001', '0');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description, usetype) KEY (objectid)
  VALUES ('NE4B', 1, 'CO1', 'FY24', 'NS8400', 'EUR', FALSE, 500, 500, FALSE, FALSE, TIMESTAMP '2024-04-05 00:00:00', TIMESTAMP '2024-04-05 00:00:00', 'RE-1002', 'Erloese 1002', '0');
MERGE INTO COSTINGSPLIT_T (objectid, version, oidactcosting, splitno, oidcosttype, enteredamount, baseamount) KEY (objectid) VALUES ('CS1', 1, 'NE3B', 0, 'KOA100', 600, 600);
MERGE INTO COSTINGSPLIT_T (objectid, version, oidactcosting, splitno, oidcosttype, enteredamount, baseamount) KEY (objectid) VALUES ('CS2', 1, 'NE3B', 1, 'KOA200', 400, 400);
MERGE INTO COSTINGSPLIT_T (objectid, version, oidactcosting, splitno, oidcosttype, enteredamount, baseamount) KEY (objectid) VALUES ('CS3', 1, 'NE4B', 0, 'KOA100', 400, 400);
-- the payment of RE-1003 on 2024-02-01 (receipt OI6, allocation A0)
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, referencenumber, sequencenumber, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, completedallocdate, allocationnumber) KEY (objectid)
  VALUES ('OI6', 1, 'CO1', 'PA1', 'RE-1003', '6', DATE '2024-02-01', DATE '2024-02-01', 5, 'EUR', 1, -238, -238, 0, 0, 'T', 'F', 'F', 'F', 'FY24', 0, DATE '2024-02-01', 'F', DATE '2024-02-01', 'Z-0');
MERGE INTO OPENITEMALLOC_T (objectid, version, oidpayreceipt, allocationdate, oidcompany, oidfinancialyear, oidpersonalacc, withsubaccounts, iscancellation, allocationtype, claimfollowupaction, status, retpaymstatus) KEY (objectid)
  VALUES ('A0', 1, 'AB0', TIMESTAMP '2024-02-01 00:00:00', 'CO1', 'FY24', 'PA1', 'F', 'F', 0, 0, 0, 0);
MERGE INTO ALLOCATIONAMOUNT_T (objectid, version, oidopenitemalloc, oidopenitem, allocationamountnumber, retpaymstatus, isdebit, basetotalamount, foreigntotalamount, basesettlement, foreignsettlement, basediscount, foreigndiscount, baseresidue, foreignresidue, conversionrate, inverserate) KEY (objectid)
  VALUES ('AB0', 1, 'A0', 'OI6', 0, 0, 'F', 238, 238, 238, 238, 0, 0, 0, 0, 1, 'F');
MERGE INTO ALLOCATIONAMOUNT_T (objectid, version, oidopenitemalloc, oidopenitem, allocationamountnumber, retpaymstatus, isdebit, basetotalamount, foreigntotalamount, basesettlement, foreignsettlement, basediscount, foreigndiscount, baseresidue, foreignresidue, conversionrate, inverserate) KEY (objectid)
  VALUES ('AB1', 1, 'A0', 'OI3', 1, 0, 'T', 238, 238, 238, 238, 0, 0, 0, 0, 1, 'F');
UPDATE NLACCTRANSACT_T SET oidactcosting = 'NE3B' WHERE objectid = 'T1E2';
