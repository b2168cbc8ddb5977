/*
 * Creates or drops a database schema named by the given value's text, each call opening its own
 * JDBC connection from the ibps.tenant.jdbc.url system property and closing it afterwards.
 */
package com.lc.ibps.base.saas.spi;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/** Creates and drops tenant schemas at the JDBC URL (with user and password) in ibps.tenant.jdbc.url. */
public class JdbcTenantSchemaService implements SpiTenantSchemaService {

    @Override
    public void create(Object data) {
        execute("CREATE SCHEMA " + data);
    }

    @Override
    public void drop(Object data) {
        execute("DROP SCHEMA " + data);
    }

    private void execute(String sql) {
        try (Connection connection = DriverManager.getConnection(System.getProperty("ibps.tenant.jdbc.url"));
             Statement statement = connection.createStatement()) {
            statement.execute(sql);
        } catch (SQLException e) {
            // SQL errors become unchecked, with the failed statement in the message.
            throw new IllegalStateException(sql + " failed", e);
        }
    }
}
