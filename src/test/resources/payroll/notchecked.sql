-- Payroll test data: no check run recorded for employee EE1
UPDATE EMPLOYEE_T SET lastcheck = NULL WHERE objectid = 'EE1';
