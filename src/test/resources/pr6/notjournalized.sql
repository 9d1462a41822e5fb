-- the payroll of EE1 is journalized only until June 2022
UPDATE EMPLOYEE_T SET journalizeduntil = '2022-06-30' WHERE objectid = 'EE1';
