-- January 2022 of EE1 is journalized
UPDATE EMPLOYEE_T SET journalizeduntil = '2022-01-31' WHERE objectid = 'EE1';
-- the wage account shows the results of salary, wage tax, contributions and net pay
UPDATE VALUETYPETP_T SET mmpayrollresult = 'T' WHERE oidvaluetype IN ('VT110000', 'VT600100', 'VT610100', 'VT610200', 'VT610300', 'VT610400', 'VT700100');
-- working time 40 hours / 5 days a week; EE1 works it from January 2022
INSERT INTO WORKINGTIME_T (objectid, version, lastuserid, workingtimekey, description) VALUES ('WT40', 1, 'ADMIN', '40', 'Vollzeit 40 Std.');
INSERT INTO WORKINGTIMETP_T (objectid, version, lastuserid, oidworkingtime, effectivefrom, effectiveuntil, validfrom, validuntil, weeklyworkingtime, workingdaysperweek, dailytargethours, monthlytargethours, monthlytargetdays)
  VALUES ('WTTP40', 1, 'ADMIN', 'WT40', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 40, 5, 8, 173.33, 21.67);
INSERT INTO EEWORKALL_T (objectid, version, lastuserid, oidemployee, oidworkingtime, parttimework, percparttimework, printonsoe, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('EW1', 1, 'ADMIN', 'EE1', 'WT40', FALSE, 0, TRUE, '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
