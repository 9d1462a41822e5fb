-- bank details of EE1 with one period from 2022 on, recorded in 2020
INSERT INTO EEBANKDETAILS_T (objectid, version, lastuserid, oidemployee) VALUES ('EBD1', 1, 'ADMIN', 'EE1');
INSERT INTO EEBANKDETAILSTP_T (objectid, version, lastuserid, rankingnumber, oidemployee, oideebankdetails, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('EBDTP1', 1, 'ADMIN', 1, 'EE1', 'EBD1', '2020-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
