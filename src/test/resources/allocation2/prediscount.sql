-- On posting/company.sql and posting/purchaseinvoice.sql: fixed assets are booked net of the expected
-- supplier discount (pre-discount account 0490); machine account 0400 is a fixed asset account; term
-- of payment SK2: 2 % discount within 14 days, 30 days net.
INSERT INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount, accountcategory) VALUES
 ('NA0400', 1, 'ADMIN', 'NL1', '0400', 'Technische Anlagen', 'F', 1),
 ('NA0490', 1, 'ADMIN', 'NL1', '0490', 'Vorabskonto Anlagen', 'F', 0);
INSERT INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) VALUES
 ('AC0400', 1, 'ADMIN', 'C1', 'NA0400', '0400', 'Technische Anlagen'),
 ('AC0490', 1, 'ADMIN', 'C1', 'NA0490', '0490', 'Vorabskonto Anlagen');
UPDATE FINANCESETUP_T SET discountforassetaccounting = 'T', oidavdiscountaccount = 'NA0490' WHERE objectid = 'FS1';
INSERT INTO TERMOFPAYMENT_T (objectid, version, lastuserid, oidcompany, code, description, netdays, discountdays1, discountpercent1, stop, instalment, instalmentbyamount)
  VALUES ('TOPSK2', 1, 'ADMIN', 'C1', 'SK2', '14 Tage 2 %, 30 Tage netto', 30, 14, 2, 'F', 'F', 'F');
