-- member numbers of customer 10001 (12, 34) and supplier 70001 (99) (posting/company.sql)
INSERT INTO MEMBERNUMBER_T (objectid, version, lastuserid, oidpersonalacc, memberno) VALUES ('MN2', 1, 'ADMIN', 'PA1', '34'), ('MN1', 1, 'ADMIN', 'PA1', '12'), ('MN3', 1, 'ADMIN', 'PA2', '99');
