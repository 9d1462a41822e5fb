-- unpaid leave of SIEE1 from 2024-08-01 to 2024-09-30 (absent time "UB", DEUV key 2.1 of the month-limit group): after one month
-- (2024-09-01) the insured employment ends (de-registration 34 up to 2024-08-31), on 2024-10-01 it begins again (registration 13)
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('SIATUB', 1, 'ADMIN', 'UB', '2.1', 'T');
INSERT INTO ABSENTTIMETP_T (objectid, version, lastuserid, oidabsenttime, shortdescription, halfleavedayallowed, cutofsocialinsurancedays, cutoftaxacationdays,
  calculationofparttimework, numberofu, deliminationofmonth, typeofdelivery, cutbyparttimepayperiod, foraggregationonly, isholiday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIATUBTP', 1, 'ADMIN', 'SIATUB', 'Unbezahlter Urlaub', 'F', 0, 0, 'F', 1, 'F', 0, 'F', 'F', 'F', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31');
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('SIEAUB', 1, 'ADMIN', 'SIEE1', 'F', 'SIATUB');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIEAUBT', 1, 'ADMIN', 'SIEAUB', 'SIEE1', 'F', 0, 0, 'F', '2024-01-01', '2099-12-31', '2024-08-01', '2024-09-30');
