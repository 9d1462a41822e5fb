-- PC1 takes its cost centres and cost units from costing (costing program 1 = Dravodor WE); costing company CO1
UPDATE COMPANYFOUNDATIONS_T SET costingprogram = 1 WHERE objectid = 'CF1';
INSERT INTO COSTCENTREBASE_T (objectid, version, lastuserid, oidcompany, code, shortdescription, longdescription, validfrom, validuntil)
  VALUES ('CCB100', 1, 'ADMIN', 'CO1', 'K100', 'Verwaltung', 'Verwaltung Zentrale', '2020-01-01', NULL);
INSERT INTO COSTCENTREBASE_T (objectid, version, lastuserid, oidcompany, code, shortdescription, longdescription, validfrom, validuntil)
  VALUES ('CCB150', 1, 'ADMIN', 'CO1', 'K150', 'Vertrieb', 'Vertrieb Süd', '2022-03-01', '2099-12-31');
-- ended before the comparison date, and one of another company: neither is taken over
INSERT INTO COSTCENTREBASE_T (objectid, version, lastuserid, oidcompany, code, shortdescription, longdescription, validfrom, validuntil)
  VALUES ('CCB200', 1, 'ADMIN', 'CO1', 'K200', 'Alt', 'Alte Kostenstelle', '2020-01-01', '2021-12-31');
INSERT INTO COSTCENTREBASE_T (objectid, version, lastuserid, oidcompany, code, shortdescription, longdescription, validfrom, validuntil)
  VALUES ('CCB300', 1, 'ADMIN', 'CO9', 'K300', 'Fremd', 'Andere Firma', '2020-01-01', NULL);
INSERT INTO COSTUNITBASE_T (objectid, version, lastuserid, oidcompany, code, shortdescription, longdescription, validfrom, validuntil)
  VALUES ('CUB500', 1, 'ADMIN', 'CO1', 'T500', 'Projekt', 'Projekt Nord', '2020-01-01', NULL);
