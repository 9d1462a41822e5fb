-- from 2024-06-01 SIEE1 is insured with HF2 (BARMER, an Ersatzkasse like HF1: the same data receiving office)
INSERT INTO HEALTHFUND_T (objectid, version, lastuserid, healthfundkey) VALUES ('HF2', 1, 'ADMIN', 'BARMER');
INSERT INTO HEALTHFUNDTP_T (objectid, version, lastuserid, oidhealthfund, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, typeofhealthfund, stdcompanyno)
  VALUES ('HFTP2', 1, 'ADMIN', 'HF2', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'BARMER', 'BARMER', 3, '42938966');
UPDATE INSURANCE_T SET oidhealthfund = 'HF2' WHERE objectid = 'DCIN2';
