-- an IT company (C2, FY27 = 2026) with an EU acquisition tax code (22 %, transitory purchase account 2990), supplier 70002 (DE),
-- transitory customer 19999, and an EU purchase invoice ER-IT1 (100.00 goods, 22.00 input tax against the transitory purchase account), entered not posted
INSERT INTO COUNTRY_T (objectid, version, lastuserid, code, isocode, description, eucodes) VALUES ('CTIT', 1, 'ADMIN', 'IT', 'IT', 'Italia', 'T');
INSERT INTO COMPANY_T (objectid, version, lastuserid, code, name, oidcountry, ectaxnumber, jurisdiction, note) VALUES ('C2', 1, 'ADMIN', '200', 'Rossi S.r.l.', 'CTIT', '01234567890', 8, '');
INSERT INTO COMPANYADDRESS_T (objectid, version, lastuserid, oidcompany, validfrom, shortname, name, street, postalcode, town, oidcountry) VALUES ('CA2', 1, 'ADMIN', 'C2', '2000-01-01', 'ROSSI', 'Rossi S.r.l.', 'Via Roma 1', '20121', 'Milano', 'CTIT');
INSERT INTO NOMINALLEDGER_T (objectid, version, lastuserid, code, description) VALUES ('NL2', 1, 'ADMIN', 'PDC', 'Piano dei conti');
INSERT INTO FINANCESETUP_T (objectid, version, lastuserid, oidcompany, oidbasecurrency, oidnominalledger, reversechargemethod) VALUES ('FS2', 1, 'ADMIN', 'C2', 'CUREUR', 'NL2', 'F');
INSERT INTO FINANCIALYEAR_T (objectid, version, lastuserid, code, oidcompany, validfrom, validuntil, closemark) VALUES ('FY27', 1, 'ADMIN', '2026', 'C2', '2026-01-01', '2026-12-31', 'F');
INSERT INTO FINANCIALPERIOD_T (objectid, version, lastuserid, oidfinancialyear, code, validfrom, validuntil, iscustomersclosed, issuppliersclosed, isnominalledgerclosed, isendperiod) VALUES
 ('P21', 1, 'ADMIN', 'FY27', '01', '2026-01-01', '2026-12-31', 'F', 'F', 'F', 'F');
INSERT INTO BATCH_T (objectid, version, lastuserid, oidcompany, oiduser, isclosed, isjournalized, hasimportedfinalinvoices, processed) VALUES ('B2', 1, 'ADMIN', 'C2', 'ADMIN', 'F', 'F', 'F', 'F');
INSERT INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) VALUES
 ('NI4000', 1, 'ADMIN', 'NL2', '4000', 'Fornitori', 'T'),
 ('NI1400', 1, 'ADMIN', 'NL2', '1400', 'Clienti', 'T'),
 ('NI6000', 1, 'ADMIN', 'NL2', '6000', 'Acquisti merci', 'F'),
 ('NI2500', 1, 'ADMIN', 'NL2', '2500', 'IVA a credito', 'F'),
 ('NI2600', 1, 'ADMIN', 'NL2', '2600', 'IVA a debito', 'F'),
 ('NI2990', 1, 'ADMIN', 'NL2', '2990', 'Transitorio acquisti UE', 'F');
INSERT INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) VALUES
 ('AI4000', 1, 'ADMIN', 'C2', 'NI4000', '4000', 'Fornitori'),
 ('AI1400', 1, 'ADMIN', 'C2', 'NI1400', '1400', 'Clienti'),
 ('AI6000', 1, 'ADMIN', 'C2', 'NI6000', '6000', 'Acquisti merci'),
 ('AI2500', 1, 'ADMIN', 'C2', 'NI2500', '2500', 'IVA a credito'),
 ('AI2600', 1, 'ADMIN', 'C2', 'NI2600', '2600', 'IVA a debito'),
 ('AI2990', 1, 'ADMIN', 'C2', 'NI2990', '2990', 'Transitorio acquisti UE');
