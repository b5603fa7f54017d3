// Stands in for the outside framework com.android.frame (no registry serves it): the form fields and files of one request.
package com.android.frame.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParam(String key, File file) {
        files.put(key, file);
    }

    @Override
    public String toString() {
        return params + (files.isEmpty() ? "" : " " + files);
    }
}
