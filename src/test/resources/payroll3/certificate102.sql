-- Certificate 102: the DEUV absent time 1.1 (child sick, DEUV-relevant) and an absence of EE1 from 2022-03-14 to 2022-03-16
-- for the child Anna
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('ATKK', 1, 'ADMIN', 'KK', '1.1', 'T');
INSERT INTO ABSENTTIMETP_T (objectid, version, lastuserid, oidabsenttime, shortdescription, halfleavedayallowed, cutofsocialinsurancedays, cutoftaxacationdays,
  calculationofparttimework, numberofu, deliminationofmonth, typeofdelivery, cutbyparttimepayperiod, foraggregationonly, isholiday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('ATKKTP', 1, 'ADMIN', 'ATKK', 'Kind krank', 'F', 2, 1, 'F', 1, 'F', 0, 'F', 'F', 'F', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31');
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('EA2', 1, 'ADMIN', 'EE1', 'F', 'ATKK');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday, additionalinfo,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('EAT2', 1, 'ADMIN', 'EA2', 'EE1', 'F', 0, 0, 'F', 'Anna', '2022-01-01', '2099-12-31', '2022-03-14', '2022-03-16');
-- the health fund TK of EE1
INSERT INTO HEALTHFUND_T (objectid, version, lastuserid, healthfundkey) VALUES ('HF1', 1, 'ADMIN', 'TK');
INSERT INTO HEALTHFUNDTP_T (objectid, version, lastuserid, oidhealthfund, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, typeofhealthfund, stdcompanyno)
  VALUES ('HFTP1', 1, 'ADMIN', 'HF1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'TK', 'Techniker Krankenkasse', 3, '15451439');
UPDATE INSURANCE_T SET oidhealthfund = 'HF1' WHERE objectid = 'IN1';
-- the company's assignment of the health fund
INSERT INTO COMPHEALTHFUN_T (objectid, version, lastuserid, oidpcompany, oidplant, oidhealthfund) VALUES ('CHF1', 1, 'ADMIN', 'PC1', NULL, 'HF1');
INSERT INTO COMPHEALTHFUNTP_T (objectid, version, lastuserid, oidcomphealthfun, oidpcompany, oidplant, oidhealthfundroot, effectivefrom, effectiveuntil, validfrom, validuntil, assessment1, assessment2, assessment3)
  VALUES ('CHFTP1', 1, 'ADMIN', 'CHF1', 'PC1', NULL, 'HF1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 1, 2, 0);
-- the user of the session signs the certificate
MERGE INTO USER_T (objectid, code, name, phone, email) KEY (objectid) VALUES ('UADMIN', 'ADMIN', 'Lohn Administrator', '089 1234', 'lohn@muster.de');
-- the company's 40-hour five-day week, holidays of Bavaria
INSERT INTO WORKINGTIME_T (objectid, version, lastuserid, workingtimekey, description) VALUES ('WT1', 1, 'ADMIN', 'VZ40', 'Vollzeit 40 Std.');
INSERT INTO WORKINGTIMETP_T (objectid, version, lastuserid, oidworkingtime, effectivefrom, effectiveuntil, validfrom, validuntil, weeklyworkingtime, workingdaysperweek, paidpublicholiday)
  VALUES ('WTTP1', 1, 'ADMIN', 'WT1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 40, 5, 'T');
UPDATE COMPANYFOUNDATIONS_T SET oidworkingtime = 'WT1', oidfederalstate = 'FS09' WHERE objectid = 'CF1';
-- the calendar of Bavaria for March 2022 (2022-03-01 is a Tuesday; Monday 0 .. Sunday 6; Monday to Friday are working days)
INSERT INTO FSTATEREGCAL_T (objectid, version, lastuserid, oidfstateregion, effectivefrom, effectiveuntil, validfrom, validuntil, calendardate, yyyy, mm,
  dayofweek, workingday, publicholiday, highlyholiday)
  SELECT 'CAL202203' || X, 1, 'ADMIN', 'FS09', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31',
    FORMATDATETIME(DATEADD(DAY, X - 1, DATE '2022-03-01'), 'yyyy-MM-dd'), '2022', '03', MOD(X, 7), CASE WHEN MOD(X, 7) < 5 THEN 'T' ELSE 'F' END, 'F', 'F'
  FROM SYSTEM_RANGE(1, 31);
