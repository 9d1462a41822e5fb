-- Client-model mappers (ACC13): nominal accounts, a transaction preset, a language, references of the customer of base.sql.
MERGE INTO NOMINALLEDGER_T (objectid, version, code, description) KEY (objectid) VALUES ('NL1', 1, 'SKR', 'Kontenrahmen');
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, oidnominalledger, code, shortname, controlaccount) KEY (objectid) VALUES ('NLA1400', 1, 'NL1', '1400', 'Forderungen', 'T');
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, oidnominalledger, code, shortname, controlaccount) KEY (objectid) VALUES ('NLA8400', 1, 'NL1', '8400', 'Erloese', 'F');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid) VALUES ('NS1400', 1, 'CO1', 'NLA1400', '1400', 'Forderungen');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid) VALUES ('NS8400', 1, 'CO1', 'NLA8400', '8400', 'Erloese');
MERGE INTO TRANSACTIONPRESET_T (objectid, version, oidcompany, code, description, presettype, typeofsplit, changeable, taxtype) KEY (objectid)
  VALUES ('TP1', 1, 'CO1', 'MIETE', 'Mieteinnahmen', 1, 0, 'T', 0);
MERGE INTO NOMINALENTRYPRESET_T (objectid, version, oidtransactionpreset, sequenceno, oidaccount, isdebit, share, text) KEY (objectid)
  VALUES ('EP2', 1, 'TP1', 2, 'NS8400', 'F', 100, 'Erloes');
MERGE INTO NOMINALENTRYPRESET_T (objectid, version, oidtransactionpreset, sequenceno, oidaccount, isdebit, share, text) KEY (objectid)
  VALUES ('EP1', 1, 'TP1', 1, 'NS1400', 'T', 100, 'Forderung');
UPDATE FINANCESETUP_T SET oidnominalledger = 'NL1', oidretainedearningsaccount = 'NLA8400' WHERE objectid = 'FS1';
UPDATE PERSONALACCOUNT_T SET oidnominalacc = 'NS1400' WHERE objectid = 'PA1';
MERGE INTO PERSACCREFERENCE_T (objectid, version, oidcustomer, date, informant, shortaddress, phone, details, referencetype, creator) KEY (objectid)
  VALUES ('RF1', 1, 'PA1', DATE '2024-03-01', 'Hausbank', 'BANK1', '089 1234', 'zahlt puenktlich', '0', 'ADMIN');
