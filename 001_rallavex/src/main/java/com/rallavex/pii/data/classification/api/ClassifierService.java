/*
 * Contract for a yes/no text classifier: preprocess returns content unchanged and validate always
 * accepts unless overridden.
 */
package com.rallavex.pii.data.classification.api;

public interface ClassifierService {
    public Boolean predict(String content);

    default String preprocess(String content) {
        return content;
    }

    default Boolean validate(String content) {
        return true;
    }
}
