/*
 * Runs the entry point end to end against an in-memory H2 database and captured stderr, checking
 * schema creation and dropping, logged start and end lines, and refusal of an unknown command.
 */
package com.lc.ibps.cloud.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.BeforeClass;
import org.junit.Test;

public class CommandQueueApplicationTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
     * the schema survives between the service's separate connections and these checks.
     */
    private static final String URL = "jdbc:h2:mem:tenants;DB_CLOSE_DELAY=-1";

    @BeforeClass
    public static void setUp() {
        System.setProperty("ibps.tenant.jdbc.url", URL);
        // Debug level for the slf4j simple logger under com.lc.ibps, which writes to stderr by
        // default.
        System.setProperty("org.slf4j.simpleLogger.log.com.lc.ibps", "debug");
    }

    private static boolean tenantSchemaExists() throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL)) {
            // H2 stores the unquoted name tenant_a in upper case, hence the lookup by TENANT_A.
            return connection.getMetaData().getSchemas(null, "TENANT_A").next();
        }
    }

    @Test
    public void tenantschemaCreatesByDefaultAndDropsOnDropAction() throws SQLException {
        CommandQueueApplication.main(new String[] {"TENANTSCHEMA", "tenant_a"});
        assertTrue(tenantSchemaExists());
        // A blank name with the drop action is expected to leave the schema in place.
        CommandQueueApplication.main(new String[] {"TENANTSCHEMA", " ", "drop"});
        assertTrue(tenantSchemaExists());
        CommandQueueApplication.main(new String[] {"TENANTSCHEMA", "tenant_a", "drop"});
        assertFalse(tenantSchemaExists());
    }

    @Test
    public void removecacheAndSyncdatasourceLogTheirCommand() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush pushes each line into the buffer; finally restores the original stream even if
        // a command throws.
        System.setErr(new PrintStream(log, true));
        try {
            CommandQueueApplication.main(new String[] {"REMOVECACHE", "users"});
            CommandQueueApplication.main(new String[] {"SYNCDATASOURCE", "main"});
        } finally {
            System.setErr(err);
        }
        for (String command : new String[] {"REMOVECACHE", "SYNCDATASOURCE"}) {
            assertTrue(log.toString().contains("starting to do " + command + " command"));
            assertTrue(log.toString().contains("ending to do " + command + " command"));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownCommandTypeIsRefused() {
        CommandQueueApplication.main(new String[] {"UNKNOWN", "data"});
    }
}
