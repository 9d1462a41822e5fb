-- for bank/base.sql and bank/allocation.sql: the chart of accounts of company CO1 (1400 receivables control account of customer 10001,
-- 4970 bank charges), a period for FY26 and the adjustment preset BANKCH posting bank charges on the credit side
INSERT INTO NOMINALLEDGER_T (objectid, version, lastuserid, code, description) VALUES ('NLB', 1, 'ADMIN', 'RGS', 'Rekeningschema');
UPDATE FINANCESETUP_T SET oidnominalledger = 'NLB' WHERE objectid = 'FS1';
INSERT INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) VALUES
 ('NB1400', 1, 'ADMIN', 'NLB', '1400', 'Debiteuren', 'T'),
 ('NB4970', 1, 'ADMIN', 'NLB', '4970', 'Bankkosten', 'F');
INSERT INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) VALUES
 ('AB1400', 1, 'ADMIN', 'CO1', 'NB1400', '1400', 'Debiteuren'),
 ('AB4970', 1, 'ADMIN', 'CO1', 'NB4970', '4970', 'Bankkosten');
UPDATE PERSONALACCOUNT_T SET oidnominalacc = 'AB1400' WHERE objectid = 'PA1';
INSERT INTO TRANSACTIONPRESET_T (objectid, version, lastuserid, oidcompany, code, description, presettype, typeofsplit, changeable, taxtype) VALUES ('TP1', 1, 'ADMIN', 'CO1', 'BANKCH', 'Bankkosten terugboeking', 0, 0, 'F', 0);
INSERT INTO NOMINALENTRYPRESET_T (objectid, version, lastuserid, oidtransactionpreset, sequenceno, oidaccount, isdebit, share, oidtaxcode, text) VALUES ('NP1', 1, 'ADMIN', 'TP1', 1, 'AB4970', 'F', 100, NULL, 'Bankkosten');
INSERT INTO FINANCIALPERIOD_T (objectid, version, lastuserid, oidfinancialyear, code, validfrom, validuntil, iscustomersclosed, issuppliersclosed, isnominalledgerclosed, isendperiod) VALUES
 ('PB1', 1, 'ADMIN', 'FY26', '01', '2026-01-01', '2026-12-31', 'F', 'F', 'F', 'F');
