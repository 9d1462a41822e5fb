-- Payroll test data: the scale payment of employee EE1 is excluded from automatic level raises
UPDATE SCALEPAYMENTTP_T SET noautomaticincrease = 'T' WHERE objectid = 'SPT1';
