-- the financial year 2027 of the Swiss company, an open batch and the nominal accounts of the bank account and the suppliers
MERGE INTO FINANCIALYEAR_T (objectid, version, lastuserid, code, oidcompany, validfrom, validuntil, closemark) KEY (objectid)
  VALUES ('FY2027', 1, 'ADMIN', '2027', 'COMPCH', DATE '2027-01-01', DATE '2027-12-31', 'F');
MERGE INTO BATCH_T (objectid, version, lastuserid, oidcompany, oiduser, isclosed, isjournalized, hasimportedfinalinvoices, processed) KEY (objectid)
  VALUES ('BATCH1', 1, 'ADMIN', 'COMPCH', 'ADMIN', 'F', 'F', 'F', 'F');
MERGE INTO NOMINALLEDGER_T (objectid, version, lastuserid, code, description) KEY (objectid) VALUES ('NLKMU', 1, 'ADMIN', 'KMU', 'Kontenrahmen KMU');
UPDATE FINANCESETUP_T SET oidnominalledger = 'NLKMU' WHERE objectid = 'FSCH';
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) KEY (objectid)
  VALUES ('NLBANK', 1, 'ADMIN', 'NLKMU', '1020', 'Bank UBS', 'F');
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) KEY (objectid)
  VALUES ('NLCRED', 1, 'ADMIN', 'NLKMU', '2000', 'Kreditoren', 'T');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid)
  VALUES ('NLSBANK', 1, 'ADMIN', 'COMPCH', 'NLBANK', '1020', 'Bank UBS');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid)
  VALUES ('NLSCRED', 1, 'ADMIN', 'COMPCH', 'NLCRED', '2000', 'Kreditoren');
UPDATE BANKACCOUNT_T SET oidnominalaccount = 'NLSBANK' WHERE objectid = 'BAISO';
UPDATE PERSONALACCOUNT_T SET oidnominalacc = 'NLSCRED' WHERE objectid IN ('PASUP1', 'PASUP2');
MERGE INTO SEQUENCENO_T (objectid, version, lastuserid, oidcompany, code, description, prefix, numberlength, startnumber, assignmenttimepoint, withoutinterrupt, ascendingdate) KEY (objectid)
  VALUES ('SEQALLOC', 1, 'ADMIN', 'COMPCH', 'AUSGL', 'Ausgleichsnummern', 'A', 6, 1, 0, 'F', 'F');
UPDATE FINANCESETUP_T SET oidseqnoalloc = 'SEQALLOC' WHERE objectid = 'FSCH';
