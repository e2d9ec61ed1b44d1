/*
 * Regex anchors for the start and end of input, "^" and "$".
 */
package com.rallavex.pii.data.classification.dependency.common;

public class ActionHandler {
    public static final String START_RE = "^";
    public static final String END_RE = "$";
}
