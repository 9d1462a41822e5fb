-- On openitem/base.sql: invoice RE-1001 (OI1) of customer 10001 in USD (1190.00 at 0.90 = EUR 1071.00), control account 1400, open period 2024.
MERGE INTO CURRENCY_T (objectid, version, code, swift, description, decimalplaces) KEY (objectid) VALUES ('USD', 1, 'USD', 'USD', 'US-Dollar', 2);
MERGE INTO NOMINALLEDGER_T (objectid, version, code, description) KEY (objectid) VALUES ('NL1', 1, 'SKR', 'Kontenrahmen');
UPDATE FINANCESETUP_T SET oidnominalledger = 'NL1' WHERE objectid = 'FS1';
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, oidnominalledger, code, shortname, controlaccount) KEY (objectid) VALUES ('NA1400', 1, 'NL1', '1400', 'Forderungen', 'T');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid) VALUES ('AC1400', 1, 'CO1', 'NA1400', '1400', 'Forderungen');
UPDATE PERSONALACCOUNT_T SET oidnominalacc = 'AC1400' WHERE objectid = 'PA1';
UPDATE OPENITEM_T SET oidenteredcurrency = 'USD', conversionrate = 0.9, originalbaseamount = 1071, openbaseamount = 1071 WHERE objectid = 'OI1';
MERGE INTO FINANCIALPERIOD_T (objectid, version, oidfinancialyear, code, validfrom, validuntil, iscustomersclosed, issuppliersclosed, isnominalledgerclosed, isendperiod) KEY (objectid) VALUES ('P2401', 1, 'FY24', '01', DATE '2024-01-01', DATE '2024-12-31', 'F', 'F', 'F', 'F');
