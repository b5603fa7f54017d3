// Stands in for the outside framework com.android.frame (no registry serves it): small checks and config.properties.
package com.android.frame.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Properties;

public class Toolkit {

    public static boolean listIsEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A Chinese mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** The value of key in config.properties on the class path, or "" when absent. */
    public static String getConfigProperties(String key) {
        Properties properties = new Properties();
        try (InputStream in = Toolkit.class.getClassLoader().getResourceAsStream("config.properties")) {
            if (in != null) {
                properties.load(new InputStreamReader(in, "UTF-8"));
            }
        } catch (Exception e) {
            return "";
        }
        return properties.getProperty(key, "");
    }
}
