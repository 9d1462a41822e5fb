-- PY8 absences: the absent-time catalogue with the holiday "U" (counts for the number of U days, so an
-- absence of it is valued) and the sick day "KR" (no effect on the payroll), both not DEUV-relevant.
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('ATU', 1, 'ADMIN', 'U', '', 'F');
INSERT INTO ABSENTTIMETP_T (objectid, version, lastuserid, oidabsenttime, shortdescription, halfleavedayallowed, cutofsocialinsurancedays, cutoftaxacationdays,
  calculationofparttimework, numberofu, deliminationofmonth, typeofdelivery, cutbyparttimepayperiod, foraggregationonly, isholiday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('ATUTP', 1, 'ADMIN', 'ATU', 'Urlaub', 'T', 0, 0, 'F', 0, 'F', 0, 'F', 'F', 'T', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31');
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('ATKR', 1, 'ADMIN', 'KR', '', 'F');
INSERT INTO ABSENTTIMETP_T (objectid, version, lastuserid, oidabsenttime, shortdescription, halfleavedayallowed, cutofsocialinsurancedays, cutoftaxacationdays,
  calculationofparttimework, numberofu, deliminationofmonth, typeofdelivery, cutbyparttimepayperiod, foraggregationonly, isholiday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('ATKRTP', 1, 'ADMIN', 'ATKR', 'Krank', 'F', 0, 0, 'F', 1, 'F', 0, 'F', 'F', 'F', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31');
-- a stored holiday of EE1 from 2022-02-14 to 2022-02-18
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('EA1', 1, 'ADMIN', 'EE1', 'F', 'ATU');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('EAT1', 1, 'ADMIN', 'EA1', 'EE1', 'F', 0, 0, 'F', '2022-01-01', '2099-12-31', '2022-02-14', '2022-02-18');
