package com.app.nic.getpassreqyeartwenty.utility;

import com.app.nic.getpassreqyeartwenty.BuildConfig;

/**
 * App-wide constants: the name of the SQLite file shipped in assets, the version shown when the
 * package lookup fails, the release date shown beside it, the backlog limits and the crop years.
 */
public class Constant {
    // The same name is used for the asset and for the copy under getFilesDir.
    public static final String SK_DATABASENAME_WITH_FORMATE = "GETPASSREQ.db";
    public static final String APP_VERSION = BuildConfig.VERSION_NAME;
    public static final String RELEASED_DATE = "01-10-2020";

    // Capture is refused once this many gate passes wait for upload.
    public static final int UPLOAD_COUNT = 50;
    // The dashboard starts warning about the backlog at this count.
    public static final int WARNING_COUNT = 30;

    public static final String MILL_YEAR = "2020";
    public static final String MILL_PC_YEAR = "2020";
    public static final String MILL_SK_YEAR = "2021";
}
