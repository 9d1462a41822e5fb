-- Payroll test data: the check run of employee EE1 is done up to the end of January 2022 (as its print command records it)
UPDATE EMPLOYEE_T SET lastcheck = '2022-01-31' WHERE objectid = 'EE1';
