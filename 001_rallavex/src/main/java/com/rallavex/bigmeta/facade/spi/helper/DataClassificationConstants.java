/*
 * Shared string keys for column entries (value, name, type, GUID, description, version, sample
 * data id), plus one result key; all are public static final constants.
 */
package com.rallavex.bigmeta.facade.spi.helper;

public class DataClassificationConstants {
    public final static String COLUMN_VALUE_KEY = "value";

    public final static String COLUMN_NAME_KEY = "name";

    public final static String COLUMN_TYPE_KEY = "type";

    public final static String COLUMN_GUID_KEY = "columnGuid";

    public final static String COLUMN_DESC_KEY = "desc";

    public final static String COLUMN_VERSION_KEY = "version";
    public final static String COLUMN_SAMPLE_DATA_ID_KEY = "sampleDataId";

    public final static String ALGORITHM_RESULT = "RESULT";
}
