/*
 * Classifies landline numbers: preprocess passes text through unchanged, so predict sees the
 * hyphens and any surrounding spaces as given.
 */
package com.rallavex.pii.data.classification.phone.hanlder;

import com.rallavex.pii.data.classification.api.ClassifierService;

import java.util.regex.Pattern;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class StaticPhoneNestClassificationImpl implements ClassifierService {
    private static final Logger log = LoggerFactory.getLogger(StaticPhoneNestClassificationImpl.class);
    private Pattern pattern;

    @Override
    public Boolean predict(String content) {
        // Needs the pattern set first. With the anchored landline pattern, leading or trailing
        // spaces make this false.
        return this.pattern.matcher(content).find();
    }

    @Override
    public String preprocess(String content) {
        return content;
    }

    @Override
    public Boolean validate(String content) {
        // Returns true whatever the input.
        return true;
    }
}
