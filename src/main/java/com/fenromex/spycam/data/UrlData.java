/*
 * Immutable pair of a non-null URL string and a long size; a null url throws before any field is
 * set.
 */
package com.fenromex.spycam.data;

import kotlin.jvm.internal.Intrinsics;

public final class UrlData {

    private final long size;

    private final String url;

    public UrlData(String url, long size) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.size = size;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }
}
