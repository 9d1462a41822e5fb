-- supplier 70001 (PA2) with accounts 1600 payables, 3400 purchases, 1576 input tax, and a supplier invoice of 238.00 (200.00 + 38.00 input tax) entered but not posted
INSERT INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) VALUES
 ('NA1600', 1, 'ADMIN', 'NL1', '1600', 'Verbindlichkeiten', 'T'),
 ('NA3400', 1, 'ADMIN', 'NL1', '3400', 'Wareneingang 19 %', 'F'),
 ('NA1576', 1, 'ADMIN', 'NL1', '1576', 'Vorsteuer 19 %', 'F');
INSERT INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) VALUES
 ('AC1600', 1, 'ADMIN', 'C1', 'NA1600', '1600', 'Verbindlichkeiten'),
 ('AC3400', 1, 'ADMIN', 'C1', 'NA3400', '3400', 'Wareneingang 19 %'),
 ('AC1576', 1, 'ADMIN', 'C1', 'NA1576', '1576', 'Vorsteuer 19 %');
UPDATE TAXACCOUNTS_T SET oidinputtaxaccount = 'NA1576' WHERE objectid = 'TA19';
INSERT INTO CUSTSUPADDRESS_T (objectid, version, lastuserid, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) VALUES ('AD2', 1, 'ADMIN', 'C1', 'LIEFER', 'Liefer KG', 'Am Hafen 2', '20095', 'Hamburg', 'CTDE');
INSERT INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, oidaddress, oidnominalacc, oidcurrency) VALUES ('PA2', 1, 'ADMIN', '70001', 'LIEFER', 'C1', FALSE, 'AD2', 'AC1600', 'CUREUR');
INSERT INTO NLTRANSACTION_T (objectid, version, lastuserid, transactiontype, documentcategory, oidbatch, oidcompany, oidfinancialyear, oidpersonalacc, transactiondate, documentdate, taxdate, referencenumber, isunfinished, isjournalized, iscancellation, isinputtax, total, basetotal, taxtotal, basetaxtotal, oidenteredcurrency, conversionrate, discounttype)
 VALUES ('PT1', 1, 'ADMIN', 3, 2, 'B1', 'C1', 'FY26', 'PA2', '2026-03-05', '2026-03-04', '2026-03-04', 'ER-815', TRUE, FALSE, FALSE, TRUE, 238.00, 238.00, 38.00, 38.00, 'CUREUR', 1, 0);
INSERT INTO NLENTRY_T (objectid, version, lastuserid, oidcompany, oidtransaction, oidfinancialyear, entryno, entrytype, oidaccount, oidpersonalacc, debit, enteredamount, baseamount, description, referencenumber, documentdate, transactiondate, isunfinished, transactiontype, oidtaxrate, isinputtax) VALUES
 ('PE1', 1, 'ADMIN', 'C1', 'PT1', 'FY26', 1, 4, 'AC1600', 'PA2', FALSE, 238.00, 238.00, 'Rechnung ER-815', 'ER-815', '2026-03-04', '2026-03-05', TRUE, 3, NULL, TRUE),
 ('PE2', 1, 'ADMIN', 'C1', 'PT1', 'FY26', 2, 0, 'AC3400', NULL, TRUE, 200.00, 200.00, 'Wareneingang', 'ER-815', '2026-03-04', '2026-03-05', TRUE, 3, 'TR19', TRUE),
 ('PE3', 1, 'ADMIN', 'C1', 'PT1', 'FY26', 3, 1, 'AC1576', NULL, TRUE, 38.00, 38.00, 'VSt 19 %', 'ER-815', '2026-03-04', '2026-03-05', TRUE, 3, 'TR19', TRUE);
INSERT INTO OPENITEM_T (objectid, version, lastuserid, oidcompany, oidpersaccentry, oidpersonalacc, referencenumber, documentdate, openitemtype, oidenteredcurrency, conversionrate, conversionrateinv, originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, duedate, oidfinancialyear, transactiondate, isunfinished, isdownpayment)
 VALUES ('OI2', 1, 'ADMIN', 'C1', 'PE1', 'PA2', 'ER-815', '2026-03-04', 3, 'CUREUR', 1, 'F', 238.00, 238.00, 238.00, 238.00, 'F', 'F', 'F', '2026-04-03', 'FY26', '2026-03-05', 'T', 'F');
