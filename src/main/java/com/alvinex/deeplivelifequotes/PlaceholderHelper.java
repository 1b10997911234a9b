/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvinex.deeplivelifequotes;

public class PlaceholderHelper {
}
