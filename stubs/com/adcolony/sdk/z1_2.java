// Stands in for an internal class of the AdColony ads SDK under its shrunk name (ads are not
// rebuilt): its UTF-8 charset field, which app/core/SearchAnalyticsHelper encodes with.
package com.adcolony.sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class z1_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