INSERT INTO TAXCODE_T (objectid, version, lastuserid, code, description, jurisdiction, taxcodetype, taxhandlingtype, euerwerb, stop) VALUES ('TCEU', 1, 'ADMIN', 'UE22', 'Acquisti intracomunitari 22 %', 8, 0, 0, 'T', 'F');
INSERT INTO TAXRATE_T (objectid, version, lastuserid, oidtaxcode, validfrom, rate, description) VALUES ('TREU', 1, 'ADMIN', 'TCEU', '2000-01-01', 22, 'IVA UE 22 %');
INSERT INTO TAXACCOUNTS_T (objectid, version, lastuserid, oidnominalledger, oidtaxrate, oidoutputtaxaccount, oidinputtaxaccount, oidtransitorypurchaseaccount) VALUES ('TAEU', 1, 'ADMIN', 'NL2', 'TREU', 'NI2600', 'NI2500', 'NI2990');
INSERT INTO CUSTSUPADDRESS_T (objectid, version, lastuserid, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) VALUES
 ('AD20', 1, 'ADMIN', 'C2', 'MUELLER', 'Müller GmbH', 'Ring 5', '50667', 'Köln', 'CTDE'),
 ('AD21', 1, 'ADMIN', 'C2', 'TRANSIT', 'Rossi S.r.l. (transitorio)', 'Via Roma 1', '20121', 'Milano', 'CTIT');
INSERT INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, oidaddress, oidnominalacc, oidcurrency, transitorycustomer) VALUES
 ('PA20', 1, 'ADMIN', '70002', 'MUELLER', 'C2', FALSE, 'AD20', 'AI4000', 'CUREUR', FALSE),
 ('PA21', 1, 'ADMIN', '19999', 'TRANSIT', 'C2', TRUE, 'AD21', 'AI1400', 'CUREUR', TRUE);
INSERT INTO NLTRANSACTION_T (objectid, version, lastuserid, transactiontype, documentcategory, oidbatch, oidcompany, oidfinancialyear, oidpersonalacc, transactiondate, documentdate, taxdate, referencenumber, isunfinished, isjournalized, iscancellation, isinputtax, total, basetotal, taxtotal, basetaxtotal, oidenteredcurrency, conversionrate, discounttype)
 VALUES ('PT2', 1, 'ADMIN', 3, 2, 'B2', 'C2', 'FY27', 'PA20', '2026-04-10', '2026-04-08', '2026-04-08', 'ER-IT1', TRUE, FALSE, FALSE, TRUE, 100.00, 100.00, 22.00, 22.00, 'CUREUR', 1, 0);
INSERT INTO NLENTRY_T (objectid, version, lastuserid, oidcompany, oidtransaction, oidfinancialyear, entryno, entrytype, oidaccount, oidpersonalacc, debit, enteredamount, baseamount, description, referencenumber, documentdate, transactiondate, isunfinished, transactiontype, oidtaxrate, isinputtax) VALUES
 ('QE1', 1, 'ADMIN', 'C2', 'PT2', 'FY27', 1, 4, 'AI4000', 'PA20', FALSE, 100.00, 100.00, 'Fattura ER-IT1', 'ER-IT1', '2026-04-08', '2026-04-10', TRUE, 3, NULL, TRUE),
 ('QE2', 1, 'ADMIN', 'C2', 'PT2', 'FY27', 2, 0, 'AI6000', NULL, TRUE, 100.00, 100.00, 'Merci UE', 'ER-IT1', '2026-04-08', '2026-04-10', TRUE, 3, 'TREU', TRUE),
 ('QE3', 1, 'ADMIN', 'C2', 'PT2', 'FY27', 3, 1, 'AI2500', NULL, TRUE, 22.00, 22.00, 'IVA UE 22 %', 'ER-IT1', '2026-04-08', '2026-04-10', TRUE, 3, 'TREU', TRUE),
 ('QE4', 1, 'ADMIN', 'C2', 'PT2', 'FY27', 4, 0, 'AI2990', NULL, FALSE, 22.00, 22.00, 'Transitorio', 'ER-IT1', '2026-04-08', '2026-04-10', TRUE, 3, NULL, TRUE);
INSERT INTO OPENITEM_T (objectid, version, lastuserid, oidcompany, oidpersaccentry, oidpersonalacc, referencenumber, documentdate, openitemtype, oidenteredcurrency, conversionrate, conversionrateinv, originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, duedate, oidfinancialyear, transactiondate, isunfinished, isdownpayment)
 VALUES ('OI20', 1, 'ADMIN', 'C2', 'QE1', 'PA20', 'ER-IT1', '2026-04-08', 3, 'CUREUR', 1, 'F', 100.00, 100.00, 100.00, 100.00, 'F', 'F', 'F', '2026-05-08', 'FY27', '2026-04-10', 'T', 'F');
