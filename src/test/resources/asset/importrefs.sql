-- the supplier, cost centre, cost unit and quantity unit that the asset record of fixedassets.txt names (with base.sql)
INSERT INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer) VALUES ('PAS1', 1, 'ADMIN', '70001', 'LIEFERANT', 'AC1', FALSE);
INSERT INTO COSTCENTREBASE_T (objectid, version, lastuserid, oidcompany, code, validfrom, validuntil) VALUES ('CCB4100', 1, 'ADMIN', 'AC1', '4100', '2000-01-01', '2099-12-31');
INSERT INTO COSTUNITBASE_T (objectid, version, lastuserid, oidcompany, code, validfrom, validuntil) VALUES ('CUB1', 1, 'ADMIN', 'AC1', 'KT1', '2000-01-01', '2099-12-31');
INSERT INTO QUANTITYUNIT_T (objectid, version, lastuserid, code, decimalplaces) VALUES ('QU_ST', 1, 'ADMIN', 'ST', 0);
