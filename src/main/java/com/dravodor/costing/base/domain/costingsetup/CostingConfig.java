package com.dravodor.costing.base.domain.costingsetup;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.serverimpl.Server;

/**
 * Additional costing settings.
 */
public class CostingConfig {

    /**
     * Reference to the configuration.
     */
    private static final Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);

    /**
     *  Returns true if cost updates should be run without costing group cumulation.
     *  The default value is false.
     */
    public static boolean getIsWithoutGroupCumulation() {

        // Without a running server instance every getter returns its built-in default and the
        // configuration is not read.
        if (Server.getInstance() != null) {
            String isWithoutGroupCumulation =
                    configuration.getString("com.dravodor.costing.WithoutGroupCumulation");
            // A missing key means false; a present key is converted by BooleanMapper.
            if (isWithoutGroupCumulation == null) {
                return false;
            }
            return BooleanMapper.toBoolean(isWithoutGroupCumulation);
        } else {
            return false;
        }
    }

    /**
     * Returns the border for reading costing quantity sums.
     * Default value is 1000.
     */
    public static int getCostingQuantitiesSumReadBorder() {

        if (Server.getInstance() != null) {
            String sumReadBorder =
                    configuration.getString("com.dravodor.costing.CostingQuantitiesSumReadBorder");
            // A missing key gives 1000; a present value that is not an integer makes
            // Integer.parseInt throw NumberFormatException.
            if (sumReadBorder == null) {
                return 1000;
            }
            return Integer.parseInt(sumReadBorder);
        } else {
            return 1000;
        }
    }

    /**
     * Returns true if costing takes position shortnames into account.
     */
    public static boolean getIsWithShortname() {

        if (Server.getInstance() != null) {
            String isWithShortname =
                    configuration.getString("com.dravodor.costing.WithShortname");
            if (isWithShortname == null) {
                return false;
            }
            return BooleanMapper.toBoolean(isWithShortname);
        } else {
            return false;
        }
    }

    /**
     * Returns true if the new checks of costing are disabled.
     */
    public static boolean getIsOldVersion() {

        // The local variable name is reused from getIsWithShortname, but it holds the
        // DisableNewChecks setting.
        if (Server.getInstance() != null) {
            String isWithShortname =
                    configuration.getString("com.dravodor.costing.DisableNewChecks");
            if (isWithShortname == null) {
                return false;
            }
            return BooleanMapper.toBoolean(isWithShortname);
        }

        return false;
    }

    /**
     * Returns the maxmium number of entries, which can be used in "In" part in
     * SQL statements.
     * @return The border, default is 999.
     */
    public static int getMaxInForSQLStatement() {

        if (Server.getInstance() != null) {
            String maxSelectectInBorder =
                    configuration.getString("com.dravodor.costing.MaxInForSQLStatement");
            // A missing key gives 999; a non-numeric value throws NumberFormatException.
            if (maxSelectectInBorder == null) {
                return 999;
            }
            return Integer.parseInt(maxSelectectInBorder);
        } else {
            return 999;
        }
    }

    /**
     * This value indicates when costing uses readObjects with id list for objects. The default value is 200 000.
     */
    public static int getMaxBorderForObjectReadStatement() {

        if (Server.getInstance() != null) {
            String maxBorderForObjectReadStatement =
                    configuration.getString("com.dravodor.costing.MaxBorderForObjectReadStatement");
            if (maxBorderForObjectReadStatement == null) {
                // A missing key gives 200000; there is no range check, so zero or negative values
                // are returned unchanged.
                return 200000;
            }
            return Integer.parseInt(maxBorderForObjectReadStatement);
        } else {
            return 200000;
        }
    }

    /**
     * Row border for the distribution sheet.
     * @return max number of rows in distribution sheet. The default value is 1500.
     */
    public static int getMaxRowBorderForDistributionSheet() {

        if (Server.getInstance() != null) {
            // The variable name is shared with other getters, but the key read here is
            // MaxBorderForDistributionSheet, with a default of 1500.
            String maxBorderForObjectReadStatement =
                    configuration.getString("com.dravodor.costing.MaxBorderForDistributionSheet");
            if (maxBorderForObjectReadStatement == null) {
                return 1500;
            }
            return Integer.parseInt(maxBorderForObjectReadStatement);
        } else {
            return 1500;
        }
    }

    /**
     * Row border for the costing budget.
     * @return The max number of rows in budget, default is 10 000.
     */
    public static int getMaxRowBorderForCostingBudget() {

        if (Server.getInstance() != null) {
            String maxBorderForObjectReadStatement =
                    configuration.getString("com.dravodor.costing.MaxBorderForCostingBudget");
            if (maxBorderForObjectReadStatement == null) {
                return 10000;
            }
            return Integer.parseInt(maxBorderForObjectReadStatement);
        } else {
            return 10000;
        }
    }

    /**
     * Row border for the cost units dialog.
     * @return The number of rows, default is 100 000.
     */
    public static int getMaxRowBorderForCostUnitDialog() {

        if (Server.getInstance() != null) {
            String maxBorderForObjectReadStatement =
                    configuration.getString("com.dravodor.costing.MaxBorderForCostUnitDialog");
            if (maxBorderForObjectReadStatement == null) {
                return 100000;
            }
            return Integer.parseInt(maxBorderForObjectReadStatement);
        } else {
            return 100000;
        }
    }

    /**
     * This value indicates the standard day, when quantity value will be seperated into two components, quantity and value.
     * @return day of the month, default is 15.
     */
    public static int getDayForQuantityValuationSeraration() {

        // A missing key gives day 15; the value is not checked against a month's length.
        if (Server.getInstance() != null) {
            String seperationDate =
                    configuration.getString("com.dravodor.costing.QuantityValueSeperatorDate");
            if (seperationDate == null) {
                return 15;
            }
            return Integer.parseInt(seperationDate);
        } else {
            return 15;
        }
    }

     /**
     * Border of cost units. The default value is 5000.
     */
    public static int getMaxBorderCostUnitsForWin() {

        if (Server.getInstance() != null) {
            String maxBorderForObjectReadStatement =
                    configuration.getString("com.dravodor.costing.MaxBorderCostUnitsForWin");
            if (maxBorderForObjectReadStatement == null) {
                return 5000;
            }
            return Integer.parseInt(maxBorderForObjectReadStatement);
        } else {
            return 5000;
        }
    }

    /**
     * Border of cost centres. The default value is 5000.
     */
    public static int getMaxBorderCostCentresForWin() {

        if (Server.getInstance() != null) {
            String maxBorderForObjectReadStatement =
                    configuration.getString("com.dravodor.costing.MaxBorderCostCentresForWin");
            if (maxBorderForObjectReadStatement == null) {
                return 5000;
            }
            return Integer.parseInt(maxBorderForObjectReadStatement);
        } else {
            return 5000;
        }
    }

    /**
     * Border of cost entries. The default value is 5000.
     */
    public static int getMaxBorderCostEntriesForWin() {

        if (Server.getInstance() != null) {
            String maxBorderForObjectReadStatement =
                    configuration.getString("com.dravodor.costing.MaxBorderCostEntriesForWin");
            if (maxBorderForObjectReadStatement == null) {
                return 5000;
            }
            return Integer.parseInt(maxBorderForObjectReadStatement);
        } else {
            return 5000;
        }
    }

    /**
     * Returns true if piece number addition is enabled for reporting. The default value is false.
     */
    public static boolean getIsSpecialQuantityAdditionForReporting() {

        if (Server.getInstance() != null) {
            // The configuration key is spelled PieceNumberAddidtion, and the lookup has to use
            // exactly that spelling.
            String isPieceNumberAddidtion =
                    configuration.getString("com.dravodor.costing.PieceNumberAddidtion");
            if (isPieceNumberAddidtion == null) {
                return false;
            }
            return BooleanMapper.toBoolean(isPieceNumberAddidtion);
        } else {
            return false;
        }
    }
}
