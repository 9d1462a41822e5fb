-- the employee is not calculated (h18)
UPDATE EMPLOYEE_T SET stateofvaluation = 'F' WHERE objectid = 'SIEE1';
