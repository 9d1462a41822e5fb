-- PY11 health-fund master data: the BKK "BKK1" (type 2) with company number 12345678 and rates 14.6 / 14.0 from 2022
INSERT INTO HEALTHFUND_T (objectid, version, lastuserid, healthfundkey) VALUES ('HF9', 1, 'ADMIN', 'BKK1');
INSERT INTO HEALTHFUNDTP_T (objectid, version, lastuserid, oidhealthfund, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription,
  typeofhealthfund, answerback, stdcompanyno, percentagegeneral, percentagereduced)
  VALUES ('HFTP9', 1, 'ADMIN', 'HF9', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31', 'BKK1', 'Betriebskrankenkasse 1', 2, 0, '12345678', 14.6, 14.0);
-- its assessments: U1 (slot 1) 1.6 % with 80 % refund, U2 (slot 4) 0.5 % with 100 % refund
INSERT INTO ASSESSMENT_T (objectid, version, lastuserid, serialnumber, assessmentkey, submitpercentage, refundpcgenerale, oidhealthfundtp)
  VALUES ('AS91', 1, 'ADMIN', '1', 'U1', '1.6', '80', 'HFTP9'), ('AS94', 1, 'ADMIN', '4', 'U2', '0.5', '100', 'HFTP9');
