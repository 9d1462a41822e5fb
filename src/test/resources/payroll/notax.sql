-- Payroll test data: the employee EE1 without tax data
DELETE FROM TAX_T WHERE oidemployee = 'EE1';
