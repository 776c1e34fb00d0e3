package com.app.nic.getpassreqyeartwenty;

import android.content.Context;

import com.Database.DBAdapter;
import com.app.nic.getpassreqyeartwenty.utility.Constant;
import com.app.nic.getpassreqyeartwenty.utility.SessionManager;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up: a registered mill, as RegistrationActivity leaves it, and the release of the
 * adapter singleton, which would otherwise outlive a test's application.
 */
public final class TestSupport {
    public static final String SKID = "SK101";
    public static final String MILL_NAME = "Shri Ram Rice Mill";
    public static final String REP_NAME = "Ram Kumar";
    public static final String MOBILE = "9876543210";

    private TestSupport() {
    }

    /**
     * Registers the mill in the given work mode ("0" offline, "1" online).
     */
    public static DBAdapter register(String mode) {
        Context context = RuntimeEnvironment.getApplication();
        DBAdapter db = DBAdapter.getInstance(context);
        db.insertIntoRegister(SKID, "device-1", MOBILE, "3.4", "21.25", "81.63", REP_NAME, Constant.MILL_YEAR,
                "1", MILL_NAME, "key-1", "100", mode, "2020-10-01 10:00:00");
        new SessionManager(context).createUserSession(REP_NAME, MOBILE);
        return db;
    }

    public static void closeDb() {
        DBAdapter.getInstance(RuntimeEnvironment.getApplication()).myclose();
    }
}
