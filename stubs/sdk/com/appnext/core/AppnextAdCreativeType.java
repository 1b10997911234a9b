// Stand-in for the Appnext SDK, which cannot be had here: the kind of ad a load reports.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC
}
