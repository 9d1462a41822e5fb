-- nominal account 4970 (bank charges) of company CO1, for a statement line identified to a nominal account
MERGE INTO NOMINALLEDGER_T (objectid, version, code, description) KEY (objectid) VALUES ('NL1', 1, 'SKR', 'Kontenrahmen');
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, oidnominalledger, code, shortname, controlaccount) KEY (objectid)
  VALUES ('NA4970', 1, 'NL1', '4970', 'Nebenkosten des Geldverkehrs', 'F');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid)
  VALUES ('AC4970', 1, 'CO1', 'NA4970', '4970', 'Nebenkosten des Geldverkehrs');
